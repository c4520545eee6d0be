package com.zalmezo.cimpro;

/**
 * Displays source file.  If a .que type, displays file chooser
 * of source files.  If not, displays the single file.
 */
public class CSourceFile extends CDataDocFile
{
  // Just file description
  private static final String DESC = "Source files";
  
  public CSourceFile(CCimProFrame theFrame, boolean thePTC, String theEditor, String theViewer)
  {
    super(theFrame, thePTC, theEditor, theViewer);
    // Source file type
    itsType = TYPE_SRC;
  }
  
  /**
   * Views source file
   */
  public void displaySrcFile()
  {
    // Que files list several sources, so they go through the chooser under the "Source files"
    // description; any other file is shown directly.
    if (isQueFile)
      displayQueFileDataFile(null, DESC);
    else
      displaySingleFile(null);
  }
}
