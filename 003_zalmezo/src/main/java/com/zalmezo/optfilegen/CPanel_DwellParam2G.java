/*
 * Shows nine cycle dwell times (drill, csink, deep, tap, bore, ream, thru, face, brkchp) as float
 * text fields in a nine-row, two-column grid, and copies them between the option file and those
 * fields. initializePanel stores the option file and reads its machine type, then getPanelData
 * loads nine doubles into the its* fields, and setupDwellSection writes them into the text fields
 * as text. savePanelData goes the other way, parsing each field's text straight back into the
 * option file. getPanelData, savePanelData and setupPanelHelp all branch on itsMachType_Gen, so
 * initializePanel must set it before any of them runs.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for displaying/capturing cycle dwell times.
 */
public class CPanel_DwellParam2G extends CPanel_Base implements CDynaTextOwner {
    /** HTML help topic ID */
    private static final int ID2210 = 2210;

    /** Key String for panel identification */
    private static final String PANEL_KEY = "DwellParam2G";
    Border border1;
    CLabelWidget boreLbl;
    CDynaTextFloat boreTxtField;
    CLabelWidget brkchpLbl;
    CDynaTextFloat brkchpTxtField;
    CLabelWidget csinkLbl;
    CDynaTextFloat csinkTxtField;
    CLabelWidget deepLbl;
    CDynaTextFloat deepTxtField;
    CLabelWidget drillLbl;
    CDynaTextFloat drillTxtField;
    JPanel dwellPanel;
    EtchedBorder etchedBorder1;
    CLabelWidget faceLbl;
    CDynaTextFloat faceTxtField;
    GridLayout gridLayout1;
    /**
     * These doubles hold only what getPanelData read, for setupDwellSection to display;
     * savePanelData reads the text fields instead, so edits never pass through them.
     */
    private double itsBore;
    private double itsBrkchp;
    private double itsCSink;
    private double itsDeep;
    private double itsDrill;
    private double itsFace;
    private double itsReam;
    /**
     * This is the fallback title; jbInit replaces it when the resource bundle supplies the tab
     * title key.
     */
    private String itsTabTitle = "Cycle Dwell";
    private double itsTap;
    private double itsThru;
    CLabelWidget reamLbl;
    CDynaTextFloat reamTxtField;
    CLabelWidget tapLbl;
    CDynaTextFloat tapTxtField;
    CLabelWidget thruLbl;
    CDynaTextFloat thruTxtField;
    TitledBorder titledBorder1;

    /** Creates the cycle dwell panel */
    public CPanel_DwellParam2G(COptionFileGenFrame theFrame,
        COptFileDocument theOwner) {
        // No option file data is loaded here; the fields stay empty until initializePanel runs.
        super(theOwner, theFrame);

        // Every widget is created before jbInit, because jbInit adds them to dwellPanel and sets
        // their text.
        dwellPanel = new JPanel();
        drillLbl = new CLabelWidget();
        csinkLbl = new CLabelWidget();
        deepLbl = new CLabelWidget();
        tapLbl = new CLabelWidget();
        boreLbl = new CLabelWidget();
        reamLbl = new CLabelWidget();
        thruLbl = new CLabelWidget();
        faceLbl = new CLabelWidget();
        brkchpLbl = new CLabelWidget();
        drillTxtField = new CDynaTextFloat();
        csinkTxtField = new CDynaTextFloat();
        deepTxtField = new CDynaTextFloat();
        tapTxtField = new CDynaTextFloat();
        boreTxtField = new CDynaTextFloat();
        reamTxtField = new CDynaTextFloat();
        thruTxtField = new CDynaTextFloat();
        faceTxtField = new CDynaTextFloat();
        brkchpTxtField = new CDynaTextFloat();
        etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
        titledBorder1 = new TitledBorder(etchedBorder1);
        gridLayout1 = new GridLayout();

        // jbInit builds the layout and setHelpIDs then tags the finished widgets, so both must
        // follow the widget creation above.
        jbInit();
        setHelpIDs();
    }

    /**
     * Discards whatever the user typed by reloading all nine values from the owner's current
     * option file and redisplaying them.
     */
    protected void cancelPanelDataUpdates() {
        // Reset the panel's data.
        initializePanel(itsOwner.getOptFile());
    }

    public JFrame getFrame() {
        return itsFrame;
    }

    /** Pull data from option file to populate the panel */
    protected void getPanelData() {
        
        // Type 1 reads relcom slots 44 to 52 and any other type reads dblcom slots 55 to 63, in
        // the same drill-to-brkchp order. For example, tap comes from relcom 47 on type 1, or from
        // dblcom 58 otherwise.
        if (itsMachType_Gen == 1) {
            itsDrill = itsOptFile.getRelcomValue(44);
            itsCSink = itsOptFile.getRelcomValue(45);
            itsDeep = itsOptFile.getRelcomValue(46);
            itsTap = itsOptFile.getRelcomValue(47);
            itsBore = itsOptFile.getRelcomValue(48);
            itsReam = itsOptFile.getRelcomValue(49);
            itsThru = itsOptFile.getRelcomValue(50);
            itsFace = itsOptFile.getRelcomValue(51);
            itsBrkchp = itsOptFile.getRelcomValue(52);
        } else {
            itsDrill = itsOptFile.getDblcomValue(55);
            itsCSink = itsOptFile.getDblcomValue(56);
            itsDeep = itsOptFile.getDblcomValue(57);
            itsTap = itsOptFile.getDblcomValue(58);
            itsBore = itsOptFile.getDblcomValue(59);
            itsReam = itsOptFile.getDblcomValue(60);
            itsThru = itsOptFile.getDblcomValue(61);
            itsFace = itsOptFile.getDblcomValue(62);
            itsBrkchp = itsOptFile.getDblcomValue(63);
        }
    }

    /** Return the key string for this panel. */
    public String getPanelKey() {
        return PANEL_KEY;
    }

    /** Get the tab title for display use */
    public String getPanelTitle() {
        return itsTabTitle;
    }


    /** Perform all setup for our panel */
    protected void initializePanel(CBaseOptFile theOptFile) {
        // The type is read before getPanelData because that method picks the relcom or dblcom
        // slots from it.
        itsOptFile = theOptFile;

        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
        setupDwellSection();
        // Applies the owner's current calc flag to all nine text fields after they are filled.
        turnOffCalc(itsOwner.getCalcFlag());
    }

    /** Build panel GUI components */
    private void jbInit() {
        // With a null layout nothing is placed automatically, so dwellPanel only appears at the
        // position and size that setBounds gives it below.
        this.setLayout(null);

        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
            "Cycle Dwell Values");
        // The empty border adds 5 pixels above and below and 10 pixels at each side, inside the
        // titled etched border.
        border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 10));
        dwellPanel.setBorder(border1);
        dwellPanel.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(5);
        // GridLayout fills row by row, left to right, so the add order below pairs each label with
        // the field added right after it; nine pairs fill the nine rows.
        gridLayout1.setRows(9);
        gridLayout1.setVgap(5);
        this.add(dwellPanel);
        dwellPanel.setBounds(new Rectangle(20, 20, 290, 320));
        drillLbl.setText("Cycle Drill:");
        // Only the drill label is added here; the grid stays in order because drillTxtField is the
        // next component added, after the other labels get their text.
        dwellPanel.add(drillLbl);
        csinkLbl.setText("Cycle CSink:");
        deepLbl.setText("Cycle Deep:");
        tapLbl.setText("Cycle Tap:");
        boreLbl.setText("Cycle Bore:");
        reamLbl.setText("Cycle Ream:");
        thruLbl.setText("Cycle Thru:");
        faceLbl.setText("Cycle Face:");
        brkchpLbl.setText("Cycle Brkchp:");
        dwellPanel.add(drillTxtField);
        dwellPanel.add(csinkLbl);
        dwellPanel.add(csinkTxtField);
        dwellPanel.add(deepLbl);
        dwellPanel.add(deepTxtField);
        dwellPanel.add(tapLbl);
        dwellPanel.add(tapTxtField);
        dwellPanel.add(boreLbl);
        dwellPanel.add(boreTxtField);
        dwellPanel.add(reamLbl);
        dwellPanel.add(reamTxtField);
        dwellPanel.add(thruLbl);
        dwellPanel.add(thruTxtField);
        dwellPanel.add(faceLbl);
        dwellPanel.add(faceTxtField);
        dwellPanel.add(brkchpLbl);
        dwellPanel.add(brkchpTxtField);

        // Localized texts override the defaults set above
        ResourceBundle aResources = ResourceManager.getResources();

        // getString throws when a key is missing, and the empty catch swallows it, so every
        // assignment after the failing key is skipped. For example, if the tap key is missing, the
        // tap and thru labels, the tab title and the border title all keep their defaults.
        try {
            boreLbl.setText(aResources.getString("CPanel_DwellParam2G.boreLbl"));
            brkchpLbl.setText(aResources.getString("CPanel_DwellParam2G.brkchpLbl"));
            csinkLbl.setText(aResources.getString("CPanel_DwellParam2G.csinkLbl"));
            deepLbl.setText(aResources.getString("CPanel_DwellParam2G.deepLbl"));
            drillLbl.setText(aResources.getString("CPanel_DwellParam2G.drillLbl"));
            faceLbl.setText(aResources.getString("CPanel_DwellParam2G.faceLbl"));
            reamLbl.setText(aResources.getString("CPanel_DwellParam2G.reamLbl"));
            tapLbl.setText(aResources.getString("CPanel_DwellParam2G.tapLbl"));
            thruLbl.setText(aResources.getString("CPanel_DwellParam2G.thruLbl"));
            itsTabTitle = aResources.getString("CPanel_DwellParam2G.tabTitle");
            // titledBorder1 is the outer part of border1, so renaming it changes the title drawn
            // around dwellPanel.
            titledBorder1.setTitle(aResources.getString("CPanel_DwellParam2G.titledBorder1"));
        } catch (java.lang.Exception ex) {}
    }

    /**
     * Edits are not tracked as they happen; savePanelData reads the field text only when the panel
     * is saved.
     */
    public void onDynaTextChange(CDynaText theDynaText, String theNewVal) {
    }

    /** Push data back to the option file from the panel */
    protected void savePanelData() {
        
        // Uses the same slot mapping as getPanelData, so a value read from relcom 44 is written
        // back to relcom 44. Each field's text goes through textToDouble before it is stored.
        if (itsMachType_Gen == 1) {
            itsOptFile.setRelcomValue(44, 
                CNumericUtils.textToDouble(drillTxtField.getText()));
            itsOptFile.setRelcomValue(45,
                CNumericUtils.textToDouble(csinkTxtField.getText()));
            itsOptFile.setRelcomValue(46,
                CNumericUtils.textToDouble(deepTxtField.getText()));
            itsOptFile.setRelcomValue(47,
                CNumericUtils.textToDouble(tapTxtField.getText()));
            itsOptFile.setRelcomValue(48,
                CNumericUtils.textToDouble(boreTxtField.getText()));
            itsOptFile.setRelcomValue(49,
                CNumericUtils.textToDouble(reamTxtField.getText()));
            itsOptFile.setRelcomValue(50,
                CNumericUtils.textToDouble(thruTxtField.getText()));
            itsOptFile.setRelcomValue(51,
                CNumericUtils.textToDouble(faceTxtField.getText()));
            itsOptFile.setRelcomValue(52,
                CNumericUtils.textToDouble(brkchpTxtField.getText()));
            
        } else {
            itsOptFile.setDblcomValue(55, 
                CNumericUtils.textToDouble(drillTxtField.getText()));
            itsOptFile.setDblcomValue(56,
                CNumericUtils.textToDouble(csinkTxtField.getText()));
            itsOptFile.setDblcomValue(57,
                CNumericUtils.textToDouble(deepTxtField.getText()));
            itsOptFile.setDblcomValue(58,
                CNumericUtils.textToDouble(tapTxtField.getText()));
            itsOptFile.setDblcomValue(59,
                CNumericUtils.textToDouble(boreTxtField.getText()));
            itsOptFile.setDblcomValue(60,
                CNumericUtils.textToDouble(reamTxtField.getText()));
            itsOptFile.setDblcomValue(61,
                CNumericUtils.textToDouble(thruTxtField.getText()));
            itsOptFile.setDblcomValue(62,
                CNumericUtils.textToDouble(faceTxtField.getText()));
            itsOptFile.setDblcomValue(63,
                CNumericUtils.textToDouble(brkchpTxtField.getText()));            
        }
    }

    /**
     * All eighteen widgets, the labels and the text fields, share help ID 2210, so every one leads
     * to the same help topic.
     */
    private void setHelpIDs() {
        drillTxtField.setHelpID(ID2210);
        csinkTxtField.setHelpID(ID2210);
        deepTxtField.setHelpID(ID2210);
        tapTxtField.setHelpID(ID2210);
        boreTxtField.setHelpID(ID2210);
        reamTxtField.setHelpID(ID2210);
        thruTxtField.setHelpID(ID2210);
        faceTxtField.setHelpID(ID2210);
        brkchpTxtField.setHelpID(ID2210);
        drillLbl.setHelpID(ID2210);
        csinkLbl.setHelpID(ID2210);
        deepLbl.setHelpID(ID2210);
        tapLbl.setHelpID(ID2210);
        boreLbl.setHelpID(ID2210);
        reamLbl.setHelpID(ID2210);
        thruLbl.setHelpID(ID2210);
        faceLbl.setHelpID(ID2210);
        brkchpLbl.setHelpID(ID2210);
    }

    protected void setVariablesToNull() {
    }


    /** Populate data for the "Dwell" section */
    private void setupDwellSection() {
        // Each stored double is turned to display text with doubleToText, in the same
        // drill-to-brkchp order as the grid.
        drillTxtField.setText(CNumericUtils.doubleToText(itsDrill));
        csinkTxtField.setText(CNumericUtils.doubleToText(itsCSink));
        deepTxtField.setText(CNumericUtils.doubleToText(itsDeep));
        tapTxtField.setText(CNumericUtils.doubleToText(itsTap));
        boreTxtField.setText(CNumericUtils.doubleToText(itsBore));
        reamTxtField.setText(CNumericUtils.doubleToText(itsReam));
        thruTxtField.setText(CNumericUtils.doubleToText(itsThru));
        faceTxtField.setText(CNumericUtils.doubleToText(itsFace));
        brkchpTxtField.setText(CNumericUtils.doubleToText(itsBrkchp));
    }

    /** Setup help for this panel */
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        // The help key depends on the machine type stored by initializePanel: type 1 uses the
        // plain panel key, and any other type adds a "b" suffix.
        if (itsMachType_Gen == 1) {
            itsFrame.addHelpForPanel(this, "CPanel_DwellParam2G");
        } else {
            itsFrame.addHelpForPanel(this, "CPanel_DwellParam2Gb");
        }
    }

    /**
     * Passes theVal unchanged, with the frame, to setIsCalcOn on each of the nine text fields.
     */
    protected void turnOffCalc(boolean theVal) {
        drillTxtField.setIsCalcOn(theVal, itsFrame);
        csinkTxtField.setIsCalcOn(theVal, itsFrame);
        deepTxtField.setIsCalcOn(theVal, itsFrame);
        tapTxtField.setIsCalcOn(theVal, itsFrame);
        boreTxtField.setIsCalcOn(theVal, itsFrame);
        reamTxtField.setIsCalcOn(theVal, itsFrame);
        thruTxtField.setIsCalcOn(theVal, itsFrame);
        faceTxtField.setIsCalcOn(theVal, itsFrame);
        brkchpTxtField.setIsCalcOn(theVal, itsFrame);        
    }
}
