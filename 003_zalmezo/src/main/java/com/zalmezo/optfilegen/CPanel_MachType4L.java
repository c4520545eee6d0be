package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Tab for the X and Y distances between turret reference points. Each axis has two relcom fields,
 * 1360/1361 for X and 1365/1366 for Y. itsX and itsY record which field was shown, so the save
 * goes back to the same one.
 */
public class CPanel_MachType4L extends CPanel_Base {

private static final String PANEL_KEY = "MachineType4L";
private String itsTabTitle = "Turret Distances";
private double itsXDistance;
private double itsYDistance;
private static final int ID1065 = 1065;

// Save original X&Y commands, either 1360&1365 or
// 1361&1366.
private int itsX;
private int itsY;

//Reset value for the saved X&Y commands.
//
private static final int NO_ROOTICOM = 0;

//Load the GUI objects associated with this panel.
//
  CPanelWidget turretDistancesPanel = new CPanelWidget();
  CDynaTextFloat xDistanceTxtField;
  CDynaTextFloat yDistanceTxtField;
  CLabelWidget xDistanceLbl;
  CLabelWidget yDistanceLbl;
  CLabelWidget noteLbl;
  EtchedBorder etchedBorder1;
  TitledBorder titledBorder1;

    public CPanel_MachType4L(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
        noteLbl = new CLabelWidget();
        xDistanceLbl = new CLabelWidget();
        yDistanceLbl = new CLabelWidget();
        xDistanceTxtField = new CDynaTextFloat();
        yDistanceTxtField = new CDynaTextFloat();
        etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
        titledBorder1 = new TitledBorder(etchedBorder1);
        jbInit();
        setHelpIDs();
    }

  protected void cancelPanelDataUpdates() {
    // Cleared before rereading; getPanelData always sets both again.
    itsX = NO_ROOTICOM;
    itsY = NO_ROOTICOM;
    initializePanel(itsOptFile);
  }

  protected void getPanelData() {
    //Get the XY turret distances from the option file.
    //If the 1360/1365 value is 0, use the 1361/1366 value.

    //Intcom 1882 is 148: use 1361&1366.
    if (itsOptFile.getIntcomValue(1882) == 148) {
      // When intcom 1882 is 148, the second fields are used even if they hold 0.
      itsXDistance = itsOptFile.getRelcomValue(1361);
      itsYDistance = itsOptFile.getRelcomValue(1366);

      itsX = 1361;
      itsY = 1366;
    }
    //Use 1360&1365 first.
    else {
      itsXDistance = itsOptFile.getRelcomValue(1360);
      //Swap proper field.
      itsX = 1360;
      // The fallback happens only when the first field is exactly 0. Example: 1360 = 0 and 1361 =
      // 25.4 shows 25.4, and a later save writes to 1361. X and Y decide this independently.
      if (itsXDistance == 0) {
        itsXDistance = itsOptFile.getRelcomValue(1361);
        itsX = 1361;
      }
      //Extract Y now.
      itsYDistance = itsOptFile.getRelcomValue(1365);
      //Swap proper field.
      itsY = 1365;
      if (itsYDistance == 0) {
        itsYDistance = itsOptFile.getRelcomValue(1366);
        itsY = 1366;
      }
    }
  }

  public String getPanelKey() {
    return(PANEL_KEY);
  }

  public String getPanelTitle() {
    return(itsTabTitle);
  }

  /**
   * getPanelData must run first, because the text fields are filled from itsXDistance and
   * itsYDistance.
   */
  protected void initializePanel(CBaseOptFile theOptFile) {
    itsOptFile = theOptFile;

    //Load the machine type object.
    itsMachType_Gen = itsOptFile.getType_Specific();

    //Get the data from option file object for this panel.
    getPanelData();
    //Place the data into the panel.
    xDistanceTxtField.setText(CNumericUtils.doubleToText(itsXDistance));
    yDistanceTxtField.setText(CNumericUtils.doubleToText(itsYDistance));

    //Enable\disable calculator buttons based on
    //users setting.
    turnOffCalc(itsOwner.getCalcFlag());
  }

  private void jbInit() {
    setLayout(null);
    titledBorder1.setTitle("Distances Between Turret Reference Points");
    titledBorder1.setBorder(etchedBorder1);
    turretDistancesPanel.setBorder(titledBorder1);
    turretDistancesPanel.setLayout(null);
    add(turretDistancesPanel);
    turretDistancesPanel.setBounds(new Rectangle(40, 40, 450, 189));
    noteLbl.setText("Note:   following distances are in program coordinates.");
    turretDistancesPanel.add(noteLbl);
    noteLbl.setBounds(new Rectangle(25, 30, 430, 25));
    xDistanceLbl.setText("X - Distance:");
    turretDistancesPanel.add(xDistanceLbl);
    xDistanceLbl.setBounds(new Rectangle(30, 80, 113, 25));
    yDistanceLbl.setText("Y - Distance:");
    turretDistancesPanel.add(yDistanceLbl);
    yDistanceLbl.setBounds(new Rectangle(30, 120, 113, 25));
    turretDistancesPanel.add(xDistanceTxtField);
    xDistanceTxtField.setBounds(new Rectangle(143, 80, 120, 25));
    turretDistancesPanel.add(yDistanceTxtField);
    yDistanceTxtField.setBounds(new Rectangle(143, 120, 120, 25));

    // Get objects I18N text strings.
    //
    ResourceBundle aResources = ResourceManager.getResources();
    // If one getString throws, the rest of this block is skipped, so the texts after it keep their
    // English defaults.
    try {
      //Initialize new GUI objects.
      //
      noteLbl.setText(aResources.getString("CPanel_MachType4L.noteLbl"));
      xDistanceLbl.setText(aResources.getString("CPanel_MachType4L.xDistanceLbl"));
      yDistanceLbl.setText(aResources.getString("CPanel_MachType4L.yDistanceLbl"));
      itsTabTitle = aResources.getString("CPanel_MachType4L.tabTitle");
      titledBorder1.setTitle(aResources.getString("CPanel_MachType4L.titledBorder1"));
    }
    catch (Exception e) {
      //Trap all errors; the default texts set above
      //are kept if a resource string is missing.
    }
  }

  /**
   * Saves the text field contents, not itsXDistance and itsYDistance. An itsX other than 1361,
   * including the NO_ROOTICOM reset, writes 1360. Likewise Y writes 1365 unless itsY is 1366.
   */
  protected void savePanelData() {
    //Save the XY turret distances back to the
    //option file object.
    if (itsX == 1361) {
      itsOptFile.setRelcomValue(1361,
                                CNumericUtils.textToDouble(xDistanceTxtField.getText()));
    }
    else {
      itsOptFile.setRelcomValue(1360,
                                CNumericUtils.textToDouble(xDistanceTxtField.getText()));
    }

    if (itsY == 1366) {
      itsOptFile.setRelcomValue(1366,
                                CNumericUtils.textToDouble(yDistanceTxtField.getText()));
    }
    else {
      itsOptFile.setRelcomValue(1365,
                                CNumericUtils.textToDouble(yDistanceTxtField.getText()));
    }
  }

  private void setHelpIDs() {
    xDistanceTxtField.setHelpID(ID1065);
    yDistanceTxtField.setHelpID(ID1065);
    xDistanceLbl.setHelpID(ID1065);
    yDistanceLbl.setHelpID(ID1065);
  }

  protected void setVariablesToNull() {
  }

  /**
   Add the help id for this panel to
   the help system.
   @param theFrame is the absolute reference to the main
          frame where the object can be found.
   */
  protected void setupPanelHelp(COptionFileGenFrame theFrame ) {
    itsFrame.addHelpForPanel(this, "CPanel_MachType4L");
  }

  /**
   Turn on or off the calculator image
   buttons that summons the calculator
   widget on this tab\panel.
   @param theVal: True turns them on, False turns them off.
   */
protected void turnOffCalc(boolean theVal) {
  //Set each of the text field on this
  //tab\panel calculator.
  xDistanceTxtField.setIsCalcOn(theVal, itsFrame);
  yDistanceTxtField.setIsCalcOn(theVal, itsFrame);
}
}
