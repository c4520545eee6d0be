package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.utils.FiniteAutomaton;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * This programmer-oriented class filters files for the File Chooser programmer
 * widget.  A list of strings captures each added filter.  This file filter
 * method when applied to a File Chooser instance in a GUI will stringently
 * enforce which file types can be opened through the File Chooser.
 */
public class CMyFileFilter extends FileFilter {

	//data member
	private Vector itsExtList;
	/**
	 * This stays "All Files" until a description is set.
	 */
	private String itsDescription = "All Files";
	private String itsFilterStr;
	private boolean includeDirectories;

	/**
	 * This constructor sets whether directories are accepted by the filter.
	 *
	 * @param theDir true if directories are accepted.
	 */
	public CMyFileFilter(boolean theDir) {
		// this() sets the default of true first, and the argument then overrides it.
		this();
		includeDirectories = theDir;
	}

	/**
	 * This is the default constructor, assumes "All Files".
	 */
	public CMyFileFilter() {
		// Accepting directories lets the user browse into folders whatever extensions are set.
		includeDirectories = true;
		itsExtList = new Vector();
	}

	/**
	 * This public method overides the accept method that is part of the
	 * super class Interface.
	 *
	 * @param theFile File object to be tested
	 * @return boolean describing whether file is accepted
	 */
	public boolean accept(File theFile) {

		boolean isTrue = itsExtList.isEmpty();
		// Directories are decided here, before any extension is checked.
		if(theFile.isDirectory()) {
			if (includeDirectories) {
				return true;
			}
			else {
				return false;
			}
		}

		// Each entry becomes a pattern such as "*.txt". With no entries added, every plain file is
		// accepted.
		FiniteAutomaton aAutomaton = new FiniteAutomaton();

		for (int i = 0; i < itsExtList.size(); i++) {
			//build string to test
			if (aAutomaton.doesStringMatchPattern("*"+itsExtList.get(i).toString(), theFile.getName(),
													false)) {
				isTrue = true;
			}
		}
		return isTrue;
	}

	/**
	 * This method adds a description to the extension
	 *
	 * @param theDesc description
	 */
	public void addDescription(String theDesc) {
		itsDescription = theDesc;
	}

	/**
	 * This method adds a description to the extension.
	 * @param theDesc description
	 */
	public void addDescriptionDetailed(String theDesc) {
		// For example, "txt" gives "txt Files ( *.txt )".
		itsDescription = theDesc + " Files ( *." + theDesc + " )";
	}

	/**
	 * This method adds an extension to the filter list.
	 * The user specifies the extension (with or without the
	 * leading period (i.e. ".")).
	 *
	 * @param theExt filename extension
	 */
	public void addExtension(String theExt) {
		// For example, "txt" and ".txt" both give ".txt".
		if (!theExt.startsWith(".")) {
			theExt = "." + theExt;
		}
		// This keeps the last extension added, in its original case. The list itself holds
		// lower-case strings.
		itsFilterStr = theExt;
		itsExtList.addElement(theExt.toLowerCase());
	}

	/**
	 * This method adds a name - can be partial - and extension filter to the list.
	 * @param theName filename extension
	 */
	public void addNameAndExtension(String theName) {
		// No dot is added and the filter string is left unchanged. For example, "report" gives the
		// pattern "*report".
		itsExtList.addElement(theName.toLowerCase());
	}

	/**
	 * This get method retrieves the description attribute.
	 * @return String description
	 */
	public String getDescription() {
		return itsDescription;
	}

	/**
	 * The get method retrieves the filter attribute.
	 *
	 * @return String filter string
	 */
	public String getFilterString(){
		return itsFilterStr;
	}
}
