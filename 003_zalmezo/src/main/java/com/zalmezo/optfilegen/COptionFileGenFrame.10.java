package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CShowNoShowMsg2;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.file_system.CFileSystemsData;
import com.zalmezo.library.file_system.CManageDirStructure;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.CFilterOptionFiles;
import com.zalmezo.library.optionfiles.COptFileTreeModel;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CToggleButtonWidget;
import com.zalmezo.widgets.CTreeWidget;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Main window of the Option File Generator.
 */
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner {
    private DoHelp itsHelp;
    private HelpSetID itsHelpSetMain;
    private DefaultListModel directoryModel;
    private CTreeWidget filesTree;
    private String itsCurDir;
    private String itsMsg102 = "Cannot open the specified file.";
    private String itsMsg106 = "You are attempting to change a post outside the current post library. You may need to reset the post library path for GPost execution within Pro/ENGINEER using the gpostpp_dir config.pro option to see changes in the tap file.";
    private String itsMsg107 = "Not a valid selection.  Please select again.";
    private COptFileTreeModel treeModel;
    private int itsLafType;
    private int itsLayout;
    private boolean itsTrackingOn;
    private int itsMachType;
    private int itsOFGVer;
    private int itsShowPTCMsg;
    CToggleButtonWidget attachmentButton;
    CPanelWidget cardPanel;
    CPanelWidget centerTreePanel;
    CButtonWidget contentButton;
    JMenuItem contentItem;
    JScrollPane dirScrollPane;
    CListWidget directoryList;
    JCheckBoxMenuItem dockingMenuItem;
    CPanelWidget eastPnl;
    EmptyBorder emptyBorder1;
    CToggleButtonWidget expandButton;
    JScrollPane fileScrollPane;
    private boolean isStartUp;
    private COptFileDocument itsCurOptFileDoc;
    private int itsFrameHeight;
    private int itsFrameWidth;
    private Dimension itsInvisButtonSize;
    private boolean itsMachTypeStateChanged;
    private Dimension itsSubGrpButtonSize;
    CToggleButtonWidget machineToolTypeButton;
    CButtonGroupWidget machineTypePanel;
    CButtonWidget openButton;
    CButtonWidget openFileButton;
    JMenuItem openItem;
    CButtonGroupWidget optFileToolbarButtonGrp;
    CToggleButtonWidget specsAndAxesButton;
    CToggleButtonWidget transformsAndOutputButton;
    CPanelWidget treePnl;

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
                frame.createOptionFile((String)null);
            }

        }

        public void mousePressed(MouseEvent evt) {
            // 4 is InputEvent.BUTTON3_MASK. Because the test is equality, the popup opens only on
            // a right press with no Shift, Ctrl or other modifier held.
            if(evt.getModifiers() == 4) {
                // The popup and its items are built anew on every right press. CPopupMenuEH
                // reaches aMenu through CFilesListEH.this, so it always sees the menu built by the
                // last press.
                this.aMenu = new JPopupMenu("Open OptFiles");
                this.aMenu.setPopupSize(150, 200);
                this.aItem1 = new JMenuItem("Open Selected OptFiles");
                JMenuItem aItem2 = new JMenuItem("Cancel");
                this.aMenu.add(this.aItem1);
                this.aMenu.addSeparator();
                this.aMenu.add(aItem2);
                this.aMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                // Both items share one handler, which tells them apart by action command. "Cancel"
                // hides the menu, and any other command opens the selection.
                this.aItem1.addActionListener(new COptionFileGenFrame.CFilesListEH.CPopupMenuEH());
                aItem2.addActionListener(new COptionFileGenFrame.CFilesListEH.CPopupMenuEH());
            }

            frame.treePnl.invalidate();
            frame.treePnl.validate();
        }

        public void valueChanged(TreeSelectionEvent e) {
            TreePath[] aTreePaths = frame.filesTree.getSelectionPaths();
            if(aTreePaths != null) {
                // Only the first selected path decides the open button: it is enabled for a leaf
                // and disabled for a folder. A null selection leaves the button as it was.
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
                    frame.createOptionFile((String)null);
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
            // Key code 10 is VK_ENTER. Nothing happens unless a directory row is selected.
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
            // In version 2 the message is shown until the user suppresses it. The directory change
            // goes ahead only when aVal[0] is 1, and aVal[1] is stored so that a nonzero value
            // skips the prompt next time. CTreeSelectEH shares the same flag.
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

        /**
         * Opens the selected directory entry, refreshes the list, its icons and the tree leaves,
         * and shows a wait cursor while it works.
         */
        private void processDoubleClick() {
            frame.setCursor(new Cursor(3));
            // This is null when no row is selected. The resulting NullPointerException is what
            // routes to message 107 below.
            CFileSystemsData selectedObj = (CFileSystemsData)frame.directoryList.getSelectedValue();

            try {
                File aSelectedDir = selectedObj.getFile();
                CManageDirStructure aManage = new CManageDirStructure();
                // itsCurDir is replaced by what updateDirectory returns, and the tree leaves are
                // rebuilt from that new value.
                frame.itsCurDir = aManage.updateDirectory(frame.itsCurDir, aSelectedDir, frame.directoryModel);
                // A new renderer is built on each change and given the icons from this aManage.
                CListCellRenderer aRend = new CListCellRenderer();
                aRend.setIcons(aManage.getIconVector());
                frame.directoryList.setCellRenderer(aRend);
                frame.directoryList.ensureIndexIsVisible(0);
                frame.treeModel.updateTreeLeafs(frame.itsCurDir);
                if(frame.itsOFGVer == 2) {
                    // Only version 2 expands the tree to the current directory node.
                    frame.filesTree.expandPath(frame.treeModel.getCurrentDirectoryPath());
                }

                frame.eastPnl.invalidate();
                frame.eastPnl.validate();
                frame.treePnl.updateUI();
                frame.directoryList.updateUI();
                frame.setCursor(new Cursor(0));
            } catch (NullPointerException e) {
                CMessageBox.informationalMessageOK(frame, frame.itsMsg107, "Option File Generator");
            }

            // These two steps run whether or not the directory change succeeded. The view is reset
            // to 250 x 300 each time.
            frame.dirScrollPane.getViewport().setViewSize(new Dimension(250, 300));
            frame.filesTree.updateUI();
        }
    }

    public class CExpandButtonEH implements ActionListener, MouseMotionListener {
        public void actionPerformed(ActionEvent event) {
            // Toggles between the "menu" and "open" cards. When the button is selected, the tree
            // panel collapses to a 16-pixel strip: for a 600-pixel frame it becomes 16 x 520.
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

            // Focus goes back to the tree after either switch so Enter and the arrow keys act on
            // it.
            COptionFileGenFrame.this.filesTree.grabFocus();
            COptionFileGenFrame.this.treePnl.updateUI();
        }

        public void mouseDragged(MouseEvent theEvent) {
        }

        public void mouseMoved(MouseEvent theEvent) {
        }
    }

    public class CMachineTypeEH implements ItemListener, ActionListener {
        /**
         * From COpenInitialOptFile, 1 is lathe, 2 mill, 3 wire, 4 laser and 5 punch. Lathe and
         * wire open the machine panel directly. Mill, laser and punch use the sub-group toolbar
         * instead.
         */
        public void actionPerformed(ActionEvent theEvent) {
            if(COptionFileGenFrame.this.itsMachType != 2 && COptionFileGenFrame.this.itsMachType != 4 && COptionFileGenFrame.this.itsMachType != 5) {
                String aTitle = "Machine";
                ResourceBundle aResources = ResourceManager.getResources();
                if(aResources != null) {
                    try {
                        // If the key is missing, the title falls back to "Machine".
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
            // The border doubles as the expanded state. Non-null means the sub-group buttons are
            // showing, and null means they are collapsed to itsInvisButtonSize.
            if(COptionFileGenFrame.this.machineTypePanel.getBorder() != null) {
                if(COptionFileGenFrame.this.machineToolTypeButton.isSelected()) {
                    // Clearing the flag here lets the coming actionPerformed go on to click specs
                    // and axes.
                    COptionFileGenFrame.this.itsMachTypeStateChanged = false;
                } else {
                    COptionFileGenFrame.this.specsAndAxesButton.setPreferredSize(COptionFileGenFrame.this.itsInvisButtonSize);
                    COptionFileGenFrame.this.transformsAndOutputButton.setPreferredSize(COptionFileGenFrame.this.itsInvisButtonSize);
                    COptionFileGenFrame.this.attachmentButton.setPreferredSize(COptionFileGenFrame.this.itsInvisButtonSize);
                    COptionFileGenFrame.this.machineTypePanel.setBorder(null);
                }
            } else {
                COptionFileGenFrame.this.machineTypePanel.setBorder(COptionFileGenFrame.this.emptyBorder1);
                // A 20-pixel strut is added each time the group expands.
                COptionFileGenFrame.this.machineTypePanel.add(Box.createHorizontalStrut(20));
                int aVal;
                // Lathe and wire have no sub-groups, so all three buttons are hidden. Every other
                // type shows specs and transforms.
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
                    // Needs itsCurOptFileDoc to be non-null. The attachment button is hidden when
                    // INTCOM 2089 equals 6.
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

    public class CPropertyEH implements ActionListener {
        public void actionPerformed(ActionEvent theEvent) {
            CPropertyItem aPropItem = new CPropertyItem();
            aPropItem.setLafType(COptionFileGenFrame.this.itsLafType);
            aPropItem.setLayout(COptionFileGenFrame.this.itsLayout);
            aPropItem.setTracking(COptionFileGenFrame.this.itsTrackingOn);
            // The values are read back as soon as setVisible returns and are applied by
            // updateLayout.
            CPropertiesDialog aDialog = new CPropertiesDialog(COptionFileGenFrame.this, aPropItem);
            aDialog.setVisible(true);
            COptionFileGenFrame.this.itsLafType = aPropItem.getLafType();
            COptionFileGenFrame.this.itsLayout = aPropItem.getLayout();
            COptionFileGenFrame.this.itsTrackingOn = aPropItem.getTracking();
            COptionFileGenFrame.this.updateLayout();
        }
    }

    public class CEnterKeyEH implements KeyListener, ActionListener {
        public void actionPerformed(ActionEvent e2) {
            if(!COptionFileGenFrame.this.filesTree.isSelectionEmpty()) {
                COptionFileGenFrame.this.createOptionFile((String)null);
            }

        }

        public void keyPressed(KeyEvent e) {
            if(e.getKeyCode() == 10 && !COptionFileGenFrame.this.filesTree.isSelectionEmpty()) {
                COptionFileGenFrame.this.createOptionFile((String)null);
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
            // In layout 1 the panes sit side by side. aW holds a height here, while aH1 and aH2
            // hold widths. The drag X moves width from one pane to the other, so file 300 and dir
            // 200 with X = 20 become 280 and 220. The height is the frame height minus 25.
            if(COptionFileGenFrame.this.itsLayout == 1) {
                aW = COptionFileGenFrame.this.getHeight() - 25;
                aH1 = COptionFileGenFrame.this.fileScrollPane.getWidth();
                aH2 = COptionFileGenFrame.this.dirScrollPane.getWidth();
                aDim1 = new Dimension(aH1 - evt.getX(), aW);
                aDim2 = new Dimension(aH2 + evt.getX(), aW);
            } else {
                // In the other layout the panes are stacked. Y moves height from the directory
                // pane to the file pane, so the total is kept.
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
            // Cursor 11 is E_RESIZE for the side-by-side split, and cursor 8 is N_RESIZE for the
            // stacked one.
            if(COptionFileGenFrame.this.itsLayout == 1) {
                COptionFileGenFrame.this.setCursor(new Cursor(11));
            } else {
                COptionFileGenFrame.this.setCursor(new Cursor(8));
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
            // The scroll panes are sized only on the first resize after start-up. Later resizes
            // just record the frame size.
            if(COptionFileGenFrame.this.isStartUp) {
                COptionFileGenFrame.this.manageScrollPaneSize(false, 0);
                COptionFileGenFrame.this.isStartUp = false;
            }

        }

        public void componentShown(ComponentEvent e) {
        }
    }

    /**
     * Loads the help set on its own thread after a 150 ms pause. A null topic becomes "whats_new".
     */
    public static class CSetupHelp extends Thread {
        String itsTopic;
        private final COptionFileGenFrame frame;

        public CSetupHelp(COptionFileGenFrame frame, String theTopic) {
            this.frame = frame;
            if(theTopic == null) {
                this.itsTopic = "whats_new";
            } else {
                this.itsTopic = theTopic;
            }

        }

        public void run() {
            try {
                sleep(150L);
            } catch (Exception e) {
                ;
            }

            frame.setCursor(new Cursor(3));
            frame.itsHelpSetMain = frame.itsHelp.addHelpSet("optfile", this.itsTopic, "optfile.jar!");
            frame.itsHelp.setHelpForComponent(frame.contentItem, frame.itsHelpSetMain, this.itsTopic);
            // With a document open, the content button shows help. Otherwise the content menu item
            // does.
            if(frame.itsCurOptFileDoc != null) {
                frame.contentButton.doClick();
            } else {
                frame.contentItem.doClick();
            }

            frame.setCursor(new Cursor(0));
        }
    }

    class CWhatsThisEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            COptionFileGenFrame.this.setupWhatsThisHelp();
        }
    }

    public class CStatusBarEH implements ActionListener {

        public void actionPerformed(ActionEvent theEvent) {
            CButtonGroupWidget aGrp = (CButtonGroupWidget)theEvent.getSource();
            // The group's selection must be a CStatusBarTB. Its main button is clicked first when
            // not already selected, so that its group is active before the target button is
            // clicked.
            CStatusBarTB aTB = (CStatusBarTB)aGrp.getSelection();
            CToggleButtonWidget aButton = aTB.getMainButton();
            if(aButton != null && !aButton.isSelected()) {
                aButton.doClick();
            }

            aTB.getButton().doClick();
        }
    }

    public class CTreePanelEH implements MouseMotionListener {
        public void mouseDragged(MouseEvent evt) {
        }

        public void mouseMoved(MouseEvent evt) {
            COptionFileGenFrame.this.setCursor(new Cursor(0));
        }
    }

    public class CTreeSelectEH implements TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent e) {
            int[] aVal;
            // Selecting a path that contains "* CURRENT" shows message 106 unless it has been
            // suppressed. The selection stands whatever the answer.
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
            // When docked, the divider sits on the other side, so the drag direction is reversed.
            if(COptionFileGenFrame.this.dockingMenuItem.isSelected()) {
                COptionFileGenFrame.this.manageScrollPaneSize(true, -evt.getX());
            } else {
                COptionFileGenFrame.this.manageScrollPaneSize(true, evt.getX());
            }

        }

        public void mouseMoved(MouseEvent evt) {
            COptionFileGenFrame.this.setCursor(new Cursor(11));
        }
    }

    /**
     * Starts itself from the constructor.
     */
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
            // A null path skips the type check and leaves isValid true, so createOptionFile(null)
            // is still called.
            if(this.icPath != null) {
                File aOptFile = new File(this.icPath);
                CFilterOptionFiles aFilter = new CFilterOptionFiles(aOptFile);
                aFilter.determineOptFileType();
                // The first non-empty category wins, in the order lathe, mill, wire, laser, punch.
                // A file matching none of them gets message 102.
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
                frame.createOptionFile(this.icPath);
            } else {
                CMessageBox.informationalMessageOK(frame, frame.itsMsg102, "Option File Generator");
            }

        }
    }
}
