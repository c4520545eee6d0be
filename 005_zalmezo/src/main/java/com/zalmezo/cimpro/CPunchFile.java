package com.zalmezo.cimpro;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.filechooser.CMyFileFilter;

import java.io.File;
import java.util.ArrayList;

/**
 * Displays post output file - ptc/que files
 */
public class CPunchFile extends CDataDocFile
{
  /**
   * PTC sources use ".tap" punch files; all others use ".pu" followed by the text of 0 through 9.
   */
  private static final String TAP = ".tap";
  private static final String PUN = ".pu";
  private static final String DESC = "Punch files for specified source file";
  
  public CPunchFile(CCimProFrame theFrame, boolean thePTC, String theExec, String theViewer)
  {
    super(theFrame, thePTC, theExec, theViewer);
    // Punch file type
    itsType = TYPE_PUN;
  }
  
  /**
   * If a que file, displays via JFileChooser.  If not, nothing.
   * Only for extension .que
   * @param theExt  List of (optional) extension they are numbered with.  If null, standard
   *                files will be filtered only.
   */
  public void displayMultiFilePunchFiles(ArrayList theExt)
  {
    // Only que files are viewed in JFileChooser
    if (itsExt.compareTo("que") != 0)
      return;
    
    viewPunchFileMultiMode(theExt);
  }
  
  /**
   * Shows the punch file if one is found, otherwise a file chooser
   */
  public void displayPunchFile(ArrayList theExts)
  {
    viewPunchFileSingleMode(theExts);
  }

  /**
   * For a ptc/que file - adds punch files of every listed name to a filter
   * and displays the file chooser.
   * @param theExt  List of (optional) extension they are numbered with.  If null, standard
   *                files will be filtered only.
   */
  private void viewPunchFileMultiMode(ArrayList theExt)
  {
    //   Add punch files associated with que/ptc file
    CMyFileFilter aFilter = new CMyFileFilter(false);
    aFilter.addDescription(DESC);
    
    // Normal que/ptc-specified geometries
    for (int i = 0; i < itsNameArray.length; i++)
    {
      CManageFilepaths aParser = new CManageFilepaths(itsNameArray[i]);
      String aName = aParser.getName();
      
      // Build list of punch files associated w.this ptc
      if (isPTC == false)
      {
        // This adds ten names per geometry, one for each of 0 through 9.
        for (int j = 0; j < 10; j++)
          aFilter.addNameAndExtension(aName.concat(PUN).concat(CNumericUtils.integerToText(j)));
      }
      else
        aFilter.addNameAndExtension(aName.concat(TAP));
      
      if (theExt != null)
      {
        // Extra extensions are appended as given, so each must carry its own dot.
        for (int k = 0; k < theExt.size(); k++)
          aFilter.addNameAndExtension(aName.concat(String.valueOf(theExt.get(k))));
      }
    }
    
    itsChooser.addChoosableFileFilter(aFilter);
    openFileChooser();
  }
  
  /**
   * For a ptc/que file - views punch files associated with it.  If multiple files,
   * displays file chooser.  Else, launches file viewer w/punch file.
   * If theSpecialExt exists, these are appended to 'standard' file names
   * @param theSpecialExt   Any punch file that is extension-specific
   */
  private void viewPunchFileSingleMode(ArrayList theSpecialExt)
  {
    StringBuffer aBuffer = new StringBuffer();
    // The matched file name is appended directly, so itsDir must end with a separator.
    aBuffer.append(itsDir);
    
    //   Add punch files associated with que/ptc file
    CMyFileFilter aFilter = new CMyFileFilter(false);
    aFilter.addDescription(DESC);
    
    // Build list of punch files associated w.this ptc
    if (isPTC == false)
    {
      for (int i = 0; i < 10; i++)
        aFilter.addNameAndExtension(itsName.concat(PUN).concat(CNumericUtils.integerToText(i)));
    }
    else
      aFilter.addNameAndExtension(itsName.concat(TAP));

    // Filter specified extensions (if any)
    if (theSpecialExt != null)
    {
      for (int i = 0; i < theSpecialExt.size(); i++)
        aFilter.addNameAndExtension(itsName.concat(String.valueOf(theSpecialExt.get(i))));
    }
    
    // Execute punch files search in its directory
    CManageFilepaths aParser = new CManageFilepaths(itsSource);
    String aName = aParser.getName();
    String[] aList = (new File(itsDir)).list();
    ArrayList aFileTypes = new ArrayList(11);
    
    // List punch files
    if (isPTC)
      aFileTypes.add(aName.concat(TAP).toLowerCase());
    else
      aFileTypes.add(aName.concat(PUN).toLowerCase());

    // Add any optional file extensions here
    if (theSpecialExt != null)
    {
      // Go through array list, get each item, append w.aName & add to aFileTypes
      for (int i = 0; i < theSpecialExt.size(); i++)
        aFileTypes.add(aName.concat(String.valueOf(theSpecialExt.get(i))).toLowerCase());
    }
    
    int aCt = 0;
    
    // Count matching files in the directory
    for (int i = 0; i < aFileTypes.size(); i++)
    {
      for (int j = 0; j < aList.length; j++)
      {
        if (aList[j].toLowerCase().startsWith((String)aFileTypes.get(i)))
        {
          aCt++;
          
          // Only the first match is kept in the buffer. After a second match the exact count no
          // longer matters, since only 0, 1 or more is used.
          if (aCt > 1)
            break;
          else if (aCt == 1)
            aBuffer.append(aList[j]);
        }
      }
    }
    
    itsChooser.addChoosableFileFilter(aFilter);
    
    // More than one match opens the chooser with the filter, and exactly one opens the viewer on
    // that file. No match falls back to selectFileFromList with an empty name.
    if (aCt > 1)
      openFileChooser();
    else if (aCt == 1)
      launchFileViewer(aBuffer.toString());
    else
      selectFileFromList("");
  }
}
