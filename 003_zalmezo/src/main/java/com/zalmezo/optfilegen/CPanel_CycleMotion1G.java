/*
 * Builds and drives a Swing tab that edits the cycle-motion settings of an option file, switching
 * its content on the machine type returned by getType_Specific. The constructor creates every
 * widget, jbInit places them with absolute bounds and swaps in localized text, and setHelpIDs
 * attaches help ids. initializePanel loads values through getPanelData and then pushes them into
 * the General, Retract, Modality and Address sections. savePanelData writes the widget states back
 * under fixed integer keys and, for types other than 1, also sorts and saves the address registry
 * that onTextFieldChange edits in place. initializePanel must run before savePanelData or
 * onTextFieldChange, because both rely on the option file, the registry and the address items it
 * loads.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Color;
import java.awt.Dimension;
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
 * This class is the controller for the Cycle Motion Tab
 */

public class CPanel_CycleMotion1G extends CPanel_Base implements ITextFieldPopupOwner {

	/**
	 * Help ids attached in setHelpIDs; several widgets share one id, so a label and its field, or
	 * a whole group of buttons, open the same help topic.
	 */
	private static final int		ID1820					= 1820;
	private static final int		ID1821					= 1821;
	private static final int		ID1822					= 1822;
	private static final int		ID1823					= 1823;
	private static final int		ID1824					= 1824;
	private static final int		ID1825					= 1825;
	private static final int		ID1826					= 1826;
	private static final int		ID1827					= 1827;
	private static final int		ID1828					= 1828;
	private static final int		ID1829					= 1829;
	/**
	 * Panel keys handed to the owner by setTabs; the order in which they are added there sets the
	 * order of the tabs.
	 */
	private static final String		PANEL1G					= "CycleMotion1G";
	private static final String		PANEL2G					= "CycleMotion2G";
	private static final String		PANEL2M					= "CycleMotion2M";
	private static final String		PANEL3M					= "CycleMotion3M";
	private static final String		PANEL4G					= "CycleMotion4G";
	private static final String		PANEL_KEY				= "CycleMotion1G";
	/**
	 * Indexes into the alphabet button arrays of the popup fields: type-1 widgets force button Z
	 * on, other types switch button Z + 1 off, and the retract widget enables indexes X - 1, Y -
	 * 1, Z - 1 and Z.
	 */
	private static final int		X						= 24;
	private static final int		Y						= 25;
	private static final int		Z						= 26;
	CRadioButtonWidget				absoluteRadBut;
	CRadioButtonWidget				absoluteZRadButton;
	CPanelWidget					addrWidgetPanel;
	JPanel							addressPanel;
	CRadioButtonWidget				allRadBut;
	Border							border1;
	Border							border2;
	Border							border3;
	Border							border4;
	Border							border5;
	Border							border6;
	Border							border7;
	Border							border8;
	Border							border9;
	CPanelWidget					chkBoxPanel;
	CLabelWidget					clearanceLbl;
	CDynaTextFloat					clearanceTxtField;
	CLabelWidget					cycleCamLbl;
	CTextFieldPopup_Alpha			cycleCamWidget;
	CLabelWidget					cycleDeepLbl;
	CTextFieldPopup_Alpha			cycleDeepWidget;
	CLabelWidget					cycleDwellLbl;
	CTextFieldPopup_Alpha			cycleDwellWidget;
	CCheckBoxWidget					cycleMotionChkBox;
	CRadioButtonWidget				firstRadBut;
	JPanel							generalPanel;
	GridLayout						gridLayout1;
	GridLayout						gridLayout2;
	GridLayout						gridLayout3;
	GridLayout						gridLayout4;
	GridLayout						gridLayoutAddrWidget;
	GridLayout						gridLayoutTF;
	GridLayout						gridLayoutWidget;
	CRadioButtonWidget				incrementRadBut;
	/**
	 * Raw values read by getPanelData and shown by initializePanel; fields read in only one
	 * machine-type branch keep their previous value (0 on first load) in the other.
	 */
	private int						itsAddRetract;
	private double					itsClear;
	/**
	 * Address positions of the CAM and dwell items as loaded; onTextFieldChange sets them to 53
	 * when a field is cleared and checks for 53 to decide whether the item needs a new position.
	 */
	private int						itsCycCamPos;
	private int						itsCycDwellPos;
	private int						itsCycleCam;

	/**
	 * Registry item number 11, shown by the CAM widget for non-type-1 machines; onTextFieldChange
	 * edits it in place and savePanelData persists it through saveAllAddresses.
	 */
	private CAddressItem			itsCycleCamAddr;
	private int						itsCycleDeep;
	private int						itsCycleDwell;

	/**
	 * Registry item number 10, shown by the dwell widget for non-type-1 machines and handled the
	 * same way as the CAM item.
	 */
	private CAddressItem			itsCycleDwellAddr;
	private int						itsMotionAnalysis;
	private int						itsOutputType;
	private int						itsPlaneVal;
	private double					itsPosRetract;
	/**
	 * Address registry of the owning document, fetched again on every getPanelData so a reload
	 * sees the current registry.
	 */
	private CBaseRegistry			itsRegister;
	private int						itsRepeat;
	private int						itsRepeatABC;
	private int						itsSecondPlane;
	/**
	 * Default tab title, replaced in jbInit when the resource bundle supplies the tabTitle key.
	 */
	private String					itsTabTitle				= "Cycle Motion";
	CPanelWidget					labelPanel;
	CShape							line1;
	CCheckBoxWidget					linearChkBox;
	CPanelWidget					modalPanel;
	CButtonGroupWidget				outputButtonGrp;
	CButtonGroupWidget				planeGrp;
	CLabelWidget					planeLbl;
	CPanelWidget					planePanel;
	CButtonGroupWidget				radioButtonGrp;
	CLabelWidget					retractAxisLbl;
	CTextFieldPopup_Alpha			retractAxisWidget;
	JPanel							retractMotionPanel;
	CCheckBoxWidget					rotaryChkBox;
	CLabelWidget					secondPlaneLbl;
	CTextFieldPopup_Alpha			secondPlaneWidget;
	CRadioButtonWidget				signedZRadButton;
	TitledBorder					titledBorder1;
	TitledBorder					titledBorder2;
	TitledBorder					titledBorder3;
	TitledBorder					titledBorder4;
	TitledBorder					titledBorder5;
	TitledBorder					titledBorder7;
	CPanelWidget					txtFieldPanel;
	CRadioButtonWidget				unsignedZRadButton;
	VerticalFlowLayout				verticalFlowLayout1;
	CCheckBoxWidget					zAxisRetractChkBox;
	
	/**
	 * CPanel_CycleMotion1G Class Constructor -
	 * 
	 * @param theFrame :  the container Frame
	 * @param theOwner : the opt file document
	 */
	public CPanel_CycleMotion1G(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
		super(theOwner, theFrame);

		// Every widget must exist before jbInit, which lays out, nests and labels them.
		generalPanel = new JPanel();
		clearanceLbl = new CLabelWidget();
		clearanceTxtField = new CDynaTextFloat();
		cycleMotionChkBox = new CCheckBoxWidget();
		outputButtonGrp = new CButtonGroupWidget();
		absoluteZRadButton = new CRadioButtonWidget();
		signedZRadButton = new CRadioButtonWidget();
		unsignedZRadButton = new CRadioButtonWidget();
		addressPanel = new JPanel();
		cycleDeepLbl = new CLabelWidget();
		cycleDwellLbl = new CLabelWidget();
		cycleCamLbl = new CLabelWidget();
		secondPlaneLbl = new CLabelWidget();
		cycleDeepWidget = new CTextFieldPopup_Alpha();
		cycleDwellWidget = new CTextFieldPopup_Alpha();
		cycleCamWidget = new CTextFieldPopup_Alpha();
		secondPlaneWidget = new CTextFieldPopup_Alpha();
		retractAxisWidget = new CTextFieldPopup_Alpha();
		retractAxisLbl = new CLabelWidget();
		retractMotionPanel = new JPanel();
		zAxisRetractChkBox = new CCheckBoxWidget();
		modalPanel = new CPanelWidget();
		radioButtonGrp = new CButtonGroupWidget();
		firstRadBut = new CRadioButtonWidget();
		allRadBut = new CRadioButtonWidget();
		chkBoxPanel = new CPanelWidget();
		linearChkBox = new CCheckBoxWidget();
		rotaryChkBox = new CCheckBoxWidget();
		planeGrp = new CButtonGroupWidget();
		incrementRadBut = new CRadioButtonWidget();
		absoluteRadBut = new CRadioButtonWidget();
		planePanel = new CPanelWidget();
		planeLbl = new CLabelWidget();
		labelPanel = new CPanelWidget();
		txtFieldPanel = new CPanelWidget();
		addrWidgetPanel = new CPanelWidget();
		// gridLayout1 gives the three output radio buttons one row each; gridLayout2 and
		// gridLayout3 start as 2x1 but jbInit turns them into one row of two columns.
		gridLayout1 = new GridLayout(3, 1);
		gridLayout2 = new GridLayout(2, 1);
		gridLayoutAddrWidget = new GridLayout();
		gridLayoutTF = new GridLayout();
		gridLayoutWidget = new GridLayout();
		gridLayout3 = new GridLayout(2, 1);
		gridLayout4 = new GridLayout(2, 1);
		verticalFlowLayout1 = new VerticalFlowLayout();
		line1 = new CShape();

		itsMainFunctionPanel = true;

		// Layout comes first, then help ids, then the listener, so no widget is touched before it
		// has been placed.
		jbInit();
		setHelpIDs();
		// Any action from the modality radio group clears both modal check boxes (see CModalEH).
		radioButtonGrp.addActionListener(new CModalEH());
	}
	
	/**
	 * cancelPanelDataUpdates
	 */
	@Override
	protected void cancelPanelDataUpdates() {
		// re-initializePanel the fields, so the user will see what has been saved
		initializePanel(itsOwner.getOptFile());
	}
	

	/**
	 * getFrame
	 * 
	 * @return JFrame : the JFrame of this panel
	 */
	public JFrame getFrame() {
		return itsFrame;
	}
	
	
	/**
	 * getPanelData
	 */
	@Override
	protected void getPanelData() {
		// The registry is fetched before branching because the non-type-1 branch reads items 10
		// and 11 from it, and the address widgets later ask it for enabled addresses.
		itsRegister = itsOwner.getAddrRegistry();
		// Type 1 reads dwell, CAM, second plane and deep as alpha codes and the clearance from the
		// relcom table; other types read clearance and retract from the dblcom table and take
		// dwell and CAM from registry items instead.
		if (itsMachType_Gen == 1) {
			itsCycleDwell = itsOptFile.getIntcomValue(3976);
			itsCycleCam = itsOptFile.getIntcomValue(3975);
			itsSecondPlane = itsOptFile.getIntcomValue(3449);
			itsClear = itsOptFile.getRelcomValue(1665);
			itsCycleDeep = itsOptFile.getIntcomValue(2015);
		} else {
			itsSecondPlane = itsOptFile.getIntcomValue(2482);
			itsMotionAnalysis = itsOptFile.getIntcomValue(1874);
			itsPosRetract = itsOptFile.getDblcomValue(488);
			itsClear = itsOptFile.getDblcomValue(927);
			itsCycleDeep = itsOptFile.getIntcomValue(2015);
			itsRepeatABC = itsOptFile.getIntcomValue(4337);
			itsRepeat = itsOptFile.getIntcomValue(4635);
			itsCycleDwellAddr = itsRegister.getAddressByNbr(10);
			itsCycleCamAddr = itsRegister.getAddressByNbr(11);
			// The cycle deep value points to the address; resolve it to its letter code
			if (itsCycleDeep != 53 && 0 < itsCycleDeep) {
				// The stored value is used as a key into the int table, 52 is added to what is
				// found there, and that sum is the key whose value is converted; e.g. stored 7
				// reading 3 leads to key 55. A value of 53, 0 or a negative value is left as read.
				int aAddress = itsOptFile.getIntcomValue(itsCycleDeep);
				aAddress = aAddress + 52;
				itsCycleDeep = CNumericUtils.asciiToAlphaCode(itsOptFile.getIntcomValue(aAddress));
			}
		}
		// These three are read for every machine type, although the retract address is only shown
		// in the non-type-1 retract section.
		itsAddRetract = itsOptFile.getIntcomValue(2206);
		itsOutputType = itsOptFile.getIntcomValue(1871);
		itsPlaneVal = itsOptFile.getIntcomValue(4641);
	}


	/**
	 * getPanelKey
	 * 
	 * @return String - the Panel's static key
	 */
	public String getPanelKey() {
		// Same text as PANEL_KEY and PANEL1G.
		return "CycleMotion1G";
	}
	

	/**
	 * getPanelTitle
	 * 
	 * @return String : the tab title
	 */
	public String getPanelTitle() {
		return itsTabTitle;
	}


	/**
	 * initCycleCamWidget
	 */
	private void initCycleCamWidget() {
		// Type 1 offers the registry's enabled addresses plus button Z and shows the stored alpha
		// code; other types start with all buttons on, switch Z + 1 off and show the letter of
		// registry item 11.
		if (itsMachType_Gen == 1) {
			cycleCamWidget.setButtons(itsRegister.getEnabledAddresses());
			cycleCamWidget.setOneButton(Z, true);
			cycleCamWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsCycleCam));
		} else {
			cycleCamWidget.initializeButtons(true);
			cycleCamWidget.setOneButton(Z + 1, false);
			// Position cached so onTextFieldChange can tell whether the item already had a real
			// address slot.
			itsCycCamPos = itsCycleCamAddr.getAddrPosition();
			cycleCamWidget.setInitialValue(itsCycleCamAddr.getAddrLetter());
		}
		// Registering the owner is what routes edits of this field to onTextFieldChange.
		cycleCamWidget.setOwner(this);
	}


	/**
	 * initCycleDeepWidget
	 */
	private void initCycleDeepWidget() {
		// Same setup for every machine type; for non-type-1 machines itsCycleDeep was already
		// converted to an alpha code in getPanelData.
		cycleDeepWidget.setButtons(itsRegister.getEnabledAddresses());
		cycleDeepWidget.setOneButton(Z, true);
		cycleDeepWidget.setOwner(this);
		cycleDeepWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsCycleDeep));
	}


	/**
	 * initCycleDwellWidget
	 */
	private void initCycleDwellWidget() {
		if (itsMachType_Gen == 1) {
			cycleDwellWidget.setButtons(itsRegister.getEnabledAddresses());
			cycleDwellWidget.setOneButton(Z, true);
			cycleDwellWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsCycleDwell));
		} else {
			cycleDwellWidget.initializeButtons(true);
			cycleDwellWidget.setOneButton(Z + 1, false);
			itsCycDwellPos = itsCycleDwellAddr.getAddrPosition();
			cycleDwellWidget.setInitialValue(itsCycleDwellAddr.getAddrLetter());
		}
		cycleDwellWidget.setOwner(this);
	}


	/**
	 * initRetractAddressWidget
	 */
	private void initRetractAddressWidget() {
		// specify which buttons should appear and initializePanel then
		boolean[] aAlphaButtons = new boolean[28];
		// Explicitly clears all 28 slots, then only four buttons are enabled: indexes 23, 24, 25
		// and 26.
		for (int i = 0; i < aAlphaButtons.length; i++) {
			aAlphaButtons[i] = false;
		}
		aAlphaButtons[X - 1] = true;
		aAlphaButtons[Y - 1] = true;
		aAlphaButtons[Z - 1] = true;
		aAlphaButtons[Z] = true;
		retractAxisWidget.setOwner(this);
		retractAxisWidget.setButtons(aAlphaButtons);
		// The stored retract code is converted to text; savePanelData converts the text back with
		// textToAlphaCode.
		retractAxisWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsAddRetract));
	}


	/**
	 * initSecondPlaneWidget
	 */
	private void initSecondPlaneWidget() {
		secondPlaneWidget.setButtons(itsRegister.getEnabledAddresses());
		secondPlaneWidget.setOneButton(Z, true);
		secondPlaneWidget.setOwner(this);
		secondPlaneWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsSecondPlane));
		// Only a stored 1 selects Absolute; 0 or any other value selects Incremental, and
		// savePanelData writes back 1 or 0 to match.
		if (itsPlaneVal==1) {
			absoluteRadBut.setSelected(true);
		} else {
			incrementRadBut.setSelected(true);
		}
	}


	/**
	 * initializePanel - sets the panel widgets
	 * 
	 * @param theOptFile - the Option file
	 */
	@Override
	protected void initializePanel(CBaseOptFile theOptFile) {
		// The option file and machine type must be set before getPanelData, which branches on the
		// type, and getPanelData must run before the sections, which read its fields.
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		// Applies the owner's calculator flag to the clearance field.
		turnOffCalc(itsOwner.getCalcFlag());
		// Setup the General Section
		setGeneralSection();
		// Establish variables based on machine type
		if (itsMachType_Gen == 1) {
			// Make sure we dont show retractMotion and Modality sections
			retractMotionPanel.setVisible(false);
			// These sections are only hidden here; the non-type-1 branch below does not make them
			// visible again.
			modalPanel.setVisible(false);
			// Position the clearance field
			clearanceTxtField.setLocation(210, 150);
			clearanceLbl.setLocation(20, 150);
		} else {
			// Retract and modality data are loaded only for non-type-1 machines, because only they
			// read those values in getPanelData.
			setRetractSection();
			setModalitySection();
		}
		// Always setup the address panel
		initCycleDeepWidget();
		// The address widgets read itsRegister and the address items, so they must follow
		// getPanelData.
		initCycleDwellWidget();
		initCycleCamWidget();
		initSecondPlaneWidget();
	}


	/**
	 * jbInit - builds the panel layout
	 */
	private void jbInit() {
		// set basic setting for this panel
		this.setLayout(null);
		// With a null layout every child is placed by setBounds, so resizing the tab does not
		// reflow anything.
		this.setSize(new Dimension(718, 431));
		// Create some global borders for alignment
		border9 = BorderFactory.createEmptyBorder(0, 40, 0, 50);
		// Create panel borders & titles for general panel
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"General");
		// Each titled border is wrapped in a compound border with an inner empty border that pads
		// the content from the etched line.
		border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		// Create Border for Address Panel
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Addresses");
		border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		// Create the border for retract Motion Panel
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Retract Motion");
		border3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		// Create Border for Output type panel
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Output Type");
		border4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		// Create Border for Mode panel
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Cycle Motion Data Modal Condition");
		border5 = BorderFactory.createCompoundBorder(titledBorder5, BorderFactory.createEmptyBorder(5, 8, 5, 5));
		// Create the border for plane panel
		titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Sec. Clearance Plane");
		border7 = BorderFactory.createCompoundBorder(titledBorder7, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		// Create empty borders
		border6 = BorderFactory.createEmptyBorder();
		border8 = BorderFactory.createEmptyBorder();
		// Setup General Panel
		generalPanel.setBorder(border1);
		generalPanel.setLayout(null);
		// Setup Retract Panel
		retractAxisWidget.setBounds(new Rectangle(181, 70, 50, 25));
		retractAxisLbl.setText("Retracting Axis Address:");
		retractAxisLbl.setBounds(new Rectangle(15, 70, 165, 25));
		retractMotionPanel.setBorder(border3);
		retractMotionPanel.setLayout(null);
		retractMotionPanel.setBounds(new Rectangle(363, 268, 295, 125));
		zAxisRetractChkBox.setText(" Positive Z-axis retract");
		zAxisRetractChkBox.setBounds(new Rectangle(15, 27, 220, 25));
		// Setup Modality Panel
		modalPanel.setBorder(border5);
		modalPanel.setBounds(new Rectangle(13, 268, 345, 125));
		// The vertical flow stacks the radio group, the separator line and the check box panel
		// from top to bottom.
		modalPanel.setLayout(verticalFlowLayout1);
		radioButtonGrp.setLayout(gridLayout2);
		radioButtonGrp.setPreferredSize(new Dimension(150, 35));
		firstRadBut.setText("First cycle point only");
		allRadBut.setText("All cycle points");
		chkBoxPanel.setLayout(gridLayout3);
		chkBoxPanel.setPreferredSize(new Dimension(150, 35));
		linearChkBox.setText("Linear XY[Z] modal");
		rotaryChkBox.setText("Rotary ABC modal");
		radioButtonGrp.setBorder(border6);
		chkBoxPanel.setBorder(border6);
		// Setup Plane Panel
		planeGrp.setLayout(gridLayout4);
		incrementRadBut.setText("Incremental from current pt.");
		planeGrp.setBounds(new Rectangle(15, 50, 235, 45));
		absoluteRadBut.setText("Absolute value");
		planePanel.setBorder(border7);
		planePanel.setBounds(new Rectangle(10, 135, 272, 103));
		planePanel.setLayout(null);
		planeLbl.setText("Value c2 in CY / --, RTRCTO, c2 is:");
		planeLbl.setBounds(new Rectangle(15, 22, 245, 25));
		// add the panels into grid cells
		addrWidgetPanel.setBounds(new Rectangle(15, 17, 272, 110));
		// Two columns: labels on the left, popup fields on the right; each column has four rows
		// with a 3 px gap, so a label and its field line up only if both panels add them in the
		// same order.
		addrWidgetPanel.setLayout(gridLayoutAddrWidget);
		gridLayoutAddrWidget.setColumns(2);
		labelPanel.setLayout(gridLayoutTF);
		gridLayoutTF.setRows(4);
		gridLayoutTF.setVgap(3);
		txtFieldPanel.setLayout(gridLayoutWidget);
		gridLayoutWidget.setRows(4);
		gridLayoutWidget.setVgap(3);
		txtFieldPanel.setBorder(border9);
		// Turns the check box and radio layouts into one row of two cells with an 8 px gap so each
		// pair sits side by side.
		gridLayout3.setColumns(2);
		gridLayout3.setHgap(8);
		gridLayout3.setRows(1);
		gridLayout2.setColumns(2);
		gridLayout2.setHgap(8);
		gridLayout2.setRows(1);
		verticalFlowLayout1.setHgap(3);
		verticalFlowLayout1.setVgap(3);
		this.add(generalPanel);
		generalPanel.setBounds(new Rectangle(13, 10, 345, 250));
		clearanceLbl.setText("Automatic Clearance Value:");
		generalPanel.add(clearanceLbl);
		clearanceLbl.setBounds(new Rectangle(20, 150, 190, 25));
		// Default location, which the type-1 branch of initializePanel restores.
		clearanceTxtField.setBounds(new Rectangle(210, 150, 90, 25));
		cycleMotionChkBox.setText(" Cycle motion analysis");
		cycleMotionChkBox.setBounds(new Rectangle(20, 190, 200, 25));
		outputButtonGrp.setBorder(border4);
		outputButtonGrp.setLayout(gridLayout1);
		generalPanel.add(outputButtonGrp);
		// Three rows from gridLayout1 give each output radio button an equal share of the 107 px
		// height.
		outputButtonGrp.setBounds(new Rectangle(15, 25, 240, 107));
		absoluteZRadButton.setText(" Absolute Z");
		outputButtonGrp.add(absoluteZRadButton);
		signedZRadButton.setText(" Signed incremental Z");
		outputButtonGrp.add(signedZRadButton);
		unsignedZRadButton.setText(" Unsigned incremental Z");
		outputButtonGrp.add(unsignedZRadButton);
		generalPanel.add(cycleMotionChkBox);
		generalPanel.add(clearanceTxtField);
		// Add order sets the row order: deep, dwell, CAM, second plane, matching the fields added
		// to txtFieldPanel below.
		labelPanel.add(cycleDeepLbl, null);
		labelPanel.add(cycleDwellLbl, null);
		labelPanel.add(cycleCamLbl, null);
		labelPanel.add(secondPlaneLbl, null);
		addrWidgetPanel.add(labelPanel, null);
		addrWidgetPanel.add(txtFieldPanel, null);
		txtFieldPanel.add(cycleDeepWidget, null);
		txtFieldPanel.add(cycleDwellWidget, null);
		txtFieldPanel.add(cycleCamWidget, null);
		txtFieldPanel.add(secondPlaneWidget, null);
		addressPanel.setBorder(border2);
		addressPanel.setLayout(null);
		addressPanel.setBounds(new Rectangle(363, 10, 295, 250));
		cycleDeepLbl.setText("Cycle Deep Address:");
		cycleDwellLbl.setText("Cycle Dwell Address:");
		cycleCamLbl.setText("Cycle CAM Address:");
		secondPlaneLbl.setText("2nd Clearance Plane:");
		this.add(addressPanel);
		planePanel.add(planeGrp, null);
		planeGrp.add(incrementRadBut, null);
		planeGrp.add(absoluteRadBut, null);
		planePanel.add(planeLbl, null);
		addressPanel.add(addrWidgetPanel, null);
		addressPanel.add(planePanel, null);
		this.add(modalPanel, null);
		modalPanel.add(radioButtonGrp, null);
		radioButtonGrp.add(firstRadBut, null);
		radioButtonGrp.add(allRadBut, null);
		modalPanel.add(line1, null);
		modalPanel.add(chkBoxPanel, null);
		chkBoxPanel.add(linearChkBox, null);
		chkBoxPanel.add(rotaryChkBox, null);
		this.add(retractMotionPanel, null);
		retractMotionPanel.add(zAxisRetractChkBox, null);
		retractMotionPanel.add(retractAxisLbl, null);
		retractMotionPanel.add(retractAxisWidget, null);
		// Internationalized strings
		ResourceBundle aResources = com.zalmezo.lib1.system.ResourceManager.getResources();
		try {
			absoluteZRadButton.setText(aResources.getString("CPanel_CycleMotion1G.absoluteZRadButton"));
			clearanceLbl.setText(aResources.getString("CPanel_CycleMotion1G.clearanceLbl"));
			cycleCamLbl.setText(aResources.getString("CPanel_CycleMotion1G.cycleCamLbl"));
			cycleDeepLbl.setText(aResources.getString("CPanel_CycleMotion1G.cycleDeepLbl"));
			cycleDwellLbl.setText(aResources.getString("CPanel_CycleMotion1G.cycleDwellLbl"));
			cycleMotionChkBox.setText(aResources.getString("CPanel_CycleMotion1G.cycleMotionChkBox"));
			retractAxisLbl.setText(aResources.getString("CPanel_CycleMotion1G.retractAxisLbl"));
			secondPlaneLbl.setText(aResources.getString("CPanel_CycleMotion1G.secondPlaneLbl"));
			signedZRadButton.setText(aResources.getString("CPanel_CycleMotion1G.signedZRadButton"));
			unsignedZRadButton.setText(aResources.getString("CPanel_CycleMotion1G.unsignedZRadButton"));
			zAxisRetractChkBox.setText(aResources.getString("CPanel_CycleMotion1G.zAxisRetractChkBox"));
			// The tab title is read from the bundle too, so getPanelTitle returns the localized
			// one when it exists.
			itsTabTitle = aResources.getString("CPanel_CycleMotion1G.tabTitle");
			titledBorder1.setTitle(aResources.getString("CPanel_CycleMotion1G.titledBorder1"));
			titledBorder2.setTitle(aResources.getString("CPanel_CycleMotion1G.titledBorder2"));
			titledBorder3.setTitle(aResources.getString("CPanel_CycleMotion1G.titledBorder3"));
			titledBorder4.setTitle(aResources.getString("CPanel_CycleMotion1G.titledBorder4"));
			titledBorder5.setTitle(aResources.getString("CPanel_CycleMotion1G.titledBorder5"));
			titledBorder7.setTitle(aResources.getString("CPanel_CycleMotion1G.titledBorder7"));
			firstRadBut.setText(aResources.getString("CPanel_CycleMotion1G.firstRadBut"));
			allRadBut.setText(aResources.getString("CPanel_CycleMotion1G.allRadBut"));
			linearChkBox.setText(aResources.getString("CPanel_CycleMotion1G.linearChkBox"));
			rotaryChkBox.setText(aResources.getString("CPanel_CycleMotion1G.rotaryChkBox"));
			absoluteRadBut.setText(aResources.getString("CPanel_CycleMotion1G.absoluteRadBut"));
			incrementRadBut.setText(aResources.getString("CPanel_CycleMotion1G.incrementRadBut"));
			planeLbl.setText(aResources.getString("CPanel_CycleMotion1G.planeLbl"));
		} catch (Exception e) {
			// Keep the default texts
		}
	}


	/**
	 * onFormatChange - unused
	 * 
	 * @param theWidget : the text field popup
	 */
	public void onFormatChange(CTextFieldPopup_Base theWidget) {
	}


	/**
	 * onTextFieldChange - Handle text field changes.
	 * 
	 * @param theWidget - the CTextFieldPopup_Base widget
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
		// Only non-type-1 machines edit the registry items; for type 1 the text is only read later
		// by savePanelData.
		if (itsMachType_Gen != 1) {
			String aAlpha;
			// Dwell and CAM follow the same steps and differ only in the format code given to a
			// newly placed item (2020 and 3443).
			if (theWidget.equals(cycleDwellWidget)) {
				aAlpha = cycleDwellWidget.getText();
				// The letter is copied to the item on every edit, even when it is empty.
				itsCycleDwellAddr.setAddrLetter(aAlpha);
				// If no value - set address to not exist
				if (aAlpha.compareTo("") == 0) {
					// An empty field sets both the item and the cached position to 53, so a later
					// non-empty entry is treated as new.
					itsCycleDwellAddr.setAddrPosition(53);
					itsCycDwellPos = 53;
				}
				// If address doesnt exist & changed - set it
				if (itsCycDwellPos == 53 && aAlpha.compareTo("") != 0) {
					// An item at position 53 that receives a letter gets the slot after the
					// registry's current count, e.g. 31 when it holds 30 addresses; an item that
					// already had a real position keeps it and only its letter changes.
					itsCycleDwellAddr.setAddrPosition(itsRegister.getAddressCount() + 1);
					itsCycleDwellAddr.setAddrFormat(2020);
					itsCycleDwellAddr.setAddrSpec(1);
				}
			}
			if (theWidget.equals(cycleCamWidget)) {
				aAlpha = cycleCamWidget.getText();
				itsCycleCamAddr.setAddrLetter(aAlpha);
				// If no value - set address to not exist
				if (aAlpha.compareTo("") == 0) {
					// Same handling as dwell: clearing the field sets position 53 on both the item
					// and the cache.
					itsCycleCamAddr.setAddrPosition(53);
					itsCycCamPos = 53;
				}
				// If address doesnt exist & changed - set it
				if (itsCycCamPos == 53 && aAlpha.compareTo("") != 0) {
					// A CAM item at position 53 that gets a letter is placed after the last
					// registry address with format 3443 and spec 1.
					itsCycleCamAddr.setAddrPosition(itsRegister.getAddressCount() + 1);
					itsCycleCamAddr.setAddrFormat(3443);
					itsCycleCamAddr.setAddrSpec(1);
				}
			}
		}
	}

	/**
	 * savePanelData saves the options back to the option file
	 */
	@Override
	protected void savePanelData() {
		int aVal;
		String aTxt;
		// Type 1 converts each alpha field with textToAlphaCode and writes a code of 53 as 0,
		// under the same keys getPanelData read them from.
		if (itsMachType_Gen == 1) {
			itsOptFile.setRelcomValue(1665, CNumericUtils.textToDouble(clearanceTxtField.getText()));
			aVal = CNumericUtils.textToAlphaCode(cycleDeepWidget.getText());
			if (aVal == 53) {
				aVal = 0;
			}
			itsOptFile.setIntcomValue(2015, aVal);
			aVal = CNumericUtils.textToAlphaCode(cycleDwellWidget.getText());
			if (aVal == 53) {
				aVal = 0;
			}
			itsOptFile.setIntcomValue(3976, aVal);
			aVal = CNumericUtils.textToAlphaCode(cycleCamWidget.getText());
			if (aVal == 53) {
				aVal = 0;
			}
			itsOptFile.setIntcomValue(3975, aVal);
			aVal = CNumericUtils.textToAlphaCode(secondPlaneWidget.getText());
			if (aVal == 53) {
				aVal = 0;
			}
			itsOptFile.setIntcomValue(3449, aVal);
		} else {
			// Non-type-1 keeps the clearance in the dblcom table, not the relcom table used by
			// type 1.
			itsOptFile.setDblcomValue(927, CNumericUtils.textToDouble(clearanceTxtField.getText()));
			// A ticked box writes 0, matching setGeneralSection, which ticks the box when the
			// stored value is 0.
			if (cycleMotionChkBox.isSelected()) {
				itsOptFile.setIntcomValue(1874, 0);
			} else {
				itsOptFile.setIntcomValue(1874, 1);
			}
			// The chosen radio decides which key gets the check boxes and which gets -1; the boxes
			// map to 0 for both, 1 for rotary only, 2 for linear only and 3 for none. E.g. All
			// points with linear only writes 4337 = -1 and 4635 = 2.
			if (firstRadBut.isSelected()) {
				itsOptFile.setIntcomValue(4635, -1);
				if (linearChkBox.isSelected() && rotaryChkBox.isSelected()) {
					itsOptFile.setIntcomValue(4337, 0);
				} else if (rotaryChkBox.isSelected()) {
					itsOptFile.setIntcomValue(4337, 1);
				} else if (linearChkBox.isSelected()) {
					itsOptFile.setIntcomValue(4337, 2);
				} else {
					itsOptFile.setIntcomValue(4337, 3);
				}
			} else {
				itsOptFile.setIntcomValue(4337, -1);
				if (linearChkBox.isSelected() && rotaryChkBox.isSelected()) {
					itsOptFile.setIntcomValue(4635, 0);
				} else if (rotaryChkBox.isSelected()) {
					itsOptFile.setIntcomValue(4635, 1);
				} else if (linearChkBox.isSelected()) {
					itsOptFile.setIntcomValue(4635, 2);
				} else {
					itsOptFile.setIntcomValue(4635, 3);
				}
			}
			// Empty text stores 53; otherwise the first registry address with that letter supplies
			// its default letter, and a failed lookup throws NullPointerException, which is caught
			// so the previous itsCycleDeep is saved. Unlike the other fields, 53 is not changed to
			// 0 here.
			aTxt = cycleDeepWidget.getText();
			if (aTxt.compareTo("") == 0) {
				itsCycleDeep = 53;
			} else {
				try {
					itsCycleDeep = itsRegister.getAddressByLetter_First(aTxt).getDefaultLtr();
				} catch (NullPointerException NPE) {
					// The address doesnt exist - keep the current value
				}
			}
			itsOptFile.setIntcomValue(2015, itsCycleDeep);
			// The second plane is stored under 2482 for these types, the key getPanelData reads
			// for them, and under 3449 for type 1.
			aVal = CNumericUtils.textToAlphaCode(secondPlaneWidget.getText());
			if (aVal == 53) {
				aVal = 0;
			}
			itsOptFile.setIntcomValue(2482, aVal);
			
			// Sorting and saving the registry persists the dwell and CAM item changes made in
			// onTextFieldChange; a NullPointerException from either call is swallowed so the
			// remaining fields are still written.
			try {
				itsRegister.sortAddresses();
				itsRegister.saveAllAddresses();
			} catch (NullPointerException NPE) {
				// Ignored
			}
			// Writes +1.0 or -1.0; setRetractSection ticks the box for any stored value above 0.
			if (zAxisRetractChkBox.isSelected()) {
				itsOptFile.setDblcomValue(488, 1.0);
			} else {
				itsOptFile.setDblcomValue(488, -1.0);
			}
			// The retract address goes through the same conversion as the type-1 fields, with 53
			// written as 0.
			aVal = CNumericUtils.textToAlphaCode(retractAxisWidget.getText());
			if (aVal == 53) {
				aVal = 0;
			}
			itsOptFile.setIntcomValue(2206, aVal);
		}
		// Written for every machine type: 0, 1 or 2, with 2 also covering the case where no output
		// button is selected.
		if (absoluteZRadButton.isSelected()) {
			itsOptFile.setIntcomValue(1871, 0);
		} else if (signedZRadButton.isSelected()) {
			itsOptFile.setIntcomValue(1871, 1);
		} else {
			itsOptFile.setIntcomValue(1871, 2);
		}
		// 0 for Incremental and 1 for Absolute, the value initSecondPlaneWidget checks for.
		if (incrementRadBut.isSelected()) {
			itsOptFile.setIntcomValue(4641, 0);
		} else {
			itsOptFile.setIntcomValue(4641, 1);
		}
	}


	/**
	 * setGeneralSection - setup the General section
	 */
	private void setGeneralSection() {
		// Value 2 and any unexpected value select the unsigned button, the choice savePanelData
		// writes as 2.
		switch (itsOutputType) {
		case 0:
			absoluteZRadButton.setSelected(true);
			break;
		case 1:
			signedZRadButton.setSelected(true);
			break;
		default:
			unsignedZRadButton.setSelected(true);
			break;
		}
		// Shows the clearance read from whichever table matches the machine type.
		clearanceTxtField.setText(CNumericUtils.doubleToText(itsClear));
		// The motion analysis box is hidden for type 1; for other types it is ticked only when the
		// stored value is 0.
		if (itsMachType_Gen == 1) {
			cycleMotionChkBox.setVisible(false);
		} else {
			cycleMotionChkBox.setVisible(true);
			if (itsMotionAnalysis == 0) {
				cycleMotionChkBox.setSelected(true);
			} else {
				cycleMotionChkBox.setSelected(false);
			}
		}
	}


	/**
	 * setHelpIDs - Set discrete help id's for objects on this panel
	 */
	private void setHelpIDs() {
		// Labels share ids with their fields, the three output buttons share one id, and the plane
		// radio buttons and plane label share the second-plane id.
		absoluteZRadButton.setHelpID(ID1820);
		signedZRadButton.setHelpID(ID1820);
		unsignedZRadButton.setHelpID(ID1820);
		clearanceTxtField.setHelpID(ID1821);
		clearanceLbl.setHelpID(ID1821);
		cycleMotionChkBox.setHelpID(ID1822);
		linearChkBox.setHelpID(ID1823);
		rotaryChkBox.setHelpID(ID1823);
		zAxisRetractChkBox.setHelpID(ID1824);
		retractAxisWidget.setHelpID(ID1825);
		cycleDeepWidget.setHelpID(ID1826);
		cycleDwellWidget.setHelpID(ID1827);
		cycleCamWidget.setHelpID(ID1828);
		secondPlaneWidget.setHelpID(ID1829);
		cycleDeepLbl.setHelpID(ID1826);
		cycleDwellLbl.setHelpID(ID1827);
		cycleCamLbl.setHelpID(ID1828);
		secondPlaneLbl.setHelpID(ID1829);
		incrementRadBut.setHelpID(ID1829);
		absoluteRadBut.setHelpID(ID1829);
		planeLbl.setHelpID(ID1829);
		firstRadBut.setHelpID(ID1823);
		allRadBut.setHelpID(ID1823);
	}


	/**
	 * setModalitySection - sets up the modality section
	 */
	private void setModalitySection() {
		// Three cases: neither key is -1, which selects First with linear cleared and rotary
		// ticked only when 4337 is 1; itsRepeat negative, which selects First and decodes
		// itsRepeatABC; otherwise All with itsRepeat decoded. E.g. itsRepeat -1 and itsRepeatABC 2
		// give First with linear only.
		if (itsRepeat != -1 && itsRepeatABC != -1) {
			firstRadBut.setSelected(true);
			linearChkBox.setSelected(false);
			if (itsRepeatABC == 1) {
				rotaryChkBox.setSelected(true);
			} else {
				rotaryChkBox.setSelected(false);
			}
		} else if (itsRepeat < 0) {
			firstRadBut.setSelected(true);
			// Same code mapping savePanelData uses; 0 and any value outside 1 to 3 tick both
			// boxes.
			switch (itsRepeatABC) {
			case 1:
				linearChkBox.setSelected(false);
				rotaryChkBox.setSelected(true);
				break;
			case 2:
				linearChkBox.setSelected(true);
				rotaryChkBox.setSelected(false);
				break;
			case 3:
				linearChkBox.setSelected(false);
				rotaryChkBox.setSelected(false);
				break;
			default:
				linearChkBox.setSelected(true);
				rotaryChkBox.setSelected(true);
				break;
			}
		} else {
			allRadBut.setSelected(true);
			// Reached when itsRepeat is 0 or more and itsRepeatABC is -1, the state savePanelData
			// writes for All points.
			switch (itsRepeat) {
			case 1:
				linearChkBox.setSelected(false);
				rotaryChkBox.setSelected(true);
				break;
			case 2:
				linearChkBox.setSelected(true);
				rotaryChkBox.setSelected(false);
				break;
			case 3:
				linearChkBox.setSelected(false);
				rotaryChkBox.setSelected(false);
				break;
			default:
				linearChkBox.setSelected(true);
				rotaryChkBox.setSelected(true);
				break;
			}
		}
	}


	/**
	 * setRetractSection - setup the retract section of this panel
	 */
	private void setRetractSection() {
		// Any value above 0 ticks the box; 0 and negative values leave it clear, and savePanelData
		// writes +1.0 or -1.0 back.
		if (itsPosRetract > 0) {
			zAxisRetractChkBox.setSelected(true);
		} else {
			zAxisRetractChkBox.setSelected(false);
		}
		// The retract address widget is set up only from here, so only for non-type-1 machines.
		initRetractAddressWidget();
	}


	/**
	 * setTabs - Add the new tabs to the parent panel
	 */
	protected void setTabs() {
		// Capacity 7 is only a starting size; the list gets four keys for type 1 and five
		// otherwise, in the order 1G, 2M, [3M], 2G, 4G.
		itsPanelList = new ArrayList<String>(7);
		itsPanelList.add(PANEL1G);
		itsPanelList.add(PANEL2M);
		if (itsMachType_Gen != 1) {
			itsPanelList.add(PANEL3M);
		}
		itsPanelList.add(PANEL2G);
		itsPanelList.add(PANEL4G);
		// The owner receives the key list and adds the tabs in that order.
		itsOwner.addPanels(itsPanelList);
	}


	/**
	 * setVariablesToNull - unused
	 */
	protected void setVariablesToNull() {

	}


	/**
	 * setupPanelHelp - sets up the help file for this frame
	 * 
	 * @param theFrame : the option file frame
	 */
	@Override
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		// Type 1 uses the CPanel_CycleMotion1G help key and every other type the key with the b
		// suffix, so help matches the sections shown.
		if (itsMachType_Gen == 1) {
			itsFrame.addHelpForPanel(this, "CPanel_CycleMotion1G");
		} else {
			itsFrame.addHelpForPanel(this, "CPanel_CycleMotion1Gb");
		}
	}


	/**
	 * turnOffCalc
	 * 
	 * @param theVal - boolean, true if on
	 */
	protected void turnOffCalc(boolean theVal) {
		// Passes the flag and the frame to the clearance field, the only calculator-aware widget
		// on this tab.
		clearanceTxtField.setIsCalcOn(theVal, itsFrame);
	}


	/**
	 * Class listener for the modality buttons. Will make sure we uncheck the two
	 * special options when changing
	 */
	class CModalEH implements ActionListener {

		/**
		 * actionPerformed
		 * 
		 * @param e ActionEvent the action event
		 */
		public void actionPerformed(ActionEvent e) {
			// Both boxes are cleared whichever modality button fired, so a save right after
			// switching writes 3 for the chosen key until the user ticks a box again.
			linearChkBox.setSelected(false);
			rotaryChkBox.setSelected(false);
		}

	}

}
