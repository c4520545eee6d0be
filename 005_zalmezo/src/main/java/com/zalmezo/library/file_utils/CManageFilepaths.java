package com.zalmezo.library.file_utils;

import java.io.File;

/**
 * CManageFilepaths class holds some commands for the management of Windows or
 * UNIX filepaths.
 */
public class CManageFilepaths {

    private String itsPath = null;
    private String itsDir = null;
    private String itsName = null;
    private String itsExt = null;
    private String itsNameAndExt = null;
    private String itsSeparator;
    /**
     * 0 for no ".", 1 for exactly one, 2 for two or more.
     */
    private int itsDots;

    public CManageFilepaths(File thePath) {
        preParsePath(thePath);
    }

    public CManageFilepaths(String thePath) {
		// Surrounding whitespace is trimmed from the path before parsing.
		String aPath = thePath.trim();
		preParsePath(new File(aPath));
    }

    /**
     * This method changes the file extension of the filename in thePath.
     *
     * @param thePath - the full path location to the file
     * @param theNewExt - the new extension for the file.
     *
     * @return the path with the changed file extension.
     */
    public String changeFileExtension(String thePath, String theNewExt) {
        // Replaces the text after the last ".": "a/b.c.txt" with "doc" gives "a/b.c.doc". The NCL
        // form cuts at the first "." and gives "a/b.doc".
        return editFileExtension(thePath, theNewExt, false, false);
    }

	/**
	 * This method changes the file extension of the filename in thePath,
	 * replacing everything after the first ".".
	 *
	 * @param thePath - the full path location to the file
	 * @param theNewExt - the new extension for the file.
	 *
	 * @return the path with the changed file extension.
	 */
	public String changeFileExtensionNCL(String thePath, String theNewExt) {
		return editFileExtension(thePath, theNewExt, false, true);
	}

    /**
     * This compares thePath1 and thePath2 to determine if they match, with case
     * sensitivity as per theCaseSen.
     *
     * @param thePath1 - the path to be compared.
     * @param thePath2 - the path to be compared.
     * @param theCaseSen - if true, then the Filenames are case sensative, if
     * false, then the filenames are not case sensitive.
     *
     * @return true - if the filepaths match, false otherwise
     */
    public boolean compareFilePaths(String thePath1, String thePath2, boolean theCaseSen) {
        return (compareFilePathsPrivate(thePath1, thePath2, theCaseSen));
    }

    /**
     * This compares thePath1 and thePath2 to determine if they match, with case
     * sensitivity as per theCaseSen.
     *
     * @param thePath1 - the path to be compared.
     * @param thePath2 - the path to be compared.
     * @param theCaseSen - if true, then the Filenames are case sensative, if
     * false, then the filenames are not case sensitive.
     *
     * @return true - if the filepaths match, false otherwise
     */
    private boolean compareFilePathsPrivate(String thePath1, String thePath2, boolean theCaseSen) {
        String aPath1;
        String aPath2;

        if (theCaseSen) {
            aPath1 = thePath1;
            aPath2 = thePath2;
        } else {
            aPath1 = thePath1.toLowerCase();
            aPath2 = thePath2.toLowerCase();
        }

        // An exact string match. Separators, trailing separators and "." or ".." parts are not
        // normalized.
        if (aPath1.compareTo(aPath2) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This edits the fileepath, changing the file extension.
     *
     * @param thePath - the current path (directory + filename + extension)
     * @param theExtension - the new file extension
     * @param thePartial - if true, then the edit MODIFIES THE EXTENSION, if
     * false, the extension is changed as per theExtension.
     * @param isNCL - if true, the extension starts after the first ".",
     * otherwise after the last ".".
     *
     * @return the edited path.
     */
    private String editFileExtension(String thePath, String theExtension, boolean thePartial, boolean isNCL) {
        int aIndex;
		if (isNCL) {
			aIndex = thePath.indexOf(".");
		} else {
			aIndex = thePath.lastIndexOf(".");
		}
		StringBuffer aPath = (aIndex < 0) ? new StringBuffer(thePath + ".")
				: new StringBuffer(thePath.substring(0, (aIndex + 1)));

        if (thePartial) {
            // Partial mode drops the first character of the old extension and puts theExtension in
            // front of the rest: "f.v0A" with "x" gives "f.x0A".
            StringBuffer aExt = new StringBuffer(thePath.substring(aIndex + 2));
            aExt = aExt.insert(0, theExtension);
            aPath = aPath.append(aExt);
        } else {
            aPath = aPath.append(theExtension);
        }

        return aPath.toString();
    }

    /**
     * This returns the directory part of the filepath; assumes a directory is
     * present.
     *
     * @return itsDir
     */
    public String getDirectory() {
        return itsDir;
    }

    public int getDots() {
        return itsDots;
    }

    /**
     * This returns the file extension ( e.g., "vi0A").
     *
     * @return itsExt
     */
    public String getExtension() {
        return itsExt;
    }

	/**
     * This returns the base filename of the passed-in thePath, i.e. the part
     * after the last separator up to the first ".", plus theExtra characters.
     *
     * @param thePath - the passed-in path.
     * @param theExtra - if string comparisons are incorrect due to an extra "."
	 *          in the filename, this is the additional length to be added
	 *          to the  compare string.
     * @return either the BaseName portion of the filename, or thePath if the
     * name can't be cut.
     */
    private String getFileName2(String thePath, int theExtra) {
		String aName;
		// "/d/report.v1.txt" gives "report" with theExtra 0 and "report.v1" with theExtra 3.
		int aIndex = thePath.lastIndexOf(itsSeparator);

		if (aIndex >= 0) {
			aName = thePath.substring((aIndex + 1));
		} else {
			aName = thePath;
		}

		// If the cut end falls outside the name, the whole thePath is returned, not just the name.
		// A name without a "." is returned whole.
		try {
			if (aName.indexOf(".") >= 0)
				aName = aName.substring(0, (aName.indexOf(".") + theExtra));
		} catch (StringIndexOutOfBoundsException e) {
			aName = thePath;
		}

        return aName;
    }

    /**
     * This returns the machine number part of the extension, i.e. the
     * extension without its first character.
     *
     * @return
     */
    public String getMachineNbr() {
        // Requires a non-empty extension; "vi0A" gives "i0A".
        return itsExt.substring(1);
    }

    /**
     * This returns the intial part of the name.
     *
     * @return itsName
     */
    public String getName() {
        return itsName;
    }

    /**
     * This returns the name and extenson part of the name.
     *
     * @return itsNameAndExt
     */
    public String getNameExt() {
        return itsNameAndExt;
    }

    /**
     * This returns the preParsePath value, and therefore, a full pathname, if
     * it was successfully loaded, otherwise returns null.
     *
     * @return itsPath - the filepath.
     */
    public String getPath() {
        // Stays null when the parser was given a directory, or a name without any separator.
        return itsPath;
    }

	/**
     * This returns the base filename of the passed-in thePath, i.e. the part
     * after the last separator up to the first ".", plus theExtra characters.
     *
     * @param thePath - the passed-in path.
     * @param theExtra - if string comparisions are incorrect due to an extra "."
	 *          in the filename, this is the additional length to be added
	 *          to the  compare string.

     * @return either the BaseName portion of the filename, or thePath if the
     * name can't be cut.
     */
    public String getPostName(String thePath, int theExtra) {
        return (getFileName2(thePath, theExtra));
    }

   /**
     * This method makes sure that the filepath identified by the constructor
     * actually exists.
     *
     * @return true if file exists, false otherwise.
     */
    public boolean isValid() {

        if (itsPath == null) {
            return false;
        }

        File aFile = new File(itsPath);

        if (aFile.exists()) {
            return true;
        } else {
            return false;
        }
    }

    private void modifyExtension(String theChar) {
        StringBuffer aBuffer = new StringBuffer(itsExt);
        // Only the first character changes: "vi0A" with "x" gives "xi0A". The new extension is
        // then written into itsPath and itsNameAndExt; with two or more dots the first extension
        // is rewritten in place.
        aBuffer = aBuffer.replace(0, 1, theChar);

        String aExt = aBuffer.toString();
        itsExt = aExt;
        if (itsDots == 2 && itsNameAndExt != null) {
            itsNameAndExt = itsName.concat(".").concat(aExt)
                    .concat(itsNameAndExt.substring(itsNameAndExt.lastIndexOf(".")));
            if (itsPath != null) {
                itsPath = itsDir.concat(itsNameAndExt);
            }
        } else {
            updateExt(aExt);
        }
    }

    public void modifyFirstExtChar(String theChar) {
        modifyExtension(theChar);
    }

    /**
     * This parses the itsNameAndExtension, and separates the filename and the
     * extension.
     */
    private void parseName() {
        itsDots = 0;
        // "job" gives name "job" and ext "". "job.vi0A" gives "job" and "vi0A". "job." gives "job"
        // and "". "job.vi0A.bak" gives "job" and "vi0A", so with two or more dots the last part is
        // not in itsExt.
        int aFirstDot = itsNameAndExt.indexOf(".");
        int aLastDot = itsNameAndExt.lastIndexOf(".");

        if (aFirstDot < 0) {
            itsDots = 0;
        } else if (aFirstDot == aLastDot) {
            itsDots = 1;
        } else {
            itsDots = 2;
        }

        switch (itsDots) {
            case 0:
                itsName = itsNameAndExt;
                itsExt = "";
                break;
            case 1:
                itsName = itsNameAndExt.substring(0, aFirstDot);

                if (aFirstDot == (itsNameAndExt.length() - 1)) {
                    itsExt = "";
                } else {
                    itsExt = itsNameAndExt.substring(aFirstDot + 1);
                }
                break;
            default:
                itsName = itsNameAndExt.substring(0, aFirstDot);
                itsExt = itsNameAndExt.substring((aFirstDot + 1), aLastDot);
        }
    }

    /**
     * This parses the Path into itsDir, itsName and itsExt.
     */
    private void parsePath(File theFile) {
        itsPath = theFile.getAbsolutePath();
        // itsDir keeps its trailing separator: "/d/job.vi0A" gives "/d/" and "job.vi0A".
        int aIndex = itsPath.lastIndexOf(itsSeparator);
        itsDir = itsPath.substring(0, (aIndex + 1));
        itsNameAndExt = itsPath.substring(aIndex + 1);
        parseName();
    }

    /**
     * This is the private function which performs the tasks defined in the
     * standard constructor.
     *
     * @param theFile - the File object holding the path, name, and extension
     * information.
     */
    private void preParsePath(File theFile) {
        itsSeparator = System.getProperty("file.separator");

        // This checks the file system, so a path that does not exist is parsed as a file. For a
        // directory only itsDir is set, and it always ends in a separator; the others are cleared.
        if (theFile.isDirectory()) {
            itsDir = theFile.getAbsolutePath();
            itsPath = null;
            itsName = null;
            itsExt = null;
            itsNameAndExt = null;
            itsDots = 0;
            if (! itsDir.endsWith(itsSeparator)) {
                itsDir = itsDir.concat(itsSeparator);
            }
        } else {
            String aStr = theFile.getAbsolutePath();
            int aIndex = aStr.indexOf(itsSeparator);

            // With no separator only the name fields are set; itsPath and itsDir keep any earlier
            // values.
            if (aIndex < 0) {
                itsNameAndExt = theFile.getAbsolutePath();
                parseName();
            } else {
                parsePath(theFile);
            }
        }
    }

    /**
     * This updates the extension, but maintains the rest of the path.
     *
     * @param theExt - the extension which is to be made part of the path.
     */
    private void updateExt(String theExt) {
        String aTmpStr;
        int aIndex;

        // A leading "." is stripped: ".doc" is kept as "doc".
        if (theExt.startsWith(".")) {
            itsExt = theExt.substring(1);
        } else {
            itsExt = theExt;
        }

        // Everything after the last "." is replaced by itsExt: "/d/job.vi0A" with itsExt "xi0A"
        // gives "/d/job.xi0A". With no dot in the file name a new "." is appended first.
        if (itsPath != null) {
            aIndex = itsPath.lastIndexOf(".");
            if (aIndex <= itsPath.lastIndexOf(itsSeparator)) {
                itsPath = itsPath.concat(".");
                aIndex = itsPath.length() - 1;
            }
            aTmpStr = itsPath.substring(0, aIndex + 1);
            itsPath = aTmpStr.concat(itsExt);
        }

        if (itsNameAndExt != null) {
            aIndex = itsNameAndExt.lastIndexOf(".");
            if (aIndex < 0) {
                itsNameAndExt = itsNameAndExt.concat(".");
                aIndex = itsNameAndExt.length() - 1;
            }
            aTmpStr = itsNameAndExt.substring(0, aIndex + 1);
            itsNameAndExt = aTmpStr.concat(itsExt);
        }
    }

    /**
     * This updates the extension, but maintains the rest of the path.
     *
     * @param theExt - the extension which is to be made part of the path.
     */
    public void updateExtension(String theExt) {        
        // Surrounding whitespace is trimmed before the update.
        String aExt = theExt.trim();
        updateExt(aExt);
    }

    /**
     * This may be used to update the File information in the parser
     * object.
     *
     * @param theFile - the File object inputed.
     */
    public void updateParser(File theFile) {
        // Each parse sets or clears the parsed fields.
        preParsePath(theFile);
    }
}
