package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * PanelName: Feedrate1G
 * <p>Feedrate - General panel</p>
 *
 */
public class CPanel_Feedrate1G extends CPanel_Base
                    implements ITextFieldPopupOwner,
                               CDynaTextOwner {

    /**
     * Mouse-over help IDs. 2030 and 2031 cover the enable and disable codes, 2032 motion block
     * output, 2033 F-Code output and 2034 all verification print choices.
     */
    private static final int ID2030 = 2030;
    private static final int ID2031 = 2031;
    private static final int ID2032 = 2032;
    private static final int ID2033 = 2033;
    private static final int ID2034 = 2034;

    /**
     * First feedrate tab name.
     */
    private static final String PANEL1G = "Feedrate1G";
    /**
     * Second feedrate tab name.
     */
    private static final String PANEL2G = "Feedrate2G";
    /**
     * Third feedrate tab name.
     */
    private static final String PANEL3G = "Feedrate3G";
    /**
     * Fourth feedrate tab name.
     */
    private static final String PANEL4G = "Feedrate4G";
    /**
     * Fifth feedrate tab name (non-lathe only).
     */
    private static final String PANEL5M = "Feedrate5M";

    /**
     * This <code>Panel</code>'s key.
     */
    private static final String PANEL_KEY = "Feedrate1G";

    /**
     * Compound borders pair each titled border with inner padding and are applied to the three
     * section panels.
     */
    Border border1;
    Border border2;
    Border border3;
    /**
     *  'Print in IPM or IPR' radio button in Verification Print panel.
     */
    CRadioButtonWidget bothPrintRadBut;
    /**
     *  Codes CPanelWidget.
     */
    CPanelWidget codesPanel;

    /**
     * Disable feed override CLabelWidget.
     */
    CLabelWidget disableLbl;
    /**
     * Disable code TextField.
     */
    CTextFieldPopup_Numeric disableTxtField;
    /**
     * Enable feed override CLabelWidget.
     */
    CLabelWidget enableLbl;
    /**
     * Enable code TextField.
     */
    CTextFieldPopup_Numeric enableTxtField;
    /**
     * F-Code output CCheckBox.
     */
    CCheckBoxWidget fcodeChkBox;
    FlowLayout flowLayout1;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayoutLable;
    GridLayout gridLayoutWidget;
    /**
     * IPM print radio button in the Verification Print panel, selected for #4659 value 0 and any
     * value besides 1 and 2.
     */
    CRadioButtonWidget ipmPrintRadBut;
    /**
     *  IPR print radio button in Verification Print panel.
     */
    CRadioButtonWidget iprPrintRadBut;
    /**
     * Prep codes read from the option file.
     */
    private CPrepCodes itsCodes;
    /**
     * Disable code.
     */
    private CPrepCodeItem itsDisable;
    /**
     * Enable code.
     */
    private CPrepCodeItem itsEnable;
    /**
     * IntCom #532: Prep / G-Code output with motion block (1 = combined).
     */
    private int itsCodeOutput;
    /**
     * IntCom #1911: output F-Code with G94/G95 blocks (1 = on).
     */
    private int itsFCode;
    /**
     * Intcom #4659: Print Type (0=IPM, 1=IPR, 2=IPM/IPR).
     */
    private int itsVerPrint;

    /**
     * Main Feeds panel tab title, default English.
     */
    private String itsTabTitle = "Feedrate - General";

    /**
     * Holds the two feed override labels in one column.
     */
    CPanelWidget labelPanel;
    /**
     * Motion Block? CCheckBox.
     */
    CCheckBoxWidget motionBlkChkBox;

    CPanelWidget outputPanel;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    /**
     * Verification Print panel.
     */
    CButtonGroupWidget verificationPrintPanel;
    /**
     * Holds the two feed override code fields in one column, beside the labels.
     */
    CPanelWidget widgetPanel;

    /**
     * basic constructor does initialization.
     *
     * @param theFrame            parent JFrame
     * @param theOwner            document
     */
    public CPanel_Feedrate1G (final COptionFileGenFrame theFrame,
                              final COptFileDocument theOwner) {

        // The base constructor takes the document first and the frame second, the reverse of this
        // constructor's parameters.
        super(theOwner, theFrame);

        this.codesPanel = new CPanelWidget();
        this.enableLbl = new CLabelWidget();
        this.disableLbl = new CLabelWidget();
        this.enableTxtField = new CTextFieldPopup_Numeric();
        this.disableTxtField = new CTextFieldPopup_Numeric();
        this.motionBlkChkBox = new CCheckBoxWidget();
        this.fcodeChkBox = new CCheckBoxWidget();
        this.outputPanel = new CPanelWidget();
        this.verificationPrintPanel = new CButtonGroupWidget();
        this.ipmPrintRadBut = new CRadioButtonWidget();
        this.iprPrintRadBut = new CRadioButtonWidget();
        this.bothPrintRadBut = new CRadioButtonWidget();
        this.labelPanel = new CPanelWidget();
        this.widgetPanel = new CPanelWidget();
        // These grids give one row per child: two checkboxes in the output panel and three radio
        // buttons in the verification panel.
        this.gridLayout1 = new GridLayout(2, 1);
        this.gridLayout2 = new GridLayout(3, 1);
        this.gridLayoutLable = new GridLayout();
        this.gridLayoutWidget = new GridLayout();
        this.flowLayout1 = new FlowLayout();
        // This marks the panel as a main function panel. The widgets and layouts above must exist
        // before jbInit, which uses all of them.
        this.itsMainFunctionPanel = true;
        this.jbInit();
        this.setHelpIDs();

    }


    /**
     * Reinitializes the panel data.
     */
    protected void cancelPanelDataUpdates () {

        // Cancelling reloads every widget from the document's option file and drops edits that
        // were not saved.
        this.initializePanel (this.itsOwner.getOptFile());

    }

    /**
     * Returns the JFrame.
     * @return parent frame
     */
    public JFrame getFrame () {
        return this.itsFrame;
    }

    /**
     * Gets all data that comes from <code>CBaseOptFile</code>.
     * Loads in the data from optionfile and sets up object
     * data for transferal to <code>COptFileDocument</code>.
     */
    protected void getPanelData () {

        //Create feed override PrepCodes from OptionFile.
        this.itsCodes = new CPrepCodes (this.itsOptFile);
        // Enable is prep code 82 and disable is prep code 83. savePanelData writes these same
        // items back, so the panel must be initialized before a save.
        this.itsEnable = this.itsCodes.createPrepCode (82);
        this.itsDisable = this.itsCodes.createPrepCode (83);

        // callout gcode structure
        this.itsCodeOutput = this.itsOptFile.getIntcomValue (532);

        //Get F Code Flag.
        this.itsFCode = this.itsOptFile.getIntcomValue (1911);

        // The print type is read even when #1832 disables the section. It is then kept only for
        // display and is not saved.
        this.itsVerPrint = this.itsOptFile.getIntcomValue (4659);

    }

    /**
     * Returns this <code>Panel</code>'s key.
     * @return String
     */
    public String getPanelKey () {
        // The key equals the first tab name, so this panel is the first feedrate tab.
        return CPanel_Feedrate1G.PANEL_KEY;
    }

    /**
     * Returns the Tab title.
     * @return          tab title
     */
    public String getPanelTitle () {
        // This holds the English default until the resource lookup in jbInit succeeds.
        return this.itsTabTitle;
    }

     /**
     * Rebuilds all panel data upon document change.
     * @param theOptFile optionfile
     */
    protected void initializePanel (final CBaseOptFile theOptFile) {

        // The option file and machine type must be set before getPanelData and the setup methods,
        // because all of them read these fields.
        this.itsOptFile = theOptFile;
        this.itsMachType_Gen = this.itsOptFile.getType_Specific();
        this.getPanelData();
        this.setupCodesSection();
        this.setupOutputSection();
        this.setupVerPrintSection();
        this.turnOffCalc (this.itsOwner.getCalcFlag());

    }

    /**
     * Lays out the panel.
     */
    private  void jbInit () {

        // With no layout manager, each top-level panel is placed only by its setBounds call.
        this.setLayout (null);

        //Default English border titles.
        this.titledBorder1 = new TitledBorder (BorderFactory.createEtchedBorder (Color.white,
                                                                                new Color (148, 145, 140)),
                                                                                "Aux / M-Codes");
        // The empty inner border adds 5 pixels at top, 10 at left, 5 at bottom and 5 at right
        // inside the etched title.
        this.border1 = BorderFactory.createCompoundBorder (this.titledBorder1,
                                                           BorderFactory.createEmptyBorder (5, 10, 5, 5));

        this.titledBorder2 = new TitledBorder (BorderFactory.createEtchedBorder (Color.white,
                                                                                new Color (148, 145, 140)),
                                                                                "Code Output");
        this.border2 = BorderFactory.createCompoundBorder (this.titledBorder2,
                                                           BorderFactory.createEmptyBorder (5, 10, 5, 5));

        this.titledBorder3 = new TitledBorder (BorderFactory.createEtchedBorder (Color.white,
                                                                                 new Color (148, 145, 140)),
                                                                                 "Verification Print in List File");
        this.border3 = BorderFactory.createCompoundBorder (this.titledBorder3,
                                                           BorderFactory.createEmptyBorder (5, 10, 5, 5));

        this.codesPanel.setLayout (this.flowLayout1);

        this.outputPanel.setBorder (this.border2);
        this.outputPanel.setBounds (new Rectangle (20, 140, 540, 90));
        this.outputPanel.setLayout (this.gridLayout1);

        this.verificationPrintPanel.setBorder (this.border3);
        this.verificationPrintPanel.setBounds (new Rectangle (315, 20, 310, 105));
        this.verificationPrintPanel.setLayout (this.gridLayout2);

        this.ipmPrintRadBut.setText ("Print in IPM");

        this.iprPrintRadBut.setText ("Print in IPR");

        this.bothPrintRadBut.setText ("Print in IPM or IPR per current mode");

        // The two sub-panels sit side by side in the codes panel's left-aligned flow layout:
        // labels first, then fields.
        this.labelPanel.setLayout (this.gridLayoutLable);

        this.widgetPanel.setLayout (this.gridLayoutWidget);

        // The label grid and the widget grid must keep the same rows and vgap, so each label lines
        // up with its text field.
        this.gridLayoutLable.setColumns (1);
        this.gridLayoutLable.setRows (2);
        this.gridLayoutLable.setVgap (5);

        this.gridLayoutWidget.setColumns (1);
        this.gridLayoutWidget.setRows (2);
        this.gridLayoutWidget.setVgap (5);

        this.flowLayout1.setAlignment (FlowLayout.LEFT);

        this.codesPanel.setBorder (this.border1);
        this.add (this.codesPanel);
        this.codesPanel.add (this.labelPanel, null);
        // The codes panel spans x 20 to 305 and the verification panel starts at x 315, a 10 pixel
        // gap. Both end at y 125 (20 + 105), so the output panel at y 140 sits below them.
        this.codesPanel.setBounds (new Rectangle (20, 20, 285, 105));
        this.enableLbl.setPreferredSize (new Dimension (175, 25));
        this.disableLbl.setPreferredSize (new Dimension (175, 25));

        this.enableLbl.setText ("Enable Feed Override:");

        this.disableLbl.setText ("Disable Feed Override:");

        this.verificationPrintPanel.add (this.ipmPrintRadBut, null);
        this.verificationPrintPanel.add (this.iprPrintRadBut, null);
        this.verificationPrintPanel.add (this.bothPrintRadBut, null);

        this.add (this.outputPanel, null);
        this.outputPanel.add (this.motionBlkChkBox, null);
        this.outputPanel.add (this.fcodeChkBox, null);

        this.add (this.verificationPrintPanel, null);

        this.labelPanel.add (this.enableLbl, null);
        this.labelPanel.add (this.disableLbl, null);

        this.codesPanel.add (this.widgetPanel, null);
        this.enableTxtField.setPreferredSize (new Dimension (50, 25));
        this.disableTxtField.setPreferredSize (new Dimension (50, 25));

        this.widgetPanel.add (this.enableTxtField, null);
        this.widgetPanel.add (this.disableTxtField, null);

        this.motionBlkChkBox.setText (" Prep / G-Code output with motion block");

        this.fcodeChkBox.setText (" Output current F-Code with G94/G95 blocks (e.g., such as Vickers controller)");

        // The English texts set above stay as the fallback. The first missing key throws and ends
        // the remaining lookups. For example, if the tab title key is missing, the four texts
        // before it are translated, but the tab title, radio buttons and border titles keep their
        // English defaults.
        ResourceBundle aResources = ResourceManager.getResources();
        // try to set UI from property file
        try {

            this.disableLbl.setText (aResources.getString ("CPanel_Feedrate1G.disableLbl"));
            this.enableLbl.setText (aResources.getString ("CPanel_Feedrate1G.enableLbl"));
            this.fcodeChkBox.setText (aResources.getString ("CPanel_Feedrate1G.fcodeChkBox"));
            this.motionBlkChkBox.setText (aResources.getString ("CPanel_Feedrate1G.motionBlkChkBox"));
            this.itsTabTitle = aResources.getString ("CPanel_Feedrate1G.tabTitle");
            this.ipmPrintRadBut.setText (aResources.getString ("CPanel_Feedrate1G.ipmPrintRadBut"));
            this.iprPrintRadBut.setText (aResources.getString ("CPanel_Feedrate1G.iprPrintRadBut"));
            this.bothPrintRadBut.setText (aResources.getString ("CPanel_Feedrate1G.bothPrintRadBut"));

            this.titledBorder1.setTitle (aResources.getString ("CPanel_Feedrate1G.titledBorder1"));
            this.titledBorder2.setTitle (aResources.getString ("CPanel_Feedrate1G.titledBorder2"));
            this.titledBorder3.setTitle (aResources.getString ("CPanel_Feedrate1G.titledBorder3"));

        } // end try to set UI from property file
        catch (Exception ex) { // catch ALL exceptions to keep proper GUI layout
        } // end catch ALL exceptions

    }


    /**
     * onDynaTextChange() is called to tell the listener that the dynamic
     * text changed.
     * @param theDynaText  the dynamic text then changing
     * @param theNewVal    string with number, no decimals
     */
    public void onDynaTextChange (final CDynaText theDynaText,
                                  final String theNewVal) {
    }// end method onDynaTextChange (CDynaText theDynaText,String theNewVal)

    /**
     * Called when a widget's format changes; nothing to do here.
     *
     * @param theWidget the widget calling the event
     */
    public void onFormatChange (final CTextFieldPopup_Base theWidget) {
    }

    /**
     * Called when a text field changes; nothing to do here.
     * @param theWidget    widget that was changed
     */
    public void onTextFieldChange (final CTextFieldPopup_Base theWidget) {
    }

    /**
     * Saves all the data from the panel to the document where
     * commits updates to <code>CBaseOptFile</code>.
     */
    protected void savePanelData () {

        //Update Enable and Disable codes.
        int aVal = CNumericUtils.convertNumWidgetVal (this.enableTxtField.getText(),
                this.enableTxtField.getPrvVal());
        this.itsEnable.setValue (aVal);
        // setValue has to come before savePrepCode, so that the stored item carries the field's
        // converted value.
        this.itsCodes.savePrepCode (this.itsEnable);
        aVal = CNumericUtils.convertNumWidgetVal (this.disableTxtField.getText(),
                this.disableTxtField.getPrvVal());
        this.itsDisable.setValue (aVal);
        this.itsCodes.savePrepCode (this.itsDisable);

        // gcode structure
        if (this.itsMachType_Gen != 1) {
            if (this.motionBlkChkBox.isSelected()) {
                this.itsOptFile.setIntcomValue (532, 1);
            } else {
                this.itsOptFile.setIntcomValue (532, 0);
            }

            //F Code flag (e.g., Vickers controller).
            if (this.fcodeChkBox.isSelected()) {
                this.itsOptFile.setIntcomValue (1911, 1);
            } else {
                this.itsOptFile.setIntcomValue (1911, 0);
            }
        }

        //Set the Verification Print value.
        if (this.itsOptFile.getIntcomValue (1832) > 0) {
            if (this.iprPrintRadBut.isSelected()) {
                this.itsOptFile.setIntcomValue (4659, 1);
            } else if (this.bothPrintRadBut.isSelected()) {
                this.itsOptFile.setIntcomValue (4659, 2);
            } else {
                this.itsOptFile.setIntcomValue (4659, 0);
            }// end if else
        }// end if intcom #1832 > 0

    }//end method savePanelData


    /**
     * Sets up mouse-over help for this panel.
     */
    private void setHelpIDs () {

        // Each label shares its field's help ID, and all three print buttons share one ID.
        this.enableTxtField.setHelpID (CPanel_Feedrate1G.ID2030);
        this.disableTxtField.setHelpID (CPanel_Feedrate1G.ID2031);
        this.enableLbl.setHelpID (CPanel_Feedrate1G.ID2030);
        this.disableLbl.setHelpID (CPanel_Feedrate1G.ID2031);
        this.motionBlkChkBox.setHelpID (CPanel_Feedrate1G.ID2032);
        this.fcodeChkBox.setHelpID (CPanel_Feedrate1G.ID2033);
        this.ipmPrintRadBut.setHelpID (CPanel_Feedrate1G.ID2034);
        this.iprPrintRadBut.setHelpID (CPanel_Feedrate1G.ID2034);
        this.bothPrintRadBut.setHelpID (CPanel_Feedrate1G.ID2034);

    }

    /**
     * Sets up tabs at each panel with method literals
     * to differentiate from getPanelKey().
     */
    protected void setTabs () {

        //Add tab titles to array.  Tabs stacked left to right.
        this.itsPanelList = new ArrayList<String>(9);

        //Main Feeds tab.
        this.itsPanelList.add (CPanel_Feedrate1G.PANEL1G);

        this.itsPanelList.add (CPanel_Feedrate1G.PANEL2G);

        this.itsPanelList.add (CPanel_Feedrate1G.PANEL3G);

        this.itsPanelList.add (CPanel_Feedrate1G.PANEL4G);

        // fifth tab only for non-lathe types with dblcom #985 set
        if (this.itsMachType_Gen != 1) {
             if (this.itsOptFile.getDblcomValue (985) > 0.0) {
                 this.itsPanelList.add (CPanel_Feedrate1G.PANEL5M);
             }
         }

        //Add titles to document.
        this.itsOwner.addPanels (this.itsPanelList);

    }

    /**
     * Sets the variables in the <code>Panel</code> to null for garbage collection
     * at program exit.
     */
    protected void setVariablesToNull () {
    }

    /**
     * Sets up the feed override codes section.
     */
    private void setupCodesSection () {

        this.enableTxtField.initializeButtons (true);
        this.enableTxtField.setOwner (this);
        this.enableTxtField.setInitialValue (this.itsEnable.getValue());
        this.disableTxtField.initializeButtons (true);
        this.disableTxtField.setOwner (this);
        this.disableTxtField.setInitialValue (this.itsDisable.getValue());

    }

    /**
     * Sets up the Code Output section; hidden for lathes.
     */
    private void setupOutputSection () {

        // For type 1 the whole Code Output panel is hidden. The checkbox states then keep whatever
        // they held before.
        if (this.itsMachType_Gen == 1) {
            this.motionBlkChkBox.setVisible (false);
            this.fcodeChkBox.setVisible (false);
            this.outputPanel.setVisible (false);
        } else {
            //Check box for motion block variable.
            if (this.itsCodeOutput == 1) {
                this.motionBlkChkBox.setSelected (true);
            } else {
                this.motionBlkChkBox.setSelected (false);
            }

            //Check box for F-Code flag.
            if (this.itsFCode == 1) {
                this.fcodeChkBox.setSelected (true);
            } else {
                this.fcodeChkBox.setSelected (false);
            }
        }

    }

    /**
     * Sets up mouse-over help for this panel.
     * @param theFrame          the parent frame
     */
    protected void setupPanelHelp (final COptionFileGenFrame theFrame) {

        // The help key depends on machine type. Type 1 uses the plain panel name and other types
        // use the name with a "b" suffix.
        if (this.itsMachType_Gen == 1) {
            this.itsFrame.addHelpForPanel (this, "CPanel_Feedrate1G");
        } else {
            this.itsFrame.addHelpForPanel (this, "CPanel_Feedrate1Gb");
        }

    }

    /**
     * Sets up the Verification Print section.
     * The radio buttons are enabled only when intcom #1832 is greater than 0.
     */
    private void setupVerPrintSection () {

        if (this.itsOptFile.getIntcomValue (1832) > 0) {

            this.ipmPrintRadBut.setEnabled (true);
            this.iprPrintRadBut.setEnabled (true);
            this.bothPrintRadBut.setEnabled (true);

            // Only the matching button is set selected here. When #1832 is 0 or less, the
            // selection is not touched and the buttons are only disabled.
            switch (this.itsVerPrint) {
                case 1:
                    this.iprPrintRadBut.setSelected (true);
                    break;
                case 2:
                    this.bothPrintRadBut.setSelected (true);
                    break;
                default: //all others include 0.
                    this.ipmPrintRadBut.setSelected (true);
                    break;
            }// end switch itsVerPrint
        } else {
            this.ipmPrintRadBut.setEnabled (false);
            this.iprPrintRadBut.setEnabled (false);
            this.bothPrintRadBut.setEnabled (false);
        }// end if else intcom #1832 > 0

    }

    /**
     * Turns the calc flag on or off; this panel has no fields to calculate on.
     * @param theVal    true turns calc on in dialog, false turns off
     */
    protected void turnOffCalc (final boolean theVal) {
    }

}// end class CPanel_Feedrate1G
