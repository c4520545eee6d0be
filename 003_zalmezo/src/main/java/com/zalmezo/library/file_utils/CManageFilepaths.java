package com.zalmezo.library.file_utils;

import java.io.File;

/**
* Class for managing file-system specifications.
* 
*
*
*/
public class CManageFilepaths {

	// Member variables

	private String itsDir = null;			// Directory file path.
	/**
	 * Capped at 2, which stands for two or more dots.
	 */
	private int itsDots;
	/**
	 * These stay null until a parse sets them. For a directory only itsDir is set and the others
	 * are cleared.
	 */
	private String itsExt = null;
	private String itsName = null;
	private String itsNameAndExt = null;
	private String itsPath = null;
	/**
	 * Set on every parse and used by parsePath and getFileName2.
	 */
	private String itsSeparator;

	/*
// -----------------------------------------------------------------------------
//
//	Constructor()
// Parse the given file.
*
// -----------------------------------------------------------------------------
*/
	public CManageFilepaths(File theFile) {

		this.preParsePath(theFile);

	} // Constructor()

	/*
	// -----------------------------------------------------------------------------
	//
	//	Constructor()
	// Parse the given file path.
	*
	// -----------------------------------------------------------------------------
	*/
	public CManageFilepaths(String theName) {

		// Prepare the incoming file path (name) for processing

		String aName = theName.trim();

		// Surrounding blanks are trimmed before the path is parsed.
		this.preParsePath(new File(aName));

	} // Constructor()

	/*
// -----------------------------------------------------------------------------
//
// public changeFileExtension(String, String)
// Change the specified top-level extension in a file specification.
// Replace the specified extension with the specified new extension.
* 
// @param			Path name
// @param			New extension
// @return			New file specification with the new extension
*	
// -----------------------------------------------------------------------------
*/
	public String changeFileExtension(String thePath, String theNewExt) {

		return editFileExtension(thePath, theNewExt, false, false);

	} // changeFileExtension()

	/*
// -----------------------------------------------------------------------------
//
// public changeFileExtensionNCL(String, String)
// Change the Non-CL extension in a file specification.
// Replace the Non-CL extension with the new extension.
* 
// @param			File specification
// @param			New extension;The new extension replaces the specified extension.
// @return			File specification with changed extension
*	
// -----------------------------------------------------------------------------
*/
	public String changeFileExtensionNCL(String thePath, String theNewExt) {

		return editFileExtension(thePath, theNewExt, false, true);

	} // changeFileExtensionNCL()

	/*
// -----------------------------------------------------------------------------
//
// public boolean compareFilePaths(String, String, boolean)
// Compare two file paths. An indicator of equality is returned.
* 
// @param			Path #1
// @param			Path #2
// @param			true: case sensitive, otherwise false
// @return			true if the paths are equal, otherwise false.
*
// -----------------------------------------------------------------------------
*/
	public boolean compareFilePaths(String thePath1, String thePath2,
			boolean theSensitivity) {

		return compareFilePathsPrivate(thePath1, thePath2, theSensitivity);

	} // compareFilePaths

	/*
// -----------------------------------------------------------------------------
//
// private compareFilePathsPrivate(String, String, boolean)
// Compare two file paths. An indicator of equality is returned.
* 
// @param			Path #1
// @param			Path #2
// @param			true: case sensitive, otherwise false
// @return			true if the paths are equal, otherwise false.
*
// -----------------------------------------------------------------------------
*/
	private boolean compareFilePathsPrivate(String thePath1, String thePath2,
			boolean theSensitivity) {

		String aPath1;
		String aPath2;

		// Lower-case the incoming file paths when case is ignored
		if (theSensitivity) {
			aPath1 = thePath1;
			aPath2 = thePath2;
		} else {
			// toLowerCase uses the default locale. A null argument throws NullPointerException.
			aPath1 = thePath1.toLowerCase();
			aPath2 = thePath2.toLowerCase();
		}

		// Compare the paths
		if (aPath1.compareTo(aPath2) == 0)
			return true;
		else
			return false;
	} // compareFilePathsPrivate

	/*
// -----------------------------------------------------------------------------
//
//  private editFileExtension(String, String, boolean, boolean)
//	Change the extension in a file specification. For the Non-CL case the
//	first extension is used, otherwise the last one.
//  The current path extension is replaced, or only its first character
//  when a partial replacement is requested.
// @param			File path
// @param			The new extension string
// @param			true: partial replacement
// @param			true: Non-CL extension
*
// -----------------------------------------------------------------------------
*/
	private String editFileExtension(String thePath, String theExtension,
			boolean thePartial, boolean isNCL) {

		// In NCL mode the first dot in the whole path is taken, including a dot in a directory
		// name.
		int aIndex;

		// Find the "." in the file name.

		if (isNCL)
			aIndex = thePath.indexOf(".");
		else
			aIndex = thePath.lastIndexOf(".");

		// A path without a dot gets the extension appended after a new ".".
		if (aIndex < 0) {
			thePath = thePath.concat(".");
			aIndex = thePath.length() - 1;
		}

		// Take the first part of the name (including ".")

		StringBuffer aPath = new StringBuffer(thePath.substring(0, aIndex + 1));

		// Concatenate all of the ext information after this position.

		if (thePartial) {
			// Example: "/d/a.x12" with "y" gives "/d/a.y12". A path ending in "." makes substring
			// throw StringIndexOutOfBoundsException.
			StringBuffer aExt = new StringBuffer(thePath.substring(aIndex + 2));
			aExt = aExt.insert(0, theExtension);
			aPath = aPath.append(aExt);
		} else
			aPath = aPath.append(theExtension);

		return aPath.toString();
	} // editFileExtension

	/*
// -----------------------------------------------------------------------------
//
//	getDirectory()
// Retrieve the directory component of a complete file specification.
// @return			Directory and/or folders
*
// -----------------------------------------------------------------------------
*/
	public String getDirectory() {

		return itsDir;
	} // getDirectory()

	/*
	// -----------------------------------------------------------------------------
	//
	//	getDots()
	* Retrieve the number of dots/periods in the path component.
	* Return 2 if the paths contains 2 or more, 1 if the path contains
	* a single dot and 0 if it contains none.
	* @return			0,1 or 2
	*
	// -----------------------------------------------------------------------------
	*/
	public int getDots() {

		return itsDots;
	} // getDots()

	/*
// -----------------------------------------------------------------------------
//
//	public String getExtension()
// Return the file extension of the parsed file specification.
*
// @return			first extension
*
// -----------------------------------------------------------------------------
*/
	public String getExtension() {

		// With two or more dots this is the text between the first and last dot, so "job.t1.bak"
		// gives "t1".
		return itsExt;
	}

	/*
// -----------------------------------------------------------------------------
//
//	private String getFileName2(String, int)
// Obtain the name of the file, minus the post extension plus the specified
// amount of additional characters. If the name of the field is less than
// post name, the entire name of the file is returned.
*
// @param			Complete file specification
// @param 			Number of additional characters to extract
// @return			File name part.
*
// -----------------------------------------------------------------------------
*/
	private String getFileName2(String thePath, int theExtra) {

		String aName;
		int aIndex = thePath.lastIndexOf(itsSeparator);

		// Only a separator past index 0 splits off the name.
		if (aIndex > 0)
			aName = thePath.substring(aIndex + 1);
		else
			aName = thePath;

		// Handle those beasts that contain an ext but no parent directories.

		try {
			// Example: for "/d/test.c", theExtra 0 gives "test" and 1 gives "test.". If the end
			// index is out of range, the whole thePath is returned rather than just the name.
			// A name without a dot is returned whole.
			if (aName.indexOf(".") >= 0)
				aName = aName.substring(0, aName.indexOf(".") + theExtra);
		} catch (StringIndexOutOfBoundsException e) {
			aName = thePath;
		}
		return aName;
	} // getFileName2

	/*
// -----------------------------------------------------------------------------
//
//	public String getMachineNbr()
// Return the machine number specified in the file extension, i.e. the
// extension without its first character.
*
// @return 			Machine number part of the extension
*
// -----------------------------------------------------------------------------
*/
	public String getMachineNbr() {

		// Needs a parsed file with a non-empty extension. An empty extension throws
		// StringIndexOutOfBoundsException, and a null one (after parsing a directory) throws
		// NullPointerException. Example: "t12" gives "12".
		return itsExt.substring(1);
	} // getMachineNbr()

	/*
// -----------------------------------------------------------------------------
//
//	public String getName()
// Return the name component without extension.
* 
// -----------------------------------------------------------------------------
*/
	public String getName() {

		return itsName;
	} // getName()

	/*
// -----------------------------------------------------------------------------
//
//	getNameExt()
// Retrieve the name and extension component.
//
// @return			Base Name and Extension,if any
*
// -----------------------------------------------------------------------------
*/
	public String getNameExt() {

		return itsNameAndExt;
	} // getNameExt()

	/*
	// -----------------------------------------------------------------------------
	//
	//	getPath()
	* Return the complete file specification. Entire path.
	*
	// -----------------------------------------------------------------------------
	*/
	public String getPath() {

		return itsPath;
	} // getPath()

	/*
	 * Obtain the name of the file, minus the post extension plus the specified
	 * amount of additional characters. If the name of the field is less than
	 * post name, the entire name of the file is returned.
	 * 
	 * @param thePath File Path.
	 * 
	 * @param theExtra Number of additional character to extract.
	 * 
	 * @return File name part.
	 */
	public String getPostName(String thePath, int theExtra) {

		return getFileName2(thePath, theExtra);
	}

	/*
	 * Confirm that the parsed file exists.
	 * 
	 * @return boolean True - files exists.
	 */
	public boolean isValid() {

		// Confirm that the file exist.

		if (itsPath == null)
			return false;

		// After parsing a directory itsPath is null, so false is returned without touching the
		// file system.
		File aFile = new File(itsPath);
		if (aFile.exists())
			return true;
		else
			return false;
	} // isValid()

	/*
// -----------------------------------------------------------------------------
//
// private modifyExtension(String)
// Change the extension of the file
*
// @param			New character to substitute.
*
// -----------------------------------------------------------------------------
*/
	private void modifyExtension(String theChar) {

		// Find and modify the first character.

		String aExt;
		StringBuffer aBuffer = new StringBuffer(itsExt);
		// Example: "t12" with "m" gives "m12". On an empty extension the character is simply
		// inserted. A null extension throws NullPointerException.
		aBuffer = aBuffer.replace(0, 1, theChar);
		aExt = aBuffer.toString();

		// The path and the name/ext component are then rewritten to match.
		itsExt = aExt;
		// Update the extension for the class. With two or more dots the first extension is
		// rewritten in place.
		if (itsDots == 2 && itsNameAndExt != null) {
			itsNameAndExt = itsName.concat(".").concat(aExt)
					.concat(itsNameAndExt.substring(itsNameAndExt.lastIndexOf(".")));
			if (itsPath != null)
				itsPath = itsDir.concat(itsNameAndExt);
		} else
			this.updateExt(aExt);
	} // modifyExtension()

	/*
// -----------------------------------------------------------------------------
//
// public modifyFirstExtChar(String)
// Modify the extension of a file by changing the first character of the
// extension.
* 
// @param 			New Character
*
// -----------------------------------------------------------------------------
*/
	public void modifyFirstExtChar(String theChar) {

		this.modifyExtension(theChar);
	} // modifyFirstExtChar()

	/*
// -----------------------------------------------------------------------------
//
//	parseName()
// Parse the name/extension portion of a the class name file path.
*
// -----------------------------------------------------------------------------
*/
	private void parseName() {

		itsDots = 0;
		// The name is split at the first dot, so ".profile" gives name "" and extension "profile".
		int aFirstDot = itsNameAndExt.indexOf(".");
		int aLastDot = itsNameAndExt.lastIndexOf(".");

		// Determine the number of dots found in the path.

		if (aFirstDot < 0)
			itsDots = 0;
		else if (aFirstDot == aLastDot)
			itsDots = 1;
		else
			itsDots = 2;

		// Extract the extensions from the name/ext component. Address the
		// number of dots that are found in the file name.

		switch (itsDots) {
		case 0:
			itsName = itsNameAndExt;
			itsExt = "";
			break;
		case 1:
			// Example: "a.txt" gives name "a" and extension "txt", and "a." gives an empty
			// extension.
			itsName = itsNameAndExt.substring(0, aFirstDot);
			if (aFirstDot == itsNameAndExt.length() - 1)
				itsExt = "";
			else
				itsExt = itsNameAndExt.substring(aFirstDot + 1);
			break;
		default:
			// Example: "job.t1.bak" gives name "job" and extension "t1". The text after the last
			// dot is not stored.
			itsName = itsNameAndExt.substring(0, aFirstDot);
			itsExt = itsNameAndExt.substring(aFirstDot + 1, aLastDot);
			break;
		} // Switch.
	} // parseName()

	/*
// -----------------------------------------------------------------------------
//
//	parsePath(File)
// Parse a file path to extract the name and directory.
*
// @param		File reference
*
// -----------------------------------------------------------------------------
*/
	private void parsePath(File theFile) {

		itsPath = theFile.getAbsolutePath();

		// Example: "/d/a.txt" gives itsDir "/d/", keeping the separator, and itsNameAndExt
		// "a.txt".
		int aIndex = itsPath.lastIndexOf(itsSeparator);

		// Extract the name and directory of the file.

		itsDir = itsPath.substring(0, aIndex + 1);
		itsNameAndExt = itsPath.substring(aIndex + 1);

		this.parseName();
	} // parsePath()

	/*
// -----------------------------------------------------------------------------
//
//	private preParsePath(File)
// Parse a file path to extract components such as file name and directory.
// These components are the parsed so that the fields can be acted upon by
// other routines.
* 
// @param			Source file.
*
// -----------------------------------------------------------------------------
*/
	private void preParsePath(File theFile) {

		// Read before any branch, because parsePath and getFileName2 depend on it.
		itsSeparator = System.getProperty("file.separator");

		// Checked before exists() because a directory also exists. This branch sets only itsDir
		// and clears name, extension and path.
		if (theFile.isDirectory()) {

			itsDir = theFile.getAbsolutePath();
			itsPath = null;
			itsName = null;
			itsExt = null;
			itsNameAndExt = null;
			itsDots = 0;

			// Check the presence of the trailing "/" and place it at the end
			if (!itsDir.endsWith(itsSeparator)) {
				itsDir = itsDir.concat(itsSeparator);
			}
		} else if (theFile.exists()) {

			this.parsePath(theFile);
		} else {

			// A missing file is parsed the same way, from its absolute path.
			this.parsePath(theFile);
		}
	} // preParsePath()

	/*
// -----------------------------------------------------------------------------
//
// private updateExt(String)
// Place the extension in the correct position within the path and the
// name/ext component. Replace the last extension that exists in them.
* 
// @param		Extension, with or without the leading dot.
*
// -----------------------------------------------------------------------------
*/
	private void updateExt(String theExt) {

		// Both ".bak" and "bak" store "bak".
		int aIndex;

		// Format the extension string for storage in the CL path.
		if (theExt.startsWith("."))
			itsExt = theExt.substring(1);
		else
			itsExt = theExt;

		// Change the path name.

		String aTmpStr;

		// Null after parsing a directory; then only the name/ext component changes.
		if (itsPath != null) {

			// Find the location of the last dot in the name.

			aIndex = itsPath.lastIndexOf(".");
			if (aIndex <= itsPath.lastIndexOf(itsSeparator)) {
				itsPath = itsPath.concat(".");
				aIndex = itsPath.length() - 1;
			}

			// Everything after the last dot is replaced. Example: "/d/a.txt" with "bak" gives
			// "/d/a.bak". With no dot in the file name a new "." is appended first.
			aTmpStr = itsPath.substring(0, aIndex + 1);

			itsPath = aTmpStr.concat(itsExt);
		}

		// Change the name/extension component.

		if (itsNameAndExt != null) {

			aIndex = itsNameAndExt.lastIndexOf(".");
			if (aIndex < 0) {
				itsNameAndExt = itsNameAndExt.concat(".");
				aIndex = itsNameAndExt.length() - 1;
			}

			aTmpStr = itsNameAndExt.substring(0, aIndex + 1);

			itsNameAndExt = aTmpStr.concat(itsExt);
		}
	} // updateExt()

	/*
// -----------------------------------------------------------------------------
//
// public updateExtension(String)
// Set the extension in the prase fields.
// The extension supplied can contain, or not contain the leading ".".
// The extension is set and used in subsequent querys of the original file
// name.
*
// @param			File extension to use.
*
// -----------------------------------------------------------------------------
*/
	public void updateExtension(String theExt) {

		// Eliminate the leading/trailing blanks.
		String aExt = theExt.trim();

		this.updateExt(aExt);
	} // updateExtension

	/*
// -----------------------------------------------------------------------------
//
// public updateParser(File)
// Update the parsed fields in the event that the filename has been
// modified.
*
// @param			File object holding the new filename.
*
// -----------------------------------------------------------------------------
*/
	public void updateParser(File theFile) {

		// Each branch sets or clears the parsed fields.
		this.preParsePath(theFile);
	} // updateParser()
} /* CManageFilepaths.java */
