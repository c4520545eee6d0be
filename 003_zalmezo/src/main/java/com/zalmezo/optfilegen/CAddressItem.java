/*
 * Holds one address entry: letter, position, ID, description, before and after aliases, a format
 * code and a spec code. Many getters and setters come in duplicate pairs that read or write the
 * same field. The format and spec codes are ints read as four decimal digits, left-padded with
 * zeros. setDisplay builds the inch and metric pattern strings from those digits. The patterns are
 * stored and change only when setDisplay runs again, not when the format or spec is set.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.utils.CNumericUtils;

public class CAddressItem
{
  private String itsDesc;
  private int itsPos;
  private String itsLetter;
  /**
   * The letter constructors set this equal to the initial letter, and nothing in this class
   * changes it afterwards.
   */
  private String itsPrvLtr;
  private int itsDefaultLtr;
  private int itsID;
  private String itsAlias_Before;
  private String itsAlias_After;
  private int itsFormat;
  private int itsSpec;
  private String itsInchDisplay;
  private String itsMetricDisplay;
  /**
   * Protected, so subclasses can mark the item as rotary without the setter.
   */
  protected boolean itsRotAxis = false;
  //Constants for measurements
  public final static int INCH   = 1;
  public final static int METRIC = 2;

  public CAddressItem()
  {
  }

  public CAddressItem(String theDesc)
  {
    itsDesc = theDesc;
  }

  public CAddressItem(String theDesc, String theLtr, int thePos, int theID)
  {
    itsDesc = theDesc;
    itsPos = thePos;
    itsID = theID;
    itsLetter = theLtr;
    itsPrvLtr = itsLetter;
  }

  public CAddressItem(String theDesc, int theLtrNbr, int thePos, int theID)
  {
    itsDesc = theDesc;
    itsPos = thePos;
    itsID = theID;
    // The letter comes from the number through CNumericUtils, and the previous letter is copied
    // only after it is set.
    determineAddressLtr(theLtrNbr);
    itsPrvLtr = itsLetter;
  }

  private void determineAddressLtr(int theNbr)
  {
    itsLetter = CNumericUtils.alphaValueToLetter(theNbr);
  }

  public String getAddrAliasA()
  {
    return itsAlias_After;
  }

  public String getAddrAliasB()
  {
    return itsAlias_Before;
  }

  public int getAddrAlphaValue()
  {
    // Recomputed from the current letter on every call.
    int aVal = CNumericUtils.textToAlphaCode(itsLetter);
    return aVal;
  }

  public String getAddrCombinedAlias()
  {
    // A missing alias joins as the text "null"; aliases "X" and "Y" give "X-Y".
    String aAlias = itsAlias_Before + "-" + itsAlias_After;
    return aAlias;
  }

  public String getAddrDesc()
  {
    return itsDesc;
  }

  public int getAddrFormat()
  {
    return itsFormat;
  }

  public int getAddrID()
  {
    return itsID;
  }

  public String getAddrLetter()
  {
    return itsLetter;
  }

  public int getAddrPosition()
  {
    return itsPos;
  }

  public int getAddrSpec()
  {
    return itsSpec;
  }

  public String getAliasA()
  {
    return itsAlias_After;
  }

  public String getAliasB()
  {
    return itsAlias_Before;
  }

  public String getCombinedAliases()
  {
    return itsAlias_Before + "-" + itsAlias_After;
  }

  public int getDefaultLtr()
  {
    return itsDefaultLtr;
  }

  public String getDesc()
  {
    return itsDesc;
  }

  public int getFormat()
  {
    return itsFormat;
  }

  public String getInchDisplay()
  {
    return itsInchDisplay;
  }

  public int getItemNbr()
  {
    return itsID;
  }

  public String getLetter()
  {
    return itsLetter;
  }

  public String getMetricDisplay()
  {
    return itsMetricDisplay;
  }

  public int getPosition()
  {
    return itsPos;
  }

  public String getPrvLetter()
  {
    return itsPrvLtr;
  }

  public int getSpec()
  {
    return itsSpec;
  }

  //Gets the specification items
  //specIndex 0 = leading zero before the decimal
  //specIndex 1 = trailing zero after the decimal
  //specIndex 2 = sign
  //specIndex 3 = decimal
  public boolean getSpecValues(int theIndex)
  {
    // Pads to four digits: spec 101 becomes "0101", so index 1 gives "1" and returns true. A value
    // with more than four digits is left as is.
    String aStrVal = String.valueOf(itsSpec);
    switch (aStrVal.length())
    {
      case 0:
        aStrVal = "0000";
        break;
      case 1:
        aStrVal = "000" + aStrVal;
        break;
      case 2:
        aStrVal = "00" + aStrVal;
        break;
      case 3:
        aStrVal = "0"  + aStrVal;
        break;
      default:
        break;
    }
    // theIndex must fall within the padded string, or substring throws
    // StringIndexOutOfBoundsException.
    aStrVal = aStrVal.substring(theIndex, theIndex + 1);
    if (aStrVal.compareTo("1") == 0)
      return true;

    return false;
  }

  public String getSpecificFormat(int theIndex)
  {
    // Same padding as the spec: format 2435 means inch 2 before and 4 after the decimal, metric 3
    // before and 5 after.
    String aStrVal = String.valueOf(itsFormat);
    switch (aStrVal.length())
    {
      case 0:
        aStrVal = "0000";
        break;
      case 1:
        aStrVal = "000" + aStrVal;
        break;
      case 2:
        aStrVal = "00" + aStrVal;
        break;
      case 3:
        aStrVal = "0"  + aStrVal;
        break;
      default:
        break;
    }
    return aStrVal.substring(theIndex, theIndex + 1);
  }

  public String getTitle()
  {
    return itsDesc;
  }

  public boolean isRotaryAxis()
  {
    return itsRotAxis;
  }

  public void setAddrAliasA(String theVal)
  {
    itsAlias_After = theVal;
  }

  public void setAddrAliasB(String theVal)
  {
    itsAlias_Before = theVal;
  }

  public void setAddrDesc(String theVal)
  {
    itsDesc = theVal;
  }

  public void setAddrFormat(int theFmt)
  {
    itsFormat = theFmt;
  }

  public void setAddrLetter(String theLtr)
  {
    itsLetter = theLtr;
  }

  public void setAddrPosition(int thePos)
  {
    itsPos = thePos;
  }

  public void setAddrSpec(int theSpec)
  {
    itsSpec = theSpec;
  }

  public void setAliasA(String theVal)
  {
    itsAlias_After = theVal;
  }

  public void setAliasB(String theVal)
  {
    itsAlias_Before = theVal;
  }

  public void setDefaultLtr(int thePos)
  {
    itsDefaultLtr = thePos;
  }

  public void setDesc(String theStr)
  {
    itsDesc = theStr;
  }

  //theVal is ignored
  public void setDisplay(int theVal)
  {
    setInchMetricDisplay();
  }

  /**
   * Call this after changing the format or spec, or the stored display strings stay stale.
   */
  public void setDisplay()
  {
    setInchMetricDisplay();
  }

  public void setFormat(int theFmt)
  {
    itsFormat = theFmt;
  }

  /**
   * setInchMetricDisplay
   * Reads the digits of itsFormat and builds itsInchDisplay and
   * itsMetricDisplay.  The digits of itsFormat are:
   * 1st digit - inch: # of digits in front of decimal
   * 2nd digit - inch: # of digits behind decimal
   * 3rd digit - metric: # of digits in front of decimal
   * 4th digit - metric: # of digits behind decimal
   *
   * Each digit position is shown as "n", or "0" where a leading or
   * trailing zero is specified; the sign is placed at the front of
   * the formatted string.
   */
  private void setInchMetricDisplay()
  {
    StringBuffer aBeforeStr = new StringBuffer();
    StringBuffer aAfterStr = new StringBuffer();
    // Worked example with format 2435 and spec 1111: the inch part is "0n" before and "nnn0"
    // after, the sign makes it "+0n", and the decimal flag gives "+0n.nnn0".
    int aBefore = CNumericUtils.textToInteger(getSpecificFormat(0));
    int aAfter = CNumericUtils.textToInteger(getSpecificFormat(1));
    int i, j;
    //INCH Display
    for (i = 0; i < aBefore; i++)
    {
      if (getSpecValues(0) && i == 0)
        aBeforeStr = aBeforeStr.append("0");
      else
        aBeforeStr = aBeforeStr.append("n");
    }
    for (j = 0; j < aAfter; j++)
    {
      if (getSpecValues(1) && j == aAfter - 1)
        aAfterStr = aAfterStr.append("0");
      else
        aAfterStr = aAfterStr.append("n");
    }

    if (getSpecValues(2))
    {
      aBeforeStr = aBeforeStr.insert(0, "+");
    }

    if (getSpecValues(3))
      itsInchDisplay = aBeforeStr.append(".").append(aAfterStr).toString();
    else
      itsInchDisplay = aBeforeStr.append(aAfterStr).toString();

    //METRIC Display
    aBeforeStr = new StringBuffer();
    aAfterStr = new StringBuffer();
    // Metric uses format digits 2 and 3 but the same spec flags as inch; the example above gives
    // "+0nn.nnnn0".
    aBefore = CNumericUtils.textToInteger(getSpecificFormat(2));
    aAfter = CNumericUtils.textToInteger(getSpecificFormat(3));

    for (i = 0; i < aBefore; i++)
    {
      if (getSpecValues(0) && i == 0)
        aBeforeStr = aBeforeStr.append("0");
      else
        aBeforeStr = aBeforeStr.append("n");
    }

    for (j = 0; j < aAfter; j++)
    {
      if (getSpecValues(1) && j == aAfter - 1)
        aAfterStr = aAfterStr.append("0");
      else
       aAfterStr = aAfterStr.append("n");
    }

    if (getSpecValues(2))
      aBeforeStr = aBeforeStr.insert(0, "+");

    if (getSpecValues(3))
      itsMetricDisplay = aBeforeStr.append(".").append(aAfterStr).toString();
    else
      itsMetricDisplay = aBeforeStr.append(aAfterStr).toString();
  }

  public void setIsRotaryAxis(boolean theVal)
  {
    itsRotAxis = theVal;
  }

  public void setItemNbr(int theNbr)
  {
    itsID = theNbr;
  }

  public void setLetter(String theLtr)
  {
    itsLetter = theLtr;
  }

  public void setPosition(int thePos)
  {
    itsPos = thePos;
  }

  public void setSpec(int theSpec)
  {
    itsSpec = theSpec;
  }

  public String toString()
  {
    // Position 53 shows "<<" in place of the letter; otherwise the letter is shown, which is null
    // if no constructor or setter gave one.
    if (itsPos == 53)
      return "<<";
    return itsLetter;
  }
}
