/*
 * Holds one marker keyword paired with a column number, both fixed at construction and read back
 * through two getters. The packager builds one for each "text=" line in a marker file, using the
 * column most recently set by a "colm=" line (1 by default), and hands it to the current TOC item.
 */
package com.zalmezo.library.html_packager;

//--------------------------------------------------------------------------------------------------------------------------
//
// CLASS: CSubLink
//
//--------------------------------------------------------------------------------------------------------------------------

public class CSubLink {

	private String itsWord;
	/**
	 * This holds the column in effect when the keyword was read, not a position found in any
	 * source line.
	 */
	private int itsColumn;

//--------------------------------------------------------------------------------------------------------------------------

	public CSubLink( String theWord, int theCol ){
		itsWord = theWord;
		itsColumn = theCol;
	}

//--------------------------------------------------------------------------------------------------------------------------

	public int getColumn(){
		return itsColumn;
	}

//--------------------------------------------------------------------------------------------------------------------------

	public String getWord(){
		return itsWord;
	}

//--------------------------------------------------------------------------------------------------------------------------

} //end class CSubLink

//--------------------------------------------------------------------------------------------------------------------------
