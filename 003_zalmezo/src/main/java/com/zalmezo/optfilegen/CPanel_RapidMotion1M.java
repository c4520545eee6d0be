/*
 * Implements a Swing settings panel that edits the rapid-motion values of an option file:
 * positioning prep codes, the rapid address and its value and format, short-traverse distance and
 * feedrate, positioning velocity, the feedrate prep code, a redundant-F flag and the motion-order
 * choice. initializePanel loads stored values into the fields through getPanelData, then four
 * set*Section methods push those fields into the widgets. savePanelData writes the widget contents
 * back, and cancelPanelDataUpdates reloads them. While the user edits, onTextFieldChange keeps the
 * rapid-value controls in step with the address, and onFormatChange holds a newly chosen format in
 * itsFmt until the next save. getPanelData must run before any section setter or save, because
 * those use itsCodes and the prep-code items it creates.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_RapidMotion1M
	extends CPanel_Base
	implements ITextFieldPopupOwner
{
	private static final int G = 7;

	/**
	 * Help-topic ids used only by setHelpIDs, which gives each field and its label the same id so
	 * help is the same for either.
	 */
	private static final int ID1740 = 1740; // Position Code
	private static final int ID1741 = 1741; // Position Z Code
	private static final int ID1742 = 1742; // Modal Checkbox
	private static final int ID1743 = 1743; // Rapid Address
	private static final int ID1744 = 1744; // Format Button
	private static final int ID1745 = 1745; // Rapid Value Text Box
	private static final int ID1746 = 1746; // Min Dist Text Box
	private static final int ID1747 = 1747; // Feedrate Txt Box
	private static final int ID1748 = 1748; // Pos Velocity Text Box
	private static final int ID1749 = 1749; // Prep Code
	private static final int ID1750 = 1750; // Reduntant Checkbox
	private static final int ID1751 = 1751; // Motion Combo Box
	// //////////////////////////////////////////
	// VARIABLES
	// //////////////////////////////////////////
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;
	/**
	 * Rebuilt from the current option file on every getPanelData call, and used both to create the
	 * prep-code items and to save them back.
	 */
	private CPrepCodes itsCodes;
	private CPrepCodeItem itsPosCode;
	private CPrepCodeItem itsPosZCode;

	/**
	 * Raw stored modal value: setPositionSection ticks the modal box only for 71, and
	 * savePanelData writes back 71 or 72.
	 */
	private int itsModal;
	/**
	 * Alpha code of the rapid address letter, kept up to date by onTextFieldChange on each popup
	 * change and set to -64 when the address is empty.
	 */
	private int itsRapidAdd;
	/**
	 * Equals NONE when the file holds no rapid value, which leaves the "enter rapid value" box
	 * unticked on load.
	 */
	private double itsRapidVal;
	private double itsMinDist;
	private double itsFeedrate;
	private double itsPosVelocity;
	private int itsPrepCode;
	/**
	 * Inverted flag: 0 ticks the redundant-F box and 1 leaves it clear, matching what
	 * savePanelData writes.
	 */
	private int itsRedundant;
	private int itsMotion;

	/**
	 * Address format code, changed only by the format dialog in onFormatChange and written
	 * unchanged by savePanelData.
	 */
	private int itsFmt;
	/**
	 * Marker stored in place of a rapid value when none is entered; setRapidAddressSection
	 * compares against it exactly, so the saved number must match bit for bit.
	 */
	private static final double NONE = 999999.0;
	private static final String PANEL_KEY = "RapidMotion1M";

	/**
	 * English default, replaced in jbInit when the resource bundle supplies the tabTitle key.
	 */
	private String itsTabTitle = "Rapid Motion";

	//Construct the panel
	public CPanel_RapidMotion1M(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		// The widget fields are instance initializers, so they already exist when jbInit lays them
		// out. No option-file values are loaded here; the widgets stay empty until initializePanel
		// runs.
		super(theOwner, theFrame);
		itsMainFunctionPanel = true;
		jbInit();
		enterValueChkBox.addActionListener(new CenterValueListener());
		fmtButton.addActionListener(new CformatButtonEH());
		motionCombo.addActionListener(new CMotionEH());
		setupComboBox();
		setHelpIDs();
	}

	/**
	  cancelPanelDataUpdates - Cancels user changes.
	 */
	protected void cancelPanelDataUpdates()
	{
		// Reloading from the owner's option file rebuilds every field from stored values, so
		// unsaved edits are lost, including a format picked in the dialog.
		initializePanel(itsOwner.getOptFile());
		// initializePanel only disables the rapid-value controls when the address is empty and
		// does not untick the box there. Reloading could therefore leave a ticked box and an old value
		// from before the cancel, so both are reset here.
		if (rapidAddressWidget.getText().compareTo("") == 0)
		{
			enterValueChkBox.setSelected(false);
			rapidValueTxtField.setText("0");
		}
	}

	/**
	 * English fallback labels, appended to the given model and returned. They must stay in the
	 * same order as the combo1..combo6 keys, because the selected index is the value stored.
	 */
	private DefaultComboBoxModel comboModelBackup(DefaultComboBoxModel theModel)
	{
		theModel.addElement( "      XY rotary then Z ...... Z then XY rotary");
		theModel.addElement( "None (e.g., XYZ rotary ...... XYZ rotary)");
		theModel.addElement( " XY then rotary then Z ...... Z then XY then rotary");
		theModel.addElement( " XY then rotary then Z ...... Z then rotary then XY");
		theModel.addElement( " Rotary then XY then Z ...... Z then rotary then XY");
		theModel.addElement( " Rotary then XY then Z ...... Z then XY then rotary");	
		return theModel;
	}
	
	public JFrame getFrame()
	{
		return itsFrame;
	}

	/**
	 * Copies stored values into fields; nothing touches widgets here. Prep-code item 18 backs the
	 * XY positioning widget and 19 the Z widget. Velocity is read only from slot 107, though
	 * savePanelData writes it to three slots.
	 */
	protected void getPanelData()
	{
		itsCodes = new CPrepCodes(itsOptFile);
		itsPosCode = itsCodes.createPrepCode(18);
		itsPosZCode = itsCodes.createPrepCode(19);

		itsModal = itsOptFile.getIntcomValue(1922);
		itsRapidAdd = itsOptFile.getIntcomValue(2073);
		itsRedundant = itsOptFile.getIntcomValue(1848);
		itsPrepCode = itsOptFile.getIntcomValue(1862);
		itsMotion = itsOptFile.getIntcomValue(1870);

		itsFmt = itsOptFile.getIntcomValue(860);
		itsMinDist = itsOptFile.getDblcomValue(425);
		itsFeedrate = itsOptFile.getDblcomValue(426);
		itsPosVelocity = itsOptFile.getDblcomValue(107);
		itsRapidVal = itsOptFile.getDblcomValue(424);

	}

	/**
	 *@return String Panel key.
	 */
	public String getPanelKey()
	{
		return PANEL_KEY;
	}

	/**
	 *@return String Panel title.
	 */
	public String getPanelTitle()
	{
		return itsTabTitle;
	}

	/**
	 * Limits the feedrate prep-code popup to the codes read from prep codes 27, 28 and 29, plus
	 * 101 and 102. A value of -32767 is skipped, negatives are made positive, and values above 99
	 * go into a list behind the 100 button. Example: 27 gives -94 and 28 gives 120, so button 94
	 * is enabled and the list holds [120].
	 */
	private void initPrepCodeWidget()
	{
		int aUPM = (itsCodes.createPrepCode(27)).getValue();
		int aUPR = (itsCodes.createPrepCode(28)).getValue();
		int aInvTime = (itsCodes.createPrepCode(29)).getValue();

		// Called with false, unlike the positioning widgets, which use true.
		prepCodeWidget.initializeButtons(false);

		Vector a100Plus = new Vector();

		if (aUPM != -32767)
		{
			if (aUPM < 0) aUPM = Math.abs(aUPM);
			if (aUPM > 99)
			{
				a100Plus.addElement(new Integer(aUPM));
				prepCodeWidget.set100Button(true);
			}
			else
			{
				prepCodeWidget.setOneButton(aUPM, true);
			}
		}

		if (aUPR != -32767)
		{
			if (aUPR < 0) aUPR = Math.abs(aUPR);
			if (aUPR > 99)
			{
				a100Plus.addElement(new Integer(aUPR));
				prepCodeWidget.set100Button(true);
			}
			else
			{
				prepCodeWidget.setOneButton(aUPR, true);
			}
		}

		if (aInvTime != -32767)
		{
			if (aInvTime < 0) aInvTime = Math.abs(aInvTime);
			if (aInvTime > 99)
			{
				a100Plus.addElement(new Integer(aInvTime));
				prepCodeWidget.set100Button(true);
			}
			else
			{
				prepCodeWidget.setOneButton(aInvTime, true);
			}
		}

		prepCodeWidget.setOneButton(101, true);
		prepCodeWidget.setOneButton(102, true);

		// When no code exceeded 99, this turns the 100 button off again; when some did, the list
		// is attached to it.
		if (a100Plus.size() > 0)
		{
			prepCodeWidget.set100PlusList(a100Plus);
		}
		else
		{
			prepCodeWidget.set100Button(false);
		}

		prepCodeWidget.setOwner(this);

		// A stored 0 shows as -1, the same value that savePanelData turns back into 0 for NR or NA
		// text.
		if (itsPrepCode == 0) prepCodeWidget.setInitialValue(-1);
		else
		{
			prepCodeWidget.setInitialValue(itsPrepCode);
		}

	}

	/**
	 * Starts from the owner's enabled addresses, forces buttons 26 and 27 on and 6 off, and
	 * registers this panel for popup callbacks.
	 */
	private void initRapidAddressWidget()
	{
		rapidAddressWidget.setButtons(itsOwner.getEnabledAddresses());

		rapidAddressWidget.setOneButton(26, true);
		rapidAddressWidget.setOneButton(27, true);
		rapidAddressWidget.setOneButton(6, false);

		rapidAddressWidget.setOwner(this);

		// A stored 0 is shown as the text for code 6, the code whose button is switched off just
		// above.
		if (itsRapidAdd == 0)
		{
			rapidAddressWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsRapidAdd + 6));
		}
		else
		{
			rapidAddressWidget.setInitialValue(CNumericUtils.alphaCodeToText(itsRapidAdd));
		}
	}

	/**
	 * The order matters: getPanelData fills the fields that the section setters read, and
	 * setOtherSection relies on itsCodes for the prep-code buttons. The calculator setting is
	 * applied last.
	 */
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		setPositionSection();
		setRapidAddressSection();
		setRapidTraverseSection();
		setOtherSection();

		turnOffCalc(itsOwner.getCalcFlag());
	}

	/**
	 * Uses absolute positioning for the four titled panels and their contents. English texts are
	 * set first and then overwritten from the resource bundle in the try block.
	 */
	private void jbInit()
	{
		setLayout(null);
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Positioning");
		border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));

		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Rapid Address");
		border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 5, 5));

		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Short Rapid Traverse");
		border3 =
			BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(8, 10, 15, 5));

		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Other");
		border4 =
			BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10, 5, 5));

		positionPanel.setLayout(null);
		// Two rows in one column, one for the minimum-distance row and one for the feedrate row
		// below it.
		gridLayout1.setColumns(1);
		gridLayout1.setRows(2);
		gridLayout1.setVgap(5);
		minDistPanel.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setHgap(2);
		feedratePanel.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setHgap(2);
		flowLayout2.setVgap(5);
		positionPanel.setBorder(border1);
		rapidAddressPanel.setBorder(border2);
		rapidTraversePanel.setBorder(border3);
		otherPanel.setBorder(border4);

		add(positionPanel);
		positionPanel.setBounds(new Rectangle(17, 15, 242, 130));
		positionCodeLbl.setText("Positioning (XY) Code:");

		positionPanel.add(positionCodeLbl);
		positionCodeLbl.setBounds(new Rectangle(15, 30, 159, 25));

		modalChkBox.setText(" Prep Code is modal");

		positionPanel.add(modalChkBox);
		modalChkBox.setBounds(new Rectangle(15, 95, 190, 24));

		positionPanel.add(posCodeWidget);
		posCodeWidget.setBounds(new Rectangle(175, 30, 50, 25));

		posZLbl.setText("Positioning (Z) Code:");

		positionPanel.add(posZLbl);
		posZLbl.setBounds(new Rectangle(15, 65, 159, 25));

		positionPanel.add(posZCodeWidget);
		posZCodeWidget.setBounds(new Rectangle(175, 65, 50, 25));

		rapidAddressPanel.setLayout(null);
		add(rapidAddressPanel);
		rapidAddressPanel.setBounds(new Rectangle(17, 155, 242, 210));
		rapidAddressLbl.setText("Rapid Address:");

		rapidAddressPanel.add(rapidAddressLbl);
		rapidAddressLbl.setBounds(new Rectangle(15, 20, 124, 25));

		enterValueChkBox.setText(" Enter rapid value?");

		rapidAddressPanel.add(enterValueChkBox);
		enterValueChkBox.setBounds(new Rectangle(15, 115, 175, 25));

		rapidValueLbl.setText("Rapid Value:");

		rapidAddressPanel.add(rapidValueLbl);
		rapidValueLbl.setBounds(new Rectangle(15, 148, 110, 25));

		rapidAddressPanel.add(rapidValueTxtField);
		rapidValueTxtField.setBounds(new Rectangle(126, 148, 100, 25));

		rapidAddressPanel.add(rapidAddressWidget);
		rapidAddressWidget.setBounds(new Rectangle(140, 20, 50, 25));

		fmtButton.setText("Set Rapid Format");

		rapidAddressPanel.add(fmtButton);
		fmtButton.setBounds(new Rectangle(38, 62, 160, 27));

		rapidTraversePanel.setLayout(gridLayout1);
		add(rapidTraversePanel);
		rapidTraversePanel.add(minDistPanel, null);
		minDistPanel.add(minDistLbl, null);
		minDistPanel.add(minDistTxtField, null);
		rapidTraversePanel.add(feedratePanel, null);
		feedratePanel.add(feedrateLbl, null);
		feedratePanel.add(feedrateTxtField, null);
		rapidTraversePanel.setBounds(new Rectangle(265, 15, 365, 130));
		minDistLbl.setPreferredSize(new Dimension(160, 25));
		minDistTxtField.setPreferredSize(new Dimension(115, 25));
		feedrateLbl.setPreferredSize(new Dimension(160, 25));
		feedrateTxtField.setPreferredSize(new Dimension(115, 25));
		minDistLbl.setText("Minimum Distance:");
		feedrateLbl.setText("Feedrate Below Min:");
		otherPanel.setLayout(null);
		add(otherPanel);
		otherPanel.setBounds(new Rectangle(265, 155, 365, 210));
		posVelocityLbl.setText("Positioning Velocity:");

		otherPanel.add(posVelocityLbl);
		posVelocityLbl.setBounds(new Rectangle(15, 20, 164, 25));

		otherPanel.add(posVelocityTxtField);
		posVelocityTxtField.setBounds(new Rectangle(180, 20, 115, 25));

		prepCodeLbl.setText("Feedrate Prep Code:");

		otherPanel.add(prepCodeLbl);
		prepCodeLbl.setBounds(new Rectangle(15, 53, 164, 25));

		redundantChkBox.setText(" Output redundant F code after Rapid");

		otherPanel.add(redundantChkBox);
		redundantChkBox.setBounds(new Rectangle(15, 85, 320, 25));

		otherPanel.add(prepCodeWidget);
		prepCodeWidget.setBounds(new Rectangle(180, 53, 55, 25));

		otherPanel.add(motionCombo);
		motionCombo.setBounds(new Rectangle(15, 160, 330, 27));

		otherPanel.add(horizontalLine1);
		horizontalLine1.setBounds(new Rectangle(30, 120, 295, 2));
		motionLbl.setText("Motion Analysis ( Advance ........ Retract ):");

		otherPanel.add(motionLbl);
		motionLbl.setBounds(new Rectangle(15, 130, 315, 25));
		
		// getString throws on the first missing key, and a null bundle throws too. The exception
		// is swallowed, so labels before that key are translated and the rest keep their English
		// text.
		ResourceBundle aResources = ResourceManager.getResources();
		try
		{
			enterValueChkBox.setText(aResources.getString("CPanel_RapidMotion1M.enterValueChkBox"));
			feedrateLbl.setText(aResources.getString("CPanel_RapidMotion1M.feedrateLbl"));
			minDistLbl.setText(aResources.getString("CPanel_RapidMotion1M.minDistLbl"));
			modalChkBox.setText(aResources.getString("CPanel_RapidMotion1M.modalChkBox"));
			motionLbl.setText(aResources.getString("CPanel_RapidMotion1M.motionLbl"));
			posVelocityLbl.setText(aResources.getString("CPanel_RapidMotion1M.posVelocityLbl"));
			posZLbl.setText(aResources.getString("CPanel_RapidMotion1M.posZLbl"));
			positionCodeLbl.setText(aResources.getString("CPanel_RapidMotion1M.positionCodeLbl"));
			prepCodeLbl.setText(aResources.getString("CPanel_RapidMotion1M.prepCodeLbl"));
			rapidAddressLbl.setText(aResources.getString("CPanel_RapidMotion1M.rapidAddressLbl"));
			rapidValueLbl.setText(aResources.getString("CPanel_RapidMotion1M.rapidValueLbl"));
			redundantChkBox.setText(aResources.getString("CPanel_RapidMotion1M.redundantChkBox"));
			fmtButton.setText(aResources.getString("CPanel_RapidMotion1M.fmtButton"));
			itsTabTitle = aResources.getString("CPanel_RapidMotion1M.tabTitle");
			titledBorder1.setTitle(aResources.getString("CPanel_RapidMotion1M.titledBorder1"));
			titledBorder2.setTitle(aResources.getString("CPanel_RapidMotion1M.titledBorder2"));
			titledBorder3.setTitle(aResources.getString("CPanel_RapidMotion1M.titledBorder3"));
			titledBorder4.setTitle(aResources.getString("General.Other"));		
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Builds an address item from the current letter and itsFmt. The modal dialog blocks until it
	 * closes, and then the format is read back, whether or not it changed. Nothing is written to
	 * the file until savePanelData.
	 */
	public void onFormatChange(CTextFieldPopup_Base theWidget)
	{
		CAddressItem aItem = new CAddressItem("Rapid Address");
		aItem.setAddrLetter(rapidAddressWidget.getText());
		aItem.setAddrFormat(itsFmt);
		CAddressDialog aDialog = new CAddressDialog(itsFrame, aItem, false, false, false, true);
		aDialog.setModal(true);
		aDialog.setVisible(true);

		itsFmt = aItem.getAddrFormat();
	}

	/**
	 * Every popup on this panel is owned by it, so a change in any of them lands here, but only
	 * the rapid address text is examined. An empty address disables all rapid-value controls and
	 * stores -64.
	 */
	public void onTextFieldChange(CTextFieldPopup_Base theWidget)
	{
		itsRapidAdd = CNumericUtils.textToAlphaCode(rapidAddressWidget.getText());

		if (rapidAddressWidget.getText().compareTo("") == 0)
		{
			enterValueChkBox.setEnabled(false);
			rapidValueTxtField.setEnabled(false);
			fmtButton.setEnabled(false);
			rapidValueLbl.setEnabled(false);
			itsRapidAdd = -64;
		}

		else
		{
			enterValueChkBox.setEnabled(true);
			fmtButton.setEnabled(true);

			// Only enables here; unticking is handled by CenterValueListener, so a cleared box
			// keeps the value field disabled.
			if (enterValueChkBox.isSelected())
			{
				rapidValueTxtField.setEnabled(true);
				rapidValueLbl.setEnabled(true);
			}
		}
	}

	/**
	 * Writes each widget back into the option file, using the inverse of the mappings applied when
	 * the panel loaded. The prep-code items must have come from the latest getPanelData call.
	 */
	protected void savePanelData()
	{
		itsPosCode.setValue(posCodeWidget.getText());
		itsPosCode.setPrvValue(posCodeWidget.getPrvVal());
		itsCodes.savePrepCode(itsPosCode);

		itsPosZCode.setValue(posZCodeWidget.getText());
		itsPosZCode.setPrvValue(posZCodeWidget.getPrvVal());
		itsCodes.savePrepCode(itsPosZCode);

		if (modalChkBox.isSelected())
			itsOptFile.setIntcomValue(1922, 71);
		else
		{
			itsOptFile.setIntcomValue(1922, 72);
		}

		// A code of -1 is stored as -64, the same value used for an empty address.
		if (itsRapidAdd == -1) itsRapidAdd = -64;
		itsOptFile.setIntcomValue(2073, itsRapidAdd);

		// A value is saved only when its field is enabled and not blank; otherwise NONE is stored.
		// Example: with the address cleared, the field is disabled, so NONE is written even if it
		// still shows "5".
		if (rapidValueTxtField.isEnabled() && rapidValueTxtField.getText().compareTo("") != 0) itsOptFile.setDblcomValue(424, CNumericUtils.textToDouble(rapidValueTxtField.getText()));
		else
			itsOptFile.setDblcomValue(424, NONE);
		itsOptFile.setIntcomValue(860, itsFmt);

		itsOptFile.setDblcomValue(425, CNumericUtils.textToDouble(minDistTxtField.getText()));

		itsOptFile.setDblcomValue(426, CNumericUtils.textToDouble(feedrateTxtField.getText()));
		// One velocity is written to slots 107, 108 and 109, though loading reads only 107.
		itsPosVelocity = CNumericUtils.textToDouble(posVelocityTxtField.getText());
		itsOptFile.setDblcomValue(107, itsPosVelocity);
		itsOptFile.setDblcomValue(108, itsPosVelocity);
		itsOptFile.setDblcomValue(109, itsPosVelocity);

		String aVal = prepCodeWidget.getText();
		// The NR and NA texts are stored as 0; any other text goes through convertNumWidgetVal
		// with the widget's previous value.
		if (aVal.compareTo("NR") != 0 && aVal.compareTo("NA") != 0)
		{
			int aPrv = prepCodeWidget.getPrvVal();
			itsOptFile.setIntcomValue(1862, CNumericUtils.convertNumWidgetVal(aVal, aPrv));
		}
		else
		{
			itsOptFile.setIntcomValue(1862, 0);
		}

		if (redundantChkBox.isSelected())
			itsOptFile.setIntcomValue(1848, 0);
		else
			itsOptFile.setIntcomValue(1848, 1);

		// The stored value equals the selected index. With no selection the index is -1, no case
		// matches, and the stored value is left as it was.
		switch (motionCombo.getSelectedIndex())
		{
			case 0 :
				itsOptFile.setIntcomValue(1870, 0);
				break;
			case 1 :
				itsOptFile.setIntcomValue(1870, 1);
				break;
			case 2 :
				itsOptFile.setIntcomValue(1870, 2);
				break;
			case 3 :
				itsOptFile.setIntcomValue(1870, 3);
				break;
			case 4 :
				itsOptFile.setIntcomValue(1870, 4);
				break;
			case 5 :
				itsOptFile.setIntcomValue(1870, 5);
				break;
		}
	}

	/**
	 * Each field shares its id with its label. The redundant box has its own id, and the "enter
	 * rapid value" box gets none.
	 */
	private void setHelpIDs()
	{
		posCodeWidget.setHelpID(ID1740);
		posZCodeWidget.setHelpID(ID1741);
		positionCodeLbl.setHelpID(ID1740);
		posZLbl.setHelpID(ID1741);
		modalChkBox.setHelpID(ID1742);

		rapidAddressWidget.setHelpID(ID1743);
		rapidAddressLbl.setHelpID(ID1743);

		fmtButton.setHelpID(ID1744);
		rapidValueTxtField.setHelpID(ID1745);

		minDistTxtField.setHelpID(ID1746);
		feedrateTxtField.setHelpID(ID1747);
		posVelocityTxtField.setHelpID(ID1748);

		prepCodeWidget.setHelpID(ID1749);
		redundantChkBox.setHelpID(ID1750);

		rapidValueLbl.setHelpID(ID1745);
		minDistLbl.setHelpID(ID1746);
		feedrateLbl.setHelpID(ID1747);
		posVelocityLbl.setHelpID(ID1748);
		prepCodeLbl.setHelpID(ID1749);

		motionCombo.setHelpID(ID1751);
		motionLbl.setHelpID(ID1751);

	}

	private void setOtherSection()
	{
		initPrepCodeWidget();
		posVelocityTxtField.setText(CNumericUtils.doubleToText(itsPosVelocity));

		// Inverted: 0 means the redundant F code is output.
		if (itsRedundant == 0) redundantChkBox.setSelected(true);
		else
			redundantChkBox.setSelected(false);

		// Values 1 to 5 select the same index; 0 and any value outside that range select index 0.
		switch (itsMotion)
		{
			case 1 :
				motionCombo.setSelectedIndex(1);
				break;
			case 2 :
				motionCombo.setSelectedIndex(2);
				break;
			case 3 :
				motionCombo.setSelectedIndex(3);
				break;
			case 4 :
				motionCombo.setSelectedIndex(4);
				break;
			case 5 :
				motionCombo.setSelectedIndex(5);
				break;
				// DEFAULT
			default :
				motionCombo.setSelectedIndex(0);
				break;
		}
	}

	/**
	 * Both positioning popups get all their buttons, and each shows its stored prep-code value.
	 */
	private void setPositionSection()
	{
		posCodeWidget.initializeButtons(true);
		posCodeWidget.setOwner(this);
		posCodeWidget.setInitialValue(itsPosCode.getValue());

		posZCodeWidget.initializeButtons(true);
		posZCodeWidget.setOwner(this);
		posZCodeWidget.setInitialValue(itsPosZCode.getValue());

		if (itsModal == 71)
			modalChkBox.setSelected(true);
		else
			modalChkBox.setSelected(false);
	}

	/**
	 * Must run after initRapidAddressWidget, because it reads the address text that call sets.
	 * With an empty address the box's tick and the value text are left unchanged, which is why
	 * cancelPanelDataUpdates resets them.
	 */
	private void setRapidAddressSection()
	{
		initRapidAddressWidget();

		if (rapidAddressWidget.getText().compareTo("") == 0)
		{
			rapidValueLbl.setEnabled(false);
			rapidValueTxtField.setEnabled(false);
			fmtButton.setEnabled(false);
			enterValueChkBox.setEnabled(false);
		}
		else
		{
			enterValueChkBox.setEnabled(true);
			fmtButton.setEnabled(true);
			// An exact match with NONE means no value, which clears the box and shows "0"; any
			// other number ticks the box and fills the field.
			if (itsRapidVal != NONE)
			{
				enterValueChkBox.setSelected(true);
				rapidValueLbl.setEnabled(true);
				rapidValueTxtField.setEnabled(true);
				rapidValueTxtField.setText(CNumericUtils.doubleToText(itsRapidVal));
			}
			else
			{
				enterValueChkBox.setSelected(false);
				rapidValueLbl.setEnabled(false);
				rapidValueTxtField.setEnabled(false);
				rapidValueTxtField.setText("0");
			}

		}
	}

	private void setRapidTraverseSection()
	{
		minDistTxtField.setText(CNumericUtils.doubleToText(itsMinDist));
		feedrateTxtField.setText(CNumericUtils.doubleToText(itsFeedrate));
	}

	/**
	 * Use for panels with no tab sets, so save and cancel are activated.
	 */
	protected void setTabs()
	{
		itsOwner.addPanelNoTabs(this);
	}

	protected void setVariablesToNull()
	{
	}

	/**
	 * Any missing key throws and replaces all six entries with the English fallback in a fresh
	 * model, so the list never mixes languages. A null bundle also uses the fallback.
	 */
	private void setupComboBox()
	{
		ResourceBundle aResources = ResourceManager.getResources();
		DefaultComboBoxModel aModel = new DefaultComboBoxModel();
		if (aResources != null)
		{
			try
			{
				aModel.addElement(aResources.getString("CPanel_RapidMotion1M.combo1"));
				aModel.addElement(aResources.getString("CPanel_RapidMotion1M.combo2"));
				aModel.addElement(aResources.getString("CPanel_RapidMotion1M.combo3"));
				aModel.addElement(aResources.getString("CPanel_RapidMotion1M.combo4"));
				aModel.addElement(aResources.getString("CPanel_RapidMotion1M.combo5"));
				aModel.addElement(aResources.getString("CPanel_RapidMotion1M.combo6"));
			}
			catch (Exception e)
			{
				aModel = comboModelBackup(new DefaultComboBoxModel());
			}
		}
		else
		{
			aModel = comboModelBackup(aModel);
		}
		motionCombo.setModel(aModel);
	}

	/**
	 * Registers this panel's help under its class-name key with the stored frame.
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		itsFrame.addHelpForPanel(this, "CPanel_RapidMotion1M");
	}

	/**
	 * Applies the calculator setting to the four floating-point fields only; the prep-code and
	 * address popups are not affected.
	 */
	protected void turnOffCalc(boolean theVal)
	{
		minDistTxtField.setIsCalcOn(theVal, itsFrame);
		feedrateTxtField.setIsCalcOn(theVal, itsFrame);
		posVelocityTxtField.setIsCalcOn(theVal, itsFrame);
		rapidValueTxtField.setIsCalcOn(theVal, itsFrame);
	}

	/**
	 * Swing widgets placed by jbInit. They are created by field initializers, which run before the
	 * constructor body.
	 */
	JPanel positionPanel = new JPanel();
	CCheckBoxWidget modalChkBox = new CCheckBoxWidget();
	CTextFieldPopup_Numeric posCodeWidget = new CTextFieldPopup_Numeric();
	CTextFieldPopup_Numeric posZCodeWidget = new CTextFieldPopup_Numeric();
	JPanel rapidAddressPanel = new JPanel();
	CDynaTextFloat rapidValueTxtField = new CDynaTextFloat();
	JPanel rapidTraversePanel = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	CPanelWidget minDistPanel = new CPanelWidget();
	CDynaTextFloat minDistTxtField = new CDynaTextFloat();
	CPanelWidget feedratePanel = new CPanelWidget();
	CDynaTextFloat feedrateTxtField = new CDynaTextFloat();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel otherPanel = new JPanel();
	CDynaTextFloat posVelocityTxtField = new CDynaTextFloat();
	CTextFieldPopup_Numeric prepCodeWidget = new CTextFieldPopup_Numeric();
	CCheckBoxWidget redundantChkBox = new CCheckBoxWidget();
	CLabelWidget positionCodeLbl = new CLabelWidget();
	CLabelWidget posZLbl = new CLabelWidget();
	CComboBoxWidget motionCombo = new CComboBoxWidget();
	FlowLayout flowLayout2 = new FlowLayout();
	CShape horizontalLine1 = new CShape();
	CLabelWidget posVelocityLbl = new CLabelWidget();
	CTextFieldPopup_Alpha rapidAddressWidget = new CTextFieldPopup_Alpha();
	CLabelWidget rapidAddressLbl = new CLabelWidget();
	CCheckBoxWidget enterValueChkBox = new CCheckBoxWidget();
	CLabelWidget rapidValueLbl = new CLabelWidget();
	CButtonWidget fmtButton = new CButtonWidget();
	CLabelWidget minDistLbl = new CLabelWidget();
	CLabelWidget feedrateLbl = new CLabelWidget();
	CLabelWidget prepCodeLbl = new CLabelWidget();
	CLabelWidget motionLbl = new CLabelWidget();

	//////////////////////////////////////////////////////////////////////
	// Listeners
	/////////////////////////////////////////////////////////////////////
	class CenterValueListener
		implements ActionListener
	{
		/**
		 * Ticking enables the value field. Unticking resets it to "0" and disables it, so the next
		 * save stores NONE instead of any number.
		 */
		public void actionPerformed(ActionEvent e)
		{
			if (enterValueChkBox.isSelected())
			{
				rapidValueTxtField.setEnabled(true);
				rapidValueLbl.setEnabled(true);
			}
			else
			{
				rapidValueTxtField.setText("0");
				itsRapidVal = 0.0;
				rapidValueTxtField.setEnabled(false);
				rapidValueLbl.setEnabled(false);
			}
		}
	}

	class CformatButtonEH
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			onFormatChange(rapidAddressWidget);
		}
	}

	class CMotionEH
		implements ActionListener
	{
		/**
		 * Moves focus to the "Other" panel after each selection in the motion combo.
		 */
		public void actionPerformed(ActionEvent e)
		{
			otherPanel.grabFocus();
		}
	}
}
