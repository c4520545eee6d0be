/*
 * Builds and runs a Swing panel for the sequence-number options of an option file. It holds three
 * numeric fields, an every-nth-block spinner, a start-off check box, alignment and OPSKIP
 * character fields with aliases, and output-on-insert/print check boxes. jbInit lays out the
 * fixed-position widgets once at construction. initializePanel then reads the option file into the
 * widgets through getPanelData and the setup methods, and savePanelData writes the widgets back.
 * The code itsOpSkip is shared by the block-delete listener, the popup callback and
 * setupOpskipSection, which enables or disables the OPSKIP controls from it.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CSpinner;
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>Description: This class controls the user interface and corresponding logic for the
 * sequence number options of group 1 machines.<br><br>
 * 
 * Options handled by this panel:<br>
 *     [441/478] 		maximum sequence number<br>
 *     [442/479] 		start sequence number<br>
 *     [440/477] 		sequence number increment<br>
 *     [1860] 			sequence number output<br>
 *     [2007] 			sequence number block<br>
 *     [1842]			OPSKIP character<br>
 *     [1846]			alignment block<br>
 *     [1508] 			sequence number off flag<br>
 * </p>
 */

// ====================================================================
// CLASS
// ====================================================================
public class CPanel_SeqNbrs1G 
extends CPanel_Base implements	CDynaTextOwner, ITextFieldPopupOwner
{

	// ====================================================================
// CLASS DATA MEMBERS
// ====================================================================
	private static final int ID1540 = 1540; 
	private static final int ID1541 = 1541;
	private static final int ID1542 = 1542;
	private static final int ID1543 = 1543;
	private static final int ID1544 = 1544;
	private static final int ID1545 = 1545;
	private static final int ID1546 = 1546;
	private static final int ID1547 = 1547;
	private static final int ID1548 = 1548;
	private static final int ID1549 = 1549;
	/**
	 * Key returned by getPanelKey; unlike itsTabTitle it is never replaced from the resource
	 * bundle.
	 */
	private static final String PANEL_KEY = "SeqNbr1G";

	private double itsMaxSeq;           	// option 441 (type 1) or 478
	private double itsStartSeq;         	// option 442 (type 1) or 479, plus the increment
	private double itsIncSeq;           	// option 440 (type 1) or 477
	/**
	 * Holds 0 to 3 as decoded in setupOperInfoSection; any other stored value leaves both output
	 * check boxes as they were.
	 */
	private int itsOutput;              	// option 1860
	private int itsBlockSeq;            	// option 2007
	/**
	 * Character code of the OPSKIP character; 32 means none and disables the OPSKIP controls, and
	 * the block-delete listener switches it between 47 and 32.
	 */
	private int itsOpSkip;              	// option 1842
	private int itsAlignBlock;          	// option 1846
	/**
	 * Only 72 ticks offChkBox; savePanelData writes back 72 or 66, so any other stored value
	 * becomes 66 on save.
	 */
	private int itsOff;								// option 1508
	/**
	 * Default tab title, replaced in jbInit when the resource bundle has the key.
	 */
	private String itsTabTitle = "Sequence Numbers";									
	JPanel seqNumPanel = new JPanel(  );
	GridLayout gridLayout1 = new GridLayout();         		//For the operInfo outer panel.
	GridLayout gridLayout2 = new GridLayout();         		//For the seqNumPanel.
	JPanel operatorGrp = new JPanel();       //Outer ButtonPanel.
	GridLayout gridLayout3 = new GridLayout();         		//For the opskipPanel.
	GridLayout gridLayout4 = new GridLayout();         		//For the opskipFieldPanel.
	GridLayout gridLayout5 = new GridLayout();						//For the seqnbrFieldsPanel.
	FlowLayout flowLayout1 = new FlowLayout();         		//Align block layout.
	FlowLayout flowLayout2 = new FlowLayout();         		//Alias layout.
	FlowLayout flowLayout3 = new FlowLayout();
	FlowLayout flowLayout4 = new FlowLayout();						//CharPanel
	FlowLayout flowLayout5 = new FlowLayout();						//opAliasPanel
	FlowLayout flowLayout6 = new FlowLayout();						//sn3Panel
	FlowLayout flowLayout7 = new FlowLayout();						//sn2Panel
	FlowLayout flowLayout8 = new FlowLayout();						//sn1Panel
	CCheckBoxWidget insertChkBox = new CCheckBoxWidget();			//" Output ... on INSERT".
	CCheckBoxWidget printChkBox = new CCheckBoxWidget();			//"Output ... on PPRINT".
	CCheckBoxWidget blockChkBox = new CCheckBoxWidget();			//"Block delete feature available"
	CCheckBoxWidget offChkBox = new CCheckBoxWidget();				// Turn off Sequence No at start.
	CPanelWidget paramPanel = new CPanelWidget();
	Border border1;
	TitledBorder titledBorder1;
	CLabelWidget maxLbl = new CLabelWidget();											//sn1Panel
	CLabelWidget startLbl = new CLabelWidget();
	CLabelWidget seqIncrementLbl = new CLabelWidget();
	CLabelWidget alignBlockLbl = new CLabelWidget();									//alignPanel
	CLabelWidget aliasLbl = new CLabelWidget();												//aliasPanel
	CTextFieldWidget aliasTxtField = new CTextFieldWidget();
	CPanelWidget alignPanel = new CPanelWidget();
	CPanelWidget aliasPanel = new CPanelWidget();
	CPanelWidget charPanel = new CPanelWidget();
	CPanelWidget opAliasPanel = new CPanelWidget();
	JPanel opskipPanel = new JPanel();
	TitledBorder titledBorder2;
	CPanelWidget chkBoxPanel = new CPanelWidget();										//Holds the block delete check box.
	CPanelWidget opskipFieldPanel = new CPanelWidget();
	CPanelWidget sn1Panel = new CPanelWidget();												//Used in seqnbrFieldsPanel for max,start,seqincrement.
	CPanelWidget sn2Panel = new CPanelWidget();
	CPanelWidget sn3Panel = new CPanelWidget();
	CPanelWidget seqnbrFieldsPanel = new CPanelWidget();
	CLabelWidget opskipLbl = new CLabelWidget();
	CLabelWidget opskipAliasLbl = new CLabelWidget();
	CTextFieldWidget opskipAliasTxtField = new CTextFieldWidget();
	TitledBorder titledBorder3;
	CTextFieldPopup_Alphanumeric opskipTxtField = new		
		CTextFieldPopup_Alphanumeric();
	CTextFieldPopup_Alphanumeric alignBlockTxtField = new
		CTextFieldPopup_Alphanumeric();
	CTextAreaWidget blockInfoTxtArea = new CTextAreaWidget();
	CLabelWidget blockLbl = new CLabelWidget();
	Border border2;
	Border border3;
	Border border4;
	CShape verticalLine1 = new CShape();
	TitledBorder titledBorder4;
	/**
	 * The three numeric fields whose calculator popup is switched by turnOffCalc.
	 */
	CDynaTextFloat maxSeqTxtField = new CDynaTextFloat();
	CDynaTextFloat startSeqTxtField = new CDynaTextFloat();
	CDynaTextFloat seqIncTxtField = new CDynaTextFloat();
	/**
	 * Spinner for option 2007, limited to 0..32766 in setupParamSection.
	 */
	CSpinner blockSpin = new CSpinner();                                             

	// ====================================================================
// CONSTRUCTOR
// ====================================================================
public CPanel_SeqNbrs1G(COptionFileGenFrame theFrame, COptFileDocument theOwner) 
{
	super(theOwner, theFrame);

	itsSinglePanel = true;
	itsMainFunctionPanel = true;

	// Builds every widget and layout; no option data is loaded here, so the fields stay empty
	// until initializePanel runs.
	jbInit();   

	//Listener for blockChkBox widget.
	blockChkBox.addActionListener(new CblockDeleteEH());

	// add help IDs to GUI components
	setHelpIDs();
}

protected void cancelPanelDataUpdates() 
{
	// Discards edits by rereading every value from the same option file, which overwrites all
	// widgets, including both alias fields.
	initializePanel(itsOptFile);	
}

/**
 * Tells whether the OPSKIP alias still equals the character the OPSKIP field shows. That character
 * is a space for text beginning "32", the code cast to a char when there is no "(", and otherwise
 * the single character two places after "(". An empty alias counts as a space. Example: text
 * "32(space)" and an empty alias both become " ", so the result is true.
 */
private boolean compareAliasValue()
{
	String aText = opskipTxtField.getText();
	int aIndex = aText.indexOf("(");
	String aCompare;
	if(aText.startsWith("32"))
	{
		aCompare = " ";
	}
	else
	{
			aCompare = (aIndex < 0) ? String.valueOf((char) CNumericUtils.textToInteger(aText)) : aText.substring(aIndex+2,aIndex+3);
	}
	
	String aAlias = opskipAliasTxtField.getText();
	if(aAlias.compareTo("") == 0)
	{
		aAlias = " ";
	}
	if(aCompare.compareTo(aAlias) == 0)
	{
		return true;
	}
	else
	{
		return false;
	}
}

public JFrame getFrame()
{
	return(itsFrame);
}

// ====================================================================
// getPanelData() gets the data from the option file.
// ====================================================================
protected void getPanelData()
{
	//Set data up,
	if(itsMachType_Gen == 1)
	{
		// Machine type 1 reads the relcom options 440-442; every other type reads the dblcom
		// options 477-479.
		itsMaxSeq = itsOptFile.getRelcomValue(441);
		itsIncSeq = itsOptFile.getRelcomValue(440);
		// The start field shows the stored start plus the increment. A stored 0 with increment 10
		// displays 10, and savePanelData subtracts the increment again.
		itsStartSeq = itsOptFile.getRelcomValue(442) + itsIncSeq;
	}
	else
	{
		itsMaxSeq = itsOptFile.getDblcomValue(478);
		itsIncSeq = itsOptFile.getDblcomValue(477);
		itsStartSeq = itsOptFile.getDblcomValue(479) + itsIncSeq;
	}
	itsOutput = itsOptFile.getIntcomValue(1860);
	itsOpSkip = itsOptFile.getIntcomValue(1842);
	itsBlockSeq = itsOptFile.getIntcomValue(2007);
	itsAlignBlock = itsOptFile.getIntcomValue(1846);
	itsOff = itsOptFile.getIntcomValue(1508);
}

public String getPanelKey()
{
	return(PANEL_KEY);
}

public String getPanelTitle()
{
	return(itsTabTitle);
}

// ====================================================================
// initializePanel() gets the data and sets up the initial state of the 
// controls for this panel.
// ====================================================================
protected void initializePanel( CBaseOptFile theOptFile )
{
	// The option file and machine type must be set before getPanelData, which branches on
	// itsMachType_Gen, and before the setup methods, which read aliases from itsOptFile.
	itsOptFile = theOptFile;
	itsMachType_Gen = itsOptFile.getType_Specific();
	getPanelData();
	setupParamSection();
	setupSeqNbrSection();
	setupOperInfoSection();
	
	if(itsOpSkip != 32) //32 (space) means no OPSKIP character.
	{
		blockChkBox.setSelected(true);
	}
	else
	{
		blockChkBox.setSelected(false);
	}
	// Passing true makes setupOpskipSection load the stored alias, or clear it when OPSKIP is 32,
	// instead of keeping the typed text.
	setupOpskipSection(true);
	
	// Applies the owner's calculator flag to the three numeric fields.
	turnOffCalc(itsOwner.getCalcFlag());
	
}

private void jbInit() 
{
	// With a null layout, the four group panels are placed by the absolute Rectangles below, so
	// resizing the panel does not move them.
	this.setLayout(null);
	titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Parameters");
	// Each titled border is wrapped around an inner empty border for padding; the OPSKIP border
	// gets a larger bottom padding of 15.
	border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));
	titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Sequence Nbr Character");
	border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,5));
	titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"OPSKIP Character");
	border3 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(5,10,15,5));
	titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Operator Information Block");
	border4 = BorderFactory.createCompoundBorder(titledBorder4,BorderFactory.createEmptyBorder(5,10,5,5));
	paramPanel.setLayout(null);
	offChkBox.setText(" Turn off Sequence Number at start");
	offChkBox.setBounds(new Rectangle(25,125,290,25));
	gridLayout1.setRows(2);
	gridLayout1.setVgap(5);
	gridLayout2.setRows(2);
	gridLayout2.setVgap(5);
	alignPanel.setLayout(flowLayout1);
	flowLayout1.setAlignment(FlowLayout.LEFT);
	flowLayout1.setHgap(3);
	flowLayout1.setVgap(3);
	aliasPanel.setLayout(flowLayout2);
	flowLayout2.setAlignment(FlowLayout.LEFT);
	flowLayout2.setHgap(3);
	flowLayout2.setVgap(3);
	gridLayout3.setRows(2);
	gridLayout3.setVgap(5);
	chkBoxPanel.setLayout(flowLayout3);
	flowLayout3.setAlignment(FlowLayout.LEFT);
	flowLayout3.setVgap(10);
	opskipFieldPanel.setLayout(gridLayout4);
	gridLayout4.setRows(2);
	gridLayout4.setVgap(3); 		
	charPanel.setLayout(flowLayout4);
	flowLayout4.setAlignment(FlowLayout.LEFT);
	opAliasPanel.setLayout(flowLayout5);
	flowLayout5.setAlignment(FlowLayout.LEFT);
	opskipAliasLbl.setText("Alias:");
	paramPanel.setBorder(border1);
	seqNumPanel.setBorder(border2);
	opskipPanel.setBorder(border3);
	operatorGrp.setBorder(border4);
	seqnbrFieldsPanel.setBounds(new Rectangle(15, 25, 333, 93));
	seqnbrFieldsPanel.setLayout(gridLayout5);
	gridLayout5.setRows(3);
	gridLayout5.setVgap(2);
	sn3Panel.setLayout(flowLayout6);
	sn2Panel.setLayout(flowLayout7);
	sn1Panel.setLayout(flowLayout8);
	flowLayout8.setAlignment(FlowLayout.LEFT);
	flowLayout8.setHgap(2);
	flowLayout8.setVgap(3);
	flowLayout7.setAlignment(FlowLayout.LEFT);
	flowLayout7.setHgap(2);
	flowLayout7.setVgap(3);
	flowLayout6.setAlignment(FlowLayout.LEFT);
	flowLayout6.setHgap(2);
	flowLayout6.setVgap(3);
	this.add(paramPanel);
	paramPanel.setBounds(new Rectangle(25, 15, 615, 163));
	startLbl.setPreferredSize(new Dimension(185, 25));
	startSeqTxtField.setPreferredSize(new Dimension(107, 25));
	seqIncrementLbl.setPreferredSize(new Dimension(185, 25));
	seqIncTxtField.setPreferredSize(new Dimension(107, 25));
	maxLbl.setPreferredSize(new Dimension(185, 25));
	maxSeqTxtField.setPreferredSize(new Dimension(107, 25));
	maxLbl.setText("Maximum Sequence Nbr:");
	startLbl.setText("Start Sequence Nbr:");
	seqIncrementLbl.setText("Sequence Nbr Increment:");
	paramPanel.add(verticalLine1);
	verticalLine1.setBounds(new Rectangle(360, 27, 2, 115));
	blockInfoTxtArea.setOpaque(false);
	blockInfoTxtArea.setWrapStyleWord(true);
	blockInfoTxtArea.setText("Sequence Numbers are to be output every \"n\" th block.");
	blockInfoTxtArea.setLineWrap(true);
	paramPanel.add(blockInfoTxtArea);
	blockInfoTxtArea.setBounds(new Rectangle(375, 20, 217, 55));
	blockLbl.setHorizontalAlignment(SwingConstants.CENTER);
	blockLbl.setText("n = ");
	paramPanel.add(blockLbl);
	blockLbl.setBounds(new Rectangle(400, 85, 39, 26));
	blockSpin.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
	paramPanel.add(blockSpin);
	paramPanel.add(offChkBox, null);
	paramPanel.add(seqnbrFieldsPanel, null);
	blockSpin.setBounds(new Rectangle(438, 83, 90, 28));
	seqNumPanel.setLayout(gridLayout2);
	this.add(seqNumPanel);
	seqNumPanel.add(alignPanel, null);
	alignPanel.add(alignBlockLbl, null);
	alignPanel.add(alignBlockTxtField, null);
	seqNumPanel.add(aliasPanel, null);
	aliasPanel.add(aliasLbl, null);
	aliasPanel.add(aliasTxtField, null);
	seqNumPanel.setBounds(new Rectangle(25, 185, 300, 95));
	alignBlockLbl.setPreferredSize(new Dimension(135, 25));
	alignBlockTxtField.setPreferredSize(new Dimension(55, 25));
	aliasLbl.setPreferredSize(new Dimension(85, 25));
	aliasTxtField.setPreferredSize(new Dimension(105, 25));
	alignBlockLbl.setText("Alignment Block:");
	aliasLbl.setText("Alias:");
	opskipAliasLbl.setText("Alias:");
	opskipPanel.setLayout(gridLayout3);
	this.add(opskipPanel);
	opskipPanel.add(chkBoxPanel, null);
	chkBoxPanel.add(blockChkBox, null);
	opskipPanel.add(opskipFieldPanel, null);
	opskipPanel.setBounds(new Rectangle(340, 185, 300, 190));
	blockChkBox.setPreferredSize(new Dimension(220, 25));
	blockChkBox.setText(" Block delete is available");
	opskipLbl.setPreferredSize(new Dimension(130, 25));
	opskipTxtField.setPreferredSize(new Dimension(55, 25));
	opskipAliasLbl.setPreferredSize(new Dimension(80, 25));
	opskipAliasTxtField.setPreferredSize(new Dimension(105, 25));
	opskipLbl.setText("OPSKIP Char:");
	operatorGrp.setLayout(gridLayout1);
	this.add(operatorGrp);
	operatorGrp.setBounds(new Rectangle(25, 285, 300, 90));
	insertChkBox.setText(" Output SEQNO on INSERT");
	operatorGrp.add(insertChkBox);
	printChkBox.setText("Output SEQNO on PPRINT");
	operatorGrp.add(printChkBox);
	opskipFieldPanel.add(charPanel, null);
	charPanel.add(opskipLbl, null);
	charPanel.add(opskipTxtField, null);
	opskipFieldPanel.add(opAliasPanel, null);
	opAliasPanel.add(opskipAliasLbl, null);
	opAliasPanel.add(opskipAliasTxtField, null);
	sn1Panel.add(maxLbl, null);
	sn1Panel.add(maxSeqTxtField, null);
	seqnbrFieldsPanel.add(sn1Panel, null);
	seqnbrFieldsPanel.add(sn2Panel, null);
	sn2Panel.add(startLbl, null);
	sn2Panel.add(startSeqTxtField, null);
	seqnbrFieldsPanel.add(sn3Panel, null);
	sn3Panel.add(seqIncrementLbl, null);
	sn3Panel.add(seqIncTxtField, null);   
        
	// Fill form panel with data from the resource bundle
	ResourceBundle aResources = ResourceManager.getResources();

	// Localised texts replace the literals set above. Any exception ends the block, so the failing
	// string and every later one keep their literal text.
	try
	{
		aliasLbl.setText( aResources.getString("CPanel_SeqNbrs1G.aliasLbl") );
		alignBlockLbl.setText( aResources.getString("CPanel_SeqNbrs1G.alignBlockLbl") );
		blockChkBox.setText( aResources.getString("CPanel_SeqNbrs1G.blockChkBox") );
		blockInfoTxtArea.setText( aResources.getString("CPanel_SeqNbrs1G.blockInfoTxtArea") );
		blockLbl.setText( aResources.getString("CPanel_SeqNbrs1G.blockLbl") );
		insertChkBox.setText( aResources.getString("CPanel_SeqNbrs1G.insertChkBox") );
		maxLbl.setText( aResources.getString("CPanel_SeqNbrs1G.maxLbl") );
		opskipAliasLbl.setText( aResources.getString("CPanel_SeqNbrs1G.opskipAliasLbl") );
		opskipLbl.setText( aResources.getString("CPanel_SeqNbrs1G.opskipLbl") );
		printChkBox.setText( aResources.getString("CPanel_SeqNbrs1G.printChkBox") );
		seqIncrementLbl.setText( aResources.getString("CPanel_SeqNbrs1G.seqIncrementLbl") );
		startLbl.setText( aResources.getString("CPanel_SeqNbrs1G.startLbl") );
		// The tab title returned by getPanelTitle comes from here when the key is present.
		itsTabTitle = aResources.getString("CPanel_SeqNbrs1G.tabTitle");

		titledBorder1.setTitle( aResources.getString("CPanel_SeqNbrs1G.titledBorder1") );
		titledBorder2.setTitle( aResources.getString("CPanel_SeqNbrs1G.titledBorder2") );
		titledBorder3.setTitle( aResources.getString("CPanel_SeqNbrs1G.titledBorder3") );
		titledBorder4.setTitle( aResources.getString("CPanel_SeqNbrs1G.titledBorder4") );

		offChkBox.setText( aResources.getString("CPanel_SeqNbrs1G.offChkBox") );
	}
	catch( Exception ee ) {}
}

/**
 * Does nothing: the numeric fields are read only in savePanelData.
 */
public void onDynaTextChange(CDynaText theDynaText, String theNewValue)
{
}

/* (non-Javadoc)
 * @see com.zalmezo.widgets.ITextFieldPopupOwner#onFormatChange(com.zalmezo.widgets.CTextFieldPopup_Base)
 */
public void onFormatChange(CTextFieldPopup_Base theWidget)
{
}

/* (non-Javadoc)
 * @see com.zalmezo.widgets.ITextFieldPopupOwner#onTextFieldChange(com.zalmezo.widgets.CTextFieldPopup_Base)
 */
public void onTextFieldChange(CTextFieldPopup_Base theWidget)
{
	// Called by a popup field whose text changed. aStr becomes the character the field now stands
	// for: a space for exactly "32(space)", otherwise the single character two places after "(".
	String aStr = theWidget.getText();
	if(aStr.compareTo("32(space)") == 0)
	{
		aStr = " ";
	}
	else
	{
		int aIndex = aStr.indexOf("(");
		aStr = aStr.substring(aIndex+2,aIndex+3);
	}
	// For the OPSKIP field the alias follows the new character only while it still equals the
	// widget's string symbol, so an alias typed apart from that symbol is kept.
	if(opskipTxtField.equals(theWidget))
	{
		if(theWidget.getStringSymbol().compareTo(opskipAliasTxtField.getText()) == 0)
		{
			// Choosing space turns OPSKIP off: the code becomes 32 and block delete is unticked.
			// False is passed so the alias text is left as typed while the controls are disabled.
			if(aStr.compareTo(" ") == 0)
			{
				itsOpSkip = 32;
				blockChkBox.setSelected(false);
				setupOpskipSection(false);				
			}
			else
			{			
				opskipAliasTxtField.setText(aStr);
			}
		}
	}
	else
	{
		// Any other caller is treated as the alignment field, whose alias follows the same
		// matching rule.
		if(theWidget.getStringSymbol().compareTo(aliasTxtField.getText()) == 0)
		{
			aliasTxtField.setText(aStr);
		}
	}
}

// ====================================================================
// savePanelData() saves the panel data to the specified option file(s).
// ====================================================================
protected void savePanelData()
{
	//Set the variable values.
	boolean aNonTrivial1 = false;
	// These flags mark whether the alignment and OPSKIP aliases differ from the character their
	// code fields show; each is passed to CDefineAlias along with its alias.
	boolean aNonTrivial2 = false;
	// Reads the same three values as getPanelData and writes them to the relcom or dblcom options,
	// chosen by machine type.
	if(itsMachType_Gen == 1)
	{
		itsMaxSeq = CNumericUtils.textToDouble(maxSeqTxtField.getText());
		itsIncSeq = CNumericUtils.textToDouble(seqIncTxtField.getText());
		// Undoes the display offset: a start of 100 with increment 5 is stored as 95.
		itsStartSeq = CNumericUtils.textToDouble(startSeqTxtField.getText()) - itsIncSeq;
		itsOptFile.setRelcomValue(441,itsMaxSeq);
		itsOptFile.setRelcomValue(440,itsIncSeq);
		itsOptFile.setRelcomValue(442,itsStartSeq);
	}
	else
	{
		itsMaxSeq = CNumericUtils.textToDouble(maxSeqTxtField.getText());
		itsIncSeq = CNumericUtils.textToDouble(seqIncTxtField.getText());
		itsStartSeq = CNumericUtils.textToDouble(startSeqTxtField.getText()) - itsIncSeq;
		itsOptFile.setDblcomValue(478,itsMaxSeq);
		itsOptFile.setDblcomValue(477,itsIncSeq);
		itsOptFile.setDblcomValue(479,itsStartSeq);
	}
	// The spinner text is stored as an integer for option 2007.
	itsOptFile.setIntcomValue(2007,CNumericUtils.textToInteger(blockSpin.getText()));
	String aText = alignBlockTxtField.getText();
	int aIndex = aText.indexOf("(");
	// The stored code is the text before "(", so a field reading "32(space)" stores 32; a text
	// with no "(" is stored whole.
	itsAlignBlock = CNumericUtils.textToInteger(aText.substring(0, aIndex < 0 ? aText.length() : aIndex));					
	itsOptFile.setIntcomValue(1846,itsAlignBlock);
	// Writes 72 when ticked and 66 otherwise; setupParamSection treats only 72 as ticked.
	if (offChkBox.isSelected())
	{
		itsOptFile.setIntcomValue(1508,72);
	}
	else
	{
		itsOptFile.setIntcomValue(1508,66);
	}
	//The alias values are saved through a different mechanism.
	String aCompare;
	// Works out the character the alignment field shows, as compareAliasValue does, but reuses the
	// parsed code when there is no "(", to tell whether the alias is only that default.
	if(aText.startsWith("32"))
	{
		aCompare = " ";
	}
	else
	{
			aCompare = (aIndex < 0) ? String.valueOf((char) itsAlignBlock) : aText.substring(aIndex+2,aIndex+3);
	}
	String aAlias = aliasTxtField.getText();
	if(aAlias.compareTo("") == 0)
	{
		aAlias = " ";
	}
	if(aCompare.compareTo(aAlias) != 0)
	{
		aNonTrivial1 = true; //New value.
	}		
	// Argument 8 stores the alignment alias and argument 4 the OPSKIP alias, the same arguments
	// used with getSpecificAlias when the panel is set up.
	CDefineAlias aDefine = new CDefineAlias();
	aDefine.setSpecificAlias(itsOptFile,8,aAlias,aNonTrivial1);
	
	boolean isSelected_Prt = printChkBox.isSelected();
	boolean isSelected_Ins = insertChkBox.isSelected();
	// Inverse of setupOperInfoSection: both ticked gives 0, neither 1, insert only 2, print only
	// 3.
	if(isSelected_Prt && isSelected_Ins)
	{
		itsOutput = 0;				
	}
	else if(!isSelected_Prt && !isSelected_Ins)
	{
		itsOutput = 1;
	}
	else if(!isSelected_Prt && isSelected_Ins)
	{
		itsOutput = 2;
	}
	else
	{
		itsOutput = 3;
	}
	itsOptFile.setIntcomValue(1860,itsOutput);
	// aText and aIndex are reused for the OPSKIP field here, so the alignment values must already
	// be saved before this point.
	aText = opskipTxtField.getText();
	aIndex = aText.indexOf("(");
	// The OPSKIP code is stored even when it is 32, which is how block delete being off is kept in
	// the file.
	itsOpSkip = CNumericUtils.textToInteger(aText.substring(0, aIndex < 0 ? aText.length() : aIndex));
	itsOptFile.setIntcomValue(1842,itsOpSkip);
	if(aText.startsWith("32"))
	{
		aCompare = " ";
	}
	else
	{
			aCompare = (aIndex < 0) ? String.valueOf((char) itsOpSkip) : aText.substring(aIndex+2,aIndex+3);
	}
	aAlias = opskipAliasTxtField.getText();
	if(aAlias.compareTo("") == 0)
	{
		aAlias = " ";
	}
	if(aCompare.compareTo(aAlias) != 0)
	{
		aNonTrivial2 = true; //New value.
	}	
	aDefine.setSpecificAlias(itsOptFile,4,aAlias,aNonTrivial2);	
}

// ====================================================================
// setHelpIDs() adds help IDs to the GUI controls
// ====================================================================
private void setHelpIDs()
{
	// Each label shares its field's help ID so both open the same topic. ID1543 serves the
	// alignment field and its alias, ID1546 the spinner with its two texts, and ID1548 all four
	// OPSKIP widgets.
	maxSeqTxtField.setHelpID(ID1540);
	startSeqTxtField.setHelpID(ID1541);
	seqIncTxtField.setHelpID(ID1542);
	alignBlockTxtField.setHelpID(ID1543);
	aliasTxtField.setHelpID(ID1543);
	maxLbl.setHelpID(ID1540);
	startLbl.setHelpID(ID1541);
	seqIncrementLbl.setHelpID(ID1542);
	alignBlockLbl.setHelpID(ID1543);
	aliasLbl.setHelpID(ID1543);
	insertChkBox.setHelpID(ID1544);
	printChkBox.setHelpID(ID1545);
	blockSpin.setHelpID(ID1546);
	blockLbl.setHelpID(ID1546);
	blockInfoTxtArea.setHelpID(ID1546);
	blockChkBox.setHelpID(ID1547);
	opskipTxtField.setHelpID(ID1548);
	opskipAliasTxtField.setHelpID(ID1548);
	opskipLbl.setHelpID(ID1548);
	opskipAliasLbl.setHelpID(ID1548);
	offChkBox.setHelpID(ID1549);
}

// ====================================================================
// setTabs() - Add this panel with no tabs 
// ====================================================================
protected void setTabs()
{
	// Shows this panel as a single page with no inner tabs.
	itsOwner.addPanelNoTabs(this);
}

protected void setVariablesToNull() 
{
}

// ====================================================================
// setupOperInfoSection() sets up the operation information section
// 0: both. 1: neither. 2: just for insert. 3: just for print.
// ====================================================================
private void setupOperInfoSection()
{
	// itsOutput comes from option 1860 in getPanelData; values outside 0-3 leave both boxes
	// unchanged.
	switch (itsOutput)
	{
		case 0:
			printChkBox.setSelected(true);
			insertChkBox.setSelected(true);
			break;
		case 1:
			printChkBox.setSelected(false);
			insertChkBox.setSelected(false);
			break;
		case 2:
			printChkBox.setSelected(false);
			insertChkBox.setSelected(true);
			break;
		case 3:
			printChkBox.setSelected(true);
			insertChkBox.setSelected(false);
			
			break;
		default:
			break;
	}
}

private void setupOpskipSection(boolean theIsSame)
{
	// The popup field is re-initialised and pointed at this panel on each call, so
	// onTextFieldChange receives its edits; setInitialValue shows the current itsOpSkip.
	opskipTxtField.initializeButtons(true);
	opskipTxtField.setOwner(this);
	opskipTxtField.setInitialValue(itsOpSkip);
        // Code 32 means no OPSKIP character, so the field, the alias and both labels are disabled.
        // The alias is cleared to a space only when theIsSame is true, so a custom alias is kept
        // otherwise.
        if (itsOpSkip == 32)
        {
        	//Do the alias here.
        	if(theIsSame)
        	{
        		opskipAliasTxtField.setText(" ");
        	}
        	opskipAliasTxtField.setEnabled(false);
        	opskipTxtField.setEnabled(false);
        	opskipAliasLbl.setEnabled(false);
        	opskipLbl.setEnabled(false);
        }
		else
		{
			opskipAliasTxtField.setEnabled(true);		
			opskipTxtField.setEnabled(true);
			opskipAliasLbl.setEnabled(true);
			opskipLbl.setEnabled(true);
			// With theIsSame true the alias is reloaded from the option file with argument 4;
			// otherwise the typed alias stays.
			if(theIsSame)
			{			
				CDefineAlias aDefine = new CDefineAlias();
				String aAlias = aDefine.getSpecificAlias(itsOptFile,4);				
				opskipAliasTxtField.setText(aAlias);
			}
		}
}

// ====================================================================
// setupPanelHelp() adds the INI file info for help files
// ====================================================================
protected void setupPanelHelp(COptionFileGenFrame theFrame)
{
	// Machine type 1 and the other types use different help entries, matching the relcom/dblcom
	// split in getPanelData.
	if (itsMachType_Gen == 1)
	{
		itsFrame.addHelpForPanel( this, "CPanel_SeqNbrs1G"  ); 
	}
	else
	{
		itsFrame.addHelpForPanel( this, "CPanel_SeqNbrs1Gb" );
	}
}

// ====================================================================
// setupParamSection() sets up the parameters section.
// ====================================================================
private void setupParamSection()
{
	//Set the initial value.
	maxSeqTxtField.setText(CNumericUtils.doubleToText(itsMaxSeq));
	// Shows the stored start plus the increment, as computed in getPanelData.
	startSeqTxtField.setText(CNumericUtils.doubleToText(itsStartSeq));
	seqIncTxtField.setText(CNumericUtils.doubleToText(itsIncSeq));
	// The spinner range 0..32766 bounds the value saved to option 2007.
	blockSpin.setMin(0);
	blockSpin.setMax(32766);
	blockSpin.setText(CNumericUtils.integerToText(itsBlockSeq));
	// Only 72 ticks the box; any other stored value shows it unticked.
	if (itsOff == 72)
	{
		offChkBox.setSelected(true);
	}
	else
	{
		offChkBox.setSelected(false);
	}	
}

// ====================================================================		
// setupSeqNbrSection() sets up the sequence number section
// ====================================================================
private void setupSeqNbrSection()
{
	// Wired like the OPSKIP field, so popup edits reach onTextFieldChange. The alias is read with
	// argument 8 every time, since this field has no on/off state.
	alignBlockTxtField.initializeButtons(true);
	alignBlockTxtField.setOwner(this);
	alignBlockTxtField.setInitialValue(itsAlignBlock);
	CDefineAlias aDefine = new CDefineAlias();
	String aAlias = aDefine.getSpecificAlias(itsOptFile,8);
	aliasTxtField.setText(aAlias);		
}

// ====================================================================		
// turnOffCalc()
// ====================================================================
protected void turnOffCalc(boolean theVal)
{
	// Only the three numeric fields take the calculator flag, and itsFrame is passed to each.
	maxSeqTxtField.setIsCalcOn(theVal,itsFrame);
	startSeqTxtField.setIsCalcOn(theVal,itsFrame);
	seqIncTxtField.setIsCalcOn(theVal,itsFrame);

		
}
// ====================================================================
// ACTION LISTENER CLASSES
// ====================================================================
	//Listener for blockChkBox.
	class CblockDeleteEH implements ActionListener 
	{
		/**
		 * The alias comparison runs before itsOpSkip changes, so it reflects the character shown
		 * before the click.
		 */
		public void actionPerformed(ActionEvent e) 
		{
			boolean isSame = compareAliasValue();
			if(blockChkBox.isSelected())
			{
				// Ticking sets OPSKIP code 47. When the alias had matched the old character, it is
				// set to "/", overriding the alias setupOpskipSection just loaded.
				itsOpSkip = 47;
				setupOpskipSection(isSame);
				if(isSame)
				{
					opskipAliasTxtField.setText("/");
				}
			}
			else
			{
				// Unticking sets code 32, which disables the OPSKIP controls and clears the alias
				// only if it had matched.
				itsOpSkip = 32;
				setupOpskipSection(isSame);		
			}
		}
	}
		
}   /* End of class CPanel_SeqNbrs1G */
