/*
 * Lets the user pick one option-file template from a tree and reports the choice to an
 * ISelectOptionFileOwner. The constructor stores the settings, lays out the panels, then builds
 * the tree model from the stored version, directories, machine type and all-flag, and wires the
 * listeners. OK, or a double click in the tree, passes the selected node's template to the owner
 * and closes the dialog; Cancel passes null and closes. The tree allows a single selection, so the
 * last selected path component is the one chosen node.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTreeWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;

public class CSelectOptionFileDialog
	extends JDialog
{
	Border border1;
	BorderLayout borderLayout1 = new BorderLayout(7, 5);
	JScrollPane filesScrollPane = new JScrollPane();
	CPanelWidget buttonPnl = new CPanelWidget();
	CButtonWidget okButton = new CButtonWidget();
	CButtonWidget cancelButton = new CButtonWidget();
	FlowLayout flowLayout1 = new FlowLayout();

	/**
	 * Created only in setupFilesTree, so it is null until that runs; any listener on it must be
	 * added afterwards.
	 */
	private CTreeWidget itsFilesTree;
	CPanelWidget mainPnl = new CPanelWidget();
	private ISelectOptionFileOwner itsOwner;
	/**
	 * Built from the constructor arguments; it also supplies the path that is expanded when the
	 * tree first appears.
	 */
	private COptFileTreeModel treeModel;

	/**
	 * Passed unchanged to COptFileTreeModel along with the two directories, the type and the
	 * all-flag below.
	 */
	private int itsOFGVer;
	private String itsDirectory, itsLibDirectory;
	private int itsType;
	private boolean isAll;

	public CSelectOptionFileDialog(JFrame theFrame, int theOFG, String theDir, String theLibDir, int theMachType, boolean theAll, ISelectOptionFileOwner theOwner)
	{
		super(theFrame);
		itsOwner = theOwner;
		itsOFGVer = theOFG;
		itsDirectory = theDir;
		itsLibDirectory = theLibDir;
		itsType = theMachType;
		isAll = theAll;

		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Must run before the listeners below are added, because it creates itsFilesTree; adding
		// them first would throw a NullPointerException.
		setupFilesTree();
		okButton.addActionListener(new CokButtonEH());
		cancelButton.addActionListener(new CcancelButtonEH());
		// Two separate handler instances: one reacts to clicks, the other receives selection
		// events, whose handler does nothing.
		itsFilesTree.addMouseListener(new CFilesListEH(this));
		itsFilesTree.addTreeSelectionListener(new CFilesListEH(this));
	}

	/**
	 * Sets size, title, centring and layout: the tree area in the centre of a bordered main panel
	 * and the OK/Cancel row beneath it.
	 */
	private void jbInit() throws Exception
	{
		border1 = BorderFactory.createEmptyBorder(10,10,0,10);
		setSize(450, 500);
		CGeneralUtilities.centerDialog(this);
		setTitle("Select an Option File");
		mainPnl.setLayout(borderLayout1);
		filesScrollPane.setPreferredSize(new Dimension(260, 380));
		buttonPnl.setPreferredSize(new Dimension(300, 60));
		buttonPnl.setLayout(flowLayout1);
		okButton.setPreferredSize(new Dimension(90, 27));
		okButton.setText("OK");
		cancelButton.setPreferredSize(new Dimension(90, 27));
		cancelButton.setText("Cancel");
		flowLayout1.setHgap(10);
		flowLayout1.setVgap(10);
		mainPnl.setBorder(border1);
		getContentPane().add(mainPnl, BorderLayout.CENTER);
		mainPnl.add(filesScrollPane, BorderLayout.CENTER);
		filesScrollPane.getViewport().add(itsFilesTree, null);
		mainPnl.add(buttonPnl, BorderLayout.SOUTH);
		buttonPnl.add(okButton, null);
		buttonPnl.add(cancelButton, null);
	}

	private void setupFilesTree()
	{
		DefaultMutableTreeNode aRoot = new DefaultMutableTreeNode("Option Files");

		treeModel = new COptFileTreeModel(aRoot, itsOFGVer, itsDirectory,  itsLibDirectory, itsType, isAll, false);
		treeModel.createTreeStructure(true, false);
		itsFilesTree = new CTreeWidget(treeModel);
		// The shared ToolTipManager is global, so the 1000 ms initial delay applies to tooltips
		// across the application, not just this tree.
		ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();
		aTreeTTM.setInitialDelay(1000);
		CTreeCellRenderer aTreeRend = new CTreeCellRenderer();
		aTreeRend.setBackgndColorSel(Color.blue);
		aTreeRend.setForegndColorSel(Color.white);
		aTreeRend.setLeafIcon(MetalIconFactory.getTreeLeafIcon());
		aTreeRend.setOpenIcon(MetalIconFactory.getFileChooserNewFolderIcon());
		aTreeRend.setClosedIcon(MetalIconFactory.getFileChooserNewFolderIcon());
		itsFilesTree.setCellRenderer(aTreeRend);
		aTreeTTM.registerComponent(itsFilesTree);
		// Opens the branch the model reports as the last option-file type, so it is visible at
		// once.
		itsFilesTree.expandPath(treeModel.getLastOptionFileTypePath(true));

		// Single selection keeps getLastSelectedPathComponent in the OK handler pointing at
		// exactly one node.
		DefaultTreeSelectionModel aSelModel = new DefaultTreeSelectionModel();
		aSelModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
		itsFilesTree.setSelectionModel(aSelModel);

		// Puts the new tree into the scroll pane's viewport, then revalidates the panel so the
		// tree is laid out.
		filesScrollPane.getViewport().add(itsFilesTree);

		mainPnl.invalidate();
		mainPnl.validate();
		mainPnl.updateUI();
	}

	//***********************************************************************
	// EVENT HANDLERS
	//***********************************************************************
	public static class CFilesListEH
			extends MouseAdapter
			implements TreeSelectionListener
	{
		private final CSelectOptionFileDialog dialog;

		public CFilesListEH(CSelectOptionFileDialog theDialog)
		{
			this.dialog = theDialog;
		}

		/**
		 * On every click it calls MyMouse to remove its listener and re-add it for this tree; a
		 * double click then fires the OK button as if pressed, running CokButtonEH.
		 */
		public void mouseClicked(MouseEvent e)
		{
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(dialog.itsFilesTree);
			if (e.getClickCount() == 2)
			{
				dialog.okButton.doClick();
			}
		}

		public void valueChanged(TreeSelectionEvent e)
		{
		}
	}

	public class CokButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			COptFileTemplate aTemplate;
			try
			{
				// With no selection this throws a NullPointerException, and a node whose user
				// object is not a COptFileTemplate, such as the root label, throws a
				// ClassCastException; both land in the catch and return, leaving the dialog open.
				DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) itsFilesTree.getLastSelectedPathComponent();
				itsFilesTree.updateUI();
				aTemplate = (COptFileTemplate)aNode.getUserObject();
			} catch (Exception e2)
			{
				// No node selected
				return;
			}
			try
			{
				// If the owner throws, the trace is printed and the dialog stays open so the user
				// can choose again.
				itsOwner.onOptFileSelection(aTemplate);
			} catch (Exception e3)
			{
				e3.printStackTrace();
				return;
			}
			try
			{
				// Closing happens only after the owner has accepted the selection.
				setVisible(false);
				dispose();
			} catch (Exception e1)
			{
			}
		}
	}


	public class CcancelButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				// Null tells the owner the user cancelled, as ISelectOptionFileOwner documents; an
				// exception from the owner is swallowed and skips the close.
				itsOwner.onOptFileSelection(null);
				setVisible(false);
				dispose();
			} catch (Exception e1)
			{
			}
		}
	}
}
