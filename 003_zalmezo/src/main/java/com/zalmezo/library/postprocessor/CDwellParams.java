/*
 * Writes the dwell-parameter section of the report as two tables of rows, each row a label, a
 * value and a reference tag: first the general dwell settings, then the per-cycle dwell values.
 * processSection computes the address and the four format strings once. It then sets itsCt to 0
 * and later to 1, sizes the three parallel arrays, fills labels, values and tags, and hands each
 * table to the base class's processSection. itsType picks the option-file source: type 1 reads
 * getRelcomString values and adds the turret-index-dwell and feed-mode rows, while other types
 * read getDblcomString values.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CDwellParams extends CBaseSection
{
	/**
	 * These labels are static and not final, so once any constructor loads the resource bundle,
	 * every instance prints the bundle text. CYC_HEADER is not one of the names loaded from the
	 * bundle, so it always keeps this text.
	 */
	private static String HEADER = "********************** DWELL PARAMETERS *********************";
	private static String CYC_HEADER = "*** CYCLE DWELL ***";

	private static String ADDRESS = "DWELL REGISTER ADDRESS:";
	private static String UPM_MIN = "UPM MIN TIME:          ";
	private static String UPM_MAX = "UPM MAX TIME:          ";
	private static String UPM_MULT = "UPM DWELL MULT:        ";
	private static String UPR_MIN = "UPR MIN TIME:          ";
	private static String UPR_MAX = "UPR MAX TIME:          ";
	private static String UPR_MULT = "UPR DWELL MULT:        ";
	private static String DRILL = "CYCLE DRILL:           ";
	private static String CSINK = "CYCLE CSINK:           ";
	private static String DEEP = "CYCLE DEEP:            ";
	private static String TAP = "CYCLE TAP:             ";
	private static String BORE = "CYCLE BORE:            ";
	private static String REAM = "CYCLE REAM:            ";
	private static String THRU = "CYCLE THRU:            ";
	private static String FACE = "CYCLE FACE:            ";
	private static String BRKCHP = "CYCLE BRKCHP:          ";
	private static String UPM_INCHFMT = "UPM INCH FORMAT:       ";
	private static String UPM_METFMT = "UPM METRIC FORMAT:     ";
	private static String UPR_INCHFMT = "UPR INCH FORMAT:       ";
	private static String UPR_METFMT = "UPR METRIC FORMAT:     ";
	private static String DWELL = "TURRET INDEX DWELL:    ";
	private static String FEEDMODE = "FEED MODE:             ";
	private static String CURRENT = "Current feed mode      ";

	/**
	 * ITEMS1 is the general-table row count for type 1. Other types use ITEMS1 - 2 = 11, dropping
	 * the dwell and feed-mode rows. ITEMS2 is the fixed count of cycle rows.
	 */
	static final int ITEMS1 = 13;
	static final int ITEMS2 = 9;

	private String itsAddress;
	/**
	 * itsCt selects the table: 0 for general, 1 for cycle. All three populate methods and the
	 * write overrides branch on it, so it must be set before they run.
	 */
	private int itsCt;

	private String itsUPMInchFmt;
	private String itsUPMMetricFmt;
	private String itsUPRInchFmt;
	private String itsUPRMetricFmt;

	/**
	 * The constructor only stores its inputs and loads labels. Nothing is computed or written
	 * until processSection.
	 */
	public CDwellParams(int theFmt, CBaseOptFile theOptFile,
			PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		setupResourceFiles();
	}

	private void determineAddress()
	{
		// Row 0 of the general table copies itsAddress, so this must run before
		// populateValueArray.
		itsAddress = getAddressStringBuf(487, null);
	}

	/**
	 * Each tag goes on the row with the same index in itsKeys and itsValues, and it names the
	 * common that row's value is read from. For example, row 1 reads relcom 73 and is tagged
	 * (R-0073). Rows 7 and 8 both carry I-0486 because both UPM formats come from that one value;
	 * rows 9 and 10 share I-0485 the same way.
	 */
	protected void populateCommonsArray()
	{
		// The inner if/else is one complete statement, so the else below pairs with the outer
		// itsType test, not with itsCt.
		if (itsType == 1)
			if (itsCt == 0)
			{
				itsCommons[0] = "(I-0487)";
				itsCommons[1] = "(R-0073)";
				itsCommons[2] = "(R-0075)";
				itsCommons[3] = "(R-1662)";
				itsCommons[4] = "(R-0074)";
				itsCommons[5] = "(R-0076)";
				itsCommons[6] = "(R-1663)";
				itsCommons[7] = "(I-0486)";
				itsCommons[8] = "(I-0486)";
				itsCommons[9] = "(I-0485)";
				itsCommons[10] = "(I-0485)";
				itsCommons[11] = "(R-0077)";
				itsCommons[12] = "(I-0495)";
			}
			else
			{
				itsCommons[0] = "(R-0044)";
				itsCommons[1] = "(R-0045)";
				itsCommons[2] = "(R-0046)";
				itsCommons[3] = "(R-0047)";
				itsCommons[4] = "(R-0048)";
				itsCommons[5] = "(R-0049)";
				itsCommons[6] = "(R-0050)";
				itsCommons[7] = "(R-0051)";
				itsCommons[8] = "(R-0052)";
			}
		else if (itsCt == 0)
		{
			itsCommons[0] = "(I-0487)";
			itsCommons[1] = "(D-0084)";
			itsCommons[2] = "(D-0086)";
			itsCommons[3] = "(D-0980)";
			itsCommons[4] = "(D-0085)";
			itsCommons[5] = "(D-0087)";
			itsCommons[6] = "(D-0981)";
			itsCommons[7] = "(I-0486)";
			itsCommons[8] = "(I-0486)";
			itsCommons[9] = "(I-0485)";
			itsCommons[10] = "(I-0485)";
		}
		else
		{
			itsCommons[0] = "(D-0055)";
			itsCommons[1] = "(D-0056)";
			itsCommons[2] = "(D-0057)";
			itsCommons[3] = "(D-0058)";
			itsCommons[4] = "(D-0059)";
			itsCommons[5] = "(D-0060)";
			itsCommons[6] = "(D-0061)";
			itsCommons[7] = "(D-0062)";
			itsCommons[8] = "(D-0063)";
		}
	}

	protected void populateKeyArray()
	{
		if (itsCt == 0)
		{
			itsKeys[0] = ADDRESS;
			itsKeys[1] = UPM_MIN;
			itsKeys[2] = UPM_MAX;
			itsKeys[3] = UPM_MULT;
			itsKeys[4] = UPR_MIN;
			itsKeys[5] = UPR_MAX;
			itsKeys[6] = UPR_MULT;
			itsKeys[7] = UPM_INCHFMT;
			itsKeys[8] = UPM_METFMT;
			itsKeys[9] = UPR_INCHFMT;
			itsKeys[10] = UPR_METFMT;

			// Only type 1 gets 13-slot arrays, so writing indexes 11 and 12 for any other type
			// would overflow.
			if (itsType == 1)
			{
				itsKeys[11] = DWELL;
				itsKeys[12] = FEEDMODE;
			}
		}
		else
		{
			itsKeys[0] = DRILL;
			itsKeys[1] = CSINK;
			itsKeys[2] = DEEP;
			itsKeys[3] = TAP;
			itsKeys[4] = BORE;
			itsKeys[5] = REAM;
			itsKeys[6] = THRU;
			itsKeys[7] = FACE;
			itsKeys[8] = BRKCHP;
		}
	}

	protected void populateValueArray()
	{
		if (itsType == 1)
			if (itsCt == 0)
			{
				itsValues[0] = itsAddress;
				itsValues[1] = getRelcomString(73, true);
				itsValues[2] = getRelcomString(75, true);
				itsValues[3] = getRelcomString(1662, true);
				itsValues[4] = getRelcomString(74, true);
				itsValues[5] = getRelcomString(76, true);
				itsValues[6] = getRelcomString(1663, true);
				itsValues[7] = itsUPMInchFmt;
				itsValues[8] = itsUPMMetricFmt;
				itsValues[9] = itsUPRInchFmt;
				itsValues[10] = itsUPRMetricFmt;
				itsValues[11] = getRelcomString(77, true);
				// Intcom 495 picks the feed-mode text. A negative value gives the CURRENT label,
				// exactly 73 gives "IPM", and any other value, including 0 or 74, gives "IPR".
				int aVal = itsOptFile.getIntcomValue(495);
				if (aVal < 0)
					itsValues[12] = CURRENT;
				else if (aVal == 73)
					itsValues[12] = "IPM";
				else
					itsValues[12] = "IPR";
			}
			else
			{
				itsValues[0] = getRelcomString(44, true);
				itsValues[1] = getRelcomString(45, true);
				itsValues[2] = getRelcomString(46, true);
				itsValues[3] = getRelcomString(47, true);
				itsValues[4] = getRelcomString(48, true);
				itsValues[5] = getRelcomString(49, true);
				itsValues[6] = getRelcomString(50, true);
				itsValues[7] = getRelcomString(51, true);
				itsValues[8] = getRelcomString(52, true);
			}
		else if (itsCt == 0)
		{
			itsValues[0] = itsAddress;
			itsValues[1] = getDblcomString(84, true);
			itsValues[2] = getDblcomString(86, true);
			itsValues[3] = getDblcomString(980, true);
			itsValues[4] = getDblcomString(85, true);
			itsValues[5] = getDblcomString(87, true);
			itsValues[6] = getDblcomString(981, true);
			itsValues[7] = itsUPMInchFmt;
			itsValues[8] = itsUPMMetricFmt;
			itsValues[9] = itsUPRInchFmt;
			itsValues[10] = itsUPRMetricFmt;
		}
		else
		{
			itsValues[0] = getDblcomString(55, true);
			itsValues[1] = getDblcomString(56, true);
			itsValues[2] = getDblcomString(57, true);
			itsValues[3] = getDblcomString(58, true);
			itsValues[4] = getDblcomString(59, true);
			itsValues[5] = getDblcomString(60, true);
			itsValues[6] = getDblcomString(61, true);
			itsValues[7] = getDblcomString(62, true);
			itsValues[8] = getDblcomString(63, true);
		}
	}

	/**
	 * Both UPM formats come from intcom 486 and both UPR formats from intcom 485. Each integer is
	 * turned into text and rendered once by the inch formatter and once by the metric formatter.
	 * This must run before populateValueArray, which copies the four results.
	 */
	private void processRegister()
	{
		int aFmt = itsOptFile.getIntcomValue(486);
		itsUPMInchFmt = formatAddrFormat_Inch(CNumericUtils
				.integerToText(aFmt));
		itsUPMMetricFmt = formatAddrFormat_Metric(CNumericUtils
				.integerToText(aFmt));

		aFmt = itsOptFile.getIntcomValue(485);
		itsUPRInchFmt = formatAddrFormat_Inch(CNumericUtils
				.integerToText(aFmt));
		itsUPRMetricFmt = formatAddrFormat_Metric(CNumericUtils
				.integerToText(aFmt));
	}

	/**
	 * The order matters: the section header, address and formats are prepared once, then the two
	 * tables are emitted in turn. The arrays are reallocated for each pass because their size
	 * changes (13 or 11, then 9), and the base class reads whatever arrays are current.
	 */
	public void processSection()
	{
		itsHeader = HEADER;
		writeSectionHeader("DwellParams");

		determineAddress();
		processRegister();

		// Type 1 gets 13 general rows; any other type gets 11.
		itsCt = 0;
		if (itsType == 1)
			itsArraySize = ITEMS1;
		else
			itsArraySize = ITEMS1 - 2;
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		super.processSection();

		// Setting itsCt to 1 switches all populate methods to the cycle rows. It also makes the
		// write overrides print CYC_HEADER before this second table.
		itsCt = 1;
		itsArraySize = ITEMS2;
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		super.processSection();
	}

	/**
	 * ResourceBundle.getString throws on a missing key, and the empty catch then ends loading.
	 * Labels assigned before the missing key keep the bundle text, and all later ones keep their
	 * defaults.
	 */
	private void setupResourceFiles()
	{
		ResourceBundle aResources = ResourceManager.getResources_Spec();

		if (aResources != null)
		{
			try
			{
				HEADER = aResources.getString("CDwellParams.HEADER");

				ADDRESS = aResources.getString("CDwellParams.ADDRESS");

				UPM_MIN = aResources.getString("CDwellParams.UPM_MIN");
				UPM_MAX = aResources.getString("CDwellParams.UPM_MAX");
				UPM_MULT = aResources.getString("CDwellParams.UPM_MULT");
				UPR_MIN = aResources.getString("CDwellParams.UPR_MIN");
				UPR_MAX = aResources.getString("CDwellParams.UPR_MAX");
				UPR_MULT = aResources.getString("CDwellParams.UPR_MULT");

				DRILL = aResources.getString("CDwellParams.DRILL");
				CSINK = aResources.getString("CDwellParams.CSINK");
				DEEP = aResources.getString("CDwellParams.DEEP");
				TAP = aResources.getString("CDwellParams.TAP");
				BORE = aResources.getString("CDwellParams.BORE");
				REAM = aResources.getString("CDwellParams.REAM");
				THRU = aResources.getString("CDwellParams.THRU");
				FACE = aResources.getString("CDwellParams.FACE");
				BRKCHP = aResources.getString("CDwellParams.BRKCHP");

				DWELL = aResources.getString("CDwellParams.DWELL");
				FEEDMODE = aResources.getString("CDwellParams.FEEDMODE");
			}
			catch (Exception e)
			{
			}
		}
	}

	protected void writeHTMLFile()
	{
		// Puts the cycle-dwell subheading before the cycle table (itsCt 1).
		if (itsCt == 1)
			writeSubSectionHeader(CYC_HEADER);
		super.writeHTMLFile();
	}

	/**
	 * The body is empty, so nothing from this class is written when the PDF writer is called.
	 */
	protected void writePDFFile()
	{
	}

	/**
	 * The text output mirrors the HTML override: the cycle subheading appears only before the
	 * itsCt 1 table.
	 */
	protected void writeTextFile()
	{
		if (itsCt == 1)
			writeSubSectionHeader(CYC_HEADER);
		super.writeTextFile();
	}
}
