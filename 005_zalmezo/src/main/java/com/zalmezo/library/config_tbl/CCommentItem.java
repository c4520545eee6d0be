/*
 * Holds one comment line of text, read and replaced through its accessors.
 */
package com.zalmezo.library.config_tbl;

public class CCommentItem {
	private String itsLine;

	public String getLine() {
		return itsLine;
	}

	public void setLine(String theLine) {
		itsLine = theLine;
	}
}
