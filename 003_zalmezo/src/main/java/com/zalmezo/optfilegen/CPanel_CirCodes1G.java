/*
 * Swing panel for editing an option file's circular-interpolation settings: the clockwise and
 * counter-clockwise prep codes, the disable flag, modal flags, circle-center output, maximum
 * degrees per block, end-point correction, maximum radius and circle Z tolerance. The constructor
 * builds the widgets, fills the three combo models from the resource bundle or English fallbacks,
 * then attaches the listeners. initializePanel must run before savePanelData, because getPanelData
 * creates the prep-code objects that savePanelData and the disable handler write through. Values
 * travel from the option file into fields in getPanelData, from fields into widgets in the setup
 * methods, and from widgets back to the option file in savePanelData. The circle-center choice
 * also enables or disables the owner's second and third tabs.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

//****************************************
// Circular interpolation codes
//****************************************
public class CPanel_CirCodes1G extends CPanel_Base implements CDynaTextOwner, ITextFieldPopupOwner
{
    /**
     * Help topic IDs given out in setHelpIDs; each label gets the same ID as the widget it
     * describes, and every constant from 1760 to 1771 is assigned.
     */
    private static final int ID1760 = 1760;
    private static final int ID1761 = 1761;
    private static final int ID1762 = 1762;
    private static final int ID1763 = 1763;
    private static final int ID1764 = 1764;
    private static final int ID1765 = 1765;
    private static final int ID1766 = 1766;
    private static final int ID1767 = 1767;
    private static final int ID1768 = 1768;
    private static final int ID1769 = 1769;
    private static final int ID1770 = 1770;
    private static final int ID1771 = 1771;
    /**
     * Tab keys used by setTabs to build the owner's tab list and by circleCtrTabHandling to look
     * up the second and third panels; the order added in setTabs fixes their tab indexes.
     */
    private static final String PANEL1G = "CirCodes1G";
    private static final String PANEL2G = "CirCodes2G";
    private static final String PANEL3G = "CirCodes3G";
    private static final String PANEL4M = "CirCodes4M";
    private static final String PANEL5M = "CirCodes5M";
    /**
     * Returned by getPanelKey; it holds the same string as PANEL1G, so this panel is the first
     * entry in the tab list.
     */
    private static final String PANEL_KEY = "CirCodes1G";
    Border border1;
    Border border2;
    CTextFieldPopup_Numeric ccwTxtField;
    CPanelWidget chkBoxPanel;
    CComboBoxWidget circleCtrCombo;
    CLabelWidget circleCtrLbl;
    CLabelWidget circleZLbl;
    CDynaTextFloat circleZTxtField;
    CLabelWidget clockwiseLbl;
    JPanel codesGrp;
    CComboBoxWidget correctionCombo;
    CLabelWidget correctionLbl;
    CLabelWidget counterLbl;
    CTextFieldPopup_Numeric cwTxtField;
    CCheckBoxWidget disableChkBox;
    CCheckBoxWidget fCodeChkBox;
    CCheckBoxWidget feedrateChkBox;
    FlowLayout flowLayout1;
    FlowLayout flowLayout2;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    /**
     * Prep codes 20 and 21 created in getPanelData; CdisableEH overwrites their values and
     * savePanelData fills and saves them, so both are null until initializePanel has run.
     */
    private CPrepCodeItem itsCCW;
    private CPrepCodeItem itsCW;
    /**
     * Circle-center mode stored under intcom 1924, 0 to 3; circleCtrTabHandling updates it from
     * the combo, and savePanelData writes it back as is.
     */
    private int itsCirCtr;
    private double itsCircleZ;
    private CPrepCodes itsCodes;
    /**
     * Maximum degrees per block from intcom 1923; setupQuadSection turns it into a combo index.
     */
    private int itsDeg;
    /**
     * Disable flag for intcom 455, where -32767 means circular interpolation is off; the disable
     * handler sets -32767 or 0.
     */
    private int itsDisable;
    /**
     * A single listener instance, so initializePanel can remove it and add it again, and repeated
     * initialization never registers it twice.
     */
    private final CdisableEH itsDisableEH = new CdisableEH();
    private int itsEndpt;
    private int itsFCode;
    private double itsMaxRad;
    /**
     * Modal flags read from intcoms 2064 and 2065; only 71 checks the matching box, and
     * savePanelData writes 71 or 72.
     */
    private int itsPrepModal;
    private int itsRadial;
    /**
     * Default tab title, replaced in jbInit when the resource bundle supplies one.
     */
    private String itsTabTitle = "General";
    private int itsXYZModal;
    CLabelWidget maxRadLbl;
    CDynaTextFloat maxRadTxtField;
    CLabelWidget noteLbl;
    JPanel otherPanel;

    CPanelWidget prep1Panel;
    CPanelWidget prep2Panel;
    CCheckBoxWidget prepChkBox;
    CPanelWidget prepPanel;
    CComboBoxWidget quadCrossCombo;
    CLabelWidget quadCrossLbl;
    TitledBorder titledBorder1;
    TitledBorder titledBorder3;
    CCheckBoxWidget xyzChkBox;

    //Construct the panel
    public CPanel_CirCodes1G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
        // Order matters: jbInit lays out the widgets before initializeComboBoxes gives them
        // models, and the item listeners are attached last, so loading the models fires no
        // handler, while the selection changes made later in initializePanel do reach them.
        super(theOwner, theFrame);
        codesGrp = new JPanel();
        clockwiseLbl = new CLabelWidget();
        counterLbl = new CLabelWidget();
        prepChkBox = new CCheckBoxWidget();
        xyzChkBox = new CCheckBoxWidget();
        cwTxtField = new CTextFieldPopup_Numeric();
        ccwTxtField = new CTextFieldPopup_Numeric();
        disableChkBox = new CCheckBoxWidget();
        otherPanel = new JPanel();
        maxRadLbl = new CLabelWidget();
        maxRadTxtField = new CDynaTextFloat();
        circleZLbl = new CLabelWidget();
        circleZTxtField = new CDynaTextFloat();
        noteLbl = new CLabelWidget();
        feedrateChkBox = new CCheckBoxWidget();
        fCodeChkBox = new CCheckBoxWidget();
        circleCtrLbl = new CLabelWidget();
        circleCtrCombo = new CComboBoxWidget();
        quadCrossLbl = new CLabelWidget();
        quadCrossCombo = new CComboBoxWidget();
        correctionLbl = new CLabelWidget();
        correctionCombo = new CComboBoxWidget();
        prepPanel = new CPanelWidget();
        gridLayout1 = new GridLayout();
        prep1Panel = new CPanelWidget();
        prep2Panel = new CPanelWidget();
        flowLayout1 = new FlowLayout();
        flowLayout2 = new FlowLayout();
        chkBoxPanel = new CPanelWidget();
        gridLayout2 = new GridLayout();
        itsMainFunctionPanel = true;
        jbInit();
        // The owner's option file must already be available here, because the circle-center
        // entries are chosen by its type during construction.
        initializeComboBoxes();

        circleCtrCombo.addItemListener(new CcircleCtrEH());
        quadCrossCombo.addItemListener(new CcrossEH());
        correctionCombo.addItemListener(new CcorrectEH());
        setHelpIDs();
    }

    /**
     * Throws away unsaved edits: removes the owner's panels, reloads every value from the stored
     * option file, and rebuilds the tabs.
     */
    protected void cancelPanelDataUpdates()
    {
        itsOwner.removePanels();
        initializePanel(itsOptFile);
        setTabs();
    }

    /**
     * Maps the circle-center selection to the tab state. Index 0 (I/K or IJK) disables tab 1 and
     * enables tab 2; indexes 1 and 2 do the reverse; any other index, including 3 and -1 for no
     * selection, enables both and sets mode 3. For example, picking "Output Radius" (index 1) sets
     * itsCirCtr to 1, enables tab 1 and disables tab 2. itsCirCtr changes only when tabs exist,
     * but the tab UI is refreshed in every case.
     */
    private void circleCtrTabHandling()
    {
            if (itsOwner.getTabCount() > 0)
            {
                if (circleCtrCombo.getSelectedIndex() == 0) {
                    itsCirCtr = 0;
                    itsOwner.getPanel(PANEL2G).setPanelEnabled(false);
                    itsOwner.getPanel(PANEL3G).setPanelEnabled(true);
                    // Tab indexes 1 and 2 match the positions of PANEL2G and PANEL3G in the list
                    // that setTabs builds.
                    itsOwner.getTabPanel().setEnabledAt(1, false);
                    itsOwner.getTabPanel().setEnabledAt(2, true);
                } else if (circleCtrCombo.getSelectedIndex() == 1) {
                    itsCirCtr = 1;
                    itsOwner.getPanel(PANEL2G).setPanelEnabled(true);
                    itsOwner.getPanel(PANEL3G).setPanelEnabled(false);
                    itsOwner.getTabPanel().setEnabledAt(1, true);
                    itsOwner.getTabPanel().setEnabledAt(2, false);
                } else if (circleCtrCombo.getSelectedIndex() == 2) {
                    itsCirCtr = 2;
                    itsOwner.getPanel(PANEL2G).setPanelEnabled(true);
                    itsOwner.getPanel(PANEL3G).setPanelEnabled(false);
                    itsOwner.getTabPanel().setEnabledAt(1, true);
                    itsOwner.getTabPanel().setEnabledAt(2, false);
                } else {
                    itsCirCtr = 3;
                    itsOwner.getPanel(PANEL2G).setPanelEnabled(true);
                    itsOwner.getPanel(PANEL3G).setPanelEnabled(true);
                    itsOwner.getTabPanel().setEnabledAt(1, true);
                    itsOwner.getTabPanel().setEnabledAt(2, true);
                }
            }
            itsOwner.updateTabPanelUI();
    }

    /**
     * English fallback for the correction combo; the entry order gives indexes 0 to 2, which
     * savePanelData writes directly to intcom 1879.
     */
    private DefaultComboBoxModel comboModelBackup1(DefaultComboBoxModel theModel)
    {
        // error correction combo box
        theModel.addElement("Do not correct for last CL point not being on true arc");
        theModel.addElement("Output linear move if CL point is not on true arc");
        theModel.addElement("Make correction to radius, skipping linear move at end");
        return theModel;
    }

    /**
     * English fallback for the circle-center combo: option-file type 1 gets two entries, any other
     * type gets four, and each index matches a stored itsCirCtr value.
     */
    private DefaultComboBoxModel comboModelBackup2(DefaultComboBoxModel theModel)
    {
        // circle center combo box
        if (itsOwner.getOptFile().getType() == 1)
        {
            theModel.addElement("Output I / K");
            theModel.addElement("Output Radius");
        }
        else
        {
            theModel.addElement("Output IJK");
            theModel.addElement("Output Radius");
            theModel.addElement("Output +R if angle < 180; -R when > 180");
            theModel.addElement("Output +R if angle < 180; -R when > 180; IJK when = 360");
        }
        return theModel;
    }

    /**
     * English fallback for the quadrant combo, listed in descending degrees: index 0 means 360 and
     * index 4 means the older-control mode, which setupQuadSection and savePanelData map to and
     * from intcom 1923.
     */
    private DefaultComboBoxModel comboModelBackup3(DefaultComboBoxModel theModel)
    {
        // Quadrant crossing combo box
        theModel.addElement("360 degrees per block");
        theModel.addElement("270 degrees per block");
        theModel.addElement("180 degrees per block");
        theModel.addElement("90 degrees per block");
        theModel.addElement("Quadrant crossing for older controls");
        return theModel;
    }

    /**
     * Passes the flag straight to setEnabled, so true enables the two prep-code labels and fields
     * and false greys them out.
     */
    private void disableFields(boolean isDisable)
    {
        clockwiseLbl.setEnabled(isDisable);
        counterLbl.setEnabled(isDisable);
        cwTxtField.setEnabled(isDisable);
        ccwTxtField.setEnabled(isDisable);
    }

    public JFrame getFrame()
    {
        return itsFrame;
    }

    //----------------------------------------------------------------------------------------
    //	This gets the data from the Opt File.
    //----------------------------------------------------------------------------------------
    protected void getPanelData()
    {
        // A new CPrepCodes is built from the current option file on every call, so earlier
        // prep-code objects are dropped. itsMachType_Gen must already be set, because it chooses
        // where the maximum radius is read from.
        itsCodes = new CPrepCodes(itsOptFile);
        itsCW = itsCodes.createPrepCode(20);
        itsCCW = itsCodes.createPrepCode(21);
        itsPrepModal = itsOptFile.getIntcomValue(2064);
        itsXYZModal = itsOptFile.getIntcomValue(2065);
        itsCirCtr = itsOptFile.getIntcomValue(1924);
        itsEndpt = itsOptFile.getIntcomValue(1879);
        itsRadial = itsOptFile.getIntcomValue(1859);
        itsFCode = itsOptFile.getIntcomValue(3436);
        itsDeg = itsOptFile.getIntcomValue(1923);
        itsDisable = itsOptFile.getIntcomValue(455);

        // Machine type 1 keeps the maximum radius in a relcom and has no circle Z value, so
        // itsCircleZ keeps whatever it held before.
        if (itsMachType_Gen == 1)
        {
            itsMaxRad = itsOptFile.getRelcomValue(411);
        }
        else
        {
            itsMaxRad = itsOptFile.getDblcomValue(423);
            itsCircleZ = itsOptFile.getDblcomValue(917);
        }
    }

    //----------------------------------------------------------------------------------------
    //	Return the Panel Key
    //----------------------------------------------------------------------------------------
    public String getPanelKey()
    {
        return PANEL_KEY;
    }

    //----------------------------------------------------------------------------------------
    //	Return the panel title.
    //----------------------------------------------------------------------------------------
    public String getPanelTitle()
    {
        return itsTabTitle;
    }

    /**
     * Each of the three models is filled in its own try block, so a missing key only affects that
     * combo: the partly filled model is replaced by a fresh fallback model. With no bundle, all
     * three use the fallbacks.
     */
    private void initializeComboBoxes()
    {
        DefaultComboBoxModel aModelEnd = new DefaultComboBoxModel();
        DefaultComboBoxModel aModelCircle = new DefaultComboBoxModel();
        DefaultComboBoxModel aModelQuadrant = new DefaultComboBoxModel();
        ResourceBundle aResources = ResourceManager.getResources();

        if (aResources != null)
        {
            try
            {
                // error correction combo box
                aModelEnd.addElement(aResources.getString("CPanel_CirCodes1G.endpt1"));
                aModelEnd.addElement(aResources.getString("CPanel_CirCodes1G.endpt2"));
                aModelEnd.addElement(aResources.getString("CPanel_CirCodes1G.endpt3"));
            }
            catch (Exception e)
            {
                // A new model is passed so that entries added before the failing lookup are not
                // kept next to the fallback entries.
                aModelEnd = comboModelBackup1(new DefaultComboBoxModel());
            }

            try
            {
                // circle center combo box
                if (itsOwner.getOptFile().getType() == 1)
                {
                    aModelCircle.addElement(aResources.getString("CPanel_CirCodes1G.circle1L"));
                    aModelCircle.addElement(aResources.getString("CPanel_CirCodes1G.circle2"));
                }
                else
                {
                    aModelCircle.addElement(aResources.getString("CPanel_CirCodes1G.circle1M"));
                    aModelCircle.addElement(aResources.getString("CPanel_CirCodes1G.circle2"));
                    aModelCircle.addElement(aResources.getString("CPanel_CirCodes1G.circle3"));
                    aModelCircle.addElement(aResources.getString("CPanel_CirCodes1G.circle4"));
                }
            }
            catch (Exception e)
            {
                aModelCircle = comboModelBackup2(new DefaultComboBoxModel());
            }

            try
            {
                // Quadrant crossing combo box
                aModelQuadrant.addElement(aResources.getString("CPanel_CirCodes1G.quadrant5"));
                aModelQuadrant.addElement(aResources.getString("CPanel_CirCodes1G.quadrant4"));
                aModelQuadrant.addElement(aResources.getString("CPanel_CirCodes1G.quadrant3"));
                aModelQuadrant.addElement(aResources.getString("CPanel_CirCodes1G.quadrant2"));
                aModelQuadrant.addElement(aResources.getString("CPanel_CirCodes1G.quadrant1"));
            }
            catch (Exception e)
            {
                aModelQuadrant = comboModelBackup3(new DefaultComboBoxModel());
            }
        }
        else
        {
            aModelEnd = comboModelBackup1(aModelEnd);
            aModelCircle = comboModelBackup2(aModelCircle);
            aModelQuadrant = comboModelBackup3(aModelQuadrant);
        }
        // Setting the models happens before any item listener exists, so it triggers no tab
        // handling.
        correctionCombo.setModel(aModelEnd);
        circleCtrCombo.setModel(aModelCircle);
        quadCrossCombo.setModel(aModelQuadrant);
    }

    //----------------------------------------------------------------------------------------
    //	Initialize variables and fields of data entry panel.
    //----------------------------------------------------------------------------------------
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        // Order matters: the machine type is read first because getPanelData and the setup methods
        // branch on it, and getPanelData must fill the fields before the setup methods copy them
        // into widgets.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
        setupCodesSection();
        setupCirCtrSection();
        setupQuadSection();
        setupEndCorSection();
        setupOtherSection();
        // Removing before adding keeps exactly one registration of the disable handler when the
        // panel is initialized again, for example after cancelPanelDataUpdates.
        disableChkBox.removeActionListener(itsDisableEH);
        disableChkBox.addActionListener(itsDisableEH);
        // Applies the owner's calculator setting to the two float fields.
        turnOffCalc(itsOwner.getCalcFlag());
    }

    private void jbInit()
    {
        // A null layout means every component is placed by the fixed pixel bounds set below.
        this.setLayout(null);
        titledBorder1 = new TitledBorder(
            BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
            "Codes");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
            BorderFactory.createEmptyBorder(5,10,5,5));
        titledBorder3 = new TitledBorder(
            BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
            "Other");
        border2 = BorderFactory.createCompoundBorder(titledBorder3,
            BorderFactory.createEmptyBorder(5,10,5,5));
        codesGrp.setBorder(border1);
        codesGrp.setLayout(null);
        prepPanel.setBounds(new Rectangle(15, 50, 205, 60));
        prepPanel.setLayout(gridLayout1);
        gridLayout1.setRows(2);
        gridLayout1.setVgap(3);
        prep2Panel.setLayout(flowLayout1);
        prep1Panel.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout2.setHgap(3);
        flowLayout2.setVgap(3);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(3);
        flowLayout1.setVgap(3);
        chkBoxPanel.setBounds(new Rectangle(15, 120, 195, 50));
        chkBoxPanel.setLayout(gridLayout2);
        gridLayout2.setRows(2);
        gridLayout2.setVgap(5);
        this.add(codesGrp);
        codesGrp.setBounds(new Rectangle(15, 15, 235, 187));

        Dimension aLblDim = new Dimension(140, 25);
        Dimension aWidgetDim = new Dimension(50, 25);
        clockwiseLbl.setPreferredSize(aLblDim);
        counterLbl.setPreferredSize(aLblDim);
        cwTxtField.setPreferredSize(aWidgetDim);
        ccwTxtField.setPreferredSize(aWidgetDim);

        clockwiseLbl.setText("Clockwise Prep:");
        counterLbl.setText("CounterCW Prep:");
        prepChkBox.setText(" Prep / G-codes Modal");
        xyzChkBox.setText(" XYZ codes modal");
        disableChkBox.setText(" Disable circ. interpolation");
        codesGrp.add(disableChkBox);
        codesGrp.add(prepPanel, null);
        disableChkBox.setBounds(new Rectangle(15, 20, 205, 25));
        otherPanel.setBorder(border2);
        otherPanel.setLayout(null);
        this.add(otherPanel);
        otherPanel.setBounds(new Rectangle(15, 210, 460, 150));
        maxRadLbl.setText("Maximum Radius:");
        otherPanel.add(maxRadLbl);
        maxRadLbl.setBounds(new Rectangle(15, 23, 150, 24));
        otherPanel.add(maxRadTxtField);
        maxRadTxtField.setBounds(new Rectangle(215, 23, 105, 24));
        circleZLbl.setText("Circle Z Deviation Tolerance:");
        otherPanel.add(circleZLbl);
        circleZLbl.setBounds(new Rectangle(15, 52, 199, 24));
        otherPanel.add(circleZTxtField);
        circleZTxtField.setBounds(new Rectangle(215, 52, 105, 24));
        noteLbl.setText("( to avoid G01 )");
        otherPanel.add(noteLbl);
        noteLbl.setBounds(new Rectangle(328, 52, 125, 24));
        feedrateChkBox.setText(" True radial feedrate calculation");
        otherPanel.add(feedrateChkBox);
        feedrateChkBox.setBounds(new Rectangle(15, 83, 250, 24));
        fCodeChkBox.setText(" Output F code with every circle block");
        otherPanel.add(fCodeChkBox);
        fCodeChkBox.setBounds(new Rectangle(15, 110, 280, 24));
        circleCtrLbl.setText("Circle Center Output:");
        this.add(circleCtrLbl);
        circleCtrLbl.setBounds(new Rectangle(265, 15, 200, 24));
        this.add(circleCtrCombo);
        circleCtrCombo.setBounds(new Rectangle(265, 40, 375, 28));
        quadCrossLbl.setText("Maximum Degrees Per Block:");
        this.add(quadCrossLbl);
        quadCrossLbl.setBounds(new Rectangle(265, 80, 333, 25));
        this.add(quadCrossCombo);
        quadCrossCombo.setBounds(new Rectangle(265, 105, 375, 28));
        correctionLbl.setText("Correction Method:");
        this.add(correctionLbl);
        correctionLbl.setBounds(new Rectangle(265, 145, 160, 24));
        this.add(correctionCombo);
        prepPanel.add(prep1Panel, null);
        prep1Panel.add(clockwiseLbl, null);
        prep1Panel.add(cwTxtField, null);
        prepPanel.add(prep2Panel, null);
        prep2Panel.add(counterLbl, null);
        prep2Panel.add(ccwTxtField, null);
        codesGrp.add(chkBoxPanel, null);
        chkBoxPanel.add(prepChkBox, null);
        chkBoxPanel.add(xyzChkBox, null);
        correctionCombo.setBounds(new Rectangle(265, 170, 375, 28));

        // Replaces the English defaults with localized text. A null bundle or a missing key throws
        // and is caught; texts set before the failing key stay localized and later ones keep their
        // English defaults.
        ResourceBundle aResources = ResourceManager.getResources();
        try
        {
            circleCtrLbl.setText(aResources.getString("CPanel_CirCodes1G.circleCtrLbl"));
            circleZLbl.setText(aResources.getString("CPanel_CirCodes1G.circleZLbl"));
            clockwiseLbl.setText(aResources.getString("CPanel_CirCodes1G.clockwiseLbl"));
            correctionLbl.setText(aResources.getString("CPanel_CirCodes1G.correctionLbl"));
            counterLbl.setText(aResources.getString("CPanel_CirCodes1G.counterLbl"));
            disableChkBox.setText(aResources.getString("CPanel_CirCodes1G.disableChkBox"));
            fCodeChkBox.setText(aResources.getString("CPanel_CirCodes1G.fCodeChkBox"));
            feedrateChkBox.setText(aResources.getString("CPanel_CirCodes1G.feedrateChkBox"));
            maxRadLbl.setText(aResources.getString("CPanel_CirCodes1G.maxRadLbl"));
            noteLbl.setText(aResources.getString("CPanel_CirCodes1G.noteLbl"));
            prepChkBox.setText(aResources.getString("CPanel_CirCodes1G.prepChkBox"));
            quadCrossLbl.setText(aResources.getString("CPanel_CirCodes1G.quadCrossLbl"));
            xyzChkBox.setText(aResources.getString("CPanel_CirCodes1G.xyzChkBox"));
            itsTabTitle = aResources.getString("CPanel_CirCodes1G.tabTitle");
            titledBorder1.setTitle(aResources.getString("CPanel_CirCodes1G.titledBorder1"));
            titledBorder3.setTitle(aResources.getString("General.Other"));
        }
        catch (Exception x)
        {
            // Unable to get a valid resource. Fields keep their default text.
        }
    }

    /**
     * No state is kept from text edits; field contents are read only when savePanelData runs.
     */
    public void onDynaTextChange(CDynaText theDynaText, String theNewValue)
    {
    }

    //----------------------------------------------------------------------------------------
    // Refer to ITextFieldPopupOwner for documentation.
    //----------------------------------------------------------------------------------------
    public void onFormatChange(CTextFieldPopup_Base theWidget)
    {
        // do nothing
    }

    /**
     * Kept empty for the same reason; the prep-code fields are read in savePanelData.
     */
    public void onTextFieldChange(CTextFieldPopup_Base theWidget)
    {
    }

    //----------------------------------------------------------------------------------------
    //	This saves the data to the Opt File.
    //----------------------------------------------------------------------------------------
    protected void savePanelData()
    {
        // The field text and its previous value are combined by convertNumWidgetVal into an int,
        // which is turned back into text for the prep code and then saved through itsCodes.
        String aVal = cwTxtField.getText();
        int aPrv = cwTxtField.getPrvVal();
        int aNewVal = CNumericUtils.convertNumWidgetVal(aVal, aPrv);
        itsCW.setValue(CNumericUtils.integerToText(aNewVal));
        itsCodes.savePrepCode(itsCW);

        aVal = ccwTxtField.getText();
        aPrv = ccwTxtField.getPrvVal();
        aNewVal = CNumericUtils.convertNumWidgetVal(aVal, aPrv);
        itsCCW.setValue(CNumericUtils.integerToText(aNewVal));
        itsCodes.savePrepCode(itsCCW);

        // Both prep codes disabled means circular interpolation is disabled
        if (itsCW.getValue() == -32767 && itsCCW.getValue() == -32767)
        {
            itsDisable = -32767;
        }

        itsOptFile.setIntcomValue(455, itsDisable);
        // Writes 71 or 72, the pair that setupCodesSection reads back, where only 71 checks the
        // box.
        if (prepChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(2064, 71);
        }
        else
        {
            itsOptFile.setIntcomValue(2064, 72);
        }

        if (xyzChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(2065, 71);
        }
        else
        {
            itsOptFile.setIntcomValue(2065, 72);
        }

        // Whatever circleCtrTabHandling last stored is written here, not the combo index read
        // directly.
        itsOptFile.setIntcomValue(1924, itsCirCtr);

        // Map the combo box index to the stored degrees value
        if (quadCrossCombo.getSelectedIndex() == 4)
        {
            itsOptFile.setIntcomValue(1923, 0);
        }
        else if (quadCrossCombo.getSelectedIndex() == 3)
        {
            itsOptFile.setIntcomValue(1923, 90);
        }
        else if (quadCrossCombo.getSelectedIndex() == 2)
        {
            itsOptFile.setIntcomValue(1923, 180);
        }
        else if (quadCrossCombo.getSelectedIndex() == 1)
        {
            itsOptFile.setIntcomValue(1923, 270);
        }
        else if (quadCrossCombo.getSelectedIndex() == 0)
        {
            itsOptFile.setIntcomValue(1923, 360);
        }

        // Map the combo box index to the stored correction method
        switch (correctionCombo.getSelectedIndex())
        {
            case 0:
                itsOptFile.setIntcomValue(1879, 0);
                break;
            case 1:
                itsOptFile.setIntcomValue(1879, 1);
                break;
            case 2:
                itsOptFile.setIntcomValue(1879, 2);
                break;
        }

        // The maximum radius goes back to the same store it was read from: a relcom for machine
        // type 1, a dblcom otherwise.
        if (itsMachType_Gen == 1)
        {
            itsOptFile.setRelcomValue(411, CNumericUtils.textToDouble(maxRadTxtField.getText()));
        }
        else
        {
            itsOptFile.setDblcomValue(423, CNumericUtils.textToDouble(maxRadTxtField.getText()));
        }

        // Both flags store 1 when checked and 0 otherwise; setupOtherSection checks the box only
        // for 1.
        if (feedrateChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(1859, 1);
        }
        else
        {
            itsOptFile.setIntcomValue(1859, 0);
        }

        if (fCodeChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(3436, 1);
        }
        else
        {
            itsOptFile.setIntcomValue(3436, 0);
        }

        // Circle Z is saved only for machine types other than 1, whose Z row is hidden in
        // setupOtherSection.
        if (itsMachType_Gen != 1)
        {
            itsOptFile.setDblcomValue(917, CNumericUtils.textToDouble(circleZTxtField.getText()));
        }
    }

    /**
     * Each label shares its widget's help ID, so help opens the same topic from either one; only
     * the disable checkbox has its own ID without a label.
     */
    private void setHelpIDs()
    {
        cwTxtField.setHelpID(ID1760);
        ccwTxtField.setHelpID(ID1761);
        maxRadTxtField.setHelpID(ID1764);
        circleZTxtField.setHelpID(ID1765);
        circleCtrCombo.setHelpID(ID1768);
        quadCrossCombo.setHelpID(ID1769);
        correctionCombo.setHelpID(ID1770);
        prepChkBox.setHelpID(ID1762);
        xyzChkBox.setHelpID(ID1763);
        feedrateChkBox.setHelpID(ID1766);
        fCodeChkBox.setHelpID(ID1767);
        clockwiseLbl.setHelpID(ID1760);
        counterLbl.setHelpID(ID1761);
        maxRadLbl.setHelpID(ID1764);
        circleZLbl.setHelpID(ID1765);
        circleCtrLbl.setHelpID(ID1768);
        quadCrossLbl.setHelpID(ID1769);
        correctionLbl.setHelpID(ID1770);
        disableChkBox.setHelpID(ID1771);
    }

    //----------------------------------------------------------------------------------------
    //	Set the tabs for the options dialog.
    //----------------------------------------------------------------------------------------
    protected void setTabs()
    {
        // At most five keys are added, which fits the initial capacity of seven.
        itsPanelList = new ArrayList(7);

        // All machine types have the first three tabs
        itsPanelList.add(PANEL1G);
        itsPanelList.add(PANEL2G);
        itsPanelList.add(PANEL3G);

        // Remaining tabs are not added for machine type 1
        if (itsMachType_Gen != 1)
        {
            itsPanelList.add(PANEL4M);
            itsPanelList.add(PANEL5M);
        }

        itsOwner.addPanels(itsPanelList);
        // Must run after addPanels, because it looks up the second and third panels by key and
        // toggles tabs 1 and 2.
        circleCtrTabHandling();
    }

    protected void setVariablesToNull()
    {
    }

    /**
     * Machine type 1 has two circle-center entries, so any stored value other than 0 selects index
     * 1; for example a stored 3 shows "Output Radius". Other types accept 0 to 3, and any other
     * value also falls back to index 1.
     */
    private void setupCirCtrSection()
    {
        if(itsMachType_Gen == 1)
        {
            switch (itsCirCtr)
            {
                case 0:
                    circleCtrCombo.setSelectedIndex(0);
                    break;
                case 1:
                    circleCtrCombo.setSelectedIndex(1);
                    break;
                default:
                    circleCtrCombo.setSelectedIndex(1);  // forces to radius if out of range
                    break;
            }
        }
        else
        {
            switch (itsCirCtr)
            {
                case 0:
                    circleCtrCombo.setSelectedIndex(0);
                    break;
                case 1:
                    circleCtrCombo.setSelectedIndex(1);
                    break;
                case 2:
                    circleCtrCombo.setSelectedIndex(2);
                    break;
                case 3:
                    circleCtrCombo.setSelectedIndex(3);
                    break;
                default:
                    circleCtrCombo.setSelectedIndex(1);  // forces to radius if out of range
                    break;
            }
        }
    }

    /**
     * The prep-code fields are wired to this panel as owner before their values are set. The
     * disabled state is read straight from intcom 455 of the option file, not from itsDisable.
     */
    private void setupCodesSection()
    {
        cwTxtField.initializeButtons(true);
        cwTxtField.setOwner(this);
        ccwTxtField.initializeButtons(true);
        ccwTxtField.setOwner(this);
        // When disabled, both fields show the sentinel -32767 and are greyed out instead of
        // showing the stored prep codes.
        if (itsOptFile.getIntcomValue(455) == -32767)
        {
            cwTxtField.setInitialValue(-32767);
            ccwTxtField.setInitialValue(-32767);
            disableFields(false);
        }
        else
        {
            cwTxtField.setInitialValue(itsCW.getValue());
            ccwTxtField.setInitialValue(itsCCW.getValue());
            disableFields(true);
        }
        // Need to check prep codes if disable flag isn't set to -32767, but prep codes are.
        if(itsCW.getValue() == -32767 && itsCCW.getValue() == -32767)
        {
            itsDisable = -32767;
        }
        if (itsDisable == -32767)
        {
            disableChkBox.setSelected(true);
        }
        else
        {
            disableChkBox.setSelected(false);
        }
        // Only 71 counts as modal; any other stored value, including 72, leaves the box unchecked.
        if (itsPrepModal == 71)
        {
            prepChkBox.setSelected(true);
        }
        else
        {
            prepChkBox.setSelected(false);
        }
        if (itsXYZModal == 71)
        {
            xyzChkBox.setSelected(true);
        }
        else
        {
            xyzChkBox.setSelected(false);
        }
    }

    /**
     * Stored values 1 and 2 select the same index; 0 and any unknown value select index 0, so an
     * unknown value is saved back as 0.
     */
    private void setupEndCorSection()
    {
        switch (itsEndpt)
        {
            case 1:
                correctionCombo.setSelectedIndex(1);
                break;
            case 2:
                correctionCombo.setSelectedIndex(2);
                break;
            default:
                correctionCombo.setSelectedIndex(0);
                break;
        }
    }

    /**
     * The maximum radius is shown through doubleToText, and each checkbox is ticked only when its
     * stored value is exactly 1.
     */
    private void setupOtherSection()
    {
        maxRadTxtField.setText(CNumericUtils.doubleToText(itsMaxRad));
        if (itsRadial == 1)
        {
            feedrateChkBox.setSelected(true);
        }
        else
        {
            feedrateChkBox.setSelected(false);
        }
        if (itsFCode == 1)
        {
            fCodeChkBox.setSelected(true);
        }
        else
        {
            fCodeChkBox.setSelected(false);
        }
        // Machine type 1 has no circle Z value, so its label, field and note are hidden and the
        // field is left empty.
        if (itsMachType_Gen == 1)
        {
            noteLbl.setVisible(false);
            circleZLbl.setVisible(false);
            circleZTxtField.setVisible(false);
        }
        else
        {
            circleZTxtField.setText(CNumericUtils.doubleToText(itsCircleZ));
        }
    }

    //----------------------------------------------------------------------------------------
    // Add to frame help for this panel.
    //----------------------------------------------------------------------------------------
    public void setupPanelHelp(COptionFileGenFrame theFrame)
    {
        // Registers a different help key for machine type 1 than for other types, matching the
        // hidden circle Z row.
        if (itsMachType_Gen == 1)
        {
            itsFrame.addHelpForPanel(this, "CPanel_CirCodes1G");
        }
        else
        {
            itsFrame.addHelpForPanel(this, "CPanel_CirCodes1Gb");
        }
    }

    /**
     * Only 90, 180, 270 and 360 have their own entries; anything else, including 0, selects index
     * 4, so a stored 45 would be saved back as 0.
     */
    private void setupQuadSection()
    {
        switch (itsDeg) {
            case 90:
                quadCrossCombo.setSelectedIndex(3);
                break;
            case 180:
                quadCrossCombo.setSelectedIndex(2);
                break;
            case 270:
                quadCrossCombo.setSelectedIndex(1);
                break;
            case 360:
                quadCrossCombo.setSelectedIndex(0);
                break;
            default:
                quadCrossCombo.setSelectedIndex(4);
                break;
        }
    }

    //----------------------------------------------------------------------------------------
    //  This turns off the calculator button in all fields.
    //----------------------------------------------------------------------------------------
    protected void turnOffCalc(boolean theVal)
    {
        // Only the two float fields have a calculator button to switch.
        maxRadTxtField.setIsCalcOn(theVal, itsFrame);
        circleZTxtField.setIsCalcOn(theVal, itsFrame);
    }

    /**
     * Ticking the checkbox sets both prep codes and the flag to -32767 and greys out the fields.
     * Unticking resets the flag to 0 and the codes to 2 and 3 whatever they were before.
     * setInitialValue pushes each new value into its field so that savePanelData reads it back.
     */
    class CdisableEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (disableChkBox.isSelected())
            {
                itsDisable = -32767;
                itsCW.setValue(-32767);
                cwTxtField.setInitialValue(itsCW.getValue());
                itsCCW.setValue(-32767);
                ccwTxtField.setInitialValue(itsCCW.getValue());
                disableFields(false);
            }
            else
            {
                itsDisable = 0;
                itsCW.setValue(2);
                cwTxtField.setInitialValue(itsCW.getValue());
                itsCCW.setValue(3);
                ccwTxtField.setInitialValue(itsCCW.getValue());
                disableFields(true);
            }
        }
    }

    /**
     * Re-applies the tab enabling, which also updates itsCirCtr for saving, then moves focus away
     * from the combo.
     */
    class CcircleCtrEH implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            circleCtrTabHandling();
            codesGrp.grabFocus();
        }
    }

    /**
     * Only moves focus; the selected correction index is read later in savePanelData.
     */
    class CcorrectEH implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            codesGrp.grabFocus();
        }
    }

    /**
     * Only moves focus; the selected quadrant index is mapped to degrees in savePanelData.
     */
    class CcrossEH implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            codesGrp.grabFocus();
        }
    }
}
