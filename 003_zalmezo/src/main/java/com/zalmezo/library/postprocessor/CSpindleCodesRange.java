package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Process Cimcom variable file and writes data to an lsi file, an html
 * file, or the gui
 *
 **/
public class CSpindleCodesRange extends CBaseSection
{
   	/* Start textual stings to be read from resource file*/
   	private static String RANGEH1     = "*** RANGE #1 ***" ;
	private static String RANGEH2     = "*** RANGE #2 ***" ;
	private static String RANGEH3     = "*** RANGE #3 ***" ;
    private static String RANGEH4     = "*** RANGE #4 ***" ;
    private static String RANGEH5     = "*** RANGE #5 ***" ;
    private static String RANGEH6     = "*** RANGE #6 ***" ;
	private static String ENTRY    = "-- ENTRY --" ;
	private static String SPEED    = "-- SPEED --" ;
	// end strings

	private int itsCt = 0 ;
   	private int itsNbrSpindles ;
   	private int itsNumSpeeds ;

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
    public CSpindleCodesRange(int theFmt, CBaseOptFile theOptFile, 
            PrintWriter theWriter)
    {
        itsFormat = theFmt ;
        itsOptFile = theOptFile ;
        itsType = itsOptFile.getType_Specific() ;
        itsWriter = theWriter ;
        setupResourceFiles() ;
    }

	/**
	 * Spindle ranges have no common codes to add
	 **/
	protected void populateCommonsArray()
	{
	}

	/**
	 * Spindle ranges have no keys to add
	 **/
	protected void populateKeyArray()
	{
    }

	/**
	 * Spindle ranges have no values to add
	 **/
	protected void populateValueArray()
	{
	}


    /**
     * Runs the base section processing once for each spindle
    **/
    public void processSection()
    {
		// The spindle count is read from integer slot 2006. A count of zero or less writes no
		// range at all.
		itsNbrSpindles = itsOptFile.getIntcomValue(2006);
		for( int i = 0; i < itsNbrSpindles; i++ )
	    {
			// itsCt is 1-based and must be set before super.processSection(), because the write
			// methods read it to pick the header and the slot offsets.
			itsCt = i+1 ;
			// Each spindle has its own speed count: spindle 1 reads slot 1994 and spindle 2 reads
			// slot 1995.
			itsNumSpeeds = itsOptFile.getIntcomValue(1994+i);
	    	super.processSection();
		}
	}


    private void setupResourceFiles()
    {
        ResourceBundle aResources = ResourceManager.getResources_Spec() ;
        // These strings are static, so every instance shares them. If a key is missing, strings
        // read before it keep their resource text and the rest keep the defaults above.
        if( aResources != null )
        {
            try
            {
                RANGEH1 = aResources.getString("CSpindleCodes.RANGEH1");
				RANGEH2 = aResources.getString("CSpindleCodes.RANGEH2");
				RANGEH3 = aResources.getString("CSpindleCodes.RANGEH3");
                RANGEH4 = aResources.getString("CSpindleCodes.RANGEH4");
                RANGEH5 = aResources.getString("CSpindleCodes.RANGEH5");
                RANGEH6 = aResources.getString("CSpindleCodes.RANGEH6");
				ENTRY = aResources.getString("CSpindleCodes.ENTRY");
				SPEED = aResources.getString("CSpindleCodes.SPEED");
			}
            catch( Exception e ) { }
        }
    }


    /**
     * Outputs Spindle Codes Speed section data to html file
    **/
    protected void writeHTMLFile()
    {
		// Range numbers above 5 all get the RANGEH6 header.
		switch( itsCt )
		{
			case 1:
				writeSubSectionHeader(RANGEH1);
				break ;
			case 2:
				writeSubSectionHeader(RANGEH2);
				break ;
			case 3:
				writeSubSectionHeader(RANGEH3);
				break ;
            case 4:
                writeSubSectionHeader(RANGEH4);
                break ;
            case 5:
                writeSubSectionHeader(RANGEH5);
                break ;            
            default:
                writeSubSectionHeader(RANGEH6);
                break ;            
		}
		writeTableHTML() ;
	}

    /**
     * PDF output is not produced for this section
    **/
    protected void writePDFFile()
    {
    }

	/**
	 * Creates table with speeds
	 **/
    private void writeTableHTML()
    {
			itsWriter.println("<table cellspacing=7 cellpadding=1>");
			itsWriter.println("<tr align=center>");
			itsWriter.print("<th> </th>");
			itsWriter.print("<th>") ;
			itsWriter.print(ENTRY);
			itsWriter.println("</th>");
			itsWriter.print("<th>");
			itsWriter.print(SPEED);
			itsWriter.println("</th>");
			itsWriter.print("<th>");
			itsWriter.print(CBaseSection.CODE);
			itsWriter.println("</th>");
			itsWriter.println("</tr>");
		int aEntry = 0 ;
		// i steps by 2 only as a counter, so the loop runs itsNumSpeeds times and aEntry numbers
		// the rows. A count of zero writes just the title row.
		for( int i = 0; i < itsNumSpeeds*2; i+=2 )
		{
			double aVal ;
			itsWriter.println("<tr align=center>");
			itsWriter.print("<th> </th>");
			itsWriter.print("<th>") ;
			itsWriter.print(String.valueOf(aEntry+1));
			itsWriter.println("</th>");
			itsWriter.print("<td>");
			// Entries are 6 slots apart, offset by the range number. For range 2, third entry,
			// type 1 reads 451+2+2*6 = 465 and other types read 10+2+12 = 24.
			if( itsType == 1 )
				aVal = itsOptFile.getRelcomValue(451+itsCt+aEntry*6);
			else
				aVal = itsOptFile.getRelcomValue(10+itsCt+aEntry*6);
			itsWriter.print(CNumericUtils.doubleToText(aVal));
			itsWriter.println("</td>");
			itsWriter.print("<td>");
			// Codes follow the same layout from 913, so range 2, third entry reads 927.
			itsWriter.println(itsOptFile.getIntcomValue(913+itsCt+aEntry*6));
			itsWriter.println("</td>");
			itsWriter.println("</tr>") ;
			aEntry++ ;
		}
			itsWriter.println("</table>");
	}

    /**
     * Creates table with spindle speeds
    **/
    private void writeTableText()
    {
		itsWriter.print(ENTRY);
		itsWriter.print("   ");
		itsWriter.print(SPEED);
		itsWriter.print("   ");
		itsWriter.println(CBaseSection.CODE);
		itsWriter.println(" ");
		int aEntry = 0 ;
		// Rows use the same slot layout as the HTML table, so change both together.
		for( int i = 0; i < itsNumSpeeds*2; i+=2 )
		{
			itsWriter.print("     ");
			itsWriter.print(String.valueOf(aEntry+1));
			itsWriter.print("        ");
			StringBuffer aBuffer = new StringBuffer(0) ;
			if( itsType == 1 )
				aBuffer = aBuffer.append(CNumericUtils.doubleToText(itsOptFile.getRelcomValue(451+itsCt+aEntry*6)));
			else
				aBuffer = aBuffer.append(CNumericUtils.doubleToText(itsOptFile.getRelcomValue(10+itsCt+aEntry*6)));
			itsWriter.print(setStringLengthTbl(aBuffer));
			itsWriter.print("   ");
			itsWriter.println(itsOptFile.getIntcomValue(913+itsCt+aEntry*6));
			aEntry++ ;
		}
		itsWriter.println("");
	}

    /**
     * Creates a text representation of Spindle Codes section and outputs
     * to an lsi file
    **/
    protected void writeTextFile()
    {
		switch( itsCt )
		{
			case 1:
				writeSubSectionHeader(RANGEH1);
				break ;
			case 2:
				writeSubSectionHeader(RANGEH2);
				break ;
			case 3:
				writeSubSectionHeader(RANGEH3);
				break ;
            case 4:
                writeSubSectionHeader(RANGEH4);
                break ;
            case 5:
                writeSubSectionHeader(RANGEH5);
                break ;            
            default:
                writeSubSectionHeader(RANGEH6);
                break ;            
		}
		itsWriter.println("");
		writeTableText() ;
	}
}
