package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

//*****************************************************************************
/**
* Displays Circular Motion section, Other sub-Section.
*/
public class CCircularMotionOther extends CBaseSection {

	// Output Constants
	private static String PLN_HEADER = "*** PLANE SELECTION ***";
	private static String ARC_HEADER = "*** ARCSLP ***";
	static final int ITEMS = 4; // number of items in each sub-section
	// Member Value Captions
	private static String CUTCOM = 				"CUTCOM PLANE:          ";
	private static String CIRC_MOVES1 = 		"MOVES +X TO +Y IS CCW: ";
	private static String CIRC_MOVES2 = 		"MOVES +X TO +Z IS CCW: ";
	private static String CIRC_MOVES3 = 		"MOVES +Y TO +Z IS CCW: ";
	private static String ARCSLP = 			   "OUTPUT ARCSLP BLOCKS:  ";
	private static String K_OUTPUT = 		   "DIS K OUTPUT W/ ARCSLP:";
	private static String SKIP_Z = 			   "SKIP Z MOVE TEST CIR:  ";
	private static String ARCSLP_IN = 		   "ARCSLP/ON, z INPUT CMD:";
	// Key Constants
	private static String CUTCOM1 = "Use G01 if cir/plane does not.. ";
	private static String CUTCOM2 = "Output G02/G03, switch to cir/pl";
	private static String KCODE1 =  "In radians absolute             ";
	private static String KCODE2 =  "In radians                      ";
	private static String KCODE3 =  "In inch/metric absolute         ";
	private static String KCODE4 =  "In inch/metric                  ";

	// Instance Variables
	private String itsCutcom;
	private String itsCircMovesXY;
	private String itsCircMovesXZ;
	private String itsCircMovesYZ;
	private String itsArcslp;
	private String itsOutputK;
	private String itsSkipZ;

	/**
	 * Selects which sub-section the populate methods fill: 0 for plane selection, positive for
	 * ARCSLP.
	 */
	private int itsCt;

	//**************************************************************************
	/**
	 * Constructs CCircularMotionOther Object.
	 * @param theFmt	Output type: TEXT, HTML, PDF
	 * @param theOptFile	MCSInterface object
	 * @param theWriter		OutputWriter for output file.
	 */
	public CCircularMotionOther(int theFmt, CBaseOptFile theOptFile,
								PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;
		setupResourceFiles();
	}

	/**
	 * Set Common Option File #'s by value of itsCt.
	 */
	protected void populateCommonsArray() {
		if (itsCt == 0) {	// PLN_HEADER
			itsCommons[0] = "(I-4340)";
			itsCommons[1] = "(I-2016)";
			itsCommons[2] = "(I-2017)";
			itsCommons[3] = "(I-2018)";
		}
		if (itsCt > 0)	{   // ARC_HEADER
			itsCommons[0] = "(I-1877)";
			itsCommons[1] = "(I-3435)";
			itsCommons[2] = "(I-2717)";
			itsCommons[3] = "(I-4668)";
		}
	}

	/**
	 * Set key String names into array based on itsCt.
	 */
	protected void populateKeyArray() {
		if (itsCt == 0) {	// PLN_HEADER
			itsKeys[0] = CUTCOM;
			itsKeys[1] = CIRC_MOVES1;
			itsKeys[2] = CIRC_MOVES2;
			itsKeys[3] = CIRC_MOVES3;
		}
		if (itsCt > 0) {	// ARC_HEADER
			itsKeys[0] = ARCSLP;
			itsKeys[1] = K_OUTPUT;
			itsKeys[2] = SKIP_Z;
			itsKeys[3] = ARCSLP_IN;
		}
	}

	/**
	 * Set value String names into array based on itsCt.
	 */
	protected void populateValueArray()  {
		if (itsCt == 0) { // Plane Section
			itsValues[0] = itsCutcom;
			itsValues[1] = itsCircMovesXY;
			itsValues[2] = itsCircMovesXZ;
			itsValues[3] = itsCircMovesYZ;
		}
		if (itsCt > 0) { 	// ARCSLP SECTION
			itsValues[0] = itsArcslp;
			itsValues[1] = itsOutputK;
			itsValues[2] = itsSkipZ;
			// No setting is read for the fourth ARCSLP row, so its value is fixed text while its
			// key and common entry are still listed.
			itsValues[3] = "N/A";
		}
	}

	/**
	 * Processes ARCSLP and K Section (IntCom Settings).
	 */
	private void processArcslp() {
		// A value of -1 shows NO. Values 0 to 3 pick KCODE1 to KCODE4 in order, and any other
		// value falls back to KCODE1, the same text as 0.
		switch(itsOptFile.getIntcomValue(1877)) {
			case -1:
				itsArcslp = NO;
				break;
			case 0:
				itsArcslp = KCODE1;
				break;
			case 1:
				itsArcslp = KCODE2;
				break;
			case 2:
				itsArcslp = KCODE3;
				break;
			case 3:
				itsArcslp = KCODE4;
				break;
			default:
				itsArcslp = KCODE1;
				break;
		}

		// Only exactly 1 shows YES; -1, 0 and any other value show NO.
		if (itsOptFile.getIntcomValue(3435) == 1)
			itsOutputK = YES;
		else
			itsOutputK = NO;

		if (itsOptFile.getIntcomValue(2717) == 1)
			itsSkipZ = YES;
		else
			itsSkipZ = NO;
	}

	/**
	 * Processes Plane Selection (IntCom Settings).
	 */
	private void processPlaneSelection() {
		// A value of 0 selects the G01 text, and every nonzero value selects the G02/G03 text.
		if (itsOptFile.getIntcomValue(4340) == 0)
			itsCutcom = CUTCOM1;
		else
			itsCutcom = CUTCOM2;

		// Here only -1 reads as counter-clockwise, so 0 and 1 both show NO. The ARCSLP flags use 1
		// for YES instead.
		if (itsOptFile.getIntcomValue(2016) == -1)
			itsCircMovesXY = YES;
		else
			itsCircMovesXY = NO;

		if (itsOptFile.getIntcomValue(2017) == -1)
			itsCircMovesXZ = YES;
		else
			itsCircMovesXZ = NO;

		if (itsOptFile.getIntcomValue(2018) == -1)
			itsCircMovesYZ = YES;
		else
			itsCircMovesYZ = NO;
	}

	/***************************************************************************
	 * Processes each sub-section of the Circular Motion - Other section.
	 * PlaneSelection, ARCSLP, and K
	 */
	public void processSection() {

		// Both process methods run first because populateValueArray copies the fields they fill;
		// reversing the order would list null values.
		processPlaneSelection();
		processArcslp();

		itsCt = 0;	// sets data for Plane Selection
		itsArraySize = ITEMS;
		// Each pass gets fresh arrays of ITEMS length. The populate methods write slots 0 to 3
		// unconditionally, so a shorter array would throw.
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		writeSubSectionHeader(PLN_HEADER);
			super.processSection();

		// Any positive value selects the ARCSLP rows in the populate methods; only 0 selects the
		// plane rows.
		itsCt = 1;	// sets data for ARCSLP
		itsArraySize = ITEMS;
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		writeSubSectionHeader(ARC_HEADER);
			super.processSection();
	}

	/**
	 * Sets resource names for each of class level variables.
	 */
	private void setupResourceFiles() {
		// The captions are static, so loading them here changes them for every instance. getString
		// throws on a missing key. The empty catch then leaves that caption and all later ones at
		// their previous text, while earlier ones keep the loaded text.
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if (aResources != null) {
			try {
				CUTCOM = aResources.getString("CCircularMotion.CUTCOM");
				CIRC_MOVES1 = aResources.getString("CCircularMotion.CIRC_MOVES1");
				CIRC_MOVES2 = aResources.getString("CCircularMotion.CIRC_MOVES2");
				CIRC_MOVES3 = aResources.getString("CCircularMotion.CIRC_MOVES3");
				ARCSLP = aResources.getString("CCircularMotion.ARCSLP");
				K_OUTPUT = aResources.getString("CCircularMotion.K_OUTPUT");
				SKIP_Z = aResources.getString("CCircularMotion.SKIP_Z");
				KCODE1 = aResources.getString("CCircularMotion.KCODE1");
				KCODE2 = aResources.getString("CCircularMotion.KCODE2");
				KCODE3 = aResources.getString("CCircularMotion.KCODE3");
				KCODE4 = aResources.getString("CCircularMotion.KCODE4");
				ARCSLP_IN = aResources.getString("CCircularMotion.ARCSLP_IN");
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
	 * Write pdf format - no table in circular motion section.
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
}
