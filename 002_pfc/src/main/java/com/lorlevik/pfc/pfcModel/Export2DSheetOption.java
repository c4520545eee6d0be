/*
 * Represents the four choices for exporting 2D sheets as int-backed singleton constants with codes
 * 0 to 3. The static block runs initadapt.initadapters() and then builds each constant through the
 * private constructor, so no other instances exist. FromInt maps a code to its constant and the
 * static getValue maps back, with null and __Last (4) standing in for each other.
 */
package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

public final class Export2DSheetOption
  implements jxenum
{
	public static final int _EXPORT_CURRENT_TO_MODEL_SPACE = 0;
	public static final Export2DSheetOption EXPORT_CURRENT_TO_MODEL_SPACE;

	public static final int _EXPORT_CURRENT_TO_PAPER_SPACE = 1;
	public static final Export2DSheetOption EXPORT_CURRENT_TO_PAPER_SPACE;

	public static final int _EXPORT_ALL = 2;
	public static final Export2DSheetOption EXPORT_ALL;

	public static final int _EXPORT_SELECTED = 3;
	public static final Export2DSheetOption EXPORT_SELECTED;

	public static final int __Last = 4;
	private int __Value;

	public String getCipTypeName()
	{
		return "pfcModel::Export2DSheetOption";
	}

	public int getValue()
	{
		return this.__Value;
	}

	/**
	 * 2 returns EXPORT_ALL and 3 returns EXPORT_SELECTED; 4 and any code outside 0 to 4 give null.
	 */
	public static Export2DSheetOption FromInt(int value)
	{
		switch (value)
		{
		case 0:
			return EXPORT_CURRENT_TO_MODEL_SPACE;
		case 1:
			return EXPORT_CURRENT_TO_PAPER_SPACE;
		case 2:
			return EXPORT_ALL;
		case 3:
			return EXPORT_SELECTED;
		case 4:
			return null;
		}return null;
	}

	public static Export2DSheetOption FromInt(Integer value)
	{
		if (value == null)
		{
			return null;
		}
		return FromInt(value.intValue());
	}

	private Export2DSheetOption(int value)
	{
		this.__Value = value;
	}

	// A null option maps to __Last.
	public static int getValue(Export2DSheetOption option)
	{
		// A null option yields 4, so callers that pass an int always get a code in the range 0 to
		// 4.
		if (option == null)
		{
			return 4;
		}
		return option.getValue();
	}

	static
	{
		initadapt.initadapters();
		EXPORT_CURRENT_TO_MODEL_SPACE = new Export2DSheetOption(0);
		EXPORT_CURRENT_TO_PAPER_SPACE = new Export2DSheetOption(1);
		EXPORT_ALL = new Export2DSheetOption(2);
		EXPORT_SELECTED = new Export2DSheetOption(3);
	}
}
