package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel for the ARCSLP options. It reads and writes three INTCOM locations: 1877 holds the K-code,
 * 3435 the disable-K flag and 2717 the skip-Z-test flag.
 */
public class CPanel_CirCodes5M extends CPanel_Base {
    private static final int ID1800 = 1800;
    private static final int ID1801 = 1801;
    private static final int ID1802 = 1802;
    private static final int ID1803 = 1803;
    private static final int ID1804 = 1804;
    private static final String PANEL_KEY = "CirCodes5M";
    Border border1;
    CCheckBoxWidget disableOutChkBox;
    private int itsDisableK;
    private int itsKCode;
    private String itsTabTitle = "ARCSLP Interp.";
    private int itsZMoveTest;
    JPanel kCodeGrp = new JPanel();
    CLabelWidget kCodeLbl;
    CComboBoxWidget kcodeCombo;
    CCheckBoxWidget outputBlkChkBox = new CCheckBoxWidget();
    TitledBorder titledBorder1;
    CCheckBoxWidget zTestChkBox;

    public CPanel_CirCodes5M(COptionFileGenFrame theFrame,
                             COptFileDocument theOwner) {
        super(theOwner, theFrame);
        kCodeLbl = new CLabelWidget();
        kcodeCombo = new CComboBoxWidget();
        disableOutChkBox = new CCheckBoxWidget();
        zTestChkBox = new CCheckBoxWidget();

        // Widgets are laid out and the combo model is installed before the listeners are attached,
        // so nothing done during setup reaches the handlers.
        jbInit();
        setupComboBox();
        setHelpIDs();

        outputBlkChkBox.addActionListener(new CoutputBlkEH());
        kcodeCombo.addActionListener(new CKcodeEH());
    }

    class CKcodeEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Once a K-code is chosen, keyboard focus moves from the combo box to the group panel.
            kCodeGrp.grabFocus();
        }
    }


    protected void cancelPanelDataUpdates() {
        // Cancelling reloads every control from the option file, which discards any edits that
        // were not saved.
        initializePanel(itsOptFile);
    }

    /**
     * Used to setup the kcodeCombo combo box. If the Resource Bundle isn't
     * available, this method is used to setup the default values.
     * @param  theModel DefaultComboBoxModel to setup
     * @return Setup combo box model with default values.
     */
    private DefaultComboBoxModel comboModelBackup(DefaultComboBoxModel
            theModel) {
        theModel.addElement("in radians absolute");
        theModel.addElement("in radians");
        theModel.addElement("in inch / metric absolute");
        theModel.addElement("in inch / metric");
        return (theModel);
    }

    public JFrame getFrame() {
        return itsFrame;
    }

    /**
	 * Used to access the CBaseOptFile object itsOptFile
     * in order to grab the data for this page. Private variables become
     * initialized with appropriate valuse.
     */
    protected void getPanelData() {
        // A K-code of -1 means ARCSLP blocks are not output. Other values map onto combo indices
        // in setupKCodeSection.
        itsKCode = itsOptFile.getIntcomValue(1877);
        itsDisableK = itsOptFile.getIntcomValue(3435);
        itsZMoveTest = itsOptFile.getIntcomValue(2717);
    }

    public String getPanelKey() {
        return PANEL_KEY;
    }

    public String getPanelTitle() {
        return itsTabTitle;
    }

    /**
     * Sets up the page and grabs information for the controls. Also informs the owner
     * whether calculated values should be turned on or off.
     * @param theOptFile Needed to grab data to setup panel based on data from
     * pervious pages.
     */
    protected void initializePanel(CBaseOptFile theOptFile) {
        //check to see what machine is used.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();

        //grab the data from itsOptFile, setup the controls, and then turn on/off based on calc flag.
        getPanelData();
        setupKCodeSection();
        // turnOffCalc does nothing in this class, so the calc flag has no effect on this page.
        turnOffCalc(itsOwner.getCalcFlag());
    }

    /**
     * Component setup, and placement with options for linked components.
     * Also loads the resource bundle if available.
     */
    private void jbInit() {
        this.setLayout(null);
        titledBorder1 = new TitledBorder
                (BorderFactory.createEtchedBorder
                (Color.white, new Color(148, 145, 140)),
                "Helical Interpolation");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        kCodeGrp.setBorder(border1);
        kCodeGrp.setLayout(null);
        this.add(kCodeGrp);
        kCodeGrp.setBounds(new Rectangle(25, 25, 450, 175));
        outputBlkChkBox.setText(" Output ARCSLP blocks");
        kCodeGrp.add(outputBlkChkBox);
        outputBlkChkBox.setBounds(new Rectangle(15, 25, 230, 24));
        kCodeLbl.setText("K-Code in ARCSLP is:");
        kCodeGrp.add(kCodeLbl);
        kCodeLbl.setBounds(new Rectangle(25, 58, 170, 24));
        kCodeGrp.add(kcodeCombo);
        kcodeCombo.setBounds(new Rectangle(196, 58, 200, 27));
        disableOutChkBox.setText(" Disable K output with ARCSLP");
        kCodeGrp.add(disableOutChkBox);
        disableOutChkBox.setBounds(new Rectangle(25, 100, 285, 24));
        zTestChkBox.setText(" Skip Z move test for 1st circle following ARCSLP/OFF");
        kCodeGrp.add(zTestChkBox);
        zTestChkBox.setBounds(new Rectangle(25, 130, 385, 24));

        // Localized texts replace the defaults set above. If one key is missing, the lines after
        // it are skipped and those controls keep their defaults.
        ResourceBundle aResources = ResourceManager.getResources();
        try {
            disableOutChkBox.setText(aResources.getString("CPanel_CirCodes5M.disableOutChkBox"));
            kCodeLbl.setText(aResources.getString("CPanel_CirCodes5M.kCodeLbl"));
            outputBlkChkBox.setText(aResources.getString("CPanel_CirCodes5M.outputBlkChkBox"));
            zTestChkBox.setText(aResources.getString("CPanel_CirCodes5M.zTestChkBox"));

            itsTabTitle = aResources.getString("CPanel_CirCodes5M.tabTitle");
            titledBorder1.setTitle(aResources.getString("CPanel_CirCodes5M.titledBorder1"));
        } catch (Exception e) {}
    }

    /**
     * Used to grab data from this page and store in itsOptFile. If ARCSLP block
     * output is not selected, -1 is stored for the K-Code.
     */
    protected void savePanelData() {
        // On type 1 machines location 1877 is never written, so it keeps whatever value it already
        // held.
        if (itsMachType_Gen != 1) {
            if (outputBlkChkBox.isSelected() == true) {
                // The combo index is stored as the K-code. Indices 1 to 3 are stored as they are;
                // index 0, or -1 when nothing is selected, is stored as 0.
                switch (kcodeCombo.getSelectedIndex()) {
                case 1:
                    itsOptFile.setIntcomValue(1877, 1);
                    break;

                case 2:
                    itsOptFile.setIntcomValue(1877, 2);
                    break;

                case 3:
                    itsOptFile.setIntcomValue(1877, 3);
                    break;

                default:
                    itsOptFile.setIntcomValue(1877, 0);
                    break;
                }
            }
            else {
                // -1 is the same marker that setupKCodeSection reads to turn off block output.
                itsOptFile.setIntcomValue(1877, -1);
            }
        }

        // This is written even when the check box is disabled because block output is off, so its
        // last state is still saved.
        if (disableOutChkBox.isSelected() == true) {
            itsOptFile.setIntcomValue(3435, 1);
        }
        else {
            itsOptFile.setIntcomValue(3435, 0);
        }

        if (zTestChkBox.isSelected() == true) {
            itsOptFile.setIntcomValue(2717, 1);
        }
        else {
            itsOptFile.setIntcomValue(2717, 0);
        }
    }

    /**
     * Used to link IDs to controls of this page. Linked so that when ? is pressed
     * and then on control, context sensitive help pops-up.
     */
    private void setHelpIDs() {
    	// The label and the combo share ID1801, so help on either one shows the same topic.
    	outputBlkChkBox.setHelpID(ID1800);
    	kcodeCombo.setHelpID(ID1801);
        kCodeLbl.setHelpID(ID1801);
    	disableOutChkBox.setHelpID(ID1802);
    	zTestChkBox.setHelpID(ID1803);
    }

    protected void setVariablesToNull() {
    }

    /**
     * Used to setup the kcodeCombo combo box. Gets values from Resource bundle
     * if available otherwise fall back method used.
     */
    private void setupComboBox() {
        DefaultComboBoxModel aModel = new DefaultComboBoxModel();

        ResourceBundle aResources = ResourceManager.getResources();
        try {
            // Entry order must match K-codes 0 to 3, because the selected index is saved directly
            // as the code.
            aModel.addElement(aResources.getString("CPanel_CirCodes5M.combo1"));
            aModel.addElement(aResources.getString("CPanel_CirCodes5M.combo2"));
            aModel.addElement(aResources.getString("CPanel_CirCodes5M.combo3"));
            aModel.addElement(aResources.getString("CPanel_CirCodes5M.combo4"));
        }
        catch (Exception e) {
            aModel = this.comboModelBackup(new DefaultComboBoxModel());
        }
        kcodeCombo.setModel(aModel);
    }

    /**
     * Sets up the check boxes and combo box based upon the data gathered from
     * the option file.
     */
    private void setupKCodeSection() {
        // With -1 the dependent controls are disabled. The two check boxes still get their stored
        // states below.
        if (itsKCode == -1) {
            outputBlkChkBox.setSelected(false);
            kCodeLbl.setEnabled(false);
            kcodeCombo.setEnabled(false);
            disableOutChkBox.setEnabled(false);
            zTestChkBox.setEnabled(false);
        }
        else {
            outputBlkChkBox.setSelected(true);
            kCodeLbl.setEnabled(true);
            kcodeCombo.setEnabled(true);
            disableOutChkBox.setEnabled(true);
            zTestChkBox.setEnabled(true);

            // Any stored code outside 1 to 3, including 0, selects index 0, so the next save
            // writes 0.
            switch (itsKCode) {
            case 1:
                kcodeCombo.setSelectedIndex(1);
                break;

            case 2:
                kcodeCombo.setSelectedIndex(2);
                break;

            case 3:
                kcodeCombo.setSelectedIndex(3);
                break;

            default:
                kcodeCombo.setSelectedIndex(0);
                break;
            }
        }

        // Only exactly 1 counts as selected; any other stored value clears the box.
        if (itsDisableK == 1) {
            disableOutChkBox.setSelected(true);
        }
        else {
            disableOutChkBox.setSelected(false);
        }

        if (itsZMoveTest == 1) {
            zTestChkBox.setSelected(true);
        }
        else {
            zTestChkBox.setSelected(false);
        }
    }

    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        itsFrame.addHelpForPanel(this, "CPanel_CirCodes5M");
    }

    protected void turnOffCalc(boolean theVal) {
    }

    public class CoutputBlkEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // This must enable and disable the same controls as setupKCodeSection, so the live
            // check box and the loaded state agree.
            if (outputBlkChkBox.isSelected() == true) {
                kCodeLbl.setEnabled(true);
                kcodeCombo.setEnabled(true);
                disableOutChkBox.setEnabled(true);
                zTestChkBox.setEnabled(true);
            }
            else {
                kCodeLbl.setEnabled(false);
                kcodeCombo.setEnabled(false);
                disableOutChkBox.setEnabled(false);
                zTestChkBox.setEnabled(false);
            }
        }
    }
}
