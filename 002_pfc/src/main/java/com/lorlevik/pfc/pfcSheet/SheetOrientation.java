package com.lorlevik.pfc.pfcSheet;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/**
 * Defines orientation of a sheet.
 */
public final class SheetOrientation implements jxenum
{
    public String getCipTypeName()
    {
        return "pfcSheet::SheetOrientation";
    }

    public int getValue()
    {
        return __Value;
    }

    /**
     * Returns instance corresponding to its integer value.
     * @param value The integer value of the required instance.
     * @return The instance corresponding to its integer value, or null if the
     * value does not correspond to any instance.
     */
    public static SheetOrientation FromInt(int value)
    {
        switch (value)
        {
            case _ORIENT_PORTRAIT:
                return ORIENT_PORTRAIT;
            case _ORIENT_LANDSCAPE:
                return ORIENT_LANDSCAPE;
            case __Last:
                return null;
            default:
                return null;

        }
    }

    public static SheetOrientation FromInt(Integer value)
    {
        if (value == null)
        {
            return null;
        }
        return FromInt(value.intValue());
    }

    /**
     * Private, so the two constants below are the only instances, and == agrees with comparing
     * getValue results.
     */
    private SheetOrientation(int value)
    {
       __Value = value;
    }

    public static int getValue(SheetOrientation item)
    {

        if (item == null)
            return __Last;
        return item.getValue();

    }

    private int __Value;
/**
* Initialize adapter classes before the instances are created.
 */
static
{  initadapt.initadapters();}
/**
* portrait
 */
@SuppressWarnings("hiding")
public static final int _ORIENT_PORTRAIT     =  0;
/**
 * Static initializers run in textual order, so the adapter setup above always runs before this
 * first instance is built.
 */
public static final  SheetOrientation ORIENT_PORTRAIT = new SheetOrientation(_ORIENT_PORTRAIT);
/**
* landscape
 */
@SuppressWarnings("hiding")
public static final int _ORIENT_LANDSCAPE     =  1;
public static final  SheetOrientation ORIENT_LANDSCAPE = new SheetOrientation(_ORIENT_LANDSCAPE);
/**
 * __Last is one past the highest value (1, so 2). Adding an orientation means raising it and
 * adding a case to FromInt.
 */
@SuppressWarnings("hiding")
public static final int __Last     =  2;
}
