/*
 * Builds the option-file tab that edits the leader, EOB, rewind stop code and rewind start code
 * characters, each with its alias where it has one. initializePanel reads the values into fields
 * and fills the sections, showing only those the option file enables. onTextFieldChange keeps each
 * alias field in step with its character field and tracks the start code as the user edits.
 * savePanelData writes characters, aliases and the start code back under the same conditions that
 * decide which sections are shown, so the two paths must stay in agreement.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alphanumeric;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements ITextFieldPopupOwner so the leader, EOB, stop and start popup fields report edits
 * back through onTextFieldChange.
 */
public class CPanel_StartEnd2G extends CPanel_Base implements ITextFieldPopupOwner {
	// Private member variables
	private static final int ID1620 = 1620;
	/**
	 * Help IDs shared by each section's label and field; setHelpIDs maps 1620 to leader, 1621 to
	 * stop code, 1622 to EOB, 1623 to the checkbox and 1624 to the start code.
	 */
	private static final int ID1621 = 1621;
	private static final int ID1622 = 1622;
	private static final int ID1623 = 1623;
	private static final int ID1624 = 1624;
	private static final String PANEL_KEY = "StartEnd2G";

    /**
     * Start code held between load and save; 0 stands for the normal rewind start code and matches
     * a selected normalChkBox.
     */
    private int itsStartCode;
    private int itsStopCode;
    /**
     * English default, replaced in jbInit when the bundle has the tabTitle key.
     */
    private String itsTabTitle = "Codes/Chars";
	private int itsEOBChar;
	private int itsLeaderChar;

	CLabelWidget aliasLbl;
	CTextFieldWidget aliasTxtField;
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	Border border6;
	CPanelWidget eobAliasPanel;
	CPanelWidget eobCharPanel;
	CPanelWidget eobPanel;
	CLabelWidget eobAliasLbl;
	CTextFieldWidget eobAliasTxtField;
	CTextFieldPopup_Alphanumeric eobTxtField;
	CLabelWidget eobLbl;
	CPanelWidget leaderPanel = new CPanelWidget();
	FlowLayout flowLayout1;
	FlowLayout flowLayout2;
	FlowLayout flowLayout3;
	FlowLayout flowLayout4;
	FlowLayout flowLayout5;
	FlowLayout flowLayout6;
	FlowLayout flowLayout7;
	GridLayout gridLayout1;
	GridLayout gridLayout2;
	GridLayout gridLayout3;
	GridLayout gridLayout4;
	GridLayout gridLayout5;
	GridLayout gridLayout6;
	CPanelWidget leadAliasPanel;
	CPanelWidget leadCharPanel;
	CTextFieldPopup_Alphanumeric leaderTxtField;
	CLabelWidget leaderLbl;
	CPanelWidget stopPanel;
	CLabelWidget stopCodeLbl;
	CLabelWidget stopCodeAliasLbl;
	CTextFieldPopup_Alphanumeric stopCodeTxtField;
	CTextFieldWidget stopCodeAliasTxtField;
	CPanelWidget startCodePanel;
	CPanelWidget stopCodePanel;
	CPanelWidget stopAliasPanel;
	CPanelWidget stopFieldsPanel;
	CTextAreaWidget stopNoteTxtArea;
	CPanelWidget startPanel;
	CCheckBoxWidget normalChkBox;
	CLabelWidget startCodeLbl;
	CTextFieldPopup_Alphanumeric startCodeTxtField;
	CTextAreaWidget startNoteTxtArea;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;

	// CONSTRUCTOR
	public CPanel_StartEnd2G(COptionFileGenFrame theFrame,
		COptFileDocument theOwner) {
		// All widget and layout fields must exist before jbInit runs, because jbInit only
		// configures and nests them.
		super(theOwner, theFrame);

		leaderLbl = new CLabelWidget();
		aliasLbl = new CLabelWidget();
		leaderTxtField = new CTextFieldPopup_Alphanumeric();
		aliasTxtField = new CTextFieldWidget();
		eobPanel = new CPanelWidget();
		eobLbl = new CLabelWidget();
		eobTxtField = new CTextFieldPopup_Alphanumeric();
		eobAliasLbl = new CLabelWidget();
		eobAliasTxtField = new CTextFieldWidget();
		stopPanel = new CPanelWidget();
		stopCodeLbl = new CLabelWidget();
		stopCodeAliasLbl = new CLabelWidget();
		stopCodeTxtField = new CTextFieldPopup_Alphanumeric();
		stopCodeAliasTxtField = new CTextFieldWidget();
		stopNoteTxtArea = new CTextAreaWidget();
		startPanel = new CPanelWidget();
		normalChkBox = new CCheckBoxWidget();
		startCodeLbl = new CLabelWidget();
		startCodeTxtField = new CTextFieldPopup_Alphanumeric();
		startNoteTxtArea = new CTextAreaWidget();
		leadCharPanel = new CPanelWidget();
		leadAliasPanel = new CPanelWidget();
		eobCharPanel = new CPanelWidget();
		eobAliasPanel = new CPanelWidget();
		stopFieldsPanel = new CPanelWidget();
		startCodePanel = new CPanelWidget();
		stopCodePanel = new CPanelWidget();
		stopAliasPanel = new CPanelWidget();
		gridLayout1 = new GridLayout();
		flowLayout1 = new FlowLayout();
		flowLayout2 = new FlowLayout();
		gridLayout2 = new GridLayout();
		flowLayout3 = new FlowLayout();
		flowLayout4 = new FlowLayout();
		gridLayout3 = new GridLayout();
		gridLayout4 = new GridLayout();
		flowLayout5 = new FlowLayout();
		flowLayout6 = new FlowLayout();
		gridLayout5 = new GridLayout();
		flowLayout7 = new FlowLayout();
		gridLayout6 = new GridLayout();
		// end of initialization of fields

		jbInit();

		// Finish initialization code.
		startCodeTxtField.setOwner(this);

		// Registered after jbInit so the listener is not triggered while the layout is being
		// built.
		normalChkBox.addActionListener(new CnormalChkBoxEH());

		// Runs after construction so every widget named in setHelpIDs already exists.
		setHelpIDs();
	}

	//
	// CABSTRACT CLASS METHODS
	//

	protected void cancelPanelDataUpdates() {
		// Reloads from the owner's option file, so every unsaved widget edit is replaced by the
		// stored values.
		initializePanel(itsOwner.getOptFile());
	}

	// Disable/enable rewind start code widgets
	private void enableStartSection(boolean isVisible) {
		// Only the start code field and its label are toggled; the checkbox and note stay visible
		// so the user can switch back.
		startCodeTxtField.setVisible(isVisible);
		startCodeLbl.setVisible(isVisible);
	}

	protected void getPanelData() {
		// Reads the four character codes into fields; initializePanel calls this before any setup
		// method because those methods read these fields.
		itsEOBChar = itsOptFile.getIntcomValue(1839);
		itsLeaderChar = itsOptFile.getIntcomValue(1840);
		itsStopCode = itsOptFile.getIntcomValue(1841);
		itsStartCode = itsOptFile.getIntcomValue(1929);
	}

	public String getPanelKey() {
		return PANEL_KEY;
	}

	public String getPanelTitle() {
		return itsTabTitle;
	}

	protected void initializePanel(CBaseOptFile theOptFile) {
		// The option file is kept for the later savePanelData call, which writes to this same
		// object.
		this.itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();

		// Order matters: values first, then each section, since the setup methods use
		// itsLeaderChar, itsEOBChar, itsStopCode and itsStartCode.
		getPanelData();
		setupLeaderSection();
		setupEOBSection();
		setupStopSection();
		setupStartSection();

		// Passes the owner's calc flag on; turnOffCalc does nothing in this panel.
		turnOffCalc(itsOwner.getCalcFlag());
	}

	// Build the widget layout.
	private void jbInit() {

		// With a null layout the four section panels show only because setBounds gives each a
		// fixed rectangle below.
		this.setLayout(null); // Absolute positioning
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Rewind Stop Code Character");
		border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Leader Character");
		border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 8, 5));
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "EOB Character");
		border3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10, 8, 5));
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Rewind Start Code Character");
		border4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		border5 = BorderFactory.createEmptyBorder(6, 5, 2, 3);
		border6 = BorderFactory.createEmptyBorder(2, 5, 2, 3);
		// Layouts are configured before the panels that use them are filled; each section stacks
		// rows in a GridLayout of left-aligned FlowLayout rows.
		gridLayout1.setRows(2);
		gridLayout1.setVgap(5);
		leadCharPanel.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		leadAliasPanel.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		gridLayout2.setRows(2);
		gridLayout2.setVgap(5);
		eobCharPanel.setLayout(flowLayout3);
		flowLayout3.setAlignment(FlowLayout.LEFT);
		eobAliasPanel.setLayout(flowLayout4);
		flowLayout4.setAlignment(FlowLayout.LEFT);
		gridLayout3.setRows(2);
		gridLayout3.setVgap(5);
		stopFieldsPanel.setLayout(gridLayout4);
		gridLayout4.setRows(2);
		gridLayout4.setVgap(3);
		stopCodePanel.setLayout(flowLayout5);
		flowLayout5.setAlignment(FlowLayout.LEFT);
		flowLayout5.setHgap(3);
		flowLayout5.setVgap(3);
		stopAliasPanel.setLayout(flowLayout6);
		flowLayout6.setAlignment(FlowLayout.LEFT);
		flowLayout6.setHgap(3);
		flowLayout6.setVgap(3);
		gridLayout5.setRows(3);
		gridLayout5.setVgap(5);
		startCodePanel.setLayout(flowLayout7);
		flowLayout7.setAlignment(FlowLayout.LEFT);
		stopNoteTxtArea.setBorder(border5);
		startNoteTxtArea.setBorder(border6);
		leaderPanel.setBorder(border2);
		leaderPanel.setLayout(gridLayout6);
		gridLayout6.setRows(2);
		gridLayout6.setVgap(5);
		stopPanel.setBorder(border1);
		eobPanel.setBorder(border3);
		startPanel.setBorder(border4);
		// Leader and EOB sections share the top row at y=20; stop and start sections share the row
		// at y=160, each 120 or 160 pixels tall.
		this.add(leaderPanel);
		leaderLbl.setPreferredSize(new Dimension(130, 25));
		leaderTxtField.setPreferredSize(new Dimension(60, 25));
		aliasLbl.setPreferredSize(new Dimension(130, 25));
		aliasTxtField.setPreferredSize(new Dimension(100, 25));
		eobLbl.setPreferredSize(new Dimension(125, 25));
		eobTxtField.setPreferredSize(new Dimension(60, 25));
		eobAliasLbl.setPreferredSize(new Dimension(125, 25));
		eobAliasTxtField.setPreferredSize(new Dimension(105, 25));
		stopCodeLbl.setPreferredSize(new Dimension(110, 25));
		stopCodeTxtField.setPreferredSize(new Dimension(60, 25));
		stopCodeAliasLbl.setPreferredSize(new Dimension(110, 25));
		stopCodeAliasTxtField.setPreferredSize(new Dimension(105, 25));
		startCodeLbl.setPreferredSize(new Dimension(110, 25));
		startCodeTxtField.setPreferredSize(new Dimension(70, 25));
		// The leader panel holds two rows: character label plus field, then alias label plus
		// field.
		leaderPanel.add(leadCharPanel, null);
		leadCharPanel.add(leaderLbl, null);
		leadCharPanel.add(leaderTxtField, null);
		leaderPanel.add(leadAliasPanel, null);
		leadAliasPanel.add(aliasLbl, null);
		leadAliasPanel.add(aliasTxtField, null);
		// 20 + 280 ends at x=300, leaving 15 pixels before the EOB panel at x=315.
		leaderPanel.setBounds(new Rectangle(20, 20, 280, 120));
		leaderLbl.setText("Leader Character:");
		aliasLbl.setText("Leader Alias:");
		eobPanel.setLayout(gridLayout2);
		this.add(eobPanel);
		eobPanel.add(eobCharPanel, null);
		eobCharPanel.add(eobLbl, null);
		eobCharPanel.add(eobTxtField, null);
		eobPanel.add(eobAliasPanel, null);
		eobAliasPanel.add(eobAliasLbl, null);
		eobAliasPanel.add(eobAliasTxtField, null);
		eobPanel.setBounds(new Rectangle(315, 20, 270, 120));
		eobLbl.setText("EOB Character:");
		eobAliasLbl.setText("EOB Alias:");
		stopPanel.setLayout(gridLayout3);
		this.add(stopPanel);
		stopPanel.add(stopFieldsPanel, null);
		stopPanel.setBounds(new Rectangle(20, 160, 280, 160));
		stopCodeLbl.setText("Stop Code:");
		stopCodeAliasLbl.setText("Alias:");
		stopNoteTxtArea.setWrapStyleWord(true);
		stopNoteTxtArea.setText("Note:  the STOP code is located at the beginning of the NC code.");
		stopNoteTxtArea.setLineWrap(true);
		startPanel.setLayout(gridLayout5);
		this.add(startPanel);
		startPanel.add(normalChkBox, null);
		startPanel.add(startCodePanel, null);
		startCodePanel.add(startCodeLbl, null);
		startCodePanel.add(startCodeTxtField, null);
		startPanel.add(startNoteTxtArea, null);
		startPanel.setBounds(new Rectangle(315, 160, 270, 160));
		normalChkBox.setText(" Use normal rewind start code");
		startCodeLbl.setText("Start Code:");
		startNoteTxtArea.setWrapStyleWord(true);
		startNoteTxtArea.setText("Note:  the START code is located at the end of the NC code.");
		startNoteTxtArea.setLineWrap(true);
		stopFieldsPanel.add(stopCodePanel, null);
		stopCodePanel.add(stopCodeLbl, null);
		stopCodePanel.add(stopCodeTxtField, null);
		stopFieldsPanel.add(stopAliasPanel, null);
		stopAliasPanel.add(stopCodeAliasLbl, null);
		stopAliasPanel.add(stopCodeAliasTxtField, null);
		stopPanel.add(stopNoteTxtArea, null);

		// --------------------------------------------------
		// Read translatable strings from a resource bundle.
		// --------------------------------------------------
		ResourceBundle aResources = ResourceManager.getResources();
		// Bundle texts override the English defaults set above; if a getString call throws, the
		// catch ends the lookups and texts not yet replaced keep their English values.
		try {
			aliasLbl
				.setText(aResources.getString("CPanel_StartEnd2G.aliasLbl"));
			eobAliasLbl.setText(aResources
				.getString("CPanel_StartEnd2G.eobAliasLbl"));
			eobLbl.setText(aResources.getString("CPanel_StartEnd2G.eobLbl"));
			normalChkBox.setText(aResources
				.getString("CPanel_StartEnd2G.normalChkBox"));
			startNoteTxtArea
				.setText(aResources
					.getString("CPanel_StartEnd2G.startNoteTxtArea"));
			stopCodeAliasLbl.setText(aResources
				.getString("CPanel_StartEnd2G.stopCodeAliasLbl"));
			stopNoteTxtArea.setText(aResources
				.getString("CPanel_StartEnd2G.stopNoteTxtArea"));
			itsTabTitle = aResources
				.getString("CPanel_StartEnd2G.tabTitle");
			titledBorder1.setTitle(aResources
				.getString("CPanel_StartEnd2G.titledBorder1"));
			titledBorder2.setTitle(aResources
				.getString("CPanel_StartEnd2G.titledBorder2"));
			titledBorder3.setTitle(aResources
				.getString("CPanel_StartEnd2G.titledBorder3"));
			titledBorder4.setTitle(aResources
				.getString("CPanel_StartEnd2G.titledBorder4"));
		} catch (Exception e) {
		}

	} // end jbInit

	//
	// ITEXTFIELDPOPUPOWNER INTERFACE METHODS
	//

	public void onFormatChange(CTextFieldPopup_Base theWidget) {
	}

	/**
	 * Widgets that are not one of the three character fields fall to the final branch, which
	 * handles startCodeTxtField, the only other field whose owner is this panel.
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
		String aStr = ""; // local working string
		int aIndex; // index of position of parentheses

		// Start code has no alias, so only the other three fields get the character part of their
		// text.
		if (!this.startCodeTxtField.equals(theWidget)) {
			aStr = theWidget.getText();
			// "32(space)" gives an empty alias text instead of taking a character from inside the
			// parentheses.
			if (aStr.compareTo("32(space)") == 0) {
				aStr = "";
			} else {
				// The alias character is the single character two positions after the first "(".
				aIndex = aStr.indexOf("(");
				aStr = aStr.substring(aIndex + 2, aIndex + 3);
			}
		}

		// Each alias is refreshed only when its current text equals the field's string symbol, so
		// an alias that differs from it is left unchanged.
		if (this.leaderTxtField.equals(theWidget)) {
			// Set up alias for leader field
			if (theWidget.getStringSymbol().compareTo(
				aliasTxtField.getText()) == 0) {
				aliasTxtField.setText(aStr);
			}

		} else if (this.eobTxtField.equals(theWidget)) {
			// Set up alias for eob field
			if (theWidget.getStringSymbol().compareTo(
				eobAliasTxtField.getText()) == 0) {
				eobAliasTxtField.setText(aStr);
			}

		} else if (this.stopCodeTxtField.equals(theWidget)) {
			// Set up alias for stop code field
			if (theWidget.getStringSymbol().compareTo(
				stopCodeAliasTxtField.getText()) == 0) {
				stopCodeAliasTxtField.setText(aStr);
			}

		} else {
			// Set up start code
			if (itsStartCode != 0) {
				// Runs only while a custom start code is active; with the checkbox selected
				// itsStartCode is 0 and field edits are ignored.
				String aText = startCodeTxtField.getText();
				aIndex = aText.indexOf("(");
				itsStartCode = CNumericUtils.textToInteger(aText.substring(
					0, aIndex));
			}
		}
	}

	//
	// PROTECTED AND PRIVATE METHODS
	//

	protected void savePanelData() {
		// Save the data fields for this OptFile
		boolean aNonTrivialLead = false;
		// Each flag becomes true when the alias differs from the character shown in its field and
		// is passed to setSpecificAlias.
		boolean aNonTrivialEOB = false;
		boolean aNonTrivialStop = false;
		// One CDefineAlias serves all three sections; slot 1 is EOB, 2 is leader and 3 is stop
		// code, the same slots read by the setup methods.
		CDefineAlias aDefine = new CDefineAlias();
		String aText;
		double aLeader;

		// Determine if this section is being displayed and if so,
		// get the leader/alias info.
		if (this.itsMachType_Gen == 1) {
			// Same test as in setupLeaderSection, so the leader is saved only when its section was
			// shown; changing one test without the other breaks that agreement.
			aLeader = itsOptFile.getRelcomValue(418);
		} else {
			aLeader = itsOptFile.getDblcomValue(430);
		}
		// When the value is 0.0 the leader section was hidden, and code 1840 and the leader alias
		// are not written.
		if (aLeader != 0.0) {
			// Get the character from the text field and save it.
			aText = leaderTxtField.getText();
			// The code is the number before "(", or the whole text when there is none.
			int aIndex = aText.indexOf("(");
			// The code is parsed from the text before "(", or from the whole text when there is
			// none; for "32(space)" the part parsed is "32".
			itsOptFile.setIntcomValue(1840, CNumericUtils.textToInteger(aText.substring(
				0, aIndex < 0 ? aText.length() : aIndex)));

			// Save the alias.
			String aCompare = (aText.compareTo("32(space)") == 0) ? " " : (aIndex < 0) ? String.valueOf((char) itsOptFile.getIntcomValue(1840)) : aText.substring(aIndex + 2, aIndex + 3);
			// aCompare is the character the alias would be by default: a space for "32(space)",
			// the char of the saved code when there is no "(", otherwise the character two places
			// after "(".
			String aAlias = aliasTxtField.getText();
			if (aCompare.compareTo(aAlias) != 0) {
				aNonTrivialLead = true;
			}
			aDefine.setSpecificAlias(itsOptFile,
				2, aAlias, aNonTrivialLead);
		}

		// Get the character from the EOB text field and save it.
		aText = eobTxtField.getText();
		// EOB has no visibility condition, so it is always written, unlike the leader, stop and
		// start values.
		int aIndex = aText.indexOf("(");
		itsOptFile
			.setIntcomValue(1839, CNumericUtils.textToInteger(aText.substring(0, aIndex < 0 ? aText.length() : aIndex)));

		// Save the alias.
		String aCompare = (aText.compareTo("32(space)") == 0) ? " " : (aIndex < 0) ? String.valueOf((char) itsOptFile.getIntcomValue(1839)) : aText.substring(aIndex + 2, aIndex + 3);
		// For example an EOB text with no "(" whose saved code is 59 gives aCompare ";" and any
		// other alias marks it non-trivial.
		String aAlias = eobAliasTxtField.getText();
		if (aCompare.compareTo(aAlias) != 0) {
			aNonTrivialEOB = true;
		}
		// Written even when the alias equals the default, with the flag telling setSpecificAlias
		// which case applies.
		aDefine.setSpecificAlias(itsOptFile, 1,
			aAlias, aNonTrivialEOB);

		// Determine if this section is being displayed and if so,
		// get the stop code info.
		int aRewind = this.itsOptFile.getIntcomValue(1838);
		// Stop code is saved for rewind values 1 and 2, matching setupStopSection; value 2 also
		// saves the start code below.
		if (aRewind == 1 || aRewind == 2) {
			// Get the character from the text field and save it.
			aText = stopCodeTxtField.getText();
			aIndex = aText.indexOf("(");
			itsOptFile.setIntcomValue(1841, CNumericUtils.textToInteger(aText.substring(
				0, aIndex < 0 ? aText.length() : aIndex)));

			// Save the alias.
			aCompare = (aText.compareTo("32(space)") == 0) ? " " : (aIndex < 0) ? String.valueOf((char) itsOptFile.getIntcomValue(1841)) : aText.substring(aIndex + 2, aIndex + 3);
			// Same default-character comparison as for leader and EOB, using the newly saved code
			// 1841.
			aAlias = stopCodeAliasTxtField.getText();
			if (aCompare.compareTo(aAlias) != 0) {
				aNonTrivialStop = true;
			}
			aDefine.setSpecificAlias(itsOptFile,
				3, aAlias, aNonTrivialStop);
		}

		// Get the rewind start code if it's displayed.
		if (aRewind == 2 || aRewind == 3) {
			// itsStartCode is stored as is, so 0 is written when the normal start code checkbox is
			// selected.
			itsOptFile.setIntcomValue(1929, itsStartCode);
		}

	}

	// Associate the appropriate help ID with the current object
	private void setHelpIDs() {
		// Each label shares its field's ID; normalChkBox has its own ID and startCodeLbl shares
		// the start code field's ID.
		this.leaderTxtField.setHelpID(ID1620);
		this.aliasTxtField.setHelpID(ID1620);
		this.stopCodeTxtField.setHelpID(ID1621);
		this.stopCodeAliasTxtField.setHelpID(ID1621);
		this.eobTxtField.setHelpID(ID1622);
		this.eobAliasTxtField.setHelpID(ID1622);
		this.normalChkBox.setHelpID(ID1623);
		this.startCodeTxtField.setHelpID(ID1624);
		this.leaderLbl.setHelpID(ID1620);
		this.aliasLbl.setHelpID(ID1620);
		this.stopCodeLbl.setHelpID(ID1621);
		this.stopCodeAliasLbl.setHelpID(ID1621);
		this.eobLbl.setHelpID(ID1622);
		this.eobAliasLbl.setHelpID(ID1622);
		this.startCodeLbl.setHelpID(ID1624);
	}

	/**
	 * Does nothing; this panel releases no references.
	 */
	protected void setVariablesToNull() {
		return;
	}

	// Set up eob section
	private void setupEOBSection() {
		CDefineAlias aDefine;
		String aAlias;

		// The owner is set before the initial value, so onTextFieldChange can see changes raised
		// from then on.
		this.eobTxtField.initializeButtons(true);
		this.eobTxtField.setOwner(this);
		this.eobTxtField.setInitialValue(itsEOBChar);
		// EOB alias is always loaded from slot 1, since the EOB section is never hidden.
		aDefine = new CDefineAlias();
		aAlias = aDefine.getSpecificAlias(itsOptFile,
			1);
		eobAliasTxtField.setText(aAlias);
	}

	// Set up leader section of the panel.
	private void setupLeaderSection() {
		CDefineAlias aDefine;
		String aAlias;
		double aLeader;

		// Must test the same value as savePanelData, otherwise hidden leader fields could be saved
		// or shown ones skipped.
		if (this.itsMachType_Gen == 1) {
			aLeader = itsOptFile.getRelcomValue(418);
		} else {
			aLeader = itsOptFile.getDblcomValue(430);
		}
		// A non-zero value shows the section and loads code 1840 and the slot 2 alias; zero leaves
		// only the leader label with its "no leader" text.
		if (aLeader != 0.0) {
			// Leader character specified in options, so
			// set up the leader alias section.
			showSection(1, true);
			// Buttons and owner are set only in the visible case, so a hidden leader field is
			// never initialised.
			this.leaderTxtField.initializeButtons(true);
			this.leaderTxtField.setOwner(this);
			this.leaderTxtField.setInitialValue(itsLeaderChar);
			aDefine = new CDefineAlias();
			aAlias = aDefine.getSpecificAlias(itsOptFile,
				2);
			aliasTxtField.setText(aAlias);
		} else {
			// Field is not active, so turn off the leader
			// alias section.
			showSection(1, false);
		}
	}

	// Set up this panel in the context-sensitive help system
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		// Machine type 1 uses help key "CPanel_StartEnd2G"; every other type uses
		// "CPanel_StartEnd2Gb".
		if (this.itsMachType_Gen == 1) {
			itsFrame.addHelpForPanel(this, "CPanel_StartEnd2G");
		} else {
			itsFrame.addHelpForPanel(this, "CPanel_StartEnd2Gb");
		}
	}

	// Set up start code section
	private void setupStartSection() {
		// Start section shows only for rewind values 2 and 3; value 2 shows both stop and start
		// sections.
		int aRewind = itsOptFile.getIntcomValue(1838);
		if (aRewind != 2 && aRewind != 3) {
			showSection(4, false);
		} else {
			showSection(4, true);
			startCodeTxtField.initializeButtons(true);
			// showSection(4, true) runs first and makes the field visible, then enableStartSection
			// hides it again when the stored code is 0, so the checkbox state decides.
			if (itsStartCode == 0) {
				normalChkBox.setSelected(true);
				enableStartSection(false);
			} else {
				normalChkBox.setSelected(false);
				enableStartSection(true);
				startCodeTxtField.setInitialValue(itsStartCode);
			}
		}
	}

	// Set up stop code section
	private void setupStopSection() {
		// Stop section shows for rewind values 1 and 2 and loads code 1841 plus the slot 3 alias.
		int aRewind = itsOptFile.getIntcomValue(1838);
		if (aRewind != 1 && aRewind != 2) {
			showSection(3, false);
		} else {
			showSection(3, true);
			stopCodeTxtField.initializeButtons(true);
			stopCodeTxtField.setOwner(this);
			// setOwner runs before this, so later edits reach onTextFieldChange and can refresh
			// the alias.
			stopCodeTxtField.setInitialValue(itsStopCode);
			CDefineAlias aDefine = new CDefineAlias();
			String aAlias = aDefine.getSpecificAlias(itsOptFile,
				3);
			stopCodeAliasTxtField.setText(aAlias);
		}
	}

	// Display/hide the specified section (1 = leader, 3 = stop code, 4 = start code)
	private void showSection(int theSection, boolean isVisible) {

		// The bundle is fetched on every call; each label first gets its English text, which a
		// non-null bundle then replaces.
		ResourceBundle aResources = ResourceManager.getResources();

		switch (theSection) {
			// The leader label is never hidden; it switches between its normal caption and the
			// no-leader message.
			case 1:
				aliasLbl.setVisible(isVisible);
				leaderTxtField.setVisible(isVisible);
				aliasTxtField.setVisible(isVisible);
				// leaderLbl1 holds the visible caption and leaderLbl2 the hidden-section message;
				// stop and start follow the same 1/2 key pattern.
				if (isVisible) {
					leaderLbl.setText("Leader Character:");
					if (aResources != null) {
						leaderLbl
							.setText(aResources
								.getString("CPanel_StartEnd2G.leaderLbl1"));
					}
				} else {
					leaderLbl.setText("No leader specified");
					if (aResources != null) {
						leaderLbl
							.setText(aResources
								.getString("CPanel_StartEnd2G.leaderLbl2"));
					}
				}
				break;

			// stopCodeLbl stays visible and is widened from 110 to 200 pixels when it carries the
			// longer "no stop code" message.
			case 3:
				stopCodeAliasLbl.setVisible(isVisible);
				stopCodeTxtField.setVisible(isVisible);
				stopCodeAliasTxtField.setVisible(isVisible);
				stopNoteTxtArea.setOpaque(false);
				stopNoteTxtArea.setVisible(isVisible);
				if (isVisible) {
					// Size set before the text so the label matches the narrow layout next to the
					// field.
					stopCodeLbl.setSize(110, 24);
					stopCodeLbl.setText("Stop Code:");
					if (aResources != null) {
						stopCodeLbl
							.setText(aResources
								.getString("CPanel_StartEnd2G.stopCodeLbl1"));
					}
				} else {
					stopCodeLbl.setSize(200, 24);
					stopCodeLbl.setText("No stop code specified");
					if (aResources != null) {
						stopCodeLbl
							.setText(aResources
								.getString("CPanel_StartEnd2G.stopCodeLbl2"));
					}
				}
				break;

			// startCodeLbl is resized but not hidden here; its visibility is left to
			// enableStartSection.
			case 4:
				normalChkBox.setVisible(isVisible);
				startCodeTxtField.setVisible(isVisible);
				// Notes are made non-opaque so only their text shows over the panel background.
				startNoteTxtArea.setOpaque(false);
				startNoteTxtArea.setVisible(isVisible);
				if (isVisible) {
					startCodeLbl.setSize(110, 24);
					startCodeLbl.setText("Start Code:");
					if (aResources != null) {
						startCodeLbl
							.setText(aResources
								.getString("CPanel_StartEnd2G.startCodeLbl1"));
					}
				} else {
					startCodeLbl.setSize(200, 24);
					startCodeLbl.setText("No start code specified");
					if (aResources != null) {
						startCodeLbl
							.setText(aResources
								.getString("CPanel_StartEnd2G.startCodeLbl2"));
					}
				}
				break;
		} // end switch
	} // end showSection

	/**
	 * Does nothing here; initializePanel still calls it with the owner's calc flag.
	 */
	protected void turnOffCalc(boolean theVal) {
		return;
	}

	//
	// EVENT HANDLING CLASSES
	//

	// ------------------------------------------------------
	// CnormalChkBoxEH class
	//
	// Event handler for the "Use normal rewind start code"
	// checkbox.
	// ------------------------------------------------------
	class CnormalChkBoxEH implements ActionListener {
		/**
		 * Keeps itsStartCode in step with the checkbox, since savePanelData writes only that field
		 * and never reads the start code widget.
		 */
		public void actionPerformed(ActionEvent e1) {
			if (normalChkBox.isSelected()) {
				// Checkbox was just checked,
				// so turn off start code display
				enableStartSection(false);
				// Zero marks the normal start code and is what savePanelData writes.
				itsStartCode = 0;
				startCodeTxtField.setText("");
			} else {
				// Checkbox was just unchecked, so
				// set up start code display (default
				// value is 32)
				enableStartSection(true);
				// Unchecking always starts the custom code at 32, whatever value was entered
				// before.
				startCodeTxtField.setInitialValue(32);
				String aText = startCodeTxtField.getText();
				int aIndex = aText.indexOf("(");
				// Reads the number back from the field's display text, the part before "(", so
				// itsStartCode matches what setInitialValue shows.
				itsStartCode = CNumericUtils.textToInteger(aText.substring(
					0, aIndex));
			}
		}
	} // end class CnormalChkBoxEH
}
