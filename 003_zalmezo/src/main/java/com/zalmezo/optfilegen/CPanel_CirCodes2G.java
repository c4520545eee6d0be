/*
 * Edits two option-file settings, a radius register address and a modal flag, on a Swing panel
 * with fixed positions. The constructor builds the widgets once through jbInit. initializePanel
 * then reads the values through getPanelData and pushes them into the widgets. While the user
 * types, onTextFieldChange keeps itsAddress in step with the text field. savePanelData writes the
 * address to slot 2067 and writes the checkbox to slot 2066 as 71 or 72. cancelPanelDataUpdates
 * and savePanelData both use itsOptFile, so initializePanel must have run first.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CPanel_CirCodes2G extends CPanel_Base
	implements ITextFieldPopupOwner
{
	/**
	 * Help IDs: 1780 is shared by the address label and its field, and 1781 belongs to the modal
	 * checkbox.
	 */
	private static final int ID1780 = 1780;
	private static final int ID1781 = 1781;

	private static final String PANEL_KEY = "CirCodes2G";

	CLabelWidget addressLbl;
	CPanelWidget addressPanel;
	CTextFieldPopup_Alpha addressTxtField;


	Border border1;
	EtchedBorder etchedBorder1;
	FlowLayout flowLayout1;
	FlowLayout flowLayout2;
	GridLayout gridLayoutRadiusAddr;

	/**
	 * Holds the address as a number; CNumericUtils converts it to field text when loading and back
	 * from text on each edit.
	 */
	private int itsAddress;
	/**
	 * Raw value read from slot 2066; only 71 ticks the checkbox.
	 */
	private int itsModal;
	private String itsTabTitle = "Radius Modifier";

	CCheckBoxWidget modalChkBox;
	CPanelWidget modalPanel;
	JPanel radiusGrp = new JPanel();



	TitledBorder titledBorder1;


	public CPanel_CirCodes2G(COptionFileGenFrame theFrame,
	                         COptFileDocument theOwner)
	{
		super(theOwner, theFrame);

		addressLbl = new CLabelWidget();
		addressTxtField = new CTextFieldPopup_Alpha();
		modalChkBox = new CCheckBoxWidget();
		addressPanel = new CPanelWidget();
		modalPanel = new CPanelWidget();

		etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
		titledBorder1 = new TitledBorder(etchedBorder1);
		gridLayoutRadiusAddr = new GridLayout();

		flowLayout1 = new FlowLayout();
		flowLayout2 = new FlowLayout();

		jbInit();

		setHelpIDs();
	}

	/**
	 * Reloading re-reads the current itsOptFile, so any unsaved checkbox state and any edited
	 * itsAddress are overwritten.
	 */
	protected void cancelPanelDataUpdates()
	{
		initializePanel(itsOptFile);
	}

	public JFrame getFrame()
	{
		return itsFrame;
	}

	protected void getPanelData()
	{
		itsModal = itsOptFile.getIntcomValue(2066);

		itsAddress = itsOptFile.getIntcomValue(2067);
		// A stored 0 is replaced by 18, so the field shows 18. Saving without an edit then writes
		// 18 back to slot 2067.
		if (itsAddress == 0)
			itsAddress = 18;
	}

	public String getPanelKey()
	{
		return PANEL_KEY;
	}

	public String getPanelTitle()
	{
		return itsTabTitle;
	}

	protected void initializePanel(CBaseOptFile theOptFile)
	{
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();

		// Must follow getPanelData, because it formats the itsAddress just read.
		setupAddressWidget();

		// Modal checkbox
		if (itsModal == 71)
		{
			modalChkBox.setSelected(true);
		}
		else
		{
			modalChkBox.setSelected(false);
		}

		turnOffCalc(itsOwner.getCalcFlag());
	}

	private void jbInit()
	{
		// With no layout manager, radiusGrp is placed only by its setBounds below.
		setLayout(null);

		titledBorder1.setBorder(
			BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)));
		titledBorder1.setTitle("Radius Address");

		border1 =
			BorderFactory.createCompoundBorder(
				titledBorder1,
				BorderFactory.createEmptyBorder(5, 10, 0, 0));
		radiusGrp.setBorder(border1);
		radiusGrp.setLayout(gridLayoutRadiusAddr);
		gridLayoutRadiusAddr.setHgap(0);
		// Two rows, filled in the order added: the address row first, then the modal row.
		gridLayoutRadiusAddr.setRows(2);
		gridLayoutRadiusAddr.setVgap(5);
		modalPanel.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		addressPanel.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.LEFT);

		add(radiusGrp);
		radiusGrp.setBounds(new Rectangle(40, 40, 300, 120));

		addressLbl.setPreferredSize(new Dimension(180, 25));
		addressTxtField.setPreferredSize(new Dimension(50, 25));
		addressLbl.setText("Radius Register Address:");

		modalChkBox.setText(" Radius code modal");

		radiusGrp.add(addressPanel, null);
		addressPanel.add(addressLbl, null);
		addressPanel.add(addressTxtField, null);
		radiusGrp.add(modalPanel, null);

		modalPanel.add(modalChkBox, null);

		ResourceBundle aResources = ResourceManager.getResources();

		// Resource texts replace the English defaults set above. A missing key leaves the texts
		// already applied in place, and later keys in this block stay at their defaults, including
		// itsTabTitle.
		try
		{
			addressLbl.setText(
				aResources.getString("CPanel_CirCodes2G.addressLbl"));
			modalChkBox.setText(
				aResources.getString("CPanel_CirCodes2G.modalChkBox"));
			itsTabTitle =
					aResources.getString("CPanel_CirCodes2G.tabTitle");
			titledBorder1.setTitle(
				aResources.getString("CPanel_CirCodes2G.titledBorder1"));
		}
		catch (Exception anE)
		{
			// Do nothing
		}
	}

	public void onEditValue(CTextFieldPopup_Base theWidget)
	{
	}

	public void onFormatChange(CTextFieldPopup_Base theWidget)
	{
	}

	/**
	 * The address field is the only widget that has this panel as owner, so theWidget is not
	 * checked; savePanelData relies on itsAddress being current.
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget)
	{
		itsAddress =
			CNumericUtils.textToAlphaCode(addressTxtField.getText());
	}

	protected void savePanelData()
	{
		itsOptFile.setIntcomValue(2067, itsAddress);

		// The checkbox is read at save time, unlike the address, which was captured during
		// editing.
		if (modalChkBox.isSelected())
		{
			itsOptFile.setIntcomValue(2066, 71);
		}
		else
		{
			itsOptFile.setIntcomValue(2066, 72);
		}
	}

	private void setHelpIDs()
	{
		addressTxtField.setHelpID(ID1780);
		addressLbl.setHelpID(ID1780);
		modalChkBox.setHelpID(ID1781);
	}

	protected void setVariablesToNull()
	{
	}

	private void setupAddressWidget()
	{
		addressTxtField.setButtons(itsOwner.getEnabledAddresses());
		addressTxtField.setOneButton(26, true);
		// Makes this panel the field's owner, which is how onTextFieldChange is reached.
		addressTxtField.setOwner(this);
		addressTxtField.setInitialValue(
				CNumericUtils.alphaCodeToText(itsAddress));
	}

	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		// Machine type 1 uses the "CPanel_CirCodes2G" help key, and every other type uses the "b"
		// variant.
		if (itsMachType_Gen == 1)
		{
			itsFrame.addHelpForPanel(this, "CPanel_CirCodes2G");
		}
		else
		{
			itsFrame.addHelpForPanel(this, "CPanel_CirCodes2Gb");
		}
	}

	protected void turnOffCalc(boolean theVal)
	{
	}
}
