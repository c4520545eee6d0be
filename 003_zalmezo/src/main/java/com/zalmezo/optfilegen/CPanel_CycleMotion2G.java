/*
 * Edits one integer option-file setting through two radio groups: the first chooses FIL or GPost
 * to process the UG cycle commands, and the second, enabled only for GPost, chooses accept as is,
 * make positive or reverse sign. initializePanel reads the value into itsUG and setUGSection turns
 * it into selections. The CUGPanelEH listener keeps itsUG and the enabled state in step as the
 * user clicks. savePanelData derives the value from the selected buttons, not from itsUG.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * <P>Panel for the Unigraphics (UG) form of the cycle commands.</P>
 *
 */

 public class CPanel_CycleMotion2G extends CPanel_Base {

  /**
   * Help IDs by group: ID1830 is shared by the FIL and GPost buttons, ID1831 by the three
   * treatment buttons (see setHelpIDs).
   */
  private static final int ID1830 = 1830;
  private static final int ID1831 = 1831;

  //-----------------------------------------------
  //Class Variables
  //-----------------------------------------------

  private static final String PANEL_KEY = "CycleMotion2G";

  //-----------------------------------------------
  //GUI Components
  //-----------------------------------------------
    CButtonGroupWidget treatGrp = new CButtonGroupWidget();
    CButtonGroupWidget ugPanel = new CButtonGroupWidget();
    CRadioButtonWidget filRadBut = new CRadioButtonWidget();
    CRadioButtonWidget gpostRadBut = new CRadioButtonWidget();
    CRadioButtonWidget acceptRadBut = new CRadioButtonWidget();
    CRadioButtonWidget posRadBut  = new CRadioButtonWidget();
    CRadioButtonWidget reverseRadBut = new CRadioButtonWidget();
    GridLayout gridLayout5 = new GridLayout(2,1);
    GridLayout gridLayout1 = new GridLayout();
    EtchedBorder etchedBorder = new EtchedBorder();
    TitledBorder titledBorder2;
    Border border2;
    TitledBorder titledBorder1;
    Border border1;

  //-----------------------------------------------
  //Instance Variables
  //-----------------------------------------------

  private String itsTabTitle = "UG Specific";
  /**
   * Cached setting: 0 or less shows FIL, 1 accept, 2 make positive, and any other positive value
   * reverse sign, as mapped by setUGSection.
   */
  private int itsUG;

  //-----------------------------------------------
  //Constructors
  //-----------------------------------------------
 /**Construct the panel*/
  public CPanel_CycleMotion2G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
    super(theOwner, theFrame);
    jbInit();
    setHelpIDs();
    // The listener is attached to the group, so a click on either FIL or GPost reaches CUGPanelEH.
    ugPanel.addActionListener(new CUGPanelEH());
  }

  //-----------------------------------------------
  //Inherited Instance Methods
  //-----------------------------------------------

  protected void cancelPanelDataUpdates() {
          // Rebuilding from the owner's option file overwrites itsUG and every selection, so
          // unsaved clicks are lost.
          initializePanel(itsOwner.getOptFile());
  }
/**
 * <P>Enable/Disable the radio buttons in the treat ... section based on
 * the selection in the first group.</P>
 */
  private void enableRadioButtons(boolean isEnabled){

         acceptRadBut.setEnabled(isEnabled);
         posRadBut.setEnabled(isEnabled);
         reverseRadBut.setEnabled(isEnabled);
  }


  public JFrame getFrame() {
          return itsFrame;
   }
/**
 * <P>Fetch the relevant information from the option file.</P>
 */

   protected void getPanelData() {
     // Both groups are encoded in this single integer, so one read fills both.
     itsUG = itsOptFile.getIntcomValue(4660);
   }

   public String getPanelKey() {
          return PANEL_KEY;
   }

   public String getPanelTitle() {
          return itsTabTitle;
   }

   protected void initializePanel(CBaseOptFile theOptFile) {
     // itsOptFile must be assigned before getPanelData reads it, and itsMachType_Gen is kept for
     // setupPanelHelp.
     itsOptFile = theOptFile;
     itsMachType_Gen = itsOptFile.getType_Specific();
     getPanelData();
     setUGSection();
     turnOffCalc(itsOwner.getCalcFlag());
   }


   private void jbInit() {
    titledBorder2 = new TitledBorder(etchedBorder,"Unigraphics (UG) form of CYCLE/DRILL,DEEP-TAP");
    border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(3, 10, 3, 5));
    titledBorder1 = new TitledBorder(etchedBorder,"Treat cy/--,FEDTO, z Value");
    border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(10,10,10,100));
         // Each group is placed by setBounds; the buttons inside are laid out by the group's
         // GridLayout, 2 rows and 3 rows.
         setLayout(null);
         ugPanel.setBorder(border2);
         ugPanel.setBounds(new Rectangle(15, 30, 320, 87));
         ugPanel.setLayout(gridLayout5);
         filRadBut.setText("FIL to process UG CY/cmd");
         gpostRadBut.setText("GPost to process UG CY/cmd");
         treatGrp.setBorder(border1);
         treatGrp.setBounds(new Rectangle(15, 140, 320, 120));
         treatGrp.setLayout(gridLayout1);
         gridLayout1.setRows(3);
         acceptRadBut.setText("Accept as is");
         posRadBut.setText("Make it positive");
         reverseRadBut.setText("Reverse sign");
     add(ugPanel, null);
     ugPanel.add(filRadBut, null);
     ugPanel.add(gpostRadBut, null);
         add(treatGrp, null);
     treatGrp.add(acceptRadBut, null);
     treatGrp.add(posRadBut, null);
     treatGrp.add(reverseRadBut, null);
    // localized texts
    ResourceBundle resources = ResourceManager.getResources();
    // The English texts set above are defaults. If a lookup throws, the catch leaves that text and
    // every later one unchanged; for example, a missing reverseRadBut key also keeps both border
    // titles and the tab title in English.
    try {
      filRadBut.setText(resources.getString("CPanel_CycleMotion2G.filRadBut"));

      gpostRadBut.setText(resources.getString("CPanel_CycleMotion2G.gpostRadBut"));

      acceptRadBut.setText(resources.getString("CPanel_CycleMotion2G.acceptRadBut"));

      posRadBut.setText(resources.getString("CPanel_CycleMotion2G.posRadBut"));

      reverseRadBut.setText(resources.getString("CPanel_CycleMotion2G.reverseRadBut"));

      titledBorder2.setTitle(resources.getString("CPanel_CycleMotion2G.titledBorder2"));

      titledBorder1.setTitle(resources.getString("CPanel_CycleMotion2G.titledBorder1"));

      itsTabTitle  = resources.getString("CPanel_CycleMotion2G.tabTitle");
    }
    catch (Exception e) {
          }

  }

/**
 * <P>Write panel changes back to the option file.</P>
 */
   protected void savePanelData() {
     //UG form
     if (filRadBut.isSelected()){
       // FIL is checked first and wins over the second group, which keeps its last selection while
       // disabled. Example: FIL selected with Reverse sign still marked saves 0.
       itsOptFile.setIntcomValue(4660, 0);
     }else if (acceptRadBut.isSelected()){
       itsOptFile.setIntcomValue(4660, 1);
     }else if (posRadBut.isSelected()){
       itsOptFile.setIntcomValue(4660, 2);
     }else{
       // Reached for GPost when neither accept nor positive is marked; setUGSection reads 3 back
       // as reverse sign.
       itsOptFile.setIntcomValue(4660, 3);
     }
   }

   private void setHelpIDs() {
    filRadBut.setHelpID(ID1830);
    gpostRadBut.setHelpID(ID1830);
    acceptRadBut.setHelpID(ID1831);
    posRadBut.setHelpID(ID1831);
    reverseRadBut.setHelpID(ID1831);
   }
/**
 * <P>Initialize GUI based on the option file data.</P>
 */
   private void setUGSection() {
     // Example: itsUG 2 selects GPost, enables the second group and marks Make it positive. itsUG
     // 0 selects FIL and disables the second group without changing its marks.
     if (itsUG > 0){
       gpostRadBut.setSelected(true);
       enableRadioButtons(true);
       if (itsUG == 1){
         acceptRadBut.setSelected(true);
       }else if (itsUG == 2){
         posRadBut.setSelected(true);
       }else{
         reverseRadBut.setSelected(true);
       }
     }else{
       filRadBut.setSelected(true);
       enableRadioButtons(false);
     }
   }

   protected void setupPanelHelp(COptionFileGenFrame theFrame) {
    // Machine type 1 gets its own help entry; every other type shares the default key.
    if (itsMachType_Gen == 1) {
          itsFrame.addHelpForPanel(this, "CPanel_CycleMotion2GL");
    } else {
      itsFrame.addHelpForPanel(this, "CPanel_CycleMotion2G");
    }

   }


   protected void setVariablesToNull() {
   }


   protected void turnOffCalc(boolean theVal) {
        //this section has no calculations
   }


  class CUGPanelEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
       if (filRadBut.isSelected()){
         itsUG = 0;
         enableRadioButtons(false);
       }else{
         // Switching to GPost resets the treatment to Accept as is, so itsUG 1 matches the marked
         // button; an earlier choice such as Reverse sign is not kept.
         itsUG = 1;
         enableRadioButtons(true);
         acceptRadBut.setSelected(true);
       }
      }

   }
 }
