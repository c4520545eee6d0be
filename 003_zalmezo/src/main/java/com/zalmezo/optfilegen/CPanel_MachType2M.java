/*
 * Builds a Swing settings tab that shows motion, resolution, 0/360 output, CL-point and tool-axis
 * tolerance values from an option file and writes the user's choices back to it. The constructor
 * lays out the widgets, attaches the resolution checkbox listener and assigns help IDs.
 * initializePanel then binds the option file, loads raw and computed values through getPanelData
 * and pushes them into the widgets section by section. savePanelData maps widget states back to
 * fixed option-file indices. The isAuto flag is shared state: it is loaded from the file,
 * rewritten on every checkbox toggle and read when saving, so initializePanel must run before
 * savePanelData.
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
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 *  This class displays the variables that correspond to the Specs tab.

 */
public class CPanel_MachType2M extends CPanel_Base
{
	/**
	 * Key returned by getPanelKey to identify this panel.
	 */
	private static final String PANEL_KEY = "MachineType2M";

	/**
	 * Help IDs used by setHelpIDs; a field, its label and its radio group share one ID, so both
	 * departureLbl and departureTxtField get 1031.
	 */
	private static final int ID1030 = 1030;
	private static final int ID1031 = 1031;
	private static final int ID1032 = 1032;
	private static final int ID1033 = 1033;
	private static final int ID1034 = 1034;
	private static final int ID1035 = 1035;
	private static final int ID1036 = 1036;
	private static final int ID1037 = 1037;
	private static final int ID1038 = 1038;

	CPanelWidget motionPanel = new CPanelWidget();
	CLabelWidget departureLbl = new CLabelWidget();
	CDynaTextFloat departureTxtField = new CDynaTextFloat();
	/**
	 * Its four buttons correspond to values 0 to 3 of integer option 2706, in the order they are
	 * added.
	 */
	CButtonGroupWidget zero360Grp = new CButtonGroupWidget();
	CRadioButtonWidget bothRadBut = new CRadioButtonWidget();
	CRadioButtonWidget neg360RadBut = new CRadioButtonWidget();
	CRadioButtonWidget pos0RadBut = new CRadioButtonWidget();
	CRadioButtonWidget posNeg0RadBut = new CRadioButtonWidget();
	/**
	 * prevRadBut stands for value 0 and setRadBut for value 1 of integer option 1912.
	 */
	CButtonGroupWidget clPointGrp = new CButtonGroupWidget();
	CRadioButtonWidget prevRadBut = new CRadioButtonWidget();
	CRadioButtonWidget setRadBut = new CRadioButtonWidget();
	/**
	 * Holds modalRadBut, nonModalRadBut and nonGFRadBut, which correspond to values 0, 1 and 2 of
	 * integer option 1918.
	 */
	CButtonGroupWidget motionRegGrp = new CButtonGroupWidget();
	CRadioButtonWidget modalRadBut = new CRadioButtonWidget();
	CRadioButtonWidget nonModalRadBut = new CRadioButtonWidget();
	CPanelWidget miscPanel = new CPanelWidget();
	CLabelWidget vectorTolLbl = new CLabelWidget();
	CDynaTextFloat vectorTolTxtField = new CDynaTextFloat();
	CDynaTextFloat lastTolTxtField = new CDynaTextFloat();
	CLabelWidget lastTolLbl = new CLabelWidget();
	CLabelWidget linearResLbl = new CLabelWidget();
	CLabelWidget rotaryResLbl = new CLabelWidget();
	CDynaTextFloat linearResTxtField = new CDynaTextFloat();
	CDynaTextFloat rotaryResTxtField = new CDynaTextFloat();
	CCheckBoxWidget resolutionChkBox = new CCheckBoxWidget();
	CTextAreaWidget noteTxtArea = new CTextAreaWidget();
	CLabelWidget noteLbl = new CLabelWidget();
	GridLayout gridLayout1 = new GridLayout(4, 1);
	GridLayout gridLayout2 = new GridLayout(3, 1);
	GridLayout gridLayout3 = new GridLayout(2, 1);
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout2 = new FlowLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;
	TitledBorder titledBorder5;
	CPanelWidget resPanel = new CPanelWidget();
	CPanelWidget maxPanel = new CPanelWidget();
	CPanelWidget linearPanel = new CPanelWidget();
	CPanelWidget rotaryPanel = new CPanelWidget();
	CRadioButtonWidget nonGFRadBut = new CRadioButtonWidget();
	CPanelWidget tolPanel = new CPanelWidget();
	CPanelWidget ijkPanel = new CPanelWidget();
	CPanelWidget diffPanel = new CPanelWidget();
	GridLayout gridLayout4 = new GridLayout();
	FlowLayout flowLayout4 = new FlowLayout();
	FlowLayout flowLayout5 = new FlowLayout();
	GridLayout gridLayout5 = new GridLayout();
	/**
	 * True when resolution and max departure use the computed values. It is loaded from the option
	 * file, flipped by setupResolutionFields on each checkbox change and read by savePanelData.
	 */
	private boolean isAuto;  // initial state of button
	/**
	 * Default title; jbInit replaces it from the resource bundle when that key is found.
	 */
	private String itsTabTitle = "Specs";

	/**
	 * Mill type from the owner. A value above 0 shows the 0/360 group and the tolerance panel; 0
	 * or below hides them.
	 */
	private int itsMachineTypeIndex;
	private int itsMotionModal;
	private int itsCLPoint;
	private int itsZero360;

	/**
	 * Values as stored in the option file. The fields ending in Auto hold the values computed by
	 * CDetermineResolution, which are shown and saved while the checkbox is clear.
	 */
	private double itsMaxDeparture;
	private double itsLinearRes;
	private double itsRotaryRes;
	private double itsMaxDepartureAuto;
	private double itsLinearResAuto;
	private double itsRotaryResAuto;
	private double itsVectorTol;
	private double itsLastTol;

	//Construct the panel
	public CPanel_MachType2M(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		super(theOwner, theFrame);
		// Only the layout is built here; the widgets hold no option-file data until
		// initializePanel runs.
		jbInit();
		resolutionChkBox.addActionListener( new CResolutionEH() );
		setHelpIDs();
	}

	/**
	 * Force the text fields to restore themselves in the event they were being edited
	 * upon entering the cancel confirmation dialog.
	 */
	protected void cancelPanelDataUpdates()
	{
		// Reloading from the same option file overwrites any unsaved text in the fields, including
		// a field still being edited.
		initializePanel( itsOptFile );
	}

	/**
	 * Retrieve variable values from the option file.
	 */
	protected void getPanelData()
	{
		itsMaxDeparture = itsOptFile.getDblcomValue(79);            // maximum departure
		itsLinearRes = itsOptFile.getDblcomValue(421);              // linear resolution
		itsRotaryRes = itsOptFile.getDblcomValue(446);              // rotary resolution

		// Computes the automatic resolution and departure from the same option file, so the stored
		// and computed values can be swapped in the fields without reading the file again.
		CDetermineResolution aRes = new CDetermineResolution( itsOptFile );
		aRes.setResolutionAndMaxDeparture( 2, itsOwner.getAddrRegistry() );

		itsMaxDepartureAuto = aRes.getMaxDeparture();
		itsLinearResAuto = aRes.getLinearResolution();
		itsRotaryResAuto = aRes.getRotaryResolution();

		itsVectorTol = itsOptFile.getDblcomValue(891);              // IJK tolerance
		itsLastTol = itsOptFile.getDblcomValue(1035);               //vector diff. from last
		// Whether the file is set to automatic resolution; setupMotionSection turns this into the
		// checkbox state.
		isAuto = itsOptFile.getMillAuto();                          // automatic resolution
		itsMotionModal = itsOptFile.getIntcomValue(1918);           // motion registers modal
		itsCLPoint = itsOptFile.getIntcomValue(1912);               //CLPOINT
		itsZero360 = itsOptFile.getIntcomValue(2706);               // ZEROOUT
	}

	public String getPanelKey()
	{
		return( PANEL_KEY );
	}

	public String getPanelTitle()
	{
		return( itsTabTitle );
	}

	/**
	 * Order matters: getPanelData must fill the fields before the setup methods read them, and
	 * setupMotionSection must set the checkbox before setupResolutionFields reads it.
	 */
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		itsMachineTypeIndex = itsOwner.getMillType();

		// A type-specific value of 3 registers a different help key; every other value uses this
		// panel's own key.
		if (itsMachType_Gen == 3) itsFrame.addHelpForPanel(this, "CPanel_MachType2Mb");    // type 3 has different help
		else itsFrame.addHelpForPanel(this, "CPanel_MachType2M");
		getPanelData();

        setupMotionSection();
		setupCLPointSection();
		setupZeroSection();
		setupMiscSection();

		// Sets the enabled state and text of the three resolution fields from the checkbox state
		// chosen just above, and sets isAuto again to match.
		setupResolutionFields();
		turnOffCalc( itsOwner.getCalcFlag() );      // Variables can't calculate when off
	}

	private void jbInit()
	{
		// The panel, motionPanel and miscPanel use absolute positioning, so each child placed in
		// them needs its own setBounds. The inner panels use grid and flow layouts instead.
		setLayout(null);
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Motion");
		border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Motion Register Modality");
		border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"0 and 360 Output");
		border3 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"CL Points with 3 Params XYZ in MULTAX Mode");
		border4 = BorderFactory.createCompoundBorder(titledBorder4,BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Toolaxis Vector Roundoff Tolerances");
		border5 = BorderFactory.createCompoundBorder(titledBorder5,BorderFactory.createEmptyBorder(5,10,5,5));
		motionPanel.setLayout(null);
		lastTolLbl.setText("Tolerance Diff. From Last:");
		linearResLbl.setText("Linear Resolution:");
		rotaryResLbl.setText("Rotary Resolution:");
		resolutionChkBox.setText("Manually set resolution & max departure");
		resolutionChkBox.setBounds(new Rectangle(15, 25, 293, 25));
		noteTxtArea.setOpaque(false);
		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setEditable(false);
		noteTxtArea.setText("Note:  automatic setting of resolution & max departure is recommended.");
		noteTxtArea.setBounds(new Rectangle(13, 158, 293, 45));
		noteLbl.setText("Set vector comp. to 0 if tolerance less than:");
		noteLbl.setBounds(new Rectangle(10, 23, 300, 25));
		nonGFRadBut.setText(" Motion registers are non-modal (XYZABC)");
		motionPanel.setBorder(border1);
		motionRegGrp.setBorder(border2);
		zero360Grp.setBorder(border3);
		clPointGrp.setBorder(border4);
		miscPanel.setBorder(border5);
		resPanel.setBounds(new Rectangle(15, 55, 288, 92));
		resPanel.setLayout(gridLayout4);
		gridLayout4.setRows(3);
		gridLayout4.setVgap(5);
		maxPanel.setLayout(flowLayout1);
		linearPanel.setLayout(flowLayout2);
		rotaryPanel.setLayout(flowLayout3);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setHgap(3);
		flowLayout1.setVgap(3);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setHgap(3);
		flowLayout2.setVgap(3);
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setHgap(3);
		flowLayout3.setVgap(3);
		tolPanel.setBounds(new Rectangle(15, 50, 300, 65));
		tolPanel.setLayout(gridLayout5);
		gridLayout5.setRows(2);
		gridLayout5.setVgap(5);
		ijkPanel.setLayout(flowLayout4);
		diffPanel.setLayout(flowLayout5);
		flowLayout4.setAlignment(FlowLayout.LEFT);
		flowLayout4.setHgap(3);
		flowLayout4.setVgap(3);
		flowLayout5.setAlignment(FlowLayout.LEFT);
		flowLayout5.setHgap(3);
		flowLayout5.setVgap(3);

		this.add( motionPanel);
		motionPanel.setBounds(new Rectangle(10, 15, 316, 215));
		departureLbl.setText("Max. Departure:");
		motionPanel.add(noteTxtArea, null);
		motionPanel.add(resolutionChkBox, null);
		motionPanel.add(resPanel, null);
		zero360Grp.setLayout(gridLayout1);
		this.add(zero360Grp);
		// All labels in a column share one preferred size, and all text fields share another, so
		// the flow rows line up.
		Dimension aLblDim = new Dimension(145,25);
		departureLbl.setPreferredSize( aLblDim );
		linearResLbl.setPreferredSize( aLblDim );
		rotaryResLbl.setPreferredSize( aLblDim );
		Dimension aTFDim = new Dimension(108,25);
		departureTxtField.setPreferredSize( aTFDim );
		linearResTxtField.setPreferredSize( aTFDim );
		rotaryResTxtField.setPreferredSize( aTFDim );
		Dimension aLbl2Dim = new Dimension(169,25);
		vectorTolLbl.setPreferredSize( aLbl2Dim );
		lastTolLbl.setPreferredSize( aLbl2Dim );
		vectorTolTxtField.setPreferredSize( aTFDim );
		lastTolTxtField.setPreferredSize( aTFDim );
		zero360Grp.setBounds(new Rectangle(10, 240, 316, 130));
		bothRadBut.setText(" +/-0 outputs +/- 0; +/-360 outputs +/-360");
		zero360Grp.add(bothRadBut);
		neg360RadBut.setText(" -360 will output -0");
		zero360Grp.add(neg360RadBut);
		pos0RadBut.setText("+0 will output +360");
		zero360Grp.add(pos0RadBut);
		posNeg0RadBut.setText(" +/-0 willoutput +/-360");
		zero360Grp.add(posNeg0RadBut);
		clPointGrp.setLayout(gridLayout3);
		clPointGrp.setBounds(new Rectangle(330, 138, 328, 92));
		prevRadBut.setText("Use prev. tool axis");
		setRadBut.setText("Set tool axis = 0,0,1");
		motionRegGrp.setLayout(gridLayout2);
		this.add(motionRegGrp);
		motionRegGrp.setBounds(new Rectangle(330, 15, 328, 113));
		modalRadBut.setText(" Motion registers are modal");
		motionRegGrp.add(modalRadBut);
		motionRegGrp.add(nonModalRadBut);
		motionRegGrp.add(nonGFRadBut);

		nonModalRadBut.setText(" Motion registers are non-modal (XYZ only)");
		miscPanel.setLayout(null);
		this.add(miscPanel);
		miscPanel.setBounds(new Rectangle(330, 240, 328, 130));
		vectorTolLbl.setText("IJK Toolaxis Tolerance:");
		miscPanel.add(noteLbl, null);
		miscPanel.add(tolPanel, null);
		tolPanel.add(ijkPanel, null);
		ijkPanel.add(vectorTolLbl, null);
		ijkPanel.add(vectorTolTxtField, null);
		tolPanel.add(diffPanel, null);
		diffPanel.add(lastTolLbl, null);
		diffPanel.add(lastTolTxtField, null);
		this.add(clPointGrp);
		clPointGrp.add(prevRadBut);
		clPointGrp.add(setRadBut);

		resPanel.add(maxPanel, null);
		maxPanel.add(departureLbl, null);
		maxPanel.add(departureTxtField, null);
		resPanel.add(linearPanel, null);
		linearPanel.add(linearResLbl, null);
		linearPanel.add(linearResTxtField, null);
		resPanel.add(rotaryPanel, null);
		rotaryPanel.add(rotaryResLbl, null);
		rotaryPanel.add(rotaryResTxtField, null);

		// Localized strings replace the default English texts set above. ResourceBundle.getString
		// throws on a missing key, so if a key is missing the lookups after it are skipped and
		// those widgets keep their defaults.
		ResourceBundle aResources = ResourceManager.getResources();
		try
		{
			bothRadBut.setText(aResources.getString("CPanel_MachType2M.bothRadBut"));
			departureLbl.setText(aResources.getString("CPanel_MachType2M.departureLbl"));
			modalRadBut.setText(aResources.getString("CPanel_MachType2M.modalRadBut"));
			nonGFRadBut.setText(aResources.getString("CPanel_MachType2M.nonGFRadBut"));
			neg360RadBut.setText(aResources.getString("CPanel_MachType2M.neg360RadBut"));
			nonModalRadBut.setText(aResources.getString("CPanel_MachType2M.nonModalRadBut"));
			pos0RadBut.setText(aResources.getString("CPanel_MachType2M.pos0RadBut"));
			posNeg0RadBut.setText(aResources.getString("CPanel_MachType2M.posNeg0RadBut"));
			prevRadBut.setText(aResources.getString("CPanel_MachType2M.prevRadBut"));
			setRadBut.setText(aResources.getString("CPanel_MachType2M.setRadBut"));
			vectorTolLbl.setText(aResources.getString("CPanel_MachType2M.vectorTolLbl"));
			lastTolLbl.setText(aResources.getString("CPanel_MachType2M.lastTolLbl"));
			itsTabTitle = aResources.getString("CPanel_MachType2M.tabTitle");
			titledBorder1.setTitle(aResources.getString("CPanel_MachType2M.titledBorder1"));
			titledBorder2.setTitle(aResources.getString("CPanel_MachType2M.titledBorder2"));
			titledBorder3.setTitle(aResources.getString("CPanel_MachType2M.titledBorder3"));
			titledBorder4.setTitle(aResources.getString("CPanel_MachType2M.titledBorder4"));
			titledBorder5.setTitle(aResources.getString("CPanel_MachType2M.titledBorder5"));
			linearResLbl.setText(aResources.getString("CPanel_MachType2M.linearResLbl"));
			rotaryResLbl.setText(aResources.getString("CPanel_MachType2M.rotaryResLbl"));
			resolutionChkBox.setText(aResources.getString("CPanel_MachType2M.resolutionChkBox"));
			noteTxtArea.setText(aResources.getString("CPanel_MachType2M.noteTxtArea"));
			noteLbl.setText(aResources.getString("CPanel_MachType2M.noteLbl"));
		}
		catch (Exception e)
		{
		}
	}

	protected void savePanelData()
	{
		// Writes 0 for modal, 1 for non-modal and 2 when neither of those buttons is selected.
		if (modalRadBut.isSelected())
				itsOptFile.setIntcomValue(1918, 0);     // MODAL button
		else if (nonModalRadBut.isSelected())
				itsOptFile.setIntcomValue(1918, 1);     // NONMODAL button
		else itsOptFile.setIntcomValue(1918, 2);        // NONGENERIC

		// Manual mode parses the three fields' text. Auto mode writes the computed values and
		// ignores the field text.
		if (resolutionChkBox.isSelected())
		{
			itsOptFile.setDblcomValue(421, CNumericUtils.textToDouble(linearResTxtField.getText()));
			itsOptFile.setDblcomValue(446, CNumericUtils.textToDouble(rotaryResTxtField.getText()));
			itsOptFile.setDblcomValue(79, CNumericUtils.textToDouble(departureTxtField.getText()));
		}
		else
		{
			itsOptFile.setDblcomValue(421, itsLinearResAuto);
			itsOptFile.setDblcomValue(446, itsRotaryResAuto);
			itsOptFile.setDblcomValue(79, itsMaxDepartureAuto);
		}

		// This accounts for button being re-selected
		if (isAuto)
        {
		    // The integer flag 2719 is -1 in automatic mode and 1 in manual mode. It is written
		    // together with the mill auto flag so the two always agree.
		    itsOptFile.setIntcomValue(2719, -1);
			itsOptFile.setMillAuto(true);
        }
		else
        {
		    itsOptFile.setIntcomValue(2719, 1);
			itsOptFile.setMillAuto(false);
        }

		// Buttons map to 0, 1 and 2 in order. Anything else, including no selection, stores 3.
		if (bothRadBut.isSelected()) itsOptFile.setIntcomValue(2706, 0);            // ZEROOUT button
		else if (neg360RadBut.isSelected()) itsOptFile.setIntcomValue(2706, 1);
		else if (pos0RadBut.isSelected()) itsOptFile.setIntcomValue(2706, 2);
		else itsOptFile.setIntcomValue(2706, 3);

		// Any state other than "previous tool axis" selected stores 1.
		if (prevRadBut.isSelected()) itsOptFile.setIntcomValue(1912, 0);            // CLPOINT button
		else itsOptFile.setIntcomValue(1912, 1);

		// Both tolerances are parsed from the field text and written every time, whatever the
		// panel's visibility.
		itsOptFile.setDblcomValue(891, CNumericUtils.textToDouble(vectorTolTxtField.getText()));
		itsOptFile.setDblcomValue(1035, CNumericUtils.textToDouble(lastTolTxtField.getText()));
	}

	private void setHelpIDs()
	{
		// Each text field, its label and its group share one ID, so help is the same wherever the
		// user points within a section.
		resolutionChkBox.setHelpID(ID1030);
		departureTxtField.setHelpID(ID1031);
		linearResTxtField.setHelpID(ID1032);
		rotaryResTxtField.setHelpID(ID1033);
		departureLbl.setHelpID(ID1031);
		linearResLbl.setHelpID(ID1032);
		rotaryResLbl.setHelpID(ID1033);
		zero360Grp.setHelpID(ID1034);
		bothRadBut.setHelpID(ID1034);
		neg360RadBut.setHelpID(ID1034);
		pos0RadBut.setHelpID(ID1034);
		posNeg0RadBut.setHelpID(ID1034);
		motionRegGrp.setHelpID(ID1035);
		modalRadBut.setHelpID(ID1035);
		nonModalRadBut.setHelpID(ID1035);
		nonGFRadBut.setHelpID(ID1035);
		clPointGrp.setHelpID(ID1036);
		prevRadBut.setHelpID(ID1036);
		setRadBut.setHelpID(ID1036);
		vectorTolTxtField.setHelpID(ID1037);
		lastTolTxtField.setHelpID(ID1038);
		vectorTolLbl.setHelpID(ID1037);
		lastTolLbl.setHelpID(ID1038);
	}

	protected void setVariablesToNull()
	{

		}

	/**
	 * Runs on every click of the resolution checkbox, so the fields and isAuto always follow the
	 * checkbox state.
	 */
	public class CResolutionEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			setupResolutionFields();
		}
	}

	private void setupCLPointSection()
	{
		// 0 selects the previous-axis button; any other stored value selects the 0,0,1 axis
		// button.
		if (itsCLPoint == 0) prevRadBut.setSelected(true);
        else setRadBut.setSelected(true);
	}

	/**
	 * Make the IJK toolaxis tolerance field and last tolerance field visible
	 * or invisible depending on the Mill type.
	 */
	private void setupMiscSection()
	{
		// Text is only filled in when the panel is shown. With mill type 0 the fields keep
		// whatever text they already had.
		if (itsMachineTypeIndex > 0)
		{
			miscPanel.setVisible( true );
			vectorTolTxtField.setText( CNumericUtils.doubleToText(itsVectorTol ));
			lastTolTxtField.setText( CNumericUtils.doubleToText(itsLastTol) );
		}
		else miscPanel.setVisible( false );
	}

	private void setupMotionSection()
	{
        // 0 selects modal and 1 selects non-modal; any other value, such as 2 or -1, selects the
        // third button.
        if (itsMotionModal == 0) modalRadBut.setSelected(true);
        else if (itsMotionModal == 1) nonModalRadBut.setSelected(true);
        else nonGFRadBut.setSelected(true);

        // The checkbox means "manual", so it is the inverse of isAuto.
        if (isAuto)
        {
		    resolutionChkBox.setSelected(false);
        }
        else
        {
		    resolutionChkBox.setSelected(true);
        }
	}

	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		// Always registers the base help key, unlike initializePanel, which picks a different key
		// for type 3.
		itsFrame.addHelpForPanel(this, "CPanel_MachType2M");
	}

	/**
	 * Checked means manual: the fields are enabled and show the values last loaded from the option
	 * file. Unchecked disables them and shows the computed values. Text typed earlier is not kept.
	 * If a linear resolution of 0.001 is loaded and the user types 0.005, unchecks and rechecks
	 * the box, the field shows 0.001 again.
	 */
	private void setupResolutionFields()
	{
		if (resolutionChkBox.isSelected())
		{
			departureLbl.setEnabled( true );
			departureTxtField.setEnabled( true );
			linearResLbl.setEnabled( true );
			linearResTxtField.setEnabled( true );
			rotaryResLbl.setEnabled( true );
			rotaryResTxtField.setEnabled( true );
			departureTxtField.setText( CNumericUtils.doubleToText(itsMaxDeparture) );
			linearResTxtField.setText( CNumericUtils.doubleToText(itsLinearRes) );
			rotaryResTxtField.setText( CNumericUtils.doubleToText(itsRotaryRes) );
			isAuto=false;
		}
		else
		{
			departureTxtField.setText( CNumericUtils.doubleToText(itsMaxDepartureAuto) );
			linearResTxtField.setText( CNumericUtils.doubleToText(itsLinearResAuto) );
			rotaryResTxtField.setText( CNumericUtils.doubleToText(itsRotaryResAuto) );
			departureLbl.setEnabled( false );
			departureTxtField.setEnabled( false );
			linearResLbl.setEnabled( false );
			linearResTxtField.setEnabled( false );
			rotaryResLbl.setEnabled( false );
			rotaryResTxtField.setEnabled( false );
		    isAuto = true;
		}
	}

	/**
	 *  Make the zero360Grp Panel invisible or visible depending on the Machine type.
	 */
	private void setupZeroSection()
	{
		if (itsMachineTypeIndex > 0)
		{
			zero360Grp.setVisible( true );
			// Stored values outside 0 to 3 select no button. savePanelData then writes 3 unless a
			// button is chosen.
			switch ( itsZero360 )
			{
            case 0 : bothRadBut.setSelected(true);
                     break;
            case 1 : neg360RadBut.setSelected(true);
                     break;
            case 2 : pos0RadBut.setSelected(true);
                     break;
            case 3 : posNeg0RadBut.setSelected(true);
                     break;
			}
		}
		else zero360Grp.setVisible( false );
	}

	/**
	 * Passes the same on/off flag and the frame to all five numeric fields, so they switch
	 * calculation support together.
	 */
	protected void turnOffCalc( boolean theVal )
	{
		departureTxtField.setIsCalcOn( theVal, itsFrame );
		linearResTxtField.setIsCalcOn( theVal, itsFrame );
		rotaryResTxtField.setIsCalcOn( theVal, itsFrame );
		vectorTolTxtField.setIsCalcOn( theVal, itsFrame );
		lastTolTxtField.setIsCalcOn( theVal, itsFrame );
	}
}
