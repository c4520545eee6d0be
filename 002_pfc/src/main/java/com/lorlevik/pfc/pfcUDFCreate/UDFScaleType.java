package com.lorlevik.pfc.pfcUDFCreate;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *Represents scaling of the source to be identical before placing into the destination.

 */
public final class UDFScaleType  implements jxenum    {
  private int __Value;

  static {
    // Runs on class load before the constants below exist, because static initializers run in
    // textual order.
    initadapt.initadapters();
  }

  public static final int _UDFSCALE_SAME_SIZE = 0;
  /**
scale the source so it is the same size as the target.*/
  public static final  UDFScaleType  UDFSCALE_SAME_SIZE= new UDFScaleType(_UDFSCALE_SAME_SIZE);

  public static final int _UDFSCALE_SAME_DIMS = 1;
  /**
scale the source so similar dimensions are the same value as the target.*/
  public static final  UDFScaleType  UDFSCALE_SAME_DIMS= new UDFScaleType(_UDFSCALE_SAME_DIMS);

  /**
   * Only this mode takes a separate scale value; the other two derive scale from the target.
   */
  public static final int _UDFSCALE_CUSTOM = 2;
  /**
scaling of the source to be based on custom user defined scale value into the destination*/
  public static final  UDFScaleType  UDFSCALE_CUSTOM= new UDFScaleType(_UDFSCALE_CUSTOM);

  /**
   * One past the highest code; it stands for "no scale type".
   */
  public static final int __Last = 3;

  public String getCipTypeName()
  {
    return "pfcUDFCreate::UDFScaleType";
  }

  /**Gets the Int Value of UDFScaleType
*/  
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int to UDFScaleType
*/  
  public static UDFScaleType   FromInt(int i)
  {
    UDFScaleType retval = null;

    switch (i)
    {
      case _UDFSCALE_SAME_SIZE:
        retval =UDFSCALE_SAME_SIZE;
        break;
      case _UDFSCALE_SAME_DIMS:
        retval =UDFSCALE_SAME_DIMS;
        break;
      case _UDFSCALE_CUSTOM:
        retval =UDFSCALE_CUSTOM;
        break;
      // The sentinel and any code outside 0 to 2 give null.
      case __Last:
        retval = null;
        break;
      default:
        retval = null;
        break;
    }

    return retval;
  }

  /**Converts Integer to UDFScaleType
*/  
  public static UDFScaleType   FromInt(Integer  i)
  {
    UDFScaleType retval = null;

    // A null Integer returns null without unboxing it.
    if (i != null)
    {
      retval = UDFScaleType.FromInt(i.intValue());
    }

    return retval;
  }

  private UDFScaleType(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(UDFScaleType  a)
  {
    // Null gives __Last (3), and FromInt(3) returns null again.
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
