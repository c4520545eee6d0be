/*
 * Builds the HTML packager subsection of the report: five yes/no rows telling whether the source,
 * LST, punch, option and FIL files are included. All five come from one integer option at index
 * 4680, one decimal digit per file, which processGeneral splits into the string fields.
 * processSection writes the subsection header, decodes the value, fills parallel key, value and
 * commons arrays and passes them to the base class for output.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CHtmlPack extends CBaseSection {

    private static String HTML_HEADER = "*** HTML PACKAGER ***";
    private static String SRC = "INCLUDE SOURCE FILE:            ";
    private static String LST = "INCLUDE LST FILE:               ";
    private static String PUN = "INCLUDE PUNCH FILE:             ";
    private static String OPT = "INCLUDE OPTION FILE:            ";
    private static String FIL = "INCLUDE FIL FILE:               ";

    static final int ITEMS = 5;

    private String itsSrc;
    private String itsLst;
    private String itsPun;
    private String itsOpt;
    private String itsFil;

    // -----------------------------------------------------------------------------
    // public CHtmlPack()
    //
    // Constructor of the CHtmlPack class. Setups up the resource file object &
    // initializes the section's static data fields.
    // ------------------------------------------------------------------------------

    public CHtmlPack(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {

        // Each flag starts as NO, and processGeneral only ever switches it to YES.
        itsSrc = NO;
        itsLst = NO;
        itsPun = NO;
        itsOpt = NO;
        itsFil = NO;
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;
        setupResourceFiles();
    }

    /**
     * Every row derives from the same option value, so each one cites I-4680.
     */
    protected void populateCommonsArray() {

        itsCommons[0] = "(I-4680)";
        itsCommons[1] = "(I-4680)";
        itsCommons[2] = "(I-4680)";
        itsCommons[3] = "(I-4680)";
        itsCommons[4] = "(I-4680)";
    }

    protected void populateKeyArray() {

        itsKeys[0] = SRC;
        itsKeys[1] = LST;
        itsKeys[2] = PUN;
        itsKeys[3] = OPT;
        itsKeys[4] = FIL;
    }

    protected void populateValueArray() {

        itsValues[0] = itsSrc;
        itsValues[1] = itsLst;
        itsValues[2] = itsPun;
        itsValues[3] = itsOpt;
        itsValues[4] = itsFil;
    }

    // -----------------------------------------------------------------------------
    // private void processGeneral()
    //
    // Breaks the value for I-4680 into individual switches, one digit per file,
    // read from the right: source, lst, punch, option, fil.
    // -----------------------------------------------------------------------------

    private void processGeneral() {

        int aSrc = 0;
        int aLst = 0;
        int aPun = 0;
        int aOpt = 0;
        int aFil = 0;
        // The value is turned into its decimal text so that digits can be picked by position. The
        // rightmost digit is source, then LST, punch, option and FIL going left. Leading zeros are
        // lost, so a shorter text leaves the leftmost files at 0.
        String aValue = CNumericUtils.integerToText(itsOptFile.getIntcomValue(4680));

        int aLen = aValue.length();
        // Example: 10101 has length 5 and gives FIL 1, option 0, punch 1, LST 0 and source 1, so
        // source, punch and FIL become YES. A value of 0 gives "0", so every flag stays NO. Text
        // longer than five characters reaches the default and changes nothing.
        switch (aLen) {
        case 1:
            aSrc = CNumericUtils.textToInteger(aValue);
            break;
        case 2:
            aLst = CNumericUtils.textToInteger(aValue.substring(0, 1));
            aSrc = CNumericUtils.textToInteger(aValue.substring(1, 2));
            break;
        case 3:
            aPun = CNumericUtils.textToInteger(aValue.substring(0, 1));
            aLst = CNumericUtils.textToInteger(aValue.substring(1, 2));
            aSrc = CNumericUtils.textToInteger(aValue.substring(2, 3));
            break;
        case 4:
            aOpt = CNumericUtils.textToInteger(aValue.substring(0, 1));
            aPun = CNumericUtils.textToInteger(aValue.substring(1, 2));
            aLst = CNumericUtils.textToInteger(aValue.substring(2, 3));
            aSrc = CNumericUtils.textToInteger(aValue.substring(3, 4));
            break;
        case 5:
            aFil = CNumericUtils.textToInteger(aValue.substring(0, 1));
            aOpt = CNumericUtils.textToInteger(aValue.substring(1, 2));
            aPun = CNumericUtils.textToInteger(aValue.substring(2, 3));
            aLst = CNumericUtils.textToInteger(aValue.substring(3, 4));
            aSrc = CNumericUtils.textToInteger(aValue.substring(4, 5));
            break;
        default:
            break;
        }

        // Any digit above zero counts as included, not only 1.
        if (aSrc > 0)
            itsSrc = YES;
        if (aLst > 0)
            itsLst = YES;
        if (aPun > 0)
            itsPun = YES;
        if (aOpt > 0)
            itsOpt = YES;
        if (aFil > 0)
            itsFil = YES;
    }

    // -----------------------------------------------------------------------------
    // public void processSection()
    //
    // Process the section: setup the array sizes, prepare the key table & finally
    // write out the table.
    // -----------------------------------------------------------------------------

    public void processSection() {

        // Write out section header

        writeSubSectionHeader(HTML_HEADER);

        // Set up fields

        processGeneral();

        // Prepare the tables

        itsArraySize = ITEMS;
        // The header is written before decoding. The arrays are allocated fresh on each call and
        // sized by ITEMS, and all three populate calls must finish before super.processSection
        // writes the rows.
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];
        populateKeyArray();
        populateValueArray();
        populateCommonsArray();
        super.processSection();
        return;
    }

    // ------------------------------------------------------------------------------
    // private void setupResourceFiles()
    //
    // Loads section information from the resource file.
    // ------------------------------------------------------------------------------

    private void setupResourceFiles() {

        ResourceBundle aResources = ResourceManager.getResources_Spec();

        if (aResources != null) {
            // A missing key throws, which ends loading there: labels set before it keep their
            // bundle texts and the rest keep their current values.
            try {
                HTML_HEADER = aResources.getString("CHtmlPack.HTML_HEADER");
                SRC = aResources.getString("CHtmlPack.SRC");
                LST = aResources.getString("CHtmlPack.LST");
                PUN = aResources.getString("CHtmlPack.PUN");
                OPT = aResources.getString("CHtmlPack.OPT");
                FIL = aResources.getString("CHtmlPack.FIL");
            } catch (Exception e) {

            }
        }
    }

    protected void writeHTMLFile() {

        super.writeHTMLFile();
        return;
    }

    /**
     * PDF output writes nothing for this subsection.
     */
    protected void writePDFFile() {
        return;
    }

    protected void writeTextFile() {

        super.writeTextFile();
        return;
    }

} // end of CHtmlPack class
