/*
 * Shows and edits the spindle settings of an option file as a Swing panel of check boxes,
 * spinners, numeric fields, a combo box and radio buttons. initializePanel first reads integer
 * values from the option file into the its* fields through getPanelData, then pushes them into the
 * widgets while itsInit blocks the event handlers. After that, the listeners and onDynaTextChange
 * keep those fields current, turn dependent widgets on or off, and swap the third tab between
 * PANEL2G and PANEL3G. savePanelData writes the widget states and fields back to the option file.
 * cancelPanelDataUpdates rereads the file and rebuilds the tabs.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements CDynaTextOwner so the two spinners report edits to onDynaTextChange, and
 * ITextFieldPopupOwner so the numeric fields can take this panel as their owner. Between load and
 * save, the its* ints hold the panel's working copy of the option file values.
 */
public class CPanel_Spindle1L extends CPanel_Base implements CDynaTextOwner,
        ITextFieldPopupOwner {

    // Define Help ID's for this screen
    private static final int ID2130 = 2130;            // direct rpm
    private static final int ID2131 = 2131;            // constant surf. feed ckbox
    private static final int ID2132 = 2132;            // post will segment circ. moves ckbox
    private static final int ID2133 = 2133;            // gcode
    private static final int ID2134 = 2134;            // rpm code
    private static final int ID2135 = 2135;            // sfm code
    private static final int ID2136 = 2136;            // spindle ranges (spinner)
    private static final int ID2137 = 2137;            // default range (spinner)
    private static final int ID2138 = 2138;            // rOuput (defined)
    private static final int ID2139 = 2139;            // maxrpm code
    /**
     * The three S-code radio buttons share this one ID. Each label shares its ID with the input
     * beside it, so both open the same help entry.
     */
    private static final int ID2140 = 2140;            // radio buttons (same id)

    // panel key. value used to identify panel in document
    private static final String PANEL_KEY = "Spindle1L";
    // other panels that may get added/removed
    private static final String PANEL1L = "Spindle1L";
    /**
     * Only one of PANEL2G and PANEL3G is in the tab list at a time. setTabs puts the chosen one at
     * index 2, and CrpmChkBoxEH swaps them at that same index.
     */
    private static final String PANEL2G = "Spindle2G";
    private static final String PANEL3G = "Spindle3G";
    private static final String PANEL4G = "Spindle4G";

    // widget on the panel
    Border border1;
    Border border2;
    Border border4;
    CPanelWidget chkBoxPanel;
    CCheckBoxWidget circChkBox;
    CCheckBoxWidget csfmChkBox;
    CLabelWidget defaultLbl;
    CSpinner defaultSpin;
    CPanelWidget field1Panel;
    CPanelWidget field2Panel;
    CPanelWidget field3Panel;
    CPanelWidget field4Panel;
    CPanelWidget fieldPanel;
    FlowLayout flowLayout1;
    FlowLayout flowLayout2;
    FlowLayout flowLayout3;
    FlowLayout flowLayout4;
    FlowLayout flowLayout5;
    CCheckBoxWidget gcodeChkBox;
    CPanelWidget generalPanel;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayout3;

    CTextFieldPopup_Numeric maxRPMTxtField;
    /**
     * Holds the three S-code radio buttons in the three-row gridLayout1 and carries the titled
     * border built from titledBorder4.
     */
    CButtonGroupWidget outputGrp;
    CLabelWidget prepLbl;
    CPanelWidget prepcodePanel;
    CComboBoxWidget rOutputCombo;
    CLabelWidget rOutputLbl;
    CLabelWidget rangesLbl;
    CSpinner rangesSpin;
    CCheckBoxWidget rpmChkBox;
    CLabelWidget rpmLbl;
    CTextFieldPopup_Numeric rpmTxtField;
    CLabelWidget sfmLbl;
    CTextFieldPopup_Numeric sfmTxtField;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder4;
    CRadioButtonWidget xyRadBut;
    CRadioButtonWidget zRadBut;
    CRadioButtonWidget itselfRadBut;
    // **** vars to hold panel vals *****
    private int itsDefRange;
    /**
     * Holds 71 when the direct RPM box is checked and 72 after it is unchecked; on load it is
     * whatever slot 483 holds. It drives enableWidgets, getNumSpeeds, setTabs and the range loop
     * in savePanelData.
     */
    private int itsDirect;
    private int itsGCode;
    private int itsMaxRPM;
    /**
     * Number of spindle ranges from rangesSpin, limited to 1–6 by the spinner. savePanelData
     * writes exactly this many slots starting at 1994.
     */
    private int itsNumRange;
    private int itsOutput;
    private int itsRPM;
    private int itsROutput;
    private int itsSFM;
    /**
     * Inverted sense: 0 when the CSFM box is checked, 1 when it is not, matching what
     * savePanelData writes to slot 2455.
     */
    private int itsCSFM;
    private int itsCircSeg;
    /**
     * Six entries, one per possible range. This matches the spinner maximum of 6 and the six slots
     * 1994–1999 read in getNumSpeeds.
     */
    private int[] itsNumSpeedIndirect;
    /**
     * True while initializePanel fills the widgets, so the item listeners and onDynaTextChange
     * ignore the events raised by setSelected and setText.
     */
    private boolean itsInit;
    /**
     * Default tab title, replaced in jbInit when the resource bundle has the key.
     */
    private String itsTabTitle = "Spindle Codes";
    /**
     * Lets getNumSpeeds apply its direct-drive defaults on the first call only.
     */
    private boolean itsFirst = true;
    // Variable for the combo box
    private String itsCombo1 = "Output current X-value";
    /**
     * The order of these three strings fixes the mapping used by setupComboBox and savePanelData:
     * combo index 0, 1 and 2 match stored values 0, 1 and 2.
     */
    private String itsCombo2 = "Output next X-value";
    private String itsCombo3 = "Do not output";

    /**
     * Builds and lays out the widgets. Listeners are attached only after jbInit, so setting widget
     * text during layout triggers no handler. No option file values are loaded here;
     * initializePanel does that later.
     */
    public CPanel_Spindle1L(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
        // initialize panel widgets
        generalPanel = new CPanelWidget();
        rangesLbl = new CLabelWidget();
        defaultLbl = new CLabelWidget();
        rpmChkBox = new CCheckBoxWidget();
        rangesSpin = new CSpinner();
        defaultSpin = new CSpinner();
        csfmChkBox = new CCheckBoxWidget();
        circChkBox = new CCheckBoxWidget();
        rpmLbl = new CLabelWidget();
        sfmLbl = new CLabelWidget();
        rpmTxtField = new CTextFieldPopup_Numeric();
        sfmTxtField = new CTextFieldPopup_Numeric();

        prepcodePanel = new CPanelWidget();
        prepLbl = new CLabelWidget();
        maxRPMTxtField = new CTextFieldPopup_Numeric();

        rOutputLbl = new CLabelWidget();
        rOutputCombo = new CComboBoxWidget();

        itselfRadBut = new CRadioButtonWidget();
        zRadBut = new CRadioButtonWidget();
        outputGrp = new CButtonGroupWidget();
        xyRadBut = new CRadioButtonWidget();

        gcodeChkBox = new CCheckBoxWidget();
        chkBoxPanel = new CPanelWidget();
        field1Panel = new CPanelWidget();
        field2Panel = new CPanelWidget();
        field3Panel = new CPanelWidget();
        field4Panel = new CPanelWidget();
        fieldPanel = new CPanelWidget();

        // Three rows, one for each S-code radio button in outputGrp.
        gridLayout1 = new GridLayout(3, 1);
        gridLayout2 = new GridLayout();
        flowLayout1 = new FlowLayout();
        gridLayout3 = new GridLayout();
        flowLayout2 = new FlowLayout();
        flowLayout3 = new FlowLayout();
        flowLayout4 = new FlowLayout();
        flowLayout5 = new FlowLayout();
        // initialize array variables
        itsNumSpeedIndirect = new int[6];
        itsMainFunctionPanel = true;
        jbInit();
        // add local listeners
        rpmChkBox.addItemListener(new CrpmChkBoxEH());
        // These handlers only act once itsInit is false, that is, after initializePanel has
        // finished.
        csfmChkBox.addItemListener(new CcsfmChkBoxEH());
        rOutputCombo.addActionListener(new CrOutputEH());
        setHelpIDs();
    } // CPanel_Spindle1L()

    // method from CPanel_Base
    protected void cancelPanelDataUpdates() {
        // remove any panels
        itsOwner.removePanels();
        // override original source file values from option file
        initializePanel(itsOptFile);
        // set tabs (to original tabs)
        setTabs();
    }

    // enble or disable some widgets depending on rpm/csmf button states
    private void enableWidgets() {
        // itsCSFM 1 (box unchecked) disables the SFM field and enables the circular-segment box; 0
        // does the reverse. Example: box checked, so itsCSFM is 0, SFM becomes editable and
        // circChkBox is greyed out.
        if (itsCSFM == 1) {
            rpmTxtField.setEnabled(false);
            rpmLbl.setEnabled(false);
            sfmTxtField.setEnabled(false);
            sfmLbl.setEnabled(false);
            circChkBox.setEnabled(true);
        } else {
            sfmTxtField.setEnabled(true);
            sfmLbl.setEnabled(true);
            circChkBox.setEnabled(false);
        }
        // The RPM field is editable only when direct RPM is on and itsCSFM is 0. With itsDirect
        // 72, or itsCSFM 1, it stays disabled whatever the first block did.
        if ((itsDirect == 71) && (itsCSFM == 0)) {
            rpmTxtField.setEnabled(true);
            rpmLbl.setEnabled(true);
        } else {
            rpmTxtField.setEnabled(false);
            rpmLbl.setEnabled(false);
        }
    }

    public JFrame getFrame() {
        return itsFrame;
    }

    // read the number of speeds per range (indirect drive) or set first-time defaults
    private void getNumSpeeds() {
        // Without direct RPM, the speeds per range are read from the six slots 1994–1999, one per
        // array entry.
        if (itsDirect != 71) {
            for (int i = 0; i < 6; i++) {
                itsNumSpeedIndirect[i] = itsOptFile.getIntcomValue(1994 + i);
            }
        } else if (itsFirst) {
            // With direct RPM, only the first call fills entries 0 and 1 with 2 and 25. Later
            // calls leave the array as it is.
            itsNumSpeedIndirect[0] = 2;
            itsNumSpeedIndirect[1] = 25;
        }
        // Cleared on every call, so even a first load without direct RPM stops the defaults from
        // ever being applied later.
        itsFirst = false;
    }

    // method from CPanel_Base
    protected void getPanelData() {
        // Each field is copied from one intcom slot with no range check. getNumSpeeds runs last
        // because it branches on the itsDirect value read just above.
        itsCSFM = itsOptFile.getIntcomValue(2455);
        itsRPM = itsOptFile.getIntcomValue(516);
        itsSFM = itsOptFile.getIntcomValue(519);
        itsCircSeg = itsOptFile.getIntcomValue(1955);
        itsMaxRPM = itsOptFile.getIntcomValue(3443);
        itsDirect = itsOptFile.getIntcomValue(483);
        itsNumRange = itsOptFile.getIntcomValue(2006);
        itsDefRange = itsOptFile.getIntcomValue(1523);
        itsOutput = itsOptFile.getIntcomValue(4642);
        itsROutput = itsOptFile.getIntcomValue(2819);
        itsGCode = itsOptFile.getIntcomValue(1979);
        getNumSpeeds();
    }

    public String getPanelKey() {
        return PANEL_KEY;
    }

    public String getPanelTitle() {
        return itsTabTitle;
    }

    // method from CPanel_Base
    protected void initializePanel(CBaseOptFile theOptFile) {
        // Stores the option file for later use by savePanelData and cancelPanelDataUpdates.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        itsInit = true; // prevent event firing

        getPanelData();

        // setup individual sections
        setupGeneralSection();
        setupPrepCodeSection();
        // Must follow setupGeneralSection, because it reads itsCSFM and itsDirect and adjusts
        // widgets that section has just filled.
        enableWidgets();
        setupComboBox();
        setupOutputSection();
        itsInit = false; // enable event firing
        // itsInit is cleared before this call, so from here on user edits reach the handlers.
        turnOffCalc(itsOwner.getCalcFlag());
    }

    /**
     * Uses absolute positioning (null layout with setBounds) on the panel and on generalPanel. It
     * first sets English texts and titles, then replaces them from the resource bundle.
     */
    private void jbInit() {
        this.setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "General");
        border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "MAXRPM Prep / G-Code");
        border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Output S-Code");
        border4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        itselfRadBut.setText("On a block by itself");
        zRadBut.setText("With next Z block");
        outputGrp.setBorder(border4);
        outputGrp.setBounds(new Rectangle(280, 225, 220, 116));
        outputGrp.setLayout(gridLayout1);
        xyRadBut.setText("With next X block");
        rOutputLbl.setText("SFM R-output when not in SPINDL/cmd:");
        rOutputLbl.setBounds(new Rectangle(15, 165, 290, 25));
        rOutputCombo.setBounds(new Rectangle(305, 165, 265, 26));
        generalPanel.setLayout(null);
        gcodeChkBox.setText("Combine G97 code with S code");
        chkBoxPanel.setBounds(new Rectangle(20, 25, 245, 105));
        chkBoxPanel.setLayout(gridLayout2);
        gridLayout2.setRows(4);
        gridLayout2.setVgap(5);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        generalPanel.setBorder(border1);
        prepcodePanel.setBorder(border2);
        fieldPanel.setBounds(new Rectangle(305, 22, 270, 130));
        fieldPanel.setLayout(gridLayout3);
        gridLayout3.setRows(4);
        gridLayout3.setVgap(1);
        field1Panel.setLayout(flowLayout2);
        field2Panel.setLayout(flowLayout3);
        field3Panel.setLayout(flowLayout4);
        field4Panel.setLayout(flowLayout5);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout2.setHgap(1);
        flowLayout2.setVgap(1);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        flowLayout3.setHgap(1);
        flowLayout3.setVgap(1);
        flowLayout4.setAlignment(FlowLayout.LEFT);
        flowLayout4.setHgap(1);
        flowLayout4.setVgap(1);
        flowLayout5.setAlignment(FlowLayout.LEFT);
        flowLayout5.setHgap(1);
        flowLayout5.setVgap(1);
        this.add(generalPanel);
        this.add(outputGrp, null);
        outputGrp.add(itselfRadBut, null);
        outputGrp.add(xyRadBut, null);
        outputGrp.add(zRadBut, null);
        generalPanel.setBounds(new Rectangle(15, 10, 590, 210));
        rangesLbl.setText("Nbr. of Spindle Ranges:");
        defaultLbl.setText("Default Ranges:");
        rpmChkBox.setText(" Direct RPM is available");
        rangesSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        defaultSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        csfmChkBox.setText(" CSFM is available");
        circChkBox.setText(" Post will segment circ.  moves");
        rpmLbl.setText("RPM Code:");
        sfmLbl.setText("SFM Code:");
        Dimension aLbl1Dim = new Dimension(105, 25);
        Dimension aLbl2Dim = new Dimension(180, 25);
        Dimension aTF1Dim = new Dimension(50, 25);
        Dimension aTF2Dim = new java.awt.Dimension(80, 28);
        rpmLbl.setPreferredSize(aLbl1Dim);
        sfmLbl.setPreferredSize(aLbl1Dim);
        rpmTxtField.setPreferredSize(aTF1Dim);
        sfmTxtField.setPreferredSize(aTF1Dim);
        rangesLbl.setPreferredSize(aLbl2Dim);
        defaultLbl.setPreferredSize(aLbl2Dim);
        rangesSpin.setPreferredSize(aTF2Dim);
        defaultSpin.setPreferredSize(aTF2Dim);
        prepcodePanel.setLayout(flowLayout1);
        prepcodePanel.setBounds(new Rectangle(15, 225, 255, 80));
        prepLbl.setPreferredSize(new java.awt.Dimension(110, 25));
        prepLbl.setText("MAXRPM Code:");
        generalPanel.add(rOutputCombo, null);
        generalPanel.add(rOutputLbl, null);
        generalPanel.add(chkBoxPanel, null);
        chkBoxPanel.add(rpmChkBox, null);
        chkBoxPanel.add(csfmChkBox, null);
        chkBoxPanel.add(circChkBox, null);
        chkBoxPanel.add(gcodeChkBox, null);
        generalPanel.add(fieldPanel, null);
        this.add(prepcodePanel);
        maxRPMTxtField.setPreferredSize(new java.awt.Dimension(60, 25));
        prepcodePanel.add(prepLbl);
        prepcodePanel.add(maxRPMTxtField);
        fieldPanel.add(field1Panel, null);
        field1Panel.add(rpmLbl, null);
        field1Panel.add(rpmTxtField, null);
        fieldPanel.add(field2Panel, null);
        field2Panel.add(sfmLbl, null);
        field2Panel.add(sfmTxtField, null);
        fieldPanel.add(field3Panel, null);
        field3Panel.add(rangesLbl, null);
        field3Panel.add(rangesSpin, null);
        fieldPanel.add(field4Panel, null);
        field4Panel.add(defaultLbl, null);
        field4Panel.add(defaultSpin, null);

        ResourceBundle aResources = ResourceManager.getResources();
        // A single try covers all lookups. If one key fails, that widget and every assignment
        // after it keep the defaults set above, and the exception is discarded.
        try {
            circChkBox.setText(aResources.getString("CPanel_Spindle1L.circChkBox"));
            csfmChkBox.setText(aResources.getString("CPanel_Spindle1L.csfmChkBox"));
            defaultLbl.setText(aResources.getString("CPanel_Spindle1L.defaultLbl"));
            prepLbl.setText(aResources.getString("CPanel_Spindle1L.prepLbl"));
            rangesLbl.setText(aResources.getString("CPanel_Spindle1L.rangesLbl"));
            rpmChkBox.setText(aResources.getString("CPanel_Spindle1L.rpmChkBox"));
            rpmLbl.setText(aResources.getString("CPanel_Spindle1L.rpmLbl"));
            sfmLbl.setText(aResources.getString("CPanel_Spindle1L.sfmLbl"));
            itsTabTitle = aResources.getString("CPanel_Spindle1L.tabTitle");
            rOutputLbl.setText(aResources.getString("CPanel_Spindle1L.rOutputLbl"));
            itsCombo1 = aResources.getString("CPanel_Spindle1L.itsCombo1");
            itsCombo2 = aResources.getString("CPanel_Spindle1L.itsCombo2");
            itsCombo3 = aResources.getString("CPanel_Spindle1L.itsCombo3");
            itselfRadBut.setText(aResources.getString("CPanel_Spindle1M.itselfRadBut"));
            xyRadBut.setText(aResources.getString("CPanel_Spindle1L.xyRadBut"));
            zRadBut.setText(aResources.getString("CPanel_Spindle1M.zRadBut"));
            titledBorder4.setTitle(aResources.getString("CPanel_Spindle1M.titledBorder4"));
            titledBorder2.setTitle(aResources.getString("CPanel_Spindle1L.titledBorder2"));
            titledBorder1.setTitle(aResources.getString("CPanel_Spindle1L.titledBorder1"));
            gcodeChkBox.setText(aResources.getString("CPanel_Spindle1L.gcodeChkBox"));
        } catch (Exception e) {
        }
    }

    /**
     * Only rangesSpin and defaultSpin have this panel as owner, so any DynaText other than
     * rangesSpin's is treated as defaultSpin's. Empty text leaves the old value; for example,
     * clearing the ranges spinner keeps itsNumRange at 3. The values are written out only in
     * savePanelData.
     */
    public void onDynaTextChange(CDynaText w, String newValue) {
        if (itsInit == false) {
            String aStr;
            if (w.equals(rangesSpin.getDynaText())) {
                aStr = rangesSpin.getText();
                if (aStr.compareTo("") != 0) {
                    itsNumRange = CNumericUtils.textToInteger(aStr);
                }
            } else {
                aStr = defaultSpin.getText();
                if (aStr.compareTo("") != 0) {
                    itsDefRange = CNumericUtils.textToInteger(aStr);
                }
            }
        }
    }

    /**
     * Left empty: the numeric fields are read directly when savePanelData runs, so format changes
     * need no action here.
     */
    public void onFormatChange(CTextFieldPopup_Base theWidget) {
    }

    /**
     * Left empty for the same reason: field values are read at save time, not tracked as they
     * change.
     */
    public void onTextFieldChange(CTextFieldPopup_Base w) {
    }

    // method from CPanel_Base
    protected void savePanelData() {
        // save general info
        // save rpm and csfm check box values
        if (rpmChkBox.isSelected()) {
            // Slots 483 and 913 are written as a pair: checked gives 71 and 0, unchecked gives 72
            // and 1.
            itsOptFile.setIntcomValue(483, 71); // Yes
            itsOptFile.setIntcomValue(913, 0);
        } else {
            itsOptFile.setIntcomValue(483, 72); // No
            itsOptFile.setIntcomValue(913, 1);
        }
        if (csfmChkBox.isSelected()) {
            // Inverted: a checked CSFM box stores 0, an unchecked one stores 1.
            itsOptFile.setIntcomValue(2455, 0);
        } else {
            itsOptFile.setIntcomValue(2455, 1);
        }
        if (circChkBox.isSelected()) {
            // Uses the same 71/72 convention as slot 483.
            itsOptFile.setIntcomValue(1955, 71);
        } else {
            itsOptFile.setIntcomValue(1955, 72);
        }
        // number of ranges and default
        itsOptFile.setIntcomValue(2006, itsNumRange);
        // Both values come from the fields kept by onDynaTextChange, not from the spinners'
        // current text.
        itsOptFile.setIntcomValue(1523, itsDefRange);

        // save rpm, sfm, maxrpm codes (need to get from text fields
        int aVal = CNumericUtils.convertNumWidgetVal(rpmTxtField.getText(), rpmTxtField.getPrvVal());
        // Each numeric field's text is passed together with its previous value to
        // convertNumWidgetVal, and the result is stored.
        itsOptFile.setIntcomValue(516, aVal);
        aVal = CNumericUtils.convertNumWidgetVal(sfmTxtField.getText(), sfmTxtField.getPrvVal());
        itsOptFile.setIntcomValue(519, aVal);
        String aStrVal = maxRPMTxtField.getText();
        itsOptFile.setIntcomValue(3443, CNumericUtils.convertNumWidgetVal(aStrVal, maxRPMTxtField.getPrvVal()));

        // save spindle output info
        if (itsDirect == 71) {
            // itsDirect reflects the current checkbox, because CrpmChkBoxEH updates it. Example
            // with 3 ranges and direct RPM: slots 1994–1996 get 2 and slots 2000–2002 get 1.
            // Without direct RPM, slots 1994–1996 get the first three array entries. Slots beyond
            // the range count are left untouched.
            for (int i = 0; i < itsNumRange; i++) {
                itsOptFile.setIntcomValue((1994 + i), 2);
                itsOptFile.setIntcomValue((2000 + i), 1);
            }
        } else {
            for (int i = 0; i < itsNumRange; i++) {
                itsOptFile.setIntcomValue((1994 + i), itsNumSpeedIndirect[i]);
            }
        }
        // now get combo box selection and set appropriate value for option file
        if (rOutputCombo.getSelectedIndex() == 0) {
            // The combo index is stored directly. Any index other than 0 or 1 stores 2.
            itsOptFile.setIntcomValue(2819, 0);
        } else if (rOutputCombo.getSelectedIndex() == 1) {
            itsOptFile.setIntcomValue(2819, 1);
        } else {
            itsOptFile.setIntcomValue(2819, 2);
        }

        // set spindle output
        if (itselfRadBut.isSelected()) {
            // If neither the itself nor the X-block button is selected, 2 is stored, including
            // when no button is selected.
            itsOptFile.setIntcomValue(4642, 0);
        } else if (xyRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4642, 1);
        } else {
            itsOptFile.setIntcomValue(4642, 2);
        }
        // splice g97 and s code
        if (gcodeChkBox.isSelected()) {
            // Checked stores 1, unchecked stores 0, the same mapping setupGeneralSection reads
            // back.
            itsOptFile.setIntcomValue(1979, 1);
        } else {
            itsOptFile.setIntcomValue(1979, 0);
        }
    }

    /**
     * Gives each input and its label the same help ID, and all three radio buttons ID2140.
     */
    private void setHelpIDs() {
        rpmChkBox.setHelpID(ID2130);
        csfmChkBox.setHelpID(ID2131);
        circChkBox.setHelpID(ID2132);
        gcodeChkBox.setHelpID(ID2133);
        rpmTxtField.setHelpID(ID2134);
        sfmTxtField.setHelpID(ID2135);
        rpmLbl.setHelpID(ID2134);
        sfmLbl.setHelpID(ID2135);
        rangesSpin.setHelpID(ID2136);
        defaultSpin.setHelpID(ID2137);
        rangesLbl.setHelpID(ID2136);
        defaultLbl.setHelpID(ID2137);
        rOutputCombo.setHelpID(ID2138);
        rOutputLbl.setHelpID(ID2138);
        maxRPMTxtField.setHelpID(ID2139);
        prepLbl.setHelpID(ID2139);
        itselfRadBut.setHelpID(ID2140);
        xyRadBut.setHelpID(ID2140);
        zRadBut.setHelpID(ID2140);

    }

    // set the tabs shown for this function
    protected void setTabs() {
        // The order is fixed: this panel at index 0, PANEL4G at 1, then PANEL2G or PANEL3G at 2.
        // CrpmChkBoxEH depends on index 2. cancelPanelDataUpdates calls this after removePanels
        // and a reload, so the third tab follows the reread itsDirect.
        itsPanelList = new ArrayList(5);
        itsPanelList.add(PANEL1L);
        itsPanelList.add(PANEL4G);
        if (itsDirect == 71) {
            itsPanelList.add(PANEL2G);
        } else {
            itsPanelList.add(PANEL3G);
        }
        itsOwner.addPanels(itsPanelList);
    }

    // method from CPanel_Base
    protected void setVariablesToNull() {
    }

    // set combo box values for drop down list and current selection
    private void setupComboBox() {
        // A new model is built on each call, so repeated initializePanel calls never duplicate the
        // entries.
        DefaultComboBoxModel aModel = new javax.swing.DefaultComboBoxModel();
        aModel.addElement(itsCombo1);
        aModel.addElement(itsCombo2);
        aModel.addElement(itsCombo3);
        rOutputCombo.setModel(aModel);
        // Any stored value other than 1 or 2, such as 0 or a value out of range, selects index 0.
        if (itsROutput == 1) {
            rOutputCombo.setSelectedIndex(1);
        } else if (itsROutput == 2) {
            rOutputCombo.setSelectedIndex(2);
        } else {
            rOutputCombo.setSelectedIndex(0);
        }
    }

    // set up the general section (directrpm and csfm buttons)
    private void setupGeneralSection() {
        // set checkbox values
        if (itsDirect == 71) {
            // Only 71 checks the box; 72 or any other value leaves it unchecked.
            rpmChkBox.setSelected(true);
        } else {
            rpmChkBox.setSelected(false);
        }
        // A CSFM value of 0 means checked, the inverse of the stored number.
        if (itsCSFM == 0) {
            csfmChkBox.setSelected(true);
        } else {
            csfmChkBox.setSelected(false);
        }
        if (itsCircSeg == 71) {
            circChkBox.setSelected(true);
        } else {
            circChkBox.setSelected(false);
        }
        // Each numeric field gets its buttons, this panel as owner, and the value read from the
        // file.
        rpmTxtField.initializeButtons(true);
        rpmTxtField.setOwner(this);
        rpmTxtField.setInitialValue(itsRPM);
        sfmTxtField.initializeButtons(true);
        sfmTxtField.setOwner(this);
        sfmTxtField.setInitialValue(itsSFM);

        // now set values
        rangesSpin.setMin(1);
        // Both spinners are bounded to 1–6, which keeps range indexes within itsNumSpeedIndirect
        // and slots 1994–1999.
        rangesSpin.setMax(6);
        rangesSpin.setText(CNumericUtils.integerToText(itsNumRange));
        defaultSpin.setMin(1);
        defaultSpin.setMax(6);
        defaultSpin.setText(CNumericUtils.integerToText(itsDefRange));

        // From here on, spinner edits arrive at onDynaTextChange. During initializePanel, itsInit
        // is still true, so any notice then is ignored.
        rangesSpin.setOwner(this);
        defaultSpin.setOwner(this);

        // set gcode check box
        if (itsGCode == 1) {
            // Only 1 checks the box; any other stored value leaves it unchecked.
            gcodeChkBox.setSelected(true);
        } else {
            gcodeChkBox.setSelected(false);
        }
    }

    // set up the S-code output radio buttons
    private void setupOutputSection() {
        // 1 selects the X-block button and 2 the Z-block button; 0 or any other value falls back
        // to the button for a block by itself.
        switch (itsOutput) {
            case 1:
                xyRadBut.setSelected(true); // set button to on
                break;
            case 2:
                zRadBut.setSelected(true); // set button to on
                break;
            default:
                itselfRadBut.setSelected(true); // set button to on
                break;
        }
    }

    // setup help for this screen
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        // Registers this panel with the frame's help under the class-name key.
        itsFrame.addHelpForPanel(this, "CPanel_Spindle1L");
    }

    // setup the prep code section
    private void setupPrepCodeSection() {
        // Set up the same way as the RPM and SFM fields, with the MAXRPM value read from slot
        // 3443.
        maxRPMTxtField.initializeButtons(true);
        maxRPMTxtField.setOwner(this);
        maxRPMTxtField.setInitialValue(itsMaxRPM);
    }

    // method from CPanel_Base
    protected void turnOffCalc(boolean theVal) {
    }

    /*****************************************************************************
     * Local Event Handlers used by this panel
     *****************************************************************************/
    // Listener for SFM R-output selection
    class CrOutputEH implements ActionListener {

        /**
         * Only moves focus away from the combo. The selection itself is read when savePanelData
         * runs.
         */
        public void actionPerformed(ActionEvent e) {
            generalPanel.grabFocus();
        }
    }

    // local check box listener
    class CcsfmChkBoxEH implements ItemListener {

        // vals: SELECTED, DESELECTED
        public void itemStateChanged(ItemEvent e) {
            // Example: unchecking sets itsCSFM to 1, and enableWidgets then disables the RPM and
            // SFM fields and enables circChkBox.
            if (itsInit == false) {
                if (csfmChkBox.isSelected()) {
                    itsCSFM = 0;
                } else {
                    itsCSFM = 1;
                }
                enableWidgets();
            }
        }
    }

    // local check box listener
    class CrpmChkBoxEH implements ItemListener {

        // vals: SELECTED, DESELECTED
        public void itemStateChanged(ItemEvent e) {
            // Replaces the tab at index 2 to match the new state and sets itsDirect to 71 or 72.
            // itsNumSpeedIndirect is not reread here, so savePanelData writes whatever the array
            // held since the last load.
            if (itsInit == false) {
                if (rpmChkBox.isSelected()) {
                    itsOwner.removePanelByIndex(2);
                    itsOwner.insertPanel(PANEL2G, 2);
                    itsDirect = 71;
                } else {
                    itsOwner.removePanelByIndex(2);
                    itsOwner.insertPanel(PANEL3G, 2);
                    itsDirect = 72;
                }
                enableWidgets();
            }
        }
    }
}
