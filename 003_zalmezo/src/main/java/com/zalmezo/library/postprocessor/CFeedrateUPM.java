/*
 * Builds the units-per-minute feedrate subsection of the postprocessor report as key, value and
 * label rows, then lets CBaseSection write them as text or HTML under a header. processSection
 * sets isNA from setting 508, sizes the arrays to 1 or 6 rows and fills them by index. Type 1
 * reads its limits from the relcom table and has no multiplier, while other types read the dblcom
 * table. Static labels may be replaced from a resource bundle by the constructor.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CFeedrateUPM extends CBaseSection {
    private static String UPM_HEADER = "*** UPM ***";
    private static String UPM_MIN = "UPM MINIMUM:           ";
    private static String UPM_MAX = "UPM MAXIMUM:           ";
    private static String UPM_MULT = "UPM MULITPLIER:        ";
    private static String INCHFMT = "INCH FORMAT:           ";
    private static String METRICFMT = "METRIC FORMAT:         ";
    static final int ITEMS = 6;
    private static String OUTPUT = "OUPUT UPM FOR GOTO/xyz ";
    private String itsInchFmt;
    private String itsMetricFmt;
    /**
     * True when setting 508 is -32767, which shrinks the section to a single N/A row.
     */
    private boolean isNA;

    public CFeedrateUPM(int theFmt, CBaseOptFile theOptFile,
	    PrintWriter theWriter) {
	itsFormat = theFmt;
	itsOptFile = theOptFile;
	itsType = itsOptFile.getType_Specific();
	itsWriter = theWriter;
	setupResourceFiles();
    }

    @Override
    protected void populateCommonsArray() {
	if (isNA)
	    itsCommons[0] = "";
	else {
	    if (itsType == 1) {
		itsCommons[0] = "(R-0103)";
		itsCommons[1] = "(R-0109)";
		// Type 1 has no multiplier value, so this label is blank to go with the N/A value.
		itsCommons[2] = "";
	    } else {
		itsCommons[0] = "(D-0114)";
		itsCommons[1] = "(D-0120)";
		itsCommons[2] = "(D-0743)";
	    }
	    itsCommons[3] = "(I-0620)";
	    itsCommons[4] = "(I-0620)";
	    itsCommons[5] = "(I-2095)";
	}
    }

    @Override
    protected void populateKeyArray() {
	if (isNA)
	    itsKeys[0] = NA;
	else {
	    itsKeys[0] = UPM_MIN;
	    itsKeys[1] = UPM_MAX;
	    itsKeys[2] = UPM_MULT;
	    itsKeys[3] = INCHFMT;
	    itsKeys[4] = METRICFMT;
	    itsKeys[5] = OUTPUT;
	}
    }

    @Override
    protected void populateValueArray() {
	if (isNA)
	    itsValues[0] = "";
	else {
	    if (itsType == 1) {
		itsValues[0] = getRelcomString(103, true);
		itsValues[1] = getRelcomString(109, true);
		itsValues[2] = NA;
	    } else {
		itsValues[0] = getDblcomString(114, true);
		itsValues[1] = getDblcomString(120, true);
		itsValues[2] = getDblcomString(743, true);
	    }
	    itsValues[3] = itsInchFmt;
	    itsValues[4] = itsMetricFmt;

	    // Any nonzero value, including a negative one, shows YES.
	    if (itsOptFile.getIntcomValue(2095) == 0)
		itsValues[5] = NO;
	    else
		itsValues[5] = YES;
	}
    }

    private void processRegister() {
	// A single format value at index 620 is rendered for both inch and metric rows.
	int aFmt = itsOptFile.getIntcomValue(620);
	itsInchFmt = formatAddrFormat_Inch(CNumericUtils.integerToText(aFmt));
	itsMetricFmt = formatAddrFormat_Metric(CNumericUtils
		.integerToText(aFmt));
    }

    public void processSection() {
	processRegister();

	// -32767 marks an unset address: only a single N/A row is shown
	if ((itsOptFile.getIntcomValue(508) == -32767))
	    isNA = true;
	else
	    isNA = false;

	// The size must be set before the arrays are allocated and filled.
	if (isNA)
	    itsArraySize = 1;
	else
	    itsArraySize = 6;

	itsKeys = new String[itsArraySize];
	itsValues = new String[itsArraySize];
	itsCommons = new String[itsArraySize];

	populateKeyArray();
	populateValueArray();
	populateCommonsArray();

	super.processSection();
    }

    /**
     * If no bundle is available, the defaults stay. An exception stops the assignments at that
     * key, leaving the rest at their defaults.
     */
    private void setupResourceFiles() {
	ResourceBundle aResources = ResourceManager.getResources_Spec();
	if (aResources != null) {
	    try {
		UPM_MIN = aResources.getString("CFeedrate.UPM_MIN");
		UPM_MAX = aResources.getString("CFeedrate.UPM_MAX");
		UPM_MULT = aResources.getString("CFeedrate.UPM_MULT");
		INCHFMT = aResources.getString("CFeedrate.INCHFMT");
		METRICFMT = aResources.getString("CFeedrate.METRICFMT");
		OUTPUT = aResources.getString("CFeedrate.OUTPUT");
	    } catch (Exception e) {
	    }
	}
    }

    protected void writeHTMLFile() {
	writeSubSectionHeader(UPM_HEADER);
	super.writeHTMLFile();
    }

    protected void writePDFFile() {
    }

    protected void writeTextFile() {
	writeSubSectionHeader(UPM_HEADER);
	super.writeTextFile();
    }
}
