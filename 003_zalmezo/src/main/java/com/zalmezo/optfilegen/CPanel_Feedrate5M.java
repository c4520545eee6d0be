package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_Feedrate5M extends CPanel_Base
						    implements ITextFieldPopupOwner{
	// private constant values
	private static final int ID2078   = 2078;
	private static final int ID2079   = 2079;
	private static final int ID2080   = 2080;
	private static final String PANEL_KEY = "Feedrate5M";

	// private variables used by this panel
	private CBaseRegistry itsRegister;
	private int itsCoord;
	private int itsA40;
	private int itsB40;
	private int itsC40;
	private double itsXShift;
	private double itsYShift;
	private double itsZShift;
	/**
	 * The tab title stays in English unless jbInit finds the tabTitle resource.
	 */
	private String itsTabTitle = "A40-C40 Adjustment"; // default to English

	// GUI variables
	CPanelWidget addressPanel;
	CLabelWidget a40AliasLbl;
	CLabelWidget a40Lbl;
	CLabelWidget b40AliasLbl;
	CLabelWidget b40Lbl;
	CLabelWidget c40AliasLbl;
	CLabelWidget c40Lbl;
	CTextFieldPopup_Alpha a40TxtField;
	CTextFieldPopup_Alpha b40TxtField;
	CTextFieldPopup_Alpha c40TxtField;
	CTextFieldWidget a40AliasTxtField;
	CTextFieldWidget b40AliasTxtField;
	CTextFieldWidget c40AliasTxtField;

	CPanelWidget xyzShiftPanel;
	CLabelWidget xShiftLbl;
	CLabelWidget yShiftLbl;
	CLabelWidget zShiftLbl;
	CDynaTextFloat xShiftTxtField;
	CDynaTextFloat yShiftTxtField;
	CDynaTextFloat zShiftTxtField;
	CTextFieldWidget c40AliasTxtField2;
	CTextFieldWidget b40AliasTxtField2;
	CTextFieldWidget a40AliasTxtField2;

	GridLayout gridLayout1;
	GridLayout gridLayout2;
	Border border1;
	Border border2;
	Border border3;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	CButtonGroupWidget a40Grp;
	CRadioButtonWidget nonMachRadBut;
	CRadioButtonWidget nonPartRadBut;
	CRadioButtonWidget modalMachRadBut;
	CRadioButtonWidget modalPartRadBut;

	/**
	 *  Constructor
	 *
	 * @param theFrame   The frame that contains this panel
	 * @param theOwner  The document that this panel extracts data from
	 */
	public CPanel_Feedrate5M(COptionFileGenFrame theFrame,
	                         COptFileDocument theOwner) {
		super(theOwner,theFrame);
		a40Grp 			= new CButtonGroupWidget();
		nonMachRadBut 	= new CRadioButtonWidget();
		nonPartRadBut 	= new CRadioButtonWidget();
		modalMachRadBut 	= new CRadioButtonWidget();
		modalPartRadBut 	= new CRadioButtonWidget();

		addressPanel 	= new CPanelWidget();
		a40Lbl 			= new CLabelWidget();
		b40Lbl 			= new CLabelWidget();
		c40Lbl 			= new CLabelWidget();
		a40TxtField 	= new CTextFieldPopup_Alpha();
		b40TxtField 	= new CTextFieldPopup_Alpha();
		c40TxtField 	= new CTextFieldPopup_Alpha();
		a40AliasLbl 	= new CLabelWidget();
		b40AliasLbl 	= new CLabelWidget();
		c40AliasLbl 	= new CLabelWidget();
		a40AliasTxtField 	= new CTextFieldWidget();
		b40AliasTxtField 	= new CTextFieldWidget();
		c40AliasTxtField 	= new CTextFieldWidget();
		xyzShiftPanel 	= new CPanelWidget();
		xShiftLbl 		= new CLabelWidget();
		yShiftLbl 		= new CLabelWidget();
		zShiftLbl 		= new CLabelWidget();
		xShiftTxtField 	= new CDynaTextFloat();
		yShiftTxtField 	= new CDynaTextFloat();
		zShiftTxtField 	= new CDynaTextFloat();
		c40AliasTxtField2 	= new CTextFieldWidget();
		b40AliasTxtField2 	= new CTextFieldWidget();
		a40AliasTxtField2 	= new CTextFieldWidget();
		// Four rows in one column, one row for each radio button in the group.
		gridLayout1 	= new GridLayout(4, 1);
		gridLayout2 	= new GridLayout();

		// All widgets and layouts must be created before jbInit adds and positions them. Help IDs
		// are applied after the widgets exist.
		jbInit();
		setHelpIDs();
	}

	/**
	 * Cancel any changes made to the data in the panel
	 */
	protected void cancelPanelDataUpdates() {
		// reload panel data without saving
		initializePanel(itsOwner.getOptFile());
	}

	/**
	 *  Gets the frame for this javax.swing.JPanel
	 *
	 * @return   The frame value
	 */
	public JFrame getFrame() {
		return itsFrame;
	}

	/**
	 * Extract the panel related data from the options file
	 */
	protected void getPanelData() {
		itsRegister = itsOwner.getAddrRegistry();
		// The stored value is a double but only whole values 1 to 4 select a specific mode; the
		// cast truncates, so 2.9 becomes 2, and any value outside 1 to 4 falls back to the
		// non-modal machine button in setButtonGrp.
		itsCoord    = (int)(itsOptFile.getDblcomValue(985));

		itsA40 		= itsOptFile.getIntcomValue(2455);
		itsB40 		= itsOptFile.getIntcomValue(2456);
		itsC40 		= itsOptFile.getIntcomValue(2457);

		itsXShift   = itsOptFile.getDblcomValue(986);
		itsYShift   = itsOptFile.getDblcomValue(987);
		itsZShift   = itsOptFile.getDblcomValue(988);
	}

	/**
	 * Retrieve the resource key for this panel
	 * @return String
	 */
	public String getPanelKey(){return PANEL_KEY;}

	/**
	 * Retrieve the name (title) of this panel
	 */
	public String getPanelTitle() {
		return itsTabTitle;
	}

	/**
	 * Initialize this panel using the supplied optionfile
	 * @para theOptFile CBaseOptFile
	 */
	protected void initializePanel(CBaseOptFile theOptFile) {
		// The option file must be assigned before getPanelData reads from it. getPanelData must
		// also run before the set* calls, because it fills itsRegister and the cached values they
		// use.
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		setButtonGrp();
		setAddressSection();
		setShiftSection();
		turnOffCalc(itsOwner.getCalcFlag());
	}

	/**
	 *  Initializes the panel
	 */
	private void jbInit() {
		// set panel layout
		this.setLayout(null);

		// initialize the borders
		titledBorder1 = new TitledBorder(
							BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
							"A40 - C40");
		border1 = BorderFactory.createCompoundBorder(titledBorder1,
				BorderFactory.createEmptyBorder(5, 10, 5, 5));

		titledBorder2 = new TitledBorder(
							BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
							"Address & Alias");
		border2 = BorderFactory.createCompoundBorder(titledBorder2,
							BorderFactory.createEmptyBorder(5, 10, 5, 5));

		titledBorder3 = new TitledBorder(
							BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
							"XYZ Shift");
		// The top inset is 1 rather than 5, unlike the other two sections.
		border3 = BorderFactory.createCompoundBorder(titledBorder3,
							BorderFactory.createEmptyBorder(1, 10, 10, 5));

		// Button Group section
		a40Grp.setBorder(border1);
		a40Grp.setLayout(gridLayout1);

		// Address section
		c40AliasTxtField2.setBounds(new Rectangle(372, 80, 85, 25));
		b40AliasTxtField2.setBounds(new Rectangle(372, 50, 85, 25));
		a40AliasTxtField2.setBounds(new Rectangle(372, 20, 85, 25));

		// XYZ Shift section
		gridLayout2.setColumns(3);
		gridLayout2.setHgap(20);
		gridLayout2.setRows(2);
		gridLayout2.setVgap(0);

		// set the Button Group section within this panel
		add(a40Grp);
		a40Grp.setBounds(new Rectangle(30, 18, 490, 130));
		nonMachRadBut.setText(" Non-modal; use Machine Coordinates to calculate radius");
		a40Grp.add(nonMachRadBut);
		nonPartRadBut.setText(" Non-modal; use Part Coordinates to calculate radius");
		a40Grp.add(nonPartRadBut);
		modalMachRadBut.setText(" Modal; use Machine Coordinates to calculate radius");
		a40Grp.add(modalMachRadBut);
		modalPartRadBut.setText(" Modal; use Part Coordinates to calculate radius");
		a40Grp.add(modalPartRadBut);

		// set the Addresses section within this panel
		addressPanel.setBorder(border2);
		addressPanel.setLayout(null);
		add(addressPanel);
		addressPanel.setBounds(new Rectangle(30, 155, 490, 120));
		a40Lbl.setText("A40 Address:");
		addressPanel.add(a40Lbl);
		a40Lbl.setBounds(new Rectangle(15, 20, 105, 24));
		b40Lbl.setText("B40 Address:");
		addressPanel.add(b40Lbl);
		b40Lbl.setBounds(new Rectangle(15, 50, 105, 24));
		c40Lbl.setText("C40 Address:");
		addressPanel.add(c40Lbl);
		c40Lbl.setBounds(new Rectangle(15, 80, 105, 24));
		addressPanel.add(a40TxtField);
		a40TxtField.setBounds(new Rectangle(122, 20, 50, 24));
		addressPanel.add(b40TxtField);
		b40TxtField.setBounds(new Rectangle(122, 50, 50, 24));
		addressPanel.add(c40TxtField);
		c40TxtField.setBounds(new Rectangle(122, 80, 50, 24));
		a40AliasLbl.setText("A40 Alias:");
		addressPanel.add(a40AliasLbl);
		a40AliasLbl.setBounds(new Rectangle(200, 20, 80, 24));
		b40AliasLbl.setText("B40 Alias:");
		addressPanel.add(b40AliasLbl);
		b40AliasLbl.setBounds(new Rectangle(200, 50, 80, 24));
		c40AliasLbl.setText("C40 Alias:");
		addressPanel.add(c40AliasLbl);
		c40AliasLbl.setBounds(new Rectangle(200, 80, 80, 24));
		addressPanel.add(a40AliasTxtField);
		a40AliasTxtField.setBounds(new Rectangle(281, 20, 85, 25));
		addressPanel.add(b40AliasTxtField);
		b40AliasTxtField.setBounds(new Rectangle(281, 50, 85, 25));
		addressPanel.add(c40AliasTxtField);
		// The null constraint is ignored because addressPanel has no layout, and the bounds set
		// earlier take effect.
		addressPanel.add(a40AliasTxtField2, null);
		addressPanel.add(b40AliasTxtField2, null);
		addressPanel.add(c40AliasTxtField2, null);
		c40AliasTxtField.setBounds(new Rectangle(281, 80, 85, 25));

        // set the XYZ Shift section within this panel
		xyzShiftPanel.setBorder(border3);
		xyzShiftPanel.setLayout(gridLayout2);
		add(xyzShiftPanel);
		// Labels must be added before text fields to keep the row order of the grid.
		xyzShiftPanel.add(xShiftLbl, null);
		xyzShiftPanel.add(yShiftLbl, null);
		xyzShiftPanel.add(zShiftLbl, null);
		xyzShiftPanel.add(xShiftTxtField, null);
		xyzShiftPanel.add(yShiftTxtField, null);
		xyzShiftPanel.add(zShiftTxtField, null);
		xyzShiftPanel.setBounds(new Rectangle(30, 283, 490, 85));
		xShiftLbl.setText("X Shift:");
		yShiftLbl.setText("Y Shift:");
		zShiftLbl.setText("Z Shift:");
		
		// The English text set above stays as the fallback. If a key is missing, the lookup
		// throws, and that label and every one after it keep their English text.
		ResourceBundle aResources = ResourceManager.getResources();
		try {	
			// replace internal label text with value from resource bundle
			a40AliasLbl.setText(aResources.getString("CPanel_Feedrate5M.a40AliasLbl"));
			a40Lbl.setText(aResources.getString("CPanel_Feedrate5M.a40Lbl"));
			b40AliasLbl.setText(aResources.getString("CPanel_Feedrate5M.b40AliasLbl"));
			b40Lbl.setText(aResources.getString("CPanel_Feedrate5M.b40Lbl"));
			c40AliasLbl.setText(aResources.getString("CPanel_Feedrate5M.c40AliasLbl"));
			c40Lbl.setText(aResources.getString("CPanel_Feedrate5M.c40Lbl"));
			modalMachRadBut.setText(aResources.getString("CPanel_Feedrate5M.modalMachRadBut"));
			modalPartRadBut.setText(aResources.getString("CPanel_Feedrate5M.modalPartRadBut"));
			nonMachRadBut.setText(aResources.getString("CPanel_Feedrate5M.nonMachRadBut"));
			nonPartRadBut.setText(aResources.getString("CPanel_Feedrate5M.nonPartRadBut"));
			xShiftLbl.setText(aResources.getString("CPanel_Feedrate5M.xShiftLbl"));
			yShiftLbl.setText(aResources.getString("CPanel_Feedrate5M.yShiftLbl"));
			zShiftLbl.setText(aResources.getString("CPanel_Feedrate5M.zShiftLbl"));
			itsTabTitle = aResources.getString("CPanel_Feedrate5M.tabTitle");
			titledBorder1.setTitle(aResources.getString("CPanel_Feedrate5M.titledBorder1"));
			titledBorder2.setTitle(aResources.getString("CPanel_Feedrate5M.titledBorder2"));
			titledBorder3.setTitle(aResources.getString("CPanel_Feedrate5M.titledBorder3"));
		} catch (Exception e) {}
	}

	/**
	 * A format change has been requested; nothing to do for this panel
	 * @param theWidget CTextFieldPopup_Base
	 */
	public void onFormatChange(CTextFieldPopup_Base theWidget) {
	}

	/**
	 * An address has been selected, set the alias field based on the change
	 * @param theWidget CTextFieldPopup_Base
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
		String aLtr;
		// get address object associated with the address letter
		CAddressItem aItem;
		// set alias when a change is requested in the address panel
		if (theWidget.equals(a40TxtField)) {
			// retrieve the address letter for this address
			aLtr = a40TxtField.getText();
			// get the associated address object
			aItem = itsRegister.getAddressByLetter_Single(aLtr);
			// set the appropriate alias fields
			a40AliasTxtField.setText(aItem.getAddrAliasB());
			// The first alias field always shows AliasB and the second field, placed to its right,
			// shows AliasA. savePanelData writes them back in the same pairing.
			a40AliasTxtField2.setText(aItem.getAddrAliasA());
		}
		else if (theWidget.equals(b40TxtField)) {
			// retrieve the address letter for this address
			aLtr = b40TxtField.getText();
			// get the associated address object
			aItem = itsRegister.getAddressByLetter_Single(aLtr);
			// set the appropriate alias fields
			b40AliasTxtField.setText(aItem.getAddrAliasB());
			b40AliasTxtField2.setText(aItem.getAddrAliasA());
		}
		else { // must be the c40 fields
			// retrieve the address letter for this address
			aLtr = c40TxtField.getText();
			// get the associated address object
			aItem = itsRegister.getAddressByLetter_Single(aLtr);
			// set the appropriate alias fields
			c40AliasTxtField.setText(aItem.getAddrAliasB());
			c40AliasTxtField2.setText(aItem.getAddrAliasA());
		}
	}

	/**
	 * Save the data in this panel to the options file
	 */
	protected void savePanelData() {
		// get coordinate system selected
		if 		(nonMachRadBut.isSelected()){
			// The codes written here must stay in step with the switch in setButtonGrp: 1
			// non-modal machine, 2 non-modal part, 3 modal machine, 4 modal part.
			itsOptFile.setDblcomValue(985, 1.0);
		}
		else if (nonPartRadBut.isSelected()){
			itsOptFile.setDblcomValue(985, 2.0);
		}
		else if (modalMachRadBut.isSelected()){
			itsOptFile.setDblcomValue(985, 3.0);
		}
		else  {
			// Reached when the modal part button is selected and also when no button is selected,
			// so an empty group saves as 4.
			itsOptFile.setDblcomValue(985, 4.0);
		}

		// set addresses
		itsOptFile.setIntcomValue(2455, CNumericUtils.textToAlphaCode(a40TxtField.getText()));
		itsOptFile.setIntcomValue(2456, CNumericUtils.textToAlphaCode(b40TxtField.getText()));
		itsOptFile.setIntcomValue(2457, CNumericUtils.textToAlphaCode(c40TxtField.getText()));

		// save the alias fields
		String aLtr = a40TxtField.getText();
		// Aliases are stored on whichever address letter the field holds now, not the letter
		// loaded from the file. Changing a letter and then saving therefore moves the edited
		// aliases to the new address.
		CAddressItem aItem = itsRegister.getAddressByLetter_Single(aLtr);
		if (aItem != null) {
			aItem.setAddrAliasB(a40AliasTxtField.getText());
			aItem.setAddrAliasA(a40AliasTxtField2.getText());
		}
		aLtr = b40TxtField.getText();
		aItem = itsRegister.getAddressByLetter_Single(aLtr);
		if (aItem != null) {
			aItem.setAddrAliasB(b40AliasTxtField.getText());
			aItem.setAddrAliasA(b40AliasTxtField2.getText());
		}
		aLtr = c40TxtField.getText();
		aItem = itsRegister.getAddressByLetter_Single(aLtr);
		if (aItem != null) {
			aItem.setAddrAliasB(c40AliasTxtField.getText());
			aItem.setAddrAliasA(c40AliasTxtField2.getText());
		}

		// set the XYZ shift values
		itsOptFile.setDblcomValue(986, CNumericUtils.textToDouble(xShiftTxtField.getText()));
		itsOptFile.setDblcomValue(987, CNumericUtils.textToDouble(yShiftTxtField.getText()));
		itsOptFile.setDblcomValue(988, CNumericUtils.textToDouble(zShiftTxtField.getText()));

		// This runs last so the alias changes made above are part of what the registry saves.
		itsRegister.saveAllAddresses();
	}

	/**
	 *  Sets the parameters for the address section
	 */
	private void setAddressSection() {
		// A40 address
		CAddressItem aItemA = itsRegister.getAddressByLetter_Single(CNumericUtils.alphaCodeToText(itsA40));
		// The buttons come from the registry's enabled addresses. Buttons 26 and 27 are then
		// forced on regardless of that list.
		a40TxtField.setButtons(itsRegister.getEnabledAddresses());
		a40TxtField.setOneButton(26, true);
		a40TxtField.setOneButton(27, true);
		// Registering this panel as owner is what routes selections to onTextFieldChange.
		a40TxtField.setOwner(this);
		// If no address matches the stored code, the field starts empty and both alias fields show
		// "none".
		if (aItemA != null){
			a40TxtField.setInitialValue(aItemA.getAddrLetter());
		} else {
			a40TxtField.setInitialValue("");
		}

		// B40 address
		CAddressItem aItemB = itsRegister.getAddressByLetter_Single(CNumericUtils.alphaCodeToText(itsB40));
		b40TxtField.setButtons(itsRegister.getEnabledAddresses());
		b40TxtField.setOneButton(26, true);
		b40TxtField.setOneButton(27, true);
		b40TxtField.setOwner(this);
		if (aItemB != null){
			b40TxtField.setInitialValue(aItemB.getAddrLetter());
		} else {
			b40TxtField.setInitialValue("");
		}

		// C40 address
		CAddressItem aItemC = itsRegister.getAddressByLetter_Single(CNumericUtils.alphaCodeToText(itsC40));
		c40TxtField.setButtons(itsRegister.getEnabledAddresses());
		c40TxtField.setOneButton(26, true);
		c40TxtField.setOneButton(27, true);
		c40TxtField.setOwner(this);
		if (aItemC != null){
			c40TxtField.setInitialValue(aItemC.getAddrLetter());
		} else {
			c40TxtField.setInitialValue("");
		}

		// populate address alias fields
		if (aItemA !=null){
			a40AliasTxtField.setText(aItemA.getAddrAliasB());
			a40AliasTxtField2.setText(aItemA.getAddrAliasA());
		} else{
			a40AliasTxtField.setText("none");
			a40AliasTxtField2.setText("none");
		}
		if (aItemB !=null){
			b40AliasTxtField.setText(aItemB.getAddrAliasB());
			b40AliasTxtField2.setText(aItemB.getAddrAliasA());
		} else{
			b40AliasTxtField.setText("none");
			b40AliasTxtField2.setText("none");
		}
		if (aItemC !=null){
			c40AliasTxtField.setText(aItemC.getAddrAliasB());
			c40AliasTxtField2.setText(aItemC.getAddrAliasA());
		} else{
			c40AliasTxtField.setText("none");
			c40AliasTxtField2.setText("none");
		}
	}

	/**
	 *  Sets the button group parameters.
	 */
	private void setButtonGrp() {
		// select appropriate button from the button group widget
		switch (itsCoord){
			case 1:
			   nonMachRadBut.setSelected(true);
			   break;
			case 2:
			   nonPartRadBut.setSelected(true);
			   break;
			case 3:
			   modalMachRadBut.setSelected(true);
			   break;
			case 4:
			   modalPartRadBut.setSelected(true);
			   break;
			default :
			   nonMachRadBut.setSelected(true);
		}
	}

	/**
	 * This panel uses three groups of controls; set their respective helpIDs
	 */
	private void setHelpIDs() {
		// Each of the three sections shares a single help topic. The mode buttons use one ID, the
		// address and alias controls a second, and the shift controls a third.
		nonMachRadBut.setHelpID(ID2078);
		nonPartRadBut.setHelpID(ID2078);
		modalMachRadBut.setHelpID(ID2078);
		modalPartRadBut.setHelpID(ID2078);

		a40TxtField.setHelpID(ID2079);
		b40TxtField.setHelpID(ID2079);
		c40TxtField.setHelpID(ID2079);
		a40Lbl.setHelpID(ID2079);
		b40Lbl.setHelpID(ID2079);
		c40Lbl.setHelpID(ID2079);
		a40AliasTxtField.setHelpID(ID2079);
		a40AliasTxtField2.setHelpID(ID2079);
		a40AliasLbl.setHelpID(ID2079);
		b40AliasTxtField.setHelpID(ID2079);
		b40AliasTxtField2.setHelpID(ID2079);
		b40AliasLbl.setHelpID(ID2079);
		c40AliasTxtField.setHelpID(ID2079);
		c40AliasTxtField2.setHelpID(ID2079);
		c40AliasLbl.setHelpID(ID2079);

		xShiftTxtField.setHelpID(ID2080);
		yShiftTxtField.setHelpID(ID2080);
		zShiftTxtField.setHelpID(ID2080);
		xShiftLbl.setHelpID(ID2080);
		yShiftLbl.setHelpID(ID2080);
		zShiftLbl.setHelpID(ID2080);
	}

	/**
	 *  Sets the XYZ shift parameters for the panel
	 */
	private void setShiftSection() {
		// This is the text form of the stored doubles. savePanelData parses it back with
		// textToDouble, so both conversions must match.
		xShiftTxtField.setText(CNumericUtils.doubleToText(itsXShift));
		yShiftTxtField.setText(CNumericUtils.doubleToText(itsYShift));
		zShiftTxtField.setText(CNumericUtils.doubleToText(itsZShift));
	}

	/**
	 * Nothing to reset for this panel
	 */
	protected void setVariablesToNull() {
	}

	/**
	 * Add the panel specific help topic
	 * @param theFrame COptionFileGenFrame
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		itsFrame.addHelpForPanel(this, "CPanel_Feedrate5M");
	}

	/**
	 * turn on/off the DynaTextField calculator widgets, based on the supplied value
	 * @param theVal boolean The state to set [on|off]
	 */
	protected void turnOffCalc(boolean theVal) {
		// theVal goes unchanged to setIsCalcOn on each shift field. Passing true does not switch
		// the calculator off, despite the method name.
		xShiftTxtField.setIsCalcOn(theVal, itsFrame);
		yShiftTxtField.setIsCalcOn(theVal, itsFrame);
		zShiftTxtField.setIsCalcOn(theVal, itsFrame);
	}
}
