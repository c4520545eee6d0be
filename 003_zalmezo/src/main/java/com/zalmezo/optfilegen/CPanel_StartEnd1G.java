/*
 * Provides a Swing tab that shows and edits an option file's format, output and miscellaneous
 * start/end settings. initializePanel copies option-file values into the int and double fields
 * through getPanelData, then puts them into the widgets. savePanelData writes the widgets, and the
 * fields the listeners keep, back to the same option-file entries. Listeners on the DNC,
 * startup-block, end-block, program-number and merge boxes update fields and insert or remove tabs
 * in the owner at positions that depend on which other tabs exist. setTabs builds the first tab
 * list from the same fields, in the same order the listeners assume.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Keeps a working copy of option-file values in fields next to the widgets, so that listeners and
 * savePanelData can read the loaded state.
 */
public class CPanel_StartEnd1G extends CPanel_Base {
   /**
    * Help topic IDs that setHelpIDs attaches to widgets; the trailing comment names each topic.
    */
   private static final int ID1600 = 1600;     //DNC Format
   private static final int ID1601 = 1601;     //Leader and Trailer
   private static final int ID1602 = 1602;     //EOB characters
   private static final int ID1603 = 1603;     //PARTNO readable Tape
   private static final int ID1604 = 1604;     //PARTNO readable Man

   private static final int ID1605 = 1605;     //Rewind STOP code
   private static final int ID1606 = 1606;     //Program number
   private static final int ID1607 = 1607;     //Time Stamp

   private static final int ID1608 = 1608;     //User defined startup/end blocks
   private static final int ID1609 = 1609;     //Rewind START code
   private static final int ID1610 = 1610;     //Merging Post
   private static final int ID1611 = 1611;     //Use _MCDWT to edit MCD blk
   private static final int ID1612 = 1612;     //Discard MCD file w/FIL error
 private static final int ID1613 = 1613;       //Use _OUTPT to edit MCD blk
   /**
    * Tab keys that setTabs and the listeners pass to the owner. PANEL1G and PANEL_KEY share the
    * same value.
    */
   private static final String PANEL1G = "StartEnd1G";
   private static final String PANEL_KEY = "StartEnd1G";
   private static final String PANEL2G = "StartEnd2G";
   private static final String PANEL3G = "StartEnd3G";
   private static final String PANEL4G = "StartEnd4G";
   private static final String PANEL5G = "StartEnd5G";
   private static final String PANEL6G = "StartEnd6G";
   private static final String PANEL7G = "StartEnd7G";
   
   /**
    * Filled by getPanelData. itsStartup, itsEnd, itsProgNbr and itsMerge also decide which
    * optional tabs setTabs adds.
    */
   private int itsProgNbr;
   private int itsTimeStmp;
   private int itsMCD;
   private  int itsMCDOutput;
   private int itsMerge;
   private int itsStartup;
   private int itsEnd;
   /**
    * Read from the frame on each initializePanel; the merge tab is added or removed only when this
    * is 2.
    */
   private int itsOFGVer;
   private int itsDiscard;
   
   private String itsTabTitle = "General";
   private int itsDNC;
   private int itsTapeRead;
   private int itsManRead;
   private int itsEOB;
   private int itsRewind;
   private double itsLeader;
   private double itsTrailer;
   /**
    * Default texts, used when jbInit cannot load the resource strings.
    */
   private String itsMsg = "The \"Mill-Turn\" option is currently specified in the Machine Tool Type section.\nDo you wish to continue?";
   private String itsMsg2 = "Because this is a new option file, you must save, close, and re-open this \noption file to set Merge files";
   Border border1;
   Border border2;
   TitledBorder titledBorder1;
   TitledBorder titledBorder2;
   JPanel formatPanel = new JPanel();
   CCheckBoxWidget dncChkBox = new CCheckBoxWidget();
   CCheckBoxWidget tapeChkBox = new CCheckBoxWidget();
   CCheckBoxWidget manChkBox = new CCheckBoxWidget();
   CLabelWidget leaderLbl = new CLabelWidget();
   CLabelWidget trailerLbl = new CLabelWidget();
   CDynaTextFloat leaderTxtField = new CDynaTextFloat();
   CDynaTextFloat trailerTxtField = new CDynaTextFloat();
   CCheckBoxWidget eobChkBox = new CCheckBoxWidget();
   JPanel outputPanel = new JPanel();
   CCheckBoxWidget progNbrChkBox = new CCheckBoxWidget();
   CCheckBoxWidget timeStmpChkBox = new CCheckBoxWidget();
   CCheckBoxWidget stopCodeChkBox = new CCheckBoxWidget();
   CCheckBoxWidget startCodeChkBox = new CCheckBoxWidget();
   CCheckBoxWidget endBlkChkBox = new CCheckBoxWidget();
   CCheckBoxWidget startBlkChkBox = new CCheckBoxWidget();
   JPanel miscPanel = new JPanel();
   TitledBorder titledBorder3;
   Border border3;
   CCheckBoxWidget mergeChkBox = new CCheckBoxWidget();
   CCheckBoxWidget mcdChkBox = new CCheckBoxWidget();
   CCheckBoxWidget discardChkBox = new CCheckBoxWidget();
   CCheckBoxWidget mcdOutputChkBox = new CCheckBoxWidget();
   /**
    * gridLayout1 stacks the output checkboxes in six rows; jbInit sets gridLayout2 to four rows
    * for the miscellaneous box.
    */
   GridLayout gridLayout1 = new GridLayout(6, 1);
   GridLayout gridLayout2 = new GridLayout();

   /**
    * jbInit builds and places every widget before the listeners are attached, so building the
    * panel fires no tab changes; help IDs are set last on the finished widgets.
    */
   public CPanel_StartEnd1G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
      super(theOwner, theFrame);
      itsMainFunctionPanel = true;
      jbInit();
      dncChkBox.addActionListener(new CdncChkBoxEH());
      startBlkChkBox.addActionListener(new CstartChkBoxEH());
      endBlkChkBox.addActionListener(new CendChkBoxEH());
      progNbrChkBox.addActionListener(new CprgnbrChkBoxEH());
      mergeChkBox.addActionListener(new CmergeChkBoxEH());
      setHelpIDs();
   }

   /**
    * Reloads from the owner's option file, so unsaved widget edits and listener-changed fields are
    * replaced with the stored values.
    */
   protected void cancelPanelDataUpdates() {
      initializePanel(itsOwner.getOptFile());
   }
   /**
    * Returns true only when intcom 4609 is exactly 1. It reads itsOptFile, so initializePanel must
    * have run first.
    */
   private boolean checkMillTurnSetting()
   {
     if (itsOptFile.getIntcomValue(4609) == 1)
       {
        return true;
       }
     else
      {
        return false;
       }
   }

   /**
    * Leaves the DNC and EOB boxes alone, so both stay usable while the other format controls are
    * greyed out.
    */
   private void enableFormatSection(boolean isEnabled) {
      tapeChkBox.setEnabled(isEnabled);
      manChkBox.setEnabled(isEnabled);
      leaderLbl.setEnabled(isEnabled);
      trailerLbl.setEnabled(isEnabled);
      leaderTxtField.setEnabled(isEnabled);
      trailerTxtField.setEnabled(isEnabled);
   }

   /**
    * Machine type 1 reads leader and trailer from relcom 418/417 and the discard flag from intcom
    * 2454. Any other type uses dblcom 430/429 and intcom 2481. savePanelData writes to the same
    * pairs, so the two branches must stay matched.
    */
   protected void getPanelData() {
      if (itsMachType_Gen == 1) {
         itsLeader = itsOptFile.getRelcomValue(418);
         itsTrailer = itsOptFile.getRelcomValue(417);
         itsDiscard = itsOptFile.getIntcomValue(2454);
      } else {
         itsLeader = itsOptFile.getDblcomValue(430);
         itsTrailer = itsOptFile.getDblcomValue(429);
         itsDiscard = itsOptFile.getIntcomValue(2481);
      }


      // These entries are read the same way for every machine type.
      itsDNC = itsOptFile.getIntcomValue(2479);
              
      itsTapeRead = itsOptFile.getIntcomValue(1925);
      itsManRead = itsOptFile.getIntcomValue(1837);
      itsRewind = itsOptFile.getIntcomValue(1838);
      itsEOB = itsOptFile.getIntcomValue(1847);
      itsProgNbr = itsOptFile.getIntcomValue(3815);
      itsTimeStmp = itsOptFile.getIntcomValue(3941);
      itsEnd = itsOptFile.getIntcomValue(3980);
      itsMerge = itsOptFile.getIntcomValue(1868);
      itsStartup = itsOptFile.getIntcomValue(3483);
      itsMCD = itsOptFile.getIntcomValue(1920);
      itsMCDOutput = itsOptFile.getIntcomValue(4667);
   }

   public String getPanelKey() {
      return PANEL_KEY;
   }

   public String getPanelTitle() {

      return itsTabTitle;
   }

   /**
    * itsOptFile and itsMachType_Gen must be set before getPanelData, because it branches on the
    * machine type. The section setup methods then read only the fields.
    */
   protected void initializePanel(CBaseOptFile theOptFile) {
      itsOptFile = theOptFile;
      itsMachType_Gen = itsOptFile.getType_Specific();
      itsOFGVer = itsFrame.getOFGVersion();
      getPanelData();
      setupFormatSection();
      setupOutputSection();
      // Only the value 1 checks the merge box; any other stored value shows it unchecked.
      if (itsMerge == 1) {
         mergeChkBox.setSelected(true);
      } else {
         mergeChkBox.setSelected(false);
      }
       if (itsMCDOutput == 1)
      {
        mcdOutputChkBox.setSelected(true);
      }
      else
      {
        mcdOutputChkBox.setSelected(false);
      }
      // The MCD box shows checked for 2. savePanelData writes 2 or 1, so a stored value other than
      // 2 is saved as 1 if the box is left unchecked.
      if (itsMCD == 2) {
         mcdChkBox.setSelected(true);
      } else {
         mcdChkBox.setSelected(false);
      }
      // -1 means checked here; savePanelData writes -1 or 0 back.
      if(itsDiscard == -1) {
         discardChkBox.setSelected(true);
      }
      else {
        discardChkBox.setSelected(false);
      }
      // Passes the owner's calc flag on to the two numeric fields.
      turnOffCalc(itsOwner.getCalcFlag());
   }

   /**
    * Uses absolute positioning: the panel and the format box have null layouts and explicit
    * bounds. Each section border is a titled etched border with inner padding.
    */
   private void jbInit() {
      this.setLayout(null);
      titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Format");
      border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
      titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Output");
      border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 5, 5));
      titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Miscellaneous");
      border3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10, 5, 5));
      formatPanel.setLayout(null);
      discardChkBox.setText(" Discard MCD file with FIL error");
      gridLayout2.setRows(4);
      mcdOutputChkBox.setText("Use _OUTPT to edit MCD blk");
      formatPanel.setBorder(border1);
      outputPanel.setBorder(border2);
      miscPanel.setBorder(border3);
      this.add(formatPanel);
      formatPanel.setBounds(new Rectangle(20, 10, 630, 145));
      dncChkBox.setText(" DNC format");
      formatPanel.add(dncChkBox);
      dncChkBox.setBounds(new Rectangle(15, 20, 155, 24));
      tapeChkBox.setText(" Tape readable PARTNO");
      formatPanel.add(tapeChkBox);
      tapeChkBox.setBounds(new Rectangle(330, 45, 225, 24));
      manChkBox.setText(" Man readable PARTNO");
      formatPanel.add(manChkBox);
      manChkBox.setBounds(new Rectangle(330, 75, 225, 24));
      leaderLbl.setText("Units of Leader:");
      formatPanel.add(leaderLbl);
      leaderLbl.setBounds(new Rectangle(15, 46, 140, 24));
      trailerLbl.setText("Units of Trailer:");
      formatPanel.add(trailerLbl);
      trailerLbl.setBounds(new Rectangle(15, 77, 140, 24));
      formatPanel.add(leaderTxtField);
      leaderTxtField.setBounds(new Rectangle(155, 46, 100, 25));
      formatPanel.add(trailerTxtField);
      trailerTxtField.setBounds(new Rectangle(155, 77, 100, 25));
      eobChkBox.setText(" EOB char at end of each block tape image");
      formatPanel.add(eobChkBox);
      eobChkBox.setBounds(new Rectangle(15, 105, 305, 24));
      outputPanel.setLayout(gridLayout1);
      this.add(outputPanel);
      outputPanel.setBounds(new Rectangle(20, 167, 375, 200));
      progNbrChkBox.setText(" Program number (see Prog. Nbr tab)");
      timeStmpChkBox.setText(" Time stamp");
      stopCodeChkBox.setText(" Rewind STOP code (beginning of NC code)");
      outputPanel.add(stopCodeChkBox);
      outputPanel.add(progNbrChkBox);
      outputPanel.add(timeStmpChkBox);
      outputPanel.add(stopCodeChkBox);
      startCodeChkBox.setText(" Rewind START code (at end of NC code)");
      endBlkChkBox.setText(" Output user defined end of program blocks");
      startBlkChkBox.setText(" Output user defined startup blocks");
      outputPanel.add(startBlkChkBox);
      outputPanel.add(endBlkChkBox);
      outputPanel.add(startCodeChkBox);
      miscPanel.setLayout(gridLayout2);
      this.add(miscPanel);
      miscPanel.setBounds(new Rectangle(400, 167, 250, 155));
      mergeChkBox.setText(" Merging post");
      miscPanel.add(mergeChkBox);
      miscPanel.add(mcdOutputChkBox,null);
      mcdChkBox.setText(" Use _MCDWT to edit MCD blk");
      miscPanel.add(mcdChkBox);
      miscPanel.add(discardChkBox,null);
      // Resource strings replace the built-in texts. Any exception is swallowed, so if a key is
      // missing, that text and every text after it in the block keep their defaults.
      ResourceBundle aResources = ResourceManager.getResources();
      try
       {
        dncChkBox.setText(aResources.getString("CPanel_StartEnd1G.dncChkBox"));
        endBlkChkBox.setText(aResources.getString("CPanel_StartEnd1G.endBlkChkBox")); 
        eobChkBox.setText(aResources.getString("CPanel_StartEnd1G.eobChkBox"));
        leaderLbl.setText(aResources.getString("CPanel_StartEnd1G.leaderLbl")); 
        manChkBox.setText(aResources.getString("CPanel_StartEnd1G.manChkBox"));
        mergeChkBox.setText(aResources.getString("CPanel_StartEnd1G.mergeChkBox")); 
        mcdChkBox.setText(aResources.getString("CPanel_StartEnd1G.mcdChkBox")); 
        mcdOutputChkBox.setText(aResources.getString("CPanel_StartEnd1G.mcdOutputChkBox"));
        progNbrChkBox.setText(aResources.getString("CPanel_StartEnd1G.progNbrChkBox")); 
        startBlkChkBox.setText(aResources.getString("CPanel_StartEnd1G.startBlkChkBox")); 
        startCodeChkBox.setText(aResources.getString("CPanel_StartEnd1G.startCodeChkBox")); 
        stopCodeChkBox.setText(aResources.getString("CPanel_StartEnd1G.stopCodeChkBox")); 
        tapeChkBox.setText(aResources.getString("CPanel_StartEnd1G.tapeChkBox"));
        timeStmpChkBox.setText(aResources.getString("CPanel_StartEnd1G.timeStmpChkBox")); 
        trailerLbl.setText(aResources.getString("CPanel_StartEnd1G.trailerLbl")); 
        // Sets the tab title that getPanelTitle returns.
        itsTabTitle = aResources.getString("CPanel_StartEnd1G.tabTitle");
        titledBorder1.setTitle(aResources.getString("CPanel_StartEnd1G.titledBorder1")); 
        titledBorder2.setTitle(aResources.getString("CPanel_StartEnd1G.titledBorder2")); 
        titledBorder3.setTitle(aResources.getString("General.Misc")); 
        discardChkBox.setText(aResources.getString("CPanel_StartEnd1G.discardChkBox")); 
        itsMsg = aResources.getString("CPanel_StartEnd1G.itsMsg");
        itsMsg2 = aResources.getString("CPanel_StartEnd1G.itsMsg2");
       }
      catch(Exception e) {}
   }

   /**
    * The DNC value comes from itsDNC, which the DNC listener keeps in step, not from the checkbox
    * directly.
    */
   protected void savePanelData() {
      itsOptFile.setIntcomValue(2479, itsDNC);                     
      // Tape readable is written as 0 when checked and 2 otherwise, but only while DNC is off;
      // with DNC on it is always 2.
      if (itsDNC == 0)
      {
         if (tapeChkBox.isSelected())
         {
           itsOptFile.setIntcomValue(1925, 0);
         }
        else
        {
           itsOptFile.setIntcomValue(1925, 2);
        }
      }
      else
      {
         itsOptFile.setIntcomValue(1925, 2);
      }
      if (manChkBox.isSelected()) {
         itsOptFile.setIntcomValue(1837, 1);
      } else {
         itsOptFile.setIntcomValue(1837, 0);
      }
      // Leader and trailer text are parsed back to doubles and written to the entries that match
      // the machine type in getPanelData.
      if (itsMachType_Gen == 1) {
         itsOptFile.setRelcomValue(418, CNumericUtils.textToDouble(leaderTxtField.getText()));
         itsOptFile.setRelcomValue(417, CNumericUtils.textToDouble(trailerTxtField.getText()));
      } else {
         itsOptFile.setDblcomValue(430, CNumericUtils.textToDouble(leaderTxtField.getText()));
         itsOptFile.setDblcomValue(429, CNumericUtils.textToDouble(trailerTxtField.getText()));
      }
      // EOB is inverted: a checked box is stored as 0 and an unchecked box as 1.
      if (eobChkBox.isSelected()) {
         itsOptFile.setIntcomValue(1847, 0);
      } else {
         itsOptFile.setIntcomValue(1847, 1);
      }

      // Startup and end flags come from fields that the block listeners set, not from the
      // checkboxes.
      itsOptFile.setIntcomValue(3483, itsStartup);
      itsOptFile.setIntcomValue(3980, itsEnd);

      if (progNbrChkBox.isSelected()) {
         itsOptFile.setIntcomValue(3815, 1);
      } else {
         itsOptFile.setIntcomValue(3815, 0);
      }

      if (timeStmpChkBox.isSelected()) {
         itsOptFile.setIntcomValue(3941, 1);
      } else {
         itsOptFile.setIntcomValue(3941, 0);
      }
      // Encodes the two rewind boxes as one value: stop only 1, both 2, start only 3, neither 0.
      // setupOutputSection decodes it the same way.
      if (stopCodeChkBox.isSelected() && startCodeChkBox.isSelected()) {
         itsOptFile.setIntcomValue(1838, 2);
      } else if (!stopCodeChkBox.isSelected() && startCodeChkBox.isSelected()) {
         itsOptFile.setIntcomValue(1838, 3);
      } else if (stopCodeChkBox.isSelected() && !startCodeChkBox.isSelected()) {
         itsOptFile.setIntcomValue(1838, 1);
      } else {
         itsOptFile.setIntcomValue(1838, 0);
      }
      // The merge value is read from the checkbox. itsMerge is set only by getPanelData, so the
      // merge listener's changes reach the file only here.
      if (mergeChkBox.isSelected())
      {
         itsOptFile.setIntcomValue(1868, 1);
      }
      else
      {
         itsOptFile.setIntcomValue(1868, 0);
      }
         if (mcdOutputChkBox.isSelected())
      {
         itsOptFile.setIntcomValue(4667, 1);
      }
      else
      {
         itsOptFile.setIntcomValue(4667, 0);
      }
      // Stores 2 for checked and 1 for unchecked, matching the check in initializePanel.
      if (mcdChkBox.isSelected())
      {
         itsOptFile.setIntcomValue(1920, 2);
      }
      else
      {
         itsOptFile.setIntcomValue(1920, 1);
      }
      // The discard flag goes to 2454 for machine type 1 and to 2481 otherwise, as -1 or 0.
      if (itsMachType_Gen == 1)
      {
        if(discardChkBox.isSelected())
          itsOptFile.setIntcomValue(2454, -1);
        else
          itsOptFile.setIntcomValue(2454, 0);
      }
     else
      {
         if(discardChkBox.isSelected())
          itsOptFile.setIntcomValue(2481, -1);
        else
          itsOptFile.setIntcomValue(2481, 0);
      }
   }

   /**
    * The leader and trailer fields and their labels share ID1601. The start and end block boxes
    * both get 1608, the same value as ID1608.
    */
   private void setHelpIDs() {
      dncChkBox.setHelpID(ID1600);
      leaderTxtField.setHelpID(ID1601);
      trailerTxtField.setHelpID(ID1601);
      leaderLbl.setHelpID(ID1601);
      trailerLbl.setHelpID(ID1601);
      eobChkBox.setHelpID(ID1602);
      tapeChkBox.setHelpID(ID1603);
      manChkBox.setHelpID(ID1604);
      stopCodeChkBox.setHelpID(ID1605);
      progNbrChkBox.setHelpID(ID1606);
      timeStmpChkBox.setHelpID(ID1607);
      startBlkChkBox.setHelpID(1608);
      endBlkChkBox.setHelpID(1608);
      startCodeChkBox.setHelpID(ID1609);
      mergeChkBox.setHelpID(ID1610);
      mcdChkBox.setHelpID(ID1611);
      discardChkBox.setHelpID(ID1612);
      mcdOutputChkBox.setHelpID(ID1613);
   }

   /**
    * The first three tabs are always listed. Then 4G, 5G and 6G are added when their flags are 1,
    * and 7G goes last only in version 2 with merge on. For example, startup 0, end 1, program
    * number 1, version 2 and merge 1 give [1G, 2G, 3G, 5G, 6G, 7G]. The capacity of 11 is only the
    * list's initial size.
    */
   protected void setTabs() {
      itsPanelList = new ArrayList<>(11);
      itsPanelList.add(PANEL1G);
      itsPanelList.add(PANEL2G);
      itsPanelList.add(PANEL3G);
      if ( itsStartup == 1){
         itsPanelList.add(PANEL4G);
      }
      if ( itsEnd == 1){
         itsPanelList.add(PANEL5G);
      }
      if ( itsProgNbr == 1){
         itsPanelList.add(PANEL6G);
      }
      if ((itsOFGVer==2) && (itsMerge == 1)){
         itsPanelList.add(PANEL7G);
      }
      itsOwner.addPanels(itsPanelList);
   }

   protected void setVariablesToNull() {}

   /**
    * DNC on disables the format controls. The listener calls this again after changing fields.
    */
   private void setupFormatSection() {

      if (itsDNC == 1) {
         dncChkBox.setSelected(true);
         enableFormatSection(false);
      } else {
         dncChkBox.setSelected(false);
         enableFormatSection(true);
      }
      // Stored values 0 and 1 are both shown as checked and normalised to 0; any other value
      // becomes 2 and unchecked.
      if ((itsTapeRead == 0) || (itsTapeRead == 1)) {
         itsTapeRead=0;
         tapeChkBox.setSelected(true);
      } else {
         itsTapeRead=2;
         tapeChkBox.setSelected(false);
      }
      if (itsManRead == 1) {
         manChkBox.setSelected(true);
      } else {
         manChkBox.setSelected(false);
      }
      if (itsEOB == 0) {
         eobChkBox.setSelected(true);
      } else {
         eobChkBox.setSelected(false);
      }
      // Shows the leader and trailer fields. The DNC listener zeroes them first, so ticking DNC
      // shows 0 in both.
      leaderTxtField.setText(CNumericUtils.doubleToText(itsLeader));
      trailerTxtField.setText(CNumericUtils.doubleToText(itsTrailer));
   }

   private void setupOutputSection() {

      if (itsProgNbr == 1) {
         progNbrChkBox.setSelected(true);
      } else {
         progNbrChkBox.setSelected(false);
      }
      if (itsTimeStmp == 1) {
         timeStmpChkBox.setSelected(true);
      } else {
         timeStmpChkBox.setSelected(false);
      }
      // Any rewind value other than 0, 1 or 2 is shown as start-only, which savePanelData then
      // saves as 3.
      switch (itsRewind) {
         case 0:
            stopCodeChkBox.setSelected(false);
            startCodeChkBox.setSelected(false);
            break;
         case 1:
            stopCodeChkBox.setSelected(true);
            startCodeChkBox.setSelected(false);
            break;
         case 2:
            stopCodeChkBox.setSelected(true);
            startCodeChkBox.setSelected(true);
            break;
         default:
            stopCodeChkBox.setSelected(false);
            startCodeChkBox.setSelected(true);
            break;
      }
      if (itsStartup == 1) {
         startBlkChkBox.setSelected(true);
      } else {
         startBlkChkBox.setSelected(false);
      }
      if (itsEnd == 1) {
         endBlkChkBox.setSelected(true);
      } else {
         endBlkChkBox.setSelected(false);
      }
   }

   /**
    * Chooses the help key from itsMachType_Gen rather than from the parameter, so it depends on an
    * earlier initializePanel.
    */
   protected void setupPanelHelp(COptionFileGenFrame theFrame) {
      if(itsMachType_Gen == 1)
       {
        itsFrame.addHelpForPanel(this, "CPanel_StartEnd1G");
       }
      else{
        itsFrame.addHelpForPanel(this, "CPanel_StartEnd1Gb");
       }

   }

   /**
    * Switches the calculator setting on both numeric fields.
    */
   protected void turnOffCalc(boolean theVal) {
      leaderTxtField.setIsCalcOn(theVal, itsFrame);
      trailerTxtField.setIsCalcOn(theVal, itsFrame);
   }

   /**
    * When checked, clears leader and trailer, sets tape readable to 2 and man readable to 0, then
    * the refresh disables those controls. When unchecked, only itsDNC changes, and the refresh
    * restores the widgets from whatever the fields hold.
    */
   class CdncChkBoxEH implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         if (dncChkBox.isSelected()) {
            itsDNC = 1;
            itsLeader = 0.0;
            itsTrailer = 0.0;
            itsTapeRead=2;
            itsManRead=0;
         } else {
            itsDNC = 0;
         }
         // Takes EOB from the checkbox before the refresh, so the user's current EOB choice
         // survives instead of the loaded value.
         itsEOB = eobChkBox.isSelected() ? 0 : 1;
         setupFormatSection();
      }
   }

   /**
    * The startup-block tab always sits at index 3, right after the three fixed tabs, so removal
    * also uses index 3.
    */
   class CstartChkBoxEH implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         if (startBlkChkBox.isSelected()) {
            itsOwner.insertPanel(PANEL4G, 3);
            itsStartup = 1;
         } else {
            itsOwner.removePanelByIndex(3);
            itsStartup = 0;
         }
      }
   }

   /**
    * The end-block tab follows the startup tab when that tab exists. With startup on it goes to
    * index 4, otherwise to index 3; removal uses the same index.
    */
   class CendChkBoxEH implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         if (endBlkChkBox.isSelected()) {
            if (itsStartup == 1) {
             itsOwner.insertPanel(PANEL5G,4);
            } else {
           itsOwner.insertPanel(PANEL5G,3);
            }
            itsEnd = 1;
         } else {
           if (itsStartup == 1)
           {
              itsOwner.removePanelByIndex(4);
           }
           else
           {
              itsOwner.removePanelByIndex(3);
           }
           itsEnd = 0;
         }
      }
   }

      /**
       * Checking merge initialises the StartEnd7G panel from the option file and treats a null
       * title as the sign that it cannot be shown. In version 2 that case gives a message and
       * unchecks the box. Otherwise a mill-turn setting of 1 asks for confirmation, and a No
       * unchecks the box. Version 2 appends the merge tab at the end.
       */
      class CmergeChkBoxEH implements ActionListener {
      public void actionPerformed(ActionEvent e) {

         boolean aShouldBoxBeChecked = false;
         if (mergeChkBox.isSelected())
         {
           CPanel_Base aPanel = itsOwner.getPanel("StartEnd7G");
           aPanel.initializePanel(itsOptFile);
           String aIndicator = aPanel.getPanelTitle();

           if ((itsOFGVer == 2) && (aIndicator == null))
            {
              CMessageBox.informationalMessageOK(itsFrame, itsMsg2, "Option File Generator");
              mergeChkBox.setSelected(false);
            }
           else
           {

             boolean aCheck = checkMillTurnSetting();
             if(aCheck)
              {
                 int aReply = CMessageBox.questionMessageYes_No(itsFrame, itsMsg, "Mill Turn");
                 if (aReply == JOptionPane.YES_OPTION)
                  {
                      aShouldBoxBeChecked = true;
                  }
                 else
                  {
                     aShouldBoxBeChecked = false;
                  }
              }
             else
             {
                aShouldBoxBeChecked = true;
             }

            if (aShouldBoxBeChecked)
            {
             if (itsOFGVer == 2)
              {
                itsOwner.insertPanel(PANEL7G,itsOwner.getTabCount());
              }
            }
            else
            {
               mergeChkBox.setSelected(false);
            }

           }

         }
         else
          {
             // Unchecking in version 2 removes the last tab, which assumes the merge tab is always
             // last.
             if (itsOFGVer == 2)
               {
                itsOwner.removePanelByIndex(itsOwner.getTabCount() - 1);
               }
          }

      }
   }

   /**
    * Reads the version live from the frame. The program-number tab goes just before the merge tab
    * when version 2 has merge checked, otherwise at the end. For example, with tabs [1G, 2G, 3G,
    * 7G] (count 4) it inserts at index 3, giving [1G, 2G, 3G, 6G, 7G].
    */
   class CprgnbrChkBoxEH implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         if (progNbrChkBox.isSelected()) {
          itsProgNbr = 1;
          if ((itsFrame.getOFGVersion()==2)&&(mergeChkBox.isSelected()))
            {
               itsOwner.insertPanel(PANEL6G, itsOwner.getTabCount()-1);
            }
           else
            {
               itsOwner.insertPanel(PANEL6G,itsOwner.getTabCount());
            }
         } else {
         itsProgNbr = 0;
         // Mirrors the insert: with the merge tab last, the program-number tab is second from the
         // end (count - 2); otherwise it is last (count - 1).
         if ((itsFrame.getOFGVersion()==2)&& (mergeChkBox.isSelected()))
            {
               itsOwner.removePanelByIndex(itsOwner.getTabCount()-2);
            }
            else
            {
               itsOwner.removePanelByIndex(itsOwner.getTabCount()-1);
            }
         }
      }
   }
}
