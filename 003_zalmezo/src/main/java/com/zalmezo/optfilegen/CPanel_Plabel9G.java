package com.zalmezo.optfilegen;

/**
 * Option-file panel for PLABELs 61 to 70: shows their numbers only (see CPanel_Plabel5G).
 */
public class CPanel_Plabel9G extends CPanel_Plabel5G
{
	public CPanel_Plabel9G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theFrame, theOwner, "Plabel9G", 61);
	}
}
