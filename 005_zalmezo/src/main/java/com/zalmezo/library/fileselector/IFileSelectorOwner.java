package com.zalmezo.library.fileselector;

import javax.swing.DefaultListModel;

/**
 * Not called by Rmv All. The model passed is the panel's live list, not a copy.
 */
public interface IFileSelectorOwner
{
	/** Notify the owner an update occurred
	 @param theSelected A DefaultListModel containing CFileItems of the files selected
	*/
	public void notifyOwnwerOfUpdate(DefaultListModel theSelected);
}
