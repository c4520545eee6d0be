/*
 * Builds the inverse-time feedrate subsection of a postprocessor report as key, value and label
 * rows, then lets CBaseSection write them as text or HTML under a header. processSection reads
 * option settings through itsOptFile and turns coded choices into display phrases with
 * processInvTime, processRegister and processA40. It then sizes the three arrays and fills them by
 * index, so row i of itsKeys, itsValues and itsCommons describes one setting. The row count
 * depends on address setting 507, the type from getType_Specific and adjustment setting 985.
 * Labels and phrases start as static defaults, which the constructor may replace from a resource
 * bundle.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class CFeedrateInv extends CBaseSection {
    /**
     * These labels are static, so a resource bundle loaded by any instance's constructor changes
     * them for every instance.
     */
    private static String INV_HEADER = "*** INV TIME ***";
    private static String INV_MIN = "INVERSE TIME MINIMUM:  ";
    private static String INV_MAX = "INVERSE TIME MAXIMUM:  ";
    private static String INV_MULT = "INV TIME MULITPLIER:   ";
    private static String INV_FEED = "INVERSE TIME FEEDRATE: ";
    private static String INV_OUTPUT = "OUTPUT INV TM FEEDRATE:";
    private static String INV_MINMOVES = "MIN TIME INV TIME MOVE:";
    private static String IDENTIFY = "ID CORRECTED BLKS LIST:";
    private static String INV_CALC = "INV TIME CALULATION:   ";
    private static String A40C40 = "A40 - C40:             ";
    private static String A40ADDR = "A40 ADDRESS:           ";
    private static String B40ADDR = "B40 ADDRESS:           ";
    private static String C40ADDR = "C40 ADDRESS:           ";
    private static String XSHIFT = "X SHIFT:               ";
    private static String YSHIFT = "Y SHIFT:               ";
    private static String ZSHIFT = "Z SHIFT:               ";
    private static String INCHFMT = "INCH FORMAT:           ";
    private static String METRICFMT = "METRIC FORMAT:         ";
    /**
     * ITEMS1 matches the 17-row layout built when itsAdjust is nonzero, and ITEMS2 matches the
     * 3-row layout built for type 1.
     */
    static final int ITEMS1 = 17;
    static final int ITEMS2 = 3;
    
    /**
     * processInvTime and processA40 pick these phrases from coded option values for display in the
     * value column.
     */
    private static String FEED1 = "Use circle arc length           ";
    private static String FEED2 = "Use circle radius               ";
    private static String CALC1 = "Use iterative method            ";
    private static String CALC2 = "Analytic method, lg rot, sm lin ";
    private static String CALC3 = "Use analytical method always    ";
    private static String CALC4 = "Formula = Sqrt(XYZ**2 + ABC**2) ";
    private static String CALC5 = "Calc span len-shift 1/2 cutter..";
    private static String COORD1 = "Non-modal; machine coords calc..";
    private static String COORD2 = "Non-modal; part coords to calc..";
    private static String COORD3 = "Modal; machine coords to calc...";
    private static String COORD4 = "Modal; part coords to calc rad..";
    private static String OUTPUT1 = "Output inv time feed (G93 F-INV)";
    private static String OUTPUT2 = "Output unit / min fd (G94 F-UPM)";
    private static String OUTPUT3 = "Output deg / min feed(G94 F-DPM)";

    private String itsMetricFmt;
    private String itsInchFmt;
    private String itsIdentify;
    private String itsCalc;
    private String itsFeedrate;
    private String itsInvOutput;
    private String itsA40C40;
    /**
     * When this is -32767, every populate method fills only row 0, with N/A and blank text.
     */
    private int itsAddressVal;
    /**
     * When nonzero, seven rotary-address and shift rows are added, for 17 in all. It keeps its
     * default 0 for type 1 because processSection reads it only for other types.
     */
    private int itsAdjust;
    /**
     * Each alias stays "" when no register entry matches its rotary address.
     */
    private String itsAliasA_Before = "";
    private String itsAliasA_After = "";
    private String itsAliasB_Before = "";
    private String itsAliasB_After = "";
    private String itsAliasC_Before = "";
    private String itsAliasC_After = "";

    /**
     * The type is read here, before processSection, because the row layout depends on it.
     */
    public CFeedrateInv(int theFmt, CBaseOptFile theOptFile,
	    PrintWriter theWriter) {
	itsFormat = theFmt;
	itsOptFile = theOptFile;
	itsType = itsOptFile.getType_Specific();
	itsWriter = theWriter;
	setupResourceFiles();
    }

    @Override
    protected void populateCommonsArray() {
	// The digits in each label match the option index read for the same row. For example, type-1
	// row 0 reads relcom 94 and gets "(R-0094)".
	if (itsAddressVal == -32767)
	    itsCommons[0] = "";
	else if (itsType == 1) {
	    itsCommons[0] = "(R-0094)";
	    itsCommons[1] = "(R-0095)";
	    itsCommons[2] = "(I-1863)";
	} else {
	    itsCommons[0] = "(D-0105)";
	    itsCommons[1] = "(D-0106)";
	    itsCommons[2] = "(I-1863)";
	    itsCommons[3] = "(D-0745)";
	    itsCommons[4] = "(I-2095)";
	    itsCommons[5] = "(D-0887)";
	    itsCommons[6] = "(I-2703)";
	    itsCommons[7] = "(I-1878)";
	    itsCommons[8] = "(I-0540)";
	    itsCommons[9] = "(I-0540)";
	    if (itsAdjust != 0) {
		itsCommons[10] = "(D-0985)";
		itsCommons[11] = "(I-2455)";
		itsCommons[12] = "(I-2456)";
		itsCommons[13] = "(I-2457)";
		itsCommons[14] = "(D-0986)";
		itsCommons[15] = "(D-0987)";
		itsCommons[16] = "(D-0988)";
	    }
	}
    }

    @Override
    protected void populateKeyArray() {
	// Key order must match populateValueArray and populateCommonsArray index for index, since the
	// base class writes row i from all three arrays.
	if (itsAddressVal == -32767)
	    itsKeys[0] = NA;
	else {
	    itsKeys[0] = INV_MIN;
	    itsKeys[1] = INV_MAX;
	    itsKeys[2] = INV_FEED;
	    if (itsType != 1) {
		itsKeys[3] = INV_MULT;
		itsKeys[4] = INV_OUTPUT;
		itsKeys[5] = INV_MINMOVES;
		itsKeys[6] = IDENTIFY;
		itsKeys[7] = INV_CALC;
		itsKeys[8] = INCHFMT;
		itsKeys[9] = METRICFMT;
		if (itsAdjust != 0) {
		    itsKeys[10] = A40C40;
		    itsKeys[11] = A40ADDR;
		    itsKeys[12] = B40ADDR;
		    itsKeys[13] = C40ADDR;
		    itsKeys[14] = XSHIFT;
		    itsKeys[15] = YSHIFT;
		    itsKeys[16] = ZSHIFT;
		}
	    }
	}
    }

    @Override
    protected void populateValueArray() {
	if (itsAddressVal == -32767)
	    itsValues[0] = "";
	else if (itsType == 1) {
	    // Type 1 reads its limits from the relcom table, while other types read the dblcom table.
	    itsValues[0] = getRelcomString(94, true);
	    itsValues[1] = getRelcomString(95, true);
	    itsValues[2] = itsFeedrate;
	} else {
	    itsValues[0] = getDblcomString(105, true);
	    itsValues[1] = getDblcomString(106, true);
	    itsValues[2] = itsFeedrate;
	    itsValues[3] = getDblcomString(745, true);
	    itsValues[4] = itsInvOutput;
	    itsValues[5] = getDblcomString(887, true);
	    itsValues[6] = itsIdentify;
	    itsValues[7] = itsCalc;
	    itsValues[8] = itsInchFmt;
	    itsValues[9] = itsMetricFmt;
	    if (itsAdjust != 0) {
		itsValues[10] = itsA40C40;
		// The before and after aliases are joined with "/", so two unmatched aliases give just
		// "/".
		itsValues[11] = getAddressStringBuf(2455, itsAliasA_Before
			+ "/" + itsAliasA_After);
		itsValues[12] = getAddressStringBuf(2456, itsAliasB_Before
			+ "/" + itsAliasB_After);
		itsValues[13] = getAddressStringBuf(2457, itsAliasC_Before
			+ "/" + itsAliasC_After);
		itsValues[14] = getDblcomString(986, true);
		itsValues[15] = getDblcomString(987, true);
		itsValues[16] = getDblcomString(988, true);
	    }
	}
    }

    /**
     * Sets the coordinate-mode phrase from setting 985 and copies the before/after aliases of the
     * register entries whose address matches the rotary addresses 2455, 2456 and 2457.
     */
    private void processA40() {
	int i = 0;
	// The double is truncated to an int, so 3.7 selects COORD3, and 0, 1 or 5 fall to COORD1.
	switch ((int) itsOptFile.getDblcomValue(985)) {
	case 2:
	    itsA40C40 = COORD2;
	    break;
	case 3:
	    itsA40C40 = COORD3;
	    break;
	case 4:
	    itsA40C40 = COORD4;
	    break;
	default:
	    itsA40C40 = COORD1;
	    break;
	}
	ArrayList aRegister = CPostprocessor.getRegister();
	// The address text is trimmed so the exact compareTo test against each register entry's
	// address can match.
	String aA = getAddressStringBuf(2455, null).trim();
	String aB = getAddressStringBuf(2456, null).trim();
	String aC = getAddressStringBuf(2457, null).trim();
	// Look up the before/after aliases registered for each rotary address
	i = 0;
	CAddrItem aItem = (CAddrItem) aRegister.get(i);
	String aAddr;
	// The scan stops at the first matching address, at a null entry, or when get(i) runs past the
	// end and throws IndexOutOfBoundsException, which is turned into null.
	while (aItem != null) {
	    aAddr = aItem.getAddress();
	    if (aAddr.compareTo(aA) == 0) {
		itsAliasA_Before = aItem.getBeforeAlias();
		itsAliasA_After = aItem.getAfterAlias();
		break;
	    }
	    i += 1;
	    try {
		aItem = (CAddrItem) aRegister.get(i);
	    } catch (IndexOutOfBoundsException e) {
		aItem = null;
	    }
	}
	i = 0;
	aItem = (CAddrItem) aRegister.get(i);
	while (aItem != null) {
	    aAddr = aItem.getAddress();
	    if (aAddr.compareTo(aB) == 0) {
		itsAliasB_Before = aItem.getBeforeAlias();
		itsAliasB_After = aItem.getAfterAlias();
		break;
	    }
	    i += 1;
	    try {
		aItem = (CAddrItem) aRegister.get(i);
	    } catch (IndexOutOfBoundsException e) {
		aItem = null;
	    }
	}
	i = 0;
	aItem = (CAddrItem) aRegister.get(i);
	while (aItem != null) {
	    aAddr = aItem.getAddress();
	    if (aAddr.compareTo(aC) == 0) {
		itsAliasC_Before = aItem.getBeforeAlias();
		itsAliasC_After = aItem.getAfterAlias();
		break;
	    }
	    i += 1;
	    try {
		aItem = (CAddrItem) aRegister.get(i);
	    } catch (IndexOutOfBoundsException e) {
		aItem = null;
	    }
	}
    }

    private void processInvTime() {
	int aVal = itsOptFile.getIntcomValue(2095);

	// Any positive value other than 2 or 3 shows the G93 phrase, while zero or a negative value
	// shows NO.
	if (aVal > 0) {
	    switch (aVal) {
	    case 2:
		itsInvOutput = OUTPUT2;
		break;
	    case 3:
		itsInvOutput = OUTPUT3;
		break;
	    default:
		itsInvOutput = OUTPUT1;
		break;
	    }
	} else
	    itsInvOutput = NO;

	if (itsType != 1) {
	    // The identify row shows YES or NO only when dblcom 887 is positive; otherwise it shows
	    // N/A.
	    if (itsOptFile.getDblcomValue(887) > 0)
		if (itsOptFile.getIntcomValue(2703) == 1)
		    itsIdentify = YES;
		else
		    itsIdentify = NO;
	    else
		itsIdentify = NA;

	    // Codes 1 to 4 map to CALC2 to CALC5, and any other code, including 0, maps to the
	    // iterative method.
	    switch (itsOptFile.getIntcomValue(1878)) {
	    case 1:
		itsCalc = CALC2;
		break;
	    case 2:
		itsCalc = CALC3;
		break;
	    case 3:
		itsCalc = CALC4;
		break;
	    case 4:
		itsCalc = CALC5;
		break;
	    default:
		itsCalc = CALC1;
		break;
	    }
	}
	// Both types use this row: zero selects arc length, and any other value selects radius.
	if (itsOptFile.getIntcomValue(1863) == 0)
	    itsFeedrate = FEED1;
	else
	    itsFeedrate = FEED2;
    }

    private void processRegister() {
	// A single format value at index 540 is rendered twice, once for each unit system.
	int aFmt = itsOptFile.getIntcomValue(540);
	itsInchFmt = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
	itsMetricFmt = formatAddrFormat_Metric(CNumericUtils
		.integerToText(aFmt));
    }

    /**
     * The helpers run first because the populate methods read the fields they set. itsAdjust must
     * be known before the size is chosen, and the arrays must exist before they are filled.
     * Finally, the base class writes the rows.
     */
    public void processSection() {
	processInvTime();
	processRegister();

	itsAddressVal = itsOptFile.getIntcomValue(507);

	if (itsType != 1) {
	    itsAdjust = (int) itsOptFile.getDblcomValue(985);
	    processA40();
	}

	// -32767 marks an unset address: only a single N/A row is shown
	if (itsAddressVal == -32767)
	    itsArraySize = 1;
	else if (itsType == 1)
	    itsArraySize = 3;
	else if (itsAdjust == 0)
	    itsArraySize = 10;
	else
	    itsArraySize = 17;

	// All three arrays get the same length so each index describes one row.
	itsKeys = new String[itsArraySize];
	itsValues = new String[itsArraySize];
	itsCommons = new String[itsArraySize];

	populateKeyArray();
	populateValueArray();
	populateCommonsArray();

	super.processSection();
    }

    /**
     * If no bundle is available, the defaults stay. Any exception, such as a missing key, stops
     * the assignments at that key, so earlier ones are replaced and later ones keep their
     * defaults.
     */
    private void setupResourceFiles() {
	ResourceBundle aResources = ResourceManager.getResources_Spec();
	if (aResources != null) {
	    try {
		INV_HEADER = aResources.getString("CFeedrate.INV_HEADER");
		INV_MIN = aResources.getString("CFeedrate.INV_MIN");
		INV_MAX = aResources.getString("CFeedrate.INV_MAX");
		INV_MULT = aResources.getString("CFeedrate.INV_MULT");
		INV_FEED = aResources.getString("CFeedrate.INV_FEED");
		INV_OUTPUT = aResources.getString("CFeedrate.INV_OUTPUT");
		INV_MINMOVES = aResources.getString("CFeedrate.INV_MINMOVES");
		IDENTIFY = aResources.getString("CFeedrate.IDENTIFY");
		INV_CALC = aResources.getString("CFeedrate.INV_CALC");
		A40C40 = aResources.getString("CFeedrate.A40C40");
		A40ADDR = aResources.getString("CFeedrate.A40ADDR");
		B40ADDR = aResources.getString("CFeedrate.B40ADDR");
		C40ADDR = aResources.getString("CFeedrate.C40ADDR");
		XSHIFT = aResources.getString("CFeedrate.XSHIFT");
		YSHIFT = aResources.getString("CFeedrate.YSHIFT");
		ZSHIFT = aResources.getString("CFeedrate.ZSHIFT");
		FEED1 = aResources.getString("CFeedrate.FEED1");
		FEED2 = aResources.getString("CFeedrate.FEED2");
		CALC1 = aResources.getString("CFeedrate.CALC1");
		CALC2 = aResources.getString("CFeedrate.CALC2");
		CALC3 = aResources.getString("CFeedrate.CALC3");
		CALC4 = aResources.getString("CFeedrate.CALC4");
		CALC5 = aResources.getString("CFeedrate.CALC5");
		COORD1 = aResources.getString("CFeedrate.COORD1");
		COORD2 = aResources.getString("CFeedrate.COORD2");
		COORD3 = aResources.getString("CFeedrate.COORD3");
		COORD4 = aResources.getString("CFeedrate.COORD4");
		INCHFMT = aResources.getString("CFeedrate.INCHFMT");
		METRICFMT = aResources.getString("CFeedrate.METRICFMT");
		OUTPUT1 = aResources.getString("CFeedrate.OUTPUT1");
		OUTPUT2 = aResources.getString("CFeedrate.OUTPUT2");
		OUTPUT3 = aResources.getString("CFeedrate.OUTPUT3");
	    } catch (Exception e) {
	    }
	}
    }

    protected void writeHTMLFile() {
	// The header is written before the base class outputs the rows.
	writeSubSectionHeader(INV_HEADER);
	super.writeHTMLFile();
    }

    protected void writePDFFile() {
    }

    protected void writeTextFile() {
	// The text output gets the same header before the base-class rows.
	writeSubSectionHeader(INV_HEADER);
	super.writeTextFile();
    }
}
