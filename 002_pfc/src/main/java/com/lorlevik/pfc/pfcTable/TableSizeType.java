package com.lorlevik.pfc.pfcTable;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/** 

 *This enum type contains all members that specify how
 *the size of the table is specified.

 */
public final class TableSizeType  implements jxenum    {
  private int __Value;

  static {
    // Runs on class load before the constants below exist, since static initializers run in
    // textual order.
    initadapt.initadapters();
  }

  public static final int _TABLESIZE_BY_NUM_CHARS = 0;
  /**
Specifies the size of the table by its number of characters.*/
  public static final  TableSizeType  TABLESIZE_BY_NUM_CHARS= new TableSizeType(_TABLESIZE_BY_NUM_CHARS);

  public static final int _TABLESIZE_BY_LENGTH = 1;
  /**
Specifies the size of the table by its length.*/
  public static final  TableSizeType  TABLESIZE_BY_LENGTH= new TableSizeType(_TABLESIZE_BY_LENGTH);

  /**
   * One past the highest code; it stands for "no size type".
   */
  public static final int __Last = 2;

  public String getCipTypeName()
  {
    return "pfcTable::TableSizeType";
  }

  /**Gets int value of TableSizeType
*/ 
  public int   getValue()
  {
    return __Value;
  }

  /**Converts int to TableSizeType
*/ 
  public static TableSizeType   FromInt(int i)
  {
    TableSizeType retval = null;

    switch (i)
    {
      case _TABLESIZE_BY_NUM_CHARS:
        retval =TABLESIZE_BY_NUM_CHARS;
        break;
      case _TABLESIZE_BY_LENGTH:
        retval =TABLESIZE_BY_LENGTH;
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

  /**Converts Integer to TableSizeType
*/
  public static TableSizeType   FromInt(Integer  i)
  {
    TableSizeType retval = null;

    if (i != null)
    {
      retval = TableSizeType.FromInt(i.intValue());
    }

    return retval;
  }

  /**
   * Private, so the two constants are the only instances this class creates.
   */
  private TableSizeType(int aValue)
  {
    __Value = aValue;
  }

  public static int   getValue(TableSizeType  a)
  {
    // Null gives __Last (2), and FromInt(2) returns null again.
    int retval = __Last;

    if (a != null)
    {
      retval = a.getValue();
    }

    return retval;
  }
}
