package com.zalmezo.library.file_system;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.sort.CAlphaCompare;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.metal.MetalIconFactory;

/**
 * CFileSystems class builds the list model and icons for the directories and
 * roots of a path.
 */
public class CFileSystems {
    private ArrayList itsDirectories;
    private ArrayList itsFiles;
    private Vector itsIconVector;
    /**
     * One list model and one icon Vector serve every load. They are cleared and refilled, never
     * replaced, so anyone holding them sees the new contents.
     */
    private DefaultListModel itsListModel = new DefaultListModel();
    private String itsPath;
    private CListCellRenderer itsRenderer = new CListCellRenderer();
    private File[] itsRoots;
    static String sIconPath = MySystem.sZalmezoIconPath;

    public CFileSystems() {
        itsIconVector = new Vector();
        // Roots are read once here, so drives added later do not appear in the list.
        defineRoots();
    }

    /**
     * Needs determineDirectories first, for itsPath and itsDirectories. Row 0 is the up entry,
     * rows 1..n hold the sorted directories, and the roots follow. The icon Vector uses the same
     * indexes. With 3 directories and 2 roots, rows 0-5 get icons up, folder x3, drive x2.
     */
    private void createListModel() {
        itsListModel.clear();
        itsIconVector.clear();

        // Create the "Up One Level" directory data object.
        CFileSystemsData aDataObj = new CFileSystemsData();
        // Marked as root so toString shows the full current path. Its File stays null, which the
        // widget reads as the ".." entry.
        aDataObj.setIsRoot(true);
        aDataObj.setFileName(itsPath);
        itsListModel.addElement(aDataObj);
        itsIconVector.addElement(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "directoryUp24.png")));

        // Add the data for all of the directories.
        int aSize = itsDirectories.size();

        for (int i = 0; i < aSize; i++) {
            File aFile = (File) itsDirectories.get(i);
            aDataObj = new CFileSystemsData();
            aDataObj.setFile(aFile);
            StringBuffer aBuffer = new StringBuffer(aFile.toString());
            aDataObj.setFileName(aBuffer.toString());
            // Index i + 1 is the current end of the list, so this appends in sorted order.
            itsListModel.insertElementAt(aDataObj, (i + 1));
            itsIconVector.insertElementAt(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "treeFolderClosed16.png")), (i + 1));
        }

        // Add the data for all of the Roots.
        for (int j = 0; j < itsRoots.length; j++) {
            aDataObj = new CFileSystemsData();
            aDataObj.setFile(itsRoots[j]);
            aDataObj.setIsRoot(true);
            aDataObj.setFileName(itsRoots[j].toString());
            itsListModel.addElement(aDataObj);
            itsIconVector.addElement(MetalIconFactory.getTreeHardDriveIcon());
        }

        itsRenderer.setIcons(itsIconVector);
    }

    private void defineRoots() {
        itsRoots = File.listRoots();
    }

    /**
     * This determines which directories are present at the path.
     *
     * @param thePath - the path to be evaluated.
     */
    private void determineDirectories(File thePath) {
        itsPath = thePath.getAbsolutePath();
        FileSystemView aFSV = FileSystemView.getFileSystemView();
        // The true argument hides hidden entries. The result holds files and directories alike, so
        // they are filtered below.
        File[] aDirList = aFSV.getFiles(thePath, true);
        itsDirectories = new ArrayList();

        // Find all of the files that are directories.
        for (int i = 0; i < aDirList.length; i++) {
            if (aDirList[i].isDirectory()) {
                itsDirectories.add(aDirList[i]);
            }
        }

        Collections.sort(itsDirectories, new CAlphaCompare());
    }

    /**
     * This determines which files are present at the path.
     *
     * @param thePath - the path to be evaluated.
     */
    private void determineFiles(File thePath) {
        itsPath = thePath.getAbsolutePath();
        FileSystemView aFSV = FileSystemView.getFileSystemView();
        File[] aList = aFSV.getFiles(thePath, true);
        itsFiles = new ArrayList();

        // Find all of the entries that are normal files.
        for (int i = 0; i < aList.length; i++) {
            if (aList[i].isFile()) {
                itsFiles.add(aList[i]);
            }
        }

        Collections.sort(itsFiles, new CAlphaCompare());
    }

    /**
     * This returns the itsDirectories ArrayList, in alphabetical order, for the
     * path which is inputed.
     *
     * @param thePath - the path to be evaluated.
     * @return an ArrayList of the directories in alphabetical order.
     */
    public ArrayList getDirectoriesSorted(File thePath) {
        determineDirectories(thePath);
        // A new ArrayList is made on each call, so a list returned earlier is not changed by later
        // calls.
        return itsDirectories;
    }

    /**
     * This returns the itsFiles ArrayList, in alphabetical order, for the path
     * which is inputed.
     *
     * @param thePath - the path to be evaluated.
     * @return an ArrayList of the files in alphabetical order.
     */
    public ArrayList getFilesSorted(File thePath) {
        determineFiles(thePath);
        return itsFiles;
    }

    public Vector getIconVector() {
        return itsIconVector;
    }

    /**
     * This returns the itsListModel object, which may be put into a JList.
     *
     * @param thePath - the path to be evaluated.
     * @return the DefaultListModel which may be put into a JList.
     */
    public DefaultListModel getListModel(File thePath) {
        // Only directories are listed; files are never added to the model.
        determineDirectories(thePath);
        createListModel();

        return itsListModel;
    }

    public CListCellRenderer getRenderer() {
        return itsRenderer;
    }

    public File[] getRoots() {
        return itsRoots;
    }

    /**
     * This removes all of the directories from the ListModel and the Icon
     * Vector. It starts removing at element 1, so that the ".." directory is
     * not removed.
     */
    public void removeDirectories() {
        // Removes as many rows as the last directory load produced, always at index 1. The up
        // entry and the roots after the directories remain. This holds only while the model still
        // contains that load's rows.
        if (itsDirectories != null) {
            for (int k = 0; k < itsDirectories.size(); k++) {
                itsListModel.removeElementAt(1);
                itsIconVector.removeElementAt(1);
            }
        }
    }
}
