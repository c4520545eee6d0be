package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for editing up to ten user-defined startup lines. The line count is kept in intcom word
 * 3484 and each line in its own 33-word intcom block, starting at word 3485.
 */
public class CPanel_StartEnd4G extends CPanel_Base implements CDynaTextOwner
{
	JPanel blocksPanel;
	CLabelWidget line1Lbl;
	CLabelWidget line2Lbl;
	CLabelWidget line3Lbl;
	CLabelWidget line4Lbl;
	CLabelWidget line5Lbl;
	CTextFieldWidget line1TxtField;
	CTextFieldWidget line2TxtField;
	CTextFieldWidget line3TxtField;
	CTextFieldWidget line4TxtField;
	CTextFieldWidget line5TxtField;
	CLabelWidget line6Lbl;
	CLabelWidget line7Lbl;
	CLabelWidget line8Lbl;
	CLabelWidget line9Lbl;
	CLabelWidget line10Lbl;
	CTextFieldWidget line6TxtField;
	CTextFieldWidget line7TxtField;
	CTextFieldWidget line8TxtField;
	CTextFieldWidget line9TxtField;
	CTextFieldWidget line10TxtField;
	CSpinner        linesSpin;
	CLabelWidget    nbrLinesLbl;
	EtchedBorder etchedBorder1;
	TitledBorder titledBorder2;

	private static final String PANEL_KEY = "StartEnd4G";
	private static final int ID1650 = 1650;
	private String  itsTabTitle       = "Start Prog";
	private int     itsNbrLines;
	private String[]   itsLines;

	/**
   * Constructor
   *
   * @param theFrame Frame window
   */
	public CPanel_StartEnd4G(final COptionFileGenFrame theFrame, final COptFileDocument theOwner)
	{
		super(theOwner, theFrame);
		blocksPanel = new JPanel();
		line1Lbl = new CLabelWidget();
		line2Lbl = new CLabelWidget();
		line3Lbl = new CLabelWidget();
		line4Lbl = new CLabelWidget();
		line5Lbl = new CLabelWidget();
		line1TxtField = new CTextFieldWidget();
		line2TxtField = new CTextFieldWidget();
		line3TxtField = new CTextFieldWidget();
		line4TxtField = new CTextFieldWidget();
		line5TxtField = new CTextFieldWidget();
		line6Lbl = new CLabelWidget();
		line7Lbl = new CLabelWidget();
		line8Lbl = new CLabelWidget();
		line9Lbl = new CLabelWidget();
		line10Lbl = new CLabelWidget();
		line6TxtField = new CTextFieldWidget();
		line7TxtField = new CTextFieldWidget();
		line8TxtField = new CTextFieldWidget();
		line9TxtField = new CTextFieldWidget();
		line10TxtField = new CTextFieldWidget();
		nbrLinesLbl = new CLabelWidget();
		linesSpin = new CSpinner();
		etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
		titledBorder2 = new TitledBorder(etchedBorder1);
		// Do Swing initialization
		jbInit();
		setHelpIDs();
	}

	/**
	 * Shows line rows 1 through itsNbrLines and fills them from itsLines. The cases fall through
	 * on purpose, so case N also runs every case below it. A count of 0, a negative count or a
	 * count above 10 reaches only the default, which leaves every row hidden. itsLines must
	 * already hold 10 entries.
	 */
	private void addDeleteLines()
	{
		// Hide all lines
		line10Lbl.setVisible(false);
		line10TxtField.setVisible(false);
		line9Lbl.setVisible(false);
		line9TxtField.setVisible(false);
		line8Lbl.setVisible(false);
		line8TxtField.setVisible(false);
		line7Lbl.setVisible(false);
		line7TxtField.setVisible(false);
		line6Lbl.setVisible(false);
		line6TxtField.setVisible(false);
		line5Lbl.setVisible(false);
		line5TxtField.setVisible(false);
		line4Lbl.setVisible(false);
		line4TxtField.setVisible(false);
		line3Lbl.setVisible(false);
		line3TxtField.setVisible(false);
		line2Lbl.setVisible(false);
		line2TxtField.setVisible(false);
		line1Lbl.setVisible(false);
		line1TxtField.setVisible(false);
		// Now UNdelete
		switch (itsNbrLines)
		{
		case 10:
			line10Lbl.setVisible(true);
			line10TxtField.setVisible(true);
			line10TxtField.setText(itsLines[9]);
		case 9:
			line9Lbl.setVisible(true);
			line9TxtField.setVisible(true);
			line9TxtField.setText(itsLines[8]);
		case 8:
			line8Lbl.setVisible(true);
			line8TxtField.setVisible(true);
			line8TxtField.setText(itsLines[7]);
		case 7:
			line7Lbl.setVisible(true);
			line7TxtField.setVisible(true);
			line7TxtField.setText(itsLines[6]);
		case 6:
			line6Lbl.setVisible(true);
			line6TxtField.setVisible(true);
			line6TxtField.setText(itsLines[5]);
		case 5:
			line5Lbl.setVisible(true);
			line5TxtField.setVisible(true);
			line5TxtField.setText(itsLines[4]);
		case 4:
			line4Lbl.setVisible(true);
			line4TxtField.setVisible(true);
			line4TxtField.setText(itsLines[3]);
		case 3:
			line3Lbl.setVisible(true);
			line3TxtField.setVisible(true);
			line3TxtField.setText(itsLines[2]);
		case 2:
			line2Lbl.setVisible(true);
			line2TxtField.setVisible(true);
			line2TxtField.setText(itsLines[1]);
		case 1:
			line1Lbl.setVisible(true);
			line1TxtField.setVisible(true);
			line1TxtField.setText(itsLines[0]);
		default:
			break;
		}
	}
	/*
   * Using this method makes sure any changes made since the
   * panel was last displayed are lost.
   */
	protected void cancelPanelDataUpdates()
	{
		// Re-reads the count and every line from the owner's option file. This replaces itsLines
		// and the field texts, so edits made since the last save are lost.
		initializePanel(itsOwner.getOptFile());
	}
	/**
   * This method retrieves a data block from itsOptFile for this panel. It
   * is intended in the base for group of 'ints', but is valid for any
   * consecutive ints or groups of them.
   *
   * @param theIntcom First IntCom data item to get
   * @param theLen    Number of consecutive ints to get.
   * @return short Data block.
   */
	private short[] getBlockData(final int theIntcom, final int theLen)
	{
		short[] aShort = new short[theLen];
		for (int i = 0; i < theLen; i++)
			aShort[i] = (short) itsOptFile.getIntcomValue(theIntcom + i);
		return aShort;
	}
	/**
	 * Get pertinent data from optionFile (intcom data) for this panel.
	 * <p>
	 * This routine retrieves various data from intcom and any other
	 * locations in the data block, and updates the data into the local
	 * data elements for use by this panels methods.
	 * <p>
	 * In general, the routine 'initializePanel()' calls this routine
	 * on instantiation, and 'setupBlocksSection' after it is done.
	 */
	protected void getPanelData()
	{
		// Whatever count is stored is used as it stands. A count outside 0..10 shows no rows, and
		// on save it writes no line blocks.
		itsNbrLines = itsOptFile.getIntcomValue(3484);
		// All ten lines are always read, whatever the count. Hidden rows still get their stored
		// text, and addDeleteLines can index up to 9.
		itsLines    = new String[10];
		for (int i = 0; i < 10; i++)
			itsLines[i] =
				CBitwiseUtils.getBitwiseData(
					getBlockData(3485 + (i * 33), 33));

	}
	/**
   * Get the panel's unique identifier.
   *
   * @return a unique identifier panel string.
   */
	public String getPanelKey()
	{
		return PANEL_KEY;
	}
	/**
   * Get the panel's defined title for usage on things such as tabbed
   * panes.
   *
   * @return a localized title for the panel.
   */
	public String getPanelTitle()
	{
		return itsTabTitle;
	}
	/**
	 * Initialize the panel, setting up any local copies of object data used.
	 * This call activates 'getPanelData()' to init the local copies of the
	 * object data used for the panel.
	 *
	 * @param theOptFile Reference to an options file
	 */
	protected void initializePanel(final CBaseOptFile theOptFile)
	{
		// itsOptFile must be set before getPanelData reads from it. setupBlocksSection must come
		// after getPanelData, because it relies on itsNbrLines and itsLines.
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		setupBlocksSection();
	}
	/**
   * Main component initialization method.
   */
	private void jbInit()
	{
		// Initialize visual aspects of the object
		this.setLayout(null);
		titledBorder2.setTitle("User Defined Startup Blocks");

		titledBorder2.setBorder(etchedBorder1);
		blocksPanel.setBorder(titledBorder2);
		blocksPanel.setLayout(null);
		this.add(blocksPanel);
		blocksPanel.setBounds(new Rectangle(25, 11, 510, 350));
		line1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line1Lbl.setText("1");
		blocksPanel.add(line1Lbl);
		line1Lbl.setBounds(new Rectangle(5, 70, 30, 23));
		line1Lbl.setVisible(false);
		line2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line2Lbl.setText("2");
		blocksPanel.add(line2Lbl);
		line2Lbl.setBounds(new Rectangle(5, 97, 30, 23));
		line2Lbl.setVisible(false);
		line3Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line3Lbl.setText("3");
		blocksPanel.add(line3Lbl);
		line3Lbl.setBounds(new Rectangle(5, 125, 30, 23));
		line3Lbl.setVisible(false);
		line4Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line4Lbl.setText("4");
		blocksPanel.add(line4Lbl);
		line4Lbl.setBounds(new Rectangle(5, 152, 30, 23));
		line4Lbl.setVisible(false);
		line5Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line5Lbl.setText("5");
		blocksPanel.add(line5Lbl);
		line5Lbl.setBounds(new Rectangle(5, 179, 30, 23));
		line5Lbl.setVisible(false);
		blocksPanel.add(line1TxtField);
		line1TxtField.setBounds(new Rectangle(35, 70, 450, 23));
		line1TxtField.setVisible(false);
		blocksPanel.add(line2TxtField);
		line2TxtField.setBounds(new Rectangle(35, 97, 450, 23));
		line2TxtField.setVisible(false);
		blocksPanel.add(line3TxtField);
		line3TxtField.setBounds(new Rectangle(35, 125, 450, 23));
		line3TxtField.setVisible(false);
		blocksPanel.add(line4TxtField);
		line4TxtField.setBounds(new Rectangle(35, 152, 450, 23));
		line4TxtField.setVisible(false);
		blocksPanel.add(line5TxtField);
		line5TxtField.setBounds(new Rectangle(35, 179, 450, 23));
		line5TxtField.setVisible(false);
		line6Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line6Lbl.setText("6");
		blocksPanel.add(line6Lbl);
		line6Lbl.setBounds(new Rectangle(5, 206, 30, 23));
		line6Lbl.setVisible(false);
		line7Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line7Lbl.setText("7");
		blocksPanel.add(line7Lbl);
		line7Lbl.setBounds(new Rectangle(5, 233, 30, 23));
		line7Lbl.setVisible(false);
		line8Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line8Lbl.setText("8");
		blocksPanel.add(line8Lbl);
		line8Lbl.setBounds(new Rectangle(5, 260, 30, 23));
		line8Lbl.setVisible(false);
		line9Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line9Lbl.setText("9");
		blocksPanel.add(line9Lbl);
		line9Lbl.setBounds(new Rectangle(5, 287, 30, 23));
		line9Lbl.setVisible(false);
		line10Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		line10Lbl.setText("10");
		blocksPanel.add(line10Lbl);
		line10Lbl.setBounds(new Rectangle(5, 314, 30, 23));
		line10Lbl.setVisible(false);
		blocksPanel.add(line6TxtField);
		line6TxtField.setBounds(new Rectangle(35, 206, 450, 23));
		line6TxtField.setVisible(false);
		blocksPanel.add(line7TxtField);
		line7TxtField.setBounds(new Rectangle(35, 233, 450, 23));
		line7TxtField.setVisible(false);
		blocksPanel.add(line8TxtField);
		line8TxtField.setBounds(new Rectangle(35, 260, 450, 23));
		line8TxtField.setVisible(false);
		blocksPanel.add(line9TxtField);
		line9TxtField.setBounds(new Rectangle(35, 287, 450, 23));
		line9TxtField.setVisible(false);
		blocksPanel.add(line10TxtField);
		line10TxtField.setBounds(new Rectangle(35, 314, 450, 23));
		line10TxtField.setVisible(false);
		nbrLinesLbl.setText("# of Lines to Output:");
		blocksPanel.add(nbrLinesLbl);
		nbrLinesLbl.setBounds(new Rectangle(35, 28, 150, 24));
		linesSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		blocksPanel.add(linesSpin);
		linesSpin.setBounds(new Rectangle(186, 28, 85, 27));

		// Localized texts replace the hard-coded ones set above. If any lookup throws, the lookups
		// after it in this block are skipped, and those items keep their hard-coded text.
		// itsTabTitle then stays "Start Prog" unless its own lookup ran.
		ResourceBundle aResources = ResourceManager.getResources();

		try
		{
			line10Lbl.setText(
				aResources.getString("CPanel_StartEnd4G.line10Lbl"));
			line1Lbl.setText(aResources.getString("CPanel_StartEnd4G.line1Lbl"));
			line2Lbl.setText(aResources.getString("CPanel_StartEnd4G.line2Lbl"));
			line3Lbl.setText(aResources.getString("CPanel_StartEnd4G.line3Lbl"));
			line4Lbl.setText(aResources.getString("CPanel_StartEnd4G.line4Lbl"));
			line5Lbl.setText(aResources.getString("CPanel_StartEnd4G.line5Lbl"));
			line6Lbl.setText(aResources.getString("CPanel_StartEnd4G.line6Lbl"));
			line7Lbl.setText(aResources.getString("CPanel_StartEnd4G.line7Lbl"));
			line8Lbl.setText(aResources.getString("CPanel_StartEnd4G.line8Lbl"));
			line9Lbl.setText(aResources.getString("CPanel_StartEnd4G.line9Lbl"));
			nbrLinesLbl.setText(
				aResources.getString("CPanel_StartEnd4G.nbrLinesLbl"));
			itsTabTitle = aResources.getString("CPanel_StartEnd4G.tabTitle");
			titledBorder2.setTitle(
				aResources.getString("CPanel_StartEnd4G.titledBorder2"));
		}
		catch (Exception e)
		{}

	}
	/* (non-Javadoc)
	 * @see com.zalmezo.widgets.CDynaTextOwner#onDynaTextChange(com.zalmezo.widgets.CDynaText, java.lang.String)
	 */
	public void onDynaTextChange(final CDynaText theDynaText, final String theNewVal)
	{
		// A null or empty value is ignored, so the count and the rows stay as they were.
		if (theNewVal != null && theNewVal.compareTo("") != 0)
		{
			// updateLineArray must run before addDeleteLines. Otherwise addDeleteLines would
			// overwrite text typed into the fields with the older contents of itsLines.
			// updateLineArray uses the old count, so a row that becomes visible gets the text read
			// from the file.
			updateLineArray();
			itsNbrLines = CNumericUtils.textToInteger(theNewVal);
			addDeleteLines();
		}
	}

	/**
	 * Update the object data used in this panel.
	 * <p>
	 * This method is called during the process of saving all of the
	 * data related to this panel.
	 * <p>
	 * The data will update the 'itsOptFile' file.
	 */
	protected void savePanelData()
	{
		String aBlock;
		int[]  aBitwiseData;

		// The count is written first. Only blocks 1 through itsNbrLines are written after it, and
		// the blocks for higher-numbered lines keep what they held before.
		itsOptFile.setIntcomValue(3484, itsNbrLines);
		// Write each used line into its 33-word intcom block
		switch (itsNbrLines)
		{
		case 10:
			aBlock        = line10TxtField.getText();
			// The returned array must hold at least 33 values, because setBlockData reads theLen
			// entries from it.
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3782, 33, aBitwiseData);
		case 9:
			aBlock        = line9TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3749, 33, aBitwiseData);
		case 8:
			aBlock        = line8TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3716, 33, aBitwiseData);
		case 7:
			aBlock        = line7TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3683, 33, aBitwiseData);
		case 6:
			aBlock        = line6TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3650, 33, aBitwiseData);
		case 5:
			aBlock        = line5TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3617, 33, aBitwiseData);
		case 4:
			aBlock        = line4TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3584, 33, aBitwiseData);
		case 3:
			aBlock        = line3TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3551, 33, aBitwiseData);
		case 2:
			aBlock        = line2TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3518, 33, aBitwiseData);
		case 1:
			aBlock        = line1TxtField.getText();
			aBitwiseData  = CBitwiseUtils.setBitwiseData(aBlock, 33);
			setBlockData(3485, 33, aBitwiseData);
		default:
			break;
		}

	}
	/**
   * This method sets a data block into itsOptFile for this panel.
   *
   * @param theIntcom First IntCom data item to set
   * @param theLen    Number of consecutive ints to set.
   * @param theArray  the actual data to load into the block.
   */
	private void setBlockData(
		final int      theIntcom,
		final int      theLen,
		final int[]    theArray)
	{
		// theArray must have at least theLen entries, or an ArrayIndexOutOfBoundsException is
		// thrown after some words have already been written.
		for (int i = 0; i < theLen; i++)
			itsOptFile.setIntcomValue(theIntcom + i, theArray[i]);
	}

	/**
   * This method sets up the help context IDs for the controls on this panels.
   * This is the link that ties the helpID to a unique number.
   */
	private void setHelpIDs()
	{
		line1TxtField.setHelpID(ID1650);
		line2TxtField.setHelpID(ID1650);
		line3TxtField.setHelpID(ID1650);
		line4TxtField.setHelpID(ID1650);
		line5TxtField.setHelpID(ID1650);
		linesSpin.setHelpID(ID1650);
	}
	/**
   * Initialize all dynamic data elements to null.
   */
	protected void setVariablesToNull()
	{
		// No dynamic data
	}
	/**
	 * Setup the blocks section.
	 *
	 * This method sets up various objects based on the data intcom blocks.
	 */
	private void setupBlocksSection()
	{
		// The spinner range 0..10 matches the ten rows and the ten-entry itsLines.
		linesSpin.setMin(0);
		linesSpin.setMax(10);
		// No owner while the count is set, so a panel shown again does not copy its fields over
		// the lines just read.
		linesSpin.setOwner(null);
		linesSpin.setText(CNumericUtils.integerToText(itsNbrLines));
		linesSpin.setOwner(this);
		// Rows are shown according to the count just loaded from the option file.
		addDeleteLines();
	}
	/**
	 * Setup help screen selection keys for this panel.
	 * @param theFrame main frame of this program
	 */
	protected void setupPanelHelp(final COptionFileGenFrame theFrame)
	{
		// Machine type 1 uses the "CPanel_StartEnd4G" help key. Every other type uses
		// "CPanel_StartEnd4Gb".
		if (itsMachType_Gen == 1)
			itsFrame.addHelpForPanel(this, "CPanel_StartEnd4G");
		else
			itsFrame.addHelpForPanel(this, "CPanel_StartEnd4Gb");
	}
	/**
	* In many cases, the user is not supposed to make changes to raw data
	* fields. So, the method can be used to enable/disable various controls
	* when calculations related to the control initiate a temporary shift of
	* responsibility from the user.
	* @param theState normal desired state
	*/
	protected void turnOffCalc(final boolean theState)
	{
		// No calculation to turn off and on
	}
  /**
   * Copy the text of the used line fields into the line array.
   */
  private void updateLineArray()
  {
	// Copies only rows 1 through itsNbrLines, using fall-through as in addDeleteLines. Entries
	// above the count keep their earlier text. A count outside 1..10 copies nothing.
	switch (itsNbrLines)
	{
		case 10:
			itsLines[9] = line10TxtField.getText();
		case 9:
			itsLines[8] = line9TxtField.getText();
		case 8:
			itsLines[7] = line8TxtField.getText();
		case 7:
			itsLines[6] = line7TxtField.getText();		  
		case 6:
			itsLines[5] = line6TxtField.getText();
		case 5:
			itsLines[4] = line5TxtField.getText();
		case 4:
			itsLines[3] = line4TxtField.getText();
		case 3:
			itsLines[2] = line3TxtField.getText();
		case 2:
			itsLines[1] = line2TxtField.getText();
		case 1:
			itsLines[0] = line1TxtField.getText();
      default:
		break;
	}
  }

}
