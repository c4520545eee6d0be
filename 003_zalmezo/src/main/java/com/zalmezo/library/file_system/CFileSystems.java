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
 * The class provides the utility for manipulating the hierarchal structure of directories
 * and sub-directories.
 *
 */
public class CFileSystems
  {
	/**
	 * Stays null until determineDirectories runs, which is why removeDirectories checks for null.
	 */
	private ArrayList itsDirectories;
  private ArrayList itsFiles;
  private Vector itsIconVector;
	/**
	 * The same model instance is reused: every getListModel call clears it, refills it and returns
	 * this one object.
	 */
	private DefaultListModel itsListModel = new DefaultListModel();
	private String itsPath;
  private CListCellRenderer itsRenderer = new CListCellRenderer();
  private File[] itsRoots;
  static String sIconPath;

  static
    {
      String aIconPath = MySystem.sZalmezoIconPath;  // path to the icons
      sIconPath = MySystem.concatenateFileSpecs(aIconPath, "widgets");
    };

  /**
   *    Construct the icon vector and define the file system roots.
   *
   */
  public CFileSystems()
    {
      itsIconVector = new Vector();
      // Roots are read only once, here, so drives added or removed later are not seen by this
      // instance.
      defineRoots();
    }

  /**
	 *    Fill the list model with the current directory, its sub-directories and the
   * file system roots, together with the matching icons.
	 */
	private void createListModel()
	  {
	  int aSize;

		// The list model and the icon vector must stay index-aligned, because the renderer is
		// given the icon vector. For that reason both are cleared and filled together.
		itsListModel.clear();
    itsIconVector.clear();

		// Entry 0 is the current path, flagged as root and with no File set. Entries 1..n are the
		// sorted sub-directories, and the file system roots follow them.
		CFileSystemsData aDataObj = new CFileSystemsData();
    aDataObj.setIsRoot(true);
    aDataObj.setFileName(itsPath);
		
		itsListModel.addElement(aDataObj);
    itsIconVector.addElement(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "directory_up.gif")));
    aSize = itsDirectories.size();

		for (int i=0;i<aSize;i++)
			{
			File aFile = (File) itsDirectories.get(i);

			aDataObj = new CFileSystemsData();
			aDataObj.setFile(aFile);

			StringBuffer aBuffer = new StringBuffer(aFile.toString());
			aDataObj.setFileName(aBuffer.toString());
			
			// At this point the model holds i+1 entries, so inserting at i+1 appends.
			itsListModel.insertElementAt(aDataObj,i+1);
      itsIconVector.insertElementAt(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "directory_ind.gif")), i+1);
			}

    // Create the root directory entries.
    for (int j = 0;j<itsRoots.length;j++)
      {
			aDataObj = new CFileSystemsData();
			aDataObj.setFile(itsRoots[j]);
      aDataObj.setIsRoot(true);
			aDataObj.setFileName(itsRoots[j].toString());
		
			itsListModel.addElement(aDataObj);
      itsIconVector.addElement(MetalIconFactory.getTreeHardDriveIcon());
      }
      // The renderer gets this same vector instance, so later changes to the vector show up there
      // too.
      itsRenderer.setIcons(itsIconVector);
	  }

  /**
   *   Define the file system root directories. The program is then able to browse the
   * file system from this structure.
   * 
   */
  private void defineRoots()
    {
    itsRoots = File.listRoots();
    }

	/**
	 *  The private method determines the sub directories contained in the current one and
	 * stores them in a sorted list.
   * 
	 * @param thePath Current directory
	 */
	private void determineDirectories(File thePath)
	  {
	  File[] aDirList;
		FileSystemView aFSV;

		itsPath = thePath.getAbsolutePath();
		aFSV = FileSystemView.getFileSystemView();
		// Passing true leaves out files that the FileSystemView treats as hidden.
		aDirList = aFSV.getFiles(thePath,true);
		itsDirectories = new ArrayList();
 		
 		// Find all of the directories in the working directory.
		for (int i=0;i<aDirList.length;i++)
			{
			if (aDirList[i].isDirectory() )
				itsDirectories.add(aDirList[i]);
			}
		Collections.sort(itsDirectories,new CAlphaCompare());
	  }

  /**
	 *  The private method determines the files contained in the current directory and
	 * stores them in a sorted list.
   * 
	 * @param thePath Current directory
	 */
	private void determineFiles(File thePath)
	  {
	  File[] aList;
		FileSystemView aFSV;

		itsPath = thePath.getAbsolutePath();
		aFSV = FileSystemView.getFileSystemView();
		aList = aFSV.getFiles(thePath,true);
		itsFiles = new ArrayList();
 		
 		// Find all of the files in the working directory.
		for (int i=0;i<aList.length;i++)
			{
			if (aList[i].isFile() )
				itsFiles.add(aList[i]);
			}
		Collections.sort(itsFiles,new CAlphaCompare());
	  }

  /**
	 *  Public method obtains the directories for the specified path.
   * 
	 * @param thePath  Path directory to use. 
   *
   * @return List of sorted directories.
	 */
	 public ArrayList getDirectoriesSorted(File thePath)
	  {
	  // Returns the internal list. The next call replaces it with a new list, and
	  // removeDirectories uses the size of the latest one.
	  determineDirectories(thePath);
		return itsDirectories;
	  }

   /**
	 *  Public method obtains the files for the specified path.
   * 
	 * @param thePath  Path directory to use. 
   *
   * @return List of sorted files. 
	 */
	 public ArrayList getFilesSorted(File thePath)
	  {
	  determineFiles(thePath);
		return itsFiles;
	  }

  /**
	 * Get the vector containing the file system icons. 
   * 
   * @return Vector Icon vector.
	 */
  public Vector getIconVector()
    {
    return itsIconVector;
    }

  /**
	 *  Obtain the list model for this JList directory display. 
   * 
   * @param thePath  Path that is used for browsing the file system.
   *
   * @return DefaultListModel of directories for display on the JList.
	 */
	 public DefaultListModel getListModel(File thePath)
	  {
  	determineDirectories(thePath);
		createListModel();
		return itsListModel;
	  }

  /**
   * Obtain the file icon renderer. 
   * 
   * 
   * @return CListCellRenderer File icon renderer.
   */
  public CListCellRenderer getRenderer()
    {
      return itsRenderer;
    }

  /**
   * Retrieve the file system roots.
   * 
   * 
   * @return Array of file roots.
   */
  public File[] getRoots()
    {
      return itsRoots;
    }

  /**
	 * Remove the sub-directories from the JListModel and this set of icons.
	 */
	public void removeDirectories()
  {
  // Directory entries sit at indices 1..n, so removing index 1 n times drops them and keeps the
  // current-path entry and the roots. The count comes from the latest determineDirectories call,
  // so no other directory listing may run between getListModel and this call.
  if (itsDirectories!=null)
   for (int k=0;k<itsDirectories.size();k++)
   {
   itsListModel.removeElementAt(1);
   itsIconVector.removeElementAt(1);
   }
  }
}
