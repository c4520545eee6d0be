package com.lorlevik.pfc.pfcShrinkwrap;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/**
 * Enumeration. This type specifies method of shrinkwrap.
 */
public final class ShrinkwrapMethod implements jxenum
{
    public String getCipTypeName()
    {
        return "pfcShrinkwrap::ShrinkwrapMethod";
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
    public static ShrinkwrapMethod FromInt(int value)
    {
        // 0, 1 and 2 map to the three shared instances. __Last (3) and any other value give null
        // rather than throwing.
        switch (value)
        {
            case _SWCREATE_SURF_SUBSET:
                return SWCREATE_SURF_SUBSET;
            case _SWCREATE_FACETED_SOLID:
                return SWCREATE_FACETED_SOLID;
            case _SWCREATE_MERGED_SOLID:
                return SWCREATE_MERGED_SOLID;
            case __Last:
                return null;
            default:
                return null;

        }
    }

    public static ShrinkwrapMethod FromInt(Integer value)
    {
        if (value == null)
        {
            return null;
        }
        return FromInt(value.intValue());
    }

    /**
     * Private, so the three constants below are the only instances, and == compares them as
     * reliably as getValue does.
     */
    private ShrinkwrapMethod(int value)
    {
       __Value = value;
    }

    public static int getValue(ShrinkwrapMethod item)
    {

        // A null method is encoded as __Last (3), which FromInt maps back to null, so null
        // round-trips through the int form.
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
* Create the boundary representation of the shrinkwrap.
 */
@SuppressWarnings("hiding")
public static final int _SWCREATE_SURF_SUBSET     =  0;
public static final  ShrinkwrapMethod SWCREATE_SURF_SUBSET = new ShrinkwrapMethod(_SWCREATE_SURF_SUBSET);
/**
* Produce only a faceted representation of the shrinkwrap.
 */
@SuppressWarnings("hiding")
public static final int _SWCREATE_FACETED_SOLID     =  1;
public static final  ShrinkwrapMethod SWCREATE_FACETED_SOLID = new ShrinkwrapMethod(_SWCREATE_FACETED_SOLID);
/**
* Produce both a boundary representation and a faceted shrinkwrap.
 */
@SuppressWarnings("hiding")
public static final int _SWCREATE_MERGED_SOLID     =  2;
public static final  ShrinkwrapMethod SWCREATE_MERGED_SOLID = new ShrinkwrapMethod(_SWCREATE_MERGED_SOLID);
/**
 * One past SWCREATE_MERGED_SOLID (2). Adding a method means taking 3, raising this and extending
 * FromInt.
 */
@SuppressWarnings("hiding")
public static final int __Last     =  3;

}
