/*
 * Shows a modal setup dialog where the user picks a CL file (or several), a CAD/CAM type and a
 * list of posts, and stores those choices in a CFileToProcess. The constructor reads its options
 * from a CPropertyItem, then runs jbInit to place every widget at fixed bounds, registerListeners
 * to wire the handlers, and initializeDialog to fill the widgets from the file object. The
 * available posts come from a COptFileTreeModel that managePostsTree rebuilds whenever the
 * directory or CAD type changes. Chosen posts build up in selectedPostListModel. The isProNC flag
 * limits that list to a single post and picks the tree version. The choices reach the file object
 * in full only when OK passes its checks.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.cadcam.CCadItem;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.library.filechooser.CMyFileDialog;
import com.zalmezo.library.filechooser.CMyFileFilter;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.library.optionfiles.COptFileTreeModel;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CTreeWidget;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class CDefineGPost extends JDialog
{

  private CCimProFrame itsFrame;
  private CFileToProcess itsFileToProcess;
  /**
   * Decides which handler selectFileButton gets and what its label says, and whether the debug
   * check box is shown.
   */
  private boolean isMulti = false;
  /**
   * Built again from the selected posts' trimmed punch extensions on each OK press; a post with no
   * punch extension adds nothing.
   */
  private ArrayList itsPunchExt;
  /**
   * A value of 0 makes the multi-file dialog start with the "que" filter; any other value uses the
   * file's first base extension.
   */
  private int itsMultiFilter;
  /**
   * JAVAFC (0) uses the shared Swing chooser, 1 uses openWindowsFileDialog, and any other value
   * opens no dialog at all.
   */
  private int itsDialogType;
  /**
   * Only compared against CPropertyItem.TREE_LIB, to set the library flag passed to the tree
   * model.
   */
  private int itsTreeDir;
  private CFileChooser itsFileChooser;
  /**
   * Backs the Selected Posts list and holds CPostItem objects, which CokEH casts. Duplicates are
   * detected by comparing toString text.
   */
  private DefaultListModel selectedPostListModel;
  private COptFileTreeModel treeModel;
  /**
   * True when the configured maximum machine number is above 99. It picks 4 or 2 digits for the
   * tree model and is passed to each new CPostItem.
   */
  private boolean is4Digit = false;
  /**
   * Read from the frame once, only to preset the check box; OK writes the check box state back to
   * the frame.
   */
  private boolean isDebug = false;

  static final int JAVAFC             = 0;
  /**
   * Configuration key whose integer value decides is4Digit.
   */
  static final String MACHINE_NBR     = "MAX_MACHINE_NBR";


  //--------------------------------------------------------------------
  public CDefineGPost(CCimProFrame theFrame, CFileToProcess theFTP, boolean theMulti,
      CFileChooser theFC, CPropertyItem thePropItem)
  {
    super(theFrame);

    itsFrame = theFrame;
    isMulti = theMulti;
    itsFileChooser = theFC;
    itsFileToProcess = theFTP;
    // Field initializers have already run after super(), so every widget field exists before any
    // of the calls below.
    isDebug = itsFrame.isDebugMode();
    itsDialogType = thePropItem.getFileDialogType();
    itsMultiFilter = thePropItem.getDefaultFilter();
    itsTreeDir = thePropItem.getDirectoryTree();
    itsFrame.setDialogAsHelpOwner(this);
    // A null layout means each component shows only at the bounds given in jbInit.
    getContentPane().setLayout(null);
    setVisible(false);
    filePanel.setRequestFocusEnabled(false);

    // jbInit must come before initializeDialog, because managePostsTree puts the tree into
    // postsScrollPane, which jbInit has already placed in the panel.
    jbInit();
    registerListeners();
    // Runs after registerListeners, but the CAD combo box listener is added inside
    // initializeComboBoxes only after the first selection, so that selection does not trigger
    // CCadTypeEH's reset.
    initializeDialog();

  }
  //--------------------------------------------------------------------
  private boolean checkForDuplicatePost(CPostItem theItem)
  {
    boolean isDuplicate = false;
    String aProposed = theItem.toString();
    for (int i = 0; i < selectedPostListModel.size(); i++)
    {
      String aCurrent = selectedPostListModel.get(i).toString();
      if (aCurrent.compareTo(aProposed) == 0)
      {
        isDuplicate = true;
        break;
      }
    }
    return isDuplicate;
  }
  //--------------------------------------------------------------------
  private String defineDirectoryGPost(String theIndicator)
  {
    // Only a configuration lookup; managePostsTree uses it with "UNC$LIBRARY" to get the library
    // directory for the tree model.
    return Environment.getConfigValue(theIndicator);
  }
  //--------------------------------------------------------------------
  private void initializeComboBoxes()
  {
    CCadCamTypes aType = new CCadCamTypes();
    DefaultComboBoxModel aModel = new DefaultComboBoxModel(aType.getCadItems().toArray());
    // The empty string is added last, so the final index stands for "no CAD type". CokEH rejects
    // OK while that index is selected.
    aModel.addElement("");
    cadTypeComboBox.setModel(aModel);
    CListCellRenderer aRend = new CListCellRenderer();
    aRend.setBackgndColorSel(new Color(35, 125, 180));
    aRend.setForegndColorSel(Color.white);
    cadTypeComboBox.setRenderer(aRend);
    // initialize the combo box selection
    int aCurrentType = itsFileToProcess.getCadType();
    if (aCurrentType >= 0)
    {
      // there was a current type, select it
      int aCt = 0;
      // Stops before the last entry because the empty string is not a CCadItem and the cast would
      // fail. If no item matches, aCt stays 0 and the first CAD type gets selected.
      for (int i = 0; i < aModel.getSize()-1; i++)
      {
        CCadItem aItem = (CCadItem)aModel.getElementAt(i);
        int aCadType = aItem.getCadType();
        if (aCadType == aCurrentType)
        {
          aCt = i;
          break;
        }
      }
      cadTypeComboBox.setSelectedIndex(aCt);
    }
    else
    {
      // there was no current type, select the empty string option
      cadTypeComboBox.setSelectedIndex(aModel.getSize()-1);
    }
    // Added after the initial setSelectedIndex so that filling the dialog does not clear the posts
    // or rebuild the tree.
    cadTypeComboBox.addActionListener(new CCadTypeEH());
  }
  //--------------------------------------------------------------------
  private void initializeDialog()
  {
    // setup the ProNC mode from the cad type
    setProNC();
    // Passes the file object's current CAD type back into updateCadType.
    itsFileToProcess.updateCadType(itsFileToProcess.getCadType());
    // get the max machine number (can be 2 or 4 digits)
    if (CNumericUtils.textToInteger(Environment.getConfigValue(MACHINE_NBR)) > 99)
      is4Digit = true;
    else
      is4Digit = false;

    // setup the param combo boxes
    initializeComboBoxes();
    // Must run before manageProNCSettings, whose Add button rule depends on how many posts are in
    // the list.
    initializeListBoxes();

    setupSelectFileButton();

    itsPunchExt = new ArrayList(11);

    // setup the available post tree structure
    managePostsTree();

    sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
    directoryTxtLbl.setText(itsFileToProcess.getDirectory());
    if (isDebug)
      debugChkBox.setSelected(true);
    else
      debugChkBox.setSelected(false);

    // Called last, after the list model is filled, so the Add and Additional Posts buttons match
    // the loaded posts and the ProNC mode.
    manageProNCSettings();
    cadTypeComboBox.setFocusable(false);
    // Focus goes to the file button, and the combo box was made unfocusable just before, so
    // keyboard focus starts on choosing a file.
    selectFileButton.grabFocus();
  }
  //--------------------------------------------------------------------
  private void initializeListBoxes()
  {
    // setup the selected post list model
    selectedPostListModel = new DefaultListModel();
    // Copies the file object's posts into a separate model. Adding or removing here does not
    // change the file's list until CokEH clears it and adds everything back.
    ArrayList aPostList = itsFileToProcess.getPostList();
    for (int i = 0; i < aPostList.size(); i++)
    {
      selectedPostListModel.addElement(aPostList.get(i));
    }
    // setup the list cell format
    CListCellRenderer aRend = new CListCellRenderer();
    aRend.setBackgndColorSel(new Color(35, 125, 180));
    aRend.setForegndColorSel(Color.white);
    selectedPostListBox.setCellRenderer(aRend);
    // set the model to the list object
    selectedPostListBox.setModel(selectedPostListModel);
  }
  //--------------------------------------------------------------------
  private void jbInit()
  {
    // Places the dialog 20 pixels right of and below the owner frame's corner.
    setLocation(itsFrame.getX() + 20, itsFrame.getY() + 20);
    setTitle("Setup for G-Post Processing");
    setSize(735, 570);
    filePanel.setBorder(titledBorder2);
    filePanel.setLayout(null);
    postsScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    postsScrollPane.setBounds(new Rectangle(20, 55, 355, 270));
    availPostsLbl.setText("Available Posts:");
    availPostsLbl.setBounds(new Rectangle(20, 25, 250, 25));
    directoryTxtLbl.setBorder(BorderFactory.createLoweredBevelBorder());
    selectedPostScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    debugChkBox.setText("G-Post \"debug\" mode");
    debugChkBox.setBounds(new Rectangle(12, 88, 160, 25));
    // 10 is the value of SwingConstants.LEADING.
    addButton.setHorizontalTextPosition(10);
    getContentPane().add(filePanel);
    filePanel.setBounds(new Rectangle(7, 5, 705, 132));
    cadTypeLbl.setText("CAD/CAM Type:");
    filePanel.add(cadTypeLbl);
    cadTypeLbl.setBounds(new Rectangle(15, 19, 160, 24));
    fileToProcessLbl.setText("File To Process:");
    fileToProcessLbl.setBounds(new Rectangle(210, 78, 124, 27));
    cadTypeComboBox.setMaximumRowCount(15);
    filePanel.add(cadTypeComboBox);
    cadTypeComboBox.setBounds(new Rectangle(15, 45, 170, 27));
    sourceFileTxtField.setBounds(new Rectangle(336, 80, 160, 25));
    selectFileButton.setBounds(new Rectangle(505, 80, 128, 26));
    directoryLbl.setText("Current Directory:");
    directoryLbl.setBounds(new Rectangle(210, 25, 125, 24));
    filePanel.add(verticalLine1);
    filePanel.add(directoryTxtLbl);
    filePanel.add(directoryLbl);
    filePanel.add(sourceFileTxtField);
    filePanel.add(fileToProcessLbl);
    filePanel.add(selectFileButton);
    filePanel.add(debugChkBox, null);
    verticalLine1.setBounds(new Rectangle(197, 23, 2, 95));
    directoryTxtLbl.setBounds(new Rectangle(336, 25, 345, 25));
    postsPnl.setBorder(titledBorder1);
    postsPnl.setLayout(null);
    getContentPane().add(postsPnl);
    postsPnl.setBounds(new Rectangle(7, 140, 705, 343));
    selectedPostsLbl.setText("Selected Posts:");
    postsPnl.add(selectedPostsLbl);
    selectedPostsLbl.setBounds(new Rectangle(475, 25, 150, 25));
    addButton.setText("Add");
    setupButtonIcons();

    addButton.setMnemonic('A');
    // Add starts disabled; a mouse press in the posts tree enables it, subject to the ProNC rule.
    addButton.setEnabled(false);
    postsPnl.add(addButton);
    addButton.setBounds(new Rectangle(381, 130, 89, 30));
    removeButton.setText("Rmv");
    removeButton.setMnemonic('R');
    // Remove stays disabled until a post in the selected list is clicked.
    removeButton.setEnabled(false);
    postsPnl.add(removeButton);
    removeButton.setBounds(new Rectangle(381, 175, 89, 30));
    selectedPostScrollPane.setOpaque(true);
    postsPnl.add(selectedPostScrollPane);
    selectedPostScrollPane.setBounds(new Rectangle(475, 55, 215, 215));
    selectedPostScrollPane.getViewport().add(selectedPostListBox);
    selectedPostListBox.setBounds(new Rectangle(0, 0, 217, 197));
    additionalPostsButton.setText("Additional Posts");
    // Starts disabled; manageProNCSettings enables it later whenever the dialog is not in ProNC
    // mode.
    additionalPostsButton.setEnabled(false);
    postsPnl.add(additionalPostsButton);
    postsPnl.add(postsScrollPane, null);
    postsPnl.add(availPostsLbl, null);
    additionalPostsButton.setBounds(new Rectangle(509, 285, 140, 30));
    titledBorder1.setTitle("Select Posts");
    titledBorder2.setTitle("File Definition");
    okButton.setSelected(true);
    okButton.setText("OK");
    okButton.setMnemonic('O');
    getContentPane().add(okButton);
    okButton.setBounds(new Rectangle(385, 495, 95, 30));
    cancelButton.setText("Cancel");
    cancelButton.setMnemonic('C');
    getContentPane().add(cancelButton);
    cancelButton.setBounds(new Rectangle(490, 495, 95, 30));
    helpButton.setText("Help");
    helpButton.setMnemonic('H');
    getContentPane().add(helpButton);
    helpButton.setBounds(new Rectangle(595, 495, 95, 30));
  }
  //--------------------------------------------------------------------
  private void manageButtons()
  {
    // Remove follows the list selection; then the ProNC rules for Add and Additional Posts are
    // applied again.
    if (selectedPostListBox.isSelectionEmpty())
    {
      removeButton.setEnabled(false);
    }
    else
    {
      removeButton.setEnabled(true);
    }
    manageProNCSettings();
  }
  //--------------------------------------------------------------------
  private void managePostsTree()
  {
    // defintion for the available posts
    DefaultMutableTreeNode aRoot = new DefaultMutableTreeNode("Option Files");
    // Tree version 2 is used in ProNC mode and version 1 otherwise.
    int aVer = 1;
    if (isProNC)
      aVer = 2;
    String aPath = itsFileToProcess.getDirectory();
    int aMachType = itsFileToProcess.getMachineType();
    boolean isLib = false;
    if (itsTreeDir == CPropertyItem.TREE_LIB)
      isLib = true;
    treeModel = new COptFileTreeModel(aRoot, aVer, aPath, defineDirectoryGPost("UNC$LIBRARY"),
                                      aMachType, true, isLib);
    if (is4Digit)
      treeModel.setMaxMachineNbr(4);
    else
      treeModel.setMaxMachineNbr(2);
    if (isProNC)
    {
      // Only the first argument to createTreeStructure depends on the mode: false in ProNC, true
      // otherwise.
      treeModel.createTreeStructure(false, true);
    }
    else
    {
      treeModel.createTreeStructure(true, true);
    }
    ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();
    // The ToolTipManager is shared, so this one-second initial delay applies to every tooltip in
    // the application, not just the tree.
    aTreeTTM.setInitialDelay(1000);
    postsTree = new CTreeWidget(treeModel);
    CTreeCellRenderer aTreeRend = new CTreeCellRenderer();
    aTreeRend.setBackgndColorSel(new Color(35, 125, 180));
    aTreeRend.setForegndColorSel(Color.white);
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"treeLeaf.gif"));
    aTreeRend.setLeafIcon(aIcon);
    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"treeFolderOpen24.png"));
    aTreeRend.setOpenIcon(aIcon);
    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"treeFolderClosed24.png"));
    aTreeRend.setClosedIcon(aIcon);
    postsTree.setCellRenderer(aTreeRend);
    // Opens the branch the model reports as the last option-file type, so its posts show without
    // the user expanding it.
    postsTree.expandPath(treeModel.getLastOptionFileTypePath(false));
    DefaultTreeSelectionModel aSelModel = new DefaultTreeSelectionModel();
    // Discontiguous selection lets the user pick several posts at once, and CAddButtonEH goes
    // through every selected path.
    aSelModel.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    postsTree.setSelectionModel(aSelModel);
    aTreeTTM.registerComponent(postsTree);
    postsScrollPane.getViewport().add(postsTree);
    // Layout is redone so the replaced tree shows at once when this runs from an event handler.
    postsPnl.invalidate();
    postsPnl.validate();
    postsPnl.updateUI();
    postsTree.addMouseListener(new CPostsListEH());
    postsTree.addTreeSelectionListener(new CPostsListEH());
  }
  //--------------------------------------------------------------------
  private void manageProNCSettings()
  {
    // ProNC allows only one post, so Add stays enabled only while the list is empty and Additional
    // Posts stays off. Outside ProNC this method never changes Add.
    if (isProNC)
    {
      additionalPostsButton.setEnabled(false);
      if (selectedPostListModel.size() > 0)
      {
        addButton.setEnabled(false);
      }
      else
      {
        addButton.setEnabled(true);
      }
    }
    else
    {
      additionalPostsButton.setEnabled(true);
    }
  }
  //--------------------------------------------------------------------
  private File openWindowsFileDialog(String theTitle, String[] theFilter, int theDialogType)
  {
    // Returns null when the chooser reports no directory; otherwise it returns the directory
    // joined to the file name with no separator added.
    File aFile = null;
    CMyFileDialog aChooser = new CMyFileDialog(itsFrame, theTitle,theDialogType);
    if (theFilter == null)
    {
      // With no filter given, the start pattern is built from the first base extension, for
      // example "cl" gives "*.cl".
      aChooser.setFile(new StringBuffer().append("*.").append(itsFileToProcess.getBaseExt().get(0)).toString());
    }
    else
      aChooser.setFile(theFilter[0]);

    aChooser.setDirectory(itsFileToProcess.getDirectory());
    aChooser.show();
    String aPath = aChooser.getDirectory();
    if (aPath != null)
    {
      aPath = new StringBuffer().append(aPath).append(aChooser.getFile()).toString();
      aFile = new File(aPath);
    }
    return aFile;
  }
  //--------------------------------------------------------------------
  private void registerListeners()
  {
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);
    okButton.addActionListener(new CokEH());
    cancelButton.addActionListener(new CCancelEH());
    helpButton.addActionListener(new CHelpEH());
    addButton.addActionListener(new CAddButtonEH());
    removeButton.addActionListener(new CRemoveEH());
    CselectedPostListLB aEH = new CselectedPostListLB();
    selectedPostListBox.addMouseListener(aEH);
    additionalPostsButton.addActionListener(new CAdditionalPostsEH());
    // Multi-file mode hides the debug check box. CokEH still reads it, and because it stays in
    // whatever state initializeDialog gave it, OK writes the frame's own debug setting back
    // unchanged.
    if (isMulti)
    {
      selectFileButton.addActionListener(new CMultiFileButtonEH());
      debugChkBox.setVisible(false);
    }
    else
      selectFileButton.addActionListener(new CSelectFileEH());
  }
  //--------------------------------------------------------------------
  private void setProNC()
  {
    // cad type 13 runs in ProNC mode
    if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC)
      isProNC = true;
    else
      isProNC = false;
  }
  //--------------------------------------------------------------------
  public void setVisible(boolean b)
  {
    super.setVisible(b);
  }
  //--------------------------------------------------------------------
  private void setupButtonIcons()
  {
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"AddArrowIcon24.png"));
    addButton.setIcon(aIcon);
    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"RemoveArrowIcon24.png"));
    removeButton.setIcon(aIcon);
    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"OkButtonIcon24.png"));
    okButton.setIcon(aIcon);
    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"CancelIcon16.png"));
    cancelButton.setIcon(aIcon);
    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"HelpButtonQuestion24.png"));
    helpButton.setIcon(aIcon);
  }
  //--------------------------------------------------------------------
  private void setupSelectFileButton()
  {
    if (isMulti)
      selectFileButton.setText("Select Files...");
    else
      selectFileButton.setText("Select File...");
    selectFileButton.setMnemonic('S');
  }
  //--------------------------------------------------------------------
  CButtonWidget addButton = new CButtonWidget();
  JPanel filePanel = new JPanel();
  /**
   * Stays null until managePostsTree first runs, and is replaced on each rebuild.
   */
  private CTreeWidget postsTree;
  CLabelWidget fileToProcessLbl = new CLabelWidget();
  CLabelWidget directoryLbl = new CLabelWidget();
  JScrollPane postsScrollPane = new JScrollPane();
  JPanel postsPnl = new JPanel();
  CButtonWidget additionalPostsButton = new CButtonWidget();
  /**
   * One etched border is shared by both titled borders.
   */
  EtchedBorder etchedBorder1 = new EtchedBorder();
  TitledBorder titledBorder1 = new TitledBorder(etchedBorder1);
  TitledBorder titledBorder2 = new TitledBorder(etchedBorder1);
  CLabelWidget cadTypeLbl = new CLabelWidget();
  CComboBoxWidget cadTypeComboBox = new CComboBoxWidget();
  CShape verticalLine1 = new CShape();
  CLabelWidget directoryTxtLbl = new CLabelWidget();
  CButtonWidget removeButton = new CButtonWidget();
  CTextFieldWidget sourceFileTxtField = new CTextFieldWidget();
  CButtonWidget okButton = new CButtonWidget();
  CButtonWidget cancelButton = new CButtonWidget();
  CListWidget selectedPostListBox = new CListWidget();
  CLabelWidget selectedPostsLbl = new CLabelWidget();
  JScrollPane selectedPostScrollPane = new JScrollPane();
  CButtonWidget selectFileButton = new CButtonWidget();
  CLabelWidget availPostsLbl = new CLabelWidget();
  CButtonWidget helpButton = new CButtonWidget();
  CCheckBoxWidget debugChkBox = new CCheckBoxWidget();

  /**
   * False until setProNC runs in initializeDialog; the handlers read it after that.
   */
  private boolean isProNC;
  //-------------------------------------------------------------------

  class CHelpEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // Registers the "G_Post_Processing" topic, opens a context-sensitive session, sets up that
      // topic, and then starts help on the frame, in that order.
      itsFrame.addHelpForPanel(this, "G_Post_Processing");
      itsFrame.begContextSensistiveDialog(this);
      itsFrame.setupHelp("G_Post_Processing");
      DoHelp aHelp = itsFrame.getHelp();
      aHelp.initiateContextSensitiveHelp(itsFrame);
    }
  }

  //-------------------------------------------------------------------
  class CAdditionalPostsEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // A blank post is made from the current CAD type, and the modal dialog fills it in;
      // setVisible returns only after that dialog closes.
      CPostItem aPost = new CPostItem(itsFileToProcess.getCadType(), isMulti);
      CAdditionalPostsDialog aDialog = new CAdditionalPostsDialog(itsFrame, aPost);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      // A null post number means nothing gets added. A duplicate is also skipped silently, with no
      // message, unlike CAddButtonEH.
      if (aPost.getPostNbr() != null)
      {
        boolean aDuplicate = checkForDuplicatePost(aPost);
        if (!aDuplicate)
        {
          aPost.formatThePost();
          selectedPostListModel.addElement(aPost);
        }
      }
    }
  }
  //-------------------------------------------------------------------
  class CAddButtonEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // Returns null when nothing is selected, and then the handler does nothing.
      TreePath[] aTreePaths = postsTree.getSelectionPaths();
      if (aTreePaths != null)
      {
        int aSize = aTreePaths.length;
        // The array has room for every selected path. Entries stay null for non-leaf nodes and for
        // paths past the first in ProNC mode, and the second loop skips those nulls.
        CPostItem[] aProposedArray = new CPostItem[aSize];
        if (isProNC)
          aSize = 1;
        for (int i = 0; i < aSize; i++)
        {
          DefaultMutableTreeNode aNode =
            (DefaultMutableTreeNode)(aTreePaths[i].getLastPathComponent());
          if (aNode.isLeaf())
          {
            DefaultMutableTreeNode aParent = (DefaultMutableTreeNode)aNode.getParent();
            // Goes up to the leaf's grandparent, which assumes every leaf sits at least two levels
            // below the root.
            aParent = (DefaultMutableTreeNode)aParent.getParent();
            Object aObj = aParent.getUserObject();
            COptFileTemplate aPost = (COptFileTemplate)aNode.getUserObject();
            // The file's machine type is set for each leaf processed, so with several leaves the
            // last one wins. CokEH later replaces it with the first post's type.
            itsFileToProcess.setMachineType(aPost.getType());
            aProposedArray[i] = new CPostItem(aPost, itsFileToProcess.getCadType(),
                                              isMulti, is4Digit);
            // A grandparent label beginning with "***** CUR" marks the post as coming from outside
            // the library directory, which CokEH passes on through setLibraryPostFlag.
            if (aObj.toString().startsWith("***** CUR"))
              aProposedArray[i].setIsLibraryDir(false);
          }
        }
        int aCt = 0;
        for (int i = 0; i < aSize; i++)
        {
          if (aProposedArray[i] != null)
          {
            boolean isDuplicate = checkForDuplicatePost(aProposedArray[i]);
            if (isDuplicate)
            {
              // aCt counts duplicates, so the message appears only once per click. For example,
              // adding three posts where two are already listed adds one post and shows the
              // message once.
              if (aCt < 1)
              {
                // show the message the first time around
                String aMsg = "One or more posts to be added are duplicates "+
                "and were not added to the list.";
                CMessageBox.informationalMessageOK(itsFrame, aMsg,"CimPro");
              }
              ++aCt;
            }
            else
            {
              selectedPostListModel.addElement(aProposedArray[i]);
            }
          }
        }
        // Afterwards, in ProNC, Add is disabled again because the list is no longer empty.
        manageButtons();
      }
    }
  }
  //-------------------------------------------------------------------
  class CPostsListEH extends MouseAdapter implements TreeSelectionListener
  {
    /**
     * Kept as fields so the popup's inner handler can hide the same menu it was opened from.
     */
    JMenuItem aItem1;
    JPopupMenu aMenu;

    @Override
    public void mouseClicked(MouseEvent e)
    {
      // A double click works like pressing Add, so the node under the pointer, which the first
      // click selected, gets added.
      if (e.getClickCount() == 2)
      {
        MyMouse.removeMouseListener();
        MyMouse.addMouseListener(postsTree);
        // same as pressing the add button
        addButton.doClick();
      }
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
      MyMouse.removeMouseListener();
      MyMouse.addMouseListener(postsTree);
      // Any press in the tree enables Add, except in ProNC mode when a post is already selected.
      if (isProNC)
      {
        if (selectedPostListModel.size() > 0)
          addButton.setEnabled(false);
        else
          addButton.setEnabled(true);
      }
      else
        addButton.setEnabled(true);
      // The modifiers must equal BUTTON3_MASK exactly, so a right press while another modifier is
      // held opens no menu.
      if (e.getModifiers() == MouseEvent.BUTTON3_MASK)
      {
        // setup the popup menu
        aMenu = new JPopupMenu("Select OptFiles");
        // A new popup menu is built on every right press.
        aMenu.setPopupSize(150, 200);
        aItem1 = new JMenuItem("Add highlighted option files");
        JMenuItem aItem2 = new JMenuItem("Cancel");
        aMenu.add(aItem1);
        aMenu.addSeparator();
        aMenu.add(aItem2);
        aMenu.show(e.getComponent(), e.getX(), e.getY());

        aItem1.addActionListener(new CPopupMenuEH());
        aItem2.addActionListener(new CPopupMenuEH());
      }
    }

    @Override
    public void valueChanged(TreeSelectionEvent e)
    {
    }

    class CPopupMenuEH implements ActionListener
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The two items are told apart by their action command text; anything other than "Cancel"
        // adds the highlighted posts.
        if (e.getActionCommand().compareTo("Cancel") == 0)
          aMenu.setVisible(false);
        else
          addButton.doClick();
      }
    }
  }
  //-------------------------------------------------------------------
  class CRemoveEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // Each selected value is removed by removeElement, which removes its first equal entry in
      // the model.
      Object[] removeList = selectedPostListBox.getSelectedValues();
      for (int i = 0; i < removeList.length; i++)
      {
        selectedPostListModel.removeElement(removeList[i]);
      }
      // Clearing the selection lets manageButtons disable Remove. In ProNC mode, emptying the list
      // enables Add again.
      selectedPostListBox.clearSelection();
      manageButtons();
    }
  }
  //-------------------------------------------------------------------
  class CSelectFileEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      int aApprove = JFileChooser.CANCEL_OPTION;
      // The wait cursor is set back to the default at the end of this handler.
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      File aSelectedFile = null;
      int aFileDialogType = itsDialogType;
      if (aFileDialogType == JAVAFC)
      {
        // The shared chooser is reset on each use so that settings from earlier callers do not
        // carry over.
        itsFileChooser.setCurrentDirectory(new File(itsFileToProcess.getDirectory()));
        itsFileChooser.setMultiSelectionEnabled(false);
        itsFileChooser.setDialogTitle("Select a CL File");
        itsFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        itsFileChooser.resetChoosableFileFilters();
        CFileChooserDataMgr aFCMgr = itsFileChooser.getDataMgr();
        // get the current filter to reuse it
        String aCur = aFCMgr.getCurrentFilter();
        if (aCur == null)
          aCur = aFCMgr.getDefaultFilter();
        // use the base extension for all entries
        CMyFileFilter aBaseFilter = new CMyFileFilter();
        ArrayList aExts = itsFileToProcess.getBaseExt();
        for (int i = 0; i < aExts.size(); i++)
        {
          aBaseFilter.addExtension(aExts.get(i).toString());
          aBaseFilter.addDescriptionDetailed(aExts.get(i).toString());
        }
        // default to the base filter unless the current filter is a user filter
        CMyFileFilter aTmpFilter = aBaseFilter;
        itsFileChooser.addChoosableFileFilter(aBaseFilter);
        // setup the user filters objects
        ArrayList aFilterList = aFCMgr.getFilterList();
        int aSize = aFilterList.size();
        CMyFileFilter[] aUserFilters = new CMyFileFilter[aSize];
        for (int i = 0; i < aSize; i++)
        {
          aUserFilters[i] = new CMyFileFilter();
          String aExt = aFilterList.get(i).toString();
          aUserFilters[i].addExtension(aExt);
          aUserFilters[i].addDescriptionDetailed(aExt);
          // reset the filter?
          if (aCur.toLowerCase().endsWith(aExt.toLowerCase()))
            aTmpFilter = aUserFilters[i];
          else
            itsFileChooser.addChoosableFileFilter(aUserFilters[i]);
        }
        itsFileChooser.setFileFilter(aTmpFilter);
        aApprove = itsFileChooser.showOpenDialog(itsFrame);
        if (aApprove == JFileChooser.APPROVE_OPTION)
          aSelectedFile = itsFileChooser.getSelectedFile();
      }
      else if (aFileDialogType == 1)
      {
        aSelectedFile = openWindowsFileDialog("Select a CL File", null, FileDialog.LOAD);
      }
      else
      {
        // no file dialog for other types
        aSelectedFile = null;
      }
      if (aSelectedFile != null)
      {
        itsFileToProcess.updateFilePath(aSelectedFile, true);
        sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
        directoryTxtLbl.setText(itsFileToProcess.getDirectory());
        // When the directory changes, the tree is built again for the new directory and the
        // selected posts are cleared. When it stays the same, the current posts are kept.
        if (itsFileToProcess.isDirChanged())
        {
          managePostsTree();
          selectedPostListModel.clear();
        }
      }
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }
  }
  //-------------------------------------------------------------------
  class CCadTypeEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // Changing the type clears the posts and the file name, and rebuilds the tree. setProNC has
      // to run before managePostsTree, because the mode picks the tree version.
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      try
      {
        CCadItem aItem = (CCadItem)cadTypeComboBox.getSelectedItem();
        itsFileToProcess.updateCadType(aItem.getCadType());
        setProNC();
        manageButtons();
        // redo the posts tree
        managePostsTree();
        selectedPostListModel.clear();
        sourceFileTxtField.setText("");
      }
      catch (ClassCastException aCCE)
      {
        // the empty entry is not a CCadItem
      }
      // Also runs when the empty entry is chosen, which leaves everything else as it was.
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      selectFileButton.grabFocus();
    }
  }
  //-------------------------------------------------------------------
  class CCancelEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      try 
      {
        // Cancel writes nothing back itself. CAD type, file path and machine type changes already
        // pushed into itsFileToProcess by other handlers are not undone.
        setVisible(false);
        dispose();
      } 
      catch (Exception ex) 
      {
      }
    }
  }
  //-------------------------------------------------------------------
  class CselectedPostListLB extends MouseAdapter
  {
    @Override
    public void mouseClicked(MouseEvent e)
    {
      // Any click enables Remove. A double click then works out the button state again from the
      // actual selection before clicking Remove.
      removeButton.setEnabled(true);
      if (e.getClickCount() == 2)
      {
        manageButtons();
        removeButton.doClick();
      }
    }
  }
  //-------------------------------------------------------------------
  class CokEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // The file path is the directory label text with the file field text added directly after
      // it, with no separator added.
      itsFileToProcess.updateFilePath(new StringBuffer().append(directoryTxtLbl.getText()).
          append(sourceFileTxtField.getText()).toString(), true);
      // load the selection post list into the CFileToProcess object
      itsFileToProcess.clearPostList();
      itsPunchExt.clear();
      for (int i = 0; i < selectedPostListModel.size(); i++)
      {
        CPostItem aItem = (CPostItem)selectedPostListModel.get(i);
        if (i == 0)
        {
          int aType = aItem.getMachineType();
          // Only the first post sets the machine type; a value below 1, such as 0, is replaced by
          // 2.
          if (aType < 1)
            aType = 2;
          itsFileToProcess.setMachineType(aType);
        }
        // The library flag is only ever cleared here: one post from outside the library directory
        // turns it off for the whole file.
        if (!aItem.isLibraryDir())
          itsFileToProcess.setLibraryPostFlag(false);
        itsFileToProcess.addPostToList(aItem);
        String aExt = aItem.getPunchExt();
        if (aExt != null)
        {
          itsPunchExt.add(aExt.trim());
        }
      }
      itsFileToProcess.addPunchFileExt(itsPunchExt);

      // check for the frame debug mode consistancy check
      if (debugChkBox.isSelected())
        itsFrame.setDebugMode(true);
      else
        itsFrame.setDebugMode(false);
      
      // check for valid stuff before exiting
      int aCad = cadTypeComboBox.getModel().getSize()-1;
      // On either error the dialog stays open. The post list, machine type and file path written
      // above still remain in the file object.
      if (selectedPostListModel.isEmpty() || (! itsFileToProcess.validateFile()) ||
           itsFileToProcess.getFilename() == null)
      {
        String aMsg = "Invalid CL file or selected post.  Cannot proceed. ";
        CMessageBox.errorMessage(itsFrame, aMsg, "CimPro");
      }
      else if (aCad == cadTypeComboBox.getSelectedIndex())
      {
        String aMsg = "Invalid CAD/CAM selection.  Cannot proceed. ";
        CMessageBox.errorMessage(itsFrame, aMsg, "CimPro");
      }
      else
      {
        // The executable is updated only after every check passes, just before the dialog closes.
        itsFileToProcess.updateExecutable();
        try 
        {
          setVisible(false);
          dispose();
        } 
        catch (Exception ex) 
        {
        }
      }
    }
  }
  //-------------------------------------------------------------------
  class CMultiFileButtonEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      // The "que" filter is used when itsMultiFilter is 0; otherwise the file object's base
      // extension list is used, and only its first entry is passed on.
      ArrayList aFilter = new ArrayList(5);
      if (itsMultiFilter == 0)
        aFilter.add("que");
      else
        aFilter = itsFileToProcess.getBaseExt();
      itsFileChooser.getDataMgr().getDefaultFilter();
      CMultiFileDialog aDialog = new CMultiFileDialog(itsFrame, itsFileToProcess,
        aFilter.get(0).toString());
      aDialog.setModal(true);
      // The modal multi-file dialog works on itsFileToProcess directly and returns only when it
      // closes.
      aDialog.setVisible(true);
      // redraw the tree leafs for the current directory
      if (!isProNC)
        treeModel.updateTreeLeafs(itsFileToProcess.getDirectory());
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      postsTree.updateUI();
      sourceFileTxtField.setText(itsFileToProcess.getFilenameAndExt());
      directoryTxtLbl.setText(itsFileToProcess.getDirectory());
    }
  }
  //-------------------------------------------------------------------
  class SymWindow extends WindowAdapter
  {

    @Override
    public void windowClosing(WindowEvent event)
    {
      Object object = event.getSource();
      // Closing the window only disposes the dialog and writes nothing to the file object, the
      // same as Cancel.
      if (object == CDefineGPost.this)
        CDefineGPost.this.dispose();
    }
  }

}
