package com.zalmezo.library.file_utils;

import java.io.File;
import java.util.Vector;

/**
 * CLastSelectedFiles class handles the management of the last files that have
 * been selected, i.e., manages the File.vector array which holds the recently
 * selected files.
 */
public class CLastSelectedFiles extends Vector {

  /**
   * This manages the file list by determining if the item needs to be added,
   * or is already present. If the item is not present, it will be added to
   * the top of the stack. At most five entries are kept.
   *
   * @param thePath - this is the full path of the file.
   */
    public void manageFileList(String thePath) {
        // A null path is ignored.
        if (thePath != null) {
            CManageFilepaths aParser = new CManageFilepaths(thePath);
            // getDirectory ends with a separator, so the name can be appended directly.
            String aFilename = aParser.getNameExt();
            manageFileListPrivate(aParser.getDirectory(), aFilename);
        }
    }
    
    /**
     * This manages the file list by determining if the item needs to be added,
     * or is already present. If the item is not present, it will be added to
     * the top of the stack. At most five entries are kept.
     *
     * @param theDir - this is the file directory.
     * @param theFile - the file, including the extension.
     */
    public void manageFileList(String theDir, String theFile) {
        // theDir must end with a separator, since the two parts are joined without one.
        manageFileListPrivate(theDir, theFile);
    }

    /**
     * This manages the file list by determining if the item needs to be added,
     * or is already present. If the item is not present, it will be added to
     * the top of the stack. At most five entries are kept.
     *
     * @param thePath - this path to the file directory.
     */
    private void manageFileListPrivate(String thePath, String theFile) {
        boolean aMatch = false;
        int aSize = size();
        String aFilename = new StringBuffer().append(thePath).append(theFile).toString();

        if (aSize != 0) {
            for (int i = 0; i < aSize; i++) {
                // Matched against File.toString, the stored path. A name already present keeps its
                // place and is not moved to the top.
                if (aFilename.compareTo(get(i).toString()) == 0) {
                    aMatch = true;
                }
            }
        } else {
            aSize = 1;
        }

        if (!aMatch) {
            // New entries go to index 0, so the list runs newest first.
            insertElementAt(new File(new StringBuffer().append(thePath).append(theFile).toString()), 0);
        }

        aSize = size();

        // At most five entries are kept; setSize drops the oldest ones from the end.
        if (aSize > 5) {
            aSize = 5;
        }

        setSize(aSize);
    }
}
