/*
 * Holds one configuration entry: a key, its value, blank-line, primary and edited flags, and a
 * list of attached comment entries. getKeyValuePair renders 'KEY = value' and toString returns the
 * key alone.
 */
package com.zalmezo.library.config_tbl;

import java.util.ArrayList;

public class CConfigItem {

	private boolean isBlankLine;

	private boolean isEdited = false;

	private boolean isPrimSetting;

	private ArrayList itsComments = new ArrayList(13);

	private String itsKey;

	private String itsValue;

	/**
	 * Stores the key exactly as given, unlike setKey, which upper-cases it; the value starts
	 * empty.
	 */
	public CConfigItem(String theKey) {
		this();
		itsKey = theKey;
		itsValue = "";
	}

	/**
	 * Leaves the key and value null until they are set.
	 */
	public CConfigItem() {
		isBlankLine = false;
	}

	// accessor methods
	public boolean getBlankLine() {
		return isBlankLine;
	}

	/**
	 * Returns the live list, so changes made by callers alter this item.
	 */
	public ArrayList getComments() {
		return itsComments;
	}

	public boolean getIsEdited() {
		return isEdited;
	}

	public boolean getIsPrimary() {
		return isPrimSetting;
	}

	public String getKey() {
		return itsKey;
	}

	public String getKeyValuePair() {
		StringBuffer aBuffer = new StringBuffer(itsKey);
		aBuffer = aBuffer.append(" = ");
		aBuffer.append(itsValue);
		return aBuffer.toString();
	}

	public String getValue() {
		return itsValue;
	}

	// Mutator methods
	public void setAsPrimary(boolean theVal) {
		isPrimSetting = theVal;
	}

	public void setBlankLine(boolean theVal) {
		isBlankLine = theVal;
	}

	public void setComments(ArrayList theCom) {
		itsComments = theCom;
	}

	public void setIsEdited(boolean theVal) {
		isEdited = theVal;
	}

	public void setKey(String theKey) {
		itsKey = theKey.toUpperCase();
	}

	public void setValue(String theValue) {
		itsValue = theValue;
	}

	// override methods
	public String toString() {
		return itsKey;
	}

}
