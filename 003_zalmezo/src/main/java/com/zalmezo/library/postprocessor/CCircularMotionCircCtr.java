/*
 * Adds a sub-section to the circular-motion report for the circle-center output mode chosen by
 * setting 1924. Values 1 or 2 write a two-row radius block; values 0 or 3 write a four-row IJK
 * block; any other value writes nothing. The field itsCt tells the three populate methods which
 * row set to fill: it starts at 0 for radius rows and is set to 1 before the IJK rows. Each block
 * follows the same order: compute values, allocate the three parallel arrays, fill them, write the
 * sub-header, then call the inherited processSection.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CCircularMotionCircCtr extends CBaseSection
{
	/**
	 * Row counts: ITEMS1 for the radius block, ITEMS2 for the IJK block.
	 */
	static final int ITEMS1 = 2;
	static final int ITEMS2 = 4;

	
	//Language dependent strings String defaults
	private static String IJK_HEADER =	"*** IJK MODIFIER ***";
	private static String RAD_HEADER =	"*** RADIUS MODIFIER ***";
	private static String ADDRESS =		"RADIUS ADDRESS:        ";
	private static String MODAL2 =		"PREP-CODE IS MODAL:    "; 
	private static String IJK_INC =		"ABS MODE, IJK OUTPUT:  ";
	private static String IJK_ABS =		"INCR MODE, IJK OUTPUT: ";
	private static String IJK_OUTPUT =	"IJK OUTPUT WHEN ZERO:  ";
	private static String MODAL3 =		"IJK CODE IS MODAL:     ";
	private static String ABS1 =		"Delta arc offset dist unsigned  ";
	private static String ABS2 =		"Center to start pt dist signed  ";
	private static String ABS3 =		"Start pt to center dist signed  ";
	private static String ABS4 =		"Abs coordinates of radius center";
	private static String INC1 =		"Delta arc offset dist signed    ";
	private static String INC2 =		"Center to start pt dist signed  ";
	private static String INC3 =		"Start pt to center dist signed  ";	
	
	//===============================================================
	private String itsModalIJK;
	private String itsAbsIJK;
	private String itsIncIJK;
	private String itsOutputIJK;
	private String itsAddress;
	private String itsRadius;	
	private int itsCirCtrVal;
	/**
	 * Row-set selector read by the populate methods; 0 means radius rows, any positive value means
	 * IJK rows.
	 */
	private int itsCt = 0;
	
	public CCircularMotionCircCtr(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;		 
		itsType = itsOptFile.getType_Specific();		
		itsWriter = theWriter;	
		setupResourceFiles();
	}
	
	protected void populateCommonsArray()
	{
		// With itsCt 0 only slots 0 and 1 are filled, which fits the two-slot arrays of the radius
		// block.
		if(itsCt == 0)
		{
			itsCommons[0] = "(I-2067)";		//Radius Address
			itsCommons[1] = "(I-2066)";		//Modal
		}
		
		if(itsCt > 0)
		{
			itsCommons[0] = "(I-1853)";		//ABS MODE,IJK  OUTPUT		
			itsCommons[1] = "(I-1854)";		//INC MODE,IJK  OUTPUT
			itsCommons[2] = "(I-1857)";		//ZERO IJK OUTPUT
			itsCommons[3] = "(I-2066)";		//IJK IS MODAL
		}		
	}
	
	protected void populateKeyArray()
	{
		if(itsCt == 0)
		{
			itsKeys[0] = ADDRESS;
			itsKeys[1] = MODAL2;
		}
		
		if(itsCt > 0)
		{
			itsKeys[0] = IJK_INC;		
			itsKeys[1] = IJK_ABS;
			itsKeys[2] = IJK_OUTPUT;
			itsKeys[3] = MODAL3;		
		}			
	}
	
	protected void populateValueArray()
	{		
		if(itsCt == 0)
		{
			itsValues[0] = itsAddress;
			itsValues[1] = itsRadius;
		}
		
		if(itsCt > 0)
		{
			itsValues[0] = itsAbsIJK;
			itsValues[1] = itsIncIJK;
			itsValues[2] = itsOutputIJK;
			itsValues[3] = itsModalIJK;
		}		
	}
	
	private void processIJKModifiers()
	{			
		// Only 2, 3 and 4 get their own label; 0, 1 or any other value shows ABS1.
		switch(itsOptFile.getIntcomValue( 1853 ))
		{
			case 2: itsAbsIJK = ABS2; break;
			case 3: itsAbsIJK = ABS3; break;
			case 4: itsAbsIJK = ABS4; break;
			default: itsAbsIJK = ABS1;
		}
		
		// The incremental setting has no case 4, so 4 falls to INC1 along with any other unlisted
		// value.
		switch(itsOptFile.getIntcomValue( 1854 ))
		{
			case 2: itsIncIJK = INC2; break;
			case 3: itsIncIJK = INC3; break;
			default: itsIncIJK = INC1;
		}
		
		if(itsOptFile.getIntcomValue( 1857 ) == 1)
			itsOutputIJK = YES;
		else
			itsOutputIJK = NO;	
		
		// Same test on 2066 as processRadius: only exactly 71 shows YES.
		if(itsOptFile.getIntcomValue(2066) == 71)
			itsModalIJK = YES; 
		else 
			itsModalIJK = NO;	
	}	
	
	private void processRadius()
	{            
		// A nonzero mode gets the address text built from setting 2067; mode 0 shows NA.
		if(itsCirCtrVal == 0) 
			itsAddress = NA;
		else
			itsAddress = getAddressStringBuf(2067,null);
		
		if(itsOptFile.getIntcomValue(2066) == 71)
			itsRadius = YES; 
		else 
			itsRadius = NO;		
	}

	public void processSection()
	{		
		// Read fresh on each call, so the choice of block follows the current option file.
		itsCirCtrVal = itsOptFile.getIntcomValue( 1924 );
	
		// The two conditions never overlap: for example 2 writes only the radius block, 3 only the
		// IJK block, and 4 or -1 neither.
		if(itsCirCtrVal == 1 || itsCirCtrVal == 2)
		{
			processRadius();
			
			itsArraySize = ITEMS1;			
			itsKeys = new String[itsArraySize];
			itsValues = new String[itsArraySize];	
			itsCommons = new String[itsArraySize];			
			populateKeyArray();
			populateValueArray();
			populateCommonsArray();
			// The sub-header is written after the arrays are filled and before the inherited
			// processSection.
			writeSubSectionHeader( RAD_HEADER );	
			super.processSection(); 
		}
		
		if(itsCirCtrVal == 0 || itsCirCtrVal == 3)
		{
			processIJKModifiers();		
			// Must be set before the populate calls; with itsCt still 0 they would fill only slots
			// 0 and 1 with radius data and leave slots 2 and 3 null.
			itsCt = 1;			
			itsArraySize = ITEMS2;			
			itsKeys = new String[itsArraySize];
			itsValues = new String[itsArraySize];	
			itsCommons = new String[itsArraySize];			
			populateKeyArray();
			populateValueArray();
			populateCommonsArray();			
			writeSubSectionHeader( IJK_HEADER );
	       	super.processSection();
		} 
	}

	private void setupResourceFiles()
	{
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if ( aResources != null )
		{
		    try
		    {
		    	// Uses the "CCircularMotion." key prefix shared with the main section. A failing
		    	// key ends the sequence in the empty catch, leaving the remaining labels at their
		    	// defaults.
		    	IJK_HEADER = aResources.getString("CCircularMotion.IJK_HEADER");
		    	RAD_HEADER = aResources.getString("CCircularMotion.RAD_HEADER");
		    	ADDRESS = aResources.getString("CCircularMotion.ADDRESS");
		    	MODAL2 = aResources.getString("CCircularMotion.MODAL2");
		    	IJK_INC = aResources.getString("CCircularMotion.IJK_INC");
		    	IJK_ABS = aResources.getString("CCircularMotion.IJK_ABS");
		    	IJK_OUTPUT = aResources.getString("CCircularMotion.IJK_OUTPUT");
		    	MODAL3 = aResources.getString("CCircularMotion.MODAL3");
		    	ABS1 = aResources.getString("CCircularMotion.ABS1");
		    	ABS2 = aResources.getString("CCircularMotion.ABS2");
		    	ABS3 = aResources.getString("CCircularMotion.ABS3");
		    	ABS4 = aResources.getString("CCircularMotion.ABS4");
		    	INC1 = aResources.getString("CCircularMotion.INC1");
		    	INC2 = aResources.getString("CCircularMotion.INC2");
		    	INC3 = aResources.getString("CCircularMotion.INC3");	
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
