package com.zalmezo.optfilegen;

/**
 * Option-file panel for PLABELs 41 to 50: shows their numbers only (see CPanel_Plabel5G).
 */
public class CPanel_Plabel7G extends CPanel_Plabel5G
{
	public CPanel_Plabel7G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theFrame, theOwner, "Plabel7G", 41);
	}
}
