package com.zalmezo.library.file_system;

import java.io.File;

/**
 * CFileSystemsData class - object of this class is inserted into the
 * ListModel.<br>
 * It is accessed via "(CFileSystemsData) theList.getSelectedValue()".<br>
 * If the File is null, then the up directory is indicated.<br>
 * If the File is non-null, then it is the absolute path of the requested
 * directory. The file name is the absolute path to a directory (as shown
 * for root directories), or it's just the last part, e.g.,
 * "rdfImages", "algsLib", if it's a child of the requested directory.
 */
public class CFileSystemsData {
    /**
     * Set for root rows and also for the up entry, so both show their full name.
     */
    boolean isRoot = false;
    File itsFile;
    String itsFileName;

    public File getFile() {
        return itsFile;
    }

    public String getFileName() {
        return itsFileName;
    }

    public void setFile(File theFile) {
        itsFile = theFile;
    } // For absolute path of a directory.

    public void setFileName(String theFileName) {
        itsFileName = theFileName;
    } // For absolute path of a directory, OR a child directory

    public void setIsRoot(boolean theRoot) {
        isRoot = theRoot;
    } // For root directories.

    /**
     * For roots, the ".." entry or an empty name, the full file name is
     * returned; for other directories only the part after the last file
     * separator is returned.
     */
    public String toString() {
        String aName;

        // itsFileName must be set before this is called. Roots are shown whole because a name like
        // "C:\" has nothing after its last separator.
        if (isRoot || (itsFileName.compareTo("") == 0)) {
            return itsFileName; // For ROOTs or "..".
        } else {
            // "/home/u/algsLib" shows as "algsLib".
            int aIndex = itsFileName.lastIndexOf(System.getProperty("file.separator"));
            aName = itsFileName.substring(aIndex + 1);

            return aName;
        }
    }
}
