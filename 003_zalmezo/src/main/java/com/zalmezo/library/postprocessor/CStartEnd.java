/*
 * Builds the start/end section of the report from the option file. processSection reads integer,
 * real or double commons into string fields, then fills three parallel arrays of labels, values
 * and common references, and hands them to the base section, which writes them as text or HTML.
 * itsType selects the real commons (type 1) or the double commons for the leader and trailer
 * lengths. The constructor may replace the static label defaults with strings from the specific
 * resource bundle; because the labels are static, that change applies to every instance.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Process Cimcom variable file and writes data to an lsi file, an html
 * file, or the gui
 *
**/
public class CStartEnd extends CBaseSection
{
	/* Start textual stings to be read from resource file*/
	private static String HEADER   = "*********************** START / END ***********************" ;
	/**
	 * Each default label is padded to 23 characters, so the values after it line up in text
	 * output.
	 */
	private static String DNC      = "DNC FORMAT:            ";
	private static String LEADER   = "UNITS OF LEADER:       ";
 	private static String TRAILER  = "UNITS OF TRAILER:      ";
	private static String TAPE     = "TAPE READABLE PARTNO:  ";
	private static String MAN      = "MAN READABLE PARTNO:   ";
	private static String EOB      = "EOB AT END EA BLK TAPE:";
	private static String STAMP    = "TIME STAMP:            ";
	private static String MERGE    = "MERGING POST:          ";
	private static String MCDWT    = "_MCDWT TO EDIT MDC BLK:";
	private static String CODE_LEAD= "LEADER CODE & ALIAS:   ";
	private static String CODE_EOB = "EOB CODE:              ";
	private static String CODE_STOP= "STOP CODE & ALIAS:     ";
	private static String CODE_START="START CODE:            ";
    private static String OUTPUT = "_OUTPUT TO EDIT MDC BK:" ;
	private static String START    = "Use normal rewind start code    " ;
	// end strings

	static final int ITEMS = 14;
	private String itsDNC ;
	private String itsLeader ;
	private String itsTrailer;
	private String itsTape ;
	private String itsMan ;
	private String itsEOB ;
	private String itsEOBAlias ;
	private String itsTime ;
	private String itsMerge ;
	private String itsMCDWT;
	private String itsStopCode ;
	private String itsStartCode ;
	private String itsLeadCode ;
    private String itsOutput ;

    /**
     * Constructor
     *
     * @param theFmt Variable file product identifier
     * @param theOptFile Option file
     * @param theWriter PrintWriter for output stream
     *
     * @see CBaseOptFile
     * @see PrintWriter
     */
    public CStartEnd(int theFmt, CBaseOptFile theOptFile,
            PrintWriter theWriter)
    {
        itsFormat = theFmt ;
        itsOptFile = theOptFile ;
        itsType = itsOptFile.getType_Specific() ;
        itsWriter = theWriter ;
        setupResourceFiles() ;
    }


	/**
	 * Retrieves StartEnd specific common codes from the option file
    **/
    protected void populateCommonsArray()
    {
		// Each entry names the common that the value at the same index came from. For example,
		// index 1 (LEADER) is real 418 when itsType is 1 and double 430 otherwise, which matches
		// the reads in processGeneral.
		itsCommons[0] = "(I-2479)";
		if( itsType ==1 )
			itsCommons[1] = "(R-0418)" ;
		else
			itsCommons[1] = "(D-0430)" ;
		itsCommons[2] = "(I-1840)" ;
		if( itsType == 1 )
			itsCommons[3] = "(R-0417)" ;
		else
			itsCommons[3] = "(D-0429)" ;
		itsCommons[4] = "(I-1925)" ;
		itsCommons[5] = "(I-1837)" ;
		itsCommons[6] = "(I-1847)" ;
		itsCommons[7] = "(I-1839)" ;
		itsCommons[8] = "(I-3941)" ;
		itsCommons[9] = "(I-1868)" ;
		itsCommons[10] = "(I-1920)" ;
		itsCommons[11] = "(I-1841)" ;
		itsCommons[12] = "(I-1929)" ;
		itsCommons[13] = "(I-4667)" ;
    }


	/**
	 * Adds StartEnd specific keys to keys array
	 **/
	protected void populateKeyArray()
	{
		// The order here sets the display order, and populateValueArray and populateCommonsArray
		// must follow it index for index.
		itsKeys[0] = DNC;
		itsKeys[1] = LEADER ;
		itsKeys[2] = CODE_LEAD ;
		itsKeys[3] = TRAILER ;
		itsKeys[4] = TAPE ;
		itsKeys[5] = MAN ;
		itsKeys[6] = EOB ;
		itsKeys[7] = CODE_EOB ;
		itsKeys[8] = STAMP ;
		itsKeys[9] = MERGE ;
		itsKeys[10] = MCDWT ;
		itsKeys[11] = CODE_STOP ;
		itsKeys[12] = CODE_START ;
        itsKeys[13] = OUTPUT ;
	}


	/**
	 * Adds StartEnd specific values to values array
	 **/
	protected void populateValueArray()
	{
		// The fields copied here are only set by processGeneral and processCodes, so both must run
		// before this method.
		itsValues[0] = itsDNC ;
		itsValues[1] = itsLeader ;
		itsValues[2] = itsLeadCode ;
		itsValues[3] = itsTrailer ;
		itsValues[4] = itsTape ;
		itsValues[5] = itsMan ;
		itsValues[6] = itsEOB ;
		// Uses the alias that processGeneral stored in itsEOBAlias, together with the codes at
		// integer 1839.
		itsValues[7] = setAsciiCodes(1839,itsEOBAlias) ;
		itsValues[8] = itsTime ;
		itsValues[9] = itsMerge ;
		itsValues[10] = itsMCDWT ;
		itsValues[11] = itsStopCode ;
		itsValues[12] = itsStartCode ;
        itsValues[13] = itsOutput ;
	}

	/**
	 * processes the stop and start codes section
	**/
	private void processCodes()
	{
		// Integer 1929 is read once. When it is zero, the start code shows the START text instead
		// of decoded codes.
		int aVal = itsOptFile.getIntcomValue(1929) ;
		// Integer 1838 selects which codes apply: 0 gives neither, 1 gives stop only, 2 gives
		// both, and any other value gives start only. For example, 1838=2 with 1929=0 gives the
		// stop code from 1841 and START as the start code.
		switch( itsOptFile.getIntcomValue(1838) )
		{
			case 0:
				itsStopCode = NA ;
				itsStartCode = NA ;
				break ;
			case 1:
				itsStopCode = setAsciiCodes(1841,3).toString() ;
				itsStartCode = NA ;
				break ;
			case 2:
				itsStopCode = setAsciiCodes(1841,3).toString() ;
				if( aVal == 0 )
					itsStartCode = START ;
				else
					itsStartCode = setAsciiCodes(1929,-1).toString() ;
				break ;
			default:
				itsStopCode = NA ;
				if( aVal == 0 )
					itsStartCode = START ;
				else
					itsStartCode = setAsciiCodes(1929,-1).toString() ;
				break ;
		}
	}

	/**
	 * processes the general settings
	**/
	private void processGeneral()
	{
		int aDNC = itsOptFile.getIntcomValue(2479) ;
		// DNC is YES only when integer 2479 is exactly 1; any other value, including 2, gives NO.
		if( aDNC == 1 )
			itsDNC = YES;
		else
			itsDNC = NO;

		// With DNC on, the tape, leader and trailer items are all NA, and their commons are not
		// read.
		if( aDNC == 1 )
		{
			itsTape = NA;
			itsMan = NA;
			itsLeader = NA ;
			itsTrailer = NA ;
			itsLeadCode = NA ;
		}
		else
		{
			double aLead ;
			if( itsType == 1 )
			{
				itsLeader = getRelcomString(418,true) ;
				itsTrailer = getRelcomString(417,true) ;
				aLead = itsOptFile.getRelcomValue(418) ;
			}
			else
			{
				itsLeader = getDblcomString(430,true) ;
				itsTrailer = getDblcomString(429,true) ;
				aLead = itsOptFile.getDblcomValue(430) ;
			}
			// The leader code is shown only for a positive leader length; a zero or negative
			// length gives NA.
			if( aLead > 0.0 )
				itsLeadCode = setAsciiCodes(1840,2).toString() ;
			else
				itsLeadCode = NA ;
			int aTape = itsOptFile.getIntcomValue(1925) ;
			// Tape readable is YES for 0 or 1, and NO for any other value, such as 2.
			if( (aTape == 0) || (aTape == 1) )
				itsTape = YES;
			else
				itsTape = NO;
			if( itsOptFile.getIntcomValue(1837) == 1 )
				itsMan = YES;
			else
				itsMan = NO;
		}
		// The test is inverted here: integer 1847 equal to 0 means YES.
		if( itsOptFile.getIntcomValue(1847) == 0 )
			itsEOB = YES;
		else
			itsEOB = NO;
		itsEOBAlias = getSpecificAlias(1) ;
		if( itsOptFile.getIntcomValue(3941) == 1 )
			itsTime = YES;
		else
			itsTime = NO;
		if( itsOptFile.getIntcomValue(1868) == 1 )
			itsMerge = YES;
		else
			itsMerge = NO;
		// MCDWT is YES only when integer 1920 is 2; the value 1 gives NO.
		if( itsOptFile.getIntcomValue(1920) == 2 )
			itsMCDWT = YES;
		else
			itsMCDWT = NO;
        if( itsOptFile.getIntcomValue(4667) == 1 )
            itsOutput = YES;
        else
            itsOutput = NO;
	}


    /**
     * Calls the desired processing routine depending upon output format
     * chosen at beginning of conversion
    **/
    public void processSection()
    {
		// The header is written before the data. The fields are then filled, fresh arrays are
		// allocated on each call, and they are populated with keys first and values after the
		// fields are set, before the base class consumes them.
		itsHeader = HEADER ;
		writeSectionHeader("StartEnd");
		processGeneral();
		processCodes();
		itsArraySize = ITEMS;
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		super.processSection() ;
	}


    /**
     * Lookup stops at the first key that is missing from the bundle, so that label and every label
     * after it keep their current values.
     */
    private void setupResourceFiles()
    {
        ResourceBundle aResources = ResourceManager.getResources_Spec() ;
        if( aResources != null )
        {
            try
            {
                HEADER = aResources.getString("CStartEnd.HEADER");
				DNC = aResources.getString("CStartEnd.DNC");
		 		LEADER = aResources.getString("CStartEnd.LEADER");
				TRAILER = aResources.getString("CStartEnd.TRAILER");
				TAPE = aResources.getString("CStartEnd.TAPE");
				MAN = aResources.getString("CStartEnd.MAN");
				EOB = aResources.getString("CStartEnd.EOB");
				STAMP = aResources.getString("CStartEnd.STAMP");
				MERGE = aResources.getString("CStartEnd.MERGE");
				MCDWT = aResources.getString("CStartEnd.MCDWT");
                OUTPUT = aResources.getString("CStartEnd.OUTPUT");
				CODE_LEAD = aResources.getString("CStartEnd.CODE_LEAD");
				CODE_EOB = aResources.getString("CStartEnd.CODE_EOB");
				CODE_STOP = aResources.getString("CStartEnd.CODE_STOP");
				CODE_START = aResources.getString("CStartEnd.CODE_START");
				START = aResources.getString("CStartEnd.START");
			}
            catch( Exception e ) { }
        }
    }


    /**
     * Outputs Start/End section data to html file
    **/
    protected void writeHTMLFile()
    {
      // The base class renders the keys, values and commons arrays that processSection prepared.
      super.writeHTMLFile() ;
	}


    /**
     * PDF output is not produced for this section
    **/
    protected void writePDFFile()
    {
	}


    /**
     * Creates a text representation of StartEnd section and outputs
     * to an lsi file
    **/
    protected void writeTextFile()
    {
        // Text output also comes from the base class, using the same prepared arrays.
        super.writeTextFile() ;
	}
}
