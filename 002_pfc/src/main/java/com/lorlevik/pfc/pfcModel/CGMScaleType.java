/*
 * Holds the two CGM scale choices as int-backed constants, created only in the static block after
 * initadapt.initadapters() has run. FromInt and the static getValue convert between these objects
 * and codes 0 and 1, and a missing value corresponds to __Last.
 */
package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

public final class CGMScaleType
  implements jxenum
{
	public static final int _EXPORT_CGM_ABSTRACT = 0;
	public static final CGMScaleType EXPORT_CGM_ABSTRACT;

	public static final int _EXPORT_CGM_METRIC = 1;
	public static final CGMScaleType EXPORT_CGM_METRIC;

	public static final int __Last = 2;
	private int __Value;

	public String getCipTypeName()
	{
		return "pfcModel::CGMScaleType";
	}

	public int getValue()
	{
		return this.__Value;
	}

	public static CGMScaleType FromInt(int value)
	{
		switch (value)
		{
		case 0:
			return EXPORT_CGM_ABSTRACT;
		case 1:
			return EXPORT_CGM_METRIC;
		case 2:
			return null;
		}return null;
	}

	public static CGMScaleType FromInt(Integer value)
	{
		if (value == null)
		{
			return null;
		}
		return FromInt(value.intValue());
	}

	private CGMScaleType(int value)
	{
		this.__Value = value;
	}

	// A null type maps to __Last.
	public static int getValue(CGMScaleType type)
	{
		// getValue(null) is 2 and FromInt(2) is null, so null and __Last survive a round trip.
		if (type == null)
		{
			return 2;
		}
		return type.getValue();
	}

	static
	{
		initadapt.initadapters();
		EXPORT_CGM_ABSTRACT = new CGMScaleType(0);
		EXPORT_CGM_METRIC = new CGMScaleType(1);
	}
}
