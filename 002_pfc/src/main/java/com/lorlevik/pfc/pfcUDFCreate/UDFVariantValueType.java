package com.lorlevik.pfc.pfcUDFCreate;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *	Represents the type of value in a variant (Dimension or Pattern Parameter)

 */
public final class UDFVariantValueType  implements jxenum    {
  private int __Value;

  static {
    // Runs on class load ahead of the constants below, because static initializers run in textual
    // order.
    initadapt.initadapters();
  }

  public static final int _UDFVARIANT_DIMENSION = 0;
  /**
  The pfcModelItem is a dimension, and value is a double
*/
  public static final  UDFVariantValueType  UDFVARIANT_DIMENSION= new UDFVariantValueType(_UDFVARIANT_DIMENSION);

  public static final int _UDFVARIANT_PATTERN_PARAM = 1;
  /**
  The pfcModelItem is a pattern param, and value is a pfcParamValue
*/
  public static final  UDFVariantValueType  UDFVARIANT_PATTERN_PARAM= new UDFVariantValueType(_UDFVARIANT_PATTERN_PARAM);

  /**
   * One past the highest code; it stands for "no variant type".
   */
  public static final int __Last = 2;

  public String getCipTypeName()
  {
    return "pfcUDFCreate::UDFVariantValueType";
  }

  /**Gets Int Value of UDFVariantValueType
*/
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int to UDFVariantValueType
*/  
  public static UDFVariantValueType   FromInt(int i)
  {
    UDFVariantValueType retval = null;

    switch (i)
    {
      case _UDFVARIANT_DIMENSION:
        retval =UDFVARIANT_DIMENSION;
        break;
      case _UDFVARIANT_PATTERN_PARAM:
        retval =UDFVARIANT_PATTERN_PARAM;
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

  /**Converts Integer to UDFVariantValueType
*/  
  public static UDFVariantValueType   FromInt(Integer  i)
  {
    UDFVariantValueType retval = null;

    // A null Integer returns null without unboxing it.
    if (i != null)
    {
      retval = UDFVariantValueType.FromInt(i.intValue());
    }

    return retval;
  }

  private UDFVariantValueType(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(UDFVariantValueType  a)
  {
    // Null gives __Last (2), which FromInt maps back to null, so null survives a round trip.
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
