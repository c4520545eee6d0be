/*
 * Plain holder for a set of user preference values, each an int code or a boolean whose setter
 * stores it unchecked and whose getter returns it.
 */
package com.zalmezo.cimpro;

public class CPropertyItem
{
  private int itsFileDialog;
  private boolean is4Digit;
  private boolean isRightSide;
  private int itsDefaultDir;
  private int itsLafType;
  private int itsDefaultFilter;
  /**
   * The only named code here; other int values are stored as given.
   */
  public static final int TREE_LIB = 1;
  private int itsDirTree;
  private int itsOptFileMode;
  
  /**
   * Nothing is initialised, so every int reads 0 and every boolean false until its setter is
   * called.
   */
  public CPropertyItem()
  {
  }
  
  public boolean getButtonPanelOnRight()
  {
    return isRightSide;
  }
  
  public int getDefaultDirectory()
  {
    return itsDefaultDir;
  }
  
  public int getDefaultFilter()
  {
    return itsDefaultFilter;
  }
  
  public int getDirectoryTree()
  {
    return itsDirTree;
  }
  
  public int getFileDialogType()
  {
    return itsFileDialog;
  }
  
  public boolean getFourDigit()
  {
    return is4Digit;
  }
  
  public int getLookAndFeel()
  {
    return itsLafType;
  }
  
  public int getOptFileGenMode()
  {
    return itsOptFileMode;
  }
  
  public void setButtonPanelOnRight(boolean theVal)
  {
    isRightSide = theVal;
  }
  
  public void setDefaultDirectory(int theDir)
  {
    itsDefaultDir = theDir;
  }
  
  public void setDefaultFilter(int theFilter)
  {
    itsDefaultFilter = theFilter;
  }
  
  public void setDirectoryTree(int theVal)
  {
    itsDirTree = theVal;
  }
  
  public void setFileDialogType(int theType)
  {
    itsFileDialog = theType;
  }
  
  public void setFourDigit(boolean theVal)
  {
    is4Digit = theVal;
  }
  
  public void setLookAndFeel(int theVal)
  {
    itsLafType = theVal;
  }
  
  public void setOptFileGenMode(int theMode)
  {
    itsOptFileMode = theMode;
  }
}
