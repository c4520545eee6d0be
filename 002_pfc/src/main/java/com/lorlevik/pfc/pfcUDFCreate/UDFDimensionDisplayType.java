/*
 * Holds the three UDF dimension display choices, normal, read only and blank, as fixed instances
 * with codes 0, 1 and 2. FromInt converts a code to its shared instance, and the static getValue
 * converts back, treating null as the sentinel 3.
 */
package com.lorlevik.pfc.pfcUDFCreate;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *Represents the display type chosen for dimension display

 */
public final class UDFDimensionDisplayType  implements jxenum    {
  /**
   * Set only by the private constructor and never changed afterwards.
   */
  private int __Value;

  static {
    initadapt.initadapters();
  }

  public static final int _UDFDISPLAY_NORMAL = 0;
  public static final  UDFDimensionDisplayType  UDFDISPLAY_NORMAL= new UDFDimensionDisplayType(_UDFDISPLAY_NORMAL);

  public static final int _UDFDISPLAY_READ_ONLY = 1;
  public static final  UDFDimensionDisplayType  UDFDISPLAY_READ_ONLY= new UDFDimensionDisplayType(_UDFDISPLAY_READ_ONLY);

  public static final int _UDFDISPLAY_BLANK = 2;
  public static final  UDFDimensionDisplayType  UDFDISPLAY_BLANK= new UDFDimensionDisplayType(_UDFDISPLAY_BLANK);

  public static final int __Last = 3;

  public String getCipTypeName()
  {
    // Fixed type name string combining the package segment and the class name.
    return "pfcUDFCreate::UDFDimensionDisplayType";
  }

  /**Get int value of UDFDimensionDisplayType
*/   
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int  to UDFDimensionDisplayType
*/   
  public static UDFDimensionDisplayType   FromInt(int i)
  {
    UDFDimensionDisplayType retval = null;

    // Example: 2 gives UDFDISPLAY_BLANK, while 3 or 5 gives null.
    switch (i)
    {
      case _UDFDISPLAY_NORMAL:
        retval =UDFDISPLAY_NORMAL;
        break;
      case _UDFDISPLAY_READ_ONLY:
        retval =UDFDISPLAY_READ_ONLY;
        break;
      case _UDFDISPLAY_BLANK:
        retval =UDFDISPLAY_BLANK;
        break;
      case __Last:
        retval = null;
        break;
      default:
        retval = null;
        break;
    }

    return retval;
  }

  /**Converts Integer to UDFDimensionDisplayType
*/  
  public static UDFDimensionDisplayType   FromInt(Integer  i)
  {
    UDFDimensionDisplayType retval = null;

    if (i != null)
    {
      retval = UDFDimensionDisplayType.FromInt(i.intValue());
    }

    return retval;
  }

  private UDFDimensionDisplayType(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(UDFDimensionDisplayType  a)
  {
    // Null returns 3, so FromInt(getValue(null)) is null and the round trip holds for a missing
    // value too.
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
