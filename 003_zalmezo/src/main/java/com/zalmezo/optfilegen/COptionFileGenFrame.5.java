package com.zalmezo.optfilegen;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CToggleButtonWidget;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner
{
  JMenuItem colorItem;

  /**
   * One border instance is shared by every option-file header and sub-button, so changing it
   * changes all of them.
   */
  EmptyBorder optFileToolBarButtonBorder;

  /**
   * Builds the whole window: menu bar, toolbar row at NORTH, tree, card panel and desktop at
   * CENTER, and status bar at SOUTH. Nothing here creates or null-checks a component, so every
   * field used must already be constructed before this runs.
   */
  private void jbInit()
  {
    // Same 27 px height as the combo box, so the label and combo line up in the toolbar row.
    final Dimension currentFileLblSize = new Dimension(100, 27);
    directoryList.setListAsDataList();
    // With DO_NOTHING_ON_CLOSE the title-bar close neither hides nor disposes the frame. Only a
    // window listener or an explicit dispose can close it.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setJMenuBar(JMenuBar1);
    itsStatusBar.setBorder(BorderFactory.createLoweredBevelBorder());

    itsStatusBar.setLayout(flowLayout1);
    // Style 0 is Font.PLAIN.
    openFileButton.setFont(new java.awt.Font("Dialog", 0, 12));

    stdToolbarPanel.add(stdToolBar);
    stdToolBar.setBackground(itsBackColor);
    // A 40 px height leaves room for the 28 px buttons set up below.
    stdToolbarPanel.setPreferredSize(new Dimension(550, 40));
    stdToolbarPanel.setMinimumSize(new Dimension(450, 40));
    Dimension aButtonDim = new Dimension(28, 28);

    // Children run left to right in add order: the toolbar added above, a 12 px gap, the label, 2
    // px, the combo, 5 px, and a 10 px strut added at the end of jbInit. That leaves 15 px after
    // the combo. Setting the layout after the toolbar was added still works because BoxLayout
    // reads the children at layout time.
    stdToolbarPanel.setLayout(new BoxLayout(stdToolbarPanel, BoxLayout.X_AXIS));

    newButton.setPreferredSize(aButtonDim);
    newButton.setToolTipText("Create a new Option File");
    newButton.setMnemonic('N');

    // The numbered comments are child indexes in stdToolBar. Each addSeparator also takes an
    // index, so separators sit at 4, 7, 10 and 13. Inserting or removing any button or separator
    // shifts every later index, so anything that reaches a button by toolbar position must change
    // with it.
    stdToolBar.add(newButton); // 0

    openButton.setPreferredSize(aButtonDim);
    openButton.setEnabled(false);
    openButton.setToolTipText("Open an existing Option File");
    openButton.setMnemonic('O');

    stdToolBar.add(openButton); // 1

    closeButton.setPreferredSize(aButtonDim);
    closeButton.setToolTipText("Close the active Option File");
    closeButton.setMnemonic('L');

    stdToolBar.add(closeButton); // 2

    saveButton.setPreferredSize(aButtonDim);
    saveButton.setToolTipText("Save the active Option File");
    saveButton.setMnemonic('S');

    stdToolBar.add(saveButton); // 3

    stdToolBar.addSeparator();

    decreaseButton.setPreferredSize(aButtonDim);
    increaseButton.setPreferredSize(aButtonDim);

    decreaseButton.setToolTipText("Decrease the Option File window size");
    decreaseButton.setEnabled(false);

    stdToolBar.add(decreaseButton); // 5

    increaseButton.setToolTipText("Increase the Option File window size");
    increaseButton.setEnabled(false);

    stdToolBar.add(increaseButton); // 6

    stdToolBar.addSeparator();

    cancelButton.setPreferredSize(aButtonDim);
    cancelButton.setToolTipText("Cancel current edits to the active Option File screen");

    stdToolBar.add(cancelButton); // 8

    refreshButton.setPreferredSize(aButtonDim);
    refreshButton.setToolTipText("Refresh the post lists");

    stdToolBar.add(refreshButton); // 9

    stdToolBar.addSeparator();

    docspecButton.setPreferredSize(aButtonDim);
    docspecButton.setToolTipText("Create a specification document");

    stdToolBar.add(docspecButton); // 11

    propertiesButton.setPreferredSize(aButtonDim);
    propertiesButton.setToolTipText("Lauches a properties dialog");

    stdToolBar.add(propertiesButton); // 12

    stdToolBar.addSeparator();

    whatsThisButton.setPreferredSize(aButtonDim);
    whatsThisButton.setToolTipText("Whats This Help:  click this button, then click on a componenet to get help");

    stdToolBar.add(whatsThisButton); // 14

    contentButton.setPreferredSize(aButtonDim);
    contentButton.setToolTipText("Help for the currently displayed screen");
    contentButton.setMnemonic('H');

    stdToolBar.add(contentButton); // 15

    // Current File Panel

    stdToolbarPanel.add(Box.createHorizontalStrut(12));

    currentFileLbl.setAlignmentX(0.5f);
    stdToolbarPanel.add(currentFileLbl);
    currentFileLbl.setText("Current Files");
    currentFileLbl.setPreferredSize(currentFileLblSize);
    currentFileLbl.setMinimumSize(currentFileLblSize);

    stdToolbarPanel.add(Box.createHorizontalStrut(2));

    stdToolbarPanel.add(currentFileCombo);
    currentFileCombo.setPreferredSize(new Dimension(375, 27));
    // As the frame grows, BoxLayout may widen the combo from 375 px up to 650 px. Its height stays
    // at 27 px to match the label.
    currentFileCombo.setMaximumSize(new Dimension(650, 27));
    currentFileCombo.setEnabled(false);

    stdToolbarPanel.add(Box.createHorizontalStrut(5));

    // OptFile Toolbar Panel and Button Group

    optFileToolbarPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

    // Y_AXIS stacks children in add order. Each header button must be added directly before its
    // sub-panel so the panel appears under its own header.
    optFileToolbarButtonGrp.setLayout(new BoxLayout(optFileToolbarButtonGrp, BoxLayout.Y_AXIS));
    optFileToolbarPanel.add(optFileToolbarButtonGrp);

    // Open File Stuff

    openFileButton.setPreferredSize(new Dimension(140, 37));
    openFileButton.setEnabled(false);
    openFileButton.setText("Open OptFile  ");

    // Card Panel and Card Layout

    cardPanel.setLayout(new CardLayout());
    openPanel.setLayout(new BoxLayout(openPanel, BoxLayout.Y_AXIS));
    // The 100 px strut drops the button below the top edge. The glue under it takes all leftover
    // height, so the button stays near the top.
    openPanel.add(Box.createVerticalStrut(100));
    openPanel.add(openFileButton);
    openPanel.add(Box.createVerticalGlue());

    // "open", "menu" and "help" are the names CardLayout.show needs to switch cards. The first
    // card added, "open", is the one shown until a switch happens.
    cardPanel.add("open", openPanel);
    cardPanel.add("menu", optFileToolbarPanel);
    cardPanel.add("help", helpPanel);

    vertLine1.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    vertLine2.setBorder(new EtchedBorder(EtchedBorder.RAISED));

    // The maximum size caps it at 20x24, so eastPnl's Y_AXIS layout does not stretch it to the
    // panel's width.
    expandButton.setAlignmentX((float) 0.5);
    expandButton.setBorder(new BevelBorder(BevelBorder.RAISED));
    expandButton.setPreferredSize(new Dimension(20, 24));
    expandButton.setMaximumSize(new Dimension(20, 24));

    centerTreePanel.add(Box.createVerticalStrut(10));

    // "Center" and "East" are the string values of BorderLayout.CENTER and EAST. The 5 px is the
    // vertical gap between regions.
    treePnl.setLayout(new java.awt.BorderLayout(0, 5));
    treePnl.add(centerTreePanel, "Center");
    treePnl.add(eastPnl, "East");

    // East Panel

    eastPnl.setLayout(new BoxLayout(eastPnl, BoxLayout.Y_AXIS));
    // Glue at both ends centers the line, button, line column vertically, with 15 px between each.
    eastPnl.add(Box.createVerticalGlue());
    eastPnl.add(vertLine1);
    eastPnl.add(Box.createVerticalStrut(15));
    eastPnl.add(expandButton);
    eastPnl.add(Box.createVerticalStrut(15));
    eastPnl.add(vertLine2);
    eastPnl.add(Box.createVerticalGlue());

    // Blank Button ---------------------------------------

    blankButton.setBorder(optFileToolBarButtonBorder);
    // Still added to the group, but BoxLayout gives invisible children no space, so it does not
    // push the header buttons down.
    blankButton.setVisible(false);

    optFileToolbarButtonGrp.add(blankButton);

    // MachTyp Button

    machineToolTypeButton.setText("Machine Tool Type");
    // With no content-area fill the header looks flat, and rollover still gives hover feedback.
    machineToolTypeButton.setContentAreaFilled(false);
    machineToolTypeButton.setRolloverEnabled(true);
    machineToolTypeButton.setBorder(optFileToolBarButtonBorder);
    machineToolTypeButton.setToolTipText("Define the specific type of machine");
    machineToolTypeButton.setMnemonic('T');

    optFileToolbarButtonGrp.add(machineToolTypeButton);

    // Machine Specification Panel

    machineTypePanel.setAlignmentX(0.0F);
    machineTypePanel.setLayout(new BoxLayout(machineTypePanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(machineTypePanel);

    // Spec Button

    specsAndAxesButton.setHorizontalAlignment(AbstractButton.LEFT);
    specsAndAxesButton.setText("Type, Specs, & Axes");
    specsAndAxesButton.setAlignmentX(0.4F);
    specsAndAxesButton.setBorder(optFileToolBarButtonBorder);

    machineTypePanel.add(specsAndAxesButton);

    // TraOut Button

    transformsAndOutputButton.setHorizontalAlignment(AbstractButton.LEFT);
    transformsAndOutputButton.setText("Transforms & Output");
    transformsAndOutputButton.setAlignmentX(0.4F);
    transformsAndOutputButton.setBorder(optFileToolBarButtonBorder);

    machineTypePanel.add(transformsAndOutputButton);

    // Attach Button

    attachmentButton.setHorizontalAlignment(AbstractButton.LEFT);
    attachmentButton.setText("Right Angle Head");
    attachmentButton.setAlignmentX(0.4F);
    attachmentButton.setBorder(optFileToolBarButtonBorder);

    machineTypePanel.add(attachmentButton);

    // File Format Button

    fileFormatButton.setText("File Formats");
    fileFormatButton.setContentAreaFilled(false);
    fileFormatButton.setRolloverEnabled(true);
    fileFormatButton.setBorder(optFileToolBarButtonBorder);
    fileFormatButton.setToolTipText("Header category for various file format options");
    fileFormatButton.setMnemonic('E');

    optFileToolbarButtonGrp.add(fileFormatButton);

    // File Format Panel

    fileFormatPanel.setAlignmentX(0.0F);
    fileFormatPanel.setLayout(new BoxLayout(fileFormatPanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(fileFormatPanel);

    // MCD Button

    mcdFileFormatButton.setHorizontalAlignment(AbstractButton.LEFT);
    mcdFileFormatButton.setText("MCD File");
    mcdFileFormatButton.setAlignmentX(0.4F);
    mcdFileFormatButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(mcdFileFormatButton);

    // List File Button

    listFileFormatButton.setHorizontalAlignment(AbstractButton.LEFT);
    listFileFormatButton.setText("List File");
    listFileFormatButton.setAlignmentX(0.4F);
    listFileFormatButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(listFileFormatButton);

    // Sequence Number Button

    sequenceNbrButton.setHorizontalAlignment(AbstractButton.LEFT);
    sequenceNbrButton.setText("Sequence Numbers");
    sequenceNbrButton.setAlignmentX(0.4F);
    sequenceNbrButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(sequenceNbrButton);

    // Simulation File Button

    simFileButton.setHorizontalAlignment(AbstractButton.LEFT);
    simFileButton.setText("Simulation File");
    simFileButton.setAlignmentX(0.4F);
    simFileButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(simFileButton);

    // HTML Packager Button

    htmlPackButton.setHorizontalAlignment(AbstractButton.LEFT);
    htmlPackButton.setText("HTML Packager");
    htmlPackButton.setAlignmentX(0.4F);
    htmlPackButton.setBorder(optFileToolBarButtonBorder);

    fileFormatPanel.add(htmlPackButton);

    // Start / End Button

    startEndButton.setText("Startup/End of Program");
    startEndButton.setContentAreaFilled(false);
    startEndButton.setRolloverEnabled(true);
    startEndButton.setBorder(optFileToolBarButtonBorder);
    startEndButton.setToolTipText("Define program startup and end options");
    startEndButton.setMnemonic('S');

    optFileToolbarButtonGrp.add(startEndButton);

    // Motion Button

    motionButton.setText("Motion");
    motionButton.setContentAreaFilled(false);
    motionButton.setRolloverEnabled(true);
    motionButton.setBorder(optFileToolBarButtonBorder);
    motionButton.setToolTipText("Header category for miscellaneous motion options");
    motionButton.setMnemonic('M');

    optFileToolbarButtonGrp.add(motionButton);

    motionPanel.setAlignmentX(0.0F);
    motionPanel.setLayout(new BoxLayout(motionPanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(motionPanel);

    generalMotionButton.setHorizontalAlignment(AbstractButton.LEFT);
    generalMotionButton.setText("General");
    generalMotionButton.setAlignmentX(0.4F);
    generalMotionButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(generalMotionButton);

    linearMotionButton.setHorizontalAlignment(AbstractButton.LEFT);
    linearMotionButton.setText("Linear");
    linearMotionButton.setAlignmentX(0.4F);
    linearMotionButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(linearMotionButton);

    rapidMotionsButton.setHorizontalAlignment(AbstractButton.LEFT);
    rapidMotionsButton.setText("Rapid");
    rapidMotionsButton.setAlignmentX(0.4F);
    rapidMotionsButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(rapidMotionsButton);

    circularCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    circularCodesButton.setText("Circular");
    circularCodesButton.setAlignmentX(0.4F);
    circularCodesButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(circularCodesButton);

    motionCyclesButton.setHorizontalAlignment(AbstractButton.LEFT);
    motionCyclesButton.setText("Cycles");
    motionCyclesButton.setAlignmentX(0.4F);
    motionCyclesButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(motionCyclesButton);

    curveFitButton.setHorizontalAlignment(AbstractButton.LEFT);
    curveFitButton.setText("Curve Fitting");
    curveFitButton.setAlignmentX(0.4F);
    curveFitButton.setBorder(optFileToolBarButtonBorder);

    motionPanel.add(curveFitButton);

    // Codes Button

    codesButton.setText("Machine Codes");
    codesButton.setContentAreaFilled(false);
    codesButton.setRolloverEnabled(true);
    codesButton.setBorder(optFileToolBarButtonBorder);
    codesButton.setToolTipText("Header category for miscellaneous code options");
    codesButton.setMnemonic('C');

    optFileToolbarButtonGrp.add(codesButton);

    codesPanel.setAlignmentX(0.0F);
    codesPanel.setLayout(new BoxLayout(codesPanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(codesPanel);

    prepGCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    prepGCodesButton.setText("Prep / G-Codes");
    prepGCodesButton.setAlignmentX(0.4F);
    prepGCodesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(prepGCodesButton);

    auxMCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    auxMCodesButton.setText("Aux / M-Codes");
    auxMCodesButton.setAlignmentX(0.4F);
    auxMCodesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(auxMCodesButton);

    cutterCompButton.setHorizontalAlignment(AbstractButton.LEFT);
    cutterCompButton.setText("Cutter Compensation");
    cutterCompButton.setAlignmentX(0.4F);
    cutterCompButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(cutterCompButton);

    coolantCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    coolantCodesButton.setText("Coolant");
    coolantCodesButton.setAlignmentX(0.4F);
    coolantCodesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(coolantCodesButton);

    feedratesButton.setHorizontalAlignment(AbstractButton.LEFT);
    feedratesButton.setText("Feedrates");
    feedratesButton.setAlignmentX(0.4F);
    feedratesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(feedratesButton);

    fixtureOffsetsButton.setHorizontalAlignment(AbstractButton.LEFT);
    fixtureOffsetsButton.setText("Fixture Offsets");
    fixtureOffsetsButton.setAlignmentX(0.4F);
    fixtureOffsetsButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(fixtureOffsetsButton);

    toolChangeButton.setHorizontalAlignment(AbstractButton.LEFT);
    toolChangeButton.setText("Tool Change Seq.");
    toolChangeButton.setAlignmentX(0.4F);
    toolChangeButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(toolChangeButton);

    spindleCodesButton.setHorizontalAlignment(AbstractButton.LEFT);
    spindleCodesButton.setText("Spindle");
    spindleCodesButton.setAlignmentX(0.4F);
    spindleCodesButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(spindleCodesButton);

    dwellParamsButton.setHorizontalAlignment(AbstractButton.LEFT);
    dwellParamsButton.setText("Dwell Parameters");
    dwellParamsButton.setAlignmentX(0.4F);
    dwellParamsButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(dwellParamsButton);

    threadFormatButton.setHorizontalAlignment(AbstractButton.LEFT);
    threadFormatButton.setText("Thread Formats");
    threadFormatButton.setAlignmentX(0.4F);
    threadFormatButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(threadFormatButton);

    turretIndexButton.setHorizontalAlignment(AbstractButton.LEFT);
    turretIndexButton.setText("Turret Index");
    turretIndexButton.setAlignmentX(0.4F);
    turretIndexButton.setBorder(optFileToolBarButtonBorder);

    codesPanel.add(turretIndexButton);

    // OprMsg Button

    operatorMsgButton.setText("Operator Messages");
    operatorMsgButton.setContentAreaFilled(false);
    operatorMsgButton.setBorder(optFileToolBarButtonBorder);
    operatorMsgButton.setToolTipText("Define various operator messages");
    operatorMsgButton.setMnemonic('P');

    optFileToolbarButtonGrp.add(operatorMsgButton);

    // Advanced Button

    advancedButton.setText("Advanced");
    advancedButton.setContentAreaFilled(false);
    advancedButton.setRolloverEnabled(true);
    advancedButton.setBorder(optFileToolBarButtonBorder);
    advancedButton.setToolTipText("Header category for miscellaneous advanced functions");
    advancedButton.setMnemonic('A');

    optFileToolbarButtonGrp.add(advancedButton);

    advancedPanel.setAlignmentX(0.0F);
    advancedPanel.setLayout(new BoxLayout(advancedPanel, BoxLayout.Y_AXIS));

    optFileToolbarButtonGrp.add(advancedPanel);

    filEditorButton.setHorizontalAlignment(AbstractButton.LEFT);
    filEditorButton.setText("FIL Editor");
    filEditorButton.setAlignmentX(0.4F);
    filEditorButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(filEditorButton);

    textEditorButton.setHorizontalAlignment(AbstractButton.LEFT);
    textEditorButton.setText("Text / VTB Editor");
    textEditorButton.setAlignmentX(0.4F);
    textEditorButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(textEditorButton);

    plabelsButton.setHorizontalAlignment(AbstractButton.LEFT);
    plabelsButton.setText("PLABELS");
    plabelsButton.setAlignmentX(0.4F);
    plabelsButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(plabelsButton);

    commonButton.setHorizontalAlignment(AbstractButton.LEFT);
    commonButton.setText("Commons");
    commonButton.setAlignmentX(0.4F);
    commonButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(commonButton);

    searchButton.setHorizontalAlignment(AbstractButton.LEFT);
    searchButton.setText("Search");
    searchButton.setAlignmentX(0.4F);
    searchButton.setBorder(optFileToolBarButtonBorder);

    advancedPanel.add(searchButton);

    // Menu Bar

    fileMenu.setText("File");
    fileMenu.setMnemonic('F');
    JMenuBar1.add(fileMenu);

    newItem.setText("New");
    // Modifier 2 is the Ctrl mask, so this is Ctrl+N. The Close, Open and Save accelerators below
    // use the same value, giving Ctrl+L, Ctrl+O and Ctrl+S.
    newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, 2));
    newItem.setMnemonic('N');
    fileMenu.add(newItem);

    closeItem.setText("Close");
    closeItem.setMnemonic('L');
    closeItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, 2));
    fileMenu.add(closeItem);

    openItem.setText("Open...");
    openItem.setEnabled(true);
    openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, 2));
    openItem.setMnemonic('O');
    fileMenu.add(openItem);

    saveItem.setText("Save");
    saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, 2));
    saveItem.setMnemonic('S');
    fileMenu.add(saveItem);

    saveAsItem.setText("Save As...");
    saveAsItem.setMnemonic('A');
    fileMenu.add(saveAsItem);

    fileMenu.addSeparator();

    sendItem.setText("Send");
    sendItem.setMnemonic('D');
    fileMenu.add(sendItem);

    fileMenu.addSeparator();

    // Five slots fixed between the Send separator and the Exit separator; each starts with no
    // text.
    optfileItem1.setText("");
    fileMenu.add(optfileItem1);

    optfileItem2.setText("");
    fileMenu.add(optfileItem2);

    optfileItem3.setText("");
    fileMenu.add(optfileItem3);

    optfileItem4.setText("");
    fileMenu.add(optfileItem4);

    optfileItem5.setText("");
    fileMenu.add(optfileItem5);

    fileMenu.addSeparator();

    exitItem.setText("Exit");
    exitItem.setMnemonic('X');
    fileMenu.add(exitItem);

    windowMenu.setText("Window");
    windowMenu.setMnemonic('W');
    JMenuBar1.add(windowMenu);

    cascadeItem.setText("Cascade");
    windowMenu.add(cascadeItem);

    tileItem.setText("Tile");
    windowMenu.add(tileItem);

    utilityMenu.setText("Utilities");
    utilityMenu.setMnemonic('U');
    JMenuBar1.add(utilityMenu);

    dockingMenuItem.setText("Dock Toolbar on the Right");
    utilityMenu.add(dockingMenuItem);

    utilityMenu.addSeparator();

    propertiesItem.setText("Displays a properties dialog");
    utilityMenu.add(propertiesItem);

    colorItem.setText("Change Color");
    utilityMenu.add(colorItem);

    fontItem.setText("Change Font");
    utilityMenu.add(fontItem);

    utilityMenu.addSeparator();

    // The text is set here, but the item is added only after the size item and another separator,
    // so Define Text Editor ends the Utilities menu.
    editorItem.setText("Define Text Editor");

    sizeItem.setText("Set Optionfile Screen to default size");
    utilityMenu.add(sizeItem);

    utilityMenu.addSeparator();

    utilityMenu.add(editorItem);

    helpMenu.setText("Help");
    helpMenu.setMnemonic('H');
    JMenuBar1.add(helpMenu);

    // Configured here but added last, below the separator after System Information.
    aboutItem.setText("About Option File Generator");
    aboutItem.setMnemonic('A');

    contentItem.setText("Contents");
    helpMenu.add(contentItem);

    systemItem.setText("System Information");
    helpMenu.add(systemItem);

    helpMenu.addSeparator();

    helpMenu.add(aboutItem);

    // add last items into panel

    stdToolbarPanel.add(Box.createHorizontalStrut(10));

    // How about a Status Bar?!?!?!
    itsStatusBar.setPreferredSize(new Dimension(200, 25));
    itsStatusBarLabel.setText("Last 5 Functions Visited:    ");

    // Center panel
    centerPnl.setLayout(new BoxLayout(centerPnl, BoxLayout.X_AXIS));
    // A vertical strut has zero width, so in this X_AXIS layout it adds no horizontal gap. It only
    // gives the row a 10 px minimum height.
    centerPnl.add(Box.createVerticalStrut(10));

    // Left-to-right order is tree panel, card panel, then the desktop.
    centerPnl.add(treePnl);
    centerPnl.add(cardPanel);
    centerPnl.add(itsDesktop);

    // Add major panels to the JFrame
    getContentPane().add(centerPnl, java.awt.BorderLayout.CENTER);
    getContentPane().add(stdToolbarPanel, java.awt.BorderLayout.NORTH);
    getContentPane().add(itsStatusBar, java.awt.BorderLayout.SOUTH);
  }

  // - - - - - - - - - - - - - - - - - - - - - - Compoenent Variables - - - - - - - - - - - -

  CPanelWidget centerPnl;
  private JDesktopPane itsDesktop;
  CListWidget directoryList;
  CPanelWidget centerTreePanel;
  CPanelWidget treePnl;
  CPanelWidget eastPnl;
  CToggleButtonWidget expandButton;
  CShape vertLine1;
  CShape vertLine2;
  /**
   * In jbInit this colour is applied only to stdToolBar's background.
   */
  private Color itsBackColor;

  // - - - - - - - - - - - - - - - - - - - - - - STD Toolbar - - - - - - - - - - - - - - - - - -

  JToolBar stdToolBar;
  CPanelWidget stdToolbarPanel;

  CButtonWidget newButton;
  CButtonWidget closeButton;
  CButtonWidget openButton;
  CButtonWidget saveButton;

  CButtonWidget decreaseButton;
  CButtonWidget increaseButton;
  CPanelWidget openPanel;
  CPanelWidget cardPanel;

  CButtonWidget cancelButton;
  CButtonWidget refreshButton;
  CButtonWidget docspecButton;
  CButtonWidget propertiesButton;

  CToggleButtonWidget whatsThisButton;
  CButtonWidget contentButton;

  CLabelWidget currentFileLbl;
  CComboBoxWidget currentFileCombo;

  CLabelWidget itsStatusBarLabel;

  CButtonWidget openFileButton;
  JPanel helpPanel;

  CPanelWidget optFileToolbarPanel;
  CButtonGroupWidget optFileToolbarButtonGrp;

  CButtonGroupWidget itsStatusBar;
  FlowLayout flowLayout1;

  CToggleButtonWidget machineToolTypeButton;
  CButtonGroupWidget machineTypePanel;
  CToggleButtonWidget specsAndAxesButton;
  CToggleButtonWidget transformsAndOutputButton;
  CToggleButtonWidget attachmentButton;
  CToggleButtonWidget fileFormatButton;

  CButtonGroupWidget fileFormatPanel;
  CToggleButtonWidget mcdFileFormatButton;
  CToggleButtonWidget listFileFormatButton;
  CToggleButtonWidget sequenceNbrButton;
  CToggleButtonWidget simFileButton;
  CToggleButtonWidget htmlPackButton;

  CToggleButtonWidget startEndButton;

  CButtonGroupWidget motionPanel;
  CToggleButtonWidget motionButton;
  CToggleButtonWidget generalMotionButton;
  CToggleButtonWidget linearMotionButton;
  CToggleButtonWidget rapidMotionsButton;
  CToggleButtonWidget circularCodesButton;
  CToggleButtonWidget motionCyclesButton;
  CToggleButtonWidget curveFitButton;

  CToggleButtonWidget codesButton;
  CButtonGroupWidget codesPanel;
  CToggleButtonWidget prepGCodesButton;
  CToggleButtonWidget auxMCodesButton;
  CToggleButtonWidget cutterCompButton;
  CToggleButtonWidget coolantCodesButton;
  CToggleButtonWidget feedratesButton;
  CToggleButtonWidget fixtureOffsetsButton;
  CToggleButtonWidget toolChangeButton;
  CToggleButtonWidget spindleCodesButton;
  CToggleButtonWidget dwellParamsButton;
  CToggleButtonWidget threadFormatButton;
  CToggleButtonWidget turretIndexButton;

  CToggleButtonWidget operatorMsgButton;

  CToggleButtonWidget advancedButton;
  CButtonGroupWidget advancedPanel;
  CToggleButtonWidget filEditorButton;
  CToggleButtonWidget textEditorButton;
  CToggleButtonWidget plabelsButton;
  CToggleButtonWidget commonButton;
  CToggleButtonWidget searchButton;

  CToggleButtonWidget blankButton;

  // - - - - - - - - - - - - - - - - - - - - - - Menu Compoenent Variables - - - - - - - - - - - -

  JMenuBar JMenuBar1;
  JMenu fileMenu;
  JMenuItem newItem;
  JMenuItem closeItem;
  JMenuItem openItem;
  JMenuItem saveItem;
  JMenuItem saveAsItem;
  JMenuItem sendItem;
  JMenuItem optfileItem1;
  JMenuItem optfileItem2;
  JMenuItem optfileItem3;
  JMenuItem optfileItem4;
  JMenuItem optfileItem5;
  JMenuItem exitItem;
  JMenu windowMenu;
  JMenuItem cascadeItem;
  JMenuItem tileItem;
  JMenu utilityMenu;
  JCheckBoxMenuItem dockingMenuItem;
  JMenuItem propertiesItem;
  JMenuItem fontItem;
  JMenuItem sizeItem;
  JMenuItem editorItem;
  JMenu helpMenu;
  JMenuItem contentItem;
  JMenuItem systemItem;

  JMenuItem aboutItem;
}
