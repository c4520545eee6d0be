/*
 * Swing panel that edits two integer option values: the Siemens drilling-cycle output mode (slot
 * 4677: 0 none, 1 non-modal, 2 modal) and the AROT tilt-angle flag (slot 4683: 0 or 1). The
 * constructor builds the widgets, then jbInit lays them out with absolute bounds and swaps in
 * localized text, and setHelpIDs attaches help topics. initializePanel loads both values through
 * getPanelData and reflects them in the radio buttons via setupButtonGrp, while savePanelData maps
 * the selections back into the option file. A listener on the Siemens group greys out the
 * explanatory note whenever "not required" is chosen.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Fields such as itsOwner, itsFrame, itsOptFile and itsMachType_Gen are not declared here and are
 * inherited from CPanel_Base.
 */
public class CPanel_CycleMotion4G extends CPanel_Base
{
	/**
	 * Help topic for the three Siemens-mode buttons; ID1856 serves the two AROT buttons.
	 */
	private static final int ID1855 = 1855;
	private static final int ID1856 = 1856;
	private static final String PANEL_KEY = "CycleMotion4G";


	CButtonGroupWidget arotGrp;
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	CLabelWidget cycle1Lbl;
	CLabelWidget cycle2Lbl;
	CLabelWidget cycle3Lbl;
	CLabelWidget cycle4Lbl;
	CLabelWidget cycle5Lbl;
	CLabelWidget cycle6Lbl;
	CLabelWidget cycle7Lbl;
	CLabelWidget cycle8Lbl;
	GridLayout gridLayout1;
	/**
	 * Copy of option slot 4683; a value of 1 selects outputRadBut, and any other value selects
	 * noOutputRadBut.
	 */
	private int itsArot;
	/**
	 * Copy of option slot 4677; 1 means non-modal and 2 means modal, while any other value, e.g. 0
	 * or 5, selects noneRadBut.
	 */
	private int itsOutput;
	/**
	 * English default title, replaced in jbInit when the resource bundle provides the tabTitle
	 * key.
	 */
	private String itsTabTitle = "Siemens-840";
	CRadioButtonWidget modalRadBut;
	CRadioButtonWidget noOutputRadBut;
	CRadioButtonWidget nonModalRadBut;
	CRadioButtonWidget noneRadBut;
	CTextAreaWidget note1TxtArea;
	CTextAreaWidget note2TxtArea;
	CPanelWidget notePanel;
	CRadioButtonWidget outputRadBut;
	/**
	 * Created at field initialization, so it already exists when jbInit configures it, unlike
	 * arotGrp, which the constructor creates.
	 */
	CButtonGroupWidget siemensGrp = new CButtonGroupWidget();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;

	//Constructor
	public CPanel_CycleMotion4G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theOwner, theFrame);

		noneRadBut = new CRadioButtonWidget();
		nonModalRadBut = new CRadioButtonWidget();
		modalRadBut = new CRadioButtonWidget();
		noOutputRadBut = new CRadioButtonWidget();
		outputRadBut = new CRadioButtonWidget();
		notePanel = new CPanelWidget();
		note1TxtArea = new CTextAreaWidget();
		cycle1Lbl = new CLabelWidget();
		cycle2Lbl = new CLabelWidget();
		cycle3Lbl = new CLabelWidget();
		cycle4Lbl = new CLabelWidget();
		cycle5Lbl = new CLabelWidget();
		cycle6Lbl = new CLabelWidget();
		cycle7Lbl = new CLabelWidget();
		cycle8Lbl = new CLabelWidget();
		arotGrp = new CButtonGroupWidget();
		note2TxtArea = new CTextAreaWidget();
		gridLayout1 = new GridLayout();
		// Must run after every widget above is constructed, because it configures and adds each of
		// them.
		jbInit();

		setHelpIDs();

		// Registered after layout so that only later group actions toggle the note panel;
		// setupButtonGrp sets the initial state itself.
		siemensGrp.addActionListener(new CPanel_CycleMotion4G.CSiemensGrpEH());
	}

	protected void cancelPanelDataUpdates()
	{
		// Rereads both values from the owner's option file, discarding any radio-button changes
		// not yet saved.
		initializePanel(itsOwner.getOptFile());
	}

	/**
	 * Only the note text areas and the cycle labels change state; the radio buttons stay enabled
	 * either way.
	 */
	private void enableNotePanel(boolean theEnable)
	{
		note1TxtArea.setEnabled(theEnable);
		note2TxtArea.setEnabled(theEnable);
		cycle1Lbl.setEnabled(theEnable);
		cycle2Lbl.setEnabled(theEnable);
		cycle3Lbl.setEnabled(theEnable);
		cycle4Lbl.setEnabled(theEnable);
		cycle5Lbl.setEnabled(theEnable);
		cycle6Lbl.setEnabled(theEnable);
		cycle7Lbl.setEnabled(theEnable);
		cycle8Lbl.setEnabled(theEnable);
	}

	public JFrame getFrame()
	{
		return itsFrame;
	}

	protected void getPanelData()
	{
		// Fills the fields that setupButtonGrp reads, so it must run before that method.
		itsOutput = itsOptFile.getIntcomValue(4677);
		itsArot = itsOptFile.getIntcomValue(4683);
	}

	public String getPanelKey()
	{
		return "CycleMotion4G";
	}

	public String getPanelTitle()
	{
		return itsTabTitle;
	}

	protected void initializePanel(CBaseOptFile theOptFile)
	{
		// The option file must be assigned first, because getPanelData and the machine-type lookup
		// both read from it.
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		setupButtonGrp();
		turnOffCalc(itsOwner.getCalcFlag());
	}

	private void jbInit()
	{
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Output Siemens Cycle");
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Tilt Angle AROT Cycle for MULTAX");
		border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 10));
		border2 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(124, 124, 124),new Color(178, 178, 178)),BorderFactory.createEmptyBorder(3, 4, 3, 3));
		border3 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140)),BorderFactory.createEmptyBorder(5, 5, 5, 5));
		border4 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(3, 10, 5, 5));
		// With a null layout each child is placed by its setBounds rectangle; only siemensGrp uses
		// a grid, 3 rows by 1 column, to stack its three buttons.
		setLayout(null);
		siemensGrp.setBorder(border1);
		siemensGrp.setBounds(new Rectangle(15, 12, 425, 105));
		siemensGrp.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(3);
		noneRadBut.setText("Siemens cycle not required");
		nonModalRadBut.setSelected(false);
		nonModalRadBut.setText("Output Siemens non-modal CYCLE81() format");
		modalRadBut.setToolTipText("");
		modalRadBut.setText("Output Siemens modal MCALL CYCLE81() format");
		notePanel.setBorder(border3);
		notePanel.setBounds(new Rectangle(15, 195, 665, 210));
		notePanel.setLayout(null);
		note1TxtArea.setOpaque(false);
		note1TxtArea.setEditable(false);
		note1TxtArea.setText("The GPost will generate a Siemens 840D cycle string output like CYCLE81(RTP, RFP, SDIS, DP, DPR), instead of the standard G81 RZ format for the CYCLE/cmd followed by GOTO/motion.  These cycles are supported:");
		note1TxtArea.setLineWrap(true);
		note1TxtArea.setWrapStyleWord(true);
		note1TxtArea.setBounds(new Rectangle(5, 4, 650, 50));
		cycle1Lbl.setText("1) CYCLE/DRILL will output CYCLE81()");
		cycle1Lbl.setBounds(new Rectangle(15, 55, 240, 24));
		cycle2Lbl.setText("2) CYCLE/FACE will output CYCLE82()");
		cycle2Lbl.setBounds(new Rectangle(15, 80, 240, 24));
		cycle3Lbl.setText("3) CYCLE/DEEP will output CYCLE83()");
		cycle3Lbl.setBounds(new Rectangle(15, 105, 240, 24));
		cycle4Lbl.setText("4) CYCLE/TAP will output CYCLE84()");
		cycle4Lbl.setBounds(new Rectangle(15, 130, 240, 24));
		cycle5Lbl.setText("5) CYCLE/REAM will outut CYCLE85()");
		cycle5Lbl.setBounds(new Rectangle(300, 55, 240, 24));
		cycle6Lbl.setText("6) CYCLE/BORE will output CYCLE86()");
		cycle6Lbl.setBounds(new Rectangle(300, 80, 240, 24));
		cycle7Lbl.setText("7) CYCLE/BRKCHP will output CYCLE83()");
		cycle7Lbl.setBounds(new Rectangle(300, 105, 240, 24));
		cycle8Lbl.setText("8) CYCLE/OFF will output MCALL in modal case");
		cycle8Lbl.setBounds(new Rectangle(300, 130, 280, 24));
		note2TxtArea.setOpaque(false);
		note2TxtArea.setEditable(false);
		note2TxtArea.setText("Make sure you set matching G-Codes in the Prep/G-Codes panel or set to NA for soft-cycle motion with G0/G1 output.");
		note2TxtArea.setLineWrap(true);
		note2TxtArea.setWrapStyleWord(true);
		note2TxtArea.setBounds(new Rectangle(5, 160, 650, 45));
		arotGrp.setBorder(border4);
		arotGrp.setBounds(new Rectangle(15, 123, 665, 62));
		noOutputRadBut.setText("Do not output AROT cycle format (default)");
		outputRadBut.setText("Output AROT cycle format for non (0,0,1) tool axis");
		add(siemensGrp, null);
		siemensGrp.add(noneRadBut, null);
		siemensGrp.add(nonModalRadBut, null);
		siemensGrp.add(modalRadBut, null);
		add(notePanel, null);
		notePanel.add(note1TxtArea, null);
		notePanel.add(cycle1Lbl, null);
		notePanel.add(cycle2Lbl, null);
		notePanel.add(cycle3Lbl, null);
		notePanel.add(cycle4Lbl, null);
		notePanel.add(cycle5Lbl, null);
		notePanel.add(cycle6Lbl, null);
		notePanel.add(cycle7Lbl, null);
		notePanel.add(cycle8Lbl, null);

		// Localized strings override the English defaults set above. A missing key throws inside
		// the try, and the empty catch leaves the remaining assignments undone. For example, if
		// the cycle3Lbl key is absent, the title, the notes and labels 1–2 are localized, while
		// label 3 onward, the buttons and both border titles keep their defaults.
		ResourceBundle resources = ResourceManager.getResources();
		if (resources != null)
		{
			try
			{
				itsTabTitle = resources.getString("CPanel_CycleMotion4G.tabTitle");
				note1TxtArea.setText(resources.getString("CPanel_CycleMotion4G.note1TxtArea"));
				note2TxtArea.setText(resources.getString("CPanel_CycleMotion4G.note2TxtArea"));
				cycle1Lbl.setText(resources.getString("CPanel_CycleMotion4G.cycle1Lbl"));
				cycle2Lbl.setText(resources.getString("CPanel_CycleMotion4G.cycle2Lbl"));
				cycle3Lbl.setText(resources.getString("CPanel_CycleMotion4G.cycle3Lbl"));
				cycle4Lbl.setText(resources.getString("CPanel_CycleMotion4G.cycle4Lbl"));
				cycle5Lbl.setText(resources.getString("CPanel_CycleMotion4G.cycle5Lbl"));
				cycle6Lbl.setText(resources.getString("CPanel_CycleMotion4G.cycle6Lbl"));
				cycle7Lbl.setText(resources.getString("CPanel_CycleMotion4G.cycle7Lbl"));
				cycle8Lbl.setText(resources.getString("CPanel_CycleMotion4G.cycle8Lbl"));
				noneRadBut.setText(resources.getString("CPanel_CycleMotion4G.noneRadBut"));
				nonModalRadBut.setText(resources.getString("CPanel_CycleMotion4G.nonModalRadBut"));
				modalRadBut.setText(resources.getString("CPanel_CycleMotion4G.modalRadBut"));
				noOutputRadBut.setText(resources.getString("CPanel_CycleMotion4G.noOutputRadBut"));
				outputRadBut.setText(resources.getString("CPanel_CycleMotion4G.outputRadBut"));
				titledBorder1.setTitle(resources.getString("CPanel_CycleMotion4G.titledBorder1"));
				titledBorder2.setTitle(resources.getString("CPanel_CycleMotion4G.titledBorder2"));
			}
			catch (Exception e)
			{
			}
		}

		notePanel.add(note2TxtArea, null);
		add(arotGrp, null);
		arotGrp.add(noOutputRadBut, null);
		arotGrp.add(outputRadBut, null);
	}

	protected void savePanelData()
	{
		// Inverse of setupButtonGrp: non-modal stores 1 and modal stores 2, while the none button,
		// or no selection at all, stores 0.
		if (nonModalRadBut.isSelected())
		{
			itsOptFile.setIntcomValue(4677, 1);
		}
		else
		{
			if (modalRadBut.isSelected())
			{
				itsOptFile.setIntcomValue(4677, 2);
			}
			else
			{
				itsOptFile.setIntcomValue(4677, 0);
			}
		}
		// AROT is stored as 1 only when outputRadBut is selected; otherwise 0 is written.
		if (outputRadBut.isSelected())
		{
			itsOptFile.setIntcomValue(4683, 1);
		}
		else
		{
			itsOptFile.setIntcomValue(4683, 0);
		}
	}

	private void setHelpIDs()
	{
		noneRadBut.setHelpID(ID1855);
		nonModalRadBut.setHelpID(ID1855);
		modalRadBut.setHelpID(ID1855);
		noOutputRadBut.setHelpID(ID1856);
		outputRadBut.setHelpID(ID1856);
	}

	protected void setVariablesToNull()
	{
	}

	private void setupButtonGrp()
	{
		// Picks one of the three Siemens buttons from itsOutput, so an unexpected stored value
		// falls back to "not required".
		if (itsOutput == 1)
		{
			nonModalRadBut.setSelected(true);
		}
		else
		{
			if (itsOutput == 2)
			{
				modalRadBut.setSelected(true);
			}
			else
			{
				noneRadBut.setSelected(true);
			}
		}
		// Gives the note panel the same enabled state that CSiemensGrpEH applies after later user
		// actions, so the panel matches the loaded value.
		if (noneRadBut.isSelected())
		{
			enableNotePanel(false);
		}
		else
		{
			enableNotePanel(true);
		}
		if (itsArot == 1)
		{
			outputRadBut.setSelected(true);
		}
		else
		{
			noOutputRadBut.setSelected(true);
		}
	}

	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		// Uses itsMachType_Gen, which initializePanel sets from getType_Specific: a value of 1
		// selects the help topic with the trailing L, and any other value uses the plain topic
		// name.
		if (itsMachType_Gen == 1)
		{
			itsFrame.addHelpForPanel(this, "CPanel_CycleMotion4GL");
		}
		else
		{
			itsFrame.addHelpForPanel(this, "CPanel_CycleMotion4G");
		}
	}

	protected void turnOffCalc(boolean theVal)
	{
	}

	/**
	 * Inner listener on siemensGrp that reads the outer panel's buttons. It rechecks noneRadBut on
	 * each group action and enables the note panel for either output mode.
	 */
	class CSiemensGrpEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (noneRadBut.isSelected())
			{
				enableNotePanel(false);
			}
			else
			{
				enableNotePanel(true);
			}
		}
	}

}
