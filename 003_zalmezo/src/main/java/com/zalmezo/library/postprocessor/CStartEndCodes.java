/*
 * Builds the start/end codes report section from option-file intcom values. processSection first
 * sets a YES, NO or NA flag for each of these output codes: inch/metric, absolute/incremental,
 * feedrate and, unless the specific type is 1, circular interpolation. It then sizes three
 * parallel arrays of row labels, values and note markers, fills them, and hands off to the base
 * section. The writers put the sub-header before the base output and the four footnotes after it.
 * Label and note texts are static and may be replaced from the resource bundle when an instance is
 * built.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
* Post Processor : Start & End Codes
*
*/

public class CStartEndCodes extends CBaseSection {

	//Sub Header
	private static String CODES_HEADER = "*** START / END - CODES ***";


	//Row Labels
	private static String INCH = "INCH / METRIC MODE:    ";
	private static String ABSINC = "ABS / INCREMENTAL MODE:";
	private static String FEEDRATE = "FEEDRATE MODE:         ";
	private static String CIRCULAR = "CIRC INTERP PLANE:     ";


	//Output code row labels
	private static String INCH_OUT = "OUTPUT INCH/METR CODE: ";
	private static String ABSINC_OUT = "OUTPUT ABS/INCR CODE:  ";
	private static String FEEDRATE_OUT = "OUTPUT FEEDRATE CODE:  ";
	private static String CIRCULAR_OUT = "OUTPUT CIR INTERP CODE:";


	/**
	 * Footnote texts; the markers (#) to (####) placed in the commons array point each row pair to
	 * one of these.
	 */
	private  static String NOTE1 = "# - based on Intcoms 1833, 506, & 511";
	private  static String NOTE2 = "## - based on Intcoms 534 & 535";
	private  static String NOTE3 = "### - based on Intcoms 492 & 493";
	private  static String NOTE4 = "#### - based on Intcoms 618 & 619";

	//General
	static final int ITEMS = 8;

	//Data
	private String itsInchOut;
	/**
	 * These fields and itsInchOut hold the CBaseSection YES, NO or NA text. They are set only by
	 * processSection or its helpers, before the value array is filled.
	 */
	private String itsAbsOut;
	private String itsFeedOut;
	private String itsCircOut;


	/**
	 * The type is read from the option file, so theOptFile must be non-null. The resource load
	 * replaces static labels, which every instance shares.
	 */
	public CStartEndCodes(int theFmt,CBaseOptFile theOptFile, PrintWriter theWriter) {
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		setupResourceFiles();

	}


	/**
	 * Even slots name the intcom behind a prepared-code row, and odd slots carry the footnote
	 * marker. The type guard keeps slots 6 and 7 out of the six-long arrays used for type 1.
	 */
	protected void populateCommonsArray() {
		itsCommons[0] = "(I-0506)";
		itsCommons[1] = "(#)";
		itsCommons[2] = "(I-0534)";
		itsCommons[3] = "(##)";
		itsCommons[4] = "(I-0492)";
		itsCommons[5] = "(###)";
		if(itsType != 1) {
		itsCommons[6] = "(I-0618)";
		itsCommons[7] = "(####)";
		}

	}
	
	
	protected void populateKeyArray() {
		itsKeys[0] = INCH;
		itsKeys[1] = INCH_OUT;
		itsKeys[2] = ABSINC;
		itsKeys[3] = ABSINC_OUT;
		itsKeys[4] = FEEDRATE;
		itsKeys[5] = FEEDRATE_OUT;
		if(itsType != 1) {
		itsKeys[6] = CIRCULAR;
		itsKeys[7] = CIRCULAR_OUT;
		}

	}
	
	
	protected void populateValueArray() {

		// Even rows show the prepared code string for the intcom. Odd rows show the flags already
		// computed, so processSection must run the process helpers before this.
		itsValues[0] = getPrepCodeString(506,true,false);
		itsValues[1] = itsInchOut;
		itsValues[2] = getPrepCodeString(534,true,false);
		itsValues[3] = itsAbsOut;
		itsValues[4] = getPrepCodeString(492,true,false);
		itsValues[5] = itsFeedOut;
		if(itsType != 1) {
		itsValues[6] = getPrepCodeString(618,true,false);
		itsValues[7] = itsCircOut;
		}

	}
	
	
	private void processAbsIncr() {
		// Compares the magnitudes of intcoms 534 and 535, leaving -32767 as is. For example, -90
		// and 90 both become 90 and give NO, while 90 and 91 give YES. Two -32767 values also give
		// NO.
		int aPrep = itsOptFile.getIntcomValue(534);
		if(aPrep != -32767) { aPrep = Math.abs(aPrep); }
		int aMod = itsOptFile.getIntcomValue(535);
		if(aMod != -32767) { aMod = Math.abs(aMod); }

		if(aPrep == aMod) { itsAbsOut = CBaseSection.NO; }
		else { itsAbsOut = CBaseSection.YES; }

	}
	
	
	/**
	 * Same magnitude comparison for intcoms 618 and 619; it is only called when the type is not 1.
	 */
	private void processCirc() {
		int aPrep = itsOptFile.getIntcomValue(618);
		if(aPrep != -32767) { aPrep = Math.abs(aPrep); }
		int aMod = itsOptFile.getIntcomValue(619);
		if(aMod != -32767) { aMod = Math.abs(aMod); }

		if(aPrep == aMod) { itsCircOut = CBaseSection.NO; }
		else { itsCircOut = CBaseSection.YES; }

	}


	/**
	 * Same rule as processAbsIncr, applied to intcoms 492 and 493.
	 */
	private void processFeedrate() {
		int aPrep = itsOptFile.getIntcomValue(492);
		if(aPrep != -32767) { aPrep = Math.abs(aPrep); }

		int aMod = itsOptFile.getIntcomValue(493);
		if(aMod != -32767) { aMod = Math.abs(aMod); }

		if(aPrep == aMod) { itsFeedOut = CBaseSection.NO; }
		else { itsFeedOut = CBaseSection.YES; }

	}
	
	
	private void processInch() {


		int Val = itsOptFile.getIntcomValue(1833);
		int aInchPrep = itsOptFile.getIntcomValue(506);
		int aMetricPrep = itsOptFile.getIntcomValue(511);

		// The flag is NO whenever 506 or 511 equals -32767. Only when both differ from it does the
		// sign of one of them decide.
		if(aInchPrep != -32767 || aMetricPrep != -32767) {

			if(aInchPrep == -32767) {
				itsInchOut = CBaseSection.NO;

			}
			else if (aMetricPrep == -32767)
			{
				itsInchOut = CBaseSection.NO;


			}
			else {

				// A 1833 value up to 2, or exactly 11 or 12, selects the 506 code; any other value
				// selects 511. A negative selected code gives NO. For example, 1833=12 with
				// 506=-70 gives NO, and 1833=5 with 511=71 gives YES.
				if(Val <= 2 || Val == 11 || Val == 12) {
					if (aInchPrep > -32767 && aInchPrep < 0) { itsInchOut = CBaseSection.NO; }
					else { itsInchOut = CBaseSection.YES; }
				}
				else {
					if (aMetricPrep > -32767 && aMetricPrep < 0) { itsInchOut = CBaseSection.NO; }
					else { itsInchOut = CBaseSection.YES; }
	
				}

			}


		}
		else {

			// With both codes at -32767 the flag is NO for any 1833 value.
			if(Val <= 2 || Val == 11 || Val == 12) {
				itsInchOut = CBaseSection.NO;

			} 
			else {
				itsInchOut = CBaseSection.NO;

			}
	

		}



	}
	
	
	/**
	 * Flags are set before the arrays are filled, and the arrays are allocated before the populate
	 * methods write into them. Base processing runs last, on the finished arrays.
	 */
	public void processSection() {

		// When Intcom 3483 is 1 the codes are reported as not applicable
		if(itsOptFile.getIntcomValue(3483) == 1) {
			itsInchOut = CBaseSection.NA;
			itsAbsOut = CBaseSection.NA;
			itsFeedOut = CBaseSection.NA;
			if(itsType != 1) { itsCircOut = CBaseSection.NA; }
		}
		else {


			processInch();
			processAbsIncr();
			processFeedrate();
			if(itsType != 1) { processCirc(); }
		}
		
		// Type 1 drops the two circular interpolation rows, giving 6 rows instead of 8.
		if(itsType == 1) {
			itsArraySize = ITEMS - 2;
		}
		else {
			itsArraySize = ITEMS;
		}

		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];

		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		super.processSection();
	}


	private void setupResourceFiles() {

		// Each lookup overwrites a shared static. If a key is missing, the exception stops the
		// remaining lookups, so later labels keep their defaults while earlier ones keep the
		// bundle text.
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if(aResources != null) {
			try {
        CODES_HEADER = aResources.getString("CStartEnd.CODES_HEADER");
        //Row Labels
        INCH = aResources.getString("CStartEnd.INCH");
        ABSINC = aResources.getString("CStartEnd.ABSINC");
        FEEDRATE = aResources.getString("CStartEnd.FEEDRATE");
        CIRCULAR = aResources.getString("CStartEnd.CIRCULAR");


        //Output code row labels
        INCH_OUT = aResources.getString("CStartEnd.INCH_OUT");
        ABSINC_OUT = aResources.getString("CStartEnd.ABSINC_OUT");
        FEEDRATE_OUT = aResources.getString("CStartEnd.FEEDRATE_OUT");
        CIRCULAR_OUT = aResources.getString("CStartEnd.CIRCULAR_OUT");

        NOTE1 = aResources.getString("CStartEnd.NOTE1");
        NOTE2 = aResources.getString("CStartEnd.NOTE2");
        NOTE3 = aResources.getString("CStartEnd.NOTE3");
        NOTE4 = aResources.getString("CStartEnd.NOTE4");

      }     
      catch (Exception e) {

      }
		}


	}
	
	
	protected void writeHTMLFile() {

        writeSubSectionHeader(CODES_HEADER);
        super.writeHTMLFile();
		// The notes follow the base table as one paragraph separated by breaks. All four are
		// printed even when type 1 leaves out the circular rows.
		itsWriter.println("<br>");
		itsWriter.println("<p>");
		itsWriter.println(NOTE1);
		itsWriter.println("<br>");
		itsWriter.println(NOTE2);
		itsWriter.println("<br>");
		itsWriter.println(NOTE3);
		itsWriter.println("<br>");
		itsWriter.println(NOTE4);
		itsWriter.println("</p>");


	}



	protected void writePDFFile() {
	}



	protected void writeTextFile() {

        writeSubSectionHeader(CODES_HEADER);
        super.writeTextFile();
		// A blank line separates the table from the notes.
		itsWriter.println("");
		itsWriter.println(NOTE1);
		itsWriter.println(NOTE2);
		itsWriter.println(NOTE3);
		itsWriter.println(NOTE4);


	}


}
