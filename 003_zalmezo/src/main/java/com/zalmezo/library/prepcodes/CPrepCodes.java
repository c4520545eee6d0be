/*
 * Maps preparatory-code and auxiliary-code identifiers to option-file intcom numbers, reads and
 * writes their values, and keeps a three-digit flag for the whole code set. getPrepCodeIntcom is
 * the single lookup table: createPrepCode uses it to load one code into a CPrepCodeItem, and
 * savePrepCode writes an item's value back to the intcom stored in it. The three-digit state lives
 * in intcom 1894 of the option file; isThreeDigit accepts a nonzero flag and otherwise scans the
 * mapped codes through checkThreeDigitCode, setting the flag to 1 when any stored value exceeds
 * 99. The constructor runs that check, so building an instance can write to the option file.
 */
package com.zalmezo.library.prepcodes;

import com.zalmezo.library.optionfiles.CBaseOptFile;

/**
 * CPrepCodes - Map MFG File prepcode types to option file intcoms.
 */
public class CPrepCodes 
{
  // Empty flag - Used for inactive/not available codes
  private static final int EMPTY    = -32767;

  // PrepCode container sizes
  private static final int AUXCODES = 14;
  /**
   * Upper bound of the general-code scan: identifiers 1 to 52 run from AXES_PRESET (0x1) to
   * MT_THREAD (0x34); AUXCODES likewise covers the 14 auxiliary identifiers 0x46 to 0x53.
   */
  private static final int PREPCODES = 52;


  // ------------------------
  // PrepCodes identifiers
  // ------------------------
  public static final int AXES_PRESET  = 0x1;
  public static final int INCH_MODE    = 0x2;
  public static final int METRIC_MODE  = 0x3;
  public static final int ABS_MODE     = 0x4;
  public static final int INCR_MODE    = 0x5;
  public static final int CYCLE_OFF    = 0x6;
  public static final int CYCLE_DRILL  = 0x7;
  public static final int CYCLE_CSINK  = 0x8;
  public static final int CYCLE_DEEP   = 0x9;
  public static final int CYCLE_TAP    = 0xA;
  public static final int CYCLE_BORE   = 0xB;
  public static final int CYCLE_REAM   = 0xC;
  public static final int CYCLE_THRU   = 0xD;
  public static final int CYCLE_FACE   = 0xE;
  public static final int CYCLE_MILL   = 0xF;
  public static final int CYCLE_BRKCHP = 0x10;
  public static final int LINEAR       = 0x11;
  public static final int RAPIDPOS_XY  = 0x12;
  public static final int RAPIDPOS_Z   = 0x13;
  public static final int CIRC_CLW     = 0x14;
  public static final int CIRC_CCLW    = 0x15;
  public static final int PULBAC       = 0x16;
  public static final int PRIM_ROT     = 0x17;
  public static final int XY           = 0x18;
  public static final int ZX           = 0x19;
  public static final int YZ           = 0x1A;
  public static final int UPM          = 0x1B;
  public static final int UPR          = 0x1C;
  public static final int INV_TIME     = 0x1D;

  public static final int FIXOFF_MIN   = 0x1E;
  public static final int FIXOFF_MAX   = 0x1F;
  public static final int FIXOFF_DEF   = 0x20;
  public static final int DWELL        = 0x21;
  public static final int CUTCOM_L     = 0x22;
  public static final int CUTCOM_R     = 0x23;
  public static final int CUTCOM_OFF   = 0x24;

  public static final int THRDFMT_CONST = 0x25;
  public static final int THRDFMT_INCR  = 0x26;
  public static final int THRDFMT_DECR  = 0x27;
  public static final int TURRET_CLW    = 0x28;
  public static final int TURRET_CCLW   = 0x29;
  public static final int TURRET_DEF    = 0x2A;
  public static final int SPINDLE       = 0x2B;
  public static final int TOOL_CHG      = 0x2C;
  public static final int THRDFMT_OUT1  = 0x2D;
  public static final int THRDFMT_OUT2  = 0x2E;
  public static final int PULBAC_INIT   = 0x2F;
  public static final int PULBAC_FULL   = 0x30;

  /**
   * MT_THREAD, 0x34, equals PREPCODES, so the scan reaches it; an identifier added above 0x34
   * falls outside the scan unless PREPCODES is raised.
   */
  public static final int MT_SFM      = 0x31;
  public static final int MT_RPM      = 0x32;
  public static final int MT_MAXRPM   = 0x33;
  public static final int MT_THREAD   = 0x34;


  // m-codes
  public static final int SPINDLE_STOP   = 0x4e;
  public static final int SPINDLE_ORIENT = 0x4f; 
  public static final int SPINDLE_LOCK   = 0x50; 
  public static final int SPINDLE_UNLOCK = 0x51; 
  public static final int FEED_ENABLE    = 0x52; 
  public static final int FEED_DISABLE   = 0x53; 
  public static final int SPINDLE_DEF    = 0x4d;



  /**
   * The auxiliary identifiers span 0x46 (STOP) to 0x53 (FEED_DISABLE), 70 to 83 decimal, which is
   * exactly the range the first loop in checkThreeDigitCode visits.
   */
  public static final int END        = 0x48;

  public static final int STOP       = 0x46;
  public static final int OPSTOP     = 0x47;
  public static final int SPINDLE_CW = 0x4b;
  public static final int SPINDLE_CCW= 0x4c;

  public static final int TOOLCHG_AUX= 0x4a;
  public static final int REWIND     = 0x49;


  // User options attributes
  private boolean isGreater;
  private boolean isNA;
  private boolean isNR;

  private int itsValue;
  private int itsPrv;

  /**
   * Every read and write of code values and of the flag intcom 1894 goes through this option file.
   */
  private CBaseOptFile itsOptFile;

/**
 * Class constructor.
 */
  public CPrepCodes(CBaseOptFile theOptFile)
  {
    itsOptFile = theOptFile;
    // Runs the flag check at construction, which can set intcom 1894 to 1 as a side effect.
    isGreater = isThreeDigit();
  }

/**
 * Helper function to confirm prep codes are truly 3-dig values.
 */
  private boolean checkThreeDigitCode()
  {
    boolean is3Digit = false;
    int aVal = 0;

    // check the auxiliary (M) codes
    for (int i = 69; i < AUXCODES + 69; i++)
    {
      // Index 69 to 82 plus one gives identifiers 70 to 83; values are compared only with > 99, so
      // a negative value such as -150 or the -32767 empty flag never counts as three-digit.
      aVal = itsOptFile.getIntcomValue(getPrepCodeIntcom(i+1));
      if (aVal > 99)
      {
        // The first value over 99 ends the scan, and the general codes are then skipped.
        is3Digit = true;
        aVal = 1;
        break;
      }
    }

    // check the general preparatory codes if we haven't found one already
    if (!is3Digit)
    {
      // Index 0 to 51 plus one gives identifiers 1 to 52, the general codes.
      for (int i = 0; i < PREPCODES; i++)
      {
        aVal = itsOptFile.getIntcomValue(getPrepCodeIntcom(i+1));
        if (aVal > 99)
        {
          is3Digit = true;
          aVal = 1;
          break;
        }
      }
    }

    return is3Digit;
  }

/**
 * Create a new CPrepCodeItem based on input type.
 */
  public CPrepCodeItem createPrepCode(int theType)
  {
    CPrepCodeItem  aCode = new CPrepCodeItem();
    // An identifier with no case in the switch maps to intcom 0.
    int aIntcom = getPrepCodeIntcom(theType);
    int aVal = itsOptFile.getIntcomValue(aIntcom);
    // setValue moves the item's old value, initially 0, into the previous slot, so setPrvValue is
    // needed afterwards to make the previous value equal the loaded one; with a stored 90 the item
    // holds 90 and 90, and choosing NR in the widget then gives -90.
    aCode.setValue(aVal);
    aCode.setPrvValue(aVal);
    aCode.setIntcom(aIntcom);
    return aCode;
  }

/**
 * getIs3Digit - Get if the prep code set returns values larger than 99.
 */
  public boolean getIs3Digit()
  {
    // Returns the value cached by the last isThreeDigit call, not a fresh scan.
    return isGreater;
  }

/**
 * Return the not available flag.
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
 * Map the post file prep code to user option file's intcom value.
 */
  private int getPrepCodeIntcom(int theVal)
  {
    // Zero is returned for any identifier with no case, including every value from 0x35 to 0x45.
    int aIntcom = 0;

    switch (theVal)
    {
      case FIXOFF_MIN:    // ------------- Preparatory Codes
        aIntcom = 3429;
        break;
      case FIXOFF_MAX:
        aIntcom = 3430;
        break;
      case FIXOFF_DEF:
        aIntcom = 3428;
        break;

      case STOP:          // ---------M-Codes
        aIntcom = 1984;
        break;
      case OPSTOP:
        aIntcom = 1969;
        break;
      case END:
        aIntcom = 1963;
        break;
      case REWIND:
        aIntcom = 1980;
        break;
      case TOOLCHG_AUX:
        aIntcom = 1966;
        break;
      case AXES_PRESET:
        aIntcom = 517;
        break;
      case INCH_MODE:
        aIntcom = 506;
        break;
      case METRIC_MODE:
        aIntcom = 511;
        break;
      case ABS_MODE:
        aIntcom = 497;
        break;
      case INCR_MODE:
        aIntcom = 505;
        break;
      case CYCLE_OFF:
        aIntcom = 500;
        break;
      case CYCLE_DRILL:
        aIntcom = 470;
        break;
      case CYCLE_CSINK:
        aIntcom = 471;
        break;
      case CYCLE_DEEP:
        aIntcom = 472;
        break;
      case CYCLE_TAP:
        aIntcom = 473;
        break;
      case CYCLE_BORE:
        aIntcom = 474;
        break;
      case CYCLE_REAM:
        aIntcom = 475;
        break;
      case CYCLE_THRU:
        aIntcom = 476;
        break;
      case CYCLE_FACE:
        aIntcom = 477;
        break;
      case CYCLE_MILL:
        // CYCLE_MILL depends on the option file type: type 1 shares intcom 471 with CYCLE_CSINK,
        // any other type uses 478.
        if (itsOptFile.getType() == 1)
          aIntcom = 471;
        else
          aIntcom = 478;

        break;
      case CYCLE_BRKCHP:
        aIntcom = 480;
        break;
      case LINEAR:
        aIntcom = 510;
        break;
      case RAPIDPOS_XY:
        aIntcom = 512;
        break;
      case RAPIDPOS_Z:
        aIntcom = 513;
        break;
      case CIRC_CLW:
        aIntcom = 499;
        break;
      case CIRC_CCLW:
        aIntcom = 498;
        break;
      case PULBAC:
        aIntcom = 4336;
        break;
      case PRIM_ROT:
        aIntcom = 514;
        break;
      case XY:
        aIntcom = 523;
        break;
      case ZX:
        aIntcom = 525;
        break;
      case YZ:
        aIntcom = 524;
        break;
      case UPM:
        aIntcom = 508;
        break;
      case UPR:
        aIntcom = 509;
        break;
      case INV_TIME:
        aIntcom = 507;
        break;
      case CUTCOM_L:
        aIntcom = 502;
        break;
      case CUTCOM_R:
        aIntcom = 503;
        break;
      case CUTCOM_OFF:
        aIntcom = 501;
        break;
      case DWELL:
        aIntcom = 504;
        break;
      case THRDFMT_CONST:
        aIntcom = 520;
        break;
      case THRDFMT_INCR:
        aIntcom = 521;
        break;
      case THRDFMT_DECR:
        aIntcom = 522;
        break;

      case TURRET_CLW:
        aIntcom = 1986;
        break;
      case TURRET_CCLW:
        aIntcom = 1985;
        break;
      case TURRET_DEF:
        aIntcom = 1827;
        break;
      case SPINDLE:
        aIntcom = 3443;
        break;
      case TOOL_CHG:
        aIntcom = 516;
        break;

      case THRDFMT_OUT1:
        aIntcom = 3463;
        break;
      case THRDFMT_OUT2:
        aIntcom = 3464;
        break;

      case PULBAC_INIT:
        aIntcom = 4607;
        break;
      case PULBAC_FULL:
        aIntcom = 4608;
        break;

      case MT_SFM:       // Macro parameters preparatory codes
        aIntcom = 4615;
        break;
      case MT_RPM:
        aIntcom = 4616;
        break;
      case MT_MAXRPM:
        aIntcom = 4617;
        break;
      case MT_THREAD:
        aIntcom = 4614;
        break;


      case SPINDLE_STOP:
        aIntcom = 1983;
        break;
      case SPINDLE_ORIENT:
        aIntcom = 1970;
        break;
      case SPINDLE_LOCK:
        aIntcom = 1968;
        break;
      case SPINDLE_UNLOCK: 
        aIntcom = 1967;
        break;
      case FEED_ENABLE:    
        aIntcom = 1965;
        break;
      case FEED_DISABLE:
        aIntcom = 1964;
        break;
      case SPINDLE_DEF:
        aIntcom = 1513; // default
        break;
      case SPINDLE_CW:
        aIntcom = 1982;
        break;
      case SPINDLE_CCW:
        aIntcom = 1981;
        break;

    }
 
  return aIntcom;
  }

/**
 * This function returns a previous prepcode setting.
 */
  public int getPrvValue()
  {
    return itsPrv;
  }

/**
 * This function returns a prepcode setting.
 */
  public int getValue()
  {
    return itsValue;
  }

/**
 * Return true/false if current prep code set returns values > 99.
 */
  public boolean isCurrentCodes3Digit()
  {
    // Always rescans the stored values and neither reads nor writes intcom 1894 or isGreater.
    return checkThreeDigitCode();
  }

/**
 * isThreeDigit - Check the preparatory intcom for 3 digit settings.
 */
  public boolean isThreeDigit()
  {
    // A nonzero flag is accepted as is: isGreater stays true and no scan runs.
    int a3Digit = itsOptFile.getIntcomValue(1894);
    isGreater = true;

    if (a3Digit == 0)
    {
      // Only a zero flag triggers the scan; a positive result is written back as 1, a negative one
      // leaves the flag at 0.
      isGreater = checkThreeDigitCode();
      if (isGreater)
        itsOptFile.setIntcomValue(1894, 1);
    }

    return isGreater;
  }

/**
 * savePrepCode - Store this prep code's value to its User Options File intcom
 *                and update the 3-digit flag.
 */
  public void savePrepCode(CPrepCodeItem theCode)
  {
    // The value is written before the check so the scan can see it; for example, saving 120 while
    // the flag is 0 makes the scan find it, and the flag becomes 1.
    itsOptFile.setIntcomValue(theCode.getIntcom(), theCode.getValue());

    // Because isThreeDigit returns true whenever the flag is already nonzero, this branch writes 0
    // only when the flag was 0 and no stored value exceeds 99; a flag of 1 is rewritten as 1.
    if (isThreeDigit())
      itsOptFile.setIntcomValue(1894, 1);
    else
      itsOptFile.setIntcomValue(1894, 0);
  }

/**
 * This function stores a previous prepcode setting.
 */
  public void setPrvValue(int theVal)
  {
    // Kept only in this object; nothing in this class copies it to the option file.
    itsPrv = theVal;
  }

  // ---  End of Class  ----
}
