package com.zalmezo.optfilegen;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.library.file_system.CManageDirStructure;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.COptFileTreeModel;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CToggleButtonWidget;
import com.zalmezo.widgets.CTreeWidget;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.util.ResourceBundle;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;

/**
 * The main application frame.  It manages the directory list, the option files tree and the card panel of this Frame.
 *
 */

@SuppressWarnings({"LeakingThisInConstructor"})
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner {

	   /**
     * This panel is the right-hand portion of the main application frame.  Display will cycle among various helper cards such as JPanels
     * and JScrollPanes.
     **/
    CPanelWidget cardPanel;

	   /**
     * This widget is used for dragging the center divider in the opt file generator window.
     **/
    CLabelWidget centerDragLbl;

	   /**
     * This panel is the middle portion of the application's default frame.
     **/
    CPanelWidget centerPnl;

	   /**
     * This is the scroll pane to handle the directory list.
     **/
    JScrollPane dirScrollPane;

	   /**
     * A directory file list.
     **/
    CListWidget directoryList;

	   /**
     * This is the model that is used to store directory and filename information for the directory list.
     **/
    private DefaultListModel directoryModel;

	   /**
     * The east panel of the main application frame.
     **/
    CPanelWidget eastPnl;

	   /**
     * This button allows a user to expand the tooltree details panel.
     **/
    CToggleButtonWidget expandButton;

	   /**
     * This is the scroll pane to handle the option files tree.
     **/
    JScrollPane fileScrollPane;

	   /**
     * This is the option files tree.
     **/
    private CTreeWidget filesTree;

	   /**
     * A flag to indicate whether an initial opt file is being opened.  Used to open previous directory in the right-side tree view.
     **/
    private boolean isInitOptFile;

	   /**
     * The current directory that is displayed in the TreeView.
     **/
    private String itsCurDir;

	   /**
     * The path of the current filepath.
     **/
    private String itsCurFilepath;

	   /**
     * The system-specific file separator.
     **/
    private String itsFileSeparator;

	   /**
     * The height of this Frame
     **/
    private int itsFrameHeight;

	   /**
     * The width of this Frame
     **/
    private int itsFrameWidth;

	   /**
     * The color to be used to highlight items such as paths selected in the directory panes.
     **/
    private Color itsHighlightColor;

	   /**
     * The color to be used to highlight text selected in the directory panes.
     **/
    private Color itsHighlightTextColor;

	   /**
     * The directory that is used for the directory TreeView when the application is first started.
     **/
    private String itsInitDir;

	   /**
     * The path of the initial filepath.
     **/
    private String itsInitFilepath;

	   /**
     * The layout of this window: 1 puts the card panel on the side.
     **/
    private int itsLayout;

	   /**
     * The directory where system library files are located.
     **/
    private String itsLibraryDir;

    /**
     * The general machine type for this OPTION FILE GENERATOR application: 1 == LATHE, 2 == MILL
     **/
    private int itsMachType;

	   /**
     * The number of digits for motion/peripheral axes machine numbers.
     **/
    private int itsMaxMachineDigits;

	   /**
     * A message.
     **/
    private String itsMsg101 = "The specified filepath or directory does not exist.  \nA default directory will be used.";

    /**
     * The option file generator version, set from the -sy: command line switch.
     **/
    private int itsOFGVer;

    /**
     * A flag to indicate whether the tree contains any available option files.
     **/
    private boolean itsOptFileAvailable;

    /**
     * The directory where the icon images are located.
     **/
    private static String sIconPath;

	   /**
     * This is the tree model for this application.    It provides the available option files menu.
     **/
    private COptFileTreeModel treeModel;

	   /**
     * This panel is the left-hand portion of the main application frame.  It includes the directory pane and the option files tree.
     **/
    CPanelWidget treePnl;

	   /**
     * A vertical line to provide panel separation.
     **/
    CShape vertLine1;

	   /**
     * A vertical line to provide panel separation.
     **/
    CShape vertLine2;

    /**
     * Linear Motion event handler.
     */
    public void linearMotionEH() {

        String aTitle = "Linear Motion";
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                // If no bundle is loaded or the key is missing, the English default title above
                // stays in use. The lookup exception is ignored on purpose.
                aTitle = aResources.getString("COptionFileGen.titleLinear");
            } catch (Exception e1) {}
        }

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
                // If the bundle or key is absent, the default English title is kept.
                aTitle = aResources.getString("COptionFileGen.titleListFile");
            } catch (Exception e1) {}
        }

        displayPanel(2, 0, aTitle, "ListFileFmt1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF LIST FILE FORMAT EH



    /**
     * Manage the options file panel.
     */
    private void manageOptionFilePanel() {

        CManageDirStructure aDirStructure = new CManageDirStructure();

        /* first, the top-left-hand window for DIRECTORIES... */

        ToolTipManager aListTTM = ToolTipManager.sharedInstance();      /* handle the tooltip data, both list and tree */
        // The shared ToolTipManager is a single application-wide instance, so this 1000 ms delay
        // applies to every component, not just this list.
        aListTTM.setInitialDelay(1000);

        // itsCurDir must not be null here, since new File(null) throws NullPointerException. A
        // directory that does not exist falls back to the working directory. That check must come
        // before the list model and tree model are built, because both use itsCurDir.
        File aFile = new File(itsCurDir);
        if (!aFile.exists()) {
            itsCurDir = System.getProperty("user.dir");
        }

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

        // The tree is built for the same directory shown in the list, after the fallback above.
        treeModel = new COptFileTreeModel(aRoot, itsOFGVer, itsCurDir, itsLibraryDir, itsMachType, true, false);

        treeModel.setMaxMachineNbr(itsMaxMachineDigits);
        treeModel.createTreeStructure(true, true);

        ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();      /* handle the tool tip data for the tree */
        // This is the same shared instance as aListTTM, so this repeats the delay already set.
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

        // The tree is expanded to the last option file type path, which depends on whether a start
        // file or directory was given on the command line.
        filesTree.expandPath(treeModel.getLastOptionFileTypePath(isInitOptFile));

        DefaultTreeSelectionModel aSelModel = new DefaultTreeSelectionModel();
        // Discontiguous selection lets several rows that are not next to each other be selected at
        // once.
        aSelModel.setSelectionMode(DefaultTreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        filesTree.setSelectionModel(aSelModel);

        fileScrollPane.getViewport().add(filesTree);

        // Row 0 is the "AVAILABLE OPTION FILES" root, so nothing below it is selected at start.
        filesTree.setSelectionRow(0);                           /* initially select parent node */

        dirScrollPane.getViewport().add(directoryList);

        // One handler object serves both mouse clicks and selection changes on the tree.
        CFilesListEH aTreeEH = new CFilesListEH(this);
        filesTree.addMouseListener(aTreeEH);
        filesTree.addTreeSelectionListener(aTreeEH);

        // The viewports' contents were replaced above, so the panel is invalidated and its UI is
        // refreshed to show the new list and tree.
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
        // For example, with a frame of 800 x 600 and no drag, aWidth is 400 and aHeight is 530.
        int aHeight = itsFrameHeight-70;

        // Any resize, dragged or reset, clears the expand toggle.
        expandButton.setSelected(false);

        if (isDrag) {
            // A drag adjusts the tree panel's current on-screen width by theVal, which may be
            // negative. It is not based on the frame width.
            aWidth = treePnl.getWidth() + theVal;
        } else {
            // The int cast truncates, so a 1001-pixel frame gives 500.
            aWidth = (int)(itsFrameWidth*0.5);
        }

        Dimension aDim4, aDim5;

        Dimension aDim1;
        if (itsLayout == 1) {        // vertical card on side
            // Side layout with 800 x 600: tree panel 520 x 530, directory pane 385 x 508, drag
            // label 7 x 515, file tree pane 430 x 508.
            treePnl.setPreferredSize(new Dimension(aWidth+120, aHeight));
            treePnl.setMaximumSize(new Dimension(aWidth+120, aHeight));
            aDim1 = new Dimension(aWidth-15, aHeight-22);

            aDim4 = new Dimension(7, aHeight-15);

            aDim5 = new Dimension(aWidth+30, aHeight-22);
        }
        else {      // card pane on bottom
            treePnl.setPreferredSize(new Dimension(aWidth, aHeight));
            treePnl.setMaximumSize(new Dimension(aWidth, aHeight));

            // Bottom layout with 800 x 600: tree panel 400 x 530, and both panes 375 x 243 (530 /
            // 2 - 22), stacked one above the other.
            aDim1 = new Dimension(aWidth-25, (aHeight/2) - 22);

            // In this layout the divider is a horizontal strip 7 pixels high, spanning the pane
            // width.
            aDim4 = new Dimension(aWidth-25, 7);

            // Both scroll panes receive the same Dimension instance.
            aDim5 = aDim1;
        }

        fileScrollPane.setPreferredSize(aDim5);
        fileScrollPane.setMaximumSize(aDim5);

        dirScrollPane.setPreferredSize(aDim1);
        dirScrollPane.setMaximumSize(aDim1);

        centerDragLbl.setPreferredSize(aDim4);
        centerDragLbl.setMaximumSize(aDim4);

        // The card panel width is fixed at 210 in both layouts; only its height follows the frame,
        // e.g. 505 for a 600-high frame.
        Dimension aDim2 = new Dimension(210, aHeight-25);
        cardPanel.setPreferredSize(aDim2);
        cardPanel.setMaximumSize(aDim2);

        Dimension aDim3;
        // Separator lines are 3 pixels wide and about half the usable height, e.g. 215 for a
        // 600-high frame.
        aDim3 = new Dimension(3, (aHeight/2)-50);

        vertLine1.setPreferredSize(aDim3);
        vertLine1.setMaximumSize(aDim3);

        vertLine2.setPreferredSize(aDim3);
        vertLine2.setMaximumSize(aDim3);

        // The size changes take effect only after the panels are invalidated and the center
        // panel's UI is refreshed.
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
                // If the bundle or key is absent, the default English title is kept.
                aTitle = aResources.getString("COptionFileGen.titleMCD");
            } catch (Exception e1) {}
        }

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

        displayPanel(6, 0, aTitle, "CycleMotion1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF MOTION CYCLES EH

    /**
     * Open the initial filepath option file.
     */
    private void openInitialOptFile(String thePath) {

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        /* create the thread and allow everything to initialize */
        new COpenInitialOptFile(this, thePath);

        // The cursor is restored as soon as the COpenInitialOptFile constructor returns.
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

        displayPanel(16, 0, aTitle, "OperMsg1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF OPERATOR MESSAGE EH

    /**
     * Mark an option file as available.
     */
    private void optfileIsAvailable() {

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
                // The title is resolved before the wait cursor is set, but the fallback is the
                // same: the default stays if the lookup fails.
                aTitle = aResources.getString("COptionFileGen.titlePLABELS");
            } catch (Exception e1) {}
        }

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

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

        displayPanel(7, 0, aTitle, "PrepGCodes1G", true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }   // END OF PREP / G-CODES EH

    /**
     * Process the command line switches for the start up directory, the initial option file and the version.
     */
    private void processCommandLine(String[] args) {

        String aArg;
        boolean isExist = false;

        // This must be read before the loop, because the -db: branch compares against it.
        itsFileSeparator = System.getProperty("file.separator");

        // Switches are handled in argument order, and a later switch overwrites what an earlier
        // one set, so the last valid -db: or -po: decides the start directory.
        for (int i=0; i<args.length; i++) {

            aArg = args[i];
            if (aArg.startsWith("-db:")) {                      /* start up directory */

                // This is set as soon as the switch is seen, even if the path is then rejected.
                // The tree expansion in manageOptionFilePanel reads it.
                isInitOptFile = true;
                itsInitDir = aArg.substring(4);
                isExist = verifyDirOrPath(itsInitDir);
                if (isExist) {

                    /* make sure the directory ends with a file separator */

                    if (!itsInitDir.endsWith(itsFileSeparator)) {
                        // A trailing separator is required because a later -po: name is joined to
                        // this directory by plain string concatenation, e.g. "/opt/files/" +
                        // "a.opt".
                        itsInitDir = itsInitDir.concat(itsFileSeparator);
                    }
                    itsCurDir = itsInitDir;
                } else {                                            /* put up error message and use current dir instead */
                    CMessageBox.warningMessageOK(COptionFileGenFrame.this, itsMsg101, "Option File Generator");
                }

            } else if (aArg.startsWith("-po:")) {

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

                        // A name that is not found as given is retried relative to the -db:
                        // directory, so this works only when -db: comes before -po: on the command
                        // line. The concatenation relies on the separator appended in the -db:
                        // branch.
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
                        // With no usable path and no base directory, any earlier file path is
                        // dropped.
                        itsCurFilepath = null;
                        CMessageBox.warningMessageOK(COptionFileGenFrame.this, itsMsg101, "Option File Generator");
                    }

                } else {
                    CMessageBox.warningMessageOK(COptionFileGenFrame.this, itsMsg101, "Option File Generator");
                }

            } else if (aArg.startsWith("-sy:")) {

                // Only the last character of the argument is converted, so "-sy:12" yields version
                // 2 and "-sy:7" yields 7; multi-digit versions cannot be given.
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

        // Machine type 1 (lathe) gets the lathe rapid panel. Every other value, not only 2, gets
        // the mill panel.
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

        // Refresh only rebuilds the option file tree. The directory list is left unchanged.
        updateOptFileTree();

    }   // END OF REFRESH EH

}   // END OF CLASS COPTIONFILEGENFRAME
