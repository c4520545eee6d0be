/*
 * A Swing panel for editing a lathe option file's axis settings: home, minimum and maximum for the
 * X, Z, U and W axes, an axis-limits flag, a secondary-turret flag, an X multiplier, and either
 * manual or computed resolution and maximum departure. The constructor builds and lays out the
 * widgets, attaches the listeners, fills the multiplier combo and assigns help IDs, but loads no
 * values. initializePanel reads the option file through getPanelData into the private fields and
 * then drives the widgets' text and enabled state from them. The listeners keep itsAxisLimits,
 * itsXMultiplier and isAuto in step with the user's choices, and savePanelData writes those fields
 * and the parsed field text back to the same intcom and relcom indexes that were read.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel for one option-file tab. The base class supplies itsOptFile, itsOwner, itsFrame and the
 * load, save and cancel hooks that are overridden here.
 */
public class CPanel_MachType2L extends CPanel_Base
{
    /**
     * Help topic IDs used by setHelpIDs. ID1013 is shared by all twelve axis home, min and max
     * fields.
     */
    private static final int ID1010 = 1010;
    private static final int ID1011 = 1011;
    private static final int ID1012 = 1012;
    private static final int ID1013 = 1013;
    private static final int ID1014 = 1014;
    private static final int ID1015 = 1015;
    private static final int ID1016 = 1016;
    /**
     * Key returned by getPanelKey. setupPanelHelp uses the class name instead.
     */
    private static final String PANEL_KEY = "MachineType2L";
    
    CCheckBoxWidget        axisLimitsChkBox;
    CPanelWidget           axisValuesPanel;
    Border                 border1;
    CLabelWidget           departureLbl;
    CDynaTextFloat         departureTxtField;
    CPanelWidget           fieldPanel;
    GridLayout             gridLayout1;
    GridLayout             gridLayout2;
    CLabelWidget           homeLbl;
    CShape                 horizontalLine1;
    /**
     * Loaded from getLatheAuto, then overwritten by setupResolutionFields so that it is always the
     * inverse of resolutionChkBox. savePanelData writes it to intcom 2719 as -1 (auto) or 1
     * (manual).
     */
    private boolean        isAuto;
    /**
     * 1 means limits are checked. initializePanel treats any other value as unchecked, and
     * CaxisLimitsCheck only ever stores 0 or 1.
     */
    private int            itsAxisLimits;
    private double         itsLinearRes;
    /**
     * Computed by CDetermineResolution in getPanelData. These are shown only while the manual
     * checkbox is off and are never saved.
     */
    private double         itsLinearResAuto;
    /**
     * Lathe type from the owner. Types 0, 1, 2 and 4 disable every U/W widget and the
     * secondary-turret checkbox.
     */
    private int            itsMachineTypeIndex;
    private double         itsMaxDeparture;
    private double         itsMaxDepartureAuto;

    /**
     * A value of 1 leaves the checkbox unselected, and any other value selects it. Save writes 0
     * when selected, so a loaded 2 comes back as 0.
     */
    private int            itsSecTurret;
    /**
     * Default tab title. jbInit replaces it only if every bundle lookup before it in the same try
     * block succeeds.
     */
    private String         itsTabTitle = "Specs";
    private double         itsUAxisHome;
    private double         itsUAxisMax;
    private double         itsUAxisMin;
    /**
     * Fallback label for the W row when the second-turret bundle keys are missing.
     */
    private String         itsWAxis2Lbl = "2nd Turret Z-Axis:";
    private double         itsWAxisHome;
    private double         itsWAxisMax;
    private double         itsWAxisMin;
    private double         itsXAxisHome;
    private double         itsXAxisMax;
    private double         itsXAxisMin;
    /**
     * One of 1, 2, -1 or -2, matching combo indexes 0, 1, 2 and 3. It is read as a double and
     * truncated by the int cast, so 2.7 becomes 2.
     */
    private int            itsXMultiplier;
    private double         itsZAxisHome;
    private double         itsZAxisMax;
    private double         itsZAxisMin;
    CPanelWidget           lblPanel;
    CLabelWidget           maxLbl;
    CLabelWidget           minLbl;
    CTextAreaWidget        noteTxtArea;
    CCheckBoxWidget        resolutionChkBox;
    CLabelWidget           resolutionLbl;
    CDynaTextFloat         resolutionTxtField;
    CCheckBoxWidget        secondaryTurretChkBox;
    TitledBorder           titledBorder1;
    CDynaTextFloat         uAxisHomeTxtField;
    CLabelWidget           uAxisLbl;
    CDynaTextFloat         uAxisMaxTxtField;
    CDynaTextFloat         uAxisMinTxtField;
    CDynaTextFloat         wAxisHomeTxtField;
    CLabelWidget           wAxisLbl;
    CDynaTextFloat         wAxisMaxTxtField;
    CDynaTextFloat         wAxisMinTxtField;

    CDynaTextFloat         xAxisHomeTxtField;

    CLabelWidget           xAxisLbl;

    CDynaTextFloat         xAxisMaxTxtField;

    CDynaTextFloat         xAxisMinTxtField;

    CLabelWidget           xAxisMultLbl;
    CComboBoxWidget        xMultiplierCombo;


    CDynaTextFloat         zAxisHomeTxtField;

    CLabelWidget           zAxisLbl;

    CDynaTextFloat         zAxisMaxTxtField;

    CDynaTextFloat         zAxisMinTxtField;

    /**
     * Only the widgets are built here. No option-file values appear until initializePanel runs.
     */
    public CPanel_MachType2L (COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
        super(theOwner, theFrame);
        departureLbl = new CLabelWidget();
        departureTxtField = new CDynaTextFloat();
        axisValuesPanel = new CPanelWidget();
        homeLbl = new CLabelWidget();
        minLbl = new CLabelWidget();
        maxLbl = new CLabelWidget();
        xAxisLbl = new CLabelWidget();
        xAxisHomeTxtField = new CDynaTextFloat();
        xAxisMinTxtField = new CDynaTextFloat();
        xAxisMaxTxtField = new CDynaTextFloat();
        zAxisLbl = new CLabelWidget();
        zAxisHomeTxtField = new CDynaTextFloat();
        zAxisMinTxtField = new CDynaTextFloat();
        zAxisMaxTxtField = new CDynaTextFloat();
        uAxisLbl = new CLabelWidget();
        uAxisHomeTxtField = new CDynaTextFloat();
        uAxisMinTxtField = new CDynaTextFloat();
        uAxisMaxTxtField = new CDynaTextFloat();
        wAxisLbl = new CLabelWidget();
        wAxisHomeTxtField = new CDynaTextFloat();
        wAxisMinTxtField = new CDynaTextFloat();
        wAxisMaxTxtField = new CDynaTextFloat();
        axisLimitsChkBox = new CCheckBoxWidget();
        secondaryTurretChkBox = new CCheckBoxWidget();
        xAxisMultLbl = new CLabelWidget();
        xMultiplierCombo = new CComboBoxWidget();
        horizontalLine1 = new CShape();
        resolutionTxtField = new CDynaTextFloat();
        resolutionLbl = new CLabelWidget();
        resolutionChkBox = new CCheckBoxWidget();
        noteTxtArea = new CTextAreaWidget();
        lblPanel = new CPanelWidget();
        fieldPanel = new CPanelWidget();
        gridLayout1 = new GridLayout();
        gridLayout2 = new GridLayout();
        // jbInit sets bounds and parents for every widget created above, so it must follow their
        // construction.
        jbInit();
        resolutionChkBox.addItemListener(new CResolutionEH());
        axisLimitsChkBox.addActionListener(new CaxisLimitsCheck());
        secondaryTurretChkBox.addActionListener(new CsecondaryTurretCheck());
        xMultiplierCombo.addActionListener(new CxMultiplierCB());
        // setXMultiplier later selects indexes up to 3, which needs the four entries this call
        // adds to the model.
        setupComboBox();
        setHelpIDs();
    }

    // ==============================================================================
    // cancelPanelDataUpdates
    // ==============================================================================
    @Override
    protected void cancelPanelDataUpdates()
    {
        // initializePanel re-reads every value from itsOptFile, so unsaved edits in the widgets
        // and in the listener-updated fields are discarded.
        resetScreen();
        initializePanel(itsOptFile);
    }

    /**
     * Appends the four English multiplier choices to the given model and returns it. The order
     * must match bundle keys combo1 to combo4, because the index mapping 0→1, 1→2, 2→-1, 3→-2 in
     * setXMultiplier and CxMultiplierCB depends on it.
     */
    private DefaultComboBoxModel comboModelBackup(DefaultComboBoxModel theModel)
    {
        theModel.addElement("Sign of X value is same as its CL value");
        theModel.addElement("X values are interpreted as diametric dimensions");
        theModel.addElement("Sign of X value is opposite its CL value");
        theModel.addElement("X values are diametric & sign is opposite its CL value");
        return theModel;
    }

// ==============================================================================
// getPanelData
// ==============================================================================
    @Override
    protected void getPanelData()
    {
        // Copies option-file values into the fields without touching any widget. Each index read
        // here is written back by savePanelData.
        itsAxisLimits = itsOptFile.getIntcomValue(1849);
        itsSecTurret = itsOptFile.getIntcomValue(1889);
        isAuto = itsOptFile.getLatheAuto();
        itsMaxDeparture = itsOptFile.getRelcomValue(68);
        itsLinearRes = itsOptFile.getRelcomValue(409);
        itsXMultiplier = (int) itsOptFile.getRelcomValue(1350);
        itsXAxisHome = itsOptFile.getRelcomValue(120);
        itsZAxisHome = itsOptFile.getRelcomValue(119);
        itsUAxisHome = itsOptFile.getRelcomValue(122);
        itsWAxisHome = itsOptFile.getRelcomValue(121);

        itsXAxisMin = itsOptFile.getRelcomValue(1428);
        itsZAxisMin = itsOptFile.getRelcomValue(1427);
        itsUAxisMin = itsOptFile.getRelcomValue(1430);
        itsWAxisMin = itsOptFile.getRelcomValue(1429);

        itsXAxisMax = itsOptFile.getRelcomValue(1434);
        itsZAxisMax = itsOptFile.getRelcomValue(1433);
        itsUAxisMax = itsOptFile.getRelcomValue(1437);
        itsWAxisMax = itsOptFile.getRelcomValue(1436);

        // The computed resolution and departure are recalculated on every load, so they reflect
        // the option file as it stands at that moment.
        final CDetermineResolution aRes = new CDetermineResolution(itsOptFile);

        aRes.setResolutionAndMaxDeparture(1, itsOwner.getAddrRegistry());
        itsMaxDepartureAuto = aRes.getMaxDeparture();
        itsLinearResAuto = aRes.getLinearResolution();

    }

// ==============================================================================
// getPanelKey
// ==============================================================================
    @Override
    public String getPanelKey()
    {
        return PANEL_KEY;
    }

// ==============================================================================
// getPanelTitle
// ==============================================================================
    @Override
    public String getPanelTitle()
    {
        return itsTabTitle;
    }

// ==============================================================================
// initializePanel
// ==============================================================================
    @Override
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        // itsOptFile must be assigned before getPanelData, which reads from it.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        itsMachineTypeIndex = itsOwner.getLatheType();

        getPanelData();
        departureTxtField.setText(CNumericUtils.doubleToText(itsMaxDeparture));

        // setSelected fires CResolutionEH only when the state actually changes. The explicit
        // setupResolutionFields call further down covers the case where it does not.
        if (isAuto)
        {
            resolutionChkBox.setSelected(false);
        }
        else
        {
            resolutionChkBox.setSelected(true);
        }

        xAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsXAxisHome));
        zAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsZAxisHome));
        uAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsUAxisHome));
        wAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsWAxisHome));
        xAxisMinTxtField.setText(CNumericUtils.doubleToText(itsXAxisMin));
        zAxisMinTxtField.setText(CNumericUtils.doubleToText(itsZAxisMin));
        uAxisMinTxtField.setText(CNumericUtils.doubleToText(itsUAxisMin));
        wAxisMinTxtField.setText(CNumericUtils.doubleToText(itsWAxisMin));
        xAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsXAxisMax));
        zAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsZAxisMax));
        uAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsUAxisMax));
        wAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsWAxisMax));

        uAxisHomeTxtField.isEnabled();

        // Lathe types 0, 1, 2 and 4 have no second turret
        if (itsMachineTypeIndex != 0 && itsMachineTypeIndex != 1 && itsMachineTypeIndex != 2
                        && itsMachineTypeIndex != 4)
        {
            uAxisLbl.setEnabled(true);
            wAxisLbl.setEnabled(true);
            uAxisHomeTxtField.setEnabled(true);
            wAxisHomeTxtField.setEnabled(true);
            uAxisMinTxtField.setEnabled(true);
            wAxisMinTxtField.setEnabled(true);
            uAxisMaxTxtField.setEnabled(true);
            wAxisMaxTxtField.setEnabled(true);
            secondaryTurretChkBox.setEnabled(true);
        }
        else
        {
            uAxisLbl.setEnabled(false);
            wAxisLbl.setEnabled(false);
            uAxisHomeTxtField.setEnabled(false);
            wAxisHomeTxtField.setEnabled(false);
            uAxisMinTxtField.setEnabled(false);
            wAxisMinTxtField.setEnabled(false);
            uAxisMaxTxtField.setEnabled(false);
            wAxisMaxTxtField.setEnabled(false);
            secondaryTurretChkBox.setEnabled(false);
        }

        // This runs after the turret block so that, with limits off, it disables the U/W limit
        // fields as well. With limits on only the X/Z limit fields and headings are re-enabled
        // here, so the U/W fields stay as the machine-type block left them.
        if (itsAxisLimits == 1)
        {
            axisLimitsChkBox.setSelected(true);

            xAxisMinTxtField.setEnabled(true);
            zAxisMinTxtField.setEnabled(true);

            xAxisMaxTxtField.setEnabled(true);
            zAxisMaxTxtField.setEnabled(true);

            minLbl.setEnabled(true);
            maxLbl.setEnabled(true);
        }
        else
        {
            axisLimitsChkBox.setSelected(false);

            xAxisMinTxtField.setEnabled(false);
            zAxisMinTxtField.setEnabled(false);

            uAxisMinTxtField.setEnabled(false);
            wAxisMinTxtField.setEnabled(false);

            xAxisMaxTxtField.setEnabled(false);
            zAxisMaxTxtField.setEnabled(false);

            uAxisMaxTxtField.setEnabled(false);
            wAxisMaxTxtField.setEnabled(false);

            minLbl.setEnabled(false);
            maxLbl.setEnabled(false);

        }

        // If the bundle is null or a key is missing, the exception is caught and English labels
        // are used instead.
        final java.util.ResourceBundle aResources = ResourceManager.getResources();
        // The selected checkbox keeps the U and W names, and the unselected one relabels the rows
        // as second-turret axes.
        secondaryTurretChkBox.setSelected(itsSecTurret != 1);
        if (secondaryTurretChkBox.isSelected())
        {
            try
            {
                uAxisLbl.setText(aResources.getString("CPanel_MachType2L.uAxisLbl"));
                wAxisLbl.setText(aResources.getString("CPanel_MachType2L.wAxisLbl"));
            }
            catch (final Exception e1)
            {
                uAxisLbl.setText("U - Axis:");
                wAxisLbl.setText("W - Axis:");
            }
        }
        else
        {
            try
            {
                uAxisLbl.setText(aResources.getString("CPanel_MachType2L.uAxis2Lbl"));
                wAxisLbl.setText(aResources.getString("CPanel_MachType2L.wAxis2Lbl"));
            }
            catch (final Exception e2)
            {
                uAxisLbl.setText("2nd Turret X-Axis:");
                wAxisLbl.setText(itsWAxis2Lbl);
            }
        }

        // Maps itsXMultiplier to a combo index and X label. Unknown values fall back to index 0
        // and the radial label.
        setXMultiplier();
        // Runs last so the resolution and departure text and isAuto reflect the checkbox state set
        // above.
        setupResolutionFields();
        axisValuesPanel.updateUI();

        // Applies the owner's calculator flag to every numeric field.
        turnOffCalc(itsOwner.getCalcFlag());
    }

// ==============================================================================
// jbInit
// ==============================================================================
    private void jbInit()
    {
        // A null layout means every child placed directly on this panel needs the explicit bounds
        // set below.
        setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                        Color.white,new Color(148, 145, 140)),"Axis Values");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
                        BorderFactory.createEmptyBorder(5, 10, 5, 5));
        departureLbl.setHorizontalAlignment(SwingConstants.LEFT);
        departureLbl.setText("Max. Departure:");
        departureLbl.setBounds(new Rectangle(30, 80, 125, 25));

        departureTxtField.setBounds(new Rectangle(155, 80, 110, 25));
        axisValuesPanel.setLayout(null);

        resolutionTxtField.setBounds(new Rectangle(155, 50, 110, 25));
        resolutionLbl.setBounds(new Rectangle(30, 50, 115, 25));
        resolutionLbl.setText("Resolution:");
        resolutionLbl.setHorizontalAlignment(SwingConstants.LEFT);
        resolutionChkBox.setText(" Manually set resolution & max departure");
        resolutionChkBox.setBounds(new Rectangle(30, 14, 350, 24));

        noteTxtArea.setOpaque(false);
        noteTxtArea.setWrapStyleWord(true);
        noteTxtArea.setBounds(new Rectangle(300, 55, 298, 55));
        noteTxtArea.setLineWrap(true);
        noteTxtArea.setEditable(false);
        noteTxtArea.setText("Note:  automatic setting of resolution and max departure is recommended");
        axisValuesPanel.setBorder(border1);

        // Five rows by three columns: a Home/Minimum/Maximum header row, then X, Z, U and W. Cells
        // fill row by row, so the add order below decides which field sits under which heading.
        fieldPanel.setBounds(new Rectangle(165, 15, 380, 145));
        fieldPanel.setLayout(gridLayout1);
        gridLayout1.setColumns(3);
        gridLayout1.setHgap(10);
        gridLayout1.setRows(5);
        gridLayout1.setVgap(5);
        // Four rows line up with the four axis rows of fieldPanel. With a 5 gap, fieldPanel's 145
        // height gives 25-pixel rows at a 30 pitch, and lblPanel starts at 45, which is 15 + 30,
        // so its 25-pixel rows match the axis rows.
        lblPanel.setBounds(new Rectangle(32, 45, 127, 115));
        lblPanel.setLayout(gridLayout2);
        gridLayout2.setRows(4);
        gridLayout2.setVgap(5);
        add(axisValuesPanel);
        axisValuesPanel.setBounds(new Rectangle(25, 120, 575, 270));
        homeLbl.setHorizontalAlignment(SwingConstants.CENTER);
        homeLbl.setText("Home");
        minLbl.setHorizontalAlignment(SwingConstants.CENTER);
        minLbl.setText("Minimum");
        maxLbl.setHorizontalAlignment(SwingConstants.CENTER);
        maxLbl.setText("Maximum");

        xAxisLbl.setText("X - Axis (Radial):");
        zAxisLbl.setText("Z - Axis:");
        uAxisLbl.setText("U - Axis:");
        wAxisLbl.setText("W - Axis:");

        axisLimitsChkBox.setText(" Check axis limits");
        axisValuesPanel.add(axisLimitsChkBox);
        axisLimitsChkBox.setBounds(new Rectangle(35, 187, 185, 25));
        secondaryTurretChkBox.setText(" Change XZ to UW for secondary turret");
        // Initial state only; initializePanel sets it from itsSecTurret.
        secondaryTurretChkBox.setSelected(true);
        secondaryTurretChkBox.setBounds(new Rectangle(230, 187, 310, 25));

        xAxisMultLbl.setText("X - Axis Multiplier:");
        axisValuesPanel.add(xAxisMultLbl);
        xAxisMultLbl.setBounds(new Rectangle(30, 225, 135, 25));

        axisValuesPanel.add(xMultiplierCombo);
        xMultiplierCombo.setBounds(new Rectangle(165, 225, 385, 27));
        axisValuesPanel.add(horizontalLine1);
        axisValuesPanel.add(secondaryTurretChkBox);
        axisValuesPanel.add(fieldPanel, null);
        // Header row first, then each axis's home, min and max in order, following fieldPanel's
        // row-major fill.
        fieldPanel.add(homeLbl, null);
        fieldPanel.add(minLbl, null);
        fieldPanel.add(maxLbl, null);
        fieldPanel.add(xAxisHomeTxtField, null);
        fieldPanel.add(xAxisMinTxtField, null);
        fieldPanel.add(xAxisMaxTxtField, null);
        fieldPanel.add(zAxisHomeTxtField, null);
        fieldPanel.add(zAxisMinTxtField, null);
        fieldPanel.add(zAxisMaxTxtField, null);
        fieldPanel.add(uAxisHomeTxtField, null);
        fieldPanel.add(uAxisMinTxtField, null);
        fieldPanel.add(uAxisMaxTxtField, null);
        fieldPanel.add(wAxisHomeTxtField, null);
        fieldPanel.add(wAxisMinTxtField, null);
        fieldPanel.add(wAxisMaxTxtField, null);
        axisValuesPanel.add(lblPanel, null);
        // The label order must match the field row order in fieldPanel.
        lblPanel.add(xAxisLbl, null);
        lblPanel.add(zAxisLbl, null);
        lblPanel.add(uAxisLbl, null);
        lblPanel.add(wAxisLbl, null);
        add(resolutionLbl, null);
        add(resolutionChkBox, null);
        add(resolutionTxtField, null);
        add(departureLbl);
        add(departureTxtField);
        add(noteTxtArea, null);
        horizontalLine1.setBounds(new Rectangle(40, 175, 475, 2));

        // resource bundle
        final java.util.ResourceBundle aResources = ResourceManager.getResources();

        // The first missing key aborts the remaining lookups, leaving the English text set above
        // and the default tab title.
        try
        {
            axisLimitsChkBox.setText(aResources.getString("CPanel_MachType2L.axisLimitsChkBox"));
            departureLbl.setText(aResources.getString("CPanel_MachType2L.departureLbl"));
            resolutionLbl.setText(aResources.getString("CPanel_MachType2L.resolutionLbl"));
            resolutionChkBox.setText(aResources.getString("CPanel_MachType2M.resolutionChkBox"));

            noteTxtArea.setText(aResources.getString("CPanel_MachType2M.noteTxtArea"));
            homeLbl.setText(aResources.getString("CPanel_MachType2L.homeLbl"));
            maxLbl.setText(aResources.getString("General.Max"));
            minLbl.setText(aResources.getString("General.Min"));
            secondaryTurretChkBox.setText(aResources.getString("CPanel_MachType2L.secondaryTurretChkBox"));
            xAxisMultLbl.setText(aResources.getString("CPanel_MachType2L.xAxisMultLbl"));
            zAxisLbl.setText(aResources.getString("General.zAxis"));

            itsTabTitle = aResources.getString("CPanel_MachType2L.tabTitle");
            titledBorder1.setTitle(aResources.getString("CPanel_MachType2L.titledBorder1"));
        }
        catch (final Exception e)
        {};

    }

    /**
     * Re-enables the U/W row and the turret checkbox. initializePanel then sets them again from
     * the lathe type.
     */
    private void resetScreen()
    {
        uAxisLbl.setEnabled(true);
        wAxisLbl.setEnabled(true);
        uAxisHomeTxtField.setEnabled(true);
        wAxisHomeTxtField.setEnabled(true);
        uAxisMinTxtField.setEnabled(true);
        wAxisMinTxtField.setEnabled(true);
        uAxisMaxTxtField.setEnabled(true);
        wAxisMaxTxtField.setEnabled(true);
        secondaryTurretChkBox.setEnabled(true);
    }

// ==============================================================================
// savePanelData
// ==============================================================================
    @Override
    protected void savePanelData()
    {
        // itsAxisLimits and itsXMultiplier come from the listeners or the last load, not from
        // widget text.
        itsOptFile.setIntcomValue(1849, itsAxisLimits);
        itsOptFile.setRelcomValue(1350, itsXMultiplier);
        if (secondaryTurretChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(1889, 0);
        }
        else
        {
            itsOptFile.setIntcomValue(1889, 1);
        }

        // Axis values are parsed from the field text, so edits in disabled fields are saved too,
        // using whatever text those fields currently hold.
        itsOptFile.setRelcomValue(120, CNumericUtils.textToDouble(xAxisHomeTxtField.getText()));
        itsOptFile.setRelcomValue(119, CNumericUtils.textToDouble(zAxisHomeTxtField.getText()));
        itsOptFile.setRelcomValue(122, CNumericUtils.textToDouble(uAxisHomeTxtField.getText()));
        itsOptFile.setRelcomValue(121, CNumericUtils.textToDouble(wAxisHomeTxtField.getText()));

        itsOptFile.setRelcomValue(1428, CNumericUtils.textToDouble(xAxisMinTxtField.getText()));
        itsOptFile.setRelcomValue(1427, CNumericUtils.textToDouble(zAxisMinTxtField.getText()));
        itsOptFile.setRelcomValue(1430, CNumericUtils.textToDouble(uAxisMinTxtField.getText()));
        itsOptFile.setRelcomValue(1429, CNumericUtils.textToDouble(wAxisMinTxtField.getText()));

        itsOptFile.setRelcomValue(1434, CNumericUtils.textToDouble(xAxisMaxTxtField.getText()));
        itsOptFile.setRelcomValue(1433, CNumericUtils.textToDouble(zAxisMaxTxtField.getText()));
        itsOptFile.setRelcomValue(1437, CNumericUtils.textToDouble(uAxisMaxTxtField.getText()));
        itsOptFile.setRelcomValue(1436, CNumericUtils.textToDouble(wAxisMaxTxtField.getText()));

        // In automatic mode, indexes 409 and 68 keep their previous values, and the computed
        // values shown are not stored.
        if (resolutionChkBox.isSelected())
        {
            itsOptFile.setRelcomValue(409, CNumericUtils.textToDouble(resolutionTxtField.getText()));
            itsOptFile.setRelcomValue(68, CNumericUtils.textToDouble(departureTxtField.getText()));
        }

        // isAuto was last set by setupResolutionFields, so it mirrors the checkbox rather than the
        // loaded flag.
        if (isAuto)
        {
            itsOptFile.setIntcomValue(2719, -1);
            itsOptFile.setLatheAuto(true);
        }
        else
        {
            itsOptFile.setIntcomValue(2719, 1);
            itsOptFile.setLatheAuto(false);
        }
    }

    /**
     * Labels share their field's ID, so help is the same whichever part of the row is picked.
     */
    private void setHelpIDs()
    {
        resolutionChkBox.setHelpID(ID1010);
        resolutionTxtField.setHelpID(ID1011);
        departureTxtField.setHelpID(ID1012);
        resolutionLbl.setHelpID(ID1011);
        departureLbl.setHelpID(ID1012);

        xAxisHomeTxtField.setHelpID(ID1013);
        zAxisHomeTxtField.setHelpID(ID1013);
        xAxisMinTxtField.setHelpID(ID1013);
        zAxisMinTxtField.setHelpID(ID1013);
        xAxisMaxTxtField.setHelpID(ID1013);
        zAxisMaxTxtField.setHelpID(ID1013);

        uAxisHomeTxtField.setHelpID(ID1013);
        wAxisHomeTxtField.setHelpID(ID1013);
        uAxisMinTxtField.setHelpID(ID1013);
        wAxisMinTxtField.setHelpID(ID1013);
        uAxisMaxTxtField.setHelpID(ID1013);
        wAxisMaxTxtField.setHelpID(ID1013);

        axisLimitsChkBox.setHelpID(ID1014);
        secondaryTurretChkBox.setHelpID(ID1015);
        xMultiplierCombo.setHelpID(ID1016);
        xAxisMultLbl.setHelpID(ID1016);
    }

    @Override
    protected void setVariablesToNull()
    {
    }

// ==============================================================================
// setXMultiplier
// ==============================================================================
    private void setXMultiplier()
    {
        // Worked example: -2 selects index 3 with the diametric label, and -1 selects index 2 with
        // the radial label. The bundle text replaces the English text only when a bundle exists.
        final java.util.ResourceBundle aResources = ResourceManager.getResources();

        switch (itsXMultiplier)
        {
            case -2:
                xMultiplierCombo.setSelectedIndex(3);
                xAxisLbl.setText("X - Axis  (Diametric)");
                if (aResources != null)
                {
                    xAxisLbl.setText(aResources.getString("CPanel_MachType2L.xAxisLbl2"));
                }
                break;

            case -1:
                xMultiplierCombo.setSelectedIndex(2);
                xAxisLbl.setText("X - Axis  (Radial)");
                if (aResources != null)
                {
                    xAxisLbl.setText(aResources.getString("CPanel_MachType2L.xAxisLbl1"));
                }
                break;

            case 1:
                xMultiplierCombo.setSelectedIndex(0);
                xAxisLbl.setText("X - Axis  (Radial)");
                if (aResources != null)
                {
                    xAxisLbl.setText(aResources.getString("CPanel_MachType2L.xAxisLbl1"));
                }
                break;

            case 2:
                xMultiplierCombo.setSelectedIndex(1);
                xAxisLbl.setText("X - Axis  (Diametric)");
                if (aResources != null)
                {
                    xAxisLbl.setText(aResources.getString("CPanel_MachType2L.xAxisLbl2"));
                }
                break;

            default:
                xMultiplierCombo.setSelectedIndex(0);
                xAxisLbl.setText("X - Axis  (Radial)");
                if (aResources != null)
                {
                    xAxisLbl.setText(aResources.getString("CPanel_MachType2L.xAxisLbl1"));
                }
                break;
        }
    }

    // ==============================================================================
    // setupComboBox
    // ==============================================================================

    private void setupComboBox()
    {
        // If any key is missing, the partly filled model is dropped for a fresh English one, so
        // localized and English entries never mix.
        final java.util.ResourceBundle aResources = ResourceManager.getResources();
        DefaultComboBoxModel aXMultModel = new DefaultComboBoxModel();

        if (aResources != null)
        {
            try
            {
                aXMultModel.addElement(aResources.getString("CPanel_MachType2L.combo1"));
                aXMultModel.addElement(aResources.getString("CPanel_MachType2L.combo2"));
                aXMultModel.addElement(aResources.getString("CPanel_MachType2L.combo3"));
                aXMultModel.addElement(aResources.getString("CPanel_MachType2L.combo4"));

            }
            catch (final Exception e)
            {
                aXMultModel = comboModelBackup(new DefaultComboBoxModel());
            }
        }
        else
        {
            aXMultModel = comboModelBackup(aXMultModel);
        }

        xMultiplierCombo.setModel(aXMultModel);
    }

    @Override
    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
        itsFrame.addHelpForPanel(this, "CPanel_MachType2L");
    }

    /**
     * Checked means manual: the fields show the loaded option-file values and become editable.
     * Unchecked means automatic: they show the computed values and are disabled. Because the text
     * is refilled from the fields and not kept, turning the checkbox off and back on discards
     * anything typed.
     */
    private void setupResolutionFields()
    {
        if (resolutionChkBox.isSelected())
        {
            departureLbl.setEnabled(true);
            departureTxtField.setEnabled(true);

            resolutionLbl.setEnabled(true);
            resolutionTxtField.setEnabled(true);

            resolutionTxtField.setText(CNumericUtils.doubleToText(itsLinearRes));
            departureTxtField.setText(CNumericUtils.doubleToText(itsMaxDeparture));
            isAuto = false;
        }
        else
        {
            departureTxtField.setText(CNumericUtils.doubleToText(itsMaxDepartureAuto));
            resolutionTxtField.setText(CNumericUtils.doubleToText(itsLinearResAuto));

            departureLbl.setEnabled(false);
            departureTxtField.setEnabled(false);

            resolutionLbl.setEnabled(false);
            resolutionTxtField.setEnabled(false);
            isAuto = true;
        }
    }

    /**
     * Passes the same flag and frame to all fourteen numeric fields: departure, resolution and the
     * twelve axis fields.
     */
    protected void turnOffCalc(boolean theVal)
    {

        departureTxtField.setIsCalcOn(theVal, itsFrame);
        resolutionTxtField.setIsCalcOn(theVal, itsFrame);

        xAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
        xAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
        xAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);

        zAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
        zAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
        zAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);

        uAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
        uAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
        uAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);

        wAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
        wAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
        wAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);

    }


    /**
     * Runs on every item state change, including the programmatic setSelected in initializePanel.
     */
    public class CResolutionEH implements ItemListener
    {

        @Override
        public void itemStateChanged(ItemEvent e)
        {
            setupResolutionFields();
        }

    }

    /**
     * Inverse of the mapping in setXMultiplier: index 0→1, 1→2, 2→-1, 3→-2. Only the English label
     * is set here. Any other index, such as -1 when nothing is selected, leaves itsXMultiplier
     * unchanged.
     */
    public class CxMultiplierCB implements ActionListener
    {

        @Override
        public void actionPerformed(ActionEvent e)
        {
            final int aIndex = xMultiplierCombo.getSelectedIndex();

            switch (aIndex)
            {
                case 0:
                    itsXMultiplier = 1;
                    xAxisLbl.setText("X - Axis  (Radial)");
                    break;

                case 1:
                    itsXMultiplier = 2;
                    xAxisLbl.setText("X - Axis  (Diametric)");
                    break;

                case 2:
                    itsXMultiplier = -1;
                    xAxisLbl.setText("X - Axis  (Radial)");
                    break;

                case 3:
                    itsXMultiplier = -2;
                    xAxisLbl.setText("X - Axis  (Diametric)");
                    break;

                default:
                    break;
            }

            axisValuesPanel.grabFocus();
        }

    }

    /**
     * Only relabels the U and W rows. savePanelData reads the checkbox state itself at save time.
     */
    public class CsecondaryTurretCheck implements ActionListener
    {

        @Override
        public void actionPerformed(ActionEvent e)
        {
            final java.util.ResourceBundle aResources = ResourceManager.getResources();
            if (secondaryTurretChkBox.isSelected())
            {
                try
                {
                    uAxisLbl.setText(aResources.getString("CPanel_MachType2L.uAxisLbl"));
                    wAxisLbl.setText(aResources.getString("CPanel_MachType2L.wAxisLbl"));

                }
                catch (final Exception e1)
                {
                    uAxisLbl.setText("U - Axis:");
                    wAxisLbl.setText("W - Axis:");
                }
            }
            else
            {
                try
                {
                    uAxisLbl.setText(aResources.getString("CPanel_MachType2L.uAxis2Lbl"));
                    wAxisLbl.setText(aResources.getString("CPanel_MachType2L.wAxis2Lbl"));

                }
                catch (final Exception e2)
                {
                    uAxisLbl.setText("2nd Turret X-Axis:");
                    wAxisLbl.setText(itsWAxis2Lbl);
                }
            }

        }

    }

    /**
     * Keeps itsAxisLimits in step with the checkbox for savePanelData.
     */
    public class CaxisLimitsCheck implements ActionListener
    {

        @Override
        public void actionPerformed(ActionEvent e)
        {
            if (axisLimitsChkBox.isSelected())
            {
                itsAxisLimits = 1;
                xAxisMinTxtField.setEnabled(true);
                zAxisMinTxtField.setEnabled(true);

                // The U/W limit fields are re-enabled only when their home field is enabled, so on
                // lathe types 0, 1, 2 and 4 they stay disabled even with limits on.
                if (uAxisHomeTxtField.isEnabled())
                {
                    uAxisMinTxtField.setEnabled(true);
                    uAxisMaxTxtField.setEnabled(true);
                }

                if (wAxisHomeTxtField.isEnabled())
                {
                    wAxisMinTxtField.setEnabled(true);
                    wAxisMaxTxtField.setEnabled(true);
                }

                xAxisMaxTxtField.setEnabled(true);
                zAxisMaxTxtField.setEnabled(true);
                minLbl.setEnabled(true);
                maxLbl.setEnabled(true);
            }

            else
            {
                // Turning limits off disables all eight limit fields and both headings, regardless
                // of lathe type.
                itsAxisLimits = 0;
                axisLimitsChkBox.setSelected(false);
                axisLimitsChkBox.setSelected(false);
                xAxisMinTxtField.setEnabled(false);
                zAxisMinTxtField.setEnabled(false);

                uAxisMinTxtField.setEnabled(false);
                wAxisMinTxtField.setEnabled(false);

                xAxisMaxTxtField.setEnabled(false);
                zAxisMaxTxtField.setEnabled(false);

                uAxisMaxTxtField.setEnabled(false);
                wAxisMaxTxtField.setEnabled(false);

                minLbl.setEnabled(false);
                maxLbl.setEnabled(false);

            }
        }

    }

}
