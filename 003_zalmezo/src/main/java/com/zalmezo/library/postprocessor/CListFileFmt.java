/*
 * Builds the list-file-format part of a post-processor settings report from an option file's
 * integer settings (intcoms). The constructor loads localized labels. processSection then turns
 * each relevant intcom into a display string held in an instance field, copies those fields into
 * twelve parallel key, value and commons rows, and passes the rows to the base section. The option
 * file's specific type switches row 6 between two labels and two intcoms. The HTML and text
 * writers add a sub-header before the base output, and PDF output writes nothing for this section.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CListFileFmt extends CBaseSection {
	/**
	 * Labels are static and non-final, so the resource lookup in any constructor replaces them for
	 * every instance; these literals are the fallback.
	 */
	private static String HEADER = "*********************** FILE FORMATS **********************";
	private static String LIST_HEADER = "*** LIST FILE FORMAT ***";

	/**
	 * Row labels are padded with spaces to one width, so in the literal text each value starts in
	 * the same column.
	 */
	private static String VER_PRINT = "VERIFICATION PRINT:    ";
	private static String WARN_ALL = "SUPPRESS ALL WARNINGS: ";
	private static String WARN_WORD = "SUPPR MAJ WORD WARNING:";
	private static String FORMAT = "PAGE FORMATTING:       ";
	private static String PAGE_NBR = "NBR OF LINES PER PAGE: ";
	private static String TAPE = "TAPE IMAGE:            ";
	private static String LINTOL = "IDENTIFY LINTOL BLOCKS:";
	private static String VERIFYX = "VERIFY X DIM PART DIA: ";
	private static String INPUT = "INCL INPUT STMT IN LST:";
	private static String SKIP_FIL = "SKIP FIL:              ";
	private static String SKIP_PPRINT = "SKIP PPRINT:           ";
	private static String SKIP_INSERT = "SKIP INSERT:           ";
	private static String SKIP_PARTNO = "SKIP PARTNO:           ";

	/**
	 * Each verification text is padded to one width; processVerificationPrint picks one of these
	 * by intcom value.
	 */
	private static String PRINT1 = "Don't generate verification prnt";
	private static String PRINT2 = "Generate verification print     ";
	private static String PRINT3 = "Generate non-modal verif. print ";
	private static String PRINT4 = "Gen modal verif. prnt/CL prnt...";
	private static String PRINT5 = "Gen non-modal verif print/CL prt";
	private static String PRINT6 = "Verify XYZ is CL XYZ            ";
	private static String PRINT7 = "Verify XYZ pres pt after TRAN/OR";

	private static String TAPE1 = "Print non-formatted version     ";
	private static String TAPE2 = "Print formatted version         ";

	/**
	 * Display strings computed by the process methods; each must be set before populateValueArray
	 * copies it into the value row.
	 */
	private String itsVerification;
	private String itsWarnAll;
	private String itsWarnWord;
	private String itsPageFmt;
	private String itsTape;
	/**
	 * Holds the row 6 value for both types; processOther fills it from intcom 1881 or 2701
	 * according to the type.
	 */
	private String itsLintol;
	private String itsInput;
	private String itsFil;
	private String itsPPrint;
	private String itsInsert;
	private String itsPartNo;

	/**
	 * Row count; the populate methods fill indices 0 to 11, so adding a row means raising this and
	 * extending all three methods together.
	 */
	final static int ITEMS = 12;

	/********************************************************************
	 * Constructor
	 *******************************************************************/
	public CListFileFmt(int theFmt, CBaseOptFile theOptFile,
			PrintWriter theWriter) {
		// itsOptFile must be non-null, since the type is read from it on the next line and fixed
		// for the object's life.
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		// Runs before any output, so processSection writes with the localized labels when a bundle
		// is available.
		setupResourceFiles();
	}

	/********************************************************************
	 * Override this method to populate the commons array
	 *******************************************************************/
	protected void populateCommonsArray() {
		// Set up initial common data values
		itsCommons[0] = "(I-1832)";
		itsCommons[1] = "(I-1836)";
		itsCommons[2] = "(I-1850)";
		itsCommons[3] = "(I-1834)";
		itsCommons[4] = "(I-1988)";
		itsCommons[5] = "(I-1861)";
		// Row 6 cites the same intcom that processOther reads for this type: 1881 for type 1, 2701
		// otherwise.
		if (itsType == 1)
			itsCommons[6] = "(I-1881)";
		else
			itsCommons[6] = "(I-2701)";
		itsCommons[7] = "(I-1917)";
		// Rows 8 to 11 all cite 4658 because each of them shows one digit of that single intcom.
		itsCommons[8] = "(I-4658)";
		itsCommons[9] = "(I-4658)";
		itsCommons[10] = "(I-4658)";
		itsCommons[11] = "(I-4658)";
	}

	/********************************************************************
	 * Override this method to populate the key array
	 *******************************************************************/
	protected void populateKeyArray() {
		// Row i here pairs with value i and common i, so the three populate methods must keep the
		// same order.
		itsKeys[0] = VER_PRINT;
		itsKeys[1] = WARN_ALL;
		itsKeys[2] = WARN_WORD;
		itsKeys[3] = FORMAT;
		itsKeys[4] = PAGE_NBR;
		itsKeys[5] = TAPE;
		// Type 1 shows VERIFYX in row 6 and any other type LINTOL; the value is itsLintol in both
		// cases.
		if (itsType == 1)
			itsKeys[6] = VERIFYX;
		else
			itsKeys[6] = LINTOL;

		itsKeys[7] = INPUT;
		itsKeys[8] = SKIP_FIL;
		itsKeys[9] = SKIP_PPRINT;
		itsKeys[10] = SKIP_INSERT;
		itsKeys[11] = SKIP_PARTNO;
	}

	/********************************************************************
	 * Override this method to populate the value array
	 *******************************************************************/
	protected void populateValueArray() {
		// Set up initial data values
		itsValues[0] = itsVerification;
		itsValues[1] = itsWarnAll;
		itsValues[2] = itsWarnWord;
		itsValues[3] = itsPageFmt;
		// Page line count is the only row not decoded into a field; it is formatted straight from
		// intcom 1988 by the base helper.
		itsValues[4] = getIntcomString(1988, true);
		itsValues[5] = itsTape;
		itsValues[6] = itsLintol;
		itsValues[7] = itsInput;
		itsValues[8] = itsFil;
		itsValues[9] = itsPPrint;
		itsValues[10] = itsInsert;
		itsValues[11] = itsPartNo;
	}

	/********************************************************************
	 * Determine proper text based on option value
	 *******************************************************************/
	private void processFormating() {
		// Only 1 turns formatting on; 0 or any other value shows NO.
		if (itsOptFile.getIntcomValue(1834) == 1) {
			itsPageFmt = YES;
		} else {
			itsPageFmt = NO;
		}
	}

	/********************************************************************
	 * Determine proper text based on option value
	 *******************************************************************/
	private void processOther() {
		// Same YES/NO rule as the other flags, but the intcom follows the type, matching the key
		// and common chosen for row 6.
		if (itsType == 1) {
			if (itsOptFile.getIntcomValue(1881) == 1) {
				itsLintol = YES;
			} else {
				itsLintol = NO;
			}
		} else {
			if (itsOptFile.getIntcomValue(2701) == 1) {
				itsLintol = YES;
			} else {
				itsLintol = NO;
			}
		}
		if (itsOptFile.getIntcomValue(1917) == 1) {
			itsInput = YES;
		} else {
			itsInput = NO;
		}

		// The four skip rows apply only when input statements are included; with 1917 not equal to
		// 1 they show NA instead of decoded digits.
		if (itsOptFile.getIntcomValue(1917) != 1) {
			itsFil = NA;
			itsPPrint = NA;
			itsInsert = NA;
			itsPartNo = NA;
		} else {
			// Pad to four digits, one flag per digit
			String aValue = CNumericUtils.integerToText(itsOptFile
					.getIntcomValue(4658));
			// Left-pads to four characters so charAt(0) to charAt(3) are in range: 101 becomes
			// 0101, giving FIL NO, PPRINT YES, INSERT NO, PARTNO YES. Text of four or more
			// characters is left as is, and only its first four characters are read.
			switch (aValue.length()) {
			case 1:
				aValue = "000" + aValue;
				break;
			case 2:
				aValue = "00" + aValue;
				break;
			case 3:
				aValue = "0" + aValue;
				break;
			default:
				break;
			}
			// Only the digit 1 means YES; any other character gives NO.
			if (aValue.charAt(0) == '1') {
				itsFil = YES;
			} else {
				itsFil = NO;
			}
			if (aValue.charAt(1) == '1') {
				itsPPrint = YES;
			} else {
				itsPPrint = NO;
			}
			if (aValue.charAt(2) == '1') {
				itsInsert = YES;
			} else {
				itsInsert = NO;
			}
			if (aValue.charAt(3) == '1') {
				itsPartNo = YES;
			} else {
				itsPartNo = NO;
			}
		}
	}

	/********************************************************************
	 * Override this method to process the section
	 *******************************************************************/
	public void processSection() {
		itsHeader = HEADER;
		writeSectionHeader("FileFormat");

		// Setup Verification Print
		processVerificationPrint();

		// Setup Warnings
		processWarnings();

		// Setup Formatting
		processFormating();

		// Setup Tape Image
		processTapeImage();

		// Setup Other
		processOther();

		// Setup
		itsArraySize = ITEMS;
		// Arrays are allocated only after every process method has run, and all three are filled
		// before super.processSection.
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();

		super.processSection();
	}

	/********************************************************************
	 * Determine proper text based on option value
	 *******************************************************************/
	private void processTapeImage() {
		// Zero selects the non-formatted text; any non-zero value, not only 1, selects the
		// formatted one.
		if (itsOptFile.getIntcomValue(1861) == 0) {
			itsTape = TAPE1;
		} else {
			itsTape = TAPE2;
		}
	}

	/********************************************************************
	 * Determine proper text based on option value
	 *******************************************************************/
	private void processVerificationPrint() {
		// Read once and used by both branches below.
		final int aVal = itsOptFile.getIntcomValue(1832);

		// For type 1 the override intcom 4317 is never consulted.
		if (itsType == 1) {
			// Codes 0, 1, 2, 11 and 12 map to PRINT1 to PRINT5; any other code falls back to
			// PRINT1.
			switch (aVal) {
			case 0:
				itsVerification = PRINT1;
				break;
			case 1:
				itsVerification = PRINT2;
				break;
			case 2:
				itsVerification = PRINT3;
				break;
			case 11:
				itsVerification = PRINT4;
				break;
			case 12:
				itsVerification = PRINT5;
				break;
			default:
				itsVerification = PRINT1;
				break;

			}
		}
		else {
			// Check for overriding XYZ option
			switch (itsOptFile.getIntcomValue(4317)) {
			// For other types, 4317 of 1 or 2 selects PRINT6 or PRINT7 whatever 1832 holds: 4317 =
			// 2 with 1832 = 1 shows PRINT7, while 4317 = 0 with 1832 = 11 shows PRINT4.
			case 1:
				itsVerification = PRINT6;
				break;
			case 2:
				itsVerification = PRINT7;
				break;
			default: {
				// If not overridden or invalid, process as normal
				switch (aVal) {
				case 0:
					itsVerification = PRINT1;
					break;
				case 1:
					itsVerification = PRINT2;
					break;
				case 2:
					itsVerification = PRINT3;
					break;
				case 11:
					itsVerification = PRINT4;
					break;
				case 12:
					itsVerification = PRINT5;
					break;
				default:
					itsVerification = PRINT1;
					break;

				}
				// Ends the outer default case after the inner mapping has set the text.
				break;
			}
			}

		}
	}

	/********************************************************************
	 * Determine proper text based on option value
	 *******************************************************************/
	private void processWarnings() {
		// Each warning flag is YES only for exactly 1.
		if (itsOptFile.getIntcomValue(1836) == 1) {
			itsWarnAll = YES;
		} else {
			itsWarnAll = NO;
		}
		if (itsOptFile.getIntcomValue(1850) == 1) {
			itsWarnWord = YES;
		} else {
			itsWarnWord = NO;
		}
	}

	/********************************************************************
	 * Method to setup our resource files
	 *******************************************************************/
	private void setupResourceFiles() {
		// When no bundle is returned, every label keeps its literal.
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if (aResources != null) {
			// Keys are read in order inside one try, so a missing key stops loading there: labels
			// before it are localized, and those after keep their literals.
			try {
				HEADER = aResources.getString("CListFileFmt.HEADER");
				LIST_HEADER = aResources.getString("CListFileFmt.LIST_HEADER");

				VER_PRINT = aResources.getString("CListFileFmt.VER_PRINT");
				WARN_ALL = aResources.getString("CListFileFmt.WARN_ALL");
				WARN_WORD = aResources.getString("CListFileFmt.WARN_WORD");

				FORMAT = aResources.getString("CListFileFmt.FORMAT");
				PAGE_NBR = aResources.getString("CListFileFmt.PAGE_NBR");
				TAPE = aResources.getString("CListFileFmt.TAPE");
				LINTOL = aResources.getString("CListFileFmt.LINTOL");
				VERIFYX = aResources.getString("CListFileFmt.VERIFYX");
				INPUT = aResources.getString("CListFileFmt.INPUT");

				PRINT1 = aResources.getString("CListFileFmt.PRINT1");
				PRINT2 = aResources.getString("CListFileFmt.PRINT2");
				PRINT3 = aResources.getString("CListFileFmt.PRINT3");
				PRINT4 = aResources.getString("CListFileFmt.PRINT4");
				PRINT5 = aResources.getString("CListFileFmt.PRINT5");
				PRINT6 = aResources.getString("CListFileFmt.PRINT6");
				PRINT7 = aResources.getString("CListFileFmt.PRINT7");

				TAPE1 = aResources.getString("CListFileFmt.TAPE1");
				TAPE2 = aResources.getString("CListFileFmt.TAPE2");

				SKIP_FIL = aResources.getString("CListFileFmt.SKIP_FIL");
				SKIP_PPRINT = aResources.getString("CListFileFmt.SKIP_PPRINT");
				SKIP_INSERT = aResources.getString("CListFileFmt.SKIP_INSERT");
				SKIP_PARTNO = aResources.getString("CListFileFmt.SKIP_PARTNO");
			} catch (Exception e) {
				// Do Nothing -- Use defaults
			}
		}
	}

	/********************************************************************
	 * Method to write the HTML file.
	 *******************************************************************/
	@Override
	protected void writeHTMLFile() {
		// The sub-header precedes the base key/value output.
		writeSubSectionHeader(LIST_HEADER);

		super.writeHTMLFile();
	}

	/********************************************************************
	 * Method to write the PDF file.
	 *******************************************************************/
	@Override
	protected void writePDFFile() {
		// Intentionally Blank
	}

	/********************************************************************
	 * Method to write the text file.
	 *******************************************************************/
	@Override
	protected void writeTextFile() {
		// Same sub-header as the HTML writer, so both formats show it above the rows.
		writeSubSectionHeader(LIST_HEADER);

		super.writeTextFile();
	}
}
