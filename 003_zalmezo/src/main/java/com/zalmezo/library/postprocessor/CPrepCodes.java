package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Section to output the Prep Codes information for a postprocessor.
 * @see CBaseSection
 *
 */
public class CPrepCodes extends CBaseSection {
	// Declarations
	
	private int itsG76;
	private String itsMultiple;
	/**
	 * Built by setupHighSection and copied into the high-numeric rows by populateValueArray.
	 */
	private String itsTap;
	/**
	 * 0 while the main table is built and written, and 1 for the two high-numeric rows.
	 */
	private int itsCt;
	
	// Static Strings
	
	private static String HEADER 	=	"*********************** PREP CODES **********************";
	
	// Main
	
	private static String AXES_PRESET			=	"Axes Preset                              ";
	private static String INCH_MODE			=	"Inch Mode                                ";
	private static String METRIC_MODE			= 	"Metric Mode                              ";
	private static String	ABS_MODE			= 	"Absolute Mode                            ";
	private static String	INC_MODE			=	"Incremental Mode                         ";
	private static String CYCLE_OFF			= 	"Cycle / Off                              ";
	private static String CYCLE_DRILL			=	"Cycle / Drill                            ";
	private static String CYCLE_CSINK			=	"Cycle / CSink                            ";
	private static String CYCLE_DEEP			=	"Cycle / Deep                             ";
	private static String CYCLE_TAP			=	"Cycle / Tap                              ";
	private static String CYCLE_BORE			=	"Cycle / Bore                             ";
	private static String CYCLE_REAM			=	"Cycle / Ream                             ";
	private static String CYCLE_THRU			=	"Cycle / Thru                             ";
	private static String CYCLE_FACE			=	"Cycle / Face                             ";
	private static String CYCLE_MILL			=	"Cycle / Mill                             ";
	private static String CYCLE_BRCHP			=	"Cycle / Brkchp                           ";
	private static String LINEAR				=	"Linear Interpolation                     ";
	private static String POS_XY				=	"Rapid Motion Positioning XY              ";
	private static String POS_Z				=	"Rapid Motion Positioning Z               ";
	private static String CLOCKWISE			=	"Circ Motion Clockwise                    ";
	private static String COUNTER_CLW			=	"Circ Motion Counter Clockwise            ";
	private static String PULBAC				=	"Pulbac (Cycle Motion)                    ";
	private static String PULBAC_INIT			=	"Pulbac Initial (Cycle Motion)            ";
	private static String PULBAC_FULL			=	"Pulbac Full (Cycle Motion)               ";
	private static String ROTATION			=	"Prim Rotart Axis Rotation                ";
	private static String XY					=	"Plane Selection XY                       ";
	private static String ZX					=	"Plane Selection ZX                       ";
	private static String YZ					=	"Plane Selection YZ                       ";
	private static String UPM					=	"UPM Mode                                 ";
	private static String UPR					=	"UPR Mode                                 ";
	private static String INV_TIME			=	"Inverse Time Mode                        ";
	private static String FO_MIN				=	"Fixture Offset Minimum                   ";
	private static String FO_MAX				=	"Fixture Offset Maximum                   ";
	private static String FO_DEFAULT			=	"Fixture Offset Default                   ";
	private static String DWELL				=	"Dwell Blocks                             ";
	private static String CUTCOM_L			=	"Cutcom / Left                            ";
	private static String CUTCOM_R			=	"Cutcom / Right                           ";
	private static String CUTCOM_OFF			=	"Cutcom / Off                             ";
	
	// G76
	
	private static String CONST				=	"Thread Format Constant                   ";
	private static String INCR				=	"Thread Format Increase                   ";
	private static String DECR				=	"Thread Format Decrease                   ";
	private static String OUTPUT1				=	"Thread Format 1st Output Block           ";
	private static String OUTPUT2				=	"Thread Format 2nd Output Block           ";
	
	// Seldom Used
	
	private static String TICW				=	"Turret Index Clockwise                   ";
	private static String TICCW				=	"Turret Index Counter Clockwise           ";
	private static String TIDEF				=	"Turret Index Default                     ";
	private static String SPINDLE				=	"Spindle Max RPM                          ";
	private static String TOOL				=	"Tool Chg Seq Tool Length                 ";
	
	// High-Numerics / Misc.
	
	private static String MULTIPLE			=	"CONT ACCEPT MULT CODES:";
	private static String TAP					=	"CYCLE TAP - HIGH      :";
	
	// Notes
	
	private static String NOTE2			=	"## - based on Intcoms 2714 and 2715";
	private static String NOTE1			=	"## - based on Intcoms 3447 and 3448";
	
	// End of String Declarations
	
	// Constants
	
	final static int ITEMS = 2;
	final static int ITEMS_TBL = 48;
	
	/**
	 * Standard CPrepCodes 3-parameter constructor
	 * Grabs format, option file, and table/document PrintWriter/output stream
	 * for class-internal use.
	 * @param theFmt The format to use, as an integer.
	 *  See <code>com.zalmezo.library.postprocessor.CPostConstants</code>
	 * @param theOptFile The option file to reference for data.
	 *  See <code>com.zalmezo.library.optionfiles.CBaseOptFile</code>
	 * @param theWriter The PrintWriter used to write the table and text information.
	 *  See <code>java.io.PrintWriter</code>
	 */
	public CPrepCodes(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
		super();
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		// theOptFile must not be null. itsType is read once here and picks every type branch.
		// setupResourceFiles runs before processSection, so the labels are loaded before any row
		// uses them.
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;
		setupResourceFiles();
	}  // end of CPrepCodes constructor
	
	/**
	 * @see CBaseSection
	 */
	protected void populateCommonsArray() {
		int ct_1;
		
		// itsCt selects the phase: 0 fills the main table, and any other value fills the two
		// high-numeric rows. Every row must sit at the same index here as in populateTableKeys and
		// populateTableVals.
		if(itsCt == 0)
		{	
			itsCommons[0] = "(I-0517)";			// AXES_PRESET
			itsCommons[1] = "(I-0506)";	 		// INCH_MODE
			itsCommons[2] = "(I-0511)";			// METRIC_MODE
			itsCommons[3] = "(I-0497)";			// ABS_MODE
			itsCommons[4] = "(I-0505)";			// INC_MODE
			itsCommons[5] = "(I-0500)";			// CYCLE_OFF
			itsCommons[6] = "(I-0470)";			// CYCLE_DRILL
			itsCommons[7] = "(I-0471)";			// CYCLE_CSINK
			itsCommons[8] = "(I-0472)";			// CYCLE_DEEP
			itsCommons[9] = "(I-0473)";			// CYCLE_TAP
			itsCommons[10] = "(I-0474)";		// CYCLE_BORE
			itsCommons[11] = "(I-0475)";		// CYCLE_REAM
			itsCommons[12] = "(I-0476)";		// CYCLE_THRU
			itsCommons[13] = "(I-0477)";		// CYCLE_FACE
			// Type 1 has no CYCLE_MILL row, so every later row sits one index lower than for other
			// types.
			if(itsType == 1) {
				ct_1 = 14;
			}
			else {
				itsCommons[14] = "(I-0478)";	// CYCLE_MILL
				ct_1 = 15;
			}
			itsCommons[ct_1] = "(I-0480)";			// CYCLE_BRCHP
			itsCommons[ct_1 + 1] = "(I-0510)";		// LINEAR
			itsCommons[ct_1 + 2] = "(I-0512)";		// POS_XY
			itsCommons[ct_1 + 3] = "(I-0513)";		// POS_Z
			itsCommons[ct_1 + 4] = "(I-0499)";		// CLOCKWISE
			itsCommons[ct_1 + 5] = "(I-0498)";		// COUNTER_CLW
			itsCommons[ct_1 + 6] = "(I-0508)";		// UPM
			itsCommons[ct_1 + 7] = "(I-0509)";		// UPR
			itsCommons[ct_1 + 8] = "(I-0507)";		// INV_TIME
			// Type 3 has no fixture offset rows, so the rows from DWELL on shift down by three.
			if(itsType == 3) {
				ct_1 = ct_1 + 9;
			}
			else {
				itsCommons[ct_1 + 9] = "(I-3429)";	// FO_MIN
				itsCommons[ct_1 + 10] = "(I-3430)";	// FO_MAX
				itsCommons[ct_1 + 11] = "(I-3428)";	// FO_DEFAULT
				ct_1 = ct_1 + 12;
			}		
			itsCommons[ct_1] = "(I-0504)";			// DWELL
			itsCommons[ct_1 + 1] = "(I-0502)";		// CUTCOM_L
			itsCommons[ct_1 + 2] = "(I-0503)";		// CUTCOM_R
			itsCommons[ct_1 + 3] = "(I-0501)";		// CUTCOM_OFF
			itsCommons[ct_1 + 4] = "(I-4336)";		// PULBAC
			itsCommons[ct_1 + 5] = "(I-4607)";		// PULBAC_INIT
			itsCommons[ct_1 + 6] = "(I-4608)";		// PULBAC_FULL
			// Type 1 ends with turret, spindle and thread rows, and other types end with rotation,
			// plane and tool rows.
			if(itsType == 1) {
				itsCommons[ct_1 + 7] = "(I-1986)";	// TICW
				itsCommons[ct_1 + 8] = "(I-1985)";	// TICCW
				itsCommons[ct_1 + 9] = "(I-1827)";	// TIDEF
				itsCommons[ct_1 + 10] = "(I-3443)";	// SPINDLE
				// An itsG76 of exactly 1 gives two thread output rows, and any other value gives
				// three thread format rows. This is why the type 1 sizes are 39 and 40.
				if(itsG76 == 1) {
					itsCommons[ct_1 + 11] = "(I-3463)";	// OUTPUT1
					itsCommons[ct_1 + 12] = "(I-3464)";	// OUTPUT2
				}
				else {
					itsCommons[ct_1 + 11] = "(I-0520)";		// CONST
					itsCommons[ct_1 + 12] = "(I-0521)";		// INCR
					itsCommons[ct_1 + 13] = "(I-0522)";		// DECR
				}	
			}
			else {
				itsCommons[ct_1 + 7] = "(I-0514)";	// ROTATION
				itsCommons[ct_1 + 8] = "(I-0523)";	// XY
				itsCommons[ct_1 + 9] = "(I-0525)";	// ZX
				itsCommons[ct_1 + 10] = "(I-0524)";	// YZ
				itsCommons[ct_1 + 11] = "(I-516)";	// TOOL
			}
		}
		else
		{
			itsCommons[0] = "(I-1864)";		// MULTIPLE
			// The "##" marker ties this row to NOTE1 or NOTE2, which are printed after the table.
			itsCommons[1] = "(##)";			// TAPING HIGH
		}			
	} // end of populateCommonsArray() method
	
	/**
	 * @see CBaseSection
	 */
	protected void populateKeyArray() {	
		// Indexes 0 and 1 must line up with populateValueArray and with the itsCt 1 branch of
		// populateCommonsArray.
		itsKeys[0] = MULTIPLE;
		itsKeys[1] = TAP;		
	} // end of populateKeyArray() method
	
	/**
	 * Populates the Keys array for the table information, to be written later.
	 * Utilizes <code>getPrepCodeString()</code> in all instances.
	 * Uses <code>itsType</code> and <code>itsG76</code> to determine the number of key array slots to fill.
	 * See <code>com.zalmezo.library.optionfiles.CBaseOptFile</code> and
	 * <code>com.zalmezo.library.postprocessor.CBaseSection#populateKeyArray</code>
	 * @see getPrepCodeString
	 */
	private void populateTableKeys() {
		int ct_1;
		
		if(itsCt == 0)
		{
			// Each number passed here matches the intcom in the commons entry at the same index.
			// Keep the two lists in step.
			itsKeys[0] = getPrepCodeString(517,false,true);		// AXES_PRESET
			itsKeys[1] = getPrepCodeString(506,false,true);		// INCH_MODE
			itsKeys[2] = getPrepCodeString(511,false,true);		// METRIC_MODE
			itsKeys[3] = getPrepCodeString(497,false,true);		// ABS_MODE
			itsKeys[4] = getPrepCodeString(505,false,true);		// INC_MODE
			itsKeys[5] = getPrepCodeString(500,false,true);		// CYCLE_OFF
			itsKeys[6] = getPrepCodeString(470,false,true);		// CYCLE_DRILL
			itsKeys[7] = getPrepCodeString(471,false,true);		// CYCLE_CSINK
			itsKeys[8] = getPrepCodeString(472,false,true);		// CYCLE_DEEP
			itsKeys[9] = getPrepCodeString(473,false,true);		// CYCLE_TAP
			itsKeys[10] = getPrepCodeString(474,false,true);	// CYCLE_BORE
			itsKeys[11] = getPrepCodeString(475,false,true);	// CYCLE_REAM
			itsKeys[12] = getPrepCodeString(476,false,true);	// CYCLE_THRU
			itsKeys[13] = getPrepCodeString(477,false,true);	// CYCLE_FACE 
			// Same index layout as populateCommonsArray: type 1 skips CYCLE_MILL and shifts the
			// later rows down by one.
			if(itsType == 1) {
				ct_1 = 14;
			}
			else {
				itsKeys[14] = getPrepCodeString(478,false,true);	// CYCLE_MILL
				ct_1 = 15;
			}
			itsKeys[ct_1] = getPrepCodeString(480,false,true);		// CYCLE_BRCHP
			itsKeys[ct_1 + 1] = getPrepCodeString(510,false,true);	// LINEAR
			itsKeys[ct_1 + 2] = getPrepCodeString(512,false,true);	// POS_XY
			itsKeys[ct_1 + 3] = getPrepCodeString(513,false,true);	// POS_Z
			itsKeys[ct_1 + 4] = getPrepCodeString(499,false,true);		// CLOCKWISE
			itsKeys[ct_1 + 5] = getPrepCodeString(498,false,true);		// COUNTER_CLW
			itsKeys[ct_1 + 6] = getPrepCodeString(508,false,true);		// UPM
			itsKeys[ct_1 + 7] = getPrepCodeString(509,false,true);		// UPR
			itsKeys[ct_1 + 8] = getPrepCodeString(507,false,true);		// INV_TIME
			if(itsType == 3) {
				ct_1 = ct_1 + 9;
			}
			else {
				itsKeys[ct_1 + 9] = getPrepCodeString(3429,false,true);		// FO_MIN
				itsKeys[ct_1 + 10] = getPrepCodeString(3430,false,true);	// FO_MAX
				itsKeys[ct_1 + 11] = getPrepCodeString(3428,false,true);	// FO_DEFAULT
				ct_1 = ct_1 + 12;
			}		
			itsKeys[ct_1] = getPrepCodeString(504,false,true);				// DWELL
			itsKeys[ct_1 + 1] = getPrepCodeString(502,false,true);			// CUTCOM_L
			itsKeys[ct_1 + 2] = getPrepCodeString(503,false,true);			// CUTCOM_R
			itsKeys[ct_1 + 3] = getPrepCodeString(501,false,true);			// CUTCOM_OFF
			itsKeys[ct_1 + 4] = getPrepCodeString(4336,false,true);		// PULBAC
			itsKeys[ct_1 + 5] = getPrepCodeString(4607,false,true);		// PULBAC_INIT
			itsKeys[ct_1 + 6] = getPrepCodeString(4608,false,true);		// PULBAC_FULL
			if(itsType == 1) {
				itsKeys[ct_1 + 7] = getPrepCodeString(1986,false,true);		// TICW
				itsKeys[ct_1 + 8] = getPrepCodeString(1985,false,true);		// TICCW
				itsKeys[ct_1 + 9] = getPrepCodeString(1827,false,true);		// TIDEF
				itsKeys[ct_1 + 10] = getPrepCodeString(3443,false,true);	// SPINDLE
				if(itsG76 == 1) {
					itsKeys[ct_1 + 11] = getPrepCodeString(3463,false,true);		// OUTPUT1
					itsKeys[ct_1 + 12] = getPrepCodeString(3464,false,true);		// OUTPUT2
				}
				else {
					itsKeys[ct_1 + 11] = getPrepCodeString(520,false,true);		// CONST
					itsKeys[ct_1 + 12] = getPrepCodeString(521,false,true);		// INCR
					itsKeys[ct_1 + 13] = getPrepCodeString(522,false,true);		// DECR
				}	
			}
			else {
				itsKeys[ct_1 + 7] = getPrepCodeString(514,false,true);		// ROTATION
				itsKeys[ct_1 + 8] = getPrepCodeString(523,false,true);		// XY
				itsKeys[ct_1 + 9] = getPrepCodeString(525,false,true);		// ZX
				itsKeys[ct_1 + 10] = getPrepCodeString(524,false,true);	// YZ
				itsKeys[ct_1 + 11] = getPrepCodeString(516,false,true);	// TOOL
			}
		}
	} // end of populateTableKeys() method
	
	/**
	 * Populates the Values array for the table information, to be written later.
	 * Uses predetermined static strings defined at the top of this file.
	 * Uses <code>itsType</code> and <code>itsG76</code> to determine the number of value array slots to fill.
	 * See <code>com.zalmezo.library.optionfiles.CBaseOptFile</code> and
	 * <code>com.zalmezo.library.postprocessor.CBaseSection#populateValueArray</code>
	 */
	private void populateTableVals() {
		int ct_1;
		
		if(itsCt == 0)
		{
			itsValues[0] = AXES_PRESET;
			itsValues[1] = INCH_MODE; 		
			itsValues[2] = METRIC_MODE;
			itsValues[3] = ABS_MODE;
			itsValues[4] = INC_MODE;
			itsValues[5] = CYCLE_OFF;
			itsValues[6] = CYCLE_DRILL;
			itsValues[7] = CYCLE_CSINK;
			itsValues[8] = CYCLE_DEEP;
			itsValues[9] = CYCLE_TAP;
			itsValues[10] = CYCLE_BORE;
			itsValues[11] = CYCLE_REAM;
			itsValues[12] = CYCLE_THRU;
			itsValues[13] = CYCLE_FACE;
			// Labels follow the same index layout as the keys and commons, so each label lands on
			// its own code.
			if(itsType == 1) {
				ct_1 = 14;
			}
			else {
				itsValues[14] = CYCLE_MILL;
				ct_1 = 15;
			}
			itsValues[ct_1] = CYCLE_BRCHP;
			itsValues[ct_1 + 1] = LINEAR;
			itsValues[ct_1 + 2] = POS_XY;
			itsValues[ct_1 + 3] = POS_Z;
			itsValues[ct_1 + 4] = CLOCKWISE;
			itsValues[ct_1 + 5] = COUNTER_CLW;
			itsValues[ct_1 + 6] = UPM;
			itsValues[ct_1 + 7] = UPR;
			itsValues[ct_1 + 8] = INV_TIME; 
			
			if(itsType == 3) {
				ct_1 = ct_1 + 9; 
			}
			else {
				itsValues[ct_1 + 9] = FO_MIN; 
				itsValues[ct_1 + 10] = FO_MAX;
				itsValues[ct_1 + 11] = FO_DEFAULT;
				ct_1 = ct_1 + 12;
			}		
			itsValues[ct_1] = DWELL;
			itsValues[ct_1 + 1] = CUTCOM_L;
			itsValues[ct_1 + 2] = CUTCOM_R;
			itsValues[ct_1 + 3] = CUTCOM_OFF;
			itsValues[ct_1 + 4] = PULBAC;
			itsValues[ct_1 + 5] = PULBAC_INIT;
			itsValues[ct_1 + 6] = PULBAC_FULL;
			
			if(itsType == 1) {
				itsValues[ct_1 + 7] = TICW;
				itsValues[ct_1 + 8] = TICCW;
				itsValues[ct_1 + 9] = TIDEF;
				itsValues[ct_1 + 10] = SPINDLE;
				if(itsG76 == 1) {
					itsValues[ct_1 + 11] = OUTPUT1;
					itsValues[ct_1 + 12] = OUTPUT2;
				}
				else {
					itsValues[ct_1 + 11] = CONST;
					itsValues[ct_1 + 12] = INCR;
					itsValues[ct_1 + 13] = DECR;
				}	
			}
			else {
				itsValues[ct_1 + 7] = ROTATION;
				itsValues[ct_1 + 8] = XY;
				itsValues[ct_1 + 9] = ZX;
				itsValues[ct_1 + 10] = YZ;
				itsValues[ct_1 + 11] = TOOL;
			}
		}
	} // end of populateTableVals() method
	
	/**
	 * @see CBaseSection
	 */
	protected void populateValueArray() {	
		itsValues[0] = itsMultiple;
		itsValues[1] = itsTap;		
	} // end of populateValueArray() method
	
	/**
	 * Evaluates Intcom 1864 and produces the <code>itsMultiple</code> string for use later.
	 * See <code>com.zalmezo.library.optionfiles.CBaseOptFile#getIntcomValue()</code>.
	 */
	private void processGeneral() {
		// Only an intcom value of exactly 1 reports YES. Zero and every other value report NO.
		if(itsOptFile.getIntcomValue(1864) == 1)
			itsMultiple =  CBaseSection.YES;
		else itsMultiple = CBaseSection.NO;
	} // end of processGeneral() method
	
	/**
	 * @see CBaseSection
	 */
	public void processSection() {
		/* START PROCESS */
		
		itsHeader = HEADER;
		writeSectionHeader("PrepCodes");
		// Read before sizing and populating, since itsG76 decides between two thread output rows
		// and three thread format rows.
		itsG76 = itsOptFile.getIntcomValue(3452);
		// Both must run before populateValueArray, which copies itsMultiple and itsTap into the
		// high-numeric rows.
		processGeneral();
		setupHighSection();
		
		// Set itsArray size
		itsCt = 0;
		// itsCt must be 0 before the populate calls below, because they fill the main table only
		// in that state. Each size must equal the number of rows they fill for this itsType and
		// itsG76. A smaller size throws ArrayIndexOutOfBoundsException, and a larger one leaves
		// null slots.
		if(itsType == 1) {
			if(itsG76 == 1) {
				// For type 1, the 14 rows up to CYCLE_FACE, 9 rows from CYCLE_BRCHP to INV_TIME, 3
				// fixture offset rows, 7 rows from DWELL to PULBAC_FULL and 4 turret and spindle
				// rows make 37. The 2 thread output rows bring it to 39.
				itsArraySize = 39;
			}
			else {
				// This is type 1 without G76 output: the same 37 rows plus the 3 thread format
				// rows.
				itsArraySize = 40;
			}
		}
		else if(itsType == 3) {
			// Type 3 keeps CYCLE_MILL but has no fixture offset rows: 15 + 9 + 7 + 5 = 36.
			itsArraySize = 36;
		}
		else {
			// Any other type fills CYCLE_MILL, the fixture offsets and the rotation, plane and
			// tool rows: 15 + 9 + 3 + 7 + 5 = 39.
			itsArraySize = 39;
		}
		   
		populate_Arrays:
		{
    		
			//assign array size
   			itsKeys = new String[itsArraySize];
   			// Keys, values and commons are parallel: one index holds the code text, the label and
   			// the intcom reference of one row.
   			itsValues = new String[itsArraySize];
   			itsCommons = new String[itsArraySize];
    
   			//populate the arrays
    		populateTableKeys();
    		populateTableVals();
    		populateCommonsArray();
    		
		}	
	
    	/* WRITES */
    	   	
    	switch(itsFormat) { 	
    	// Format 3 writes no main table, 1 writes it as text, and any other value writes it as
    	// HTML. The two high-numeric rows below are still built for every format.
    	case 3:
    		break;
    	case 1:
    		writeTextTable();
    		break;
    	default:
    		writeHTMLTable();		
    	}
    	
    	// Redefine Array Size
    	itsCt = 1;
  	   	// In the second phase itsCt is 1, which switches populateCommonsArray to the high-numeric
  	   	// rows. ITEMS must match the two slots filled by populateKeyArray and populateValueArray.
  	   	itsArraySize = ITEMS;
    	       	
    	itsKeys = new String[itsArraySize];
    	itsValues = new String[itsArraySize];
    	itsCommons = new String[itsArraySize];
        	        	
    	//populate the arrays  	      	
    	populateKeyArray();
    	populateValueArray();
    	populateCommonsArray();
    	    	
    	// Runs after the arrays are rebuilt, so the base processing sees only the two high-numeric
    	// rows.
    	super.processSection();
    } // end of processSection() method	
	
	/**
	 * Sets up and formats the cycle tap high value, producing and formatting an itsTap String.
	 * See <code>com.zalmezo.library.optionfiles.CBaseOptFile#getIntcomValue()</code>;
	 * <code>com.zalmezo.library.postprocessor.CBaseSection#setStringLength()</code>;
	 * and within this file: <code>itsTap</code>.
	 */
	private void setupHighSection() {
		/* DECLARATIONS */
		
		StringBuffer tap;
		String tapInt;
		String tapDec;
		int tapValue;
		int dec;
		int dif;
		
		/* START PROCESS */
		
		if(itsType == 1) {
			// Type 1 reads its tap value from intcoms 3447 and 3448, and other types from 2714 and
			// 2715. The note printed after the table follows the same split.
			tapValue = itsOptFile.getIntcomValue(3447);
			dec = itsOptFile.getIntcomValue(3448);
		}
		else {
			tapValue = itsOptFile.getIntcomValue(2714);
			dec = itsOptFile.getIntcomValue(2715);
		}	
		// dec is the number of implied decimal places in the digit text of tapValue.
		tap = new StringBuffer(CNumericUtils.integerToText(tapValue));
		
		// For example, the text "12500" with dec 3 gives dif 2 and "12.500". When dec is larger
		// than the text length, the text is first padded with leading zeros to dec digits.
		if(dec > 0) {
			while(tap.length() < dec) {
				tap.insert(0, "0");
			}
			dif = tap.length() - dec;
			tapInt = tap.substring(0,dif);
			tapDec = tap.substring(dif);
			tap = new StringBuffer();
			tap.append(tapInt);
			tap.append(".");
			tap.append(tapDec);
		}
		else {
			// With zero or negative dec the value still shows one decimal place, so "12500"
			// becomes "12500.0".
			tap.append(".");
			tap.append("0");
		}
		
		// This is only reached when dec is at least the text length. For example, "500" with dec 3
		// gives ".500", which becomes "0.500".
		if(tap.charAt(0) == '.') {
			tap.insert(0,"0");
		}

		itsTap = setStringLength(tap);
	} // end of setupHighSection() method
	
	/**
	 * Loads the localized strings from the resource bundle, keeping the defaults if that fails.
	 */
	private void setupResourceFiles(){
		// The labels are static, so loading them here changes them for every instance. With no
		// bundle, every label keeps its default.
		ResourceBundle resources = ResourceManager.getResources_Spec();
		if(resources != null){
			try{
				// Keys are read in order. If one is missing, getString throws
				// MissingResourceException and the catch ignores it. The labels already read keep
				// the loaded text, and the rest keep their defaults.
				HEADER			= resources.getString("CPrepCodes.HEADER");
				AXES_PRESET			= resources.getString("CPrepCodes.AXES_PRESET");
				INCH_MODE = resources.getString("CPrepCodes.INCH_MODE");
				METRIC_MODE = resources.getString("CPrepCodes.METRIC_MODE");
				ABS_MODE = resources.getString("CPrepCodes.ABS_MODE");
				INC_MODE = resources.getString("CPrepCodes.INC_MODE");
				CYCLE_OFF = resources.getString("CPrepCodes.CYCLE_OFF");
				CYCLE_DRILL = resources.getString("CPrepCodes.CYCLE_DRILL");
				CYCLE_CSINK = resources.getString("CPrepCodes.CYCLE_CSINK");
				CYCLE_DEEP = resources.getString("CPrepCodes.CYCLE_DEEP");
				CYCLE_TAP = resources.getString("CPrepCodes.CYCLE_TAP");
				CYCLE_BORE = resources.getString("CPrepCodes.CYCLE_BORE");
				CYCLE_REAM = resources.getString("CPrepCodes.CYCLE_REAM");
				CYCLE_THRU = resources.getString("CPrepCodes.CYCLE_THRU");
				CYCLE_FACE = resources.getString("CPrepCodes.CYCLE_FACE");
				CYCLE_MILL = resources.getString("CPrepCodes.CYCLE_MILL");
				CYCLE_BRCHP = resources.getString("CPrepCodes.CYCLE_BRCHP");
				LINEAR = resources.getString("CPrepCodes.LINEAR");
				POS_XY = resources.getString("CPrepCodes.POS_XY");
				POS_Z = resources.getString("CPrepCodes.POS_Z");
				CLOCKWISE = resources.getString("CPrepCodes.CLOCKWISE");
				COUNTER_CLW = resources.getString("CPrepCodes.COUNTER_CLW");
				PULBAC = resources.getString("CPrepCodes.PULBAC");
				PULBAC_INIT = resources.getString("CPrepCodes.PULBAC_INIT");
				PULBAC_FULL = resources.getString("CPrepCodes.PULBAC_FULL");
				ROTATION = resources.getString("CPrepCodes.ROTATION");
				XY = resources.getString("CPrepCodes.XY");
				ZX = resources.getString("CPrepCodes.ZX");
				YZ = resources.getString("CPrepCodes.YZ");
				UPM = resources.getString("CPrepCodes.UPM");
				UPR = resources.getString("CPrepCodes.UPR");
				INV_TIME = resources.getString("CPrepCodes.INV_TIME");
				FO_MIN = resources.getString("CPrepCodes.FO_MIN");
				FO_MAX = resources.getString("CPrepCodes.FO_MAX");
				FO_DEFAULT = resources.getString("CPrepCodes.FO_DEFAULT");
				DWELL = resources.getString("CPrepCodes.DWELL");
				CUTCOM_L = resources.getString("CPrepCodes.CUTCOM_L");
				CUTCOM_R = resources.getString("CPrepCodes.CUTCOM_R");
				CUTCOM_OFF = resources.getString("CPrepCodes.CUTCOM_OFF");
				MULTIPLE = resources.getString("CPrepCodes.MULTIPLE");
				TAP = resources.getString("CPrepCodes.TAP");
				CONST = resources.getString("CPrepCodes.CONST");
				INCR = resources.getString("CPrepCodes.INCR");
				DECR = resources.getString("CPrepCodes.DECR");
				TICW = resources.getString("CPrepCodes.TICW");
				TICCW = resources.getString("CPrepCodes.TICCW");
				TIDEF = resources.getString("CPrepCodes.TIDEF");
				SPINDLE = resources.getString("CPrepCodes.SPINDLE");
				TOOL = resources.getString("CPrepCodes.TOOL");
				OUTPUT1 = resources.getString("CPrepCodes.OUTPUT1");
				OUTPUT2 = resources.getString("CPrepCodes.OUTPUT2");
				NOTE1 = resources.getString("CPrepCodes.NOTE1");
				NOTE2 = resources.getString("CPrepCodes.NOTE2");
			}catch(Exception e){}
		}
		
	}
	
	/**
	 * @see CBaseSection
	 */
	protected void writeHTMLFile() {
		super.writeHTMLFile();
		// The note follows the base output, so it appears after the table.
		itsWriter.println("<br>");
		itsWriter.println("<p>");
		if(itsType == 1) {
			itsWriter.println(NOTE1);
		}
		else {
			itsWriter.println(NOTE2);
		}
		itsWriter.println("</p>");
	} // end of writeHTMLFile() method
	
	/**
	 * @see CBaseSection
	 */
	protected void writeHTMLTable() {
		writeCodeTable();
    } // end of writeHTMLTable() method
	
	/**
	 * @see CBaseSection
	 */
	protected void writePDFFile() {
		
	} // end of writePDFFile() method
	
	/**
	 * @see CBaseSection
	 */
	protected void writeTextFile() {
		super.writeTextFile();
		// A blank line separates the note from the base text output.
		itsWriter.println("");
		if(itsType == 1) {
			itsWriter.println(NOTE1);
		}
		else {
			itsWriter.println(NOTE2);
		}
	}// end of writeTextFile() method
	
	/**
	 * @see CBaseSection
	 */
	protected void writeTextTable() {
		writeCodeTable();
	} // end of writeTextTable() method
	
} // end of CPrepCodes class
