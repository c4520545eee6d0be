package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonWidget;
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

public class CPanel_Feedrate3G extends CPanel_Base implements ITextFieldPopupOwner, CDynaTextOwner {
    // ****** Constants *********************************************
    private static final int ID2050 = 2050;
    private static final int ID2051 = 2051;
    private static final int ID2052 = 2052;
    private static final int ID2053 = 2053;
    private static final int ID2054 = 2054;
    private static final String PANEL_KEY = "Feedrate3G";

    // ****** Generated Objects **************************************
    Border border1;
    Border border2;
    CLabelWidget codeLbl;
    CTextFieldPopup_Numeric codeTxtField;
    CPanelWidget codesPanel;
    FlowLayout flowLayout1;
    CButtonWidget formatButton;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    CPanelWidget labelPanel;
    CLabelWidget maxLbl;
    CDynaTextFloat maxTxtField;
    CLabelWidget minLbl;
    CDynaTextFloat minTxtField;
    CLabelWidget multLbl;
    CDynaTextFloat multTxtField;
    CPanelWidget paramsPanel;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    CPanelWidget widgetPanel;

    // ****** Instance Variables *************************************
    // Generic Feedrate Parameters
    private int itsFmt;
    private double itsMax;
    private double itsMin;
    private double itsMult;
    private String itsTabTitle = "UPR Mode";

    // UPR mode prep code
    private CPrepCodeItem itsUPR;

    // ======================================================================
    // Public Interface
    // ======================================================================

    // ****** Constructor ********************************************
    public CPanel_Feedrate3G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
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
        widgetPanel = new CPanelWidget();
        labelPanel = new CPanelWidget();
        gridLayout1 = new GridLayout();
        gridLayout2 = new GridLayout();
        flowLayout1 = new FlowLayout();

        jbInit();

        // ********** Set up listeners
        formatButton.addActionListener(new CPanel_Feedrate3G.CformatButtonEH());

        // Call method for context-specific help topics
        setHelpIDs();

    }

    /**
     * Reloading from the option file discards every unsaved edit, including the format chosen with
     * the button.
     */
    @Override
    protected void cancelPanelDataUpdates() {
        // set everything back up again
        initializePanel(itsOwner.getOptFile());

    }

    /**
     * Despite the name, false hides the format button and the parameters, and true shows them.
     */
    private void disableSection(boolean isVisible) {
        formatButton.setVisible(isVisible);
        paramsPanel.setVisible(isVisible);
    }

    public JFrame getFrame() {
        return itsFrame;
    }

    @Override
    protected void getPanelData() {
        // ********** Create a prep code to hold the UPR Feed Enable Code
        itsCodes = new CPrepCodes(itsOptFile);
        // Each load builds a new CPrepCodes, so itsUPR always reflects the option file just
        // loaded.
        itsUPR = itsCodes.createPrepCode(28);

        // ********** Determine if this is a relcom or dblcom machine
        if (itsMachType_Gen == 1) {
            itsMin = itsOptFile.getRelcomValue(116);
            itsMax = itsOptFile.getRelcomValue(117);
        } else {
            itsMin = itsOptFile.getDblcomValue(127);
            itsMax = itsOptFile.getDblcomValue(128);
            itsMult = itsOptFile.getDblcomValue(744);
        }

        // ********** Get the feedrate format
        itsFmt = itsOptFile.getIntcomValue(721);

    }

    @Override
    public String getPanelKey() {
        return PANEL_KEY;
    }

    @Override
    public String getPanelTitle() {
        // Return the title for our tab
        return itsTabTitle;
    }

    @Override
    protected void initializePanel(CBaseOptFile theOptFile) {
        // set optfile to new one
        itsOptFile = theOptFile;

        // ********** Get the Machine Type
        itsMachType_Gen = itsOptFile.getType_Specific();

        // ********** Get the current data from the optfile
        getPanelData();

        // ********** Update the panel with the current data
        setupCodesSection();
        setupParmSection();

        // ********** Turn off all the calculators
        turnOffCalc(itsOwner.getCalcFlag());
    }

    // ****** Panel GUI-Initializer ***********************************
    private void jbInit() {
        // A null layout means every child needs explicit bounds, as set below.
        setLayout(null);
        titledBorder1 = new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                "Prep Code");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder2 = new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                "Feedrate Parameters");
        border2 = BorderFactory.createCompoundBorder(titledBorder2,
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        codesPanel.setBorder(border1);
        codesPanel.setLayout(null);
        labelPanel.setLayout(gridLayout1);
        gridLayout1.setRows(3);
        gridLayout1.setVgap(5);
        widgetPanel.setLayout(gridLayout2);
        gridLayout2.setRows(3);
        gridLayout2.setVgap(5);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        add(codesPanel);
        codesPanel.setBounds(new Rectangle(20, 20, 400, 125));
        codeLbl.setText("Prep Code that establishes UPR Mode:");
        codesPanel.add(codeLbl);
        codeLbl.setBounds(new Rectangle(20, 30, 300, 25));
        codesPanel.add(codeTxtField);
        codeTxtField.setBounds(new Rectangle(320, 30, 55, 25));
        formatButton.setText("Feedrate Register Format");
        codesPanel.add(formatButton);
        formatButton.setBounds(new Rectangle(100, 75, 190, 27));
        paramsPanel.setBorder(border2);
        paramsPanel.setLayout(flowLayout1);
        add(paramsPanel);
        paramsPanel.add(labelPanel, null);
        paramsPanel.setBounds(new Rectangle(20, 160, 360, 140));
        minLbl.setText("Minimum Feedrate:");
        maxLbl.setText("Maximum Feedrate:");
        multLbl.setText("Feedrate Multiplier:");
        labelPanel.setPreferredSize(new Dimension(170, 90));
        widgetPanel.setPreferredSize(new Dimension(135, 90));
        labelPanel.add(minLbl, null);
        labelPanel.add(maxLbl, null);
        labelPanel.add(multLbl, null);
        paramsPanel.add(widgetPanel, null);
        widgetPanel.add(minTxtField, null);
        widgetPanel.add(maxTxtField, null);
        widgetPanel.add(multTxtField, null);

        // ********** Get the resource bundle for this panel
        ResourceBundle aResources = ResourceManager.getResources();
        try {
            codeLbl.setText(aResources.getString("CPanel_Feedrate3G.codeLbl"));
            formatButton.setText(aResources.getString("CPanel_Feedrate3G.formatButton"));
            maxLbl.setText(aResources.getString("CPanel_Feedrate3G.maxLbl"));
            minLbl.setText(aResources.getString("CPanel_Feedrate3G.minLbl"));
            multLbl.setText(aResources.getString("CPanel_Feedrate3G.multLbl"));
            itsTabTitle = aResources.getString("CPanel_Feedrate3G.tabTitle");
            titledBorder1.setTitle(aResources.getString("CPanel_Feedrate3G.titledBorder1"));
            titledBorder2.setTitle(aResources.getString("CPanel_Feedrate3G.titledBorder2"));
        } catch (Exception aExcpt) {
            // Uses existing specified text
        }

    }

    // ****** CDynaTextOwner methods
    @Override
    public void onDynaTextChange(CDynaText theDynaText, String theNewVal) {
        // No need to do anything for this change, for now
    }

    // ****** ITextFieldPopupOwner methods
    @Override
    public void onFormatChange(CTextFieldPopup_Base theWidget) {
        // no need to do anything here...
    }

    @Override
    public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
        // "NA" hides the feedrate section and passes -32767 to the rapid coordination; any other
        // text is converted with the field's previous value.
        if (codeTxtField.getText().compareTo("NA") == 0) {
            // hide the feedrate parameters
            disableSection(false);
            // disable the rapid value
            coordinateRapidValue(-32767, 2);
        } else {
            // show the feedrate parameters
            disableSection(true);
            // coordinate the rapid value
            int aInt = CNumericUtils.convertNumWidgetVal(
                    codeTxtField.getText(),
                    codeTxtField.getPrvVal());
            coordinateRapidValue(aInt, 2);
        }
        // Update the previous field value
        itsUPR.setPrvValue(codeTxtField.getPrvVal());
    }

    // ******* Save the dialog's data
    @Override
    protected void savePanelData() {
        // ********** Pull values from dialog box and make into valid optfile data
        double aVal;

        // Save min and max feedrates (and the multiplier on dblcom machines)
        if (itsMachType_Gen == 1) {
            aVal = CNumericUtils.textToDouble(minTxtField.getText());
            itsOptFile.setRelcomValue(116, aVal);
            aVal = CNumericUtils.textToDouble(maxTxtField.getText());
            itsOptFile.setRelcomValue(117, aVal);
        } else {
            aVal = CNumericUtils.textToDouble(minTxtField.getText());
            itsOptFile.setDblcomValue(127, aVal);
            aVal = CNumericUtils.textToDouble(maxTxtField.getText());
            itsOptFile.setDblcomValue(128, aVal);
            aVal = CNumericUtils.textToDouble(multTxtField.getText());
            itsOptFile.setDblcomValue(744, aVal);
        }

        // ********** Feedrate enable prep code
        itsUPR.updateValueFromWidget(codeTxtField.getText());
        // Save UPR before the default is chosen below, because that choice reads itsUPR's current
        // and previous values.
        itsCodes.savePrepCode(itsUPR);

        int aVal2;
        aVal2 = itsOptFile.getIntcomValue(492);
        // get the other feed mode prep codes
        CPrepCodeItem aUPM = itsCodes.createPrepCode(27);
        CPrepCodeItem aInv = itsCodes.createPrepCode(29);
        int aUPMVal = aUPM.getValue();
        int aUPRVal = itsUPR.getValue();
        int aInvVal = aInv.getValue();

        // figure out the appropriate default value for the default modal code
        if (aVal2 == aUPM.getPrvValue() && aUPMVal != -32767) {
            // if the default was UPM, and UPM is still set, use that.
            aVal2 = aUPMVal;
        } else if (aVal2 == itsUPR.getPrvValue() && aUPRVal != -32767) {
            // if the default was UPR, and UPR is still set, use that.
            aVal2 = aUPRVal;
        } else if (aVal2 == aInv.getPrvValue() && aInvVal != -32767) {
            // if the default was INV, and INV is still set, use that.
            aVal2 = aInvVal;
        } else if (aUPMVal != -32767) {
            // the default is some other value now.  Use UPM if possible
            aVal2 = aUPMVal;
        } else if (aUPRVal != -32767) {
            // OK, UPM is not possible.  Use UPR if possible
            aVal2 = aUPRVal;
        } else if (aInvVal != -32767) {
            // UPR isn't possible either.  Use INV if possible
            aVal2 = aInvVal;
        }

        // Put the value we came up with back into the active default modal code space
        itsOptFile.setIntcomValue(492, aVal2);

        // also update the second default feed modal address, if it is in use
        if (itsOptFile.getIntcomValue(493) != -32767) {
            itsOptFile.setIntcomValue(493, aVal2);
        }

        // ********** Feedrate Register Format
        itsOptFile.setIntcomValue(721, itsFmt);
    }

    // ****** Setup Help System
    private void setHelpIDs() {
        // Each label shares its field's help ID, so help is the same whichever one is picked.
        codeTxtField.setHelpID(CPanel_Feedrate3G.ID2050);
        codeLbl.setHelpID(CPanel_Feedrate3G.ID2050);
        formatButton.setHelpID(CPanel_Feedrate3G.ID2051);
        minTxtField.setHelpID(CPanel_Feedrate3G.ID2052);
        maxTxtField.setHelpID(CPanel_Feedrate3G.ID2053);
        multTxtField.setHelpID(CPanel_Feedrate3G.ID2054);
        minLbl.setHelpID(CPanel_Feedrate3G.ID2052);
        maxLbl.setHelpID(CPanel_Feedrate3G.ID2053);
        multLbl.setHelpID(CPanel_Feedrate3G.ID2054);
    }

    @Override
    protected void setVariablesToNull() {
    }

    private void setupCodesSection() {
        codeTxtField.initializeButtons(true);
        codeTxtField.setOwner(this);
        codeTxtField.setInitialValue(itsUPR.getValue());
        // Hide the parameters on load with the same "NA" rule that onTextFieldChange applies on
        // edits.
        if (codeTxtField.getText().compareTo("NA") == 0) {
            // hide the feedrate parameters
            disableSection(false);
        } else {
            // show the feedrate parameters
            disableSection(true);
        }
    }

    @Override
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        // Attach help to the panels and their components
        if (itsMachType_Gen == 1) {
            // Type 1 and the other types have separate help keys, matching their different
            // parameter sets.
            itsFrame.addHelpForPanel(this, "CPanel_Feedrate3G");
        } else {
            itsFrame.addHelpForPanel(this, "CPanel_Feedrate3Gb");
        }
    }

    private void setupParmSection() {
        // hide the dblcom-only items, if necessary
        if (itsMachType_Gen == 1) {
            // The multiplier only exists on non-type-1 machines, so it is hidden here and is not
            // saved for type 1.
            multTxtField.setVisible(false);
            multLbl.setVisible(false);
        } else {
            // set the dblcom-only items to the appropriate value
            multTxtField.setText(CNumericUtils.doubleToText(itsMult));
        }

        // update the widgets with the new data
        minTxtField.setText(CNumericUtils.doubleToText(itsMin));
        maxTxtField.setText(CNumericUtils.doubleToText(itsMax));
    }

    // ******* Set on/off status for calculators
    @Override
    protected void turnOffCalc(boolean theVal) {
        minTxtField.setIsCalcOn(theVal, itsFrame);
        maxTxtField.setIsCalcOn(theVal, itsFrame);
        multTxtField.setIsCalcOn(theVal, itsFrame);
    }

    // ****** Event Handler for Format button
    public class CformatButtonEH implements ActionListener {
        // ******* Action Performed method
        @Override
        public void actionPerformed(ActionEvent e) {
            // ***** Create a temporary address item
            // Get Address item from optfile
            CAddressItem aItem = null;
            // The format dialog works on a temporary item that copies only the address letter, of
            // address 8 on type 1 and address 14 otherwise. The real address item is not changed.
            if (itsMachType_Gen == 1) {
                aItem = itsOwner.getAddressByID(8);
            } else {
                aItem = itsOwner.getAddressByID(14);
            }
            // Create a temporary Address item, using the same Address letter
            CAddressItem aTmpItem = new CAddressItem(itsTabTitle);
            aTmpItem.setAddrLetter(aItem.getAddrLetter());
            aTmpItem.setAddrAliasA("");
            aTmpItem.setAddrAliasB("");
            aTmpItem.setAddrSpec(0);
            aTmpItem.setAddrFormat(itsFmt);

            // ***** Load and show the Address dialog box
            CAddressDialog aDialog = new CAddressDialog(
                    itsFrame,
                    aTmpItem,
                    false,
                    false,
                    false,
                    true);
            // Because the dialog is modal, setVisible blocks until it closes, so the format is
            // read back only after the user is done.
            aDialog.setModal(true);
            // show the generic address dialog
            aDialog.setVisible(true);
            // grab info back from the dialog box
            itsFmt = aTmpItem.getAddrFormat();
        }
    }
}
