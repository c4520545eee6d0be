/*
 * Builds and drives the list-file format panel of the option file editor. It moves values between
 * numbered integer slots of the option file and a set of check boxes, radio buttons, a spinner, a
 * combo box and a title field. The constructor lays out the widgets with absolute bounds, fills
 * the verification-print combo from resources or English fallback text, and wires two listeners.
 * initializePanel then reads the slots through getPanelData into the its* fields and pushes them
 * into the widgets section by section, while savePanelData reads the widgets and writes the slots
 * back. The machine type held in itsMachType_Gen decides which slot the shared LINTOL check box
 * maps to, its label, its help ID, the help key and how the combo selection is restored.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CSpinner;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Registers itself as owner of the title field in initializePanel, so each title edit reaches
 * onDynaTextChange.
 */
public class CPanel_ListFile1G extends CPanel_Base implements CDynaTextOwner
{
    //Some parts of the panel contain different information depending upon
    //the machine type of the document.

    private static final int ID1520 = 1520;
    /**
     * Help topic IDs given to widgets in setHelpIDs; ID1525 and ID1528 are not used there but
     * chosen for the LINTOL check box in initializePanel according to the machine type.
     */
    private static final int ID1521 = 1521;
    private static final int ID1522 = 1522;
    private static final int ID1523 = 1523;
    private static final int ID1524 = 1524;
    private static final int ID1525 = 1525;
    private static final int ID1526 = 1526;
    private static final int ID1527 = 1527;
    private static final int ID1528 = 1528;
    

    /**
     * Key returned by getPanelKey to identify this panel.
     */
    private static final String PANEL_KEY = "ListFileFmt1G";
    
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;


    CCheckBoxWidget filChkBox;

    CPanelWidget formatPanel;


    CRadioButtonWidget formatRadBut;

    /**
     * gridLayout1 arranges the four input-print boxes in two rows of two; gridLayout2, gridLayout3
     * and gridLayout4 stack two widgets each in the tape image, other and warning groups.
     */
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayout3;
    GridLayout gridLayout4;


    CCheckBoxWidget headChkBox;

    CCheckBoxWidget inclInputChkBox;

    CPanelWidget inputCtrlPanel;

    CCheckBoxWidget insertChkBox;

    //Private instance variables pertaining to the Option File.  These
    //variables are initialized when the Option File is opened.
    private int itsInclInput;
    /**
     * Slot 4658, holding four flags packed as decimal digits in the order FIL, PPRINT, INSERT,
     * PARTNO; see setupInputPrintSection.
     */
    private int itsInputPrint;
    private int itsLinesPage;
    /**
     * itsLintol (slot 2701) is read only for machine types other than 1 and itsXVer (slot 1881)
     * only for type 1; both feed the same check box.
     */
    private int itsLintol;
    private String itsOptFileTitle;
    private int itsPrintHead;
    private int itsSupAll;
    private int itsSupWord;
    /**
     * Default tab title, replaced in jbInit by the resource text when that lookup succeeds.
     */
    private String itsTabTitle = "List File Format";
    private int itsTapeImage;
    /**
     * Description as read at load time; cancelPanelDataUpdates writes it back because
     * onDynaTextChange stores every title edit into the option file at once.
     */
    private String itsTmpTitle;
    private int itsVerPrint;
    /**
     * Slot 4317; for machine types other than 1, a value of 1 or 2 overrides slot 1832 when
     * choosing the combo entry.
     */
    private int itsVerXYZ;
    private int itsXVer;

    //Variables used during the interface bulding.  These are gui component
    //objects
    CLabelWidget linesLbl;

    CSpinner linesSpin;

    CCheckBoxWidget lintolChkBox;

    CRadioButtonWidget nonFormatRadBut; 

    CPanelWidget otherPanel;

    CCheckBoxWidget partnoChkBox;

    CCheckBoxWidget pprintChkBox;

    CCheckBoxWidget supAllChkBox;

    CCheckBoxWidget supWordChkBox;

    CButtonGroupWidget tapeImageGrp;

    CLabelWidget titleLbl = new CLabelWidget();

    CDynaText titleTxtField = new CDynaText();

    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;

    CComboBoxWidget verPrintCombo;

    CLabelWidget verPrintLbl = new CLabelWidget();

    CPanelWidget warningPanel;


    public CPanel_ListFile1G(COptionFileGenFrame theFrame,
                             COptFileDocument theOwner)
    {

        super(theOwner, theFrame);
        this.verPrintCombo = new CComboBoxWidget();
        this.warningPanel = new CPanelWidget();
        this.supAllChkBox = new CCheckBoxWidget();
        this.supWordChkBox = new CCheckBoxWidget();
        this.formatPanel = new CPanelWidget();
        this.headChkBox = new CCheckBoxWidget();
        this.linesLbl = new CLabelWidget();
        this.linesSpin = new CSpinner();
        this.otherPanel = new CPanelWidget();
        this.lintolChkBox = new CCheckBoxWidget();
        this.inclInputChkBox = new CCheckBoxWidget();
        this.tapeImageGrp = new CButtonGroupWidget();
        this.nonFormatRadBut = new CRadioButtonWidget();
        this.formatRadBut = new CRadioButtonWidget();
        this.insertChkBox = new CCheckBoxWidget();
        this.pprintChkBox = new CCheckBoxWidget();
        this.filChkBox = new CCheckBoxWidget();
        this.partnoChkBox = new CCheckBoxWidget();
        this.inputCtrlPanel = new CPanelWidget();
        // Layouts are created before jbInit, which assigns them to the group panels.
        this.gridLayout1 = new GridLayout(2, 2);

        this.gridLayout2 = new GridLayout(2, 1);
        this.gridLayout3 = new GridLayout(2, 1);
        this.gridLayout4 = new GridLayout(2, 1);

        jbInit();

        this.itsMainFunctionPanel = true;
        this.itsSinglePanel = true;
        // Builds the combo model from the option file type, so the owner must already hold an
        // option file at this point.
        initializeComboBox();
        // CInputEH keeps the four input-print boxes enabled only while inclusion of input
        // statements is ticked.
        inclInputChkBox.addActionListener(new CInputEH());
        verPrintCombo.addActionListener(new CVerPrintEH());
        setHelpIDs();

    }

    
    //method to cancel the changes of previously activated panels.
    protected void cancelPanelDataUpdates()
    {
        // Restores the load-time title into the option file before initializePanel re-reads it, so
        // getPanelData picks up the restored title; every other field is re-read from the slots,
        // discarding widget changes not written by savePanelData.
        this.itsOptFile.setOptFileDesc(this.itsTmpTitle);
        initializePanel(this.itsOptFile);
        this.titleTxtField.setText(this.itsTmpTitle);


    }


   /**
    * Fills the combo entries with English text when the resource strings cannot be used. The array
    * length must match the branch: seven entries for option file types other than 1 and five for
    * type 1, as initializeComboBox allocates, since the two extra entries exist only in the longer
    * list. Any entries already loaded from resources are overwritten.
    */
   private String[] comboModelBackup(String[] theArray){

      if(itsOwner.getOptFile().getType() != 1){
         theArray[0] = "Do not generate verification print";
         theArray[1] = "Generate verification print";
         theArray[2] = "Generate non-modal verification print";
         theArray[3] = "Generate modal verification print and CL point (xyzijk)";
         theArray[4] = "Generate non-modal verification print and CL point (xyzijk)";
         theArray[5] = "Verify XYZ is CL XYZ";
         theArray[6] = "Verify XYZ is present point after TRANS / ORIGIN";
      }else{
         theArray[0] = "Do not generate verification print";
         theArray[1] = "Generate verification print";
         theArray[2] = "Generate non-modal verification print";
         theArray[3] = "Generate modal verification print and CL point (xyzijk)";
         theArray[4] = "Generate non-modal verification print and CL point (xyzijk)";

      }
      return theArray;
   }
   
    //Method to read the stored Option File data for this panel.
    protected void getPanelData()
    {
        this.itsOptFileTitle = this.itsOptFile.getOptFileDescription();
        this.itsTmpTitle = this.itsOptFileTitle;

        // Each its* value is a raw slot number; the setup* methods translate it into widget state,
        // mostly treating 1 as selected and any other value as cleared.
        this.itsVerPrint = this.itsOptFile.getIntcomValue(1832);
        this.itsSupAll = this.itsOptFile.getIntcomValue(1836);
        this.itsSupWord = this.itsOptFile.getIntcomValue(1850);
        this.itsLinesPage = this.itsOptFile.getIntcomValue(1988);
        this.itsPrintHead = this.itsOptFile.getIntcomValue(1834);
        this.itsTapeImage = this.itsOptFile.getIntcomValue(1861);
        this.itsInclInput = this.itsOptFile.getIntcomValue(1917);
        this.itsVerXYZ = this.itsOptFile.getIntcomValue(4317);

        this.itsInputPrint = this.itsOptFile.getIntcomValue(4658);


        // Only the slot matching the machine type is read; the other field keeps whatever it held
        // before.
        if(itsMachType_Gen == 1)
        {
            this.itsXVer = this.itsOptFile.getIntcomValue(1881);
        }else
        {
            this.itsLintol = this.itsOptFile.getIntcomValue(2701);
        }

    }

    //This method returns the key that corresponds with this panel.
    public String getPanelKey()
    {
        return PANEL_KEY;
    }

    //This method returns the tab's title that is displayed next to the panel.
    public String getPanelTitle()
    {
        return this.itsTabTitle;
    }

    private void initializeComboBox()
    {
        // Entry order matters: savePanelData and setupVerPrintSection map combo indexes 0 to 6 to
        // slot values by position.
        String[] aArray = null;
        ResourceBundle aResources = ResourceManager.getResources();
        // When ResourceManager gives null, the English fallback is used directly.
        if(aResources != null)
        {
           if(itsOwner.getOptFile().getType() != 1)
           {
            aArray = new String[7];
            try
            {
              aArray[0] = aResources.getString("CPanel_ListFile1G.print1");
              aArray[1] = aResources.getString("CPanel_ListFile1G.print2");
              aArray[2] = aResources.getString("CPanel_ListFile1G.print3");
              aArray[3] = aResources.getString("CPanel_ListFile1G.print4");
              aArray[4] = aResources.getString("CPanel_ListFile1G.print5");
              aArray[5] = aResources.getString("CPanel_ListFile1G.print6");
              aArray[6] = aResources.getString("CPanel_ListFile1G.print7");

            }catch(Exception e){
               // A failed lookup, such as a missing key, discards the partly loaded entries and
               // fills the whole array with fallback text.
               aArray = comboModelBackup(aArray);
            }
           }
           else{
            aArray = new String[5];
            try{
               aArray[0] = aResources.getString("CPanel_ListFile1G.print1");
               aArray[1] = aResources.getString("CPanel_ListFile1G.print2");
               aArray[2] = aResources.getString("CPanel_ListFile1G.print3");
               aArray[3] = aResources.getString("CPanel_ListFile1G.print4");
               aArray[4] = aResources.getString("CPanel_ListFile1G.print5");
             }catch(Exception e){
                aArray = comboModelBackup(aArray);
             }
           }
        }
        else
        {
         aArray = new String[itsOwner.getOptFile().getType() != 1 ? 7 : 5];
         aArray = comboModelBackup(aArray);

        }
       
        DefaultComboBoxModel aModel = new DefaultComboBoxModel(aArray);

        this.verPrintCombo.setModel(aModel);
    }

    //Method that is used in the document to set the saved data to the panel
    //when the Option File is opened.
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        this.itsOptFile = theOptFile;
        // The machine type is refreshed on every load and drives the LINTOL mapping in
        // getPanelData, savePanelData, setupOtherSection, setupVerPrintSection and setupPanelHelp.
        this.itsMachType_Gen = this.itsOptFile.getType_Specific();
        
        if(this.itsMachType_Gen == 1)
        {
           lintolChkBox.setHelpID(ID1528);
        }else
        {
           lintolChkBox.setHelpID(ID1525);
        }

        getPanelData();

        this.titleTxtField.setOwner(this);
        this.titleTxtField.setText(this.itsOptFileTitle);

        setupVerPrintSection();
        setupWarnSection();
        setupFormatSection();
        setupTapeImageSection();
        // setupOtherSection must run before setupInputPrintSection, which enables or disables the
        // four input-print boxes from the state of inclInputChkBox set here.
        setupOtherSection();
        setupInputPrintSection();

        turnOffCalc(this.itsOwner.getCalcFlag());

    }

    private void jbInit()
    {
        // With no layout manager, every widget below is placed by the pixel rectangle given to
        // setBounds.
        setLayout(null);

        // Each group border pairs an etched titled border with inner padding; the titledBorderN
        // objects are kept so their titles can be replaced from resources below.
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Warnings");
        border2 = BorderFactory.createCompoundBorder(titledBorder2,
                BorderFactory.createEmptyBorder(3, 10, 5, 5));


        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Formatting");
        border3 = BorderFactory.createCompoundBorder(titledBorder3,
                BorderFactory.createEmptyBorder(3, 10, 5, 5));


        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Tape Image");
        border4 = BorderFactory.createCompoundBorder(titledBorder4,
                BorderFactory.createEmptyBorder(3, 10, 5, 5));


        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Other");
        border5 = BorderFactory.createCompoundBorder(titledBorder5,
                BorderFactory.createEmptyBorder(3, 10, 5, 5));


        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Input Printing Control");
        border6 = BorderFactory.createCompoundBorder(titledBorder6,
                BorderFactory.createEmptyBorder(3, 10, 5, 5));

        titleLbl.setText("Option File Title:");

        inputCtrlPanel.setBorder(border6);
        inputCtrlPanel.setBounds(new Rectangle(25, 310, 610, 90));
        inputCtrlPanel.setLayout(gridLayout1);


        insertChkBox.setText("Skip printing of INSERT text commands");

        pprintChkBox.setText("Skip printing of PPRINT text commands");

        filChkBox.setText("Skip printing of FIL generated commands");

        partnoChkBox.setText("Skip printing of PARTNO text commands");

        warningPanel.setBorder(border2);
        formatPanel.setBorder(border3);
        tapeImageGrp.setBorder(border4);
        otherPanel.setBorder(border5);
        add(titleLbl);
        titleLbl.setBounds(new Rectangle(25, 15, 134, 25));
        add(titleTxtField);
        titleTxtField.setBounds(new Rectangle(155, 15, 460, 25));
        verPrintLbl.setText("Verification Print:");
        verPrintLbl.setBounds(new Rectangle(25, 56, 134, 25));
        verPrintCombo.setBounds(new Rectangle(155, 55, 460, 28));
        warningPanel.setLayout(gridLayout4);
        add(warningPanel);
        warningPanel.setBounds(new Rectangle(25, 110, 265, 90));
        supAllChkBox.setText(" Suppress all warnings");
        warningPanel.add(supAllChkBox);
        supWordChkBox.setText(" Suppress major word warnings");
        warningPanel.add(supWordChkBox);
        formatPanel.setLayout(null);
        add(formatPanel);
        formatPanel.setBounds(new Rectangle(300, 110, 335, 90));
        headChkBox.setText(" Print page heading");
        formatPanel.add(headChkBox);
        headChkBox.setBounds(new Rectangle(25, 24, 170, 24));
        linesLbl.setText("Nbr. of Lines per Page:");
        formatPanel.add(linesLbl);
        linesLbl.setBounds(new Rectangle(25, 50, 170, 24));
        linesSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        formatPanel.add(linesSpin);
        linesSpin.setBounds(new Rectangle(190, 50, 85, 28));
        otherPanel.setLayout(gridLayout3);
        add(otherPanel);
        otherPanel.setBounds(new Rectangle(300, 210, 335, 90));
        lintolChkBox.setText(" Identify LINTOL blocks");
        otherPanel.add(lintolChkBox);
        inclInputChkBox.setText(" Include input statements in list file");
        otherPanel.add(inclInputChkBox);
        tapeImageGrp.setLayout(gridLayout2);
        add(tapeImageGrp);
        tapeImageGrp.setBounds(new Rectangle(25, 210, 265, 90));
        nonFormatRadBut.setText(" Print non-formatted version");
        tapeImageGrp.add(nonFormatRadBut);
        formatRadBut.setText(" Print formatted version");
        tapeImageGrp.add(formatRadBut);

        add(verPrintCombo, null);
        add(this.verPrintLbl, null);
        add(inputCtrlPanel, null);
        inputCtrlPanel.add(this.filChkBox, null);
        inputCtrlPanel.add(this.insertChkBox, null);
        inputCtrlPanel.add(this.pprintChkBox, null);
        inputCtrlPanel.add(this.partnoChkBox, null);

        // Resource text replaces the English defaults set above, including the tab title. The
        // lookups run in sequence inside one try, so the first failure, or a null bundle, leaves
        // that text and every later one with its default.
        ResourceBundle aResources = ResourceManager.getResources();
        try
        {
            this.formatRadBut.setText(aResources.getString(
                    "CPanel_ListFile1G.formatRadBut"));
            this.headChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.headChkBox"));
            this.inclInputChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.inclInputChkBox"));
            this.linesLbl.setText(aResources.getString(
                    "CPanel_ListFile1G.linesLbl"));
            this.lintolChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.lintolChkBox"));
            this.nonFormatRadBut.setText(aResources.getString(
                    "CPanel_ListFile1G.nonFormatRadBut"));
            this.verPrintLbl.setText(aResources.getString(
                    "CPanel_ListFile1G.printLbl"));
            this.supAllChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.supAllChkBox"));
            this.supWordChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.supWordChkBox"));
            this.titleLbl.setText(aResources.getString(
                    "CPanel_ListFile1G.titleLbl"));
            this.itsTabTitle = aResources.getString("CPanel_ListFile1G.tabTitle");

            this.insertChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.insertChkBox"));
            this.pprintChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.pprintChkBox"));
            this.filChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.filChkBox"));
            this.partnoChkBox.setText(aResources.getString(
                    "CPanel_ListFile1G.partnoChkBox"));


            this.titledBorder2.setTitle(aResources.getString("CPanel_ListFile1G.titledBorder2"));
            this.titledBorder3.setTitle(aResources.getString("CPanel_ListFile1G.titledBorder3"));
            this.titledBorder4.setTitle(aResources.getString("CPanel_ListFile1G.titledBorder4"));
            this.titledBorder5.setTitle(aResources.getString("General.Other"));
            this.titledBorder6.setTitle(aResources.getString("CPanel_ListFile1G.titledBorder6"));
        }
        catch (Exception e)
        {}
    }

    @Override
    public void onDynaTextChange(CDynaText theDynaText, String theNewValue)
    {
        // Stores every title edit straight into the option file rather than waiting for
        // savePanelData, then refreshes the frame's current-file combo so it can show the new
        // title.
        this.itsOwner.getOptFile().setOptFileDesc(theNewValue);
        this.itsFrame.currentFileCombo.updateUI();
    }

    //Method to store the graphical data to the internal file representation.
    protected void savePanelData()
    {

        int aVal = 0;
        int aValXYZ =  0;
        this.itsOptFileTitle = this.titleTxtField.getText();
        this.itsOptFile.setOptFileDesc(this.itsOptFileTitle);
        // The title is also packed by CBitwiseUtils into an int array, and element i is stored in
        // slot 2019 + i.
        int[] aTitle = CBitwiseUtils.setBitwiseData(this.itsOptFileTitle, 33);
        for (int i = 0; i < aTitle.length; i++)
        {
            this.itsOptFile.setIntcomValue(2019 + i, aTitle[i]);
        }


        // Maps the combo position to slots 1832 and 4317: indexes 0 to 4 give (0,0), (1,0), (2,0),
        // (11,0) and (12,0); index 5 gives (1,1), and any other index, including 6, gives (1,2).
        // For example, picking the sixth entry writes 1 and 1, which setupVerPrintSection reads
        // back as index 5.
        if(this.verPrintCombo.getSelectedIndex() == 0)
        {
        	aVal = 0;
        	aValXYZ = 0;
        }else if(this.verPrintCombo.getSelectedIndex() == 1)
        {
            aVal = 1;
            aValXYZ = 0;
        }else if(this.verPrintCombo.getSelectedIndex() == 2)
        {
            aVal = 2;
            aValXYZ = 0;
        }else if(this.verPrintCombo.getSelectedIndex() == 3)
        {
            aVal = 11;
            aValXYZ = 0;
        }else if(this.verPrintCombo.getSelectedIndex() == 4)
        {
            aVal = 12;
            aValXYZ = 0;
        }else if(this.verPrintCombo.getSelectedIndex() == 5)
        {
            aVal = 1;
            aValXYZ = 1;
        }else
        {
            aVal = 1;
            aValXYZ = 2;
        }


        this.itsOptFile.setIntcomValue(1832, aVal);
        this.itsOptFile.setIntcomValue(4317, aValXYZ);

        if(this.supAllChkBox.isSelected())
        {
            this.itsOptFile.setIntcomValue(1836, 1);
        }else
        {
            this.itsOptFile.setIntcomValue(1836, 0);
        }

        if(this.supWordChkBox.isSelected())
        {
            this.itsOptFile.setIntcomValue(1850, 1);
        }else
        {
            this.itsOptFile.setIntcomValue(1850, 0);
        }

        // The spinner text is converted to an integer by CNumericUtils before it is stored in slot
        // 1988.
        this.itsOptFile.setIntcomValue(1988,
                CNumericUtils.textToInteger(this.linesSpin.getText()));

        if(this.headChkBox.isSelected())
        {
            this.itsOptFile.setIntcomValue(1834, 1);
        }else
        {
            this.itsOptFile.setIntcomValue(1834, 0);
        }

        // Slot 1861 is 0 for the non-formatted radio button and 1 otherwise.
        if(this.nonFormatRadBut.isSelected())
        {
            this.itsOptFile.setIntcomValue(1861, 0);
        }else
        {
            this.itsOptFile.setIntcomValue(1861, 1);
        }

        // The same check box writes slot 1881 for machine type 1 and slot 2701 otherwise, matching
        // what getPanelData read; the other slot is left untouched.
        if(this.itsMachType_Gen == 1)
        {
            if(this.lintolChkBox.isSelected())
            {
                this.itsOptFile.setIntcomValue(1881, 1);
            }else
            {
                this.itsOptFile.setIntcomValue(1881, 0);
            }
        }else
        {
            if(this.lintolChkBox.isSelected())
            {
                this.itsOptFile.setIntcomValue(2701, 1);
            }else
            {
                this.itsOptFile.setIntcomValue(2701, 0);
            }
        }



        // Slot 4658 is written only while input inclusion is ticked; when it is cleared, only slot
        // 1917 changes and the earlier flags stay stored.
        if(this.inclInputChkBox.isSelected())
        {
            this.itsOptFile.setIntcomValue(1917, 1);
            String filFlag;
            if(this.filChkBox.isSelected())
            {
                filFlag = "1";
            }else
            {
                filFlag = "0";
            }

            String pprintFlag;
            if(this.pprintChkBox.isSelected())
            {
                pprintFlag = "1";
            }else
            {
                pprintFlag = "0";
            }

            String insertFlag;
            if(this.insertChkBox.isSelected())
            {
                insertFlag = "1";
            }else
            {
                insertFlag = "0";
            }

            String partnoFlag;
            if(this.partnoChkBox.isSelected())
            {
                partnoFlag = "1";
            }else
            {
                partnoFlag = "0";
            }

            // Flags are joined in the order FIL, PPRINT, INSERT, PARTNO and stored as an int,
            // which cannot keep leading zeros. For example, FIL and INSERT cleared with PPRINT and
            // PARTNO set gives "0101", which becomes 101; setupInputPrintSection pads it back to
            // four digits.
            StringBuffer aValue = new StringBuffer(filFlag);
            aValue = aValue.append(pprintFlag);
            aValue = aValue.append(insertFlag);
            aValue = aValue.append(partnoFlag);
            this.itsOptFile.setIntcomValue(4658,
                    CNumericUtils.textToInteger(aValue.toString()));

        }else
        {
            this.itsOptFile.setIntcomValue(1917, 0);
        }
    }

    private void setHelpIDs()
    {
        // Each label shares the help ID of the control it describes; the LINTOL check box is left
        // to initializePanel.
        titleTxtField.setHelpID(ID1520);
        titleLbl.setHelpID(ID1520);
        verPrintCombo.setHelpID(ID1521);
        verPrintLbl.setHelpID(ID1521);
        supAllChkBox.setHelpID(ID1522);
        supWordChkBox.setHelpID(ID1522);
        nonFormatRadBut.setHelpID(ID1523);
        formatRadBut.setHelpID(ID1523);
        headChkBox.setHelpID(ID1524);
        linesSpin.setHelpID(ID1524);
        linesLbl.setHelpID(ID1524);

        inclInputChkBox.setHelpID(ID1526);
        insertChkBox.setHelpID(ID1527);
        pprintChkBox.setHelpID(ID1527);
        filChkBox.setHelpID(ID1527);
        partnoChkBox.setHelpID(ID1527);

    }

    //Method to add this panel to the document without tabs.
    protected void setTabs()
    {
        this.itsOwner.addPanelNoTabs(this);
    }

    protected void setVariablesToNull()
    {
    }

    private void setupFormatSection()
    {
        if(this.itsPrintHead == 1)
        {
            this.headChkBox.setSelected(true);
        }else
        {
            this.headChkBox.setSelected(false);
        }

        // The range 0 to 1000 is set before the stored line count is written into the spinner.
        this.linesSpin.setMax(1000);
        this.linesSpin.setMin(0);
        linesSpin.setText(CNumericUtils.integerToText(this.itsLinesPage));


    }

    private void setupInputPrintSection()
    {

        // String.valueOf never yields leading zeros, so values with fewer than four digits are
        // left-padded to four. For 101 the text becomes "0101": FIL cleared, PPRINT set, INSERT
        // cleared, PARTNO set. Longer values are not padded, and only their first four characters
        // are read.
        String aInt = String.valueOf(this.itsInputPrint);
        switch(aInt.length())
        {
        case 1: aInt = new StringBuffer().append("000").append(aInt).toString();
                break;
        case 2: aInt = new StringBuffer().append("00").append(aInt).toString();
                break;
        case 3: aInt = new StringBuffer().append("0").append(aInt).toString();
                break;
        default: break;
        }

        // Any character other than '0' counts as set.
        if(aInt.charAt(0) == '0')
        {
            this.filChkBox.setSelected(false);
        }else
        {
            this.filChkBox.setSelected(true);
        }

        if(aInt.charAt(1) == '0')
        {
            this.pprintChkBox.setSelected(false);
        }else
        {
            this.pprintChkBox.setSelected(true);
        }

        if(aInt.charAt(2) == '0')
        {
            this.insertChkBox.setSelected(false);
        }else
        {
            this.insertChkBox.setSelected(true);
        }

        if(aInt.charAt(3) == '0')
        {
            this.partnoChkBox.setSelected(false);
        }else
        {
            this.partnoChkBox.setSelected(true);
        }

        // Enabling mirrors CInputEH, so the loaded state matches what the listener shows after a
        // click.
        if(this.inclInputChkBox.isSelected())
        {
            this.filChkBox.setEnabled(true);
            this.pprintChkBox.setEnabled(true);
            this.insertChkBox.setEnabled(true);
            this.partnoChkBox.setEnabled(true);
        }else
        {
            this.filChkBox.setEnabled(false);
            this.pprintChkBox.setEnabled(false);
            this.insertChkBox.setEnabled(false);
            this.partnoChkBox.setEnabled(false);
        }

    }

    private void setupOtherSection()
    {
        ResourceBundle aResources = ResourceManager.getResources();

        if(this.itsMachType_Gen == 1)
        {


            // For machine type 1 the shared check box is relabelled. The English text is set first
            // so it remains if the bundle is null or the key is missing; other types keep the
            // label from jbInit.
            this.lintolChkBox.setText(
                    "Verify X dimensions output as part diameters");

            if(aResources != null)
            {
                try
                {
                    this.lintolChkBox.setText(aResources.getString(
                            "CPanel_ListFile1G.lintolChkBox2"));
                }
                catch (Exception e)
                {}
            }


            if(this.itsXVer == 1)
            {
                this.lintolChkBox.setSelected(true);
            }else
            {
                this.lintolChkBox.setSelected(false);
            }
        }else
        {
         

            if(this.itsLintol == 1)
            {
                this.lintolChkBox.setSelected(true);
            }else
            {
                this.lintolChkBox.setSelected(false);
            }
        }

        if(itsInclInput == 1)
        {
            this.inclInputChkBox.setSelected(true);
        }else
        {
            this.inclInputChkBox.setSelected(false);
        }


    }

    //This method tells the frame how to add help for the panel.
    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
        // The help key follows the machine type, as the LINTOL box label, slot and help ID do.
        if(this.itsMachType_Gen == 1)
        {
            this.itsFrame.addHelpForPanel(this, "CPanel_ListFile1G");
        } else
        {
           this.itsFrame.addHelpForPanel(this, "CPanel_ListFile1Gb");
        }
    }

    private void setupTapeImageSection()
    {
        // Only one button is selected here; a slot value of 1 picks the formatted version, and any
        // other value picks the non-formatted one.
        if(this.itsTapeImage == 1)
        {
            this.formatRadBut.setSelected(true);
        }else
        {
            this.nonFormatRadBut.setSelected(true);
        }
    }

    private void setupVerPrintSection()
    {
        // Inverse of the mapping in savePanelData: slot 1832 values 0, 1, 2, 11 and 12 select
        // indexes 0 to 4, and any other value falls back to index 0.
        if(this.itsMachType_Gen == 1)
        {
            switch(this.itsVerPrint)
            {
            case 0:
                this.verPrintCombo.setSelectedIndex(0);
                break;
            case 1:
                this.verPrintCombo.setSelectedIndex(1);
                break;
            case 2:
                this.verPrintCombo.setSelectedIndex(2);
                break;
            case 11:
                this.verPrintCombo.setSelectedIndex(3);
                break;
            case 12:
                this.verPrintCombo.setSelectedIndex(4);
                break;
            default:
                this.verPrintCombo.setSelectedIndex(0);
                break;
            }
        }else
        {

            // For other machine types, slot 4317 wins when it holds 1 or 2, selecting index 5 or
            // 6; otherwise slot 1832 decides as above. For instance, slots (1832, 4317) = (1, 2)
            // select index 6.
            switch(this.itsVerXYZ)
        	{
        	case 1 :
                this.verPrintCombo.setSelectedIndex(5);
        		break;
        	case 2 :
                this.verPrintCombo.setSelectedIndex(6);
        		break;
        	default :
                switch(this.itsVerPrint)
                 {
                 case 0:
                     this.verPrintCombo.setSelectedIndex(0);
                     break;
                 case 1:
                     this.verPrintCombo.setSelectedIndex(1);
                     break;
                 case 2:
                     this.verPrintCombo.setSelectedIndex(2);
                     break;
                 case 11:
                     this.verPrintCombo.setSelectedIndex(3);
                     break;
                 case 12:
                     this.verPrintCombo.setSelectedIndex(4);
                     break;
                 default:
                     this.verPrintCombo.setSelectedIndex(0);
                     break;
                 }
        		break;
        	}
        }
    }

    private void setupWarnSection()
    {
        // Only a stored 1 selects a box; any other value clears it.
        if(this.itsSupAll == 1)
        {
            this.supAllChkBox.setSelected(true);
        }else
        {
            this.supAllChkBox.setSelected(false);
        }

        if(this.itsSupWord == 1)
        {
            this.supWordChkBox.setSelected(true);
        }else
        {
            this.supWordChkBox.setSelected(false);
        }
    }

    //Nothing on this panel is turned off for the CalcFile.
    protected void turnOffCalc(boolean theVal)
    {

    }

    /**
     * Listener on inclInputChkBox that enables the four input-print boxes while it is ticked and
     * disables them otherwise; their selected states are kept either way.
     */
    class CInputEH implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
            if(inclInputChkBox.isSelected())
            {
                filChkBox.setEnabled(true);
                pprintChkBox.setEnabled(true);
                insertChkBox.setEnabled(true);
                partnoChkBox.setEnabled(true);
            }else
            {
                filChkBox.setEnabled(false);
                pprintChkBox.setEnabled(false);
                insertChkBox.setEnabled(false);
                partnoChkBox.setEnabled(false);
            }
        }

    }

    /**
     * Listener on the verification combo that moves focus to otherPanel after each combo action.
     */
    class CVerPrintEH implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
            otherPanel.grabFocus();
        }

    }

}
