/*
 * Loads a mill option file into the integer, real and double arrays inherited from CBaseOptFile,
 * and CPunchOptFile reuses the whole sequence through initializeMill. initializeMill allocates
 * fresh arrays, then has initMillBase locate uncx01.inf and read it with readINFFile. It then has
 * initMillOptFile parse the option file's INTCOM, RELCOM and DBLCOM blocks, and calls
 * initializeMiscCommons only when both reads succeed. Each parsed value goes to a working array
 * and to its _Compare copy, at the slot given by CBaseOptFile.indexFtoC. Mill auto mode comes from
 * INTCOM 2719 together with DBLCOM 79, 421 or 446, and setMillAuto receives it after the whole
 * file is read.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;

import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 *  Description of the Class: This class represents an OPTION file for MILLs in
 *  an OPTION file representation.
 */
public class CMillOptFile extends CBaseOptFile {

    /**
     * Holds the mill auto-mode result of the latest parse; it is reset to true at the start of
     * initMillOptFile and read once at its end. Because CPunchOptFile extends this class, punch
     * files use the same field.
     */
    private boolean isAuto = true;

    /**
     *  Constructor for the CMillOptFile object
     */
    public CMillOptFile(COptFileTemplate theTemplate) {
        super(theTemplate);
        // Sets the inherited type code to 2. CPunchOptFile's constructor overwrites it with 5
        // after this constructor runs.
        itsSpecificType = 2;
    }

    /**
     * Returns the configured directory for theKey when uncx01.inf is present there, and null
     * otherwise. When itsOFGVer is 2 the lookup uses getConfigValuePTC. Any other version uses
     * getConfigValue, and version 3 calls setLocOfConfigTbl first.
     */
    private String findINFDirectory(String theKey) {
        String aPath = "";

        if (itsOFGVer == 2) {
            aPath = Environment.getConfigValuePTC(theKey);
        }
        else if (itsOFGVer == 3) {
            Environment.setLocOfConfigTbl(aPath + "config.tbl");
            aPath = Environment.getConfigValue(theKey);
        }
        else {
            aPath = Environment.getConfigValue(theKey);
        }

        File millInf = new File(aPath, "uncx01.inf");
        if (millInf.exists()) {
            return aPath;
        }
        
        return null;
    }

    /**
     *  Determine the base information used to initialize the object. Can return
     *  FALSE on errors.
     *
     *@return    Boolean of SUCCESS or FAILURE
     */
    private boolean initMillBase() {
        // Returns true once uncx01.inf is found, its full path is saved in itsINFPath and
        // readINFFile has loaded it. When none of the three candidate directories has the file, it
        // beeps, shows a dialog and returns false.
        String aPath = System.getProperty("user.dir");

        try {
            // Example: a working directory of "/opt/unc/ncjlibs/bin" gives "/opt/unc/". Without
            // "ncjlibs" the index is -1 and substring throws StringIndexOutOfBoundsException.
            // UNC$SYSTEM is then read from the configuration, through the PTC variant for version
            // 2.
            aPath = aPath.substring(0, aPath.indexOf("ncjlibs"));
        }
        catch (StringIndexOutOfBoundsException e) {
            if (itsOFGVer == 2) {
                aPath = Environment.getConfigValuePTC("UNC$SYSTEM");
            }
            else {
                aPath = Environment.getConfigValue("UNC$SYSTEM");
            }
        }

		// Look for the INF file in the base directory, then UNC$SYSTEM, then UNC$LIBRARY

		File millInf = new File(aPath, "uncx01.inf");
		// Candidates are tried in order, and a hit stops the search. The base path comes first,
		// then UNC$SYSTEM, and UNC$LIBRARY only when UNC$SYSTEM gave null.
		if (! millInf.exists()) {
			aPath = findINFDirectory("UNC$SYSTEM");
		}
		if (aPath == null) {
			aPath = findINFDirectory("UNC$LIBRARY");
		}

		if (aPath == null) {
			// Any exception while beeping, loading the bundle or showing the dialog is discarded.
			// A missing bundle entry or a headless run therefore still ends in the false return.
			try {
				Toolkit.getDefaultToolkit().beep();
				ResourceBundle aResources = ResourceManager.getResources();
				String aMsg1 = "Cannot find the 'uncx01.inf' file.  Cannot continue.";
				// A loaded resource bundle overrides the English default with its
				// CMillOptFile.aMsg1 text.
				if (aResources != null) {
					aMsg1 = aResources.getString("CMillOptFile.aMsg1");
				}
				JOptionPane.showMessageDialog(new JFrame(), aMsg1,
						"Option File Generator", JOptionPane.ERROR_MESSAGE);
			} catch (Exception ex) {
			}

			return false;
		} else {
			// The file name is joined to the directory string by plain concatenation.
			aPath = aPath.concat("uncx01.inf");
		}
		// itsINFPath is assigned only on the success path, before readINFFile reads the file.
		itsINFPath = aPath;
		readINFFile(aPath);

		return true;
	}

    /**
     *  Pass the path and name of the optionfile
     *
     *@param  theTemplate  The path and filename of the option file
     */
    private boolean initMillOptFile(String theTemplate) {
        // Reads blocks headed by a line starting "INTCOM", "RELCOM" or "DBLCOM", one leading space
        // allowed. Each following line holds an index and a value; index 0, a blank line or a line
        // with no value ends the block. A null theTemplate reads itsOptFile_File. Returns false
        // when the file cannot be opened or read, or an index that opens a block is not an integer.
        boolean isEnd = false;
        // Starts at 0, so a DBLCOM block that comes before any 2719 entry is judged as if 2719
        // were 0.
        int autoFlag = 0;
        isAuto = true;

        // autoFlag follows the sign of INTCOM 2719: -1, 0 or 1
       
        try {
            BufferedReader readOptFile = null;

			if (theTemplate != null) {
                readOptFile = new BufferedReader(new FileReader(theTemplate));
            }
            else {
                readOptFile = new BufferedReader(new FileReader(itsOptFile_File));
            }

            try {
                String aLine = null;
                int aIndex;
                int aInt;
                int aCase = 0;

                aLine = readOptFile.readLine();

                while (aLine != null) {
                    aCase = 0;

                    // Header text must start the line or follow exactly one space. Any other line
                    // outside a block falls to the default case and is skipped.
                    if (aLine.startsWith(" INTCOM") || aLine.startsWith("INTCOM")) {
                        aCase = 1;
                    }
                    else if (aLine.startsWith(" RELCOM") || aLine.startsWith("RELCOM")) {
                        aCase = 2;
                    }
                    else if (aLine.startsWith(" DBLCOM") || aLine.startsWith("DBLCOM")) {
                        aCase = 3;
                    }

                    switch (aCase) {
                        case 1:
                            isEnd = false;

                            aLine = readOptFile.readLine();
                            // A header followed directly by a blank line or by the end of the file
                            // yields an empty block.
                            if ((aLine != null) && (aLine.compareTo("") != 0)) {
                                StringTokenizer aToken = new StringTokenizer(aLine);

                                aIndex = Integer.parseInt(aToken.nextToken());
                                if (aIndex == 0) {
                                    isEnd = true;
                                }

                                // Each pass stores the value for aIndex and then reads the next
                                // index. The line with index 0 only ends the loop, so its value is
                                // never stored.
                                while (!isEnd) {

                                    try {
                                        aInt = Integer.parseInt(aToken.nextToken());
                                    }
                                    catch (NoSuchElementException noTokenEx) {
                                        break;
                                    }

                                    // Examples: value 3 gives isAuto false and autoFlag 1; 0 gives
                                    // true and 0; -1 gives true and -1. The last 2719 line in the
                                    // file decides these values.
                                    if (aIndex == 2719) { // INTCOM 2719 decides the auto mode
                                        if (aInt > 0) {
                                            isAuto = false;
                                            autoFlag = 1;
                                        }
                                        else if (aInt == 0) {
                                            isAuto = true;
                                            autoFlag = 0;
                                        }
                                        else {
                                            isAuto = true;
                                            autoFlag = -1;
                                        }
                                    }

                                    // The working array and its _Compare copy get the same value,
                                    // at the slot that CBaseOptFile.indexFtoC computes from the
                                    // file index.
                                    itsIntcom[(CBaseOptFile.indexFtoC(aIndex))] = aInt;
                                    itsIntcom_Compare[(CBaseOptFile.indexFtoC(aIndex))] = aInt;

                                    aLine = readOptFile.readLine();
                                    if ((aLine == null) || (aLine.compareTo("") == 0)) {
                                        break;
                                    }

                                    aToken = new StringTokenizer(aLine);

                                    try {
                                        // A line whose first token is not an integer ends the
                                        // INTCOM block. This happens, for example, when the next
                                        // header follows without a 0 line before it.
                                        aIndex = Integer.parseInt(aToken.nextToken());
                                        if (aIndex == 0) {
                                            isEnd = true;
                                        }
                                    }
                                    catch (NumberFormatException numEx) {
                                        break;
                                    }
                                }
                            }
                            break;
                        case 2:
                            isEnd = false;

                            aLine = readOptFile.readLine();
                            if ((aLine != null) && (aLine.compareTo("") != 0)) {
                                StringTokenizer aToken = new StringTokenizer(aLine);

                                aIndex = Integer.parseInt(aToken.nextToken());
                                if (aIndex == 0) {
                                    isEnd = true;
                                }

                                // In the mill parser, RELCOM entries do not affect auto mode; only
                                // their values are stored.
                                while (!isEnd) {
                                    Double aDouble;

                                    try {
                                        aDouble = Double.valueOf(aToken.nextToken());
                                    }
                                    catch (NoSuchElementException noTokenEx) {
                                        break;
                                    }

                                    // RELCOM values land in the 902-slot real arrays allocated by
                                    // initializeArrays.
                                    itsRelcom[(CBaseOptFile.indexFtoC(aIndex))] = aDouble.doubleValue();
                                    itsRelcom_Compare[(CBaseOptFile.indexFtoC(aIndex))] = aDouble.doubleValue();

                                    aLine = readOptFile.readLine();
                                    if ((aLine == null) || (aLine.compareTo("") == 0)) {
                                        break;
                                    }

                                    aToken = new StringTokenizer(aLine);

                                    // Unlike INTCOM, a failed index parse here is retried after
                                    // separating a negative value, as below.
                                    try {
                                        aIndex = Integer.parseInt(aToken.nextToken());
                                    }
                                    catch (NumberFormatException e) {
                                        // separate an index that runs into a negative value
                                        try {
                                            // Trace: "12-0.25" has its first '-' at position 3.
                                            // Inserting a space there gives "12 -0.25", which is
                                            // read as index 12 and value -0.25. A line with no '-'
                                            // gives -1, so insert throws
                                            // StringIndexOutOfBoundsException and the block ends.
                                            // Text that is still not an integer before the '-'
                                            // throws NumberFormatException, and the method returns
                                            // false.
                                            int aPt = aLine.indexOf("-");
                                            StringBuffer aBuf = new StringBuffer(aLine);

                                            aBuf.insert(aPt, " ");

                                            aLine = aBuf.toString();
                                            aToken = new StringTokenizer(aLine);
                                            aIndex = Integer.parseInt(aToken.nextToken());
                                        }
                                        catch (StringIndexOutOfBoundsException indexEx) {
                                            break;
                                        }
                                    }

                                    if (aIndex == 0) {
                                        isEnd = true;
                                    }
                                }
                            }
                            break;
                        case 3:
                            isEnd = false;

                            aLine = readOptFile.readLine();
                            // DBLCOM is parsed like RELCOM but into the double arrays, and it is
                            // the block that can switch mill auto mode off.
                            if ((aLine != null) && (aLine.compareTo("") != 0)) {
                                StringTokenizer aToken = new StringTokenizer(aLine);
                                aIndex = Integer.parseInt(aToken.nextToken());
                               
                                if (aIndex == 0) {
                                    isEnd = true;
                                }

                                while (!isEnd) {
                                    
                                    // While autoFlag is 0, a line with index 79, 421 or 446 sets
                                    // isAuto to false; because the check runs before the value is
                                    // parsed, the index alone is enough. Example: 2719 = -2
                                    // followed by DBLCOM 421 leaves auto mode on. With no 2719
                                    // entry, DBLCOM 79 turns it off unless a later 2719 sets it
                                    // again.
                                    if ((autoFlag == 0)
                                            && ((aIndex == 79) || (aIndex == 421) || (aIndex == 446))) {
                                        isAuto = false;
                                       
                                    }


                                    Double aDouble;

                                    try {
                                        aDouble = Double.valueOf(aToken.nextToken());
                                    }
                                    catch (NoSuchElementException noTokenEx) {
                                        break;
                                    }

                                    // The value is stored at the mapped slot in the 2000-slot
                                    // double arrays and in their _Compare copy.
                                    itsDblcom[(CBaseOptFile.indexFtoC(aIndex))] = aDouble.doubleValue();
                                    itsDblcom_Compare[(CBaseOptFile.indexFtoC(aIndex))] = aDouble.doubleValue();

                                    aLine = readOptFile.readLine();
                                    // A blank line or the end of the file ends the DBLCOM block,
                                    // as it does the other two block types.
                                    if ((aLine == null) || (aLine.compareTo("") == 0)) {
                                        break;
                                    }

                                    aToken = new StringTokenizer(aLine);

                                    try {
                                        aIndex = Integer.parseInt(aToken.nextToken());
                                    }
                                    catch (NumberFormatException e) {
                                        // separate an index that runs into a negative value
                                        try {
                                            int aPt = aLine.indexOf("-");
                                            StringBuffer aBuf = new StringBuffer(aLine);

                                            aBuf.insert(aPt, " ");

                                            aLine = aBuf.toString();
                                            aToken = new StringTokenizer(aLine);
                                            aIndex = Integer.parseInt(aToken.nextToken());
                                        }
                                        catch (StringIndexOutOfBoundsException indexEx) {
                                            break;
                                        }
                                    }

                                    if (aIndex == 0) {
                                        isEnd = true;
                                    }
                                }
                            }

                            break;
                        default:
                            break;
                    }

                    // The line that closed a block is consumed here without being checked as a new
                    // header, whether its index was 0 or it failed to parse.
                    aLine = readOptFile.readLine();
                }

                readOptFile.close();
                
				// Applied once, after the whole file. A read error skips this call and the method
				// returns false.
				if (isAuto == true) {
					// Applied once with the final isAuto, so the last decision in file order
					// determines mill auto mode.
					super.setMillAuto(true);
                } else {
                	super.setMillAuto(false);
                }
            }
            catch (IOException | NumberFormatException e) {
                return false;
            }
            finally {
                try {
                    // This also runs after the explicit close above. Closing the reader twice has
                    // no further effect, and close errors are ignored.
                    readOptFile.close();
                }
                catch (IOException closeEx) {
                }
            }
        }
        catch (FileNotFoundException e) {
            return false;
        }
        
        return true;
    }

    /**
     *  Initialize the primary arrays
     */
    private void initializeArrays() {
		// Fresh arrays are allocated on every initializeMill call, so an earlier read leaves no
		// values behind. Each _Compare array matches the size of its working array.
		itsIntcom = new int[5000];
		itsIntcom_Compare = new int[5000];

		itsRelcom = new double[902];
		itsRelcom_Compare = new double[902];

		itsDblcom = new double[2000];
		itsDblcom_Compare = new double[2000];
	}

    /**
     *  Launch the initialization and reading of the files to properly instantiate
     *  the variables.
     *
     *@param  theBoilerplate  option file to read, or null for the template's
     */
    public boolean initializeMill(String theBoilerplate) {
        boolean isSuccess = true;

        initializeArrays();

        // The INF file must be found and read before the option file is parsed; if it is not
        // found, parsing is skipped.
        isSuccess = initMillBase();

        if (isSuccess) {
            if (theBoilerplate == null) {
                // With a null argument, the option file path from the template is parsed.
                isSuccess = initMillOptFile(itsTemplate.getOptFilePath());
            }
            else {
                isSuccess = initMillOptFile(theBoilerplate);
            }
        }

        if (isSuccess) {
            // Runs only after both the INF file and the option file were read successfully.
            initializeMiscCommons();
        }
        else {
            // Shown for either failure, so a missing INF file produces initMillBase's dialog first
            // and then this box.
            CMessageBox.errorMessage(new JFrame(), "Option File could not be created", "Option File Creation");
        }

        return(isSuccess);
    }

}
