/*
 * Edits an option file's inverse-time feedrate settings in a Swing tab panel. initializePanel
 * reads the machine type, getPanelData copies option-file slots into the its* fields, and the
 * setup methods push those fields into widgets; savePanelData reads the widgets back and writes
 * the slots. When the specific machine type is 1, only the minimum and maximum feedrate travel,
 * through relcom slots 94 and 95, and the time, calculation-method and output controls stay
 * hidden. The inner listener classes keep visibility in step with the checkboxes, combos and radio
 * buttons, and the adjust checkbox and prep-code field add or remove a fifth tab named Feedrate5M.
 * The register format lives only in itsFmt between the format dialog and the next save.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_Feedrate4G extends CPanel_Base implements ITextFieldPopupOwner,
		CDynaTextOwner {

	/**
	 * Help IDs handed to widgets in setHelpIDs; a label and its field share one ID, and all four
	 * time radio buttons plus the time field and label use ID2068.
	 */
	private static final int ID2060 = 2060;

	private static final int ID2061 = 2061;

	private static final int ID2062 = 2062;

	private static final int ID2063 = 2063;

	private static final int ID2064 = 2064;

	private static final int ID2065 = 2065;

	private static final int ID2066 = 2066;

	private static final int ID2067 = 2067;

	private static final int ID2068 = 2068;

	private static final int ID2069 = 2069;

	private static final int ID2070 = 2070;

	private static final int ID2071 = 2071;

	private static final String PANEL_KEY = "Feedrate4G";

	CCheckBoxWidget adjustChkBox;

	CRadioButtonWidget arcRadBut;

	CRadioButtonWidget autoRadBut;

	Border border1;

	Border border2;

	Border border3;

	Border border4;

	Border border5;

	Border border6;

	CComboBoxWidget calcCombo;

	CLabelWidget calcLbl;

	CLabelWidget codeLbl;

	CTextFieldPopup_Numeric codeTxtField;

	CPanelWidget codesPanel;

	CCheckBoxWidget correctChkBox;

	CLabelWidget cutterHtLbl;

	CDynaTextFloat cutterHtTxtField;

	CRadioButtonWidget disableRadBut;

	FlowLayout flowLayout1;

	FlowLayout flowLayout2;

	FlowLayout flowLayout3;

	CButtonWidget formatButton;

	GridLayout gridLayout1;

	GridLayout gridLayout2;

	GridLayout gridLayout3;

	/**
	 * Read as a double from slot 985 and truncated to int; savePanelData writes 1 when the adjust
	 * box is checked and this is 0, otherwise it keeps a nonzero value such as 3 unchanged.
	 */
	private int itsAdjustment;

	/**
	 * Value of slot 1878; 0 to 4 select the same calcCombo index, and 4 also reveals the cutter
	 * height controls.
	 */
	private int itsCalc;

	private DefaultComboBoxModel itsCalcComboModel;

	private int itsCorrected;

	private double itsCutHeight;

	private int itsFeedrate;

	/**
	 * Register format from slot 540; changed only by the format dialog and written back in
	 * savePanelData.
	 */
	private int itsFmt;

	/**
	 * Prep code 29, rebuilt by every getPanelData call; its value fills codeTxtField and its
	 * previous value is kept in step by onTextFieldChange.
	 */
	private CPrepCodeItem itsInvTime;

	private double itsMax;

	private double itsMin;

	private double itsMult;

	/**
	 * Value of slot 2095: 0 leaves the output box unchecked, 2 and 3 select motion index 1 and 2,
	 * and any other positive value selects index 0.
	 */
	private int itsOutput;

	/**
	 * English fallback, replaced in jbInit when the resource key exists; it also names the
	 * temporary address item used by the format dialog.
	 */
	private String itsTabTitle = "Inv Time Mode";

	/**
	 * Unit code from slot 2720: savePanelData writes 0 for auto, 2 for minutes, 1 for seconds and
	 * -1 for disabled, while setupTimeSection only tests for 2.
	 */
	private int itsTime;

	/**
	 * Minimum time held in seconds; exactly 100.0 selects the auto button and exactly 0.0 the
	 * disable button.
	 */
	private double itsTimeSec;

	CLabelWidget maxLbl;

	CPanelWidget maxPanel;

	CDynaTextFloat maxTxtField;

	CButtonGroupWidget measureGrp;

	CLabelWidget minLbl;

	CPanelWidget minPanel;

	CRadioButtonWidget minRadBut;

	CDynaTextFloat minTxtField;

	CComboBoxWidget motionCombo;

	private DefaultComboBoxModel motionComboModel;

	CLabelWidget motionLbl;

	CLabelWidget multLbl;

	CDynaTextFloat multTxtField;

	CPanelWidget multiplierPanel;

    JButton noteButton;

	CCheckBoxWidget outputChkBox;

	CPanelWidget paramsPanel;

	CRadioButtonWidget radiusRadBut;

	CRadioButtonWidget secRadBut;

	CButtonGroupWidget timeGrp;

	CLabelWidget timeLbl;

	CPanelWidget timePanel;

	CDynaTextFloat timeTxtField;

	TitledBorder titledBorder1;

	TitledBorder titledBorder2;

	TitledBorder titledBorder3;

	TitledBorder titledBorder4;

	public CPanel_Feedrate4G(COptionFileGenFrame theFrame,
			COptFileDocument theOwner) {
		// Every widget and layout is created before jbInit because jbInit configures and places
		// all of them; listeners are attached only afterwards, so the selections made inside
		// jbInit trigger none of these handlers.
		super(theOwner, theFrame);
		codesPanel = new CPanelWidget();
		codeLbl = new CLabelWidget();
		codeTxtField = new CTextFieldPopup_Numeric();
		formatButton = new CButtonWidget();
		outputChkBox = new CCheckBoxWidget();
		adjustChkBox = new CCheckBoxWidget();
		paramsPanel = new CPanelWidget();
		minLbl = new CLabelWidget();
		maxLbl = new CLabelWidget();
		multLbl = new CLabelWidget();
		minTxtField = new CDynaTextFloat();
		maxTxtField = new CDynaTextFloat();
		multTxtField = new CDynaTextFloat();
		timePanel = new CPanelWidget();
		timeLbl = new CLabelWidget();
		correctChkBox = new CCheckBoxWidget();
		timeTxtField = new CDynaTextFloat();
		timeGrp = new CButtonGroupWidget();
		minRadBut = new CRadioButtonWidget();
		secRadBut = new CRadioButtonWidget();
		measureGrp = new CButtonGroupWidget();
		arcRadBut = new CRadioButtonWidget();
		radiusRadBut = new CRadioButtonWidget();
		calcLbl = new CLabelWidget();
		calcCombo = new CComboBoxWidget();
		cutterHtLbl = new CLabelWidget();
		cutterHtTxtField = new CDynaTextFloat();
		autoRadBut = new CRadioButtonWidget();
		motionCombo = new CComboBoxWidget();
		disableRadBut = new CRadioButtonWidget();
		motionLbl = new CLabelWidget();
        noteButton = new JButton();
		minPanel = new CPanelWidget();
		maxPanel = new CPanelWidget();
		multiplierPanel = new CPanelWidget();
		gridLayout2 = new GridLayout(1, 2, 7, 2);
		gridLayout1 = new GridLayout(3, 2);
		gridLayout3 = new GridLayout();
		flowLayout1 = new FlowLayout();
		flowLayout2 = new FlowLayout();
		flowLayout3 = new FlowLayout();
		jbInit();

		// Add event handlers for this panel.
		formatButton.addActionListener(new CformatButtonEH());
		timeGrp.addActionListener(new CtimeEH());
		adjustChkBox.addItemListener(new CadjustEH());
		calcCombo.addItemListener(new CcalcComboEH());
		outputChkBox.addItemListener(new COutputEH());
		noteButton.addActionListener(new CNoteEH());
        motionCombo.addActionListener(new CMotionEH());
		// Fill the combo boxes.
		setupComboBox();
		// Reads the type from the owner's option file, not itsMachType_Gen, which is set only
		// later in initializePanel; type 1 greys out the multiplier label and field.
		if (itsOwner.getOptFile().getType() == 1) {
			multTxtField.setEnabled(false);
			multLbl.setEnabled(false);
		}
		// Set the help IDs for this panel.
		setHelpIDs();
	}

	/**
	 * Inserts only when exactly four tabs exist, so repeated calls from the adjust box and the
	 * code field add no duplicate; removeTab likewise removes only when exactly five exist.
	 */
	private void addTab() {
		if (itsOwner.getTabCount() == 4) {
			itsOwner.insertPanel("Feedrate5M", 4);
		}
	}

    /**
     * For example 90 seconds gives 1.5 minutes; calcSeconds below is the inverse.
     */
    private double calcMinutes(double theSec) {
        return theSec / 60.0;
    }

  	private double calcSeconds(double theMin) {
       	return theMin * 60.0;
    }

	/**
	 * Discards unsaved edits by reloading every widget from the option file.
	 */
	protected void cancelPanelDataUpdates() {
		initializePanel(itsOwner.getOptFile());
	}

	/**
	 * Fallback English entries used when a resource lookup in setupComboBox throws; their order
	 * matches the indices savePanelData maps to slot 1878 (0 to 4) and slot 2095 (1 to 3).
	 */
	private void comboModelBackup() {
		itsCalcComboModel.addElement("Use Iterative Method");
		itsCalcComboModel
				.addElement("Use Analytical Method (for large rotary, small linear)");
		itsCalcComboModel.addElement("Use Analytical Method (always)");
		itsCalcComboModel.addElement("Use Forumula = Sqrt(XYZ**2 + ABC**2)");
		itsCalcComboModel
				.addElement("Calc. Span Length - shift 1/2 cutter height along tool axis");

		motionComboModel
				.addElement("Output inv time feed (G93 F-INV)");
		motionComboModel
				.addElement("Output units / minute feed (G94 F-UPM)");
		motionComboModel
				.addElement("Output degrees / min feed (G94 F-DPM)");
	}

	/**
	 * Shows or hides the sections that depend on an inverse-time prep code; callers pass false
	 * when the code field reads NA. For machine type 1 only the format button, the parameters
	 * panel and the arc/radius group are touched.
	 */
	private void disableSection(boolean isVisible) {
		formatButton.setVisible(isVisible);
		paramsPanel.setVisible(isVisible);
		measureGrp.setVisible(isVisible);
		if (itsMachType_Gen != 1) {
			// The motion combo follows isVisible only while the output box is checked; with it
			// unchecked the combo stays hidden even when the section is shown.
			if( outputChkBox.isSelected())
            {
                motionCombo.setVisible(isVisible);
                motionLbl.setVisible(isVisible);
            }
            else
            {
                motionCombo.setVisible(false);
                motionLbl.setVisible(false);
            }
            outputChkBox.setVisible(isVisible);
			adjustChkBox.setVisible(isVisible);
			timePanel.setVisible(isVisible);
			calcLbl.setVisible(isVisible);
			calcCombo.setVisible(isVisible);
			cutterHtLbl.setVisible(isVisible);
			cutterHtTxtField.setVisible(isVisible);
			// The cutter height pair is shown with the section and then hidden again unless the
			// last calculation method, index 4, is chosen.
			if (calcCombo.getSelectedIndex() != 4) {
				cutterHtLbl.setVisible(false);
				cutterHtTxtField.setVisible(false);
			}
		}
	}

	public JFrame getFrame() {
		return itsFrame;
	}

	/**
	 * A new CPrepCodes is built from the current option file on each call, so itsInvTime comes
	 * from whichever file initializePanel was given. Type 1 reads only min and max; the format and
	 * arc/radius slots are read for every type.
	 */
	protected void getPanelData() {
		itsCodes = new CPrepCodes(itsOptFile);
		itsInvTime = itsCodes.createPrepCode(29);

		if (itsMachType_Gen == 1) {
			itsMin = itsOptFile.getRelcomValue(94);
			itsMax = itsOptFile.getRelcomValue(95);
		} else {
			itsMin = itsOptFile.getDblcomValue(105);
			itsMax = itsOptFile.getDblcomValue(106);
			itsMult = itsOptFile.getDblcomValue(745);
			itsOutput = itsOptFile.getIntcomValue(2095);
			itsCorrected = itsOptFile.getIntcomValue(2703);
			itsTimeSec = itsOptFile.getDblcomValue(887);
			itsCalc = itsOptFile.getIntcomValue(1878);
			itsCutHeight = itsOptFile.getDblcomValue(484);
			itsAdjustment = (int) itsOptFile.getDblcomValue(985);
			itsTime = itsOptFile.getIntcomValue(2720);
		}
		itsFmt = itsOptFile.getIntcomValue(540);
		itsFeedrate = itsOptFile.getIntcomValue(1863);
	}

	public String getPanelKey() {
		return PANEL_KEY;
	}

	public String getPanelTitle() {
		return itsTabTitle;
	}

	protected void initializePanel(CBaseOptFile theOptFile) {
		itsOptFile = theOptFile;
		// The specific type must be known first because getPanelData and every setup method below
		// branch on it.
		itsMachType_Gen = itsOptFile.getType_Specific();

		getPanelData();
		// setupCodesSection runs before setupTimeSection and setScreenLayout because both read the
		// NA text it puts into codeTxtField.
		setupCodesSection();
		setupParmSection();
		if (itsMachType_Gen == 1) {
			timePanel.setVisible(false);
		} else {
			setupTimeSection();
		}
		setupRadButtons();
		setScreenLayout();
		turnOffCalc(itsOwner.getCalcFlag());
	}

	private void jbInit() {
		// Null layout: every component is placed by the absolute bounds set below.
		this.setLayout(null);
		border1 = BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(Color.white,new Color(134, 134, 134)), BorderFactory
				.createEmptyBorder(5, 5, 5, 3));
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)),
				"General & Prep / G-Code");
		border3 = BorderFactory.createCompoundBorder(titledBorder1,
				BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "Feedrate Parameters");
		border4 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory
				.createEmptyBorder(3, 10, 5, 5));
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)),
				"Check Max Axis Velocity");
		border5 = BorderFactory.createCompoundBorder(titledBorder3,
				BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "Inverse Time Feedrate");
		border6 = BorderFactory.createCompoundBorder(titledBorder4,
				BorderFactory.createEmptyBorder(5, 10, 5, 5));
		codesPanel.setLayout(null);
		autoRadBut.setText("Auto adjust");
		autoRadBut.setPreferredSize(new Dimension(250, 25));
		autoRadBut.setMinimumSize(new Dimension(250, 25));
		timeGrp.setBorder(border1);
		motionCombo.setBounds(new Rectangle(355, 80, 260, 27));
		disableRadBut.setText("Disable");
		motionLbl.setText("Feedrate for GOTO Rotary Motion Only:");
		motionLbl.setBounds(new Rectangle(355, 55, 270, 24));
		if (itsFrame.getLookAndFeel() != 1) {
            noteButton.setBackground(Color.gray);
            noteButton.setForeground(Color.yellow);
        }
        noteButton.setText("View Note");
        noteButton.setBounds(new Rectangle(100, 152, 113, 25));
		timeLbl.setHorizontalAlignment(SwingConstants.CENTER);
		codesPanel.setBorder(border3);
		paramsPanel.setBorder(border4);
		timePanel.setBorder(border5);
		// Three rows for the min, max and multiplier subpanels, each a left-aligned flow of label
		// then field.
		gridLayout3.setRows(3);
		gridLayout3.setVgap(3);
		minPanel.setLayout(flowLayout1);
		maxPanel.setLayout(flowLayout2);
		multiplierPanel.setLayout(flowLayout3);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setHgap(2);
		flowLayout1.setVgap(2);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setHgap(2);
		flowLayout2.setVgap(2);
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setHgap(2);
		flowLayout3.setVgap(2);
		gridLayout2.setHgap(3);
		this.add(codesPanel);
		codesPanel.setBounds(new Rectangle(15, 10, 640, 130));
		codeLbl.setText("Prep Code Establishing Inv Time Mode:");
		codesPanel.add(codeLbl);
		codeLbl.setBounds(new Rectangle(15, 20, 270, 25));
		codesPanel.add(codeTxtField);
		codeTxtField.setBounds(new Rectangle(285, 20, 55, 25));
		formatButton.setText("Feedrate Reg. Format");
		codesPanel.add(formatButton);
		formatButton.setBounds(new Rectangle(355, 20, 175, 25));
		outputChkBox.setText("Output inv time feed for GOTO/xyz & rotary motion");
		codesPanel.add(outputChkBox);
		outputChkBox.setBounds(new Rectangle(15, 55, 330, 25));
		adjustChkBox.setText("Output A40 - C40 feedrate adjustments");
		codesPanel.add(adjustChkBox);
		codesPanel.add(motionCombo, null);
		codesPanel.add(motionLbl, null);
		adjustChkBox.setBounds(new Rectangle(15, 80, 330, 25));
		paramsPanel.setLayout(gridLayout3);
		this.add(paramsPanel);
		Dimension aLblDim = new Dimension(157, 25);
		Dimension aTFDim = new Dimension(110, 25);
		minLbl.setPreferredSize(aLblDim);
		maxLbl.setPreferredSize(aLblDim);
		multLbl.setPreferredSize(aLblDim);
		minTxtField.setPreferredSize(aTFDim);
		maxTxtField.setPreferredSize(aTFDim);
		multTxtField.setPreferredSize(aTFDim);
		paramsPanel.add(minPanel, null);
		minPanel.add(minLbl, null);
		minPanel.add(minTxtField, null);
		paramsPanel.add(maxPanel, null);
		maxPanel.add(maxLbl, null);
		maxPanel.add(maxTxtField, null);
		paramsPanel.add(multiplierPanel, null);
		multiplierPanel.add(multLbl, null);
		multiplierPanel.add(multTxtField, null);
		paramsPanel.setBounds(new Rectangle(15, 145, 315, 124));
		minLbl.setText("Minimum Feedrate:");
		maxLbl.setText("Maximum Feedrate:");
		multLbl.setText("Feedrate Multiplier:");
		timePanel.setLayout(null);
		this.add(timePanel);
		timePanel.setBounds(new Rectangle(335, 145, 320, 192));
		timeLbl.setText("Minimum Time:");
		correctChkBox.setText(" Identify corrected block in listing");
		timePanel.add(correctChkBox);
		correctChkBox.setBounds(new Rectangle(18, 119, 260, 25));
		// gridLayout1 is three rows by two columns, so the adds below fill row by row: auto and
		// minutes, disable and seconds, then the time label and field.
		timeGrp.setLayout(gridLayout1);
		timePanel.add(timeGrp);
		timeGrp.add(autoRadBut, null);
		timeGrp.add(minRadBut);
		timeGrp.add(disableRadBut, null);
		timeGrp.setBounds(new Rectangle(15, 23, 285, 90));
		// Minutes is the default time unit until setupTimeSection applies the stored values.
		minRadBut.setSelected(true);
		minRadBut.setText("Min time (minutes)");
		secRadBut.setText("Min time (sec)");
		timeGrp.add(secRadBut);
		timeGrp.add(timeLbl, null);
		timeGrp.add(timeTxtField, null);
        timePanel.add(noteButton, null);
        measureGrp.setBorder(border6);
		measureGrp.setLayout(gridLayout2);
		this.add(measureGrp);
		measureGrp.setBounds(new Rectangle(15, 272, 315, 65));
		arcRadBut.setText("Use circle arc len");
		measureGrp.add(arcRadBut);
		radiusRadBut.setText("Use circle radius");
		measureGrp.add(radiusRadBut);
		calcLbl.setText("Method for Calculating Inv Time:");
		calcLbl.setBounds(new Rectangle(17, 350, 225, 25));
		calcCombo.setBounds(new Rectangle(246, 350, 405, 27));
		cutterHtLbl.setText("Default Cutter Height:");
		this.add(cutterHtLbl);
		cutterHtLbl.setBounds(new Rectangle(17, 385, 129, 24));
		cutterHtLbl.setVisible(false);
		this.add(cutterHtTxtField);
		this.add(calcLbl);
		this.add(calcCombo);
		cutterHtTxtField.setBounds(new Rectangle(225, 385, 110, 24));
		cutterHtTxtField.setVisible(false);
		java.util.ResourceBundle aResources = ResourceManager.getResources();
		// The texts above are English defaults; ResourceBundle.getString throws on a missing key,
		// and the catch then keeps the default for that key and for every key after it.
		try {
			adjustChkBox.setText(aResources
					.getString("CPanel_Feedrate4G.adjustChkBox"));
			arcRadBut.setText(aResources
					.getString("CPanel_Feedrate4G.arcRadBut"));
			calcLbl.setText(aResources.getString("CPanel_Feedrate4G.calcLbl"));
			codeLbl.setText(aResources.getString("CPanel_Feedrate4G.codeLbl"));
			correctChkBox.setText(aResources
					.getString("CPanel_Feedrate4G.correctChkBox"));
			cutterHtLbl.setText(aResources
					.getString("CPanel_Feedrate4G.cutterHtLbl"));
			formatButton.setText(aResources
					.getString("CPanel_Feedrate4G.formatButton"));
			maxLbl.setText(aResources.getString("CPanel_Feedrate4G.maxLbl"));
			minLbl.setText(aResources.getString("CPanel_Feedrate4G.minLbl"));
			minRadBut.setText(aResources
					.getString("CPanel_Feedrate4G.minRadBut"));
			multLbl.setText(aResources.getString("CPanel_Feedrate4G.multLbl"));
			outputChkBox.setText(aResources
					.getString("CPanel_Feedrate4G.outputChkBox"));
			radiusRadBut.setText(aResources
					.getString("CPanel_Feedrate4G.radiusRadBut"));
			secRadBut.setText(aResources
					.getString("CPanel_Feedrate4G.secRadBut"));
			timeLbl.setText(aResources.getString("CPanel_Feedrate4G.timeLbl"));
			itsTabTitle = aResources.getString("CPanel_Feedrate4G.tabTitle");
			titledBorder1.setTitle(aResources
					.getString("CPanel_Feedrate4G.titledBorder1"));
			titledBorder2.setTitle(aResources
					.getString("CPanel_Feedrate4G.titledBorder2"));
			titledBorder3.setTitle(aResources
					.getString("CPanel_Feedrate4G.titledBorder3"));
			titledBorder4.setTitle(aResources
					.getString("CPanel_Feedrate4G.titledBorder4"));
			autoRadBut
					.setText(aResources.getString("CPanel_Feedrate4G.autoRadBut"));
			disableRadBut.setText(aResources
					.getString("CPanel_Feedrate4G.disableRadBut"));
			motionLbl.setText(aResources
					.getString("CPanel_Feedrate4G.motionLbl"));
            noteButton.setText(aResources.getString("General.ViewNote"));
        } catch (Exception e) {
			// if error leave as is
		}
	}

    // The corrected-block option is only available while the
    // minimum time is greater than 0
    public void onDynaTextChange(CDynaText theWidget, String theNewVal) {
		// Only the minimum-time field is handled; empty text leaves the checkbox state as it was,
		// while for example "0.5" enables it and "0" disables it.
		if (theWidget.equals(timeTxtField)) {
            if (theNewVal.compareTo("") != 0) {
                if (CNumericUtils.textToDouble(theNewVal) > 0) {
                    correctChkBox.setEnabled(true);
                } else {
                    correctChkBox.setEnabled(false);
                }
            }
		}
	}

	public void onFormatChange(CTextFieldPopup_Base theWidget) {
	}

	/**
	 * Runs when the prep code field changes. NA hides the dependent sections, passes -32767 to
	 * coordinateRapidValue and drops the fifth tab; any other text shows them, passes the
	 * converted number and adds the tab only when the adjust box is checked.
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
		if (codeTxtField.getText().compareTo("NA") == 0) {
			disableSection(false);
			coordinateRapidValue(-32767, 3);
			removeTab();
		} else {
			disableSection(true);
			int aInt = CNumericUtils.convertNumWidgetVal(codeTxtField.getText(),
					codeTxtField.getPrvVal());
			coordinateRapidValue(aInt, 3);

			if (adjustChkBox.isSelected()) {
				addTab();
			}
		}
		// Recording the previous code here lets savePanelData recognise slot 492 still holding the
		// old inverse-time code.
		itsInvTime.setPrvValue(codeTxtField.getPrvVal());
	}

	private void removeTab() {
		if (itsOwner.getTabCount() == 5) {
			itsOwner.removePanelByIndex(4);
		}
	}

	/**
	 * Writes the widgets back to slots, mirroring getPanelData; type 1 writes min and max to
	 * relcom slots 94 and 95 only, then joins the shared format, prep-code, rapid and arc/radius
	 * steps.
	 */
	protected void savePanelData() {
		double aVal;
		if (itsMachType_Gen == 1) {
			aVal = CNumericUtils.textToDouble(minTxtField.getText());
			itsOptFile.setRelcomValue(94, aVal);
			aVal = CNumericUtils.textToDouble(maxTxtField.getText());
			itsOptFile.setRelcomValue(95, aVal);
		} else {
			aVal = CNumericUtils.textToDouble(minTxtField.getText());
			itsOptFile.setDblcomValue(105, aVal);
			aVal = CNumericUtils.textToDouble(maxTxtField.getText());
			itsOptFile.setDblcomValue(106, aVal);
			aVal = CNumericUtils.textToDouble(multTxtField.getText());
			itsOptFile.setDblcomValue(745, aVal);
			if (outputChkBox.isSelected()) {
				// Motion index 0 to 2 is stored as 1 to 3; with no selection (index -1) nothing is
				// written and slot 2095 keeps its previous value.
				switch( motionCombo.getSelectedIndex())
				{
				case 0 :
					itsOptFile.setIntcomValue(2095, 1);     //Output INV_TIME
					break;
				case 1 :
					itsOptFile.setIntcomValue(2095, 2);     //Output UPM
					break;
				case 2 :
					itsOptFile.setIntcomValue(2095, 3);     //Output DPM
					break;
				}
			} else {
				itsOptFile.setIntcomValue(2095, 0);
			}
			if (correctChkBox.isSelected()) {
				itsOptFile.setIntcomValue(2703, 1);
			} else {
				itsOptFile.setIntcomValue(2703, 0);
			}
			// Slot 887 is stored in seconds: 2.5 in minutes mode becomes 150.0 with unit 2,
			// seconds text is kept as typed with unit 1, auto writes 100.0 with unit 0, and
			// disable writes 0.0 with unit -1.
			if (autoRadBut.isSelected()) {
				itsOptFile.setDblcomValue(887, 100.0);
				itsOptFile.setIntcomValue(2720, 0);
			} else if (minRadBut.isSelected()) {
				itsOptFile.setDblcomValue(887, calcSeconds(CNumericUtils
						.textToDouble(timeTxtField.getText())));
				itsOptFile.setIntcomValue(2720, 2);
			} else if (secRadBut.isSelected()) {
				itsOptFile.setDblcomValue(887, CNumericUtils
						.textToDouble(timeTxtField.getText()));
				itsOptFile.setIntcomValue(2720, 1);
			} else {
				itsOptFile.setDblcomValue(887, 0.0);
				itsOptFile.setIntcomValue(2720, -1);
			}
			// Indices 0 to 3 are stored as they are; any other index, including -1 for no
			// selection, stores method 4 together with the cutter height field into slot 484.
			if (calcCombo.getSelectedIndex() == 0) {
				itsOptFile.setIntcomValue(1878, 0);
			} else if (calcCombo.getSelectedIndex() == 1) {
				itsOptFile.setIntcomValue(1878, 1);
			} else if (calcCombo.getSelectedIndex() == 2) {
				itsOptFile.setIntcomValue(1878, 2);
			} else if (calcCombo.getSelectedIndex() == 3) {
				itsOptFile.setIntcomValue(1878, 3);
			} else {
				itsOptFile.setIntcomValue(1878, 4);
				itsOptFile.setDblcomValue(484, CNumericUtils
						.textToDouble(cutterHtTxtField.getText()));
			}
			if (adjustChkBox.isSelected()) {
				if (itsAdjustment == 0) {
					itsAdjustment = 1;
				}
				itsOptFile.setDblcomValue(985, itsAdjustment);
			} else {
				itsOptFile.setDblcomValue(985, 0.0);
			}
		}
		itsOptFile.setIntcomValue(540, itsFmt);

		// The prep code takes the field text first, then itsCodes saves it into the option file.
		itsInvTime.updateValueFromWidget(codeTxtField.getText());
		itsCodes.savePrepCode(itsInvTime);

		// Reset the rapid (492) and feedrate (493) codes; 493 is
		// only updated when it is set.
		int aVal2 = itsOptFile.getIntcomValue(492);
		// Look to see if the last rapid setting is meant to be one of the
		// feedrate mode codes
		CPrepCodeItem aUPM = itsCodes.createPrepCode(27);
		// Slot 492 follows the feedrate mode codes 27, 28 and 29: if it still holds the previous
		// value of one of them and that code is now set, it takes the new value, so 492 = 94 while
		// code 27 changes from 94 to 95 gives 95. Otherwise the first set code among 27, 28 and 29
		// wins, and with all three at -32767 slot 492 keeps its value.
		CPrepCodeItem aUPR = itsCodes.createPrepCode(28);
		int aUPMVal = aUPM.getValue();
		int aUPRVal = aUPR.getValue();
		int aInvVal = itsInvTime.getValue();
		if (aVal2 == aUPM.getPrvValue() && aUPMVal != -32767) {
			aVal2 = aUPMVal;
		} else if (aVal2 == aUPR.getPrvValue() && aUPRVal != -32767) {
			aVal2 = aUPRVal;
		} else if (aVal2 == itsInvTime.getPrvValue()
				&& aInvVal != -32767) {
			aVal2 = aInvVal;
		} else if (aUPMVal != -32767) {
			aVal2 = aUPMVal;
		} else if (aUPRVal != -32767) {
			aVal2 = aUPRVal;
		} else if (aInvVal != -32767) {
			aVal2 = aInvVal;
		}
		itsOptFile.setIntcomValue(492, aVal2);
		if (itsOptFile.getIntcomValue(493) != -32767) {
			itsOptFile.setIntcomValue(493, aVal2);
		}

		// Radius, or neither button selected, writes 1.
		if (arcRadBut.isSelected()) {
			itsOptFile.setIntcomValue(1863, 0);
		} else {
			itsOptFile.setIntcomValue(1863, 1);
		}
	}

	private void setHelpIDs() {

		codeTxtField.setHelpID(ID2060);
		codeLbl.setHelpID(ID2060);
		formatButton.setHelpID(ID2061);
		outputChkBox.setHelpID(ID2062);
		adjustChkBox.setHelpID(ID2063);
		motionCombo.setHelpID(ID2064);
		motionLbl.setHelpID(ID2064);
		minTxtField.setHelpID(ID2065);
		maxTxtField.setHelpID(ID2066);
		multTxtField.setHelpID(ID2067);
		minLbl.setHelpID(ID2065);
		maxLbl.setHelpID(ID2066);
		multLbl.setHelpID(ID2067);

		autoRadBut.setHelpID(ID2068);
		disableRadBut.setHelpID(ID2068);
		minRadBut.setHelpID(ID2068);
		secRadBut.setHelpID(ID2068);
		timeTxtField.setHelpID(ID2068);
		timeLbl.setHelpID(ID2068);
		correctChkBox.setHelpID(ID2069);
		calcCombo.setHelpID(ID2070);
		calcLbl.setHelpID(ID2070);
		arcRadBut.setHelpID(ID2071);
		radiusRadBut.setHelpID(ID2071);

	}

	/**
	 * Type 1 has no adjust option and moves the format button to (185, 65); otherwise the adjust
	 * box appears only while a prep code is set.
	 */
	private void setScreenLayout() {
		if (itsMachType_Gen == 1) {
			adjustChkBox.setVisible(false);
			formatButton.setLocation(185, 65);
		} else if (codeTxtField.getText().compareTo("NA") != 0) {
			adjustChkBox.setVisible(true);
		} else {
			adjustChkBox.setVisible(false);
		}
	}

	protected void setVariablesToNull() {
	}

	private void setupCodesSection() {
		// setInitialValue produces the text checked against NA below, and the output box is set
		// before disableSection reads it.
		codeTxtField.initializeButtons(true);
		codeTxtField.setOwner(this);
		codeTxtField.setInitialValue(itsInvTime.getValue());
		if (itsOutput > 0) {
			outputChkBox.setSelected(true);
			motionCombo.setVisible(true);
			motionLbl.setVisible(true);
			switch (itsOutput) {
			case 2 :
				motionCombo.setSelectedIndex(1);    //UPM
				break;
			case 3 :
				motionCombo.setSelectedIndex(2);    //DPM
				break;
			default:
				motionCombo.setSelectedIndex(0);    //INV_TIME
				break;
			}
		} else {
			outputChkBox.setSelected(false);
			motionCombo.setVisible(false);
			motionLbl.setVisible(false);
		}
		if (codeTxtField.getText().compareTo("NA") == 0) {
			disableSection(false);
		} else {
			disableSection(true);
		}
	}

	/**
	 * Fresh models are built on each call; if any resource lookup throws, comboModelBackup adds
	 * the English entries.
	 */
	private void setupComboBox() {
		java.util.ResourceBundle aResources = ResourceManager.getResources();
		itsCalcComboModel = new DefaultComboBoxModel();
		motionComboModel = new DefaultComboBoxModel();
		// fill out calc method and motion lists
		try {
			itsCalcComboModel.addElement(aResources
					.getString("CPanel_Feedrate4G.combo1"));
			itsCalcComboModel.addElement(aResources
					.getString("CPanel_Feedrate4G.combo2"));
			itsCalcComboModel.addElement(aResources
					.getString("CPanel_Feedrate4G.combo3"));
			itsCalcComboModel.addElement(aResources
					.getString("CPanel_Feedrate4G.combo4"));
			itsCalcComboModel.addElement(aResources
					.getString("CPanel_Feedrate4G.combo5"));
			motionComboModel.addElement(aResources
					.getString("CPanel_Feedrate4G.motionCombo1"));
			motionComboModel.addElement(aResources
					.getString("CPanel_Feedrate4G.motionCombo2"));
			motionComboModel.addElement(aResources
					.getString("CPanel_Feedrate4G.motionCombo3"));
		} catch (Exception e) {
			comboModelBackup();
		}
		calcCombo.setModel(itsCalcComboModel);
		motionCombo.setModel(motionComboModel);
	}

	/**
	 * Machine type 1 registers help under CPanel_Feedrate4G, other types under CPanel_Feedrate4Gb.
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		if (itsMachType_Gen == 1) {
			itsFrame.addHelpForPanel(this, "CPanel_Feedrate4G");
		} else {
			itsFrame.addHelpForPanel(this, "CPanel_Feedrate4Gb");
		}
	}

	private void setupParmSection() {
		// initialize the feedrate parameters section
		if (itsMachType_Gen != 1) {
			// The multiplier is only loaded for types other than 1; for type 1 its field keeps
			// whatever text it had.
			multTxtField.setText(CNumericUtils.doubleToText(itsMult));
		}
		minTxtField.setText(CNumericUtils.doubleToText(itsMin));
		maxTxtField.setText(CNumericUtils.doubleToText(itsMax));
	}

	private void setupRadButtons() {
		// initialize the measurement section
		switch (itsFeedrate) {
		// Values other than 0 and 1 leave the arc/radius selection untouched.
		case 0:
			arcRadBut.setSelected(true);
			break;
		case 1:
			radiusRadBut.setSelected(true);
			break;
		}

		// initialize the calc method and cutter ht section
		if (itsMachType_Gen == 1) {
			calcLbl.setVisible(false);
			calcCombo.setVisible(false);
			cutterHtLbl.setVisible(false);
			cutterHtTxtField.setVisible(false);
			outputChkBox.setVisible(false);
		} else {
			// The cutter height text is filled even while the field stays hidden, so choosing
			// method 4 later shows the stored value; itsCalc outside 0 to 4 leaves the combo
			// selection unchanged.
			cutterHtTxtField.setText(CNumericUtils.doubleToText(itsCutHeight));
			switch (itsCalc) {
			case 0:
				calcCombo.setSelectedIndex(0);
				break;
			case 1:
				calcCombo.setSelectedIndex(1);
				break;
			case 2:
				calcCombo.setSelectedIndex(2);
				break;
			case 3:
				calcCombo.setSelectedIndex(3);
				break;
			case 4:
				calcCombo.setSelectedIndex(4);
				cutterHtLbl.setVisible(true);
				cutterHtTxtField.setVisible(true);
				break;
			}
		}

	}

	private void setupTimeSection() {
		// For example itsTimeSec 90 with itsTime 2 shows 1.5 and selects minutes; with any other
		// itsTime it shows 90 and selects seconds.
		double aSec = itsTimeSec;
		timeTxtField.setOwner(this);
		timeTxtField.setMin(0);
		timeLbl.setEnabled(true);
		timeTxtField.setEnabled(true);
		// Exact comparisons: only a stored 100.0 or 0.0 selects auto or disable and greys out the
		// time field and label.
		if (itsTimeSec == 100.0) {
			autoRadBut.setSelected(true);
			timeTxtField.setText("100");
			timeLbl.setEnabled(false);
			timeTxtField.setEnabled(false);
		} else if (itsTimeSec == 0.0) {
			disableRadBut.setSelected(true);
			timeTxtField.setText("0.0");
			timeLbl.setEnabled(false);
			timeTxtField.setEnabled(false);
		} else {
			timeTxtField.setEnabled(true);
			if (itsTime == 2) {
				minRadBut.setSelected(true);
				timeTxtField.setText(CNumericUtils.doubleToText(calcMinutes(aSec)));
			} else {
				secRadBut.setSelected(true);
				timeTxtField.setText(CNumericUtils.doubleToText(aSec));
			}
		}
		if (itsCorrected == 1) {
			correctChkBox.setSelected(true);
		} else {
			correctChkBox.setSelected(false);
		}

		// The adjust box is set only while a prep code is present; with NA it keeps its earlier
		// state.
		if (itsMachType_Gen != 1) {
			if (codeTxtField.getText().compareTo("NA") != 0) {
				if (itsAdjustment == 0) {
					adjustChkBox.setSelected(false);
				} else {
					adjustChkBox.setSelected(true);
				}
			}
		}
	}

	/**
	 * Passes the owner's calculator flag to the four numeric fields that take one.
	 */
	protected void turnOffCalc(boolean theVal) {
		minTxtField.setIsCalcOn(theVal, itsFrame);
		maxTxtField.setIsCalcOn(theVal, itsFrame);
		multTxtField.setIsCalcOn(theVal, itsFrame);
		timeTxtField.setIsCalcOn(theVal, itsFrame);
	}

    class CMotionEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Moves focus off the combo once a choice is made.
            paramsPanel.grabFocus();
        }
    }

    class CNoteEH implements ActionListener {
        /**
         * Shows the English note unless the resource bundle supplies CPanel_Feedrate4G.aMsg1; a
         * failed lookup keeps the English text.
         */
        public void actionPerformed(ActionEvent e) {
            String aMsg1 = "The purpose of this note is to verify the setting of the Maximum \n" +
                                 "Feedrate of the rotary axes in DPM (degrees per minute) in the \n" +
                                 "Machine \"Primary Axis\" panel (Dblcom 123 - 125 for ABC axes.   If this \n" +
                                 "value is not set correctly, then the GPost can not adjust the \n" +
                                 "feedrate properly for the inverse time mode correction option.";
            try {
                java.util.ResourceBundle aResources = ResourceManager.getResources();
                if (aResources != null) {
                    aMsg1 = aResources.getString("CPanel_Feedrate4G.aMsg1");
                }
            } catch (Exception e2) {

            }
            CMessageBox.informationalMessageOK(itsFrame,aMsg1,"Inverse Time");

        }
    }

	class CcalcComboEH implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			// Index 4 is the method that needs a cutter height, so only it shows the pair.
			if (calcCombo.getSelectedIndex() == 4) {
				cutterHtLbl.setVisible(true);
				cutterHtTxtField.setVisible(true);
			} else {
				cutterHtLbl.setVisible(false);
				cutterHtTxtField.setVisible(false);
			}
			paramsPanel.grabFocus();
		}
	}

	class COutputEH implements ItemListener {

		/**
		 * Changes only visibility; savePanelData reads the checkbox itself.
		 */
		public void itemStateChanged(ItemEvent e) {
			if (outputChkBox.isSelected()) {
                motionCombo.setVisible(true);
                motionLbl.setVisible(true);
            } else {
                motionCombo.setVisible(false);
                motionLbl.setVisible(false);
            }
		}
	}

	class CadjustEH implements ItemListener {

		/**
		 * Checking the box inserts the Feedrate5M tab at index 4 and unchecking removes it,
		 * subject to the tab-count guards in addTab and removeTab.
		 */
		public void itemStateChanged(ItemEvent e) {
			if (adjustChkBox.isSelected()) {
				addTab();
			} else {
				removeTab();
			}
		}

	}

	class CtimeEH implements ActionListener {
		/**
		 * Converts the current field text into the newly chosen unit, taking it to be in the other
		 * unit: switching to minutes turns 90 into 1.5, to seconds turns 1.5 into 90. Both
		 * controls are enabled first and disabled again for auto (100.0) and disable (0.0).
		 */
		public void actionPerformed(ActionEvent e) {

			double aTime = CNumericUtils.textToDouble(timeTxtField.getText());
			timeTxtField.setEnabled(true);
			timeLbl.setEnabled(true);
			if (autoRadBut.isSelected()) {
				timeTxtField.setText("100.0");
				timeTxtField.setEnabled(false);
				timeLbl.setEnabled(false);
			} else if (minRadBut.isSelected()) {
				timeTxtField.setText(CNumericUtils.doubleToText(calcMinutes(aTime)));
			} else if (secRadBut.isSelected()) {
				timeTxtField.setText(CNumericUtils.doubleToText(calcSeconds(aTime)));
			} else {
				timeTxtField.setText("0.0");
				timeTxtField.setEnabled(false);
				timeLbl.setEnabled(false);
			}
		}
	}

	class CformatButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Address 8 is used for type 1, 14 otherwise; only its letter is copied into a
			// temporary item carrying itsFmt, so the dialog edits the format on that copy, not on
			// the address returned by getAddressByID.
			CAddressItem aItem = null;
			if (itsMachType_Gen == 1) {
				aItem = itsOwner.getAddressByID(8);
			} else {
				aItem = itsOwner.getAddressByID(14);
			}

			CAddressItem aTmpItem = new CAddressItem(itsTabTitle);
			aTmpItem.setAddrLetter(aItem.getAddrLetter());
			aTmpItem.setAddrAliasA("");
			aTmpItem.setAddrAliasB("");
			aTmpItem.setAddrSpec(0);
			aTmpItem.setAddrFormat(itsFmt);

			CAddressDialog aDialog = new CAddressDialog(itsFrame, aTmpItem,
					false, false, false, true);
			// The modal dialog blocks until closed, so the read below sees the edited format; it
			// reaches the option file only at the next savePanelData.
			aDialog.setModal(true);
			aDialog.setVisible(true);
			itsFmt = aTmpItem.getAddrFormat();
		}
	}

}
