/*
 * Provides a tab that edits two integer options of an option file: option 4593 selects one of
 * three ways to output the decimal point, and option 1831 flags whether a blank goes before each
 * address. initializePanel stores the option file, reads both values through getPanelData and sets
 * the radio buttons and check box from them. savePanelData writes the widget states back, and
 * cancelPanelDataUpdates reruns initializePanel to discard unsaved edits. The read-only example
 * field is refreshed by setExampleText after loading and from the action listener on the button
 * group, so it follows the selected choice. Control texts and the tab title start as English
 * strings and are replaced from the resource bundle when the keys are found.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The fields itsOptFile, itsOwner, itsFrame and itsMachType_Gen are used here but not declared in
 * this class; they come from CPanel_Base.
 */
public class CPanel_MCD2G extends CPanel_Base {

    CPanelWidget decimalPanel = new CPanelWidget();
    CPanelWidget examplePanel = new CPanelWidget();
    CButtonGroupWidget radButGrp = new CButtonGroupWidget();
    CRadioButtonWidget defaultRadBut = new CRadioButtonWidget();
    CRadioButtonWidget asReqdRadBut = new CRadioButtonWidget();
    CRadioButtonWidget reqdRadBut = new CRadioButtonWidget();
    CTextFieldWidget exampleTxtField = new CTextFieldWidget();
    CShape vertLine = new CShape();
    CTextAreaWidget exampleTxtArea = new CTextAreaWidget();
    CCheckBoxWidget blankChkBox = new CCheckBoxWidget();
    GridLayout gridLayout_DecimalGrp = new GridLayout();
    GridLayout gridLayout_RadButPanel = new GridLayout();
    TitledBorder titledBorder1;
    Border border1;

    /**
     * Default tab name; jbInit overwrites it from the resource bundle during construction, so
     * getPanelTitle returns the localized text whenever that key exists.
     */
    private String itsTabTitle = "General Address Output";
    /**
     * Raw value of option 4593 as last read: 0 selects the default button, 1 the as-needed button,
     * and any other value the at-least-one-zero button.
     */
    private int itsDecimal;
    /**
     * Raw value of option 1831; only 2 checks the box, so a stored 1 or 5 shows unchecked and is
     * written back as 0 on save.
     */
    private int itsBlank;

    private static final String PANEL_KEY = "MCDFileFormat2G";
    public CPanel_MCD2G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
        super(theOwner, theFrame);
        jbInit();
        radButGrp.addActionListener(new CDecimalEH());

        setHelpIDs();
        }

    // --------------------------------------------------------
    //  Cancel data updates on user-interface panels
    // --------------------------------------------------------
    protected void cancelPanelDataUpdates() {
        // Discards unsaved widget edits by reloading every value from the current option file, so
        // itsOptFile must already have been set by an earlier initializePanel call.
        initializePanel(itsOptFile);
        }

    // --------------------------------------------------------
    //  Get data for panel
    // --------------------------------------------------------
    protected void getPanelData() {
        // Only copies the two integers into fields; the widgets change later in initializePanel,
        // which must set itsOptFile before calling this.
        itsDecimal = itsOptFile.getIntcomValue(4593);
        itsBlank = itsOptFile.getIntcomValue(1831);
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
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();

        getPanelData();
        // Must follow getPanelData, because setupDecimalOptions reads itsDecimal and then
        // refreshes the example field.
        setupDecimalOptions();

        if (itsBlank == 2)
            blankChkBox.setSelected(true);
        else
            blankChkBox.setSelected(false);

        // turnOffCalc has an empty body in this class, so the owner's calculator flag has no
        // effect on this tab.
        turnOffCalc(itsOwner.getCalcFlag());
        }

    // --------------------------------------------------------
    //  Layout Constraints
    // --------------------------------------------------------
    private void jbInit() {
        // With a null layout every direct child needs explicit bounds, which is why blankChkBox
        // and decimalPanel get setBounds calls.
        this.setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Define Decimal Control");
        border1 = BorderFactory.createEmptyBorder(5,10,5,5);
        blankChkBox.setText(" Insert a blank before each address");
        exampleTxtArea.setOpaque(false);
        exampleTxtArea.setEditable(false);
        this.add(blankChkBox);
        blankChkBox.setBounds(new Rectangle(25, 215, 300, 25));
        decimalPanel.setBorder(titledBorder1);
        decimalPanel.setBounds(new Rectangle(25, 37, 500, 135));
        // The default GridLayout has one row, so the radio group and the example panel sit side by
        // side; with a nonzero row count GridLayout derives the columns from the component count.
        decimalPanel.setLayout(gridLayout_DecimalGrp);
        gridLayout_DecimalGrp.setColumns(2);
        radButGrp.setLayout(gridLayout_RadButPanel);
        gridLayout_RadButPanel.setRows(3);
        defaultRadBut.setText("Default (no special control)");
        asReqdRadBut.setText("Output decimal only if needed");
        reqdRadBut.setText("Output at least one zero");
        radButGrp.setBorder(border1);
        examplePanel.setLayout(null);
        exampleTxtField.setEditable(false);
        exampleTxtField.setBounds(new Rectangle(85, 52, 80, 25));
        vertLine.setBounds(new Rectangle(15, 7, 2, 93));
        exampleTxtArea.setWrapStyleWord(true);
        exampleTxtArea.setLineWrap(true);
        exampleTxtArea.setText("Example:  if output is \"X12.\", show as:");
        exampleTxtArea.setBounds(new Rectangle(35, 5, 185, 45));
        this.add(decimalPanel, null);
        decimalPanel.add(radButGrp, null);
        radButGrp.add(defaultRadBut, null);
        radButGrp.add(asReqdRadBut, null);
        radButGrp.add(reqdRadBut, null);
        decimalPanel.add(examplePanel, null);
        examplePanel.add(exampleTxtField, null);
        examplePanel.add(vertLine, null);
        examplePanel.add(exampleTxtArea, null);

        // ResourceBundle.getString throws MissingResourceException for an absent key, and the
        // empty catch then skips every later lookup, so those controls keep the English texts set
        // above.
        ResourceBundle resources = ResourceManager.getResources();
        try {
            blankChkBox.setText(resources.getString("CPanel_MCD1G.blankChkBox"));
            itsTabTitle = resources.getString("CPanel_MCD2G.tabTitle");
            defaultRadBut.setText(resources.getString("CPanel_MCD2G.defaultRadBut"));
            asReqdRadBut.setText(resources.getString("CPanel_MCD2G.asReqdRadBut"));
            reqdRadBut.setText(resources.getString("CPanel_MCD2G.reqdRadBut"));
            exampleTxtArea.setText(resources.getString("CPanel_MCD2G.exampleTxtArea"));
            titledBorder1.setTitle(resources.getString("CPanel_MCD2G.titledBorder1"));
            } catch(Exception e) {}
    }

    // --------------------------------------------------------
    //  Save data in panel
    // --------------------------------------------------------
    protected void savePanelData() {
        // The check box maps to 2 when selected and 0 otherwise, matching the test on itsBlank in
        // initializePanel.
        if (blankChkBox.isSelected())
            itsOptFile.setIntcomValue(1831, 2);
        else
            itsOptFile.setIntcomValue(1831, 0);

        // Inverse of setupDecimalOptions: default writes 0, decimal only if needed writes 1, and
        // the remaining case writes 2.
        if (defaultRadBut.isSelected())
            itsOptFile.setIntcomValue(4593, 0);
        else if (asReqdRadBut.isSelected())
            itsOptFile.setIntcomValue(4593, 1);
        else
            itsOptFile.setIntcomValue(4593, 2);

        }

    // --------------------------------------------------------
    //  setExampleText()
    // --------------------------------------------------------
    private void setExampleText() {
        // Shows the sample "X12." as the selected choice would output it: unchanged for default,
        // "X12" with the point dropped when the decimal is output only if needed, and "X12.0" when
        // at least one zero is required.
        if (defaultRadBut.isSelected())
            exampleTxtField.setText("X12.");
        else if (asReqdRadBut.isSelected())
            exampleTxtField.setText("X12");
        else
            exampleTxtField.setText("X12.0");
        }

    // --------------------------------------------------------
    //  setHelpIDs()
    // --------------------------------------------------------
    private final static int ID1510 = 1510;
    private final static int ID1511 = 1511;
    /**
     * All three radio buttons share help ID 1510 and the check box uses 1511.
     */
    private void setHelpIDs() {
        defaultRadBut.setHelpID(ID1510);
        asReqdRadBut.setHelpID(ID1510);
        reqdRadBut.setHelpID(ID1510);
        blankChkBox.setHelpID(ID1511);

        }

    // --------------------------------------------------------
    //  Initialize Classes for Panel to Null
    // --------------------------------------------------------
    protected void setVariablesToNull() {
        }

    // --------------------------------------------------------
    //  setupDecimalOptions()
    // --------------------------------------------------------
    private void setupDecimalOptions() {
        // For example a stored 7 falls through to the last branch and selects the
        // at-least-one-zero button, which savePanelData then writes back as 2.
        if (itsDecimal == 0)
            defaultRadBut.setSelected(true);
        else if (itsDecimal == 1)
            asReqdRadBut.setSelected(true);
        else
            reqdRadBut.setSelected(true);

        setExampleText();

        }

    // --------------------------------------------------------
    //  Setup Help for Panel
    // --------------------------------------------------------
    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        itsFrame.addHelpForPanel(this, "CPanel_MCD2Ga");
        }

    // --------------------------------------------------------
    //  Turn on/off calculator for panel
    // --------------------------------------------------------
    protected void turnOffCalc(boolean theVal) {

        }

    // --------------------------------------------------------
    // Inner Classes for Panel
    // --------------------------------------------------------
    // Set example text
    // --------------------------------------------------------
    class CDecimalEH implements ActionListener {
        /**
         * Only refreshes the example field; the option value itself changes solely in
         * savePanelData.
         */
        public void actionPerformed(ActionEvent e) {
            setExampleText();
            }
        }
    }
