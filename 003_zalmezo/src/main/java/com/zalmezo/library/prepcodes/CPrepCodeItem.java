package com.zalmezo.library.prepcodes;

import com.zalmezo.lib1.utils.CNumericUtils;

/**
 * CPrepCodesItem - Stores PREPARATORY CODE values. Numeric part of a prep code.
 *                  Preparatory codes map to intcoms.
 *                  Preparatory codes are used to control machine behavior.
 *                  Prep codes can be 2 or 3 digits.
 */

public class CPrepCodeItem 
{
  private boolean is3Digit;       // true if the prepcode value is larger than 99
  private boolean isNA = false;   // prepcode unused in this control
  private boolean isNR = false;   // prepcode value that does not require a value
  private int itsValue;           // stores prepcode value
  private int itsPrvValue;        // stores previous prepcode value
  private int itsIntcom = 0;      // stores assoc intcom value



/**
 * Initialize PrepCode class constructor.
 */
  public CPrepCodeItem()
  {
    isNA = false;
    is3Digit = false;
  }

// private methods

/**
 * Determine if this prepcode is a 2-digit or larger value.
 */
  private void determine3Digit()
  {
    // Uses the absolute value, so negative not-required codes count as well, and so does the
    // -32767 NA marker.
    if (Math.abs(itsValue) > 99)
      is3Digit = true;
    else
      is3Digit = false;
  }

/**
 * Determine if prepcode requires a value or not.
 */
  private void setNRandNA()
  {
    // -32767 marks an unavailable code, and any other negative value marks a code needing no
    // value.
    isNA = false;
    isNR = false;
    if (itsValue == -32767)
      isNA = true;
    else
    {
      if (itsValue < 0)
        isNR = true;
    }
  }

// public methods

/**
 * Return if this prep code returns values larger than 99.
 */
  public boolean get3Digit()
  {
    return is3Digit;
  }

/**
 * Return the assoc intcom value of the this prep code.
 */
  public int getIntcom()
  {
    return itsIntcom;
  }

/**
 * Return if this prep code is not available.
 */
  public boolean getIsNA()
  {
    return isNA;
  }

/**
 * Return if this prep code does not have an associated value.
 */
  public boolean getIsNR()
  {
    return isNR;
  }

/**
 * This function returns a previous prepcode setting.
 */
  public int getPrvValue()
  {
    return itsPrvValue;
  }

/**
 * Return the string value of this prepcode.
 */
  public String getTextValue()
  {
    return CNumericUtils.integerToText(itsValue);
  }

/**
 * This function returns a prepcode setting.
 */
  public int getValue()
  {
    return itsValue;
  }

/**
 * Store the assoc intcom of this prepcode.
 */
  public void setIntcom(int theVal)
  {
    itsIntcom = theVal;
  }

/**
 * This function stores a previous prepcode setting.
 */
  public void setPrvValue(int theVal)
  {
    itsPrvValue = theVal;
  }

/**
 * This function stores a prepcode setting.
 */
  public void setValue(String theVal)
  {
    // The current value becomes the previous one before it is replaced, so one step of history is
    // kept.
    itsPrvValue = itsValue;
    itsValue = CNumericUtils.textToInteger(theVal);
    determine3Digit();
    setNRandNA();
  }

/**
 * This function stores a prepcode setting.
 */
  public void setValue(int theVal)
  {
    itsPrvValue = itsValue;
    itsValue = theVal;
    determine3Digit();
    setNRandNA();
  }

/**
 * Override method for a string representation of this class.
 */
  @Override
  public String toString()
  {
    String aDisplay;
    
    if (isNA)
      aDisplay = "NA";
    else
    {
      if (isNR)
        aDisplay = "NR";
      else
        aDisplay = CNumericUtils.integerToText(itsValue);
    }
    return aDisplay;
  }

/**
 * This function uses strings from the GUI and updates prepcode's value fields.
 */
  public void updateValueFromWidget(String theStr)
  {
    int aVal;

    // NR is stored as the negated previous value so the number survives; a previous 41 becomes
    // -41.
    if (theStr.compareTo("NR") == 0)
    {
      if (itsPrvValue > 0)        // value was set, use previous
      {
        aVal = 0-itsPrvValue;
      }
      else
      {
        if (itsPrvValue == 0)     // value not set, use zero
          aVal = 0;
        else                      // value was 'not required', do nothing
          aVal = itsPrvValue;
      }
    }
    else
    {
      if (theStr.compareTo("NA") == 0)
        aVal = -32767;
      else                              // use the passed value
        aVal = CNumericUtils.textToInteger(theStr);
    }

    setValue(aVal);
  }

 // End of Class
}
