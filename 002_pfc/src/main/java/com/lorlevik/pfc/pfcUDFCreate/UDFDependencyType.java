/*
 * Holds the two UDF dependency choices, independent and driven, as fixed instances with codes 0
 * and 1. FromInt converts a code to its instance, and the static getValue converts an instance or
 * null back to a code.
 */
package com.lorlevik.pfc.pfcUDFCreate;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *Represents Dependency of a UDF

 */
public final class UDFDependencyType  implements jxenum    {
  private int __Value;

  static {
    // Runs once at class initialization, ahead of the constant constructors below.
    initadapt.initadapters();
  }

  public static final int _UDFDEP_INDEPENDENT = 0;
  /**
UDF is independent*/
  public static final  UDFDependencyType  UDFDEP_INDEPENDENT= new UDFDependencyType(_UDFDEP_INDEPENDENT);

  public static final int _UDFDEP_DRIVEN = 1;
  /**
UDF is driven*/
  public static final  UDFDependencyType  UDFDEP_DRIVEN= new UDFDependencyType(_UDFDEP_DRIVEN);

  /**
   * Sentinel code 2 marks no value; it has no instance.
   */
  public static final int __Last = 2;

  public String getCipTypeName()
  {
    return "pfcUDFCreate::UDFDependencyType";
  }

  /**
Gets the Int Value of UDFDependencyType
*/  
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int to UDFDependencyType
*/  
  public static UDFDependencyType   FromInt(int i)
  {
    UDFDependencyType retval = null;

    // Only 0 and 1 yield an instance; 2 and every other int yield null.
    switch (i)
    {
      case _UDFDEP_INDEPENDENT:
        retval =UDFDEP_INDEPENDENT;
        break;
      case _UDFDEP_DRIVEN:
        retval =UDFDEP_DRIVEN;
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

  /**Converts Integer to UDFDependencyType
*/  
  public static UDFDependencyType   FromInt(Integer  i)
  {
    UDFDependencyType retval = null;

    // A null Integer returns null instead of being unboxed.
    if (i != null)
    {
      retval = UDFDependencyType.FromInt(i.intValue());
    }

    return retval;
  }

  private UDFDependencyType(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(UDFDependencyType  a)
  {
    // Null maps to the sentinel 2.
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
