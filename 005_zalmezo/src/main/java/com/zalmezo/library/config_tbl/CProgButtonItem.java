/*
 * Bundles the four CConfigItem entries that describe one program button (label, function, tooltip,
 * parameter) and reads and writes their values directly, so every setter changes the shared items
 * themselves. The description and edited flag are the only state kept here.
 */
package com.zalmezo.library.config_tbl;

public class CProgButtonItem {

	private String itsDesc;
	private boolean isEdited = false;
	
	private CConfigItem itsFunctionItem;
	private CConfigItem itsLabelItem;
	private CConfigItem itsParamItem;
	private CConfigItem itsTooltipItem;
	
	public CProgButtonItem(CConfigItem theLbl, CConfigItem theFunc, CConfigItem theTip, CConfigItem theParam) {
		itsLabelItem = theLbl;
		itsFunctionItem = theFunc;
		itsTooltipItem = theTip;
		itsParamItem = theParam;
	}
	
	/**
	 * Throws NumberFormatException when the parameter value is not an integer, including an empty
	 * "".
	 */
	public int getButtonAcceptParams() {
		return Integer.parseInt(itsParamItem.getValue());
	}
	
	public String getButtonFunction() {
		return itsFunctionItem.getValue();
	}
	
	public String getButtonLabel() {
		return itsLabelItem.getValue();
	}

	public String getButtonTooltip() {
		return itsTooltipItem.getValue();
	}
	
	public String getDescription() {
		return itsDesc;
	}

	public boolean getIsEdited() {
		return isEdited;
	}

	/**
	 * Stored as decimal text, so 1 becomes "1", which getButtonAcceptParams parses back.
	 */
	public void setButtonAcceptParams(int theVal) {
		itsParamItem.setValue(String.valueOf(theVal));
	}
	
	public void setButtonFunction(String theStr) {
		itsFunctionItem.setValue(theStr);
	}
	
	public void setButtonLabel(String theStr) {
		itsLabelItem.setValue(theStr);
	}
	
	public void setButtonTooltip(String theStr) {
		itsTooltipItem.setValue(theStr);
	}
	
	public void setDescription(String theDesc) {
		itsDesc = theDesc;
	}
	
	public void setIsEdited(boolean theVal) {
		isEdited = theVal;
	}
}
