/*
 * Builds a five-tab settings panel for a mill-turn machine type, with General, Mill, Turret,
 * Spindle and Threading tabs. It reads integer, double and prep-code entries from the owner's
 * option file into private fields, turns those fields into radio-button, check-box and text-field
 * states, and on save writes the control states back as small integers under the same keys.
 * initializePanel must run first. It stores the option file, fills the cached fields through
 * getPanelData, and then lets each setup method select its widgets. savePanelData and
 * onTextFieldChange depend on the CPrepCodes object and the four prep-code items created during
 * that load. The popup fields get this panel as owner, onTextFieldChange routes their text to the
 * cached values, and the Y-axis radio group drives the enabled state of the Y-limit fields through
 * the inner listener.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Extends CPanel_Base to supply the load, save, cancel and calculator hooks, and implements
 * ITextFieldPopupOwner so the four numeric popups and the alpha popup can name this panel as their
 * owner.
 */
public class CPanel_MachType13M extends CPanel_Base implements ITextFieldPopupOwner {

    /**
     * Returned by getPanelKey, so the panel has a fixed key while its visible title comes from the
     * resource bundle.
     */
    private static final String PANEL_KEY = "MachineType13M";

    /**
     * Tab holding the G96, G97 and G92 code fields and the SFM output group; it is added to the
     * tab pane under the SPINDLE title.
     */
    CPanelWidget SpindleTab;
    CRadioButtonWidget actualRadBut;
    CLabelWidget addressLbl;
    CTextFieldPopup_Alpha addressWidget;
    CRadioButtonWidget afterRadBut;
    CLabelWidget aptLbl;
    CRadioButtonWidget autoRadBut;
    CRadioButtonWidget beforeRadBut;
    Border border1;
    Border border1M;
    Border border2;
    Border border2M;
    Border border3;
    Border border3M;
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    Border border8;
    CRadioButtonWidget currentRadBut;
    CRadioButtonWidget diameter2RadBut;
    CRadioButtonWidget diameterRadBut;
    CButtonGroupWidget expandGrp;
    CRadioButtonWidget expandRadBut;
    FlowLayout flowLayoutGeneral;
    CLabelWidget g92CodeLbl;
    CButtonGroupWidget g92Grp;
    CTextFieldPopup_Numeric g92Widget;
    CLabelWidget g96CodeLbl;
    CTextFieldPopup_Numeric g96Widget;
    CLabelWidget g97CodeLbl;
    CTextFieldPopup_Numeric g97Widget;
    CLabelWidget gCodeLbl;
    CTextFieldPopup_Numeric gCodeWidget;
    CPanelWidget generalTab;
    GridLayout gridLayout1;
    GridLayout gridLayout1M;
    GridLayout gridLayout2;
    GridLayout gridLayout2M;
    GridLayout gridLayoutGeneral1;
    GridLayout gridLayoutGeneral2;
    GridLayout gridLayoutSpindle1;
    GridLayout gridLayoutSpindle2;
    GridLayout gridLayoutTurret2;
    CButtonGroupWidget inputCoordGrp;
    /**
     * Created anew on every getPanelData call; the four prep-code items below come from it and are
     * saved back through it in savePanelData.
     */
    private CPrepCodes itsCodes;
    /**
     * Cached option-file values; each one is read in getPanelData and only turned into widget
     * states by the setup methods, never written back directly, except itsThreadReg.
     */
    private int itsExpand;
    private CPrepCodeItem itsG33;
    private CPrepCodeItem itsG92;
    private int itsG92Output;
    private CPrepCodeItem itsG96;
    private CPrepCodeItem itsG97;
    private int itsInputFormat;
    private int itsLead;
    /**
     * Y-axis limits, shown as text in setupMillTab and written back only when the Automatic Y-axis
     * button is selected at save time.
     */
    private double itsMaxY;
    private double itsMinY;
    private int itsModal;
    private int itsSFM;
    private int itsStartAxis;
    private int itsStartMode;
    /**
     * Tab pane at fixed bounds inside this panel, which has a null layout; jbInit adds the five
     * tab panels to it in display order.
     */
    MyMetalTabbedPane itsTabPanel;
    /**
     * Starts as the literal set in the constructor; jbInit replaces it with the localized string
     * when the resource lookup reaches that line, and getPanelTitle returns whichever value is
     * current.
     */
    private String itsTabTitle;
    /**
     * Integer register code for the thread lead address. onTextFieldChange updates it directly
     * from the alpha popup, setupThreadTab swaps a stored 0 for 11, and savePanelData writes it
     * unconditionally.
     */
    private int itsThreadReg;
    /**
     * Stored with inverted sense: 0 means the turret/center box is checked, unlike itsModal, where
     * 0 means unchecked.
     */
    private int itsTurretCtr;
    private int itsXOutput;
    private int itsYAxis;
    CRadioButtonWidget machineRadBut;
    CLabelWidget maxYValueLbl;
    CDynaTextFloat maxYValueTxtField;
    CRadioButtonWidget millRadBut;
    CPanelWidget millTab;
    CLabelWidget minYValueLbl;
    CDynaTextFloat minYValueTxtField;
    CCheckBoxWidget modalChkBox;
    CRadioButtonWidget nextRadBut;
    CRadioButtonWidget noExpandRadBut;
    CRadioButtonWidget noOutputRadBut;
    CRadioButtonWidget noRadBut;
    CRadioButtonWidget noneRadBut;
    CLabelWidget noteLbl;
    CTextAreaWidget noteMTxtArea;
    CPanelWidget notePanel;
    CLabelWidget otherLbl;
    CRadioButtonWidget partRadBut;
    CRadioButtonWidget perUnitRadBut;
    CLabelWidget ptcLbl;
    CRadioButtonWidget radiusRadBut;
    CButtonGroupWidget spindleSFMGrp;
    CButtonGroupWidget startGrp;
    CLabelWidget startLbl;
    CButtonGroupWidget startModeGrp;
    CLabelWidget surfcamLbl;
    CButtonGroupWidget threadPitchGrp;
    CPanelWidget threadTab;
    TitledBorder titledBorder1;
    TitledBorder titledBorder1M;
    TitledBorder titledBorder2;
    TitledBorder titledBorder2M;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    CRadioButtonWidget turnRadBut;
    CCheckBoxWidget turretCenterChkBox;
    CButtonGroupWidget turretOutputGrp;
    CPanelWidget turretTab;
    CRadioButtonWidget xAxisRadBut;
    CButtonGroupWidget yAxisGrp;
    CRadioButtonWidget yesRadBut;
    CRadioButtonWidget zAxisRadBut;
    /**
     * Tab titles default to these literals. jbInit replaces them with resource strings before
     * adding the tabs, which is why they are instance fields rather than constants.
     */
    private String GENERAL = "General";
    private static final int ID1250 = 1250;
    private static final int ID1251 = 1251;
    private static final int ID1252 = 1252;
    private static final int ID1253 = 1253;
    private static final int ID1254 = 1254;
    private static final int ID1255 = 1255;
    private static final int ID1256 = 1256;
    private static final int ID1257 = 1257;
    private static final int ID1258 = 1258;
    private static final int ID1259 = 1259;
    private static final int ID1260 = 1260;
    private static final int ID1261 = 1261;
    private static final int ID1262 = 1262;
    private static final int ID1263 = 1263;
    private static final int ID1264 = 1264;
    private static final int ID1265 = 1265;
    private static final int ID1266 = 1266;
    private String MILLMODE = "Mill Mode";
    private String TURRET = "Turret";
    private String SPINDLE = "Spindle";
    private String THREAD = "Threading";

    /**
     * Creates every widget and layout before jbInit, which positions and fills them, then attaches
     * the Y-axis listener and the help IDs. No option-file values are loaded here, so widgets show
     * jbInit's defaults, such as Radius selected, until initializePanel runs. The super call
     * receives the owner first and the frame second.
     */
    public CPanel_MachType13M(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
        itsTabTitle = "Mill Turn";
        itsTabPanel = new MyMetalTabbedPane();
        generalTab = new CPanelWidget();
        millTab = new CPanelWidget();
        turretTab = new CPanelWidget();
        SpindleTab = new CPanelWidget();
        threadTab = new CPanelWidget();
        inputCoordGrp = new CButtonGroupWidget();
        machineRadBut = new CRadioButtonWidget();
        partRadBut = new CRadioButtonWidget();
        notePanel = new CPanelWidget();
        noteLbl = new CLabelWidget();
        ptcLbl = new CLabelWidget();
        aptLbl = new CLabelWidget();
        otherLbl = new CLabelWidget();
        startModeGrp = new CButtonGroupWidget();
        turnRadBut = new CRadioButtonWidget();
        millRadBut = new CRadioButtonWidget();
        startGrp = new CButtonGroupWidget();
        zAxisRadBut = new CRadioButtonWidget();
        xAxisRadBut = new CRadioButtonWidget();
        yAxisGrp = new CButtonGroupWidget();
        noRadBut = new CRadioButtonWidget();
        yesRadBut = new CRadioButtonWidget();
        autoRadBut = new CRadioButtonWidget();
        noteMTxtArea = new CTextAreaWidget();
        minYValueLbl = new CLabelWidget();
        maxYValueLbl = new CLabelWidget();
        minYValueTxtField = new CDynaTextFloat();
        maxYValueTxtField = new CDynaTextFloat();
        turretOutputGrp = new CButtonGroupWidget();
        radiusRadBut = new CRadioButtonWidget();
        diameterRadBut = new CRadioButtonWidget();
        g92Grp = new CButtonGroupWidget();
        noneRadBut = new CRadioButtonWidget();
        beforeRadBut = new CRadioButtonWidget();
        afterRadBut = new CRadioButtonWidget();
        turretCenterChkBox = new CCheckBoxWidget();
        diameter2RadBut = new CRadioButtonWidget();
        g96CodeLbl = new CLabelWidget();
        g97CodeLbl = new CLabelWidget();
        g92CodeLbl = new CLabelWidget();
        g96Widget = new CTextFieldPopup_Numeric();
        g97Widget = new CTextFieldPopup_Numeric();
        g92Widget = new CTextFieldPopup_Numeric();
        spindleSFMGrp = new CButtonGroupWidget();
        currentRadBut = new CRadioButtonWidget();
        nextRadBut = new CRadioButtonWidget();
        noOutputRadBut = new CRadioButtonWidget();
        gCodeLbl = new CLabelWidget();
        addressLbl = new CLabelWidget();
        gCodeWidget = new CTextFieldPopup_Numeric();
        addressWidget = new CTextFieldPopup_Alpha();
        modalChkBox = new CCheckBoxWidget();
        threadPitchGrp = new CButtonGroupWidget();
        perUnitRadBut = new CRadioButtonWidget();
        actualRadBut = new CRadioButtonWidget();
        startLbl = new CLabelWidget();
        surfcamLbl = new CLabelWidget();
        expandGrp = new CButtonGroupWidget();
        expandRadBut = new CRadioButtonWidget();
        noExpandRadBut = new CRadioButtonWidget();
        // Row and column counts match the children each group receives in jbInit. For example,
        // gridLayoutGeneral2 has 5 rows for the five note labels, and gridLayout1M is 1 by 2 so
        // the two spindle-axis buttons sit side by side.
        gridLayoutGeneral1 = new GridLayout(2, 1);
        gridLayoutGeneral2 = new GridLayout(5, 1);
        // Alignment 0 is FlowLayout.LEFT, with a 15-pixel horizontal and 5-pixel vertical gap;
        // jbInit later widens the horizontal gap to 20.
        flowLayoutGeneral = new FlowLayout(0, 15, 5);
        gridLayout2M = new GridLayout(3, 1);
        gridLayout1M = new GridLayout(1, 2);
        gridLayoutTurret2 = new GridLayout(3, 1);
        gridLayout1 = new GridLayout(3, 1);
        gridLayoutSpindle1 = new GridLayout(3, 1);
        gridLayoutSpindle2 = new GridLayout(2, 1);
        gridLayout2 = new GridLayout(2, 1);
        // jbInit dereferences every field created above, so it must stay after all the
        // allocations.
        jbInit();
        // Registered on the Y-axis group, whose No, Yes and Automatic buttons decide in CStartEH
        // whether the Y-limit fields are enabled.
        yAxisGrp.addActionListener(new CStartEH());
        setHelpIDs();
    }

    /**
     * Discards unsaved edits by rerunning the full load from itsOptFile. That recreates itsCodes
     * and the prep-code items and reselects every widget, so it needs initializePanel to have set
     * itsOptFile at least once.
     */
    protected void cancelPanelDataUpdates() {
        initializePanel(itsOptFile);
    }

    /**
     * Copies the option-file values this panel edits into fields without touching any widget; the
     * setup methods read only these fields. The integer keys here are the same ones savePanelData
     * writes, so a key changed in one method must change in the other.
     */
    protected void getPanelData() {
        itsStartMode = itsOptFile.getIntcomValue(4610);
        itsInputFormat = itsOptFile.getIntcomValue(4621);
        itsStartAxis = itsOptFile.getIntcomValue(4611);
        itsYAxis = itsOptFile.getIntcomValue(4619);
        itsMinY = itsOptFile.getDblcomValue(1039);
        itsMaxY = itsOptFile.getDblcomValue(1040);
        itsXOutput = itsOptFile.getIntcomValue(1881);
        itsG92Output = itsOptFile.getIntcomValue(518);
        itsTurretCtr = itsOptFile.getIntcomValue(1826);
        // Prep codes 49 to 52 come from this fresh CPrepCodes. Items from an earlier load are
        // replaced, which is how cancel throws away edits made through onTextFieldChange.
        itsCodes = new CPrepCodes(itsOptFile);
        itsG96 = itsCodes.createPrepCode(49);
        itsG97 = itsCodes.createPrepCode(50);
        itsG92 = itsCodes.createPrepCode(51);
        itsSFM = itsOptFile.getIntcomValue(4618);
        itsG33 = itsCodes.createPrepCode(52);
        itsThreadReg = itsOptFile.getIntcomValue(4613);
        itsModal = itsOptFile.getIntcomValue(1888);
        itsLead = itsOptFile.getIntcomValue(1880);
        itsExpand = itsOptFile.getIntcomValue(4622);
    }

    public String getPanelKey() {
        return PANEL_KEY;
    }

    public String getPanelTitle() {
        return itsTabTitle;
    }

    /**
     * Order matters. getPanelData must come first, because it fills the fields the setup methods
     * read and creates the prep-code items that setupSpindleTab and setupThreadTab dereference.
     * turnOffCalc runs last with the owner's calc flag, after the Y-limit texts are set.
     */
    protected void initializePanel(CBaseOptFile theOptFile) {
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
        setupGeneralTab();
        setupMillTab();
        setupTurretTab();
        setupSpindleTab();
        setupThreadTab();
        turnOffCalc(itsOwner.getCalcFlag());
    }

    /**
     * Builds the static layout. The panel and each tab use null layouts, so every group and field
     * is placed by its setBounds rectangle, while the groups themselves lay out their buttons with
     * grid or flow layouts. English texts are set first and then replaced from the resource
     * bundle, and the tabs are added last so they carry the final titles.
     */
    private void jbInit() {
        setLayout(null);
        // Each titled border is wrapped in a compound border whose empty inner border pads the
        // group contents; the right padding differs per group, for example 75 for the Y-axis group
        // against 10 for the G92 group.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Input Coordinates Format for Turning");
        border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(0, 5, 0, 0));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "G92 Type Preset Block Output");
        border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(3, 10, 5, 10));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "SFM R-Output when not in SPINDL/cmd");
        border3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(3, 10, 5, 20));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Thread Lead Spec via PITCH/cmd");
        border4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(3, 10, 5, 35));
        // Bevel type 0 is BevelBorder.RAISED and 1 is LOWERED, so the tab pane looks raised and
        // the general note panel sunken.
        border5 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(0, Color.white, Color.lightGray, new Color(134, 134, 134), new Color(93, 93, 93)), BorderFactory.createEmptyBorder(5, 5, 5, 5));
        border6 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(1, Color.white, Color.white, new Color(134, 134, 134), new Color(93, 93, 93)), BorderFactory.createEmptyBorder(5, 5, 5, 5));
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Output X Register Values as");
        border7 = BorderFactory.createCompoundBorder(titledBorder5, BorderFactory.createEmptyBorder(3, 10, 5, 10));
        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "THREAD / AUTO Commands");
        border8 = BorderFactory.createCompoundBorder(titledBorder6, BorderFactory.createEmptyBorder(3, 10, 5, 2));
        titledBorder2M = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Y-Axis instead of XC or ZC as in MODE/YAXIS, OFF-ON-AUTO");
        border2M = BorderFactory.createCompoundBorder(titledBorder2M, BorderFactory.createEmptyBorder(3, 10, 5, 75));
        titledBorder1M = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Starting Spindle Axis");
        border1M = BorderFactory.createCompoundBorder(titledBorder1M, BorderFactory.createEmptyBorder(0, 5, 0, 0));
        border3M = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(1, Color.white, Color.white, new Color(178, 178, 178), new Color(124, 124, 124)), BorderFactory.createEmptyBorder(5, 5, 0, 5));
        itsTabPanel.setBorder(border5);
        // The tab pane occupies 630 by 380 pixels starting 20 pixels in from the panel's top-left
        // corner; the tab contents use coordinates inside that area.
        itsTabPanel.setBounds(new Rectangle(20, 20, 630, 380));
        turretTab.setLayout(null);
        startLbl.setText("Starting Mode:");
        notePanel.setBorder(border6);
        turretOutputGrp.setBorder(border7);
        diameter2RadBut.setText("Diameter for Turn and Mill modes");
        expandGrp.setBorder(border8);
        expandGrp.setBounds(new Rectangle(15, 192, 380, 85));
        expandGrp.setLayout(gridLayout2);
        expandRadBut.setText("Expand and output multiple G33 blocks");
        noExpandRadBut.setText("Do not expand (use FIL as necessary)");
        generalTab.setLayout(null);
        startModeGrp.setBounds(new Rectangle(15, 20, 400, 30));
        startModeGrp.setLayout(flowLayoutGeneral);
        turnRadBut.setText("MODE/TURN");
        millRadBut.setText("MODE/MILL");
        inputCoordGrp.setBorder(border1);
        inputCoordGrp.setBounds(new Rectangle(25, 65, 395, 78));
        inputCoordGrp.setLayout(gridLayoutGeneral1);
        machineRadBut.setText("Machine coordinates as (X, 0, Z)");
        partRadBut.setText("Part XY coordinate as (X, Y, 0)");
        notePanel.setBounds(new Rectangle(27, 165, 390, 115));
        notePanel.setLayout(gridLayoutGeneral2);
        noteLbl.setText("Note:  please note the following:");
        ptcLbl.setText("1)  PTC users select (X, 0, Z) above");
        surfcamLbl.setText("2)  Surfcam users select (X, Y, 0)");
        aptLbl.setText("3)  APT and AutoPro users should select (X, Y, 0)");
        otherLbl.setText("4)  Other users should select as desired");
        // Overrides the 15-pixel gap given to this layout in the constructor, so the start-mode
        // label and buttons end up 20 pixels apart.
        flowLayoutGeneral.setHgap(20);
        add(itsTabPanel, null);
        generalTab.add(notePanel, null);
        notePanel.add(noteLbl, null);
        notePanel.add(ptcLbl, null);
        notePanel.add(surfcamLbl, null);
        notePanel.add(aptLbl, null);
        notePanel.add(otherLbl, null);
        generalTab.add(startModeGrp, null);
        startModeGrp.add(startLbl, null);
        startModeGrp.add(turnRadBut, null);
        startModeGrp.add(millRadBut, null);
        generalTab.add(inputCoordGrp, null);
        inputCoordGrp.add(machineRadBut, null);
        inputCoordGrp.add(partRadBut, null);
        millTab.setLayout(null);
        yAxisGrp.setBorder(border2M);
        yAxisGrp.setBounds(new Rectangle(25, 85, 425, 105));
        yAxisGrp.setLayout(gridLayout2M);
        startGrp.setBorder(border1M);
        startGrp.setBounds(new Rectangle(25, 11, 425, 67));
        startGrp.setLayout(gridLayout1M);
        zAxisRadBut.setText("SPINDL/PARLEL, ZAXIS");
        xAxisRadBut.setText("SPINDL/PARLEL, XAXIS");
        noRadBut.setText("No");
        yesRadBut.setText("Yes");
        autoRadBut.setText("Automatic with Y-limit test");
        // Transparent and word-wrapped so the fixed-size note area reads as text on the Mill tab
        // rather than as an input box.
        noteMTxtArea.setOpaque(false);
        noteMTxtArea.setWrapStyleWord(true);
        noteMTxtArea.setLineWrap(true);
        noteMTxtArea.setBorder(border3M);
        noteMTxtArea.setText("Note: input coordinates for Mill mode must be in the Machine System as in (X, Y, Z) for consistency.  Both LOADTL and TURRET cmds can be used for tool change in Mill mode.  LOADTL is preferred for mill and TURRET is preferred for turn mode.");
        noteMTxtArea.setBounds(new Rectangle(13, 245, 585, 88));
        minYValueLbl.setText("Min Y-Axis Value:");
        minYValueLbl.setBounds(new Rectangle(25, 203, 129, 25));
        maxYValueLbl.setText("Max Y-Axis Value:");
        maxYValueLbl.setBounds(new Rectangle(305, 203, 129, 25));
        minYValueTxtField.setBounds(new Rectangle(155, 203, 105, 25));
        maxYValueTxtField.setBounds(new Rectangle(435, 203, 105, 25));
        millTab.add(startGrp, null);
        startGrp.add(zAxisRadBut, null);
        startGrp.add(xAxisRadBut, null);
        millTab.add(yAxisGrp, null);
        yAxisGrp.add(noRadBut, null);
        yAxisGrp.add(yesRadBut, null);
        yAxisGrp.add(autoRadBut, null);
        millTab.add(noteMTxtArea, null);
        millTab.add(minYValueLbl, null);
        millTab.add(maxYValueLbl, null);
        millTab.add(minYValueTxtField, null);
        millTab.add(maxYValueTxtField, null);
        turretTab.add(turretOutputGrp, null);
        turretOutputGrp.add(radiusRadBut, null);
        turretOutputGrp.add(diameterRadBut, null);
        turretOutputGrp.add(diameter2RadBut, null);
        turretTab.add(g92Grp, null);
        g92Grp.add(noneRadBut, null);
        g92Grp.add(beforeRadBut, null);
        g92Grp.add(afterRadBut, null);
        turretTab.add(turretCenterChkBox, null);
        turretOutputGrp.setBounds(new Rectangle(20, 15, 325, 110));
        turretOutputGrp.setLayout(gridLayout1);
        radiusRadBut.setText("Radius");
        diameterRadBut.setText("Diameter for Turn mode");
        // Default choice before any option file is loaded; setupTurretTab replaces it with the
        // stored choice.
        radiusRadBut.setSelected(true);
        g92Grp.setBorder(border2);
        g92Grp.setBounds(new Rectangle(20, 190, 325, 110));
        g92Grp.setLayout(gridLayoutTurret2);
        noneRadBut.setText("None");
        beforeRadBut.setText("Output G92 before T-Code");
        afterRadBut.setText("Output G92 after T-Code");
        turretCenterChkBox.setText("Turret / Center in effect at start of program");
        turretCenterChkBox.setBounds(new Rectangle(25, 145, 350, 25));
        SpindleTab.setLayout(null);
        g96CodeLbl.setText("G-Code for G96 / SFM Mode:");
        g96CodeLbl.setBounds(new Rectangle(25, 25, 234, 25));
        g97CodeLbl.setText("G-Code for G97 / RPM Mode:");
        g97CodeLbl.setBounds(new Rectangle(25, 55, 234, 25));
        g92CodeLbl.setText("G-Code for G92 / Max RPM Mode:");
        g92CodeLbl.setBounds(new Rectangle(25, 85, 234, 25));
        g96Widget.setBounds(new Rectangle(260, 25, 55, 25));
        g97Widget.setBounds(new Rectangle(260, 55, 55, 25));
        g92Widget.setBounds(new Rectangle(260, 85, 55, 25));
        SpindleTab.add(g96CodeLbl, null);
        SpindleTab.add(g97CodeLbl, null);
        SpindleTab.add(g92CodeLbl, null);
        SpindleTab.add(g96Widget, null);
        SpindleTab.add(g97Widget, null);
        SpindleTab.add(g92Widget, null);
        SpindleTab.add(spindleSFMGrp, null);
        spindleSFMGrp.add(currentRadBut, null);
        spindleSFMGrp.add(nextRadBut, null);
        spindleSFMGrp.add(noOutputRadBut, null);
        spindleSFMGrp.setBorder(border3);
        spindleSFMGrp.setBounds(new Rectangle(20, 135, 320, 108));
        spindleSFMGrp.setLayout(gridLayoutSpindle1);
        currentRadBut.setText("Output current X-value");
        nextRadBut.setText("Output next X-value");
        noOutputRadBut.setText("Do not output");
        threadTab.add(gCodeLbl, null);
        threadTab.add(addressLbl, null);
        threadTab.add(gCodeWidget, null);
        threadTab.add(addressWidget, null);
        threadTab.add(modalChkBox, null);
        threadTab.add(threadPitchGrp, null);
        threadPitchGrp.add(perUnitRadBut, null);
        threadPitchGrp.add(actualRadBut, null);
        threadTab.add(expandGrp, null);
        expandGrp.add(expandRadBut, null);
        expandGrp.add(noExpandRadBut, null);
        // The null layout is set after the children are added, and the setBounds calls below give
        // their positions.
        threadTab.setLayout(null);
        gCodeLbl.setText("Thread G-Code as in G33:");
        gCodeLbl.setBounds(new Rectangle(15, 25, 224, 25));
        addressLbl.setText("Thread Lead Address Register:");
        addressLbl.setBounds(new Rectangle(15, 55, 224, 25));
        gCodeWidget.setBounds(new Rectangle(240, 25, 55, 25));
        addressWidget.setBounds(new Rectangle(240, 55, 55, 25));
        modalChkBox.setText("Thread Lead  register is modal");
        modalChkBox.setBounds(new Rectangle(330, 55, 250, 25));
        threadPitchGrp.setBorder(border4);
        threadPitchGrp.setBounds(new Rectangle(15, 95, 295, 85));
        threadPitchGrp.setLayout(gridLayoutSpindle2);
        perUnitRadBut.setText("Threads per unit");
        actualRadBut.setText("Actual lead");
        // All localized texts are fetched inside one try block. ResourceBundle.getString throws on
        // a missing key, so the first missing key ends the replacements and leaves every later
        // widget, title and tab name with the English text set above.
        ResourceBundle aResources = ResourceManager.getResources();
        try {
            titledBorder1.setTitle(aResources.getString("CPanel_MachType13M.titledBorder1"));
            titledBorder2.setTitle(aResources.getString("CPanel_MachType13M.titledBorder2"));
            titledBorder3.setTitle(aResources.getString("CPanel_MachType13M.titledBorder3"));
            titledBorder4.setTitle(aResources.getString("CPanel_MachType13M.titledBorder4"));
            titledBorder5.setTitle(aResources.getString("CPanel_MachType13M.titledBorder5"));
            titledBorder6.setTitle(aResources.getString("CPanel_MachType13M.titledBorder6"));
            startLbl.setText(aResources.getString("CPanel_MachType13M.startLbl"));
            turnRadBut.setText(aResources.getString("CPanel_MachType13M.turnRadBut"));
            millRadBut.setText(aResources.getString("CPanel_MachType13M.millRadBut"));
            machineRadBut.setText(aResources.getString("CPanel_MachType13M.machineRadBut"));
            partRadBut.setText(aResources.getString("CPanel_MachType13M.partRadBut"));
            noteLbl.setText(aResources.getString("CPanel_MachType13M.noteLbl"));
            ptcLbl.setText(aResources.getString("CPanel_MachType13M.ptcLbl"));
            surfcamLbl.setText(aResources.getString("CPanel_MachType13M.surfcamLbl"));
            aptLbl.setText(aResources.getString("CPanel_MachType13M.aptLbl"));
            otherLbl.setText(aResources.getString("CPanel_MachType13M.otherLbl"));
            diameter2RadBut.setText(aResources.getString("CPanel_MachType13M.diameter2RadBut"));
            radiusRadBut.setText(aResources.getString("CPanel_MachType13M.radiusRadBut"));
            diameterRadBut.setText(aResources.getString("CPanel_MachType13M.diameterRadBut"));
            // The None, No and Yes buttons use shared General keys rather than keys specific to
            // this panel.
            noneRadBut.setText(aResources.getString("General.None"));
            beforeRadBut.setText(aResources.getString("CPanel_MachType13M.beforeRadBut"));
            afterRadBut.setText(aResources.getString("CPanel_MachType13M.afterRadBut"));
            turretCenterChkBox.setText(aResources.getString("CPanel_MachType13M.turretCenterChkBox"));
            g96CodeLbl.setText(aResources.getString("CPanel_MachType13M.g96CodeLbl"));
            g97CodeLbl.setText(aResources.getString("CPanel_MachType13M.g97CodeLbl"));
            g92CodeLbl.setText(aResources.getString("CPanel_MachType13M.g92CodeLbl"));
            currentRadBut.setText(aResources.getString("CPanel_MachType13M.currentRadBut"));
            nextRadBut.setText(aResources.getString("CPanel_MachType13M.nextRadBut"));
            noOutputRadBut.setText(aResources.getString("CPanel_MachType13M.noOutputRadBut"));
            gCodeLbl.setText(aResources.getString("CPanel_MachType13M.gCodeLbl"));
            addressLbl.setText(aResources.getString("CPanel_MachType13M.addressLbl"));
            modalChkBox.setText(aResources.getString("CPanel_MachType13M.modalChkBox"));
            perUnitRadBut.setText(aResources.getString("CPanel_MachType13M.perUnitRadBut"));
            actualRadBut.setText(aResources.getString("CPanel_MachType13M.actualRadBut"));
            expandRadBut.setText(aResources.getString("CPanel_MachType13M.expandRadBut"));
            noExpandRadBut.setText(aResources.getString("CPanel_MachType13M.noExpandRadBut"));
            zAxisRadBut.setText(aResources.getString("CPanel_MachType13M.zAxisRadBut"));
            xAxisRadBut.setText(aResources.getString("CPanel_MachType13M.xAxisRadBut"));
            noRadBut.setText(aResources.getString("General.No"));
            yesRadBut.setText(aResources.getString("General.Yes"));
            autoRadBut.setText(aResources.getString("CPanel_MachType13M.autoRadBut"));
            noteMTxtArea.setText(aResources.getString("CPanel_MachType13M.noteMTxtArea"));
            titledBorder1M.setTitle(aResources.getString("CPanel_MachType13M.titledBorder1M"));
            titledBorder2M.setTitle(aResources.getString("CPanel_MachType13M.titledBorder2M"));
            minYValueLbl.setText(aResources.getString("CPanel_MachType13M.minYValueLbl"));
            maxYValueLbl.setText(aResources.getString("CPanel_MachType13M.maxYValueLbl"));
            // The tab title and the five tab names are localized here too, before the tabs are
            // added below.
            itsTabTitle = aResources.getString("CPanel_MachType13M.itsTabTitle");
            GENERAL = aResources.getString("CPanel_MachType13M.general");
            MILLMODE = aResources.getString("CPanel_MachType13M.millmode");
            TURRET = aResources.getString("CPanel_MachType13M.turret");
            SPINDLE = aResources.getString("CPanel_MachType13M.spindle");
            THREAD = aResources.getString("CPanel_MachType13M.thread");

        } catch (Exception localException) {
        }
        // Tabs are added only after the lookup so they get the localized names; this order also
        // fixes the tab order shown to the user.
        itsTabPanel.add(generalTab, GENERAL);
        itsTabPanel.add(millTab, MILLMODE);
        itsTabPanel.add(turretTab, TURRET);
        itsTabPanel.add(SpindleTab, SPINDLE);
        itsTabPanel.add(threadTab, THREAD);
    }

    /**
     * Format changes are ignored; no state on this panel depends on the popup format.
     */
    public void onFormatChange(CTextFieldPopup_Base theWidget) {
    }

    /**
     * Finds the changed popup by comparing it with equals against each owned widget and updates
     * only the cached value; nothing reaches the option file until savePanelData. The G-code
     * fields pass their text to the prep-code item's own update, and a widget that matches none of
     * the five is ignored.
     */
    public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
        if (theWidget.equals(g92Widget)) {
            itsG92.updateValueFromWidget(theWidget.getText());
        } else if (theWidget.equals(g96Widget)) {
            itsG96.updateValueFromWidget(theWidget.getText());
        } else if (theWidget.equals(g97Widget)) {
            itsG97.updateValueFromWidget(theWidget.getText());
        } else if (theWidget.equals(gCodeWidget)) {
            itsG33.updateValueFromWidget(theWidget.getText());
        } else if (theWidget.equals(addressWidget)) {
            // Converted to an integer code with CNumericUtils and kept in the field rather than in
            // a prep-code item; savePanelData writes it to key 4613 as is.
            itsThreadReg = CNumericUtils.textToAlphaCode(addressWidget.getText());
        }
    }

    /**
     * Writes each control's state back as a small integer, one key per radio group. The order of
     * the checks fixes the fallback: the last choice of each group is written whenever neither
     * earlier button is selected, including when none is. For example, with no Y-axis button
     * selected, key 4619 gets 2.
     */
    protected void savePanelData() {
        if (turnRadBut.isSelected()) { //Mode. 0-Mill,1-Turn
            itsOptFile.setIntcomValue(4610, 1);
        } else {
            itsOptFile.setIntcomValue(4610, 0);
        }
        // Machine coordinates write 0 and Part coordinates write 1, matching setupGeneralTab,
        // which selects Machine only for 0.
        if (machineRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4621, 0);
        } else {
            itsOptFile.setIntcomValue(4621, 1);
        }
        if (zAxisRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4611, 0);
        } else {
            itsOptFile.setIntcomValue(4611, 1);
        }
        if (noRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4619, 0);
        } else if (yesRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4619, 1);
        } else {
            itsOptFile.setIntcomValue(4619, 2);
        }
        // The Y limits are written only when Automatic is selected; otherwise keys 1039 and 1040
        // keep their earlier values.
        if (autoRadBut.isSelected()) {
            itsOptFile.setDblcomValue(1039, CNumericUtils.textToDouble(minYValueTxtField.getText()));
            itsOptFile.setDblcomValue(1040, CNumericUtils.textToDouble(maxYValueTxtField.getText()));
        }
        if (radiusRadBut.isSelected()) {
            itsOptFile.setIntcomValue(1881, 0);
        } else if (diameterRadBut.isSelected()) {
            itsOptFile.setIntcomValue(1881, 1);
        } else {
            itsOptFile.setIntcomValue(1881, 2);
        }
        if (noneRadBut.isSelected()) {
            itsOptFile.setIntcomValue(518, 0);
        } else if (beforeRadBut.isSelected()) {
            itsOptFile.setIntcomValue(518, 1);
        } else {
            itsOptFile.setIntcomValue(518, 2);
        }
        // Inverted mapping: a checked box writes 0 and an unchecked one writes 1, mirroring
        // setupTurretTab, which checks the box when the stored value is 0.
        if (turretCenterChkBox.isSelected()) {
            itsOptFile.setIntcomValue(1826, 0);
        } else {
            itsOptFile.setIntcomValue(1826, 1);
        }
        // Prep codes go back through the same CPrepCodes that created them in getPanelData,
        // carrying any edits made through onTextFieldChange since the load.
        itsCodes.savePrepCode(itsG92);
        itsCodes.savePrepCode(itsG96);
        itsCodes.savePrepCode(itsG97);
        if (currentRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4618, 0);
        } else if (nextRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4618, 1);
        } else {
            itsOptFile.setIntcomValue(4618, 2);
        }
        itsCodes.savePrepCode(itsG33);
        // Written unconditionally. If the file held 0, setupThreadTab already replaced it with 11,
        // so a save without touching the field writes 11.
        itsOptFile.setIntcomValue(4613, itsThreadReg);
        // Modal uses direct sense, checked writes 1, unlike the turret/center box above.
        if (modalChkBox.isSelected()) {
            itsOptFile.setIntcomValue(1888, 1);
        } else {
            itsOptFile.setIntcomValue(1888, 0);
        }
        // Threads per unit writes 0 and Actual lead writes 1; expand below likewise writes 0 for
        // its first button.
        if (perUnitRadBut.isSelected()) {
            itsOptFile.setIntcomValue(1880, 0);
        } else {
            itsOptFile.setIntcomValue(1880, 1);
        }
        if (expandRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4622, 0);
        } else {
            itsOptFile.setIntcomValue(4622, 1);
        }
    }

    /**
     * Gives a setting's label and all of its buttons or fields the same help ID, so help for a
     * setting is reached from any of its controls. The IDs span 1250 to 1266, one per setting
     * across the five tabs.
     */
    private void setHelpIDs() {
        turnRadBut.setHelpID(1250);
        millRadBut.setHelpID(1250);
        startLbl.setHelpID(1250);
        machineRadBut.setHelpID(1251);
        partRadBut.setHelpID(1251);
        zAxisRadBut.setHelpID(1252);
        xAxisRadBut.setHelpID(1252);
        noRadBut.setHelpID(1253);
        yesRadBut.setHelpID(1253);
        autoRadBut.setHelpID(1253);
        minYValueTxtField.setHelpID(1254);
        maxYValueTxtField.setHelpID(1254);
        minYValueLbl.setHelpID(1254);
        maxYValueLbl.setHelpID(1254);
        radiusRadBut.setHelpID(1255);
        diameterRadBut.setHelpID(1255);
        diameter2RadBut.setHelpID(1255);
        turretCenterChkBox.setHelpID(1256);
        noneRadBut.setHelpID(1257);
        afterRadBut.setHelpID(1257);
        beforeRadBut.setHelpID(1257);
        g92Widget.setHelpID(1258);
        g97Widget.setHelpID(1259);
        g96Widget.setHelpID(1260);
        g92CodeLbl.setHelpID(1258);
        g97CodeLbl.setHelpID(1259);
        g96CodeLbl.setHelpID(1260);
        currentRadBut.setHelpID(1261);
        nextRadBut.setHelpID(1261);
        noOutputRadBut.setHelpID(1261);
        gCodeWidget.setHelpID(1262);
        addressWidget.setHelpID(1263);
        gCodeLbl.setHelpID(1262);
        addressLbl.setHelpID(1263);
        modalChkBox.setHelpID(1264);
        perUnitRadBut.setHelpID(1265);
        actualRadBut.setHelpID(1265);
        expandRadBut.setHelpID(1266);
        noExpandRadBut.setHelpID(1266);
    }

    /**
     * Left empty, so no fields are cleared and the cached values and prep-code items stay
     * referenced.
     */
    protected void setVariablesToNull() {
    }

    /**
     * Only 0 selects Mill and Machine coordinates; any other stored value, not just 1, selects
     * Turn or Part. Because savePanelData then writes 1, a stored 5 becomes 1 on the next save.
     */
    private void setupGeneralTab() {
        if (itsStartMode == 0) {
            millRadBut.setSelected(true);
        } else {
            turnRadBut.setSelected(true);
        }
        if (itsInputFormat == 0) {
            machineRadBut.setSelected(true);
        } else {
            partRadBut.setSelected(true);
        }
    }

    /**
     * Disables the Y-limit fields and labels first and re-enables them only in the automatic case,
     * so a reload after leaving Automatic leaves them disabled. Any value other than 0 and 1,
     * including a negative one, selects Automatic.
     */
    private void setupMillTab() {
        minYValueTxtField.setEnabled(false);
        maxYValueTxtField.setEnabled(false);
        minYValueLbl.setEnabled(false);
        maxYValueLbl.setEnabled(false);
        if (itsStartAxis == 0) {
            zAxisRadBut.setSelected(true);
        } else {
            xAxisRadBut.setSelected(true);
        }
        if (itsYAxis == 0) {
            noRadBut.setSelected(true);
        } else if (itsYAxis == 1) {
            yesRadBut.setSelected(true);
        } else {
            minYValueTxtField.setEnabled(true);
            maxYValueTxtField.setEnabled(true);
            minYValueLbl.setEnabled(true);
            maxYValueLbl.setEnabled(true);
            autoRadBut.setSelected(true);
        }
        // The limit texts are filled in every case, so the stored limits stay visible, greyed out,
        // when the mode isn't automatic, and reappear unchanged if the user switches to Automatic.
        minYValueTxtField.setText(CNumericUtils.doubleToText(itsMinY));
        maxYValueTxtField.setText(CNumericUtils.doubleToText(itsMaxY));
    }

    /**
     * Registers this panel's help under the key CPanel_MachType13M with the inherited itsFrame.
     */
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        itsFrame.addHelpForPanel(this, "CPanel_MachType13M");
    }

    /**
     * A stored code of 0 is shown as the default G number for its slot, 92, 96 or 97. The item
     * itself still holds 0 here; only onTextFieldChange copies widget text into the item.
     */
    private void setupSpindleTab() {
        int aVal = itsG92.getValue();
        if (aVal == 0) {
            aVal = 92;
        }
        // Each popup gets the same three calls in order: buttons, owner, then initial value. The
        // thread G-code field in setupThreadTab repeats the sequence.
        g92Widget.initializeButtons(true);
        g92Widget.setOwner(this);
        g92Widget.setInitialValue(aVal);
        aVal = itsG96.getValue();
        if (aVal == 0) {
            aVal = 96;
        }
        g96Widget.initializeButtons(true);
        g96Widget.setOwner(this);
        g96Widget.setInitialValue(aVal);
        aVal = itsG97.getValue();
        if (aVal == 0) {
            aVal = 97;
        }
        g97Widget.initializeButtons(true);
        g97Widget.setOwner(this);
        g97Widget.setInitialValue(aVal);
        // 0 selects current X, 1 next X, and any other value Do not output, which savePanelData
        // writes back as 2.
        if (itsSFM == 0) {
            currentRadBut.setSelected(true);
        } else if (itsSFM == 1) {
            nextRadBut.setSelected(true);
        } else {
            noOutputRadBut.setSelected(true);
        }
    }

    /**
     * A G33 code of 0 displays as 33, as in the spindle tab. The address popup takes its buttons
     * from the owner's enabled addresses, and setOneButton(26, true) is applied after that list.
     */
    private void setupThreadTab() {
        int aVal = itsG33.getValue();
        if (aVal == 0) {
            aVal = 33;
        }
        gCodeWidget.initializeButtons(true);
        gCodeWidget.setOwner(this);
        gCodeWidget.setInitialValue(aVal);
        addressWidget.setButtons(itsOwner.getEnabledAddresses());
        addressWidget.setOneButton(26, true);
        addressWidget.setOwner(this);
        // Unlike the G-code defaults, this default is stored in the field itself, so it reaches
        // the option file on the next save even if the user changes nothing.
        if (itsThreadReg == 0) {
            itsThreadReg = 11;
        }
        addressWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsThreadReg));
        // 0 leaves the box unchecked and any other value checks it; savePanelData writes 1 for
        // checked, so a stored 3 becomes 1.
        if (itsModal == 0) {
            modalChkBox.setSelected(false);
        } else {
            modalChkBox.setSelected(true);
        }
        if (itsLead == 0) {
            perUnitRadBut.setSelected(true);
        } else {
            actualRadBut.setSelected(true);
        }
        // 0 selects Expand and any other value selects Do not expand; Threads per unit above
        // follows the same rule.
        if (itsExpand == 0) {
            expandRadBut.setSelected(true);
        } else {
            noExpandRadBut.setSelected(true);
        }
    }

    /**
     * X output and G92 output each map 0, 1 and anything else to the first, second and third
     * button. The turret/center box is checked only when the stored value is 0.
     */
    private void setupTurretTab() {
        if (itsXOutput == 0) {
            radiusRadBut.setSelected(true);
        } else if (itsXOutput == 1) {
            diameterRadBut.setSelected(true);
        } else {
            diameter2RadBut.setSelected(true);
        }
        if (itsG92Output == 0) {
            noneRadBut.setSelected(true);
        } else if (itsG92Output == 1) {
            beforeRadBut.setSelected(true);
        } else {
            afterRadBut.setSelected(true);
        }
        if (itsTurretCtr == 0) {
            turretCenterChkBox.setSelected(true);
        } else {
            turretCenterChkBox.setSelected(false);
        }
    }

    /**
     * Only the two Y-limit float fields take the calculator setting; the frame is passed along
     * with the flag.
     */
    protected void turnOffCalc(boolean theVal) {
        minYValueTxtField.setIsCalcOn(theVal, itsFrame);
        maxYValueTxtField.setIsCalcOn(theVal, itsFrame);
    }

    /**
     * Repeats setupMillTab's enable rule for clicks: the two Y-limit fields and their labels are
     * enabled exactly when Automatic is selected. It changes only the enabled state, and
     * savePanelData checks the same button to decide whether the limits are written.
     */
    class CStartEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (autoRadBut.isSelected()) {
                minYValueTxtField.setEnabled(true);
                maxYValueTxtField.setEnabled(true);
                minYValueLbl.setEnabled(true);
                maxYValueLbl.setEnabled(true);
            } else {
                minYValueTxtField.setEnabled(false);
                maxYValueTxtField.setEnabled(false);
                minYValueLbl.setEnabled(false);
                maxYValueLbl.setEnabled(false);
            }
        }
    }
}
