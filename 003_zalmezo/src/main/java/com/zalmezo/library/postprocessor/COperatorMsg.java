package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**************************************************************
 * Class to Process Operator Messages 
 ******************************************************************/
public class COperatorMsg extends CBaseSection
{
	/**
	 HEADER - section header
	*/
	private static String HEADER = "********************** OPERATOR MESSAGES *********************";

	/**
	 CTRL_OUT - ASCII code used to indicate an output message
	*/
	private static String CTRL_OUT = "CNTRL-OUT CODE & ALIAS:";

	/**
	 CTRL_IN - ASCII code used to indicate an input message.
	*/
	private static String CTRL_IN = "CNTRL-IN CODE & ALIAS: ";

	/**
	 MAX_CHARS - maximum characters allowed per block. 
	*/
	private static String MAX_CHARS = "MAX CHARACTERS PER BLK:";

	/**
	 OUTPUT - Output a message file?
	*/
	private static String OUTPUT = "OUTPUT MSG TAPE FILE:  ";

	/**
	 SPACES - Retain spaces in the input/output messages.
	*/
	private static String SPACES = "RETAIN SPACE IN INSERT:";

	/**
	 CONTINUE - ASCII continuation character
	*/
	private static String CONTINUE = "CONTINUATION CHARACTER:";

	/**
	 ITEMS - Number of items for one sub-section
	*/
	static final int ITEMS = 6;

	/**
	 itsMax - Maximum characters per Block
	*/
	private String itsMax;

	/**
	 itsOutput - Output Message.
	*/
	private String itsOutput;

	/**
	 itsSpaces - Retain spaces in the input/output messages.
	*/
	private String itsSpaces;

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to construct a COperatorMsg object.
	 *
	 *@param theFmt			Format for the output file
	 *@param theOptFile Option file object for this project
	 *@param theWriter	PrintWriter object
	 */
	public COperatorMsg(int theFmt,CBaseOptFile theOptFile,PrintWriter theWriter)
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
		itsCommons[0] = "(I-1844)";
		itsCommons[1] = "(I-1845)";
		itsCommons[2] = "(I-0615)";
		itsCommons[3] = "(I-0484)";
		itsCommons[4] = "(I-1869)";
		itsCommons[5] = "(I-1951)";
	}


	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to populate the array with Key descriptions
	 *
	 */
	protected void populateKeyArray()
	{

		itsKeys[0] = CTRL_OUT;
		itsKeys[1] = CTRL_IN;
		itsKeys[2] = MAX_CHARS;
		itsKeys[3] = OUTPUT;
		itsKeys[4] = SPACES;
		itsKeys[5] = CONTINUE;
	}


	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to populate the array with the Values gathered from the .opt file(s)
	 *
	 */
	protected void populateValueArray()
	{
		// Rows 0, 1 and 5 are built from INTCOMs 1844, 1845 and 1951, matching the commons rows at
		// those indexes.
		itsValues[0] = setAsciiCodes(1844,6);
		itsValues[1] = setAsciiCodes(1845,7);
		itsValues[2] = itsMax;
		itsValues[3] = itsOutput;
		itsValues[4] = itsSpaces;
		itsValues[5] = setAsciiCodes(1951,-1);
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to process General section related information
	 *
	 */
	private void processGeneral()
	{
		// INTCOM 484 at 71 gives output YES and INTCOM 1869 at 1 gives spaces YES; any other
		// value gives NO.
		if (itsOptFile.getIntcomValue(484) == 71)
			itsOutput = YES;
		else
			itsOutput = NO;
		
		if (itsOptFile.getIntcomValue(1869) == 1)
			itsSpaces = YES;
		else
			itsSpaces = NO;
		
		// Only exactly 80 reports 80; every other value, 0 included, reports 120. The text is
		// space-padded to the same width as the other value strings.
		if (itsOptFile.getIntcomValue(615) == 80)
			itsMax = "80                              ";
		else
			itsMax = "120                             ";
		
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Public call to process Operator Messages Information.
	 *
	 */
	public void processSection()
	{
		itsHeader = HEADER;
		writeSectionHeader("OperatorMsg");
		// Must run before populateValueArray, which copies itsMax, itsOutput and itsSpaces.
		processGeneral();
		// ITEMS must equal the six indexes, 0 to 5, that the populate methods fill.
		itsArraySize = ITEMS;
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];

		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		super.processSection();
	}
	
	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to retrieve resource file strings
	 *
	 */
	private void setupResourceFiles()
	{
	   ResourceBundle aResources = ResourceManager.getResources_Spec();
	   // With no bundle the literal defaults stay. A missing key stops the remaining assignments,
	   // so the later labels keep their defaults. The labels are static and shared by all
	   // instances.
	   if (aResources != null)
	   {
		  try
		  {
			 HEADER = aResources.getString("COperatorMsg.HEADER");
			 CTRL_OUT = aResources.getString("COperatorMsg.CTRL_OUT");
			 CTRL_IN = aResources.getString("COperatorMsg.CTRL_IN");
			 MAX_CHARS = aResources.getString("COperatorMsg.MAX_CHARS");
			 OUTPUT = aResources.getString("COperatorMsg.OUTPUT");
			 SPACES = aResources.getString("COperatorMsg.SPACES");
			 CONTINUE = aResources.getString("COperatorMsg.CONTINUE");
		  }
		  catch (Exception e1){}
	   }
	}
	
	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to write OperatorMsg values to the HTML file
	 *
	 */
	protected void writeHTMLFile()
	{
		super.writeHTMLFile();
	}
	
	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to write OperatorMsg values to the PDF file
	 *
	 */
	protected void writePDFFile()
	{
	}
	
	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to write OperatorMsg values to the Text file
	 *
	 */
	protected void writeTextFile()
	{
		super.writeTextFile();
	}
}
