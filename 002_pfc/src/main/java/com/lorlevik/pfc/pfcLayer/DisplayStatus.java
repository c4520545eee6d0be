/*
 * Represents the four layer display statuses as int-backed singleton objects, working like an
 * enum. The constructor is private, so the instances built in the static block are the only ones,
 * and it builds them only after initadapt.initadapters() has run. FromInt turns a code into its
 * instance, and the static getValue turns an instance, or null, back into a code.
 */
package com.lorlevik.pfc.pfcLayer;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

public final class DisplayStatus
  implements jxenum
{

    public static final int _LAYER_NORMAL = 0;

    public static final DisplayStatus LAYER_NORMAL;

    public static final int _LAYER_DISPLAY = 1;

    public static final DisplayStatus LAYER_DISPLAY;

    public static final int _LAYER_BLANK = 2;

    public static final DisplayStatus LAYER_BLANK;

    public static final int _LAYER_HIDDEN = 3;

    public static final DisplayStatus LAYER_HIDDEN;

    public static final int __Last = 4;

    private int __Value;

    public String getCipTypeName()
    {
        return "pfcLayer::DisplayStatus";
    }

    public int getValue()
    {
        return __Value;
    }

    /**
     * Codes 0 to 3 return their constant; __Last (4) and any other value, such as -1, return null.
     */
    public static DisplayStatus FromInt(int value)
    {
        switch (value)
            {
                case 0:
                    return LAYER_NORMAL;
                case 1:
                    return LAYER_DISPLAY;
                case 2:
                    return LAYER_BLANK;
                case 3:
                    return LAYER_HIDDEN;
                case 4:
                    return null;
                default:
                    return null;
            }
    }

    public static DisplayStatus FromInt(Integer value)
    {
        if (value == null)
            {
                return null;
            }
        return FromInt(value.intValue());
    }

    private DisplayStatus(int value)
    {
        __Value = value;
    }

    // A null status maps to __Last.
    public static int getValue(DisplayStatus status)
    {
        // Returns __Last instead of throwing, so getValue(FromInt(7)) gives 4.
        if (status == null)
            {
                return 4;
            }
        return status.getValue();
    }

    static
    {
        initadapt.initadapters();
        LAYER_NORMAL = new DisplayStatus(0);
        LAYER_DISPLAY = new DisplayStatus(1);
        LAYER_BLANK = new DisplayStatus(2);
        LAYER_HIDDEN = new DisplayStatus(3);
    }
}
