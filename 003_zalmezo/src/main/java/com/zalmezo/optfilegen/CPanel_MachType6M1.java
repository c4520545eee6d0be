/*
 * Edits the rotary axis settings of an option file in a Swing panel. These settings are the axis
 * the primary rotary turns about (4, 5 or 6, shown as X, Y or Z and lettered A, B or C), the
 * radial axis, four on/off flags stored as 1.0 or -1.0, the angle range type, feedrates, velocity
 * and rapid rate. initializePanel drives loading: getPanelData copies option file values into
 * fields, then the set...Section methods push those fields into the widgets. Two combo listeners
 * keep the two axis choices apart, and the rotates-about listener rewrites address items in the
 * registry at once. savePanelData writes widget state and the register back, and
 * cancelPanelDataUpdates undoes address edits from a snapshot taken at load.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel state lives in two places: fields filled by getPanelData, and widgets. Only itsRotAxis,
 * itsRadialAxis and itsIntcom1953 are saved from fields; all other values are read back from the
 * widgets in savePanelData.
 */
public class CPanel_MachType6M1 extends CPanel_Base {
    CPanelWidget     contouringPanel;
    CLabelWidget     minFeedrateLbl;
    CLabelWidget     maxFeedrateLbl;
    CCheckBoxWidget  neg360ChkBox;
    CButtonGroupWidget feedrateGrp;
    CPanelWidget     indexingPanel;
    CPanelWidget     feedratePanel;
    CCheckBoxWidget  defaultChkBox;
    CCheckBoxWidget  clwChkBox;
    CCheckBoxWidget  facesChkBox;
    CCheckBoxWidget  eiaChkBox;
    CRadioButtonWidget formulaRadBut;
    CRadioButtonWidget normalRadBut;
    CDynaTextFloat   minFeedrateTxtField;
    CDynaTextFloat   maxFeedrateTxtField;
    CLabelWidget     rotatesAboutLbl;
    private DefaultComboBoxModel rotatesAboutComboModel;
    private DefaultComboBoxModel radialAxisComboModel;
    CComboBoxWidget   rotatesAboutCombo;
    CLabelWidget     velocityLbl;
    CDynaTextFloat   velocityTxtField;
    CLabelWidget     rapidRateLbl;
    CDynaTextFloat   rapidRateTxtField;
    CLabelWidget     radialAxisLbl;
    CRadioButtonWidget directionRadBut;
    CRadioButtonWidget circleRadBut;
    CRadioButtonWidget controllerRadBut;
    CRadioButtonWidget nRadBut;
    CButtonGroupWidget rotaryAxisTypeButtonGrp;
    CLabelWidget     noteLbl;
    CComboBoxWidget radialAxisCombo;
    /**
     * Written to INTCOM 1953 on save: 1, 2 or 3 for rotary axis 4, 5 or 6. It is set by
     * setGeneralSection on load and by the rotates-about listener on change.
     */
    private int itsIntcom1953;

    /**
     * Set from the owner in getPanelData, so it stays null until the panel has been initialized
     * once; savePanelData checks for that, but resetAddresses and the rotates-about listener use
     * it without a check.
     */
    private CBaseRegistry itsRegister = null;

    /**
     * Shared by every instance because it is static; jbInit overwrites the entries with resource
     * strings. The combo models are built from this array, and both listeners match selections
     * against it, so the texts stay consistent.
     */
    private static final String[] itsAxes = {"X - Axis", "Y - Axis", "Z - Axis"};

    public static final int ID1100 = 1100;	//Rotates About
    public static final int ID1101 = 1101;	//Radial Axis
    public static final int ID1102 = 1102;	//EIA Standard
    public static final int ID1103 = 1103;	//Faces Positive Dir
    public static final int ID1104 = 1104;	//CLW Along Normal
    public static final int ID1105 = 1105;	//Default Dir. CLW
    public static final int ID1106 = 1106;	//Rotary Axis Type
    public static final int ID1107 = 1107;	//Negative 360
    public static final int ID1108 = 1108;	//Calculate Feedrate
    public static final int ID1109 = 1109;	//Min/Max Feedrate
    public static final int ID1110 = 1110;	//Velocity %
    public static final int ID1111 = 1111;	//Rapid Rate


    private int itsRotAxis;			//COMCOM 2453
    private int itsFeedrateCalc;		//COMCOM 1895
    private int itsRadialAxis;			//COMCOM 2452
    private int itsNeg360;			//COMCOM 2706
    private CAddressItem itsPrimRotAddr;	//SourceReg Primary Rotary
    GridLayout       gridLayout1;
    GridLayout       gridLayout2;

    private double  itsMinFeed;		//DBLCOM rotary axis + 113
    private double  itsMaxFeed;		//DBLCOM rotary axis + 119
    private double  itsRapidRate;		//DBLCOM rotary axis + 106
    private double  itsVelocity;		//DBLCOM 88

    private double itsEIAStd;
    private double itsFaces;
    private double itsCLWNormal;
    private double itsDefaultCLW;

    GridLayout       gridLayout3;
    private CrotatesAboutComboListener itsListener;
    /**
     * Set by the rotates-about listener. It tells cancelPanelDataUpdates that the register was
     * altered and must be restored from the snapshot.
     */
    private boolean isAddressChanged = false;

    /**
     * Snapshot of the rotary axis taken in getPanelData, after the 0 to 6 default, and used by
     * resetAddresses to undo a combo change.
     */
    private int itsTmpRotAxis;
    CPanelWidget     generalPanel;
    Border           border1;
    TitledBorder     titledBorder1;
    Border           border2;
    TitledBorder     titledBorder2;
    Border           border3;
    TitledBorder     titledBorder3;
    Border           border4;
    TitledBorder     titledBorder4;
    Border           border5;
    TitledBorder     titledBorder5;
    GridLayout       gridLayout4;
    GridLayout       gridLayout5;
    /**
     * Angle range type read from INTCOM 2086 plus the rotary axis: 0 direction, 1 plus or minus n,
     * 2 full circle, 3 controller path.
     */
    private int itsCurRotaryAxis;
    /**
     * Index of the axis entry currently taken out of the radial combo model, or -1 if none;
     * manageAxesValues puts it back at that index before removing another.
     */
    private int itsRadialRemoved;
    private CradialAxisComboListener itsRadialListener;
    /**
     * Same as itsRadialRemoved, but for the rotates-about combo model.
     */
    private int itsRotateRemoved;
    /**
     * The four arrays hold the position, format, spec and letter of address items 27, 28 and 29 as
     * they were at load, for resetAddresses.
     */
    private int[] itsTmpPos = new int[3];
    private int[] itsTmpFmt = new int[3];
    private int[] itsTmpSpec = new int[3];
    private String[] itsTmpLtr = new String[3];

    //**********************************************************************
    /**
     * class constructor
     */
    //**********************************************************************
    public CPanel_MachType6M1(COptionFileGenFrame theFrame, COptFileDocument theOwner) {

        // Every widget is created before jbInit, because jbInit adds them to containers and sets
        // their text; help IDs follow once the widgets exist.
        super(theOwner, theFrame);

        generalPanel       = new CPanelWidget();
        rotatesAboutLbl    = new CLabelWidget();
        rotatesAboutCombo  = new CComboBoxWidget();
        eiaChkBox          = new CCheckBoxWidget();
        facesChkBox        = new CCheckBoxWidget();
        clwChkBox          = new CCheckBoxWidget();
        defaultChkBox      = new CCheckBoxWidget();
        radialAxisLbl      = new CLabelWidget();
        radialAxisCombo    = new CComboBoxWidget();
        rotaryAxisTypeButtonGrp = new CButtonGroupWidget();
        noteLbl            = new CLabelWidget();
        directionRadBut    = new CRadioButtonWidget();
        controllerRadBut   = new CRadioButtonWidget();
        nRadBut            = new CRadioButtonWidget();
        circleRadBut       = new CRadioButtonWidget();
        contouringPanel    = new CPanelWidget();
        neg360ChkBox       = new CCheckBoxWidget();
        minFeedrateLbl     = new CLabelWidget();
        maxFeedrateLbl     = new CLabelWidget();
        minFeedrateTxtField = new CDynaTextFloat();
        maxFeedrateTxtField = new CDynaTextFloat();
        velocityLbl        = new CLabelWidget();
        velocityTxtField   = new CDynaTextFloat();
        feedrateGrp        = new CButtonGroupWidget();
        normalRadBut       = new CRadioButtonWidget();
        formulaRadBut      = new CRadioButtonWidget();
        indexingPanel      = new CPanelWidget();
        rapidRateLbl       = new CLabelWidget();
        rapidRateTxtField  = new CDynaTextFloat();
        feedratePanel      = new CPanelWidget();
        gridLayout1        = new GridLayout(5, 1);
        gridLayout2        = new GridLayout(2, 1);
        gridLayout3        = new GridLayout();
        gridLayout4        = new GridLayout();
        gridLayout5        = new GridLayout();

        jbInit();
        setHelpIDs();

    }

    //************************************************************************
    /**
     * This method cancels any changes made on this panel.
     */
    //************************************************************************
    protected void cancelPanelDataUpdates() {
        // The reset must run before initializePanel, because getPanelData takes a new snapshot of
        // items 27 to 29; restoring afterwards would restore the edited state.
        if(isAddressChanged) {
            resetAddresses();
            isAddressChanged = false;
        }
        initializePanel(itsOptFile);
    }

    public JFrame getFrame() { return itsFrame; }

    //************************************************************************
    /** This method should retrieve all of the data from the optfile.  It can
     * assume that the data in the optfile is valid for this panel.*/
    //************************************************************************
    protected void getPanelData() {

        // Fills the field copies only and touches no widget, so the set...Section methods must run
        // after it.
        itsRegister = itsOwner.getAddrRegistry();

        itsPrimRotAddr = itsRegister.getAddressByNbr(12);
        itsRotAxis = itsOptFile.getIntcomValue(2453);
        // A stored rotary axis of 0 is treated as axis 6, the Z/C case, here and in
        // setGeneralSection and manageAxesValues.
        if(itsRotAxis == 0)
            itsRotAxis = 6;
        // From here on itsRotAxis follows the combo, while itsTmpRotAxis and the arrays below keep
        // the loaded state for resetAddresses.
        itsTmpRotAxis = itsRotAxis;
        for(int i = 0; i < 3; i++) {
            CAddressItem aItem = itsRegister.getItemByNbr(27 + i);
            itsTmpPos[i] = aItem.getPosition();
            itsTmpFmt[i] = aItem.getFormat();
            itsTmpSpec[i] = aItem.getSpec();
            itsTmpLtr[i] = aItem.getLetter();
        }
        itsRadialAxis   = itsOptFile.getIntcomValue(2452);
        itsNeg360     = itsOptFile.getIntcomValue(2706);
        itsFeedrateCalc = itsOptFile.getIntcomValue(1895);

        // Each of these four is expected to be 1.0 or -1.0, as savePanelData writes them;
        // setGeneralSection checks only for 1.
        itsEIAStd     = itsOptFile.getDblcomValue(652);
        itsFaces      = itsOptFile.getDblcomValue(640);
        itsCLWNormal  = itsOptFile.getDblcomValue(447);
        itsDefaultCLW = itsOptFile.getDblcomValue(445);

        // The offsets use the defaulted itsRotAxis, as savePanelData does. Axis 6
        // reads DBLCOM 119 (min), 125 (max) and 112 (rapid); axis 4 reads 117, 123 and 110. A
        // stored 0 reads the axis 6 slots.
        itsMinFeed = itsOptFile.getDblcomValue(itsRotAxis + 113);

        itsMaxFeed = itsOptFile.getDblcomValue(itsRotAxis + 119);
        itsRapidRate = itsOptFile.getDblcomValue(itsRotAxis + 106);
        itsVelocity = itsOptFile.getDblcomValue(88);
        // The angle range type is stored per axis: axis 6 reads INTCOM 2092, axis 5 reads 2091 and
        // axis 4 reads 2090.
        int aTmpVal = 2086 + itsRotAxis;
        itsCurRotaryAxis = itsOptFile.getIntcomValue(aTmpVal);
    }

    //************************************************************************
    /**
     * This method gets the String key value for this panel.
     * @see CPanel_Base getPanelKey()
     * */
    //************************************************************************
    public String getPanelKey() {
        return "MachineType6M1";
    }

    //************************************************************************
    /**
     * This method returns the title of this panel
     * (which is the name of the tab)
     * @see CPanel_Base getPanelTitle()
     * */
    //************************************************************************
    public String getPanelTitle() {
        return itsTabTitle;
    }

    //**************************************************************************
    /**
     *  This method initializes this section of the GUI with the information
     *  read in from an option file.
     * @param theOptFile  the option file to be used in initializing
     * the panel.
     */
    //***************************************************************************
    protected void initializePanel( CBaseOptFile theOptFile ) {
        // The option file is stored before getPanelData, which reads every value through
        // itsOptFile.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();		//Retrieve information from the controller Option file.

        // The listeners are taken off while the models are replaced and selections are set.
        // JComboBox fires action events for setModel and setSelectedIndex, and those events would
        // otherwise mark addresses as changed and rewrite the register during a plain load.
        rotatesAboutCombo.removeActionListener(itsListener);
        radialAxisCombo.removeActionListener(itsRadialListener);

        // Fresh full models drop any entries left removed by an earlier load, which is why both
        // removed indexes go back to -1 next.
        rotatesAboutComboModel = new DefaultComboBoxModel<String>(itsAxes);
        radialAxisComboModel = new DefaultComboBoxModel<String>(itsAxes);
        rotatesAboutCombo.setModel(rotatesAboutComboModel);
        radialAxisCombo.setModel(radialAxisComboModel);
        itsRadialRemoved = -1;
        itsRotateRemoved = -1;

        // Must run before the listeners are re-added. It also calls manageAxesValues, which
        // removes one entry from each combo.
        setGeneralSection();

        // An angle range type outside 0 to 3 leaves whichever radio button was already selected,
        // which is the direction button from jbInit on first load.
        switch(itsCurRotaryAxis) {
            case 0: directionRadBut.setSelected(true);
                    break;
            case 1: nRadBut.setSelected(true);
                    break;
            case 2: circleRadBut.setSelected(true);
                    break;
            case 3: controllerRadBut.setSelected(true);
                    break;
            default:
                    break;
        }

        setContouringSection();

        setIndexingSection();

        // New listener objects are made on every load, and each replaces the one removed above, so
        // each combo has at most one listener attached.
        itsListener = new CrotatesAboutComboListener();
        itsRadialListener = new CradialAxisComboListener();
        rotatesAboutCombo.addActionListener(itsListener);
        radialAxisCombo.addActionListener(itsRadialListener);

        turnOffCalc (this.itsOwner.getCalcFlag());

    }

    //*************************************************************************
    /**
    * Method to initialize the graphic components of this panel
    */
    //*************************************************************************
    private void jbInit() {
        // Null layout: each top-level section is placed with setBounds at fixed pixel positions.
        // Inside them, grid layouts size the rows, for example the general panel is 4 rows by 2
        // columns, filled left to right.
        this.setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"General");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(3,10,5,5));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Rotary Axis Type");
        border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,5));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Contouring");
        border3 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(5,10,5,5));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Indexing");
        border4 = BorderFactory.createCompoundBorder(titledBorder4,BorderFactory.createEmptyBorder(5,10,10,10));
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Calulate Feedrate");
        border5 = BorderFactory.createCompoundBorder(titledBorder5,BorderFactory.createEmptyBorder(3,10,5,5));
        generalPanel.setLayout(gridLayout3);
        gridLayout3.setColumns(2);
        gridLayout3.setHgap(10);
        gridLayout3.setRows(4);
        gridLayout3.setVgap(5);
        generalPanel.setBorder(border1);
        rotaryAxisTypeButtonGrp.setBorder(border2);
        contouringPanel.setBorder(border3);
        indexingPanel.setBorder(border4);
        feedrateGrp.setBorder(border5);
        feedratePanel.setBounds(new Rectangle(15, 157, 220, 90));
        feedratePanel.setLayout(gridLayout5);
        gridLayout5.setColumns(2);
        gridLayout5.setHgap(5);
        gridLayout5.setRows(3);
        gridLayout5.setVgap(5);
        add(generalPanel);
        generalPanel.setBounds(new Rectangle(15, 15, 370, 160));
        rotatesAboutLbl.setText("Rotates About:");
        generalPanel.add(rotatesAboutLbl);
        eiaChkBox.setText("EIA Standard");
        facesChkBox.setText("Faces Positive Dir.");
        clwChkBox.setText("CLW Along Normal");
        defaultChkBox.setText("Default Dir. CLW");
        radialAxisLbl.setText("Radial Axis:");
        generalPanel.add(radialAxisLbl);
        generalPanel.add(rotatesAboutCombo);
        generalPanel.add(radialAxisCombo);
        generalPanel.add(eiaChkBox);
        generalPanel.add(clwChkBox);
        generalPanel.add(facesChkBox);

        generalPanel.add(defaultChkBox);
        rotaryAxisTypeButtonGrp.setLayout(gridLayout1);
        add(rotaryAxisTypeButtonGrp);
        rotaryAxisTypeButtonGrp.setBounds(new Rectangle(15, 185, 370, 170));
        noteLbl.setText("Angle is between....");
        rotaryAxisTypeButtonGrp.add(noteLbl);
        directionRadBut.setText("0 & 359.99 (+/- Indicates direction)");
        directionRadBut.setSelected(true);
        rotaryAxisTypeButtonGrp.add(directionRadBut);
        controllerRadBut.setText("0 & 359.99 (Controller takes shortest path)");
        rotaryAxisTypeButtonGrp.add(controllerRadBut);
        nRadBut.setText("-n & +n  (n = max departure of rotary)");
        rotaryAxisTypeButtonGrp.add(nRadBut);
        circleRadBut.setText("-359.99 & 359.99");
        rotaryAxisTypeButtonGrp.add(circleRadBut);
        contouringPanel.setLayout(null);
        add(contouringPanel);
        contouringPanel.setBounds(new Rectangle(395, 15, 250, 260));
        neg360ChkBox.setText("Negative 360");
        contouringPanel.add(neg360ChkBox);
        neg360ChkBox.setBounds(new Rectangle(15, 25, 150, 24));
        minFeedrateLbl.setText("Min. Feedrate:");
        maxFeedrateLbl.setText("Max. Feedrate:");
        velocityLbl.setText("Velocity %:");
        feedrateGrp.setLayout(gridLayout2);
        contouringPanel.add(feedrateGrp);
        feedrateGrp.setBounds(new Rectangle(15, 60, 220, 83));
        normalRadBut.setText(" Use normal FEDRAT");
        feedrateGrp.add(normalRadBut);
        formulaRadBut.setText(" Use FEDRAT Formula");
        feedrateGrp.add(formulaRadBut);
        contouringPanel.add(feedratePanel, null);
        indexingPanel.setLayout(gridLayout4);
        add(indexingPanel);
        indexingPanel.setBounds(new Rectangle(395, 286, 250, 69));
        rapidRateLbl.setText("Rapid Rate:");
        indexingPanel.add(rapidRateLbl);
        indexingPanel.add(rapidRateTxtField);
        feedratePanel.add(minFeedrateLbl, null);
        feedratePanel.add(minFeedrateTxtField, null);
        feedratePanel.add(maxFeedrateLbl, null);
        feedratePanel.add(maxFeedrateTxtField, null);
        feedratePanel.add(velocityLbl, null);
        feedratePanel.add(velocityTxtField, null);

        // The English texts set above are defaults; each resource lookup below replaces one.
        ResourceBundle aResources = ResourceManager.getResources();

        try {
            circleRadBut.setText(aResources.getString("CPanel_MachType6M1.circleRadButton"));
            clwChkBox.setText(aResources.getString("CPanel_MachType6M1.clwChkBox"));
            controllerRadBut.setText(aResources.getString("CPanel_MachType6M1.controllerRadButton"));
            defaultChkBox.setText(aResources.getString("CPanel_MachType6M1.defaultChkBox"));
            directionRadBut.setText(aResources.getString("CPanel_MachType6M1.directionRadButton"));
            eiaChkBox.setText(aResources.getString("CPanel_MachType6M1.eiaChkBox"));
            facesChkBox.setText(aResources.getString("CPanel_MachType6M1.facesChkBox"));
            formulaRadBut.setText(aResources.getString("CPanel_MachType6M1.formulaRadBut"));
            maxFeedrateLbl.setText(aResources.getString("CPanel_MachType6M1.maxFeedrateLbl"));
            minFeedrateLbl.setText(aResources.getString("CPanel_MachType6M1.minFeedrateLbl"));
            nRadBut.setText(aResources.getString("CPanel_MachType6M1.nRadButton"));
            neg360ChkBox.setText(aResources.getString("CPanel_MachType6M1.neg360ChkBox"));
            normalRadBut.setText(aResources.getString("CPanel_MachType6M1.normalRadBut"));
            noteLbl.setText(aResources.getString("CPanel_MachType6M1.noteLbl"));
            radialAxisLbl.setText(aResources.getString("CPanel_MachType6M1.radialAxisLbl"));
            rapidRateLbl.setText(aResources.getString("CPanel_MachType6M1.rapidRateLbl"));
            rotatesAboutLbl.setText(aResources.getString("CPanel_MachType6M1.rotatesAboutLbl"));
            velocityLbl.setText(aResources.getString("CPanel_MachType6M1.velocityLb"));
            // Because itsAxes is static, this renames the axes for every instance, and only combo
            // models built later in initializePanel show the new texts.
            itsAxes[0] = aResources.getString("General.xAxis");
            itsAxes[1] = aResources.getString("General.yAxis");
            itsAxes[2] = aResources.getString("General.zAxis");
            titledBorder1.setTitle(aResources.getString("CPanel_MachType6M1.titledBorder1"));
            titledBorder2.setTitle(aResources.getString("CPanel_MachType6M1.titledBorder2"));
            titledBorder3.setTitle(aResources.getString("CPanel_MachType6M1.titledBorder3"));
            titledBorder4.setTitle(aResources.getString("CPanel_MachType6M1.titledBorder4"));
            titledBorder5.setTitle(aResources.getString("CPanel_MachType6M1.titledBorder5"));
            itsTabTitle = aResources.getString("CPanel_MachType6M1.tabTitle");
        } catch (Exception e) {  }
    }

    /**
     * Keeps the two combos from offering the same axis. Entries removed earlier are first put back
     * at their original index, then each model drops the axis chosen in the other. For example,
     * radial axis 2 (Y) removes index 1 from rotates-about, and rotary axis 6 (Z) removes index 2
     * from radial.
     */
    private void manageAxesValues() {
        // Reinsertion must happen before the removals below, since those use fixed indexes into
        // the full three-entry list.
        if(itsRotateRemoved != -1) {
            rotatesAboutComboModel.insertElementAt(itsAxes[itsRotateRemoved], itsRotateRemoved);
        }
        if(itsRadialRemoved != -1) {
            radialAxisComboModel.insertElementAt(itsAxes[itsRadialRemoved], itsRadialRemoved);
        }

        switch (itsRadialAxis) {
            case 2: rotatesAboutComboModel.removeElementAt(1);
                    itsRotateRemoved = 1;
                    break;
            case 3: rotatesAboutComboModel.removeElementAt(2);
                    itsRotateRemoved = 2;
                    break;
            // Any radial value other than 2 or 3, including 0 and 1, is treated as X.
            default: rotatesAboutComboModel.removeElementAt(0);
                    itsRotateRemoved = 0;
        }

        switch (itsRotAxis) {
            case 5: radialAxisComboModel.removeElementAt(1);
                    itsRadialRemoved = 1;
                    break;
            case 0:
            case 6:
                radialAxisComboModel.removeElementAt(2);
                itsRadialRemoved = 2;
                break;
            // Any rotary value other than 5, 0 or 6, such as 4, is treated as X.
            default:
                radialAxisComboModel.removeElementAt(0);
                itsRadialRemoved = 0;
        }
    }

    /**
     * Undoes what the rotates-about listener did to the register, using the values saved in
     * getPanelData. The letter follows the same mapping as the listener: 4 gives A, 5 gives B,
     * anything else gives C.
     */
    private void resetAddresses() {
        //Retrieve the old axis information.
        String aLtr;
        if(itsTmpRotAxis == 4)
            aLtr = "A";
        else if(itsTmpRotAxis == 5)
            aLtr = "B";
        else
            aLtr = "C";

        // INTCOM 2453, the register axes and letter, and items 27 to 29 are restored here.
        itsOptFile.setIntcomValue(2453, itsTmpRotAxis);
        // Repeats the listener's register steps with the old axis so that the primary rotary,
        // secondary rotary and extra 7 items are rebuilt for it.
        CAddressItem aAxisItem = itsRegister.getPrimRot();
        aAxisItem.setLetter(aLtr);
        itsRegister.setRegisterAxes(itsTmpRotAxis, -1);
        itsRegister.saveRegisterData(aAxisItem);
        itsRegister.saveRegisterData(itsRegister.getSecRot());
        itsRegister.saveRegisterData(itsRegister.getExtra7());
        // Items 27, 28 and 29 get back the position, format, spec and letter they had at load,
        // undoing the moves made in the listener loop.
        for(int i = 0; i < 3; i++) {
            CAddressItem aItem = itsRegister.getItemByNbr(27 + i);
            aItem.setPosition(itsTmpPos[i]);
            aItem.setFormat(itsTmpFmt[i]);
            aItem.setSpec(itsTmpSpec[i]);
            aItem.setLetter(itsTmpLtr[i]);
        }
    }


    //**********************************************************************
    /**
     * This method is called by all panels when their information
     * needs to be saved.
     **/
    //***********************************************************************
    protected void savePanelData() {
        // INTCOM 2453 is written first, because the offsets below read it back. Axis 5, for
        // example, stores min feed at DBLCOM 118, max at 124, rapid at 111 and the angle range
        // type at INTCOM 2091.
        itsOptFile.setIntcomValue(2453,  itsRotAxis);
        itsOptFile.setIntcomValue(2452,  itsRadialAxis);
        itsOptFile.setIntcomValue(1953,  itsIntcom1953);

        // Each flag is written as 1.0 when checked and -1.0 when not, never 0, which matches the
        // test for 1 in setGeneralSection.
        if(eiaChkBox.isSelected())
            itsOptFile.setDblcomValue(652,   1.0);
        else
           itsOptFile.setDblcomValue(652,   -1.0);
        if(facesChkBox.isSelected())
            itsOptFile.setDblcomValue(640,   1.0);
        else
            itsOptFile.setDblcomValue(640,   -1.0);
        if(clwChkBox.isSelected())
            itsOptFile.setDblcomValue(447,   1.0);
        else
            itsOptFile.setDblcomValue(447,   -1.0);
        if(defaultChkBox.isSelected())
           itsOptFile.setDblcomValue(445,   1.0);
        else
           itsOptFile.setDblcomValue(445,   -1.0);

        // These two values are stored in INTCOM: Negative 360 as 1 or 0, and the feedrate method
        // as 0 for normal or 2 for formula. setContouringSection treats any nonzero value as
        // formula.
        if(neg360ChkBox.isSelected())
            itsOptFile.setIntcomValue(2706,  1);
        else
            itsOptFile.setIntcomValue(2706,  0);
        if(normalRadBut.isSelected())
            itsOptFile.setIntcomValue(1895,  0);
        else
            itsOptFile.setIntcomValue(1895,  2);

        // Feed and rapid values are taken from the text fields, not from the loaded fields, so
        // edits typed in the panel are saved.
        itsMinFeed = CNumericUtils.textToDouble(minFeedrateTxtField.getText());
        itsMaxFeed = CNumericUtils.textToDouble(maxFeedrateTxtField.getText());
        itsRapidRate = CNumericUtils.textToDouble(rapidRateTxtField.getText());
        itsOptFile.setDblcomValue(itsOptFile.getIntcomValue(2453) + 113, itsMinFeed);
        itsOptFile.setDblcomValue(itsOptFile.getIntcomValue(2453) + 119, itsMaxFeed);
        itsOptFile.setDblcomValue(itsOptFile.getIntcomValue(2453) + 106, itsRapidRate);
        itsOptFile.setDblcomValue(88, CNumericUtils.textToDouble(velocityTxtField.getText()));
        int aTmpVal = 2086 + itsOptFile.getIntcomValue(2453);
        // Inverse of the switch in initializePanel: direction 0, n 1, circle 2, controller 3.
        // Circle is the fallthrough when no other button is selected.
        if(directionRadBut.isSelected())
            itsOptFile.setIntcomValue(aTmpVal, 0);
        else if(controllerRadBut.isSelected())
            itsOptFile.setIntcomValue(aTmpVal, 3);
        else if(nRadBut.isSelected()) {
            itsOptFile.setIntcomValue(aTmpVal, 1);
        } else {
            itsOptFile.setIntcomValue(aTmpVal, 2);
        }
        //need to set the optfiles addresses with the controlers.
        if(itsRegister != null) {
            // Address items moved by the rotates-about listener are sorted and written back to the
            // option file only here, at save time.
            itsRegister.sortAddresses();
            itsRegister.saveAllAddresses();
        }
    }

    //************************************************************************
    /**
    * This method sets the widgets in the contouring section using the
    * appropriate data.
    *
    * @preconditions   The initial data has been parsed from the option
    *                  file and stored in the appropriate class variables.
    *
    */
    //*************************************************************************
    private void setContouringSection() {
        // Min and max feed come from the DBLCOM slots of the axis at load time; see getPanelData.
        minFeedrateTxtField.setText(CNumericUtils.doubleToText(itsMinFeed));
        maxFeedrateTxtField.setText(CNumericUtils.doubleToText(itsMaxFeed));
        if(itsNeg360 == 1)
            neg360ChkBox.setSelected(true);
        else
            neg360ChkBox.setSelected(false);
        // Only 0 selects normal FEDRAT; any other stored value, not just 2, selects the formula
        // button.
        if(itsFeedrateCalc == 0)
            normalRadBut.setSelected(true);
        else
            formulaRadBut.setSelected(true);
        velocityTxtField.setText(CNumericUtils.doubleToText(itsVelocity));
    }

    //***************************************************************************
    /**
    * This method sets the widgets in the general section using the
    * appropriate data.
    *
    * @preconditions   The initial data has been parsed from the option
    *                  file and stored in the appropriate class variables.
    *
    */
    //***************************************************************************
    private void setGeneralSection() {
        // Runs while the combo models still hold all three entries, so indexes 0 to 2 map straight
        // to X, Y and Z. manageAxesValues then trims the models at the end of this method.
        switch(itsRotAxis) {
        case 0:
        case 6:
            rotatesAboutCombo.setSelectedIndex(2);
            itsIntcom1953 = 3;
            break;
        case 5:
            rotatesAboutCombo.setSelectedIndex(1);
            itsIntcom1953 = 2;
            break;
        default:
            rotatesAboutCombo.setSelectedIndex(0);
            itsIntcom1953 = 1;
        }

        // A radial value outside 1 to 3 is shown as X, and because itsRadialAxis keeps the raw
        // value, savePanelData writes it back unchanged unless the user picks another axis.
        switch(itsRadialAxis) {
        case 1:
            radialAxisCombo.setSelectedIndex(0);
            break;
        case 2:
            radialAxisCombo.setSelectedIndex(1);
            break;
        case 3:
            radialAxisCombo.setSelectedIndex(2);
            break;
        default:
            radialAxisCombo.setSelectedIndex(0);
        }
        // The stored double is truncated before the test, so 1.0 to 1.99 checks the box and
        // everything else, such as 0.0, -1.0 or 0.9, clears it.
        if((int)itsEIAStd == 1)
            eiaChkBox.setSelected(true);
        else if((int)itsEIAStd == -1)
            eiaChkBox.setSelected(false);
        else
            eiaChkBox.setSelected(false);
        if((int)itsFaces == 1)
            facesChkBox.setSelected(true);
        else if((int)itsFaces == -1)
            facesChkBox.setSelected(false);
        else
            facesChkBox.setSelected(false);
        if((int)itsCLWNormal == 1)
            clwChkBox.setSelected(true);
        else if((int)itsCLWNormal == -1)
            clwChkBox.setSelected(false);
        else
            clwChkBox.setSelected(false);
        if((int)itsDefaultCLW == 1)
            defaultChkBox.setSelected(true);
        else if((int)itsDefaultCLW == -1)
            defaultChkBox.setSelected(false);
        else
            defaultChkBox.setSelected(false);
        // Called last, after both selections are set, so that each combo drops the axis chosen in
        // the other.
        manageAxesValues();
    }

    //*********************************************************************
    /**
     * method to setup the Help ID's for the components of this Panel.
     **/
    //**********************************************************************
    private void setHelpIDs() {
        // A label shares its help ID with the field next to it, and every rotary type radio button
        // uses the group's ID 1106.
        rotatesAboutCombo.setHelpID(ID1100);
        radialAxisCombo.setHelpID(ID1101);
        rotatesAboutLbl.setHelpID(ID1100);
        radialAxisLbl.setHelpID(ID1101);
        eiaChkBox.setHelpID(ID1102);
        facesChkBox.setHelpID(ID1103);
        clwChkBox.setHelpID(ID1104);
        defaultChkBox.setHelpID(ID1105);
        rotaryAxisTypeButtonGrp.setHelpID(ID1106);
        directionRadBut.setHelpID(ID1106);
        controllerRadBut.setHelpID(ID1106);
        nRadBut.setHelpID(ID1106);
        circleRadBut.setHelpID(ID1106);
        neg360ChkBox.setHelpID(ID1107);
        feedrateGrp.setHelpID(ID1108);
        normalRadBut.setHelpID(ID1108);
        formulaRadBut.setHelpID(ID1108);
        minFeedrateTxtField.setHelpID(ID1109);
        maxFeedrateTxtField.setHelpID(ID1109);
        velocityTxtField.setHelpID(ID1110);
        rapidRateTxtField.setHelpID(ID1111);
        minFeedrateLbl.setHelpID(ID1109);
        maxFeedrateLbl.setHelpID(ID1109);
        velocityLbl.setHelpID(ID1110);
        rapidRateLbl.setHelpID(ID1111);
    }

    //************************************************************************
    /**
     * This method sets the data for the indexing section using the
     * appropriate information.
     * @preconditions the initial data has been parsed from the option file
     * and stored in the appropriate class variables.
     **/
    //************************************************************************
    private void setIndexingSection() {
        // The rapid rate comes from DBLCOM axis plus 106, e.g. 112 for axis 6.
        rapidRateTxtField.setText(CNumericUtils.doubleToText(itsRapidRate));
    }

    //*************************************************************************
    /**
    * Releases the GUI variables of this panel; this panel has nothing to
    * release.
    */
    //***************************************************************************
    protected void setVariablesToNull(){
    }

    //************************************************************************
    /**
    * This method sets up the Help screens for this panel.
    */
    //***********************************************************************
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        // Registers help for this panel under a key equal to the class name.
        theFrame.addHelpForPanel(this, "CPanel_MachType6M1");
    }

    //************************************************************************
    /**
    * This method turns the calculator on or off for the numeric fields
    * of this panel.
    */
    //***********************************************************************
    protected void turnOffCalc (boolean theVal) {
        // The same flag and owning frame are passed to each of the four numeric fields, so all
        // four stay in step.
        this.  minFeedrateTxtField.setIsCalcOn(theVal, itsFrame);
        this.  maxFeedrateTxtField.setIsCalcOn(theVal, itsFrame);
        this.  velocityTxtField.setIsCalcOn(theVal, itsFrame);
        this.  rapidRateTxtField.setIsCalcOn(theVal, itsFrame);
    }

    /**
     * Runs when the radial combo selection changes. It maps the selected text to 1, 2 or 3 and
     * removes that axis from the rotates-about combo.
     */
    public class CradialAxisComboListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The text comparison depends on the combo holding the same strings as itsAxes, which
            // initializePanel ensures by building the models from that array.
            String aSelection = radialAxisCombo.getSelectedItem().toString();
            if (aSelection.compareTo(itsAxes[0]) == 0) {
                itsRadialAxis = 1;
            } else if (aSelection.compareTo(itsAxes[1]) == 0) {
                itsRadialAxis = 2;
            } else {
                // Any text that is neither X nor Y counts as Z.
                itsRadialAxis = 3;
            }
            manageAxesValues();
            generalPanel.grabFocus();
        }
    }

    /**
     * Runs when the user picks a rotary axis. It maps the selection to axis 4, 5 or 6 with letter
     * A, B or C and updates the primary rotary register items at once. It then moves address items
     * 27 to 29 so that the item for the new axis takes over the output slot. isAddressChanged
     * records this so that a cancel can undo it.
     */
    public class CrotatesAboutComboListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            int aPos = 0;
            int aFmt = 0;
            int aSpec = 0;
            String aSelection = rotatesAboutCombo.getSelectedItem().toString();

            CAddressItem aItem;
            isAddressChanged = true;  //the user selected a new axes for the machine
                                      //addresses
            String aLtr;
            //Get the name of the axis the user selected.
            //Set the type of the primary rotary.
            if (aSelection.compareTo(itsAxes[0]) == 0) {
                itsRotAxis = 4;
                itsIntcom1953 = 1;
                aLtr = "A";
            } else if (aSelection.compareTo(itsAxes[1]) == 0) {
                itsRotAxis = 5;
                itsIntcom1953 = 2;
                aLtr = "B";
            } else {
                itsRotAxis = 6;
                itsIntcom1953 = 3;
                aLtr = "C";
            }
            //Change the letter of the addressItem that is primrot so that
            //itsregister will display the correct letter in the panel.
            CAddressItem aAxisItem = itsRegister.getPrimRot();
            aAxisItem.setLetter(aLtr);
            // The register is told the new axis before the three items are saved, so they are
            // saved with the new axis.
            itsRegister.setRegisterAxes(itsRotAxis, -1);
            //save the primary rotary, secondary rotary and extra 7 items.
            itsRegister.saveRegisterData(aAxisItem);
            itsRegister.saveRegisterData(itsRegister.getSecRot());
            itsRegister.saveRegisterData(itsRegister.getExtra7());
            // Removes the new rotary axis from the radial combo and puts back the one dropped
            // before.
            manageAxesValues();

            //Move the first of the A, B, C axis items that is not at
            //position 53 to position 53, keeping its position, format
            //and spec for the newly selected axis.
            for(int i = 27; i < 30; i++) {
                aItem = itsRegister.getItemByNbr(i);
                aPos = aItem.getPosition();
                aFmt = aItem.getFormat();
                aSpec = aItem.getSpec();
                if(aPos != 53) {
                    aItem.setPosition(53);
                    break;
                }
            }

            // The item for the new axis takes the captured position, format and spec. For example,
            // if item 27 (A) sat at 20 and the user picks Y, item 27 goes to 53 and item 28 (B)
            // gets position 20 and item 27's format and spec.
            switch(itsRotAxis) {
                case 4:  aItem = itsRegister.getItemByNbr(27);
                         aItem.setPosition(aPos);
                         aItem.setFormat(aFmt);
                         aItem.setSpec(aSpec);
                         aItem.setLetter("A");
                         // The item normally keeps the fixed letter just set. It takes the primary
                         // rotary's letter only if that letter no longer equals aLtr after the
                         // register calls above.
                         String aLtr2 = aAxisItem.getLetter();
                         if(!(aLtr.compareTo(aLtr2) == 0))
                             aItem.setLetter(aAxisItem.getLetter());
                         break;
                case 5:  aItem = itsRegister.getItemByNbr(28);
                         aItem.setPosition(aPos);
                         aItem.setFormat(aFmt);
                         aItem.setSpec(aSpec);
                         aItem.setLetter("B");
                         aLtr2 = aAxisItem.getLetter();
                         if(!(aLtr.compareTo(aLtr2) == 0))
                             aItem.setLetter(aAxisItem.getLetter());
                         break;
                default: aItem = itsRegister.getItemByNbr(29);
                         aItem.setPosition(aPos);
                         aItem.setFormat(aFmt);
                         aItem.setSpec(aSpec);
                         aItem.setLetter("C");
                         aLtr2 = aAxisItem.getLetter();
                         if(!(aLtr.compareTo(aLtr2) == 0))
                             aItem.setLetter(aAxisItem.getLetter());
                         break;
            }

            // Moves focus off the combo and refreshes the general panel so that the trimmed combo
            // lists are shown.
            generalPanel.grabFocus();
            generalPanel.updateUI();
        }
    }
}
