/*
 * Holds the three placement orientation choices for UDFs, interactive, no flip and flip, as fixed
 * instances with codes 0, 1 and 2. FromInt and the static getValue convert between codes and
 * instances, with null and the sentinel 3 standing for each other.
 */
package com.lorlevik.pfc.pfcUDFCreate;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *What orientation to place independent user defined features.

 */
public final class UDFOrientation  implements jxenum    {
  private int __Value;

  static {
    // Static blocks run in textual order, so this call happens before the constants below are
    // built.
    initadapt.initadapters();
  }

  public static final int _UDFORIENT_INTERACTIVE = 0;
  public static final  UDFOrientation  UDFORIENT_INTERACTIVE= new UDFOrientation(_UDFORIENT_INTERACTIVE);

  public static final int _UDFORIENT_NO_FLIP = 1;
  public static final  UDFOrientation  UDFORIENT_NO_FLIP= new UDFOrientation(_UDFORIENT_NO_FLIP);

  public static final int _UDFORIENT_FLIP = 2;
  public static final  UDFOrientation  UDFORIENT_FLIP= new UDFOrientation(_UDFORIENT_FLIP);

  /**
   * One past the highest code; no instance carries it.
   */
  public static final int __Last = 3;

  public String getCipTypeName()
  {
    return "pfcUDFCreate::UDFOrientation";
  }

  /**Gets the Int Value of UDFOrientation
*/   
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int to UDFOrientation
*/   
  public static UDFOrientation   FromInt(int i)
  {
    UDFOrientation retval = null;

    // For example 1 gives UDFORIENT_NO_FLIP; 3 and negative values give null.
    switch (i)
    {
      case _UDFORIENT_INTERACTIVE:
        retval =UDFORIENT_INTERACTIVE;
        break;
      case _UDFORIENT_NO_FLIP:
        retval =UDFORIENT_NO_FLIP;
        break;
      case _UDFORIENT_FLIP:
        retval =UDFORIENT_FLIP;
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

  /**Converts Integer to UDFOrientation
*/
  public static UDFOrientation   FromInt(Integer  i)
  {
    UDFOrientation retval = null;

    if (i != null)
    {
      retval = UDFOrientation.FromInt(i.intValue());
    }

    return retval;
  }

  /**
   * Private, so the three constants above are the only instances.
   */
  private UDFOrientation(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(UDFOrientation  a)
  {
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
