package com.zalmezo.editor;

// packet for holding cursor position

public class LineColumnPacket
{

							// instance data
public        int         itsLin;
/**
 * Public fields set directly by callers; line, column and position all start at zero.
 */
public        int         itsCol;
public        int         itsPos;

                    // public constructor
        public LineColumnPacket()
		{
                // ---------- init
                itsPos = 0;
                itsLin = 0;
                itsCol = 0;
		}
}
