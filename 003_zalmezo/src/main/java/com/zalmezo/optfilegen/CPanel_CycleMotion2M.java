/*
 * Edits the G98/G99 pulbac settings of the option file: whether pulbac is available, where the
 * pulbac G-code comes from (the cycle command, one code or two codes), the code values themselves,
 * and G98/G99 modality. getPanelData loads three integer settings and three prep-code items, and
 * setupPulbac copies them into the widgets. enableSection and enableSubSection then decide which
 * widgets are editable from the checkbox and itsCodeSelection. The two listeners keep itsPulbac
 * and itsCodeSelection current as the user clicks. savePanelData writes the selection, the codes
 * and the modality back, reading the text fields only at that point.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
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
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <P>Panel for the G98/G99 pulbac settings of the cycle commands.</P>
 *
 */

 public class CPanel_CycleMotion2M extends CPanel_Base implements ITextFieldPopupOwner {

  /**
   * Help IDs by section: ID1840 for the checkbox, ID1841 for the G-code choice with its labels and
   * fields, and ID1842 for the modality buttons.
   */
  private static final int ID1840 = 1840;
  private static final int ID1841 = 1841;
  private static final int ID1842 = 1842;

  //-----------------------------------------------
  //Class Variables
  //-----------------------------------------------

  private static final String PANEL_KEY = "CycleMotion2M";

  //-----------------------------------------------
  //GUI Components
  //-----------------------------------------------
    CCheckBoxWidget pulbacChkBox = new CCheckBoxWidget();
    CButtonGroupWidget gCodeGrp = new CButtonGroupWidget();
    CRadioButtonWidget cycleRadBut = new CRadioButtonWidget();
    CRadioButtonWidget gCodeRadBut = new CRadioButtonWidget();
    CLabelWidget gCodeLbl = new CLabelWidget();
    /**
     * The numeric fields get this panel as owner in setupPulbac, but its owner callbacks do
     * nothing.
     */
    CTextFieldPopup_Numeric gCodeTxtField = new CTextFieldPopup_Numeric();    CRadioButtonWidget multipleCodesRadBut = new CRadioButtonWidget();
    CLabelWidget initialReturnLbl = new CLabelWidget();
    CTextFieldPopup_Numeric initialReturnTxtField = new CTextFieldPopup_Numeric();    CLabelWidget fullReturnLbl = new CLabelWidget();
    CTextFieldPopup_Numeric fullReturnTxtField = new CTextFieldPopup_Numeric();    CButtonGroupWidget modalGrp = new CButtonGroupWidget();
    CRadioButtonWidget nonModalRadBut = new CRadioButtonWidget();
    CRadioButtonWidget modalRadBut = new CRadioButtonWidget();
    GridLayout gridLayout1 = new GridLayout();
    Border border2;
    Border border1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder1;


  //-----------------------------------------------
  //Instance Variables
  //-----------------------------------------------

  private String itsTabTitle = "Pulbac";

  /**
   * Rebuilt on each getPanelData from the current option file; the three items below come from it
   * and are saved back through it in savePanelData.
   */
  private CPrepCodes itsCodes;

  private int itsCodeSelection;   //0=cycle, 1=G-code, 2=multiple codes
  private CPrepCodeItem itsGCode;
  private CPrepCodeItem itsGCodeInit;
  private CPrepCodeItem itsGCodeFull;
  /**
   * 0 means modal and any other value non-modal, as read by setupPulbac and written by
   * savePanelData.
   */
  private int itsModal;
  /**
   * Inverted flag: 0 means the pulbac checkbox is checked, and any other value means unchecked.
   */
  private int itsPulbac;


  //-----------------------------------------------
  //Constructors
  //-----------------------------------------------
 /**Construct the panel*/
  public CPanel_CycleMotion2M(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
    super(theOwner, theFrame);
    jbInit();
    // Listeners are attached only after jbInit has built and grouped every widget they touch.
    pulbacChkBox.addItemListener(new CpulbacEH());
    gCodeGrp.addActionListener(new CgCodeGrpEH());
    setHelpIDs();
  }

  //-----------------------------------------------
  //Inherited Instance Methods
  //-----------------------------------------------

  protected void cancelPanelDataUpdates() {
    // Reloading from the owner's option file replaces itsCodes and the three items, so unsaved
    // field edits and selections are discarded.
    initializePanel(itsOwner.getOptFile());
  }
/**
 * <P>Enable/disable section of the GUI based on the PULBAC checkbox selection.</P>
 */
  private void enableSection(boolean isEnable){

    // The modality buttons follow the checkbox too, even though they sit outside the G-code group.
    cycleRadBut.setEnabled(isEnable);
    gCodeRadBut.setEnabled(isEnable);
    multipleCodesRadBut.setEnabled(isEnable);
    modalRadBut.setEnabled(isEnable);
    nonModalRadBut.setEnabled(isEnable);
         // The G-code fields follow itsCodeSelection while the pulbac box is checked.
         enableSubSection();
  }
/**
 * <P>Update the selections made in the G-codes section.</P>
 */
  private void enableSubSection(){

    // Every field starts disabled and only the current choice is re-enabled, so no field stays
    // editable from an earlier selection.
    gCodeLbl.setEnabled(false);
    gCodeTxtField.setEnabled(false);
    initialReturnLbl.setEnabled(false);
    initialReturnTxtField.setEnabled(false);
    fullReturnLbl.setEnabled(false);
    fullReturnTxtField.setEnabled(false);
    // An unchecked box is treated like selection 0, leaving all six widgets disabled. Example:
    // with the box checked and itsCodeSelection 2, both return labels and fields are enabled while
    // the single G-code field stays off.
    switch(pulbacChkBox.isSelected() ? itsCodeSelection : 0){
        case 1:
        {
         gCodeLbl.setEnabled(true);
         gCodeTxtField.setEnabled(true);
         break;
        }
        case 2:
        {
        initialReturnLbl.setEnabled(true);
        initialReturnTxtField.setEnabled(true);
        fullReturnLbl.setEnabled(true);
        fullReturnTxtField.setEnabled(true);
        break;
        }
        default:{
        }
    }
  }


  public JFrame getFrame() {
          return itsFrame;
   }
/**
 * <P>Fetch the relevant information from the option file.</P>
 */

   protected void getPanelData() {
     // These reads need itsOptFile, which initializePanel assigns first.
     itsPulbac = itsOptFile.getIntcomValue(4316);
     itsCodeSelection = itsOptFile.getIntcomValue(2721);
     itsModal = itsOptFile.getIntcomValue(4674);
     itsCodes = new CPrepCodes(itsOptFile);
     itsGCode = itsCodes.createPrepCode(22);
     itsGCodeInit = itsCodes.createPrepCode(47);
     itsGCodeFull = itsCodes.createPrepCode(48);

   }

   public String getPanelKey() {
          return PANEL_KEY;
   }

   public String getPanelTitle() {
          return itsTabTitle;
   }

   protected void initializePanel(CBaseOptFile theOptFile) {
     itsOptFile = theOptFile;
     itsMachType_Gen = itsOptFile.getType_Specific();
     getPanelData();
     // setupPulbac relies on the values just fetched by getPanelData and on itsCodeSelection being
     // set before enableSection runs.
     setupPulbac();
     turnOffCalc(itsOwner.getCalcFlag());
   }

   private void jbInit() {
    // The panel and the G-code group use null layouts with setBounds, while the modality group
    // uses a 2-row, 1-column grid.
    setLayout(null);
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
      "G-Code Modality");
    border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
    "G-Code");
    border2 = BorderFactory.createCompoundBorder(titledBorder2,
    BorderFactory.createEmptyBorder(5, 10, 5, 5));
    pulbacChkBox.setText(" G98 / G99 Pulbac available");
    multipleCodesRadBut.setText(" Specify multiple G-Codes");
    multipleCodesRadBut.setBounds(new Rectangle(15, 85, 240, 24));
    initialReturnLbl.setBounds(new Rectangle(60, 110, 280, 24));
    initialReturnLbl.setText("G-code for initial return as in G98 G81:");
    initialReturnTxtField.setBounds(new Rectangle(340, 110, 60, 24));
    fullReturnLbl.setBounds(new Rectangle(60, 140, 280, 24));
    fullReturnLbl.setText("G-code for full return as in G99 G81:");
    fullReturnTxtField.setBounds(new Rectangle(340, 140, 60, 24));
    modalGrp.setBorder(border1);
    modalGrp.setBounds(new Rectangle(55, 265, 470, 90));
    modalGrp.setLayout(gridLayout1);
    nonModalRadBut.setText("G98/G99 is non-modal, also output after a G80 Z-retract");
    modalRadBut.setText("G98/G99 is modal, output for new CYCLE/cmd");
    gridLayout1.setColumns(1);
    gridLayout1.setRows(2);
     // The G-code group holds labels and fields as well as the three radio buttons; its action
     // listener decides the selection from the radio buttons alone.
     gCodeGrp.add(cycleRadBut);
     gCodeGrp.add(gCodeRadBut);
     gCodeGrp.add(gCodeTxtField);
          gCodeGrp.add(multipleCodesRadBut, null);
     gCodeGrp.add(gCodeLbl);
          gCodeGrp.add(fullReturnLbl, null);
          gCodeGrp.add(fullReturnTxtField, null);
          gCodeGrp.add(initialReturnLbl, null);
          gCodeGrp.add(initialReturnTxtField, null);
     modalGrp.add(modalRadBut, null);
     modalGrp.add(nonModalRadBut, null);
    add(gCodeGrp, null);
    add(pulbacChkBox, null);
          add(modalGrp, null);
    pulbacChkBox.setBounds(new Rectangle(55, 27, 230, 25));
    gCodeGrp.setBorder(border2);
    gCodeGrp.setLayout(null);
    gCodeGrp.setBounds(new Rectangle(55, 65, 470, 185));
    cycleRadBut.setText(" Pulbac G-Code is from cycle command");
    cycleRadBut.setBounds(new Rectangle(15, 25, 325, 24));
    gCodeRadBut.setText(" Specify one G-Code");
    gCodeRadBut.setBounds(new Rectangle(15, 55, 210, 24));
    gCodeLbl.setText("G-Code:");
    gCodeLbl.setBounds(new Rectangle(265, 55, 74, 24));
    gCodeTxtField.setBounds(new Rectangle(340, 55, 60, 24));
    // localized texts
    ResourceBundle resources = ResourceManager.getResources();
      // The texts set above are defaults. The first lookup that throws ends the block, so that
      // text and every later one keep the default.
      try {
        cycleRadBut.setText(resources.getString("CPanel_CycleMotion2M.cycleRadBut"));

        gCodeLbl.setText(resources.getString("CPanel_CycleMotion2M.gCodeLbl"));

        gCodeRadBut.setText(resources.getString("CPanel_CycleMotion2M.gCodeRadBut"));

        pulbacChkBox.setText(resources.getString("CPanel_CycleMotion2M.pulbacChkBox"));

        itsTabTitle  = resources.getString("CPanel_CycleMotion2M.tabTitle");
        titledBorder2.setTitle(resources.getString("CPanel_CycleMotion2M.titledBorder2"));

        multipleCodesRadBut.setText(resources.getString("CPanel_CycleMotion2M.multipleCodesRadBut"));

        fullReturnLbl.setText(resources.getString("CPanel_CycleMotion2M.fullReturnLbl"));
        initialReturnLbl.setText(resources.getString("CPanel_CycleMotion2M.initialReturnLbl"));
        modalRadBut.setText(resources.getString("CPanel_CycleMotion2M.modalRadBut"));
        nonModalRadBut.setText(resources.getString("CPanel_CycleMotion2M.nonModalRadBut"));
        titledBorder1.setTitle(resources.getString("CPanel_CycleMotion2M.titledBorder1"));
        }
        catch (Exception e) {
          }
  }


   /**
    * Field edits have no immediate effect here; their values are read only in savePanelData.
    */
   public void onFormatChange(CTextFieldPopup_Base theWidget) {
   }

   public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
   }
/**
 * <P>Update the option file with the changes made to the GUI.</P>
 */
   protected void savePanelData() {
    int val;
    String text;
    // The code selection is written even when pulbac is unchecked, so the choice survives the next
    // load.
    itsOptFile.setIntcomValue(2721, itsCodeSelection);
    if (pulbacChkBox.isSelected()){
       itsOptFile.setIntcomValue(4316, 0);
       if (cycleRadBut.isSelected()){
         // Cycle mode sets all three codes to 0, so no value from another mode remains.
         itsGCode.setValue(0);
         itsGCodeInit.setValue(0);
         itsGCodeFull.setValue(0);
       }else{
         if (gCodeRadBut.isSelected()){
                // The stored value is converted from both the field text and the field's previous
                // value.
                val = gCodeTxtField.getPrvVal();
                text = gCodeTxtField.getText();
                itsGCode.setValue(CNumericUtils.convertNumWidgetVal(text, val));
                itsGCodeInit.setValue(0);
                itsGCodeFull.setValue(0);
           }else{
                // In multiple-codes mode the single code is cleared and both return codes come
                // from their fields. By contrast, single-code mode saves the converted field
                // value, 0 and 0, and cycle mode saves 0, 0 and 0.
                itsGCode.setValue(0);
                val = initialReturnTxtField.getPrvVal();
                text = initialReturnTxtField.getText();
                itsGCodeInit.setValue(CNumericUtils.convertNumWidgetVal(text, val));

                val = fullReturnTxtField.getPrvVal();
                text = fullReturnTxtField.getText();
                itsGCodeFull.setValue(CNumericUtils.convertNumWidgetVal(text, val));
         }
      }
      // All three items are saved in every checked case, including the zeros written above.
      itsCodes.savePrepCode(itsGCode);
      itsCodes.savePrepCode(itsGCodeInit);
      itsCodes.savePrepCode(itsGCodeFull);
      //save G98/99 modality
      if (modalRadBut.isSelected()){
        // Modal writes 0 and non-modal writes 1, matching how setupPulbac reads itsModal.
        itsOptFile.setIntcomValue(4674, 0);
      }else{
        itsOptFile.setIntcomValue(4674, 1);
      }
    }else{
      // When unchecked, only the flag is written; the codes and modality in the option file keep
      // their previous values.
      itsOptFile.setIntcomValue(4316, 1);
   }
  }


   private void setHelpIDs() {

    pulbacChkBox.setHelpID(ID1840);
    cycleRadBut.setHelpID(ID1841);
    gCodeRadBut.setHelpID(ID1841);
    multipleCodesRadBut.setHelpID(ID1841);
    gCodeTxtField.setHelpID(ID1841);
    initialReturnTxtField.setHelpID(ID1841);
    fullReturnTxtField.setHelpID(ID1841);
    initialReturnLbl.setHelpID(ID1841);
    fullReturnLbl.setHelpID(ID1841);
    modalRadBut.setHelpID(ID1842);
    nonModalRadBut.setHelpID(ID1842);
   }

   protected void setupPanelHelp(COptionFileGenFrame theFrame) {
       itsFrame.addHelpForPanel(this, "CPanel_CycleMotion2M");
   }

   protected void setVariablesToNull() {
   }
/**
 * <P>Initialize the section of the GUI dealing with PULBAC.</P>
 */
   private void setupPulbac() {
     // Any value other than 0 or 1 marks the multiple-codes button.
     if (itsCodeSelection == 0){
       cycleRadBut.setSelected(true);
     }else if(itsCodeSelection == 1){
       gCodeRadBut.setSelected(true);
     }else{
       multipleCodesRadBut.setSelected(true);
     }
     // Each field gets its stored value and this panel as owner before the enable state is applied
     // below.
     gCodeTxtField.initializeButtons(true);
     gCodeTxtField.setInitialValue(itsGCode.getValue());
     gCodeTxtField.setOwner(this);

     initialReturnTxtField.initializeButtons(true);
     initialReturnTxtField.setInitialValue(itsGCodeInit.getValue());
     initialReturnTxtField.setOwner(this);

     fullReturnTxtField.initializeButtons(true);
     fullReturnTxtField.setInitialValue(itsGCodeFull.getValue());
     fullReturnTxtField.setOwner(this);

     // enableSection must follow the code selection above, because enableSubSection reads
     // itsCodeSelection.
     if (itsPulbac == 0){
       pulbacChkBox.setSelected(true);
       enableSection(true);
     }else{
       pulbacChkBox.setSelected(false);
       enableSection(false);
     }
     // The modality buttons are marked whether or not pulbac is checked, so the choice is visible,
     // though disabled, when unchecked.
     if (itsModal == 0){
       modalRadBut.setSelected(true);
     }else{
       nonModalRadBut.setSelected(true);
     }

   }
 
   protected void turnOffCalc(boolean theVal) {
   }


  class CgCodeGrpEH implements ActionListener {
   public void actionPerformed(ActionEvent e) {
        // Each branch records the choice and reapplies the enable rules; the checkbox still gates
        // whether any field becomes editable.
        if (cycleRadBut.isSelected()){
          itsCodeSelection = 0;
          enableSubSection();
    }else if (gCodeRadBut.isSelected()){
          itsCodeSelection = 1;
          enableSubSection();
     }else{
          itsCodeSelection = 2;
          enableSubSection();
    }
   }
  }




  class CpulbacEH implements ItemListener {
    public void itemStateChanged(ItemEvent e) {
      // itsPulbac is not written to the option file here; savePanelData reads the checkbox state
      // itself.
      if (pulbacChkBox.isSelected()) {
        enableSection(true);
        itsPulbac = 0;
      }
      else{
        enableSection(false);
        itsPulbac = 1;
      }
    }
  }
 }
