package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/*	Title: 		CPanel_CycleMotion3M
 *  Description: This panel is used to setup the option file for multi-axis
 *               cycle motion options and parameters.
 */

public class CPanel_CycleMotion3M extends CPanel_Base {
    /**
     * Help IDs: 1850 covers the mode and plane buttons, and 1851 covers the retract buttons.
     */
    private static final int ID1850 = 1850;
    private static final int ID1851 = 1851;
    private static final String PANEL_KEY = "CycleMotion3M";
    CRadioButtonWidget basicRadBut;
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayoutXY;
    GridLayout gridLayoutXY1;
    GridLayout gridLayoutXY2;
    GridLayout gridLayoutXY3;
    CRadioButtonWidget hardwareRadBut;
    /**
     * These fields hold the raw integers read from the option file. They are used only to select
     * buttons in the setup methods, and saving reads the buttons instead.
     */
    private int itsMode;
    private int itsMultax;
    private String itsTabTitle = "MULTAX";
    private int itsXYPlane;
    private int itsXYZPlane;
    private int itsYZPlane;
    private int itsZXPlane;
    CRadioButtonWidget linearRadBut;
    CRadioButtonWidget mixedRadBut;
    CButtonGroupWidget multaxModeGrp = new CButtonGroupWidget();
    CRadioButtonWidget rapidRadBut;
    CButtonGroupWidget retractMotionGrp;
    CRadioButtonWidget softwareRadBut;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    CButtonGroupWidget xyGrp;
    CRadioButtonWidget xyHardwareRadBut;
    CRadioButtonWidget xySoftwareRadBut;
    CButtonGroupWidget xyzGrp;
    CRadioButtonWidget xyzHardwareRadBut;
    CRadioButtonWidget xyzSoftwareRadBut;
    CButtonGroupWidget yzGrp;
    CRadioButtonWidget yzHardwareRadBut;
    CRadioButtonWidget yzSoftwareRadBut;
    CButtonGroupWidget zxGrp;
    CRadioButtonWidget zxHardwareRadBut;
    CRadioButtonWidget zxSoftwareRadBut;

    /**
     * Constructor
     * 
     * @param theFrame
     * @param theOwner
     */
    public CPanel_CycleMotion3M(COptionFileGenFrame theFrame, COptFileDocument theOwner) {

        super(theOwner, theFrame);

        basicRadBut = new CRadioButtonWidget();
        softwareRadBut = new CRadioButtonWidget();
        hardwareRadBut = new CRadioButtonWidget();
        mixedRadBut = new CRadioButtonWidget();
        xyGrp = new CButtonGroupWidget();
        xySoftwareRadBut = new CRadioButtonWidget();
        xyHardwareRadBut = new CRadioButtonWidget();
        zxGrp = new CButtonGroupWidget();
        zxHardwareRadBut = new CRadioButtonWidget();
        zxSoftwareRadBut = new CRadioButtonWidget();
        yzGrp = new CButtonGroupWidget();
        yzHardwareRadBut = new CRadioButtonWidget();
        yzSoftwareRadBut = new CRadioButtonWidget();
        xyzGrp = new CButtonGroupWidget();
        xyzHardwareRadBut = new CRadioButtonWidget();
        xyzSoftwareRadBut = new CRadioButtonWidget();
        retractMotionGrp = new CButtonGroupWidget();
        linearRadBut = new CRadioButtonWidget();
        rapidRadBut = new CRadioButtonWidget();

        // The layouts must exist before jbInit, which assigns them to the button groups.
        gridLayout1 = new GridLayout(4, 1);
        gridLayoutXY = new GridLayout(2, 1);
        gridLayoutXY1 = new GridLayout(2, 1);
        gridLayoutXY2 = new GridLayout(2, 1);
        gridLayoutXY3 = new GridLayout(2, 1);
        gridLayout2 = new GridLayout(2, 1);

        // The listener is added after jbInit, so building the widgets does not trigger the
        // visibility handler.
        jbInit();
        setHelpIDs();
        multaxModeGrp.addActionListener(new CMixedEH());
    }

    /**
     * Method: cancelPanelDataUpdates Description: This method is called when
     * the updating is canceled; it reinitializes the panel from the owner's
     * option file.
     * 
     * @param theNone
     * @return void
     * @see initializePanel, savePanelData, getPanelData
     */
    protected void cancelPanelDataUpdates() {
        // This rereads every value from the owner's option file and discards unsaved widget
        // choices.
        initializePanel(itsOwner.getOptFile());
    }

    /**
     * Method: getFrame Description: Returns the frame of this panel.
     * 
     * @param none.
     * @return JFrame
     * @see
     */
    public JFrame getFrame() {
        return itsFrame;
    }

    /**
     * Method: getPanelData Description: This method is called by the
     * initializePanel() method and it gets the appropriate variables from the
     * option file.
     * 
     * @param theNone.
     * @return void
     * @see initializePanel, cancelPanelDataUpdates
     */
    protected void getPanelData() {

        // Option file 4355 holds the retract motion choice, and 4594 to 4598 hold the mode and the
        // XY, ZX, YZ and XYZ plane choices.
        itsMultax = itsOptFile.getIntcomValue(4355);

        itsMode = itsOptFile.getIntcomValue(4594);
        itsXYPlane = itsOptFile.getIntcomValue(4595);
        itsZXPlane = itsOptFile.getIntcomValue(4596);
        itsYZPlane = itsOptFile.getIntcomValue(4597);
        itsXYZPlane = itsOptFile.getIntcomValue(4598);
    }

    /**
     * Method: getPanelKey() Description: This method is called by things that
     * need to know the panel key, property key for panel title (what is
     * displayed in the tree viewer typically). Returns PANEL_KEY as defined by
     * this class
     * 
     * @param none.
     * @return String
     * @see
     */
    public String getPanelKey() {
        // The key is returned unchanged and serves as the property key for the panel title.
        return PANEL_KEY;
    }

    /**
     * Method: getPanelTitle() Description: This method is called by things
     * outside the document when they need to find out what the title of the
     * panel is. ( Tree Viewer )
     * 
     * @param None.
     * @return String.
     * @see
     */
    public String getPanelTitle() {
        // Returns the fixed title "MULTAX". The resource bundle is not consulted here.
        return itsTabTitle;
    }

    /**
     * Method: initializePanel Description: This method is called from the
     * document when being initialized and it will call getPanelData to get the
     * appropriate variables from the option file and set them to the widgets.
     * 
     * @param theOptFile
     * @return void
     * @see getPanelData, savePanelData
     */
    protected void initializePanel(CBaseOptFile theOptFile) {

        /* Set members that can be initialized from the option file */
        itsOptFile = theOptFile;
        // itsOptFile must be assigned before getPanelData, which reads from it.
        itsMachType_Gen = itsOptFile.getType_Specific();

        // The panel data must be read before either setup method, because both select buttons from
        // the fields filled here.
        getPanelData();
        setupModeSection();
        setupRetractSection();
        turnOffCalc(itsOwner.getCalcFlag());
    }

    /**
     * Method: jbInit Description: This method initializes all the widgets.
     * 
     * @param None
     * @return void
     */
    private void jbInit() {
        // With a null layout, each group is placed only by its setBounds rectangle. Moving or
        // resizing a group means editing those numbers by hand.
        setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), "MULTAX Mode Cycle");
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), "XY Plane (0, 0, 1 toolaxis)");
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), "ZX Plane (0, 1, 0 toolaxis)");
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), "YZ Plane (1, 0, 0 toolaxis)");
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), "XYZ Plane (any other toolaxis)");
        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), "MULTAX Soft Cycle Retract Motion");
        border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10,
                5, 5));
        border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10,
                5, 5));
        border3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10,
                5, 5));
        border4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10,
                5, 5));
        border5 = BorderFactory.createCompoundBorder(titledBorder5, BorderFactory.createEmptyBorder(5, 10,
                5, 5));
        // This border has a right inset of 30, where the other groups use 5.
        border6 = BorderFactory.createCompoundBorder(titledBorder6, BorderFactory.createEmptyBorder(5, 10,
                5, 30));
        multaxModeGrp.setBorder(border1);
        multaxModeGrp.setBounds(new Rectangle(20, 25, 365, 140));
        multaxModeGrp.setLayout(gridLayout1);
        basicRadBut.setText("Same as 3-axes mode (as set in cycle panel)");
        softwareRadBut.setText("Use Software cycles for any toolaxis");
        hardwareRadBut.setText("Use Hardware cycles for any toolaxis");
        mixedRadBut.setText("Mixed mode Software and Hardware cycles ...");
        xyGrp.setBorder(border2);
        // The four plane groups sit in one column at x 392, starting at y 25, 113, 201 and 289.
        // Each is 85 high with 3 pixels between, so a fifth group would start at 377.
        xyGrp.setBounds(new Rectangle(392, 25, 250, 85));
        xyGrp.setLayout(gridLayoutXY);
        xySoftwareRadBut.setText("Software cycle");
        xyHardwareRadBut.setText("Hardware as in G17 G81 ZR");
        zxGrp.setLayout(gridLayoutXY1);
        zxGrp.setBounds(new Rectangle(392, 113, 250, 85));
        zxGrp.setBorder(border3);
        zxHardwareRadBut.setText("Hardware as in G18 G81 YR");
        zxSoftwareRadBut.setText("Software cycle");
        yzGrp.setLayout(gridLayoutXY2);
        yzGrp.setBounds(new Rectangle(392, 201, 250, 85));
        yzGrp.setBorder(border4);
        yzHardwareRadBut.setText("Hardware as in G19 G81 XR");
        yzSoftwareRadBut.setText("Software cycle");
        xyzGrp.setLayout(gridLayoutXY3);
        xyzGrp.setBounds(new Rectangle(392, 289, 250, 85));
        xyzGrp.setBorder(border5);
        xyzHardwareRadBut.setText("Hardware cycle");
        xyzSoftwareRadBut.setText("Software cycle");
        retractMotionGrp.setBorder(border6);
        retractMotionGrp.setBounds(new Rectangle(20, 175, 365, 87));
        retractMotionGrp.setLayout(gridLayout2);
        linearRadBut.setText("Output as Linear w/ max feed");
        rapidRadBut.setText("Ouput as Rapid motion");
        add(multaxModeGrp, null);
        multaxModeGrp.add(basicRadBut, null);
        multaxModeGrp.add(softwareRadBut, null);
        multaxModeGrp.add(hardwareRadBut, null);
        multaxModeGrp.add(mixedRadBut, null);
        add(xyGrp, null);
        xyGrp.add(xySoftwareRadBut, null);
        xyGrp.add(xyHardwareRadBut, null);
        add(zxGrp, null);
        zxGrp.add(zxSoftwareRadBut, null);
        zxGrp.add(zxHardwareRadBut, null);
        add(yzGrp, null);
        yzGrp.add(yzSoftwareRadBut, null);
        yzGrp.add(yzHardwareRadBut, null);
        add(xyzGrp, null);
        xyzGrp.add(xyzSoftwareRadBut, null);
        xyzGrp.add(xyzHardwareRadBut, null);
        add(retractMotionGrp, null);
        retractMotionGrp.add(linearRadBut, null);
        retractMotionGrp.add(rapidRadBut, null);
        /*
         * Get language specific resources
         */
        ResourceBundle aResources = ResourceManager.getResources();
        // All lookups share one try block. If one key is missing, the lookups after it are
        // skipped, and those widgets keep the English text set earlier in jbInit.
        try {
            // These two texts come from the CPanel_CycleMotion1G keys rather than keys of this
            // panel.
            linearRadBut.setText(aResources.getString("CPanel_CycleMotion1G.linearRadBut"));
            rapidRadBut.setText(aResources.getString("CPanel_CycleMotion1G.rapidRadBut"));

            titledBorder1.setTitle(aResources.getString("CPanel_CycleMotion3M.titledBorder1"));
            titledBorder2.setTitle(aResources.getString("CPanel_CycleMotion3M.titledBorder2"));
            titledBorder3.setTitle(aResources.getString("CPanel_CycleMotion3M.titledBorder3"));
            titledBorder4.setTitle(aResources.getString("CPanel_CycleMotion3M.titledBorder4"));
            titledBorder5.setTitle(aResources.getString("CPanel_CycleMotion3M.titledBorder5"));
            titledBorder6.setTitle(aResources.getString("CPanel_CycleMotion3M.titledBorder6"));
            basicRadBut.setText(aResources.getString("CPanel_CycleMotion3M.basicRadBut"));
            softwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.softwareRadBut"));
            hardwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.hardwareRadBut"));
            mixedRadBut.setText(aResources.getString("CPanel_CycleMotion3M.mixedRadBut"));
            // The four software buttons share one resource key, so they always show the same text.
            xySoftwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.software"));
            zxSoftwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.software"));
            yzSoftwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.software"));
            xyzSoftwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.software"));
            xyHardwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.xyHardwareRadBut"));
            zxHardwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.zxHardwareRadBut"));
            yzHardwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.yzHardwareRadBut"));
            xyzHardwareRadBut.setText(aResources.getString("CPanel_CycleMotion3M.xyzHardwareRadBut"));
        }

        catch (Exception ex) {
        }
    }

    /**
     * Method: savePanelData Description: This method sets the variables from
     * the GUI into the option file.
     * 
     * @param theNone.
     * @return void
     * @see initializePanel, getPanelData, cancelPanelDataUpdates
     */
    protected void savePanelData() {

        // Mode codes written to 4594: 0 basic, 1 software, 2 hardware, 3 mixed. The per-plane
        // codes 4595 to 4598 are written only in mixed mode. In any other mode they keep whatever
        // value the option file already held, so a user can leave mixed mode and return later
        // without losing the plane choices.
        if (basicRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4594, 0);
        }
        else if (softwareRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4594, 1);
        }
        else if (hardwareRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4594, 2);
        }
        else {
            itsOptFile.setIntcomValue(4594, 3);

            // Each plane is saved as 0 for software and 1 for hardware. Reading treats any nonzero
            // value as hardware, so a stored 5 is read back as hardware and saved as 1.
            if (xySoftwareRadBut.isSelected()) {
                itsOptFile.setIntcomValue(4595, 0);
            }
            else {
                itsOptFile.setIntcomValue(4595, 1);
            }

            if (zxSoftwareRadBut.isSelected()) {
                itsOptFile.setIntcomValue(4596, 0);
            }
            else {
                itsOptFile.setIntcomValue(4596, 1);
            }

            if (yzSoftwareRadBut.isSelected()) {
                itsOptFile.setIntcomValue(4597, 0);
            }
            else {
                itsOptFile.setIntcomValue(4597, 1);
            }

            if (xyzSoftwareRadBut.isSelected()) {
                itsOptFile.setIntcomValue(4598, 0);
            }
            else {
                itsOptFile.setIntcomValue(4598, 1);
            }
        }

        // Retract motion is saved to 4355 as 0 for linear and 1 for rapid, matching
        // setupRetractSection.
        if (linearRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4355, 0);
        }
        else {
            itsOptFile.setIntcomValue(4355, 1);
        }
    }

    /**
     * Method: setHelpIDs Description: Assigns the help IDs to the widgets.
     * 
     * @param None.
     * @return void
     */
    private void setHelpIDs() {
        basicRadBut.setHelpID(ID1850);
        softwareRadBut.setHelpID(ID1850);
        hardwareRadBut.setHelpID(ID1850);
        mixedRadBut.setHelpID(ID1850);
        mixedRadBut.setHelpID(ID1850);
        linearRadBut.setHelpID(ID1851);
        rapidRadBut.setHelpID(ID1851);
        xySoftwareRadBut.setHelpID(ID1850);
        xyHardwareRadBut.setHelpID(ID1850);
        zxSoftwareRadBut.setHelpID(ID1850);
        zxHardwareRadBut.setHelpID(ID1850);
        yzSoftwareRadBut.setHelpID(ID1850);
        yzHardwareRadBut.setHelpID(ID1850);
        xyzSoftwareRadBut.setHelpID(ID1850);
        xyzHardwareRadBut.setHelpID(ID1850);
    }

    /**
     * Turning off and on the "Mixed" mode part of the GUI.
     * 
     * @param theVisible true to make visible false to turn off
     */
    private void setMixedGrpsVisible(boolean theVisible) {
        // All four plane groups are always shown or hidden together.
        xyGrp.setVisible(theVisible);
        zxGrp.setVisible(theVisible);
        yzGrp.setVisible(theVisible);
        xyzGrp.setVisible(theVisible);
    }

    /**
     * Method: setVariablesToNull Description: Nothing to blank in this panel.
     * 
     * @param theNone
     * @return void
     */
    protected void setVariablesToNull() {
    }

    /**
     * Method: setupModeSection Description: This method just sets the radio
     * button groups based on ints from the local members.
     * 
     * @param theNone.
     * @return void
     * @see
     */
    private void setupModeSection() {
        // Any mode value outside 1 to 3, such as -1 or 7, selects the basic button, and the next
        // save writes it back as 0.
        switch (itsMode) {
        case 1:
            softwareRadBut.setSelected(true);
            break;
        case 2:
            hardwareRadBut.setSelected(true);
            break;
        case 3:
            mixedRadBut.setSelected(true);
            break;
        default:
            basicRadBut.setSelected(true);
            break;
        }
        // Each plane group is set even when mixed mode is off, so the hidden groups already show
        // the stored choice if the user switches to mixed.
        if (itsXYPlane == 0) {
            xySoftwareRadBut.setSelected(true);
        }
        else {
            xyHardwareRadBut.setSelected(true);
        }
        if (itsZXPlane == 0) {
            zxSoftwareRadBut.setSelected(true);
        }
        else {
            zxHardwareRadBut.setSelected(true);
        }
        if (itsYZPlane == 0) {
            yzSoftwareRadBut.setSelected(true);
        }
        else {
            yzHardwareRadBut.setSelected(true);
        }
        if (itsXYZPlane == 0) {
            xyzSoftwareRadBut.setSelected(true);
        }
        else {
            xyzHardwareRadBut.setSelected(true);
        }
        // Visibility is set here directly instead of being left to CMixedEH, because this runs
        // when the panel is loaded, not on a user click.
        if (mixedRadBut.isSelected()) {
            setMixedGrpsVisible(true);
        }
        else {
            setMixedGrpsVisible(false);
        }
    }

    /**
     * Method: setupPanelHelp Description: This method just adds the help map IDs
     * for this panel to the help keys.
     * 
     * @param theFrame
     * @return void
     * @see
     */
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        itsFrame.addHelpForPanel(this, "CPanel_CycleMotion3M");
    }

    /**
     * Method: setupRetractSection Description: This method just sets the radio
     * button group choice based on values in local members.
     * 
     * @param theNone.
     * @return void
     * @see
     */
    private void setupRetractSection() {
        // Only 0 means linear. Any other stored value selects rapid.
        if (itsMultax == 0) {
            linearRadBut.setSelected(true);
        }
        else {
            rapidRadBut.setSelected(true);
        }
    }

    /**
     * Method: turnOffCalc
     * 
     * @param theVal <pre>
     *            Description: Turn on or off calculator panel accessability.
     *            </pre>
     */
    protected void turnOffCalc(boolean theVal) {
    }

    /**
     * Shows the four plane groups only while mixed mode is selected, and hides them on any other
     * mode choice in multaxModeGrp.
     */
    class CMixedEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            if (mixedRadBut.isSelected()) {
                setMixedGrpsVisible(true);
            }
            else {
                setMixedGrpsVisible(false);
            }
        }
    }
}
