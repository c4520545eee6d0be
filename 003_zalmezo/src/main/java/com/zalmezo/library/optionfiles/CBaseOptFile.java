/*
 * Holds a postprocessor option file as three arrays of commons addressed by 1-based locations:
 * integer INTCOM values and double RELCOM and DBLCOM values. The constructor takes the path and
 * description from the template. It types the file as lathe (type 1, name starting "uncl") or type
 * 2, and derives a padded machine number from the extension. readINFFile fills the working arrays
 * and their _Compare snapshots from "location value" sections, so checkDataForSave can tell
 * whether a setter changed anything since loading. writeOptionFile reloads the defaults file into
 * fresh arrays, writes only the locations whose current value differs from those defaults, then
 * restores the working arrays. The arrays must be allocated before any read, get or set.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.lib1.utils.CDate;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CManageFilepaths;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

public class CBaseOptFile {
    protected static final int INTCOM_SIZE = 5000;
    /**
     * A lathe file uses 2000 RELCOM entries and every other type uses 902; DBLCOM is compared and
     * written only when the specific type is not 1.
     */
    protected static final int RELCOM_SIZE_LATHE = 2000;
    protected static final int RELCOM_SIZE_MILL = 902;
    protected static final int DBLCOM_SIZE = 2000;
    /**
     * Section codes chosen by readINFFile from a line's header; any other line gets 0 and is
     * skipped.
     */
    protected static final int INTCOM_INT = 1;
    protected static final int RELCOM_INT = 2;
    protected static final int DBLCOM_INT = 3;
    protected static final String LIBRARY = "UNC$LIBRARY";
    protected static final String SYSTEM = "UNC$SYSTEM";
    public static final String MILL_STREXT = "uncx01.p";
    public static final String LATHE_STREXT = "uncl01.p";

    protected boolean isLatheAuto = true;
    protected boolean isMillAuto = true;
    protected boolean isCorrectFmt = true;
    protected boolean isDefaultOptFile;
    protected File itsOptFile_File;
    protected String itsOptFileDesc;
    protected String itsOptFileTitle;
    protected int itsGeneralType;
    protected int itsSpecificType;
    protected int[] itsIntcom;
    /**
     * Snapshots of the values read by readINFFile; the setters change only the working arrays, so
     * a difference from these marks the data as edited.
     */
    protected int[] itsIntcom_Compare;
    protected double[] itsRelcom;
    protected double[] itsRelcom_Compare;
    protected double[] itsDblcom;
    protected double[] itsDblcom_Compare;
    protected String itsBuild;
    protected int itsDisplayOption;
    protected int itsOFGVer;
    protected String itsFilename;
    protected String itsDirectory;
    protected String itsExtension;
    protected COptFileTemplate itsTemplate;
    /**
     * When 4, the machine number string is zero-padded to four digits; any other value pads it to
     * two.
     */
    protected int itsMaxMachNbr;
    protected String itsMachineNbr_Str;
    protected int itsMachineNbr;
    protected String itsPunchExt;
    /**
     * Defaults file read by writeOptionFile; if it cannot be opened, the defaults stay zero and
     * every nonzero value is written.
     */
    protected String itsINFPath;



    /**
     * Order matters: the File must be set before initializeOptionFile splits its absolute path,
     * and itsMaxMachNbr before determineMachineNbr reads it.
     */
    public CBaseOptFile (COptFileTemplate theTemplate) {
        itsMaxMachNbr = theTemplate.getMaxMachineNbr();
        itsTemplate = theTemplate;
        itsOptFile_File = new File (theTemplate.getOptFilePath());
        itsOptFileDesc = theTemplate.getDescription();
        initializeOptionFile();
    }

    /**
     * Stops at the first difference, checking INTCOM, then RELCOM, then DBLCOM. Example: after
     * setIntcomValue(5, 42) on a file that read 0 there, index 4 differs and the result is true;
     * setting it back to 0 makes it false again, since nothing here resets the snapshots.
     */
    public boolean checkDataForSave () {
        boolean isEdited = false;

        for (int i = 0; i < INTCOM_SIZE; i++) {
            if (itsIntcom[i] != itsIntcom_Compare[i]) {
                isEdited = true;
                break;
            }
        }

        // Specific type 1 (lathe) checks 2000 RELCOM entries; every other type checks only the
        // first 902.
        if (itsSpecificType == 1) {
            if (!isEdited) {
                for (int i = 0; i < RELCOM_SIZE_LATHE; i++) {
                    if (itsRelcom[i] != itsRelcom_Compare[i]) {
                        isEdited = true;
                        break;
                    }
                }
            }
        } else {
            if (!isEdited) {
                for (int i = 0; i < RELCOM_SIZE_MILL; i++) {
                    if (itsRelcom[i] != itsRelcom_Compare[i]) {
                        isEdited = true;
                        break;
                    }
                }
            }
        }

        // DBLCOM is compared only for specific types above 1, such as the laser's 4.
        if (!isEdited && itsSpecificType > 1) {
            for (int i = 0; i < DBLCOM_SIZE; i++) {
                if (itsDblcom[i] != itsDblcom_Compare[i]) {
                    isEdited = true;
                    break;
                }
            }
        }

        return isEdited;
    }

    /**
     * Drops the first character of the extension and parses the rest; the integer keeps the plain
     * value and only the string is padded. Example: a parsed 7 gives "0007" when itsMaxMachNbr is
     * 4 and "07" otherwise; a number already as wide as the field is left unchanged.
     */
    private void determineMachineNbr () {
        itsMachineNbr = CNumericUtils.textToInteger(itsExtension.substring(1));
        itsMachineNbr_Str = String.valueOf(itsMachineNbr);

        if (itsMaxMachNbr == 4) {
            switch (itsMachineNbr_Str.length()) {
                case 1:
                    itsMachineNbr_Str = ("000" + itsMachineNbr);
                    break;
                case 2:
                    itsMachineNbr_Str = ("00" + itsMachineNbr);
                    break;
                case 3:
                    itsMachineNbr_Str = ("0" + itsMachineNbr);
                    break;
                default:
                    break;
            }
        } else {
            switch (itsMachineNbr_Str.length()) {
                case 1:
                    itsMachineNbr_Str = ("0" + itsMachineNbr);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Right-aligns the part before the first point to seven characters and keeps the fraction text
     * as produced: text "3.25" becomes "      3.25" and "-12.5" becomes "    -12.5". Seven or more
     * leading characters get one blank. The split uses the index of the point, so the text must
     * contain one.
     */
    private String formatDblValue (double theNbr) {
        String aStr = CNumericUtils.doubleToText(theNbr);
        int aIndex = aStr.indexOf(".");
        String aStrPre = aStr.substring(0, aIndex);
        String aStrPost = aStr.substring(aIndex+1);

        switch (aStrPre.length()) {
            case 1:
                aStr = ("      " + aStrPre);
                break;
            case 2:
                aStr = ("     " + aStrPre);
                break;
            case 3:
                aStr = ("    " + aStrPre);
                break;
            case 4:
                aStr = ("   " + aStrPre);
                break;
            case 5:
                aStr = ("  " + aStrPre);
                break;
            case 6:
                aStr = (" " + aStrPre);
                break;
            default:
                aStr = (" " + aStrPre);
                break;
        }

        return (aStr + "." + aStrPost);
    }

    /**
     * Right-aligns to 7 characters; 42 gives "     42". Values of seven or more characters get a
     * single separating blank.
     */
    private String formatIntValue (int theNbr) {
        String aStr = CNumericUtils.integerToText(theNbr);

        switch (aStr.length()) {
            case 1:
                aStr = ("      " + aStr);
                break;
            case 2:
                aStr = ("     " + aStr);
                break;
            case 3:
                aStr = ("    " + aStr);
                break;
            case 4:
                aStr = ("   " + aStr);
                break;
            case 5:
                aStr = ("  " + aStr);
                break;
            case 6:
                aStr = (" " + aStr);
                break;
            default:
                aStr = (" " + aStr);
                break;
        }

        return (aStr);
    }

    /**
     * Right-aligns a location to four characters: 5 gives "   5", while 3472 and longer numbers
     * are left as is.
     */
    private String formatLineNbr (int theNbr) {
        String aStr = CNumericUtils.integerToText(theNbr);

        switch (aStr.length()) {
            case 1:
                aStr = ("   " + aStr);
                break;
            case 2:
                aStr = ("  " + aStr);
                break;
            case 3:
                aStr = (" " + aStr);
                break;
            default:
                break;
        }

        return (aStr);
    }

    /**
     * The key is shifted down by one, so key 0, or a key above the array length, throws
     * ArrayIndexOutOfBoundsException.
     */
    public double getDblcomValue (int theKey) {
        return (itsDblcom[indexFtoC(theKey)]);
    }

    public File getFileObj () {
        return (itsOptFile_File);
    }

    public int getIntcomValue (int theKey) {
        return (itsIntcom[indexFtoC(theKey)]);
    }

    public int getIntegerMachineNbr () {
        return (itsMachineNbr);
    }

    public boolean getIsCorrectFmt () {
        return (isCorrectFmt);
    }

    public boolean getLatheAuto () {
        return (isLatheAuto);
    }

    public String getMachNbr () {
        return (itsMachineNbr_Str);
    }

    public boolean getMillAuto () {
        return (isMillAuto);
    }

    public int getOFGVersion () {
        return (itsOFGVer);
    }

    public String getOptFileDescription () {
        return (itsOptFileDesc);
    }

    public String getOptFileDirectory () {
        return (itsDirectory);
    }

    public String getOptFileExtension () {
        return (itsExtension);
    }

    public String getOptFileName () {
        return (itsFilename);
    }

    public String getOptFilePath () {
        return (itsOptFile_File.getAbsolutePath());
    }

    public String getOptFileTitle () {
        return (itsOptFileTitle);
    }

    public String getPunchExt () {
        return (itsPunchExt);
    }

    public double getRelcomValue (int theKey) {
        return (itsRelcom[indexFtoC(theKey)]);
    }

    public int getType () {
        return (itsGeneralType);
    }

    public int getType_Specific () {
        return (itsSpecificType);
    }

    /**
     * Converts a 0-based array index to a 1-based file location, and indexFtoC converts back:
     * index 4 is location 5.
     */
    public static int indexCtoF (int theIndex) {
        return (theIndex + 1);
    }


    public static int indexFtoC (int theIndex) {
        return (theIndex - 1);
    }

    /**
     * Works on 1-based keys, so the first loop covers locations 3485 to 3814 and the last ends at
     * 4311. Only zero values are replaced, so values already read from a file survive.
     */
    protected void initializeMiscCommons () {
        int aVal;

        // Empty text commons are filled with two packed blanks (32 + 8192)
        for (int i=3485; i < 3815; i++) {
            aVal = getIntcomValue(i);
            if (aVal == 0) {
                setIntcomValue(i, 32+8192);
            }
        }

        for (int i=3817; i < 3850; i++) {
            aVal = getIntcomValue(i);
            if (aVal == 0) {
                setIntcomValue(i, 32+8192);
            }
        }

        for (int i=3850; i < (3850 + 5); i++) {
            aVal = getIntcomValue(i);
            if (aVal == 0) {
                setIntcomValue(i, 32+8192);
            }
        }

        for (int i=3855; i < (3855 + 5); i++) {
            aVal = getIntcomValue(i);
            if (aVal == 0) {
                setIntcomValue(i, 32+8192);
            }
        }

        for (int i=3918; i < (3918 + 23); i++) {
            aVal = getIntcomValue(i);
            if (aVal == 0) {
                setIntcomValue(i, 32+8192);
            }
        }

        for (int i=3982; i < (3982 + 330); i++) {
            aVal = getIntcomValue(i);
            if (aVal == 0) {
                setIntcomValue(i, 32+8192);
            }
        }

        // Packs the description with argument 33 and writes each returned value from location 2019
        // on, overwriting whatever was there, whether or not it is zero.
        int[] aTitle = CBitwiseUtils.setBitwiseData(itsOptFileDesc, 33);
        for (int i=0; i < aTitle.length; i++) {
            setIntcomValue(2019+i, aTitle[i]);
        }

        // Lathe files only: these four locations default to 53 while still zero.
        if (itsGeneralType == 1) {
            if(getIntcomValue(3472) == 0) {
                setIntcomValue(3472, 53);
            }
            if(getIntcomValue(3473) == 0) {
                setIntcomValue(3473, 53);
            }
            if(getIntcomValue(3474) == 0) {
                setIntcomValue(3474, 53);
            }
            if(getIntcomValue(3482) == 0) {
                setIntcomValue(3482, 53);
            }
        }
    }

    /**
     * The name test is case-sensitive; any name not starting with "uncl" gets type 2 for both
     * fields, and a subclass such as the laser raises the specific type after this runs.
     */
    private void initializeOptionFile () {
        CManageFilepaths aUtil = new CManageFilepaths (itsOptFile_File.getAbsolutePath());
        itsDirectory = aUtil.getDirectory();
        itsFilename = itsOptFile_File.getName();
        itsExtension = aUtil.getExtension();

        if (itsFilename.startsWith("uncl")) {
            itsGeneralType = 1;
            itsSpecificType = 1;
        } else {
            itsGeneralType = 2;
            itsSpecificType = 2;
        }
        determineMachineNbr();
    }

    /**
     * A missing file leaves the arrays untouched and reports nothing; a read error stops reading
     * and keeps the values stored so far. Each value goes to both the working array and its
     * snapshot, so data loaded here counts as unedited.
     */
    protected void readINFFile (String thePath) {
        boolean isEnd = false;

        try {
            BufferedReader readOptFile = new BufferedReader (new FileReader(thePath));

            try {
                String aLine = readOptFile.readLine();
                StringTokenizer aToken;
                int aIndex;
                double aVal;
                int aCase;

                // Lines that are not headers are skipped; after a section ends on its location-0
                // line, the readLine at the bottom of the loop moves on to look for the next
                // header.
                while (aLine != null) {
                    if (aLine.startsWith(" INTCOM") || aLine.startsWith("INTCOM")) {
                        aCase = INTCOM_INT;
                    } else if (aLine.startsWith(" RELCOM") || aLine.startsWith("RELCOM")) {
                        aCase = RELCOM_INT;
                    } else if (aLine.startsWith(" DBLCOM") || aLine.startsWith("DBLCOM")) {
                        aCase = DBLCOM_INT;
                    } else {
                        aCase = 0;
                    }

                    // Each section lists "location value" pairs up to a location of 0
                    switch (aCase) {
                        // Trace: after the " INTCOM:(LOCATION,VALUE)" header, "   5     42" stores
                        // 42 at index 4, and "   0      0" ends the section.
                        case INTCOM_INT:
                            aLine = readOptFile.readLine();
                            aToken = new StringTokenizer (aLine);
                            aIndex = Integer.parseInt(aToken.nextToken());

                            if (aIndex == 0) {
                                isEnd = true;
                            }

                            while (!isEnd) {
                                int aInt = Integer.parseInt(aToken.nextToken());
                                itsIntcom[indexFtoC(aIndex)] = aInt;
                                itsIntcom_Compare[indexFtoC(aIndex)] = aInt;

                                aLine = readOptFile.readLine();
                                // A blank line or end of file also ends the section, without a
                                // location-0 line.
                                if (aLine == null || aLine.compareTo("") == 0) {
                                    break;
                                }

                                aToken = new StringTokenizer (aLine);
                                aIndex = Integer.parseInt(aToken.nextToken());
                                if (aIndex == 0) {
                                    isEnd = true;
                                }
                            }
                            break;
                        case RELCOM_INT:
                            isEnd = false;
                            aLine = readOptFile.readLine();
                            aToken = new StringTokenizer (aLine);
                            aIndex = Integer.parseInt(aToken.nextToken());
                            if (aIndex == 0) {
                                isEnd = true;
                            }

                            while (!isEnd) {
                                aVal = Double.valueOf(aToken.nextToken()).doubleValue();
                                itsRelcom[indexFtoC(aIndex)] = aVal;
                                itsRelcom_Compare[indexFtoC(aIndex)] = aVal;

                                aLine = readOptFile.readLine();
                                if (aLine == null || aLine.compareTo("") == 0) {
                                    break;
                                }

                                aToken = new StringTokenizer (aLine);
                                try {
                                    aIndex = Integer.parseInt(aToken.nextToken());
                                } catch (java.lang.NumberFormatException nfe) {
                                    // A negative value may run into the location; split them
                                    int aPt;
                                    StringBuffer aBuf;
                                    // Only the first minus sign gets a blank inserted: "  12-0.5"
                                    // becomes "  12 -0.5", so the location parses as 12 and the
                                    // next token holds the value.
                                    aPt = aLine.indexOf("-");
                                    aBuf = new StringBuffer(aLine);
                                    aBuf.insert(aPt, " ");
                                    aLine = aBuf.toString();
                                    aToken = new StringTokenizer (aLine);
                                    aIndex = Integer.parseInt(aToken.nextToken());
                                }

                                if (aIndex == 0) {
                                    isEnd = true;
                                }
                            }
                            break;
                        case DBLCOM_INT:
                            isEnd = false;
                            aLine = readOptFile.readLine();
                            aToken = new StringTokenizer (aLine);
                            aIndex = Integer.parseInt(aToken.nextToken());
                            if (aIndex == 0) {
                                isEnd = true;
                            }

                            while (!isEnd) {
                                aVal = Double.valueOf(aToken.nextToken()).doubleValue();
                                itsDblcom[indexFtoC(aIndex)] = aVal;
                                itsDblcom_Compare[indexFtoC(aIndex)] = aVal;

                                aLine = readOptFile.readLine();
                                if (aLine == null || aLine.compareTo("") == 0) {
                                    break;
                                }

                                aToken = new StringTokenizer (aLine);
                                try {
                                    aIndex = Integer.parseInt(aToken.nextToken());
                                } catch (java.lang.NumberFormatException nfe) {
                                    int aPt;
                                    StringBuffer aBuf;
                                    aPt = aLine.indexOf("-");
                                    aBuf = new StringBuffer(aLine);
                                    aBuf.insert(aPt, " ");
                                    aLine = aBuf.toString();
                                    aToken = new StringTokenizer (aLine);
                                    aIndex = Integer.parseInt(aToken.nextToken());
                                }
                                if (aIndex == 0) {
                                    isEnd = true;
                                }
                            }
                            break;
                    }

                    aLine = readOptFile.readLine();
                }

                readOptFile.close();
            } catch (java.io.IOException ioe) {
                return;
            } finally {
                try {
                    readOptFile.close();
                } catch (IOException e) {
                }
            }
        } catch (java.io.FileNotFoundException fnfe) {
        }


    }

    public void setBuild (String theBuild) {
        itsBuild = theBuild;
    }

    /**
     * Like setIntcomValue and setRelcomValue, changes only the working array and leaves the
     * snapshot, so checkDataForSave sees the change.
     */
    public void setDblcomValue (int theKey, double theValue) {
        itsDblcom[indexFtoC(theKey)] = theValue;
    }

    public void setDisplayOption (int theVal) {
        itsDisplayOption = theVal;
    }

    /**
     * Replaces only the File: getOptFilePath follows the new one, but the directory, name,
     * extension and machine number keep the values set at construction.
     */
    public void setFileObj (File theFileObj) {
        itsOptFile_File = theFileObj;
    }

    public void setIntcomValue (int theKey, int theValue) {
        itsIntcom[indexFtoC(theKey)] = theValue;
    }

    public void setIsCorrectFmt (boolean theFmt) {
        isCorrectFmt = theFmt;
    }

    public void setLatheAuto (boolean theVal) {
        isLatheAuto = theVal;
    }

    /**
     * Changes only the displayed string; getIntegerMachineNbr keeps the number parsed from the
     * extension.
     */
    public void setMachNbr (String theMachNbr) {
        itsMachineNbr_Str = theMachNbr;
    }

    public void setMillAuto (boolean theVal) {
        isMillAuto = theVal;
    }

    public void setOFGVersion (int theVer) {
        itsOFGVer = theVer;
    }

    public void setOptFileDesc (String theDescr) {
        itsOptFileDesc = theDescr;
    }

    public void setOptFileTitle (String theTitle) {
        itsOptFileTitle = theTitle;
    }

    public void setRelcomValue (int theKey, double theValue) {
        itsRelcom[indexFtoC(theKey)] = theValue;
    }

    /**
     * Changes only the general type; itsSpecificType, which sets the array sizes and the DBLCOM
     * handling, is unchanged.
     */
    public void setType (int theType) {
        itsGeneralType = theType;
    }

    /**
     * Every display option falls to the default format, machine number, colon, two blanks, then
     * description, such as "0007:  Main mill". The catch covers a null machine number, for which
     * the StringBuffer constructor throws; a null description is appended as text.
     */
    public String toString () {
        StringBuffer aBuffer;

        try {
            switch (itsDisplayOption) {
                default:
                    aBuffer = new StringBuffer (itsMachineNbr_Str);
                    aBuffer.append(":  ");
                    aBuffer.append(itsOptFileDesc);
                    break;
            }
        } catch (java.lang.NullPointerException npe) {
            return ("Not an option file");
        }

        return (aBuffer.toString());
    }

    /**
     * The title combines the upper-cased file name, the time from CDate and the build text given
     * to setBuild.
     */
    private void updateTitle (File theFile) {
        CDate aGC = new CDate();
        String aTime = aGC.getTime();
        itsOptFileTitle = ("POSTPROCESSOR OPTION FILE: " + theFile.getName().toUpperCase() + "  " + aTime + "  v" + itsBuild);
    }

    public void writeOptFile (String thePath) {
        writeOptionFile(thePath);
    }

    /**
     * The current arrays are kept in locals while the fields are swapped for zeroed arrays and
     * filled from itsINFPath. Each section then writes only the locations where the kept value
     * differs from that default. The finally block puts the kept arrays back whether or not the
     * write succeeded. readINFFile also writes the defaults into the snapshot arrays at the
     * locations the defaults file lists.
     */
    private void writeOptionFile (String thePath) {
        double[] aDblcom = null;
        int[] aIntcom = itsIntcom;
        double[] aRelcom = itsRelcom;

        // Lathe files (specific type 1) leave itsDblcom alone and write no DBLCOM section.
        if (itsSpecificType != 1) {
            aDblcom = itsDblcom;
        }

        // Reload the defaults so that only values differing from them are written
        itsIntcom = new int[INTCOM_SIZE];
        if (itsSpecificType == 1) {
            itsRelcom = new double[RELCOM_SIZE_LATHE];
        } else {
            itsRelcom = new double[RELCOM_SIZE_MILL];
            itsDblcom = new double[DBLCOM_SIZE];
        }

        readINFFile(itsINFPath);
        File aOptFile;
        String aPath;

        // An empty path means the option file's own path; the existing file is deleted before it
        // is written again.
        if (thePath.compareTo("") == 0) {
            aPath = itsOptFile_File.getAbsolutePath();
            itsOptFile_File.delete();
            aOptFile = new File (aPath);
        } else {
            aOptFile = new File (thePath);
        }

        BufferedWriter aWriter = null;
        try {
            aWriter = new BufferedWriter (new FileWriter(aOptFile));
            // The title is rebuilt on each write, so it names the file being written.
            updateTitle(aOptFile);
            aWriter.write(itsOptFileTitle);
            aWriter.newLine();
            aWriter.write(itsOptFileDesc.trim());
            aWriter.newLine();
            aWriter.write(" INTCOM:(LOCATION,VALUE)");
            aWriter.newLine();

            // Example: a kept INTCOM value of 42 at index 4 against a default of 0 writes "   5
            // 42"; locations equal to their default are omitted.
            for (int i=0; i < aIntcom.length; i++) {
                if (aIntcom[i] != itsIntcom[i]) {
                    aWriter.write(formatLineNbr(indexCtoF(i)));
                    aWriter.write(formatIntValue(aIntcom[i]));
                    aWriter.newLine();
                }
            }
            // readINFFile ends a section on this location-0 line; without it the reader would try
            // to parse the next header as a location number.
            aWriter.write(formatLineNbr(0));
            aWriter.write(formatIntValue(0));
            aWriter.newLine();
            aWriter.write(" RELCOM:(LOCATION,VALUE)");
            aWriter.newLine();

            for (int i=0; i < aRelcom.length; i++) {
                if (aRelcom[i] != itsRelcom[i]) {
                    aWriter.write(formatLineNbr(indexCtoF(i)));
                    aWriter.write(formatDblValue(aRelcom[i]));
                    aWriter.newLine();
                }
            }
            aWriter.write(formatLineNbr(0));
            // No newline follows this terminator; a mill-type file adds one before its DBLCOM
            // header, so a lathe file ends without a trailing newline.
            aWriter.write(formatDblValue(0.));

            if (itsSpecificType != 1) {
                aWriter.newLine();
                aWriter.write(" DBLCOM:(LOCATION,VALUE)");
                aWriter.newLine();

                for (int i=0; i < aDblcom.length; i++) {
                    if (aDblcom[i] != itsDblcom[i]) {
                        aWriter.write(formatLineNbr(indexCtoF(i)));
                        aWriter.write(formatDblValue(aDblcom[i]));
                        aWriter.newLine();
                    }
                }
                aWriter.write(formatLineNbr(0));
                aWriter.write(formatDblValue(0.));
            }

            aWriter.close();
        } catch (java.io.IOException ioe) {
            // The caller's save stops here, so an unwritten file is not taken as saved.
            throw new RuntimeException(ioe);
        } finally {
            if (aWriter != null) {
                try {
                    aWriter.close();
                } catch (IOException e) {
                }
            }
            itsIntcom = aIntcom;
            itsRelcom = aRelcom;
            if (itsSpecificType != 1) {
                itsDblcom = aDblcom;
            }
        }
    }
}
