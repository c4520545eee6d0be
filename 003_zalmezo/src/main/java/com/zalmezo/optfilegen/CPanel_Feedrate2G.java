package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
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
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Handles Feedrate #2 General panel
 */
public class CPanel_Feedrate2G extends CPanel_Base implements ITextFieldPopupOwner,
        CDynaTextOwner {
    private static final int ID2040 = 2040;
    private static final int ID2041 = 2041;
    private static final int ID2042 = 2042;
    private static final int ID2043 = 2043;
    private static final int ID2044 = 2044;
    private static final int ID2045 = 2045;
    private static final String PANEL_KEY = "Feedrate2G";
    /*********************************************
     * members
     **********************************************/
    Border border3;
    Border border4;
    Border border5;
    CLabelWidget codeLbl;
    CTextFieldPopup_Numeric codeTxtField;
    CPanelWidget codesPanel;
    FlowLayout flowLayout1;
    CButtonWidget formatButton;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    private int itsFmt;
    private CPrepCodeItem itsInvTime;
    private double itsMax;
    private double itsMin;
    private double itsMult;
    private int itsOutput;
    private String itsTabTitle = "UPM Mode";
    private CPrepCodeItem itsUPM;
    private CPrepCodeItem itsUPR;
    CPanelWidget labelPanel;
    CLabelWidget maxLbl;
    CDynaTextFloat maxTxtField;
    CLabelWidget minLbl;
    CDynaTextFloat minTxtField;
    CLabelWidget multLbl;
    CDynaTextFloat multTxtField;
    CCheckBoxWidget outputChkBox;
    CPanelWidget paramsPanel;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    CPanelWidget widgetPanel;

    /***********************************************
     * constructor
     ***********************************************/
    public CPanel_Feedrate2G(final COptionFileGenFrame theFrame, final COptFileDocument theOwner) {
        super(theOwner, theFrame);
        // initialize members
        codesPanel = new CPanelWidget();
        codeLbl = new CLabelWidget();
        codeTxtField = new CTextFieldPopup_Numeric();
        formatButton = new CButtonWidget();
        paramsPanel = new CPanelWidget();
        minLbl = new CLabelWidget();
        maxLbl = new CLabelWidget();
        multLbl = new CLabelWidget();
        minTxtField = new CDynaTextFloat();
        maxTxtField = new CDynaTextFloat();
        multTxtField = new CDynaTextFloat();
        outputChkBox = new CCheckBoxWidget();
        labelPanel = new CPanelWidget();
        widgetPanel = new CPanelWidget();
        gridLayout1 = new GridLayout();
        gridLayout2 = new GridLayout();
        flowLayout1 = new FlowLayout();
        // build panel
        jbInit();
        // setup event handlers
        formatButton.addActionListener(new CformatButtonEH());
        // Labels share the help ID of the field they describe.
        setHelpIDs();
    }

    /***********************************************
     * ITextFieldPopupOwner stuff
     ***********************************************/
    public void onTextFieldChange(final CTextFieldPopup_Base theWidget) {
        // "NA" hides the format button and parameters and disables the output box, because output
        // needs the UPM code active.
        if (codeTxtField.getText().compareTo("NA") == 0) {
            disableSection(false);
            // -32767 is the value passed for an NA code. The save cascade treats it as inactive.
            coordinateRapidValue(-32767, 1);
            outputChkBox.setEnabled(false);
        } else {
            disableSection(true);
            int aInt = CNumericUtils.
                    convertNumWidgetVal(codeTxtField.getText(), codeTxtField.getPrvVal());
            coordinateRapidValue(aInt, 1);
        }
        // remember the previous value of the UPM code
        itsUPM.setPrvValue(codeTxtField.getPrvVal());
    }

    /***********************************************
     * public
     ***********************************************/
    protected void cancelPanelDataUpdates() {
        // Rereads everything from the option file, discarding edits shown in the widgets,
        // including a format chosen in the dialog.
        initializePanel(itsOwner.getOptFile());
    }

    /**
     * disable parameters section if prep code section is NA
     *
     * @param isVisible true to show the format button and the parameters
     */
    private void disableSection(final boolean isVisible) {
        formatButton.setVisible(isVisible);
        paramsPanel.setVisible(isVisible);
    }

    public JFrame getFrame() {
        return itsFrame;
    }

    protected void getPanelData() {
        // create the prep code object to handle all feedrate registers
        itsCodes = new CPrepCodes(itsOptFile);

        // fetch the prep code values for the tab
        itsUPM = itsCodes.createPrepCode(27);

        // fetch the parameter values for the tab
        if (itsMachType_Gen == 1) {
            itsMin = itsOptFile.getRelcomValue(103);
            itsMax = itsOptFile.getRelcomValue(109);
        } else {
            itsMin = itsOptFile.getDblcomValue(114);
            itsMax = itsOptFile.getDblcomValue(120);
            itsMult = itsOptFile.getDblcomValue(743);
            itsOutput = itsOptFile.getIntcomValue(2095);
            itsUPR = itsCodes.createPrepCode(28);
            itsInvTime = itsCodes.createPrepCode(29);
        }

        // fetch the format for the tab
        itsFmt = itsOptFile.getIntcomValue(620);
    }

    public String getPanelKey() {
        return PANEL_KEY;
    }

    public String getPanelTitle() {
        return itsTabTitle;
    }

    protected void initializePanel(final CBaseOptFile theOptFile) {
        itsOptFile = theOptFile;
        // The machine type must be set before getPanelData, because the data fetched and every
        // setup step below branch on it.
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();  // fetch data to be displayed in GUI
        setupCodesSection();
        setupParmSection();
        setupOutputChkBox();
        turnOffCalc(itsOwner.getCalcFlag());
    }

    private void jbInit() {
        // A null layout means every child is placed by the bounds set below.
        this.setLayout(null);
        border3 = BorderFactory.createEmptyBorder(0, 0, 0, 10);
        titledBorder1 = new TitledBorder
                (BorderFactory.createEtchedBorder(Color.white, new Color
                        (148, 145, 140)), "Prep Code");
        border4 = BorderFactory.createCompoundBorder
                (titledBorder1, BorderFactory.createEmptyBorder
                        (5, 10, 5, 5));
        titledBorder2 = new TitledBorder
                (BorderFactory.createEtchedBorder(Color.white,
                        new Color(148, 145, 140)), "Feedrate Parameters");
        border5 = BorderFactory.createCompoundBorder
                (titledBorder2, BorderFactory.createEmptyBorder
                        (5, 10, 5, 5));
        codesPanel.setBorder(border4);
        codesPanel.setLayout(null);
        outputChkBox.
                setText("Output UPM mode for GOTO/xyz with rotary motion");
        outputChkBox.setBounds(new Rectangle(25, 315, 400, 25));
        labelPanel.setPreferredSize(new Dimension(165, 95));
        widgetPanel.setBorder(border3);
        widgetPanel.setPreferredSize(new Dimension(140, 90));
        labelPanel.setLayout(gridLayout1);
        widgetPanel.setLayout(gridLayout2);
        gridLayout1.setRows(3);
        gridLayout1.setVgap(5);
        gridLayout2.setRows(3);
        gridLayout2.setVgap(5);
        // Alignment 0 is FlowLayout.LEFT.
        flowLayout1.setAlignment(0);
        this.add(codesPanel);
        codesPanel.setBounds(new Rectangle(20, 20, 400, 125));
        codeLbl.setText("Prep Code that establishes UPM Mode:");
        codesPanel.add(codeLbl);
        codeLbl.setBounds(new Rectangle(20, 30, 300, 25));
        codesPanel.add(codeTxtField);
        codeTxtField.setBounds(new Rectangle(320, 30, 55, 25));
        formatButton.setText("Feedrate Register Format");
        codesPanel.add(formatButton);
        formatButton.setBounds(new Rectangle(100, 75, 195, 27));
        paramsPanel.setBorder(border5);
        paramsPanel.setLayout(flowLayout1);
        this.add(paramsPanel);
        paramsPanel.setBounds(new Rectangle(20, 160, 360, 140));
        minLbl.setText("Minimum Feedrate:");
        maxLbl.setText("Maximum Feedrate:");
        multLbl.setText("Feedrate Multiplier:");
        this.add(outputChkBox, null);
        labelPanel.add(minLbl, null);
        labelPanel.add(maxLbl, null);
        labelPanel.add(multLbl, null);
        paramsPanel.add(labelPanel, null);
        paramsPanel.add(widgetPanel, null);
        widgetPanel.add(minTxtField, null);
        widgetPanel.add(maxTxtField, null);
        widgetPanel.add(multTxtField, null);
        // set message text from resource bundle
        ResourceBundle aResources = ResourceManager.getResources();
        try {
            codeLbl.setText(aResources.getString("CPanel_Feedrate2G.codeLbl"));
            formatButton.setText(aResources.getString("CPanel_Feedrate2G.formatButton"));
            maxLbl.setText(aResources.getString("CPanel_Feedrate2G.maxLbl"));
            minLbl.setText(aResources.getString("CPanel_Feedrate2G.minLbl"));
            multLbl.setText(aResources.getString("CPanel_Feedrate2G.multLbl"));
            // The tab title comes from the resources when present. It is also used as the name of
            // the temporary address item for the format dialog.
            itsTabTitle = aResources.getString("CPanel_Feedrate2G.tabTitle");
            outputChkBox.setText(aResources.getString("CPanel_Feedrate2G.outputChkBox"));
            titledBorder1.setTitle(aResources.getString("CPanel_Feedrate2G.titledBorder1"));
            titledBorder2.setTitle(aResources.getString("CPanel_Feedrate2G.titledBorder2"));
        }
        catch (Exception e){
            // Do nothing
        }
    }

    /**
     * Gets called when a change has been made to the
     * current running calc value for a text field
     * (or polar coordinate indicator for a text field)
     */
    public void onDynaTextChange(final CDynaText theDynaText,
                                 final String theNewVal) {
        // not interested in knowing when a calculation changes
        // since it has no impact on Feedrate #2 tab
        return;
    }

    /**
     * A callback method used to notify the owner that a change has been made to
     * a formatting parameter for the widget. This allows the owner to handle
     * the change event by refreshing it's display if needed.
     */
    @Override
    public void onFormatChange(final CTextFieldPopup_Base theWidget) {
        return;
    }

    protected void savePanelData() {
        // fetch the values for the parameters from display boxes on tab
        double aVal;
        if (itsMachType_Gen == 1) {
            aVal = CNumericUtils.textToDouble(minTxtField.getText());
            itsOptFile.setRelcomValue(103, aVal);
            aVal = CNumericUtils.textToDouble(maxTxtField.getText());
            itsOptFile.setRelcomValue(109, aVal);
        } else {
            // One minimum value is written to five dblcom slots and one maximum to five more, so
            // the slots always stay equal. Only 114 and 120 are read back in getPanelData.
            aVal = CNumericUtils.textToDouble(minTxtField.getText());
            itsOptFile.setDblcomValue(114, aVal);
            itsOptFile.setDblcomValue(115, aVal);
            itsOptFile.setDblcomValue(116, aVal);
            itsOptFile.setDblcomValue(797, aVal);
            itsOptFile.setDblcomValue(798, aVal);
            aVal = CNumericUtils.textToDouble(maxTxtField.getText());
            itsOptFile.setDblcomValue(120, aVal);
            itsOptFile.setDblcomValue(121, aVal);
            itsOptFile.setDblcomValue(122, aVal);
            itsOptFile.setDblcomValue(799, aVal);
            itsOptFile.setDblcomValue(800, aVal);
            aVal = CNumericUtils.textToDouble(multTxtField.getText());
            itsOptFile.setDblcomValue(743, aVal);
            // output UPM mode
            if ((itsInvTime.getIsNA()) && !((itsUPR.getIsNA())
                    || (codeTxtField.getText().compareTo("NA") == 0))) {
                if (outputChkBox.isSelected()) {
                    // setupOutputChkBox treats any value above zero as selected.
                    itsOptFile.setIntcomValue(2095, 9394);
                } else {
                    itsOptFile.setIntcomValue(2095, 0);
                }
            }
        }
        // The UPM item must take the widget value before it is saved and before its value is read
        // for the cascade below.
        itsUPM.updateValueFromWidget(codeTxtField.getText());
        // update prep codes
        itsCodes.savePrepCode(itsUPM); // update UPM prep code
        // determine which prep code value to use for the linked code
        int aVal2 = itsOptFile.getIntcomValue(492);
        // need to create objects since itemCodes may have changed above
        itsUPR = itsCodes.createPrepCode(28);
        itsInvTime = itsCodes.createPrepCode
                (29);
        // fetch value from each record
        int aUPMVal = itsUPM.getValue();
        int aUPRVal = itsUPR.getValue();
        int aInvVal = itsInvTime.getValue();
        // cascade to see if a change was made
        if ((aVal2 == itsUPM.getPrvValue()) && (aUPMVal != -32767)) {
            aVal2 = aUPMVal;
        } else if ((aVal2 == itsUPR.getPrvValue()) && (aUPRVal != -32767)) {
            aVal2 = aUPRVal;
        } else if ((aVal2 == itsInvTime.getPrvValue()) && (aInvVal != -32767)) {
            aVal2 = aInvVal;
        }
        // otherwise cascade to see what is active
        else if (aUPMVal != -32767) {
            aVal2 = aUPMVal;
        } else if (aUPRVal != -32767) {
            aVal2 = aUPRVal;
        } else if (aInvVal != -32767) {
            aVal2 = aInvVal;
        }
        itsOptFile.setIntcomValue(492, aVal2);
        // keep the second code in step if it is active
        if (itsOptFile.getIntcomValue(493) != -32767) {
            itsOptFile.setIntcomValue(493, aVal2);
        }
        // set UPM register format
        itsOptFile.setIntcomValue(620, itsFmt);
    }

    private void setHelpIDs() {
        codeTxtField.setHelpID(ID2040);
        codeLbl.setHelpID(ID2040);
        formatButton.setHelpID(ID2041);
        minTxtField.setHelpID(ID2042);
        maxTxtField.setHelpID(ID2043);
        multTxtField.setHelpID(ID2044);
        outputChkBox.setHelpID(ID2045);
        minLbl.setHelpID(ID2042);
        maxLbl.setHelpID(ID2043);
        multLbl.setHelpID(ID2044);
    }

    protected void setVariablesToNull() {
        // do nothing
    }

    private void setupCodesSection() {
        // setup the UPM mode code
        codeTxtField.initializeButtons(true);
        // Without the owner, edits to the code would not reach onTextFieldChange, and the sections
        // and previous value would not follow them.
        codeTxtField.setOwner(this); // need to get changes to number
        codeTxtField.setInitialValue(itsUPM.getValue());

        // handle NA box and associated items
        if (codeTxtField.getText().compareTo("NA") == 0) {
            disableSection(false);
        } else {
            disableSection(true);
        }
    }

    // disable/enable output chk box
    private void setupOutputChkBox() {
        // Type 1 returns here before itsInvTime and itsUPR are touched. Those two are only created
        // for other types.
        if (itsMachType_Gen == 1) {
            outputChkBox.setVisible(false);
        } else if (itsInvTime.getIsNA()) {
            // if using the UPR/UPM codes then leave on
            if (!(itsUPR.getIsNA()) && !(itsUPM.getIsNA())) {
                outputChkBox.setEnabled(true);
                if (itsOutput > 0) {
                    outputChkBox.setSelected(true);
                } else {
                    outputChkBox.setSelected(false);
                }
            } else {
                outputChkBox.setEnabled(false);
            }
        } else { // inv time active
            outputChkBox.setEnabled(false);
        }
    }

    protected void setupPanelHelp(final COptionFileGenFrame theFrame) {
        // Machine type 1 and the other types use different help topics, matching their different
        // fields.
        if (itsMachType_Gen == 1) {
            itsFrame.addHelpForPanel(this, "CPanel_Feedrate2G");
        } else {
            itsFrame.addHelpForPanel(this, "CPanel_Feedrate2Gb");
        }
    }

    private void setupParmSection() {
        // machine type 1 has no mult field
        if (itsMachType_Gen == 1) {
            multTxtField.setVisible(false);
            multLbl.setVisible(false);
        } else {
            multTxtField.setText(CNumericUtils.doubleToText(itsMult));
        }
        minTxtField.setText(CNumericUtils.doubleToText(itsMin));
        maxTxtField.setText(CNumericUtils.doubleToText(itsMax));
    }

    // switch the calculator on or off for these text fields
    protected void turnOffCalc(final boolean theVal) {
        // The flag from the owner is passed straight through as the calculator state for all three
        // parameter fields.
        minTxtField.setIsCalcOn(theVal, itsFrame);
        maxTxtField.setIsCalcOn(theVal, itsFrame);
        multTxtField.setIsCalcOn(theVal, itsFrame);
    }

    // *************** E V E N T   H A N D L E R   S T U F F ******************

    public class CformatButtonEH implements ActionListener {
        public void actionPerformed(final ActionEvent e) {
            // create the address item to send to the dialog
            CAddressItem aItem = null;
            if (itsMachType_Gen == 1) {
                aItem = itsOwner.getAddressByID(8);
            } else {
                aItem = itsOwner.getAddressByID(14);
            }
            // The dialog edits a temporary item built from the address letter of address 8 (type
            // 1) or 14. Only its format is copied back, so aliases and spec set here never reach
            // the option file.
            CAddressItem aTmpItem = new CAddressItem(itsTabTitle);
            aTmpItem.setAddrLetter(aItem.getAddrLetter());
            aTmpItem.setAddrAliasA("");
            aTmpItem.setAddrAliasB("");
            aTmpItem.setAddrSpec(0);
            aTmpItem.setAddrFormat(itsFmt);
            // create and initialize the dialog
            CAddressDialog aDialog = new CAddressDialog(itsFrame, aTmpItem, false, false, false, true);
            // display the dialog
            aDialog.setModal(true);
            aDialog.setVisible(true);
            // process changes to internal variables
            itsFmt = aTmpItem.getAddrFormat();
        }
    }
}
