/*
 * Holds the begin and end index of one word match, both starting at 0.
 */
package com.zalmezo.editor;

class FindWordPacket
{
    public        int        itsBegIndex = 0;
    public        int        itsEndIndex = 0;

        public void FindWordPacket()
                {
                }
}
