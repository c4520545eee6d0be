/*
 * Builds the program-number subsection of a post-processor report from intcom, relcom and dblcom
 * values held by an option file. processSection reads the source selector (intcom 3816) and the
 * number-type selector (intcom 3861). It then sizes three parallel arrays of labels, values and
 * common references, fills them, and passes control to the base class. The selectors decide which
 * rows appear, so all three populate methods must branch the same way to keep row i aligned across
 * the arrays. Labels and headers start as static defaults that the constructor may replace from a
 * resource bundle.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CStartEndProgNbr extends CBaseSection {

    /**
     * Row count for the longest layout: prompted numeric numbers, which add min, default, max and
     * prompt rows to the four fixed rows.
     */
    static final int ITEMS = 8;

    /**
     * Display text for the source and number type, chosen by processType from the raw selectors
     * below.
     */
    private String itsNbrType;
    private String itsSource;
    /**
     * Raw selector values, read in processSection before any populate method uses them.
     */
    private int itsNbrTypeVal;
    private int itsSourceVal;

    /**
     * These are static, so bundle text loaded by any instance changes the labels for every later
     * instance; the trailing spaces pad the labels to a shared width.
     */
    private static String PREFIX = "OUTPUT STRING PREFIX:  ";
    private static String POSTFIX = "OUTPUT STRING POSTFIX: ";
    private static String PROG_NBR = "PROGRAM NUMBER:        ";
    private static String TYPE = "PROGRAM NUMBER TYPE:   ";
    private static String MINVAL = "PROGRAM NUMBER MIN VAL:";
    private static String MAXVAL = "PROGRAM NUMBER MAX VAL:";
    private static String DEFAULT = "PROGRAM NUMBER DEFAULT:";
    private static String PROMPT = "PROMPT STRING:         ";
    private static String SKIP = "SKIP BLANK OR SLASH:   ";
    private static String SOURCE1 = "First 'n' characters of PARTNO  ";
    private static String SOURCE2 = "Prompt for program number       ";
    private static String TYPE1 = "Numeric                         ";
    private static String TYPE2 = "Alphanumeric                    ";
    private static String PROG_HEADER = "*** PROGRAM NUMBER ***";
    private static String SOURCE = "PROGRAM NUMBER SOURCE: ";
    private static String NOTE = "# - Obtained from an array of Intcoms";

    /**
     * Labels are loaded here, so any key found in the bundle replaces its default before
     * processSection builds rows.
     */
    public CStartEndProgNbr(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;
        setupResourceFiles();
    }

    /**
     * Copies theLen consecutive intcom values, starting at theIntcom, into a short array for
     * CBitwiseUtils; the cast narrows each int, so values outside the short range wrap.
     */
    private short[] getBitwiseData(int theIntcom, int theLen) {
        short[] aShort = new short[theLen];
        for (int i = 0; i < theLen; i++)
            aShort[i] = (short) itsOptFile.getIntcomValue(theIntcom + i);
        return aShort;
    }

    /**
     * The letter and number in each marker match the common that populateValueArray reads for that
     * row, for example (R-1698) beside getRelcomString(1698); (#) marks a value assembled from a
     * run of intcoms.
     */
    protected void populateCommonsArray() {
        CBitwiseUtils.getBitwiseData(getBitwiseData(3918, 23));
        itsCommons[0] = "(I-3816)";
        itsCommons[1] = "(I-3861)";
        itsCommons[2] = "(#)";
        itsCommons[3] = "(#)";
        if (itsSourceVal == 0) {
            itsCommons[4] = "(I-3860)";
            itsCommons[5] = "(I-4669)";
        } else {
            int aCt;
            if (itsNbrTypeVal == 0) {
                if (itsType == 1) {
                    itsCommons[4] = "(R-1698)";
                    itsCommons[5] = "(#)";
                    itsCommons[6] = "(R-1699)";
                } else {
                    itsCommons[4] = "(D-0982)";
                    itsCommons[5] = "(#)";
                    itsCommons[6] = "(D-0983)";
                }
                aCt = 7;
            } else {
                itsCommons[4] = "(#)";
                aCt = 5;
            }
            // Example: source 1 with type 0 fills indexes 4 to 6 and puts the prompt at 7, the
            // last slot of the 8-row array; type 1 puts the default at 4 and the prompt at 5 in a
            // 6-row array.
            itsCommons[aCt] = "(#)";
        }
    }

    /**
     * Labels must land at the same indexes as populateValueArray and populateCommonsArray use for
     * the same row.
     */
    protected void populateKeyArray() {
        itsKeys[0] = SOURCE;
        itsKeys[1] = TYPE;
        itsKeys[2] = PREFIX;
        itsKeys[3] = POSTFIX;
        if (itsSourceVal == 0) {
            itsKeys[4] = PROG_NBR;
            itsKeys[5] = SKIP;
        } else {
            int aCt;
            if (itsNbrTypeVal == 0) {
                itsKeys[4] = MINVAL;
                itsKeys[5] = DEFAULT;
                itsKeys[6] = MAXVAL;
                aCt = 7;
            } else {
                itsKeys[4] = DEFAULT;
                aCt = 5;
            }
            itsKeys[aCt] = PROMPT;
        }
    }

    protected void populateValueArray() {
        StringBuffer theBuf;
        // The default is decoded up front from 23 intcoms at 3918 because, for prompted numbers,
        // it is shown at index 5 for numeric or index 4 for alphanumeric.
        String aDefault = setStringLength
                (new StringBuffer
                        (CBitwiseUtils.getBitwiseData(getBitwiseData(3918, 23)))
                );
        itsValues[0] = itsSource;
        itsValues[1] = itsNbrType;
        theBuf = new StringBuffer
                (CBitwiseUtils.getBitwiseData(getBitwiseData(3850, 5)));
        itsValues[2] = setStringLength(theBuf);
        theBuf = new StringBuffer
                (CBitwiseUtils.getBitwiseData(getBitwiseData(3855, 5)));
        itsValues[3] = setStringLength(theBuf);
        if (itsSourceVal == 0) {
            itsValues[4] = getIntcomString(3860, true);
            // Only a stored 1 shows YES; any other value, including 0, shows NO.
            if (itsOptFile.getIntcomValue(4669) == 1)
                itsValues[5] = CBaseSection.YES;
            else
                itsValues[5] = CBaseSection.NO;
        } else {
            int aCt;
            if (itsNbrTypeVal == 0) {
                // itsType comes from getType_Specific; type 1 reads min and max from relcoms and
                // any other type reads them from dblcoms, matching the markers chosen in
                // populateCommonsArray.
                if (itsType == 1) {
                    itsValues[4] = getRelcomString(1698, true);
                    itsValues[5] = aDefault;
                    itsValues[6] = getRelcomString(1699, true);
                } else {
                    itsValues[4] = getDblcomString(982, true);
                    itsValues[5] = aDefault;
                    itsValues[6] = getDblcomString(983, true);
                }
                aCt = 7;
            } else {
                itsValues[4] = aDefault;
                aCt = 5;
            }
            // The prompt text is decoded from 33 intcoms starting at 3817 and is always the last
            // row.
            theBuf = new StringBuffer(CBitwiseUtils.
                    getBitwiseData(getBitwiseData(3817, 33)));
            itsValues[aCt] = setStringLength(theBuf);
        }
    }

    public void processSection() {
        itsSourceVal = itsOptFile.getIntcomValue(3816);
        itsNbrTypeVal = itsOptFile.getIntcomValue(3861);
        // Must run after both selectors are read, because processType branches on itsSourceVal.
        processType();
        // A source of 0 gives 6 rows, a nonzero source with type 0 gives 8 rows, and a nonzero
        // source with any other type gives 6 rows.
        if (itsSourceVal == 0)
            itsArraySize = 6;
        else if (itsNbrTypeVal == 0)
            itsArraySize = ITEMS;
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
     * Any nonzero source selects the prompt text, but only a positive source sets a number type;
     * otherwise the type shows the not-applicable marker.
     */
    private void processType() {
        if (itsSourceVal == 0)
            itsSource = SOURCE1;
        else
            itsSource = SOURCE2;
        if (itsSourceVal > 0) {
            if (itsOptFile.getIntcomValue(3861) == 0)
                itsNbrType = TYPE1;
            else
                itsNbrType = TYPE2;
        } else
            itsNbrType = CBaseSection.NA;
    }

    /**
     * Keys are assigned in order, so a missing key stops the sequence partway: labels before it
     * take bundle text and the rest keep their defaults, because getString throws
     * MissingResourceException, which is caught below.
     */
    private void setupResourceFiles() {
		ResourceBundle aResources = ResourceManager.getResources_Spec();
        if (aResources != null) {
            try {
                PROG_HEADER = aResources.getString("CStartEnd.PROG_HEADER");
                SOURCE = aResources.getString("CStartEnd.SOURCE");
                PREFIX = aResources.getString("CStartEnd.PREFIX");
                POSTFIX = aResources.getString("CStartEnd.POSTFIX");
                PROG_NBR = aResources.getString("CStartEnd.PROG_NBR");
                TYPE = aResources.getString("CStartEnd.TYPE");
                MINVAL = aResources.getString("CStartEnd.MINVAL");
                MAXVAL = aResources.getString("CStartEnd.MAXVAL");
                DEFAULT = aResources.getString("CStartEnd.DEFAULT");
                PROMPT = aResources.getString("CStartEnd.PROMPT");
                SOURCE1 = aResources.getString("CStartEnd.SOURCE1");
                SOURCE2 = aResources.getString("CStartEnd.SOURCE2");
                TYPE1 = aResources.getString("CStartEnd.TYPE1");
                TYPE2 = aResources.getString("CStartEnd.TYPE2");
                SKIP = aResources.getString("CStartEnd.SKIP");
                NOTE = aResources.getString("CStartEnd.NOTE");
            } catch (Exception e) {
				/* Do nothing, the files will use the defaults */
            }
        }
    }

    /**
     * Writes the header before the base output and the footnote after it, which explains the (#)
     * marker.
     */
    protected void writeHTMLFile() {
        writeSubSectionHeader(PROG_HEADER);
        super.writeHTMLFile();
        itsWriter.println("<br>");
        itsWriter.println("<p>");
        itsWriter.println(NOTE);
    }

    protected void writePDFFile() {
    }

    /**
     * Same sequence as the HTML form, with a blank line in place of the break tags.
     */
    protected void writeTextFile() {
        writeSubSectionHeader(PROG_HEADER);
        super.writeTextFile();
        itsWriter.println("");
        itsWriter.println(NOTE);
    }
}
