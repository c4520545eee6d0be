/*
 * Builds a Swing tree model that lists option files under up to two branches, one for a current
 * directory and one for a library directory, each holding five machine-type nodes (lathes, mills,
 * wire EDMs, lasers, punches). The constructor stores the paths, type and flags and loads display
 * labels from the resource bundle; createTreeStructure must then run before the path getters or
 * the updateTreeLeafs methods, since those read the nodes it creates. Each refresh clears a
 * branch's type nodes, runs CFilterOptionFiles over the directory, adds one leaf per returned
 * COptFileTemplate or a "none" leaf, and then fires change events. The labels are static, so every
 * instance shares whatever setupResources last loaded.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.system.ResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class COptFileTreeModel extends DefaultTreeModel {
    /**
     * Display labels: LATHESTR and MILLSTR get defaults in their declarations, the rest in the
     * static block, and setupResources may replace all eight; LIBRARY and CURRENT are prefixes
     * that get a path and ") *****" appended.
     */
    static String CURRENT;
    static String LASERSTR;
    static String LATHESTR = "Lathes";
    static String LIBRARY;
    static String MILLSTR = "Mills";
    static String NONE;
    static String PUNCHSTR;
    static String WIRESTR;
    private DefaultMutableTreeNode currentDirNode;
    private boolean isAll;
    private boolean isLaser;
    private boolean isLathe;
    private boolean isMill;
    private boolean isPunch;
    private boolean isWire;
    private String itsLibPath;
    /**
     * Passed to CFilterOptionFiles on every refresh; it stays 0 until setMaxMachineNbr is called,
     * and a later call only affects later refreshes.
     */
    private int itsMaxNbr;
    private int itsOFGVer;                      // the option file generator version
    private String itsPath;
    /**
     * Values 1 to 5 pick lathes, mills, wires, lasers and punches; another value enables no type
     * in createTreeStructure but falls to the punches node in getLastOptionFileTypePath.
     */
    private int itsType;
    private DefaultMutableTreeNode lasersLibNode;
    private DefaultMutableTreeNode lasersNode;
    private DefaultMutableTreeNode lathesLibNode;
    private DefaultMutableTreeNode lathesNode;
    private DefaultMutableTreeNode libraryNode;
    private DefaultMutableTreeNode millsLibNode;
    private DefaultMutableTreeNode millsNode;
    private DefaultMutableTreeNode punchesLibNode;
    private DefaultMutableTreeNode punchesNode;
    private DefaultMutableTreeNode rootNode;
    private DefaultMutableTreeNode wiresLibNode;
    private DefaultMutableTreeNode wiresNode;

    static {
        WIRESTR = "Wire EDMs";
        LASERSTR = "Lasers";
        PUNCHSTR = "Punches";
        NONE = "none";
        LIBRARY = "***** LIBRARY (";
        CURRENT = "***** CURRENT DIRECTORY (";
    }
    public COptFileTreeModel(DefaultMutableTreeNode theRoot, int theOFGVer, String thePath, String theLibPath, int theType, boolean theAll) {
        super(theRoot);
        // The type flags start false and are only set by createTreeStructure.
        isLathe = false;
        isMill = false;
        isWire = false;
        isLaser = false;
        isPunch = false;
        rootNode = theRoot;
        itsOFGVer = theOFGVer;
        itsPath = thePath;
        itsLibPath = theLibPath;
        itsType = theType;
        isAll = theAll;

        setupResources();
    }
    public void createTreeStructure(boolean isCurrent, boolean isLibrary) {
        // Counts branches added under the root, so the library branch lands at index 1 after a
        // current branch and at index 0 without one.
        int aVal = 0;
            // determine which option file types to display
        if (isAll) {
            isLathe = true;
            isMill = true;
            isWire = true;
            isLaser = true;
            isPunch = true;
        }
        else {
            // Example: isAll false and itsType 3 sets only isWire, so the other four type nodes
            // later get a "none" leaf.
            switch (itsType) {
                case 1:
                    isLathe = true;
                    break;
                case 2:
                    isMill = true;
                    break;
                case 3:
                    isWire = true;
                    break;
                case 4:
                    isLaser = true;
                    break;
                case 5:
                    isPunch = true;
                    break;
            }
        }

        // Branch and type nodes go in through insertNodeInto, which notifies listeners. The leaves
        // are inserted directly on the nodes; the update methods then report each type node's
        // children as changed.
        if (isCurrent) {
            // Starts with the bare path as its label; updateTreeNodesAndLeaves then replaces it
            // with the CURRENT prefix, the path and ") *****".
            currentDirNode = new DefaultMutableTreeNode(itsPath);
            insertNodeInto(currentDirNode, rootNode, aVal++);
            millsNode = new DefaultMutableTreeNode(MILLSTR);
            lathesNode = new DefaultMutableTreeNode(LATHESTR);
            wiresNode = new DefaultMutableTreeNode(WIRESTR);
            lasersNode = new DefaultMutableTreeNode(LASERSTR);
            punchesNode = new DefaultMutableTreeNode(PUNCHSTR);
            // All five type nodes are always added, in this fixed order, whichever types are
            // enabled.
            insertNodeInto(lathesNode, currentDirNode,0);
            insertNodeInto(millsNode, currentDirNode, 1);
            insertNodeInto(wiresNode, currentDirNode, 2);
            insertNodeInto(lasersNode, currentDirNode, 3);
            insertNodeInto(punchesNode, currentDirNode, 4);

            updateTreeNodesAndLeaves(itsPath);
        }
        if (isLibrary) {
            libraryNode = new DefaultMutableTreeNode(LIBRARY + itsLibPath + ") *****");
            insertNodeInto(libraryNode, rootNode, aVal++);
            millsLibNode = new DefaultMutableTreeNode(MILLSTR);
            lathesLibNode = new DefaultMutableTreeNode(LATHESTR);
            wiresLibNode = new DefaultMutableTreeNode(WIRESTR);
            lasersLibNode = new DefaultMutableTreeNode(LASERSTR);
            punchesLibNode = new DefaultMutableTreeNode(PUNCHSTR);
            insertNodeInto(lathesLibNode, libraryNode, 0);
            insertNodeInto(millsLibNode, libraryNode, 1);
            insertNodeInto(wiresLibNode, libraryNode, 2);
            insertNodeInto(lasersLibNode, libraryNode, 3);
            insertNodeInto(punchesLibNode, libraryNode, 4);

            updateTreeNodesAndLeaves_Lib(itsLibPath);
        }
    }
    /**
     * Relies on createTreeStructure having built the current-directory branch; otherwise
     * currentDirNode is still null.
     */
    public TreePath getCurrentDirectoryPath() {
        Object[] aPath = {rootNode, currentDirNode};

        return new TreePath(aPath);
    }
    public TreePath getLastOptionFileTypePath(boolean isInitial) {
        boolean isCur = true;
        Object[] aPath = new Object[3];

        aPath[0] = rootNode;
        // For generator version 2 the path points into the current branch only for the initial
        // display and into the library branch afterwards; any other version always uses the
        // current branch.
        if (itsOFGVer == 2) {    // for version 2 of OFG use the library path unless this is the initial display
            if (isInitial) {
                isCur = true;
            }
            else {
                isCur = false;
            }
        }
        if (isCur) {
            aPath[1] = currentDirNode;
            // Example: version 2, isInitial false, itsType 2 gives root, libraryNode,
            // millsLibNode.
            switch (itsType) {
                case 1:
                    aPath[2] = lathesNode;
                    break;
                case 2:
                    aPath[2] = millsNode;
                    break;
                case 3:
                    aPath[2] = wiresNode;
                    break;
                case 4:
                    aPath[2] = lasersNode;
                    break;
                default:
                    aPath[2] = punchesNode;
            }
        }
        else {
            aPath[1] = libraryNode;
            switch (itsType) {
                case 1:
                    aPath[2] = lathesLibNode;
                    break;
                case 2:
                    aPath[2] = millsLibNode;
                    break;
                case 3:
                    aPath[2] = wiresLibNode;
                    break;
                case 4:
                    aPath[2] = lasersLibNode;
                    break;
                default:
                    aPath[2] = punchesLibNode;
            }
        }

        return new TreePath(aPath);
    }
    public TreePath getLibraryPath() {
        Object[] aPath = {rootNode, libraryNode};

        return new TreePath(aPath);
    }
    public void setMaxMachineNbr(int theNbr) {
        itsMaxNbr = theNbr;
    }
    /**
     * Inserts without firing an event; the update methods report it through nodeStructureChanged
     * afterwards.
     */
    private void setNodeEmpty(DefaultMutableTreeNode theNode) {
        theNode.insert(new DefaultMutableTreeNode(NONE),0);   // add a node for display that tells user no files present
    }
    /**
     * All eight keys are read in one try block, so if getString throws part way the labels already
     * read stay replaced and the rest keep their earlier values; a null bundle leaves every label
     * as it was.
     */
    private void setupResources() {
        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                LATHESTR = aResources.getString("General.Lathes");
                MILLSTR =aResources.getString("General.Mills");
                WIRESTR = aResources.getString("General.Wires");
                LASERSTR = aResources.getString("General.Lasers");
                PUNCHSTR = aResources.getString("General.Punches");
                NONE = aResources.getString("General.None");
                LIBRARY = aResources.getString("General.Library");
                CURRENT = aResources.getString("General.Current");
            }
            catch (Exception e) {
            }
        }
    }
    /**
     * Public entry points for refreshing a branch; each needs that branch built by
     * createTreeStructure, as the update methods dereference its type nodes.
     */
    public void updateTreeLeafs(String thePath) {
        updateTreeNodesAndLeaves(thePath);
    }
    public void updateTreeLeafs_Lib(String thePath) {
        updateTreeNodesAndLeaves_Lib(thePath);
    }
    private void updateTreeNodesAndLeaves(String thePath) {
        // Builds the new label for the current-directory node from the refreshed path.
        StringBuffer aBuffer = new StringBuffer(CURRENT);
        aBuffer = aBuffer.append(thePath);
        aBuffer = aBuffer.append(") *****");

        int aSize;
        String aPath = aBuffer.toString();

        // Old leaves are removed first so the new ones can be inserted from index 0 and no stale
        // entries remain.
        lathesNode.removeAllChildren();
        millsNode.removeAllChildren();
        wiresNode.removeAllChildren();
        lasersNode.removeAllChildren();
        punchesNode.removeAllChildren();
        // filterOptionFiles must run before the getters below, which return the lists it filled;
        // their items are cast to COptFileTemplate when wrapped in leaves.
        CFilterOptionFiles aFilter = new CFilterOptionFiles(new File(thePath), itsMaxNbr, false);
        aFilter.filterOptionFiles(null, false);

        currentDirNode.setUserObject(aPath);

        ArrayList aList;

        // A disabled type and an enabled type with no files both get a single "none" leaf, so
        // every type node ends with at least one child.
        if (isLathe) {
            aList = aFilter.getLathes();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aSize; i++) {
                    // Inserting at index i keeps the filter's list order in the tree.
                    lathesNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(lathesNode);
            }
        }
        else {
            setNodeEmpty(lathesNode);
        }
        if (isMill) {
            aList = aFilter.getMills();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    millsNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(millsNode);
            }
        }
        else {
            setNodeEmpty(millsNode);
        }
        if (isWire) {
            aList = aFilter.getWires();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    wiresNode.insert(new DefaultMutableTreeNode((COptFileTemplate)aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(wiresNode);
            }
        }
        else {
            setNodeEmpty(wiresNode);
        }
        if (isLaser) {
            aList = aFilter.getLasers();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    lasersNode.insert(new DefaultMutableTreeNode((COptFileTemplate)aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(lasersNode);
            }
        }
        else {
            setNodeEmpty(lasersNode);
        }
        if (isPunch) {
            aList = aFilter.getPunches();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    punchesNode.insert(new DefaultMutableTreeNode((COptFileTemplate)aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(punchesNode);
            }
        }
        else {
            setNodeEmpty(punchesNode);
        }

        // The children were changed directly on the nodes, so listeners learn of them only here:
        // nodeChanged for the relabelled branch node and nodeStructureChanged for each type node.
        nodeChanged(currentDirNode);
        nodeStructureChanged(lathesNode);
        nodeStructureChanged(millsNode);
        nodeStructureChanged(wiresNode);
        nodeStructureChanged(lasersNode);
        nodeStructureChanged(punchesNode);
    }
    /**
     * Works like updateTreeNodesAndLeaves but leaves libraryNode's label alone; that label is set
     * once from itsLibPath in createTreeStructure, so refreshing from another path keeps the old
     * label.
     */
    private void updateTreeNodesAndLeaves_Lib(String thePath) {
        int aSize;

        lathesLibNode.removeAllChildren();
        millsLibNode.removeAllChildren();
        wiresLibNode.removeAllChildren();
        lasersLibNode.removeAllChildren();
        punchesLibNode.removeAllChildren();

        CFilterOptionFiles aFilter = new CFilterOptionFiles(new File(thePath), itsMaxNbr, false);
        // Same filter call as for the current directory, so the library branch shows the same file
        // types under the same itsMaxNbr.
        aFilter.filterOptionFiles(null, false);

        ArrayList aList;

        if (isLathe) {
            aList = aFilter.getLathes();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    lathesLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate)aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(lathesLibNode);
            }
        }
        else {
            setNodeEmpty(lathesLibNode);
        }
        if (isMill) {
            aList = aFilter.getMills();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    millsLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate)aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(millsLibNode);
            }
        }
        else {
            setNodeEmpty(millsLibNode);
        }
        if (isWire) {
            aList = aFilter.getWires();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    wiresLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate)aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(wiresLibNode);
            }
        }
        else {
            setNodeEmpty(wiresLibNode);
        }
        if (isLaser) {
            aList = aFilter.getLasers();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    lasersLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate)aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(lasersLibNode);
            }
        }
        else {
            setNodeEmpty(lasersLibNode);
        }
        if (isPunch) {
            aList = aFilter.getPunches();
            aSize = aList.size();
            if (aSize != 0) {
                for (int i = 0; i < aList.size(); i++) {
                    punchesLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate)aList.get(i)), i);
                }
            }
            else {
                setNodeEmpty(punchesLibNode);
            }
        }
        else {
            setNodeEmpty(punchesLibNode);
        }

        // Only the type nodes are reported, since the library branch node itself is not changed
        // here.
        nodeStructureChanged(lathesLibNode);
        nodeStructureChanged(millsLibNode);
        nodeStructureChanged(wiresLibNode);
        nodeStructureChanged(lasersLibNode);
        nodeStructureChanged(punchesLibNode);
    }
}
