/*
 * Turns the circular-motion settings read from the option file into a labelled report section. The
 * constructor stores the format, option file, writer and type, then replaces the default static
 * labels with localized ones. processSection writes the section header and converts the raw
 * integer settings into display strings (processGeneral, processCodes, processGenOther). It then
 * allocates three parallel arrays of ITEMS slots and fills labels, values and reference tags index
 * by index before handing off to the inherited processSection. populateValueArray reads the fields
 * set by the process methods, so it must run after them; itsType == 1 changes what slots 5 and 6
 * hold.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CCircularMotion extends CBaseSection
{
	/**
	 * Sizes the parallel key, value and commons arrays: one slot per report row, indices 0 to 8.
	 */
	static final int ITEMS = 9;	

	
	//Language dependent strings String defaults
	private static String  HEADER =			"********************** CIRCULAR MOTION *********************";
	private static String   MODAL =			"PREP-CODE IS MODAL:    ";
	private static String   MODALXYZ = 		"XYZ CODES MODAL:       ";
	private static String   CIRCLE_CTR = 	"CIRCLE CENTER OUTPUT   ";
	private static String   QUAD_CROSS =	"MAX DEGRESS PER BLOCK  ";
	private static String   CORRECTION =	"CORRECTION METHOD      ";
	private static String   MAX_RADIUS =	"MAXIMUM RADIUS         ";
	private static String   CIRCLEZ	   = 	"CIRCLE Z DEVIATION TOL:";
	private static String   FEEDRATE   =	"TRUE RAD FEEDRATE CALC:";
	private static String   OUTPUT_F   =	"OUTPUT F-CODE CIR BLKS:";
	private static String   CIRCCTR1L =		"Output I / K                    ";
	private static String   CIRCCTR1M =		"Output IJK                      ";
	private static String   CIRCCTR2  =		"Output Radius                   ";
	private static String   CIRCCTR3  =		"+R if angle < 180; -R when > 180";
	private static String   CIRCCTR4  =		"+R if < 180; -R > 180; IJK = 360";
	private static String  QUAD1	  =		"Quad crossing for older ctrls   ";
	private static String  QUAD2 	  =		"90 deg. per block               ";
	private static String  QUAD3	  =		"180 deg. per block              ";
	private static String  QUAD4	  =		"270 deg. per block              ";
	private static String  QUAD5	  =		"360 deg. per block              ";
	private static String CORRECT1	  =		"Don't correct CL pt not true arc";
	private static String CORRECT2	  =		"Out linear mv if CL not true arc";
	private static String CORRECT3	  =		"Correct radius, skip linear move";
		
	//===============================================================
	private String itsModal;
	private String itsModalXYZ;
	private String itsCircleCtr;
	private String itsQuadCross;
	private String itsCorrection;
	private String itsModalIJK;
	private String itsOutputIJK;
	private String itsFeedrate;
	private String itsOutputF;
	/**
	 * Raw setting 1924, kept so processGeneral can pick the circle-center label by type.
	 */
	private int itsCirCtrVal;

	public CCircularMotion(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;		 
		itsType = itsOptFile.getType_Specific();		
		itsWriter = theWriter;	
		setupResourceFiles();
	}
	
	protected void populateCommonsArray()
	{	
		// Slot i here tags the row whose label is itsKeys[i] and whose value is itsValues[i]; the
		// number matches the option-file lookup, e.g. slot 0 "(I-2064)" goes with
		// getIntcomValue(2064) in processCodes.
		itsCommons[0] = "(I-2064)";		//Modal
		itsCommons[1] = "(I-2065)";		//Modal XYZ
		itsCommons[2] = "(I-1924)";		//Circle Center out 0,1,2,3
		itsCommons[3] = "(I-1923)";		//Quadrants
		itsCommons[4] = "(I-1879)";		//Correction
		// Type 1 has no circle Z deviation row source, so slot 6 gets an empty tag here and NA as
		// its value in populateValueArray.
		if(itsType == 1)
		{
			itsCommons[5] = "(R-0411)";	//Max Radius
			itsCommons[6] = "";			//No value
		}
		else
		{
			itsCommons[5] = "(D-0423)";	//Max Radius
			itsCommons[6] = "(D-0917)";	//Circle Z Deviation
		}
		itsCommons[7] = "(I-1859)";		//F-code
		itsCommons[8] = "(I-3436)";		//Each circular block out form f-code
		
	}
	
	protected void populateKeyArray()
	{
		itsKeys[0] = MODAL;
		itsKeys[1] = MODALXYZ;
		itsKeys[2] = CIRCLE_CTR;
		itsKeys[3] = QUAD_CROSS;
		itsKeys[4] = CORRECTION;
		itsKeys[5] = MAX_RADIUS;
		itsKeys[6] = CIRCLEZ;
		itsKeys[7] = FEEDRATE;
		itsKeys[8] = OUTPUT_F;
	
	}
	
	protected void populateValueArray()
	{
		itsValues[0] = itsModal;		   
		itsValues[1] = itsModalXYZ;		
		itsValues[2] = itsCircleCtr;
		itsValues[3] = itsQuadCross;
		itsValues[4] = itsCorrection;
		if(itsType == 1)
		{
			// The type 1 maximum radius comes from the relcom accessor at 411; other types read
			// doubles at 423 and 917, matching the R-0411, D-0423 and D-0917 tags.
			itsValues[5] = getRelcomString(411, true);
			itsValues[6] = NA;
		}
		else
		{
			itsValues[5] = getDblcomString(423, true);
			itsValues[6] = getDblcomString(917, true);
		}
		itsValues[7] = itsFeedrate;
		itsValues[8] = itsOutputF;		
	}
	
	private void processCodes()
	{
		// Only the exact value 71 shows YES; any other value, including 0, shows NO.
		if(itsOptFile.getIntcomValue( 2064 ) == 71)
			itsModal = YES; 
		else 
			itsModal = NO;
		
		if(itsOptFile.getIntcomValue( 2065 ) == 71)
			itsModalXYZ = YES; 
		else 
			itsModalXYZ = NO;
	}
	
	private void processGenOther()
	{
		// Both flags show YES only for exactly 1; 0, 2 or a negative value show NO.
		if(itsOptFile.getIntcomValue(1859) == 1 )
			itsFeedrate = YES;
		else
			itsFeedrate = NO;
		
		if(itsOptFile.getIntcomValue(3436) == 1 )
			itsOutputF = YES;
		else
			itsOutputF = NO;
		
	}

	private void processGeneral()
	{			
		itsCirCtrVal = itsOptFile.getIntcomValue( 1924 );			
    	if(itsType == 1) 
		{   
			// Type 1 has three labels: 0 gives I / K, 1 gives radius, and any other value (2, 3 or
			// -1) falls to the signed-radius label.
			switch ( itsCirCtrVal )
			{
				case 0: itsCircleCtr = CIRCCTR1L;break;
				case 1: itsCircleCtr = CIRCCTR2; break;
				default: itsCircleCtr = CIRCCTR3;break;
			}
		}
		else
		{
			// Other types have four labels: for example 2 gives CIRCCTR3, while 3, or any value
			// not listed, gives CIRCCTR4.
			switch ( itsCirCtrVal )
			{
				case 0: itsCircleCtr = CIRCCTR1M;break;
				case 1: itsCircleCtr = CIRCCTR2; break;
				case 2: itsCircleCtr = CIRCCTR3;break;
				default: itsCircleCtr = CIRCCTR4;break;
			}
		}
		
		
		
		// Only the exact degree values 90, 180, 270 and 360 get their own label; any other value,
		// such as 0 or 45, shows the older-controls label QUAD1.
		switch(itsOptFile.getIntcomValue( 1923 ))
		{
			case 90:  itsQuadCross = QUAD2; break;
			case 180:  itsQuadCross = QUAD3; break;
			case 270:  itsQuadCross = QUAD4; break;
			case 360:  itsQuadCross = QUAD5; break;
			default:  itsQuadCross = QUAD1;
		}
		
		// 1 and 2 select the two correcting methods; 0 and any unlisted value show the
		// no-correction label.
		switch(itsOptFile.getIntcomValue( 1879 ))
		{
			case 1:  itsCorrection = CORRECT2; break;
			case 2:  itsCorrection = CORRECT3; break;
			default:  itsCorrection = CORRECT1;
		}
	}

	public void processSection()
	{
		itsHeader = HEADER;
		writeSectionHeader("CircularMotion");	
		
		// These must run before populateValueArray, which copies the strings they set.
		processGeneral();
		processCodes();
		processGenOther();
			
		// Start writing the section
		itsArraySize = ITEMS;		
		// The arrays are rebuilt on each call, so a repeated call starts from empty slots rather
		// than leftovers.
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];	
		itsCommons = new String[itsArraySize];
		
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
				
       	super.processSection();
	}

	private void setupResourceFiles()
	{
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if ( aResources != null )
		{
		    try
		    {
		    	// Each getString that fails throws, and the empty catch stops the sequence there:
		    	// labels already assigned keep their localized text, later ones keep their
		    	// defaults. The fields are static, so this affects every instance.
		    	HEADER = aResources.getString("CCircularMotion.HEADER");
		    	MODAL = aResources.getString("CCircularMotion.MODAL");
		    	MODALXYZ = aResources.getString("CCircularMotion.MODALXYZ");
		    	CIRCLE_CTR = aResources.getString("CCircularMotion.CIRCLE_CTR");
		    	QUAD_CROSS = aResources.getString("CCircularMotion.QUAD_CROSS");
		    	CORRECTION = aResources.getString("CCircularMotion.CORRECTION");
		    	MAX_RADIUS = aResources.getString("CCircularMotion.MAX_RADIUS");
		    	CIRCLEZ = aResources.getString("CCircularMotion.CIRCLEZ");
		    	FEEDRATE = aResources.getString("CCircularMotion.FEEDRATE");
		    	OUTPUT_F = aResources.getString("CCircularMotion.OUTPUT_F");
		    	CIRCCTR1L = aResources.getString("CCircularMotion.CIRCCTR1L");
		    	CIRCCTR1M = aResources.getString("CCircularMotion.CIRCCTR1M");
		    	CIRCCTR2 = aResources.getString("CCircularMotion.CIRCCTR2");
		    	CIRCCTR3 = aResources.getString("CCircularMotion.CIRCCTR3");
		    	CIRCCTR4 = aResources.getString("CCircularMotion.CIRCCTR4");
		    	QUAD1 = aResources.getString("CCircularMotion.QUAD1");
		    	QUAD2 = aResources.getString("CCircularMotion.QUAD2");
		    	QUAD3 = aResources.getString("CCircularMotion.QUAD3");
		    	QUAD4 = aResources.getString("CCircularMotion.QUAD4");
		    	QUAD5 = aResources.getString("CCircularMotion.QUAD5");
		    	CORRECT1 = aResources.getString("CCircularMotion.CORRECT1");
		    	CORRECT2 = aResources.getString("CCircularMotion.CORRECT2");
		    	CORRECT3 = aResources.getString("CCircularMotion.CORRECT3");
	
		    }
		    catch ( Exception e )
		    {
		    }
		}
	}
	protected void writeHTMLFile()
	{
		super.writeHTMLFile();
	}
	protected void writePDFFile()
	{
	}
	protected void writeTextFile()
	{
		super.writeTextFile();
	}	
}
