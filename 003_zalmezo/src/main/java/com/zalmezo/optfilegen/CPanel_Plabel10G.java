package com.zalmezo.optfilegen;

/**
 * Option-file panel for PLABELs 71 to 80: shows their numbers only (see CPanel_Plabel5G).
 */
public class CPanel_Plabel10G extends CPanel_Plabel5G
{
	public CPanel_Plabel10G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theFrame, theOwner, "Plabel10G", 71);
	}
}
