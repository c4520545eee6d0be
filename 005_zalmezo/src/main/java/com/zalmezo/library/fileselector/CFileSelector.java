/*
 * Swing panel for choosing files: a directory widget on top, a list of the files in that directory
 * that pass the chosen extension filter, and a list of selected files. A directory callback or a
 * filter change runs filterTheFiles, which rebuilds and sorts itsFilesModel from the directory
 * listing. Add and Add All copy entries into itsSelectedModel up to itsMaxSelected, and Rmv
 * removes them. After each change, manageAddAndFilesList and manageRemoveAndSelectedList work out
 * the button states again. Add, Add All and Rmv hand the selected model to itsOwner, so setOwner
 * must be called before they are used.
 */
package com.zalmezo.library.fileselector;

import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.file_system.CFileSystemWidget;
import com.zalmezo.library.file_system.IFSWidgetOwner;
import com.zalmezo.library.file_utils.CDetermineFileType;
import com.zalmezo.library.sort.CGenericSort;
import com.zalmezo.library.sort.CGenericSort_ListModel;
import com.zalmezo.library.sort.CSort;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;

public class CFileSelector extends JPanel implements IFSWidgetOwner
{
	public static final int SINGLE = 1;
	public static final int MULTIPLE = 2;
	CButtonWidget addAllButton;
	CButtonWidget addButton;
	Border border1;
	BorderLayout borderLayout1;
	CFileSystemWidget directoryFS;
	CLabelWidget fileSystemLbl;
	CListWidget filesList;
	JScrollPane filesScrollPane;
	CLabelWidget fileslbl;
	CComboBoxWidget filtersCombo;
	CLabelWidget filtersLbl;
	CPanelWidget filtersPanel;
	FlowLayout flowLayout1;
	GridLayout gridLayout1;
	/**
	 * Whether Add All may be enabled; read by jbInit, manageAddAndFilesList and
	 * updateFileSelector.
	 */
	private boolean isAddAll = true;
	/**
	 * Whether updateFileSelector enables Rmv All; manageRemoveAndSelectedList does not consult it.
	 */
	private boolean isRemoveAll = true;
	/**
	 * Files in the current directory that pass the selected filter; filterTheFiles rebuilds and
	 * sorts it.
	 */
	private CGenericSort_ListModel itsFilesModel;
	/**
	 * Filter entries behind filtersCombo; setupFilterCombo seeds it with one empty-string entry.
	 */
	private DefaultComboBoxModel itsFilters;
	/**
	 * Parent for the duplicate message; if it is still null when needed, CAddButtonEH creates a
	 * JFrame and keeps it.
	 */
	private JFrame itsFrame;
	/**
	 * Once the selected count reaches it, both Add buttons are disabled and their loops stop
	 * adding.
	 */
	private int itsMaxSelected = 1000; // Set to a high number that should never be reached
	private IFileSelectorOwner itsOwner;
	/**
	 * Files chosen so far, in the order they were added; this model is what itsOwner receives.
	 */
	private DefaultListModel itsSelectedModel;
	CPanelWidget northPanel;
	CButtonWidget removeAllButton;
	CButtonWidget removeButton;
	/**
	 * Directory the four button images are loaded from, read once when the class is initialized.
	 */
	static String sIconPath = MySystem.sZalmezoIconPath;
	CLabelWidget selectedLbl;
	CListWidget selectedList;
	JScrollPane selectedScrollPane;
	CPanelWidget south1Panel;
	CPanelWidget south2Panel;
	CPanelWidget south3Panel;
	CPanelWidget southPanel;
	VerticalFlowLayout verticalFlowLayout1;
	VerticalFlowLayout verticalFlowLayout2;
	VerticalFlowLayout verticalFlowLayout4;

	public CFileSelector(boolean theAddAll, boolean theRemoveAll)
	{
		northPanel = new CPanelWidget();
		directoryFS = new CFileSystemWidget();
		filesScrollPane = new JScrollPane();
		filesList = new CListWidget();
		fileSystemLbl = new CLabelWidget();
		fileslbl = new CLabelWidget();
		addButton = new CButtonWidget();
		removeButton = new CButtonWidget();
		selectedScrollPane = new JScrollPane();
		selectedList = new CListWidget();
		selectedLbl = new CLabelWidget();
		southPanel = new CPanelWidget();
		south1Panel = new CPanelWidget();
		south2Panel = new CPanelWidget();
		south3Panel = new CPanelWidget();
		filtersPanel = new CPanelWidget();
		filtersLbl = new CLabelWidget();
		filtersCombo = new CComboBoxWidget();
		addAllButton = new CButtonWidget();
		removeAllButton = new CButtonWidget();
		verticalFlowLayout1 = new VerticalFlowLayout();
		verticalFlowLayout2 = new VerticalFlowLayout();
		verticalFlowLayout4 = new VerticalFlowLayout();
		flowLayout1 = new FlowLayout();
		borderLayout1 = new BorderLayout();
		gridLayout1 = new GridLayout();
		isAddAll = theAddAll;
		isRemoveAll = theRemoveAll;

		try
		{
			// A layout failure is only printed; initializePanel still runs, so the models and
			// listeners exist either way.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Creates the three models and registers the listeners; before this runs, itsFilters,
		// itsFilesModel and itsSelectedModel are null.
		initializePanel();
	}

	public void addFilter(String theFilter)
	{
		// Wrapped in a one-element array so that it goes through the sorting overload.
		String[] aFilters = new String[1];

		aFilters[0] = theFilter;
		addFiltersToList(aFilters);
	}

	public void addFilters(ArrayList theFilters)
	{
		addFiltersToList(theFilters);
	}

	public void addFilters(String[] theFilters)
	{
		addFiltersToList(theFilters);
	}

	/**
	 * Appends the filters in the given order without sorting, unlike the String[] overload; any
	 * element that is not a String makes the cast throw ClassCastException.
	 */
	private void addFiltersToList(ArrayList theFilters)
	{
		for(int i = 0; i < theFilters.size(); i++)
		{
			CFilterItem aItem = new CFilterItem((String) theFilters.get(i));

			itsFilters.addElement(aItem);
		}
		// Moves the selection back to the first entry; if that changes the selection, CFiltersEH
		// refilters the current directory. If the model is empty, index 0 is out of range and
		// JComboBox throws IllegalArgumentException.
		filtersCombo.setSelectedIndex(0);
	}

	private void addFiltersToList(String[] theFilters)
	{
		// Sorts only this batch, then puts it after the existing entries, so the seeded entry
		// stays at index 0.
		CGenericSort aFilters = new CGenericSort(new CSort());

		for(int i = 0; i < theFilters.length; i++)
		{
			CFilterItem aItem = new CFilterItem(theFilters[i]);

			aFilters.addElement(aItem);
		}
		aFilters.sort();
		for(int i = 0; i < aFilters.size(); i++)
		{
			itsFilters.addElement(aFilters.get(i));
		}
		filtersCombo.setSelectedIndex(0);
	}

	public void clearSelectedList()
	{
		itsSelectedModel.clear();
		manageRemoveAndSelectedList();
	}

	/**
	 * Compares each selected entry with equals; for CFileItem that means only the very same
	 * instance counts as a duplicate.
	 */
	private boolean doesFileExist(Object theFile)
	{
		for(int i = 0; i < itsSelectedModel.size(); i++)
		{
			if(theFile.equals(itsSelectedModel.get(i)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Only stores the flag; the buttons change on the next manageAddAndFilesList or
	 * updateFileSelector call.
	 */
	public void enableAddAllButton(boolean theVal)
	{
		isAddAll = theVal;
	}

	/**
	 * The flag can only change while it is true, so once it is false (from the constructor or from
	 * here) it stays false.
	 */
	public void enableRemoveAllButton(boolean theVal)
	{
		if(isRemoveAll)
		{
			isRemoveAll = theVal;
		}
	}

	/**
	 * Nothing changes when there are no filters, or when listFiles returns null because the path
	 * is not a directory or an I/O error occurred.
	 */
	private void filterTheFiles(File theDir)
	{
		File[] aFiles = theDir.listFiles();

		if(itsFilters.getSize() > 0)
		{
			if(aFiles != null)
			{
				itsFilesModel.clear(); // Remove all entries so that they can be re-sorted
				CDetermineFileType aComparator = new CDetermineFileType();
				CFilterItem aFilter = (CFilterItem) filtersCombo.getSelectedItem();

				// isFile skips directories; CDetermineFileType compares the file's extension with
				// the selected filter using EQUALS.
				for(int i = 0; i < aFiles.length; i++)
				{
					if(aFiles[i].isFile())
					{
						CFileItem aItem = new CFileItem(aFiles[i]);
						if(aComparator.compareExtensions(aItem.getExtension(), aFilter.getFilter(), CDetermineFileType.EQUALS))
						{
							itsFilesModel.addElement(aItem);
						}
					}
				}
				itsFilesModel.sort(); // Sort the files
				// Button states follow the new list: Add is enabled, and the first file
				// preselected, only if at least one file passed.
				manageAddAndFilesList();
				manageRemoveAndSelectedList();
				updateUI(); // Refresh the list
			}
		}
	}

	public CFileSystemWidget getFileSystemWidget()
	{
		return directoryFS;
	}

	private void initializePanel()
	{
		setupFilterCombo(); // Configure Filter ComboBox
		setupFilesList(); // Configure Files ListBox
		setupSelectedList(); // Configure Selected ListBox
		registerListeners(); // Register Listeners
		// Registered last, after the models exist, because notifyOwnwerOfUpdate(String) reaches
		// them through filterTheFiles.
		directoryFS.setOwner(this); // Inform Directory that I am the owner.
	}

	/**
	 * Lays out the directory widget in the north and, in the centre, three panels side by side:
	 * the files list, the four buttons in a 4 by 1 grid, and the selected list above the filter
	 * combo.
	 */
	private void jbInit() throws Exception
	{
		border1 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(1, Color.white, Color.white,
			new Color(134, 134, 134), new Color(93, 93, 93)), BorderFactory.createEmptyBorder(2, 2, 2, 2));
		this.setSize(new Dimension(497, 452));
		this.setLayout(borderLayout1);
		removeButton.setEnabled(false);
		filtersCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		gridLayout1.setColumns(1);
		gridLayout1.setHgap(5);
		gridLayout1.setRows(4);
		gridLayout1.setVgap(6);
		flowLayout1.setHgap(7);
		this.add(northPanel, BorderLayout.NORTH);
		northPanel.add(fileSystemLbl, null);
		northPanel.setLayout(verticalFlowLayout1);
		fileSystemLbl.setText("File System:");
		northPanel.add(directoryFS, null);
		this.add(southPanel, BorderLayout.CENTER);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setVgap(0);
		southPanel.setLayout(flowLayout1);
		southPanel.add(south1Panel, null);
		southPanel.add(south2Panel, null);
		southPanel.add(south3Panel, null);
		filesScrollPane.setPreferredSize(new Dimension(165, 160));
		south1Panel.setLayout(verticalFlowLayout2);
		verticalFlowLayout2.setVgap(8);
		fileslbl.setText("Files in Directory:");
		filesScrollPane.setBorder(border1);
		filesScrollPane.getViewport().add(filesList, null);
		south1Panel.add(fileslbl, null);
		south1Panel.add(filesScrollPane, null);
		south2Panel.setLayout(gridLayout1);
		south2Panel.setPreferredSize(new Dimension(98, 135));
		addButton.setMnemonic('A');
		addAllButton.setText("Add All");
		removeAllButton.setText("Rmv All");
		removeButton.setMnemonic('R');
		addButton.setText("Add");
		removeButton.setText("Rmv");
		addAllButton.setEnabled(isAddAll);
		removeAllButton.setEnabled(false);
		south2Panel.add(addButton, null);
		south2Panel.add(addAllButton,null);
		south2Panel.add(removeButton, null);
		south2Panel.add(removeAllButton,null);
		south3Panel.setLayout(verticalFlowLayout4);
		selectedLbl.setText("Selected Files:");
		selectedScrollPane.setBorder(border1);
		selectedScrollPane.getViewport().add(selectedList, null);
		selectedScrollPane.setPreferredSize(new Dimension(165, 100));
		south3Panel.add(selectedLbl, null);
		south3Panel.add(selectedScrollPane, null);
		south3Panel.add(filtersPanel, null);
		filtersPanel.setPreferredSize(new Dimension(165, 50));
		filtersPanel.add(filtersLbl, null);
		filtersPanel.add(filtersCombo, null);
		// With a null layout, the setBounds calls below place the widgets: the label at the top
		// and the combo 25 pixels below it.
		filtersPanel.setLayout(null);
		filtersLbl.setText("Filter By:");
		filtersLbl.setBounds(new Rectangle(0, 0, 75, 24));
		verticalFlowLayout4.setVgap(8);
		filtersCombo.setMaximumRowCount(10);
		filtersCombo.setBounds(new Rectangle(0, 25, 130, 25));

		// Icon stuff
		setupButtonIcons();
	}

	/**
	 * Example: with 12 files, isAddAll true, itsMaxSelected 3 and 3 files already selected, the
	 * first branch enables both Add buttons, and then the cap check disables both again.
	 */
	private void manageAddAndFilesList()
	{
		if(itsFilesModel.getSize() > 0)
		{
			// Preselecting index 0 lets Add, or a double click, act without a manual selection.
			filesList.setSelectedIndex(0);
			addButton.setEnabled(true);
			if(isAddAll)
			{
				addAllButton.setEnabled(true);
			}
		}
		else
		{
			addButton.setEnabled(false);
			addAllButton.setEnabled(false);
		}

		if(itsSelectedModel.getSize() >= itsMaxSelected)
		{
			addButton.setEnabled(false);
			addAllButton.setEnabled(false);
		}
	}

	private void manageRemoveAndSelectedList()
	{
		// Rmv All follows the list size here whatever isRemoveAll says; index 0 is preselected so
		// that Rmv has something to remove.
		if(itsSelectedModel.getSize() > 0)
		{
			selectedList.setSelectedIndex(0);
			removeButton.setEnabled(true);
			removeAllButton.setEnabled(true);
		}
		else
		{
			removeButton.setEnabled(false);
			removeAllButton.setEnabled(false);
		}
	}

	/**
	 * IFSWidgetOwner callback: treats the string as a directory path and rebuilds the files list
	 * for it.
	 */
	public void notifyOwnwerOfUpdate(String thePath)
	{
		filterTheFiles(new File(thePath));
	}

	private void registerListeners()
	{
		addButton.addActionListener(new CAddButtonEH());
		removeButton.addActionListener(new CRemoveButtonEH());
		addAllButton.addActionListener(new CAddAllButtonEH());
		removeAllButton.addActionListener(new CRemoveAllButtonEH());
		filesList.addMouseListener(new CFilesListEH(this));
		selectedList.addMouseListener(new CSelectedListEH(this));
		filtersCombo.addActionListener(new CFiltersEH());
	}

	public void removeFilters()
	{
		// Leaves the combo empty; filterTheFiles then does nothing until a filter is added again.
		itsFilters.removeAllElements();
	}

	public void setDefaultFilter(String theFilter)
	{
		// Selects the first entry whose filter string equals theFilter exactly; if nothing
		// matches, the current selection stays.
		String aStr;

		for(int i = 0; i < itsFilters.getSize(); i++)
		{
			aStr = ((CFilterItem) itsFilters.getElementAt(i)).getFilter();
			if(aStr.compareTo(theFilter) == 0)
			{
				filtersCombo.setSelectedIndex(i);
				break;
			}
		}
	}

	public void setFrame(JFrame theFrame)
	{
		itsFrame = theFrame;
	}

	public void setInitialDirectory(File theDir)
	{
		// Sets the widget's path and fills the files list directly, without waiting for the
		// callback.
		directoryFS.setInitialPath(theDir);
		filterTheFiles(theDir);
	}

	public void setMaxSelectedFiles(int theVal)
	{
		// Applies from the next add or state update on; files already selected beyond a lower cap
		// are kept.
		itsMaxSelected = theVal;
	}

	public void setOwner(IFileSelectorOwner theOwner)
	{
		itsOwner = theOwner;
	}

	public void setSingleSelection(boolean theVal)
	{
		// Affects only the files list; the selected list always allows multiple intervals.
		if(theVal)
		{
			filesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		else
		{
			filesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
	}

	private void setupButtonIcons()
	{
		// Add All and Rmv All first get the single-arrow images; the later setIcon calls replace
		// them with the all-arrow images.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AddArrowIcon24.png"));

		addButton.setIcon(aIcon);
		addAllButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "RemoveArrowIcon24.png"));
		removeButton.setIcon(aIcon);
		removeAllButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AddAllArrowIcon24.png"));
		addAllButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "RemoveAllArrowIcon24.png"));
		removeAllButton.setIcon(aIcon);
	}

	private void setupFilesList()
	{
		// A sorting model, so the sort call in filterTheFiles orders the entries with CSort.
		itsFilesModel = new CGenericSort_ListModel(new CSort());
		filesList.setModel(itsFilesModel);
		filesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		filesList.setSelectedIndex(0);
	}

	private void setupFilterCombo()
	{
		itsFilters = new DefaultComboBoxModel();
		// Shown as the All Files label; as index 0 it is the entry that addFiltersToList selects
		// again.
		itsFilters.addElement(new CFilterItem(""));
		filtersCombo.setModel(itsFilters);
	}

	private void setupSelectedList()
	{
		itsSelectedModel = new DefaultListModel();
		selectedList.setModel(itsSelectedModel);
		selectedList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	public void updateFileSelector()
	{
		// Applies the flags directly, so it can enable Add All or Rmv All whatever the list sizes
		// are.
		addAllButton.setEnabled(isAddAll);
		removeAllButton.setEnabled(isRemoveAll);
	}

	/**
	 * Unlike Add, does not check doesFileExist. itsOwner must be set beforehand, since it is
	 * dereferenced unconditionally.
	 */
	class CAddAllButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent theEvt)
		{
			// Example: with itsMaxSelected 5, 3 files selected and 10 files listed, the loop adds
			// files 0 and 1 and stops at 5.
			for(int i = 0; i < itsFilesModel.getSize() && itsSelectedModel.getSize() < itsMaxSelected; i++)
			{
				itsSelectedModel.addElement(itsFilesModel.get(i));
			}
			manageRemoveAndSelectedList();
			manageAddAndFilesList();
			// One notification for the whole batch, sent after the button states are updated.
			itsOwner.notifyOwnwerOfUpdate(itsSelectedModel);
		}
	}

	/**
	 * Each new file notifies the owner separately; a duplicate shows a message and the loop goes
	 * on with the rest, while fewer than itsMaxSelected files are selected.
	 */
	class CAddButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent theEvt)
		{
			// Returns the selected values in ascending index order; an empty selection adds
			// nothing and notifies no one.
			Object[] aList = filesList.getSelectedValues();

			for(int i = 0; i < aList.length && itsSelectedModel.getSize() < itsMaxSelected; i++)
			{
				Object aFile = aList[i];

				if(doesFileExist(aFile))
				{
					if(itsFrame == null)
					{
						// Created once and kept in itsFrame for later messages.
						itsFrame = new JFrame();
					}
					CMessageBox.informationalMessageOK(itsFrame, "This file has already been selected",
						"File Selection");
				}
				else
				{
					itsSelectedModel.addElement(aFile);
					manageAddAndFilesList(); // Manage the Files list
					manageRemoveAndSelectedList(); // Manage the Selected list
					itsOwner.notifyOwnwerOfUpdate(itsSelectedModel);
				}
			}
		}
	}

	class CFiltersEH implements ActionListener
	{
		public void actionPerformed(ActionEvent theEvt)
		{
			// Reads the widget's current path again, so changing the filter keeps the same
			// directory.
			filterTheFiles(new File(directoryFS.getPath()));
		}
	}

	/**
	 * Static, so the selector is passed in and its package-visible widgets are reached through it.
	 */
	static class CFilesListEH extends MouseAdapter
	{
		private final CFileSelector itsFileSelector;

		CFilesListEH(CFileSelector theFileSelector)
		{
			this.itsFileSelector = theFileSelector;
		}

		/** Invoked when the mouse has been clicked on a component. */
		public void mouseClicked(MouseEvent theEvt)
		{
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(itsFileSelector.filesList);

			// Only a click count of exactly 2 adds. doClick goes through the button model, so a
			// disabled Add (empty list or cap reached) ignores it.
			if(theEvt.getClickCount() == 2)
			{
				itsFileSelector.addButton.doClick(); // Add selected File(s) from the Filtered list
			}
		}
	}

	class CRemoveAllButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent theEvt)
		{
			// Clears the list without notifying itsOwner, the same as clearSelectedList.
			itsSelectedModel.clear();
			CFileSelector.this.manageRemoveAndSelectedList();
			CFileSelector.this.manageAddAndFilesList();
		}
	}

	class CRemoveButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent theEvt)
		{
			// JList gives the indices in ascending order. Example: removing 1 and then 3 in
			// forward order would shift the old index 3 to 2, and the wrong entry would be
			// removed.
			int[] aList = selectedList.getSelectedIndices();

			/* Must perform the for loop in reverse order. This way the indices will not shift (decrement)
			 * as entries are deleted from the list.
			 */
			for(int i = aList.length - 1; i > -1; i--)
			{
				itsSelectedModel.remove(aList[i]);
			}
			// Enables Add again if the cap no longer applies, then reports the shorter list.
			manageRemoveAndSelectedList();
			manageAddAndFilesList();
			itsOwner.notifyOwnwerOfUpdate(itsSelectedModel);
		}
	}

	static class CSelectedListEH extends MouseAdapter
	{
		private final CFileSelector itsFileSelector;

		CSelectedListEH(CFileSelector theFileSelector)
		{
			this.itsFileSelector = theFileSelector;
		}

		/** Invoked when the mouse has been clicked on a component. */
		public void mouseClicked(MouseEvent theEvt)
		{
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(itsFileSelector.selectedList);

			// Same double-click rule as the files list: when the selected list is empty, Rmv is
			// disabled and ignores doClick.
			if(theEvt.getClickCount() == 2)
			{
				itsFileSelector.removeButton.doClick(); // Remove selected File(s) from the Selected list
			}
		}
	}
}
