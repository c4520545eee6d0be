/*
 * Enumerates sixteen import kinds, from relations and configuration files to several 2D formats,
 * as int-backed singletons with codes 0 to 15. The private constructor is called only from the
 * static block, which first runs initadapt.initadapters() and then builds one instance per code.
 * FromInt converts a code to its constant and the static getValue converts back, with null paired
 * with __Last.
 */
package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

public final class ImportType
  implements jxenum
{
	public static final int _IMPORT_RELATION = 0;
	public static final ImportType IMPORT_RELATION;

	public static final int _IMPORT_IGES_SECTION = 1;
	public static final ImportType IMPORT_IGES_SECTION;

	public static final int _IMPORT_PROGRAM = 2;
	public static final ImportType IMPORT_PROGRAM;

	public static final int _IMPORT_CONFIG = 3;
	public static final ImportType IMPORT_CONFIG;

	public static final int _IMPORT_DWG_SETUP = 4;
	public static final ImportType IMPORT_DWG_SETUP;

	public static final int _IMPORT_SPOOL = 5;
	public static final ImportType IMPORT_SPOOL;

	public static final int _IMPORT_CONNECTOR_PARAMS = 6;

	public static final ImportType IMPORT_CONNECTOR_PARAMS;

	public static final int _IMPORT_CABLE_PARAMS = 7;
	public static final ImportType IMPORT_CABLE_PARAMS;

	public static final int _IMPORT_ASSEM_TREE_CFG = 8;
	public static final ImportType IMPORT_ASSEM_TREE_CFG;

	public static final int _IMPORT_WIRELIST = 9;
	public static final ImportType IMPORT_WIRELIST;

	public static final int _IMPORT_2D_STEP = 10;
	public static final ImportType IMPORT_2D_STEP;

	public static final int _IMPORT_2D_IGES = 11;
	public static final ImportType IMPORT_2D_IGES;

	public static final int _IMPORT_2D_DXF = 12;
	public static final ImportType IMPORT_2D_DXF;

	public static final int _IMPORT_2D_DWG = 13;
	public static final ImportType IMPORT_2D_DWG;

	public static final int _IMPORT_2D_SET = 14;
	public static final ImportType IMPORT_2D_SET;

	public static final int _IMPORT_2D_CADAM = 15;
	public static final ImportType IMPORT_2D_CADAM;

	/**
	 * One past the highest real code, so valid codes satisfy 0 <= code < 16.
	 */
	public static final int __Last = 16;
	private int __Value;

	public String getCipTypeName()
	{
		return "pfcModel::ImportType";
	}

	public int getValue()
	{
		return this.__Value;
	}

	/**
	 * Each case returns the constant whose getValue() equals the case value, so 12 gives
	 * IMPORT_2D_DXF.
	 */
	public static ImportType FromInt(int value)
	{
		switch (value)
		{
		case 0:
			return IMPORT_RELATION;
		case 1:
			return IMPORT_IGES_SECTION;
		case 2:
			return IMPORT_PROGRAM;
		case 3:
			return IMPORT_CONFIG;
		case 4:
			return IMPORT_DWG_SETUP;
		case 5:
			return IMPORT_SPOOL;
		case 6:
			return IMPORT_CONNECTOR_PARAMS;
		case 7:
			return IMPORT_CABLE_PARAMS;
		case 8:
			return IMPORT_ASSEM_TREE_CFG;
		case 9:
			return IMPORT_WIRELIST;
		case 10:
			return IMPORT_2D_STEP;
		case 11:
			return IMPORT_2D_IGES;
		case 12:
			return IMPORT_2D_DXF;
		case 13:
			return IMPORT_2D_DWG;
		case 14:
			return IMPORT_2D_SET;
		case 15:
			return IMPORT_2D_CADAM;
		// __Last is treated like any out-of-range value such as -1 or 40 and yields null.
		case 16:
			return null;
		}return null;
	}

	/**
	 * A null Integer returns null before unboxing, so intValue() is never called on null.
	 */
	public static ImportType FromInt(Integer value)
	{
		if (value == null)
		{
			return null;
		}
		return FromInt(value.intValue());
	}

	private ImportType(int value)
	{
		this.__Value = value;
	}

	// A null type maps to __Last.
	public static int getValue(ImportType type)
	{
		// This mirrors FromInt: getValue(FromInt(16)) is 16, so the sentinel survives a round trip
		// through null.
		if (type == null)
		{
			return 16;
		}
		return type.getValue();
	}

	static
	{
		// Creation order follows the codes. A new kind needs a code field, a constant, a case in
		// FromInt and a line here, and __Last must be raised to match.
		initadapt.initadapters();
		IMPORT_RELATION = new ImportType(0);
		IMPORT_IGES_SECTION = new ImportType(1);
		IMPORT_PROGRAM = new ImportType(2);
		IMPORT_CONFIG = new ImportType(3);
		IMPORT_DWG_SETUP = new ImportType(4);
		IMPORT_SPOOL = new ImportType(5);
		IMPORT_CONNECTOR_PARAMS = new ImportType(6);
		IMPORT_CABLE_PARAMS = new ImportType(7);
		IMPORT_ASSEM_TREE_CFG = new ImportType(8);
		IMPORT_WIRELIST = new ImportType(9);
		IMPORT_2D_STEP = new ImportType(10);
		IMPORT_2D_IGES = new ImportType(11);
		IMPORT_2D_DXF = new ImportType(12);
		IMPORT_2D_DWG = new ImportType(13);
		IMPORT_2D_SET = new ImportType(14);
		IMPORT_2D_CADAM = new ImportType(15);
	}
}
