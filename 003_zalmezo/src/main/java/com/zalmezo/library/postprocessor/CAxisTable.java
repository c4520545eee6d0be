/*
 * Builds the axes sub-section of a postprocessor report from option-file values. processSection
 * writes the header and reads integer common 1849 as the limit-check setting, which processGeneral
 * turns into a label. It then reads home, minimum and maximum values for axes X, Y, Z, A, B and C.
 * The single limit-check row goes to the base class's processSection, while the writeHTMLFile and
 * writeTextFile overrides add an axis table after the base output. Min and max columns appear only
 * when the limit-check value is positive, and which of rows A, B and C appear depends on the code
 * from determineAxesToDisplay.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Object class that organizes various axis settings of the postprocessor.
 */

public class CAxisTable extends CBaseSection{

    /**
     * Default labels; being static and non-final, a value loaded by setupResourceFiles replaces it
     * for every instance created afterwards.
     */
    private static String AXISTAB_HEADER = "*** AXES ***";
    private static String AXES = "-- AXES --   ";
    private static String HOME = "-- HOME --   ";
    private static String MIN = "-- MINIMUM --   ";
    private static String MAX = "-- MAXIMUM --";
    private static String LIMIT_CHK = "LIMIT CHECK:           ";
    private static String REPOS = "Use REPOS                       ";

    private String itsAHome, itsAMax, itsAMin;
    private String itsBHome, itsBMax, itsBMin;
    private String itsCHome, itsCMax, itsCMin;
    private String itsLimitChk;
    /**
     * Raw integer read from common 1849 in processSection; itsLimitChk holds its label form, while
     * both table writers test this raw value to decide on the min and max columns.
     */
    private int itsLimitChkVal;
    private String itsXHome, itsXMax, itsXMin;
    private String itsYHome, itsYMax, itsYMin;
    private String itsZHome, itsZMax, itsZMin;

    /**
     * Number of rows handed to the base class, here only the limit check; it must match the
     * highest index written by the three populate methods plus one.
     */
    static final int ITEMS = 1;

    /**
     * Labels are loaded here, before any processSection call, so headers and keys written later
     * use bundle values when they are present.
     */
    public CAxisTable(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter){
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;
        setupResourceFiles();
    }//constructor

    /**
     * Each value is cut to its first 8 characters and tagged with its double common number, e.g. X
     * home from common 130 becomes those eight characters followed by " (D-130)". substring(0,8)
     * needs every string from getDblcomString to be at least 8 characters long, otherwise it
     * throws StringIndexOutOfBoundsException.
     */
    private void determineAxisValues(){

        itsXHome = getDblcomString(130, false);
        itsYHome = getDblcomString(131, false);
        itsZHome = getDblcomString(132, false);
        itsAHome = getDblcomString(133, false);
        itsBHome = getDblcomString(134, false);
        itsCHome = getDblcomString(135, false);

        itsXMin = getDblcomString(592, false);
        itsYMin = getDblcomString(593, false);
        itsZMin = getDblcomString(594, false);
        itsAMin = getDblcomString(595, false);
        itsBMin = getDblcomString(596, false);
        itsCMin = getDblcomString(597, false);

        itsXMax = getDblcomString(598, false);
        itsYMax = getDblcomString(599, false);
        itsZMax = getDblcomString(600, false);
        itsAMax = getDblcomString(601, false);
        itsBMax = getDblcomString(602, false);
        itsCMax = getDblcomString(603, false);

        itsXHome = itsXHome.substring(0,8) + " (D-130)";
        itsYHome = itsYHome.substring(0,8) + " (D-131)";
        itsZHome = itsZHome.substring(0,8) + " (D-132)";
        itsAHome = itsAHome.substring(0,8) + " (D-133)";
        itsBHome = itsBHome.substring(0,8) + " (D-134)";
        itsCHome = itsCHome.substring(0,8) + " (D-135)";

        itsXMin = itsXMin.substring(0,8) + " (D-592)";
        itsYMin = itsYMin.substring(0,8) + " (D-593)";
        itsZMin = itsZMin.substring(0,8) + " (D-594)";
        itsAMin = itsAMin.substring(0,8) + " (D-595)";
        itsBMin = itsBMin.substring(0,8) + " (D-596)";
        itsCMin = itsCMin.substring(0,8) + " (D-597)";

        itsXMax = itsXMax.substring(0,8) + " (D-598)";
        itsYMax = itsYMax.substring(0,8) + " (D-599)";
        itsZMax = itsZMax.substring(0,8) + " (D-600)";
        itsAMax = itsAMax.substring(0,8) + " (D-601)";
        itsBMax = itsBMax.substring(0,8) + " (D-602)";
        itsCMax = itsCMax.substring(0,8) + " (D-603)";

    }//determineAxisValues

    /**
     * Index 0 lines up with the key and value at index 0 and names integer common 1849 as the
     * source of the limit-check setting.
     */
    protected void populateCommonsArray(){

        itsCommons[0] = "(I-1849)";

    }//populateCommonsArray

    protected void populateKeyArray(){
        itsKeys[0] = LIMIT_CHK;
    }//populateKeyArray

    protected void populateValueArray(){
        itsValues[0] = itsLimitChk;
    }//populateValueArray

    /**
     * Maps the limit-check code to its label: 1 gives YES, 2 gives the REPOS text, and every other
     * value, including 0 and negatives, gives NO. It must run after itsLimitChkVal has been read
     * in processSection.
     */
    private void processGeneral(){

        switch (itsLimitChkVal){
            case 1:
                itsLimitChk = YES;
                break;
            case 2:
                itsLimitChk = REPOS;
                break;
            default:
                itsLimitChk = NO;
                break;
        }//switch

    }//processGeneral

    /**
     * Order matters here: the limit value is read before processGeneral labels it, and the arrays
     * are allocated with ITEMS entries before the populate methods write index 0 into them.
     */
    public void processSection() {

        writeSubSectionHeader(AXISTAB_HEADER);
        itsLimitChkVal = itsOptFile.getIntcomValue(1849);
        processGeneral();
        determineAxisValues();

        itsArraySize = ITEMS;
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];

        populateKeyArray();
        populateValueArray();
        populateCommonsArray();
        // Hands the filled key, value and common arrays to the base class once all three are
        // populated.
        super.processSection();

    }//processSection

    /**
     * Any exception, such as MissingResourceException for an absent key, is swallowed. Assignments
     * made before the failing key stay, and those after it keep their previous values. A null
     * bundle changes nothing. The axis labels XAXIS to CAXIS are inherited fields and are set here
     * too.
     */
    private void setupResourceFiles() {

        ResourceBundle aResources = ResourceManager.getResources_Spec();

        if (aResources != null) {
            try {
                AXISTAB_HEADER = aResources.getString("CAxisTable.AXISTAB_HEADER");
                AXES = aResources.getString("CAxisTable.AXES");
                HOME = aResources.getString("CAxisTable.HOME");
                MIN = aResources.getString("CAxisTable.MIN");
                MAX = aResources.getString("CAxisTable.MAX");

                XAXIS = aResources.getString("CBaseSection.XAXIS");
                YAXIS = aResources.getString("CBaseSection.YAXIS");
                ZAXIS = aResources.getString("CBaseSection.ZAXIS");
                AAXIS = aResources.getString("CBaseSection.AAXIS");
                BAXIS = aResources.getString("CBaseSection.BAXIS");
                CAXIS = aResources.getString("CBaseSection.CAXIS");

                // These two are read last, so a missing key anywhere earlier leaves LIMIT_CHK and
                // REPOS at their defaults.
                LIMIT_CHK = aResources.getString("CAxisTable.LIMIT_CHK");
                REPOS = aResources.getString("CAxisTable.REPOS");
            } catch (Exception e) {
            }//try/catch
        }//If

    }

    /**
     * Header row has five cells: a blank one, then axes, home, min and max. Each axis row repeats
     * the blank cell, then the axis label and the home value. Min and max cells follow only when
     * itsLimitChkVal is positive, so with the check off each data row has two fewer cells than the
     * header row.
     */
    private void writeAxisTableHTML(){

        int aAxes = determineAxesToDisplay();
        itsWriter.println("<table cellspacing=7 cellpadding=4>");

        //
        //Column Header Labels
        itsWriter.println("<tr align=center>");
            itsWriter.print("<th> </th>");

            itsWriter.print("<th>");
                itsWriter.print(AXES);
                itsWriter.println("</th>");

            itsWriter.print("<th>");
                itsWriter.print(HOME);
                itsWriter.println("</th>");

            itsWriter.print("<th>");
                itsWriter.print(MIN);
                itsWriter.println("</th>");

            itsWriter.print("<th>");
                itsWriter.print(MAX);
                itsWriter.println("</th>");
        itsWriter.println("</tr>");

        //X Axis
        itsWriter.println("<tr align=center>");
            itsWriter.print("<th> </th>");

            itsWriter.print("<th>");
                itsWriter.print(XAXIS);
                itsWriter.println("</th>");

            itsWriter.print("<td>");
                itsWriter.print(itsXHome);
                itsWriter.println("</td>");

            // Min and max cells are written for any positive code, e.g. 1 or 2; a 0 or negative
            // code leaves the row with only the home value.
            if (itsLimitChkVal > 0){
                itsWriter.print("<td>");
                    itsWriter.print(itsXMin);
                    itsWriter.println("</td>");

                itsWriter.print("<td>");
                    itsWriter.print(itsXMax);
                    itsWriter.println("</td>");
            }//if
        itsWriter.println("</tr>");

        //Y Axis
        itsWriter.println("<tr align=center>");
            itsWriter.print("<th> </th>");

            itsWriter.print("<th>");
                itsWriter.print(YAXIS);
                itsWriter.println("</th>");

            itsWriter.print("<td>");
                itsWriter.print(itsYHome);
                itsWriter.println("</td>");

            if (itsLimitChkVal > 0){
                itsWriter.print("<td>");
                    itsWriter.print(itsYMin);
                    itsWriter.println("</td>");

                itsWriter.print("<td>");
                    itsWriter.print(itsYMax);
                    itsWriter.println("</td>");
            }//if
        itsWriter.println("</tr>");

        //Z Axis
        itsWriter.println("<tr align=center>");
            itsWriter.print("<th> </th>");

            itsWriter.print("<th>");
                itsWriter.print(ZAXIS);
                itsWriter.println("</th>");

            itsWriter.print("<td>");
                itsWriter.print(itsZHome);
                itsWriter.println("</td>");

            if (itsLimitChkVal > 0){
                itsWriter.print("<td>");
                    itsWriter.print(itsZMin);
                    itsWriter.println("</td>");

                itsWriter.print("<td>");
                    itsWriter.print(itsZMax);
                    itsWriter.println("</td>");
            }//if
        itsWriter.println("</tr>");

        //A Axis
        if (aAxes == 1 || aAxes == 4 || aAxes == 5){
            itsWriter.println("<tr align=center>");
                itsWriter.print("<th> </th>");

                itsWriter.print("<th>");
                    itsWriter.print(AAXIS);
                    itsWriter.println("</th>");

                itsWriter.print("<td>");
                    itsWriter.print(itsAHome);
                    itsWriter.println("</td>");

                if (itsLimitChkVal > 0){
                    itsWriter.print("<td>");
                        itsWriter.print(itsAMin);
                        itsWriter.println("</td>");

                    itsWriter.print("<td>");
                        itsWriter.print(itsAMax);
                        itsWriter.println("</td>");
                }//if
            itsWriter.println("</tr>");
        }//if

        //B Axis
        if (aAxes == 2 || aAxes == 4 || aAxes == 6){
            itsWriter.println("<tr align=center>");
                itsWriter.print("<th> </th>");

                itsWriter.print("<th>");
                    itsWriter.print(BAXIS);
                    itsWriter.println("</th>");

                itsWriter.print("<td>");
                    itsWriter.print(itsBHome);
                    itsWriter.println("</td>");

                if (itsLimitChkVal > 0){
                    itsWriter.print("<td>");
                        itsWriter.print(itsBMin);
                        itsWriter.println("</td>");

                    itsWriter.print("<td>");
                        itsWriter.print(itsBMax);
                        itsWriter.println("</td>");
                }//if
            itsWriter.println("</tr>");
        }//if

        //C Axis
        if (aAxes == 3 || aAxes == 5 || aAxes == 6){
            itsWriter.println("<tr align=center>");
                itsWriter.print("<th> </th>");

                itsWriter.print("<th>");
                    itsWriter.print(CAXIS);
                    itsWriter.println("</th>");

                itsWriter.print("<td>");
                    itsWriter.print(itsCHome);
                    itsWriter.println("</td>");

                if (itsLimitChkVal > 0){
                    itsWriter.print("<td>");
                        itsWriter.print(itsCMin);
                        itsWriter.println("</td>");

                    itsWriter.print("<td>");
                        itsWriter.print(itsCMax);
                        itsWriter.println("</td>");
                }//if
            itsWriter.println("</tr>");
        }//if

        itsWriter.println("</table>");

    }//writeAxisTableHTML

    /**
     * Plain-text version of the same table, aligned with fixed runs of spaces rather than computed
     * padding. Each axis line ends with min and max when the limit check is positive; otherwise a
     * bare line break follows the home value.
     */
    private void writeAxisTableText(){

        int aAxes = determineAxesToDisplay();

        itsWriter.println("");
        itsWriter.print(" ");
            itsWriter.print(AXES);
            itsWriter.print("  ");
            itsWriter.print(HOME);
            itsWriter.print("     ");
            itsWriter.print(MIN);
            itsWriter.print("    ");
            itsWriter.println(MAX);
            itsWriter.println("");

            itsWriter.print("   ");
                itsWriter.print(XAXIS);
                itsWriter.print("  ");
                itsWriter.print(itsXHome);

                if (itsLimitChkVal > 0){
                    itsWriter.print("   ");
                        itsWriter.print(itsXMin);
                        itsWriter.print("   ");
                        itsWriter.println(itsXMax);
                }else{
                    itsWriter.println("");
                }//if

            itsWriter.print("   ");
                itsWriter.print(YAXIS);
                itsWriter.print("  ");
                itsWriter.print(itsYHome);

                if (itsLimitChkVal > 0){
                    itsWriter.print("   ");
                        itsWriter.print(itsYMin);
                        itsWriter.print("   ");
                        itsWriter.println(itsYMax);
                }else{
                    itsWriter.println("");
                }//if

            itsWriter.print("   ");
                itsWriter.print(ZAXIS);
                itsWriter.print("  ");
                itsWriter.print(itsZHome);

                if (itsLimitChkVal > 0){
                    itsWriter.print("   ");
                        itsWriter.print(itsZMin);
                        itsWriter.print("   ");
                        itsWriter.println(itsZMax);
                }else{
                    itsWriter.println("");
                }//if

            if (aAxes == 1 || aAxes == 4 || aAxes == 5){
                itsWriter.print("   ");
                    itsWriter.print(AAXIS);
                    itsWriter.print("  ");
                    itsWriter.print(itsAHome);

                    if (itsLimitChkVal > 0){
                        itsWriter.print("   ");
                            itsWriter.print(itsAMin);
                            itsWriter.print("   ");
                            itsWriter.println(itsAMax);
                    }else{
                        itsWriter.println("");
                    }//if
            }//if

            if (aAxes == 2 || aAxes == 4 || aAxes == 6){
                itsWriter.print("   ");
                    itsWriter.print(BAXIS);
                    itsWriter.print("  ");
                    itsWriter.print(itsBHome);

                    if (itsLimitChkVal > 0){
                        itsWriter.print("   ");
                            itsWriter.print(itsBMin);
                            itsWriter.print("   ");
                            itsWriter.println(itsBMax);
                    }else{
                        itsWriter.println("");
                    }//if
            }//if

            if (aAxes == 3 || aAxes == 5 || aAxes == 6){
                itsWriter.print("   ");
                    itsWriter.print(CAXIS);
                    itsWriter.print("   ");
                    itsWriter.print(itsCHome);

                    if (itsLimitChkVal > 0){
                        itsWriter.print("   ");
                            itsWriter.print(itsCMin);
                            itsWriter.print("   ");
                            itsWriter.println(itsCMax);
                    }else{
                        itsWriter.println("");
                    }//if
            }//if

    }//writeAxisTableText

    /**
     * Base class output comes first, then a line break and the axis table, so the table always
     * follows the base rows.
     */
    protected void writeHTMLFile(){
        super.writeHTMLFile();
        itsWriter.println("<br>");
        writeAxisTableHTML();
    }//writeHTMLFile

    protected void writePDFFile(){
    }//writePDFFile

    /**
     * Same order as the HTML output, without the separating line break.
     */
    protected void writeTextFile(){
        super.writeTextFile();
        writeAxisTableText();
    } //writeTextFile

}//CAxisTable
