/*
 * Holds the three column justification choices as fixed instances, each carrying an int code from
 * 0 to 2. FromInt maps a code back to its instance, and the static getValue maps an instance, or
 * null, back to a code, so the two round-trip.
 */
package com.lorlevik.pfc.pfcTable;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *Represents Column Value of Justification Direction.

 */
public final class ColumnJustification  implements jxenum    {
  private int __Value;

  static {
    // Static blocks run in textual order, so this call completes before any constant below is
    // built.
    initadapt.initadapters();
  }

  public static final int _COL_JUSTIFY_LEFT = 0;
  /**
Left Justify column*/
  public static final  ColumnJustification  COL_JUSTIFY_LEFT= new ColumnJustification(_COL_JUSTIFY_LEFT);

  public static final int _COL_JUSTIFY_CENTER = 1;
  /**
Center justify column*/
  public static final  ColumnJustification  COL_JUSTIFY_CENTER= new ColumnJustification(_COL_JUSTIFY_CENTER);

  public static final int _COL_JUSTIFY_RIGHT = 2;
  /**
Right Justify column*/
  public static final  ColumnJustification  COL_JUSTIFY_RIGHT= new ColumnJustification(_COL_JUSTIFY_RIGHT);

  /**
   * Sentinel one past the highest code, standing for no value; no instance carries it.
   */
  public static final int __Last = 3;

  public String getCipTypeName()
  {
    return "pfcTable::ColumnJustification";
  }

  /**Gets the Enum Value
*/ 
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int to ColumnJustification
*/  
  public static ColumnJustification   FromInt(int i)
  {
    ColumnJustification retval = null;

    // Codes 0 to 2 return the shared instance; 3 and any other value, such as -1, return null.
    switch (i)
    {
      case _COL_JUSTIFY_LEFT:
        retval =COL_JUSTIFY_LEFT;
        break;
      case _COL_JUSTIFY_CENTER:
        retval =COL_JUSTIFY_CENTER;
        break;
      case _COL_JUSTIFY_RIGHT:
        retval =COL_JUSTIFY_RIGHT;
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

  /**Converts Integer to ColumnJustification
*/
  public static ColumnJustification   FromInt(Integer  i)
  {
    ColumnJustification retval = null;

    if (i != null)
    {
      retval = ColumnJustification.FromInt(i.intValue());
    }

    return retval;
  }

  private ColumnJustification(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(ColumnJustification  a)
  {
    // Null maps to 3, which FromInt turns back into null.
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
