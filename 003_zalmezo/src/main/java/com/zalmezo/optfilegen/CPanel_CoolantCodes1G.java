package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Screen definition for the Coolant Codes option file panel in the option file
 * generator.
 */
public class CPanel_CoolantCodes1G extends CPanel_Base implements
		ITextFieldPopupOwner {
	private static final int ID2010 = 2010;
	private static final int ID2011 = 2011;
	private static final int ID2012 = 2012;
	private static final int ID2013 = 2013;
	private static final int ID2014 = 2014;
	private static final int ID2015 = 2015;
	private static final int ID2016 = 2016;
	private static final int ID2017 = 2017;
	private static final int ID2018 = 2018;
	private static final int ID2019 = 2019;
	private static final int ID2020 = 2020;
	private static final int ID2021 = 2021;
	private static final int ID2022 = 2022;
	private static final String PANEL_KEY = "CoolantCodes1G";
	CCheckBoxWidget autoChkBox;
	CRadioButtonWidget blockRadBut;
	Border border1;
	Border border2;
	Border border3;
	CLabelWidget cclwLbl;
	CTextFieldPopup_Numeric cclwTxtField;
	CLabelWidget clwLbl;
	CTextFieldPopup_Numeric clwTxtField;
	JPanel codesPanel;
	CCheckBoxWidget controllerChkBox;
	CLabelWidget defaultLbl;
	CTextFieldPopup_Numeric defaultTxtField;
	CLabelWidget floodHighLbl;
	CTextFieldPopup_Numeric floodHighTxtField;
	CLabelWidget floodLbl;
	CLabelWidget floodLowLbl;
	CTextFieldPopup_Numeric floodLowTxtField;
	CTextFieldPopup_Numeric floodTxtField;
	GridLayout gridLayout1;
	GridLayout gridLayout2;
	GridLayout gridLayout3;
	private int itsAuto;
	private int itsCombined;
	private int itsDefault;
	private int itsFlood;
	private int itsFloodHigh;
	private int itsFloodLow;
	private int itsM_CCLW;
	private int itsM_CLW;
	private int itsMist;
	private int itsOff;
	private int itsOutput;
	private int itsOutputOff;
	private String itsTabTitle = "Coolant Codes";
	private int itsThruHigh;
	private int itsThruLow;
	CPanelWidget labelPanel;
	CShape line2;
	JPanel mCodePanel;
	CLabelWidget mistLbl;
	CTextFieldPopup_Numeric mistTxtField;
	CLabelWidget offLbl;
	CTextFieldPopup_Numeric offTxtField;
	CButtonGroupWidget outputGrp;
	CCheckBoxWidget outputOffChkBox;
	CPanelWidget outputTypePanel;
	CLabelWidget thruHighLbl;
	CTextFieldPopup_Numeric thruHighTxtField;
	CLabelWidget thruLowLbl;
	CTextFieldPopup_Numeric thruLowTxtField;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	CPanelWidget widgetPanel;
	CRadioButtonWidget xyBlkRadBut;
	CRadioButtonWidget zBlkRadBut;

	/**
	 * Method Title : CPanel_CoolantCodes1G Method Description : Constructor
	 * Creates a new CPanel_CoolantCodes1G object.
	 * 
	 * @param theFrame
	 *            the frame the panel's on
	 * @param theOwner
	 *            the file owning the panel
	 */
	public CPanel_CoolantCodes1G(COptionFileGenFrame theFrame,
			COptFileDocument theOwner) {
		// The base constructor takes the owner first and the frame second, the reverse of this
		// constructor's parameter order.
		super(theOwner, theFrame);

		codesPanel = new JPanel();
		mistLbl = new CLabelWidget();
		floodLbl = new CLabelWidget();
		mistTxtField = new CTextFieldPopup_Numeric();
		floodTxtField = new CTextFieldPopup_Numeric();
		floodHighLbl = new CLabelWidget();
		floodLowLbl = new CLabelWidget();
		floodHighTxtField = new CTextFieldPopup_Numeric();
		floodLowTxtField = new CTextFieldPopup_Numeric();
		thruHighLbl = new CLabelWidget();
		thruLowLbl = new CLabelWidget();
		defaultLbl = new CLabelWidget();
		offLbl = new CLabelWidget();
		thruHighTxtField = new CTextFieldPopup_Numeric();
		thruLowTxtField = new CTextFieldPopup_Numeric();
		defaultTxtField = new CTextFieldPopup_Numeric();
		offTxtField = new CTextFieldPopup_Numeric();
		mCodePanel = new JPanel();
		controllerChkBox = new CCheckBoxWidget();
		autoChkBox = new CCheckBoxWidget();
		clwLbl = new CLabelWidget();
		cclwLbl = new CLabelWidget();
		clwTxtField = new CTextFieldPopup_Numeric();
		cclwTxtField = new CTextFieldPopup_Numeric();
		outputTypePanel = new CPanelWidget();
		blockRadBut = new CRadioButtonWidget();
		xyBlkRadBut = new CRadioButtonWidget();
		zBlkRadBut = new CRadioButtonWidget();
		outputGrp = new CButtonGroupWidget();
		outputOffChkBox = new CCheckBoxWidget();
		line2 = new CShape();
		widgetPanel = new CPanelWidget();
		labelPanel = new CPanelWidget();
		gridLayout1 = new GridLayout();
		gridLayout2 = new GridLayout();
		gridLayout3 = new GridLayout();

		// Both flags are set before jbInit and stay fixed for the life of the panel.
		itsSinglePanel = true;
		itsMainFunctionPanel = true;

		jbInit();

		// The listener is attached after jbInit, once the check box exists and has been placed.
		controllerChkBox.addActionListener(new CcontrollerEH());

		setHelpIDs();

	} // CPanel_CoolantCodes1G

	/**
	 * Method Title : cancelPanelDataUpdates Method Description : Re-initializes
	 * the data in the input widgets on the panel from the owner's option file,
	 * which clears any changes that have already been made to the data.
	 * 
	 */
	protected void cancelPanelDataUpdates() {

		// Reloading from the owner's option file overwrites every widget, which discards unsaved
		// edits.
		initializePanel(itsOwner.getOptFile());
	} // canelPanelDataUpdates

	/**
	 * Method Title : enableMCodeSection Method Description : Enables or
	 * disables the M-Codes area of the panel.
	 * 
	 * @param isEnabled
	 *            the state to set the section to
	 */
	private void enableMCodeSection(boolean isEnabled) {

		// The controller check box is left out here so the section can always be re-enabled.
		autoChkBox.setEnabled(isEnabled);
		clwLbl.setEnabled(isEnabled);
		cclwLbl.setEnabled(isEnabled);
		clwTxtField.setEnabled(isEnabled);
		cclwTxtField.setEnabled(isEnabled);

	} // enableMCodeSection

	/**
	 * Method Title : getFrame Method Description : Returns the frame that holds
	 * this panel.
	 * 
	 * @return the frame that this panel's on.
	 */
	public JFrame getFrame() {

		return itsFrame;
	} // getFrame

	/**
	 * Method Title : getPanelData Method Description : Gets all the data for
	 * the panel from the OptFile object
	 * 
	 */
	protected void getPanelData() {

		// Each entry number pairs with one field. savePanelData must write the same numbers back:
		// 1960 mist, 1959 flood, 3423/3424 flood high/low, 3421/3422 through high/low, 1962
		// default, 1961 off, 3425 output type, 4662 output off.
		itsOutput = itsOptFile.getIntcomValue(3425);
		itsMist = itsOptFile.getIntcomValue(1960);
		itsFlood = itsOptFile.getIntcomValue(1959);
		itsFloodHigh = itsOptFile.getIntcomValue(3423);
		itsFloodLow = itsOptFile.getIntcomValue(3424);
		itsThruHigh = itsOptFile.getIntcomValue(3421);
		itsThruLow = itsOptFile.getIntcomValue(3422);
		itsDefault = itsOptFile.getIntcomValue(1962);
		itsOff = itsOptFile.getIntcomValue(1961);
		itsOutputOff = itsOptFile.getIntcomValue(4662);

		// For machine type 1 the four M-code values are not read and keep whatever they held
		// before. The M-code section is then hidden, and savePanelData writes none of its entries
		// back.
		if (itsMachType_Gen != 1) {
			// 2209 is CLW, 2208 is CCLW, 3977 is the combined flag and 3978 is auto. savePanelData
			// writes these back only under the same machine-type test.
			itsM_CLW = itsOptFile.getIntcomValue(2209);
			itsM_CCLW = itsOptFile.getIntcomValue(2208);
			itsCombined = itsOptFile.getIntcomValue(3977);
			itsAuto = itsOptFile.getIntcomValue(3978);
		}

	} // getPanelData

	/**
	 * Method Title : getPanelKey Method Description : Returns the key name of
	 * the panel.
	 * 
	 * @return the panel's key name
	 */

	public String getPanelKey() {

		return PANEL_KEY;
	} // getPanelKey

	/**
	 * Method Title : getPanelTitle Method Description : Returns the text string
	 * used as the title for the panel's tab on the main display.
	 * 
	 * @return the tab title
	 */
	public String getPanelTitle() {

		return itsTabTitle;
	} // getPanelTitle

	/**
	 * Method Title : initializePanel Method Description : Calls the various
	 * methods that initializes all the input objects on the panel
	 * 
	 * @param theOptFile
	 *            the optfile object that supplies the data
	 */
	protected void initializePanel(CBaseOptFile theOptFile) {

		itsOptFile = theOptFile;
		// The machine type must be set before getPanelData and the setup methods run, because all
		// of them branch on it. getPanelData must also run before the setup methods, since they
		// read the its* fields it fills.
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		setupCodesSection();
		setupMCodesSection();
		setupoutputTypePanel();

		turnOffCalc(itsOwner.getCalcFlag());
	} // initializePanel

	/**
	 * Method Title : jbInit Method Description : Builds and lays out the
	 * widgets on the panel and loads their localized texts.
	 */
	private void jbInit() {

		// With a null layout, every child is placed only by its setBounds call, so a child without
		// bounds is not shown.
		this.setLayout(null);

		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "Coolant Codes");
		border1 = BorderFactory.createCompoundBorder(titledBorder1,
				BorderFactory.createEmptyBorder(5, 10, 5, 5));

		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)),
				"Coolant / Spindle Combined M-Codes");
		border2 = BorderFactory.createCompoundBorder(titledBorder2,
				BorderFactory.createEmptyBorder(5, 10, 5, 5));

		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "Output Type");
		border3 = BorderFactory.createCompoundBorder(titledBorder3,
				BorderFactory.createEmptyBorder(5, 10, 5, 5));

		codesPanel.setBorder(border1);
		codesPanel.setLayout(null);
		// The three radio buttons fill a 3-row, 1-column grid in the order they are added: block,
		// XY, Z.
		outputGrp.setBounds(new Rectangle(15, 18, 240, 88));
		outputGrp.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(3);
		line2.setBounds(new Rectangle(35, 110, 220, 2));

		labelPanel.setBounds(new Rectangle(15, 20, 140, 245));
		labelPanel.setLayout(gridLayout2);
		// Eight rows match the eight labels added below. Row i of this panel lines up with row i
		// of widgetPanel because both panels share y = 20 and height = 245.
		gridLayout2.setRows(8);
		gridLayout2.setVgap(5);
		widgetPanel.setBounds(new Rectangle(175, 20, 55, 245));
		widgetPanel.setLayout(gridLayout3);
		// This must stay at the same row count and gap as gridLayout2 so that each field sits
		// beside its label.
		gridLayout3.setRows(8);
		gridLayout3.setVgap(5);
		outputTypePanel.add(line2);
		outputOffChkBox
				.setText("Output COOLNT/OFF code by itself");
		outputOffChkBox.setBounds(new Rectangle(20, 120, 260, 24));

		this.add(codesPanel);
		codesPanel.setBounds(20, 15, 260, 280);
		mistLbl.setText("Coolant Mist:");
		floodLbl.setText("Coolant Flood:");
		floodHighLbl.setText("Flood (high pres):");
		floodLowLbl.setText("Flood (low pres):");
		thruHighLbl.setText("Through (high pres):");
		thruLowLbl.setText("Through (low pres):");
		defaultLbl.setText("Coolant Default:");
		offLbl.setText("Coolant Off:");
		codesPanel.add(labelPanel, null);
		labelPanel.add(mistLbl, null);
		labelPanel.add(floodLbl, null);
		labelPanel.add(floodHighLbl, null);
		labelPanel.add(floodLowLbl, null);
		labelPanel.add(thruHighLbl, null);
		labelPanel.add(thruLowLbl, null);
		labelPanel.add(defaultLbl, null);
		labelPanel.add(offLbl, null);
		codesPanel.add(widgetPanel, null);
		widgetPanel.add(mistTxtField, null);
		widgetPanel.add(floodTxtField, null);
		widgetPanel.add(floodHighTxtField, null);
		widgetPanel.add(floodLowTxtField, null);
		widgetPanel.add(thruHighTxtField, null);
		widgetPanel.add(thruLowTxtField, null);
		widgetPanel.add(defaultTxtField, null);
		widgetPanel.add(offTxtField, null);

		mCodePanel.setBorder(border2);
		mCodePanel.setLayout(null);
		this.add(mCodePanel);
		mCodePanel.setBounds(290, 15, 300, 185);
		controllerChkBox
				.setText(" COOLNT/SPINDL combined M-code");
		mCodePanel.add(controllerChkBox);
		controllerChkBox.setBounds(15, 30, 275, 24);
		autoChkBox.setText(" COOLNT / AUTO, ON");
		mCodePanel.add(autoChkBox);
		autoChkBox.setBounds(30, 75, 195, 24);

		clwLbl.setText("SPINDL/COOLNT CLW:");
		mCodePanel.add(clwLbl);
		clwLbl.setBounds(30, 110, 165, 24);
		cclwLbl.setText("SPINDL/COOLNT CCLW:");
		mCodePanel.add(cclwLbl);
		cclwLbl.setBounds(30, 140, 165, 24);

		mCodePanel.add(clwTxtField);
		clwTxtField.setBounds(195, 110, 55, 24);
		mCodePanel.add(cclwTxtField);
		cclwTxtField.setBounds(195, 140, 55, 24);

		outputTypePanel.setBorder(border3);
		outputTypePanel.setLayout(null);
		this.add(outputTypePanel);
		outputTypePanel.add(outputGrp, null);
		outputTypePanel.setBounds(new Rectangle(290, 210, 300, 165));
		blockRadBut.setText(" On a block by itself");
		xyBlkRadBut.setText(" With the next XY block");
		zBlkRadBut.setText(" With the next Z block");
		outputGrp.add(blockRadBut, null);
		outputGrp.add(xyBlkRadBut, null);
		outputGrp.add(zBlkRadBut, null);
		outputTypePanel.add(outputOffChkBox, null);

		// Localized texts replace the hard-coded defaults set above. The first key that fails ends
		// the try block, so that text and every later one keep their defaults. Keys must match the
		// resource file exactly as written.
		ResourceBundle tab_resources = ResourceManager.getResources();
		try {
			autoChkBox.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.autoChkBox"));
			blockRadBut.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.blockRadBut"));
			cclwLbl.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.cclwLbl"));
			clwLbl.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.clwLbl"));
			controllerChkBox.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.controllerChkBox"));
			defaultLbl.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.defaultLbl"));
			floodHighLbl.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.flodHighLbl"));
			floodLbl.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.floodLbl"));
			floodLowLbl.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.floodLowLbl"));
			mistLbl
					.setText(tab_resources
							.getString("CPanel_CoolantCodes1G.mistLbl"));
			offLbl
					.setText(tab_resources
							.getString("CPanel_CoolantCodes1G.offLbl"));
			thruHighLbl.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.thruHighLbl"));
			thruLowLbl.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.thruLowLbl"));
			xyBlkRadBut.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.xyBlkRadBut"));
			zBlkRadBut.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.zBlkRadBut"));
			// The tab title is replaced here, so getPanelTitle returns the localized text once
			// jbInit has run.
			itsTabTitle = tab_resources
					.getString("CPanel_CoolantCodes1G.tabTitle");
			outputOffChkBox.setText(tab_resources
					.getString("CPanel_CoolantCodes1G.outputOffChkBox"));
			titledBorder1.setTitle(tab_resources
					.getString("CPanel_CoolantCodes1G.titledBorder1"));
			titledBorder2.setTitle(tab_resources
					.getString("CPanel_CoolantCodes1G.titledBorder2"));
			titledBorder3.setTitle(tab_resources
					.getString("CPanel_CoolantCodes1G.titledBorder3"));
		} catch (Exception e) {
			// missing resources keep the default texts
		} // try

	} // jbInit

	/**
	 * Method Title : onFormatChange Method Description : Method that
	 * implements the ITextFieldPopupOwner interface. Is called when the
	 * format of a text field is changed.
	 * 
	 * @param theWidget
	 *            the field on which the format has changed
	 */
	public void onFormatChange(CTextFieldPopup_Base theWidget) {

	} // onFormatChange

	/**
	 * Method Title : onTextFieldChange Method Description : Method that
	 * implements the ITextFieldPopupOwner interface. Is called when a text
	 * field is changed.
	 * 
	 * @param theWidget
	 *            the field that was changed
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {

	} // onTextFieldChange

	/**
	 * Method Title : savePanelData Method Description : Verifies and saves the
	 * data on the panel to the OptFile object.
	 * 
	 */
	protected void savePanelData() {
		String aVal;
		int aPrv;

		aVal = (mistTxtField.getText());
		aPrv = mistTxtField.getPrvVal();
		// Each field's text is converted together with the field's previous value before it is
		// stored under that field's entry. The entry numbers must match the ones read in
		// getPanelData.
		itsOptFile.setIntcomValue(1960,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = (floodTxtField.getText());
		aPrv = floodTxtField.getPrvVal();
		itsOptFile.setIntcomValue(1959,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = (floodHighTxtField.getText());
		aPrv = floodHighTxtField.getPrvVal();
		itsOptFile.setIntcomValue(3423,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = (floodLowTxtField.getText());
		aPrv = floodLowTxtField.getPrvVal();
		itsOptFile.setIntcomValue(3424,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = (thruHighTxtField.getText());
		aPrv = thruHighTxtField.getPrvVal();
		itsOptFile.setIntcomValue(3421,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = (thruLowTxtField.getText());
		aPrv = thruLowTxtField.getPrvVal();
		itsOptFile.setIntcomValue(3422,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = (defaultTxtField.getText());
		aPrv = defaultTxtField.getPrvVal();
		itsOptFile.setIntcomValue(1962,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = (offTxtField.getText());
		aPrv = offTxtField.getPrvVal();
		itsOptFile.setIntcomValue(1961,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		// These codes mirror setupoutputTypePanel: 0 is a block by itself, 1 is with the next XY
		// block, 2 is with the next Z block. Any state with neither of the first two buttons
		// selected is saved as 2.
		if (blockRadBut.isSelected() == true) {
			itsOptFile.setIntcomValue(3425, 0); // on a block by itself
		} else if (xyBlkRadBut.isSelected() == true) {
			itsOptFile.setIntcomValue(3425, 1); // with the next XY block
		} else {
			itsOptFile.setIntcomValue(3425, 2); // with the next Z block
		} // if

		if (outputOffChkBox.isSelected() == true) {
			itsOptFile.setIntcomValue(4662, 1); // output off code by itself
		} else {
			itsOptFile.setIntcomValue(4662, 0);
		} // if

		// The CLW and CCLW codes are saved even when the combined check box is cleared. The
		// disabled fields still hold the values loaded from the file, so those values are written
		// back unchanged.
		if (itsMachType_Gen != 1) {
			aVal = (clwTxtField.getText());
			aPrv = clwTxtField.getPrvVal();
			itsOptFile.setIntcomValue(2209, CNumericUtils.convertNumWidgetVal(
					aVal, aPrv));

			aVal = (cclwTxtField.getText());
			aPrv = cclwTxtField.getPrvVal();
			itsOptFile.setIntcomValue(2208, CNumericUtils.convertNumWidgetVal(
					aVal, aPrv));
			// itsCombined is saved from the field, not from the check box. CcontrollerEH keeps the
			// field in step with the box, and getPanelData seeds it from the file.
			itsOptFile.setIntcomValue(3977, itsCombined);
			if (autoChkBox.isSelected() == true) {
				itsOptFile.setIntcomValue(3978, 1);
			} else {
				itsOptFile.setIntcomValue(3978, 0);
			} // if

		} // if

	} // savePanelData

	/**
	 * Method Title : setHelpIDs Method Description : Sets the help IDs for all
	 * the widgets on the panel.
	 */
	private void setHelpIDs() {

		// Each text field shares its help ID with its label. The three radio buttons and
		// outputOffChkBox all share ID2022.
		mistTxtField.setHelpID(ID2010);
		floodTxtField.setHelpID(ID2011);
		floodHighTxtField.setHelpID(ID2012);
		floodLowTxtField.setHelpID(ID2013);
		thruHighTxtField.setHelpID(ID2014);
		thruLowTxtField.setHelpID(ID2015);
		defaultTxtField.setHelpID(ID2016);
		offTxtField.setHelpID(ID2017);
		clwTxtField.setHelpID(ID2020);
		cclwTxtField.setHelpID(ID2021);
		controllerChkBox.setHelpID(ID2018);
		autoChkBox.setHelpID(ID2019);
		blockRadBut.setHelpID(ID2022);
		xyBlkRadBut.setHelpID(ID2022);
		zBlkRadBut.setHelpID(ID2022);

		mistLbl.setHelpID(ID2010);
		floodLbl.setHelpID(ID2011);
		floodHighLbl.setHelpID(ID2012);
		floodLowLbl.setHelpID(ID2013);
		thruHighLbl.setHelpID(ID2014);
		thruLowLbl.setHelpID(ID2015);
		defaultLbl.setHelpID(ID2016);
		offLbl.setHelpID(ID2017);
		clwLbl.setHelpID(ID2020);
		cclwLbl.setHelpID(ID2021);
		outputOffChkBox.setHelpID(ID2022);

	} // setHelpIDs

	/**
	 * Method Title : setTabs Method Description : Tells the owner which tabs
	 * there should be for this panel. This is a single-tab panel, so just pass
	 * this along to the owner
	 * 
	 */
	protected void setTabs() {

		// This is a single-tab panel, so it is registered with the owner without tabs.
		itsOwner.addPanelNoTabs(this);
	} // setTabs

	/**
	 * Method Title : setVariablesToNull Method Description : Sets any variables
	 * accessible by all methods to null to force them to be re-set before
	 * they're used. This panel has none.
	 * 
	 */
	protected void setVariablesToNull() {

	} // setVariablesToNull

	/**
	 * Method Title : setupCodesSection Method Description : Initializes the
	 * text fields in the Coolant Codes section
	 * 
	 */
	private void setupCodesSection() {

		// Each field gets its buttons, then this panel as owner so that changes call
		// onTextFieldChange and onFormatChange, and finally its loaded value.
		mistTxtField.initializeButtons(true);
		mistTxtField.setOwner(this);
		mistTxtField.setInitialValue(itsMist);

		floodTxtField.initializeButtons(true);
		floodTxtField.setOwner(this);
		floodTxtField.setInitialValue(itsFlood);

		floodHighTxtField.initializeButtons(true);
		floodHighTxtField.setOwner(this);
		floodHighTxtField.setInitialValue(itsFloodHigh);

		floodLowTxtField.initializeButtons(true);
		floodLowTxtField.setOwner(this);
		floodLowTxtField.setInitialValue(itsFloodLow);

		thruHighTxtField.initializeButtons(true);
		thruHighTxtField.setOwner(this);
		thruHighTxtField.setInitialValue(itsThruHigh);

		thruLowTxtField.initializeButtons(true);
		thruLowTxtField.setOwner(this);
		thruLowTxtField.setInitialValue(itsThruLow);

		defaultTxtField.initializeButtons(true);
		defaultTxtField.setOwner(this);
		defaultTxtField.setInitialValue(itsDefault);

		offTxtField.initializeButtons(true);
		offTxtField.setOwner(this);
		offTxtField.setInitialValue(itsOff);

	} // setupCodesSection

	/**
	 * Method Title : setupMCodesSection Method Description : Sets up the
	 * contents of the M-Codes area of the panel.
	 */
	private void setupMCodesSection() {

		// Type 1 has no combined M-code area at all, so the whole panel is hidden rather than
		// disabled.
		if (itsMachType_Gen == 1) {
			mCodePanel.setVisible(false);
		} else {

			// With the combined code off, the CLW, CCLW and auto widgets are disabled but the
			// controller check box stays enabled so it can be turned back on. The auto box is only
			// set from the file when combined is nonzero.
			if (itsCombined == 0) {
				enableMCodeSection(false);
				controllerChkBox.setSelected(false);
			} else {
				enableMCodeSection(true);
				controllerChkBox.setSelected(true);
				if (itsAuto == 0) {
					autoChkBox.setSelected(false);
				} else {
					autoChkBox.setSelected(true);
				} // if
			} // if

			clwTxtField.initializeButtons(true);
			clwTxtField.setOwner(this);
			clwTxtField.setInitialValue(itsM_CLW);

			cclwTxtField.initializeButtons(true);
			cclwTxtField.setOwner(this);
			cclwTxtField.setInitialValue(itsM_CCLW);

		} // if

	} // setupMCodesSection

	/**
	 * Method Title : setupPanelHelp Method Description : Sets up the help for
	 * the panel by registering its help key with the frame.
	 * 
	 * @param theFrame
	 *            the frame the panel's associated with.
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {

		// The help key depends on itsMachType_Gen, which initializePanel sets from the option
		// file. Type 1 uses the plain key, and all other types use the key ending in "b".
		if (itsMachType_Gen == 1) {
			itsFrame.addHelpForPanel(this, "CPanel_CoolantCodes1G");
		} else {
			itsFrame.addHelpForPanel(this, "CPanel_CoolantCodes1Gb");
		} // if

	} // setupPanelHelp

	/**
	 * Method Title : setupoutputTypePanel Method Description : Sets up the
	 * contents of the Out[put Type panel
	 * 
	 */
	private void setupoutputTypePanel() {

		// A stored value of 1 checks the box. savePanelData writes 1 or 0 back from the box state.
		if (itsOutputOff == 1) {
			outputOffChkBox.setSelected(true);
		} else {
			outputOffChkBox.setSelected(false);
		} // if

		if (itsMachType_Gen == 1) {
			// For type 1 the M-code panel is hidden, and the output panel moves up from (290, 210)
			// into the top right area it leaves free.
			outputTypePanel.setBounds(new Rectangle(315, 15, 295, 170));
			zBlkRadBut.setEnabled(false);
			// For machine type 1 the Z option is disabled, and any stored value other than 1,
			// including 2, selects "On a block by itself". A save then writes 0 for that case.
			switch (itsOutput) {
			case 1:
				xyBlkRadBut.setSelected(true);
				break;
			default:
				blockRadBut.setSelected(true);
				break;
			} // switch
		} else {
			switch (itsOutput) {
			case 1:
				xyBlkRadBut.setSelected(true);
				break;
			case 2:
				zBlkRadBut.setSelected(true);
				break;
			default:
				blockRadBut.setSelected(true);
				break;
			} // switch
		} // if

	} // setupoutputTypePanel

	/**
	 * Method Title : turnOffCalc Method Description : turns off any calculator
	 * icons on the panel. This panel has none.
	 * 
	 * @param theVal
	 *            the calculator flag of the owner
	 */
	protected void turnOffCalc(boolean theVal) {

	} // turnOffCalc

	/**
	 * Class Name : CcontrollerEH Class Description : Handles the controller
	 * check box on the M-codes area of the panel.
	 */
	class CcontrollerEH implements ActionListener {

		/**
		 * Method Title : actionPerformed Method Description : Enables or
		 * disables the M-codes area based on the state of the combined
		 * M-codes check box.
		 * 
		 * @param e
		 *            the action event that called this method
		 */
		public void actionPerformed(ActionEvent e) {

			// Updating itsCombined is what lets savePanelData write the check box state to entry
			// 3977.
			if (controllerChkBox.isSelected() == true) {
				itsCombined = 1;
				enableMCodeSection(true);
			} else {
				itsCombined = 0;
				enableMCodeSection(false);
			} // if

		} // actionPerformed

	} // CcontrollerEH

} // CPanel_CoolantCodes1G
