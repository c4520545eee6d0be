package com.zalmezo.library.filechooser;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * This utility class is used to store information about the
 * file chooser between sessions.
 *
 */
public class CFileChooserDataMgr {
	//data members
	private ArrayList itsFilterList;
	private Vector itsLast5Files;
	private String itsCurrentFilter;
	private String itsDefaultFilter;

	/**
	 * Constructor.
	 * @param theFiles List of files 
	 */
	public CFileChooserDataMgr(Vector theFiles) {
		// The caller's Vector is kept by reference, and the chooser shares the same object.
		itsLast5Files = theFiles;
		// The 9 is only an initial capacity, not a limit on the number of filters.
		itsFilterList = new ArrayList(9);
	}

	/**
	 * This method adds filter to a list.
	 * @param theFilter filter
	 */
	public void addFilterTolist(String theFilter){
		itsFilterList.add(theFilter);
	}

	/**
	 * This method deletes the last opened files.
	 */
	public void deleteLast5Files(){
		// This needs the list from the constructor, or from setLast5Files, to be non-null.
		itsLast5Files.clear();
	}

	/**
	 * This method updates the default filter.
	 * @param theFilter filter
	 */
	public void editDefaultFilter(String theFilter){
		updateDefaultFilter(theFilter);
	}

	//simple getters

	/**
	 * This get method retrieves the current selected filter.
	 * @return String current filter
	 */
	public String getCurrentFilter(){
		return itsCurrentFilter;
	}

	/**
	 * This get method retrieves the default filter.
	 * @return String default filter
	 */
	public String getDefaultFilter(){
		return itsDefaultFilter;
	}

	/**
	 * This get method retrieves a list of filters
	 * @return ArrayList list of filters
	 */
	public ArrayList getFilterList(){
		return itsFilterList;
	}

	/**
	 * This get method retrieves the last 5 opened files.
	 * @return Vector last 5 opened files.
	 */
	public Vector getLast5Files(){
		return itsLast5Files;
	}

	/**
	 * This method removes a filter form a list of filters.
	 * @param theFilter filter
	 */
	public void removeFilter(String theFilter) {
		// The chooser adds extensions without a dot ("txt") but removes them with one (".txt").
		// Stripping the first character covers both forms.
		boolean isRemoved = itsFilterList.remove(theFilter);
		if(!isRemoved){
			String aFilter = theFilter.substring(1);
			itsFilterList.remove(aFilter);
		}
	}

	/**
	 * This set method sets the current filter.
	 * @param theFilter new filter.
	 */
	public void setCurrentFilter(String theFilter){
		itsCurrentFilter = theFilter;
	}

	/**
	 * This set method sets the default filter.
	 * @param theFilter new default filter.
	 */
	public void setDefaultFilter(String theFilter){
		itsDefaultFilter = theFilter;
	}

	/**
	 * This set method sets a new list of filters.
	 * @param theList new list
	 */
	public void setFilterList(ArrayList theList){
		itsFilterList = theList;
	}

	//utility methods

	/**
	 * This method sets a new default filter.
	 * @param theFilter filter
	 */
	public void setInitialDefaultFilter(String theFilter){
		// Setting both values makes the first filter shown also the stored default.
		itsDefaultFilter = theFilter;
		itsCurrentFilter = theFilter;
	}

	/**
	 * This set method sets the last 5 opened files.
	 * @param theList list of last 5 opened files.
	 */
	public void setLast5Files(Vector theList){
		itsLast5Files = theList;
	}

	//private utility methods
	/**
	 * This private method updates the default filter.
	 * @param theFilter filter
	 */
	private void updateDefaultFilter(String theFilter){
		itsDefaultFilter = theFilter;
	}

	/**
	 * This list updates the opened files list with a File object.
	 * @param theFile file
	 */
	private void updateFileList(File theFile){
		// The oldest entry (index 0) is dropped once five are held, and the newest goes at the
		// end. The same file added twice appears twice.
		int aSize = itsLast5Files.size();
		if(aSize == 5){
			itsLast5Files.remove(0);
		}
		itsLast5Files.add(theFile);
	}

	//Overloaded utility methods

	/**
	 * This method updates the list of last 5 opened files.
	 * @param thePath String representation of the Pathway.
	 */
	public void updateLast5Files(String thePath) {
		updateFileList(new File(thePath));
	}

	/**
	 * This method updates the list of last 5 opened files.
	 * @param theFile file
	 */
	public void updateLast5Files(File theFile) {
		updateFileList(theFile);
	}
}
