/*
 * Shows and edits an option file's turret index settings: three prep codes, five integer switches
 * and one real multiplier. The constructor builds the widgets, jbInit lays them out at fixed
 * positions and loads their texts, and setHelpIDs assigns help ids. initializePanel reads values
 * from the option file into fields through getPanelData, and the two setup methods then copy them
 * into the widgets. Edits to the three code fields reach their prep code items right away through
 * onTextFieldChange. savePanelData writes checkbox states, the multiplier and those items back to
 * the file.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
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
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
* Quick Panel to handle the TURRET INDEX options.
**/
public class CPanel_TurretIndex1L extends CPanel_Base implements ITextFieldPopupOwner
  {
  /**
   * Help ids 2255 to 2268 are used only in setHelpIDs, one per widget, in the order listed there.
   */
  private static final int ID2255 = 2255;
  private static final int ID2256 = 2256;
  private static final int ID2257 = 2257;
  private static final int ID2258 = 2258;
  private static final int ID2259 = 2259;
  private static final int ID2260 = 2260;
  private static final int ID2261 = 2261;
  private static final int ID2262 = 2262;
  private static final int ID2263 = 2263;
  private static final int ID2264 = 2264;
  private static final int ID2265 = 2265;
  private static final int ID2266 = 2266;
  private static final int ID2267 = 2267;
  private static final int ID2268 = 2268;

  /**
   * Returned unchanged by getPanelKey.
   */
  private static final String PANEL_KEY = "TurretIndex1L";

  CCheckBoxWidget beforeChkBox;
  Border border1;
  Border border2;
  Border border3;
  Border border4;
  CLabelWidget ccwLbl;
  CTextFieldPopup_Numeric ccwTxtField;
  CPanelWidget codes1Panel;
  CPanelWidget codes2Panel;
  CPanelWidget codes3Panel;
  CPanelWidget codesPanel;
  CLabelWidget cwLbl;
  CTextFieldPopup_Numeric cwTxtField;
  CLabelWidget defaultLbl;
  CTextFieldPopup_Numeric defaultTxtField;
  CCheckBoxWidget eachChkBox;
  FlowLayout flowLayout1;
  FlowLayout flowLayout2;
  FlowLayout flowLayout3;
  FlowLayout flowLayout4;
  CPanelWidget formulaPanel;
  GridLayout gridLayout1;
  GridLayout gridLayout2;
  GridLayout gridLayout3;
  /**
   * Cached intcom values from getPanelData, read only by setupMiscSections; savePanelData reads
   * the checkboxes instead of these fields.
   */
  private int itsBefore;
  private CPrepCodeItem itsCCW;
  private CPrepCodeItem itsCW;
  private int itsCenter;
  private CPrepCodes itsCodes;
  private CPrepCodeItem itsDefault;
  private int itsEach;
  /**
   * Relcom 1523 as loaded, with a stored 0.0 replaced by 1.0.
   */
  private double itsMult;
  private int itsOutputToolNbr;
  /**
   * Default tab title, replaced in jbInit when the resource key is found.
   */
  private String itsTabTitle = "Turret Index";
  private int itsTime;
  CPanelWidget miscOutputPanel;
  CDynaTextFloat multiplierTxtField;
  CCheckBoxWidget outputChkBox;
  CPanelWidget outputPanel;
  CCheckBoxWidget outputToolChkBox;
  CLabelWidget postLbl;
  CLabelWidget preLbl;
  CCheckBoxWidget startChkBox;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
/**
* Creates a new CPanel_TurretIndex1L object.
**/
  public CPanel_TurretIndex1L(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
    // Every widget and layout must exist before jbInit, which configures and places each one, and
    // before setHelpIDs, which calls setHelpID on fourteen of them.
    super(theOwner, theFrame);
    this.codesPanel = new CPanelWidget( );
    this.cwLbl = new CLabelWidget( );
    this.ccwLbl = new CLabelWidget( );
    this.cwTxtField = new CTextFieldPopup_Numeric( );
    this.ccwTxtField = new CTextFieldPopup_Numeric( );
    this.defaultLbl = new CLabelWidget( );
    this.defaultTxtField = new CTextFieldPopup_Numeric( );
    this.startChkBox = new CCheckBoxWidget( );
    this.outputPanel = new CPanelWidget( );
    this.eachChkBox = new CCheckBoxWidget( );
    this.beforeChkBox = new CCheckBoxWidget( );
    this.formulaPanel = new CPanelWidget( );
    this.preLbl = new CLabelWidget( );
    this.multiplierTxtField = new CDynaTextFloat();
    this.postLbl = new CLabelWidget( );
    this.outputChkBox = new CCheckBoxWidget( );
    this.miscOutputPanel = new CPanelWidget( );
    this.outputToolChkBox = new CCheckBoxWidget( );
    this.codes1Panel = new CPanelWidget( );
    this.codes2Panel = new CPanelWidget( );
    this.codes3Panel = new CPanelWidget( );
    // outputPanel and miscOutputPanel each stack two checkboxes in a two-row, one-column grid;
    // gridLayout3 is made 2 x 2 later in jbInit.
    this.gridLayout1 = new GridLayout(2, 1);
    this.gridLayout2 = new GridLayout(2, 1);
    this.flowLayout1 = new FlowLayout();
    this.gridLayout3 = new GridLayout();
    this.flowLayout2 = new FlowLayout();
    this.flowLayout3 = new FlowLayout();
    this.flowLayout4 = new FlowLayout();
    this.itsSinglePanel = true;
    this.itsMainFunctionPanel = true;
    this.jbInit( );
    this.setHelpIDs();
    }

/**
* Cancel any changes made to this panel.
**/
  protected void cancelPanelDataUpdates()
    {
    // Rereads the owner's option file, so getPanelData builds new prep code items and edits held
    // in the old ones are dropped.
    initializePanel( itsOwner.getOptFile() );
    }
/**
* Required by ITextFieldPopupOwner interface.
@see com.zalmezo.widgets.ITextFieldPopupOwner
**/
  public JFrame getFrame()
    {
    return itsFrame;
    }
/**
* Grab all the needed information about this file and store it.
**/
  protected void getPanelData()
    {
    // Creates a new CPrepCodes on each call. Codes 40, 41 and 42 back the clockwise,
    // counterclockwise and default fields, and savePanelData saves these same item objects.
    itsCodes = new CPrepCodes(itsOptFile);
    itsCW = itsCodes.createPrepCode( 40 );
    itsCCW  = itsCodes.createPrepCode( 41 );
    itsDefault = itsCodes.createPrepCode( 42 );
    itsCenter = itsOptFile.getIntcomValue(1826);
    itsEach   = itsOptFile.getIntcomValue(1510);
    itsBefore = itsOptFile.getIntcomValue(1884);
    itsTime   = itsOptFile.getIntcomValue(1866);
    itsOutputToolNbr = itsOptFile.getIntcomValue(2820);
    itsMult   = itsOptFile.getRelcomValue(1523);
    // A zero multiplier is shown as 1.0, so the T formula never loads with a zero factor; a stored
    // 0.0 comes back as 1.0.
    if (itsMult == 0.0) itsMult = 1.0;
    }
/**
* Get the panel key.
**/
  public String getPanelKey()
    {
    return PANEL_KEY;
    }
/**
* Return the title to display on the panel tab.
**/
  public String getPanelTitle()
    {
    return itsTabTitle;
    }
/**
* Initialize the panel.  Sets all widgets ans objects.
**/
  protected void initializePanel(CBaseOptFile theOptFile)
    {
    // Order matters: getPanelData reads itsOptFile, and the setup methods dereference itsCW,
    // itsCCW and itsDefault, which getPanelData creates.
    itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();
    getPanelData( );
    setupCodesSection();
    setupMiscSections( );
    turnOffCalc(itsOwner.getCalcFlag());
    }
  private void jbInit()
    {
    // With no layout manager every top-level widget is placed by setBounds: start checkbox at y
    // 17, then outputPanel at 55, miscOutputPanel at 147, codesPanel at 243 and formulaPanel at
    // 341, each 535 wide.
    this.setLayout(null);
    this.titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Codes");
    // Each compound border is an etched titled border outside an empty inset of 3 top, 10 left, 5
    // bottom and 3 right.
    this.border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(3,10,5,3));
    this.titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"T - Code Output");
    this.border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(3,10,5,3));
    this.titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Formula for Calculating the T - Code");
    this.border3 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(3,10,5,3));
    this.titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Misc Output");
    this.border4 = BorderFactory.createCompoundBorder(titledBorder4,BorderFactory.createEmptyBorder(3,10,5,3));
    this.codesPanel.setLayout(this.gridLayout3);
    this.miscOutputPanel.setBorder(border4);
    this.miscOutputPanel.setBounds(new Rectangle(20, 147, 535, 90));
    this.miscOutputPanel.setLayout(this.gridLayout1);
    this.outputToolChkBox.setText("Ouput tool number as offset when not given in the TURRET/cmd");
    this.codesPanel.setBorder(border1);
    this.codesPanel.setBounds(new Rectangle(20, 243, 535, 90));
    this.cwLbl.setText("Clockwise Code:");
    this.ccwLbl.setText("CounterClockwise:");
    this.defaultLbl.setText("Default Code:");
    this.startChkBox.setText(" TURRET / CENTER is in effect at start of program");
    this.preLbl.setPreferredSize(new Dimension(150, 25));
    this.multiplierTxtField.setPreferredSize(new Dimension(115, 25));
    this.postLbl.setPreferredSize(new Dimension(125, 25));
    // One shared 60 x 25 size for the three numeric code fields.
    Dimension aDim = new Dimension(60, 25);
    this.cwLbl.setPreferredSize(new Dimension(145, 25));
    this.cwTxtField.setPreferredSize(aDim);
    this.defaultLbl.setPreferredSize(new Dimension(120, 25));
    this.defaultTxtField.setPreferredSize(aDim);
    this.ccwLbl.setPreferredSize(new Dimension(145, 25));
    this.ccwTxtField.setPreferredSize(aDim);
    this.preLbl.setHorizontalAlignment(SwingConstants.CENTER);
    this.flowLayout1.setAlignment(FlowLayout.LEFT);
    this.flowLayout1.setHgap(3);
    this.flowLayout1.setVgap(3);
    // A 2 x 2 grid fills row by row, so codes1Panel (clockwise) and codes2Panel (default) share
    // the first row and codes3Panel (counterclockwise) sits alone in the second.
    this.gridLayout3.setColumns(2);
    this.gridLayout3.setHgap(5);
    this.gridLayout3.setRows(2);
    this.gridLayout3.setVgap(3);
    this.outputPanel.setBorder(border2);
    this.formulaPanel.setBorder(border3);
    this.codes3Panel.setLayout(this.flowLayout2);
    this.codes1Panel.setLayout(this.flowLayout3);
    this.codes2Panel.setLayout(this.flowLayout4);
    this.flowLayout3.setAlignment(FlowLayout.LEFT);
    this.flowLayout3.setHgap(2);
    this.flowLayout3.setVgap(2);
    this.flowLayout4.setAlignment(FlowLayout.LEFT);
    this.flowLayout4.setHgap(2);
    this.flowLayout4.setVgap(2);
    this.flowLayout2.setAlignment(FlowLayout.LEFT);
    this.flowLayout2.setHgap(2);
    this.flowLayout2.setVgap(2);
    this.add(startChkBox);
    this.startChkBox.setBounds(new Rectangle(30, 17, 405, 24));
    this.outputPanel.setLayout(this.gridLayout2);
    this.add(outputPanel);
    this.outputPanel.setBounds(new Rectangle(20, 55, 535, 90));
    this.eachChkBox.setText(" Output preset blocks for EACH turret change");
    this.outputPanel.add(eachChkBox);
    this.beforeChkBox.setText(" Output preset blocks  BEFORE turret change");
    this.outputPanel.add(beforeChkBox);
    this.formulaPanel.setLayout(this.flowLayout1);
    this.formulaPanel.setBounds(new Rectangle(20, 341, 535, 65));
    this.preLbl.setText("T = face position  x ");
    this.postLbl.setText("+ offset number");
    // The null constraint argument is ignored by both the null layout and the grid layout.
    this.add(miscOutputPanel, null);
    this.miscOutputPanel.add(outputChkBox, null);
    this.miscOutputPanel.add(outputToolChkBox, null);
    this.add(formulaPanel);
    this.formulaPanel.add(preLbl, null);
    this.formulaPanel.add(multiplierTxtField, null);
    this.formulaPanel.add(postLbl, null);
    this.add(codesPanel);
    this.codesPanel.add(codes1Panel, null);
    this.codes1Panel.add(cwLbl, null);
    this.codes1Panel.add(cwTxtField, null);
    this.codesPanel.add(codes2Panel, null);
    this.codes2Panel.add(defaultLbl, null);
    this.codes2Panel.add(defaultTxtField, null);
    this.codesPanel.add(codes3Panel, null);
    this.codes3Panel.add(ccwLbl, null);
    this.codes3Panel.add(ccwTxtField, null);
    // The English texts set above are fallbacks for the resource lookups below.
    this.outputChkBox.setText(" Output cycle times with tool change");

    // All lookups share one try block. If a key is missing, getString throws and the empty catch
    // ends the block, so that key and every later one keep their English text. For example, a
    // missing eachChkBox key also leaves outputChkBox through outputToolChkBox and the tab title
    // at their defaults.
    ResourceBundle aResources = ResourceManager.getResources();
    try
      {
      this.beforeChkBox.setText(aResources.getString("CPanel_TurretIndex1L.beforeChkBox"));
      this.ccwLbl.setText(aResources.getString("CPanel_TurretIndex1L.ccwLbl"));
      this.cwLbl.setText(aResources.getString("CPanel_TurretIndex1L.cwLbl"));
      this.defaultLbl.setText(aResources.getString("CPanel_TurretIndex1L.defaultLbl"));
      this.eachChkBox.setText(aResources.getString("CPanel_TurretIndex1L.eachChkBox"));
      this.outputChkBox.setText(aResources.getString("CPanel_TurretIndex1L.outputChkBox"));
      this.postLbl.setText(aResources.getString("CPanel_TurretIndex1L.postLbl"));
      this.preLbl.setText(aResources.getString("CPanel_TurretIndex1L.preLbl"));
      this.startChkBox.setText(aResources.getString("CPanel_TurretIndex1L.startChkBox"));
      this.itsTabTitle = aResources.getString("CPanel_TurretIndex1L.tabTitle");
      this.titledBorder1.setTitle(aResources.getString("CPanel_TurretIndex1L.titledBorder1"));
      this.titledBorder2.setTitle(aResources.getString("CPanel_TurretIndex1L.titledBorder2"));
      this.titledBorder3.setTitle(aResources.getString("CPanel_TurretIndex1L.titledBorder3"));
      this.titledBorder4.setTitle(aResources.getString("CPanel_TurretIndex1L.titledBorder4"));
      this.outputToolChkBox.setText(aResources.getString("CPanel_TurretIndex1L.outputToolChkBox"));
      }
    catch (Exception e)
      {
      }
    }
  /**
   * Format changes on the numeric fields need no action in this panel.
   */
  public void onFormatChange(CTextFieldPopup_Base theWidget)
    {
    }
/**
* Required by ITextFieldPopupOwner interface. Invoked whenever the text field popup
* menu needs performs an action and needs to notify it's owning object.
**/
  public void onTextFieldChange(CTextFieldPopup_Base theWidget)
    {
    int aVal;
    // Dispatch is by which field raised the event; a widget that is not one of the three code
    // fields is ignored.
    if (theWidget.equals(cwTxtField))
      {
      // Converts the typed text, passing the field's previous value as well, and stores the result
      // in the in-memory prep code item; the file is not changed until savePanelData.
      aVal = CNumericUtils.convertNumWidgetVal(cwTxtField.getText(),cwTxtField.getPrvVal());
      itsCW.setValue(aVal);
      }
    else if (theWidget.equals(ccwTxtField))
      {
      aVal = CNumericUtils.convertNumWidgetVal(ccwTxtField.getText(),ccwTxtField.getPrvVal());
      itsCCW.setValue(aVal);
      }
    else if (theWidget.equals(defaultTxtField))
      {
      aVal = CNumericUtils.convertNumWidgetVal(defaultTxtField.getText(),defaultTxtField.getPrvVal());
      itsDefault.setValue(aVal);
      }
    }
/**
* Accept and save all changes made to the panel.
**/
  protected void savePanelData()
    {
    // Checked writes 88 and unchecked writes 72, the same value setupMiscSections tests for 88.
    if (eachChkBox.isSelected())
      {
      itsOptFile.setIntcomValue(1510,88); // EACH
      }
    else itsOptFile.setIntcomValue(1510,72); // HOME
    // Writes only 1 or 0, although loading treats any nonzero value as checked.
    if (beforeChkBox.isSelected())
      {
      itsOptFile.setIntcomValue(1884,1);
      }
    else itsOptFile.setIntcomValue(1884,0);
    // Checked writes 71; setupMiscSections unchecks for any value other than 71.
    if (startChkBox.isSelected())
      {
      itsOptFile.setIntcomValue(1826,71); // Center
      }
    else itsOptFile.setIntcomValue(1826,72); // HOME

    // Loading checks this box for 1 or 2, but saving writes only 1, so a stored 2 becomes 1 when
    // the box stays checked.
    if (outputChkBox.isSelected())
      {
      itsOptFile.setIntcomValue(1866,1);
      }
    else itsOptFile.setIntcomValue(1866,0);

    // tool number as offset
    if (outputToolChkBox.isSelected())
      {
      itsOptFile.setIntcomValue(2820,1);
      }
      else
      {
      itsOptFile.setIntcomValue(2820,0);
      }

    // The multiplier is saved as typed, but a saved 0 is shown as 1.0 on the next load because of
    // getPanelData.
    itsOptFile.setRelcomValue(1523, CNumericUtils.textToDouble(multiplierTxtField.getText()));
    // Saved through the same CPrepCodes that created the items, so values set by onTextFieldChange
    // are written here.
    itsCodes.savePrepCode(itsCW);
    itsCodes.savePrepCode(itsCCW);
    itsCodes.savePrepCode(itsDefault);
    }
  private void setHelpIDs()
    {
    startChkBox.setHelpID(ID2255);
    eachChkBox.setHelpID(ID2256);
    beforeChkBox.setHelpID(ID2257);
    outputChkBox.setHelpID(ID2258);
    outputToolChkBox.setHelpID(ID2259);
    cwTxtField.setHelpID(ID2260);
    ccwTxtField.setHelpID(ID2261);
    defaultTxtField.setHelpID(ID2262);
    multiplierTxtField.setHelpID(ID2263);
    cwLbl.setHelpID(ID2264);
    ccwLbl.setHelpID(ID2265);
    defaultLbl.setHelpID(ID2266);
    preLbl.setHelpID(ID2267);
    postLbl.setHelpID(ID2268);
    }
/**
* Creats the tabs for this panel.  Called from the main document object only.
**/
  protected void setTabs()
    {
    // Registers this panel with the owner as a single untabbed panel.
    itsOwner.addPanelNoTabs(this);
    }
/**
* Method to set all variables to null to free up memory.
**/
  protected void setVariablesToNull()
    {
    }
/**
* Enable the codes fields.
**/
  private void setupCodesSection()
    {
    // Each field gets its buttons, this panel as owner so that edits reach onTextFieldChange, and
    // its starting value from the matching prep code.
    cwTxtField.initializeButtons(true);
    cwTxtField.setOwner(this);
    cwTxtField.setInitialValue(itsCW.getValue());

    ccwTxtField.initializeButtons(true);
    ccwTxtField.setOwner(this);
    ccwTxtField.setInitialValue(itsCCW.getValue());

    defaultTxtField.initializeButtons(true);
    defaultTxtField.setOwner(this);
    defaultTxtField.setInitialValue(itsDefault.getValue());
    }
/**
* Initialize the remaining widgets.
**/
  private void setupMiscSections()
    {
    // Only 71 checks the box; any other stored value, including 72, leaves it clear.
    if (itsCenter == 71)
      {
      startChkBox.setSelected(true);
      }
    else startChkBox.setSelected(false);

    if (itsEach == 88)
      {
      eachChkBox.setSelected(true);
      }
    else eachChkBox.setSelected(false);

    // Any nonzero value checks the box, matching the negated test here.
    if (itsBefore == 0)
      {
      beforeChkBox.setSelected(false);
      }
    else beforeChkBox.setSelected(true);

    // Either 1 or 2 counts as on; savePanelData writes back only 1 or 0.
    if ((itsTime == 1) || (itsTime == 2))
      {
      outputChkBox.setSelected(true);
      }
    else outputChkBox.setSelected(false);

    // tool number as offset
    if (itsOutputToolNbr == 1)
      {
      outputToolChkBox.setSelected(true);
      }
    else outputToolChkBox.setSelected(false);

    // Shows the multiplier after the zero-to-1.0 substitution in getPanelData.
    multiplierTxtField.setText(CNumericUtils.doubleToText(itsMult));
    }
/**
* Puts the help ids with their text in the main object's storage.
**/
  protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
    // Uses the itsFrame field, not theFrame; the help key is the class name.
    itsFrame.addHelpForPanel(this, "CPanel_TurretIndex1L");
    }
/**
* Enables the Calculation field.
**/
  protected void turnOffCalc(boolean theVal)
    {
    // Passes the owner's calc flag and the frame to the multiplier field, the only
    // calculation-aware widget here.
    multiplierTxtField.setIsCalcOn(theVal,itsFrame);
    }
  }
