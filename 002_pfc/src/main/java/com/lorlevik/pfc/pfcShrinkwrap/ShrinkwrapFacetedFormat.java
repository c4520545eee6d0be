package com.lorlevik.pfc.pfcShrinkwrap;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/**
 * Enumeration. This type specifies the format that will be used for storing the
 * tesselated output of the shrinkwrap operation.
 */
public final class ShrinkwrapFacetedFormat implements jxenum
{
    public String getCipTypeName()
    {
        return "pfcShrinkwrap::ShrinkwrapFacetedFormat";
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
    public static ShrinkwrapFacetedFormat FromInt(int value)
    {
        // Values 0 to 3 map to the four shared instances. 4 (__Last), negatives and larger values
        // give null, so a stored int from outside this range comes back as null.
        switch (value)
        {
            case _SWFACETED_PART:
                return SWFACETED_PART;
            case _SWFACETED_STL:
                return SWFACETED_STL;
            case _SWFACETED_VRML:
                return SWFACETED_VRML;
            case _SWFACETED_LIGHTWEIGHT_PART:
                return SWFACETED_LIGHTWEIGHT_PART;
            case __Last:
                return null;
            default:
                return null;

        }
    }

    public static ShrinkwrapFacetedFormat FromInt(Integer value)
    {
        if (value == null)
        {
            return null;
        }
        // Delegates after the null check, so FromInt(Integer.valueOf(2)) returns SWFACETED_VRML.
        return FromInt(value.intValue());
    }

    private ShrinkwrapFacetedFormat(int value)
    {
       __Value = value;
    }

    public static int getValue(ShrinkwrapFacetedFormat item)
    {

        // A null format is written as __Last (4), which FromInt reads back as null, keeping null
        // distinct from every real format.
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
* Faceted representation with surface and color information.
 */
@SuppressWarnings("hiding")
public static final int _SWFACETED_PART     =  0;
public static final  ShrinkwrapFacetedFormat SWFACETED_PART = new ShrinkwrapFacetedFormat(_SWFACETED_PART);
/**
* Faceted representation without surface and color information.
 */
@SuppressWarnings("hiding")
public static final int _SWFACETED_STL     =  1;
public static final  ShrinkwrapFacetedFormat SWFACETED_STL = new ShrinkwrapFacetedFormat(_SWFACETED_STL);
/**
* Faceted representation in VRML format.
 */
@SuppressWarnings("hiding")
public static final int _SWFACETED_VRML     =  2;
public static final  ShrinkwrapFacetedFormat SWFACETED_VRML = new ShrinkwrapFacetedFormat(_SWFACETED_VRML);
/**
* Faceted representation of Pro/ENGINEER file type.
 */
@SuppressWarnings("hiding")
public static final int _SWFACETED_LIGHTWEIGHT_PART     =  3;
public static final  ShrinkwrapFacetedFormat SWFACETED_LIGHTWEIGHT_PART = new ShrinkwrapFacetedFormat(_SWFACETED_LIGHTWEIGHT_PART);
/**
 * Must stay one past SWFACETED_LIGHTWEIGHT_PART (3). A new format needs the next number, a higher
 * __Last and a new case in FromInt, or FromInt returns null for it.
 */
@SuppressWarnings("hiding")
public static final int __Last     =  4;
}
