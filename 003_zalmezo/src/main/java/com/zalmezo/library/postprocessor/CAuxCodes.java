/*
 * Writes the auxiliary-codes section of a postprocessor report from an option file. processSection
 * reads intcom 1865 into the multiple-codes flag. It then fills parallel key, label and reference
 * arrays, whose length depends on the specific type, and writes them as a code table in the chosen
 * format. After that it rebuilds the arrays as a single multiple-codes item and hands them to the
 * base section. Labels come from static defaults that setupResourceFiles may replace from the
 * resource bundle at construction.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CAuxCodes
        extends CBaseSection
{
    /**
     * Full table length for type 1; type 3 uses 6 rows and other types use 12, as chosen in
     * processSection.
     */
    final static int ITEMS_TBL = 13;
    final static int ITEMS = 1;

    /**
     * YES when intcom 1865 equals 1, NO otherwise; set by processGeneral.
     */
    private String itsMultiple; // Allow multiple auxiliary codes

    /**
     * 0 during the code-table pass and 1 during the single-item pass; populateCommonsArray picks
     * its layout from it, so it must be set before that call.
     */
    private int itsCt;

    private static String HEADER = "*********************** AUX CODES **********************";
    private static String STOP = "Stop Code                                ";
    private static String OPSTOP = "OpStop Code                              ";
    private static String END = "End Code                                 ";
    private static String REWIND = "Rewind Code                              ";
    private static String TOOL_CHG = "Tool Change Seq                          ";
    private static String SPINDLE_CW = "Spindle Clockwise                        ";
    private static String SPINDLE_CCW = "Spindle Counter CW                       ";
    private static String SPINDLE_DEFAULT = "Spindle Default Rot                      ";
    private static String SPINDLE_STOP = "Spindle Stop Code                        ";
    private static String SPINDLE_ORIENT = "Spindle Orient Code                      ";
    private static String SPINDLE_LOCK = "Spindle Lock Code                        ";
    private static String SPINDLE_UN = "Spindle Unlock Code                      ";
    private static String FEEDRATE_ENABLE = "Feedrate Enable Override                 ";
    private static String FEEDRATE_DIS = "Feedrate Disable Override                ";
    private static String MULTIPLE = "CONT ACCEPT MULT CODES:";

    public CAuxCodes(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
    {
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;

        setupResourceFiles();
    }

    /**
     * For pass 0 the references follow the same intcom numbers and index order as
     * populateTableKeys. Type 1 fills 0..12, other types except 3 fill 0..11 with 1966 at index
     * 11, and type 3 fills only 0..5. Pass 1 fills only index 0, with the multiple-codes
     * reference.
     */
    protected void populateCommonsArray()
    {
        if (itsCt == 0)
        {
            itsCommons[0] = "(I-1984)";
            itsCommons[1] = "(I-1969)";
            itsCommons[2] = "(I-1963)";
            itsCommons[3] = "(I-1980)";
            itsCommons[4] = "(I-1965)";
            itsCommons[5] = "(I-1964)";

            if (itsType != 3)
            {
                itsCommons[6] = "(I-1982)";
                itsCommons[7] = "(I-1981)";
                itsCommons[8] = "(I-1513)";
                itsCommons[9] = "(I-1983)";
                itsCommons[10] = "(I-1970)";

                if (itsType == 1)
                {
                    itsCommons[11] = "(I-1968)";
                    itsCommons[12] = "(I-1967)";
                }
                else
                    itsCommons[11] = "(I-1966)";
            }
        }
        else
        {
            itsCommons[0] = "(I-1865)";
        }
    }

    protected void populateKeyArray()
    {
        itsKeys[0] = MULTIPLE;
    }

    /**
     * Keys are the formatted prep codes for the intcoms. The index layout must match
     * populateTableVals, populateCommonsArray and the array size set in processSection, or an
     * index would go out of bounds.
     */
    private void populateTableKeys()
    {
        itsKeys[0] = getPrepCodeString(1984, false, true);
        itsKeys[1] = getPrepCodeString(1969, false, true);
        itsKeys[2] = getPrepCodeString(1963, false, true);
        itsKeys[3] = getPrepCodeString(1980, false, true);
        itsKeys[4] = getPrepCodeString(1965, false, true);
        itsKeys[5] = getPrepCodeString(1964, false, true);

        if (itsType != 3)
        {
            itsKeys[6] = getPrepCodeString(1982, false, true);
            itsKeys[7] = getPrepCodeString(1981, false, true);
            itsKeys[8] = getPrepCodeString(1513, false, true);
            itsKeys[9] = getPrepCodeString(1983, false, true);
            itsKeys[10] = getPrepCodeString(1970, false, true);

            if (itsType == 1)
            {
                itsKeys[11] = getPrepCodeString(1968, false, true);
                itsKeys[12] = getPrepCodeString(1967, false, true);
            }
            else
                itsKeys[11] = getPrepCodeString(1966, false, true);
        }
    }

    /**
     * Labels pair with the keys by index; for example, index 4 is intcom 1965 with the
     * feedrate-enable label, and index 11 is the tool-change label for types other than 1 and 3.
     */
    private void populateTableVals()
    {
        itsValues[0] = STOP;
        itsValues[1] = OPSTOP;
        itsValues[2] = END;
        itsValues[3] = REWIND;
        itsValues[4] = FEEDRATE_ENABLE;
        itsValues[5] = FEEDRATE_DIS;

        if (itsType != 3)
        {
            itsValues[6] = SPINDLE_CW;
            itsValues[7] = SPINDLE_CCW;
            itsValues[8] = SPINDLE_DEFAULT;
            itsValues[9] = SPINDLE_STOP;
            itsValues[10] = SPINDLE_ORIENT;

            if (itsType == 1)
            {
                itsValues[11] = SPINDLE_LOCK;
                itsValues[12] = SPINDLE_UN;
            }
            else
                itsValues[11] = TOOL_CHG;
        }
    }

    protected void populateValueArray()
    {
        itsValues[0] = itsMultiple;
    }

    private void processGeneral()
    {
        if (itsOptFile.getIntcomValue(1865) == 1)
            itsMultiple = YES;
        else
            itsMultiple = NO;
    }

    public void processSection()
    {
        itsHeader = HEADER;

        writeSectionHeader("AuxCodes");

        processGeneral();

        itsCt = 0;

        // Trace: type 1 gives 13 rows, type 3 gives 13 - 7 = 6 rows (indices 0..5, no spindle
        // rows), and any other type gives 12 rows.
        if (itsType == 1)
            itsArraySize = ITEMS_TBL;
        else if (itsType == 3)
            itsArraySize = (ITEMS_TBL - 7);
        else
            itsArraySize = (ITEMS_TBL - 1);

        // Fresh arrays are made for each pass, so the second pass does not see the table rows.
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];

        populateTableKeys();
        populateTableVals();
        populateCommonsArray();

        // Format 1 writes the table as text, 3 writes no table, and any other value writes HTML;
        // the text and HTML paths both go through writeCodeTable.
        switch (itsFormat)
        {
            case 1:
                writeTextTable();
                break;

            case 3:
                break;

            default:
                writeHTMLTable();
                break;
        }

        // Second pass: one key/value/reference row for the multiple-codes setting, which the base
        // class then outputs.
        itsCt = 1;
        itsArraySize = ITEMS;

        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];

        populateKeyArray();
        populateValueArray();
        populateCommonsArray();

        super.processSection();
    }

    /**
     * Replaces the static labels from the spec resource bundle. Because they are static, the
     * replacement persists for later instances. If a key is missing, getString throws, and the
     * catch keeps the replacements already made and the defaults for the rest.
     */
    private void setupResourceFiles()
    {
        ResourceBundle aResources = ResourceManager.getResources_Spec();

        if (aResources != null)
        {
            try
            {
                HEADER = aResources.getString("CAuxCodes.HEADER");
                STOP = aResources.getString("CAuxCodes.STOP");
                OPSTOP = aResources.getString("CAuxCodes.OPSTOP");
                END = aResources.getString("CAuxCodes.END");
                TOOL_CHG = aResources.getString("CAuxCodes.TOOL_CHG");
                SPINDLE_CW = aResources.getString("CAuxCodes.SPINDLE_CW");
                SPINDLE_CCW = aResources.getString("CAuxCodes.SPINDLE_CCW");
                SPINDLE_DEFAULT = aResources.getString("CAuxCodes.SPINDLE_DEFAULT");
                SPINDLE_STOP = aResources.getString("CAuxCodes.SPINDLE_STOP");
                SPINDLE_ORIENT = aResources.getString("CAuxCodes.SPINDLE_ORIENT");
                SPINDLE_LOCK = aResources.getString("CAuxCodes.SPINDLE_LOCK");
                SPINDLE_UN = aResources.getString("CAuxCodes.SPINDLE_UN");
                FEEDRATE_ENABLE = aResources.getString("CAuxCodes.FEEDRATE_ENABLE");
                FEEDRATE_DIS = aResources.getString("CAuxCodes.FEEDRATE_DIS");
                MULTIPLE = aResources.getString("CAuxCodes.MULTIPLE");
            } catch (Exception e)
            {
                // Revert back to statics
            }
        }
    }

    protected void writeHTMLFile()
    {
        super.writeHTMLFile();
    }

    protected void writeHTMLTable()
    {
        writeCodeTable();
    }

    protected void writePDFFile()
    {
    }

    protected void writeTextFile()
    {
        super.writeTextFile();
    }

    protected void writeTextTable()
    {
        writeCodeTable();
    }
}
