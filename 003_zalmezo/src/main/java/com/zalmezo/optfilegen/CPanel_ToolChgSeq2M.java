/*
 * Edits six tool-change coordinates (X, Y, Z, A, B, C) and one motion flag that live as numeric
 * keys in an option file. Each axis is shown as a bordered group holding a "Current" radio button,
 * a "Specify coordinate" radio button and a float entry field. The value 999999 in the file
 * selects the "Current" button, and any other value is shown in the field. initializePanel must
 * run before savePanelData or cancelPanelDataUpdates, because it stores the option file and reads
 * the mill type that getPanelData and the A/B/C setup methods depend on. Listeners on each group
 * keep the entry field enabled only while "Current" is not selected.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <b>Description: </b>This panel represents the Tool Change Sequence Option for
 * Mill Type Machines
 */

public class CPanel_ToolChgSeq2M extends CPanel_Base implements CDynaTextOwner {
    /**
     * Help IDs: 2125 is shared by the linear X/Y/Z widgets, 2126 by the rotary A/B/C widgets and
     * 2127 by the two motion buttons (see setHelpIDs).
     */
    private static final int ID2125 = 2125;
    private static final int ID2126 = 2126;
    private static final int ID2127 = 2127;
    private static final String PANEL_KEY = "ToolChgSeq2M";
    CButtonGroupWidget aCoordGrp;
    CRadioButtonWidget aRadBut;
    CRadioButtonWidget aValRadBut;
    CDynaTextFloat aValTxtField;
    CButtonGroupWidget bCoordGrp;
    CRadioButtonWidget bRadBut;
    CRadioButtonWidget bValRadBut;
    CDynaTextFloat bValTxtField;
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    CButtonGroupWidget cCoordGrp;
    CRadioButtonWidget cRadBut;
    CRadioButtonWidget cValRadBut;
    CDynaTextFloat cValTxtField;
    FlowLayout flowLayout1;
    FlowLayout flowLayout2;
    FlowLayout flowLayout3;
    FlowLayout flowLayout4;
    FlowLayout flowLayout5;
    FlowLayout flowLayout6;
    GridLayout gridLayout1;
    /**
     * Values loaded by getPanelData from keys 604 to 609, in X, Y, Z, A, B, C order; they seed the
     * widgets and are not updated while the user edits.
     */
    private double itsA;
    /**
     * Rotary-axis codes that decide which of the A/B/C groups are enabled; getPanelData reads them
     * from different keys depending on itsType.
     */
    private int itsAxis1;
    private int itsAxis2;
    private double itsB;
    private double itsC;
    /**
     * Motion flag from key 4663; 0 selects the tool-change button and any other value selects the
     * output-move button.
     */
    private int itsMotion;
    /**
     * Default title; jbInit replaces it with the resource-bundle text when that lookup succeeds.
     */
    private String itsTabTitle = "Tool Change Coordinates";
    /**
     * Mill type taken from the owner document in initializePanel; it is set there before
     * getPanelData runs, because both getPanelData and the A/B/C setup branch on it.
     */
    private int itsType;
    private double itsX;
    private double itsY;
    private double itsZ;
    CButtonGroupWidget outputMoveGrp;
    CRadioButtonWidget outputMoveRadBut;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    TitledBorder titledBorder7;
    CRadioButtonWidget toolChangeRadBut;
    /**
     * The X, Y and Z widgets (except zValTxtField) are created by field initializers, while the
     * rest are created in the constructor; all exist before jbInit lays them out.
     */
    CButtonGroupWidget xCoordGrp = new CButtonGroupWidget();
    CRadioButtonWidget xRadBut = new CRadioButtonWidget();
    CRadioButtonWidget xValRadBut = new CRadioButtonWidget();
    CDynaTextFloat xValTxtField = new CDynaTextFloat();
    CButtonGroupWidget yCoordGrp = new CButtonGroupWidget();
    CRadioButtonWidget yRadBut = new CRadioButtonWidget();
    CRadioButtonWidget yValRadBut = new CRadioButtonWidget();
    CDynaTextFloat yValTxtField = new CDynaTextFloat();
    CButtonGroupWidget zCoordGrp = new CButtonGroupWidget();
    CRadioButtonWidget zRadBut = new CRadioButtonWidget();
    CRadioButtonWidget zValRadBut = new CRadioButtonWidget();
    CDynaTextFloat zValTxtField;

    /**
     * This is the constructor
     * <p>
     * 
     * @param theFrame
     *            This is the frame that holds this panel
     * @param theOwner
     *            This is the <code>COptFileDocument</code> that holds the data
     *            for this panel
     */
    public CPanel_ToolChgSeq2M(COptionFileGenFrame theFrame,
            COptFileDocument theOwner) {
        // The base class receives the owner document and frame first; the widget creation that
        // follows must finish before jbInit, which adds every widget to the panel.
        super(theOwner, theFrame);

        cCoordGrp = new CButtonGroupWidget();
        cRadBut = new CRadioButtonWidget();
        cValRadBut = new CRadioButtonWidget();
        cValTxtField = new CDynaTextFloat();
        bCoordGrp = new CButtonGroupWidget();
        bRadBut = new CRadioButtonWidget();
        bValRadBut = new CRadioButtonWidget();
        bValTxtField = new CDynaTextFloat();
        aCoordGrp = new CButtonGroupWidget();
        aRadBut = new CRadioButtonWidget();
        aValRadBut = new CRadioButtonWidget();
        aValTxtField = new CDynaTextFloat();
        zValTxtField = new CDynaTextFloat();
        outputMoveGrp = new CButtonGroupWidget();
        toolChangeRadBut = new CRadioButtonWidget();
        outputMoveRadBut = new CRadioButtonWidget();
        gridLayout1 = new GridLayout();
        flowLayout1 = new FlowLayout();
        flowLayout2 = new FlowLayout();
        flowLayout3 = new FlowLayout();
        flowLayout4 = new FlowLayout();
        flowLayout5 = new FlowLayout();
        flowLayout6 = new FlowLayout();
        // Builds the layout and labels; listeners are attached only afterwards, so the setup done
        // here triggers no field toggling.
        jbInit();
        // Each group listener enables or disables only its own axis field, according to whether
        // that axis's "Current" button is selected.
        xCoordGrp.addActionListener(new CxGrpEH());
        yCoordGrp.addActionListener(new CyGrpEH());
        zCoordGrp.addActionListener(new CzGrpEH());
        aCoordGrp.addActionListener(new CaGrpEH());
        bCoordGrp.addActionListener(new CbGrpEH());
        cCoordGrp.addActionListener(new CcGrpEH());
        setHelpIDs();

    }

    /**
     * This method cancels any changes made
     * <p>
     */
    @Override
    protected void cancelPanelDataUpdates() {

        // Nothing is written to the option file until savePanelData, so rereading the file and
        // rebuilding every section throws away all edits made since the last save.
        initializePanel(itsOptFile);
    }

    /**
     * This method returns the frame that holds this panel
     * <p>
     * 
     * @return <code>JFrame</code> that holds this panel
     */
    @Override
    public JFrame getFrame() {

        return itsFrame;
    }

    /**
     * This method gets the panel data from the option file
     * <p>
     */
    @Override
    protected void getPanelData() {

        // Keys 604 to 609 hold X, Y, Z, A, B and C in that order, and savePanelData writes back to
        // the same keys in the same order.
        itsX = itsOptFile.getDblcomValue(604);
        itsY = itsOptFile.getDblcomValue(605);
        itsZ = itsOptFile.getDblcomValue(606);
        itsA = itsOptFile.getDblcomValue(607);
        itsB = itsOptFile.getDblcomValue(608);
        itsC = itsOptFile.getDblcomValue(609);
        // Mill type 6 takes its two axis codes from keys 2452/2453; every other type uses
        // 2078/2082. The result is only correct if itsType was set before this call.
        if (itsType == 6) {
            itsAxis1 = itsOptFile.getIntcomValue(2452);
            itsAxis2 = itsOptFile.getIntcomValue(2453);
        } else {
            itsAxis1 = itsOptFile.getIntcomValue(2078);
            itsAxis2 = itsOptFile.getIntcomValue(2082);
        }
        // Only the motion flag is read as an integer here; savePanelData writes it back as 0 or 1.
        itsMotion = itsOptFile.getIntcomValue(4663);

    }

    /**
     * This method returns a class-identifying key string (NOTE: duplicates not
     * allowed)
     * <p>
     * 
     * @return <code>String</code> containing a class-identifying key string
     */
    @Override
    public String getPanelKey() {

        return PANEL_KEY;
    }

    /**
     * This method returns the title of the panel
     * <p>
     * 
     * @return <code>String</code> containing the panels title
     */
    @Override
    public String getPanelTitle() {

        return itsTabTitle;
    }

    /**
     * This method initializes the panel
     * <p>
     * 
     * @param theOptFile
     *            This is the option file to initialize from
     */
    @Override
    protected void initializePanel(CBaseOptFile theOptFile) {

        // Stored for later saves and cancels, which use this same option file.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        // Must come before getPanelData, which chooses its axis keys by itsType.
        itsType = itsOwner.getMillType();
        getPanelData();
        // The X, Y and Z setup only restores the radio selection and field state, while the A, B
        // and C setup also enables or disables each group by mill type and axis codes.
        setupXSection();
        setupYSection();
        setupZSection();
        setupASection();
        setupBSection();
        setupCSection();
        // When key 1872 equals 1, the A, B and C groups are disabled after their own setup has
        // run, so this check overrides whatever enablement setupASection to setupCSection chose.
        if (itsOptFile.getIntcomValue(1872) == 1) {
            aCoordGrp.setEnabled(false);
            bCoordGrp.setEnabled(false);
            cCoordGrp.setEnabled(false);
        }
        // Any nonzero flag selects the output-move button. For example, a stored 2 shows as output
        // move and is saved back as 1.
        if (itsMotion == 0) {
            toolChangeRadBut.setSelected(true);
        } else {
            outputMoveRadBut.setSelected(true);
        }
        // Applies the owner's calculator setting to all six entry fields after their values are
        // filled in.
        turnOffCalc(itsOwner.getCalcFlag());

    }

    /**
     * UI initialization
     * <p>
     */
    private void jbInit() {
        // With a null layout, every group added below needs an explicit setBounds, or it would not
        // be sized.
        setLayout(null);

        // Each axis group gets an etched titled border wrapped in a compound border whose empty
        // inner border pads the content (3 top, 10 left, 5 bottom, 3 right).
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "X - Coordinate");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(3, 10, 5, 3));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "Y - Coordinate");
        border2 = BorderFactory.createCompoundBorder(titledBorder2,
                BorderFactory.createEmptyBorder(3, 10, 5, 3));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "Z - Coordinate");
        border3 = BorderFactory.createCompoundBorder(titledBorder3,
                BorderFactory.createEmptyBorder(3, 10, 5, 3));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "A - Coordinate");
        border4 = BorderFactory.createCompoundBorder(titledBorder4,
                BorderFactory.createEmptyBorder(3, 10, 5, 3));
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "B - Coordinate");
        border5 = BorderFactory.createCompoundBorder(titledBorder5,
                BorderFactory.createEmptyBorder(3, 10, 5, 3));
        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "C - Coordinate");
        border6 = BorderFactory.createCompoundBorder(titledBorder6,
                BorderFactory.createEmptyBorder(3, 10, 5, 3));
        titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)),
                "Motion Analysis Option for RAPID,"
                        + "GOTO/pt After LOADTL");
        // The motion group uses more inner padding on the right (55) than the axis groups.
        border7 = BorderFactory.createCompoundBorder(titledBorder7,
                BorderFactory.createEmptyBorder(5, 10, 5, 55));
        xCoordGrp.setLayout(flowLayout1);
        outputMoveGrp.setBorder(border7);
        // The motion group sits at y=310, below the third row of axis groups (the Z and C groups
        // start at y=212 and are 92 high).
        outputMoveGrp.setBounds(new Rectangle(20, 310, 590, 90));
        // A two-row grid stacks the tool-change and output-move buttons vertically.
        outputMoveGrp.setLayout(gridLayout1);
        toolChangeRadBut.setText("Use tool change location for motion "
                + "analysis");
        outputMoveRadBut.setText("Output XY, then Z-move, assume advance move");
        gridLayout1.setRows(2);
        gridLayout1.setVgap(5);
        // All six axis groups use a left-aligned flow layout with the same 3-pixel horizontal and
        // 2-pixel vertical gaps.
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(3);
        flowLayout1.setVgap(2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout2.setHgap(3);
        flowLayout2.setVgap(2);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        flowLayout3.setHgap(3);
        flowLayout3.setVgap(2);
        flowLayout4.setAlignment(FlowLayout.LEFT);
        flowLayout4.setHgap(3);
        flowLayout4.setVgap(2);
        flowLayout5.setAlignment(FlowLayout.LEFT);
        flowLayout5.setHgap(3);
        flowLayout5.setVgap(2);
        flowLayout6.setAlignment(FlowLayout.LEFT);
        flowLayout6.setHgap(3);
        flowLayout6.setVgap(2);
       
        
        xCoordGrp.setBorder(border1);
        yCoordGrp.setBorder(border2);
        zCoordGrp.setBorder(border3);
        aCoordGrp.setBorder(border4);
        bCoordGrp.setBorder(border5);
        cCoordGrp.setBorder(border6);

        add(xCoordGrp);
        // The "Current" button is 250 wide. Since 250 plus the 165-wide value button exceeds the
        // 318-wide group, FlowLayout puts the "Current" button on its own row and wraps the value
        // button and its 107-wide field onto the next row.
        Dimension aRadDim = new Dimension(250,25);
        
        xRadBut.setPreferredSize(aRadDim);
        yRadBut.setPreferredSize(aRadDim);
        zRadBut.setPreferredSize(aRadDim);
        aRadBut.setPreferredSize(aRadDim);
        bRadBut.setPreferredSize(aRadDim);
        cRadBut.setPreferredSize(aRadDim);
        
        Dimension aValDim = new Dimension(165,25);
        Dimension aTFDim = new Dimension(107,25);
        
        xValRadBut.setPreferredSize(aValDim);
        xValTxtField.setPreferredSize(aTFDim);
        yValRadBut.setPreferredSize(aValDim);
        yValTxtField.setPreferredSize(aTFDim);
        zValRadBut.setPreferredSize(aValDim);
        zValTxtField.setPreferredSize(aTFDim);
        aValRadBut.setPreferredSize(aValDim);
        aValTxtField.setPreferredSize(aTFDim);
        bValRadBut.setPreferredSize(aValDim);
        bValTxtField.setPreferredSize(aTFDim);
        cValRadBut.setPreferredSize(aValDim);
        cValTxtField.setPreferredSize(aTFDim);
        
        xCoordGrp.add(xRadBut, null);
        xCoordGrp.add(xValRadBut, null);
        xCoordGrp.add(xValTxtField, null);
        // X, Y and Z form the left column at x=20 (y=20, 117, 212); A, B and C form the right
        // column at x=345 on the same rows.
        xCoordGrp.setBounds(new Rectangle(20, 20, 318, 92));
        xRadBut.setText(" Current X");
        xValRadBut.setText(" Specify coordinate");
        yCoordGrp.setLayout(flowLayout2);
        add(yCoordGrp);
        yCoordGrp.add(yRadBut, null);
        yCoordGrp.add(yValRadBut, null);
        yCoordGrp.add(yValTxtField, null);
        yCoordGrp.setBounds(new Rectangle(20, 117, 318, 92));
        yRadBut.setText(" Current Y");
        yValRadBut.setText(" Specify coordinate");
        zCoordGrp.setLayout(flowLayout3);
        add(zCoordGrp);
        zCoordGrp.add(zRadBut, null);
        zCoordGrp.add(zValRadBut, null);
        zCoordGrp.add(zValTxtField, null);
        zCoordGrp.setBounds(new Rectangle(20, 212, 318, 92));
        zRadBut.setText(" Current Z");
        zValRadBut.setText(" Specify coordinate");
        cCoordGrp.setLayout(flowLayout6);
        add(cCoordGrp);
        cCoordGrp.add(cRadBut, null);
        cCoordGrp.add(cValRadBut, null);
        cCoordGrp.add(cValTxtField, null);
        cCoordGrp.setBounds(new Rectangle(345, 212, 318, 92));
        cRadBut.setText(" Current C");
        cValRadBut.setText(" Specify coordinate");
        bCoordGrp.setLayout(flowLayout5);
        add(bCoordGrp);
        bCoordGrp.add(bRadBut, null);
        bCoordGrp.add(bValRadBut, null);
        bCoordGrp.add(bValTxtField, null);
        bCoordGrp.setBounds(new Rectangle(345, 117, 318, 92));
        bRadBut.setText(" Current B");
        bValRadBut.setText(" Specify coordinate");
        aCoordGrp.setLayout(flowLayout4);
        add(aCoordGrp);
        aCoordGrp.add(aRadBut, null);
        aCoordGrp.add(aValRadBut, null);
        aCoordGrp.add(aValTxtField, null);
        aCoordGrp.setBounds(new Rectangle(345, 20, 318, 92));
        aRadBut.setText(" Current A");
        aValRadBut.setText(" Specify coordinate");
        // The two motion buttons are added to outputMoveGrp, the button group whose selection
        // savePanelData reads.
        add(outputMoveGrp, null);
        outputMoveGrp.add(toolChangeRadBut, null);
        outputMoveGrp.add(outputMoveRadBut, null);
        // The literal texts set above are defaults, and each lookup here replaces one with the
        // resource-bundle text.
        ResourceBundle aResources = ResourceManager.getResources();
        // All lookups share one try block, so the first exception ends the remaining assignments,
        // and those widgets and borders keep the default texts set above.
        try {
            aRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    + ".aRadBut"));
            aValRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    + ".aValRadBut"));
            bRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    + ".bRadBut"));
            bValRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    + ".bValRadBut"));
            cRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    + ".cRadBut"));
            cValRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    +".cValRadBut"));
            xRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    +".xRadBut"));
            xValRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    +".xValRadBut"));
            yRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    +".yRadBut"));
            yValRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    +".yValRadBut"));
            zRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    +".zRadBut"));
            zValRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    +".zValRadBut"));
            toolChangeRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    +".toolChangeRadBut"));
            outputMoveRadBut.setText(aResources.getString("CPanel_ToolChgSeq2M"
                    + ".outputMoveRadBut"));
            // getPanelTitle returns this field, so the localized tab title is used only if this
            // lookup succeeds.
            itsTabTitle = aResources.getString("CPanel_ToolChgSeq2M.tabTitle");
            titledBorder1.setTitle(aResources.getString("CPanel_ToolChgSeq2M"
                    +".titledBorder1"));
            titledBorder2.setTitle(aResources.getString("CPanel_ToolChgSeq2M"
                    +".titledBorder2"));
            titledBorder3.setTitle(aResources.getString("CPanel_ToolChgSeq2M"
                    +".titledBorder3"));
            titledBorder4.setTitle(aResources.getString("CPanel_ToolChgSeq2M"
                    +".titledBorder4"));
            titledBorder5.setTitle(aResources.getString("CPanel_ToolChgSeq2M"
                    +".titledBorder5"));
            titledBorder6.setTitle(aResources.getString("CPanel_ToolChgSeq2M"
                    +".titledBorder6"));
            titledBorder7.setTitle(aResources.getString("CPanel_ToolChgSeq2M"
                    +".titledBorder7"));
        } catch (Exception e) {
        }
    }

    /**
     * This method updates all dynamic values in the panel.(A Dynamic value is
     * any value that has a function that calculates it after the user presses a
     * key, such as a calculator function for float entry fields.
     * <p>
     * 
     * @param theDynaText
     *            This is the object that was updated
     * @param theNewValue
     *            This is the new value of the object
     */
    @Override
    public void onDynaTextChange(CDynaText theDynaText, String theNewValue) {
    }

    /**
     * This method saves the panel data
     * <p>
     */
    @Override
    protected void savePanelData() {

        // For each axis, a selected "Current" button writes the marker 999999.0; otherwise the
        // field text is converted with textToDouble. For example, "Specify" with "12.5" typed
        // writes 12.5 to key 604.
        if (xRadBut.isSelected()) {
            itsOptFile.setDblcomValue(604, 999999.0);
        } else {
            // The text is read even if the field is disabled; this branch runs only when "Current"
            // is not selected.
            itsOptFile.setDblcomValue(604, CNumericUtils.textToDouble(xValTxtField.
                    getText()));
        }
        if (yRadBut.isSelected()) {
            itsOptFile.setDblcomValue(605, 999999.0);
        } else {
            itsOptFile.setDblcomValue(605, CNumericUtils.textToDouble(yValTxtField.
                    getText()));
        }
        if (zRadBut.isSelected()) {
            itsOptFile.setDblcomValue(606, 999999.0);
        } else {
            itsOptFile.setDblcomValue(606, CNumericUtils.textToDouble(zValTxtField.
                    getText()));
        }
        if (aRadBut.isSelected()) {
            itsOptFile.setDblcomValue(607, 999999.0);
        } else {
            itsOptFile.setDblcomValue(607, CNumericUtils.textToDouble(aValTxtField.
                    getText()));
        }
        if (bRadBut.isSelected()) {
            itsOptFile.setDblcomValue(608, 999999.0);
        } else {
            itsOptFile.setDblcomValue(608, CNumericUtils.textToDouble(bValTxtField.
                    getText()));
        }
        if (cRadBut.isSelected()) {
            itsOptFile.setDblcomValue(609, 999999.0);
        } else {
            itsOptFile.setDblcomValue(609, CNumericUtils.textToDouble(cValTxtField.
                    getText()));
        }
        // The motion flag is saved as exactly 0 (tool-change button) or 1 (any other selection).
        if (toolChangeRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4663, 0);
        } else {
            itsOptFile.setIntcomValue(4663, 1);
        }
    }

    /**
     * This method sets all the help ID's for the widgets in this panel
     * <p>
     */
    private void setHelpIDs() {

        // Only the "Current" buttons, the entry fields and the motion buttons are given help IDs
        // here.
        xRadBut.setHelpID(ID2125);
        xValTxtField.setHelpID(ID2125);
        yRadBut.setHelpID(ID2125);
        yValTxtField.setHelpID(ID2125);
        zRadBut.setHelpID(ID2125);
        zValTxtField.setHelpID(ID2125);
        aRadBut.setHelpID(ID2126);
        aValTxtField.setHelpID(ID2126);
        bRadBut.setHelpID(ID2126);
        bValTxtField.setHelpID(ID2126);
        cRadBut.setHelpID(ID2126);
        cValTxtField.setHelpID(ID2126);
        toolChangeRadBut.setHelpID(ID2127);
        outputMoveRadBut.setHelpID(ID2127);
    }

    /**
     * This panel holds no object pointers or <code>Vectors</code> that need
     * to be set to null
     * <p>
     */
    @Override
    protected void setVariablesToNull() {
    }

    /**
     * This method sets up the A-coordinate widgets from the stored value
     * (999999 means "current A") and enables them according to the mill type
     * and its rotary axes
     * <p>
     */

    private void setupASection() {

        // The double is compared exactly with 999999, which matches the 999999.0 written by
        // savePanelData. The field is still filled with the marker text but left disabled.
        if (itsA == 999999) {
            aRadBut.setSelected(true);
            aValTxtField.setText(CNumericUtils.doubleToText(999999.0));
            aValTxtField.setEnabled(false);
        }
        else {
            aValRadBut.setSelected(true);
            aValTxtField.setEnabled(true);
            aValTxtField.setText(CNumericUtils.doubleToText(itsA));
        }
        // Enablement for A: type 6 needs itsAxis2 == 4; types above 2 need itsAxis1 == 1 or
        // itsAxis2 == 4; any other nonzero type needs itsAxis1 == 1; type 0 disables the section.
        // For example, type 3 with axis codes 2 and 4 enables A through itsAxis2.
        if (itsType == 6) {
            if (itsAxis2 == 4) {
                aValTxtField.setEnabled(true);
                aValRadBut.setEnabled(true);
                aRadBut.setEnabled(true);
            } else {
                aValTxtField.setEnabled(false);
                aValRadBut.setEnabled(false);
                aRadBut.setEnabled(false);
            }
        } else if (itsType > 2) {
            if (itsAxis1 == 1 || itsAxis2 == 4) {
                aValTxtField.setEnabled(true);
                aValRadBut.setEnabled(true);
                aRadBut.setEnabled(true);
            } else {
                aValTxtField.setEnabled(false);
                aValRadBut.setEnabled(false);
                aRadBut.setEnabled(false);
            }
        } else if (itsType != 0) {
            if (itsAxis1 == 1) {
                aValTxtField.setEnabled(true);
                aValRadBut.setEnabled(true);
                aRadBut.setEnabled(true);
            } else {
                aValTxtField.setEnabled(false);
                aValRadBut.setEnabled(false);
                aRadBut.setEnabled(false);
            }
        } else {
            aValTxtField.setEnabled(false);
            aValRadBut.setEnabled(false);
            aRadBut.setEnabled(false);

        }
        // The type rules may have just enabled the field, so it is disabled again when "Current"
        // is selected. This keeps the field usable only for an explicit coordinate.
        if (aRadBut.isSelected()) {
            aValTxtField.setEnabled(false);
        }
    }

    // Same as setupASection, for the B axis
    private void setupBSection() {

        // B follows the same rules with axis codes 2 (itsAxis1) and 5 (itsAxis2). For example,
        // type 3 with codes 2 and 4 enables B through itsAxis1.
        if (itsB == 999999) {
            bRadBut.setSelected(true);
            bValTxtField.setText(CNumericUtils.doubleToText(999999.0));
            bValTxtField.setEnabled(false);
        }
        else {
            bValRadBut.setSelected(true);
            bValTxtField.setEnabled(true);
            bValTxtField.setText(CNumericUtils.doubleToText(itsB));
        }
        if (itsType == 6) {
            if (itsAxis2 == 5) {
                bValTxtField.setEnabled(true);
                bValRadBut.setEnabled(true);
                bRadBut.setEnabled(true);
            } else {
                bValTxtField.setEnabled(false);
                bValRadBut.setEnabled(false);
                bRadBut.setEnabled(false);
            }
        } else if (itsType > 2) {
            if (itsAxis1 == 2 || itsAxis2 == 5) {
                bValTxtField.setEnabled(true);
                bValRadBut.setEnabled(true);
                bRadBut.setEnabled(true);
            } else {
                bValTxtField.setEnabled(false);
                bValRadBut.setEnabled(false);
                bRadBut.setEnabled(false);
            }
        } else if (itsType != 0) {
            if (itsAxis1 == 2) {
                bValTxtField.setEnabled(true);
                bValRadBut.setEnabled(true);
                bRadBut.setEnabled(true);
            } else {
                bValTxtField.setEnabled(false);
                bValRadBut.setEnabled(false);
                bRadBut.setEnabled(false);
            }
        } else {
            bValTxtField.setEnabled(false);
            bValRadBut.setEnabled(false);
            bRadBut.setEnabled(false);
        }
        // Re-disables the field after the type rules when "Current" is selected, as for A.
        if (bRadBut.isSelected()) {
            bValTxtField.setEnabled(false);
        }
    }

    // Same as setupASection, for the C axis
    private void setupCSection() {

        // C follows the same rules with axis codes 3 (itsAxis1) and 6 (itsAxis2). Here the nonzero
        // and zero type cases are nested inside the final else branch.
        if (itsC == 999999) {
            cRadBut.setSelected(true);
            cValTxtField.setText(CNumericUtils.doubleToText(999999.0));
            cValTxtField.setEnabled(false);
        }
        else {
            cValRadBut.setSelected(true);
            cValTxtField.setEnabled(true);
            cValTxtField.setText(CNumericUtils.doubleToText(itsC));
        }
        if (itsType == 6) {
            if (itsAxis2 == 6) {
                cValTxtField.setEnabled(true);
                cValRadBut.setEnabled(true);
                cRadBut.setEnabled(true);
            } else {
                cValTxtField.setEnabled(false);
                cValRadBut.setEnabled(false);
                cRadBut.setEnabled(false);
            }
        } else if (itsType > 2) {
            if (itsAxis1 == 3 || itsAxis2 == 6) {
                cValTxtField.setEnabled(true);
                cValRadBut.setEnabled(true);
                cRadBut.setEnabled(true);
            } else {
                cValTxtField.setEnabled(false);
                cValRadBut.setEnabled(false);
                cRadBut.setEnabled(false);
            }
        } else {
            if (itsType != 0) {
                if (itsAxis1 == 3) {
                    cValTxtField.setEnabled(true);
                    cValRadBut.setEnabled(true);
                    cRadBut.setEnabled(true);
                } else {
                    cValTxtField.setEnabled(false);
                    cValRadBut.setEnabled(false);
                    cRadBut.setEnabled(false);
                }
            } else {
                cValTxtField.setEnabled(false);
                cValRadBut.setEnabled(false);
                cRadBut.setEnabled(false);
            }
        }
        // Re-disables the field after the type rules when "Current" is selected, as for A and B.
        if (cRadBut.isSelected()) {
            cValTxtField.setEnabled(false);
        }
    }

    /**
     * This method does any panel specific sub-classing of the help.
     * <p>
     * 
     * @param theFrame
     *            This is the JFrame holding this panel
     */
    @Override
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {

        // Registers help for this panel under the class-name key, using the frame stored in the
        // base class.
        itsFrame.addHelpForPanel(this, "CPanel_ToolChgSeq2M");
    }

    // 999999 stands for "use the current X"
    private void setupXSection() {

        // Unlike A, B and C, the linear axes have no mill-type rule here, so only the radio choice
        // decides whether the field is enabled.
        if (itsX == 999999) {
            xRadBut.setSelected(true);
            xValTxtField.setText(CNumericUtils.doubleToText(999999.0));
            xValTxtField.setEnabled(false);
        }
        else {
            xValRadBut.setSelected(true);
            xValTxtField.setEnabled(true);
            xValTxtField.setText(CNumericUtils.doubleToText(itsX));
        }
    }

    // 999999 stands for "use the current Y"
    private void setupYSection() {

        // Same marker test as X, applied to the value loaded from key 605.
        if (itsY == 999999) {
            yRadBut.setSelected(true);
            yValTxtField.setText(CNumericUtils.doubleToText(999999.0));
            yValTxtField.setEnabled(false);
        }
        else {
            yValRadBut.setSelected(true);
            yValTxtField.setEnabled(true);
            yValTxtField.setText(CNumericUtils.doubleToText(itsY));
        }
    }

    // 999999 stands for "use the current Z"
    private void setupZSection() {

        // Same marker test as X, applied to the value loaded from key 606.
        if (itsZ == 999999) {
            zRadBut.setSelected(true);
            zValTxtField.setText(CNumericUtils.doubleToText(999999.0));
            zValTxtField.setEnabled(false);
        }
        else {
            zValRadBut.setSelected(true);
            zValTxtField.setEnabled(true);
            zValTxtField.setText(CNumericUtils.doubleToText(itsZ));
        }
    }

    /**
     * This method turns on or off the calculator function for the user input
     * float or integer entry fields.
     * <p>
     * 
     * @param theVal
     *            This is boolean value that says whether to turn the
     *            calculators on or off ( True = ON & False = OFF)
     */
    protected void turnOffCalc(boolean theVal) {

        // The same flag is passed to all six coordinate fields, together with the panel's frame.
        xValTxtField.setIsCalcOn(theVal, itsFrame);
        yValTxtField.setIsCalcOn(theVal, itsFrame);
        zValTxtField.setIsCalcOn(theVal, itsFrame);
        aValTxtField.setIsCalcOn(theVal, itsFrame);
        bValTxtField.setIsCalcOn(theVal, itsFrame);
        cValTxtField.setIsCalcOn(theVal, itsFrame);
    }

    /**
     * Fires on any action from the C group and enables the field exactly when "Current C" is not
     * selected, matching the state setupCSection leaves. It does not recheck the mill-type rules.
     */
    class CcGrpEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            if (cRadBut.isSelected()) {
                cValTxtField.setEnabled(false);
            } else {
                cValTxtField.setEnabled(true);
            }
        }
    }

    /**
     * Toggles the B field from the "Current B" selection only, like the C handler.
     */
    class CbGrpEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            if (bRadBut.isSelected()) {
                bValTxtField.setEnabled(false);
            } else {
                bValTxtField.setEnabled(true);
            }
        }
    }

    /**
     * Toggles the A field from the "Current A" selection only, like the C handler.
     */
    class CaGrpEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            if (aRadBut.isSelected()) {
                aValTxtField.setEnabled(false);
            } else {
                aValTxtField.setEnabled(true);
            }
        }
    }

    /**
     * Disables the Z field while "Current Z" is selected and enables it otherwise.
     */
    class CzGrpEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            if (zRadBut.isSelected()) {
                zValTxtField.setEnabled(false);
            } else {
                zValTxtField.setEnabled(true);
            }
        }
    }

    /**
     * Disables the Y field while "Current Y" is selected and enables it otherwise.
     */
    class CyGrpEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            if (yRadBut.isSelected()) {
                yValTxtField.setEnabled(false);
            } else {
                yValTxtField.setEnabled(true);
            }
        }
    }

    /**
     * Disables the X field while "Current X" is selected and enables it otherwise, mirroring the
     * state setupXSection sets.
     */
    class CxGrpEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            if (xRadBut.isSelected()) {
                xValTxtField.setEnabled(false);
            } else {
                xValTxtField.setEnabled(true);
            }
        }
    }
}
