/*
 * Edits spindle settings held as intcom values: the direct-RPM flag (483), the number of ranges
 * (2006), the default range (1523), the per-range speed counts (from 1994) and the S-code output
 * placement (4642). initializePanel reads them through getPanelData and fills the widgets while
 * itsInit is true, so the listeners ignore those programmatic changes. After that, spinner edits
 * come back through onDynaTextChange, and the checkbox listener swaps the third sub-panel between
 * Spindle2G and Spindle3G. savePanelData detaches the spinners and writes everything back. setTabs
 * builds the three-entry panel list that the checkbox listener indexes into.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CSpinner;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**<p>Title: CPanel_Spindle1M</p>
 *
 * <p>Description: The class which represents the Spindle 1 panel which is the
 * panel containing the general spindle options and the output s-code option.
 *
 */
public class CPanel_Spindle1M extends CPanel_Base
                           implements CDynaTextOwner {
    /**
     * Equals PANEL1M, so this panel is the first entry of the list built by setTabs.
     */
    private final static  String PANEL_KEY = "Spindle1M";

    private final static String PANEL2G = "Spindle2G";
    private final static String PANEL3G = "Spindle3G";
    private final static String PANEL4G = "Spindle4G";
    private final static String PANEL1M = "Spindle1M";

    /**
     * True only inside initializePanel; onDynaTextChange and the checkbox handler both return
     * early while it is set.
     */
    private boolean itsInit;  // flag for mid-initilization
    /**
     * Lets getNumSpeeds apply its fixed defaults only on the very first load.
     */
    private boolean itsFirst = true;

    private String itsTabTitle = "Spindle Codes";
    //Total Help IDs Used:  4
    private final static int ID2150 = 2150;
    private final static int ID2151 = 2151;
    private final static int ID2152 = 2152;
    private final static int ID2153 = 2153;

    // General Spindle Info Variables
    private int itsDirect,     // Direct RPM or indirect
                itsNumRange,   // Current number of ranges
                itsDefRange;   // Current default ranges

    /**
     * Six slots, matching the spinner maximum of 6 and intcom indices 1994 to 1999.
     */
    private int[]itsNumSpeedIndirect  = new int[6]; //the array for the number of
                                             //speeds for each range

    // Spindle Output Info Variables
    private int itsOutput;    //Current Output

    //  General Spindle Info Widgets
    Border  border3,
            border4;
    TitledBorder  titledBorder3,
                                 titledBorder4;
    CPanelWidget generalPanel;
    CLabelWidget        rangesLbl,
                                defaultLbl;
    CCheckBoxWidget rpmChkBox;
    CSpinner nbrRangeSpin,
                                defRangeSpin;
    // Spindle Output Widgets
    CButtonGroupWidget outputGrp;
    CRadioButtonWidget itselfRadBut,
                                 xyRadBut,
                                 zRadBut;
    GridLayout gridLayout1;

    public CPanel_Spindle1M(COptionFileGenFrame theFrame,
                                 COptFileDocument    theOwner) {
        super(theOwner, theFrame);
         // The widgets must be created before jbInit lays them out.
         generalPanel = new CPanelWidget();        rangesLbl = new CLabelWidget();        defaultLbl = new CLabelWidget();        rpmChkBox = new CCheckBoxWidget();        nbrRangeSpin = new CSpinner();
        defRangeSpin = new CSpinner();
        itselfRadBut = new CRadioButtonWidget();
        zRadBut = new CRadioButtonWidget();
        outputGrp = new CButtonGroupWidget();
        xyRadBut = new CRadioButtonWidget();
        gridLayout1 = new GridLayout(3, 1);
        itsMainFunctionPanel = true;
        jbInit();
        // Added after jbInit; selection changes made during initialization are filtered by
        // itsInit.
        rpmChkBox.addItemListener(new CrpmChkBoxEH());
        setHelpIDs();
    }

    protected void cancelPanelDataUpdates() {
       // Removes the owner's panels and then reloads from the option file already held. setTabs
       // runs last, so the rebuilt list follows the reloaded itsDirect.
       itsOwner.removePanels();
       initializePanel(itsOptFile);
       setTabs();
    }

    public JFrame getFrame() {
        return itsFrame;
    }

    /**
     * When itsDirect is not 71, all six counts are copied from 1994+i. When it is 71, only the
     * first call sets slots 0 and 1 to 2 and 25, leaving the other slots at 0 or their earlier
     * values. itsFirst is cleared either way: a first load with 72 followed by a reload with 71
     * keeps the counts read from the file.
     */
    private void getNumSpeeds() {
        if (itsDirect != 71) {
            for (int i = 0; i < 6; i++) {
                itsNumSpeedIndirect[i] = itsOptFile.getIntcomValue(1994 + i);
            }
        } else {
            if (itsFirst) {
                itsNumSpeedIndirect[0] = 2;
                itsNumSpeedIndirect[1] = 25;
            }
        }
        itsFirst = false;
    }

    protected void getPanelData() {
        // itsDirect must be read before getNumSpeeds, which branches on it.
        itsDirect = itsOptFile.getIntcomValue(483);
        itsNumRange = itsOptFile.getIntcomValue(2006);
        itsDefRange = itsOptFile.getIntcomValue(1523);
        itsOutput = itsOptFile.getIntcomValue(4642);
        //get the # of speeds for each range
        getNumSpeeds();
    }

    public String getPanelKey() {
        return PANEL_KEY;
    }

    public String getPanelTitle() {
        return itsTabTitle;
    }

    protected void initializePanel(CBaseOptFile theOptFile) {
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        // Brackets the widget setup so that the setSelected and setText calls do not trigger the
        // listeners.
        itsInit = true;
        getPanelData();
        setupGeneralSection();
        setupOutputSection();
        itsInit = false;
        turnOffCalc(itsOwner.getCalcFlag());
    }


    private void jbInit() {
        // With null layouts, placement comes only from the setBounds calls, not from the order in
        // which widgets are added.
        this.setLayout(null);
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"General");
        border3 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Output S-Code");
        border4 = BorderFactory.createCompoundBorder(titledBorder4,BorderFactory.createEmptyBorder(5, 10, 5, 5));
        generalPanel.setLayout(null);
        itselfRadBut.setText("On a block by itself");
        zRadBut.setText("With next Z block");
        outputGrp.setBorder(border4);
        outputGrp.setBounds(new Rectangle(25, 160, 240, 120));
        outputGrp.setLayout(gridLayout1);
        xyRadBut.setText("With next XY block");
        generalPanel.setBorder(border3);
        this.add(generalPanel);
        generalPanel.setBounds(new Rectangle(25, 13, 300, 130));
        rangesLbl.setText("Nbr. of Spindle Ranges:");
        generalPanel.add(rangesLbl);
        rangesLbl.setBounds(new Rectangle(15, 53, 180, 25));
        defaultLbl.setText("Default Ranges:");
        generalPanel.add(defaultLbl);
        defaultLbl.setBounds(new Rectangle(15, 85, 175, 25));
        rpmChkBox.setText(" Direct RPM is available");
        generalPanel.add(rpmChkBox);
        rpmChkBox.setBounds(new Rectangle(15, 20, 225, 24));
        nbrRangeSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        generalPanel.add(nbrRangeSpin);
        nbrRangeSpin.setBounds(new Rectangle(195, 53, 80, 28));
        defRangeSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        generalPanel.add(defRangeSpin);
        this.add(outputGrp, null);
        outputGrp.add(itselfRadBut, null);
        outputGrp.add(xyRadBut, null);
        outputGrp.add(zRadBut, null);
        defRangeSpin.setBounds(new Rectangle(195, 85, 80, 28));
        // Also replaces the tab title. A missing key keeps the defaults and skips every key after
        // it.
        ResourceBundle aResources = ResourceManager.getResources();
        try {
            defaultLbl.setText(aResources.getString("CPanel_Spindle1M.defaultLbl"));
            rangesLbl.setText(aResources.getString("CPanel_Spindle1M.rangesLbl"));
            rpmChkBox.setText(aResources.getString("CPanel_Spindle1M.rpmChkBox"));
            itsTabTitle = aResources.getString("CPanel_Spindle1M.tabTitle");
            titledBorder3.setTitle(aResources.getString("CPanel_Spindle1M.titledBorder3"));
            itselfRadBut.setText(aResources.getString("CPanel_Spindle1M.itselfRadBut"));
            xyRadBut.setText(aResources.getString("CPanel_Spindle1M.xyRadBut"));
            zRadBut.setText(aResources.getString("CPanel_Spindle1M.zRadBut"));
            titledBorder4.setTitle(aResources.getString("CPanel_Spindle1M.titledBorder4"));
        } catch (Exception ex) {
        }
    }


    /**
     * Any widget other than the range-count spinner's text is treated as the default-range
     * spinner. Empty text leaves the field unchanged. For example, typing "4" in the range spinner
     * sets itsNumRange to 4.
     */
    public void onDynaTextChange(CDynaText theWidget, String theNewValue) {
        if (!itsInit) {
            String aStr;
            if (theWidget.equals(nbrRangeSpin.getDynaText())) {
                aStr = nbrRangeSpin.getText();
                if (aStr.compareTo("") != 0) {
                    itsNumRange = CNumericUtils.textToInteger(aStr);
                }
            } else {
                aStr = defRangeSpin.getText();
                if (aStr.compareTo("") != 0) {
                    itsDefRange = CNumericUtils.textToInteger(aStr);
                }
            }
        }
    }


    protected void savePanelData() {
        // Detaches this panel as the spinners' owner; setupGeneralSection is the only place that
        // attaches it again.
        nbrRangeSpin.setOwner(null);
        defRangeSpin.setOwner(null);
        // The checkbox writes 483 as 71 or 72, paired with 913 as 0 or 1.
        if (rpmChkBox.isSelected()) {
            itsOptFile.setIntcomValue(483, 71);
            itsOptFile.setIntcomValue(913, 0);
        } else {
            itsOptFile.setIntcomValue(483, 72);
            itsOptFile.setIntcomValue(913, 1);
        }
        itsOptFile.setIntcomValue(2006, itsNumRange);
        itsOptFile.setIntcomValue(1523, itsDefRange);
        // With direct RPM, each range i writes 2 at 1994+i and 1 at 2000+i; for example, 3 ranges
        // write 1994 to 1996 and 2000 to 2002. Otherwise the stored counts are written. Either
        // way, itsNumRange must not exceed 6 so that index i stays inside the six-slot array.
        if (rpmChkBox.isSelected()) {
            for (int i = 0; i < itsNumRange; i++) {
                itsOptFile.setIntcomValue(1994 + i, 2);
                itsOptFile.setIntcomValue(2000 + i, 1);
            }
        } else {
            for (int i = 0; i < itsNumRange; i++) {
                itsOptFile.setIntcomValue(1994 + i, itsNumSpeedIndirect[i]);
            }
        }
        // The itself button writes 0 and the XY button writes 1; the Z button, or no selection at
        // all, writes 2.
        if (itselfRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4642, 0);
        } else if (xyRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4642, 1);
        } else {
            itsOptFile.setIntcomValue(4642, 2);
        }
    }

    private void setHelpIDs() {
        rpmChkBox.setHelpID(ID2150);
        nbrRangeSpin.setHelpID(ID2151);
        defRangeSpin.setHelpID(ID2152);
        rangesLbl.setHelpID(ID2151);
        defaultLbl.setHelpID(ID2152);
        itselfRadBut.setHelpID(ID2153);
        xyRadBut.setHelpID(ID2153);
        zRadBut.setHelpID(ID2153);
 	}

    protected void setTabs() {
        // The list is always PANEL1M, then PANEL4G, then the direct or indirect panel, so the
        // panel that switches sits at index 2.
        itsPanelList = new ArrayList<>(5);
        itsPanelList.add(PANEL1M);
        itsPanelList.add(PANEL4G);
        if (itsDirect == 71) {
            itsPanelList.add(PANEL2G);
        } else {
            itsPanelList.add(PANEL3G);
        }
        itsOwner.addPanels(itsPanelList);
    }

    protected void setVariablesToNull() {
    }

    private void setupGeneralSection() {
        if (itsDirect == 71) {
            rpmChkBox.setSelected(true);
        } else {
            rpmChkBox.setSelected(false);
        }
        // Both spinners are limited to 1 through 6. The owners are set only after setText, so
        // those values do not reach onDynaTextChange.
        nbrRangeSpin.setMin(1);
        nbrRangeSpin.setMax(6);
        nbrRangeSpin.setText(CNumericUtils.integerToText(itsNumRange));
        defRangeSpin.setMin(1);
        defRangeSpin.setMax(6);
        defRangeSpin.setText(CNumericUtils.integerToText(itsDefRange));
        nbrRangeSpin.setOwner(this);
        defRangeSpin.setOwner(this);
    }

    private void setupOutputSection() {
        // Mirrors savePanelData: 1 selects XY, 2 selects Z, and 0 or any other value selects the
        // itself button.
        switch (itsOutput) {
            case 1:
                xyRadBut.setSelected(true);
                break;
            case 2:
                zRadBut.setSelected(true);
                break;
            default:
                itselfRadBut.setSelected(true);
        }
    }

    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        itsFrame.addHelpForPanel(this, "CPanel_Spindle1M");
	
    }

    protected void turnOffCalc(boolean theVal) {

    }


    /**
     * Replaces the panel at index 2 according to the checkbox state. itsDirect is not changed
     * here; it updates only when getPanelData runs again.
     */
    class CrpmChkBoxEH implements java.awt.event.ItemListener {
        public void itemStateChanged(ItemEvent e) {
            if (!itsInit) {
                if (rpmChkBox.isSelected()) {
                    itsOwner.removePanelByIndex(2);
                    itsOwner.insertPanel(PANEL2G, 2);
                } else {
                    itsOwner.removePanelByIndex(2);
                    itsOwner.insertPanel(PANEL3G, 2);
                }
            }
        }
    }


}
