package com.zalmezo.optfilegen;

/**
 * Option-file panel for PLABELs 31 to 40: shows their numbers only (see CPanel_Plabel5G).
 */
public class CPanel_Plabel6G extends CPanel_Plabel5G
{
	public CPanel_Plabel6G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theFrame, theOwner, "Plabel6G", 31);
	}
}
