/*
 * Holds the three table rotation choices as fixed instances whose codes are 0, 1 and 2, not the
 * angles themselves. FromInt maps a code back to its instance, and the static getValue maps an
 * instance or null back to a code.
 */
package com.lorlevik.pfc.pfcTable;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *	Decides the Rotation Degree for Table 

 */
public final class RotationDegree  implements jxenum    {
  private int __Value;

  static {
    initadapt.initadapters();
  }

  public static final int _ROTATE_90 = 0;
  /**
   * The constructor is private, so these three are the only instances the class makes, and they
   * can be compared with ==.
   */
  public static final  RotationDegree  ROTATE_90= new RotationDegree(_ROTATE_90);

  public static final int _ROTATE_180 = 1;
  public static final  RotationDegree  ROTATE_180= new RotationDegree(_ROTATE_180);

  public static final int _ROTATE_270 = 2;
  public static final  RotationDegree  ROTATE_270= new RotationDegree(_ROTATE_270);

  public static final int __Last = 3;

  public String getCipTypeName()
  {
    return "pfcTable::RotationDegree";
  }


  /**
Gets the  Value
*/  
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int to RotationDegree
*/  
  public static RotationDegree   FromInt(int i)
  {
    RotationDegree retval = null;

    // For example FromInt(1) gives ROTATE_180, while 3 or 90 gives null.
    switch (i)
    {
      case _ROTATE_90:
        retval =ROTATE_90;
        break;
      case _ROTATE_180:
        retval =ROTATE_180;
        break;
      case _ROTATE_270:
        retval =ROTATE_270;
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

  /**Converts Integer to RotationDegree 
*/  
  public static RotationDegree   FromInt(Integer  i)
  {
    RotationDegree retval = null;

    if (i != null)
    {
      retval = RotationDegree.FromInt(i.intValue());
    }

    return retval;
  }

  private RotationDegree(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(RotationDegree  a)
  {
    // Null yields the sentinel 3, which FromInt maps back to null.
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
