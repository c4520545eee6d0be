/*
 * A Swing tab panel that edits the W and Z axis settings held in an option file: home position,
 * minimum and maximum limits, the two axis offsets, the two retract flags, and the letter of a
 * registry address item. initializePanel stores the file, getPanelData reads numbered double
 * values and builds a fresh mill registry from it, and the fields and checkboxes are then filled.
 * savePanelData writes them back and saves every registry address. The registry is shared by
 * loading, the address widget's change callback and saving, so initializePanel must run before
 * either of the other two.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/*
 * Dual Z and W Axis machine dialog panel for the option file generator.
 */
public class CPanel_MachType9M extends CPanel_Base implements ITextFieldPopupOwner
{
	private static final String PANEL_KEY = "MachineType9M";
	/**
	 * Stays null until getPanelData runs; onTextFieldChange, setupWidget and savePanelData
	 * dereference it.
	 */
	private CBaseRegistry itsRegister = null;
	private double itsWOffset, itsZOffset;
	private double itsHomePos, itsMinLimit, itsMaxLimit;
	/**
	 * Read as truncated ints, and only 1 counts as checked, so a stored 0 shows unchecked and is
	 * saved back as -1.0.
	 */
	private int itsWRetract, itsZRetract;
	private CAddressItem itsExtra6;
	/**
	 * Default tab title, kept if the resource lookup in jbInit fails before reaching the tab title
	 * key.
	 */
	private String itsTabTitle = "ZW Axis";
	/**
	 * Help IDs handed to widgets in setHelpIDs; the minimum and maximum limit controls share
	 * ID1203.
	 */
	private static final int ID1200 = 1200;
	private static final int ID1201 = 1201;
	private static final int ID1202 = 1202;
	private static final int ID1203 = 1203;
	private static final int ID1204 = 1204;
	private static final int ID1205 = 1205;
	private static final int ID1206 = 1206;
	CPanelWidget zPanel = new CPanelWidget();
	CLabelWidget zOffsetLbl = new CLabelWidget();
	CDynaTextFloat zOffsetTxtField = new CDynaTextFloat();
	TitledBorder titledBorder1;
	Border border1;
	TitledBorder titledBorder2;
	Border border2;
	CCheckBoxWidget zAxisRetractChkBox = new CCheckBoxWidget();
	CPanelWidget wPanel = new CPanelWidget();
	CTextFieldPopup_Alpha wAddressWidget;
	CLabelWidget axisAddressLbl = new CLabelWidget();
	CLabelWidget homePosLbl = new CLabelWidget();
	CDynaTextFloat homePosTxtField = new CDynaTextFloat();
	CLabelWidget offsetLbl = new CLabelWidget();
	CDynaTextFloat offsetTxtField = new CDynaTextFloat();
	CLabelWidget minLimitLbl = new CLabelWidget();
	CDynaTextFloat minLimitTxtField = new CDynaTextFloat();
	CLabelWidget maxLimitLbl = new CLabelWidget();
	CDynaTextFloat maxLimitTxtField = new CDynaTextFloat();
	CCheckBoxWidget xAxisRetractChkBox = new CCheckBoxWidget();
	
	public CPanel_MachType9M(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theOwner, theFrame);
		// Created before jbInit because jbInit configures, adds and positions this widget.
		wAddressWidget = new CTextFieldPopup_Alpha();		
		jbInit();
		setHelpIDs();
	}
	
	protected void cancelPanelDataUpdates()
	{
		// Discards edits by reloading everything from the stored file, which also replaces the
		// registry, so address changes made through onTextFieldChange are dropped too.
		initializePanel(itsOptFile);
	}
	
	protected void getPanelData()
	{
		// Each load builds a new registry from the file instead of reusing the previous one.
		itsRegister = new CMillRegistry(2);
		itsRegister.initRegisterItems(itsOptFile);
		itsHomePos = itsOptFile.getDblcomValue(795);
		itsMinLimit = itsOptFile.getDblcomValue(801);
		itsMaxLimit = itsOptFile.getDblcomValue(803);
		itsWOffset = itsOptFile.getDblcomValue(805);
		itsZOffset = itsOptFile.getDblcomValue(806);
		// The cast truncates the stored value, so 1.0 gives 1 and -1.0 gives -1.
		itsWRetract = (int)itsOptFile.getDblcomValue(791);
		itsZRetract = (int)itsOptFile.getDblcomValue(792);
	}
	
	/*
	 * Get the unique key that identifies the Panel
	 */
	public String getPanelKey()
	{
		return PANEL_KEY;		
	}
	
	/*
	 * Get the title of the Panel for display in the tab window control
	 */
	public String getPanelTitle()
	{
		return itsTabTitle;
	}
	
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		homePosTxtField.setText(CNumericUtils.doubleToText(itsHomePos));
		offsetTxtField.setText(CNumericUtils.doubleToText(itsWOffset));
		minLimitTxtField.setText(CNumericUtils.doubleToText(itsMinLimit));
		maxLimitTxtField.setText(CNumericUtils.doubleToText(itsMaxLimit));
		zOffsetTxtField.setText(CNumericUtils.doubleToText(itsZOffset));
		// Must follow getPanelData because it reads the Extra6 letter from the registry just
		// built.
		setupWidget();
		// The W panel's retract checkbox is the field named xAxisRetractChkBox.
		if (itsWRetract == 1)
			xAxisRetractChkBox.setSelected(true);
		else
			xAxisRetractChkBox.setSelected(false);

		if (itsZRetract == 1)
			zAxisRetractChkBox.setSelected(true);
		else
			zAxisRetractChkBox.setSelected(false);
		// Enables or disables calculator entry on the numeric fields using the owner's current
		// flag.
		turnOffCalc(itsOwner.getCalcFlag());
	}
	
	private void jbInit()
	{
		// Null layouts throughout, so every control is placed by the absolute rectangles below.
		setLayout(null);
		
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"W - Axis");
		border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));

		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Z - Axis");
		border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,5));

		zPanel.setLayout(null);

		wAddressWidget.setEditable(true);

		wPanel.setBorder(titledBorder1);
		// The Z panel gets the compound border with 5, 10, 5, 5 inner padding, while the W panel
		// gets only the titled border.
		zPanel.setBorder(border2);
		add(zPanel);
		zPanel.setBounds(new Rectangle(305, 25, 270, 120));
		zOffsetLbl.setText("Z - Axis Offset:");
		zPanel.add(zOffsetLbl);
		zOffsetLbl.setBounds(new Rectangle(15, 25, 119, 25));
		zPanel.add(zOffsetTxtField);
		zOffsetTxtField.setBounds(new Rectangle(135, 25, 110, 25));

		zAxisRetractChkBox.setText(" Axis retract");
		zPanel.add(zAxisRetractChkBox);
		zAxisRetractChkBox.setBounds(new Rectangle(15, 70, 140, 25));

		wPanel.setLayout(null);
		add(wPanel);
		wPanel.setBounds(new Rectangle(15, 25, 275, 250));
		axisAddressLbl.setText("Axis Address:");
		wPanel.add(axisAddressLbl);
		axisAddressLbl.setBounds(new Rectangle(15, 25, 124, 25));

		homePosLbl.setText("Home Position:");
		wPanel.add(homePosLbl);
		homePosLbl.setBounds(new Rectangle(15, 55, 124, 25));
		wPanel.add(homePosTxtField);
		homePosTxtField.setBounds(new Rectangle(140, 55, 110, 25));

		offsetLbl.setText("W - Axis Offset:");
		wPanel.add(offsetLbl);
		offsetLbl.setBounds(new Rectangle(15, 85, 124, 25));
		wPanel.add(offsetTxtField);
		offsetTxtField.setBounds(new Rectangle(140, 85, 110, 25));

		minLimitLbl.setText("Minimum Limit:");
		wPanel.add(minLimitLbl);
		minLimitLbl.setBounds(new Rectangle(15, 115, 124, 25));
		wPanel.add(minLimitTxtField);
		minLimitTxtField.setBounds(new Rectangle(140, 115, 110, 25));

		maxLimitLbl.setText("Maximum Limit:");
		wPanel.add(maxLimitLbl);
		maxLimitLbl.setBounds(new Rectangle(15, 145, 124, 25));
		wPanel.add(maxLimitTxtField);
		maxLimitTxtField.setBounds(new Rectangle(140, 145, 110, 25));

		xAxisRetractChkBox.setText(" Axis retract");
		wPanel.add(xAxisRetractChkBox);
		xAxisRetractChkBox.setBounds(new Rectangle(15, 200, 175, 25));

		wPanel.add(wAddressWidget);
		wAddressWidget.setBounds(new Rectangle(140, 23, 55, 24));
		
		// Localized texts replace the hard-coded ones; a missing key throws, and the empty catch
		// leaves that text and all later ones at their defaults.
		ResourceBundle aResources = ResourceManager.getResources();
	     try
		 {
			axisAddressLbl.setText(aResources.getString("CPanel_MachType9M.axisAddressLbl"));
		     homePosLbl.setText(aResources.getString("CPanel_MachType9M.homePosLbl"));
		     maxLimitLbl.setText(aResources.getString("CPanel_MachType9M.maxLimitLbl"));
		     minLimitLbl.setText(aResources.getString("CPanel_MachType9M.minLimitLbl"));
		     offsetLbl.setText(aResources.getString("CPanel_MachType9M.offsetLbl"));
		     xAxisRetractChkBox.setText(aResources.getString("CPanel_MachType9M.xAxisRetractChkBox"));
		     zAxisRetractChkBox.setText(aResources.getString("CPanel_MachType9M.zAxisRetractChkBox"));
		     zOffsetLbl.setText(aResources.getString("CPanel_MachType9M.zOffsetLbl"));
		     itsTabTitle = aResources.getString("CPanel_MachType9M.tabTitle");
			 titledBorder1.setTitle(aResources.getString("CPanel_MachType9M.titledBorder1"));
			 // The Z border title comes from a shared general key rather than a panel-specific
			 // one.
			 titledBorder2.setTitle(aResources.getString("General.zAxis"));
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * No action; the address item's format is instead copied from the Z axis item in
	 * onTextFieldChange.
	 */
	public void onFormatChange(CTextFieldPopup_Base theWidget)
	{
	}
	
	/**
	 * Called back by the address widget, which is the only widget this panel registers itself as
	 * owner of in setupWidget.
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget)
	{
		String aStr = wAddressWidget.getText();
		// An empty letter changes nothing here; savePanelData handles that case.
		if (aStr.compareTo("") != 0)
		{
			CAddressItem aItem = itsRegister.getExtra6();
			CAddressItem aZItem = itsRegister.getZAxis();
			int aPos = aZItem.getPosition();
			// Puts the item at the end position first and then moves it to the Z axis item's slot,
			// for example count 20 and Z at 3 gives position 20 and then a move to 3.
			aItem.setPosition(itsRegister.getAddressCount());
			itsRegister.moveAddress(aItem, aPos);
			aItem.setAddrDesc("ZW Axis Control");
			aItem.setLetter(theWidget.getText());
			// Format and spec are copied from the Z axis item so the new address matches it.
			aItem.setFormat(aZItem.getFormat());
			aItem.setSpec(aZItem.getSpec());
		}
	}
	
	protected void savePanelData()
	{
		itsOptFile.setDblcomValue(795, CNumericUtils.textToDouble(homePosTxtField.getText()));
		// Home position is also written to slot 807, which getPanelData never reads back.
		itsOptFile.setDblcomValue(807, CNumericUtils.textToDouble(homePosTxtField.getText()));
		itsOptFile.setDblcomValue(801, CNumericUtils.textToDouble(minLimitTxtField.getText()));
		itsOptFile.setDblcomValue(803, CNumericUtils.textToDouble(maxLimitTxtField.getText()));
		itsOptFile.setDblcomValue(805, CNumericUtils.textToDouble(offsetTxtField.getText()));
		itsOptFile.setDblcomValue(806, CNumericUtils.textToDouble(zOffsetTxtField.getText()));
		// Checked saves 1.0 and unchecked saves -1.0, matching the load test that only 1 means
		// checked.
		if (xAxisRetractChkBox.isSelected())
			itsOptFile.setDblcomValue(791, 1.0);
		else
			itsOptFile.setDblcomValue(791, -1.0);
		if (zAxisRetractChkBox.isSelected())
			itsOptFile.setDblcomValue(792, 1.0);
		else
			itsOptFile.setDblcomValue(792, -1.0);
		
		String aStr = wAddressWidget.getText();
		// A non-empty letter only updates the item's letter; its position was already set when the
		// text changed.
		if (aStr.compareTo("") != 0)
		{
			itsRegister.getExtra6().setLetter(aStr);			
		}
		else
		{
			// An empty letter moves the item to fixed position 53 and re-sorts the addresses.
			itsRegister.getExtra6().setPosition(53);
			itsRegister.sortAddresses();
		}
		// Runs in both branches, so registry changes are always persisted with the rest of the
		// panel.
		itsRegister.saveAllAddresses();
	}
	
	/*
	 * Sets the Help IDs for the widgets on this panel.
	 */
	private void setHelpIDs()
	{
		wAddressWidget.setHelpID(ID1200);
		axisAddressLbl.setHelpID(ID1200);
		homePosTxtField.setHelpID(ID1201);
		offsetTxtField.setHelpID(ID1202);
		minLimitTxtField.setHelpID(ID1203);
		maxLimitTxtField.setHelpID(ID1203);
		homePosLbl.setHelpID(ID1201);
		offsetLbl.setHelpID(ID1202);
		minLimitLbl.setHelpID(ID1203);
		maxLimitLbl.setHelpID(ID1203);
		xAxisRetractChkBox.setHelpID(ID1204);
		zOffsetTxtField.setHelpID(ID1205);
		zAxisRetractChkBox.setHelpID(ID1206);
	}
	
	protected void setVariablesToNull()
	{
	}
	
	/*
	 * Adds this panel to the Help system
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		// Registers help through the frame field set by the base class, not through the parameter.
		itsFrame.addHelpForPanel(this, "CPanel_MachType9M");
	}
	
	private void setupWidget()
	{
		wAddressWidget.initializeButtons(true);
		wAddressWidget.setOneButton(27, false);
		itsRegister.getExtra6().getLetter();
		// The widget starts with the letter currently stored in the registry for Extra6.
		wAddressWidget.setInitialValue(itsRegister.getExtra6().getLetter());
		// Set last, so callbacks reach onTextFieldChange only after the initial value is in place.
		wAddressWidget.setOwner(this);
	}
	
	protected void turnOffCalc(boolean theVal)
	{
		// Passes the flag unchanged to the five numeric fields; the address widget and checkboxes
		// are not affected.
		homePosTxtField.setIsCalcOn(theVal, itsFrame);
		offsetTxtField.setIsCalcOn(theVal, itsFrame);
		minLimitTxtField.setIsCalcOn(theVal, itsFrame);
		maxLimitTxtField.setIsCalcOn(theVal, itsFrame);
		zOffsetTxtField.setIsCalcOn(theVal, itsFrame);
	}
}
