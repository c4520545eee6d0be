package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.License;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CProgressBar;
import com.zalmezo.library.color_font.CColorDialog;
import com.zalmezo.library.color_font.CColorFontData;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.CLaserOptFile;
import com.zalmezo.library.optionfiles.CLatheOptFile;
import com.zalmezo.library.optionfiles.CMillOptFile;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.library.optionfiles.CPunchOptFile;
import com.zalmezo.library.optionfiles.CWireOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CToggleButtonWidget;
import com.zalmezo.widgets.CTreeWidget;
import com.zalmezo.widgets.CUpdateWidgets;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

@SuppressWarnings("serial")
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner {
	private DefaultComboBoxModel curFileComboModel;

	private boolean isFromLast5;
	private boolean isHelpSetup;
	private boolean isLicense;
	private boolean isNew;
	private boolean isOptfileNew;

	private Color itsBackColor;
	private Color itsBackColor_Default;
	private String itsCurDir;
	private String itsCurFilepath;
	private COptFileDocument itsCurOptFileDoc;
	private Color itsDataBackColor;
	private Color itsDataBackColor_Default;
	private Color itsDataTextColor;
	private Color itsDataTextColor_Default;
	private JDesktopPane itsDesktop;
	private Color itsForeColor;
	private Color itsForeColor_Default;
	private Color itsGrpLabelColor;
	private Color itsGrpLabelColor_Default;

	// help variables
	private DoHelp itsHelp;
	private HelpSetID itsHelpSetMain;

	// color variables
	private Color itsHighlightColor;
	private Color itsHighlightTextColor;
	private Color itsHighlightTextColor_Default;
	private Color itsHighlightColor_Default;
	private int itsLafType;
	private CLastSelectedFiles itsLast5Files; // saves last 5 files opened

	private int itsMachType;

	private String itsMsg100 = "Do you want to save the Option File before closing?";
	private String itsMsg104 = "No more then 7 Option Files can be loaded at one time.";
	private String itsMsg105 = "This option file is already open.";
	private String itsMsg109 = "You cannot save this option file because you are currently running the Option File Generator with a demo\n"
			+ "license;" + "  thus you do not have access to all the features of this product.  If you want to have full\n"
			+ "access, please contact Sample Systems Support to obtain a full license.";

	private String itsMsg110 = "This option file is of the old PET or User Generated Block (UGB) format and cannot be read by the Option File Generator.";

	private String itsMsg112 = "When using the Windows Look and Feel, the colors will (generally) match the color scheme chosen in Windows.";

	private COptFileDocument itsNewOptFileDoc;
	private int itsOFGVer;

	CButtonGroupWidget itsStatusBar;

	CLabelWidget itsStatusBarLabel;
	private CManageStatusBar itsStatusBarMgr;
	private boolean itsTrackingOn;
	private Color itsWorkAreaColor;
	private Color itsWorkAreaColor_Default;
	private static String sIconPath;
	CPanelWidget treePnl;

	CPanelWidget cardPanel;
	CPanelWidget centerPnl;
	CButtonWidget contentButton;
	JMenuItem contentItem;
	CPanelWidget eastPnl;
	CToggleButtonWidget expandButton;
	private CTreeWidget filesTree;

	JCheckBoxMenuItem dockingMenuItem;

	/**
	 * Builds the main help set on its own thread after a 150 ms pause, then opens help: the panel
	 * help button if a document is open, otherwise the contents item. A null topic falls back to
	 * "whats_new".
	 */
	public static class CSetupHelp extends Thread {
		String itsTopic;
		private final COptionFileGenFrame frame;

		public CSetupHelp(COptionFileGenFrame theFrame, String theTopic) {
			frame = theFrame;
			if (theTopic == null) {
				itsTopic = "whats_new";
			} else {
				itsTopic = theTopic;
			}
		}//constructor

		@Override public void run() {
			try {
				sleep(150);
			} catch (Exception e) {
			}

			this.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			this.frame.itsHelpSetMain = this.frame.itsHelp.addHelpSet("optfile", this.itsTopic, "optfile.jar!");
			this.frame.itsHelp.setHelpForComponent(this.frame.contentItem, this.frame.itsHelpSetMain, this.itsTopic);

			if (this.frame.itsCurOptFileDoc != null) {
				this.frame.contentButton.doClick();
			} else {
				this.frame.contentItem.doClick();
			}

			this.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}//run

	}//CSetupHelp

	//--------------------------------------------------------------------------------------------------

	public void cascadeEH() {
		// Precondition: at least one internal frame is on the desktop, because aFrames[0] is read
		// without a check. Every frame gets the first frame's width and height.
		JInternalFrame[] aFrames = this.itsDesktop.getAllFrames();

		int aCount = aFrames.length;

		int aW = aFrames[0].getWidth();
		int aH = aFrames[0].getHeight();

		int aX = this.cardPanel.getY() + 10;
		int aY = 40;

		// Walks the frames from last to first with a 30-pixel step, so the last frame lands at
		// (aX, 40) and the first one furthest down. With three frames the offsets are 0, 30 and
		// 60, and y is 40, 70 and 100.
		for (int i = aCount - 1; i > -1; i--) {
			JInternalFrame aFrm = aFrames[i];

			// Restores iconified frames before resizing them. A veto is ignored and that frame is
			// resized as it is.
			if (!aFrm.isClosed() && aFrm.isIcon()) {
				try {
					aFrm.setIcon(false);
				} catch (PropertyVetoException e1) {
				}
			}

			this.itsDesktop.getDesktopManager().resizeFrame(aFrm, aX, aY, aW, aH);

			aX += 30;
			aY += 30;
		}//for

	}//cascadeEH

	//--------------------------------------------------------------------------------------------------

	private boolean checkLicense() {
		boolean aGotLicense = License.checkOutLicense("Optfile");

		return aGotLicense;
	}//checkLicense

	//--------------------------------------------------------------------------------------------------

	public void circularCodesEH() {
		String aTitle = "Circular Codes";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		// The English title is kept when there is no bundle or the key is missing, since getString
		// throws on an unknown key.
		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCircular");
			} catch (Exception e1) {
			}
		}//if

		displayPanel(5, 0, aTitle, "CirCodes1G", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//circularCodesEH

	//--------------------------------------------------------------------------------------------------

	public void clickHelpButton() {
		this.contentButton.doClick();
	}//clickHelpButton

	//--------------------------------------------------------------------------------------------------

	public void closeMenuEH() {
		this.closeOptionFile();
	}//closeMenuEH

	//--------------------------------------------------------------------------------------------------

	/**
	* Indicates whether the current option file can be closed.
	*
	* @return boolean
	*/
	private boolean closeOptionFile() {
		boolean aOptFileEdited = false;
		boolean aMergeEdited = false;
		boolean aVTBEdited = false;
		boolean aFILEdited = false;
		boolean aExit = false;
		boolean aClose = false;

		if (this.itsCurOptFileDoc != null) {
			// Panel edits are flushed into the option file first so that checkDataForSave sees
			// them.
			this.itsCurOptFileDoc.getSelectedPanel().savePanelData();

			// The recent-files list is updated before the save question, so a Cancel still records
			// the file.
			this.itsLast5Files.manageFileList(this.itsCurOptFileDoc.getOptFile().getOptFilePath());
			this.setupLast5Files();

			aOptFileEdited = this.itsCurOptFileDoc.getOptFile().checkDataForSave();

			aMergeEdited = this.itsCurOptFileDoc.getIsMergeEdited();
			aFILEdited = this.itsCurOptFileDoc.getIsFILEdited();
			aVTBEdited = this.itsCurOptFileDoc.getIsVTBEdited();

			// A never-saved file always asks, even when nothing was edited.
			if ((aOptFileEdited || aFILEdited || aVTBEdited || aMergeEdited) || this.isOptfileNew) {
				int aReply = CMessageBox.questionMessageYes_No_Cancel(this, this.itsMsg100, "Option File Generator - Close");

				if (aReply == JOptionPane.YES_OPTION) {
					// Without a license, Yes shows the demo message and then closes the file
					// unsaved, the same as No.
					if (this.isLicense) {
						this.updateResolutionMaxDepart();

						this.writeDataToFiles(aFILEdited, aVTBEdited, aMergeEdited, "");

						if (this.isNew) {
							this.updateOptFileTree();
						}//if
					} else {
						CMessageBox.errorMessage(this, this.itsMsg109, "Option File Generator");
					}//if..else

					aExit = true;
					aClose = true;
				} else if (aReply == JOptionPane.NO_OPTION) {
					aExit = true;
					aClose = true;
				}//if..else
			} else {
				aExit = true;
				aClose = true;
			}//if..else

			// The tracking list is written on every outcome, including Cancel.
			if (this.itsTrackingOn) {
				this.writeTrackingList(this.itsCurOptFileDoc.getOptFile().getOptFilePath(), this.itsCurOptFileDoc.getTrackingList());
			}//if

			if (aClose) {
				this.itsCurOptFileDoc.setVisible(false);
				this.itsCurOptFileDoc.dispose();
			}//if
		}//if

		// True after Yes, No or no pending edits. False on Cancel, and also when no document is
		// open.
		return aExit;
	}//closeOptionFile

	//--------------------------------------------------------------------------------------------------

	public void colorMenuEH() {
		// When itsLafType is 1, colors are not editable and only itsMsg112 is shown.
		if (this.itsLafType != 1) {
			CColorFontData aEditColors = new CColorFontData();
			aEditColors.setPanelBackgrndColor(this.itsBackColor);
			aEditColors.setComponentLblColor(this.itsForeColor);
			aEditColors.setGrpLblColor(this.itsGrpLabelColor);
			aEditColors.setDataBackgrndColor(this.itsDataBackColor);
			aEditColors.setDataTextColor(this.itsDataTextColor);
			aEditColors.setHighlightColor(this.itsHighlightColor);
			aEditColors.setHighlightTextColor(this.itsHighlightTextColor);
			aEditColors.setWorkAreaColor(this.itsWorkAreaColor);

			aEditColors.setPanelBackgrndDefault(this.itsBackColor_Default);
			aEditColors.setComponentLblDefault(this.itsForeColor_Default);
			aEditColors.setGrpLblDefault(this.itsGrpLabelColor_Default);
			aEditColors.setDataBackgrndDefault(this.itsDataBackColor_Default);
			aEditColors.setDataTextDefault(this.itsDataTextColor_Default);
			aEditColors.setHighlightDefault(this.itsHighlightColor_Default);
			aEditColors.setHighlightTextDefault(this.itsHighlightTextColor_Default);
			aEditColors.setWorkAreaDefault(this.itsWorkAreaColor_Default);

			CColorDialog colorDialog = new CColorDialog(this, aEditColors);
			// The dialog is modal, so the getters below read the colors the user chose, or the
			// values passed in if nothing changed.
			colorDialog.setModal(true);
			colorDialog.setVisible(true);

			this.itsBackColor = aEditColors.getPanelBackgrndColor();
			this.itsForeColor = aEditColors.getComponentLblColor();
			this.itsGrpLabelColor = aEditColors.getGrpLblColor();
			this.itsDataBackColor = aEditColors.getDataBackGrndColor();
			this.itsDataTextColor = aEditColors.getDataTextColor();
			this.itsHighlightColor = aEditColors.getHighlightColor();
			this.itsHighlightTextColor = aEditColors.getHighlightTextColor();
			this.itsWorkAreaColor = aEditColors.getWorkAreaColor();

			this.setColors();

			// Re-applies the new colors to every open document, not only the current one.
			for (int i = 0; i < this.curFileComboModel.getSize(); i++) {
				CUpdateWidgets aUpdate = new CUpdateWidgets();
				aUpdate.updateColors((COptFileDocument) this.curFileComboModel.getElementAt(i));
			}//for
		} else {
			CMessageBox.informationalMessageOK(this, this.itsMsg112, "Option File Generator");
		}//if..else
	}//colorMenuEH

	//--------------------------------------------------------------------------------------------------

	public void commonsEH() {
		String aTitle = "Commons";

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCommons");
			} catch (Exception e1) {
			}
		}//if

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		this.displayPanel(22, 0, aTitle, "Common1G", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//commonsEH

	//--------------------------------------------------------------------------------------------------

	public void contentMenu2EH() {
		if (!this.isHelpSetup) {
			CSetupHelp aHelp = new CSetupHelp(this, null);
			aHelp.start();

			// Set right after start so later calls never start a second setup thread.
			this.isHelpSetup = true;
		}//if

		if (this.itsCurOptFileDoc != null) {
			this.itsCurOptFileDoc.getSelectedPanel().setupPanelHelp(this);
			this.itsHelp.initiateContextSensitiveHelp(this);
		}//if
	}//contentMenu2EH

	//--------------------------------------------------------------------------------------------------

	public void contentMenuEH() {
		if (!this.isHelpSetup) {
			CSetupHelp aHelp = new CSetupHelp(this, null);
			aHelp.start();

			this.isHelpSetup = true;

			this.itsHelp.setContextSensitiveHelpForComponent(this.contentItem, this.itsHelpSetMain, "What_is_the_Option_File_Generator_");
		}//if
	}//contentMenuEH

	//--------------------------------------------------------------------------------------------------

	public void coolantCodesEH() {
		String aTitle = "Coolant Codes";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCoolant");
			} catch (Exception e1) {
			}
		}//if

		this.displayPanel(10, 0, aTitle, "CoolantCodes1G", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//coolantCodesEH

	//--------------------------------------------------------------------------------------------------

	private void createOptFileDocument(String theTitle) {
		this.itsNewOptFileDoc = new COptFileDocument(this, theTitle);

		this.itsStatusBarMgr.emptyStatusbar();

		// Clears every status bar button and re-adds only the label, so a new document starts with
		// one component and the limit in displayPanel counts from there.
		this.itsStatusBar.removeAll();

		// add label to status bar group buttons
		this.itsStatusBar.add(this.itsStatusBarLabel);
		this.itsStatusBar.updateUI();
	}//createOptFileDocument

	//--------------------------------------------------------------------------------------------------

	/**
	* Create an Option File document from the template selected.
	*
	* @param thePath java.lang.String
	*/
	private void createOptionFile(String thePath) {
		boolean isPost = true;

		TreePath aTreePaths[];
		DefaultMutableTreeNode aNode;

		int aSize = 1;
		COptFileTemplate aTemplate;

		if (thePath != null) {
			aTemplate = null;

			boolean isFound = false;
			String aMachNbr, aStr;
			aMachNbr = "01";

			CManageFilepaths aParser = new CManageFilepaths(thePath);

			// A recently used file also becomes the current directory and file path. The flag is
			// cleared so the next call does not reuse it.
			if (this.isFromLast5) {
				this.itsCurDir = aParser.getDirectory();
				this.itsCurFilepath = thePath;

				aMachNbr = aParser.getMachineNbr();
				this.isFromLast5 = false;
			} else {
				aMachNbr = aParser.getMachineNbr();
			}//if..else

			this.manageOptionFilePanel();

			aTreePaths = new TreePath[aSize];

			// Starts at row 1 so the tree root is skipped. The first template whose text starts
			// with the machine number is used, and if none matches nothing is opened.
			for (int i = 1; i < this.filesTree.getRowCount(); i++) {
				aTreePaths[0] = this.filesTree.getPathForRow(i);
				aNode = (DefaultMutableTreeNode) aTreePaths[0].getLastPathComponent();
				aStr = aNode.getUserObject().toString();

				if (aStr.startsWith(aMachNbr)) {
					aTemplate = (COptFileTemplate) aNode.getUserObject();
					isFound = true;
					break;
				}//if
			}//for

			if (isFound) {
				this.createSpecificOptionFile(this.itsCurFilepath, aTemplate);
			}//if
		} else {
			// Precondition: at least one tree node is selected, because the selection array is
			// used without a null check.
			aTreePaths = this.filesTree.getSelectionPaths();
			aSize = aTreePaths.length;
			aNode = (DefaultMutableTreeNode) aTreePaths[0].getLastPathComponent();

			// A branch node as the first selection means no file is opened, although the cap and
			// message below still run.
			if (!aNode.isLeaf()) {
				isPost = false;
			}//if

			// Caps the count at seven to match itsMsg104. Selections past the seventh are ignored.
			if (aSize > 7) {
				aSize = 7;
				CMessageBox.informationalMessageOK(this, this.itsMsg104, "Option File Generator");
			}//if

			COptFileTemplate aTemplateList[] = new COptFileTemplate[aSize];

			try {
				for (int i = 0; i < aSize; i++) {
					aNode = (DefaultMutableTreeNode) aTreePaths[i].getLastPathComponent();
					aTemplateList[i] = (COptFileTemplate) aNode.getUserObject();
					this.filesTree.setSelectionRow(i);
				}//for
			} catch (ClassCastException e) {
			}

			if (isPost) {
				CManageFilepaths aUtil = new CManageFilepaths(this.itsCurDir);
				boolean isDuplicate = false;

				String aPath;

				for (int i = 0; i < aSize; i++) {
					aPath = aTemplateList[i].getOptFilePath();

					String aCompare = "";

					// skip templates whose option file is already open
					for (int j = 0; j < this.curFileComboModel.getSize(); j++) {
						aCompare = ((COptFileDocument) this.curFileComboModel.getElementAt(j)).getOptFile().getOptFilePath();

						isDuplicate = aUtil.compareFilePaths(aPath, aCompare, false);

						if (isDuplicate) {
							break;
						}//if
					}//for

					if (isDuplicate) {
						CMessageBox.informationalMessageOK(this, this.itsMsg105, "Option File Generator");
					} else {
						// create option file document
						this.createSpecificOptionFile(aPath, aTemplateList[i]);
					}//if..else
				}//for
			}//if
		}//if..else
	}//createOptionFile

	//--------------------------------------------------------------------------------------------------

	private void createSavingDocMsgbox() {
		// The progress range runs from 0 to 2.
		CProgressBar aProgBar = new CProgressBar(this, "Saving Option File", 0, 2);
		aProgBar.setVisible(true);
		aProgBar.setModal(true);
	}//createSavingDocMsgbox

	//--------------------------------------------------------------------------------------------------

	/**
	* Create a lathe, mill, wire, laser or punch Option File document.
	*
	* @param thePath java.lang.String
	* @param theTemplate COptFileTemplate
	*/
	private void createSpecificOptionFile(String thePath, COptFileTemplate theTemplate) {
		this.createOptFileDocument(thePath);

		boolean isCorrectFmt = true;
		this.itsMachType = theTemplate.getType();

		if (theTemplate.isOldStyle()) {
			isCorrectFmt = false;
		}//if

		// Machine type 1 is lathe, 2 mill, 3 wire, 4 laser and 5 punch. Any other type leaves the
		// new document without an option file.
		switch (this.itsMachType) {
		case 1:
			CLatheOptFile aLatheOptFile;
			aLatheOptFile = new CLatheOptFile(theTemplate);
			aLatheOptFile.setOFGVersion(this.itsOFGVer);

			aLatheOptFile.initializeLathe(null);
			this.itsNewOptFileDoc.setOptFile(aLatheOptFile);
			break;

		case 2:
			CMillOptFile aMillOptFile;
			aMillOptFile = new CMillOptFile(theTemplate);
			aMillOptFile.setOFGVersion(this.itsOFGVer);

			aMillOptFile.initializeMill(null);
			this.itsNewOptFileDoc.setOptFile(aMillOptFile);
			break;

		case 3:
			CWireOptFile aWireOptFile;
			aWireOptFile = new CWireOptFile(theTemplate);
			aWireOptFile.setOFGVersion(this.itsOFGVer);

			aWireOptFile.initializeWire(null);
			this.itsNewOptFileDoc.setOptFile(aWireOptFile);
			break;

		case 4:
			CLaserOptFile aLaserOptFile;
			aLaserOptFile = new CLaserOptFile(theTemplate);
			aLaserOptFile.setOFGVersion(this.itsOFGVer);

			aLaserOptFile.initializeLaser(null);
			this.itsNewOptFileDoc.setOptFile(aLaserOptFile);
			break;

		case 5:
			CPunchOptFile aPunchOptFile;
			aPunchOptFile = new CPunchOptFile(theTemplate);
			aPunchOptFile.setOFGVersion(this.itsOFGVer);

			aPunchOptFile.initializePunch(null);
			this.itsNewOptFileDoc.setOptFile(aPunchOptFile);
			break;

		default:
			break;
		}//switch

		// An old-style template still gets its document and option file built, but it is not set
		// up for display; only itsMsg110 is shown.
		if (isCorrectFmt) {
			this.setupOptFileDocument();
			this.unsetDialogAsHelpOwner();
			this.endContextSensistiveDialog();
		} else {
			CMessageBox.informationalMessageOK(this, this.itsMsg110, "Option File Generator");
		}//if..else
	}//createSpecificOptionFile

	//--------------------------------------------------------------------------------------------------

	public void curveFitEH() {
		String aTitle = "Curve Fitting";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCurveFit");
			} catch (Exception e1) {
			}
		}//if

		this.displayPanel(24, 0, aTitle, "CurveFit1M", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//curveFitEH

	//--------------------------------------------------------------------------------------------------

	public void cutterCompEH() {
		String aTitle = "2-3 Axis Compensation";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleCutter");
			} catch (Exception e1) {
			}
		}//if

		// machine type 1 is a lathe
		if (this.itsMachType == 1) {
			this.displayPanel(9, 1, aTitle, "CutterComp1L", true);
		} else {
			this.displayPanel(9, 2, aTitle, "CutterComp1G", true);
		}//if..else

		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//cutterCompEH

	//--------------------------------------------------------------------------------------------------

	public void decreaseEH() {
		// Precondition: an option file is open, because itsCurOptFileDoc is used without a null
		// check.
		boolean isIncrement = false;

		this.editScaling(isIncrement);

		this.itsCurOptFileDoc.updateUI();
	}//decreaseEH

	//--------------------------------------------------------------------------------------------------

	private void defineDefaultColors() {
		this.itsBackColor_Default = new Color(220, 220, 220);
		this.itsForeColor_Default = Color.BLACK;
		this.itsGrpLabelColor_Default = new Color(10, 10, 150);
		this.itsDataBackColor_Default = Color.WHITE;
		this.itsDataTextColor_Default = Color.BLACK;
		this.itsHighlightColor_Default = new Color(195, 195, 250);
		this.itsHighlightTextColor_Default = Color.WHITE;
		this.itsWorkAreaColor_Default = new Color(0, 95, 90);
	}//defineDefaultColors

	//--------------------------------------------------------------------------------------------------

	/**
	* Display the selected panel.
	*
	* @param theNbr int
	* @param theType int
	* @param theTitle java.lang.String
	* @param theKey java.lang.String
	* @param isTab boolean
	*/
	private void displayPanel(int theNbr, int theType, String theTitle, String theKey, boolean isTab) {
		// Does nothing when no option file is open.
		if (this.itsCurOptFileDoc != null) {
			this.itsCurOptFileDoc.displayPanel(theNbr, theType, theTitle, theKey, isTab);

			// A null button from the manager leaves the status bar unchanged.
			CStatusBarTB aTB = this.itsStatusBarMgr.updateStatusBar(theNbr);

			if (aTB != null) {
				// Status bar holds the label at index 0 plus at most five panel buttons. At six
				// components, index 1, the oldest button, is dropped before the new one is
				// appended, so the count never passes six.
				if (this.itsStatusBar.getComponentCount() == 6) {
					this.itsStatusBar.remove(1);
				}//if

				this.itsStatusBar.add(aTB);
				this.itsStatusBar.updateUI();
			}//if

			this.itsCurOptFileDoc.updateUI();
		}//if
	}//displayPanel

	//--------------------------------------------------------------------------------------------------

	public void dockingMenuEH() {
		// All three panels are removed and re-added in reverse order to swap sides. The add order
		// sets their order in centerPnl's layout.
		this.centerPnl.remove(this.itsDesktop);
		this.centerPnl.remove(this.cardPanel);
		this.centerPnl.remove(this.treePnl);

		ImageIcon aIcon;

		if (this.dockingMenuItem.isSelected()) {
			// eastPnl moves to the side facing the desktop, and the arrow icons swap to match.
			this.treePnl.remove(this.eastPnl);
			this.treePnl.add(this.eastPnl, BorderLayout.WEST);

			this.centerPnl.add(this.itsDesktop);
			this.centerPnl.add(this.cardPanel);
			this.centerPnl.add(this.treePnl);

			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowLeftIcon16.png"));
			this.expandButton.setSelectedIcon(aIcon);

			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowRightIcon16.png"));
			this.expandButton.setIcon(aIcon);
		} else {
			this.treePnl.remove(this.eastPnl);
			this.treePnl.add(this.eastPnl, BorderLayout.EAST);

			this.centerPnl.add(this.treePnl);
			this.centerPnl.add(this.cardPanel);
			this.centerPnl.add(this.itsDesktop);

			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowRightIcon16.png"));
			this.expandButton.setSelectedIcon(aIcon);

			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowLeftIcon16.png"));
			this.expandButton.setIcon(aIcon);
		}//if..else

		// Forces a new layout so the moved panels appear without a resize.
		this.getContentPane().invalidate();
		this.getContentPane().validate();
	}//dockingMenuEH

	//--------------------------------------------------------------------------------------------------

	public void dwellParamsEH() {
		String aTitle = "Dwell Parameters";

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		ResourceBundle aResources = ResourceManager.getResources();

		if (aResources != null) {
			try {
				aTitle = aResources.getString("COptionFileGen.titleDwell");
			} catch (Exception e1) {
			}
		}//if

		this.displayPanel(15, 0, aTitle, "DwellParam1G", true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//dwellParamsEH
}//class
