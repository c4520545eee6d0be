/*
 * Builds and drives a Swing panel that edits prep/G-code values, the high-speed tapping value and
 * related controller flags in an option file. initializePanel stores the option file, calls
 * getPanelData to build one CPrepCodeItem per code through CPrepCodes and read several intcom
 * settings, then the setup methods push those values into numeric popup fields and checkboxes.
 * Field edits come back through onTextFieldChange, which updates the matching item and raises the
 * three-digit flag whenever a value exceeds 99. savePanelData writes every item and flag back and
 * also rewrites intcom codes 534, 535 and a unit-mode code. Every item field is null until
 * initializePanel has run, so neither onTextFieldChange nor savePanelData may be reached before
 * it.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>Title: Option File Generator</p>
 * <p>Description: Panel for editing Prep/G Codes</p>
 */

public class CPanel_PrepGCodes1G extends CPanel_Base implements ITextFieldPopupOwner, CDynaTextOwner {

	//help_ID
	private static final int ID1900 = 1900;
	/**
	 * Help topic numbers applied in setHelpIDs; each label shares its field's number, and the
	 * inch/metric pair and the absolute/incremental pair each share one number between both
	 * members.
	 */
	private static final int ID1901 = 1901;
	private static final int ID1902 = 1902;
	private static final int ID1903 = 1903;
	private static final int ID1904 = 1904;
	private static final int ID1905 = 1905;
	private static final int ID1906 = 1906;
	private static final int ID1907 = 1907;
	private static final int ID1908 = 1908;
	private static final int ID1909 = 1909;
	private static final int ID1910 = 1910;
	private static final int ID1911 = 1911;
	private static final int ID1912 = 1912;
	private static final int ID1913 = 1913;
	private static final int ID1914 = 1914;
	private static final int ID1915 = 1915;
	private static final int ID1916 = 1916;
	/**
	 * Returned by getPanelKey as this panel's identifier.
	 */
	private static final String PANEL_KEY = "PrepGCodes1G";

	//Store prep/g-codes
	private CPrepCodeItem itsAxesPreset;
	/**
	 * These items are created in getPanelData by createPrepCode with indexes 1 to 16, in this
	 * declaration order, and are rebuilt from the option file on every initializePanel or cancel.
	 */
	private CPrepCodeItem itsInchMode;
	private CPrepCodeItem itsMetricMode;
	private CPrepCodeItem itsAbsMode;
	private CPrepCodeItem itsIncrMode;
	private CPrepCodeItem itsCycleOff;
	private CPrepCodeItem itsCycleDrill;
	private CPrepCodeItem itsCycleCSink;
	private CPrepCodeItem itsCycleDeep;
	private CPrepCodeItem itsCycleTap;
	private CPrepCodeItem itsCycleBore;
	private CPrepCodeItem itsCycleReam;
	private CPrepCodeItem itsCycleThru;
	private CPrepCodeItem itsCycleFace;
	private CPrepCodeItem itsCycleMill;
	private CPrepCodeItem itsCycleBrkChp;

	/**
	 * Creates the items and later saves them; getPanelData replaces it each time, so items from an
	 * earlier load must not be mixed with this instance.
	 */
	private CPrepCodes itsCodes;
	/**
	 * Read from intcom 1864 and used only to set controllerChkBox at load; savePanelData writes
	 * the checkbox state to 1864, not this field.
	 */
	private int itsMultiple;
	/**
	 * 0 or 1, written to intcom 1894 on save. It is set to 1 by any edited value above 99, by
	 * isThreeDigit at load, and by selecting the checkbox; only the checkbox listener sets it back
	 * to 0.
	 */
	private int its3Digit;
	/**
	 * Number of digits after the decimal point in the tapping value. It is loaded from 3448 or
	 * 2715 and overwritten by convertTapHigh during save.
	 */
	private int itsDecimal;
	/**
	 * Tapping value with the decimal point removed, e.g. 84.2 held as 842 with itsDecimal 1. It is
	 * -32767 when NA is selected and negative when NR is selected.
	 */
	private int itsHigh;

	/**
	 * Default tab text, replaced in jbInit when the resource bundle supplies the tabTitle key.
	 */
	private String itsTabTitle = "Prep/G-Codes";
	
	CPanelWidget generalPanel = new CPanelWidget();
	CLabelWidget axesLbl = new CLabelWidget();
	CTextFieldPopup_Numeric axesTxtField = new CTextFieldPopup_Numeric();
	CPanelWidget inchMetricPanel = new CPanelWidget();
	CLabelWidget inchLbl = new CLabelWidget();
	CLabelWidget metricLbl = new CLabelWidget();
	CTextFieldPopup_Numeric inchTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric metricTxtField = new CTextFieldPopup_Numeric();
	CPanelWidget absolutePanel = new CPanelWidget();
	CLabelWidget absLbl = new CLabelWidget();
	CLabelWidget incLbl = new CLabelWidget();
	CTextFieldPopup_Numeric absTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric incTxtField = new CTextFieldPopup_Numeric();
	CPanelWidget prepCodePanel = new CPanelWidget();
	CLabelWidget offLbl = new CLabelWidget();
	CLabelWidget drillLbl = new CLabelWidget();
	CLabelWidget csinkLbl = new CLabelWidget();
	CLabelWidget deepLbl = new CLabelWidget();
	CLabelWidget tapLbl = new CLabelWidget();
	CLabelWidget boreLbl = new CLabelWidget();
	CLabelWidget reamLbl = new CLabelWidget();
	CLabelWidget thruLbl = new CLabelWidget();
	CLabelWidget faceLbl = new CLabelWidget();
	CLabelWidget millLbl = new CLabelWidget();
	CTextFieldPopup_Numeric offTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric drillTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric csinkTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric deepTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric tapTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric boreTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric reamTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric thruTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric faceTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric millTxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric brkchpTxtField = new CTextFieldPopup_Numeric();
	CLabelWidget brkchpLbl = new CLabelWidget();
	CCheckBoxWidget controllerChkBox = new CCheckBoxWidget();
	CPanelWidget tappingPanel = new CPanelWidget();
	CLabelWidget cycleTapLbl = new CLabelWidget();
	CCheckBoxWidget nrChkBox = new CCheckBoxWidget();
	CCheckBoxWidget naChkBox = new CCheckBoxWidget();
	/**
	 * Float entry for the tapping value; setupHighSection limits it to 0..999, and its text is
	 * parsed only at save by convertTapHigh.
	 */
	CDynaTextFloat tapHighTxtField = new CDynaTextFloat();
	CCheckBoxWidget threeDigitChkBox = new CCheckBoxWidget();
	CPanelWidget inchPanel = new CPanelWidget();
	CPanelWidget metricPanel = new CPanelWidget();
	CPanelWidget absPanel = new CPanelWidget();
	CPanelWidget incrPanel = new CPanelWidget();
	CPanelWidget labelPanel = new CPanelWidget();
	CPanelWidget widgetPanel = new CPanelWidget();
	GridLayout gridLayout2 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout2 = new FlowLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	FlowLayout flowLayout4 = new FlowLayout();
	FlowLayout flowLayout5 = new FlowLayout();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout5 = new GridLayout();
	/**
	 * Built in jbInit; the titles set there are replaced from the resource bundle when keys are
	 * found.
	 */
	TitledBorder titledBorder1;
	Border border1;
	TitledBorder titledBorder2;
	Border border2;
	TitledBorder titledBorder3;
	Border border3;
	TitledBorder titledBorder5;
	Border border5;
	TitledBorder titledBorder6;
	Border border6;
	FlowLayout flowLayout6 = new FlowLayout();

	/**
	 * Only layout, listeners and help ids are set up here; no option-file data is read, so the
	 * item fields stay null until initializePanel runs.
	 */
	public CPanel_PrepGCodes1G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
		super(theOwner, theFrame);
		jbInit();
		nrChkBox.addActionListener(new CnrEH());
		naChkBox.addActionListener(new CnaEH());
		threeDigitChkBox.addItemListener(new CThreeDigitEH());
		setHelpIDs();
	}

	/**
	 * <p>Title: CPanel_PrepGCodes1G.cancelPanelDataUpdates</p>
	 * <p>Description: Restores the panel to its state when initilaized.</p>
	 */
	protected void cancelPanelDataUpdates() {
		// Re-reading the owner's option file recreates every item in getPanelData, which discards
		// all unsaved edits and resets the widgets.
		initializePanel(itsOwner.getOptFile());
	}

	/**
	 * Removes the decimal point and records how many digits followed it in itsDecimal. Example:
	 * "84.25" gives aPt 2, pre "84", post "25", itsDecimal 5 - 3 = 2, and returns 8425; "84" sets
	 * itsDecimal 0 and returns 84. Because of that side effect, itsDecimal must be saved after
	 * this call.
	 */
	private int convertTapHigh() {
		String aStr = tapHighTxtField.getText();
		int aPt = aStr.indexOf(".");
		if (aPt != -1) { //The string has a decimal in it.
			String aPreStr = aStr.substring(0, aPt);
			String aPostStr = aStr.substring(aPt + 1);
			itsDecimal = aStr.length() - (aPt + 1);
			aStr = aPreStr.concat(aPostStr);
		}
		else { //The string does not have a decimal in it.
			itsDecimal = 0;
		}

		return CNumericUtils.textToInteger(aStr);
	}

	/**
	 * Only the label and float field are disabled; the NR and NA checkboxes stay enabled so the
	 * user can clear them again.
	 */
	private void enableSection(boolean isEnabled) {
		cycleTapLbl.setEnabled(isEnabled);
		tapHighTxtField.setEnabled(isEnabled);
	}

	/**
	 * Returns the frame that contains all of this panel's tabs
	 *
	 * @return Panel's frame
	 */
	public JFrame getFrame() {
		return itsFrame;
	}

	/**
	 * itsOptFile must be set first. Machine type 1 reads the tapping value from 3447/3448 and all
	 * other types from 2714/2715; savePanelData makes the same choice, so the pair is read and
	 * written from the same slots.
	 */
	protected void getPanelData() {
		//Create Prep/G-Codes
		itsCodes = new CPrepCodes(itsOptFile);
		itsAxesPreset = itsCodes.createPrepCode(1);
		itsInchMode = itsCodes.createPrepCode(2);
		itsMetricMode = itsCodes.createPrepCode(3);
		itsAbsMode = itsCodes.createPrepCode(4);
		itsIncrMode = itsCodes.createPrepCode(5);
		itsCycleOff = itsCodes.createPrepCode(6);
		itsCycleDrill = itsCodes.createPrepCode(7);
		itsCycleCSink = itsCodes.createPrepCode(8);
		itsCycleDeep = itsCodes.createPrepCode(9);
		itsCycleTap = itsCodes.createPrepCode(10);
		itsCycleBore = itsCodes.createPrepCode(11);
		itsCycleReam = itsCodes.createPrepCode(12);
		itsCycleThru = itsCodes.createPrepCode(13);
		itsCycleFace = itsCodes.createPrepCode(14);
		itsCycleMill = itsCodes.createPrepCode(15);
		itsCycleBrkChp = itsCodes.createPrepCode(16);

		itsMultiple = itsOptFile.getIntcomValue(1864);
		its3Digit = itsOptFile.getIntcomValue(1894);
		if (itsMachType_Gen == 1) {
			itsHigh = itsOptFile.getIntcomValue(3447);
			itsDecimal = itsOptFile.getIntcomValue(3448);
		}
		else {
			itsHigh = itsOptFile.getIntcomValue(2714);
			itsDecimal = itsOptFile.getIntcomValue(2715);
		}
	}

	/**
	 * Returns the panel key for this panel
	 *
	 * @return this panel's key
	 */
	public String getPanelKey() {
		return PANEL_KEY;
	}

	/**
	 * <p>Title: CPanel_PrepGCodes1G.getPanelTitle</p>
	 * <p>Description: Returns the title used in this panel's tab.</p>
	 * @return Tab's title
	 */
	public String getPanelTitle() {
		return itsTabTitle;
	}

	/**
	 * <p>Title: CPanel_PrepGCodes1G.initializePanel</p>
	 * <p>Description: Called when a panel is created to initialize basic data
	 * for the panel.</p>
	 */
	protected void initializePanel(CBaseOptFile theOptFile) {
		// The machine type must be known before getPanelData and the setup methods run, because
		// both pick intcom slots and the mill field state from it.
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();

		//Intialize General Section
		setupGeneralSection();

		//Intialize Inch/Metric Section
		setupInchMetricSection();

		//Intialize Abs/Inc Section
		setupAbsIncSection();

		//Intialize Cycle/G-Codes Section
		setupCycleCodesSection();

		//Intialize High Speed Tapping Section
		setupHighSection();

		//Intialize Controller Accept Codes Box
		if (itsMultiple == 1) {
			controllerChkBox.setSelected(true);
		}
		else {
			controllerChkBox.setSelected(false);
		}

		//Intialize Three Digit Box
		setupChkBox();

		//Set calculation state for panel.
		turnOffCalc(itsOwner.getCalcFlag());
	}

	/**
	 * Lays out the outer panel with absolute bounds and the sections inside it with grid or flow
	 * layouts. Texts are first set to English defaults and then looked up in the resource bundle.
	 * The first missing key throws, and the empty catch skips every lookup after it, so those
	 * widgets keep their defaults.
	 */
	private void jbInit() {
		this.setLayout(null);

		//Create borders for each section of the panel.
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"General");
		border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(1,10,10,5));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Inch / Metric");
		border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(3,10,5,5));
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Absolute / Incremental");
		border3 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(3,10,5,5));
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Cycle / G-Codes");
		border5 = BorderFactory.createCompoundBorder(titledBorder5,BorderFactory.createEmptyBorder(1,10,5,5));
		titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"High Speed Taping");
		border6 = BorderFactory.createCompoundBorder(titledBorder6,BorderFactory.createEmptyBorder(3,10,5,5));

		generalPanel.setLayout(flowLayout1);
		threeDigitChkBox.setText(" Prep and Aux Codes can be greater than 2 digits");
		threeDigitChkBox.setBounds(new Rectangle(25, 392, 380, 24));
		generalPanel.setBorder(border1);
		inchMetricPanel.setBorder(border2);
		absolutePanel.setBorder(border3);
		prepCodePanel.setBorder(border5);
		tappingPanel.setBorder(border6);
		gridLayout2.setColumns(1);
		gridLayout2.setHgap(0);
		gridLayout2.setRows(2);
		gridLayout2.setVgap(5);
		gridLayout3.setColumns(1);
		gridLayout3.setHgap(0);
		gridLayout3.setRows(2);
		gridLayout3.setVgap(5);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setVgap(1);
		inchPanel.setLayout(flowLayout2);
		metricPanel.setLayout(flowLayout3);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setVgap(1);
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setVgap(1);
		incrPanel.setLayout(flowLayout4);
		absPanel.setLayout(flowLayout5);
		flowLayout5.setAlignment(FlowLayout.LEFT);
		flowLayout5.setVgap(1);
		flowLayout4.setAlignment(FlowLayout.LEFT);
		flowLayout4.setHgap(5);
		flowLayout4.setVgap(1);
		axesLbl.setText("Axes Preset:");
		labelPanel.setLayout(gridLayout1);
		// Both column grids use 11 rows so each of the 11 cycle labels sits on the same row as its
		// field.
		gridLayout1.setRows(11);
		gridLayout1.setVgap(5);
		widgetPanel.setLayout(gridLayout5);
		gridLayout5.setRows(11);
		gridLayout5.setVgap(5);
		flowLayout6.setAlignment(FlowLayout.LEFT);

		//General Panel
		this.add(generalPanel);
		generalPanel.setBounds(new Rectangle(20, 10, 265, 60));
		// Shared sizes keep labels and fields aligned across the general, inch/metric and
		// absolute/incremental flow panels.
		Dimension aLblDim = new Dimension(143, 25);
		Dimension aWidgetDim = new Dimension(60, 25);

		axesLbl.setPreferredSize(aLblDim);
		axesTxtField.setPreferredSize(aWidgetDim);
		inchLbl.setPreferredSize(aLblDim);
		inchTxtField.setPreferredSize(aWidgetDim);
		metricLbl.setPreferredSize(aLblDim);
		metricTxtField.setPreferredSize(aWidgetDim);
		incLbl.setPreferredSize(aLblDim);
		incTxtField.setPreferredSize(aWidgetDim);
		absLbl.setPreferredSize(aLblDim);
		absTxtField.setPreferredSize(aWidgetDim);

		generalPanel.add(axesLbl);
		generalPanel.add(axesTxtField);

		//Inch/Metric Section
		inchMetricPanel.setLayout(gridLayout2);
		this.add(inchMetricPanel);
		inchMetricPanel.add(inchPanel, null);
		inchPanel.add(inchLbl, null);
		inchPanel.add(inchTxtField, null);
		inchMetricPanel.add(metricPanel, null);
		metricPanel.add(metricLbl, null);
		metricPanel.add(metricTxtField, null);
		inchMetricPanel.setBounds(new Rectangle(20, 80, 265, 90));
		inchLbl.setText("Inch Mode:");
		metricLbl.setText("Metric Mode:");

		//Absolute/Incremental Section
		absolutePanel.setLayout(gridLayout3);
		this.add(absolutePanel);
		absolutePanel.add(absPanel, null);
		absPanel.add(absLbl, null);
		absPanel.add(absTxtField, null);
		absolutePanel.add(incrPanel, null);
		incrPanel.add(incLbl, null);
		incrPanel.add(incTxtField, null);
		absolutePanel.setBounds(new Rectangle(20, 180, 265, 90));
		absLbl.setText("Absolute Mode:");
		incLbl.setText("Incremental Mode:");

		//Cycle/G-Codes Section
		prepCodePanel.setLayout(flowLayout6);
		this.add(prepCodePanel);
		prepCodePanel.add(labelPanel, null);
		prepCodePanel.setBounds(new Rectangle(300, 10, 220, 355));
		offLbl.setText("Cycle / Off:");
		drillLbl.setText("Cycle / Drill:");
		csinkLbl.setText("Cycle / CSink:");
		deepLbl.setText("Cycle / Deep:");
		tapLbl.setText("Cycle / Tap:");
		boreLbl.setText("Cycle / Bore:");
		reamLbl.setText("Cycle / Ream:");
		thruLbl.setText("Cycle / Thru:");
		faceLbl.setText("Cycle / Face:");
		millLbl.setText("Cycle / Mill:");
		brkchpLbl.setText("Cycle / Brkchp:");
		controllerChkBox.setText(" Controller will accept multiple prep /G-codes");
		controllerChkBox.setBounds(new Rectangle(25, 368, 380, 24));

		//High Speed Tapping Section
		tappingPanel.setLayout(null);
		this.add(tappingPanel);
		tappingPanel.setBounds(new Rectangle(20, 280, 265, 85));
		cycleTapLbl.setText("Cycle / Tap - High:");
		tappingPanel.add(cycleTapLbl);
		cycleTapLbl.setBounds(new Rectangle(20, 18, 150, 24));
		nrChkBox.setText("Not Req'd (NR)");
		tappingPanel.add(nrChkBox);
		nrChkBox.setBounds(new Rectangle(10, 50, 122, 24));
		naChkBox.setText(" Not Avail (NA)");
		tappingPanel.add(naChkBox);
		naChkBox.setBounds(new Rectangle(133, 50, 121, 24));
		tappingPanel.add(tapHighTxtField);
		// The label column (112) and field column (55) together fit within the 220-wide cycle
		// section in its flow layout.
		labelPanel.setPreferredSize(new Dimension(112, 320));
		widgetPanel.setPreferredSize(new Dimension(55, 320));
		this.add(threeDigitChkBox, null);
		this.add(controllerChkBox);
		labelPanel.add(offLbl, null);
		labelPanel.add(drillLbl, null);
		labelPanel.add(csinkLbl, null);
		labelPanel.add(deepLbl, null);
		labelPanel.add(tapLbl, null);
		labelPanel.add(boreLbl, null);
		labelPanel.add(reamLbl, null);
		labelPanel.add(thruLbl, null);
		labelPanel.add(faceLbl, null);
		labelPanel.add(millLbl, null);
		labelPanel.add(brkchpLbl, null);
		prepCodePanel.add(widgetPanel, null);
		widgetPanel.add(offTxtField, null);
		widgetPanel.add(drillTxtField, null);
		widgetPanel.add(csinkTxtField, null);
		widgetPanel.add(deepTxtField, null);
		widgetPanel.add(tapTxtField, null);
		widgetPanel.add(boreTxtField, null);
		widgetPanel.add(reamTxtField, null);
		widgetPanel.add(thruTxtField, null);
		widgetPanel.add(faceTxtField, null);
		widgetPanel.add(millTxtField, null);
		widgetPanel.add(brkchpTxtField, null);
		tapHighTxtField.setBounds(new Rectangle(170, 18, 60, 24));

		ResourceBundle aResources = ResourceManager.getResources();
		try {
			absLbl.setText(aResources.getString("CPanel_PrepGCodes1G.absLbl"));
			axesLbl.setText(aResources.getString("CPanel_PrepGCodes1G.axesLbl"));
			boreLbl.setText(aResources.getString("CPanel_PrepGCodes1G.boreLbl"));
			brkchpLbl.setText(aResources.getString("CPanel_PrepGCodes1G.brkchpLbl"));
			controllerChkBox.setText(aResources.getString("CPanel_PrepGCodes1G.controllerChkBox"));
			csinkLbl.setText(aResources.getString("CPanel_PrepGCodes1G.csinkLbl"));
			cycleTapLbl.setText(aResources.getString("CPanel_PrepGCodes1G.cycleTapLbl"));
			deepLbl.setText(aResources.getString("CPanel_PrepGCodes1G.deepLbl"));
			drillLbl.setText(aResources.getString("CPanel_PrepGCodes1G.drillLbl"));
			faceLbl.setText(aResources.getString("CPanel_PrepGCodes1G.faceLbl"));
			incLbl.setText(aResources.getString("CPanel_PrepGCodes1G.incLbl"));
			inchLbl.setText(aResources.getString("CPanel_PrepGCodes1G.inchLbl"));
			metricLbl.setText(aResources.getString("CPanel_PrepGCodes1G.metricLbl"));
			millLbl.setText(aResources.getString("CPanel_PrepGCodes1G.millLbl"));
			naChkBox.setText(aResources.getString("CPanel_PrepGCodes1G.naChkBox"));
			nrChkBox.setText(aResources.getString("CPanel_PrepGCodes1G.nrChkBox"));
			offLbl.setText(aResources.getString("CPanel_PrepGCodes1G.offLbl"));
			reamLbl.setText(aResources.getString("CPanel_PrepGCodes1G.reamLbl"));
			tapLbl.setText(aResources.getString("CPanel_PrepGCodes1G.tapLbl"));
			thruLbl.setText(aResources.getString("CPanel_PrepGCodes1G.thruLbl"));

			//Sets the title for the tab
			itsTabTitle = aResources.getString("CPanel_PrepGCodes1G.tabTitle");

			titledBorder1.setTitle(aResources.getString("CPanel_PrepGCodes1G.titledBorder1"));
			titledBorder2.setTitle(aResources.getString("CPanel_PrepGCodes1G.titledBorder2"));
			titledBorder3.setTitle(aResources.getString("CPanel_PrepGCodes1G.titledBorder3"));
			titledBorder5.setTitle(aResources.getString("CPanel_PrepGCodes1G.titledBorder5"));
			titledBorder6.setTitle(aResources.getString("CPanel_PrepGCodes1G.titledBorder6"));
			threeDigitChkBox.setText(aResources.getString("CPanel_AuxMCodes1G.threeDigitChkBox"));
		}
		catch (Exception e) {
		}

	}

	/**
	 * Left empty: the tapping text is not tracked while it is edited and is read only by
	 * savePanelData.
	 */
	public void onDynaTextChange(CDynaText theDynaText, String theNewVal) {

	}

	public void onFormatChange(CTextFieldPopup_Base theWidget) {

	}

	/**
	 * Picks the item by comparing the widget with each field. The final else treats any unmatched
	 * widget as the break-chip field. The threshold is strict: a value of 100 sets its3Digit to 1,
	 * while 99 does not. This method never clears the flag.
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
		if (theWidget.equals(axesTxtField)) {
			itsAxesPreset.updateValueFromWidget(theWidget.getText());
			if (itsAxesPreset.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(inchTxtField)) {
			itsInchMode.updateValueFromWidget(theWidget.getText());
			// Re-running the section setup updates button 102 on the partner field, whose state
			// depends on this new value.
			setupInchMetricSection();
			if (itsInchMode.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(metricTxtField)) {
			itsMetricMode.updateValueFromWidget(theWidget.getText());
			setupInchMetricSection();
			if (itsMetricMode.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(absTxtField)) {
			itsAbsMode.updateValueFromWidget(theWidget.getText());
			setupAbsIncSection();
			if (itsAbsMode.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(incTxtField)) {
			itsIncrMode.updateValueFromWidget(theWidget.getText());
			setupAbsIncSection();
			if (itsIncrMode.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(offTxtField)) {
			itsCycleOff.updateValueFromWidget(theWidget.getText());
			if (itsCycleOff.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(drillTxtField)) {
			itsCycleDrill.updateValueFromWidget(theWidget.getText());
			if (itsCycleDrill.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(csinkTxtField)) {
			itsCycleCSink.updateValueFromWidget(theWidget.getText());
			if (itsCycleCSink.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(deepTxtField)) {
			itsCycleDeep.updateValueFromWidget(theWidget.getText());
			if (itsCycleDeep.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(tapTxtField)) {
			itsCycleTap.updateValueFromWidget(theWidget.getText());
			if (itsCycleTap.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(boreTxtField)) {
			itsCycleBore.updateValueFromWidget(theWidget.getText());
			if (itsCycleBore.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(reamTxtField)) {
			itsCycleReam.updateValueFromWidget(theWidget.getText());
			if (itsCycleReam.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(thruTxtField)) {
			itsCycleThru.updateValueFromWidget(theWidget.getText());
			if (itsCycleThru.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(faceTxtField)) {
			itsCycleFace.updateValueFromWidget(theWidget.getText());
			if (itsCycleFace.getValue() > 99) {
				its3Digit = 1;
			}
		}
		else if (theWidget.equals(millTxtField)) {
			// Machine type 1 ignores mill edits, which matches the disabled field there and the
			// skipped mill save.
			if (itsMachType_Gen != 1) {
				itsCycleMill.updateValueFromWidget(theWidget.getText());
				if (itsCycleMill.getValue() > 99) {
					its3Digit = 1;
				}
			}
		}
		else {
			itsCycleBrkChp.updateValueFromWidget(theWidget.getText());
			if (itsCycleBrkChp.getValue() > 99) {
				its3Digit = 1;
			}
		}

		// The checkbox is only ever checked here, never unchecked, so a value edited back below
		// 100 leaves the flag set.
		if (its3Digit == 1) {
			threeDigitChkBox.setSelected(true);
		}
	}

	/**
	 * <p>Title: CPanel_PrepGCodes1G.savePanelData</p>
	 * <p>Description: Stores the data on the form.</p>
	 */
	protected void savePanelData() {
		//Save prep/g-code values
		itsCodes.savePrepCode(itsAxesPreset);
		itsCodes.savePrepCode(itsInchMode);
		itsCodes.savePrepCode(itsMetricMode);
		itsCodes.savePrepCode(itsAbsMode);
		itsCodes.savePrepCode(itsIncrMode);
		itsCodes.savePrepCode(itsCycleOff);
		itsCodes.savePrepCode(itsCycleDrill);
		itsCodes.savePrepCode(itsCycleCSink);
		itsCodes.savePrepCode(itsCycleDeep);
		itsCodes.savePrepCode(itsCycleTap);
		itsCodes.savePrepCode(itsCycleBore);
		itsCodes.savePrepCode(itsCycleReam);
		itsCodes.savePrepCode(itsCycleThru);
		itsCodes.savePrepCode(itsCycleFace);
		itsCodes.savePrepCode(itsCycleBrkChp);
		// The mill item is not written for machine type 1, so its stored value stays as loaded.
		if (itsMachType_Gen != 1) {
			itsCodes.savePrepCode(itsCycleMill);
		}

		//Controller Accepts Multiple Codes Box
		if (controllerChkBox.isSelected()) {
			itsOptFile.setIntcomValue(1864, 1);
		}
		else {
			itsOptFile.setIntcomValue(1864, 0);
		}

		//High Speed Tapping
		if (naChkBox.isSelected()) {
			itsHigh = -32767;
		}
		else if (nrChkBox.isSelected()) {
			itsHigh = 0 - convertTapHigh();
		}
		else {
			itsHigh = convertTapHigh();
		}

		// The same slot pair that getPanelData read for this machine type.
		if (itsMachType_Gen == 1) {
			itsOptFile.setIntcomValue(3447, itsHigh);
			itsOptFile.setIntcomValue(3448, itsDecimal);
		}
		else {
			itsOptFile.setIntcomValue(2714, itsHigh);
			itsOptFile.setIntcomValue(2715, itsDecimal);
		}

		//Controller Accepts More than 2 Digit Codes Box
		itsOptFile.setIntcomValue(1894, its3Digit);

		//Code 534
		int aVal = Math.abs(itsOptFile.getIntcomValue(534));
		int aAbsVal = itsAbsMode.getValue();
		int aIncVal = itsIncrMode.getValue();
		if (aVal == Math.abs(itsAbsMode.getPrvValue()) && aAbsVal != -32767) {
			aVal = itsAbsMode.getValue();
		}
		else if (aVal == Math.abs(itsIncrMode.getPrvValue()) && aIncVal != -32767) {
			aVal = itsIncrMode.getValue();
		}
		else if (aAbsVal != -32767){
			aVal = aAbsVal;
		}
		else if (aIncVal != -32767) {
			aVal = aIncVal;
		}
		itsOptFile.setIntcomValue(534, aVal);

		//Code 535
		if (itsOptFile.getIntcomValue(535) != -32767) {
			itsOptFile.setIntcomValue(535, aVal);
		}

		//Codes 4338 or 1833
		//If inch or metric is NA, set it's corresponding code to not inch or metric.
		if (itsFrame.getOFGVersion() == 2) { //Generation 2 files
			int aPrepMode = itsOptFile.getIntcomValue(4338);
			if (itsInchMode.getIsNA()) {
				if (aPrepMode == 1) { // If prep mode is Inch
					aPrepMode = 0; // Make prep mode neither
				}
				itsOptFile.setIntcomValue(4338, aPrepMode);
			}

			if(itsMetricMode.getIsNA()) {
				if (aPrepMode == 2) { // If prep mode is Metric
					aPrepMode = 0; // Make prep mode neither
				}
				itsOptFile.setIntcomValue(4338, aPrepMode);
			}
		}
		else { //Generation 1 files
			// For inch NA the mapping is 1→4, 2→3, 11→14 and 12→13; for metric NA it is the
			// reverse. aModeCode carries over between the two steps, so with both NA and 1833 at 1
			// the value goes 1→4→1 and 1 is stored.
			int aModeCode = itsOptFile.getIntcomValue(1833);
			if (itsInchMode.getIsNA()) {
				if (aModeCode == 1) {
					aModeCode = 4;
				}
				else if (aModeCode == 2) {
					aModeCode = 3;
				}
				else if (aModeCode == 11) {
					aModeCode = 14;
				}
				else if (aModeCode == 12) {
					aModeCode = 13;
				}
				itsOptFile.setIntcomValue(1833, aModeCode);
			}

			if (itsMetricMode.getIsNA()) {
				if (aModeCode == 3) {
					aModeCode = 2;
				}
				else if (aModeCode == 4) {
					aModeCode = 1;
				}
				else if (aModeCode == 13) {
					aModeCode = 12;
				}
				else if (aModeCode == 14) {
					aModeCode = 11;
				}
				itsOptFile.setIntcomValue(1833, aModeCode);
			}
		}

	}

	/**
	 * Both a field and its label get the same topic, so help resolves the same way from either.
	 */
	private void setHelpIDs() {
		axesTxtField.setHelpID(ID1900);
		inchTxtField.setHelpID(ID1901);
		metricTxtField.setHelpID(ID1901);
		absTxtField.setHelpID(ID1902);
		incTxtField.setHelpID(ID1902);
		tapHighTxtField.setHelpID(ID1903);
		axesLbl.setHelpID(ID1900);
		inchLbl.setHelpID(ID1901);
		metricLbl.setHelpID(ID1901);
		absLbl.setHelpID(ID1902);
		incLbl.setHelpID(ID1902);
		cycleTapLbl.setHelpID(ID1903);
		controllerChkBox.setHelpID(ID1904);
		threeDigitChkBox.setHelpID(ID1905);
		offTxtField.setHelpID(ID1906);
		drillTxtField.setHelpID(ID1907);
		csinkTxtField.setHelpID(ID1908);
		deepTxtField.setHelpID(ID1909);
		tapTxtField.setHelpID(ID1910);
		boreTxtField.setHelpID(ID1911);
		reamTxtField.setHelpID(ID1912);
		thruTxtField.setHelpID(ID1913);
		faceTxtField.setHelpID(ID1914);
		millTxtField.setHelpID(ID1915);
		brkchpTxtField.setHelpID(ID1916);
		offLbl.setHelpID(ID1906);
		drillLbl.setHelpID(ID1907);
		csinkLbl.setHelpID(ID1908);
		deepLbl.setHelpID(ID1909);
		tapLbl.setHelpID(ID1910);
		boreLbl.setHelpID(ID1911);
		reamLbl.setHelpID(ID1912);
		thruLbl.setHelpID(ID1913);
		faceLbl.setHelpID(ID1914);
		millLbl.setHelpID(ID1915);
		brkchpLbl.setHelpID(ID1916);
	}

	/**
	 * <p>Title: CPanel_PrepGCodes1G.setTabs</p>
	 * <p>Description: Sets tabs for the panel.</p>
	 */
	protected void setTabs() {
		// Registers this panel with the owner without creating sub-tabs.
		itsOwner.addPanelNoTabs(this);
	}

	/**
	 * <p>Title: CPanel_PrepGCodes1G.setVariablesToNull</p>
	 * <p>Description: Nothing needs to be cleared for this panel.</p>
	 */
	protected void setVariablesToNull() {
	}

	/**
	 * Each field's button 102 is disabled while the partner's value is -32767 and enabled
	 * otherwise. onTextFieldChange reruns this after either edit so the pair stays consistent;
	 * owner and buttons are re-initialized on each call.
	 */
	private void setupAbsIncSection() {
		absTxtField.initializeButtons(true);
		absTxtField.setOwner(this);
		int aAbsVal = itsAbsMode.getValue();
		absTxtField.setInitialValue(aAbsVal);
		incTxtField.initializeButtons(true);
		incTxtField.setOwner(this);
		int aIncVal = itsIncrMode.getValue();
		incTxtField.setInitialValue(aIncVal);
		if (aAbsVal == -32767) {
			incTxtField.setOneButton(102, false);
		}
		else {
			incTxtField.setOneButton(102, true);
		}

		if (aIncVal == -32767) {
			absTxtField.setOneButton(102, false);
		}
		else {
			absTxtField.setOneButton(102, true);
		}
	}

	/**
	 * its3Digit comes from intcom 1894 and is forced to 1 when any current code needs three
	 * digits; it is never forced to 0 here.
	 */
	private void setupChkBox() {
		if (itsCodes.isThreeDigit()) {
			its3Digit = 1;
		}

		if (its3Digit == 1) {
			threeDigitChkBox.setSelected(true);
		}
		else { //its3Digit == 0
			threeDigitChkBox.setSelected(false);
		}
	}

	private void setupCycleCodesSection() {
		offTxtField.initializeButtons(true);
		offTxtField.setOwner(this);
		offTxtField.setInitialValue(itsCycleOff.getValue());

		drillTxtField.initializeButtons(true);
		drillTxtField.setOwner(this);
		drillTxtField.setInitialValue(itsCycleDrill.getValue());

		csinkTxtField.initializeButtons(true);
		csinkTxtField.setOwner(this);
		csinkTxtField.setInitialValue(itsCycleCSink.getValue());

		deepTxtField.initializeButtons(true);
		deepTxtField.setOwner(this);
		deepTxtField.setInitialValue(itsCycleDeep.getValue());

		tapTxtField.initializeButtons(true);
		tapTxtField.setOwner(this);
		tapTxtField.setInitialValue(itsCycleTap.getValue());

		boreTxtField.initializeButtons(true);
		boreTxtField.setOwner(this);
		boreTxtField.setInitialValue(itsCycleBore.getValue());

		reamTxtField.initializeButtons(true);
		reamTxtField.setOwner(this);
		reamTxtField.setInitialValue(itsCycleReam.getValue());

		thruTxtField.initializeButtons(true);
		thruTxtField.setOwner(this);
		thruTxtField.setInitialValue(itsCycleThru.getValue());

		faceTxtField.initializeButtons(true);
		faceTxtField.setOwner(this);
		faceTxtField.setInitialValue(itsCycleFace.getValue());

		millTxtField.initializeButtons(true);
		millTxtField.setOwner(this);
		millTxtField.setInitialValue(itsCycleMill.getValue());
		// For machine type 1 the mill value is still shown but cannot be edited or opened as a
		// popup.
		if (itsMachType_Gen == 1) {
			millTxtField.setPopupEditable(false);
			millTxtField.setEnabled(false);
			millLbl.setEnabled(false);
		}

		brkchpTxtField.initializeButtons(true);
		brkchpTxtField.setOwner(this);
		brkchpTxtField.setInitialValue(itsCycleBrkChp.getValue());
	}

	private void setupGeneralSection() {
		axesTxtField.initializeButtons(true);
		axesTxtField.setOwner(this);
		axesTxtField.setInitialValue(itsAxesPreset.getValue());
	}

	/**
	 * Interprets itsHigh as follows: -32767 selects NA; values between -32767 and 0 (both
	 * exclusive) select NR; anything else is shown as text. In the NR and NA cases the text field
	 * is not updated and keeps its earlier text.
	 */
	private void setupHighSection() {
		tapHighTxtField.setMax(999);
		tapHighTxtField.setMin(0);
		tapHighTxtField.setOwner(this);

		if (itsHigh == -32767) {
			naChkBox.setSelected(true);
			nrChkBox.setSelected(false);
			enableSection(false);
		}
		else if (itsHigh > -32767 && itsHigh < 0) {
			nrChkBox.setSelected(true);
			naChkBox.setSelected(false);
			enableSection(false);
		}
		else {
			enableSection(true);
			naChkBox.setSelected(false);
			nrChkBox.setSelected(false);

			// Reinserts the decimal point. Example: 842 with itsDecimal 1 gives "84.2". 5 with
			// itsDecimal 2 is padded to "05", the point goes at 0 to give ".05", and the check
			// below turns that into "0.05". With itsDecimal 0, 84 becomes "84.0".
			String aVal = CNumericUtils.integerToText(itsHigh);
			if (itsDecimal > 0) {
				//Pad with leading zeros so the decimal point fits
				while (aVal.length() < itsDecimal) {
					aVal = "0" + aVal;
				}
				int aPt = aVal.length() - itsDecimal;
				String aPreDec = aVal.substring(0, aPt);
				String aPostDec = aVal.substring(aPt);
				aVal = aPreDec + "." + aPostDec;
			}
			else {
				aVal = aVal +"."+ "0";
			}

			if (aVal.startsWith(".")) {
				aVal = "0" + aVal;
			}
			tapHighTxtField.setText(aVal);
		}
	}

	private void setupInchMetricSection() {
		inchTxtField.initializeButtons(true);
		inchTxtField.setOwner(this);
		int aInchVal = itsInchMode.getValue();
		inchTxtField.setInitialValue(aInchVal);
		metricTxtField.initializeButtons(true);
		metricTxtField.setOwner(this);
		int aMetricVal = itsMetricMode.getValue();
		metricTxtField.setInitialValue(aMetricVal);
		if (aInchVal == -32767) {
			metricTxtField.setOneButton(102, false);
		}
		else {
			metricTxtField.setOneButton(102, true);
		}

		if (aMetricVal == -32767) {
			inchTxtField.setOneButton(102, false);
		}
		else {
			inchTxtField.setOneButton(102, true);
		}
	}

	/**
	 * Adds help topic files to the help frame for this panel.
	 *
	 * @param theFrame Frame this panel is on
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		// Machine type 1 loads one help set and every other type loads the "b" variant.
		if (itsMachType_Gen == 1) {
			itsFrame.addHelpForPanel(this, "CPanel_PrepGCodes1G");
		}
		else {
			itsFrame.addHelpForPanel(this, "CPanel_PrepGCodes1Gb");
		}
	}

	/**
	 * <p>Title: CPanel_PrepGCodes1G.turnOffCalc</p>
	 * <p>Description: Used to enable calculations for this panel's calcFlags.</p>
	 * @param theVal whether calculation is on
	 */
	protected void turnOffCalc(boolean theVal) {
		// Only the tapping float field takes part in calculation mode.
		tapHighTxtField.setIsCalcOn(theVal, itsFrame);
	}

	/**
	 * Keeps NR and NA mutually exclusive. Unchecking NR re-enables the section and resets the text
	 * to the fixed "84.2", replacing whatever was there before.
	 */
	class CnrEH implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			if (nrChkBox.isSelected()) {
				naChkBox.setSelected(false);
				enableSection(false);
			}
			else {
				enableSection(true);
				tapHighTxtField.setText("84.2");
			}
		}
	}

	/**
	 * Mirror of CnrEH for the NA box: checking it clears NR and disables the section, and
	 * unchecking it resets the text to "84.2".
	 */
	class CnaEH implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			if (naChkBox.isSelected()) {
				nrChkBox.setSelected(false);
				enableSection(false);
			}
			else {
				enableSection(true);
				tapHighTxtField.setText("84.2");
			}
		}
	}

	/**
	 * Unchecking is refused while any current prep or aux code needs three digits; the box is
	 * re-selected after an error message. its3Digit is set to 0 before that check, so the refusal
	 * depends on re-selecting the box. The message falls back to the English default when the
	 * resource key is missing.
	 */
	class CThreeDigitEH implements ItemListener {

		public void itemStateChanged(ItemEvent e) {
			CPrepCodes aCode = new CPrepCodes(itsOptFile);
			if (threeDigitChkBox.isSelected()) {
				its3Digit = 1;
			}
			else {
				its3Digit = 0;
				if (aCode.isCurrentCodes3Digit()) {
					//Something in this box is 3 digit, can't uncheck!
					String aMsg = "At least one Prep Code or Aux Code is greater than 2 digits.  Cannot uncheck this box";
					ResourceBundle aResources = ResourceManager.getResources();
					try {
						aMsg = aResources.getString("CPanel_AuxMCodes1G.aMsg");
					}
					catch (Exception ex) {
						//Use default messages
					}

					CMessageBox.errorMessage(itsFrame, aMsg, "Option File Generator");
					threeDigitChkBox.setSelected(true);
				}
			}
		}
	}
}
