package com.zalmezo.library.optionfiles;

/**
 * Callers of CSelectOptionFileDialog implement this. It is called on OK with a template, or on
 * Cancel with null.
 */
public interface ISelectOptionFileOwner
{
	/*******************************************************************************************
	 * This function will be called when a user selects an option file from the
	 * CSelectOptionFileDialog file browser.
	 *
	 * @param theSelectedTemplate A COptFileTemplate object.  <CODE>NULL</CODE> if the user
	 * canceled
	 *******************************************************************************************/
	public void onOptFileSelection (COptFileTemplate theSelectedTemplate);
}
