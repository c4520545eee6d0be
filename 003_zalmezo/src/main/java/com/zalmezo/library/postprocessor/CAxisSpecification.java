/*
 * Builds the motion and tool-axis specification block of a postprocessor report from option-file
 * values. processSection derives seven display values from dblcoms 421, 79, 891 and 1035 and
 * intcoms 1918, 1912 and 2706. It fills parallel key, value and reference arrays in the same order
 * and hands them to the base section. The text and HTML writers put the specification subsection
 * header before the base output. Labels come from static defaults that setupResourceFiles may
 * replace from the resource bundle at construction.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CAxisSpecification
        extends CBaseSection
{
    /**
     * Length of the three parallel arrays; each populate method fills indices 0..6.
     */
    final static int ITEMS = 7; // Number of items

    private String itsResolution; // Motion resolution
    private String itsMaxDeparture; // Max motion departure
    private String itsModal; // Modal motion regs
    private String itsCLPts; // Tool axis handling for CL points
    private String its0to360; // 0/360 degree output mode
    private String itsVectorTol; // Tol for IJK tool-axis angle chg
    private String itsVectorLst; // Tol for IJK diff btween last IJK

    private static String SPEC_HEADER = "*** SPECIFICATION ***";
    private static String RESOLUTION = "MOTION RESOLUTION:     ";
    private static String MAXDEPART = "MOTION MAX DEPARTURE:  ";
    private static String MODAL = "MOTION REGISTERS MODAL:";
    private static String CLPTS = "CL PTS IN MULTAX MODE: ";
    private static String OUPUT0360 = "0 TO 360 OUTPUT:       ";
    private static String VECTOR_TOL = "IJK TOOLAXIS TOLERANCE:";
    private static String VECTOR_LST = "TOL DIFF FROM LAST:    ";
    private static String OUTPUT1 = "+/-0 = +/-0; +/-360 = +/-360    ";
    private static String OUTPUT2 = "-360 will output -0             ";
    private static String OUTPUT3 = "+0 will output +360             ";
    private static String OUTPUT4 = "+/- 0 will output +/- 360       ";
    private static String CLPTS1 = "Use previous tool axis          ";
    private static String CLPTS2 = "Set tool axis = 0, 0, 1         ";

    public CAxisSpecification(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
    {
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;

        setupResourceFiles();
    }

    protected void populateCommonsArray()
    {
        itsCommons[0] = "(D-0421)";
        itsCommons[1] = "(D-0079)";
        itsCommons[2] = "(I-1918)";
        itsCommons[3] = "(I-1912)";
        itsCommons[4] = "(I-2706)";
        itsCommons[5] = "(D-0891)";
        itsCommons[6] = "(D-1035)";
    }

    protected void populateKeyArray()
    {
        itsKeys[0] = RESOLUTION;
        itsKeys[1] = MAXDEPART;
        itsKeys[2] = MODAL;
        itsKeys[3] = CLPTS;
        itsKeys[4] = OUPUT0360;
        itsKeys[5] = VECTOR_TOL;
        itsKeys[6] = VECTOR_LST;
    }

    protected void populateValueArray()
    {
        itsValues[0] = itsResolution;
        itsValues[1] = itsMaxDeparture;
        itsValues[2] = itsModal;
        itsValues[3] = itsCLPts;
        itsValues[4] = its0to360;
        itsValues[5] = itsVectorTol;
        itsValues[6] = itsVectorLst;
    }

    /**
     * Intcom 1912 equal to 0 keeps the previous tool axis; any other value sets it to 0, 0, 1.
     */
    private void processCLPointSection()
    {
        if (itsOptFile.getIntcomValue(1912) == 0)
            itsCLPts = CLPTS1;
        else
            itsCLPts = CLPTS2;
    }

    private void processMiscSection()
    {
        itsVectorTol = getDblcomString(891, true);
        itsVectorLst = getDblcomString(1035, true);
    }

    /**
     * Modal is YES for intcom 1918 equal to 0, NO for 1, and the XYZABC-only note for any other
     * value, such as 2.
     */
    private void processMotionSection()
    {
        itsResolution = getDblcomString(421, true);

        itsMaxDeparture = getDblcomString(79, true);

        if (itsOptFile.getIntcomValue(1918) == 0)
            itsModal = YES;
        else if (itsOptFile.getIntcomValue(1918) == 1)
            itsModal = NO;
        else
            itsModal = "NO - XYZABC only";
    }

    /**
     * Values 1, 2 and 3 map to OUTPUT2 through OUTPUT4; 0 and any unlisted value fall back to
     * OUTPUT1.
     */
    private void processOutputSection()
    {
        switch (itsOptFile.getIntcomValue(2706))
        {
            case 1:
                its0to360 = OUTPUT2;
                break;

            case 2:
                its0to360 = OUTPUT3;
                break;

            case 3:
                its0to360 = OUTPUT4;
                break;

            default:
                its0to360 = OUTPUT1;
                break;
        }
    }

    /**
     * The values must be computed before populateValueArray copies them, and the arrays must exist
     * before any populate call.
     */
    public void processSection()
    {
        processMotionSection();
        processCLPointSection();
        processOutputSection();
        processMiscSection();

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
     * Static labels are shared, so a bundle replacement persists for later instances; a missing
     * key throws, leaving earlier keys replaced and later ones at their defaults.
     */
    private void setupResourceFiles()
    {
        ResourceBundle aResources = ResourceManager.getResources_Spec();

        if (aResources != null)
        {
            try
            {
                SPEC_HEADER = aResources.getString("CAxisSpecification.SPEC_HEADER");
                RESOLUTION = aResources.getString("CAxisSpecification.RESOLUTION");
                MAXDEPART = aResources.getString("CAxisSpecification.MAXDEPART");
                MODAL = aResources.getString("CAxisSpecification.MODAL");
                CLPTS = aResources.getString("CAxisSpecification.CLPTS");
                OUPUT0360 = aResources.getString("CAxisSpecification.OUPUT0360");
                VECTOR_TOL = aResources.getString("CAxisSpecification.VECTOR_TOL");
                VECTOR_LST = aResources.getString("CAxisSpecification.VECTOR_LST");
                OUTPUT1 = aResources.getString("CAxisSpecification.OUTPUT1");
                OUTPUT2 = aResources.getString("CAxisSpecification.OUTPUT2");
                OUTPUT3 = aResources.getString("CAxisSpecification.OUTPUT3");
                OUTPUT4 = aResources.getString("CAxisSpecification.OUTPUT4");
                CLPTS1 = aResources.getString("CAxisSpecification.CLPTS1");
                CLPTS2 = aResources.getString("CAxisSpecification.CLPTS2");
            } catch (Exception e)
            {
                // Revert back to default statics
            }
        }
    }

    /**
     * The header goes out before the base class writes the rows; writeTextFile follows the same
     * order.
     */
    protected void writeHTMLFile()
    {
        writeSubSectionHeader(SPEC_HEADER);

        super.writeHTMLFile();
    }

    protected void writePDFFile()
    {
    }

    protected void writeTextFile()
    {
        writeSubSectionHeader(SPEC_HEADER);

        super.writeTextFile();
    }

}
