/*
 * Shows a modal dialog for editing four watch lists: user variables, and three numbered lists
 * whose entries are labelled "I-", "D-" and "R-" plus a spinner value. The constructor stores the
 * frame and the CWatchListData, builds the layout in jbInit, copies the data's lists into four
 * DefaultListModels, and then attaches one handler per button. Add, Rmv and Rmv All change only
 * those models. The data object is updated only when Set is pressed, which also passes it to the
 * frame; Cancel closes the dialog and leaves the data as it was.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements CDynaTextOwner so that the four spinners can register this dialog as their owner;
 * their change callbacks are ignored.
 */
public class CWatchListDialog extends JDialog implements CDynaTextOwner {
	MyMetalTabbedPane tabPane = new MyMetalTabbedPane();
	CPanelWidget userVarPanel = new CPanelWidget();
	CPanelWidget intcomPanel = new CPanelWidget();
	CPanelWidget dblcomPanel = new CPanelWidget();
	CPanelWidget relcomPanel = new CPanelWidget();
	CLabelWidget addVarLbl = new CLabelWidget();
	CTextFieldWidget addVarTxtField = new CTextFieldWidget();
	CButtonWidget addVarButton = new CButtonWidget();
	CButtonWidget rmvUserVarButton = new CButtonWidget();
	CLabelWidget userVarLbl = new CLabelWidget();
	JScrollPane userVarScrollPane = new JScrollPane();
	CListWidget userVarList = new CListWidget();
	CLabelWidget addIntcomLbl = new CLabelWidget();
	CSpinner addIntcomSpin = new CSpinner();
	CButtonWidget rmvIntcomButton = new CButtonWidget();
	CButtonWidget addIntcomButton = new CButtonWidget();
	CButtonWidget rmvAllUserVarButton = new CButtonWidget();
	CButtonWidget rmvDblcomButton = new CButtonWidget();
	CButtonWidget addDblcomButton = new CButtonWidget();
	CButtonWidget rmvAllIntcomButton = new CButtonWidget();
	CButtonWidget rmvAllDblcomButton = new CButtonWidget();
	CLabelWidget intcomLbl = new CLabelWidget();
	JScrollPane intcomScrollPane = new JScrollPane();
	CListWidget intcomList = new CListWidget();
	CPanelWidget southPanel = new CPanelWidget();
	CButtonWidget cancelButton = new CButtonWidget();
	CButtonGroupWidget typeButtonGrp = new CButtonGroupWidget();
	CRadioButtonWidget textRadBut = new CRadioButtonWidget();
	CRadioButtonWidget pointRadBut = new CRadioButtonWidget();
	CRadioButtonWidget scalarRadBut = new CRadioButtonWidget();
	CRadioButtonWidget vectorRadBut = new CRadioButtonWidget();
	CRadioButtonWidget matrixRadBut = new CRadioButtonWidget();
	CSpinner addDblcomSpin = new CSpinner();
	CLabelWidget addDblcomLbl = new CLabelWidget();
	CLabelWidget subscriptLbl = new CLabelWidget();
	CLabelWidget southLbl = new CLabelWidget();
	CSpinner subscriptSpin = new CSpinner();
	CLabelWidget dblcomLbl = new CLabelWidget();
	JScrollPane dblcomScrollPane = new JScrollPane();
	CListWidget dblcomList = new CListWidget();
	CButtonWidget setButton = new CButtonWidget();
	CButtonWidget rmvRelcomButton = new CButtonWidget();
	CButtonWidget addRelcomButton = new CButtonWidget();
	CSpinner addRelcomSpin = new CSpinner();
	CLabelWidget addRelcomLbl = new CLabelWidget();
	JScrollPane relcomScrollPane = new JScrollPane();
	CButtonWidget rmvAllRelcomButton = new CButtonWidget();
	CListWidget relcomList = new CListWidget();
	CLabelWidget relcomLbl = new CLabelWidget();
	BorderLayout borderLayout1 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	Border border3;

	/**
	 * Working copies of the lists shown in the four tabs. They are filled from itsData when the
	 * dialog is built and written back only by CSetButtonEH.
	 */
	private DefaultListModel itsUserVarModel;
	private DefaultListModel itsIntcomModel;
	private DefaultListModel itsDblcomModel;
	private DefaultListModel itsRelcomModel;

	/**
	 * The data object passed in, which is read at start-up and updated in place on Set.
	 */
	private CWatchListData itsData;
	/**
	 * Parent frame; it supplies the look-and-feel setting and icon path and receives the finished
	 * watch data.
	 */
	private CDebuggerFrame itsFrame;

	/**
	 * Order matters: itsFrame must be set before jbInit, because jbInit calls setupTabs and
	 * setupButtonIcons, and both read the frame. The models must exist before the lists are
	 * filled.
	 */
	public CWatchListDialog(CDebuggerFrame theFrame, CWatchListData theData) {
		super(theFrame, "Define Variable Watch List", true);

		// Store the Frame References:
		itsFrame = theFrame;

		// Store All of the passed Data Lists:
		itsData = theData;

		// An exception during layout is only printed, so construction continues and the dialog may
		// show a partial layout.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		initializeDialog();

		// Handlers are attached last, so that loading the models and setting up the spinners fires
		// no button actions.
		registerListeners();

	}

	/**
	 * Sets each spinner's allowed range and starting text: Intcom 1 to 5000, Dblcom 1 to 2000,
	 * Relcom 1 to 1000, subscript 0 to 9999. The starting text sits at each lower bound.
	 */
	private void initCommonsSpinners() {

		addIntcomSpin.setMin(1);
		addIntcomSpin.setMax(5000);
		addIntcomSpin.setText("1");
		addIntcomSpin.setOwner(this);

		addDblcomSpin.setMin(1);
		addDblcomSpin.setMax(2000);
		addDblcomSpin.setText("1");
		addDblcomSpin.setOwner(this);

		addRelcomSpin.setMin(1);
		addRelcomSpin.setMax(1000);
		addRelcomSpin.setText("1");
		addRelcomSpin.setOwner(this);

		subscriptSpin.setMin(0);
		subscriptSpin.setMax(9999);
		subscriptSpin.setText("0");
		subscriptSpin.setOwner(this);
	}

	private void initializeDialog() {

		// The spinners are set up before the lists are filled; both steps run after jbInit has
		// placed the widgets.
		initCommonsSpinners();

		// Set up the list models:
		itsUserVarModel = new DefaultListModel();
		itsIntcomModel = new DefaultListModel();
		itsDblcomModel = new DefaultListModel();
		itsRelcomModel = new DefaultListModel();
		userVarList.setModel(itsUserVarModel);
		intcomList.setModel(itsIntcomModel);
		dblcomList.setModel(itsDblcomModel);
		relcomList.setModel(itsRelcomModel);

		// Setup the Commons Lists:
		setupCommonsLists();

		// Setup User Variable List:
		setupUserVarList();

	}

	/**
	 * Builds the whole widget tree. The four tab panels use a null layout, so every child placed
	 * on them needs an explicit setBounds rectangle in pixels, or it will not appear.
	 */
	private void jbInit() throws Exception {
		this.setSize(new Dimension(580, 300));
		CGeneralUtilities.centerDialog(this);
		userVarPanel.setLayout(null);
		intcomPanel.setLayout(null);
		dblcomPanel.setLayout(null);
		relcomPanel.setLayout(null);
		setButton.setText("Set Watch Variables");
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		southPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		getContentPane().add(tabPane, BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
		border1 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), ""); //$NON-NLS-1$
		border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(165, 163, 151)), "Variable Type"), BorderFactory.createEmptyBorder(3, 7, 5, 5));
		border3 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white,
				Color.white, new Color(124, 124, 124), new Color(178, 178, 178)), BorderFactory.createEmptyBorder(3, 3,
				2, 3));
		userVarScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		intcomScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		// Tabs are inserted at fixed indices 0 to 3; setupTabs recolors exactly these four
		// indices.
		tabPane.insertTab("User Variables", null, userVarPanel, "user", 0);
		tabPane.insertTab("Intcom Variables", null, intcomPanel, "intcoms", 1);
		tabPane.insertTab("Dblcom Varibles", null, dblcomPanel, "dblcoms", 2);
		tabPane.insertTab("Relcom Varibles", null, relcomPanel, "relcoms", 3);
		// Must run after the four insertTab calls, because setupTabs sets the foreground of
		// indices 0 to 3, which must already exist.
		setupTabs();
		typeButtonGrp.setBorder(border2);
		typeButtonGrp.setBounds(new Rectangle(15, 25, 102, 150));
		// A single column of five rows holds the five type radio buttons added below.
		typeButtonGrp.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(5);
		addVarButton.setHorizontalTextPosition(SwingConstants.LEADING);
		textRadBut.setText("Text");
		pointRadBut.setText("Point");
		// Scalar starts selected. CAddVarEH also falls back to "SCALAR" when no other type is
		// chosen, so the default and the fallback agree.
		scalarRadBut.setSelected(true);
		scalarRadBut.setText("Scalar");
		vectorRadBut.setText("Vector");
		matrixRadBut.setText("Matrix");
		subscriptLbl.setText("Subscript:");
		subscriptLbl.setBounds(new Rectangle(135, 90, 70, 25));
		subscriptSpin.setBounds(new Rectangle(204, 89, 80, 28));
		southPanel.setLayout(flowLayout1);
		flowLayout1.setHgap(35);
		dblcomLbl.setBounds(new Rectangle(250, 315, 80, 24));
		dblcomLbl.setText("Dblcoms:");
		dblcomScrollPane.setBounds(new Rectangle(250, 340, 70, 62));
		dblcomScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		this.getContentPane().add(tabPane, null);
		typeButtonGrp.add(scalarRadBut, null);
		typeButtonGrp.add(textRadBut, null);
		typeButtonGrp.add(pointRadBut, null);
		typeButtonGrp.add(vectorRadBut, null);
		typeButtonGrp.add(matrixRadBut, null);
		userVarPanel.add(userVarLbl, null);
		userVarPanel.add(userVarScrollPane, null);
		userVarPanel.add(rmvUserVarButton, null);
		userVarPanel.add(addVarButton, null);
		userVarPanel.add(rmvAllUserVarButton, null);
		userVarPanel.add(addVarTxtField, null);
		userVarPanel.add(addVarLbl, null);
		userVarPanel.add(typeButtonGrp, null);
		// The list is placed in the viewport so that the scroll pane scrolls it.
		userVarScrollPane.getViewport().add(userVarList, null);
		addVarLbl.setText("Variable to Add:");
		addVarLbl.setBounds(new Rectangle(135, 20, 110, 24));
		addVarTxtField.setBounds(new Rectangle(135, 45, 140, 25));
		addVarButton.setBounds(new Rectangle(292, 45, 88, 24));
		addVarButton.setText("Add");
		rmvUserVarButton.setBounds(new Rectangle(292, 75, 88, 24));
		rmvUserVarButton.setText("Rmv");
		userVarLbl.setText("User Variable Watch List:");
		userVarLbl.setBounds(new Rectangle(395, 20, 160, 24));
		userVarScrollPane.setBounds(new Rectangle(395, 45, 140, 85));
		rmvAllUserVarButton.setText("Rmv All");
		rmvAllUserVarButton.setBounds(new Rectangle(292, 105, 88, 24));
		userVarPanel.add(subscriptLbl, null);
		userVarPanel.add(subscriptSpin, null);
		addIntcomButton.setHorizontalTextPosition(SwingConstants.LEADING);
		addIntcomLbl.setText("Intcom to Add:");
		addIntcomLbl.setBounds(new Rectangle(25, 20, 95, 24));
		addIntcomSpin.setBounds(new Rectangle(25, 45, 90, 28));
		addIntcomButton.setText("Add");
		addIntcomButton.setBounds(new Rectangle(125, 45, 92, 24));
		rmvIntcomButton.setText("Rmv");
		rmvIntcomButton.setBounds(new Rectangle(125, 75, 92, 24));
		rmvAllIntcomButton.setBounds(new Rectangle(125, 105, 92, 24));
		rmvAllIntcomButton.setText("Rmv All");
		intcomLbl.setText("Intcoms:");
		intcomLbl.setBounds(new Rectangle(250, 20, 70, 24));
		intcomScrollPane.setBounds(new Rectangle(250, 45, 100, 85));
		intcomScrollPane.getViewport().add(intcomList, null);
		intcomPanel.add(addIntcomLbl, null);
		intcomPanel.add(addIntcomSpin, null);
		intcomPanel.add(intcomLbl, null);
		intcomPanel.add(intcomScrollPane, null);
		intcomPanel.add(rmvIntcomButton, null);
		intcomPanel.add(addIntcomButton, null);
		intcomPanel.add(rmvAllIntcomButton, null);
		addDblcomButton.setHorizontalTextPosition(SwingConstants.LEADING);
		addDblcomLbl.setText("Dblcom to Add:");
		addDblcomLbl.setBounds(new Rectangle(25, 20, 95, 24));
		addDblcomSpin.setBounds(new Rectangle(25, 45, 90, 28));
		addDblcomButton.setText("Add");
		addDblcomButton.setBounds(new Rectangle(125, 45, 92, 24));
		rmvDblcomButton.setText("Rmv");
		rmvDblcomButton.setBounds(new Rectangle(125, 75, 92, 24));
		rmvAllDblcomButton.setBounds(new Rectangle(125, 105, 92, 24));
		rmvAllDblcomButton.setText("Rmv All");
		dblcomLbl.setText("Dblcoms:");
		dblcomLbl.setBounds(new Rectangle(250, 20, 70, 24));
		dblcomScrollPane.setBounds(new Rectangle(250, 45, 100, 85));
		dblcomScrollPane.getViewport().add(dblcomList, null);
		dblcomPanel.add(addDblcomLbl, null);
		dblcomPanel.add(addDblcomSpin, null);
		dblcomPanel.add(dblcomLbl, null);
		dblcomPanel.add(dblcomScrollPane, null);
		dblcomPanel.add(rmvDblcomButton, null);
		dblcomPanel.add(addDblcomButton, null);
		dblcomPanel.add(rmvAllDblcomButton, null);
		addRelcomButton.setHorizontalTextPosition(SwingConstants.LEADING);
		relcomPanel.add(rmvRelcomButton, null);
		relcomPanel.add(addRelcomLbl, null);
		relcomPanel.add(addRelcomSpin, null);
		relcomPanel.add(addRelcomButton, null);
		relcomPanel.add(rmvAllRelcomButton, null);
		relcomPanel.add(relcomLbl, null);
		relcomPanel.add(relcomScrollPane, null);
		relcomScrollPane.add(relcomList, null);
		addRelcomButton.setBounds(new Rectangle(125, 45, 92, 24));
		addRelcomButton.setText("Add");
		rmvRelcomButton.setBounds(new Rectangle(125, 75, 92, 24));
		rmvRelcomButton.setText("Rmv");
		rmvAllRelcomButton.setBounds(new Rectangle(125, 105, 92, 24));
		rmvAllRelcomButton.setText("Rmv All");
		addRelcomSpin.setBounds(new Rectangle(25, 45, 90, 28));
		addRelcomLbl.setBounds(new Rectangle(25, 20, 95, 24));
		addRelcomLbl.setText("Relcom to Add:");
		relcomScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		relcomScrollPane.setBounds(new Rectangle(250, 45, 100, 85));
		relcomScrollPane.getViewport().add(relcomList, null);
		relcomLbl.setText("Relcoms:");
		relcomLbl.setBounds(new Rectangle(250, 20, 70, 24));
		// A fixed-size blank label that widens the gap between the Set and Cancel buttons, on top
		// of the 35-pixel hgap.
		southLbl.setPreferredSize(new Dimension(35, 42));
		cancelButton.setPreferredSize(new Dimension(100, 25));
		setButton.setPreferredSize(new Dimension(170, 27));
		cancelButton.setText("Cancel");
		southPanel.add(setButton, null);
		southPanel.add(southLbl, null);
		southPanel.add(setButton, null);
		southPanel.add(cancelButton, null);
		// Loading the icons needs itsFrame, which the constructor assigns before jbInit runs.
		setupButtonIcons();
	}

	/**
	 * Spinner edits need no immediate reaction, because the handlers read the spinner text only
	 * when a button is pressed.
	 */
	public void onDynaTextChange(CDynaText theWidget, String theNewVal) {
		return;
	}

	// These master private functions are called during the constuction of this
	// Instance. They create the Handlers to avoid the clutter in the constuct.

	private void registerListeners() {
		// Each button gets its own handler. Enter in the text field goes to the Add path, and a
		// tab change recolors the tab titles.
		addVarButton.addActionListener(new CAddVarEH());
		rmvUserVarButton.addActionListener(new CRmvVarEH());
		rmvAllUserVarButton.addActionListener(new CRmvAllVarEH());
		addIntcomButton.addActionListener(new CAddIntcomEH());
		rmvIntcomButton.addActionListener(new CRmvIntcomEH());
		rmvAllIntcomButton.addActionListener(new CRmvAllIntcomEH());
		addDblcomButton.addActionListener(new CAddDblcomEH());
		rmvDblcomButton.addActionListener(new CRmvDblcomEH());
		rmvAllDblcomButton.addActionListener(new CRmvAllDblcomEH());
		addRelcomButton.addActionListener(new CAddRelcomEH());
		rmvRelcomButton.addActionListener(new CRmvRelcomEH());
		rmvAllRelcomButton.addActionListener(new CRmvAllRelcomEH());
		setButton.addActionListener(new CSetButtonEH());
		cancelButton.addActionListener(new CCloseButtonEH());
		addVarTxtField.addActionListener(new CTextFieldEH());
		tabPane.addChangeListener(new CTabPanelEH());
	}

	private void setupButtonIcons() {
		// Each icon path is built by joining the frame's icon directory with a file name. One
		// ImageIcon instance is shared by all buttons of the same kind (the four Add buttons, the
		// four Rmv buttons, the four Rmv All buttons).
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "OkButtonIcon24.png"));
		setButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "CancelIcon16.png"));
		cancelButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "AddArrowIcon24.png"));
		addVarButton.setIcon(aIcon);
		addIntcomButton.setIcon(aIcon);
		addRelcomButton.setIcon(aIcon);
		addDblcomButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "RemoveAllArrowIcon24.png"));
		rmvAllUserVarButton.setIcon(aIcon);
		rmvAllIntcomButton.setIcon(aIcon);
		rmvAllRelcomButton.setIcon(aIcon);
		rmvAllDblcomButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "RemoveArrowIcon24.png"));
		rmvUserVarButton.setIcon(aIcon);
		rmvIntcomButton.setIcon(aIcon);
		rmvRelcomButton.setIcon(aIcon);
		rmvDblcomButton.setIcon(aIcon);
	}

	/**
	 * Copies each element of the three lists, in order, into its model. Each element is cast to
	 * CWatchCommonsItem, so an element of another type throws ClassCastException; an empty list
	 * leaves its model empty.
	 */
	private void setupCommonsLists() {

		ArrayList aIntcoms = itsData.getIntcomVariables();
		ArrayList aDblcoms = itsData.getDblcomVariables();
		ArrayList aRelcoms = itsData.getRelcomVariables();

		int i;
		CWatchCommonsItem aItem;

		// Load the Intcom List
		for (i = 0; i < aIntcoms.size(); i++) {
			aItem = (CWatchCommonsItem) aIntcoms.get(i);
			itsIntcomModel.addElement(aItem);
		}

		// Load the Dblcom List
		for (i = 0; i < aDblcoms.size(); i++) {
			aItem = (CWatchCommonsItem) aDblcoms.get(i);
			itsDblcomModel.addElement(aItem);
		}

		// Load the Relcom List
		for (i = 0; i < aRelcoms.size(); i++) {
			aItem = (CWatchCommonsItem) aRelcoms.get(i);
			itsRelcomModel.addElement(aItem);
		}
	}

	private void setupTabs() {

		// Pale yellow is used for unselected tab titles when the look and feel is not 1.
		Color aDefaultColor = new Color(255, 255, 230);

		// First set the default colors:
		if (itsFrame.getLookandFeel() == 1) {
			tabPane.setForegroundAt(0, Color.BLACK);
			tabPane.setForegroundAt(1, Color.BLACK);
			tabPane.setForegroundAt(2, Color.BLACK);
			tabPane.setForegroundAt(3, Color.BLACK);
		} else {
			tabPane.setForegroundAt(0, aDefaultColor);
			tabPane.setForegroundAt(1, aDefaultColor);
			tabPane.setForegroundAt(2, aDefaultColor);
			tabPane.setForegroundAt(3, aDefaultColor);
		}

		// Set the color of the current tab:
		int aSelectedTab = tabPane.getSelectedIndex();

		if (aSelectedTab == 0) {
			tabPane.setForegroundAt(0, Color.BLACK);
		} else if (aSelectedTab == 1) {
			tabPane.setForegroundAt(1, Color.BLACK);
		} else if (aSelectedTab == 2) {
			tabPane.setForegroundAt(2, Color.BLACK);
		} else {
			tabPane.setForegroundAt(3, Color.BLACK);
		}

	}

	/**
	 * Loads the user-variable model the same way. Each element is cast to CVariableDataItem, so
	 * any other type throws ClassCastException.
	 */
	private void setupUserVarList() {
		ArrayList aUserVar = itsData.getUserVariables();
		int i, aSize;
		CVariableDataItem aItem;

		aSize = aUserVar.size();
		for (i = 0; i < aSize; i++) {
			aItem = (CVariableDataItem) aUserVar.get(i);
			itsUserVarModel.addElement(aItem);
		}

	}

	/**
	 * Hides and disposes the dialog without touching itsData, so all edits made in the models are
	 * dropped. Any exception while closing is ignored.
	 */
	class CCloseButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				CWatchListDialog.this.setVisible(false);
				CWatchListDialog.this.dispose();
			} catch (Exception e2) {
			}
		}
	}

	class CRmvAllRelcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// Empties only the working model; itsData keeps its relcom list until Set is pressed.
			itsRelcomModel.clear();

		}
	}

	class CRmvRelcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// getSelectedIndex returns -1 when nothing is selected, so the guard makes Rmv
				// with no selection do nothing. A stale index that is out of range is caught and
				// ignored.
				int aIndex = relcomList.getSelectedIndex();
				if (aIndex > -1) {
					itsRelcomModel.removeElementAt(aIndex);
				}
			} catch (ArrayIndexOutOfBoundsException e1) {
			}

		}
	}

	class CAddRelcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// The entry label is a prefix plus the spinner text, for example a spinner value of 42
			// gives "R-42". Pressing Add twice with the same value adds two entries.
			CWatchCommonsItem aItem = new CWatchCommonsItem("R-" + addRelcomSpin.getText());
			itsRelcomModel.addElement(aItem);
		}
	}

	class CRmvAllDblcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// Clears only the working dblcom model; the data object changes only on Set.
			itsDblcomModel.clear();

		}
	}

	class CRmvDblcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Same as the relcom remove: -1 means no selection and does nothing, and an
				// out-of-range index is caught and ignored.
				int aIndex = dblcomList.getSelectedIndex();
				if (aIndex > -1) {
					itsDblcomModel.removeElementAt(aIndex);
				}
			} catch (ArrayIndexOutOfBoundsException e1) {
			}

		}
	}

	class CAddDblcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// Builds a label such as "D-7" from the spinner text and appends it to the end of the
			// list.
			CWatchCommonsItem aItem = new CWatchCommonsItem("D-" + addDblcomSpin.getText());
			itsDblcomModel.addElement(aItem);
		}
	}

	class CRmvAllIntcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// Clears only the working intcom model.
			itsIntcomModel.clear();

		}
	}

	class CRmvIntcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Same as the other removes: with no selection it does nothing, and an
				// out-of-range index is caught and ignored.
				int aIndex = intcomList.getSelectedIndex();
				if (aIndex > -1) {
					itsIntcomModel.removeElementAt(aIndex);
				}
			} catch (ArrayIndexOutOfBoundsException e1) {
			}

		}
	}

	class CAddIntcomEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// Builds a label such as "I-120" from the spinner text and appends it.
			CWatchCommonsItem aItem = new CWatchCommonsItem("I-" + addIntcomSpin.getText());
			itsIntcomModel.addElement(aItem);
		}
	}

	class CRmvAllVarEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			itsUserVarModel.clear();

		}
	}

	class CRmvVarEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Unlike the commons removes, this has no catch around removeElementAt; the guard only
			// skips the -1 case where nothing is selected.
			int aVal = userVarList.getSelectedIndex();
			if (aVal > -1) {
				itsUserVarModel.removeElementAt(aVal);
			}

		}
	}

	/**
	 * Builds one watch entry from the form. The key is upper-cased, the type comes from the radio
	 * buttons, and the subscript is kept as the spinner's text. For example, "abc" with Vector
	 * selected and subscript 3 gives key "ABC", type "VECTOR" and subscript "3".
	 */
	class CAddVarEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			String aKey = addVarTxtField.getText();
			String aSub = subscriptSpin.getText();
			String aType;

			// An empty key adds nothing, but the fields below are still reset.
			if (!aKey.equals("")) {
				aKey = aKey.toUpperCase();

				if (textRadBut.isSelected()) {
					aType = "TEXT";
				} else if (pointRadBut.isSelected()) {
					aType = "POINT";
				} else if (vectorRadBut.isSelected()) {
					aType = "VECTOR";
				} else if (matrixRadBut.isSelected()) {
					aType = "MATRIX";
				} else {
					aType = "SCALAR";
				}

				// Every entry added here is created with argument 0 and has its command type set
				// to 0.
				CVariableDataItem aItem = new CVariableDataItem(0);
				aItem.setVariableKey(aKey);
				aItem.setVaribleType(aType);
				aItem.setVariableSub(aSub);
				aItem.setCommandType(0);

				itsUserVarModel.addElement(aItem);
			}
			// Both fields are reset after every press, so the next entry starts with a blank key
			// and subscript 0.
			addVarTxtField.setText("");
			subscriptSpin.setText("0");

		}
	}

	class CTextFieldEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String aText;
			aText = addVarTxtField.getText();
			// Enter with text in the field presses Add programmatically, which runs CAddVarEH
			// through the button's listener. Enter on an empty field is ignored.
			if (aText.length() > 0) {
				addVarButton.doClick();
			}
		}
	}

	class CSetButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Writes all four working models back into the data object; this is the only place
			// where edits reach itsData.
			itsData.updateUserVarList(itsUserVarModel);
			itsData.updateIntcomList(itsIntcomModel);
			itsData.updateDblcomList(itsDblcomModel);
			itsData.updateRelcomList(itsRelcomModel);

			// Passes the updated data to the frame together with a new CVariableDataItem created
			// with argument 0, and then closes the dialog.
			itsFrame.setWatchData(itsData, new CVariableDataItem(0));

			try {
				CWatchListDialog.this.setVisible(false);
				CWatchListDialog.this.dispose();
			} catch (Exception e2) {
			}

		}
	}

	class CTabPanelEH implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			// Recolors the titles on every selection change so that only the current tab is forced
			// to black.
			setupTabs();

		}
	}

}
