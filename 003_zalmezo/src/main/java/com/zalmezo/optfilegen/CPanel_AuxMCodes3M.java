/*
 * Edits the clamping M-codes in an option file, either one code for all axes (intcom 4320) or six
 * per-axis codes for X, Y, Z, A, B and C (intcoms 4321–4326). The constructor builds the widgets,
 * jbInit lays them out and loads their text, and then the checkbox listener and help IDs are
 * attached. initializePanel, also used by cancelPanelDataUpdates, reads the intcoms into fields
 * through getPanelData, and setClampingCodes uses those fields to pick the mode and fill every
 * field. The checkbox listener switches the mode on screen, and savePanelData writes back the
 * codes for whichever mode the checkbox shows. initializePanel must run before savePanelData,
 * because it sets itsOptFile.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_AuxMCodes3M extends CPanel_Base implements ITextFieldPopupOwner 
{
	/**
	 * Help ID for the single-code checkbox and field; ID1951 below covers every per-axis label and
	 * field (see setHelpIDs).
	 */
	private static final int ID1950 = 1950;
	private static final int ID1951 = 1951;
	private static final String PANEL_KEY = "AuxMCodes3M";
	CLabelWidget aAxisLbl;
	CTextFieldPopup_Numeric aAxisTxtField;
	CLabelWidget bAxisLbl;
	CTextFieldPopup_Numeric bAxisTxtField;
	Border border1;
	CLabelWidget cAxisLbl;
	CTextFieldPopup_Numeric cAxisTxtField;
	CPanelWidget clampingPanel;
	FlowLayout flowLayout1;
	GridLayout gridLayoutLabelPanel;
	GridLayout gridLayoutTxtFieldPanel;
	CCheckBoxWidget individualChkBox;
	/**
	 * Per-axis codes read from intcoms 4321–4326 in X, Y, Z, A, B, C order; they are only used to
	 * seed the fields in setClampingCodes.
	 */
	private int itsClampA;
	private int itsClampB;
	private int itsClampC;
	private int itsClampX;
	private int itsClampY;
	private int itsClampZ;
	/**
	 * Single clamping code from intcom 4320; only a value above zero selects single-code mode when
	 * the panel is loaded.
	 */
	private int itsIndClamp;
	/**
	 * Default tab title, replaced in jbInit if the resource lookups reach that key without
	 * throwing.
	 */
	private String itsTabTitle = "Clamping";
	CPanelWidget labelPanel;
	CLabelWidget mCodeLbl;
	CPanelWidget mCodePanel;
	CTextFieldPopup_Numeric mCodeTxtField;
	TitledBorder titledBorder2;
	CPanelWidget txtFieldPanel;
	CLabelWidget xAxisLbl;
	CTextFieldPopup_Numeric xAxisTxtField;
	CLabelWidget yAxisLbl;
	CTextFieldPopup_Numeric yAxisTxtField;
	CLabelWidget zAxisLbl;
	CTextFieldPopup_Numeric zAxisTxtField;

	/* Constructor
	 ******************************************************************************************************************************/
	public CPanel_AuxMCodes3M(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		/************************************************************
		 * Panel constructor initializes panel components
		 ************************************************************/
		super(theOwner, theFrame);
		
		// Every widget and layout must exist before jbInit, which sizes them, sets their text and
		// adds them to the panels.
		clampingPanel = new CPanelWidget();
		individualChkBox = new CCheckBoxWidget();
		mCodeLbl = new CLabelWidget();
		mCodeTxtField = new CTextFieldPopup_Numeric();
		xAxisLbl = new CLabelWidget();
		yAxisLbl = new CLabelWidget();
		zAxisLbl = new CLabelWidget();
		aAxisLbl = new CLabelWidget();
		bAxisLbl = new CLabelWidget();
		cAxisLbl = new CLabelWidget();
		xAxisTxtField = new CTextFieldPopup_Numeric();
		yAxisTxtField = new CTextFieldPopup_Numeric();
		zAxisTxtField = new CTextFieldPopup_Numeric();
		aAxisTxtField = new CTextFieldPopup_Numeric();
		bAxisTxtField = new CTextFieldPopup_Numeric();
		cAxisTxtField = new CTextFieldPopup_Numeric();
		labelPanel = new CPanelWidget();
		txtFieldPanel = new CPanelWidget();
		mCodePanel = new CPanelWidget();
		flowLayout1 = new FlowLayout();
		gridLayoutLabelPanel = new GridLayout();
		gridLayoutTxtFieldPanel = new GridLayout();
		
		jbInit();
		
		/* Add checkbox listener */
		individualChkBox.addItemListener(new CIndClampingEH());
		
		/* Set help for panel */
		setHelpIDs();
	}

	/* Cancel changes
	 ******************************************************************************************************************************/
	protected void cancelPanelDataUpdates()
	{
		// Drops unsaved edits by reloading the stored intcoms from the owner's option file and
		// reseeding every widget; nothing is written back.
		initializePanel(itsOwner.getOptFile());
	}

	/* Enable or disable the individual axis clamping codes
	 ****************************************************************************************************************/
	private void enableCodes(boolean isEnabled)
	{
		// Sets both the enabled state and popup editability, so a disabled axis field can't be
		// changed through its popup either. The single M-code field is left alone; callers switch
		// its visibility.
		xAxisLbl.setEnabled(isEnabled);
		yAxisLbl.setEnabled(isEnabled);
		zAxisLbl.setEnabled(isEnabled);
		aAxisLbl.setEnabled(isEnabled);
		bAxisLbl.setEnabled(isEnabled);
		cAxisLbl.setEnabled(isEnabled);
		xAxisTxtField.setEnabled(isEnabled);
		xAxisTxtField.setPopupEditable(isEnabled);
		yAxisTxtField.setEnabled(isEnabled);
		yAxisTxtField.setPopupEditable(isEnabled);
		zAxisTxtField.setEnabled(isEnabled);
		zAxisTxtField.setPopupEditable(isEnabled);
		aAxisTxtField.setEnabled(isEnabled);
		aAxisTxtField.setPopupEditable(isEnabled);
		bAxisTxtField.setEnabled(isEnabled);
		bAxisTxtField.setPopupEditable(isEnabled);
		cAxisTxtField.setEnabled(isEnabled);
		cAxisTxtField.setPopupEditable(isEnabled);
		
		/* Repaint panel */
		clampingPanel.updateUI();
	}

	/* Return parent JFrame
	 ******************************************************************************************************************************/
	public JFrame getFrame()
	{
		return itsFrame;
	}

	/* Get all panel options from option file
	 ****************************************************************************************************************/
	protected void getPanelData()
	{
		// Reads through itsOptFile, so initializePanel assigns it before calling this.
		itsIndClamp = itsOptFile.getIntcomValue(4320);
		itsClampX = itsOptFile.getIntcomValue(4321);
		itsClampY = itsOptFile.getIntcomValue(4322);
		itsClampZ = itsOptFile.getIntcomValue(4323);
		itsClampA = itsOptFile.getIntcomValue(4324);
		itsClampB = itsOptFile.getIntcomValue(4325);
		itsClampC = itsOptFile.getIntcomValue(4326);
	}

	/* Return panel key
	 ******************************************************************************************************************************/	
	public String getPanelKey()
	{
		return PANEL_KEY;
	}
	
	/* Return panel title
	 ******************************************************************************************************************************/
	public String getPanelTitle()
	{
		return itsTabTitle;
	}

	/* Initialize all panel components to previously specified parameters
	 ******************************************************************************************************************************/
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		/************************************************************
		 * Initialize variables and obtain source values needed
		 * 
		 * itsIndClamp = Single clamping code
		 * itsClampX - itsClampC = Individual clamping codes for
		 *   the specified axis
		 ***********************************************************/
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		// Fills the clamp fields that setClampingCodes reads next; reversing these two calls would
		// show stale values.
		getPanelData();
		
		/* Initialize components */
		setClampingCodes();
		
		/* Turn off calculator if needed */
		turnOffCalc(itsOwner.getCalcFlag());
	}
	
	/* initializations
	 ******************************************************************************************************************************/
	private void jbInit() 
	{
		// Null layout, so each child is placed only by the explicit bounds set below.
		setLayout(null);

		/* clamping Panel */
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Clamping");
		// Nests an empty border inside the titled etched border, adding 5 pixels of padding at the
		// top, 5 at the bottom, 10 on the left and 5 on the right.
		border1 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,5));
		clampingPanel.setBorder(border1);
		clampingPanel.setLayout(null);
		mCodePanel.setBounds(new Rectangle(15, 25, 440, 30));
		mCodeTxtField.setPreferredSize(new Dimension(50, 25));
		mCodePanel.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		// The label panel and the text-field panel share y 70, height 175, six rows and vgap 2, so
		// each label lines up with its field. With no insets, (175 − 5×2) / 6 gives rows of about
		// 27 pixels.
		labelPanel.setBounds(new Rectangle(25, 70, 115, 175));
		labelPanel.setLayout(gridLayoutLabelPanel);
		gridLayoutLabelPanel.setRows(6);
		gridLayoutLabelPanel.setVgap(2);
		txtFieldPanel.setBounds(new Rectangle(150, 70, 55, 175));
		txtFieldPanel.setLayout(gridLayoutTxtFieldPanel);
		gridLayoutTxtFieldPanel.setRows(6);
		gridLayoutTxtFieldPanel.setVgap(2);
		this.add(clampingPanel);
		clampingPanel.setBounds(new Rectangle(25, 25, 476, 275));
		individualChkBox.setPreferredSize(new Dimension(265, 25));
		individualChkBox.setText(" All axes clamped with single code");
		mCodeLbl.setPreferredSize(new Dimension(65, 25));
		mCodeLbl.setText("M-Code:");
		xAxisLbl.setText("X-Axis M-Code:");
		yAxisLbl.setText("Y-Axis M-Code:");
		zAxisLbl.setText("Z-Axis M-Code:");
		aAxisLbl.setText("A-Axis M-Code:");
		bAxisLbl.setText("B-Axis M-Code:");
		cAxisLbl.setText("C-Axis M-Code:");
		clampingPanel.add(mCodePanel, null);
		mCodePanel.add(individualChkBox, null);
		mCodePanel.add(mCodeLbl, null);
		mCodePanel.add(mCodeTxtField, null);
		clampingPanel.add(labelPanel, null);
		labelPanel.add(xAxisLbl, null);
		labelPanel.add(yAxisLbl, null);
		labelPanel.add(zAxisLbl, null);
		labelPanel.add(aAxisLbl, null);
		labelPanel.add(bAxisLbl, null);
		labelPanel.add(cAxisLbl, null);
		clampingPanel.add(txtFieldPanel, null);
		txtFieldPanel.add(xAxisTxtField, null);
		txtFieldPanel.add(yAxisTxtField, null);
		txtFieldPanel.add(zAxisTxtField, null);
		txtFieldPanel.add(aAxisTxtField, null);
		txtFieldPanel.add(bAxisTxtField, null);
		txtFieldPanel.add(cAxisTxtField, null);
		
		/* Load widget titles specified in resource bundle */
    	ResourceBundle aResources = ResourceManager.getResources();
    	// Resource text replaces the hard-coded text above. All lookups share one try block, so if
    	// one throws, the ones after it are skipped and those widgets, and itsTabTitle, keep their
    	// defaults.
    	try
    	{
    		aAxisLbl.setText(aResources.getString("CPanel_AuxMCodes3M.aAxisLbl"));
    		bAxisLbl.setText(aResources.getString("CPanel_AuxMCodes3M.bAxisLbl"));
    		cAxisLbl.setText(aResources.getString("CPanel_AuxMCodes3M.cAxisLbl"));
    		individualChkBox.setText(aResources.getString("CPanel_AuxMCodes2M.individualChkBox"));
    		mCodeLbl.setText(aResources.getString("CPanel_AuxMCodes3M.mCodeLbl"));
    		xAxisLbl.setText(aResources.getString("CPanel_AuxMCodes3M.xAxisLbl"));
    		yAxisLbl.setText(aResources.getString("CPanel_AuxMCodes3M.yAxisLbl"));
    		zAxisLbl.setText(aResources.getString("CPanel_AuxMCodes3M.zAxisLbl"));
    		itsTabTitle = aResources.getString("CPanel_AuxMCodes2M.tabTitle");
    		titledBorder2.setTitle(aResources.getString("CPanel_AuxMCodes2M.titledBorder2"));
        }
        catch (Exception e) {}
	}
	
	/* Called when the format of a numerical text widget is changed 
	 ******************************************************************************************************************************/
	public void onFormatChange(CTextFieldPopup_Base theWidget) {}
	
	/* Called when a change occurs in a widget
	 ******************************************************************************************************************************/
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {}

	/* Save specified panel options into option file before switching or exiting panel
	 ****************************************************************************************************************/
	protected void savePanelData()
	{
		String aStr;
		int aPrv;
		
		// The checkbox state, not itsIndClamp, decides which intcoms are written.
		if (individualChkBox.isSelected())
		{
			/* Save single clamping code */
			aStr = mCodeTxtField.getText();
			aPrv = mCodeTxtField.getPrvVal();
			// Each value is built from the field's text and its previous value. If 0 is entered
			// here, the next load opens in per-axis mode, since only values above zero select
			// single-code mode.
			itsOptFile.setIntcomValue(4320, CNumericUtils.convertNumWidgetVal(aStr, aPrv));
		}
		else
		{
			// Clearing 4320 is what makes setClampingCodes pick per-axis mode on the next load. In
			// the other branch 4321–4326 are not written and keep their stored values.
			itsOptFile.setIntcomValue(4320, 0);
			
			aStr = xAxisTxtField.getText();
			aPrv = xAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue(4321, CNumericUtils.convertNumWidgetVal(aStr, aPrv));
			
			aStr = yAxisTxtField.getText();
			aPrv = yAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue(4322, CNumericUtils.convertNumWidgetVal(aStr, aPrv));
			
			aStr = zAxisTxtField.getText();
			aPrv = zAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue(4323, CNumericUtils.convertNumWidgetVal(aStr, aPrv));
			
			aStr = aAxisTxtField.getText();
			aPrv = aAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue(4324, CNumericUtils.convertNumWidgetVal(aStr, aPrv));
			
			aStr = bAxisTxtField.getText();
			aPrv = bAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue(4325, CNumericUtils.convertNumWidgetVal(aStr, aPrv));
			
			aStr = cAxisTxtField.getText();
			aPrv = cAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue(4326, CNumericUtils.convertNumWidgetVal(aStr, aPrv));
		}
	}
	
	/* Set appropriate clamping codes based on values
	 ****************************************************************************************************************/
	private void setClampingCodes()
	{
		/*****************************************************
		 * If a single code is specified, show that field
		 * and disable the axis codes. Otherwise, hide the
		 * single code field and enable the axis codes
		 *****************************************************/
		if (itsIndClamp > 0)
		{
			// A single code above zero shows the M-code field and locks the axis fields. For
			// example, 4320 = 8 shows 8 with the axes disabled, while 0 or a negative value hides
			// the field and enables the axes.
			enableCodes(false);
			mCodeLbl.setVisible(true);
			mCodeTxtField.setVisible(true);
			individualChkBox.setSelected(true);
		}
		else
		{
			mCodeTxtField.setVisible(false);
			mCodeLbl.setVisible(false);
			enableCodes(true);
			individualChkBox.setSelected(false);
		}
		
		/* Set clamping code values */
		mCodeTxtField.initializeButtons(true);
		// All seven fields are seeded in either mode, so hidden or disabled fields still hold
		// their stored codes when the checkbox is toggled. setOwner routes the popup callbacks to
		// this panel's onFormatChange and onTextFieldChange, which are both empty.
		mCodeTxtField.setInitialValue(itsIndClamp);
		mCodeTxtField.setOwner(this);
		
		xAxisTxtField.initializeButtons(true);
		xAxisTxtField.setInitialValue(itsClampX);
		xAxisTxtField.setOwner(this);
		
		yAxisTxtField.initializeButtons(true);
		yAxisTxtField.setInitialValue(itsClampY);
		yAxisTxtField.setOwner(this);
		
		zAxisTxtField.initializeButtons(true);
		zAxisTxtField.setInitialValue(itsClampZ);
		zAxisTxtField.setOwner(this);
		
		aAxisTxtField.initializeButtons(true);
		aAxisTxtField.setInitialValue(itsClampA);
		aAxisTxtField.setOwner(this);
		
		bAxisTxtField.initializeButtons(true);
		bAxisTxtField.setInitialValue(itsClampB);
		bAxisTxtField.setOwner(this);
		
		cAxisTxtField.initializeButtons(true);
		cAxisTxtField.setInitialValue(itsClampC);
		cAxisTxtField.setOwner(this);
	}
	
	/* Set help IDs for specific help messages
	 ******************************************************************************************************************************/
	private void setHelpIDs()
	{
		// Groups help by mode: the checkbox and single field share ID1950, and every per-axis
		// label and field shares ID1951.
		individualChkBox.setHelpID(ID1950);
		mCodeTxtField.setHelpID(ID1950);
		xAxisTxtField.setHelpID(ID1951);
		yAxisTxtField.setHelpID(ID1951);
		zAxisTxtField.setHelpID(ID1951);
		aAxisTxtField.setHelpID(ID1951);
		bAxisTxtField.setHelpID(ID1951);
		cAxisTxtField.setHelpID(ID1951);
		xAxisLbl.setHelpID(ID1951);
		yAxisLbl.setHelpID(ID1951);
		zAxisLbl.setHelpID(ID1951);
		aAxisLbl.setHelpID(ID1951);
		bAxisLbl.setHelpID(ID1951);
		cAxisLbl.setHelpID(ID1951);
	}

	/* Nothing to release for this panel
	 *****************************************************************************************************************/
	protected void setVariablesToNull()
	{
	}

	/* Set up help for this panel
	 ******************************************************************************************************************************/
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		// Registers help for this panel under the key "CPanel_AuxMCodes2M" rather than PANEL_KEY.
		itsFrame.addHelpForPanel(this, "CPanel_AuxMCodes2M");
	}

	/* Calculator is not used on this panel
	 ******************************************************************************************************************************/
	protected void turnOffCalc(boolean theVal)
	{}
	
	/**********************************************************
	 * Check to see if the user wants a single clamping code
	 **********************************************************/
	class CIndClampingEH implements ItemListener
	{
		/**
		 * Applies the same show, hide and enable switch as setClampingCodes, but on a user toggle,
		 * and leaves the clamp fields and option file untouched until savePanelData runs.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			// When checked after loading with 4320 = 0, the single field is seeded with 1, so
			// saving right away stores 1 and keeps single-code mode. itsIndClamp only changes on
			// reload, so after a nonzero load a re-check keeps whatever the field holds.
			if (individualChkBox.isSelected())
			{
				mCodeTxtField.setVisible(true);
				mCodeLbl.setVisible(true);
				enableCodes(false);
				
				/* Single value has not yet been set, so mark it as 1 */
				if (itsIndClamp == 0)
					mCodeTxtField.setInitialValue(1);
			}
			else
			{
				// Unchecking only hides the single field; its text stays, but savePanelData then
				// writes 0 to 4320 instead.
				mCodeTxtField.setVisible(false);
				mCodeLbl.setVisible(false);
				enableCodes(true);
			}
		}
	}
}
