/*
 * Swing panel that lets the user edit eight directional prep codes, each held in one integer slot
 * of the option file at indices 2467 to 2474 in order. The constructor builds the fixed layout
 * once through jbInit and then gives every widget the same help ID. initializePanel must run
 * before the panel shows data: it stores the option file, copies the eight slots into the itsDir
 * fields with getPanelData, and loads those values into the text fields with setupCodesSection.
 * savePanelData writes the field contents back to the same slots, and cancelPanelDataUpdates
 * re-runs initializePanel to discard unsaved edits.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 *  This class will act as the main option file interface panel for the option file
 *  cutter comp section
 */
public class CPanel_CutterComp2M extends CPanel_Base
		implements ITextFieldPopupOwner {
	/**
	 * Help ID that setHelpIDs gives to all eight labels and all eight text fields, so every part
	 * of the panel opens the same help topic.
	 */
	private final static int HELP_ID = 1990;
	/**
	 * Key that identifies this panel, returned by getPanelKey.
	 */
	private final static String PANEL_KEY = "CutterComp2M";

	Border border1;
	Border border2;
	JPanel codesPanel = new JPanel();
	CLabelWidget dir1Lbl = new CLabelWidget();
	CLabelWidget dir2Lbl = new CLabelWidget();
	CLabelWidget dir3Lbl = new CLabelWidget();
	CLabelWidget dir4Lbl = new CLabelWidget();
	CLabelWidget dir5Lbl = new CLabelWidget();
	CLabelWidget dir6Lbl = new CLabelWidget();
	CLabelWidget dir7Lbl = new CLabelWidget();
	CLabelWidget dir8Lbl = new CLabelWidget();
	CTextFieldPopup_Numeric dir1TxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric dir2TxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric dir3TxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric dir4TxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric dir5TxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric dir6TxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric dir7TxtField = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric dir8TxtField = new CTextFieldPopup_Numeric();
	CPanelWidget txtFieldPanel = new CPanelWidget();
	CPanelWidget labelPanel = new CPanelWidget();
	GridLayout gridLayoutLabels = new GridLayout();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayoutCodes = new GridLayout();
	TitledBorder titledBorder1;
	/**
	 * Values read by getPanelData from slots 2467 to 2474, one per code. They only seed the text
	 * fields; savePanelData reads from the widgets, not from these fields.
	 */
	private int itsDir1;
	private int itsDir2;
	private int itsDir3;
	private int itsDir4;
	private int itsDir5;
	private int itsDir6;
	private int itsDir7;
	private int itsDir8;

	/**
	 * English default, kept as the tab title if the resource lookup in jbInit fails before it
	 * reaches the title key.
	 */
	private String itsTabTitle = "Directional Prep Codes";



	/**
	 *  Constructor for the panel, taking as parameters the applicaiton frame and
	 *  the app's data utilities
	 *
	 *@param  theFrame  Application Frame
	 */
	public CPanel_CutterComp2M(COptionFileGenFrame theFrame,
			COptFileDocument theOwner) {
		super(theOwner, theFrame);

		// Both the label column and the field column use eight rows with the same vertical gap, so
		// each label lines up with its text field.
		gridLayoutLabels.setRows(8);
		gridLayoutLabels.setVgap(5);

		gridLayout1.setRows(8);
		gridLayout1.setVgap(5);

		// Places the label panel and the text field panel side by side inside codesPanel.
		gridLayoutCodes.setColumns(2);

		// Builds the components before setHelpIDs runs, so the help IDs are set on widgets that
		// are already in place.
		jbInit();
		setHelpIDs();
	}

	/**
	 * Reloads from the owner's current option file, so any unsaved text in the fields is replaced
	 * by the stored values.
	 */
	protected void cancelPanelDataUpdates() {
		this.initializePanel(itsOwner.getOptFile());
	}

	public JFrame getFrame() {
		return itsFrame;
	}

	/**
	 *  Reads the directional prep codes for this panel from the option file
	 */
	protected void getPanelData() {
		// Code #n lives in slot 2466 + n, so code #5 reads slot 2471. savePanelData must use the
		// same numbers or edits would land in other slots.
		itsDir1 = itsOptFile.getIntcomValue(2467);
		itsDir2 = itsOptFile.getIntcomValue(2468);
		itsDir3 = itsOptFile.getIntcomValue(2469);
		itsDir4 = itsOptFile.getIntcomValue(2470);

		itsDir5 = itsOptFile.getIntcomValue(2471);
		itsDir6 = itsOptFile.getIntcomValue(2472);
		itsDir7 = itsOptFile.getIntcomValue(2473);
		itsDir8 = itsOptFile.getIntcomValue(2474);
	}

	public String getPanelKey() {
		return PANEL_KEY;
	}

	/**
	 *  Gets the title for the tab whose panel this method is in.
	 *
	 *@return    The Title value
	 */
	public String getPanelTitle() {
		return itsTabTitle;
	}

	/**
	 *  This method will be called to initialize the base panel contents
	 *
	 *@param  theOptFile  Pointer to the master cuttercomp optfile
	 */
	protected void initializePanel(CBaseOptFile theOptFile) {
		// itsOptFile must be set first, because getPanelData reads from it; setupCodesSection then
		// needs the itsDir values that getPanelData has just filled.
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();

		getPanelData();
		setupCodesSection();
		turnOffCalc(itsOwner.getCalcFlag());

	}

	private void jbInit() {
		// With a null layout, codesPanel appears only where setBounds places it, so its bounds
		// must be set before the panel is shown.
		this.setLayout(null);
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "Prep / G-Codes");
		border1 = BorderFactory.createCompoundBorder(titledBorder1,
				BorderFactory.createEmptyBorder(5, 10, 10, 5));

		// Empty insets of 55 on the left and right narrow the text fields inside their column.
		border2 = BorderFactory.createEmptyBorder(0, 55, 0, 55);

		codesPanel.setBorder(border1);
		codesPanel.setLayout(gridLayoutCodes);
		labelPanel.setLayout(gridLayoutLabels);


		codesPanel.setBounds(new Rectangle(30, 35, 370, 295));
		// English defaults for the label texts. The resource lookup further down replaces each of
		// them when its key is found.
		dir1Lbl.setText("Directional Prep Code #1:");


		dir2Lbl.setText("Directional Prep Code #2:");

		dir3Lbl.setText("Directional Prep Code #3:");

		dir4Lbl.setText("Directional Prep Code #4:");

		dir5Lbl.setText("Directional Prep Code #5:");

		dir6Lbl.setText("Directional Prep Code #6:");

		dir7Lbl.setText("Directional Prep Code #7:");

		dir8Lbl.setText("Directional Prep Code #8:");

		txtFieldPanel.setBorder(border2);
		txtFieldPanel.setLayout(gridLayout1);

		//Code Panel
		codesPanel.add(labelPanel, null);
		codesPanel.add(txtFieldPanel, null);


		labelPanel.add(dir1Lbl, null);
		labelPanel.add(dir2Lbl, null);
		labelPanel.add(dir3Lbl, null);
		labelPanel.add(dir4Lbl, null);
		labelPanel.add(dir5Lbl, null);
		labelPanel.add(dir6Lbl, null);
		labelPanel.add(dir7Lbl, null);
		labelPanel.add(dir8Lbl, null);

		txtFieldPanel.add(dir1TxtField, null);
		txtFieldPanel.add(dir2TxtField, null);
		txtFieldPanel.add(dir3TxtField, null);
		txtFieldPanel.add(dir4TxtField, null);
		txtFieldPanel.add(dir5TxtField, null);
		txtFieldPanel.add(dir6TxtField, null);
		txtFieldPanel.add(dir7TxtField, null);
		txtFieldPanel.add(dir8TxtField, null);

		this.add(codesPanel);

		// Localized texts override the defaults set above.
		ResourceBundle aResources = ResourceManager.getResources();

		// A missing key throws and ends this block at that point. Labels set before it keep their
		// localized text, and those after it, along with the tab title and border title, keep
		// their English defaults, because the catch does nothing.
		try {
			this.dir1Lbl.setText(aResources.getString("CPanel_CutterComp2M.dir1Lbl"));
			this.dir2Lbl.setText(aResources.getString("CPanel_CutterComp2M.dir2Lbl"));
			this.dir3Lbl.setText(aResources.getString("CPanel_CutterComp2M.dir3Lbl"));
			this.dir4Lbl.setText(aResources.getString("CPanel_CutterComp2M.dir4Lbl"));
			this.dir5Lbl.setText(aResources.getString("CPanel_CutterComp2M.dir5Lbl"));
			this.dir6Lbl.setText(aResources.getString("CPanel_CutterComp2M.dir6Lbl"));
			this.dir7Lbl.setText(aResources.getString("CPanel_CutterComp2M.dir7Lbl"));
			this.dir8Lbl.setText(aResources.getString("CPanel_CutterComp2M.dir8Lbl"));
			itsTabTitle = aResources.getString("CPanel_CutterComp2M.tabTitle");
			titledBorder1.setTitle(aResources.getString("CPanel_CutterComp2M.titledBorder1"));
		} catch (Exception ex) {}
	}

	/**
	 * Required by ITextFieldPopupOwner; format changes need no handling here.
	 */
	public void onFormatChange(CTextFieldPopup_Base theWidget) {
		//Not used
	}

	/**
	 * Required by ITextFieldPopupOwner; edits are not handled per keystroke and are collected only
	 * when savePanelData runs.
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
		//Not used here.
	}

	/**
	 * For each code, the field text and the field's previous value go to
	 * CNumericUtils.convertNumWidgetVal, and the result is written to that code's slot. For
	 * example, code #3 goes to slot 2469, the same slot getPanelData read it from.
	 */
	protected void savePanelData() {
		String aVal;
		int aPrv;

		//Directions 1 - 8
		aVal = dir1TxtField.getText();
		aPrv = dir1TxtField.getPrvVal();
		itsOptFile.setIntcomValue(2467,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = dir2TxtField.getText();
		aPrv = dir2TxtField.getPrvVal();
		itsOptFile.setIntcomValue(2468,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = dir3TxtField.getText();
		aPrv = dir3TxtField.getPrvVal();
		itsOptFile.setIntcomValue(2469,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = dir4TxtField.getText();
		aPrv = dir4TxtField.getPrvVal();
		itsOptFile.setIntcomValue(2470,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = dir5TxtField.getText();
		aPrv = dir5TxtField.getPrvVal();
		itsOptFile.setIntcomValue(2471,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = dir6TxtField.getText();
		aPrv = dir6TxtField.getPrvVal();
		itsOptFile.setIntcomValue(2472,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = dir7TxtField.getText();
		aPrv = dir7TxtField.getPrvVal();
		itsOptFile.setIntcomValue(2473,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));

		aVal = dir8TxtField.getText();
		aPrv = dir8TxtField.getPrvVal();
		itsOptFile.setIntcomValue(2474,
				CNumericUtils.convertNumWidgetVal(aVal, aPrv));
	}

	/**
	 * One shared ID for every label and field, taken from HELP_ID.
	 */
	private void setHelpIDs() {
		dir1TxtField.setHelpID(HELP_ID);
		dir2TxtField.setHelpID(HELP_ID);
		dir3TxtField.setHelpID(HELP_ID);
		dir4TxtField.setHelpID(HELP_ID);
		dir5TxtField.setHelpID(HELP_ID);
		dir6TxtField.setHelpID(HELP_ID);
		dir7TxtField.setHelpID(HELP_ID);
		dir8TxtField.setHelpID(HELP_ID);

		dir1Lbl.setHelpID(HELP_ID);
		dir2Lbl.setHelpID(HELP_ID);
		dir3Lbl.setHelpID(HELP_ID);
		dir4Lbl.setHelpID(HELP_ID);
		dir5Lbl.setHelpID(HELP_ID);
		dir6Lbl.setHelpID(HELP_ID);
		dir7Lbl.setHelpID(HELP_ID);
		dir8Lbl.setHelpID(HELP_ID);
	}

	/**
	 * This panel holds no references that need clearing.
	 */
	protected void setVariablesToNull() {}

	/**
	 *  Sets the code values in the widgets in the Codes Section.
	 */
	public void setupCodesSection() {
		// The same three steps run for each field: set up its buttons, register this panel as
		// owner so its callbacks reach the empty handlers above, and show the value loaded by
		// getPanelData. For example, the field for code #1 shows itsDir1, which came from slot
		// 2467.
		dir1TxtField.initializeButtons(true);
		dir1TxtField.setOwner(this);
		dir1TxtField.setInitialValue(itsDir1);

		dir2TxtField.initializeButtons(true);
		dir2TxtField.setOwner(this);
		dir2TxtField.setInitialValue(itsDir2);

		dir3TxtField.initializeButtons(true);
		dir3TxtField.setOwner(this);
		dir3TxtField.setInitialValue(itsDir3);

		dir4TxtField.initializeButtons(true);
		dir4TxtField.setOwner(this);
		dir4TxtField.setInitialValue(itsDir4);

		dir5TxtField.initializeButtons(true);
		dir5TxtField.setOwner(this);
		dir5TxtField.setInitialValue(itsDir5);

		dir6TxtField.initializeButtons(true);
		dir6TxtField.setOwner(this);
		dir6TxtField.setInitialValue(itsDir6);

		dir7TxtField.initializeButtons(true);
		dir7TxtField.setOwner(this);
		dir7TxtField.setInitialValue(itsDir7);

		dir8TxtField.initializeButtons(true);
		dir8TxtField.setOwner(this);
		dir8TxtField.setInitialValue(itsDir8);

	}

	/**
	 * Registers help for this panel with the application frame under the panel's class name.
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		itsFrame.addHelpForPanel(this, "CPanel_CutterComp2M");
	}

	/**
	 * Does nothing for this panel.
	 */
	protected void turnOffCalc(boolean theVal) {
	}
}
