/*
 * Edits the transformation settings of an option file: an input transformation (a simple X/Y/Z
 * translation, or a matrix with A, B and C columns plus a D translation column), output
 * translations and scales for six axes, and a distance along the tool axis. initializePanel copies
 * option-file slots into the its* fields, sets the combo box, buttons and text fields from them,
 * and holds isStart true meanwhile. During editing, onDynaTextChange and the two listener classes
 * keep the fields in step with the widgets. savePanelData writes everything back, reading the
 * output values straight from their text fields.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel that also implements the dyna-text owner callback, so the float fields it owns report each
 * edit through onDynaTextChange.
 */
public class CPanel_MachType5M extends CPanel_Base implements CDynaTextOwner {
  /**
   * Transformation type code from integer slot 2093: 0 simple, 11 combination, 10 point only, 1
   * tool-axis only; onTransComboSelect shows any other value as simple at combo index 0.
   */
  private int itsTransType;
  /**
   * Matrix kind from integer slot 3979: 0 general (all twelve cells typed on card2), 1 XY, 2 YZ, 3
   * XZ; calculateTransform derives the last three from itsRotation.
   */
  private int itsMatrixType;
  /**
   * Rotation angle in degrees; it is converted to radians only inside calculateTransform.
   */
  private double itsRotation;
  /**
   * Simple-translation offsets, loaded from and saved to the option file only when itsTransType is
   * 0.
   */
  private double itsXTrans;
  /**
   * XA..ZC hold the A, B and C matrix columns, one value per axis; XD..ZD hold the D column, which
   * the card1 axis fields edit when the type is not simple.
   */
  private double itsXA;
  private double itsXB;
  private double itsXC;
  private double itsXD;
  /**
   * The output translation and scale fields are set only by getPanelData and only seed the text
   * fields; savePanelData reads the text fields instead, so edits never pass through these fields.
   */
  private double itsXOutTrans;
  private double itsXOutScale;
  private double itsYTrans;
  private double itsYA;
  private double itsYB;
  private double itsYC;
  private double itsYD;
  private double itsYOutTrans;
  private double itsYOutScale;
  private double itsZTrans;
  private double itsZA;
  private double itsZB;
  private double itsZC;
  private double itsZD;
  private double itsZOutTrans;
  private double itsZOutScale;
  private double itsAOutTrans;
  private double itsAOutScale;
  private double itsBOutTrans;
  private double itsBOutScale;
  private double itsCOutTrans;
  private double itsCOutScale;
  /**
   * Adjustment along the tool axis from double slot 918; like the output values, it is saved from
   * its text field.
   */
  private double itsDistance;
  /**
   * True while initializePanel fills the widgets, so onDynaTextChange ignores the change events
   * that filling causes; the constructor sets it, and only the end of initializePanel clears it.
   */
  private boolean isStart;
  /**
   * Chooses the slot set for the simple translation: 0 means 286-288, any other value means
   * 289-291. It is loaded from integer slot 2722 only when the loaded type is simple; otherwise it
   * keeps its earlier value.
   */
  private int itsNewDblcoms;
  /**
   * True once the combo and button group listeners have been registered.
   */
  private boolean itsListenersAdded = false;

  /**
   * jbInit replaces this from the resource bundle when the lookup succeeds.
   */
  private String itsTabTitle = "Transformation"; // Default tab title

  // This is the key that must be used to update this panel.
  private static final String PANEL_KEY = "MachineType5M";
  // These are the keys to be put in the panel list and it's order.
  private static final String PANEL5M = "MachineType5M";
  /**
   * Given to the owner by setTabs, after PANEL5M and in that order.
   */
  private static final String PANEL14M = "MachineType14M";

  // Help ID values
  private static final int ID1080 = 1080;
  /**
   * Per setHelpIDs, the IDs group widgets: 1080 type combo, 1081 rotation buttons, 1082 matrix
   * cells, 1083 axis translation fields, 1084 rotation, 1085 output translation, 1086 distance,
   * 1087 output scale.
   */
  private static final int ID1081 = 1081;
  private static final int ID1082 = 1082;
  private static final int ID1083 = 1083;
  private static final int ID1084 = 1084;
  private static final int ID1085 = 1085;
  private static final int ID1086 = 1086;
  private static final int ID1087 = 1087;


  /**
   * Thin separator placed above the distance row in the output translation panel.
   */
  CShape line1 = new CShape();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  /**
   * Holds the type combo, the rotation button group and the card panel, all placed with absolute
   * bounds.
   */
  CPanelWidget inputTransPanel = new CPanelWidget();
  CComboBoxWidget transTypeCombo = new CComboBoxWidget();
  CLabelWidget transTypeLbl = new CLabelWidget();
  /**
   * Radio buttons for the matrix kind; CRotationButtonGrpListener reads the selection back into
   * itsMatrixType.
   */
  CButtonGroupWidget buttonGrpPanel = new CButtonGroupWidget();
  CRadioButtonWidget xyRadBut = new CRadioButtonWidget();
  CRadioButtonWidget yzRadBut = new CRadioButtonWidget();
  CRadioButtonWidget xzRadBut = new CRadioButtonWidget();
  CRadioButtonWidget generalRadBut = new CRadioButtonWidget();
  /**
   * CardLayout holder: "card1" carries the translation and rotation fields, "card2" the matrix
   * grid for the general kind.
   */
  CPanelWidget axesPanel = new CPanelWidget();
  CPanelWidget card1Panel = new CPanelWidget();
  CLabelWidget transLbl = new CLabelWidget();
  CLabelWidget xAxisLbl = new CLabelWidget();
  CLabelWidget yAxisLbl = new CLabelWidget();
  CLabelWidget zAxisLbl = new CLabelWidget();
  CLabelWidget rotationLbl = new CLabelWidget();
  CLabelWidget axisRotationLbl = new CLabelWidget();
  /**
   * Has two meanings: the simple translation when the combo index is 0, otherwise the D column of
   * the matrix.
   */
  CDynaTextFloat xAxisTxtField = new CDynaTextFloat();
  CDynaTextFloat yAxisTxtField = new CDynaTextFloat();
  CDynaTextFloat zAxisTxtField = new CDynaTextFloat();
  CDynaTextFloat rotationTxtField = new CDynaTextFloat();
  /**
   * Matrix grid for the general kind, with rows X, Y, Z and columns A, B, C, D.
   */
  CPanelWidget card2Panel = new CPanelWidget();
  CLabelWidget xLbl = new CLabelWidget();
  CLabelWidget yLbl = new CLabelWidget();
  CLabelWidget zLbl = new CLabelWidget();
  CLabelWidget aLbl = new CLabelWidget();
  CDynaTextFloat xaTxtField = new CDynaTextFloat();
  CDynaTextFloat yaTxtField = new CDynaTextFloat();
  CDynaTextFloat zaTxtField = new CDynaTextFloat();
  CLabelWidget bLbl = new CLabelWidget();
  CDynaTextFloat xbTxtField = new CDynaTextFloat();
  CDynaTextFloat ybTxtField = new CDynaTextFloat();
  CDynaTextFloat zbTxtField = new CDynaTextFloat();
  CLabelWidget cLbl = new CLabelWidget();
  CDynaTextFloat xcTxtField = new CDynaTextFloat();
  CDynaTextFloat ycTxtField = new CDynaTextFloat();
  CDynaTextFloat zcTxtField = new CDynaTextFloat();
  CLabelWidget dLbl = new CLabelWidget();
  CDynaTextFloat xdTxtField = new CDynaTextFloat();
  CDynaTextFloat ydTxtField = new CDynaTextFloat();
  CDynaTextFloat zdTxtField = new CDynaTextFloat();
  CPanelWidget outputTransPanel = new CPanelWidget();
  CLabelWidget xAxisTransLbl = new CLabelWidget();
  CLabelWidget yAxisTransLbl = new CLabelWidget();
  CLabelWidget zAxisTransLbl = new CLabelWidget();
  CLabelWidget aAxisTransLbl = new CLabelWidget();
  CLabelWidget bAxisTransLbl = new CLabelWidget();
  CLabelWidget cAxisTransLbl = new CLabelWidget();
  CDynaTextFloat xAxisTransTxtField = new CDynaTextFloat();
  CDynaTextFloat yAxisTransTxtField = new CDynaTextFloat();
  CDynaTextFloat zAxisTransTxtField = new CDynaTextFloat();
  CDynaTextFloat aAxisTransTxtField = new CDynaTextFloat();
  CDynaTextFloat bAxisTransTxtField = new CDynaTextFloat();
  CDynaTextFloat cAxisTransTxtField = new CDynaTextFloat();
  /**
   * The panel does not own this field, so its edits take effect only when savePanelData parses it.
   */
  CDynaTextFloat distanceTxtField = new CDynaTextFloat();
  CLabelWidget distanceLbl = new CLabelWidget();
  /**
   * gridLayout1 (6 rows, 2 columns) lays this out, so children must be added as label and field
   * pairs in row order.
   */
  CPanelWidget outputScalePanel = new CPanelWidget();
  CLabelWidget xAxisScaleLbl = new CLabelWidget();
  CLabelWidget yAxisScaleLbl = new CLabelWidget();
  CLabelWidget zAxisScaleLbl = new CLabelWidget();
  CLabelWidget aAxisScaleLbl = new CLabelWidget();
  CLabelWidget bAxisScaleLbl = new CLabelWidget();
  CLabelWidget cAxisScaleLbl = new CLabelWidget();
  CDynaTextFloat xAxisScaleTxtField = new CDynaTextFloat();
  CDynaTextFloat yAxisScaleTxtField = new CDynaTextFloat();
  CDynaTextFloat zAxisScaleTxtField = new CDynaTextFloat();
  CDynaTextFloat aAxisScaleTxtField = new CDynaTextFloat();
  CDynaTextFloat bAxisScaleTxtField = new CDynaTextFloat();
  CDynaTextFloat cAxisScaleTxtField = new CDynaTextFloat();
  /**
   * setupSimpleTranslation adds this to card1, and it is shown only for the simple type; it opens
   * the message built by CNoteEH.
   */
  CButtonWidget noteButton = new CButtonWidget();
  TitledBorder titledBorder3;
  Border border3;
  TitledBorder titledBorder4;
  Border border4;
  CLabelWidget distLbl = new CLabelWidget();
  GridLayout gridLayout1 = new GridLayout();

  /**
   * Builds and places the widgets, then the combo model, the note handler and the help IDs; the
   * field values stay unset until initializePanel runs with an option file.
   */
  public CPanel_MachType5M(COptionFileGenFrame theFrame,
      COptFileDocument theOwner) {
    super(theOwner, theFrame);
    isStart = true;
    itsMainFunctionPanel = true;
    jbInit();

    // The model is set before any listener exists, because the first initializePanel adds the
    // combo listener, so this call changes no type.
    setupComboBox();

    noteButton.addActionListener(new CNoteEH());

    // Context sensitive help IDs
    setHelpIDs();
  }

  /**
   * For matrix kinds 1 to 3, fills the A, B and C columns with a rotation about one axis; kind 0
   * or any other value leaves them alone, and the D column is never touched. Example, XY at 90
   * degrees: XA = cos ≈ 0, YA = 1, XB = -1, YB ≈ 0, and C stays (0, 0, 1).
   */
  private void calculateTransform() {
    // Degrees to radians
    double aVal = itsRotation * 0.017453292222222222;
    switch (itsMatrixType) {
      case 1: // XY
        itsXA = Math.cos(aVal);
        itsYA = Math.sin(aVal);
        itsZA = 0;

        itsXB = -Math.sin(aVal);
        itsYB = Math.cos(aVal);
        itsZB = 0;

        itsXC = 0;
        itsYC = 0;
        itsZC = 1;
        break;
      // YZ keeps A as the X unit vector and turns B and C in the Y-Z plane.
      case 2: // YZ
        itsXA = 1;
        itsYA = 0;
        itsZA = 0;

        itsXB = 0;
        itsYB = Math.cos(aVal);
        itsZB = Math.sin(aVal);

        itsXC = 0;
        itsYC = -Math.sin(aVal);
        itsZC = Math.cos(aVal);
        break;
      // XZ keeps B as the Y unit vector; here the negative sine sits in ZA and the positive one in
      // XC, not in XB as for XY.
      case 3: // XZ
        itsXA = Math.cos(aVal);
        itsYA = 0;
        itsZA = -Math.sin(aVal);

        itsXB = 0;
        itsYB = 1;
        itsZB = 0;

        itsXC = Math.sin(aVal);
        itsYC = 0;
        itsZC = Math.cos(aVal);
        break;
    }
    return;
  }

  /**
   * Drops unsaved edits by reloading every field and widget from the current option file.
   */
  protected void cancelPanelDataUpdates() {
    initializePanel(itsOptFile);
    return;
  }

  /**
   * Adds English entries in the same order as resource keys TransType1-4, so combo indices keep
   * their meaning when the bundle can't be read.
   */
  private DefaultComboBoxModel comboModelBackup(
      DefaultComboBoxModel theModel) {
    theModel.addElement("Simple X, Y, & Z Translation");
    theModel.addElement("Point and Tool-Axis Transformation");
    theModel.addElement("Point only Transformation");
    theModel.addElement("Tool-Axis only Transformation");
    return theModel;
  }

  /**
   * Reads the option file into the fields without touching any widget; initializePanel calls it
   * before it refreshes the display.
   */
  protected void getPanelData() {
    itsTransType = itsOptFile.getIntcomValue(2093);
    itsMatrixType = itsOptFile.getIntcomValue(3979);

    // For the simple type, slots 286-288 come first. If the flag is 0 and all three are exactly
    // 0.0, it reads 289-291 instead and sets the flag to 1, so savePanelData writes back there.
    // Example: flag 0, 286-288 = (0, 0, 0), 289-291 = (5, 0, 2) loads (5, 0, 2) and later saves to
    // 289-291.
    if (itsTransType == 0) {
      itsNewDblcoms = itsOptFile.getIntcomValue(2722);
      itsXTrans = itsOptFile.getDblcomValue(286);
      itsYTrans = itsOptFile.getDblcomValue(287);
      itsZTrans = itsOptFile.getDblcomValue(288);
      if (itsNewDblcoms == 0 && itsXTrans == 0.0 && itsYTrans == 0.0 &&
          itsZTrans == 0.0) {
        itsXTrans = itsOptFile.getDblcomValue(289);
        itsYTrans = itsOptFile.getDblcomValue(290);
        itsZTrans = itsOptFile.getDblcomValue(291);
        itsNewDblcoms = 1;
      }
    }

    // The rotation and matrix are read for every type, so a later switch of type shows the stored
    // values.
    itsRotation = itsOptFile.getDblcomValue(984);

    itsXA = itsOptFile.getDblcomValue(751);
    itsYA = itsOptFile.getDblcomValue(752);
    itsZA = itsOptFile.getDblcomValue(753);

    itsXB = itsOptFile.getDblcomValue(754);
    itsYB = itsOptFile.getDblcomValue(755);
    itsZB = itsOptFile.getDblcomValue(756);

    itsXC = itsOptFile.getDblcomValue(757);
    itsYC = itsOptFile.getDblcomValue(758);
    itsZC = itsOptFile.getDblcomValue(759);

    // Only the first matrix slots (751-762) are read back, though savePanelData also writes a copy
    // to 763-774.
    itsXD = itsOptFile.getDblcomValue(760);
    itsYD = itsOptFile.getDblcomValue(761);
    itsZD = itsOptFile.getDblcomValue(762);

    itsXOutTrans = itsOptFile.getDblcomValue(775);
    itsYOutTrans = itsOptFile.getDblcomValue(776);
    itsZOutTrans = itsOptFile.getDblcomValue(777);
    itsAOutTrans = itsOptFile.getDblcomValue(778);
    itsBOutTrans = itsOptFile.getDblcomValue(779);
    itsCOutTrans = itsOptFile.getDblcomValue(780);

    // Output scales for six axes, from slots 486-491.
    itsXOutScale = itsOptFile.getDblcomValue(486);
    itsYOutScale = itsOptFile.getDblcomValue(487);
    itsZOutScale = itsOptFile.getDblcomValue(488);
    itsAOutScale = itsOptFile.getDblcomValue(489);
    itsBOutScale = itsOptFile.getDblcomValue(490);
    itsCOutScale = itsOptFile.getDblcomValue(491);

    itsDistance = itsOptFile.getDblcomValue(918);
    return;
  }

  /**
   * Key the owner uses to route updates to this panel; it is the same string as PANEL5M.
   */
  public String getPanelKey() {
    return (PANEL_KEY);
  }

  /**
   * Returns the localized title once jbInit has replaced the default.
   */
  public String getPanelTitle() {
    return (itsTabTitle);
  }

  /**
   * The order matters here: getPanelData must fill the fields before onTransComboSelect and
   * updateTextFields read them, and isStart must stay true until every setText call is done.
   */
  protected void initializePanel(CBaseOptFile theOptFile) {
    isStart = true;
    itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();
    getPanelData();
    // A fresh list on each call; setTabs fills it later.
    itsPanelList = new ArrayList<String>(5);

    // Picks the combo entry and card for the loaded type; updateTextFields then fills the fields
    // that card shows.
    onTransComboSelect();
    updateTextFields();

    // The output, scale and distance fields are filled for every type, since they are visible for
    // all of them.
    xAxisTransTxtField.setText(CNumericUtils.doubleToText(itsXOutTrans));
    yAxisTransTxtField.setText(CNumericUtils.doubleToText(itsYOutTrans));
    zAxisTransTxtField.setText(CNumericUtils.doubleToText(itsZOutTrans));
    aAxisTransTxtField.setText(CNumericUtils.doubleToText(itsAOutTrans));
    bAxisTransTxtField.setText(CNumericUtils.doubleToText(itsBOutTrans));
    cAxisTransTxtField.setText(CNumericUtils.doubleToText(itsCOutTrans));
    distanceTxtField.setText(CNumericUtils.doubleToText(itsDistance));
    xAxisScaleTxtField.setText(CNumericUtils.doubleToText(itsXOutScale));
    yAxisScaleTxtField.setText(CNumericUtils.doubleToText(itsYOutScale));
    zAxisScaleTxtField.setText(CNumericUtils.doubleToText(itsZOutScale));
    aAxisScaleTxtField.setText(CNumericUtils.doubleToText(itsAOutScale));
    bAxisScaleTxtField.setText(CNumericUtils.doubleToText(itsBOutScale));
    cAxisScaleTxtField.setText(CNumericUtils.doubleToText(itsCOutScale));

    // Setup dyna text fields
    rotationTxtField.setOwner(this);
    // Only the input fields get this panel as owner; the output, scale and distance fields are
    // read only when savePanelData runs.
    xaTxtField.setOwner(this);
    yaTxtField.setOwner(this);
    zaTxtField.setOwner(this);
    xbTxtField.setOwner(this);
    ybTxtField.setOwner(this);
    zbTxtField.setOwner(this);
    xcTxtField.setOwner(this);
    ycTxtField.setOwner(this);
    zcTxtField.setOwner(this);
    xdTxtField.setOwner(this);
    ydTxtField.setOwner(this);
    zdTxtField.setOwner(this);
    xAxisTxtField.setOwner(this);
    yAxisTxtField.setOwner(this);
    zAxisTxtField.setOwner(this);

    // add listeners
    if (!itsListenersAdded) {
      // itsListenersAdded guards this, so repeated initializePanel calls, such as from
      // cancelPanelDataUpdates, don't stack listeners that would each run on one event.
      transTypeCombo.addActionListener(new CTransTypeComboListener());
      buttonGrpPanel.addActionListener(new CRotationButtonGrpListener());
      itsListenersAdded = true;
    }

    // From here on, text edits update the fields through onDynaTextChange.
    isStart = false;
    // Applies the owner's current calc flag to every float field.
    turnOffCalc(itsOwner.getCalcFlag());
    return;
  }

  /**
   * Builds the fixed layout with absolute bounds (null layout) on the panel and most sub-panels,
   * then replaces the English texts with resource strings.
   */
  private void jbInit() {
    this.setLayout(null);
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
        Color.white, new Color(148, 145, 140)), "Input Transformation");
    border1 = BorderFactory.createCompoundBorder(titledBorder1,
        BorderFactory.createEmptyBorder(5, 10, 5, 5));
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
        Color.white, new Color(148, 145, 140)), "Output Translation");
    border2 = BorderFactory.createCompoundBorder(titledBorder2,
        BorderFactory.createEmptyBorder(5, 10, 5, 5));
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
        Color.white, new Color(148, 145, 140)), "Output Scale");
    border3 = BorderFactory.createCompoundBorder(titledBorder3,
        BorderFactory.createEmptyBorder(5, 10, 5, 15));
    titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
        Color.white, new Color(148, 145, 140)), "Rotation Matrix");
    border4 = BorderFactory.createCompoundBorder(titledBorder4,
        BorderFactory.createEmptyBorder(5, 10, 5, 5));
    inputTransPanel.setLayout(null);
    transTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
    noteButton.setBounds(new Rectangle(235, 55, 85, 25));
    noteButton.setText("Note");

    gridLayout1.setColumns(2);
    gridLayout1.setHgap(0);
    gridLayout1.setRows(6);
    gridLayout1.setVgap(2);
    inputTransPanel.setBorder(border1);
    outputTransPanel.setBorder(border2);
    outputScalePanel.setBorder(border3);
    buttonGrpPanel.setBorder(border4);
    distLbl.setHorizontalAlignment(SwingConstants.CENTER);
    distLbl.setText("( Distance )");
    distLbl.setBounds(new Rectangle(267, 152, 107, 24));
    line1.setBounds(new Rectangle(40, 115, 310, 2));
    this.add(inputTransPanel);
    inputTransPanel.setBounds(new Rectangle(10, 10, 643, 193));
    inputTransPanel.add(transTypeCombo);
    transTypeCombo.setBounds(new Rectangle(185, 20, 320, 28));
    transTypeLbl.setText("Transformation Type:");
    inputTransPanel.add(transTypeLbl);
    transTypeLbl.setBounds(new Rectangle(15, 21, 169, 25));
    buttonGrpPanel.setLayout(null);
    inputTransPanel.add(buttonGrpPanel);
    buttonGrpPanel.setBounds(new Rectangle(10, 60, 143, 124));
    xyRadBut.setText("XY Rotation");
    // XY starts selected; initializePanel later selects the button for the loaded matrix kind.
    xyRadBut.setSelected(true);
    buttonGrpPanel.add(xyRadBut);
    xyRadBut.setBounds(new Rectangle(10, 20, 115, 22));
    yzRadBut.setText("YZ Rotation");
    buttonGrpPanel.add(yzRadBut);
    yzRadBut.setBounds(new Rectangle(10, 45, 115, 22));
    xzRadBut.setText("XZ Rotation");
    buttonGrpPanel.add(xzRadBut);
    xzRadBut.setBounds(new Rectangle(10, 70, 115, 22));
    generalRadBut.setText("General Trans");
    buttonGrpPanel.add(generalRadBut);
    generalRadBut.setBounds(new Rectangle(10, 95, 118, 22));
    axesPanel.setLayout(new CardLayout(0, 0));
    inputTransPanel.add(axesPanel);
    // manageScreenLayout moves this to x 30 for the simple type and back to x 155 otherwise.
    axesPanel.setBounds(new Rectangle(155, 60, 470, 125));
    card1Panel.setLayout(null);
    axesPanel.add("card1", card1Panel);
    transLbl.setText("Translation:");
    card1Panel.add(transLbl);
    transLbl.setBounds(new Rectangle(10, 5, 100, 23));
    xAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    xAxisLbl.setText("X - Axis:");
    card1Panel.add(xAxisLbl);
    xAxisLbl.setBounds(new Rectangle(20, 30, 70, 24));

    yAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    yAxisLbl.setText("Y - Axis:");
    card1Panel.add(yAxisLbl);
    yAxisLbl.setBounds(new Rectangle(20, 58, 70, 24));

    zAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    zAxisLbl.setText("Z - Axis:");
    card1Panel.add(zAxisLbl);
    zAxisLbl.setBounds(new Rectangle(20, 86, 70, 24));

    rotationLbl.setText("Rotation:");
    card1Panel.add(rotationLbl);
    rotationLbl.setBounds(new Rectangle(205, 5, 105, 24));

    axisRotationLbl.setHorizontalAlignment(SwingConstants.CENTER);
    axisRotationLbl.setText("XY Rotation (deg):");
    card1Panel.add(axisRotationLbl);
    axisRotationLbl.setBounds(new Rectangle(205, 30, 134, 24));
    card1Panel.add(xAxisTxtField);
    xAxisTxtField.setBounds(new Rectangle(90, 30, 105, 25));
    card1Panel.add(yAxisTxtField);
    yAxisTxtField.setBounds(new Rectangle(90, 58, 105, 25));
    card1Panel.add(zAxisTxtField);
    zAxisTxtField.setBounds(new Rectangle(90, 86, 105, 25));
    card1Panel.add(rotationTxtField);
    rotationTxtField.setBounds(new Rectangle(340, 30, 105, 25));
    card2Panel.setLayout(null);
    axesPanel.add("card2", card2Panel);
    // card2 starts hidden; CardLayout shows card1 first because it was added first.
    card2Panel.setVisible(false);
    xLbl.setHorizontalAlignment(SwingConstants.CENTER);
    xLbl.setText("X");
    card2Panel.add(xLbl);
    xLbl.setBounds(new Rectangle(9, 23, 28, 24));

    yLbl.setHorizontalAlignment(SwingConstants.CENTER);
    yLbl.setText("Y");
    card2Panel.add(yLbl);
    yLbl.setBounds(new Rectangle(9, 53, 28, 24));

    zLbl.setHorizontalAlignment(SwingConstants.CENTER);
    zLbl.setText("Z");
    card2Panel.add(zLbl);
    zLbl.setBounds(new Rectangle(9, 83, 28, 24));

    aLbl.setHorizontalAlignment(SwingConstants.CENTER);
    aLbl.setText("A");
    card2Panel.add(aLbl);
    aLbl.setBounds(new Rectangle(35, 2, 85, 22));
    card2Panel.add(xaTxtField);
    xaTxtField.setBounds(new Rectangle(37, 23, 93, 25));
    card2Panel.add(yaTxtField);
    yaTxtField.setBounds(new Rectangle(37, 53, 93, 25));
    card2Panel.add(zaTxtField);
    zaTxtField.setBounds(new Rectangle(37, 83, 93, 25));

    bLbl.setHorizontalAlignment(SwingConstants.CENTER);
    bLbl.setText("B");
    card2Panel.add(bLbl);
    bLbl.setBounds(new Rectangle(135, 2, 85, 22));
    card2Panel.add(xbTxtField);
    xbTxtField.setBounds(new Rectangle(140, 23, 93, 25));
    card2Panel.add(ybTxtField);
    ybTxtField.setBounds(new Rectangle(140, 53, 93, 25));
    card2Panel.add(zbTxtField);
    zbTxtField.setBounds(new Rectangle(140, 83, 93, 25));

    cLbl.setHorizontalAlignment(SwingConstants.CENTER);
    cLbl.setText("C");
    card2Panel.add(cLbl);
    cLbl.setBounds(new Rectangle(237, 2, 85, 22));
    card2Panel.add(xcTxtField);
    xcTxtField.setBounds(new Rectangle(244, 23, 93, 25));
    card2Panel.add(ycTxtField);
    ycTxtField.setBounds(new Rectangle(244, 53, 93, 25));
    card2Panel.add(zcTxtField);
    zcTxtField.setBounds(new Rectangle(244, 83, 93, 25));

    dLbl.setHorizontalAlignment(SwingConstants.CENTER);
    dLbl.setText("D");
    card2Panel.add(dLbl);
    dLbl.setBounds(new Rectangle(342, 2, 85, 22));
    card2Panel.add(xdTxtField);
    xdTxtField.setBounds(new Rectangle(348, 23, 93, 25));
    card2Panel.add(ydTxtField);
    ydTxtField.setBounds(new Rectangle(348, 53, 93, 25));
    card2Panel.add(zdTxtField);
    zdTxtField.setBounds(new Rectangle(348, 83, 93, 25));
    outputTransPanel.setLayout(null);
    this.add(outputTransPanel);
    outputTransPanel.setBounds(new Rectangle(10, 205, 403, 190));

    xAxisTransLbl.setHorizontalAlignment(SwingConstants.CENTER);
    xAxisTransLbl.setText("X - Axis:");
    outputTransPanel.add(xAxisTransLbl);
    xAxisTransLbl.setBounds(new Rectangle(5, 20, 70, 24));

    yAxisTransLbl.setHorizontalAlignment(SwingConstants.CENTER);
    yAxisTransLbl.setText("Y - Axis:");
    outputTransPanel.add(yAxisTransLbl);
    yAxisTransLbl.setBounds(new Rectangle(5, 50, 70, 24));

    zAxisTransLbl.setHorizontalAlignment(SwingConstants.CENTER);
    zAxisTransLbl.setText("Z - Axis:");
    outputTransPanel.add(zAxisTransLbl);
    zAxisTransLbl.setBounds(new Rectangle(5, 80, 70, 24));

    aAxisTransLbl.setHorizontalAlignment(SwingConstants.CENTER);
    aAxisTransLbl.setText("A - Axis:");
    outputTransPanel.add(aAxisTransLbl);
    aAxisTransLbl.setBounds(new Rectangle(190, 20, 70, 24));

    bAxisTransLbl.setHorizontalAlignment(SwingConstants.CENTER);
    bAxisTransLbl.setText("B - Axis:");
    outputTransPanel.add(bAxisTransLbl);
    bAxisTransLbl.setBounds(new Rectangle(190, 50, 70, 24));

    cAxisTransLbl.setHorizontalAlignment(SwingConstants.CENTER);
    cAxisTransLbl.setText("C - Axis:");
    outputTransPanel.add(cAxisTransLbl);
    cAxisTransLbl.setBounds(new Rectangle(190, 80, 70, 24));
    outputTransPanel.add(xAxisTransTxtField);
    xAxisTransTxtField.setBounds(new Rectangle(78, 20, 107, 25));
    outputTransPanel.add(yAxisTransTxtField);
    yAxisTransTxtField.setBounds(new Rectangle(78, 50, 107, 25));
    outputTransPanel.add(zAxisTransTxtField);
    zAxisTransTxtField.setBounds(new Rectangle(78, 80, 107, 25));
    outputTransPanel.add(aAxisTransTxtField);
    aAxisTransTxtField.setBounds(new Rectangle(267, 20, 107, 25));
    outputTransPanel.add(bAxisTransTxtField);
    bAxisTransTxtField.setBounds(new Rectangle(267, 50, 107, 25));
    outputTransPanel.add(cAxisTransTxtField);
    cAxisTransTxtField.setBounds(new Rectangle(267, 80, 107, 25));
    outputTransPanel.add(distanceLbl);
    outputTransPanel.add(distanceTxtField);
    outputTransPanel.add(distLbl, null);
    outputTransPanel.add(line1, null);
    distanceTxtField.setBounds(new Rectangle(267, 125, 107, 25));
    distanceLbl.setText("Adjust XYZ Output Along Tool Axis:");
    distanceLbl.setBounds(new Rectangle(20, 125, 246, 25));
    // The adds below fill the 6 by 2 grid row by row: X label, X field, Y label, Y field, and so
    // on.
    outputScalePanel.setLayout(gridLayout1);
    this.add(outputScalePanel);
    outputScalePanel.setBounds(new Rectangle(423, 205, 228, 190));

    xAxisScaleLbl.setHorizontalAlignment(SwingConstants.LEFT);
    xAxisScaleLbl.setText("X - Axis:");
    outputScalePanel.add(xAxisScaleLbl);

    yAxisScaleLbl.setHorizontalAlignment(SwingConstants.LEFT);
    yAxisScaleLbl.setText("Y - Axis:");

    zAxisScaleLbl.setHorizontalAlignment(SwingConstants.LEFT);
    zAxisScaleLbl.setText("Z - Axis:");

    aAxisScaleLbl.setHorizontalAlignment(SwingConstants.LEFT);
    aAxisScaleLbl.setText("A - Axis:");

    bAxisScaleLbl.setHorizontalAlignment(SwingConstants.LEFT);
    bAxisScaleLbl.setText("B - Axis:");

    cAxisScaleLbl.setHorizontalAlignment(SwingConstants.LEFT);
    cAxisScaleLbl.setText("C - Axis:");

    // Though added after the label set-up, the X field still follows the X label directly, so it
    // lands in the second column of the first row.
    outputScalePanel.add(xAxisScaleTxtField);

    outputScalePanel.add(yAxisScaleLbl);
    outputScalePanel.add(yAxisScaleTxtField);

    outputScalePanel.add(zAxisScaleLbl);
    outputScalePanel.add(zAxisScaleTxtField);

    outputScalePanel.add(aAxisScaleLbl);
    outputScalePanel.add(aAxisScaleTxtField);

    outputScalePanel.add(bAxisScaleLbl);
    outputScalePanel.add(bAxisScaleTxtField);

    outputScalePanel.add(cAxisScaleLbl);
    outputScalePanel.add(cAxisScaleTxtField);

    // One try block covers every lookup. If the bundle is null or a key is missing, the exception
    // ends the block, so later texts keep their English defaults and the tab title may stay
    // "Transformation".
    ResourceBundle aResources = ResourceManager.getResources();
    try {
      aAxisScaleLbl.setText(aResources.getString("General.aAxis") + ":");
      aAxisTransLbl.setText(aResources.getString("General.aAxis") + ":");
      aLbl.setText(aResources.getString("CPanel_MachType5M.aLbl"));
      bAxisScaleLbl.setText(aResources.getString("General.bAxis") + ":");
      bAxisTransLbl.setText(aResources.getString("General.bAxis") + ":");
      bLbl.setText(aResources.getString("CPanel_MachType5M.bLbl"));
      cAxisScaleLbl.setText(aResources.getString("General.cAxis") + ":");
      cAxisTransLbl.setText(aResources.getString("General.cAxis") + ":");
      cLbl.setText(aResources.getString("CPanel_MachType5M.cLbl"));
      dLbl.setText(aResources.getString("CPanel_MachType5M.dLbl"));
      distanceLbl.setText(aResources.getString(
          "CPanel_MachType5M.distanceLbl"));
      distLbl.setText(aResources.getString("CPanel_MachType5M.distLbl"));
      generalRadBut.setText(aResources.getString(
          "CPanel_MachType5M.generalRadButton"));
      rotationLbl.setText(aResources.getString(
          "CPanel_MachType5M.rotationLbl"));
      transLbl.setText(aResources.getString("CPanel_MachType5M.transLbl"));
      transTypeLbl.setText(aResources.getString(
          "CPanel_MachType5M.transTypeLbl"));
      xAxisLbl.setText(aResources.getString("General.xAxis") + ":");
      xAxisScaleLbl.setText(aResources.getString("General.xAxis") + ":");
      xAxisTransLbl.setText(aResources.getString("General.xAxis") + ":");
      xLbl.setText(aResources.getString("CPanel_MachType5M.xLbl"));
      xyRadBut.setText(aResources.getString("CPanel_MachType5M.xyRadButton"));
      xzRadBut.setText(aResources.getString("CPanel_MachType5M.xzRadButton"));
      yAxisLbl.setText(aResources.getString("General.yAxis") + ":");
      yAxisScaleLbl.setText(aResources.getString("General.yAxis") + ":");
      yAxisTransLbl.setText(aResources.getString("General.yAxis") + ":");
      yLbl.setText(aResources.getString("CPanel_MachType5M.yLbl"));
      yzRadBut.setText(aResources.getString("CPanel_MachType5M.yzRadButton"));
      zAxisLbl.setText(aResources.getString("General.zAxis") + ":");
      zAxisScaleLbl.setText(aResources.getString("General.zAxis") + ":");
      zAxisTransLbl.setText(aResources.getString("General.zAxis") + ":");
      zLbl.setText(aResources.getString("CPanel_MachType5M.zLbl"));
      itsTabTitle = aResources.getString("CPanel_MachType5M.tabTitle");
      noteButton.setText(aResources.getString("General.Note"));
      titledBorder1.setTitle(aResources.getString(
          "CPanel_MachType5M.titledBorder1"));
      titledBorder2.setTitle(aResources.getString(
          "CPanel_MachType5M.titledBorder2"));
      titledBorder3.setTitle(aResources.getString(
          "CPanel_MachType5M.titledBorder3"));
      titledBorder4.setTitle(aResources.getString(
          "CPanel_MachType5M.titledBorder4"));
    } catch (Exception ex) {
    }
  }

  /**
   * For the simple type, hides the rotation group and rotation widgets and shifts the card panel
   * left into the freed space; for other types, shows them and restores the position.
   */
  private void manageScreenLayout() {
    if (itsTransType == 0) { // Simple translation
      buttonGrpPanel.setVisible(false);
      rotationLbl.setVisible(false);
      axisRotationLbl.setVisible(false);
      rotationTxtField.setVisible(false);
      axesPanel.setLocation(30, 60);
    } else { // All other type than Simple translation
      buttonGrpPanel.setVisible(true);
      rotationLbl.setVisible(true);
      axisRotationLbl.setVisible(true);
      rotationTxtField.setVisible(true);
      axesPanel.setLocation(155, 60);
    }
    return;
  }

  /**
   * Callback from the owned float fields. It finds the changed field by comparing the edited
   * component's parent with each owned field, and ignores empty text and any change while isStart
   * is true. Each branch parses text into one field, so each field holds the last non-empty entry.
   */
  public void onDynaTextChange(CDynaText theField, String theNewValue) {
    // The callback passes the inner text component; its parent is the float widget that holds it.
    CDynaTextFloat aTF = (CDynaTextFloat) theField.getParent();
    if (theNewValue.compareTo("") != 0 && theNewValue != null && !isStart) {
      // A new angle recomputes the A, B and C columns at once, but the card2 cell fields are not
      // refreshed here.
      if (aTF.equals(rotationTxtField)) {
        itsRotation = CNumericUtils.textToDouble(theNewValue);
        calculateTransform();
      } else if (aTF.equals(xaTxtField)) {
        itsXA = CNumericUtils.textToDouble(xaTxtField.getText());
      } else if (aTF.equals(yaTxtField)) {
        itsYA = CNumericUtils.textToDouble(yaTxtField.getText());
      } else if (aTF.equals(zaTxtField)) {
        itsZA = CNumericUtils.textToDouble(zaTxtField.getText());
      } else if (aTF.equals(xbTxtField)) {
        itsXB = CNumericUtils.textToDouble(xbTxtField.getText());
      } else if (aTF.equals(ybTxtField)) {
        itsYB = CNumericUtils.textToDouble(ybTxtField.getText());
      } else if (aTF.equals(zbTxtField)) {
        itsZB = CNumericUtils.textToDouble(zbTxtField.getText());
      } else if (aTF.equals(xcTxtField)) {
        itsXC = CNumericUtils.textToDouble(xcTxtField.getText());
      } else if (aTF.equals(ycTxtField)) {
        itsYC = CNumericUtils.textToDouble(ycTxtField.getText());
      } else if (aTF.equals(zcTxtField)) {
        itsZC = CNumericUtils.textToDouble(zcTxtField.getText());
      } else if (aTF.equals(xdTxtField)) {
        itsXD = CNumericUtils.textToDouble(xdTxtField.getText());
      } else if (aTF.equals(ydTxtField)) {
        itsYD = CNumericUtils.textToDouble(ydTxtField.getText());
      } else if (aTF.equals(zdTxtField)) {
        itsZD = CNumericUtils.textToDouble(zdTxtField.getText());
      } else if (aTF.equals(xAxisTxtField)) {
        if (transTypeCombo.getSelectedIndex() == 0) {
          itsXTrans = CNumericUtils.textToDouble(xAxisTxtField.getText());
        } else {
          itsXD = CNumericUtils.textToDouble(xAxisTxtField.getText());
        }
      } else if (aTF.equals(yAxisTxtField)) {
        if (transTypeCombo.getSelectedIndex() == 0) {
          itsYTrans = CNumericUtils.textToDouble(yAxisTxtField.getText());
        } else {
          itsYD = CNumericUtils.textToDouble(yAxisTxtField.getText());
        }
      } else if (aTF.equals(zAxisTxtField)) {
        if (transTypeCombo.getSelectedIndex() == 0) {
          itsZTrans = CNumericUtils.textToDouble(zAxisTxtField.getText());
        } else {
          itsZD = CNumericUtils.textToDouble(zAxisTxtField.getText());
        }
      }
    }
    return;
  }

  /**
   * Hides the note button, checks the radio button for itsMatrixType and shows the matching card;
   * kinds 1 to 3 also relabel the rotation field. Any other value changes only the note button.
   */
  private void onRotationButtonGrpSelect() {
    ResourceBundle aResources = ResourceManager.getResources();
    noteButton.setVisible(false);
    CardLayout aCardLayout;
    switch (itsMatrixType) {
      // The general kind returns early because card2 has no rotation label to update.
      case 0: // Generic
        generalRadBut.setSelected(true);
        aCardLayout = (CardLayout) axesPanel.getLayout();
        aCardLayout.show(axesPanel, "card2");
        return;
      case 1: // XY
        xyRadBut.setSelected(true);
        aCardLayout = (CardLayout) axesPanel.getLayout();
        aCardLayout.show(axesPanel, "card1");
        // The English default is set first and stays if a null bundle makes the lookup throw a
        // NullPointerException.
        axisRotationLbl.setText("XY Rotation (deg):");
        try {
          axisRotationLbl.setText(aResources.getString(
              "CPanel_MachType5M.axisRotationLblXY"));
        } catch (NullPointerException ex) {
        }
        break;
      case 2: // YZ
        yzRadBut.setSelected(true);
        aCardLayout = (CardLayout) axesPanel.getLayout();
        aCardLayout.show(axesPanel, "card1");
        axisRotationLbl.setText("YZ Rotation (deg):");
        try {
          axisRotationLbl.setText(aResources.getString(
              "CPanel_MachType5M.axisRotationLblYZ"));
        } catch (NullPointerException ex) {
        }
        break;
      case 3: // XZ
        xzRadBut.setSelected(true);
        aCardLayout = (CardLayout) axesPanel.getLayout();
        aCardLayout.show(axesPanel, "card1");
        axisRotationLbl.setText("XZ Rotation (deg):");
        try {
          axisRotationLbl.setText(aResources.getString(
              "CPanel_MachType5M.axisRotationLblXZ"));
        } catch (NullPointerException ex) {
        }
        break;
    }
    return;
  }

  /**
   * Maps type codes to combo indices: 0 to 0, 11 to 1, 10 to 2, 1 to 3, and any other code to the
   * simple case. Non-simple types then sync the rotation buttons and card, while the simple type
   * shows card1 with its translation values.
   */
  private void onTransComboSelect() {
    switch (itsTransType) {
      case 1: // Tool Axis
        transTypeCombo.setSelectedIndex(3);
        onRotationButtonGrpSelect();
        break;
      case 10: // Point only
        transTypeCombo.setSelectedIndex(2);
        onRotationButtonGrpSelect();
        break;
      case 11: // Combination
        transTypeCombo.setSelectedIndex(1);
        onRotationButtonGrpSelect();
        break;
      // An unknown code displays as simple, but itsTransType keeps that code until the user
      // changes the combo.
      case 0: // Simple
      default:
        transTypeCombo.setSelectedIndex(0);
        setupSimpleTranslation();
        break;
    }
    // Runs after whichever branch ran, so visibility always matches the type.
    manageScreenLayout();
    return;
  }

  /**
   * Sets A, B and C to the identity (A = X axis, B = Y axis, C = Z axis) in both the fields and
   * the card2 cells; D keeps its values.
   */
  private void resetMatrixValues() {
    itsXA = 1;
    xaTxtField.setText(CNumericUtils.doubleToText(itsXA));
    itsYA = 0;
    yaTxtField.setText(CNumericUtils.doubleToText(itsYA));
    itsZA = 0;
    zaTxtField.setText(CNumericUtils.doubleToText(itsZA));
    itsXB = 0;
    xbTxtField.setText(CNumericUtils.doubleToText(itsXB));
    itsYB = 1;
    ybTxtField.setText(CNumericUtils.doubleToText(itsYB));
    itsZB = 0;
    zbTxtField.setText(CNumericUtils.doubleToText(itsZB));
    itsXC = 0;
    xcTxtField.setText(CNumericUtils.doubleToText(itsXC));
    itsYC = 0;
    ycTxtField.setText(CNumericUtils.doubleToText(itsYC));
    itsZC = 1;
    zcTxtField.setText(CNumericUtils.doubleToText(itsZC));
    return;
  }

  /**
   * Writes the type and matrix kind first, then the simple translation, rotation, matrix and
   * output values. The output translation, scale and distance values are parsed from their text
   * fields at this point, not taken from the its* fields.
   */
  protected void savePanelData() {
    itsOptFile.setIntcomValue(2093, itsTransType);

    itsOptFile.setIntcomValue(3979, itsMatrixType);
    // The simple type writes the translation to the slot set chosen by itsNewDblcoms; other types
    // zero 286-288 and leave 289-291 untouched.
    if (itsTransType == 0) {
      if (itsNewDblcoms == 0) {
        itsOptFile.setDblcomValue(286, itsXTrans);
        itsOptFile.setDblcomValue(287, itsYTrans);
        itsOptFile.setDblcomValue(288, itsZTrans);
      } else {
        itsOptFile.setDblcomValue(289, itsXTrans);
        itsOptFile.setDblcomValue(290, itsYTrans);
        itsOptFile.setDblcomValue(291, itsZTrans);
      }
    } else {
      itsOptFile.setDblcomValue(286, 0.0);
      itsOptFile.setDblcomValue(287, 0.0);
      itsOptFile.setDblcomValue(288, 0.0);
    }

    // The rotation and matrix are saved for every type, the simple one included.
    itsOptFile.setDblcomValue(984, itsRotation);

    itsOptFile.setDblcomValue(751, itsXA);
    itsOptFile.setDblcomValue(752, itsYA);
    itsOptFile.setDblcomValue(753, itsZA);

    itsOptFile.setDblcomValue(754, itsXB);
    itsOptFile.setDblcomValue(755, itsYB);
    itsOptFile.setDblcomValue(756, itsZB);

    itsOptFile.setDblcomValue(757, itsXC);
    itsOptFile.setDblcomValue(758, itsYC);
    itsOptFile.setDblcomValue(759, itsZC);

    itsOptFile.setDblcomValue(760, itsXD);
    itsOptFile.setDblcomValue(761, itsYD);
    itsOptFile.setDblcomValue(762, itsZD);

    // The same matrix is written again to slots 763-774, in the same column order.
    itsOptFile.setDblcomValue(763, itsXA);
    itsOptFile.setDblcomValue(764, itsYA);
    itsOptFile.setDblcomValue(765, itsZA);

    itsOptFile.setDblcomValue(766, itsXB);
    itsOptFile.setDblcomValue(767, itsYB);
    itsOptFile.setDblcomValue(768, itsZB);

    itsOptFile.setDblcomValue(769, itsXC);
    itsOptFile.setDblcomValue(770, itsYC);
    itsOptFile.setDblcomValue(771, itsZC);

    itsOptFile.setDblcomValue(772, itsXD);
    itsOptFile.setDblcomValue(773, itsYD);
    itsOptFile.setDblcomValue(774, itsZD);

    itsOptFile.setDblcomValue(918,
        CNumericUtils.textToDouble(distanceTxtField.getText()));

    itsOptFile.setDblcomValue(775,
        CNumericUtils.textToDouble(xAxisTransTxtField.getText()));
    itsOptFile.setDblcomValue(776,
        CNumericUtils.textToDouble(yAxisTransTxtField.getText()));
    itsOptFile.setDblcomValue(777,
        CNumericUtils.textToDouble(zAxisTransTxtField.getText()));
    itsOptFile.setDblcomValue(778,
        CNumericUtils.textToDouble(aAxisTransTxtField.getText()));
    itsOptFile.setDblcomValue(779,
        CNumericUtils.textToDouble(bAxisTransTxtField.getText()));
    itsOptFile.setDblcomValue(780,
        CNumericUtils.textToDouble(cAxisTransTxtField.getText()));
    itsOptFile.setDblcomValue(918,
        CNumericUtils.textToDouble(distanceTxtField.getText()));

    itsOptFile.setDblcomValue(486,
        CNumericUtils.textToDouble(xAxisScaleTxtField.getText()));
    itsOptFile.setDblcomValue(487,
        CNumericUtils.textToDouble(yAxisScaleTxtField.getText()));
    itsOptFile.setDblcomValue(488,
        CNumericUtils.textToDouble(zAxisScaleTxtField.getText()));
    itsOptFile.setDblcomValue(489,
        CNumericUtils.textToDouble(aAxisScaleTxtField.getText()));
    itsOptFile.setDblcomValue(490,
        CNumericUtils.textToDouble(bAxisScaleTxtField.getText()));
    itsOptFile.setDblcomValue(491,
        CNumericUtils.textToDouble(cAxisScaleTxtField.getText()));
    return;

  }


  /**
   * Help Set-Up
   *
   */

  private void setHelpIDs() {
    // Help IDs follow widget groups, and each label shares the ID of the field it describes.
    transTypeCombo.setHelpID(ID1080);
    transTypeLbl.setHelpID(ID1080);
    buttonGrpPanel.setHelpID(ID1081);
    xyRadBut.setHelpID(ID1081);
    yzRadBut.setHelpID(ID1081);
    xzRadBut.setHelpID(ID1081);
    xaTxtField.setHelpID(ID1082);
    yaTxtField.setHelpID(ID1082);
    zaTxtField.setHelpID(ID1082);
    xbTxtField.setHelpID(ID1082);
    ybTxtField.setHelpID(ID1082);
    zbTxtField.setHelpID(ID1082);
    xcTxtField.setHelpID(ID1082);
    ycTxtField.setHelpID(ID1082);
    zcTxtField.setHelpID(ID1082);
    xdTxtField.setHelpID(ID1082);
    ydTxtField.setHelpID(ID1082);
    zdTxtField.setHelpID(ID1082);
    xAxisTxtField.setHelpID(ID1083);
    yAxisTxtField.setHelpID(ID1083);
    zAxisTxtField.setHelpID(ID1083);
    rotationTxtField.setHelpID(ID1084);
    rotationLbl.setHelpID(ID1084);
    xAxisTransTxtField.setHelpID(ID1085);
    yAxisTransTxtField.setHelpID(ID1085);
    zAxisTransTxtField.setHelpID(ID1085);
    aAxisTransTxtField.setHelpID(ID1085);
    bAxisTransTxtField.setHelpID(ID1085);
    cAxisTransTxtField.setHelpID(ID1085);
    xAxisTransLbl.setHelpID(ID1085);
    yAxisTransLbl.setHelpID(ID1085);
    zAxisTransLbl.setHelpID(ID1085);
    aAxisTransLbl.setHelpID(ID1085);
    bAxisTransLbl.setHelpID(ID1085);
    cAxisTransLbl.setHelpID(ID1085);
    distanceTxtField.setHelpID(ID1086);
    xAxisScaleTxtField.setHelpID(ID1087);
    yAxisScaleTxtField.setHelpID(ID1087);
    zAxisScaleTxtField.setHelpID(ID1087);
    aAxisScaleTxtField.setHelpID(ID1087);
    bAxisScaleTxtField.setHelpID(ID1087);
    cAxisScaleTxtField.setHelpID(ID1087);
    distanceLbl.setHelpID(ID1086);
    xAxisScaleLbl.setHelpID(ID1087);
    yAxisScaleLbl.setHelpID(ID1087);
    zAxisScaleLbl.setHelpID(ID1087);
    aAxisScaleLbl.setHelpID(ID1087);
    bAxisScaleLbl.setHelpID(ID1087);
    cAxisScaleLbl.setHelpID(ID1087);
    return;
  }

  /**
   * Clears the list created in initializePanel, adds this panel's key and then "MachineType14M",
   * and passes the list to the owner.
   */
  protected void setTabs() {
    itsPanelList.clear();
    itsPanelList.add(PANEL5M);
    itsPanelList.add(PANEL14M);
    itsOwner.addPanels(itsPanelList);
    return;
  }

  /**
   * Does nothing.
   */
  protected void setVariablesToNull() {
    return;
  }

  /**
   * Builds a fresh model from four resource strings. On any exception, including a null bundle,
   * the partly filled model is dropped for English entries in the same order.
   */
  private void setupComboBox() {
    ResourceBundle aResources = ResourceManager.getResources();
    DefaultComboBoxModel aModel = new DefaultComboBoxModel();
    try {
      aModel.addElement(aResources.getString("CPanel_MachType5M.TransType1"));
      aModel.addElement(aResources.getString("CPanel_MachType5M.TransType2"));
      aModel.addElement(aResources.getString("CPanel_MachType5M.TransType3"));
      aModel.addElement(aResources.getString("CPanel_MachType5M.TransType4"));
    } catch (Exception ex) {
      aModel = comboModelBackup(new DefaultComboBoxModel());
    }
    transTypeCombo.setModel(aModel);
    return;
  }

  protected void setupPanelHelp(COptionFileGenFrame theFrame) {
    // Registers help for this panel under the class name through itsFrame.
    itsFrame.addHelpForPanel(this, "CPanel_MachType5M");
  }

  /**
   * Shows card1 with the note button and puts the simple translation into the axis fields.
   */
  private void setupSimpleTranslation() {
    // AWT removes a component from its current parent before adding it, so repeated calls keep a
    // single note button in card1.
    card1Panel.add(noteButton, null);
    CardLayout aCardLayout = (CardLayout) axesPanel.getLayout();
    aCardLayout.show(axesPanel, "card1");
    xAxisTxtField.setText(CNumericUtils.doubleToText(itsXTrans));
    yAxisTxtField.setText(CNumericUtils.doubleToText(itsYTrans));
    zAxisTxtField.setText(CNumericUtils.doubleToText(itsZTrans));
    return;
  }

  /**
   * Passes the flag and the frame to every float field on the panel, input and output alike.
   */
  protected void turnOffCalc(boolean theVal) {
    xaTxtField.setIsCalcOn(theVal, itsFrame);
    yaTxtField.setIsCalcOn(theVal, itsFrame);
    zaTxtField.setIsCalcOn(theVal, itsFrame);
    xbTxtField.setIsCalcOn(theVal, itsFrame);
    ybTxtField.setIsCalcOn(theVal, itsFrame);
    zbTxtField.setIsCalcOn(theVal, itsFrame);
    xcTxtField.setIsCalcOn(theVal, itsFrame);
    ycTxtField.setIsCalcOn(theVal, itsFrame);
    zcTxtField.setIsCalcOn(theVal, itsFrame);
    xdTxtField.setIsCalcOn(theVal, itsFrame);
    ydTxtField.setIsCalcOn(theVal, itsFrame);
    zdTxtField.setIsCalcOn(theVal, itsFrame);
    xAxisTxtField.setIsCalcOn(theVal, itsFrame);
    yAxisTxtField.setIsCalcOn(theVal, itsFrame);
    zAxisTxtField.setIsCalcOn(theVal, itsFrame);
    rotationTxtField.setIsCalcOn(theVal, itsFrame);
    xAxisTransTxtField.setIsCalcOn(theVal, itsFrame);
    yAxisTransTxtField.setIsCalcOn(theVal, itsFrame);
    zAxisTransTxtField.setIsCalcOn(theVal, itsFrame);
    aAxisTransTxtField.setIsCalcOn(theVal, itsFrame);
    bAxisTransTxtField.setIsCalcOn(theVal, itsFrame);
    cAxisTransTxtField.setIsCalcOn(theVal, itsFrame);
    distanceTxtField.setIsCalcOn(theVal, itsFrame);
    xAxisScaleTxtField.setIsCalcOn(theVal, itsFrame);
    yAxisScaleTxtField.setIsCalcOn(theVal, itsFrame);
    zAxisScaleTxtField.setIsCalcOn(theVal, itsFrame);
    aAxisScaleTxtField.setIsCalcOn(theVal, itsFrame);
    bAxisScaleTxtField.setIsCalcOn(theVal, itsFrame);
    cAxisScaleTxtField.setIsCalcOn(theVal, itsFrame);
    return;
  }

  /**
   * Fills only the fields visible for the current type and kind: simple fills card1 with the
   * translation and rotation, general fills the twelve card2 cells, and rotation kinds fill card1
   * with the angle and the D column. Unfilled fields keep their earlier text.
   */
  private void updateTextFields() {
    if (itsTransType == 0) {
      rotationTxtField.setText(CNumericUtils.doubleToText(itsRotation));
      xAxisTxtField.setText(CNumericUtils.doubleToText(itsXTrans));
      yAxisTxtField.setText(CNumericUtils.doubleToText(itsYTrans));
      zAxisTxtField.setText(CNumericUtils.doubleToText(itsZTrans));
    } else {
      if (itsMatrixType == 0) {
        xaTxtField.setText(CNumericUtils.doubleToText(itsXA));
        yaTxtField.setText(CNumericUtils.doubleToText(itsYA));
        zaTxtField.setText(CNumericUtils.doubleToText(itsZA));
        xbTxtField.setText(CNumericUtils.doubleToText(itsXB));
        ybTxtField.setText(CNumericUtils.doubleToText(itsYB));
        zbTxtField.setText(CNumericUtils.doubleToText(itsZB));
        xcTxtField.setText(CNumericUtils.doubleToText(itsXC));
        ycTxtField.setText(CNumericUtils.doubleToText(itsYC));
        zcTxtField.setText(CNumericUtils.doubleToText(itsZC));
        xdTxtField.setText(CNumericUtils.doubleToText(itsXD));
        ydTxtField.setText(CNumericUtils.doubleToText(itsYD));
        zdTxtField.setText(CNumericUtils.doubleToText(itsZD));
      } else {
        rotationTxtField.setText(CNumericUtils.doubleToText(itsRotation));
        xAxisTxtField.setText(CNumericUtils.doubleToText(itsXD));
        yAxisTxtField.setText(CNumericUtils.doubleToText(itsYD));
        zAxisTxtField.setText(CNumericUtils.doubleToText(itsZD));
      }
    }
    return;
  }

  /**
   * Runs calculateTransform with the previous matrix kind, then stores the new kind. For XY, YZ
   * and XZ, resetMatrixValues then overwrites A, B and C with the identity, which stays until the
   * angle is next edited. For general, the values from calculateTransform remain and
   * updateTextFields shows them on card2.
   */
  class CRotationButtonGrpListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      calculateTransform();
      if (xyRadBut.isSelected()) {
        itsMatrixType = 1;
        resetMatrixValues();
      } else if (yzRadBut.isSelected()) {
        itsMatrixType = 2;
        resetMatrixValues();
      } else if (xzRadBut.isSelected()) {
        itsMatrixType = 3;
        resetMatrixValues();
      } else {
        itsMatrixType = 0;
      }
      // Syncs the card and rotation label to the new kind, then fills that card's fields.
      onRotationButtonGrpSelect();
      updateTextFields();
    }
  }

  /**
   * Maps the combo index to a type code (0 to 0, 1 to 11, 2 to 10, 3 to 1) and sets the note
   * button's visibility. For non-simple types it fills the visible fields, and onTransComboSelect
   * then re-runs the layout.
   */
  class CTransTypeComboListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      switch (transTypeCombo.getSelectedIndex()) {
        case 0: // Simple
          // The simple case skips updateTextFields; setupSimpleTranslation, reached through
          // onTransComboSelect, fills the axis fields instead.
          noteButton.setVisible(true);
          itsTransType = 0;
          break;
        case 1: // Combination
          noteButton.setVisible(false);
          itsTransType = 11;
          updateTextFields();
          break;
        case 2: // Point only
          noteButton.setVisible(false);
          itsTransType = 10;
          updateTextFields();
          break;
        case 3: // Tool Axis only
          noteButton.setVisible(false);
          itsTransType = 1;
          updateTextFields();
          break;
      }
      // Rebuilds the selection, card and visibility from the new itsTransType.
      onTransComboSelect();
      inputTransPanel.grabFocus();
    }
  }

  /**
   * Shows an informational box about which slots hold the simple translation.
   */
  class CNoteEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // English default, replaced from the bundle when one exists.
      String aMsg1 =
          "For \"Simple Translations\", previous versions of the Option File Generator used Commons\n" +
          "locations 286, 287, and 288 for the X, Y, and Z translations respectively. As of version 5.9,\n" +
          "it is recommended that locations 289, 290, and 291 be used.  See online help for more details.";
      try {
        ResourceBundle aResources = ResourceManager.getResources();
        // If the bundle exists but the key lookup throws, the catch below still shows the English
        // default.
        if (aResources !=
            null) { // In case the resource bundle did not get initialized.
          aMsg1 = aResources.getString("CPanel_MachType5M.aMsg1");
        }
        CMessageBox.informationalMessageOK(itsFrame, aMsg1, "Simple Translations");
      } catch (Exception ex) {
        CMessageBox.informationalMessageOK(itsFrame, aMsg1, "Simple Translations");
      }
    }
  }
}
