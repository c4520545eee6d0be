package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.optionfiles.COptFileTreeModel;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CToggleButtonWidget;
import com.zalmezo.widgets.CTreeWidget;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Stack;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Main window of the Option File Generator. It lays out the option file toolbar, tree, work area
 * and menus, supplies the context sensitive help target as IHelpOwner, and accepts IMailSender
 * callbacks without acting on them.
 */
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner {
    private static final int IFRAME_LAYER = 1;
    JPanel helpPanel = new JPanel();
    JScrollPane dirScrollPane = new JScrollPane();
    CListWidget directoryList = new CListWidget();
    CToggleButtonWidget whatsThisButton = new CToggleButtonWidget();
    CLabelWidget currentFileLbl = new CLabelWidget();
    CComboBoxWidget currentFileCombo = new CComboBoxWidget();
    private DefaultComboBoxModel curFileComboModel;
    private CcurrentFileComboCB itsComboEH;
    CPanelWidget optFileToolbarPanel = new CPanelWidget();
    CButtonGroupWidget machineTypePanel = new CButtonGroupWidget();
    CPanelWidget treePnl = new CPanelWidget();
    CPanelWidget centerPnl = new CPanelWidget();
    CPanelWidget centerTreePanel = new CPanelWidget();
    CButtonGroupWidget optFileToolbarButtonGrp = new CButtonGroupWidget();
    CToggleButtonWidget blankButton = new CToggleButtonWidget();
    CToggleButtonWidget specsAndAxesButton = new CToggleButtonWidget();
    CToggleButtonWidget transformsAndOutputButton = new CToggleButtonWidget();
    CToggleButtonWidget attachmentButton = new CToggleButtonWidget();
    CToggleButtonWidget machineToolTypeButton = new CToggleButtonWidget();
    CToggleButtonWidget fileFormatButton = new CToggleButtonWidget();
    CButtonGroupWidget fileFormatPanel = new CButtonGroupWidget();
    CToggleButtonWidget mcdFileFormatButton = new CToggleButtonWidget();
    CToggleButtonWidget listFileFormatButton = new CToggleButtonWidget();
    CToggleButtonWidget sequenceNbrButton = new CToggleButtonWidget();
    CToggleButtonWidget simFileButton = new CToggleButtonWidget();
    CToggleButtonWidget htmlPackButton = new CToggleButtonWidget();
    CToggleButtonWidget startEndButton = new CToggleButtonWidget();
    CToggleButtonWidget motionButton = new CToggleButtonWidget();
    CButtonGroupWidget motionPanel = new CButtonGroupWidget();
    CToggleButtonWidget generalMotionButton = new CToggleButtonWidget();
    CToggleButtonWidget linearMotionButton = new CToggleButtonWidget();
    CToggleButtonWidget rapidMotionsButton = new CToggleButtonWidget();
    CToggleButtonWidget circularCodesButton = new CToggleButtonWidget();
    CToggleButtonWidget motionCyclesButton = new CToggleButtonWidget();
    CToggleButtonWidget curveFitButton = new CToggleButtonWidget();
    CToggleButtonWidget codesButton = new CToggleButtonWidget();
    CButtonGroupWidget codesPanel = new CButtonGroupWidget();
    CToggleButtonWidget prepGCodesButton = new CToggleButtonWidget();
    CToggleButtonWidget auxMCodesButton = new CToggleButtonWidget();
    CToggleButtonWidget cutterCompButton = new CToggleButtonWidget();
    CToggleButtonWidget coolantCodesButton = new CToggleButtonWidget();
    CToggleButtonWidget feedratesButton = new CToggleButtonWidget();
    CToggleButtonWidget fixtureOffsetsButton = new CToggleButtonWidget();
    CToggleButtonWidget toolChangeButton = new CToggleButtonWidget();
    CToggleButtonWidget spindleCodesButton = new CToggleButtonWidget();
    CToggleButtonWidget dwellParamsButton = new CToggleButtonWidget();
    CToggleButtonWidget threadFormatButton = new CToggleButtonWidget();
    CToggleButtonWidget turretIndexButton = new CToggleButtonWidget();
    CToggleButtonWidget operatorMsgButton = new CToggleButtonWidget();
    CToggleButtonWidget advancedButton = new CToggleButtonWidget();
    CButtonGroupWidget advancedPanel = new CButtonGroupWidget();
    CToggleButtonWidget filEditorButton = new CToggleButtonWidget();
    CToggleButtonWidget textEditorButton = new CToggleButtonWidget();
    CToggleButtonWidget plabelsButton = new CToggleButtonWidget();
    CToggleButtonWidget commonButton = new CToggleButtonWidget();
    CToggleButtonWidget searchButton = new CToggleButtonWidget();
    CPanelWidget workPanel = new CPanelWidget();
    CToggleButtonWidget expandButton = new CToggleButtonWidget();
    CLabelWidget centerDragLbl = new CLabelWidget();
    CShape vertLine1 = new CShape();
    CShape vertLine2 = new CShape();
    CPanelWidget eastPnl = new CPanelWidget();
    CPanelWidget cardPanel = new CPanelWidget();
    CPanelWidget openPanel = new CPanelWidget();
    CButtonWidget openFileButton = new CButtonWidget();
    CButtonGroupWidget itsStatusBar = new CButtonGroupWidget();
    CLabelWidget itsStatusBarLabel = new CLabelWidget();
    CPanelWidget stdToolbarPanel = new CPanelWidget();
    JToolBar stdToolBar = new JToolBar();
    CButtonWidget newButton = new CButtonWidget();
    CButtonWidget openButton = new CButtonWidget();
    CButtonWidget closeButton = new CButtonWidget();
    CButtonWidget saveButton = new CButtonWidget();
    CButtonWidget decreaseButton = new CButtonWidget();
    CButtonWidget increaseButton = new CButtonWidget();
    CButtonWidget cancelButton = new CButtonWidget();
    CButtonWidget refreshButton = new CButtonWidget();
    CButtonWidget docspecButton = new CButtonWidget();
    CButtonWidget propertiesButton = new CButtonWidget();
    CButtonWidget contentButton = new CButtonWidget();
    JMenuBar JMenuBar1 = new JMenuBar();
    JMenu fileMenu = new JMenu();
    JMenuItem newItem = new JMenuItem();
    JMenuItem closeItem = new JMenuItem();
    JMenuItem openItem = new JMenuItem();
    JMenuItem saveItem = new JMenuItem();
    JMenuItem saveAsItem = new JMenuItem();
    JMenuItem sendItem = new JMenuItem();
    JMenuItem optfileItem1 = new JMenuItem();
    JMenuItem optfileItem2 = new JMenuItem();
    JMenuItem optfileItem3 = new JMenuItem();
    JMenuItem optfileItem4 = new JMenuItem();
    JMenuItem optfileItem5 = new JMenuItem();
    JMenuItem exitItem = new JMenuItem();
    JMenu windowMenu = new JMenu();
    JMenuItem cascadeItem = new JMenuItem();
    JMenuItem tileItem = new JMenuItem();
    JMenu utilityMenu = new JMenu();
    JCheckBoxMenuItem dockingMenuItem = new JCheckBoxMenuItem();
    JMenuItem propertiesItem = new JMenuItem();
    JMenuItem colorItem = new JMenuItem();
    JMenuItem fontItem = new JMenuItem();
    JMenuItem editorItem = new JMenuItem();
    JMenu helpMenu = new JMenu();
    JMenuItem aboutItem = new JMenuItem();
    JMenuItem contentItem = new JMenuItem();
    JMenuItem systemItem = new JMenuItem();
    JMenuItem sizeItem = new JMenuItem();
    EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
    EmptyBorder optFileToolBarButtonBorder = new EmptyBorder(0, 0, 0, 0);
    EtchedBorder toolbarBorder = new EtchedBorder(EtchedBorder.LOWERED);
    FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT, 5, 0);
    private CTreeWidget filesTree;
    JScrollPane fileScrollPane = new JScrollPane();
    private JDesktopPane itsDesktop;
    private static final String LIBRARY = "UNC$LIBRARY";
    private static final String SYSTEM = "UNC$SYSTEM";
    private static final String MACHINE_NBR = "MAX_MACHINE_NBR";
    private COptFileDocument itsCurOptFileDoc;
    private boolean itsOptFileAvailable = false;
    private boolean itsAdvancedStateChanged;
    private boolean itsCodesStateChanged;
    private boolean itsFileFmtStateChanged;
    private boolean itsMachTypeStateChanged;
    private boolean itsMotionStateChanged;
    private String itsInitDir = null;
    private String itsInitFilepath = null;
    private String itsCurDir = null;
    private String itsCurFilepath = null;
    private String itsLibraryDir;
    private String itsSystemDir;
    private String itsEditorPath;
    private String itsFileSeparator;
    /**
     * Maximum number of digits in a machine number.
     */
    private int itsMaxMachineDigits = 2;  // default is two machine number digits
    private boolean isOptfileNew = false;
    private boolean isNew = false;
    private boolean isStartUp = true;
    private boolean isInitOptFile = false;
    private boolean isLicense = true;
    private boolean isFromLast5 = false;
    /**
     * Starting frame geometry of 935 x 625 at (100, 100). The constructor applies these through
     * setSize and setLocation.
     */
    private int itsFrameWidth = 935;
    private int itsFrameHeight = 625;
    private int itsFrameX = 100;
    private int itsFrameY = 100;
    private int itsFudgeW;
    private int itsFudgeH;
    private int itsLayout = 0;
    private int itsScale = 100;
    private int itsOFGVer = 1;
    private int itsShowPTCMsg;
    private int itsPrvMachType;
    private String itsBuild;
    private CIFrame itsIFrameListener;
    private boolean isIcon = false;
    private boolean itsTrackingOn = false;
    private boolean isHelpSetup = false;
    private DoHelp itsHelp;
    private HelpSetID itsHelpSetMain;
    /**
     * A LIFO of popups for context sensitive help. It is filled by begContextSensistiveDialog, and
     * while it is non-empty its top item overrides the panel-based help target.
     */
    private Stack itsActiveContextSensistiveHelpStack = new Stack<>();
    private String itsMsg100 = "Do you want to save the Option File before closing?";
    private String itsMsg101 = "The specified filepath or directory does not exist.  \nA default directory will be used.";
    private String itsMsg102 = "Cannot open the specified file.";
    /**
     * The user message states a limit of seven option files open at once.
     */
    private String itsMsg104 = "No more then 7 Option Files can be loaded at one time.";
    private String itsMsg105 = "This option file is already open.";
    private String itsMsg106 = "You are attempting to change a post outside the current post library. You may need to reset the post library path for GPost execution within Pro/ENGINEER using the gpostpp_dir config.pro option to see changes in the tap file.";
    private String itsMsg107 = "Not a valid selection.  Please select again.";
    private String itsMsg108 = "This will cancel any edits you have made ... do you want to continue?";
    private String itsMsg109 = "You cannot save this option file because you are currently running the Option File Generator with a demo\nlicense;  thus you do not have access to all the features of this product.  If you want to have full\naccess, please contact Austin N.C. Support to obtain a full license.";
    private String itsMsg110 = "This option file is of the old PET or User Generated Block (UGB) format and cannot be read by the Option File Generator.";
    private String itsMsg111 = "Cannot find path to the help files.";
    private String itsMsg112 = "When using the Windows Look and Feel, the colors will (generally) match the color scheme chosen in Windows.";
    private int itsLafType;
    private int itsMachType = 2;
    /**
     * Tree model behind the option file tree.
     */
    private COptFileTreeModel treeModel;
    private DefaultListModel directoryModel;
    private String itsFontName;
    private int itsFontSize = 12;
    private int itsFontStyle = Font.PLAIN;
    private Color itsForeColor;
    private Color itsBackColor;
    private Color itsGrpLabelColor;
    private Color itsHighlightColor;
    private Color itsHighlightTextColor;
    private Color itsDataTextColor;
    private Color itsDataBackColor;
    private Color itsWorkAreaColor;
    private Color itsForeColor_Default;
    private Color itsBackColor_Default;
    private Color itsGrpLabelColor_Default;
    private Color itsHighlightColor_Default;
    private Color itsHighlightTextColor_Default;
    private Color itsDataTextColor_Default;
    private Color itsDataBackColor_Default;
    private Color itsWorkAreaColor_Default;
    private Dimension itsNormButtonSize;
    private Dimension itsSubGrpButtonSize;
    private Dimension itsInvisButtonSize;
    private CManageStatusBar itsStatusBarMgr;
    private CSplash itsSplash;
    private CLastSelectedFiles itsLast5Files;
    private COptFileDocument itsNewOptFileDoc;
    private static String sIconPath = MySystem.sZalmezoIconPath;
    /**
     * Group name for the stored settings. The k-prefixed keys below are looked up under this
     * group, as kIconified is in the constructor.
     */
    private static final String kGroup = "COptionFileGen";   
    private static final String kPerm = "Whats This Help";    
    private static final String kLookAndFeel = "LAF";  
    private static final String kWidth = "Width";
    private static final String kHeight = "Height";
    private static final String kLayout = "Layout";
    private static final String kShowPTCMsg = "Show PTC Msg";
    private static final String kType = "Machine Type";
    private static final String kScale = "Scale";
    private static final String kFont = "Font";
    private static final String kFontSize = "Font Size";
    private static final String kForeground = "Foreground Color";
    private static final String kBackground = "Background Color";
    private static final String kGroupColor = "Group Label Color";
    private static final String kHighlight = "Highlight Color";
    private static final String kHighlightText = "Highlight Text Color";
    private static final String kForegrnd_Data = "Data Text Color";
    private static final String kBackgrnd_Data = "Data Background Color";
    private static final String kWorkarea = "Work Area Color";
    private static final String kPosX = "X";
    private static final String kPosY = "Y";
    private static final String kEditor = "Editor";
    private static final String kIconified = "Iconified";
    /**
     * Keys for the five most recently used option files, #1 through #5.
     */
    private static final String kLast1 = "Previous File #1";
    private static final String kLast2 = "Previous File #2";
    private static final String kLast3 = "Previous File #3";
    private static final String kLast4 = "Previous File #4";
    private static final String kLast5 = "Previous File #5";
    private static final String kLastDir = "Last Directory";
    private static final int kPanelHeight = 455;
    private static final int kPanelWidth = 675;
    private boolean itsWhatsThisHelpOn;
    
    /**
     * Keeps the selected option file document in step with the current file combo box. Each
     * selection marks the chosen document as selected.
     */
    public class CcurrentFileComboCB implements ActionListener {
       /**
        * Process the Select combobox item ActionEvent
        *
        * @category ActionListener
        * @param inEvent ActionEvent object
        */
       public void actionPerformed(ActionEvent inEvent) {
          // An empty combo box gives null here. The call to setSelected then throws inside the
          // try, and the catch clears itsCurOptFileDoc, so no document is current afterwards.
          COptFileDocument aDoc = (COptFileDocument)currentFileCombo.getSelectedItem();
          try {                         
             aDoc.setSelected(true);
          } catch(Exception e) { itsCurOptFileDoc = null; }
       }
    }
    
    /********************************
    *
    * Constructor
    *
    ********************************/
    public COptionFileGenFrame(String[] args, int type) {
        // The title is set first. Localized resources are applied later by setupResources.
        this.setTitle("Option File Generator");
        itsLafType = type;
        // The new object is not kept. The next two lines read AppState statically (getVersion and
        // sAppState), so this construction must stay ahead of them.
        new AppState(this);
        itsBuild = AppState.getVersion();  
        // The help handler is built from the shared AppState, so it must come after AppState is
        // constructed.
        itsHelp = new DoHelp(this, AppState.sAppState);
        // The command line is processed before initialization, and before itsCurFilepath is
        // checked further down.
        processCommandLine(args);
        initializeOptionFileGen();
        // set the frame to the proper state
        if(AppState.sAppState.getBoolean(kGroup, kIconified, false)) {
           this.setState(Frame.ICONIFIED);
        }
        // setup localized resources
        setupResources();
        // register listeners
        registerListeners();
        vertLine2.validate();
        // set frames size and loaction
        this.setSize(itsFrameWidth,itsFrameHeight);
        // If either coordinate is negative, both are reset. For example, a stored position of (-8,
        // 200) becomes (0, 0), not (0, 200).
        if((itsFrameX < 0) || (itsFrameY < 0)) {
           itsFrameX = 0;
           itsFrameY = 0;
        }
        centerPnl.validate();
        this.setLocation(itsFrameX,itsFrameY);
        // open the initial option file, if any
        if(itsCurFilepath != null) {
           openInitialOptFile(itsCurFilepath);
        }
        // update GUI
        vertLine1.invalidate();
        eastPnl.updateUI();
    }
    /*******************************
    *
    * Object to show context sensitive help for: the topmost active popup,
    * else the selected panel of the current option file, else the work panel
    *
    *******************************/
    public Object IHelpOwner_getObjectForContextSensitiveHelp() {
        Object aObject = null;
        // Help target priority: the most recently begun popup wins, then the selected panel of the
        // current option file, then the work panel. peek leaves the popup on the stack, so asking
        // for help does not end its context.
        if(itsActiveContextSensistiveHelpStack.isEmpty()) {
           if(itsCurOptFileDoc != null) {
              // This can be null if the current document has no selected panel.
              aObject = itsCurOptFileDoc.getSelectedPanel();
           } else {
              aObject = workPanel;
           }
        } else {
           aObject = itsActiveContextSensistiveHelpStack.peek();
        }
        return aObject;
    }

    /**
     * Mail availability and send results are ignored by this frame. All four IMailSender callbacks
     * do nothing.
     */
    public void IMailSender_mailIsAvailable() {}

    public void IMailSender_mailIsNotAvailable() {}

    public void IMailSender_sendMail_Failure() {}

    public void IMailSender_sendMail_Success() {}

    /*******************************
    *
    * About Menu Event Handler
    *
    *******************************/
    public void aboutMenuEH() {
        CAboutOptionFileGen aboutDialog = new CAboutOptionFileGen(this, itsOFGVer, itsBuild);
        // Setting the dialog modal before setVisible makes setVisible block until the About dialog
        // is closed.
        aboutDialog.setModal(true);
        aboutDialog.setVisible(true);
     }
    /*********************************
    *
    * Add the help panels for the specified panel
    *
    *********************************/
    public void addHelpForPanel(Object thePanel, String theHelpID) {
        // Links the panel to a help ID in the main help set, so context sensitive help can resolve
        // it.
        itsHelp.setContextSensitiveHelpForComponent(thePanel, itsHelpSetMain, theHelpID);
    }
    /****************************
    *
    * attachmentEH
    *
    ****************************/
    public void attachmentEH() {
       // This fallback title stays in use when no resource bundle is available or the key lookup
       // throws, because the exception is ignored.
       String aTitle = "Right Angle Head";  // default title
       setCursor(new Cursor(Cursor.WAIT_CURSOR));
       ResourceBundle aResources = ResourceManager.getResources();
       if(aResources != null) {
          try {
             aTitle = aResources.getString("COptionFileGen.titleRightAngle");
          } catch(Exception e) {}
       }
       aResources = null;
       // Shows the Right Angle Head panel under the resolved title. The wait cursor set above
       // stays on while the panel is built.
       displayPanel(30,0,aTitle,"MachineType15M",true);
       setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    /****************************
    *
    * auxCodesEH
    *
    ****************************/
    public void auxCodesEH() {
       // This fallback title is used when the bundle is null or has no entry for the key.
       String aTitle = "Aux / M-Codes";  // default title
       setCursor(new Cursor(Cursor.WAIT_CURSOR));
       ResourceBundle aResources = ResourceManager.getResources();
       if(aResources != null) {
          try {
             aTitle = aResources.getString("COptionFileGen.titleAuxCodes");
          } catch(Exception e) {}
       }
       if(this.itsMachType == 1) {
          displayPanel(8,0,aTitle,"AuxMCodes1G",true);
       } else {  
          displayPanel(8,0,aTitle,"AuxMCodes1G",true);
       }
       setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    /*******************************
    *
    * Pushes the Object onto the active popup dialog stack.
    *
    ********************************/
    public void begContextSensistiveDialog(Object thePopup) {
      // The popup becomes the help target until it is removed from the stack, and any popup pushed
      // later takes precedence over it.
      itsActiveContextSensistiveHelpStack.push(thePopup);
    }  
    /**********************
    *
    * Cancel button event handlder
    *
    **********************/
    public void cancelEH() {
       // Nothing changes unless the user answers Yes. Only the selected panel of the current
       // option file discards its pending edits; other panels keep theirs.
       int aReply = CMessageBox.warningMessageYesNo(this,itsMsg108,"Cancel Edits");
       if(aReply == JOptionPane.YES_OPTION) {
          itsCurOptFileDoc.getSelectedPanel().cancelPanelDataUpdates();
       }
    }
}
