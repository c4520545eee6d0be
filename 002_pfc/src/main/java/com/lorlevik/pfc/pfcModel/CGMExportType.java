/*
 * Represents the two CGM export formats as int-backed singleton constants that the static block
 * builds once, after initadapt.initadapters() runs. FromInt maps codes 0 and 1 to their constants,
 * and the static getValue maps back, with null standing for __Last in both directions.
 */
package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

public final class CGMExportType
  implements jxenum
{
	public static final int _EXPORT_CGM_CLEAR_TEXT = 0;
	public static final CGMExportType EXPORT_CGM_CLEAR_TEXT;

	public static final int _EXPORT_CGM_MIL_SPEC = 1;
	public static final CGMExportType EXPORT_CGM_MIL_SPEC;

	public static final int __Last = 2;
	private int __Value;

	public String getCipTypeName()
	{
		return "pfcModel::CGMExportType";
	}

	public int getValue()
	{
		return this.__Value;
	}

	/**
	 * Code 2 (__Last) returns null, and any unknown code falls through to the same result, so
	 * FromInt(5) is null.
	 */
	public static CGMExportType FromInt(int value)
	{
		switch (value)
		{
		case 0:
			return EXPORT_CGM_CLEAR_TEXT;
		case 1:
			return EXPORT_CGM_MIL_SPEC;
		case 2:
			return null;
		}return null;
	}

	public static CGMExportType FromInt(Integer value)
	{
		if (value == null)
		{
			return null;
		}
		return FromInt(value.intValue());
	}

	private CGMExportType(int value)
	{
		this.__Value = value;
	}

	// A null type maps to __Last.
	public static int getValue(CGMExportType type)
	{
		if (type == null)
		{
			return 2;
		}
		return type.getValue();
	}

	static
	{
		initadapt.initadapters();
		EXPORT_CGM_CLEAR_TEXT = new CGMExportType(0);
		EXPORT_CGM_MIL_SPEC = new CGMExportType(1);
	}
}
