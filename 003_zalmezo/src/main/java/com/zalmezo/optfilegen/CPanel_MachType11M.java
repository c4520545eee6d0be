/*
 * Builds and runs a Swing tab for editing home positions and minimum/maximum limits for X, Y, Z
 * and three rotary axes (A, B, C), along with an axis limit-checking mode and a ZW axis option,
 * all stored in an option file. initializePanel is the entry point: it resets the widgets, caches
 * option-file values through getPanelData, and sets up the limit-checking section. It then enables
 * or hides rotary rows according to the machine type, fills the text fields, and attaches the ZW
 * listener. The radio-button listener and the view button keep itsAxisLimits and the enabled state
 * of each field in step, and can open a modal CReposDialog that reads and writes rotary limits
 * through the option file. savePanelData writes the text fields and cached settings back. Checking
 * or clearing the ZW box adds or removes another panel and moves an address item in the register.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_MachType11M extends CPanel_Base {
  /**
   * These codes match the values the init helpers store in itsAxesVal, and each one names the
   * rotary axes left enabled. For example, disabling only the C row leaves A and B, which gives 3.
   */
  public static final int BOTH_AB = 3;
  public static final int BOTH_AC = 4;
  public static final int BOTH_BC = 5;
  /**
   * These equal the help IDs that setHelpIDs passes as literals.
   */
  private static final int ID1220 = 1220;
  private static final int ID1221 = 1221;
  private static final int ID1222 = 1222;
  private static final int ID1223 = 1223;
  public static final int ONLY_A = 0;
  public static final int ONLY_B = 1;
  public static final int ONLY_C = 2;
  /**
   * The key the ZW listener passes to insertPanel and removePanel.
   */
  private static final String PANEL9M = "MachineType9M";
  /**
   * The same string that getPanelKey returns as a literal.
   */
  private static final String PANEL_KEY = "MachineType11M";
  CDynaTextFloat aAxisHomeTxtField;
  CLabelWidget aAxisLbl;
  CDynaTextFloat aAxisMaxTxtField;
  CDynaTextFloat aAxisMinTxtField;
  CButtonGroupWidget axisLimitChkGrp;
  CPanelWidget axisValuesPanel;
  CDynaTextFloat bAxisHomeTxtField;
  CLabelWidget bAxisLbl;
  CDynaTextFloat bAxisMaxTxtField;
  CDynaTextFloat bAxisMinTxtField;
  Border border1;
  Border border2;
  CDynaTextFloat cAxisHomeTxtField;
  CLabelWidget cAxisLbl;
  CDynaTextFloat cAxisMaxTxtField;
  CDynaTextFloat cAxisMinTxtField;
  CRadioButtonWidget checkRadBut;
  CLabelWidget homeLbl;
  private double itsAAxisHome;
  private double itsAAxisMax;
  private double itsAAxisMin;
  /**
   * Code passed to CReposDialog. It stays -1 until an init helper assigns it, and it keeps its
   * earlier value when a helper's branch sets nothing (wire EDM, mills without axes, or a 5-axis
   * default case whose secondary axis is neither 5 nor 6).
   */
  private int itsAxesVal = -1;
  /**
   * Limit mode: 1 selects checking, 2 selects automatic repositioning, and any other value is
   * handled as no checking by setupLimitCheckSection.
   */
  private int itsAxisLimits;
  private double itsBAxisHome;
  private double itsBAxisMax;
  private double itsBAxisMin;
  private double itsCAxisHome;
  private double itsCAxisMax;
  private double itsCAxisMin;
  /**
   * The ZW check-box listener. It is kept so the next initializePanel call or setVariablesToNull
   * can remove the same instance.
   */
  private ActionListener itsEH = null;
  private int itsMachineTypeIndex;
  private int itsPrimaryRotaryAxis;
  private int itsRadialAxis;
  /**
   * Set by getPanelData. savePanelData skips the register save while this is still null.
   */
  private CBaseRegistry itsRegister;
  /**
   * Four doubles read from slots 1025–1027 and 1064. They are handed to CReposDialog and written
   * back only when slot 2089 is nonzero.
   */
  private double[] itsRepos_Dbl;
  /**
   * Eleven ints read from slots 4341–4351, handled the same way as itsRepos_Dbl.
   */
  private int[] itsRepos_Int;
  private int itsRotaryAxis;
  private int itsSecondaryRotaryAxis;
  /**
   * English default, replaced by the resource string in jbInit when that lookup succeeds.
   */
  private String itsTabTitle = "Axes";
  private double itsUGXAxisHome;
  private double itsUGXAxisMax;
  private double itsUGXAxisMin;
  private double itsUGYAxisHome;
  private double itsUGYAxisMax;
  private double itsUGYAxisMin;
  private double itsXAxisHome;
  private double itsXAxisMax;
  private double itsXAxisMin;
  private double itsYAxisHome;
  private double itsYAxisMax;
  private double itsYAxisMin;
  private double itsZAxisHome;
  private double itsZAxisMax;
  private double itsZAxisMin;
  /**
   * 71 means the ZW box is selected. The listener stores 72 when it is cleared.
   */
  private int itsZWAxis;
  CLabelWidget maxLbl;
  CLabelWidget minLbl;
  CRadioButtonWidget noCheckRadBut;
  CLabelWidget reposLbl;
  CRadioButtonWidget reposRadBut;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  CShape verticalLine1;
  CButtonWidget viewButton;
  CDynaTextFloat xAxisHomeTxtField;
  CLabelWidget xAxisLbl;
  CDynaTextFloat xAxisMaxTxtField;
  CDynaTextFloat xAxisMinTxtField;
  CDynaTextFloat yAxisHomeTxtField;
  CLabelWidget yAxisLbl;
  CDynaTextFloat yAxisMaxTxtField;
  CDynaTextFloat yAxisMinTxtField;
  CDynaTextFloat zAxisHomeTxtField;
  CLabelWidget zAxisLbl;
  CDynaTextFloat zAxisMaxTxtField;
  CDynaTextFloat zAxisMinTxtField;
  CCheckBoxWidget zwChkBox;

  /**
   * Every widget has to exist before jbInit, because jbInit sets bounds and text on each one.
   * Listeners are attached afterwards, so the layout code does not fire them. Each radio button
   * gets its own CaxisLimitsCheck, but all of them act on the same outer-panel fields.
   */
  public CPanel_MachType11M(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
    super(theOwner, theFrame);
    reposLbl = new CLabelWidget();
    axisValuesPanel = new CPanelWidget();
    homeLbl = new CLabelWidget();
    minLbl = new CLabelWidget();
    maxLbl = new CLabelWidget();
    xAxisLbl = new CLabelWidget();
    xAxisHomeTxtField = new CDynaTextFloat();
    xAxisMinTxtField = new CDynaTextFloat();
    xAxisMaxTxtField = new CDynaTextFloat();
    yAxisLbl = new CLabelWidget();
    yAxisHomeTxtField = new CDynaTextFloat();
    yAxisMinTxtField = new CDynaTextFloat();
    yAxisMaxTxtField = new CDynaTextFloat();
    zAxisLbl = new CLabelWidget();
    zAxisHomeTxtField = new CDynaTextFloat();
    zAxisMinTxtField = new CDynaTextFloat();
    zAxisMaxTxtField = new CDynaTextFloat();
    aAxisLbl = new CLabelWidget();
    aAxisHomeTxtField = new CDynaTextFloat();
    aAxisMinTxtField = new CDynaTextFloat();
    aAxisMaxTxtField = new CDynaTextFloat();
    bAxisHomeTxtField = new CDynaTextFloat();
    bAxisMinTxtField = new CDynaTextFloat();
    bAxisMaxTxtField = new CDynaTextFloat();
    cAxisHomeTxtField = new CDynaTextFloat();
    cAxisMinTxtField = new CDynaTextFloat();
    cAxisMaxTxtField = new CDynaTextFloat();
    bAxisLbl = new CLabelWidget();
    cAxisLbl = new CLabelWidget();
    verticalLine1 = new CShape();
    axisLimitChkGrp = new CButtonGroupWidget();
    noCheckRadBut = new CRadioButtonWidget();
    checkRadBut = new CRadioButtonWidget();
    reposRadBut = new CRadioButtonWidget();
    viewButton = new CButtonWidget();
    zwChkBox = new CCheckBoxWidget();
    jbInit();
    noCheckRadBut.addActionListener(new CaxisLimitsCheck());
    checkRadBut.addActionListener(new CaxisLimitsCheck());
    reposRadBut.addActionListener(new CaxisLimitsCheck());
    viewButton.addActionListener(new CviewButtonEH());
    setHelpIDs();
  }

  /**
   * Throws away unsaved edits by reloading every field from itsOptFile. This works because
   * text-field values reach the file only in savePanelData or launchReposDialog.
   */
  protected void cancelPanelDataUpdates() {
    resetScreen();
    initializePanel(itsOptFile);
  }

  /**
   * Rotary home fields are always enabled. Min/max fields for all six axes, plus their column
   * labels, are enabled only when the mode is checking (1) or repositioning (2). With mode 0 they
   * keep the disabled state that setupLimitCheckSection gave them. The init helpers call this
   * first and then disable the rotary rows they do not use.
   */
  private void enableAxesFields() {
    aAxisHomeTxtField.setEnabled(true);
    bAxisHomeTxtField.setEnabled(true);
    cAxisHomeTxtField.setEnabled(true);
    aAxisHomeTxtField.setEnabled(true);
    bAxisHomeTxtField.setEnabled(true);
    cAxisHomeTxtField.setEnabled(true);
    if ((itsAxisLimits == 1) || (itsAxisLimits == 2)) {
      minLbl.setEnabled(true);
      maxLbl.setEnabled(true);
      aAxisMinTxtField.setEnabled(true);
      bAxisMinTxtField.setEnabled(true);
      cAxisMinTxtField.setEnabled(true);
      aAxisMaxTxtField.setEnabled(true);
      bAxisMaxTxtField.setEnabled(true);
      cAxisMaxTxtField.setEnabled(true);
      aAxisMinTxtField.setEnabled(true);
      bAxisMinTxtField.setEnabled(true);
      cAxisMinTxtField.setEnabled(true);
      xAxisMinTxtField.setEnabled(true);
      yAxisMinTxtField.setEnabled(true);
      zAxisMinTxtField.setEnabled(true);
      aAxisMaxTxtField.setEnabled(true);
      bAxisMaxTxtField.setEnabled(true);
      cAxisMaxTxtField.setEnabled(true);
      xAxisMaxTxtField.setEnabled(true);
      yAxisMaxTxtField.setEnabled(true);
      zAxisMaxTxtField.setEnabled(true);
    }
  }

  /**
   * Loads the register and caches every value the panel shows. It must run before
   * setupLimitCheckSection and the init helpers, because they branch on the cached ints.
   */
  protected void getPanelData() {
    itsRegister = itsOwner.getAddrRegistry();
    itsRegister.initRegisterItems(itsOptFile);
    itsPrimaryRotaryAxis = itsOptFile.getIntcomValue(2078);
    itsSecondaryRotaryAxis = itsOptFile.getIntcomValue(2082);
    itsRotaryAxis = itsOptFile.getIntcomValue(2453);
    itsRadialAxis = itsOptFile.getIntcomValue(2452);
    itsAxisLimits = itsOptFile.getIntcomValue(1849);
    itsZWAxis = itsOptFile.getIntcomValue(544);
    itsXAxisHome = itsOptFile.getDblcomValue(130);
    itsYAxisHome = itsOptFile.getDblcomValue(131);
    itsZAxisHome = itsOptFile.getDblcomValue(132);
    itsXAxisMin = itsOptFile.getDblcomValue(592);
    itsYAxisMin = itsOptFile.getDblcomValue(593);
    itsZAxisMin = itsOptFile.getDblcomValue(594);
    itsXAxisMax = itsOptFile.getDblcomValue(598);
    itsYAxisMax = itsOptFile.getDblcomValue(599);
    itsZAxisMax = itsOptFile.getDblcomValue(600);
    // The UG X/Y values read slots 133, 134, 595, 596, 601 and 602. These are the same slots read
    // below for the A and B axes, so both pairs hold identical numbers.
    itsUGXAxisHome = itsOptFile.getDblcomValue(133);
    itsUGYAxisHome = itsOptFile.getDblcomValue(134);
    itsUGXAxisMin = itsOptFile.getDblcomValue(595);
    itsUGYAxisMin = itsOptFile.getDblcomValue(596);
    itsUGXAxisMax = itsOptFile.getDblcomValue(601);
    itsUGYAxisMax = itsOptFile.getDblcomValue(602);
    itsAAxisHome = itsOptFile.getDblcomValue(133);
    itsBAxisHome = itsOptFile.getDblcomValue(134);
    itsCAxisHome = itsOptFile.getDblcomValue(135);
    itsAAxisMin = itsOptFile.getDblcomValue(595);
    itsBAxisMin = itsOptFile.getDblcomValue(596);
    itsCAxisMin = itsOptFile.getDblcomValue(597);
    itsAAxisMax = itsOptFile.getDblcomValue(601);
    itsBAxisMax = itsOptFile.getDblcomValue(602);
    itsCAxisMax = itsOptFile.getDblcomValue(603);
    // New arrays are created on every load, so earlier contents are replaced with the current file
    // values.
    itsRepos_Int = new int[11];
    itsRepos_Dbl = new double[4];
    for (int i = 0; i < 11; i++) {
      itsRepos_Int[i] = itsOptFile.getIntcomValue(4341 + i);
    }
    for (int j = 0; j < 3; j++) {
      itsRepos_Dbl[j] = itsOptFile.getDblcomValue(1025 + j);
    }
    // The fourth repositioning double comes from slot 1064, which does not follow on from the
    // 1025–1027 run.
    itsRepos_Dbl[3] = itsOptFile.getDblcomValue(1064);
  }

  public String getPanelKey() {
    return "MachineType11M";
  }

  public String getPanelTitle() {
    return itsTabTitle;
  }

  /**
   * Leaves exactly one rotary axis enabled, chosen by itsPrimaryRotaryAxis: 2 keeps B (itsAxesVal
   * 1), 3 keeps C (2), and any other value keeps A (0). For example, a primary value of 3 disables
   * the A and B labels and fields and stores ONLY_C. Repositioning and the view button are then
   * made available.
   */
  private void initFor4AxisMills() {
    enableAxesFields();
    switch (itsPrimaryRotaryAxis) {
    case 2:
      aAxisLbl.setEnabled(false);
      cAxisLbl.setEnabled(false);
      aAxisHomeTxtField.setEnabled(false);
      cAxisHomeTxtField.setEnabled(false);
      aAxisMinTxtField.setEnabled(false);
      cAxisMinTxtField.setEnabled(false);
      aAxisMaxTxtField.setEnabled(false);
      cAxisMaxTxtField.setEnabled(false);
      itsAxesVal = 1;
      break;

    case 3:
      aAxisLbl.setEnabled(false);
      bAxisLbl.setEnabled(false);
      aAxisHomeTxtField.setEnabled(false);
      bAxisHomeTxtField.setEnabled(false);
      aAxisMinTxtField.setEnabled(false);
      bAxisMinTxtField.setEnabled(false);
      aAxisMaxTxtField.setEnabled(false);
      bAxisMaxTxtField.setEnabled(false);
      itsAxesVal = 2;
      break;

    default:
      bAxisLbl.setEnabled(false);
      cAxisLbl.setEnabled(false);
      bAxisHomeTxtField.setEnabled(false);
      cAxisHomeTxtField.setEnabled(false);
      bAxisMinTxtField.setEnabled(false);
      cAxisMinTxtField.setEnabled(false);
      bAxisMaxTxtField.setEnabled(false);
      cAxisMaxTxtField.setEnabled(false);
      itsAxesVal = 0;
    }

    reposRadBut.setEnabled(true);
    viewButton.setVisible(true);
  }

  /**
   * Leaves two rotary axes enabled, chosen by the primary and secondary values. For example,
   * primary 2 with secondary 6 disables the A row and stores 5 (B and C), while primary 2 with any
   * other secondary disables C and stores 3 (A and B).
   */
  private void initFor5AxisMills() {
    enableAxesFields();
    switch (itsPrimaryRotaryAxis) {
    case 2:
      if (itsSecondaryRotaryAxis == 6) {
        aAxisLbl.setEnabled(false);
        aAxisHomeTxtField.setEnabled(false);
        aAxisMinTxtField.setEnabled(false);
        aAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 5;
      } else {
        cAxisLbl.setEnabled(false);
        cAxisHomeTxtField.setEnabled(false);
        cAxisMinTxtField.setEnabled(false);
        cAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 3;

      }
      break;

    case 3:
      if (itsSecondaryRotaryAxis == 5) {
        aAxisLbl.setEnabled(false);
        aAxisHomeTxtField.setEnabled(false);
        aAxisMinTxtField.setEnabled(false);
        aAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 5;
      } else {
        bAxisLbl.setEnabled(false);
        bAxisHomeTxtField.setEnabled(false);
        bAxisMinTxtField.setEnabled(false);
        bAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 4;
      }
      break;

    // With a primary value other than 2 or 3, secondary 5 leaves A and B, and secondary 6 leaves A
    // and C. Any other secondary disables no rotary row and leaves itsAxesVal unchanged.
    default:
      if (itsSecondaryRotaryAxis == 5) {
        cAxisLbl.setEnabled(false);
        cAxisHomeTxtField.setEnabled(false);
        cAxisMinTxtField.setEnabled(false);
        cAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 3;
      }
      if (itsSecondaryRotaryAxis == 6) {
        bAxisLbl.setEnabled(false);
        bAxisHomeTxtField.setEnabled(false);
        bAxisMinTxtField.setEnabled(false);
        bAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 4;
      }
      break;
    }

    reposRadBut.setEnabled(true);
    viewButton.setVisible(true);
  }

  /**
   * Same two-axis pattern, keyed on itsRotaryAxis and itsRadialAxis. For example, rotary 6 with
   * radial 2 disables A and stores 5, and rotary 6 with any other radial disables B and stores 4.
   */
  private void initForLiveToolingMills() {
    enableAxesFields();
    switch (itsRotaryAxis) {
    case 5:
      if (itsRadialAxis == 3) {
        aAxisLbl.setEnabled(false);
        aAxisHomeTxtField.setEnabled(false);
        aAxisMinTxtField.setEnabled(false);
        aAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 5;
      } else {
        cAxisLbl.setEnabled(false);
        cAxisHomeTxtField.setEnabled(false);
        cAxisMinTxtField.setEnabled(false);
        cAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 3;
      }
      break;

    case 6:
      if (itsRadialAxis == 2) {
        aAxisLbl.setEnabled(false);
        aAxisHomeTxtField.setEnabled(false);
        aAxisMinTxtField.setEnabled(false);
        aAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 5;
      } else {
        bAxisLbl.setEnabled(false);
        bAxisHomeTxtField.setEnabled(false);
        bAxisMinTxtField.setEnabled(false);
        bAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 4;
      }
      break;

    // For other rotary values, radial 2 disables C (A and B remain, code 3) and radial 3 disables
    // B (code 4). Any other radial value disables nothing and leaves itsAxesVal unchanged.
    default:
      if (itsRadialAxis == 2) {
        cAxisLbl.setEnabled(false);
        cAxisHomeTxtField.setEnabled(false);
        cAxisMinTxtField.setEnabled(false);
        cAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 3;
      }
      if (itsRadialAxis == 3) {
        bAxisLbl.setEnabled(false);
        bAxisHomeTxtField.setEnabled(false);
        bAxisMinTxtField.setEnabled(false);
        bAxisMaxTxtField.setEnabled(false);
        itsAxesVal = 4;
      }
      break;
    }

    reposRadBut.setEnabled(true);
    viewButton.setVisible(true);
  }

  /**
   * Disables every rotary label and field, hides the view button and blocks the repositioning
   * choice. It does not call enableAxesFields, so X/Y/Z min/max keep whatever state
   * setupLimitCheckSection gave them.
   */
  private void initForMillsWOAxes() {
    aAxisLbl.setEnabled(false);
    bAxisLbl.setEnabled(false);
    cAxisLbl.setEnabled(false);
    aAxisHomeTxtField.setEnabled(false);
    bAxisHomeTxtField.setEnabled(false);
    cAxisHomeTxtField.setEnabled(false);
    aAxisMinTxtField.setEnabled(false);
    bAxisMinTxtField.setEnabled(false);
    cAxisMinTxtField.setEnabled(false);
    aAxisMaxTxtField.setEnabled(false);
    bAxisMaxTxtField.setEnabled(false);
    cAxisMaxTxtField.setEnabled(false);
    viewButton.setVisible(false);
    reposRadBut.setEnabled(false);
  }

  /**
   * Reuses the A and B rows for UG X and UG Y and hides the whole C row. These fixed English
   * labels overwrite the resource text that jbInit set.
   */
  private void initForWireEDM() {
    aAxisLbl.setText("UG X-Axis:");
    bAxisLbl.setText("UG Y-Axis:");
    cAxisLbl.setVisible(false);
    cAxisHomeTxtField.setVisible(false);
    cAxisMinTxtField.setVisible(false);
    cAxisMaxTxtField.setVisible(false);
    viewButton.setVisible(true);
  }

  /**
   * The order matters. resetScreen re-enables everything, the view button is hidden until a helper
   * shows it again, and getPanelData caches values before setupLimitCheckSection and the
   * machine-type helpers read them. The helpers run after the limit section, so their disabling of
   * unused rotary rows takes priority.
   */
  protected void initializePanel(CBaseOptFile theOptFile) {
    resetScreen();
    viewButton.setVisible(false);
    itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();
    itsMachineTypeIndex = itsOwner.getMillType();
    // Type 3 is the wire EDM path: it gets its own help key, hides the ZW box, and uses
    // initForWireEDM.
    if (itsMachType_Gen == 3) {
      itsFrame.addHelpForPanel(this, "CPanel_MachType11Mb");
    } else {
      itsFrame.addHelpForPanel(this, "CPanel_MachType11M");
    }
    getPanelData();
    if (itsMachType_Gen == 3) {
      zwChkBox.setVisible(false);
    }
    setupLimitCheckSection();
    switch (itsMachType_Gen) {
    case 3:
      initForWireEDM();
      break;

    default:
      // Only mill type indices 0 to 6 are handled. Any other index runs no helper, so the rotary
      // rows stay as resetScreen and setupLimitCheckSection left them.
      switch (itsMachineTypeIndex) {
      case 0:
        initForMillsWOAxes();
        break;

      case 1:
        initFor4AxisMills();
        break;

      case 2:
        initFor4AxisMills();
        break;

      case 3:
        initFor5AxisMills();
        break;

      case 4:
        initFor5AxisMills();
        break;

      case 5:
        initFor5AxisMills();
        break;

      case 6:
        initForLiveToolingMills();
        break;
      }
      break;
    }

    xAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsXAxisHome));
    yAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsYAxisHome));
    zAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsZAxisHome));
    xAxisMinTxtField.setText(CNumericUtils.doubleToText(itsXAxisMin));
    yAxisMinTxtField.setText(CNumericUtils.doubleToText(itsYAxisMin));
    zAxisMinTxtField.setText(CNumericUtils.doubleToText(itsZAxisMin));
    xAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsXAxisMax));
    yAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsYAxisMax));
    zAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsZAxisMax));
    // The wire EDM path fills the A/B fields from the UG values, and the other path uses the A/B
    // values. getPanelData read both from the same slots.
    if (itsMachType_Gen == 3) {
      aAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsUGXAxisHome));
      bAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsUGYAxisHome));
      aAxisMinTxtField.setText(CNumericUtils.doubleToText(itsUGXAxisMin));
      bAxisMinTxtField.setText(CNumericUtils.doubleToText(itsUGYAxisMin));
      aAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsUGXAxisMax));
      bAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsUGYAxisMax));
    } else {
      aAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsAAxisHome));
      bAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsBAxisHome));
      aAxisMinTxtField.setText(CNumericUtils.doubleToText(itsAAxisMin));
      bAxisMinTxtField.setText(CNumericUtils.doubleToText(itsBAxisMin));
      aAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsAAxisMax));
      bAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsBAxisMax));
    }
    // C fields are filled on every path, including wire EDM, where initForWireEDM has hidden them.
    cAxisHomeTxtField.setText(CNumericUtils.doubleToText(itsCAxisHome));
    cAxisMinTxtField.setText(CNumericUtils.doubleToText(itsCAxisMin));
    cAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsCAxisMax));
    // Only 71 selects the box. Any other stored value shows it cleared.
    if (itsZWAxis == 71) {
      zwChkBox.setSelected(true);
    } else {
      zwChkBox.setSelected(false);
    }
    // Forces the values panel to refresh after its children's state changes.
    axisValuesPanel.updateUI();
    // The previous listener is detached, then a new one is attached after the check box state is
    // set above. It is kept in itsEH so setVariablesToNull can detach it.
    if (itsEH != null) {
      zwChkBox.removeActionListener(itsEH);
    }
    itsEH = new CzwAxisCheck();
    zwChkBox.addActionListener(itsEH);
    turnOffCalc(itsOwner.getCalcFlag());
  }

  /**
   * Turns the register's Extra6 item into a W address for ZW control and places it where the Z
   * item sits, copying Z's format and spec. If Z is at position 53, the target becomes the end of
   * the list. For example, with Z at 4 and 20 addresses, the item is first given position 20 and
   * then moved to 4.
   */
  private void insertRegisterItem() {
    CAddressItem aItem = itsRegister.getExtra6();
    CAddressItem aZItem = itsRegister.getZAxis();
    int aPos = aZItem.getPosition();
    if (aPos == 53) {
      aPos = itsRegister.getAddressCount();
    }
    aItem.setPosition(itsRegister.getAddressCount());
    itsRegister.moveAddress(aItem, aPos);
    aItem.setAddrDesc("ZW Axis Control");
    aItem.setLetter("W");
    aItem.setFormat(aZItem.getFormat());
    aItem.setSpec(aZItem.getSpec());
  }

  /**
   * The panel uses absolute layout (null layout), so each widget is positioned only by its
   * setBounds rectangle. Rows sit at y 39, 67, 96, 125, 154 and 183, and the home, min and max
   * columns start at x 130, 295 and 418 to line up under the header labels.
   */
  private void jbInit() {
    setLayout(null);
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Axis Values and Limits");
    border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Axis Limit Checking");
    border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 5, 5));
    // reposLbl sits over the rotary min/max area. It is shown only when those fields are hidden
    // for repositioning.
    reposLbl.setText("ABC axis min/max values set in REPOS dialog");
    reposLbl.setBounds(new Rectangle(275, 150, 295, 24));
    zwChkBox.setText(" ZW axis control");
    zwChkBox.setBounds(new Rectangle(433, 35, 155, 24));
    axisValuesPanel.add(reposLbl);
    axisValuesPanel.setBorder(border1);
    axisValuesPanel.setLayout(null);
    add(axisValuesPanel);
    axisValuesPanel.setBounds(new Rectangle(17, 140, 575, 225));
    homeLbl.setHorizontalAlignment(SwingConstants.CENTER);
    homeLbl.setText("Home");
    axisValuesPanel.add(homeLbl);
    homeLbl.setBounds(new Rectangle(130, 15, 105, 22));
    minLbl.setHorizontalAlignment(SwingConstants.CENTER);
    minLbl.setText("Minimum");
    axisValuesPanel.add(minLbl);
    minLbl.setBounds(new Rectangle(295, 15, 105, 22));
    maxLbl.setHorizontalAlignment(SwingConstants.CENTER);
    maxLbl.setText("Maximum");
    axisValuesPanel.add(maxLbl);
    maxLbl.setBounds(new Rectangle(418, 15, 105, 22));
    xAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    xAxisLbl.setText("X - Axis:");
    axisValuesPanel.add(xAxisLbl);
    xAxisLbl.setBounds(new Rectangle(5, 39, 100, 24));
    axisValuesPanel.add(xAxisHomeTxtField);
    xAxisHomeTxtField.setBounds(new Rectangle(130, 39, 105, 24));
    axisValuesPanel.add(xAxisMinTxtField);
    xAxisMinTxtField.setBounds(new Rectangle(295, 39, 105, 24));
    axisValuesPanel.add(xAxisMaxTxtField);
    xAxisMaxTxtField.setBounds(new Rectangle(418, 39, 105, 24));
    yAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    yAxisLbl.setText("Y - Axis:");
    axisValuesPanel.add(yAxisLbl);
    yAxisLbl.setBounds(new Rectangle(5, 67, 100, 24));
    axisValuesPanel.add(yAxisHomeTxtField);
    yAxisHomeTxtField.setBounds(new Rectangle(130, 67, 105, 24));
    axisValuesPanel.add(yAxisMinTxtField);
    yAxisMinTxtField.setBounds(new Rectangle(295, 67, 105, 24));
    axisValuesPanel.add(yAxisMaxTxtField);
    yAxisMaxTxtField.setBounds(new Rectangle(418, 67, 105, 24));
    zAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    zAxisLbl.setText("Z - Axis:");
    axisValuesPanel.add(zAxisLbl);
    zAxisLbl.setBounds(new Rectangle(5, 96, 100, 24));
    axisValuesPanel.add(zAxisHomeTxtField);
    zAxisHomeTxtField.setBounds(new Rectangle(130, 96, 105, 24));
    axisValuesPanel.add(zAxisMinTxtField);
    zAxisMinTxtField.setBounds(new Rectangle(295, 96, 105, 24));
    axisValuesPanel.add(zAxisMaxTxtField);
    zAxisMaxTxtField.setBounds(new Rectangle(418, 96, 105, 24));
    aAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    aAxisLbl.setText("A - Axis:");
    axisValuesPanel.add(aAxisLbl);
    aAxisLbl.setBounds(new Rectangle(5, 125, 100, 24));
    axisValuesPanel.add(aAxisHomeTxtField);
    aAxisHomeTxtField.setBounds(new Rectangle(130, 125, 105, 24));
    axisValuesPanel.add(aAxisMinTxtField);
    aAxisMinTxtField.setBounds(new Rectangle(295, 125, 105, 24));
    axisValuesPanel.add(aAxisMaxTxtField);
    aAxisMaxTxtField.setBounds(new Rectangle(418, 125, 105, 24));
    axisValuesPanel.add(bAxisHomeTxtField);
    bAxisHomeTxtField.setBounds(new Rectangle(130, 154, 105, 24));
    axisValuesPanel.add(bAxisMinTxtField);
    bAxisMinTxtField.setBounds(new Rectangle(295, 154, 105, 24));
    axisValuesPanel.add(bAxisMaxTxtField);
    bAxisMaxTxtField.setBounds(new Rectangle(418, 154, 105, 24));
    axisValuesPanel.add(cAxisHomeTxtField);
    cAxisHomeTxtField.setBounds(new Rectangle(130, 183, 105, 24));
    axisValuesPanel.add(cAxisMinTxtField);
    cAxisMinTxtField.setBounds(new Rectangle(295, 183, 105, 24));
    axisValuesPanel.add(cAxisMaxTxtField);
    cAxisMaxTxtField.setBounds(new Rectangle(418, 183, 105, 24));
    bAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    bAxisLbl.setText("B - Axis:");
    axisValuesPanel.add(bAxisLbl);
    bAxisLbl.setBounds(new Rectangle(5, 154, 100, 24));
    cAxisLbl.setHorizontalAlignment(SwingConstants.CENTER);
    cAxisLbl.setText("C - Axis:");
    axisValuesPanel.add(cAxisLbl);
    cAxisLbl.setBounds(new Rectangle(5, 183, 100, 24));
    // The thin shape at x 265 separates the home column from the min/max columns.
    axisValuesPanel.add(verticalLine1);
    verticalLine1.setBounds(new Rectangle(265, 20, 3, 192));
    axisLimitChkGrp.setBorder(border2);
    axisLimitChkGrp.setLayout(null);
    add(axisLimitChkGrp);
    axisLimitChkGrp.setBounds(new Rectangle(17, 15, 393, 110));
    noCheckRadBut.setText(" No limit checking");
    axisLimitChkGrp.add(noCheckRadBut);
    noCheckRadBut.setBounds(new Rectangle(13, 20, 155, 25));
    checkRadBut.setText(" Perform limit checking");
    axisLimitChkGrp.add(checkRadBut);
    checkRadBut.setBounds(new Rectangle(13, 45, 200, 25));
    reposRadBut.setText(" Use automatic repositioning...");
    axisLimitChkGrp.add(reposRadBut);
    reposRadBut.setBounds(new Rectangle(13, 70, 246, 25));
    viewButton.setText("View Settings");
    axisLimitChkGrp.add(viewButton);
    // The ZW box is added straight to the panel, outside both bordered groups.
    add(zwChkBox, null);
    viewButton.setBounds(new Rectangle(260, 70, 113, 25));
    // The English texts above are defaults. Each lookup here replaces one of them, and because
    // every call sits in one try block, the first missing key skips all the lookups after it and
    // leaves their defaults in place.
    ResourceBundle aResources = ResourceManager.getResources();
    try {
      aAxisLbl.setText(aResources.getString("General.aAxis") + ":");
      bAxisLbl.setText(aResources.getString("General.bAxis") + ":");
      cAxisLbl.setText(aResources.getString("General.cAxis") + ":");
      checkRadBut.setText(aResources.getString("CPanel_MachType11M.checkRadBut"));
      homeLbl.setText(aResources.getString("CPanel_MachType11M.homeLbl"));
      maxLbl.setText(aResources.getString("General.Max"));
      minLbl.setText(aResources.getString("General.Min"));
      noCheckRadBut.setText(aResources.getString("CPanel_MachType11M.noCheckRadBut"));
      reposRadBut.setText(aResources.getString("CPanel_MachType11M.reposRadBut"));
      xAxisLbl.setText(aResources.getString("General.xAxis") + ":");
      yAxisLbl.setText(aResources.getString("General.yAxis") + ":");
      zAxisLbl.setText(aResources.getString("General.zAxis") + ":");
      viewButton.setText(aResources.getString("CPanel_MachType11M.viewButton"));
      itsTabTitle = aResources.getString("CPanel_MachType11M.tabTitle");
      titledBorder1.setTitle(aResources.getString("CPanel_MachType11M.titledBorder1"));
      titledBorder2.setTitle(aResources.getString("CPanel_MachType11M.titledBorder2"));
      zwChkBox.setText(aResources.getString("CPanel_MachType11M.zwChkBox"));
      reposLbl.setText(aResources.getString("CPanel_MachType11M.reposLbl"));
    } catch (Exception e) {
    }
  }

  /**
   * Copies the current A/B/C min/max text into the option file first, so the dialog starts from
   * unsaved edits. The dialog is modal, so setVisible blocks until it closes. The method then
   * reads the six slots back into the cached fields and text fields, which picks up any changes
   * the dialog made.
   */
  private void launchReposDialog() {
    itsOptFile.setDblcomValue(595, CNumericUtils.textToDouble(aAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(596, CNumericUtils.textToDouble(bAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(597, CNumericUtils.textToDouble(cAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(601, CNumericUtils.textToDouble(aAxisMaxTxtField.getText()));
    itsOptFile.setDblcomValue(602, CNumericUtils.textToDouble(bAxisMaxTxtField.getText()));
    itsOptFile.setDblcomValue(603, CNumericUtils.textToDouble(cAxisMaxTxtField.getText()));
    CReposDialog aDialog = new CReposDialog(itsFrame, itsOptFile, itsRepos_Int, itsRepos_Dbl, itsAxesVal);
    aDialog.setModal(true);
    aDialog.setVisible(true);
    itsAAxisMin = itsOptFile.getDblcomValue(595);
    itsBAxisMin = itsOptFile.getDblcomValue(596);
    itsCAxisMin = itsOptFile.getDblcomValue(597);
    itsAAxisMax = itsOptFile.getDblcomValue(601);
    itsBAxisMax = itsOptFile.getDblcomValue(602);
    itsCAxisMax = itsOptFile.getDblcomValue(603);
    aAxisMinTxtField.setText(CNumericUtils.doubleToText(itsAAxisMin));
    aAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsAAxisMax));
    bAxisMinTxtField.setText(CNumericUtils.doubleToText(itsBAxisMin));
    bAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsBAxisMax));
    cAxisMinTxtField.setText(CNumericUtils.doubleToText(itsCAxisMin));
    cAxisMaxTxtField.setText(CNumericUtils.doubleToText(itsCAxisMax));
  }

  /**
   * Puts Extra6 back to fixed defaults at position 53. This is the same position
   * insertRegisterItem checks on the Z item.
   */
  private void removeRegisterItem() {
    CAddressItem aItem = itsRegister.getExtra6();
    aItem.setAddrDesc("Extra 6");
    aItem.setLetter("W");
    aItem.setFormat(2020);
    aItem.setSpec(100);
    aItem.setPosition(53);
  }

  /**
   * Re-enables every rotary label and every A/B/C field and X/Y/Z min/max field. It does not touch
   * visibility, the X/Y/Z home fields or the min/max column labels, so the callers that follow set
   * those themselves.
   */
  private void resetScreen() {
    aAxisLbl.setEnabled(true);
    bAxisLbl.setEnabled(true);
    cAxisLbl.setEnabled(true);
    aAxisLbl.setEnabled(true);
    bAxisLbl.setEnabled(true);
    cAxisLbl.setEnabled(true);
    aAxisHomeTxtField.setEnabled(true);
    bAxisHomeTxtField.setEnabled(true);
    cAxisHomeTxtField.setEnabled(true);
    aAxisMinTxtField.setEnabled(true);
    bAxisMinTxtField.setEnabled(true);
    cAxisMinTxtField.setEnabled(true);
    aAxisMaxTxtField.setEnabled(true);
    bAxisMaxTxtField.setEnabled(true);
    cAxisMaxTxtField.setEnabled(true);
    aAxisHomeTxtField.setEnabled(true);
    bAxisHomeTxtField.setEnabled(true);
    cAxisHomeTxtField.setEnabled(true);
    aAxisMinTxtField.setEnabled(true);
    bAxisMinTxtField.setEnabled(true);
    cAxisMinTxtField.setEnabled(true);
    xAxisMinTxtField.setEnabled(true);
    yAxisMinTxtField.setEnabled(true);
    zAxisMinTxtField.setEnabled(true);
    aAxisMaxTxtField.setEnabled(true);
    bAxisMaxTxtField.setEnabled(true);
    cAxisMaxTxtField.setEnabled(true);
    xAxisMaxTxtField.setEnabled(true);
    yAxisMaxTxtField.setEnabled(true);
    zAxisMaxTxtField.setEnabled(true);
  }

  /**
   * Rotary and linear values are taken from the text fields, not from the cached doubles, so
   * whatever text is shown at save time is what gets stored. Only the limit mode and the ZW value
   * come from cached fields.
   */
  protected void savePanelData() {
    itsOptFile.setIntcomValue(1849, itsAxisLimits);
    itsOptFile.setDblcomValue(130, CNumericUtils.textToDouble(xAxisHomeTxtField.getText()));
    itsOptFile.setDblcomValue(131, CNumericUtils.textToDouble(yAxisHomeTxtField.getText()));
    itsOptFile.setDblcomValue(132, CNumericUtils.textToDouble(zAxisHomeTxtField.getText()));
    itsOptFile.setDblcomValue(133, CNumericUtils.textToDouble(aAxisHomeTxtField.getText()));
    itsOptFile.setDblcomValue(134, CNumericUtils.textToDouble(bAxisHomeTxtField.getText()));
    itsOptFile.setDblcomValue(135, CNumericUtils.textToDouble(cAxisHomeTxtField.getText()));
    itsOptFile.setDblcomValue(592, CNumericUtils.textToDouble(xAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(593, CNumericUtils.textToDouble(yAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(594, CNumericUtils.textToDouble(zAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(595, CNumericUtils.textToDouble(aAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(596, CNumericUtils.textToDouble(bAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(597, CNumericUtils.textToDouble(cAxisMinTxtField.getText()));
    itsOptFile.setDblcomValue(598, CNumericUtils.textToDouble(xAxisMaxTxtField.getText()));
    itsOptFile.setDblcomValue(599, CNumericUtils.textToDouble(yAxisMaxTxtField.getText()));
    itsOptFile.setDblcomValue(600, CNumericUtils.textToDouble(zAxisMaxTxtField.getText()));
    itsOptFile.setDblcomValue(601, CNumericUtils.textToDouble(aAxisMaxTxtField.getText()));
    itsOptFile.setDblcomValue(602, CNumericUtils.textToDouble(bAxisMaxTxtField.getText()));
    itsOptFile.setDblcomValue(603, CNumericUtils.textToDouble(cAxisMaxTxtField.getText()));
    itsOptFile.setIntcomValue(544, itsZWAxis);
    // The repositioning arrays are written back only when slot 2089 is nonzero. This is the same
    // flag that decides whether repositioning hides the rotary fields and opens the dialog.
    int reposFlag = itsOptFile.getIntcomValue(2089);
    if (reposFlag != 0) {
      for (int i = 0; i < 11; i++) {
        itsOptFile.setIntcomValue(4341 + i, itsRepos_Int[i]);
      }
      for (int j = 0; j < 3; j++) {
        itsOptFile.setDblcomValue(1025 + j, itsRepos_Dbl[j]);
      }
      itsOptFile.setDblcomValue(1064, itsRepos_Dbl[3]);
      // When the fourth repositioning double is nonzero and slot 1065 is still zero, slot 1065 is
      // given -1.
      if ((itsRepos_Dbl[3] != 0) && (itsOptFile.getDblcomValue(1065) == 0)) {
        itsOptFile.setDblcomValue(1065, -1);
      }
    }
    // The register exists only after getPanelData. It is sorted before saving, after
    // insertRegisterItem or removeRegisterItem may have moved an item.
    if (itsRegister != null) {
      itsRegister.sortAddresses();
      itsRegister.saveAllAddresses();
    }
  }

  /**
   * The three limit radios share one help ID, the view button and ZW box each have their own, and
   * all 18 axis text fields share 1223.
   */
  private void setHelpIDs() {
    noCheckRadBut.setHelpID(1220);
    checkRadBut.setHelpID(1220);
    reposRadBut.setHelpID(1220);
    viewButton.setHelpID(1221);
    zwChkBox.setHelpID(1222);
    xAxisHomeTxtField.setHelpID(1223);
    yAxisHomeTxtField.setHelpID(1223);
    zAxisHomeTxtField.setHelpID(1223);
    aAxisHomeTxtField.setHelpID(1223);
    bAxisHomeTxtField.setHelpID(1223);
    cAxisHomeTxtField.setHelpID(1223);
    xAxisMinTxtField.setHelpID(1223);
    yAxisMinTxtField.setHelpID(1223);
    zAxisMinTxtField.setHelpID(1223);
    aAxisMinTxtField.setHelpID(1223);
    bAxisMinTxtField.setHelpID(1223);
    cAxisMinTxtField.setHelpID(1223);
    xAxisMaxTxtField.setHelpID(1223);
    yAxisMaxTxtField.setHelpID(1223);
    zAxisMaxTxtField.setHelpID(1223);
    aAxisMaxTxtField.setHelpID(1223);
    bAxisMaxTxtField.setHelpID(1223);
    cAxisMaxTxtField.setHelpID(1223);
  }

  /**
   * Removes the listener that initializePanel attached and drops the reference.
   */
  protected void setVariablesToNull() {
    zwChkBox.removeActionListener(itsEH);
    itsEH = null;
  }

  /**
   * Selects the radio that matches itsAxisLimits and sets the related widgets. Mode 1 leaves the
   * min/max fields enabled, as resetScreen left them. Mode 2 hides the rotary min/max and shows
   * reposLbl only when slot 2089 is nonzero. Any other value disables all min/max fields and their
   * labels.
   */
  private void setupLimitCheckSection() {
    reposLbl.setVisible(false);
    switch (itsAxisLimits) {
    case 1: // Perform limit checking
      checkRadBut.setSelected(true);
      viewButton.setEnabled(false);
      break;

    case 2: // Use automatic REPOS
      reposRadBut.setSelected(true);
      int reposFlag = itsOptFile.getIntcomValue(2089);
      if (reposFlag != 0) {
        viewButton.setEnabled(true);
        aAxisMinTxtField.setVisible(false);
        aAxisMaxTxtField.setVisible(false);
        bAxisMinTxtField.setVisible(false);
        bAxisMaxTxtField.setVisible(false);
        cAxisMinTxtField.setVisible(false);
        cAxisMaxTxtField.setVisible(false);
        reposLbl.setVisible(true);
      }
      break;

    default: // No limit checking
      noCheckRadBut.setSelected(true);
      viewButton.setEnabled(false);
      xAxisMinTxtField.setEnabled(false);
      yAxisMinTxtField.setEnabled(false);
      zAxisMinTxtField.setEnabled(false);
      aAxisMinTxtField.setEnabled(false);
      bAxisMinTxtField.setEnabled(false);
      cAxisMinTxtField.setEnabled(false);
      xAxisMaxTxtField.setEnabled(false);
      yAxisMaxTxtField.setEnabled(false);
      zAxisMaxTxtField.setEnabled(false);
      aAxisMaxTxtField.setEnabled(false);
      bAxisMaxTxtField.setEnabled(false);
      cAxisMaxTxtField.setEnabled(false);
      minLbl.setEnabled(false);
      maxLbl.setEnabled(false);
    }
  }

  /**
   * Always registers the standard help key. initializePanel picks the wire EDM variant itself.
   */
  protected void setupPanelHelp(COptionFileGenFrame theFrame) {
    itsFrame.addHelpForPanel(this, "CPanel_MachType11M");
  }

  /**
   * Passes theVal unchanged, together with the frame, to each of the 18 axis text fields.
   */
  protected void turnOffCalc(boolean theVal) {
    xAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
    yAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
    zAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
    aAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
    bAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
    cAxisHomeTxtField.setIsCalcOn(theVal, itsFrame);
    xAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
    yAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
    zAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
    aAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
    bAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
    cAxisMinTxtField.setIsCalcOn(theVal, itsFrame);
    xAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);
    yAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);
    zAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);
    aAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);
    bAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);
    cAxisMaxTxtField.setIsCalcOn(theVal, itsFrame);
  }

  /**
   * Handles all three limit radios. It first makes every rotary min/max field visible and hides
   * reposLbl, then applies the selected mode, so switching away from repositioning brings the
   * hidden fields back.
   */
  class CaxisLimitsCheck implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      reposLbl.setVisible(false);
      aAxisMinTxtField.setVisible(true);
      aAxisMaxTxtField.setVisible(true);
      bAxisMinTxtField.setVisible(true);
      bAxisMaxTxtField.setVisible(true);
      cAxisMinTxtField.setVisible(true);
      cAxisMaxTxtField.setVisible(true);
      // No checking stores 0 and disables every min/max field, both column labels and the view
      // button.
      if (noCheckRadBut.isSelected()) {
        itsAxisLimits = 0;
        xAxisMinTxtField.setEnabled(false);
        yAxisMinTxtField.setEnabled(false);
        zAxisMinTxtField.setEnabled(false);
        aAxisMinTxtField.setEnabled(false);
        bAxisMinTxtField.setEnabled(false);
        cAxisMinTxtField.setEnabled(false);
        xAxisMaxTxtField.setEnabled(false);
        yAxisMaxTxtField.setEnabled(false);
        zAxisMaxTxtField.setEnabled(false);
        aAxisMaxTxtField.setEnabled(false);
        bAxisMaxTxtField.setEnabled(false);
        cAxisMaxTxtField.setEnabled(false);
        minLbl.setEnabled(false);
        maxLbl.setEnabled(false);
        viewButton.setEnabled(false);
      } else {
        if (checkRadBut.isSelected()) {
          itsAxisLimits = 1;
          viewButton.setEnabled(false);
        } else if (reposRadBut.isSelected()) {
          itsAxisLimits = 2;
          viewButton.setEnabled(true);
          // When slot 2089 is nonzero, choosing repositioning hides the rotary limits and opens
          // the dialog at once. When it is zero, the rotary fields stay visible and no dialog
          // opens.
          int reposFlag = itsOptFile.getIntcomValue(2089);
          if (reposFlag != 0) {
            aAxisMinTxtField.setVisible(false);
            aAxisMaxTxtField.setVisible(false);
            bAxisMinTxtField.setVisible(false);
            bAxisMaxTxtField.setVisible(false);
            cAxisMinTxtField.setVisible(false);
            cAxisMaxTxtField.setVisible(false);
            reposLbl.setVisible(true);
            launchReposDialog();
          }
        }
        // These may have been disabled while no-checking was active, so they are re-enabled for
        // both checking and repositioning.
        xAxisMinTxtField.setEnabled(true);
        yAxisMinTxtField.setEnabled(true);
        zAxisMinTxtField.setEnabled(true);
        xAxisMaxTxtField.setEnabled(true);
        yAxisMaxTxtField.setEnabled(true);
        zAxisMaxTxtField.setEnabled(true);
        // Rotary limits are re-enabled only for axes whose home field is enabled
        if (aAxisHomeTxtField.isEnabled()) {
          aAxisMinTxtField.setEnabled(true);
          aAxisMaxTxtField.setEnabled(true);
        }
        if (bAxisHomeTxtField.isEnabled()) {
          bAxisMinTxtField.setEnabled(true);
          bAxisMaxTxtField.setEnabled(true);
        }
        if (cAxisHomeTxtField.isEnabled()) {
          cAxisMinTxtField.setEnabled(true);
          cAxisMaxTxtField.setEnabled(true);
        }
        minLbl.setEnabled(true);
        maxLbl.setEnabled(true);
        // Refreshes the view button after its enabled state changes.
        viewButton.updateUI();
      }
    }
  }

  /**
   * Opens the repositioning dialog on request, using the same path as selecting the repositioning
   * radio.
   */
  class CviewButtonEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      launchReposDialog();
    }
  }

  /**
   * Checking the box stores 71, inserts the ZW panel directly after the selected tab, and moves
   * Extra6 next to Z in the register. For example, with tab 2 selected the panel goes in at index
   * 3. Clearing the box stores 72, removes that panel by key, and restores Extra6 to its defaults.
   */
  class CzwAxisCheck implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      int aIndex = itsOwner.getTabPanel().getSelectedIndex();
      if (zwChkBox.isSelected()) {
        itsZWAxis = 71;
        itsOwner.insertPanel(PANEL9M, aIndex + 1);
        insertRegisterItem();
      } else {
        itsZWAxis = 72;
        itsOwner.removePanel(PANEL9M);
        removeRegisterItem();
      }
    }
  }
}
