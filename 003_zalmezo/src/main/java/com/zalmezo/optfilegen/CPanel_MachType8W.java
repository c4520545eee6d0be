/*
 * Loads a set of wire EDM settings from an option file into a Swing form, lets the user edit them,
 * and writes them back. The constructor builds the layout with jbInit, attaches listeners and sets
 * help IDs. initializePanel stores the file, fills the fields through getPanelData, then sets up
 * the widgets. Typing in the address fields pushes letters into a register through
 * onTextFieldChange. savePanelData writes the widget state back to the file, and writes everything
 * only when the tilt box is checked. cancelPanelDataUpdates reloads from the stored file, so
 * initializePanel must have run first.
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
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_MachType8W
    extends CPanel_Base
    implements ITextFieldPopupOwner
{
	
	////////////////////////////////////////////////////////////////////////////
	/////////////////////////// Constants //////////////////////////////////////

        private static final int ID1190 = 1190;
        /**
         * The ID constants are context help IDs used only in setHelpIDs, and one ID can cover
         * several widgets; for example, ID1191 covers both address fields and both address labels.
         */
        private static final int ID1191 = 1191;
        private static final int ID1192 = 1192;
        private static final int ID1193 = 1193;
        private static final int ID1194 = 1194;
        private static final int ID1195 = 1195;
        private static final int ID1196 = 1196;
        private static final int ID1197 = 1197;

        /**
         * Returned unchanged by getPanelKey.
         */
        private static final String PANEL_KEY = "MachineType8W";

	////////////////////////////////////////////////////////////////////////////
	/////////////////////////// Storage ///////////////////////////////////////
	private CBaseRegistry itsRegister = null;
	
	/**
	 * Default tab title; jbInit replaces it with the resource bundle text when that lookup is
	 * reached and succeeds.
	 */
	private String 					itsTabTitle = "Wire EDM";
	/**
	 * Holds 1 or 0; it is loaded from code 2710, changed by the tilt listener, and written back in
	 * both branches of savePanelData.
	 */
	private int							itsTilt;
	private int							itsXAddress;
	private int							itsYAddress;
	private double					itsPulse;
	private double					itsWire;
	/**
	 * Chooses the selected output radio button in setupOutputSection; codes 1, 3, 4 and 5 are
	 * matched, and any other value, including 2, selects the distance from lower guide button.
	 */
	private int							itsCurOutput;
	/**
	 * Chooses the input radio buttons in setupInputSection; 1 and 2 select the two sections option
	 * with a sub choice, and any other value selects the Multax option.
	 */
	private int							itsInput;
	/**
	 * Only compared as (int) value == -1, and the X and Y values are read with opposite meanings,
	 * as setupOutputSection shows.
	 */
	private double					itsXCLW;
	private double					itsYCLW;					
	private double					itsOffset;
	/////////////////////////// Widgets ////////////////////////////////////////
   CLabelWidget offsetLbl = new CLabelWidget();
    CLabelWidget pulseLbl = new CLabelWidget();
    CDynaTextFloat offsetTxtField = new CDynaTextFloat();
    CDynaTextFloat pulseTxtField = new CDynaTextFloat();
    CButtonGroupWidget outputButtonGrp = new CButtonGroupWidget();
    CRadioButtonWidget absoluteValRadBut = new CRadioButtonWidget();
    CRadioButtonWidget distLwrGuideRadBut = new CRadioButtonWidget();
    CRadioButtonWidget angleLwrGuideRadBut = new CRadioButtonWidget();
    CRadioButtonWidget angleUpGuideRadBut = new CRadioButtonWidget();
    CRadioButtonWidget distPrevRadBut = new CRadioButtonWidget();
    CTextFieldPopup_Alpha xWidget = new CTextFieldPopup_Alpha();
    CTextFieldPopup_Alpha yWidget = new CTextFieldPopup_Alpha();
    CLabelWidget xAddressLbl = new CLabelWidget();
    CLabelWidget yAddressLbl = new CLabelWidget();
    CLabelWidget wireLbl = new CLabelWidget();
    CDynaTextFloat wireTxtField = new CDynaTextFloat();
    CCheckBoxWidget xCLWChkBox = new CCheckBoxWidget();
    CCheckBoxWidget yCLWChkBox = new CCheckBoxWidget();
  
    /////////////////////////// Constructor ////////////////////////////////////
	/**
	 * C'tor
	 *
	 * @param theFrame the owner frame
	 * @param theOwner the owner document
	 */
	public CPanel_MachType8W(
		COptionFileGenFrame theFrame,
		COptFileDocument theOwner)
	{
		// jbInit builds the layout before the listeners are attached and the help IDs are set, so
		// both act on widgets that are already in their groups.
		super(theOwner, theFrame);
		jbInit();
		this.tiltChkBox.addActionListener(new CtiltChkBoxListener());
		this.outputButtonGrp.addActionListener(new CoutputButtonGrpListener());
		this.inputGrp.addActionListener(new CInputEH());
		this.setHelpIDs();		
	}


    protected void cancelPanelDataUpdates()
    {
        // Discards the user's edits by re-reading every value from itsOptFile, which works only
        // after initializePanel has stored a file.
        this.initializePanel(itsOptFile);
    }

	/**
	 * This method extracts the pertinant data from the option file and stores
	 * it.
	 *
	 */
	protected void getPanelData()
	{
		// A new register is built on each load, so address letters set through onTextFieldChange
		// on the old register are dropped on reload or cancel.
		itsRegister = new CMillRegistry(3);
		itsRegister.initRegisterItems(itsOptFile);

		// The codes read here are the same ones written in savePanelData; changing a code means
		// changing it in both places.
		itsTilt = itsOptFile.getIntcomValue(2710);

		itsXAddress = itsOptFile.getIntcomValue(2711);
		itsYAddress = itsOptFile.getIntcomValue(2712);

		itsCurOutput = itsOptFile.getIntcomValue(2713);
		
		itsInput = itsOptFile.getIntcomValue(4681);

		itsPulse = itsOptFile.getDblcomValue(446);
		itsOffset = itsOptFile.getDblcomValue(888);
		itsWire = itsOptFile.getDblcomValue(889);
		itsXCLW = itsOptFile.getDblcomValue(489);
		itsYCLW = itsOptFile.getDblcomValue(490);
	}
    /**
     * Returns the key of this panel.
     */    
    public String getPanelKey()
    {
        return PANEL_KEY;
    }    
    
    /**
     * Returns the title of the tab
     */
    public String getPanelTitle()
    {
		return itsTabTitle;
    }
    
    /**
     * This method initializes the fields of the panel.
     *
     * @param theOptFile is the option file containing the data.
     */
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();

        // Must run before the setup calls below, because they read the fields this call fills.
        this.getPanelData();

        // Only the value 1 shows the tilt widgets; 0 or any other value unchecks the box and hides
        // them, the same rule the tilt listener applies.
        if (itsTilt == 1)
		{
			tiltChkBox.setSelected(true);
			upperGuidePanel.setVisible(true);
			offsetLbl.setVisible(true);
			offsetTxtField.setVisible(true);
		}
		else
		{
			tiltChkBox.setSelected(false);
			upperGuidePanel.setVisible(false);
			offsetLbl.setVisible(false);
			offsetTxtField.setVisible(false);
		}

        this.setAddressWidgets();
        this.setupOutputSection();
        this.setupInputSection();

        // The calculator state comes from the owner document and is applied to the three numeric
        // fields.
        this.turnOffCalc(itsOwner.getCalcFlag());
		
	}
	
    	CCheckBoxWidget tiltChkBox = new CCheckBoxWidget();
	    TitledBorder titledBorder1;
    	Border border1;
    	TitledBorder titledBorder2;
    	Border border2;
    	TitledBorder titledBorder3;
    	Border border3;
    	CPanelWidget upperGuidePanel = new CPanelWidget();
	CButtonGroupWidget inputGrp = new CButtonGroupWidget();
	CRadioButtonWidget twoSectionsRadBut = new CRadioButtonWidget();
	CButtonGroupWidget sectionsGrp = new CButtonGroupWidget();
	CRadioButtonWidget conversionRadBut = new CRadioButtonWidget();
	CRadioButtonWidget gpostRadBut = new CRadioButtonWidget();
	CRadioButtonWidget multaxRadBut = new CRadioButtonWidget();
	
	
	/**
	 * With a null layout, every component is placed by its setBounds rectangle in pixels, so
	 * moving a widget means editing its rectangle.
	 */
	private void jbInit()
	{
		
		
		this.setLayout(null);

	    // Each titled etched border is wrapped in a compound border that adds inner padding; the
	    // English titles are defaults that are replaced from the resource bundle further down.
	    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),"Upper Guide");
	    border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5, 10, 5, 5));
	    
	    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),"Output Method");
	    border3 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(5, 10, 5, 5));
	    
	    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),"Input Method");
	    border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(8, 10, 5, 20));

		tiltChkBox.setText(" Is this a Tilt Wire EDM machine?");
		upperGuidePanel.setBorder(border1);
		outputButtonGrp.setBorder(border3);
		inputGrp.setBorder(border2);
		
		sectionsGrp.setBounds(new Rectangle(50, 68, 370, 45));
		// gridLayout2 is declared further down the class, but it is initialized as a field before
		// the constructor runs, so it already exists here; its two rows stack the GPost and
		// conversion buttons.
		sectionsGrp.setLayout(gridLayout2);
		gridLayout2.setRows(2);
		gpostRadBut.setText("GPost to convert GOTO/xyz sets to Multax GOTO");
		conversionRadBut.setText("Conversion will be done in FIL");
		inputGrp.setBounds(new Rectangle(20, 238, 480, 120));
		inputGrp.setLayout(null);
		multaxRadBut.setText("Multax GOTO/xyz,ijk with toolaxis for UV output");
		multaxRadBut.setBounds(new Rectangle(15, 17, 420, 24));
		twoSectionsRadBut.setText("Two sections of GOTO/xyz with SYNCTR/ON-OFF (PTC Pro/NCL)");
		twoSectionsRadBut.setBounds(new Rectangle(15, 42, 420, 24));
		this.add(tiltChkBox);
		tiltChkBox.setBounds(new Rectangle(25, 15, 285, 25));
		
			
		upperGuidePanel.setLayout(null);
		this.add(upperGuidePanel);
		// upperGuidePanel contains the input and output groups, the address, resolution and wire
		// fields and both CLW boxes, so hiding it hides all of them at once.
		upperGuidePanel.setBounds(new Rectangle(20, 46, 610, 370));
		// gridLayout1 has five rows and one column, giving one row to each output radio button in
		// the order they are added below.
		outputButtonGrp.setLayout(gridLayout1);
		outputButtonGrp.setBounds(new Rectangle(20, 88, 365, 145));
		
		absoluteValRadBut.setText(" Absolute value");
		distLwrGuideRadBut.setText(" Distance from lower guide");
		outputButtonGrp.add(absoluteValRadBut);
		outputButtonGrp.add(distLwrGuideRadBut);
		outputButtonGrp.add(distPrevRadBut);
		outputButtonGrp.add(angleLwrGuideRadBut);
		outputButtonGrp.add(angleUpGuideRadBut);
		upperGuidePanel.add(inputGrp, null);
		sectionsGrp.add(gpostRadBut, null);
		sectionsGrp.add(conversionRadBut, null);
		inputGrp.add(multaxRadBut, null);
		inputGrp.add(twoSectionsRadBut, null);
		inputGrp.add(sectionsGrp, null);
		distPrevRadBut.setText(" Distance from previous upper guide pos.");
		angleLwrGuideRadBut.setText(" Angles from lower guide");
		angleUpGuideRadBut.setText(" Angles from previous upper guide pos.");
		xAddressLbl.setText("X - Address:");
		upperGuidePanel.add(xAddressLbl);
		xAddressLbl.setBounds(new Rectangle(25, 25, 99, 25));
				
		yAddressLbl.setText("Y - Address:");
		upperGuidePanel.add(yAddressLbl);
		yAddressLbl.setBounds(new Rectangle(25, 55, 99, 25));
				
		pulseLbl.setText("Resolution:");
		upperGuidePanel.add(pulseLbl);
		pulseLbl.setBounds(new Rectangle(270, 25, 105, 25));
		
		wireLbl.setText("Wire Height:");
		upperGuidePanel.add(wireLbl);
		wireLbl.setBounds(new Rectangle(270, 55, 105, 25));
				
		upperGuidePanel.add(pulseTxtField);
		pulseTxtField.setBounds(new Rectangle(375, 25, 110, 25));
		
		upperGuidePanel.add(wireTxtField);
		wireTxtField.setBounds(new Rectangle(375, 55, 110, 25));
		
		xCLWChkBox.setText(" CLW along X normal");
		upperGuidePanel.add(xCLWChkBox);
		xCLWChkBox.setBounds(new Rectangle(400, 125, 190, 25));
				
		yCLWChkBox.setText(" CLW along Y normal");
		upperGuidePanel.add(yCLWChkBox);
		yCLWChkBox.setBounds(new Rectangle(400, 155, 190, 25));
				
		upperGuidePanel.add(xWidget);
		xWidget.setBounds(new Rectangle(125, 25, 50, 25));
		
		
		upperGuidePanel.add(yWidget);
		upperGuidePanel.add(outputButtonGrp);
		yWidget.setBounds(new Rectangle(125, 55, 50, 25));
				
		offsetLbl.setText("Lower Guide Offset:");
		offsetLbl.setBounds(new Rectangle(330, 15, 155, 25));
		// The offset label and field are added to the panel itself, not to upperGuidePanel, so the
		// tilt code has to show and hide them separately.
		this.add(offsetLbl);
		this.add(offsetTxtField);
		offsetTxtField.setBounds(new Rectangle(485, 15, 110, 25));


		// restore all setText methods from resource bundle
		ResourceBundle aResources = ResourceManager.getResources();
		// The texts set above are defaults. If a key is missing, getString throws, and every
		// lookup after that point in this block is skipped, so those widgets keep their earlier
		// text.
		try
		{
			absoluteValRadBut.setText(aResources.
				getString("CPanel_MachType8W.absoluteValRadButton"));
			angleLwrGuideRadBut.setText(aResources.
				getString("CPanel_MachType8W.angleLwrGuideRadButton"));
			angleUpGuideRadBut.setText(aResources.
				getString("CPanel_MachType8W.angleUpGuideRadButton"));
			distLwrGuideRadBut.setText(aResources.
				getString("CPanel_MachType8W.distLwrGuideRadButton"));
			distPrevRadBut.setText(aResources.
				getString("CPanel_MachType8W.distPrevRadButton"));
			offsetLbl.setText(aResources.
				getString("CPanel_MachType8W.offsetLbl"));
			pulseLbl.setText(aResources.
				getString("CPanel_MachType8W.pulseLbl"));
			tiltChkBox.setText(aResources.
				getString("CPanel_MachType8W.tiltChkBox"));
			wireLbl.setText(aResources.
				getString("CPanel_MachType8W.wireLbl"));
			xAddressLbl.setText(aResources.
				getString("CPanel_MachType8W.xAddressLbl"));
			xCLWChkBox.setText(aResources.
				getString("CPanel_MachType8W.xCLWChkBox"));
			yAddressLbl.setText(aResources.
				getString("CPanel_MachType8W.yAddressLbl"));
			yCLWChkBox.setText(aResources.
				getString("CPanel_MachType8W.yCLWChkBox"));

			// tab title for Wire
			itsTabTitle = aResources.getString("General.Wire");

			titledBorder1.setTitle(aResources.getString("CPanel_MachType8W.titledBorder1"));
			titledBorder3.setTitle(aResources.getString("CPanel_MachType8W.titledBorder3"));
			titledBorder2.setTitle(aResources.getString("CPanel_MachType8W.titledBorder2"));
			gpostRadBut.setText(aResources.getString("CPanel_MachType8W.gpostRadBut"));
			conversionRadBut.setText(aResources.getString("CPanel_MachType8W.conversionRadBut"));
			multaxRadBut.setText(aResources.getString("CPanel_MachType8W.multaxRadBut"));
			twoSectionsRadBut.setText(aResources.getString("CPanel_MachType8W.twoSectionsRadBut"));

		}
		catch (Exception e)
		{
		}
	}
	
	
	/**
	 * Listens for format changes on the addres text widgets.
	 *
	 * @param theWidget is the widget which changed.
	 */
        public void onFormatChange(
			CTextFieldPopup_Base theWidget)
        {
		}
	/**
	 * Listens for text changes on the address text widgets.
	 *
	 * @param theWidget is the widget which changed.
	 */
	public void onTextFieldChange(
			CTextFieldPopup_Base theWidget)
	{
		String aLtr;
		CAddressItem aAxisItem;
		CAddressItem aItem;
		int aPos;
		
		// A widget that is not xWidget is handled as yWidget, so only the two address fields
		// should have this panel as their owner.
		if (theWidget.equals(xWidget))
		{
			aLtr = xWidget.getText();

			// The new letter goes to the primary rotary item of the register. Item number 27 also
			// takes the letter, unless its position is 53, in which case it keeps its current
			// letter.
			aAxisItem = itsRegister.getPrimRot();
			aAxisItem.setLetter(aLtr);
			
			aItem = itsRegister.getItemByNbr(27);
			aPos = aItem.getPosition();
			if (aPos != 53)
				aItem.setLetter(aLtr);			
		}
		else
		{
			aLtr = yWidget.getText();

			// The Y branch does the same as the X branch, using the secondary rotary item and item
			// number 28.
			aAxisItem = itsRegister.getSecRot();
			aAxisItem.setLetter(aLtr);
				
			aItem = itsRegister.getItemByNbr(28);
			aPos = aItem.getPosition();
			if (aPos != 53)
				aItem.setLetter(aLtr);
		}
		
		// Repaints the panel so the changed address state is shown.
		upperGuidePanel.updateUI();
	}
    
    /**
     * This method saves the information from the panel to the option file.
     *
     */
    protected void savePanelData()
    {
		int aVal;
		
		// check the tilt chkbox to see what save method to use.
		if (tiltChkBox.isSelected())
		{
			// save input variables.
			itsOptFile.setIntcomValue(2710, itsTilt);
			// The address letters are converted back to codes with textToAlphaCode, the reverse of
			// the alphaCodeToText call in setAddressWidgets.
			itsOptFile.setIntcomValue(2711,
				CNumericUtils.textToAlphaCode(xWidget.getText()));
			itsOptFile.setIntcomValue(2712,
				CNumericUtils.textToAlphaCode(yWidget.getText()));
			itsOptFile.setDblcomValue(446,
				CNumericUtils.textToDouble(pulseTxtField.getText()));
			itsOptFile.setDblcomValue(889,
				CNumericUtils.textToDouble(wireTxtField.getText()));

			// X stores -1.0 when checked and 1.0 when unchecked, while Y stores the opposite. This
			// matches the reversed reading in setupOutputSection, so a stored Y value of -1.0
			// loads as unchecked and is saved again as -1.0.
			if (xCLWChkBox.isSelected())
				itsOptFile.setDblcomValue(489, -1.0);
			else
				itsOptFile.setDblcomValue(489, 1.0);

			if (yCLWChkBox.isSelected())
				itsOptFile.setDblcomValue(490, 1.0);
			else
				itsOptFile.setDblcomValue(490, -1.0);

			// Output method of the upper guide.
			if (absoluteValRadBut.isSelected())
				itsOptFile.setIntcomValue(2713, 1);
			else if (distLwrGuideRadBut.isSelected())
				itsOptFile.setIntcomValue(2713, 2);
			else if (distPrevRadBut.isSelected())
				itsOptFile.setIntcomValue(2713, 3);
			else if (angleLwrGuideRadBut.isSelected())
				itsOptFile.setIntcomValue(2713, 4);
			else
				itsOptFile.setIntcomValue(2713, 5);

			// save registry
			// Sort the addresses.
			if (itsRegister != null)
			{
				// The addresses are sorted before they are written, and only when getPanelData has
				// created a register.
				itsRegister.sortAddresses();

				// Write the addresses to the option file.
				itsRegister.saveAllAddresses();
			}
			
			// Multax saves 0 and GPost saves 1; conversion saves 2, and so does two sections when
			// neither sub choice is selected. setupInputSection reads these values back in the
			// same way.
			if (multaxRadBut.isSelected())
				aVal = 0;
			else if (gpostRadBut.isSelected())
				aVal = 1;
			else
				aVal = 2;
		
			itsOptFile.setIntcomValue(4681, aVal);
			
			itsOptFile.setDblcomValue(888,
				CNumericUtils.textToDouble(offsetTxtField.getText()));
		}
		else
		{
			// if the box is unchecked, only the tilt flag is saved
            		itsOptFile.setIntcomValue(2710, itsTilt);
		}
    }
    
    
    /**
     * Both address fields get the same setup: button 27 turned off, the loaded code shown as text,
     * and this panel as owner, so that edits reach onTextFieldChange.
     */
    private void setAddressWidgets()
    {
        // Initialize the widgets 
        this.xWidget.initializeButtons(true);
        this.xWidget.setOneButton(27, false);
        this.xWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsXAddress));
        this.xWidget.setOwner(this);
        
        this.yWidget.initializeButtons(true);
        this.yWidget.setOneButton(27, false);
        this.yWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsYAddress));
        this.yWidget.setOwner(this);      
    }
    
    /**
     * This method sets the context sensitive Help ID's for each area of the panel
     * 
     * 
     */
    private void setHelpIDs()
    {	
        // Labels share the help ID of the field they describe, and each radio button shares the ID
        // of its group.
        this.tiltChkBox.setHelpID(ID1190);
        
        this.xWidget.setHelpID(ID1191);
        this.yWidget.setHelpID(ID1191);
        
        this.pulseTxtField.setHelpID(ID1192);
        this.wireTxtField.setHelpID(ID1193);
        
	this.xAddressLbl.setHelpID(ID1191);
        this.yAddressLbl.setHelpID(ID1191);
		
		this.pulseLbl.setHelpID(ID1192);
        this.wireLbl.setHelpID(ID1193);
		
		this.outputButtonGrp.setHelpID(ID1194);
		this.absoluteValRadBut.setHelpID(ID1194);
		this.distLwrGuideRadBut.setHelpID(ID1194);
		this.distPrevRadBut.setHelpID(ID1194);
		this.angleLwrGuideRadBut.setHelpID(ID1194);
		this.angleUpGuideRadBut.setHelpID(ID1194);
		
		this.xCLWChkBox.setHelpID(ID1195);
		this.yCLWChkBox.setHelpID(ID1195);
		
        this.offsetTxtField.setHelpID(ID1196);
        this.offsetLbl.setHelpID(ID1196);
		
		this.gpostRadBut.setHelpID(ID1197);
		this.conversionRadBut.setHelpID(ID1197);
		this.multaxRadBut.setHelpID(ID1197);
		this.twoSectionsRadBut.setHelpID(ID1197);
		
    }

    /**
     *
     * This panel has no variables to set to null.
     *
     */
    protected void setVariablesToNull()
    {
    }


  /**
   * Repeats the tilt branch of initializePanel and also updates itsTilt, which savePanelData
   * writes whether or not the box is checked.
   */
  class CtiltChkBoxListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (tiltChkBox.isSelected())
      {
		itsTilt = 1;
		tiltChkBox.setSelected(true);
		upperGuidePanel.setVisible(true);
		offsetLbl.setVisible(true);
		offsetTxtField.setVisible(true);
      }
      else
      {
		itsTilt = 0;
        tiltChkBox.setSelected(false);
		upperGuidePanel.setVisible(false);
		offsetLbl.setVisible(false);
		offsetTxtField.setVisible(false);
      }
    }
  }
  /**
   * Although these layouts are declared after jbInit, field initializers run before the
   * constructor body, so they are set when jbInit uses them.
   */
  GridLayout gridLayout1 = new GridLayout(5, 1);
  GridLayout gridLayout2 = new GridLayout();

  /**
   * Choosing the absolute value output disables both CLW boxes, and any other output enables them,
   * the same rule as setupOutputSection. Disabled boxes keep their checked state, and
   * savePanelData still saves that state.
   */
  class CoutputButtonGrpListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (absoluteValRadBut.isSelected())
      {
        xCLWChkBox.setEnabled(false);
        yCLWChkBox.setEnabled(false);
      }
      else
      {
        xCLWChkBox.setEnabled(true);
        yCLWChkBox.setEnabled(true);
      }
    }
  }
/**
 * Choosing Multax disables the two sub choices. Any other input event enables them and selects
 * GPost, so an earlier conversion choice has to be made again.
 */
class CInputEH
	implements ActionListener
{
	public void actionPerformed(ActionEvent e)
	{
	  if(multaxRadBut.isSelected())
	  {
		gpostRadBut.setEnabled(false);
        conversionRadBut.setEnabled(false);
	  }
	  else
	  {
		gpostRadBut.setEnabled(true);
        conversionRadBut.setEnabled(true);
		gpostRadBut.setSelected(true);
	  }

	}
  }

	/**
	 * The sub choices start disabled and are enabled only for input codes 1 and 2. For example, 2
	 * selects two sections with conversion, while 0 or 7 selects Multax and leaves the sub choices
	 * disabled.
	 */
	private void setupInputSection()
	{
		gpostRadBut.setEnabled(false);
        conversionRadBut.setEnabled(false);
		
	  switch (itsInput)
	  {
		case 1:
			gpostRadBut.setEnabled(true);
			conversionRadBut.setEnabled(true);
			twoSectionsRadBut.setSelected(true);
			gpostRadBut.setSelected(true);
			break;
		case	2:
			gpostRadBut.setEnabled(true);
			conversionRadBut.setEnabled(true);
			twoSectionsRadBut.setSelected(true);
			twoSectionsRadBut.setSelected(true);
			conversionRadBut.setSelected(true);
			break;
		default:
			multaxRadBut.setSelected(true);
			break;
	  }
	}
	
	private void setupOutputSection()
	{
	  // The numeric fields are filled with text made from the loaded doubles.
	  pulseTxtField.setText(CNumericUtils.doubleToText(itsPulse));
	  wireTxtField.setText(CNumericUtils.doubleToText(itsWire));
	  offsetTxtField.setText(CNumericUtils.doubleToText(itsOffset));

	  // For example, an output code of 3 selects the distance from previous upper guide position
	  // button and enables the CLW boxes, while 1 selects absolute value and disables them.
	  switch (itsCurOutput)
	  {
		case 1:
		  absoluteValRadBut.setSelected(true);
		  xCLWChkBox.setEnabled(false);
		  yCLWChkBox.setEnabled(false);
		  break;
		case 3:
		        distPrevRadBut.setSelected(true);
			xCLWChkBox.setEnabled(true);
			yCLWChkBox.setEnabled(true);
		  break;
		case 4:
		        angleLwrGuideRadBut.setSelected(true);
			xCLWChkBox.setEnabled(true);
			yCLWChkBox.setEnabled(true);
		  break;
		case 5:
		        angleUpGuideRadBut.setSelected(true);
			xCLWChkBox.setEnabled(true);
			yCLWChkBox.setEnabled(true);
		  break;
		default:
		        distLwrGuideRadBut.setSelected(true);
			xCLWChkBox.setEnabled(true);
			yCLWChkBox.setEnabled(true);
		  break;
	  }

	  //X clockwise
	  if ((int)itsXCLW == -1)
		xCLWChkBox.setSelected(true);
	  else
		xCLWChkBox.setSelected(false);
	  //Y uses the opposite sign
	  if ((int)itsYCLW == -1)
		yCLWChkBox.setSelected(false);
	  else
		yCLWChkBox.setSelected(true);
	}
        /////////////////////////// Help Handling //////////////////////////////////////
	
	/**
	 * Adds the help screens to this panel.
	 *
	 * @param theFrame is the owner frame.
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		// Registers this panel's help screens under the panel class name.
		itsFrame.addHelpForPanel(this, "CPanel_MachType8W");
	}

        protected void turnOffCalc(boolean theVal)
        {
            // The same flag and the owner frame are passed to all three numeric fields.
            this.pulseTxtField.setIsCalcOn(theVal, this.itsFrame);
            this.wireTxtField.setIsCalcOn(theVal, this.itsFrame);
            this.offsetTxtField.setIsCalcOn(theVal, this.itsFrame);
        }
}
