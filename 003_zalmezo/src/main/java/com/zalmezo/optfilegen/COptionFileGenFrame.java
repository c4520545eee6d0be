package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.License;
import com.zalmezo.lib1.system.MailGuy;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.lib1.utils.CProgressBar;
import com.zalmezo.lib1.utils.CShowNoShowMsg2;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.library.color_font.CColorDialog;
import com.zalmezo.library.color_font.CColorFontData;
import com.zalmezo.library.color_font.CFontDialog;
import com.zalmezo.library.file_system.CFileSystemsData;
import com.zalmezo.library.file_system.CManageDirStructure;
import com.zalmezo.library.file_utils.CFileUtility_Copy;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.optionfiles.CFilterOptionFiles;
import com.zalmezo.library.optionfiles.CLaserOptFile;
import com.zalmezo.library.optionfiles.CLatheOptFile;
import com.zalmezo.library.optionfiles.CMillOptFile;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.library.optionfiles.COptFileTreeModel;
import com.zalmezo.library.optionfiles.CPunchOptFile;
import com.zalmezo.library.optionfiles.CWireOptFile;
import com.zalmezo.library.postprocessor.CAddrItem;
import com.zalmezo.library.postprocessor.CPostprocessor;
import com.zalmezo.library.scaling.CscaleComponents;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CToggleButtonWidget;
import com.zalmezo.widgets.CTreeWidget;
import com.zalmezo.widgets.CUpdateWidgets;
import com.zalmezo.widgets.CWidgetProperties;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyVetoException;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Stack;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Main window of the Option File Generator. It lays out the option file toolbar, tree, work area
 * and menus, supplies the context sensitive help target as IHelpOwner, and accepts IMailSender
 * callbacks without acting on them.
 *
 * Main frame of the option file generator. It hosts the desktop pane, the toolbars, and a column
 * of toggle buttons, one per option group.
 *
 * The main application frame.  It manages the directory list, the option files tree and the card panel of this Frame.
 *
 * Main window of the option file generator. It also acts as the mail sender and help owner.
 *
 * Main frame: holds the option file documents in a desktop pane, the function buttons that open
 * their sections, and the window settings saved to AppState.
 *
 * Main window that hosts the open option file documents as internal frames on itsDesktop. It also
 * serves as the mail sender and help owner. Each panel handler below falls back to an English
 * title when the resource bundle or key is missing.
 *
 * Main window of the Option File Generator.
 *
 * Main frame of the option file generator. The inner listener classes expand and collapse
 * the toolbar button groups (advanced, codes and motion) and adjust the size of their sub-buttons.
 */
@SuppressWarnings("serial")
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner {
    private static final int IFRAME_LAYER = 1;
    /**
     * Added to cardPanel by jbInit as the card named "help", beside the "open" and "menu" cards
     * that CExpandButtonEH switches between.
     */
    JPanel helpPanel = new JPanel();
    /**
     * This is the scroll pane to handle the directory list.
     */
    JScrollPane dirScrollPane = new JScrollPane();
    /**
     * A directory file list.
     */
    CListWidget directoryList = new CListWidget();
    /**
     * Toggle whose state setupWhatsThisHelp copies into itsWhatsThisHelpOn and pushes to every
     * open document. getStartupValues restores its selection from the stored "Whats This Help"
     * flag, and enableMenuOptions keeps it disabled while no option file is open.
     */
    CToggleButtonWidget whatsThisButton = new CToggleButtonWidget();
    /**
     * Label in front of currentFileCombo on the top toolbar row; setupResources may replace its
     * text.
     */
    CLabelWidget currentFileLbl = new CLabelWidget();
    /**
     * Lists every open document. jbInit leaves it disabled and setupOptFileDocument enables it
     * with the first document. Picking an entry runs CcurrentFileComboCB, which activates that
     * internal frame, and its tooltip shows the path of the document set up last.
     */
    CComboBoxWidget currentFileCombo = new CComboBoxWidget();
    //
    //	Private data members
    //
    /**
     * Backing model for currentFileCombo. It is replaced on every call to initializeOptionFileGen.
     *
     * Every element is treated as a COptFileDocument (setupWhatsThisHelp casts each one), so nothing
     * else may be added to this model.
     */
    private DefaultComboBoxModel curFileComboModel;
    /**
     * The one combo listener instance, kept so setupOptFileDocument can detach it while it adds
     * and selects a new document and then reattach the same object; a fresh instance could not be
     * removed that way.
     */
    private CcurrentFileComboCB itsComboEH;
    /**
     * Card named "menu" in cardPanel; its single child is optFileToolbarButtonGrp, the vertical
     * column of main buttons and their sub-group panels.
     */
    CPanelWidget optFileToolbarPanel = new CPanelWidget();
    /**
     * Sub-group under machineToolTypeButton. CMachineTypeEH reads its border as the expanded
     * marker: emptyBorder1 while the sub-buttons are shown, null while they are collapsed.
     */
    CButtonGroupWidget machineTypePanel = new CButtonGroupWidget();
    /**
     * This panel is the left-hand portion of the main application frame.  It includes the directory pane and the option files tree.
     */
    CPanelWidget treePnl = new CPanelWidget();
    // - - - - - - - - - - - - - - - - - - - - - - Compoenent Variables - - - - - - - - - - - -
    /**
     * This panel is the middle portion of the application's default frame.
     */
    CPanelWidget centerPnl = new CPanelWidget();
    /**
     * Holds dirScrollPane, centerDragLbl and fileScrollPane; setupCenterTreePnl picks their order
     * and axis from itsLayout.
     */
    CPanelWidget centerTreePanel = new CPanelWidget();
    // FIELD COMPONENTS
    CButtonGroupWidget optFileToolbarButtonGrp = new CButtonGroupWidget();
    /**
     * Never shown. CIFrame clicks it on activation so the main button the previous document left
     * selected is deselected, letting that group's item listener collapse its sub-group before the
     * new document's own buttons are restored.
     */
    CToggleButtonWidget blankButton = new CToggleButtonWidget();
    /**
     * First machine-type sub-button. setupOptFileDocument clicks it for machine types 2, 4 and 5,
     * and CMachineTypeEH clicks it when the main button is clicked without a change of state.
     */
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
    // Switch Panel buttons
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
    /**
     * Main button of the advanced group; initOptFileButtons disables it when the licence check of
     * edition 1 has failed.
     */
    CToggleButtonWidget advancedButton = new CToggleButtonWidget();
    CButtonGroupWidget advancedPanel = new CButtonGroupWidget();
    /**
     * First advanced sub-button, clicked by CAdvancedEH when advancedButton is clicked without a
     * change of state.
     */
    CToggleButtonWidget filEditorButton = new CToggleButtonWidget();
    CToggleButtonWidget textEditorButton = new CToggleButtonWidget();
    CToggleButtonWidget plabelsButton = new CToggleButtonWidget();
    CToggleButtonWidget commonButton = new CToggleButtonWidget();
    CToggleButtonWidget searchButton = new CToggleButtonWidget();
    /**
     * Handed to CDesktopMgr when the desktop is made, and returned by the help owner method as the
     * help target when no document is open.
     */
    CPanelWidget workPanel = new CPanelWidget();
    /**
     * Its icons flip with the docking state, as set in initializeIcons.
     *
     * This button allows a user to expand the tooltree details panel.
     */
    CToggleButtonWidget expandButton = new CToggleButtonWidget();
    /**
     * This widget is used for dragging the center divider in the opt file generator window.
     */
    CLabelWidget centerDragLbl = new CLabelWidget();
    /**
     * A vertical line to provide panel separation.
     */
    CShape vertLine1 = new CShape();
    /**
     * A vertical line to provide panel separation.
     */
    CShape vertLine2 = new CShape();
    /**
     * The east panel of the main application frame.
     */
    CPanelWidget eastPnl = new CPanelWidget();
    /**
     * This panel is the right-hand portion of the main application frame.  Display will cycle among various helper cards such as JPanels
     * and JScrollPanes.
     */
    CPanelWidget cardPanel = new CPanelWidget();
    /**
     * Card named "open", the first card added and so the one CardLayout shows at start; a 100
     * pixel strut above and glue below place openFileButton near its top.
     */
    CPanelWidget openPanel = new CPanelWidget();
    /**
     * Opens the templates selected in the tree through CEnterKeyEH. CFilesListEH enables it only
     * while the first selected tree node is a leaf.
     */
    CButtonWidget openFileButton = new CButtonWidget();
    /**
     * Status bar: itsStatusBarLabel at index 0 followed by the CStatusBarTB buttons of recently
     * shown panels. CStatusBarEH listens for selections in it.
     */
    CButtonGroupWidget itsStatusBar = new CButtonGroupWidget();
    CLabelWidget itsStatusBarLabel = new CLabelWidget();
    /**
     * Top row of the frame, laid out along X by jbInit: the standard toolbar, a 12 pixel strut,
     * the current file label and combo, then closing struts.
     */
    CPanelWidget stdToolbarPanel = new CPanelWidget();
    // - - - - - - - - - - - - - - - - - - - - - - STD Toolbar - - - - - - - - - - - - - - - - - -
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
    // - - - - - - - - - - - - - - - - - - - - - - Menu Compoenent Variables - - - - - - - - - - - -
    JMenuBar JMenuBar1 = new JMenuBar();
    JMenu fileMenu = new JMenu();
    JMenuItem newItem = new JMenuItem();
    JMenuItem closeItem = new JMenuItem();
    JMenuItem openItem = new JMenuItem();
    JMenuItem saveItem = new JMenuItem();
    JMenuItem saveAsItem = new JMenuItem();
    JMenuItem sendItem = new JMenuItem();
    /**
     * The five recent-file items start blank and setupLast5Files fills them from itsLast5Files.
     * CLast5EH opens the path that an item shows as its text, so the text has to stay the full
     * path.
     */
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
    /**
     * Checked means the desktop sits leftmost and the tree panel rightmost, with eastPnl moved to
     * the tree panel's west edge. dockingMenuEH rebuilds centerPnl on each change, and CVertLineEH
     * reverses its drag direction while it is checked.
     */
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
    /**
     * Marker border for the sub-group panels. The group item listeners set it when they expand a
     * sub-group and set null when they collapse one, and they test for null to tell which of the
     * two to do next.
     */
    EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
    EmptyBorder optFileToolBarButtonBorder = new EmptyBorder(0, 0, 0, 0);
    /**
     * Applied to the standard toolbar buttons only when itsLafType is 0.
     */
    EtchedBorder toolbarBorder = new EtchedBorder(EtchedBorder.LOWERED);
    /**
     * Status bar layout: left aligned, 5 pixel horizontal gap, no vertical gap.
     */
    FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT, 5, 0);
    /**
     * This is the option files tree.
     */
    private CTreeWidget filesTree;
    /**
     * This is the scroll pane to handle the option files tree.
     */
    JScrollPane fileScrollPane = new JScrollPane();
    /**
     * Created in initializeOptionFileGen before jbInit runs, because jbInit adds it to centerPnl.
     * Every option file document and the splash are added to it on layer 1.
     */
    private JDesktopPane itsDesktop;
    private static final String LIBRARY = "UNC$LIBRARY";
    private static final String SYSTEM = "UNC$SYSTEM";
    private static final String MACHINE_NBR = "MAX_MACHINE_NBR";
    /**
     * Active document. setupOptFileDocument sets it for a new document and CIFrame sets it on
     * every activation. cancelEH, increaseEH, decreaseEH, saveAsMenuEH, tileEH and startDocumentEH
     * use it without a null test and depend on their controls being enabled only while a document
     * is open.
     */
    private COptFileDocument itsCurOptFileDoc;
    /**
     * A flag to indicate whether the tree contains any available option files.
     */
    private boolean itsOptFileAvailable = false;
    /**
     * These five flags pair each group button's item listener with its action listener. Swing
     * delivers the item event of a toggle before its action event, so the item listener sets the
     * flag when the selection changes and the action listener clears it; an action that finds it
     * false clicks the group's first sub-button instead.
     */
    private boolean itsAdvancedStateChanged;
    private boolean itsCodesStateChanged;
    private boolean itsFileFmtStateChanged;
    private boolean itsMachTypeStateChanged;
    private boolean itsMotionStateChanged;
    /**
     * The directory that is used for the directory TreeView when the application is first started.
     */
    private String itsInitDir = null;
    /**
     * The path of the initial filepath.
     */
    private String itsInitFilepath = null;
    /**
     * The current directory that is displayed in the TreeView.
     */
    private String itsCurDir = null;
    /**
     * The path of the current filepath.
     */
    private String itsCurFilepath = null;
    /**
     * The directory where system library files are located.
     */
    private String itsLibraryDir;
    private String itsSystemDir;
    private String itsEditorPath;
    /**
     * The system-specific file separator.
     */
    private String itsFileSeparator;
    /**
     * Maximum number of digits in a machine number.
     *
     * The number of digits for motion/peripheral axes machine numbers.
     */
    private int itsMaxMachineDigits = 2;  // default is two machine number digits
    /**
     * Set by newMenuEH once the wizard has produced a file, so closeOptionFile asks to save even
     * when nothing was edited; writeDataToFiles clears it.
     */
    private boolean isOptfileNew = false;
    /**
     * Set by newMenuEH whether or not the wizard produced a file. After a save, saveOptionFile and
     * closeOptionFile call updateOptFileTree while it is set, and that call clears it.
     */
    private boolean isNew = false;
    /**
     * Lets CFrameEH size the panes with manageScrollPaneSize on the first resize only.
     */
    private boolean isStartUp = true;
    /**
     * A flag to indicate whether an initial opt file is being opened.  Used to open previous directory in the right-side tree view.
     */
    private boolean isInitOptFile = false;
    /**
     * Set by the licence check only for edition 1. Every other edition keeps its initial value,
     * which decides whether the advanced editor button is enabled.
     */
    private boolean isLicense = true;
    /**
     * Set by CLast5EH before it opens a recent file. createOptionFile then takes itsCurDir and
     * itsCurFilepath from that path instead of the command line values, and clears the flag.
     */
    private boolean isFromLast5 = false;
    /**
     * Starting frame geometry of 935 x 625 at (100, 100). The constructor applies these through
     * setSize and setLocation.
     *
     * The width of this Frame
     */
    private int itsFrameWidth = 935;
    /**
     * The height of this Frame
     */
    private int itsFrameHeight = 625;
    /**
     * Stored window position; the constructor resets both to 0 when either one is negative.
     */
    private int itsFrameX = 100;
    private int itsFrameY = 100;
    private int itsFudgeW;
    private int itsFudgeH;
    /**
     * The layout of this window: 1 puts the card panel on the side.
     */
    private int itsLayout = 0;
    /**
     * Document zoom in percent, stored under "Scale". editScaling moves it in steps of 5, with 5
     * as the lowest value a decrease reaches; increases have no upper limit in this class.
     */
    private int itsScale = 100;
    /**
     * Selects the edition. 1, 2 and 3 each pick a resource locale. Only 1 runs the license check,
     * and 3 shows no splash. Any other value leaves the default resources in place.
     *
     * The option file generator version, set from the -sy: command line switch.
     */
    private int itsOFGVer = 1;
    /**
     * Show-message setting for edition 2, stored as an integer. At 0 the itsMsg106 box appears
     * before a directory double-click is processed and when a tree path containing "* CURRENT" is
     * selected, and the box's second result replaces it.
     */
    private int itsShowPTCMsg;
    private int itsPrvMachType;
    /**
     * Build string from AppState, stamped into every option file written by writeDataToFiles and
     * shown by the About and System Information dialogs.
     */
    private String itsBuild;
    /**
     * One CIFrame shared by every document. registerListeners creates it and setupOptFileDocument
     * adds it to each new document, so registerListeners must have run before any document is set
     * up.
     */
    private CIFrame itsIFrameListener;
    private boolean isIcon = false;
    /**
     * Set only from the properties dialog. While true, closeOptionFile writes the document's
     * tracking list beside the option file whatever the user answers.
     */
    private boolean itsTrackingOn = false;
    /**
     * Set as soon as a CSetupHelp thread is started, before it has finished loading, so later help
     * requests never start a second loader.
     */
    private boolean isHelpSetup = false;
    // help variables
    private DoHelp itsHelp;
    /**
     * Stays null until the CSetupHelp thread has added the help set; contentMenuEH checks for that
     * before binding help.
     */
    private HelpSetID itsHelpSetMain;
    /**
     * Popup objects registered for context-sensitive help, most recent on top.
     * begContextSensistiveDialog pushes, endContextSensistiveDialog pops, and the help owner
     * method returns the top entry in preference to any document panel.
     */
    private Stack itsActiveContextSensistiveHelpStack = new Stack<>();
    /**
     * English defaults for the dialog texts. setupResources replaces them in order inside one try
     * block, so a missing key anywhere earlier in that method leaves all of these messages in
     * English.
     */
    private String itsMsg100 = "Do you want to save the Option File before closing?";
    /**
     * A message.
     */
    private String itsMsg101 = "The specified filepath or directory does not exist.  \nA default directory will be used.";
    private String itsMsg102 = "Cannot open the specified file.";
    private String itsMsg104 = "No more then 7 Option Files can be loaded at one time.";
    private String itsMsg105 = "This option file is already open.";
    private String itsMsg106 = "You are attempting to change a post outside the current post library. You may need to reset the post library path for GPost execution within Pro/ENGINEER using the gpostpp_dir config.pro option to see changes in the tap file.";
    private String itsMsg107 = "Not a valid selection.  Please select again.";
    private String itsMsg108 = "This will cancel any edits you have made ... do you want to continue?";
    private String itsMsg109 = "You cannot save this option file because you are currently running the Option File Generator with a demo\nlicense;  thus you do not have access to all the features of this product.  If you want to have full\naccess, please contact Austin N.C. Support to obtain a full license.";
    private String itsMsg110 = "This option file is of the old PET or User Generated Block (UGB) format and cannot be read by the Option File Generator.";
    private String itsMsg111 = "Cannot find path to the help files.";
    private String itsMsg112 = "When using the Windows Look and Feel, the colors will (generally) match the color scheme chosen in Windows.";
    /**
     * Look and feel code passed to the constructor. 0 installs bevel borders and the stored colors
     * through UIManager; 1 skips setColors and makes the color menu show itsMsg112 instead of the
     * color dialog. It is stored under "LAF" on exit.
     */
    private int itsLafType;
    /**
     * The general machine type for this OPTION FILE GENERATOR application: 1 == LATHE, 2 == MILL
     */
    private int itsMachType = 2;
    /**
     * Tree model behind the option file tree.
     *
     * This is the tree model for this application.    It provides the available option files menu.
     */
    private COptFileTreeModel treeModel;
    /**
     * This is the model that is used to store directory and filename information for the directory list.
     */
    private DefaultListModel directoryModel;
    /**
     * Label font family and size, stored under "Font" and "Font Size"; fontMenuEH edits them and
     * setFonts applies them.
     */
    private String itsFontName;
    private int itsFontSize = 12;
    /**
     * Style applied by setFonts; nothing in this class changes it from PLAIN.
     */
    private int itsFontStyle = Font.PLAIN;
    private Color itsForeColor;
    private Color itsBackColor;
    private Color itsGrpLabelColor;
    // color variables
    /**
     * The color to be used to highlight items such as paths selected in the directory panes.
     */
    private Color itsHighlightColor;
    /**
     * The color to be used to highlight text selected in the directory panes.
     */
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
    /**
     * Set by initOptFileButtons: 180 x 27 for main buttons, 185 x 23 for shown sub-buttons, 0 x 0
     * for hidden ones. Sub-groups collapse by shrinking their buttons' preferred size to 0 x 0,
     * not by hiding them.
     */
    private Dimension itsNormButtonSize;
    private Dimension itsSubGrpButtonSize;
    private Dimension itsInvisButtonSize;
    //
    //	private data values
    //
    private CManageStatusBar itsStatusBarMgr;
    /**
     * Startup splash on the desktop for editions other than 3; setupOptFileDocument and newMenuEH
     * dispose it and set null, so it is removed once.
     */
    private CSplash itsSplash;
    // saves last 5 files opened
    private CLastSelectedFiles itsLast5Files;
    /**
     * Document under construction between createOptFileDocument and setupOptFileDocument;
     * setupOptFileDocument moves it to itsCurOptFileDoc and clears it.
     */
    private COptFileDocument itsNewOptFileDoc;
    /**
     * The directory where the icon images are located.
     */
    private static String sIconPath = MySystem.sZalmezoIconPath;
    /**
     * AppState section name. getStartupValues and setStartupValues spell this section and the key
     * names below as string literals, so a renamed key has to change in those methods too.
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
    private static final String kLast1 = "Previous File #1";
    private static final String kLast2 = "Previous File #2";
    private static final String kLast3 = "Previous File #3";
    private static final String kLast4 = "Previous File #4";
    private static final String kLast5 = "Previous File #5";
    private static final String kLastDir = "Last Directory";
    /**
     * 675 x 455 is the same size setupOptFileDocument passes to setBounds as literals.
     */
    private static final int kPanelHeight = 455;
    private static final int kPanelWidth = 675;
    /**
     * Stored under "Whats This Help"; setupWhatsThisHelp keeps it equal to the state of
     * whatsThisButton.
     */
    private boolean itsWhatsThisHelpOn;
    
    /**
     * Combo listener that activates the document the user picked; setupOptFileDocument detaches it
     * while it changes the selection itself.
     */
    public class CcurrentFileComboCB implements ActionListener {
       /**
        * Process the Select combobox item ActionEvent
        *
        * @category ActionListener
        * @param inEvent ActionEvent object
        */
       public void actionPerformed(ActionEvent inEvent) {
          // The model holds only COptFileDocument objects, so the cast holds; an empty selection
          // gives null.
          COptFileDocument aDoc = (COptFileDocument)currentFileCombo.getSelectedItem();
          try {                         
             // Selecting the internal frame activates it, which lets CIFrame make it current. A
             // null item or a vetoed selection lands in the catch, which clears itsCurOptFileDoc.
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
        // Order matters here: AppState must exist before help and stored settings are read, the
        // command line must be parsed before initializeOptionFileGen chooses the edition and
        // directories, and listeners are registered only after every widget is built.
        this.setTitle("Option File Generator");
        itsLafType = type;
        // The new object is not kept; the following lines reach the stored settings through the
        // static AppState.sAppState.
        new AppState(this);
        itsBuild = AppState.getVersion();  
        // DoHelp gets this frame as help owner; the help set itself is loaded later by CSetupHelp.
        itsHelp = new DoHelp(this, AppState.sAppState);
        // Sets itsOFGVer, itsCurDir and itsCurFilepath from the -sy:, -db: and -po: switches,
        // which initializeOptionFileGen and the opening step below depend on.
        processCommandLine(args);
        // Builds the whole window. setupResources, called next, overwrites the English texts
        // jbInit set, so it has to stay after this call.
        initializeOptionFileGen();
        // set the frame to the proper state
        if(AppState.sAppState.getBoolean(kGroup, kIconified, false)) {
           this.setState(Frame.ICONIFIED);
        }
        // setup localized resources
        setupResources();
        // register listeners
        registerListeners();
        // registerListeners has just added CFrameEH, so the size set below reaches it as a resize
        // and triggers its one-time pane layout.
        vertLine2.validate();
        // set frames size and loaction
        this.setSize(itsFrameWidth,itsFrameHeight);
        // Either coordinate being negative resets both to 0, so a stored (-32000, 40) opens at (0,
        // 0).
        if((itsFrameX < 0) || (itsFrameY < 0)) {
           itsFrameX = 0;
           itsFrameY = 0;
        }
        centerPnl.validate();
        this.setLocation(itsFrameX,itsFrameY);
        // open the initial option file, if any
        if(itsCurFilepath != null) {
           // itsCurFilepath is non-null only after a -po: switch named an existing file; the
           // opening itself runs on a COpenInitialOptFile thread.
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
        if(itsActiveContextSensistiveHelpStack.isEmpty()) {
           if(itsCurOptFileDoc != null) {
              // getSelectedPanel may give null, in which case null is returned and no panel help
              // is registered.
              aObject = itsCurOptFileDoc.getSelectedPanel();
              // Its help is registered first, as the help button does, so F1 finds it too.
              if(aObject != null) ((CPanel_Base) aObject).setupPanelHelp(this);
           } else {
              aObject = workPanel;
           }
        } else {
           aObject = itsActiveContextSensistiveHelpStack.peek();
        }
        return aObject;
    }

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
        // Modal, so the call returns only after the About dialog closes.
        CAboutOptionFileGen aboutDialog = new CAboutOptionFileGen(this, itsOFGVer, itsBuild);
        aboutDialog.setModal(true);
        aboutDialog.setVisible(true);
     }
    /*********************************
    *
    * Add the help panels for the specified panel
    *
    *********************************/
    public void addHelpForPanel(Object thePanel, String theHelpID) {
        // Binds thePanel to theHelpID in the main help set; itsHelpSetMain is null until
        // CSetupHelp has finished loading.
        itsHelp.setContextSensitiveHelpForComponent(thePanel, itsHelpSetMain, theHelpID);
    }
    /****************************
    *
    * attachmentEH
    *
    ****************************/
    public void attachmentEH() {
       // Panel 30 with type 0 and key MachineType15M; the other panel handlers differ only in
       // these arguments and in some choosing a lathe variant from itsMachType. Reached from
       // attachmentButton, which CMachineTypeEH and CIFrame hide when intcom 2089 reads 6.
       String aTitle = "Right Angle Head";  // default title
       setCursor(new Cursor(Cursor.WAIT_CURSOR));
       ResourceBundle aResources = ResourceManager.getResources();
       if(aResources != null) {
          try {
             aTitle = aResources.getString("COptionFileGen.titleRightAngle");
          } catch(Exception e) {}
       }
       aResources = null;
       // displayPanel does nothing when no document is current, so the cursor returns to default
       // either way.
       displayPanel(30,0,aTitle,"MachineType15M",true);
       setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    /****************************
    *
    * auxCodesEH
    *
    ****************************/
    public void auxCodesEH() {
       // Shows panel 8 with type 0 and key AuxMCodes1G for every machine type.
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
      // Each push needs a matching endContextSensistiveDialog call; until then F1 help goes to
      // thePopup instead of the current panel.
      itsActiveContextSensistiveHelpStack.push(thePopup);
    }  
    /**********************
    *
    * Cancel button event handlder
    *
    **********************/
    public void cancelEH() {
       // Yes discards the unsaved edits of the selected panel; No or closing the box keeps them.
       // Reachable only through cancelButton, which is enabled only while a document is open.
       int aReply = CMessageBox.warningMessageYesNo(this,itsMsg108,"Cancel Edits");
       if(aReply == JOptionPane.YES_OPTION) {
          itsCurOptFileDoc.getSelectedPanel().cancelPanelDataUpdates();
       }
    }

	//--------------------------------------------------------------------------------------------------

	public void cascadeEH() {
		// Cascades all desktop frames at the first frame's size, starting from the last frame in
		// the array. Each step moves 30 pixels right and down: with three frames and a start of
		// (x, 40), the last frame goes to (x, 40), the middle to (x+30, 70) and the first to
		// (x+60, 100).
		JInternalFrame[] aFrames = this.itsDesktop.getAllFrames();

		int aCount = aFrames.length;

		int aW = aFrames[0].getWidth();
		int aH = aFrames[0].getHeight();

		int aX = this.cardPanel.getY() + 10;
		int aY = 40;

		for (int i = aCount - 1; i > -1; i--) {
			JInternalFrame aFrm = aFrames[i];

			// Iconified frames are restored before they are moved; a veto is ignored and the frame
			// is resized anyway.
			if (!aFrm.isClosed() && aFrm.isIcon()) {
				try {
					aFrm.setIcon(false);
				} catch (PropertyVetoException e1) {
				}
			}

			this.itsDesktop.getDesktopManager().resizeFrame(aFrm, aX, aY, aW, aH);

			aX += 30;
			aY += 30;
		}//for

	}//cascadeEH

	//--------------------------------------------------------------------------------------------------

	private boolean checkLicense() {
		// Checks out the "Optfile" licence feature; exitApplication checks the same feature back
		// in for edition 1.
		boolean aGotLicense = License.checkOutLicense("Optfile");

		return aGotLicense;
	}//checkLicense

	//--------------------------------------------------------------------------------------------------

	public void circularCodesEH() {
		String aTitle = "Circular Codes";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCircular");
			} catch (Exception e1) {
			}
		}//if

		// Panel 5, type 0, key CirCodes1G.
		displayPanel(5, 0, aTitle, "CirCodes1G", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//circularCodesEH

	//--------------------------------------------------------------------------------------------------

	public void clickHelpButton() {
		// Goes through contentButton's listener, so this behaves like pressing the toolbar help
		// button, which runs contentMenu2EH.
		this.contentButton.doClick();
	}//clickHelpButton

	//--------------------------------------------------------------------------------------------------

	public void closeMenuEH() {
		// The boolean from closeOptionFile is ignored here; a Cancel simply leaves the document
		// open.
		this.closeOptionFile();
	}//closeMenuEH

	//--------------------------------------------------------------------------------------------------

	/**
	* Indicates whether the current option file can be closed.
	*
	* @return boolean
	*/
	private boolean closeOptionFile() {
		// Decides and carries out the close of the active document and returns whether the caller
		// may go on: true after Yes or No, or when nothing needed saving; false after Cancel. With
		// no current document nothing happens and false is returned.
		boolean aOptFileEdited = false;
		boolean aMergeEdited = false;
		boolean aVTBEdited = false;
		boolean aFILEdited = false;
		boolean aExit = false;
		boolean aClose = false;

		if (this.itsCurOptFileDoc != null) {
			// Saving the visible panel's fields into the option file first lets checkDataForSave
			// see edits still on the screen in front.
			this.itsCurOptFileDoc.getSelectedPanel().savePanelData();

			// The file is recorded in the recent list and the File menu refreshed even if the user
			// later cancels the close.
			this.itsLast5Files.manageFileList(this.itsCurOptFileDoc.getOptFile().getOptFilePath());
			this.setupLast5Files();

			// Four sources of change are checked: the option file data itself and the FIL, VTB and
			// merge edits tracked by the document, plus isOptfileNew for a file made by the
			// wizard.
			aOptFileEdited = this.itsCurOptFileDoc.getOptFile().checkDataForSave();

			aMergeEdited = this.itsCurOptFileDoc.getIsMergeEdited();
			aFILEdited = this.itsCurOptFileDoc.getIsFILEdited();
			aVTBEdited = this.itsCurOptFileDoc.getIsVTBEdited();

			// Only then is the save question asked; otherwise the document closes without a
			// prompt.
			if ((aOptFileEdited || aFILEdited || aVTBEdited || aMergeEdited) || this.isOptfileNew) {
				int aReply = CMessageBox.questionMessageYes_No_Cancel(this, this.itsMsg100, "Option File Generator - Close");

				if (aReply == JOptionPane.YES_OPTION) {
					// Writing requires the licence; without it itsMsg109 is shown and the document
					// still closes unsaved, because the flags below are set in both branches.
					if (this.isLicense) {
						this.updateResolutionMaxDepart();

						// An empty path is passed, as saveMenuEH does, where Save As passes the
						// chosen path.
						this.writeDataToFiles(aFILEdited, aVTBEdited, aMergeEdited, "");

						// A file created with New is new to its directory, so the tree leaves are
						// reloaded.
						if (this.isNew) {
							this.updateOptFileTree();
						}//if
					} else {
						CMessageBox.errorMessage(this, this.itsMsg109, "Option File Generator");
					}//if..else

					aExit = true;
					aClose = true;
				} else if (aReply == JOptionPane.NO_OPTION) {
					aExit = true;
					aClose = true;
				}//if..else
			} else {
				aExit = true;
				aClose = true;
			}//if..else

			// Runs for every answer, Cancel included, and before the document is disposed, while
			// its path and list are still at hand.
			if (this.itsTrackingOn) {
				this.writeTrackingList(this.itsCurOptFileDoc.getOptFile().getOptFilePath(), this.itsCurOptFileDoc.getTrackingList());
			}//if

			// dispose fires CIFrame.internalFrameClosed, which removes the document from
			// currentFileCombo and updates the menus.
			if (aClose) {
				this.itsCurOptFileDoc.setVisible(false);
				this.itsCurOptFileDoc.dispose();
			}//if
		}//if

		// exitApplication keeps calling this method while the result is true.
		return aExit;
	}//closeOptionFile

	//--------------------------------------------------------------------------------------------------

	public void colorMenuEH() {
		// Look and feel 1 keeps the platform colors, so the dialog is not offered.
		if (this.itsLafType != 1) {
			// The data object carries the current colors and the defaults from
			// defineDefaultColors, so the dialog can reset each color.
			CColorFontData aEditColors = new CColorFontData();
			aEditColors.setPanelBackgrndColor(this.itsBackColor);
			aEditColors.setComponentLblColor(this.itsForeColor);
			aEditColors.setGrpLblColor(this.itsGrpLabelColor);
			aEditColors.setDataBackgrndColor(this.itsDataBackColor);
			aEditColors.setDataTextColor(this.itsDataTextColor);
			aEditColors.setHighlightColor(this.itsHighlightColor);
			aEditColors.setHighlightTextColor(this.itsHighlightTextColor);
			aEditColors.setWorkAreaColor(this.itsWorkAreaColor);

			aEditColors.setPanelBackgrndDefault(this.itsBackColor_Default);
			aEditColors.setComponentLblDefault(this.itsForeColor_Default);
			aEditColors.setGrpLblDefault(this.itsGrpLabelColor_Default);
			aEditColors.setDataBackgrndDefault(this.itsDataBackColor_Default);
			aEditColors.setDataTextDefault(this.itsDataTextColor_Default);
			aEditColors.setHighlightDefault(this.itsHighlightColor_Default);
			aEditColors.setHighlightTextDefault(this.itsHighlightTextColor_Default);
			aEditColors.setWorkAreaDefault(this.itsWorkAreaColor_Default);

			// Modal; the colors are read back after it closes, whether or not they were changed.
			CColorDialog colorDialog = new CColorDialog(this, aEditColors);
			colorDialog.setModal(true);
			colorDialog.setVisible(true);

			this.itsBackColor = aEditColors.getPanelBackgrndColor();
			this.itsForeColor = aEditColors.getComponentLblColor();
			this.itsGrpLabelColor = aEditColors.getGrpLblColor();
			this.itsDataBackColor = aEditColors.getDataBackGrndColor();
			this.itsDataTextColor = aEditColors.getDataTextColor();
			this.itsHighlightColor = aEditColors.getHighlightColor();
			this.itsHighlightTextColor = aEditColors.getHighlightTextColor();
			this.itsWorkAreaColor = aEditColors.getWorkAreaColor();

			// setColors updates CWidgetProperties and the frame's component tree; each open
			// document is then passed to CUpdateWidgets as well.
			this.setColors();

			for (int i = 0; i < this.curFileComboModel.getSize(); i++) {
				CUpdateWidgets aUpdate = new CUpdateWidgets();
				aUpdate.updateColors((COptFileDocument) this.curFileComboModel.getElementAt(i));
			}//for
		} else {
			CMessageBox.informationalMessageOK(this, this.itsMsg112, "Option File Generator");
		}//if..else
	}//colorMenuEH

	//--------------------------------------------------------------------------------------------------

	public void commonsEH() {
		// Panel 22, type 0, key Common1G; the title is looked up before the wait cursor is set.
		String aTitle = "Commons";

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCommons");
			} catch (Exception e1) {
			}
		}//if

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		this.displayPanel(22, 0, aTitle, "Common1G", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//commonsEH

	//--------------------------------------------------------------------------------------------------

	public void contentMenu2EH() {
		// The first call starts the help loader with the default topic. When loading ends,
		// CSetupHelp clicks contentButton if a document is open, which re-enters this method with
		// the help set ready.
		if (!this.isHelpSetup) {
			CSetupHelp aHelp = new CSetupHelp(this, null);
			aHelp.start();

			this.isHelpSetup = true;
		}//if

		// With no document open only the loader is started and nothing else happens.
		if (this.itsCurOptFileDoc != null) {
			this.itsCurOptFileDoc.getSelectedPanel().setupPanelHelp(this);
			this.itsHelp.initiateContextSensitiveHelp(this);
		}//if
	}//contentMenu2EH

	//--------------------------------------------------------------------------------------------------

	public void contentMenuEH() {
		// Bound to the Contents menu item, where contentMenu2EH serves the toolbar button. A click
		// before loading has finished starts nothing new, because isHelpSetup is already true.
		if (!this.isHelpSetup) {
			CSetupHelp aHelp = new CSetupHelp(this, null);
			aHelp.start();

			this.isHelpSetup = true;
		}//if

		// The help set is loaded on the setup thread, which clicks this item again once it is ready.
		if (this.itsHelpSetMain != null) {
			this.itsHelp.setContextSensitiveHelpForComponent(this.contentItem, this.itsHelpSetMain, "What_is_the_Option_File_Generator_");
		}//if
	}//contentMenuEH

	//--------------------------------------------------------------------------------------------------

	public void coolantCodesEH() {
		String aTitle = "Coolant Codes";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCoolant");
			} catch (Exception e1) {
			}
		}//if

		// Panel 10, type 0, key CoolantCodes1G.
		this.displayPanel(10, 0, aTitle, "CoolantCodes1G", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//coolantCodesEH

	//--------------------------------------------------------------------------------------------------

	private void createOptFileDocument(String theTitle) {
		// Starts a new document titled with the path, or with an empty title from newMenuEH. It is
		// not shown until setupOptFileDocument adds it to the desktop.
		this.itsNewOptFileDoc = new COptFileDocument(this, theTitle);

		// The status bar is cut back to its label so the recent-panel buttons of another document
		// do not carry over.
		this.itsStatusBarMgr.emptyStatusbar();

		this.itsStatusBar.removeAll();

		// add label to status bar group buttons
		this.itsStatusBar.add(this.itsStatusBarLabel);
		this.itsStatusBar.updateUI();
	}//createOptFileDocument

	//--------------------------------------------------------------------------------------------------

	/**
	* Create an Option File document from the template selected.
	*
	* @param thePath java.lang.String
	*/
	private void createOptionFile(String thePath) {
		// Two modes. With a path, from COpenInitialOptFile for the command line or a recent file,
		// it looks up the matching template among the tree rows. With null, from the tree
		// listeners, it opens up to seven selected templates.
		boolean isPost = true;

		TreePath aTreePaths[];
		DefaultMutableTreeNode aNode;

		int aSize = 1;
		COptFileTemplate aTemplate;

		if (thePath != null) {
			aTemplate = null;

			boolean isFound = false;
			String aMachNbr, aStr;
			// Machine number used to match a tree row; the parser's value replaces this start
			// value in both branches below.
			aMachNbr = "01";

			CManageFilepaths aParser = new CManageFilepaths(thePath);

			// A recent-file path moves the current directory to that file's directory. A command
			// line path has already set itsCurDir and itsCurFilepath in processCommandLine.
			if (this.isFromLast5) {
				this.itsCurDir = aParser.getDirectory();
				this.itsCurFilepath = thePath;

				aMachNbr = aParser.getMachineNbr();
				this.isFromLast5 = false;
			} else {
				aMachNbr = aParser.getMachineNbr();
			}//if..else

			// Rebuilding the directory list and tree for itsCurDir puts that directory's templates
			// into the tree rows searched below.
			this.manageOptionFilePanel();

			aTreePaths = new TreePath[aSize];

			// Row 0 is the root and is skipped. JTree rows are only the viewable ones, so
			// templates inside collapsed folders are not matched. The first row whose text starts
			// with the machine number wins: with "05", a row "05 ..." is taken and the loop stops.
			for (int i = 1; i < this.filesTree.getRowCount(); i++) {
				aTreePaths[0] = this.filesTree.getPathForRow(i);
				aNode = (DefaultMutableTreeNode) aTreePaths[0].getLastPathComponent();
				aStr = aNode.getUserObject().toString();

				if (aStr.startsWith(aMachNbr)) {
					aTemplate = (COptFileTemplate) aNode.getUserObject();
					isFound = true;
					break;
				}//if
			}//for

			// With no matching row nothing is opened and no message is shown. The file opened is
			// itsCurFilepath, which equals thePath for both callers.
			if (isFound) {
				this.createSpecificOptionFile(this.itsCurFilepath, aTemplate);
			}//if
		} else {
			// CEnterKeyEH and the double-click handler check that the selection is not empty
			// before calling; the first selected path decides whether anything opens.
			aTreePaths = this.filesTree.getSelectionPaths();
			aSize = aTreePaths.length;
			aNode = (DefaultMutableTreeNode) aTreePaths[0].getLastPathComponent();

			// If the first selected node is a folder, isPost turns false and nothing from the
			// selection is opened.
			if (!aNode.isLeaf()) {
				isPost = false;
			}//if

			// The cap matches itsMsg104: with nine paths selected, only the first seven are used
			// and the message is shown once.
			if (aSize > 7) {
				aSize = 7;
				CMessageBox.informationalMessageOK(this, this.itsMsg104, "Option File Generator");
			}//if

			// Slots stay null for selected nodes whose user object is not a template; the loop
			// below skips them.
			COptFileTemplate aTemplateList[] = new COptFileTemplate[aSize];

			try {
				for (int i = 0; i < aSize; i++) {
					aNode = (DefaultMutableTreeNode) aTreePaths[i].getLastPathComponent();
					if (aNode.getUserObject() instanceof COptFileTemplate)
						aTemplateList[i] = (COptFileTemplate) aNode.getUserObject();
					// The paths were copied above, so moving the selection here does not change
					// which templates open; the tree ends with row aSize - 1 selected.
					this.filesTree.setSelectionRow(i);
				}//for
			} catch (ClassCastException e) {
			}

			// Each template path is compared with every open document; the rest open in selection
			// order.
			if (isPost) {
				CManageFilepaths aUtil = new CManageFilepaths(this.itsCurDir);
				boolean isDuplicate = false;

				String aPath;

				for (int i = 0; i < aSize; i++) {
					if (aTemplateList[i] == null) {
						continue;
					}//if
					aPath = aTemplateList[i].getOptFilePath();

					String aCompare = "";

					// skip templates whose option file is already open
					for (int j = 0; j < this.curFileComboModel.getSize(); j++) {
						aCompare = ((COptFileDocument) this.curFileComboModel.getElementAt(j)).getOptFile().getOptFilePath();

						isDuplicate = aUtil.compareFilePaths(aPath, aCompare, false);

						if (isDuplicate) {
							break;
						}//if
					}//for

					// One itsMsg105 message per template that is already open; that template is
					// skipped.
					if (isDuplicate) {
						CMessageBox.informationalMessageOK(this, this.itsMsg105, "Option File Generator");
					} else {
						// create option file document
						this.createSpecificOptionFile(aPath, aTemplateList[i]);
					}//if..else
				}//for
			}//if
		}//if..else
	}//createOptionFile

	//--------------------------------------------------------------------------------------------------

	private void createSavingDocMsgbox() {
		// Shows a box titled "Saving Option File" with range 0 to 2; saveOptionFile calls it
		// before writing.
		CProgressBar aProgBar = new CProgressBar(this, "Saving Option File", 0, 2);
		aProgBar.setVisible(true);
		aProgBar.setModal(true);
	}//createSavingDocMsgbox

	//--------------------------------------------------------------------------------------------------

	/**
	* Create a lathe, mill, wire, laser or punch Option File document.
	*
	* @param thePath java.lang.String
	* @param theTemplate COptFileTemplate
	*/
	private void createSpecificOptionFile(String thePath, COptFileTemplate theTemplate) {
		// Builds the machine-specific option file from the template and shows it. The order is
		// fixed: the document must exist before setOptFile, and setupOptFileDocument needs the
		// file attached.
		this.createOptFileDocument(thePath);

		boolean isCorrectFmt = true;
		// itsMachType follows the template before the switch, even if the template is then
		// rejected as old style.
		this.itsMachType = theTemplate.getType();

		// Old-style templates are still loaded below but not shown; itsMsg110 is displayed
		// instead, and itsNewOptFileDoc keeps the unused document until the next create replaces
		// it.
		if (theTemplate.isOldStyle()) {
			isCorrectFmt = false;
		}//if

		// 1 lathe, 2 mill, 3 wire, 4 laser, 5 punch: each subclass gets the edition number and is
		// initialized with null before it is attached.
		switch (this.itsMachType) {
		case 1:
			CLatheOptFile aLatheOptFile;
			aLatheOptFile = new CLatheOptFile(theTemplate);
			aLatheOptFile.setOFGVersion(this.itsOFGVer);

			aLatheOptFile.initializeLathe(null);
			this.itsNewOptFileDoc.setOptFile(aLatheOptFile);
			break;

		case 2:
			CMillOptFile aMillOptFile;
			aMillOptFile = new CMillOptFile(theTemplate);
			aMillOptFile.setOFGVersion(this.itsOFGVer);

			aMillOptFile.initializeMill(null);
			this.itsNewOptFileDoc.setOptFile(aMillOptFile);
			break;

		case 3:
			CWireOptFile aWireOptFile;
			aWireOptFile = new CWireOptFile(theTemplate);
			aWireOptFile.setOFGVersion(this.itsOFGVer);

			aWireOptFile.initializeWire(null);
			this.itsNewOptFileDoc.setOptFile(aWireOptFile);
			break;

		case 4:
			CLaserOptFile aLaserOptFile;
			aLaserOptFile = new CLaserOptFile(theTemplate);
			aLaserOptFile.setOFGVersion(this.itsOFGVer);

			aLaserOptFile.initializeLaser(null);
			this.itsNewOptFileDoc.setOptFile(aLaserOptFile);
			break;

		case 5:
			CPunchOptFile aPunchOptFile;
			aPunchOptFile = new CPunchOptFile(theTemplate);
			aPunchOptFile.setOFGVersion(this.itsOFGVer);

			aPunchOptFile.initializePunch(null);
			this.itsNewOptFileDoc.setOptFile(aPunchOptFile);
			break;

		// Any other type leaves the document without an option file.
		default:
			break;
		}//switch

		// After a usable template the document is set up, any dialog registered as help owner is
		// released, and one context-help popup entry is popped, which does nothing when the stack
		// is empty.
		if (isCorrectFmt) {
			this.setupOptFileDocument();
			this.unsetDialogAsHelpOwner();
			this.endContextSensistiveDialog();
		} else {
			CMessageBox.informationalMessageOK(this, this.itsMsg110, "Option File Generator");
		}//if..else
	}//createSpecificOptionFile

	//--------------------------------------------------------------------------------------------------

	public void curveFitEH() {
		String aTitle = "Curve Fitting";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCurveFit");
			} catch (Exception e1) {
			}
		}//if

		// Panel 24, type 0, key CurveFit1M.
		this.displayPanel(24, 0, aTitle, "CurveFit1M", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//curveFitEH

	//--------------------------------------------------------------------------------------------------

	public void cutterCompEH() {
		String aTitle = "2-3 Axis Compensation";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCutter");
			} catch (Exception e1) {
			}
		}//if

		// machine type 1 is a lathe
		if (this.itsMachType == 1) {
			// Lathes use panel 9 with type 1 and key CutterComp1L; every other machine type uses
			// type 2 and CutterComp1G.
			this.displayPanel(9, 1, aTitle, "CutterComp1L", true);
		} else {
			this.displayPanel(9, 2, aTitle, "CutterComp1G", true);
		}//if..else

		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//cutterCompEH

	//--------------------------------------------------------------------------------------------------

	public void decreaseEH() {
		// Steps the zoom down 5 percent for every open document, then refreshes the active one;
		// needs a current document, which the enabled state of decreaseButton ensures.
		boolean isIncrement = false;

		this.editScaling(isIncrement);

		this.itsCurOptFileDoc.updateUI();
	}//decreaseEH

	//--------------------------------------------------------------------------------------------------

	private void defineDefaultColors() {
		// Fixed defaults used twice: as fallbacks when getStartupValues reads stored colors, which
		// is why initializeOptionFileGen calls this first, and as the reset values offered by the
		// color dialog.
		this.itsBackColor_Default = new Color(220, 220, 220);
		this.itsForeColor_Default = Color.BLACK;
		this.itsGrpLabelColor_Default = new Color(10, 10, 150);
		this.itsDataBackColor_Default = Color.WHITE;
		this.itsDataTextColor_Default = Color.BLACK;
		this.itsHighlightColor_Default = new Color(195, 195, 250);
		this.itsHighlightTextColor_Default = Color.WHITE;
		this.itsWorkAreaColor_Default = new Color(0, 95, 90);
	}//defineDefaultColors

	//--------------------------------------------------------------------------------------------------

	/**
	* Display the selected panel.
	*
	* @param theNbr int
	* @param theType int
	* @param theTitle java.lang.String
	* @param theKey java.lang.String
	* @param isTab boolean
	*/
	private void displayPanel(int theNbr, int theType, String theTitle, String theKey, boolean isTab) {
		if (this.itsCurOptFileDoc != null) {
			// Panel number, type, title, key and tab flag are passed on unchanged; with no current
			// document the whole method does nothing.
			this.itsCurOptFileDoc.displayPanel(theNbr, theType, theTitle, theKey, isTab);

			// The manager supplies the status bar button for this panel, or null, in which case
			// the bar is left as it is.
			CStatusBarTB aTB = this.itsStatusBarMgr.updateStatusBar(theNbr);

			if (aTB != null) {
				// The bar keeps its label plus at most five panel buttons: at six components the
				// oldest button, index 1, is removed before the new one is appended. After five
				// visits the count is 6, so the sixth visit drops the first visited button.
				if (this.itsStatusBar.getComponentCount() == 6) {
					this.itsStatusBar.remove(1);
				}//if

				this.itsStatusBar.add(aTB);
				this.itsStatusBar.updateUI();
			}//if

			this.itsCurOptFileDoc.updateUI();
		}//if
	}//displayPanel

	//--------------------------------------------------------------------------------------------------

	public void dockingMenuEH() {
		// centerPnl keeps the vertical strut jbInit added first; only the three panels are removed
		// and re-added in the new order.
		this.centerPnl.remove(this.itsDesktop);
		this.centerPnl.remove(this.cardPanel);
		this.centerPnl.remove(this.treePnl);

		ImageIcon aIcon;

		// Checked: desktop, card panel, tree panel from left to right, and the arrow icons are
		// swapped so the selected icon is the left arrow.
		if (this.dockingMenuItem.isSelected()) {
			this.treePnl.remove(this.eastPnl);
			this.treePnl.add(this.eastPnl, BorderLayout.WEST);

			this.centerPnl.add(this.itsDesktop);
			this.centerPnl.add(this.cardPanel);
			this.centerPnl.add(this.treePnl);

			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowLeftIcon16.png"));
			this.expandButton.setSelectedIcon(aIcon);

			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowRightIcon16.png"));
			this.expandButton.setIcon(aIcon);
		} else {
			// Unchecked: the order jbInit builds, tree panel first, with eastPnl back on the tree
			// panel's east side.
			this.treePnl.remove(this.eastPnl);
			this.treePnl.add(this.eastPnl, BorderLayout.EAST);

			this.centerPnl.add(this.treePnl);
			this.centerPnl.add(this.cardPanel);
			this.centerPnl.add(this.itsDesktop);

			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowRightIcon16.png"));
			this.expandButton.setSelectedIcon(aIcon);

			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowLeftIcon16.png"));
			this.expandButton.setIcon(aIcon);
		}//if..else

		// Forces a new layout of the content pane after the children moved.
		this.getContentPane().invalidate();
		this.getContentPane().validate();
	}//dockingMenuEH

	//--------------------------------------------------------------------------------------------------

	public void dwellParamsEH() {
		String aTitle = "Dwell Parameters";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleDwell");
			} catch (Exception e1) {
			}
		}//if

		// Panel 15, type 0, key DwellParam1G.
		this.displayPanel(15, 0, aTitle, "DwellParam1G", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//dwellParamsEH

  
  /**
   * Text of itsMsg111, localized when setupResources found its key.
   */
  public String getMsg111()
  {  return itsMsg111;  }
  
  /**
   * Directory from the UNC$SYSTEM config lookup in setMainVariables.
   */
  public String getSystemDirectory()
  {  return itsSystemDir;  }
  
  /**
   * Works in two passes over curFileComboModel. From 100 an increase scales by 1.0 and then by
   * 1.05; from 105 a decrease scales by 100/105, about 0.952, back to base, then by 1.0. Each
   * panel is validated after each pass.
   */
  private void editScaling(boolean isInc) 
  {
	  
	  int i;
      // undo the current scale on every open document before applying the new one
      CscaleComponents  aScale = new CscaleComponents(100.0/(double)itsScale);
      
      for (i = 0; i < curFileComboModel.getSize(); i++) 
      {
 		COptFileDocument  aDoc = (COptFileDocument) curFileComboModel.getElementAt(i);
        aScale.scaleComponents(aDoc);
        aScale.scaleFrame(aDoc);
        aDoc.getSelectedPanel().validate();
      }

      
      // A decrease stops at 5: from 10 it goes to 5, and from 5 it stays 5. An increase is
      // unbounded.
      if (isInc)
         itsScale += 5;
      else if (itsScale > 5)
         itsScale -= 5;
      // The second pass also stores the new percentage on each document and on its selected panel.
      aScale = new CscaleComponents(((double)itsScale/100.0));
      for (i=0; i<curFileComboModel.getSize(); i++)  
      {
 		COptFileDocument  aDoc = (COptFileDocument) curFileComboModel.getElementAt(i);
        aScale.scaleComponents(aDoc);
        aScale.scaleFrame(aDoc);
        aDoc.setScale(itsScale);
        aDoc.getSelectedPanel().setScale(itsScale);
        aDoc.getSelectedPanel().validate();
      }
  };

  

  public void editorMenuEH() 
  {
	  // Shows the editor dialog with the current editor path; modal, so this returns after it
	  // closes.
	  CDefineEditorDialog  aDialog = new CDefineEditorDialog(this, itsEditorPath);
	  	  aDialog.setModal(true);
	      aDialog.setVisible(true);
  };
  
  private void enableMenuOptions() 
  {
      // All document-bound controls follow itsOptFileAvailable, which callers set first, as
      // setupOptFileDocument and internalFrameClosed do. openButton and openItem are not here;
      // CExpandButtonEH controls them.
      windowMenu.setEnabled(itsOptFileAvailable);
      closeItem.setEnabled(itsOptFileAvailable);
      saveItem.setEnabled(itsOptFileAvailable);
      saveAsItem.setEnabled(itsOptFileAvailable);
      sendItem.setEnabled(itsOptFileAvailable);

      saveButton.setEnabled(itsOptFileAvailable);
      closeButton.setEnabled(itsOptFileAvailable);
      
      decreaseButton.setEnabled(itsOptFileAvailable);
      increaseButton.setEnabled(itsOptFileAvailable);
      cancelButton.setEnabled(itsOptFileAvailable);
      contentButton.setEnabled(itsOptFileAvailable);
      whatsThisButton.setEnabled(itsOptFileAvailable);
	  docspecButton.setEnabled(itsOptFileAvailable);

      // Send is hidden whatever the flag says.
      sendItem.setVisible(false);
  }


  /**
   * endContextSensistiveDialog
   */
  public void endContextSensistiveDialog() 
  {
      // A call with no pushed popup is ignored, so unmatched ends leave the stack as it is.
      if (!itsActiveContextSensistiveHelpStack.isEmpty())
          itsActiveContextSensistiveHelpStack.pop();
  } 
  
  private void exitApplication() 
  {
      // Closes documents one after another, then saves settings and exits. A Cancel in
      // closeOptionFile turns aExit false, which ends the loop and skips the shutdown below, so
      // the window stays open.
      boolean aExit = true;
      
      // Any exception thrown while closing is swallowed and the last aExit value decides.
      try 
      {   do 
          {
             
             if (itsCurOptFileDoc != null) 
             {
                aExit = closeOptionFile();
             }
             else
               break;
             
          } while (aExit);
      } 
      catch (Exception _exe) 
      {
      }
      
      if (aExit) 
      {
    	 // Has to run while the frame is still showing, since it reads getLocationOnScreen, which
    	 // throws for a component not on screen.
    	 setStartupValues();
         
         // Only edition 1 checked a licence out in initializeOptionFileGen, so only it checks one
         // back in.
         if (itsOFGVer == 1) License.checkInLicense("Optfile");
         
         setVisible(false);
         dispose();
         // Ends the JVM; nothing after this returns.
         System.exit(0);
      }
     
    }

  public void feedrateEH() 
  {
	  String aTitle = "Feedrate";
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) 
      {
        try {
          aTitle = aResources.getString("COptionFileGen.titleFeedrate");
        }
        catch (Exception err1) { }
      }
      // Panel 11, type 0, key Feedrate1G.
      displayPanel(11, 0, aTitle, "Feedrate1G", true);
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }
  
  public void filEditorEH() 
  {
      String aTitle = "FIL Editor";
     
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) 
      {
        try {
          aTitle = aResources.getString("COptionFileGen.titleFIL");
        }
        catch (Exception err1) { }
      }
      
      // The stored editor path "default58" selects the built-in FIL panel 19; any other value
      // launches CEditorMgr with that path on the current option file, passing 0 where
      // textEditorEH passes 1.
      if (itsEditorPath.compareTo("default58") == 0) 
      {
         setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
         displayPanel(19, 0, aTitle, "FilEditor1G", true);
         setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      }
      else 
      {
    	new CEditorMgr (this, itsCurOptFileDoc.getOptFile(),
                  0,
                  itsEditorPath);
         
      }
  }

  public void fixtureOffsetEH() 
  {
      String aTitle = "Fixture Offsets";
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) 
      {
        try {
          aTitle = aResources.getString("COptionFileGen.titleFixture");
        }
        catch (Exception err1) { }
      }
      
      // Panel 12, type 0, key FixtureOffsets1G.
      displayPanel(12, 0, aTitle, "FixtureOffsets1G", true);
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }

  
  public void fontMenuEH() 
  {
      // Only the family and size go to the dialog; the style stays itsFontStyle.
      CColorFontData    aDataObj = new CColorFontData();
      aDataObj.setLabelFontName(itsFontName);
      aDataObj.setLabelFontSize(itsFontSize);
      
      CFontDialog fontDialog = new CFontDialog(this, aDataObj);
       
  	  fontDialog.setModal(true);
      fontDialog.setVisible(true);
      
      fontDialog.invalidate();
      // Read back after the modal dialog closes and applied by setFonts to UIManager and every
      // widget.
      itsFontName  = aDataObj.getLabelFontName();
      itsFontSize  = aDataObj.getLabelFontSize();
      setFonts();
      
      
  }


  /**
   * generalMotionEH
   */
  public void generalMotionEH() {
      String aTitle = "Motion (general)";
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) {
        try {
          aTitle = aResources.getString("COptionFileGen.titleGeneral");
        }
        catch (Exception err1) { }
      }
      // Panel 27, type 0, key GeneralMotion1G; also reached by CMotionEH when motionButton is
      // clicked without a change of state.
      displayPanel(27, 0,
                   aTitle, "GeneralMotion1G", true);
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }

  /**
   * getAdvancedButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getAdvancedButton() {
      return advancedButton;
  }

  /**
   * getAttachmentsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getAttachmentsButton() {
      return attachmentButton;
  }
  /**
   * getAuxCodesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getAuxCodesButton() {
      return auxMCodesButton;
  }
  /**
   * getBackColor
   *
   * @return Color
   */
  public Color getBackColor() {
      // Returns the frame's component background, not the itsBackColor setting.
      return this.getBackground();
  }

  /**
   * getCircularButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCircularButton() {
      return circularCodesButton;
  }
  /**
   * getCodesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCodesButton() {
      return codesButton;
  }
  /**
   * getCommonsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCommonsButton() {
      return commonButton;
  }
  /**
   * getCoolentButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCoolentButton() {
      return coolantCodesButton;
  }
  /**
   * getCurrentDir
   *
   * @return String
   */
  public String getCurrentDir() {
      return itsCurDir;
  }

  /**
   * getCurveFitButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCurveFitButton() {
      return curveFitButton;
  }
  /**
   * getCutterCompButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCutterCompButton() {
      return cutterCompButton;
  }
  /**
   * getCyclesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCyclesButton() {
      return motionCyclesButton;
  }
  /**
   * getDataTextColor
   *
   * @return Color
   */
  public Color getDataTextColor() {
      return itsDataTextColor;
  }
  /**
   * getDwellParamsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getDwellParamsButton() {
      return dwellParamsButton;
  }
 
  /**
   * getFeedrateButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getFeedrateButton() {
      return feedratesButton;
  }
  /**
   * getFilEditButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getFilEditButton() {
      return filEditorButton;
  }
  /**
   * getFileFormatButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getFileFormatButton() {
      return fileFormatButton;
  }
  /**
   * getFixtureOffButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getFixtureOffButton() {
      return fixtureOffsetsButton;
  }
  /**
   * getFontSize
   *
   * @return int
   */
  public int getFontSize() {
      return itsFontSize;
  }
  /**
   * getFontType
   *
   * @return String
   */
  public String getFontType() {
      return itsFontName;
  }
  /**
   * getForeColor
   *
   * @return Color
   */
  public Color getForeColor() {
      // Returns the frame's component foreground, not the itsForeColor setting.
      return this.getForeground();
  }
 

  /**
   * getGeneralButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getGeneralButton() {
      return generalMotionButton;
  }
  /**
   * getGrpLabelColor
   *
   * @return Color
   */
  public Color getGrpLabelColor() {
      return itsGrpLabelColor;
  }

  /**
   * getHelp
   *
   * @return DoHelp
   */
  public DoHelp getHelp() {
      return itsHelp;
  }
  /**
   * getHighlightColor
   *
   * @return Color
   */
  public Color getHighlightColor() {
      return itsHighlightColor;
  }
  /**
   * getHighlightTextColor
   *
   * @return Color
   */
  public Color getHighlightTextColor() {
      return itsHighlightTextColor;
  }
  /**
   * getHtmlPackButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getHtmlPackButton() {
      return htmlPackButton;
  }
  /**
   * getIconPath
   *
   * @return String
   */
  public String getIconPath() {
	  return sIconPath;
  }
  /**
   * getLastMachineType
   *
   * @return int
   */
  public int getLastMachineType() {
      // Returns itsMachType, which CIFrame keeps equal to the active document's type.
      return itsMachType;
  }
  /**
   * getLastOptFileDir
   *
   * @return String
   */
  public String getLastOptFileDir() {
      // Returns the current option file path, the same value setLastOptFileDir writes.
      return itsCurFilepath;
  }
  /**
   * getLibraryDirectory
   *
   * @return String
   */
  public String getLibraryDirectory() {
      return this.itsLibraryDir;
  }

  /**
   * getLinearButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getLinearButton() {
      return linearMotionButton;
  }
  /**
   * getListFileButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getListFileButton() {
      return listFileFormatButton;
  }

  /**
   * getLookAndFeel
   *
   * @return int
   */
  public int getLookAndFeel() {
      return itsLafType;
  }
  /**
   * getMCDButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getMCDButton() {
      return mcdFileFormatButton;
  }
  

  /**
   * getMachineTypeButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getMachineTypeButton() {
      return machineToolTypeButton;
  }
  
  /**
   * getMaxMachineNbr
   *
   * @return int
   */
  public int getMaxMachineNbr() {
      // A digit count, 2 or 4 after setMainVariables, not a largest machine number.
      return itsMaxMachineDigits;
  }
  /**
   * getMotionButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getMotionButton() {
      return motionButton;
  }

  /**
   * getOFGVersion
   *
   * @return int
   */
  public int getOFGVersion() {
      // Edition number from the -sy: switch, 1 by default.
      return itsOFGVer;
  }
  /**
   * getOperMsgButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getOperMsgButton() {
      return operatorMsgButton;
  }
  /**
   * getPlabelsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getPlabelsButton() {
      return plabelsButton;
  }
  /**
   * getPrepCodesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getPrepCodesButton() {
      return prepGCodesButton;
  }
  /**
   * getRapidButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getRapidButton() {
      return rapidMotionsButton;
  }
  
  /**
   * getSearchButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSearchButton() {
      return searchButton;
  }
  /**
   * getSeqNbrsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSeqNbrsButton() {
      return sequenceNbrButton;
  }
  /**
   * getShowPTCMessage
   *
   * @return int
   */
  public int getShowPTCMessage() {
      return itsShowPTCMsg;
  }
  /**
   * getSimFileButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSimFileButton() {
      return simFileButton;
  }
  /**
   * getSpecsAndAxesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSpecsAndAxesButton() {
      return specsAndAxesButton;
  }
  /**
   * getSpindleButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSpindleButton() {
      return spindleCodesButton;
  }
  /**
   * getStartEndButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getStartEndButton() {
      return startEndButton;
  }

  /**
   * getStartupValues
   */
  private  void getStartupValues () 
  {
	// Reads the stored window settings. Must follow setMainVariables, because the library
	// directory is the fallback for the last directory, and defineDefaultColors, whose colors are
	// the fallbacks here. Everything runs in one try, so an exception stops reading and leaves the
	// remaining fields at their previous values.
	try 
	{
      // Section and keys are literals matching kGroup and the other key constants; the numbers
      // after each key are the fallbacks.
      itsFrameX = AppState.sAppState.getInteger("COptionFileGen", "X", 100);
      itsFrameY = AppState.sAppState.getInteger("COptionFileGen", "Y", 100);
      itsFrameWidth = AppState.sAppState.getInteger("COptionFileGen", "Width", 935);
      itsFrameHeight = AppState.sAppState.getInteger ("COptionFileGen", "Height", 625);
    
      itsScale= AppState.sAppState.getInteger("COptionFileGen", "Scale", 100);
      itsMachType = AppState.sAppState.getInteger("COptionFileGen", "Machine Type", 2);
      itsFontName = AppState.sAppState.getString("COptionFileGen", "Font", "Dialog");
      itsFontSize = AppState.sAppState.getInteger("COptionFileGen", "Font Size", 12);
      // Each color falls back to its matching default from defineDefaultColors.
      itsBackColor = AppState.sAppState.getColor("COptionFileGen", "Background Color", itsBackColor_Default);
      
      itsForeColor = AppState.sAppState.getColor("COptionFileGen", "Foreground Color", itsForeColor_Default);
      
      itsGrpLabelColor = AppState.sAppState.getColor("COptionFileGen", "Group Label Color", itsGrpLabelColor_Default);
      
      itsDataBackColor = AppState.sAppState.getColor("COptionFileGen", "Data Background Color", itsDataBackColor_Default);
      
      itsDataTextColor = AppState.sAppState.getColor("COptionFileGen", "Data Text Color", itsDataTextColor_Default);
      
      itsHighlightColor = AppState.sAppState.getColor("COptionFileGen", "Highlight Color", itsHighlightColor_Default);
      itsHighlightTextColor = AppState.sAppState.getColor("COptionFileGen", "Highlight Text Color", itsHighlightTextColor_Default);
      itsWorkAreaColor = AppState.sAppState.getColor("COptionFileGen", "Work Area Color", itsWorkAreaColor_Default);
      
      // A -db: or -po: switch has already set itsCurDir; only otherwise is the stored last
      // directory used, with the library directory as fallback.
      if (itsCurDir == null) 
	        itsCurDir = AppState.sAppState.getString("COptionFileGen", "Last Directory", this.itsLibraryDir);
	      
	      // Added in order #1 to #5, the same order setStartupValues writes back from indexes 0 to
	      // 4.
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #1", ""));
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #2", ""));
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #3", ""));
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #4", ""));
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #5", ""));
	      
	      itsShowPTCMsg = AppState.sAppState.getInteger("COptionFileGen", "Show PTC Msg", 0);	
	      // Without a start directory a stored 1 becomes 0 and any other value is kept; with one,
	      // the value is forced to 1. So a stored 1 with no -db: switch reads as 0 here and the
	      // edition 2 warning is shown again.
	      if (itsInitDir == null) 
	      {
	        if (itsShowPTCMsg == 1)
	          itsShowPTCMsg = 0;
	      }
	      else
	        itsShowPTCMsg = 1;

	      isIcon = AppState.sAppState.getBoolean("COptionFileGen", "Iconified", false);
	      itsLayout = AppState.sAppState.getInteger("COptionFileGen", "Layout", 0);
	      
	      // The button mirrors the stored flag; the documents receive it when setupWhatsThisHelp
	      // runs on activation.
	      itsWhatsThisHelpOn = AppState.sAppState.getBoolean("COptionFileGen", "Whats This Help", false);
	      if (itsWhatsThisHelpOn)
	        this.whatsThisButton.setSelected(true);
	      else
	    	  this.whatsThisButton.setSelected(false);
	      
	      // The default "default58" is the value filEditorEH and textEditorEH test for their
	      // built-in panels.
	      itsEditorPath = AppState.sAppState.getString("COptionFileGen", "Editor", "default58");
	    } 
	catch (Exception _exe) 
	{
	}
  } 

  
  public CToggleButtonWidget getTextEditButton() {
      return textEditorButton;
  }
  /**
   * getThreadFmtButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getThreadFmtButton() {
      return threadFormatButton;
  }
  /**
   * getToolChgButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getToolChgButton() {
      return toolChangeButton;
  }

  public CToggleButtonWidget getTurretIndexButton() {
      return turretIndexButton;
  }
  
  public Color getWorkAreaColor() {
      return itsWorkAreaColor;
  }

  /**
   * getXformAndOuputButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getXformAndOuputButton() {
      return transformsAndOutputButton;
  }
  /**
   * htmlPackEH
   */
  public void htmlPackEH() {
      String aTitle = "HTML File Packager";
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) 
      {
        try {
          aTitle = aResources.getString("COptionFileGen.titleHtmlPack");
        }
        catch (Exception err1) { }
      }
      displayPanel(31, 0, aTitle, "HtmlPack1G", true);
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }
  
  public void increaseEH() {
    boolean  isIncrement = true;
    editScaling(isIncrement);
    itsCurOptFileDoc.updateUI();
  }

  private void initDialogScale() 
  {
	   // Scales only the active document's frame to itsScale/100, for example 1.1 at 110 percent;
	   // setupOptFileDocument calls it once for each new document.
	   CscaleComponents  aScale = new CscaleComponents(((double)itsScale/100.0));
       aScale.scaleFrame(itsCurOptFileDoc);
       itsCurOptFileDoc.updateUI();
  };

	private void initOptFileButtons() {
		// Every main button gets the normal size and every sub-button 0 x 0, so all groups start
		// collapsed; the group item listeners later swap the sub-buttons between 0 x 0 and the
		// sub-group size.
		itsNormButtonSize = new Dimension(180, 27);
		itsSubGrpButtonSize = new Dimension(185, 23);
		itsInvisButtonSize = new Dimension(0, 0);

		// General Settings Group
		blankButton.setMinimumSize(itsSubGrpButtonSize);
		blankButton.setPreferredSize(itsSubGrpButtonSize);

		machineToolTypeButton.setPreferredSize(itsNormButtonSize);
		machineToolTypeButton.setMinimumSize(itsNormButtonSize);

		// These three machine-type sub-buttons start collapsed like the rest.
		specsAndAxesButton.setMinimumSize(itsInvisButtonSize);
		specsAndAxesButton.setPreferredSize(itsInvisButtonSize);

		transformsAndOutputButton.setMinimumSize(itsInvisButtonSize);
		transformsAndOutputButton.setPreferredSize(itsInvisButtonSize);

		attachmentButton.setMinimumSize(itsInvisButtonSize);
		attachmentButton.setPreferredSize(itsInvisButtonSize);

		fileFormatButton.setPreferredSize(itsNormButtonSize);
		fileFormatButton.setMinimumSize(itsNormButtonSize);

		mcdFileFormatButton.setMinimumSize(itsInvisButtonSize);
		mcdFileFormatButton.setPreferredSize(itsInvisButtonSize);

		listFileFormatButton.setMinimumSize(itsInvisButtonSize);
		listFileFormatButton.setPreferredSize(itsInvisButtonSize);

		sequenceNbrButton.setMinimumSize(itsInvisButtonSize);
		sequenceNbrButton.setPreferredSize(itsInvisButtonSize);

		simFileButton.setMinimumSize(itsInvisButtonSize);
		simFileButton.setPreferredSize(itsInvisButtonSize);

		htmlPackButton.setMinimumSize(itsInvisButtonSize);
		htmlPackButton.setPreferredSize(itsInvisButtonSize);

		// Start/End Block Group

		startEndButton.setPreferredSize(itsNormButtonSize);
		startEndButton.setMinimumSize(itsNormButtonSize);

		// Motions Group Group

		motionButton.setPreferredSize(itsNormButtonSize);
		motionButton.setMinimumSize(itsNormButtonSize);

		generalMotionButton.setMinimumSize(itsInvisButtonSize);
		generalMotionButton.setPreferredSize(itsInvisButtonSize);

		linearMotionButton.setMinimumSize(itsInvisButtonSize);
		linearMotionButton.setPreferredSize(itsInvisButtonSize);

		rapidMotionsButton.setMinimumSize(itsInvisButtonSize);
		rapidMotionsButton.setPreferredSize(itsInvisButtonSize);

		circularCodesButton.setMinimumSize(itsInvisButtonSize);
		circularCodesButton.setPreferredSize(itsInvisButtonSize);

		motionCyclesButton.setMinimumSize(itsInvisButtonSize);
		motionCyclesButton.setPreferredSize(itsInvisButtonSize);

		curveFitButton.setMinimumSize(itsInvisButtonSize);
		curveFitButton.setPreferredSize(itsInvisButtonSize);

		// G, M and S Codes Group

		codesButton.setPreferredSize(itsNormButtonSize);
		codesButton.setMinimumSize(itsNormButtonSize);

		prepGCodesButton.setMinimumSize(itsInvisButtonSize);
		prepGCodesButton.setPreferredSize(itsInvisButtonSize);

		auxMCodesButton.setMinimumSize(itsInvisButtonSize);
		auxMCodesButton.setPreferredSize(itsInvisButtonSize);

		coolantCodesButton.setMinimumSize(itsInvisButtonSize);
		coolantCodesButton.setPreferredSize(itsInvisButtonSize);

		// Lathe Specific Group

		cutterCompButton.setMinimumSize(itsInvisButtonSize);
		cutterCompButton.setPreferredSize(itsInvisButtonSize);

		feedratesButton.setMinimumSize(itsInvisButtonSize);
		feedratesButton.setPreferredSize(itsInvisButtonSize);

		fixtureOffsetsButton.setMinimumSize(itsInvisButtonSize);
		fixtureOffsetsButton.setPreferredSize(itsInvisButtonSize);

		toolChangeButton.setMinimumSize(itsInvisButtonSize);
		toolChangeButton.setPreferredSize(itsInvisButtonSize);

		spindleCodesButton.setMinimumSize(itsInvisButtonSize);
		spindleCodesButton.setPreferredSize(itsInvisButtonSize);

		dwellParamsButton.setMinimumSize(itsInvisButtonSize);
		dwellParamsButton.setPreferredSize(itsInvisButtonSize);

		threadFormatButton.setMinimumSize(itsInvisButtonSize);
		turretIndexButton.setMinimumSize(itsInvisButtonSize);
		threadFormatButton.setPreferredSize(itsInvisButtonSize);
		turretIndexButton.setPreferredSize(itsInvisButtonSize);

		// Operator Message Group

		operatorMsgButton.setPreferredSize(itsNormButtonSize);
		operatorMsgButton.setMinimumSize(itsNormButtonSize);

		// Advanced Editor Group

		advancedButton.setPreferredSize(itsNormButtonSize);
		advancedButton.setMinimumSize(itsNormButtonSize);
		// isLicense is decided in initializeOptionFileGen before this method is called. Editions
		// 2 and 3 keep its initial value.
		if (!isLicense) {
			advancedButton.setEnabled(false);
		}

		filEditorButton.setMinimumSize(itsInvisButtonSize);
		filEditorButton.setPreferredSize(itsInvisButtonSize);

		textEditorButton.setMinimumSize(itsInvisButtonSize);
		textEditorButton.setPreferredSize(itsInvisButtonSize);

		plabelsButton.setMinimumSize(itsInvisButtonSize);
		plabelsButton.setPreferredSize(itsInvisButtonSize);

		commonButton.setMinimumSize(itsInvisButtonSize);
		commonButton.setPreferredSize(itsInvisButtonSize);

		searchButton.setMinimumSize(itsInvisButtonSize);
		searchButton.setPreferredSize(itsInvisButtonSize);

		// Refreshes the button column after all sizes changed.
		optFileToolbarButtonGrp.updateUI();
	}

	private void initializeIcons() {
		// Icons come from sIconPath; a missing file gives an empty ImageIcon rather than an
		// exception.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "StartIcon24.png"));						// NON-NLS
		openFileButton.setIcon(aIcon);
		// dockingMenuItem is unchecked at start, so the selected icon is the right arrow and the
		// normal icon the left arrow, the same pair dockingMenuEH sets for that state.
		if (dockingMenuItem.isSelected())
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowLeftIcon16.png"));							// NON-NLS
		else
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowRightIcon16.png"));							// NON-NLS
		expandButton.setSelectedIcon(aIcon);
		if (dockingMenuItem.isSelected())
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowRightIcon16.png"));							// NON-NLS
		else
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowLeftIcon16.png"));							// NON-NLS

		expandButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ToolsIcon16.png"));									// NON-NLS
		propertiesItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ToolsIcon24.png"));									// NON-NLS
		propertiesButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon24.png"));									// NON-NLS
		newButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon16.png"));									// NON-NLS
		newItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CloseIcon24.png"));									// NON-NLS
		closeButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CloseIcon16.png"));									// NON-NLS
		closeItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OpenIcon24.png"));									// NON-NLS
		openButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OpenIcon16.png"));									// NON-NLS
		openItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "SaveIcon24.png"));									// NON-NLS
		saveButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "SaveIcon16.png"));									// NON-NLS
		saveItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CancelIcon24.png"));								// NON-NLS
		cancelButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CascadeIcon16.png"));								// NON-NLS
		cascadeItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "TileIcon16.png"));									// NON-NLS
		tileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "RefreshIcon24.png"));								// NON-NLS
		refreshButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HelpIcon24.png"));									// NON-NLS
		contentButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "WhatsThisIcon24.png"));							// NON-NLS
		whatsThisButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "PostprocessIcon24.png"));							// NON-NLS
		docspecButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HelpIcon16.png"));									// NON-NLS
		contentItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "IncreaseIcon24.png"));								// NON-NLS
		increaseButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "DecreaseIcon24.png"));								// NON-NLS
		decreaseButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OptfileIcon16.png"));								// NON-NLS
		aboutItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AboutIcon16.png"));									// NON-NLS
		systemItem.setIcon(aIcon);
	}

	private void initializeOptionFileGen() {
		// Runs inside the constructor after processCommandLine, so itsOFGVer, itsCurDir and
		// itsCurFilepath already hold the command line values.
		Locale aLocale = null;

		// Editions 1, 2 and 3 each choose their own resource locale; any other value leaves
		// aLocale null and the default resources in use.
		switch (itsOFGVer) {
			case 1:
				aLocale = new Locale("OptFile", "Intercim");
				// Only edition 1 checks the licence; the result later disables advancedButton and
				// blocks saving.
				isLicense = checkLicense();
				break;

			case 2:
				aLocale = new Locale("OptFile", "PTC");
				break;

			case 3:
				aLocale = new Locale("OptFile", "Surfware");
				break;
		}

		// A failure to switch locale is printed and start-up continues with whatever resources
		// were active.
		try {
			if (aLocale != null)
				ResourceManager.setLocale("Resources", aLocale);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Must exist before getStartupValues appends the stored recent files to it.
		itsLast5Files = new CLastSelectedFiles();
		// The desktop and its manager are made before jbInit, which places the desktop in
		// centerPnl.
		itsDesktop = new JDesktopPane();
		itsDesktop.setDesktopManager(new CDesktopMgr(workPanel));
		// Builds all widgets and layouts; everything below configures what it created.
		jbInit();
		initializeIcons();

		// Config directories come first, since getStartupValues falls back to the library
		// directory and manageOptionFilePanel builds the tree from both directories.
		setMainVariables();

		defineDefaultColors();
		// Reads stored geometry, colors, fonts, layout and recent files; the colors it loads feed
		// the UIManager values just below.
		getStartupValues();
		// Look and feel 0 installs bevel borders and the stored colors as UIManager defaults and
		// refreshes the already built tree; a NullPointerException from components not fully built
		// is ignored.
		if (itsLafType == 0) {
			UIManager.put("Button.border", new BevelBorder(BevelBorder.RAISED));								// NON-NLS
			UIManager.put("ToggleButton.border", new BevelBorder(BevelBorder.RAISED));							// NON-NLS
			UIManager.put("TextField.border", new BevelBorder(BevelBorder.LOWERED));							// NON-NLS
			UIManager.put("TextArea.background", itsBackColor);													// NON-NLS
			UIManager.put("MenuItem.foreground", itsForeColor);													// NON-NLS
			UIManager.put("Menu.background", itsBackColor);														// NON-NLS
			UIManager.put("MenuBar.background", itsBackColor);													// NON-NLS
			UIManager.put("OptionPane.background", itsBackColor);												// NON-NLS
			UIManager.put("ComboBox.background", Color.white);													// NON-NLS
			UIManager.put("Button.background", itsBackColor);													// NON-NLS
			UIManager.put("ToggleButton.background", itsBackColor);												// NON-NLS
			UIManager.put("Panel.background", itsBackColor);													// NON-NLS
			UIManager.put("TitledBorder.titleColor", itsGrpLabelColor);											// NON-NLS
			UIManager.put("RadioButton.background", itsBackColor);												// NON-NLS
			UIManager.put("CheckBox.background", itsBackColor);													// NON-NLS
			UIManager.put("Label.background", itsBackColor);													// NON-NLS
			UIManager.put("Label.foreground", itsForeColor);													// NON-NLS
			try {
				SwingUtilities.updateComponentTreeUI(this);
			} catch (NullPointerException err) {
			}
		}
		// The directory and file panes are placed by the stored itsLayout.
		setupCenterTreePnl();
		initOptFileButtons();

		// Empty until the first setupOptFileDocument; its size is the open document count that
		// editScaling, colorMenuEH and setupWhatsThisHelp loop over.
		curFileComboModel = new DefaultComboBoxModel<String>();
		currentFileCombo.setModel(curFileComboModel);
		setupLast5Files();
		// Look and feel 1 keeps its own colors.
		if (itsLafType != 1)
			setColors();

		// CWidgetProperties must know the look and feel before setFonts walks the widgets.
		CWidgetProperties.setLookAndFeel(itsLafType);
		setFonts();
		// No document is open yet, so the flag is cleared and enableMenuOptions disables every
		// document control.
		optfileIsNotAvailable();
		enableMenuOptions();
		// Edition 3 shows no splash; the others show it at (20, 100) with size 420 x 180 on
		// desktop layer 1.
		if (itsOFGVer != 3) {
			itsSplash = new CSplash();
			itsSplash.setBounds(new Rectangle(20, 100, 420, 180));
			itsDesktop.add(itsSplash, new Integer(1));
			itsSplash.moveToFront();
			itsSplash.setVisible(true);
		}
		// Fills the directory list and the template tree for itsCurDir.
		manageOptionFilePanel();
		itsDesktop.setBorder(new BevelBorder(BevelBorder.LOWERED));
		itsDesktop.setBackground(itsWorkAreaColor);
		// Made after jbInit and handed this frame; displayPanel uses it once a document is open.
		itsStatusBarMgr = new CManageStatusBar(this);
		Image aImage = Toolkit.getDefaultToolkit().createImage(MySystem.concatenateFileSpecs(sIconPath, "OptFileIcon16.png"));	// NON-NLS
		setIconImage(aImage);
		// With look and feel 0 the standard toolbar buttons get the lowered etched border.
		if (itsLafType == 0) {
			newButton.setBorder(toolbarBorder);
			openButton.setBorder(toolbarBorder);
			closeButton.setBorder(toolbarBorder);
			saveButton.setBorder(toolbarBorder);
			decreaseButton.setBorder(toolbarBorder);
			increaseButton.setBorder(toolbarBorder);
			cancelButton.setBorder(toolbarBorder);
			refreshButton.setBorder(toolbarBorder);
			docspecButton.setBorder(toolbarBorder);
			propertiesButton.setBorder(toolbarBorder);
			contentButton.setBorder(toolbarBorder);
			whatsThisButton.setBorder(toolbarBorder);
		}
		workPanel.updateUI();

	}

	/**
	 * The <code>isTrackingOn</code> method returns the value of the tracking
	 * flag
	 * 
	 * @return the tracking flag
	 */
	public boolean isTrackingOn() {
		return itsTrackingOn;
	}

	/**
	 * The <code>isWhatsThisHelpOn</code> method returns the value of the What's
	 * This help flag
	 * 
	 * @return the What's This help flag
	 */
	public boolean isWhatsThisHelpOn() {
		return itsWhatsThisHelpOn;
	}

	/**
	 * The <code>getDataBackColor</code> method returns the data background
	 * color
	 * 
	 * @return the data background color
	 */
	public Color getDataBackColor() {
		return itsDataBackColor;
	}

  private void jbInit()
  {
    final Dimension currentFileLblSize = new Dimension(100, 27);
    directoryList.setListAsDataList();
    // Closing the window does nothing by itself; SymWindow sends the close to exitApplication,
    // which can refuse when the user cancels a save prompt.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setJMenuBar(JMenuBar1);
    itsStatusBar.setBorder(BorderFactory.createLoweredBevelBorder());

    itsStatusBar.setLayout(flowLayout1);
    openFileButton.setFont(new java.awt.Font("Dialog", 0, 12));

    stdToolbarPanel.add(stdToolBar);
    stdToolBar.setBackground(itsBackColor);
    stdToolbarPanel.setPreferredSize(new Dimension(550, 40));
    stdToolbarPanel.setMinimumSize(new Dimension(450, 40));
    // Every standard toolbar button uses 28 x 28.
    Dimension aButtonDim = new Dimension(28, 28);

    stdToolbarPanel.setLayout(new BoxLayout(stdToolbarPanel, BoxLayout.X_AXIS));

    newButton.setPreferredSize(aButtonDim);
    newButton.setToolTipText("Create a new Option File");
    newButton.setMnemonic('N');

    // The index comments count JToolBar children, where the separators take positions 4, 7, 10 and
    // 13.
    stdToolBar.add(newButton); // 0

    openButton.setPreferredSize(aButtonDim);
    // openButton stays disabled until CExpandButtonEH shows the menu card.
    openButton.setEnabled(false);
    openButton.setToolTipText("Open an existing Option File");
    openButton.setMnemonic('O');

    stdToolBar.add(openButton); // 1

    closeButton.setPreferredSize(aButtonDim);
    closeButton.setToolTipText("Close the active Option File");
    closeButton.setMnemonic('L');

    stdToolBar.add(closeButton); // 2

    saveButton.setPreferredSize(aButtonDim);
    saveButton.setToolTipText("Save the active Option File");
    saveButton.setMnemonic('S');

    stdToolBar.add(saveButton); // 3

    stdToolBar.addSeparator();

    decreaseButton.setPreferredSize(aButtonDim);
    increaseButton.setPreferredSize(aButtonDim);

    decreaseButton.setToolTipText("Decrease the Option File window size");
    decreaseButton.setEnabled(false);

    stdToolBar.add(decreaseButton); // 5

    increaseButton.setToolTipText("Increase the Option File window size");
    increaseButton.setEnabled(false);

    stdToolBar.add(increaseButton); // 6

    stdToolBar.addSeparator();

    cancelButton.setPreferredSize(aButtonDim);
    cancelButton.setToolTipText("Cancel current edits to the active Option File screen");

    stdToolBar.add(cancelButton); // 8

    refreshButton.setPreferredSize(aButtonDim);
    refreshButton.setToolTipText("Refresh the post lists");

    stdToolBar.add(refreshButton); // 9

    stdToolBar.addSeparator();

    docspecButton.setPreferredSize(aButtonDim);
    docspecButton.setToolTipText("Create a specification document");

    stdToolBar.add(docspecButton); // 11

    propertiesButton.setPreferredSize(aButtonDim);
    propertiesButton.setToolTipText("Lauches a properties dialog");

    stdToolBar.add(propertiesButton); // 12

    stdToolBar.addSeparator();

    whatsThisButton.setPreferredSize(aButtonDim);
    whatsThisButton.setToolTipText("Whats This Help:  click this button, then click on a componenet to get help");

    stdToolBar.add(whatsThisButton); // 14

    contentButton.setPreferredSize(aButtonDim);
    contentButton.setToolTipText("Help for the currently displayed screen");
    contentButton.setMnemonic('H');

    stdToolBar.add(contentButton); // 15

    // Current File Panel

    stdToolbarPanel.add(Box.createHorizontalStrut(12));

    currentFileLbl.setAlignmentX(0.5f);
    stdToolbarPanel.add(currentFileLbl);
    currentFileLbl.setText("Current Files");
    currentFileLbl.setPreferredSize(currentFileLblSize);
    currentFileLbl.setMinimumSize(currentFileLblSize);

    stdToolbarPanel.add(Box.createHorizontalStrut(2));

    stdToolbarPanel.add(currentFileCombo);
    currentFileCombo.setPreferredSize(new Dimension(375, 27));
    currentFileCombo.setMaximumSize(new Dimension(650, 27));
    // Disabled until setupOptFileDocument adds the first document.
    currentFileCombo.setEnabled(false);

    stdToolbarPanel.add(Box.createHorizontalStrut(5));

    // OptFile Toolbar Panel and Button Group

    optFileToolbarPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

    // Main buttons and their sub-group panels stack top to bottom in the order they are added
    // below.
    optFileToolbarButtonGrp.setLayout(new BoxLayout(optFileToolbarButtonGrp, BoxLayout.Y_AXIS));
    optFileToolbarPanel.add(optFileToolbarButtonGrp);

    // Open File Stuff

    openFileButton.setPreferredSize(new Dimension(140, 37));
    openFileButton.setEnabled(false);
    openFileButton.setText("Open OptFile  ");

    // Card Panel and Card Layout

    cardPanel.setLayout(new CardLayout());
    openPanel.setLayout(new BoxLayout(openPanel, BoxLayout.Y_AXIS));
    openPanel.add(Box.createVerticalStrut(100));
    openPanel.add(openFileButton);
    openPanel.add(Box.createVerticalGlue());

    cardPanel.add("open", openPanel);
    cardPanel.add("menu", optFileToolbarPanel);
    cardPanel.add("help", helpPanel);

    vertLine1.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    vertLine2.setBorder(new EtchedBorder(EtchedBorder.RAISED));

    // expandButton sits between the two vertical lines in eastPnl; its arrow icons come from
    // initializeIcons and dockingMenuEH.
    expandButton.setAlignmentX((float) 0.5);
    expandButton.setBorder(new BevelBorder(BevelBorder.RAISED));
    expandButton.setPreferredSize(new Dimension(20, 24));
    expandButton.setMaximumSize(new Dimension(20, 24));

    centerTreePanel.add(Box.createVerticalStrut(10));

    // Tree panel: the directory and file panes in the centre, eastPnl on the east side until
    // dockingMenuEH moves it west.
    treePnl.setLayout(new java.awt.BorderLayout(0, 5));
    treePnl.add(centerTreePanel, "Center");
    treePnl.add(eastPnl, "East");

    // East Panel

    eastPnl.setLayout(new BoxLayout(eastPnl, BoxLayout.Y_AXIS));
    eastPnl.add(Box.createVerticalGlue());
    eastPnl.add(vertLine1);
    eastPnl.add(Box.createVerticalStrut(15));
    eastPnl.add(expandButton);
    eastPnl.add(Box.createVerticalStrut(15));
    eastPnl.add(vertLine2);
    eastPnl.add(Box.createVerticalGlue());

    // Blank Button ---------------------------------------

    blankButton.setBorder(optFileToolBarButtonBorder);
    // blankButton is in the button group but invisible; CIFrame clicks it to clear the group's
    // selection.
    blankButton.setVisible(false);

    optFileToolbarButtonGrp.add(blankButton);

    // MachTyp Button

    machineToolTypeButton.setText("Machine Tool Type");
    // Main buttons draw no content area and react to rollover; setFunctionButtonIcons gives them
    // arrow icons.
    machineToolTypeButton.setContentAreaFilled(false);
    machineToolTypeButton.setRolloverEnabled(true);
    machineToolTypeButton.setBorder(optFileToolBarButtonBorder);
    machineToolTypeButton.setToolTipText("Define the specific type of machine");
    machineToolTypeButton.setMnemonic('T');

    optFileToolbarButtonGrp.add(machineToolTypeButton);

    // Machine Specification Panel

    machineTypePanel.setAlignmentX(0.0F);
    // Each sub-group panel sits right after its main button in the column, so expanding it pushes
    // the rest of the column down.
    machineTypePanel.setLayout(new BoxLayout(machineTypePanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(machineTypePanel);

    // Spec Button

    specsAndAxesButton.setHorizontalAlignment(AbstractButton.LEFT);
    specsAndAxesButton.setText("Type, Specs, & Axes");
    specsAndAxesButton.setAlignmentX(0.4F);
    specsAndAxesButton.setBorder(optFileToolBarButtonBorder);

    machineTypePanel.add(specsAndAxesButton);

    // TraOut Button

    transformsAndOutputButton.setHorizontalAlignment(AbstractButton.LEFT);
    transformsAndOutputButton.setText("Transforms & Output");
    transformsAndOutputButton.setAlignmentX(0.4F);
    transformsAndOutputButton.setBorder(optFileToolBarButtonBorder);

    machineTypePanel.add(transformsAndOutputButton);

    // Attach Button

    attachmentButton.setHorizontalAlignment(AbstractButton.LEFT);
    attachmentButton.setText("Right Angle Head");
    attachmentButton.setAlignmentX(0.4F);
    attachmentButton.setBorder(optFileToolBarButtonBorder);

    machineTypePanel.add(attachmentButton);

    // File Format Button

    fileFormatButton.setText("File Formats");
    fileFormatButton.setContentAreaFilled(false);
    fileFormatButton.setRolloverEnabled(true);
    fileFormatButton.setBorder(optFileToolBarButtonBorder);
    fileFormatButton.setToolTipText("Header category for various file format options");
    fileFormatButton.setMnemonic('E');

    optFileToolbarButtonGrp.add(fileFormatButton);

    // File Format Panel

    fileFormatPanel.setAlignmentX(0.0F);
    fileFormatPanel.setLayout(new BoxLayout(fileFormatPanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(fileFormatPanel);

    // MCD Button

    mcdFileFormatButton.setHorizontalAlignment(AbstractButton.LEFT);
    mcdFileFormatButton.setText("MCD File");
    mcdFileFormatButton.setAlignmentX(0.4F);
    mcdFileFormatButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(mcdFileFormatButton);

    // List File Button

    listFileFormatButton.setHorizontalAlignment(AbstractButton.LEFT);
    listFileFormatButton.setText("List File");
    listFileFormatButton.setAlignmentX(0.4F);
    listFileFormatButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(listFileFormatButton);

    // Sequence Number Button

    sequenceNbrButton.setHorizontalAlignment(AbstractButton.LEFT);
    sequenceNbrButton.setText("Sequence Numbers");
    sequenceNbrButton.setAlignmentX(0.4F);
    sequenceNbrButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(sequenceNbrButton);

    // Simulation File Button

    simFileButton.setHorizontalAlignment(AbstractButton.LEFT);
    simFileButton.setText("Simulation File");
    simFileButton.setAlignmentX(0.4F);
    simFileButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(simFileButton);

    // HTML Packager Button

    htmlPackButton.setHorizontalAlignment(AbstractButton.LEFT);
    htmlPackButton.setText("HTML Packager");
    htmlPackButton.setAlignmentX(0.4F);
    htmlPackButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(htmlPackButton);

    // Start / End Button

    startEndButton.setText("Startup/End of Program");
    startEndButton.setContentAreaFilled(false);
    startEndButton.setRolloverEnabled(true);
    startEndButton.setBorder(optFileToolBarButtonBorder);
    startEndButton.setToolTipText("Define program startup and end options");
    startEndButton.setMnemonic('S');

    optFileToolbarButtonGrp.add(startEndButton);

    // Motion Button

    motionButton.setText("Motion");
    motionButton.setContentAreaFilled(false);
    motionButton.setRolloverEnabled(true);
    motionButton.setBorder(optFileToolBarButtonBorder);
    motionButton.setToolTipText("Header category for miscellaneous motion options");
    motionButton.setMnemonic('M');

    optFileToolbarButtonGrp.add(motionButton);

    motionPanel.setAlignmentX(0.0F);
    motionPanel.setLayout(new BoxLayout(motionPanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(motionPanel);

    generalMotionButton.setHorizontalAlignment(AbstractButton.LEFT);
    generalMotionButton.setText("General");
    generalMotionButton.setAlignmentX(0.4F);
    generalMotionButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(generalMotionButton);

    linearMotionButton.setHorizontalAlignment(AbstractButton.LEFT);
    linearMotionButton.setText("Linear");
    linearMotionButton.setAlignmentX(0.4F);
    linearMotionButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(linearMotionButton);

    rapidMotionsButton.setHorizontalAlignment(AbstractButton.LEFT);
    rapidMotionsButton.setText("Rapid");
    rapidMotionsButton.setAlignmentX(0.4F);
    rapidMotionsButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(rapidMotionsButton);

    circularCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    circularCodesButton.setText("Circular");
    circularCodesButton.setAlignmentX(0.4F);
    circularCodesButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(circularCodesButton);

    motionCyclesButton.setHorizontalAlignment(AbstractButton.LEFT);
    motionCyclesButton.setText("Cycles");
    motionCyclesButton.setAlignmentX(0.4F);
    motionCyclesButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(motionCyclesButton);

    curveFitButton.setHorizontalAlignment(AbstractButton.LEFT);
    curveFitButton.setText("Curve Fitting");
    curveFitButton.setAlignmentX(0.4F);
    curveFitButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(curveFitButton);

    // Codes Button

    codesButton.setText("Machine Codes");
    codesButton.setContentAreaFilled(false);
    codesButton.setRolloverEnabled(true);
    codesButton.setBorder(optFileToolBarButtonBorder);
    codesButton.setToolTipText("Header category for miscellaneous code options");
    codesButton.setMnemonic('C');

    optFileToolbarButtonGrp.add(codesButton);

    codesPanel.setAlignmentX(0.0F);
    codesPanel.setLayout(new BoxLayout(codesPanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(codesPanel);

    prepGCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    prepGCodesButton.setText("Prep / G-Codes");
    prepGCodesButton.setAlignmentX(0.4F);
    prepGCodesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(prepGCodesButton);

    auxMCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    auxMCodesButton.setText("Aux / M-Codes");
    auxMCodesButton.setAlignmentX(0.4F);
    auxMCodesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(auxMCodesButton);

    cutterCompButton.setHorizontalAlignment(AbstractButton.LEFT);
    cutterCompButton.setText("Cutter Compensation");
    cutterCompButton.setAlignmentX(0.4F);
    cutterCompButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(cutterCompButton);

    coolantCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    coolantCodesButton.setText("Coolant");
    coolantCodesButton.setAlignmentX(0.4F);
    coolantCodesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(coolantCodesButton);

    feedratesButton.setHorizontalAlignment(AbstractButton.LEFT);
    feedratesButton.setText("Feedrates");
    feedratesButton.setAlignmentX(0.4F);
    feedratesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(feedratesButton);

    fixtureOffsetsButton.setHorizontalAlignment(AbstractButton.LEFT);
    fixtureOffsetsButton.setText("Fixture Offsets");
    fixtureOffsetsButton.setAlignmentX(0.4F);
    fixtureOffsetsButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(fixtureOffsetsButton);

    toolChangeButton.setHorizontalAlignment(AbstractButton.LEFT);
    toolChangeButton.setText("Tool Change Seq.");
    toolChangeButton.setAlignmentX(0.4F);
    toolChangeButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(toolChangeButton);

    spindleCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    spindleCodesButton.setText("Spindle");
    spindleCodesButton.setAlignmentX(0.4F);
    spindleCodesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(spindleCodesButton);

    dwellParamsButton.setHorizontalAlignment(AbstractButton.LEFT);
    dwellParamsButton.setText("Dwell Parameters");
    dwellParamsButton.setAlignmentX(0.4F);
    dwellParamsButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(dwellParamsButton);

    threadFormatButton.setHorizontalAlignment(AbstractButton.LEFT);
    threadFormatButton.setText("Thread Formats");
    threadFormatButton.setAlignmentX(0.4F);
    threadFormatButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(threadFormatButton);

    turretIndexButton.setHorizontalAlignment(AbstractButton.LEFT);
    turretIndexButton.setText("Turret Index");
    turretIndexButton.setAlignmentX(0.4F);
    turretIndexButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(turretIndexButton);

    // OprMsg Button

    operatorMsgButton.setText("Operator Messages");
    operatorMsgButton.setContentAreaFilled(false);
    operatorMsgButton.setBorder(optFileToolBarButtonBorder);
    operatorMsgButton.setToolTipText("Define various operator messages");
    operatorMsgButton.setMnemonic('P');

    optFileToolbarButtonGrp.add(operatorMsgButton);

    // Advanced Button

    advancedButton.setText("Advanced");
    advancedButton.setContentAreaFilled(false);
    advancedButton.setRolloverEnabled(true);
    advancedButton.setBorder(optFileToolBarButtonBorder);
    advancedButton.setToolTipText("Header category for miscellaneous advanced functions");
    advancedButton.setMnemonic('A');

    optFileToolbarButtonGrp.add(advancedButton);

    advancedPanel.setAlignmentX(0.0F);
    advancedPanel.setLayout(new BoxLayout(advancedPanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(advancedPanel);

    filEditorButton.setHorizontalAlignment(AbstractButton.LEFT);
    filEditorButton.setText("FIL Editor");
    filEditorButton.setAlignmentX(0.4F);
    filEditorButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(filEditorButton);

    textEditorButton.setHorizontalAlignment(AbstractButton.LEFT);
    textEditorButton.setText("Text / VTB Editor");
    textEditorButton.setAlignmentX(0.4F);
    textEditorButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(textEditorButton);

    plabelsButton.setHorizontalAlignment(AbstractButton.LEFT);
    plabelsButton.setText("PLABELS");
    plabelsButton.setAlignmentX(0.4F);
    plabelsButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(plabelsButton);

    commonButton.setHorizontalAlignment(AbstractButton.LEFT);
    commonButton.setText("Commons");
    commonButton.setAlignmentX(0.4F);
    commonButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(commonButton);

    searchButton.setHorizontalAlignment(AbstractButton.LEFT);
    searchButton.setText("Search");
    searchButton.setAlignmentX(0.4F);
    searchButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(searchButton);

    // Menu Bar

    fileMenu.setText("File");
    fileMenu.setMnemonic('F');
    JMenuBar1.add(fileMenu);

    newItem.setText("New");
    // Modifier 2 is InputEvent.CTRL_MASK, giving Ctrl+N here and Ctrl+L, Ctrl+O and Ctrl+S below.
    newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, 2));
    newItem.setMnemonic('N');
    fileMenu.add(newItem);

    closeItem.setText("Close");
    closeItem.setMnemonic('L');
    closeItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, 2));
    fileMenu.add(closeItem);

    openItem.setText("Open...");
    openItem.setEnabled(true);
    openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, 2));
    openItem.setMnemonic('O');
    fileMenu.add(openItem);

    saveItem.setText("Save");
    saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, 2));
    saveItem.setMnemonic('S');
    fileMenu.add(saveItem);

    saveAsItem.setText("Save As...");
    saveAsItem.setMnemonic('A');
    fileMenu.add(saveAsItem);

    fileMenu.addSeparator();

    sendItem.setText("Send");
    sendItem.setMnemonic('D');
    fileMenu.add(sendItem);

    fileMenu.addSeparator();

    // Blank until setupLast5Files sets the recent file paths.
    optfileItem1.setText("");
    fileMenu.add(optfileItem1);

    optfileItem2.setText("");
    fileMenu.add(optfileItem2);

    optfileItem3.setText("");
    fileMenu.add(optfileItem3);

    optfileItem4.setText("");
    fileMenu.add(optfileItem4);

    optfileItem5.setText("");
    fileMenu.add(optfileItem5);

    fileMenu.addSeparator();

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
    JMenuBar1.add(utilityMenu);

    // Toggled by the user; dockingMenuEH runs through its action listener on each change.
    dockingMenuItem.setText("Dock Toolbar on the Right");
    utilityMenu.add(dockingMenuItem);

    utilityMenu.addSeparator();

    propertiesItem.setText("Displays a properties dialog");
    utilityMenu.add(propertiesItem);

    colorItem.setText("Change Color");
    utilityMenu.add(colorItem);

    fontItem.setText("Change Font");
    utilityMenu.add(fontItem);

    utilityMenu.addSeparator();

    editorItem.setText("Define Text Editor");

    sizeItem.setText("Set Optionfile Screen to default size");
    utilityMenu.add(sizeItem);

    utilityMenu.addSeparator();

    // editorItem got its text earlier but is added here, after the size item and a separator.
    utilityMenu.add(editorItem);

    helpMenu.setText("Help");
    helpMenu.setMnemonic('H');
    JMenuBar1.add(helpMenu);

    aboutItem.setText("About Option File Generator");
    aboutItem.setMnemonic('A');

    contentItem.setText("Contents");
    helpMenu.add(contentItem);

    systemItem.setText("System Information");
    helpMenu.add(systemItem);

    helpMenu.addSeparator();

    // About comes last in the Help menu, after a separator.
    helpMenu.add(aboutItem);

    // add last items into panel

    stdToolbarPanel.add(Box.createHorizontalStrut(10));

    // How about a Status Bar?!?!?!
    itsStatusBar.setPreferredSize(new Dimension(200, 25));
    itsStatusBarLabel.setText("Last 5 Functions Visited:    ");

    // Center panel
    centerPnl.setLayout(new BoxLayout(centerPnl, BoxLayout.X_AXIS));
    centerPnl.add(Box.createVerticalStrut(10));

    centerPnl.add(treePnl);
    centerPnl.add(cardPanel);
    centerPnl.add(itsDesktop);

    // Add major panels to the JFrame
    getContentPane().add(centerPnl, java.awt.BorderLayout.CENTER);
    // Toolbar row north, the centre panels in the middle, the status bar south.
    getContentPane().add(stdToolbarPanel, java.awt.BorderLayout.NORTH);
    getContentPane().add(itsStatusBar, java.awt.BorderLayout.SOUTH);
  }

    /**
     * Linear Motion event handler.
     */
    public void linearMotionEH() {

        String aTitle = "Linear Motion";
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                aTitle = aResources.getString("COptionFileGen.titleLinear");
            } catch (Exception e1) {}
        }

        // Panel 26, type 0, key LinearMotion1G.
        displayPanel(26, 0, aTitle, "LinearMotion1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF LINEAR MOTION EH

    /**
     * List File Format event handler.
     */
    public void listFileFormatEH() {

        String aTitle = "List File Format";
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                aTitle = aResources.getString("COptionFileGen.titleListFile");
            } catch (Exception e1) {}
        }

        // Panel 2, type 0, key ListFileFmt1G.
        displayPanel(2, 0, aTitle, "ListFileFmt1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF LIST FILE FORMAT EH



    /**
     * Manage the options file panel.
     */
    private void manageOptionFilePanel() {

        // Rebuilds the directory list and the template tree for itsCurDir. Each call makes a new
        // tree model, a new CTreeWidget and new listeners, and the new tree replaces the old one
        // as the view of fileScrollPane.
        CManageDirStructure aDirStructure = new CManageDirStructure();

        /* first, the top-left-hand window for DIRECTORIES... */

        ToolTipManager aListTTM = ToolTipManager.sharedInstance();      /* handle the tooltip data, both list and tree */
        // The tooltip manager is shared across Swing, so this 1000 ms initial delay applies to
        // every tooltip in the program.
        aListTTM.setInitialDelay(1000);

        // A missing current directory falls back to the working directory.
        File aFile = new File(itsCurDir);
        if (!aFile.exists()) {
            itsCurDir = System.getProperty("user.dir");
        }

        // The model lists the contents of itsCurDir; CDirectoryEH later refills this same model
        // when the user moves to another directory.
        directoryModel = aDirStructure.getFileSystemListModel(itsCurDir);      /* top-level "current" directory */
        directoryList.setModel(directoryModel);

        CListCellRenderer aRend = new CListCellRenderer();
        aRend.setIcons(aDirStructure.getIconVector());                  /* all icon images regarding files/dirs in the list */
        aListTTM.registerComponent(directoryList);

        aRend.setBackgndColorSel(itsHighlightColor);
        aRend.setForegndColorSel(itsHighlightTextColor);

        directoryList.setCellRenderer(aRend);
        DefaultMutableTreeNode aRoot;

        aRoot = new DefaultMutableTreeNode("AVAILABLE OPTION FILES");

        // The tree model receives the edition, the current and library directories and the machine
        // type; its root is the "AVAILABLE OPTION FILES" node.
        treeModel = new COptFileTreeModel(aRoot, itsOFGVer, itsCurDir, itsLibraryDir, itsMachType, true, false);

        treeModel.setMaxMachineNbr(itsMaxMachineDigits);
        treeModel.createTreeStructure(true, true);

        ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();      /* handle the tool tip data for the tree */
        aTreeTTM.setInitialDelay(1000);
        filesTree = new CTreeWidget(treeModel);

        CTreeCellRenderer aTreeRend = new CTreeCellRenderer();

        aTreeRend.setBackgndColorSel(itsHighlightColor);
        aTreeRend.setForegndColorSel(itsHighlightTextColor);

        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "treeLeaf.gif"));
        aTreeRend.setLeafIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "treeFolderOpen16.png"));
        aTreeRend.setOpenIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "treeFolderClosed16.png"));
        aTreeRend.setClosedIcon(aIcon);

        filesTree.setCellRenderer(aTreeRend);
        aTreeTTM.registerComponent(filesTree);

        // Opens the folder the model returns for isInitOptFile, which is true when the command
        // line gave -db: or -po:.
        filesTree.expandPath(treeModel.getLastOptionFileTypePath(isInitOptFile));

        DefaultTreeSelectionModel aSelModel = new DefaultTreeSelectionModel();
        // Discontiguous selection lets the user pick several templates at once; createOptionFile
        // opens up to seven of them.
        aSelModel.setSelectionMode(DefaultTreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        filesTree.setSelectionModel(aSelModel);

        fileScrollPane.getViewport().add(filesTree);

        // Selecting the root, a non-leaf, keeps openFileButton disabled until a template is
        // picked.
        filesTree.setSelectionRow(0);                           /* initially select parent node */

        dirScrollPane.getViewport().add(directoryList);

        // CFilesListEH handles clicks, the popup menu and selection changes; CEnterKeyEH handles
        // Enter.
        CFilesListEH aTreeEH = new CFilesListEH(this);
        filesTree.addMouseListener(aTreeEH);
        filesTree.addTreeSelectionListener(aTreeEH);
        filesTree.addMouseMotionListener(new CTreePanelEH());

        // Enter in the files tree goes through CEnterKeyEH.
        filesTree.addKeyListener(new CEnterKeyEH());

        // Edition 2 also warns when a path marked "* CURRENT" is selected.
        if (itsOFGVer == 2)
            filesTree.addTreeSelectionListener(new CTreeSelectEH());

        treePnl.invalidate();
        treePnl.updateUI();

    }

	   /**
     * Manage the sizes of the scroll panes and panels, either while dragging the center divider or when the panels are reset to
     * their default width.
     *
     * @param isDrag identifies whether or not the frame is being re-sized via drag method.
     * @param theVal amount to re-size the component width by, in pixels
     **/
    private void manageScrollPaneSize(boolean isDrag, int theVal) {

        int aWidth;
        int aHeight = itsFrameHeight-70;

        // setSelected fires no action event, so CExpandButtonEH does not run and the card panel
        // keeps the card it shows.
        expandButton.setSelected(false);

        if (isDrag) {
            aWidth = treePnl.getWidth() + theVal;
        } else {
            aWidth = (int)(itsFrameWidth*0.5);
        }

        Dimension aDim4, aDim5;

        Dimension aDim1;
        // Layout 1 puts the panes side by side: for the same 935 x 625 frame the tree panel is 587
        // x 555, the directory pane 452 x 533, the file pane 497 x 533 and the drag label 7 x 540.
        // Layouts 0 and 2 both take the stacked branch.
        if (itsLayout == 1) {        // vertical card on side
            treePnl.setPreferredSize(new Dimension(aWidth+120, aHeight));
            treePnl.setMaximumSize(new Dimension(aWidth+120, aHeight));
            aDim1 = new Dimension(aWidth-15, aHeight-22);

            aDim4 = new Dimension(7, aHeight-15);

            aDim5 = new Dimension(aWidth+30, aHeight-22);
        }
        else {      // card pane on bottom
            treePnl.setPreferredSize(new Dimension(aWidth, aHeight));
            treePnl.setMaximumSize(new Dimension(aWidth, aHeight));

            aDim1 = new Dimension(aWidth-25, (aHeight/2) - 22);

            aDim4 = new Dimension(aWidth-25, 7);

            aDim5 = aDim1;
        }

        // In the stacked layout both panes get the same size.
        fileScrollPane.setPreferredSize(aDim5);
        fileScrollPane.setMaximumSize(aDim5);

        dirScrollPane.setPreferredSize(aDim1);
        dirScrollPane.setMaximumSize(aDim1);

        centerDragLbl.setPreferredSize(aDim4);
        centerDragLbl.setMaximumSize(aDim4);

        // The card panel keeps a fixed 210 pixel width in every layout.
        Dimension aDim2 = new Dimension(210, aHeight-25);
        cardPanel.setPreferredSize(aDim2);
        cardPanel.setMaximumSize(aDim2);

        Dimension aDim3;
        aDim3 = new Dimension(3, (aHeight/2)-50);

        vertLine1.setPreferredSize(aDim3);
        vertLine1.setMaximumSize(aDim3);

        vertLine2.setPreferredSize(aDim3);
        vertLine2.setMaximumSize(aDim3);

        eastPnl.invalidate();
        treePnl.invalidate();
        centerPnl.updateUI();

    }   // END OF MANAGE SCROLL PANE SIZE

    public void mcdFileFormatEH() {

        String aTitle = "MCD File Format";
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                aTitle = aResources.getString("COptionFileGen.titleMCD");
            } catch (Exception e1) {}
        }

        // Panel 1, type 0, key MCDFileFormat1G; also clicked by CFileFormatEH when
        // fileFormatButton is clicked without a change of state.
        displayPanel(1, 0, aTitle, "MCDFileFormat1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF MACHINE CONFIGURATION DEFINITION FORMAT EH

    public void motionCyclesEH() {

        String aTitle = "Cycle Motion";
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                aTitle = aResources.getString("COptionFileGen.titleCycle");
            } catch (Exception e1) {}
        }

        // Panel 6, type 0, key CycleMotion1G.
        displayPanel(6, 0, aTitle, "CycleMotion1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF MOTION CYCLES EH

    /**
     * Open the initial filepath option file.
     */
    private void openInitialOptFile(String thePath) {

        // The cursor is reset right after the thread starts; the file is opened later, when that
        // thread hands the work back to the event thread.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        /* create the thread and allow everything to initialize */
        new COpenInitialOptFile(this, thePath);

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF OPEN INITIAL OPTION FILE

    public void operatorMsgEH() {

        String aTitle = "Operator Messages / Insert";
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                aTitle = aResources.getString("COptionFileGen.titleOperMsg");
            } catch (Exception e1) {}
        }

        // Panel 16, type 0, key OperMsg1G.
        displayPanel(16, 0, aTitle, "OperMsg1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF OPERATOR MESSAGE EH

    /**
     * Mark an option file as available.
     */
    private void optfileIsAvailable() {

        // Callers follow this with enableMenuOptions, which applies the flag to the controls.
        itsOptFileAvailable = true;

    }   // END OF OPTION FILE IS AVAILABLE

    /**
     * Mark no option file as available.
     */
    private void optfileIsNotAvailable() {

        itsOptFileAvailable = false;

    }   // END OF OPTION FILE IS NOT AVAILABLE()

    /**
     * Plabels handler.
     */
    public void plabelEH() {

        String aTitle = "PLABELS";

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                aTitle = aResources.getString("COptionFileGen.titlePLABELS");
            } catch (Exception e1) {}
        }

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // Panel 21, type 0, key Plabel3G.
        displayPanel(21, 0, aTitle, "Plabel3G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF PLABELS EH

    /**
     * Prep / G-Codes event handler.
     */
    public void prepCodesEH() {

        String aTitle = "Prep / G-Codes";
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                aTitle = aResources.getString("COptionFileGen.titlePrepCodes");
            } catch (Exception e1) {}
        }

        // Panel 7, type 0, key PrepGCodes1G; also clicked by CCodesEH.
        displayPanel(7, 0, aTitle, "PrepGCodes1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF PREP / G-CODES EH

    /**
     * Process the command line switches for the start up directory, the initial option file and the version.
     */
    private void processCommandLine(String[] args) {

        // Switches are read left to right, so a -po: name relative to the start directory needs
        // -db: earlier on the line. With separator "/", "-db:/work/posts" then "-po:post01.p"
        // stores "/work/posts/" and, when no "post01.p" exists in the working directory, tries
        // "/work/posts/post01.p".
        String aArg;
        boolean isExist = false;

        itsFileSeparator = System.getProperty("file.separator");

        for (int i=0; i<args.length; i++) {

            aArg = args[i];
            // -db: start directory; itsCurDir changes only when it exists, otherwise itsMsg101 is
            // shown and the stored or library directory is used later.
            if (aArg.startsWith("-db:")) {                      /* start up directory */

                // Set even when the directory turns out not to exist; manageOptionFilePanel hands
                // it to the tree model.
                isInitOptFile = true;
                itsInitDir = aArg.substring(4);
                isExist = verifyDirOrPath(itsInitDir);
                if (isExist) {

                    /* make sure the directory ends with a file separator */

                    if (!itsInitDir.endsWith(itsFileSeparator)) {
                        itsInitDir = itsInitDir.concat(itsFileSeparator);
                    }
                    itsCurDir = itsInitDir;
                } else {                                            /* put up error message and use current dir instead */
                    // The message appears before the main window is shown.
                    CMessageBox.warningMessageOK(COptionFileGenFrame.this, itsMsg101, "Option File Generator");
                }

            } else if (aArg.startsWith("-po:")) {

                // -po: initial option file, taken as given when it exists, or else relative to an
                // earlier -db: directory.
                isInitOptFile = true;
                String aPathStr = aArg.substring(4);

                if (aPathStr != null) {

                    isExist = verifyDirOrPath(aPathStr);
                    if (isExist) {

                        itsInitFilepath = aPathStr;
                        CManageFilepaths aParser = new CManageFilepaths(itsInitFilepath);
                        itsInitDir = aParser.getDirectory();
                        itsCurFilepath = itsInitFilepath;
                        itsCurDir = itsInitDir;

                    } else if ((itsInitDir!=null)) {

                        // itsInitDir ends with a separator here when -db: named an existing
                        // directory, so plain concatenation forms the path.
                        itsInitFilepath = itsInitDir.concat(aPathStr);
                        isExist = verifyDirOrPath(itsInitFilepath);
                        if (isExist) {
                            CManageFilepaths aParser = new CManageFilepaths(itsInitFilepath);
                            itsInitDir = aParser.getDirectory();
                            itsCurFilepath = itsInitFilepath;
                            itsCurDir = itsInitDir;
                        } else {
                            CMessageBox.warningMessageOK(COptionFileGenFrame.this, itsMsg101, "Option File Generator");
                        }

                    } else {
                        // With no -db: before it the file is dropped and itsMsg101 shown.
                        itsCurFilepath = null;
                        CMessageBox.warningMessageOK(COptionFileGenFrame.this, itsMsg101, "Option File Generator");
                    }

                } else {
                    CMessageBox.warningMessageOK(COptionFileGenFrame.this, itsMsg101, "Option File Generator");
                }

            } else if (aArg.startsWith("-sy:")) {

                // Only the last character is read: "-sy:2" gives edition 2, and "-sy:12" also
                // gives 2.
                itsOFGVer = CNumericUtils.textToInteger(aArg.substring(aArg.length()-1));

            }   // END OF IF ELSE IF

        }   // END OF FOR I TO ARGS LENGTH

    }   // END OF PROCESS COMMAND LINE

    /**
     * Properties menu event handler.
     */
    public void propertiesMenuEH() {

    }

    public void rapidMotionEH() {

        String aTitle = "Rapid Motion";
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                aTitle = aResources.getString("COptionFileGen.titleRapid");
            } catch (Exception e1) {}
        }

        // Lathes use panel 4 with type 1 and key RapidMotion1L; the others type 2 and
        // RapidMotion1M.
        if (itsMachType == 1) {

            displayPanel(4, 1, aTitle, "RapidMotion1L", true);
        } else
            displayPanel(4, 2, aTitle, "RapidMotion1M", true);

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF RAPID MOTION EH

    /**
     * Update the option file tree.
     */
    public void refreshEH() {

        // Reloads the leaves for itsCurDir and, when the library directory lies under it, the
        // library leaves too.
        updateOptFileTree();

    }   // END OF REFRESH EH

   /**
    * Runs setupWhatsThisHelp on each click, after the toggle's state has changed.
    */
   class CWhatsThisEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         setupWhatsThisHelp();
      }
   }

   /**
    * Shared by propertiesButton and propertiesItem. The dialog edits look and feel, layout and
    * tracking, which are read back after setVisible returns; only the layout is reapplied here,
    * and the look and feel value is stored on exit.
    */
   class CPropertyEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         // Copies the three current settings into the item the dialog edits.
         CPropertyItem aPropItem = new CPropertyItem();
         aPropItem.setLafType(itsLafType);
         aPropItem.setLayout(itsLayout);
         aPropItem.setTracking(itsTrackingOn);
         CPropertiesDialog aDialog = new CPropertiesDialog(
              COptionFileGenFrame.this, aPropItem);
         aDialog.setVisible(true);

         itsLafType = aPropItem.getLafType();
         itsLayout = aPropItem.getLayout();
         itsTrackingOn = aPropItem.getTracking();
         // Rebuilds centerTreePanel for the new itsLayout.
         updateLayout();
      }
   }

   /**
    * Puts the default cursor back as the mouse moves over the tree panels, undoing the resize
    * cursors set by CVertLineEH and CCenterLblEH.
    */
   public class CTreePanelEH implements MouseMotionListener
   {
      public void mouseDragged(MouseEvent e)
      {
      }

      public void mouseMoved(MouseEvent e)
      {
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   }

   /**
    * Call this only after every widget field is built, or a null field throws
    * NullPointerException. Each
    * CEventHandler gets this frame and a handler name as a string, so renaming a method such as
    * saveMenuEH means changing its string here too; the compiler will not catch a mismatch.
    */
   private void registerListeners()
   {
      // Created here, so no document can be set up before this method has run.
      itsIFrameListener = new CIFrame();
      // Window closing goes through SymWindow to exitApplication, the same path as the Exit item.
      SymWindow aSymWindow = new SymWindow(this);
      this.addWindowListener(aSymWindow);

      SymAction lSymAction = new SymAction();
      addComponentListener(new CFrameEH());
      exitItem.addActionListener(lSymAction);
      // New and Open use their own listener classes; most other items use CEventHandler, which
      // calls the named public method by reflection.
      newItem.addActionListener(new newMenuEH());
      newButton.addActionListener(new newMenuEH());

      openItem.addActionListener(new openMenu());
      openButton.addActionListener(new openMenu());

      closeItem.addActionListener(new CEventHandler(this, "closeMenuEH"));
      closeButton.addActionListener(new CEventHandler(this, "closeMenuEH"));

      saveItem.addActionListener(new CEventHandler(this, "saveMenuEH"));
      saveButton.addActionListener(new CEventHandler(this, "saveMenuEH"));

      saveAsItem.addActionListener(new CEventHandler(this, "saveAsMenuEH"));
      sendItem.addActionListener(new CEventHandler(this, "sendMenuEH"));

      increaseButton.addActionListener(new CEventHandler(this, "increaseEH"));
      decreaseButton.addActionListener(new CEventHandler(this, "decreaseEH"));

      aboutItem.addActionListener(new CEventHandler(this, "aboutMenuEH"));
      contentButton.addActionListener(new CEventHandler(this, "contentMenu2EH"));
      contentItem.addActionListener(new CEventHandler(this, "contentMenuEH"));
      systemItem.addActionListener(new CEventHandler(this, "systemMenuEH"));
      whatsThisButton.addActionListener(new CWhatsThisEH());

      fontItem.addActionListener(new CEventHandler(this, "fontMenuEH"));
      colorItem.addActionListener(new CEventHandler(this, "colorMenuEH"));
      editorItem.addActionListener(new CEventHandler(this, "editorMenuEH"));
      propertiesItem.addActionListener(new CEventHandler(this, "propertiesMenuEH"));
      dockingMenuItem.addActionListener(new CEventHandler(this, "dockingMenuEH"));

      cancelButton.addActionListener(new CEventHandler(this, "cancelEH"));
      refreshButton.addActionListener(new CEventHandler(this, "refreshEH"));

      cascadeItem.addActionListener(new CEventHandler(this, "cascadeEH"));
      tileItem.addActionListener(new CEventHandler(this, "tileEH"));

      sizeItem.addActionListener(new CEventHandler(this, "sizeMenuEH"));
      docspecButton.addActionListener(new startDocumentEH());

      CPropertyEH aPropEH = new CPropertyEH();
      propertiesButton.addActionListener(aPropEH);
      propertiesItem.addActionListener(aPropEH);

      CMachineTypeEH aEH1 = new CMachineTypeEH();
      CFileFormatEH aEH2 = new CFileFormatEH();
      CMotionEH aEH3 = new CMotionEH();
      CAdvancedEH aEH4 = new CAdvancedEH();
      CCodesEH aEH5 = new CCodesEH();

      machineToolTypeButton.addItemListener(aEH1);
      machineToolTypeButton.addActionListener(aEH1);

      fileFormatButton.addItemListener(aEH2);
      fileFormatButton.addActionListener(aEH2);

      motionButton.addItemListener(aEH3);
      motionButton.addActionListener(aEH3);

      advancedButton.addItemListener(aEH4);
      advancedButton.addActionListener(aEH4);

      codesButton.addItemListener(aEH5);
      codesButton.addActionListener(aEH5);

      specsAndAxesButton.addActionListener(new CEventHandler(this, "specAxesEH"));
      transformsAndOutputButton.addActionListener(new CEventHandler(this, "transOutputEH"));

      attachmentButton.addActionListener(new CEventHandler(this, "attachmentEH"));
      mcdFileFormatButton.addActionListener(new CEventHandler(this, "mcdFileFormatEH"));
      listFileFormatButton.addActionListener(new CEventHandler(this, "listFileFormatEH"));
      sequenceNbrButton.addActionListener(new CEventHandler(this, "seqNbrEH"));

      simFileButton.addActionListener(new CEventHandler(this, "simFileEH"));
      htmlPackButton.addActionListener(new CEventHandler(this, "htmlPackEH"));

      generalMotionButton.addActionListener(new CEventHandler(this, "generalMotionEH"));
      linearMotionButton.addActionListener(new CEventHandler(this, "linearMotionEH"));
      rapidMotionsButton.addActionListener(new CEventHandler(this, "rapidMotionEH"));
      motionCyclesButton.addActionListener(new CEventHandler(this, "motionCyclesEH"));
      startEndButton.addActionListener(new CEventHandler(this, "startEndEH"));

      circularCodesButton.addActionListener(new CEventHandler(this, "circularCodesEH"));
      prepGCodesButton.addActionListener(new CEventHandler(this, "prepCodesEH"));
      auxMCodesButton.addActionListener(new CEventHandler(this, "auxCodesEH"));
      coolantCodesButton.addActionListener(new CEventHandler(this, "coolantCodesEH"));
      cutterCompButton.addActionListener(new CEventHandler(this, "cutterCompEH"));
      feedratesButton.addActionListener(new CEventHandler(this, "feedrateEH"));
      dwellParamsButton.addActionListener(new CEventHandler(this, "dwellParamsEH"));
      fixtureOffsetsButton.addActionListener(new CEventHandler(this, "fixtureOffsetEH"));
      turretIndexButton.addActionListener(new CEventHandler(this, "turretIndexEH"));
      spindleCodesButton.addActionListener(new CEventHandler(this, "spindleCodesEH"));
      threadFormatButton.addActionListener(new CEventHandler(this, "threadFormatEH"));
      operatorMsgButton.addActionListener(new CEventHandler(this, "operatorMsgEH"));
      toolChangeButton.addActionListener(new CEventHandler(this, "toolChangeEH"));
      plabelsButton.addActionListener(new CEventHandler(this, "plabelEH"));

      commonButton.addActionListener(new CEventHandler(this, "commonsEH"));
      searchButton.addActionListener(new CEventHandler(this, "searchEH"));
      filEditorButton.addActionListener(new CEventHandler(this, "filEditorEH"));
      textEditorButton.addActionListener(new CEventHandler(this, "textEditorEH"));
      curveFitButton.addActionListener(new CEventHandler(this, "curveFitEH"));

      itsComboEH = new CcurrentFileComboCB();
      currentFileCombo.addActionListener(itsComboEH);

      CLast5EH a5EH = new CLast5EH();
      optfileItem1.addActionListener(a5EH);
      optfileItem2.addActionListener(a5EH);
      optfileItem3.addActionListener(a5EH);
      optfileItem4.addActionListener(a5EH);
      optfileItem5.addActionListener(a5EH);

      directoryList.addMouseListener(new CDirectoryEH(this));
      directoryList.addKeyListener(new CDirectoryEH(this));

      //
      // Sizing
      //

      expandButton.addActionListener(new CExpandButtonEH());
      expandButton.addMouseMotionListener(new CExpandButtonEH());
      vertLine1.addMouseMotionListener(new CVertLineEH());
      vertLine2.addMouseMotionListener(new CVertLineEH());
      eastPnl.addMouseMotionListener(new CTreePanelEH());
      directoryList.addMouseMotionListener(new CTreePanelEH());
      centerPnl.addMouseMotionListener(new CTreePanelEH());
      centerDragLbl.addMouseMotionListener(new CCenterLblEH());

      // The open button goes through CEnterKeyEH, as Enter in the files tree does.
      openFileButton.addActionListener(new CEnterKeyEH());

      itsStatusBar.addActionListener(new CStatusBarEH());
   }

//----------------------------------------------------------------------
//   Handle File Menu
//----------------------------------------------------------------------
   public void saveAsMenuEH()
   {
      String aPath;
      aPath = itsCurOptFileDoc.getOptFile().getFileObj().getAbsolutePath();
      File aFile = new File(aPath);
      CFileChooser aChooser = new CFileChooser(itsLibraryDir);
      aChooser.setDialogTitle("Save As");
      aChooser.setSelectedFile(aFile);
      int aOption = aChooser.showSaveDialog(this);
      aFile = null;
      File aFileName = aChooser.getSelectedFile();
      String aName = aFileName.getName();
      aFile = aChooser.getCurrentDirectory();
      aPath = aFile.getAbsolutePath()+ itsFileSeparator + aName;

      if (aOption == JFileChooser.APPROVE_OPTION)
         saveOptionFile(aPath);
   }

   public void saveMenuEH()
   {
      saveOptionFile("");
   }

   private void saveOptionFile(String thePath)
   {
      boolean aVTBEdited=false;
      boolean aFILEdited=false;
      boolean aMergeEdited=false;

      if (isLicense)
      {
         if (itsCurOptFileDoc != null)
         {
            createSavingDocMsgbox();

            CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
            itsCurOptFileDoc.getSelectedPanel().savePanelData();
            aFILEdited = itsCurOptFileDoc.getIsFILEdited();
            aVTBEdited = itsCurOptFileDoc.getIsVTBEdited();
            aMergeEdited = itsCurOptFileDoc.getIsMergeEdited();

            if (aOptFile.getIntcomValue(2719) == 0)
            {
               CDetermineResolution aRes = new CDetermineResolution(
                    aOptFile);
               aRes.setResolutionAndMaxDeparture(itsMachType,itsCurOptFileDoc.getAddrRegistry());
            }
            writeDataToFiles(aFILEdited, aVTBEdited, aMergeEdited, thePath);
            if (itsMachType == 1)
               ((CLatheOptFile)aOptFile).initializeLathe(null);
            else
               ((CMillOptFile)aOptFile).initializeMill(null);
            if (isNew)
               updateOptFileTree();
         }
      }
      else
         CMessageBox.errorMessage(this, itsMsg109,
                  "Option File Generator");
   }

//----------------------------------------------------------------------
//   Handle Search
//----------------------------------------------------------------------
   public void searchEH()
   {
      String aTitle = "Search";
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null)
      {
         try
         {
            aTitle = aResources.getString("COptionFileGen.titleSearch");
         }
         catch (Exception e1)
         {
         }
      }
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      displayPanel(25, 0, aTitle, "Common2G", true);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

//----------------------------------------------------------------------
//   Handle Send Menu
//----------------------------------------------------------------------
   public void sendMenuEH()
   {
      if (itsCurOptFileDoc != null)
         MailGuy.sendOptionFile(this, itsCurOptFileDoc.getOptFile().getOptFilePath());
   }

//----------------------------------------------------------------------
//   Handle Sequence Numbers
//----------------------------------------------------------------------
   public void seqNbrEH()
   {
      String aTitle = "Sequence Numbers";
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null)
      {
         try
         {
            aTitle = aResources.getString("COptionFileGen.titleSeqNbr");
         }
         catch (Exception e1)
         {
         }
      }
      displayPanel(3, 0, aTitle, "SeqNbr1G", true);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

//----------------------------------------------------------------------
//   Set Screen Colors
//----------------------------------------------------------------------
   private void setColors()
   {
      CWidgetProperties.setForeColor(itsForeColor);
      CWidgetProperties.setBackColor(itsBackColor);
      CWidgetProperties.setDataForeColor(itsDataTextColor);
      CWidgetProperties.setDataBackColor(itsDataBackColor);
      CWidgetProperties.setHighlightColor(itsHighlightColor);
      CWidgetProperties.setHighlightTextColor(itsHighlightTextColor);
      CWidgetProperties.setWorkAreaColor(itsWorkAreaColor);

      try
      {
         SwingUtilities.updateComponentTreeUI(this);
      }
      catch (NullPointerException e)
      {
      }
   }

   public void setCurrentDir(String theDir)
   {
      itsCurDir = theDir;
   }

   public void setDialogAsHelpOwner(JDialog theDialog)
   {
      itsHelp.setDialogAsHelpOwner(theDialog);
   }

   public void setEditorPath(String thePath)
   {
      itsEditorPath = thePath;
   }

//----------------------------------------------------------------------
//   Set Fonts
//----------------------------------------------------------------------
   private void setFonts()
   {
      Font aFont;
      try
      {
         aFont = new Font(itsFontName, Font.PLAIN, itsFontSize);
      }
      catch (Exception e)
      {
         aFont = new Font("Dialog", Font.PLAIN, 12);
      }
      UIManager.put("MenuBar.font", aFont);
      UIManager.put("Menu.font", aFont);
      UIManager.put("MenuItem.font", aFont);
      UIManager.put("RadioButtonMenuItem.font", aFont);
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

      CWidgetProperties.setFontSize(itsFontSize);
      CWidgetProperties.setFontType(itsFontName);
      CWidgetProperties.setFontStyle(itsFontStyle);
      CUpdateWidgets aUpdate = new CUpdateWidgets();
      aUpdate.updateFonts(this);

      try
      {
         SwingUtilities.updateComponentTreeUI(this);
      }
      catch (NullPointerException e)
      {
      }
   }

    private void setFunctionButtonIcons()
    {
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "rightArrowRO.gif"));
		fileFormatButton.setRolloverIcon(aIcon);
		motionButton.setRolloverIcon(aIcon);
		codesButton.setRolloverIcon(aIcon);
		advancedButton.setRolloverIcon(aIcon);
		machineToolTypeButton.setRolloverIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "rightArrow.gif"));
		fileFormatButton.setIcon(aIcon);
		motionButton.setIcon(aIcon);
		codesButton.setIcon(aIcon);
		advancedButton.setIcon(aIcon);
		machineToolTypeButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "downArrow.gif"));
		machineToolTypeButton.setSelectedIcon(aIcon);
		fileFormatButton.setSelectedIcon(aIcon);
		motionButton.setSelectedIcon(aIcon);
		codesButton.setSelectedIcon(aIcon);
		advancedButton.setSelectedIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "baseIcon.gif"));
		specsAndAxesButton.setIcon(aIcon);
		transformsAndOutputButton.setIcon(aIcon);
		attachmentButton.setIcon(aIcon);
		mcdFileFormatButton.setIcon(aIcon);
		listFileFormatButton.setIcon(aIcon);
		sequenceNbrButton.setIcon(aIcon);
		simFileButton.setIcon(aIcon);
		htmlPackButton.setIcon(aIcon);
		generalMotionButton.setIcon(aIcon);
		linearMotionButton.setIcon(aIcon);
		rapidMotionsButton.setIcon(aIcon);
		circularCodesButton.setIcon(aIcon);
		motionCyclesButton.setIcon(aIcon);
		curveFitButton.setIcon(aIcon);
		prepGCodesButton.setIcon(aIcon);
		auxMCodesButton.setIcon(aIcon);
		coolantCodesButton.setIcon(aIcon);
		cutterCompButton.setIcon(aIcon);
		feedratesButton.setIcon(aIcon);
		fixtureOffsetsButton.setIcon(aIcon);
		toolChangeButton.setIcon(aIcon);
		spindleCodesButton.setIcon(aIcon);
		dwellParamsButton.setIcon(aIcon);
		threadFormatButton.setIcon(aIcon);
		turretIndexButton.setIcon(aIcon);
		filEditorButton.setIcon(aIcon);
		textEditorButton.setIcon(aIcon);
		plabelsButton.setIcon(aIcon);
		commonButton.setIcon(aIcon);
		searchButton.setIcon(aIcon);
		startEndButton.setIcon(aIcon);
		operatorMsgButton.setIcon(aIcon);
		if (itsMachType == 1 || itsMachType == 3)
		{
			machineToolTypeButton.setIcon(aIcon);
		}

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "baseIcon3.gif"));
		specsAndAxesButton.setSelectedIcon(aIcon);
		transformsAndOutputButton.setSelectedIcon(aIcon);
		attachmentButton.setSelectedIcon(aIcon);
		startEndButton.setSelectedIcon(aIcon);
		operatorMsgButton.setSelectedIcon(aIcon);
		mcdFileFormatButton.setSelectedIcon(aIcon);
		listFileFormatButton.setSelectedIcon(aIcon);
		sequenceNbrButton.setSelectedIcon(aIcon);
		simFileButton.setSelectedIcon(aIcon);
		htmlPackButton.setSelectedIcon(aIcon);
		generalMotionButton.setSelectedIcon(aIcon);
		linearMotionButton.setSelectedIcon(aIcon);
		rapidMotionsButton.setSelectedIcon(aIcon);
		circularCodesButton.setSelectedIcon(aIcon);
		motionCyclesButton.setSelectedIcon(aIcon);
		curveFitButton.setSelectedIcon(aIcon);
		prepGCodesButton.setSelectedIcon(aIcon);
		auxMCodesButton.setSelectedIcon(aIcon);
		coolantCodesButton.setSelectedIcon(aIcon);
		cutterCompButton.setSelectedIcon(aIcon);
		feedratesButton.setSelectedIcon(aIcon);
		fixtureOffsetsButton.setSelectedIcon(aIcon);
		toolChangeButton.setSelectedIcon(aIcon);
		spindleCodesButton.setSelectedIcon(aIcon);
		dwellParamsButton.setSelectedIcon(aIcon);
		threadFormatButton.setSelectedIcon(aIcon);
		turretIndexButton.setSelectedIcon(aIcon);
		filEditorButton.setSelectedIcon(aIcon);
		textEditorButton.setSelectedIcon(aIcon);
		plabelsButton.setSelectedIcon(aIcon);
		commonButton.setSelectedIcon(aIcon);
		searchButton.setSelectedIcon(aIcon);

		if (itsMachType == 1 || itsMachType == 3)
		{
			machineToolTypeButton.setSelectedIcon(aIcon);
			machineToolTypeButton.setRolloverIcon(aIcon);
		}
	}

	public void setLastMachineType(int theType)
	{
		itsMachType = theType;
	}

	public void setLastOptFileDir(String theDir)
	{
		itsCurFilepath = theDir;
	}

	private void setMainVariables()
	{
		if (itsOFGVer == 2)
		{
			itsSystemDir = Environment.getConfigValuePTC("UNC$SYSTEM");
			itsLibraryDir = Environment.getConfigValuePTC("UNC$LIBRARY");
			itsMaxMachineDigits = 2;
		}
		else if (itsOFGVer == 3)
		{
			itsSystemDir = System.getProperty("user.dir");
			itsSystemDir = itsSystemDir.toLowerCase();
			try
			{
				itsSystemDir = itsSystemDir.substring(0, itsSystemDir.indexOf("ncjlibs"));
			}
			catch (StringIndexOutOfBoundsException theE)
			{
				itsSystemDir = "C:\\Camsys\\";
			}

			Environment.setLocOfConfigTbl(itsSystemDir + "config.tbl");

			itsSystemDir = Environment.getConfigValue("UNC$SYSTEM");
			itsLibraryDir = Environment.getConfigValue("UNC$LIBRARY");
			itsMaxMachineDigits = 4;
		}
		else
		{
			itsSystemDir = Environment.getConfigValue("UNC$SYSTEM");
			itsLibraryDir = Environment.getConfigValue("UNC$LIBRARY");
			int aDigits = CNumericUtils.textToInteger(Environment.getConfigValue("MAX_MACHINE_NBR"));
			if (aDigits > 100)
			{
				itsMaxMachineDigits = 4;
			}
			else
			{
				itsMaxMachineDigits = 2;
			}
		}
	}

	public void setShowPTCMessage(int theShow)
	{
		itsShowPTCMsg = theShow;
	}

	private void setStartupValues()
	{
		int aW, aH;
		Dimension aSize = getSize();
		Point aLocation = getLocationOnScreen();
		int aW2 = Toolkit.getDefaultToolkit().getScreenSize().width;
		int aH2 = Toolkit.getDefaultToolkit().getScreenSize().height;

		if (aSize.width > aW2 - 30 && aSize.height > aH2 - 30)
		{
			aW = aSize.width - 25;
			aH = aSize.height - 25;
		}
		else
		{
			aW = aSize.width;
			aH = aSize.height;
		}

		AppState.sAppState.putInteger("COptionFileGen", "X", aLocation.x);
		AppState.sAppState.putInteger("COptionFileGen", "Y", aLocation.y);
		AppState.sAppState.putInteger("COptionFileGen", "Width", aW - itsFudgeW);
		AppState.sAppState.putInteger("COptionFileGen", "Height", aH - itsFudgeH);
		AppState.sAppState.putInteger("COptionFileGen", "Scale", itsScale);
		AppState.sAppState.putInteger("COptionFileGen", "Machine Type", itsMachType);
		AppState.sAppState.putString("COptionFileGen", "Font", itsFontName);
		AppState.sAppState.putInteger("COptionFileGen", "Font Size", itsFontSize);
		AppState.sAppState.putColor("COptionFileGen", "Background Color", itsBackColor);
		AppState.sAppState.putColor("COptionFileGen", "Foreground Color", itsForeColor);
		AppState.sAppState.putColor("COptionFileGen", "Group Label Color", itsGrpLabelColor);
		AppState.sAppState.putColor("COptionFileGen", "Data Background Color", itsDataBackColor);
		AppState.sAppState.putColor("COptionFileGen", "Data Text Color", itsDataTextColor);
		AppState.sAppState.putColor("COptionFileGen", "Highlight Color", itsHighlightColor);
		AppState.sAppState.putColor("COptionFileGen", "Highlight Text Color", itsHighlightTextColor);
		AppState.sAppState.putColor("COptionFileGen", "Work Area Color", itsWorkAreaColor);
		AppState.sAppState.putString("COptionFileGen", "Last Directory", itsCurDir);
		AppState.sAppState.putString("COptionFileGen", "Previous File #1", itsLast5Files.get(0).toString());
		AppState.sAppState.putString("COptionFileGen", "Previous File #2", itsLast5Files.get(1).toString());
		AppState.sAppState.putString("COptionFileGen", "Previous File #3", itsLast5Files.get(2).toString());
		AppState.sAppState.putString("COptionFileGen", "Previous File #4", itsLast5Files.get(3).toString());
		AppState.sAppState.putString("COptionFileGen", "Previous File #5", itsLast5Files.get(4).toString());
		AppState.sAppState.putInteger("COptionFileGen", "Show PTC Msg", itsShowPTCMsg);

		if (aLocation.x < -100)
		{
			AppState.sAppState.putBoolean("COptionFileGen", "Iconified", true);
		}
		else
		{
			AppState.sAppState.putBoolean("COptionFileGen", "Iconified", false);
		}

		AppState.sAppState.putInteger("COptionFileGen", "Layout", itsLayout);
		AppState.sAppState.putInteger("COptionFileGen", "LAF", itsLafType);
		AppState.sAppState.putBoolean("COptionFileGen", "Whats This Help", itsWhatsThisHelpOn);
		AppState.sAppState.putString("COptionFileGen", "Editor", itsEditorPath);

		AppState.sAppState.saveState();
	}

	private void setupCenterTreePnl()
	{
		switch (itsLayout)
		{
			case 1 :
				centerTreePanel.setLayout(new BoxLayout(centerTreePanel, BoxLayout.X_AXIS));
				centerTreePanel.add(dirScrollPane);
				centerTreePanel.add(centerDragLbl);
				centerTreePanel.add(fileScrollPane);

				break;
			case 2 :
				centerTreePanel.setLayout(new BoxLayout(centerTreePanel, BoxLayout.Y_AXIS));
				centerTreePanel.add(dirScrollPane);
				centerTreePanel.add(centerDragLbl);
				centerTreePanel.add(fileScrollPane);

				break;
			default :
				centerTreePanel.setLayout(new BoxLayout(centerTreePanel, BoxLayout.Y_AXIS));
				centerTreePanel.add(fileScrollPane);
				centerTreePanel.add(centerDragLbl);
				centerTreePanel.add(dirScrollPane);
				break;
		}
	}

	public void setupHelp(String theTopic)
	{
		if (!isHelpSetup)
		{
			CSetupHelp aHelp = new CSetupHelp(this, theTopic);
			aHelp.start();
			isHelpSetup = true;
		}
	}

	public static class CSetupHelp extends Thread
	{
		String itsTopic;
        private final COptionFileGenFrame owner;

		public CSetupHelp(COptionFileGenFrame owner, String theTopic)
		{
		    this.owner = owner;
			if (theTopic == null)
			{
				itsTopic = "whats_new";
			}
			else
			{
				itsTopic = theTopic;
			}
		}

		public void run()
		{
			try
			{
				sleep(150);
			}
			catch (Exception e)
			{
			}
			owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			owner.itsHelpSetMain = owner.itsHelp.addHelpSet("optfile", itsTopic, "optfile.jar!");
			owner.itsHelp.setHelpForComponent(owner.contentItem, owner.itsHelpSetMain, itsTopic);
			if (owner.itsCurOptFileDoc != null)
			{
				owner.contentButton.doClick();
			}
			else
			{
				owner.contentItem.doClick();
			}
			owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	private void setupLast5Files()
	{
		try
		{
			optfileItem1.setText(itsLast5Files.get(0).toString());
			optfileItem2.setText(itsLast5Files.get(1).toString());
			optfileItem3.setText(itsLast5Files.get(2).toString());
			optfileItem4.setText(itsLast5Files.get(3).toString());
			optfileItem5.setText(itsLast5Files.get(4).toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void setupOptFileDocument()
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		if (itsSplash != null)
		{
			itsSplash.setVisible(false);
			itsSplash.dispose();
			itsSplash = null;
		}

		currentFileCombo.removeActionListener(itsComboEH);

		curFileComboModel.addElement(itsNewOptFileDoc);
		currentFileCombo.setEnabled(true);

		currentFileCombo.setSelectedItem(itsNewOptFileDoc);
		itsCurOptFileDoc = itsNewOptFileDoc;
		itsNewOptFileDoc = null;

		itsCurOptFileDoc.setScale(itsScale);

		itsCurOptFileDoc.addInternalFrameListener(itsIFrameListener);
		//do backup here
		CFileUtility_Copy aBackup = new CFileUtility_Copy();
		CBaseOptFile aFile = itsCurOptFileDoc.getOptFile();
		String aFilePath = aFile.getFileObj().getAbsolutePath();
		int aIndex = aFilePath.lastIndexOf(".p");
		if (aIndex == -1)
		{
			aIndex = aFilePath.lastIndexOf(".P");
		}
		// backup extension: "s" followed by the rest of the ".p" extension
		String aExt = "s" + aFilePath.substring(aIndex + 2);
		aBackup.createBackup(aFile.getFileObj(), aExt);
		itsCurOptFileDoc.initializeDocument();
		itsCurOptFileDoc.setBounds(new Rectangle(10, 10, 675, 455));
		itsDesktop.add(itsCurOptFileDoc, new Integer(1));
		itsCurOptFileDoc.moveToFront();
		itsCurOptFileDoc.setVisible(true);

		machineToolTypeButton.doClick();

		if (itsMachType == 2 || itsMachType == 4 || itsMachType == 5)
		{
			specsAndAxesButton.doClick();
		}

		expandButton.doClick();

		String aStr = itsCurOptFileDoc.getOptFile().getOptFilePath();

		currentFileCombo.setToolTipText(aStr);

		initDialogScale();

		itsLast5Files.manageFileList(itsCurOptFileDoc.getOptFile().getOptFilePath());

		optfileIsAvailable();
		enableMenuOptions();

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
		aOptFile.setIntcomValue(1956, CNumericUtils.textToInteger(aOptFile.getMachNbr()));

		currentFileCombo.addActionListener(itsComboEH);

		try
		{
			itsCurOptFileDoc.setSelected(true);
		}
		catch (Exception e)
		{
		}
	}

  private void setupResources() {
    ResourceBundle aResources = ResourceManager.getResources();
    try {
      setTitle(aResources.getString("COptionFileGen.title"));

      currentFileLbl.setText(aResources.getString("COptionFileGen.currentFileLbl"));

      //Tree Panel Buttons
      machineToolTypeButton.setText(aResources.getString("COptionFileGen.machineToolTypeButton"));
      specsAndAxesButton.setText(aResources.getString("COptionFileGen.specsAndAxesButton"));
      transformsAndOutputButton.setText(aResources.getString("COptionFileGen.transformsAndOutputButton"));
      attachmentButton.setText(aResources.getString("COptionFileGen.attachmentButton"));
      fileFormatButton.setText(aResources.getString("COptionFileGen.fileFormatButton"));

      startEndButton.setText(aResources.getString("COptionFileGen.startEndButton"));

      motionButton.setText(aResources.getString("COptionFileGen.motionButton"));

      codesButton.setText(aResources.getString("COptionFileGen.codesButton"));
      advancedButton.setText(aResources.getString("COptionFileGen.advancedButton"));
      operatorMsgButton.setText(aResources.getString("COptionFileGen.operatorMsgButton"));

      //Tree Panel Subbuttons
      mcdFileFormatButton.setText(aResources.getString("COptionFileGen.mcdFileFormatButton"));
      listFileFormatButton.setText(aResources.getString("COptionFileGen.listFileFormatButton"));
      sequenceNbrButton.setText(aResources.getString("COptionFileGen.sequenceNbrButton"));
      simFileButton.setText(aResources.getString("COptionFileGen.simFileButton"));

      linearMotionButton.setText(aResources.getString("COptionFileGen.linearMotionButton"));
      generalMotionButton.setText(aResources.getString("COptionFileGen.generalMotionButton"));
      rapidMotionsButton.setText(aResources.getString("COptionFileGen.rapidMotionsButton"));
      circularCodesButton.setText(aResources.getString("COptionFileGen.circularCodesButton"));
      motionCyclesButton.setText(aResources.getString("COptionFileGen.motionCyclesButton"));
      curveFitButton.setText(aResources.getString("COptionFileGen.curveFitButton"));

      prepGCodesButton.setText(aResources.getString("COptionFileGen.prepGCodesButton"));
      auxMCodesButton.setText(aResources.getString("COptionFileGen.auxMCodesButton"));
      cutterCompButton.setText(aResources.getString("COptionFileGen.cutterCompButton"));
      coolantCodesButton.setText(aResources.getString("COptionFileGen.coolantCodesButton"));
      feedratesButton.setText(aResources.getString("COptionFileGen.feedratesButton"));
      fixtureOffsetsButton.setText(aResources.getString("COptionFileGen.fixtureOffsetsButton"));
      toolChangeButton.setText(aResources.getString("COptionFileGen.toolChangeButton"));
      spindleCodesButton.setText(aResources.getString("COptionFileGen.spindleCodesButton"));
      dwellParamsButton.setText(aResources.getString("COptionFileGen.dwellParamsButton"));
      threadFormatButton.setText(aResources.getString("COptionFileGen.threadFormatButton"));
      turretIndexButton.setText(aResources.getString("COptionFileGen.turretIndexButton"));

      filEditorButton.setText(aResources.getString("COptionFileGen.filEditorButton"));
      textEditorButton.setText(aResources.getString("COptionFileGen.textEditorButton"));
      plabelsButton.setText(aResources.getString("COptionFileGen.plabelsButton"));

      commonButton.setText(aResources.getString("COptionFileGen.commonButton"));
      searchButton.setText(aResources.getString("COptionFileGen.searchButton"));

      //Menu Items
      fileMenu.setText(aResources.getString("COptionFileGen.fileMenu"));
      windowMenu.setText(aResources.getString("COptionFileGen.windowMenu"));
      utilityMenu.setText(aResources.getString("COptionFileGen.utilityMenu"));
      helpMenu.setText(aResources.getString("COptionFileGen.helpMenu"));

      newItem.setText(aResources.getString("COptionFileGen.newItem"));
      closeItem.setText(aResources.getString("COptionFileGen.closeItem"));
      openItem.setText(aResources.getString("COptionFileGen.openItem"));
      saveItem.setText(aResources.getString("COptionFileGen.saveItem"));
      saveAsItem.setText(aResources.getString("COptionFileGen.saveAsItem"));
      sendItem.setText(aResources.getString("COptionFileGen.sendItem"));
      exitItem.setText(aResources.getString("COptionFileGen.exitItem"));
      cascadeItem.setText(aResources.getString("COptionFileGen.cascadeItem"));
      tileItem.setText(aResources.getString("COptionFileGen.tileItem"));
      dockingMenuItem.setText(aResources.getString("COptionFileGen.dockingMenuItem"));

      propertiesItem.setText(aResources.getString("COptionFileGen.propertiesItem"));
      colorItem.setText(aResources.getString("COptionFileGen.colorItem"));
      fontItem.setText(aResources.getString("COptionFileGen.fontItem"));
      editorItem.setText(aResources.getString("COptionFileGen.editorItem"));

      aboutItem.setText(aResources.getString("COptionFileGen.aboutItem"));
      contentItem.setText(aResources.getString("COptionFileGen.contentItem"));
      systemItem.setText(aResources.getString("COptionFileGen.systemItem"));

      //Menu Buttons Tool Tips
      newButton.setToolTipText(aResources.getString("COptionFileGen.newButton"));
      openButton.setToolTipText(aResources.getString("COptionFileGen.openButton"));
      closeButton.setToolTipText(aResources.getString("COptionFileGen.closeButton"));
      saveButton.setToolTipText(aResources.getString("COptionFileGen.saveButton"));
      decreaseButton.setToolTipText(aResources.getString("COptionFileGen.decreaseButton"));
      increaseButton.setToolTipText(aResources.getString("COptionFileGen.increaseButton"));
      cancelButton.setToolTipText(aResources.getString("COptionFileGen.cancelButton"));
      refreshButton.setToolTipText(aResources.getString("COptionFileGen.refreshButton"));

      contentButton.setToolTipText(aResources.getString("COptionFileGen.contentButton"));

      //TreeMenu Buttons Tool Tips
      machineToolTypeButton.setToolTipText(aResources.getString("COptionFileGen.machineToolTypeTT"));
      fileFormatButton.setToolTipText(aResources.getString("COptionFileGen.fileFormatTT"));
      startEndButton.setToolTipText(aResources.getString("COptionFileGen.startEndTT"));
      motionButton.setToolTipText(aResources.getString("COptionFileGen.motionTT"));
      codesButton.setToolTipText(aResources.getString("COptionFileGen.codesTT"));
      operatorMsgButton.setToolTipText(aResources.getString("COptionFileGen.operatorMsgTT"));
      advancedButton.setToolTipText(aResources.getString("COptionFileGen.advanceTT"));

      openFileButton.setText(aResources.getString("COptionFileGen.openFileButton"));
      docspecButton.setToolTipText(aResources.getString("COptionFileGen.docspecButton"));
      propertiesButton.setToolTipText(aResources.getString("COptionFileGen.propertiesButton"));
      whatsThisButton.setToolTipText(aResources.getString("COptionFileGen.whatsThisButton"));

      htmlPackButton.setText(aResources.getString("COptionFileGen.htmlPackButton"));

      sizeItem.setText(aResources.getString("COptionFileGen.sizeItem"));

      itsMsg100 = aResources.getString("COptionFileGen.itsMsg100");
      itsMsg101 = aResources.getString("COptionFileGen.itsMsg101");
      itsMsg102 = aResources.getString("COptionFileGen.itsMsg102");
      itsMsg104 = aResources.getString("COptionFileGen.itsMsg104");
      itsMsg105 = aResources.getString("COptionFileGen.itsMsg105");
      itsMsg106 = aResources.getString("COptionFileGen.itsMsg106");
      itsMsg107 = aResources.getString("COptionFileGen.itsMsg107");
      itsMsg108 = aResources.getString("COptionFileGen.itsMsg108");
      itsMsg109 = aResources.getString("COptionFileGen.itsMsg109");
      itsMsg110 = aResources.getString("COptionFileGen.itsMsg110");
      itsMsg111 = aResources.getString("COptionFileGen.itsMsg111");
      itsMsg112 = aResources.getString("COptionFileGen.itsMsg112");
    } catch (Exception e) {
    }
  }

  private void setupWhatsThisHelp() {
    if (whatsThisButton.isSelected()) {
      itsWhatsThisHelpOn = true;
      COptFileDocument aDoc;
      for (int i = 0; i < curFileComboModel.getSize(); i++) {
        aDoc = (COptFileDocument) curFileComboModel.getElementAt(i);
        aDoc.turnOnWhatIsThisHelp();
      }
    } else {
      itsWhatsThisHelpOn = false;
      COptFileDocument aDoc;
      for (int i = 0; i < curFileComboModel.getSize(); i++) {
        aDoc = (COptFileDocument) curFileComboModel.getElementAt(i);
        aDoc.turnOffWhatIsThisHelp();
      }
    }
  }

  public void simFileEH() {
    String aTitle = "Simulation File";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleSimFile");
      } catch (Exception e) {
      }
    }
    displayPanel(32, 0, aTitle, "SimFile1G", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void sizeMenuEH() {
    setBounds(100, 100, 945, 605);
  }

  public void specAxesEH() {
    String aTitle = "Axes and Specs";
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleSpecAxes");
      } catch (Exception e) {
      }
    }
    aResources = null;
    displayPanel(999, 0, aTitle, "MachineType1G", true);

    try {
      itsCurOptFileDoc.setSelected(true);
    } catch (PropertyVetoException e2) {

    }
  }

  public void spindleCodesEH() {
    String aTitle = "Spindle Codes";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleSpindle");
      } catch (Exception e) {
      }
    }
    if (itsMachType == 1) {
      displayPanel(14, 1, aTitle, "Spindle1L", true);
    } else {
      displayPanel(14, 2, aTitle, "Spindle1M", true);
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void startEndEH() {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    String aTitle = "Program Start & End";
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleStartEnd");
      } catch (Exception e) {
      }
    }
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    displayPanel(23, 0, aTitle, "StartEnd1G", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void systemMenuEH() {
    CSystemInfoOFG aDialog = new CSystemInfoOFG(this,
      itsOFGVer, itsBuild, itsSystemDir, itsLibraryDir, itsInitDir, itsInitFilepath);
    aDialog.setModal(true);
    aDialog.setVisible(true);
  }

  public void textEditorEH() {
    String aTitle = "Text / VTB Editor";
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleVTB");
      } catch (Exception e) {
      }
    }

    if (itsEditorPath.compareTo("default58") == 0) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));

      displayPanel(20, 0, aTitle, "VtbEditor1G", true);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } else {
      new CEditorMgr(this, itsCurOptFileDoc.getOptFile(),
        1, itsEditorPath);
    }
  }

  public void threadFormatEH() {
    String aTitle = "Thread Format";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleThreadFmt");
      } catch (Exception e) {
      }
    }
    displayPanel(17, 1, aTitle, "ThreadFormat1L", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void tileEH() {
    JInternalFrame[] aFrames = itsDesktop.getAllFrames();

    int aCount = aFrames.length;
    int aSqrt = (int) Math.sqrt(aCount);
    int aRows = aSqrt;
    int aCols = aSqrt;

    // Compensate for odd numbers and imperfect squares...
    if (aRows * aCols < aCount) {
      aCols++;
      if (aRows * aCols < aCount) {
        aRows++;
      }
    }

    // Define some initial values for size & location.
    itsDesktop.getSize();

    int aW = aFrames[0].getWidth();
    int aH = aFrames[0].getHeight();
    int aX = cardPanel.getY() + 10;
    int aY = 35;

    // Iterate over the frames, deiconifying any iconified frames and then
    // relocating & resizing each.
    int k = 0;
    for (int i = 0; i < aRows; i++) {
      for (int j = 0; j < aCols && k != aCount; j++) {
        JInternalFrame aFrm = aFrames[i * aCols + j];
        k++;
        if (!aFrm.isClosed() && aFrm.isIcon()) {
          try {
            aFrm.setIcon(false);
          } catch (PropertyVetoException e) {
          }
        }
        itsDesktop.getDesktopManager().resizeFrame(aFrm, aX, aY, aW, aH);
        aX += aW / 2;
      }
      aY += aH / 2;
      aX = cardPanel.getWidth();
    }
    itsCurOptFileDoc.moveToFront();
  }

  public void toolChangeEH() {
    String aTitle = "Tool Change Sequence";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleToolChange");
      } catch (Exception e) {
      }
    }

    displayPanel(13, 2, aTitle, "ToolChgSeq1M", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void transOutputEH() {
    String aTitle = "Transforms and Ouput";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleTransforms");
      } catch (Exception e) {
      }
    }
    aResources = null;
    displayPanel(29, 0, aTitle, "MachineType5M", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void turretIndexEH() {
    String aTitle = "Turret Index";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleTurret");
      } catch (Exception e) {
      }
    }
    displayPanel(18, 1, aTitle, "TurretIndex1L", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void unsetDialogAsHelpOwner() {
    itsHelp.unsetDialogAsHelpOwner();
  }

  private void updateLayout() {
    setupCenterTreePnl();

    centerTreePanel.invalidate();
    centerTreePanel.validate();
    treePnl.updateUI();
  }

  private void updateOptFileTree() {
    isNew = false;

    treeModel.updateTreeLeafs(itsCurDir);

    if (itsLibraryDir.toLowerCase().startsWith(itsCurDir.toLowerCase())) {
      treeModel.updateTreeLeafs_Lib(itsCurDir);
    }
    filesTree.updateUI();
  }

  private void updateResolutionMaxDepart() {
    if (itsCurOptFileDoc.getOptFile().getIntcomValue(2719) == 0) {
      CDetermineResolution aRes = new CDetermineResolution(itsCurOptFileDoc.getOptFile());
      aRes.setResolutionAndMaxDeparture(itsMachType, itsCurOptFileDoc.getAddrRegistry());
    }
  }

  private boolean verifyDirOrPath(String theStr) {
    File aFile = new File(theStr);
    if (aFile.exists()) {
      return true;
    }
    return false;
  }

  private void writeDataToFiles(boolean theFILEdited, boolean theVTBEdited, boolean theMergeEdited, String thePath) {
    CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
    aOptFile.setBuild(itsBuild);
    aOptFile.writeOptFile(thePath);
    if (theFILEdited) {
      itsCurOptFileDoc.writeFILFile();
    }
    if (theVTBEdited) {
      itsCurOptFileDoc.writeVTBFile();
    }
    if (itsOFGVer == 2) {
      if (theMergeEdited) {
        itsCurOptFileDoc.writeMergeFile();
      }
    }
    isOptfileNew = false;
  }

    // Writes the list one entry per line to the given path with the first extension character changed to "T".
    private void writeTrackingList(String thePath, ArrayList theList) {
        CManageFilepaths aParser = new CManageFilepaths(thePath);
        aParser.modifyFirstExtChar("T");
        File aFile = new File(aParser.getPath());
        if(aFile.exists()) {
            aFile.delete();
        }

        try {
            BufferedWriter aWriter = new BufferedWriter(new FileWriter(aFile));

            for(int i = 0; i < theList.size(); ++i) {
                aWriter.write(theList.get(i).toString());
                aWriter.newLine();
            }

            aWriter.close();
        } catch (IOException e1) {
            ;
        }

    }

    public static class CFilesListEH extends MouseAdapter implements TreeSelectionListener {
        JPopupMenu aMenu;
        JMenuItem aItem1;
        private final COptionFileGenFrame frame;

        public CFilesListEH(COptionFileGenFrame frame) {
            this.frame = frame;
        }

        public void mouseClicked(MouseEvent evt) {
            MyMouse.removeMouseListener();
            MyMouse.addMouseListener(frame.filesTree);
            if(evt.getClickCount() == 2 && frame.filesTree.getSelectionCount() > 0) {
                frame.createOptionFile(null);
            }

        }

        public void mousePressed(MouseEvent evt) {
            // Because the test is equality, the popup opens only on a right press with no Shift,
            // Ctrl or other modifier held.
            if(evt.getModifiers() == InputEvent.BUTTON3_MASK) {
                this.aMenu = new JPopupMenu("Open OptFiles");
                this.aMenu.setPopupSize(150, 200);
                this.aItem1 = new JMenuItem("Open Selected OptFiles");
                JMenuItem aItem2 = new JMenuItem("Cancel");
                this.aMenu.add(this.aItem1);
                this.aMenu.addSeparator();
                this.aMenu.add(aItem2);
                this.aMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                this.aItem1.addActionListener(new COptionFileGenFrame.CFilesListEH.CPopupMenuEH());
                aItem2.addActionListener(new COptionFileGenFrame.CFilesListEH.CPopupMenuEH());
            }

            frame.treePnl.invalidate();
            frame.treePnl.validate();
        }

        public void valueChanged(TreeSelectionEvent e) {
            TreePath[] aTreePaths = frame.filesTree.getSelectionPaths();
            if(aTreePaths != null) {
                DefaultMutableTreeNode aNode = (DefaultMutableTreeNode)aTreePaths[0].getLastPathComponent();
                if(aNode.isLeaf()) {
                    frame.openFileButton.setEnabled(true);
                } else {
                    frame.openFileButton.setEnabled(false);
                }

            }
        }

        public class CPopupMenuEH implements ActionListener {
            public void actionPerformed(ActionEvent event) {
                String aMenuName = event.getActionCommand();
                if(aMenuName.compareTo("Cancel") == 0) {
                    CFilesListEH.this.aMenu.setVisible(false);
                } else {
                    frame.createOptionFile(null);
                }

            }
        }
    }

    public static class CDirectoryEH extends MouseAdapter implements KeyListener {
        private final COptionFileGenFrame frame;

        public CDirectoryEH(COptionFileGenFrame frame) {
            this.frame = frame;
        }

        public void keyPressed(KeyEvent e) {
            if(e.getKeyCode() == 10 && frame.directoryList.getSelectedIndex() >= 0) {
                this.processCommand();
            }

        }

        public void keyReleased(KeyEvent theKeyEvent) {
        }

        public void keyTyped(KeyEvent theKeyEvent) {
        }

        public void mouseClicked(MouseEvent evt) {
            MyMouse.removeMouseListener();
            MyMouse.addMouseListener(frame.directoryList);
            if(evt.getClickCount() == 2) {
                this.processCommand();
            }

        }

        private void processCommand() {
            if(frame.itsOFGVer == 2) {
                if(frame.itsShowPTCMsg == 0) {
                    CShowNoShowMsg2 aMsgBox = new CShowNoShowMsg2(frame, "Option File Generator");
                    int[] aVal = aMsgBox.showMessage(frame.itsMsg106);
                    if(aVal[0] == 1) {
                        frame.itsShowPTCMsg = aVal[1];
                        this.processDoubleClick();
                    }
                } else {
                    this.processDoubleClick();
                }
            } else {
                this.processDoubleClick();
            }

        }

        private void processDoubleClick() {
            frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            CFileSystemsData selectedObj = (CFileSystemsData)frame.directoryList.getSelectedValue();

            try {
                File aSelectedDir = selectedObj.getFile();
                CManageDirStructure aManage = new CManageDirStructure();
                frame.itsCurDir = aManage.updateDirectory(frame.itsCurDir, aSelectedDir, frame.directoryModel);
                CListCellRenderer aRend = new CListCellRenderer();
                aRend.setIcons(aManage.getIconVector());
                frame.directoryList.setCellRenderer(aRend);
                frame.directoryList.ensureIndexIsVisible(0);
                frame.treeModel.updateTreeLeafs(frame.itsCurDir);
                if(frame.itsOFGVer == 2) {
                    frame.filesTree.expandPath(frame.treeModel.getCurrentDirectoryPath());
                }

                frame.eastPnl.invalidate();
                frame.eastPnl.validate();
                frame.treePnl.updateUI();
                frame.directoryList.updateUI();
                frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            } catch (NullPointerException e) {
                CMessageBox.informationalMessageOK(frame, frame.itsMsg107, "Option File Generator");
            }

            frame.dirScrollPane.getViewport().setViewSize(new Dimension(250, 300));
            frame.filesTree.updateUI();
        }
    }

    public class CExpandButtonEH implements ActionListener, MouseMotionListener {
        public void actionPerformed(ActionEvent event) {
            CardLayout aCard = (CardLayout)COptionFileGenFrame.this.cardPanel.getLayout();
            if(COptionFileGenFrame.this.expandButton.isSelected()) {
                aCard.show(COptionFileGenFrame.this.cardPanel, "menu");
                COptionFileGenFrame.this.treePnl.setPreferredSize(new Dimension(16, COptionFileGenFrame.this.itsFrameHeight - 80));
                COptionFileGenFrame.this.treePnl.setMaximumSize(new Dimension(16, COptionFileGenFrame.this.itsFrameHeight - 80));
                COptionFileGenFrame.this.openButton.setEnabled(true);
                COptionFileGenFrame.this.openItem.setEnabled(true);
            } else {
                aCard.show(COptionFileGenFrame.this.cardPanel, "open");
                COptionFileGenFrame.this.manageScrollPaneSize(false, 0);
                COptionFileGenFrame.this.openButton.setEnabled(false);
                COptionFileGenFrame.this.openItem.setEnabled(false);
            }

            COptionFileGenFrame.this.filesTree.grabFocus();
            COptionFileGenFrame.this.treePnl.updateUI();
        }

        public void mouseDragged(MouseEvent theEvent) {
        }

        public void mouseMoved(MouseEvent theEvent) {
        }
    }

    public class CMachineTypeEH implements ItemListener, ActionListener {
        public void actionPerformed(ActionEvent theEvent) {
            if(COptionFileGenFrame.this.itsMachType != 2 && COptionFileGenFrame.this.itsMachType != 4 && COptionFileGenFrame.this.itsMachType != 5) {
                String aTitle = "Machine";
                ResourceBundle aResources = ResourceManager.getResources();
                if(aResources != null) {
                    try {
                        aTitle = aResources.getString("COptionFileGen.titleMachine");
                    } catch (Exception e1) {
                        ;
                    }
                }

                aResources = null;
                COptionFileGenFrame.this.displayPanel(0, 0, aTitle, "MachineType1G", true);
            } else if(COptionFileGenFrame.this.itsMachTypeStateChanged) {
                COptionFileGenFrame.this.itsMachTypeStateChanged = false;
            } else {
                COptionFileGenFrame.this.specsAndAxesButton.doClick();
            }

        }

        public void itemStateChanged(ItemEvent theEvent) {
            COptionFileGenFrame.this.itsMachTypeStateChanged = true;
            if(COptionFileGenFrame.this.machineTypePanel.getBorder() != null) {
                if(COptionFileGenFrame.this.machineToolTypeButton.isSelected()) {
                    COptionFileGenFrame.this.itsMachTypeStateChanged = false;
                } else {
                    COptionFileGenFrame.this.specsAndAxesButton.setPreferredSize(COptionFileGenFrame.this.itsInvisButtonSize);
                    COptionFileGenFrame.this.transformsAndOutputButton.setPreferredSize(COptionFileGenFrame.this.itsInvisButtonSize);
                    COptionFileGenFrame.this.attachmentButton.setPreferredSize(COptionFileGenFrame.this.itsInvisButtonSize);
                    COptionFileGenFrame.this.machineTypePanel.setBorder(null);
                }
            } else {
                COptionFileGenFrame.this.machineTypePanel.setBorder(COptionFileGenFrame.this.emptyBorder1);
                COptionFileGenFrame.this.machineTypePanel.add(Box.createHorizontalStrut(20));
                int aVal;
                switch(COptionFileGenFrame.this.itsMachType) {
                case 1:
                case 3:
                    COptionFileGenFrame.this.specsAndAxesButton.setVisible(false);
                    COptionFileGenFrame.this.transformsAndOutputButton.setVisible(false);
                    COptionFileGenFrame.this.attachmentButton.setVisible(false);
                    break;
                case 2:
                default:
                    COptionFileGenFrame.this.specsAndAxesButton.setVisible(true);
                    COptionFileGenFrame.this.transformsAndOutputButton.setVisible(true);
                    aVal = COptionFileGenFrame.this.itsCurOptFileDoc.getOptFile().getIntcomValue(2089);
                    if(aVal == 6) {
                        COptionFileGenFrame.this.attachmentButton.setVisible(false);
                    } else {
                        COptionFileGenFrame.this.attachmentButton.setVisible(true);
                    }

                    COptionFileGenFrame.this.specsAndAxesButton.setMaximumSize(COptionFileGenFrame.this.itsSubGrpButtonSize);
                    COptionFileGenFrame.this.specsAndAxesButton.setPreferredSize(COptionFileGenFrame.this.itsSubGrpButtonSize);
                    COptionFileGenFrame.this.transformsAndOutputButton.setMaximumSize(COptionFileGenFrame.this.itsSubGrpButtonSize);
                    COptionFileGenFrame.this.transformsAndOutputButton.setPreferredSize(COptionFileGenFrame.this.itsSubGrpButtonSize);
                    COptionFileGenFrame.this.attachmentButton.setMaximumSize(COptionFileGenFrame.this.itsSubGrpButtonSize);
                    COptionFileGenFrame.this.attachmentButton.setPreferredSize(COptionFileGenFrame.this.itsSubGrpButtonSize);
                }
            }

            COptionFileGenFrame.this.optFileToolbarButtonGrp.updateUI();
        }
    }

    public class CEnterKeyEH implements KeyListener, ActionListener {
        public void actionPerformed(ActionEvent e2) {
            if(!COptionFileGenFrame.this.filesTree.isSelectionEmpty()) {
                COptionFileGenFrame.this.createOptionFile(null);
            }

        }

        public void keyPressed(KeyEvent e) {
            if(e.getKeyCode() == 10 && !COptionFileGenFrame.this.filesTree.isSelectionEmpty()) {
                COptionFileGenFrame.this.createOptionFile(null);
            }

        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }
    }

    public class CCenterLblEH implements MouseMotionListener {
        public void mouseDragged(MouseEvent evt) {
            int aW;
            int aH1;
            int aH2;
            Dimension aDim1;
            Dimension aDim2;
            if(COptionFileGenFrame.this.itsLayout == 1) {
                aW = COptionFileGenFrame.this.getHeight() - 25;
                aH1 = COptionFileGenFrame.this.fileScrollPane.getWidth();
                aH2 = COptionFileGenFrame.this.dirScrollPane.getWidth();
                aDim1 = new Dimension(aH1 - evt.getX(), aW);
                aDim2 = new Dimension(aH2 + evt.getX(), aW);
            } else {
                aW = COptionFileGenFrame.this.fileScrollPane.getWidth();
                aH1 = COptionFileGenFrame.this.fileScrollPane.getHeight();
                aH2 = COptionFileGenFrame.this.dirScrollPane.getHeight();
                aDim1 = new Dimension(aW, aH1 + evt.getY());
                aDim2 = new Dimension(aW, aH2 - evt.getY());
            }

            COptionFileGenFrame.this.fileScrollPane.setPreferredSize(aDim1);
            COptionFileGenFrame.this.fileScrollPane.setMaximumSize(aDim1);
            COptionFileGenFrame.this.dirScrollPane.setPreferredSize(aDim2);
            COptionFileGenFrame.this.dirScrollPane.setMaximumSize(aDim2);
            COptionFileGenFrame.this.centerTreePanel.updateUI();
        }

        public void mouseMoved(MouseEvent evt) {
            if(COptionFileGenFrame.this.itsLayout == 1) {
                COptionFileGenFrame.this.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
            } else {
                COptionFileGenFrame.this.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
            }

        }
    }

    public class CFrameEH implements ComponentListener {
        public void componentHidden(ComponentEvent e) {
        }

        public void componentMoved(ComponentEvent e) {
        }

        public void componentResized(ComponentEvent e) {
            COptionFileGenFrame.this.itsFrameHeight = COptionFileGenFrame.this.getHeight();
            COptionFileGenFrame.this.itsFrameWidth = COptionFileGenFrame.this.getWidth();
            if(COptionFileGenFrame.this.isStartUp) {
                COptionFileGenFrame.this.manageScrollPaneSize(false, 0);
                COptionFileGenFrame.this.isStartUp = false;
            }

        }

        public void componentShown(ComponentEvent e) {
        }
    }

    public class CStatusBarEH implements ActionListener {

        public void actionPerformed(ActionEvent theEvent) {
            CButtonGroupWidget aGrp = (CButtonGroupWidget)theEvent.getSource();
            CStatusBarTB aTB = (CStatusBarTB)aGrp.getSelection();
            CToggleButtonWidget aButton = aTB.getMainButton();
            if(aButton != null && !aButton.isSelected()) {
                aButton.doClick();
            }

            aTB.getButton().doClick();
        }
    }

    public class CTreeSelectEH implements TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent e) {
            int[] aVal;
            if(e.getPath().toString().indexOf("* CURRENT") > 0 && COptionFileGenFrame.this.itsShowPTCMsg == 0) {
                CShowNoShowMsg2 aMsgBox = new CShowNoShowMsg2(COptionFileGenFrame.this, "Option File Generator");
                aVal = aMsgBox.showMessage(COptionFileGenFrame.this.itsMsg106);
                if(aVal[0] == 1) {
                    COptionFileGenFrame.this.itsShowPTCMsg = aVal[1];
                }
            }

        }
    }

    public class CVertLineEH implements MouseMotionListener {
        public void mouseDragged(MouseEvent evt) {
            if(COptionFileGenFrame.this.dockingMenuItem.isSelected()) {
                COptionFileGenFrame.this.manageScrollPaneSize(true, -evt.getX());
            } else {
                COptionFileGenFrame.this.manageScrollPaneSize(true, evt.getX());
            }

        }

        public void mouseMoved(MouseEvent evt) {
            COptionFileGenFrame.this.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
        }
    }

    static class COpenInitialOptFile extends Thread {
        private String icPath;
        private final COptionFileGenFrame frame;

        public COpenInitialOptFile(COptionFileGenFrame frame, String thePath) {
            this.frame = frame;
            this.icPath = thePath;
            this.start();
        }

        public void run() {
            boolean isValid = true;
            if(this.icPath != null) {
                File aOptFile = new File(this.icPath);
                CFilterOptionFiles aFilter = new CFilterOptionFiles(aOptFile);
                aFilter.determineOptFileType();
                if(aFilter.getLathes().size() > 0) {
                    frame.itsMachType = 1;
                } else if(aFilter.getMills().size() > 0) {
                    frame.itsMachType = 2;
                } else if(aFilter.getWires().size() > 0) {
                    frame.itsMachType = 3;
                } else if(aFilter.getLasers().size() > 0) {
                    frame.itsMachType = 4;
                } else if(aFilter.getPunches().size() > 0) {
                    frame.itsMachType = 5;
                } else {
                    isValid = false;
                }
            }

            if(isValid) {
                // The document's panels are Swing components: they are built on the event thread,
                // not beside it.
                SwingUtilities.invokeLater(() -> frame.createOptionFile(this.icPath));
            } else {
                CMessageBox.informationalMessageOK(frame, frame.itsMsg102, "Option File Generator");
            }

        }
    }

  public class CCodesEH
    implements ItemListener, ActionListener

  {
    public void actionPerformed( ActionEvent e )
    {
      // A click that did not change the group's state selects its first sub-button
      if( itsCodesStateChanged )
      {
        itsCodesStateChanged = false;
      }
      else
      {
        prepGCodesButton.doClick();
      }
    }


    public void itemStateChanged( ItemEvent e )
    {

      itsCodesStateChanged = true;

      if( codesPanel.getBorder() != null )
      {
        if( codesButton.isSelected() )
        {
          itsCodesStateChanged = false;
        }
        else
        {
          // Hide the codes sub-group

          prepGCodesButton.setPreferredSize( itsInvisButtonSize );
          auxMCodesButton.setPreferredSize( itsInvisButtonSize );
          coolantCodesButton.setPreferredSize( itsInvisButtonSize );
          cutterCompButton.setPreferredSize( itsInvisButtonSize );
          feedratesButton.setPreferredSize( itsInvisButtonSize );
          fixtureOffsetsButton.setPreferredSize( itsInvisButtonSize );
          toolChangeButton.setPreferredSize( itsInvisButtonSize );
          spindleCodesButton.setPreferredSize( itsInvisButtonSize );
          dwellParamsButton.setPreferredSize( itsInvisButtonSize );
          threadFormatButton.setPreferredSize( itsInvisButtonSize );
          turretIndexButton.setPreferredSize( itsInvisButtonSize );

          codesPanel.setBorder( null );
        }
      }
      else
      {
        codesPanel.setBorder( emptyBorder1 );
        codesPanel.add( Box.createHorizontalStrut( 20 ) );

        switch( itsMachType )
        {

          case 1:
            prepGCodesButton.setMaximumSize( itsSubGrpButtonSize );
            prepGCodesButton.setPreferredSize( itsSubGrpButtonSize );
            auxMCodesButton.setMaximumSize( itsSubGrpButtonSize );
            auxMCodesButton.setPreferredSize( itsSubGrpButtonSize );
            coolantCodesButton.setMaximumSize( itsSubGrpButtonSize );
            coolantCodesButton.setPreferredSize( itsSubGrpButtonSize );
            cutterCompButton.setMaximumSize( itsSubGrpButtonSize );
            cutterCompButton.setPreferredSize( itsSubGrpButtonSize );
            feedratesButton.setMaximumSize( itsSubGrpButtonSize );
            feedratesButton.setPreferredSize( itsSubGrpButtonSize );
            fixtureOffsetsButton.setMaximumSize( itsSubGrpButtonSize );
            fixtureOffsetsButton.setPreferredSize( itsSubGrpButtonSize );
            spindleCodesButton.setMaximumSize( itsSubGrpButtonSize );
            spindleCodesButton.setPreferredSize( itsSubGrpButtonSize );
            dwellParamsButton.setMaximumSize( itsSubGrpButtonSize );
            dwellParamsButton.setPreferredSize( itsSubGrpButtonSize );
            threadFormatButton.setMaximumSize( itsSubGrpButtonSize );
            threadFormatButton.setPreferredSize( itsSubGrpButtonSize );
            turretIndexButton.setMaximumSize( itsSubGrpButtonSize );
            turretIndexButton.setPreferredSize( itsSubGrpButtonSize );
            break;

          case 3:
            prepGCodesButton.setMaximumSize( itsSubGrpButtonSize );
            prepGCodesButton.setPreferredSize( itsSubGrpButtonSize );
            auxMCodesButton.setMaximumSize( itsSubGrpButtonSize );
            auxMCodesButton.setPreferredSize( itsSubGrpButtonSize );
            coolantCodesButton.setMaximumSize( itsSubGrpButtonSize );
            coolantCodesButton.setPreferredSize( itsSubGrpButtonSize );
            cutterCompButton.setMaximumSize( itsSubGrpButtonSize );
            cutterCompButton.setPreferredSize( itsSubGrpButtonSize );
            feedratesButton.setMaximumSize( itsSubGrpButtonSize );
            feedratesButton.setPreferredSize( itsSubGrpButtonSize );
            dwellParamsButton.setMaximumSize( itsSubGrpButtonSize );
            dwellParamsButton.setPreferredSize( itsSubGrpButtonSize );
            break;

          default:
            prepGCodesButton.setMaximumSize( itsSubGrpButtonSize );
            prepGCodesButton.setPreferredSize( itsSubGrpButtonSize );
            auxMCodesButton.setMaximumSize( itsSubGrpButtonSize );
            auxMCodesButton.setPreferredSize( itsSubGrpButtonSize );
            coolantCodesButton.setMaximumSize( itsSubGrpButtonSize );
            coolantCodesButton.setPreferredSize( itsSubGrpButtonSize );
            cutterCompButton.setMaximumSize( itsSubGrpButtonSize );
            cutterCompButton.setPreferredSize( itsSubGrpButtonSize );
            feedratesButton.setMaximumSize( itsSubGrpButtonSize );
            feedratesButton.setPreferredSize( itsSubGrpButtonSize );
            toolChangeButton.setMaximumSize( itsSubGrpButtonSize );
            toolChangeButton.setPreferredSize( itsSubGrpButtonSize );
            fixtureOffsetsButton.setMaximumSize( itsSubGrpButtonSize );
            fixtureOffsetsButton.setPreferredSize( itsSubGrpButtonSize );
            spindleCodesButton.setMaximumSize( itsSubGrpButtonSize );
            spindleCodesButton.setPreferredSize( itsSubGrpButtonSize );
            dwellParamsButton.setMaximumSize( itsSubGrpButtonSize );
            dwellParamsButton.setPreferredSize( itsSubGrpButtonSize );
            break;
        }
      }

      optFileToolbarButtonGrp.updateUI();


    }
  }


  public class CAdvancedEH
    implements ItemListener, ActionListener

  {
    public void actionPerformed( ActionEvent e )
    {
      if( itsAdvancedStateChanged )
      {
        itsAdvancedStateChanged = false;
      }
      else
      {
        filEditorButton.doClick();
      }
    }


    public void itemStateChanged( ItemEvent e )
    {

      itsAdvancedStateChanged = true;

      if( advancedPanel.getBorder() != null )
      {
        if( advancedButton.isSelected() )
        {
          itsAdvancedStateChanged = false;
        }
        else
        {
          filEditorButton.setPreferredSize( itsInvisButtonSize );
          textEditorButton.setPreferredSize( itsInvisButtonSize );
          plabelsButton.setPreferredSize( itsInvisButtonSize );
          commonButton.setPreferredSize( itsInvisButtonSize );
          searchButton.setPreferredSize( itsInvisButtonSize );
          advancedPanel.setBorder( null );
        }
      }
      else
      {
        advancedPanel.setBorder( emptyBorder1 );
        advancedPanel.add( Box.createHorizontalStrut( 20 ) );

        filEditorButton.setMaximumSize( itsSubGrpButtonSize );
        textEditorButton.setMaximumSize( itsSubGrpButtonSize );
        plabelsButton.setMaximumSize( itsSubGrpButtonSize );
        commonButton.setMaximumSize( itsSubGrpButtonSize );
        searchButton.setMaximumSize( itsSubGrpButtonSize );

        filEditorButton.setPreferredSize( itsSubGrpButtonSize );
        textEditorButton.setPreferredSize( itsSubGrpButtonSize );
        plabelsButton.setPreferredSize( itsSubGrpButtonSize );
        commonButton.setPreferredSize( itsSubGrpButtonSize );
        searchButton.setPreferredSize( itsSubGrpButtonSize );

      }


      optFileToolbarButtonGrp.updateUI();
    } // advancedButton.itemStateChanged
  }

  public class CMotionEH
    implements ItemListener, ActionListener

  {
    public void actionPerformed( ActionEvent e )
    {
      if( itsMotionStateChanged )
      {
        itsMotionStateChanged = false;
      }
      else
      {
        generalMotionButton.doClick();
      }
    }


    public void itemStateChanged( ItemEvent e )
    {

      itsMotionStateChanged = true;

      if( motionPanel.getBorder() != null )
      {
        if( motionButton.isSelected() )
        {
          itsMotionStateChanged = false;
        }
        else
        {

          generalMotionButton.setPreferredSize( itsInvisButtonSize );
          linearMotionButton.setPreferredSize( itsInvisButtonSize );
          rapidMotionsButton.setPreferredSize( itsInvisButtonSize );
          circularCodesButton.setPreferredSize( itsInvisButtonSize );
          motionCyclesButton.setPreferredSize( itsInvisButtonSize );
          curveFitButton.setPreferredSize( itsInvisButtonSize );

          motionPanel.setBorder( null );
        }
      }
      else
      {
        motionPanel.setBorder( emptyBorder1 );
        motionPanel.add( Box.createHorizontalStrut( 20 ) );

        switch( itsMachType )
        {

          case 1:

            generalMotionButton.setMaximumSize( itsSubGrpButtonSize );
            generalMotionButton.setPreferredSize( itsSubGrpButtonSize );
            linearMotionButton.setMaximumSize( itsSubGrpButtonSize );
            linearMotionButton.setPreferredSize( itsSubGrpButtonSize );
            rapidMotionsButton.setMaximumSize( itsSubGrpButtonSize );
            rapidMotionsButton.setPreferredSize( itsSubGrpButtonSize );
            circularCodesButton.setMaximumSize( itsSubGrpButtonSize );
            circularCodesButton.setPreferredSize( itsSubGrpButtonSize );
            motionCyclesButton.setMaximumSize( itsSubGrpButtonSize );
            motionCyclesButton.setPreferredSize( itsSubGrpButtonSize );
            curveFitButton.setMaximumSize( itsSubGrpButtonSize );
            curveFitButton.setPreferredSize( itsSubGrpButtonSize );
            break;

          case 3:
            generalMotionButton.setMaximumSize( itsSubGrpButtonSize );
            generalMotionButton.setPreferredSize( itsSubGrpButtonSize );
            linearMotionButton.setMaximumSize( itsSubGrpButtonSize );
            linearMotionButton.setPreferredSize( itsSubGrpButtonSize );
            rapidMotionsButton.setMaximumSize( itsSubGrpButtonSize );
            rapidMotionsButton.setPreferredSize( itsSubGrpButtonSize );
            circularCodesButton.setMaximumSize( itsSubGrpButtonSize );
            circularCodesButton.setPreferredSize( itsSubGrpButtonSize );
            break;

          default:
            generalMotionButton.setMaximumSize( itsSubGrpButtonSize );
            generalMotionButton.setPreferredSize( itsSubGrpButtonSize );
            linearMotionButton.setMaximumSize( itsSubGrpButtonSize );
            linearMotionButton.setPreferredSize( itsSubGrpButtonSize );
            rapidMotionsButton.setMaximumSize( itsSubGrpButtonSize );
            rapidMotionsButton.setPreferredSize( itsSubGrpButtonSize );
            circularCodesButton.setMaximumSize( itsSubGrpButtonSize );
            circularCodesButton.setPreferredSize( itsSubGrpButtonSize );
            motionCyclesButton.setMaximumSize( itsSubGrpButtonSize );
            motionCyclesButton.setPreferredSize( itsSubGrpButtonSize );
            curveFitButton.setMaximumSize( itsSubGrpButtonSize );
            curveFitButton.setPreferredSize( itsSubGrpButtonSize );
            break;
        }
      }

      optFileToolbarButtonGrp.updateUI();

    }
  }





	/*
	 *	Class FileFormat Item Event Handler
	 *
	 *	This is the file format option item state change event handler.
	 *	It is an inner class that enables controlled access to the outer
	 *	class.  The options listed on the File Format menu will
	 *	receive their state event notifications from this object.
	 */
	public class CFileFormatEH
		implements 	ItemListener,
					ActionListener
	{
		public void actionPerformed(ActionEvent theActionEvent)
		{
			if( itsFileFmtStateChanged == true )
				itsFileFmtStateChanged = false;
			else
				mcdFileFormatButton.doClick();
		}


		public void itemStateChanged(ItemEvent theItemEvent)
		{
			itsFileFmtStateChanged = true;

			if(fileFormatPanel.getBorder() != null)	//	Sub group visible.
			{
				if( fileFormatButton.isSelected() == true )
					itsFileFmtStateChanged = false;
				else
				{
					/*
					 *	Here we will change all the components
					 *	to fit in the invisible button size so that we
					 *	will appear to compress the sub group
					 *	into the main tool bar.
					 */
					mcdFileFormatButton.setPreferredSize(itsInvisButtonSize);
					listFileFormatButton.setPreferredSize(itsInvisButtonSize);
					sequenceNbrButton.setPreferredSize(itsInvisButtonSize);
					simFileButton.setPreferredSize(itsInvisButtonSize);
					htmlPackButton.setPreferredSize(itsInvisButtonSize);
					fileFormatPanel.setBorder(null);
				}//	if - else

			}//	if
			else	//	Sub group not visible
			{
				/*
				 *	Here we will change the components so that the
				 *	sub group will appear in the tool bar underneith
				 *	the button that has just been selected.
				 */
				fileFormatPanel.setBorder(emptyBorder1);
				fileFormatPanel.add(Box.createHorizontalStrut(20));

				mcdFileFormatButton.setMaximumSize(itsSubGrpButtonSize);
				listFileFormatButton.setMaximumSize(itsSubGrpButtonSize);
				sequenceNbrButton.setMaximumSize(itsSubGrpButtonSize);
				simFileButton.setMaximumSize(itsSubGrpButtonSize);
				htmlPackButton.setMaximumSize(itsSubGrpButtonSize);

				mcdFileFormatButton.setPreferredSize(itsSubGrpButtonSize);
				listFileFormatButton.setPreferredSize(itsSubGrpButtonSize);
				sequenceNbrButton.setPreferredSize(itsSubGrpButtonSize);
				simFileButton.setPreferredSize(itsSubGrpButtonSize);
				htmlPackButton.setPreferredSize(itsSubGrpButtonSize);

			}//	if - else

			optFileToolbarButtonGrp.updateUI();

		}//	end method itemStateChanged()

	}//	end class CFileFormatEH




	/*
	 *	Class Open Menu Event Handler
	 *
	 *	This event handler collapses the combs if they are
	 *	expanded and gives the focus to the files tree.
	 */
	public class openMenu
		implements 	ActionListener
	{
		public void actionPerformed(ActionEvent theEvent)
		{
			if(expandButton.isSelected() == true)
				expandButton.doClick();

			filesTree.grabFocus();

		}//	end method actionPerformed()

	}//	end class openMenu




	/*
	 *	Class New Menu Event Handler
	 *
	 *	This is the action event handler for New Menu item in the File Menu.
	 *	It is an inner class that enables controlled access to the outer
	 *	class.
	 */
	public class newMenuEH implements ActionListener
	{

		public void actionPerformed( ActionEvent theEvent )
		{
			if(itsSplash != null)
			{
				itsSplash.setVisible(false);
				itsSplash.dispose();
				itsSplash = null;
			}//	if

			createOptFileDocument("");
			newButton.removeActionListener(this);	//	turn off handler temporarily.
			//	Pop up wizard.
			CNewWizardController aWizard = new CNewWizardController(COptionFileGenFrame.this,itsOFGVer);

			if(aWizard.getOptFile() != null)
			{
				CBaseOptFile aOptFile = aWizard.getOptFile();
				aOptFile.setIntcomValue(3483,1);

				itsNewOptFileDoc.setOptFile(aOptFile);

				setupOptFileDocument();

				isOptfileNew = true;
				manageOptionFilePanel();
			}//	if

			aWizard.finishWizard();
			isNew = true;
			newButton.addActionListener(this);

		}//	end method actionPerformed()

	}//	end class newMenuEH




	/*
	 *	Class Last 5 menu Event Handler
	 *
	 *	The main purpose of this event handler is to control access to
	 *	outter class.  This one should be supplied for the last 5 file
	 *	list in the file menu.  The only thing this object does it to
	 *	retrieve the full pathname from the file menu and open the file.
	 */
	public class CLast5EH implements ActionListener
	{
		public void actionPerformed( ActionEvent theActionEvent)
		{
			isFromLast5 = true;
			openInitialOptFile(((JMenuItem)theActionEvent.getSource()).getText());

		}//	end method actionPerformed()

	}//	end class CLast5EH


	public class startDocumentEH
		implements ActionListener
	{
		public void actionPerformed(ActionEvent theActionEvent)
		{
			CBaseRegistry aRegister = itsCurOptFileDoc.getAddrRegistry();
			@SuppressWarnings("unchecked")
            ArrayList aList = aRegister.getAddresses();
			@SuppressWarnings("unchecked")
            ArrayList aAddrList = new ArrayList(aList.size()+10);

			//  Convert each CAddressItem into a CAddrItem.
			for(int i = 0; i < aList.size(); i++)
			{
				CAddressItem aItem = (CAddressItem)aList.get(i);
				String aAddr = aItem.getAddrLetter();
				String aDesc = aItem.getAddrDesc();
				String aAliasA = aItem.getAddrAliasA();
				String aAliasB = aItem.getAddrAliasB();
				int aFmt = aItem.getAddrFormat();
				int aSpec = aItem.getAddrSpec();
				int aID = aItem.getAddrID();

				CAddrItem aAddrItem = new CAddrItem(aAddr,aDesc,aAliasA,aAliasB,aFmt,aSpec,aID);
				aAddrList.add(aAddrItem);

			}//  for

			CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
			CPostprocessor aDialog = new CPostprocessor(COptionFileGenFrame.this, aOptFile, aAddrList);
			aDialog.setModal(true);
			aDialog.setVisible(true);

		}//	end method actionPerformed()
	}//	end class startDocumentEH




	public class CIFrame implements
			InternalFrameListener
	{
		public void internalFrameActivated(InternalFrameEvent theEvent)
		{

			itsCurOptFileDoc = (COptFileDocument)theEvent.getSource();
			CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
			itsMachType = aOptFile.getType_Specific();
			setFunctionButtonIcons();
			if( aOptFile.getIntcomValue(2089) == 6 )
				attachmentButton.setVisible(false);
			else
				attachmentButton.setVisible(true);

			JToggleButton aToolbarButton = (JToggleButton)itsCurOptFileDoc.getCurMenu();

			blankButton.doClick();

			if(aToolbarButton != null)
			{
				if( ( aToolbarButton.equals(machineToolTypeButton)	== false )
				&&	( aToolbarButton.equals(startEndButton)	== false )
				&&	( aToolbarButton.equals(operatorMsgButton)	== false ))
					aToolbarButton.doClick();
				else
					aToolbarButton.setSelected(true);

				if(itsCurOptFileDoc.getCurSubMenu() != null)
					itsCurOptFileDoc.getCurSubMenu().setSelected(true);

			}// if

			currentFileCombo.setSelectedItem(theEvent.getSource());

			setupWhatsThisHelp();

		}//	end method internalFrameActivated()




		public void internalFrameClosed(InternalFrameEvent theEvent)
		{
			// Removes the frame that closed; the next frame may already be active as itsCurOptFileDoc.
			curFileComboModel.removeElement(theEvent.getSource());
			if(itsCurOptFileDoc == null)
				optfileIsNotAvailable();
			else
				optfileIsAvailable();

			enableMenuOptions();

		}//	end method internalFrameClosed()




		public void internalFrameClosing(InternalFrameEvent theEvent)
		{
			closeOptionFile();
		}//	end method internalFrameClosing()

		public void internalFrameDeactivated(InternalFrameEvent theEvent)
		{
			itsStatusBarMgr.emptyStatusbar();
			itsStatusBar.removeAll();
			itsStatusBar.add(itsStatusBarLabel);
			itsStatusBar.updateUI();

			COptFileDocument aOldOptFileDoc = (COptFileDocument)theEvent.getSource();
			itsPrvMachType = aOldOptFileDoc.getOptFile().getType();
			AbstractButton aToolbarButton = optFileToolbarButtonGrp.getSelection();
			aOldOptFileDoc.setCurMenu(aToolbarButton);
			if(aToolbarButton != null)
			{
				if(aToolbarButton.equals(machineToolTypeButton))
					aOldOptFileDoc.setCurSubMenu(machineTypePanel.getSelection());
				else if(aToolbarButton.equals(fileFormatButton))
					aOldOptFileDoc.setCurSubMenu(fileFormatPanel.getSelection());
				else if(aToolbarButton.equals(motionButton))
					aOldOptFileDoc.setCurSubMenu(motionPanel.getSelection());
				else if(aToolbarButton.equals(codesButton))
					aOldOptFileDoc.setCurSubMenu(codesPanel.getSelection());
				else if( aToolbarButton.equals(advancedButton) == true )
					aOldOptFileDoc.setCurSubMenu(advancedPanel.getSelection());
				else
					aOldOptFileDoc.setCurSubMenu(aToolbarButton);
			}//	if

		}//	end method internalFrameDeactivated()




		public void internalFrameDeiconified(InternalFrameEvent theEvent)
		{
		}//	end method internalFrameDeiconified()




		public void internalFrameIconified(InternalFrameEvent theEvent)
		{
		}//	end method internalFrameIconified()



		public void internalFrameOpened(InternalFrameEvent theEvent)
		{
		}//	end method internalFrameOpened()



	}//	end class CIFrame




	class CEventHandler implements ActionListener, ItemListener
	{
		String inMethodName;
		Object inTarget;

		public CEventHandler(Object theTarget, String theName)
		{
			inTarget = theTarget;
			inMethodName = theName;
	}//	end constructor CEventHandler()

		public void actionPerformed(ActionEvent e)
		{
			try
			{

				Class[] argTypes = new Class[0];

				Method method = inTarget.getClass().getMethod(inMethodName, argTypes);

				Object[] args = new Object[0];

				method.invoke(inTarget, args);

			}//	try
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
		}//	end method actionPerformed()

		public void itemStateChanged(ItemEvent e2)
		{
			try
			{

				Class[] argTypes = new Class[0];

				Method method = inTarget.getClass().getMethod(inMethodName, argTypes);

				Object[] args = new Object[0];

				method.invoke(inTarget, args);

			}//	try
			catch(Exception e)
			{
				e.printStackTrace();
			}//	catch
		}//	end method itemStateChanged()

	}//	end class CEventHandler




	class SymAction implements java.awt.event.ActionListener
	{

		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == exitItem)
				try {
					exitApplication();
				} catch (Exception e) {
				}
		}
	}




	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private final COptionFileGenFrame frame;

	  	SymWindow(COptionFileGenFrame frame)
		{
			this.frame = frame;
		}



		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			if (object == frame)
				try
				{
					frame.exitApplication();
				}
				catch (Exception e)
				{
				}
		}
	}
}
