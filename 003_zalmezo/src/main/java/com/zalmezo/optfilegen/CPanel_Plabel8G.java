package com.zalmezo.optfilegen;

/**
 * Option-file panel for PLABELs 51 to 60: shows their numbers only (see CPanel_Plabel5G).
 */
public class CPanel_Plabel8G extends CPanel_Plabel5G
{
	public CPanel_Plabel8G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theFrame, theOwner, "Plabel8G", 51);
	}
}
