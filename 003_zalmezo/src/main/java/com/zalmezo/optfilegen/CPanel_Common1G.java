/*
 * Lets the user browse and edit three numbered value tables in the option file, INTCOM (integers),
 * RELCOM and DBLCOM (both doubles), one location at a time. Each table has a row made of a spinner
 * that picks the 1-based location, a text field that shows that location's value, and a Save Value
 * button that writes the field back to itsOptFile at once. Moving a spinner calls back
 * onDynaTextChange, which reloads the field from itsOptFile, so an edit not saved first is
 * discarded. initializePanel must run before any spinner callback or save, because all of them
 * read or write itsOptFile. For machine type 1 the DBLCOM row is hidden and never saved, and the
 * RELCOM range is wider.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Title:        CPanel_Common1G
 * Description:  This class acts as the first common page and allows the showing
 *                and hiding of a specific amount of var types as well as their values.
 *               First common page that extends CPanel_Base
 */
public class CPanel_Common1G extends CPanel_Base implements CDynaTextOwner {

	private static final String PANEL_KEY = "Common1G";
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    CButtonWidget dblcomButton;
    CLabelWidget dblcomLbl;
    CSpinner dblcomSpin;
    CDynaTextFloat dblcomTxtField;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayout3;
    CButtonWidget intcomButton;
    CLabelWidget intcomLbl;
    CSpinner intcomSpin;
    CTextFieldWidget intcomTxtField;
    /**
     * Locations last saved for each table. All three start at 1 and change only when a value is
     * saved, so setup reopens each spinner at the last saved location rather than the last one
     * viewed.
     */
    private int itsDblVal;
    private int itsIntVal;
    private int itsRelVal;
    private String itsTabTitle = "Commons";
    CPanelWidget labelPanel;
    CPanelWidget locationPanel;
    JTextArea noteTxtArea;
    CButtonWidget relcomButton;
    CLabelWidget relcomLbl;
    CSpinner relcomSpin;
    CDynaTextFloat relcomTxtField;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JPanel valuePanel;

    public CPanel_Common1G(COptionFileGenFrame theFrame,
                           COptFileDocument theOwner) {
        super(theOwner, theFrame);
        itsIntVal = 1;
        itsRelVal = 1;
        itsDblVal = 1;
        valuePanel = new JPanel();
        intcomSpin = new CSpinner();
        relcomSpin = new CSpinner();
        dblcomSpin = new CSpinner();
        dblcomLbl = new CLabelWidget();
        relcomLbl = new CLabelWidget();
        intcomLbl = new CLabelWidget();
        intcomTxtField = new CTextFieldWidget();
        relcomTxtField = new CDynaTextFloat();
        dblcomTxtField = new CDynaTextFloat();
        locationPanel = new CPanelWidget();
        intcomButton = new CButtonWidget();
        relcomButton = new CButtonWidget();
        dblcomButton = new CButtonWidget();
        noteTxtArea = new JTextArea();
        labelPanel = new CPanelWidget();
        gridLayout1 = new GridLayout();
        gridLayout2 = new GridLayout();
        gridLayout3 = new GridLayout();

        // Both flags are set before jbInit, so they are already in place when the panel is first
        // laid out.
        itsSinglePanel = true;
        itsMainFunctionPanel = true;

        jbInit();

        // Each Save Value button writes only its own row, using whatever location its spinner
        // shows when it is clicked.
        intcomButton.addActionListener(new CIntcomEH());
        relcomButton.addActionListener(new CRelcomEH());
        dblcomButton.addActionListener(new CDblcomEH());
    }

    protected void cancelPanelDataUpdates() {
    }

    public JFrame getFrame() {
        return itsFrame;
    }

    /**
     * Nothing is cached here. Each row reads its value straight from itsOptFile, both during setup
     * and whenever its spinner moves.
     */
    protected void getPanelData() {
    }

    public String getPanelKey() {
        return PANEL_KEY;
    }

    public String getPanelTitle() {
        return itsTabTitle;
    }

    /**
     * Sets up the page and grabs information for the controls.
     * @param theOptFile Needed to grab data to setup panel based on data from
     * pervious pages.
     */
    protected void initializePanel(CBaseOptFile theOptFile) {
        //check to see what machine is used.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();

        // Order matters: itsOptFile must already be assigned because each setup call reads from
        // it. For type 1, setupRelcom hides the DBLCOM label and setupDblcom hides the rest of
        // that row.
        getPanelData();
        setupIntcom();
        setupRelcom();
        setupDblcom();

        // For type 1, the RELCOM label is given the text stored under the DBLCOM label key. If
        // that key is missing, the exception is swallowed and the label keeps its earlier text.
        ResourceBundle aResources = ResourceManager.getResources();
        try {
            if (itsMachType_Gen == 1) {
                relcomLbl.setText(aResources.getString(
                        "CPanel_Common1G.dblcomLbl"));
            }
        }
        catch (Exception e) {}
    }

    private void jbInit() {
        // Uses absolute bounds. The label, location and value panels each stack three rows in the
        // same INT, REL, DBL order and share the same y and height, so the rows line up across the
        // columns.
        this.setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Value");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(5, 10, 8, 10));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Location");
        border2 = BorderFactory.createCompoundBorder(titledBorder2,
                BorderFactory.createEmptyBorder(5, 10, 8, 10));
        border3 = BorderFactory.createEmptyBorder(25, 0, 10, 0);
        border4 = BorderFactory.createCompoundBorder(BorderFactory.
                createBevelBorder(1, Color.white, Color.white,
                new Color(124, 124, 124), new Color(178, 178, 178)),
                BorderFactory.createEmptyBorder(8, 8, 5, 5));
        intcomSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        relcomSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        dblcomSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        dblcomLbl.setHorizontalAlignment(SwingConstants.CENTER);
        dblcomLbl.setText("DBLCOM:");
        locationPanel.setBorder(border1);
        locationPanel.setLayout(gridLayout1);
        intcomButton.setText("Save Value");
        relcomButton.setText("Save Value");
        dblcomButton.setText("Save Value");
        noteTxtArea.setBorder(border4);
        noteTxtArea.setEditable(false);
        noteTxtArea.setText(
                "NOTE:  to save an edited common's value, you must click the applicable \"Save Value\" button prior to incrementing or decrementing the associated commons location spinner.");
        noteTxtArea.setLineWrap(true);
        noteTxtArea.setWrapStyleWord(true);
        // gridLayout1 gives the location column one spinner per row. gridLayout2 is 3 by 2, so
        // each value field sits beside its Save Value button.
        gridLayout1.setRows(3);
        gridLayout1.setVgap(5);
        gridLayout2.setColumns(2);
        gridLayout2.setHgap(20);
        gridLayout2.setRows(3);
        gridLayout2.setVgap(7);
        labelPanel.setBorder(border3);
        noteTxtArea.setBounds(new Rectangle(55, 210, 500, 85));
        labelPanel.setBounds(new Rectangle(25, 45, 110, 140));
        locationPanel.setBounds(new Rectangle(140, 45, 110, 140));
        valuePanel.setBounds(new Rectangle(260, 45, 280, 140));
        labelPanel.setLayout(gridLayout3);
        gridLayout3.setRows(3);
        gridLayout3.setVgap(3);
        relcomLbl.setHorizontalAlignment(SwingConstants.CENTER);
        relcomLbl.setText("RELCOM:");
        intcomLbl.setHorizontalAlignment(SwingConstants.CENTER);
        intcomLbl.setText("INTCOM:");
        valuePanel.setBorder(border2);
        valuePanel.setLayout(gridLayout2);
        this.add(noteTxtArea, null);
        this.add(locationPanel, null);
        locationPanel.add(intcomSpin, null);
        locationPanel.add(relcomSpin, null);
        locationPanel.add(dblcomSpin, null);
        this.add(valuePanel);
        valuePanel.add(intcomTxtField, null);
        valuePanel.add(intcomButton, null);
        valuePanel.add(relcomTxtField, null);
        valuePanel.add(relcomButton, null);
        valuePanel.add(dblcomTxtField, null);
        valuePanel.add(dblcomButton, null);
        this.add(labelPanel, null);
        labelPanel.add(intcomLbl, null);
        labelPanel.add(relcomLbl, null);
        labelPanel.add(dblcomLbl, null);
        noteTxtArea.setOpaque(false);

        // English defaults are set above and then replaced from the bundle. A missing key throws
        // out of the try, so every replacement after it is skipped and those controls keep their
        // defaults.
        ResourceBundle aResources = ResourceManager.getResources();
        try {
            dblcomLbl.setText(aResources.getString("CPanel_Common1G.dblcomLbl"));
            intcomLbl.setText(aResources.getString("CPanel_Common1G.intcomLbl"));
            relcomLbl.setText(aResources.getString("CPanel_Common1G.relcomLbl"));
            itsTabTitle = aResources.getString("CPanel_Common1G.tabTitle");
            titledBorder1.setTitle(aResources.getString(
                    "CPanel_Common1G.titledBorder1"));
            titledBorder2.setTitle(aResources.getString(
                    "CPanel_Common1G.titledBorder2"));
            noteTxtArea.setText(aResources.getString(
                    "CPanel_Common1G.noteTxtArea"));
            intcomButton.setText(aResources.getString(
                    "CPanel_Common1G.intcomButton"));
            // All three buttons read the same intcomButton key, so they always share one caption.
            relcomButton.setText(aResources.getString(
                    "CPanel_Common1G.intcomButton"));
            dblcomButton.setText(aResources.getString(
                    "CPanel_Common1G.intcomButton"));
        }
        catch (Exception e) {}
    }

    /**
     * Used to update panel with neccesary changes based upon the variable selected.
	 * Uses a CDynaText widget.
     * @param theWidget Used to get the widget used.
     * @param theNewVal The new common location whose value is displayed.
     */
    public void onDynaTextChange(CDynaText theWidget, String theNewVal) {
        // Empty spinner text is ignored. Otherwise the value field for the new location is
        // reloaded from itsOptFile, overwriting any unsaved edit, which is why the note tells the
        // user to save before moving the spinner.
        if (theNewVal.compareTo("") != 0) {
            int aIndex;
            // The source spinner is found by comparing the widget with each spinner's dyna text.
            // Anything that is neither the INTCOM nor the RELCOM spinner is treated as DBLCOM.
            if (theWidget.equals(intcomSpin.getDynaText()) == true) {
                aIndex = CNumericUtils.textToInteger(theNewVal);
                intcomTxtField.setText(CNumericUtils.integerToText(itsOptFile.
                        getIntcomValue(aIndex)));
            }
            else if (theWidget.equals(relcomSpin.getDynaText()) == true) {
                aIndex = CNumericUtils.textToInteger(theNewVal);
                relcomTxtField.setText(CNumericUtils.doubleToText(itsOptFile.
                        getRelcomValue(aIndex)));
            }
            else {
                aIndex = CNumericUtils.textToInteger(theNewVal);
                dblcomTxtField.setText(CNumericUtils.doubleToText(itsOptFile.
                        getDblcomValue(aIndex)));
            }
        }
    }

    /**
     * Used to save the data that was modified when the page was in use
     * into itsOptFile.
     */
    protected void savePanelData() {
        // Writes only the value currently shown for each table. For example, with the INTCOM
        // spinner at 12 and the field reading 7, this calls setIntcomValue(12, 7). Other locations
        // are written only by their Save Value clicks.
        itsIntVal = CNumericUtils.textToInteger(intcomSpin.getText());
        itsOptFile.setIntcomValue(itsIntVal,
                                  CNumericUtils.textToInteger(intcomTxtField.
                getText()));
        itsRelVal = CNumericUtils.textToInteger(relcomSpin.getText());
        itsOptFile.setRelcomValue(itsRelVal,
                                  CNumericUtils.textToDouble(relcomTxtField.
                getText()));
        // Type 1 hides the DBLCOM row, so its spinner and field are left unwritten for that
        // machine.
        if (itsMachType_Gen != 1) {
            itsDblVal = CNumericUtils.textToInteger(dblcomSpin.getText());
            itsOptFile.setDblcomValue(itsDblVal,
                                      CNumericUtils.textToDouble(dblcomTxtField.
                    getText()));
        }
    }

    /**
     * Adds this panel to the owner without tabs.
     */
    protected void setTabs() {
        // Places this panel with the owner through addPanelNoTabs instead of adding it as a tab.
        itsOwner.addPanelNoTabs(this);
    }

    protected void setVariablesToNull() {
    }

    /**
     * This method displays or removes certain var types based on the machine.
     * For type 1 machines all Dblcom stuff is hidden from view as they are not
     * needed.
     */
    private void setupDblcom() {
        // For type 1 the spinner's owner and range are never set here, and the DBLCOM label is
        // hidden in setupRelcom rather than in this method.
        if (itsMachType_Gen == 1) {
            dblcomSpin.setVisible(false);
            dblcomTxtField.setVisible(false);
            dblcomButton.setVisible(false);
        }
        else {
            dblcomSpin.setVisible(true);
            dblcomLbl.setVisible(true);
            dblcomTxtField.setVisible(true);
            dblcomButton.setVisible(true);
            // DBLCOM locations run from 1 to 2000. The field shows the value at itsDblVal, which
            // is 1 until a save changes it.
            dblcomSpin.setMin(1);
            dblcomSpin.setMax(2000);
            dblcomSpin.setText(CNumericUtils.integerToText(itsDblVal));
            dblcomSpin.setOwner(this);
            dblcomTxtField.setText(CNumericUtils.doubleToText(itsOptFile.
                    getDblcomValue(itsDblVal)));
        }
    }

    /**
     * Uses the CSpinner widget to setup the text field to display the INTCOM
     * variables.
     */
    private void setupIntcom() {
        // INTCOM locations run from 1 to 5000. setOwner registers this panel so spinner changes
        // reach onDynaTextChange.
        intcomSpin.setMin(1);
        intcomSpin.setMax(5000);
        intcomSpin.setText(CNumericUtils.integerToText(itsIntVal));
        intcomSpin.setOwner(this);
        intcomTxtField.setText(CNumericUtils.integerToText(itsOptFile.
                getIntcomValue(itsIntVal)));
    }

    protected void setupPanelHelp(COptionFileGenFrame theFrame) {
        // Type 1 machines get the help key "CPanel_Common1G"; all other types get
        // "CPanel_Common1Gb", which matches their extra DBLCOM row.
        if (itsMachType_Gen == 1) {
            itsFrame.addHelpForPanel(this, "CPanel_Common1G");
        }
        else {
            itsFrame.addHelpForPanel(this, "CPanel_Common1Gb");
        }
    }

    /**
     * Uses the CSpinner widget to setup the text field to display the RELCOM
     * variables.
     */
    private void setupRelcom() {
        relcomSpin.setMin(1);
        // The upper RELCOM bound depends on the machine: 2000 for type 1, 902 for every other
        // type.
        if (itsMachType_Gen == 1) {
            relcomSpin.setMax(2000);
        }
        else {
            relcomSpin.setMax(902);
        }
        relcomSpin.setText(CNumericUtils.integerToText(itsRelVal));
        relcomSpin.setOwner(this);
        relcomTxtField.setText(CNumericUtils.doubleToText(itsOptFile.
                getRelcomValue(itsRelVal)));
        // Hiding the DBLCOM label here completes the hiding of the DBLCOM row that setupDblcom
        // does for type 1.
        if (itsMachType_Gen == 1) {
            dblcomLbl.setVisible(false);
            relcomLbl.setVisible(true);
        }
    }

    protected void turnOffCalc(boolean theVal) {
    }

    /**
     * Does the same write as the DBLCOM step of savePanelData but without the machine-type check.
     * For type 1 the button is hidden, so this handler is not reached from the screen.
     */
    class CDblcomEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            itsDblVal = CNumericUtils.textToInteger(dblcomSpin.getText());
            itsOptFile.setDblcomValue(itsDblVal,
                                      CNumericUtils.textToDouble(dblcomTxtField.
                    getText()));
        }
    }

    /**
     * Stores the RELCOM field, parsed as a double, at the location the RELCOM spinner currently
     * shows, and remembers that location for the next setup.
     */
    class CRelcomEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            itsRelVal = CNumericUtils.textToInteger(relcomSpin.getText());
            itsOptFile.setRelcomValue(itsRelVal,
                                      CNumericUtils.textToDouble(relcomTxtField.
                    getText()));
        }
    }

    /**
     * Parses both the spinner location and the field as integers, then writes the field's value to
     * INTCOM at that location.
     */
    class CIntcomEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            itsIntVal = CNumericUtils.textToInteger(intcomSpin.getText());
            itsOptFile.setIntcomValue(itsIntVal,
                                      CNumericUtils.textToInteger(
                    intcomTxtField.getText()));
        }
    }
}
