/*
 * Shared constants for the debugger. They cover CMD= command strings, RET_ strings, the DBG_MBX
 * file names, field prefixes ending in =, NBR_ command numbers, value kinds INT, DBL and REL with
 * their numbers, and MILL and LATHE codes. The class has only static fields and no methods.
 */
package com.zalmezo.gpostdebugger;

public class CDebugConstants {
	/**
	 * These names match INT_NBR, DBL_NBR and REL_NBR (1, 2 and 3) and the INT=, DBL= and REL=
	 * prefixes below.
	 */
	public static final String DBLCOM = "DBL";
	public static final String INTCOM = "INT";
	public static final String RELCOM = "REL";
	public final static int INT_NBR = 1;
	public final static int DBL_NBR = 2;
	public final static int REL_NBR = 3;
	public final static String INT_EQ = "INT=";
	public final static String DBL_EQ = "DBL=";
	public final static String REL_EQ = "REL=";
	/**
	 * The text does not always match the field name: POSTCMD holds POSCMD= and TYPE holds TYP=.
	 * Matching must therefore use these constants rather than the field names.
	 */
	public final static String CLREC = "CLREC=";
	public final static String FILREC = "FILREC=";
	public final static String ISNREC = "ISNREC=";
	public final static String RECS = "RECS=";
	public final static String KEY = "KEY=";
	public final static String FILCMD = "FILCMD=";
	public final static String POSTCMD = "POSCMD=";
	/**
	 * This is a string prefix and is unrelated to CBaseOutputDocument.PUN, which is the int 4.
	 */
	public final static String PUN = "PUN=";
	public final static String SEQNBR = "SEQNBR=";
	public final static String TYPE = "TYP=";
	public final static String VALUE = "VAL=";
	public final static String SUB = "SUB=";
	public final static String CR_REC = "CLREC";
	/**
	 * G02_GET and G02_SET_CL hold the same text, RET_VALUE, so comparing the text alone cannot
	 * tell them apart.
	 */
	public final static String G02_BREAK = "RET_BREAK";
	public final static String G02_FINI = "RET_FINI";
	public final static String G02_GET = "RET_VALUE";
	public final static String G02_GET_CL = "RET_CLR";
	public final static String G02_STACK = "RET_SHOW";
	public final static String G02_GO = "RET_CONT";
	public final static String G02_SET = "RET_SVALUE";
	public final static String G02_SET_CL = "RET_VALUE";
	public final static String G02_SKIP = "RET_SKIP";
	public final static String G02_START = "RET_START";
	public final static String G02_STEP = "RET_STEP";
	public final static String G02_STOP = "RET_STOP";
	public final static String G02_WATCH = "RET_WATCH";
	public final static String G02_FILE = "DBG_MBX.g02";
	/**
	 * G01_GET and G01_GET_CL share CMD=GET_VALUE, and G01_SET and G01_SET_CL share CMD=SET_VALUE;
	 * only the NBR_ codes below differ.
	 */
	public final static String G01_BREAK = "CMD=SET_BREAK";
	public final static String G01_FILE = "DBG_MBX.g01";
	public static final String G01_WATCH = "CMD=SET_WATCH";
	public final static String G01_GET = "CMD=GET_VALUE";
	public final static String G01_GET_CL = "CMD=GET_VALUE";
	public final static String G01_SET = "CMD=SET_VALUE";
	public final static String G01_SET_CL = "CMD=SET_VALUE";
	public final static String G01_STACK = "CMD=SHOW";
	public final static String G01_GO = "CMD=CONT";
	public final static String G01_SKIP = "CMD=SKIP";
	public final static String G01_START = "CMD=START";
	public final static String G01_STEP = "CMD=STEP";
	public final static String G01_STOP = "CMD=STOP";
	public final static String G03_FILE = "DBG_MBX.g03";
	public final static String G04_FILE = "DBG_MBX.g04";
	/**
	 * The NBR_ codes run from 0 to 11 with no repeats, one for each of the twelve G01 command
	 * names; WATCH is 0 and BREAK is 1.
	 */
	public static final int NBR_BREAK = 1;
	public static final int NBR_WATCH = 0;
	public static final int NBR_GET = 7;
	public static final int NBR_SET = 8;
	public static final int NBR_STACK = 9;
	public static final int NBR_START = 6;
	public static final int NBR_STOP = 5;
	public static final int NBR_GET_CL = 10;
	public static final int NBR_SET_CL = 11;
	public static final int NBR_GO = 2;
	public static final int NBR_SKIP = 4;
	public static final int NBR_STEP = 3;
	public static final String COMMONS = "COMMONS";
	public static final String SCALAR = "SCALAR";
	public static final String VECTOR = "VECTOR";
	public static final String MATRIX = "MATRIX";
	public static final String TEXT = "TEXT";
	/**
	 * MILL is 2 and LATHE is 1, the same numbers used by the NBR_ and INT/DBL codes, so the kind
	 * of code must be known from context.
	 */
	public static final int MILL = 2;
	public static final int LATHE = 1;
	public static final String POINT = "POINT";
	public static final String FINI = "FINI";
}
