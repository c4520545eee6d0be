package com.zalmezo.library.file_utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * CFileUtility_Copy class which contains methods for the copying of files to
 * other secondary locations.
 */
public class CFileUtility_Copy {

    /**
     * This copies a document from the theCurpath to theNewPath.
     * 
     * @param theCurPath - the original path of the file. 
     * @param theNewPath - the new path of the file.
     * @return false when the file could not be read or the copy not written.
     */
    public boolean copyDocument(String theCurPath, String theNewPath) {
        return copyFile(new File(theCurPath), new File(theNewPath));
    }
    
    /**
     * This takes a File object theCurFile, and copies the entire file, line by
     * line, to a secondary File object theBackup.
     * 
     * @param theCurFile - the original File name.
     * @param theBackup - the copy to be created.
     * @return false when the file could not be read or the copy not written.
     */
    private boolean copyFile(File theCurFile, File theBackup) {
        // Copies as text, line by line, in the default charset. Line ends become the platform's,
        // and the last line always gets one, so only text files copy faithfully. A missing source
        // or an I/O error gives false.
        try {
            BufferedReader aReader = new BufferedReader(new FileReader(theCurFile));    
           
            try {
                // FileWriter replaces any existing file at theBackup.
                BufferedWriter aWriter = new BufferedWriter(new FileWriter(theBackup));
                try {
				String aLine = aReader.readLine();

				while (aLine != null) {
					aWriter.write(aLine);
					aWriter.newLine();	
					aLine = aReader.readLine(); // next line.
				}
                
                aWriter.flush();
                } finally {
                    aWriter.close();
                }
                return true;
                
            } catch (IOException eIo) {
            } finally {
                try {
                    aReader.close();
                } catch (IOException eClose) {
                }
            }
            
        } catch (FileNotFoundException eFileNotFound) {
        }
        return false;
    }
    
    /**
     * This creates a backup of theCurFile.
     * 
     * @param theCurFile
     * @param theExt 
     * @return false when the backup could not be made.
     */
    public boolean createBackup(File theCurFile, String theExt) {
        // Copy document to new name with extension theExt
        return createBackupDocument(theCurFile, theExt);
    }
    
  /**
    * This creates a duplicate file for a the current document, and changing
    * the ending file extension, using the specified extension parameter.
    * 
    * @param theCurFile - the current file.
    * @param theExt - the extension which the backup is to yield.
    * @return false when the backup could not be made.
    */
    private boolean createBackupDocument(File theCurFile, String theExt) {
        String aStr = theCurFile.getAbsolutePath();
        // Keeps everything up to and including the last "." and appends theExt: "/d/notes.txt"
        // with "bak" gives "/d/notes.bak". A path with no "." gets one before theExt.
        int aIndex = aStr.lastIndexOf(".");
        aStr = (aIndex < 0) ? aStr + "." : aStr.substring(0, (aIndex + 1));
        aStr = new StringBuffer().append(aStr).append(theExt).toString();
        return copyFile(theCurFile, new File(aStr));
    }
}
