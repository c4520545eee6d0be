package com.zalmezo.optfilegen;

//------------------------------------------------------------------------88

/**
* Class for holding property items
* for the dialog.
**
*/

public class CPropertyItem
{
	/**
	 * Plain holder with no checks; the dialog reads and writes values 0 to 2 for both ints, but
	 * any int is stored as given.
	 */
	private int itsLafType;
	private int itsLayout;
	private boolean itsTracking;

// Access Services

public int getLafType() { return itsLafType; }
public int getLayout() { return itsLayout; }
public boolean getTracking() { return itsTracking; }


public void setLafType(int theVal) { itsLafType = theVal; }
public void setLayout(int theType) { itsLayout = theType; }
public void setTracking(boolean theVal) { itsTracking = theVal; }

}   // end of CPropertyItem
//------------------------------------------------------------------------88
// End of file CPropertyItem.java
