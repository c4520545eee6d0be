/*
 * Shows and edits four prep codes of an option file (70 stop, 71 optional stop, 72 end, 73 rewind)
 * and three integer flags: index 1865 for multiple codes per line, 4319 for clamping and 1894 for
 * three-digit codes. initializePanel loads these into fields through getPanelData and fills the
 * widgets, onTextFieldChange pushes each text edit into its CPrepCodeItem, and savePanelData
 * writes everything back, so a load must come before any edit or save. The clamping check box adds
 * or removes the AuxMCodes2M and AuxMCodes3M tabs through the owner, while setTabs builds the
 * first tab list from the stored clamp flag. On machine type 1 the clamp box is hidden and its
 * flag is not saved.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CCheckBoxWidget;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This class sets the first AuxMCodesPanel Panel. 'Aux M Codes'
 * It sets the Prep Codes, Aux Codes and the flags which specify if the
 * control allows clamping, allows multiple aux codes/m-codes on one line, etc
 *
 * The stop code is prep code 70, the opstopCode:71, endCode:72,
 * and the rewindCode:73.
 *
 */
public class CPanel_AuxMCodes1G extends CPanel_Base implements ITextFieldPopupOwner
{
   //--------- Constants --------------------------------------
   /**
    * Help IDs
    */
   private static final int AUX1G_0 = 1930;
   /**
    * AUX1G_0 to AUX1G_3 each go to one code text field and its label, and AUX1G_4 to AUX1G_6 go to
    * the three check boxes, as assigned in setHelpIDs.
    */
   private static final int AUX1G_1 = 1931;
   private static final int AUX1G_2 = 1932;
   private static final int AUX1G_3 = 1933;
   private static final int AUX1G_4 = 1934;
   private static final int AUX1G_5 = 1935;
   private static final int AUX1G_6 = 1936;

   /**
    * These keys are the tab names passed to the owner by setTabs and CclampingEH; PANEL1G and
    * PANEL_KEY hold the same string, so this panel's key matches the first entry of its tab list.
    */
   private static final String PANEL1G = "AuxMCodes1G";
   private static final String PANEL2M = "AuxMCodes2M";
   private static final String PANEL3M = "AuxMCodes3M";
   private static final String PANEL_KEY = "AuxMCodes1G";


   //--------- System Defined Variables ---------------------------------
   FlowLayout flowLayout1;
   TitledBorder titledBorder1;
   Border border1;
   CPanelWidget codesPanel;
   CLabelWidget stopLbl;
   CLabelWidget opstopLbl;
   CTextFieldPopup_Numeric stopTxtField;
   CTextFieldPopup_Numeric opstopTxtField;
   CTextFieldPopup_Numeric endTxtField;
   CTextFieldPopup_Numeric rewindTxtField;
   CLabelWidget endLbl;
   CLabelWidget rewindLbl;
   GridLayout gridLayoutLabelPanel;
   GridLayout gridLayoutTxtField;
   CPanelWidget labelPanel;
   CPanelWidget txtFieldPanel;
   CCheckBoxWidget controllerChkBox;
   CCheckBoxWidget clampChkBox;
   CPanelWidget miscPnl;
   CLabelWidget line1;
   GridLayout gridLayout2;
   CCheckBoxWidget threeDigitChkBox;

   //--------- Variables --------------------------------------
   private int itsMultiple;
   private int itsDoClamp;
   private int its3Digit;
   /**
    * Rebuilt on every getPanelData call, so the items below and the save target always come from
    * the most recently loaded option file.
    */
   private CPrepCodes itsCodes;
   /**
    * Items for prep codes 70 to 73, changed in place by onTextFieldChange and written to the
    * option file only in savePanelData.
    */
   private CPrepCodeItem itsStop,itsOpStop,itsEnd,itsRewind;
   /**
    * Default tab title, replaced in jbInit when the resource bundle has a translation.
    */
   private String itsTabTitle = "Aux/M-Codes";

   //--------- Methods ----------------------------------------
   //---------------------------------------------------------------------------
   //----------------- Constructors ----------------------------------------
   //----------------------------------------------------------------------------
   public CPanel_AuxMCodes1G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
   {
      // The base constructor takes the owner before the frame, the reverse of this constructor's
      // parameter order.
      super(theOwner, theFrame);

      //---------- Instantiate System Vars ---------------------------
      codesPanel = new CPanelWidget();
      stopLbl = new CLabelWidget();
      opstopLbl = new CLabelWidget();
      stopTxtField = new CTextFieldPopup_Numeric();
      opstopTxtField = new CTextFieldPopup_Numeric();
      endLbl = new CLabelWidget();
      rewindLbl = new CLabelWidget();
      endTxtField = new CTextFieldPopup_Numeric();
      rewindTxtField = new CTextFieldPopup_Numeric();
      controllerChkBox = new CCheckBoxWidget();
      clampChkBox = new CCheckBoxWidget();
      miscPnl = new CPanelWidget();
      line1 = new CLabelWidget();
      threeDigitChkBox = new CCheckBoxWidget();
      txtFieldPanel = new CPanelWidget();
      labelPanel = new CPanelWidget();
      gridLayoutLabelPanel = new GridLayout();
      gridLayoutTxtField = new GridLayout();
      flowLayout1 = new FlowLayout();
      // Four rows, one column, 5 pixel gaps: one row each for the controller box, the clamp box,
      // the empty line1 label used as a spacer, and the three-digit box.
      gridLayout2 = new GridLayout(4, 1, 5, 5);
      //------------ Panel is only on main window ----------------
      itsMainFunctionPanel = true;

      // Only the layout and texts are built here; no option file data is loaded until
      // initializePanel runs, and the listeners are attached after jbInit.
      jbInit();

      //--------- Event Handlers ------------------
      clampChkBox.addItemListener(new CclampingEH());
      threeDigitChkBox.addItemListener(new CThreeDigitEH());
      setHelpIDs();

   }

   /**
    * ----------------------------------------------------------------------------
    * Reloads the panel from the owner's option file so the old codes do not change.
    * ----------------------------------------------------------------------------
    */
   protected void cancelPanelDataUpdates()
   {
      // Reloading rebuilds itsCodes and the four items from the owner's option file, so edits held
      // in the old items are dropped instead of saved.
      initializePanel(itsOwner.getOptFile());
   }

   /**
    * ----------------------------------------------------------------------------
    * returns the owning JFrame to be used by any stand alone dialogs
    * ----------------------------------------------------------------------------
    */
   public JFrame getFrame()
   {
      return itsFrame;
   }

   /*
    ***************************************************************************
    *                          getPanelData
    *
    * Description:
    * This gets the data from the option file to be displayed.
    *
    ***************************************************************************
    */
   protected void getPanelData()
   {

      // Each createPrepCode call yields the item for one prep code number, whose value seeds a
      // text field and which savePanelData later writes back.
      itsCodes = new CPrepCodes(itsOptFile);
      itsStop = itsCodes.createPrepCode(70);
      itsOpStop = itsCodes.createPrepCode(71);
      itsEnd = itsCodes.createPrepCode(72);
      itsRewind = itsCodes.createPrepCode(73);

      // The same three indices are written back in savePanelData.
      itsMultiple = itsOptFile.getIntcomValue(1865);
      itsDoClamp = itsOptFile.getIntcomValue(4319);
      its3Digit = itsOptFile.getIntcomValue(1894);
   }

   /** This returns a unique panel key used with hash maps**/
   public String getPanelKey()
   {
      return PANEL_KEY;
   }

   public String getPanelTitle()
   {
      // Returns the English default unless jbInit found the resource string.
      return itsTabTitle;
   }



   /*
    ***************************************************************************
    *                          initializePanel
    *
    * Description:
    * This gets the data from the option file to be displayed.  It also sets up
    * the objects in the GUI.
    *
    ***************************************************************************
    */
   protected void initializePanel(CBaseOptFile theOptFile)
   {
      // The option file and machine type must be set first: getPanelData reads from itsOptFile,
      // and setTabs, savePanelData and setupPanelHelp all depend on itsMachType_Gen.
      itsOptFile = theOptFile;
      itsMachType_Gen = itsOptFile.getType_Specific();

      // Must run before setupCodesSection and setupChkBox, which read the items and itsCodes it
      // creates.
      getPanelData();
      //-------------- Setup the stop, opstop, end, and rewind textFields ---------
      setupCodesSection();

      // Any stored value other than 1, including 0 or an unexpected number, leaves the box
      // unchecked.
      if (itsMultiple == 1)
         controllerChkBox.setSelected(true);
      else
         controllerChkBox.setSelected(false);

      // On type 1 the box is hidden without touching its selected state, and savePanelData skips
      // index 4319, so a stored clamp value of 1 is kept unchanged.
      if (itsMachType_Gen == 1)
      {
         //-----------------------------------------------------------------------
         //On the G1 machines we do not do clamping
         //-----------------------------------------------------------------------
         clampChkBox.setVisible(false);
      }
      else if (itsDoClamp == 1)
         clampChkBox.setSelected(true);
      else
         clampChkBox.setSelected(false);

      // Runs after getPanelData because it may raise its3Digit from the loaded codes.
      setupChkBox();
      // turnOffCalc is empty in this class, so the owner's calc flag has no effect here.
      turnOffCalc(itsOwner.getCalcFlag());
      invalidate();
      updateUI();
   }

   private void jbInit()
   {
      // With a null layout the two sub-panels are placed only by the absolute bounds set on
      // codesPanel and miscPnl below.
      setLayout(null);
      titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Aux Codes");
      // The etched titled border is wrapped around an empty border that pads the content 5 pixels
      // top, 10 left, 5 bottom and 5 right.
      border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));
      codesPanel.setLayout(flowLayout1);
      stopTxtField.setPreferredSize(new Dimension(55, 25));
      opstopTxtField.setPreferredSize(new Dimension(55, 25));
      endTxtField.setPreferredSize(new Dimension(55, 25));
      rewindTxtField.setPreferredSize(new Dimension(55, 25));
      stopLbl.setPreferredSize(new Dimension(130,25));
      opstopLbl.setPreferredSize(new Dimension(130,25));
      endLbl.setPreferredSize(new Dimension(130,25));
      rewindLbl.setPreferredSize(new Dimension(130,25));
      miscPnl.setBounds(new Rectangle(25, 215, 360, 91));
      miscPnl.setLayout(gridLayout2);
      threeDigitChkBox.setText("Prep Codes and Aux Codes can be greater than 2 digits");
      codesPanel.setBorder(border1);
      codesPanel.setBounds(new Rectangle(25, 25, 240, 155));
      // Both grids have 4 rows and a vertical gap of 3, and labels and fields are added in the
      // same order, so each label sits beside its field.
      labelPanel.setLayout(gridLayoutLabelPanel);
      gridLayoutLabelPanel.setRows(4);
      gridLayoutLabelPanel.setVgap(3);
      txtFieldPanel.setLayout(gridLayoutTxtField);
      gridLayoutTxtField.setRows(4);
      gridLayoutTxtField.setVgap(3);
      flowLayout1.setAlignment(FlowLayout.LEFT);
      flowLayout1.setHgap(0);
      flowLayout1.setVgap(0);
      add(codesPanel);
      codesPanel.add(labelPanel, null);
      add(miscPnl, null);
      miscPnl.add(controllerChkBox, null);
      miscPnl.add(clampChkBox, null);
      miscPnl.add(line1, null);
      miscPnl.add(threeDigitChkBox, null);
      labelPanel.add(stopLbl, null);
      labelPanel.add(opstopLbl, null);
      labelPanel.add(endLbl, null);
      labelPanel.add(rewindLbl, null);
      codesPanel.add(txtFieldPanel, null);
      txtFieldPanel.add(stopTxtField,null);
      txtFieldPanel.add(opstopTxtField,null);
      txtFieldPanel.add(endTxtField,null);
      txtFieldPanel.add(rewindTxtField,null);
      stopLbl.setText("Stop Code:");
      opstopLbl.setText("OpStop Code:");
      endLbl.setText("End Code:");
      rewindLbl.setText("Rewind Code:");
      controllerChkBox.setText(" Controller accepts multiple Aux / M-codes");
      clampChkBox.setText(" M-Code axis clamping is available");

      // The English texts set above are fallbacks. All lookups share one try block, so a missing
      // key stops the rest: if the endLbl key is missing, only controllerChkBox gets its
      // translation and every later label, the tab title and the border title keep their defaults.
      ResourceBundle aResources = ResourceManager.getResources();
      try
      {
         controllerChkBox.setText(aResources.getString("CPanel_AuxMCodes1G.controllerChkBox"));
         endLbl.setText(aResources.getString("CPanel_AuxMCodes1G.endLbl"));
         opstopLbl.setText(aResources.getString("CPanel_AuxMCodes1G.opstopLbl"));
         rewindLbl.setText(aResources.getString("CPanel_AuxMCodes1G.rewindLbl"));
         stopLbl.setText(aResources.getString("CPanel_AuxMCodes1G.stopLbl"));
         clampChkBox.setText(aResources.getString("CPanel_AuxMCodes1G.clampChkBox"));
         itsTabTitle = aResources.getString("CPanel_AuxMCodes1G.tabTitle");
         threeDigitChkBox.setText(aResources.getString("CPanel_AuxMCodes1G.threeDigitChkBox"));
         titledBorder1.setTitle(aResources.getString("CPanel_AuxMCodes1G.titledBorder1"));
      }
      // Use the defaults.
      catch (Exception e) { }
   }

   /**
    * This is used elsewhere, it does nothing here
    */
   public void onFormatChange(CTextFieldPopup_Base theWidget)
   {

   }

   /**
    * This is called if any of the text fields change.  It will check to see if
    * the value is greater than two digits and if so sets 3digit to true.
    */
   public void onTextFieldChange(CTextFieldPopup_Base theWidget)
   {
      // Widgets are matched by equals, and any widget that is not the stop, opstop or end field is
      // handled as the rewind field.
      if (theWidget.equals(stopTxtField))
      {
         // A value above 99 has at least three digits; for example entering 100 sets its3Digit to
         // 1 and checks the three-digit box below.
         itsStop.updateValueFromWidget(theWidget.getText());
         if (itsStop.getValue() > 99)
            its3Digit = 1;
      }
      else if (theWidget.equals(opstopTxtField))
      {
         itsOpStop.updateValueFromWidget(theWidget.getText());
         if (itsOpStop.getValue() > 99)
            its3Digit = 1;
      }
      else if (theWidget.equals(endTxtField))
      {
         itsEnd.updateValueFromWidget(theWidget.getText());
         if (itsEnd.getValue() > 99)
            its3Digit = 1;
      }
      else
      {
         itsRewind.updateValueFromWidget(theWidget.getText());
         if (itsRewind.getValue() > 99)
            its3Digit = 1;
      }
      // The flag is only ever raised here: changing a code from 150 back to 5 leaves its3Digit at
      // 1 until the user unchecks the box.
      if (its3Digit == 1)
         threeDigitChkBox.setSelected(true);
   }

   // ========================= savePanelData =====================================
   /**
    * Saves the codes and the flags of this panel to the option file.
    */
   protected void savePanelData()
   {

      // itsCodes and the items come from the last getPanelData call, so this method needs
      // initializePanel to have run first.
      itsCodes.savePrepCode(itsStop);
      itsCodes.savePrepCode(itsOpStop);
      itsCodes.savePrepCode(itsEnd);
      itsCodes.savePrepCode(itsRewind);

      if (controllerChkBox.isSelected())
         itsOptFile.setIntcomValue(1865,1);
      else
         itsOptFile.setIntcomValue(1865,0);

      // On type 1 the hidden clamp box is not saved, keeping whatever value index 4319 already
      // holds.
      if (itsMachType_Gen != 1)
      {
         if (clampChkBox.isSelected())
            itsOptFile.setIntcomValue(4319,1);
         else
            itsOptFile.setIntcomValue(4319,0);
      }
      // Saved as is, whether it came from the option file, from a long code, or from the check
      // box.
      itsOptFile.setIntcomValue(1894,its3Digit);
   }



   /***************************************************************************
    * setHelpIDs
    * Sets the help IDs of the widgets on this panel
    */
   private void setHelpIDs()
   {
      // Each text field shares its help ID with its label, so both open the same help topic.
      stopTxtField.setHelpID(AUX1G_0);
      opstopTxtField.setHelpID(AUX1G_1);
      endTxtField.setHelpID(AUX1G_2);
      rewindTxtField.setHelpID(AUX1G_3);
      stopLbl.setHelpID(AUX1G_0);
      opstopLbl.setHelpID(AUX1G_1);
      endLbl.setHelpID(AUX1G_2);
      rewindLbl.setHelpID(AUX1G_3);
      controllerChkBox.setHelpID(AUX1G_4);
      clampChkBox.setHelpID(AUX1G_5);
      threeDigitChkBox.setHelpID(AUX1G_6);
   }

   //-----------------------------------------------------------------------------
   //Ask class to setTabs.  This class tells the which tabs to set
   //-----------------------------------------------------------------------------
   protected void setTabs()
   {
      // The list is 1G alone, or 1G, 2M, 3M when the machine type is not 1 and the clamp flag from
      // the last load is 1; the current state of the clamp box is not consulted.
      itsPanelList = new ArrayList<String>(5);
      itsPanelList.add(PANEL1G);
      if (itsMachType_Gen != 1)
      {
         if (itsDoClamp == 1)
         {
            itsPanelList.add(PANEL2M);
            itsPanelList.add(PANEL3M);
         }
      }
      itsOwner.addPanels(itsPanelList);
   }

   /** ----------------------------------------------------------------------------
    * In this GUI all variables are initialized when the get panel data is called.
    * ----------------------------------------------------------------------------
    */
   protected void setVariablesToNull()
   {
      //In this GUI all variables are initialized when the get panel data is called.
   }

   /*
    ***************************************************************************
    *                          setupChkBox
    *
    * Description:
    * Checks the checkBox for 3 digits.
    *
    ***************************************************************************
    */
   private void setupChkBox()
   {
      // Can only raise its3Digit: a stored 0 with any code found to have three digits checks the
      // box and later saves 1.
      if (itsCodes.isThreeDigit())
         its3Digit = 1;

      if (its3Digit == 1)
         threeDigitChkBox.setSelected(true);
      else
         threeDigitChkBox.setSelected(false);

   }

   //---------------------------------------------------------------------------
   //-------- This function sets the initial values of the code text fields ----------
   //---------------------------------------------------------------------------
   private void setupCodesSection()
   {
      // Each field gets its buttons, registers this panel as owner so its edits reach
      // onTextFieldChange, and starts from the loaded item's value.
      stopTxtField.initializeButtons(true);
      stopTxtField.setOwner(this);
      stopTxtField.setInitialValue(itsStop.getValue());
      opstopTxtField.initializeButtons(true);
      opstopTxtField.setOwner(this);
      opstopTxtField.setInitialValue(itsOpStop.getValue());
      endTxtField.initializeButtons(true);
      endTxtField.setOwner(this);
      endTxtField.setInitialValue(itsEnd.getValue());
      rewindTxtField.initializeButtons(true);
      rewindTxtField.setOwner(this);
      rewindTxtField.setInitialValue(itsRewind.getValue());
   }

   /** ----------------------------------------------------------------------------
    * The help system needs set up information from the panel
    * ----------------------------------------------------------------------------
    */
   protected void setupPanelHelp(COptionFileGenFrame theFrame)
   {
      // The help key follows the machine type, matching whether the clamp box is visible; itsFrame
      // is used rather than the theFrame argument.
      if (itsMachType_Gen == 1)
         itsFrame.addHelpForPanel(this,"CPanel_AuxMCodes1G");
      else
         itsFrame.addHelpForPanel(this,"CPanel_AuxMCodes1Gb");
   }

   /*
    ***************************************************************************
    *                          turnOffCalc
    *
    * Description:
    * Nothing is turned off on this panel.
    *
    ***************************************************************************
    */
   protected void turnOffCalc(boolean theVal)
   {

   }

   /*************************************************************************
    *************************************************************************
    ************ Event Handlers *********************************************
    *************************************************************************
    *************************************************************************/


   //--------------------- Inner Classes -------------------------------------------
   class CThreeDigitEH implements ItemListener
   {

      public void itemStateChanged(ItemEvent e)
      {
         // The three-digit test reads codes through a new CPrepCodes over the option file, not
         // from the items edited on this panel.
         CPrepCodes aCode = new CPrepCodes(itsOptFile);
         if (threeDigitChkBox.isSelected())
            its3Digit = 1;
         else
         {
            // its3Digit is cleared before the check, and the branch below only reselects the box
            // if a current code still has three or more digits.
            its3Digit = 0;
            if (aCode.isCurrentCodes3Digit())
            {
               String aMsg = "At least one Prep Code or Aux Code is greater than 2 digits.  Cannot uncheck this box";
               // The English message is a fallback, replaced when the resource bundle has the key.
               ResourceBundle aResources = ResourceManager.getResources();
               try
               {
                  aMsg = aResources.getString("CPanel_AuxMCodes1G.aMsg");
               }
               // Use the defaults.
               catch (Exception e2) { }

               CMessageBox.errorMessage(itsFrame,aMsg,"Option File Generator");
               threeDigitChkBox.setSelected(true);

            }
         }

      }
   }

   class CclampingEH implements ItemListener
   {
      //--------------------------------------------------------------------------
      //If item selected 2M and 3M panels are shown.  If not selected they are
      //removed from the list of tabs shown.
      //--------------------------------------------------------------------------
      public void itemStateChanged(ItemEvent e)
      {
         // When checked, 2M and 3M are inserted right after the first tab, but only if the owner
         // already shows tabs. When unchecked, index 2 is removed before index 1 so that index 1
         // still names the 2M tab: for tabs 1G, 2M, 3M, removing 2 leaves 1G, 2M, then removing 1
         // leaves 1G.
         if (clampChkBox.isSelected())
         {
            //------------ Only insert when tabs are shown --------------------------
            if (itsOwner.getTabCount() > 0)
            {
               itsOwner.insertPanel(PANEL2M,1);
               itsOwner.insertPanel(PANEL3M,2);
            }
         }
         else
         {
            if (itsOwner.getTabCount() > 1)
            {
               itsOwner.removePanelByIndex(2);
               itsOwner.removePanelByIndex(1);
            }
         }



      }
   }

}
