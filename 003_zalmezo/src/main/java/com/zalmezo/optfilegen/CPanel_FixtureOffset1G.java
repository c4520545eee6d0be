/*
 * Edits the fixture offset settings of an option file: getPanelData reads integer, real and prep
 * code values from the file into fields, the setup methods copy those fields into the widgets, and
 * savePanelData writes the widget state back to the same indices. initializePanel must run first
 * on each load, because it sets itsOptFile and itsMachType_Gen, which every other method reads.
 * itsMachType_Gen == 1 selects the relcom indices and a two-choice output type, while every other
 * value selects the dblcom indices and three output choices. The offset check box handler keeps
 * itsCodeOff in step with the box and enables or disables the code and limit sections to match.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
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
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements both owner interfaces so the popup fields and float fields can report back to it, but
 * all three callbacks are empty: values are only read from the widgets when savePanelData runs.
 */
public class CPanel_FixtureOffset1G
  extends CPanel_Base
  implements ITextFieldPopupOwner, CDynaTextOwner
{
  /**
   * getPanelKey returns the same literal rather than this constant, and setHelpIDs passes the
   * numbers below as literals, so a change here does not reach either method.
   */
  private static final String PANEL_KEY = "FixtureOffset1G";
  private static final int ID2090 = 2090;
  private static final int ID2091 = 2091;
  private static final int ID2092 = 2092;
  private static final int ID2093 = 2093;
  private static final int ID2094 = 2094;
  private static final int ID2095 = 2095;
  private static final int ID2096 = 2096;
  private static final int ID2097 = 2097;
  private static final int ID2098 = 2098;
  private static final int ID2099 = 2099;
  /**
   * Set to 1 after the first type 1 setup so the radio button shift in setupOutputSection happens
   * only once, even though initializePanel runs again on every cancel.
   */
  private int itsCt = 0;
  /**
   * 1 when the offset check box is selected, 0 otherwise; the check box handler updates it, and
   * savePanelData writes it to intcom 3427 instead of reading the box itself.
   */
  private int itsCodeOff;
  /**
   * After getPanelData this holds an alpha code (or 0 or 53) for the address popup; savePanelData
   * recomputes it from the popup text before writing intcom 496.
   */
  private int itsOffAddress;
  /**
   * Output type read from intcom 3431: 1 selects the XY button, 2 the Z button (only when the type
   * is not 1), and anything else the own-block button.
   */
  private int itsOutType;
  /**
   * Read from intcom 3432 with inverted sense: 1 leaves the zero check box cleared, and any other
   * value selects it.
   */
  private int itsOutZero;
  /**
   * These three limits come from relcom 1607 to 1609 on type 1 and from dblcom 923 to 925
   * otherwise; they are only shown in and read back from the float fields.
   */
  private double itsDefaultOff;
  private double itsMinOff;
  private double itsMaxOff;
  /**
   * Prep code items are made by itsCodes in getPanelData and saved through that same itsCodes, so
   * savePanelData needs getPanelData to have run first.
   */
  private CPrepCodeItem itsDefaultPrep;
  private CPrepCodeItem itsMinPrep;
  private CPrepCodeItem itsMaxPrep;
  private CPrepCodes itsCodes;
  /**
   * The English default holds only until jbInit loads the resource title; if that lookup fails,
   * this default stays.
   */
  private String itsTabTitle = "Fixture Offsets";
  JPanel codesPanel = new JPanel();
  CLabelWidget minLbl = new CLabelWidget();
  CLabelWidget maxLbl = new CLabelWidget();
  CLabelWidget defaultLbl = new CLabelWidget();
  CTextFieldPopup_Numeric minTxtField = new CTextFieldPopup_Numeric();
  CTextFieldPopup_Numeric maxTxtField = new CTextFieldPopup_Numeric();
  CTextFieldPopup_Numeric defaultTxtField = new CTextFieldPopup_Numeric();
  JPanel addressPanel = new JPanel();
  CLabelWidget min2Lbl = new CLabelWidget();
  CLabelWidget max2Lbl = new CLabelWidget();
  CLabelWidget default2Lbl = new CLabelWidget();
  /**
   * Float fields for the offset limits; turnOffCalc sets their calculator mode, and savePanelData
   * parses their text with textToDouble.
   */
  CDynaTextFloat min2TxtField = new CDynaTextFloat();
  CDynaTextFloat max2TxtField = new CDynaTextFloat();
  CDynaTextFloat default2TxtField = new CDynaTextFloat();
  CLabelWidget addressLbl = new CLabelWidget();
  CTextFieldPopup_Alpha addressTxtField = new CTextFieldPopup_Alpha();
  JPanel outputPanel = new JPanel();
  TitledBorder titledBorder1;
  Border border1;
  TitledBorder titledBorder2;
  Border border2;
  TitledBorder titledBorder3;
  Border border3;
  TitledBorder titledBorder4;
  Border border4;
  /**
   * Holds the three output type radio buttons laid out by gridLayout1 (3 rows, 1 column).
   */
  CButtonGroupWidget typeGrp = new CButtonGroupWidget();
  CRadioButtonWidget itselfBlkRadBut = new CRadioButtonWidget();
  CRadioButtonWidget xyRadBut = new CRadioButtonWidget();
  CRadioButtonWidget zRadBut = new CRadioButtonWidget();
  CCheckBoxWidget offsetChkBox = new CCheckBoxWidget();
  CCheckBoxWidget zeroChkBox = new CCheckBoxWidget();
  CPanelWidget widgetPanel = new CPanelWidget();
  CPanelWidget labelPanel = new CPanelWidget();
  CPanelWidget chkBoxPanel = new CPanelWidget();
  CLabelWidget blankLbl = new CLabelWidget();
  CPanelWidget addrPanel = new CPanelWidget();
  CPanelWidget minPanel = new CPanelWidget();
  CPanelWidget maxPanel = new CPanelWidget();
  CPanelWidget defaultPanel = new CPanelWidget();
  GridLayout gridLayout1 = new GridLayout(3, 1);
  GridLayout gridLayout3 = new GridLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  GridLayout gridLayout2 = new GridLayout();
  GridLayout gridLayout4 = new GridLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  GridLayout gridLayout5 = new GridLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  FlowLayout flowLayout6 = new FlowLayout();
  
  /**
   * The widgets are built and the listener and help IDs attached here, but no option file data is
   * loaded; initializePanel has to be called before the panel shows real values.
   */
  public CPanel_FixtureOffset1G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
  {
    super(theOwner, theFrame);
    itsSinglePanel = true;
    itsMainFunctionPanel = true;
    // jbInit must run before the listener and help IDs are attached, because it places and labels
    // the widgets they act on.
    jbInit();
    offsetChkBox.addActionListener(new CoffsetChkBoxEH());
    setHelpIDs();
  }
  
  /**
   * Reloads everything from the owner's current option file, so widget edits that savePanelData
   * has not written are dropped.
   */
  protected void cancelPanelDataUpdates()
  {
    initializePanel(itsOwner.getOptFile());
  }
  
  /**
   * Switches the prep code fields and the offset limit fields together with their labels, so the
   * whole section follows the offset check box.
   */
  private void enableSections(boolean theFlag)
  {
    minLbl.setEnabled(theFlag);
    maxLbl.setEnabled(theFlag);
    defaultLbl.setEnabled(theFlag);
    minTxtField.setEnabled(theFlag);
    maxTxtField.setEnabled(theFlag);
    defaultTxtField.setEnabled(theFlag);
    minTxtField.setPopupEditable(theFlag);
    maxTxtField.setPopupEditable(theFlag);
    defaultTxtField.setPopupEditable(theFlag);
    // onColorChange runs after the editable flag changes so each popup can refresh its look for
    // the new state.
    minTxtField.onColorChange();
    maxTxtField.onColorChange();
    defaultTxtField.onColorChange();
    min2Lbl.setEnabled(theFlag);
    max2Lbl.setEnabled(theFlag);
    default2Lbl.setEnabled(theFlag);
    min2TxtField.setEnabled(theFlag);
    max2TxtField.setEnabled(theFlag);
    default2TxtField.setEnabled(theFlag);
    // The address field and label follow the flag only on type 1; on other types they stay as they
    // were left.
    if (itsMachType_Gen == 1)
    {
      addressTxtField.setPopupEditable(theFlag);
      addressTxtField.setPopupEditable(theFlag);
      addressTxtField.onColorChange();
      addressLbl.setEnabled(theFlag);
    }
  }
  
  public JFrame getFrame()
  {
    return itsFrame;
  }
  
  /**
   * Fills the fields that the setup methods display; the order of the reads does not matter, but
   * it must run before any setup method or savePanelData.
   */
  protected void getPanelData()
  {
    itsCodes = new CPrepCodes(itsOptFile);
    // Prep code numbers 32, 30 and 31 give the default, minimum and maximum items; savePanelData
    // saves each item back through the same itsCodes.
    itsDefaultPrep = itsCodes.createPrepCode(32);
    itsMinPrep = itsCodes.createPrepCode(30);
    itsMaxPrep = itsCodes.createPrepCode(31);
    itsCodeOff = itsOptFile.getIntcomValue(3427);
    itsOutZero = itsOptFile.getIntcomValue(3432);
    itsOutType = itsOptFile.getIntcomValue(3431);
    if (itsMachType_Gen == 1)
    {
      itsDefaultOff = itsOptFile.getRelcomValue(1609);
      itsMinOff = itsOptFile.getRelcomValue(1607);
      itsMaxOff = itsOptFile.getRelcomValue(1608);
    }
    else
    {
      itsDefaultOff = itsOptFile.getDblcomValue(925);
      itsMinOff = itsOptFile.getDblcomValue(923);
      itsMaxOff = itsOptFile.getDblcomValue(924);
    }
    // Turns the stored intcom 496 value into an alpha code for the address popup, and the path
    // depends on the machine type.
    itsOffAddress = itsOptFile.getIntcomValue(496);
    if (itsMachType_Gen == 1)
    {
      // On type 1, 0 and 53 both become 0, and any other value is used as the code as stored.
      if ((itsOffAddress == 53) || (itsOffAddress == 0)) {
        itsOffAddress = 0;
      }
    }
    else if (itsOffAddress != 53) {
      if (itsOptFile.getIntcomValue(itsOffAddress) == 53)
      {
        itsOffAddress = 53;
      }
      else
      {
        int tmpInt = itsOptFile.getIntcomValue(itsOffAddress) + 52;
        itsOffAddress = CNumericUtils.asciiToAlphaCode(itsOptFile.getIntcomValue(tmpInt));
      }
    }
  }
  
  public String getPanelKey()
  {
    return "FixtureOffset1G";
  }
  
  public String getPanelTitle()
  {
    return itsTabTitle;
  }
  
  /**
   * The type has to be set before getPanelData, since getPanelData and every setup method branch
   * on itsMachType_Gen; the setup calls then read the fields getPanelData filled.
   */
  protected void initializePanel(CBaseOptFile theOptFile)
  {
    itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();
    getPanelData();
    setupCodesSection();
    setupOutputSection();
    setupAddressSection();
    // Passes the owner's calc flag on to the three offset float fields.
    turnOffCalc(itsOwner.getCalcFlag());
  }
  
  /**
   * Builds the static layout: the panel uses a null layout, so the three sections sit at fixed
   * bounds, with output across the top and codes and address side by side below it. English texts
   * are set first and then replaced from resources.
   */
  private void jbInit()
  {
    setLayout(null);
    titledBorder1 = new TitledBorder(BorderFactory
      .createEtchedBorder(Color.white, new Color(148, 145, 140)),
      "Prep / G-Codes");
    border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory
      .createEmptyBorder(5, 10, 5, 5));
    titledBorder2 = new TitledBorder(BorderFactory
      .createEtchedBorder(Color.white, new Color(148, 145, 140)), "Output");
    border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory
      .createEmptyBorder(0, 10, 5, 5));
    titledBorder3 = new TitledBorder(BorderFactory
      .createEtchedBorder(Color.white, new Color(148, 145, 140)),
      "Output Type");
    border3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory
      .createEmptyBorder(5, 10, 5, 5));
    titledBorder4 = new TitledBorder(BorderFactory
      .createEtchedBorder(Color.white, new Color(148, 145, 140)),
      "Offset Address");
    border4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory
      .createEmptyBorder(5, 10, 5, 5));
    codesPanel.setLayout(flowLayout2);
    chkBoxPanel.setLayout(gridLayout3);
    gridLayout3.setRows(3);
    gridLayout3.setVgap(5);
    chkBoxPanel.setPreferredSize(new Dimension(315, 85));
    typeGrp.setBorder(border3);
    typeGrp.setPreferredSize(new Dimension(200, 105));
    // Alignment 0 is FlowLayout.LEFT, so the output section packs its check boxes and radio group
    // from the left.
    flowLayout1.setAlignment(0);
    labelPanel.setLayout(gridLayout2);
    gridLayout2.setRows(3);
    gridLayout2.setVgap(5);
    widgetPanel.setLayout(gridLayout4);
    gridLayout4.setRows(3);
    gridLayout4.setVgap(5);
    flowLayout2.setAlignment(0);
    codesPanel.setBorder(border1);
    outputPanel.setBorder(border2);
    addressPanel.setBorder(border4);
    gridLayout5.setRows(4);
    gridLayout5.setVgap(3);
    addrPanel.setLayout(flowLayout3);
    minPanel.setLayout(flowLayout4);
    maxPanel.setLayout(flowLayout5);
    defaultPanel.setLayout(flowLayout6);
    flowLayout3.setAlignment(0);
    flowLayout3.setHgap(2);
    flowLayout3.setVgap(2);
    flowLayout4.setAlignment(0);
    flowLayout4.setHgap(2);
    flowLayout4.setVgap(2);
    flowLayout5.setAlignment(0);
    flowLayout5.setHgap(2);
    flowLayout5.setVgap(2);
    flowLayout6.setAlignment(0);
    flowLayout6.setHgap(2);
    flowLayout6.setVgap(2);
    
    add(codesPanel);
    codesPanel.setBounds(new Rectangle(20, 170, 210, 135));
    minLbl.setText("Minimum:");
    maxLbl.setText("Maximum:");
    defaultLbl.setText("Default:");
    codesPanel.add(labelPanel, null);
    codesPanel.add(widgetPanel, null);
    addressPanel.setLayout(gridLayout5);
    add(addressPanel);
    // One shared Dimension is given to all four address section labels, and then a new one is made
    // for the float fields, so the labels keep their own size.
    Dimension tmpDim = new Dimension(120, 25);
    addressLbl.setPreferredSize(tmpDim);
    min2Lbl.setPreferredSize(tmpDim);
    max2Lbl.setPreferredSize(tmpDim);
    default2Lbl.setPreferredSize(tmpDim);
    
    addressTxtField.setPreferredSize(new Dimension(55, 25));
    tmpDim = new Dimension(110, 25);
    min2TxtField.setPreferredSize(tmpDim);
    max2TxtField.setPreferredSize(tmpDim);
    default2TxtField.setPreferredSize(tmpDim);
    addressPanel.add(addrPanel, null);
    addrPanel.add(addressLbl, null);
    addrPanel.add(addressTxtField, null);
    addressPanel.add(minPanel, null);
    minPanel.add(min2Lbl, null);
    minPanel.add(min2TxtField, null);
    addressPanel.add(maxPanel, null);
    maxPanel.add(max2Lbl, null);
    maxPanel.add(max2TxtField, null);
    addressPanel.add(defaultPanel, null);
    defaultPanel.add(default2Lbl, null);
    defaultPanel.add(default2TxtField, null);
    addressPanel.setBounds(new Rectangle(250, 170, 280, 168));
    min2Lbl.setText("Minimum:");
    max2Lbl.setText("Maximum:");
    default2Lbl.setText("Default:");
    addressLbl.setText("Address:");
    outputPanel.setLayout(flowLayout1);
    add(outputPanel);
    outputPanel.add(chkBoxPanel, null);
    outputPanel.add(typeGrp, null);
    outputPanel.setBounds(new Rectangle(20, 12, 580, 148));
    typeGrp.setLayout(gridLayout1);
    itselfBlkRadBut.setText(" On a block by itself");
    xyRadBut.setText(" With next XY block");
    typeGrp.add(itselfBlkRadBut);
    typeGrp.add(xyRadBut);
    typeGrp.add(zRadBut);
    labelPanel.setPreferredSize(new Dimension(100, 90));
    widgetPanel.setPreferredSize(new Dimension(55, 90));
    labelPanel.add(minLbl, null);
    labelPanel.add(maxLbl, null);
    labelPanel.add(defaultLbl, null);
    chkBoxPanel.add(offsetChkBox, null);
    chkBoxPanel.add(zeroChkBox, null);
    chkBoxPanel.add(blankLbl, null);
    widgetPanel.add(minTxtField, null);
    widgetPanel.add(maxTxtField, null);
    widgetPanel.add(defaultTxtField, null);
    zRadBut.setText(" With next Z block");
    offsetChkBox.setText(" Output a Prep/G-Code with fixture offset");
    zeroChkBox.setText(" Output when equal to zero");
    
    ResourceBundle theRes = ResourceManager.getResources();
    // Every resource lookup shares this single try. getString throws MissingResourceException for
    // a missing key, so the first failure skips all later lookups, and those widgets keep the
    // English texts set above.
    try
    {
      addressLbl.setText(theRes.getString("General.Address") + ":");
      default2Lbl.setText(theRes.getString("CPanel_FixtureOffset1G.default2Lbl"));
      defaultLbl.setText(theRes.getString("CPanel_FixtureOffset1G.defaultLbl"));
      itselfBlkRadBut.setText(theRes
        .getString("CPanel_FixtureOffset1G.itselfBlkRadBut"));
      max2Lbl.setText(theRes.getString("General.Max") + ":");
      maxLbl.setText(theRes.getString("General.Max") + ":");
      min2Lbl.setText(theRes.getString("General.Min") + ":");
      minLbl.setText(theRes.getString("General.Min") + ":");
      xyRadBut.setText(theRes.getString("CPanel_FixtureOffset1G.xyRadBut"));
      zRadBut.setText(theRes.getString("CPanel_FixtureOffset1G.zRadBut"));
      zeroChkBox.setText(theRes.getString("CPanel_FixtureOffset1G.zeroChkBox"));
      
      itsTabTitle = (theRes.getString("CPanel_FixtureOffset1G.tabTitle"));
      titledBorder1.setTitle(theRes.getString("CPanel_FixtureOffset1G.titledBorder1"));
      titledBorder2.setTitle(theRes.getString("CPanel_FixtureOffset1G.titledBorder2"));
      titledBorder3.setTitle(theRes.getString("CPanel_FixtureOffset1G.titledBorder3"));
      titledBorder4.setTitle(theRes.getString("CPanel_FixtureOffset1G.titledBorder4"));
    }
    catch (Exception e2) {}
  }
  
  public void onDynaTextChange(CDynaText theDynaText, String theNewVal) {}
  
  public void onFormatChange(CTextFieldPopup_Base theWidget) {}
  
  public void onTextFieldChange(CTextFieldPopup_Base theWidget) {}
  
  /**
   * Writes the widget state back to the indices getPanelData read; the fields and prep items from
   * the last getPanelData must still be in place.
   */
  protected void savePanelData()
  {
    itsOptFile.setIntcomValue(3427, itsCodeOff);
    // Inverse of setupOutputSection: a selected zero box stores 0 and a cleared one stores 1, so a
    // saved 1 loads back as a cleared box.
    if (zeroChkBox.isSelected()) {
      itsOptFile.setIntcomValue(3432, 0);
    } else {
      itsOptFile.setIntcomValue(3432, 1);
    }
    // On type 1 only 0 or 1 is written, because the Z button is disabled there; other types also
    // write 2 when neither of the first two buttons is selected.
    if (itsMachType_Gen == 1)
    {
      if (itselfBlkRadBut.isSelected()) {
        itsOptFile.setIntcomValue(3431, 0);
      } else {
        itsOptFile.setIntcomValue(3431, 1);
      }
    }
    else if (itselfBlkRadBut.isSelected()) {
      itsOptFile.setIntcomValue(3431, 0);
    } else if (xyRadBut.isSelected()) {
      itsOptFile.setIntcomValue(3431, 1);
    } else {
      itsOptFile.setIntcomValue(3431, 2);
    }
    // Each prep code field's text is converted together with its previous value, stored in its
    // item, and saved through itsCodes, in the order minimum, maximum, default.
    int tmpInt = CNumericUtils.convertNumWidgetVal(minTxtField
      .getText(), minTxtField.getPrvVal());
    
    itsMinPrep.setValue(tmpInt);
    itsCodes.savePrepCode(itsMinPrep);
    
    tmpInt = CNumericUtils.convertNumWidgetVal(maxTxtField
      .getText(), maxTxtField.getPrvVal());
    
    itsMaxPrep.setValue(tmpInt);
    
    itsCodes.savePrepCode(itsMaxPrep);
    
    tmpInt = CNumericUtils.convertNumWidgetVal(defaultTxtField
      .getText(), defaultTxtField.getPrvVal());
    
    itsDefaultPrep.setValue(tmpInt);
    itsCodes.savePrepCode(itsDefaultPrep);
    // Limits go back to the same relcom or dblcom indices getPanelData read them from, picked by
    // the same type test.
    if (itsMachType_Gen == 1)
    {
      itsOptFile.setRelcomValue(1607, CNumericUtils
        .textToDouble(min2TxtField.getText()));
      
      itsOptFile.setRelcomValue(1608, CNumericUtils
        .textToDouble(max2TxtField.getText()));
      
      itsOptFile.setRelcomValue(1609, CNumericUtils
        .textToDouble(default2TxtField.getText()));
    }
    else
    {
      itsOptFile.setDblcomValue(923, CNumericUtils
        .textToDouble(min2TxtField.getText()));
      
      itsOptFile.setDblcomValue(924, CNumericUtils
        .textToDouble(max2TxtField.getText()));
      
      itsOptFile.setDblcomValue(925, CNumericUtils
        .textToDouble(default2TxtField.getText()));
    }
    // Empty popup text stores 0 on type 1 and 53 otherwise, the same values getPanelData leaves
    // when it reads 0 or 53; any other text is converted with textToAlphaCode.
    String tmpCode = addressTxtField.getText();
    if (tmpCode.compareTo("") == 0)
    {
      if (itsMachType_Gen == 1) {
        itsOffAddress = 0;
      } else {
        itsOffAddress = 53;
      }
    }
    else {
      itsOffAddress = CNumericUtils.textToAlphaCode(tmpCode);
    }
    itsOptFile.setIntcomValue(496, itsOffAddress);
  }
  
  /**
   * The three radio buttons share one help ID, and each label shares the ID of the field beside
   * it, so help is the same for a field and its label.
   */
  private void setHelpIDs()
  {
    offsetChkBox.setHelpID(2090);
    zeroChkBox.setHelpID(2091);
    itselfBlkRadBut.setHelpID(2092);
    xyRadBut.setHelpID(2092);
    zRadBut.setHelpID(2092);
    minTxtField.setHelpID(2093);
    maxTxtField.setHelpID(2094);
    defaultTxtField.setHelpID(2095);
    addressTxtField.setHelpID(2096);
    min2TxtField.setHelpID(2097);
    max2TxtField.setHelpID(2098);
    default2TxtField.setHelpID(2099);
    minLbl.setHelpID(2093);
    maxLbl.setHelpID(2094);
    defaultLbl.setHelpID(2095);
    addressLbl.setHelpID(2096);
    min2Lbl.setHelpID(2097);
    max2Lbl.setHelpID(2098);
    default2Lbl.setHelpID(2099);
  }
  
  protected void setTabs()
  {
    // Adds the panel to the owner with no tabs, which matches itsSinglePanel being set in the
    // constructor.
    itsOwner.addPanelNoTabs(this);
  }
  
  protected void setVariablesToNull() {}
  
  /**
   * Shows the limits as text and sets up the address popup from the owner's enabled addresses,
   * with button 26 forced on. The owner is set before the initial value, which is the alpha code
   * worked out in getPanelData.
   */
  private void setupAddressSection()
  {
    min2TxtField.setText(CNumericUtils.doubleToText(itsMinOff));
    max2TxtField.setText(CNumericUtils.doubleToText(itsMaxOff));
    default2TxtField.setText(CNumericUtils.doubleToText(itsDefaultOff));
    addressTxtField.setButtons(itsOwner.getEnabledAddresses());
    addressTxtField.setOneButton(26, true);
    addressTxtField.setOwner(this);
    addressTxtField.setInitialValue(CNumericUtils
      .alphaCodeToText(itsOffAddress));
  }
  
  /**
   * Each prep code popup gets its buttons, then its starting value from the matching prep item,
   * then this panel as owner.
   */
  private void setupCodesSection()
  {
    minTxtField.initializeButtons(true);
    minTxtField.setInitialValue(itsMinPrep.getValue());
    minTxtField.setOwner(this);
    maxTxtField.initializeButtons(true);
    maxTxtField.setInitialValue(itsMaxPrep.getValue());
    maxTxtField.setOwner(this);
    defaultTxtField.initializeButtons(true);
    defaultTxtField.setInitialValue(itsDefaultPrep.getValue());
    defaultTxtField.setOwner(this);
  }
  
  /**
   * Sets the check box caption by machine type, preferring the resource text when a bundle exists,
   * and then restores the check box, sections, output type and zero box from the loaded fields.
   */
  private void setupOutputSection()
  {
    ResourceBundle theRes = ResourceManager.getResources();
    if (itsMachType_Gen == 1)
    {
      offsetChkBox.setText(" Use SELECT for the fixture offsets");
      if (theRes != null) {
        offsetChkBox.setText(theRes
          .getString("CPanel_FixtureOffset1G.offsetChkBox1"));
      }
    }
    else
    {
      offsetChkBox.setText(" Output a Prep/G-Code with fixture offset");
      if (theRes != null) {
        offsetChkBox.setText(theRes
          .getString("CPanel_FixtureOffset1G.offsetChkBox2"));
      }
    }
    // Only 1 counts as selected; 0 or any other stored value clears the box and disables the
    // sections.
    if (itsCodeOff == 1)
    {
      offsetChkBox.setSelected(true);
      enableSections(true);
    }
    else
    {
      offsetChkBox.setSelected(false);
      enableSections(false);
    }
    if (itsMachType_Gen == 1)
    {
      // On type 1 the Z button is disabled and the other two are moved down 10 pixels; itsCt
      // limits this to the first load so repeated loads do not keep moving them.
      if (itsCt < 1)
      {
        zRadBut.setEnabled(false);
        xyRadBut.setLocation(xyRadBut.getX(), xyRadBut.getY() + 10);
        itselfBlkRadBut.setLocation(itselfBlkRadBut.getX(), itselfBlkRadBut
          .getY() + 10);
        itsCt = 1;
      }
      // Type 1 knows only values 1 and other, so a stored 2 shows as the own-block choice and is
      // saved back as 1 because the own-block button is then selected.
      switch (itsOutType)
      {
      case 1: 
        xyRadBut.setSelected(true);
        break;
      default: 
        itselfBlkRadBut.setSelected(true);
      }
    }
    else
    {
      switch (itsOutType)
      {
      case 1: 
        xyRadBut.setSelected(true);
        break;
      case 2: 
        zRadBut.setSelected(true);
        break;
      default: 
        itselfBlkRadBut.setSelected(true);
      }
    }
    // Only 1 clears the zero box; 0 or any other value selects it, and savePanelData writes it
    // back as 0.
    if (itsOutZero == 1) {
      zeroChkBox.setSelected(false);
    } else {
      zeroChkBox.setSelected(true);
    }
  }
  
  /**
   * Type 1 registers help under the plain key and other types under the key with a trailing b, on
   * itsFrame.
   */
  protected void setupPanelHelp(COptionFileGenFrame theFrame)
  {
    if (itsMachType_Gen == 1) {
      itsFrame.addHelpForPanel(this, "CPanel_FixtureOffset1G");
    } else {
      itsFrame.addHelpForPanel(this, "CPanel_FixtureOffset1Gb");
    }
  }
  
  /**
   * Passes theVal and the frame straight to setIsCalcOn for the three offset float fields; the
   * prep code and address popups are left untouched.
   */
  protected void turnOffCalc(boolean theVal)
  {
    min2TxtField.setIsCalcOn(theVal, itsFrame);
    max2TxtField.setIsCalcOn(theVal, itsFrame);
    default2TxtField.setIsCalcOn(theVal, itsFrame);
  }
  
  /**
   * Runs on each toggle of the offset check box, so itsCodeOff always matches the box when
   * savePanelData writes it.
   */
  class CoffsetChkBoxEH
    implements ActionListener
  {
    CoffsetChkBoxEH() {}
    
    public void actionPerformed(ActionEvent e)
    {
      // Enabling and the flag change together, so the sections are editable exactly when the
      // offset will be saved as on.
      if (offsetChkBox.isSelected())
      {
        enableSections(true);
        itsCodeOff = 1;
      }
      else
      {
        enableSections(false);
        itsCodeOff = 0;
      }
    }
  }
}
