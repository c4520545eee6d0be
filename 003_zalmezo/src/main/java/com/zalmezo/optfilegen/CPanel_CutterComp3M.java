/*
 * Swing tab panel for 5-axis cutter compensation that edits whether PQR vectors are output and how
 * they are typed, made modal and bounded. The constructor builds the widgets, lays them out in
 * jbInit and wires the listeners. initializePanel then loads option-file values through
 * getPanelData and pushes them into the widgets, and savePanelData writes the widget state back.
 * Ticking or clearing the PQR check box creates or retires P, Q and R entries in the owner's
 * address register. The panel state in itsPQRVector, the vector fields and the
 * isPCreated/isQCreated/isRCreated flags is shared by the handler, setupCheckBoxes,
 * createPQAddresses and removePQAddresses.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 *  Cutter Compensation (5-Axis) Panel
 *
 *
 */

public class CPanel_CutterComp3M extends CPanel_Base
{
    // IDs used for locating controls in Help System
    private static final int ID1995 = 1995;

    /**
     * Help-system IDs given to controls in setHelpIDs, where paired radio buttons, the three
     * vector buttons and each label and its text field share one ID.
     */
    private static final int ID1996 = 1996;
    private static final int ID1997 = 1997;
    private static final int ID1998 = 1998;
    private static final int ID1999 = 1999;
    private static final int ID2000 = 2000;

    private static final String PANEL_KEY = "CutterComp3M";
    Border border1;
    Border border2;
    Border border3;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayoutVectFmt;
    GridLayout gridLayoutVectorButton;
    /**
     * Set to true only when createPQAddresses took a free extra register slot and configured it
     * itself, so removePQAddresses knows it may retire that address rather than ask the user to do
     * it.
     */
    private boolean isPCreated;
    private boolean isQCreated;
    private boolean isRCreated;
    /**
     * Cached option-file doubles, refreshed by getPanelData and overwritten from the text fields
     * in savePanelData.
     */
    private double itsMaxVect;
    private double itsMinVect;
    /**
     * 1 means PQR output is on; any other value means off. It is loaded from the option file,
     * changed by the check box handler, and read by setupCheckBoxes and savePanelData.
     */
    private int itsPQRVector;
    /**
     * Stay null until createPQAddresses fills them, and are set back to null when the PQR check
     * box is cleared.
     */
    private CAddressItem itsPVector;
    private CAddressItem itsQVector;
    private CAddressItem itsRVector;
    /**
     * Assigned only in getPanelData, so createPQAddresses, removePQAddresses and savePanelData
     * depend on initializePanel having run first.
     */
    private CBaseRegistry itsRegister;
    /**
     * Default tab title, which jbInit replaces with the resource-bundle text when that lookup
     * succeeds.
     */
    private String itsTabTitle = "5-Axis Compensation";
    /**
     * Raw option-file codes: itsVectModal 1 means non-modal, and itsVectType 2 means unit vector;
     * any other value falls back to the other choice.
     */
    private int itsVectModal;
    private int itsVectType;
    CLabelWidget maxVectLbl;
    CDynaTextFloat maxVectTxtField;
    CLabelWidget minVectLbl;
    CDynaTextFloat minVectTxtField;
    CRadioButtonWidget modal1RadBut;
    CRadioButtonWidget modal2RadBut;
    JButton noteButton;
    CButtonWidget pVectButton;
    JPanel pqrPanel;
    CCheckBoxWidget pqrVectChkBox;
    CButtonWidget qVectButton;
    CButtonWidget rVectButton;
    CRadioButtonWidget surfaceRadBut;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    CRadioButtonWidget unitRadBut;
    CPanelWidget vectorButtonPanel;
    JPanel vectorFmtGrp;
    CPanelWidget vectorFmtPanel;
    CButtonGroupWidget vectorModalGrp;
    CButtonGroupWidget vectorTypeGrp;

    /**
     *  Constructor
     *
     */

    public CPanel_CutterComp3M(COptionFileGenFrame theFrame,
                               COptFileDocument theOwner)
    {
        // Every widget is created before jbInit because jbInit configures and places these fields.
        // The panel holds no option-file data until initializePanel is called.
        super(theOwner, theFrame);
        isPCreated = false;
        isQCreated = false;
        isRCreated = false;
        noteButton = new JButton();
        pqrVectChkBox = new CCheckBoxWidget();
        pqrPanel = new JPanel();
        vectorTypeGrp = new CButtonGroupWidget();
        surfaceRadBut = new CRadioButtonWidget();
        unitRadBut = new CRadioButtonWidget();
        vectorModalGrp = new CButtonGroupWidget();
        modal1RadBut = new CRadioButtonWidget();
        modal2RadBut = new CRadioButtonWidget();
        vectorFmtGrp = new JPanel();
        pVectButton = new CButtonWidget();
        qVectButton = new CButtonWidget();
        rVectButton = new CButtonWidget();
        minVectLbl = new CLabelWidget();
        maxVectLbl = new CLabelWidget();
        minVectTxtField = new CDynaTextFloat();
        maxVectTxtField = new CDynaTextFloat();
        vectorButtonPanel = new CPanelWidget();
        vectorFmtPanel = new CPanelWidget();
        gridLayout1 = new GridLayout(2, 1);
        gridLayout2 = new GridLayout(2, 1);
        gridLayoutVectorButton = new GridLayout();
        gridLayoutVectFmt = new GridLayout();

        // Must be assigned before jbInit, which reads the frame's look-and-feel to colour the note
        // button.
        itsFrame = theFrame;
        jbInit();

        // Listeners are attached after layout, so the resource-bundle text changes made in jbInit
        // fire no events.
        pqrVectChkBox.addActionListener(new CpqVectChkBoxEH());
        pVectButton.addActionListener(new CpVectButtonEH());
        qVectButton.addActionListener(new CqVectButtonEH());
        rVectButton.addActionListener(new CrVectButtonEH());
        noteButton.addActionListener(new CNoteEH());
        setHelpIDs();
    }

    /**
     *  Cancels any changes made to this panel
     *
     */

    protected void cancelPanelDataUpdates()
    {
        // Discards unsaved widget edits by reloading every value from the option file and
        // rebuilding the widget state.
        initializePanel(itsOptFile);
    }

    /**
     *  Creates the P, Q and R vector addresses in the register
     *
     */

    private void createPQAddresses()
    {
        // Runs only while P is unset. For each vector it asks the register for a free extra slot;
        // if none is returned it falls back to a fixed address number and leaves the created flag
        // false.
        if (itsPVector == null)
        {
            itsPVector = itsRegister.getFirstAvailExtra();
            itsOwner.setPVectorTitle("P-Vector");

            if (itsPVector == null)
            {
                // This fallback address is reused as it is, so removePQAddresses will later only
                // show a message for it.
                itsPVector = itsRegister.getAddressByNbr(16);
            }
            else
            {
                itsPVector.setAddrDesc("P-Vector");

                // Positions the new address just past the current count; with 12 addresses it goes
                // to position 13.
                itsPVector.setAddrPosition(itsRegister.getAddressCount() + 1);

                itsPVector.setAddrLetter("P");
                itsPVector.setAddrFormat(1423);
                itsPVector.setAddrSpec(1000);
                isPCreated = true;
            }

            // Nested inside the P check, so Q and R are filled only on a call where P was null on
            // entry. The check box handler clears all three together, which keeps them in step.
            if (itsQVector == null)
            {
                itsQVector = itsRegister.getFirstAvailExtra();
                itsOwner.setQVectorTitle("Q-Vector");

                if (itsQVector == null)
                {
                    itsQVector = itsRegister.getAddressByNbr(17);
                }
                else
                {
                    itsQVector.setAddrDesc("Q-Vector");

                    itsQVector.setAddrPosition(itsRegister.getAddressCount() +
                                               1);

                    itsQVector.setAddrLetter("Q");
                    itsQVector.setAddrFormat(1423);
                    itsQVector.setAddrSpec(1000);
                    isQCreated = true;
                }
            }

            if (itsRVector == null)
            {
                itsRVector = itsRegister.getFirstAvailExtra();
                itsOwner.setRVectorTitle("R-Vector");

                if (itsRVector == null)
                {
                    itsRVector = itsRegister.getAddressByNbr(18);
                }
                else
                {
                    itsRVector.setAddrDesc("R-Vector");

                    itsRVector.setAddrPosition(itsRegister.getAddressCount() +
                                               1);

                    itsRVector.setAddrLetter("R");
                    itsRVector.setAddrFormat(1423);
                    itsRVector.setAddrSpec(1000);
                    isRCreated = true;
                }
            }
        }
    }

    /**
     * Turns every control under the PQR check box on or off but leaves the check box itself alone,
     * so it stays usable to switch the section back on.
     */
    private void enablePanel(boolean isEnabled)
    {
        surfaceRadBut.setEnabled(isEnabled);

        unitRadBut.setEnabled(isEnabled);

        modal1RadBut.setEnabled(isEnabled);

        modal2RadBut.setEnabled(isEnabled);
        pVectButton.setEnabled(isEnabled);
        qVectButton.setEnabled(isEnabled);
        rVectButton.setEnabled(isEnabled);
        minVectLbl.setEnabled(isEnabled);
        maxVectLbl.setEnabled(isEnabled);
        minVectTxtField.setEnabled(isEnabled);
        maxVectTxtField.setEnabled(isEnabled);
    }

    /**
     *  Gets the frame for this panel
     *
     */

    public JFrame getFrame()
    {
        return itsFrame;
    }

    /**
     *  Gets Panels Data from Option File
     *
     */

    protected void getPanelData()
    {
        // Needs itsOptFile to be set already; initializePanel sets it right before this call.
        itsRegister = itsOwner.getAddrRegistry();
        // Index 2475 holds the vector type, 2459 the modality and 4356 the PQR on/off flag. Only
        // the minimum at 740 and the maximum at 737 are read back, although saving writes each to
        // two indexes.
        itsVectType = itsOptFile.getIntcomValue(2475);

        itsVectModal = itsOptFile.getIntcomValue(2459);
        itsPQRVector = itsOptFile.getIntcomValue(4356);

        itsMinVect = itsOptFile.getDblcomValue(740);
        itsMaxVect = itsOptFile.getDblcomValue(737);
    }

    /**
     *  Gets the key used for locating panel among a Tab Pane
     *
     *
     * @return
     */

    public String getPanelKey()
    {
        return PANEL_KEY;
    }

    /**
     *  Gets title used for tab display
     *
     *
     * @return
     */

    public String getPanelTitle()
    {
        return itsTabTitle;
    }

    /**
     *  Initialze the panel
     *
     */

    protected void initializePanel(CBaseOptFile theOptFile)
    {
        // The order matters: the data must be loaded before the setup methods read the cached
        // fields, and setupCheckBoxes may call createPQAddresses, which needs itsRegister from
        // getPanelData.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
        itsFrame.addHelpForPanel(this, "CPanel_CutterComp3M");
        setupCheckBoxes(); // Setup PQR Vector Check Box
        setupVectTypeSection();
        setupVectModalSection();
        setupVectFmtSection();
        turnOffCalc(itsOwner.getCalcFlag());
    }

    /**
     *  User interface component definition
     *
     */

    private void jbInit()
    {
        // The null layout means every component is placed by the absolute rectangle given to
        // setBounds.
        this.setLayout(null);

        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140)), "Vector Type");

        border1 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140)), "Vector Modality");

        border2 = BorderFactory.createCompoundBorder(titledBorder2,
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140)), "Vector Formating");

        border3 = BorderFactory.createCompoundBorder(titledBorder3,
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        noteButton.setText("View Note");
        noteButton.setBounds(new Rectangle(380, 15, 95, 25));

        // The grey and yellow colours are applied unless the frame reports look-and-feel 1.
        if (itsFrame.getLookAndFeel() != 1)
        {
            noteButton.setBackground(Color.gray);
            noteButton.setForeground(Color.yellow);
        }

        vectorButtonPanel.setBounds(new Rectangle(20, 22, 200, 90));
        vectorButtonPanel.setLayout(gridLayoutVectorButton);
        gridLayoutVectorButton.setRows(3);
        gridLayoutVectorButton.setVgap(3);
        vectorFmtPanel.setBounds(new Rectangle(20, 125, 200, 55));
        vectorFmtPanel.setLayout(gridLayoutVectFmt);
        gridLayoutVectFmt.setColumns(2);
        gridLayoutVectFmt.setHgap(5);
        gridLayoutVectFmt.setRows(2);
        gridLayoutVectFmt.setVgap(5);
        add(noteButton);
        pqrVectChkBox.setText(" PQR vectors output on each CUTCOM / XYZ block");
        add(pqrVectChkBox);
        pqrVectChkBox.setBounds(new Rectangle(15, 18, 350, 25));
        add(pqrPanel);
        pqrPanel.setBounds(new Rectangle(5, 45, 585, 340));
        pqrPanel.setLayout(null);
        vectorTypeGrp.setBorder(border1);
        vectorTypeGrp.setLayout(gridLayout1);
        pqrPanel.add(vectorTypeGrp);
        vectorTypeGrp.setBounds(new Rectangle(10, 10, 570, 92));
        surfaceRadBut.setText(" Unit Surface -- vector points to imaginary surface 1 unit in direction of comp.");
        vectorTypeGrp.add(surfaceRadBut);
        unitRadBut.setText(" Unit Vector -- vector represents unit vector which points in direction of comp.");

        vectorTypeGrp.add(unitRadBut);
        vectorModalGrp.setBorder(border2);
        vectorModalGrp.setLayout(gridLayout2);
        pqrPanel.add(vectorModalGrp);
        vectorModalGrp.setBounds(new Rectangle(10, 110, 320, 95));
        modal1RadBut.setText(" Modal - output PQR always");
        vectorModalGrp.add(modal1RadBut);
        modal2RadBut.setText(" Non-Modal - output PQR if changed");
        vectorModalGrp.add(modal2RadBut);
        vectorFmtGrp.setBorder(border3);
        vectorFmtGrp.setLayout(null);
        pqrPanel.add(vectorFmtGrp);
        vectorFmtGrp.setBounds(new Rectangle(340, 110, 240, 195));
        pVectButton.setText("P - Vector Reg. Format");
        qVectButton.setText("Q - Vector Reg. Format");
        rVectButton.setText("R - Vector Reg. Format");

        minVectLbl.setText("Min Vector:");
        maxVectLbl.setText("Max Vector:");
        vectorFmtGrp.add(vectorButtonPanel, null);
        vectorButtonPanel.add(pVectButton, null);
        vectorButtonPanel.add(qVectButton, null);
        vectorButtonPanel.add(rVectButton, null);
        vectorFmtGrp.add(vectorFmtPanel, null);
        vectorFmtPanel.add(minVectLbl, null);
        vectorFmtPanel.add(minVectTxtField, null);
        vectorFmtPanel.add(maxVectLbl, null);
        vectorFmtPanel.add(maxVectTxtField, null);

        // resource bundle
        ResourceBundle aResources = ResourceManager.getResources();

        // Default English strings are set first. The first failing lookup jumps to the catch, so
        // that text and every later one in the block keep their defaults.
        try
        {
            maxVectLbl.setText(aResources.getString("CPanel_CutterComp3M.maxVectLbl"));
            minVectLbl.setText(aResources.getString("CPanel_CutterComp3M.minVectLbl"));

            modal1RadBut.setText(aResources.getString(
                    "CPanel_CutterComp3M.modal1RadBut2"));
            modal2RadBut.setText(aResources.getString(
                    "CPanel_CutterComp3M.modal2RadBut2"));

            pVectButton.setText(aResources.getString("CPanel_CutterComp3M.pVectButton"));
            pqrVectChkBox.setText(aResources.getString(
                    "CPanel_CutterComp3M.pqrVectChkBox"));
            qVectButton.setText(aResources.getString("CPanel_CutterComp3M.qVectButton"));
            rVectButton.setText(aResources.getString("CPanel_CutterComp3M.rVectButton"));

            surfaceRadBut.setText(aResources.getString(
                    "CPanel_CutterComp3M.surfaceRadBut"));
            unitRadBut.setText(aResources.getString("CPanel_CutterComp3M.unitRadBut"));
            itsTabTitle = aResources.getString("CPanel_CutterComp3M.itsTabTitle");
            titledBorder1.setTitle(aResources.getString(
                    "CPanel_CutterComp3M.titledBorder1"));
            titledBorder2.setTitle(aResources.getString(
                    "CPanel_CutterComp3M.titledBorder2"));
            titledBorder3.setTitle(aResources.getString(
                    "CPanel_CutterComp3M.titledBorder3"));

            noteButton.setText(aResources.getString("General.ViewNote"));
        }
        catch (Exception e)
        {
            // Do nothing, just use default Strings
        }
    }

    /**
     *  Required to match interface definition. Not used in this panel.
     *
     * @param theWidget
     */

    public void onFormatChange(CTextFieldPopup_Base theWidget) {}

    /**
     * For each vector, an address this panel created is found by its letter and moved to position
     * -32767. Otherwise a message asks the user to remove it by hand, so a fallback address
     * produces one message for each of P, Q and R.
     */
    private void removePQAddresses()
    {
        // strings; if can't find resource bundle
        String aMsg1 = "You may need to manually remove the ";
        String aMsg2 = "Vector address from \nAddress Register.  Check the MCD File " +
                       "Format screen as necessary.";

        // Any failure reading the bundle keeps the English defaults.
        try
        {
            ResourceBundle aResources = ResourceManager.getResources();

            if (aResources != null)
            {
                aMsg1 = aResources.getString("CPanel_CutterComp3M.aMsg1");
                aMsg2 = aResources.getString("CPanel_CutterComp3M.aMsg2");
            }
        }
        catch (Exception e2) {}

        // The flag is cleared first, so a second call without a new createPQAddresses shows the
        // message instead.
        if (isPCreated)
        {
            isPCreated = false;
            itsPVector = itsRegister.getAddressByLetter_Single("P");
            itsPVector.setAddrPosition(-32767);
        }
        else
        {
            CMessageBox.informationalMessageOK(itsFrame,
                                               aMsg1 + "P-" + aMsg2,
                                               "Cutter Compensation");
        }

        if (isQCreated)
        {
            isQCreated = false;
            itsQVector = itsRegister.getAddressByLetter_Single("Q");
            itsQVector.setAddrPosition(-32767);
        }
        else
        {
            CMessageBox.informationalMessageOK(itsFrame,
                                               aMsg1 + "Q-" + aMsg2,
                                               "Cutter Compensation");
        }

        if (isRCreated)
        {
            isRCreated = false;
            itsRVector = itsRegister.getAddressByLetter_Single("R");
            itsRVector.setAddrPosition(-32767);
        }
        else
        {
            CMessageBox.informationalMessageOK(itsFrame,
                                               aMsg1 + "R-" + aMsg2,
                                               "Cutter Compensation");
        }
    }

    /**
     *  Saves changes to Option File
     *
     */

    protected void savePanelData()
    {
        // Writes nothing unless the check box is enabled, which setupCheckBoxes allows only for
        // mill types 3 to 5. The on/off flag is always written, but the vector settings are stored
        // only while PQR output is on.
        int aVal = 0;

        if (pqrVectChkBox.isEnabled())
        {
            itsOptFile.setIntcomValue(4356, itsPQRVector);

            if (itsPQRVector == 1)
            {
                // Encodes the type as 1 for surface and 2 for unit, the codes setupVectTypeSection
                // maps back.
                if (surfaceRadBut.isSelected())
                {
                    itsOptFile.setIntcomValue(2475, 1);
                }
                else
                {
                    itsOptFile.setIntcomValue(2475, 2);
                }

                // Modal is stored as 0 and non-modal as 1, matching setupVectModalSection, where
                // only 1 selects non-modal.
                if (modal1RadBut.isSelected())
                {
                    itsOptFile.setIntcomValue(2459, 0);
                }
                else
                {
                    itsOptFile.setIntcomValue(2459, 1);
                }

                itsMinVect = CNumericUtils.textToDouble(minVectTxtField.getText());

                // The same minimum is written to both 740 and 741, and below the maximum to both
                // 737 and 738.
                itsOptFile.setDblcomValue(740, itsMinVect);
                itsOptFile.setDblcomValue(741, itsMinVect);
                itsMaxVect = CNumericUtils.textToDouble(maxVectTxtField.getText());

                itsOptFile.setDblcomValue(737, itsMaxVect);
                itsOptFile.setDblcomValue(738, itsMaxVect);
                // Persists the register, including any P, Q and R addresses set up by
                // createPQAddresses. It runs only when PQR output is on.
                itsRegister.saveAllAddresses();
            }
        }
    }

    /**
     * Both radio buttons of a group, all three vector buttons, and each label with its text field
     * share one help ID.
     */
    private void setHelpIDs()
    {
        pqrVectChkBox.setHelpID(ID1995);
        surfaceRadBut.setHelpID(ID1996);
        unitRadBut.setHelpID(ID1996);
        modal1RadBut.setHelpID(ID1997);
        modal2RadBut.setHelpID(ID1997);
        pVectButton.setHelpID(ID1998);
        qVectButton.setHelpID(ID1998);
        rVectButton.setHelpID(ID1998);
        minVectTxtField.setHelpID(ID1999);
        maxVectTxtField.setHelpID(ID2000);
        minVectLbl.setHelpID(ID1999);
        maxVectLbl.setHelpID(ID2000);
    }

    /**
     *  Nullifies objects used by the panel
     *
     */

    protected void setVariablesToNull()
    {}

    /**
     * Only mill types 3, 4 and 5 allow PQR output. For them the check box mirrors itsPQRVector,
     * and the addresses are created when output is on. Any other type disables the check box and
     * the whole section.
     */
    private void setupCheckBoxes()
    {
        int aSpecific = itsOwner.getMillType(); // Returns Mill Specific Type

        switch (aSpecific)
        {
            case 3:
            case 4:
            case 5:
                pqrVectChkBox.setEnabled(true);

                if (itsPQRVector == 1)
                {
                    pqrVectChkBox.setSelected(true);
                    // Creates nothing on repeat calls while P is already set, so running this from
                    // the check box handler each time is harmless.
                    createPQAddresses();
                    enablePanel(true);
                }
                else
                {
                    pqrVectChkBox.setSelected(false);
                    enablePanel(false);
                }

                break;

            default:
                enablePanel(false);
                pqrVectChkBox.setEnabled(false);
        }
    }

    /**
     *  Adds help for this panel
     *
     */

    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
        // Registers the same help key that initializePanel uses.
        itsFrame.addHelpForPanel(this, "CPanel_CutterComp3M");
    }

    private void setupVectFmtSection()
    {
        // Pushes the cached doubles into the text fields; savePanelData parses them back with
        // textToDouble.
        minVectTxtField.setText(CNumericUtils.doubleToText(itsMinVect));
        maxVectTxtField.setText(CNumericUtils.doubleToText(itsMaxVect));
    }

    private void setupVectModalSection()
    {
        // Only a stored 1 selects non-modal; 0, 2 or any other value selects modal, which then
        // saves as 0.
        switch (itsVectModal)
        {
            case 1:
                modal2RadBut.setSelected(true);

                break;

            default:
                modal1RadBut.setSelected(true);

                break;
        }
    }

    private void setupVectTypeSection()
    {
        // Only 2 selects unit vector; for example a stored 0 shows as surface and saves back as 1.
        switch (itsVectType)
        {
            case 2:
                unitRadBut.setSelected(true);

                break;

            default:
                surfaceRadBut.setSelected(true);

                break;
        }
    }

    /**
     *  Turns calculator functionality On or Off
     *
     */

    protected void turnOffCalc(boolean theVal)
    {
        // Passes the flag straight to both numeric fields together with the frame; the two vector
        // limits are the only calculator-capable fields here.
        minVectTxtField.setIsCalcOn(theVal, itsFrame);
        maxVectTxtField.setIsCalcOn(theVal, itsFrame);
    }

    /**
     * Shows an informational note about PQR compensation. The English text is replaced by the
     * bundle entry when a bundle is returned, and any exception silently skips the message box.
     */
    class CNoteEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // strings; if can't find resource bundle
            try
            {
                ResourceBundle aResources = ResourceManager.getResources();
                String aMsg3 = "This PQR Vector Compensation is only " +
                               "available in Cinncinati 5-Axis machines." +
                               "  The PQR Vector \nis output with each motion " +
                               "block, when CUTCOM/LEFT-RIGHT, XYZ is given in " +
                               "your input  \n source file.  For more information, " +
                               "see the on-line help for this panel";

                if (aResources != null)
                {
                    aMsg3 = aResources.getString("CPanel_CutterComp1G.aMsg3");
                }

                CMessageBox.informationalMessageOK(itsFrame, aMsg3,
                                                   "Cutter Compensation");
            }
            catch (Exception e2) {}
        }
    }

    class CrVectButtonEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Opens the address editor on the R register entry, which is filled while the button
            // is enabled. The four boolean options are the same for all three vector buttons.
            CAddressDialog aDialog = new CAddressDialog(itsFrame, itsRVector,
                                                        false, false, true,
                                                        true);

            // Being modal, setVisible blocks until the dialog closes, and edits go straight into
            // the address object, which savePanelData persists.
            aDialog.setModal(true);
            aDialog.setVisible(true);
        }
    }

    class CqVectButtonEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            CAddressDialog aDialog = new CAddressDialog(itsFrame, itsQVector,
                                                        false, false, true,
                                                        true);

            aDialog.setModal(true);
            aDialog.setVisible(true);
        }
    }

    class CpVectButtonEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            CAddressDialog aDialog = new CAddressDialog(itsFrame, itsPVector,
                                                        false, false, true,
                                                        true);

            aDialog.setModal(true);
            aDialog.setVisible(true);
        }
    }

    /**
     * Syncs the section with the check box. Clearing it retires the register addresses and nulls
     * the fields, so ticking it again creates fresh ones through setupCheckBoxes.
     */
    class CpqVectChkBoxEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (pqrVectChkBox.isSelected())
            {
                enablePanel(true);
                // itsPQRVector must be updated before setupCheckBoxes below, which branches on it.
                itsPQRVector = 1;
            }
            else
            {
                enablePanel(false);
                itsPQRVector = 0;
                // The P, Q and R addresses are removed only when the box is unchecked. The
                // fields are cleared so that checking the box again sets them up anew.
                removePQAddresses();
                itsPVector = null;
                itsQVector = null;
                itsRVector = null;
            }

            // Re-runs the shared setup so that the enabled state, the selection and address
            // creation follow the new itsPQRVector value.
            setupCheckBoxes();
        }
    }
}
