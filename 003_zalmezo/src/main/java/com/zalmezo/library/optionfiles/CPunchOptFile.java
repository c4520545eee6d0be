package com.zalmezo.library.optionfiles;

/**
 *  Description of the Class: This class represents an OPTION file for PUNCH
 *  PRESSes, read in the same way as a mill OPTION file.
 */
public class CPunchOptFile extends CMillOptFile {

	public static final int PUNCH_INTCOM = 4312;
	public static final String PUNCH_VALUE = "2";

    /**
     *  Constructor for the CPunchOptFile object
     */
    public CPunchOptFile(COptFileTemplate theTemplate) {
        super(theTemplate);
        // Replaces the 2 set by the mill constructor.
        itsSpecificType = 5;
    }

    /**
     *  Launch the initialization and reading of the files to properly instantiate
     *  the variables.
     *
     *@param  theBoilerplate  option file to read, or null for the template's
     */
    public boolean initializePunch(String theBoilerplate)
    {
    	// Reads and fails exactly as a mill file does, including DBLCOM blocks and the mill auto
    	// rule.
    	boolean isSuccess = super.initializeMill(theBoilerplate);
    	return isSuccess;
    }

}
