/*
 * Shows and edits ten integer entries of an option file, at indices 1831 through 1840, as eight
 * combo boxes and two popup text fields laid out in fixed rows. The constructor builds every
 * widget and jbInit places them by absolute pixel position. initializePanel then loads the entries
 * into the itsValue fields through getPanelData, fills each combo model, selects the entry
 * matching the stored code and sets the row captions. savePanelData runs the other way: it turns
 * each combo index back into its stored code, or parses the text fields, and writes them to the
 * same indices. cancelPanelDataUpdates discards edits by reloading from the file.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldPopup_Alphanumeric;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

/**
 * Also serves as the owner of the two popup text fields, through the ITextFieldPopupOwner
 * callbacks below.
 */
public class CPanel_Plabel3G extends CPanel_Base implements ITextFieldPopupOwner
{
    /**
     * Returned by getPanelTitle; PANEL_KEY holds the same text as PANEL3G, so this panel's key is
     * the first entry in the list that setTabs builds.
     */
    private static final String PANEL_TITLE = "1-10";
    private static final String PANEL_KEY = "Plabel3G";

    /**
     * Keys of the ten panels that setTabs passes to the owner, in the order they are added there.
     */
    private static final String PANEL3G = "Plabel3G";
    private static final String PANEL4G = "Plabel4G";
    private static final String PANEL5G = "Plabel5G";
    private static final String PANEL6G = "Plabel6G";
    private static final String PANEL7G = "Plabel7G";
    private static final String PANEL8G = "Plabel8G";
    private static final String PANEL9G = "Plabel9G";
    private static final String PANEL10G = "Plabel10G";
    private static final String PANEL11G = "Plabel11G";
    private static final String PANEL12G = "Plabel12G";

    /**
     * Codes read from option-file indices 1831 to 1840 in turn; setupValueN reads them to choose
     * what each widget shows, and savePanelData overwrites itsValue9 and itsValue10 with the
     * parsed text.
     */
    private int itsValue1;
    private int itsValue2;
    private int itsValue3;
    private int itsValue4;
    private int itsValue5;
    private int itsValue6;
    private int itsValue7;
    private int itsValue8;
    private int itsValue9;
    private int itsValue10;

    /**
     * Unlike the other widgets, created at declaration, so it already exists when the constructor
     * calls jbInit.
     */
    CLabelWidget plabelLbl = new CLabelWidget();
    CLabelWidget descLbl;
    CLabelWidget valueLbl;

    CShape line1;
    CShape line2;
    CShape line3;

    CLabelWidget lbl1;
    CLabelWidget lbl2;
    CLabelWidget lbl3;
    CLabelWidget lbl4;
    CLabelWidget lbl5;
    CLabelWidget lbl6;
    CLabelWidget lbl7;
    CLabelWidget lbl8;
    CLabelWidget lbl9;
    CLabelWidget lbl10;

    CLabelWidget descLbl1;
    CLabelWidget descLbl2;
    CLabelWidget descLbl3;
    CLabelWidget descLbl4;
    CLabelWidget descLbl5;
    CLabelWidget descLbl6;
    CLabelWidget descLbl7;
    CLabelWidget descLbl8;
    CLabelWidget descLbl9;
    CLabelWidget descLbl10;

    /**
     * Rows 1 to 8 offer a fixed list of choices, each of which savePanelData maps to its own
     * stored code.
     */
    CComboBoxWidget valCombo1;
    CComboBoxWidget valCombo2;
    CComboBoxWidget valCombo3;
    CComboBoxWidget valCombo4;
    CComboBoxWidget valCombo5;
    CComboBoxWidget valCombo6;
    CComboBoxWidget valCombo7;
    CComboBoxWidget valCombo8;
    /**
     * Rows 9 and 10 take free text, and savePanelData converts it to an integer.
     */
    CTextFieldPopup_Alphanumeric valWidget9;
    CTextFieldPopup_Alphanumeric valWidget10;

    /**
     * Every widget must be created before jbInit runs, because jbInit adds and positions each
     * field and a null field would fail there; the widgets get no values until initializePanel
     * runs.
     */
    public CPanel_Plabel3G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
        super(theOwner, theFrame);

        descLbl = new CLabelWidget();
        valueLbl = new CLabelWidget();

        line1 = new CShape();
        line2 = new CShape();
        line3 = new CShape();

        lbl1 = new CLabelWidget();
        lbl2 = new CLabelWidget();
        lbl3 = new CLabelWidget();
        lbl4 = new CLabelWidget();
        lbl5 = new CLabelWidget();
        lbl6 = new CLabelWidget();
        lbl7 = new CLabelWidget();
        lbl8 = new CLabelWidget();
        lbl9 = new CLabelWidget();
        lbl10 = new CLabelWidget();

        descLbl1 = new CLabelWidget();
        descLbl2 = new CLabelWidget();
        descLbl3 = new CLabelWidget();
        descLbl4 = new CLabelWidget();
        descLbl5 = new CLabelWidget();
        descLbl6 = new CLabelWidget();
        descLbl7 = new CLabelWidget();
        descLbl8 = new CLabelWidget();
        descLbl9 = new CLabelWidget();
        descLbl10 = new CLabelWidget();

        valCombo1 = new CComboBoxWidget();
        valCombo2 = new CComboBoxWidget();
        valCombo3 = new CComboBoxWidget();
        valCombo4 = new CComboBoxWidget();
        valCombo5 = new CComboBoxWidget();
        valCombo6 = new CComboBoxWidget();
        valCombo7 = new CComboBoxWidget();
        valCombo8 = new CComboBoxWidget();
        valWidget9 = new CTextFieldPopup_Alphanumeric();
        valWidget10 = new CTextFieldPopup_Alphanumeric();

        // Set on the inherited field before layout begins.
        itsMainFunctionPanel = true;
        
        jbInit();
    }

    /**
     * Reverts unsaved edits by running the full load again from itsOptFile, which rebuilds every
     * combo model and reselects from the stored codes.
     */
    @Override
    protected void cancelPanelDataUpdates()
    {
        initializePanel(itsOptFile);
    }

    /**
     * Returns the frame kept by the base class, as the popup-owner interface requires.
     */
    @Override
    public JFrame getFrame()
    {
        return itsFrame;
    }

    /**
     * Must run before the setupValueN methods, because they read the itsValue fields this fills.
     */
    @Override
    protected void getPanelData()
    {
        itsValue1 = itsOptFile.getIntcomValue(1831);
        itsValue2 = itsOptFile.getIntcomValue(1832);
        itsValue3 = itsOptFile.getIntcomValue(1833);
        itsValue4 = itsOptFile.getIntcomValue(1834);
        itsValue5 = itsOptFile.getIntcomValue(1835);
        itsValue6 = itsOptFile.getIntcomValue(1836);
        itsValue7 = itsOptFile.getIntcomValue(1837);
        itsValue8 = itsOptFile.getIntcomValue(1838);
        itsValue9 = itsOptFile.getIntcomValue(1839);
        itsValue10 = itsOptFile.getIntcomValue(1840);        
    }

    @Override
    public String getPanelKey()
    {
        return PANEL_KEY;
    }

    @Override
    public String getPanelTitle()
    {
        return PANEL_TITLE;
    }

    /**
     * Required order: store the file, read the type, load the codes, then build each widget from
     * them; calling setupValueN first would show stale or zero codes.
     */
    @Override
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        itsOptFile = theOptFile;
        // setupPanelHelp reads this value to choose which help topic it registers.
        itsMachType_Gen = itsOptFile.getType_Specific();
        getPanelData();

        setupValue1();
        setupValue2();
        setupValue3();
        setupValue4();
        setupValue5();
        setupValue6();
        setupValue7();
        setupValue8();
        setupValue9();
        setupValue10();

        // Captions and tooltips are fixed text, so they do not depend on the loaded codes.
        setupDescLabels();
    }

    /**
     * Uses absolute positioning: rows are 30 pixels apart starting at y = 55, so row n sits at y =
     * 55 + 30·(n−1), for example y = 325 for row 10; the number label is at x = 10, the caption at
     * x = 65 and the value widget at x = 230.
     */
    private void jbInit()
    {
        // With no layout manager, each setBounds call below fixes a component's size and position;
        // nothing resizes them.
        this.setLayout(null);

        // Column headings at y = 20 and separator lines at y = 46 sit above the first row at y =
        // 55.
        plabelLbl.setText("PLABEL");
        add(plabelLbl);
        plabelLbl.setBounds(5, 20, 60, 24);

        descLbl.setHorizontalAlignment(SwingConstants.CENTER);
        descLbl.setText("DESCRIPTION");
        add(descLbl);
        descLbl.setBounds(70, 20, 110, 24);

        valueLbl.setHorizontalAlignment(SwingConstants.CENTER);
        valueLbl.setText("VALUE");
        add(valueLbl);
        valueLbl.setBounds(260, 20, 300, 24);

        add(line1);
        line1.setBackground(Color.black);
        line1.setBounds(2, 46, 50, 2);

        add(line2);
        line2.setBackground(Color.black);
        line2.setBounds(70, 46, 104, 2);

        add(line3);
        line3.setBackground(Color.black);
        line3.setBounds(230, 46, 400, 2);

        // Row numbers 1 to 10; their text is set here once, while the captions beside them are set
        // later in setupDescLabels.
        lbl1.setHorizontalAlignment(SwingConstants.CENTER);
        lbl1.setText("1");
        add(lbl1);
        lbl1.setBounds(10, 55, 30, 24);

        lbl2.setHorizontalAlignment(SwingConstants.CENTER);
        lbl2.setText("2");
        add(lbl2);
        lbl2.setBounds(10, 85, 30, 24);

        lbl3.setHorizontalAlignment(SwingConstants.CENTER);
        lbl3.setText("3");
        add(lbl3);
        lbl3.setBounds(10, 115, 30, 24);

        lbl4.setHorizontalAlignment(SwingConstants.CENTER);
        lbl4.setText("4");
        add(lbl4);
        lbl4.setBounds(10, 145, 30, 24);

        lbl5.setHorizontalAlignment(SwingConstants.CENTER);
        lbl5.setText("5");
        add(lbl5);
        lbl5.setBounds(10, 175, 30, 24);

        lbl6.setHorizontalAlignment(SwingConstants.CENTER);
        lbl6.setText("6");
        add(lbl6);
        lbl6.setBounds(10, 205, 30, 25);

        lbl7.setHorizontalAlignment(SwingConstants.CENTER);
        lbl7.setText("7");
        add(lbl7);
        lbl7.setBounds(10, 235, 30, 24);

        lbl8.setHorizontalAlignment(SwingConstants.CENTER);
        lbl8.setText("8");
        add(lbl8);
        lbl8.setBounds(10, 265, 30, 24);

        lbl9.setHorizontalAlignment(SwingConstants.CENTER);
        lbl9.setText("9");
        add(lbl9);
        lbl9.setBounds(10, 295, 30, 24);

        lbl10.setHorizontalAlignment(SwingConstants.CENTER);
        lbl10.setText("10");
        add(lbl10);
        lbl10.setBounds(10, 325, 30, 24);

        // Caption labels stay empty until setupDescLabels fills them.
        add(descLbl1);
        descLbl1.setBounds(65, 55, 160, 25);

        add(descLbl2);
        descLbl2.setBounds(65, 85, 160, 25);

        add(descLbl3);
        descLbl3.setBounds(65, 115, 160, 25);

        add(descLbl4);
        descLbl4.setBounds(65, 145, 160, 25);

        add(descLbl5);
        descLbl5.setBounds(65, 175, 160, 25);

        add(descLbl6);
        descLbl6.setBounds(65, 205, 160, 25);

        add(descLbl7);
        descLbl7.setBounds(65, 235, 160, 25);

        add(descLbl8);
        descLbl8.setBounds(65, 265, 160, 25);

        add(descLbl9);
        descLbl9.setBounds(65, 295, 160, 25);

        add(descLbl10);
        descLbl10.setBounds(65, 325, 160, 25);

        // Each value widget is 405 pixels wide starting at x = 230, ending at x = 635, about the
        // right end of line3 (230 + 400).
        add(valCombo1);
        valCombo1.setBounds(230, 55, 405, 26);

        add(valCombo2);
        valCombo2.setBounds(230, 85, 405, 26);

        add(valCombo3);
        valCombo3.setBounds(230, 115, 405, 26);

        add(valCombo4);
        valCombo4.setBounds(230, 145, 405, 26);

        add(valCombo5);
        valCombo5.setBounds(230, 175, 405, 26);

        add(valCombo6);
        valCombo6.setBounds(230, 205, 405, 26);

        add(valCombo7);
        valCombo7.setBounds(230, 235, 405, 26);

        add(valCombo8);
        valCombo8.setBounds(230, 265, 405, 26);

        // Rows 9 and 10 use popup text fields instead of combo boxes, so their values are typed,
        // not chosen from a list.
        add(valWidget9);
        valWidget9.setBounds(230, 295, 405, 26);

        add(valWidget10);
        valWidget10.setBounds(230, 325, 405, 26);
    }

    @Override
    public void onFormatChange(CTextFieldPopup_Base theWidget)
    {
        // Nothing done here, but must be implemented in order
        // to satisfy the interface.
    }

    @Override
    public void onTextFieldChange(CTextFieldPopup_Base theWidget)
    {
        // Nothing done here, but must be implemented in order
        // to satisfy the interface.
    }

    /**
     * Writes all ten entries back. In each switch, a combo index with no matching case, such as −1
     * when nothing is selected, leaves that option-file entry unchanged.
     */
    @Override
    protected void savePanelData()
    {
        int aIndex;
        String aStr;

        // Indices 0 to 2 store the same numbers 0 to 2.
        aIndex = valCombo1.getSelectedIndex();

        switch(aIndex)
        {
        case 0: //Do not add tab characters
            itsOptFile.setIntcomValue(1831, 0);
            break;

        case 1: //Add tab characters
            itsOptFile.setIntcomValue(1831, 1);
            break;

        case 2: //Insert a blank before each register address
            itsOptFile.setIntcomValue(1831, 2);
            break;
        }

        // The combo order differs from the code order: index 2 stores 11 and index 3 stores 2. For
        // example, choosing "Generate non-modal verification print" (index 3) writes 2, and
        // setupValue2 maps 2 back to index 3.
        aIndex = valCombo2.getSelectedIndex();

        switch(aIndex)
        {
        case 0: //Do not generate verification print
            itsOptFile.setIntcomValue(1832, 0);
            break;

        case 1: //Generate modal verification print (no cl point)
            itsOptFile.setIntcomValue(1832, 1);
            break;

        case 2: //Generate modal verification print (with input cl point)
            itsOptFile.setIntcomValue(1832, 11);
            break;

        case 3: //Generate non-modal verification print (no cl point)
            itsOptFile.setIntcomValue(1832, 2);
            break;

        case 4: //Generate non-modal verification print (with input cl point)
            itsOptFile.setIntcomValue(1832, 12);
            break;
        }

        // The codes pair up: 1 to 4 select the input/output units with an inch option file, and
        // adding 10 gives the same pairing with a metric option file. For example, index 3 stores
        // 12, which is 2 plus 10 for metric input, inch output and a metric option file.
        aIndex = valCombo3.getSelectedIndex();

        switch(aIndex)
        {
        case 0: //Inch input / Inch output & Inch option file
            itsOptFile.setIntcomValue(1833, 1);
            break;

        case 1: //Inch input / Inch output & Metric option file
            itsOptFile.setIntcomValue(1833, 11);
            break;

        case 2: //Metric input/Inch output & Inch option file
        	itsOptFile.setIntcomValue(1833, 2);
            break;

        case 3: //Metric input / Inch output & Metric option file
            itsOptFile.setIntcomValue(1833, 12);
            break;

        case 4: //Metric input / Metric output & Inch option file
            itsOptFile.setIntcomValue(1833, 3);
            break;

        case 5: //Metric input / Metric output & Metric option file
            itsOptFile.setIntcomValue(1833, 13);
            break;

        case 6: //Inch input / Metric output & Inch option file
            itsOptFile.setIntcomValue(1833, 4);
            break;

        case 7: //Inch input / Metric output & Metric option file
            itsOptFile.setIntcomValue(1833, 14);
            break;
        }

        // Page heading, punch output and part-number rows store the combo index directly as 0 or
        // 1.
        aIndex = valCombo4.getSelectedIndex();

        switch(aIndex)
        {
        case 0: //Do not print page heading
            itsOptFile.setIntcomValue(1834, 0);
            break;

        case 1: //Print page heading
            itsOptFile.setIntcomValue(1834, 1);
            break;
        }

        aIndex = valCombo5.getSelectedIndex();

        switch(aIndex)
        {
        case 0: //Unpack punch output with one block / line
            itsOptFile.setIntcomValue(1835, 0);
            break;

        case 1: //Pack punch output into 72 columns
            itsOptFile.setIntcomValue(1835, 1);
            break;
        }

        aIndex = valCombo6.getSelectedIndex();

        switch(aIndex)
        {
        case 0: //Do not suppress warning messages
            itsOptFile.setIntcomValue(1836, 0);
            break;

        case 1: //Suppress warning messages
            itsOptFile.setIntcomValue(1836, 1);
            break;

        // The model built in setupValue6 has two entries, so the combo offers no index 2.
        case 2:
            itsOptFile.setIntcomValue(1836, 2);
            break;
        }

        aIndex = valCombo7.getSelectedIndex();

        switch(aIndex)
        {
        case 0: //No human readable part number
            itsOptFile.setIntcomValue(1837, 0);
            break;

        case 1: //Punch human readable part number
            itsOptFile.setIntcomValue(1837, 1);
            break;
        }

        // The four rewind-stop-code choices store their own index, 0 to 3.
        aIndex = valCombo8.getSelectedIndex();

        switch(aIndex)
        {
        case 0: //No rewind stop code
            itsOptFile.setIntcomValue(1838, 0);
            break;

        case 1: //Rewind stop code at start
            itsOptFile.setIntcomValue(1838, 1);
            break;

        case 2: //Rewind stop code at start and end
            itsOptFile.setIntcomValue(1838, 2);
            break;

        case 3: //Rewind stop code at end
            itsOptFile.setIntcomValue(1838, 3);
            break;
        }

        //Value 9
        aStr = valWidget9.getText();
        // Only the text before the first "(" is converted and stored; a text with no "(" is
        // converted whole.
        aIndex = aStr.indexOf("(");
        // For example, "13(x)" yields "13", "7" stays "7" and "(x)" yields an empty string; the
        // result of textToInteger is stored as itsValue9.
        itsValue9 = CNumericUtils.textToInteger(aStr.substring(0, aIndex < 0 ? aStr.length() : aIndex));
        // Written back right after parsing, so itsValue9 and index 1839 hold the same number after
        // a save.
        itsOptFile.setIntcomValue(1839, itsValue9);

        //Value 10
        aStr = valWidget10.getText();
        // Parsed the same way as value 9.
        aIndex = aStr.indexOf("(");
        itsValue10 = CNumericUtils.textToInteger(aStr.substring(0, aIndex < 0 ? aStr.length() : aIndex));
        itsOptFile.setIntcomValue(1840, itsValue10);
    }

    /**
     * Builds a fresh list on each call and hands the ten keys, from Plabel3G to Plabel12G in that
     * order, to the owner document.
     */
    @Override
    public void setTabs()
    {
        itsPanelList = new ArrayList<String>(17);
            itsPanelList.add(PANEL3G);
            itsPanelList.add(PANEL4G);
            itsPanelList.add(PANEL5G);
            itsPanelList.add(PANEL6G);
            itsPanelList.add(PANEL7G);
            itsPanelList.add(PANEL8G);
            itsPanelList.add(PANEL9G);
            itsPanelList.add(PANEL10G);
            itsPanelList.add(PANEL11G);
            itsPanelList.add(PANEL12G);

            // The owner receives the list and acts on it; this panel keeps the reference in
            // itsPanelList.
            itsOwner.addPanels(itsPanelList);
    }

    @Override
    protected void setVariablesToNull()
    {
    }

    /**
     * Each caption and the tooltip of its value widget share the row's topic; row 1's tooltip says
     * "Punch Tab Characters" while its caption says "Tab Characters".
     */
    private void setupDescLabels()
    {
        descLbl1.setText("Tab Characters");
        valCombo1.setToolTipText("Punch Tab Characters");

        descLbl2.setText("Verification Print");
        valCombo2.setToolTipText("Verification Print");

        descLbl3.setText("Inch / Metric");
        valCombo3.setToolTipText("Inch / Metric");

        descLbl4.setText("Page Heading");
        valCombo4.setToolTipText("Page Heading");

        descLbl5.setText("Punch Output");
        valCombo5.setToolTipText("Punch Output");

        descLbl6.setText("Warnings");
        valCombo6.setToolTipText("Warnings");

        descLbl7.setText("Man-Read PARTNO");
        valCombo7.setToolTipText("Man-Read PARTNO");

        descLbl8.setText("Rewind Stop Code");
        valCombo8.setToolTipText("Rewind Stop Code");

        descLbl9.setText("EOB Character");
        valWidget9.setToolTipText("EOB Character");

        descLbl10.setText("Leader Character");
        valWidget10.setToolTipText("Leader Character");
    }
    
    /**
     * Chooses between two help topics based on the type stored by initializePanel, so it depends
     * on initializePanel having run first.
     */
    @Override
    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
    	// Any type other than 1, including 0, registers the "b" help topic.
    	if ( itsMachType_Gen == 1 )
    	{
            itsFrame.addHelpForPanel(this, "CPanel_Plabel3G");
    	}
    	else
    	{
            itsFrame.addHelpForPanel(this, "CPanel_Plabel3Gb");
    	}
    }
    
    /**
     * A new model replaces the old one on each load, so repeated loads do not append duplicate
     * entries; it is installed before the selection is set so the index refers to these entries.
     */
    private void setupValue1()
    {
        DefaultComboBoxModel aModel1 = new DefaultComboBoxModel();

        aModel1.addElement("Do not punch tab characters");
        aModel1.addElement("Punch tab characters");
        aModel1.addElement("Insert a blank before each register address");

        valCombo1.setModel(aModel1);

        // Stored codes 0 to 2 select the same index; any other code falls to the first entry.
        switch(itsValue1)
        {
        case 0: //No tab characters
            valCombo1.setSelectedIndex(0);
            break;

        case 1: //Add tab characters
            valCombo1.setSelectedIndex(1);
            break;

        case 2: //Insert a blank before each register address
            valCombo1.setSelectedIndex(2);
            break;

        default:
            valCombo1.setSelectedIndex(0);
            break;
        }
    }

    /**
     * Enables the popup's buttons, registers this panel as its owner and shows the loaded
     * itsValue10, in that order.
     */
    private void setupValue10()
    {
	 	valWidget10.initializeButtons(true);
        valWidget10.setOwner(this);
        valWidget10.setInitialValue(itsValue10);
    }

    /**
     * Five entries, ordered so that each modal choice is followed by its modal with-CL-point form
     * and each non-modal choice by its non-modal with-CL-point form.
     */
    private void setupValue2()
    {
        DefaultComboBoxModel aModel2 = new DefaultComboBoxModel();

        aModel2.addElement("Do not generate verification print");
        aModel2.addElement("Generate modal verification print");
        aModel2.addElement("Generate modal verification print (with input CL point)");
        aModel2.addElement("Generate non-modal verification print");
        aModel2.addElement("Generate non-modal verification print (with input CL point)");

        valCombo2.setModel(aModel2);

        // Reverses the mapping in savePanelData: 11 selects index 2 and 2 selects index 3; unknown
        // codes select index 0.
        switch(itsValue2)
        {
        case 0:
            valCombo2.setSelectedIndex(0);
            break;

        case 1: //Modal verification print (no input CL point)
            valCombo2.setSelectedIndex(1);
            break;

        case 2: //Non-modal verification print (no input CL point)
             valCombo2.setSelectedIndex(3);
            break;

        case 11: //Modal verification print (with input CL point)
             valCombo2.setSelectedIndex(2);
            break;

        case 12: //Non-modal verification print (with input CL point)
            valCombo2.setSelectedIndex(4);
            break;

        default:
            valCombo2.setSelectedIndex(0);
            break;
        }
    }

    /**
     * Entry order matches the code pairs 1, 11, 2, 12, 3, 13, 4, 14, so each inch-option-file
     * choice is followed by its metric-option-file form.
     */
    private void setupValue3()
    {
        DefaultComboBoxModel aModel3 = new DefaultComboBoxModel();

        aModel3.addElement("Inch input / Inch output & Inch option file");
        aModel3.addElement("Inch input / Inch output & Metric option file");
        aModel3.addElement("Metric input/Inch output & Inch option file");
        aModel3.addElement("Metric input / Inch output & Metric option file");
        aModel3.addElement("Metric input / Metric output & Inch option file");
        aModel3.addElement("Metric input / Metric output & Metric option file");
        aModel3.addElement("Inch input / Metric output & Inch option file");
        aModel3.addElement("Inch input / Metric output & Metric option file");

        valCombo3.setModel(aModel3);

        // An unknown code, including 0, selects the first entry, which a later save writes as 1.
        switch(itsValue3)
        {
        case 1: //Inch input / Inch output & Inch option file
            valCombo3.setSelectedIndex(0);
            break;
        case 11: //Inch input / Inch output & Metric option file
            valCombo3.setSelectedIndex(1);
            break;
        case 2: //Metric input/Inch output & Inch option file
            valCombo3.setSelectedIndex(2);
            break;
        case 12: //Metric input / Inch output & Metric option file
            valCombo3.setSelectedIndex(3);
            break;
        case 3: //Metric input / Metric output & Inch option file
            valCombo3.setSelectedIndex(4);
            break;
        case 13: //Metric input / Metric output & Metric option file
            valCombo3.setSelectedIndex(5);
            break;
        case 4: //Inch input / Metric output & Inch option file
            valCombo3.setSelectedIndex(6);
            break;
        case 14: //Inch input / Metric output & Metric option file
            valCombo3.setSelectedIndex(7);
            break;
        default:
            valCombo3.setSelectedIndex(0);
            break;
        }
    }

    /**
     * Two choices; any code other than 1 shows "Do not print page heading".
     */
    private void setupValue4()
    {
        DefaultComboBoxModel aModel4 = new DefaultComboBoxModel();

        aModel4.addElement("Do not print page heading");
        aModel4.addElement("Print page heading");

        valCombo4.setModel(aModel4);

        switch(itsValue4)
        {
        case 0: //No page heading
            valCombo4.setSelectedIndex(0);
            break;

        case 1: //Print page heading
            valCombo4.setSelectedIndex(1);
            break;

        default:
            valCombo4.setSelectedIndex(0);
            break;
        }
    }

    /**
     * Two choices; any code other than 1 shows the unpacked, one-block-per-line setting.
     */
    private void setupValue5()
    {
        DefaultComboBoxModel aModel5 = new DefaultComboBoxModel();

        aModel5.addElement("Unpack punch output with one block / line");
        aModel5.addElement("Pack punch output into 72 columns");

        valCombo5.setModel(aModel5);

        switch(itsValue5)
        {
        case 0:
            valCombo5.setSelectedIndex(0);
            break;

        case 1:
            valCombo5.setSelectedIndex(1);
            break;

        default:
            valCombo5.setSelectedIndex(0);
            break;
        }
    }

    /**
     * Two entries, while the stored code can be 0, 1 or 2.
     */
    private void setupValue6()
    {
        DefaultComboBoxModel aModel6 = new DefaultComboBoxModel();

        aModel6.addElement("Do not suppress warning messages");
        aModel6.addElement("Suppress warning messages");

        valCombo6.setModel(aModel6);

        switch(itsValue6)
        {
        case 0:
            valCombo6.setSelectedIndex(0);
            break;

        case 1:
            valCombo6.setSelectedIndex(1);
            break;

        // A stored 2 shows the same first entry as 0.
        case 2:
            valCombo6.setSelectedIndex(0);
            break;

        default:
            valCombo6.setSelectedIndex(0);
            break;
        }
    }

    /**
     * Two choices; any code other than 1 shows the do-not-punch entry.
     */
    private void setupValue7()
    {
        DefaultComboBoxModel aModel7 = new DefaultComboBoxModel();

        aModel7.addElement("Do not punch man-readable PARTNO");
        aModel7.addElement("Punch man-readable PARTNO");

        valCombo7.setModel(aModel7);

        switch(itsValue7)
        {
        case 0:
            valCombo7.setSelectedIndex(0);
            break;

        case 1:
            valCombo7.setSelectedIndex(1);
            break;

        default:
            valCombo7.setSelectedIndex(0);
            break;
        }
    }

    /**
     * Codes 0 to 3 select the same index; anything else falls back to index 0.
     */
    private void setupValue8()
    {
        DefaultComboBoxModel aModel8 = new DefaultComboBoxModel();

        aModel8.addElement("Do not punch rewind stop code");
        aModel8.addElement("Punch rewind stop code at start");
        aModel8.addElement("Punch rewind stop code at start and end");
        aModel8.addElement("Punch rewind stop code at end");

        valCombo8.setModel(aModel8);

        switch(itsValue8)
        {
        case 0: //No rewind stop code
            valCombo8.setSelectedIndex(0);
            break;

        case 1: //Rewind stop code at start
            valCombo8.setSelectedIndex(1);
            break;

        case 2: //Rewind stop code at start and end
            valCombo8.setSelectedIndex(2);
            break;

        case 3: //Rewind stop code at end
            valCombo8.setSelectedIndex(3);
            break;

        default:
            valCombo8.setSelectedIndex(0);
            break;
        }
    }

    /**
     * Same steps as setupValue10, applied to row 9.
     */
    private void setupValue9()
    {
    	valWidget9.initializeButtons(true);
        valWidget9.setOwner(this);
        // The widget starts from the integer loaded from index 1839; savePanelData reads its text
        // back and parses it.
        valWidget9.setInitialValue(itsValue9);
    }

    //No widgets to turn on / off

    @Override
    protected void turnOffCalc(boolean theVal)
    {
    }
}
