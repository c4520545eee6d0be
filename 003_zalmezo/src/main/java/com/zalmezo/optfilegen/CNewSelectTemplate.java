/*
 * Shows one step of a wizard in which the user picks an existing option file to use as the
 * template for a new one. The constructor builds the layout and fills two lists with option files
 * that match the controller's machine type, one list from the current directory and one from the
 * library directory. It also fills a subdirectory list for browsing. Clicking an entry in either
 * template list records its path and description and enables Next, and a double-click goes
 * straight on. Next hands the chosen path and description to the controller and moves forward,
 * while Back, Cancel and closing the window return control to the controller and dispose the
 * dialog.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.file_system.CFileSystems;
import com.zalmezo.library.file_system.CFileSystemsData;
import com.zalmezo.library.file_system.CManageDirStructure;
import com.zalmezo.library.optionfiles.CFilterOptionFiles;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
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
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;

// ****************************************************************************
//    Class: CNewSelectTemplate
//    Package: com.zalmezo.optfilegen
//    Description: This class gets the Template from which a new Option File will
//           be based. A list of templates in the directory and in the CamLib
//           directory are provided for selection.
//-----------------------------------------------------------------------------------
public class CNewSelectTemplate extends JDialog {
	CButtonWidget backButton;

	Border border1;

	Border border2;

	Border border3;
	Border border4;
	CButtonWidget cancelButton;

	CLabelWidget center2Lbl;

	CLabelWidget centerLbl;

	CPanelWidget centerPanel;

	CLabelWidget directoryLbl;

	CListWidget directoryList;

	JScrollPane directoryScrollPane;
	CTextFieldWidget directoryTxtField;

	CPanelWidget eastPanel = new CPanelWidget();

	private CFileSystems fileSystem;

	CLabelWidget filesDirectoryLbl;

	CListWidget filesList;

	private DefaultListModel filesModel;

	JScrollPane filesScrollPane;

	FlowLayout flowLayout1;

	CButtonWidget helpButton;

	CLabelWidget iconLbl;

	/**
	 * Passed as the second argument of every filterOptionFiles call, so both template lists and
	 * each directory reload are filtered the same way.
	 */
	private boolean isBP;

	private CNewWizardController itsController;

	/**
	 * Starts as the controller's directory and is replaced by the result of updateDirectory after
	 * each successful directory double-click. The first template list is always loaded from this
	 * value.
	 */
	private String itsDefaultDir;

	/**
	 * Set together with itsTemplateName by a click in either template list and read only by the
	 * Next handler. Next stays disabled until such a click, so it never passes these values while
	 * they are still unset.
	 */
	private String itsDescription;

	private DefaultListModel itsDirListModel;

	private COptionFileGenFrame itsFrame;

	private Vector itsIconVector;

	private String itsLibDir;

	/**
	 * Holds the last filter result only long enough for its entries to be copied into a list
	 * model. Each model keeps its own copies, so reassigning or clearing this list afterwards does
	 * not change what is displayed.
	 */
	private ArrayList itsOptFileList;
	private CListCellRenderer itsRenderer;

	private String itsTemplateName;

	CListWidget libList;

	CLabelWidget libListLbl;

	/**
	 * Filled once in initializeDialog and never reloaded, so changing directory leaves the library
	 * list as it was.
	 */
	private DefaultListModel libListModel;

	JScrollPane libraryScrollPane;

	CButtonWidget nextButton;

	CTextAreaWidget noteTxtArea = new CTextAreaWidget();

	CLabelWidget optFileNameLbl;

	CTextFieldWidget optFileNameTxtField;

	/**
	 * Used only for the wizard icon, while the button icons are loaded from the frame's icon path.
	 */
	private static String sIconPath = MySystem.sZalmezoIconPath;

	CLabelWidget southLbl;

	CPanelWidget southPanel;
	VerticalFlowLayout verticalFlowLayout1;

	VerticalFlowLayout verticalFlowLayout2;
	VerticalFlowLayout verticalFlowLayout3;

	CPanelWidget westPanel = new CPanelWidget();
	/**
	 * The order matters. Every widget is created before jbInit lays it out, pack runs before
	 * jbInit reads the dialog size, and listeners are registered last, once the list models exist.
	 */
	public CNewSelectTemplate(CNewWizardController theController, boolean theBP) {
		super(theController.getFrame());
		optFileNameLbl = new CLabelWidget();
		optFileNameTxtField = new CTextFieldWidget();
		filesDirectoryLbl = new CLabelWidget();
		filesScrollPane = new JScrollPane();
		filesList = new CListWidget();
		libListLbl = new CLabelWidget();
		libraryScrollPane = new JScrollPane();
		libList = new CListWidget();
		centerPanel = new CPanelWidget();
		directoryLbl = new CLabelWidget();
		directoryTxtField = new CTextFieldWidget();
		directoryScrollPane = new JScrollPane();
		directoryList = new CListWidget();
		southPanel = new CPanelWidget();
		backButton = new CButtonWidget();
		nextButton = new CButtonWidget();
		cancelButton = new CButtonWidget();
		helpButton = new CButtonWidget();
		southLbl = new CLabelWidget();
		centerLbl = new CLabelWidget();
		center2Lbl = new CLabelWidget();
		iconLbl = new CLabelWidget();
		verticalFlowLayout1 = new VerticalFlowLayout();
		verticalFlowLayout2 = new VerticalFlowLayout();
		verticalFlowLayout3 = new VerticalFlowLayout();
		flowLayout1 = new FlowLayout();
		itsController = theController;
		itsFrame = theController.getFrame();
		// With Next as the default button, Enter anywhere in the dialog activates it, but only
		// once it has been enabled.
		getRootPane().setDefaultButton(nextButton);
		// The help ownership set here is released by the Cancel handler and by closing the window.
		itsFrame.setDialogAsHelpOwner(this);
		isBP = theBP;
		// jbInit reads getSize() to position the dialog, so the size used there is the packed size
		// from before setSize(720, 460) is applied.
		pack();
		jbInit();
		initializeDialog();

		// Load the wizard icon.
		ImageIcon aIcon =
			new ImageIcon(
				MySystem.concatenateFileSpecs(
					sIconPath,
				"WizardIcon48.png"));
		iconLbl.setIcon(aIcon);
		// Register the listeners for the mouse.
		registerListeners();
	}

	/**
	 * Builds the list models, fills the current-directory and library template lists for the
	 * controller's machine type, and loads the subdirectory list with its icons.
	 */
	private void initializeDialog() {
		filesModel = new DefaultListModel();
		filesList.setModel(filesModel);
		
		libListModel = new DefaultListModel();
		libList.setModel(libListModel);
		
		itsIconVector = new Vector();

		// Update the list on the right.
		File aDefaultFileObj = new File(itsController.getDirectory());
		// Put the described directory into a FileSystems structure.
		fileSystem = new CFileSystems();

		// Initialize the ToolTip for the list.
		ToolTipManager aListTTM1 = ToolTipManager.sharedInstance();
		// The delay is set on the shared manager, so it applies to every tooltip in the
		// application and not only to this list.
		aListTTM1.setInitialDelay(1000);
		// Show the text of the template lists in gray.
		CListCellRenderer aRend = new CListCellRenderer();
		// The same gray renderer instance draws both template lists.
		aRend.setForegndColor(Color.gray);
		filesList.setCellRenderer(aRend);
		libList.setCellRenderer(aRend);

		aListTTM1.registerComponent(filesList);

		// Set up the lists with the default directory and boilerplates.
		itsDefaultDir = itsController.getDirectory();
		itsLibDir = itsFrame.getLibraryDirectory();
		// Scans the current directory for option files, limited by the frame's maximum machine
		// number.
		CFilterOptionFiles aFilter =
			new CFilterOptionFiles(
				new File(itsDefaultDir),
				itsFrame.getMaxMachineNbr(),
				false);

		aFilter.filterOptionFiles(null, isBP);
		// Machine type 1 selects lathes, 3 wires, 4 lasers and 5 punches. Any other value falls to
		// mills, for example a type of 2 loads getMills().
		int aType = itsController.getMachineType();
		switch (aType) {
			case 1 :
				itsOptFileList = aFilter.getLathes();
				break;
			case 3 :
				itsOptFileList = aFilter.getWires();
				break;
			case 4 :
				itsOptFileList = aFilter.getLasers();
				break;
			case 5 :
				itsOptFileList = aFilter.getPunches();
				break;
			default : // Assume mills for all others.
				itsOptFileList = aFilter.getMills();
		}
		// Copies each matching template into the model, so the list shows the entries in the order
		// the filter returned them.
		for (int i = 0; i < itsOptFileList.size(); i++)
			filesModel.addElement(itsOptFileList.get(i));
		
		// Now do the same for the Camlib list.
		aFilter = 	new CFilterOptionFiles(new File(itsLibDir), itsFrame.getMaxMachineNbr(), false);
		aFilter.filterOptionFiles(null, isBP);
		// The current-directory entries have already been copied into filesModel, so clearing this
		// list does not remove them from the display.
		itsOptFileList.clear();
		switch (aType) {
			case 1 :
				itsOptFileList = aFilter.getLathes();
				break;
			case 3 :
				itsOptFileList = aFilter.getWires();
				break;
			case 4 :
				itsOptFileList = aFilter.getLasers();
				break;
			case 5 :
				itsOptFileList = aFilter.getPunches();
				break;
			default : // Assume mills for all others.
				itsOptFileList = aFilter.getMills();
		}
		for (int i = 0; i < itsOptFileList.size(); i++)
			libListModel.addElement(itsOptFileList.get(i));

		// Get the subdirectories for the default directory.
		itsDirListModel = fileSystem.getListModel(aDefaultFileObj);
		itsIconVector = fileSystem.getIconVector();
		directoryList.setModel(itsDirListModel);
		itsRenderer = new CListCellRenderer();
		itsRenderer.setIcons(itsIconVector);
		directoryList.setCellRenderer(itsRenderer);

		// Load the Text field with the default directory.
		directoryTxtField.setText(itsDefaultDir);
		// The tooltip repeats the field's text, so a long path can be read even when the 145-pixel
		// field cuts it off.
		directoryTxtField.setToolTipText(directoryTxtField.getText());
		// Registered here rather than in registerListeners, after directoryList has its model.
		directoryList.addMouseListener(new CDirListEH(this));
	}
	/**
	 * Lays out the west (icon and note), center (chosen file and both template lists), east
	 * (directory browser) and south (buttons) panels, then replaces the English texts with
	 * localized ones where they are available.
	 */
	private void jbInit() {
		// Put the Next button's text before its icon.
		nextButton.setHorizontalTextPosition(SwingConstants.LEADING);

		Point aPoint = itsFrame.getLocation();
		Dimension aDim = itsFrame.getSize();
		Dimension aSize = this.getSize();

		border1 = BorderFactory.createEmptyBorder(5, 10, 5, 10);
		border2 = BorderFactory.createEmptyBorder(20, 0, 0, 10);
		border3 = BorderFactory.createEmptyBorder(20, 0, 0, 10);
		border4 = BorderFactory.createEmptyBorder(20, 0, 0, 0);
		// Offsets the dialog from the frame's corner by a quarter of the spare width and a sixth
		// of the spare height, using integer division. For example, a 1200x900 frame and a 200x100
		// packed dialog give an offset of (250, 133).
		aPoint.translate(
			(aDim.width - aSize.width) / 4,
			(aDim.height - aSize.height) / 6);
		setLocation(aPoint);
		getContentPane().setLayout(new BorderLayout(0, 0));
		// The location was computed before this call, so the dialog is placed from its packed size
		// rather than from 720x460.
		setSize(720, 460);
		setTitle("Select Option File Template");
		verticalFlowLayout2.setVgap(8);
		flowLayout1.setAlignment(FlowLayout.LEFT);

		getContentPane().add(eastPanel, "East");

		getContentPane().add(centerPanel, "Center");
		getContentPane().add(southPanel, "South");
		getContentPane().add(westPanel, "West");
		westPanel.setPreferredSize(new Dimension(155, 275));
		westPanel.setBorder(border4);
		noteTxtArea.setBorder(border1);
		noteTxtArea.setText(
			"Select an Option File to use as a template.  You can choose a file from a specified directory or the Camlib directory.");
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setEditable(false);
		noteTxtArea.setOpaque(false);
		westPanel.add(iconLbl, null);
		westPanel.add("Center", noteTxtArea);
		eastPanel.setLayout(verticalFlowLayout3);
		eastPanel.setBorder(border2);
		eastPanel.setPreferredSize(new Dimension(200, 250));
		directoryLbl.setText("Directories:");
		directoryTxtField.setPreferredSize(new Dimension(145, 25));
		directoryScrollPane.setOpaque(true);
		directoryScrollPane.getViewport().add(directoryList);
		directoryScrollPane.setPreferredSize(new Dimension(145, 200));
		eastPanel.add(directoryLbl);
		eastPanel.add(directoryTxtField);
		eastPanel.add(directoryScrollPane);
		centerPanel.setBorder(border3);
		centerPanel.setLayout(verticalFlowLayout1);
		optFileNameLbl.setText("Option File to be used as Template:");
		centerPanel.add(optFileNameLbl);
		optFileNameTxtField.setEditable(false);
		optFileNameTxtField.setPreferredSize(new Dimension(130, 25));
		Dimension aScrollDim = new Dimension(240, 112);
		filesScrollPane.setPreferredSize(aScrollDim);
		libraryScrollPane.setPreferredSize(aScrollDim);
		centerPanel.add(optFileNameTxtField);
		Dimension aLblDim = new Dimension(100, 5);
		centerLbl.setPreferredSize(aLblDim);
		center2Lbl.setPreferredSize(aLblDim);
		centerPanel.add(centerLbl, null);
		optFileNameTxtField.setForeground(Color.black);
		filesDirectoryLbl.setText("Default Option Files in Current Directory:");
		centerPanel.add(filesDirectoryLbl);
		filesScrollPane.setOpaque(true);
		centerPanel.add(filesScrollPane);
		centerPanel.add(center2Lbl, null);
		filesScrollPane.getViewport().add(filesList);
		libListLbl.setText("Default Option Files in CamLib:");
		centerPanel.add(libListLbl);
		libraryScrollPane.setOpaque(true);
		centerPanel.add(libraryScrollPane);

		libraryScrollPane.getViewport().add(libList);
		Dimension aButtonSize = new Dimension(90, 25);
		backButton.setPreferredSize(aButtonSize);
		nextButton.setPreferredSize(aButtonSize);
		helpButton.setPreferredSize(aButtonSize);
		cancelButton.setPreferredSize(aButtonSize);
		backButton.setText("Back");
		southLbl.setPreferredSize(new Dimension(215, 40));
		nextButton.setText("Next");
		nextButton.setMnemonic('N');
		// Stays disabled until an entry in either template list is clicked.
		nextButton.setEnabled(false);
		cancelButton.setText("Cancel");
		cancelButton.setMnemonic('C');
		helpButton.setText("Help");
		helpButton.setMnemonic('H');

		southPanel.add(southLbl, null);
		southPanel.add(backButton);
		southPanel.add(nextButton);
		southPanel.add(cancelButton);
		southPanel.add(helpButton);

		setupButtonIcons();

		//    Internationalize the strings if necessary.
		ResourceBundle aResources = ResourceManager.getResources();
		// Each getString call overrides the English text set above. A missing key throws, which
		// skips every later assignment, so those labels keep their English text.
		try {
			noteTxtArea.setText(
				aResources.getString("CNewSelectTemplate.noteTxtArea"));
			directoryLbl.setText(
				aResources.getString("CNewSelectTemplate.directoryLbl"));
			nextButton.setText(aResources.getString("General.Next"));
			backButton.setText(aResources.getString("General.Back"));
			cancelButton.setText(aResources.getString("General.Cancel"));
			helpButton.setText(aResources.getString("General.Help"));
			optFileNameLbl.setText(
				aResources.getString("CNewSelectTemplate.optFileNameLbl1"));
			filesDirectoryLbl.setText(
				aResources.getString("CNewSelectTemplate.filesDirectoryLbl1"));
			libListLbl.setText(
				aResources.getString("CNewSelectTemplate.libListLbl1"));
		} catch (Exception e) {
			// Just assume the strings are OK. If not, they will appear in English.
		}

	}
	/**
	 * Wires the window, list and button handlers once the models and layout are in place.
	 */
	private void registerListeners() {
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		filesList.addMouseListener(new CFilesDirectoryEH(this));
		libList.addMouseListener(new CLibListEH(this));
		// One Enter handler serves both template lists.
		CEnterKeyEH aEH = new CEnterKeyEH();
		filesList.addKeyListener(aEH);
		libList.addKeyListener(aEH);

		backButton.addActionListener(new CBackButtonEH());
		nextButton.addActionListener(new CNextButtonEH());
		cancelButton.addActionListener(new CCancelButtonEH());
		helpButton.addActionListener(new CHelpButtonEH());
	}
	private void setupButtonIcons() {
		ImageIcon aIcon =
			new ImageIcon(
				MySystem.concatenateFileSpecs(
					itsFrame.getIconPath(),
					"AddArrowIcon24.png"));
		nextButton.setIcon(aIcon);
		aIcon =
			new ImageIcon(
				MySystem.concatenateFileSpecs(
					itsFrame.getIconPath(),
					"CancelIcon16.png"));
		cancelButton.setIcon(aIcon);
		aIcon =
			new ImageIcon(
				MySystem.concatenateFileSpecs(
					itsFrame.getIconPath(),
					"HelpButtonQuestion24.png"));
		helpButton.setIcon(aIcon);
		aIcon =
			new ImageIcon(
				MySystem.concatenateFileSpecs(
					itsFrame.getIconPath(),
					"RemoveArrowIcon24.png"));
		backButton.setIcon(aIcon);
	}
	/**
	 * Releases help ownership, ends the context-sensitive dialog, hides the dialog, tells the
	 * controller to cancel the wizard and then disposes the dialog. Any exception stops the
	 * remaining steps without being reported.
	 */
	class CCancelButtonEH implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			try {
				itsFrame.unsetDialogAsHelpOwner();
				itsFrame.endContextSensistiveDialog();
				setVisible(false);
				itsController.cancelWizard();
				dispose();
			} catch (Exception e1) {}
		}
	}

	class CEnterKeyEH implements KeyListener {
		public void keyPressed(KeyEvent e) {
			// doClick has no effect while Next is still disabled, so pressing Enter before a
			// template is chosen does nothing.
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
				nextButton.doClick();
		}
		public void keyReleased(KeyEvent e) {
		}
		public void keyTyped(KeyEvent e) {
		}
	}

	/**
	 * Registers this dialog under the "Creating_a_New_Option_File" topic before starting
	 * context-sensitive help on the frame.
	 */
	class CHelpButtonEH implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			itsFrame.addHelpForPanel(CNewSelectTemplate.this, "Creating_a_New_Option_File");
			itsFrame.begContextSensistiveDialog(CNewSelectTemplate.this);
			itsFrame.setupHelp("Creating_a_New_Option_File");
			DoHelp aHelp = itsFrame.getHelp();
			aHelp.initiateContextSensitiveHelp(itsFrame);
		}
	}

	/**
	 * The path and description must reach the controller before moveForward, so the next step can
	 * read the chosen template.
	 */
	class CNextButtonEH implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			itsController.setBoilerplatePath(itsTemplateName);
			itsController.setDescription(itsDescription);
			try {
				setVisible(false);
			} catch (Exception e1) {}
			itsController.moveForward();
			dispose();
		}
	}


	/**
	 * Moves back without passing any selection to the controller, then disposes this dialog.
	 */
	class CBackButtonEH implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			try {
				setVisible(false);
			} catch (Exception e1) {}
			itsController.moveBackward();
			dispose();
		}
	}
	
	/**
	 * Handles double-clicks in the subdirectory list by changing the current directory and
	 * reloading only the current-directory template list.
	 */
	static class CDirListEH extends MouseAdapter {
		private final CNewSelectTemplate owner;
		
		CDirListEH(CNewSelectTemplate owner) {
			this.owner = owner;
		}

		public void mouseClicked(MouseEvent e) {
			// Single clicks are ignored, so a directory is entered only on a double-click.
			if (e.getClickCount() == 2) {
				CFileSystemsData selectedObj = (CFileSystemsData) owner.directoryList.getSelectedValue();

				// If nothing is selected, selectedObj is null and getFile throws. The catch
				// swallows the exception, itsDefaultDir keeps its value, and the template list
				// below is reloaded from the same directory.
				try {
					File aSelectedDir = selectedObj.getFile();

					CManageDirStructure aManage = new CManageDirStructure();

					// updateDirectory receives the current path, the chosen entry and the
					// directory model, and returns the new current path, which is then shown in
					// the text field.
					owner.itsDefaultDir =
						aManage.updateDirectory(
							owner.itsDefaultDir,
							aSelectedDir,
							owner.itsDirListModel);
					// Refresh the list icons from the updated directory structure.
					CListCellRenderer aRend = new CListCellRenderer();
					aRend.setIcons(aManage.getIconVector());
					owner.directoryList.setCellRenderer(aRend);
					owner.directoryList.ensureIndexIsVisible(0);
					owner.directoryTxtField.setText(owner.itsDefaultDir);
				} catch (Exception e2) {
				}

				// Update the list of possible Boilerplates
				CFilterOptionFiles aFilter =
					new CFilterOptionFiles(
						new File(owner.itsDefaultDir),
						owner.itsFrame.getMaxMachineNbr(),
						false);
				// Uses the same machine-type mapping as initializeDialog, but now reads the
				// possibly changed itsDefaultDir.
				aFilter.filterOptionFiles(null, owner.isBP);
				int aType = owner.itsController.getMachineType();
				switch (aType) {
					case 1 :
						owner.itsOptFileList = aFilter.getLathes();
						break;
					case 3 :
						owner.itsOptFileList = aFilter.getWires();
						break;
					case 4 :
						owner.itsOptFileList = aFilter.getLasers();
						break;
					case 5 :
						owner.itsOptFileList = aFilter.getPunches();
						break;
					default :
						// Assume mills for all others.
						owner.itsOptFileList = aFilter.getMills();
				}

				// Clears the model before refilling it, so entries from the previous directory do
				// not remain. The chosen template and the Next button are left as they were, so an
				// earlier pick stays valid.
				owner.filesModel.clear();
				for (int i = 0; i < owner.itsOptFileList.size(); i++)
					owner.filesModel.addElement(owner.itsOptFileList.get(i));

				owner.directoryList.ensureIndexIsVisible(0);
				// Resets the viewport size and repaints the list after its entries have changed.
				owner.directoryScrollPane.getViewport().setViewSize(new Dimension(100, 200));
				owner.directoryList.updateUI();
				// Moves the MyMouse listener to the list that was just clicked.
				MyMouse.removeMouseListener();
				MyMouse.addMouseListener(owner.directoryList);
			}
		}
	}
	/**
	 * A single click on a current-directory template records its description and path, shows the
	 * path, enables Next and gives it focus. A double-click also presses Next, which moves the
	 * wizard forward.
	 */
	static class CFilesDirectoryEH extends MouseAdapter {
		private final CNewSelectTemplate owner;
		
		CFilesDirectoryEH(CNewSelectTemplate owner) {
			this.owner = owner;
		}

		public void mouseClicked(MouseEvent e) {
			COptFileTemplate aSelection =
				(COptFileTemplate) owner.filesList.getSelectedValue();
			// Nothing selected, e.g. a click in an empty list.
			if (aSelection == null)
				return;
			// The description is stored before the path, while the library handler stores them the
			// other way round, but both end in the same state.
			owner.itsDescription = aSelection.getDescription();
			owner.itsTemplateName = aSelection.getOptFilePath();
			owner.optFileNameTxtField.setText(owner.itsTemplateName);
			owner.optFileNameTxtField.setToolTipText(owner.itsTemplateName);
			owner.nextButton.setEnabled(true);
			owner.nextButton.requestFocus();
			// Next was enabled just above, so this doClick reaches the Next handler.
			if (e.getClickCount() == 2)
				owner.nextButton.doClick();
			// As in the directory handler, the MyMouse listener is moved to this list after each
			// handled click.
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(owner.filesList);
		}
	}
	/**
	 * Behaves the same as CFilesDirectoryEH but reads its selection from the library list.
	 */
	static class CLibListEH extends MouseAdapter {
		private final CNewSelectTemplate owner;
		
		CLibListEH(CNewSelectTemplate owner)  {
			this.owner = owner;
		}

		public void mouseClicked(MouseEvent e) {
			COptFileTemplate aSelection =
				(COptFileTemplate) owner.libList.getSelectedValue();
			// Nothing selected, e.g. a click in an empty list.
			if (aSelection == null)
				return;
			owner.itsTemplateName = aSelection.getOptFilePath();
			owner.itsDescription = aSelection.getDescription();
			owner.optFileNameTxtField.setText(owner.itsTemplateName);
			owner.optFileNameTxtField.setToolTipText(owner.itsTemplateName);
			owner.nextButton.setEnabled(true);
			owner.nextButton.requestFocus();
			if (e.getClickCount() == 2)
				owner.nextButton.doClick();
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(owner.libList);
		}
	}
	/**
	 * Treats a close request on this dialog like Cancel. Events whose source is any other object
	 * are ignored.
	 */
	static class SymWindow extends java.awt.event.WindowAdapter {
		private final CNewSelectTemplate owner;
		
		SymWindow(CNewSelectTemplate owner)  {
			this.owner = owner;
		}

		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			// Closing the window acts like Cancel: it releases the help owner, cancels the wizard
			// and disposes the dialog.
			if (object == owner) {
				try {
					owner.itsFrame.unsetDialogAsHelpOwner();
					owner.itsFrame.endContextSensistiveDialog();
					owner.itsController.cancelWizard();
				} catch (Exception e1) {}
				// dispose sits outside the try, so the dialog is disposed even when a frame or
				// controller call throws.
				owner.dispose();
			}
		}
	}
}
