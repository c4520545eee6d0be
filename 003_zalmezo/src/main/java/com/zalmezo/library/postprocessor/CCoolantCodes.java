package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

//*************************************************************************
/**
 * Displays Coolant Codes section information from POST Options
 * file.
 *
 * <p>Implementation Notes: the coolant codes are output in table format,
 * followed by the OFF code and output type settings.
 */
public class CCoolantCodes extends CBaseSection {

	// Static Constants
	private static String HEADER = "********************* COOLEANT CODES *********************";
	private static String MIST =  		"Coolant Mist                             ";
	private static String FLOOD =  		"Coolant Flood                            ";
	private static String FLOOD_HI = 	"Flood High Pressure                      ";
	private static String FLOOD_LO = 	"Flood Low Pressure                       ";
	private static String THRU_HI =  "Thru High Pressure                       ";
	private static String THRU_LO =   "Thru Low Pressure                        ";
	private static String DEFAULT =   "Coolant Default                          ";
	private static String OFF =   	 	"Coolant Off                              ";
	private static String COOLANT =   	"COOLNT/SPNDL W/ M-CODE:";
	private static String SPINDLE_CLW =   "SPNDL/COOLANT, CLW:    ";
	private static String SPINDLE_CCLW =  "SPNDL/COOLANT, CCLW:   ";
	private static String AUTO =   		"COOLANT/AUTO, ON:      ";
	private static String OUTPUT =   	"OUTPUT TYPE:           ";
	private static String OUT_OFF =   	"OUTPUT COOLNT/OFF code ";
	private static String OUTPUT1 = "On a block by itself            ";
	private static String OUTPUT2 = "With the next XY block          ";
	private static String OUTPUT3 = "With the next Z block           ";

	// Interface Constants
	static final int ITEMS = 8;

	// Instance variables for uni-axes output
	private String itsOutput;
	private String itsCoolant; private String itsAuto;
	private int itsCoolantVal;
	private int itsCt;

	//*************************************************************************
	/**
	 * Constructs CCoolantCodes Object.
	 * @param theFmt	Output type: TEXT, HTML, PDF
	 * @param theOptFile	MCSInterface object
	 * @param theWriter		OutputWriter for output file.
	 */
	public CCoolantCodes(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		setupResourceFiles();
	}


	/**
	 * Set values for common blocks, extended information.
	 */
	protected void populateCommonsArray() {
		if(itsCt == 0)	{ 	// populat table values
			itsCommons[0] = "(I-1960)";
			itsCommons[1] = "(I-1959)";
			itsCommons[2] = "(I-3423)";
			itsCommons[3] = "(I-3424)";
			itsCommons[4] = "(I-3421)";
			itsCommons[5] = "(I-3422)";
			itsCommons[6] = "(I-1962)";
			itsCommons[7] = "(I-1961)";
 		}
		else	{	// populate uni-axes commons
			itsCommons[0] = "(I-3425)";
			itsCommons[1] = "(I-4662)";
			// Lathe types never list slots 2 to 5, whatever 3977 holds.
			if(itsType != 1)	{   // not Lathe type
				if(itsCoolantVal != 0)	{   // only if full code is present
					itsCommons[2] = "(I-3977)";
					itsCommons[3] = "(I-2209)";
					itsCommons[4] = "(I-2208)";
					itsCommons[5] = "(I-3978)";
				}
			}
		}
	}

	/**
	 * Sets key strings, uni-axes version. For Lathe values that do not apply
	 * are deleted.
	 */
	protected void populateKeyArray() {
		itsKeys[0] = OUTPUT;
		itsKeys[1] = OUT_OFF;
		if(itsType != 1)	{   // not a Lather Type
			if(itsCoolantVal != 0)	{  // only output if full-block present.
				itsKeys[2] = COOLANT;
				itsKeys[3] = SPINDLE_CLW;
				itsKeys[4] = SPINDLE_CCLW;
				itsKeys[5] = AUTO;
			}
		}
	}

	/**
	 * Sets values for key array
	 */
	private void populateTableKeys() {
		// Each index pairs with the same index in populateTableVals and the table commons: mist,
		// flood, flood high, flood low, thru high, thru low, default, off. Here the keys hold the
		// codes and the values hold the descriptions.
		itsKeys[0] = getPrepCodeString(1960, false, true);
		itsKeys[1] = getPrepCodeString(1959, false, true);
		itsKeys[2] = getPrepCodeString(3423, false, true);
		itsKeys[3] = getPrepCodeString(3424, false, true);
		itsKeys[4] = getPrepCodeString(3421, false, true);
		itsKeys[5] = getPrepCodeString(3422, false, true);
		itsKeys[6] = getPrepCodeString(1962, false, true);
		itsKeys[7] = getPrepCodeString(1961, false, true);
	}

	/**
	 * Sets String key description values for each coolant code option
	 */
	private void populateTableVals() {
		itsValues[0] = MIST;
		itsValues[1] = FLOOD;
		itsValues[2] = FLOOD_HI;
		itsValues[3] = FLOOD_LO;
		itsValues[4] = THRU_HI;
		itsValues[5] = THRU_LO;
		itsValues[6] = DEFAULT;
		itsValues[7] = OFF;
	}

	/**
	 * Sets values, uni-axes version.
	 */
	protected void populateValueArray() {
		itsValues[0] = itsOutput;
		int anEnd = itsOptFile.getIntcomValue(4662);
		// Only 1 shows YES; 0 and any other value show NO.
		if (anEnd == 1) itsValues[1] = YES; else itsValues[1] = NO;
		if(itsType != 1)	{   // not a Lather Type
			if(itsCoolantVal != 0)	{  // only output if full-block present.
				itsValues[2] = itsCoolant;
				itsValues[3] = getPrepCodeString(2209, false, false);
				itsValues[4] = getPrepCodeString(2208, false, false);
				itsValues[5] = itsAuto;
			}
		}
	}

	/**
	 * Processes unique, related instance variables for the COOLANT SECTION.
	 */
	private void processOther() {
		int aVal = itsOptFile.getIntcomValue(3425);
		// Type 1 is treated as lathe, where only 0 and 1 are recognized. So 2 shows OUTPUT1 there
		// but OUTPUT3 on other types.
		if(itsType == 1)	{   // lathe-type optfile
			switch(aVal) {
				case 0: itsOutput = OUTPUT1;
					break;
				case 1: itsOutput = OUTPUT2;
					break;
				default: itsOutput = OUTPUT1;
					break;
			}
		}
		else	{ // not a lathe-type optfile
			switch(aVal) {
				case 0: itsOutput = OUTPUT1;
					break;
				case 1: itsOutput = OUTPUT2;
					break;
				case 2: itsOutput = OUTPUT3;
					break;
				default: itsOutput = OUTPUT1;
					break;
			}
		}
		// Only exactly 1 shows YES and reads 3978. Any other nonzero value shows NO, yet the
		// populate methods still list the four extra rows because they test for nonzero. itsAuto
		// reads 3978 only in this branch and shows NO otherwise.
		if(itsCoolantVal == 1)	{  // full-block section present
			itsCoolant = YES;
			if(itsOptFile.getIntcomValue(3978) == 1)
				itsAuto = YES;
			else
				itsAuto = NO;
		} // end full-block present
		else	{
			itsCoolant = NO;
			itsAuto = NO;
		}
	}

	/***************************************************************************
	 * Processes COOLANT CODES SECTION.
	 */
	public void processSection() {

		// The header is written before either pass, so it appears even when PDF output writes no
		// table.
		itsHeader = HEADER;
		writeSectionHeader("CoolantCodes");	  // write header per format

		// This is read before processOther and before any populate call, since all of them branch
		// on itsCoolantVal.
		itsCoolantVal = itsOptFile.getIntcomValue(3977);
		processOther();

		// Setting itsCt to 0 makes populateCommonsArray fill all eight table commons. It must be
		// reset to 1 before the list pass so the list commons replace them.
		itsCt = 0;	// populate table data.
		itsArraySize = ITEMS;

		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];

		populateTableKeys();
		populateTableVals();
		populateCommonsArray();

		// Format 1 writes the text table, 3 calls writePDFTable, whose body is empty, and every
		// other value writes HTML.
		switch (itsFormat) {
			case 1:	// text
				writeTextTable();
				break;
			case 3:	// pdf
				writePDFTable();
				break;
			default:
				writeHTMLTable();
				break;
		}
		// Uni axes Coolant Section
		itsCt = 1;
		// The list has two rows when 3977 is 0 or the type is lathe; otherwise it has six, matching
		// slots 2 to 5 that the populate methods add for non-lathe types.
		if(itsCoolantVal == 0 || itsType == 1)	// coolant section not set
			itsArraySize = 2;
		else	{   // full-block coolant
			itsArraySize = 6;	// size set based on settings in MCS
		}

		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();

		super.processSection();
	}

	/**
	 * Sets resource names for each of class level variables.
	 */
	private void setupResourceFiles() {
		// This loads static captions shared by all instances. A missing key throws, and the empty
		// catch leaves that caption and every later one at its previous text.
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if (aResources != null) {
		try {
				HEADER = aResources.getString("CCoolantCodes.HEADER");
				MIST = aResources.getString("CCoolantCodes.MIST");
				FLOOD = aResources.getString("CCoolantCodes.FLOOD");
				FLOOD_HI = aResources.getString("CCoolantCodes.FLOOD_HI");
				FLOOD_LO = aResources.getString("CCoolantCodes.FLOOD_LO");
				THRU_HI = aResources.getString("CCoolantCodes.THRU_HI");
				THRU_LO = aResources.getString("CCoolantCodes.THRU_LO");
				DEFAULT = aResources.getString("CCoolantCodes.DEFAULT");
				OFF = aResources.getString("CCoolantCodes.OFF");
				COOLANT = aResources.getString("CCoolantCodes.COOLANT");
				SPINDLE_CLW = aResources.getString("CCoolantCodes.SPINDLE_CLW");
				SPINDLE_CCLW = aResources.getString("CCoolantCodes.SPINDLE_CCLW");
				AUTO = aResources.getString("CCoolantCodes.AUTO");
				OUTPUT = aResources.getString("CCoolantCodes.OUTPUT");
				OUTPUT1 = aResources.getString("CCoolantCodes.OUTPUT1");
				OUTPUT2 = aResources.getString("CCoolantCodes.OUTPUT2");
				OUTPUT3 = aResources.getString("CCoolantCodes.OUTPUT3");
			}	catch (Exception e) {
			}
		}
	}



	//**************************************************************************
	/**
	 * Write the HTML file
	 */
	protected void writeHTMLFile() {
		super.writeHTMLFile();
	}

	/**
	 * Write the HTML Data Table
	 */
	protected void writeHTMLTable() {
		writeCodeTable();
	}


	//**************************************************************************
	/**
	 * Write pdf format.
	 */
	protected void writePDFFile() {
	}

	//**************************************************************************
	/**
	 * Write pdf table
	 */
	protected void writePDFTable() {
	}


	//**************************************************************************
	/**
	 * write the Text file
	 */
	protected void writeTextFile() {
		super.writeTextFile();
	}

	/**
	 * Write the Text Table
	 */
	protected void writeTextTable() {
		writeCodeTable();
	}
}
