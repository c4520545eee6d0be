/*
 * Builds the linear-motion section of the report: whether the prep code is modal, the XYZ output
 * order and, on non-lathe machines, the linearization switch and its tolerances. processSection
 * reads the tolerance at index 636, derives the display strings and sizes the key, value and
 * commons arrays to 2, 3 or 5 rows. The three populate methods repeat the same type and tolerance
 * tests, so their indices line up with that size. The base class then writes the table.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CLinearMotion extends CBaseSection {

    // -----------------------------------------------------------------------------
    // Static fields
    // -----------------------------------------------------------------------------

    private static String HEADER          = "*********************** LINEAR MOTION **********************";
	private static String MODAL           = "PREP-CODE IS MODAL:    ";
    private static String OUTPUT 	      = "OUTPUT METHOD:         ";
	private static String DIST_TOL        = "DISTANCE TOLERANCE:    ";
	private static String VECTOR_TOL      = "VECTOR ANGLE TOLERANCE:";
	private static String OUTPUT1 	      = "Output XYZ in one block         ";
	private static String OUTPUT2         = "Output XY then Z                ";
	private static String OUTPUT3         = "Output Z then XY                ";
	private static String LINEAR          = "USE LINEARIZATION:     ";

    static final int ITEMS = 5;

	private String itsModal;
	private String itsOutput; 
	private String itsLinearize;
	/**
	 * Stays 0.0 for a lathe, because processSection reads it only when the type is not 1; every
	 * later test therefore treats a lathe as having no linearization.
	 */
	private double itsLinearizeVal;

    public CLinearMotion(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {

        itsFormat 	= theFmt;
        itsOptFile 	= theOptFile;
        itsType 	= itsOptFile.getType_Specific();
        itsWriter 	= theWriter;
        setupResourceFiles();
    }

// Type 1 is a lathe; lathes have no linearization entries.
protected void populateCommonsArray() {

    itsCommons[0]  = "(I-4339)";
    itsCommons[1]  = "(I-1873)";

    // On non-lathe machines, index 2 always cites D-0636; with a positive tolerance, indices 3 and
    // 4 cite D-0636 and D-0886.
    if (itsType != 1) {

        if (itsLinearizeVal > 0.0) {
            itsCommons[2]  = "(D-0636)";
            itsCommons[3]  = "(D-0636)";
            itsCommons[4]  = "(D-0886)";
        } else {
            itsCommons[2]  = "(D-0636)";
        }
    } 
}

protected void populateKeyArray() {

        itsKeys[0]  = MODAL;
        itsKeys[1]  = OUTPUT;

        if (itsType != 1) {
            if (itsLinearizeVal > 0.0) {
                itsKeys[2] = LINEAR;
                itsKeys[3] = DIST_TOL;
                itsKeys[4] = VECTOR_TOL;
            } else {
                itsKeys[2] = LINEAR;
            }
        }
}

protected void populateValueArray() {

    itsValues[0]  = itsModal;
    itsValues[1]  = itsOutput;

    if(itsType != 1) {
        if(itsLinearizeVal > 0.0) {
            itsValues[2]  = itsLinearize;
            // With a positive tolerance, row 2 shows YES, row 3 shows the value at index 636 and
            // row 4 shows the value at index 886.
            itsValues[3]  = getDblcomString(636, true);
            itsValues[4]  = getDblcomString(886, true);
        } else {
            // In this branch NO equals itsLinearize, since processModal sets it to NO whenever the
            // tolerance is not positive.
            itsValues[2] = NO;
        }
    } 
}

//-----------------------------------------------------------------------------
// private void processModal() 
//
// Sets up itsModal & itsLinearize.
//-----------------------------------------------------------------------------

private void processModal() {

    // The sense is inverted: a zero at index 4339 means the prep code is modal.
    if (itsOptFile.getIntcomValue(4339) == 0)
        itsModal = YES;
    else
        itsModal = NO;

    if (itsLinearizeVal > 0.0)
        itsLinearize = YES;
    else
        itsLinearize = NO;
}

//-----------------------------------------------------------------------------
// private void processOutput() 
//
// Sets up itsOutput.
//-----------------------------------------------------------------------------

private void processOutput() {

    // Value 0 selects XYZ in one block, 1 selects XY then Z, and any other value selects Z then
    // XY.
    int value = itsOptFile.getIntcomValue(1873);
    switch (value) {

    case 0:
      itsOutput = OUTPUT1;
      break;
    case 1:
      itsOutput = OUTPUT2;
      break;
    default:  
      itsOutput = OUTPUT3;
      break;
    }
}

//-----------------------------------------------------------------------------
// public void processSection()
//
// Process the section: setup the array sizes, prepare the key table, fill in
// fields that have to be derived from primary io fields, prepare the value
// table, write the section header & finally write out the table.
//-----------------------------------------------------------------------------

public void processSection() {

// Set up the general fields

	itsHeader = HEADER;
    writeSectionHeader("LinearMotion");

    if (itsType != 1) {
        // The tolerance must be read before processModal and before the arrays are sized, since
        // both depend on it.
        itsLinearizeVal = itsOptFile.getDblcomValue(636);
    }

 	processOutput();
	processModal();

// Prepare the tables

	if(itsType == 1) {  
        // Example: a mill with tolerance 0.01 gets 5 rows; with 0.0 it gets 3 rows (modal, output,
        // and linearization shown as NO); a lathe gets 2.
        itsArraySize = 2;
    } else {
	       if(itsLinearizeVal > 0.0)
               itsArraySize = 5;
	       else
	          itsArraySize = 3; 
    }
        
	// The arrays are allocated fresh on each call, at the size just chosen, before the populate
	// methods index into them.
	itsKeys      = new String[itsArraySize];
	itsValues    = new String[itsArraySize];
	itsCommons   = new String[itsArraySize];

	populateKeyArray();
	populateValueArray();
	populateCommonsArray();
    super.processSection();

	return;
}

//------------------------------------------------------------------------------
// private void setupResourceFiles()
//
// Loads section information from the resource file.
//------------------------------------------------------------------------------

private void setupResourceFiles()  {

    ResourceBundle aResources = ResourceManager.getResources_Spec();

    if (aResources != null) {
    	// A missing key throws, which ends loading there: labels set before it keep their bundle
    	// texts and the rest keep their current values.
    	try {
            HEADER          = aResources.getString("CLinearMotion.HEADER");
            MODAL           = aResources.getString("CLinearMotion.MODAL");
            OUTPUT          = aResources.getString("CLinearMotion.OUTPUT");
            DIST_TOL        = aResources.getString("CLinearMotion.DIST_TOL");
            VECTOR_TOL      = aResources.getString("CLinearMotion.VECTOR_TOL");
            OUTPUT1         = aResources.getString("CLinearMotion.OUTPUT1");
            OUTPUT2         = aResources.getString("CLinearMotion.OUTPUT2");
            OUTPUT3         = aResources.getString("CLinearMotion.OUTPUT3");
			LINEAR          = aResources.getString("CLinearMotion.LINEAR");
		}
		catch (Exception e) {
			
		}
    }
}

protected void writeHTMLFile() {

    super.writeHTMLFile();
    return;
}


/**
 * PDF output writes nothing for this section.
 */
protected void writePDFFile() {return;}

    protected void writeTextFile() {

        super.writeTextFile();
        return;
    }
	
}  // end of CLinearMotion class
