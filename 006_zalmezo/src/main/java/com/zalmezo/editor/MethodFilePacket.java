/*
 * Bundles a method string, a file string and a boolean flag as public fields, filled in by one
 * constructor.
 */
package com.zalmezo.editor;

class MethodFilePacket
{
	// ***** Instance Variables *****
	public String itsMeth = "";
	public String itsFile = "";
	public boolean itsCase = false;

	// ***** Constructors *****
	public MethodFilePacket( String theMeth,
			String theFile,
			boolean theCase )
	{
		itsMeth = theMeth;
		itsFile = theFile;
		itsCase = theCase;
	}
}
