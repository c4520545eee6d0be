/*
 * Holds a count of finds in one line and a Vector of found words; both start empty.
 */
package com.zalmezo.editor;

import java.util.Vector;

class FindWordsInLinePacket
{
	public        int     	itsNumFinds;
    public        Vector    itsFoundWords;

        FindWordsInLinePacket()
		{
		itsNumFinds   = 0;
		itsFoundWords = new Vector();
		}

        public void FindWordPacket()
		{
		}
}
