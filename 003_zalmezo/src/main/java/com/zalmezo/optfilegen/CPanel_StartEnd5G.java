/*
 * Shows and edits up to ten user-defined end blocks of an option file, each a row with a number
 * label and a text field. initializePanel reads the row count from intcom 3981 and ten 33-intcom
 * blocks from 3982 on, decodes each block into a string kept in itsLines, sets the spinner and
 * then shows the first itsNbrLines rows. When the spinner changes, onDynaTextChange copies the
 * shown fields into itsLines before showing the new number of rows, so text typed into rows that
 * get hidden is kept. savePanelData writes the count back and encodes each shown field into its
 * 33-intcom block.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Implements CDynaTextOwner so the lines spinner can report its new value through onDynaTextChange
 * once setupBlocksSection makes this panel its owner.
 */
public class CPanel_StartEnd5G extends com.zalmezo.optfilegen.CPanel_Base implements CDynaTextOwner {
    // The Static Constants
    private final static int ID1655 = 1655;
    private final static String PANEL_KEY = "StartEnd5G";

    // Array to hold the data
    private String[]    itsLines;
    /**
     * Rows shown and saved, read from and written to intcom 3981; only values 1 to 10 show or save
     * any row.
     */
    private int         itsNbrLines;
    /**
     * Default tab title, replaced in jbInit when the resource bundle has the key.
     */
    private String      itsTabTitle = "End Prog";

    JPanel blocksPanel;
    CLabelWidget line10Lbl;
    CTextFieldWidget line10TxtField;
    CLabelWidget line1Lbl;
    CTextFieldWidget line1TxtField;
    CLabelWidget line2Lbl;
    CTextFieldWidget line2TxtField;
    CLabelWidget line3Lbl;
    CTextFieldWidget line3TxtField;
    CLabelWidget line4Lbl;
    CTextFieldWidget line4TxtField;
    CLabelWidget line5Lbl;
    CTextFieldWidget line5TxtField;
    CLabelWidget line6Lbl;
    CTextFieldWidget line6TxtField;
    CLabelWidget line7Lbl;
    CTextFieldWidget line7TxtField;
    CLabelWidget line8Lbl;
    CTextFieldWidget line8TxtField;
    CLabelWidget line9Lbl;
    CTextFieldWidget line9TxtField;
    /**
     * Chooses itsNbrLines; setupBlocksSection limits it to 0..10.
     */
    CSpinner linesSpin;
    CLabelWidget nbrLinesLbl;
    EtchedBorder etchedBorder1;
    TitledBorder titledBorder2;

    // Set up the panel
    public CPanel_StartEnd5G(com.zalmezo.optfilegen.COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);

        // Create the local components
        blocksPanel = new JPanel();
        line1Lbl = new CLabelWidget();
        line2Lbl = new CLabelWidget();
        line3Lbl = new CLabelWidget();
        line4Lbl = new CLabelWidget();
        line5Lbl = new CLabelWidget();
        line1TxtField = new CTextFieldWidget();
        line2TxtField = new CTextFieldWidget();
        line3TxtField = new CTextFieldWidget();
        line4TxtField = new CTextFieldWidget();
        line5TxtField = new CTextFieldWidget();
        line6Lbl = new CLabelWidget();
        line7Lbl = new CLabelWidget();
        line8Lbl = new CLabelWidget();
        line9Lbl = new CLabelWidget();
        line10Lbl = new CLabelWidget();
        line6TxtField = new CTextFieldWidget();
        line7TxtField = new CTextFieldWidget();
        line8TxtField = new CTextFieldWidget();
        line9TxtField = new CTextFieldWidget();
        line10TxtField = new CTextFieldWidget();
        nbrLinesLbl = new CLabelWidget();
        linesSpin = new CSpinner();
        etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
        titledBorder2 = new TitledBorder(etchedBorder1);

        // The components must exist before jbInit lays them out, and every row starts hidden until
        // initializePanel reads the count.
        jbInit();
        setHelpIDs();
    }

    /**
     * Hides all ten rows, then shows rows 1 to itsNbrLines and fills them from itsLines. Hiding
     * first is needed because lowering the count must remove rows shown before. A count of 0, a
     * negative count or one above 10 reaches default and leaves every row hidden.
     */
    private void addDeleteLines()
    {
        // Turn all the lines and text fields off
        line10Lbl.setVisible(false);
        line10TxtField.setVisible(false);

        line9Lbl.setVisible(false);
        line9TxtField.setVisible(false);

        line8Lbl.setVisible(false);
        line8TxtField.setVisible(false);

        line7Lbl.setVisible(false);
        line7TxtField.setVisible(false);

        line6Lbl.setVisible(false);
        line6TxtField.setVisible(false);

        line5Lbl.setVisible(false);
        line5TxtField.setVisible(false);

        line4Lbl.setVisible(false);
        line4TxtField.setVisible(false);

        line3Lbl.setVisible(false);
        line3TxtField.setVisible(false);

        line2Lbl.setVisible(false);
        line2TxtField.setVisible(false);

        line1Lbl.setVisible(false);
        line1TxtField.setVisible(false);

        //
        // Now with no break, fill out all the lines starting with 
        //   the # of lines
        //
        switch ( itsNbrLines )
        {
            case 10:
                line10Lbl.setVisible(true);
                line10TxtField.setVisible(true);
                line10TxtField.setText(itsLines[9]);
            case 9:
                line9Lbl.setVisible(true);
                line9TxtField.setVisible(true);
                line9TxtField.setText(itsLines[8]);
            case 8:
                line8Lbl.setVisible(true);
                line8TxtField.setVisible(true);
                line8TxtField.setText(itsLines[7]);
            case 7:
                line7Lbl.setVisible(true);
                line7TxtField.setVisible(true);
                line7TxtField.setText(itsLines[6]);
            case 6:
                line6Lbl.setVisible(true);
                line6TxtField.setVisible(true);
                line6TxtField.setText(itsLines[5]);
            case 5:
                line5Lbl.setVisible(true);
                line5TxtField.setVisible(true);
                line5TxtField.setText(itsLines[4]);
            case 4:
                line4Lbl.setVisible(true);
                line4TxtField.setVisible(true);
                line4TxtField.setText(itsLines[3]);
            case 3:
                line3Lbl.setVisible(true);
                line3TxtField.setVisible(true);
                line3TxtField.setText(itsLines[2]);
            case 2:
                line2Lbl.setVisible(true);
                line2TxtField.setVisible(true);
                line2TxtField.setText(itsLines[1]);
            case 1:
                line1Lbl.setVisible(true);
                line1TxtField.setVisible(true);
                line1TxtField.setText(itsLines[0]);
            default:
                break;
        }
    }

    protected void cancelPanelDataUpdates()
    {
        // Discards unsaved edits by reading the owner's option file again and redrawing the rows
        // from it.
        initializePanel(itsOwner.getOptFile());
    }

    /**
     * Copies theLen consecutive intcom values starting at theIntcom, each narrowed to short, as
     * input for the bitwise text decoding in getPanelData.
     */
    private short[] getBlockData(int theIntcom, int theLen)
    {
        short[] aShort = new short[theLen];

        for ( int i = 0; i < theLen; i++)
        {
            aShort[i] = (short) itsOptFile.getIntcomValue(theIntcom + i);
        }

        return aShort;
    }

    protected void getPanelData()
    {
        // The following line is dependent on the intcom & group.
        itsNbrLines = itsOptFile.getIntcomValue(3981);

        // All ten blocks are read whatever the count, so raising the spinner later shows stored
        // text for rows that were hidden.
        itsLines = new String[10];

        // Each line is a block of 33 intcoms starting at 3982
        int aStart = 3982;
        int aLen = 33;

        for ( int i = 0; i < 10; i++ )
        {
            // Block i starts at 3982 + 33 * i, so row 10 (i = 9) starts at 3982 + 297 = 4279, the
            // same address savePanelData writes row 10 to.
            itsLines[i] = CBitwiseUtils.getBitwiseData(getBlockData(aStart + (i * 33), aLen));
        }
    }

    public String getPanelKey(){
        return PANEL_KEY;
    }

    public String getPanelTitle()
    {
        return itsTabTitle;
    }

    protected void initializePanel(CBaseOptFile theOptFile)
    {
        itsOptFile = theOptFile;
        // The machine type stored here picks the help key in setupPanelHelp.
        itsMachType_Gen = itsOptFile.getType_Specific();

        // Order matters: the file must be stored before getPanelData reads it, and getPanelData
        // must run before setupBlocksSection, which uses itsNbrLines and itsLines.
        getPanelData();
        setupBlocksSection();

    }

    // Function to initialize the Component
    private void jbInit(){
        // Null layout, so every component is placed by setBounds; rows sit about 27 pixels apart
        // from y = 70, with labels at x = 5 and fields at x = 35.
        this.setLayout(null);
        titledBorder2.setTitle("User Defined End Blocks");
        titledBorder2.setBorder(etchedBorder1);
        blocksPanel.setBorder(titledBorder2);
        blocksPanel.setLayout(null);
        this.add(blocksPanel);
        blocksPanel.setBounds(new Rectangle(25, 11, 510, 350));
        line1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line1Lbl.setText("1");
        blocksPanel.add(line1Lbl);
        line1Lbl.setBounds(new Rectangle(5, 70, 30, 23));
        line1Lbl.setVisible(false);
        line2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line2Lbl.setText("2");
        blocksPanel.add(line2Lbl);
        line2Lbl.setBounds(new Rectangle(5, 97, 30, 23));
        line2Lbl.setVisible(false);
        line3Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line3Lbl.setText("3");
        blocksPanel.add(line3Lbl);
        line3Lbl.setBounds(new Rectangle(5, 125, 30, 23));
        line3Lbl.setVisible(false);
        line4Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line4Lbl.setText("4");
        blocksPanel.add(line4Lbl);
        line4Lbl.setBounds(new Rectangle(5, 152, 30, 23));
        line4Lbl.setVisible(false);
        line5Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line5Lbl.setText("5");
        blocksPanel.add(line5Lbl);
        line5Lbl.setBounds(new Rectangle(5, 179, 30, 23));
        line5Lbl.setVisible(false);
        blocksPanel.add(line1TxtField);
        line1TxtField.setBounds(new Rectangle(35, 70, 450, 23));
        line1TxtField.setVisible(false);
        blocksPanel.add(line2TxtField);
        line2TxtField.setBounds(new Rectangle(35, 97, 450, 23));
        line2TxtField.setVisible(false);
        blocksPanel.add(line3TxtField);
        line3TxtField.setBounds(new Rectangle(35, 125, 450, 23));
        line3TxtField.setVisible(false);
        blocksPanel.add(line4TxtField);
        line4TxtField.setBounds(new Rectangle(35, 152, 450, 23));
        line4TxtField.setVisible(false);
        blocksPanel.add(line5TxtField);
        line5TxtField.setBounds(new Rectangle(35, 179, 450, 23));
        line5TxtField.setVisible(false);
        line6Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line6Lbl.setText("6");
        blocksPanel.add(line6Lbl);
        line6Lbl.setBounds(new Rectangle(5, 206, 30, 23));
        line6Lbl.setVisible(false);
        line7Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line7Lbl.setText("7");
        blocksPanel.add(line7Lbl);
        line7Lbl.setBounds(new Rectangle(5, 233, 30, 23));
        line7Lbl.setVisible(false);
        line8Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line8Lbl.setText("8");
        blocksPanel.add(line8Lbl);
        line8Lbl.setBounds(new Rectangle(5, 260, 30, 23));
        line8Lbl.setVisible(false);
        line9Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line9Lbl.setText("9");
        blocksPanel.add(line9Lbl);
        line9Lbl.setBounds(new Rectangle(5, 287, 30, 23));
        line9Lbl.setVisible(false);
        line10Lbl.setHorizontalAlignment(SwingConstants.CENTER);
        line10Lbl.setText("10");
        blocksPanel.add(line10Lbl);
        line10Lbl.setBounds(new Rectangle(5, 314, 30, 23));
        line10Lbl.setVisible(false);
        blocksPanel.add(line6TxtField);
        line6TxtField.setBounds(new Rectangle(35, 206, 450, 23));
        line6TxtField.setVisible(false);
        blocksPanel.add(line7TxtField);
        line7TxtField.setBounds(new Rectangle(35, 233, 450, 23));
        line7TxtField.setVisible(false);
        blocksPanel.add(line8TxtField);
        line8TxtField.setBounds(new Rectangle(35, 260, 450, 23));
        line8TxtField.setVisible(false);
        blocksPanel.add(line9TxtField);
        line9TxtField.setBounds(new Rectangle(35, 287, 450, 23));
        line9TxtField.setVisible(false);
        blocksPanel.add(line10TxtField);
        line10TxtField.setBounds(new Rectangle(35, 314, 450, 23));
        line10TxtField.setVisible(false);
        nbrLinesLbl.setText("# of Lines to Output:");
        blocksPanel.add(nbrLinesLbl);
        nbrLinesLbl.setBounds(new Rectangle(35, 28, 150, 24));
        linesSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        blocksPanel.add(linesSpin);
        linesSpin.setBounds(new Rectangle(186, 28, 85, 27));

        // Now to internationalize
        ResourceBundle aResources = com.zalmezo.lib1.system.ResourceManager.getResources();

        // All lookups share one try, so the first missing key skips it and every later lookup,
        // leaving those texts as set above, including the End Prog tab title.
        try {
            line10Lbl.setText(aResources.getString("CPanel_StartEnd4G.line10Lbl"));
            line1Lbl.setText(aResources.getString("CPanel_StartEnd4G.line1Lbl"));
            line2Lbl.setText(aResources.getString("CPanel_StartEnd4G.line2Lbl"));
            line3Lbl.setText(aResources.getString("CPanel_StartEnd4G.line3Lbl"));
            line4Lbl.setText(aResources.getString("CPanel_StartEnd4G.line4Lbl"));
            line5Lbl.setText(aResources.getString("CPanel_StartEnd4G.line5Lbl"));
            line6Lbl.setText(aResources.getString("CPanel_StartEnd4G.line6Lbl"));
            line7Lbl.setText(aResources.getString("CPanel_StartEnd4G.line7Lbl"));
            line8Lbl.setText(aResources.getString("CPanel_StartEnd4G.line8Lbl"));
            line9Lbl.setText(aResources.getString("CPanel_StartEnd4G.line9Lbl"));
            nbrLinesLbl.setText(aResources.getString("CPanel_StartEnd5G.nbrLinesLbl"));
            itsTabTitle = aResources.getString("CPanel_StartEnd5G.tabTitle");
            titledBorder2.setTitle(aResources.getString("CPanel_StartEnd5G.titledBorder2"));
        }
        catch (Exception e)
        {
            // Do nothing
        }

    }

    public void onDynaTextChange(CDynaText theDynaText, String theNewVal)
    {
        // Null or empty spinner text is ignored, leaving the count and the rows as they are.
        if (theNewVal != null && theNewVal.compareTo("") != 0)
        {
            // I need to first Copy the current array to our meory array
            // Copies the typed text into itsLines so addDeleteLines puts it back instead of the
            // text read from the file. Only the rows shown so far are copied, so a row the new
            // count reveals gets the text read from the file.
            updateLineArray();

            // Lowering the count from 5 to 2 keeps rows 3 to 5 in itsLines, since updateLineArray
            // copied them at the old count, so raising it back shows that text again.
            itsNbrLines = CNumericUtils.textToInteger(theNewVal);

            // Now update the panel
            addDeleteLines();
        }
    }

    /**
     * Writes the count to intcom 3981, then the field text of each shown row, encoded to 33
     * values, into its block. Rows above the count are not written, so their blocks keep the
     * values already in the file.
     */
    protected void savePanelData()
    {
        itsOptFile.setIntcomValue(3981, itsNbrLines);

        String aBlock = "";

        // Falls through like addDeleteLines: a count of 3 writes rows 3, 2 and 1 to 4048, 4015 and
        // 3982. A count outside 1..10 writes only the count.
        switch (itsNbrLines)
        {
            case 10:
                aBlock = line10TxtField.getText();
                setBlockData(4279, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 9:
                aBlock = line9TxtField.getText();
                setBlockData(4246, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 8:
                aBlock = line8TxtField.getText();
                setBlockData(4213, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 7:
                aBlock = line7TxtField.getText();
                setBlockData(4180, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 6:
                aBlock = line6TxtField.getText();
                setBlockData(4147, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 5:
                aBlock = line5TxtField.getText();
                setBlockData(4114, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 4:
                aBlock = line4TxtField.getText();
                setBlockData(4081, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 3:
                aBlock = line3TxtField.getText();
                setBlockData(4048, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 2:
                aBlock = line2TxtField.getText();
                setBlockData(4015, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            case 1:
                aBlock = line1TxtField.getText();
                setBlockData(3982, 33, CBitwiseUtils.setBitwiseData(aBlock,33));
            default:
                break;
        }
    }

    /**
     * Writes theLen values from theArray to consecutive intcoms from theIntcom; theArray needs at
     * least theLen entries or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void setBlockData(int theIntcom, int theLen, int[] theArray)
    {
        for ( int i = 0; i < theLen; i++)
        {
            itsOptFile.setIntcomValue(theIntcom + i, theArray[i]);
        }
    }

    private void setHelpIDs(){
        line1TxtField.setHelpID(ID1655);
        line1TxtField.setHelpID(ID1655);
        line1TxtField.setHelpID(ID1655);
        line1TxtField.setHelpID(ID1655);
        line1TxtField.setHelpID(ID1655);

        linesSpin.setHelpID(ID1655);
    }

    // Function to set all the panel's variable to null
    protected void setVariablesToNull(){
    }

    /**
     * Applies the count read by getPanelData to the spinner and to the rows.
     */
    private void setupBlocksSection()
    {
        // First thing needs to be done is to setup the # of Lines
        //   Bounderies
        linesSpin.setMin(0);
        linesSpin.setMax(10);
        // No owner while the count is set, so a panel shown again does not copy its fields over
        // the lines just read.
        linesSpin.setOwner(null);
        linesSpin.setText(CNumericUtils.integerToText(itsNbrLines));
        linesSpin.setOwner(this);

        // Shows the rows for the count just read, filled from itsLines.
        addDeleteLines();
    }

    protected void setupPanelHelp(com.zalmezo.optfilegen.COptionFileGenFrame theFrame){
        // Machine type 1 uses the CPanel_StartEnd5G help key; any other value uses
        // CPanel_StartEnd5Gb.
        if (itsMachType_Gen == 1) {
            itsFrame.addHelpForPanel(this, "CPanel_StartEnd5G");
        } else {
            itsFrame.addHelpForPanel(this, "CPanel_StartEnd5Gb");
        }
    }

    // Empty function
    protected void turnOffCalc(boolean theVal){
    }

    /**
     * Copies the text of rows 1 to itsNbrLines back into itsLines. onDynaTextChange calls it
     * before storing the new value, so it uses the old count. It falls through as addDeleteLines
     * does, and a count outside 1..10 copies nothing.
     */
    private void updateLineArray()
    {
        switch ( itsNbrLines )
        {
            case 10:
                itsLines[9] = line10TxtField.getText();
            case 9:
                itsLines[8] = line9TxtField.getText();
            case 8:
                itsLines[7] = line8TxtField.getText();
            case 7:
                itsLines[6] = line7TxtField.getText();
            case 6:
                itsLines[5] = line6TxtField.getText();
            case 5:
                itsLines[4] = line5TxtField.getText();
            case 4:
                itsLines[3] = line4TxtField.getText();
            case 3:
                itsLines[2] = line3TxtField.getText();
            case 2:
                itsLines[1] = line2TxtField.getText();
            case 1:
                itsLines[0] = line1TxtField.getText();
            default:
                break;
        }
    }
}
