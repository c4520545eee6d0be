package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CFileUtility_Copy;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CToggleButtonWidget;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

/**
 * Main frame: holds the option file documents in a desktop pane, the function buttons that open
 * their sections, and the window settings saved to AppState.
 */
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner
{
	private static String sIconPath;

	JMenuItem optfileItem1;
	JMenuItem optfileItem2;
	JMenuItem optfileItem3;
	JMenuItem optfileItem4;
	JMenuItem optfileItem5;

    private int itsMaxMachineDigits;
	private int itsLayout;

	private String itsLibraryDir;
	private String itsSystemDir;
	private boolean itsWhatsThisHelpOn;

	CToggleButtonWidget searchButton;

	CLabelWidget centerDragLbl;
	CToggleButtonWidget expandButton;
	CToggleButtonWidget machineToolTypeButton;
	CToggleButtonWidget fileFormatButton;
	CToggleButtonWidget motionButton;
	CToggleButtonWidget codesButton;
	CToggleButtonWidget advancedButton;
	CToggleButtonWidget specsAndAxesButton;
	CToggleButtonWidget htmlPackButton;
	CToggleButtonWidget transformsAndOutputButton;
	CToggleButtonWidget generalMotionButton;
	CToggleButtonWidget linearMotionButton;
	CToggleButtonWidget simFileButton;
	CToggleButtonWidget rapidMotionsButton;
	CToggleButtonWidget circularCodesButton;
	CToggleButtonWidget auxMCodesButton;
	CToggleButtonWidget motionCyclesButton;
	CToggleButtonWidget cutterCompButton;
	CToggleButtonWidget curveFitButton;
	CToggleButtonWidget fixtureOffsetsButton;
	CToggleButtonWidget toolChangeButton;
	CToggleButtonWidget feedratesButton;
	CToggleButtonWidget spindleCodesButton;
	CToggleButtonWidget dwellParamsButton;
	CToggleButtonWidget prepGCodesButton;
	CToggleButtonWidget coolantCodesButton;
	CToggleButtonWidget turretIndexButton;
	CToggleButtonWidget threadFormatButton;
	CToggleButtonWidget sequenceNbrButton;
	CToggleButtonWidget attachmentButton;
	CToggleButtonWidget operatorMsgButton;
	CToggleButtonWidget startEndButton;
	CToggleButtonWidget plabelsButton;
	CToggleButtonWidget textEditorButton;
	CToggleButtonWidget filEditorButton;
	CToggleButtonWidget mcdFileFormatButton;
	CToggleButtonWidget listFileFormatButton;
	CToggleButtonWidget commonButton;

	CComboBoxWidget currentFileCombo;
	JScrollPane dirScrollPane;
	JScrollPane fileScrollPane;
    CPanelWidget centerTreePanel;

	private CSplash itsSplash;
	private CcurrentFileComboCB itsComboEH;
	private COptFileDocument itsNewOptFileDoc;
	private COptFileDocument itsCurOptFileDoc;
	private String itsCurFilepath;
	private String itsCurDir;
	private DefaultComboBoxModel curFileComboModel;
	private JDesktopPane itsDesktop;
	private CIFrame itsIFrameListener;
	private int itsScale;
	private int itsMachType;
	private int itsLafType;
	private String itsEditorPath;

	private boolean isHelpSetup;

	private int itsShowPTCMsg;
	private int itsFudgeW;
	private int itsFudgeH;
	private int itsOFGVer;

	private CLastSelectedFiles itsLast5Files;

	private Color itsBackColor;
	private Color itsForeColor;
	private Color itsGrpLabelColor;
	private Color itsDataBackColor;
	private Color itsDataTextColor;
	private Color itsHighlightColor;
	private Color itsHighlightTextColor;
	private Color itsWorkAreaColor;
	private String itsFontName;
	private int itsFontSize;

    /**
     * Group buttons get a right arrow, a down arrow when selected and a separate rollover arrow;
     * the other buttons get the base icon and baseIcon3 when selected.
     */
    private void setFunctionButtonIcons()
    {
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "rightArrowRO.gif"));
		fileFormatButton.setRolloverIcon(aIcon);
		motionButton.setRolloverIcon(aIcon);
		codesButton.setRolloverIcon(aIcon);
		advancedButton.setRolloverIcon(aIcon);
		machineToolTypeButton.setRolloverIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "rightArrow.gif"));
		fileFormatButton.setIcon(aIcon);
		motionButton.setIcon(aIcon);
		codesButton.setIcon(aIcon);
		advancedButton.setIcon(aIcon);
		machineToolTypeButton.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "downArrow.gif"));
		machineToolTypeButton.setSelectedIcon(aIcon);
		fileFormatButton.setSelectedIcon(aIcon);
		motionButton.setSelectedIcon(aIcon);
		codesButton.setSelectedIcon(aIcon);
		advancedButton.setSelectedIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "baseIcon.gif"));
		specsAndAxesButton.setIcon(aIcon);
		transformsAndOutputButton.setIcon(aIcon);
		attachmentButton.setIcon(aIcon);
		mcdFileFormatButton.setIcon(aIcon);
		listFileFormatButton.setIcon(aIcon);
		sequenceNbrButton.setIcon(aIcon);
		simFileButton.setIcon(aIcon);
		htmlPackButton.setIcon(aIcon);
		generalMotionButton.setIcon(aIcon);
		linearMotionButton.setIcon(aIcon);
		rapidMotionsButton.setIcon(aIcon);
		circularCodesButton.setIcon(aIcon);
		motionCyclesButton.setIcon(aIcon);
		curveFitButton.setIcon(aIcon);
		prepGCodesButton.setIcon(aIcon);
		auxMCodesButton.setIcon(aIcon);
		coolantCodesButton.setIcon(aIcon);
		cutterCompButton.setIcon(aIcon);
		feedratesButton.setIcon(aIcon);
		fixtureOffsetsButton.setIcon(aIcon);
		toolChangeButton.setIcon(aIcon);
		spindleCodesButton.setIcon(aIcon);
		dwellParamsButton.setIcon(aIcon);
		threadFormatButton.setIcon(aIcon);
		turretIndexButton.setIcon(aIcon);
		filEditorButton.setIcon(aIcon);
		textEditorButton.setIcon(aIcon);
		plabelsButton.setIcon(aIcon);
		commonButton.setIcon(aIcon);
		searchButton.setIcon(aIcon);
		startEndButton.setIcon(aIcon);
		operatorMsgButton.setIcon(aIcon);
		// Machine types 1 and 3 show the machine tool type button with the plain base icon instead
		// of an arrow. This must come after the arrow icons above, since it replaces them.
		if (itsMachType == 1 || itsMachType == 3)
		{
			machineToolTypeButton.setIcon(aIcon);
		}

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "baseIcon3.gif"));
		specsAndAxesButton.setSelectedIcon(aIcon);
		transformsAndOutputButton.setSelectedIcon(aIcon);
		attachmentButton.setSelectedIcon(aIcon);
		startEndButton.setSelectedIcon(aIcon);
		operatorMsgButton.setSelectedIcon(aIcon);
		mcdFileFormatButton.setSelectedIcon(aIcon);
		listFileFormatButton.setSelectedIcon(aIcon);
		sequenceNbrButton.setSelectedIcon(aIcon);
		simFileButton.setSelectedIcon(aIcon);
		htmlPackButton.setSelectedIcon(aIcon);
		generalMotionButton.setSelectedIcon(aIcon);
		linearMotionButton.setSelectedIcon(aIcon);
		rapidMotionsButton.setSelectedIcon(aIcon);
		circularCodesButton.setSelectedIcon(aIcon);
		motionCyclesButton.setSelectedIcon(aIcon);
		curveFitButton.setSelectedIcon(aIcon);
		prepGCodesButton.setSelectedIcon(aIcon);
		auxMCodesButton.setSelectedIcon(aIcon);
		coolantCodesButton.setSelectedIcon(aIcon);
		cutterCompButton.setSelectedIcon(aIcon);
		feedratesButton.setSelectedIcon(aIcon);
		fixtureOffsetsButton.setSelectedIcon(aIcon);
		toolChangeButton.setSelectedIcon(aIcon);
		spindleCodesButton.setSelectedIcon(aIcon);
		dwellParamsButton.setSelectedIcon(aIcon);
		threadFormatButton.setSelectedIcon(aIcon);
		turretIndexButton.setSelectedIcon(aIcon);
		filEditorButton.setSelectedIcon(aIcon);
		textEditorButton.setSelectedIcon(aIcon);
		plabelsButton.setSelectedIcon(aIcon);
		commonButton.setSelectedIcon(aIcon);
		searchButton.setSelectedIcon(aIcon);

		// Types 1 and 3 use the selected base icon for both selected and rollover, replacing the
		// rollover arrow set earlier.
		if (itsMachType == 1 || itsMachType == 3)
		{
			machineToolTypeButton.setSelectedIcon(aIcon);
			machineToolTypeButton.setRolloverIcon(aIcon);
		}
	}

	public void setLastMachineType(int theType)
	{
		itsMachType = theType;
	}

	public void setLastOptFileDir(String theDir)
	{
		itsCurFilepath = theDir;
	}

	private void setMainVariables()
	{
		// Version 2 reads its directories through the PTC configuration lookup and always uses two
		// machine digits.
		if (itsOFGVer == 2)
		{
			itsSystemDir = Environment.getConfigValuePTC("UNC$SYSTEM");
			itsLibraryDir = Environment.getConfigValuePTC("UNC$LIBRARY");
			itsMaxMachineDigits = 2;
		}
		else if (itsOFGVer == 3)
		{
			itsSystemDir = System.getProperty("user.dir");
			itsSystemDir = itsSystemDir.toLowerCase();
			try
			{
				// Keeps the lowercased working directory up to "ncjlibs": "C:\Camsys\ncjlibs\bin"
				// gives "c:\camsys\". Without "ncjlibs", indexOf returns -1 and substring throws,
				// which selects the fixed default.
				itsSystemDir = itsSystemDir.substring(0, itsSystemDir.indexOf("ncjlibs"));
			}
			catch (StringIndexOutOfBoundsException theE)
			{
				itsSystemDir = "C:\\Camsys\\";
			}

			// The config table location must be set before the UNC$ lookups below read from it.
			Environment.setLocOfConfigTbl(itsSystemDir + "config.tbl");

			itsSystemDir = Environment.getConfigValue("UNC$SYSTEM");
			itsLibraryDir = Environment.getConfigValue("UNC$LIBRARY");
			itsMaxMachineDigits = 4;
		}
		else
		{
			itsSystemDir = Environment.getConfigValue("UNC$SYSTEM");
			itsLibraryDir = Environment.getConfigValue("UNC$LIBRARY");
			int aDigits = CNumericUtils.textToInteger(Environment.getConfigValue("MAX_MACHINE_NBR"));
			// A MAX_MACHINE_NBR above 100 gives four machine digits; 100 or less gives two.
			if (aDigits > 100)
			{
				itsMaxMachineDigits = 4;
			}
			else
			{
				itsMaxMachineDigits = 2;
			}
		}
	}

	public void setShowPTCMessage(int theShow)
	{
		itsShowPTCMsg = theShow;
	}

	/**
	 * Writes window size, position, colors, fonts, recent files and options to AppState and saves
	 * them.
	 */
	private void setStartupValues()
	{
		int aW, aH;
		Dimension aSize = getSize();
		// The frame must be showing on screen, or the AWT location call throws.
		Point aLocation = getLocationOnScreen();
		int aW2 = Toolkit.getDefaultToolkit().getScreenSize().width;
		int aH2 = Toolkit.getDefaultToolkit().getScreenSize().height;

		// A window that nearly fills the screen in both directions is saved 25 pixels smaller each
		// way. On a 1920x1080 screen, a 1910x1075 window is saved as 1885x1050 before the fudge
		// values are taken off.
		if (aSize.width > aW2 - 30 && aSize.height > aH2 - 30)
		{
			aW = aSize.width - 25;
			aH = aSize.height - 25;
		}
		else
		{
			aW = aSize.width;
			aH = aSize.height;
		}

		AppState.sAppState.putInteger("COptionFileGen", "X", aLocation.x);
		AppState.sAppState.putInteger("COptionFileGen", "Y", aLocation.y);
		AppState.sAppState.putInteger("COptionFileGen", "Width", aW - itsFudgeW);
		AppState.sAppState.putInteger("COptionFileGen", "Height", aH - itsFudgeH);
		AppState.sAppState.putInteger("COptionFileGen", "Scale", itsScale);
		AppState.sAppState.putInteger("COptionFileGen", "Machine Type", itsMachType);
		AppState.sAppState.putString("COptionFileGen", "Font", itsFontName);
		AppState.sAppState.putInteger("COptionFileGen", "Font Size", itsFontSize);
		AppState.sAppState.putColor("COptionFileGen", "Background Color", itsBackColor);
		AppState.sAppState.putColor("COptionFileGen", "Foreground Color", itsForeColor);
		AppState.sAppState.putColor("COptionFileGen", "Group Label Color", itsGrpLabelColor);
		AppState.sAppState.putColor("COptionFileGen", "Data Background Color", itsDataBackColor);
		AppState.sAppState.putColor("COptionFileGen", "Data Text Color", itsDataTextColor);
		AppState.sAppState.putColor("COptionFileGen", "Highlight Color", itsHighlightColor);
		AppState.sAppState.putColor("COptionFileGen", "Highlight Text Color", itsHighlightTextColor);
		AppState.sAppState.putColor("COptionFileGen", "Work Area Color", itsWorkAreaColor);
		AppState.sAppState.putString("COptionFileGen", "Last Directory", itsCurDir);
		// Expects the recent file list to hold five entries.
		AppState.sAppState.putString("COptionFileGen", "Previous File #1", itsLast5Files.get(0).toString());
		AppState.sAppState.putString("COptionFileGen", "Previous File #2", itsLast5Files.get(1).toString());
		AppState.sAppState.putString("COptionFileGen", "Previous File #3", itsLast5Files.get(2).toString());
		AppState.sAppState.putString("COptionFileGen", "Previous File #4", itsLast5Files.get(3).toString());
		AppState.sAppState.putString("COptionFileGen", "Previous File #5", itsLast5Files.get(4).toString());
		AppState.sAppState.putInteger("COptionFileGen", "Show PTC Msg", itsShowPTCMsg);

		// An x position left of -100 is recorded as iconified.
		if (aLocation.x < -100)
		{
			AppState.sAppState.putBoolean("COptionFileGen", "Iconified", true);
		}
		else
		{
			AppState.sAppState.putBoolean("COptionFileGen", "Iconified", false);
		}

		AppState.sAppState.putInteger("COptionFileGen", "Layout", itsLayout);
		AppState.sAppState.putInteger("COptionFileGen", "LAF", itsLafType);
		AppState.sAppState.putBoolean("COptionFileGen", "Whats This Help", itsWhatsThisHelpOn);
		AppState.sAppState.putString("COptionFileGen", "Editor", itsEditorPath);

		AppState.sAppState.saveState();
	}

	private void setupCenterTreePnl()
	{
		// Layout 1 places the directory and file panes side by side; layout 2 stacks the directory
		// pane above the file pane; any other value stacks the file pane above the directory pane.
		// The drag label always sits between them.
		switch (itsLayout)
		{
			case 1 :
				centerTreePanel.setLayout(new BoxLayout(centerTreePanel, BoxLayout.X_AXIS));
				centerTreePanel.add(dirScrollPane);
				centerTreePanel.add(centerDragLbl);
				centerTreePanel.add(fileScrollPane);

				break;
			case 2 :
				centerTreePanel.setLayout(new BoxLayout(centerTreePanel, BoxLayout.Y_AXIS));
				centerTreePanel.add(dirScrollPane);
				centerTreePanel.add(centerDragLbl);
				centerTreePanel.add(fileScrollPane);

				break;
			default :
				centerTreePanel.setLayout(new BoxLayout(centerTreePanel, BoxLayout.Y_AXIS));
				centerTreePanel.add(fileScrollPane);
				centerTreePanel.add(centerDragLbl);
				centerTreePanel.add(dirScrollPane);
				break;
		}
	}

	public void setupHelp(String theTopic)
	{
		// The flag is set as soon as the thread starts, so later calls return at once even while
		// the help set is still loading.
		if (!isHelpSetup)
		{
			CSetupHelp aHelp = new CSetupHelp(this, theTopic);
			aHelp.start();
			isHelpSetup = true;
		}
	}

	/**
	 * Loads the "optfile" help set on a separate thread, then opens the help contents.
	 */
	public static class CSetupHelp extends Thread
	{
		String itsTopic;
        private final COptionFileGenFrame owner;

		public CSetupHelp(COptionFileGenFrame owner, String theTopic)
		{
		    this.owner = owner;
			// A null topic falls back to "whats_new".
			if (theTopic == null)
			{
				itsTopic = "whats_new";
			}
			else
			{
				itsTopic = theTopic;
			}
		}

		public void run()
		{
			try
			{
				// The short pause and any interruption during it are ignored before loading
				// starts.
				sleep(150);
			}
			catch (Exception e)
			{
			}
			owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			owner.itsHelpSetMain = owner.itsHelp.addHelpSet("optfile", itsTopic, "optfile.jar!");
			owner.itsHelp.setHelpForComponent(owner.contentItem, owner.itsHelpSetMain, itsTopic);
			// With a document open, the contents button is clicked; otherwise the contents menu
			// item is.
			if (owner.itsCurOptFileDoc != null)
			{
				owner.contentButton.doClick();
			}
			else
			{
				owner.contentItem.doClick();
			}
			owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	private void setupLast5Files()
	{
		// A failure stops at the first bad entry; it is printed, and the later menu items keep
		// their earlier text.
		try
		{
			optfileItem1.setText(itsLast5Files.get(0).toString());
			optfileItem2.setText(itsLast5Files.get(1).toString());
			optfileItem3.setText(itsLast5Files.get(2).toString());
			optfileItem4.setText(itsLast5Files.get(3).toString());
			optfileItem5.setText(itsLast5Files.get(4).toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void setupOptFileDocument()
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		if (itsSplash != null)
		{
			itsSplash.setVisible(false);
			itsSplash.dispose();
			itsSplash = null;
		}

		// The combo listener is removed while the new document is added and selected, so that
		// selection does not run the combo handler; it is added back near the end of this method,
		// and any early exit before then would leave the combo without it.
		currentFileCombo.removeActionListener(itsComboEH);

		curFileComboModel.addElement(itsNewOptFileDoc);
		currentFileCombo.setEnabled(true);

		currentFileCombo.setSelectedItem(itsNewOptFileDoc);
		itsCurOptFileDoc = itsNewOptFileDoc;
		// The pending document becomes the current one and is cleared, so the next open starts
		// with no pending document.
		itsNewOptFileDoc = null;

		itsCurOptFileDoc.setScale(itsScale);

		itsCurOptFileDoc.addInternalFrameListener(itsIFrameListener);
		//do backup here
		CFileUtility_Copy aBackup = new CFileUtility_Copy();
		CBaseOptFile aFile = itsCurOptFileDoc.getOptFile();
		String aFilePath = aFile.getFileObj().getAbsolutePath();
		// The backup extension comes from the last ".p", or failing that ".P", in the path:
		// "part.pt1" gives "st1".
		int aIndex = aFilePath.lastIndexOf(".p");
		if (aIndex == -1)
		{
			aIndex = aFilePath.lastIndexOf(".P");
		}
		// backup extension: "s" followed by the rest of the ".p" extension
		String aExt = "s" + aFilePath.substring(aIndex + 2);
		aBackup.createBackup(aFile.getFileObj(), aExt);
		itsCurOptFileDoc.initializeDocument();
		itsCurOptFileDoc.setBounds(new Rectangle(10, 10, 675, 455));
		itsDesktop.add(itsCurOptFileDoc, new Integer(1));
		itsCurOptFileDoc.moveToFront();
		itsCurOptFileDoc.setVisible(true);

		// Opening the machine tool type group comes first; machine types 2, 4 and 5 also open
		// specs and axes.
		machineToolTypeButton.doClick();

		if (itsMachType == 2 || itsMachType == 4 || itsMachType == 5)
		{
			specsAndAxesButton.doClick();
		}

		expandButton.doClick();

		String aStr = itsCurOptFileDoc.getOptFile().getOptFilePath();

		currentFileCombo.setToolTipText(aStr);

		initDialogScale();

		itsLast5Files.manageFileList(itsCurOptFileDoc.getOptFile().getOptFilePath());

		optfileIsAvailable();
		enableMenuOptions();

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
		// Stores the machine number, parsed from its text form, as an integer in the option file.
		aOptFile.setIntcomValue(1956, CNumericUtils.textToInteger(aOptFile.getMachNbr()));

		currentFileCombo.addActionListener(itsComboEH);

		// Failure to select the internal frame is ignored; the document is already shown on the
		// desktop.
		try
		{
			itsCurOptFileDoc.setSelected(true);
		}
		catch (Exception e)
		{
		}
	}

}
