/*
 * Swing dialog that edits REPOS motion options: the rapid and feedrate retract/approach methods,
 * their warning output, per-axis limit types and ranges for the rotary axes, and an XYZ limit
 * check. The main constructor reads the machine type from the option file. jbInit then lays out
 * fixed-position components and applies resource-bundle text, registerListeners wires the
 * handlers, and initializeDialog loads values from the caller's int and double arrays and the
 * option file before adding the tabs. Handlers keep enabled states consistent across the feedrate
 * and rapid tabs and hold restriction edits in fields. Only OK runs saveData, which writes into
 * the same arrays and into the option file.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * 
 *         <p>
 *         Title: CReposDialog.java
 *         </p>
 *         <p>
 *         Description: OptionFileGenerator Program - Reference Dialog for
 *         REPOS keyword options
 *         </p>
 * 		
 */

public class CReposDialog extends JDialog {

	// local static definitions
	private static String CURRENT = "Current";
	/**
	 * These labels are static and are replaced from the resource bundle near the end of jbInit,
	 * which then refills both combo models with them. A lookup made in one dialog carries over to
	 * every dialog built later.
	 */
	private static String FEEDRATE = "Specify Feedrate";
	/**
	 * Unlike CURRENT and FEEDRATE, this label goes only into the retract feedrate combo. The
	 * approach combo holds two entries, so its index is only ever 0 or 1, and only
	 * CFeedrateComboEH handles a rapid choice.
	 */
	private static String RAPID = "Rapid";

	// local data definitions
	private CBaseOptFile itsOptFile; // base option file object pointer
	/**
	 * Owner passed to super, source of the icon folder in setupButtonIcons and owner of the
	 * restriction dialogs. It must be assigned before jbInit runs, because the icon lookup happens
	 * there.
	 */
	private COptionFileGenFrame itsFrame; // parent menu frame

	/**
	 * Read only by setTabs. On a machine that is neither 5-axis nor live tooling, 1 shows the B
	 * tab, 2 the C tab and anything else the A tab. Otherwise 4 shows A and C, 5 shows B and C,
	 * and anything else shows A and B.
	 */
	private int itsAxesVal; // axes configuration selected by user
	/**
	 * Travel-zone restriction codes for A, B and C, loaded from option ids 4632 to 4634 in
	 * setupLimitSection. They change only through the restriction dialogs, and saveData writes
	 * them back only for an axis whose limit type is not linear.
	 */
	private int itsARestrict, itsBRestrict, itsCRestrict; // restriction values
	// from user
	private double itsAMin, itsBMin, itsCMin; // A-C axis min, max values
	/**
	 * With the min values above, these form the restriction range per axis, loaded from option ids
	 * 1058 to 1060 (min) and 1061 to 1063 (max). They go to and come back from the restriction
	 * dialog together with the codes.
	 */
	private double itsAMax, itsBMax, itsCMax;

	/**
	 * 0 calls the macro and 1 auto-selects. The value comes from itsIntArray[3], is forced to 0 on
	 * a machine that is not 5-axis, is changed by CfeedrateGrpEH and is written back to
	 * itsIntArray[3] on OK.
	 */
	private int itsFeedrateMethod; /* feedrate section option value to apply */
	/**
	 * Same scheme as the feedrate method, but read from and written to itsIntArray[0] and changed
	 * by CrapidGrpEH.
	 */
	private int itsRapidMethod; /* rapid section option value to apply */

	/**
	 * The caller's array, kept by reference, so writes made by saveData are visible to the caller
	 * after OK. Index 0 is the rapid method, 1 the rapid output, 2 the rapid retract choice, 3 the
	 * feedrate method, 4 the feedrate output, and 5 to 10 the six check boxes as 1 or 0. It must
	 * hold at least 11 entries.
	 */
	private int[] itsIntArray; // array of int option values to apply
	/**
	 * The caller's array, with at least four entries. Index 0 is the retract distance (below -9998
	 * means skip). Index 1 is the retract feedrate (0 current, positive a feed value, negative
	 * rapid). Index 2 is the approach feedrate (0 current, otherwise a value). Index 3 is the
	 * secondary approach distance.
	 */
	private double[] itsDblArray; // array of double option values to apply

	/**
	 * Default tab titles. jbInit replaces them from the resource bundle before setTabs uses them.
	 * setTabs passes the string when it adds each tab, so changing these fields after setTabs does
	 * not retitle a tab.
	 */
	private String itsFeedrateTab = "Feedrate Motion";
	private String itsRapidTab = "Rapid Motion";
	private String itsAAxisTab = "A-Axis Limits";
	private String itsBAxisTab = "B-Axis Limits";
	private String itsCAxisTab = "C-Axis Limits";
	private String itsXYZTab = "XYZ Axes";

	/**
	 * Set once in the constructor from option id 2089. Types 3, 4 and 5 count as 5-axis and type 6
	 * as live tooling, so both are never true together. Every machine that is not 5-axis, live
	 * tooling included, loses the auto-select methods, while either flag gives two rotary axis
	 * tabs.
	 */
	private boolean is5Axis, isLiveTooling;

	/**
	 * One GridLayout(3, 1) instance serves all three axis limit-type groups. GridLayout keeps only
	 * rows, columns and gaps, so each container sharing it is laid out on its own.
	 */
	GridLayout gridLayout1;
	/**
	 * Keeps its default single row and gets setColumns(4), so it lays the four retract check boxes
	 * in outputPanel side by side.
	 */
	GridLayout gridLayout4;
	/**
	 * Set to two rows by two columns for the four warning-output radio buttons on the feedrate
	 * tab.
	 */
	GridLayout gridLayout5;
	/**
	 * Default single row with two columns, holding the two approach check boxes in outputAppPanel.
	 */
	GridLayout gridLayout6;

	/**
	 * titledBorder1, 2 and 9 title the A, B and C limit-type groups, and 3 to 8 title the feedrate
	 * and rapid groups. The numbering does not follow the axes.
	 */
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;
	TitledBorder titledBorder5;
	/**
	 * Shared by feedrateOutputGrp and rapidOutputGrp, so one setTitle in the resource step
	 * retitles both groups.
	 */
	TitledBorder titledBorder6;
	TitledBorder titledBorder7;
	TitledBorder titledBorder8;
	TitledBorder titledBorder9;

	/**
	 * Each borderN wraps a titled border in an inner empty margin of 5, 10, 5, 5. border9 belongs
	 * to the retract panel and border3 to the C limit group.
	 */
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	Border border6;
	Border border7;
	Border border8;
	Border border9;
	/**
	 * Lowered bevel with white highlights and grey shadows, plus a 5, 10, 5, 10 inner margin. It
	 * is shared by the three read-only note areas.
	 */
	Border bevelBorder2;

	/**
	 * Raised bevel drawn around the tab pane.
	 */
	BevelBorder bevelBorder1;
	/**
	 * A single etched outline that underlies all nine titled borders.
	 */
	EtchedBorder etchedBorder1;

	/**
	 * Read-only, word-wrapped notes, one per axis tab. All three get the same text, including in
	 * the resource step, which reads the A key for each.
	 */
	CTextAreaWidget noteTxtAreaA, noteTxtAreaB, noteTxtAreaC;
	CButtonWidget cRestrictionsButton;
	CRadioButtonWidget cAxis3RadBut;
	CRadioButtonWidget cAxis2RadBut;
	CRadioButtonWidget cAxis1RadBut;
	CRadioButtonWidget bAxis3RadBut;
	CRadioButtonWidget bAxis2RadBut;
	CRadioButtonWidget bAxis1RadBut;
	CRadioButtonWidget aAxis3RadBut;
	CRadioButtonWidget aAxis2RadBut;
	CRadioButtonWidget aAxis1RadBut;

	CButtonGroupWidget feedrateGrp;
	CButtonGroupWidget feedrateOutputGrp;

	MyMetalTabbedPane motionTabPanel;
	CPanelWidget feedratePanel;
	CPanelWidget axisAPanel;
	CPanelWidget axisBPanel;
	CPanelWidget axisCPanel;
	CPanelWidget xyzAxesPanel;
	CButtonGroupWidget rapidMotionGrp;
	CPanelWidget retractPanel;
	CPanelWidget approachPanel;
	CPanelWidget rapidPanel;
	CPanelWidget outputPanel;
	CPanelWidget outputAppPanel;
	CButtonGroupWidget rapidOutputGrp;
	CButtonGroupWidget rapidGrp;
	CLabelWidget approachFeedrateLbl;

	CLabelWidget min1Lbl;
	CLabelWidget max1Lbl;
	CLabelWidget min2Lbl;
	CLabelWidget max2Lbl;
	CLabelWidget min3Lbl;
	CLabelWidget max3Lbl;
	CLabelWidget aRangeLbl;
	CLabelWidget aRange1Lbl;
	CLabelWidget aRange2Lbl;
	CLabelWidget bRangeLbl;
	CLabelWidget bRange1Lbl;
	CLabelWidget bRange2Lbl;
	CLabelWidget cRangeLbl;
	CLabelWidget cRange1Lbl;
	CLabelWidget cRange2Lbl;
	CLabelWidget distanceLbl;
	CLabelWidget distanceAppLbl;
	CLabelWidget feedrateLbl;

	CRadioButtonWidget feedrateReposRadBut;
	CRadioButtonWidget feedrateAutoRadBut;
	CRadioButtonWidget noneFeedRadBut;
	CRadioButtonWidget listFeedRadBut;
	CRadioButtonWidget tapeFeedRadBut;
	CRadioButtonWidget bothFeedRadBut;

	CRadioButtonWidget noRetractRadBut;
	/**
	 * Enabled only when rapid auto-select is chosen and the feedrate method is not the macro.
	 * enableRapidAuto enforces this whenever either method changes.
	 */
	CRadioButtonWidget defineRapidRadBut;
	CRadioButtonWidget rapidReposRadBut;
	CRadioButtonWidget rapidAutoRadBut;
	CButtonGroupWidget aAxisGrp;
	CButtonGroupWidget bAxisGrp;
	CButtonGroupWidget cAxisGrp;

	CCheckBoxWidget coolantChkBox;

	CCheckBoxWidget skipChkBox;
	CCheckBoxWidget stopChkBox;
	CCheckBoxWidget spindleChkBox;
	CCheckBoxWidget opstopChkBox;
	CCheckBoxWidget xyzChkBox;
	CCheckBoxWidget approachCoolantChkBox;
	CCheckBoxWidget approachSpindleChkBox;

	/**
	 * feedrateCombo holds current, feedrate and rapid at indexes 0, 1 and 2. approachCombo holds
	 * current and feedrate at 0 and 1. Index 1 is the only entry that enables the matching value
	 * field.
	 */
	CComboBoxWidget feedrateCombo, approachCombo;

	CButtonWidget aRestrictionsButton;
	CButtonWidget bRestrictionsButton;

	/**
	 * Holds the approach feedrate value that approachCombo governs, shown beside
	 * approachFeedrateLbl and saved as itsDblArray[2].
	 */
	CDynaTextFloat approachDistanceTxtField;

	CDynaTextFloat aLinearMinTxtField;
	CDynaTextFloat aLinearMaxTxtField;
	CDynaTextFloat bLinearMinTxtField;
	CDynaTextFloat bLinearMaxTxtField;
	CDynaTextFloat cLinearMinTxtField;
	CDynaTextFloat cLinearMaxTxtField;
	CDynaTextFloat a1MinTxtField;
	CDynaTextFloat a1MaxTxtField;
	CDynaTextFloat a2MinTxtField;
	CDynaTextFloat a2MaxTxtField;
	CDynaTextFloat b1MinTxtField;
	CDynaTextFloat b1MaxTxtField;
	CDynaTextFloat b2MinTxtField;
	CDynaTextFloat b2MaxTxtField;
	CDynaTextFloat c1MinTxtField;
	CDynaTextFloat c1MaxTxtField;
	CDynaTextFloat c2MinTxtField;
	CDynaTextFloat c2MaxTxtField;
	/**
	 * Retract distance, saved as itsDblArray[0]. It holds the -9999 marker while skip is checked.
	 */
	CDynaTextFloat distanceTxtField;
	/**
	 * Secondary approach distance, saved as itsDblArray[3]. It is enabled and disabled with the
	 * whole feedrate section.
	 */
	CDynaTextFloat distanceAppTxtField;
	/**
	 * Retract feedrate value, saved as itsDblArray[1]. It is editable only while feedrateCombo
	 * shows index 1.
	 */
	CDynaTextFloat feedrateTxtField;
	CRadioButtonWidget tapeRadBut;
	CRadioButtonWidget noneRadBut;
	CRadioButtonWidget bothRadBut;
	CRadioButtonWidget listRadBut;

	CButtonWidget cancelButton;
	CButtonWidget okButton;

	/**
	 * Default constructor
	 */
	public CReposDialog() {
		// Builds every component but runs no layout, listener or data setup. itsOptFile, itsFrame
		// and both arrays stay null, so an instance made this way shows no content.
		motionTabPanel = new MyMetalTabbedPane();
		feedratePanel = new CPanelWidget();
		axisAPanel = new CPanelWidget();
		axisBPanel = new CPanelWidget();
		axisCPanel = new CPanelWidget();
		xyzAxesPanel = new CPanelWidget();
		feedrateGrp = new CButtonGroupWidget();
		feedrateReposRadBut = new CRadioButtonWidget();
		feedrateAutoRadBut = new CRadioButtonWidget();
		feedrateOutputGrp = new CButtonGroupWidget();
		noneFeedRadBut = new CRadioButtonWidget();
		listFeedRadBut = new CRadioButtonWidget();
		tapeFeedRadBut = new CRadioButtonWidget();
		bothFeedRadBut = new CRadioButtonWidget();
		retractPanel = new CPanelWidget();
		distanceLbl = new CLabelWidget();
		distanceAppLbl = new CLabelWidget();
		feedrateLbl = new CLabelWidget();
		distanceTxtField = new CDynaTextFloat();
		distanceAppTxtField = new CDynaTextFloat();
		feedrateTxtField = new CDynaTextFloat();
		spindleChkBox = new CCheckBoxWidget();
		coolantChkBox = new CCheckBoxWidget();
		opstopChkBox = new CCheckBoxWidget();
		stopChkBox = new CCheckBoxWidget();
		approachPanel = new CPanelWidget();
		approachFeedrateLbl = new CLabelWidget();
		feedrateCombo = new CComboBoxWidget();
		approachCombo = new CComboBoxWidget();
		approachDistanceTxtField = new CDynaTextFloat();
		approachSpindleChkBox = new CCheckBoxWidget();
		approachCoolantChkBox = new CCheckBoxWidget();
		rapidPanel = new CPanelWidget();
		rapidMotionGrp = new CButtonGroupWidget();
		noRetractRadBut = new CRadioButtonWidget();
		defineRapidRadBut = new CRadioButtonWidget();
		rapidOutputGrp = new CButtonGroupWidget();
		noneRadBut = new CRadioButtonWidget();
		listRadBut = new CRadioButtonWidget();
		tapeRadBut = new CRadioButtonWidget();
		bothRadBut = new CRadioButtonWidget();
		rapidGrp = new CButtonGroupWidget();
		rapidReposRadBut = new CRadioButtonWidget();
		rapidAutoRadBut = new CRadioButtonWidget();
		okButton = new CButtonWidget();
		cancelButton = new CButtonWidget();
		aAxisGrp = new CButtonGroupWidget();
		bAxisGrp = new CButtonGroupWidget();
		cAxisGrp = new CButtonGroupWidget();
		aAxis1RadBut = new CRadioButtonWidget();
		aAxis2RadBut = new CRadioButtonWidget();
		aAxis3RadBut = new CRadioButtonWidget();
		bAxis1RadBut = new CRadioButtonWidget();
		bAxis2RadBut = new CRadioButtonWidget();
		bAxis3RadBut = new CRadioButtonWidget();
		cAxis1RadBut = new CRadioButtonWidget();
		cAxis2RadBut = new CRadioButtonWidget();
		cAxis3RadBut = new CRadioButtonWidget();
		min1Lbl = new CLabelWidget();
		max1Lbl = new CLabelWidget();
		min2Lbl = new CLabelWidget();
		max2Lbl = new CLabelWidget();
		min3Lbl = new CLabelWidget();
		max3Lbl = new CLabelWidget();
		aRangeLbl = new CLabelWidget();
		aRange1Lbl = new CLabelWidget();
		aRange2Lbl = new CLabelWidget();
		aLinearMinTxtField = new CDynaTextFloat();
		aLinearMaxTxtField = new CDynaTextFloat();
		bLinearMinTxtField = new CDynaTextFloat();
		bLinearMaxTxtField = new CDynaTextFloat();
		cLinearMinTxtField = new CDynaTextFloat();
		cLinearMaxTxtField = new CDynaTextFloat();
		a1MinTxtField = new CDynaTextFloat();
		a1MaxTxtField = new CDynaTextFloat();
		a2MinTxtField = new CDynaTextFloat();
		a2MaxTxtField = new CDynaTextFloat();
		b2MinTxtField = new CDynaTextFloat();
		bRange2Lbl = new CLabelWidget();
		b1MaxTxtField = new CDynaTextFloat();
		b1MinTxtField = new CDynaTextFloat();
		bRangeLbl = new CLabelWidget();
		bRange1Lbl = new CLabelWidget();
		b2MaxTxtField = new CDynaTextFloat();
		cRange2Lbl = new CLabelWidget();
		c1MaxTxtField = new CDynaTextFloat();
		c2MinTxtField = new CDynaTextFloat();
		cRangeLbl = new CLabelWidget();
		cRange1Lbl = new CLabelWidget();
		c2MaxTxtField = new CDynaTextFloat();
		c1MinTxtField = new CDynaTextFloat();
		noteTxtAreaA = new CTextAreaWidget();
		noteTxtAreaB = new CTextAreaWidget();
		noteTxtAreaC = new CTextAreaWidget();
		aRestrictionsButton = new CButtonWidget();
		bRestrictionsButton = new CButtonWidget();
		cRestrictionsButton = new CButtonWidget();
		xyzChkBox = new CCheckBoxWidget();
		skipChkBox = new CCheckBoxWidget();
		outputAppPanel = new CPanelWidget();
		outputPanel = new CPanelWidget();
		bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
		etchedBorder1 = new EtchedBorder();
		gridLayout1 = new GridLayout(3, 1);
		gridLayout4 = new GridLayout();
		gridLayout5 = new GridLayout();
		gridLayout6 = new GridLayout();
	}

	/***************************************************************************
	 * constructor with an argument
	 * 
	 * @param title
	 **************************************************************************/
	public CReposDialog(String title) {
		// Delegates to the default constructor, so the same limits apply; only the title is added.
		this();
		setTitle(title);
	}

	/***************************************************************************
	 * Basic constructor for this dialog
	 * 
	 * @param theFrame
	 *            parent frame from the menu
	 * @param theOptFile
	 *            base option file object pointer
	 * @param theIntArray
	 *            array of relevant option file integer values
	 * @param theDblArray
	 *            array of relevant option file double values
	 * @param theAxesVal
	 *            axes configuration specified by the user
	 **************************************************************************/
	public CReposDialog(COptionFileGenFrame theFrame,
			CBaseOptFile theOptFile, int[] theIntArray, double[] theDblArray,
			int theAxesVal) {
		// Makes theFrame the owner. The component creation that follows repeats the default
		// constructor's, because a constructor that calls super(theFrame) cannot also chain to
		// this().
		super(theFrame);
		motionTabPanel = new MyMetalTabbedPane();
		feedratePanel = new CPanelWidget();
		axisAPanel = new CPanelWidget();
		axisBPanel = new CPanelWidget();
		axisCPanel = new CPanelWidget();
		xyzAxesPanel = new CPanelWidget();
		feedrateGrp = new CButtonGroupWidget();
		feedrateReposRadBut = new CRadioButtonWidget();
		feedrateAutoRadBut = new CRadioButtonWidget();
		feedrateOutputGrp = new CButtonGroupWidget();
		noneFeedRadBut = new CRadioButtonWidget();
		listFeedRadBut = new CRadioButtonWidget();
		tapeFeedRadBut = new CRadioButtonWidget();
		bothFeedRadBut = new CRadioButtonWidget();
		retractPanel = new CPanelWidget();
		distanceLbl = new CLabelWidget();
		distanceAppLbl = new CLabelWidget();
		feedrateLbl = new CLabelWidget();
		distanceTxtField = new CDynaTextFloat();
		distanceAppTxtField = new CDynaTextFloat();
		feedrateTxtField = new CDynaTextFloat();
		spindleChkBox = new CCheckBoxWidget();
		coolantChkBox = new CCheckBoxWidget();
		opstopChkBox = new CCheckBoxWidget();
		stopChkBox = new CCheckBoxWidget();
		approachPanel = new CPanelWidget();
		approachFeedrateLbl = new CLabelWidget();
		feedrateCombo = new CComboBoxWidget();
		approachCombo = new CComboBoxWidget();
		approachDistanceTxtField = new CDynaTextFloat();
		approachSpindleChkBox = new CCheckBoxWidget();
		approachCoolantChkBox = new CCheckBoxWidget();
		rapidPanel = new CPanelWidget();
		rapidMotionGrp = new CButtonGroupWidget();
		noRetractRadBut = new CRadioButtonWidget();
		defineRapidRadBut = new CRadioButtonWidget();
		rapidOutputGrp = new CButtonGroupWidget();
		noneRadBut = new CRadioButtonWidget();
		listRadBut = new CRadioButtonWidget();
		tapeRadBut = new CRadioButtonWidget();
		bothRadBut = new CRadioButtonWidget();
		rapidGrp = new CButtonGroupWidget();
		rapidReposRadBut = new CRadioButtonWidget();
		rapidAutoRadBut = new CRadioButtonWidget();
		okButton = new CButtonWidget();
		cancelButton = new CButtonWidget();
		aAxisGrp = new CButtonGroupWidget();
		bAxisGrp = new CButtonGroupWidget();
		cAxisGrp = new CButtonGroupWidget();
		aAxis1RadBut = new CRadioButtonWidget();
		aAxis2RadBut = new CRadioButtonWidget();
		aAxis3RadBut = new CRadioButtonWidget();
		bAxis1RadBut = new CRadioButtonWidget();
		bAxis2RadBut = new CRadioButtonWidget();
		bAxis3RadBut = new CRadioButtonWidget();
		cAxis1RadBut = new CRadioButtonWidget();
		cAxis2RadBut = new CRadioButtonWidget();
		cAxis3RadBut = new CRadioButtonWidget();
		min1Lbl = new CLabelWidget();
		max1Lbl = new CLabelWidget();
		min2Lbl = new CLabelWidget();
		max2Lbl = new CLabelWidget();
		min3Lbl = new CLabelWidget();
		max3Lbl = new CLabelWidget();
		aRangeLbl = new CLabelWidget();
		aRange1Lbl = new CLabelWidget();
		aRange2Lbl = new CLabelWidget();
		aLinearMinTxtField = new CDynaTextFloat();
		aLinearMaxTxtField = new CDynaTextFloat();
		bLinearMinTxtField = new CDynaTextFloat();
		bLinearMaxTxtField = new CDynaTextFloat();
		cLinearMinTxtField = new CDynaTextFloat();
		cLinearMaxTxtField = new CDynaTextFloat();
		a1MinTxtField = new CDynaTextFloat();
		a1MaxTxtField = new CDynaTextFloat();
		a2MinTxtField = new CDynaTextFloat();
		a2MaxTxtField = new CDynaTextFloat();
		b2MinTxtField = new CDynaTextFloat();
		bRange2Lbl = new CLabelWidget();
		b1MaxTxtField = new CDynaTextFloat();
		b1MinTxtField = new CDynaTextFloat();
		bRangeLbl = new CLabelWidget();
		bRange1Lbl = new CLabelWidget();
		b2MaxTxtField = new CDynaTextFloat();
		cRange2Lbl = new CLabelWidget();
		c1MaxTxtField = new CDynaTextFloat();
		c2MinTxtField = new CDynaTextFloat();
		cRangeLbl = new CLabelWidget();
		cRange1Lbl = new CLabelWidget();
		c2MaxTxtField = new CDynaTextFloat();
		c1MinTxtField = new CDynaTextFloat();
		noteTxtAreaA = new CTextAreaWidget();
		noteTxtAreaB = new CTextAreaWidget();
		noteTxtAreaC = new CTextAreaWidget();
		aRestrictionsButton = new CButtonWidget();
		bRestrictionsButton = new CButtonWidget();
		cRestrictionsButton = new CButtonWidget();
		xyzChkBox = new CCheckBoxWidget();
		skipChkBox = new CCheckBoxWidget();
		outputAppPanel = new CPanelWidget();
		outputPanel = new CPanelWidget();
		bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
		etchedBorder1 = new EtchedBorder();
		gridLayout1 = new GridLayout(3, 1);
		gridLayout4 = new GridLayout();
		gridLayout5 = new GridLayout();
		gridLayout6 = new GridLayout();
		// These fields must be set before jbInit. setupButtonIcons reads itsFrame, and
		// initializeDialog reads the arrays and the option file.
		itsOptFile = theOptFile;
		itsIntArray = theIntArray;
		itsDblArray = theDblArray;
		itsAxesVal = theAxesVal;
		itsFrame = theFrame;
		// jbInit later sets "REPOS Motion Settings", and that later call decides the title the
		// dialog shows.
		setTitle("REPOS Motion"); // set dialog title

		// get current machine type
		int axisType = itsOptFile.getIntcomValue(2089);
		// Example: a stored type of 4 sets is5Axis and leaves isLiveTooling false. A type of 6
		// sets only isLiveTooling. Any other value, such as 0, leaves both false.
		switch (axisType) {
		case 3:
		case 4:
		case 5:
			is5Axis = true;
			break;
		default:
			is5Axis = false;
		}

		// check for live tooling
		if (axisType == 6)
			isLiveTooling = true;
		else
			isLiveTooling = false;

		// Order matters here. jbInit builds the combo models and reads the tab titles, both of
		// which initializeDialog needs. Listeners are registered before initializeDialog, so the
		// handlers are live while it selects buttons and combo entries.
		jbInit(); // setup visual components
		registerListeners(); // setup action listeners
		initializeDialog(); // do any component initialization
	}

	/***************************************************************************
	 * enable or disable the feedrate section
	 * 
	 * @param isEnabled
	 *            true if enabling
	 **************************************************************************/
	private void enableFeedrateSection(boolean isEnabled) {
		// The retract distance is editable only when the section is enabled and skip is unchecked.
		// A checked skip keeps the -9999 marker in a greyed field.
		skipChkBox.setEnabled(isEnabled);
		if (skipChkBox.isEnabled()) {
			if (!skipChkBox.isSelected()) {
				distanceLbl.setEnabled(true);
				distanceTxtField.setEnabled(true);
			} else {
				distanceLbl.setEnabled(false);
				distanceTxtField.setEnabled(false);
			}
		} else {
			distanceLbl.setEnabled(false);
			distanceTxtField.setEnabled(false);
		}
		distanceAppLbl.setEnabled(isEnabled);
		distanceAppTxtField.setEnabled(isEnabled);
		feedrateLbl.setEnabled(isEnabled);
		spindleChkBox.setEnabled(isEnabled);
		coolantChkBox.setEnabled(isEnabled);
		opstopChkBox.setEnabled(isEnabled);
		stopChkBox.setEnabled(isEnabled);
		approachFeedrateLbl.setEnabled(isEnabled);
		approachSpindleChkBox.setEnabled(isEnabled);
		approachCoolantChkBox.setEnabled(isEnabled);
		noneFeedRadBut.setEnabled(isEnabled);
		listFeedRadBut.setEnabled(isEnabled);
		tapeFeedRadBut.setEnabled(isEnabled);
		bothFeedRadBut.setEnabled(isEnabled);
		feedrateCombo.setEnabled(isEnabled);
		approachCombo.setEnabled(isEnabled);
		approachDistanceTxtField.setEnabled(isEnabled);
		feedrateTxtField.setEnabled(isEnabled);

		// Both value fields are first enabled with the whole section, then switched off again
		// unless their combo shows index 1, the only entry that takes a typed value. Until
		// initializeDialog picks an entry, each combo shows the first element of its model, so
		// both fields stay off during early setup.
		if (isEnabled) {
			if (feedrateCombo.getSelectedIndex() != 1)
				feedrateTxtField.setEnabled(false);
			if (approachCombo.getSelectedIndex() != 1)
				approachDistanceTxtField.setEnabled(false);
		}

		// Called last so the rapid tab follows the new feedrate state, since the rapid define
		// option depends on the feedrate method.
		enableRapidAuto();
	}

	/***************************************************************************
	 * enable or disable limit section
	 * 
	 * @param isEnabled
	 *            true if enabling
	 * @param theVal
	 *            axis to be enabled
	 **************************************************************************/
	private void enableLimitSection(boolean isEnabled, int theVal) {
		// Axis numbers 1, 2 and 3 mean A, B and C, the same numbers the restriction handlers pass
		// to setAxis. Any other value does nothing. Only the rotary ranges, their labels and the
		// restriction button are toggled; the linear min and max fields stay enabled.
		switch (theVal) {
		case 1:
			aRange1Lbl.setEnabled(isEnabled);
			a1MinTxtField.setEnabled(isEnabled);
			a1MaxTxtField.setEnabled(isEnabled);
			aRange2Lbl.setEnabled(isEnabled);
			a2MinTxtField.setEnabled(isEnabled);
			a2MaxTxtField.setEnabled(isEnabled);
			aRestrictionsButton.setEnabled(isEnabled);
			break;
		case 2:
			bRange1Lbl.setEnabled(isEnabled);
			b1MinTxtField.setEnabled(isEnabled);
			b1MaxTxtField.setEnabled(isEnabled);
			bRange2Lbl.setEnabled(isEnabled);
			b2MinTxtField.setEnabled(isEnabled);
			b2MaxTxtField.setEnabled(isEnabled);
			bRestrictionsButton.setEnabled(isEnabled);
			break;
		case 3:
			cRange1Lbl.setEnabled(isEnabled);
			c1MinTxtField.setEnabled(isEnabled);
			c1MaxTxtField.setEnabled(isEnabled);
			cRange2Lbl.setEnabled(isEnabled);
			c2MinTxtField.setEnabled(isEnabled);
			c2MaxTxtField.setEnabled(isEnabled);
			cRestrictionsButton.setEnabled(isEnabled);
			break;
		} // end switch

	} // end EnableLimitSection

	/***************************************************************************
	 * enable or disable rapid auto select options
	 **************************************************************************/
	private void enableRapidAuto() {
		// Three cases. If the rapid macro is selected, the define option is disabled. If the rapid
		// method is auto-select but the feedrate macro is selected, No Retract is also forced,
		// because the define option relies on feedrate retract/approach settings that are then
		// disabled. Otherwise the option is enabled. Example: rapid auto with feedrate macro
		// leaves No Retract selected and the other option greyed.
		if (rapidReposRadBut.isSelected())
			defineRapidRadBut.setEnabled(false);
		else if (feedrateReposRadBut.isSelected()) {
			noRetractRadBut.setSelected(true);
			defineRapidRadBut.setEnabled(false);
		} else
			defineRapidRadBut.setEnabled(true);
	}

	/***************************************************************************
	 * enable or disable rapid section
	 * 
	 * @param isEnabled
	 *            true if enabling
	 **************************************************************************/
	private void enableRapidSection(boolean isEnabled) {
		// Every rapid control is first set from isEnabled. enableRapidAuto may then disable the
		// define option again, so that call must stay last.
		noRetractRadBut.setEnabled(isEnabled);
		defineRapidRadBut.setEnabled(isEnabled);
		noneRadBut.setEnabled(isEnabled);
		listRadBut.setEnabled(isEnabled);
		tapeRadBut.setEnabled(isEnabled);
		bothRadBut.setEnabled(isEnabled);
		enableRapidAuto();
	}

	/***************************************************************************
	 * do any component initialization here
	 **************************************************************************/
	private void initializeDialog() {
		// The two methods are read first because the setup methods may override them on machines
		// that are not 5-axis. Rapid setup runs before feedrate setup so that
		// enableFeedrateSection, through enableRapidAuto, can force No Retract after
		// setupRapidSection restores the stored retract choice. setTabs runs last, once every
		// panel holds its values.
		itsRapidMethod = itsIntArray[0];
		itsFeedrateMethod = itsIntArray[3];
		setupRapidSection();
		setupFeedrateSection();
		setupLimitSection();
		setupXYZAxesSection();
		setTabs();

	} // end initializeDialog

	/***************************************************************************
	 * this is the visual component setup section
	 **************************************************************************/
	private void jbInit() {
		// get screen size
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		bevelBorder2 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white,
				new Color(124, 124, 124), new Color(178, 178, 178)), BorderFactory.createEmptyBorder(5, 10, 5, 10));
		// With a null layout, every component is placed by setBounds in pixels, so moving or
		// resizing one means editing its Rectangle by hand.
		getContentPane().setLayout(null);
		setSize(670, 555);
		setTitle("REPOS Motion Settings");
		setVisible(false);
		motionTabPanel.setBorder(bevelBorder1);
		titledBorder1 = new TitledBorder(etchedBorder1, "A - Axis Limit Type");
		border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder2 = new TitledBorder(etchedBorder1, "B - Axis Limit Type");
		border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder9 = new TitledBorder(etchedBorder1, "C - Axis Limit Type");
		border3 = BorderFactory.createCompoundBorder(titledBorder9, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder3 = new TitledBorder(etchedBorder1, "Retract Motion");
		border9 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder4 = new TitledBorder(etchedBorder1, "Approach Motion");
		border4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder5 = new TitledBorder(etchedBorder1, "Rapid Retract / Approach");
		border5 = BorderFactory.createCompoundBorder(titledBorder5, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder6 = new TitledBorder(etchedBorder1, "Warning Message Output");
		border6 = BorderFactory.createCompoundBorder(titledBorder6, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder7 = new TitledBorder(etchedBorder1, "Rapid Motion Method");
		border7 = BorderFactory.createCompoundBorder(titledBorder7, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		titledBorder8 = new TitledBorder(etchedBorder1, "Feedrate Motion Method");
		border8 = BorderFactory.createCompoundBorder(titledBorder8, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		// Both value fields start disabled. Only enableFeedrateSection, the combo handlers and
		// setupFeedrateSection turn them on, and only for the feedrate entry.
		approachDistanceTxtField.setEnabled(false);
		feedrateTxtField.setEnabled(false);
		xyzChkBox.setText("Check XYZ limit for REPOS");
		xyzChkBox.setBounds(new Rectangle(30, 40, 320, 25));
		outputPanel.setBounds(new Rectangle(10, 123, 565, 35));
		outputPanel.setLayout(gridLayout4);
		gridLayout4.setColumns(4);
		gridLayout4.setHgap(1);
		gridLayout4.setVgap(1);
		gridLayout5.setColumns(2);
		gridLayout5.setHgap(1);
		gridLayout5.setRows(2);
		gridLayout5.setVgap(1);
		skipChkBox.setText("Output axis in limit and skip all intermediate motion");
		skipChkBox.setBounds(new Rectangle(10, 19, 550, 25));
		outputAppPanel.setBounds(new Rectangle(10, 95, 300, 27));
		outputAppPanel.setLayout(gridLayout6);
		gridLayout6.setColumns(2);
		this.getContentPane().add(motionTabPanel);
		motionTabPanel.setBounds(new Rectangle(10, 10, 640, 467));

		xyzAxesPanel.setLayout(null);
		xyzAxesPanel.setBounds(new Rectangle(4, 29, 591, 381));
		// Each tab panel starts hidden. setTabs adds only the panels that fit the machine, and the
		// tab pane then shows the selected one.
		xyzAxesPanel.setVisible(false);

		feedratePanel.setLayout(null);
		feedratePanel.setBounds(new Rectangle(5, 30, 590, 370));
		feedratePanel.setVisible(false);

		feedrateGrp.setBorder(border8);
		feedrateGrp.setLayout(null);
		feedratePanel.add(feedrateGrp);
		feedrateGrp.setBounds(new Rectangle(15, 15, 317, 81));

		// Default selections only; setupFeedrateSection and setupRapidSection replace them from
		// the stored methods.
		feedrateReposRadBut.setSelected(true);
		feedrateReposRadBut.setText(" Call _REPOS macro");
		feedrateGrp.add(feedrateReposRadBut);
		feedrateReposRadBut.setBounds(new Rectangle(15, 20, 185, 24));

		feedrateAutoRadBut.setText(" Auto select opposite solution within limits");
		feedrateGrp.add(feedrateAutoRadBut);

		feedrateAutoRadBut.setBounds(new Rectangle(15, 45, 297, 24));

		feedrateOutputGrp.setBorder(titledBorder6);
		feedrateOutputGrp.setLayout(gridLayout5);
		feedrateOutputGrp.setBounds(new Rectangle(340, 15, 268, 81));
		noneFeedRadBut.setText(" None");
		listFeedRadBut.setText(" List file");
		feedrateOutputGrp.add(noneFeedRadBut);
		feedrateOutputGrp.add(listFeedRadBut);
		feedrateOutputGrp.add(tapeFeedRadBut);
		feedrateOutputGrp.add(bothFeedRadBut);
		tapeFeedRadBut.setText(" Tape file");
		bothFeedRadBut.setText(" List & Tape files");
		retractPanel.setBorder(border9);
		retractPanel.setLayout(null);
		retractPanel.setBounds(new Rectangle(15, 100, 590, 174));
		distanceLbl.setText("Distance Along Tool Axis to Retract:");
		distanceAppLbl.setText("Sec Distance Along Tool Axis to Approach:");
		distanceLbl.setBounds(new Rectangle(15, 50, 255, 25));
		distanceAppLbl.setBounds(new Rectangle(15, 19, 255, 25));
		feedrateLbl.setText("Feedrate:");
		retractPanel.add(distanceLbl);
		retractPanel.add(feedrateLbl);
		retractPanel.add(feedrateCombo);
		retractPanel.add(distanceTxtField);
		retractPanel.add(feedrateTxtField);
		// The four retract check boxes sit in outputPanel, nested inside the retract panel at a
		// fixed offset below the feedrate row.
		retractPanel.add(outputPanel, null);
		feedrateLbl.setBounds(new Rectangle(15, 85, 80, 25));
		feedrateCombo.setBounds(new Rectangle(96, 85, 150, 26));
		approachCombo.setBounds(new Rectangle(96, 57, 150, 26));

		approachPanel.add(approachCombo);
		approachPanel.add(distanceAppLbl);
		approachPanel.add(distanceAppTxtField);
		approachPanel.add(approachFeedrateLbl);
		approachPanel.add(approachDistanceTxtField);
		// The approach check boxes sit in their own nested panel, placed below the approach
		// feedrate row.
		approachPanel.add(outputAppPanel, null);
		outputAppPanel.add(approachSpindleChkBox, null);
		outputAppPanel.add(approachCoolantChkBox, null);
		feedratePanel.add(feedrateOutputGrp);
		feedratePanel.add(retractPanel);
		distanceTxtField.setBounds(new Rectangle(265, 50, 115, 25));
		distanceAppTxtField.setBounds(new Rectangle(265, 19, 115, 25));
		feedrateTxtField.setBounds(new Rectangle(265, 85, 115, 25));
		spindleChkBox.setText(" Output Spindl / off");
		coolantChkBox.setText(" Output Coolnt / off");
		opstopChkBox.setText(" Output Opstop");
		stopChkBox.setText(" Output Stop");
		outputPanel.add(spindleChkBox, null);
		outputPanel.add(opstopChkBox, null);
		outputPanel.add(coolantChkBox, null);
		outputPanel.add(stopChkBox, null);
		retractPanel.add(skipChkBox, null);
		feedratePanel.add(approachPanel);
		approachPanel.setBorder(border4);
		approachPanel.setLayout(null);
		approachPanel.setBounds(new Rectangle(15, 278, 590, 140));
		approachFeedrateLbl.setText("Feedrate:");
		approachFeedrateLbl.setBounds(new Rectangle(15, 57, 255, 24));
		approachDistanceTxtField.setBounds(new Rectangle(265, 57, 115, 25));
		approachSpindleChkBox.setText(" Output Spindl / on");
		approachCoolantChkBox.setText(" Output Coolnt / on");

		rapidPanel.setLayout(null);
		rapidPanel.setBounds(new Rectangle(4, 29, 591, 381));
		rapidPanel.setVisible(false);

		rapidMotionGrp.setBorder(border5);
		rapidMotionGrp.setLayout(null);
		rapidPanel.add(rapidMotionGrp);
		rapidMotionGrp.setBounds(new Rectangle(15, 110, 318, 80));
		noRetractRadBut.setSelected(true);
		noRetractRadBut.setText(" No Retract for Rapid");
		rapidMotionGrp.add(noRetractRadBut);
		noRetractRadBut.setBounds(new Rectangle(15, 20, 174, 24));
		defineRapidRadBut.setText(" Use Feedrate Retract / Approach settings");
		rapidMotionGrp.add(defineRapidRadBut);
		defineRapidRadBut.setBounds(new Rectangle(15, 45, 296, 24));
		// Reuses titledBorder6, the same object as the feedrate output group's border, so both
		// groups always show the same title.
		rapidOutputGrp.setBorder(titledBorder6);
		rapidOutputGrp.setLayout(null);
		rapidPanel.add(rapidOutputGrp);
		rapidOutputGrp.setBounds(new Rectangle(350, 20, 180, 137));
		noneRadBut.setText(" None");
		rapidOutputGrp.add(noneRadBut);
		noneRadBut.setBounds(new Rectangle(15, 20, 100, 24));
		listRadBut.setText(" List file");
		rapidOutputGrp.add(listRadBut);
		listRadBut.setBounds(new Rectangle(15, 45, 100, 24));
		tapeRadBut.setText(" Tape file");
		rapidOutputGrp.add(tapeRadBut);
		tapeRadBut.setBounds(new Rectangle(15, 70, 100, 24));
		bothRadBut.setText(" List & Tape files");
		rapidOutputGrp.add(bothRadBut);
		bothRadBut.setBounds(new Rectangle(15, 95, 150, 24));
		rapidGrp.setBorder(border7);
		rapidGrp.setLayout(null);
		rapidPanel.add(rapidGrp);
		rapidGrp.setBounds(new Rectangle(15, 20, 318, 80));
		rapidReposRadBut.setSelected(true);
		rapidReposRadBut.setText(" Call _REPOS macro");
		rapidGrp.add(rapidReposRadBut);
		rapidReposRadBut.setBounds(new Rectangle(15, 20, 184, 24));
		rapidAutoRadBut.setText(" Auto select opposite solution within limits");
		rapidGrp.add(rapidAutoRadBut);
		rapidAutoRadBut.setBounds(new Rectangle(15, 45, 296, 24));
		okButton.setText("OK");
		this.getContentPane().add(okButton);
		okButton.setBounds(new Rectangle(435, 485, 95, 25));
		cancelButton.setText("Cancel");
		this.getContentPane().add(cancelButton);
		cancelButton.setBounds(new Rectangle(540, 485, 95, 25));
		// Needs itsFrame for the icon path, which is why the main constructor assigns it before
		// calling jbInit.
		setupButtonIcons();

		aRestrictionsButton.setText("Travel Zone Restrictions");
		aRestrictionsButton.setBounds(new Rectangle(415, 220, 175, 27));

		aRangeLbl.setText("Linear Range");
		aRangeLbl.setBounds(new Rectangle(25, 165, 125, 24));
		aRange1Lbl.setText("Rotary Range 1:");
		aRange1Lbl.setBounds(new Rectangle(25, 205, 125, 24));
		aRange2Lbl.setText("Rotary Range 2:");
		aRange2Lbl.setBounds(new Rectangle(25, 235, 125, 24));
		aLinearMinTxtField.setBounds(new Rectangle(145, 165, 105, 24));
		aLinearMaxTxtField.setBounds(new Rectangle(285, 165, 105, 24));
		a1MinTxtField.setBounds(new Rectangle(145, 205, 105, 24));
		a1MaxTxtField.setBounds(new Rectangle(285, 205, 105, 24));
		a2MinTxtField.setBounds(new Rectangle(145, 235, 105, 24));
		a2MaxTxtField.setBounds(new Rectangle(285, 235, 105, 24));
		min1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		min1Lbl.setText("Minimum");
		min1Lbl.setBounds(new Rectangle(150, 135, 70, 24));
		max1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		max1Lbl.setText("Maximum");
		max1Lbl.setBounds(new Rectangle(300, 135, 70, 24));
		noteTxtAreaA
				.setText("Note:  if you set multiple range min-max values, it is recommended you reset your linear min-max values for the selected rotary axis (ABC) to a large value such as (-999,+999)  to avoid unncessary warnings.");
		noteTxtAreaA.setBorder(bevelBorder2);
		noteTxtAreaA.setOpaque(false);
		noteTxtAreaA.setBounds(new Rectangle(35, 280, 555, 80));
		noteTxtAreaA.setWrapStyleWord(true);
		noteTxtAreaA.setEditable(false);
		noteTxtAreaA.setLineWrap(true);
		axisAPanel.add(noteTxtAreaA);
		// Buttons 1, 2 and 3 of each axis correspond to stored limit types 0, 1 and 2, as
		// setupLimitSection and saveData map them. The example values in the labels are display
		// text only.
		aAxis1RadBut.setText("Linear range like XYZ (min = -15, max = 90)");
		aAxis2RadBut.setText("360 deg range, ignore sign (min = 270, max = 90)");
		aAxis3RadBut.setText("360 deg range, check sign (min = -270, max = 90)");
		aAxisGrp.setBorder(border1);
		aAxisGrp.setBounds(new Rectangle(10, 25, 370, 101));
		aAxisGrp.setLayout(gridLayout1);
		aAxisGrp.add(aAxis1RadBut, null);
		aAxisGrp.add(aAxis2RadBut, null);
		aAxisGrp.add(aAxis3RadBut, null);
		axisAPanel.setLayout(null);
		axisAPanel.add(aAxisGrp, null);
		axisAPanel.add(max1Lbl, null);
		axisAPanel.add(min1Lbl, null);
		axisAPanel.add(aRange1Lbl, null);
		axisAPanel.add(aRange2Lbl, null);
		axisAPanel.add(a1MinTxtField, null);
		axisAPanel.add(a1MaxTxtField, null);
		axisAPanel.add(a2MinTxtField, null);
		axisAPanel.add(a2MaxTxtField, null);
		axisAPanel.add(aLinearMinTxtField);
		axisAPanel.add(aLinearMaxTxtField);
		axisAPanel.add(aRangeLbl);
		axisAPanel.add(aRestrictionsButton, null);
		axisAPanel.setBounds(new Rectangle(4, 29, 591, 381));
		axisAPanel.setVisible(false);
		bRestrictionsButton.setText("Travel Zone Restrictions");
		bRestrictionsButton.setBounds(new Rectangle(415, 220, 175, 27));

		bRangeLbl.setText("Linear Range");
		bRangeLbl.setBounds(new Rectangle(25, 165, 125, 24));
		bRange1Lbl.setText("Rotary Range 1:");
		bRange1Lbl.setBounds(new Rectangle(25, 205, 125, 24));
		bRange2Lbl.setText("Rotary Range 2:");
		bRange2Lbl.setBounds(new Rectangle(25, 235, 125, 24));
		bLinearMinTxtField.setBounds(new Rectangle(145, 165, 105, 24));
		bLinearMaxTxtField.setBounds(new Rectangle(285, 165, 105, 24));
		b1MinTxtField.setBounds(new Rectangle(145, 205, 105, 24));
		b1MaxTxtField.setBounds(new Rectangle(285, 205, 105, 24));
		b2MinTxtField.setBounds(new Rectangle(145, 235, 105, 24));
		b2MaxTxtField.setBounds(new Rectangle(285, 235, 105, 24));
		min2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		min2Lbl.setText("Minimum");
		min2Lbl.setBounds(new Rectangle(150, 135, 70, 24));
		max2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		max2Lbl.setText("Maximum");
		max2Lbl.setBounds(new Rectangle(300, 135, 70, 24));
		noteTxtAreaB.setOpaque(false);
		noteTxtAreaB
				.setText("Note:  if you set multiple range min-max values, it is recommended you reset your linear min-max values for the selected rotary axis (ABC) to a large value such as (-999,+999)  to avoid unncessary warnings.");
		noteTxtAreaB.setBorder(bevelBorder2);
		noteTxtAreaB.setBounds(new Rectangle(35, 280, 555, 80));
		noteTxtAreaB.setWrapStyleWord(true);
		noteTxtAreaB.setEditable(false);
		noteTxtAreaB.setLineWrap(true);
		axisBPanel.add(noteTxtAreaB);
		bAxis1RadBut.setText("Linear range like XYZ (min = -15, max = 90)");
		bAxis2RadBut.setText("360 deg range, ignore sign (min = 270, max = 90)");
		bAxis3RadBut.setText("360 deg range, check sign (min = -270, max = 90)");
		bAxisGrp.setBorder(border2);
		bAxisGrp.setBounds(new Rectangle(10, 25, 370, 101));
		bAxisGrp.setLayout(gridLayout1);
		bAxisGrp.add(bAxis1RadBut, null);
		bAxisGrp.add(bAxis2RadBut, null);
		bAxisGrp.add(bAxis3RadBut, null);
		axisBPanel.setLayout(null);
		axisBPanel.add(bAxisGrp, null);
		axisBPanel.add(max2Lbl, null);
		axisBPanel.add(min2Lbl, null);
		axisBPanel.add(bRange1Lbl, null);
		axisBPanel.add(bRange2Lbl, null);
		axisBPanel.add(b1MinTxtField, null);
		axisBPanel.add(b1MaxTxtField, null);
		axisBPanel.add(b2MinTxtField, null);
		axisBPanel.add(b2MaxTxtField, null);
		axisBPanel.add(bLinearMinTxtField);
		axisBPanel.add(bLinearMaxTxtField);
		axisBPanel.add(bRestrictionsButton, null);
		axisBPanel.add(bRangeLbl);
		axisBPanel.setBounds(new Rectangle(4, 29, 591, 381));
		axisBPanel.setVisible(false);
		cRestrictionsButton.setText("Travel Zone Restrictions");
		cRestrictionsButton.setBounds(new Rectangle(415, 220, 175, 27));

		cRangeLbl.setText("Linear Range");
		cRangeLbl.setBounds(new Rectangle(25, 165, 125, 24));
		cRange1Lbl.setText("Rotary Range 1:");
		cRange1Lbl.setBounds(new Rectangle(25, 205, 125, 24));
		cRange2Lbl.setText("Rotary Range 2:");
		cRange2Lbl.setBounds(new Rectangle(25, 235, 125, 24));
		cLinearMinTxtField.setBounds(new Rectangle(145, 165, 105, 24));
		cLinearMaxTxtField.setBounds(new Rectangle(285, 165, 105, 24));
		c1MinTxtField.setBounds(new Rectangle(145, 205, 105, 24));
		c1MaxTxtField.setBounds(new Rectangle(285, 205, 105, 24));
		c2MinTxtField.setBounds(new Rectangle(145, 235, 105, 24));
		c2MaxTxtField.setBounds(new Rectangle(285, 235, 105, 24));
		min3Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		min3Lbl.setText("Minimum");
		min3Lbl.setBounds(new Rectangle(150, 135, 70, 24));
		max3Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		max3Lbl.setText("Maximum");
		max3Lbl.setBounds(new Rectangle(300, 135, 70, 24));
		noteTxtAreaC.setOpaque(false);
		noteTxtAreaC
				.setText("Note:  if you set multiple range min-max values, it is recommended you reset your linear min-max values for the selected rotary axis (ABC) to a large value such as (-999,+999)  to avoid unncessary warnings.");
		noteTxtAreaC.setBorder(bevelBorder2);
		noteTxtAreaC.setBounds(new Rectangle(35, 280, 555, 80));
		noteTxtAreaC.setWrapStyleWord(true);
		noteTxtAreaC.setEditable(false);
		noteTxtAreaC.setLineWrap(true);
		axisCPanel.add(noteTxtAreaC);
		cAxis1RadBut.setText("Linear range like XYZ (min = -15, max = 90)");
		cAxis2RadBut.setText("360 deg range, ignore sign (min = 270, max = 90)");
		cAxis3RadBut.setText("360 deg range, check sign (min = -270, max = 90)");
		cAxisGrp.setBorder(border3);
		cAxisGrp.setBounds(new Rectangle(10, 25, 370, 101));
		cAxisGrp.setLayout(gridLayout1);
		cAxisGrp.add(cAxis1RadBut, null);
		cAxisGrp.add(cAxis2RadBut, null);
		cAxisGrp.add(cAxis3RadBut, null);
		axisCPanel.setLayout(null);
		axisCPanel.add(cAxisGrp, null);
		axisCPanel.add(max3Lbl, null);
		axisCPanel.add(min3Lbl, null);
		axisCPanel.add(cRange1Lbl, null);
		axisCPanel.add(cRange2Lbl, null);
		axisCPanel.add(c1MinTxtField, null);
		axisCPanel.add(c1MaxTxtField, null);
		axisCPanel.add(c2MinTxtField, null);
		axisCPanel.add(c2MaxTxtField, null);
		axisCPanel.add(cLinearMinTxtField);
		axisCPanel.add(cLinearMaxTxtField);
		axisCPanel.add(cRestrictionsButton, null);
		axisCPanel.add(cRangeLbl);
		xyzAxesPanel.add(xyzChkBox, null);
		axisCPanel.setBounds(new Rectangle(4, 29, 591, 381));
		axisCPanel.setVisible(false);
		// Filled from the statics as they stand at this moment. In the first dialog these are the
		// defaults, which the resource step below replaces before the models are rebuilt.
		DefaultComboBoxModel aModel = new DefaultComboBoxModel();
		aModel.addElement(CURRENT);
		aModel.addElement(FEEDRATE);
		aModel.addElement(RAPID);
		feedrateCombo.setModel(aModel);
		DefaultComboBoxModel aModel2 = new DefaultComboBoxModel();
		aModel2.addElement(CURRENT);
		aModel2.addElement(FEEDRATE);
		approachCombo.setModel(aModel2);

		// setup dialog location
		int xLoc = (screen.width - getSize().width) / 7;
		int yLoc = (screen.height - getSize().height) / 7;
		setLocation(xLoc, yLoc);

		// get any resource bundle overrides
		ResourceBundle aResources = ResourceManager.getResources();
		// One try covers every lookup, and the catch is empty. The first missing key makes
		// getString throw and silently ends the block, so earlier overrides stay applied while
		// every later one, including the tab titles and combo labels, keeps its default.
		try {
			rapidReposRadBut.setText(aResources
					.getString("CReposDialog.rapidReposRadBut"));
			rapidAutoRadBut.setText(aResources
					.getString("CReposDialog.rapidAutoRadBut"));
			noRetractRadBut.setText(aResources
					.getString("CReposDialog.noRetractRadBut"));
			defineRapidRadBut.setText(aResources
					.getString("CReposDialog.defineRapidRadBut"));
			feedrateReposRadBut.setText(aResources
					.getString("CReposDialog.feedrateReposRadBut"));
			feedrateAutoRadBut.setText(aResources
					.getString("CReposDialog.feedrateAutoRadBut"));
			distanceLbl.setText(aResources
					.getString("CReposDialog.distanceLbl"));
			skipChkBox.setText(aResources.getString("CReposDialog.skipChkBox"));
			distanceAppLbl.setText(aResources
					.getString("CReposDialog.distanceAppLbl"));
			okButton.setText(aResources.getString("General.Ok"));
			cancelButton.setText(aResources.getString("General.Cancel"));
			spindleChkBox.setText(aResources
					.getString("CReposDialog.spindleChkBox"));
			coolantChkBox.setText(aResources
					.getString("CReposDialog.coolantChkBox"));
			opstopChkBox
					.setText(aResources.getString("CReposDialog.opstopChkBox"));
			stopChkBox.setText(aResources.getString("CReposDialog.stopChkBox"));
			approachFeedrateLbl.setText(aResources
					.getString("CReposDialog.approachFeedrateLbl"));
			approachSpindleChkBox
					.setText(aResources
							.getString("CReposDialog.approachSpindleChkBox"));
			approachCoolantChkBox.setText(aResources
					.getString("CReposDialog.approachCoolantChkBox"));
			// Retitles the retract, approach, rapid retract, warning output and the two method
			// groups. Because titledBorder6 is shared, its new title appears on both output
			// groups.
			titledBorder3.setTitle(aResources
					.getString("CReposDialog.titledBorder3"));
			titledBorder4.setTitle(aResources
					.getString("CReposDialog.titledBorder4"));
			titledBorder5.setTitle(aResources
					.getString("CReposDialog.titledBorder5"));
			titledBorder6.setTitle(aResources
					.getString("CReposDialog.titledBorder6"));
			titledBorder7.setTitle(aResources
					.getString("CReposDialog.titledBorder7"));
			titledBorder8.setTitle(aResources
					.getString("CReposDialog.titledBorder8"));
			noneRadBut.setText(aResources.getString("General.None"));
			listRadBut.setText(aResources.getString("CReposDialog.listRadBut"));
			tapeRadBut.setText(aResources.getString("CReposDialog.tapeRadBut"));
			bothRadBut
					.setText(aResources.getString("CReposDialog.bothRadBut"));
			noneFeedRadBut.setText(aResources.getString("General.None"));
			listFeedRadBut.setText(aResources
					.getString("CReposDialog.listFeedRadBut"));
			tapeFeedRadBut.setText(aResources
					.getString("CReposDialog.tapeFeedRadBut"));
			bothFeedRadBut.setText(aResources
					.getString("CReposDialog.bothFeedRadBut"));
			titledBorder1.setTitle(aResources
					.getString("CReposDialog.titledBorder1"));
			titledBorder2.setTitle(aResources
					.getString("CReposDialog.titledBorder2"));
			titledBorder9.setTitle(aResources
					.getString("CReposDialog.titledBorder9"));
			aAxis1RadBut.setText(aResources
					.getString("CReposDialog.aAxis1RadBut"));
			aAxis2RadBut.setText(aResources
					.getString("CReposDialog.aAxis2RadBut"));
			aAxis3RadBut.setText(aResources
					.getString("CReposDialog.aAxis3RadBut"));
			// The B and C buttons reuse the A keys, so one set of strings serves all three axes.
			bAxis1RadBut.setText(aResources
					.getString("CReposDialog.aAxis1RadBut"));
			bAxis2RadBut.setText(aResources
					.getString("CReposDialog.aAxis2RadBut"));
			bAxis3RadBut.setText(aResources
					.getString("CReposDialog.aAxis3RadBut"));
			cAxis1RadBut.setText(aResources
					.getString("CReposDialog.aAxis1RadBut"));
			cAxis2RadBut.setText(aResources
					.getString("CReposDialog.aAxis2RadBut"));
			cAxis3RadBut.setText(aResources
					.getString("CReposDialog.aAxis3RadBut"));
			min1Lbl.setText(aResources.getString("General.Min"));
			max1Lbl.setText(aResources.getString("General.Max"));
			min2Lbl.setText(aResources.getString("General.Min"));
			max2Lbl.setText(aResources.getString("General.Max"));
			min3Lbl.setText(aResources.getString("General.Min"));
			max3Lbl.setText(aResources.getString("General.Max"));
			aRangeLbl.setText(aResources.getString("CReposDialog.aRangeLbl"));
			aRange1Lbl.setText(aResources.getString("CReposDialog.aRange1Lbl"));
			aRange2Lbl.setText(aResources.getString("CReposDialog.aRange2Lbl"));
			// The B and C range labels likewise read the A keys.
			bRangeLbl.setText(aResources.getString("CReposDialog.aRangeLbl"));
			bRange1Lbl.setText(aResources.getString("CReposDialog.aRange1Lbl"));
			bRange2Lbl.setText(aResources.getString("CReposDialog.aRange2Lbl"));
			cRangeLbl.setText(aResources.getString("CReposDialog.aRangeLbl"));
			cRange1Lbl.setText(aResources.getString("CReposDialog.aRange1Lbl"));
			cRange2Lbl.setText(aResources.getString("CReposDialog.aRange2Lbl"));
			// Only the tab-title fields change here. setTabs reads them later, in
			// initializeDialog.
			itsFeedrateTab = aResources.getString("CReposDialog.motionTab1");
			itsRapidTab = aResources.getString("CReposDialog.motionTab2");
			itsAAxisTab = aResources.getString("CReposDialog.motionTab3");
			itsBAxisTab = aResources.getString("CReposDialog.motionTab4");
			itsCAxisTab = aResources.getString("CReposDialog.motionTab5");
			itsXYZTab = aResources.getString("CReposDialog.motionTab6");
			xyzChkBox.setText(aResources.getString("CReposDialog.xyzChkBox"));
			noteTxtAreaA.setText(aResources
					.getString("CReposDialog.noteTxtAreaA"));
			noteTxtAreaB.setText(aResources
					.getString("CReposDialog.noteTxtAreaA"));
			noteTxtAreaC.setText(aResources
					.getString("CReposDialog.noteTxtAreaA"));
			feedrateLbl.setText(aResources.getString("CReposDialog.feedrateLbl"));
			// Set after both combo models were filled, so the models are refilled with these
			// strings.
			CURRENT = aResources.getString("CReposDialog.current");
			FEEDRATE = aResources.getString("CReposDialog.feedrate");
			RAPID = aResources.getString("CReposDialog.rapid");
			// Replacing the models here happens before registerListeners and before
			// initializeDialog picks entries, so each fresh model starts on its first entry.
			feedrateCombo.setModel(new DefaultComboBoxModel(new Object[] { CURRENT, FEEDRATE, RAPID }));
			approachCombo.setModel(new DefaultComboBoxModel(new Object[] { CURRENT, FEEDRATE }));
		} catch (Exception e) {
		}

	} // end jbInit

	/***************************************************************************
	 * register any action listeners here
	 **************************************************************************/
	private void registerListeners() {
		// The window close button goes through SymWindow, which disposes without calling saveData,
		// just like Cancel.
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		cancelButton.addActionListener(new CcancelEH());
		okButton.addActionListener(new CokEH());
		rapidGrp.addActionListener(new CrapidGrpEH());
		feedrateGrp.addActionListener(new CfeedrateGrpEH());
		aAxisGrp.addActionListener(new CAAxisEH());
		bAxisGrp.addActionListener(new CBAxisEH());
		cAxisGrp.addActionListener(new CCAxisEH());
		aRestrictionsButton.addActionListener(new CRestrictionsAEH());
		bRestrictionsButton.addActionListener(new CRestrictionsBEH());
		cRestrictionsButton.addActionListener(new CRestrictionsCEH());
		// The combo handlers overwrite the value field with a default whenever an entry is chosen,
		// including selections made by setupFeedrateSection.
		feedrateCombo.addActionListener(new CFeedrateComboEH());
		approachCombo.addActionListener(new CApproachComboEH());
		skipChkBox.addActionListener(new CSkipEH());
	} // end registerListeners

	/***************************************************************************
	 * save data in options file and value arrays
	 **************************************************************************/
	private void saveData() {
		// save rapid motion settings
		itsIntArray[0] = itsRapidMethod;
		// save rapid motion output choices
		if (listRadBut.isSelected())
			itsIntArray[1] = 1;
		else if (tapeRadBut.isSelected())
			itsIntArray[1] = 2;
		else if (bothRadBut.isSelected())
			itsIntArray[1] = 3;
		else
			itsIntArray[1] = 0; // NONE
		// save rapid motion choices
		if (noRetractRadBut.isSelected())
			itsIntArray[2] = 0;
		else
			itsIntArray[2] = 1;
		// save feedrate motion settings
		itsIntArray[3] = itsFeedrateMethod;
		// save feedrate output choices
		if (listFeedRadBut.isSelected())
			itsIntArray[4] = 1;
		else if (tapeFeedRadBut.isSelected())
			itsIntArray[4] = 2;
		else if (bothFeedRadBut.isSelected())
			itsIntArray[4] = 3;
		else
			itsIntArray[4] = 0; // NONE
		// Each check box is stored as 1 or 0 in itsIntArray[5] to [10], in the same order
		// setupFeedrateSection reads them back. The output radio groups above use 1 list, 2 tape,
		// 3 both and 0 none.
		if (spindleChkBox.isSelected())
			itsIntArray[5] = 1;
		else
			itsIntArray[5] = 0;
		if (coolantChkBox.isSelected())
			itsIntArray[6] = 1;
		else
			itsIntArray[6] = 0;
		if (opstopChkBox.isSelected())
			itsIntArray[7] = 1;
		else
			itsIntArray[7] = 0;
		if (stopChkBox.isSelected())
			itsIntArray[8] = 1;
		else
			itsIntArray[8] = 0;
		if (approachSpindleChkBox.isSelected())
			itsIntArray[9] = 1;
		else
			itsIntArray[9] = 0;
		if (approachCoolantChkBox.isSelected())
			itsIntArray[10] = 1;
		else
			itsIntArray[10] = 0;

		// Values are read from each field's text whether or not the field is enabled. With skip
		// checked the distance holds the -9999 marker, and a combo on current or rapid contributes
		// the 0.00 or -1.00 its handler wrote.
		itsDblArray[0] = CNumericUtils.textToDouble(distanceTxtField.getText());
		itsDblArray[1] = CNumericUtils.textToDouble(feedrateTxtField.getText());
		itsDblArray[2] = CNumericUtils.textToDouble(approachDistanceTxtField
				.getText());
		itsDblArray[3] = CNumericUtils
				.textToDouble(distanceAppTxtField.getText());

		// save A-Axis settings
		boolean isALinear = false;
		// The linear type writes 0 to both the type id and the restriction id, then skips the
		// rotary ranges and restriction range, which leaves those stored values unchanged.
		// Example: choosing button 3 writes 2 to 4629, then saves both ranges together with
		// itsARestrict, itsAMin and itsAMax.
		if (aAxis1RadBut.isSelected()) {
			itsOptFile.setIntcomValue(4629, 0);
			itsOptFile.setIntcomValue(4632, 0);
			isALinear = true;
		} else if (aAxis2RadBut.isSelected())
			itsOptFile.setIntcomValue(4629, 1);
		else // aAxis3RadBut
			itsOptFile.setIntcomValue(4629, 2);
		// Linear min and max are saved for every limit type, unlike the rotary ranges below.
		itsOptFile.setDblcomValue(595,
				CNumericUtils.textToDouble(aLinearMinTxtField.getText()));
		itsOptFile.setDblcomValue(601,
				CNumericUtils.textToDouble(aLinearMaxTxtField.getText()));

		// only save these values if we need to
		if (!isALinear) {
			// Rotary range 1 goes to 1046 and 1049, range 2 to 1052 and 1055. The restriction
			// values edited through the A dialog go to 4632, 1058 and 1061.
			itsOptFile.setDblcomValue(1046,
					CNumericUtils.textToDouble(a1MinTxtField.getText()));
			itsOptFile.setDblcomValue(1049,
					CNumericUtils.textToDouble(a1MaxTxtField.getText()));
			itsOptFile.setDblcomValue(1052,
					CNumericUtils.textToDouble(a2MinTxtField.getText()));
			itsOptFile.setDblcomValue(1055,
					CNumericUtils.textToDouble(a2MaxTxtField.getText()));
			itsOptFile.setIntcomValue(4632, itsARestrict);
			itsOptFile.setDblcomValue(1058, itsAMin);
			itsOptFile.setDblcomValue(1061, itsAMax);
		} // end if it is a rotary axis

		// save B-Axis settings
		boolean isBLinear = false;
		// Same pattern as the A axis, with every option id one higher: 4630, 4633, 596, 602 and
		// 1047 onward.
		if (bAxis1RadBut.isSelected()) {
			itsOptFile.setIntcomValue(4630, 0);
			itsOptFile.setIntcomValue(4633, 0);
			isBLinear = true;
		} else if (bAxis2RadBut.isSelected())
			itsOptFile.setIntcomValue(4630, 1);
		else
			// bAxis3RadBut
			itsOptFile.setIntcomValue(4630, 2);
		itsOptFile.setDblcomValue(596,
				CNumericUtils.textToDouble(bLinearMinTxtField.getText()));
		itsOptFile.setDblcomValue(602,
				CNumericUtils.textToDouble(bLinearMaxTxtField.getText()));
		// only save these values if we need to
		if (!isBLinear) {
			itsOptFile.setDblcomValue(1047,
					CNumericUtils.textToDouble(b1MinTxtField.getText()));
			itsOptFile.setDblcomValue(1050,
					CNumericUtils.textToDouble(b1MaxTxtField.getText()));
			itsOptFile.setDblcomValue(1053,
					CNumericUtils.textToDouble(b2MinTxtField.getText()));
			itsOptFile.setDblcomValue(1056,
					CNumericUtils.textToDouble(b2MaxTxtField.getText()));
			itsOptFile.setIntcomValue(4633, itsBRestrict);
			itsOptFile.setDblcomValue(1059, itsBMin);
			itsOptFile.setDblcomValue(1062, itsBMax);
		} // end if it is a rotary axis

		// save C-Axis settings
		boolean isCLinear = false;
		// Same pattern again, with option ids two higher than for the A axis.
		if (cAxis1RadBut.isSelected()) {
			itsOptFile.setIntcomValue(4631, 0);
			itsOptFile.setIntcomValue(4634, 0);
			isCLinear = true;
		} else if (cAxis2RadBut.isSelected())
			itsOptFile.setIntcomValue(4631, 1);
		else
			// cAxis3RadBut
			itsOptFile.setIntcomValue(4631, 2);
		itsOptFile.setDblcomValue(597,
				CNumericUtils.textToDouble(cLinearMinTxtField.getText()));
		itsOptFile.setDblcomValue(603,
				CNumericUtils.textToDouble(cLinearMaxTxtField.getText()));
		// only save these values if we need to
		if (!isCLinear) {
			itsOptFile.setDblcomValue(1048,
					CNumericUtils.textToDouble(c1MinTxtField.getText()));
			itsOptFile.setDblcomValue(1051,
					CNumericUtils.textToDouble(c1MaxTxtField.getText()));
			itsOptFile.setDblcomValue(1054,
					CNumericUtils.textToDouble(c2MinTxtField.getText()));
			itsOptFile.setDblcomValue(1057,
					CNumericUtils.textToDouble(c2MaxTxtField.getText()));
			itsOptFile.setIntcomValue(4634, itsCRestrict);
			itsOptFile.setDblcomValue(1060, itsCMin);
			itsOptFile.setDblcomValue(1063, itsCMax);
		} // end if it is a rotary axis

		// save XYZ axes data
		if (xyzChkBox.isSelected())
			itsOptFile.setIntcomValue(4655, 1);
		else
			itsOptFile.setIntcomValue(4655, 0);

	} // end saveData

	/***************************************************************************
	 * add the appropriate tabs to the panel
	 **************************************************************************/
	private void setTabs() {
		// add feedrate & rapid panels
		motionTabPanel.add(feedratePanel, itsFeedrateTab);
		// Feedrate and rapid tabs always come first, so setSelectedIndex(0) at the end opens the
		// feedrate tab.
		motionTabPanel.add(rapidPanel, itsRapidTab);

		// add remaining axis limit & XYZ panel tabs
		if (!is5Axis && !isLiveTooling) {
			// Example: a machine with axis type 0 and itsAxesVal 1 gets Feedrate, Rapid, B and
			// XYZ, four tabs in all. A 5-axis machine with itsAxesVal 5 gets Feedrate, Rapid, B, C
			// and XYZ.
			switch (itsAxesVal) {
			case 1:
				motionTabPanel.add(axisBPanel, itsBAxisTab);
				break;
			case 2:
				motionTabPanel.add(axisCPanel, itsCAxisTab);
				break;
			default:
				motionTabPanel.add(axisAPanel, itsAAxisTab);
				break;
			}
		} else { // 5-axis or live tooling
			switch (itsAxesVal) {
			case 4:
				motionTabPanel.add(axisAPanel, itsAAxisTab);
				motionTabPanel.add(axisCPanel, itsCAxisTab);
				break;
			case 5:
				motionTabPanel.add(axisBPanel, itsBAxisTab);
				motionTabPanel.add(axisCPanel, itsCAxisTab);
				break;
			default:
				motionTabPanel.add(axisAPanel, itsAAxisTab);
				motionTabPanel.add(axisBPanel, itsBAxisTab);
				break;
			}
		}

		// The XYZ tab is added in every case and always last.
		motionTabPanel.add(xyzAxesPanel, itsXYZTab);
		motionTabPanel.setSelectedIndex(0);
	} // end setTabs

	/***************************************************************************
	 * setup button icons
	 **************************************************************************/
	private void setupButtonIcons() {
		// Both icon paths are joined from the frame's icon folder. ImageIcon does not throw for a
		// missing file, so a missing image only leaves the button without a picture.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
				itsFrame.getIconPath(), "OkButtonIcon24.png"));
		okButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame
				.getIconPath(), "CancelIcon16.png"));
		cancelButton.setIcon(aIcon);
	}

	/***************************************************************************
	 * setup the feedrate section
	 **************************************************************************/
	private void setupFeedrateSection() {
		// lock out auto select for machines that are not 5-axis
		if (!is5Axis) {
			// Forces the macro and disables the auto button, so a stored 1 is replaced and, after
			// OK, saved back as 0. Example: a live-tooling machine with itsIntArray[3] = 1 ends up
			// writing 0.
			itsFeedrateMethod = 0; // REPOS macro only
			feedrateAutoRadBut.setEnabled(false);
		}

		if (itsFeedrateMethod == 0) {
			feedrateReposRadBut.setSelected(true);
			enableFeedrateSection(false);
		} else {
			feedrateAutoRadBut.setSelected(true);
			enableFeedrateSection(true);
		}

		// 1 selects list, 2 tape and 3 both; any other value selects none. saveData writes none
		// back as 0, so an unexpected stored value becomes 0 after OK.
		switch (itsIntArray[4]) {
		case 1:
			listFeedRadBut.setSelected(true);
			break;
		case 2:
			tapeFeedRadBut.setSelected(true);
			break;
		case 3:
			bothFeedRadBut.setSelected(true);
			break;
		default: // 0
			noneFeedRadBut.setSelected(true);
			break;
		}

		// A stored 1 checks the box; any other value unchecks it, and saveData then writes 0.
		if (itsIntArray[5] == 1)
			spindleChkBox.setSelected(true);
		else
			spindleChkBox.setSelected(false);

		if (itsIntArray[6] == 1)
			coolantChkBox.setSelected(true);
		else
			coolantChkBox.setSelected(false);

		if (itsIntArray[7] == 1)
			opstopChkBox.setSelected(true);
		else
			opstopChkBox.setSelected(false);

		if (itsIntArray[8] == 1)
			stopChkBox.setSelected(true);
		else
			stopChkBox.setSelected(false);

		if (itsIntArray[9] == 1)
			approachSpindleChkBox.setSelected(true);
		else
			approachSpindleChkBox.setSelected(false);

		if (itsIntArray[10] == 1)
			approachCoolantChkBox.setSelected(true);
		else
			approachCoolantChkBox.setSelected(false);

		// The text is set before the skip test, so the marker shows in the field even when it ends
		// up disabled. Any stored value below -9998 counts as skip, not only -9999; for example,
		// -9999.0 checks the box.
		distanceTxtField
				.setText(CNumericUtils.doubleToText(itsDblArray[0]));
		if (itsDblArray[0] < -9998.0) {
			skipChkBox.setSelected(true);
			distanceLbl.setEnabled(false);
			distanceTxtField.setEnabled(false);
		} // end if skip axis in limit is on

		// Example: 150.0 selects index 1 and shows 150 in the field, while -1.0 selects rapid. The
		// entry is selected before the text is set, so the live handler's 1.00 default is
		// overwritten by the stored value.
		double aFeed = itsDblArray[1];
		if (aFeed == 0.0) // CURRENT
			feedrateCombo.setSelectedIndex(0);
		else if (aFeed > 0.0) {
			feedrateCombo.setSelectedIndex(1); // FEEDRATE
			feedrateTxtField.setEnabled(true);
			feedrateTxtField.setText(CNumericUtils.doubleToText(aFeed));
		} else
			feedrateCombo.setSelectedIndex(2); // RAPID

		// Any nonzero value, negative included, selects the feedrate entry and shows the stored
		// value, because the approach combo has no rapid entry.
		aFeed = itsDblArray[2];
		if (aFeed == 0.0) // CURRENT
			approachCombo.setSelectedIndex(0);
		else {
			approachCombo.setSelectedIndex(1); // FEEDRATE
			approachDistanceTxtField.setEnabled(true);
			approachDistanceTxtField.setText(CNumericUtils
					.doubleToText(aFeed));
		}

		// The secondary approach distance has no combo and is shown as stored.
		distanceAppTxtField.setText(CNumericUtils
				.doubleToText(itsDblArray[3]));

	} // end setupFeedrateSection

	/***************************************************************************
	 * setup the limit section
	 **************************************************************************/
	private void setupLimitSection() {
		// A stored 1 or 2 selects the matching 360-degree button and enables the ranges. Any other
		// value falls back to the linear button with the ranges disabled.
		switch (itsOptFile.getIntcomValue(4629)) {
		case 1:
			aAxis2RadBut.setSelected(true);
			enableLimitSection(true, 1);
			break;
		case 2:
			aAxis3RadBut.setSelected(true);
			enableLimitSection(true, 1);
			break;
		default: // 0
			aAxis1RadBut.setSelected(true);
			enableLimitSection(false, 1);
			break;
		}

		switch (itsOptFile.getIntcomValue(4630)) {
		case 1:
			bAxis2RadBut.setSelected(true);
			enableLimitSection(true, 2);
			break;
		case 2:
			bAxis3RadBut.setSelected(true);
			enableLimitSection(true, 2);
			break;
		default: // 0
			bAxis1RadBut.setSelected(true);
			enableLimitSection(false, 2);
			break;
		}

		switch (itsOptFile.getIntcomValue(4631)) {
		case 1:
			cAxis2RadBut.setSelected(true);
			enableLimitSection(true, 3);
			break;
		case 2:
			cAxis3RadBut.setSelected(true);
			enableLimitSection(true, 3);
			break;
		default: // 0
			cAxis1RadBut.setSelected(true);
			enableLimitSection(false, 3);
			break;
		}

		// All fields are filled whatever the limit type, so switching a linear axis to rotary
		// shows the ranges already stored.
		aLinearMinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(595)));
		aLinearMaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(601)));
		a1MinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1046)));
		a1MaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1049)));
		a2MinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1052)));
		a2MaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1055)));
		bLinearMinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(596)));
		bLinearMaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(602)));
		b1MinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1047)));
		b1MaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1050)));
		b2MinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1053)));
		b2MaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1056)));
		cLinearMinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(597)));
		cLinearMaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(603)));
		c1MinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1048)));
		c1MaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1051)));
		c2MinTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1054)));
		c2MaxTxtField.setText(CNumericUtils.doubleToText(itsOptFile.getDblcomValue(1057)));

		// Restriction values are held in fields rather than widgets, because only the restriction
		// dialogs show them.
		itsARestrict = itsOptFile.getIntcomValue(4632);
		itsBRestrict = itsOptFile.getIntcomValue(4633);
		itsCRestrict = itsOptFile.getIntcomValue(4634);
		itsAMin = itsOptFile.getDblcomValue(1058);
		itsBMin = itsOptFile.getDblcomValue(1059);
		itsCMin = itsOptFile.getDblcomValue(1060);
		itsAMax = itsOptFile.getDblcomValue(1061);
		itsBMax = itsOptFile.getDblcomValue(1062);
		itsCMax = itsOptFile.getDblcomValue(1063);
	} // end setupLimitSection

	/***************************************************************************
	 * setup the rapid section
	 **************************************************************************/
	private void setupRapidSection() {
		// Same lock as in the feedrate section: machines that are not 5-axis keep only the macro
		// method.
		if (!is5Axis) {
			itsRapidMethod = 0; // REPOS macro only
			rapidAutoRadBut.setEnabled(false);
		}
		if (itsRapidMethod == 0) {
			rapidReposRadBut.setSelected(true);
			enableRapidSection(false);
		} else {
			rapidAutoRadBut.setSelected(true);
			enableRapidSection(true);
		}
		// Same mapping as the feedrate output group: 1 list, 2 tape, 3 both, anything else none.
		switch (itsIntArray[1]) {
		case 1:
			listRadBut.setSelected(true);
			break;
		case 2:
			tapeRadBut.setSelected(true);
			break;
		case 3:
			bothRadBut.setSelected(true);
			break;
		default: // 0
			noneRadBut.setSelected(true);
			break;
		}
		// 0 selects No Retract and anything else the define option. setupFeedrateSection runs
		// afterwards and may still force No Retract through enableRapidAuto.
		if (itsIntArray[2] == 0)
			noRetractRadBut.setSelected(true);
		else
			defineRapidRadBut.setSelected(true);

	} // end setupRapidSection

	/***************************************************************************
	 * setup XYZ axes section
	 **************************************************************************/
	private void setupXYZAxesSection() {
		// Only a stored 1 checks the box; saveData writes back 1 or 0.
		if (itsOptFile.getIntcomValue(4655) == 1)
			xyzChkBox.setSelected(true);
		else
			xyzChkBox.setSelected(false);
	} // end setupXYZAxesSection

	/***************************************************************************
	 * This class handles the skip intermediate motion option
	 **************************************************************************/
	class CSkipEH implements ActionListener {
		/**
		 * Checking writes the -9999 marker into the field so saveData stores it as the skip
		 * signal. Unchecking only re-enables the label and field and leaves the marker text in
		 * place.
		 */
		public void actionPerformed(ActionEvent e) {
			if (skipChkBox.isSelected()) {
				distanceTxtField.setText(CNumericUtils.doubleToText(-9999.0));
				distanceLbl.setEnabled(false);
				distanceTxtField.setEnabled(false);
			} else {
				distanceLbl.setEnabled(true);
				distanceTxtField.setEnabled(true);
			}
		}
	} // end CSkipEH class

	/***************************************************************************
	 * This class handles the approach feedrate combo changes
	 **************************************************************************/
	class CApproachComboEH implements ActionListener {
		/**
		 * The field is disabled first and re-enabled only for the feedrate entry. Current resets
		 * the text to 0.00, which saves as 0 and reloads as current. Feedrate puts 1.00 as a
		 * starting value, replacing anything typed earlier.
		 */
		public void actionPerformed(ActionEvent e) {
			approachDistanceTxtField.setEnabled(false);
			switch (approachCombo.getSelectedIndex()) {
			case 0:
				approachDistanceTxtField.setText("0.00"); // CURRENT
				break;
			case 1:
				approachDistanceTxtField.setEnabled(true); // FEEDRATE
				approachDistanceTxtField.setText("1.00");
				break;
			default:
			}
		}
	} // end CApproachComboEH class

	/***************************************************************************
	 * This class handles the retract feedrate combo changes
	 **************************************************************************/
	class CFeedrateComboEH implements ActionListener {
		/**
		 * Rapid writes -1.00 so the negative value reloads as rapid. It falls through into an
		 * empty default, which has no effect.
		 */
		public void actionPerformed(ActionEvent e) {
			feedrateTxtField.setEnabled(false);
			switch (feedrateCombo.getSelectedIndex()) {
			case 0:
				feedrateTxtField.setText("0.00"); // CURRENT
				break;
			case 1:
				feedrateTxtField.setEnabled(true); // FEEDRATE
				feedrateTxtField.setText("1.00");
				break;
			case 2:
				feedrateTxtField.setText("-1.00"); // RAPID
			default:
			}
		}
	} // end CFeedrateComboEH class

	/***************************************************************************
	 * This class handles the restriction button for C axis.
	 **************************************************************************/
	class CRestrictionsCEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Copies the C axis state into a fresh data object and shows the restriction dialog
			// modally, so setVisible blocks until it closes. The values are then copied back into
			// the fields. Nothing reaches the option file until OK, and then only if C is not
			// linear.
			CRestrictionsData aData = new CRestrictionsData();
			aData.setRestrictions(itsCRestrict);
			aData.setMinimum(itsCMin);
			aData.setMaximum(itsCMax);
			aData.setAxis(3);
			CRotaryAxisRestrictionsDialog aDialog = new CRotaryAxisRestrictionsDialog(
					itsFrame, aData);

			aDialog.setModal(true);
			aDialog.setVisible(true);

			// get data back from the restriction dialog
			itsCRestrict = aData.getRestrictions();
			itsCMin = aData.getMinimum();
			itsCMax = aData.getMaximum();

		}
	} // end CRestrictionsCEH class

	/***************************************************************************
	 * This class handles the restriction button for B axis.
	 **************************************************************************/
	class CRestrictionsBEH implements ActionListener {
		/**
		 * Same flow as the C handler, for axis 2 and the B fields.
		 */
		public void actionPerformed(ActionEvent e) {
			CRestrictionsData aData = new CRestrictionsData();
			aData.setRestrictions(itsBRestrict);
			aData.setMinimum(itsBMin);
			aData.setMaximum(itsBMax);
			aData.setAxis(2);
			CRotaryAxisRestrictionsDialog aDialog = new CRotaryAxisRestrictionsDialog(
					itsFrame, aData);

			aDialog.setModal(true);
			aDialog.setVisible(true);

			// get data back from the restriction dialog
			itsBRestrict = aData.getRestrictions();
			itsBMin = aData.getMinimum();
			itsBMax = aData.getMaximum();

		}
	} // end CRestrictionsBEH class

	/***************************************************************************
	 * This class handles the restriction button for A axis.
	 **************************************************************************/
	class CRestrictionsAEH implements ActionListener {
		/**
		 * Same flow as the C handler, for axis 1 and the A fields.
		 */
		public void actionPerformed(ActionEvent e) {
			CRestrictionsData aData = new CRestrictionsData();
			aData.setRestrictions(itsARestrict);
			aData.setMinimum(itsAMin);
			aData.setMaximum(itsAMax);
			aData.setAxis(1);
			CRotaryAxisRestrictionsDialog aDialog = new CRotaryAxisRestrictionsDialog(
					itsFrame, aData);

			aDialog.setModal(true);
			aDialog.setVisible(true);

			// get data back from the restriction dialog
			itsARestrict = aData.getRestrictions();
			itsAMin = aData.getMinimum();
			itsAMax = aData.getMaximum();

		}
	} // end CRestrictionsAEH class

	/***************************************************************************
	 * This class handles the C axis limit type buttons
	 **************************************************************************/
	class CCAxisEH implements ActionListener {
		/**
		 * The linear button disables C's rotary ranges and restriction button; either 360-degree
		 * button enables them.
		 */
		public void actionPerformed(ActionEvent e) {
			if (cAxis1RadBut.isSelected())
				enableLimitSection(false, 3);
			else
				enableLimitSection(true, 3);
		}
	} // end CCAxisEH class

	/***************************************************************************
	 * This class handles the B axis limit type buttons
	 **************************************************************************/
	class CBAxisEH implements ActionListener {
		/**
		 * Same rule for the B axis, through enableLimitSection with axis 2.
		 */
		public void actionPerformed(ActionEvent e) {
			if (bAxis1RadBut.isSelected())
				enableLimitSection(false, 2);
			else
				enableLimitSection(true, 2);
		}
	} // end CBAxisEH class

	/***************************************************************************
	 * This class handles the A axis limit type buttons
	 **************************************************************************/
	class CAAxisEH implements ActionListener {
		/**
		 * Same rule for the A axis, through enableLimitSection with axis 1.
		 */
		public void actionPerformed(ActionEvent e) {
			if (aAxis1RadBut.isSelected())
				enableLimitSection(false, 1);
			else
				enableLimitSection(true, 1);
		} // end ActionPerformed
	} // end CAAxisEH class

	/***************************************************************************
	 * This class handles the cancel button
	 **************************************************************************/
	class CcancelEH implements ActionListener {
		/**
		 * Hides and disposes without calling saveData, so the arrays and the option file keep
		 * their values and restriction edits held in fields are dropped. Any exception from hiding
		 * or disposing is swallowed.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				setVisible(false);
				dispose();
			} catch (Exception e1) {
			}
		}
	}

	/***************************************************************************
	 * This class handles the OK button
	 **************************************************************************/
	class CokEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// saveData runs before hiding and outside the try. An exception from it propagates,
			// leaves the dialog open and keeps any writes made before the failure.
			saveData();
			try {
				setVisible(false);
				dispose();
			} catch (Exception e1) {
			}
		}
	}

	/***************************************************************************
	 * This class handles the feedrate methods
	 **************************************************************************/
	class CfeedrateGrpEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The method value mirrors the radio choice and is only copied into itsIntArray by
			// saveData. enableFeedrateSection also updates the rapid define option through
			// enableRapidAuto.
			if (feedrateReposRadBut.isSelected()) {
				itsFeedrateMethod = 0; // macro only
				enableFeedrateSection(false);
			} else {
				itsFeedrateMethod = 1; // auto select option
				enableFeedrateSection(true);
			}
		}
	}

	/***************************************************************************
	 * This class handles the rapid methods
	 **************************************************************************/
	class CrapidGrpEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same pattern for the rapid method. enableRapidSection ends with enableRapidAuto, so
			// the define option is rechecked against the feedrate method.
			if (rapidReposRadBut.isSelected()) {
				itsRapidMethod = 0; // macro only
				enableRapidSection(false);
			} else {
				itsRapidMethod = 1; // auto select option
				enableRapidSection(true);
			}
		}
	}

	// end all action event handlers

	/***************************************************************************
	 * inner class to handle system window events
	 **************************************************************************/
	static class SymWindow extends WindowAdapter {
		/**
		 * Being static, the listener holds the dialog explicitly instead of through an enclosing
		 * instance.
		 */
		private final CReposDialog dialog;

		SymWindow(CReposDialog dialog) {
			this.dialog = dialog;
		}

		/**
		 * This event occurs when the window is closing
		 */
		public void windowClosing(WindowEvent event) {
			// Disposes only when the event comes from the dialog it was built for. This path never
			// calls saveData.
			Object object = event.getSource();
			if (object == this.dialog)
				this.dialog.dispose();
		}
	}

} // end class CReposDialog
