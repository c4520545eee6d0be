package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.License;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.color_font.CColorFontData;
import com.zalmezo.library.color_font.CFontDialog;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.library.filechooser.CFileView;
import com.zalmezo.library.filechooser.CMyFileDialog;
import com.zalmezo.library.filechooser.CMyFileFilter;
import com.zalmezo.library.launchers.CApplicationLauncher;
import com.zalmezo.library.launchers.CJavaAppLauncher;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CUpdateWidgets;
import com.zalmezo.widgets.CWidgetProperties;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

// Main frame of the CimPro user interface
public
class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner
{
    /**
     * Full constructor used to start the application: this() first creates, lays out and wires
     * every widget, then itsLAF must be stored before initializeApp, because initializeApp copies
     * it into the property item and bases the UIManager palette, work-panel colours and
     * file-chooser icons on it.
     */
    public CCimProFrame(String theTitle, int theLAF)
    {
        this();
        itsLAF = theLAF;
        // The window icon path is built from sIconPath, which the static initializer copies from
        // MySystem when the class loads, so it is set before any constructor runs.
        Image aImage = Toolkit.getDefaultToolkit().createImage(MySystem.concatenateFileSpecs(sIconPath, "CimProIcon16.png"));
        this.setIconImage(aImage);
        this.setTitle(theTitle);
        // initializeApp checks out the license and loads all configuration; on license failure it
        // shows an error and ends the process with exit code 1, so nothing after this call runs in
        // that case.
        initializeApp();
    }

    /**
     * Builds the window without any application state: it creates every widget, lays them out,
     * assigns icons and registers listeners, but does not call initializeApp, so itsFileToProcess,
     * itsPropItem, the post list model and the file choosers stay null until the titled
     * constructor runs it.
     */
    public CCimProFrame()
    {
        // These font values only serve jbInit; getInitialSettings later replaces the name and size
        // with saved values, and setFontsAndColors applies them.
        itsFontSize = 12;
        itsFontStyle = Font.PLAIN;
        itsMultiFile = false;
        itsLstFlag = false;
        itsPunchFlag = false;
        itsHtmlFlag = false;
        itsReadConfigTbl = false;
        isHelpSetup = false;
        // The frame starts in APT mode; CGPostEH switches to G-Post by clearing isApt, and CAptEH,
        // CNewEH and processMultiAptFiles set it back.
        isApt = true;
        isDebug = false;
        itsPostListModel = null;

        // Every widget field is created here before jbInit, initializeIcons and registerListeners,
        // because those methods configure, decorate and attach listeners to these exact instances
        // and would fail on null fields.
        mainPanel = new CPanelWidget();
        centerPanel = new CPanelWidget();
        westPanel = new CPanelWidget();
        processButtonPanel = new CPanelWidget();
        viewFileButtonPanel = new CPanelWidget();
        otherButtonPanel = new CPanelWidget();
        progButtonPanel = new CPanelWidget();
        workPanel = new CPanelWidget();
        machineListButton = new CButtonWidget();
        newButton = new CButtonWidget();
        openButton = new CButtonWidget();
        helpButton = new CButtonWidget();
        gpostButton = new CButtonWidget();
        aptButton = new CButtonWidget();
        resetButton = new CButtonWidget();
        plotButton = new CButtonWidget();
        progButton1 = new CButtonWidget();
        progButton2 = new CButtonWidget();
        progButton3 = new CButtonWidget();
        progButton4 = new CButtonWidget();
        progButton5 = new CButtonWidget();
        progButton6 = new CButtonWidget();
        progButton7 = new CButtonWidget();
        progButton8 = new CButtonWidget();
        lstFileButton = new CButtonWidget();
        punchFileButton = new CButtonWidget();
        sourceFileButton = new CButtonWidget();
        aclFileButton = new CButtonWidget();
        htmFileButton = new CButtonWidget();
        optionFileButton = new CButtonWidget();
        browseButton = new CButtonWidget();
        startProcessButton = new CButtonWidget();
        directoryLbl = new CLabelWidget();
        directoryTxtField = new CTextFieldWidget();
        sourceFileTxtField = new CTextFieldWidget();
        postsScrollPane = new JScrollPane();
        postsListBox = new CListWidget();
        postsSelectedLbl = new CLabelWidget();
        sourceFileLbl = new CLabelWidget();
        cadCamLbl = new CLabelWidget();
        cadCamTxtField = new CTextFieldWidget();
        stdToolBar = new JToolBar();
        aptTB = new CButtonWidget();
        multiAptTB = new CButtonWidget();
        multiGPostTB = new CButtonWidget();
        gpostTB = new CButtonWidget();
        startTB = new CButtonWidget();
        lstFileTB = new CButtonWidget();
        punchFileTB = new CButtonWidget();
        sourceFileTB = new CButtonWidget();
        aclFileTB = new CButtonWidget();
        htmFileTB = new CButtonWidget();
        optionFileTB = new CButtonWidget();
        plotTB = new CButtonWidget();
        configTB = new CButtonWidget();
        JMenuBar1 = new JMenuBar();
        fileMenu = new JMenu();
        newItem = new JMenuItem();
        openItem = new JMenuItem();
        lastFile1 = new JMenuItem();
        lastFile2 = new JMenuItem();
        lastFile3 = new JMenuItem();
        lastFile4 = new JMenuItem();
        lastFile5 = new JMenuItem();
        exitItem = new JMenuItem();
        processMenu = new JMenu();
        aptItem = new JMenuItem();
        gpostItem = new JMenuItem();
        viewMenu = new JMenu();
        lstFileItem = new JMenuItem();
        punchFileItem = new JMenuItem();
        sourceFileItem = new JMenuItem();
        aclFileItem = new JMenuItem();
        htmFileItem = new JMenuItem();
        lstFileChkBox = new JCheckBoxMenuItem();
        punchFileChkBox = new JCheckBoxMenuItem();
        htmlFileChkBox = new JCheckBoxMenuItem();
        utilsItem = new JMenu();
        configItem = new JMenuItem();
        fontItem = new JMenuItem();
        sizeItem = new JMenuItem();
        appItem = new JMenu();
        optionFileItem = new JMenuItem();
        machineItem = new JMenuItem();
        plotItem = new JMenuItem();
        helpMenu = new JMenu();
        cimproItem = new JMenuItem();
        aboutItem = new JMenuItem();
        // Two rows of four cells hold the eight programmable buttons; jbInit later changes the
        // vertical gap from 7 to 13.
        gridLayout1 = new GridLayout(2, 4, 10, 7);
        verticalFlowLayout1 = new VerticalFlowLayout();
        verticalFlowLayout2 = new VerticalFlowLayout();
        verticalFlowLayout3 = new VerticalFlowLayout();
        verticalFlowLayout4 = new VerticalFlowLayout();

        this.setJMenuBar(JMenuBar1);

        // Layout runs before registerListeners so listeners are attached to components already
        // placed in their panels and menus.
        jbInit();
        initializeIcons();
        registerListeners();
    }

    /**
     * Reports which popup currently owns context-sensitive help: the dialog most recently pushed
     * by begContextSensistiveDialog, or null when none is open.
     */
    public Object IHelpOwner_getObjectForContextSensitiveHelp()
    {
        Object aObject = null;

        if (itsACSHStack.isEmpty())
        {
            aObject = null;
        }
        else
        {
            aObject = itsACSHStack.peek();
        }

        return aObject;
    }

    /**
     * Binds a help ID to a component within the main help set; itsHelpSetMain is only assigned by
     * CSetupHelp, so calls made before help has been set up pass a null help set.
     */
    void addHelpForPanel(Object thePanel, String theHelpID)
    {
        itsHelp.setContextSensitiveHelpForComponent(thePanel, itsHelpSetMain, theHelpID);
    }

    /**
     * Calls must be paired with endContextSensistiveDialog in nesting order, since the stack top
     * is what IHelpOwner_getObjectForContextSensitiveHelp reports.
     */
    void begContextSensistiveDialog(Object thePopup)
    {
        itsACSHStack.push(thePopup);
    }

    /**
     * Browse handler for the source file field. In G-Post mode it lets the user pick a new CL file
     * while keeping the current post selection, provided the posts are still reachable; in any
     * other mode it replays the APT selection path.
     */
    public void browseButtonEH()
    {
        File aFile = null;

        // itsFunc is 1 after CGPostEH and 0 after the APT handlers; every value other than 1 goes
        // to the default branch.
        switch (itsFunc)
        {
        case 1: // G-Post
            // File dialog type 0 selects the Swing chooser and 1 the native AWT dialog; any other
            // type leaves aFile null, so nothing changes.
            if (itsPropItem.getFileDialogType() == 0)
            {
                itsFileChooserGP.setDialogTitle("Select a CL File");

                int aApprove = itsFileChooserGP.showOpenDialog(this);
                if (aApprove == JFileChooser.APPROVE_OPTION)
                {
                    aFile = itsFileChooserGP.getSelectedFile();
                }
            }
            else if (itsPropItem.getFileDialogType() == 1)
            {
                // Use windows Dialog
                aFile = openWindowsFileDialog("Select a CL File", null,
                                              FileDialog.LOAD);
            }

            if (aFile != null)
            {
                // The selected file is stored with the true flag; CFileToProcess then reports
                // through isDirChanged whether it lies in a different directory than before.
                itsFileToProcess.updateFilePath(aFile, true);

                // Posts are looked up next to the CL file unless they come from the library
                // directory, so moving to another directory with non-library posts invalidates the
                // selection: the list and directory field are cleared and the user is told to
                // define the post again.
                if ((itsFileToProcess.isDirChanged()) &&
                    (!itsFileToProcess.isLibraryPosts()))
                {
                    itsPostListModel.clear();
                    postsListBox.invalidate();
                    directoryTxtField.setText("");
                    String aMsg;
                    aMsg =
                             "The post must be in the same directory as the CL file or located in the Library directory.\n";
                    aMsg += "Please click the \"Setup G-Post\" button to define the post";
                    CMessageBox.errorMessage(this, aMsg, "CimPro");

                    // Leaving the switch here skips the field updates and history entry below, so
                    // the rejected file is neither shown nor remembered.
                    break;
                }

                sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
                directoryTxtField.setText(itsFileToProcess.getDirectory());
                // The accepted file is recorded in the recent-files list and the File menu entries
                // are rebuilt from it.
                itsLast5Files.manageFileList(itsFileToProcess.getPath());
                setupLast5Files();
                enableComponents(true);
            }

            break;

        default:
            // doClick fires CAptEH synchronously, so browsing in APT mode reopens the full APT
            // selection dialog.
            aptButton.doClick(); // fake an action on the apt button

            break;
        }
    }

    /**
     * Asks the license library for a CimPRO license; exitApplication checks the same name back in.
     */
    private boolean checkLicense()
    {
        boolean aGotLicense = true;

        aGotLicense = License.checkOutLicense("CimPRO");

        return aGotLicense;
    }

    /**
     * First use starts the CSetupHelp thread, which loads the help set and shows the default
     * topic; isHelpSetup is set straight after start so later calls skip that step.
     */
    public void cimproItem_actionPerformed(ActionEvent e)
    {
        if (!isHelpSetup)
        {
            // invoke the Help
            CSetupHelp aHelp = new CSetupHelp(null);

            aHelp.start();

            isHelpSetup = true;
        }

        // Moving the frame one pixel right and back leaves its position unchanged but produces
        // move events, which the existing comment ties to making the help window update.
        setLocation(getX() + 1, getY()); // change location to force help to change
        setLocation(getX() - 1, getY());
    }

    public void configButtonEH()
    {
        editConfigTbl(); // edit ConfigTbl File
    }

    /**
     * Opens the modal configuration-table editor, then reapplies its effect on the programmable
     * buttons. Exceptions from the dialog are only printed, and the buttons are reloaded either
     * way.
     */
    private void editConfigTbl()
    {
        // The side of the button panel is remembered before editing because that choice is only
        // applied by initializeApp, so a change can only be reported here, not applied live.
        boolean aTmpSide = itsPropItem.getButtonPanelOnRight();

        try
        {
            CEditConfigTbl configDialog = new CEditConfigTbl(this, itsPropItem);
            configDialog.setModal(true);
            configDialog.setVisible(true);
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
        }

        // The dialog may have changed button labels, programs or parameters, so the config table
        // is reread and all eight programmable buttons rebuilt.
        setupProgrammableButtons();

        if (aTmpSide != itsPropItem.getButtonPanelOnRight())
        {
            String aMsg = "You must restart CimPro to for the button panel move\n" +
                          "to take effect";
            CMessageBox.informationalMessageOK(this, aMsg, "Properties");
        }
    }

    /**
     * Toggles only the start controls and the three source-file view controls; the LST, punch, ACL
     * and HTML view controls are handled by viewButtonEnabling.
     */
    private void enableComponents(boolean isEnabled)
    {
        startProcessButton.setEnabled(isEnabled);
        startTB.setEnabled(isEnabled);
        sourceFileButton.setEnabled(isEnabled);
        sourceFileTB.setEnabled(isEnabled);
        sourceFileItem.setEnabled(isEnabled);
    }

    /**
     * Popping an empty stack is skipped, so an extra end call does nothing.
     */
    void endContextSensistiveDialog()
    {
        if (!itsACSHStack.isEmpty())
        {
            itsACSHStack.pop();
        }
    }

    /**
     * Shutdown order: hide the window, return the license, release native resources, then end the
     * JVM with status 0. Settings are not saved here, so callers save them first.
     */
    void exitApplication() // handle cleanup and exit
    {
        setVisible(false); // hide the Frame

        // check the license back in
        License.checkInLicense("CimPRO");

        dispose(); // free the system resources

        System.exit(0); // exits the application
    }

    /**
     * Settings are written before exitApplication because System.exit inside it ends the process;
     * any exception during shutdown is swallowed.
     */
    public void exitItem_actionPerformed(ActionEvent e)
    {
        // Exit Application when user selects the exit menu item
        setInitialSettings(); // put settings into a file

        try
        {
            exitApplication();
        }
        catch (Exception e2)
        {;}
    }

    /**
     * Opens the modal font dialog on a data object seeded with the current font name and size,
     * then copies back whatever values the object holds after the dialog closes and applies them
     * to the whole window.
     */
    public void fontMenuEH()
    {
        CColorFontData aDataObj = new CColorFontData();
        aDataObj.setLabelFontName(itsFontName);
        aDataObj.setLabelFontSize(itsFontSize);

        CFontDialog fontDialog = new CFontDialog(this, aDataObj);
        fontDialog.setModal(true);
        fontDialog.setVisible(true);

        itsFontName = aDataObj.getLabelFontName();
        itsFontSize = aDataObj.getLabelFontSize();
        setFontsAndColors();
    }

    public ArrayList getAptFilters()
    {
        return itsFCDataMgr_Apt.getFilterList();
    }

    public String getBrowser()
    {
        return itsBrowser;
    }

    public int getFontSize()
    {
        return itsFontSize;
    }

    public String getFontType()
    {
        return itsFontName;
    }

    public DoHelp getHelp()
    {
        return itsHelp;
    }

    public boolean getHelpSetup()
    {
        return isHelpSetup;
    }

    public String getIconPath()
    {
        return sIconPath;
    }

    /**
     * Loads persisted settings from the CCimProFrame group of AppState_CimPro.sAppState into
     * fields, the property item, the file-to-process object, the recent-files list and two
     * file-chooser data managers. Each read supplies a default, so a run with no saved state still
     * yields a usable configuration.
     */
    private void getInitialSettings()
    {
        // Missing positions default to 100; initializeApp also replaces any negative saved
        // coordinate with 100.
        itsStartX = AppState_CimPro.sAppState.getInteger(GROUP, POSX, 100);
        itsStartY = AppState_CimPro.sAppState.getInteger(GROUP, POSY, 100);
        itsFontName = AppState_CimPro.sAppState.getString(GROUP, FONT, "Dialog");
        itsFontSize = AppState_CimPro.sAppState.getInteger(GROUP, FONT_SIZE, 12);
        itsPropItem.setFileDialogType(AppState_CimPro.sAppState.getInteger(GROUP, FILE_DIALOG,
                                                                   0));
        itsPropItem.setDefaultFilter(AppState_CimPro.sAppState.getInteger(GROUP, DEFAULT_FLT_M,
                                                                  0));
        // the multi-file mode is read but not restored
        AppState_CimPro.sAppState.getBoolean(GROUP, MULTI_FILE, false);
        itsPropItem.setOptFileGenMode(AppState_CimPro.sAppState.getInteger(GROUP, OPTFILE, 0));
        itsPropItem.setDefaultDirectory(AppState_CimPro.sAppState.getInteger(GROUP, INITIAL_DIR,
                                                                     0));
        itsPropItem.setButtonPanelOnRight(AppState_CimPro.sAppState.getBoolean(GROUP,
                BUTTON_LOC, false));
        // Decides whether the machine picker reads the config table; it is passed to CPickMachine
        // and also controls whether machineListEH rereads config values.
        itsReadConfigTbl = AppState_CimPro.sAppState.getBoolean(GROUP, CONFIG_TBL, false);
        itsPropItem.setDirectoryTree(AppState_CimPro.sAppState.getInteger(GROUP, TREE_DIR, 0));
        // A missing CAD type is stored as -1 and a missing machine type as 2.
        itsFileToProcess.setCadType(AppState_CimPro.sAppState.getInteger(GROUP, CAD_INDEX,
                                                                 -1));
        itsFileToProcess.setMachineType(AppState_CimPro.sAppState.getInteger(GROUP, MACHTYPE,
                                                                     2));

        String aSourcePath;
        // The saved default directory falls back to the JVM working directory; initializeApp may
        // still override it with UNC$SOURCE when the default-directory mode is 0.
        aSourcePath = AppState_CimPro.sAppState.getString(GROUP, DEFAULT_DIR,
                                                          System.getProperty("user.dir"));
        itsFileToProcess.updateDirectory(aSourcePath);
        // All five saved recent-file entries are added in order, whatever their content, so the
        // list is rebuilt in the order setInitialSettings wrote it.
        itsLast5Files.add(new File(AppState_CimPro.sAppState.getString(GROUP,
                                   LASTFILE1, "")));
        itsLast5Files.add(new File(AppState_CimPro.sAppState.getString(GROUP,
                                   LASTFILE2, "")));
        itsLast5Files.add(new File(AppState_CimPro.sAppState.getString(GROUP,
                                   LASTFILE3, "")));
        itsLast5Files.add(new File(AppState_CimPro.sAppState.getString(GROUP,
                                   LASTFILE4, "")));
        itsLast5Files.add(new File(AppState_CimPro.sAppState.getString(GROUP,
                                   LASTFILE5, "")));

        // Both data managers are built on the same recent-files object, so the APT and G-Post
        // choosers share one history.
        itsFCDataMgr_Apt = new CFileChooserDataMgr(itsLast5Files);
        itsFCDataMgr_Post = new CFileChooserDataMgr(itsLast5Files);

        itsFCDataMgr_Apt.setDefaultFilter(AppState_CimPro.sAppState.getString(GROUP,
                DEFAULT_FLT_A, "apt"));
        itsFCDataMgr_Post.setDefaultFilter(AppState_CimPro.sAppState.getString(GROUP,
                DEFAULT_FLT_P, "acl"));

        // Filter extensions are stored as a count plus numbered keys: a FilterNbr of 2 reads
        // Filter0 and Filter1, and a missing count of 0 gives an empty list.
        int aAptSize = AppState_CimPro.sAppState.getInteger(GROUP, FILTER_NBR, 0);
        ArrayList    aAptList = new ArrayList(11);

        for (int i = 0; i < aAptSize; i++)
        {
            String aExt = AppState_CimPro.sAppState.getString(GROUP, FILTER + i, "");
            aAptList.add(aExt);
        }

        itsFCDataMgr_Apt.setFilterList(aAptList);

        // The post filter count defaults to -1, so with no saved value the loop does not run and
        // the post filter list is empty.
        int aPostSize = AppState_CimPro.sAppState.getInteger(GROUP, FILTER_NBR_P, -1);
        ArrayList aPostList = new ArrayList(13);

        for (int i = 0; i < aPostSize; i++)
        {
            String aPostExt = AppState_CimPro.sAppState.getString(GROUP, FILTER_P + i, "");
            aPostList.add(aPostExt);
        }

        itsFCDataMgr_Post.setFilterList(aPostList);
        // The three auto-open flags are restored and mirrored into their View menu check boxes; a
        // false flag leaves its box as created.
        itsLstFlag = AppState_CimPro.sAppState.getBoolean(GROUP, LST_FLAG, false);
        itsPunchFlag = AppState_CimPro.sAppState.getBoolean(GROUP, PUNCH_FLAG, false);
        itsHtmlFlag = AppState_CimPro.sAppState.getBoolean(GROUP, HTML_FLAG, false);

        if (itsLstFlag)
        {
            lstFileChkBox.setSelected(true);
        }

        if (itsPunchFlag)
        {
            punchFileChkBox.setSelected(true);
        }

        if (itsHtmlFlag)
        {
            htmlFileChkBox.setSelected(true);
        }
    }

    public CLastSelectedFiles getLast5Files()
    {
        return itsLast5Files;
    }

    public ArrayList getPostFilters()
    {
        return itsFCDataMgr_Post.getFilterList();
    }

    public CFileChooser getSimpleChooser()
    {
        return itsSimpleChooser;
    }

    public String getSystemDirectory()
    {
        return itsSystemDir;
    }

    /**
     * Starts help setup only once. CSetupHelp also clicks this button itself, and by then
     * isHelpSetup is already true, so that click does not start a second thread.
     */
    public void helpButtonEH()
    {
        if (!isHelpSetup)
        {
            // invoke the Help
            CSetupHelp aHelp = new CSetupHelp(null);

            aHelp.start();

            isHelpSetup = true;
        }
    }

    /**
     * Mirrors the check box into the flag that CcreateFile reads after a run to decide whether to
     * open the HTML output.
     */
    public void htmlFileChkBoxEH()
    {
        if (htmlFileChkBox.isSelected()) itsHtmlFlag = true;
        else itsHtmlFlag = false;
    }

    /**
     * Application start-up after the widgets exist. The order matters: the app-state object before
     * any settings read, the file-to-process object before setConfigTblVariables writes extensions
     * into it, the property item before getInitialSettings fills it, and setupProgrammableButtons
     * before setupTextEditor because the latter reads the config table the former creates.
     */
    private void initializeApp()
    {
        // Created before anything reads AppState_CimPro.sAppState, which getInitialSettings and
        // setInitialSettings use for every saved value.
        new AppState_CimPro(this);

        if (checkLicense())
        {
            itsFileToProcess = new CFileToProcess();
            itsLast5Files = new CLastSelectedFiles();
            // itsBuild is only passed on to the About dialog.
            itsBuild = AppState_CimPro.getVersion();
            setConfigTblVariables(); // read the Runtime Environment Variables
            itsPropItem = new CPropertyItem();
            itsPropItem.setLookAndFeel(itsLAF);
            getInitialSettings(); // read the saved settings

            // Look-and-feel 0 installs a grey bevelled palette into the UIManager defaults; these
            // must be set before setFontsAndColors, whose updateComponentTreeUI call makes
            // existing components pick them up.
            if (itsPropItem.getLookAndFeel() == 0)
            {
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

            setFontsAndColors();
            // Look-and-feel specific colours and borders are applied after the global UI refresh,
            // so that refresh does not overwrite them.
            modifyWorkPanel(); // set colors for work panel for selected Look&Feel

            // Default-directory mode 0 ignores the saved directory and starts in the config-table
            // UNC$SOURCE directory.
            if (itsPropItem.getDefaultDirectory() == 0)
            {
                itsFileToProcess.updateDirectory(Environment.getConfigValue("UNC$SOURCE"));
            }

            // The list model is created here, so every handler that touches itsPostListModel
            // depends on initializeApp having run.
            itsPostListModel = new DefaultListModel();
            postsListBox.setModel(itsPostListModel);
            directoryTxtField.setText(itsFileToProcess.getDirectory());

            // A negative saved X or Y is replaced by 100; for example a saved position of -20, 300
            // opens at 100, 300.
            if (itsStartX < 0)
            {
                itsStartX = 100;
            }

            if (itsStartY < 0)
            {
                itsStartY = 100;
            }

            setLocation(itsStartX, itsStartY);

            // initialize buttons and Components
            enableComponents(false);
            // Reset is only shown while a run is in progress; startProcessEH shows it and
            // CcreateFile hides it again.
            resetButton.setVisible(false);
            setupLast5Files(); // sets up History List
            // Creates itsConfigTbl, which setupTextEditor on the next line reads; swapping these
            // two calls would leave the config table null there.
            setupProgrammableButtons(); // sets up Prog Buttons
            setupTextEditor();
            // Three choosers start in the current directory: a plain one for new files, one driven
            // by the APT filter data and one by the post filter data; the last two get the frame
            // for their own dialogs.
            itsSimpleChooser = new CFileChooser(itsFileToProcess.getDirectory());
            itsFileChooser = new CFileChooser(itsFileToProcess.getDirectory(), itsFCDataMgr_Apt);
            itsFileChooser.setFrame(this);
            itsFileChooserGP = new CFileChooser(itsFileToProcess.getDirectory(), itsFCDataMgr_Post);
            itsFileChooserGP.setFrame(this);

            // The custom file view with CimPro icons is installed for every look-and-feel except
            // 1.
            if (itsLAF != 1)
            {
                CFileView aFV = new CFileView(sIconPath);
                itsSimpleChooser.setFileView(aFV);
                itsFileChooser.setFileView(aFV);
                itsFileChooserGP.setFileView(aFV);
            }

            // Browse stays disabled until an APT or G-Post handler has set a mode for it to act
            // on.
            browseButton.setEnabled(false);
            browseButton.setText("Browse...");

            // Place the correct side of button
            if (itsPropItem.getButtonPanelOnRight())
            {
                // westPanel was already added on the WEST side by jbInit; adding it again to the
                // same container moves it, which is why a side change made later needs a restart.
                mainPanel.add(westPanel, BorderLayout.EAST);
            }
            else
            {
                mainPanel.add(westPanel, BorderLayout.WEST);
            }

            // The help helper is created last; CSetupHelp and the help-owner methods use it.
            itsHelp = new DoHelp(this, AppState_CimPro.sAppState);
        }
        else
        {
            // Without a license the user sees the error and the process ends with status 1.
            String aMsg = "License failure.  Check the CAMSYS directory and/or the config.tbl";
            CMessageBox.errorMessage(this, aMsg, "CimPro");

            System.exit(1);
        }
    }

    /**
     * Loads icon images by file name from sIconPath: 24-pixel images for toolbar and side buttons,
     * 16-pixel ones for menu items. ImageIcon does not throw for a missing file; the component
     * just shows no image.
     */
    private void initializeIcons()
    {
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "MachineIcon24.png"));
        machineListButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "MachineIcon16.png"));
        machineItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon24.png"));
        newButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon16.png"));
        newItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OpenIcon24.png"));
        openButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OpenIcon16.png"));
        openItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HelpIcon24.png"));
        helpButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HelpIcon16.png"));
        cimproItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AboutIcon16.png"));
        aboutItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "info.png"));
        configItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AptIcon24.png"));
        aptTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AptIcon16.png"));
        aptItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "MultiAptIcon24.png"));
        multiAptTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "MultiGPostIcon24.png"));
        multiGPostTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "GPostIcon24.png"));
        gpostTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "GPostIcon16.png"));
        gpostItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "StartIcon24.png"));
        startTB.setIcon(aIcon);
        startProcessButton.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "LstIcon24.png"));
        lstFileTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "LstIcon16.png"));
        lstFileItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "PunchIcon24.png"));
        punchFileTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "PunchIcon16.png"));
        punchFileItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "SourceIcon24.png"));
        sourceFileTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "SourceIcon16.png"));
        sourceFileItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AclIcon24.png"));
        aclFileTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AclIcon16.png"));
        aclFileItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HtmIcon24.png"));
        htmFileTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HtmIcon16.png"));
        htmFileItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OptfileIcon24.png"));
        optionFileTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OptfileIcon16.png"));
        optionFileItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ToolsIcon24.png"));
        configTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ToolsIcon16.png"));
        configItem.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "Plot3DIcon24.png"));
        plotTB.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "Plot3DIcon16.png"));
        plotItem.setIcon(aIcon);

        // Programmable Buttons Icons
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "RedButtonIcon16.png"));
        // The programmable buttons get colour icons in the same order as the colour names used by
        // setupProgrammableButtons: red, blue, green, yellow, black, white, maroon, orange.
        progButton1.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "BlueButtonIcon16.png"));
        progButton2.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "GreenButtonIcon16.png"));
        progButton3.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "YellowButtonIcon16.png"));
        progButton4.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "BlackButtonIcon16.png"));
        progButton5.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "WhiteButtonIcon16.png"));
        progButton6.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "MaroonButtonIcon16.png"));
        progButton7.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OrangeButtonIcon16.png"));
        progButton8.setIcon(aIcon);
    }

    public boolean isDebugMode()
    {
        return isDebug;
    }

    //Component initialization
    private void jbInit()
    {
        //Setting initial size
        this.setSize(725, 530);
        // The 725 by 530 size matches what sizeMenuEH restores.
        this.setState(Frame.NORMAL);

        //Center the Frame
        new CGeneralUtilities();
        // Centering is only provisional: initializeApp later moves the frame to the saved or
        // default position.
        CGeneralUtilities.centerFrame(this);

        // LOCAL Declaration of Layouts needed
        BorderLayout mainPanelLayout = new BorderLayout();

        westPanel.setLayout(verticalFlowLayout1);
        processButtonPanel.setLayout(verticalFlowLayout2);
        otherButtonPanel.setLayout(verticalFlowLayout3);
        viewFileButtonPanel.setLayout(verticalFlowLayout4);

        verticalFlowLayout1.setVgap(5);
        // These gaps override the 10 and 7 given when gridLayout1 was constructed, so the
        // programmable buttons end up 10 pixels apart horizontally and 13 vertically.
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(13);

        verticalFlowLayout2.setHgap(5);
        verticalFlowLayout2.setVgap(5);
        verticalFlowLayout4.setVgap(5);
        verticalFlowLayout3.setVgap(5);
        gpostButton.setHorizontalAlignment(SwingConstants.CENTER);
        aptButton.setHorizontalAlignment(SwingConstants.CENTER);

        // The work panel uses no layout manager, so every child gets an absolute rectangle; moving
        // one control means checking its neighbours' bounds too.
        cadCamLbl.setText("Current CAD/CAM:");
        cadCamLbl.setBounds(new Rectangle(10, 175, 114, 24));

        cadCamTxtField.setEditable(false);
        cadCamTxtField.setBounds(new Rectangle(135, 175, 150, 25));

        //main Panel contains all the secondary panels !
        getContentPane().add(mainPanel);
        // A JFrame content pane uses BorderLayout by default, so mainPanel fills the centre and
        // the toolbar sits on top.
        getContentPane().add(stdToolBar, BorderLayout.NORTH);

        mainPanel.setLayout(mainPanelLayout);
        mainPanel.add(centerPanel, BorderLayout.CENTER);
        // The button panel starts on the left; initializeApp moves it to the right when the saved
        // setting asks for that.
        mainPanel.add(westPanel, BorderLayout.WEST);

        // Initialize the Context-sensitive help popup stack
        itsACSHStack = new Stack();
        // border1 titles the programmable panel, border3 frames the work panel and is replaced for
        // look-and-feel 1, and border4 to border6 title the three groups in the side panel.
        border1 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), "Programmable Buttons"),
                BorderFactory.createEmptyBorder(7, 10, 7, 10));
        border2 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), BorderFactory.createEmptyBorder(12, 7, 4, 7));
        border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                Color.white, Color.white, new Color(115, 114, 105),
                new Color(165, 163, 151));
        border4 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(165, 163, 151)), "Select Process Type"),
                BorderFactory.createEmptyBorder(0, 5, 3, 5));
        border5 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(165, 163, 151)), "Specify File to View"),
                BorderFactory.createEmptyBorder(0, 5, 3, 5));
        border6 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(165, 163, 151)), "Applications"),
                BorderFactory.createEmptyBorder(0, 5, 3, 5));

        processButtonPanel.setBorder(border4);
        viewFileButtonPanel.setBorder(border5);
        otherButtonPanel.setBorder(border6);

        // Toolbar arguments
        Dimension aDim = new Dimension(29, 29);

        // A leading flow layout keeps the toolbar buttons left-aligned at their 29 by 29 preferred
        // size.
        stdToolBar.setBorder(BorderFactory.createLoweredBevelBorder());
        stdToolBar.setLayout(new FlowLayout(FlowLayout.LEADING));

        newButton.setToolTipText("Create a new APT file");
        newButton.setMnemonic(KeyEvent.VK_W);
        newButton.setPreferredSize(aDim);

        openButton.setToolTipText("Open an existing APT file");
        openButton.setMnemonic(KeyEvent.VK_O);
        openButton.setPreferredSize(aDim);

        aptTB.setToolTipText("Process an APT file with APT system");
        aptTB.setPreferredSize(aDim);

        multiAptTB.setToolTipText("Process multiple files with APT system");
        multiAptTB.setPreferredSize(aDim);

        multiGPostTB.setToolTipText("Process multiple files thru G-Post");
        multiGPostTB.setPreferredSize(aDim);
        gpostTB.setToolTipText("Process a CL file thru G-Post");
        gpostTB.setPreferredSize(aDim);

        startTB.setToolTipText("Process a file");
        startTB.setPreferredSize(aDim);

        // View buttons start disabled because no source file has been chosen yet;
        // viewButtonEnabling and enableComponents turn them on later.
        lstFileTB.setEnabled(false);
        lstFileTB.setToolTipText("View the LST file");
        lstFileTB.setPreferredSize(aDim);

        punchFileTB.setEnabled(false);
        punchFileTB.setToolTipText("View the Punch file");
        punchFileTB.setPreferredSize(aDim);

        sourceFileTB.setToolTipText("View the Source file");
        sourceFileTB.setEnabled(false);
        sourceFileTB.setPreferredSize(aDim);

        aclFileTB.setEnabled(false);
        aclFileTB.setToolTipText("View the ACL file");
        aclFileTB.setPreferredSize(aDim);
        htmFileTB.setEnabled(false);
        htmFileTB.setToolTipText("View the HTML file package");
        htmFileTB.setPreferredSize(aDim);
        optionFileTB.setToolTipText(
                "Configure a G-Post via Option File Generator");
        optionFileTB.setPreferredSize(aDim);

        machineListButton.setToolTipText(
                "Select machine/directory location from list");
        machineListButton.setPreferredSize(aDim);

        configTB.setToolTipText("System Settings");
        configTB.setPreferredSize(aDim);
        helpButton.setToolTipText("JCimPro Help");
        helpButton.setMnemonic(KeyEvent.VK_H);
        helpButton.setPreferredSize(aDim);

        plotTB.setToolTipText("Plot ACL file with Wncplot3d");
        plotTB.setPreferredSize(aDim);

        // Toolbar order: file actions, APT actions, G-Post actions, start, view actions,
        // applications, then machine list, settings and help, with separators between groups.
        stdToolBar.add(newButton);
        stdToolBar.add(openButton);
        stdToolBar.addSeparator();
        stdToolBar.add(aptTB);
        stdToolBar.add(multiAptTB);
        stdToolBar.addSeparator();
        stdToolBar.add(gpostTB);
        stdToolBar.add(multiGPostTB);
        stdToolBar.addSeparator();
        stdToolBar.add(startTB);
        stdToolBar.addSeparator();
        stdToolBar.add(lstFileTB);
        stdToolBar.add(punchFileTB);
        stdToolBar.add(sourceFileTB);
        stdToolBar.add(aclFileTB);
        stdToolBar.add(htmFileTB);
        stdToolBar.addSeparator();
        stdToolBar.add(optionFileTB);
        stdToolBar.add(plotTB);
        stdToolBar.addSeparator();
        stdToolBar.add(machineListButton);
        stdToolBar.add(configTB);
        stdToolBar.add(helpButton);

        // end of toolbar Arguments

        // West Panel buttons
        Dimension aButtonDim = new Dimension(152, 28);
        Dimension aButtonDim2 = new Dimension(152, 28);
        optionFileButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        plotButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        gpostButton.setText(GPOST_BUTTON);
        gpostButton.setMnemonic(KeyEvent.VK_G);
        aptButton.setText(APT_BUTTON);
        aptButton.setMnemonic(KeyEvent.VK_A);
        optionFileButton.setText("Configure G-Post");
        lstFileButton.setEnabled(false);
        lstFileButton.setText("View LST File");
        lstFileButton.setMnemonic(KeyEvent.VK_L);
        punchFileButton.setEnabled(false);
        punchFileButton.setText("View Punch File");
        punchFileButton.setMnemonic(KeyEvent.VK_I);
        sourceFileButton.setEnabled(false);
        sourceFileButton.setText("View Source File");
        sourceFileButton.setMnemonic(KeyEvent.VK_S);
        aclFileButton.setText("View ACL File");
        aclFileButton.setMnemonic(KeyEvent.VK_E);
        aclFileButton.setEnabled(false);
        htmFileButton.setText("View HTML File");
        htmFileButton.setMnemonic(KeyEvent.VK_H);
        htmFileButton.setEnabled(false);
        aptButton.setPreferredSize(aButtonDim);
        gpostButton.setPreferredSize(aButtonDim);
        lstFileButton.setPreferredSize(aButtonDim2);
        punchFileButton.setPreferredSize(aButtonDim2);
        sourceFileButton.setPreferredSize(aButtonDim2);
        aclFileButton.setPreferredSize(aButtonDim2);
        htmFileButton.setPreferredSize(aButtonDim2);
        optionFileButton.setPreferredSize(aButtonDim2);
        plotButton.setPreferredSize(aButtonDim2);

        //  Add the Panels to the West Panel
        processButtonPanel.add(gpostButton, null);
        processButtonPanel.add(aptButton, null);
        viewFileButtonPanel.add(lstFileButton, null);
        viewFileButtonPanel.add(punchFileButton, null);
        viewFileButtonPanel.add(sourceFileButton, null);
        viewFileButtonPanel.add(aclFileButton, null);
        viewFileButtonPanel.add(htmFileButton, null);
        otherButtonPanel.add(optionFileButton, null);
        otherButtonPanel.add(plotButton, null);
        // The side panel stacks the three titled groups vertically: process type, files to view,
        // and applications.
        westPanel.add(processButtonPanel, null);
        westPanel.add(viewFileButtonPanel, null);
        westPanel.add(otherButtonPanel, null);

        // Center Panel (contains the workPanel and the ProgButtonPanel)
        centerPanel.setLayout(null);

        // centerPanel uses no layout, so the work panel, programmable panel, start and reset
        // buttons are each placed by their own bounds.
        centerPanel.add(workPanel, null);
        centerPanel.add(progButtonPanel, null);
        centerPanel.add(startProcessButton, null);
        centerPanel.add(resetButton, null);

        // Fill workPanel with Components
        workPanel.add(directoryLbl, null);
        workPanel.add(directoryTxtField, null);
        workPanel.add(sourceFileLbl, null);
        workPanel.add(postsScrollPane, null);
        // The post list sits in the scroll pane viewport so a long list scrolls inside the
        // 60-pixel-high area.
        postsScrollPane.getViewport().add(postsListBox, null);
        workPanel.add(postsSelectedLbl, null);
        workPanel.add(sourceFileTxtField, null);
        workPanel.add(browseButton, null);

        workPanel.add(cadCamLbl, null);

        workPanel.setBorder(border3);
        workPanel.setBounds(new Rectangle(5, 13, 500, 215));
        workPanel.setLayout(null);
        directoryTxtField.setEditable(false);
        postsScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

        sourceFileTxtField.setBounds(new Rectangle(135, 60, 175, 25));
        browseButton.setBounds(new Rectangle(320, 60, 115, 27));
        directoryLbl.setText("Current Directory:");
        directoryLbl.setBounds(new Rectangle(10, 15, 124, 25));

        directoryTxtField.setBounds(new Rectangle(135, 15, 345, 25));

        postsScrollPane.setOpaque(true);
        postsScrollPane.setBounds(new Rectangle(135, 100, 345, 60));
        startProcessButton.setText(PROC);

        startProcessButton.setMnemonic(KeyEvent.VK_P);
        startProcessButton.setEnabled(false);
        // Start stays disabled until a source file is selected.
        startProcessButton.setBounds(new Rectangle(170, 250, 140, 34));

        postsSelectedLbl.setText("Selected Posts:");
        postsSelectedLbl.setBounds(new Rectangle(10, 98, 124, 25));
        sourceFileLbl.setText("Source File:");
        sourceFileLbl.setBounds(new Rectangle(10, 60, 124, 25));

        resetButton.setText("Reset");
        resetButton.setMnemonic(KeyEvent.VK_R);

        resetButton.setForeground(Color.blue);
        // Reset shares the row with Start and stays hidden until a run begins.
        resetButton.setBounds(new Rectangle(325, 250, 130, 34));

        progButtonPanel.setBorder(border1);
        progButtonPanel.setBounds(new Rectangle(5, 312, 500, 108));
        progButtonPanel.setLayout(gridLayout1);
        progButtonPanel.add(progButton1, null);
        progButtonPanel.add(progButton2, null);
        progButtonPanel.add(progButton3, null);
        progButtonPanel.add(progButton4, null);
        progButtonPanel.add(progButton5, null);
        progButtonPanel.add(progButton6, null);
        progButtonPanel.add(progButton7, null);
        progButtonPanel.add(progButton8, null);

        Dimension aButton2Dim = new Dimension(95, 25);
        progButton1.setPreferredSize(aButton2Dim);
        progButton2.setPreferredSize(aButton2Dim);
        progButton3.setPreferredSize(aButton2Dim);
        progButton4.setPreferredSize(aButton2Dim);
        progButton5.setPreferredSize(aButton2Dim);
        progButton6.setPreferredSize(aButton2Dim);
        progButton7.setPreferredSize(aButton2Dim);
        progButton8.setPreferredSize(aButton2Dim);

        // disable Menu Items
        lstFileItem.setEnabled(false);
        // The view menu items start disabled like their button counterparts.
        punchFileItem.setEnabled(false);
        sourceFileItem.setEnabled(false);
        aclFileItem.setEnabled(false);
        htmFileItem.setEnabled(false);
        fileMenu.setText("File");
        fileMenu.setMnemonic((int) 'F');
        JMenuBar1.add(fileMenu);
        newItem.setText("New");
        newItem.setMnemonic((int) 'N');
        fileMenu.add(newItem);
        openItem.setText("Open...");
        openItem.setMnemonic((int) 'O');
        fileMenu.add(openItem);
        fileMenu.addSeparator();
        fileMenu.add(lastFile1);
        fileMenu.add(lastFile2);
        fileMenu.add(lastFile3);
        fileMenu.add(lastFile4);
        fileMenu.add(lastFile5);
        fileMenu.addSeparator();
        exitItem.setText("Exit");
        exitItem.setMnemonic((int) 'X');
        fileMenu.add(exitItem);
        processMenu.setText("Processes");
        processMenu.setMnemonic((int) 'R');
        JMenuBar1.add(processMenu);
        aptItem.setText(APT_BUTTON);

        // accelerators
        gpostItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G,
                InputEvent.CTRL_MASK));
        // Ctrl shortcuts: G for G-Post, O open, N new, A APT, L list, M punch, S source, C ACL and
        // H HTML.
        openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
                InputEvent.CTRL_MASK));
        newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
                InputEvent.CTRL_MASK));
        aptItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
                InputEvent.CTRL_MASK));
        lstFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,
                InputEvent.CTRL_MASK));
        punchFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M,
                InputEvent.CTRL_MASK));
        sourceFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                InputEvent.CTRL_MASK));
        aclFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,
                InputEvent.CTRL_MASK));
        htmFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,
                InputEvent.CTRL_MASK));

        aptItem.setMnemonic((int) 'A');
        processMenu.add(aptItem);
        gpostItem.setText(GPOST_BUTTON);
        gpostItem.setMnemonic((int) 'G');
        processMenu.add(gpostItem);

        viewMenu.setText("View");
        viewMenu.setMnemonic((int) 'V');
        JMenuBar1.add(viewMenu);
        lstFileItem.setText("List File");
        lstFileItem.setMnemonic((int) 'L');
        viewMenu.add(lstFileItem);
        punchFileItem.setText("Punch File");
        punchFileItem.setMnemonic((int) 'P');
        viewMenu.add(punchFileItem);
        sourceFileItem.setText("Source File");
        sourceFileItem.setMnemonic((int) 'S');
        viewMenu.add(sourceFileItem);
        aclFileItem.setText("ACL File");
        aclFileItem.setMnemonic((int) 'C');

        htmFileItem.setText("HTML File");
        htmFileItem.setMnemonic((int) 'H');
        viewMenu.add(aclFileItem);
        viewMenu.add(htmFileItem);
        viewMenu.addSeparator();

        // The three check boxes drive the flags that CcreateFile reads after a run to open LST,
        // punch or HTML output automatically.
        lstFileChkBox.setText("Open LST file after processing");
        viewMenu.add(lstFileChkBox);
        punchFileChkBox.setText("Open Punch file after processing");

        htmlFileChkBox.setText("Open HTML file package after processing");
        viewMenu.add(punchFileChkBox);
        viewMenu.add(htmlFileChkBox);

        utilsItem.setText("Utilities");
        utilsItem.setMnemonic((int) 'U');
        JMenuBar1.add(utilsItem);

        utilsItem.addSeparator();
        fontItem.setText("Change Font");
        utilsItem.add(fontItem);
        sizeItem.setText("Set CimPro to default size");
        utilsItem.add(sizeItem);

        utilsItem.addSeparator();
        configItem.setText("System Settings");
        configItem.setMnemonic((int) 'T');
        utilsItem.add(configItem);
        appItem.setText("Applications");
        JMenuBar1.add(appItem);
        optionFileItem.setText("Configure G-Post (via Option File Generator)");
        optionFileItem.setMnemonic((int) 'O');
        machineItem.setText("Machine List");
        appItem.add(optionFileItem);
        // The Machine List item is placed in the Utilities menu, next to the settings entries, not
        // under Applications.
        utilsItem.add(machineItem);

        appItem.addSeparator();
        plotItem.setText("Plot ACL File");
        appItem.add(plotItem);

        helpMenu.setText("Help");
        helpMenu.setMnemonic((int) 'H');
        JMenuBar1.add(helpMenu);
        cimproItem.setText("CimPro Help");
        helpMenu.add(cimproItem);
        aboutItem.setText("About CimPro");
        aboutItem.setMnemonic((int) 'A');
        helpMenu.add(aboutItem);

        // The CAD/CAM field is added to the work panel last; its bounds were set earlier in this
        // method.
        workPanel.add(cadCamTxtField, null);
    }

    /**
     * Starts the G-Post debugger instead of a normal run. It builds seven arguments from the
     * current file, the first selected post, the CAD type and the machine type, starts the
     * marker-file thread, then launches the debugger through the Java launcher.
     */
    private void launchDebugger()
    {
        int aCadTypeInt = itsFileToProcess.getCadType();
        String aCadType = CNumericUtils.integerToText(aCadTypeInt);
        aCadType = aCadType.trim();

        // Only the first post is debugged, and the post list must not be empty here.
        CPostItem aItem = (CPostItem) itsFileToProcess.getPostList().get(0);
        String aPostName = aItem.getFormattedStyle();
        aPostName = aPostName.trim();
        boolean isLibDir = aItem.isLibraryDir();
        // The library flag is passed as the single letter T or F.
        String aLib = "F";

        if (isLibDir)
        {
            aLib = "T";
        }

        String aDir = itsFileToProcess.getDirectory();
        aDir = aDir.trim();
        String aName = itsFileToProcess.getFilenameAndExt();
        aName = aName.trim();
        int aMachType = itsFileToProcess.getMachineType();
        String aMachine = CNumericUtils.integerToText(aMachType);
        aMachine = aMachine.trim();

        // Argument layout: 0 debugger path, 1 directory, 2 file name, 3 post name, each of 1 to 3
        // with a leading space, then CAD type, machine type and library flag as plain text.
        String[] aArgs = new String[7];
        // concat adds no separator, so the path is only correct when the UNC$SYSTEM value ends
        // with one.
        aArgs[0] = itsSystemDir.concat(DEBUG_EXE);
        aArgs[1] = " " + aDir;
        aArgs[2] = " " + aName;
        aArgs[3] = " " + aPostName;
        aArgs[4] = aCadType;
        aArgs[5] = aMachine;
        aArgs[6] = aLib;

        // ** Initiate thread for asynchronous creation of dummy to monitor
        new CcreateFile();

        // The marker-file thread is started before the launcher so the controls come back once the
        // marker is deleted.
        CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);
        aLauncher.launchAppViaJava(aArgs);
    }

    /**
     * Opens a file in the editor chosen by setupTextEditor: the editor is argument 0 and the file
     * path argument 1.
     */
    public void launchFileViewer(String thePath)
    {
        String[] aArgs = new String[2];
        aArgs[0] = itsEditor;
        aArgs[1] = thePath;
        CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);
        aLauncher.launchAppViaJava(aArgs);
    }

    /**
     * Plots the ACL output that belongs to the current source file. The source must validate; its
     * name is switched to the .acl extension unless it already has it, and the plot program runs
     * only if that ACL file exists, otherwise an error is shown.
     */
    private void launchPlot3DApp()
    {
        String aSrcDir = itsFileToProcess.getDirectory();
        String aSrcFile = itsFileToProcess.getFilenameAndExt();

        if (itsFileToProcess.validateFile())
        {
            // retrieve the file extension
            CManageFilepaths aFileExt = new CManageFilepaths(aSrcFile);
            String aExt = aFileExt.getExtension().toLowerCase();

            // The comparison ignores case because the extension was lower-cased; for example
            // PART.ACL is used unchanged.
            if (aExt.compareTo("acl") != 0)
            {
                // Names containing .ncl anywhere use the NCL-specific renaming; others, such as
                // part.apt, go through changeFileExtension to get the .acl name.
                if (aSrcFile.indexOf(".ncl") < 0)
                {
                    aSrcFile = aFileExt.changeFileExtension(aSrcFile, "acl");
                }
                else
                {
                    aSrcFile = aFileExt.changeFileExtensionNCL(aSrcFile, "acl");
                }
            }

            // Directory and file name are joined with concat, so the directory string must end
            // with a separator.
            File aFile = new File(aSrcDir.concat(aSrcFile));

            if (aFile.exists())
            {
                String[] aArgs = new String[2];
                aArgs[0] = itsPlotPath;
                aArgs[1] = aSrcDir.concat(aSrcFile);

                CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);
                aLauncher.launchAppViaJava(aArgs);
            }
            else
            {
                CMessageBox.errorMessage(this, "The ACL file does not exist.", "CimPro");
            }
        }
    }

    /**
     * Launches the program configured for programmable button 1 to 8. Buttons with parameters on
     * receive seven arguments describing the current file and first post; others receive only the
     * program path. A number outside 1 to 8 leaves the path empty and parameters off.
     */
    private void launchProgButtonApp(int theButton)
    {
        String aExec = "";
        boolean aParams = false;

        switch (theButton)
        {
        // get exec path from programmable button info item
        case 1:
            aExec = itsButton1Info.getPath();
            aParams = itsButton1Info.isParams();

            break;

        case 2:
            aExec = itsButton2Info.getPath();
            aParams = itsButton2Info.isParams();

            break;

        case 3:
            aExec = itsButton3Info.getPath();
            aParams = itsButton3Info.isParams();

            break;

        case 4:
            aExec = itsButton4Info.getPath();
            aParams = itsButton4Info.isParams();

            break;

        case 5:
            aExec = itsButton5Info.getPath();
            aParams = itsButton5Info.isParams();

            break;

        case 6:
            aExec = itsButton6Info.getPath();
            aParams = itsButton6Info.isParams();

            break;

        case 7:
            aExec = itsButton7Info.getPath();
            aParams = itsButton7Info.isParams();

            break;

        case 8:
            aExec = itsButton8Info.getPath();
            aParams = itsButton8Info.isParams();

            break;

        default:
            break;
        }

        String[] aArgs;

        // With parameters on the arguments are: program, full path, directory, file name,
        // extension, post base name and post number.
        if (aParams)
        {
            aArgs = new String[7];
            aArgs[0] = aExec;
            aArgs[1] = itsFileToProcess.getPath();
            aArgs[2] = itsFileToProcess.getDirectory();
            aArgs[3] = itsFileToProcess.getFilename();
            aArgs[4] = itsFileToProcess.getExtension();

            // APT runs have no real post, so both post fields are empty strings.
            if (isApt)
            {
                aArgs[5] = "";
                aArgs[6] = "";
            }
            else
            {
                try
                {
                    // In G-Post mode the first post list entry supplies base name and number; an
                    // empty list throws, and the catch leaves both fields empty.
                    CPostItem aItem = (CPostItem) itsPostListModel.get(0);
                    aArgs[5] = aItem.getBaseName();
                    aArgs[6] = aItem.getPostNbr();
                }
                catch (Exception e)
                {
                    aArgs[5] = "";
                    aArgs[6] = "";
                }
            }
        }
        else
        {
            aArgs = new String[1];
            aArgs[0] = aExec;
        }

        CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);
        aLauncher.launchAppViaJava(aArgs);
    }

    public void lstFileChkBoxEH()
    {
        if (lstFileChkBox.isSelected()) itsLstFlag = true;
        else itsLstFlag = false;
    }

    /**
     * Shows the machine picker and, when a machine is chosen, moves the current directory to the
     * path belonging to it. setMachine is the only setter of itsMachine, and this method reads it
     * after the picker.
     */
    public void machineListEH()
    {
        // Pop up a list of known Machines
        itsMachine = null;

        // itsMachine was cleared just before, so a result from an earlier pick is not reused; the
        // picker receives the config-table flag.
        CPickMachine aDialog = new CPickMachine(this, itsReadConfigTbl);

        // The value cancelm marks a cancelled pick; only other values show the modal dialog and go
        // on.
        if (itsMachine.compareTo("cancelm") != 0)
        {
            aDialog.setModal(true);
            aDialog.setVisible(true);

            if (itsMachine != null)
            {
                // When the picker reads the config table, the config values are reloaded because
                // the choice may change them.
                if (itsReadConfigTbl) setConfigTblVariables(); // update Config table Info

                // StringTokenizer treats both the space and the equals sign as separators, so an
                // entry like NAME = /machines/m1 yields NAME and then /machines/m1; only text up
                // to the next space or equals sign becomes the path.
                StringTokenizer aToken = new StringTokenizer(itsMachine, " = ");

                try
                {
                    aToken.nextToken(); // remove label
                    itsFileToProcess.updateFilePath(aToken.nextToken(),
                                                    true);
                    directoryTxtField.setText(itsFileToProcess.getDirectory());
                }
                catch (Exception e)
                {;}
            } // end if null itsMachine
        }
    }

    /**
     * Adjusts the work panel for the chosen look-and-feel: 0 greys the panel and its fields, 1
     * gives it a dark blue bevel border, and any other value makes the post list transparent.
     */
    private void modifyWorkPanel()
    {
        if (itsPropItem.getLookAndFeel() == 0)
        {
            workPanel.setBackground(new Color(200, 200, 205));

            Color aGray = new Color(220, 220, 220);
            browseButton.setBackground(aGray);
            directoryTxtField.setBackground(aGray);
            cadCamTxtField.setBackground(aGray);
            postsListBox.setBackground(aGray);
        }
        else if (itsPropItem.getLookAndFeel() == 1)
        {
            Color aColor = new Color(30, 30, 130);
            border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                    Color.white, Color.white, aColor, aColor);
            workPanel.setBorder(border3);
        }
        else
        {
            postsListBox.setOpaque(false);
        }
    }

    /**
     * The multi-file flag is set only after processMultiAptFiles returns; from then on the
     * executable extension is stripped and punch viewing shows every processed file.
     */
    public void multiAptButtonEH()
    {
        processMultiAptFiles();
        itsMultiFile = true;
    }

    /**
     * Builds the path by plain concatenation of the directory field and the given text, so it
     * relies on the directory text ending with a separator; it passes false where dialog
     * selections pass true.
     */
    public void onDynaTextChange(CDynaText theDynaText, String theStr)
    {
        itsFileToProcess.updateFilePath(directoryTxtField.getText() + theStr,
                                        false);
    }

    /**
     * Shows the native AWT file dialog in the current directory and returns the chosen file, or
     * null on cancel. Without a filter the initial pattern comes from the first base extension,
     * for example *.apt.
     */
    private File openWindowsFileDialog(String theTitle, String[] theFilter,
                                       int theDialogType)
    {
        File aFile = null;
        CMyFileDialog aDialog = new CMyFileDialog(this, theTitle, theDialogType);

        if (theFilter == null)
        {
            aDialog.setFile("*." + itsFileToProcess.getBaseExt().get(0));
        }
        else
        {
            aDialog.setFile(theFilter[0]);
        }

        aDialog.setDirectory(itsFileToProcess.getDirectory());
        aDialog.show();

        // AWT FileDialog reports a null directory on cancel, the only case that returns null;
        // otherwise directory and file name are joined directly.
        String aPath = aDialog.getDirectory();

        if (aPath != null)
        {
            aPath = aPath + aDialog.getFile();
            aFile = new File(aPath);
        }

        return aFile;
    }

    public void plot3DButtonEH()
    {
        // Plot3D
        launchPlot3DApp();
    }

    /**
     * Starts the APT or G-Post executable for the current file. It first starts the marker-file
     * thread, then for APT blanks the post argument and forces CAD type 0, and in multi-file mode
     * strips the executable's extension before handing everything to CApplicationLauncher.
     */
    private void processAptOrGPost(String theExec, String[] theArgs)
    {
        // ** Initiate thread for asynchronous creation of dummy to monitor
        new CcreateFile();

        // For APT the post array holds only the placeholder label from startProcessEH, so element
        // 0 is blanked and never reaches the launcher.
        if (isApt)
        {
            theArgs[0] = "";
            itsFileToProcess.setCadType(0);
        }

        String aExec = theExec;

        // Four characters are removed from the end, matching a dot and a three-letter extension:
        // /sys/Wuncapt.exe becomes /sys/Wuncapt.
        if (itsMultiFile)
        {
            // drop the 4-character extension of the executable
            aExec = theExec.substring(0, theExec.length() - 4);
        }

        // The launcher receives the program, source path, library directory, posts, CAD type and
        // multi-file flag.
        new CApplicationLauncher(aExec, itsFileToProcess.getPath(),
                                 itsLibraryDir, theArgs,
                                 itsFileToProcess.getCadType(), itsMultiFile, false, this);
    }

    /**
     * Sets up an APT run over several files: clears posts, switches to APT mode with the APT
     * executable, shows the modal multi-file dialog that fills itsFileToProcess, then shows the
     * placeholder post and enables start and view controls.
     */
    private void processMultiAptFiles()
    {
        itsPostListModel.clear();
        itsFileToProcess.clearPostList(); // Clear the Post list
        ArrayList aAptExt = new ArrayList(3);
        aAptExt.add(itsAptExt);
        itsFileToProcess.setBaseExt(aAptExt);
        isApt = true;
        itsFunc = 0;

        // set the APT executable in the file definition object
        itsFileToProcess.setExecutable(WIN_APT);

        String aFilter;

        // Default filter 0 opens the dialog on que files; any other value uses the configured APT
        // extension in lower case, for example apt.
        if (itsPropItem.getDefaultFilter() == 0)
          aFilter = "que";
        else
          aFilter = itsAptExt.toLowerCase();

        itsFCDataMgr_Apt.getDefaultFilter();

        CMultiFileDialog aDialog = new CMultiFileDialog(this, itsFileToProcess,
                                                        aFilter);
        aDialog.setModal(true);
        aDialog.setVisible(true);

        sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
        directoryTxtField.setText(itsFileToProcess.getDirectory());
        // The APT placeholder is added after the dialog so the first post list entry shown is the
        // placeholder.
        itsFileToProcess.addPostToList(APT_POST);
        itsPostListModel.clear();
        itsPostListModel.addElement(itsFileToProcess.getPostList().get(0));
        enableComponents(true);
        viewButtonEnabling();
        workPanel.updateUI();
    }

    public void prog1ButtonEH()
    {
        launchProgButtonApp(1);
    }

    public void prog2ButtonEH()
    {
        launchProgButtonApp(2);
    }

    public void prog3ButtonEH()
    {
        launchProgButtonApp(3);
    }

    public void prog4ButtonEH()
    {
        launchProgButtonApp(4);
    }

    public void prog5ButtonEH()
    {
        launchProgButtonApp(5);
    }

    public void prog6ButtonEH()
    {
        launchProgButtonApp(6);
    }

    public void prog7ButtonEH()
    {
        launchProgButtonApp(7);
    }

    public void prog8ButtonEH()
    {
        launchProgButtonApp(8);
    }

    public void punchFileChkBoxEH()
    {
        if (punchFileChkBox.isSelected()) itsPunchFlag = true;
        else itsPunchFlag = false;
    }

    /**
     * Reads a queue file and returns its lines in order, one entry per line. A null path means the
     * current source file. Any read failure, including a file that does not exist, returns null
     * instead of a partial list, so callers must check for null.
     */
    private ArrayList readQueFile(String thePath)
    {
        ArrayList aFileList = new ArrayList(7);

        try
        {
            String aPath;

            if (thePath == null)
            {
                aPath = itsFileToProcess.getPath();
            }
            else
            {
                aPath = thePath;
            }

            // create new reader
            BufferedReader queReader = new BufferedReader(new FileReader(aPath));
            String aLine = queReader.readLine();

            // collect every line of the queue file
            while (aLine != null)
            {
                aFileList.add(aLine);
                aLine = queReader.readLine();
            }

            // close reader
            queReader.close();
        }
        catch (Exception e)
        {
            aFileList = null;
        }

        return aFileList;
    }

    /**
     * Entry point for other classes; it behaves exactly like readQueFile.
     */
    public ArrayList readQueFilePublic(String thePath)
    {
        return readQueFile(thePath);
    }

    /**
     * Wires every control to its handler. Named handlers go through CEventHandler, which finds a
     * public no-argument method by name at click time, so renaming one of those methods or making
     * it non-public breaks the control only at runtime, with a printed stack trace.
     */
    private void registerListeners()
    {
        // Register actionlisteners
        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);
        SymAction lSymAction = new SymAction(); // Just for Standard action events
        exitItem.addActionListener(lSymAction);
        cimproItem.addActionListener(lSymAction);

        aboutItem.addActionListener(new CAboutEH());
        COpenEH aOpenEH = new COpenEH();
        openItem.addActionListener(aOpenEH);
        openButton.addActionListener(aOpenEH);
        CNewEH        aNewEH = new CNewEH();
        newItem.addActionListener(aNewEH);
        newButton.addActionListener(aNewEH);

        // Each recent-file item gets its own Clast5EH, which takes the path from the item's text.
        lastFile1.addActionListener(new Clast5EH());
        lastFile2.addActionListener(new Clast5EH());
        lastFile3.addActionListener(new Clast5EH());
        lastFile4.addActionListener(new Clast5EH());
        lastFile5.addActionListener(new Clast5EH());

        // The option-file button, menu item and toolbar button share one listener instance.
        COptFileGenEH aOfgEH = new COptFileGenEH(); // hook all the same
        optionFileButton.addActionListener(aOfgEH);
        optionFileItem.addActionListener(aOfgEH);
        optionFileTB.addActionListener(aOfgEH);
        lstFileButton.addActionListener(new CEventHandler(this,
                "viewLstFileEH"));
        punchFileButton.addActionListener(new CEventHandler(this,
                "viewPunchMenuEH"));
        sourceFileButton.addActionListener(new CEventHandler(this,
                "viewSourceMenuEH"));
        aclFileButton.addActionListener(new CEventHandler(this,
                "viewAclMenuEH"));
        htmFileButton.addActionListener(new CEventHandler(this,
                "viewHtmMenuEH"));

        lstFileTB.addActionListener(new CEventHandler(this, "viewLstFileEH"));
        punchFileTB.addActionListener(new CEventHandler(this,
                "viewPunchMenuEH"));
        sourceFileTB.addActionListener(new CEventHandler(this,
                "viewSourceMenuEH"));
        aclFileTB.addActionListener(new CEventHandler(this, "viewAclMenuEH"));
        htmFileTB.addActionListener(new CEventHandler(this, "viewHtmMenuEH"));

        lstFileItem.addActionListener(new CEventHandler(this, "viewLstFileEH"));
        punchFileItem.addActionListener(new CEventHandler(this,
                "viewPunchMenuEH"));
        sourceFileItem.addActionListener(new CEventHandler(this,
                "viewSourceMenuEH"));
        aclFileItem.addActionListener(new CEventHandler(this, "viewAclMenuEH"));
        htmFileItem.addActionListener(new CEventHandler(this, "viewHtmMenuEH"));
        lstFileChkBox.addActionListener(new CEventHandler(this,
                "lstFileChkBoxEH"));
        punchFileChkBox.addActionListener(new CEventHandler(this,
                "punchFileChkBoxEH"));
        htmlFileChkBox.addActionListener(new CEventHandler(this,
                "htmlFileChkBoxEH"));
        multiAptTB.addActionListener(new CEventHandler(this, "multiAptButtonEH"));
        browseButton.addActionListener(new CEventHandler(this, "browseButtonEH"));
        startProcessButton.addActionListener(new CEventHandler(this, "startProcessEH"));
        resetButton.addActionListener(new CEventHandler(this, "resetProcessEH"));
        startTB.addActionListener(new CEventHandler(this, "startProcessEH"));

        CAptEH aAptEH = new CAptEH(); // hook all the same
        aptButton.addActionListener(aAptEH);
        aptItem.addActionListener(aAptEH);
        aptTB.addActionListener(aAptEH);

        CGPostEH aEH = new CGPostEH(); // hook all the same
        gpostItem.addActionListener(aEH);
        gpostButton.addActionListener(aEH);
        gpostTB.addActionListener(aEH);
        // The multi-file G-Post button shares CGPostEH; the handler compares the event source with
        // multiGPostTB to choose multi-file mode.
        multiGPostTB.addActionListener(aEH);
        helpButton.addActionListener(new CEventHandler(this, "helpButtonEH"));
        plotButton.addActionListener(new CEventHandler(this, "plot3DButtonEH"));
        plotTB.addActionListener(new CEventHandler(this, "plot3DButtonEH"));
        plotItem.addActionListener(new CEventHandler(this, "plot3DButtonEH"));
        progButton1.addActionListener(new CEventHandler(this, "prog1ButtonEH"));
        progButton2.addActionListener(new CEventHandler(this, "prog2ButtonEH"));
        progButton3.addActionListener(new CEventHandler(this, "prog3ButtonEH"));
        progButton4.addActionListener(new CEventHandler(this, "prog4ButtonEH"));
        progButton5.addActionListener(new CEventHandler(this, "prog5ButtonEH"));
        progButton6.addActionListener(new CEventHandler(this, "prog6ButtonEH"));
        progButton7.addActionListener(new CEventHandler(this, "prog7ButtonEH"));
        progButton8.addActionListener(new CEventHandler(this, "prog8ButtonEH"));
        configTB.addActionListener(new CEventHandler(this, "configButtonEH"));
        configItem.addActionListener(new CEventHandler(this, "configButtonEH"));
        fontItem.addActionListener(new CEventHandler(this, "fontMenuEH"));
        sizeItem.addActionListener(new CEventHandler(this, "sizeMenuEH"));
        machineListButton.addActionListener(new CEventHandler(this,
                "machineListEH"));
        machineItem.addActionListener(new CEventHandler(this, "machineListEH"));
        // Key listener on the source field: Enter starts a run, other keys update the file name.
        sourceFileTxtField.addKeyListener(new CSourceFileTxtFieldEH());
    }

    /**
     * Deleting the marker file ends the polling loop in CcreateFile, which then re-enables the
     * controls; with no marker assigned yet nothing happens.
     */
    public void resetProcessEH()
    {
        if (itsDummyFile != null)
        {
            itsDummyFile.delete();
        }
    }

    /**
     * Reads library, system directory, punch extension, sleep interval and APT extension from the
     * config table, then sets the current and base extensions of itsFileToProcess, which must
     * therefore already exist.
     */
    private void setConfigTblVariables()
    {
        // read the Environment Variables & assign
        itsLibraryDir = Environment.getConfigValue("UNC$LIBRARY");
        itsSystemDir = Environment.getConfigValue("UNC$SYSTEM");
        itsSpecPunchExt = Environment.getConfigValue(PUNCH_EXT);
        // Any interval below 101 ms becomes 200 ms: a SLEEP of 50 yields 200, while 150 is kept.
        // This is the CcreateFile polling period.
        itsSleep = CNumericUtils.textToInteger(Environment.getConfigValue(SLEEP));

        // enforce a minimum polling interval
        if (itsSleep < (1 + 100)) itsSleep = 200;

        // Retrieve the APT_EXT from the config table
        itsAptExt = Environment.getConfigValue(APT_EXT);

        // An absent or empty APT_EXT falls back to apt.
        if (itsAptExt == null || itsAptExt.compareTo("") == 0)
        {
            itsAptExt = "apt";
        }
        else
        {
            itsAptExt = Environment.getConfigValue(APT_EXT);
        }

        // The extension becomes both the current extension and the single base extension used for
        // the native dialog pattern.
        itsFileToProcess.setCurExt(itsAptExt);
        ArrayList aAptExt = new ArrayList(3);
        aAptExt.add(itsAptExt);
        itsFileToProcess.setBaseExt(aAptExt);
    }

    public void setDebugMode(boolean theVal)
    {
        isDebug = theVal;
    }

    /**
     * Routes help for a modal dialog through DoHelp; unsetDialogAsHelpOwner reverses it.
     */
    public void setDialogAsHelpOwner(JDialog theDialog)
    {
        itsHelp.setDialogAsHelpOwner(theDialog);
    }

    /**
     * Applies the chosen font name and size, always in plain style, to the UIManager defaults for
     * menus, labels, buttons, fields and borders, sets the CWidgetProperties fonts and colours,
     * and refreshes this window.
     */
    private void setFontsAndColors()
    {
        Font aFont = new java.awt.Font(itsFontName, 0, itsFontSize);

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

        // CWidgetProperties gets the same font plus black text, a white data background and a
        // light-blue highlight; CUpdateWidgets then applies them to the widgets in this frame.
        CWidgetProperties.setFontSize(itsFontSize);
        CWidgetProperties.setFontType(itsFontName);
        CWidgetProperties.setFontStyle(itsFontStyle);
        CWidgetProperties.setForeColor(Color.black);
        CWidgetProperties.setDataForeColor(Color.black);
        CWidgetProperties.setDataBackColor(Color.white);
        CWidgetProperties.setHighlightColor(new Color(155, 155, 255));
        CWidgetProperties.setHighlightTextColor(Color.white);

        CUpdateWidgets aUpdate = new CUpdateWidgets();
        aUpdate.updateColorsFonts(this);

        try
        {
            // updateComponentTreeUI makes existing components reload their UI defaults; a
            // NullPointerException during it is ignored.
            SwingUtilities.updateComponentTreeUI(this);
        }
        catch (NullPointerException e)
        {;}
    }

    /**
     * Writes every persisted setting under the CCimProFrame group and saves the state file. It
     * mirrors getInitialSettings key by key and also writes the version and look-and-feel.
     */
    private void setInitialSettings()
    {
        AppState_CimPro.sAppState.putString(GROUP, VERSION, CURRENT_VER); // Current version
        // getLocationOnScreen requires the frame to be showing; both callers run while the window
        // is still visible.
        Point aLocation = this.getLocationOnScreen();
        AppState_CimPro.sAppState.putInteger(GROUP, POSX, aLocation.x); // FrameX
        AppState_CimPro.sAppState.putInteger(GROUP, POSY, aLocation.y); // FrameY
        AppState_CimPro.sAppState.putString(GROUP, FONT, itsFontName); // FontType
        AppState_CimPro.sAppState.putInteger(GROUP, FONT_SIZE, itsFontSize); // FontSize
        AppState_CimPro.sAppState.putInteger(GROUP, FILE_DIALOG,
                                     itsPropItem.getFileDialogType()); // File Dialog
        AppState_CimPro.sAppState.putInteger(GROUP, DEFAULT_FLT_M,
                                     itsPropItem.getDefaultFilter()); // Default filter
        // Multi-file mode is always saved as false, and getInitialSettings reads it without using
        // it.
        AppState_CimPro.sAppState.putBoolean(GROUP, MULTI_FILE, false); // not Multi
        AppState_CimPro.sAppState.putInteger(GROUP, OPTFILE, itsPropItem.getOptFileGenMode());
        AppState_CimPro.sAppState.putInteger(GROUP, INITIAL_DIR,
                                     itsPropItem.getDefaultDirectory()); // Initial directory
        AppState_CimPro.sAppState.putBoolean(GROUP, BUTTON_LOC,
                                     itsPropItem.getButtonPanelOnRight()); // right side?
        AppState_CimPro.sAppState.putBoolean(GROUP, CONFIG_TBL, itsReadConfigTbl); // Read Config Table?
        AppState_CimPro.sAppState.putInteger(GROUP, TREE_DIR,
                                     itsPropItem.getDirectoryTree()); // Open Dir Tree
        AppState_CimPro.sAppState.putInteger(GROUP, CAD_INDEX,
                                     itsFileToProcess.getCadType()); // Default Preprocessor
        AppState_CimPro.sAppState.putInteger(GROUP, MACHTYPE,
                                     itsFileToProcess.getMachineType()); // Machine type
        AppState_CimPro.sAppState.putString(GROUP, DEFAULT_DIR,
                                    itsFileToProcess.getDirectory()); // Initial Directory

        // write Last Files out
        try
        {
            // Recent files are written from the fifth down to the first; an index the list does
            // not have throws, and the catch stores an empty string in that slot.
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE5,
                                        itsLast5Files.get(4).toString());
        }
        catch (Exception e)
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE5, "");
        }

        try
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE4,
                                        itsLast5Files.get(3).toString());
        }
        catch (Exception e)
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE4, "");
        }

        try
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE3,
                                        itsLast5Files.get(2).toString());
        }
        catch (Exception e)
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE3, "");
        }

        try
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE2,
                                        itsLast5Files.get(1).toString());
        }
        catch (Exception e)
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE2, "");
        }

        try
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE1,
                                        itsLast5Files.get(0).toString());
        }
        catch (Exception e)
        {
            AppState_CimPro.sAppState.putString(GROUP, LASTFILE1, "");
        }

        String aAptDefault = itsFCDataMgr_Apt.getDefaultFilter();
        String aPostDefault = itsFCDataMgr_Post.getDefaultFilter();
        AppState_CimPro.sAppState.putString(GROUP, DEFAULT_FLT_A, aAptDefault);
        AppState_CimPro.sAppState.putString(GROUP, DEFAULT_FLT_P, aPostDefault);

        ArrayList aAptList = itsFCDataMgr_Apt.getFilterList();
        int aAptSize = aAptList.size();
        // The count is written before the numbered entries so getInitialSettings reads exactly
        // that many: three filters write FilterNbr 3 and Filter0 to Filter2.
        AppState_CimPro.sAppState.putInteger(GROUP, FILTER_NBR, aAptSize);

        for (int i = 0; i < aAptSize; i++)
        {
            AppState_CimPro.sAppState.putString(GROUP, FILTER + i,
                                        (String) aAptList.get(i));
        }

        ArrayList aPostList = itsFCDataMgr_Post.getFilterList();
        int aPostSize = aPostList.size();
        AppState_CimPro.sAppState.putInteger(GROUP, FILTER_NBR_P, aPostSize);

        for (int i = 0; i < aPostSize; i++)
        {
            AppState_CimPro.sAppState.putString(GROUP, FILTER_P + i,
                                        (String) aPostList.get(i));
        }

        AppState_CimPro.sAppState.putBoolean(GROUP, LST_FLAG, itsLstFlag); // open LST flag
        AppState_CimPro.sAppState.putBoolean(GROUP, PUNCH_FLAG, itsPunchFlag); // open punch flag
        AppState_CimPro.sAppState.putBoolean(GROUP, HTML_FLAG, itsHtmlFlag);
        // The look-and-feel is saved here, but getInitialSettings does not read it; the frame
        // takes its look-and-feel from the constructor argument.
        AppState_CimPro.sAppState.putInteger(GROUP, LOOKFEEL,
                                     itsPropItem.getLookAndFeel());
        // Nothing reaches the file until saveState is called.
        AppState_CimPro.sAppState.saveState(); // save settings to file
    }

    /**
     * Only setter of itsMachine, which machineListEH reads after the picker dialog.
     */
    public void setMachine(String theStr)
    {
        itsMachine = theStr;
    }

    /**
     * Sets the default filter that processMultiAptFiles maps to que for 0 or the APT extension
     * otherwise.
     */
    public void setMultiFileFilter(int theVal)
    {
        itsPropItem.setDefaultFilter(theVal);
    }

    public void setReadConfigTbl(boolean theVal)
    {
        itsReadConfigTbl = theVal;
    }

    /**
     * Like helpButtonEH but with a chosen topic; a null topic shows the default topic, and only
     * the first setup call in a session starts the thread.
     */
    void setupHelp(String theTopic)
    {
        if (!isHelpSetup)
        {
            // invoke the Help
            CSetupHelp aHelp = new CSetupHelp(theTopic);

            aHelp.start();

            isHelpSetup = true;
        }
    }

    /**
     * Copies recent-file paths into the File menu items by deliberate fall-through: a list of 3
     * sets items 3, 2 and 1. Sizes 0 or above 5 change nothing, and items beyond the list size
     * keep their previous text.
     */
    private void setupLast5Files()
    {
        switch (itsLast5Files.size())
        {
        case 5:
            lastFile5.setText(itsLast5Files.get(4).toString());
        case 4:
            lastFile4.setText(itsLast5Files.get(3).toString());
        case 3:
            lastFile3.setText(itsLast5Files.get(2).toString());
        case 2:
            lastFile2.setText(itsLast5Files.get(1).toString());
        case 1:
            lastFile1.setText(itsLast5Files.get(0).toString());
            break;
        default:
            break;
        }
    }

    /**
     * Reloads the config table and configures the plot path and all eight programmable buttons.
     * Each button reads label, tooltip, program and parameter keys named after its colour, with
     * the colour name, an empty program and 0 as defaults, and is enabled only if its CProgButton
     * reports valid.
     */
    private void setupProgrammableButtons()
    {
        // fill config table
        itsConfigTbl = new CConfigTblFile(this);

        plotButton.setText("Plot ACL File");
        // The plot program comes from the PLOT key, defaulting to WNCPlot3D.exe joined to the
        // system directory.
        itsPlotPath = itsConfigTbl.getConfigItemValue("PLOT",
                itsSystemDir.concat(
                        PLOT3D_EXE));
        itsButton1Info = new CProgButton("Red"); // create new Button Info
        itsButton1Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_RED",
                "Red")); // lbl
        itsButton1Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_RED",
                "Red")); // tooltip
        itsButton1Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_RED",
                "")); // path
        itsButton1Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_RED",
                "0")); // arg
        progButton1.setText(itsButton1Info.getLabel());
        progButton1.setToolTipText(itsButton1Info.getTooltip());

        if (itsButton1Info.isValid())
        {
            progButton1.setEnabled(true);
        }
        else
        {
            progButton1.setEnabled(false);
        }

        itsButton2Info = new CProgButton("Blue"); // create new Button Info
        itsButton2Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_BLUE",
                "Blue"));
        itsButton2Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_BLUE",
                "Blue"));
        itsButton2Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_BLUE",
                ""));
        itsButton2Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_BLUE",
                "0"));
        progButton2.setText(itsButton2Info.getLabel());
        progButton2.setToolTipText(itsButton2Info.getTooltip());

        if (itsButton2Info.isValid())
        {
            progButton2.setEnabled(true);
        }
        else
        {
            progButton2.setEnabled(false);
        }

        itsButton3Info = new CProgButton("Green"); // create new Button Info
        itsButton3Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_GREEN",
                "Green"));
        itsButton3Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_GREEN",
                "Green"));
        itsButton3Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_GREEN",
                ""));
        itsButton3Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_GREEN",
                "0"));
        progButton3.setText(itsButton3Info.getLabel());
        progButton3.setToolTipText(itsButton3Info.getTooltip());

        if (itsButton3Info.isValid())
        {
            progButton3.setEnabled(true);
        }
        else
        {
            progButton3.setEnabled(false);
        }

        itsButton4Info = new CProgButton("Yellow"); // create new Button Info
        itsButton4Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_YELLOW",
                "Yellow"));
        itsButton4Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_YELLOW",
                "Yellow"));
        itsButton4Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_YELLOW",
                ""));
        itsButton4Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_YELLOW",
                "0"));
        progButton4.setText(itsButton4Info.getLabel());
        progButton4.setToolTipText(itsButton4Info.getTooltip());

        if (itsButton4Info.isValid())
        {
            progButton4.setEnabled(true);
        }
        else
        {
            progButton4.setEnabled(false);
        }

        itsButton5Info = new CProgButton("Black"); // create new Button Info
        itsButton5Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_BLACK",
                "Black"));
        itsButton5Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_BLACK",
                "Black"));
        itsButton5Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_BLACK",
                ""));
        itsButton5Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_BLACK",
                "0"));
        progButton5.setText(itsButton5Info.getLabel());
        progButton5.setToolTipText(itsButton5Info.getTooltip());

        if (itsButton5Info.isValid())
        {
            progButton5.setEnabled(true);
        }
        else
        {
            progButton5.setEnabled(false);
        }

        itsButton6Info = new CProgButton("White"); // create new Button Info
        itsButton6Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_WHITE",
                "White"));
        itsButton6Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_WHITE",
                "White"));
        itsButton6Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_WHITE",
                ""));
        itsButton6Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_WHITE",
                "0"));
        progButton6.setText(itsButton6Info.getLabel());
        progButton6.setToolTipText(itsButton6Info.getTooltip());

        if (itsButton6Info.isValid())
        {
            progButton6.setEnabled(true);
        }
        else
        {
            progButton6.setEnabled(false);
        }

        itsButton7Info = new CProgButton("Maroon"); // create new Button Info
        itsButton7Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_MAROON",
                "Maroon"));
        itsButton7Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_MAROON",
                "Maroon"));
        itsButton7Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_MAROON",
                ""));
        itsButton7Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_MAROON",
                "0"));
        progButton7.setText(itsButton7Info.getLabel());
        progButton7.setToolTipText(itsButton7Info.getTooltip());

        if (itsButton7Info.isValid())
        {
            progButton7.setEnabled(true);
        }
        else
        {
            progButton7.setEnabled(false);
        }

        itsButton8Info = new CProgButton("Orange"); // create new Button Info
        itsButton8Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_ORANGE",
                "Orange"));
        itsButton8Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_ORANGE",
                "Orange"));
        itsButton8Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_ORANGE",
                ""));
        itsButton8Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_ORANGE",
                "0"));
        progButton8.setText(itsButton8Info.getLabel());
        progButton8.setToolTipText(itsButton8Info.getTooltip());

        if (itsButton8Info.isValid())
        {
            progButton8.setEnabled(true);
        }
        else
        {
            progButton8.setEnabled(false);
        }
    }

    /**
     * Picks the editor from the EDITOR key, then EDITOR_EXE, then notepad.exe. The browser setting
     * has no fallback and may stay null.
     */
    private void setupTextEditor()
    {
        itsEditor = itsConfigTbl.getConfigItemValue(EDITOR2, null);

        if (itsEditor == null)
        {
            itsEditor = itsConfigTbl.getConfigItemValue(EDITOR, null);

            if (itsEditor == null)
            {
                itsEditor = "notepad.exe";
            }
        }

        itsBrowser = itsConfigTbl.getConfigItemValue("BROWSER", null);
    }

    /**
     * Restores the default bounds and reruns initializeApp, which checks the license again,
     * recreates the file and history objects from saved settings and moves the frame to the saved
     * position, so the final location may differ from 100, 100.
     */
    public void sizeMenuEH()
    {
        this.setBounds(100, 100, 725, 530);
        initializeApp();
    }

    /**
     * Turns the process, application and programmable controls on or off together; startProcessEH
     * disables them for a run and CcreateFile re-enables them.
     */
    private void startButtonEnabling(boolean isEnabled)
    {
        optionFileButton.setEnabled(isEnabled);
        optionFileTB.setEnabled(isEnabled);
        optionFileItem.setEnabled(isEnabled);

        plotButton.setEnabled(isEnabled);
        plotTB.setEnabled(isEnabled);
        progButton1.setEnabled(isEnabled);
        progButton2.setEnabled(isEnabled);
        progButton3.setEnabled(isEnabled);
        progButton4.setEnabled(isEnabled);
        progButton5.setEnabled(isEnabled);
        progButton6.setEnabled(isEnabled);
        progButton7.setEnabled(isEnabled);
        progButton8.setEnabled(isEnabled);
        startProcessButton.setEnabled(isEnabled);
        startTB.setEnabled(isEnabled);

        aptButton.setEnabled(isEnabled);
        aptTB.setEnabled(isEnabled);
        aptItem.setEnabled(isEnabled);
        gpostButton.setEnabled(isEnabled);
        gpostTB.setEnabled(isEnabled);
        gpostItem.setEnabled(isEnabled);
        multiAptTB.setEnabled(isEnabled);
        multiGPostTB.setEnabled(isEnabled);
    }

    /**
     * Start handler. It refuses a G-Post run without posts and any run whose source file does not
     * validate; otherwise it shows Reset, disables the process controls and starts either the
     * debugger or the APT or G-Post executable.
     */
    public void startProcessEH()
    {
        // The empty-post check applies only to G-Post, itsFunc 1; APT runs use the placeholder
        // post instead.
        if (itsPostListModel.isEmpty() && (itsFunc == 1))
        {
            String aMsg;
            aMsg = "No posts have been selected. Click the 'Setup G-Post' \n";
            aMsg += "or the 'Select APT Process' button";
            CMessageBox.errorMessage(this, aMsg, "CimPro");
        }
        else
        {
            boolean isValid = itsFileToProcess.validateFile(); // Make sure a valid source file has been identified

            if (isValid)
            {
                // APT runs pass the placeholder post, which processAptOrGPost blanks.
                String[] aPosts = { APT_POST };
                resetButton.setVisible(true);
                startButtonEnabling(false);

                // An unset executable defaults to Wuncapt.exe.
                if (itsFileToProcess.getExecutable().compareTo("") == 0)
                {
                    // Unless otherwise chosen, will be Wuncapt.exe
                    itsFileToProcess.setExecutable(WIN_APT);
                }

                // The executable path is the system directory plus the executable name, joined
                // without a separator.
                String aAppPath = itsSystemDir.concat(itsFileToProcess.getExecutable());

                if (!isApt)
                {
                    aPosts = null;
                    aPosts = itsFileToProcess.getPostList_Array();
                }

                // Debug mode is set through setDebugMode and cleared by CAptEH.
                if (isDebug)
                {
                    launchDebugger();
                }
                else
                {
                    processAptOrGPost(aAppPath, aPosts);
                }
            }
            else
            {
                CMessageBox.errorMessage(this, itsSrcFileMsg, "CimPro");
            }
        }
    }

    public void unsetDialogAsHelpOwner()
    {
        itsHelp.unsetDialogAsHelpOwner();
    }

    /**
     * Shows the ACL file for the current source. PTC handling applies only to Pro/NC G-Post work,
     * never in APT mode.
     */
    public void viewAclMenuEH()
    {
        boolean isPTC = false;

        if ((itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) && (!isApt))
        {
            isPTC = true;
        }

        if (itsFileToProcess.validateFile())
        {
            CAclFile aAcl = new CAclFile(this, isPTC, itsEditor,
                                         itsFileToProcess.getPath());
            aAcl.displayAclFile();
        }
        else
        {
            CMessageBox.errorMessage(this, itsSrcFileMsg, "CimPro");
        }
    }

    /**
     * Enables the LST, punch, ACL and HTML view controls in all three forms; the source view
     * controls are left to enableComponents.
     */
    private void viewButtonEnabling()
    {
        lstFileButton.setEnabled(true);
        lstFileTB.setEnabled(true);
        lstFileItem.setEnabled(true);
        punchFileButton.setEnabled(true);
        punchFileTB.setEnabled(true);
        punchFileItem.setEnabled(true);
        aclFileButton.setEnabled(true);
        aclFileTB.setEnabled(true);
        htmFileTB.setEnabled(true);
        aclFileItem.setEnabled(true);
        htmFileItem.setEnabled(true);
        htmFileButton.setEnabled(true);
        htmFileTB.setEnabled(true);
        htmFileItem.setEnabled(true);
    }

    /**
     * Shows the HTML package for the current source, with the same PTC rule and validation as the
     * other view handlers.
     */
    public void viewHtmMenuEH()
    {
        boolean isPTC = false;

        if ((itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) && (!isApt))
        {
            isPTC = true;
        }

        if (itsFileToProcess.validateFile())
        {
            CHtmlFile aHtml = new CHtmlFile(this, isPTC, itsEditor,
                                            itsFileToProcess.getPath());
            aHtml.displayHtmlFile();
        }
        else
        {
            CMessageBox.errorMessage(this, itsSrcFileMsg, "CimPro");
        }
    }

    /**
     * Shows the LST file for the current source; this is also what the LST auto-open flag clicks
     * after a run.
     */
    public void viewLstFileEH()
    {
        boolean isPTC = false;

        if ((itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) && (!isApt))
        {
            isPTC = true;
        }

        if (itsFileToProcess.validateFile())
        {
            CLstFile aLst = new CLstFile(this, isPTC, itsEditor, itsFileToProcess.getPath());
            aLst.displayLstFile();
        }
        else
        {
            CMessageBox.errorMessage(this, itsSrcFileMsg, "CimPro");
        }
    }

    /**
     * Shows the punch output for the current source. G-Post takes the punch extensions from the
     * file object; APT uses the APT_PUNCH_EXT config value or .tap. Each extension is given a
     * leading dot.
     */
    public void viewPunchMenuEH()
    {
        ArrayList aExt = new ArrayList(11);
        ArrayList   aList = new ArrayList(11);
        boolean isPTC = false;

        if ((itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) && (!isApt))
        {
            isPTC = true;
        }

        if (itsFileToProcess.validateFile())
        {
            if (!isApt)
            {
                // Each extension from the file object gets a dot: nc and tap become .nc and .tap.
                aList = itsFileToProcess.getPunchFileExt();

                for (int i = 0; i < aList.size(); i++)
                {
                    aExt.add("." + aList.get(i));
                }
            }
            else if ((itsSpecPunchExt == null) ||
                     (itsSpecPunchExt.compareTo("") == 0))
            {
                aExt.add(".tap");
            }
            else
            {
                // A configured value of nc becomes .nc, while .nc is kept as it is.
                if (itsSpecPunchExt.startsWith("."))
                {
                    aExt.add(itsSpecPunchExt);
                }
                else
                {
                    aExt.add("." + itsSpecPunchExt);
                }
            }

            CPunchFile aPunch = new CPunchFile(this, isPTC, itsEditor,
                                               itsFileToProcess.getPath());

            // Multi-file runs show the punch files of every processed file.
            if (itsMultiFile)
            {
                aPunch.displayMultiFilePunchFiles(aExt);
            }
            else
            {
                aPunch.displayPunchFile(aExt);
            }
        }
        else
        {
            CMessageBox.errorMessage(this, itsSrcFileMsg, "CimPro");
        }
    }

    /**
     * Shows the source file in the editor; like the other view handlers it reports an error when
     * the source does not validate.
     */
    public void viewSourceMenuEH()
    {
        boolean isPTC = false;

        if ((itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) && (!isApt))
        {
            isPTC = true;
        }

        if (itsFileToProcess.validateFile())
        {
            CSourceFile aSrc = new CSourceFile(this, isPTC, itsEditor,
                                               itsFileToProcess.getPath());
            aSrc.displaySrcFile();
        }
        else
        {
            CMessageBox.errorMessage(this, itsSrcFileMsg, "CimPro");
        }
    }

    /**
     * Keys under GROUP name entries in the saved application state; APT_EXT, EDITOR, EDITOR2,
     * PUNCH_EXT and SLEEP are config-table names read through Environment or CConfigTblFile.
     */
    static final int ACL = 2;
    static final String APT_BUTTON = "APT System";
    static final String APT_EXT = "APT_EXT"; // read config Table (APT extension)
    static final String APT_POST = "None - not required for APT processing";
    static final String BUTTON_LOC = "ButtonPanelLocation";
    static final String CAD_INDEX = "CadTypeIndex";
    static final String CONFIG_TBL = "ConfigTbl"; // read config Table? Key
    /**
     * Written under the VERSION key each time settings are saved.
     */
    static final String CURRENT_VER = "[6.1.08a]";
    static final String DEBUG_EXE = "GPostDebugger"; // Executable Name
    static final String DEFAULT_DIR = "DefaultDir"; // Default Directory Key
    static final String DEFAULT_FLT_A = "DefaultAptFilter";
    static final String DEFAULT_FLT_M = "DefaultFilter";
    static final String DEFAULT_FLT_P = "DefaultPostFilter";
    static final String DIGIT_4 = "FourDigitPost";
    static final String EDITOR = "EDITOR_EXE"; // read config Table
    static final String EDITOR2 = "EDITOR";
    static final String FILE_DIALOG = "FileDialog";
    static final String FILTER = "Filter";
    static final String FILTER_NBR = "FilterNbr";
    static final String FILTER_NBR_P = "FilterNbrP";
    static final String FILTER_P = "FilterP";
    static final String FONT = "Font";
    static final String FONT_SIZE = "Font Size";
    static final String GPOST_BUTTON = "CL File thru G-Post";
    static final String GROUP = "CCimProFrame"; // Group Key
    static final String HTML_FLAG = "Html Flag";
    static final String INITIAL_DIR = "Initial Dir Mode";
    static final int INPUT = 3; // Source file
    static final String LASTFILE1 = "File1";
    static final String LASTFILE2 = "File2";
    static final String LASTFILE3 = "File3";
    static final String LASTFILE4 = "File4";
    static final String LASTFILE5 = "File5";
    static final String LOOKFEEL = "Look & Feel";
    static final int LST = 1;
    static final String LST_FLAG = "Lst Flag";
    static final String MACHTYPE = "MachineType"; // Machine Type Key
    static final String MULTI_FILE = "MultiFileButtons";
    static final String OPTFILE = "OptFileGen Mode";
    static final String OPTFILEGEN_EXE = "optfile"; // Executable Name
    static final String PLOT3D_EXE = "WNCPlot3D.exe";
    static final String POSX = "X";
    static final String POSY = "Y";
    static final String PROC = "Start Process";
    static final String PROCESS_TITLE = "Select Process Type";
    static final int PUNCH = 0;
    static final String PUNCH_EXT = "APT_PUNCH_EXT"; // read config Table
    static final String PUNCH_FLAG = "Punch Flag";
    static final String SCRATCH = "UNC$SCRATCH";
    static final String SLEEP = "SLEEP"; // read config Table
    static final String SOURCE = "SourcePath"; // Default Source file Key
    static final String TREE_DIR = "Tree Directory Open";
    static final String VERSION = "Version"; // Version Key
    static final String WIN_APT = "Wuncapt.exe";
    /**
     * Error text shown whenever validateFile rejects the current source.
     */
    static final String itsSrcFileMsg = "Source file does not exist.  Specify a valid source file.";

    static String sIconPath;

    /**
     * Runs once at class load, so sIconPath is ready before any constructor, jbInit or
     * initializeIcons uses it.
     */
    static
    {
        String aIconPath = MySystem.sZalmezoIconPath;
        sIconPath = aIconPath;
    }

    JMenuBar JMenuBar1;
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    private boolean        isApt; // true while processing APT files rather than G-Post
    private boolean    isDebug;
    private boolean        isHelpSetup;
    /**
     * Stack of popups that own context-sensitive help; created in jbInit.
     */
    private Stack itsACSHStack;
    private String        itsAptExt;
    private String    itsBrowser;
    private String        itsBuild;
    private CProgButton itsButton1Info;
    private CProgButton    itsButton2Info;
    private CProgButton    itsButton3Info;
    private CProgButton    itsButton4Info;
    private CProgButton itsButton5Info;
    private CProgButton itsButton6Info;
    private CProgButton itsButton7Info;
    private CProgButton itsButton8Info;
    private CConfigTblFile  itsConfigTbl;
    /**
     * Marker file of the running process, assigned by CcreateFile and deleted by resetProcessEH.
     */
    private File itsDummyFile;
    private String    itsEditor;
    private CFileChooserDataMgr itsFCDataMgr_Apt;
    private CFileChooserDataMgr itsFCDataMgr_Post;
    private CFileChooser itsFileChooser;
    private CFileChooser itsFileChooserGP;
    private CFileToProcess itsFileToProcess; // keep track of info regarding file processing
    private String itsFontName;
    private int itsFontSize;
    private int itsFontStyle;
    private int    itsFunc; // Current Function: 0 = APT, 1 = G-Post
    private DoHelp        itsHelp;
    private HelpSetID itsHelpSetMain;
    private boolean    itsHtmlFlag;
    private int itsLAF;
    private CLastSelectedFiles    itsLast5Files; // keep track of last 5 files processed
    private String    itsLibraryDir;
    private boolean itsLstFlag;
    private String        itsMachine; // machine picked in the Machine List
    /**
     * Set by multiAptButtonEH and CGPostEH, cleared by CAptEH; it strips the executable extension
     * and selects multi-file punch viewing.
     */
    private boolean    itsMultiFile;
    private String    itsPlotPath;
    private DefaultListModel itsPostListModel; // to keep track of our list elements
    private CPropertyItem   itsPropItem;
    private boolean itsPunchFlag;
    private boolean itsReadConfigTbl;
    private CFileChooser    itsSimpleChooser;
    /**
     * Polling period in milliseconds for CcreateFile, never below 101 after setConfigTblVariables.
     */
    private int                itsSleep;
    private String        itsSpecPunchExt;
    /**
     * These field defaults give way to saved values in getInitialSettings.
     */
    private int itsStartX = 100;
    private int itsStartY = 50;
    private String itsSystemDir;
    JMenuItem aboutItem;
    CButtonWidget    aclFileButton;
    JMenuItem aclFileItem;
    CButtonWidget aclFileTB;
    JMenu appItem;
    CButtonWidget aptButton; // process buttons
    JMenuItem aptItem;
    CButtonWidget aptTB;
    CButtonWidget browseButton;
    CLabelWidget cadCamLbl;
    CTextFieldWidget cadCamTxtField;
    CPanelWidget centerPanel; // Center Panel
    JMenuItem cimproItem;
    JMenuItem configItem;
    CButtonWidget configTB;
    CLabelWidget directoryLbl;
    CTextFieldWidget directoryTxtField;
    JMenuItem exitItem;
    JMenu fileMenu;
    JMenuItem fontItem;
    CButtonWidget gpostButton;
    JMenuItem gpostItem;
    CButtonWidget gpostTB;
    GridLayout    gridLayout1;
    CButtonWidget helpButton;
    JMenu helpMenu;
    CButtonWidget    htmFileButton;
    JMenuItem htmFileItem;
    CButtonWidget htmFileTB;
    JCheckBoxMenuItem htmlFileChkBox;
    JMenuItem lastFile1;
    JMenuItem lastFile2;
    JMenuItem lastFile3;
    JMenuItem lastFile4;
    JMenuItem lastFile5;
    CButtonWidget    lstFileButton;
    JCheckBoxMenuItem lstFileChkBox;
    JMenuItem lstFileItem;
    CButtonWidget lstFileTB;
    JMenuItem machineItem;
    CButtonWidget machineListButton;
    CPanelWidget mainPanel;
    CButtonWidget multiAptTB;
    CButtonWidget multiGPostTB;
    CButtonWidget newButton;
    JMenuItem newItem;
    CButtonWidget openButton;
    JMenuItem openItem;
    CButtonWidget    optionFileButton;
    JMenuItem optionFileItem;
    CButtonWidget optionFileTB;
    CPanelWidget otherButtonPanel;
    CButtonWidget plotButton;
    JMenuItem plotItem;
    CButtonWidget plotTB;
    CListWidget postsListBox;
    JScrollPane postsScrollPane;
    CLabelWidget postsSelectedLbl;
    CPanelWidget processButtonPanel;
    JMenu processMenu;

    // define the Program Buttons
    CButtonWidget    progButton1;
    CButtonWidget    progButton2;
    CButtonWidget    progButton3;
    CButtonWidget    progButton4;
    CButtonWidget progButton5;
    CButtonWidget progButton6;
    CButtonWidget progButton7;
    CButtonWidget progButton8;
    CPanelWidget progButtonPanel;
    CButtonWidget    punchFileButton;
    JCheckBoxMenuItem punchFileChkBox;
    JMenuItem punchFileItem;
    CButtonWidget punchFileTB;
    CButtonWidget resetButton; // Reset Process button
    JMenuItem sizeItem;
    CButtonWidget    sourceFileButton;
    JMenuItem sourceFileItem;
    CLabelWidget sourceFileLbl;
    CButtonWidget sourceFileTB;
    CTextFieldWidget    sourceFileTxtField;
    CButtonWidget startProcessButton;
    CButtonWidget startTB;
    JToolBar stdToolBar;
    JMenu utilsItem;
    VerticalFlowLayout verticalFlowLayout1;
    VerticalFlowLayout verticalFlowLayout2;
    VerticalFlowLayout verticalFlowLayout3;
    VerticalFlowLayout verticalFlowLayout4;
    CPanelWidget viewFileButtonPanel;
    JMenu viewMenu;
    CPanelWidget westPanel; // West Panel
    CPanelWidget workPanel;

/**
 * New-file handler: asks for a file name, confirms overwriting an existing file, writes a two-line
 * APT shell, sets it as the current APT source with the placeholder post and opens it in the
 * editor.
 */
class CNewEH implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        isApt = true;
        itsSimpleChooser.setCurrentDirectory(new File(itsFileToProcess.getDirectory()));
        itsSimpleChooser.setMultiSelectionEnabled(false);
        itsSimpleChooser.setDialogTitle("Create an APT File");
        itsSimpleChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        int aApprove = itsSimpleChooser.showSaveDialog(CCimProFrame.this);

        if (aApprove == JFileChooser.APPROVE_OPTION)
        {
            File  aSelectedFile = itsSimpleChooser.getSelectedFile();

            // Check if File already exists
            int aReply = 0;

            // aReply starts at 0, which equals JOptionPane.YES_OPTION, so a file that does not
            // exist goes ahead without a question.
            if (aSelectedFile.exists())
            {
                aReply = CMessageBox.questionMessageYes_No(CCimProFrame.this,
                        "This file exists. Do you want to replace it?",
                        "CimPro");
            }

            if (aReply == javax.swing.JOptionPane.YES_OPTION)
            {
                // update the Records
                itsFileToProcess.updateFilePath(aSelectedFile, true);
                sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
                directoryTxtField.setText(itsFileToProcess.getDirectory());
                startProcessButton.setEnabled(true);
                startTB.setEnabled(true);

                // write basic shell for APT File too
                try
                {
                    // The shell is just PARTNO and FINI; FileWriter replaces any existing content.
                    // A write failure shows a message, but the file still becomes the current
                    // source.
                    PrintWriter newFileWrite = new PrintWriter(new BufferedWriter(new FileWriter(aSelectedFile)));
                    newFileWrite.println("PARTNO");
                    newFileWrite.println("FINI");
                    newFileWrite.close();
                }
                catch (IOException e1)
                {
                    String aMsg;
                    aMsg = "New file could not be written.  Please check your permissions.";
                    CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");
                }

                itsPostListModel.clear();
                itsPostListModel.addElement(APT_POST);

                CSourceFile aSrc = new CSourceFile(CCimProFrame.this, false, itsEditor,
                                                   itsFileToProcess.getPath());
                aSrc.displaySrcFile();
            }
        }

        // View controls are enabled even when the dialog was cancelled.
        viewButtonEnabling();
        sourceFileButton.setEnabled(true);
    }
}

/**
 * Shows the About dialog modally with the build string from AppState_CimPro; any failure becomes
 * an error message.
 */
class CAboutEH implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            CAboutCimPro aDialog = new CAboutCimPro(CCimProFrame.this, itsBuild);

            aDialog.setModal(true);
            aDialog.show();
        }
        catch (Exception e2)
        {
            CMessageBox.errorMessage(CCimProFrame.this, "About dialog could not be opened", "CimPro");
        }
    }
}

/**
 * Open handler: replays the APT selection by clicking the APT button, which runs synchronously,
 * then opens the chosen file in the editor if it validates.
 */
class COpenEH implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        aptButton.doClick();

        if (itsFileToProcess.validateFile())
        {
            String[] aPost = new String[1];
            aPost[0] = "";

            CSourceFile aSrc = new CSourceFile(CCimProFrame.this, false, itsEditor,
                                               itsFileToProcess.getPath());
            aSrc.displaySrcFile();
        }
    }
}

/**
 * Thread that shows a launch notice with the given title for about one second and then disposes
 * it; it starts itself when constructed.
 */
private class ClaunchDialog extends Thread
{
    private String itsTitle;

    ClaunchDialog(String theTitle)
    {
        itsTitle = theTitle;
        start();
    }

    public void run()
    {
        CAppLaunchMsgBox aDialog = new CAppLaunchMsgBox(CCimProFrame.this, itsTitle);
        aDialog.setVisible(true);

        try
        {
            sleep(1000L);
        }
        catch (InterruptedException e)
        {;}

        aDialog.setVisible(false);
        aDialog.dispose();
    }
}

/**
 * Thread that tracks a running external process through a marker file. It writes the marker next
 * to the source, polls every itsSleep ms until the marker is deleted by the process or by Reset,
 * then restores the controls and opens any output chosen for auto-open. It starts itself when
 * constructed.
 */
private class CcreateFile extends Thread
{
    CcreateFile()
    {
        start();
    }

    public void run()
    {
        // creates a dummy file and waits until the launched process removes it
        String aPath = itsFileToProcess.getPath();
        // Pro/NC G-Post runs use .qbx and everything else .mbx; replaceExtension also gets the PTC
        // flag for its naming.
        String aExt = ".mbx";
        boolean isPTC = false;

        if ((itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) && (itsFunc == 1))
        {
            aExt = ".qbx";
        }

        CCimProUtils aUtils = new CCimProUtils();

        if ((itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) && (!isApt))
        {
            isPTC = true;
        }

        aPath = aUtils.replaceExtension(aPath, aExt, isPTC);

        itsDummyFile = new File(aPath);

        // A failure to write the marker is ignored; the file then does not exist, so the loop
        // below ends at once and the controls are restored immediately.
        try
        {
            FileWriter aFileOut = new FileWriter(itsDummyFile);
            aFileOut.write("CimPro File");
            aFileOut.flush();
            aFileOut.close();
        }
        catch (IOException e1)
        {;}

        // Repainting during the wait keeps the window drawn while the process runs.
        while (itsDummyFile.exists()) // while still alive
        {
            try
            {
                // sleep for set amount
                Thread.sleep(itsSleep);
            }
            catch (InterruptedException e2)
            {;}

            repaint();
        }

        // re-setup the Process Panel
        startButtonEnabling(true);
        // startButtonEnabling just turned every programmable button on; each is then set back
        // according to whether its configured program is valid.
        if (itsButton1Info.isValid())
        {
            progButton1.setEnabled(true);
        }
        else
        {
            progButton1.setEnabled(false);
        }
        if (itsButton2Info.isValid())
        {
            progButton2.setEnabled(true);
        }
        else
        {
            progButton2.setEnabled(false);
        }
        if (itsButton3Info.isValid())
        {
            progButton3.setEnabled(true);
        }
        else
        {
            progButton3.setEnabled(false);
        }
        if (itsButton4Info.isValid())
        {
            progButton4.setEnabled(true);
        }
        else
        {
            progButton4.setEnabled(false);
        }
        if (itsButton5Info.isValid())
        {
            progButton5.setEnabled(true);
        }
        else
        {
            progButton5.setEnabled(false);
        }
        if (itsButton6Info.isValid())
        {
            progButton6.setEnabled(true);
        }
        else
        {
            progButton6.setEnabled(false);
        }
        if (itsButton7Info.isValid())
        {
            progButton7.setEnabled(true);
        }
        else
        {
            progButton7.setEnabled(false);
        }
        if (itsButton8Info.isValid())
        {
            progButton8.setEnabled(true);
        }
        else
        {
            progButton8.setEnabled(false);
        }

        // Reset is hidden again since nothing is running.
        resetButton.setVisible(false);
        startProcessButton.setEnabled(true);
        startTB.setEnabled(true);

        CCimProFrame.this.repaint();

        // The auto-open flags click the view buttons, reusing the same handlers as a manual click.
        if (itsLstFlag)
        {
            lstFileButton.doClick();
        }

        if (itsPunchFlag)
        {
            punchFileButton.doClick();
        }

        if (itsHtmlFlag)
        {
            //  Force the Cursor
            CCimProFrame.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The wait cursor covers the HTML view, set before the click and cleared after it
            // returns.
            htmFileButton.doClick();

            // force the Cursor to return
            CCimProFrame.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

        lstFileButton.invalidate();
        repaint();
    }

}

/**
 * Thread that loads the main help set, binds it to the help menu item and button, then clicks the
 * help button to show the topic, with a wait cursor meanwhile.
 */
class CSetupHelp extends Thread
{
    String itsTopic;

    public CSetupHelp(String theTopic)
    {
        // A null topic selects What_Is_CimPro.
        if (theTopic == null) itsTopic = "What_Is_CimPro"; // default topic
        else itsTopic = theTopic;
    }

    public void run()
    {
        try
        {
            sleep(200);
        }
        catch (Exception e)
        {;}

        // force the Cursor
        CCimProFrame.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // The help set result is kept in itsHelpSetMain, which addHelpForPanel uses later.
        itsHelpSetMain = itsHelp.addHelpSet("cimpro", itsTopic, "cimpro.jar!");

        itsHelp.setHelpForComponent(cimproItem, itsHelpSetMain, itsTopic);
        itsHelp.setHelpForComponent(helpButton, itsHelpSetMain, itsTopic);

        // fake press the help button
        helpButton.doClick();

        // force the Cursor to return
        CCimProFrame.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

}

/**
 * G-Post handler for the single and multi-file buttons and the menu item: switches to G-Post mode,
 * shows the modal post definition dialog, then shows the chosen file, CAD/CAM name and posts,
 * records the file in history and labels the start button for debug or normal mode.
 */
class CGPostEH implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        // Posts left from APT mode are dropped only when switching from APT; staying in G-Post
        // keeps the current posts for the dialog.
        if (isApt) itsFileToProcess.clearPostList();
        isApt = false;
        itsPostListModel.clear();
        // Library posts are allowed by default before the dialog runs.
        itsFileToProcess.setLibraryPostFlag(true);
        itsFileChooserGP.updateDataMgr(itsFCDataMgr_Post);

        // force the Cursor
        CCimProFrame.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        Object aSourceObj = e.getSource();
        itsFunc = 1;

        // The event source decides multi-file mode: only the multi-file toolbar button passes true
        // to the dialog.
        if (aSourceObj.equals(multiGPostTB)) // check if multi-file
        {
            CDefineGPost defineGPost = new CDefineGPost(CCimProFrame.this, itsFileToProcess,
                    true, itsFileChooserGP, itsPropItem);
            defineGPost.setModal(true);
            defineGPost.setVisible(true);
            itsMultiFile = true;
        }
        else
        {
            CDefineGPost        defineGPost = new CDefineGPost(CCimProFrame.this, itsFileToProcess,
                    false, itsFileChooserGP, itsPropItem);
            defineGPost.setModal(true);
            defineGPost.setVisible(true);
            itsMultiFile = false;
        }

        sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
        directoryTxtField.setText(itsFileToProcess.getDirectory());

        String aCadCamType = "None";

        // Maps the CAD type number to a display name: 13 shows PTC Pro/NC and 7 Mastercam, while
        // 0, -1 and any other unlisted number show Austin NC.
        switch (itsFileToProcess.getCadType())
        {
        case 1:
            aCadCamType = "Surfcam";
            break;

        case 2:
            aCadCamType = "SRDC";
            break;

        case 3:
            aCadCamType = "Anvil";
            break;

        case 4:
            aCadCamType = "Integraph";
            break;

        case 5:
            aCadCamType = "Computer Vision";
            break;

        case 6:
            aCadCamType = "Unigraphics";
            break;

        case 7:
            aCadCamType = "Mastercam";
            break;

        case 8:
            aCadCamType = "PTC Austin NC";
            break;

        case 9:
            aCadCamType = "Cadra";
            break;

        case 10:
            aCadCamType = "Catia";
            break;

        case 11:
            aCadCamType = "Computer Vision (APT)";
            break;

        case 12:
            aCadCamType = "Unigraphics (APT)";
            break;

        case 13:
            aCadCamType = "PTC Pro/NC";
            break;

        case 14:
            aCadCamType = "Gibbs";
            break;

        default:
            aCadCamType = "Austin NC";
            break;
        }

        cadCamTxtField.setText(aCadCamType);

        enableComponents(true);
        // The posts chosen in the dialog are copied into the visible list in order; the model was
        // cleared before the dialog.
        ArrayList aList = itsFileToProcess.getPostList();

        for (int i = 0; i < aList.size(); i++)
        {
            itsPostListModel.addElement(aList.get(i));
        }

        itsLast5Files.manageFileList(itsFileToProcess.getPath());
        setupLast5Files();

        CCimProFrame.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // Debug mode relabels the start button in blue so a debugger run is visible before
        // starting.
        if (isDebug)
        {
            startProcessButton.setText("Debug G-Post");
            startProcessButton.setForeground(Color.blue);
        }
        else
        {
            startProcessButton.setText("Start Process");
            startProcessButton.setForeground(Color.black);
        }

        viewButtonEnabling();
        browseButton.setEnabled(true);
        browseButton.invalidate();
        workPanel.updateUI();
    }
}

/**
 * APT handler: resets multi-file and debug mode, switches to APT with the APT executable, lets the
 * user pick one APT file through the Swing chooser or native dialog, and on a choice shows it with
 * the placeholder post and records it in history.
 */
class CAptEH implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        itsMultiFile = false;
        isDebug = false;
        startProcessButton.setText("Start Process");
        startProcessButton.setForeground(Color.black);

        File aSelectedFile = null;
        int    aApprove = JFileChooser.CANCEL_OPTION;

        // Posts and the CAD name are cleared even if the user then cancels the dialog.
        itsPostListModel.clear();
        itsFileToProcess.clearPostList();
        cadCamTxtField.setText("None");

        ArrayList aAptExt = new ArrayList(3);
        aAptExt.add(itsAptExt);
        itsFileToProcess.setBaseExt(aAptExt);

        // set the APT executable in the file definition object
        itsFileToProcess.setExecutable(WIN_APT);

        isApt = true;
        itsFunc = 0;

        // Chooser type 0 rebuilds its filter list from the data manager each time.
        if (itsPropItem.getFileDialogType() == 0)
        {
            itsFileChooser.setCurrentDirectory(new File(itsFileToProcess.getDirectory()));
            itsFileChooser.setMultiSelectionEnabled(false);
            itsFileChooser.setDialogTitle("Select an APT File");
            itsFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            itsFileChooser.updateDataMgr(itsFCDataMgr_Apt);
            itsFileChooser.resetChoosableFileFilters();

            // The current filter falls back to the default filter when none is set.
            String aCur = itsFCDataMgr_Apt.getCurrentFilter();
            if (aCur == null) aCur = itsFCDataMgr_Apt.getDefaultFilter();
            CMyFileFilter aAptFilter = new CMyFileFilter();
            aAptFilter.addExtension(itsAptExt);
            aAptFilter.addDescriptionDetailed(itsAptExt);
            // The APT extension filter is always offered first and stays selected unless a user
            // filter matches the current filter.
            CMyFileFilter aTmpFilter = aAptFilter;
            itsFileChooser.addChoosableFileFilter(aAptFilter);

            ArrayList aFilterList = itsFCDataMgr_Apt.getFilterList();

            int aSize = aFilterList.size();
            CMyFileFilter[] aUserFilters = new CMyFileFilter[aSize];
            for (int i = 0; i < aSize; i++)
            {
                aUserFilters[i] = new CMyFileFilter();
                String aExt = aFilterList.get(i).toString();

                aUserFilters[i].addExtension(aExt);
                aUserFilters[i].addDescriptionDetailed(aExt);
                // A user filter whose extension ends the current filter text, ignoring case,
                // becomes the selected one instead of being added; for example current APT with
                // user filters que and apt selects apt and adds que.
                if (aCur.toLowerCase().endsWith(aExt.toLowerCase()))
                {
                    aTmpFilter = aUserFilters[i];
                }
                else
                {
                    itsFileChooser.addChoosableFileFilter(aUserFilters[i]);
                }
            }

            itsFileChooser.setFileFilter(aTmpFilter);

            aApprove = itsFileChooser.showOpenDialog(CCimProFrame.this);

            if (aApprove == JFileChooser.APPROVE_OPTION)
            {
                aSelectedFile = itsFileChooser.getSelectedFile();
            }
        }
        else if (itsPropItem.getFileDialogType() == 1)
        {
            //use windows native dialog
            aSelectedFile = openWindowsFileDialog("Select an APT File", null,
                                                  FileDialog.LOAD);
        }
        else
        {
            aSelectedFile = null;
        }

        // On cancel the source file and history keep their previous values, though the posts were
        // already cleared above.
        if (aSelectedFile != null)
        {
            itsFileToProcess.updateFilePath(aSelectedFile, true);
            // when selecting an APT file, no Post required, just Wuncapt
            itsFileToProcess.addPostToList(APT_POST);
            sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
            directoryTxtField.setText(itsFileToProcess.getDirectory());
            itsPostListModel.clear();
            itsPostListModel.addElement(itsFileToProcess.getPostList().get(0));
            itsLast5Files.manageFileList(itsFileToProcess.getPath());
            setupLast5Files();
            enableComponents(true);
        }

        // Browse and the view controls are enabled whether or not a file was chosen.
        browseButton.setEnabled(true);
        viewButtonEnabling();
        resetButton.setVisible(false);
        browseButton.invalidate();
        centerPanel.updateUI();
    }
}

/**
 * Launches the option-file generator from the system directory with a -sy mode argument.
 */
class COptFileGenEH implements ActionListener
// launch the Option File Generator
{
    public void actionPerformed(ActionEvent e)
    {
        String[] aArgs = new String[2];
        aArgs[0] = itsSystemDir.concat(OPTFILEGEN_EXE);

        // Mode 1 always passes -sy:2; otherwise APT passes -sy:1, and G-Post passes -sy:2 only for
        // Pro/NC, else -sy:1.
        if (itsPropItem.getOptFileGenMode() == 1)
        {
            aArgs[1] = "-sy:2";
        }
        else
        {
            if (itsFunc == 0)
            {
                aArgs[1] = "-sy:1"; // APT
            }
            else
            {
                // G-Post
                if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC)
                {
                    aArgs[1] = "-sy:2"; // PTC Pro/NC
                }
                else
                {
                    aArgs[1] = "-sy:1";
                }
            }
        }

    CJavaAppLauncher aLauncher = new CJavaAppLauncher(CCimProFrame.this);
    aLauncher.launchAppViaJava(aArgs);
    }

}

/**
 * Keeps the file object in step with typing in the source field.
 */
class CSourceFileTxtFieldEH implements KeyListener
{
    public void keyPressed(KeyEvent e)
    {
        ;
    }

    public void keyReleased(KeyEvent e)
    {
        // Only keys released while the field has focus are handled.
        if (sourceFileTxtField.hasFocus())
        {
            //if press is the Enter Key
            if (e.getKeyCode() == 10)
            {
                // Key code 10 is KeyEvent.VK_ENTER: Enter clicks Start synchronously, then focus
                // moves to the frame.
                startProcessButton.doClick();
                requestFocus();
            }
            else
            {
            // Every other key replaces the file name with the field text, with the false flag, and
            // enables start and view controls without checking that the file exists; validation
            // happens when a handler runs.
            itsFileToProcess.updateFilenameExt(sourceFileTxtField.getText(), false);
            enableComponents(true);
            viewButtonEnabling();
        }
        }
    }

    public void keyTyped(KeyEvent e)
    {
        ;
    }

}

/**
 * Reloads a recent file chosen from the File menu; the item text is the full path that
 * setupLast5Files put there.
 */
class Clast5EH implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        String aPath = ((JMenuItem)e.getSource()).getText();
        itsFileToProcess.updateFilePath(aPath, true);
        directoryTxtField.setText(itsFileToProcess.getDirectory());
        sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
        viewButtonEnabling();
        resetButton.setVisible(false);
        enableComponents(true);
        centerPanel.updateUI();
    }
}

// invokes a no-argument method on the target by name
class CEventHandler implements ActionListener
{

    /**
     * Target object and method name; the method is looked up again on every click.
     */
    Object inTarget;
    String inMethodName;

    public CEventHandler(Object theTarget, String theName)
    {
        inTarget = theTarget;
        inMethodName = theName;
    }

    public void actionPerformed(ActionEvent e)
    {
        try
        {
            Class[] argTypes = new Class[0];

            // getMethod finds only public methods, inherited ones included, here with no
            // parameters; a name that matches none throws NoSuchMethodException.
            Method method = inTarget.getClass().getMethod(inMethodName, argTypes);

            Object[] args = new Object[0];
            method.invoke(inTarget, args);
        }
        catch (Exception e1)
        {
            // Lookup failures and exceptions thrown by the handler itself, which arrive wrapped in
            // InvocationTargetException, are printed and the event ends.
            e1.printStackTrace();
        }
    }
}

/**
 * Routes the Exit and CimPro Help menu items to their handlers by comparing the event source.
 */
class SymAction implements ActionListener
{
    public void actionPerformed(ActionEvent event)
    {
        Object object = event.getSource();

        if (object == exitItem)
        {
            exitItem_actionPerformed(event);
        }
        else if (object == cimproItem)
        {
            cimproItem_actionPerformed(event);
        }
    }
}

/**
 * On window close, saves settings and then exits, the same path as the Exit menu item.
 */
class SymWindow extends WindowAdapter
{
    public void windowClosing(WindowEvent event)
    {
        Object object = event.getSource();

        // The listener is registered only on this frame, so the check matches for its events.
        if (object == CCimProFrame.this)
        {
            setInitialSettings(); // put settings into a file

            try
            {
                exitApplication();
            }
            catch (Exception e)
            {;}
        }
    }

}
}
