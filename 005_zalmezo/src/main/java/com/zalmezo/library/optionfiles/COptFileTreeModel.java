/*
 * Builds and refreshes a Swing tree model that lists option files by machine category. The root
 * can hold a current-directory node, a library node, or both, and each has five category children
 * (lathes, mills, wire EDMs, lasers, punches) in that fixed order. createTreeStructure must run
 * first: it picks the enabled categories, creates the nodes, and fills them through the update
 * methods, which ask CFilterOptionFiles for each category's list. The TreePath getters and the
 * public refresh methods all read node fields that stay null until createTreeStructure has created
 * them.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.system.ResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class COptFileTreeModel extends DefaultTreeModel
{
	/**
	 * The same root given to the superclass, so inserts under it through insertNodeInto reach the
	 * model's listeners.
	 */
	private DefaultMutableTreeNode rootNode;
	private DefaultMutableTreeNode currentDirNode;
	private DefaultMutableTreeNode millsNode;
	private DefaultMutableTreeNode lathesNode;
	private DefaultMutableTreeNode wiresNode;
	private DefaultMutableTreeNode lasersNode;
	private DefaultMutableTreeNode punchesNode;
	private DefaultMutableTreeNode libraryNode;
	private DefaultMutableTreeNode millsLibNode;
	private DefaultMutableTreeNode lathesLibNode;
	private DefaultMutableTreeNode wiresLibNode;
	private DefaultMutableTreeNode lasersLibNode;
	private DefaultMutableTreeNode punchesLibNode;
	/**
	 * The five category flags are only ever set to true, never cleared, so a second
	 * createTreeStructure call can enable more categories but not fewer.
	 */
	private boolean isLib = false;
	private boolean isLathe = false;
	private boolean isMill = false;
	private boolean isWire = false;
	private boolean isLaser = false;
	private boolean isPunch = false;
	private String itsPath;
	private String itsLibPath;
	/**
	 * Passed to every CFilterOptionFiles built by the update methods. It stays 0 unless
	 * setMaxMachineNbr is called before createTreeStructure or a refresh.
	 */
	private int itsMaxNbr;
	private int itsType;
	private boolean isAll;
	private int itsOFGVer;
	
	/**
	 * These labels are static, so they are shared by every instance, and each constructor call may
	 * overwrite them from the resource bundle.
	 */
	static String LATHESTR = "Lathes";
	static String MILLSTR = "Mills";
	static String WIRESTR = "Wire EDMs";
	static String LASERSTR = "Lasers";
	static String PUNCHSTR = "Punches";
	static String NONE = "none";
	static String LIBRARY = "***** LIBRARY (";
	static String CURRENT = "***** CURRENT DIRECTORY (";
	
	/**
	 * Stores the settings only; no child nodes exist until createTreeStructure is called.
	 */
	public COptFileTreeModel(DefaultMutableTreeNode theRoot, int theOFGVer, String thePath, String theLibPath, int theType, 
									boolean theAll, boolean theLib)
	{
		super(theRoot);
		rootNode = theRoot;
		itsOFGVer = theOFGVer;
		itsPath = thePath;
		itsLibPath = theLibPath;
		itsType = theType;
		isAll = theAll;
		isLib = theLib;
		setupResources();
	}
  
	/**
	 * The two arguments choose which top-level branches are built. Calling it twice adds a second
	 * set of branches rather than replacing the first.
	 */
	public void createTreeStructure(boolean isCurrent, boolean isLibrary)
	{
		// Gives the next free slot under the root, so the library node lands at index 0 when alone
		// and at index 1 after the current-directory node.
		int aVal = 0;
		
		// When isAll is false, only the category matching itsType (1 lathe through 5 punch) is
		// enabled. Any other type value enables none, so every category shows only the "none"
		// leaf.
		if (isAll)
		{
			isLathe = true;
			isMill = true;
			isWire = true;
			isLaser = true;
			isPunch = true;
		}
		else
		{
			switch (itsType)
			{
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
				default:
					break;
			}
		}
		
		if (isCurrent)
		{
			// create nodes
			currentDirNode = new DefaultMutableTreeNode(itsPath);
			insertNodeInto(currentDirNode, rootNode, aVal++);
			millsNode = new DefaultMutableTreeNode(MILLSTR);
			lathesNode = new DefaultMutableTreeNode(LATHESTR);
			wiresNode = new DefaultMutableTreeNode(WIRESTR);
			lasersNode = new DefaultMutableTreeNode(LASERSTR);
			punchesNode = new DefaultMutableTreeNode(PUNCHSTR);

			// Lathes come first even though mills are created first; the insert index alone fixes
			// the display order.
			insertNodeInto(lathesNode, currentDirNode, 0);
			insertNodeInto(millsNode, currentDirNode, 1);
			insertNodeInto(wiresNode, currentDirNode, 2);
			insertNodeInto(lasersNode, currentDirNode, 3);
			insertNodeInto(punchesNode, currentDirNode, 4);
			
			// Replaces the plain path label given above with the "CURRENT DIRECTORY (...)" form
			// and fills the categories.
			updateTreeNodesAndLeaves(itsPath);
		}
		
		if (isLibrary)
		{
			// Unlike the current node, this label is set only here, so a later updateTreeLeafs_Lib
			// with another path leaves the old path in the label.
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
	 * Returns a two-element path, root then the current-directory node. That node is null if
	 * createTreeStructure was not called with isCurrent true.
	 */
	public TreePath getCurrentDirectoryPath()
	{
		Object[] aPath = new Object[2];
		aPath[0] = rootNode;
		aPath[1] = currentDirNode;
		return new TreePath(aPath);
	}
	
	/**
	 * Picks a branch, then the category node for itsType. For example, with version 2 and
	 * isInitial false, the library branch is used, and type 3 gives root, libraryNode,
	 * wiresLibNode.
	 */
	public TreePath getLastOptionFileTypePath(boolean isInitial)
	{
		boolean isCur = true;
		Object[] aPath = new Object[3];
		aPath[0] = rootNode;
		
		// tricky: in version 2, initially load up current node but not after
		//				in other versions load up library node if isLib is set, else current node
		if (itsOFGVer == 2)
		{
			if (isInitial)
			{
				isCur = true;
			}
			else
				isCur = false;
		}
		else
		{
			if (isLib)
				isCur = false;
			else
				isCur = true;
		}

		if (isCur)
		{
			aPath[1] = currentDirNode;
			// Any type other than 1 to 4, including 0, falls to the punch node here and in the
			// library switch below.
			switch (itsType)
			{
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
				default:		// PUNCH
					aPath[2] = punchesNode;
					break;
			}	
		}
		else
		{
			aPath[1] = libraryNode;
			switch (itsType)
			{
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
				default:		// PUNCH
					aPath[2] = punchesLibNode;
					break;
			}	
		}
		return new TreePath(aPath);
	}	
	
	public TreePath getLibraryPath()
	{
		Object[] aPath = new Object[2];
		aPath[0] = rootNode;
		aPath[1] = libraryNode;
		return new TreePath(aPath);
	}	
	
	/**
	 * Takes effect only for trees built or refreshed after this call.
	 */
	public void setMaxMachineNbr(int theNbr)
	{
		itsMaxNbr = theNbr;
	}
	
	/**
	 * Inserts on the node directly, not through insertNodeInto, so no tree-model event fires. The
	 * same holds for the inserts and removeAllChildren calls in the update methods, which tell the
	 * listeners once at their end that each category node's children changed.
	 */
	private void setNodeEmpty(DefaultMutableTreeNode theNode)
	{
		theNode.insert(new DefaultMutableTreeNode(NONE), 0);
	}	

	/**
	 * Reads the bundle from ResourceManager, if one is available, and keeps the built-in English
	 * labels when it is null.
	 */
	private void setupResources()
	{
		ResourceBundle aResources = ResourceManager.getResources();
		
		if (aResources != null)
		{
			// The keys are read in order, and any exception is swallowed. If a key partway through
			// is missing, the labels before it are already replaced and the rest keep their
			// previous values.
			try
			{
				LATHESTR = aResources.getString("General.Lathes");
				MILLSTR = aResources.getString("General.Mills");
				WIRESTR = aResources.getString("General.Wires");
				LASERSTR = aResources.getString("General.Lasers");
				PUNCHSTR = aResources.getString("General.Punches");
				NONE = aResources.getString("General.None");
				LIBRARY = aResources.getString("General.Library");
				CURRENT = aResources.getString("General.Current");
			}
		    catch (Exception ex)
			{
			}
		}
	}
	
	/**
	 * Public entry point for refreshing the current-directory branch after the path changes.
	 */
	public void updateTreeLeafs(String thePath)
	{
		updateTreeNodesAndLeaves(thePath);
	}

	public void updateTreeLeafs_Lib(String thePath)
	{
		updateTreeNodesAndLeaves_Lib(thePath);
	}
	
	/**
	 * Rebuilds all five category nodes from scratch. Disabled categories and categories with no
	 * files each get a single "none" leaf, so no category node is ever left without children.
	 */
	private void updateTreeNodesAndLeaves(String thePath)
	{
		// For example, with the path "/opt" this gives CURRENT + "/opt" + ") *****", and the label
		// then keeps the ") *****" suffix.
		StringBuffer aBuffer = new StringBuffer(CURRENT);
		aBuffer = aBuffer.append(thePath);
		aBuffer = aBuffer.append(") *****");
		String aPath = aBuffer.toString();
		
		lathesNode.removeAllChildren();
		millsNode.removeAllChildren();
		wiresNode.removeAllChildren();
		lasersNode.removeAllChildren();
		punchesNode.removeAllChildren();
		
		// A fresh filter is made on each refresh and filtered once. The five lists read from it
		// below all come from that single pass.
		CFilterOptionFiles aFilter = new CFilterOptionFiles(new File(thePath), itsMaxNbr, false);
		aFilter.filterOptionFiles(null, false);
		currentDirNode.setUserObject(aPath);
		ArrayList aList;
		int aSize;
		
		if (isLathe)
		{
			aList = aFilter.getLathes();
			aSize = aList.size();
			// A list entry is used directly as the leaf's user object, in the order the filter
			// returns, at index i.
			if (aSize != 0)
			{
				for (int i = 0; i < aSize; i++)
					lathesNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);
			}
			else
				setNodeEmpty(lathesNode);
		}
		else
			setNodeEmpty(lathesNode);
			
		if (isMill)
		{
			aList = aFilter.getMills();
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					millsNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);
			}
			else
				setNodeEmpty(millsNode);
		}
		else
			setNodeEmpty(millsNode);
			
		if (isWire)
		{
			aList = aFilter.getWires();
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					wiresNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);
			}
			else
				setNodeEmpty(wiresNode);
		}
		else
			setNodeEmpty(wiresNode);
			
		if (isLaser)
		{
			aList = aFilter.getLasers();
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					lasersNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);		
			}
			else
				setNodeEmpty(lasersNode);			
		}
		else
			setNodeEmpty(lasersNode);
			
		if (isPunch)
		{
			aList = aFilter.getPunches();		
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					punchesNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);	
			}		
			else
				setNodeEmpty(punchesNode);
		}
		else
			setNodeEmpty(punchesNode);
		
		// nodeChanged is needed because the directory node's label changed. nodeStructureChanged
		// is needed because the children were altered directly, without model events.
		nodeChanged(currentDirNode);
		nodeStructureChanged(lathesNode);
		nodeStructureChanged(millsNode);
		nodeStructureChanged(wiresNode);
		nodeStructureChanged(lasersNode);
		nodeStructureChanged(punchesNode);
	}
	
	/**
	 * Mirrors the current-directory update for the library branch. It does not touch the library
	 * node's own label, so only nodeStructureChanged is sent for the categories.
	 */
	private void updateTreeNodesAndLeaves_Lib(String thePath)
	{
		lathesLibNode.removeAllChildren();
		millsLibNode.removeAllChildren();
		wiresLibNode.removeAllChildren();
		lasersLibNode.removeAllChildren();
		punchesLibNode.removeAllChildren();
		
		CFilterOptionFiles aFilter = new CFilterOptionFiles(new File(thePath), itsMaxNbr, false);
		aFilter.filterOptionFiles(null, false);
		ArrayList aList;
		int aSize;
		
		if (isLathe)
		{
			aList = aFilter.getLathes();
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					lathesLibNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);
			}
			else
				setNodeEmpty(lathesLibNode);
		}
		else
			setNodeEmpty(lathesLibNode);
			
		if (isMill)
		{
			aList = aFilter.getMills();
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					millsLibNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);
			}
			else
				setNodeEmpty(millsLibNode);
		}
		else
			setNodeEmpty(millsLibNode);
			
		if (isWire)
		{
			aList = aFilter.getWires();
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					wiresLibNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);
			}
			else
				setNodeEmpty(wiresLibNode);
		}
		else
			setNodeEmpty(wiresLibNode);
			
		if (isLaser)
		{
			aList = aFilter.getLasers();		
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					lasersLibNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);	
			}		
			else
				setNodeEmpty(lasersLibNode);			
		}
		else
			setNodeEmpty(lasersLibNode);
			
		if (isPunch)
		{
			aList = aFilter.getPunches();
			aSize = aList.size();
			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
					punchesLibNode.insert(new DefaultMutableTreeNode(aList.get(i)), i);	
			}		
			else
				setNodeEmpty(punchesLibNode);
		}
		else
			setNodeEmpty(punchesLibNode);
		
		// Without these notifications, views would still show the removed children, since the
		// direct insert and removal calls above send no events.
		nodeStructureChanged(lathesLibNode);
		nodeStructureChanged(millsLibNode);
		nodeStructureChanged(wiresLibNode);
		nodeStructureChanged(lasersLibNode);
		nodeStructureChanged(punchesLibNode);
	}
}
