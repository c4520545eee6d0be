package com.zalmezo.optfilegen;

/**
 * Option-file panel for PLABELs 91 to 100: shows their numbers only (see CPanel_Plabel5G).
 */
public class CPanel_Plabel12G extends CPanel_Plabel5G
{
	public CPanel_Plabel12G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theFrame, theOwner, "Plabel12G", 91);
	}
}
