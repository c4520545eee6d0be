package com.zalmezo.widgets;

/**
 * When the veiwer wants to have some action occur when
 * the user interacts with the CDynaText field, they have to
 * Implement this interface and set themself as the owner
 * of the CDynaText.
 */
public interface CDynaTextOwner {
	/**
	 * Called with the full current text after each insert or remove, and after outside setText
	 * calls.
	 */
	void onDynaTextChange(CDynaText theWidget, String theText);
}
