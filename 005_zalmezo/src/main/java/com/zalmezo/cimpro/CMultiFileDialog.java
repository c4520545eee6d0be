package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.fileselector.CFileItem;
import com.zalmezo.library.fileselector.CFileSelector;
import com.zalmezo.library.fileselector.IFileSelectorOwner;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Lets the user pick files to process in one of two modes: a single existing que file, or a list
 * of apt/cl-type files that is written out as a new que file. Either way the chosen que file is
 * stored back into the CFileToProcess.
 */
public class CMultiFileDialog extends JDialog implements 
															IFileSelectorOwner
{

	CPanelWidget	centerPanel	= new CPanelWidget();

	CButtonWidget	okButton		= new CButtonWidget();

	CButtonWidget	cancelButton	= new CButtonWidget();

	CButtonWidget	helpButton		= new CButtonWidget();

	CLabelWidget	southBlankLbl	= new CLabelWidget();

	CFileSelector fileSelectorWidget = new CFileSelector(true, true);

	CButtonGroupWidget	filterGrp	= new CButtonGroupWidget();

	CRadioButtonWidget	queFileRadBut	= new CRadioButtonWidget();

	CRadioButtonWidget	aptRadBut		= new CRadioButtonWidget();

	CLabelWidget	queLbl			= new CLabelWidget();

	CTextFieldWidget	queTxtField	= new CTextFieldWidget();

	Border			border1;
	
	BorderLayout	borderLayout1	= new BorderLayout();

	GridLayout		gridLayout1		= new GridLayout();
	
	CPanelWidget	southPanel			= new CPanelWidget();
	
	private CCimProFrame	itsFrame;
	
	private int				itsDefIndex		= 0;

	private ArrayList		itsFilters;

	private DefaultListModel itsFilesList;

	private CFileToProcess	itsFTP;

	private String			itsDefaultFilter;

	static final String		QUE				= "que";

	/**
	 * Constructor for the Dialog.
	 * 
	 * @param CCimProFrame theFrame
	 *           The frame of the CimPro GUI
	 * @param CFileToProcess theFTP
	 *           The file that will be used in the processing
	 *           and which if multiple files are used, will be 
	 *           the que file 
	 * @param String theDefault
	 *           The filter, (file extenstion), that is to 
	 *           be initally displayed in the Dialog
	 *           Typically "que" is the inital filter, which 
	 *           causes other buttons etc, to be set appropatily
	 */
	
	public CMultiFileDialog(CCimProFrame theFrame, CFileToProcess theFTP,
		String theDefault)
	{
		super(theFrame);
		itsFrame = theFrame;
		itsFTP = theFTP;
		itsDefaultFilter = theDefault;

		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}

		//
		// Create the list of file filter for the
		// select-able list of files
		//
		createFilterList(theDefault);

		// This must run after createFilterList, because updateDialog reads itsFilters and
		// itsDefIndex.
		setupFileSelector();
		itsFrame.setDialogAsHelpOwner(this);

		// register the various event handlers
		okButton.addActionListener(new COkButtonEH());
		// Pressing Enter in the que name field acts as a click on OK.
		queTxtField.addKeyListener(new CEnterKeyEH());
		cancelButton.addActionListener(new CCancelButtonEH());
		helpButton.addActionListener(new CHelpButtonEH());
		// Switching the radio buttons resets the filter and clears any files already selected.
		filterGrp.addActionListener(new CFilterTypeEH());

	}

	/**
	 * Create the list of file types that can be displayed
	 * for this dialog
	 * 
	 * @param String theDefault
	 *           The default type that will be displayed by
	 *           the dialog
	 */

	private void createFilterList(
			String theDefault)
	{
		//
		// Create the list of file filter for the
		// select-able list of files
		//
		itsFilters = new ArrayList(23);
		// The empty entry sorts to the front of the list. Duplicates are kept, so theDefault may
		// appear twice, for example "apt".
		itsFilters.add("");
		itsFilters.add("acl");
		itsFilters.add("apt");
		itsFilters.add("asc");
		itsFilters.add("cl");
		itsFilters.add("cld");
		itsFilters.add("clp");
		itsFilters.add("cls");
		itsFilters.add("ncl");
		itsFilters.add("nci");
		// Adding the default here means indexOf below always finds it. theDefault must not be
		// null, because sorting compares the entries as strings.
		itsFilters.add(theDefault);
		//
		// Add the apt and post filter types known to the frame
		//
		ArrayList aApt = itsFrame.getAptFilters();
		ArrayList aPost = itsFrame.getPostFilters();
		for (int i = 0; i < aApt.size(); i++)
			itsFilters.add(aApt.get(i));

		for (int i = 0; i < aPost.size(); i++)
			itsFilters.add(aPost.get(i));

		//
		// Sort the list and find the default type
		// 
		Collections.sort(itsFilters);
		// The index is taken after sorting, because sorting reorders the entries.
		itsDefIndex = itsFilters.indexOf(theDefault);
	}

	
	/**
	 * Component initialization.
	 */
	private void jbInit()
			throws Exception
	{
		border1 = BorderFactory.createCompoundBorder(
		new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 255), new Color(134, 134, 134)),
			"File Type"), BorderFactory.createEmptyBorder(3, 5, 3, 5));
		setSize(490, 640);
		setTitle("Multi-File Processing");
		CGeneralUtilities.centerDialog(this);
		getContentPane().setLayout(borderLayout1);
		// With no layout manager, the children of centerPanel are placed by the setBounds calls
		// below.
		centerPanel.setLayout(null);
		fileSelectorWidget.setPreferredSize(new Dimension(450, 440));
		// OK stays disabled until the selector reports at least one selected file.
		okButton.setEnabled(false);
		this.getContentPane().add(southPanel,  BorderLayout.SOUTH);
		okButton.setText("OK");
		cancelButton.setText("Cancel");
		helpButton.setText("Help");
		Dimension aSouthDim = new Dimension(95, 25);
		okButton.setPreferredSize(aSouthDim);
		cancelButton.setPreferredSize(aSouthDim);
		helpButton.setPreferredSize(aSouthDim);
		southBlankLbl.setPreferredSize(new Dimension(120, 50));
		southPanel.add(southBlankLbl, null);
		southPanel.add(okButton, null);
		southPanel.add(cancelButton, null);
		southPanel.add(helpButton, null);
		filterGrp.setBorder(border1);
		filterGrp.setLayout(gridLayout1);
		gridLayout1.setRows(2);
		// This is only the initial state; updateDialog resets the radio buttons from the default
		// filter.
		queFileRadBut.setSelected(true);
		queFileRadBut.setText("Select by 'que' file");
		aptRadBut.setText("Select by 'apt' or 'cl' file");

		this.getContentPane().add(centerPanel, BorderLayout.CENTER);

		centerPanel.add(filterGrp, null);
		filterGrp.add(queFileRadBut, null);
		filterGrp.add(aptRadBut, null);
		centerPanel.add(queLbl, null);
		centerPanel.add(queTxtField, null);
		queLbl.setText("Name of \"que\" File:     ");
		queTxtField.setText("queFile");
		queLbl.setBounds(new Rectangle(275, 25, 215, 24));
		queTxtField.setBounds(new Rectangle(275, 55, 175, 25));
		filterGrp.setBounds(new Rectangle(15, 10, 200, 90));
		this.getContentPane().add(fileSelectorWidget, BorderLayout.NORTH);

		setupButtonIcons();
	}
	
	/**
	 * The file selector will notify this class when files are selected
	 * or removed from the selected list.
	 * 
	 * @param DefaultListModel theList
	 *           The current list of selected files
	 */

	public void notifyOwnwerOfUpdate(
			DefaultListModel theList)
	{

		// The model is kept so that setupQueFile can read the selection when OK is pressed.
		itsFilesList = theList;

		//
		// Check if there are any files in the list
		// and set the state of components
		//
		queTxtField.grabFocus();
		// OK is enabled only while at least one file is selected, so setupQueFile can read element
		// 0.
		if (itsFilesList.getSize() == 0)
		{
			okButton.setEnabled(false);

		}
		else
			okButton.setEnabled(true);

	}

	/**
	 * Support for setting the button icons.
	 */
	private void setupButtonIcons()
	{
		ImageIcon aIcon;
		aIcon = new ImageIcon(MySystem
			.concatenateFileSpecs(itsFrame.getIconPath(), "OkButtonIcon24.png"));
		okButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem
			.concatenateFileSpecs(itsFrame.getIconPath(), "CancelIcon16.png"));
		cancelButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem
			.concatenateFileSpecs(itsFrame.getIconPath(), "HelpButtonQuestion24.png"));
		helpButton.setIcon(aIcon);
	}

	/**
	 * Initial call from the constructor to set various values
	 */
	private void setupFileSelector()
	{
		// This dialog is notified when the selected list changes
		fileSelectorWidget.setOwner(this);
		fileSelectorWidget.setFrame(itsFrame);
		fileSelectorWidget.setInitialDirectory(new File(itsFTP.getDirectory()));

		updateDialog();
	}

	/**
	 * Set up the names for the que files or, if the user is
	 * working with apt files, create the que file based on the
	 * user input, and set the selected directory in the 
	 * CFileToProcess for future use
	 */
	
	private boolean setupQueFile()
	{

		String aQue;
		// A value of 0 means continue. It stays 0 when no prompt is shown.
		int aVal = 0;
		//
		// The que file path starts with the selector's current path
		StringBuffer aQueFile = new StringBuffer(fileSelectorWidget
			.getFileSystemWidget().getPath());

		File aFile;
		//
		// If the user is working with que files, then we use
		// the first file as the que file
		//
		if (itsDefaultFilter.compareTo("que") == 0)
		{
			// In que mode the one selected file is itself the que file, and nothing is written.
			aQueFile.append(itsFilesList.getElementAt(0).toString());
			aFile = new File(aQueFile.toString());
		}
		else
		{
			//
			// Get the name of the que file from the user
			// if, they have not specified anything use default
			aQue = queTxtField.getText();
			// An empty name falls back to the default, so "" becomes "queFile.que".
			if (aQue.compareTo("") == 0)
				aQue = "queFile";
			aQueFile.append(aQue);
			aQueFile.append(".que");
			// Existing files whose name starts with "queFile", for example "queFile2.que", are
			// overwritten without asking. Other existing names prompt the user first.
			aFile = new File(aQueFile.toString());
			//
			// If the defaiult name is used then overwrite the
			// previous que file. If the user has specifed the
			// name then prompt them before continuing
			if (aFile.exists() && (!aFile.getName().startsWith("queFile")))
				aVal = CMessageBox.questionMessageYes_No(itsFrame,
					"Que file alreay exists.  Do you with to continue?", "QUE File");

			// Any answer other than 0 returns false before writing, so the OK handler leaves the
			// dialog open.
			if (aVal != 0)
			{
				return false;
			}
			//
			// Finally create or overwrite the file
			//
			BufferedWriter aWriter = null;
			try
			{
				// FileWriter truncates an existing file. Each selected path is written on its own
				// line, in list order.
				aWriter = new BufferedWriter(new FileWriter(aFile));
				for (int i = 0; i < itsFilesList.getSize(); i++)
				{
					CFileItem aItem = (CFileItem)itsFilesList.get(i);
					aWriter.write(aItem.getPath());
					aWriter.newLine();
				}
				aWriter.close();
			}
			catch (IOException e)
			{
				// The que file could not be written, so the dialog stays open
				return false;
			}
			finally
			{
				if (aWriter != null)
				{
					try
					{
						aWriter.close();
					}
					catch (IOException e)
					{
					}
				}
			}

		}

		// 
		// Save the file back for the caller
		//
		itsFTP.updateFilePath(aFile, true);
		
		// Returning true lets the OK handler close the dialog.
		return true;

	}

	/**
	 * Set the state of the dialog based upon the file filter
	 * currently being displayed.
	 */
	private void updateDialog()
	{

		//
		// First clear any previous selection
		//
		fileSelectorWidget.clearSelectedList();
		if (itsDefaultFilter.compareTo("que") == 0)
		{
			//
			// Working with que files
			//
			queFileRadBut.setSelected(true);
			fileSelectorWidget.removeFilters();
			fileSelectorWidget.addFilter("que");
			// A que file is chosen alone, so selection is limited to one file and the add-all and
			// remove-all buttons are off.
			fileSelectorWidget.setMaxSelectedFiles(1);
			fileSelectorWidget.enableAddAllButton(false);
			fileSelectorWidget.enableRemoveAllButton(false);
			// The name field is cleared and disabled because the selected file already names the
			// que file.
			queTxtField.setText("");
			queLbl.setEnabled(false);
			queTxtField.setEnabled(false);
			fileSelectorWidget.setSingleSelection(true);

		}
		else
		{
			//
			// Working with apt/cl/cls etc files
			//
			aptRadBut.setSelected(true);
			fileSelectorWidget.removeFilters();
			fileSelectorWidget.addFilters(itsFilters);
			// In list mode up to 1000 files can be selected.
			fileSelectorWidget.setMaxSelectedFiles(1000);
			fileSelectorWidget.enableAddAllButton(true);
			fileSelectorWidget.enableRemoveAllButton(true);
			queTxtField.setText("queFile");
			queLbl.setEnabled(true);
			queTxtField.setEnabled(true);
			
			// A trailing "*" is removed once, so "apt*" becomes "apt" and is used directly as the
			// default. itsFilters still holds "apt*", and later calls take the else branch.
			if (itsDefaultFilter.endsWith("*"))
			{
				itsDefaultFilter = itsDefaultFilter.substring(0, itsDefaultFilter.length() - 1);
				fileSelectorWidget.setDefaultFilter(itsDefaultFilter);
			}
			else
				fileSelectorWidget.setDefaultFilter (QUE.equals(itsFilters.get(itsDefIndex)) ? itsDefaultFilter : (String)itsFilters.get(itsDefIndex));
			
			fileSelectorWidget.setSingleSelection(false);
		}

		// The selector is refreshed only after all of its settings are in place.
		fileSelectorWidget.updateFileSelector();
	}

	//
	// Action Listener Event Handlers
	//
	class CFilterTypeEH implements ActionListener
	{
		public void actionPerformed(
				ActionEvent e)
		{
			// "apt" carries no "*", so updateDialog takes the default from itsFilters at
			// itsDefIndex, or "apt" itself when that entry is the que filter.
			if (queFileRadBut.isSelected())
				itsDefaultFilter = QUE;
			else
				itsDefaultFilter = "apt";
			updateDialog();
		}
	}

	class CHelpButtonEH implements ActionListener
	{
		public void actionPerformed(
				ActionEvent e)
		{
			// Inside this listener, this refers to the listener object, not the dialog.
			itsFrame.addHelpForPanel(this,"Multi_File_Processing");
			itsFrame.begContextSensistiveDialog(this);		
			itsFrame.setupHelp("Multi_File_Processing");
			DoHelp aHelp = itsFrame.getHelp();
			aHelp.initiateContextSensitiveHelp(itsFrame); 
		}
	}

	class CCancelButtonEH implements ActionListener
	{
		public void actionPerformed(
				ActionEvent e)
		{
			try
			{
				setVisible (false);
				dispose();
			}
			catch (Exception ex)
			{
			}
		}
	}

	class COkButtonEH extends KeyAdapter implements ActionListener
	{
		public void actionPerformed(
				ActionEvent e)
		{
			// The frame is told the mode, 0 for que and 1 for list, even when setupQueFile
			// returned false and the dialog stays open.
			boolean isOK= setupQueFile();  // Create the que file
			
			// 
			// Let CIMPRO know whether it is working with que files or 
			// apt/cl etc files
			//
			if (queFileRadBut.isSelected())
				itsFrame.setMultiFileFilter(0);
			else
				itsFrame.setMultiFileFilter(1);
			// If all is okay exit
			if (isOK)
			{
				try
				{
					setVisible (false);
					dispose();
				}
				catch (Exception ex)
				{
				}
			}

		}

	}

	/**
	 * doClick fires no action while OK is disabled, so Enter does nothing until a file is
	 * selected.
	 */
	class CEnterKeyEH implements KeyListener
	{

		public void keyPressed(
				KeyEvent e)
		{
			// Check if the user hit the enter key
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
				okButton.doClick();
		}

		public void keyReleased(
				KeyEvent e)
		{
		}

		public void keyTyped(
				KeyEvent e)
		{
		}

	}

}
