/*
 * Shows and edits the minimum and maximum spindle speeds for six speed ranges, stored as twelve
 * relcom values in the opt file. initializePanel drives loading: it records the file and machine
 * type, getPanelData copies the values into the itsMin/itsMax fields, and setupMinSection and
 * setupMaxSection format them into the text fields. It then shows only as many range rows as the
 * file's range count allows. savePanelData writes the text fields straight back using the same
 * machine-type index mapping, and cancelPanelDataUpdates discards edits by reloading from the same
 * file.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextInt;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/*
 * This class is the "Direct RPM Speeds" panel for the spindle speed ranges.
 */
public class CPanel_Spindle2G extends CPanel_Base
                              implements CDynaTextOwner, ITextFieldPopupOwner
{
  // Information for the Help System for this panel.
  private static final int MIN_HELP_ID = 2160;
  /**
   * MIN_HELP_ID is given to all six minimum fields and MAX_HELP_ID to all six maximum fields in
   * setHelpIDs.
   */
  private static final int MAX_HELP_ID = 2161;

  /**
   * Returned by getPanelKey to identify this panel.
   */
  private static final String PANEL_KEY = "Spindle2G";

  // These are stored locally for convenience.
  private double itsMin1;
  private double itsMin2;
  private double itsMin3;
  private double itsMin4;
  private double itsMin5;
  private double itsMin6;
  /**
   * Maximums follow the same numbering as the minimums, so itsMaxN and itsMinN bound range N.
   * These cached values are read only by the setup methods; savePanelData reads the text fields
   * instead.
   */
  private double itsMax1;
  private double itsMax2;
  private double itsMax3;
  private double itsMax4;
  private double itsMax5;
  private double itsMax6;

  // Override the default panel title.
  private String itsTabTitle = "Direct RPM Speeds";

  // **** Swing Widgets ****

  CLabelWidget min1Lbl;
  CLabelWidget min2Lbl;
  CLabelWidget min3Lbl;
  CLabelWidget min4Lbl;
  CLabelWidget min5Lbl;
  CLabelWidget min6Lbl;

  /**
   * Three side-by-side columns placed by absolute bounds in jbInit: labels at x 35, minimums at x
   * 130 and maximums at x 300, all 235 pixels tall.
   */
  CPanelWidget labelPanel;
  CPanelWidget maxPanel;
  /**
   * Created at field initialization rather than in the constructor, but either way it exists
   * before jbInit adds it.
   */
  CPanelWidget minPanel             = new CPanelWidget();

  GridLayout minGridLayout;
  GridLayout maxGridLayout;
  GridLayout labelGridLayout;

  /**
   * Row N of the maximum column holds range N, because jbInit adds the fields in order 1 to 6.
   */
  CDynaTextFloat max1TxtField;
  CDynaTextFloat max2TxtField;
  CDynaTextFloat max3TxtField;
  CDynaTextFloat max4TxtField;
  CDynaTextFloat max5TxtField;
  CDynaTextFloat max6TxtField;

  CDynaTextFloat min1TxtField;
  CDynaTextFloat min2TxtField;
  CDynaTextFloat min3TxtField;
  CDynaTextFloat min4TxtField;
  CDynaTextFloat min5TxtField;
  CDynaTextFloat min6TxtField;
  /**
   * Added to the panel with zero-size bounds in jbInit, so it takes up no space on screen.
   */
  CDynaTextInt   defRangeTxtField;

  Border minBorder;
  Border maxBorder;
  Border labelBorder;
  TitledBorder minTitledBorder;
  TitledBorder maxTitledBorder;

  /**
   * Constructor.
   */
  public CPanel_Spindle2G(COptionFileGenFrame theFrame,COptFileDocument theOwner) {

    super(theOwner,theFrame);

    // Every widget and layout must exist before jbInit runs, because jbInit adds them to panels
    // and sets their layouts; a null here would fail there.
    min1TxtField     = new CDynaTextFloat();
    min2TxtField     = new CDynaTextFloat();
    min3TxtField     = new CDynaTextFloat();
    min4TxtField     = new CDynaTextFloat();
    min5TxtField     = new CDynaTextFloat();
    min6TxtField     = new CDynaTextFloat();
    defRangeTxtField = new CDynaTextInt();
    maxPanel         = new CPanelWidget();
    max1TxtField     = new CDynaTextFloat();
    max2TxtField     = new CDynaTextFloat();
    max3TxtField     = new CDynaTextFloat();
    max4TxtField     = new CDynaTextFloat();
    max5TxtField     = new CDynaTextFloat();
    max6TxtField     = new CDynaTextFloat();
    min1Lbl          = new CLabelWidget();
    min2Lbl          = new CLabelWidget();
    min3Lbl          = new CLabelWidget();
    min4Lbl          = new CLabelWidget();
    min5Lbl          = new CLabelWidget();
    min6Lbl          = new CLabelWidget();
    labelPanel       = new CPanelWidget();
    minGridLayout    = new GridLayout();
    maxGridLayout    = new GridLayout();
    labelGridLayout  = new GridLayout();

    // Only builds the layout; the fields stay empty until initializePanel loads values from an opt
    // file.
    jbInit();

    setHelpIDs();
  }

  /*
   * Overrides parent's method.
   * Insures that the edit fields are refreshed.
   */
  protected void cancelPanelDataUpdates() {
    // Reloads from the file currently held, so any typed text not yet written by savePanelData is
    // replaced by the stored values.
    initializePanel(itsOptFile);
  }

  /*
   * Returns the containing JFrame.
   */
  public JFrame getFrame() {
    // The same frame is passed to each field when the calc option is switched in turnOffCalc.
    return(this.itsFrame);
  }

  /*
   * Some fields have different indexes for G machines, so select the proper values.
   */
  protected void getPanelData() {

    // Machine type 1 uses its own set of indexes.
    if (itsMachType_Gen == 1) {
      // For type 1, range N's minimum is relcom 451+N and its maximum is 457+N; for example, range
      // 3 reads 454 and 460.
      itsMin1 = itsOptFile.getRelcomValue(452);
      itsMin2 = itsOptFile.getRelcomValue(453);
      itsMin3 = itsOptFile.getRelcomValue(454);
      itsMin4 = itsOptFile.getRelcomValue(455);
      itsMin5 = itsOptFile.getRelcomValue(456);
      itsMin6 = itsOptFile.getRelcomValue(457);
      itsMax1 = itsOptFile.getRelcomValue(458);
      itsMax2 = itsOptFile.getRelcomValue(459);
      itsMax3 = itsOptFile.getRelcomValue(460);
      itsMax4 = itsOptFile.getRelcomValue(461);
      itsMax5 = itsOptFile.getRelcomValue(462);
      itsMax6 = itsOptFile.getRelcomValue(463);
    }
    else {
      // For all other types, range N's minimum is relcom 10+N and its maximum is 16+N; for
      // example, range 6 reads 16 and 22. savePanelData must keep this same mapping or values
      // would be written to different slots than they were read from.
      itsMin1 = itsOptFile.getRelcomValue(11);
      itsMin2 = itsOptFile.getRelcomValue(12);
      itsMin3 = itsOptFile.getRelcomValue(13);
      itsMin4 = itsOptFile.getRelcomValue(14);
      itsMin5 = itsOptFile.getRelcomValue(15);
      itsMin6 = itsOptFile.getRelcomValue(16);
      itsMax1 = itsOptFile.getRelcomValue(17);
      itsMax2 = itsOptFile.getRelcomValue(18);
      itsMax3 = itsOptFile.getRelcomValue(19);
      itsMax4 = itsOptFile.getRelcomValue(20);
      itsMax5 = itsOptFile.getRelcomValue(21);
      itsMax6 = itsOptFile.getRelcomValue(22);
    }
  }

  /*
   * Overrides parent.
   */
  public String getPanelKey() {
    return(PANEL_KEY);
  }

  /*
   * Overrides parent's method.
   * Override the default panel title.
   */
  public String getPanelTitle() {
    // Starts as the English default but is replaced in jbInit if the resource bundle supplies a
    // tab title.
    return(itsTabTitle);
  }

  /*
   * Extract field values and initialize the appropriate panel.
   */
  protected void initializePanel(CBaseOptFile theOptFile) {

    // The machine type must be set before getPanelData, which uses it to pick the index set, and
    // getPanelData must run before the setup methods, which format the values it caches.
    itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();

    getPanelData();
    setupMinSection();
    setupMaxSection();
    // Intcom 2006 holds the number of speed ranges in use.
    setRangeFieldsVisible(itsOptFile.getIntcomValue(2006));
    // The calc setting comes from the owning document, so every field follows the document-wide
    // flag on each load.
    turnOffCalc(itsOwner.getCalcFlag());
  }

  /*
   * Builds layout.
   */
  private void jbInit()  {

    // With no layout manager, each child appears only where its setBounds places it.
    this.setLayout(null);

    // Each field column gets an etched, titled frame wrapped in a compound border whose empty
    // inner border adds 5, 10, 5 and 5 pixels of padding inside the frame.
    minTitledBorder = new TitledBorder(BorderFactory
      .createEtchedBorder(Color.white,new Color(148,145,140)),"Minimum Speeds");

    minBorder = BorderFactory.createCompoundBorder(minTitledBorder,
                             BorderFactory.createEmptyBorder(5,10,5,5));

    maxTitledBorder = new TitledBorder(BorderFactory
      .createEtchedBorder(Color.white,new Color(148,145,140)),"Maximum Speeds");

    maxBorder =  BorderFactory.createCompoundBorder(maxTitledBorder,
                             BorderFactory.createEmptyBorder(5,10,5,5));

    // The label column has no titled frame, so its 25-pixel top inset shifts the labels down
    // relative to the field columns.
    labelBorder = BorderFactory.createEmptyBorder(25,5,10,5);
    minPanel.setBorder(minBorder);
    minPanel.setLayout(minGridLayout);
    // GridLayout starts with no columns set, so six rows and six children give a single column
    // with 5 pixels between rows.
    minGridLayout.setRows(6);
    minGridLayout.setVgap(5);
    maxGridLayout.setRows(6);
    maxGridLayout.setVgap(5);
    labelPanel.setBorder(labelBorder);
    labelPanel.setBounds(new Rectangle(35,20,90,235));
    labelPanel.setLayout(labelGridLayout);
    labelGridLayout.setRows(6);
    labelGridLayout.setVgap(5);
    this.add(minPanel);
    minPanel.setBounds(new Rectangle(130,20,160,235));

    // Adding order sets the row order, so min1 is row 1 and min6 is row 6.
    minPanel.add(min1TxtField);
    minPanel.add(min2TxtField);
    minPanel.add(min3TxtField);
    minPanel.add(min4TxtField);
    minPanel.add(min5TxtField);
    minPanel.add(min6TxtField);

    this.add(defRangeTxtField);
    // Zero-size bounds keep this field out of view under the null layout.
    defRangeTxtField.setBounds(new Rectangle(0,0,0,0));
    maxPanel.setBorder(maxBorder);
    maxPanel.setLayout(maxGridLayout);
    this.add(maxPanel);
    maxPanel.setBounds(new Rectangle(300,20,160,235));

    maxPanel.add(max1TxtField);
    maxPanel.add(max2TxtField);
    maxPanel.add(max3TxtField);
    maxPanel.add(max4TxtField);
    maxPanel.add(max5TxtField);
    maxPanel.add(max6TxtField);
    this.add(labelPanel,null);
    // English defaults, kept for any label whose resource string is not reached below.
    min1Lbl.setText("Range 1:");
    min2Lbl.setText("Range 2:");
    min3Lbl.setText("Range 3:");
    min4Lbl.setText("Range 4:");
    min5Lbl.setText("Range 5:");
    min6Lbl.setText("Range 6:");
    labelPanel.add(min1Lbl,null);
    labelPanel.add(min2Lbl,null);
    labelPanel.add(min3Lbl,null);
    labelPanel.add(min4Lbl,null);
    labelPanel.add(min5Lbl,null);
    labelPanel.add(min6Lbl,null);

    // Load the strings from a file user-customizable strings.
    ResourceBundle aResources = ResourceManager.getResources();

    // Each assignment runs in turn, so the first missing key stops the rest; for example, a
    // missing min3Lbl key leaves labels 3 to 6, the tab title and both border titles at their
    // defaults.
    try {
      // Using the resources, load all the premade strings from a file.
      min1Lbl.setText(aResources.getString("CPanel_Spindle2G.min1Lbl"));
      min2Lbl.setText(aResources.getString("CPanel_Spindle2G.min2Lbl"));
      min3Lbl.setText(aResources.getString("CPanel_Spindle2G.min3Lbl"));
      min4Lbl.setText(aResources.getString("CPanel_Spindle2G.min4Lbl"));
      min5Lbl.setText(aResources.getString("CPanel_Spindle2G.min5Lbl"));
      min6Lbl.setText(aResources.getString("CPanel_Spindle2G.min6Lbl"));
      itsTabTitle = aResources.getString("CPanel_Spindle2G.tabTitle");
      minTitledBorder.setTitle(aResources.getString("CPanel_Spindle2G.titledBorder1"));
      maxTitledBorder.setTitle(aResources.getString("CPanel_Spindle2G.titledBorder2"));
    }
    catch (Exception e) {
      // Do nothing.
    }
  }

  /*
   * Implements CDynaTextOwner; no action needed.
   */
  public void onDynaTextChange(CDynaText theWidget, String theNewValue) {
  }

  /*
   * Implements ITextFieldPopupOwner; no action needed.
   */
  public void onFormatChange(CTextFieldPopup_Base theWidget) {
  }

  /*
   * Implements ITextFieldPopupOwner; no action needed.
   */
  public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
  }

  /*
   * The method stores all of the values on this panel to the opt file.
   */
  protected void savePanelData() {

    // Reads the current text of each field rather than the cached itsMin/itsMax values. Fields
    // hidden because of the range count are still written, carrying whatever text they held from
    // loading.
    if (itsMachType_Gen == 1) {
      itsOptFile.setRelcomValue(452,
        CNumericUtils.textToDouble(min1TxtField.getText()));
      itsOptFile.setRelcomValue(453,
        CNumericUtils.textToDouble(min2TxtField.getText()));
      itsOptFile.setRelcomValue(454,
        CNumericUtils.textToDouble(min3TxtField.getText()));
      itsOptFile.setRelcomValue(455,
        CNumericUtils.textToDouble(min4TxtField.getText()));
      itsOptFile.setRelcomValue(456,
        CNumericUtils.textToDouble(min5TxtField.getText()));
      itsOptFile.setRelcomValue(457,
        CNumericUtils.textToDouble(min6TxtField.getText()));
      itsOptFile.setRelcomValue(458,
        CNumericUtils.textToDouble(max1TxtField.getText()));
      itsOptFile.setRelcomValue(459,
        CNumericUtils.textToDouble(max2TxtField.getText()));
      itsOptFile.setRelcomValue(460,
        CNumericUtils.textToDouble(max3TxtField.getText()));
      itsOptFile.setRelcomValue(461,
        CNumericUtils.textToDouble(max4TxtField.getText()));
      itsOptFile.setRelcomValue(462,
        CNumericUtils.textToDouble(max5TxtField.getText()));
      itsOptFile.setRelcomValue(463,
        CNumericUtils.textToDouble(max6TxtField.getText()));
    }
    else {
      // Same 10+N and 16+N mapping as the reading branch in getPanelData.
      itsOptFile.setRelcomValue(11,CNumericUtils.textToDouble(min1TxtField.getText()));
      itsOptFile.setRelcomValue(12,CNumericUtils.textToDouble(min2TxtField.getText()));
      itsOptFile.setRelcomValue(13,CNumericUtils.textToDouble(min3TxtField.getText()));
      itsOptFile.setRelcomValue(14,CNumericUtils.textToDouble(min4TxtField.getText()));
      itsOptFile.setRelcomValue(15,CNumericUtils.textToDouble(min5TxtField.getText()));
      itsOptFile.setRelcomValue(16,CNumericUtils.textToDouble(min6TxtField.getText()));
      itsOptFile.setRelcomValue(17,CNumericUtils.textToDouble(max1TxtField.getText()));
      itsOptFile.setRelcomValue(18,CNumericUtils.textToDouble(max2TxtField.getText()));
      itsOptFile.setRelcomValue(19,CNumericUtils.textToDouble(max3TxtField.getText()));
      itsOptFile.setRelcomValue(20,CNumericUtils.textToDouble(max4TxtField.getText()));
      itsOptFile.setRelcomValue(21,CNumericUtils.textToDouble(max5TxtField.getText()));
      itsOptFile.setRelcomValue(22,CNumericUtils.textToDouble(max6TxtField.getText()));
    }
  }

  /*
   * Initializes the dynamic text fields with the corresponding help IDs.
   */
  private void setHelpIDs() {

    // All minimum fields share one help topic and all maximum fields share another, so help does
    // not vary by range number.
    min1TxtField.setHelpID(MIN_HELP_ID);
    min2TxtField.setHelpID(MIN_HELP_ID);
    min3TxtField.setHelpID(MIN_HELP_ID);
    min4TxtField.setHelpID(MIN_HELP_ID);
    min5TxtField.setHelpID(MIN_HELP_ID);
    min6TxtField.setHelpID(MIN_HELP_ID);
    max1TxtField.setHelpID(MAX_HELP_ID);
    max2TxtField.setHelpID(MAX_HELP_ID);
    max3TxtField.setHelpID(MAX_HELP_ID);
    max4TxtField.setHelpID(MAX_HELP_ID);
    max5TxtField.setHelpID(MAX_HELP_ID);
    max6TxtField.setHelpID(MAX_HELP_ID);
  }

  /*
   * Sets the visibility of the information for the speed ranges
   * depending on the number of ranges.
   */
  private void setRangeFieldsVisible(int theVal) {

    // Ranges 2 to 6 are reset first so that a smaller count on a later load hides rows left
    // visible by a larger one. Labels are only disabled, so they stay on screen greyed out, while
    // the text fields are hidden.
    min6Lbl.setEnabled(false);
    min6TxtField.setVisible(false);
    max6TxtField.setVisible(false);
    min5Lbl.setEnabled(false);
    min5TxtField.setVisible(false);
    max5TxtField.setVisible(false);
    min4Lbl.setEnabled(false);
    min4TxtField.setVisible(false);
    max4TxtField.setVisible(false);
    min3Lbl.setEnabled(false);
    min3TxtField.setVisible(false);
    max3TxtField.setVisible(false);
    min2Lbl.setEnabled(false);
    min2TxtField.setVisible(false);
    max2TxtField.setVisible(false);

    // Cases fall through so that every range up to theVal is shown.
    switch (theVal) {

      // The cases have no break, so entry falls down through every lower case; for example, theVal
      // 3 shows ranges 3 and 2, leaving 4 to 6 hidden. Any value outside 2 to 6, such as 0, 1 or
      // 7, matches no case, so only range 1 is shown.
      case 6:
        min6Lbl.setEnabled(true);
        min6TxtField.setVisible(true);
        max6TxtField.setVisible(true);
      case 5:
        min5Lbl.setEnabled(true);
        min5TxtField.setVisible(true);
        max5TxtField.setVisible(true);
      case 4:
        min4Lbl.setEnabled(true);
        min4TxtField.setVisible(true);
        max4TxtField.setVisible(true);
      case 3:
        min3Lbl.setEnabled(true);
        min3TxtField.setVisible(true);
        max3TxtField.setVisible(true);
      case 2:
        min2Lbl.setEnabled(true);
        min2TxtField.setVisible(true);
        max2TxtField.setVisible(true);
    }

    // Range 1 is always visible.
    min1Lbl.setEnabled(true);
    // Range 1 is shown even when the range count is 0 or out of bounds.
    min1TxtField.setVisible(true);
    max1TxtField.setVisible(true);
  }

  /*
   * Overrides parent.
   */
  protected void setVariablesToNull() {
  }

  /*
   * The method fills the GUI with Maximum values from the opt file.
   */
  private void setupMaxSection() {

    // Fills the fields from the cached maximums, so getPanelData must have run first for the
    // current file.
    max1TxtField.setText(CNumericUtils.doubleToText(itsMax1));
    max2TxtField.setText(CNumericUtils.doubleToText(itsMax2));
    max3TxtField.setText(CNumericUtils.doubleToText(itsMax3));
    max4TxtField.setText(CNumericUtils.doubleToText(itsMax4));
    max5TxtField.setText(CNumericUtils.doubleToText(itsMax5));
    max6TxtField.setText(CNumericUtils.doubleToText(itsMax6));
  }

  /*
   * The method fills the GUI with minimum values from the opt file.
   */
  private void setupMinSection() {

    // Fills the fields from the cached minimums, so getPanelData must have run first for the
    // current file.
    min1TxtField.setText(CNumericUtils.doubleToText(itsMin1));
    min2TxtField.setText(CNumericUtils.doubleToText(itsMin2));
    min3TxtField.setText(CNumericUtils.doubleToText(itsMin3));
    min4TxtField.setText(CNumericUtils.doubleToText(itsMin4));
    min5TxtField.setText(CNumericUtils.doubleToText(itsMin5));
    min6TxtField.setText(CNumericUtils.doubleToText(itsMin6));
  }

  /*
   * Overrides parent.
   * Initializes the HTML Help system.
   * Checks the machine type and sets the help panel accordingly.
   */
  protected void setupPanelHelp(COptionFileGenFrame theFrame) {

    // Uses the same machine-type test as the data mapping, so type 1 gets one help topic and all
    // other types get the "b" variant.
    if (itsMachType_Gen == 1) {
      itsFrame.addHelpForPanel(this,"CPanel_Spindle2G");
    }
    else {
      itsFrame.addHelpForPanel(this,"CPanel_Spindle2Gb");
    }
  }

  /*
   * The method enables/disables the calc option for all text fields.
   */
  protected void turnOffCalc(boolean theVal) {

    // Applies the same flag to all twelve speed fields, hidden ones included; defRangeTxtField is
    // not part of this list.
    min1TxtField.setIsCalcOn(theVal,itsFrame);
    min2TxtField.setIsCalcOn(theVal,itsFrame);
    min3TxtField.setIsCalcOn(theVal,itsFrame);
    min4TxtField.setIsCalcOn(theVal,itsFrame);
    min5TxtField.setIsCalcOn(theVal,itsFrame);
    min6TxtField.setIsCalcOn(theVal,itsFrame);
    max1TxtField.setIsCalcOn(theVal,itsFrame);
    max2TxtField.setIsCalcOn(theVal,itsFrame);
    max3TxtField.setIsCalcOn(theVal,itsFrame);
    max4TxtField.setIsCalcOn(theVal,itsFrame);
    max5TxtField.setIsCalcOn(theVal,itsFrame);
    max6TxtField.setIsCalcOn(theVal,itsFrame);
  }
}
