/*
 * Builds and runs a Swing panel that edits rotary axis settings stored in an option file and its
 * address register. The constructor creates every widget and calls jbInit to lay them out.
 * initializePanel then calls getPanelData to copy option file values into the private fields, and
 * the set*Section methods show those fields in the controls. Two action listeners keep itsPrimRot,
 * the register addresses and itsCurRotaryAxis in step with the user's choices, and savePanelData
 * writes the controls and fields back. initializePanel must run before savePanelData, because it
 * sets itsOptFile, itsRegister, itsCodes and itsPrepCode.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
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

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * CPanel_MachType6M5 shows the rotary axis settings for the Mach 6 Multiaxis
 * machine type.
 */
public class CPanel_MachType6M5 extends CPanel_Base implements ITextFieldPopupOwner
{
	// Unique identifier of this panel.
	private static final String PANEL_KEY = "MachineType6M5";

	/**
	 * These English labels are only defaults; jbInit replaces the AXES entries with localized
	 * texts before any combo model is built from them.
	 */
	private static final String ZAXIS = "Z - Axis";
	private static final String XAXIS = "X - Axis";
	private static final String YAXIS = "Y - Axis";
	/**
	 * Order matters: index 0, 1 and 2 map to itsPrimRot values 1, 2 and 3 (X, Y, Z) in
	 * setGeneralSection and CRotatesAboutEH, and the handler matches the selection against these
	 * same strings.
	 */
	private static final String[] AXES = { XAXIS, YAXIS, ZAXIS};
	
	CRadioButtonWidget circleRadBut;

	CComboBoxWidget rotatesAboutCombo;
	private DefaultComboBoxModel rotatesAboutComboModel;
	CLabelWidget headLbl;
	CLabelWidget rotatesAboutLbl;
	CCheckBoxWidget eiaChkBox;
	CCheckBoxWidget facesChkBox;
	CCheckBoxWidget zeroPosChkBox;
	CCheckBoxWidget clwChkBox;
	CCheckBoxWidget defaultChkBox;
	CCheckBoxWidget outputChkBox;
	CRadioButtonWidget controllerRadBut;
	CRadioButtonWidget directionRadBut;
	CRadioButtonWidget nRadBut;
	CCheckBoxWidget toolAxisChkBox;

	CCheckBoxWidget neg360ChkBox;

	/**
	 * Mill type from the owner, read in initializePanel; savePanelData writes the faces
	 * orientation block only when it is 3 or 4, and types 5 and 4 change how the faces box and the
	 * secondary axis are handled.
	 */
	private int itsMachineTypeIndex;
	private String itsPanelTitle;

	// these are private to this panel
	private int itsPrimRot;
	/**
	 * Secondary rotary value from intcom 2082; 4, 5 and 6 select address 27, 28 or 29 in
	 * CRotatesAboutEH, and 5 or 6 decide which axis setGeneralSection removes from the combo.
	 */
	private int itsSecRot;
	/**
	 * Read from dblcom 640 and truncated to int; only 1 checks the faces box, and savePanelData
	 * recomputes it from that box as 1 or -1.
	 */
	private int itsFaces;
	private int itsNeg360;
	private double itsMaxFeed;
	private double itsMinFeed;
	private int itsOutput;

	private double itsCLWNormal;
	private double itsDefaultCLW;

	// reference to the database of information about the machine type.
	private CBaseRegistry itsRegister = null;
	/**
	 * Double flags such as this one use 1.0 for checked and -1.0 for unchecked; any value whose
	 * int cast is not 1 displays as unchecked.
	 */
	private double itsEIAStd;

	/**
	 * Replaced on each initializePanel call, so the old instance must be removed from the combo
	 * first or the handler would run twice per selection.
	 */
	private CRotatesAboutEH itsListener;
	private CRotaryAxisButtonGrpEH itsAxisTypeListener;
	CPanelWidget generalPanel;
	CPanelWidget contouringPanel;
	/**
	 * Index of the selected radio button in the order direction, controller, n, circle; this is
	 * not the value stored in the option file, which getPanelData and savePanelData translate in
	 * both directions.
	 */
	private int itsCurRotaryAxis;
	private int itsTmpRotAxis;

	private int itsToolAxis;

	private double itsRapidRate;
	/**
	 * Prep code item 23, built from itsCodes in getPanelData; setIndexingSection shows its value
	 * and savePanelData stores the edited value back through itsCodes.
	 */
	private CPrepCodeItem itsPrepCode;
	private CPrepCodes itsCodes;

	CPanelWidget minPanel;
	CPanelWidget prep1Panel;
	CPanelWidget maxPanel;
	CPanelWidget indexingPanel;
	CPanelWidget prepPanel;
	CPanelWidget prep2Panel;
	CPanelWidget feedratePanel;
	CPanelWidget chkBoxPanel;
	CButtonGroupWidget rotaryAxisTypeButtonGrp;
	CDynaTextFloat rapidRateTxtField;
	CLabelWidget prepCodeLbl;
	CTextFieldPopup_Numeric prepCodeWidget;
	CLabelWidget maxFeedrateLbl;
	CLabelWidget rapidRateLbl;
	CLabelWidget minFeedrateLbl;
	CDynaTextFloat minFeedrateTxtField;
	CDynaTextFloat maxFeedrateTxtField;

	// ************************************************************
	// ** ctor
	// ************************************************************

	/**
	 * CPanel_MachType6M5 ctor.
	 *
	 * @param	theFrame - frame that shows this panel.
	 * @param	theOwner - parent validation class for this panel.
	 */
	public CPanel_MachType6M5(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		// Every widget and layout below must exist before jbInit runs, since jbInit sets their
		// bounds, texts and layouts and nests them into the four sections.
		super(theOwner, theFrame);  // CPanel_Base ctor

		generalPanel=new CPanelWidget();

		rotatesAboutLbl = new CLabelWidget();
		rotatesAboutCombo = new CComboBoxWidget();
		eiaChkBox = new CCheckBoxWidget();
		facesChkBox = new CCheckBoxWidget();
		clwChkBox = new CCheckBoxWidget();
		defaultChkBox = new CCheckBoxWidget();
		toolAxisChkBox = new CCheckBoxWidget();
		zeroPosChkBox = new CCheckBoxWidget();
		rotaryAxisTypeButtonGrp = new CButtonGroupWidget();
		headLbl = new CLabelWidget();
		directionRadBut = new CRadioButtonWidget();
		controllerRadBut = new CRadioButtonWidget();
		nRadBut = new CRadioButtonWidget();
		circleRadBut = new CRadioButtonWidget();
		contouringPanel = new CPanelWidget();
		neg360ChkBox = new CCheckBoxWidget();
		minFeedrateLbl = new CLabelWidget();
		maxFeedrateLbl = new CLabelWidget();
		minFeedrateTxtField = new CDynaTextFloat();
		maxFeedrateTxtField = new CDynaTextFloat();
		indexingPanel = new CPanelWidget();
		prepCodeLbl = new CLabelWidget();
		rapidRateLbl = new CLabelWidget();
		rapidRateTxtField = new CDynaTextFloat();
		prepCodeWidget = new CTextFieldPopup_Numeric();
		outputChkBox = new CCheckBoxWidget();
		minPanel=new CPanelWidget();
		maxPanel=new CPanelWidget();
		prepPanel=new CPanelWidget();
		prep1Panel=new CPanelWidget();
		prep2Panel=new CPanelWidget();
		chkBoxPanel=new CPanelWidget();
		blankLbl=new CLabelWidget();
		feedratePanel=new CPanelWidget();
		gridLayout1 = new GridLayout(5, 1);
		gridLayout2 = new GridLayout();
		flowLayout1 = new FlowLayout();
		flowLayout2 = new FlowLayout();
		gridLayout3 = new GridLayout();
		flowLayout3 = new FlowLayout();
		flowLayout4 = new FlowLayout();
		gridLayout4=new GridLayout();
		// Help IDs are set after jbInit so that they apply to the fully built widgets.
		jbInit();

		setHelpIDs();
	}


	// ************************************************************
	// ** cancelPanelDataUpdates()
	// ************************************************************
	protected void cancelPanelDataUpdates()
		{
		// Reloading from itsOptFile discards edits made in the controls, because getPanelData
		// rereads every value and the section methods overwrite each widget.
		initializePanel(itsOptFile);
		}


// ************************************************************
// ** getFrame (JFrame).
// ************************************************************
public JFrame getFrame()
{
    return itsFrame;
}


// ************************************************************
// ** getPanelData()
// ************************************************************

	/**
	 * Reads the option file values used by this panel into
	 * local variables.
	 */
	protected void getPanelData()
	{
int aTmpVal;

		// The register is fetched again on every load, so the address changes made by
		// CRotatesAboutEH act on the owner's current registry.
		itsRegister = itsOwner.getAddrRegistry();

		// initialize the register structure with the builtin addresses
		itsRegister.initRegisterItems(itsOptFile);

		itsCodes = new CPrepCodes(itsOptFile);
		// savePanelData writes this same item back through itsCodes, so both objects must come
		// from this call.
		itsPrepCode = itsCodes.createPrepCode(23);

		// we are going to modify these. They will be restored to the option file
		// in savePanelData().
		itsPrimRot = itsOptFile.getIntcomValue(2078);
		// The intcom 2078 value is kept in itsPrimRot until savePanelData, which writes it back
		// only when a register exists.
		itsTmpRotAxis = itsPrimRot;
		itsToolAxis = itsOptFile.getIntcomValue(2097);
		itsNeg360 = itsOptFile.getIntcomValue(2706);
		itsOutput = itsOptFile.getIntcomValue(4657);

		// These doubles are flags compared after an int cast in setGeneralSection; 640 is cast to
		// int here already.
		itsEIAStd = itsOptFile.getDblcomValue(652);
		itsFaces = (int)itsOptFile.getDblcomValue(640);
		itsCLWNormal = itsOptFile.getDblcomValue(447);
		itsDefaultCLW = itsOptFile.getDblcomValue(445);

		// their data is a per axis value so we have to use the current primary
		// rotary axis to initialize the min, max, and rapid...
		itsMinFeed = itsOptFile.getDblcomValue(116+itsOptFile.getIntcomValue(2078));
		// Min, max and rapid rates are kept per axis, so the slot is offset by the primary axis
		// value; for example, with 2 in intcom 2078 they are read from 118, 124 and 111.
		itsMaxFeed = itsOptFile.getDblcomValue(122+itsOptFile.getIntcomValue(2078));
		itsRapidRate = itsOptFile.getDblcomValue(109+itsOptFile.getIntcomValue(2078));

		// map the stored rotary axis style of the primary axis to the radio button index
		aTmpVal = 2089+itsOptFile.getIntcomValue(2078);
		// The style slot is 2089 plus the primary axis, for example 2091 for Y. Stored 0, 1, 2 and
		// 3 map to button indexes 0, 2, 3 and 1; any other stored value leaves itsCurRotaryAxis as
		// it was.
		switch(itsOptFile.getIntcomValue(aTmpVal))
		{
			case 0:  // +/- indicates direction
				itsCurRotaryAxis = 0;
				break;
			case 1:  // -n and +n
				itsCurRotaryAxis = 2;
				break;
			case 2:  // -359.99 and +359.99
				itsCurRotaryAxis = 3;
				break;
			case 3:  // controller takes shortest path
				itsCurRotaryAxis = 1;
				break;
		}

		// setGeneralSection uses this to drop the secondary's axis from the combo.
		itsSecRot = itsOptFile.getIntcomValue(2082);
	}


// ************************************************************
// ** getPanelKey (String)
// **
// ************************************************************
public String getPanelKey()
{
    return PANEL_KEY;
}


// ------------------------------------------------------------------------
// ** getPanelTitle (can be a localized string)
// **
// ------------------------------------------------------------------------
public String getPanelTitle()
{
    return itsPanelTitle;
}


// ************************************************************
// ** initializePanel().
// ************************************************************

	/**
	 * Interprets and displays the data set in the control component
	 * classes of this panel.
	 */
	protected void initializePanel(CBaseOptFile theOptFile)
	{
	    itsOptFile = theOptFile;
	    itsMachType_Gen = itsOptFile.getType_Specific();

		itsMachineTypeIndex = itsOwner.getMillType();

		// establish local values for the data used by this class.
		getPanelData();

		// Detaching the handler before replacing the model keeps setModel and setSelectedItem from
		// running CRotatesAboutEH, which would otherwise move register addresses during a plain
		// reload.
		rotatesAboutCombo.removeActionListener(itsListener);
		// A fresh model from AXES is needed each time because setGeneralSection removes one entry
		// from it; reusing the old model would lose axes across reloads.
		rotatesAboutComboModel = new DefaultComboBoxModel<>(AXES);
		rotatesAboutCombo.setModel(rotatesAboutComboModel);

		// This runs after getPanelData, since it reads itsPrimRot, itsSecRot and the flag fields.
		setGeneralSection();

		// Selects the button that matches the index derived in getPanelData; selecting through the
		// group deselects the default chosen in jbInit.
		switch(itsCurRotaryAxis)
		{
			case 0:
				directionRadBut.setSelected(true);
				break;
			case 1:
				controllerRadBut.setSelected(true);
				break;
			case 2:
				nRadBut.setSelected(true);
				break;
			case 3:
				circleRadBut.setSelected(true);
				break;
		}

		setContouringSection();

		setIndexingSection();

		// attach the rotatesAboutCombo listener
		itsListener = new CRotatesAboutEH();
		// Attached only after every control holds its loaded value, so later user selections alone
		// reach the handler.
		rotatesAboutCombo.addActionListener(itsListener);

		// The button group keeps its listener across reloads; the null check adds it once, so each
		// click updates itsCurRotaryAxis a single time.
		if (itsAxisTypeListener == null)
		{
			itsAxisTypeListener = new CRotaryAxisButtonGrpEH();
			rotaryAxisTypeButtonGrp.addActionListener(itsAxisTypeListener);
		}
		// The owner's calc flag is passed to the three float fields through turnOffCalc.
		turnOffCalc(itsOwner.getCalcFlag());
	}


	// **********************************************************
	// **  jbInit.
	// **********************************************************
	TitledBorder titledBorder1;
	Border border1;
	Border border2;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	Border border3;
	CLabelWidget blankLbl;
	TitledBorder titledBorder4;
	Border border4;

	GridLayout gridLayout1;
	GridLayout gridLayout2;
	GridLayout gridLayout3;
	FlowLayout flowLayout1;
	FlowLayout flowLayout2;
	FlowLayout flowLayout3;
	FlowLayout flowLayout4;
	GridLayout gridLayout4;


	// **********************************************************
	// **  jbInit.
	// **********************************************************

	/**
	 * Lays out the components of this panel and sets
	 * their texts.
	 */
	private void jbInit()
	{
	    // A null layout means every child below needs explicit setBounds; the sections sit at
	    // fixed positions in a two by two grid, with General and Rotary Axis Type on the left and
	    // Contouring and Indexing on the right.
	    setLayout(null);

		titledBorder1=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"General");
		border1=BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder2=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Rotary Axis Type");
		border2=BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder3=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Contouring");
		border3=BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder4=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Indexing");
		// The Indexing border gets more top padding (10) than the others (5).
		border4=BorderFactory.createCompoundBorder(titledBorder4,BorderFactory.createEmptyBorder(10,5,5,5));

		generalPanel.setLayout(null);
		generalPanel.setBorder(border1);
		generalPanel.setBounds(new Rectangle(13, 15, 370, 165));
		
		rotatesAboutLbl.setText("Rotates About:");
		rotatesAboutLbl.setBounds(new Rectangle(15, 25, 134, 25));

		rotatesAboutCombo.setBounds(new Rectangle(150, 25, 120, 27));

		eiaChkBox.setText(" EIA standard");
		facesChkBox.setText(" Faces positive dir.");
		
		clwChkBox.setText(" CLW along normal");

		defaultChkBox.setText(" Default dir. CLW");

		toolAxisChkBox.setText(" Tool Axis/0,0,1=0");
		zeroPosChkBox.setText(" Zero pos. = 6 o'clock");
		zeroPosChkBox.setBounds(new Rectangle(171, 115, 160, 24));
		zeroPosChkBox.setVisible(false);

		rotaryAxisTypeButtonGrp.setLayout(gridLayout1);
		outputChkBox.setText("Output G0 / G1 with ROTATE");
		outputChkBox.setBounds(new Rectangle(15, 110, 240, 25));
		rotaryAxisTypeButtonGrp.setBorder(border2);
		contouringPanel.setBorder(border3);
		indexingPanel.setBorder(border4);

		feedratePanel.setBounds(new Rectangle(14, 70, 247, 70));
		feedratePanel.setLayout(gridLayout2);
		gridLayout2.setRows(2);
		gridLayout2.setVgap(5);
		minPanel.setLayout(flowLayout1);
		maxPanel.setLayout(flowLayout2);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setHgap(3);
		flowLayout1.setVgap(3);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setHgap(3);
		flowLayout2.setVgap(3);
		
		prepPanel.setBounds(new Rectangle(14, 25, 245, 75));
		prepPanel.setLayout(gridLayout3);
		gridLayout3.setRows(2);
		gridLayout3.setVgap(5);
		prep1Panel.setLayout(flowLayout3);
		prep2Panel.setLayout(flowLayout4);
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setHgap(3);
		flowLayout3.setVgap(3);
		flowLayout4.setAlignment(FlowLayout.LEFT);
		flowLayout4.setHgap(3);
		flowLayout4.setVgap(3);

		// A 3 by 2 grid holds the five general check boxes plus blankLbl, which fills the sixth
		// cell so the grid stays balanced.
		chkBoxPanel.setBounds(new Rectangle(14, 70, 343, 78));
		chkBoxPanel.setLayout(gridLayout4);
		gridLayout4.setColumns(2);
		gridLayout4.setHgap(3);
		gridLayout4.setRows(3);
		gridLayout4.setVgap(5);
		
		// blankLbl only fills a grid cell and never shows text.
		blankLbl.setText("");

		// The button group uses gridLayout1 with 5 rows: the heading label and the four radio
		// buttons, added in that order.
		add(rotaryAxisTypeButtonGrp);
		rotaryAxisTypeButtonGrp.setBounds(new Rectangle(13, 190, 370, 165));
		headLbl.setText("Angle is between....");
		rotaryAxisTypeButtonGrp.add(headLbl);
		rotaryAxisTypeButtonGrp.add(directionRadBut);
		directionRadBut.setText(" 0 and 359.99 ... +/- indicates direction");
		directionRadBut.setSelected(true);
		controllerRadBut.setText(" 0 and 359.99 ... controller takes shortest path");
		rotaryAxisTypeButtonGrp.add(controllerRadBut);
		nRadBut.setText(" -n and +n  (n = max departure of rotary)");
		rotaryAxisTypeButtonGrp.add(nRadBut);
		circleRadBut.setText(" -359.99 and +359.99");
		rotaryAxisTypeButtonGrp.add(circleRadBut);

		// The feedrate rows are nested panels that use FlowLayout within a two-row grid, so each
		// label and field pair keeps the preferred sizes set below.
		contouringPanel.setLayout(null);
		add(contouringPanel);
		contouringPanel.setBounds(new Rectangle(387, 15, 272, 165));

		neg360ChkBox.setText(" Negative 360");
		contouringPanel.add(neg360ChkBox);
		contouringPanel.add(feedratePanel, null);
		neg360ChkBox.setBounds(new Rectangle(15, 30, 145, 25));

		// One label size and one field size are shared so the min and max feedrate rows line up.
		Dimension aLblDim = new Dimension(120, 25);
		minFeedrateLbl.setPreferredSize(aLblDim);
		maxFeedrateLbl.setPreferredSize(aLblDim);

		Dimension aWidgetDim = new Dimension(107, 25);
		minFeedrateTxtField.setPreferredSize(aWidgetDim);
		maxFeedrateTxtField.setPreferredSize(aWidgetDim);

		prepCodeLbl.setPreferredSize(new Dimension(155, 25));
		prepCodeWidget.setPreferredSize(new Dimension(60, 25));

		rapidRateLbl.setPreferredSize(new Dimension(105, 25));
		rapidRateTxtField.setPreferredSize(aWidgetDim);
		
		minFeedrateLbl.setText("Min. Feedrate:");
		maxFeedrateLbl.setText("Max. Feedrate:");

		indexingPanel.setLayout(null);
		add(indexingPanel);
		indexingPanel.setBounds(new Rectangle(387, 190, 270, 165));

		prepCodeLbl.setText("Rotation Prep Code:");
		rapidRateLbl.setText("Rapid Rate:");

		indexingPanel.add(outputChkBox, null);
		indexingPanel.add(prepPanel, null);
		prepPanel.add(prep1Panel, null);
		prep1Panel.add(prepCodeLbl, null);
		prep1Panel.add(prepCodeWidget, null);
		prepPanel.add(prep2Panel, null);
		prep2Panel.add(rapidRateLbl, null);
		prep2Panel.add(rapidRateTxtField, null);

		// zeroPosChkBox is added to the General section but stays hidden, as set earlier.
		add(generalPanel);
		
		generalPanel.add(rotatesAboutLbl);
		generalPanel.add(rotatesAboutCombo);
		generalPanel.add(zeroPosChkBox);
		generalPanel.add(chkBoxPanel,null);
		chkBoxPanel.add(eiaChkBox, null);

		chkBoxPanel.add(clwChkBox, null);
		chkBoxPanel.add(toolAxisChkBox, null);
		chkBoxPanel.add(defaultChkBox, null);
		chkBoxPanel.add(facesChkBox, null);
		chkBoxPanel.add(blankLbl, null);
		
		feedratePanel.add(minPanel, null);
		minPanel.add(minFeedrateLbl, null);
		minPanel.add(minFeedrateTxtField, null);
		feedratePanel.add(maxPanel, null);
		maxPanel.add(maxFeedrateLbl, null);
		maxPanel.add(maxFeedrateTxtField, null);
		
		// localize the texts from the resource bundle.
        ResourceBundle aResources = ResourceManager.getResources();
        // Every localized text comes from the shared resource bundle. If a lookup throws, the
        // empty catch stops the remaining lookups, so later controls, the AXES entries included,
        // keep the texts set above.
        try
		{
	        circleRadBut.setText(aResources.getString("CPanel_MachType6M5.circleRadButton"));
	        clwChkBox.setText(aResources.getString("CPanel_MachType6M5.clwChkBox"));
	        controllerRadBut.setText(aResources.getString("CPanel_MachType6M5.controllerRadButton"));
	        defaultChkBox.setText(aResources.getString("CPanel_MachType6M5.defaultChkBox"));
	        directionRadBut.setText(aResources.getString("CPanel_MachType6M5.directionRadButton"));
	        eiaChkBox.setText(aResources.getString("CPanel_MachType6M5.eiaChkBox"));
	        facesChkBox.setText(aResources.getString("CPanel_MachType6M5.facesChkBox"));

	        headLbl.setText(aResources.getString("CPanel_MachType6M5.headLbl"));
	        maxFeedrateLbl.setText(aResources.getString("CPanel_MachType6M5.maxFeedrateLbl"));
	        minFeedrateLbl.setText(aResources.getString("CPanel_MachType6M5.minFeedrateLbl"));
	        nRadBut.setText(aResources.getString("CPanel_MachType6M5.nRadButton"));
	        neg360ChkBox.setText(aResources.getString("CPanel_MachType6M5.neg360ChkBox"));
	        prepCodeLbl.setText(aResources.getString("CPanel_MachType6M5.prepCodeLbl"));
	        rapidRateLbl.setText(aResources.getString("CPanel_MachType6M5.rapidRateLbl"));

			rotatesAboutLbl.setText(aResources.getString("CPanel_MachType6M5.rotatesAboutLbl"));
	        toolAxisChkBox.setText(aResources.getString("CPanel_MachType6M5.toolAxisChkBox"));

	        // outputChkBox is set from two keys; the M5 key read at the end of this block
	        // overrides this one when it is present.
	        outputChkBox.setText(aResources.getString("CPanel_MachType6M4.outputChkBox"));

			// Changing AXES here, before any initializePanel call, means the combo model,
			// setGeneralSection and the handler all compare against the same localized strings.
			AXES[0] = aResources.getString("General.xAxis");
			AXES[1] = aResources.getString("General.yAxis");
			AXES[2] = aResources.getString("General.zAxis");
			
	        titledBorder1.setTitle(aResources.getString("CPanel_MachType6M5.titledBorder1"));
	        titledBorder2.setTitle(aResources.getString("CPanel_MachType6M5.titledBorder2"));
	        titledBorder3.setTitle(aResources.getString("CPanel_MachType6M5.titledBorder3"));
	        titledBorder4.setTitle(aResources.getString("CPanel_MachType6M5.titledBorder4"));

			outputChkBox.setText(aResources.getString("CPanel_MachType6M5.outputChkBox"));
		}
		catch(Exception e) {}

	}


// ************************************************************
// ** onFormatChange().
// ************************************************************
	public void onFormatChange(CTextFieldPopup_Base theWidget) {
	}


// ************************************************************
// ** onTextFieldChange().
// ************************************************************
	public void onTextFieldChange(CTextFieldPopup_Base theWidget) {
	
	}


// ************************************************************
// ** savePanelData()
// ************************************************************

	/**
	 * Writes the values shown in this panel back to the
	 * option file.
	 */
	protected void savePanelData()
	{
		// Int flags are saved as 1 or 0, and the double flags below as 1.0 or -1.0, matching how
		// setGeneralSection and setContouringSection read them.
		if (toolAxisChkBox.isSelected() == true)
			itsOptFile.setIntcomValue(2097, 1);
		else
			itsOptFile.setIntcomValue(2097, 0);

		if (neg360ChkBox.isSelected() == true)
			itsOptFile.setIntcomValue(2706, 1);
		else
			itsOptFile.setIntcomValue(2706, 0);

		if (eiaChkBox.isSelected() == true)
			itsOptFile.setDblcomValue(652, 1.0);
		else
			itsOptFile.setDblcomValue(652, -1.0);

		if (clwChkBox.isSelected() == true)
			itsOptFile.setDblcomValue(447, 1.0);
		else
			itsOptFile.setDblcomValue(447, -1.0);

		if (defaultChkBox.isSelected() == true)
			itsOptFile.setDblcomValue(445, 1.0);
		else
			itsOptFile.setDblcomValue(445, -1.0);


		// The register is sorted before it is saved; intcom 2078 receives the possibly changed
		// itsPrimRot only in this branch.
		if (itsRegister != null)
		{
			itsRegister.sortAddresses();
			itsRegister.saveAllAddresses();
			// Writing 2078 here, before the style switch below, makes the style slot follow the
			// new primary axis: for example, after a switch to Y the style lands in 2091.
			itsOptFile.setIntcomValue(2078, itsPrimRot);
		}

		// The field text is converted with the widget's previous value passed as well, and the
		// result replaces the prep code item's value before it is saved.
		int aVal = CNumericUtils.convertNumWidgetVal(prepCodeWidget.getText(), prepCodeWidget.getPrvVal());

		itsPrepCode.setValue(aVal);
		itsCodes.savePrepCode(itsPrepCode);  // save it to the option file
		
		// One min feedrate value is written to all three per axis slots, 117 to 119; the max and
		// rapid rates below follow the same pattern with 123 to 125 and 110 to 112.
		double aDbl = CNumericUtils.textToDouble(minFeedrateTxtField.getText());
		itsOptFile.setDblcomValue(117, aDbl);
		itsOptFile.setDblcomValue(118, aDbl);
		itsOptFile.setDblcomValue(119, aDbl);

		aDbl = CNumericUtils.textToDouble(maxFeedrateTxtField.getText());
		itsOptFile.setDblcomValue(123, aDbl);
		itsOptFile.setDblcomValue(124, aDbl);
		itsOptFile.setDblcomValue(125, aDbl);

		aDbl = CNumericUtils.textToDouble(rapidRateTxtField.getText());
		itsOptFile.setDblcomValue(110, aDbl);
		itsOptFile.setDblcomValue(111, aDbl);
		itsOptFile.setDblcomValue(112, aDbl);

		// outputChkBox sits in the Indexing section but is loaded by setContouringSection.
		if (outputChkBox.isSelected() == true)
			itsOptFile.setIntcomValue(4657, 1);
		else
			itsOptFile.setIntcomValue(4657, 0);
	
		// The inverse of the mapping in getPanelData: button index 0, 1, 2 and 3 store 0, 3, 1 and
		// 2, so a load followed by a save keeps the same style.
		switch(itsCurRotaryAxis)
		{
			case 0:
				itsOptFile.setIntcomValue(2089+itsOptFile.getIntcomValue(2078), 0);
				break;
			case 1:
				itsOptFile.setIntcomValue(2089+itsOptFile.getIntcomValue(2078), 3);
				break;
			case 2:
				itsOptFile.setIntcomValue(2089+itsOptFile.getIntcomValue(2078), 1);
				break;
			case 3:
				itsOptFile.setIntcomValue(2089+itsOptFile.getIntcomValue(2078), 2);
				break;
		}

		// Fixed intcom values are written for each primary axis; for example, Y writes 1, 3 and 5
		// to 2079 to 2081 and 5, 4 and 6 to 2084 to 2086. An itsPrimRot outside 1 to 3 writes none
		// of these.
		switch(itsPrimRot)
		{
			case 1:
				itsOptFile.setIntcomValue(2079, 2);
				itsOptFile.setIntcomValue(2080, 3);
				itsOptFile.setIntcomValue(2081, 4);
				itsOptFile.setIntcomValue(2084, 4);
				itsOptFile.setIntcomValue(2085, 5);
				itsOptFile.setIntcomValue(2086, 6);
				break;
			case 2:
				itsOptFile.setIntcomValue(2079, 1);
				itsOptFile.setIntcomValue(2080, 3);
				itsOptFile.setIntcomValue(2081, 5);
				itsOptFile.setIntcomValue(2084, 5);
				itsOptFile.setIntcomValue(2085, 4);
				itsOptFile.setIntcomValue(2086, 6);
				break;
			case 3:
				itsOptFile.setIntcomValue(2079, 2);
				itsOptFile.setIntcomValue(2080, 1);
				itsOptFile.setIntcomValue(2081, 6);
				itsOptFile.setIntcomValue(2084, 6);
				itsOptFile.setIntcomValue(2085, 5);
				itsOptFile.setIntcomValue(2086, 4);
				break;
		}

		// The block 640 to 651 and intcom 859 are written only for mill types 3 and 4; other types
		// keep their stored values.
		if (itsMachineTypeIndex == 3 || itsMachineTypeIndex == 4)
		{
			if (facesChkBox.isSelected() == true)
				itsFaces = 1;
			else
				itsFaces = -1;

			// With faces unchecked, X writes -1 at 640 and 648 and 1 at 644; Y writes -1 at 640
			// and 644 and 1 at 648; each sets 859 to 71. Every other case, Z included, writes 1 on
			// all three and sets 859 to 72. Because getPanelData reads 640 back as itsFaces, the
			// faces box reloads in the state it was saved in.
			if (itsPrimRot == 1 && itsFaces != 1)
			{
				itsOptFile.setDblcomValue(640, -1.0); 
				itsOptFile.setDblcomValue(643, 0.0);
				itsOptFile.setDblcomValue(646, 0.0);
				itsOptFile.setDblcomValue(649, 0.0);
				
				itsOptFile.setDblcomValue(641, 0.0);
				itsOptFile.setDblcomValue(644, 1.0);
				itsOptFile.setDblcomValue(647, 0.0);
				itsOptFile.setDblcomValue(650, 0.0);

				itsOptFile.setDblcomValue(642, 0.0);
				itsOptFile.setDblcomValue(645, 0.0);
				itsOptFile.setDblcomValue(648, -1.0);
				itsOptFile.setDblcomValue(651, 0.0);
				itsOptFile.setIntcomValue(859, 71);
			}
			else if (itsPrimRot == 2 && itsFaces != 1)
			{
				itsOptFile.setDblcomValue(640, -1.0); 
				itsOptFile.setDblcomValue(643, 0.0);
				itsOptFile.setDblcomValue(646, 0.0);
				itsOptFile.setDblcomValue(649, 0.0);
				
				itsOptFile.setDblcomValue(641, 0.0);
				itsOptFile.setDblcomValue(644, -1.0);
				itsOptFile.setDblcomValue(647, 0.0);
				itsOptFile.setDblcomValue(650, 0.0);

				itsOptFile.setDblcomValue(642, 0.0);
				itsOptFile.setDblcomValue(645, 0.0);
				itsOptFile.setDblcomValue(648, 1.0);
				itsOptFile.setDblcomValue(651, 0.0);
				itsOptFile.setIntcomValue(859, 71);
			}
			else
			{
				itsOptFile.setDblcomValue(640, 1.0); 
				itsOptFile.setDblcomValue(643, 0.0);
				itsOptFile.setDblcomValue(646, 0.0);
				itsOptFile.setDblcomValue(649, 0.0);
				
				itsOptFile.setDblcomValue(641, 0.0);
				itsOptFile.setDblcomValue(644, 1.0);
				itsOptFile.setDblcomValue(647, 0.0);
				itsOptFile.setDblcomValue(650, 0.0);

				itsOptFile.setDblcomValue(642, 0.0);
				itsOptFile.setDblcomValue(645, 0.0);
				itsOptFile.setDblcomValue(648, 1.0);
				itsOptFile.setDblcomValue(651, 0.0);
				itsOptFile.setIntcomValue(859, 72);
			}

			// The primary axis is written again to intcom 1953, only for these two mill types.
			itsOptFile.setIntcomValue(1953, itsPrimRot);
		}
	}


// ************************************************************
// ** setContouringSection() * called during initializePanel
// ** neg360ChkBox
// ** minFeedrateTxtField
// ** maxFeedrateTxtField
// ************************************************************

	/**
	 * Displays the information in the controls in the 
	 * Contouring section of the main panel.
	 */
	private void setContouringSection()
	{
		// The rates loaded for the current primary axis are shown; after a Y to Z change they
		// still show Y's values until the next load.
		minFeedrateTxtField.setText(CNumericUtils.doubleToText(itsMinFeed));
		maxFeedrateTxtField.setText(CNumericUtils.doubleToText(itsMaxFeed));

		// Only exactly 1 checks these boxes; any other stored int shows as unchecked.
		if (itsNeg360 == 1)
			neg360ChkBox.setSelected(true);
		else
			neg360ChkBox.setSelected(false);
		
		if (itsOutput == 1)
			outputChkBox.setSelected(true);
		else
			outputChkBox.setSelected(false);
	}


// ************************************************************
// ** setGeneralSection() * called during initializePanel
// **
// ************************************************************

	/**
	 * Displays the information in the controls in the 
	 * General section of the main panel.
	 */
	private void setGeneralSection()
	{
		// rotatesAboutCombo
		if (itsPrimRot == 2)
		{
			// The matching item is selected before an axis is removed below, and the handler is
			// detached at this point, so this selection moves no register addresses.
			rotatesAboutCombo.setSelectedItem(AXES[1]);
			toolAxisChkBox.setEnabled(false);
		}
		else
			if (itsPrimRot == 3)
			{
				rotatesAboutCombo.setSelectedItem(AXES[2]);
				toolAxisChkBox.setEnabled(false);
			}
			else
			{
				rotatesAboutCombo.setSelectedItem(AXES[0]);
				toolAxisChkBox.setEnabled(true);
			}

		// EIA Standard
		if ((int)itsEIAStd == 1)
			eiaChkBox.setSelected(true);
		else
			if ((int)itsEIAStd == -1)
				eiaChkBox.setSelected(false);
			else
				eiaChkBox.setSelected(false);

		// facesChkBox
		if (itsMachineTypeIndex == 5 || itsPrimRot == 3)
			facesChkBox.setEnabled(false);
		else
		{
			// Faces is disabled for mill type 5 and for a Z primary axis; in that case the box
			// keeps whatever checked state it last had.
			facesChkBox.setEnabled(true);

			// Only 1 checks the box; -1 and any other value show it unchecked.
			if (itsFaces == 1)
				facesChkBox.setSelected(true);
			else
				if (itsFaces == -1)
					facesChkBox.setSelected(false);
				else
					facesChkBox.setSelected(false);
		}

		// clwChkBox
		if ((int)itsCLWNormal == 1)
			clwChkBox.setSelected(true);
		else
			if ((int)itsCLWNormal == -1)
				clwChkBox.setSelected(false);
			else
				clwChkBox.setSelected(false);
		
		// defaultChkBox
		if ((int)itsDefaultCLW == 1)
			defaultChkBox.setSelected(true);
		else
			if ((int)itsDefaultCLW == -1)
				defaultChkBox.setSelected(false);
			else
				defaultChkBox.setSelected(false);

		// toolAxisChkBox
		if (itsToolAxis == 0)
			toolAxisChkBox.setSelected(false);
		else
			toolAxisChkBox.setSelected(true);

		// Except for mill type 4, a secondary value of 6 is handled as 5, so Y rather than Z is
		// removed from the combo, and the handler also uses the changed value.
		if ((itsMachineTypeIndex != 4) && (itsSecRot == 6))
			itsSecRot = 5;

		// the secondary rotary axis can't be chosen as the primary one
		switch (itsSecRot)
		{
			// 5 removes Y and 6 removes Z; any other value, 4 included, removes X. If the removed
			// axis was the selected primary, the model changes its selection without the handler
			// attached.
			case 5:
				rotatesAboutComboModel.removeElement(AXES[1]);
				break;
			case 6:
				rotatesAboutComboModel.removeElement(AXES[2]);
				break;
			default:
				rotatesAboutComboModel.removeElement(AXES[0]);
				break;
		}
	}


// ************************************************************
// ** setHelpIDs()
// **
// ************************************************************

	/**
	 * Set the help identification numbers to the controls on 
	 * this panel. These are used to get the appropriate help
	 * page from the knowledge base.
	 */
	private void setHelpIDs()
	{
		// The label and its control share an ID, so either one opens the same help page; the four
		// radio buttons share 1106.
		rotatesAboutCombo.setHelpID(1100);
		rotatesAboutLbl.setHelpID(1100);
		eiaChkBox.setHelpID(1102);
		toolAxisChkBox.setHelpID(1132);
		facesChkBox.setHelpID(1103);
		clwChkBox.setHelpID(1104);
		defaultChkBox.setHelpID(1105);
		
		directionRadBut.setHelpID(1106);
		controllerRadBut.setHelpID(1106);
		nRadBut.setHelpID(1106);
		circleRadBut.setHelpID(1106);
		
		neg360ChkBox.setHelpID(1107);
		minFeedrateTxtField.setHelpID(1109);
		maxFeedrateTxtField.setHelpID(1109);
		prepCodeWidget.setHelpID(1141);
		rapidRateTxtField.setHelpID(1111);
		minFeedrateLbl.setHelpID(1109);
		maxFeedrateLbl.setHelpID(1109);
		prepCodeLbl.setHelpID(1141);
		rapidRateLbl.setHelpID(1111);

		outputChkBox.setHelpID(1142);
	}


// ************************************************************
// ** setIndexingSection() * called during initializePanel
// ** rapidRateTxtField, prepCodeWidget
// ************************************************************

	/**
	 * Initializes the controls in the Indexing section of the
	 * main panel.
	 */
	private void setIndexingSection()
	{
		// The rapid rate for the primary axis read in getPanelData is shown.
		rapidRateTxtField.setText(CNumericUtils.doubleToText(itsRapidRate));
		
		// The popup buttons are set up before the initial value is set.
		prepCodeWidget.initializeButtons(true);
		prepCodeWidget.setInitialValue(itsPrepCode.getValue());
		// This registers the panel as the widget's ITextFieldPopupOwner; its onFormatChange and
		// onTextFieldChange are empty, so edits reach the option file only through savePanelData.
		prepCodeWidget.setOwner(this);
	}


// ************************************************************
// ** setTitle()
// **
// ************************************************************
public void setTitle(String theTitle)
{
    itsPanelTitle = theTitle;
}


// ************************************************************
// ** setVariablesToNull()
// **
// ************************************************************

	/**
	 * Nothing needs to be released by this panel.
	 */
	protected void setVariablesToNull()
	{
	}


// ************************************************************
// ** setupPanelHelp()
// **
// ************************************************************

// add help for the panel
public void setupPanelHelp(COptionFileGenFrame theFrame)
{
	// The help page depends on the value in intcom 2089: 3, 4 and 5 choose one of three help keys,
	// and any other value adds no help.
	switch(itsOptFile.getIntcomValue(2089))  
	{
		case 3:
			itsFrame.addHelpForPanel(this, "CPanel_MachType6M5");
			break;
		case 4:
			itsFrame.addHelpForPanel(this, "CPanel_MachType6M5b");
			break;
		case 5:
			itsFrame.addHelpForPanel(this, "CPanel_MachType6M5c");
			break;
	}
}


// ************************************************************
// ** turnOffCalc(boolean)
// ************************************************************
protected void turnOffCalc(boolean theVal)
{
	// The same flag is passed with the frame to each float field that takes it.
	minFeedrateTxtField.setIsCalcOn(theVal, itsFrame);
	maxFeedrateTxtField.setIsCalcOn(theVal, itsFrame);
	rapidRateTxtField.setIsCalcOn(theVal, itsFrame);
}


// ************************************************************
// CPanel_MachType6M5 ** Inner classes
// ************************************************************
	/**
	 * CRotaryAxisButtonGrpEH class is the nested class responsible for handling
	 * the button grouping.
	 */
	class CRotaryAxisButtonGrpEH implements ActionListener
		{
		/**
		 * The group fires on any button, so the state of all four buttons is checked in order. The
		 * first selected one sets the index, and when none of the first three is selected the
		 * index becomes 3.
		 */
		public void actionPerformed(ActionEvent e)
			{
			// Only itsCurRotaryAxis changes here; the option file is written in savePanelData.
			if (directionRadBut.isSelected() == true)
				itsCurRotaryAxis = 0;
			else			
				if (controllerRadBut.isSelected() == true)
					itsCurRotaryAxis = 1;
				else				
					if (nRadBut.isSelected() == true)
						itsCurRotaryAxis = 2;
					else					
						itsCurRotaryAxis = 3;
			}
		}

	/**
	 * CRotatesAboutEH class is the nested class responsible for handling changes to
	 * the primary rotary combo box.
	 */
	class CRotatesAboutEH implements ActionListener
	{
		/**
		 * Sets itsPrimRot and the letter for the new primary axis, updates which check boxes are
		 * enabled, then moves the settings of one rotary address in the register to the address of
		 * the new primary axis.
		 */
		public void actionPerformed(ActionEvent e)
		{
			int aInt;
			CAddressItem aItem;
			int aPos = 0;
			int aFmt = 0;
			int aSpec = 0;
			String aLtr;

			// Selections are compared against the combo item texts. X gives 1 and Y gives 2; any
			// other item is treated as Z and gives 3.
			String aSelection = rotatesAboutCombo.getSelectedItem().toString();
			
			// Z also disables the faces box for every mill type, which matches setGeneralSection.
			if (aSelection.compareTo(AXES[0]) == 0)
			{
				itsPrimRot = 1;
				aLtr = "A";
				toolAxisChkBox.setEnabled(true);
				if (itsMachineTypeIndex != 5)
					facesChkBox.setEnabled(true);
			}
			else
				if (aSelection.compareTo(AXES[1]) == 0)
				{
					itsPrimRot = 2;
					toolAxisChkBox.setEnabled(false);
					aLtr = "B";
					if (itsMachineTypeIndex != 5)
						facesChkBox.setEnabled(true);
				}
				else
				{
					itsPrimRot = 3;							
					toolAxisChkBox.setEnabled(false);
					facesChkBox.setEnabled(false);
					aLtr = "C";
				}	

			// The register's primary rotary item takes the new letter before setRegisterAxes gets
			// the new axis; the -1 is passed as given.
			aItem = itsRegister.getPrimRot();
			aItem.setLetter(aLtr);
			// Addresses 27, 28 and 29 hold A, B and C; the secondary's address is chosen next,
			// with 4 giving 27, 5 giving 28 and anything else 29.
			itsRegister.setRegisterAxes(itsPrimRot, -1);

			// address number of the secondary rotary
			if (itsSecRot == 4)
				aInt = 27;
			else
				if (itsSecRot == 5)
					aInt = 28;
				else
					aInt = 29;

			// take the first used A, B or C address and set it to none...
			for (int i = 27; i < 30; i++)
			{
				// Each item's position, format and spec are captured before the test. If the loop
				// ends without a break, they hold item 29's values, which are then copied below.
				aItem = itsRegister.getItemByNbr(i);
				aPos = aItem.getPosition();
				aFmt = aItem.getFormat();
				aSpec = aItem.getSpec();

				// The first address not at position 53 and not the secondary's is set to 53, and
				// its old values travel to the new primary. For example, with secondary 5 and A at
				// position 12, moving to Z sets A to 53 and gives C position 12 with A's format
				// and spec.
				if (aPos != 53 && i != aInt)  // leave the secondary rotary alone
				{
					aItem.setPosition(53);
					break;
				}
			}

			// ...and move its settings to the address of the new primary rotary
			switch (itsPrimRot)
			{
				// The item for the new primary gets the captured position, format and spec plus
				// its letter. When the new primary is the same address just set to 53, that
				// address gets its original settings back.
				case 1:
					aItem = itsRegister.getItemByNbr(27);
					aItem.setPosition(aPos);
					aItem.setFormat(aFmt);
					aItem.setSpec(aSpec);
					aItem.setLetter("A");
					break;

				case 2:
					aItem = itsRegister.getItemByNbr(28);
					aItem.setPosition(aPos);
					aItem.setFormat(aFmt);
					aItem.setSpec(aSpec);
					aItem.setLetter("B");
					break;
					
				default:
					aItem = itsRegister.getItemByNbr(29);
					aItem.setPosition(aPos);
					aItem.setFormat(aFmt);
					aItem.setSpec(aSpec);
					aItem.setLetter("C");
					break;
			}
			// The panel takes focus and refreshes its look after the enabled states above change.
			generalPanel.grabFocus();
			generalPanel.updateUI();
		}
	}
}
