/*
 * Edits four option-file values for the IJK output tab. Slot 1853 holds the absolute-mode output
 * choice, codes 1 to 4. Slot 1854 holds the incremental-mode choice, codes 1 to 3. Slot 1857 is a
 * zero-output flag stored as 1 or 0, and slot 2066 is a modal flag stored as 71 or 72. The
 * constructor creates the widgets, and jbInit lays them out and applies resource texts.
 * initializePanel reads the slots, selects the matching widgets and, for machine type 1, swaps in
 * IK wording. savePanelData maps the selections back to codes. CPanel_CirCodes2G writes slot 2066
 * with the same 71/72 mapping, so both panels edit one shared setting.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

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
import javax.swing.border.TitledBorder;

public class CPanel_CirCodes3G extends CPanel_Base
{
	/**
	 * Help IDs: 1785 is shared by all four absolute-mode buttons, and 1786 by the three
	 * incremental-mode buttons.
	 */
	private static final int ID1785 = 1785;
	private static final int ID1786 = 1786;
	private static final int ID1787 = 1787; // Output zero values
	private static final int ID1788 = 1788; // Modal checkbox

	private static final String PANEL_KEY = "CirCodes3G";

	CButtonGroupWidget abs2Grp;
	CRadioButtonWidget absAbsRadBut;
	CRadioButtonWidget absCtrRadBut;
	CRadioButtonWidget absDeltaRadBut;
	CLabelWidget absLbl;
	CRadioButtonWidget absStartRadBut;
	CPanelWidget absolutePanel;

	Border border1;
	Border border2;
	Border border3;
	FlowLayout flowLayout1;
	FlowLayout flowLayout3;
	GridLayout gridLayout2;
	GridLayout gridLayout4;
	GridLayout gridLayout5;

	CRadioButtonWidget incCtrRadBut;
	CRadioButtonWidget incDeltaRadBut;
	CLabelWidget incLbl;
	CRadioButtonWidget incStartRadBut;
	CButtonGroupWidget incr2Grp;
	CPanelWidget incrementPanel;

	/**
	 * Codes follow button order: 1 is delta, 2 is center-to-start, 3 is start-to-center and 4 is
	 * absolute center. Incremental uses only 1 to 3.
	 */
	private int itsAbs;
	private int itsInc;
	private int itsModal;
	private int itsZero;
	private String itsTabTitle = "IJK Modifier";

	CCheckBoxWidget modalChkBox;
	JPanel otherPanel = new JPanel();

	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;

	CCheckBoxWidget zeroChkBox = new CCheckBoxWidget();

	public CPanel_CirCodes3G(COptionFileGenFrame theFrame,
	                         COptFileDocument theOwner)
	{
		super(theOwner, theFrame);
		modalChkBox = new CCheckBoxWidget();
		absolutePanel = new CPanelWidget();
		absDeltaRadBut = new CRadioButtonWidget();
		absCtrRadBut = new CRadioButtonWidget();
		absStartRadBut = new CRadioButtonWidget();
		absAbsRadBut = new CRadioButtonWidget();
		absLbl = new CLabelWidget();
		incrementPanel = new CPanelWidget();
		incDeltaRadBut = new CRadioButtonWidget();
		incCtrRadBut = new CRadioButtonWidget();
		incStartRadBut = new CRadioButtonWidget();
		incLbl = new CLabelWidget();
		abs2Grp = new CButtonGroupWidget();
		incr2Grp = new CButtonGroupWidget();
		// Row counts match the contents: 4 absolute buttons, 3 incremental buttons and the 2
		// checkboxes in the Other panel.
		gridLayout2 = new GridLayout(4, 1);
		gridLayout4 = new GridLayout(3,1);
		gridLayout5 = new GridLayout(2,1);
		flowLayout3 = new FlowLayout();
		flowLayout1 = new FlowLayout();

		jbInit();

		setHelpIDs();
	}

	protected void cancelPanelDataUpdates()
	{
		initializePanel(itsOptFile);
	}

	public JFrame getFrame()
	{
		return itsFrame;
	}

	/**
	 * Values are taken as stored; out-of-range codes are handled by the setup switches, not here.
	 */
	protected void getPanelData()
	{
		itsAbs = itsOptFile.getIntcomValue(1853);
		itsInc = itsOptFile.getIntcomValue(1854);
		itsZero = itsOptFile.getIntcomValue(1857);
		itsModal = itsOptFile.getIntcomValue(2066);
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

		setupAbsModesSection();
		setupIncModesSection();
		setupOtherSection();

		// Runs after jbInit's texts, so for machine type 1 these four texts replace them, while
		// the radio buttons keep theirs. If any key is missing, the catch overwrites all four with
		// English IK texts, including any already applied.
		if (itsMachType_Gen == 1)
		{
			// Machine type 1 uses IK labels instead of IJK
			ResourceBundle aResources = ResourceManager.getResources();

			try
			{
				absLbl.setText(aResources.getString("CPanel_CirCodes3G.absLbl2"));
				incLbl.setText(aResources.getString("CPanel_CirCodes3G.incLbl2"));
				modalChkBox.setText(aResources.getString("CPanel_CirCodes3G.modalChkBox2"));
				zeroChkBox.setText(aResources.getString("CPanel_CirCodes3G.zeroChkBox2"));
			}
			catch (Exception anE)
			{
				absLbl.setText("Output IK register contents as:");
				incLbl.setText("Output IK register contents as:");
				zeroChkBox.setText(" IK output when zero");
				modalChkBox.setText(" IK code modal");
			}

		}

		turnOffCalc(itsOwner.getCalcFlag());
	}

	private void jbInit()
	{
		// With no layout manager, the three group panels are stacked by setBounds at y = 15, 150
		// and 260.
		setLayout(null);
		titledBorder1 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white, new Color(148, 145, 140)),
				"Other");
		border1 =
			BorderFactory.createCompoundBorder(
				titledBorder1,
				BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder2 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white, new Color(148, 145, 140)),
				"ABSOLUTE Mode");
		border2 =
			BorderFactory.createCompoundBorder(
				titledBorder2,
				BorderFactory.createEmptyBorder(1, 10, 5, 5));
		titledBorder3 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white, new Color(148, 145, 140)),
				"INCREMENTAL Mode");
		border3 =
			BorderFactory.createCompoundBorder(
				titledBorder3,
				BorderFactory.createEmptyBorder(1, 10, 5, 5));

		otherPanel.setBorder(border1);
		otherPanel.setLayout(gridLayout5);
		abs2Grp.setLayout(gridLayout2);
		incr2Grp.setLayout(gridLayout4);
		abs2Grp.setBorder(null);
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setHgap(5);
		flowLayout3.setVgap(0);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setVgap(0);


		add(otherPanel);
		otherPanel.setBounds(new Rectangle(20, 260, 260, 86));

		zeroChkBox.setText(" IJK output when zero");
		otherPanel.add(zeroChkBox);
		modalChkBox.setText(" IJK code modal");
		otherPanel.add(modalChkBox);


		absolutePanel.setBorder(border2);

		absolutePanel.setLayout(flowLayout3);

		add(absolutePanel);
		// The preferred heights of 90 and 67 fit four and three radio rows.
		abs2Grp.setPreferredSize(new Dimension(320, 90));
		incr2Grp.setPreferredSize(new Dimension(320, 67));
		absolutePanel.add(absLbl, null);
		absolutePanel.add(abs2Grp, null);
		abs2Grp.add(absDeltaRadBut, null);
		abs2Grp.add(absCtrRadBut, null);
		abs2Grp.add(absStartRadBut, null);
		abs2Grp.add(absAbsRadBut, null);
		absolutePanel.setBounds(new Rectangle(20, 15, 610, 125));
		absDeltaRadBut.setText(" Delta arc offset distance (unsigned)");
		absCtrRadBut.setText(" Center to start point distance (signed)");
		absStartRadBut.setText(" Start point to center distance (signed)");
		absAbsRadBut.setText(" Absolute coordinates of radius center");
		absLbl.setText("Output IJK register contents as:");
		Dimension aLblDim = new Dimension(240,25);
		absLbl.setPreferredSize(aLblDim);
		incLbl.setPreferredSize(aLblDim);

		//***** INCREMENT mode stuff ****//
		incrementPanel.setBorder(border3);

		incrementPanel.setLayout(flowLayout1);

		add(incrementPanel);
		incrementPanel.add(incLbl, null);
		incrementPanel.add(incr2Grp, null);
		incr2Grp.add(incDeltaRadBut, null);
		incr2Grp.add(incCtrRadBut, null);
		incr2Grp.add(incStartRadBut, null);
		incrementPanel.setBounds(new Rectangle(20, 150, 610, 100));
		incDeltaRadBut.setText(" Delta arc offset distance (unsigned)");
		incCtrRadBut.setText(" Center to start point distance (signed)");
		incStartRadBut.setText(" Start point to center distance (signed)");
		incLbl.setText("Output IJK register contents as:");

		ResourceBundle aResources = ResourceManager.getResources();
		// A missing key ends the lookups early; texts already applied stay, and the rest keep the
		// English set above.
		try
		{
			absAbsRadBut.setText(
				aResources.getString("CPanel_CirCodes3G.absAbsRadBut"));
			absCtrRadBut.setText(
					aResources.getString("CPanel_CirCodes3G.absCtrRadBut"));
			absDeltaRadBut.setText(
					aResources.getString("CPanel_CirCodes3G.absDeltaRadBut"));
			absLbl.setText(
					aResources.getString("CPanel_CirCodes3G.absLbl"));
			absStartRadBut.setText(
					aResources.getString("CPanel_CirCodes3G.absStartRadBut"));
			incCtrRadBut.setText(
					aResources.getString("CPanel_CirCodes3G.incCtrRadBut"));
			incDeltaRadBut.setText(
					aResources.getString("CPanel_CirCodes3G.incDeltaRadBut"));
			incLbl.setText(
					aResources.getString("CPanel_CirCodes3G.incLbl"));
			incStartRadBut.setText(
					aResources.getString("CPanel_CirCodes3G.incStartRadBut"));
			modalChkBox.setText(
					aResources.getString("CPanel_CirCodes3G.modalChkBox"));
			zeroChkBox.setText(
					aResources.getString("CPanel_CirCodes3G.zeroChkBox"));
			itsTabTitle =
					aResources.getString("CPanel_CirCodes3G.tabTitle");
			titledBorder1.setTitle(aResources.getString("General.Other"));
			titledBorder2.setTitle(
					aResources.getString("CPanel_CirCodes3G.titledBorder2"));
			titledBorder3.setTitle(
					aResources.getString("CPanel_CirCodes3G.titledBorder3"));
		}
		catch (Exception anE)
		{
			// Do nothing
		}
	}

	/**
	 * The first selected button wins, in button order. If none of the first three is selected, 4
	 * is written, so the absolute center button is the fallback.
	 */
	protected void savePanelData()
	{
		if (absDeltaRadBut.isSelected())
		{
			itsAbs = 1;
		}
		else if (absCtrRadBut.isSelected())
		{
			itsAbs = 2;
		}
		else if (absStartRadBut.isSelected())
		{
			itsAbs = 3;
		}
		else
			itsAbs = 4;

		itsOptFile.setIntcomValue(1853,itsAbs);

		// Same scheme with three choices; with neither of the first two selected, 3 is written.
		if (incDeltaRadBut.isSelected())
			itsInc = 1;
		else if (incCtrRadBut.isSelected())
		{
			itsInc = 2;
		}
		else
			itsInc = 3;

		itsOptFile.setIntcomValue(1854,itsInc);

		if (zeroChkBox.isSelected())
			itsOptFile.setIntcomValue(1857,1);
		else
			itsOptFile.setIntcomValue(1857,0);

		// Uses the same 71/72 encoding as the radius panel for slot 2066.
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
		absDeltaRadBut.setHelpID(ID1785);
		absCtrRadBut.setHelpID(ID1785);
		absStartRadBut.setHelpID(ID1785);
		absAbsRadBut.setHelpID(ID1785);
		incDeltaRadBut.setHelpID(ID1786);
		incCtrRadBut.setHelpID(ID1786);
		incStartRadBut.setHelpID(ID1786);
		zeroChkBox.setHelpID(ID1787);
		modalChkBox.setHelpID(ID1788);
	}

	protected void setVariablesToNull()
	{
	}

	/**
	 * Unknown codes select the delta button. For example, a stored 0 shows as delta, and saving
	 * unchanged then writes 1 to slot 1853.
	 */
	private void setupAbsModesSection()
	{
		switch (itsAbs)
		{
			case 1:
				absDeltaRadBut.setSelected(true);
				break;
			case 2:
				absCtrRadBut.setSelected(true);
				break;
			case 3:
				absStartRadBut.setSelected(true);
				break;
			case 4:
				absAbsRadBut.setSelected(true);
				break;
			default:
				absDeltaRadBut.setSelected(true);
				break;
		}

	}

	/**
	 * Same defaulting as the absolute section: any code outside 1 to 3 shows as delta.
	 */
	private void setupIncModesSection()
	{
		switch (itsInc)
		{
			case 1:
				incDeltaRadBut.setSelected(true);
				break;
			case 2:
				incCtrRadBut.setSelected(true);
				break;
			case 3:
				incStartRadBut.setSelected(true);
				break;
			default:
				incDeltaRadBut.setSelected(true);
				break;

		}
	}

	/**
	 * Only an exact 1 ticks the zero box and only 71 ticks the modal box; saving writes 1/0 and
	 * 71/72 back.
	 */
	private void setupOtherSection()
	{
		if (itsZero == 1)
		{
			zeroChkBox.setSelected(true);
		}
		else
		{
			zeroChkBox.setSelected(false);
		}

		if (itsModal == 71)
		{
			modalChkBox.setSelected(true);
		}
		else
		{
			modalChkBox.setSelected(false);
		}
	}

	/**
	 * Machine type 1 uses the "CPanel_CirCodes3G" help key, and every other type uses the "b"
	 * variant.
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		if (itsMachType_Gen == 1)
		{
			itsFrame.addHelpForPanel(this, "CPanel_CirCodes3G");
		}
		else
		{
			itsFrame.addHelpForPanel(this, "CPanel_CirCodes3Gb");
		}
	}

	/**
	 * initializePanel passes the owner's calc flag here, but the call has no effect on this panel.
	 */
	protected void turnOffCalc(boolean theVal)
	{
	}
}
