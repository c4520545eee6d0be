/*
 * Shows two radio buttons in a titled group and maps one integer option value, intcom 4682, onto
 * them. initializePanel stores the option file, reads the value through getPanelData and selects
 * the matching button in setupTimePosGrp. savePanelData writes 0 when the default button is
 * selected and 1 otherwise. cancelPanelDataUpdates reloads from the owner's option file, which
 * drops any selection that was not saved.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**<p>Title: CPanel_SimFile1G</p>
 *
 * <p>Description: The class which represents the SimFile panel.
 *
 */
public class CPanel_SimFile1G extends CPanel_Base {
    private final static  String PANEL_KEY = "SimFile1G";
    private String itsTabTitle = "Simulation File";
    CButtonGroupWidget timePosGrp;
    CRadioButtonWidget generateRadBut;
    CRadioButtonWidget noTimeRadBut;
    Border border1;
    TitledBorder titledBorder1;
    GridLayout gridLayout1;

    //Total Help IDs Used:  1
    private final static int ID1578 = 1578;
    /**
     * Raw value of intcom 4682. Only 1 selects the generate button; 0 or any other value selects
     * the default button.
     */
    private int itsSimFile;


    public CPanel_SimFile1G(COptionFileGenFrame theFrame,
                                COptFileDocument    theOwner) {
         super(theOwner, theFrame);
        // The widgets must exist before jbInit runs, because jbInit configures and adds them.
        timePosGrp = new CButtonGroupWidget();         generateRadBut = new CRadioButtonWidget();         noTimeRadBut = new CRadioButtonWidget();         gridLayout1 = new GridLayout(2, 1);
        itsSinglePanel = true;
        itsMainFunctionPanel = true;
        jbInit();
        setHelpIDs();
    }

    protected void cancelPanelDataUpdates() {
        // Reinitializes from the owner's current option file, so the stored value replaces the
        // on-screen choice.
        initializePanel(itsOwner.getOptFile());
    }

    public JFrame getFrame() {
        return itsFrame;
    }

    protected void getPanelData() {
        itsSimFile = itsOptFile.getIntcomValue(4682);
    }

    public String getPanelKey() {
        return PANEL_KEY;
    }

    public String getPanelTitle() {
        return itsTabTitle;
    }

    /**
     * The option file must be assigned before getPanelData reads from it, and the data must be
     * read before setupTimePosGrp uses itsSimFile.
     */
    protected void initializePanel(CBaseOptFile theOptFile) {
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
        setupTimePosGrp();
        turnOffCalc(itsOwner.getCalcFlag());
    }


    private void jbInit() {
        // A null layout means every child is placed by explicit bounds; the group sits at (20,40)
        // and is 400 by 100.
        this.setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Time and Absolute Position");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5, 10, 5, 5));
        generateRadBut.setText("Generate time and absolute files for XYZABC axis");
        noTimeRadBut.setText("No time and absolute file needed (default)");
        timePosGrp.setLayout(gridLayout1);
        timePosGrp.setBorder(border1);
        timePosGrp.setBounds(new Rectangle(20, 40, 400, 100));
        gridLayout1.setRows(2);
        this.add(timePosGrp, null);
        timePosGrp.add(noTimeRadBut);
        timePosGrp.add(generateRadBut);

        // A missing key makes getString throw, and the catch then keeps the hard-coded English
        // text; keys after the failing one are not applied.
        ResourceBundle aResources = ResourceManager.getResources();
        try {
            noTimeRadBut.setText(aResources.getString("CPanel_SimFile.noTimeRadBut"));
            generateRadBut.setText(aResources.getString("CPanel_SimFile.generateRadBut"));
            titledBorder1.setTitle(aResources.getString("CPanel_SimFile.titledBorder1"));
        } catch (Exception ex) {
        }
    }


    protected void savePanelData() {
        if (noTimeRadBut.isSelected()) {
            itsOptFile.setIntcomValue(4682, 0);
        } else {
            itsOptFile.setIntcomValue(4682, 1);
        }
    }

 private void setHelpIDs()   {
	  noTimeRadBut.setHelpID(ID1578);
	  generateRadBut.setHelpID(ID1578);
    }

    protected void setTabs() {
        itsOwner.addPanelNoTabs(this);
    }

    protected void setVariablesToNull() {
    }

    /**
     * itsMachType_Gen is set in initializePanel; 1 selects the topic ending in "l", and any other
     * value selects the one ending in "m".
     */
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
               if (itsMachType_Gen == 1)
            itsFrame.addHelpForPanel(this, "CPanel_SimFile1Gl");
        else
            itsFrame.addHelpForPanel(this, "CPanel_SimFile1Gm");
	
   }

    private void setupTimePosGrp() {
        if (itsSimFile == 1) {
            generateRadBut.setSelected(true);
        } else {
            noTimeRadBut.setSelected(true);
        }
    }

    protected void turnOffCalc(boolean theVal) {

    }


}
