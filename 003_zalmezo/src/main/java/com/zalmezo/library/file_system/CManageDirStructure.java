package com.zalmezo.library.file_system;

import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * Builds the list models and icons for the contents of a directory.
 */

public class CManageDirStructure {
    /** Vector of icons for the entire directory */
    private Vector itsIcons;

    /*****************************************************************************************
      * Returns the list model for the selected path.
      *
      * @param thePath Selected path
      * @return List model containing the contents of the selected path
     *******************************************************************************************/
     public DefaultListModel getFileSystemListModel(String thePath) {
         // Each call also replaces the icon vector returned by getIconVector.
         return getListModel(thePath);
     }

    /****************************************************************************************
     * Returns a vector with all the icons for the current directory
     * @return Vector with the current icons
     *****************************************************************************************/
    public Vector getIconVector() { return itsIcons; }

    /****************************************************************************************
      * Returns a list model with all the available files and directories in a path.
      *
      * @param thePath Selected path
      * @return List model containing all the files and directories of the selected path
     ******************************************************************************************/
    private DefaultListModel getListModel(String thePath) {
        // A fresh CFileSystems is built on every call, with removeDirectories applied before the
        // model is built.
        CFileSystems aFS = new CFileSystems();
        aFS.removeDirectories();
        DefaultListModel aModel = aFS.getListModel(new File(thePath));
        // The icons always belong to the last path listed; the vector is null until a model has
        // been built.
        itsIcons = aFS.getIconVector();
        return aModel;
    }
     /************************************************************************************
      * Updates the List Model with the contents of a directory
      *
      * @param theDir The current directory
      * @param theSelected File representing the selected directory
      * @param theModel The list model to refill with the directory contents
      * @return Returns the new directory selected
      *************************************************************************************/
     public String 		updateDirectory(String theDir, File theSelected,
                                                             DefaultListModel theModel) {
         File aSelectedDir = theSelected;
         String aDirectory = theDir;
         // For example "/a/b/" loses its trailing "/" to give "/a/b", then is cut after the last
         // "/" to give "/a/". "/a/b" without a trailing separator also becomes "/a/".
         if(aSelectedDir == null) { // "Parent Directory" was selected!
             String aSeparator = System.getProperty("file.separator");
             // if the dir is just "c:\" or the root
             if(theDir.endsWith(":\\") || theDir.compareTo("/") == 0){
                 // do nothing since it is only "c:\" or "d:\" etc.
             }
             else if(theDir.endsWith(aSeparator)) {
                 // get rid of last component (ie. \)
                 aDirectory = aDirectory.substring(0, aDirectory.length()-1);
                 // clip string up until last "\"
                 int aIndex = aDirectory.lastIndexOf(aSeparator);
                 // The result keeps its trailing separator, so the next step up takes this same
                 // branch.
                 aDirectory = aDirectory.substring(0, aIndex+1);
             }
             else {
                 // clip string up until last "\"
                 int aIndex = aDirectory.lastIndexOf(aSeparator);
                 aDirectory = aDirectory.substring(0, aIndex+1);
             }
             aSelectedDir = new File(aDirectory);
         }
         else // use the selected directory
             aDirectory = aSelectedDir.toString();
         // The caller's model is emptied and refilled in place rather than replaced, so anything
         // already bound to it sees the new contents.
         theModel.clear();
	 DefaultListModel aModel = getListModel(aDirectory);
         for(int i=0; i<aModel.size();i++)
	    theModel.addElement(aModel.get(i));
	 // The caller passes this path back as theDir on the next call, so that later steps up start
	 // from here.
	 return aDirectory;
     }
    
     
}
