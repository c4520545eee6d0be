/*
 * A Swing settings panel that loads right angle head options from an option file into widgets and
 * writes them back. initializePanel stores the option file. getPanelData then copies integer and
 * double option values into the its* fields and decides from the mill type whether the dependent
 * widgets are enabled. The setup methods push those fields into the radio buttons, the address
 * field, the offset fields and the suppression check boxes. savePanelData reads the widgets
 * directly, not the cached fields, and writes each value back under the same option keys that
 * getPanelData reads, while the CRightAngleEH listener enables or disables the dependent widgets
 * each time the main check box is clicked.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Save Settings for Right Angle Header variables for the Option File Generator.
 */
public class CPanel_MachType15M extends CPanel_Base implements
                                                   ITextFieldPopupOwner
{

    /**
     * Help IDs assigned in setHelpIDs. Several widgets can share one ID: all five start direction
     * radio buttons use ID1341, and the three offset labels and fields use ID1343.
     */
    private static final int ID1340 = 1340;    /** Right Angle ID 1340 **/
    private static final int ID1341 = 1341;    /** position ID 1341 **/
    private static final int ID1342 = 1342;    /** Address ID 1342 **/
    private static final int ID1343 = 1343;    /** Offset Values ID 1343 **/
    private static final int ID1344 = 1344;    /** Output Suppression ID 1344 **/
    
    /** Key identifying this panel **/
    private static final String PANEL_KEY = "MachineType15M";        
    
    CLabelWidget addressLbl;
    CTextFieldPopup_Alpha addressWidget;
    CLabelWidget alongXAxisLbl;
    CDynaTextFloat alongXAxisTxtField;
    CLabelWidget alongYAxisLbl;
    CDynaTextFloat alongYAxisTxtField;
    CLabelWidget alongZAxisLbl;
    CDynaTextFloat alongZAxisTxtField;
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    CRadioButtonWidget defaultRadBut;
    FlowLayout flowLayout1;
    CLabelWidget gpostFmtLbl;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayout3;
    GridLayout gridLayout4;
    CButtonWidget helpButton;
    
    /**
     * Values cached by getPanelData and consumed by the setup methods. savePanelData never reads
     * them, so they reflect the option file only as of the last load or cancel.
     */
    private int    itsAAxisSuppress;
    private int    itsAddress;
    private int    itsBAxisSuppress;
    private int    itsCAxisSuppress;
    /**
     * Message shown by CRightAngleEH when the box is checked while option 2089 holds 0, 1 or 2.
     * jbInit first sets an English default and then replaces it from the resource bundle when that
     * key is found.
     */
    private String itsMsg1;
    private int    itsRightAngle;
    private int    itsStartDir;
    /**
     * Returned by getPanelTitle. This default stays only if the resource lookup for the tab title
     * fails in jbInit.
     */
    private String itsTabTitle = "Right Angle Head";
    private double itsXOffset;
    private double itsYOffset;
    private double itsZOffset;

    CRadioButtonWidget negXRadBut;
    CRadioButtonWidget negYRadBut;
    CLabelWidget note2Lbl;
    CLabelWidget noteLbl;
    CPanelWidget notePanel;
    CPanelWidget offsetPanel;
    CRadioButtonWidget posXRadBut;
    CRadioButtonWidget posYRadBut;
    CLabelWidget ptcFmtLbl;
    /**
     * Created at declaration, unlike most widgets here. startDirPanel below is also built at
     * declaration, and both therefore exist before the constructor body runs.
     */
    CCheckBoxWidget rightAngleChkBox = new CCheckBoxWidget();
    CButtonGroupWidget startDirGrp;
    CPanelWidget startDirPanel = new CPanelWidget();
    CCheckBoxWidget suppressAChkBox;
    CCheckBoxWidget suppressBChkBox;
    CCheckBoxWidget suppressCChkBox;
    CPanelWidget suppressGrp;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;

    /**
     * Constructor for CPanel_MachType15M
     * @param    theFrame     The option file generator frame
     * @param    theOwner     The owning option file document
     */
    public CPanel_MachType15M(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
        // The base constructor runs before any widget exists, so it cannot touch this panel's
        // widgets.
        super(theOwner, theFrame);
        // Every widget that jbInit configures and adds must be created first, since jbInit
        // dereferences each one and a missing instance would throw a NullPointerException there.
        posXRadBut = new CRadioButtonWidget();
        negXRadBut = new CRadioButtonWidget();
        posYRadBut = new CRadioButtonWidget();
        negYRadBut = new CRadioButtonWidget();
        startDirGrp = new CButtonGroupWidget();
        note2Lbl = new CLabelWidget();
        defaultRadBut = new CRadioButtonWidget();
        addressLbl = new CLabelWidget();
        addressWidget = new CTextFieldPopup_Alpha();
        alongXAxisLbl = new CLabelWidget();
        alongYAxisLbl = new CLabelWidget();
        alongZAxisLbl = new CLabelWidget();
        offsetPanel = new CPanelWidget();
        alongXAxisTxtField = new CDynaTextFloat();
        alongYAxisTxtField = new CDynaTextFloat();
        alongZAxisTxtField = new CDynaTextFloat();
        suppressGrp = new CPanelWidget();
        suppressAChkBox = new CCheckBoxWidget();
        suppressBChkBox = new CCheckBoxWidget();
        suppressCChkBox = new CCheckBoxWidget();
        notePanel = new CPanelWidget();
        noteLbl = new CLabelWidget();
        gpostFmtLbl = new CLabelWidget();
        ptcFmtLbl = new CLabelWidget();
        helpButton = new CButtonWidget();
        gridLayout1 = new GridLayout();
        gridLayout2 = new GridLayout();
        gridLayout3 = new GridLayout();
        gridLayout4 = new GridLayout();
        flowLayout1 = new FlowLayout();

        itsSinglePanel = true;
        itsMainFunctionPanel = true;

        // Builds the layout and applies resource texts; it must run after all widgets and layouts
        // above are constructed.
        jbInit();

        // Only needs the widgets to exist, so it is safe after jbInit and before the listeners are
        // attached.
        setHelpIDs();

        // Event Handlers
        rightAngleChkBox.addActionListener(new CRightAngleEH());
        // Only the right angle check box and the help button get listeners. Every other widget is
        // read only when savePanelData runs.
        helpButton.addActionListener(new CHelpEH());
    }
    
    /**
     * Cause the panel to be refreshed from the current options file
     * settings.
     *
     */
    protected void cancelPanelDataUpdates(){
        // Rereads every value from itsOptFile and redraws the widgets, discarding unsaved edits.
        // It relies on initializePanel having stored an option file earlier.
        initializePanel(itsOptFile);
    }

    /**
     * Enable/Disable the panel
     * @param    theVal   true/false.
     */
    private void enablePanel(boolean theVal)
    {
        // Covers every dependent widget but never rightAngleChkBox or helpButton. The user can
        // therefore always turn right angle support back on after the rest of the panel is
        // disabled.
        posXRadBut.setEnabled(theVal);
        negXRadBut.setEnabled(theVal);
        posYRadBut.setEnabled(theVal);
        negYRadBut.setEnabled(theVal);
        note2Lbl.setEnabled(theVal);
        defaultRadBut.setEnabled(theVal);
        addressLbl.setEnabled(theVal);
        addressWidget.setEnabled(theVal);
        alongXAxisLbl.setEnabled(theVal);
        alongYAxisLbl.setEnabled(theVal);
        alongZAxisLbl.setEnabled(theVal);
        alongXAxisTxtField.setEnabled(theVal);
        alongYAxisTxtField.setEnabled(theVal);
        alongZAxisTxtField.setEnabled(theVal);
        suppressAChkBox.setEnabled(theVal);
        suppressBChkBox.setEnabled(theVal);
        suppressCChkBox.setEnabled(theVal);
    }
    
    /**
     * Retrieve the panel data from the option file.
     */
    protected void getPanelData()
    {
        int     aType;

        // Right Angle will be turned off and disabled for 3 and 4 axis mills
        aType = itsOwner.getMillType();
        
        // 3 and 4 Axis Mills cannot use Right Head
        if (aType == 0
                || aType == 2
                || aType == 1)
        {
            // Force turning off Right Angle selection and don't enable rest of panel
            // Just in case it is set from loading a bad options file
            enablePanel(false);
            // Forcing 0 makes initializePanel uncheck the box whatever option 4664 holds.
            // savePanelData then writes 0 for it unless the user checks the box again.
            itsRightAngle = 0;
        }
        else
        {
           // Only the value 1 enables the dependent widgets. A stored 0 or any other number leaves
           // them disabled and the box unchecked.
           itsRightAngle = itsOptFile.getIntcomValue(4664);
           
           // Enable the rest of the panel
           if (itsRightAngle == 1)
               enablePanel(true);
           else
               enablePanel(false);
        }
        // These are read whatever the mill type is, so disabled widgets still show the stored
        // values rather than blanks.
        itsStartDir    = itsOptFile.getIntcomValue(4665);
        itsAddress     = itsOptFile.getIntcomValue(4666);
        itsAAxisSuppress = itsOptFile.getIntcomValue(4670);
        itsBAxisSuppress = itsOptFile.getIntcomValue(4671);
        itsCAxisSuppress = itsOptFile.getIntcomValue(4672);
        itsXOffset     = itsOptFile.getDblcomValue(1072);
        itsYOffset     = itsOptFile.getDblcomValue(1073);
        itsZOffset     = itsOptFile.getDblcomValue(1074);
    }
    
    /**
     * @return The constant that describes this panel.
     */        
    public String getPanelKey() 
    {
        return PANEL_KEY;
    }
    
    /**
     * @return The title to use for this panel.
     */        
    public String getPanelTitle() 
    {
        return itsTabTitle;
    }
    
    /**
     * Initialize the panel with the specified option file.  Setup the panel
     * to contain the information contained in the option file.
     * @param    theOptFile   The option file associated with this panel.
     */
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        // Must be assigned before getPanelData runs, because every value is read through
        // itsOptFile.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
              
        // Exactly 1 checks the box. Any other value, including a forced 0 from getPanelData,
        // unchecks it.
        if (itsRightAngle == 1) // Right Angle Head
        {
            rightAngleChkBox.setSelected(true);
        }
        else
            rightAngleChkBox.setSelected(false);
        
        // Each setup method uses the fields getPanelData just filled. Calling them before
        // getPanelData would show values left from the previous load, or the field defaults on the
        // first call.
        setupStartingToolDirection(); 
        setupHolderAddress();   
        setupOffsetValues();
        setupOutputSuppression();
        
        // Turn off Calculator for specific fields
        turnOffCalc(itsOwner.getCalcFlag());
    }

    private void jbInit()
    {
        // With a null layout, every top-level child depends on the setBounds rectangles below. The
        // inner panels arrange their own children with grid and flow layouts.
        setLayout(null);
        
        // Three etched titled borders wrap the start direction, offset and suppression panels.
        // Each is padded inside by an empty border of 5 top, 10 left, 5 bottom and 5 right pixels.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                          new Color(148, 145,
                                                                                    140)),
                                         "Starting Tool Direction for Right Angle Head");
        border1 =
            BorderFactory.createCompoundBorder(titledBorder1,                                                                                                                                              BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                          new Color(148, 145,
                                                                                    140)),                                          "Holder Offset Values (spindle to holder)");
        border2 =
            BorderFactory.createCompoundBorder(titledBorder2,                                                                                                                                              BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                          new Color(148, 145,
                                                                                    140)),                                          "Non 5-Axes ABC Axis Output Suppression");
        border3 =
            BorderFactory.createCompoundBorder(titledBorder3,                                                                                                                                              BorderFactory.createEmptyBorder(5, 10, 5, 5));
        // The note panel gets a lowered bevel instead of a title, with the same 5, 10, 5, 5 inner
        // padding.
        border4 =
            BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                                                               Color.white,
                                                                               Color.white,
                                                                               new Color(103,
                                                                                         101,
                                                                                         98),
                                                                               new Color(148,
                                                                                         145,
                                                                                         140)),                                                                                                                          BorderFactory.createEmptyBorder(5,
                                                                                             10,
                                                                                             5,
                                                                                             5));
                                                                                                                      
        // English texts set first act as fallbacks for the resource lookups at the end of this
        // method.
        this.itsMsg1 = "For 3 or 4 axes mills, you need to change to a 5-axes mill type and then return to this panel to set additional settings.";
        rightAngleChkBox.setText("Right angle head or holder support required");
        rightAngleChkBox.setBounds(new Rectangle(25, 17, 320, 25));
        startDirPanel.setBorder(border1);
        startDirPanel.setBounds(new Rectangle(25, 53, 535, 85));
        startDirPanel.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        gridLayout1.setRows(2);
        // Dependent widgets start disabled. getPanelData enables them once the option file is
        // loaded and right angle support is on.
        posXRadBut.setEnabled(false);
        posXRadBut.setText("POSX");
        negXRadBut.setEnabled(false);
        negXRadBut.setText("NEGX");
        posYRadBut.setEnabled(false);
        posYRadBut.setText("POSY");
        negYRadBut.setEnabled(false);
        negYRadBut.setText("NEGY");
        addressLbl.setEnabled(false);
        addressLbl.setText("Holder Number Address:");
        addressLbl.setBounds(new Rectangle(25, 145, 175, 25));
        addressWidget.setEnabled(false);
        addressWidget.setBounds(new Rectangle(201, 145, 50, 25));
        alongXAxisLbl.setEnabled(false);
        alongXAxisLbl.setText("Along X-Axis:");
        alongYAxisLbl.setEnabled(false);
        alongYAxisLbl.setText("Along Y-Axis:");
        alongZAxisLbl.setEnabled(false);
        alongZAxisLbl.setText("Along Z-Axis:");
        offsetPanel.setBorder(border2);
        offsetPanel.setBounds(new Rectangle(25, 180, 260, 115));
        offsetPanel.setLayout(gridLayout2);
        gridLayout2.setColumns(2);
        gridLayout2.setRows(3);
        gridLayout2.setVgap(5);
        suppressGrp.setBorder(border3);
        suppressGrp.setBounds(new Rectangle(295, 180, 265, 115));
        suppressGrp.setLayout(gridLayout3);
        gridLayout3.setRows(3);
        suppressAChkBox.setEnabled(false);
        suppressAChkBox.setText("A-Axis output suppression");
        suppressBChkBox.setEnabled(false);
        suppressBChkBox.setText("B-Axis output suppression");
        suppressCChkBox.setEnabled(false);
        suppressCChkBox.setText("C-Axis output suppression");
        notePanel.setBorder(border4);
        notePanel.setBounds(new Rectangle(25, 310, 575, 80));
        notePanel.setLayout(gridLayout4);
        gridLayout4.setRows(3);
        noteLbl.setText("NOTE:  The GPost Command for Right Angle Head Control is:");
        gpostFmtLbl.setText("1) SET/HED,n,xo,yo,zo,[POSX,NEGX... tool direction]  (Default)");
        ptcFmtLbl.setText("2) SET/HOLDER,n,SETOOL,xo,yo,zo,ATANGL,a,SETANG,s  (PTC only)");
        note2Lbl.setEnabled(false);
        note2Lbl.setText("NOTE:  the default is along the NEGZ axis or will be set via SET/cmd in input later");
        defaultRadBut.setEnabled(false);
        defaultRadBut.setText("Default (see Note)");
        // The radio buttons sit in this group using a left-aligned flow with a 15 pixel horizontal
        // gap and no vertical gap. The group itself is the first cell of the 2 by 2 grid in
        // startDirPanel, and note2Lbl is the second.
        startDirGrp.setBorder(null);
        startDirGrp.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(15);
        flowLayout1.setVgap(0);
        alongXAxisTxtField.setEnabled(false);
        alongYAxisTxtField.setEnabled(false);
        alongZAxisTxtField.setEnabled(false);
        helpButton.setBounds(new Rectangle(365, 16, 87, 25));
        helpButton.setText("Help");
        // Containers are added to this panel and then filled. Since the layout is null, the add
        // order affects only stacking and not placement.
        add(offsetPanel, null);
        offsetPanel.add(alongXAxisLbl, null);
        offsetPanel.add(alongXAxisTxtField, null);
        offsetPanel.add(alongYAxisLbl, null);
        offsetPanel.add(alongYAxisTxtField, null);
        offsetPanel.add(alongZAxisLbl, null);
        offsetPanel.add(alongZAxisTxtField, null);
        add(suppressGrp, null);
        suppressGrp.add(suppressAChkBox, null);
        suppressGrp.add(suppressBChkBox, null);
        suppressGrp.add(suppressCChkBox, null);
        add(rightAngleChkBox, null);
        add(startDirPanel, null);
        startDirPanel.add(startDirGrp, null);
        add(notePanel, null);
        notePanel.add(noteLbl, null);
        notePanel.add(gpostFmtLbl, null);
        notePanel.add(ptcFmtLbl, null);
        add(addressLbl, null);
        add(addressWidget, null);
        add(helpButton, null);
        // This order sets the on-screen sequence Default, POSX, POSY, NEGX, NEGY. savePanelData
        // checks the buttons in a different order: POSX, NEGX, POSY, NEGY.
        startDirGrp.add(defaultRadBut, null);
        startDirGrp.add(posXRadBut, null);
        startDirGrp.add(posYRadBut, null);
        startDirGrp.add(negXRadBut, null);
        startDirGrp.add(negYRadBut, null);
        startDirPanel.add(note2Lbl, null);

        // The bundle is fetched outside the try block, so a failure here is not swallowed by the
        // catch below.
        ResourceBundle aResources = ResourceManager.getResources();
         // All lookups share one try block. The first missing key ends it, because getString
         // throws MissingResourceException, so that text and every later one keep their English
         // defaults. The exception is discarded.
         try {
           this.itsTabTitle = aResources.getString("CPanel_MachType15M.tabTitle");
                     
           rightAngleChkBox.setText(aResources.getString("CPanel_MachType15M.rightAngleChkBox"));
           note2Lbl.setText(aResources.getString("CPanel_MachType15M.note2Lbl"));
           defaultRadBut.setText(aResources.getString("CPanel_MachType15M.defaultRadBut"));
           addressLbl.setText(aResources.getString("CPanel_MachType15M.addressLbl"));
           alongXAxisLbl.setText(aResources.getString("CPanel_MachType15M.alongXAxisLbl"));
           alongYAxisLbl.setText(aResources.getString("CPanel_MachType15M.alongYAxisLbl"));
           alongZAxisLbl.setText(aResources.getString("CPanel_MachType15M.alongZAxisLbl"));
           suppressAChkBox.setText(aResources.getString("CPanel_MachType15M.suppressAChkBox"));
           suppressBChkBox.setText(aResources.getString("CPanel_MachType15M.suppressBChkBox"));
           suppressCChkBox.setText(aResources.getString("CPanel_MachType15M.suppressCChkBox"));
           noteLbl.setText(aResources.getString("CPanel_MachType15M.noteLbl"));
           gpostFmtLbl.setText(aResources.getString("CPanel_MachType15M.gpostFmtLbl"));
           ptcFmtLbl.setText(aResources.getString("CPanel_MachType15M.ptcFmtLbl"));
           
           this.itsMsg1 = aResources.getString("CPanel_MachType15M.itsMsg1");
      
           // The help button uses a general key shared beyond this panel rather than a
           // CPanel_MachType15M key.
           helpButton.setText(aResources.getString("General.Help"));
           titledBorder1.setTitle(aResources.getString("CPanel_MachType15M.titledBorder1"));
           titledBorder2.setTitle(aResources.getString("CPanel_MachType15M.titledBorder2"));
           titledBorder3.setTitle(aResources.getString("CPanel_MachType15M.titledBorder3"));
           
         } catch (Exception err) { }
        
    }

    /**
     * ITextFieldPopupOwner call back invoked when the format of a text
     * field changes.  Not used by this panel.
     * @param  theWidget  CTextFieldPopup_Base
     */
    public void onFormatChange(CTextFieldPopup_Base theWidget)
    {
    }
    /**
    * Not Implemented
    */
    public void onTextFieldChange(CTextFieldPopup_Base theWidget)
    {
    }

    /**
     * Save the data to the option file.
     */
    protected void savePanelData()
    {
        int aVal;

        // Always writes 1 or 0, so any other value first stored under 4664 becomes 0 or 1 after a
        // save.
        if (rightAngleChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(4664, 1);
        }
        else
            itsOptFile.setIntcomValue(4664, 0);

        // The first selected button in the order POSX, NEGX, POSY, NEGY wins. If none of them is
        // selected, or only Default is, 0 is written. For example, a file holding 9 loads as
        // Default and is saved back as 0.
        if (posXRadBut.isSelected())
        {
            itsOptFile.setIntcomValue(4665, 1);
        }
        else if (negXRadBut.isSelected())
        {
            itsOptFile.setIntcomValue(4665, 2);
        }
        else if (posYRadBut.isSelected())
        {
            itsOptFile.setIntcomValue(4665, 3);
        }                 
        else if (negYRadBut.isSelected())
        {
            itsOptFile.setIntcomValue(4665, 4);
        }
        else  
            itsOptFile.setIntcomValue(4665, 0);
        
        // The address text is converted with textToAlphaCode, the conversion paired with
        // alphaCodeToText in setupHolderAddress, and saved under the same key 4666 that
        // getPanelData reads.
        aVal = CNumericUtils.textToAlphaCode(addressWidget.getText());
        itsOptFile.setIntcomValue(4666, aVal);
        
        // Each suppression box writes 1 when checked and 0 otherwise, to keys 4670, 4671 and 4672
        // for A, B and C.
        if (suppressAChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(4670,1);
        }
        else
            itsOptFile.setIntcomValue(4670,0);
        if (suppressBChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(4671,1);
        }
        else
            itsOptFile.setIntcomValue(4671,0);
        if (suppressCChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(4672,1);
        }
        else
            itsOptFile.setIntcomValue(4672,0);

        // Save the Offset Values
        itsOptFile.setDblcomValue(1072,
                                  CNumericUtils.textToDouble(alongXAxisTxtField.getText()));
        // Each offset field's text is parsed with textToDouble and stored under the same double
        // keys getPanelData reads: 1072, 1073 and 1074 for X, Y and Z.
        itsOptFile.setDblcomValue(1073,
                                  CNumericUtils.textToDouble(alongYAxisTxtField.getText()));
        itsOptFile.setDblcomValue(1074,
                                  CNumericUtils.textToDouble(alongZAxisTxtField.getText()));
    }
    
    /** Set the IDs for the display components on this panel. **/
    private void setHelpIDs()
    {
        // Labels get the same ID as their fields, so help resolves to one topic whichever part of
        // a group is used. note2Lbl, the note panel and the help button get no ID.
        this.rightAngleChkBox.setHelpID(ID1340);
        this.posXRadBut.setHelpID(ID1341);
        this.negXRadBut.setHelpID(ID1341);
        this.posYRadBut.setHelpID(ID1341);
        this.negYRadBut.setHelpID(ID1341);
        this.defaultRadBut.setHelpID(ID1341);
        this.addressLbl.setHelpID(ID1342);
        this.addressWidget.setHelpID(ID1342);
        this.alongXAxisLbl.setHelpID(ID1343);
        this.alongYAxisLbl.setHelpID(ID1343);
        this.alongZAxisLbl.setHelpID(ID1343);
        this.alongXAxisTxtField.setHelpID(ID1343);
        this.alongYAxisTxtField.setHelpID(ID1343);
        this.alongZAxisTxtField.setHelpID(ID1343);
        this.suppressAChkBox.setHelpID(ID1344);
        this.suppressBChkBox.setHelpID(ID1344);
        this.suppressCChkBox.setHelpID(ID1344);
    }
    
    /**
     * set up the tabs on parent.
     * Do NOT add a tab for this page.
     */
    protected void setTabs()
    {
        // Registers the panel with the owner through addPanelNoTabs, so no tab is created for it.
        itsOwner.addPanelNoTabs(this);
    }  
    
    /**
     *  All variables needed to be set to null
     */
    protected void setVariablesToNull()
    {

    }  
    
    /**
     * Set up the Holder Address widget
     */    
    private void setupHolderAddress()
    {
        // The owner's enabled address set is applied first. Buttons 26 and 27 are then forced on
        // and off, overriding whatever the owner reported for those two.
        addressWidget.setButtons(itsOwner.getEnabledAddresses());
        addressWidget.setOneButton(26, true);        
        addressWidget.setOneButton(27, false);
        
        // Registers this panel as the ITextFieldPopupOwner. Both callbacks are empty, so address
        // edits are picked up only when savePanelData reads the text.
        addressWidget.setOwner(this);
        // The stored integer code is turned back into text for display. savePanelData reverses
        // this step when saving.
        addressWidget.setInitialValue(
        CNumericUtils.alphaCodeToText(itsAddress));
    }

    /**
     * Set up the Offset Values
     */
    private void setupOffsetValues()
    {
       // Offsets are shown as text with doubleToText. savePanelData parses the text again rather
       // than reusing itsXOffset, itsYOffset and itsZOffset.
       alongXAxisTxtField.setText(
            CNumericUtils.doubleToText(itsXOffset));
       alongYAxisTxtField.setText(
            CNumericUtils.doubleToText(itsYOffset));
        alongZAxisTxtField.setText(
            CNumericUtils.doubleToText(itsZOffset));
    }

    /**
     * Set up the Output Suppression
     */
    private void setupOutputSuppression () {
        // Only exactly 1 checks a box. A stored 0 or any other value leaves it unchecked, so
        // savePanelData will later write 0 for that axis.
        if (itsAAxisSuppress == 1) 
            suppressAChkBox.setSelected(true);
        else
            suppressAChkBox.setSelected(false);
        if (itsBAxisSuppress == 1)
            suppressBChkBox.setSelected(true);
        else
            suppressBChkBox.setSelected(false);
        if (itsCAxisSuppress == 1)
            suppressCChkBox.setSelected(true);
        else
            suppressCChkBox.setSelected(false);

    }
    
    /**
     * Add objects to the help.
     */
    protected void setupPanelHelp(COptionFileGenFrame theFrame) 
    {
        // The help is registered through the inherited itsFrame field. The theFrame parameter is
        // not used.
        itsFrame.addHelpForPanel(this, "CPanel_MachType15M");
    }
    
    /**
     * Set up the Starting Tool Direction
     */
    private void setupStartingToolDirection ()
    {

        // Values 1 to 4 select POSX, NEGX, POSY and NEGY. Zero, negatives and anything above 4
        // fall to Default. For example, 3 selects POSY, and savePanelData writes it back as 3.
        switch (itsStartDir) 
        {

            case 1:
                posXRadBut.setSelected(true);
                break;
            case 2:
                negXRadBut.setSelected(true);
                break;
            case 3:
                posYRadBut.setSelected(true);
                break;
            case 4:
                negYRadBut.setSelected(true);
                break;
            default:
                defaultRadBut.setSelected(true);
                break;
                
        }
    }

    /**
     * Turn off Calculator for specific fields
     */
    
    protected void turnOffCalc (boolean theVal) 
    {

        // theVal is passed unchanged to each offset field together with itsFrame. initializePanel
        // supplies it from the owner's calculator flag. The address field is not included.
        alongXAxisTxtField.setIsCalcOn(theVal, itsFrame);
        alongYAxisTxtField.setIsCalcOn(theVal, itsFrame);
        alongZAxisTxtField.setIsCalcOn(theVal, itsFrame);

    }

    /** 
     * Handle the display of the help panel if the help button is
     * pushed.
     */
    class CHelpEH implements ActionListener 
    {
        /**
         * Opening help is handed to the frame's clickHelpButton, so this panel keeps no help state
         * of its own.
         */
        public void  actionPerformed(ActionEvent e)
        {
            itsFrame.clickHelpButton();
        }
    }


    /**
     * Keeps the dependent widgets in step with the right angle check box, and sends the user to
     * the axis settings when the mill type cannot use a right angle head.
     */
    class CRightAngleEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Checking the box enables every dependent widget at once, before the mill type test
            // below. Unchecking disables them again.
            if (rightAngleChkBox.isSelected())              // Turned on Right Angle support
            {  
                enablePanel(true);        

                // Right Angle Head only for 5 axes, so need to change mill type 
                int     aType;
                // The mill type is read from option 2089 in the option file, not from the owner as
                // in getPanelData.
                aType = itsOptFile.getIntcomValue(2089);
                if (aType == 0
                        || aType == 2
                        || aType == 1)
                {
                    // Tell the user to change the Mill Type
                    new CMessageBox();
                    // The message is informational only: the box stays checked and the widgets
                    // stay enabled. The listener then clicks the frame's Specs and Axes button to
                    // move the user to that panel.
                    CMessageBox.informationalMessageOK(
                            itsFrame,
                            itsMsg1,
                            "Option File Generator");
                    
                    // Go to the Specs and Axes panel
                    itsFrame.getSpecsAndAxesButton().doClick(); 
                    
                }
            }
            else 
                
                enablePanel(false);
        }
        
    }
}
