/*
 * Builds a Swing tab that edits a document's tool change sequence settings: a tool change time and
 * list output mode, two prep code values, several on/off output flags, a last-tool preselect
 * choice and a three-way positioning block choice. The constructor lays out the widgets, attaches
 * listeners, fills the two combo boxes and assigns help IDs, but puts no option values into them.
 * initializePanel reads the option file into private fields through getPanelData, then the setup
 * methods push those fields into the widgets. savePanelData reads the widgets back into the option
 * file and prep codes, except the positioning choice, which is kept in itsOutPos by the radio
 * group listener. Because itsAux, itsTool and itsCodes are only created by getPanelData,
 * initializePanel has to run before savePanelData.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Tab panel for tool change sequence options; it is its own owner for the numeric popup fields and
 * the dynamic text field, and both owner callbacks do nothing.
 */
public class CPanel_ToolChgSeq1M extends CPanel_Base implements CDynaTextOwner, ITextFieldPopupOwner {

  /** Define constants */
  private static final int ID2110 = 2110;
  /**
   * Help IDs passed to setHelpIDs; several widgets share one ID so that a label and its field open
   * the same help topic.
   */
  private static final int ID2111 = 2111;
  private static final int ID2112 = 2112;
  private static final int ID2113 = 2113;
  private static final int ID2114 = 2114;
  private static final int ID2115 = 2115;
  private static final int ID2116 = 2116;
  private static final int ID2117 = 2117;
  private static final int ID2118 = 2118;
  private static final int ID2119 = 2119;
  /**
   * Tab keys handed to the owner by setTabs; PANEL_KEY is the same string as PANEL1M, so this
   * panel's key is also the first tab key in its list.
   */
  private static final String PANEL1M = "ToolChgSeq1M";
  private static final String PANEL2M = "ToolChgSeq2M";
  private static final String PANEL_KEY = "ToolChgSeq1M";

  /** Define variables */
  CRadioButtonWidget abcRadBut;
  CLabelWidget auxLbl;
  CPanelWidget auxPanel;
  CTextFieldPopup_Numeric auxTxtField;
  Border border1;
  Border border2;
  Border border3;
  Border border4;
  CPanelWidget chkBoxPanel;
  CPanelWidget codesPanel;
  CPanelWidget cyclePanel;
  FlowLayout flowLayout1;
  FlowLayout flowLayout2;
  FlowLayout flowLayout3;
  FlowLayout flowLayout4;
  CCheckBoxWidget forceChkBox;
  GridLayout gridLayout1;
  GridLayout gridLayout2;
  GridLayout gridLayout3;
  GridLayout gridLayout4;
  /**
   * Values loaded by getPanelData and read by the setup methods; they are refreshed on each
   * initializePanel call.
   */
  private CPrepCodeItem itsAux;
  private CPrepCodes itsCodes;
  private int itsForce;
  private int itsOffset;
  private int itsOutCycle;    // output cycle time
  /**
   * Positioning block choice, 0 for none, 1 for XYZ, 2 for XYZABC; set at load, changed by
   * CpositionGrpEH and written unchanged by savePanelData.
   */
  private int itsOutPos;
  /**
   * Zero means preselect is off; any other value is the preselect combo index plus one.
   */
  private int itsPreselect;
  private int itsTCodeModal;
  private int itsTM;
  /**
   * English default tab title, replaced in jbInit when the resource bundle supplies one.
   */
  private String itsTabTitle = "General";
  private CPrepCodeItem itsTool;
  private double itsToolTime;
  CCheckBoxWidget modalChkBox;
  CRadioButtonWidget noOutputRadBut;
  JButton noteButton;
  CComboBoxWidget outputCombo;
  CLabelWidget outputLbl;
  CPanelWidget outputPanel;
  CPanelWidget prepPanel;
  CCheckBoxWidget preselectChkBox;
  CComboBoxWidget preselectCombo;
  CLabelWidget preselectLbl;
  CButtonGroupWidget radioButtonGrp;
  CLabelWidget timeLbl;
  CPanelWidget timeOutputPanel;
  CPanelWidget timePanel;
  CDynaTextFloat timeTxtField;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  CCheckBoxWidget tmCodeChkBox;
  CLabelWidget toolLbl;
  CCheckBoxWidget toolNbrChkBox;
  CTextFieldPopup_Numeric toolTxtField;
  CRadioButtonWidget xyzRadBut;

  /**
   * Constructor
   *
   * @param theFrame The option file generator frame
   * @param theOwner The owning document
   */
  public CPanel_ToolChgSeq1M(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
    // The base constructor receives the owner first and the frame second, the reverse of this
    // constructor's parameter order.
    super(theOwner, theFrame);
    codesPanel      = new CPanelWidget();
    auxLbl          = new CLabelWidget();
    toolLbl         = new CLabelWidget();
    auxTxtField     = new CTextFieldPopup_Numeric();
    toolTxtField    = new CTextFieldPopup_Numeric();
    cyclePanel      = new CPanelWidget();
    timeLbl         = new CLabelWidget();
    timeTxtField    = new CDynaTextFloat();
    outputLbl       = new CLabelWidget();
    outputCombo     = new CComboBoxWidget();
    outputPanel     = new CPanelWidget();
    tmCodeChkBox    = new CCheckBoxWidget();
    toolNbrChkBox   = new CCheckBoxWidget();
    preselectChkBox = new CCheckBoxWidget();
    noOutputRadBut  = new CRadioButtonWidget();
    xyzRadBut       = new CRadioButtonWidget();
    abcRadBut       = new CRadioButtonWidget();
    noteButton      = new JButton();
    preselectLbl    = new CLabelWidget();
    preselectCombo  = new CComboBoxWidget();
    modalChkBox     = new CCheckBoxWidget();
    forceChkBox     = new CCheckBoxWidget();
    timePanel       = new CPanelWidget();
    timeOutputPanel = new CPanelWidget();
    auxPanel        = new CPanelWidget();
    prepPanel       = new CPanelWidget();
    chkBoxPanel     = new CPanelWidget();
    radioButtonGrp  = new CButtonGroupWidget();
    gridLayout1     = new GridLayout();
    flowLayout1     = new FlowLayout();
    flowLayout2     = new FlowLayout();
    gridLayout2     = new GridLayout();
    flowLayout3     = new FlowLayout();
    flowLayout4     = new FlowLayout();
    gridLayout3     = new GridLayout();
    gridLayout4     = new GridLayout();
    itsMainFunctionPanel = true;
    // Layout has to exist before listeners, combo models and help IDs are attached to the widgets
    // it places.
    jbInit();
    radioButtonGrp.addActionListener(new CpositionGrpEH());
    preselectChkBox.addItemListener(new CpreselectEH());
    noteButton.addActionListener(new CnoteButtonEH());
    outputCombo.addActionListener(new COutputEH());
    // The combo boxes get their entries only here, so initializePanel can later select an index
    // within them.
    initializeComboBox();
    setHelpIDs();
  }

  /**
   * Reset the fields of this panel (revert to original values)
   */
  protected void cancelPanelDataUpdates() {
    // Re-reads every value from the option file and resets all widgets, dropping any edits not yet
    // saved.
    initializePanel(itsOptFile);
  }

  /**
   * Fill the given combo model with the default output entries
   *
   * @return A DefaultComboBoxModel
   */
  private DefaultComboBoxModel comboModelBackup1(DefaultComboBoxModel theModel) {
    // Adds the English entries to the given model and returns that same model; the entry order
    // matters because the selected index is what gets stored.
    DefaultComboBoxModel aModel = theModel;

    // Index 0, 1 and 2 here map to the stored values 0, 1 and 2 in setupCycleSection and
    // savePanelData.
    aModel.addElement("Do not output tool times to list");
    aModel.addElement("Output tool times to list");
    aModel.addElement("Output block cycle times to list");

    return aModel;
  }

  /**
   * Fill the given combo model with the default preselect entries
   *
   * @return A DefaultComboBoxModel
   */
  private DefaultComboBoxModel comboModelBackup2(DefaultComboBoxModel theModel) {
    DefaultComboBoxModel aModel = theModel;

    // Stored as index plus one, so "Preselect first tool" saves 1 and "No preselect" saves 3,
    // leaving 0 for preselect switched off.
    aModel.addElement("Preselect first tool");
    aModel.addElement("Preselect T00");
    aModel.addElement("No preselect");

    return aModel;
  }

  /**
   * Get the current frame instance
   *
   * @return The frame instance.
   */
  public JFrame getFrame() {
    return itsFrame;
  }

  /**
   * Get the data that is required for this panel
   */
  protected void getPanelData() {
    // A fresh prep code set is built from the current option file on every load, so savePanelData
    // writes to the file that was last loaded.
    this.itsCodes = new CPrepCodes(itsOptFile);
    // Prep codes 74 and 44 back the auxiliary and tool length text fields; their values are read
    // in setupCodesSection.
    itsAux        = this.itsCodes.createPrepCode(74);
    itsTool       = this.itsCodes.createPrepCode(44);
    // Each integer and double slot read here is written back to the same slot number in
    // savePanelData.
    itsOutCycle   = this.itsOptFile.getIntcomValue(1866);
    itsOutPos     = this.itsOptFile.getIntcomValue(1872);
    itsTM         = this.itsOptFile.getIntcomValue(3437);
    itsPreselect  = this.itsOptFile.getIntcomValue(4315);
    itsOffset     = this.itsOptFile.getIntcomValue(4313);
    itsTCodeModal = this.itsOptFile.getIntcomValue(4318);
    itsForce      = this.itsOptFile.getIntcomValue(1524);
    itsToolTime   = this.itsOptFile.getDblcomValue(481);
  }

  /**
   * Get the panel key for this panel instance
   *
   * @return The constant key string
   */
  public String getPanelKey() {
    return PANEL_KEY;
  }

  /**
   * Get the tab title for this panel instance
   *
   * @return The tab title
   */
  public String getPanelTitle() {
    return itsTabTitle;
  }

  /**
   * Initialize combo box
   */
  private void initializeComboBox() {
    ResourceBundle      aResources = ResourceManager.getResources();
    DefaultComboBoxModel aModel1   = new DefaultComboBoxModel();
    DefaultComboBoxModel aModel2   = new DefaultComboBoxModel();

    // Each model falls back on its own, so translated output entries can sit beside English
    // preselect entries.
    if (aResources != null) {
      try {
        aModel1.addElement(aResources.getString("CPanel_ToolChgSeq1M.outputCombo1"));
        aModel1.addElement(aResources.getString("CPanel_ToolChgSeq1M.outputCombo2"));
        aModel1.addElement(aResources.getString("CPanel_ToolChgSeq1M.outputCombo3"));
      } catch (Exception e) {
        // A new empty model is used because a lookup that fails partway has already added some
        // translated entries to aModel1; reusing it would mix both languages and give more than
        // three entries.
        aModel1 = comboModelBackup1(new DefaultComboBoxModel());
      }

      try {
        aModel2.addElement(aResources.getString("CPanel_ToolChgSeq1M.preselectCombo1"));
        aModel2.addElement(aResources.getString("CPanel_ToolChgSeq1M.preselectCombo2"));
        aModel2.addElement(aResources.getString("CPanel_ToolChgSeq1M.preselectCombo3"));
      } catch (Exception e) {
        aModel2 = comboModelBackup2(new DefaultComboBoxModel());
      }
    } else {
      // With no bundle the empty models are filled directly, since nothing has been added to them
      // yet.
      aModel1 = comboModelBackup1(aModel1);
      aModel2 = comboModelBackup2(aModel2);
    }

    outputCombo.setModel(aModel1);
    preselectCombo.setModel(aModel2);
  }

  /**
   * initialize the panel (basic layout)
   *
   * @param theOptFile The options file
   */
  protected void initializePanel(CBaseOptFile theOptFile) {
    // getPanelData must run before the setup methods, because they read the fields it fills.
    this.itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();
    getPanelData();
    setupCycleSection();
    setupCodesSection();
    setupOutputSection();
    // Applies the owner's calculator flag to the numeric time field each time the panel is loaded.
    turnOffCalc(itsOwner.getCalcFlag());
  }

  /**
   * Place actual Swing components on the Frame.
   */
  private void jbInit() {
    // Absolute positioning: each top-level panel, and the children of outputPanel, are placed by
    // the setBounds rectangles below.
    this.setLayout(null);
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Codes");
    border1       = BorderFactory.createCompoundBorder(titledBorder1,
        BorderFactory.createEmptyBorder(2, 10, 5, 5));
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                     "Output Options");
    border2 = BorderFactory.createCompoundBorder(titledBorder2,
        BorderFactory.createEmptyBorder(5, 10, 5, 5));
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "");
    border3       = BorderFactory.createCompoundBorder(titledBorder3,
        BorderFactory.createEmptyBorder(5, 10, 5, 5));
    titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                     "Tool Change Positioning");
    border4 = BorderFactory.createCompoundBorder(titledBorder4,
        BorderFactory.createEmptyBorder(5, 10, 5, 5));
    codesPanel.setLayout(gridLayout2);
    forceChkBox.setText(" Force ABC rotary axes on next GOTO/motion blk");
    gridLayout1.setRows(2);
    gridLayout1.setVgap(5);
    timePanel.setLayout(flowLayout1);
    // Alignment 0 is FlowLayout.LEFT, so labels and fields in each row start at the left edge.
    flowLayout1.setAlignment(0);
    flowLayout1.setHgap(3);
    flowLayout1.setVgap(3);
    timeOutputPanel.setLayout(flowLayout2);
    flowLayout2.setAlignment(0);
    flowLayout2.setHgap(3);
    flowLayout2.setVgap(3);
    gridLayout2.setRows(2);
    gridLayout2.setVgap(5);
    prepPanel.setLayout(flowLayout3);
    auxPanel.setLayout(flowLayout4);
    flowLayout4.setAlignment(0);
    flowLayout4.setHgap(3);
    flowLayout3.setAlignment(0);
    flowLayout3.setHgap(3);
    flowLayout3.setVgap(3);
    // These bounds are relative to outputPanel, which chkBoxPanel is added to further down.
    chkBoxPanel.setBounds(new Rectangle(15, 25, 413, 116));
    chkBoxPanel.setLayout(gridLayout3);
    gridLayout3.setRows(5);
    gridLayout3.setVgap(4);
    radioButtonGrp.setLayout(gridLayout4);
    gridLayout4.setRows(3);
    gridLayout4.setVgap(5);
    codesPanel.setBorder(border1);
    outputPanel.setBorder(border2);
    cyclePanel.setBorder(border3);
    radioButtonGrp.setBorder(border4);
    radioButtonGrp.setBounds(new Rectangle(15, 155, 478, 103));
    noteButton.setBounds(new Rectangle(515, 174, 95, 25));
    add(codesPanel);
    codesPanel.add(auxPanel, null);
    auxPanel.add(auxLbl, null);
    auxPanel.add(auxTxtField, null);
    codesPanel.add(prepPanel, null);
    prepPanel.add(toolLbl, null);
    prepPanel.add(toolTxtField, null);
    codesPanel.setBounds(new Rectangle(380, 15, 270, 104));
    auxLbl.setText("Auxiliary Code:");
    toolLbl.setText("Tool Length Prep Code:");
    cyclePanel.setLayout(gridLayout1);
    add(cyclePanel);
    timeLbl.setPreferredSize(new Dimension(150, 25));
    timeTxtField.setPreferredSize(new Dimension(115, 25));
    outputLbl.setPreferredSize(new Dimension(90, 25));
    outputCombo.setPreferredSize(new Dimension(225, 26));
    toolLbl.setPreferredSize(new Dimension(170, 25));
    toolTxtField.setPreferredSize(new Dimension(50, 25));
    auxLbl.setPreferredSize(new Dimension(170, 25));
    auxTxtField.setPreferredSize(new Dimension(50, 25));
    cyclePanel.add(timePanel, null);
    timePanel.add(timeLbl, null);
    timePanel.add(timeTxtField, null);
    cyclePanel.add(timeOutputPanel, null);
    timeOutputPanel.add(outputLbl, null);
    timeOutputPanel.add(outputCombo, null);
    cyclePanel.setBounds(new Rectangle(15, 15, 360, 104));
    timeLbl.setText("Tool Change Time:");
    outputLbl.setText("Output:");
    outputPanel.setLayout(null);
    add(outputPanel);
    outputPanel.setBounds(new Rectangle(15, 123, 635, 270));
    tmCodeChkBox.setText(" Output T code and M code on separate lines");
    toolNbrChkBox.setText(" Output tool nbr as length offset nbr when not specified");
    preselectChkBox.setText(" Ouput next tool preselect with tool change");
    noOutputRadBut.setText(" Do not output tool change positioning block");
    xyzRadBut.setText(" Output tool change positioning block with XYZ values");
    abcRadBut.setText(" Output tool change positioning block with XYZABC values");
    noteButton.setText("View Note");

    // The note button gets gray-on-yellow colors unless the frame reports look and feel 1.
    if (itsFrame.getLookAndFeel() != 1) {
      noteButton.setBackground(Color.gray);
      noteButton.setForeground(Color.yellow);
    }

    preselectLbl.setText("Last Tool Preselect:");
    outputPanel.add(preselectLbl);
    preselectLbl.setBounds(new Rectangle(443, 69, 154, 24));
    outputPanel.add(preselectCombo);
    outputPanel.add(chkBoxPanel, null);
    preselectCombo.setBounds(new Rectangle(443, 94, 155, 27));
    modalChkBox.setText(" T - Code is modal");
    radioButtonGrp.setPreferredSize(new Dimension(440, 93));
    chkBoxPanel.add(modalChkBox, null);
    chkBoxPanel.add(tmCodeChkBox, null);
    chkBoxPanel.add(toolNbrChkBox, null);
    chkBoxPanel.add(preselectChkBox, null);
    chkBoxPanel.add(forceChkBox, null);
    outputPanel.add(radioButtonGrp, null);
    radioButtonGrp.add(noOutputRadBut, null);
    radioButtonGrp.add(xyzRadBut, null);
    radioButtonGrp.add(abcRadBut, null);
    outputPanel.add(noteButton, null);

    ResourceBundle aResources = ResourceManager.getResources();

    // If the bundle is null the first getString throws and every English default text stays; if a
    // single key is missing, texts set before it are translated and those after it, including the
    // tab title, stay English.
    try {
      abcRadBut.setText(aResources.getString("CPanel_ToolChgSeq1M.abcRadBut"));
      auxLbl.setText(aResources.getString("CPanel_ToolChgSeq1M.auxLbl"));
      modalChkBox.setText(aResources.getString("CPanel_ToolChgSeq1M.modalChkBox"));
      noOutputRadBut.setText(aResources.getString("CPanel_ToolChgSeq1M.noOutputRadBut"));
      noteButton.setText(aResources.getString("General.ViewNote"));
      outputLbl.setText(aResources.getString("CPanel_ToolChgSeq1M.outputLbl"));
      preselectChkBox.setText(aResources.getString("CPanel_ToolChgSeq1M.preselectChkBox"));
      preselectLbl.setText(aResources.getString("CPanel_ToolChgSeq1M.preselectLbl"));
      timeLbl.setText(aResources.getString("CPanel_ToolChgSeq1M.timeLbl"));
      tmCodeChkBox.setText(aResources.getString("CPanel_ToolChgSeq1M.tmCodeChkBox"));
      toolLbl.setText(aResources.getString("CPanel_ToolChgSeq1M.toolLbl"));
      toolNbrChkBox.setText(aResources.getString("CPanel_ToolChgSeq1M.toolNbrChkBox"));
      xyzRadBut.setText(aResources.getString("CPanel_ToolChgSeq1M.xyzRadBut"));
      itsTabTitle = aResources.getString("CPanel_ToolChgSeq1M.tabTitle");
      titledBorder1.setTitle(aResources.getString("CPanel_ToolChgSeq1M.titledBorder1"));
      titledBorder2.setTitle(aResources.getString("CPanel_ToolChgSeq1M.titledBorder2"));
      titledBorder3.setTitle(aResources.getString("CPanel_ToolChgSeq1M.titledBorder3"));
      titledBorder4.setTitle(aResources.getString("CPanel_ToolChgSeq1M.titledBorder4"));
      forceChkBox.setText(aResources.getString("CPanel_ToolChgSeq1M.forceChkBox"));
    } catch (Exception e) {}
  }

  /**
   * Implement CDynaTextOwner.onDynaTextChange
   *
   * @param    theDynaText  a  CDynaText
   * @param    theNewValue
   */
  public void onDynaTextChange(CDynaText theDynaText, String theNewValue) {}

  /**
   * ITextFieldPopupOwner onFormatChange implementation.
   *
   * @param theWidget   The Text field popup widget that has changed.
   */
  public void onFormatChange(CTextFieldPopup_Base theWidget) {

  // Do nothing
  }

  /**
   * ITextFieldPopupOwner onTextFieldChange implementation.
   *
   * @param theWidget   The Text field popup widget that has changed.
   */
  public void onTextFieldChange(CTextFieldPopup_Base theWidget) {

  // Do nothing
  }

  /**
   * Apply changes made to tool change produced by this panel.
   */
  protected void savePanelData() {
    // Converts the aux field text to an int, passing the field's previous value to the conversion
    // as well; itsAux must already exist from getPanelData.
    int aVal = CNumericUtils.convertNumWidgetVal(auxTxtField.getText(), auxTxtField.getPrvVal());

    itsAux.setValue(aVal);
    this.itsCodes.savePrepCode(itsAux);
    aVal = CNumericUtils.convertNumWidgetVal(toolTxtField.getText(), toolTxtField.getPrvVal());
    itsTool.setValue(aVal);
    this.itsCodes.savePrepCode(itsTool);

    // Index 0 saves 0 and index 1 saves 1; any other index, including -1 when nothing is selected,
    // saves 2.
    if (outputCombo.getSelectedIndex() == 0) {
      this.itsOptFile.setIntcomValue(1866, 0);
    } else if (outputCombo.getSelectedIndex() == 1) {
      this.itsOptFile.setIntcomValue(1866, 1);
    } else {
      this.itsOptFile.setIntcomValue(1866, 2);
    }

    // The tool change time is parsed from the text field and stored as a double in slot 481.
    this.itsOptFile.setDblcomValue(481, CNumericUtils.textToDouble(timeTxtField.getText()));

    // Each checkbox is saved as 1 when checked and 0 when not, matching setupOutputSection, which
    // treats only 1 as checked.
    if (modalChkBox.isSelected()) {
      this.itsOptFile.setIntcomValue(4318, 1);
    } else {
      this.itsOptFile.setIntcomValue(4318, 0);
    }

    if (tmCodeChkBox.isSelected()) {
      this.itsOptFile.setIntcomValue(3437, 1);
    } else {
      this.itsOptFile.setIntcomValue(3437, 0);
    }

    if (toolNbrChkBox.isSelected()) {
      this.itsOptFile.setIntcomValue(4313, 1);
    } else {
      this.itsOptFile.setIntcomValue(4313, 0);
    }

    // Checked preselect saves the combo index plus one, for example "Preselect T00" at index 1
    // saves 2; unchecked saves 0 whatever the combo shows.
    if (preselectChkBox.isSelected()) {
      this.itsOptFile.setIntcomValue(4315, preselectCombo.getSelectedIndex() + 1);
    } else {
      this.itsOptFile.setIntcomValue(4315, 0);
    }

    if (forceChkBox.isSelected()) {
      this.itsOptFile.setIntcomValue(1524, 1);
    } else {
      this.itsOptFile.setIntcomValue(1524, 0);
    }

    // The positioning choice is not read from the radio buttons here but taken from itsOutPos,
    // which CpositionGrpEH keeps in step with them.
    this.itsOptFile.setIntcomValue(1872, itsOutPos);
  }

  /**
   * Set the help IDs for this panel
   */
  private void setHelpIDs() {
    // Each label shares its field's help ID, and the preselect checkbox, label and combo share one
    // ID, as do the three radio buttons.
    timeTxtField.setHelpID(ID2110);
    outputCombo.setHelpID(ID2111);
    auxTxtField.setHelpID(ID2112);
    toolTxtField.setHelpID(ID2113);
    timeLbl.setHelpID(ID2110);
    outputLbl.setHelpID(ID2111);
    auxLbl.setHelpID(ID2112);
    toolLbl.setHelpID(ID2113);
    modalChkBox.setHelpID(ID2114);
    tmCodeChkBox.setHelpID(ID2115);
    toolNbrChkBox.setHelpID(ID2116);
    preselectChkBox.setHelpID(ID2117);
    preselectCombo.setHelpID(ID2117);
    preselectLbl.setHelpID(ID2117);
    forceChkBox.setHelpID(ID2118);
    noOutputRadBut.setHelpID(ID2119);
    xyzRadBut.setHelpID(ID2119);
    abcRadBut.setHelpID(ID2119);
  }

  /**
   * Set up tabs of the specific panels to display in this section
   */
  protected void setTabs() {
    // Two tab keys are registered with the owner, this panel's key first.
    itsPanelList = new ArrayList(5);
    itsPanelList.add(PANEL1M);
    itsPanelList.add(PANEL2M);
    itsOwner.addPanels(itsPanelList);
  }

  /**
   * Nothing to reset on this panel.
   */
  protected void setVariablesToNull() {}

  /**
   * Set up the codes section (initial field values and owner)
   */
  private void setupCodesSection() {
    // Enables the popup buttons, registers this panel for change callbacks and loads the prep code
    // values read in getPanelData.
    auxTxtField.initializeButtons(true);
    auxTxtField.setOwner(this);
    auxTxtField.setInitialValue(itsAux.getValue());
    toolTxtField.initializeButtons(true);
    toolTxtField.setOwner(this);
    toolTxtField.setInitialValue(itsTool.getValue());
  }

  /**
   * Set up the cycle section (initial field values)
   */
  private void setupCycleSection() {
    // Stored values 0 to 2 select the matching entry; any other value falls back to index 0.
    switch (itsOutCycle) {
      case 0 :
        outputCombo.setSelectedIndex(0);

        break;

      case 1 :
        outputCombo.setSelectedIndex(1);

        break;

      case 2 :
        outputCombo.setSelectedIndex(2);

        break;

      default :
        outputCombo.setSelectedIndex(0);
    }

    // The stored double is formatted into the time field as text.
    timeTxtField.setText(CNumericUtils.doubleToText(itsToolTime));
  }

  /**
   * Set up the output section (initial field values)
   */
  private void setupOutputSection() {
    // Values other than 1 and 2 select the no-output button; the note button is shown only in that
    // case, as CpositionGrpEH also does when the user changes the choice.
    switch (itsOutPos) {
      case 1 :
        xyzRadBut.setSelected(true);
        noteButton.setVisible(false);

        break;

      case 2 :
        abcRadBut.setSelected(true);
        noteButton.setVisible(false);

        break;

      default :
        noOutputRadBut.setSelected(true);
        noteButton.setVisible(true);
    }

    // Only an exact 1 checks the box; any other stored value leaves it clear.
    if (itsTCodeModal == 1) {
      modalChkBox.setSelected(true);
    } else {
      modalChkBox.setSelected(false);
    }

    if (itsTM == 1) {
      tmCodeChkBox.setSelected(true);
    } else {
      tmCodeChkBox.setSelected(false);
    }

    // The label and combo visibility are set here explicitly because CpreselectEH only runs when
    // the checkbox state actually changes; a stored value of 3, for instance, selects index 2.
    if (itsPreselect == 0) {
      preselectChkBox.setSelected(false);
      preselectLbl.setVisible(false);
      preselectCombo.setVisible(false);
    } else {
      preselectChkBox.setSelected(true);
      preselectLbl.setVisible(true);
      preselectCombo.setVisible(true);
      preselectCombo.setSelectedIndex(itsPreselect - 1);
    }

    // Same rule as the other flags: only 1 checks the box.
    if (itsOffset == 1) {
      toolNbrChkBox.setSelected(true);
    } else {
      toolNbrChkBox.setSelected(false);
    }

    if (itsForce == 1) {
      forceChkBox.setSelected(true);
    } else {
      forceChkBox.setSelected(false);
    }
  }

  /**
   * Setup frame help for this panel.
   *
   * @param theFrame
   */
  protected void setupPanelHelp(COptionFileGenFrame theFrame) {
    // Registers this panel's help under its class name string with the frame held by the base
    // class.
    itsFrame.addHelpForPanel(this, "CPanel_ToolChgSeq1M");
  }

  /**
   * Turns on or off the calculator display for the numeric fields.
   *
   * @param  theVal   The value to use for calculator enable flag
   */
  protected void turnOffCalc(boolean theVal) {
    // Only the time field is affected; the two popup numeric fields are not given the flag.
    timeTxtField.setIsCalcOn(theVal, itsFrame);
  }

  /**
   * Moves focus to the cycle panel after the output combo fires an action, such as a new
   * selection.
   */
  class COutputEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      cyclePanel.grabFocus();
    }
  }

  /**
   * Shows a note about supplying approximate tool change coordinates; the button is visible only
   * while no positioning block is chosen.
   */
  class CnoteButtonEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // English default text, used when the bundle is null or lookup throws.
      String aMsg1 = "The current configuration indicates that no tool change \n" + "positioning block will be output.  \n" +
                     "In many cases, the tool \n" + "change sequence (ex. G91 G28 Z0.0) causes machine \n" +
                     "motion.  It is important \n" + "that approximate tool change position \n" +
                     "coordinates be supplied (even though they will not be \n" +
                     "output) \n" + "in order to correctly analyze the motion following \n" +
                     "the tool change.  This should be done on the \n" + "'Tool Change \n" + "Coordinates' tab of this panel.";

      try {
        ResourceBundle aResources = ResourceManager.getResources();

        if (aResources != null) {
          aMsg1 = aResources.getString("CPanel_ToolChgSeq1M.aMsg1");
        }
      } catch (Exception ex) {}

      // Shows the message in an informational dialog with an OK button, titled with a fixed
      // English string.
      CMessageBox.informationalMessageOK(itsFrame, aMsg1, "Tool Change Sequence");
    }
  }

  /**
   * Keeps the preselect label and combo visible only while the preselect checkbox is checked, so
   * the choice is shown only when it will be saved.
   */
  class CpreselectEH implements ItemListener {
    public void itemStateChanged(ItemEvent e) {
      if (preselectChkBox.isSelected()) {
        preselectLbl.setVisible(true);
        preselectCombo.setVisible(true);
      } else {
        preselectLbl.setVisible(false);
        preselectCombo.setVisible(false);
      }
    }
  }

  /**
   * Records the selected positioning button in itsOutPos for savePanelData and shows the note
   * button only for the no-output choice; the final else covers the XYZABC button.
   */
  class CpositionGrpEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (noOutputRadBut.isSelected()) {
        noteButton.setVisible(true);
        itsOutPos = 0;
      } else if (xyzRadBut.isSelected()) {
        noteButton.setVisible(false);
        itsOutPos = 1;
      } else {
        noteButton.setVisible(false);
        itsOutPos = 2;
      }
    }
  }
}
