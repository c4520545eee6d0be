/*
 * Holds one address entry for the postprocessor: address, description, two aliases, a numeric ID,
 * and format and spec codes stored as text.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.utils.CNumericUtils;

public class CAddrItem
{
	private String itsAddress;
	private String itsAliasA;
	private String itsAliasB;
	private String itsDesc;
	private String itsFmt;
	private String itsIntcoms;
	private String itsSpec;
	private int    itsID;

	/**
	 * Format and spec are converted to text once via CNumericUtils. itsIntcoms stays unset until
	 * setIntcomString is called, so getIntcoms returns null before that. theAliasA is returned by
	 * getAfterAlias and theAliasB by getBeforeAlias.
	 */
	public CAddrItem(String theAddr, String theDesc, String theAliasA, String theAliasB, int theFmt, int theSpec, int theID)
	{
		itsAddress = theAddr;
		itsDesc = theDesc;
		itsAliasB = theAliasB;
		itsAliasA = theAliasA;
		itsID  = theID;
		itsFmt = CNumericUtils.integerToText(theFmt);
		itsSpec = CNumericUtils.integerToText(theSpec);
	}

	public int getAddrID() { return itsID; }

	public String getAddress() { return itsAddress; }

	public String getAfterAlias() { return itsAliasA; }

	public String getBeforeAlias() { return itsAliasB; }

	public String getDesc() { return itsDesc; }

	public String getFormat() { return itsFmt; }

	public String getIntcoms() { return itsIntcoms; }

	public String getSpec() { return itsSpec; }

	public void setIntcomString(String theStr) { itsIntcoms = theStr; }
}
