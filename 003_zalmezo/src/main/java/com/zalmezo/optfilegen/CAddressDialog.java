/*
 * Provides a modal-style editor for one register address item: it loads the item's letter, two
 * aliases, four digit counts and four output flags into widgets, shows live format and alias
 * examples, and writes everything back on OK. Layout and default texts are built in jbInit, values
 * are loaded in initializeScreen, and listeners are attached last. A copy mode shares itsItem and
 * isCopy across the Copy, Paste and OK handlers: Copy saves the current item, then Paste retargets
 * itsItem to each address matching the chosen letter and writes only the digits and output
 * settings into it.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CTextField_Limit;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialog that edits one CAddressItem: its address letter, before and after aliases, digit counts
 * for inch and metric, and output flags. When opened with a register and MCD set, Copy and Paste
 * push the digit counts and output flags onto other addresses.
 */
public class CAddressDialog
	extends JDialog
	implements ITextFieldPopupOwner, CDynaTextOwner
{
	
	CLabelWidget addressLbl = new CLabelWidget();
	
	CTextFieldPopup_Alpha addressWidget = new CTextFieldPopup_Alpha();
	
	CTextField_Limit aliasTxtField = new CTextField_Limit();
	
	CButtonWidget okButton = new CButtonWidget();
	
	CButtonWidget cancelButton = new CButtonWidget();
	
	CPanelWidget digitsPanel = new CPanelWidget();
	
	CShape horizontalLine1 = new CShape();
	
	CLabelWidget metricLbl = new CLabelWidget();
	
	CLabelWidget metricBeforeLbl = new CLabelWidget();
	
	CLabelWidget metricAfterLbl = new CLabelWidget();
	
	CTextFieldWidget metricTxtField = new CTextFieldWidget();
	
	CLabelWidget inchLbl = new CLabelWidget();
	
	CLabelWidget inchBeforeLbl = new CLabelWidget();
	
	CLabelWidget inchAfterLbl = new CLabelWidget();
	
	CTextFieldWidget inchTxtField = new CTextFieldWidget();

	CSpinner beforeSpin_M = new CSpinner();
	
	CSpinner afterSpin_M = new CSpinner();
	
	CSpinner beforeSpin_I = new CSpinner();
	
	CSpinner afterSpin_I = new CSpinner();
	
	CPanelWidget outputPanel = new CPanelWidget();
	
	CCheckBoxWidget leadChkBox = new CCheckBoxWidget();
	
	CCheckBoxWidget trailChkBox = new CCheckBoxWidget();
	
	CCheckBoxWidget signChkBox = new CCheckBoxWidget();
	
	CCheckBoxWidget decChkBox = new CCheckBoxWidget();
	
	CLabelWidget registerLbl = new CLabelWidget();
	
	CButtonWidget copyButton = new CButtonWidget();
	
	CButtonWidget pasteButton = new CButtonWidget();
	
	CTextAreaWidget instructTxtArea = new CTextAreaWidget();
	
	CTextFieldWidget registerTxtField = new CTextFieldWidget();
	
	/**
	 * Register that supplies enabled addresses, address lookup by letter and the address count;
	 * only the copy-and-paste constructor sets it.
	 */
	private CBaseRegistry itsRegister;
	
	/**
	 * Item that saveData writes to; Paste reassigns it to each target address, so after a paste it
	 * no longer points to the item the dialog opened with.
	 */
	private CAddressItem itsItem;
	
	/**
	 * True once Copy has been pressed; it changes how the address widget is filled, stops
	 * onTextFieldChange from toggling editing, and limits saveData to digits and output flags.
	 */
	private boolean isCopy;
	
	/**
	 * Position the item had when the dialog opened, kept so saveData can tell whether an item at
	 * position 53 is being given a letter for the first time.
	 */
	private int itsItemPos;

	private JFrame itsFrame;

	/**
	 * Only read by determineUOM; the single-address constructor never sets it, so it stays 0
	 * there.
	 */
	private int its1833;

	/**
	 * Either INCH or METRIC; chooses which format example setAliasExample places between the
	 * aliases.
	 */
	private int itsUOM;

	/**
	 * Enables the Copy button and instructions, and makes an item at position 53 editable.
	 */
	private boolean isMCD;

	Border border1;

	EtchedBorder etchedBorder1 = new EtchedBorder();

	TitledBorder titledBorder1 = new TitledBorder(etchedBorder1);

	TitledBorder titledBorder2 = new TitledBorder(etchedBorder1);

	private static String sIconPath = MySystem.sZalmezoIconPath;

	/**
	 * These four flags hold the per-section edit permissions that setEditableEnabled applies
	 * whenever the dialog is enabled.
	 */
	private boolean isLtrEdit;

	private boolean isAliasEdit;

	private boolean isSpecEdit;

	CButtonWidget noteButton = new CButtonWidget();

	private boolean isFmtEdit;

	CLabelWidget noteLbl = new CLabelWidget();

	CTextField_Limit aliasAfterTxtField = new CTextField_Limit();

	CLabelWidget aliasLbl = new CLabelWidget();

	CLabelWidget aliasLbl2 = new CLabelWidget();

	CLabelWidget exampleLbl = new CLabelWidget();

	CTextFieldWidget exampleTxtField = new CTextFieldWidget();

	private static final int INCH = 1;
	private static final int METRIC = 2;

	//case of copy & paste
	public CAddressDialog(JFrame theFrame, CAddressItem theItem, CBaseRegistry theReg,
		boolean theMCD, boolean theLtr, boolean theAlias, boolean theSpec, boolean theFmt, int the1833)
	{
		// Widgets must exist before initializeScreen reads the item into them, and listeners are
		// added only after the initial values are loaded.
		super(theFrame);
		setTitle("Register Settings");
		itsFrame = theFrame;
		itsItem = theItem;
		itsRegister = theReg;
		isLtrEdit = theLtr;
		isAliasEdit = theAlias;
		isSpecEdit = theSpec;
		isFmtEdit = theFmt;
		isMCD = theMCD;
		its1833 = the1833;
		try
		{
			// Any exception thrown while building the layout is swallowed here, so the dialog
			// still goes on to initializeScreen.
			jbInit();
		}
		catch (Exception e)
		{
		}
		initializeScreen();
		registerListeners();
	}

	//case of one address only
	public CAddressDialog(JFrame theFrame, CAddressItem theItem, boolean theLtr,
		boolean theAlias, boolean theSpec, boolean theFmt)
	{
		// Leaves itsFrame, itsRegister and its1833 at their defaults; with isMCD false the Copy
		// button stays disabled, so copy mode cannot be entered from this constructor.
		super(theFrame);
		setTitle("Register Settings");
		itsItem = theItem;
		isLtrEdit = theLtr;
		isAliasEdit = theAlias;
		isSpecEdit = theSpec;
		isFmtEdit = theFmt;
		isMCD = false;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}
		initializeScreen();
		registerListeners();
	}

	/**
	 * Values 1 through 4 select INCH and any other value selects METRIC. For example, 3 gives INCH
	 * and 0 gives METRIC.
	 */
	private void determineUOM()
	{
		switch (its1833)
		{
			case 1 :
			case 2 :
			case 3 :
			case 4 :
				itsUOM = INCH;
				break;
			default:
				itsUOM = METRIC;
				break;
		}
	}

	public javax.swing.JFrame getFrame()
	{
		return itsFrame;
	}

	private void initAddressWidget()
	{
		// Address IDs 12 and 13 show the Note button and lock the letter popup; setEditableEnabled
		// keeps that lock for those IDs.
		if ((itsItem.getAddrID() == 12) || (itsItem.getAddrID() == 13))
		{
			noteButton.setVisible(true);
			addressWidget.setPopupEditable(false);
		}
		else
		{
			noteButton.setVisible(false);
		}
		if (!isCopy)
		{
			// In normal mode every button is enabled except button 27, and the item's own letter
			// is preselected.
			addressWidget.initializeButtons(true);
			addressWidget.setOneButton(27, false);
		}
		else
		{
			// In copy mode only the register's enabled addresses can be picked and the letter
			// starts empty, so the user must choose a paste target; the red register text marks
			// the mode.
			addressWidget.setButtons(itsRegister.getEnabledAddresses());
		}
		addressWidget.setOwner(this);
		if (!isCopy)
		{
			addressWidget.setInitialValue(itsItem.getAddrLetter());
		}
		else
		{
			addressWidget.setText("");
			registerTxtField.setText("Copy & Paste");
			registerTxtField.setForeground(Color.red);
		}
	}

	private void initializeScreen()
	{
		// Captured before anything else so saveData later compares against the position the item
		// had on opening.
		itsItemPos = itsItem.getAddrPosition();
		isCopy = false;
		initAddressWidget();
		aliasTxtField.setText(itsItem.getAddrAliasB());
		aliasAfterTxtField.setText(itsItem.getAddrAliasA());
		registerTxtField.setText(itsItem.getAddrDesc());
		// Hides the alias example and note when alias editing is not allowed.
		if (!isAliasEdit)
		{
			exampleLbl.setVisible(false);
			exampleTxtField.setVisible(false);
			noteLbl.setVisible(false);
		}

		// Spinners and check boxes must hold the item's values before the examples are computed
		// from them.
		setupDigitsSection();
		setupOutputSection();
		// Runs before the examples so that a forced decimal point already shows in them.
		manageCheckBoxes();
		manageInchExample();
		manageMetricExample();
		if (isMCD)
		{
			copyButton.setEnabled(true);
			instructTxtArea.setEnabled(true);
		}
		else
		{
			copyButton.setEnabled(false);
			instructTxtArea.setEnabled(false);
		}
		// itsUOM has to be set before setAliasExample, which reads it to choose the inch or metric
		// example.
		determineUOM();
		setAliasExample();
		// Paste stays disabled until Copy has saved the source settings.
		pasteButton.setEnabled(false);
		// An item at position 53 is editable only when the dialog was opened with MCD set; every
		// other position starts editable, subject to the per-section flags.
		if (itsItem.getAddrPosition() == 53)
		{
			if (isMCD)
				setEditableEnabled(true);
			else
				setEditableEnabled(false);
		}
		else
		{
			setEditableEnabled(true);
		}
	}

	private void jbInit()
	{
		// Null layout: every widget is placed by the absolute bounds set below, so moving one
		// means editing its Rectangle.
		getContentPane().setLayout(null);
		setBounds(15, 15, 465, 585);
		setVisible(false);
		border1 = BorderFactory.createCompoundBorder(
			BorderFactory.createBevelBorder(
				BevelBorder.LOWERED,
				Color.white,
				Color.white,
				new Color(124, 124, 124),
				new Color(178, 178, 178)),
			BorderFactory.createEmptyBorder(2, 5, 0, 2));
		titledBorder1.setBorder(etchedBorder1);
		titledBorder1.setTitle("Number of Digits");
		titledBorder2.setBorder(etchedBorder1);
		titledBorder2.setTitle("Output");
		addressLbl.setText("Address:");
		addressLbl.setBounds(new Rectangle(15, 42, 70, 24));
		addressWidget.setBackground(Color.white);
		addressWidget.setBounds(new Rectangle(90, 42, 35, 25));
		noteButton.setText("Note");
		noteButton.setBounds(new Rectangle(130, 45, 62, 25));
		noteButton.setForeground(Color.yellow);
		noteButton.setBackground(Color.gray);
		aliasTxtField.setUpperCase(true);
		aliasTxtField.setMaxLen(8);
		aliasTxtField.setBounds(new Rectangle(116, 75, 75, 24));
		okButton.setText("OK");
		noteLbl.setBounds(new Rectangle(200, 103, 195, 24));
		noteLbl.setText("(8 chars max, UPPERcase)");
		noteLbl.setHorizontalAlignment(SwingConstants.LEFT);
		aliasAfterTxtField.setUpperCase(true);
		aliasAfterTxtField.setMaxLen(8);
		aliasAfterTxtField.setBounds(new Rectangle(116, 103, 75, 24));
		aliasLbl.setBounds(new Rectangle(15, 75, 100, 24));
		aliasLbl.setText("Alias (before):");
		aliasLbl2.setText("Alias (after):");
		aliasLbl2.setBounds(new Rectangle(15, 103, 100, 24));
		instructTxtArea.setOpaque(false);
		instructTxtArea.setBorder(border1);
		instructTxtArea.setEditable(false);
		exampleLbl.setText("Example:");
		exampleLbl.setBounds(new Rectangle(200, 75, 75, 24));
		exampleTxtField.setEditable(false);
		exampleTxtField.setBounds(new Rectangle(275, 75, 135, 24));
		getContentPane().add(okButton);
		okButton.setBounds(new Rectangle(230, 510, 95, 30));
		cancelButton.setText("Cancel");
		getContentPane().add(cancelButton);
		cancelButton.setBounds(new Rectangle(330, 510, 95, 30));
		digitsPanel.setBorder(titledBorder1);
		digitsPanel.setLayout(null);
		digitsPanel.setBounds(new Rectangle(10, 133, 405, 200));
		horizontalLine1.setBounds(new Rectangle(15, 105, 375, 2));
		metricLbl.setText("Metric");
		metricLbl.setBounds(new Rectangle(15, 23, 97, 23));
		metricBeforeLbl.setText("Before decimal:");
		metricBeforeLbl.setBounds(new Rectangle(25, 43, 120, 23));
		metricAfterLbl.setText("After decimal:");
		metricAfterLbl.setBounds(new Rectangle(25, 73, 120, 23));
		metricTxtField.setEditable(false);
		metricTxtField.setBounds(new Rectangle(230, 58, 150, 24));
		inchLbl.setText("Inch");
		inchLbl.setBounds(new Rectangle(15, 108, 97, 23));
		inchBeforeLbl.setText("Before decimal:");
		inchBeforeLbl.setBounds(new Rectangle(25, 130, 120, 23));
		inchAfterLbl.setText("After decimal:");
		inchAfterLbl.setBounds(new Rectangle(25, 160, 120, 23));
		inchTxtField.setEditable(false);
		inchTxtField.setBounds(new Rectangle(230, 146, 150, 24));
		// The spinners' y values (41, 73, 129, 160) are also what onDynaTextChange uses to tell
		// metric from inch, so they must stay distinct.
		beforeSpin_M.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 2, 2));
		beforeSpin_M.setBounds(new Rectangle(145, 41, 80, 28));
		afterSpin_M.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 2, 2));
		afterSpin_M.setBounds(new Rectangle(145, 73, 80, 28));
		beforeSpin_I.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 2, 2));
		beforeSpin_I.setBounds(new Rectangle(144, 129, 80, 28));
		afterSpin_I.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 2, 2));
		afterSpin_I.setBounds(new Rectangle(145, 160, 80, 28));
		outputPanel.setBorder(titledBorder2);
		outputPanel.setLayout(null);
		outputPanel.setBounds(new Rectangle(10, 337, 405, 75));
		leadChkBox.setText(" Leading 0's");
		leadChkBox.setBounds(new Rectangle(20, 20, 150, 23));
		trailChkBox.setText(" Trailing 0's");
		trailChkBox.setBounds(new Rectangle(20, 45, 150, 23));
		signChkBox.setText(" + Sign");
		signChkBox.setBounds(new Rectangle(220, 20, 150, 23));
		decChkBox.setText(" Decimal point");
		decChkBox.setBounds(new Rectangle(220, 45, 150, 23));
		registerLbl.setText("Register:");
		getContentPane().add(registerLbl);
		registerLbl.setBounds(new Rectangle(15, 12, 75, 24));
		copyButton.setText("Copy");
		copyButton.setBounds(new Rectangle(20, 510, 95, 30));
		pasteButton.setText("Paste");
		pasteButton.setBounds(new Rectangle(120, 510, 95, 30));
		instructTxtArea.setWrapStyleWord(true);
		instructTxtArea.setText(
			"To copy the above \"Digits\" and \"Output\" settings to other register addresses, " +
			" 1) click the Copy button,"+
			"  2) select another address from Address field above,"+
			"  3) click the Paste button.");
		instructTxtArea.setLineWrap(true);
		instructTxtArea.setBounds(new Rectangle(10, 420, 412, 80));
		registerTxtField.setEditable(false);
		getContentPane().add(registerTxtField);
		registerTxtField.setBounds(new Rectangle(90, 12, 230, 25));
		getContentPane().add(copyButton);
		getContentPane().add(pasteButton);
		getContentPane().add(instructTxtArea);
		getContentPane().add(outputPanel);
		outputPanel.add(leadChkBox);
		outputPanel.add(trailChkBox);
		outputPanel.add(signChkBox);
		outputPanel.add(decChkBox);
		getContentPane().add(digitsPanel);
		digitsPanel.add(horizontalLine1);
		digitsPanel.add(metricLbl);
		digitsPanel.add(metricBeforeLbl);
		digitsPanel.add(metricAfterLbl);
		digitsPanel.add(metricTxtField);
		digitsPanel.add(inchLbl);
		digitsPanel.add(inchBeforeLbl);
		digitsPanel.add(inchAfterLbl);
		digitsPanel.add(inchTxtField);
		digitsPanel.add(beforeSpin_M);
		digitsPanel.add(afterSpin_M);
		digitsPanel.add(beforeSpin_I);
		digitsPanel.add(afterSpin_I);
		getContentPane().add(aliasLbl2, null);
		getContentPane().add(aliasAfterTxtField, null);
		getContentPane().add(aliasLbl, null);
		getContentPane().add(aliasTxtField);
		getContentPane().add(addressWidget);
		getContentPane().add(addressLbl);
		getContentPane().add(noteButton);
		getContentPane().add(noteLbl, null);
		getContentPane().add(exampleLbl, null);
		getContentPane().add(exampleTxtField, null);
		registerTxtField.setForeground(new Color(50, 50, 170));
		setupButtonIcons();

		//localization
		ResourceBundle aResources = ResourceManager.getResources();
		if (aResources != null)
		{
			try
			{
				noteButton.setText(aResources.getString("General.Note"));
				addressLbl.setText(aResources.getString("General.Address"));
				aliasLbl.setText(aResources.getString("CAddressDialog.aliasLbl"));
				aliasLbl2.setText(aResources.getString("CAddressDialog.aliasLbl2"));
				okButton.setText(aResources.getString("General.Ok"));
				cancelButton.setText(aResources.getString("General.Cancel"));
				metricLbl.setText(aResources.getString("General.Metric"));
				metricBeforeLbl.setText(aResources.getString("CAddressDialog.metricBeforeLbl"));
				metricAfterLbl.setText(aResources.getString("CAddressDialog.metricAfterLbl"));
				inchLbl.setText(aResources.getString("General.Inch"));
				inchBeforeLbl.setText(aResources.getString("CAddressDialog.inchBeforeLbl"));
				inchAfterLbl.setText(aResources.getString("CAddressDialog.inchAfterLbl"));
				leadChkBox.setText(aResources.getString("CAddressDialog.leadChkBox"));
				trailChkBox.setText(aResources.getString("CAddressDialog.trailChkBox"));
				signChkBox.setText(aResources.getString("CAddressDialog.signChkBox"));
				decChkBox.setText(aResources.getString("CAddressDialog.decChkBox"));
				registerLbl.setText(aResources.getString("CAddressDialog.registerLbl"));
				copyButton.setText(aResources.getString("General.Copy"));
				pasteButton.setText(aResources.getString("General.Paste"));
				instructTxtArea.setText(aResources.getString("CAddressDialog.instructTxtArea"));
				noteLbl.setText(aResources.getString("CAddressDialog.noteLbl"));
				titledBorder1.setTitle(aResources.getString("CAddressDialog.titledBorder1"));
				titledBorder2.setTitle(aResources.getString("CAddressDialog.titledBorder2"));
				exampleLbl.setText(aResources.getString("CAddressDialog.exampleLbl"));
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Enforces that at least one of leading zeros, trailing zeros or decimal point is on: with
	 * both zero options off, the decimal point is forced on. It never clears any box.
	 */
	private void manageCheckBoxes()
	{
		if ((!leadChkBox.isSelected()) && (!trailChkBox.isSelected()))
		{
			decChkBox.setSelected(true);
		}
	}

	/**
	 * An empty spinner counts as zero digits, so that side of the example is left empty rather
	 * than failing to convert.
	 */
	private void manageInchExample()
	{
		String aBefore = beforeSpin_I.getText();
		String aAfter = afterSpin_I.getText();
		if (aBefore.compareTo("") == 0)
		{
			aBefore = "0";
		}
		if (aAfter.compareTo("") == 0)
		{
			aAfter = "0";
		}
		inchTxtField.setText(setFormatExample(aBefore, aAfter));
	}
	
	
	private void manageMetricExample()
	{
		String aBefore = beforeSpin_M.getText();
		String aAfter = afterSpin_M.getText();
		if (aBefore.compareTo("") == 0)
		{
			aBefore = "0";
		}
		if (aAfter.compareTo("") == 0)
		{
			aAfter = "0";
		}
		metricTxtField.setText(setFormatExample(aBefore, aAfter));
	}

	/**
	 * Identifies the changed spinner by its parent's y position: a match with either metric
	 * spinner refreshes the metric example, and any other positive y refreshes the inch one.
	 * Changes from a parent at y 0 or less are ignored. The alias example is rebuilt each time
	 * because it embeds one of those examples.
	 */
	public void onDynaTextChange(CDynaText theDynaText, String theNewValue)
	{
		int aY = theDynaText.getParent().getY();
		if (aY > 0)
		{
			if ((aY == beforeSpin_M.getY()) || (aY == afterSpin_M.getY()))
			{
				manageMetricExample();
			}
			else
			{
				manageInchExample();
			}
			setAliasExample();
		}
	}

	public void onFormatChange(CTextFieldPopup_Base theWidget){}

	/**
	 * Clearing the address letter disables all editing and choosing a letter re-enables it per the
	 * section flags; in copy mode the letter only selects a paste target, so nothing is toggled.
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget)
	{
		if (!isCopy)
		{
			if (addressWidget.getText().compareTo("") == 0)
			{
				setEditableEnabled(false);
			}
			else
			{
				setEditableEnabled(true);
			}
		}
	}

	private void registerListeners()
	{
		// Create an instance of Symwindow named aSymWindow
		SymWindow aSymWindow = new SymWindow(this);
		// send the instance to the window listener
		this.addWindowListener(aSymWindow);
		//register action listeners
		cancelButton.addActionListener(new CcancelEH());
		okButton.addActionListener(new CokEH());
		copyButton.addActionListener(new CcopyEH());
		pasteButton.addActionListener(new CpasteEH());
		leadChkBox.addActionListener(new CleadChkBoxEH());
		trailChkBox.addActionListener(new CtrailChkBoxEH());
		signChkBox.addActionListener(new CsignChkBoxEH());
		decChkBox.addActionListener(new CdecChkBoxEH());
		noteButton.addActionListener(new CnoteButtonEH());
		aliasTxtField.addKeyListener(new CAliasEH());
		aliasAfterTxtField.addKeyListener(new CAliasEH());
	}

	/**
	 * Writes the dialog state into itsItem. Copy and Paste call this too, so whichever item
	 * itsItem points to at that moment is the one changed. In copy mode only the digits and output
	 * settings are written, so a pasted address keeps its own aliases and position.
	 */
	private void saveData()
	{
		itsItem.setAddrLetter(addressWidget.getText());
		
		if (!isCopy)
		{
			String aAlias = aliasTxtField.getText();
			if (aAlias.compareTo("") == 0)
			{
				aAlias = "none";
			}
			itsItem.setAddrAliasB(aAlias);
			
			aAlias = aliasAfterTxtField.getText();
			if (aAlias.compareTo("") == 0)
			{
				aAlias = "none";
			}
			itsItem.setAddrAliasA(aAlias);
		}
		
		// Digits are concatenated in the order inch before, inch after, metric before, metric
		// after, matching getSpecificFormat indices 0 to 3 in setupDigitsSection. For example,
		// spinners 4, 4, 3, 3 give "4433" before conversion.
		String aStr =
			beforeSpin_I.getText()
				+ afterSpin_I.getText()
				+ beforeSpin_M.getText()
				+ afterSpin_M.getText();
		itsItem.setAddrFormat(CNumericUtils.textToInteger(aStr));
		// Flags are packed in the order leading, trailing, sign, decimal, matching getSpecValues 0
		// to 3. For example, leading on, trailing off, sign on, decimal on gives "1011".
		aStr = specString(leadChkBox.isSelected())
			+ specString(trailChkBox.isSelected())
			+ specString(signChkBox.isSelected())
			+ specString(decChkBox.isSelected());
		itsItem.setAddrSpec(CNumericUtils.textToInteger(aStr));
		// An empty letter parks the item at position 53. Outside copy mode, an item that was at 53
		// and now has a letter is placed after the register's current addresses.
		if (addressWidget.getText().compareTo("") == 0)
		{
			itsItem.setAddrPosition(53);
		}
		else
		{
			if ((itsItemPos == 53) && !isCopy)
			{
				itsItem.setAddrPosition(itsRegister.getAddressCount() + 1);
			}
		}
	}

	/**
	 * Only the literal text "none" counts as no alias; an empty field is used as is. When both
	 * aliases are "none" the example is empty. Otherwise it is before alias, then the inch or
	 * metric example picked by itsUOM, then after alias. For example, "X", "none" and inch example
	 * "nn.nnnn" give "Xnn.nnnn".
	 */
	private void setAliasExample()
	{
		int aCt = 0;
		String aBefore = aliasTxtField.getText();
		if (aBefore.compareTo("none") == 0)
		{
			aBefore = "";
			aCt++;
		}
		String aAfter = aliasAfterTxtField.getText();
		if (aAfter.compareTo("none") == 0)
		{
			aAfter = "";
			aCt++;
		}
		String aVal;
		if (aCt == 2)
		{
			aVal = "";
		}
		else if (itsUOM == INCH)
		{
			aVal = inchTxtField.getText();
		}
		else
		{
			aVal = metricTxtField.getText();
		}
		exampleTxtField.setText(aBefore + aVal + aAfter);
	}

	/**
	 * When enabled, each section follows its edit flag; when disabled, every section is turned
	 * off. The letter popup also stays locked for address IDs 12 and 13 even when letters may be
	 * edited.
	 */
	private void setEditableEnabled(boolean isDialogEnabled)
	{
		boolean aLtr = true;
		boolean aAlias = true;
		boolean aFmt = true;
		boolean aSpec = true;
		if (isDialogEnabled)
		{
			aLtr = isLtrEdit;
			aAlias = isAliasEdit;
			aFmt = isFmtEdit;
			aSpec = isSpecEdit;
		}
		else
		{
			aLtr = isDialogEnabled;
			aAlias = isDialogEnabled;
			aFmt = isDialogEnabled;
			aSpec = isDialogEnabled;
		}
		addressWidget.setPopupEditable(aLtr && (itsItem.getAddrID() != 12) && (itsItem.getAddrID() != 13));
		addressLbl.setEnabled(aLtr);
		aliasTxtField.setEditable(aAlias);
		aliasAfterTxtField.setEditable(aAlias);
		aliasLbl.setEnabled(aAlias);
		aliasLbl2.setEnabled(aAlias);
		exampleTxtField.setEnabled(aAlias);
		beforeSpin_M.getDynaText().setEnabled(aFmt);
		afterSpin_M.getDynaText().setEnabled(aFmt);
		beforeSpin_I.getDynaText().setEnabled(aFmt);
		afterSpin_I.getDynaText().setEnabled(aFmt);
		metricLbl.setEnabled(aFmt);
		metricBeforeLbl.setEnabled(aFmt);
		metricAfterLbl.setEnabled(aFmt);
		inchLbl.setEnabled(aFmt);
		inchBeforeLbl.setEnabled(aFmt);
		inchAfterLbl.setEnabled(aFmt);
		metricTxtField.setEnabled(aFmt);
		inchTxtField.setEnabled(aFmt);
		leadChkBox.setEnabled(aSpec);
		trailChkBox.setEnabled(aSpec);
		signChkBox.setEnabled(aSpec);
		decChkBox.setEnabled(aSpec);
	}

	/**
	 * Builds a placeholder pattern: "n" per digit, the first integer digit shown as "0" when
	 * leading zeros are on, and the last fractional digit shown as "0" when trailing zeros are on.
	 * Sign adds a leading "+", and decimal inserts the point. For example, 3 and 2 with all four
	 * boxes on: "0nn" and "n0" become "+0nn.n0".
	 */
	private String setFormatExample(String theBefore, String theAfter)
	{
		String aBeforeStr = "";
		String aAfterStr = "";
		int aBefore = CNumericUtils.textToInteger(theBefore);
		int aAfter = CNumericUtils.textToInteger(theAfter);
		// With zero digits before the point the leading-zero option shows nothing, because the
		// loop never runs.
		for (int i = 0; i < aBefore; i++)
		{
			if ((leadChkBox.isSelected()) && (i == 0))
			{
				aBeforeStr += "0";
			}
			else
			{
				aBeforeStr += "n";
			}
		}
		for (int j = 0; j < aAfter; j++)
		{
			if ((trailChkBox.isSelected()) && (j == (aAfter - 1)))
			{
				aAfterStr += "0";
			}
			else
			{
				aAfterStr += "n";
			}
		}
		if (signChkBox.isSelected())
		{
			aBeforeStr = "+" + aBeforeStr;
		}
		if (decChkBox.isSelected())
		{
			return aBeforeStr + "." + aAfterStr;
		}
		else
		{
			return aBeforeStr + aAfterStr;
		}
	}

	private void setupButtonIcons()
	{
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OkButtonIcon24.png"));
		okButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CancelIcon16.png"));
		cancelButton.setIcon(aIcon);
	}

	private void setupDigitsSection()
	{
		// Each spinner is limited to 0 through 9, so each field is one digit and the concatenation
		// in saveData gives one position per field.
		beforeSpin_M.setMax(9);
		afterSpin_M.setMax(9);
		beforeSpin_I.setMax(9);
		afterSpin_I.setMax(9);
		beforeSpin_M.setMin(0);
		afterSpin_M.setMin(0);
		beforeSpin_I.setMin(0);
		afterSpin_I.setMin(0);
		// Format indices 2 and 3 are metric and 0 and 1 are inch; this must stay in the same order
		// as the string built in saveData.
		beforeSpin_M.setText(itsItem.getSpecificFormat(2));
		afterSpin_M.setText(itsItem.getSpecificFormat(3));
		beforeSpin_I.setText(itsItem.getSpecificFormat(0));
		afterSpin_I.setText(itsItem.getSpecificFormat(1));
		beforeSpin_M.setOwner(this);
		afterSpin_M.setOwner(this);
		beforeSpin_I.setOwner(this);
		afterSpin_I.setOwner(this);
	}

	private void setupOutputSection()
	{
		leadChkBox.setSelected(itsItem.getSpecValues(0));
		trailChkBox.setSelected(
			itsItem.getSpecValues(1));
		signChkBox.setSelected(itsItem.getSpecValues(2));
		decChkBox.setSelected(itsItem.getSpecValues(3));
		// Enable state here comes straight from isSpecEdit; setEditableEnabled later sets these
		// boxes again from the same flag or to disabled.
		leadChkBox.setEnabled(isSpecEdit);
		trailChkBox.setEnabled(isSpecEdit);
		signChkBox.setEnabled(isSpecEdit);
		decChkBox.setEnabled(isSpecEdit);
	}

	/**
	 * Gives the single character for one flag position in the value saveData packs.
	 */
	private String specString(boolean theVal)
	{
		if (theVal)
		{
			return "1";
		}
		else
		{
			return "0";
		}
	}

	/**
	 * Rebuilds the alias example on each key release in either alias field, so it follows typing
	 * without waiting for a focus change.
	 */
	class CAliasEH implements KeyListener
	{

		public void keyTyped(KeyEvent e)
		{
		}

		public void keyPressed(KeyEvent e)
		{
		}

		public void keyReleased(KeyEvent e)
		{
			setAliasExample();
		}

	}

	// Symwindow used to allow us to process event codes
	static class SymWindow extends WindowAdapter
	{
		private final CAddressDialog dialog;

		SymWindow(CAddressDialog dialog)
		{
			this.dialog = dialog;
		}

		/**
		 * Closing the window disposes the dialog without calling saveData, like Cancel.
		 */
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();

			if (object == dialog)
				dialog.dispose();
		}

	}

	public class CnoteButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// When no bundle is available the button does nothing, because the note text exists
			// only as a resource.
			ResourceBundle aResources = ResourceManager.getResources();
			if (aResources == null)
			{
				return;
			}
			String aMsg = aResources.getString("CAddressDialog.aMsg");
			CMessageBox.informationalMessageOK(itsFrame, aMsg,"Option File Generator");
		}

	}

	public class CdecChkBoxEH implements ActionListener
	{
		/**
		 * Each output check box handler does the same work: it applies the decimal-point rule,
		 * then rebuilds both format examples and the alias example from the new flag states.
		 */
		public void actionPerformed(ActionEvent e)
		{
			manageCheckBoxes();
			inchTxtField.setText(
				setFormatExample(beforeSpin_I.getText(), afterSpin_I.getText()));
			metricTxtField.setText(
				setFormatExample(beforeSpin_M.getText(), afterSpin_M.getText()));
			setAliasExample();
		}

	}

	public class CsignChkBoxEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			manageCheckBoxes();
			inchTxtField.setText(
				setFormatExample(beforeSpin_I.getText(), afterSpin_I.getText()));
			metricTxtField.setText(
				setFormatExample(beforeSpin_M.getText(), afterSpin_M.getText()));
			setAliasExample();
		}
	}

	public class CtrailChkBoxEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			manageCheckBoxes();
			inchTxtField.setText(
				setFormatExample(beforeSpin_I.getText(), afterSpin_I.getText()));
			metricTxtField.setText(
				setFormatExample(beforeSpin_M.getText(), afterSpin_M.getText()));
			setAliasExample();
		}
	}

	public class CleadChkBoxEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			manageCheckBoxes();
			inchTxtField.setText(
				setFormatExample(beforeSpin_I.getText(), afterSpin_I.getText()));
			metricTxtField.setText(
				setFormatExample(beforeSpin_M.getText(), afterSpin_M.getText()));
			setAliasExample();
		}
	}

	public class CpasteEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// An empty result writes nothing. With one match that item is written; with several, a
			// modal CMultipleAddresses dialog is shown first and then every item in aList is
			// written in turn. Each write goes through saveData with isCopy true, so only digits
			// and output flags change.
			ArrayList aList =
				itsRegister.getAddressByLetter(addressWidget.getText());
			if (aList.isEmpty())
			{
				return;
			}
			if (aList.size() > 1)
			{
				CMultipleAddresses aDialog =
					new CMultipleAddresses(itsFrame, aList);
				aDialog.setModal(true);
				aDialog.setVisible(true);

				for (int i = 0; i < aList.size(); i++)
				{
					itsItem = (CAddressItem) aList.get(i);
					saveData();
				}
			}
			else
			{
				itsItem = (CAddressItem) aList.get(0);
				saveData();
			}
			// OK becomes available again after a paste; it will call saveData on whichever item
			// the paste left in itsItem.
			okButton.setEnabled(true);
		}
	}

	public class CcopyEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Saves the source item first, with isCopy still false, so its own edits are kept
			// before itsItem is retargeted by Paste.
			saveData();
			isCopy = true;
			// Re-running initAddressWidget with isCopy set switches the letter field to
			// paste-target mode.
			initAddressWidget();
			pasteButton.setEnabled(true);
			okButton.setEnabled(false);
			copyButton.setEnabled(false);
		}
	}

	public class CcancelEH implements ActionListener
	{
		/**
		 * Discards widget changes only; anything already written by Copy or Paste stays in the
		 * items.
		 */
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				setVisible(false);
				dispose();
			}
			catch (Exception e1)
			{
			}
		}

	}

	public class CokEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Writes the dialog state before closing; in copy mode this targets the last item
			// pasted.
			saveData();
			try
			{
				setVisible(false);
				dispose();
			}
			catch (Exception e1)
			{
			}
		}
	}

}
