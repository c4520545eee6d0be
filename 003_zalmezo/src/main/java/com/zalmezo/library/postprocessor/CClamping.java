package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

//*************************************************************************
/**
 *	Displays Clamping Code information from POST Options File information.
 */
public class CClamping extends CBaseSection {

	// Static Constants
	private static String CLMP_HEADER = "*** CLAMPING ***";
	private static String UN_HEADER =   "*** UN-CLAMPING ***";
	// Members
	private static String SINGLE =   "AXES HAVE SINGLE CODE: ";
	private static String AVOID =	"AVOID UNCLAMP FOR G93? ";
	// Constants for AVOID addition.
	private static String AVOID1 = "No                     ";
	private static String AVOID2 = "Yes, both feed & rapid ";
	private static String AVOID3 = "Yes, feed motion only  ";
	// Interface Constant
	static final int ITEMS = 8;

	// Instance variables
	private int itsCt = 0;	// used to set uni-axes & table information
	private int itsClamp;
	private int itsUnClamp;
	private String itsAvoid;

	//*************************************************************************
	/**
	 * Constructs CClamping Object.
	 * @param theFmt	Output type: TEXT, HTML, PDF
	 * @param theOptFile	MCSInterface object
	 * @param theWriter		OutputWriter for output file.
	 */
	public CClamping(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		setupResourceFiles();
	}


	/**
	 * Set Common Blocks for sub-sections in Clamping/Un-Clamping Sections.
	 */
	protected void populateCommonsArray() {
		if(itsCt == 1)	{   // Clamp
			itsCommons[0] = "(I-4327)";
			itsCommons[1] = "";
		}
		else	{   // Un-Clamp
			itsCommons[0] = "(I-4320)";
			itsCommons[1] = "(I-4647)";
		}
	}

	/**
	 * Set Common Blocks for table values.
	 */
	protected void populateIntcomArray() {
		if(itsCt == 1)	{   		// Clamp
			itsCommons[0] = "(I-4328)";
			itsCommons[1] = "(I-4329)";
			itsCommons[2] = "(I-4330)";
			itsCommons[3] = "(I-4331)";
			itsCommons[4] = "(I-4332)";
			itsCommons[5] = "(I-4333)";
		}
		else	{  // UnClamp
			itsCommons[0] = "(I-4321)";
			itsCommons[1] = "(I-4322)";
			itsCommons[2] = "(I-4323)";
			itsCommons[3] = "(I-4324)";
			itsCommons[4] = "(I-4325)";
			itsCommons[5] = "(I-4326)";
		}
		// Row 6 is a blank spacer and row 7 the AVOID row with its common entry. Both tables end
		// this way, so the clamp table also shows the AVOID setting.
		itsCommons[6] = "";
		itsCommons[7] = "(I-4647)";
	}

	/**
	 * Sets key array <= 2 elements
	 */
	protected void populateKeyArray() {
		itsKeys[0] = SINGLE;
		itsKeys[1] = AVOID;
	}

	/**
	 * Sets IntCom for table listing column.
	 */
	 private void populateTableKeys() {
	 	if (itsCt == 1)	{	// table for Clamp codes
			// Rows run x, y, z, a, b, c. They must stay in the same order as the axis names in
			// populateTableVals and the commons in populateIntcomArray.
			itsKeys[0] = getPrepCodeString(4328, false, true); 	// x
			itsKeys[1] = getPrepCodeString(4329, false, true); 	// y
			itsKeys[2] = getPrepCodeString(4330, false, true); 	// z
			itsKeys[3] = getPrepCodeString(4331, false, true); 	// a
			itsKeys[4] = getPrepCodeString(4332, false, true); 	// b
			itsKeys[5] = getPrepCodeString(4333, false, true); 	// c
		}
		else	{  // table for UN-Clamp codes
			itsKeys[0] = getPrepCodeString(4321, false, true); 	// x
			itsKeys[1] = getPrepCodeString(4322, false, true); 	// y
			itsKeys[2] = getPrepCodeString(4323, false, true); 	// z
			itsKeys[3] = getPrepCodeString(4324, false, true); 	// a
			itsKeys[4] = getPrepCodeString(4325, false, true); 	// b
			itsKeys[5] = getPrepCodeString(4326, false, true); 	// c
		}
		itsKeys[6] = "";
		itsKeys[7] = AVOID;
	}

	/**
	 * Set Values for table row to axis name element
	 */
	private void populateTableVals() {
		// In the table the key column holds the code and the value column the axis name, the
		// reverse of the single-code list.
		itsValues[0] = XAXIS + "                                ";
		itsValues[1] = YAXIS + "                                ";
		itsValues[2] = ZAXIS + "                                ";
		itsValues[3] = AAXIS + "                                ";
		itsValues[4] = BAXIS + "                                ";
		itsValues[5] = CAXIS + "                                ";
		itsValues[6] = "";
		itsValues[7] = itsAvoid;
	}
	/**
	 * Set Values for uni-axest version.
	 */
	protected void populateValueArray() {
		if(itsCt == 1)	{   // Clamp
			itsValues[0] = getPrepCodeString(4327, false, false);
			// The AVOID row stays blank for clamping; its value is only filled in the un-clamp
			// list.
			itsValues[1] = "";
		}
		else	{   // Un-Clamp
			itsValues[0] = getPrepCodeString(4320, false, false);
			itsValues[1] = itsAvoid.toString();
		}
	}

	/***************************************************************************
	 * Processes the CLAMPING/UN-CLAMPING SECTION (multiple axes or single axis.
	 */
	public void processSection() {

		// ************************** //
		// ***** PROCESS CLAMPING *** //
		// ************************** //
		writeSubSectionHeader(CLMP_HEADER);
		itsClamp = itsOptFile.getIntcomValue(4327);
		// A positive 4327 means one clamp code for all axes, shown as a two-row list. Zero or
		// negative switches to the eight-row per-axis table, whose populate methods write slots 0
		// to 7.
		if(itsClamp > 0)	// single axis
			itsArraySize = 2;	// size set based on settings in MCS
		else
			itsArraySize = 8;

		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];

		// used to avoid having to accees the optfile twice
		switch(itsOptFile.getIntcomValue(4647))	{   // AVOID UNCLAMP Section
			case 0: itsAvoid = AVOID1;
				break;
			case 1: itsAvoid = AVOID2;
				break;
			case 2: itsAvoid = AVOID3;
				break;
			default: itsAvoid = AVOID1;
				break;
		}

		// The populate methods test only for 1, so any other value, including 2, fills the
		// un-clamp rows.
		itsCt = 1;
		if(itsClamp > 0)	{   // single axis
			populateKeyArray();
			populateValueArray();
			populateCommonsArray();
			super.processSection();
		}
		else	{   // multi-axes
			populateTableKeys();
			populateTableVals();
			populateIntcomArray();
			// Format 1 writes the text table, 3 writes nothing for PDF, and any other value writes
			// HTML. The sub-section header above is written in every format.
			switch (itsFormat) {
				case 1:	// text
					writeTextTable();
					break;
				case 3:	// pdf
					break;
				default:
					writeHTMLTable();
					break;
			}
		}


		// ************************** //
		// ***** PROCESS UN-CLAMP *** //
		// ************************** //
		writeSubSectionHeader(UN_HEADER);
		// Same rule as clamping: a positive 4320 gives the single-code list, and anything else
		// gives the per-axis table.
		itsUnClamp = itsOptFile.getIntcomValue(4320);
		if(itsUnClamp > 0)	// single axis
			itsArraySize = 2;	// size based on settings in MCS
		else
			itsArraySize = 8;	// multi axis

		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];

		itsCt = 2;
		if(itsUnClamp > 0)	{   // single axis
			populateKeyArray();
			populateValueArray();
			populateCommonsArray();
			super.processSection();
		}
		else	{   // multi-axes table
			populateTableKeys();
			populateTableVals();
			populateIntcomArray();
			switch (itsFormat) {
				case 1:	// text
					writeTextTable();
					break;
				case 3:	// pdf
					break;
				default:
					writeHTMLTable();
					break;
			}
		}
	}

	/**
	 * Sets resource names for each of class level variables.
	 */
	private void setupResourceFiles() {
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if (aResources != null) {
			try {
				CLMP_HEADER = aResources.getString("CAuxCodes.CLMP_HEADER");
				UN_HEADER = aResources.getString("CAuxCodes.UN_HEADER");
				SINGLE = aResources.getString("CAuxCodes.SINGLE");
				AVOID = aResources.getString("CAuxCodes.AVOID");
				AVOID1 = aResources.getString("CAuxCodes.AVOID1");
				AVOID2 = aResources.getString("CAuxCodes.AVOID2");
				AVOID3 = aResources.getString("CAuxCodes.AVOID3");
			}
			catch (Exception e) {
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
