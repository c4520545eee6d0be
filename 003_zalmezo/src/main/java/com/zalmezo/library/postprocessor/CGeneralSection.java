/*
 * Builds the "general information" section of a postprocessor report from an option file. The
 * section covers the machine description, option file name, machine number, file name, units of
 * measure, the companion FIL file, and the author, company and phone supplied by setters. The
 * constructor stores the format, option file and writer, then replaces the static label texts with
 * localized ones from the resource bundle. processSection derives each value from the option file,
 * fills parallel key and value arrays of eleven rows and hands them to the base class for output.
 * The setters must run before processSection, because populateValueArray copies the fields at that
 * moment.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.File;
import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CGeneralSection extends CBaseSection {

	//---------------------------------------------
	private static String HEADER = "******************** GENERAL INFORMATION **********************";
		
	private static String MACHINE  		 = "MACHINE:      ";
	private static String NAME 	 		 = "OPTFILE NAME: ";
	private static String MACHNBR 	 	 = "MACHINE NBR:  ";
	private static String FILE 	 		 = "FILE NAME:    ";
	private static String INPUT 	 	 = "INPUT UNITS:  ";
	private static String OUTPUT 	 	 = "OUTPUT UNITS: ";
	private static String OPTFILE 	 	 = "OPTFILE UNITS:";
	private static String AUTHOR 	 	 = "AUTHOR:       ";
	private static String COMPANY 	 	 = "COMPANY:      ";
	private static String PHONE 	 	 = "PHONE:        ";
	private static String FILFILE 	 	 = "FIL FILE:     ";

	private static String MILL1 	 	 = "Mill without Rotary Axes";
	private static String MILL2 	 	 = "4 - Axis Rotary Table";
	private static String MILL3 	 	 = "4 - Axis Rotary Head";
	private static String MILL4 	 	 = "5 - Axis Dual Rotary Table";
	private static String MILL5		 	 = "5 - Axis Rotary Table / Rotary Head";
	private static String MILL6 	 	 = "5 - Axis Dual Rotary Head or Nutator";
	private static String MILL7 	 	 = "1 Rotary / 1 Radial Axis (Live Tooling)";
	private static String WIRE1 	 	 = "Wire EDM Machine";
	private static String LATHE1 	 	 = "Horizontal Single Turret";
	private static String LATHE2 	 	 = "Vertical Single Turret";
	private static String LATHE3 	 	 = "Horizontal Dual Turrets on Same Slide";
	private static String LATHE4 	 	 = "Horizontal Dual Turrets on Separate Slide";
	private static String LATHE5 	 	 = "Vertical Dual Turrets on Same Slide";
	private static String LATHE6 	 	 = "Vertical Dual Turrets on Separate Slide";

	private static String INCH 	 		 = "Inch";
	private static String METRIC 	 	 = "Metric";
	private static String NCL		 	 = "Same as NCL Units";

	/**
	 * Row count of the table; it must match the eleven indices 0 to 10 written by populateKeyArray
	 * and populateValueArray.
	 */
	static final int ITEMS = 11;
	/**
	 * Row values. The determine methods fill these during processSection, except author, company
	 * and phone, which only the setters assign and which stay null otherwise.
	 */
	private String itsMachNbr;
	private String itsFilename;
	private String itsFILFile;
	private String itsInputUOM;
	private String itsOutputUOM;
	private String itsOptfileUOM;
	private String itsAuthor;
	private String itsCompany;
	private String itsPhoneNbr;
	private String itsName;
	private String itsDescription;

//-----------------------------------------------------------------------------
// public CGeneralSection()
//
// Constructor of the CGeneralSection class. Setups up the resource file
// object and initializes the section's static data fields.
//------------------------------------------------------------------------------

public CGeneralSection(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {

    itsFormat 	= theFmt;
    itsOptFile 	= theOptFile;
    // The type code chooses the description method in processSection: 1 selects lathe, 3 selects
    // wire, and any other value selects mill.
    itsType 	= itsOptFile.getType_Specific();
    itsWriter 	= theWriter;
    // Loading resources in the constructor puts the localized labels and descriptions in place
    // before processSection copies them into the fields and arrays.
    setupResourceFiles();
}

//-----------------------------------------------------------------------------
// private void determineFILFile()
//
// Determines the name of the FIL file. Same path as the option file, but with
// the first character of the extension changed to 'f'. If there is no FIL file
// the value is set to N/A.
//-----------------------------------------------------------------------------

private void determineFILFile() {

        // Starts from the full option file path, so the FIL file is looked for in the same
        // directory under a name that differs only in the extension.
        itsFILFile = itsOptFile.getOptFilePath();
        CManageFilepaths aUtil = new CManageFilepaths(itsFILFile);
        aUtil.modifyFirstExtChar("f");
        itsFILFile = aUtil.getPath();

        // If the FIL file does not exist, set to N/A
        if ((new File(itsFILFile)).exists() == false)
            itsFILFile = NA;
}

///-----------------------------------------------------------------------------
// private void determineFilename()
//
// Determines the filename.
//-----------------------------------------------------------------------------

private void determineFilename() {

        itsFilename = itsOptFile.getOptFileName();
}

//-----------------------------------------------------------------------------
// private void determineLatheType()
//
// Determines the lathe type. Used in place of a description for a lathe
// optfile.
//-----------------------------------------------------------------------------

private void determineLatheType() {

        // Three integer option values choose among six layouts. Only value 2 of the second counts
        // as vertical; for the other two, zero selects single turret or same slide, and any
        // nonzero value selects the alternative.
        int singleTurret    = itsOptFile.getIntcomValue(1882);
        int vertical        = itsOptFile.getIntcomValue(1883);
        int sameSlide       = itsOptFile.getIntcomValue(1885);

        // Example: vertical 2, single turret 1, same slide 0 gives LATHE5 and code 5. Vertical 0
        // with single turret 0 gives LATHE1 and code 1, whatever the same-slide value is.
        if (vertical == 2) {                                    // vertical lathe
                if (singleTurret == 0) {                        // single turret
                    itsDescription = LATHE2;
                    // Each branch passes its code, from 1 to 6, to CPostprocessor.setLatheType
                    // while setting the description, so the code and the description always agree.
                    CPostprocessor.setLatheType(2);
                } else if (sameSlide == 0) {                    // same slide
                    itsDescription = LATHE5;
                    CPostprocessor.setLatheType(5);
                } else {                                        // separate slide
                    itsDescription = LATHE6;
                    CPostprocessor.setLatheType(6);
                }
        } else {                                                // horizontal lathe
                if (singleTurret == 0) {                        // single turret
                    itsDescription = LATHE1;
                    CPostprocessor.setLatheType(1);
                } else if (sameSlide == 0) {                    // same slide
                    itsDescription = LATHE3;
                    CPostprocessor.setLatheType(3);
                } else {                                        // separate slide
                    itsDescription = LATHE4;
                    CPostprocessor.setLatheType(4);
                }
        }
}

//-----------------------------------------------------------------------------
// private void determineMachNbr() {
//
// Determines the machine number.
//-----------------------------------------------------------------------------
private void determineMachNbr() {

		itsMachNbr = itsOptFile.getMachNbr();
}

//-----------------------------------------------------------------------------
// private void determineMillType()
//
// Determines the mill type. Used in place of a description for a mill optfile.
//-----------------------------------------------------------------------------

private void determineMillType() {

        // Values 0 to 5 map in order to MILL1 through MILL6; any other value, including negatives
        // and 6 or more, falls to the default and reports MILL7.
        int value = itsOptFile.getIntcomValue(2089);
        switch (value) {

        case 0:
                itsDescription = MILL1;
                break;
        case 1:
                itsDescription = MILL2;
                break;
        case 2:
                itsDescription = MILL3;
                break;
        case 3:
                itsDescription = MILL4;
                break;
        case 4:
                itsDescription = MILL5;
                break;
        case 5:
                itsDescription = MILL6;
                break;
        default:
                itsDescription = MILL7;
                break;
        }
}

//-----------------------------------------------------------------------------
// private void determineOptfileName()
//
// Determines the name of the option file from its description.
//-----------------------------------------------------------------------------

private void determineOptfileName() {

        itsName = itsOptFile.getOptFileDescription();
}

//-----------------------------------------------------------------------------
// private void determineUOM()
//
// Determines the UOM display strings for input, output & optfile,
// including the special NCL format.
//-----------------------------------------------------------------------------

private void determineUOM() {

        // Two encodings exist. For any version other than 2, the integer option at index 1833
        // encodes all three units. For version 2, input is always NCL, output comes from index
        // 4338 and option file units come from 1833.
        if (itsOptFile.getOFGVersion() != 2) {
                // Codes 1 to 4 give inch option file units and codes 11 to 13 give metric ones,
                // with the code also picking input and output units. Example: 12 gives metric
                // input, inch output and metric option file units. Any unlisted code, such as 0 or
                // 14, gives inch input with metric output and option file units.
                switch (itsOptFile.getIntcomValue(1833)) {

                case 1:
                        itsInputUOM = INCH;
                        itsOutputUOM = INCH;
                        itsOptfileUOM = INCH;
                        break;
                case 2:
                        itsInputUOM = METRIC;
                        itsOutputUOM = INCH;
                        itsOptfileUOM = INCH;
                        break;
                case 3:
                        itsInputUOM = METRIC;
                        itsOutputUOM = METRIC;
                        itsOptfileUOM = INCH;
                        break;
                case 4:
                        itsInputUOM = INCH;
                        itsOutputUOM = METRIC;
                        itsOptfileUOM = INCH;
                        break;
                case 11:
                        itsInputUOM = INCH;
                        itsOutputUOM = INCH;
                        itsOptfileUOM = METRIC;
                        break;
                case 12:
                        itsInputUOM = METRIC;
                        itsOutputUOM = INCH;
                        itsOptfileUOM = METRIC;
                        break;
                case 13:
                        itsInputUOM = METRIC;
                        itsOutputUOM = METRIC;
                        itsOptfileUOM = METRIC;
                        break;
                default:
                        itsInputUOM = INCH;
                        itsOutputUOM = METRIC;
                        itsOptfileUOM = METRIC;
                        break;
                }
        } else {
                itsInputUOM = NCL;
                // A value other than 0, 1 or 2 leaves itsOutputUOM as it was, which is null on a
                // fresh instance.
                switch (itsOptFile.getIntcomValue(4338)) {

                case 0:
                        itsOutputUOM = NCL;
                        break;
                case 1:
                        itsOutputUOM = INCH;
                        break;
                case 2:
                        itsOutputUOM = METRIC;
                        break;
                }
                // Here index 1833 supplies only the option file units: codes 1 to 4 read as inch
                // and every other code reads as metric.
                switch (itsOptFile.getIntcomValue(1833)) {

                case 1:
                case 2:
                case 3:
                case 4:
                        itsOptfileUOM = INCH;
                        break;
                default:
                        itsOptfileUOM = METRIC;
                        break;
                }
        }
}
//-----------------------------------------------------------------------------
// private void determineWireType()
//
// Determines the wire type. Used in place of a description for a wire optfile.
//-----------------------------------------------------------------------------

private void determineWireType() {

        // Wire machines have a single description, with no option value to inspect.
        itsDescription = WIRE1;
}

/**
 * This section has no commons column: itsCommons is neither allocated nor filled here.
 */
protected void populateCommonsArray() {}

protected void populateKeyArray() {

        // Key order fixes the row order of the table, and each index must match the same index in
        // populateValueArray; for example, the FIL file row sits at index 7, ahead of author,
        // company and phone.
        itsKeys[0]  = MACHINE;
        itsKeys[1]  = NAME;
        itsKeys[2]  = MACHNBR;
        itsKeys[3]  = FILE;
        itsKeys[4]  = INPUT;
        itsKeys[5]  = OUTPUT;
        itsKeys[6]  = OPTFILE;
        itsKeys[7]  = FILFILE;
        itsKeys[8]  = AUTHOR;
        itsKeys[9]  = COMPANY;
        itsKeys[10] = PHONE;

}

protected void populateValueArray() {

        // Copies the current field values, so it must run after all determine calls and after the
        // setters; a field changed later does not reach the table.
        itsValues[0]  = itsDescription;
        itsValues[1]  = itsName;
        itsValues[2]  = itsMachNbr;
        itsValues[3]  = itsFilename;
        itsValues[4]  = itsInputUOM;
        itsValues[5]  = itsOutputUOM;
        itsValues[6]  = itsOptfileUOM;
        itsValues[7]  = itsFILFile;
        itsValues[8]  = itsAuthor;
        itsValues[9]  = itsCompany;
        itsValues[10] = itsPhoneNbr;
}

//-----------------------------------------------------------------------------
// public void processSection()
//
// Process the section: setup the array sizes, prepare the key table, fill in
// fields that have to be derived from primary io fields, prepare the value
// table, write the section header & finally write out the table.
//-----------------------------------------------------------------------------

public void processSection() {

// Determine the description first based on machine type

        switch (itsType) {

        case 1:
                determineLatheType();
                break;
        case 3:
                determineWireType();
                break;
        default:
                determineMillType();
                break;
        }
        // These values do not depend on machine type or on each other, but all must be computed
        // before populateValueArray copies them.
        determineOptfileName();
        determineMachNbr();
        determineFilename();
        determineFILFile();
        determineUOM();

// Prepare the tables

        itsArraySize = ITEMS;
        // The arrays are allocated fresh on each call and sized by ITEMS, before the populate
        // methods index into them.
        itsKeys      = new String[itsArraySize];
        itsValues    = new String[itsArraySize];
        // itsHeader is assigned before writeSectionHeader and super.processSection, which both run
        // in the base class after this point.
        itsHeader    = HEADER;
        writeSectionHeader("General");
        populateKeyArray();
        populateValueArray();
        // The base class writes the rows, so this call must come last, after both arrays are
        // filled.
        super.processSection();
        return;
}

//-----------------------------------------------------------------------------
// public void setAuthor(String theAuthor)
//
// Sets up the author field.
//-----------------------------------------------------------------------------

public void setAuthor(String theAuthor) {

        // The author is not derived from the option file; without this call before processSection,
        // the AUTHOR row gets null.
        itsAuthor = theAuthor;
}

//-----------------------------------------------------------------------------
// public void setCompany(String theComp)
//
// Sets up the company field.
//-----------------------------------------------------------------------------

public void setCompany(String theComp) {

        // As with the author, this must be called before processSection for the COMPANY row to
        // show a value.
        itsCompany = theComp;
}

//-----------------------------------------------------------------------------
// public void setPhoneNbr(String thePhone)
//
// Sets up the phone # field.
//-----------------------------------------------------------------------------

public void setPhoneNbr(String thePhone) {

        // Must be called before processSection, or the PHONE row gets null.
        itsPhoneNbr = thePhone;
}

//------------------------------------------------------------------------------
// private void setupResourceFiles()
//
// Loads section information from the resource file.
//------------------------------------------------------------------------------

private void setupResourceFiles()  {

    // When the bundle is null, the built-in English literals are kept.
    ResourceBundle aResources = ResourceManager.getResources_Spec();

    if (aResources != null) {
    	// getString throws for a missing key, and the catch stops loading at that key: texts
    	// assigned before it keep their bundle values and the rest keep their current values.
    	try {
			HEADER          = aResources.getString("CGeneralSection.HEADER");
			MACHINE         = aResources.getString("CGeneralSection.MACHINE");
			NAME            = aResources.getString("CGeneralSection.NAME");
            MACHNBR         = aResources.getString("CGeneralSection.MACHNBR");
            FILE            = aResources.getString("CGeneralSection.FILE");
            INPUT           = aResources.getString("CGeneralSection.INPUT");
            OUTPUT          = aResources.getString("CGeneralSection.OUTPUT");
            OPTFILE         = aResources.getString("CGeneralSection.OPTFILE");
            AUTHOR          = aResources.getString("CGeneralSection.AUTHOR");
			COMPANY	        = aResources.getString("CGeneralSection.COMPANY");
            PHONE           = aResources.getString("CGeneralSection.PHONE");
            FILFILE         = aResources.getString("CGeneralSection.FILFILE");

            MILL1           = aResources.getString("CGeneralSection.Mill1");
            MILL2           = aResources.getString("CGeneralSection.Mill2");
            MILL3           = aResources.getString("CGeneralSection.Mill3");
            MILL4           = aResources.getString("CGeneralSection.Mill4");
            MILL5           = aResources.getString("CGeneralSection.Mill5");
            MILL6           = aResources.getString("CGeneralSection.Mill6");
            MILL7           = aResources.getString("CGeneralSection.Mill7");
            WIRE1           = aResources.getString("CGeneralSection.Wire1");

            LATHE1          = aResources.getString("CGeneralSection.Lathe1");
            LATHE2          = aResources.getString("CGeneralSection.Lathe2");
            LATHE3          = aResources.getString("CGeneralSection.Lathe3");
            LATHE4          = aResources.getString("CGeneralSection.Lathe4");
            LATHE5          = aResources.getString("CGeneralSection.Lathe5");
            LATHE6          = aResources.getString("CGeneralSection.Lathe6");

            // Unit names are read under the CGeneral prefix, not CGeneralSection.
            INCH            = aResources.getString("CGeneral.INCH");
            METRIC          = aResources.getString("CGeneral.METRIC");
            NCL             = aResources.getString("CGeneral.NCL");
		}
		catch (Exception e) {

		}
    }
}

protected void writeHTMLFile() {

    // HTML and text output are delegated entirely to the base class, which writes the prepared
    // arrays.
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

}  // end of CGeneralSection class
