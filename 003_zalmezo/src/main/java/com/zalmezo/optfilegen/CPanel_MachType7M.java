/*
 * Edits the rotary-axis settings of an option file for three mill layouts, chosen by the owner's
 * mill type: 3 dual table, 4 table-head, 5 dual head. initializePanel stores the option file,
 * getPanelData copies integer and double entries into fields, and a setup routine for each layout
 * fills the general, rotary type, offsets or pivot, reposition and resolve sections from those
 * fields. Two listeners track the rotates-about combo and the rotary type buttons, and the nutator
 * text field calls onDynaTextChange, which rebuilds the sections that depend on the angle.
 * savePanelData writes the sections back in a fixed order; later steps write some entries again,
 * so the last write for a mill type is the one that remains. initializePanel must run before any
 * save, because the save methods read itsOptFile and the fields it fills.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This is a class specific to Type 7M.  CPanel_MachType7M is the main panel
 * where all data entry for specific types take place.
 *
 */
public class CPanel_MachType7M extends CPanel_Base
  implements CDynaTextOwner
{
  // Keys for help file
  private final static int ID1174 = 1174;

  private final static int ID1175 = 1175;

  private final static int ID1176 = 1176;

  private final static int ID1177 = 1177;

  private final static int ID1178 = 1178;

  private final static int ID1179 = 1179;

  private final static int ID1180 = 1180;

  private final static int ID1181 = 1181;

  /**
   * The X and Y texts reach the combo only through AXES and AXES2, whose entries jbInit replaces
   * from resources; ZAXIS is used exactly as written, both in AXES2 and in the Z comparisons of
   * setupGeneralSection.
   */
  private final static String XAXIS = "X - Axis";

  private final static String YAXIS = "Y - Axis";

  private final static String ZAXIS = "Z - Axis";

  // Primary and secondary rotary axis values.
  private final static int AAXIS_PRIM = 1;

  /**
   * Each secondary code is its primary code plus 3, e.g. B is 2 as primary and 5 as secondary; the
   * comparisons in this class expect itsPrimRot to hold a primary code and itsSecRot a secondary
   * code.
   */
  private final static int AAXIS_SEC = 4;

  private final static int BAXIS_PRIM = 2;

  private final static int BAXIS_SEC = 5;
  private final static int CAXIS_PRIM = 3;

  private final static int CAXIS_SEC = 6;

  /**
   * Returned by getPanelKey so the document can match this panel to its stored key.
   */
  private final static String PANEL_KEY = "MachineType7M";
  /**
   * AXES is the two-entry list for dual table and dual head, AXES2 the three-entry list for
   * table-head. Both are static and jbInit writes into them, so every instance shares the resource
   * texts; AXES2 takes its first two entries from AXES, so the handler's comparisons against AXES
   * hold for either list.
   */
  private final static String[] AXES =
  {
      XAXIS, YAXIS
  };
  private final static String[] AXES2 =
  {
      XAXIS, YAXIS, ZAXIS
  };
  CLabelWidget angleLbl;
  CLabelWidget axisLbl1;
  CLabelWidget axisLbl2;
  CLabelWidget axisLbl3;
  Border border1;
  Border border2;
  Border border3;
  Border border4;
  Border border5;
  Border border6;
  /**
   * Card holder that shows either pivotPanel for dual head or offsetsPanel for dual table and
   * table-head.
   */
  CPanelWidget cardPanel;
  CRadioButtonWidget circleRadBut;
  CRadioButtonWidget controllerRadBut;
  CRadioButtonWidget directionRadBut;
  CLabelWidget distanceLbl;
  CCheckBoxWidget eiaChkBox;
  EtchedBorder etchedBorder1;
  CPanelWidget generalPanel;
  GridLayout gridLayout1;
  GridLayout gridLayout2;
  GridLayout gridLayout3;
  GridLayout gridLayout4;
  GridLayout gridLayout5;
  /**
   * Indexes 0, 1, 2 are saved to intcom 2098 as 88, 148, 149; setupGeneralSection maps 88 to 0,
   * 149 to 2 and any other stored value to 1.
   */
  CComboBoxWidget headPositionCombo;
  CLabelWidget headPositionLbl;
  CRadioButtonWidget hh1RadBut;
  CRadioButtonWidget hh2RadBut;
  CRadioButtonWidget hh3RadBut;
  CRadioButtonWidget hh4RadBut;
  CRadioButtonWidget nRadBut;

  // Does the user have something on the panel that has changed.  Usually
  // if the axes change.
  private boolean isAddressChanged = false;
  /**
   * No and Yes form the reposition choice; No is preselected when the stored 2094 value is 0 and
   * Yes for any other value.
   */
  CRadioButtonWidget noRadBut;
  CCheckBoxWidget nutatorChkBox;
  CButtonGroupWidget nutatorGrp;          // Has cardlayout for 2 panels.
  /**
   * Switches nutatorGrp between the card "dualTable" (nutatorTTGrp) and the card "dualHead"
   * (nutatorHHPanel).
   */
  CardLayout nutatorGrpCardLayout;
  /**
   * Four head-head choices, saved to 2094 as 0, 2, 12 and 13.
   */
  CButtonGroupWidget nutatorHHGrp;

  // 2 panels in cardlayout for nutatorGrp
  CPanelWidget nutatorHHPanel;
  CLabelWidget nutatorLbl;
  CShape nutatorLine;
  /**
   * Five table-table choices, saved to 2094 as 0, 1, 2, 12 and 13, only for a dual table with a C
   * primary and an A secondary.
   */
  CButtonGroupWidget nutatorTTGrp;
  /**
   * setupGeneralSection makes this panel its owner, so each edit of the angle reaches
   * onDynaTextChange.
   */
  CDynaTextFloat nutatorTxtField;
  CPanelWidget offsetsPanel;
  CLabelWidget pivotDistLbl;
  CDynaTextFloat pivotDistTxtField;
  CPanelWidget pivotPanel;
  /**
   * Yes/No group, visible only on a non dual-head mill with a C primary, an A or B secondary, an
   * enabled nutator field and a nonzero angle.
   */
  CButtonGroupWidget reposButtonGrp;
  // Rotary Axis Type button group;
  CButtonGroupWidget rotaryAxisTypeButtonGrp;
  /**
   * Lists the axes other than the primary one; a new selection sets the secondary axis through
   * CRotatesAboutEH.
   */
  CComboBoxWidget rotatesAboutCombo;
  // Keep reference to the model so we can change in/out the axes.
  private DefaultComboBoxModel rotatesAboutComboModel;
  CLabelWidget rotatesAboutLbl;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  TitledBorder titledBorder5;
  TitledBorder titledBorder6;
  CCheckBoxWidget toolAxisChkBox;
  CRadioButtonWidget tt1RadBut;
  CRadioButtonWidget tt2RadBut;
  CRadioButtonWidget tt3RadBut;
  CRadioButtonWidget tt4RadBut;
  CRadioButtonWidget tt5RadBut;
  CLabelWidget xAxisLbl;
  CDynaTextFloat xAxisTxtField;
  CLabelWidget xPivotLbl;
  CDynaTextFloat xPivotTxtField;
  CLabelWidget yAxisLbl;
  CDynaTextFloat yAxisTxtField;
  CLabelWidget yPivotLbl;
  CDynaTextFloat yPivotTxtField;
  CRadioButtonWidget yesRadBut;
  CLabelWidget zAxisLbl;
  CDynaTextFloat zAxisTxtField;
  CLabelWidget zPivotLbl;
  CDynaTextFloat zPivotTxtField;
  /**
   * Selected rotary type in panel order: 0 direction, 1 controller, 2 -n..+n, 3 -359.99..+359.99.
   * The stored codes use a different order, remapped in getPanelData and saveRotaryTypeData.
   */
  private int itsCurRotaryAxis;

  // Index of primary rotary table.
  private int itsPrimRot;
  /**
   * Secondary rotary code read from intcom 2082 and written back to it by saveGeneralSectionData
   * when a registry exists.
   */
  private int itsSecRot;

  // Variables shared by several sections of panel
  private CAddressItem itsSecRotAddr;
  /**
   * Intcom 2098 as read. displayNutatorAngle zeroes the nutator of a table-head C/A setup unless
   * this is 140, and saveRepositionNutatorSectionsData sets it to 140 for such a setup with a
   * nutator.
   */
  private int itsHeadPos;
  /**
   * Intcom 2097; 1 checks the tool-axis box and any other value clears it.
   */
  private int itsToolAxis;
  /**
   * Dblcom 657; after truncation to int, 1 checks the EIA box, and saving writes either 1 or -1.
   */
  private double itsEIAStd;
  /**
   * Dblcom 635, shown in pivotDistTxtField; the same entry also fills itsPrimAxisOff.
   */
  private double itsPivotDist;
  private double itsXPivotDist;
  private double itsYPivotDist;
  private double itsZPivotDist;

  // Axis offsets used by the dual table offsets section
  private double itsPrimAxisOff;
  /**
   * Set in setupGeneralSection rather than getPanelData: dblcom 287 for a B secondary with a C or
   * A primary, otherwise 286.
   */
  private double itsSecAxisOff;
  /**
   * Dblcom 653, the offset along the axis that is neither primary nor secondary on a dual table.
   */
  private double itsOtherAxisOff;

  /**
   * Nutator angle, dblcom 881. Every test in this class treats zero as no nutator;
   * onDynaTextChange updates it on each edit, and displayNutatorAngle may reset it to 0.
   */
  private double itsNutator;

  // Variables shared by the reposition and nutator sections of panel
  private int itsMecof;

  /**
   * Removed before and added after initializePanel fills the combo, so the selections made while
   * filling it do not run the secondary-axis handler.
   */
  private CRotatesAboutEH itsListener;

  // This is the 2094 intcom value.
  private int itsIntcom2094;

  /**
   * Address registry from the owner, refilled from the option file in getPanelData; the
   * rotates-about handler edits its items, and saveGeneralSectionData sorts and saves them.
   */
  private CBaseRegistry itsRegister;
  /**
   * Default texts for the resolve buttons; jbInit replaces them from resources, and
   * setNutatorWording assigns them to buttons according to the axes and the angle.
   */
  private String itsAPlusDir = "A+ direction (recommended)";
  private String itsAMinusDir = "A- direction";
  private String itsBPlusDir = "B+ direction (recommended)";
  private String itsBMinusDir = "B- direction";
  private String itsShortDist = "Shortest distance (recommended)";
  private String itsReposC =
      "Shortest dist; set C=0 for 0,0,1 tool axis";
  private String itsLastCA =
      "A+; C at last position for 0,0,1 tool axis";
  private String itsLastCB =
      "B+; C at last position for 0,0,1 tool axis";
  private String itsCalc6 = "Enable new calculation (version 6) for A";
  private String itsOptimize = "Optimize for shortest rotation";
  private String itsSkip = "Skip optimize; take first solution";
  /**
   * Mill type from the owner: 3 dual table, 4 table-head, 5 dual head. For any other value
   * initializePanel runs no layout setup.
   */
  private int itsMachineIndex;

  private String itsResolveA = "Resolve A";
  private String itsResolveB = "Resolve B";
  /**
   * Stays null until setTitle is called.
   */
  private String itsPanelTitle;

  /**
   * Creates every widget, layout and border first, because jbInit places and configures these
   * objects and would fail on unset fields. The rotary type listener and the help IDs are attached
   * afterwards. No option-file data is read here; that waits for initializePanel.
   */
  public CPanel_MachType7M(COptionFileGenFrame theFrame,
                           COptFileDocument theOwner)
  {
    super(theOwner, theFrame); // Panel var init here.
    generalPanel = new CPanelWidget();
    cardPanel = new CPanelWidget();
    pivotPanel = new CPanelWidget();
    offsetsPanel = new CPanelWidget();
    nutatorGrp = new CButtonGroupWidget();
    reposButtonGrp = new CButtonGroupWidget();
    nutatorTTGrp = new CButtonGroupWidget();
    nutatorHHPanel = new CPanelWidget();
    nutatorHHGrp = new CButtonGroupWidget();
    rotaryAxisTypeButtonGrp = new CButtonGroupWidget();
    angleLbl = new CLabelWidget();
    directionRadBut = new CRadioButtonWidget();
    controllerRadBut = new CRadioButtonWidget();
    nRadBut = new CRadioButtonWidget();
    circleRadBut = new CRadioButtonWidget();
    rotatesAboutLbl = new CLabelWidget();
    rotatesAboutCombo = new CComboBoxWidget();
    pivotDistLbl = new CLabelWidget();
    pivotDistTxtField = new CDynaTextFloat();
    nutatorLbl = new CLabelWidget();
    nutatorTxtField = new CDynaTextFloat();
    eiaChkBox = new CCheckBoxWidget();
    toolAxisChkBox = new CCheckBoxWidget();
    yesRadBut = new CRadioButtonWidget();
    noRadBut = new CRadioButtonWidget();
    yPivotTxtField = new CDynaTextFloat();
    zPivotTxtField = new CDynaTextFloat();
    yPivotLbl = new CLabelWidget();
    zPivotLbl = new CLabelWidget();
    xPivotTxtField = new CDynaTextFloat();
    xPivotLbl = new CLabelWidget();
    zAxisTxtField = new CDynaTextFloat();
    xAxisTxtField = new CDynaTextFloat();
    axisLbl3 = new CLabelWidget();
    axisLbl2 = new CLabelWidget();
    axisLbl1 = new CLabelWidget();
    yAxisTxtField = new CDynaTextFloat();
    zAxisLbl = new CLabelWidget();
    yAxisLbl = new CLabelWidget();
    xAxisLbl = new CLabelWidget();
    distanceLbl = new CLabelWidget();
    headPositionLbl = new CLabelWidget();
    headPositionCombo = new CComboBoxWidget();
    nutatorLine = new CShape();
    hh1RadBut = new CRadioButtonWidget();
    hh2RadBut = new CRadioButtonWidget();
    hh3RadBut = new CRadioButtonWidget();
    hh4RadBut = new CRadioButtonWidget();
    nutatorChkBox = new CCheckBoxWidget();
    tt1RadBut = new CRadioButtonWidget();
    tt2RadBut = new CRadioButtonWidget();
    tt3RadBut = new CRadioButtonWidget();
    tt4RadBut = new CRadioButtonWidget();
    tt5RadBut = new CRadioButtonWidget();
    etchedBorder1 = new EtchedBorder();
    titledBorder1 = new TitledBorder(etchedBorder1);
    titledBorder2 = new TitledBorder(etchedBorder1);
    titledBorder3 = new TitledBorder(etchedBorder1);
    titledBorder4 = new TitledBorder(etchedBorder1);
    titledBorder5 = new TitledBorder(etchedBorder1);
    titledBorder6 = new TitledBorder(etchedBorder1);
    nutatorGrpCardLayout = new CardLayout();
    // Grid sizes match their contents: 3x2 for the three pivot label-field pairs, 1x2 for Yes/No,
    // 5 rows for the rotary type label and its four buttons, 5 rows for the table buttons and 4
    // rows for the head buttons.
    gridLayout1 = new GridLayout(3, 2, 1, 13);
    gridLayout2 = new GridLayout(1, 2);
    gridLayout3 = new GridLayout(5, 1);
    gridLayout4 = new GridLayout(5, 1, 5, 5);
    gridLayout5 = new GridLayout(4, 1, 5, 5);
    jbInit();
    // One listener on the whole group records which of the four buttons is selected in
    // itsCurRotaryAxis, so saveRotaryTypeData can store it.
    rotaryAxisTypeButtonGrp.addActionListener(new CRotaryAxisEH());
    setHelpIDs();      // set help IDs for all panel items
  }

  /**
   * Adds the head-head buttons for mill type 5 or the table-table buttons for mill type 3 to their
   * group; other types add nothing. Called from setupResolveNutatorSection before the wording and
   * selections are set.
   */
  private void arrangeRadioButtons()
  {
    if (itsMachineIndex == 5)
    { // Dual Head
      nutatorHHGrp.add(hh1RadBut, null);
      nutatorHHGrp.add(hh2RadBut, null);
      nutatorHHGrp.add(hh3RadBut, null);
      nutatorHHGrp.add(hh4RadBut, null);
    }
    else if (itsMachineIndex == 3)
    { // Dual Table
      nutatorTTGrp.add(tt1RadBut, null);
      nutatorTTGrp.add(tt2RadBut, null);
      nutatorTTGrp.add(tt3RadBut, null);
      nutatorTTGrp.add(tt4RadBut, null);
      nutatorTTGrp.add(tt5RadBut, null);
    }
  }

  /**
   * Called by the document to reset the panel to initial values. (non-Javadoc)
   *
   * @see com.zalmezo.optfilegen.CPanel_Base#cancelPanelDataUpdates()
   */
  protected void cancelPanelDataUpdates()
  {
    // Reloading through initializePanel discards every unsaved edit, registry axis changes
    // included, since getPanelData calls initRegisterItems with the file again.
    if (isAddressChanged)
    {
      isAddressChanged = false;
    }
    initializePanel(itsOptFile);
  }

  /**
   * This arranges the various sections dealing with displaying the nutator
   * text field.
   */
  private void displayNutatorAngle() {
    // aNutator records whether the angle field is editable: on a dual table only for a C primary
    // with a B secondary, on a table-head for a C primary with an A or B secondary, and on a dual
    // head always. Besides the enable state, this method can change itsNutator and itsMecof. It
    // must run before setupRepositionSection, which reads nutatorLbl's enabled state.
    boolean aNutator = false;
    // First disable label and tf.
    nutatorLbl.setEnabled(false);
    nutatorTxtField.setEnabled(false);
    switch (itsMachineIndex)
    {
    case 3: // dual table
      if (itsPrimRot == CAXIS_PRIM && itsSecRot == BAXIS_SEC)
      {
        aNutator = true;
      }
      break;
    case 4: // single table head
      // if tilt head and a secondary rotary, enable nutator
      if (itsPrimRot == CAXIS_PRIM && (itsSecRot == BAXIS_SEC || itsSecRot == AAXIS_SEC))
      {
        aNutator = true;
        // Example: table-head, primary 3, secondary 4, head position 88. The field is enabled but
        // shows 0, because the stored angle is dropped.
        if (itsSecRot == AAXIS_SEC && itsHeadPos != 140)
        {
          itsNutator = 0;      // turn off since not on panel
        }
      }
      break;
    case 5: // dual head
      // Always enabled
      aNutator = true;
      // For a dual head C/B pair mecof follows the angle: 12.5 gives 1 and 0 gives 0. For other
      // pairs the angle is kept only if mecof was already nonzero.
      if (itsPrimRot == CAXIS_PRIM && itsSecRot == BAXIS_SEC)
      {
        // If a nutator angle exists, then set mecof to 1 whether it was
        // or not
        if (itsNutator != 0)
        {
          itsMecof = 1;
        }
        else
        { // no nutator so mecof should be 0
          itsMecof = 0;
        }
      }
      else
      {
        if (itsMecof == 0)
        { // There was no nutator present so set nutator to 0
          itsNutator = 0;
        }
      }
      break;
    }

    // The text is written even when the field stays disabled, so it shows 0 after one of the
    // resets above.
    nutatorTxtField.setText(CNumericUtils.doubleToText(itsNutator));

    if (aNutator)
    {
      nutatorLbl.setEnabled(true);
      nutatorTxtField.setEnabled(true);
    }
  }

  /**
   * Returns the first selected button in array order, or null when no button in the array is
   * selected.
   */
  private CRadioButtonWidget getSelectedButton(CRadioButtonWidget[] theButtons)
  {
    for (CRadioButtonWidget aButton : theButtons)
    {
      if (aButton.isSelected())
      {
        return aButton;
      }
    }
    return null;
  }

  /**
   * The selected buttons of the reposition, head-head and table-table groups, null where none is,
   * so that reselectChoices can put them back after a section is set up again.
   */
  private CRadioButtonWidget[] getSelectedChoices()
  {
    return new CRadioButtonWidget[] {
        getSelectedButton(new CRadioButtonWidget[] {yesRadBut, noRadBut}),
        getSelectedButton(new CRadioButtonWidget[] {hh1RadBut, hh2RadBut, hh3RadBut, hh4RadBut}),
        getSelectedButton(new CRadioButtonWidget[] {tt1RadBut, tt2RadBut, tt3RadBut, tt4RadBut,
            tt5RadBut})};
  }

  /**
   * Reselects each saved button so the choice survives the preselection from itsIntcom2094 during
   * a rebuild; null entries, for groups where nothing was selected, are skipped.
   */
  private void reselectChoices(CRadioButtonWidget[] theChoices)
  {
    for (CRadioButtonWidget aChoice : theChoices)
    {
      if (aChoice != null)
      {
        aChoice.setSelected(true);
      }
    }
  }

  /**
   * The label and the combo always change enable state together.
   */
  private void enableHeadPosition(boolean isEnabled)
  {
    headPositionLbl.setEnabled(isEnabled);
    headPositionCombo.setEnabled(isEnabled);
  }

  /**
   * Read format item data and fill vars needed by sections of panel.
   */
  protected void getPanelData()
  {
    int aTmpVal;
    // Registry items are refilled from the current file before any of them are looked up.
    itsRegister = itsOwner.getAddrRegistry();
    itsRegister.initRegisterItems(itsOptFile);
    itsSecRotAddr = itsRegister.getAddressByNbr(13);
    itsSecRot = itsOptFile.getIntcomValue(2082);

    // General panel
    itsToolAxis = itsOptFile.getIntcomValue(2097);
    itsIntcom2094 = itsOptFile.getIntcomValue(2094);
    itsHeadPos = itsOptFile.getIntcomValue(2098);
    itsMecof = itsOptFile.getIntcomValue(4640);
    itsEIAStd = itsOptFile.getDblcomValue(657);
    itsPivotDist = itsOptFile.getDblcomValue(635);
    // store dual variants of primary axis off.
    itsPrimAxisOff = itsOptFile.getDblcomValue(635);
    itsOtherAxisOff = itsOptFile.getDblcomValue(653);

    // Nutator panel
    itsNutator = itsOptFile.getDblcomValue(881);
    itsXPivotDist = itsOptFile.getDblcomValue(1031);
    itsYPivotDist = itsOptFile.getDblcomValue(1032);
    itsZPivotDist = itsOptFile.getDblcomValue(1033);

    // Rotary axis panel
    // 2089 = rotary axis type
    aTmpVal = itsOptFile.getIntcomValue(2082) - 3 + 2089;
    // Stored codes are remapped to panel order: 0 to 0, 3 to 1, 1 to 2 and 2 to 3, so stored 3
    // selects the controller button. Any other stored value leaves itsCurRotaryAxis at its
    // previous value.
    switch (itsOptFile.getIntcomValue(aTmpVal))
    { // In panel order
    case 0:
      itsCurRotaryAxis = 0;
      break;
    case 1:
      itsCurRotaryAxis = 2;
      break;
    case 2:
      itsCurRotaryAxis = 3;
      break;
    case 3:
      itsCurRotaryAxis = 1;
      break;
    }

    // Primary rotary code, read last; the setup methods compare it with AAXIS_PRIM to CAXIS_PRIM.
    itsPrimRot = itsOptFile.getIntcomValue(2078);
  }

  /**
   * Called when the document needs to make the panel visible.  The document
   * checks to see if its own value has this as the key.  (non-Javadoc)
   *
   * @see com.zalmezo.optfilegen.CPanel_Base#getPanelKey()
   */
  public String getPanelKey()
  {
    return PANEL_KEY;
  }

  /**
   * Returns a panel title used to store it in the tree.  The title is really
   * dependent on the panel contents as well as the panel key.  itsPanelTitle
   * is set through setTitle.  (non-Javadoc)
   *
   * @see com.zalmezo.optfilegen.CPanel_Base#getPanelTitle()
   */
  public String getPanelTitle()
  {
    return itsPanelTitle;
  }

  /**
   * Use the option file object to fill in existing data as found in the file.
   *
   * @param theOptFile
   */
  protected void initializePanel(CBaseOptFile theOptFile)
  {
    itsOptFile = theOptFile;  // Store opt file so can be accessed by other
    // routines
    itsMachType_Gen = itsOptFile.getType_Specific();
    // The mill type selects both the combo list and the setup routine below.
    itsMachineIndex = itsOwner.getMillType();

    // The fields must be filled before the setups, which read the fields rather than the file.
    getPanelData();
    // The old listener is removed first, so replacing the model and making selections during setup
    // do not run the secondary-axis handler; a new listener is attached at the end.
    rotatesAboutCombo.removeActionListener(itsListener);

    // Fill the variables for this combo box based on the panel type.
    if (itsMachineIndex == 4)
    {
      // A new model is built on each load because setupGeneralSection removes the primary axis
      // from it. The model copies the array, so AXES stays whole. For primary 2, table-head keeps
      // X and Z and the other types keep only X.
      rotatesAboutComboModel = new DefaultComboBoxModel<>(AXES2);
    }
    else
    {
      rotatesAboutComboModel = new DefaultComboBoxModel<>(AXES);
    }

    rotatesAboutCombo.setModel(rotatesAboutComboModel);
    // dual table, table-head, dual head.
    switch (itsMachineIndex)
    {
    case 3:
      setupDualTableMill();
      break;
    case 4:
      setupTableHeadMill();
      break;
    case 5:
      setupDualHeadMill();
      break;
    } // end of switch

    // Runs after the layout setup because it depends on the nutator label's enabled state, which
    // displayNutatorAngle sets.
    setupRepositionSection();

    // Add the action listeners which rely on previous events to be
    // made.
    itsListener = new CRotatesAboutEH();
    rotatesAboutCombo.addActionListener(itsListener);
    // Applies the owner's calc flag to each numeric field.
    turnOffCalc(itsOwner.getCalcFlag());
  }

  /**
   * Builds the fixed layout with absolute bounds: a general section, a rotary type group, a card
   * panel with pivot and offsets cards, the reposition group and the nutator card group. Default
   * English texts are set first and then replaced from the resource bundle where its lookups
   * succeed.
   */
  private void jbInit()
  {
    setLayout(null);
    nutatorGrp.setLayout(nutatorGrpCardLayout);
    // Note that the title is changed when the panel is initialized
    border1 = BorderFactory.createCompoundBorder(titledBorder1,
        BorderFactory.createEmptyBorder(5, 5, 5, 3));
    border2 = BorderFactory.createCompoundBorder(titledBorder2,
        BorderFactory.createEmptyBorder(5, 5, 5, 3));
    border3 = BorderFactory.createCompoundBorder(titledBorder3,
        BorderFactory.createEmptyBorder(5, 5, 5, 3));
    border4 = BorderFactory.createCompoundBorder(titledBorder4,
        BorderFactory.createEmptyBorder(5, 5, 5, 3));
    border5 = BorderFactory.createCompoundBorder(titledBorder5,
        BorderFactory.createEmptyBorder(2, 15, 5, 50));
    border6 = BorderFactory.createCompoundBorder(titledBorder6,
        BorderFactory.createEmptyBorder(5, 5, 10, 3));
    titledBorder1.setTitle("General");
    titledBorder2.setTitle("Rotary Axis Type");
    titledBorder3.setTitle("Offsets");
    // setNutatorWording later resets this title to the A or B resolve text.
    titledBorder4.setTitle(itsResolveA);
    titledBorder5.setTitle("Reposition C to 0 for 0,0,1 tool axis");
    titledBorder6.setTitle("Secondary to Primary Pivot Point Dist");
    nutatorGrp.setBorder(border4);
    // borders changed below.
    generalPanel.setBorder(border1);
    generalPanel.setLayout(null);
    yesRadBut.setText("Yes");
    noRadBut.setText("No");
    reposButtonGrp.setBorder(border5);

    // Positions are absolute because the panel layout is null; the sections form two columns, at x
    // 10 and at x 355.
    reposButtonGrp.setBounds(new Rectangle(355, 165, 305, 50));
    reposButtonGrp.setLayout(gridLayout2);
    pivotPanel.setBorder(border6);
    pivotPanel.setBounds(new Rectangle(0, 0, 251, 135));
    pivotPanel.setLayout(gridLayout1);
    yPivotLbl.setPreferredSize(new Dimension(110, 25));
    yPivotLbl.setText("Along Y-Axis:");
    zPivotLbl.setPreferredSize(new Dimension(110, 25));
    zPivotLbl.setText("Along Z-Axis:");
    xPivotLbl.setPreferredSize(new Dimension(110, 25));
    xPivotLbl.setText("Along X-Axis:");
    offsetsPanel.setBorder(border3);
    offsetsPanel.setLayout(null);
    zAxisTxtField.setBounds(new Rectangle(70, 110, 100, 24));
    xAxisTxtField.setBounds(new Rectangle(70, 50, 100, 24));
    axisLbl3.setText("()");
    axisLbl3.setBounds(new Rectangle(177, 110, 70, 24));
    axisLbl2.setText("()");
    axisLbl2.setBounds(new Rectangle(177, 80, 70, 24));
    axisLbl1.setText("()");
    axisLbl1.setBounds(new Rectangle(177, 50, 70, 24));
    yAxisTxtField.setBounds(new Rectangle(70, 80, 100, 24));
    zAxisLbl.setText("Z-Axis:");
    zAxisLbl.setBounds(new Rectangle(15, 110, 55, 24));
    yAxisLbl.setText("Y-Axis:");
    yAxisLbl.setBounds(new Rectangle(15, 80, 55, 24));
    xAxisLbl.setText("X-Axis:");
    xAxisLbl.setBounds(new Rectangle(15, 50, 55, 24));
    distanceLbl.setText("Distance directed along:");
    distanceLbl.setBounds(new Rectangle(10, 20, 165, 24));
    xPivotTxtField.setPreferredSize(new Dimension(100, 25));
    yPivotTxtField.setPreferredSize(new Dimension(100, 25));
    zPivotTxtField.setPreferredSize(new Dimension(100, 25));
    headPositionLbl.setText("Head Position:");
    headPositionLbl.setBounds(new Rectangle(15, 161, 120, 25));
    headPositionCombo.setBounds(new Rectangle(136, 160, 190, 28));
    gridLayout1.setVgap(12);
    gridLayout5.setHgap(3);
    gridLayout4.setHgap(3);

    add(generalPanel);
    generalPanel.setBounds(new Rectangle(10, 10, 340, 205));
    rotatesAboutLbl.setText("Rotates About:");
    generalPanel.add(rotatesAboutLbl);
    rotatesAboutLbl.setBounds(new Rectangle(15, 25, 119, 25));
    generalPanel.add(rotatesAboutCombo);
    rotatesAboutCombo.setBounds(new Rectangle(136, 25, 115, 27));
    pivotDistLbl.setText("Pivot Distance:");
    pivotDistLbl.setBounds(new Rectangle(15, 130, 120, 24));
    pivotDistTxtField.setBounds(new Rectangle(136, 130, 115, 25));
    nutatorLbl.setText("Nutator Angle:");
    nutatorLbl.setBounds(new Rectangle(15, 100, 120, 24));
    nutatorTxtField.setBounds(new Rectangle(136, 100, 115, 24));
    eiaChkBox.setText(" EIA standard");
    generalPanel.add(eiaChkBox);
    eiaChkBox.setBounds(new Rectangle(15, 60, 141, 24));
    toolAxisChkBox.setText(" Tool Axis/0,0,1=0");
    toolAxisChkBox.setBounds(new Rectangle(170, 60, 165, 24));
    generalPanel.add(toolAxisChkBox);
    generalPanel.add(headPositionLbl, null);
    generalPanel.add(headPositionCombo, null);
    generalPanel.add(nutatorLbl);
    generalPanel.add(nutatorTxtField);
    generalPanel.add(pivotDistLbl);
    generalPanel.add(pivotDistTxtField);
    rotaryAxisTypeButtonGrp.setBorder(border2);

    rotaryAxisTypeButtonGrp.setLayout(gridLayout3);
    add(rotaryAxisTypeButtonGrp);
    rotaryAxisTypeButtonGrp.setBounds(new Rectangle(10, 218, 340, 170));
    angleLbl.setText("Angle is between....");
    rotaryAxisTypeButtonGrp.add(angleLbl);
    directionRadBut.setText(" 0 and 359.99 ... +/- indicates direction");
    directionRadBut.setSelected(true);
    rotaryAxisTypeButtonGrp.add(directionRadBut);
    controllerRadBut.setText(" 0 and 359.99 ... controller takes shortest path");
    rotaryAxisTypeButtonGrp.add(controllerRadBut);
    nRadBut.setText(" -n and +n  (n = max departure of rotary)");
    rotaryAxisTypeButtonGrp.add(nRadBut);
    circleRadBut.setText(" -359.99 and +359.99");
    rotaryAxisTypeButtonGrp.add(circleRadBut);

    // The card names "pivotPanel" and "offsetsPanel" given here are the names the setup methods
    // show.
    cardPanel.setLayout(new CardLayout(1, 1));
    add(cardPanel);
    cardPanel.add(pivotPanel, "pivotPanel");
    pivotPanel.add(xPivotLbl, null);
    pivotPanel.add(xPivotTxtField, null);
    pivotPanel.add(yPivotLbl, null);
    pivotPanel.add(yPivotTxtField, null);
    pivotPanel.add(zPivotLbl, null);
    pivotPanel.add(zPivotTxtField, null);
    cardPanel.add(offsetsPanel, "offsetsPanel");
    offsetsPanel.add(yAxisLbl);
    offsetsPanel.add(zAxisTxtField);
    offsetsPanel.add(zAxisLbl);
    offsetsPanel.add(axisLbl2);
    offsetsPanel.add(axisLbl3);
    offsetsPanel.add(axisLbl1);
    offsetsPanel.add(xAxisTxtField);
    offsetsPanel.add(distanceLbl, null);
    offsetsPanel.add(xAxisLbl);
    offsetsPanel.add(yAxisTxtField);
    add(reposButtonGrp, null);
    reposButtonGrp.add(yesRadBut, null);
    reposButtonGrp.add(noRadBut, null);
    add(nutatorGrp, null);
    cardPanel.setBounds(new Rectangle(355, 10, 305, 150));

    String aHead1 = "Closest Resolve";
    String aHead2 = "Always Quadrants 1 & 4";
    String aHead3 = "Always Quadrants 2 & 3";
    headPositionCombo.setEditable(false);
    nutatorHHPanel.setLayout(null);
    nutatorGrp.setBounds(new Rectangle(355, 218, 305, 170));
    nutatorTTGrp.setLayout(gridLayout4);
    nutatorHHGrp.setLayout(gridLayout5);
    // The card names "dualTable" and "dualHead" are the ones setupResolveNutatorSection shows.
    nutatorGrp.add(nutatorTTGrp, "dualTable");
    nutatorGrp.add(nutatorHHPanel, "dualHead");
    nutatorChkBox.setText(itsCalc6);
    nutatorHHGrp.setBounds(new Rectangle(3, 5, 280, 88));
    nutatorLine.setBounds(new Rectangle(10, 103, 250, 2));
    nutatorChkBox.setBounds(new Rectangle(3, 110, 280, 24));
    nutatorHHPanel.add(nutatorHHGrp, null);
    nutatorHHPanel.add(nutatorChkBox, null);
    nutatorHHPanel.add(nutatorLine, null);

    // An exception such as a missing key stops the lookups at that point and keeps the defaults
    // for every later text; the combo items below are added either way.
    ResourceBundle aResources = ResourceManager.getResources();
    try
    {
      angleLbl.setText(aResources.getString("CPanel_MachType7M.angleLbl"));
      axisLbl1.setText(aResources.getString("CPanel_MachType7M.axisLbl1"));
      axisLbl2.setText(aResources.getString("CPanel_MachType7M.axisLbl2"));
      axisLbl3.setText(aResources.getString("CPanel_MachType7M.axisLbl3"));
      circleRadBut.setText(aResources.getString("CPanel_MachType7M.circleRadButton"));
      controllerRadBut.setText(aResources.getString("CPanel_MachType7M.controllerRadButton"));
      directionRadBut.setText(aResources.getString("CPanel_MachType7M.directionRadButton"));
      nRadBut.setText(aResources.getString("CPanel_MachType7M.nRadButton"));
      eiaChkBox.setText(aResources.getString("CPanel_MachType7M.eiaChkBox"));
      nutatorLbl.setText(aResources.getString("CPanel_MachType7M.nutatorLbl"));
      pivotDistLbl.setText(aResources.getString("CPanel_MachType7M.pivotDistLbl"));
      rotatesAboutLbl.setText(aResources.getString("CPanel_MachType7M.rotatesAboutLbl"));
      toolAxisChkBox.setText(aResources.getString("CPanel_MachType7M.toolAxisChkBox"));
      xAxisLbl.setText(aResources.getString("CPanel_MachType7M.xAxisLbl"));
      yAxisLbl.setText(aResources.getString("CPanel_MachType7M.yAxisLbl"));
      zAxisLbl.setText(aResources.getString("CPanel_MachType7M.zAxisLbl"));
      // Axis names come from the General resources.
      AXES[0] = aResources.getString("General.xAxis");
      // AXES2 shares the X and Y texts with AXES, so CRotatesAboutEH can compare against AXES
      // whichever list the combo holds.
      AXES2[0] = AXES[0];
      AXES[1] = aResources.getString("General.yAxis");
      AXES2[1] = AXES[1];
      xPivotLbl.setText(aResources.getString("CPanel_MachType7M.xPivotLbl"));
      yPivotLbl.setText(aResources.getString("CPanel_MachType7M.yPivotLbl"));
      zPivotLbl.setText(aResources.getString("CPanel_MachType7M.zPivotLbl"));
      yesRadBut.setText(aResources.getString("General.Yes"));
      noRadBut.setText(aResources.getString("General.No"));
      headPositionLbl.setText(aResources.getString("CPanel_MachType7M.headPositionLbl"));
      aHead1 = aResources.getString("CPanel_MachType7M.aHead1");
      aHead2 = aResources.getString("CPanel_MachType7M.aHead2");
      aHead3 = aResources.getString("CPanel_MachType7M.aHead3");
      itsAPlusDir = aResources.getString("CPanel_MachType7M.itsAPlusDir");
      itsAMinusDir = aResources.getString("CPanel_MachType7M.itsAMinusDir");
      itsBPlusDir = aResources.getString("CPanel_MachType7M.itsBPlusDir");
      itsBMinusDir = aResources.getString("CPanel_MachType7M.itsBMinusDir");
      itsShortDist = aResources.getString("CPanel_MachType7M.itsShortDist");
      itsReposC = aResources.getString("CPanel_MachType7M.itsReposC");
      itsLastCA = aResources.getString("CPanel_MachType7M.itsLastCA");
      itsLastCB = aResources.getString("CPanel_MachType7M.itsLastCB");
      itsCalc6 = aResources.getString("CPanel_MachType7M.itsCalc6");
      itsSkip = aResources.getString("CPanel_MachType7M.itsSkip");
      itsOptimize = aResources.getString("CPanel_MachType7M.itsOptimize");
      titledBorder1.setTitle(aResources.getString("CPanel_MachType7M.titledBorder1"));
      titledBorder2.setTitle(aResources.getString("CPanel_MachType7M.titledBorder2"));
      titledBorder3.setTitle(aResources.getString("CPanel_MachType7M.titledBorder3"));
      titledBorder5.setTitle(aResources.getString("CPanel_MachType7M.titledBorder5"));
      titledBorder6.setTitle(aResources.getString("CPanel_MachType7M.titledBorder6"));
      itsResolveA = aResources.getString("CPanel_MachType7M.itsResolveA");
      itsResolveB = aResources.getString("CPanel_MachType7M.itsResolveB");
      distanceLbl.setText(aResources.getString("CPanel_MachType7M.distanceLbl"));
    }
    catch (Exception e)
    { // do nothing
    }

    // Add the items for the combo box.
    headPositionCombo.addItem(aHead1);
    headPositionCombo.addItem(aHead2);
    headPositionCombo.addItem(aHead3);
  }

  /* (non-Javadoc)
   * @see com.zalmezo.widgets.CDynaTextOwner#onDynaTextChange(com.zalmezo.widgets.CDynaText, java.lang.String)
   */
  public void onDynaTextChange(CDynaText theWidget, String theNewValue)
  {
    // Empty text clears mecof but leaves itsNutator at its last value. Any other text is parsed
    // into itsNutator and sets mecof to 1, even text that parses to 0; for example "0" on a
    // table-head enables the head position combo and still sets mecof to 1.
    if (theNewValue.compareTo("") != 0)
    {
      itsNutator = CNumericUtils.textToDouble(theNewValue);
      if (itsMachineIndex == 4)
      { // Single Table Head.
        // Enable or disable the Head Position combo box
        if (itsNutator == 0)
        {
          enableHeadPosition(true);
        }
        else
        {
          enableHeadPosition(false);
        }
      }
      itsMecof = 1;
    }
    else
    {
      itsMecof = 0;  // no nutator
    }
    // The user's choices and the calc 6 box are captured before the rebuild and restored after it,
    // because the setups preselect from file values. Example: typing 15 on a table-head C/B mill
    // makes the Yes/No group visible, and an existing Yes/No choice stays selected.
    CRadioButtonWidget[] aChoices = getSelectedChoices();
    boolean aCalc6 = nutatorChkBox.isSelected();
    setupRepositionSection();
    setupResolveNutatorSection();
    // The choices the user made stay selected across the rebuild.
    reselectChoices(aChoices);
    nutatorChkBox.setSelected(aCalc6);
  }

  /**
   * Writes EIA to 657 as 1 or -1 and the tool axis to 2097 as 1 or 0, then the pivot distance when
   * editable, the registry with the secondary code, and the head position when its combo is
   * enabled.
   */
  private void saveGeneralSectionData()
  {
    if (eiaChkBox.isSelected())
    {
      itsOptFile.setDblcomValue(657, 1);
    }
    else
    {
      itsOptFile.setDblcomValue(657, -1);
    }
    if (toolAxisChkBox.isSelected())
    {
      itsOptFile.setIntcomValue(2097, 1);
    }
    else
    {
      itsOptFile.setIntcomValue(2097, 0);
    }

    // Pivot distance text field is disabled on dual table.
    if (pivotDistTxtField.isEnabled())
    {
      itsOptFile.setDblcomValue(635, CNumericUtils.textToDouble(pivotDistTxtField.getText()));
    }

    // When the registry is null, as before initializePanel, neither the addresses nor 2082 are
    // written; the addresses are sorted before they are saved.
    if (itsRegister != null)
    {
      itsRegister.sortAddresses();
      itsRegister.saveAllAddresses();
      itsOptFile.setIntcomValue(2082, itsSecRot);
    }

    if (headPositionCombo.isEnabled())
    {
      // Indexes 0, 1 and 2 store 88, 148 and 149. With the combo disabled, 2098 keeps its prior
      // value unless a later save step writes it.
      switch (headPositionCombo.getSelectedIndex())
      {
      case 0: // Closest resolve
        itsOptFile.setIntcomValue(2098, 88);
        break;
      case 1: // Quadrants 1,4
        itsOptFile.setIntcomValue(2098, 148);
        break;
      case 2: // Quadrants 2,3
        itsOptFile.setIntcomValue(2098, 149);
        break;
      }
    }
  }

  /**
   * Runs last in savePanelData. For a table-head with a C primary and an A or B secondary it
   * writes 2094 again, replacing the value saveRepositionNutatorSectionsData stored. It then
   * writes 2079 to 2086 from the primary axis, and twelve doubles 640 to 651 together with intcom
   * 859.
   */
  private void saveMiscellaneousData() {
    int aChkVal;
    if (itsMachineIndex == 4) {
      if (itsPrimRot == CAXIS_PRIM
          && (itsSecRot == AAXIS_SEC || itsSecRot == BAXIS_SEC)) {
        if (itsNutator != 0) { // nutator

          if (yesRadBut.isSelected()) {
            itsOptFile.setIntcomValue(2094, 2);
            // reposition to 0
          } else {
            itsOptFile.setIntcomValue(2094, 0);
          }
        }
        else // no nutator
          itsOptFile.setIntcomValue(2094, 0);
      }
    }

    // Each primary code writes a fixed set of six values; a code outside 1 to 3 writes none.
    switch (itsPrimRot) {
      case AAXIS_PRIM: // primary is X (A)
        itsOptFile.setIntcomValue(2079, 2);
        itsOptFile.setIntcomValue(2080, 3);
        itsOptFile.setIntcomValue(2081, 4);
        itsOptFile.setIntcomValue(2084, 4);
        itsOptFile.setIntcomValue(2085, 5);
        itsOptFile.setIntcomValue(2086, 6);
        break;
      case BAXIS_PRIM: // primary is Y (B)
        itsOptFile.setIntcomValue(2079, 1);
        itsOptFile.setIntcomValue(2080, 3);
        itsOptFile.setIntcomValue(2081, 5);
        itsOptFile.setIntcomValue(2084, 5);
        itsOptFile.setIntcomValue(2085, 4);
        itsOptFile.setIntcomValue(2086, 6);
        break;
      case CAXIS_PRIM: // primary is Z
        itsOptFile.setIntcomValue(2079, 2);
        itsOptFile.setIntcomValue(2080, 1);
        itsOptFile.setIntcomValue(2081, 6);
        itsOptFile.setIntcomValue(2084, 6);
        itsOptFile.setIntcomValue(2085, 5);
        itsOptFile.setIntcomValue(2086, 4);
        break;
    }

    // aChkVal selects whether the A or B primary branch applies: for a dual head it is the
    // tool-axis value 2097 that saveGeneralSectionData just wrote, for other mills dblcom 640
    // truncated to int. Example: a dual table with primary A and 640 stored as 1.0 gives aChkVal
    // 1, so the final branch writes 640 = 1 and 859 = 72.
    if (itsMachineIndex == 5) { // Dual Head Mill
      aChkVal = itsOptFile.getIntcomValue(2097);
      // Mecof is recomputed from the angle and stored in 4640 only for a dual head.
      if (itsNutator != 0) { // nutator

        itsMecof = 1;
      }
      else // no nutator
        itsMecof = 0;
      itsOptFile.setIntcomValue(4640, itsMecof);
    }
    else {
      aChkVal = (int) itsOptFile.getDblcomValue(640);
    }

    if (itsPrimRot == AAXIS_PRIM && aChkVal != 1) {

      itsOptFile.setDblcomValue(640, -1);
      itsOptFile.setDblcomValue(643, 0);
      itsOptFile.setDblcomValue(646, 0);
      itsOptFile.setDblcomValue(649, 0);

      itsOptFile.setDblcomValue(641, 0);
      itsOptFile.setDblcomValue(644, 1);
      itsOptFile.setDblcomValue(647, 0);
      itsOptFile.setDblcomValue(650, 0);

      itsOptFile.setDblcomValue(642, 0);
      itsOptFile.setDblcomValue(645, 0);
      itsOptFile.setDblcomValue(648, -1);
      itsOptFile.setDblcomValue(651, 0);
      itsOptFile.setIntcomValue(859, 71);

    }// end if
    else if (itsPrimRot == BAXIS_PRIM && aChkVal != 1) {

      itsOptFile.setDblcomValue(640, -1);
      itsOptFile.setDblcomValue(643, 0);
      itsOptFile.setDblcomValue(646, 0);
      itsOptFile.setDblcomValue(649, 0);

      itsOptFile.setDblcomValue(641, 0);
      itsOptFile.setDblcomValue(644, -1);
      itsOptFile.setDblcomValue(647, 0);
      itsOptFile.setDblcomValue(650, 0);

      itsOptFile.setDblcomValue(642, 0);
      itsOptFile.setDblcomValue(645, 0);
      itsOptFile.setDblcomValue(648, 1);
      itsOptFile.setDblcomValue(651, 0);
      itsOptFile.setIntcomValue(859, 71);
    }
    else {

      itsOptFile.setDblcomValue(640, 1);
      itsOptFile.setDblcomValue(643, 0);
      itsOptFile.setDblcomValue(646, 0);
      itsOptFile.setDblcomValue(649, 0);

      itsOptFile.setDblcomValue(641, 0);
      itsOptFile.setDblcomValue(644, 1);
      itsOptFile.setDblcomValue(647, 0);
      itsOptFile.setDblcomValue(650, 0);

      itsOptFile.setDblcomValue(642, 0);
      itsOptFile.setDblcomValue(645, 0);
      itsOptFile.setDblcomValue(648, 1);
      itsOptFile.setDblcomValue(651, 0);
      itsOptFile.setIntcomValue(859, 72);
    }// end else

    // For a dual head with a nutator and any pair other than C/B, the default block is written
    // again, replacing an A or B branch's doubles but leaving 859 as that branch set it.
    if (itsMachineIndex == 5 && itsMecof == 1 && (itsSecRot != BAXIS_SEC || itsPrimRot != CAXIS_PRIM)) {
      itsOptFile.setDblcomValue(640, 1);
      itsOptFile.setDblcomValue(643, 0);
      itsOptFile.setDblcomValue(646, 0);
      itsOptFile.setDblcomValue(649, 0);

      itsOptFile.setDblcomValue(641, 0);
      itsOptFile.setDblcomValue(644, 1);
      itsOptFile.setDblcomValue(647, 0);
      itsOptFile.setDblcomValue(650, 0);

      itsOptFile.setDblcomValue(642, 0);
      itsOptFile.setDblcomValue(645, 0);
      itsOptFile.setDblcomValue(648, 1);
      itsOptFile.setDblcomValue(651, 0);

    }
  }

  /**
   * Only a dual table saves offsets. Each of the four axis pairs maps the X, Y and Z fields to the
   * same entries setOffsetSection filled them from: 635 for the primary, 286 for an A secondary or
   * 287 for a B secondary, and 653 for the third axis. Other pairs write nothing. Example: primary
   * C, secondary B gives X to 653, Y to 287 and Z to 635.
   */
  private void saveOffsetData() {
    if (itsMachineIndex == 3) {
      if (itsSecRot == AAXIS_SEC && itsPrimRot == BAXIS_PRIM) {
        itsOptFile.setDblcomValue(286, CNumericUtils
            .textToDouble(xAxisTxtField.getText()));
        // secondary
        itsOptFile.setDblcomValue(635, CNumericUtils
            .textToDouble(yAxisTxtField.getText()));
        // primary
        itsOptFile.setDblcomValue(653, CNumericUtils
            .textToDouble(zAxisTxtField.getText()));
        // tertiary
      }
      else if (itsSecRot == AAXIS_SEC && itsPrimRot == CAXIS_PRIM) {
        itsOptFile.setDblcomValue(286, CNumericUtils
            .textToDouble(xAxisTxtField.getText()));
        // secondary
        itsOptFile.setDblcomValue(653, CNumericUtils
            .textToDouble(yAxisTxtField.getText()));
        // tertiary
        itsOptFile.setDblcomValue(635, CNumericUtils
            .textToDouble(zAxisTxtField.getText()));
        // primary
      }
      else if (itsSecRot == BAXIS_SEC && itsPrimRot == AAXIS_PRIM) {
        itsOptFile.setDblcomValue(635, CNumericUtils
            .textToDouble(xAxisTxtField.getText()));
        // primary
        itsOptFile.setDblcomValue(287, CNumericUtils
            .textToDouble(yAxisTxtField.getText()));
        // secondary
        itsOptFile.setDblcomValue(653, CNumericUtils
            .textToDouble(zAxisTxtField.getText()));
        // tertiary
      }
      else if (itsSecRot == BAXIS_SEC && itsPrimRot == CAXIS_PRIM) {
        itsOptFile.setDblcomValue(653, CNumericUtils
            .textToDouble(xAxisTxtField.getText()));
        // tertiary
        itsOptFile.setDblcomValue(287, CNumericUtils
            .textToDouble(yAxisTxtField.getText()));
        // secondary
        itsOptFile.setDblcomValue(635, CNumericUtils
            .textToDouble(zAxisTxtField.getText()));
        // primary
      }
    }
  }

  /**
   * Called when the option file is being instructed to save all panel data.
   * (non-Javadoc)
   *
   * @see com.zalmezo.optfilegen.CPanel_Base#savePanelData()
   */
  protected void savePanelData()
  {
    // Order matters: the general step stores 2082 before the rotary type step reads it back to
    // find its entry, and the later steps write 2094 and 2098 again, so the last write for the
    // mill type is what remains.
    saveGeneralSectionData();
    saveRotaryTypeData();
    saveOffsetData();      // Dual table panel
    savePivotDistanceData(); // for dual head mill
    saveRepositionNutatorSectionsData();
    saveMiscellaneousData();
  }

  /**
   * Dual head only. The three fields are always written, and 2098 becomes 1 when any of them
   * differs from the value getPanelData read, e.g. X changed from 0 to 10.5.
   */
  private void savePivotDistanceData()
  {
    double a1031;
    double a1032;
    double a1033;

    if (itsMachineIndex == 5)
    {
      a1031 = CNumericUtils.textToDouble(xPivotTxtField.getText());
      a1032 = CNumericUtils.textToDouble(yPivotTxtField.getText());
      a1033 = CNumericUtils.textToDouble(zPivotTxtField.getText());
      itsOptFile.setDblcomValue(1031, a1031);
      itsOptFile.setDblcomValue(1032, a1032);
      itsOptFile.setDblcomValue(1033, a1033);
      // Flag a change of the pivot distances
      if ((a1031 != itsXPivotDist) || (a1032 != itsYPivotDist) || (a1033 != itsZPivotDist))
      {
        itsOptFile.setIntcomValue(2098, 1);
      }
    }
  }

  private void saveRepositionNutatorSectionsData()
  {
    // Reposition and nutator sections
    itsOptFile.setDblcomValue(881, itsNutator);
    // aVal stays 0 when no button in the group is selected.
    int aVal = 0;
    // Head-head buttons map to 0, 2, 12 and 13, the inverse of the preselection in
    // setupResolveNutatorSection.
    if (itsMachineIndex == 5)
    {
      // Dual Head mech:
      if (hh1RadBut.isSelected())
      {
        aVal = 0;
      }
      else if (hh2RadBut.isSelected())
      {
        aVal = 2;
      }
      else if (hh3RadBut.isSelected())
      {
        aVal = 12;
      }
      else if (hh4RadBut.isSelected())
      {
        aVal = 13;
      }
      itsOptFile.setIntcomValue(2094, aVal);
      // The box stores 2098 and the 1074 constant as a pair; setupResolveNutatorSection checks the
      // box again only when 2098 is 1 and 1074 is 90.
      if (nutatorChkBox.isSelected())
      {
        itsOptFile.setIntcomValue(2098, 1); // Enable calc 6

        itsOptFile.setDblcomValue(1074, 90); // Calculation 6 constant
      }
      else
      {
        itsOptFile.setIntcomValue(2098, 0); // Enable calc 5

        itsOptFile.setDblcomValue(1074, 0);
      }
    }
    else if (itsMachineIndex == 3)
    {
      // Dual table mech has different options
      // Only gets saved for C & A
      if (itsPrimRot == CAXIS_PRIM && itsSecRot == AAXIS_SEC)
      {
        // Example: with tt4 selected, 12 is stored, and setupResolveNutatorSection maps 12 back to
        // tt4 on reload.
        if (tt1RadBut.isSelected())
        {
          aVal = 0;
        }
        else if (tt2RadBut.isSelected())
        {
          aVal = 1;
        }
        else if (tt3RadBut.isSelected())
        {
          aVal = 2;
        }
        else if (tt4RadBut.isSelected())
        {
          aVal = 12;
        }
        else if (tt5RadBut.isSelected())
        {
          aVal = 13;
        }
        itsOptFile.setIntcomValue(2094, aVal);
      }
      else if (itsNutator != 0)
      {
        // All other nutator possibilities for a dual table
        if (itsPrimRot == CAXIS_PRIM && itsSecRot == BAXIS_SEC)
        {
          if (yesRadBut.isSelected())
          {
            itsOptFile.setIntcomValue(2094, 2);
            // Half cal, reposition to 0
          }
          else
          {
            itsOptFile.setIntcomValue(2094, 0);
            // Full cal
          }
        }
      }
      else
      { // Nutator of zero
        itsOptFile.setIntcomValue(2094, 0); // Full cal
      }
    }
    else
    { // Table-Head Mill
      // A zero angle writes nothing here; saveMiscellaneousData handles the C/A and C/B pairs
      // afterwards.
      if (itsNutator != 0)
      {
        if (itsPrimRot == CAXIS_PRIM && itsSecRot == BAXIS_SEC)
        {
          if (yesRadBut.isSelected())
          {
            itsOptFile.setIntcomValue(2094, 2);
            // Half cal, reposition to 0
          }
          else
          {
            itsOptFile.setIntcomValue(2094, 0);
            // Full cal
          }
        }
        else if (itsPrimRot == CAXIS_PRIM && itsSecRot == AAXIS_SEC)
        {
          // Setting itsHeadPos to 140 keeps displayNutatorAngle from zeroing this angle on a later
          // rebuild, and 2098 stores the same value.
          itsHeadPos = 140;
          itsOptFile.setIntcomValue(2098, itsHeadPos);

        }
      }
    }
  }

  /**
   * Inverse of the remapping in getPanelData: panel indexes 0, 1, 2, 3 store 0, 3, 1, 2 at the
   * entry given by the 2082 value minus 3 plus 2089, with 2082 read after saveGeneralSectionData
   * has written the new secondary. Example: secondary changed to 5 with the controller button
   * selected stores 3 in 2091.
   */
  private void saveRotaryTypeData()
  {

    switch (itsCurRotaryAxis)
    {
    case 0: // Direction
      itsOptFile.setIntcomValue(itsOptFile.getIntcomValue(2082) - 3 + 2089, 0);
      break;

    case 1:// Controller picks shortest
      itsOptFile.setIntcomValue(itsOptFile.getIntcomValue(2082) - 3 + 2089, 3);
      break;

    case 2:// |n(max departure)| +/-
      itsOptFile.setIntcomValue(itsOptFile.getIntcomValue(2082) - 3 + 2089, 1);
      break;

    case 3:// |359.99| +/-
      itsOptFile.setIntcomValue(itsOptFile.getIntcomValue(2082) - 3 + 2089, 2);
      break;

    } // switch direction
  }

  /**
   * Labels and their fields share help keys, so either one opens the same topic; all choice
   * buttons of a section share a single key.
   */
  private void setHelpIDs()
  {
    rotatesAboutCombo.setHelpID(1100);
    rotatesAboutLbl.setHelpID(1100);

    eiaChkBox.setHelpID(1102);

    toolAxisChkBox.setHelpID(1132);
    directionRadBut.setHelpID(1106);
    controllerRadBut.setHelpID(1106);
    nRadBut.setHelpID(1106);
    circleRadBut.setHelpID(1106);
    xPivotTxtField.setHelpID(ID1174);
    yPivotTxtField.setHelpID(ID1174);
    zPivotTxtField.setHelpID(ID1174);
    xPivotLbl.setHelpID(ID1174);
    yPivotLbl.setHelpID(ID1174);
    zPivotLbl.setHelpID(ID1174);
    yesRadBut.setHelpID(ID1175);
    noRadBut.setHelpID(ID1175);
    hh1RadBut.setHelpID(ID1176);
    hh2RadBut.setHelpID(ID1176);
    hh3RadBut.setHelpID(ID1176);
    hh4RadBut.setHelpID(ID1176);
    tt1RadBut.setHelpID(ID1176);
    tt2RadBut.setHelpID(ID1176);
    tt3RadBut.setHelpID(ID1176);
    tt4RadBut.setHelpID(ID1176);
    tt5RadBut.setHelpID(ID1176);
    nutatorTxtField.setHelpID(ID1177);
    pivotDistTxtField.setHelpID(ID1178);
    headPositionCombo.setHelpID(ID1179);
    nutatorLbl.setHelpID(ID1177);
    pivotDistLbl.setHelpID(ID1178);
    headPositionLbl.setHelpID(ID1179);
    xAxisTxtField.setHelpID(ID1180);
    yAxisTxtField.setHelpID(ID1180);
    zAxisTxtField.setHelpID(ID1180);
    xAxisLbl.setHelpID(ID1180);
    yAxisLbl.setHelpID(ID1180);
    zAxisLbl.setHelpID(ID1180);
    nutatorChkBox.setHelpID(ID1181);
  }

  /**
   * A dual table always uses the A wording on its five table buttons. Other types use the A
   * wording for a C/A pair and the B wording for any other pair, and a nonzero angle swaps in the
   * direction and last-C texts. Example: dual head C/B with angle 0 shows shortest distance,
   * reposition C, B+ and B- on hh1 to hh4.
   */
  private void setNutatorWording()
  {
    // Always the case for dual table
    if (itsMachineIndex == 3)
    {
      titledBorder4.setTitle(itsResolveA);
      tt1RadBut.setText(itsOptimize);
      tt2RadBut.setText(itsSkip);
      tt3RadBut.setText(itsReposC);
      tt4RadBut.setText(itsAPlusDir);
      tt5RadBut.setText(itsAMinusDir);
    }
    else
    {
      // Set to the A text first; the B branch below replaces it.
      titledBorder4.setTitle(itsResolveA);
      if ((itsPrimRot == CAXIS_PRIM) && (itsSecRot == AAXIS_SEC))
      { // Primary C & Secondary A

        if (itsNutator != 0.0)
        { // Nutator exists
          hh1RadBut.setText(itsAPlusDir);
          hh2RadBut.setText(itsReposC);
          hh3RadBut.setText(itsAMinusDir);
          hh4RadBut.setText(itsLastCA);
        }
        else
        { // No Nutator
          hh1RadBut.setText(itsShortDist);
          hh2RadBut.setText(itsReposC);
          hh3RadBut.setText(itsAPlusDir);
          hh4RadBut.setText(itsAMinusDir);
        }
        nutatorChkBox.setText(itsCalc6);

      }
      else
      { // B axis wording
        titledBorder4.setTitle(itsResolveB);

        if (itsNutator != 0.0)
        { // Nutator exists
          hh1RadBut.setText(itsBPlusDir);
          hh2RadBut.setText(itsReposC);
          hh3RadBut.setText(itsBMinusDir);
          hh4RadBut.setText(itsLastCB);
        }
        else
        { // No nutator
          hh1RadBut.setText(itsShortDist);
          hh2RadBut.setText(itsReposC);
          hh3RadBut.setText(itsBPlusDir);
          hh4RadBut.setText(itsBMinusDir);
        }
      }
    }
  }

  /**
   * Acts only for a dual table: it enables the offset widgets and places the primary, secondary
   * and third-axis offsets in the field of the axis each runs along, with labels marking which is
   * which. Example: secondary A with primary B gives X the secondary (286), Y the primary (635)
   * and Z the third (653). A pair not listed leaves the fields' prior text.
   */
  private void setOffsetSection()
  {
    if (itsMachineIndex == 3)
    {
      xAxisLbl.setEnabled(true);
      yAxisLbl.setEnabled(true);
      zAxisLbl.setEnabled(true);
      xAxisTxtField.setEnabled(true);
      yAxisTxtField.setEnabled(true);
      zAxisTxtField.setEnabled(true);
      axisLbl1.setEnabled(true);
      axisLbl2.setEnabled(true);
      axisLbl3.setEnabled(true);
      distanceLbl.setEnabled(true);
      CardLayout aCard = (CardLayout) cardPanel.getLayout();
      aCard.show(cardPanel, "offsetsPanel");
      if ((itsSecRot == AAXIS_SEC) && (itsPrimRot == BAXIS_PRIM))
      {
        xAxisTxtField.setText(CNumericUtils.doubleToText(itsSecAxisOff));
        yAxisTxtField.setText(CNumericUtils.doubleToText(itsPrimAxisOff));
        zAxisTxtField.setText(CNumericUtils.doubleToText(itsOtherAxisOff));
        axisLbl1.setText("(Secondary)");
        axisLbl2.setText("(Primary)");
        axisLbl3.setText("");
      }
      else if ((itsSecRot == AAXIS_SEC) && (itsPrimRot == CAXIS_PRIM))
      {
        xAxisTxtField.setText(CNumericUtils.doubleToText(itsSecAxisOff));
        yAxisTxtField.setText(CNumericUtils.doubleToText(itsOtherAxisOff));
        zAxisTxtField.setText(CNumericUtils.doubleToText(itsPrimAxisOff));
        axisLbl1.setText("(Secondary)");
        axisLbl2.setText("");
        axisLbl3.setText("(Primary)");
      }
      else if ((itsSecRot == BAXIS_SEC) && (itsPrimRot == AAXIS_PRIM))
      {
        xAxisTxtField.setText(CNumericUtils.doubleToText(itsPrimAxisOff));
        yAxisTxtField.setText(CNumericUtils.doubleToText(itsSecAxisOff));
        zAxisTxtField.setText(CNumericUtils.doubleToText(itsOtherAxisOff));
        axisLbl1.setText("(Primary)");
        axisLbl2.setText("(Secondary)");
        axisLbl3.setText("");
      }
      else if ((itsSecRot == BAXIS_SEC) && (itsPrimRot == CAXIS_PRIM))
      {
        xAxisTxtField.setText(CNumericUtils.doubleToText(itsOtherAxisOff));
        yAxisTxtField.setText(CNumericUtils.doubleToText(itsSecAxisOff));
        zAxisTxtField.setText(CNumericUtils.doubleToText(itsPrimAxisOff));
        axisLbl1.setText("");
        axisLbl2.setText("(Secondary)");
        axisLbl3.setText("(Primary)");
      }
    }
  }

  /**
   * Called from document to set the panel title.
   */
  public void setTitle(String theTitle)
  {
    itsPanelTitle = theTitle;
  }

  /**
   * Sets all variables to default. Don't necessary null out object references.
   * (non-Javadoc)
   *
   * @see com.zalmezo.optfilegen.CPanel_Base#setVariablesToNull()
   */
  protected void setVariablesToNull()
  {
    // Currently handled in initializePanel and getPanelData
  }

  /**
   * The general section must come first because it runs displayNutatorAngle, which can adjust
   * itsNutator and itsMecof before the resolve section reads them.
   */
  private void setupDualHeadMill()
  {
    setupGeneralSection();
    setupRotaryType();
    // Set the card layout for the pivot panel.
    CardLayout aCard = (CardLayout) cardPanel.getLayout();
    aCard.show(cardPanel, "pivotPanel");
    setupPivotDistance();
    setupResolveNutatorSection();
  }

  /**
   * setupGeneralSection also computes itsSecAxisOff, which setOffsetSection displays, so this
   * order is required.
   */
  private void setupDualTableMill()
  {
    setupGeneralSection();
    setupRotaryType();
    // Set the card layout for the offsets panel.
    CardLayout aCard = (CardLayout) cardPanel.getLayout();
    aCard.show(cardPanel, "offsetsPanel");
    setOffsetSection();
    setupResolveNutatorSection();
  }

  private void setupGeneralSection()
  {
    // EIA standard
    int i = (int) itsEIAStd;        // 657
    // Values other than 1 and -1, such as 0, or 0.5 truncated to 0, also leave the box clear.
    if (i == 1)
    {
      eiaChkBox.setSelected(true);
    }
    else if (i == -1)
    {
      eiaChkBox.setSelected(false);
    }
    else
    {
      eiaChkBox.setSelected(false); // default case
    }

    // 2097 tool axis stored in toolAxis
    if (itsToolAxis == 1)
    {
      toolAxisChkBox.setSelected(true);
    }
    else if (itsToolAxis == 0)
    {
      toolAxisChkBox.setSelected(false);
    }
    else
    {
      toolAxisChkBox.setSelected(false); // default case
    }

    // Rotates about combo box.
    // remove primary rotaxis
    switch (itsPrimRot)
    {
    // Removal matches the resource texts in AXES, which are the strings held by the model, so the
    // primary's axis drops out; the cases use codes 1 to 3, matching AAXIS_PRIM to CAXIS_PRIM.
    case 1:
      rotatesAboutComboModel.removeElement(AXES[0]);
      break;
    case 2:
      rotatesAboutComboModel.removeElement(AXES[1]);
      break;
    case 3:
      rotatesAboutComboModel.removeElement(ZAXIS);
      break;
    }

    // Select secondary axis
    if (itsMachineIndex == 4)
    { // Table-Head Mill
      // Secondary 5 selects Y, 6 selects Z and any other value selects X. On the dual types, whose
      // lists have no Z, 6 falls to X.
      switch (itsSecRot)
      { // axis enum
      case 5:
        rotatesAboutCombo.setSelectedItem(AXES[1]);
        break;
      case 6:
        rotatesAboutCombo.setSelectedItem(ZAXIS);
        break;
      default:
        rotatesAboutCombo.setSelectedItem(AXES[0]);
        break;
      }
    }
    else
    { // Dual Table / Dual Head Mill - No Z axis

      switch (itsSecRot)
      { // axis enum
      case 5:
        rotatesAboutCombo.setSelectedItem(AXES[1]);
        break;
      default:
        rotatesAboutCombo.setSelectedItem(AXES[0]);
        break;
      }
    }

    // Head position combobox
    switch (itsHeadPos)
    {
    // 148 and any value not listed select index 1.
    case 88:
      headPositionCombo.setSelectedIndex(0);
      break;
    case 149:
      headPositionCombo.setSelectedIndex(2);
      break;
    default:
      headPositionCombo.setSelectedIndex(1);
      break;
    }

    // Enable head position combo box only for a table-head mill
    // without nutator.
    if (itsMachineIndex == 4)
    { // rotaxis-head

      // The head position is editable only without a nutator, matching onDynaTextChange, which
      // toggles it as the angle is typed.
      if (itsNutator == 0)
      {
        enableHeadPosition(true);
      }
      else
      {
        enableHeadPosition(false);
      }
    }
    else
    { // Not a rot axis-head mill, so always disable
      enableHeadPosition(false);
    }

    // Pivot Distance properties
    pivotDistTxtField.setText(CNumericUtils.doubleToText(itsPivotDist)); // 635

    // A dual table shows the pivot distance but disables it, so saveGeneralSectionData skips 635
    // there and saveOffsetData writes 635 from the primary offset field instead.
    if (itsMachineIndex == 3)
    { // Dual Table Mill

      pivotDistTxtField.setEnabled(false);
      pivotDistLbl.setEnabled(false);
    }
    else
    {
      // Enable for all other table types.
      pivotDistTxtField.setEnabled(true);
      pivotDistLbl.setEnabled(true);
    }

    // Chooses the secondary offset entry, 287 for a B secondary with a C or A primary and 286
    // otherwise; saveOffsetData writes back to the same entry.
    if ((itsPrimRot == CAXIS_PRIM || itsPrimRot == AAXIS_PRIM) && itsSecRot == BAXIS_SEC)
    {
      itsSecAxisOff = itsOptFile.getDblcomValue(287);
    }
    else
    {
      itsSecAxisOff = itsOptFile.getDblcomValue(286);
    }

    // Runs after the combo and head position setup; it reads the head position and may zero
    // itsNutator before the field shows it.
    displayNutatorAngle();
    nutatorTxtField.setOwner(this);
  }

  /**
   * Chooses one of three help sets by intcom 2089 values 3, 4 and 5; other values add no help. It
   * reads itsOptFile, so initializePanel must have run.
   */
  protected void setupPanelHelp(COptionFileGenFrame theFrame)
  {
    switch (itsOptFile.getIntcomValue(2089))
    {
    case 3:
      itsFrame.addHelpForPanel(this, "CPanel_MachType7M");
      break;
    case 4:
      itsFrame.addHelpForPanel(this, "CPanel_MachType7Mb");
      break;
    case 5:
      itsFrame.addHelpForPanel(this, "CPanel_MachType7Mc");
      break;
    }
  }

  // Dual Head Mill
  private void setupPivotDistance()
  {
    // Dual head fields show dblcom 1031 to 1033. For each of the three primary codes X and Y stay
    // editable and Z is disabled; a code outside 1 to 3 leaves the enable states unchanged.
    xPivotTxtField.setText(CNumericUtils.doubleToText(itsXPivotDist));
    yPivotTxtField.setText(CNumericUtils.doubleToText(itsYPivotDist));
    zPivotTxtField.setText(CNumericUtils.doubleToText(itsZPivotDist));

    switch (itsPrimRot)
    {
    case AAXIS_PRIM: // Primary rotary is the A axis
      xPivotTxtField.setEnabled(true);
      yPivotTxtField.setEnabled(true);
      zPivotTxtField.setEnabled(false);
      xPivotLbl.setEnabled(true);
      yPivotLbl.setEnabled(true);
      zPivotLbl.setEnabled(false);
      break;
    case BAXIS_PRIM: // Primary rotary is the B axis
      xPivotTxtField.setEnabled(true);
      yPivotTxtField.setEnabled(true);
      zPivotTxtField.setEnabled(false);
      xPivotLbl.setEnabled(true);
      yPivotLbl.setEnabled(true);
      zPivotLbl.setEnabled(false);
      break;
    case CAXIS_PRIM: // Primary rotary is the C axis
      xPivotTxtField.setEnabled(true);
      yPivotTxtField.setEnabled(true);
      zPivotTxtField.setEnabled(false);
      xPivotLbl.setEnabled(true);
      yPivotLbl.setEnabled(true);
      zPivotLbl.setEnabled(false);
      break;
    }
  }

  /**
   * The group is hidden first and is shown only for a non dual-head mill with a C primary, an A or
   * B secondary, an enabled nutator field and a nonzero angle; Yes or No then follows whether the
   * stored 2094 is nonzero. Example: table-head C/B, angle 15 and stored 2094 of 2 shows the group
   * with Yes selected.
   */
  private void setupRepositionSection()
  {
    // Determine whether reposition section exists or not.
    if (itsMachineIndex == 5)
    { // Dual Head Mill

      reposButtonGrp.setVisible(false);
    }
    else
    {
      reposButtonGrp.setVisible(false);

      // Only shown for a C primary with an A or B secondary and a nutator.
      if (itsPrimRot == CAXIS_PRIM && (itsSecRot == AAXIS_SEC || itsSecRot == BAXIS_SEC))
      {
        if (nutatorLbl.isEnabled())
        {
          if (itsNutator != 0)
          {
            reposButtonGrp.setVisible(true);
            if (itsIntcom2094 == 0)
            {
              noRadBut.setSelected(true);
            }
            else
            {
              yesRadBut.setSelected(true);
            }
          }
        }
      }
      else
      {
        reposButtonGrp.setVisible(false);
      }
    }
  }

  private void setupResolveNutatorSection()
  {
    arrangeRadioButtons();
    setNutatorWording();

    switch (itsMachineIndex)
    {
    case 3: // Dual Table Mill

      // A dual table shows the table card only for C/A. Stored 2094 values 0, 2, 12 and 13 select
      // tt1, tt3, tt4 and tt5; 1 selects tt2 when it is enabled and tt1 otherwise; any other value
      // selects tt1.
      if ((itsPrimRot == CAXIS_PRIM) && (itsSecRot == AAXIS_SEC))
      {
        nutatorGrp.setVisible(true);
        CardLayout aCard = (CardLayout) nutatorGrp.getLayout();
        aCard.show(nutatorGrp, "dualTable");
        // C & A
        switch (itsIntcom2094)
        {
        case 0:
          tt1RadBut.setSelected(true);
          break;
        case 1:
          if (tt2RadBut.isEnabled())
          {
            tt2RadBut.setSelected(true);
          }
          else
          {
            tt1RadBut.setSelected(true);
          }
          break;
        case 2:
          tt3RadBut.setSelected(true);
          break;
        case 12:
          tt4RadBut.setSelected(true);
          break;
        case 13:
          tt5RadBut.setSelected(true);
          break;
        default:
          // Should not reach here, but ok if does
          tt1RadBut.setSelected(true);
          break;
        }
      }
      else
      { // All other axes
        nutatorGrp.setVisible(false);
      }
      break;

    case 4: // Table-Head Mill
      nutatorGrp.setVisible(false);
      break;

    case 5: // Dual Head Mill

      // A dual head shows the head card. For C/A the calc 6 box is enabled only with a nutator and
      // hh2 only without one; C/B always disables the box; other pairs hide the group, though the
      // selections below still run.
      nutatorGrp.setVisible(true);
      CardLayout aCard = (CardLayout) nutatorGrp.getLayout();
      aCard.show(nutatorGrp, "dualHead");
      if ((itsPrimRot == CAXIS_PRIM) && (itsSecRot == AAXIS_SEC))
      {
        if (itsNutator != 0.0)
        { // Nutator exists, enable box
          nutatorChkBox.setEnabled(true);
          hh2RadBut.setEnabled(false);
        }
        else
        { // No nutator
          nutatorChkBox.setEnabled(false);
          hh2RadBut.setEnabled(true);
        }
      }
      else if ((itsPrimRot == CAXIS_PRIM) && (itsSecRot == BAXIS_SEC))
      {
        nutatorChkBox.setEnabled(false);
        if (itsNutator != 0)
        { // Nutator exists
          hh2RadBut.setEnabled(false);
        }
        else
        { // No nutator
          hh2RadBut.setEnabled(true);
        }
      }
      else
      { // Not applicable with a secondary x
        nutatorGrp.setVisible(false);
      }

      // Select the appropriate button.
      switch (itsIntcom2094)
      {
      // Stored 2094 values 0, 2, 12 and 13 select hh1 to hh4, the inverse of
      // saveRepositionNutatorSectionsData; any other value selects hh1.
      case 0:
        hh1RadBut.setSelected(true);
        break;
      case 2:
        hh2RadBut.setSelected(true);
        break;
      case 12:
        hh3RadBut.setSelected(true);
        break;
      case 13:
        hh4RadBut.setSelected(true);
        break;
      default:
        // Should not reach here, but ok if does
        hh1RadBut.setSelected(true);
        break;
      }

      // Dual Head only here
      int a2098 = itsOptFile.getIntcomValue(2098);
      // Example: 2098 of 1 with 1074 of 90 checks the box, while 2098 of 1 with 1074 of 0 leaves
      // it clear.
      double a1074 = itsOptFile.getDblcomValue(1074); // Possible calc 6
      // value
      if (a2098 == 1 && a1074 == 90)
      {
        nutatorChkBox.setSelected(true);
      }
      else
      { // initial setting calc5
        nutatorChkBox.setSelected(false);
      }
      break;

    default:
      nutatorGrp.setVisible(false);
      break;
    }
  }

  /**
   * Selects the button for itsCurRotaryAxis in panel order; a value outside 0 to 3 keeps the
   * current selection.
   */
  private void setupRotaryType()
  {
    // Rotary Axis type section.
    switch (itsCurRotaryAxis)
    {
    case 0:
      directionRadBut.setSelected(true);
      break;
    case 1:
      controllerRadBut.setSelected(true);
      break;
    case 2:
      nRadBut.setSelected(true);
      break;
    case 3:
      circleRadBut.setSelected(true);
      break;
    } // switch rotaryAxistype
  }

  /**
   * Uses the offsets card with every offset widget disabled and hides the resolve group, so only
   * the general and rotary type sections are editable; setOffsetSection itself changes nothing for
   * this type.
   */
  private void setupTableHeadMill()
  {
    // General
    setupGeneralSection();
    setupRotaryType();

    // Card for Offsets Panel
    CardLayout aCard = (CardLayout) cardPanel.getLayout();
    aCard.show(cardPanel, "offsetsPanel");
    setOffsetSection();
    axisLbl1.setEnabled(false);
    xAxisTxtField.setEnabled(false);
    xAxisLbl.setEnabled(false);
    axisLbl2.setEnabled(false);
    yAxisTxtField.setEnabled(false);
    axisLbl3.setEnabled(false);
    yAxisLbl.setEnabled(false);
    zAxisTxtField.setEnabled(false);
    zAxisLbl.setEnabled(false);
    distanceLbl.setEnabled(false);

    nutatorGrp.setVisible(false);
  }

  /**
   * @see com.zalmezo.optfilegen.CPanel_Base#turnOffCalc(boolean)
   */
  protected void turnOffCalc(boolean theVal)
  {
    // Passes the flag and the frame to each of the eight numeric fields.
    xPivotTxtField.setIsCalcOn(theVal, itsFrame);
    yPivotTxtField.setIsCalcOn(theVal, itsFrame);
    zPivotTxtField.setIsCalcOn(theVal, itsFrame);
    nutatorTxtField.setIsCalcOn(theVal, itsFrame);
    pivotDistTxtField.setIsCalcOn(theVal, itsFrame);
    xAxisTxtField.setIsCalcOn(theVal, itsFrame);
    yAxisTxtField.setIsCalcOn(theVal, itsFrame);
    zAxisTxtField.setIsCalcOn(theVal, itsFrame);
  }

  /**
   * Event handler when "rotatesAbout" value is changed.
   * Don't forget that we're not changing the value in the registry
   * but the mechanical nature of the rotary setup.
   */
  class CRotatesAboutEH implements java.awt.event.ActionListener
  {

    /**
     * We know what the primary rotary is so use that along with the new
     * secondary to determine the axes the registry items rotate about.
     * (non-Javadoc)
     *
     * @see java.awt.event.ActionListener#actionPerformed( java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
      // aPos, aFmt and aSpec carry the position, format and spec of the address item taken out of
      // use, so that the new secondary's item can take them over.
      int aPos = 0;
      int aFmt = 0;
      int aSpec = 0;
      // The selection is compared with the AXES texts; an unmatched text counts as Z on a
      // table-head and as B on the other types.
      String aSelection = rotatesAboutCombo.getSelectedItem()
          .toString();

      String aLtr;

      // The setups run below fill the panel again from the values read from the file, so the
      // edits made since then are taken here and put back after them.
      int aOldSec = itsSecRot;
      boolean aEIA = eiaChkBox.isSelected();
      boolean aToolAxis = toolAxisChkBox.isSelected();
      boolean aCalc6 = nutatorChkBox.isSelected();
      int aHeadPos = headPositionCombo.getSelectedIndex();
      String[] aPivots = {pivotDistTxtField.getText(), xPivotTxtField.getText(),
          yPivotTxtField.getText(), zPivotTxtField.getText()};
      String[] aOffsets = {xAxisTxtField.getText(), yAxisTxtField.getText(), zAxisTxtField.getText()};
      CRadioButtonWidget[] aChoices = getSelectedChoices();

      // Marks the panel as edited; cancelPanelDataUpdates clears the flag when it reloads.
      isAddressChanged = true;

      if (itsMachineIndex == 4)
      { // Table-head mill
        if (aSelection.compareTo(AXES[0]) == 0)
        {
          itsSecRot = 4;
          aLtr = "A";
        }
        else if (aSelection.compareTo(AXES[1]) == 0)
        {
          itsSecRot = 5;
          aLtr = "B";
        }
        else
        {
          // Default case - Z
          itsSecRot = 6;
          aLtr = "C";
        }
      }
      else
      { // Not a table-head mill
        if (aSelection.compareTo(AXES[0]) == 0)
        {
          itsSecRot = AAXIS_SEC;
          aLtr = "A";
        }
        else
        { // Default case
          itsSecRot = BAXIS_SEC;
          aLtr = "B";
        }
      }

      // Registry edits made here are written to the file only when saveGeneralSectionData sorts
      // and saves the addresses.
      CAddressItem aAxisItem = itsRegister.getSecRot();
      aAxisItem.setLetter(aLtr);
      itsRegister.setRegisterAxes(-1, itsSecRot);

      int aInt;
      // aInt is the item number of the primary axis, which the search below skips.
      if (itsPrimRot == AAXIS_PRIM)
      {
        aInt = 27;
      }
      else if (itsPrimRot == BAXIS_PRIM)
      {
        aInt = 28;
      }
      else
      {
        aInt = 29;
      }

      CAddressItem aItem;
      // Clear out old value
      // 27 = Aaxis, 28=baxis,29=caxis
      // Remember what it was so put back in same position
      for (int i = 27; i < 30; i++)
      {
        aItem = itsRegister.getItemByNbr(i);
        aPos = aItem.getPosition();
        aFmt = aItem.getFormat();
        aSpec = aItem.getSpec();
        if ((aPos != 53) && (i != aInt))
        {
          aItem.setPosition(53);
          break; // only one, exit immediately.
        }
      }
      // Set new value
      switch (itsSecRot)
      {
      case 4:
        aItem = itsRegister.getItemByNbr(27);
        aItem.setPosition(aPos);
        aItem.setFormat(aFmt);
        aItem.setSpec(aSpec);
        aItem.setLetter("A");
        break;
      case 5:
        aItem = itsRegister.getItemByNbr(28);
        aItem.setPosition(aPos);
        aItem.setFormat(aFmt);
        aItem.setSpec(aSpec);
        aItem.setLetter("B");
        break;
      default:
        aItem = itsRegister.getItemByNbr(29);
        aItem.setPosition(aPos);
        aItem.setFormat(aFmt);
        aItem.setSpec(aSpec);
        aItem.setLetter("C");
        break;
      }

      // All dialogs cause the secondary offset to change since they
      // all concern the secondary axis
      switch (itsMachineIndex)
      {
      case 3: // Dual Table Mill
        setupDualTableMill();
        break;
      case 4: // Table-Head Mill
        setupTableHeadMill();
        break;
      case 5: // Dual Head Mill
        setupDualHeadMill();
        break;
      }
      // Reposition is set up, the angle is redisplayed, possibly changing itsNutator and itsMecof,
      // and reposition is set up again so its visibility follows the final state.
      setupRepositionSection();
      displayNutatorAngle();
      setupRepositionSection();

      // Restores the edits taken before the rebuild; reselectChoices runs after the setups'
      // preselection so the user's buttons win.
      eiaChkBox.setSelected(aEIA);
      toolAxisChkBox.setSelected(aToolAxis);
      nutatorChkBox.setSelected(aCalc6);
      headPositionCombo.setSelectedIndex(aHeadPos);
      pivotDistTxtField.setText(aPivots[0]);
      xPivotTxtField.setText(aPivots[1]);
      yPivotTxtField.setText(aPivots[2]);
      zPivotTxtField.setText(aPivots[3]);
      reselectChoices(aChoices);
      // Each secondary has its own stored offset, which setOffsetSection shows for a new one. On a
      // dual table with a C primary, the primary's offset stays in Z and the third axis's offset
      // moves to the old secondary's field.
      if (itsSecRot == aOldSec)
      {
        // Example: dual table with primary C, secondary changed from A to B. Z keeps the primary
        // offset, and the old Y text (the third axis) moves to X, while Y shows the stored B
        // offset.
        xAxisTxtField.setText(aOffsets[0]);
        yAxisTxtField.setText(aOffsets[1]);
        zAxisTxtField.setText(aOffsets[2]);
      }
      else if (itsMachineIndex == 3 && itsPrimRot == CAXIS_PRIM
          && (aOldSec == AAXIS_SEC || aOldSec == BAXIS_SEC))
      {
        zAxisTxtField.setText(aOffsets[2]);
        if (itsSecRot == BAXIS_SEC)
        {
          xAxisTxtField.setText(aOffsets[1]);
        }
        else
        {
          yAxisTxtField.setText(aOffsets[0]);
        }
      }
      generalPanel.grabFocus();
    }
  }

  /**
   * Event handler for all Rotary Axis styles.
   */
  class CRotaryAxisEH implements ActionListener
  {
    /**
     * Reads the buttons in order; when none of the first three is selected it records 3, the
     * -359.99 to +359.99 option.
     */
    public void actionPerformed(ActionEvent e)
    {
      if (directionRadBut.isSelected())
      {
        itsCurRotaryAxis = 0;
      }
      else if (controllerRadBut.isSelected())
      {
        itsCurRotaryAxis = 1;
      }
      else if (nRadBut.isSelected())
      {
        itsCurRotaryAxis = 2;
      }
      else
      {
        itsCurRotaryAxis = 3;
      }
    }
  }

}
