/*
 * Pairs a filter extension with the label shown in filtersCombo: "txt" is displayed as "txt  (
 * *.txt )" and the empty string as the All Files label. getFilter returns the string as given.
 */
package com.zalmezo.library.fileselector;

public class CFilterItem
{
	private String itsDisplay;
	private String itsFilter;

	public CFilterItem(String theFilter)
	{
		setFilter(theFilter);
	}

	public String getFilter()
	{
		return itsFilter;
	}

	private void setFilter(String theFilter)
	{
		// A null filter throws NullPointerException here.
		if(theFilter.compareTo("") == 0)
		{
			itsFilter = theFilter;
			itsDisplay = " All Files ( *.* )";
		}
		else
		{
			itsFilter = theFilter;
			StringBuffer aDisp = new StringBuffer(theFilter);

			aDisp.append("  ( *.");
			aDisp.append(theFilter);
			aDisp.append(" )");
			itsDisplay = aDisp.toString();
		}
	}

	public String toString()
	{
		return itsDisplay;
	}
}
