/*
 * Produces the thread-format section of an option-file report. The constructor stores the format,
 * option file and writer, then swaps in localized labels. processSection reads integer commons
 * from the option file and caches their display text in fields. It then sizes three parallel
 * arrays (labels, values, source tags) to 19 entries when common 3452 equals 1, or 7 entries
 * otherwise, fills them and hands output to CBaseSection. itsG76Val must be set before the
 * populate methods run, because each of them branches on it.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CThreadFmt extends CBaseSection {

	/**
	 * Row count for the G76 branch: 1 G76 row + 4 address rows + 14 inch/metric format rows (7
	 * registers × 2) = 19. The other branch uses a literal 7.
	 */
	static final int ITEMS = 19;
	/**
	 * These labels are static and not final, so setupResourceFiles overwrites them for every
	 * instance. The 1ST/2ND BLK format labels have no bundle key, so they always keep these
	 * defaults.
	 */
	private static String HEADER                     = "************************ THREAD FORMAT *************************";
	private static String G76                        = "OUTPUT G76 THRD CYCLE: ";
	private static String PADDR                      = "P - ADDRESS:           ";
	private static String QADDR                      = "Q - ADDRESS:           ";
	private static String RADDR                      = "R - ADDRESS:           ";
	private static String FADDR                      = "F - ADDRESS:           ";
	private static String SPEC                       = "SET THREAD LEAD SPEC:  ";
	private static String CONTROLLER                 = "CNTRLLER USES I/K REGS:";
	private static String THRDADDR                   = "THREADING ADDRESS:     ";
	private static String ZERO                       = "0 OUTPUT IN THRD REGS: ";
	private static String MODAL                      = "THRD LEAD REG IS MODAL:";
	private static String RESOLUTION                 = "RES DURING THREAD MODE:";
	private static String SPEC1                      = "Threads / inch                  ";
	private static String SPEC2                      = "Actual lead                     ";
	private static String P1INCHFMT          		 = "1ST BLK P INCH FORMAT: ";
	private static String P1METRICFMT        		 = "1ST BLK P METRIC FMT:  ";
	private static String Q1INCHFMT          		 = "1ST BLK Q INCH FORMAT: ";
	private static String Q1METRICFMT        		 = "1ST BLK Q METRIC FMT:  ";
	private static String R1INCHFMT          		 = "1ST BLK R INCH FORMAT: ";
	private static String R1METRICFMT        		 = "1ST BLK R METRIC FMT:  ";
	private static String P2INCHFMT          		 = "2ND BLK P INCH FORMAT: ";
	private static String P2METRICFMT        		 = "2ND BLK P METRIC FMT:  ";
	private static String Q2INCHFMT          		 = "2ND BLK Q INCH FORMAT: ";
	private static String Q2METRICFMT        		 = "2ND BLK Q METRIC FMT:  ";
	private static String R2INCHFMT          		 = "2ND BLK R INCH FORMAT: ";
	private static String R2METRICFMT        		 = "2ND BLK R METRIC FMT:  ";
	private static String F2INCHFMT          		 = "2ND BLK F INCH FORMAT: ";
	private static String F2METRICFMT        		 = "2ND BLK F METRIC FMT:  ";

    /**
     * itsG76 holds the YES/NO text shown in row 0, while itsG76Val keeps the raw common 3452 that
     * every branch tests.
     */
    private String itsG76;
    private int itsG76Val;
    private String itsThrdAddr;
    private String itsController;
    private String itsZero;
    private String itsModal;
    private String itsSpec;
    private String itsP1Inch;
    private String itsP1Metric;
    private String itsQ1Inch;
    private String itsQ1Metric;
    private String itsR1Inch;
    private String itsR1Metric;
    private String itsP2Inch;
    private String itsP2Metric;
    private String itsQ2Inch;
    private String itsQ2Metric;
    private String itsR2Inch;
    private String itsR2Metric;
    private String itsF2Inch;
    private String itsF2Metric;
	
	//*******************************************************************
	// Constructor
	//*******************************************************************
	public CThreadFmt(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {

		// These fields are inherited from CBaseSection, which reads them when writing the section.
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		// Labels are replaced here, before processSection copies them into itsHeader and itsKeys,
		// so the report uses the loaded text.
		setupResourceFiles();
	}
	
    //*******************************************************************
    // populateCommonsArray
    //*******************************************************************
    protected void populateCommonsArray() {
        // Each tag sits at the same index as its label in itsKeys and its value in itsValues.
        // Index 0 names the common that also decides the branch.
        itsCommons[0] = "(I-3452)";
        if (itsG76Val == 1) {
            itsCommons[1] = "(I-3472)";
            itsCommons[2] = "(I-3473)";
            itsCommons[3] = "(I-3474)";
            itsCommons[4] = "(I-3482)";
            // Rows 5 to 18 (the format rows) carry the fixed "(******)" marker instead of a common
            // number.
            itsCommons[5] = "(******)";
            itsCommons[6] = "(******)";
            itsCommons[7] = "(******)";
            itsCommons[8] = "(******)";
            itsCommons[9] = "(******)";
            itsCommons[10] = "(******)";
            itsCommons[11] = "(******)";
            itsCommons[12] = "(******)";
            itsCommons[13] = "(******)";
            itsCommons[14] = "(******)";
            itsCommons[15] = "(******)";
            itsCommons[16] = "(******)";
            itsCommons[17] = "(******)";
            itsCommons[18] = "(******)";
        } else {
            // Only indices 0 to 6 are written, matching the 7-slot arrays. Indices 2 and 3 share
            // 2453 because processThreading derives both the controller and address rows from that
            // one common.
            itsCommons[1] = "(I-1880)";
            itsCommons[2] = "(I-2453)";
            itsCommons[3] = "(I-2453)";
            itsCommons[4] = "(I-1886)";
            itsCommons[5] = "(I-1888)";
            itsCommons[6] = "(R-1048)";
        }
    }

    //*******************************************************************
    // populateKeyArray
    //*******************************************************************
    protected void populateKeyArray() {
        itsKeys[0] = G76;
        if (itsG76Val == 1) {
            itsKeys[1] = PADDR;
            itsKeys[2] = QADDR;
            itsKeys[3] = RADDR;
            itsKeys[4] = FADDR;
            itsKeys[5] = P1INCHFMT;
            itsKeys[6] = P1METRICFMT;
            itsKeys[7] = Q1INCHFMT;
            itsKeys[8] = Q1METRICFMT;
            itsKeys[9] = R1INCHFMT;
            itsKeys[10] = R1METRICFMT;
            itsKeys[11] = P2INCHFMT;
            itsKeys[12] = P2METRICFMT;
            itsKeys[13] = Q2INCHFMT;
            itsKeys[14] = Q2METRICFMT;
            itsKeys[15] = R2INCHFMT;
            itsKeys[16] = R2METRICFMT;
            itsKeys[17] = F2INCHFMT;
            itsKeys[18] = F2METRICFMT;
        } else {
            itsKeys[1] = SPEC;
            itsKeys[2] = CONTROLLER;
            itsKeys[3] = THRDADDR;
            itsKeys[4] = ZERO;
            itsKeys[5] = MODAL;
            itsKeys[6] = RESOLUTION;
        }
    }
    
    //*******************************************************************
    // populateValueArray
    //*******************************************************************
    protected void populateValueArray() {
        itsValues[0] = itsG76;
        if (itsG76Val == 1) {
            // The four address rows are formatted directly from commons 3472, 3473, 3474 and 3482
            // with a null second argument, not from cached fields.
            itsValues[1] = getAddressStringBuf(3472, null);
            itsValues[2] = getAddressStringBuf(3473, null);
            itsValues[3] = getAddressStringBuf(3474, null);
            itsValues[4] = getAddressStringBuf(3482, null);
            itsValues[5] = itsP1Inch;
            itsValues[6] = itsP1Metric;
            itsValues[7] = itsQ1Inch;
            itsValues[8] = itsQ1Metric;
            itsValues[9] = itsR1Inch;
            itsValues[10] = itsR1Metric;
            itsValues[11] = itsP2Inch;
            itsValues[12] = itsP2Metric;
            itsValues[13] = itsQ2Inch;
            itsValues[14] = itsQ2Metric;
            itsValues[15] = itsR2Inch;
            itsValues[16] = itsR2Metric;
            itsValues[17] = itsF2Inch;
            itsValues[18] = itsF2Metric;
        } else {
            itsValues[1] = itsSpec;
            itsValues[2] = itsController;
            itsValues[3] = itsThrdAddr;
            itsValues[4] = itsZero;
            itsValues[5] = itsModal;
            // The resolution row is the only value taken from a real common (R-1048) rather than
            // an integer common.
            itsValues[6] = getRelcomString(1048, true);
        }
    }

	//*******************************************************************
	// processGeneral
	//*******************************************************************
	private void processGeneral() {
		// Only the value 1 yields YES, which matches the itsG76Val == 1 test used for branching.
		// For example, 2 shows NO and selects the 7-row layout.
		if (itsOptFile.getIntcomValue(3452) == 1)
			itsG76 = YES;
		else
			itsG76 = NO;
		// 0 selects the "Threads / inch" label text as the value; any other number selects "Actual
		// lead".
		if (itsOptFile.getIntcomValue(1880) == 0)
			itsSpec = SPEC1;
		else
			itsSpec = SPEC2;
	}
	//*******************************************************************
	// processRegister
	//*******************************************************************
	private void processRegister() {
		// Commons 3465 to 3471 are each read once and turned into text. That text is formatted
		// twice, once per unit system, giving the P/Q/R first-block and P/Q/R/F second-block
		// pairs.
		int aFmt = itsOptFile.getIntcomValue(3465);
		itsP1Inch = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
		itsP1Metric = formatAddrFormat_Metric(CNumericUtils.integerToText(aFmt));
		aFmt = itsOptFile.getIntcomValue(3466);
		itsQ1Inch = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
		itsQ1Metric = formatAddrFormat_Metric(CNumericUtils.integerToText(aFmt));
		aFmt = itsOptFile.getIntcomValue(3467);
		itsR1Inch = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
		itsR1Metric = formatAddrFormat_Metric(CNumericUtils.integerToText(aFmt));
		aFmt = itsOptFile.getIntcomValue(3468);
		itsP2Inch = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
		itsP2Metric = formatAddrFormat_Metric(CNumericUtils.integerToText(aFmt));
		aFmt = itsOptFile.getIntcomValue(3469);
		itsQ2Inch = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
		itsQ2Metric = formatAddrFormat_Metric(CNumericUtils.integerToText(aFmt));
		aFmt = itsOptFile.getIntcomValue(3470);
		itsR2Inch = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
		itsR2Metric = formatAddrFormat_Metric(CNumericUtils.integerToText(aFmt));
		aFmt = itsOptFile.getIntcomValue(3471);
		itsF2Inch = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
		itsF2Metric = formatAddrFormat_Metric(CNumericUtils.integerToText(aFmt));
	}	
	//*******************************************************************
	// processSection
	//*******************************************************************
	public void processSection() {

		itsHeader = HEADER;
		writeSectionHeader("ThreadFmt");
		// Common 3452 is read here as well as in processGeneral. This copy drives array sizing and
		// all three populate methods, so it must be assigned before them.
		itsG76Val = itsOptFile.getIntcomValue(3452);
		processGeneral();
		// Runs in both modes, although its results appear only in the 7-row layout.
		processThreading();
		if (itsG76Val == 1) {
			// Register formats are computed only for the G76 layout. Otherwise those fields are
			// never read.
			processRegister();
			itsArraySize = ITEMS;
		} else {
			itsArraySize = 7;
		}
		// The arrays are allocated fresh on each call, so their length always matches the branch
		// just chosen. The populate calls must come after this allocation.
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		// The base class writes the filled arrays, presumably through the
		// writeHTMLFile/writeTextFile overrides below.
		super.processSection();
	}
	//*******************************************************************
	// processThreading
	//*******************************************************************	
	private void processThreading() {
		// A zero means no threading address: the address row shows NA and the controller row shows
		// YES. Any non-zero value formats 2453 as an address and shows NO.
		int aVal = itsOptFile.getIntcomValue(2453);
		if (aVal == 0) {
			itsThrdAddr = NA;
			itsController = YES;
		} else {
			itsThrdAddr = getAddressStringBuf(2453, null);
			itsController = NO;
		}
		// The sense is inverted: 0 gives YES and any other value gives NO.
		if (itsOptFile.getIntcomValue(1886) == 0)
			itsZero = YES;
		else
			itsZero = NO;
		// Only 1 gives YES. 0 or any other value gives NO.
		if (itsOptFile.getIntcomValue(1888) == 1)
			itsModal = YES;
		else
			itsModal = NO;
	}
	//*******************************************************************
	// setupResourceFiles
	//*******************************************************************
	private void setupResourceFiles() {
		
		// When no bundle is available, every label keeps its default text.
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if (aResources != null) {
			// getString throws on the first missing key, and the empty catch ignores it. Labels
			// assigned before that key keep their loaded text, and the rest keep their defaults.
			try {
				HEADER = aResources.getString("CThreadFmt.HEADER");
				G76 = aResources.getString("CThreadFmt.G76");
				PADDR = aResources.getString("CThreadFmt.PADDR");
				QADDR = aResources.getString("CThreadFmt.QADDR");
				RADDR = aResources.getString("CThreadFmt.RADDR");
				FADDR = aResources.getString("CThreadFmt.FADDR");
				SPEC = aResources.getString("CThreadFmt.SPEC");
				CONTROLLER = aResources.getString("CThreadFmt.CONTROLLER");
				THRDADDR = aResources.getString("CThreadFmt.THRDADDR");
				ZERO = aResources.getString("CThreadFmt.ZERO");
				MODAL = aResources.getString("CThreadFmt.MODAL");
				RESOLUTION = aResources.getString("CThreadFmt.RESOLUTION");
				SPEC1 = aResources.getString("CThreadFmt.SPEC1");
				SPEC2 = aResources.getString("CThreadFmt.SPEC2");
			} catch (Exception e) {
			}
		}
	}
	//*******************************************************************
	// writeHTMLFile
	//*******************************************************************
	protected void writeHTMLFile() {
		// Delegates unchanged, so HTML output comes entirely from the base class.
		super.writeHTMLFile();
	}
	//*******************************************************************
	// writePDFFile
	//*******************************************************************
	protected void writePDFFile() {
	}
	//*******************************************************************
	// writeTextFile
	//*******************************************************************
	protected void writeTextFile() {
		// Delegates unchanged, so text output comes entirely from the base class.
		super.writeTextFile();
	}
}
