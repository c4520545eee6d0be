/*
 * Shows and edits the curve-fitting settings of an option file on a fixed-layout Swing panel.
 * initializePanel loads the values into int and double fields through getPanelData, and
 * setupCurveFitSection copies them into the checkboxes, radio buttons and tolerance field.
 * enableSections then greys out controls according to the itsCurveFit, itsArcFit and itsSpline
 * flags. Listeners on three checkboxes update those shared flags and keep curve fitting on exactly
 * when arc or spline fitting is on. savePanelData writes the values back, using relcom storage
 * when itsMachType_Gen is 1 and dblcom storage otherwise, with the same indices in both.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The ITextFieldPopupOwner callbacks are empty, so edits to the tolerance field are read only when
 * savePanelData runs.
 */
public class CPanel_CurveFit1M
        extends CPanel_Base
        implements ITextFieldPopupOwner {

    /**
     * Consecutive help IDs 1860 to 1867; setHelpIDs gives one shared ID to each radio group and to
     * the tolerance label and field pair.
     */
    private static final int ID1860 = 1860;
    private static final int ID1861 = ID1860 + 1;
    private static final int ID1862 = ID1861 + 1;
    private static final int ID1863 = ID1862 + 1;
    private static final int ID1864 = ID1863 + 1;
    private static final int ID1865 = ID1864 + 1;
    private static final int ID1866 = ID1865 + 1;
    private static final int ID1867 = ID1866 + 1;

    /**
     * Returned by getPanelKey as this panel's key.
     */
    private static final String PANEL_KEY = "CurveFit1M";

    CCheckBoxWidget arcChkBox;
    CPanelWidget arcFitChkBoxPanel;
    JPanel arcFitPanel;
    CButtonGroupWidget arcFmtGrp;
    CRadioButtonWidget bezierRadBut;
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    CCheckBoxWidget curveFitChkBox;
    CRadioButtonWidget fanucArcRadBut;
    CRadioButtonWidget fanucRadBut;
    JPanel generalPanel;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayout3;
    GridLayout gridLayoutArcFitChkBox;
    CRadioButtonWidget heidenheinRadBut;
    CCheckBoxWidget helicalChkBox;
    /**
     * The flag fields hold 0 or 1 as loaded; every test compares against 1 or 0 exactly, so a
     * value such as 2 counts as off in enableSections.
     */
    private int itsArcFit;
    private int itsArcFmt;
    private int itsCurveFit;
    private int itsHelical;
    /**
     * 0 to 3 selects the four output-machine radio buttons in the order they are added; any other
     * value selects none of them.
     */
    private int itsOutputMach;
    private int itsSpline;
    /**
     * 0 and 1 select the first two spline-type buttons, and every other value selects the third.
     */
    private int itsSplineType;
    /**
     * Replaced by the localized tab title in jbInit when the resource key is found.
     */
    private String itsTabTitle = "Curve Fitting"; // English default...
    /**
     * A loaded value of 0.0 is treated as unset and shown as 0.005 by setupCurveFitSection.
     */
    private double itsTolerance;
    CButtonGroupWidget machineTypeGrp;
    CRadioButtonWidget mahoRadBut;
    CRadioButtonWidget noneRadBut;
    CRadioButtonWidget nurbRadBut;
    CRadioButtonWidget polyRadBut;
    CRadioButtonWidget siemensArcRadBut;
    CRadioButtonWidget siemensRadBut;
    CCheckBoxWidget splineChkBox;
    CButtonGroupWidget splineTypeGrp;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    CLabelWidget toleranceLbl;
    CDynaTextFloat toleranceTxtField;

    /**
     * Every widget is created before jbInit, because jbInit sets bounds, text and layout on them
     * and adds them to containers.
     */
    public CPanel_CurveFit1M(COptionFileGenFrame theFrame,
                             COptFileDocument theOwner) {

        super(theOwner, theFrame);

        generalPanel = new JPanel();
        splineChkBox = new CCheckBoxWidget();
        splineTypeGrp = new CButtonGroupWidget();
        nurbRadBut = new CRadioButtonWidget();
        polyRadBut = new CRadioButtonWidget();
        bezierRadBut = new CRadioButtonWidget();
        machineTypeGrp = new CButtonGroupWidget();
        fanucRadBut = new CRadioButtonWidget();
        siemensRadBut = new CRadioButtonWidget();
        heidenheinRadBut = new CRadioButtonWidget();
        mahoRadBut = new CRadioButtonWidget();
        curveFitChkBox = new CCheckBoxWidget();
        toleranceLbl = new CLabelWidget();
        toleranceTxtField = new CDynaTextFloat();
        arcFitPanel = new JPanel();
        arcChkBox = new CCheckBoxWidget();
        helicalChkBox = new CCheckBoxWidget();
        arcFmtGrp = new CButtonGroupWidget();
        noneRadBut = new CRadioButtonWidget();
        fanucArcRadBut = new CRadioButtonWidget();
        siemensArcRadBut = new CRadioButtonWidget();
        arcFitChkBoxPanel = new CPanelWidget();
        gridLayoutArcFitChkBox = new GridLayout();
        gridLayout1 = new GridLayout(3, 1);
        gridLayout2 = new GridLayout(3, 1);
        gridLayout3 = new GridLayout(4, 1);

        itsSinglePanel = true;
        itsMainFunctionPanel = true;

        // Listeners are attached after jbInit, so building the GUI fires no handlers; values come
        // in later through initializePanel.
        jbInit();
        curveFitChkBox.addItemListener(new CcurveFitEH());
        arcChkBox.addActionListener(new CarcFitEH());
        splineChkBox.addActionListener(new CsplineFitEH());
        setHelpIDs();

    }   // end CPanel_CurveFit1M()

    /***************************************************************************************************************************************************
     * Function that will overwrite the changes made to TextField.
     *
     * @return nothing
     **************************************************************************************************************************************************/

    protected void cancelPanelDataUpdates() {

        // Reloads from the owner's option file, so every widget, the tolerance text included, goes
        // back to the stored values and unsaved edits are lost.
        initializePanel(itsOwner.getOptFile());

    }   // end cancelPanelDataUpdates()

    /***************************************************************************************************************************************************
     * Function that will enable or disable the GUI components.
     *
     * @return nothing
     **************************************************************************************************************************************************/

    private void enableSections() {

        // With curve fitting on, both section checkboxes are enabled and each section's controls
        // follow its own flag. Example: arc 1, spline 0 enables the arc group and tolerance and
        // disables the spline groups.
        if (itsCurveFit == 1) {
            arcChkBox.setEnabled(true);
            splineChkBox.setEnabled(true);
            if (itsArcFit == 1) {
                arcChkBox.setEnabled(true);
                helicalChkBox.setEnabled(true);
                toleranceLbl.setEnabled(true);
                toleranceTxtField.setEnabled(true);
                noneRadBut.setEnabled(true);
                fanucArcRadBut.setEnabled(true);
                siemensArcRadBut.setEnabled(true);
            } else {
                helicalChkBox.setEnabled(false);
                noneRadBut.setEnabled(false);
                fanucArcRadBut.setEnabled(false);
                siemensArcRadBut.setEnabled(false);
            }
            if (itsSpline == 1) {
                nurbRadBut.setEnabled(true);
                polyRadBut.setEnabled(true);
                bezierRadBut.setEnabled(true);
                fanucRadBut.setEnabled(true);
                siemensRadBut.setEnabled(true);
                heidenheinRadBut.setEnabled(true);
                mahoRadBut.setEnabled(true);
                toleranceLbl.setEnabled(true);
                toleranceTxtField.setEnabled(true);
            } else {
                nurbRadBut.setEnabled(false);
                polyRadBut.setEnabled(false);
                bezierRadBut.setEnabled(false);
                fanucRadBut.setEnabled(false);
                siemensRadBut.setEnabled(false);
                heidenheinRadBut.setEnabled(false);
                mahoRadBut.setEnabled(false);
            }
            // The tolerance field serves both sections, and the two branches above only ever
            // enable it, so it is disabled here when both arc and spline fitting are off.
            if ((itsArcFit == 0) && (itsSpline == 0)) {
                toleranceLbl.setEnabled(false);
                toleranceTxtField.setEnabled(false);
            }
        } else {
            // With curve fitting off, every control except curveFitChkBox is disabled, but the
            // selections stay as they are, so turning it back on restores the previous choices.
            arcChkBox.setEnabled(false);
            helicalChkBox.setEnabled(false);
            splineChkBox.setEnabled(false);
            toleranceLbl.setEnabled(false);
            toleranceTxtField.setEnabled(false);
            nurbRadBut.setEnabled(false);
            polyRadBut.setEnabled(false);
            bezierRadBut.setEnabled(false);
            fanucRadBut.setEnabled(false);
            siemensRadBut.setEnabled(false);
            heidenheinRadBut.setEnabled(false);
            mahoRadBut.setEnabled(false);
            noneRadBut.setEnabled(false);
            fanucArcRadBut.setEnabled(false);
            siemensArcRadBut.setEnabled(false);
        }

    }   // end enableSections()

    public JFrame getFrame() {
        return itsFrame;
    }

    /***************************************************************************************************************************************************
     * Function that will get the data from the optionFile.
     *
     *
     * @return nothing
     **************************************************************************************************************************************************/

    protected void getPanelData() {

        // The curve-fit flag and the output machine index are integer values and are read the same
        // way for every machine type.
        itsCurveFit = itsOptFile.getIntcomValue(4334);
        itsOutputMach = itsOptFile.getIntcomValue(4335);

        // The remaining values use the same indices but come from relcom storage for type 1 and
        // from dblcom storage otherwise. The int casts truncate toward zero: 1.0 gives 1, and 0.9
        // gives 0.
        if (itsMachType_Gen == 1) {
            itsArcFit = (int) itsOptFile.getRelcomValue(994);
            itsHelical = (int) itsOptFile.getRelcomValue(995);
            itsSpline = (int) itsOptFile.getRelcomValue(996);
            itsSplineType = (int) itsOptFile.getRelcomValue(997);
            // The tolerance is kept as a double, so it is the only value here without a cast.
            itsTolerance = itsOptFile.getRelcomValue(1002);
            itsArcFmt = (int) itsOptFile.getRelcomValue(1009);
        } else  // other machine types keep these values as DOUBLECOM
        {
            itsArcFit = (int) itsOptFile.getDblcomValue(994);
            itsHelical = (int) itsOptFile.getDblcomValue(995);
            itsSpline = (int) itsOptFile.getDblcomValue(996);
            itsSplineType = (int) itsOptFile.getDblcomValue(997);
            itsTolerance = itsOptFile.getDblcomValue(1002);
            itsArcFmt = (int) itsOptFile.getDblcomValue(1009);
        }

    }   // end getPanelData()

    public String getPanelKey() {
        return PANEL_KEY;
    }

    /**
     * Returns the localized title, because the constructor runs jbInit before any caller can reach
     * this method.
     */
    public String getPanelTitle() {
        return itsTabTitle;
    }   // end getPanelTitle()

    /***************************************************************************************************************************************************
     * This is the initialization method.
     *
     * @param theOptFile COptionFile object.
     *
     *
     * @return nothing
     **************************************************************************************************************************************************/

    protected void initializePanel(CBaseOptFile theOptFile) {

        // itsMachType_Gen must be set before getPanelData, which picks relcom or dblcom storage
        // from it.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();

        getPanelData();

        // setupCurveFitSection can change itsArcFit and itsSpline through updateCurveFit, so the
        // flags used below may differ from the stored ones.
        setupCurveFitSection();

        // Changing the selection fires CcurveFitEH's ItemListener, which runs updateCurveFit and
        // enableSections. The explicit enableSections below covers the case where the state is
        // unchanged and no event fires.
        if (itsCurveFit == 1) {
            curveFitChkBox.setSelected(true);
        } else {
            curveFitChkBox.setSelected(false);
        }
        enableSections();

        // Passes the owner's calc flag on to the tolerance field through turnOffCalc.
        turnOffCalc(itsOwner.getCalcFlag());

    }   // end initializePanel()

    /***************************************************************************************************************************************************
     * Builds the panel GUI.
     *
     *
     * @return nothing
     **************************************************************************************************************************************************/

    private void jbInit() {

        // With a null layout, nothing is sized automatically: every component added directly to
        // this panel or to generalPanel or arcFitPanel needs setBounds, or it has zero size.
        setLayout(null);
        // English titles are set first and kept as defaults; the resource lookup at the end of
        // jbInit replaces them.
        titledBorder1 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                 "Spline Fitting");
        border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder2 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                 "Type");
        border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder3 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                 "Output Machine Type");
        border3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder4 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                 "Arc Fitting");
        border4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder5 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                 "3D Arc Format");
        border5 = BorderFactory.createCompoundBorder(titledBorder5, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        generalPanel.setBorder(border1);
        generalPanel.setLayout(null);
        // The two-row grid stacks the arc and helical checkboxes inside this sub-panel, so those
        // two need no bounds of their own.
        arcFitChkBoxPanel.setBounds(new Rectangle(15, 25, 280, 50));
        arcFitChkBoxPanel.setLayout(gridLayoutArcFitChkBox);
        gridLayoutArcFitChkBox.setRows(2);
        gridLayoutArcFitChkBox.setVgap(5);
        // The spline section sits on the right at x 350, and the arc section on the left at x 25.
        // The tolerance label and field sit below the arc panel at y 285 and 310.
        add(generalPanel);
        generalPanel.setBounds(new Rectangle(350, 58, 215, 320));
        splineChkBox.setText(" Enable spline fitting");
        generalPanel.add(splineChkBox);
        splineChkBox.setBounds(new Rectangle(15, 25, 180, 24));
        splineTypeGrp.setBorder(border2);
        splineTypeGrp.setLayout(gridLayout2);
        generalPanel.add(splineTypeGrp);
        splineTypeGrp.setBounds(new Rectangle(25, 56, 165, 115));
        nurbRadBut.setText(" Nurb");
        splineTypeGrp.add(nurbRadBut);
        polyRadBut.setText(" Polynomial");
        splineTypeGrp.add(polyRadBut);
        bezierRadBut.setText(" Bezier");
        splineTypeGrp.add(bezierRadBut);
        machineTypeGrp.setBorder(border3);
        machineTypeGrp.setLayout(gridLayout3);
        generalPanel.add(machineTypeGrp);
        machineTypeGrp.setBounds(new Rectangle(25, 180, 165, 125));
        fanucRadBut.setText(" Fanuc");
        machineTypeGrp.add(fanucRadBut);
        siemensRadBut.setText(" Siemens");
        machineTypeGrp.add(siemensRadBut);
        heidenheinRadBut.setText(" Hiedenhein");
        machineTypeGrp.add(heidenheinRadBut);
        mahoRadBut.setText(" Maho");
        machineTypeGrp.add(mahoRadBut);
        curveFitChkBox.setText(" Enable curve fitting");
        add(curveFitChkBox);
        curveFitChkBox.setBounds(new Rectangle(25, 20, 200, 24));
        toleranceLbl.setText("Chordal Curve Fit Tolerance:");
        add(toleranceLbl);
        toleranceLbl.setBounds(new Rectangle(40, 285, 209, 25));
        add(toleranceTxtField);
        toleranceTxtField.setBounds(new Rectangle(40, 310, 120, 25));
        arcFitPanel.setBorder(border4);
        arcFitPanel.setLayout(null);
        add(arcFitPanel);
        arcFitPanel.setBounds(new Rectangle(25, 58, 315, 204));
        arcChkBox.setText(" Enable arc fitting");
        helicalChkBox.setText(" Allow helical motion during arc fitting");
        arcFmtGrp.setBorder(border5);
        arcFmtGrp.setLayout(gridLayout1);
        arcFmtGrp.setBounds(new Rectangle(45, 85, 150, 100));
        noneRadBut.setText(" None");
        fanucArcRadBut.setText(" Fanuc");
        arcFmtGrp.add(noneRadBut);
        arcFmtGrp.add(fanucArcRadBut);
        arcFmtGrp.add(siemensArcRadBut);
        siemensArcRadBut.setText(" Siemens");
        arcFitPanel.add(arcFitChkBoxPanel, null);
        arcFitChkBoxPanel.add(arcChkBox, null);
        arcFitChkBoxPanel.add(helicalChkBox, null);
        arcFitPanel.add(arcFmtGrp);

        // All lookups share one try block. ResourceBundle.getString throws
        // MissingResourceException for an absent key, so the first missing key leaves it and every
        // key after it with the English default, while earlier keys stay translated.
        ResourceBundle aResources = ResourceManager.getResources();
        try
        {
            arcChkBox.setText(aResources.getString("CPanel_CurveFit1M.arcChkBox"));
            curveFitChkBox.setText(aResources.getString("CPanel_CurveFit1M.curveFitChkBox"));
            fanucArcRadBut.setText(aResources.getString("CPanel_CurveFit1M.fanucArcRadBut"));
            fanucRadBut.setText(aResources.getString("CPanel_CurveFit1M.fanucRadBut"));
            heidenheinRadBut.setText(aResources.getString("CPanel_CurveFit1M.heidenheinRadBut"));
            mahoRadBut.setText(aResources.getString("CPanel_CurveFit1M.mahoRadBut"));
            helicalChkBox.setText(aResources.getString("CPanel_CurveFit1M.helicalChkBox"));
            noneRadBut.setText(aResources.getString("General.None"));
            nurbRadBut.setText(aResources.getString("CPanel_CurveFit1M.nurbRadBut"));
            polyRadBut.setText(aResources.getString("CPanel_CurveFit1M.polyRadBut"));
            bezierRadBut.setText(aResources.getString("CPanel_CurveFit1M.bezierRadBut"));
            siemensArcRadBut.setText(aResources.getString("CPanel_CurveFit1M.siemensArcRadBut"));
            siemensRadBut.setText(aResources.getString("CPanel_CurveFit1M.siemensRadBut"));
            splineChkBox.setText(aResources.getString("CPanel_CurveFit1M.splineChkBox"));
            toleranceLbl.setText(aResources.getString("CPanel_CurveFit1M.toleranceLbl"));
            // The tab title is localized here, and getPanelTitle returns it.
            itsTabTitle = aResources.getString("CPanel_CurveFit1M.tabTitle");
            titledBorder1.setTitle(aResources.getString("CPanel_CurveFit1M.titledBorder1"));
            titledBorder2.setTitle(aResources.getString("CPanel_CurveFit1M.titledBorder2"));
            titledBorder3.setTitle(aResources.getString("CPanel_CurveFit1M.titledBorder3"));
            titledBorder4.setTitle(aResources.getString("CPanel_CurveFit1M.titledBorder4"));
            titledBorder5.setTitle(aResources.getString("CPanel_CurveFit1M.titledBorder5"));
        }    // Missing resources keep the English defaults.
        catch (Exception e)
        {
        }
    }   // end jbInit()

    /**
     * Both callbacks are empty; the tolerance text is parsed only in savePanelData.
     */
    public void onFormatChange(CTextFieldPopup_Base theWidget) {
    }   // end onFormatChange()

    public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
    }   // end onTextFieldChange()

    /***************************************************************************************************************************************************
     * Saves data to the optionFile.
     *
     *
     * @return nothing
     **************************************************************************************************************************************************/

    protected void savePanelData() {

        // The curve-fit flag is always written, but the block below runs only when it is 1, so
        // turning curve fitting off leaves the earlier arc, spline and tolerance values in the
        // option file unchanged.
        itsOptFile.setIntcomValue(4334, itsCurveFit);

        // the remaining values are only saved if curve fitting is enabled.
        if (itsCurveFit == 1) {
            // figure out what to do with the machine type button.
            if (fanucRadBut.isSelected()) {
                // The machine index comes from the radio buttons, not from itsOutputMach. The
                // final else writes 3 for the fourth button and also when no button is selected.
                itsOptFile.setIntcomValue(4335, 0);
            } else if (siemensRadBut.isSelected()) {
                itsOptFile.setIntcomValue(4335, 1);
            } else if (heidenheinRadBut.isSelected()) {
                itsOptFile.setIntcomValue(4335, 2);
            } else {
                itsOptFile.setIntcomValue(4335, 3);
            }

            // Same type split as in getPanelData, so values are saved back to the storage they
            // were read from.
            if (itsMachType_Gen == 1) {
                // arc fit format
                if (noneRadBut.isSelected()) {
                    // The arc format is read from the buttons; the else branch writes 2.0 for the
                    // third button and also when none is selected, as after an out-of-range load.
                    itsOptFile.setRelcomValue(1009, 0.0);
                } else if (fanucArcRadBut.isSelected()) {
                    itsOptFile.setRelcomValue(1009, 1.0);
                } else {
                    itsOptFile.setRelcomValue(1009, 2.0);
                }

                // arc fit
                itsOptFile.setRelcomValue(994, itsArcFit);

                // spline fit
                itsOptFile.setRelcomValue(996, itsSpline);

                // figure out if we have helical fit and save.
                if (helicalChkBox.isSelected()) {
                    itsOptFile.setRelcomValue(995, 1.0);
                } else {
                    itsOptFile.setRelcomValue(995, 0.0);
                }

                // figure out the spline style.
                if (nurbRadBut.isSelected()) {
                    // Spline type maps 0.0, 1.0 and 2.0 in the same order used by
                    // setupCurveFitSection, with 2.0 as the fallback when no button is selected.
                    itsOptFile.setRelcomValue(997, 0.0);
                } else if (polyRadBut.isSelected()) {
                    itsOptFile.setRelcomValue(997, 1.0);
                } else {
                    itsOptFile.setRelcomValue(997, 2.0);
                }

                // get and save the curve fit tolerance.
                itsOptFile.setRelcomValue(1002, CNumericUtils.textToDouble(toleranceTxtField.getText()));
            } else  // other machine types write out DOUBLECOM...
            {
                // arc fit format
                if (noneRadBut.isSelected()) {
                    // Mirrors the relcom branch value for value, writing to dblcom storage
                    // instead.
                    itsOptFile.setDblcomValue(1009, 0.0);
                } else if (fanucArcRadBut.isSelected()) {
                    itsOptFile.setDblcomValue(1009, 1.0);
                } else {
                    itsOptFile.setDblcomValue(1009, 2.0);
                }

                // arc fit
                itsOptFile.setDblcomValue(994, itsArcFit);

                // spline fit
                itsOptFile.setDblcomValue(996, itsSpline);

                // figure out if we have helical fit and save.
                if (helicalChkBox.isSelected()) {
                    itsOptFile.setDblcomValue(995, 1.0);
                } else {
                    itsOptFile.setDblcomValue(995, 0.0);
                }

                // figure out the spline style.
                if (nurbRadBut.isSelected()) {
                    itsOptFile.setDblcomValue(997, 0.0);
                } else if (polyRadBut.isSelected()) {
                    itsOptFile.setDblcomValue(997, 1.0);
                } else {
                    itsOptFile.setDblcomValue(997, 2.0);
                }

                // get and save the curve fit tolerance.
                itsOptFile.setDblcomValue(1002, CNumericUtils.textToDouble(toleranceTxtField.getText()));
            }

        }
    }   // end savePanelData()

    /***************************************************************************************************************************************************
     * Sets up the help IDs of the panel's components.
     *
     * @return nothing
     **************************************************************************************************************************************************/
    private void setHelpIDs() {
        // The label and the text field share one ID, and each radio group shares one ID across its
        // buttons.
        curveFitChkBox.setHelpID(ID1860);
        arcChkBox.setHelpID(ID1861);
        helicalChkBox.setHelpID(ID1862);
        noneRadBut.setHelpID(ID1863);
        fanucArcRadBut.setHelpID(ID1863);
        siemensArcRadBut.setHelpID(ID1863);
        toleranceTxtField.setHelpID(ID1864);
        toleranceLbl.setHelpID(ID1864);
        splineChkBox.setHelpID(ID1865);
        nurbRadBut.setHelpID(ID1866);
        polyRadBut.setHelpID(ID1866);
        bezierRadBut.setHelpID(ID1866);
        fanucRadBut.setHelpID(ID1867);
        siemensRadBut.setHelpID(ID1867);
        heidenheinRadBut.setHelpID(ID1867);
        mahoRadBut.setHelpID(ID1867);
    }

    /***************************************************************************************************************************************************
     * Set up for tabs.
     *
     **************************************************************************************************************************************************/


    protected void setTabs() {
        // Registers this panel with the owner through addPanelNoTabs, without adding a tab of its
        // own.
        itsOwner.addPanelNoTabs(this);

    }

    protected void setVariablesToNull() {
    }

    /***************************************************************************************************************************************************
     * Sets up the gui component values based off what's in the optionFile.
     *
     *
     * @return nothing
     **************************************************************************************************************************************************/

    private void setupCurveFitSection() {
        // setSelected on these two checkboxes fires no ActionEvent, so CarcFitEH and CsplineFitEH
        // do not run here and the loaded flags stay unchanged.
        if (itsArcFit == 1) {
            arcChkBox.setSelected(true);
        } else {
            arcChkBox.setSelected(false);
        }

        if (itsHelical == 1) {
            helicalChkBox.setSelected(true);
        } else {
            helicalChkBox.setSelected(false);
        }

        if (itsSpline == 1) {
            splineChkBox.setSelected(true);
        } else {
            splineChkBox.setSelected(false);
        }


        // Any value other than 0 or 1 selects the third spline-type button.
        if (itsSplineType == 0) {   // 0 nurb
            nurbRadBut.setSelected(true);
        } else if (itsSplineType == 1) {    // 1 polynomial
            polyRadBut.setSelected(true);
        } else {    // must be Bezier, so we set to that
            bezierRadBut.setSelected(true);
        }

        // An out-of-range value changes no button, so the previous selection stays: none on first
        // load, or the earlier choice when cancelPanelDataUpdates reloads.
        switch (itsOutputMach)   // 0 fanuc, 1 siemens, 2 hiedenhein, 3 maho
        {
            case 0:
                fanucRadBut.setSelected(true);
                break;
            case 1:
                siemensRadBut.setSelected(true);
                break;
            case 2:
                heidenheinRadBut.setSelected(true);
                break;
            case 3:
                mahoRadBut.setSelected(true);
                break;
            default: {
            }
        }   // end switch

        // if the tolerance default isn't set, then set the value up.
        if (itsTolerance == 0.0) {
            itsTolerance = 0.005;
        }

        // As with the machine switch, a value outside 0 to 2 leaves the arc-format buttons as they
        // were.
        switch (itsArcFmt)   // 0 None, 1 fanuc, 2 siemens
        {
            case 0:
                noneRadBut.setSelected(true);
                break;
            case 1:
                fanucArcRadBut.setSelected(true);
                break;
            case 2:
                siemensArcRadBut.setSelected(true);
                break;
            default: {
            }
        }   // end switch

        // Shows the tolerance after the default has been applied, formatted by
        // CNumericUtils.doubleToText.
        toleranceTxtField.setText(CNumericUtils.doubleToText(itsTolerance));

        // Runs after the checkboxes are set from the loaded values, so the forced arc and spline
        // selections can override them.
        updateCurveFit();

    }   // end setupCurveFitSection()

    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        // The help key depends on itsMachType_Gen, which initializePanel sets from the option
        // file.
        if (itsMachType_Gen == 1) {
            itsFrame.addHelpForPanel(this, "CPanel_CurveFit1ML");
        } else {
            itsFrame.addHelpForPanel(this, "CPanel_CurveFit1M");
        }
    }   // end setupPanelHelp()

    protected void turnOffCalc(boolean theVal) {

        // Only the tolerance field takes the calc setting, together with the frame it uses.
        toleranceTxtField.setIsCalcOn(theVal, itsFrame);

    }   // end turnOffCalc()

    /***************************************************************************************************************************************************
     * Internal function that will update the curve fit relcom based off a few conditions met.  If the curve fit is set and all arc and spline fitting
     * are disabled, then arc fitting is enabled, and spline fitting too unless the machine type is 1.
     *
     * @return nothing
     **************************************************************************************************************************************************/

    private void updateCurveFit() {
        // if all these conditions are met, then we set the arcFit and spline relcom to a value of 1, since the user must of disabled those relcoms
        if (itsCurveFit == 1) {
            // Example: with curve fitting 1 and both flags 0, machine type 1 ends with arc 1 and
            // spline 0, and any other type ends with both at 1. itsSpline is set to 1 first and
            // then reset for type 1.
            if ((itsArcFit == 0) && (itsSpline == 0)) {
                itsArcFit = 1;
                itsSpline = 1;
                arcChkBox.setSelected(true);
                if (itsMachType_Gen == 1) {
                    itsSpline = 0;
                    splineChkBox.setSelected(false);
                } else  // always turn this on...
                {
                    splineChkBox.setSelected(true);
                }
            }
        }
    }   // end updateCurveFit()

    /***************************************************************************************************************************************************
     * Internal function that will update the curve fit relcom based off a few conditions met.  If the spline and arc fit are all disabled, then we want
     * to disable the curvefit relcom, as it doesn't make sense to have the relcom enabled.
     *
     * @return nothing
     **************************************************************************************************************************************************/

    private void updateCurveFitArcSpline() {
        // if both are disabled, we disable the whole curve fit relcom.
        if ((itsArcFit == 0) && (itsSpline == 0)) {
            // Keeps curve fitting equal to arc-or-spline. setSelected fires the ItemListener,
            // whose updateCurveFit then does nothing, because itsCurveFit is already 0 when both
            // flags are 0.
            itsCurveFit = 0;
            curveFitChkBox.setSelected(false);
            enableSections();
        } else {
            // Reached when one section is switched off while the other stays on; curve fitting
            // stays on.
            itsCurveFit = 1;
            curveFitChkBox.setSelected(true);
            enableSections();
        }
    }   // end updateCurveFitArcSpline()

//-----------------------------------------------------------------------------------------

    class CcurveFitEH implements ItemListener {
        /**
         * Runs on user clicks and also on programmatic setSelected calls that change the state,
         * such as those from initializePanel and updateCurveFitArcSpline.
         */
        public void itemStateChanged(ItemEvent e) {
            if (curveFitChkBox.isSelected())    // if true, enable everything
            {
                itsCurveFit = 1;
            } else  // disable the whole thing.
            {
                itsCurveFit = 0;
            }
            // Ticking curve fitting while both sections are off makes updateCurveFit switch them
            // on, so the checkbox never stands alone in the on state.
            updateCurveFit();
            enableSections();
        }   // end itemStateChanged()
    }   // end CcurveFitEH()
//-----------------------------------------------------------------------------------------

//-----------------------------------------------------------------------------------------

    class CarcFitEH implements ActionListener {
        /**
         * Only unchecking calls updateCurveFitArcSpline. Checking needs no update, because
         * enableSections leaves arcChkBox enabled only while curve fitting is already on.
         */
        public void actionPerformed(ActionEvent e) {
            if (arcChkBox.isSelected()) {
                itsArcFit = 1;
            } else {
                itsArcFit = 0;
                updateCurveFitArcSpline();
            }
            enableSections();
        }   // end actionPerformed()
    }   // end CarcFitEH()
//-----------------------------------------------------------------------------------------

    class CsplineFitEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            String aMsg;
            int aReply;

            if (splineChkBox.isSelected()) {
                itsSpline = 1;

                // For machine type 1, checking the box asks a yes/no question first. Answering No
                // resets the flag and the box, and setSelected(false) fires no ActionEvent, so
                // this handler does not re-enter.
                if (itsMachType_Gen == 1) {
                    aMsg = "Spline fit only applies to Mills and not meant for Lathes.\n" + "Are you sure you want to set this option?";

                    aReply = CMessageBox.questionMessageYes_No(itsFrame, aMsg, "Option File Generator");

                    if (aReply == JOptionPane.YES_OPTION) {
                        itsSpline = 1;
                    } else {
                        itsSpline = 0;
                        splineChkBox.setSelected(false);
                    }

                }
            } else {
                // Unchecking spline fitting while arc fitting is also off turns curve fitting off
                // through updateCurveFitArcSpline.
                itsSpline = 0;
                updateCurveFitArcSpline();
            }

            // Refreshes enabled states after every path, including the No answer, so the spline
            // groups follow the final value of itsSpline.
            enableSections();

        }   // end actionPerformed()
    }   // end CsplineFitEH()
//------------------------------------------------    

}   // end CPanel_CurveFit1M()
