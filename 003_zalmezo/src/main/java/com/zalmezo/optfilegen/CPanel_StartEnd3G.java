package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Tab panel for the default mode codes and the units of measure. Except for inch/metric, each
 * mode's output-to-tape flag is stored as a current/last pair: equal magnitudes mean the box is
 * unchecked.
 */
public class CPanel_StartEnd3G extends CPanel_Base implements 
			ITextFieldPopupOwner {

	// private static final variables
	private static final int ID1630 = 1630;
	private static final int ID1631 = 1631;
	private static final int ID1632 = 1632;
	private static final int ID1633 = 1633;
	private static final int ID1634 = 1634;
	private static final int ID1635 = 1635;
	private static final int ID1636 = 1636;
	private static final int ID1637 = 1637;
	/**
	 * INCH and METRIC are values of itsInchMetric only, not units codes.
	 */
	private static final int INCH = 1;
	private static final int METRIC = 2;
	private static final String PANEL_KEY = "StartEnd3G";
		
	// Swing gui variables
	CLabelWidget absoluteLbl;
	CTextFieldPopup_Numeric absoluteTxtField;
	CCheckBoxWidget absChkBox;
	CLabelWidget circularLbl;
	CTextFieldPopup_Numeric circularTxtField;
	CCheckBoxWidget cirChkBox;
	CLabelWidget feedrateLbl;
	CTextFieldPopup_Numeric feedrateTxtField;
	CCheckBoxWidget feedChkBox;
	CLabelWidget inchMetricLbl;
	CTextFieldPopup_Numeric inchMetricTxtField;
	CCheckBoxWidget inchChkBox;
	CShape line1;
	CShape line2;
	CShape line3;
	CShape line4;
	CShape lineNote;
	CTextAreaWidget noteTxtArea;
	CTextAreaWidget note2TxtArea;
	CComboBoxWidget inputCombo;
	CLabelWidget inputLbl;
	CComboBoxWidget outputCombo;
	CLabelWidget outputLbl;
	CComboBoxWidget optFileCombo;
	CLabelWidget optfileLbl;
	JPanel uomPanel;
	
	// GUI variables
	JPanel defaultPanel;	
	
	//Border variables
	Border border1;
	Border border2;
	
	//TitledBorder variables
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	
	// Data variables
	private int itsCurrentAbsInc;
	private int itsLastAbsInc;
	private int itsCurrentCirc;
	private int itsLastCirc;	
	private int itsCurrentFeed;
	private int itsLastFeed;
	
	//other variables
	private CPrepCodes itsCodes;
	private CPrepCodeItem itsInchCode;
	private CPrepCodeItem itsMetricCode;
	/**
	 * Stays INCH until determineInchMetric runs.
	 */
	private int itsInchMetric = INCH;
	
	//Meter Variables
	private int itsPTCUnits;
	private int itsUnits;
	private String itsInch = "Inch";
	private String itsMetric = "Metric";
	private String itsSame = "Same as NCL units";
	/**
	 * 0 means inch output and 1 metric output. It is set in setupUnitsSection and compared in
	 * CcomboEH in the non-meter version only.
	 */
	private int itsOutput;
	CcomboEH itsComboEH;
	private String itsTabTitle = "Default Prep Codes";
		
//*****************************************************************************
//
//
//*****************************************************************************
public CPanel_StartEnd3G(COptionFileGenFrame   theFrame, 
						 COptFileDocument theOwner) {
						 	
	// call the base constructor
	super(theOwner, theFrame);
	
	// initialize swing variables
	defaultPanel = new JPanel();
	inchMetricLbl = new CLabelWidget();
	absoluteLbl = new CLabelWidget();
	feedrateLbl = new CLabelWidget();
	circularLbl = new CLabelWidget();
	inchMetricTxtField = new CTextFieldPopup_Numeric();
	absoluteTxtField = new CTextFieldPopup_Numeric();
	feedrateTxtField = new CTextFieldPopup_Numeric();
	circularTxtField = new CTextFieldPopup_Numeric();
	inchChkBox = new CCheckBoxWidget();
	absChkBox = new CCheckBoxWidget();
	feedChkBox = new CCheckBoxWidget();
	cirChkBox = new CCheckBoxWidget();
	line1 = new CShape();
	line2 = new CShape();
	line3 = new CShape();
	line4 = new CShape();
	uomPanel = new JPanel();
	inputLbl = new CLabelWidget();
	inputCombo = new CComboBoxWidget();
	outputLbl = new CLabelWidget();
	outputCombo = new CComboBoxWidget();
	optfileLbl = new CLabelWidget();
	optFileCombo = new CComboBoxWidget();
	noteTxtArea = new CTextAreaWidget();		
	note2TxtArea = new CTextAreaWidget();
	itsComboEH = new CcomboEH();
	lineNote = new CShape();
	
	
	//Call the panel initialization method						
	jbInit();
	
	//intialize combobox variables
	inputCombo.addItemListener(itsComboEH);
	outputCombo.addItemListener(itsComboEH);
	optFileCombo.addItemListener(itsComboEH);
	
	
	//Register the check box action listeners
	inchChkBox.addActionListener(new CinchChkBoxEH());
	absChkBox.addActionListener(new CabsChkBoxEH());
	feedChkBox.addActionListener(new CfeedChkBoxEH());
	cirChkBox.addActionListener(new CcirChkBoxEH());
	
	// initialize help ID's
	setHelpIDs();
	
}




//*****************************************************************************
//
//*****************************************************************************
 protected void cancelPanelDataUpdates() {
        // get the panels data again.	
        initializePanel(itsOwner.getOptFile());      	
 }

//*****************************************************************************
//
//*****************************************************************************
private void determineInchMetric() {
        // this if statement determines whether or not 
        // itsInchMetric is set to INCH or METRIC based on what was saved
        // to the option file.	
        if ((itsInchCode.getIsNA() == true) && 
            (itsMetricCode.getIsNA() == true)) {
        	// Same output test as below: units 3, 4, 13 or 14 give the metric code a fixed value,
        	// any other units give it to the inch code.
        	if ((itsUnits > 2) && (itsUnits != 11) && 
        	     (itsUnits != 12)) {
            		itsInchMetric = METRIC;
            		itsMetricCode.setValue(71);
            	} else {
            		itsInchMetric = INCH;
            		itsInchCode.setValue(70);
            	} // end if ((itsUnits > 2) && (itsUnits != 11) && (itsUnits != 12))
        } else if (itsInchCode.getIsNA() == true) {
        	// Only one code is available, so the mode follows the one that is not NA.
        	itsInchMetric = METRIC;
        } else if (itsMetricCode.getIsNA() == true) {
        	itsInchMetric = INCH;
        } else {
            // Values above 2 other than 11 and 12 (that is 3, 4, 13 and 14 in the units table of
            // setupUnitsSection) mean metric output. 1, 2, 11 and 12 mean inch output.
            if ((itsUnits > 2) && (itsUnits != 11) && 
                  (itsUnits != 12)) {
        	    itsInchMetric = METRIC; 
            } else {
        	    itsInchMetric = INCH; 	 	
            } // end if ((itsUnits > 2) && (itsUnits != 11) && (itsUnits != 12))
        } // end if (itsInchCode.getIsNA() == true) {	
} // end determineInchMetric()

//*****************************************************************************
//
//*****************************************************************************
private void enableChkBoxes(boolean theFlag) {
	
	// enable the check boxes.			
	inchChkBox.setEnabled(theFlag);
	absChkBox.setEnabled(theFlag);
	feedChkBox.setEnabled(theFlag);
	cirChkBox.setEnabled(theFlag);
		
	// show the line shapes.			
	line1.setVisible(theFlag);
	line2.setVisible(theFlag);
	line3.setVisible(theFlag);
	// Machine type 1 never shows line4, matching the circular row that setupCircularWidget hides.
	if(itsMachType_Gen ==  1)
	 {
		line4.setVisible(false);
	 }
	else
	  {
		line4.setVisible(theFlag);  
	  }
} // end enableChkBoxes()

//***************************************************************************				
// Method Name	: getPanelData							
//*****************************************************************************
protected void getPanelData() {
	
	// get the data for the panel
	itsCurrentAbsInc = itsOptFile.getIntcomValue(534);
	itsLastAbsInc = itsOptFile.getIntcomValue(535);
	itsCurrentFeed = itsOptFile.getIntcomValue(492);
	itsLastFeed = itsOptFile.getIntcomValue(493);
	itsCurrentCirc = itsOptFile.getIntcomValue(618);
	itsLastCirc = itsOptFile.getIntcomValue(619);
	// 4338 holds the meter output choice (0 same, 1 inch, 2 metric) and 1833 the units value
	// decoded in setupUnitsSection. Each other mode is a current/last pair: 534/535, 492/493 and
	// 618/619.
	itsPTCUnits = itsOptFile.getIntcomValue(4338);
	itsUnits = itsOptFile.getIntcomValue(1833);
	
	// create the codes
	itsCodes =  new CPrepCodes(itsOptFile);
	// The inch and metric codes are kept as fields and edited in place; savePanelData writes them
	// back.
	itsInchCode = itsCodes.createPrepCode(2);
	itsMetricCode = itsCodes.createPrepCode(3);
} // end getPanelData()			

//****************************************************************************
// Method Name	: getPanelKey
//****************************************************************************
public String getPanelKey() {
	return PANEL_KEY; 	
}

//*****************************************************************************
//
//*****************************************************************************
public String getPanelTitle() {
	return itsTabTitle;
} // end getPanelTitle()

//*****************************************************************************
//
//*****************************************************************************
private void initializeComboBoxes() {
	
	// local variables
	DefaultComboBoxModel aModel1 = new DefaultComboBoxModel();
	DefaultComboBoxModel aModel2 = new DefaultComboBoxModel();

	DefaultComboBoxModel aModel3 = new DefaultComboBoxModel();
	
	
	// Version 2 is the meter version: input offers only Same, and output offers Same plus each
	// code that is not NA. Otherwise input offers both units and output only the available codes.
	// The order of elements here fixes the indexes used in setupUnitsSection.
	if (itsFrame.getOFGVersion() == 2)
	  {
		//INITIALIZE INPUT COMBO BOX
		aModel1.addElement(itsSame);
		
		//INITIALIZE THE OUTPUT COMBO BOX
		aModel2.addElement(itsSame);
		
		// An NA code is left out, so the output list can be shorter and the later indexes shift
		// down.
		if (!itsInchCode.getIsNA()){aModel2.addElement(itsInch);}
		
		if (!itsMetricCode.getIsNA()){aModel2.addElement(itsMetric);}
		
		//INTIALIZE THE OPTION FILE COMBO BOX
		aModel3.addElement(itsInch);
		aModel3.addElement(itsMetric);	
	  }
	else
	{
		//SET THE NOTES VISABILITY TO TRUE
		noteTxtArea.setVisible(true);
		
		//INITIALIZE INPUT COMBO BOX
		aModel1.addElement(itsInch);
		aModel1.addElement(itsMetric);
		
		//INITIALIZE THE OUTPUT COMBO BOX
		if (!itsInchCode.getIsNA()){aModel2.addElement(itsInch);}
		
		if (!itsMetricCode.getIsNA()){aModel2.addElement(itsMetric);}
		
		//INTIALIZE THE OPTION FILE COMBO BOX
		aModel3.addElement(itsInch);
		aModel3.addElement(itsMetric);		  
	  	
	}
	
	//SET THE MODEL FOR THE COMBO BOX
	inputCombo.setModel(aModel1);
			
	//SET THE MODEL FOR THE COMBO BOX
	outputCombo.setModel(aModel2);
	
	//SET THE MODEL FOR THE COMBO BOX
	optFileCombo.setModel(aModel3);
	
}


//*****************************************************************************
// Method Name	: initializePanel
// Synopsis	: initializes the values on the panel.
// Description	: This method is responsible for getting the data for the panel
//              from the option file in the document object. This information is
//              from the saved data for the option file. This method also
//              initilaize teh widgets on the panel to manipulate the data.
//*****************************************************************************
protected void initializePanel(CBaseOptFile theOptFile) {
	
	// assign the option file 
	itsOptFile = theOptFile;
	
	// get the machine type.
	itsMachType_Gen = itsOptFile.getType_Specific();
	
	// get the panels data
	getPanelData();		
	
	//INITIALIZE THE COMBO BOXES
	initializeComboBoxes();
	
	// initialize the inch/metric widget
	setupInchMetricWidget();
	
	// initialize the absolute/incremental widget
	setupAbsoluteWidget();	

	// initialize the feedrate widget
	setupFeedrateWidget();	

	// initialize the circular plane widget
	setupCircularWidget();	
	
	//SETUP UNITS SECTION
	setupUnitsSection();
	
	// If a user defined startup block has been specified,
	// disable the check boxes on the panel.
	if (itsOptFile.getIntcomValue(3483) == 1) {
       	// Flag 3483 equal to 1 disables the four check boxes and hides their connector lines;
       	// note2TxtArea tells the user why.
       	enableChkBoxes(false);
    } else {
    	enableChkBoxes(true);    	
    } // end if (itsOptFile.getIntcomValue(3483) == 1)
	
	turnOffCalc(itsOwner.getCalcFlag());    	
   
} // end initializePanel(.)			

//*****************************************************************************
//
//*****************************************************************************
private void jbInit() {
	
	// border variables
	Color border_line_color = new Color(148,145,140);
	
	//border 1
	setLayout(null);
	// Null layouts throughout, so every widget is placed by its own Rectangle.
	titledBorder1 =	new TitledBorder(BorderFactory.createEtchedBorder(
			         Color.white,border_line_color),"Default Codes");
	border1 = BorderFactory.createCompoundBorder(titledBorder1, 
	                  BorderFactory.createEmptyBorder(5, 10, 5, 5));
	
	//border 2
	titledBorder2 =	new TitledBorder(BorderFactory.createEtchedBorder(
	                 Color.white,border_line_color),"Post Units of Measure");
	border2 = BorderFactory.createCompoundBorder(titledBorder2, 
	                       BorderFactory.createEmptyBorder(5, 10, 5, 5));	
	
	defaultPanel.setLayout(null);

	note2TxtArea.setWrapStyleWord(true);
	note2TxtArea.setLineWrap(true);
	note2TxtArea.setBorder(null);
	// This text is the default; the resource bundle replaces it below.
	note2TxtArea.setText("Note:  if a user defined startup block(s) has been specified, these check boxes cannot be enabled.");			note2TxtArea.setEditable(false);
	note2TxtArea.setBounds(new Rectangle(15, 155, 550, 45));
	noteTxtArea.setOpaque(false);
	note2TxtArea.setOpaque(false);
	noteTxtArea.setBorder(null);
	noteTxtArea.setEditable(false);
		
	lineNote.setBounds(new Rectangle(20, 146, 530, 2));

	
	

	//SET THE BORDER FOR THE DEFAULT PANEL
	defaultPanel.setBorder(border1);
	
	//SET THE BORDER FOR THE UOM PANEL
	uomPanel.setBorder(border2);

	// assign widget properties for defaultPanel
	
		this.add(defaultPanel);
		defaultPanel.setBounds(new Rectangle(20, 16, 580, 205));

		inchMetricLbl.setText("Inch / Metric Mode:");
		defaultPanel.add(inchMetricLbl);
		inchMetricLbl.setBounds(new Rectangle(20, 25, 214, 24));

		absoluteLbl.setText("Absolute/Incremental Mode:");
		defaultPanel.add(absoluteLbl);
		absoluteLbl.setBounds(new Rectangle(20, 55, 214, 24));

		feedrateLbl.setText("Feedrate Mode:");
		defaultPanel.add(feedrateLbl);
		feedrateLbl.setBounds(new Rectangle(20, 85, 214, 24));

		circularLbl.setText("Circular Interpolation Plane:");
		defaultPanel.add(circularLbl);
		circularLbl.setBounds(new Rectangle(20, 115, 214, 24));

		defaultPanel.add(inchMetricTxtField);
		inchMetricTxtField.setBounds(new Rectangle(235, 25, 50, 24));

		defaultPanel.add(absoluteTxtField);
		absoluteTxtField.setBounds(new Rectangle(235, 55, 50, 24));

		defaultPanel.add(feedrateTxtField);
		feedrateTxtField.setBounds(new Rectangle(235, 85, 50, 24));

		defaultPanel.add(circularTxtField);
		circularTxtField.setBounds(new Rectangle(235, 115, 50, 24));

		inchChkBox.setText(" Output code to tape image");
		defaultPanel.add(inchChkBox);
		inchChkBox.setBounds(new Rectangle(330, 25, 240, 24));

		absChkBox.setText(" Output code to tape image");
		defaultPanel.add(absChkBox);
		absChkBox.setBounds(new Rectangle(330, 55, 240, 24));

		feedChkBox.setText(" Output code to tape image");
		defaultPanel.add(feedChkBox);
		feedChkBox.setBounds(new Rectangle(330, 85, 240, 24));

		cirChkBox.setText(" Output code to tape image");
		defaultPanel.add(cirChkBox);
		cirChkBox.setBounds(new Rectangle(330, 115, 240, 24));

		defaultPanel.add(line1);
		line1.setBackground(Color.gray);
		line1.setBounds(new Rectangle(298, 35, 25, 3));

		defaultPanel.add(line2);
		line2.setBackground(Color.gray);
		line2.setBounds(new Rectangle(298, 65, 25, 3));

		defaultPanel.add(line3);
		line3.setBackground(Color.gray);
		line3.setBounds(new Rectangle(298, 95, 25, 3));
		defaultPanel.add(line4);
		defaultPanel.add(note2TxtArea, null);
		defaultPanel.add(lineNote, null);
		line4.setBackground(Color.gray);
		line4.setBounds(new Rectangle(298, 125, 25, 3));

		// uom panel section 

	    uomPanel.setLayout(null);
		this.add(uomPanel);
		uomPanel.setBounds(new Rectangle(20, 228, 580, 135));

		inputLbl.setText("Input:");
		uomPanel.add(inputLbl);
		inputLbl.setBounds(new Rectangle(20, 30, 55, 25));

		uomPanel.add(inputCombo);
		inputCombo.setBounds(new Rectangle(85, 30, 160, 28));

		outputLbl.setText("Output:");
		uomPanel.add(outputLbl);
		outputLbl.setBounds(new Rectangle(20, 75, 60, 25));

		uomPanel.add(outputCombo);
		outputCombo.setBounds(new Rectangle(85, 75, 160, 28));

		optfileLbl.setText("Option File:");
		uomPanel.add(optfileLbl);
		optfileLbl.setBounds(new Rectangle(285, 30, 95, 25));

		uomPanel.add(optFileCombo);
		optFileCombo.setBounds(new Rectangle(381, 30, 160, 28));

		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setText("Note:  if only 1 option is available, either the Inch or Metric code is NA");
		noteTxtArea.setLineWrap(true);
		uomPanel.add(noteTxtArea);
		noteTxtArea.setBounds(new Rectangle(265, 70, 309, 55));
		
		//This is where we do translation and then set the values
		// using the resource bundle					

		ResourceBundle aResources = ResourceManager.getResources();
		
		// One try covers every key. A missing key stops the lookups at that point, and every later
		// text keeps its built-in English default. That includes the Inch, Metric and Same strings
		// that fill the combos.
		try
		{
			absChkBox.setText(aResources.getString("CPanel_StartEnd3G.absChkBox"));
			absoluteLbl.setText(aResources.getString("CPanel_StartEnd3G.absoluteLbl"));			
			cirChkBox.setText(aResources.getString("CPanel_StartEnd3G.cirChkBox"));			
			circularLbl.setText(aResources.getString("CPanel_StartEnd3G.circularLbl"));			
			feedChkBox.setText(aResources.getString("CPanel_StartEnd3G.feedChkBox"));			
			feedrateLbl.setText(aResources.getString("CPanel_StartEnd3G.feedrateLbl"));
			inchChkBox.setText(aResources.getString("CPanel_StartEnd3G.inchChkBox"));			
			inchMetricLbl.setText(aResources.getString("CPanel_StartEnd3G.inchMetricLbl"));						
			inputLbl.setText(aResources.getString("CPanel_StartEnd3G.inputLbl"));
			noteTxtArea.setText(aResources.getString("CPanel_StartEnd3G.noteTxtArea"));
			note2TxtArea.setText(aResources.getString("CPanel_StartEnd3G.note2TxtArea"));
			optfileLbl.setText(aResources.getString("CPanel_StartEnd3G.optfileLbl"));
			outputLbl.setText(aResources.getString("CPanel_StartEnd3G.outputLbl"));									
			itsInch =(aResources.getString("General.Inch"));
			itsMetric =(aResources.getString("General.Metric"));
			itsSame =(aResources.getString("CPanel_StartEnd3G.same"));
			itsTabTitle = (aResources.getString("CPanel_StartEnd3G.tabTitle"));
			titledBorder1.setTitle(aResources.getString("CPanel_StartEnd3G.titledBorder1"));							
			titledBorder2.setTitle(aResources.getString("CPanel_StartEnd3G.titledBorder2"));							
		}
		catch (Exception exception)
		{
		   // Exception caught while getting string from resource
		}		
		
		

		
			
}


//*****************************************************************************
// Method Name	: onFormatChange
// Synopsis	: Not used.
// Description	: Not used
//*****************************************************************************
public void onFormatChange(CTextFieldPopup_Base theWidget) {
	// required by ITextFieldPopupOwner; nothing to do
} // end onFormatChange(.)		
		
//*****************************************************************************
// Method Name	: onTextFieldChange
// Synopsis	: Handles the text field value change and updates data acrodingly
//  	  	
// Description	: This method will update the data when a value changes for one of the
//              text fields.
//*****************************************************************************
public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
	
	// determine if the change was from the Inch/Metric widget, Absolute widget,
	// feedrate, or circular plane.		
	if (theWidget.equals(inchMetricTxtField)) {
		// Order matters. The mode flips first, setUnitsValue derives units from the new mode, and
		// setupUnitsSection then shows those units with its listeners detached.
		updateInchMetricSettings();
		
		//SETUP THE UNITS VALUE AND TEXT FIELDS
		setUnitsValue();
		
		//Setup the Units
        setupUnitsSection();		
		
    } else if (theWidget.equals(absoluteTxtField)) { 			
    	itsCurrentAbsInc = CNumericUtils.textToInteger(absoluteTxtField.getText());
    	// While the box is unchecked, last follows current so both stay equal and the code still
    	// reads as not output. While it is checked, last keeps its differing value.
    	if (!absChkBox.isSelected())
    	{
    		itsLastAbsInc = itsCurrentAbsInc;
    	}
	} else if (theWidget.equals(feedrateTxtField)){
		itsCurrentFeed = CNumericUtils.textToInteger(feedrateTxtField.getText());
		if (!feedChkBox.isSelected())
    	{
    		itsLastFeed = itsCurrentFeed;
    	}	
	}else{
		// Any widget other than the first three is taken to be the circular field.
		itsCurrentCirc =CNumericUtils.textToInteger(circularTxtField.getText());
		if (!cirChkBox.isSelected())
    	{
    		itsLastCirc = itsCurrentCirc;
    	}	
	} // end if (theWidget.equals(inchMetricTxtField) {
} // end onTextFieldChange(.)

//***************************************************************************
// Method Name: savePanelData
// Synopsis   : Saves the data into the option file.
//*****************************************************************************/
protected void savePanelData() {
	
		itsCodes.savePrepCode(itsInchCode);
		itsCodes.savePrepCode(itsMetricCode);
		itsOptFile.setIntcomValue(534, itsCurrentAbsInc);
		itsOptFile.setIntcomValue(535,itsLastAbsInc);
		itsOptFile.setIntcomValue(492,itsCurrentFeed);
		itsOptFile.setIntcomValue(493,itsLastFeed);
		
		// Circular values are written only when the row is shown.
		if (itsMachType_Gen != 1)
		  {
		  //save circular interpolation
		  itsOptFile.setIntcomValue(618,itsCurrentCirc);
		  itsOptFile.setIntcomValue(619,itsLastCirc);		
		  }
		
		//SAVE THE UOM PANEL DATA
		if (itsFrame.getOFGVersion() == 2)
		  {
		    //Save the units data
		    itsOptFile.setIntcomValue(1833,itsUnits);
		    // Only version 2 stores the PTC units; the other version writes units alone.
		    itsOptFile.setIntcomValue(4338,itsPTCUnits);
		  }
		else
		 {
		  	//Save the units data
		    itsOptFile.setIntcomValue(1833,itsUnits);  
     	 }
		    

}

//*****************************************************************************
//
//*****************************************************************************
private void setHelpIDs() {
	
	// set a help id for all the attached components to the panel.
	inchMetricTxtField.setHelpID(ID1630);
	absoluteTxtField.setHelpID(ID1631);
	feedrateTxtField.setHelpID(ID1632);
	circularTxtField.setHelpID(ID1633);
	inchMetricLbl.setHelpID(ID1630);
	absoluteLbl.setHelpID(ID1631);
	feedrateLbl.setHelpID(ID1632);
	circularLbl.setHelpID(ID1633);
	absChkBox.setHelpID(ID1634);
	// All four check boxes share one help ID, and each label shares its field's ID.
	cirChkBox.setHelpID(ID1634);
	feedChkBox.setHelpID(ID1634);
	inchChkBox.setHelpID(ID1634);
	
	//SET THE HELP IDS FOR THE UOM PANELS OBJECTS
	inputCombo.setHelpID(ID1635);
	outputCombo.setHelpID(ID1636);
	optFileCombo.setHelpID(ID1637);
	inputLbl.setHelpID(ID1635);
	outputLbl.setHelpID(ID1636);
	optfileLbl.setHelpID(ID1637);

} // end setHelpIDs()

//*****************************************************************************
//
//*****************************************************************************
private void setUnitsValue() {
	//SET THE UNITS VALUE WHEN THE INCH/METRIC MODE IS CHANGED
	
	if (itsInchMetric ==  INCH && itsUnits <5)
		{
		// Keeps the option file group (below 5 means 1 to 4, above 5 means 11 to 14) and sets both
		// input and output to the new mode. Inch gives 1 or 11, metric 3 or 13, so 12 switched to
		// METRIC becomes 13. A value of exactly 5 matches neither bound and ends at 13.
		itsUnits = 1;	
		}
	else if (itsInchMetric ==  INCH && itsUnits >5)
		{
		itsUnits = 11;
		}
	else if (itsInchMetric == METRIC && itsUnits <5)
		{
		itsUnits = 3;
		}
	else
		{
		itsUnits = 13;	
		}
	
	
}

//*****************************************************************************
//
//*****************************************************************************
protected void setVariablesToNull() {

}

//*****************************************************************************
// Method Name	: setupAbsoluteWidget						
//*****************************************************************************
private void setupAbsoluteWidget() {
	
	// local variables	
	CPrepCodes aCodes = new CPrepCodes(itsOptFile);
	Vector a100Plus = new Vector();
	int aValue;
	
	// initialize the buttons
	absoluteTxtField.initializeButtons(false); 
	
	// initialize widget with proper text field values
	CPrepCodeItem aItem = aCodes.createPrepCode(4);
	aValue = aItem.getValue();
	// -32767 marks the code as NA, so it gets no button. The sign is dropped before a button is
	// chosen. Values above 99 go to the 100+ list and turn on the 100 button; 0 to 99 set their
	// own button.
	if (aValue != -32767) {
		aValue = Math.abs(aValue);
	    if (aValue > 99) {
   		   a100Plus.addElement(new Integer(aValue));
   		   absoluteTxtField.set100Button(true);
   		} else {
      	   absoluteTxtField.setOneButton(aValue, true);
      	} // end if (aValue > 99)
	} // end if value is not "NA".
	aItem = aCodes.createPrepCode(5);
	aValue = aItem.getValue();
	if (aValue != -32767) {
		aValue = Math.abs(aValue);
	    if (aValue > 99) {
    	  a100Plus.addElement(new Integer(aValue));
   		  absoluteTxtField.set100Button(true);
   	    } else {
      	  absoluteTxtField.setOneButton(aValue, true);
      	} // end if (aValue > 99)
	} // end if value is not "NA".
    
    // set the last buttons and the current built in value.
    absoluteTxtField.set100PlusList(a100Plus);
	// Only the magnitude is shown; the sign stays in itsCurrentAbsInc.
	absoluteTxtField.setInitialValue(Math.abs(itsCurrentAbsInc));
    absoluteTxtField.setOwner(this);
    
    // Set initial value for absolute check box
    if (Math.abs(itsCurrentAbsInc) == Math.abs(itsLastAbsInc)) {
    	// The box is checked whenever current and last differ in magnitude. The handlers keep them
    	// equal when the box is unchecked and park last at -32767 when it is checked.
    	absChkBox.setSelected(false);
    } else {
     	absChkBox.setSelected(true);
    } // end if (Math.abs(itsCurrentAbsInc) == Math.abs(itsLastAbsInc))
} // end setupAbsoluteWidget()

//*****************************************************************************
// Method Name	: setupCircularWidget						
//*****************************************************************************
private void setupCircularWidget() {
	
	// variable declarations
	CPrepCodes aCodes = new CPrepCodes(itsOptFile);
	
	//hide the Circuar labels if the mach is a lathe
	if (itsMachType_Gen == 1)
	  {
	  // Machine type 1 hides the whole circular row and skips its buttons. itsCurrentCirc and
	  // itsLastCirc keep the values read from the file.
	  cirChkBox.setVisible(false);
	  circularTxtField.setVisible(false);
	  line4.setVisible(false);
	  circularLbl.setVisible(false);
	  }
	else
	  {
	  //Setup the circular buttons
	   Vector a100Plus = new Vector();
	   int aValue;
	
	   // initialize the buttons
	   circularTxtField.initializeButtons(false); 
	
	   // initialize widget with proper text field values
	   CPrepCodeItem aItem = aCodes.createPrepCode(24);
	   aValue = aItem.getValue();
	   if (aValue != -32767) {
		   aValue = Math.abs(aValue);
	       if (aValue > 99) {
    	   a100Plus.addElement(new Integer(aValue));
   		   circularTxtField.set100Button(true);
   		   } else {
      	   circularTxtField.setOneButton(aValue, true);
      	   } // end if (aValue > 99)
	 } // end if value is not "NA".
	 aItem = aCodes.createPrepCode(26);
	 aValue = aItem.getValue();
	 if (aValue != -32767) {
		aValue = Math.abs(aValue);
	    if (aValue > 99) {
    	  a100Plus.addElement(new Integer(aValue));
   		  circularTxtField.set100Button(true);
   		} else {
      	   circularTxtField.setOneButton(aValue, true);
      	} // end if (aValue > 99)
	  } // end if value is not "NA".
	  aItem = aCodes.createPrepCode(25);
	  aValue = aItem.getValue();
	  if (aValue != -32767) {
		aValue = Math.abs(aValue);
	   	if (aValue > 99) {
    	  a100Plus.addElement(new Integer(aValue));
   		  circularTxtField.set100Button(true);
   		} else {
      	  circularTxtField.setOneButton(aValue, true);
      	} // end if (aValue > 99)
	 } // end if value is not "NA".
    
     // set the last buttons and the current built in value.
     circularTxtField.set100PlusList(a100Plus);
	 circularTxtField.setInitialValue(Math.abs(itsCurrentCirc));
    
     // set owner of the text field
     circularTxtField.setOwner(this);
    
     // Set initial value for circular check box
     if (Math.abs(itsCurrentCirc) == Math.abs(itsLastCirc)) {
    	cirChkBox.setSelected(false);
     } else {
    	cirChkBox.setSelected(true);
     } // end if (Math.abs(itsCurrentCirc) == Math.abs(itsLastCirc))
  } // end if (itsMachType_Gen == 1)
}

//*****************************************************************************
// Method Name	: setupFeedrateWidget						
//*****************************************************************************
private void setupFeedrateWidget() {

	// variable declarations
	CPrepCodes aCodes = new CPrepCodes(itsOptFile);
	Vector a100Plus = new Vector();
	int aValue;
	
	// initialize the buttons
	feedrateTxtField.initializeButtons(false); 
	
	// initialize widget with proper text field values
	CPrepCodeItem aItem = aCodes.createPrepCode(27);
	aValue = aItem.getValue();
	if (aValue != -32767) {
		aValue = Math.abs(aValue);
	    if (aValue > 99) {
   		   a100Plus.addElement(new Integer(aValue));
   		   feedrateTxtField.set100Button(true);
   		} else {
      	   feedrateTxtField.setOneButton(aValue, true);
      	} // end if (aValue > 99)
	} // end if value is not "NA".
	aItem = aCodes.createPrepCode(28);
	aValue = aItem.getValue();
	if (aValue != -32767) {
		aValue = Math.abs(aValue);
	    if (aValue > 99) {
    	  a100Plus.addElement(new Integer(aValue));
   		  feedrateTxtField.set100Button(true);
   	    } else {
      	  feedrateTxtField.setOneButton(aValue, true);
      	} // end if (aValue > 99)
	} // end if value is not "NA".
	aItem = aCodes.createPrepCode(29);
	aValue = aItem.getValue();
	if (aValue != -32767) {
		aValue = Math.abs(aValue);
	    if (aValue > 99) {
    	  a100Plus.addElement(new Integer(aValue));
   		  feedrateTxtField.set100Button(true);
   		} else {
      	  feedrateTxtField.setOneButton(aValue, true);
      	} // end if (aValue > 99)
	} // end if value is not "NA".
    
    // set the last buttons and the current built in value.
    feedrateTxtField.set100PlusList(a100Plus);
	feedrateTxtField.setInitialValue(Math.abs(itsCurrentFeed));
    
    // set owner of the text field
    feedrateTxtField.setOwner(this);
    
    // Set initial value for feedrate check box
    if (Math.abs(itsCurrentFeed) == Math.abs(itsLastFeed)) {
    	feedChkBox.setSelected(false);
    } else {
    	feedChkBox.setSelected(true);
    } // end if (Math.abs(itsCurrentFeed) == Math.abs(itsLastFeed))
} // end setupFeedrateWidget()

//*****************************************************************************
// Method Name	: setupInchMetricWidget						
//*****************************************************************************
private void setupInchMetricWidget() {
	
	// initialize the buttons
	inchMetricTxtField.initializeButtons(false);
	
	// create a vector of the built in prep codes
	Vector a100Plus = new Vector();
	
	// initialize the inch text field buttons
	int aInchVal = itsInchCode.getValue();
	aInchVal = Math.abs(aInchVal);
	if (itsInchCode.getIsNA() == false) { 
	    if (aInchVal > 99) {
   		   a100Plus.addElement(new Integer(aInchVal));
   		   inchMetricTxtField.set100Button(true);
   		} else {
      	   inchMetricTxtField.setOneButton(aInchVal, true);
      	} // end if (aInchVal > 99)
	} // end if value is not "NA".
    
    // initialize the metric text field buttons
	int aMetricVal = itsMetricCode.getValue();
	aMetricVal = Math.abs(aMetricVal);
	if (itsMetricCode.getIsNA() == false) { 
	    if (aMetricVal > 99) {
   		   a100Plus.addElement(new Integer(aMetricVal));
   		   inchMetricTxtField.set100Button(true);
   		} else {
      	   inchMetricTxtField.setOneButton(aMetricVal, true);
      	} // end if (aMetricVal > 99)
	}
	
    // set the last buttons and the current built in value.
    inchMetricTxtField.set100PlusList(a100Plus);
    
    // determine the values to use for inchMetric
    determineInchMetric();
    // The field and the check box follow whichever code determineInchMetric chose. The box is
    // checked unless that code is NR.
    if (itsInchMetric == INCH) {
    	inchMetricTxtField.setInitialValue(aInchVal);
    	if (itsInchCode.getIsNR() == true) {
        	inchChkBox.setSelected(false);
    	} else {
    		inchChkBox.setSelected(true);
    	} // end if (itsInchCode.getIsNR() == true)
    } else {
    	inchMetricTxtField.setInitialValue(aMetricVal);
    	if (itsMetricCode.getIsNR() == true) {
        	inchChkBox.setSelected(false);
    	} else {
    		inchChkBox.setSelected(true);
    	} // end if (itsMetricCode.getIsNR() == true)
    } // end if (itsInchMetric == INCH)
    
    // set the owner
    inchMetricTxtField.setOwner(this);
} // end setupInchMetricWidget()	

//*****************************************************************************
//
//*****************************************************************************
protected void setupPanelHelp(COptionFileGenFrame theFrame) {
	
	// assign the prefix for the help ID's
	
	
	if (itsMachType_Gen == 1)
		{
		itsFrame.addHelpForPanel(this, "CPanel_StartEnd3G");	
		}
    else
        {
        itsFrame.addHelpForPanel(this, "CPanel_StartEnd3Gb");
    	}
	
	
	
} // end setupPanelHelp()

//*****************************************************************************
// Method Name	: setupUnitsSection(.)
//      
// Description	: This method is used to initialize the Units section 
//              	
//              
//*****************************************************************************
private void setupUnitsSection() {
	
	//REMOVE THE ITEM LISTENERS
	inputCombo.removeItemListener(itsComboEH);
	// Listeners stay off while selections are set from stored values. Otherwise each set call
	// would fire CcomboEH, which would rebuild itsUnits from a half-updated set of combos and, in
	// the non-meter branch, rewrite the inch/metric field.
	outputCombo.removeItemListener(itsComboEH);
	optFileCombo.removeItemListener(itsComboEH);
	
	//SET THE COMBO BOX SELECTIONS
	try
	{	
		// Index 0 always exists here, since the input model holds only the Same entry.
		if (itsFrame.getOFGVersion() == 2)
		 {//METER VERSION
		  //SET THE INPUT COMBO BOX TO SAME AS NCL UNITS
		  inputCombo.setSelectedIndex(0);
		
		  //SET THE OUTPUT COMBO BOX 
		  switch (itsPTCUnits)
		   {
			// The indexes follow the order built in initializeComboBoxes. When a code is NA its
			// entry is missing and the list is shorter. An index past the end throws
			// IllegalArgumentException, caught below. Values outside 0 to 2 leave the selection
			// unchanged.
			case 0: //SET IT TO SAME AS INPUT
				   outputCombo.setSelectedIndex(0);	
			       break;
			case 1: //SET IT TO INCH
				   outputCombo.setSelectedIndex(1);	
				   break;
			case 2: //SET IT TO METRIC
				   outputCombo.setSelectedItem(itsMetric);
				   break;
		   }
		
		  //SET THE OPTION FILE COMBO BOX
		  switch (itsUnits)
		   {
			// Units 1 to 4 show the option file as inch; every other value, including 11 to 14,
			// shows metric.
			case 1: //SET IT TO INCH
		    case 2:
			case 3:
			case 4:
			      	optFileCombo.setSelectedItem(itsInch);	
			      	break;
			default://SET IT TO METRIC
			    	optFileCombo.setSelectedItem(itsMetric);
			   		break;
		   }

		 } 
		else
		{//NON-METER VERSION
		   //INITIALIZE THE COMBO BOXES AND THE OUTPUT STATE
			switch (itsUnits)
				{	
				// Units encode three choices. 1 to 4 keep the option file in inch and 11 to 14 in
				// metric, with one input/output pattern per last digit: 1 inch/inch, 2
				// metric/inch, 3 metric/metric, 4 inch/metric. Unlisted values take the 14
				// pattern. A string missing from a model leaves that combo's selection unchanged.
				case 1: //INPUT = INCH, OUTPUT = INCH, OPTION FILE = INCH
					inputCombo.setSelectedItem(itsInch);
					outputCombo.setSelectedItem(itsInch);	
					optFileCombo.setSelectedItem(itsInch);
					// itsOutput records the output group selected here (0 inch, 1 metric), so
					// CcomboEH can tell when the user moves output to the other group.
					itsOutput = 0;
					break;
				case 2: //INPUT = METRIC, OUTPUT = INCH, OPTION FILE = INCH
					inputCombo.setSelectedItem(itsMetric);
					outputCombo.setSelectedItem(itsInch);
					optFileCombo.setSelectedItem(itsInch);
					itsOutput = 0;
					break;
				case 3://INPUT = METRIC, OUTPUT = METRIC, OPTION FILE = INCH
					inputCombo.setSelectedItem(itsMetric);
					outputCombo.setSelectedItem(itsMetric);						
					optFileCombo.setSelectedItem(itsInch);					
					itsOutput = 1;
					break;
				case 4://INPUT = INCH, OUTPUT = METRIC, OPTION FILE = INCH				
					inputCombo.setSelectedItem(itsInch);
					outputCombo.setSelectedItem(itsMetric);						
					optFileCombo.setSelectedItem(itsInch);					
					itsOutput = 1;
					break;
				case 11://INPUT = INCH, OUTPUT = INCH, OPTION FILE = METRIC
					inputCombo.setSelectedItem(itsInch);
					outputCombo.setSelectedItem(itsInch);	
					optFileCombo.setSelectedItem(itsMetric);
					itsOutput = 0;
					break;
				case 12: //INPUT = METRIC, OUTPUT = INCH, OPTION FILE = METRIC
					inputCombo.setSelectedItem(itsMetric);
					outputCombo.setSelectedItem(itsInch);
					optFileCombo.setSelectedItem(itsMetric);
					itsOutput = 0;
					break;
				case 13:  //INPUT = METRIC, OUTPUT = METRIC, OPTION FILE = METRIC
					inputCombo.setSelectedItem(itsMetric);
					outputCombo.setSelectedItem(itsMetric);						
					optFileCombo.setSelectedItem(itsMetric);
					itsOutput = 1;
					break;
				default ://INPUT = INCH, OUTPUT = METRIC, OPTION FILE = METRIC				
					inputCombo.setSelectedItem(itsInch);
					outputCombo.setSelectedItem(itsMetric);						
					optFileCombo.setSelectedItem(itsMetric);					
					itsOutput = 1;
					break;
				}
			}
						
		
	} 
	catch (java.lang.IllegalArgumentException exception )
	{
		// catch error.	
	}
	
	//RE_ADD THE ITEM LISTENERS
	inputCombo.addItemListener(itsComboEH);
	// These run even after a selection above threw, since the exception is caught inside the try.
	outputCombo.addItemListener(itsComboEH);
	optFileCombo.addItemListener(itsComboEH);
}

protected void turnOffCalc(boolean theVal) {

}

//*****************************************************************************
//
//*****************************************************************************
private void updateInchMetricSettings() {
	
	// toggle between inch and metric
	if (itsInchMetric == INCH) {
		// Every change reported by the inch/metric field flips the mode. The check box then shows
		// whether the newly chosen code is marked NR.
		itsInchMetric = METRIC;
        if (itsMetricCode.getIsNR() == true) {
        	inchChkBox.setSelected(false);
    	} else {
    		inchChkBox.setSelected(true);
    	} // end if (itsMetricCode.getIsNR() == true)           	
	} else {
		itsInchMetric = INCH;
            if (itsInchCode.getIsNR() == true) {
        		inchChkBox.setSelected(false);
    		} else {
    			inchChkBox.setSelected(true);
    		} // end if (itsInchCode.getIsNR() == true)
	} // end if (itsInchMetric == INCH) {	
} // end updateInchMetricSettings()
	
//*****************************************************************************
//      		Begin inner classes
//
//*****************************************************************************

//*****************************************************************************
// Class Name           : CcomboEH
// Synopsis             : When a combo box selection is made. 
//                        the data gets updated to reflect those changes.
//
// Description          : 
//              
//*****************************************************************************
class CcomboEH implements ItemListener
{
/**
 * Rebuilds the units purely from the current combo selections. Comparisons use itsSame, itsInch
 * and itsMetric, the same localized strings the models were filled with.
 */
public void itemStateChanged(ItemEvent e)
{
	
	// determine the units from the
	// user selected entries.
	if (itsFrame.getOFGVersion() == 2)
	 {
	   String aOut;
	   String aOpt;
	   
	   //CAPTURE THE USER SELECTED ENTRY
	   aOut = outputCombo.getSelectedItem().toString();
	   aOpt = optFileCombo.getSelectedItem().toString();
	   
	   //BUILD THE ENTRIES
	   //OUTPUT IS SAME AS NCL UNITS
	   if (aOut.compareTo(itsSame)==0)
	    {
		  // Output Same gives PTC units 0, Inch gives 1, anything else gives 2. The option file
		  // choice then picks units 1 or 13, 1 or 11, and 3 or 13 respectively.
		  itsPTCUnits = 0;
		  if (aOpt.compareTo(itsInch)==0)
		    {itsUnits = 1;}
		  else
		    {itsUnits = 13;}
	    }
	   else if (aOut.compareTo(itsInch)==0) //Set to Inch
	   {
		   itsPTCUnits = 1;
		   if (aOpt.compareTo(itsInch)==0)
		     {itsUnits = 1;}
		   else
		   	 {itsUnits = 11;}
	   }
	   else //SET TO METRIC
	   {
		   itsPTCUnits = 2;
		   if (aOpt.compareTo(itsInch)==0)
		    {itsUnits = 3;}
		   else
			{itsUnits = 13;}
	   }		
	 }
	else
	 {// we are not the meter version	 
	   // The option file choice picks the group (1 to 4 or 11 to 14) and input/output pick the
	   // position. Input metric, output inch, option file metric gives 12. The one unlisted
	   // combination, inch in and metric out with a metric option file, gives 14.
	   int aInput;
	   int aOutput;
	   int aOptfile;
	
	   //Setup the variables (0 = inch, 1 = metric)
	   aInput = (inputCombo.getSelectedItem().equals(itsInch) ? 0 : 1);
	   // Anything other than the inch string counts as metric (1).
	   aOutput = (outputCombo.getSelectedItem().equals(itsInch) ? 0 : 1);
	   aOptfile = (optFileCombo.getSelectedItem().equals(itsInch) ? 0 : 1);
	
	   //Determine what to set the Units Value
	    if ((aInput == 0) && (aOutput == 0) && (aOptfile == 0))
			{itsUnits = 1;}
	    else if ((aInput == 1) && (aOutput == 0) && (aOptfile == 0)) 
			{itsUnits = 2;}
	    else if ((aInput == 1) &&(aOutput == 1) && (aOptfile == 0))
	    	{itsUnits = 3;}
	    else if ((aInput == 0) && (aOutput == 1) && (aOptfile == 0))
	    	{itsUnits = 4;}
	    else if ((aInput == 0) && (aOutput == 0) && (aOptfile == 1))
			{itsUnits = 11;}
	    else if ((aInput == 1) && (aOutput == 0) && (aOptfile == 1)) 
			{itsUnits = 12;}
	    else if ((aInput == 1) &&(aOutput == 1) && (aOptfile == 1))
	    	{itsUnits = 13;}
	    else
	    	{itsUnits = 14;}
	
	    //UPDATE THE CODES VALUES
	    if (aOutput != itsOutput)
	    {
	    	// Only a change of output group rewrites the field, which then shows the magnitude of
	    	// the code for the new group.
	    	if (aOutput == 0)
	    	 {
	    		//SET TO INCH STATE AND ITS UNITS
	    		inchMetricTxtField.setText(CNumericUtils.integerToText(Math.abs(itsInchCode.getValue())));
	    		itsOutput = 0;
	    	 }
	    	else
	    	 {
	    		inchMetricTxtField.setText(CNumericUtils.integerToText(Math.abs(itsMetricCode.getValue())));
	    	    itsOutput = 1;	  	    	  
	    	 }
		}
	
	uomPanel.grabFocus();
	 }//END OF NON-METER CODE
}
}

//*****************************************************************************
// Class Name           : CcirChkBoxEH 
// Synopsis             : When Circular check box is 
//                        selected or not the data gets updated to reflect those changes.
//
// Description          : 
//              
//*****************************************************************************
class CcirChkBoxEH implements ActionListener { 
	
	// action performed 	
	public void actionPerformed(ActionEvent e) { 
		
		// if the machine is a lathe then 
		// skip the circular heading
		if (itsMachType_Gen != 1)
		  {
		  // Machine type 1 has no circular row, so this handler changes nothing there.
		  if (cirChkBox.isSelected()) { 
		     // set the flag
		     itsCurrentCirc = Math.abs(itsCurrentCirc);
		     // setupCircularWidget checks the box whenever |current| and |last| differ. Parking
		     // last at -32767 therefore keeps the box checked after save and reload: current 17
		     // with last -32767 loads as checked.
		     itsLastCirc = -32767;
		  } else {
			 // Unchecking copies the matching prep code, sign included, into both current and
			 // last. The two are then equal and the box loads unchecked. Codes 24 and 25 are tried
			 // in turn; when neither matches, code 26 is stored even if the field showed another
			 // value.
			 int aVal = itsCodes.createPrepCode(24).getValue();
			 if (Math.abs(itsCurrentCirc) == Math.abs(aVal)) {
			 	itsCurrentCirc = aVal;
			 	itsLastCirc = aVal;
			 } else {
			 	aVal = itsCodes.createPrepCode(25).getValue();
			 	if (Math.abs(itsCurrentCirc) == Math.abs(aVal)) {
			 	  itsCurrentCirc = aVal;
			 	  itsLastCirc = aVal;
			    } else {
			      aVal = itsCodes.createPrepCode(26).getValue();
			      itsCurrentCirc = aVal;
			      itsLastCirc = aVal;
		       } // end if (aVal == itsCurrentCirc)
		     } // end if (aVal == itsCurrentCirc)
		  } // end if (cirChkBox.isSelected())
	   } // end if (itsMachType_Gen != 1)
	}
} 
	 

//*****************************************************************************
// Class Name           : CfeedChkBoxEH 
// Synopsis             : When Feedrate check box is 
//                        selected or not the data gets updated to reflect those changes.
//
// Description          : 
//              
//*****************************************************************************
class CfeedChkBoxEH implements ActionListener { 
	
	// action performed 	
	public void actionPerformed(ActionEvent e) { 
		if (feedChkBox.isSelected()) { 
		     // set the flag
		     itsCurrentFeed = Math.abs(itsCurrentFeed);
		     itsLastFeed = -32767;
		} else {
			 // Same pattern as the circular handler: codes 27 and 28 are tried in turn, and code
			 // 29 is the fallback.
			 int aVal = itsCodes.createPrepCode(27).getValue();
			 if (Math.abs(itsCurrentFeed) == Math.abs(aVal)) {
			 	itsCurrentFeed = aVal;
			 	itsLastFeed = aVal;
			 } else {
			 	aVal = itsCodes.createPrepCode(28).getValue();
			 	if (Math.abs(itsCurrentFeed) == Math.abs(aVal)) {
			 	  itsCurrentFeed = aVal;
			 	  itsLastFeed = aVal;
			     } else {
			       aVal = itsCodes.createPrepCode(29).getValue();
			       itsCurrentFeed = aVal;
			       itsLastFeed = aVal;
		     } // end if (aVal == itsCurrentFeed)
		} // end if (aVal == itsCurrentFeed)
	} // end if (feedChkBox.isSelected())
}
} 

//*****************************************************************************
// Class Name           : CabsChkBoxEH 
// Synopsis             : When Absolute check box is 
//                        selected or not the data gets updated to reflect those changes.
//
// Description          : 
//              
//*****************************************************************************
class CabsChkBoxEH implements ActionListener { public void actionPerformed(ActionEvent e) { 
		
		// action performed 	
		if (absChkBox.isSelected()) { 
		     // set the flag
		     itsCurrentAbsInc = Math.abs(itsCurrentAbsInc);
		     itsLastAbsInc = -32767;
		} else {
			 // Code 4 is stored when it matches the field; otherwise code 5 is stored in both
			 // values, sign included, so they load as equal.
			 int aVal = itsCodes.createPrepCode(4).getValue();
			 if (Math.abs(itsCurrentAbsInc) == Math.abs(aVal)) {
			 	itsCurrentAbsInc = aVal;
			 	itsLastAbsInc = aVal;
			 } else {
				aVal = itsCodes.createPrepCode(5).getValue();
				itsCurrentAbsInc = aVal;
				itsLastAbsInc = aVal;
		  } // end if (aVal == itsCurrentAbsInc)
	} // end if (absChkBox.isSelected())
}
} // end class CabsChkBoxEH

//*****************************************************************************
// Class Name           : CinchChkBoxEH 
// Synopsis             : When Inch Metric check box is 
//                        selected or not the data gets updated to reflect those changes.
//
// Description          : 
//*****************************************************************************
class CinchChkBoxEH implements ActionListener {
	
	// action performed 	
	public void actionPerformed(ActionEvent e) { 
		
		// get the code currently shown in the inch/metric text field
		int aVal = CNumericUtils.textToInteger(inchMetricTxtField.getText());
		
		// determine the proper value to set for the inch or metric code
		if (inchChkBox.isSelected()) {
			// The sign is applied to whatever value the field shows now, not to the value the code
			// held before.
			if (itsInchMetric == INCH) {
				itsInchCode.setValue(Math.abs(aVal));
			} else {
				itsMetricCode.setValue(Math.abs(aVal));
			} // end if (itsInchMetric == INCH)
		} else {
			if (itsInchMetric == INCH) {
				// For the inch/metric row the output flag is the sign of the code itself. Checked
				// stores the positive value and unchecked stores the negated one, so 70 becomes
				// -70. The field always shows Math.abs, so the sign never appears on screen.
				itsInchCode.setValue(0 - Math.abs(aVal));
			} else {
				itsMetricCode.setValue(0 - Math.abs(aVal));
			} // end if (itsInchMetric == INCH)
		} // end if (inchChkBox)
	
	}
	
} 

} //end class CPanel_StartEnd3G
