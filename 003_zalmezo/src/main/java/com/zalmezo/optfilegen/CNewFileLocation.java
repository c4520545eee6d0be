package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.lib1.utils.CShowNoShowMsg2;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.file_system.CFileSystems;
import com.zalmezo.library.file_system.CFileSystemsData;
import com.zalmezo.library.file_system.CManageDirStructure;
import com.zalmezo.library.optionfiles.CFilterOptionFiles;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextInt;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wizard step that picks the directory and machine number for a new option file; the name is the
 * directory, a base name and a machine number, as in "uncx01.p" plus "03" giving "uncx01.p03".
 */
public class CNewFileLocation extends JDialog implements CDynaTextOwner {
	// App variables
	private String itsFileName;	// default option file name
	private int itsMachineNbr;	// machine number
	private int itsMaxMachineNbr;	// maximum machine number setting
	private int itsOptfileType;		// option file type/program type
	private String itsCurrentDir;	// current directory
	private String itsOptFile;		// name of new option file
	private ArrayList itsOptFileList;	// list of option files in current directory
	private int itsOFGVer;	// version of this program
	private Vector itsIconVector;
		
	protected static final int MIN = 0;
	protected static final String SOURCE = "UNC$SOURCE";
	private static String sIconPath;
	static {
		String aIconPath = MySystem.sZalmezoIconPath;
		sIconPath = aIconPath;
	}

	CLabelWidget machNbrLbl;
	CTextAreaWidget noteTxtArea;
	JScrollPane directoryScrollPane;
	// Parent of this dialog.
	private COptionFileGenFrame itsFrame;
	private CNewWizardController itsController;
	CLabelWidget iconLbl;
	CButtonWidget nextButton;
	CButtonWidget backButton;
	CDynaTextInt machNbrTxtField;

	private CFileSystems fileSystem;
	DefaultComboBoxModel drivesComboModel;
	private DefaultListModel itsDirListModel;
	JList directoryList;
	CTextFieldWidget directoryTxtField;
	CPanelWidget pathPanel;
	private DefaultListModel filesModel;
	/**
	 * When 0, a double-click in the directory list first shows the message, but only when
	 * itsOFGVer is 2.
	 */
	private int itsShow;
	CPanelWidget northPanel = new CPanelWidget();
	CPanelWidget westPanel = new CPanelWidget();
	CPanelWidget centerPanel;
	CPanelWidget eastPanel = new CPanelWidget();
	CPanelWidget southPanel;
	FlowLayout flowLayout1;
	GridLayout gridLayout1;
	BevelBorder bevelBorder1;
	BevelBorder bevelBorder2;
	CButtonWidget cancelButton;
	CButtonWidget helpButton;
	CLabelWidget southLbl;
	CLabelWidget spacerLbl;
	CLabelWidget directoryLbl;
	JScrollPane filesScrollPane;
	CListWidget filesList;
	CLabelWidget filesLbl;
	CTextFieldWidget optFileNameTxtField;
	CLabelWidget optFileNameLbl;
	CPanelWidget optionFilePanel;
	CPanelWidget machNbrPanel;
	CLabelWidget northLbl;
	VerticalFlowLayout verticalFlowLayout1;
	VerticalFlowLayout verticalFlowLayout2;
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	Border border6;
    /**Construct the dialog*/
    public CNewFileLocation(CNewWizardController theController) {
        super(theController.getFrame());
		this.southPanel = new CPanelWidget();
		this.centerPanel = new CPanelWidget();
		this.noteTxtArea = new CTextAreaWidget();
		this.machNbrPanel = new CPanelWidget();
		this.machNbrLbl = new CLabelWidget();
		this.machNbrTxtField = new CDynaTextInt();	  
		this.optionFilePanel = new CPanelWidget();
		this.optFileNameLbl = new CLabelWidget();
		this.optFileNameTxtField = new CTextFieldWidget();
		this.filesLbl = new CLabelWidget();
		this.filesScrollPane = new JScrollPane();
		this.filesList = new CListWidget();
 		this.pathPanel = new CPanelWidget();
		this.directoryLbl = new CLabelWidget();
		this.directoryTxtField = new CTextFieldWidget();
		this.directoryScrollPane = new JScrollPane();
		this.backButton = new CButtonWidget();
        this.nextButton = new CButtonWidget();
        this.cancelButton = new CButtonWidget();
        this.helpButton = new CButtonWidget();
		this.drivesComboModel = new DefaultComboBoxModel();
		this.directoryList = new JList();
		this.southLbl = new CLabelWidget();
		this.spacerLbl = new CLabelWidget();
		this.iconLbl = new CLabelWidget();
		this.northLbl = new CLabelWidget();
		this.bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
		this.bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
		this.gridLayout1 = new GridLayout(2, 1);
		this.flowLayout1 = new FlowLayout(FlowLayout.LEFT, 10, 5);
		this.verticalFlowLayout1 = new VerticalFlowLayout(VerticalFlowLayout.TOP, 8, 8, true, false);
		this.verticalFlowLayout2 = new VerticalFlowLayout(VerticalFlowLayout.TOP, 8, 8, true, true);
        itsController = theController;
        itsFrame = itsController.getFrame();
        itsOptfileType = itsController.getMachineType();
        // Set the default button for this dialog.
        JRootPane aRoot = this.getRootPane();
        // Enter anywhere in the dialog presses Next unless a component takes the key first.
        aRoot.setDefaultButton(nextButton);
        // Set the version number.
	 	itsOFGVer = itsController.getOFGVersion(); 

		itsFrame.setDialogAsHelpOwner(this);
        // Packs before jbInit has filled the panels, so the positioning below uses that packed
        // size and not the 700x440 set later in jbInit.
        pack();
        
        // Position the dialog relative to the frame.
		Point aPoint = itsFrame.getLocation();
		Dimension aDim = itsFrame.getSize();
		Dimension aSize = this.getSize();
		// Offsets by a quarter of the spare width and a fifth of the spare height; a 1000x800
		// frame and a 200x100 packed dialog give an offset of (200, 140).
		aPoint.translate((aDim.width-aSize.width)/4, 
			(aDim.height-aSize.height)/5);
		this.setLocation(aPoint);
		// A failure in jbInit is only printed, and construction carries on with whatever layout
		// was built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Get the icon image and apply it to the wizard icon label.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
		 	sIconPath, "WizardIcon48.png"));
		iconLbl.setIcon(aIcon);
		// Get the maximum machine number setting.
		itsMaxMachineNbr = itsFrame.getMaxMachineNbr();
		// Initialize the new option file name.
		initializeDialog();
		// Register the listeners to the buttons.
		registerListeners();
    }
    
    /**
	 * Initialize the dialog with a default directory, determine the highest
	 *  current option file number, and create the default option file name.
	 */
	private void initializeDialog() {
		// the default directory is the same as the current directory of the
		// the app frame.
		itsCurrentDir = itsFrame.getCurrentDir();
		// If NOT ending in a slash, add one.
		if (!itsCurrentDir.endsWith(System.getProperty("file.separator"))) {
			// The trailing separator is required because potentialOptFile appends the file name
			// directly to this path.
			itsCurrentDir = itsCurrentDir + System.getProperty("file.separator");
		}
   		File aDefaultFileObj = new File(itsCurrentDir);
   		// create the FileSystem object and get the list model of the current
   		// file object.
   	  	fileSystem = new CFileSystems();
   	  	itsDirListModel = fileSystem.getListModel(aDefaultFileObj);
   	  	// Get the icons to display in the file system lists.
   	  	itsIconVector = fileSystem.getIconVector();
		// Generate the file system list.
		directoryList = new CListWidget();
		// The ToolTipManager is shared, so this delay applies to tooltips across the whole
		// application.
		ToolTipManager aListTTM2 = ToolTipManager.sharedInstance();
		aListTTM2.setInitialDelay(1000);
		directoryList.setModel(itsDirListModel);
		CListCellRenderer aRend2 = new CListCellRenderer();
		// Set the list of icons on the renderer.
		aRend2.setIcons(itsIconVector);
		directoryList.setCellRenderer(aRend2); 
		directoryScrollPane.getViewport().add(directoryList);
		// Set the directory text field.
		directoryTxtField.setText(itsCurrentDir);
		directoryTxtField.setToolTipText(directoryTxtField.getText());
 		// Create the a filter for the option files.
 		CFilterOptionFiles aFilter = new CFilterOptionFiles(new File(itsCurrentDir), 
 			itsFrame.getMaxMachineNbr(), true);
		// Create the new model for the files list.
		filesModel = new DefaultListModel();
		filesList.setModel(filesModel);
		CListCellRenderer aRend = new CListCellRenderer();
		aRend.setForegndColor(Color.gray);
		filesList.setCellRenderer(aRend);
		ToolTipManager.sharedInstance().setInitialDelay(1000);
		ToolTipManager aListTTM1 = ToolTipManager.sharedInstance();
		aListTTM1.registerComponent(filesList);
		// depending on the machine type, get the lathe or mill list.
		switch (itsOptfileType) {

			// Type 1 selects lathe files; every other value is treated as a mill.
			case 1: //lathe option file
				aFilter.filterOptionFiles(null, false);
				itsOptFileList = aFilter.getLathes();
				// The machine number is appended after the ".p", as in "uncl01.p05".
				itsFileName = "uncl01.p";
				break;
			default: //mill option file
				aFilter.filterOptionFiles(null, false);
				itsOptFileList = aFilter.getMills();
				itsFileName = "uncx01.p";
				break;
		}
		// add the item to the list model.
		for (int i = 0; i < itsOptFileList.size(); i++) {
			filesModel.addElement(itsOptFileList.get(i));
		} 
		// Create potential new option file name.
		potentialOptFile();
		// Set the mouse listener for the directory list.
		directoryList.addMouseListener(new CDirEH(this));
		// Get whether the PTC Message has been shown before.
		itsShow = itsFrame.getShowPTCMessage();
		  aListTTM2.registerComponent(directoryList);  
	}

    private void jbInit() {
		// Set Control Characteristics
		nextButton.setHorizontalTextPosition(SwingConstants.LEADING);
		border1 = BorderFactory.createEmptyBorder(10,10,5,10);
		border2 = BorderFactory.createEmptyBorder(5,10,0,50);
		border3 = BorderFactory.createEmptyBorder();
		border4 = BorderFactory.createEmptyBorder();
		border5 = BorderFactory.createEmptyBorder(22,0,0,0);
		border6 = BorderFactory.createEmptyBorder(0,0,0,10);
		getContentPane().setLayout(new BorderLayout(0,0));
		setTitle("Define Option File Location");
		// Runs after pack(), so this size replaces the packed size.
		setSize(700,440);
		pathPanel.setLayout(verticalFlowLayout2);
		verticalFlowLayout2.setVerticalFill(true);
		verticalFlowLayout1.setVerticalFill(true);
		// Overrides the two rows passed to the constructor; the north panel holds only the machine
		// number row.
		gridLayout1.setRows(1);

		getContentPane().add("North", northPanel);
		getContentPane().add("West", westPanel);
		getContentPane().add("Center", centerPanel);
		getContentPane().add("South", southPanel);
		getContentPane().add("East", eastPanel);
		northPanel.setBorder(border4);
		northPanel.setLayout(gridLayout1); 
		machNbrPanel.setLayout(flowLayout1);
		machNbrLbl.setText("Machine Number (must be a number from 1 to 9999):  ");
		machNbrPanel.add(northLbl, null);
		northLbl.setPreferredSize(new Dimension(135,30));
		machNbrPanel.add(machNbrLbl);
		machNbrTxtField.setPreferredSize(new Dimension(70,25));
		machNbrPanel.add(machNbrTxtField);
		machNbrTxtField.setDoubleBuffered(true);
		northPanel.add(machNbrPanel, null);
		westPanel.setBorder(border5);
		westPanel.setPreferredSize(new Dimension(150,300));
		noteTxtArea.setOpaque(false);
		noteTxtArea.setText("Define the name of the new Option File.  The " +
			"definition is based on the path, general machine type, and " +
			"machine number.");
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setEditable(false);
		westPanel.add(iconLbl, null);
		westPanel.add(noteTxtArea, null);
		optionFilePanel.setLayout(verticalFlowLayout1);
		optionFilePanel.setPreferredSize(new Dimension(300,300));
		optFileNameLbl.setText("New Option File Name:");
		optFileNameTxtField.setDisabledTextColor(Color.black);

		optFileNameTxtField.setPreferredSize(new Dimension(240,25));
		optFileNameTxtField.setEditable(false);
		optFileNameTxtField.setEnabled(false);
		optFileNameTxtField.setOpaque(true);
		optFileNameTxtField.setForeground(Color.black);

		filesLbl.setText("Option Files in Current Directory:");
		filesScrollPane.setOpaque(true);
		filesScrollPane.setBorder(bevelBorder1);
		filesList.setForeground(Color.lightGray);
		filesScrollPane.getViewport().add(filesList);
		spacerLbl.setPreferredSize(new Dimension(100,8));
		optionFilePanel.add(optFileNameLbl);
		optionFilePanel.add(optFileNameTxtField);
		optionFilePanel.add(spacerLbl);
		optionFilePanel.add(filesLbl);
		optionFilePanel.add(filesScrollPane);
		centerPanel.add(optionFilePanel);
		eastPanel.setBorder(border6);
		pathPanel.setPreferredSize(new Dimension(225,300));
		directoryTxtField.setPreferredSize(new Dimension(225,25));
		eastPanel.add(pathPanel);
		directoryLbl.setText("Directories:");
		pathPanel.add(directoryLbl);
		pathPanel.add(directoryTxtField);
		directoryScrollPane.setBorder(bevelBorder1);
		pathPanel.add(directoryScrollPane);
		directoryScrollPane.getViewport().add(directoryList, null);
		Dimension aButtonSize = new Dimension(90,25);
		backButton.setText("Back");
		nextButton.setText("Next");
		nextButton.setMnemonic(KeyEvent.VK_N);
		cancelButton.setText("Cancel");
		cancelButton.setMnemonic(KeyEvent.VK_C);
		helpButton.setText("Help");
		helpButton.setMnemonic(KeyEvent.VK_H);
		backButton.setPreferredSize(aButtonSize);
		nextButton.setPreferredSize(aButtonSize);
		cancelButton.setPreferredSize(aButtonSize);
		helpButton.setPreferredSize(aButtonSize);
		southLbl.setPreferredSize(new Dimension(175,40));
		southPanel.add(southLbl, null);
		southPanel.add(backButton);
		southPanel.add(nextButton);
		southPanel.add(cancelButton);
		southPanel.add(helpButton);
		// Set the icons on the navigation buttons.
		setupButtonIcons();
		// Resource strings replace the English defaults above. One missing key skips every setting
		// after it, and those controls keep their defaults.
		ResourceBundle aResources = ResourceManager.getResources();
		try {
			noteTxtArea.setText(aResources.getString("CNewFileLocation.noteTxtArea"));
			optFileNameLbl.setText(aResources.getString("CNewFileLocation.optFileNameLbl"));
			filesLbl.setText(aResources.getString("CNewFileLocation.filesDirectoryLbl"));
			directoryLbl.setText(aResources.getString("CNewFileLocation.directoryLbl"));
			backButton.setText(aResources.getString("General.Back"));
			nextButton.setText(aResources.getString("General.Next"));
			cancelButton.setText(aResources.getString("General.Cancel"));
			helpButton.setText(aResources.getString("General.Help"));
		} catch (Exception e) {}
		// Makes this dialog receive onDynaTextChange calls from the machine number field.
		machNbrTxtField.setOwner(this);
    }

/*
	 * Get the notification of the change in the machNbrTxtField.  Set the 
	 * text for the optFileNameTxtField.  
	 */
	public void onDynaTextChange(CDynaText theDynaText, String theNewValue) {
		// An empty name is left as it is, and itsOptFile becomes empty.
		String aPath = optFileNameTxtField.getText();
		if (aPath.compareTo("") != 0) {
			// append the machine number to the path.
			int aLen = theNewValue.length();
			// Pads to an even digit count: "7" becomes "07" and "123" becomes "0123"; two and four
			// digits are kept.
			if (aLen == 1 || aLen == 3) {  // need a leading zero
				theNewValue = "0".concat(theNewValue);
			}
			int aIndex = aPath.lastIndexOf(".");
			// Keeps everything up to and including the character after the last dot, so
			// "...uncx01.p03" with "07" becomes "...uncx01.p07".
			aPath = aPath.substring(0, aIndex + 2);
			aPath = aPath.concat(theNewValue);
			optFileNameTxtField.setText(aPath);
		}
		// Next builds the template from the text field, not from this value.
		itsOptFile = aPath; // save for use when next button clicked.
	}
	// Determine which option file nbr is not being used and add that file nbr to 
	// the potential new option file name.
	private void potentialOptFile() {
		// Default to 1 if none in the list.
		String aOptFileNbr = "1";
		// Stays true when the list numbers run 1, 2, 3... with no gap, including when the list is
		// empty.
		boolean isMatch = true;
		String aPath = itsCurrentDir.concat(itsFileName);
		int aSize = itsOptFileList.size();
		for (int i = 0; i < aSize; i++) {
			int aNbr = ((COptFileTemplate)itsOptFileList.get(i)).getMachineNbr();
			// The scan treats the list as ordered by machine number from 1. The first index that
			// does not match is a free number: numbers 1, 2, 4 give 3, written "03".
			if ((i + 1) != aNbr) {
				aOptFileNbr = String.valueOf(i + 1);
				// append a leading 0 if a single didgit.
				if (aOptFileNbr.length() == 1){
					aOptFileNbr = "0".concat(aOptFileNbr);
				}
				aPath = aPath.concat(aOptFileNbr);
				isMatch = false;
				break;
			}
		}
		// If all the option files in the directory have contiguous numbers,
		//  continue the numbering from the highest nbr.
		if (isMatch) {
			// A contiguous list of three gives 4, named "04". The unpadded "4" goes to the number
			// field, while a gap found above gives the padded "03".
			aOptFileNbr = String.valueOf(aSize + 1);
			String aValZero;
			if (aOptFileNbr.length() == 1){
				aValZero = "0".concat(aOptFileNbr);
			} else {
				aValZero = aOptFileNbr;
			}
			aPath = aPath.concat(aValZero);
		}
		itsOptFile = aPath;
		optFileNameTxtField.setText(itsOptFile);
		optFileNameTxtField.setToolTipText(optFileNameTxtField.getText());	
		// set the min and max values for the machine nbr text field based on
		// the maximum number of machines supported.  Set the prompt for the
		// machNbrLbl to be in the range.
		machNbrTxtField.setMin(MIN);
		ResourceBundle aResources = ResourceManager.getResources();
		String aMaxNbr;
		// A setting of 4 allows numbers up to 9999, and any other value caps them at 99. The
		// constructor sets itsMaxMachineNbr before initializeDialog runs, so the right limit is
		// used here.
		if (itsMaxMachineNbr == 4) {
			aMaxNbr = "9999";
			machNbrTxtField.setMax(9999);
			try {
				machNbrLbl.setText(aResources.getString("CNewFileLocation.machNbrLbl2"));
			} catch (Exception e) {}
		} else {
			aMaxNbr = "99";
			machNbrTxtField.setMax(99);
			try {
				machNbrLbl.setText(aResources.getString("CNewFileLocation.machNbrLbl1"));
			} catch (Exception e) {}
		}
		// These bounds are compared as strings, not as numbers.
		if (aOptFileNbr.compareTo(String.valueOf(MIN)) < 0) {
			aOptFileNbr = String.valueOf(MIN);
		}
		if (aOptFileNbr.compareTo(aMaxNbr) > 0) {
			aOptFileNbr = aMaxNbr;
		}
		machNbrTxtField.setText(aOptFileNbr);
	}

// Register the action listeners to all of the buttons.
	private void registerListeners() {
    	SymWindow aSymWindow = new SymWindow(this);
    	this.addWindowListener(aSymWindow);
		filesList.addListSelectionListener(new CFilesDirectoryEH());
		backButton.addActionListener(new CBackButtonEH());
		nextButton.addActionListener(new CNextButtonEH());
		cancelButton.addActionListener(new CCancelButtonEH());
		helpButton.addActionListener(new CHelpButtonEH());
		CEnterKeyEH aEH = new CEnterKeyEH();
		noteTxtArea.addKeyListener(aEH);
		machNbrTxtField.addKeyListener(aEH);
	}

	/**
	 * Set the icons for the navigation buttons/
	 */
	private void setupButtonIcons() {
		// Add the incon for the Next button.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
		    itsFrame.getIconPath(), "AddArrowIcon24.png"));
		nextButton.setIcon(aIcon);
    	// Add the incon for the Cancel button.
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
	    	itsFrame.getIconPath(), "CancelIcon16.png"));   
		cancelButton.setIcon(aIcon);
		// Add the incon for the Help button.
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
	    	itsFrame.getIconPath(), "HelpButtonQuestion24.png"));   
		helpButton.setIcon(aIcon);
		// Add the incon for the Back button.
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
			itsFrame.getIconPath(), "RemoveArrowIcon24.png"));
		backButton.setIcon(aIcon);
	}
	/**
	 * Inner class to handle the closing of the dialog.
	 */
    static class SymWindow extends WindowAdapter {
    	private final CNewFileLocation dialog;
	    SymWindow(CNewFileLocation dialog) {
	        this.dialog = dialog;
	    }
	    /**
	     * Closing from the title bar acts like Cancel.
	     */
	    public void windowClosing(WindowEvent event) {
	        Object object = event.getSource();
	        if (object == dialog)
	            dialog.cancelButton.doClick();
	    }
	}
// Handle the Cancel button.
	public class CCancelButtonEH implements ActionListener { 
		public void actionPerformed(ActionEvent e) {
			// Any exception skips the remaining steps, including dispose.
			try {
				setVisible(false);	// hide this dialog
				itsFrame.unsetDialogAsHelpOwner();	// unset as help owner.
				itsFrame.endContextSensistiveDialog();
		   		dispose();
			} catch (Exception ex) {}
		}
	}
   	// Handle the Next button.
	public class CNextButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			boolean aMsgBox = false;
			itsFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// A number already used by a file in the list triggers the overwrite question.
			itsMachineNbr = CNumericUtils.textToInteger(machNbrTxtField.getText());
			for (int i = 0; i < itsOptFileList.size(); i++) {
				COptFileTemplate aItem = (COptFileTemplate)itsOptFileList.get(i);
				int aValue = aItem.getMachineNbr();
				if (aValue == itsMachineNbr) {
					aMsgBox = true;	// Show the message box.
					break;
				}
			}
			if (aMsgBox) {
 			// Ask whether to overwrite the existing file.
		 		try {
	  	 			Toolkit.getDefaultToolkit().beep();
  		     		ResourceBundle aResources = ResourceManager.getResources();
	  	  			String aMsg1 = "File exists.  Do you want to overwrite?";
	   				// With resources present, a missing key throws, the catch below swallows it,
	   				// and no question is shown.
	   				if (aResources != null) {
		   				aMsg1 = aResources.getString("CNewFileLocation.aMsg1");
	   				}
   					int reply = JOptionPane.showConfirmDialog(itsFrame,
		    			aMsg1, "Option File Generator", JOptionPane.YES_NO_OPTION,
		    			JOptionPane.QUESTION_MESSAGE);
	  				// On No, continueProcess is skipped and the dialog stays open so another
	  				// number can be chosen.
	  				if (reply == JOptionPane.YES_OPTION) {
	  			// Continue the new option file process.
						continueProcess();
					} else {
						itsFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}
				} catch (Exception ex) {}
			} else {
		// Continue the option file process.
				continueProcess();
			}
			// These run unless the reply was No; the wait cursor stays on until after the wizard has
			// moved forward.
			itsFrame.unsetDialogAsHelpOwner();	// unset as help owner.
			itsFrame.endContextSensistiveDialog();
			itsFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	   		dispose();
		}
	/*
	 * Continue the option file creation process.
	 */
		void continueProcess() {
			// The name comes from the read-only text field, which potentialOptFile and
			// onDynaTextChange keep up to date.
			COptFileTemplate aTemplate = new COptFileTemplate(optFileNameTxtField.getText(), "",
				"",	itsMachineNbr, itsMaxMachineNbr, itsOptfileType, false);
		    itsController.setOptFileTemplate(aTemplate);

		   	try { 
		  		// Hides the dialog before moveForward so the next step shows without it; it is
		  		// disposed afterwards.
		  		setVisible(false);	// hide this dialog
		  	} catch (Exception ex) {}
		  	itsController.moveForward();
		  	dispose();
		}
	}
	// Handle the Back button.
	public class CBackButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	   		try { 
	  			setVisible(false);	// hide this dialog
	  		} catch (Exception ex) {}
		  	itsController.moveBackward();
	  		dispose();
		}
	}
   
	// Handle a mouse down on the Help button.
	public class CHelpButtonEH implements ActionListener { 
		public void actionPerformed(ActionEvent e) {
    		itsFrame.addHelpForPanel(CNewFileLocation.this, "Creating_a_New_Option_File");
    	   	itsFrame.begContextSensistiveDialog(CNewFileLocation.this);
   	  		itsFrame.setupHelp("Creating_a_New_Option_File");
  	  		DoHelp aHelp = itsFrame.getHelp();
   			aHelp.initiateContextSensitiveHelp(itsFrame);
		}
	}
/*
	* Mouse Handler for mouses in the directory list.
	 */
	public static class CDirEH extends MouseAdapter {
		// Owning dialog.
		private final CNewFileLocation dialog;

		public CDirEH(CNewFileLocation dialog) {
			this.dialog = dialog;
		}

		/**
		 * Only double-clicks change directory. A version 2 program with itsShow at 0 first shows
		 * the message, and the directory changes only when the first returned value is 1.
		 */
		public void mouseClicked(MouseEvent e) {
			// Was it a double click?
			if (e.getClickCount() == 2) {
				// If version of program is 2, then display PTC message.
				if (dialog.itsOFGVer == 2) {
					/*
					 * Display message if necessary.
					 */
					if (dialog.itsShow == 0) {
						ResourceBundle aResources = ResourceManager.getResources();
						String aMsg = "You are attempting to change a post outside " +
								"the current post library. You may need to reset the post library path " +
								"for GPost execution within Pro/ENGINEER using the gpostpp_dir config.pro " +
								"option to see changes in the tap file.";
						if (aResources != null) {
							aMsg = aResources.getString("COptionFileGen.itsMsg106");
						}
						CShowNoShowMsg2 aMsgBox = new CShowNoShowMsg2(dialog.itsFrame, "Option File Generator");
						int[] aVal = aMsgBox.showMessage(aMsg);
						if (aVal[0] == 1) {
							// Update value
							dialog.itsShow = aVal[1];
							dialog.itsFrame.setShowPTCMessage(dialog.itsShow);
							processDoubleClick();
						}
					}
					else {
						// ptc message should not be displayed.
						processDoubleClick();
					}
				}
				else {
					// Other program versions.
					processDoubleClick();
				}
			}
		}
		private void processDoubleClick() {
			// With nothing selected this is null; the try below then swallows the failure, and the
			// current directory is only rescanned.
			CFileSystemsData selectedObj = (CFileSystemsData)dialog.directoryList.getSelectedValue();

			// Build the complete directory path.
			try {
				// Create a file object for the selected item.
				File aSelectedDir = selectedObj.getFile();
				// Add the selected item to the current directory.
				CManageDirStructure aManage = new CManageDirStructure();
				dialog.itsCurrentDir = aManage.updateDirectory(dialog.itsCurrentDir,
						aSelectedDir, dialog.itsDirListModel);
				// If NOT ending in a slash, add one.
				if (!dialog.itsCurrentDir.endsWith(System.getProperty("file.separator"))) {
					// Keeps the trailing separator rule from initializeDialog for the paths built
					// in potentialOptFile.
					dialog.itsCurrentDir = dialog.itsCurrentDir + System.getProperty("file.separator");
				}
				// Reset the cell renderer in the list.
				CListCellRenderer aRend = new CListCellRenderer();
				// Set the list of icons on the renderer.
				aRend.setIcons(aManage.getIconVector());
				// A new renderer is built from the icons of the updated directory listing.
				dialog.directoryList.setCellRenderer(aRend);
				// Ensure that first item in list shows.
				dialog.directoryList.ensureIndexIsVisible(0);
				// Set the directory text field.
				dialog.directoryTxtField.setText(dialog.itsCurrentDir);
				// Set the last option file dir field.
				dialog.itsFrame.setLastOptFileDir(dialog.itsCurrentDir);
    			// Set the current dir.
				dialog.itsFrame.setCurrentDir(dialog.itsCurrentDir);
			}
			catch (Exception ex) {
				// nothing to do.
			}
			// Create a filter for the option files.
			CFilterOptionFiles aFilter = new CFilterOptionFiles(new File(dialog.itsCurrentDir),
					dialog.itsFrame.getMaxMachineNbr(), true);
			// depending on the machine type, get the lathe list or mill list.
			aFilter.filterOptionFiles(null, false);
			switch (dialog.itsOptfileType) {
				case 1: //lathe option file
					dialog.itsOptFileList = aFilter.getLathes();
					break;
				default: //mill option file
					dialog.itsOptFileList = aFilter.getMills();
					break;
			}
			// Clearing the model clears the selection, which CFilesDirectoryEH ignores as a null
			// item.
			dialog.filesModel.removeAllElements();
			// add the item to the list model.
			for (int i = 0; i < dialog.itsOptFileList.size(); i++) {
				dialog.filesModel.addElement(dialog.itsOptFileList.get(i));
			}
			// Create potential new option file name.
			dialog.potentialOptFile();
        	/*
        	 * Update the dir EH with the listener in this instance.
        	 */
			MyMouse.removeMouseListener();
			// Moves the MyMouse listener to the directory list.
			MyMouse.addMouseListener(dialog.directoryList);
		}
	}
	/**
	 * Handle the change of the selection in the files list.
	 */
	class CFilesDirectoryEH implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			COptFileTemplate aItem = (COptFileTemplate)filesList.getSelectedValue();
			// The selection is cleared when the list is refilled.
			if (aItem == null) {
				return;
			}
			// Strips a single leading zero, so "05" becomes "5".
			String aStrNbr = aItem.getMachineNbr_Str();
			if (aStrNbr.startsWith("0")) {
				aStrNbr = aStrNbr.substring(1);
			}
	    	//Update the machine number text field.
			machNbrTxtField.setText(aStrNbr);
	        /*
	         * Update the dir EH with the listener in this instance.
	         */
			MyMouse.removeMouseListener();
			// Moves the MyMouse listener to the files list.
			MyMouse.addMouseListener(filesList);	
		}
	}   
   	// Handle the Enter key on the keyboard.
	public class CEnterKeyEH implements KeyListener {
		public void keyPressed(KeyEvent e) {
			// Key code 10 is KeyEvent.VK_ENTER; these fields forward Enter to Next.
			if (e.getKeyCode() == 10) {
				nextButton.doClick();
			}
		}
		public void keyReleased(KeyEvent e) {
		// do nothing.
		}

		public void keyTyped(KeyEvent e) {
		// do nothing.
		}
	}   
}
