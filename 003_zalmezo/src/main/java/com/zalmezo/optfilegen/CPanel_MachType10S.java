/*
 * Provides a tab that edits a focal point distance, stored as real option 653, and an XY
 * adjustment direction, stored as integer option 2097 with values 0 to 3. initializePanel stores
 * the option file, reads both values in getPanelData, fills the text field and selects a radio
 * button in setupPanel, then passes the owner's calculator flag to the distance field through
 * turnOffCalc. savePanelData converts the field's text with CNumericUtils.textToDouble and maps
 * the selected button back to a number, while cancelPanelDataUpdates reloads from the file to drop
 * unsaved edits. Labels and the tab title come from the resource bundle, falling back to built-in
 * English texts for a missing key and any looked up after it.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_MachType10S extends CPanel_Base {
    CLabelWidget focalDistLbl = new CLabelWidget();
    /**
     * Text field for the focal point distance; it receives the owner's calculator flag in
     * turnOffCalc and its text is converted with CNumericUtils in both directions.
     */
    CDynaTextFloat focalDistTxtField = new CDynaTextFloat();
    CButtonGroupWidget directionGrp = new CButtonGroupWidget();
    CRadioButtonWidget xyPosRadBut = new CRadioButtonWidget();
    CRadioButtonWidget xNegRadBut = new CRadioButtonWidget();
    CRadioButtonWidget yNegRadBut = new CRadioButtonWidget();
    CRadioButtonWidget xyNegRadBut = new CRadioButtonWidget();
    /**
     * Four rows stack the four direction buttons vertically inside directionGrp.
     */
    GridLayout gridLayout1 = new GridLayout(4,1);
    Border border1;
    TitledBorder titledBorder1;

    private String itsTabTitle = "Focal Pt.";
    /**
     * Option 653 as last read with getDblcomValue.
     */
    private double itsFocalDist;
    /**
     * Option 2097 as last read; 1, 2 and 3 select a negative direction and every other value
     * selects the positive XY button.
     */
    private int itsDirection;


    private final static String PANEL_KEY = "MachineType10S";
    public CPanel_MachType10S(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
        jbInit();
        setHelpIDs();
        }

    // --------------------------------------------------------
    //  Cancel data updates on user-interface panels
    // --------------------------------------------------------
    protected void cancelPanelDataUpdates() {
        // Reloads both values from itsOptFile and resets the widgets, discarding edits not yet
        // saved.
        initializePanel(itsOptFile);
        }

    // --------------------------------------------------------
    //  Get data for panel
    // --------------------------------------------------------
    protected void getPanelData() {
        // get real values here from opt obj
        itsFocalDist = itsOptFile.getDblcomValue(653);
        itsDirection = itsOptFile.getIntcomValue(2097);
        }

    // --------------------------------------------------------
    //  getPanelKey()
    //
    //  Returns a key String used to make the Panel unique to
    //  some feature of the OPT file (typically the Machine Type).
    //  If the panel is usable by more than one machine type then
    //  this value can be used to specify the specific type, or
    //  null, if the machine type isn't important.
    // --------------------------------------------------------
    public String getPanelKey() {
        return PANEL_KEY;
        }

    // --------------------------------------------------------
    //  Get the specific tab name
    // --------------------------------------------------------
    public String getPanelTitle() {
        return itsTabTitle;
        }

    // --------------------------------------------------------
    //  Initialize panel information
    // --------------------------------------------------------
    protected void initializePanel(CBaseOptFile theOptFile) {

        // keep pointer locally
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        // get data for panel
        getPanelData();
        // Must follow getPanelData because setupPanel only copies the fields into the widgets.
        setupPanel();
        // Applied last so the distance field gets the owner's current calculator setting after its
        // text has been reloaded.
        turnOffCalc(itsOwner.getCalcFlag());
        }

    // --------------------------------------------------------
    //  Layout Constraints
    // --------------------------------------------------------
    private void jbInit() {
        // Absolute positioning: the label and field sit on one row at y 40, and the direction
        // group below it at y 105.
        this.setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Direction of XY Adjustment");
        // The empty inset inside the titled border keeps the radio buttons off the etched frame.
        border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));

        // Focal Distance
        focalDistLbl.setText("Focal Point Distance:");
        this.add(focalDistLbl);
        focalDistLbl.setBounds(new Rectangle(25, 40, 155, 24));
        this.add(focalDistTxtField);
        focalDistTxtField.setBounds(new Rectangle(180, 40, 110, 25));

        // Direction
        directionGrp.setBorder(border1);
        directionGrp.setLayout(gridLayout1);
        this.add(directionGrp);
        directionGrp.setBounds(new Rectangle(25, 105, 315, 145));
        xyPosRadBut.setText(" Adjust XY along positive direction");
        directionGrp.add(xyPosRadBut);
        xNegRadBut.setText(" Adjust X along negative direction");
        directionGrp.add(xNegRadBut);
        yNegRadBut.setText(" Adjust Y along negative direction");
        directionGrp.add(yNegRadBut);
        xyNegRadBut.setText(" Adjust XY along negative direction");
        directionGrp.add(xyNegRadBut);

        // If a key is absent, getString throws MissingResourceException and the empty catch skips
        // all later keys, so those controls keep the English texts set above.
        ResourceBundle resources = ResourceManager.getResources();
        try {
            focalDistLbl.setText(resources.getString("CPanel_MachType10S.focalDistLbl"));
            xNegRadBut.setText(resources.getString("CPanel_MachType10S.xNegRadBut"));
            xyNegRadBut.setText(resources.getString("CPanel_MachType10S.xyNegRadBut"));
            xyPosRadBut.setText(resources.getString("CPanel_MachType10S.xyPosRadBut"));
            yNegRadBut.setText(resources.getString("CPanel_MachType10S.yNegRadBut"));
            itsTabTitle = resources.getString("CPanel_MachType10S.tabTitle");
            titledBorder1.setTitle(resources.getString("CPanel_MachType10S.titledBorder1"));
        } catch(Exception e) {}
    }

    // --------------------------------------------------------
    //  Save data in panel
    // --------------------------------------------------------
    protected void savePanelData() {

        // save real
        itsOptFile.setDblcomValue(653, CNumericUtils.textToDouble(focalDistTxtField.getText()));

        // Maps the selection to the codes setupPanel reads: positive XY 0, negative X 1, negative
        // Y 2, negative XY 3; the last branch also covers the case where no button is selected.
        int val;
        if (xyPosRadBut.isSelected())
            val = 0;
        else if (xNegRadBut.isSelected())
            val = 1;
        else if (yNegRadBut.isSelected())
            val = 2;
        else
            val = 3;
        itsOptFile.setIntcomValue(2097, val);
        }

    // --------------------------------------------------------
    //  setHelpIDs()
    // --------------------------------------------------------
    private final static int ID1213 = 1213;
    private final static int ID1214 = 1214;
    private void setHelpIDs() {
        // Label and field share help ID 1213; the four direction buttons share 1214.
        focalDistTxtField.setHelpID(ID1213);
        focalDistLbl.setHelpID(ID1213);
        xyPosRadBut.setHelpID(ID1214);
        xNegRadBut.setHelpID(ID1214);
        yNegRadBut.setHelpID(ID1214);
        xyNegRadBut.setHelpID(ID1214);
        }

    // --------------------------------------------------------
    //  Initialize Classes for Panel to Null
    // --------------------------------------------------------
    protected void setVariablesToNull() {
        }

    // --------------------------------------------------------
    //  setupPanel
    // --------------------------------------------------------
    private void setupPanel() {
        // load real values
        focalDistTxtField.setText(CNumericUtils.doubleToText(itsFocalDist));
        // A stored value outside 1 to 3, for example 0 or 9, reaches the default case and selects
        // xyPosRadBut, so the next save writes 0.
        switch (itsDirection) {
            case 1:
                xNegRadBut.setSelected(true);
                break;
            case 2:
                yNegRadBut.setSelected(true);
                break;
            case 3:
                xyNegRadBut.setSelected(true);
                break;
            default:
                xyPosRadBut.setSelected(true);
            }
        }

    // --------------------------------------------------------
    //  Setup Help for Panel
    // --------------------------------------------------------
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        itsFrame.addHelpForPanel(this, "CPanel_MachType10S");
        }

    // --------------------------------------------------------
    //  Turn on/off calculator for panel
    // --------------------------------------------------------
    protected void turnOffCalc(boolean theVal) {
        // Passes the owner's flag and the frame to the distance field; the direction buttons take
        // no part.
        focalDistTxtField.setIsCalcOn(theVal, itsFrame);
        }
}
