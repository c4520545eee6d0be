/*
 * Edits the dwell settings of an option file in a Swing panel. initializePanel copies option-file
 * values into fields through getPanelData and then fills the widgets from those fields;
 * savePanelData reads the widget text back and writes it to the option file. Machine type 1 uses
 * relcom slots and shows a turret section with a dwell value and a feed mode, while other types
 * use dblcom slots and hide that section. Two button handlers open modal address dialogs that edit
 * the UPM and UPR register formats, which are held in fields until save. initializePanel must run
 * before savePanelData, because it sets itsOptFile, itsCodes and itsDwellCode.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel for editing the dwell parameters.
 * Dynatext fields are used for the dwell values.
 */
public class CPanel_DwellParam1G extends CPanel_Base implements ITextFieldPopupOwner, CDynaTextOwner
{
	// Panel Help IDs
	private static final int ID2200 = 2200; // Prep/G code on dwell blocks
	/**
	 * Help IDs are shared: the UPM and UPR versions of each field get the same ID in setHelpIDs.
	 */
	private static final int ID2201 = 2201; // Dwell register address
	private static final int ID2202 = 2202; // Minimum dwell time
	private static final int ID2203 = 2203; // Maximum dwell time
	private static final int ID2204 = 2204; // Dwell multipliers
	private static final int ID2205 = 2205; // Dwell value
	private static final int ID2206 = 2206; // Dwell feed mode

	// Panel Keys
	private static final String PANEL1G = "DwellParam1G";
	/**
	 * Second panel key, added after PANEL1G in setTabs so the owner shows both tabs.
	 */
	private static final String PANEL2G = "DwellParam2G";
	/**
	 * Same string as PANEL1G, so getPanelKey names the first tab in the setTabs list.
	 */
	private static final String PANEL_KEY = "DwellParam1G";

    CLabelWidget addressLbl;
    CTextFieldPopup_Alpha addressTxtField;
    Border border1;
    Border border2;
    Border border3;
    CLabelWidget codeLbl;
    CTextFieldPopup_Numeric codeTxtField;
    CRadioButtonWidget currentRadBut;
    CLabelWidget dwellLbl;
    CDynaTextFloat dwellTxtField;
    CLabelWidget feedLbl;
    CButtonGroupWidget feedModeGrp;
    GridLayout gridLayout1;
    GridLayout gridLayoutUPM;
    GridLayout gridLayoutUPR;
    CRadioButtonWidget ipmRadBut;
    CRadioButtonWidget iprRadBut;
    /**
     * Alpha code of the dwell register address. It is read from intcom 487, replaced by 53 in
     * setupCodesSection when the address is not enabled, updated from the address field on each
     * popup change, and written back to intcom 487 on save.
     */
    private int itsAddrNbr;
    private CPrepCodes itsCodes;
    /**
     * Prep code built from itsCodes in getPanelData. Its value seeds codeTxtField and is replaced
     * from that field on save.
     */
    private CPrepCodeItem itsDwellCode;
    private double itsDwellVal;
    /**
     * Raw feed-mode value read for machine type 1. setupTurretSection maps a negative value to the
     * current-mode button, 74 to IPR and anything else to IPM.
     */
    private int itsFeedMode;
    private double itsMaxUPM;
    private double itsMaxUPR;
    private double itsMinUPM;
    private double itsMinUPR;
    private double itsMultUPM;
    private double itsMultUPR;
    /**
     * Register formats loaded from intcom 486 and 485. The format-button handlers overwrite them,
     * and savePanelData writes them back for every machine type.
     */
    private int itsRegUPM;
    private int itsRegUPR;
    private String itsTabTitle = "Dwell Parameters";
    CLabelWidget maxUPMLbl;
    CDynaTextFloat maxUPMTxtField;
    CLabelWidget maxUPRLbl;
    CDynaTextFloat maxUPRTxtField;
    CLabelWidget minUPMLbl;
    CDynaTextFloat minUPMTxtField;
    CLabelWidget minUPRLbl;
    CDynaTextFloat minUPRTxtField;
    CLabelWidget multUPMLbl;
    CDynaTextFloat multUPMTxtField;
    CLabelWidget multUPRLbl;
    CDynaTextFloat multUPRTxtField;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    JPanel turretPanel; // Shown only for machine type 1
    CPanelWidget upmFieldPanel;
    CButtonWidget upmFmtButton;
    /**
     * Built here, not in the constructor, but still before jbInit sets its layout and border.
     */
    JPanel upmPanel = new JPanel();
    CPanelWidget uprFieldPanel;
    CButtonWidget uprFmtButton;
    JPanel uprPanel;

    /**
     * Constructor
     */
    public CPanel_DwellParam1G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
        // The base class is set up first so itsOwner and itsFrame are available to the rest of the
        // class.
        super(theOwner, theFrame);

        // Instantiate widgets
        minUPMLbl = new CLabelWidget();
        maxUPMLbl = new CLabelWidget();
        minUPMTxtField = new CDynaTextFloat();
        maxUPMTxtField = new CDynaTextFloat();
        multUPMLbl = new CLabelWidget();
        multUPMTxtField = new CDynaTextFloat();
        upmFmtButton = new CButtonWidget();
        uprPanel = new JPanel();
        minUPRLbl = new CLabelWidget();
        maxUPRLbl = new CLabelWidget();
        minUPRTxtField = new CDynaTextFloat();
        maxUPRTxtField = new CDynaTextFloat();
        multUPRLbl = new CLabelWidget();
        multUPRTxtField = new CDynaTextFloat();
        uprFmtButton = new CButtonWidget();
        turretPanel = new JPanel();
        dwellLbl = new CLabelWidget();
        dwellTxtField = new CDynaTextFloat();
        feedLbl = new CLabelWidget();
        codeTxtField = new CTextFieldPopup_Numeric();
        addressTxtField = new CTextFieldPopup_Alpha();
        addressLbl = new CLabelWidget();
        codeLbl = new CLabelWidget();
        feedModeGrp = new CButtonGroupWidget();
        ipmRadBut = new CRadioButtonWidget();
        iprRadBut = new CRadioButtonWidget();
        currentRadBut = new CRadioButtonWidget();
        upmFieldPanel = new CPanelWidget();
        uprFieldPanel = new CPanelWidget();
        // Three rows, one for each feed-mode radio button that jbInit adds to feedModeGrp.
        gridLayout1 = new GridLayout(3, 1);
        gridLayoutUPM = new GridLayout();
        gridLayoutUPR = new GridLayout();

        // Every widget must exist before jbInit places it. Listeners and help IDs are attached
        // afterwards, to the same instances.
        itsMainFunctionPanel = true;
        jbInit(); // Place and show widgets
        upmFmtButton.addActionListener(new CformatUPMButtonEH());
        uprFmtButton.addActionListener(new CformatUPRButtonEH());
        setHelpIDs();

    }

    /**
     * Reloads panel values from the option file, discarding edits.
     */
    protected void cancelPanelDataUpdates()
    {
        // Re-runs the whole load path on the owner's option file, so the fields and every widget
        // are rebuilt from stored values and unsaved edits are dropped.
        initializePanel(itsOwner.getOptFile());
    }

    /**
     * Returns reference to this panel's frame
     */
    public JFrame getFrame()
    {
        return itsFrame;
    }

    /**
     * Gather panel data from optionfile
     */
    protected void getPanelData()
    {
        // A fresh CPrepCodes is built on every load. itsDwellCode therefore belongs to the current
        // option file, and savePanelData saves through this same itsCodes.
        itsCodes = new CPrepCodes(itsOptFile);
        itsDwellCode = itsCodes.createPrepCode(33);
        itsRegUPM = itsOptFile.getIntcomValue(486);
        itsRegUPR = itsOptFile.getIntcomValue(485);
        // Only type 1 reads the dwell value and feed mode. For other types those fields keep their
        // earlier values but are never shown or saved.
        if (itsMachType_Gen == 1)
        {
            itsMinUPM = itsOptFile.getRelcomValue(73);
            itsMaxUPM = itsOptFile.getRelcomValue(75);
            itsMultUPM = itsOptFile.getRelcomValue(1662);
            itsMinUPR = itsOptFile.getRelcomValue(74);
            itsMaxUPR = itsOptFile.getRelcomValue(76);
            itsDwellVal = itsOptFile.getRelcomValue(77);
            itsMultUPR = itsOptFile.getRelcomValue(1663);
            itsFeedMode = itsOptFile.getIntcomValue(495);
        }
        else // All others
        {
            itsMinUPM = itsOptFile.getDblcomValue(84);
            itsMaxUPM = itsOptFile.getDblcomValue(86);
            itsMultUPM = itsOptFile.getDblcomValue(980);
            itsMinUPR = itsOptFile.getDblcomValue(85);
            itsMaxUPR = itsOptFile.getDblcomValue(87);
            itsMultUPR = itsOptFile.getDblcomValue(981);
        }
        // Read for every machine type. setupCodesSection may still replace it before display.
        itsAddrNbr = itsOptFile.getIntcomValue(487);
    }

    /**
     * Returns panel key
     */
    public String getPanelKey()
    {
        return PANEL_KEY;
    }

    /**
     * Returns tab title
     */
    public String getPanelTitle()
    {
        return itsTabTitle;
    }

    /**
     * Entry point for presenting data from optfile on panel for display/update
     */
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        // The option file and machine type are set first because getPanelData branches on
        // itsMachType_Gen and reads from itsOptFile.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();
        // The setup methods run after getPanelData because they only copy the fields it filled
        // into widgets.
        setupCodesSection();
        setupUPMSection();
        setupUPRSection();
        if (itsMachType_Gen == 1)
        {
            setupTurretSection();
        }
        else
        {
            // The turret section is hidden rather than emptied. savePanelData also skips its
            // values for these machine types.
            turretPanel.setVisible(false);
        }
        // Calculator state follows the owner's flag on each load.
        turnOffCalc(itsOwner.getCalcFlag());
    }

    /**
     * Place and show panel widgets
     */
    private void jbInit()
    {
        // Absolute positioning: every child is placed with setBounds, so moving a widget means
        // changing its Rectangle.
        setLayout(null);
        titledBorder1 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "UPM");
        border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                "Turret Index");
        border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "UPR");
        border3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10, 5, 5));
        upmPanel.setLayout(null);
        feedModeGrp.setBounds(new Rectangle(352, 15, 190, 60));
        feedModeGrp.setLayout(gridLayout1);
        // IPM is selected by default. setupTurretSection changes the selection only for machine
        // type 1.
        ipmRadBut.setSelected(true);
        ipmRadBut.setText("IPM");
        iprRadBut.setText("IPR");
        currentRadBut.setText("Current feed mode");
        // Both field panels use the same bounds inside their own titled panels, giving a 3-row by
        // 2-column grid of label and field pairs.
        upmFieldPanel.setBounds(new Rectangle(15, 20, 265, 90));
        upmFieldPanel.setLayout(gridLayoutUPM);
        gridLayoutUPM.setColumns(2);
        gridLayoutUPM.setHgap(8);
        gridLayoutUPM.setRows(3);
        gridLayoutUPM.setVgap(5);
        uprFieldPanel.setBounds(new Rectangle(15, 20, 265, 90));
        uprFieldPanel.setLayout(gridLayoutUPR);
        gridLayoutUPR.setColumns(2);
        gridLayoutUPR.setHgap(8);
        gridLayoutUPR.setRows(3);
        gridLayoutUPR.setVgap(5);
        upmPanel.setBorder(border1);
        turretPanel.setBorder(border2);
        uprPanel.setBorder(border3);
        add(upmPanel);
        upmPanel.setBounds(new Rectangle(20, 92, 300, 170));
        minUPMLbl.setText("Min Dwell Time:");
        maxUPMLbl.setText("Max Dwell Time:");
        multUPMLbl.setText("Dwell Multiplier:");
        upmFmtButton.setText("Format Dwell Register");
        upmPanel.add(upmFmtButton);
        upmPanel.add(upmFieldPanel, null);
        upmFmtButton.setBounds(new Rectangle(60, 125, 178, 28));
        uprPanel.setLayout(null);
        add(uprPanel);
        uprPanel.setBounds(new Rectangle(325, 92, 300, 170));
        minUPRLbl.setText("Min Dwell Time:");
        maxUPRLbl.setText("Max Dwell Time:");
        multUPRLbl.setText("Dwell Multiplier:");
        uprFmtButton.setText("Format Dwell Register");
        uprPanel.add(uprFmtButton);
        uprPanel.add(uprFieldPanel, null);
        uprFmtButton.setBounds(new Rectangle(60, 125, 178, 28));
        turretPanel.setLayout(null);
        add(turretPanel);
        turretPanel.setBounds(new Rectangle(20, 275, 605, 86));
        dwellLbl.setText("Dwell:");
        turretPanel.add(dwellLbl);
        dwellLbl.setBounds(new Rectangle(20, 30, 70, 25));
        turretPanel.add(dwellTxtField);
        dwellTxtField.setBounds(new Rectangle(90, 30, 105, 25));
        feedLbl.setText("Feed Mode:");
        turretPanel.add(feedLbl);
        turretPanel.add(feedModeGrp, null);
        // Order of adding sets the top-to-bottom order in the 3-row grid: current, IPM, IPR.
        feedModeGrp.add(currentRadBut, null);
        feedModeGrp.add(ipmRadBut, null);
        feedModeGrp.add(iprRadBut, null);
        feedLbl.setBounds(new Rectangle(245, 30, 100, 24));
        add(codeTxtField);
        codeTxtField.setBounds(new Rectangle(245, 20, 65, 25));
        add(addressTxtField);
        addressTxtField.setBounds(new Rectangle(245, 50, 65, 24));
        addressLbl.setText("Dwell Register Address:");
        add(addressLbl);
        addressLbl.setBounds(new Rectangle(36, 50, 207, 24));
        codeLbl.setText("Prep/G-Code on Dwell Blocks:");
        add(codeLbl);
        // In each GridLayout, adding alternately a label and then a field puts labels in the left
        // column beside their fields.
        uprFieldPanel.add(minUPRLbl, null);
        uprFieldPanel.add(minUPRTxtField, null);
        uprFieldPanel.add(maxUPRLbl, null);
        uprFieldPanel.add(maxUPRTxtField, null);
        uprFieldPanel.add(multUPRLbl, null);
        uprFieldPanel.add(multUPRTxtField, null);
        upmFieldPanel.add(minUPMLbl, null);
        upmFieldPanel.add(minUPMTxtField, null);
        upmFieldPanel.add(maxUPMLbl, null);
        upmFieldPanel.add(maxUPMTxtField, null);
        upmFieldPanel.add(multUPMLbl, null);
        upmFieldPanel.add(multUPMTxtField, null);
        codeLbl.setBounds(new Rectangle(36, 20, 207, 25));

        // Get strings
        ResourceBundle aResources = ResourceManager.getResources();
        try
        {
            addressLbl.setText(aResources.getString("CPanel_DwellParam1G.addressLbl"));
            codeLbl.setText(aResources.getString("CPanel_DwellParam1G.codeLbl"));
            dwellLbl.setText(aResources.getString("CPanel_DwellParam1G.dwellLbl"));
            feedLbl.setText(aResources.getString("CPanel_DwellParam1G.feedLbl"));
            maxUPMLbl.setText(aResources.getString("CPanel_DwellParam1G.maxUPMLbl"));
            maxUPRLbl.setText(aResources.getString("CPanel_DwellParam1G.maxUPRLbl"));
            minUPMLbl.setText(aResources.getString("CPanel_DwellParam1G.minUPMLbl"));
            minUPRLbl.setText(aResources.getString("CPanel_DwellParam1G.minUPRLbl"));
            multUPMLbl.setText(aResources.getString("CPanel_DwellParam1G.multUPMLbl"));
            multUPRLbl.setText(aResources.getString("CPanel_DwellParam1G.multUPRLbl"));
            upmFmtButton.setText(aResources.getString("CPanel_DwellParam1G.upmFmtButton"));
            uprFmtButton.setText(aResources.getString("CPanel_DwellParam1G.uprFmtButton"));
            // The tab title is stored in a field rather than on a widget, so getPanelTitle returns
            // the localised text only after jbInit succeeds.
            itsTabTitle = aResources.getString("CPanel_DwellParam1G.tabTitle");
            titledBorder1.setTitle(aResources.getString("CPanel_DwellParam1G.titledBorder1"));
            titledBorder2.setTitle(aResources.getString("CPanel_DwellParam1G.titledBorder2"));
            titledBorder3.setTitle(aResources.getString("CPanel_DwellParam1G.titledBorder3"));
            currentRadBut.setText(aResources.getString("CPanel_DwellParam1G.currentRadBut"));
        }
        catch (Exception e)
        {
            // Using default strings
        }
    }

    /* *** DynaText Callback *** */
    public void onDynaTextChange(CDynaText theDynaText, String theNewVal)
    {
	}

    /**
     * TextFieldPopup button call back
     *
     * @param theWidget - Textfield that changed
     */
    public void onFormatChange(CTextFieldPopup_Base theWidget)
    {}

    /**
     * Responds to popup menu events (TextFieldPopupHandler)
     *
     * @param theWidget - Popup textfield that's changed value
     */
    public void onTextFieldChange(CTextFieldPopup_Base theWidget)
    {
        // Called for changes on either popup field because both register this panel as owner, but
        // only the address text is read here. The code field is read at save time.
        String aStr = addressTxtField.getText();
        if (aStr.compareTo("") == 0)
            itsAddrNbr = 53;
        // The alpha code is recomputed from whatever text the field holds.
        itsAddrNbr = CNumericUtils.textToAlphaCode(aStr);
    }

    /**
     * Gather data from screen, and save to optfile
     */
    protected void savePanelData()
    {
        // Called for its effect on itsCodes. The returned item is not kept.
        itsCodes.createPrepCode(27);

        // Save update numeric
        int aVal = codeTxtField.getPrvVal();
        itsDwellCode.setValue(CNumericUtils.convertNumWidgetVal(codeTxtField.getText(), aVal));

        // Set value of dwell code in itsCodes array
        itsCodes.savePrepCode(itsDwellCode);
        try
        {
            itsOptFile.setIntcomValue(487, itsAddrNbr);
        }
        catch (NullPointerException e)
        {
            // Ignored
        }
        // Same slot split as getPanelData: type 1 writes relcom 73/75/1662/74/76/1663 and others
        // write dblcom 84/86/980/85/87/981, so loading and saving stay symmetric.
        if (itsMachType_Gen == 1)
        {
            itsOptFile.setRelcomValue(73, CNumericUtils.textToDouble(minUPMTxtField
                    .getText()));
            itsOptFile.setRelcomValue(75, CNumericUtils.textToDouble(maxUPMTxtField
                    .getText()));
            itsOptFile.setRelcomValue(1662, CNumericUtils.textToDouble(multUPMTxtField
                    .getText()));
            itsOptFile.setRelcomValue(74, CNumericUtils.textToDouble(minUPRTxtField
                    .getText()));
            itsOptFile.setRelcomValue(76, CNumericUtils.textToDouble(maxUPRTxtField
                    .getText()));
            itsOptFile.setRelcomValue(1663, CNumericUtils.textToDouble(multUPRTxtField
                    .getText()));
        }
        else
        {
            itsOptFile.setDblcomValue(84, CNumericUtils.textToDouble(minUPMTxtField
                    .getText()));
            itsOptFile.setDblcomValue(86, CNumericUtils.textToDouble(maxUPMTxtField
                    .getText()));
            itsOptFile.setDblcomValue(980, CNumericUtils.textToDouble(multUPMTxtField
                    .getText()));
            itsOptFile.setDblcomValue(85, CNumericUtils.textToDouble(minUPRTxtField
                    .getText()));
            itsOptFile.setDblcomValue(87, CNumericUtils.textToDouble(maxUPRTxtField
                    .getText()));
            itsOptFile.setDblcomValue(981, CNumericUtils.textToDouble(multUPRTxtField
                    .getText()));
        }
        // These are the values last returned by the format dialogs, or the loaded ones if no
        // dialog was opened.
        itsOptFile.setIntcomValue(486, itsRegUPM);
        itsOptFile.setIntcomValue(485, itsRegUPR);
        if (itsMachType_Gen == 1)
        {
            // Turret values are written only for type 1, matching getPanelData, which reads them
            // only for that type.
            itsOptFile.setRelcomValue(77, CNumericUtils.textToDouble(dwellTxtField.getText()));
            if (currentRadBut.isSelected())
            {
                // Any negative stored value reloads as current mode. For example, -32767 < 0
                // selects currentRadBut in setupTurretSection, 74 reloads as IPR, and 73 falls
                // through to IPM.
                itsOptFile.setIntcomValue(495, -32767);
            }
            else if (ipmRadBut.isSelected())
            {
                itsOptFile.setIntcomValue(495, 73);
            }
            else
            // Must be iprRadBut.isSelected()
            {
                itsOptFile.setIntcomValue(495, 74);
            }
        }

    }

    /**
     * Setup contextual help for widgets on this panel
     */
    private void setHelpIDs()
    {
        // Each field and its label share an ID, so help resolves the same topic from either
        // widget. The three radio buttons all use ID2206, and feedLbl gets no ID.
        codeTxtField.setHelpID(ID2200);
        addressTxtField.setHelpID(ID2201);
        minUPMTxtField.setHelpID(ID2202);
        minUPRTxtField.setHelpID(ID2202);
        maxUPMTxtField.setHelpID(ID2203);
        maxUPRTxtField.setHelpID(ID2203);
        multUPMTxtField.setHelpID(ID2204);
        multUPRTxtField.setHelpID(ID2204);
        dwellTxtField.setHelpID(ID2205);
        currentRadBut.setHelpID(ID2206);
        ipmRadBut.setHelpID(ID2206);
        iprRadBut.setHelpID(ID2206);
        // Add to Contextual Help
        codeLbl.setHelpID(ID2200);
        addressLbl.setHelpID(ID2201);
        minUPMLbl.setHelpID(ID2202);
        minUPRLbl.setHelpID(ID2202);
        maxUPMLbl.setHelpID(ID2203);
        maxUPRLbl.setHelpID(ID2203);
        multUPMLbl.setHelpID(ID2204);
        multUPRLbl.setHelpID(ID2204);
        dwellLbl.setHelpID(ID2205);
    }

    /**
     * Set which tabs to show
     */
    protected void setTabs()
    {
        // Capacity 5 is only an initial size; the list holds two keys.
        itsPanelList = new ArrayList<String>(5);
        itsPanelList.add(PANEL1G); // Dwell Parameters
        itsPanelList.add(PANEL2G);
        itsOwner.addPanels(itsPanelList);
    }

    protected void setVariablesToNull()
    {}

    /**
     * Setup behaviour of code elements (codeTxtField, addressTxtField)
     */
    private void setupCodesSection()
    {
        // The popup owner is this panel, so popup changes call onTextFieldChange and
        // onFormatChange.
        codeTxtField.initializeButtons(true);
        codeTxtField.setOwner(this);
        codeTxtField.setInitialValue(itsDwellCode.getValue());

        // Flags indexed by alpha code minus one. For example, code 5 is checked at index 4.
        boolean[] aAddresses = itsOwner.getEnabledAddresses();
        addressTxtField.setButtons(aAddresses);
        // Button index 26 is enabled no matter what the owner's flags say.
        addressTxtField.setOneButton(26, true);
        addressTxtField.setOwner(this);
        // Code 53 skips the check. Any other code whose flag is false is replaced by 53, so
        // itsAddrNbr 5 with aAddresses[4] false becomes 53.
        if (itsAddrNbr != 53)
        {
            try
            {
                if (!aAddresses[itsAddrNbr - 1])
                {
                    itsAddrNbr = 53;
                }
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                // Out-of-range address is kept as is
            }
        }
        // The field shows the possibly replaced code. itsAddrNbr keeps that value until the next
        // popup change or load.
        addressTxtField.setInitialValue(CNumericUtils.alphaCodeToText(itsAddrNbr));

    }

    /**
     * Register help for this panel according to machine type
     */
    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
        // Help topic key depends on machine type, so type 1 and other types get different help
        // content for the same panel.
        if (itsMachType_Gen == 1)
        {
            itsFrame.addHelpForPanel(this, "CPanel_DwellParam1G");
        }
        else
        {
            itsFrame.addHelpForPanel(this, "CPanel_DwellParam1Gb");
        }
    } // END setupPanelHelp()

    /**
     * Fill the turret index section (dwell value and feed mode)
     */
    private void setupTurretSection()
    {
        // Called only for machine type 1, after getPanelData has read itsDwellVal and itsFeedMode.
        dwellTxtField.setText(CNumericUtils.doubleToText(itsDwellVal));
        // Reverse of the mapping in savePanelData. Values other than negatives and 74, including
        // 73, select IPM.
        if (itsFeedMode < 0)
        {
            currentRadBut.setSelected(true);
        }
        else if (itsFeedMode == 74)
        {
            iprRadBut.setSelected(true);
        }
        else
        // IPM
        {
            ipmRadBut.setSelected(true);
        }
    }

    /**
     * Setup UPM section
     */
    private void setupUPMSection()
    {
        // Values are shown as text. savePanelData parses the text back with textToDouble, so what
        // the user edits is the text, not these fields.
        minUPMTxtField.setText(CNumericUtils.doubleToText(itsMinUPM));
        maxUPMTxtField.setText(CNumericUtils.doubleToText(itsMaxUPM));
        multUPMTxtField.setText(CNumericUtils.doubleToText(itsMultUPM));
    }

    /**
     * Setup UPR section
     */
    private void setupUPRSection()
    {
        minUPRTxtField.setText(CNumericUtils.doubleToText(itsMinUPR));
        maxUPRTxtField.setText(CNumericUtils.doubleToText(itsMaxUPR));
        multUPRTxtField.setText(CNumericUtils.doubleToText(itsMultUPR));
    }

    /**
     * Sets calculator state on the numeric fields
     */
    protected void turnOffCalc(boolean theVal)
    {
        minUPMTxtField.setIsCalcOn(theVal, itsFrame);
        minUPRTxtField.setIsCalcOn(theVal, itsFrame);
        maxUPMTxtField.setIsCalcOn(theVal, itsFrame);
        maxUPRTxtField.setIsCalcOn(theVal, itsFrame);
        multUPMTxtField.setIsCalcOn(theVal, itsFrame);
        multUPRTxtField.setIsCalcOn(theVal, itsFrame);
        dwellTxtField.setIsCalcOn(theVal, itsFrame);
    }

    /**
     * Responds to press of format button for UPR (dwell parameters)
     */
    class CformatUPRButtonEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The address letter is looked up from the current address field text, so it reflects
            // unsaved edits.
            CAddressItem aItem = itsOwner.getAddressByLetter(addressTxtField.getText());
            // A temporary item carries only the letter and the current format; aliases and spec
            // are cleared so the dialog edits the format alone.
            CAddressItem aTmpItem = new CAddressItem("UPR");
            aTmpItem.setAddrLetter(aItem.getAddrLetter());
            aTmpItem.setAddrAliasA("");
            aTmpItem.setAddrAliasB("");
            aTmpItem.setAddrSpec(0);
            aTmpItem.setAddrFormat(itsRegUPR);
            CAddressDialog aDialog = new CAddressDialog(itsFrame, aTmpItem, false, false, false, true);

            // Modal, so setVisible blocks until the dialog closes. Only then is the edited format
            // read back into itsRegUPR, ready for savePanelData.
            aDialog.setModal(true);
            aDialog.setVisible(true);
            itsRegUPR = aTmpItem.getAddrFormat();
        }
    } // End-class: CformatUPRButtonEH

    /**
     * Responds to press of format button for UPM (dwell parameters)
     */
    class CformatUPMButtonEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Same flow as the UPR handler, but reading and writing itsRegUPM, which savePanelData
            // stores in intcom 486.
            CAddressItem aItem = itsOwner.getAddressByLetter(addressTxtField.getText());
            CAddressItem aTmpItem = new CAddressItem("UPM");
            aTmpItem.setAddrLetter(aItem.getAddrLetter());
            aTmpItem.setAddrAliasA("");
            aTmpItem.setAddrAliasB("");
            aTmpItem.setAddrSpec(0);
            aTmpItem.setAddrFormat(itsRegUPM);
            CAddressDialog aDialog = new CAddressDialog(itsFrame, aTmpItem, false, false, false, true);
            // setVisible returns only after the modal dialog closes, so the format below is read
            // after the user's edit.
            aDialog.setModal(true);
            aDialog.setVisible(true);
            itsRegUPM = aTmpItem.getAddrFormat();
        }
    } // End-class: CformatUPMButtonEH

} // END-CLASS: CPanel_DwellParam1G
