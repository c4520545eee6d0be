/*
 * Builds the startup and ending block subsections of a report, each a list of text lines decoded
 * from 33-intcom runs in an option file. processSection checks the startup flag (intcom 3483) and
 * the ending flag (intcom 3980). For each flag equal to 1, it sizes the arrays from a count
 * intcom, fills keys, values and commons, and passes them to the base class. isDoStart tells
 * populateValueArray and the write methods which block is being built, so it is set before each
 * pass.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CStartEndUserDef extends CBaseSection {

    private int itsStartup;
    private int itsEnd;
    /**
     * True during the startup pass; after processSection it is false if the ending pass ran.
     */
    private boolean isDoStart;

    private static String START_HEADER = "*** STARTUP BLOCKS ***";
    private static String END_HEADER = "*** ENDING BLOCKS ***";
    private static String NOTE = "# - Obtained from an array of Intcoms";

    public CStartEndUserDef(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;
        setupResourceFiles();
    }

    /**
     * Narrows each intcom to short, so values outside the short range wrap.
     */
    private short[] getBlockData(int theIntcom, int theLen) {
        short[] aShort = new short[theLen];
        for (int i = 0; i < theLen; i++)
            aShort[i] = (short) itsOptFile.getIntcomValue(theIntcom + i);
        return aShort;
    }

    private String getBlocks(int theStartIntcom, int theLine) {
        return CBitwiseUtils.
                getBitwiseData(getBlockData(theStartIntcom + (theLine * 33), 33));
    }

    protected void populateCommonsArray() {
        for (int i = 0; i < itsArraySize; i++)
            itsCommons[i] = "(#)";
    }

    /**
     * Rows are numbered from 1, so row 0 is labelled #1 followed by padding.
     */
    protected void populateKeyArray() {
        for (int i = 0; i < itsArraySize; i++)
            itsKeys[i] = "#" + CNumericUtils.integerToText(i + 1) +
                    "                     ";
    }

    protected void populateValueArray() {
        int aStartIntcom;
        // Startup lines begin at intcom 3485 and ending lines at 3982.
        if (isDoStart)
            aStartIntcom = 3485;
        else
            aStartIntcom = 3982;
        for (int i = 0; i < itsArraySize; i++) {
            StringBuffer theBuf = new StringBuffer(this.getBlocks(aStartIntcom, i));
            itsValues[i] = setStringLength(theBuf);
        }
    }

    public void processSection() {
        itsStartup = itsOptFile.getIntcomValue(3483);
        itsEnd = itsOptFile.getIntcomValue(3980);
        // Only a flag of exactly 1 produces a section; a stored count of 0 gives empty arrays.
        if (itsStartup == 1) {
            isDoStart = true;
            itsArraySize = itsOptFile.getIntcomValue(3484);
            itsKeys = new String[itsArraySize];
            itsValues = new String[itsArraySize];
            itsCommons = new String[itsArraySize];
            populateKeyArray();
            populateValueArray();
            populateCommonsArray();
            super.processSection();
        }
        // Runs whether or not the startup pass ran, so one call can produce both sections, the
        // ending one second, with fresh arrays replacing the startup ones.
        if (itsEnd == 1) {
            isDoStart = false;
            itsArraySize = itsOptFile.getIntcomValue(3981);
            itsKeys = new String[itsArraySize];
            itsCommons = new String[itsArraySize];
            itsValues = new String[itsArraySize];
            populateKeyArray();
            populateValueArray();
            populateCommonsArray();
            super.processSection();
        }
    }

    /**
     * A missing key leaves the labels after it at their defaults, because the exception is caught.
     */
    private void setupResourceFiles() {
		ResourceBundle aResources = ResourceManager.getResources_Spec();

        if (aResources != null) {
            try {
                START_HEADER = aResources.getString("CStartEnd.START_HEADER");
                END_HEADER = aResources.getString("CStartEnd.END_HEADER");
                NOTE = aResources.getString("CStartEnd.NOTE");
            } catch (Exception e) {
				/* Do nothing, the files will use the defaults */
            }
        }
    }

    /**
     * The header depends on isDoStart, so it reflects whichever pass set the flag last.
     */
    protected void writeHTMLFile() {
        if (isDoStart)
            writeSubSectionHeader(START_HEADER);
        else
            writeSubSectionHeader(END_HEADER);
        super.writeHTMLFile();
        itsWriter.println("<br>");
        itsWriter.println("<p>");
        itsWriter.println(NOTE);
    }

    protected void writePDFFile() {
    }

    /**
     * Text form of the same output, with a blank line before the footnote.
     */
    protected void writeTextFile() {
        if (isDoStart)
            writeSubSectionHeader(START_HEADER);
        else
            writeSubSectionHeader(END_HEADER);
        super.writeTextFile();
        itsWriter.println("");
        itsWriter.println(NOTE);
    }
}
