/*
 * Holds the label, tooltip, program path and parameter flag for one configurable button, with a
 * default text that replaces label and tooltip whenever the button has no usable path.
 */
package com.zalmezo.cimpro;

public class CProgButton
{
  private boolean itsParams;
  private String itsDefault;
  private String itsLabel;
  private String itsPath;
  private boolean itsValid;
  private String itsTooltip;
  
  /**
   * Constructor requires default name
   * @param theDefault    default text for button name
   */
  public CProgButton(String theDefault)
  {
    itsDefault = theDefault;
    itsLabel = theDefault;
    itsTooltip = theDefault;
    itsPath = null;
    itsParams = false;
    // A new button starts invalid with no path until setPath gets a non-empty value.
    itsValid = false;
  }
  
  /**
   * @return Label or default if label is unavailable
   */
  public String getLabel()
  {
    return itsLabel;
  }
  
  public String getPath()
  {
    return itsPath;
  }

  /**
   * @return Tooltip or default if label is unavailable
   */
  public String getTooltip()
  {
    return itsTooltip;
  }
  
  public boolean isParams()
  {
    return itsParams;
  }
  
  public boolean isValid()
  {
    return itsValid;
  }
  
  public void setLabel(String theLbl)
  {
    itsLabel = theLbl;
  }
  
  public void setParams(String theVal)
  {
    // theVal must not be null; only "0" clears the flag, and any other string, even "00", sets it.
    if (theVal.compareTo("0") == 0)
      itsParams = false;
    else
      itsParams = true;
  }
  
  /**
   * @param thePath File location
   */
  public void setPath(String thePath)
  {
    itsPath = thePath;
    
    // A null or empty path marks the button invalid, which resets label, tooltip, path and params
    // to their defaults.
    if ((thePath == null) || (thePath.length() == 0))
      itsValid = false;
    else
      itsValid = true;
    
    updateButtonSettings(itsValid);
  }
  
  public void setTooltip(String theTP)
  {
    itsTooltip = theTP;
  }

  private void updateButtonSettings(boolean theValid)
  {
    // True only sets the flag and keeps the path, so updateButtonValidity(true) can mark a button
    // valid even when its path is null.
    if (theValid == true)
      itsValid = theValid;
    else
    {
      itsLabel = itsDefault;
      itsTooltip = itsDefault;
      itsPath = null;
      itsParams = false;
      itsValid = false;
    }
  }
  
  public void updateButtonValidity(boolean theValid)
  {
    updateButtonSettings(theValid);
  }
}
