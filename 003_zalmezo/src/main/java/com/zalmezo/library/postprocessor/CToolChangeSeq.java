/*
 * Builds the tool change sequence report for a post processor's option file as two tables of seven
 * rows, a general settings table and a coordinates table. processSection first turns option file
 * integers and doubles into display strings held in instance fields, then makes two passes over
 * the base section's key, value and commons arrays. The field itsCt selects which set of rows the
 * three populate methods write. Labels start as built-in defaults and are replaced by localized
 * text from a resource bundle when each instance is constructed.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CToolChangeSeq extends CBaseSection {

    /**
     * Pass selector read by the three populate methods: 0 fills the general settings rows and any
     * other value fills the coordinate rows.
     */
    private int itsCt;

    // ----- class attributes -------

    static final int ITEMS = 7;

    /**
     * Both tables have seven rows and each populate branch writes exactly indices 0 to 6, so
     * changing ITEMS or ITEMS2 needs matching changes in all three populate methods.
     */
    static final int ITEMS2 = 7;

    /**
     * These labels are static but not final, because setupResourceFiles overwrites them; a change
     * made by one instance is seen by every other instance. The key labels are padded to 23
     * characters and the option text labels to 32.
     */
    private static String HEADER = "********************* TOOL CHANGE SEQ ********************";

    private static String COORD_HEAD = "*** COORDINATES ***";

    private static String TIME = "TOOL CHANGE TIME:      ";

    private static String OUTPUT = "CYCLE TIME OUTPUT:     ";

    private static String MODAL = "T-CODE IS MODAL:       ";

    private static String TMCODES = "T&M CODES ON SEP. LINE:";

    private static String TOOL_NBR = "TOOL NBR AS LEN OFFSET:";

    private static String PRESELECT = "OUTPUT TOOL PRESELECT: ";

    private static String POSITION = "TOOL CHNG POSITIONING: ";

    private static String XCOORD = "X - COORDINATE:        ";

    private static String YCOORD = "Y - COORDINATE:        ";

    private static String ZCOORD = "Z - COORDINATE:        ";

    private static String ACOORD = "A - COORDINATE:        ";

    private static String BCOORD = "B - COORDINATE:        ";

    private static String CCOORD = "C - COORDINATE:        ";

    private static String MOTION = "MOTION ANALYSIS OPTION:";

    private static String OUTPUT1 = "Do not output tool times to list";

    private static String OUTPUT2 = "Output tool times to list       ";

    private static String OUTPUT3 = "Output block cycle times to list";

    private static String PRESELECT2 = "Preselect first tool            ";

    private static String PRESELECT3 = "Preselect TOO                   ";

    private static String PRESELECT4 = "No preselect                    ";

    private static String POS1 = "Do not output tool chng pos blk ";

    private static String POS2 = "Output tool chng pos blk XYZ val";

    private static String POS3 = "Output tool chng pos XYZABC vals";

    private static String CURRENTX = "Output current X                ";

    private static String CURRENTY = "Output current Y                ";

    private static String CURRENTZ = "Output current Z                ";

    private static String CURRENTA = "Output current A                ";

    private static String CURRENTB = "Output current B                ";

    private static String CURRENTC = "Output current C                ";

    private static String MOTION1 = "Use tool change location        ";

    private static String MOTION2 = "Output XY and then Z move       ";

    // ----- instance attributes -------

    private String itsCycle;

    /**
     * itsModal, itsTM and itsToolNbr hold the base section's YES or NO text; the other fields hold
     * one of the option labels below or a formatted number.
     */
    private String itsModal;

    private String itsTM;

    private String itsToolNbr;

    private String itsPreselect;

    private String itsPosition;

    private String itsCoordX;

    private String itsCoordY;

    private String itsCoordZ;

    private String itsCoordA;

    private String itsCoordB;

    private String itsCoordC;

    private String itsMotion;

    // ----- methods -------

    // Constructor
    public CToolChangeSeq(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        // Determine the post machine type
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;
        // Runs after the option file is stored, and runs again on every construction, so static
        // labels are refreshed from the bundle each time.
        setupResourceFiles();
    }

    /**
     * Fills the six coordinate fields for the second table; the X, Y and Z rows always get a
     * value, while A, B and C stay at the base section's NA text unless selected below.
     */
    private void determineCoordinates() {

        // ========= COORDINATES ====================================================
        // Get coordinates; values above 999998 mean the current position is output
        double myXdbl = itsOptFile.getDblcomValue(604);
        if (myXdbl > 999998.0) {
            itsCoordX = CToolChangeSeq.CURRENTX;
        } else {
            // For example, 12.5 at index 604 becomes its formatted number string, while 1000000.0
            // shows the CURRENTX label instead.
            itsCoordX = setStringLength(CNumericUtils.doubleToString(myXdbl));
        }

        myXdbl = itsOptFile.getDblcomValue(605);
        if (myXdbl > 999998.0) {
            itsCoordY = CToolChangeSeq.CURRENTY;
        } else {
            itsCoordY = setStringLength(CNumericUtils.doubleToString(myXdbl));
        }

        myXdbl = itsOptFile.getDblcomValue(606);
        if (myXdbl > 999998.0) {
            itsCoordZ = CToolChangeSeq.CURRENTZ;
        } else {
            itsCoordZ = setStringLength(CNumericUtils.doubleToString(myXdbl));
        }

        // Defaults are set first so that rotary axes skipped by the branches below still have
        // display text.
        itsCoordA = CBaseSection.NA;
        itsCoordB = CBaseSection.NA;
        itsCoordC = CBaseSection.NA;

        // Rotary coordinates are not shown when only the XYZ tool change position is output
        if (itsOptFile.getIntcomValue(1872) != 1) {
            // Get A, B and C coordinates
            int myAxesNbr = determineAxesToDisplay();

            // The axis number maps to the axes shown: 1 gives A only, 2 B only, 3 C only, 4 A and
            // B, 5 A and C, 6 B and C; any other number leaves all three as NA.
            if ((myAxesNbr == 1) || (myAxesNbr == 4) || (myAxesNbr == 5)) {
                myXdbl = itsOptFile.getDblcomValue(607);
                if (myXdbl > 999998.0) {
                    itsCoordA = CToolChangeSeq.CURRENTA;
                } else {
                    itsCoordA = setStringLength(CNumericUtils.doubleToString(myXdbl));
                }
            }

            if ((myAxesNbr == 2) || (myAxesNbr == 4) || (myAxesNbr == 6)) {
                myXdbl = itsOptFile.getDblcomValue(608);
                if (myXdbl > 999998.0) {
                    itsCoordB = CToolChangeSeq.CURRENTB;
                } else {
                    itsCoordB = setStringLength(CNumericUtils.doubleToString(myXdbl));
                }
            }

            if ((myAxesNbr == 3) || (myAxesNbr == 5) || (myAxesNbr == 6)) {
                myXdbl = itsOptFile.getDblcomValue(609);
                if (myXdbl > 999998.0) {
                    itsCoordC = CToolChangeSeq.CURRENTC;
                } else {
                    itsCoordC = setStringLength(CNumericUtils.doubleToString(myXdbl));
                }
            }
        }

    }

    protected void populateCommonsArray() {
        if (itsCt == 0) {
            itsCommons[0] = "(D-0481)";
            itsCommons[1] = "(I-1866)";
            itsCommons[2] = "(I-4318)";
            itsCommons[3] = "(I-3437)";
            itsCommons[4] = "(I-4313)";
            itsCommons[5] = "(I-4315)";
            itsCommons[6] = "(I-1872)";
        } else {
            itsCommons[0] = "(D-0604)";
            itsCommons[1] = "(D-0605)";
            itsCommons[2] = "(D-0606)";
            itsCommons[3] = "(D-0607)";
            itsCommons[4] = "(D-0608)";
            itsCommons[5] = "(D-0609)";
            itsCommons[6] = "(I-4663)";
        }
    }

    /**
     * Assumes itsKeys already has at least seven slots, which processSection allocates before
     * calling this.
     */
    protected void populateKeyArray() {
        if (itsCt == 0) {
            itsKeys[0] = CToolChangeSeq.TIME;
            itsKeys[1] = CToolChangeSeq.OUTPUT;
            itsKeys[2] = CToolChangeSeq.MODAL;
            itsKeys[3] = CToolChangeSeq.TMCODES;
            itsKeys[4] = CToolChangeSeq.TOOL_NBR;
            itsKeys[5] = CToolChangeSeq.PRESELECT;
            itsKeys[6] = CToolChangeSeq.POSITION;
        } else {
            itsKeys[0] = CToolChangeSeq.XCOORD;
            itsKeys[1] = CToolChangeSeq.YCOORD;
            itsKeys[2] = CToolChangeSeq.ZCOORD;
            itsKeys[3] = CToolChangeSeq.ACOORD;
            itsKeys[4] = CToolChangeSeq.BCOORD;
            itsKeys[5] = CToolChangeSeq.CCOORD;
            itsKeys[6] = CToolChangeSeq.MOTION;
        }
    }

    /**
     * Reads the fields set by the process methods, so those must run first or the rows would hold
     * null; only the first row of the general table is formatted here, straight from index 481.
     */
    protected void populateValueArray() {
        if (itsCt == 0) {
            itsValues[0] = getDblcomString(481, true);
            itsValues[1] = itsCycle;
            itsValues[2] = itsModal;
            itsValues[3] = itsTM;
            itsValues[4] = itsToolNbr;
            itsValues[5] = itsPreselect;
            itsValues[6] = itsPosition;
        } else {
            itsValues[0] = itsCoordX;
            itsValues[1] = itsCoordY;
            itsValues[2] = itsCoordZ;
            itsValues[3] = itsCoordA;
            itsValues[4] = itsCoordB;
            itsValues[5] = itsCoordC;
            itsValues[6] = itsMotion;
        }
    }

    /**
     * Only 1 and 2 choose a times-to-list label; 0, negatives and any other value fall back to
     * OUTPUT1.
     */
    private void processCycleTime() {
        // ========= CYCLE TIME ====================================================
        int myInt = itsOptFile.getIntcomValue(1866);
        switch (myInt) {
        case 1:
            itsCycle = CToolChangeSeq.OUTPUT2;
            break;
        case 2:
            itsCycle = CToolChangeSeq.OUTPUT3;
            break;
        default:
            itsCycle = CToolChangeSeq.OUTPUT1;
        }
    }

    /**
     * Only 0 selects MOTION1; any nonzero value, including negatives, selects MOTION2.
     */
    private void processMotion() {

        int myVal = itsOptFile.getIntcomValue(4663);
        if (myVal == 0) {
            itsMotion = CToolChangeSeq.MOTION1;
        } else {
            itsMotion = CToolChangeSeq.MOTION2;
        }
    }

    private void processOutput() {
        // ========= OUTPUT ====================================================
        int myB = itsOptFile.getIntcomValue(4318);
        // Each of the three flags reads YES only for exactly 1; 0, 2 or any other value shows NO.
        if (myB == 1) {
            itsModal = CBaseSection.YES;
        } else {
            itsModal = CBaseSection.NO;
        }

        myB = itsOptFile.getIntcomValue(3437);
        if (myB == 1) {
            itsTM = CBaseSection.YES;
        } else {
            itsTM = CBaseSection.NO;
        }

        myB = itsOptFile.getIntcomValue(4313);
        if (myB == 1) {
            itsToolNbr = CBaseSection.YES;
        } else {
            itsToolNbr = CBaseSection.NO;
        }

        int myI = itsOptFile.getIntcomValue(4315);
        switch (myI) {
        case 1:
            itsPreselect = CToolChangeSeq.PRESELECT2;
            break;
        case 2:
            itsPreselect = CToolChangeSeq.PRESELECT3;
            break;
        case 3:
            itsPreselect = CToolChangeSeq.PRESELECT4;
            break;
        // An unlisted value such as 0 shows the base NO text rather than PRESELECT4, even though
        // value 3 also means no preselect.
        default:
            itsPreselect = CBaseSection.NO;
        }

        int myII = itsOptFile.getIntcomValue(1872);
        switch (myII) {
        case 1:
            itsPosition = CToolChangeSeq.POS2;
            break;
        case 2:
            itsPosition = CToolChangeSeq.POS3;
            break;
        default:
            itsPosition = CToolChangeSeq.POS1;
        }
    }

    /**
     * Writes the header, computes every display field, then emits the two tables in order; the
     * subsection header is written between the two base processSection calls so it lands above the
     * coordinate rows.
     */
    public void processSection() {
        itsCt = 0;
        itsHeader = CToolChangeSeq.HEADER;
        writeSectionHeader("ToolChange");

        // The four steps are independent of one another but must all finish before the first
        // populateValueArray, since the values for both passes are taken from the fields they set.
        processCycleTime();
        processOutput();
        determineCoordinates();
        processMotion();

        itsArraySize = CToolChangeSeq.ITEMS;
        // New arrays are sized from ITEMS before populating; the populate methods index up to 6
        // and would fail on a shorter array.
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];

        populateKeyArray();
        populateValueArray();
        populateCommonsArray();
        super.processSection();

        // Switching itsCt before repopulating makes the same three methods write the coordinate
        // rows into fresh arrays sized from ITEMS2.
        itsCt = 1;
        itsArraySize = CToolChangeSeq.ITEMS2;
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];
        populateKeyArray();
        populateValueArray();
        populateCommonsArray();
        writeSubSectionHeader(CToolChangeSeq.COORD_HEAD);
        super.processSection();

    }

    /**
     * Replaces the default labels with text from the specific resource bundle; when
     * getResources_Spec returns null the defaults stay.
     */
    private void setupResourceFiles() {
        ResourceBundle myLabels = ResourceManager.getResources_Spec();
        try {
            // Keys are read one by one, so a missing key throws MissingResourceException at that
            // point: labels assigned before it keep the bundle text and labels after it keep their
            // defaults.
            if (myLabels != null) {
                CToolChangeSeq.HEADER = myLabels.getString("CToolChangeSeq.HEADER");
                CToolChangeSeq.COORD_HEAD = myLabels.getString("CToolChangeSeq.COORD_HEAD");
                CToolChangeSeq.TIME = myLabels.getString("CToolChangeSeq.TIME");
                CToolChangeSeq.OUTPUT = myLabels.getString("CToolChangeSeq.OUTPUT");
                CToolChangeSeq.MODAL = myLabels.getString("CToolChangeSeq.MODAL");
                CToolChangeSeq.TMCODES = myLabels.getString("CToolChangeSeq.TMCODES");
                CToolChangeSeq.TOOL_NBR = myLabels.getString("CToolChangeSeq.TOOL_NBR");
                CToolChangeSeq.PRESELECT = myLabels.getString("CToolChangeSeq.PRESELECT");
                CToolChangeSeq.POSITION = myLabels.getString("CToolChangeSeq.POSITION");
                CToolChangeSeq.XCOORD = myLabels.getString("CToolChangeSeq.XCOORD");
                CToolChangeSeq.YCOORD = myLabels.getString("CToolChangeSeq.YCOORD");
                CToolChangeSeq.ZCOORD = myLabels.getString("CToolChangeSeq.ZCOORD");
                CToolChangeSeq.ACOORD = myLabels.getString("CToolChangeSeq.ACOORD");
                CToolChangeSeq.BCOORD = myLabels.getString("CToolChangeSeq.BCOORD");
                CToolChangeSeq.CCOORD = myLabels.getString("CToolChangeSeq.CCOORD");
                CToolChangeSeq.OUTPUT1 = myLabels.getString("CToolChangeSeq.OUTPUT1");
                CToolChangeSeq.OUTPUT2 = myLabels.getString("CToolChangeSeq.OUTPUT2");
                CToolChangeSeq.OUTPUT3 = myLabels.getString("CToolChangeSeq.OUTPUT3");
                CToolChangeSeq.PRESELECT2 = myLabels.getString("CToolChangeSeq.PRESELECT2");
                CToolChangeSeq.PRESELECT3 = myLabels.getString("CToolChangeSeq.PRESELECT3");
                CToolChangeSeq.PRESELECT4 = myLabels.getString("CToolChangeSeq.PRESELECT4");
                CToolChangeSeq.POS1 = myLabels.getString("CToolChangeSeq.POS1");
                CToolChangeSeq.POS2 = myLabels.getString("CToolChangeSeq.POS2");
                CToolChangeSeq.POS3 = myLabels.getString("CToolChangeSeq.POS3");
                CToolChangeSeq.CURRENTX = myLabels.getString("CToolChangeSeq.CURRENTX");
                CToolChangeSeq.CURRENTY = myLabels.getString("CToolChangeSeq.CURRENTY");
                CToolChangeSeq.CURRENTZ = myLabels.getString("CToolChangeSeq.CURRENTZ");
                CToolChangeSeq.CURRENTA = myLabels.getString("CToolChangeSeq.CURRENTA");
                CToolChangeSeq.CURRENTB = myLabels.getString("CToolChangeSeq.CURRENTB");
                CToolChangeSeq.CURRENTC = myLabels.getString("CToolChangeSeq.CURRENTC");
                CToolChangeSeq.MOTION = myLabels.getString("CToolChangeSeq.MOTION");
                CToolChangeSeq.MOTION1 = myLabels.getString("CToolChangeSeq.MOTION1");
                CToolChangeSeq.MOTION2 = myLabels.getString("CToolChangeSeq.MOTION2");
            }
        }
        catch (Exception e) {
            // Ignore.
            // We don't have to have all labels replaced.
        }
    }

    /**
     * The HTML and text outputs both use the base section's writers without change.
     */
    protected void writeHTMLFile() {
        super.writeHTMLFile();
    }

    protected void writePDFFile() {
    }

    protected void writeTextFile() {
        super.writeTextFile();
    }

}
