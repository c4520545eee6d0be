package com.zalmezo.cimpro;

import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.optionfiles.COptFileTemplate;

/**
 * Post/Encoder data
 */
public class CPostItem
{
  private boolean isMulti;
  private boolean is4Digit;
  /**
   * Defaults to the distribution directory until setIsLibraryDir says otherwise.
   */
  private boolean isLibraryDir = true;
  
  /**
   * NORMAL makes toString show the description; ADDED makes it show the file name.
   */
  private static final int NORMAL = 0;
  private static final int ADDED = 1;
  private int itsCadType;
  private int itsAddPostType;
  private String itsNbr;
  private int itsMachType;
  private String itsDesc;
  private String itsFilename;
  private String itsFormatted;
  private String itsPunchExt;
  
// Constructors ========================================================
  /**
   * Constructor without template
   */
  public CPostItem(int theCadType, boolean theMulti)
  {
    itsCadType = theCadType;
    isMulti = theMulti;
    is4Digit = false;
  }

  /**
   * 'Normal' constructor
   */
  public CPostItem(COptFileTemplate theTemplate, 
                   int theCadType, 
                   boolean theMulti,
                   boolean the4Digit)
  {
    itsDesc = theTemplate.getDescription();
    itsNbr = theTemplate.getMachineNbr_Str();
    itsPunchExt = theTemplate.getPunchExt();
    itsAddPostType = CPostItem.NORMAL;
    itsCadType = theCadType;
    isMulti = theMulti;
    is4Digit = the4Digit;
    itsMachType = theTemplate.getType();
    itsFilename = theTemplate.getOptFileName();
    // The template file name must contain a dot. The text from the last dot on is dropped, e.g.
    // "post1.opt" becomes "post1".
    int aIndex = itsFilename.lastIndexOf(".");
    itsFilename = itsFilename.substring(0, aIndex);
    formatPost();
  }
  
// Private Methods ======================================================
  /**
   * Sets name & number for an added post
   */
  private void formatAddPost(String theName, String theNbr)
  {
    itsFilename = theName;
    itsNbr = theNbr;
    formatPost();
  }
  
  /**
   * Formats the base name according to cad source
   * & single-/multi- file status
   */
  private void formatPost()
  {
    String aFilename = itsFilename;
    
    // Adjust 6-digit post if 4 is to be used
    if (is4Digit)
    {
      // Only the formatted text is changed, never itsFilename. Names starting with "uncx01" in any
      // case become "gx01", and all others "gl01".
      if (itsFilename.toLowerCase().startsWith("uncx01"))
        aFilename = "gx01";
      else
        aFilename = "gl01";
    }

    // Type 13 always puts a space before the number, and type 1 uses the number alone. Other types
    // join single-file posts without a space, e.g. "gl01" + "05" gives "gl0105", while multi-file
    // posts give "gl01 05".
    if (itsCadType == CCadCamTypes.PRO_NC)
      itsFormatted = aFilename.concat(" ").concat(itsNbr);
    else if (itsCadType == CCadCamTypes.SURFCAM)
      itsFormatted = itsNbr;
    else if (isMulti == false)
      itsFormatted = aFilename.concat(itsNbr);
    else
      itsFormatted = aFilename.concat(" ").concat(itsNbr);
  }
  
// Public Methods ========================================================
  
  /**
   * Marks this as an added post & formats it
   * @param theName   Post name
   * @param theNbr    Post number
   */
  public void formatAdditionalPost(String theName, String theNbr)
  {
    itsAddPostType = CPostItem.ADDED;
    formatAddPost(theName, theNbr);
  }
  
  /**
   * Forces recalculation of formatted text - useful for 
   * when user changes source radioButton
   */
  public void formatThePost()
  {
    formatPost();
  }
  
  /**
   * Returns the base name for this post.. same as file name minus extension
   */
  public String getBaseName()
  {
    String aStr;
    // This cuts at the first dot, unlike the constructor: "a.b.c" gives "a".
    int aIndex = itsFilename.indexOf(".");
    
    if (aIndex < 0)
      aStr = itsFilename;
    else
      aStr = itsFilename.substring(0, aIndex);
    
    return aStr;
  }
  
  /**
   * Returns the post name & number in the
   * proper format CAD/multiGeom expect
   */
  public String getFormattedStyle()
  {
    return itsFormatted;
  }
  
  public int getMachineType()
  {
    return itsMachType;
  }
  
  /**
   * @return  Returns post or encoder number
   */
  public String getPostNbr()
  {
    return itsNbr;
  }
  
  public String getPunchExt()
  {
    return itsPunchExt;
  }
  
  /**
   * Returns true if from the CimPro distribution, false if not
   */
  public boolean isLibraryDir()
  {
    return isLibraryDir;
  }
  
  /**
   * @param theVal  Sets as CimPro distribution directory or from user's path
   */
  public void setIsLibraryDir(boolean theVal)
  {
    isLibraryDir = theVal;
  }
  
  public void setMachineType(int theType)
  {
    itsMachType = theType;
  }
  
  /**
   * Use when adding to dropdown or in message dialog
   * @return Number + separator + description or file name
   */
  public String toString()
  {
    // Gives e.g. "05:  " followed by the description, or by the file name for an added post.
    if (itsAddPostType == CPostItem.NORMAL)
      return (itsNbr.concat(":  ").concat(itsDesc));
    else
      return (itsNbr.concat(":  ").concat(itsFilename));
  }
}
