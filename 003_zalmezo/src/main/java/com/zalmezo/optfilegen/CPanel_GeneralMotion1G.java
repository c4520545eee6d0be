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

/**
 * This panel handles output directives for the General Motion section
 */
public class CPanel_GeneralMotion1G extends CPanel_Base {

    private static final int ID1700 = 1700;
    private static final String PANEL_KEY = "GeneralMotion1G";
	
    Border border1;
    TitledBorder titledBorder1;

    CButtonGroupWidget identicalPtsButtonGrp = new CButtonGroupWidget();

    CRadioButtonWidget noOutputRadBut = new CRadioButtonWidget();
    CRadioButtonWidget outputRadBut = new CRadioButtonWidget();
    CRadioButtonWidget multaxRadBut = new CRadioButtonWidget();

    GridLayout gridLayout1 = new GridLayout(3, 1);

    /**
     * Holds intcom 1856: 0 means do not output the repeat point, 1 means output it, and 2 means
     * output a zero length move during MULTAX.
     */
    private int itsRepeat;                                                 //value of kwd repeat
    private String itsTabTitle = "Motion (general)";

    /**
     * Constructor
     * @param theFrame the frame that contains the panel
     * @param theOwner the owner of the panel
     */
    public CPanel_GeneralMotion1G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
		
		itsSinglePanel = true;
        itsMainFunctionPanel = true;
        jbInit();
        setHelpIDs();
    }

    protected void cancelPanelDataUpdates() {
        // Reloads from the owner's option file, which throws away selections made since the last
        // save.
        initializePanel(itsOwner.getOptFile());
    }	// end of cancelPanelDataUpdates

    /**
     * Obtain a the frame that contains this panel
     */
    public JFrame getFrame() {
        return itsFrame;
    }	// end of getFrame

    /**
     * Transfer data from itsOptFile to panel controls
     */
    protected void getPanelData() {
        // move values from itsOptFile information into the controls for this panel
        itsRepeat = itsOptFile.getIntcomValue(1856);
    }		// end of getPanelData

    /** 
     * Obtain a key to be used when storing the panel to itsPanels
     * @return the key to be used
     */
    public String getPanelKey() {
        return PANEL_KEY;
    }		// end of getPanelKey

    /**
     * Obtain the title to be used for this panel when using JTabs
     * @return translated title
     */
    public String getPanelTitle() {
        return itsTabTitle;
    }			// end of getPanelTitle

    /**
     * Load the option file to this panel and set up everything that is needed to do
     * @param theOptFile the option file for this panel
     */
    protected void initializePanel(CBaseOptFile theOptFile) {
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();

        setupIdenticalPtSection();

        turnOffCalc(itsOwner.getCalcFlag());
    }			// end of initializePanel

    /**
     * Initialize the GUI portions of the panel
     */
    private void jbInit() {
        titledBorder1 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                 new Color(148, 145, 140)),
                                 "Idential Points Handling");
        border1 =
                BorderFactory.createCompoundBorder(titledBorder1,
                                                   BorderFactory.createEmptyBorder(5,
                10, 5, 5));
        // With a null layout, each child is placed only by its setBounds rectangle.
        this.setLayout(null);
        outputRadBut.setText("Output the repeat point");
        noOutputRadBut.setText("Do not output the repeat point");
        multaxRadBut.setText("Output zero length move during MULTAX");
        identicalPtsButtonGrp.setLayout(gridLayout1);
        identicalPtsButtonGrp.setBorder(border1);
        identicalPtsButtonGrp.setBounds(new Rectangle(20, 40, 345, 115));
        this.add(identicalPtsButtonGrp, null);
        // The add order puts the rows top to bottom as stored values 0, 1 and 2.
        identicalPtsButtonGrp.add(noOutputRadBut);
        identicalPtsButtonGrp.add(outputRadBut);
        identicalPtsButtonGrp.add(multaxRadBut);

        ResourceBundle aResources = ResourceManager.getResources();

        // All lookups share one try block. If the bundle is null or a key is missing, the
        // remaining texts keep the English defaults set above. The radio button keys are shared
        // with CPanel_CycleMotion1G.
        try {
            multaxRadBut.setText(aResources.getString("CPanel_CycleMotion1G.multaxRadButton"));
            noOutputRadBut.setText(aResources.getString("CPanel_CycleMotion1G.noOutputRadButton"));
            outputRadBut.setText(aResources.getString("CPanel_CycleMotion1G.outputRadButton"));
            titledBorder1.setTitle(aResources.getString("CPanel_GeneralMotion1G.titledBorder1"));
        } catch (Exception e) {
        }	 

    }				// end of jbInit

    /**
     * Transfer data from panel controls to itsOptFile
     */
    protected void savePanelData() {
        // move values from the panels controls to the opt file object

        if (noOutputRadBut.isSelected()) {
            itsOptFile.setIntcomValue(1856, 0);
        } else {
            // Anything other than the first two choices, including nothing selected, stores 2.
            if (outputRadBut.isSelected())
                    itsOptFile.setIntcomValue(1856, 1);
            else
                itsOptFile.setIntcomValue(1856, 2);  //multax
        }
    }					// end of savePanelData

    /**
     * Set the help IDs for controls on the panel
     */
    private void setHelpIDs() {
        noOutputRadBut.setHelpID(ID1700);
        outputRadBut.setHelpID(ID1700);
        multaxRadBut.setHelpID(ID1700);
    }		// end of setHelpIDs

    /**
     * Set up the tabs (JTabbedPane)
     */
    protected void setTabs() {
        itsOwner.addPanelNoTabs(this);
    }							// end of setTabs

    /**
     * Set value of panel variables to null - helps with garbage collection
     */
    protected void setVariablesToNull() {
    }

    /**
     * Setup identical point section
     */
    private void setupIdenticalPtSection() {
		 // MULTAX option is not available for lathe
		 if  (itsMachType_Gen == 1) {
			 // Disabling does not change the selection. A stored 2 on a lathe still shows MULTAX
			 // selected.
			 multaxRadBut.setEnabled(false);
		 }

        // Any value other than 0 or 1 selects MULTAX, so it is saved back as 2.
        switch (itsRepeat) {
        case 0:
            noOutputRadBut.setSelected(true);
            break;
        case 1:
            outputRadBut.setSelected(true);
            break;
        default:
            multaxRadBut.setSelected(true);
            break;
        }    // end switch
    }		// end of setupIdenticalPtSection		

	/**
	 * Set up the help for each this panel
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		// Lathe (type 1) gets the "b" help variant; all other types get the plain one.
		if (itsMachType_Gen == 1) {
			itsFrame.addHelpForPanel(this, "CPanel_GeneralMotion1Gb");
		}
		else {
			itsFrame.addHelpForPanel(this, "CPanel_GeneralMotion1G");
		}
	}
		
	/**
	 * Turn off GenPost only options
	 * @param theFlag whether or not GenPost flag is turned on
	 */
	protected void turnOffCalc(boolean theFlag) {
	}
}
