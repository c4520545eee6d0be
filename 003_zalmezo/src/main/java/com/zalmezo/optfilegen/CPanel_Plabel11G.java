package com.zalmezo.optfilegen;

/**
 * Option-file panel for PLABELs 81 to 90: shows their numbers only (see CPanel_Plabel5G).
 */
public class CPanel_Plabel11G extends CPanel_Plabel5G
{
	public CPanel_Plabel11G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theFrame, theOwner, "Plabel11G", 81);
	}
}
