/*
 * Builds the wire EDM part of the machine-configuration report from an option file and hands the
 * rows to the base section for output. processSection reads intcom 2710 first. When it is 1, the
 * section gets ten rows and the output-method and input-method texts are resolved, along with the
 * two CLW values for every output method but 1; otherwise one row is kept. It then allocates the
 * parallel key, value and tag arrays and fills them by index, so one index in all three describes
 * one printed line. The label strings are static and may be replaced from a resource bundle
 * whenever an instance is built.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Create Wire EDM section output for post file
 */

public class CWireEDM extends CBaseSection
{
    /**
     * Static and non-final so setupResourceFiles can replace it; a replacement made while building
     * one instance is seen by every instance.
     */
    private static String PRIM_HEADER = "*** WIRE EDM ***";
    private static String TILTWIRE = "TILT WIRE EDM MACHINE: ";
    private static String XADDRESS = "UPPER GUIDE X-ADDRESS: ";
    private static String YADDRESS = "UPPER GUIDE Y-ADDRESS: ";
    private static String RESOLUTION = "UPPER GUIDE RESOLUTION:";
    private static String HEIGHT = "UPPER GUIDE WIRE HT:   ";
    private static String OUTPUT = "OUTPUT METHOD:         ";
    private static String INPUT = "INPUT METHOD:          ";
    private static String CLW_X = "CLW ALONG X-NORMAL:    ";
    private static String CLW_Y =     "CLW ALONG Y-NORMAL:    ";
    private static String OFFSET = "LOWER GUIDE OFFSET:    ";
    /**
     * Output-method texts chosen by processOutput: intcom 2713 values 1 to 4 select OUTPUT1 to
     * OUTPUT4, and any other value selects OUTPUT5.
     */
    private static String OUTPUT1 = "Absolute value                  ";
    private static String OUTPUT2 = "Distance from lower guide       ";
    private static String OUTPUT3  = "Dist previous upper guide pos   ";
    private static String OUTPUT4   = "Angles from lower guide         ";
    private static String OUTPUT5    = "Angles from prev upper guide pos";
    /**
     * Input-method texts; processInputMethod picks INPUT2 for 1, INPUT3 for 2 and INPUT1 for any
     * other value, so the numbering is offset by one from the names.
     */
    private static String INPUT1 = "MULTAX GOTO/xyz,ijk w/ toolaxis ";
    private static String INPUT2 = "GPost to convert GOTO/xyz sets  ";
    private static String INPUT3 = "Conversion will be done by FIL  ";
    private String itsWireType;
    /**
     * Raw intcom 2710 stored by processSection; all three populate methods compare it with 1 to
     * decide whether rows 1 to 9 exist, so it must be set before they run.
     */
    private int itsWireTypeVal;
    /**
     * Stay NA unless processOutput reads the CLW values, so with output method 1 both CLW rows
     * show NA.
     */
    private String itsCLW_X = NA;
    private String itsCLW_Y = NA;
    private String itsOutput;
    private String itsInput;

    /**
     * Full row count: index 0 plus the nine rows 1 to 9 written by the populate methods.
     */
    static final int ITEMS = 10;

    /**
     * Initialize instance of Wire EDM class.
     */
    public CWireEDM(int theFmt,
                    CBaseOptFile   theOptFile,
                    PrintWriter    theWriter)
    {
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;
        // Runs on every construction and can overwrite the shared static labels.
        setupResourceFiles();
    }

    /**
     * Populate the itsCommons string array with the needed values.
     */
    @Override
    protected void populateCommonsArray()
    {
        // Each tag carries the number of the option-file entry its row reads, for example index 1
        // reads address 2711 and is tagged (I-2711); the D tags match the getDblcomString reads
        // 446, 889, 489, 490 and 888.
        itsCommons[0] = "(I-2710)";
        if (itsWireTypeVal == 1)
        {
            itsCommons[1] = "(I-2711)";
            itsCommons[2] = "(I-2712)";
            itsCommons[3] = "(D-0446)";
            itsCommons[4] = "(D-0889)";
            itsCommons[5] = "(I-2713)";
            itsCommons[6] = "(I-4681)";
            itsCommons[7] = "(D-0489)";
            itsCommons[8] = "(D-0490)";
            itsCommons[9] = "(D-0888)";
        }
    }

    /**
     * Populate the itsKeys string array with the needed values.
     */
    
    @Override
    protected void populateKeyArray()
    {
      // Index order here must match populateValueArray and populateCommonsArray, since the three
      // arrays are read as one row per index.
      itsKeys[0] = TILTWIRE;
        if (itsWireTypeVal == 1)
        {
            itsKeys[1] = XADDRESS;
            itsKeys[2] = YADDRESS;
            itsKeys[3] = RESOLUTION;
            itsKeys[4] = HEIGHT;
            itsKeys[5] = OUTPUT;
            itsKeys[6] = INPUT;
            itsKeys[7] = CLW_X;
            itsKeys[8] = CLW_Y;
            itsKeys[9] = OFFSET;
        }
    }

    /**
     * Populate the itsValues string array with the needed values.
     */
    
    @Override
    protected void populateValueArray()
    {
    	itsValues[0] = itsWireType;
        if (itsWireTypeVal == 1)
        {
            // Rows 1 and 2 format addresses 2711 and 2712; rows 3, 4 and 9 are dblcom values 446,
            // 889 and 888.
            itsValues[1] = getAddressStringBuf(2711, null);
            itsValues[2] = getAddressStringBuf(2712, null);
            itsValues[3] = getDblcomString(446, true);
            itsValues[4] = getDblcomString(889, true);
            // itsOutput and itsInput are set only in processSection's wire-type-1 branch, the same
            // condition that guards this block.
            itsValues[5] = itsOutput;
            itsValues[6] = itsInput;
            itsValues[7] = itsCLW_X;
            itsValues[8] = itsCLW_Y;
            itsValues[9] = getDblcomString(888, true);
        }
    }

    /**
     * Process CLW Values.
     */
    private void processCLWValues()
    {
    	itsCLW_X = getDblcomString(489, true);
        itsCLW_Y = getDblcomString(490, true);
    }

    /**
     * Determine how input will be done.
     */
    private void processInputMethod()
    {
        // An unset or zero value reaches the default and gives INPUT1.
        switch (itsOptFile.getIntcomValue(4681))
        {
         case 1:
             itsInput = INPUT2;
             break;
         case 2:
            itsInput = INPUT3;
            break;
         default:
             itsInput = INPUT1;
            break;
            }
    }

    /**
     * Determine how the output will be done.
     */
    private void processOutput()
    {
    	// Example: a stored 2 selects OUTPUT2 and loads both CLW values; a stored 1 leaves the CLW
    	// fields at NA; 0 or 7 reach the default and select OUTPUT5 with CLW values loaded.
    	switch (itsOptFile.getIntcomValue(2713))
        {
         case 1:
             itsOutput = OUTPUT1;
             break;
         case 2:
            itsOutput = OUTPUT2;
            processCLWValues();
            break;
         case 3:
             itsOutput = OUTPUT3;
             processCLWValues();
            break;
         case 4:
             itsOutput = OUTPUT4;
             processCLWValues();
             break;
         default:
             itsOutput = OUTPUT5;
             processCLWValues();
            break;
            }
    }

    /**
     * Process the wire EDM information.
     */
    @Override
    public void processSection()
    {
    	// Must be read before the arrays are sized and filled, because itsArraySize and all three
    	// populate methods depend on it.
    	itsWireTypeVal = itsOptFile.getIntcomValue(2710);
        if (itsWireTypeVal == 1)
        {
            itsWireType = YES;
            itsArraySize = ITEMS;
            // These set itsOutput, itsInput and the CLW fields that populateValueArray copies, so
            // they must run before it.
            processOutput();
            processInputMethod();
        }
        else
        {
            itsWireType = NO;
            itsArraySize = 1;
        }

        itsHeader = "******************* MACHINE CONFIGURATION *****************";
        writeSectionHeader("MachineConfig");
        // The arrays are reallocated on each call at the chosen size, 10 when the wire type is 1
        // and 1 otherwise, matching exactly the indexes the populate methods write.
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];

        populateKeyArray();
        populateValueArray();
        populateCommonsArray();

        // The base class is called only after all three arrays are filled.
        super.processSection();
    }

    /**
     * Retrieve display strings from the properties/resource files.
     */
    private void setupResourceFiles()
    {
        // With no bundle the built-in English labels stay in place.
        ResourceBundle aResources = ResourceManager.getResources_Spec();
        if (aResources != null)
        {
            try
            {
                // Keys are read in this order; if a lookup throws, the catch ends the sequence, so
                // labels before the failing key take bundle text and the rest keep their previous
                // values.
                PRIM_HEADER = aResources.getString("CWireEDM.PRIM_HEADER");
                TILTWIRE = aResources.getString("CWireEDM.TILTWIRE");
                XADDRESS = aResources.getString("CWireEDM.XADDRESS");
                YADDRESS = aResources.getString("CWireEDM.YADDRESS");
                RESOLUTION = aResources.getString("CWireEDM.RESOLUTION");
                HEIGHT = aResources.getString("CWireEDM.HEIGHT");
                OUTPUT = aResources.getString("CWireEDM.OUTPUT");
                CLW_X = aResources.getString("CWireEDM.CLW_X");
                CLW_Y = aResources.getString("CWireEDM.CLW_Y");
                OFFSET = aResources.getString("CWireEDM.OFFSET");
                OUTPUT1 = aResources.getString("CWireEDM.OUTPUT1");
                OUTPUT2 = aResources.getString("CWireEDM.OUTPUT2");
                OUTPUT3 = aResources.getString("CWireEDM.OUTPUT3");
                OUTPUT4 = aResources.getString("CWireEDM.OUTPUT4");
                OUTPUT5 = aResources.getString("CWireEDM.OUTPUT5");
                INPUT = aResources.getString("CWireEDM.INPUT");
                INPUT1 = aResources.getString("CWireEDM.INPUT1");
                INPUT2 = aResources.getString("CWireEDM.INPUT2");
                INPUT3 = aResources.getString("CWireEDM.INPUT3");
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Write this class' data to an HTML output file.
     */
    @Override
    protected void writeHTMLFile()
    {
        // The WIRE EDM subheading is written before the rows the base class writes; writeTextFile
        // follows the same order.
        writeSubSectionHeader(PRIM_HEADER);
        super.writeHTMLFile();
    }

    /**
     * PDF output is not produced for this section.
     */
    @Override
    protected void writePDFFile()
    {
    }

    /**
     * Write plain text file.
     */
    @Override
    protected void writeTextFile()
    {
        writeSubSectionHeader(PRIM_HEADER);
        super.writeTextFile();
    }
}
