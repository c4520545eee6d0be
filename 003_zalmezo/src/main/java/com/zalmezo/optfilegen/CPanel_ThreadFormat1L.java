package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.CardLayout;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 ** This class is the thread formats panel.
 **/
public class CPanel_ThreadFormat1L extends CPanel_Base
	implements ITextFieldPopupOwner
{
	/**
	 ** Help ID for the G76 threading cycle widget.
	**/
	private static final int ID2230 = 2230;

	/**
	 ** Help ID for the first prep code integer text widget.
	**/
	private static final int ID2231 = 2231;

	/**
	 ** Help ID for the second prep code integer text widget.
	**/
	private static final int ID2232 = 2232;

	/**
	 ** Help ID for the P address text widget.
	**/
	private static final int ID2233 = 2233;

	/**
	 ** Help ID for the Q address text widget.
	**/
	private static final int ID2234 = 2234;

	/**
	 ** Help ID for the R address text widget.
	**/
	private static final int ID2235 = 2235;

	/**
	 ** Help ID for the F address text widget.
	**/
	private static final int ID2236 = 2236;

	/**
	 ** Help ID for the output register format set buttons.
	**/
	private static final int ID2237 = 2237;

	/**
	 ** Help ID for the constant prep code integer text widget.
	**/
	private static final int ID2238 = 2238;

	/**
	 ** Help ID for the increasing prep code integer text widget.
	**/
	private static final int ID2239 = 2239;

	/**
	 ** Help ID for the decreasing prep code integer text widget.
	**/
	private static final int ID2240 = 2240;

	/**
	 ** Help ID for the threading address text widget.
	**/
	private static final int ID2241 = 2241;

	/**
	 ** Help ID for the zeroes allowed check box widget.
	**/
	private static final int ID2242 = 2242;

	/**
	 ** Help ID for the threading register modal check box widget.
	**/
	private static final int ID2243 = 2243;

	/**
	 ** Help ID for the radio buttons for programming the threading lead
	 ** register(s).
	**/
	private static final int ID2244 = 2244;

	/**
	 ** Help ID for the I/K check box.
	**/
	private static final int ID2245 = 2245;

	/**
	 ** Help ID for the resolution field.
	**/
	private static final int ID2246 = 2246;

	/**
	 ** String containing the tab title.
	**/
	private String itsTabTitle = "Threading Formats";

	/**
	 ** Key for getting the panel associated with this class.
	**/
	private static final String PANEL_KEY = "ThreadFormat1L";

	/**
	 ** Prep/G-Codes object containing all data to be updated at save time.
	**/
	private CPrepCodes itsCodes;

	/**
	 ** Prep Code object containing the constant lead code.
	**/
	private CPrepCodeItem itsConst;

	/**
	 ** Prep Code object containing the increasing lead code.
	**/
	private CPrepCodeItem itsInc;

	/**
	 ** Prep Code object containing the decreasing lead code.
	**/
	private CPrepCodeItem itsDec;

	/**
	 ** Prep Code object containing the 1st output block code.
	**/
	private CPrepCodeItem itsPrep1;

	/**
	 ** Prep Code object containing the 2nd output block code.
	**/
	private CPrepCodeItem itsPrep2;

	/**
	 ** Integer containing the selected G76 status.
	**/
	private int itsG76;

	/**
	 ** Integer containing the selected threading address.
	**/
	private int itsAddress;

	/**
	 ** Integer containing the P address.
	**/
	private int itsPAddr;

	/**
	 ** Integer containing the Q address.
	**/
	private int itsQAddr;

	/**
	 ** Integer containing the R address.
	**/
	private int itsRAddr;

	/**
	 ** Integer containing the F address.
	**/
	private int itsFAddr;

	/**
	 ** Integer containing the P address spec of the 1st block.
	**/
	private int itsP1Spec;

	/**
	 ** Integer containing the P address format of the 1st block.
	**/
	private int itsP1Fmt;

	/**
	 ** Integer containing the Q address spec of the 1st block.
	**/
	private int itsQ1Spec;

	/**
	 ** Integer containing the Q address format of the 1st block.
	**/
	private int itsQ1Fmt;

	/**
	 ** Integer containing the R address spec of the 1st block.
	**/
	private int itsR1Spec;

	/**
	 ** Integer containing the R address format of the 1st block.
	**/
	private int itsR1Fmt;

	/**
	 ** Integer containing the P address spec of the 2nd block.
	**/
	private int itsP2Spec;

	/**
	 ** Integer containing the P address format of the 2nd block.
	**/
	private int itsP2Fmt;

	/**
	 ** Integer containing the Q address spec of the 2nd block.
	**/
	private int itsQ2Spec;

	/**
	 ** Integer containing the Q address format of the 2nd block.
	**/
	private int itsQ2Fmt;

	/**
	 ** Integer containing the R address spec of the 2nd block.
	**/
	private int itsR2Spec;

	/**
	 ** Integer containing the R address format of the 2nd block.
	**/
	private int itsR2Fmt;

	/**
	 ** Integer containing the F address spec of the 2nd block.
	**/
	private int itsF2Spec;

	/**
	 ** Integer containing the F address format of the 2nd block.
	**/
	private int itsF2Fmt;

	/**
	 ** Integer containing the thread register format.
	**/
	private int itsThreadFmt;

	/**
	 ** Integer containing the allow zero status.
	**/
	private int itsZero;

	/**
	 ** Integer containing the threading register modal status.
	**/
	private int itsModal;

	/**
	 ** Integer containing the threading lead specification.
	**/
	private int itsLead;

	/**
	 ** Double containing the resolution.
	**/
	private double itsRes;

	/**
	 ** Item listeners of the G76 and IK check boxes, kept so that each is added once.
	**/
	private final Cg76ChkBoxEH itsG76EH = new Cg76ChkBoxEH();
	private final CikChkBoxEH itsIkEH = new CikChkBoxEH();

	CPanelWidget g76Card = new CPanelWidget();

	CCheckBoxWidget g76ChkBox = new CCheckBoxWidget();

	CPanelWidget cardPanel = new CPanelWidget();

	FlowLayout flowLayout1 = new FlowLayout();

	FlowLayout flowLayout2 = new FlowLayout();

	FlowLayout flowLayout3 = new FlowLayout();

	FlowLayout flowLayout4 = new FlowLayout();

	CPanelWidget normalCard = new CPanelWidget();

	CPanelWidget codesPanel = new CPanelWidget();

	FlowLayout flowLayout5 = new FlowLayout();

	FlowLayout flowLayout6 = new FlowLayout();

	FlowLayout flowLayout7 = new FlowLayout();

	GridLayout gridLayout1 = new GridLayout();

	GridLayout gridLayout2 = new GridLayout();

	GridLayout gridLayout3 = new GridLayout();

	GridLayout gridLayout4 = new GridLayout();

	GridLayout gridLayout5 = new GridLayout();

	GridLayout gridLayout6 = new GridLayout();

	CPanelWidget firstPanel = new CPanelWidget();

	CPanelWidget secondPanel = new CPanelWidget();

	CLabelWidget firstLbl = new CLabelWidget();

	CLabelWidget secondLbl = new CLabelWidget();

	CTextFieldPopup_Numeric firstTxtField = new CTextFieldPopup_Numeric();

	CTextFieldPopup_Numeric secondTxtField = new CTextFieldPopup_Numeric();

	CPanelWidget addr1Panel = new CPanelWidget();

	CPanelWidget addr2Panel = new CPanelWidget();

	CPanelWidget addressPanel = new CPanelWidget();

	CLabelWidget pLbl = new CLabelWidget();

	CLabelWidget qLbl = new CLabelWidget();

	CTextFieldPopup_Alpha pTxtField = new CTextFieldPopup_Alpha();

	CTextFieldPopup_Alpha qTxtField = new CTextFieldPopup_Alpha();

	CLabelWidget rLbl = new CLabelWidget();

	CLabelWidget fLbl = new CLabelWidget();

	CTextFieldPopup_Alpha rTxtField = new CTextFieldPopup_Alpha();

	CTextFieldPopup_Alpha fTxtField = new CTextFieldPopup_Alpha();

	CPanelWidget firstBlkPanel = new CPanelWidget();

	CButtonWidget pButton = new CButtonWidget();

	CButtonWidget qButton = new CButtonWidget();

	CButtonWidget rButton = new CButtonWidget();

	CPanelWidget secBlkPanel = new CPanelWidget();

	CButtonWidget p2Button = new CButtonWidget();

	CButtonWidget q2Button = new CButtonWidget();

	CButtonWidget r2Button = new CButtonWidget();

	CButtonWidget f2Button = new CButtonWidget();

	CPanelWidget codes1Panel = new CPanelWidget();

	CLabelWidget constantLbl = new CLabelWidget();

	CLabelWidget incLbl = new CLabelWidget();

	CLabelWidget decLbl = new CLabelWidget();

	CTextFieldPopup_Numeric constantTxtField = new CTextFieldPopup_Numeric();

	CTextFieldPopup_Numeric incTxtField = new CTextFieldPopup_Numeric();

	CTextFieldPopup_Numeric decTxtField = new CTextFieldPopup_Numeric();

	CPanelWidget pcodes1Panel = new CPanelWidget();

	CPanelWidget pcodes2Panel = new CPanelWidget();

	CPanelWidget pcodes3Panel = new CPanelWidget();

	CPanelWidget threadingPanel = new CPanelWidget();

	CCheckBoxWidget ikChkBox = new CCheckBoxWidget();

	CButtonWidget fmtButton = new CButtonWidget();

	CLabelWidget addressLbl = new CLabelWidget();

	CTextFieldPopup_Alpha addressTxtField = new CTextFieldPopup_Alpha();

	CCheckBoxWidget zeroChkBox = new CCheckBoxWidget();

	CCheckBoxWidget modalChkBox = new CCheckBoxWidget();

	CButtonGroupWidget specGrp = new CButtonGroupWidget();

	CRadioButtonWidget inchRadBut = new CRadioButtonWidget();

	CRadioButtonWidget actualRadBut = new CRadioButtonWidget();

	CLabelWidget resolutionLbl = new CLabelWidget();

	CDynaTextFloat resolutionTxtField = new CDynaTextFloat();

	TitledBorder titledBorder1;

	Border border1;

	TitledBorder titledBorder2;

	Border border2;

	TitledBorder titledBorder3;

	Border border3;

	TitledBorder titledBorder4;

	Border border4;

	TitledBorder titledBorder5;

	Border border5;

	Border border6;

	TitledBorder titledBorder6;

	Border border7;

	/**
	 ** This method builds and lays out the widgets of the panel.
	**/
	private void jbInit()
	{
		// set the layout and its position on the panel
		this.setLayout(null);

		// set the borders for the group boxes
		titledBorder1 = new TitledBorder(BorderFactory
			.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Prep / G-Codes");
		// The compound border adds inner padding inside the titled frame: 5 top, 10 left, 5 bottom
		// and 5 right.
		border1 = BorderFactory.createCompoundBorder(titledBorder1,
			BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder2 = new TitledBorder(BorderFactory
			.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Threading Register(s)");
		border2 = BorderFactory.createCompoundBorder(titledBorder2,
			BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder3 = new TitledBorder(BorderFactory
			.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Set Thread Lead Spec as");
		border3 = BorderFactory.createCompoundBorder(titledBorder3,
			BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder4 = new TitledBorder(BorderFactory
			.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Addresses");
		border4 = BorderFactory.createCompoundBorder(titledBorder4,
			BorderFactory.createEmptyBorder(5, 10, 5, 5));
		border5 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
		titledBorder5 = new TitledBorder(border5,
			"Output Formats - 1st Block");
		border6 = BorderFactory.createCompoundBorder(titledBorder5,
			BorderFactory.createEmptyBorder(5, 10, 10, 10));
		titledBorder6 = new TitledBorder(BorderFactory
			.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			"Output Formats - 2nd Block");
		border7 = BorderFactory.createCompoundBorder(titledBorder6,
			BorderFactory.createEmptyBorder(5, 10, 10, 10));

		// set up the G76 cycle widget
		g76ChkBox.setText(" Output G76 threading cycle");
		g76ChkBox.setActionCommand(
			" Controller will accept multiple Prep/G-Codes");

		// set up the G76 card
		gridLayout1.setRows(3);
		gridLayout1.setVgap(5);
		gridLayout2.setRows(4);
		gridLayout2.setVgap(5);
		gridLayout3.setRows(2);
		gridLayout3.setVgap(5);
		firstPanel.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		secondPanel.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		gridLayout4.setRows(2);
		gridLayout4.setVgap(5);
		addr2Panel.setLayout(flowLayout3);
		addr1Panel.setLayout(flowLayout4);
		flowLayout4.setAlignment(FlowLayout.LEFT);
		flowLayout4.setHgap(3);
		flowLayout4.setVgap(3);
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setHgap(3);
		rLbl.setHorizontalAlignment(SwingConstants.CENTER);
		fLbl.setHorizontalAlignment(SwingConstants.CENTER);

		// set up the normal card
		gridLayout5.setRows(3);
		gridLayout5.setVgap(5);
		pcodes3Panel.setLayout(flowLayout5);
		pcodes2Panel.setLayout(flowLayout6);
		pcodes1Panel.setLayout(flowLayout7);
		flowLayout7.setAlignment(FlowLayout.LEFT);
		flowLayout6.setAlignment(FlowLayout.LEFT);
		flowLayout5.setAlignment(FlowLayout.LEFT);
		gridLayout6.setRows(2);
		gridLayout6.setVgap(5);

		// set the group boxes to have the previously defined borders
		codes1Panel.setBorder(border1);
		threadingPanel.setBorder(border2);
		specGrp.setBorder(border3);
		addressPanel.setBorder(border4);
		firstBlkPanel.setBorder(border6);
		secBlkPanel.setBorder(border7);
		// border1 is shared with codes1Panel, so retitling titledBorder1 changes both boxes.
		codesPanel.setBorder(border1);

		// add the widgets to the panel
		this.add(g76ChkBox);
		g76ChkBox.setBounds(new Rectangle(30, 17, 265, 24));
		// The card names "card1" and "card2" must match the strings passed to show() in
		// initializePanel and Cg76ChkBoxEH.
		cardPanel.setLayout(new CardLayout(0, 0));
		this.add(cardPanel);
		// The panel uses a null layout, so every direct child needs explicit bounds.
		cardPanel.setBounds(new Rectangle(5, 60, 635, 335));

		// add the widgets to the G76 card
		g76Card.setLayout(null);
		// card1 holds the G76 widgets and card2 holds the normal threading widgets. CardLayout
		// decides which card is visible.
		cardPanel.add("card1", g76Card);

		// add the prep codes panel
		codesPanel.setLayout(gridLayout3);
		g76Card.add(codesPanel);
		codesPanel.add(firstPanel, null);
		firstPanel.add(firstLbl, null);
		firstPanel.add(firstTxtField, null);
		codesPanel.add(secondPanel, null);
		secondPanel.add(secondLbl, null);
		secondPanel.add(secondTxtField, null);
		codesPanel.setBounds(new Rectangle(10, 10, 235, 110));

		// size the 2 prep code fields
		firstLbl.setPreferredSize(new Dimension(135, 25));
		firstTxtField.setPreferredSize(new Dimension(52, 25));
		secondLbl.setPreferredSize(new Dimension(135, 25));
		secondTxtField.setPreferredSize(new Dimension(52, 25));

		// size the 4 address fields
		Dimension aAddrDim = new Dimension(100, 25);
		pLbl.setPreferredSize(aAddrDim);
		qLbl.setPreferredSize(aAddrDim);
		rLbl.setPreferredSize(aAddrDim);
		fLbl.setPreferredSize(aAddrDim);
		Dimension aAddrDimTF = new Dimension(50, 25);
		pTxtField.setPreferredSize(aAddrDimTF);
		qTxtField.setPreferredSize(aAddrDimTF);
		rTxtField.setPreferredSize(aAddrDimTF);
		fTxtField.setPreferredSize(aAddrDimTF);

		// size the 3 lead codes fields
		Dimension aPCodesDim = new Dimension(125, 25);
		constantLbl.setPreferredSize(aPCodesDim);
		incLbl.setPreferredSize(aPCodesDim);
		decLbl.setPreferredSize(aPCodesDim);
		Dimension aPCodesDimTF = new Dimension(55, 25);
		constantTxtField.setPreferredSize(aPCodesDimTF);
		incTxtField.setPreferredSize(aPCodesDimTF);
		decTxtField.setPreferredSize(aPCodesDimTF);

		// set the prep code labels
		firstLbl.setText("1st Output Block:");
		secondLbl.setText("2nd Output Block:");

		// add the addresses
		addressPanel.setLayout(gridLayout4);
		g76Card.add(addressPanel);
		addressPanel.add(addr1Panel, null);
		addr1Panel.add(pLbl, null);
		addr1Panel.add(pTxtField, null);
		addr1Panel.add(rLbl, null);
		addr1Panel.add(rTxtField, null);
		addressPanel.add(addr2Panel, null);
		addr2Panel.add(qLbl, null);
		addr2Panel.add(qTxtField, null);
		addr2Panel.add(fLbl, null);
		addr2Panel.add(fTxtField, null);
		addressPanel.setBounds(new Rectangle(258, 10, 370, 110));

		// set the address labels
		pLbl.setText("P Address:");
		qLbl.setText("Q Address:");
		rLbl.setText("R Address:");
		fLbl.setText("F Address:");

		// add the 1st block buttons
		firstBlkPanel.setLayout(gridLayout1);
		g76Card.add(firstBlkPanel);
		firstBlkPanel.setBounds(new Rectangle(10, 130, 235, 160));
		pButton.setText("Set P Address Format");
		// These action commands are matched exactly in CformatButtonEH. A command with no matching
		// branch still opens the dialog but stores nothing.
		pButton.setActionCommand("P1");
		firstBlkPanel.add(pButton);
		qButton.setText("Set Q Address Format");
		qButton.setActionCommand("Q1");
		firstBlkPanel.add(qButton);
		rButton.setText("Set R Address Format");
		rButton.setActionCommand("R1");
		firstBlkPanel.add(rButton);

		// add the 2nd block buttons
		secBlkPanel.setLayout(gridLayout2);
		g76Card.add(secBlkPanel);
		secBlkPanel.setBounds(new Rectangle(258, 130, 220, 195));
		p2Button.setText("Set P Address Format");
		p2Button.setActionCommand("P2");
		secBlkPanel.add(p2Button);
		q2Button.setText("Set Q Address Format");
		q2Button.setActionCommand("Q2");
		secBlkPanel.add(q2Button);
		r2Button.setText("Set R Address Format");
		r2Button.setActionCommand("R2");
		secBlkPanel.add(r2Button);
		f2Button.setText("Set F Address Format");
		f2Button.setActionCommand("F2");
		secBlkPanel.add(f2Button);

		// add the widgets to the normal card
		normalCard.setLayout(null);
		cardPanel.add("card2", normalCard);
		normalCard.setVisible(false);

		// add the lead codes panel
		codes1Panel.setLayout(gridLayout5);
		normalCard.add(codes1Panel);
		codes1Panel.add(pcodes1Panel, null);
		pcodes1Panel.add(constantLbl, null);
		pcodes1Panel.add(constantTxtField, null);
		codes1Panel.add(pcodes2Panel, null);
		pcodes2Panel.add(incLbl, null);
		pcodes2Panel.add(incTxtField, null);
		codes1Panel.add(pcodes3Panel, null);
		pcodes3Panel.add(decLbl, null);
		pcodes3Panel.add(decTxtField, null);
		codes1Panel.setBounds(new Rectangle(7, 5, 230, 170));

		// set the lead codes labels
		constantLbl.setText("Constant Lead:");
		incLbl.setText("Increasing Lead:");
		decLbl.setText("Decreasing Lead:");

		// add the register(s) panel
		threadingPanel.setLayout(null);
		normalCard.add(threadingPanel);
		threadingPanel.setBounds(new Rectangle(245, 5, 380, 170));

		// set up the I/K widget
		ikChkBox.setText(" Controller uses I/K registers");
		ikChkBox.setActionCommand(" Controller uses I/K registers");
		threadingPanel.add(ikChkBox);
		ikChkBox.setBounds(new Rectangle(15, 24, 250, 24));

		// set up the format button
		fmtButton.setText("Set Register Format");
		fmtButton.setActionCommand("Set Register Format");
		threadingPanel.add(fmtButton);
		fmtButton.setBounds(new Rectangle(90, 60, 178, 27));

		// add the threading address widget
		addressLbl.setText("Threading Address:");
		threadingPanel.add(addressLbl);
		addressLbl.setBounds(new Rectangle(15, 60, 145, 24));
		threadingPanel.add(addressTxtField);
		addressTxtField.setBounds(new Rectangle(165, 60, 55, 25));

		// set up the zero widget
		zeroChkBox.setText(
			" Allow zero to be output in thread lead register(s)");
		zeroChkBox.setActionCommand(
			" Allow zero to be output in thread lead register(s)");
		threadingPanel.add(zeroChkBox);
		zeroChkBox.setBounds(new Rectangle(15, 100, 355, 24));

		// set up the modal widget
		modalChkBox.setText(" Thread lead register(s) are modal");
		modalChkBox.setActionCommand(" Thread lead register(s) are modal");
		threadingPanel.add(modalChkBox);
		modalChkBox.setBounds(new Rectangle(15, 130, 314, 24));

		// add the specification widget
		specGrp.setLayout(gridLayout6);
		normalCard.add(specGrp);
		specGrp.setBounds(new Rectangle(7, 185, 215, 100));
		inchRadBut.setText(" Threads / Inch");
		inchRadBut.setActionCommand(" Threads / Inch");
		specGrp.add(inchRadBut);
		actualRadBut.setText(" Actual lead");
		actualRadBut.setActionCommand(" Actual lead");
		specGrp.add(actualRadBut);

		// add the resolution widget
		resolutionLbl.setText("Resolution during thread mode:");
		normalCard.add(resolutionLbl);
		resolutionLbl.setBounds(new Rectangle(255, 210, 220, 24));
		normalCard.add(resolutionTxtField);
		resolutionTxtField.setBounds(new Rectangle(475, 210, 110, 25));

		// if there is a resource bundle, use it to define the labels
		ResourceBundle aResources = ResourceManager.getResources();
		// A missing key or a null bundle throws here and is silently caught. Every assignment
		// after the failing one then keeps its default text, while earlier ones stay translated.
		try
		{
			actualRadBut.setText(aResources.getString(
				"CPanel_ThreadFormat1L.actualRadBut"));
			addressLbl.setText(aResources.getString(
				"CPanel_ThreadFormat1L.addressLbl"));
			constantLbl.setText(aResources.getString(
				"CPanel_ThreadFormat1L.constantLbl"));
			decLbl.setText(aResources.getString("CPanel_ThreadFormat1L.decLbl"));
			f2Button.setText(aResources.getString(
				"CPanel_ThreadFormat1L.f2Button"));
			fLbl.setText(aResources.getString("CPanel_ThreadFormat1L.fLbl"));
			firstLbl.setText(aResources.getString(
				"CPanel_ThreadFormat1L.firstLbl"));
			fmtButton.setText(aResources.getString(
				"CPanel_ThreadFormat1L.fmtButton"));
			g76ChkBox.setText(aResources.getString(
				"CPanel_ThreadFormat1L.g76ChkBox"));
			ikChkBox.setText(aResources.getString(
				"CPanel_ThreadFormat1L.ikChkBox"));
			incLbl.setText(aResources.getString("CPanel_ThreadFormat1L.incLbl"));
			inchRadBut.setText(aResources.getString(
				"CPanel_ThreadFormat1L.inchRadBut"));
			modalChkBox.setText(aResources.getString(
				"CPanel_ThreadFormat1L.modalChkBox"));
			p2Button.setText(aResources.getString(
				"CPanel_ThreadFormat1L.p2Button"));
			pButton.setText(aResources.getString("CPanel_ThreadFormat1L.pButton"));
			pLbl.setText(aResources.getString("CPanel_ThreadFormat1L.pLbl"));
			q2Button.setText(aResources.getString(
				"CPanel_ThreadFormat1L.q2Button"));
			qButton.setText(aResources.getString("CPanel_ThreadFormat1L.qButton"));
			qLbl.setText(aResources.getString("CPanel_ThreadFormat1L.qLbl"));
			r2Button.setText(aResources.getString(
				"CPanel_ThreadFormat1L.r2Button"));
			rButton.setText(aResources.getString("CPanel_ThreadFormat1L.rButton"));
			rLbl.setText(aResources.getString("CPanel_ThreadFormat1L.rLbl"));
			resolutionLbl.setText(aResources.getString(
				"CPanel_ThreadFormat1L.resolutionLbl"));
			secondLbl.setText(aResources.getString(
				"CPanel_ThreadFormat1L.secondLbl"));
			zeroChkBox.setText(aResources.getString(
				"CPanel_ThreadFormat1L.zeroChkBox"));
			// getPanelTitle returns this field, so the tab title is translated together with the
			// widgets.
			itsTabTitle = aResources.getString(
				"CPanel_ThreadFormat1L.tabTitle");
			titledBorder1.setTitle(aResources.getString(
				"CPanel_ThreadFormat1L.titledBorder1"));
			titledBorder2.setTitle(aResources.getString(
				"CPanel_ThreadFormat1L.titledBorder2"));
			titledBorder3.setTitle(aResources.getString(
				"CPanel_ThreadFormat1L.titledBorder3"));
			titledBorder4.setTitle(aResources.getString(
				"CPanel_ThreadFormat1L.titledBorder4"));
			titledBorder5.setTitle(aResources.getString(
				"CPanel_ThreadFormat1L.titledBorder5"));
			titledBorder6.setTitle(aResources.getString(
				"CPanel_ThreadFormat1L.titledBorder6"));
		}
		catch(Exception e)
		{
		}
	}

	/**
	 ** Class constructor.
	 ** @param theFrame The parent frame.
	 ** @param theOwner The parent document.
	**/
	public CPanel_ThreadFormat1L(COptionFileGenFrame theFrame,
		COptFileDocument theOwner)
	{
		super(theOwner, theFrame);

		// set the panel type flags
		itsSinglePanel = true;
		itsMainFunctionPanel = true;
		jbInit();

		// set up the format buttons
		pButton.addActionListener(new CformatButtonEH());
		p2Button.addActionListener(new CformatButtonEH());
		qButton.addActionListener(new CformatButtonEH());
		q2Button.addActionListener(new CformatButtonEH());
		rButton.addActionListener(new CformatButtonEH());
		r2Button.addActionListener(new CformatButtonEH());
		f2Button.addActionListener(new CformatButtonEH());

		// set up the format button
		fmtButton.addActionListener(new CfmtButtonEH());
		setHelpIDs();

	} // CPanel_ThreadFormat1L

	/**
	 ** This method restores the updates made on the panel.
	**/
	protected void cancelPanelDataUpdates()
	{
		// reinitialize the panel
		this.initializePanel(itsOwner.getOptFile());
	} // cancelPanelDataUpdates

	/**
	 ** This method returns the frame.
	 ** @return The frame.
	**/
	public JFrame getFrame()
	{
		return itsFrame;
	} // getFrame

	/**
	 ** This method retrieves the panel data from the option file and does any
	 ** necessary conversions or calculations.
	**/
	protected void getPanelData()
	{
		// create the prep/G-codes object
		itsCodes = new CPrepCodes(itsOptFile);
		// Each call replaces itsCodes and all five items, so savePanelData writes through the
		// objects built for the most recently loaded file.
		itsConst = itsCodes.createPrepCode(37);
		itsInc = itsCodes.createPrepCode(38);
		itsDec = itsCodes.createPrepCode(39);
		itsPrep1 = itsCodes.createPrepCode(45);
		itsPrep2 = itsCodes.createPrepCode(46);

		// get the data
		itsAddress = itsOptFile.getIntcomValue(2453);
		itsThreadFmt = itsOptFile.getIntcomValue(1526);
		itsG76 = itsOptFile.getIntcomValue(3452);
		// Each key read here must be written back under the same key in savePanelData. A mismatch
		// would move a spec or format into another address's slot.
		itsPAddr = itsOptFile.getIntcomValue(3472);
		itsQAddr = itsOptFile.getIntcomValue(3473);
		itsRAddr = itsOptFile.getIntcomValue(3474);
		itsFAddr = itsOptFile.getIntcomValue(3482);
		itsP1Spec = itsOptFile.getIntcomValue(3475);
		itsP1Fmt = itsOptFile.getIntcomValue(3465);
		itsQ1Spec = itsOptFile.getIntcomValue(3476);
		itsQ1Fmt = itsOptFile.getIntcomValue(3466);
		itsR1Spec = itsOptFile.getIntcomValue(3477);
		itsR1Fmt = itsOptFile.getIntcomValue(3467);
		itsP2Spec = itsOptFile.getIntcomValue(3478);
		itsP2Fmt = itsOptFile.getIntcomValue(3468);
		itsQ2Spec = itsOptFile.getIntcomValue(3479);
		itsQ2Fmt = itsOptFile.getIntcomValue(3469);
		itsR2Spec = itsOptFile.getIntcomValue(3480);
		itsR2Fmt = itsOptFile.getIntcomValue(3470);
		itsF2Spec = itsOptFile.getIntcomValue(3481);
		itsF2Fmt = itsOptFile.getIntcomValue(3471);
		itsZero = itsOptFile.getIntcomValue(1886);
		itsModal = itsOptFile.getIntcomValue(1888);
		itsLead = itsOptFile.getIntcomValue(1880);
		// Resolution is a real value, so it is read and written with the relcom accessors.
		itsRes = itsOptFile.getRelcomValue(1048);
	} // getPanelData

	/**
	 ** This method returns the key used to access this panel in the resource
	 ** bundle.  This key is also referred to as the resource name.
	 ** @return The key for this panel.
	**/
	public String getPanelKey()
	{
		return PANEL_KEY;
	} // getPanelKey

	/**
	 ** This method returns the title to be displayed on this panel's tab.
	 ** @return The tab title.
	**/
	public String getPanelTitle()
	{
		return itsTabTitle;
	} // getPanelTitle

	/**
	 ** This method initializes the panel.
	 ** @param theOptFile The new option file.
	**/
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		// save the object reference
		itsOptFile = theOptFile;
		// itsOptFile has to be assigned before getPanelData, which reads every value from it.
		itsMachType_Gen = itsOptFile.getType_Specific();

		// get and initialize the data
		getPanelData();
		// getPanelData must run first, because every setup method below reads the members and prep
		// code items it fills.
		setupCodes2Section();
		setupAddress2Section();
		setupBlocksSections();
		setupCodes1Section();
		setupAddress1Section();
		setupMisc();
		// This cast relies on cardPanel still using the CardLayout set in jbInit.
		CardLayout aLayout = (CardLayout)(cardPanel.getLayout());
		// Only exactly 1 shows the G76 card. itsG76 itself is left as loaded until the check box
		// listener runs, so an unchanged odd value is saved back unchanged.
		if(itsG76 == 1)
		{
			g76ChkBox.setSelected(true);
			aLayout.show(cardPanel, "card1");
		}
		else
		{
			g76ChkBox.setSelected(false);
			aLayout.show(cardPanel, "card2");
		}

		// set the item listeners, replacing any added by an earlier call
		g76ChkBox.removeItemListener(itsG76EH);
		g76ChkBox.addItemListener(itsG76EH);
		ikChkBox.removeItemListener(itsIkEH);
		ikChkBox.addItemListener(itsIkEH);

		// finally, initialize the calculator status
		turnOffCalc(itsOwner.getCalcFlag());
	} // initializePanel

	/**
	 ** This method is called when the user chooses the formatting button for
	 ** an address.
	 ** @param theWidget The address which needs formatting.
	**/
	public void onFormatChange(CTextFieldPopup_Base theWidget)
	{
		// activate the register format button
		fmtButton.doClick();
	} // onFormatChange

	/**
	 ** This method is called when the value of a text field is changed except
	 ** for via the formatting button.
	 ** @param theWidget The updated text field.
	**/
	public void onTextFieldChange(CTextFieldPopup_Base theWidget)
	{
		// see if the address field was modified
		if(theWidget.equals(pTxtField))
		{
			// The code is stored at once and written at save time. Code 53 disables this address's
			// format buttons in both blocks, and any other code re-enables them.
			itsPAddr = CNumericUtils.textToAlphaCode(pTxtField.getText());
			if(itsPAddr == 53)
			{
				pButton.setEnabled(false);
				p2Button.setEnabled(false);
			}
			else
			{
				pButton.setEnabled(true);
				p2Button.setEnabled(true);
			}
		}
		else if(theWidget.equals(qTxtField))
		{
			itsQAddr = CNumericUtils.textToAlphaCode(qTxtField.getText());
			if(itsQAddr == 53)
			{
				qButton.setEnabled(false);
				q2Button.setEnabled(false);
			}
			else
			{
				qButton.setEnabled(true);
				q2Button.setEnabled(true);
			}
		}
		else if(theWidget.equals(rTxtField))
		{
			itsRAddr = CNumericUtils.textToAlphaCode(rTxtField.getText());
			if(itsRAddr == 53)
			{
				rButton.setEnabled(false);
				r2Button.setEnabled(false);
			}
			else
			{
				rButton.setEnabled(true);
				r2Button.setEnabled(true);
			}
		}
		else if(theWidget.equals(fTxtField))
		{
			// F has only a 2nd-block button, so only that one is toggled.
			itsFAddr = CNumericUtils.textToAlphaCode(fTxtField.getText());
			if(itsFAddr == 53)
			{
				f2Button.setEnabled(false);
			}
			else
			{
				f2Button.setEnabled(true);
			}
		}
	} // onTextFieldChange

	/**
	 ** This method saves the panel data back into the option file.
	**/
	protected void savePanelData()
	{
		// store the new data into the option file
		itsOptFile.setIntcomValue(3452, itsG76);
		int aVal = CNumericUtils.convertNumWidgetVal(constantTxtField.getText(),
			constantTxtField.getPrvVal());
		itsConst.setValue(aVal);
		itsCodes.savePrepCode(itsConst);
		aVal = CNumericUtils.convertNumWidgetVal(incTxtField.getText(),
			incTxtField.getPrvVal());
		itsInc.setValue(aVal);
		itsCodes.savePrepCode(itsInc);
		aVal = CNumericUtils.convertNumWidgetVal(decTxtField.getText(),
			decTxtField.getPrvVal());
		itsDec.setValue(aVal);
		itsCodes.savePrepCode(itsDec);
		if(ikChkBox.isSelected())
		{
			// This is the inverse of the 0 check in setupAddress1Section. While I/K is ticked, 0
			// is written whatever the hidden address field holds.
			itsOptFile.setIntcomValue(2453, 0);
		}
		else
		{
			// The threading address is only read from the field text here. onTextFieldChange does
			// not track addressTxtField, so no member keeps its value.
			itsOptFile.setIntcomValue(2453,
				CNumericUtils.textToAlphaCode(addressTxtField.getText()));
		}
		if(zeroChkBox.isSelected())
		{
			// The zero option is stored inverted: a ticked box writes 0 and an unticked box writes
			// 1. This matches the itsZero == 0 test used when loading.
			itsOptFile.setIntcomValue(1886, 0);
		}
		else
		{
			itsOptFile.setIntcomValue(1886, 1);
		}
		if(modalChkBox.isSelected())
		{
			itsOptFile.setIntcomValue(1888, 1);
		}
		else
		{
			itsOptFile.setIntcomValue(1888, 0);
		}
		// itsThreadFmt changes only through the register format dialog in CfmtButtonEH.
		itsOptFile.setIntcomValue(1526, itsThreadFmt);
		if(inchRadBut.isSelected())
		{
			// Only two states are written: 0 for threads per inch and 1 for actual lead.
			itsOptFile.setIntcomValue(1880, 0);
		}
		else
		{
			itsOptFile.setIntcomValue(1880, 1);
		}
		// The resolution is taken from the field text at save time.
		itsOptFile.setRelcomValue(1048,
			CNumericUtils.textToDouble(resolutionTxtField.getText()));

		// save the G76 card data
		aVal = CNumericUtils.convertNumWidgetVal(firstTxtField.getText(),
			firstTxtField.getPrvVal());
		// Both cards' data are always written, whether or not the G76 box is ticked.
		itsPrep1.setValue(aVal);
		itsCodes.savePrepCode(itsPrep1);
		aVal = CNumericUtils.convertNumWidgetVal(secondTxtField.getText(),
			secondTxtField.getPrvVal());
		itsPrep2.setValue(aVal);
		itsCodes.savePrepCode(itsPrep2);
		// Address codes come from onTextFieldChange. A field never edited keeps the code loaded
		// from the file.
		itsOptFile.setIntcomValue(3472, itsPAddr);
		itsOptFile.setIntcomValue(3473, itsQAddr);
		itsOptFile.setIntcomValue(3474, itsRAddr);
		itsOptFile.setIntcomValue(3482, itsFAddr);
		itsOptFile.setIntcomValue(3475, itsP1Spec);
		itsOptFile.setIntcomValue(3465, itsP1Fmt);
		itsOptFile.setIntcomValue(3478, itsP2Spec);
		itsOptFile.setIntcomValue(3468, itsP2Fmt);
		itsOptFile.setIntcomValue(3476, itsQ1Spec);
		itsOptFile.setIntcomValue(3466, itsQ1Fmt);
		itsOptFile.setIntcomValue(3479, itsQ2Spec);
		itsOptFile.setIntcomValue(3469, itsQ2Fmt);
		itsOptFile.setIntcomValue(3477, itsR1Spec);
		itsOptFile.setIntcomValue(3467, itsR1Fmt);
		itsOptFile.setIntcomValue(3480, itsR2Spec);
		itsOptFile.setIntcomValue(3470, itsR2Fmt);
		itsOptFile.setIntcomValue(3481, itsF2Spec);
		itsOptFile.setIntcomValue(3471, itsF2Fmt);
	} // savePanelData

	/**
	 ** This method initializes the help code IDs for all of the widgets of
	 ** this panel.
	**/
	private void setHelpIDs()
	{
		// set the widget help IDs
		g76ChkBox.setHelpID(ID2230);
		// Each label shares its field's help ID, so help works on either widget.
		firstTxtField.setHelpID(ID2231);
		secondTxtField.setHelpID(ID2232);
		pTxtField.setHelpID(ID2233);
		qTxtField.setHelpID(ID2234);
		rTxtField.setHelpID(ID2235);
		fTxtField.setHelpID(ID2236);
		firstLbl.setHelpID(ID2231);
		secondLbl.setHelpID(ID2232);
		pLbl.setHelpID(ID2233);
		qLbl.setHelpID(ID2234);
		rLbl.setHelpID(ID2235);
		fLbl.setHelpID(ID2236);
		pButton.setHelpID(ID2237);
		qButton.setHelpID(ID2237);
		rButton.setHelpID(ID2237);
		p2Button.setHelpID(ID2237);
		q2Button.setHelpID(ID2237);
		r2Button.setHelpID(ID2237);
		f2Button.setHelpID(ID2237);
		constantTxtField.setHelpID(ID2238);
		incTxtField.setHelpID(ID2239);
		decTxtField.setHelpID(ID2240);
		addressTxtField.setHelpID(ID2241);
		constantLbl.setHelpID(ID2238);
		incLbl.setHelpID(ID2239);
		decLbl.setHelpID(ID2240);
		addressLbl.setHelpID(ID2241);
		zeroChkBox.setHelpID(ID2242);
		modalChkBox.setHelpID(ID2243);
		inchRadBut.setHelpID(ID2244);
		actualRadBut.setHelpID(ID2244);
		ikChkBox.setHelpID(ID2245);
		resolutionTxtField.setHelpID(ID2246);
		resolutionLbl.setHelpID(ID2246);
	} // setHelpIDs

	/**
	 ** This method add the tab to the document.
	**/
	protected void setTabs()
	{
		// add the tab
		itsOwner.addPanelNoTabs(this);
	} // setTabs

	/**
	 ** This method has no variables to set to null on this panel.
	**/
	protected void setVariablesToNull()
	{
	} // setVariablesToNull

	/**
	 ** This method sets up the threading addresses section.
	**/
	private void setupAddress1Section()
	{
		// fill the text field
		setupAddressRegister();

		// see if the address is I/K
		if(itsAddress == 0)
		{
			ikChkBox.setSelected(true);
			addressLbl.setVisible(false);
			addressTxtField.setVisible(false);
			fmtButton.setVisible(true);
			// A stored threading address of 0 means I/K registers. The hidden text field is given
			// code 53 instead of 0 so it has a displayable value. For example, if a file holds 0,
			// the field shows the text for code 53, and unticking I/K then saving writes 53 rather
			// than 0.
			itsAddress = 53;
		}
		else
		{
			ikChkBox.setSelected(false);
			addressLbl.setVisible(true);
			addressTxtField.setVisible(true);
			fmtButton.setVisible(false);
		}
		addressTxtField.setInitialValue(CNumericUtils.alphaCodeToText(itsAddress));

		// and, the zero and modal check boxes
		if(itsZero == 0)
		{
			// This is the inverted mapping: a stored 0 means zero output is allowed.
			zeroChkBox.setSelected(true);
		}
		else
		{
			zeroChkBox.setSelected(false);
		}
		// Only a stored 1 counts as modal. Any other value loads unticked and is saved back as 0.
		if(itsModal == 1)
		{
			modalChkBox.setSelected(true);
		}
		else
		{
			modalChkBox.setSelected(false);
		}
	} // setupAddress1Section

	/**
	 ** This method sets up the code address(es) section
	**/
	private void setupAddress2Section()
	{
		// set up the P-address
		boolean[] aEnabledAddr = itsOwner.getEnabledAddresses();
		// All four fields receive the same enabled-address array from the owner.
		pTxtField.setButtons(aEnabledAddr);
		// Button 26 is forced on for each field regardless of the owner's array.
		pTxtField.setOneButton(26, true);
		pTxtField.setOwner(this);
		pTxtField.setInitialValue(CNumericUtils.alphaCodeToText(itsPAddr));

		// set up the Q-address
		qTxtField.setButtons(aEnabledAddr);
		qTxtField.setOneButton(26, true);
		qTxtField.setOwner(this);
		qTxtField.setInitialValue(CNumericUtils.alphaCodeToText(itsQAddr));

		// set up the R-address
		rTxtField.setButtons(aEnabledAddr);
		rTxtField.setOneButton(26, true);
		rTxtField.setOwner(this);
		rTxtField.setInitialValue(CNumericUtils.alphaCodeToText(itsRAddr));

		// and, set up the F-address
		fTxtField.setButtons(aEnabledAddr);
		fTxtField.setOneButton(26, true);
		fTxtField.setOwner(this);
		fTxtField.setInitialValue(CNumericUtils.alphaCodeToText(itsFAddr));
	} // setupAddress2Section

	/**
	 ** This method sets up the threading address text field.
	**/
	private void setupAddressRegister()
	{
		// fill the address text field
		addressTxtField.setButtons(itsOwner.getEnabledAddresses());
		// The threading address field also forces buttons 26 and 27 on.
		addressTxtField.setOneButton(26, true);
		addressTxtField.setOneButton(27, true);
		// The I/K listener calls this on every toggle, so the owner's enabled addresses are
		// applied again each time.
		addressTxtField.setOwner(this);
	} // setupAddressRegister

	/**
	 ** This method sets up the blocks buttons section.
	**/
	private void setupBlocksSections()
	{
		// disable the format buttons of the addresses set to code 53, enable the rest
		if(itsPAddr == 53)
		{
			// This applies the same code-53 rule as onTextFieldChange, for the values loaded from
			// the file.
			pButton.setEnabled(false);
			p2Button.setEnabled(false);
		}
		else
		{
			pButton.setEnabled(true);
			p2Button.setEnabled(true);
		}
		if(itsQAddr == 53)
		{
			qButton.setEnabled(false);
			q2Button.setEnabled(false);
		}
		else
		{
			qButton.setEnabled(true);
			q2Button.setEnabled(true);
		}
		if(itsRAddr == 53)
		{
			rButton.setEnabled(false);
			r2Button.setEnabled(false);
		}
		else
		{
			rButton.setEnabled(true);
			r2Button.setEnabled(true);
		}
		if(itsFAddr == 53)
		{
			f2Button.setEnabled(false);
		}
		else
		{
			f2Button.setEnabled(true);
		}
	} // setupBlocksSections

	/**
	 ** This method sets up the lead codes section.
	**/
	private void setupCodes1Section()
	{
		// set up the text fields
		constantTxtField.initializeButtons(true);
		constantTxtField.setOwner(this);
		// Lead code fields start from the prep code values loaded in getPanelData.
		constantTxtField.setInitialValue(itsConst.getValue());
		incTxtField.initializeButtons(true);
		incTxtField.setOwner(this);
		incTxtField.setInitialValue(itsInc.getValue());
		decTxtField.initializeButtons(true);
		decTxtField.setOwner(this);
		decTxtField.setInitialValue(itsDec.getValue());
	} // setupCodes1Section

	/**
	 ** This method sets up the prep code section.
	**/
	private void setupCodes2Section()
	{
		// set up the first prep code
		firstTxtField.initializeButtons(true);
		firstTxtField.setOwner(this);
		// The first and second output-block codes fill the G76 card fields.
		firstTxtField.setInitialValue(itsPrep1.getValue());

		// set up the second prep code
		secondTxtField.initializeButtons(true);
		secondTxtField.setOwner(this);
		secondTxtField.setInitialValue(itsPrep2.getValue());
	} // setupCodes2Section

	/**
	 ** This method is used to set up the miscellaneous section.
	**/
	private void setupMisc()
	{
		// set the lead specification
		if(itsLead == 0)
		{
			// 0 selects threads per inch and any other value selects actual lead. A loaded value
			// such as 2 is therefore saved back as 1 by savePanelData.
			this.inchRadBut.setSelected(true);
		}
		else
		{
			this.actualRadBut.setSelected(true);
		}

		// set the resolution
		resolutionTxtField.setText(CNumericUtils.doubleToText(itsRes));
	} // setupMisc

	/**
	 ** This method sets the help file for the panel.
	 ** @param theFrame The parent frame.
	**/
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		// sets the help file
		itsFrame.addHelpForPanel(this, "CPanel_ThreadFormat1L");
	} // setupPanelHelp

	/**
	 ** This method turns on or off any necessary widget for the calculator.
	 ** @param theVal The mode of the calculator (T = on).
	**/
	protected void turnOffCalc(boolean theVal)
	{
		// update the calculator status of the resolution widget
		resolutionTxtField.setIsCalcOn(theVal, itsFrame);
	} // turnOffCalc

	/**
	 ** This class is the action event handler for the format address buttons.
	**/
	public class CformatButtonEH implements ActionListener
	{
		/**
		 ** This method is called when the button is selected.
		 ** @param theEvent The ActionButton event.
		**/
		 public void actionPerformed(ActionEvent theEvent)
		 {
			// display the dialog to get the format
			CAddressItem aItem = new CAddressItem("Address Format");
			// The letter comes from the current text of the address field, so the dialog shows the
			// address as the user last entered it.
			if(theEvent.getActionCommand().compareTo("P1") == 0)
			{
				aItem.setAddrLetter(pTxtField.getText());
				aItem.setAddrFormat(itsP1Fmt);
				aItem.setAddrSpec(itsP1Spec);
			}
			else if(theEvent.getActionCommand().compareTo("P2") == 0)
			{
				aItem.setAddrLetter(pTxtField.getText());
				aItem.setAddrFormat(itsP2Fmt);
				aItem.setAddrSpec(itsP2Spec);
			}
			else if(theEvent.getActionCommand().compareTo("Q1") == 0)
			{
				aItem.setAddrLetter(qTxtField.getText());
				aItem.setAddrFormat(itsQ1Fmt);
				aItem.setAddrSpec(itsQ1Spec);
			}
			else if(theEvent.getActionCommand().compareTo("Q2") == 0)
			{
				aItem.setAddrLetter(qTxtField.getText());
				aItem.setAddrFormat(itsQ2Fmt);
				aItem.setAddrSpec(itsQ2Spec);
			}
			else if(theEvent.getActionCommand().compareTo("R1") == 0)
			{
				aItem.setAddrLetter(rTxtField.getText());
				aItem.setAddrFormat(itsR1Fmt);
				aItem.setAddrSpec(itsR1Spec);
			}
			else if(theEvent.getActionCommand().compareTo("R2") == 0)
			{
				aItem.setAddrLetter(rTxtField.getText());
				aItem.setAddrFormat(itsR2Fmt);
				aItem.setAddrSpec(itsR2Spec);
			}
			else if(theEvent.getActionCommand().compareTo("F2") == 0)
			{
				aItem.setAddrLetter(fTxtField.getText());
				aItem.setAddrFormat(itsF2Fmt);
				aItem.setAddrSpec(itsF2Spec);
			}
			// Both aliases are fixed to "N/A" for every address in this dialog.
			aItem.setAddrAliasB("N/A");
			aItem.setAddrAliasA("N/A");
			CAddressDialog aDialog = new CAddressDialog(itsFrame, aItem, false,
				false, false, true);
			// The dialog is made modal before it is shown, so setVisible blocks until it closes.
			// The results read from aItem below therefore reflect the dialog.
			aDialog.setModal(true);
			aDialog.setVisible(true);

			// store the new format(s)
			if (theEvent.getActionCommand().compareTo("P1") == 0)
			{
				itsP1Fmt = aItem.getAddrFormat();
				itsP1Spec = aItem.getAddrSpec();
			}
			else if(theEvent.getActionCommand().compareTo("P2") == 0)
			{
				itsP2Fmt = aItem.getAddrFormat();
				itsP2Spec = aItem.getAddrSpec();
			}
			else if(theEvent.getActionCommand().compareTo("Q1") == 0)
			{
				itsQ1Fmt = aItem.getAddrFormat();
				itsQ1Spec = aItem.getAddrSpec();
			}
			else if(theEvent.getActionCommand().compareTo("Q2") == 0)
			{
				itsQ2Fmt = aItem.getAddrFormat();
				itsQ2Spec = aItem.getAddrSpec();
			}
			else if (theEvent.getActionCommand().compareTo("R1") == 0)
			{
				itsR1Fmt = aItem.getAddrFormat();
				itsR1Spec = aItem.getAddrSpec();
			}
			else if(theEvent.getActionCommand().compareTo("R2") == 0)
			{
				itsR2Fmt = aItem.getAddrFormat();
				itsR2Spec = aItem.getAddrSpec();
			}
			else if(theEvent.getActionCommand().compareTo("F2") == 0)
			{
				itsF2Fmt = aItem.getAddrFormat();
				itsF2Spec = aItem.getAddrSpec();
			}
		 } // actionPerformed

	} // CformatButtonEH

	/**
	 ** This class is the action event handler for the format register
	 ** button.
	**/
	public class CfmtButtonEH implements ActionListener
	{
		/**
		 ** This method is called when the button is selected.
		 ** @param theEvent The ActionButton event.
		**/
		 public void actionPerformed(ActionEvent theEvent)
		 {
			// display the dialog to get the format
			CAddressItem aItem = new CAddressItem("Thread Format", -1, -1, -1);
			// The register format is seeded from itsThreadFmt and read back from aItem once the
			// modal dialog closes.
			aItem.setAddrFormat(itsThreadFmt);
			CAddressDialog aDialog = new CAddressDialog(itsFrame, aItem, false,
				false, false, true);
			// The modal flag must be set before setVisible so that the read below waits for the
			// dialog.
			aDialog.setModal(true);
			aDialog.setVisible(true);

			// store the new format
			itsThreadFmt = aItem.getAddrFormat();
		 } // actionPerformed

	} // CfmtButtonEH

	/**
	 ** This class handles the item state changed event for the I/K checkbox.
	**/
	class CikChkBoxEH implements ItemListener
	{
		/**
		 ** This method handles the state change event.
		 ** @param theEvent The item event.
		**/
		public void itemStateChanged(ItemEvent theEvent)
		{
			// Ticking I/K hides the address field and shows the register format button, and
			// unticking does the reverse.
			setupAddressRegister();
			if (ikChkBox.isSelected())
			{
				addressLbl.setVisible(false);
				addressTxtField.setVisible(false);
				fmtButton.setVisible(true);
			}
			else
			{
				addressLbl.setVisible(true);
				addressTxtField.setVisible(true);
				fmtButton.setVisible(false);
			}
		} // itemStateChanged

	} // CikChkBoxEH

	/**
	 ** This class handles the item state changed event for the G76 check
	 ** box.
	**/
	class Cg76ChkBoxEH implements ItemListener
	{
		/**
		 ** This method handles the state change event.
		 ** @param theEvent The item event.
		**/
		public void itemStateChanged(ItemEvent theEvent)
		{
			// update the card's state
			CardLayout aLayout = (CardLayout)(cardPanel.getLayout());
			// itsG76 follows the check box here and is written at save time.
			if (g76ChkBox.isSelected())
			{
				itsG76 = 1;
				aLayout.show(cardPanel, "card1");
			}
			else
			{
				itsG76 = 0;
				aLayout.show(cardPanel, "card2");
			}
		} // itemStateChanged

	} // Cg76ChkBoxEH

} // CPanel_ThreadFormat1L
