package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**************************************************************
 * Class to process MillTurn section
// ****************************************************************/
public class CMillTurn extends CBaseSection
{
	/**
	 ISMILLTURN - identifies if configuration is MILL-TURN
	*/
	private static String ISMILLTURN = "MILL TURN:             ";

	/**
	 MILL_MODE - values for mill mode
	*/
	private static String MILL_MODE = "*** MILL MODE ***";

	/**
	 TURN_MODE - values for turn mode
	*/
	private static String TURN_MODE = "*** TURN MODE ***";

	/**
	 START_AXIS - Starting spindle axis
	*/
	private static String START_AXIS = "STARTING SPINDLE AXIS: ";

	/**
	 YAXIS - Y-axis instead of XC,ZC?
	*/
	private static String YAXIS = "Y-AXIS INSTEAD XC,ZC:  ";

	/**
	 MINYAXIS - Min Y-axis value
	*/
	private static String MINYAXIS = "MIN Y-AXIS VALUE:      ";

	/**
	 MAXYAXIS - Max Y-axis value
	*/
	private static String MAXYAXIS = "MAX Y-AXIS VALUE:      ";

	/**
	 START_MODE - Starting mode.
	*/
	private static String START_MODE = "STARTING MODE:         ";

	/**
	 INPUT_FMT - Input format
	*/
	private static String INPUT_FMT = "INPUT COORD FMT FOR...:";

	/**
	 XREG - X value in registers
	*/
	private static String XREG = "OUTPUT X REG VALUES IN:";

	/**
	 CENTER - Turret/Center value
	*/
	private static String CENTER = "TURRET/CTR IN EFFECT:  ";

	/**
	 G92PRESET - G92 preset block in program?
	*/
	private static String G92PRESET = "G92 TYPE PRESET BLOCK: ";

	/**
	 G92 - G92 code
	*/
	private static String G92 = "G-CODE FOR G92/MAX RPM:";

	/**
	 G96 - G96 code
	*/
	private static String G96 = "G-CODE FOR G96/SFM:    ";

	/**
	 G97 - G97 code
	*/
	private static String G97 = "G-CODE FOR G97/RPM:    ";

	/**
	 ROUTPUT - When is R-value output
	*/
	private static String ROUTPUT = "SFM R-OUTPUT WHEN ... :";

	/**
	 G33 - Thread G-code
	*/
	private static String G33 = "THREAD G-CODE (G33):   ";

	/**
	 LEAD - Lead address register
	*/
	private static String LEAD = "THREAD LEAD ADDR REG:  ";

	/**
	 MODAL - Lead address modal
	*/
	private static String MODAL = "LEAD ADDR IS MODAL:    ";
	
	/**
	 PITCH - Lead spec pitch
	*/
	private static String PITCH = "LEAD SPEC PITCH/cmd:   ";

	/**
	 PARLELZ/PARLELX - Values for START_AXIS field
	*/
	private static String PARLELZ = "SPINDL/PARLEL,ZAXIS           ";
	private static String PARLELX = "SPINDL/PARLEL,XAXIS           ";

	/**
	 AUTO - Y-axis automatic
	*/
	private static String AUTO = "Automatic with Y-limit test   ";

	/**
	 MILLMODE/TURNMODE - Values for START_MODE field
	*/
	private static String MILLMODE = "MODE/MILL                     ";
	private static String TURNMODE = "MODE/TURN                     ";

	/**
	 MACHINE/PART - Values for INPUT_FMT field
	*/
	private static String MACHINE = "Machine coords as (X, 0, Z)   ";
	private static String PART = "Part XY coords as (X, Y, 0)   ";

	/**
	 XREG Values
	*/
	private static String RADIUS = "Radius                        ";
	private static String DIAMETER = "Diameter for Turn mode        ";
	private static String DIAMETER2 = "Diameter for Turn & Mill mode ";

	/**
	 G92PRESET Values
	*/
	private static String BEFORE = "Output G92 before T-code      ";
	private static String AFTER = "Output G92 after T-code       ";

	/**
	 ROUTPUT Values
	*/
	private static String CURRENTX = "Output current X-value        ";
	private static String NEXTX = "Output next X-value           ";
	private static String NOX = "Do not output                 ";
	
	/**
	 PITCH Values
	*/
	private static String PERUNIT = "Threads per unit              ";
	private static String ACTUAL = "Actual lead                   ";
	
	/**
	 THREAD_AUTO - Handling of THRD/AUTO, and its values
	*/
	private static String THREAD_AUTO = "HANDLING OF THRD/AUTO: ";
	private static String EXPAND = "Expand & output mult G33 blks ";
	private static String NOEXPAND = "Do not expand (use FIL)       ";

	/**
	 itsCt - index of the sub-section being processed
	*/
	private int itsCt = 0;

	/**
	 HEADER - section header
	*/
	private static String  HEADER = "*********************** MILL-TURN **********************";
	
	/**
	 GENERAL - general sub-section header
	*/
	private static String GENERAL = "*** GENERAL ***";
	
	/**
	 isMillTurn - flag to identify if configuration is MILL-TURN
	*/
	private boolean isMillTurn;

	/**
	 ITEMS_GEN - Number of items for the general sub-section
	*/
	static final int ITEMS_GEN = 2;

	/**
	 ITEMS_MILL - Number of items for the mill mode sub-section
	*/
	static final int ITEMS_MILL = 4;

	/**
	 ITEMS_TURN - Number of items for the turn mode sub-section
	*/
	static final int ITEMS_TURN = 12;

	/**
	 itsStartMode - Stating mode.
	*/
	private String itsStartMode;

	/**
	 itsInputFmt - Input format
	*/
	private String itsInputFmt;

	/**
	 itsXReg - X value in registers
	*/
	private String itsXReg;

	/**
	 itsCenter - Turret/Center value
	*/
	private String itsCenter;

	/**
	 itsPreset - G92 preset block in program?
	*/
	private String itsPreset;

	/**
	 itsROutput - When is R-value output
	*/
	private String itsROutput;

	/**
	 itsAddress - Lead address register
	*/
	private String itsAddress;

	/**
	 itsModal - Lead address modal
	*/
	private String itsModal;
	
	/**
	 itsLead - Lead spec pitch
	*/
	private String itsLead;
	
	/**
	 itsStartAxis - Starting spindle axis.
	*/
	private String itsStartAxis;
	
	/**
	 itsYAxis - Y-axis instead of XC,ZC?
	*/
	private String itsYAxis;
	
	/**
	 itsMinY - Min Y-axis value
	*/
	private String itsMinY;
	
	/**
	 itsMaxY - Max Y-axis value
	*/
	private String itsMaxY;
	
	/**
	 itsExpand - Expand & output multiple G33 blocks or not
	*/
	private String itsExpand;

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to construct a CMillTurn object.
	 *
	 *@param theFmt			Format for the output file
	 *@param theOptFile Option file object for this project
	 *@param theWriter	PrintWriter object
	 */
	public CMillTurn(int theFmt,CBaseOptFile theOptFile,PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;
		setupResourceFiles();
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to populate array with Intcom references #'s
	 *
	 */
	protected void populateCommonsArray()
	{
		// Row i of itsCommons labels row i of itsKeys and itsValues for the same itsCt. Keep all
		// three methods in the same order when adding a row.
		if(isMillTurn)
		{
			if(itsCt == 0)
			{
				itsCommons[0] = "(I-4610)";
				itsCommons[1] = "(I-4621)";
			}
			else if(itsCt == 1)
			{
				itsCommons[0] = "(I-4611)";
				itsCommons[1] = "(I-4619)";
				// D- rows are DBLCOM numbers, matching the getDblcomValue calls in
				// processMillMode.
				itsCommons[2] = "(D-1039)";
				itsCommons[3] = "(D-1040)";
			}
			else
			{
				itsCommons[0] = "(I-1881)";
				itsCommons[1] = "(I-1826)";
				itsCommons[2] = "(I-518)";
				itsCommons[3] = "(I-4617)";
				itsCommons[4] = "(I-4615)";
				itsCommons[5] = "(I-4616)";
				itsCommons[6] = "(I-4618)";
				itsCommons[7] = "(I-4614)";
				itsCommons[8] = "(I-4613)";
				itsCommons[9] = "(I-1888)";
				itsCommons[10] = "(I-1880)";
				itsCommons[11] = "(I-4622)";
			}
		}
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to populate the array with Key descriptions
	 *
	 */
	protected void populateKeyArray()
	{
		if(isMillTurn)
		{
			if(itsCt == 0)
			{
				itsKeys[0] = START_MODE;
				itsKeys[1] = INPUT_FMT;
			}
			else if(itsCt == 1)
			{
				itsKeys[0] = START_AXIS;
				itsKeys[1] = YAXIS;
				itsKeys[2] = MINYAXIS;
				itsKeys[3] = MAXYAXIS;
			}
			else
			{
				itsKeys[0] = XREG;
				itsKeys[1] = CENTER;
				itsKeys[2] = G92PRESET;
				itsKeys[3] = G92;
				itsKeys[4] = G96;
				itsKeys[5] = G97;
				itsKeys[6] = ROUTPUT;
				itsKeys[7] = G33;
				itsKeys[8] = LEAD;
				itsKeys[9] = MODAL;
				itsKeys[10] = PITCH;
				itsKeys[11] = THREAD_AUTO;
			}
		}
		else
			itsKeys[0] = ISMILLTURN;
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to populate the array with the Values gathered from the .opt file(s)
	 *
	 */
	protected void populateValueArray()
	{
		if(isMillTurn)
		{
			if(itsCt == 0)
			{
				itsValues[0] = itsStartMode;
				itsValues[1] = itsInputFmt;
			}
			else if(itsCt == 1)
			{
				itsValues[0] = itsStartAxis;
				itsValues[1] = itsYAxis;
				itsValues[2] = itsMinY;
				itsValues[3] = itsMaxY;
			}
			else
			{
				itsValues[0] = itsXReg;
				itsValues[1] = itsCenter;
				itsValues[2] = itsPreset;
				// Rows 3, 4, 5 and 7 come straight from INTCOMs 4617, 4615, 4616 and 4614, the
				// same numbers shown in the commons rows at those indexes.
				itsValues[3] = getPrepCodeString(4617,false,true);
				itsValues[4] = getPrepCodeString(4615,false,true);
				itsValues[5] = getPrepCodeString(4616,false,true);
				itsValues[6] = itsROutput;
				itsValues[7] = getPrepCodeString(4614,false,true);
				itsValues[8] = itsAddress;
				itsValues[9] = itsModal;
				itsValues[10] = itsLead;
				itsValues[11] = itsExpand;
			}
		}
		else
			itsValues[0] = NA;
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to process Mill mode information.
	 *
	 */
	private void processMillMode()
	{
		// 0 selects the Z axis; any other value selects X.
		if(itsOptFile.getIntcomValue(4611) == 0)
			itsStartAxis = PARLELZ;
		else
			itsStartAxis = PARLELX;
		
		// The Y limits show NA unless the Y-axis setting is automatic.
		itsMinY = NA;
		itsMaxY = NA;
		switch(itsOptFile.getIntcomValue(4619))
		{
			case 0:
				itsYAxis = NO;
				break;
			case 1:
				itsYAxis = YES;
				break;
			// Any value other than 0 or 1 means automatic. For example, 2 gives AUTO and prints
			// the DBLCOM 1039 and 1040 values as the min and max.
			default:
				itsYAxis = AUTO;
				itsMinY = CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1039));
				itsMaxY = CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1040));
				break;
		}
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Public call to process MillTurn information.
	 *
	 */
	public void processSection()
	{
		itsHeader = HEADER;
		writeSectionHeader("MillTurn");
		// Both mode readers run before the mill-turn test, so every field is set before any value
		// array is built.
		processMillMode();
		processTurnMode();
		// Only INTCOM 4609 equal to 1 means mill-turn and gives three sub-sections. Any other
		// value prints a single NA row.
		if(itsOptFile.getIntcomValue(4609) == 1)
		{
			isMillTurn = true;
			itsArraySize = ITEMS_GEN;
			itsKeys = new String[itsArraySize];
			itsValues = new String[itsArraySize];
			itsCommons = new String[itsArraySize];
			populateKeyArray();
			populateValueArray();
			populateCommonsArray();
			super.processSection();

			// itsCt starts at 0 and is only ever increased here, so the sub-sections run once each
			// in the order general, mill, turn. The populate and write methods pick their rows and
			// header from itsCt, so it must be advanced before each block is built.
			itsCt++;
			// Each array size must match the highest index the populate methods write for that
			// itsCt. ITEMS_MILL is 4 for indexes 0 to 3, and ITEMS_TURN is 12 for indexes 0 to 11.
			itsArraySize = ITEMS_MILL;
			itsKeys = new String[itsArraySize];
			itsValues = new String[itsArraySize];
			itsCommons = new String[itsArraySize];
			populateKeyArray();
			populateValueArray();
			populateCommonsArray();
			super.processSection();

			itsCt++;
			itsArraySize = ITEMS_TURN;
			itsKeys = new String[itsArraySize];
			itsValues = new String[itsArraySize];
			itsCommons = new String[itsArraySize];
			populateKeyArray();
			populateValueArray();
			populateCommonsArray();
			super.processSection();
		}
		else
		{
			isMillTurn = false;
			// No commons array is built on this path. populateCommonsArray writes nothing when
			// isMillTurn is false, so it is not called.
			itsArraySize = 1;
			itsKeys = new String[itsArraySize];
			itsValues = new String[itsArraySize];
			populateKeyArray();
			populateValueArray();
			super.processSection();
		}
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to process Turn mode information.
	 *
	 */
	private void processTurnMode()
	{
		if(itsOptFile.getIntcomValue(4610) == 0)
			itsStartMode = MILLMODE;
		else
			itsStartMode = TURNMODE;

		if(itsOptFile.getIntcomValue(4621) == 0)
			itsInputFmt = MACHINE;
		else
			itsInputFmt = PART;

		// 0 means radius, 1 means diameter in turn mode only, and any other value means diameter
		// in both modes.
		if(itsOptFile.getIntcomValue(1881) == 0)
			itsXReg = RADIUS;
		else if(itsOptFile.getIntcomValue(1881) == 1)
			itsXReg = DIAMETER;
		else
			itsXReg = DIAMETER2;
		
		// The sense is inverted: 0 means the turret/center setting is in effect.
		if(itsOptFile.getIntcomValue(1826) == 0)
			itsCenter = YES;
		else
			itsCenter = NO;

		// 0 means no preset block, 1 means before the T-code, and any other value means after it.
		switch(itsOptFile.getIntcomValue(518))
		{
			case 0:
				itsPreset = NONE;
				break;
			case 1:
				itsPreset = BEFORE;
				break;
			default:
				itsPreset = AFTER;
				break;
		}

		// 0 outputs the current X, 1 outputs the next X, and any other value suppresses the R
		// output.
		switch(itsOptFile.getIntcomValue(4618))
		{
			case 0:
				itsROutput = CURRENTX;
				break;
			case 1:
				itsROutput = NEXTX;
				break;
			default:
				itsROutput = NOX;
				break;
		}

		itsAddress = getAddressStringBuf(4613,null);
		// An empty address string is shown as NA, not as a blank value.
		if(itsAddress.compareTo("") == 0)
			itsAddress = NA;

		if(itsOptFile.getIntcomValue(1888) == 0)
			itsModal = NO;
		else
			itsModal = YES;

		if(itsOptFile.getIntcomValue(1880) == 0)
			itsLead = PERUNIT;
		else
			itsLead = ACTUAL;

		// The sense is inverted: 0 means expand into multiple G33 blocks.
		if(itsOptFile.getIntcomValue(4622) == 0)
			itsExpand = EXPAND;
		else
			itsExpand = NOEXPAND;
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to retrieve resource file strings
	 *
	 */
	private void setupResourceFiles()
	{
	   ResourceBundle aResources = ResourceManager.getResources_Spec();
	   if (aResources != null)
	   {
		  try
		  {
			 // GENERAL is not in this list, so it always keeps its literal text.
			 HEADER = aResources.getString("CMillTurn.HEADER");
			 MILL_MODE = aResources.getString("CMillTurn.MILL_MODE");
			 TURN_MODE = aResources.getString("CMillTurn.TURN_MODE");
			 START_AXIS = aResources.getString("CMillTurn.START_AXIS");
			 YAXIS = aResources.getString("CMillTurn.YAXIS");
			 MINYAXIS = aResources.getString("CMillTurn.MINYAXIS");
			 MAXYAXIS = aResources.getString("CMillTurn.MAXYAXIS");
			 START_MODE = aResources.getString("CMillTurn.START_MODE");
			 INPUT_FMT = aResources.getString("CMillTurn.INPUT_FMT");
			 XREG = aResources.getString("CMillTurn.XREG");
			 CENTER = aResources.getString("CMillTurn.CENTER");
			 G92PRESET = aResources.getString("CMillTurn.G92PRESET");
			 G92 = aResources.getString("CMillTurn.G92");
			 G96 = aResources.getString("CMillTurn.G96");
			 G97 = aResources.getString("CMillTurn.G97");
			 ROUTPUT = aResources.getString("CMillTurn.ROUTPUT");
			 G33 = aResources.getString("CMillTurn.G33");
			 LEAD = aResources.getString("CMillTurn.LEAD");
			 MODAL = aResources.getString("CMillTurn.MODAL");
			 PITCH = aResources.getString("CMillTurn.PITCH");
			 ISMILLTURN = aResources.getString("CMillTurn.ISMILLTURN");
			 PARLELZ = aResources.getString("CMillTurn.PARLELZ");
			 PARLELX = aResources.getString("CMillTurn.PARLELX");
			 AUTO = aResources.getString("CMillTurn.AUTO");
			 MILLMODE = aResources.getString("CMillTurn.MILLMODE");
			 TURNMODE = aResources.getString("CMillTurn.TURNMODE");
			 MACHINE = aResources.getString("CMillTurn.MACHINE");
			 PART = aResources.getString("CMillTurn.PART");
			 RADIUS = aResources.getString("CMillTurn.RADIUS");
			 DIAMETER = aResources.getString("CMillTurn.DIAMETER");
			 DIAMETER2 = aResources.getString("CMillTurn.DIAMETER2");
			 BEFORE = aResources.getString("CMillTurn.BEFORE");
			 AFTER = aResources.getString("CMillTurn.AFTER");
			 CURRENTX = aResources.getString("CMillTurn.CURRENTX");
			 NEXTX = aResources.getString("CMillTurn.NEXTX");
			 NOX = aResources.getString("CMillTurn.NOX");
			 PERUNIT = aResources.getString("CMillTurn.PERUNIT");
			 ACTUAL = aResources.getString("CMillTurn.ACTUAL");
			 THREAD_AUTO = aResources.getString("CMillTurn.THREAD_AUTO");
			 EXPAND = aResources.getString("CMillTurn.EXPAND");
			 NOEXPAND = aResources.getString("CMillTurn.NOEXPAND");
		  }
		  catch (Exception e1){}
	   }
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to write MillTurn values to the HTML file
	 *
	 */
	protected void writeHTMLFile()
	{
		// Any itsCt of 2 or more is treated as turn mode.
		if(itsCt == 0)
			writeSubSectionHeader(GENERAL);
		else if(itsCt == 1)
			writeSubSectionHeader(MILL_MODE);
		else
			writeSubSectionHeader(TURN_MODE);
		super.writeHTMLFile();
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to write MillTurn values to the PDF file
	 *
	 */
	protected void writePDFFile()
	{
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to write MillTurn values to the Text file
	 *
	 */
	protected void writeTextFile()
	{
		if(itsCt == 0)
			writeSubSectionHeader(GENERAL);
		else if(itsCt == 1)
			writeSubSectionHeader(MILL_MODE);
		else
			writeSubSectionHeader(TURN_MODE);
		super.writeTextFile();
	}
}
