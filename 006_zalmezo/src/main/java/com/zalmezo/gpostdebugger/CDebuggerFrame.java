/*
 * Drives an external post-processor run from a Swing window by exchanging mailbox files named
 * DBG_MBX.g01 to g04 in the source directory. Each command goes through writeG01File, which writes
 * CMD= lines ending in FINI to g01, writes a FINI marker to g03 and starts a CMonitorG03File
 * thread. That thread waits for g03 to disappear and, when the command expects a reply, for g02's
 * modification time to change, then calls readG02File. readG02File parses the reply and updates
 * the record fields, watch lists and four desktop document frames, then turns the controls back
 * on. The constructor must parse the command line before initializeScreen, and setupProcessing
 * sends START last; flags such as isReadG02, isWait, isSetup and itsReadingDone are shared between
 * event handlers and the monitor thread.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.cadcam.CCadItem;
import com.zalmezo.library.launchers.CApplicationLauncher;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaTextInt;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CUpdateWidgets;
import com.zalmezo.widgets.CWidgetProperties;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Public methods such as srcFileReadingDone, getCurrentCLRec, closeSetValueDialog and
 * updateFilData are not called within this class; they are entry points for the documents and
 * dialogs that receive the frame as owner.
 */
public class CDebuggerFrame extends JFrame implements IDocumentOwner {

	/**
	 * Editor choices stored under EDITOR_TYPE: EDITOR_OTHER runs the program at itsEditorPath on
	 * the file, and any other value opens the built-in CEditorDialog.
	 */
	public static final int				EDITOR_DEF				= 0;
	public static final int				EDITOR_OTHER			= 1;
	/**
	 * Setting keys read by getInitialSettings and written by setInitialSettings, all under the
	 * GROUP section, which also titles their error notices and names the help set.
	 */
	private static final String			EDITOR_PATH				= "Edit_PATH";
	private static final String			EDITOR_TYPE				= "Editor";
	private static final String			GROUP					= "Debugger";
	/**
	 * Desktop layer for the four document frames; the progress bar is added one layer higher so it
	 * draws over them.
	 */
	private static final int			IFRAME_LAYER			= 1;
	JMenuBar							JMenuBar1;
	private static final String			LAF						= "LAF";
	/**
	 * Value of itsLafType under which initializeScreen and modifyFunctionPanel apply the grey
	 * bevelled defaults; it is also the stored default.
	 */
	public static final int				LAF_DEF					= 0;
	private static final String			WRAP					= "Wrap";
	JMenuItem							aboutItem;
	Border								border1;
	Border								border2;
	Border								border3;
	CButtonWidget						breakPointButton;
	CLabelWidget						cadTypeLbl;
	CTextFieldWidget					cadTypeTxtField;
	JMenuItem							cascadeItem;
	CButtonWidget						cascadeTBButton;
	CPanelWidget						centerPanel;
	CLabelWidget						clRecLbl;
	CTextFieldWidget					clRecTxtField;
	CLabelWidget						commonVarLbl;
	CListWidget							commonVarList;
	JScrollPane							commonVarScrollPane;
	CLabelWidget						directoryLbl;
	CTextFieldWidget					directoryTxtField;
	CPanelWidget						eastPanel;
	CButtonWidget						editButton;
	CButtonWidget						editCLFileTBButton;
	CButtonWidget						editFILFileTBButton;
	CButtonWidget						exitButton;
	JMenuItem							exitItem;
	CLabelWidget						filRecLbl;
	CTextFieldWidget					filRecTxtField;
	JMenu								fileMenu;
	CPanelWidget						functionPanel;
	CButtonWidget						getValueButton;
	CButtonWidget						goButton;
	CLabelWidget						gpostFileLbl;
	CTextFieldWidget					gpostTxtField;
	JMenuItem							helpItem;
	JMenu								helpMenu;
	CButtonWidget						helpTBButton;
	/**
	 * Set only by exitApplication, so the stop handler sends STOP without asking first.
	 */
	private boolean						isExit;
	/**
	 * True after a RET_FINI reply, which makes the stop handler send nothing; writeG01File clears
	 * it with every new command.
	 */
	private boolean						isFini;
	/**
	 * Keeps CHelpEH from loading the help set more than once.
	 */
	private boolean						isHelpSetup;
	/**
	 * Set when the sixth command-line argument is exactly T.
	 */
	private boolean						isLib;
	/**
	 * Set by writeG01File for commands that expect a reply; CMonitorG03File reads it to decide
	 * whether to wait for g02 after g03 is gone.
	 */
	private boolean						isReadG02;
	/**
	 * Chooses, for a RET_CLR reply, between the editable CL record dialog (true) and a read-only
	 * stack display (false).
	 */
	private boolean						isSetCL;
	/**
	 * True from setupProcessing's START until the first reply is read, when readG02File prepares
	 * the LST and punch documents instead of beeping.
	 */
	private boolean						isSetup;
	/**
	 * True after the stop handler runs; file editing is allowed only then, and go, step, skip and
	 * both reset handlers clear it.
	 */
	private boolean						isStop;
	/**
	 * Cleared by CMonitorG03File once g03 is gone; the reset-processing handler sets it and polls
	 * it to pace its commands.
	 */
	private boolean						isWait;
	private boolean						isWrap;
	CLabelWidget						isnRecLbl;
	CTextFieldWidget					isnRecTxtField;
	private CBreakPtData				itsBreakData;
	/**
	 * Record number text from the last reply, trimmed after parsing; itsCLRec is also sent in the
	 * CLR= line of command 10.
	 */
	private String						itsCLRec;
	private int							itsCadType;
	/**
	 * 0 until setupProcessing first succeeds, then 1, so only later runs clear the documents
	 * before restarting.
	 */
	private int							itsCt					= 0;
	private DefaultListModel			itsCommonsModel;
	private ArrayList					itsDblcomList;
	private JDesktopPane				itsDesktop;
	private String						itsEditorPath;
	private int							itsEditorType;
	private String						itsExec;
	/**
	 * Directory used with itsFILName to edit the FIL file; set to itsSrcDir at the end of the
	 * constructor.
	 */
	private String						itsFILDir;
	private CFilFile					itsFILFileDoc;
	/**
	 * Built in processCommandLine from the formatted G-post name.
	 */
	private String						itsFILName;
	private String						itsFILRec;
	private String						itsFormattedGPost;
	private File						itsG01File;
	private File						itsG02File;
	private File						itsG03File;
	/**
	 * LST and punch output files, taken from those documents so deleteCommFiles can remove them;
	 * itsG06File stays null until setup completes.
	 */
	private File						itsG04File;
	private File						itsG05File;
	private File						itsG06File;
	private CGetValueDialog				itsGetValDialog;
	private DoHelp						itsHelp;
	private HelpSetID					itsHelpSetMain;
	private String						itsISNRec;
	private ArrayList					itsIntcomList;
	private int							itsLafType;
	/**
	 * Line count reported by srcFileReadingDone; 0 means none reported yet, which turns off the
	 * check that loads more source lines.
	 */
	private int							itsLastLineNbr;
	private String						itsLibDir;
	private CLstFile					itsLstFileDoc;
	private int							itsMachType;
	private CPunchFile					itsPunFileDoc;
	/**
	 * Set to g06 by a RET_START reply and handed to the punch document during setup.
	 */
	private String						itsPunchExt;
	/**
	 * Cleared by each monitor thread as it starts and set by srcFileReadingDone;
	 * waitUntilReadingComplete polls it.
	 */
	private boolean						itsReadingDone;
	private ArrayList					itsRelcomList;
	private CSetValueDialog				itsSetValDialog;
	private String						itsSrcDir;
	private String						itsSrcFile;
	private CSourceFile					itsSrcFileDoc;
	/**
	 * A fresh list for each SHOW or CL record request; readG02File appends reply lines to it.
	 */
	private ArrayList					itsStackList;
	private String						itsSystemDir;
	private ArrayList					itsUserVarList;
	private DefaultListModel			itsUserVarModel;
	private String						itsVarValue;
	private CWatchListData				itsWatchData;
	CPanelWidget						mainPanel;
	BorderLayout						mainPanelLayout;
	CShape								northLine1;
	CPanelWidget						northPanel;
	JProgressBar						progressBar;
	JMenuItem							propertiesItem;
	CButtonWidget						propertiesTBButton;
	CButtonWidget						resetButton;
	CButtonWidget						resetTBButton;
	/**
	 * Icon directory copied once from MySystem in the static block; every icon in the frame loads
	 * from it.
	 */
	static String						sIconPath;
	JMenuItem							sendItem;
	CButtonWidget						setValueButton;
	CButtonWidget						skipButton;
	CDynaTextInt						skipTxtField;
	CLabelWidget						sourceFileLbl;
	CTextFieldWidget					sourceFileTxtField;
	CShape								southLine1;
	CShape								southLine2;
	CShape								southLine3;
	CPanelWidget						southPanel;
	JToolBar							stdToolBar;
	CButtonWidget						stepButton;
	CDynaTextInt						stepTxtField;
	CButtonWidget						stopButton;
	CPanelWidget						tab2Panel;
	JMenuItem							tileItem;
	CButtonWidget						tileTBButton;
	CLabelWidget						userVarLbl;
	CListWidget							userVarList;
	JScrollPane							userVarScrollPane;
	JMenu								utilityMenu;
	CButtonWidget						watchButton;
	CLabelWidget						watchListsLbl;
	CShape								westLine2;
	CShape								westLine3;
	CShape								westLine5;
	CPanelWidget						westPanel;
	JMenu								windowMenu;
	CPanelWidget						workPanel;
	JCheckBoxMenuItem					wrapItem;

	static {
		String aIconPath = MySystem.sZalmezoIconPath;
		sIconPath = aIconPath;
	}

	/**
	 * Widgets are created first because jbInit lays them out and processCommandLine writes into
	 * their text fields. processCommandLine must then run before initializeScreen, which builds
	 * file names from itsSrcDir, itsSrcFile and itsFormattedGPost. theLAF is replaced by the
	 * stored setting in getInitialSettings, and setupProcessing launches the run before the frame
	 * is shown.
	 */
	public CDebuggerFrame(String theTitle, String[] theArgs, int theLAF) {
		isReadG02 = false;
		isSetup = false;
		isWrap = false;
		isLib = false;
		isExit = false;
		isFini = false;
		isWait = false;
		isStop = false;
		workPanel = new CPanelWidget();
		mainPanel = new CPanelWidget();
		westPanel = new CPanelWidget();
		centerPanel = new CPanelWidget();
		southPanel = new CPanelWidget();
		northPanel = new CPanelWidget();
		eastPanel = new CPanelWidget();
		functionPanel = new CPanelWidget();
		tab2Panel = new CPanelWidget();
		directoryLbl = new CLabelWidget();
		gpostFileLbl = new CLabelWidget();
		cadTypeLbl = new CLabelWidget();
		exitButton = new CButtonWidget();
		breakPointButton = new CButtonWidget();
		watchButton = new CButtonWidget();
		resetButton = new CButtonWidget();
		stopButton = new CButtonWidget();
		stepButton = new CButtonWidget();
		goButton = new CButtonWidget();
		getValueButton = new CButtonWidget();
		setValueButton = new CButtonWidget();
		editButton = new CButtonWidget();
		skipButton = new CButtonWidget();
		userVarLbl = new CLabelWidget();
		commonVarLbl = new CLabelWidget();
		userVarScrollPane = new JScrollPane();
		commonVarScrollPane = new JScrollPane();
		userVarList = new CListWidget();
		commonVarList = new CListWidget();
		watchListsLbl = new CLabelWidget();
		stepTxtField = new CDynaTextInt();
		skipTxtField = new CDynaTextInt();
		southLine2 = new CShape();
		southLine1 = new CShape();
		westLine2 = new CShape();
		northLine1 = new CShape();
		southLine3 = new CShape();
		westLine3 = new CShape();
		westLine5 = new CShape();
		isnRecLbl = new CLabelWidget();
		filRecLbl = new CLabelWidget();
		clRecLbl = new CLabelWidget();
		directoryTxtField = new CTextFieldWidget();
		gpostTxtField = new CTextFieldWidget();
		isnRecTxtField = new CTextFieldWidget();
		filRecTxtField = new CTextFieldWidget();
		clRecTxtField = new CTextFieldWidget();
		sourceFileTxtField = new CTextFieldWidget();
		cadTypeTxtField = new CTextFieldWidget();
		sourceFileLbl = new CLabelWidget();
		progressBar = new JProgressBar();
		stdToolBar = new JToolBar();
		tileTBButton = new CButtonWidget();
		cascadeTBButton = new CButtonWidget();
		editCLFileTBButton = new CButtonWidget();
		editFILFileTBButton = new CButtonWidget();
		propertiesTBButton = new CButtonWidget();
		resetTBButton = new CButtonWidget();
		helpTBButton = new CButtonWidget();
		JMenuBar1 = new JMenuBar();
		fileMenu = new JMenu();
		exitItem = new JMenuItem();
		sendItem = new JMenuItem();
		windowMenu = new JMenu();
		cascadeItem = new JMenuItem();
		tileItem = new JMenuItem();
		utilityMenu = new JMenu();
		wrapItem = new JCheckBoxMenuItem();
		propertiesItem = new JMenuItem();
		helpMenu = new JMenu();
		aboutItem = new JMenuItem();
		helpItem = new JMenuItem();
		mainPanelLayout = new BorderLayout();
		itsLafType = theLAF;
		jbInit();
		setTitle(theTitle);
		Image mainImage = Toolkit.getDefaultToolkit().createImage(
				MySystem.concatenateFileSpecs(sIconPath, "DebugIcon16.png"));
		setIconImage(mainImage);
		processCommandLine(theArgs);
		initializeScreen();
		registerListeners();
		setupProcessing();
		// Assigned only after setupProcessing, so editing the FIL file uses the source directory.
		itsFILDir = itsSrcDir;
		setVisible(true);
	}

	/**
	 * Lays the four documents out as fixed 450 by 270 frames, each offset 20 right and 30 down
	 * from the one before, from (0,0) to (60,90), and brings each later one forward so the punch
	 * document ends on top.
	 */
	private void cascadeFrames() {
		itsSrcFileDoc.setBounds(0, 0, 450, 270);
		itsFILFileDoc.setBounds(20, 30, 450, 270);
		itsFILFileDoc.moveToFront();

		itsLstFileDoc.setBounds(40, 60, 450, 270);
		itsLstFileDoc.moveToFront();

		itsPunFileDoc.setBounds(60, 90, 450, 270);
		itsPunFileDoc.moveToFront();
	}

	/**
	 * Closes the set-value dialog through its close button, then tells the user the CL record
	 * values were set.
	 */
	public void closeSetValueDialog() {
		itsSetValDialog.closeButton.doClick();
		CMessageBox.informationalMessageOK(this, "CL Record values have been set", "G-Post Debugger");
	}

	/**
	 * Only builds File handles; nothing is created on disk here. The names are plain string
	 * concatenations, so itsSrcDir must already end with a separator: dir/ gives dir/DBG_MBX.g01.
	 */
	private void createCommFiles() {
		itsG01File = new File(itsSrcDir.concat("DBG_MBX.g01"));
		itsG02File = new File(itsSrcDir.concat("DBG_MBX.g02"));
		itsG03File = new File(itsSrcDir.concat("DBG_MBX.g03"));
		itsG04File = new File(itsSrcDir.concat("DBG_MBX.g04"));
	}

	/**
	 * Removes every mailbox file plus the LST and punch outputs. For an absent file File.delete
	 * only returns false, so this also runs before the first START without error.
	 */
	private void deleteCommFiles() {
		itsG01File.delete();
		itsG02File.delete();
		itsG03File.delete();
		itsG04File.delete();
		// itsG05File is refreshed from the LST document on each call, while itsG06File keeps
		// whatever the last setup stored.
		itsG05File = itsLstFileDoc.getLstFileObj();
		if (itsG05File != null) {
			itsG05File.delete();
		}
		if (itsG06File != null) {
			itsG06File.delete();
		}
	}

	/**
	 * The display methods add each document at IFRAME_LAYER, under the progress bar, and bring it
	 * forward.
	 */
	private void displayFilFile() {
		itsDesktop.add(itsFILFileDoc, new Integer(IFRAME_LAYER));
		itsFILFileDoc.moveToFront();
		itsFILFileDoc.setVisible(true);
	}

	private void displayLstFile() {
		itsDesktop.add(itsLstFileDoc, new Integer(IFRAME_LAYER));
		itsLstFileDoc.moveToFront();
		itsLstFileDoc.setVisible(true);
	}

	private void displayPunchFile() {
		itsDesktop.add(itsPunFileDoc, new Integer(IFRAME_LAYER));
		itsPunFileDoc.moveToFront();
		itsPunFileDoc.setVisible(true);
	}

	/**
	 * The source frame is removed first so that later calls, such as from the reset-processing
	 * handler, re-add it at IFRAME_LAYER and bring it forward.
	 */
	private void displaySourceFile() {
		itsDesktop.remove(itsSrcFileDoc);
		itsDesktop.add(itsSrcFileDoc, new Integer(IFRAME_LAYER));
		itsSrcFileDoc.moveToFront();
		itsSrcFileDoc.setVisible(true);
	}

	/**
	 * Toggles the run controls together but always enables Stop, so callers that want Stop off,
	 * like initializeScreen and the stop handler, disable it afterwards.
	 */
	private void enableButtons(boolean theEnable) {
		goButton.setEnabled(theEnable);
		stepButton.setEnabled(theEnable);
		skipButton.setEnabled(theEnable);
		stepTxtField.setEnabled(theEnable);
		skipTxtField.setEnabled(theEnable);

		getValueButton.setEnabled(theEnable);
		setValueButton.setEnabled(theEnable);
		breakPointButton.setEnabled(theEnable);
		watchButton.setEnabled(theEnable);

		stopButton.setEnabled(true);
	}

	/**
	 * Settings are saved first, then isExit lets the stop handler send STOP and the g04 marker
	 * without its question; Stop's handler acts only while Stop is enabled. The thread pauses 1.1
	 * seconds after the stop before the mailbox files are deleted, the frame disposed and the JVM
	 * exited.
	 */
	private void exitApplication() {
		setInitialSettings();
		isExit = true;
		stopButton.doClick();
		try {
			Thread.currentThread();
			Thread.sleep(1100);
		} catch (Exception e1) {
		}
		deleteCommFiles();
		setVisible(false);
		dispose();
		System.exit(0);
	}

	/**
	 * isSetCL is stored for readG02File, which checks it when the RET_CLR reply arrives on the
	 * monitor thread.
	 */
	public void getCLRecData(boolean theSetCL) {
		isSetCL = theSetCL;
		getCLRecValues();
	}

	/**
	 * Command 10 asks for the current CL record; writeG01File switches this same item to command
	 * 11 after writing it.
	 */
	private void getCLRecValues() {
		itsStackList = new ArrayList();
		CVariableDataItem aItem = new CVariableDataItem(10);
		writeG01File(aItem);
	}

	public String getCurrentCLRec() {
		return itsCLRec;
	}

	public File getG03File() {
		return itsG03File;
	}

	public DoHelp getHelp() {
		return itsHelp;
	}

	public String getIconPath() {
		return sIconPath;
	}

	/**
	 * The third argument of each call is the default. On any failure the fields keep their earlier
	 * values and a single notice is shown.
	 */
	private void getInitialSettings() {
		try {
			isWrap = CAppState.sAppState.getBoolean(GROUP, WRAP, false);
			itsLafType = CAppState.sAppState.getInteger(GROUP, LAF, LAF_DEF);
			itsEditorType = CAppState.sAppState.getInteger(GROUP, EDITOR_TYPE, EDITOR_DEF);
			itsEditorPath = CAppState.sAppState.getString(GROUP, EDITOR_PATH, "");
		} catch (Exception e) {
			CMessageBox.informationalMessageOK(this, "Data from the Registry could not be obtained", GROUP);
		}
	}

	public int getLookandFeel() {
		return itsLafType;
	}

	public void getStack() {
		getStackValues();
	}

	/**
	 * Command 9 writes SHOW; the RET_SHOW reply fills itsStackList, which a CStackDisplay then
	 * shows with no highlighted record (-1).
	 */
	private void getStackValues() {
		itsStackList = new ArrayList();
		CVariableDataItem aItem = new CVariableDataItem(9);
		writeG01File(aItem);
	}

	public String getVariableValue() {
		return itsVarValue;
	}

	/**
	 * Order matters here. Help uses CAppState.sAppState, created just above. getInitialSettings
	 * sets itsLafType and isWrap before the UIManager defaults and the document frames use them,
	 * and createCommFiles needs itsSrcDir from the command line. The documents are displayed
	 * before tiling, which reads the desktop size at that moment.
	 */
	private void initializeScreen() {
		// initialize application state class
		new CAppState(this);

		// Show the launch dialog
		new CLaunchDialog(this);

		// Initialize help utility
		itsHelp = new DoHelp(this, CAppState.sAppState);

		// initialize common arrays
		itsUserVarList = new ArrayList(11); // array of CVariableDataItem
											// objects
		itsIntcomList = new ArrayList(11); // array of CWatchCommonsItem objects
		// These lists are replaced by the watch data's own lists after each watch dialog closes.
		itsDblcomList = new ArrayList(11); // array of CWatchCommonsItem objects
		itsRelcomList = new ArrayList(7); // array of CWatchCommonsItem objects

		// Get the system and library directories
		itsSystemDir = Environment.getConfigValue("UNC$SYSTEM");
		// System and library directories, read from configuration values and passed to the
		// launcher.
		itsLibDir = Environment.getConfigValue("UNC$LIBRARY");

		// Set the text field for the post processor
		processGPostFile();

		// Get the initial settings
		getInitialSettings();
		// Defaults are put before setFontsAndColors, whose component-tree update applies them to
		// widgets already built.
		if (itsLafType == LAF_DEF) {
			UIManager.put("Button.border", new BevelBorder(BevelBorder.RAISED));
			UIManager.put("TextField.border", new BevelBorder(BevelBorder.LOWERED));
			Color aBackground = new Color(220, 220, 220);
			Color aForeground = Color.black;
			UIManager.put("TextArea.background", aBackground);
			UIManager.put("MenuItem.foreground", aForeground);
			UIManager.put("Menu.background", aBackground);
			UIManager.put("MenuBar.background", aBackground);
			UIManager.put("OptionPane.background", aBackground);
			UIManager.put("ComboBox.background", Color.white);

			UIManager.put("Button.background", aBackground);
			UIManager.put("Panel.background", aBackground);
			UIManager.put("TitledBorder.titleColor", new Color(0, 0, 200));
			UIManager.put("RadioButton.background", aBackground);
			UIManager.put("CheckBox.background", aBackground);
			UIManager.put("Label.background", aBackground);
			UIManager.put("Label.foreground", aForeground);
		}

		// Set the fonts and colors
		setFontsAndColors();

		// Set up comm files
		createCommFiles();

		if (isWrap) {
			wrapItem.setSelected(true);
		}
		else {
			wrapItem.setSelected(false);
		}

		// enableButtons(false) still turns Stop on, so it is switched off explicitly until a run
		// starts.
		enableButtons(false);
		stopButton.setEnabled(false);

		setToolbarIcons();

		// Create the list models
		itsUserVarModel = new DefaultListModel();
		itsCommonsModel = new DefaultListModel();

		// Attach list models to lists
		userVarList.setModel(itsUserVarModel);
		commonVarList.setModel(itsCommonsModel);

		// Initialize the debugger data classes
		itsBreakData = new CBreakPtData();
		itsWatchData = new CWatchListData();

		// Setup the step and skip defaults
		stepTxtField.setText("1");
		// Step defaults to one record; a skip of 0 means the skip handler sends nothing.
		skipTxtField.setText("0");

		// Initialize the JIFrame document containers
		itsSrcFileDoc = new CSourceFile("Source File", isWrap, this);
		// The wrap flag is fixed into each document here; toggling the menu later does not reach
		// them.
		itsFILFileDoc = new CFilFile("FIL File", isWrap, this);
		itsLstFileDoc = new CLstFile("LST File", isWrap);
		itsPunFileDoc = new CPunchFile("Punch File", isWrap);

		// Set the source file objects
		String aTmpPath = itsSrcDir.concat(itsSrcFile);
		// The three documents start from the same source path; the FIL document gets its data from
		// the LST document during setup.
		itsSrcFileDoc.updateFileObject(aTmpPath);
		itsLstFileDoc.updateFileObject(aTmpPath);
		itsPunFileDoc.updateFileObject(aTmpPath);

		// Set the initial document display
		displaySourceFile();
		displayFilFile();
		displayLstFile();
		displayPunchFile();
		// Tiling splits the desktop's size at this moment into quadrants.
		tileFrames();
		modifyFunctionPanel();

		// set the tool tips
		directoryTxtField.setToolTipText(directoryTxtField.getText());
		// Tool tips carry the full text, since these fields can be narrower than the paths they
		// show.
		sourceFileTxtField.setToolTipText(sourceFileTxtField.getText());
		gpostTxtField.setToolTipText(gpostTxtField.getText());

		// Update the panels
		centerPanel.updateUI();
		southPanel.updateUI();

	}

	// end initializeScreen()

	private void installGTK_LAF() {
		try {
			String GTK = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";

			UIManager.setLookAndFeel(GTK);
			UIManager.installLookAndFeel("GTK", GTK);
		} catch (Exception e) {
			CMessageBox.errorMessage(this, "Could not install GTK Look and Feel", "CimPro");
		}
	}

	/**
	 * Builds the fixed layout: the north, function and south panels use null layouts with absolute
	 * bounds, the toolbar sits at the frame's north edge, and the desktop holding the documents
	 * fills the middle of mainPanel. Only structure and appearance are set here; listeners are
	 * attached later in registerListeners.
	 */
	private void jbInit() {
		border3 = javax.swing.BorderFactory.createCompoundBorder(
				javax.swing.BorderFactory.createLineBorder(SystemColor.activeCaption, 2),
				javax.swing.BorderFactory.createEmptyBorder(1, 3, 1, 3));
		setSize(new Dimension(885, 710));
		setJMenuBar(JMenuBar1);
		(new CGeneralUtilities()).centerFrame(this);
		stdToolBar.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
		tileTBButton.setToolTipText("Arrange files in a Tile format");
		cascadeTBButton.setToolTipText("Arrange files in a Cascade format");
		editCLFileTBButton.setToolTipText("Edit the Source file");
		// Action commands tell the shared edit handler which file to open.
		editCLFileTBButton.setActionCommand("SrcFile");
		editFILFileTBButton.setToolTipText("Edit the FIL file");
		editFILFileTBButton.setActionCommand("FILFile");
		propertiesTBButton.setToolTipText("Opens up a properties dialog");
		resetTBButton.setToolTipText("Reset stalled processes");
		helpTBButton.setToolTipText("Online help");
		border1 = javax.swing.BorderFactory.createCompoundBorder(
				javax.swing.BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(
						103, 101, 98), new Color(148, 145, 140)),
				javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
		border2 = javax.swing.BorderFactory.createEmptyBorder(2, 5, 0, 0);
		mainPanel.setLayout(mainPanelLayout);
		centerPanel.setBorder(border1);
		mainPanelLayout.setHgap(3);
		mainPanelLayout.setVgap(8);
		northPanel.setBorder(null);
		// The progress bar lives on the desktop above the document layer and starts hidden.
		progressBar.setBounds(new Rectangle(220, 220, 230, 70));
		progressBar.setFont(new java.awt.Font("Dialog", 1, 14));
		progressBar.setBorder(border3);
		progressBar.setString("Updating LST & Punch Files");
		progressBar.setStringPainted(true);
		breakPointButton.setMnemonic('B');
		watchButton.setMnemonic('E');
		exitButton.setMnemonic('X');
		this.getContentPane().add(mainPanel);
		this.getContentPane().add(stdToolBar, BorderLayout.NORTH);
		itsDesktop = new JDesktopPane();
		itsDesktop.setBackground(new Color(230, 230, 230));
		itsDesktop.setDesktopManager(new CDesktopMgr(workPanel));
		itsDesktop.setBorder(new BevelBorder(BevelBorder.LOWERED));
		mainPanel.add(centerPanel, BorderLayout.CENTER);
		mainPanel.add(southPanel, BorderLayout.SOUTH);
		mainPanel.add(northPanel, BorderLayout.NORTH);
		mainPanel.add(eastPanel, BorderLayout.EAST);
		// With no constraint, BorderLayout places the desktop in the center region.
		mainPanel.add(itsDesktop);
		progressBar.setVisible(false);
		itsDesktop.add(progressBar, new Integer(IFRAME_LAYER + 1));
		mainPanel.add(westPanel, BorderLayout.WEST);
		fileMenu.setText("File");
		fileMenu.setMnemonic('F');
		JMenuBar1.add(fileMenu);
		exitItem.setText("Exit");
		exitItem.setMnemonic('X');
		fileMenu.add(exitItem);
		windowMenu.setText("Window");
		windowMenu.setMnemonic('W');
		JMenuBar1.add(windowMenu);
		cascadeItem.setText("Cascade");
		windowMenu.add(cascadeItem);
		tileItem.setText("Tile");
		windowMenu.add(tileItem);
		utilityMenu.setText("Utilities");
		utilityMenu.setMnemonic('U');
		wrapItem.setText("Wrap text in file displays");
		utilityMenu.add(wrapItem);
		utilityMenu.addSeparator();
		JMenuBar1.add(utilityMenu);
		propertiesItem.setText("Properties");
		utilityMenu.add(propertiesItem);
		helpMenu.setText("Help");
		helpMenu.setMnemonic('H');
		JMenuBar1.add(helpMenu);
		aboutItem.setText("About G-Post Debugger");
		aboutItem.setMnemonic('A');
		helpItem.setText("Debugger Help");
		helpMenu.add(helpItem);
		helpMenu.addSeparator();
		helpMenu.add(aboutItem);
		stdToolBar.add(tileTBButton);
		stdToolBar.add(cascadeTBButton);
		stdToolBar.addSeparator();
		stdToolBar.add(editCLFileTBButton);
		stdToolBar.add(editFILFileTBButton);
		stdToolBar.addSeparator();
		stdToolBar.add(resetTBButton);
		stdToolBar.add(propertiesTBButton);
		stdToolBar.addSeparator();
		stdToolBar.add(helpTBButton);
		northPanel.setLayout(null);
		northPanel.setPreferredSize(new Dimension(600, 70));
		cadTypeTxtField.setEnabled(false);
		cadTypeTxtField.setDisabledTextColor(Color.black);
		cadTypeTxtField.setBounds(new Rectangle(20, 30, 105, 25));
		directoryTxtField.setEnabled(false);
		directoryTxtField.setDisabledTextColor(Color.black);
		gpostTxtField.setEnabled(false);
		gpostTxtField.setDisabledTextColor(Color.black);
		sourceFileTxtField.setBounds(new Rectangle(430, 30, 140, 25));
		sourceFileTxtField.setDisabledTextColor(Color.black);
		sourceFileTxtField.setEnabled(false);
		sourceFileLbl.setBounds(new Rectangle(430, 5, 70, 24));
		sourceFileLbl.setText("CL File:");
		editButton.setBounds(new Rectangle(745, 29, 112, 27));
		editButton.setText("Edit Files...");
		// The edit button is laid out but hidden; the toolbar buttons handle editing.
		editButton.setVisible(false);
		cadTypeLbl.setText("CAD / CAM:");
		cadTypeLbl.setBounds(new Rectangle(20, 5, 85, 24));
		directoryLbl.setText("Directory:");
		directoryLbl.setBounds(new Rectangle(165, 5, 70, 24));
		directoryTxtField.setBounds(new Rectangle(165, 30, 250, 25));
		gpostFileLbl.setText("G-Post File:");
		gpostFileLbl.setBounds(new Rectangle(610, 5, 80, 24));
		gpostTxtField.setBounds(new Rectangle(610, 30, 115, 25));
		northLine1.setBounds(new Rectangle(17, 66, 835, 2));
		northPanel.add(cadTypeLbl, null);
		northPanel.add(northLine1, null);
		northPanel.add(gpostFileLbl, null);
		northPanel.add(cadTypeTxtField, null);
		northPanel.add(directoryLbl, null);
		northPanel.add(directoryTxtField, null);
		northPanel.add(sourceFileLbl, null);
		northPanel.add(sourceFileTxtField, null);
		northPanel.add(gpostTxtField, null);
		northPanel.add(editButton, null);
		eastPanel.setPreferredSize(new Dimension(10, 100));
		eastPanel.setMinimumSize(new Dimension(10, 100));
		resetButton.setMnemonic('R');
		goButton.setMnemonic('G');
		stepButton.setMnemonic('T');
		skipButton.setMnemonic('K');
		stopButton.setMnemonic('P');
		getValueButton.setMnemonic('V');
		setValueButton.setMnemonic('L');
		skipTxtField.setHorizontalAlignment(SwingConstants.CENTER);
		stepTxtField.setHorizontalAlignment(SwingConstants.CENTER);
		resetButton.setBounds(new Rectangle(14, 12, 117, 25));
		// Reset starts disabled and is enabled by the stop handler.
		resetButton.setEnabled(false);
		resetButton.setText("Reset");
		westLine5.setBounds(new Rectangle(25, 47, 90, 2));
		breakPointButton.setBounds(new Rectangle(14, 60, 117, 25));
		breakPointButton.setText("Set Break Pts...");
		watchButton.setBounds(new Rectangle(14, 95, 117, 25));
		watchButton.setText("Set Watches...");
		westLine2.setBounds(new Rectangle(25, 130, 90, 2));
		goButton.setBounds(new Rectangle(14, 145, 117, 25));
		goButton.setText("Go");
		stepButton.setBounds(new Rectangle(59, 180, 70, 24));
		stepButton.setText("Step");
		stepTxtField.setBounds(new Rectangle(14, 180, 38, 24));
		skipButton.setBounds(new Rectangle(57, 215, 70, 24));
		skipButton.setText("Skip");
		skipTxtField.setBounds(new Rectangle(14, 215, 38, 24));
		stopButton.setBounds(new Rectangle(14, 250, 117, 25));
		stopButton.setText("Stop");
		westLine3.setBounds(new Rectangle(25, 285, 90, 2));
		getValueButton.setBounds(new Rectangle(14, 300, 117, 25));
		getValueButton.setText("Get Value...");
		setValueButton.setBounds(new Rectangle(14, 335, 117, 25));
		setValueButton.setText("Set Value...");
		functionPanel.setLayout(null);
		functionPanel.setPreferredSize(new Dimension(145, 510));
		functionPanel.add(westLine2, null);
		functionPanel.add(watchButton, null);
		functionPanel.add(breakPointButton, null);
		functionPanel.add(goButton, null);
		functionPanel.add(stopButton, null);
		functionPanel.add(westLine3, null);
		functionPanel.add(getValueButton, null);
		functionPanel.add(setValueButton, null);
		functionPanel.add(stepButton, null);
		functionPanel.add(stepTxtField, null);
		functionPanel.add(skipButton, null);
		functionPanel.add(skipTxtField, null);
		functionPanel.add(resetButton, null);
		functionPanel.add(westLine5, null);
		westPanel.add(functionPanel);
		userVarScrollPane.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
		commonVarScrollPane.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
		southPanel.setLayout(null);
		southPanel.setPreferredSize(new Dimension(600, 135));
		userVarLbl.setText("User Variables:");
		userVarLbl.setBounds(new Rectangle(20, 23, 150, 24));
		commonVarLbl.setText("Commons Variables:");
		commonVarLbl.setBounds(new Rectangle(295, 23, 140, 24));
		userVarScrollPane.setBounds(new Rectangle(20, 48, 255, 74));
		commonVarScrollPane.setBounds(new Rectangle(295, 48, 170, 74));
		exitButton.setText("Exit");
		exitButton.setBounds(new Rectangle(725, 65, 120, 35));
		userVarList.setFont(new java.awt.Font("Dialog", 0, 12));
		userVarList.setBorder(border2);
		commonVarList.setFont(new java.awt.Font("Dialog", 0, 12));
		commonVarList.setBorder(border2);
		southPanel.add(userVarLbl, null);
		southPanel.add(commonVarLbl, null);
		southPanel.add(userVarScrollPane, null);
		userVarScrollPane.getViewport().add(userVarList, null);
		southPanel.add(commonVarScrollPane, null);
		southPanel.add(southLine1, null);
		southPanel.add(watchListsLbl, null);
		southPanel.add(southLine2, null);
		southPanel.add(isnRecLbl, null);
		southPanel.add(filRecLbl, null);
		southPanel.add(clRecLbl, null);
		southPanel.add(isnRecTxtField, null);
		southPanel.add(filRecTxtField, null);
		southPanel.add(clRecTxtField, null);
		southPanel.add(southLine3, null);
		southPanel.add(exitButton, null);
		commonVarScrollPane.getViewport().add(commonVarList, null);
		isnRecLbl.setText("Current ISN Rec:");
		isnRecLbl.setBounds(new Rectangle(492, 40, 114, 24));
		filRecLbl.setText("Current FIL Rec:");
		filRecLbl.setBounds(new Rectangle(492, 70, 114, 24));
		clRecLbl.setText("Current CL Rec:");
		clRecLbl.setBounds(new Rectangle(492, 100, 114, 24));
		isnRecTxtField.setText("");
		isnRecTxtField.setBounds(new Rectangle(607, 40, 65, 24));
		filRecTxtField.setText("");
		filRecTxtField.setBounds(new Rectangle(607, 70, 65, 24));
		clRecTxtField.setText("");
		clRecTxtField.setBounds(new Rectangle(607, 100, 65, 24));
		southLine3.setBounds(new Rectangle(707, 45, 2, 80));
		southLine1.setBounds(new Rectangle(10, 12, 345, 2));
		watchListsLbl.setVerticalAlignment(SwingConstants.TOP);
		watchListsLbl.setHorizontalAlignment(SwingConstants.CENTER);
		watchListsLbl.setFont(new java.awt.Font("Dialog", 1, 12));
		watchListsLbl.setForeground(new Color(0, 100, 150));
		watchListsLbl.setText("Variable Watch Lists");
		watchListsLbl.setBounds(new Rectangle(368, 5, 135, 24));
		southLine2.setBounds(new Rectangle(507, 12, 345, 2));
		southPanel.setBorder(null);
		setupButtonIcons();
	}

	/**
	 * Gives the button column a blue background; only under the default look and feel are the
	 * buttons themselves reset to grey.
	 */
	private void modifyFunctionPanel() {
		functionPanel.setBackground(new Color(0, 100, 150));
		if (itsLafType == LAF_DEF) {
			Color aBackground = new Color(220, 220, 220);
			watchButton.setBackground(aBackground);
			breakPointButton.setBackground(aBackground);
			goButton.setBackground(aBackground);
			stopButton.setBackground(aBackground);
			getValueButton.setBackground(aBackground);
			setValueButton.setBackground(aBackground);
			stepButton.setBackground(aBackground);
			skipButton.setBackground(aBackground);
			resetButton.setBackground(aBackground);
			watchButton.setBackground(aBackground);
			watchButton.setBackground(aBackground);
		}
	}

	/**
	 * itsExec is the CAD item's Windows executable, except for CAD types 1 and 13, where machine
	 * type 1 picks the l variant and any other value the m variant. Needs itsCadType and
	 * itsMachType, so processCommandLine calls it only after parsing them.
	 */
	private void processCadCamType() {
		CCadCamTypes aCadType = new CCadCamTypes();

		CCadItem aItem = aCadType.getSpecifiedCadItem(itsCadType);
		itsExec = aItem.getWindowsExe();
		if (itsCadType == 1) {
			if (itsMachType == 1) {
				itsExec = "spostl.exe";
			}
			else {
				itsExec = "spostm.exe";
			}
		}
		else if (itsCadType == 13) {
			if (itsMachType == 1) {
				itsExec = "Ptcpostl.exe";
			}
			else {
				itsExec = "Ptcpostm.exe";
			}
		}
		cadTypeTxtField.setText(aItem.getName());
	}

	/**
	 * Argument order: source directory, source file, formatted G-post name, CAD type, machine
	 * type, library flag. At least six arguments are needed, and the third must have six or more
	 * characters.
	 */
	private void processCommandLine(String[] theArgs) {
		String[] aArgs = theArgs;
		itsSrcDir = aArgs[0].trim();
		itsSrcFile = aArgs[1].trim();
		itsFormattedGPost = aArgs[2].trim();
		// The FIL name inserts .f after the sixth character: a formatted name abcdefgh gives
		// abcdef.fgh.
		itsFILName = itsFormattedGPost.substring(0, 6);
		itsFILName = itsFILName.concat(".f");
		itsFILName = itsFILName.concat(itsFormattedGPost.substring(6));
		String aCadType = aArgs[3];
		itsCadType = CNumericUtils.textToInteger(aCadType);
		String aMachType = aArgs[4];
		itsMachType = CNumericUtils.textToInteger(aMachType);
		String aLib = aArgs[5];
		processCadCamType();
		processFileToProcess();
		if (aLib.compareTo("T") == 0) {
			isLib = true;
		}
	}

	private void processFileToProcess() {
		directoryTxtField.setText(itsSrcDir);
		sourceFileTxtField.setText(itsSrcFile);
	}

	/**
	 * Builds the G-post name shown in the north panel, always a name plus .p plus a suffix. CAD
	 * type 1 uses uncl01 for machine type 1 and uncx01 otherwise, with the whole trimmed name as
	 * suffix. CAD type 13 keeps six characters and drops the seventh: abcdefXgh gives abcdef.pgh.
	 * Otherwise a gx or gl prefix maps to uncx01 or uncl01 with the characters from index 4
	 * (gx12ab gives uncx01.pab), and any other name splits after six characters, so abcdef12 gives
	 * abcdef.p12.
	 */
	private void processGPostFile() {
		String aPost = itsFormattedGPost;
		String aExt = ".p";
		String aName;
		String aNameExt;
		switch (itsCadType) {
			case 1:
				aPost = aPost.trim();
				if (itsMachType == 1) {
					aName = "uncl01";
					aExt = aExt.concat(aPost);
					aNameExt = aName.concat(aExt);
				}
				else {
					aName = "uncx01";
					aExt = aExt.concat(aPost);
					aNameExt = aName.concat(aExt);
				}
				break;
			case 13:
				aName = aPost.substring(0, 6);
				aExt = aExt.concat(aPost.substring(7));
				aNameExt = aName.concat(aExt);
				break;
			default:
				aPost = aPost.trim();
				if (aPost.startsWith("gx")) {
					aName = "uncx01";
					aExt = aExt.concat(aPost.substring(4));
					aNameExt = aName.concat(aExt);
				}
				else if (aPost.startsWith("gl")) {
					aName = "uncl01";
					aExt = aExt.concat(aPost.substring(4));
					aNameExt = aName.concat(aExt);
				}
				else {
					aName = aPost.substring(0, 6);
					aExt = aExt.concat(aPost.substring(6));
					aNameExt = aName.concat(aExt);
				}
				break;
		}
		gpostTxtField.setText(aNameExt);
	}

	/**
	 * Runs on the monitor thread after g02 changes. The first line's value after = names the reply
	 * kind, the following lines are NAME=value pairs in a fixed order per kind, and most kinds end
	 * with the ISN, FIL and CL record lines. aCmdType records the kind for the highlighting switch
	 * below and stays -1 for kinds that only fill a dialog. A parse error lands in the outer
	 * catch, which prints the trace, and the code after it still runs with the record strings then
	 * held.
	 */
	private void readG02File(CVariableDataItem theItem) {
		int aCmdType = -1;
		String aBreakKey = null;
		String aBreakKeyVal = null;
		String aWatchKey = null;
		String aWatchKeyVal = null;
		String aDelim = "=";
		StringTokenizer aTK;
		String aLine = "";
		String aKey = "";
		String aValue = "";
		boolean isBeep = true;
		// The red bold CL label highlight from a CLREC break is cleared before each reply.
		clRecLbl.setForeground(Color.BLACK);
		clRecLbl.setFont(new Font(clRecLbl.getFont().getName(), Font.PLAIN, clRecLbl.getFont().getSize()));
		File aDataFile = new File(itsSrcDir.concat("DBG_MBX.g02"));
		if (aDataFile.exists()) {
			// Controls stay off while the reply is read and come back once its first line is in.
			enableButtons(false);
			try {
				BufferedReader aReader = new BufferedReader(new FileReader(aDataFile));
				try {
					aLine = aReader.readLine();
					enableButtons(true);
					// StringTokenizer on = skips empty tokens, so the second token is the value; a
					// line with no value makes nextToken throw NoSuchElementException.
					aTK = new StringTokenizer(aLine, aDelim);
					aTK.nextToken();
					aLine = aTK.nextToken();
					// RET_START answers START: the line after it is read past, and the punch
					// extension is fixed to g06 for setup.
					if (aLine.compareTo("RET_START") == 0) {
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsPunchExt = "g06";
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsISNRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsFILRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsCLRec = aTK.nextToken();
					}
					else if (aLine.compareTo("RET_BREAK") == 0) {
						// The break key is the name before =, matched later against the six break
						// prefixes that command 1 writes.
						aCmdType = 1;
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aBreakKey = aTK.nextToken();
						// A break with no value, such as "FILCMD=", leaves aBreakKeyVal null, and
						// the record numbers below are still read.
						if (aTK.hasMoreTokens()) {
							aBreakKeyVal = aTK.nextToken();
							aBreakKeyVal = aBreakKeyVal.trim();
						}
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsISNRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsFILRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsCLRec = aTK.nextToken();
					}
					else if (aLine.compareTo("RET_WATCH") == 0) {
						// A watch reply names one variable. KEY= lines are user variables followed
						// by subscript, type and value lines; INT=, DBL= and REL= lines are
						// commons whose names get an I-, D- or R- prefix to match the keys in the
						// commons lists.
						aCmdType = 0;
						aLine = aReader.readLine();
						if (aLine.startsWith("KEY=")) {
							aTK = new StringTokenizer(aLine, aDelim);
							aWatchKey = aTK.nextToken();
							aWatchKeyVal = aTK.nextToken();
							aLine = aReader.readLine();
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aLine = aReader.readLine(); // variable type
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aLine = aReader.readLine(); // variable value
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aValue = aTK.nextToken();
							aValue = aValue.trim();
							// Only the value is kept; the subscript and type lines are read just
							// to move past them.
							updateUserVarList(aWatchKeyVal, aValue);
						}
						else if (aLine.startsWith("INT=")) {
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aKey = aTK.nextToken();
							aKey = aKey.trim();
							aKey = "I-".concat(aKey);
							aWatchKey = aKey;
							aLine = aReader.readLine(); // variable value
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aValue = aTK.nextToken();
							aValue = aValue.trim();
							updateCommonsList(aWatchKey, aValue);
						}
						else if (aLine.startsWith("DBL=")) {
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aKey = aTK.nextToken();
							aKey = aKey.trim();
							aKey = "D-".concat(aKey);
							aWatchKey = aKey;
							aLine = aReader.readLine(); // variable value
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aValue = aTK.nextToken();
							aValue = aValue.trim();
							updateCommonsList(aWatchKey, aValue);
						}
						else if (aLine.startsWith("REL=")) {
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aKey = aTK.nextToken();
							aKey = aKey.trim();
							aKey = "R-".concat(aKey);
							aWatchKey = aKey;
							aLine = aReader.readLine(); // variable value
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aValue = aTK.nextToken();
							aValue = aValue.trim();
							updateCommonsList(aWatchKey, aValue);
						}
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsISNRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsFILRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsCLRec = aTK.nextToken();
					}
					else if (aLine.compareTo("RET_STEP") == 0) {
						aCmdType = 3;
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsISNRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsFILRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsCLRec = aTK.nextToken();
					}
					else if (aLine.compareTo("RET_SKIP") == 0) {
						aCmdType = 4;
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsISNRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsFILRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsCLRec = aTK.nextToken();
					}
					else if (aLine.compareTo("RET_VALUE") == 0) {
						// RET_VALUE answers GET_VALUE and fills the item that made the request,
						// passed along by the monitor thread. When the type line has no value, the
						// type falls back to TEXT. Without KEY= the line after that first one
						// holds the value.
						CVariableDataItem aItem = theItem;
						isBeep = false;
						aLine = aReader.readLine();
						if (aLine.startsWith("KEY=")) {
							aLine = aReader.readLine();
							aLine = aReader.readLine(); // variable type
							try {
								aTK = new StringTokenizer(aLine, aDelim);
								aTK.nextToken();
								aItem.setVaribleType(aTK.nextToken());
							} catch (Exception e) {
								aItem.setVaribleType("TEXT");
							}
							aLine = aReader.readLine(); // variable value
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aLine = aTK.nextToken();
						}
						else {
							aLine = aReader.readLine(); // variable value
							aTK = new StringTokenizer(aLine, aDelim);
							aTK.nextToken();
							aLine = aTK.nextToken();
						}
						aItem.setValue(aLine.trim());
						// itsGetValDialog is assigned only in CGetValueEH, so this reaches the
						// dialog opened there.
						itsGetValDialog.updateVariableValue(aItem);
					}
					else if (aLine.compareTo("RET_CLR") == 0) {
						isBeep = false;
						aLine = aReader.readLine();
						// Only an MXCL= reply is handled: that line and a blank line head the
						// list, followed by every non-empty line up to FINI or end of file,
						// trimmed.
						if (aLine.startsWith("MXCL=")) {
							aCmdType = 10;
							itsStackList.add(aLine);
							itsStackList.add(" ");
							aLine = aReader.readLine();
							boolean isEOF = false;
							if (aLine == null) {
								isEOF = true;
							}
							while (!isEOF) {
								if (aLine.compareTo("") != 0) {
									itsStackList.add(aLine.trim());
								}
								aLine = aReader.readLine();
								if (aLine == null || aLine.compareTo("FINI") == 0) {
									isEOF = true;
								}

							}
							// isSetCL from getCLRecData picks an editable dialog or a display
							// highlighting the current CL record number.
							if (isSetCL) {
								CSetCLRecDialog aDialog = new CSetCLRecDialog(this, itsCLRec, itsStackList);
								aDialog.setVisible(true);
							}
							else {
								int aRec = CNumericUtils.textToInteger(itsCLRec);
								CStackDisplay aDialog = new CStackDisplay(this, "CL Record Data", itsStackList, aRec);
								aDialog.setVisible(true);
							}
						}
					}
					else if (aLine.compareTo("RET_SVALUE") == 0) {
						isBeep = false;
						aLine = aReader.readLine();
						// Lines before the first one starting with VAL are skipped; its trimmed
						// value goes to the set-value dialog's validity indicator.
						while ((aLine != null) && (!aLine.startsWith("VAL"))) {
							aLine = aReader.readLine();
						}
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						aLine = aTK.nextToken();
						aLine = aLine.trim();
						itsSetValDialog.indicateIfVariableValid(aLine);
					}
					else if (aLine.compareTo("RET_SHOW") == 0) {
						isBeep = false;
						aLine = aReader.readLine();
						boolean isEOF = false;
						if (aLine == null) {
							isEOF = true;
						}
						while (!isEOF) {
							// Every line up to FINI or end of file is kept, blank ones included,
							// unlike the RET_CLR loop.
							itsStackList.add(aLine.trim());
							aLine = aReader.readLine();
							if (aLine == null || aLine.compareTo("FINI") == 0) {
								isEOF = true;
							}
						}
						CStackDisplay aDialog = new CStackDisplay(this, "Show Stack", itsStackList, -1);
						aDialog.setVisible(true);
					}
					else if (aLine.compareTo("RET_VALUE") == 0) {
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						int aMax = CNumericUtils.textToInteger(aTK.nextToken());
						for (int i = 0; i < aMax; i++) {
							itsStackList.add(aReader.readLine());
						}
					}
					else if (aLine.compareTo("RET_STOP") == 0) {
						// A stop reported by the other side goes through the Stop button's
						// handler; Stop was enabled after the first line, so the click takes
						// effect.
						aCmdType = 5;
						stopButton.doClick();
					}
					else if (aLine.compareTo("RET_FINI") == 0) {
						String aMsg = "The end of the CL file has been reached.";
						CMessageBox.informationalMessageOK(this, aMsg, "Debugger");
						// isFini makes the stop handler skip its question and send no STOP, since
						// this run has already ended.
						isFini = true;
						stopButton.doClick();
						enableButtons(false);
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsISNRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsFILRec = aTK.nextToken();
						aLine = aReader.readLine();
						aTK = new StringTokenizer(aLine, aDelim);
						aTK.nextToken();
						itsCLRec = aTK.nextToken();
					}
					aReader.close();
				} catch (IOException e2) {
					// Ignore
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// These trims run for every reply kind, so a kind that sets no record keeps the
			// previous values.
			itsISNRec = itsISNRec.trim();
			itsFILRec = itsFILRec.trim();
			itsCLRec = itsCLRec.trim();

			// When the source document has reported a line count and the ISN record lies beyond
			// it, more source lines are read and this thread waits for srcFileReadingDone so the
			// highlight can reach that line. Example: 500 lines loaded and ISN 612 triggers the
			// read.
			if (itsLastLineNbr > 0) { // displaying source file contents
				int aISNNbr = Integer.parseInt(itsISNRec);
				if (aISNNbr > itsLastLineNbr) {
					itsSrcFileDoc.readAdditionalSrcLines(itsLastLineNbr);
					waitUntilReadingComplete();
				}
			}

			isnRecTxtField.setText(itsISNRec);
			filRecTxtField.setText(itsFILRec);
			clRecTxtField.setText(itsCLRec);
			// Both documents are first reset, FIL to record 0 and source to the ISN record with no
			// key, before the switch highlights by reply kind.
			itsFILFileDoc.updateDocumentRecord("", null, "0");
			itsSrcFileDoc.updateDocumentRecord("", null, itsISNRec);

			switch (aCmdType) {
				case 0: // process watch data
					// For a user variable watch while no FIL record is active (0), the FIL
					// document looks up the variable name instead; otherwise both documents show
					// their current records.
					if (aWatchKey.compareTo("KEY") == 0) {
						if (itsFILRec.compareTo("0") == 0) {
							itsFILFileDoc.updateDocumentRecord(aWatchKeyVal, aWatchKeyVal, itsFILRec);
							itsSrcFileDoc.updateDocumentRecord("", null, itsISNRec);
						}
						else {
							itsFILFileDoc.updateDocumentRecord(itsFILRec, null, itsFILRec);
							itsSrcFileDoc.updateDocumentRecord(itsISNRec, null, itsISNRec);
						}
					}
					else {
						itsFILFileDoc.updateDocumentRecord(itsFILRec, null, itsFILRec);
						itsSrcFileDoc.updateDocumentRecord(itsISNRec, null, itsISNRec);
					}
					break;
				case 1: // process break data
					// Each test is true when the key is a prefix of the literal, so the key POSCMD
					// matches POSCMD=, and the first match in this order wins. A source-side break
					// highlights the break value in the source and the FIL record when it is not
					// 0; a FIL-side break does the reverse; a CL record break marks the CL label
					// red and bold.
					if ("POSCMD=".startsWith(aBreakKey)) {
						itsSrcFileDoc.updateDocumentRecord(aBreakKeyVal, null, itsISNRec);
						if (itsFILRec.compareTo("0") != 0) {
							itsFILFileDoc.updateDocumentRecord(itsFILRec, null, itsFILRec);
						}
					}
					else if ("ISNREC=".startsWith(aBreakKey)) {
						itsSrcFileDoc.updateDocumentRecord(aBreakKeyVal, null, itsISNRec);
						if (itsFILRec.compareTo("0") != 0) {
							itsFILFileDoc.updateDocumentRecord(itsFILRec, null, itsFILRec);
						}
					}
					else if ("FILCMD=".startsWith(aBreakKey)) {
						itsFILFileDoc.updateDocumentRecord(aBreakKeyVal, null, itsFILRec);
						if (itsISNRec.compareTo("0") != 0) {
							itsSrcFileDoc.updateDocumentRecord(itsISNRec, null, itsISNRec);
						}
					}
					else if ("FILREC=".startsWith(aBreakKey)) {
						itsFILFileDoc.updateDocumentRecord(aBreakKeyVal, null, itsFILRec);
						if (itsISNRec.compareTo("0") != 0) {
							itsSrcFileDoc.updateDocumentRecord(itsISNRec, null, itsISNRec);
						}
					}
					else if ("SEQNBR=".startsWith(aBreakKey)) {
						itsSrcFileDoc.updateDocumentRecord(aBreakKeyVal, null, itsISNRec);
						if (itsFILRec.compareTo("0") != 0) {
							itsFILFileDoc.updateDocumentRecord(itsFILRec, null, itsFILRec);
						}
					}
					else if ("CLREC=".startsWith(aBreakKey)) {
						clRecLbl.setForeground(Color.RED);
						clRecLbl.setFont(new Font(clRecLbl.getFont().getName(), Font.BOLD, clRecLbl.getFont().getSize()));
						if (itsFILRec.compareTo("0") != 0) {
							itsFILFileDoc.updateDocumentRecord(itsFILRec, null, itsFILRec);
						}
						if (itsISNRec.compareTo("0") != 0) {
							itsSrcFileDoc.updateDocumentRecord(itsISNRec, null, itsISNRec);
						}
					}
					break;
				// Step and skip highlight both documents at their new records.
				case 3: // step
				case 4: // skip
					itsSrcFileDoc.updateDocumentRecord(itsISNRec, null, itsISNRec);
					itsFILFileDoc.updateDocumentRecord(itsFILRec, null, itsFILRec);
					break;
			}

			// The first reply after START completes setup: the LST and punch documents are pointed
			// at their output, the punch file handle is kept for deletion, and the FIL document
			// takes its data from the LST document. Later replies refresh the LST and punch
			// displays and beep, except value, CL record, set-value and show replies.
			if (isSetup) {
				itsLstFileDoc.displayLstFile();
				itsPunFileDoc.setExtension(itsPunchExt);
				itsPunFileDoc.updateFileObject(itsSrcDir.concat(itsSrcFile));
				itsG06File = itsPunFileDoc.getPunchFileObj();
				itsFILFileDoc.updateFilDataFromLst(itsLstFileDoc.getFILData());
				isSetup = false;
				CMessageBox.informationalMessageOK(this,
						"Setup is complete.  You may now start the debugging process.", "Debugger");
			}
			else {
				itsPunFileDoc.displayPunchFile();
				itsLstFileDoc.displayLstFile();
				if (isBeep) {
					Toolkit.getDefaultToolkit().beep();
				}
			}
		}

	}

	/**
	 * Handlers shared by a toolbar button and a menu item use one instance. Enter in the step and
	 * skip fields clicks the matching button, and closing the window exits the same way as the
	 * Exit button.
	 */
	private void registerListeners() {
		CTileEH aTileEH = new CTileEH();
		CCascadeEH aCascadeEH = new CCascadeEH();
		tileTBButton.addActionListener(aTileEH);
		cascadeTBButton.addActionListener(aCascadeEH);
		CPropertiesEH aPropEH = new CPropertiesEH();
		propertiesTBButton.addActionListener(aPropEH);
		resetTBButton.addActionListener(new CResetEH());
		CHelpEH aHelpEH = new CHelpEH();
		helpTBButton.addActionListener(aHelpEH);

		CEditInputFileEH aEditEH = new CEditInputFileEH();
		editCLFileTBButton.addActionListener(aEditEH);
		editFILFileTBButton.addActionListener(aEditEH);

		CExitEH aExitEH = new CExitEH();

		aboutItem.addActionListener(new CAboutEH());
		tileItem.addActionListener(aTileEH);
		cascadeItem.addActionListener(aCascadeEH);
		wrapItem.addActionListener(new CWrapEH());
		propertiesItem.addActionListener(aPropEH);
		helpItem.addActionListener(aHelpEH);
		exitItem.addActionListener(aExitEH);

		resetButton.addActionListener(new CResetProcessingEH());
		goButton.addActionListener(new CGoEH());
		stepButton.addActionListener(new CStepEH());
		skipButton.addActionListener(new CSkipEH());
		CStopEH aStopEH = new CStopEH();
		stopButton.addActionListener(aStopEH);
		getValueButton.addActionListener(new CGetValueEH());
		setValueButton.addActionListener(new CSetValueEH());
		CExitApplicationEH aExitApp = new CExitApplicationEH(this);
		addWindowListener(aExitApp);
		exitButton.addActionListener(aExitEH);

		breakPointButton.addActionListener(new CBreakPointEH());
		watchButton.addActionListener(new CWatchListEH());
		stepTxtField.addActionListener(new CStepTxtFieldEH());
		skipTxtField.addActionListener(new CSkipTxtFieldEH());
	}

	/**
	 * The data is stored before sending because command 1 reads itsBreakData while writing g01.
	 */
	public void setBreakPtData(CBreakPtData theData, CVariableDataItem theItem) {
		itsBreakData = theData;
		writeG01File(theItem);
	}

	public void setDialogAsHelpOwner(JDialog theDialog) {
		itsHelp.setDialogAsHelpOwner(theDialog);
	}

	/**
	 * Makes Dialog plain 12 the UIManager default font for the common components and for
	 * CWidgetProperties, applies fonts and colours to the frame's widgets, then refreshes the
	 * component tree; a NullPointerException from that refresh is ignored.
	 */
	private void setFontsAndColors() {
		String aFontName = "Dialog";
		int aFontStyle = 0;
		int aFontSize = 12;
		Font aFont = new Font(aFontName, aFontStyle, aFontSize);
		UIManager.put("MenuBar.font", aFont);
		UIManager.put("Menu.font", aFont);
		UIManager.put("MenuItem.font", aFont);
		UIManager.put("CheckBoxMenuItem.font", aFont);
		UIManager.put("Label.font", aFont);
		UIManager.put("Button.font", aFont);
		UIManager.put("ToggleButton.font", aFont);
		UIManager.put("RadioButton.font", aFont);
		UIManager.put("ComboBox.font", aFont);
		UIManager.put("TextArea.font", aFont);
		UIManager.put("TextField.font", aFont);
		UIManager.put("TitledBorder.font", aFont);
		UIManager.put("CheckBox.font", aFont);

		CWidgetProperties.setFontSize(aFontSize);
		CWidgetProperties.setFontType(aFontName);
		CWidgetProperties.setFontStyle(aFontStyle);
		CWidgetProperties.setForeColor(Color.black);
		CWidgetProperties.setDataForeColor(Color.black);
		CWidgetProperties.setDataBackColor(Color.white);
		CWidgetProperties.setHighlightColor(new Color(155, 155, 255));
		CWidgetProperties.setHighlightTextColor(Color.white);

		CUpdateWidgets aUpdate = new CUpdateWidgets();
		aUpdate.updateColorsFonts(this);

		try {
			SwingUtilities.updateComponentTreeUI(this);
		} catch (NullPointerException e) {
		}
	}

	/**
	 * Writes the four settings under GROUP and saves them. In this class only exitApplication
	 * calls it, so property and wrap changes are stored at exit.
	 */
	private void setInitialSettings() {
		try {
			CAppState.sAppState.putBoolean(GROUP, WRAP, isWrap);
			CAppState.sAppState.putInteger(GROUP, LAF, itsLafType);
			CAppState.sAppState.putInteger(GROUP, EDITOR_TYPE, itsEditorType);
			CAppState.sAppState.putString(GROUP, EDITOR_PATH, itsEditorPath);
			CAppState.sAppState.saveState();
		} catch (Exception e) {
			CMessageBox.informationalMessageOK(this, "Registry could not be updated", GROUP);
		}
	}

	/**
	 * Toolbar buttons get the 24 pixel icons and the matching menu items the 16 pixel ones, all
	 * loaded from sIconPath.
	 */
	private void setToolbarIcons() {
		ImageIcon aIcon = null;
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "TileIcon24.png"));
		tileTBButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "TileIcon16.png"));
		tileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CascadeIcon24.png"));
		cascadeTBButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CascadeIcon16.png"));
		cascadeItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "EditSrcIcon24.png"));
		editCLFileTBButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "FilIcon24.png"));
		editFILFileTBButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ToolsIcon24.png"));
		propertiesTBButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ToolsIcon16.png"));
		propertiesItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "RefreshIcon24.png"));
		resetTBButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HelpIcon24.png"));
		helpTBButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HelpIcon16.png"));
		helpItem.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AboutIcon16.png"));
		aboutItem.setIcon(aIcon);
	}

	/**
	 * The data is stored before sending because command 0 reads itsWatchData while writing g01.
	 */
	public void setWatchData(CWatchListData theData, CVariableDataItem theItem) {
		itsWatchData = theData;
		writeG01File(theItem);
	}

	/**
	 * The Exit button and the Exit menu item share one icon.
	 */
	private void setupButtonIcons() {
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "delete.gif"));
		exitButton.setIcon(aIcon);
		exitItem.setIcon(aIcon);
	}

	/**
	 * Deletes old mailbox files and sends START. Every enabled button is then enabled and the CL
	 * file is launched, while isSetup makes the first reply finish the setup. If the source file
	 * is missing, only an error is shown and false is returned, as nothing was started.
	 */
	public boolean setupProcessing() {
		// Files from an earlier run are removed before START is written.
		deleteCommFiles();
		String aMsg = "Either the Source file or G-Post file is invalid";
		File aSrcPath = new File(itsSrcDir.concat(itsSrcFile));
		if (aSrcPath.exists()) {
			// Set up for another execution
			if (itsCt > 0) {
				// A rerun rewinds the source view and clears the FIL, LST and punch displays; the
				// first run skips this while itsCt is 0.
				itsSrcFileDoc.fileViewer.setCaretPosition(0);
				itsFILFileDoc.clearDisplay();
				itsLstFileDoc.clearOutputFiles();
				itsPunFileDoc.clearOutputFiles();
			}

			// write instructions to start processing
			CVariableDataItem aItem = new CVariableDataItem(6);
			// START is written, along with g03 and a monitor thread, before the processor is
			// launched.
			writeG01File(aItem);

			// isSetup is read only when the first reply arrives, which then finishes setup.
			isSetup = true;

			startProcessing();
			enableButtons(true);
			itsCt = 1;
			return true;
		}
		else {
			// Inform the user of the invalid input
			CMessageBox.errorMessage(this, aMsg, "Debugger");
			return false;
		}
	}

	/**
	 * Callback for the source document: records that reading finished and how many lines are
	 * loaded, which readG02File compares with the ISN record.
	 */
	public void srcFileReadingDone(int theNbr) {
		itsReadingDone = true;
		itsLastLineNbr = theNbr;
	}

	/**
	 * Launches the executable chosen in processCadCamType on the source file, passing the
	 * formatted G-post name with the debug suffix as its only argument.
	 */
	private void startProcessing() {
		StringBuffer aPost = new StringBuffer(itsFormattedGPost);
		// add the debug suffix unless the CAD type is 13
		if (itsCadType == 1) {
			aPost.append(" D");
		}
		else if (itsCadType != 13) {
			aPost.append("D");
		}
		// Example: a name P1 becomes "P1 D" for CAD type 1, "P1D" for types other than 1 and 13,
		// and stays P1 for type 13.
		String[] aArgs = new String[1];
		aArgs[0] = aPost.toString();
		// Launch the post processor
		new CApplicationLauncher(itsSystemDir, itsExec, itsSrcDir, itsSrcFile, itsLibDir, aArgs, itsCadType, false,
				true, this);
	}

	public void tile() {
		tileFrames();
	}

	/**
	 * Splits the desktop into four quadrants using integer halves: 800 by 600 gives 400 by 300
	 * frames, source at (0,0), FIL at (400,0), LST at (0,300) and punch at (400,300); an odd size
	 * leaves one pixel unused. The source frame is then selected.
	 */
	private void tileFrames() {
		int aW = itsDesktop.getWidth();
		int aH = itsDesktop.getHeight();

		itsSrcFileDoc.setBounds(0, 0, aW / 2, aH / 2);

		itsFILFileDoc.setBounds(aW / 2, 0, aW / 2, aH / 2);

		itsLstFileDoc.setBounds(0, aH / 2, aW / 2, aH / 2);

		itsPunFileDoc.setBounds(aW / 2, aH / 2, aW / 2, aH / 2);

		try {
			itsSrcFileDoc.setSelected(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unsetDialogAsHelpOwner() {
		itsHelp.unsetDialogAsHelpOwner();
	}

	/**
	 * Rebuilds the commons display from the integer, double and real lists in that order, giving
	 * the new value to every item whose key, with its I-, D- or R- prefix, equals theKey; the
	 * other items keep their last values.
	 */
	private void updateCommonsList(String theKey, String theValue) {
		itsCommonsModel.clear();
		for (int i = 0; i < itsIntcomList.size(); i++) {
			CWatchCommonsItem aItem = (CWatchCommonsItem) itsIntcomList.get(i);
			if (aItem.getKey().compareTo(theKey) == 0) {
				aItem.setValue(theValue);
			}
			itsCommonsModel.addElement(aItem);
		}
		for (int i = 0; i < itsDblcomList.size(); i++) {
			CWatchCommonsItem aItem = (CWatchCommonsItem) itsDblcomList.get(i);
			if (aItem.getKey().compareTo(theKey) == 0) {
				aItem.setValue(theValue);
			}
			itsCommonsModel.addElement(aItem);
		}
		for (int i = 0; i < itsRelcomList.size(); i++) {
			CWatchCommonsItem aItem = (CWatchCommonsItem) itsRelcomList.get(i);
			if (aItem.getKey().compareTo(theKey) == 0) {
				aItem.setValue(theValue);
			}
			itsCommonsModel.addElement(aItem);
		}

	}

	/**
	 * Passes FIL data to the FIL document, as setup does with the LST document's data.
	 */
	public void updateFilData(ArrayList theData) {
		itsFILFileDoc.updateFilDataFromLst(theData);
	}

	/**
	 * Rebuilds the user variable display in list order, giving the new value to every item whose
	 * key equals theKey.
	 */
	private void updateUserVarList(String theKey, String theValue) {
		itsUserVarModel.clear();
		for (int i = 0; i < itsUserVarList.size(); i++) {
			CVariableDataItem aItem = (CVariableDataItem) itsUserVarList.get(i);
			if (aItem.getVariableKey().compareTo(theKey) == 0) {
				aItem.setValue(theValue);
			}
			itsUserVarModel.addElement(aItem);
		}

	}

	/**
	 * Polls every 175 ms on the calling thread, the monitor thread when readG02File calls it, and
	 * returns only after srcFileReadingDone, with no time limit.
	 */
	private void waitUntilReadingComplete() {
		while (!itsReadingDone) {
			Thread.currentThread();
			try {
				Thread.sleep(175);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Maps the item's command type to a g01 block: 0 SET_WATCH, 1 SET_BREAK, 2 CONT, 3 STEP, 4
	 * SKIP, 5 STOP, 6 START, 7 GET_VALUE, 8 SET_VALUE, 9 SHOW, 10 GET_VALUE for a CL record, 11
	 * SET_VALUE for one. Every block ends with a FINI line. Afterwards the g03 marker is written
	 * and a monitor thread started, even if writing g01 failed. isReadG02 ends true only for 2, 3,
	 * 4, 6, 7, 8, 9 and 10.
	 */
	private void writeG01File(CVariableDataItem theItem) {
		int aCmd = theItem.getCommandType();
		String aType = theItem.getVariableType();
		String aRec = theItem.getRecordNbr();
		String aKey = theItem.getVariableKey();
		String aSub = theItem.getVariableSub();
		String aStrValue = theItem.getStrValue();
		// Both flags are reset for every command; the monitor started at the end of this method
		// reads isReadG02 after the switch has set it.
		isReadG02 = false;
		isFini = false;
		BufferedWriter aWriter;
		StringBuffer aBuffer;
		try {
			File aG01 = new File(itsSrcDir.concat("DBG_MBX.g01"));
			aWriter = new BufferedWriter(new FileWriter(aG01));
			ArrayList aData;
			switch (aCmd) {
				// One KEY, SUB, TYP triple per user variable, then one line per commons variable
				// with its display prefix removed.
				case 0:
					aWriter.write("CMD=SET_WATCH");
					aData = itsWatchData.getUserVariables();
					for (int i = 0; i < aData.size(); i++) {
						CVariableDataItem aItem = (CVariableDataItem) aData.get(i);
						aWriter.newLine();
						aBuffer = new StringBuffer("KEY=");
						aBuffer.append(aItem.getVariableKey());
						aWriter.write(aBuffer.toString());
						aWriter.newLine();
						aBuffer = new StringBuffer("SUB=");
						aBuffer.append(aItem.getVariableSub());
						aWriter.write(aBuffer.toString());
						aWriter.newLine();
						aBuffer = new StringBuffer("TYP=");
						aBuffer.append(aItem.getVariableType());
						aWriter.write(aBuffer.toString());
					}
					aData = itsWatchData.getIntcomVariables();
					for (int i = 0; i < aData.size(); i++) {
						CWatchCommonsItem aItem = (CWatchCommonsItem) aData.get(i);
						aWriter.newLine();
						aBuffer = new StringBuffer("INT=");
						aBuffer.append(aItem.getKeyWoPrefix());
						aWriter.write(aBuffer.toString());
					}
					aData = itsWatchData.getDblcomVariables();
					for (int i = 0; i < aData.size(); i++) {
						CWatchCommonsItem aItem = (CWatchCommonsItem) aData.get(i);
						aWriter.newLine();
						aBuffer = new StringBuffer("DBL=");
						aBuffer.append(aItem.getKeyWoPrefix());
						aWriter.write(aBuffer.toString());
					}
					aData = itsWatchData.getRelcomVariables();
					for (int i = 0; i < aData.size(); i++) {
						CWatchCommonsItem aItem = (CWatchCommonsItem) aData.get(i);
						aWriter.newLine();
						aBuffer = new StringBuffer("REL=");
						aBuffer.append(aItem.getKeyWoPrefix());
						aWriter.write(aBuffer.toString());
					}
					break;
				case 1:
					// Each breakpoint list gets its own prefix, the same six that readG02File
					// checks in a RET_BREAK reply.
					aWriter.write("CMD=SET_BREAK");

					aData = itsBreakData.getSrcKeys();
					for (int i = 0; i < aData.size(); i++) {
						aWriter.newLine();
						aWriter.write("POSCMD=");
						aWriter.write(aData.get(i).toString());
					}

					aData = itsBreakData.getFilKeys();
					for (int i = 0; i < aData.size(); i++) {
						aWriter.newLine();
						aWriter.write("FILCMD=");
						aWriter.write(aData.get(i).toString());
					}

					aData = itsBreakData.getPunchKeys();
					for (int i = 0; i < aData.size(); i++) {
						aWriter.newLine();
						aWriter.write("SEQNBR=");
						aWriter.write(aData.get(i).toString());
					}

					aData = itsBreakData.getIsnRecs();
					for (int i = 0; i < aData.size(); i++) {
						aWriter.newLine();
						aWriter.write("ISNREC=");
						aWriter.write(aData.get(i).toString());
					}

					aData = itsBreakData.getFilRecs();
					for (int i = 0; i < aData.size(); i++) {
						aWriter.newLine();
						aWriter.write("FILREC=");
						aWriter.write(aData.get(i).toString());
					}

					aData = itsBreakData.getSrcRecs();
					for (int i = 0; i < aData.size(); i++) {
						aWriter.newLine();
						aWriter.write("CLREC=");
						aWriter.write(aData.get(i).toString());
					}
					break;
				case 2:
					isReadG02 = true;
					aWriter.write("CMD=CONT");
					break;
				// Example: a step of 5 writes CMD=STEP, RECS=5 and FINI on three lines.
				case 3:
					isReadG02 = true;
					aWriter.write("CMD=STEP");
					aWriter.newLine();
					aBuffer = new StringBuffer("RECS=");
					aBuffer.append(aRec);
					aWriter.write(aBuffer.toString());
					break;
				case 4:
					isReadG02 = true;
					aWriter.write("CMD=SKIP");
					aWriter.newLine();
					aBuffer = new StringBuffer("RECS=");
					aBuffer.append(aRec);
					aWriter.write(aBuffer.toString());
					break;
				case 5:
					aWriter.write("CMD=STOP");
					break;
				case 6:
					isReadG02 = true;
					aWriter.write("CMD=START");
					break;
				case 7:
					isReadG02 = true;
					aWriter.write("CMD=GET_VALUE");
					aWriter.newLine();
					// With a subscript other than -1, the key and subscript go on separate lines;
					// otherwise the key alone is written as given.
					if (CNumericUtils.textToInteger(aSub) != -1) {
						aWriter.write("KEY=");
						aWriter.write(aKey);
						aWriter.newLine();
						aWriter.write("SUB=");
						aWriter.write(aSub);
					}
					else {
						aWriter.write(aKey);
					}
					break;
				case 8:
					isReadG02 = true;
					aWriter.write("CMD=SET_VALUE");
					aWriter.newLine();
					if (CNumericUtils.textToInteger(aSub) != -1) {
						aWriter.write("KEY=");
						aWriter.write(aKey);
						aWriter.newLine();
						aWriter.write("SUB=");
						aWriter.write(aSub);
						aWriter.newLine();
					}
					else {
						aWriter.write(aKey);
						aWriter.newLine();
					}
					aWriter.write("TYP=");
					aWriter.write(aType);
					aWriter.newLine();
					aWriter.write("VAL=");
					aWriter.write(aStrValue);
					break;
				case 9:
					isReadG02 = true;
					aWriter.write("CMD=SHOW");
					break;
				case 10:
					isReadG02 = true;
					aWriter.write("CMD=GET_VALUE");
					aWriter.newLine();
					aWriter.write(new StringBuffer().append("CLR=").append(itsCLRec).toString());
					// The item becomes command 11, so a later send of it writes the record back.
					theItem.setCommandType(11);
					break;
				case 11:
					// No reply is awaited after writing a CL record.
					isReadG02 = false;
					aWriter.write("CMD=SET_VALUE");
					aWriter.newLine();
					aWriter.write(new StringBuffer().append("CLR=").append(theItem.getRecordNbr()).toString());
					aWriter.newLine();
					int aMax = CNumericUtils.textToInteger(theItem.getVariableSub());
					// A negative count, such as from a subscript that does not parse, falls back
					// to 36 records.
					if (aMax < 0) {
						aMax = 36; // default record count
					}
					aWriter.write(new StringBuffer().append("MXCL=").append(aMax).toString());
					aWriter.newLine();
					ArrayList aList = theItem.getValue();
					for (int i = 0; i < aList.size(); i++) {
						aWriter.write(aList.get(i).toString());
						aWriter.newLine();
					}
					break;
			}
			aWriter.newLine();
			aWriter.write("FINI");
			aWriter.flush();
			aWriter.close();
		} catch (Exception e) {
			CMessageBox.informationalMessageOK(this, "Could not write the G01 file", "Debugger");
		}
		writeG03G04File("DBG_MBX.g03");
		new CMonitorG03File(this, theItem);
	}

	/**
	 * Rewrites only the g03 marker, with no new command or monitor thread.
	 */
	public void writeG03File() {
		writeG03G04File("DBG_MBX.g03");
	}

	/**
	 * Any name other than DBG_MBX.g03 goes to g04. The file holds only FINI; the stop handler
	 * writes g04 right after a STOP command.
	 */
	private void writeG03G04File(String theFile) {
		BufferedWriter aWriter = null;
		try {
			if (theFile.compareTo("DBG_MBX.g03") == 0) {
				aWriter = new BufferedWriter(new FileWriter(itsG03File));
			}
			else {
				aWriter = new BufferedWriter(new FileWriter(itsG04File));
			}
			aWriter.write("FINI");
			aWriter.flush();
			aWriter.close();
		} catch (Exception e) {
			CMessageBox.informationalMessageOK(this, "Could not write the G03 file", "Debugger");
		}
	}

	/**
	 * Public entry that lets dialogs send any command item through writeG01File.
	 */
	public void writeTheG01File(CVariableDataItem theItem) {
		writeG01File(theItem);
	}

	// ****************** INNER CLASSES **********************

	static class CLaunchDialog extends Thread {
		/**
		 * Thread that beeps and shows the prelaunch dialog, started from its own constructor. It
		 * polls every 300 ms while the dialog has focus, then hides and disposes it once focus
		 * leaves.
		 */
		private final CDebuggerFrame frame;

		public CLaunchDialog(CDebuggerFrame frame) {
			this.frame = frame;
			start();
		}

		@Override
		public void run() {
			Toolkit.getDefaultToolkit().beep();
			CPreLaunchDialog aDialog = new CPreLaunchDialog(frame, "Launch Debugger", false);
			// Wait while the dialog has focus
			while (aDialog.hasFocus()) {
				try {
					sleep(300);
				} catch (Exception e) {
				}
			}
			aDialog.setVisible(false);
			aDialog.dispose();
		}

	}

	// end CLaunchDialog

	static class CSetupHelp extends Thread {
		/**
		 * Loads the help set in the background after 200 ms under a wait cursor, binds it to the
		 * help menu item and toolbar button on the Overview topic, then clicks the toolbar button
		 * to open help. That click reaches CHelpEH again, which by then has set isHelpSetup and
		 * does nothing.
		 */
		String itsTopic;
		private final CDebuggerFrame frame;

		public CSetupHelp(CDebuggerFrame frame) {
			this.frame = frame;
			itsTopic = "Overview";
		}

		@Override
		public void run() {
			try {
				sleep(200);
			} catch (Exception e) {
			}
			frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			frame.itsHelpSetMain = frame.itsHelp.addHelpSet(GROUP, "", "Debugger.jar!");
			frame.itsHelp.setHelpForComponent(frame.helpItem, frame.itsHelpSetMain, itsTopic);
			frame.itsHelp.setHelpForComponent(frame.helpTBButton, frame.itsHelpSetMain, itsTopic);
			frame.helpTBButton.doClick();
			frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}

	}

	// end CSetupHelp

	class CAboutEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			CAboutDebugger aDialog = new CAboutDebugger(CDebuggerFrame.this);
			aDialog.setModal(true);
			aDialog.setVisible(true);
		}

	}

	class CBreakPointEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			CBreakPtDialog aDialog = new CBreakPtDialog(CDebuggerFrame.this, itsBreakData);
			aDialog.setVisible(true);
		}

	}

	class CCascadeEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			cascadeFrames();
		}

	}

	class CEditInputFileEH implements ActionListener {

		/**
		 * Event handler for all Edit File buttons.
		 *
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			// Editing is allowed only while stopped. The source path is the default; the FILFile
			// action command switches to the FIL file and title.
			if (isStop) {
				String aPath = itsSrcDir.concat(itsSrcFile);
				String aTitle = "Source File";
				String aAC = e.getActionCommand();
				if (aAC.compareTo("FILFile") == 0) {
					aPath = itsFILDir.concat(itsFILName);
					aTitle = "FIL File";
				}
				// EDITOR_OTHER starts the configured program with the path as its only argument
				// and does not wait for it, ignoring a failed start. Otherwise a modal editor
				// dialog opens on a new hidden frame carrying this frame's icon.
				if (itsEditorType == EDITOR_OTHER) {
					String[] aParams = { itsEditorPath, aPath };
					Runtime aRT = Runtime.getRuntime();
					try {
						aRT.exec(aParams);
					} catch (IOException e1) {
					}
				}
				else {
					JFrame aFrame = new JFrame();
					aFrame.setIconImage(getIconImage());
					CEditorDialog aDialog = new CEditorDialog(aFrame, aPath);
					aDialog.setTitle(aTitle);
					aDialog.setModal(true);
					aDialog.setVisible(true);
				}
			}
			else {
				String aMsg = "You must stop the Debugger prior to editing the this file";
				CMessageBox.informationalMessageOK(CDebuggerFrame.this, aMsg, "G-Post Debugger");
			}

		}

	}

	static class CExitApplicationEH extends WindowAdapter {
		private final CDebuggerFrame frame;

		CExitApplicationEH(CDebuggerFrame frame) {
			this.frame = frame;
		}

		@Override
		public void windowClosing(WindowEvent event) {
			Object aObj = event.getSource();
			// Only closing this frame exits, not windows owned by it.
			if (aObj == frame) {
				frame.exitApplication();
			}

		}

	}

	class CExitEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Any exception raised during exit is swallowed.
			try {
				exitApplication();
			} catch (Exception e1) {
			}
		}
	}

	class CGetValueEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// A new dialog is made on each click and kept in itsGetValDialog, where a RET_VALUE
			// reply finds it.
			itsGetValDialog = new CGetValueDialog(CDebuggerFrame.this);
			itsGetValDialog.setVisible(true);
		}
	}

	class CGoEH implements ActionListener {

		/**
		 * Issues a GO command to the application
		 *
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			// With neither breakpoints nor watches set, a reply of 0 to the warning sends CONT,
			// and any other reply sends nothing and leaves the controls on. Once sent, the
			// controls stay off until readG02File turns them back on.
			isStop = false;
			int aReply = 1;
			boolean aBreak = itsBreakData.isBreakPointSet();
			boolean aWatch = itsWatchData.isWatchSet();
			CVariableDataItem aItem = new CVariableDataItem(2);
			if (!aBreak && !aWatch) {
				String aMsg = "No break points or watch variables have been set.  Do you want to continue?";
				aReply = CMessageBox.warningMessageYesNo(CDebuggerFrame.this, aMsg, "Debugger");
				if (aReply == 0) {
					writeG01File(aItem);
					enableButtons(false);
				}
			}
			else {
				writeG01File(aItem);
				enableButtons(false);
			}
		}

	}

	class CHelpEH implements ActionListener {

		/**
		 * Handles the help task
		 *
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			if (!isHelpSetup) {
				CSetupHelp aHelp = new CSetupHelp(CDebuggerFrame.this);
				aHelp.start();
				isHelpSetup = true;
			}
		}
	}

	class CPropertiesEH implements ActionListener {

		/**
		 * Event handler for properties button
		 *
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			// Current values go to the dialog and are read back once setVisible returns. A new
			// look and feel is stored by setInitialSettings at exit and applied through
			// getInitialSettings at the next start.
			CPropertyItem aData = new CPropertyItem();
			aData.setLafType(itsLafType);
			aData.setEditorType(itsEditorType);
			aData.setEditorPath(itsEditorPath);
			CPropertiesDialog aDialog = new CPropertiesDialog(CDebuggerFrame.this, aData);
			aDialog.setVisible(true);
			itsLafType = aData.getLafType();
			itsEditorType = aData.getEditorType();
			itsEditorPath = aData.getEditorPath();
		}
	}

	class CResetEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Stop is enabled only around the click, since the default button model ignores
			// doClick on a disabled button. isStop is then cleared, so editing is refused until
			// Stop is used again.
			stopButton.setEnabled(true);
			stopButton.doClick();
			stopButton.setEnabled(false);
			isStop = false;
		}

	}

	/**
	 * Reloads the source and restarts the run, then resends the breakpoints and watches. Each
	 * resend waits until the monitor thread clears isWait, which happens when g03 is gone, not
	 * when a reply is read. This handler blocks the thread that runs it until then. When the
	 * source file is missing nothing is started, so it waits for nothing and stays stopped with
	 * Reset offered.
	 */
	class CResetProcessingEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// isStop is cleared, then the source document is reloaded from disk and shown again.
			isStop = false;
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			itsSrcFileDoc.updateFileObject(itsSrcDir.concat(itsSrcFile));
			displaySourceFile();
			// isWait is raised before setupProcessing, so the monitor thread it starts can clear
			// it.
			isWait = true;
			if (!setupProcessing()) {
				isStop = true;
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
			while (isWait) {
				try {
					Thread.currentThread();
					Thread.sleep(100);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			// Now refresh the breakpoint list
			isWait = true;
			// Breakpoints are resent only if any are set; otherwise the second wait ends at once.
			if (itsBreakData.isBreakPointSet()) {
				CVariableDataItem aItem = new CVariableDataItem(1);
				writeG01File(aItem);
			}
			else {
				isWait = false;
			}
			while (isWait) {
				try {
					Thread.currentThread();
					Thread.sleep(100);
				} catch (Exception e1) {
				}
			}

			// Now the watch list
			if (itsWatchData.isWatchSet()) {
				// Watches are resent without waiting, and both watch displays are emptied until
				// new watch replies arrive.
				CVariableDataItem aItem = new CVariableDataItem(0);
				writeG01File(aItem);
				itsUserVarModel.clear();
				itsCommonsModel.clear();
				userVarList.invalidate();
				commonVarList.invalidate();
			}

			// Reset stays off until the next stop.
			resetButton.setEnabled(false);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}

	}

	class CSetValueEH implements ActionListener {

		/**
		 * Opens the set value dialog
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			itsSetValDialog = new CSetValueDialog(CDebuggerFrame.this);
			itsSetValDialog.setVisible(true);
		}
	}

	class CSkipEH implements ActionListener {

		/**
		 * Issues a SKIP command to the application
		 *
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			isStop = false;
			// Only the exact text 0 skips nothing; anything else is sent as the record count. The
			// field returns to 0 after every click.
			String aSkipNbr = skipTxtField.getText();
			if (aSkipNbr.compareTo("0") != 0) {
				CVariableDataItem aItem = new CVariableDataItem(4);
				aItem.setRecordNbr(skipTxtField.getText());
				writeG01File(aItem);
				enableButtons(false);
			}
			skipTxtField.setText("0");
		}
	}

	// end CSkipEH

	class CSkipTxtFieldEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Enter in the skip field acts as a Skip click.
			skipButton.doClick();
		}
	}

	class CStepEH implements ActionListener {

		/**
		 * Issues a STEP command to the application
		 *
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			isStop = false;
			// The step count is the field text as typed, and the field keeps it for the next step.
			CVariableDataItem aItem = new CVariableDataItem(3);
			aItem.setRecordNbr(stepTxtField.getText());
			writeG01File(aItem);
			enableButtons(false);
		}
	}

	class CStepTxtFieldEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Enter in the step field acts as a Step click.
			stepButton.doClick();
		}
	}

	class CStopEH implements ActionListener {

		/**
		 * Handler for the stop button.
		 *
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			// isStop and Reset are set at once and the controls turned off, Stop included,
			// whatever happens next. During exit, STOP and the g04 marker are sent without asking.
			// After RET_FINI nothing is sent. Otherwise a reply of 0 sends them, and any other
			// reply turns the controls back on.
			isStop = true;
			CVariableDataItem aItem = new CVariableDataItem(5);
			resetButton.setEnabled(true);
			enableButtons(false);
			stopButton.setEnabled(false);

			if (!isExit) {
				if (!isFini) {
					int aReply = 0;
					String aMsg = "Do you want to stop the debugging process?  If so, click YES.  If you\n"
							+ "do stop, you must click RESET to re-start the debugging process";
					aReply = CMessageBox.questionMessageYes_No(CDebuggerFrame.this, aMsg, "Debugger");
					if (aReply == 0) {
						writeG01File(aItem);
						writeG03G04File("DBG_MBX.g04");
						resetButton.setEnabled(true);
					}
					else {
						enableButtons(true);
					}
				}
				resetButton.setEnabled(true);
			}
			else {
				writeG01File(aItem);
				writeG03G04File("DBG_MBX.g04");
			}
		}
	}

	/**
	 * One thread per command, started from its constructor. It notes g02's modification time
	 * first, so a later change marks a new reply; File.lastModified gives 0 for a missing file, so
	 * a newly created g02 also counts. It polls every 150 ms until g03 is gone, clearing isWait,
	 * then, for commands that expect a reply, every 140 ms until g02 changes, and calls
	 * readG02File on this thread. An interrupt ends either wait.
	 */
	static class CMonitorG03File extends Thread {
		CVariableDataItem itsItem;
		private final CDebuggerFrame frame;

		public CMonitorG03File(CDebuggerFrame frame, CVariableDataItem theItem) {
			this.frame = frame;
			itsItem = theItem;
			start();
		}

		@Override
		public void run() {
			// Cleared before g03 is watched, so waitUntilReadingComplete waits for a report made
			// after this command.
			frame.itsReadingDone = false;
			frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			long aDate = frame.itsG02File.lastModified();
			while (true) {
				if (!frame.itsG03File.exists()) {
					frame.isWait = false;
					break;
				}
				try {
					sleep(150);
				} catch (InterruptedException e) {
					break;
				}
			}
			if (frame.isReadG02) {
				while (true) {
					if (frame.itsG02File.exists() && aDate != frame.itsG02File.lastModified()) {
						frame.readG02File(itsItem);
						break;
					}
					try {
						sleep(140);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
			frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}

	}

	class CTileEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			tileFrames();
		}
	}

	class CWatchListEH implements ActionListener {

		/**
		 * Show the contents of the current watch list
		 *
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			CWatchListDialog aDialog = new CWatchListDialog(CDebuggerFrame.this, itsWatchData);
			aDialog.setVisible(true);
			// After the dialog returns, the frame's display lists are replaced by the watch data's
			// lists, so watch replies update the variables chosen there.
			itsUserVarList = itsWatchData.getUserVariables();
			itsIntcomList = itsWatchData.getIntcomVariables();
			itsDblcomList = itsWatchData.getDblcomVariables();
			itsRelcomList = itsWatchData.getRelcomVariables();
		}
	}

	class CWrapEH implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Only the flag changes; the documents keep the wrap value they were built with, and
			// setInitialSettings stores the new one at exit.
			if (wrapItem.isSelected()) {
				isWrap = true;
			}
			else {
				isWrap = false;
			}
		}
	}

}
