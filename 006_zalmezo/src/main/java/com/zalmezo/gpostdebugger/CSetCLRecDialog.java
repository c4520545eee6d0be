/*
 * Provides a modal Swing editor for one CL record, given as text lines, which it turns into up to
 * 255 numbered word pairs and writes back as a CLREC data item. Construction first builds the
 * widget layout, then scans the lines. An MXCL line sets the word count, WORD lines fill the pairs
 * in order, and a PPRINT, INSERT, REMARK or PARTNO line switches to a second card with three pairs
 * and a keyword field. On the normal card, eight rows of text fields act as a window over the word
 * array, and the arrow buttons save that window into the array before moving it. The Set button
 * saves the window, rebuilds the lines and hands them to the owning frame.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextInt;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/** File: CSetCLRecDialog.java
 * 
 * This class defines an input dialog that will allow
 * editing of a CL Record.
 *
 */
public class CSetCLRecDialog extends JDialog implements CDynaTextOwner
{
	//Private Variables
	private CDebuggerFrame itsFrame;
	/**
	 * Record number shown in the record field; the constructor replaces this default with the
	 * caller's value, and onDynaTextChange keeps it in step with edits to the normal-card field.
	 */
	private String itsCLRec = "1";
	/**
	 * Backing store for all 255 word pairs, filled with empty CWord objects by initializeDialog
	 * before any parsing; index i holds word number i + 1.
	 */
	private CWord[] itsWords;
	/**
	 * Array index of the word shown in the top row of the normal card; the eight rows show
	 * itsCurStartIndex through itsCurStartIndex + 7.
	 */
	private int itsCurStartIndex;
	private DefaultListModel itsModel;
	/**
	 * Raw record lines passed in by the caller; determineMaxCLWords reads them and nothing in this
	 * class writes to them.
	 */
	private ArrayList itsList;
	/**
	 * Number of words the record declares. It comes from the MXCL line, can grow through
	 * incrementWords or the spinner, and sets how many WORD lines writeG01File emits; it stays 0
	 * if no MXCL line is seen.
	 */
	private int itsMax;
	/**
	 * True when the normal eight-row card is showing, false when a keyword line selected the
	 * three-row card; most methods branch on it to pick which set of fields to read or fill.
	 */
	private boolean isNormal;

	//GUI Components
	BorderLayout mainPanelLayout = new BorderLayout();
	/**
	 * Widgets are laid out in jbInit. centerPanel and specialCenterPanel are the two cards of
	 * cardPanel, and both use absolute bounds instead of a layout manager.
	 */
	CPanelWidget mainPanel = new CPanelWidget();
	CPanelWidget cardPanel = new CPanelWidget();
	CPanelWidget centerPanel = new CPanelWidget();
	CPanelWidget specialCenterPanel = new CPanelWidget();
	CPanelWidget southPanel = new CPanelWidget();
	CLabelWidget southLbl = new CLabelWidget();
	CButtonWidget setCLRecButton = new CButtonWidget();
	CButtonWidget closeButton = new CButtonWidget();
	CLabelWidget maxLbl = new CLabelWidget();
	CLabelWidget wordNbrLbl = new CLabelWidget();
	CLabelWidget value1Lbl = new CLabelWidget();
	CLabelWidget value2Lbl = new CLabelWidget();
	CTextFieldWidget value10TxtField = new CTextFieldWidget();
	CTextFieldWidget value11TxtField = new CTextFieldWidget();
	CTextFieldWidget value12TxtField = new CTextFieldWidget();
	CTextFieldWidget value13TxtField = new CTextFieldWidget();
	CTextFieldWidget value14TxtField = new CTextFieldWidget();
	CTextFieldWidget value15TxtField = new CTextFieldWidget();
	CTextFieldWidget value16TxtField = new CTextFieldWidget();
	CTextFieldWidget value17TxtField = new CTextFieldWidget();
	CTextFieldWidget value20TxtField = new CTextFieldWidget();
	CTextFieldWidget value21TxtField = new CTextFieldWidget();
	CTextFieldWidget value22TxtField = new CTextFieldWidget();
	CTextFieldWidget value23TxtField = new CTextFieldWidget();
	CTextFieldWidget value24TxtField = new CTextFieldWidget();
	CTextFieldWidget value25TxtField = new CTextFieldWidget();
	CTextFieldWidget value26TxtField = new CTextFieldWidget();
	CTextFieldWidget value27TxtField = new CTextFieldWidget();
	/**
	 * Column of word numbers beside the eight rows. Its scroll pane is 240 pixels tall with
	 * 30-pixel cells, so exactly 8 numbers show, lining up with the text-field rows at y = 110,
	 * 140, … 320.
	 */
	CListWidget wordNbrList = new CListWidget();
	JScrollPane wordNbrScrollPane = new JScrollPane();
	CTextAreaWidget noteTxtArea = new CTextAreaWidget();
	CLabelWidget currentRecLbl = new CLabelWidget();
	CDynaTextInt currentRecTxtField = new CDynaTextInt();
	CButtonWidget incrementButton = new CButtonWidget();
	CButtonWidget decrementButton = new CButtonWidget();
	CSpinner maxSpin = new CSpinner();
	CLabelWidget value1SpecLbl = new CLabelWidget();
	CTextFieldWidget value10SpecTxtField = new CTextFieldWidget();
	CDynaTextInt currentRecSpecTxtField = new CDynaTextInt();
	CTextFieldWidget value21SpecTxtField = new CTextFieldWidget();
	CLabelWidget currentRecSpecLbl = new CLabelWidget();
	CSpinner maxSpecSpin = new CSpinner();
	CLabelWidget value2SpecLbl = new CLabelWidget();
	CLabelWidget maxSpecLbl = new CLabelWidget();
	CLabelWidget wordNbrSpecLbl = new CLabelWidget();
	CTextFieldWidget value22SpecTxtField = new CTextFieldWidget();
	CTextFieldWidget value20SpecTxtField = new CTextFieldWidget();
	CTextFieldWidget value12SpecTxtField = new CTextFieldWidget();
	CTextFieldWidget value11SpecTxtField = new CTextFieldWidget();
	CLabelWidget word1SpecLbl = new CLabelWidget();
	CLabelWidget word2SpecLbl = new CLabelWidget();
	CLabelWidget word3SpecLbl = new CLabelWidget();
	CLabelWidget keywordLbl = new CLabelWidget();
	CTextFieldWidget keywordValTxtField = new CTextFieldWidget();
	CLabelWidget noteLbl = new CLabelWidget();
	/**
	 * Shared by both cards; the names "center_norm" and "center_spec" used when adding the cards
	 * must match the names passed to show in determineMaxCLWords.
	 */
	CardLayout cardLayout1 = new CardLayout();


	/** Constructor
	 * 
	 * @param theFrame
	 * @param theCurRec
	 * @param theList
	 */
	public CSetCLRecDialog(CDebuggerFrame theFrame,
			               String theCurRec,
			               ArrayList theList)
	{
		// Passing true makes the dialog modal, so the caller's thread waits in setVisible until
		// the dialog is hidden.
		super(theFrame, "Set CL Record", true);
		itsFrame = theFrame;
		itsCLRec = theCurRec;
		itsList = theList;
		try
		{
			// Any exception while building widgets is only printed, and initializeDialog still
			// runs on whatever was built.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Must follow jbInit, because it fills and wires widgets that jbInit creates and places.
		initializeDialog();
	}

	/** This method decrements the current set of CL words
	 * 
	 */
	private void decrementWords()
	{
		// Saves the visible rows first; otherwise edits made at the current position would be lost
		// when the window moves.
		saveCurrentWords();
		// Returns the window straight to the first word rather than stepping back one, so rows
		// always show words 1 to 8 after this.
		itsCurStartIndex = 0;
		wordNbrList.ensureIndexIsVisible(itsCurStartIndex);
		initTextFields(itsCurStartIndex);
	}

	/** This method determines the maximum number of CL Words.
	 * 
	 */
	private ArrayList determineMaxCLWords()
	{
		// Collects WORD lines in the order they appear, which is the order parseLinesIntoWords
		// stores them. The card is set to normal first, so a record with no keyword line keeps the
		// eight-row view.
		ArrayList aWords = new ArrayList(17);
		((CardLayout)cardPanel.getLayout()).show(cardPanel,"center_norm");
		isNormal = true;
		//Search the list and get to the right things
		for (int i = 0; i < itsList.size(); i++)
		{
			// Lines are matched by prefix only, so a line is classified by its first characters;
			// lines with no matching prefix are skipped.
			String aLine = itsList.get(i).toString();
			if (aLine.startsWith("MXCL"))
			{
				StringTokenizer aTK = new StringTokenizer(aLine,"=");
				aTK.nextToken();
				// Takes the text after the first "=" as the word count, so "MXCL = 12" gives 12. A
				// later MXCL line overwrites an earlier one.
				itsMax = CNumericUtils.textToInteger(aTK.nextToken().trim());
			}
			else if (aLine.startsWith("WORD"))
				aWords.add(aLine);
			else if (aLine.startsWith("PPRINT") ||
					 aLine.startsWith("INSERT") ||
					 aLine.startsWith("REMARK") ||
					 aLine.startsWith("PARTNO"))
			{
				((CardLayout)cardPanel.getLayout()).show(cardPanel,"center_spec");
				// A keyword line switches to the three-pair card, puts the text before "=" into
				// the label and the text after it into the field, then stops the scan; any MXCL or
				// WORD lines after it are not read.
				isNormal = false;
				StringTokenizer aTK = new StringTokenizer(aLine,"=");
				String aLabel = aTK.nextToken();
				keywordLbl.setText(aLabel);
				keywordValTxtField.setText(aTK.nextToken());
				// The break leaves the loop at the first keyword line, so only one keyword can be
				// edited per dialog.
				break;
			}
		}
		// In keyword mode this list holds only the WORD lines seen before the keyword line.
		return(aWords);
	}

	/** This method increments the current set of CL words
	 * 
	 */
	private void incrementWords()
	{
		// Saves the visible rows before moving, for the same reason as in decrementWords.
		saveCurrentWords();
		// Stops scrolling once the bottom row is the last array slot: at start 247, 247 + 8 = 255
		// is not below 255, so the window stays on words 248 to 255.
		if (itsCurStartIndex + 8 >= itsWords.length)
			return;
		itsCurStartIndex = itsCurStartIndex + 1;
		// aIncrVal is the array index now shown in the bottom row.
		int aIncrVal = itsCurStartIndex + 7;
		// Moving past the declared count grows it by one, so scrolling extends the record. With
		// itsMax 8, the first increment moves start to 1, the bottom index becomes 8 ≥ 8, and
		// itsMax and the spinner become 9.
		if (aIncrVal >= itsMax)
		{
			itsMax = itsMax + 1;
			maxSpin.setText(CNumericUtils.integerToText(itsMax));
		}
		// Scrolls the number list so the new bottom number is visible; with 8 visible cells this
		// keeps the list in line with the eight rows.
		wordNbrList.ensureIndexIsVisible(aIncrVal);
		initTextFields(itsCurStartIndex);
	}

	/** This method initializes the text fields to be displayed
	 * based upon the call start.
	 * 
	 * @param theStartIndex
	 */
	private void initTextFields(int theStartIndex)
	{
		// Fills each row from itsWords starting at theStartIndex. Every row uses the same test on
		// theStartIndex alone, so either all rows are filled or all are cleared; with itsMax 0
		// every field is blanked.
		if (isNormal)
		{
			//set 1st textfields
			if (theStartIndex < itsMax)
			{
				// Row 1 shows word theStartIndex; the following blocks add 1 through 7 for rows 2
				// to 8.
				value10TxtField.setText(itsWords[theStartIndex].getValue1());
				value20TxtField.setText(itsWords[theStartIndex].getValue2());
			}
			else
			{
				value10TxtField.setText("");
				value20TxtField.setText("");
			}
			//set 2nd textfields
			if (theStartIndex < itsMax)
			{
				value11TxtField.setText(itsWords[theStartIndex + 1].getValue1());
				value21TxtField.setText(itsWords[theStartIndex + 1].getValue2());
			}
			else
			{
				value11TxtField.setText("");
				value21TxtField.setText("");
			}
			//set 3rd textfields
			if (theStartIndex < itsMax)
			{
				value12TxtField.setText(itsWords[theStartIndex + 2].getValue1());
				value22TxtField.setText(itsWords[theStartIndex + 2].getValue2());
			}
			else
			{
				value12TxtField.setText("");
				value22TxtField.setText("");
			}
			//set 4th Textfields
			if (theStartIndex < itsMax)
			{
				value13TxtField.setText(itsWords[theStartIndex + 3].getValue1());
				value23TxtField.setText(itsWords[theStartIndex + 3].getValue2());
			}
			else
			{
				value13TxtField.setText("");
				value23TxtField.setText("");
			}
			//set 5th textfields
			if (theStartIndex < itsMax)
			{
				value14TxtField.setText(itsWords[theStartIndex + 4].getValue1());
				value24TxtField.setText(itsWords[theStartIndex + 4].getValue2());
			}
			else
			{
				value14TxtField.setText("");
				value24TxtField.setText("");
			}
			//set 6th textfields
			if (theStartIndex < itsMax)
			{
				value15TxtField.setText(itsWords[theStartIndex + 5].getValue1());
				value25TxtField.setText(itsWords[theStartIndex + 5].getValue2());
			}
			else
			{
				value15TxtField.setText("");
				value25TxtField.setText("");
			}
			//set 7th textfields
			if (theStartIndex < itsMax)
			{
				value16TxtField.setText(itsWords[theStartIndex + 6].getValue1());
				value26TxtField.setText(itsWords[theStartIndex + 6].getValue2());
			}
			else
			{
				value16TxtField.setText("");
				value26TxtField.setText("");
			}
			//set 8th textfields
			if (theStartIndex < itsMax)
			{
				value17TxtField.setText(itsWords[theStartIndex + 7].getValue1());
				value27TxtField.setText(itsWords[theStartIndex + 7].getValue2());
			}
			else
			{
				value17TxtField.setText("");
				value27TxtField.setText("");
			}
		}
		else
		{
			//set 1st textfields
			if (theStartIndex < itsMax)
			{
				// The keyword card has only three rows, and initializeDialog calls this with 0, so
				// it shows words 1 to 3.
				value10SpecTxtField.setText(itsWords[theStartIndex].getValue1());
				value20SpecTxtField.setText(itsWords[theStartIndex].getValue2());
			}
			else
			{
				value10SpecTxtField.setText("");
				value20SpecTxtField.setText("");
			}
			//set 2nd textfields
			if (theStartIndex < itsMax)
			{
				value11SpecTxtField.setText(itsWords[theStartIndex + 1].getValue1());
				value21SpecTxtField.setText(itsWords[theStartIndex + 1].getValue2());
			}
			else
			{
				value11SpecTxtField.setText("");
				value21SpecTxtField.setText("");
			}
			//set 3rd textfields
			if (theStartIndex < itsMax)
			{
				value12SpecTxtField.setText(itsWords[theStartIndex + 2].getValue1());
				value22SpecTxtField.setText(itsWords[theStartIndex + 2].getValue2());
			}
			else
			{
				value12SpecTxtField.setText("");
				value22SpecTxtField.setText("");
			}
		}
	}

	/** This method initializes the dialog
	 * 
	 */
	private void initializeDialog()
	{
		//Setup up the button icons
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),
                "upArrow.gif"));
		// Icons are loaded from the frame's icon directory; a missing file yields an ImageIcon
		// with no image rather than an exception.
		incrementButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),
                "downArrow.gif"));
		decrementButton.setIcon(aIcon);

		//Setup the word holding area
		itsWords = new CWord[255];
		for (int i = 0; i < 255; i++)
		{
			CWord aWord = new CWord();
			aWord.setWordNbr(i + 1);
			itsWords[i] = aWord;
		}

		//Load the word number list
		itsModel = new DefaultListModel();
		// The list model holds the text "1" through "255", one entry per word slot, matching
		// itsWords index + 1.
		for (int i = 1; i < 256; i++)
			itsModel.addElement(CNumericUtils.integerToText(i));

		//Setup the word number list
		CListCellRenderer aRend = new CListCellRenderer();
		aRend.setAlignment(SwingConstants.CENTER);
		// The renderer paints unselected cells with the panel's own background, so the number
		// column blends into the card.
		Color aBC = centerPanel.getBackground();
		aRend.setBackgndColor(aBC);
		aRend.setForegndColorSel(Color.black);
		wordNbrList.setCellRenderer(aRend);
		wordNbrList.setModel(itsModel);
		wordNbrList.setFixedCellHeight(30);

		//Parse the CL Record into the words
		ArrayList aWords = determineMaxCLWords();
		parseLinesIntoWords(aWords);
		initTextFields(0);

		//Set the current CL Record text field
		if (isNormal)
			currentRecTxtField.setText(itsCLRec);
		else
			currentRecSpecTxtField.setText(itsCLRec);

		//Setup the maximum spins
		setupMaxSpin();

		//Set the various ownership of the widgets
		currentRecTxtField.setOwner(this);

		//Register the listeners
		registerListeners();
	}

	/**
	 * @throws java.lang.Exception
	 */
	private void jbInit() throws Exception
	{
        // Fixed size that matches the absolute bounds below; the note area ends at y 427 inside
        // the 530-pixel height.
        setSize(new Dimension(425, 530));
        CGeneralUtilities.centerDialog(this);
		mainPanel.setLayout(mainPanelLayout);
		southPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		// A null layout means every child's setBounds decides its position; components added
		// without bounds would not be visible.
		centerPanel.setLayout(null);
		cardPanel.setLayout(cardLayout1);
		specialCenterPanel.setLayout(null);
		wordNbrList.setBorder(BorderFactory.createLoweredBevelBorder());
		wordNbrList.setOpaque(false);
		this.getContentPane().add(mainPanel,  BorderLayout.CENTER);
		mainPanel.add(cardPanel,  BorderLayout.CENTER);
		mainPanel.add(southPanel,  BorderLayout.SOUTH);
		cardPanel.add(centerPanel, "center_norm");
		cardPanel.add(specialCenterPanel, "center_spec");
		specialCenterPanel.add(value1SpecLbl, null);
		specialCenterPanel.add(value10SpecTxtField, null);
		specialCenterPanel.add(currentRecSpecTxtField, null);
		specialCenterPanel.add(value21SpecTxtField, null);
		specialCenterPanel.add(currentRecSpecLbl, null);
		specialCenterPanel.add(maxSpecSpin, null);
		specialCenterPanel.add(value2SpecLbl, null);
		specialCenterPanel.add(maxSpecLbl, null);
		specialCenterPanel.add(wordNbrSpecLbl, null);
		specialCenterPanel.add(value22SpecTxtField, null);
		specialCenterPanel.add(value20SpecTxtField, null);
		specialCenterPanel.add(value12SpecTxtField, null);
		specialCenterPanel.add(value11SpecTxtField, null);
		specialCenterPanel.add(word1SpecLbl, null);
		// Both scroll bars are off; the list is moved only by ensureIndexIsVisible calls from the
		// arrow handlers, not by the user.
		wordNbrScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		wordNbrScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		wordNbrScrollPane.setBorder(null);
		wordNbrScrollPane.setBounds(new Rectangle(40, 109, 45, 240));
		maxLbl.setText("Number of CL Words:");
		maxLbl.setBounds(new Rectangle(220, 15, 135, 24));
		wordNbrLbl.setText("CL Word Nbr:");
		wordNbrLbl.setBounds(new Rectangle(12, 80, 92, 25));
		value1Lbl.setText("ICL Word Value");
		value1Lbl.setBounds(new Rectangle(107, 80, 105, 25));
		value2Lbl.setText("CL Word Value");
		value2Lbl.setBounds(new Rectangle(240, 80, 105, 25));
		noteTxtArea.setOpaque(false);
		value2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		value1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		wordNbrLbl.setHorizontalAlignment(SwingConstants.CENTER);
		currentRecLbl.setText("Current Record Nbr:");
		currentRecLbl.setBounds(new Rectangle(35, 15, 110, 24));
		currentRecTxtField.setBounds(new Rectangle(35, 40, 100, 25));
		incrementButton.setBounds(new Rectangle(12, 185, 25, 25));
		decrementButton.setBounds(new Rectangle(12, 242, 25, 25));
		maxSpin.setBounds(new Rectangle(220, 39, 80, 27));
		value10TxtField.setBounds(new Rectangle(100, 110, 115, 25));
		value11TxtField.setBounds(new Rectangle(100, 140, 115, 25));
		value12TxtField.setBounds(new Rectangle(100, 170, 115, 25));
		value13TxtField.setBounds(new Rectangle(100, 200, 115, 25));
		value14TxtField.setBounds(new Rectangle(100, 230, 115, 25));
		value15TxtField.setBounds(new Rectangle(100, 260, 115, 25));
		value16TxtField.setBounds(new Rectangle(100, 290, 115, 25));
		value17TxtField.setBounds(new Rectangle(100, 320, 115, 25));
		value20TxtField.setBounds(new Rectangle(230, 110, 130, 25));
		value21TxtField.setBounds(new Rectangle(230, 140, 130, 25));
		value22TxtField.setBounds(new Rectangle(230, 170, 130, 25));
		value23TxtField.setBounds(new Rectangle(230, 200, 130, 25));
		value24TxtField.setBounds(new Rectangle(230, 230, 130, 25));
		value25TxtField.setBounds(new Rectangle(230, 260, 130, 25));
		value26TxtField.setBounds(new Rectangle(230, 290, 130, 25));
		value27TxtField.setBounds(new Rectangle(230, 320, 130, 25));
		wordNbrScrollPane.getViewport().add(wordNbrList, null);
		noteTxtArea.setEditable(false);
		// This note states the rule that the CWordNEH focus handlers below enforce row by row.
		noteTxtArea.setText("NOTE:  If  ICLwrd equals 0, the CLwrd can be any value.  If  ICLwrd is non-zero, CLwrd must be 0" );
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setBounds(new Rectangle(13, 387, 395, 40));
		centerPanel.add(wordNbrLbl, null);
		centerPanel.add(value1Lbl, null);
		centerPanel.add(value2Lbl, null);
		centerPanel.add(value10TxtField, null);
		centerPanel.add(value11TxtField, null);
		centerPanel.add(value13TxtField, null);
		centerPanel.add(value14TxtField, null);
		centerPanel.add(value15TxtField, null);
		centerPanel.add(value16TxtField, null);
		centerPanel.add(value20TxtField, null);
		centerPanel.add(value21TxtField, null);
		centerPanel.add(value22TxtField, null);
		centerPanel.add(value23TxtField, null);
		centerPanel.add(value24TxtField, null);
		centerPanel.add(value25TxtField, null);
		centerPanel.add(value26TxtField, null);
		centerPanel.add(value17TxtField, null);
		centerPanel.add(value27TxtField, null);
		centerPanel.add(value12TxtField, null);
		centerPanel.add(wordNbrScrollPane, null);
		centerPanel.add(noteTxtArea, null);
		centerPanel.add(currentRecLbl, null);
		centerPanel.add(currentRecTxtField, null);
		centerPanel.add(maxLbl, null);
		centerPanel.add(decrementButton, null);
		centerPanel.add(incrementButton, null);
		centerPanel.add(maxSpin, null);
		value1SpecLbl.setHorizontalAlignment(SwingConstants.CENTER);
		value1SpecLbl.setBounds(new Rectangle(95, 85, 105, 25));
		value1SpecLbl.setText("ICL Word Value");
		value10SpecTxtField.setBounds(new Rectangle(88, 115, 115, 25));
		currentRecSpecTxtField.setBounds(new Rectangle(25, 45, 100, 25));
		value21SpecTxtField.setBounds(new Rectangle(218, 145, 130, 25));
		currentRecSpecLbl.setBounds(new Rectangle(25, 20, 110, 24));
		currentRecSpecLbl.setText("Current Record Nbr:");
		maxSpecSpin.setBounds(new Rectangle(210, 45, 80, 27));
		value2SpecLbl.setHorizontalAlignment(SwingConstants.CENTER);
		value2SpecLbl.setBounds(new Rectangle(228, 85, 105, 25));
		value2SpecLbl.setText("CL Word Value");
		maxSpecLbl.setBounds(new Rectangle(210, 20, 135, 24));
		maxSpecLbl.setText("Number of CL Words:");
		wordNbrSpecLbl.setHorizontalAlignment(SwingConstants.CENTER);
		wordNbrSpecLbl.setBounds(new Rectangle(10, 85, 90, 25));
		wordNbrSpecLbl.setText("CL Word Nbr:");
		value22SpecTxtField.setBounds(new Rectangle(218, 175, 130, 25));
		value20SpecTxtField.setBounds(new Rectangle(218, 115, 130, 25));
		value12SpecTxtField.setBounds(new Rectangle(88, 175, 115, 25));
		value11SpecTxtField.setBounds(new Rectangle(88, 145, 115, 25));
		word1SpecLbl.setHorizontalAlignment(SwingConstants.CENTER);
		word1SpecLbl.setText("1");
		word1SpecLbl.setBounds(new Rectangle(25, 115, 40, 25));
		word2SpecLbl.setHorizontalAlignment(SwingConstants.CENTER);
		word2SpecLbl.setText("2");
		word2SpecLbl.setBounds(new Rectangle(25, 145, 40, 25));
		word3SpecLbl.setHorizontalAlignment(SwingConstants.CENTER);
		word3SpecLbl.setText("3");
		word3SpecLbl.setBounds(new Rectangle(25, 175, 40, 25));
		keywordLbl.setRequestFocusEnabled(true);
		keywordLbl.setHorizontalAlignment(SwingConstants.CENTER);
		// Placeholder text; determineMaxCLWords replaces it with the actual keyword from the
		// record when the keyword card is used.
		keywordLbl.setText("PPRINT:");
		keywordLbl.setBounds(new Rectangle(10, 213, 75, 25));
		keywordValTxtField.setBounds(new Rectangle(88, 213, 260, 25));
		// Documents the 66-character limit that CSetRecEH checks before writing.
		noteLbl.setText("Note:  The above text field can contain no more the 66 characters.");
		noteLbl.setBounds(new Rectangle(25, 255, 385, 25));
		southLbl.setPreferredSize(new Dimension(130, 40));
		southPanel.add(southLbl, null);
		setCLRecButton.setText("Set CL Record");
		closeButton.setText("Close");
		setCLRecButton.setPreferredSize(new Dimension(140, 27));
		closeButton.setPreferredSize(new Dimension(85, 26));
		southPanel.add(setCLRecButton, null);
		southPanel.add(closeButton, null);
		specialCenterPanel.add(word3SpecLbl, null);
		specialCenterPanel.add(keywordLbl, null);
		specialCenterPanel.add(keywordValTxtField, null);
		specialCenterPanel.add(noteLbl, null);
		specialCenterPanel.add(word2SpecLbl, null);

		//Setup the button icons
		setupButtonIcons();
	}

	/**
	 * Callback when a dynamic text field is changed
	 * @param theWidget
	 * @param theNewValue
	 */
	public void onDynaTextChange(CDynaText theWidget,String theNewValue)
	{
		// Edits to the normal record field update itsCLRec. Any other owner callback, such as from
		// a spinner registered in setupMaxSpin, rereads itsMax from maxSpin, keeping the emitted
		// word count equal to the spinner value.
		if (theWidget.equals(currentRecTxtField))
			itsCLRec = theNewValue;
		else
			itsMax = CNumericUtils.textToInteger(maxSpin.getText());
	}

	/** This method breaks up the lines into CL words.
	 * 
	 * @param theWords
	 */
	private void parseLinesIntoWords(ArrayList theWords)
	{
		// The i-th WORD line fills slot i whatever number appears inside WORD(n), so line order,
		// not the written index, decides placement. Empty lines are skipped but still use up a
		// slot.
		for (int i = 0; i < theWords.size(); i++)
		{
			String aLine = theWords.get(i).toString();
			if (aLine.compareTo("") != 0)
			{
				//Get the right side of equal sign and parse it into 1st and value2
				StringTokenizer aTK = new StringTokenizer(aLine,"=");
				// The first token (the WORD(n) part) is discarded and the text after "=" is kept.
				// For "WORD(1)=5, 0.0" this gives "5, 0.0", which then splits at the comma into
				// value1 "5" and value2 "0.0" after trimming.
				aLine = aTK.nextToken();
				aLine = aTK.nextToken();
				aTK = new StringTokenizer(aLine,",");
				aLine = aTK.nextToken();
				itsWords[i].setValue1(aLine.trim());
				// StringTokenizer.nextToken throws NoSuchElementException if a line lacks an "="
				// or a comma; that exception is not caught here.
				aLine = aTK.nextToken();
				itsWords[i].setValue2(aLine.trim());
			}
		}
	}

	/** This method registers the listeners
	 * 
	 */
	private void registerListeners()
	{
		// Listeners are added after the fields were filled, and only the normal card's rows get
		// focus handlers; the three keyword-card rows have none.
		closeButton.addActionListener(new CCloseButtonEH());
		setCLRecButton.addActionListener(new CSetRecEH());
		incrementButton.addActionListener(new CIncrementEH());
		decrementButton.addActionListener(new CDecrementEH());
		// One handler per row, shared by that row's two fields, so it can tell from the event
		// source which of the pair was edited.
		CWord1EH a1EH = new CWord1EH();
		CWord2EH a2EH = new CWord2EH();
		CWord3EH a3EH = new CWord3EH();
		CWord4EH a4EH = new CWord4EH();
		CWord5EH a5EH = new CWord5EH();
		CWord6EH a6EH = new CWord6EH();
		CWord7EH a7EH = new CWord7EH();
		CWord8EH a8EH = new CWord8EH();
		value10TxtField.addFocusListener(a1EH);
		value20TxtField.addFocusListener(a1EH);
		value11TxtField.addFocusListener(a2EH);
		value21TxtField.addFocusListener(a2EH);
		value12TxtField.addFocusListener(a3EH);
		value22TxtField.addFocusListener(a3EH);
		value13TxtField.addFocusListener(a4EH);
		value23TxtField.addFocusListener(a4EH);
		value14TxtField.addFocusListener(a5EH);
		value24TxtField.addFocusListener(a5EH);
		value15TxtField.addFocusListener(a6EH);
		value25TxtField.addFocusListener(a6EH);
		value16TxtField.addFocusListener(a7EH);
		value26TxtField.addFocusListener(a7EH);
		value17TxtField.addFocusListener(a8EH);
		value27TxtField.addFocusListener(a8EH);
	}

	/** This method saves the current words.
	 * 
	 */
	private void saveCurrentWords()
	{
		// Copies the eight visible rows back into the slots they show. It must run before
		// itsCurStartIndex changes and before writeG01File, because itsWords is the only place
		// edits survive a window move.
		if (isNormal)
		{
			itsWords[itsCurStartIndex].setValue1(value10TxtField.getText());
			itsWords[itsCurStartIndex].setValue2(value20TxtField.getText());
			itsWords[itsCurStartIndex + 1].setValue1(value11TxtField.getText());
			itsWords[itsCurStartIndex + 1].setValue2(value21TxtField.getText());
			itsWords[itsCurStartIndex + 2].setValue1(value12TxtField.getText());
			itsWords[itsCurStartIndex + 2].setValue2(value22TxtField.getText());
			itsWords[itsCurStartIndex + 3].setValue1(value13TxtField.getText());
			itsWords[itsCurStartIndex + 3].setValue2(value23TxtField.getText());
			itsWords[itsCurStartIndex + 4].setValue1(value14TxtField.getText());
			itsWords[itsCurStartIndex + 4].setValue2(value24TxtField.getText());
			itsWords[itsCurStartIndex + 5].setValue1(value15TxtField.getText());
			itsWords[itsCurStartIndex + 5].setValue2(value25TxtField.getText());
			itsWords[itsCurStartIndex + 6].setValue1(value16TxtField.getText());
			itsWords[itsCurStartIndex + 6].setValue2(value26TxtField.getText());
			itsWords[itsCurStartIndex + 7].setValue1(value17TxtField.getText());
			itsWords[itsCurStartIndex + 7].setValue2(value27TxtField.getText());
		}
		else
		{
			// The keyword card always shows slots 0 to 2, so those are written back without using
			// itsCurStartIndex.
			itsWords[0].setValue1(value10SpecTxtField.getText());
			itsWords[0].setValue2(value20SpecTxtField.getText());
			itsWords[1].setValue1(value11SpecTxtField.getText());
			itsWords[1].setValue2(value21SpecTxtField.getText());
			itsWords[2].setValue1(value12SpecTxtField.getText());
			itsWords[2].setValue2(value22SpecTxtField.getText());
		}
	}

	/** This method sets up the button icons.
	 * 
	 */
	private void setupButtonIcons()
	{
		// Called from jbInit, so it loads from the frame's icon path like initializeDialog does.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),
                "OkButtonIcon24.png"));
		setCLRecButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),
                "CloseButtonIcon24.png"));
		closeButton.setIcon(aIcon);
	}

	/** This method sets up the maximum spins
	 * 
	 */
	private void setupMaxSpin()
	{
		if (isNormal)
		{
			// In normal mode the spinner is limited to 1 through 255, the number of word slots.
			maxSpin.setMin(1);
			maxSpin.setMax(255);
			maxSpin.setText(CNumericUtils.integerToText(itsMax));
			// Registers this dialog so spinner changes arrive in onDynaTextChange and update
			// itsMax.
			maxSpin.setOwner(this);
		}
		else
		{
			// Minimum and maximum are both 36 on the keyword card.
			maxSpecSpin.setMin(36);
			maxSpecSpin.setMax(36);
			maxSpecSpin.setText(CNumericUtils.integerToText(itsMax));
			maxSpecSpin.setOwner(this);
		}
	}

	/** This method writes the appropriate data type in
	 * the G*01 file.
	 * 
	 */
	private void writeG01File()
	{
		// Record number and word count are taken from the normal card by default and replaced
		// below when the keyword card is in use.
		String aMax = maxSpin.getText();
		String aCLRec = currentRecTxtField.getText();
		ArrayList aList;
		if (isNormal)
		{
			aList = new ArrayList(itsMax + 10);
			// Emits exactly itsMax lines from slots 0 to itsMax − 1. With itsMax 2 and pairs 5/0.0
			// and 0/1.5, the lines are "WORD(1)=5,     0.0" and "WORD(2)=0,     1.5".
			for (int i = 0; i < itsMax; i++)
			{
				StringBuffer aWord = new StringBuffer("WORD(");
				aWord.append(i + 1);
				aWord.append(")=");
				aWord.append(itsWords[i].getValue1());
				aWord.append(",     ");
				aWord.append(itsWords[i].getValue2());
				aList.add(aWord.toString());
			}
		}
		else
		{
			aList = new ArrayList(7);
			// In keyword mode the count sent is "-1" rather than the spinner value, and three WORD
			// lines are written followed by "keyword = value".
			aMax = "-1";
			aCLRec = currentRecSpecTxtField.getText();
			for (int i = 0; i < 3; i++)
			{
				StringBuffer aWord = new StringBuffer("WORD(");
				aWord.append(i + 1);
				aWord.append(")=");
				aWord.append(itsWords[i].getValue1());
				aWord.append(",     ");
				aWord.append(itsWords[i].getValue2());
				aList.add(aWord.toString());
			}
			// The label text from the scan is reused as the keyword, so the same keyword that was
			// read is written back.
			StringBuffer aBuffer = new StringBuffer(keywordLbl.getText());
			aBuffer.append(" = ");
			aBuffer.append(keywordValTxtField.getText());
			aList.add(aBuffer.toString());
		}
		// Packs the lines with type "CLREC=", the record number and the count, then hands the item
		// to the frame to write out.
		CVariableDataItem aItem = new CVariableDataItem(11);
		aItem.setVaribleType("CLREC=");
		aItem.setRecordNbr(aCLRec);
		aItem.setVariableSub(aMax);
		aItem.setValue(aList);
		itsFrame.writeTheG01File(aItem);
	}

	//Inner Class
	class CWord
	{
		//private variables
		private String itsValue1;
		/**
		 * Both values start as null until parsing or saveCurrentWords sets them; a slot never
		 * parsed or shown keeps null.
		 */
		private String itsValue2;
		/**
		 * One-based number set once in initializeDialog; getWordNbr returns it as text.
		 */
		private int itsWordNbr;

		/** Method to get 1st value
		 * 
		 * @return
		 */
		public String getValue1()
		{
			return(itsValue1);
		}

		/** Method to get value2
		 * 
		 * @return
		 */
		public String getValue2()
		{
			return(itsValue2);
		}

		/** Method to get Word Number
		 * 
		 * @return
		 */
		public String getWordNbr()
		{
			return(CNumericUtils.integerToText(itsWordNbr));
		}

		/** Method to set 1st value
		 * 
		 * @param theVal
		 */
		public void setValue1(String theVal)
		{
			itsValue1 = theVal;
		}

		/** Method to set 2nd value
		 * 
		 * @param theVal
		 */
		public void setValue2(String theVal)
		{
			itsValue2 = theVal;
		}

		/** Method to set Word Number
		 * 
		 */
		public void setWordNbr(int theVal)
		{
			itsWordNbr = theVal;
		}
	}

	//Inner Classes
	class CCloseButtonEH implements ActionListener
	{
		/**
		 * Closes without saving or writing, so all edits are discarded; any exception from hiding
		 * or disposing is ignored.
		 */
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				setVisible(false);
				dispose();
			}
			catch(Exception e2)
			{}
		}
	}

	/**
	 * Handler for the down-arrow button; see decrementWords for how the window moves.
	 */
	class CDecrementEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			decrementWords();
		}
	}

	/**
	 * Handler for the up-arrow button, which shifts the window one word further and may raise
	 * itsMax.
	 */
	class CIncrementEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			//Increment the words in the target text fields
			incrementWords();
		}
	}

	/**
	 * Checks the keyword length first, then saves, writes and closes; on too long a value the
	 * dialog stays open with its edits.
	 */
	class CSetRecEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			String aStr = keywordValTxtField.getText();
			int aLen = aStr.length();
			// Lengths 0 through 66 pass. On the normal card the keyword field is never filled, so
			// its length is 0 and the check always passes.
			if (aLen < 67)
			{
				// Hiding first ends the modal wait, and saveCurrentWords runs before writeG01File
				// so the rows still on screen are included in the output.
				setVisible(false);
				saveCurrentWords();
				writeG01File();
				// Tells the frame the value dialog is finished before this dialog releases its
				// resources.
				itsFrame.closeSetValueDialog();
				try
				{
					dispose();
				}
				catch(Exception e2)
				{}
			}
			else
			{
				CMessageBox.errorMessage(itsFrame, "Keyword field cannot contain more then 66 characters", "G-Post Debugger");
			}
		}
	}

	/**
	 * Enforces the note's rule for row 1 when either of its fields loses focus. The first value is
	 * read as an integer and the second as a double, and only a value above zero triggers the
	 * reset.
	 */
	class CWord1EH implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{}

		public void focusLost(FocusEvent e)
		{
			double aValue = 0;
			CTextFieldWidget aTF = (CTextFieldWidget)e.getSource();
			// An ICL value above zero forces the CL value to "0.0"; for example, typing 3 in the
			// left field and tabbing away sets the right field to "0.0".
			if (aTF.equals(value10TxtField))
			{
				int aIVal = CNumericUtils.textToInteger(value10TxtField.getText());
				if (aIVal > 0)
					value20TxtField.setText("0.0");
			}
			else
			{
				// A CL value above zero forces the ICL value to "0"; a zero or negative entry
				// leaves the other field as it was.
				aValue = CNumericUtils.textToDouble(value20TxtField.getText());
				if (aValue > 0)
					value10TxtField.setText("0");
			}
		}
	}

	/**
	 * Same rule as CWord1EH, applied to row 2 (value11 and value21).
	 */
	class CWord2EH implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{}

		public void focusLost(FocusEvent e)
		{
			double aValue = 0;
			CTextFieldWidget aTF = (CTextFieldWidget)e.getSource();
			if (aTF.equals(value11TxtField))
			{
				int aIVal = CNumericUtils.textToInteger(value11TxtField.getText());
				if (aIVal > 0)
					value21TxtField.setText("0.0");
			}
			else
			{
				aValue = CNumericUtils.textToDouble(value21TxtField.getText());
				if (aValue > 0)
					value11TxtField.setText("0");
			}
		}
	}

	/**
	 * Same rule as CWord1EH, applied to row 3 (value12 and value22).
	 */
	class CWord3EH implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{}

		public void focusLost(FocusEvent e)
		{
			double aValue = 0;
			CTextFieldWidget aTF = (CTextFieldWidget)e.getSource();
			if (aTF.equals(value12TxtField))
			{
				int aIVal = CNumericUtils.textToInteger(value12TxtField.getText());
				if (aIVal > 0)
					value22TxtField.setText("0.0");
			}
			else
			{
				aValue = CNumericUtils.textToDouble(value22TxtField.getText());
				if (aValue > 0)
					value12TxtField.setText("0");
			}
		}
	}

	/**
	 * Same rule as CWord1EH, applied to row 4 (value13 and value23).
	 */
	class CWord4EH implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{}

		public void focusLost(FocusEvent e)
		{
			double aValue = 0;
			CTextFieldWidget aTF = (CTextFieldWidget)e.getSource();
			if (aTF.equals(value13TxtField))
			{
				int aIVal = CNumericUtils.textToInteger(value13TxtField.getText());
				if (aIVal > 0)
					value23TxtField.setText("0.0");
			}
			else
			{
				aValue = CNumericUtils.textToDouble(value23TxtField.getText());
				if (aValue > 0)
					value13TxtField.setText("0");
			}
		}
	}
	/**
	 * Same rule as CWord1EH, applied to row 5 (value14 and value24).
	 */
	class CWord5EH implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{}

		public void focusLost(FocusEvent e)
		{
			double aValue = 0;
			CTextFieldWidget aTF = (CTextFieldWidget)e.getSource();
			if (aTF.equals(value14TxtField))
			{
				int aIVal = CNumericUtils.textToInteger(value14TxtField.getText());
				if (aIVal > 0)
					value24TxtField.setText("0.0");
			}
			else
			{
				aValue = CNumericUtils.textToDouble(value24TxtField.getText());
				if (aValue > 0)
					value14TxtField.setText("0");
			}
		}
	}
	/**
	 * Same rule as CWord1EH, applied to row 6 (value15 and value25).
	 */
	class CWord6EH implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{}

		public void focusLost(FocusEvent e)
		{
			double aValue = 0;
			CTextFieldWidget aTF = (CTextFieldWidget)e.getSource();
			if (aTF.equals(value15TxtField))
			{
				int aIVal = CNumericUtils.textToInteger(value15TxtField.getText());
				if (aIVal > 0)
					value25TxtField.setText("0.0");
			}
			else
			{
				aValue = CNumericUtils.textToDouble(value25TxtField.getText());
				if (aValue > 0)
					value15TxtField.setText("0");
			}
		}
	}

	/**
	 * Same rule as CWord1EH, applied to row 7 (value16 and value26).
	 */
	class CWord7EH implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{}

		public void focusLost(FocusEvent e)
		{
			double aValue = 0;
			CTextFieldWidget aTF = (CTextFieldWidget)e.getSource();
			if (aTF.equals(value16TxtField))
			{
				int aIVal = CNumericUtils.textToInteger(value16TxtField.getText());
				if (aIVal > 0)
					value26TxtField.setText("0.0");
			}
			else
			{
				aValue = CNumericUtils.textToDouble(value26TxtField.getText());
				if (aValue > 0)
					value16TxtField.setText("0");
			}
		}
	}
	/**
	 * Same rule as CWord1EH, applied to row 8, the bottom row (value17 and value27).
	 */
	class CWord8EH implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{}

		public void focusLost(FocusEvent e)
		{
			double aValue = 0;
			CTextFieldWidget aTF = (CTextFieldWidget)e.getSource();
			if (aTF.equals(value17TxtField))
			{
				int aIVal = CNumericUtils.textToInteger(value17TxtField.getText());
				if (aIVal > 0)
					value27TxtField.setText("0.0");
			}
			else
			{
				aValue = CNumericUtils.textToDouble(value27TxtField.getText());
				if (aValue > 0)
					value17TxtField.setText("0");
			}
		}
	}
}
