package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Base class containing methods generic to all (or most) of the post processor
 * document sections.
 */
public abstract class CBaseSection {

    /*
     * CONSTANTS MACHINE TYPES: LATHE = 1, MILL = 2, WIRE = 3, LASER = 4, PUNCH =
     * 5
     */
    static final int LATHE = 1;

    static final int MILL = 2;

    static final int WIRE = 3;

    static final int LASER = 4;

    static final int PUNCH = 5;

    /*
     * UNITS: INCH = 1, METRIC = 2
     */
    static final int INCH = 1;

    static final int METRIC = 2;

    /*
     * LATHE AXES TYPES
     */
    static final int LATHETYPE1 = 1;

    static final int LATHETYPE2 = 2;

    static final int LATHETYPE3 = 3;

    static final int LATHETYPE4 = 4;

    static final int LATHETYPE5 = 5;

    static final int LATHETYPE6 = 6;

    /*
     * MILL AXES TYPES
     */
    static final int MILL0 = 0;

    static final int MILL4T = 1;

    static final int MILL4H = 2;

    static final int MILL5TT = 3;

    static final int MILL5TH = 4;

    static final int MILL5HH = 5;

    static final int MILLLT = 6;

    /*
     * ALIAS FIELDS
     */
    static final int ALIAS_EOB = 1;

    static final int ALIAS_LEADER = 2;

    static final int ALIAS_REWIND = 3;

    static final int ALIAS_OPSKIP = 4;

    static final int ALIAS_TAB = 5;

    static final int ALIAS_CTRLOUT = 6;

    static final int ALIAS_CTRLIN = 7;

    static final int ALIAS_ALIGNBLK = 8;

    /*
     * SECTION TYPE FIELDS
     */
    static final int TEXT = 1;

    static final int HTML = 2;

    static final int PDF = 3;

    /*
     * MISC KEYWORDS
     */
    static String YES = "Yes                             ";

    static String NO = "No                              ";

    static String NA = "NA                              ";

    static String NONE = "none                            ";

    static String XAXIS = "X-Axis   ";

    static String YAXIS = "Y-Axis   ";

    static String ZAXIS = "Z-Axis   ";

    static String AAXIS = "A-Axis   ";

    static String BAXIS = "B-Axis   ";

    static String CAXIS = "C-Axis   ";

    static String CODE = "-- CODE --";

    static String DESC = "--- DESCRIPTION ---";

    static String ALIAS = "alias is ";

    // ///////////////////////////////////////////
    /*
     * MEMBER VARIABLES
     */
    protected int itsType; /*
     * LATHE, MILL, etc.
     */

    protected int itsFormat; /*
     * TEXT, HTML, or PDF
     */

    protected int itsSubSection; /*
     * NEED FOR MILLS...
     */

    protected CBaseOptFile itsOptFile; /*
     * CURRENT OPTION FILE
     */

    protected String itsHeader; /*
     * SECTION HEADER STRING
     */

    protected PrintWriter itsWriter; /*
     * CURRENT FILE WRITER
     */

    protected String[] itsKeys; /*
     * STRINGS ARRAY OF THE "KEYS"
     */

    protected String[] itsValues; /* STRINGS ARRAY OF THE "VALUES" */

    /**
     * Parallel to itsKeys and itsValues by index. writeTextFile and writeHTMLFile tolerate this
     * array being null or shorter than itsArraySize; writeCodeTable does not.
     */
    protected String[] itsCommons; /*
     * STRINGS ARRAY OF THE "COMMONS"
     */

    protected int itsArraySize; /*
     * NUMBER OF ENTRIES IN THE ARRAYS
     */

    // ///////////////////////////////////////////
    /*
     * MEMBER FUNCTIONS
     */
    /**
     * Determines which axes should be output based on information in the axes
     * diagram intcoms.
     *
     * @return An integer flag indicating the axes to be generated.
     */
    protected int determineAxesToDisplay() {
        int aPrimAxis = itsOptFile.getIntcomValue(2078);
        int aSecAxis = itsOptFile.getIntcomValue(2082);
        int aVal = 0;

        // The result is always in the range 0 to 6. Cases 1 and 2 look only at the primary axis: 1
        // gives 1, 2 gives 2, anything else gives 3. Cases 3 to 5 test primary and secondary as
        // pairs: (1,5) or (2,4) give 4, (1,6) or (3,4) give 5, and any other pair gives 6.
        switch (itsOptFile.getIntcomValue(2089)) {
            case 0:
                aVal = 0;
                break;
            case 1:
            case 2:
                if (aPrimAxis == 1) {
                    aVal = 1;
                } else {
                    if (aPrimAxis == 2) {
                        aVal = 2;
                    } else {
                        aVal = 3;
                    }
                }
                break;
            case 3:
            case 4:
            case 5:
                if ((aPrimAxis == 1 && aSecAxis == 5) || (aPrimAxis == 2 && aSecAxis == 4)) {
                    aVal = 4;
                } else if ((aPrimAxis == 1 && aSecAxis == 6) || (aPrimAxis == 3 && aSecAxis == 4)) {
                    aVal = 5;
                } else {
                    aVal = 6;
                }
                break;
            default:
                /*
                 * OTHER CONFIGURATIONS USE A SEPARATE PAIR OF AXIS INTCOMS
                 */
                aPrimAxis = itsOptFile.getIntcomValue(2453);
                aSecAxis = itsOptFile.getIntcomValue(2452);

                // The default branch also catches negative selector values. It applies the same
                // pair test as cases 3 to 5, with the primary read from 2453 and the secondary
                // from 2452.
                if ((aPrimAxis == 1 && aSecAxis == 5) || (aPrimAxis == 2 && aSecAxis == 4)) {
                    aVal = 4;
                } else if ((aPrimAxis == 1 && aSecAxis == 6) || (aPrimAxis == 3 && aSecAxis == 4)) {
                    aVal = 5;
                } else {
                    aVal = 6;
                }
                break;
        }

        return aVal;
    }

    /**
     * Formats the address string for inch-based output.
     *
     * @param theFmt The string containing the address format.
     * @return The formatted address format string.
     */
    protected String formatAddrFormat_Inch(String theFmt) {
        // A null format throws NullPointerException from the StringBuffer constructor; an empty
        // one pads to "0000".
        StringBuffer aBuffer = new StringBuffer(theFmt);

        /*
         * PAD FRONT WITH ZEROS UP TO A LENGTH OF 4
         */
        switch (aBuffer.length()) {
            case 0:
                aBuffer.insert(0, "0000");
                break;
            case 1:
                aBuffer.insert(0, "000");
                break;
            case 2:
                aBuffer.insert(0, "00");
                break;
            case 3:
                aBuffer.insert(0, "0");
                break;
            case 4:
            default:
                /*
                 * NOTHING NEEDED
                 */
                break;
        }
        // END SWITCH FOR LENGTH

        StringBuffer aFmtBuffer = new StringBuffer("F");
        // Inch keeps the first two of the padded digits, e.g. "23" becomes "0023" and yields
        // "F00", while "1234" yields "F12". Input longer than four is not cut first, so "12345"
        // also yields "F12".
        aFmtBuffer.append(aBuffer.toString().substring(0, 2));

        return aFmtBuffer.toString();
    }

    /**
     * Formats the address format string for metric-based output.
     *
     * @param theFmt The string containing the address format.
     * @return The formatted address format string.
     */
    protected String formatAddrFormat_Metric(String theFmt) {
        StringBuffer aBuffer = new StringBuffer(theFmt);

        /*
         * PAD FRONT WITH ZEROS UP TO A LENGTH OF 4
         */
        switch (aBuffer.length()) {
            case 0:
                aBuffer.insert(0, "0000");
                break;
            case 1:
                aBuffer.insert(0, "000");
                break;
            case 2:
                aBuffer.insert(0, "00");
                break;
            case 3:
                aBuffer.insert(0, "0");
                break;
            case 4:
            default:
                /*
                 * NOTHING NEEDED
                 */
                break;
        }
        // END SWITCH FOR LENGTH

        StringBuffer aFmtBuffer = new StringBuffer("F");
        // Metric keeps everything from the third character on, e.g. "23" gives "0023" and then
        // "F23", "1234" gives "F34", and "12345" gives "F345". Inputs of length four or less
        // always give exactly two digits.
        aFmtBuffer.append(aBuffer.toString().substring(2));

        return aFmtBuffer.toString();
    }

    /**
     * Formats a specification string for output.
     *
     * @param theSpec The string containing the specification.
     * @return The formatted specification string.
     */
    protected String formatAddrSpec(String theSpec) {
        StringBuffer aBuffer = new StringBuffer("S");
        aBuffer.append(theSpec);

        return aBuffer.toString();
    }

    /**
     * Gets an address string buffer for the requested address.
     *
     * @param theVal The address number.
     * @param theAlias The address alias.
     *
     * @return The address string.
     */
    protected String getAddressStringBuf(int theVal, String theAlias) {
        int aVal = itsOptFile.getIntcomValue(theVal);
        StringBuffer aBuffer;

        /*
         * ONLY LETTER CODES 1 TO 26 ARE IN USE
         */
        if (aVal <= 26 && aVal >= 1) {
            // Codes outside 1 to 26, including 0 and -32767, print NONE and drop any alias, so no
            // "alias is" suffix follows.
            aBuffer = new StringBuffer(CNumericUtils.alphaCodeToText(aVal));
        } else {
            aBuffer = new StringBuffer(NONE);
            theAlias = null;
        }

        if (theAlias != null) {
            aBuffer = aBuffer.append(" ");
            aBuffer = aBuffer.append(ALIAS);
            aBuffer = aBuffer.append(theAlias);
        }

        return setStringLength(aBuffer);
    }

    /**
     * Transforms the specific intcom value for specific code alias to the general
     * alias use location.
     *
     * @param theVal The index of the intcom value for the specific alias.
     * @return The general alias use intcom location.
     */
    private int getAliasIntcom(int theVal) {
        // Values 1 to 8 map to 1838 + theVal, e.g. ALIAS_TAB (5) gives 1843. Any other value keeps
        // the starting value and resolves to the EOB location.
        int aIntCom = 1839;

        switch (theVal) {
            case ALIAS_EOB:
                aIntCom = 1839;
                break;
            case ALIAS_LEADER:
                aIntCom = 1840;
                break;
            case ALIAS_REWIND:
                aIntCom = 1841;
                break;
            case ALIAS_OPSKIP:
                aIntCom = 1842;
                break;
            case ALIAS_TAB:
                aIntCom = 1843;
                break;
            case ALIAS_CTRLOUT:
                aIntCom = 1844;
                break;
            case ALIAS_CTRLIN:
                aIntCom = 1845;
                break;
            case ALIAS_ALIGNBLK:
                aIntCom = 1846;
                break;
        }

        return aIntCom;
    }

    /**
     * Returns the string representing the specified doublecom value.
     *
     * @param theVal The index of the requested doublecom value.
     * @param isSized Set <TRUE> if the string should be pre-sized for output,
     *        <FALSE> otherwise.
     *
     * @return The localized string value for the specified doublecom.
     */
    protected String getDblcomString(int theVal, boolean isSized) {
        // With isSized set, the result is padded to 32 characters through setStringLength; the
        // same applies to the intcom and relcom variants.
        if (isSized) {
            return setStringLength(CNumericUtils.doubleToString(itsOptFile.getDblcomValue(theVal)));
        } else {
            return CNumericUtils.doubleToText(itsOptFile.getDblcomValue(theVal));
        }
    }

    /**
     * Returns the string representing the specified intcom value.
     *
     * @param theVal The index of the requested intcom value.
     * @param isSized Set <TRUE> if the string should be pre-sized for output,
     *        <FALSE> otherwise.
     *
     * @return The localized string value for the specified intcom.
     */
    protected String getIntcomString(int theVal, boolean isSized) {
        if (isSized) {
            return setStringLength(CNumericUtils.integerToString(itsOptFile.getIntcomValue(theVal)));
        } else {
            return CNumericUtils.integerToText(itsOptFile.getIntcomValue(theVal));
        }
    }

    /**
     * Determines the appropriate prep code string value for the specified code.
     *
     * @param theVal The intcom index for the code value.
     * @param isStartEnd Set <TRUE> to indicate that the start and end codes for
     *        the negative condition should be applied, set <FALSE> to output NR
     *        if the code is not required.
     * @param isTable Set <TRUE> to format the string for the code tables, set
     *        <FALSE> to use the "normal" string lengths.
     *
     * @return The resulting string of the code or condition.
     */
    protected String getPrepCodeString(int theVal, boolean isStartEnd, boolean isTable) {
        int aVal = itsOptFile.getIntcomValue(theVal);

        StringBuffer aStr;

        // -32767 means the code is absent and prints NA. Other negatives print their magnitude
        // when isStartEnd is set, so -5 gives "5" with no zero padding; otherwise they print NR.
        // Non-negative single digits gain a leading zero, so 5 gives "05" and 12 stays "12".
        if (aVal < 0) {
            if (aVal == -32767) {
                /*
                 * not even apart of the program
                 */
                aStr = new StringBuffer("NA");
            } else {
                if (isStartEnd) {
                    aStr = new StringBuffer(CNumericUtils.integerToText(Math.abs(aVal)));
                } else {
                    aStr = new StringBuffer("NR");
                }
            }
        } else {
            aStr = new StringBuffer(CNumericUtils.integerToText(aVal));
            if (aStr.length() == 1) {
                aStr = aStr.insert(0, '0');
            }
        }

        if (isTable) {
            return setStringLengthTbl(aStr);
        } else {
            return setStringLength(aStr);
        }
    } // END getPrepCodeString

    /**
     * Returns the string representing the specified relcom value.
     *
     * @param theVal The index of the requested relcom value.
     * @param isSized Set <TRUE> if the string should be pre-sized for output,
     *        <FALSE> otherwise.
     *
     * @return The localized string value for the specified relcom.
     */
    protected String getRelcomString(int theVal, boolean isSized) {
        if (isSized) {
            return setStringLength(CNumericUtils.doubleToString(itsOptFile.getRelcomValue(theVal)));
        } else {
            return CNumericUtils.doubleToText(itsOptFile.getRelcomValue(theVal));
        }
    }

    /**
     * Gets the alias for the specified machine function (i.e., alias letter for
     * EOB).
     *
     * @param theVal Index that refers to which machine function you wish to get
     *        the alias for.
     *
     * @return The alias for the specified machine function.
     */
    public String getSpecificAlias(int theVal) {
        char[] aBuffer = new char[128];

        for (int i = 0; i < 8; i++) {
            // Each alias owns eight character slots spaced eight apart, interleaved with the other
            // aliases. For theVal 1 the slots are 2496, 2504, up to 2552. For theVal 8 they run
            // from 2503 to 2559, so aliases 1 to 8 together cover 2496 to 2559.
            int aOff = i * 8 + theVal + 2496 - 1;
            // Both -32767 and 0 count as an unused slot and become a space, so gaps inside the
            // alias come out as blanks rather than being dropped.
            if (itsOptFile.getIntcomValue(aOff) != -32767 && itsOptFile.getIntcomValue(aOff) != 0) {
                aBuffer[i] = (char) itsOptFile.getIntcomValue(aOff);
            } else {
                aBuffer[i] = ' ';
            } // END IF
        } // END FOR i

        String aAlias;

        aAlias = String.valueOf(aBuffer);
        aAlias = aAlias.substring(0, 8);
        aAlias = aAlias.trim();

        // When every slot is blank, fall back to the single-character general alias for this
        // function. This value is not screened for -32767 or 0 the way the slots are.
        if (aAlias.length() == 0) {
            aBuffer[0] = (char) itsOptFile.getIntcomValue(getAliasIntcom(theVal));
            aAlias = String.valueOf(aBuffer);
            aAlias = aAlias.substring(0, 1);
        }

        return aAlias;
    }

    /**
     * Populates the array of "commons" strings.
     */
    protected abstract void populateCommonsArray();

    /**
     * Populates the array of "key" strings.
     */
    protected abstract void populateKeyArray();

    /**
     * Populates the array of "values" strings.
     */
    protected abstract void populateValueArray();

    /**
     * Main processing method; dispatches to the writer for the current format.
     */
    protected void processSection() {
        // These keywords are static, so loading them here changes them for every section instance
        // and for later calls. If a key is missing, the exception stops the loading at that key:
        // keywords already read keep their new values and the rest keep their defaults. NONE and
        // ALIAS are never replaced.
        ResourceBundle aResources = ResourceManager.getResources_Spec();
        if (aResources != null) {
            try {
                YES = aResources.getString("CBaseSection.YES");
                NO = aResources.getString("CBaseSection.NO");
                NA = aResources.getString("CBaseSection.NA");
                XAXIS = aResources.getString("CBaseSection.XAXIS");
                YAXIS = aResources.getString("CBaseSection.YAXIS");
                ZAXIS = aResources.getString("CBaseSection.ZAXIS");
                AAXIS = aResources.getString("CBaseSection.AAXIS");
                BAXIS = aResources.getString("CBaseSection.BAXIS");
                CAXIS = aResources.getString("CBaseSection.CAXIS");
                CODE = aResources.getString("CBaseSection.CODE");
                DESC = aResources.getString("CBaseSection.DESC");
            } catch (java.lang.Exception e) {
                // ignore exceptions and use defaults
            }
        }

        // An unrecognized format falls back to text output.
        switch (itsFormat) {
            case TEXT:
                writeTextFile();
                break;
            case HTML:
                writeHTMLFile();
                break;
            case PDF:
                writePDFFile();
                break;
            default:
                writeTextFile();
                break;
        }
    }

    /**
     * Sets up the string to output the specified ascii value.
     *
     * @param theVal The value to be converted to an ascii letter and output.
     * @param theAlias The value to put after the "alias-is" in the output. Set to
     *        <NULL> to make the string alias-less.
     *
     * @return The formatted, pre-sized string.
     */
    protected
    String setAsciiCodes(int theVal, String theAlias) {
        // The intcom value is cast straight to a char, so it prints as that character rather than
        // as a number. A null alias leaves out the "alias is" suffix.
        StringBuffer aBuffer = new StringBuffer(String.valueOf((char) itsOptFile.getIntcomValue(theVal)));

        if (theAlias != null) {
            aBuffer = aBuffer.append(" ");
            aBuffer = aBuffer.append(ALIAS);
            aBuffer = aBuffer.append(theAlias);
        }

        return setStringLength(aBuffer);
    }

    /**
     * Sets up the string to output the specified ascii value.
     *
     * @param theVal The value to be converted to an ascii letter and output.
     * @param theAlias The integer flag used to indicate which alias value should
     *        be used in this string.
     *
     * @return The formatted, pre-sized string.
     */
    protected
    String setAsciiCodes(int theVal, int theAlias) {
        StringBuffer aBuffer = new StringBuffer(String.valueOf((char) itsOptFile.getIntcomValue(theVal)));
        // Only positive alias numbers add a suffix; the number selects the function passed to
        // getSpecificAlias, such as one of the ALIAS_ constants.
        if (theAlias > 0) {
            StringBuffer aAlias = new StringBuffer(getSpecificAlias(theAlias));
            aBuffer = aBuffer.append(" ");
            aBuffer = aBuffer.append(ALIAS);
            aBuffer = aBuffer.append(aAlias);
        }

        return setStringLength(aBuffer);
    }

    /**
     * Sized string buffer with padding added if necessary.
     *
     * @param theBuffer The string buffer to be formatted.
     *
     * @return The formatted string.
     */
    protected String setStringLength(StringBuffer theBuffer) {
        int aSize = theBuffer.length();

        // Pads to 32 characters, e.g. "05" gets 30 spaces. An empty buffer and anything already 32
        // or longer are returned unchanged, and longer text is not truncated. The caller's buffer
        // is appended to in place, not copied.
        switch (aSize) {
            case 1:
                theBuffer = theBuffer.append("                               ");
                break;
            case 2:
                theBuffer = theBuffer.append("                              ");
                break;
            case 3:
                theBuffer = theBuffer.append("                             ");
                break;
            case 4:
                theBuffer = theBuffer.append("                            ");
                break;
            case 5:
                theBuffer = theBuffer.append("                           ");
                break;
            case 6:
                theBuffer = theBuffer.append("                          ");
                break;
            case 7:
                theBuffer = theBuffer.append("                         ");
                break;
            case 8:
                theBuffer = theBuffer.append("                        ");
                break;
            case 9:
                theBuffer = theBuffer.append("                       ");
                break;
            case 10:
                theBuffer = theBuffer.append("                      ");
                break;
            case 11:
                theBuffer = theBuffer.append("                     ");
                break;
            case 12:
                theBuffer = theBuffer.append("                    ");
                break;
            case 13:
                theBuffer = theBuffer.append("                   ");
                break;
            case 14:
                theBuffer = theBuffer.append("                  ");
                break;
            case 15:
                theBuffer = theBuffer.append("                 ");
                break;
            case 16:
                theBuffer = theBuffer.append("                ");
                break;
            case 17:
                theBuffer = theBuffer.append("               ");
                break;
            case 18:
                theBuffer = theBuffer.append("              ");
                break;
            case 19:
                theBuffer = theBuffer.append("             ");
                break;
            case 20:
                theBuffer = theBuffer.append("            ");
                break;
            case 21:
                theBuffer = theBuffer.append("           ");
                break;
            case 22:
                theBuffer = theBuffer.append("          ");
                break;
            case 23:
                theBuffer = theBuffer.append("         ");
                break;
            case 24:
                theBuffer = theBuffer.append("        ");
                break;
            case 25:
                theBuffer = theBuffer.append("       ");
                break;
            case 26:
                theBuffer = theBuffer.append("      ");
                break;
            case 27:
                theBuffer = theBuffer.append("     ");
                break;
            case 28:
                theBuffer = theBuffer.append("    ");
                break;
            case 29:
                theBuffer = theBuffer.append("   ");
                break;
            case 30:
                theBuffer = theBuffer.append("  ");
                break;
            case 31:
                theBuffer = theBuffer.append(" ");
                break;
            case 32:
            default:
                theBuffer = theBuffer.append("");
                break;
        } // END SWITCH pads up to a length of 32

        return theBuffer.toString();
    } // END setStringLength

    /**
     * Sized string buffer with padding added if necessary.
     *
     * @param theBuffer The string buffer to be formatted.
     *
     * @return The formatted string.
     */
    protected String setStringLengthTbl(StringBuffer theBuffer) {
        int aSize = theBuffer.length();

        // Same scheme as setStringLength but to a width of 15, e.g. "05" gets 13 spaces. Empty or
        // longer input is left as is.
        switch (aSize) {
            case 1:
                theBuffer = theBuffer.append("              ");
                break;
            case 2:
                theBuffer = theBuffer.append("             ");
                break;
            case 3:
                theBuffer = theBuffer.append("            ");
                break;
            case 4:
                theBuffer = theBuffer.append("           ");
                break;
            case 5:
                theBuffer = theBuffer.append("          ");
                break;
            case 6:
                theBuffer = theBuffer.append("         ");
                break;
            case 7:
                theBuffer = theBuffer.append("        ");
                break;
            case 8:
                theBuffer = theBuffer.append("       ");
                break;
            case 9:
                theBuffer = theBuffer.append("      ");
                break;
            case 10:
                theBuffer = theBuffer.append("     ");
                break;
            case 11:
                theBuffer = theBuffer.append("    ");
                break;
            case 12:
                theBuffer = theBuffer.append("   ");
                break;
            case 13:
                theBuffer = theBuffer.append("  ");
                break;
            case 14:
                theBuffer = theBuffer.append(" ");
                break;
            case 15:
            default:
                theBuffer = theBuffer.append("");
                break;
        } // END SWITCH pads up to a length of 15

        return theBuffer.toString();
    }

    /**
     * Writes the data in the array of commons.
     */
    protected void writeCodeTable() {
        // Unlike processSection, this treats an unrecognized format as HTML, and PDF writes
        // nothing. The three arrays must each hold at least itsArraySize entries here, since no
        // index access is guarded.
        switch (itsFormat) {
        /** TEXT FORMAT **/
            case TEXT:
                itsWriter.println("");
                itsWriter.print("  ");
                itsWriter.print(CODE);
                itsWriter.print("       ");
                itsWriter.println(DESC);
                itsWriter.println("");

                // Each row is indented five spaces with no separator between columns, so column
                // alignment comes only from the padding already applied to the array strings.
                for (int i = 0; i < itsArraySize; i++) {
                    itsWriter.print("     ");
                    itsWriter.print(itsKeys[i]);
                    itsWriter.print(itsValues[i]);
                    itsWriter.println(itsCommons[i]);
                }

                itsWriter.println("");
                break;

            /** PDF FORMAT **/
            case PDF:

                break;

            /** HTML FORMAT **/
            case HTML:
            default:
                itsWriter.println("<table cellspacing=7 cellpadding=1>");
                itsWriter.println("<tr align=left>");
                itsWriter.print("<th>");
                itsWriter.print(CODE);
                itsWriter.println("</th>");
                itsWriter.print("<th>");
                itsWriter.print(DESC);
                itsWriter.println("</th>");
                itsWriter.println("</tr>");

                for (int i = 0; i < itsArraySize; i++) {
                    itsWriter.println("<tr align=left>");
                    itsWriter.print("<th align=center>");
                    itsWriter.print(itsKeys[i]);
                    itsWriter.println("</th>");
                    itsWriter.print("<td>");
                    itsWriter.print(itsValues[i]);
                    itsWriter.println("</td>");
                    itsWriter.print("<td align=center>");
                    itsWriter.print(itsCommons[i]);
                    itsWriter.println("</td>");
                    itsWriter.println("</tr>");
                }

                itsWriter.println("</table>");
                break;
        }
        // END SWITCH for writing files...
    }

    /**
     * Writes data in an HTML format to the current file stream writer.
     */
    protected void writeHTMLFile() {
        itsWriter.println("<table cellspacing=7 cellpadding=1>");

        for (int i = 0; i < itsArraySize; i++) {
            itsWriter.println("<tr align=left>");
            itsWriter.print("<td> </td>");
            itsWriter.print("<th>");
            itsWriter.print(itsKeys[i]);
            itsWriter.println("</th>");
            itsWriter.print("<td>");
            itsWriter.print(itsValues[i]);
            itsWriter.println("</td>");
            // A missing commons entry is swallowed here and the row still closes with "</tr>"; the
            // opening cell tag has already been printed by the time the index fails.
            try {
                /*
                 * THIS IS INSIDE HERE BECAUSE ITS ONLY USED IF WE HAVE THE DATA
                 * AVAILABLE FROM IT - OTHERWISE JUST DO NOT OUTPUT, AND CATCH 0
                 * SIZE ARRAY INDEX ERROR
                 */
                itsWriter.print("<td>");
                itsWriter.print(itsCommons[i]);
                itsWriter.println("</td>");
            } catch (Exception e) {

            }
            itsWriter.println("</tr>");
        }

        itsWriter.println("</table>");
    }

    /**
     * Writes data in a PDF format to the current file stream writer.
     */
    protected void writePDFFile() {
    }

    /**
     * Writes the section header to the current file.
     * @param theKey The key string to use for the link (HTML).
     */
    protected void writeSectionHeader(String theKey) {
        // A blank line precedes the header in every format, including PDF, which otherwise writes
        // nothing.
        itsWriter.println("");
        switch (itsFormat) {
            case TEXT:
            default:
                itsWriter.println(itsHeader);
                break;
            case HTML:
                itsWriter.println("<br>");
                itsWriter.print("<a href=\"#Top\">");
                itsWriter.print("Top");
                itsWriter.println("</a>");
                itsWriter.println("<br>");
                itsWriter.println("<br>");
                // theKey becomes the element id that links elsewhere in the page can target; the
                // link above points to the #Top anchor.
                itsWriter.println("<h3 id=\"" + theKey + "\">");
                itsWriter.println("<font color=#0000CC>");
                itsWriter.println(itsHeader);
                itsWriter.println("</h3>");
                itsWriter.println("</font>");

                break;
            case PDF:
                break;
        }
        // END SWITCH itsFormat
    }

    /**
     * Writes the sub-section header to the current file.
     *
     * @param theSubHeader The keyword for the sub-section.
     */
    protected void writeSubSectionHeader(String theSubHeader) {
        // Unrecognized formats get the text layout, with the sub-header indented two spaces.
        switch (itsFormat) {
            case TEXT:
            default:
                itsWriter.println("");
                itsWriter.print("  ");
                itsWriter.println(theSubHeader);
                break;
            case HTML:
                itsWriter.println("<br>");
                itsWriter.println("<table cellspacing=7 cellpadding=1>");
                itsWriter.println("<tr align=center>");
                itsWriter.print("<td> </td>");
                itsWriter.println("<i>");
                itsWriter.print("<th>");
                itsWriter.print("<font color=#0000CC>");
                itsWriter.println(theSubHeader);
                itsWriter.print("</font>");
                itsWriter.print("</th>");
                itsWriter.println("</i>");
                itsWriter.println("</tr>");
                itsWriter.println("</table>");

                break;
            case PDF:
                break;
        }
        // END SWITCH itsFormat
    }

    /**
     * Writes data in a TEXT format to the current file stream writer.
     */
    protected void writeTextFile() {
        itsWriter.println("");

        // Keys and values are not padded here, so column alignment depends on what the populate
        // methods put in the arrays. Only the commons column is guarded.
        for (int i = 0; i < itsArraySize; i++) {
            itsWriter.print("  ");
            itsWriter.print(itsKeys[i]);
            itsWriter.print("  ");
            itsWriter.print(itsValues[i]);

            // The two spaces are printed before the array access, so a row with no commons entry
            // ends with them followed by a line break. Catching Exception also covers a null
            // itsCommons.
            try {
                itsWriter.print("  ");
                itsWriter.println(itsCommons[i]);
            } catch (Exception e) {
                /*
                 * THIS IS INSIDE HERE BECAUSE ITS ONLY USED IF WE HAVE THE DATA
                 * AVAILABLE FROM IT - OTHERWISE JUST DO NOT OUTPUT, AND CATCH 0
                 * SIZE ARRAY INDEX ERROR
                 */
                itsWriter.println("");
            }
        } // END FOR

        itsWriter.println("");
    }

}
