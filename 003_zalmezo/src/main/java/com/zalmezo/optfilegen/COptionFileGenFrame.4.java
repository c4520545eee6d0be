package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CToggleButtonWidget;
import com.zalmezo.widgets.CWidgetProperties;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Locale;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * Main frame of the option file generator. It hosts the desktop pane, the toolbars, and a column
 * of toggle buttons, one per option group.
 */
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner {

	private JDesktopPane itsDesktop;
	private static String sIconPath;
	//
	private boolean itsTrackingOn;
	private boolean itsWhatsThisHelpOn;
	/**
	 * Selects the edition. 1, 2 and 3 each pick a resource locale. Only 1 runs the license check,
	 * and 3 shows no splash. Any other value leaves the default resources in place.
	 */
	private int itsOFGVer;
	private Color itsBackColor;
	private Color itsForeColor;
	private Color itsDataBackColor;
	private Color itsGrpLabelColor;
	private Color itsWorkAreaColor;
	private CLastSelectedFiles itsLast5Files;
	/**
	 * Set only for edition 1. In every other edition it keeps its default of false, so the
	 * advanced editor button ends up disabled.
	 */
	private boolean isLicense;
	/**
	 * 0 installs the custom UIManager defaults and the toolbar bevel borders. 1 skips setColors.
	 */
	private int itsLafType;
	private CSplash itsSplash;
	private CManageStatusBar itsStatusBarMgr;

	EtchedBorder toolbarBorder;
	private Dimension itsNormButtonSize;
	private Dimension itsSubGrpButtonSize;
	/**
	 * A 0 x 0 minimum and preferred size, so the layout gives a button no room while it is
	 * collapsed.
	 */
	private Dimension itsInvisButtonSize;

	/**
	 * Sizes every group button. Group heads get 180 x 27, the blank spacer 185 x 23, and
	 * sub-entries 0 x 0. This must run after jbInit has created the buttons, and after the license
	 * check, because it reads isLicense.
	 */
	private void initOptFileButtons() {
		itsNormButtonSize = new Dimension(180, 27);
		itsSubGrpButtonSize = new Dimension(185, 23);
		itsInvisButtonSize = new Dimension(0, 0);

		// General Settings Group
		blankButton.setMinimumSize(itsSubGrpButtonSize);
		// The spacer is 5 pixels wider than the group heads and 4 pixels shorter.
		blankButton.setPreferredSize(itsSubGrpButtonSize);

		machineToolTypeButton.setPreferredSize(itsNormButtonSize);
		machineToolTypeButton.setMinimumSize(itsNormButtonSize);

		// Sub-entries of a group start at zero size, so only the group head takes up space.
		specsAndAxesButton.setMinimumSize(itsInvisButtonSize);
		specsAndAxesButton.setPreferredSize(itsInvisButtonSize);

		transformsAndOutputButton.setMinimumSize(itsInvisButtonSize);
		transformsAndOutputButton.setPreferredSize(itsInvisButtonSize);

		attachmentButton.setMinimumSize(itsInvisButtonSize);
		attachmentButton.setPreferredSize(itsInvisButtonSize);

		fileFormatButton.setPreferredSize(itsNormButtonSize);
		fileFormatButton.setMinimumSize(itsNormButtonSize);

		mcdFileFormatButton.setMinimumSize(itsInvisButtonSize);
		mcdFileFormatButton.setPreferredSize(itsInvisButtonSize);

		listFileFormatButton.setMinimumSize(itsInvisButtonSize);
		listFileFormatButton.setPreferredSize(itsInvisButtonSize);

		sequenceNbrButton.setMinimumSize(itsInvisButtonSize);
		sequenceNbrButton.setPreferredSize(itsInvisButtonSize);

		simFileButton.setMinimumSize(itsInvisButtonSize);
		simFileButton.setPreferredSize(itsInvisButtonSize);

		htmlPackButton.setMinimumSize(itsInvisButtonSize);
		htmlPackButton.setPreferredSize(itsInvisButtonSize);

		// Start/End Block Group

		startEndButton.setPreferredSize(itsNormButtonSize);
		startEndButton.setMinimumSize(itsNormButtonSize);

		// Motions Group Group

		motionButton.setPreferredSize(itsNormButtonSize);
		motionButton.setMinimumSize(itsNormButtonSize);

		generalMotionButton.setMinimumSize(itsInvisButtonSize);
		generalMotionButton.setPreferredSize(itsInvisButtonSize);

		linearMotionButton.setMinimumSize(itsInvisButtonSize);
		linearMotionButton.setPreferredSize(itsInvisButtonSize);

		rapidMotionsButton.setMinimumSize(itsInvisButtonSize);
		rapidMotionsButton.setPreferredSize(itsInvisButtonSize);

		circularCodesButton.setMinimumSize(itsInvisButtonSize);
		circularCodesButton.setPreferredSize(itsInvisButtonSize);

		motionCyclesButton.setMinimumSize(itsInvisButtonSize);
		motionCyclesButton.setPreferredSize(itsInvisButtonSize);

		curveFitButton.setMinimumSize(itsInvisButtonSize);
		curveFitButton.setPreferredSize(itsInvisButtonSize);

		// G, M and S Codes Group

		codesButton.setPreferredSize(itsNormButtonSize);
		codesButton.setMinimumSize(itsNormButtonSize);

		prepGCodesButton.setMinimumSize(itsInvisButtonSize);
		prepGCodesButton.setPreferredSize(itsInvisButtonSize);

		auxMCodesButton.setMinimumSize(itsInvisButtonSize);
		auxMCodesButton.setPreferredSize(itsInvisButtonSize);

		coolantCodesButton.setMinimumSize(itsInvisButtonSize);
		coolantCodesButton.setPreferredSize(itsInvisButtonSize);

		// Lathe Specific Group

		cutterCompButton.setMinimumSize(itsInvisButtonSize);
		cutterCompButton.setPreferredSize(itsInvisButtonSize);

		feedratesButton.setMinimumSize(itsInvisButtonSize);
		feedratesButton.setPreferredSize(itsInvisButtonSize);

		fixtureOffsetsButton.setMinimumSize(itsInvisButtonSize);
		fixtureOffsetsButton.setPreferredSize(itsInvisButtonSize);

		toolChangeButton.setMinimumSize(itsInvisButtonSize);
		toolChangeButton.setPreferredSize(itsInvisButtonSize);

		spindleCodesButton.setMinimumSize(itsInvisButtonSize);
		spindleCodesButton.setPreferredSize(itsInvisButtonSize);

		dwellParamsButton.setMinimumSize(itsInvisButtonSize);
		dwellParamsButton.setPreferredSize(itsInvisButtonSize);

		threadFormatButton.setMinimumSize(itsInvisButtonSize);
		turretIndexButton.setMinimumSize(itsInvisButtonSize);
		threadFormatButton.setPreferredSize(itsInvisButtonSize);
		turretIndexButton.setPreferredSize(itsInvisButtonSize);

		// Operator Message Group

		operatorMsgButton.setPreferredSize(itsNormButtonSize);
		operatorMsgButton.setMinimumSize(itsNormButtonSize);

		// Advanced Editor Group

		advancedButton.setPreferredSize(itsNormButtonSize);
		advancedButton.setMinimumSize(itsNormButtonSize);
		// isLicense is decided in initializeOptionFileGen before this method is called. For
		// editions 2 and 3 it is false, so the button is always disabled there.
		if (!isLicense) {
			advancedButton.setEnabled(false);
		}

		filEditorButton.setMinimumSize(itsInvisButtonSize);
		filEditorButton.setPreferredSize(itsInvisButtonSize);

		textEditorButton.setMinimumSize(itsInvisButtonSize);
		textEditorButton.setPreferredSize(itsInvisButtonSize);

		plabelsButton.setMinimumSize(itsInvisButtonSize);
		plabelsButton.setPreferredSize(itsInvisButtonSize);

		commonButton.setMinimumSize(itsInvisButtonSize);
		commonButton.setPreferredSize(itsInvisButtonSize);

		searchButton.setMinimumSize(itsInvisButtonSize);
		searchButton.setPreferredSize(itsInvisButtonSize);

		// Re-applies the UI so the new sizes take effect on the group at once.
		optFileToolbarButtonGrp.updateUI();
	}

	/**
	 * Loads toolbar (24 px) and menu (16 px) icons from files under sIconPath. A missing file
	 * yields an icon with no image rather than an exception.
	 */
	private void initializeIcons() {
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "StartIcon24.png"));						// NON-NLS
		openFileButton.setIcon(aIcon);
		// The expand button's two arrows swap with the docking state. When docked, the selected
		// icon points left and the normal icon points right. When undocked, both are reversed.
		// This reads dockingMenuItem, so it must run after jbInit.
		if (dockingMenuItem.isSelected())
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowLeftIcon16.png"));							// NON-NLS
		else
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowRightIcon16.png"));							// NON-NLS
		expandButton.setSelectedIcon(aIcon);
		if (dockingMenuItem.isSelected())
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowRightIcon16.png"));							// NON-NLS
		else
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ArrowLeftIcon16.png"));							// NON-NLS

		expandButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ToolsIcon16.png"));									// NON-NLS
		propertiesItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "ToolsIcon24.png"));									// NON-NLS
		propertiesButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon24.png"));									// NON-NLS
		newButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon16.png"));									// NON-NLS
		newItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CloseIcon24.png"));									// NON-NLS
		closeButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CloseIcon16.png"));									// NON-NLS
		closeItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OpenIcon24.png"));									// NON-NLS
		openButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OpenIcon16.png"));									// NON-NLS
		openItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "SaveIcon24.png"));									// NON-NLS
		saveButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "SaveIcon16.png"));									// NON-NLS
		saveItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CancelIcon24.png"));								// NON-NLS
		cancelButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "CascadeIcon16.png"));								// NON-NLS
		cascadeItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "TileIcon16.png"));									// NON-NLS
		tileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "RefreshIcon24.png"));								// NON-NLS
		refreshButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HelpIcon24.png"));									// NON-NLS
		contentButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "WhatsThisIcon24.png"));							// NON-NLS
		whatsThisButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "PostprocessIcon24.png"));							// NON-NLS
		docspecButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "HelpIcon16.png"));									// NON-NLS
		contentItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "IncreaseIcon24.png"));								// NON-NLS
		increaseButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "DecreaseIcon24.png"));								// NON-NLS
		decreaseButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OptfileIcon16.png"));								// NON-NLS
		aboutItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "AboutIcon16.png"));									// NON-NLS
		systemItem.setIcon(aIcon);
	}

	/**
	 * Builds the whole frame. The order of steps matters: resources, components, icons, colors,
	 * look and feel, buttons, recent files, then desktop decoration.
	 */
	private void initializeOptionFileGen() {
		Locale aLocale = null;

		switch (itsOFGVer) {
			case 1:
				// The locale pairs the fixed language "OptFile" with an edition name as the
				// country, so each edition loads its own resource set.
				aLocale = new Locale("OptFile", "Intercim");
				isLicense = checkLicense();
				break;

			case 2:
				aLocale = new Locale("OptFile", "PTC");
				break;

			case 3:
				aLocale = new Locale("OptFile", "Surfware");
				break;
		}

		// The locale is set before jbInit and the rest of setup, so it is already in effect for
		// them. A failure is printed and setup carries on with the previous resources.
		try {
			if (aLocale != null)
				ResourceManager.setLocale("Resources", aLocale);
		} catch (Exception e) {
			e.printStackTrace();
		}

		itsLast5Files = new CLastSelectedFiles();
		itsDesktop = new JDesktopPane();
		itsDesktop.setDesktopManager(new CDesktopMgr(workPanel));
		jbInit();
		initializeIcons();

		setMainVariables();

		// The colors must be set before the UIManager defaults below read them.
		defineDefaultColors();
		getStartupValues();
		// The defaults are put first and then pushed to the existing components, because those
		// components were already created by jbInit.
		if (itsLafType == 0) {
			UIManager.put("Button.border", new BevelBorder(BevelBorder.RAISED));								// NON-NLS
			UIManager.put("ToggleButton.border", new BevelBorder(BevelBorder.RAISED));							// NON-NLS
			UIManager.put("TextField.border", new BevelBorder(BevelBorder.LOWERED));							// NON-NLS
			UIManager.put("TextArea.background", itsBackColor);													// NON-NLS
			UIManager.put("MenuItem.foreground", itsForeColor);													// NON-NLS
			UIManager.put("Menu.background", itsBackColor);														// NON-NLS
			UIManager.put("MenuBar.background", itsBackColor);													// NON-NLS
			UIManager.put("OptionPane.background", itsBackColor);												// NON-NLS
			UIManager.put("ComboBox.background", Color.white);													// NON-NLS
			UIManager.put("Button.background", itsBackColor);													// NON-NLS
			UIManager.put("ToggleButton.background", itsBackColor);												// NON-NLS
			UIManager.put("Panel.background", itsBackColor);													// NON-NLS
			UIManager.put("TitledBorder.titleColor", itsGrpLabelColor);											// NON-NLS
			UIManager.put("RadioButton.background", itsBackColor);												// NON-NLS
			UIManager.put("CheckBox.background", itsBackColor);													// NON-NLS
			UIManager.put("Label.background", itsBackColor);													// NON-NLS
			UIManager.put("Label.foreground", itsForeColor);													// NON-NLS
			try {
				SwingUtilities.updateComponentTreeUI(this);
			} catch (NullPointerException err) {
			}
		}
		setupCenterTreePnl();
		initOptFileButtons();

		// The model is installed before setupLast5Files runs.
		curFileComboModel = new DefaultComboBoxModel<String>();
		currentFileCombo.setModel(curFileComboModel);
		setupLast5Files();
		if (itsLafType != 1)
			setColors();

		CWidgetProperties.setLookAndFeel(itsLafType);
		setFonts();
		optfileIsNotAvailable();
		enableMenuOptions();
		// Edition 3 never gets a splash, so itsSplash stays null there.
		if (itsOFGVer != 3) {
			itsSplash = new CSplash();
			// 420 x 180 placed at (20, 100) on the desktop.
			itsSplash.setBounds(new Rectangle(20, 100, 420, 180));
			// Layer 1 is above the desktop's default layer 0, so the splash sits over internal
			// frames added normally.
			itsDesktop.add(itsSplash, new Integer(1));
			itsSplash.moveToFront();
			itsSplash.setVisible(true);
		}
		manageOptionFilePanel();
		itsDesktop.setBorder(new BevelBorder(BevelBorder.LOWERED));
		itsDesktop.setBackground(itsWorkAreaColor);
		itsStatusBarMgr = new CManageStatusBar(this);
		// The frame icon uses the same icon directory as the buttons.
		Image aImage = Toolkit.getDefaultToolkit().createImage(MySystem.concatenateFileSpecs(sIconPath, "OptFileIcon16.png"));	// NON-NLS
		setIconImage(aImage);
		// Toolbar borders are only replaced under look-and-feel 0, matching the bevel defaults set
		// above.
		if (itsLafType == 0) {
			newButton.setBorder(toolbarBorder);
			openButton.setBorder(toolbarBorder);
			closeButton.setBorder(toolbarBorder);
			saveButton.setBorder(toolbarBorder);
			decreaseButton.setBorder(toolbarBorder);
			increaseButton.setBorder(toolbarBorder);
			cancelButton.setBorder(toolbarBorder);
			refreshButton.setBorder(toolbarBorder);
			docspecButton.setBorder(toolbarBorder);
			propertiesButton.setBorder(toolbarBorder);
			contentButton.setBorder(toolbarBorder);
			whatsThisButton.setBorder(toolbarBorder);
		}
		// Refreshes the work panel after all the changes above.
		workPanel.updateUI();

	}

	/**
	 * The <code>isTrackingOn</code> method returns the value of the tracking
	 * flag
	 * 
	 * @return the tracking flag
	 */
	public boolean isTrackingOn() {
		return itsTrackingOn;
	}

	/**
	 * The <code>isWhatsThisHelpOn</code> method returns the value of the What's
	 * This help flag
	 * 
	 * @return the What's This help flag
	 */
	public boolean isWhatsThisHelpOn() {
		return itsWhatsThisHelpOn;
	}

	/**
	 * The <code>itsDataBackColor</code> method returns the data background
	 * color
	 * 
	 * @return the data background color
	 */
	public Color itsDataBackColor() {
		return itsDataBackColor;
	}

	// FIELD COMPONENTS
	CButtonGroupWidget optFileToolbarButtonGrp;
	CButtonWidget newButton;
	CButtonWidget openButton;
	CButtonWidget closeButton;
	CButtonWidget saveButton;
	CButtonWidget decreaseButton;
	CButtonWidget increaseButton;
	CButtonWidget cancelButton;
	CButtonWidget refreshButton;
	CButtonWidget docspecButton;
	CButtonWidget propertiesButton;
	CButtonWidget contentButton;
	CToggleButtonWidget whatsThisButton;
	CButtonWidget openFileButton;

	JMenuItem aboutItem;
	JMenuItem cascadeItem;
	JMenuItem closeItem;
	JMenuItem contentItem;
	JMenuItem newItem;
	JMenuItem openItem;
	JMenuItem propertiesItem;
	JMenuItem saveItem;
	JMenuItem systemItem;
	JMenuItem tileItem;

	JCheckBoxMenuItem dockingMenuItem;

	CPanelWidget workPanel;
	CComboBoxWidget currentFileCombo;
	/**
	 * Backing model for currentFileCombo. It is replaced on every call to initializeOptionFileGen.
	 */
	private DefaultComboBoxModel curFileComboModel;

	CToggleButtonWidget generalMotionButton;
	CToggleButtonWidget searchButton;
	CToggleButtonWidget startEndButton;
	CToggleButtonWidget prepGCodesButton;
	CToggleButtonWidget spindleCodesButton;
	CToggleButtonWidget feedratesButton;
	CToggleButtonWidget commonButton;
	CToggleButtonWidget circularCodesButton;
	CToggleButtonWidget motionCyclesButton;
	CToggleButtonWidget coolantCodesButton;
	CToggleButtonWidget plabelsButton;
	CToggleButtonWidget operatorMsgButton;
	CToggleButtonWidget blankButton;
	CToggleButtonWidget rapidMotionsButton;
	CToggleButtonWidget linearMotionButton;
	CToggleButtonWidget curveFitButton;
	CToggleButtonWidget transformsAndOutputButton;
	CToggleButtonWidget motionButton;
	CToggleButtonWidget turretIndexButton;
	CToggleButtonWidget attachmentButton;
	CToggleButtonWidget dwellParamsButton;
	CToggleButtonWidget fileFormatButton;
	CToggleButtonWidget specsAndAxesButton;
	CToggleButtonWidget advancedButton;
	CToggleButtonWidget codesButton;
	CToggleButtonWidget filEditorButton;
	CToggleButtonWidget auxMCodesButton;
	CToggleButtonWidget toolChangeButton;
	CToggleButtonWidget machineToolTypeButton;
	CToggleButtonWidget cutterCompButton;
	CToggleButtonWidget threadFormatButton;
	CToggleButtonWidget fixtureOffsetsButton;
	CToggleButtonWidget textEditorButton;
	CToggleButtonWidget simFileButton;
	CToggleButtonWidget sequenceNbrButton;
	CToggleButtonWidget listFileFormatButton;
	CToggleButtonWidget mcdFileFormatButton;
	/**
	 * Its icons flip with the docking state, as set in initializeIcons.
	 */
	CToggleButtonWidget expandButton;
	CToggleButtonWidget htmlPackButton;

}
