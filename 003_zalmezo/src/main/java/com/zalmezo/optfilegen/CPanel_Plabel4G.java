package com.zalmezo.optfilegen;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldPopup_Alphanumeric;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

/**
 * This class is used to provide the user interface to display and manage the Plabel4G
 * and Plabel4Gb values of an options file.
 */
public class CPanel_Plabel4G extends CPanel_Base implements ITextFieldPopupOwner
{
	private static final String PANEL_KEY	= "Plabel4G";
	/**
	 * The title matches the PLABEL numbers 11 to 20 set in setupPlabelLbl.
	 */
	private static final String PANEL_TITLE	= "11-20";
	
	/**
	 * These are cached copies of intcom values 1841 to 1850, filled by getPanelData. Values 1 to 6
	 * seed the text fields and values 7 to 10 choose the combo selections.
	 */
	private int itsValue1;
	private int itsValue2;
	private int itsValue3;
	private int itsValue4;
	private int itsValue5;
	private int itsValue6;
	private int itsValue7;
	private int itsValue8;
	private int itsValue9;
	private int itsValue10;
	CLabelWidget descLbl;
	CLabelWidget descLbl1;
	CLabelWidget descLbl10;
	CLabelWidget descLbl2;
	CLabelWidget descLbl3;
	CLabelWidget descLbl4;
	CLabelWidget descLbl5;
	CLabelWidget descLbl6;
	CLabelWidget descLbl7;
	CLabelWidget descLbl8;
	CLabelWidget descLbl9;
	CLabelWidget lbl1;
	CLabelWidget lbl10;
	CLabelWidget lbl2;
	CLabelWidget lbl3;
	CLabelWidget lbl4;
	CLabelWidget lbl5;
	CLabelWidget lbl6;
	CLabelWidget lbl7;
	CLabelWidget lbl8;
	CLabelWidget lbl9;
	CShape line1;
	CShape line2;
	CShape line3;
	/**
	 * This label is created at its declaration, unlike the other widgets made in the constructor.
	 * Either way it exists before jbInit runs.
	 */
	CLabelWidget plabelLbl = new CLabelWidget();
	CComboBoxWidget valCombo10;
	CComboBoxWidget valCombo7;
	CComboBoxWidget valCombo8;
	CComboBoxWidget valCombo9;
	CTextFieldPopup_Alphanumeric valWidget1;
	CTextFieldPopup_Alphanumeric valWidget2;
	CTextFieldPopup_Alphanumeric valWidget3;
	CTextFieldPopup_Alphanumeric valWidget4;
	CTextFieldPopup_Alphanumeric valWidget5;
	CTextFieldPopup_Alphanumeric valWidget6;
	CLabelWidget valueLbl;

/******************************************************************************
 * Constructor used to instantiate an options file panel that is used to allow
 * the user to enter and update detailed options data on a per option basis.
 *  
 * @param theFrame The options file generator frame that is the parent of this
 * panel.
 * @param theOwner The options document that owns this panel's data.
 * @see COptionFileGenFrame
 * @see COptFileDocument
 *****************************************************************************/
	public CPanel_Plabel4G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theOwner, theFrame);
		descLbl = new CLabelWidget();
		valueLbl = new CLabelWidget();
		line1 = new CShape();
		line2 = new CShape();
		line3 = new CShape();
		lbl1 = new CLabelWidget();
		lbl2 = new CLabelWidget();
		lbl3 = new CLabelWidget();
		lbl4 = new CLabelWidget();
		lbl5 = new CLabelWidget();
		lbl6 = new CLabelWidget();
		lbl7 = new CLabelWidget();
		lbl8 = new CLabelWidget();
		lbl9 = new CLabelWidget();
		lbl10 = new CLabelWidget();
		descLbl1 = new CLabelWidget();
		descLbl2 = new CLabelWidget();
		descLbl3 = new CLabelWidget();
		descLbl4 = new CLabelWidget();
		descLbl5 = new CLabelWidget();
		descLbl6 = new CLabelWidget();
		descLbl7 = new CLabelWidget();
		descLbl8 = new CLabelWidget();
		descLbl9 = new CLabelWidget();
		descLbl10 = new CLabelWidget();
		valWidget1 = new CTextFieldPopup_Alphanumeric();
		valWidget2 = new CTextFieldPopup_Alphanumeric();
		valWidget3 = new CTextFieldPopup_Alphanumeric();
		valWidget4 = new CTextFieldPopup_Alphanumeric();
		valWidget5 = new CTextFieldPopup_Alphanumeric();
		valWidget6 = new CTextFieldPopup_Alphanumeric();
		valCombo7 = new CComboBoxWidget();
		valCombo8 = new CComboBoxWidget();
		valCombo9 = new CComboBoxWidget();
		valCombo10 = new CComboBoxWidget();
		// The widgets are created first because jbInit adds and places them. No data is loaded
		// here; that waits for initializePanel.
		jbInit();
	}

/******************************************************************************
 * Method used to take action if the owner indicates that all processing for 
 * this panel should be canceled without saving any changes made to the data
 * being managed by this panel.
 *****************************************************************************/
	@Override
	protected void cancelPanelDataUpdates()
	{
		// Reloading from the document drops any widget edits, because savePanelData is the only
		// method here that writes them back.
		initializePanel(itsOptFile);	//Ignore any entered values.
	}

/******************************************************************************
 * Method used to obtain a reference to the options file frame that is the
 * overall parent of this panel.
 * 
 * @return The options file generator frame that is the parent of this panel.
 *****************************************************************************/
	public JFrame getFrame()
	{
		return itsFrame;
	}
	
/******************************************************************************
 * Method used to fetch this options file panel's internal data from the options
 * file document owner of this panel.
 *****************************************************************************/
	protected void getPanelData()
	{
		// Value N is read from intcom 1840 + N, so value 7 comes from 1847. savePanelData writes
		// back to the same indices in the same order.
		itsValue1 = itsOptFile.getIntcomValue(1841);
		itsValue2 = itsOptFile.getIntcomValue(1842);
		itsValue3 = itsOptFile.getIntcomValue(1843);
		itsValue4 = itsOptFile.getIntcomValue(1844);
		itsValue5 = itsOptFile.getIntcomValue(1845);
		itsValue6 = itsOptFile.getIntcomValue(1846);
		itsValue7 = itsOptFile.getIntcomValue(1847);
		itsValue8 = itsOptFile.getIntcomValue(1848);
		itsValue9 = itsOptFile.getIntcomValue(1849);
		itsValue10 = itsOptFile.getIntcomValue(1850);
	}

/******************************************************************************
 * Method used to obtain a key that is used to uniquely identify this panel from
 * any other panel that might be contained by the options file frame.
 * 
 * @return A string containing the key value for this panel.
 *****************************************************************************/
	public String getPanelKey()
	{
		return PANEL_KEY;
	}

/******************************************************************************
 * Method used to obtain the title used to identify this panel when it is used
 * in a tabbed interface on the options file generator frame.
 * 
 * @return A string containing the title to be displayed on the document tab 
 * for this panel.
 *****************************************************************************/
	public String getPanelTitle()
	{
		return PANEL_TITLE;
	}

/******************************************************************************
 * Method used to initialize this panel with the data values from the buffers in 
 * the options file document that owns this panel and to register the value 
 * widgets of the panel with the owning document.
 * 
 * @param theOptFile A reference to the options file that owns this panel's data.
 *****************************************************************************/
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		// itsOptFile must be set before getPanelData reads from it. itsMachType_Gen is kept so
		// that setupPanelHelp can choose the help page.
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		
		// Values are fetched before the setupValue calls because those calls show the fetched
		// values in the widgets.
		getPanelData();
		setupValue1();
		setupValue2();
		setupValue3();
		setupValue4();
		setupValue5();
		setupValue6();
		setupValue7();
		setupValue8();
		setupValue9();
		setupValue10();
		// This replaces the placeholder row numbers 1 to 10 set in jbInit with 11 to 20, the
		// PLABEL numbers this panel covers, matching PANEL_TITLE.
		setupPlabelLbl();
		setupDescLabels();
	}

/******************************************************************************
 * Method used to lay out all of this panel's display elements.
 *****************************************************************************/
	private void jbInit()
	{
		// With no layout manager, every widget is placed by setBounds, so the pixel positions
		// below are the whole layout.
		setLayout(null);
		plabelLbl.setText("PLABEL");
		add(plabelLbl);
		plabelLbl.setBounds(5, 20, 60, 24);
		descLbl.setHorizontalAlignment(SwingConstants.CENTER);
		descLbl.setText("DESCRIPTION");
		add(descLbl);
		descLbl.setBounds(70, 20, 110, 24);
		valueLbl.setHorizontalAlignment(SwingConstants.CENTER);
		valueLbl.setText("VALUE");
		add(valueLbl);
		valueLbl.setBounds(260, 20, 300, 24);
		add(line1);
		line1.setBackground(Color.black);
		// The three lines sit at y = 46, just under the column headers, which end at y = 44 (20 +
		// 24).
		line1.setBounds(2, 46, 50, 2);
		add(line2);
		line2.setBackground(Color.black);
		line2.setBounds(65, 46, 104, 2);
		add(line3);
		line3.setBackground(Color.black);
		line3.setBounds(230, 46, 400, 2);
		lbl1.setHorizontalAlignment(SwingConstants.CENTER);
		lbl1.setText("1");
		add(lbl1);
		// Rows are 30 pixels apart starting at y = 55, so row n sits at 55 + 30 * (n - 1) and row
		// 10 sits at 325. The description and value widgets of a row use the same y.
		lbl1.setBounds(10, 55, 30, 24);
		lbl2.setHorizontalAlignment(SwingConstants.CENTER);
		lbl2.setText("2");
		add(lbl2);
		lbl2.setBounds(10, 85, 30, 24);
		lbl3.setHorizontalAlignment(SwingConstants.CENTER);
		lbl3.setText("3");
		add(lbl3);
		lbl3.setBounds(10, 115, 30, 24);
		lbl4.setHorizontalAlignment(SwingConstants.CENTER);
		lbl4.setText("4");
		add(lbl4);
		lbl4.setBounds(10, 145, 30, 24);
		lbl5.setHorizontalAlignment(SwingConstants.CENTER);
		lbl5.setText("5");
		add(lbl5);
		lbl5.setBounds(10, 175, 30, 24);
		lbl6.setHorizontalAlignment(SwingConstants.CENTER);
		lbl6.setText("6");
		add(lbl6);
		lbl6.setBounds(10, 205, 30, 24);
		lbl7.setHorizontalAlignment(SwingConstants.CENTER);
		lbl7.setText("7");
		add(lbl7);
		lbl7.setBounds(10, 235, 30, 24);
		lbl8.setHorizontalAlignment(SwingConstants.CENTER);
		lbl8.setText("8");
		add(lbl8);
		lbl8.setBounds(10, 265, 30, 24);
		lbl9.setHorizontalAlignment(SwingConstants.CENTER);
		lbl9.setText("9");
		add(lbl9);
		lbl9.setBounds(10, 295, 30, 24);
		lbl10.setHorizontalAlignment(SwingConstants.CENTER);
		lbl10.setText("10");
		add(lbl10);
		lbl10.setBounds(10, 325, 30, 24);
		add(descLbl1);
		descLbl1.setBounds(65, 55, 160, 25);
		add(descLbl2);
		descLbl2.setBounds(65, 85, 160, 25);
		add(descLbl3);
		descLbl3.setBounds(65, 115, 160, 25);
		add(descLbl4);
		descLbl4.setBounds(65, 145, 160, 25);
		add(descLbl5);
		descLbl5.setBounds(65, 175, 160, 25);
		add(descLbl6);
		descLbl6.setBounds(65, 205, 160, 25);
		add(descLbl7);
		descLbl7.setBounds(65, 235, 160, 25);
		add(descLbl8);
		descLbl8.setBounds(65, 265, 160, 25);
		add(descLbl9);
		descLbl9.setBounds(65, 295, 160, 25);
		add(descLbl10);
		descLbl10.setBounds(65, 325, 160, 25);
		add(valWidget1);
		valWidget1.setBounds(230, 55, 405, 26);
		add(valWidget2);
		valWidget2.setBounds(230, 85, 405, 26);
		add(valWidget3);
		valWidget3.setBounds(230, 115, 405, 26);
		add(valWidget4);
		valWidget4.setBounds(230, 145, 405, 26);
		add(valWidget5);
		valWidget5.setBounds(230, 175, 405, 26);
		add(valWidget6);
		valWidget6.setBounds(230, 205, 405, 26);
		add(valCombo7);
		valCombo7.setBounds(230, 235, 405, 26);
		add(valCombo8);
		valCombo8.setBounds(230, 265, 405, 26);
		add(valCombo9);
		valCombo9.setBounds(230, 295, 405, 26);
		add(valCombo10);
		valCombo10.setBounds(230, 325, 405, 26);
	}

/******************************************************************************
 * Method invoked by the popup text field widgets contained in this panel after
 * a widget has changed format.
 * 
 * @param theWidget The text field widget that has changed format.
 * @see ITextFieldPopupOwner#onFormatChange(CTextFieldPopup_Base)
 *****************************************************************************/
	@Override
	public void onFormatChange(CTextFieldPopup_Base theWidget)
	{
		;	//No data or error checking is implemented so there is no actual action here.
	}

/******************************************************************************
 * Method invoked by the popup text field widgets contained in this panel after
 * a widget has changed text.
 * 
 * @param theWidget The text field widget that has changed text.
 * @see ITextFieldPopupOwner#onTextFieldChange(CTextFieldPopup_Base)
 *****************************************************************************/
	@Override
	public void onTextFieldChange(CTextFieldPopup_Base theWidget)
	{
		;	//No data or error checking is implemented so there is no actual action here.
	}
	
/******************************************************************************
 * Method used to save this options file panel's internal data to the options 
 * file document that owns this panel.
 *****************************************************************************/
	protected void savePanelData()
	{
		// Fields 1 to 6 are parsed from text and fields 7 to 10 come from combo indices. Each is
		// written to its intcom index in turn, 1841 through 1850.
		String aStr = valWidget1.getText();

		// Each text field is expected to hold a '(' after the number, and only the characters
		// before the first '(' are converted and stored. If a field holds no '(', the whole text
		// is converted.
		int aIndex = aStr.indexOf("(");
		itsValue1 = CNumericUtils.textToInteger(aStr.substring(0, aIndex < 0 ? aStr.length() : aIndex));
		// This intcom index must match the one read in getPanelData, or a saved value will not
		// come back on the next load.
		itsOptFile.setIntcomValue(1841, itsValue1);
		
		aStr = valWidget2.getText();
		aIndex = aStr.indexOf("(");
		itsValue2 = CNumericUtils.textToInteger(aStr.substring(0, aIndex < 0 ? aStr.length() : aIndex));
		itsOptFile.setIntcomValue(1842, itsValue2);
		
		aStr = valWidget3.getText();
		aIndex = aStr.indexOf("(");	
		itsValue3 = CNumericUtils.textToInteger(aStr.substring(0, aIndex < 0 ? aStr.length() : aIndex));
		itsOptFile.setIntcomValue(1843, itsValue3);
		
		aStr = valWidget4.getText();
		aIndex = aStr.indexOf("(");	
		itsValue4 = CNumericUtils.textToInteger(aStr.substring(0, aIndex < 0 ? aStr.length() : aIndex));
		itsOptFile.setIntcomValue(1844, itsValue4);
			
		aStr = valWidget5.getText();
		aIndex = aStr.indexOf("(");
		itsValue5 = CNumericUtils.textToInteger(aStr.substring(0, aIndex < 0 ? aStr.length() : aIndex));
		itsOptFile.setIntcomValue(1845, itsValue5);

		aStr = valWidget6.getText();
		aIndex = aStr.indexOf("(");
		itsValue6 = CNumericUtils.textToInteger(aStr.substring(0, aIndex < 0 ? aStr.length() : aIndex));
		itsOptFile.setIntcomValue(1846, itsValue6);

		// The combo index is written as the stored value, so index 0 stores 0 and index 1 stores
		// 1. Any other index, including -1 when nothing is selected, matches no case and leaves
		// intcom 1847 as it was.
		aIndex = valCombo7.getSelectedIndex();
		switch (aIndex)
		{
			case 0:	itsOptFile.setIntcomValue(1847, 0);
					break;
				
			case 1: itsOptFile.setIntcomValue(1847, 1);
					break;
		}

		aIndex = valCombo8.getSelectedIndex();
		switch (aIndex)
		{
			case 0:	itsOptFile.setIntcomValue(1848, 0);
					break;
				
			case 1: itsOptFile.setIntcomValue(1848, 1);
					break;
		}

		// This is the only combo with three choices, so index 2 stores 2 here. The other combos
		// store only 0 or 1.
		aIndex = valCombo9.getSelectedIndex();
		switch (aIndex)
		{
			case 0:	itsOptFile.setIntcomValue(1849, 0);
					break;
				
			case 1: itsOptFile.setIntcomValue(1849, 1);
					break;
				
			case 2: itsOptFile.setIntcomValue(1849, 2);
					break;
		}

		aIndex = valCombo10.getSelectedIndex();
		switch (aIndex)
		{
			case 0:	itsOptFile.setIntcomValue(1850, 0);
					break;
				
			case 1: itsOptFile.setIntcomValue(1850, 1);
					break;
		}
	}

/******************************************************************************
 * Method used to initialize all the instance variables defined by this class
 * to null.
 *****************************************************************************/
	@Override
	protected void setVariablesToNull()
	{
		;	//No implementation for this panel.
	}

/******************************************************************************
 * Method used to populate this panel's description labels with the correct
 * data values.
 *****************************************************************************/
	private void setupDescLabels()
	{
		descLbl1.setText("Rewind Stop Character");
		valWidget1.setToolTipText("Rewind Stop Character");
		descLbl2.setText("OPSKIP Character");
		valWidget2.setToolTipText("OPSKIP Character");
		descLbl3.setText("Tab Character");
		valWidget3.setToolTipText("Punch Tab Characters");
		descLbl4.setText("Control-Out Character");
		valWidget4.setToolTipText("Control-Out Character");
		descLbl5.setText("Control-In Character");
		valWidget5.setToolTipText("Control-In Character");
		descLbl6.setText("Alignment Block");
		valWidget6.setToolTipText("Alignment Block");
    	descLbl7.setText("EOB Character Output");
    	valCombo7.setToolTipText("EOB Character Output");
    	descLbl8.setText("Redundant F-Code");
    	valCombo8.setToolTipText("Redundant F-Code");
    	descLbl9.setText("Axis Limits");
    	valCombo9.setToolTipText("Axis Limits");
    	descLbl10.setText("Illegal Major Words");
    	valCombo10.setToolTipText("Illegal Major Words");
	}

/******************************************************************************
 * Method used to capture and set the help page that is associated with this
 * options file panel, chosen by the options file machine type.
 * 
 * @param theFrame The options file generator frame that is the parent of this
 * panel.
 *****************************************************************************/
	@Override
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		// Any machine type other than 1 selects the Plabel4Gb help page. This reads
		// itsMachType_Gen as last set by initializePanel.
		if (itsMachType_Gen == 1)
			itsFrame.addHelpForPanel(this, "CPanel_Plabel4G");
		else
			itsFrame.addHelpForPanel(this, "CPanel_Plabel4Gb");
	}

/******************************************************************************
 * Method used to populate this panel's PLABEL labels.
 *****************************************************************************/
	private void setupPlabelLbl()
	{
		lbl1.setText("11");
		lbl2.setText("12");
		lbl3.setText("13");
		lbl4.setText("14");
		lbl5.setText("15");
		lbl6.setText("16");
		lbl7.setText("17");
		lbl8.setText("18");
		lbl9.setText("19");
		lbl10.setText("20");
	}

/******************************************************************************
 * Method used to populate this panel's value1 widgets.
 *****************************************************************************/
	private void setupValue1()
	{
		valWidget1.initializeButtons(true);
		// Registers this panel to receive onTextFieldChange and onFormatChange from the widget.
		valWidget1.setOwner(this);
		valWidget1.setInitialValue(itsValue1);
	}

/******************************************************************************
 * Method used to populate this panel's value10 widgets.
 *****************************************************************************/
	private void setupValue10()
	{
		// Index 0 is stored as 0 and index 1 as 1, so the order of the entries must match those
		// codes.
		DefaultComboBoxModel aModel10 = new DefaultComboBoxModel();
		aModel10.addElement("Output warning for illegal major words");
		aModel10.addElement("Do not output warning for illegal major words");
		valCombo10.setModel(aModel10);
		
		switch (itsValue10)
		{
			case 0:	valCombo10.setSelectedIndex(0);
					break;

			case 1: valCombo10.setSelectedIndex(1);
					break;
				
			default: valCombo10.setSelectedIndex(0);	//Out of range value, set to program default
					 break;
		}
	}

/******************************************************************************
 * Method used to populate this panel's value2 widgets.
 *****************************************************************************/
	private void setupValue2()
	{
		valWidget2.initializeButtons(true);
		valWidget2.setOwner(this);
		valWidget2.setInitialValue(itsValue2);
	}

/******************************************************************************
 * Method used to populate this panel's value3 widgets.
 *****************************************************************************/
	private void setupValue3()
	{
		valWidget3.initializeButtons(true);
		valWidget3.setOwner(this);
		valWidget3.setInitialValue(itsValue3);
	}

/******************************************************************************
 * Method used to populate this panel's value4 widgets.
 *****************************************************************************/
	private void setupValue4()
	{
		valWidget4.initializeButtons(true);
		valWidget4.setOwner(this);
		valWidget4.setInitialValue(itsValue4);
	}

/******************************************************************************
 * Method used to populate this panel's value5 widgets.
 *****************************************************************************/
	private void setupValue5()
	{
		valWidget5.initializeButtons(true);
		valWidget5.setOwner(this);
		valWidget5.setInitialValue(itsValue5);
	}

/******************************************************************************
 * Method used to populate this panel's value6 widgets.
 *****************************************************************************/
	private void setupValue6()
	{
		valWidget6.initializeButtons(true);
		valWidget6.setOwner(this);
		valWidget6.setInitialValue(itsValue6);
	}

/******************************************************************************
 * Method used to populate this panel's value7 widgets.
 *****************************************************************************/
	private void setupValue7()
	{
		// The order of addElement fixes the stored code. The first entry is saved as 0 and the
		// second as 1, so reordering these lines changes what is written to intcom 1847.
		DefaultComboBoxModel aModel7 = new DefaultComboBoxModel();
		aModel7.addElement("Output EOB character to tape");
		aModel7.addElement("Do not output EOB character to tape");
		valCombo7.setModel(aModel7);
		
		// A stored value outside 0..1 selects index 0. Saving the panel then writes 0 over the
		// out-of-range value.
		switch (itsValue7)
		{
			case 0:	valCombo7.setSelectedIndex(0);
					break;

			case 1: valCombo7.setSelectedIndex(1);
					break;
				
			default: valCombo7.setSelectedIndex(0);		//Out of range value, set to program default
					 break;
		}
	}

/******************************************************************************
 * Method used to populate this panel's value8 widgets.
 *****************************************************************************/
	private void setupValue8()
	{
		// Index 0 is stored as 0 and index 1 as 1, so the order of the entries must match those
		// codes.
		DefaultComboBoxModel aModel8 = new DefaultComboBoxModel();
		aModel8.addElement("Output redundant F-Code after rapid move");
		aModel8.addElement("Do not output redundant F-Code after rapid move");
		valCombo8.setModel(aModel8);
		
		switch (itsValue8)
		{
			case 0:	valCombo8.setSelectedIndex(0);
					break;

			case 1: valCombo8.setSelectedIndex(1);
					break;
				
			default: valCombo8.setSelectedIndex(0);		//Out of range value, set to program default
					 break;
		}
	}

/******************************************************************************
 * Method used to populate this panel's value9 widgets.
 *****************************************************************************/
	private void setupValue9()
	{
		// These entries map to stored codes 0, 1 and 2 in this order. A new entry has to be
		// appended at the end, or the existing codes shift.
		DefaultComboBoxModel aModel9 = new DefaultComboBoxModel();
		aModel9.addElement("Do not check axis limits");
		aModel9.addElement("Check axis limits");
		aModel9.addElement("MULTAX axis limits will call the _REPOS macro");
		valCombo9.setModel(aModel9);
		
		// Values outside 0..2 show as the first entry and are saved back as 0.
		switch (itsValue9)
		{
			case 0:	valCombo9.setSelectedIndex(0);
					break;

			case 1: valCombo9.setSelectedIndex(1);
					break;
				
			case 2: valCombo9.setSelectedIndex(2);
					break;
				
			default: valCombo9.setSelectedIndex(0);		//Out of range value, set to program default
					 break;
		}
	}

/******************************************************************************
 * Method used to turn off all panel calculations without canceling the data
 * settings for the associated options file.  This method currently does nothing
 * for this panel.
 * 
 * @param theVal True if panel calculations are to be disabled; else False to 
 * re-enable all panel calculations.
 *****************************************************************************/
	@Override
	protected void turnOffCalc(boolean theVal)
	{
		;	//Currently nothing to do for this panel
	}
}
