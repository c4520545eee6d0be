/*
 * Pairs a font size with its decimal text so that toString shows the number, for example size 12
 * gives "12"; the label is fixed at construction.
 */
package com.zalmezo.editor;

class FontSizeInfo
{
    protected       int        itsSize;
    protected       String     itsLabel;

        public FontSizeInfo(int theSize)
		{
                // ---------- init
                itsSize = 0;
                itsLabel = null;

                // ---------- save info
                itsSize  = theSize;

                // ---------- create string label
                itsLabel = Integer.toString(itsSize);
		}

public int getSize()
	{
	return itsSize;
	}

public String toString()
	{
	return itsLabel;
	}

}
