package com.lorlevik.pfc.pfcTable;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *This enum type contains all members that specify the
 *mode in which parameter values are displayed in the
 *columns.

 */
public final class ParamMode  implements jxenum    {
  private int __Value;

  static {
    // Runs on class load, ahead of the constants below, because static initializers run in textual
    // order.
    initadapt.initadapters();
  }

  public static final int _DWGTABLE_NORMAL = 0;
  /**
Shows the parameter name (excluding ".dim" suffix)*/
  public static final  ParamMode  DWGTABLE_NORMAL= new ParamMode(_DWGTABLE_NORMAL);

  public static final int _DWGTABLE_FULL = 1;
  /**
Shows the parameter name (including ".dim" suffix)*/
  public static final  ParamMode  DWGTABLE_FULL= new ParamMode(_DWGTABLE_FULL);

  /**
   * One past the highest code; it stands for "no mode".
   */
  public static final int __Last = 2;

  public String getCipTypeName()
  {
    return "pfcTable::ParamMode";
  }

  /**Gets Int Value of ParamMode
*/ 
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int to ParamMode
*/ 
  public static ParamMode   FromInt(int i)
  {
    ParamMode retval = null;

    switch (i)
    {
      case _DWGTABLE_NORMAL:
        retval =DWGTABLE_NORMAL;
        break;
      case _DWGTABLE_FULL:
        retval =DWGTABLE_FULL;
        break;
      // The sentinel and any code other than 0 or 1 give null.
      case __Last:
        retval = null;
        break;
      default:
        retval = null;
        break;
    }

    return retval;
  }
  /**Converts Integer to ParamMode

*/
  public static ParamMode   FromInt(Integer  i)
  {
    ParamMode retval = null;

    if (i != null)
    {
      retval = ParamMode.FromInt(i.intValue());
    }

    return retval;
  }

  private ParamMode(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(ParamMode  a)
  {
    // Null maps to __Last (2), and FromInt(2) returns null, so null survives a round trip.
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
