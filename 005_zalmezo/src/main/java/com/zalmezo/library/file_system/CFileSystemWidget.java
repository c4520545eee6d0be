package com.zalmezo.library.file_system;

import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.widgets.CListWidget;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * CFileSystemWidget class - the is the Widgit which contains the directories or
 * files.<br>
 * It's based on a JScrollPane, which houses a JList which contains the data;
 * directories or files.
 */
public class CFileSystemWidget extends JScrollPane {
    CListWidget directoryList = new CListWidget();
    private String itsCurrentPath;
    private CFileSystems itsFS;
    private IFSWidgetOwner itsOwner;
    /**
     * Replaced by updateDirectoryStructure with the model returned by itsFS, which is the same
     * DefaultListModel instance on every load.
     */
    DefaultListModel listModel = new DefaultListModel();

    public CFileSystemWidget() {
        // Must run before jbInit, which reads the icon Vector from itsFS for the renderer.
        createFileSystem();
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This creates, anf sets values for itsFS.
     */
    private void createFileSystem() {
        itsFS = new CFileSystems();
    }

    /**
     * This returns the current path with an ending file separator.
     *
     * @return itsCurrentPath - the path with ending separator.
     */
    public String getPath() {
        String aFS = System.getProperty("file.separator");

        // The separator is stored back into itsCurrentPath, so later reads see it too; e.g.
        // "/home/u" becomes "/home/u/". itsCurrentPath is null until setInitialPath runs.
        if (!itsCurrentPath.endsWith(aFS)) {
            itsCurrentPath = new StringBuffer().append(itsCurrentPath).append(aFS).toString();
        }

        return itsCurrentPath;
    }

    /**
     * This initializes all the components in the scroll pane.
     */
    private void jbInit() throws Exception {
        Border aBorder = BorderFactory.createCompoundBorder(new BevelBorder(BevelBorder.LOWERED), BorderFactory.createEmptyBorder(2, 2, 2, 2));
        this.setBorder(aBorder);

        ToolTipManager aListTTM = ToolTipManager.sharedInstance();
        // The shared ToolTipManager is global, so this 1000 ms delay applies to every component in
        // the application.
        aListTTM.setInitialDelay(1000);

        CListCellRenderer aRend = new CListCellRenderer();
        // itsFS clears and refills this same Vector on each reload and never replaces it, so row
        // icons stay in step with model rows by index.
        aRend.setIcons(itsFS.getIconVector());
        aListTTM.registerComponent(directoryList);
        aRend.setBackgndColorSel(new Color(153, 153, 255));
        aRend.setForegndColorSel(Color.white);

        directoryList.setModel(listModel);
        directoryList.setCellRenderer(aRend);
        this.getViewport().add(directoryList, null);
        directoryList.addKeyListener(new CDirectoryEH(this));
        directoryList.addMouseListener(new CDirectoryEH(this));

        updateUI();
    }

    /**
     * This is used to initialize the directory structure, the JList (and some
     * other items.)
     */
    public void setInitialPath(File theDir) {
        // Call before any getPath or list event, since both read itsCurrentPath.
        updateDirectoryStructure(theDir);
    }

    /**
     * This sets itsOwner the interface to the class which the widget is linked
     * to.
     *
     * @param theOwner
     */
    public void setOwner(IFSWidgetOwner theOwner) {
        // Must be set before the first Enter or double click, because processDoubleClick calls the
        // owner without a null check.
        itsOwner = theOwner;
    }

    /**
     * This causes the JList to be reloaded from theDir.
     *
     * @param theDir - the new data is loaded from this directory.
     */
    private void updateDirectoryStructure(File theDir) {
        itsCurrentPath = theDir.getAbsolutePath();
        listModel = itsFS.getListModel(theDir);
        directoryList.removeAll();
        directoryList.setModel(listModel);
    }

    /**
     * The Adapter class for key/mouse clicks.
     */
    public static class CDirectoryEH extends MouseAdapter implements KeyListener {
        private final CFileSystemWidget itsWidget;

        public CDirectoryEH(CFileSystemWidget theWidget) {
            itsWidget = theWidget;
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // getSelectedIndex is -1 when nothing is selected, so Enter with no selection does
                // nothing.
                if (itsWidget.directoryList.getSelectedIndex() >= 0) {
                    processDoubleClick();
                }
            }
        }

        public void keyReleased(KeyEvent e) {
        }

        /**
         * This is the event handler method for keyTyped events in the class.
         */
        public void keyTyped(KeyEvent e) {
        }

        /**
         * This is the event handler method for mouseClicked events in the
         * class.
         */
        public void mouseClicked(MouseEvent e) {
            MyMouse.removeMouseListener();
            MyMouse.addMouseListener(itsWidget.directoryList);
            // Only a click count of exactly two navigates; single clicks just select.
            if (e.getClickCount() == 2) {
                processDoubleClick();
            }
        }

        /**
         * This processes a double mouse click on the fileList.
         */
        private void processDoubleClick() {
            CFileSystemsData selectedObj = (CFileSystemsData) itsWidget.directoryList.getSelectedValue();
            File aFile = selectedObj.getFile();

            // Only the first row, the up entry, has a null File; directory and root rows carry
            // one.
            if (aFile != null) // The File is the absolute path of a directory. Set the CurrentPath to that directory.
            {
                itsWidget.itsCurrentPath = aFile.getAbsolutePath();
            } else // File is null, and is the ".." entry
            {
                String aSeparator = System.getProperty("file.separator");

                // A drive root such as "C:\" or the Unix root "/" has no parent, so the path is
                // left as it is.
                if ((itsWidget.itsCurrentPath.endsWith(":\\")) || (itsWidget.itsCurrentPath.compareTo("/") == 0)) {
                } //do nothing, already at a root.
                else if (itsWidget.itsCurrentPath.endsWith(aSeparator)) {
                    // Drop the trailing separator, then cut just after the previous one:
                    // "/home/u/docs/" gives "/home/u/".
                    itsWidget.itsCurrentPath = itsWidget.itsCurrentPath.substring(0, itsWidget.itsCurrentPath.length() - 1);
                    int aIndex = itsWidget.itsCurrentPath.lastIndexOf(aSeparator);
                    itsWidget.itsCurrentPath = itsWidget.itsCurrentPath.substring(0, aIndex + 1);
                } else {
                    // Cut just after the last separator: "/home/u/docs" gives "/home/u/", and
                    // "C:\data" gives "C:\".
                    int aIndex = itsWidget.itsCurrentPath.lastIndexOf(aSeparator);
                    itsWidget.itsCurrentPath = itsWidget.itsCurrentPath.substring(0, aIndex + 1);
                }
            }
            // Update the Directory Structure to the new directory indicated by path.
            itsWidget.updateDirectoryStructure(new File(itsWidget.itsCurrentPath));
            // Called after the list has reloaded. The path ends with a separator after "..", but
            // not after a directory row is chosen.
            itsWidget.itsOwner.notifyOwnwerOfUpdate(itsWidget.itsCurrentPath);
            // Scrolls back to the top so the up entry is visible in the new listing.
            itsWidget.directoryList.ensureIndexIsVisible(0);
            itsWidget.directoryList.updateUI();
        }
    }
}
