/*
 * A settings panel that shows and edits the operator-message and INSERT options of one option
 * file: six integer entries (484, 1869, 1844, 1845, 1951, 615) and two aliases stored through
 * CDefineAlias under codes 0x006 and 0x007. The constructor builds the fixed layout with jbInit,
 * attaches the continuation listener and assigns help IDs. initializePanel then binds an option
 * file, copies its values into the fields with getPanelData and fills the widgets. savePanelData
 * writes the widget state back, and cancelPanelDataUpdates rereads the owner's file. The two
 * control-character fields call back onTextFieldChange, so an alias that still matches its
 * character follows each new choice.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alphanumeric;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_OperMsg1G extends CPanel_Base implements ITextFieldPopupOwner  {

	/**
	 * Returned unchanged by getPanelKey.
	 */
	private static final String PANEL_KEY = "OperMsg1G";

	// Help IDs
	private static final int ID2300 = 2300;
	private static final int ID2301 = 2301;
	private static final int ID2302 = 2302;
	private static final int ID2303 = 2303;
	private static final int ID2304 = 2304;
	private static final int ID2305 = 2305;
	private static final int ID2306 = 2306;
	/**
	 * One ID covers the continuation check box, label and text field; ID2304 likewise covers both
	 * radio buttons.
	 */
	private static final int ID2307 = 2307;

	// System settings.
	private String itsTabTitle = "Operator Messages / Insert";
	
	// Declare parameters from option file.
	private int itsOutput;
	/**
	 * Each field holds a raw option-file integer; the mapping to widgets is done in
	 * initializePanel and the setup methods.
	 */
	private int itsInsert;
	private int itsCharOut;
	private int itsCharIn;
	private int itsContinuation;
	/**
	 * Only the value 80 selects the 80 button; every other value, including 0, selects 120.
	 */
	private int itsMaxChars;

    CPanelWidget controlPanel = new CPanelWidget();
    CLabelWidget outLbl = new CLabelWidget();
    CLabelWidget inLbl = new CLabelWidget();
    CTextFieldPopup_Alphanumeric outTxtField = new CTextFieldPopup_Alphanumeric();
    CTextFieldPopup_Alphanumeric inTxtField = new CTextFieldPopup_Alphanumeric();
    CLabelWidget outAliasLbl = new CLabelWidget();
    CLabelWidget inAliasLbl = new CLabelWidget();
    CTextFieldWidget outAliasTxtField = new CTextFieldWidget();
    CTextFieldWidget inAliasTxtField = new CTextFieldWidget();
    CCheckBoxWidget outputChkBox = new CCheckBoxWidget();
    CCheckBoxWidget insertChkBox = new CCheckBoxWidget();
    CLabelWidget continuationLbl = new CLabelWidget();
    CTextFieldPopup_Alphanumeric continuationTxtField = new CTextFieldPopup_Alphanumeric();
    CCheckBoxWidget continuationChkBox = new CCheckBoxWidget();
    CButtonGroupWidget charsGrp = new CButtonGroupWidget();
    CRadioButtonWidget eightyRadBut = new CRadioButtonWidget();
    CRadioButtonWidget one20RadBut = new CRadioButtonWidget();
    CPanelWidget outPanel = new CPanelWidget();
    CPanelWidget inPanel = new CPanelWidget();
    CPanelWidget characterPanel = new CPanelWidget();
    CPanelWidget aliasPanel = new CPanelWidget();
    CPanelWidget chkBoxPanel = new CPanelWidget();
    CPanelWidget out2Panel = new CPanelWidget();
    CPanelWidget in2Panel = new CPanelWidget();
    GridLayout gridLayout1 = new GridLayout(2, 1);
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    GridLayout gridLayout4 = new GridLayout();
    GridLayout gridLayout5 = new GridLayout();
    TitledBorder titledBorder1;
    Border border1;
    Border border2;
    TitledBorder titledBorder2;
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();

    /**
     * jbInit creates the borders and layouts before anything else uses them, and the continuation
     * listener is added after the widgets are placed.
     */
    public CPanel_OperMsg1G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
    	super(theOwner, theFrame);
        itsSinglePanel = true;
        itsMainFunctionPanel = true;
        jbInit();
        continuationChkBox.addItemListener(new CPanel_OperMsg1G.CcontinuationEH());
        setHelpIDs();
    }

	/**
	 * Rebuilds every widget from the owner's current option file, so edits not yet saved through
	 * savePanelData are lost.
	 */
	protected void cancelPanelDataUpdates()
	{
		 initializePanel(itsOwner.getOptFile());
	}

	public JFrame getFrame() {
		return itsFrame;
	}

	protected void getPanelData()
	{
        // Reads the values as stored, with no range check; the setup code and savePanelData decide
        // what each value means.
        itsOutput = itsOptFile.getIntcomValue(484);
        itsInsert =itsOptFile.getIntcomValue(1869);
        itsCharOut =itsOptFile.getIntcomValue(1844);
        itsCharIn = itsOptFile.getIntcomValue(1845);
        itsContinuation = itsOptFile.getIntcomValue(1951);
        itsMaxChars = itsOptFile.getIntcomValue(615);
	}

	public String getPanelKey() {
		return PANEL_KEY;
	}

	public String getPanelTitle()
	{
		return itsTabTitle;
	}

	/**
	 * itsOptFile must be assigned before getPanelData, which reads through it, and before the
	 * setup methods, which look up the aliases in it.
	 */
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();

		setupControlSection();
		setupContinuation();
		setupMaxCharsSection();

		// Only 71 checks the box; savePanelData writes 71 or 72, so a stored 5 shows unchecked and
		// is saved back as 72.
		if (itsOutput == 71) {
	    		outputChkBox.setSelected(true);
        } else {
        		outputChkBox.setSelected(false);
        }
        // Only 1 checks the box; any other stored value shows unchecked and is saved back as 0.
        if (itsInsert == 1) {
            	insertChkBox.setSelected(true);
        } else {
        		insertChkBox.setSelected(false);
        }
		// turnOffCalc is empty in this class, so the owner's flag changes nothing here.
		turnOffCalc(itsOwner.getCalcFlag());
	}

	private void jbInit() {
        // A null layout means each direct child appears only where its setBounds rectangle puts
        // it.
        setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Control Characters");
        border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5,10,10,10));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Max Chars / Block");
        border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5,10,5,5));
        controlPanel.setLayout(gridLayout2);
        gridLayout2.setColumns(2);
        gridLayout2.setHgap(5);
        characterPanel.setLayout(gridLayout3);
        gridLayout3.setRows(2);
        gridLayout3.setVgap(5);
        outPanel.setLayout(flowLayout1);
        // 0 is FlowLayout.LEFT, so label and field sit flush left in each row.
        flowLayout1.setAlignment(0);
        inPanel.setLayout(flowLayout2);
        flowLayout2.setAlignment(0);
        aliasPanel.setLayout(gridLayout4);
        gridLayout4.setColumns(1);
        gridLayout4.setHgap(0);
        gridLayout4.setRows(2);
        gridLayout4.setVgap(5);
        controlPanel.setBorder(border1);
        charsGrp.setBorder(border2);
        chkBoxPanel.setBounds(new Rectangle(190, 163, 300, 92));
        chkBoxPanel.setLayout(gridLayout5);
        gridLayout5.setHgap(5);
        gridLayout5.setRows(3);
        in2Panel.setLayout(flowLayout3);
        out2Panel.setLayout(flowLayout4);
        flowLayout4.setAlignment(0);
        flowLayout4.setHgap(3);
        flowLayout4.setVgap(3);
        flowLayout3.setAlignment(0);
        flowLayout3.setHgap(3);
        flowLayout3.setVgap(3);
        this.add(controlPanel);
        controlPanel.add(characterPanel, null);
        characterPanel.add(outPanel, null);
        outPanel.add(outLbl, null);
        outPanel.add(outTxtField, null);
        characterPanel.add(inPanel, null);
        inPanel.add(inLbl, null);
        inPanel.add(inTxtField, null);
        controlPanel.add(aliasPanel, null);
        aliasPanel.add(out2Panel, null);
        out2Panel.add(outAliasLbl, null);
        out2Panel.add(outAliasTxtField, null);
        aliasPanel.add(in2Panel, null);
        in2Panel.add(inAliasLbl, null);
        in2Panel.add(inAliasTxtField, null);
        Dimension aLblDim = new Dimension(150, 25);
        outAliasLbl.setPreferredSize(aLblDim);
        inAliasLbl.setPreferredSize(aLblDim);
        Dimension aTFDim = new Dimension(105, 25);
        outAliasTxtField.setPreferredSize(aTFDim);
        inAliasTxtField.setPreferredSize(aTFDim);
        controlPanel.setBounds(new Rectangle(20, 25, 590, 105));
        outLbl.setPreferredSize(new Dimension(164, 25));
        outTxtField.setPreferredSize(new Dimension(50, 25));
        inLbl.setPreferredSize(new Dimension(164, 25));
        inTxtField.setPreferredSize(new Dimension(50, 25));
        outLbl.setText("Control-Out Character:");
        inLbl.setText("Control-In Character:");
        outAliasLbl.setText("Control-Out Alias:");
        inAliasLbl.setText("Control-In Alias:");
        outputChkBox.setText(" Output operator messages to tape file");
        insertChkBox.setText(" Retain spaces in INSERT statements");
        continuationLbl.setText("INSERT Continuation Character:");
        this.add(continuationLbl);
        continuationLbl.setBounds(new Rectangle(210, 260, 214, 24));
        this.add(continuationTxtField);
        continuationTxtField.setBounds(new Rectangle(425, 260, 65, 25));
        continuationChkBox.setText(" Use Continuation Character for INSERT");
        charsGrp.setLayout(gridLayout1);
        this.add(charsGrp);
        charsGrp.setBounds(new Rectangle(20, 160, 150, 92));
        eightyRadBut.setText(" 80");
        charsGrp.add(eightyRadBut);
        one20RadBut.setText(" 120");
        charsGrp.add(one20RadBut);
        this.add(chkBoxPanel, null);
        chkBoxPanel.add(outputChkBox, null);
        chkBoxPanel.add(insertChkBox, null);
        chkBoxPanel.add(continuationChkBox, null);

        // The hard-coded texts above are the defaults; each is replaced in turn by its resource
        // string.
        ResourceBundle aResources = ResourceManager.getResources();
        // If a key is missing, the empty catch ends the replacements at that point and later
        // widgets keep their hard-coded text.
        try {
            		continuationChkBox.setText(aResources.getString("CPanel_OperMsg1G.continuationChkBox"));
            		continuationLbl.setText(aResources.getString("CPanel_OperMsg1G.continuationLbl"));
            		eightyRadBut.setText(aResources.getString("CPanel_OperMsg1G.eightyRadBut"));
            		inAliasLbl.setText(aResources.getString("CPanel_OperMsg1G.inAliasLbl"));
            		inLbl.setText(aResources.getString("CPanel_OperMsg1G.inLbl"));
            		insertChkBox.setText(aResources.getString("CPanel_OperMsg1G.insertChkBox"));
            		one20RadBut.setText(aResources.getString("CPanel_OperMsg1G.one20RadBut"));
            		outAliasLbl.setText(aResources.getString("CPanel_OperMsg1G.outAliasLbl"));
            		outLbl.setText(aResources.getString("CPanel_OperMsg1G.outLbl"));
            		outputChkBox.setText(aResources.getString("CPanel_OperMsg1G.outputChkBox"));

            		// This becomes the value getPanelTitle returns.
            		itsTabTitle= aResources.getString("CPanel_OperMsg1G.tabTitle");
		            titledBorder1.setTitle(aResources.getString("CPanel_OperMsg1G.titledBorder1"));
        		    titledBorder2.setTitle(aResources.getString("CPanel_OperMsg1G.titledBorder2"));
	  } catch (Exception e) {}
    }

	public void onFormatChange(CTextFieldPopup_Base theWidget) {
		//Nothing to do here
	}

	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
		// The character is the one two places after "(": for text with "(" at index 2,
		// substring(4, 5) is used. "32(space)" is caught first and turned into a single space.
		String aStr = theWidget.getText();
		if (aStr.compareTo("32(space)") ==0) {
			aStr =  " ";
		}
		else {
			int aIndex = aStr.indexOf("(");
			aStr = aStr.substring(aIndex+2, aIndex+3);
		}
		if (outTxtField.equals(theWidget)) {
			// The alias is replaced only while its text equals the widget's string symbol, so an
			// alias the user has changed is left alone.
			if ( theWidget.getStringSymbol().compareTo(outAliasTxtField.getText()) == 0) {
				outAliasTxtField.setText(aStr);
			}
		}
		else
		if (inTxtField.equals(theWidget)) {
			if ( theWidget.getStringSymbol().compareTo(inAliasTxtField.getText()) == 0) {
				inAliasTxtField.setText(aStr);
			}
		}
	}

	protected void savePanelData()
	{
		// aNonTrivial marks an alias that differs from the character itself; it is reset before
		// each of the two aliases.
		boolean aNonTrivial = false;

		if (outputChkBox.isSelected()) {
			itsOptFile.setIntcomValue(484, 71);
		}else {
			itsOptFile.setIntcomValue(484, 72);
		}
		if (insertChkBox.isSelected()) {
			itsOptFile.setIntcomValue(1869, 1);
		}else {
			itsOptFile.setIntcomValue(1869, 0);
		}

		// Store the character and the specific alias
		aNonTrivial = false;
		// Control-Out Character
		String aText = outTxtField.getText();
		// The number before "(", or the whole text when there is none, is stored as the character code.
		int aIndex = aText.indexOf("(");
    		// With text "27(...)" aIndex is 2 and "27" is parsed; with text "9", which has no "(",
    		// the whole text is parsed, giving 9.
    		itsCharOut = CNumericUtils.textToInteger(aText.substring(0, aIndex < 0 ? aText.length() : aIndex));
    		itsOptFile.setIntcomValue(1844, itsCharOut);
		// aCompare is the plain character for the chosen code, found the same way as in
		// onTextFieldChange; without "(" it is the code cast to a char, so 65 gives "A".
		String aCompare = (aText.compareTo("32(space)") == 0) ? " " : (aIndex < 0) ? String.valueOf((char) itsCharOut) : aText.substring(aIndex+2, aIndex+3);
		String aAlias = outAliasTxtField.getText();
		if (aCompare.compareTo( aAlias) !=0) {
			aNonTrivial = true;
		}
		CDefineAlias aDefine = new CDefineAlias();
		// Code 0x006 is the same key setupControlSection reads the Control-Out alias from.
		aDefine.setSpecificAlias(itsOptFile, 0x006, aAlias, aNonTrivial);
		// Control-In Character
		aNonTrivial = false;
		aText = inTxtField.getText();
		aIndex = aText.indexOf("(");
		// Parsed exactly as the Control-Out value above.
		itsCharIn = CNumericUtils.textToInteger(aText.substring(0, aIndex < 0 ? aText.length() : aIndex));
		itsOptFile.setIntcomValue(1845, itsCharIn);
		aCompare = (aText.compareTo("32(space)") == 0) ? " " : (aIndex < 0) ? String.valueOf((char) itsCharIn) : aText.substring(aIndex+2, aIndex+3);
		aAlias = inAliasTxtField.getText();
		if (aCompare.compareTo( aAlias)  !=0) {
			aNonTrivial = true;
		}
		// Code 0x007 pairs with the Control-In alias lookup in setupControlSection.
		aDefine.setSpecificAlias(itsOptFile, 0x007, aAlias, aNonTrivial);

		//Insert Continuation Character
		if ( continuationTxtField.getText().compareTo("") ==0) {
			// Stored 0 is what setupContinuation reads as an unchecked box with a hidden field;
			// unchecking the box clears the text, so it also saves 0.
			itsContinuation = 0; //disabled
		}
		else {
			aText = continuationTxtField.getText();
			aIndex = aText.indexOf("(");
    			// Same parsing as the control characters: the digits before "(", or the whole
    			// text.
    			itsContinuation = CNumericUtils.textToInteger(aText.substring(0, aIndex < 0 ? aText.length() : aIndex));
		}
		itsOptFile.setIntcomValue(1951, itsContinuation);

		// Max Chars/Block
		if (eightyRadBut.isSelected()) {
			// Entry 615 only ever receives 80 or 120 from this panel.
			itsOptFile.setIntcomValue(615, 80);
		}
		else {
			itsOptFile.setIntcomValue(615, 120);
		}
	}

	//Help
	private void setHelpIDs(){
		// Each label shares its text field's help ID, so help for either one shows the same topic.
		outTxtField.setHelpID(ID2300);
	    inTxtField.setHelpID(ID2301);
	    outAliasTxtField.setHelpID(ID2302);
	    inAliasTxtField.setHelpID(ID2303);
	    outLbl.setHelpID(ID2300);
	    inLbl.setHelpID(ID2301);
	    outAliasLbl.setHelpID(ID2302);
	    inAliasLbl.setHelpID(ID2303);
	    eightyRadBut.setHelpID(ID2304);
	    one20RadBut.setHelpID(ID2304);
	    outputChkBox.setHelpID(ID2305);
	    insertChkBox.setHelpID(ID2306);
	    continuationChkBox.setHelpID(ID2307);
	    continuationTxtField.setHelpID(ID2307);
	    continuationLbl.setHelpID(ID2307);
   }

	protected void setTabs() {
		// Registers this panel with the owner through addPanelNoTabs instead of building tabs.
		itsOwner.addPanelNoTabs(this);
	}

	/**
	 * This panel keeps no state that needs releasing.
	 */
	protected void setVariablesToNull() {
		//Nothing to do here
	}

	private void setupContinuation() {
		// The field takes this panel as owner, so edits to it also reach onTextFieldChange.
		continuationTxtField.initializeButtons(true);
		continuationTxtField.setOwner(this);
		// A stored 0 means no continuation character: box unchecked, field empty, and both label
		// and field hidden.
		if (itsContinuation == 0) {
			continuationChkBox.setSelected(false);
			continuationTxtField.setInitialValue("");
			continuationLbl.setVisible(false);
			continuationTxtField.setVisible(false);
		}
		else {
			continuationChkBox.setSelected(true);
			// The stored integer code is passed directly; savePanelData reads the code back from
			// the digits before "(".
			continuationTxtField.setInitialValue(itsContinuation);
		}
	}

	/**
	 * One CDefineAlias instance serves both lookups; the alias fields are filled from the option
	 * file, not derived from the characters.
	 */
	private void setupControlSection() {
		outTxtField.initializeButtons(true);
		outTxtField.setOwner(this); //update alias field when value changes
		outTxtField.setInitialValue(itsCharOut);
		CDefineAlias aDefine = new CDefineAlias();
		String aAlias = aDefine.getSpecificAlias(itsOptFile, 0x006);
		outAliasTxtField.setText(aAlias);
		inTxtField.initializeButtons(true);
		inTxtField.setOwner(this); //update alias field when value changes
		inTxtField.setInitialValue(itsCharIn);
		aAlias = aDefine.getSpecificAlias(itsOptFile, 0x007);
		inAliasTxtField.setText(aAlias);
	}

	private void setupMaxCharsSection() {
		// Both radio buttons share charsGrp, so selecting one deselects the other.
		if (itsMaxChars == 80) {
			eightyRadBut.setSelected(true);
		}else {
			one20RadBut.setSelected(true);
		}
	}

	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		// itsMachType_Gen is set in initializePanel, so the topic chosen depends on the option
		// file loaded last; type 1 gets "CPanel_OperMsg1G", all others the "b" topic.
		if (itsMachType_Gen == 1) {
			itsFrame.addHelpForPanel(this, "CPanel_OperMsg1G" );
		}else {
			itsFrame.addHelpForPanel(this, "CPanel_OperMsg1Gb" );
		}
	}

	protected void turnOffCalc(boolean theVal) {
		//Nothing to do here
	}

	/**
	 * Keeps the continuation label and field visible only while the box is checked.
	 */
	class CcontinuationEH implements ItemListener {
     		public void itemStateChanged(ItemEvent e) {
       			if (continuationChkBox.isSelected())
        		{
				//display text field
				continuationLbl.setVisible(true);
				continuationTxtField.setVisible(true);
        		}
        		else
        		{
				//clear text field & hide
		 		continuationTxtField.setText( "" );
				continuationLbl.setVisible(false);
				continuationTxtField.setVisible(false);
			}
		}
	}

}
