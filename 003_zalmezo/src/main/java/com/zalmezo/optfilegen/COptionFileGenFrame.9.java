package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CToggleButtonWidget;
import java.awt.Cursor;
import java.beans.PropertyVetoException;
import java.io.File;
import java.util.ResourceBundle;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Main window that hosts the open option file documents as internal frames on itsDesktop. It also
 * serves as the mail sender and help owner. Each panel handler below falls back to an English
 * title when the resource bundle or key is missing.
 */
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner {

  private JDesktopPane itsDesktop;

  private String itsBuild;

  private String itsInitDir;

  private String itsEditorPath;

  private String itsInitFilepath;

  private String itsSystemDir;

  private String itsLibraryDir;

  private int itsMachType;

  private boolean isNew;

  private boolean itsWhatsThisHelpOn;

  private int itsOFGVer;

  /**
   * Every element is treated as a COptFileDocument (setupWhatsThisHelp casts each one), so nothing
   * else may be added to this model.
   */
  private DefaultComboBoxModel curFileComboModel;

  private COptFileDocument itsCurOptFileDoc;

  private DoHelp itsHelp;

  /**
   * English defaults, replaced in setupResources when the bundle supplies the matching key.
   */
  private String itsMsg100 = "Do you want to save the Option File before closing?";

  private String itsMsg101 = "The specified filepath or directory does not exist.  \nA default directory will be used.";
  private String itsMsg102 = "Cannot open the specified file.";

  private String itsMsg104 = "No more then 7 Option Files can be loaded at one time.";
  private String itsMsg105 = "This option file is already open.";
  private String itsMsg106 = "You are attempting to change a post outside the current " +
    "post library. You may need to reset the post library path for GPost execution " +
    "within Pro/ENGINEER using the gpostpp_dir config.pro option to see changes in the tap file.";
  private String itsMsg107 = "Not a valid selection.  Please select again.";
  private String itsMsg108 = "This will cancel any edits you have made ... do you want to continue?";
  private String itsMsg109 = "You cannot save this option file because you are currently running the Option File Generator with a demo\n" +
    "license;  thus you do not have access to all the features of this product.  If you want to have full\n" +
    "access, please contact Example Vendor Support to obtain a full license.";

  private String itsMsg110 = "This option file is of the old PET or User Generated Block (UGB) format and cannot be read by the Option File Generator.";
  private String itsMsg111 = "Cannot find path to the help files.";
  private String itsMsg112 = "When using the Windows Look and Feel, the colors will (generally) match the color scheme chosen in Windows.";

  CButtonWidget contentButton;
  CPanelWidget cardPanel;

  CPanelWidget centerTreePanel;

  JMenuItem newItem;

  JMenuItem closeItem;

  JMenuItem openItem;

  JMenuItem saveItem;

  JMenuItem saveAsItem;
  JMenuItem sendItem;

  JMenuItem exitItem;

  JMenu fileMenu;

  JMenuItem propertiesItem;

  JMenuItem colorItem;

  JMenuItem fontItem;

  JMenuItem editorItem;

  JMenuItem sizeItem;

  JMenu windowMenu;

  JMenuItem cascadeItem;

  JMenuItem tileItem;

  JCheckBoxMenuItem dockingMenuItem;

  JMenu utilityMenu;

  JMenuItem systemItem;

  JMenu helpMenu;

  JMenuItem aboutItem;

  JMenuItem contentItem;
  CButtonWidget docspecButton;

  CLabelWidget currentFileLbl;

  CButtonWidget propertiesButton;

  CButtonWidget decreaseButton;

  CButtonWidget increaseButton;

  CButtonWidget refreshButton;

  CButtonWidget cancelButton;

  CToggleButtonWidget whatsThisButton;

  CToggleButtonWidget machineToolTypeButton;

  CToggleButtonWidget startEndButton;

  CToggleButtonWidget motionButton;

  CToggleButtonWidget codesButton;

  CToggleButtonWidget fileFormatButton;

  CButtonWidget openFileButton;

  CButtonWidget newButton;

  CButtonWidget openButton;

  CButtonWidget closeButton;

  CButtonWidget saveButton;

  CToggleButtonWidget htmlPackButton;

  CToggleButtonWidget searchButton;

  CToggleButtonWidget commonButton;

  CToggleButtonWidget specsAndAxesButton;

  CToggleButtonWidget transformsAndOutputButton;

  CToggleButtonWidget attachmentButton;

  CToggleButtonWidget linearMotionButton;

  CToggleButtonWidget generalMotionButton;

  CToggleButtonWidget rapidMotionsButton;

  CToggleButtonWidget circularCodesButton;

  CToggleButtonWidget motionCyclesButton;

  CToggleButtonWidget curveFitButton;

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

  CToggleButtonWidget advancedButton;

  CToggleButtonWidget filEditorButton;

  CToggleButtonWidget plabelsButton;

  CToggleButtonWidget textEditorButton;

  CToggleButtonWidget simFileButton;

  CToggleButtonWidget operatorMsgButton;

  CToggleButtonWidget sequenceNbrButton;

  CToggleButtonWidget listFileFormatButton;

  CToggleButtonWidget mcdFileFormatButton;

  /**
   * Localizes labels, tooltips and messages from the shared bundle. Any failure, such as a missing
   * key or a null bundle, exits the whole try block. Entries already set keep their localized
   * text, and every later entry keeps its default.
   */
  private void setupResources() {
    ResourceBundle aResources = ResourceManager.getResources();
    try {
      setTitle(aResources.getString("COptionFileGen.title"));

      currentFileLbl.setText(aResources.getString("COptionFileGen.currentFileLbl"));

      //Tree Panel Buttons
      machineToolTypeButton.setText(aResources.getString("COptionFileGen.machineToolTypeButton"));
      specsAndAxesButton.setText(aResources.getString("COptionFileGen.specsAndAxesButton"));
      transformsAndOutputButton.setText(aResources.getString("COptionFileGen.transformsAndOutputButton"));
      attachmentButton.setText(aResources.getString("COptionFileGen.attachmentButton"));
      fileFormatButton.setText(aResources.getString("COptionFileGen.fileFormatButton"));

      startEndButton.setText(aResources.getString("COptionFileGen.startEndButton"));

      motionButton.setText(aResources.getString("COptionFileGen.motionButton"));

      codesButton.setText(aResources.getString("COptionFileGen.codesButton"));
      advancedButton.setText(aResources.getString("COptionFileGen.advancedButton"));
      operatorMsgButton.setText(aResources.getString("COptionFileGen.operatorMsgButton"));

      //Tree Panel Subbuttons
      mcdFileFormatButton.setText(aResources.getString("COptionFileGen.mcdFileFormatButton"));
      listFileFormatButton.setText(aResources.getString("COptionFileGen.listFileFormatButton"));
      sequenceNbrButton.setText(aResources.getString("COptionFileGen.sequenceNbrButton"));
      simFileButton.setText(aResources.getString("COptionFileGen.simFileButton"));

      linearMotionButton.setText(aResources.getString("COptionFileGen.linearMotionButton"));
      generalMotionButton.setText(aResources.getString("COptionFileGen.generalMotionButton"));
      rapidMotionsButton.setText(aResources.getString("COptionFileGen.rapidMotionsButton"));
      circularCodesButton.setText(aResources.getString("COptionFileGen.circularCodesButton"));
      motionCyclesButton.setText(aResources.getString("COptionFileGen.motionCyclesButton"));
      curveFitButton.setText(aResources.getString("COptionFileGen.curveFitButton"));

      prepGCodesButton.setText(aResources.getString("COptionFileGen.prepGCodesButton"));
      auxMCodesButton.setText(aResources.getString("COptionFileGen.auxMCodesButton"));
      cutterCompButton.setText(aResources.getString("COptionFileGen.cutterCompButton"));
      coolantCodesButton.setText(aResources.getString("COptionFileGen.coolantCodesButton"));
      feedratesButton.setText(aResources.getString("COptionFileGen.feedratesButton"));
      fixtureOffsetsButton.setText(aResources.getString("COptionFileGen.fixtureOffsetsButton"));
      toolChangeButton.setText(aResources.getString("COptionFileGen.toolChangeButton"));
      spindleCodesButton.setText(aResources.getString("COptionFileGen.spindleCodesButton"));
      dwellParamsButton.setText(aResources.getString("COptionFileGen.dwellParamsButton"));
      threadFormatButton.setText(aResources.getString("COptionFileGen.threadFormatButton"));
      turretIndexButton.setText(aResources.getString("COptionFileGen.turretIndexButton"));

      filEditorButton.setText(aResources.getString("COptionFileGen.filEditorButton"));
      textEditorButton.setText(aResources.getString("COptionFileGen.textEditorButton"));
      plabelsButton.setText(aResources.getString("COptionFileGen.plabelsButton"));

      commonButton.setText(aResources.getString("COptionFileGen.commonButton"));
      searchButton.setText(aResources.getString("COptionFileGen.searchButton"));

      //Menu Items
      fileMenu.setText(aResources.getString("COptionFileGen.fileMenu"));
      windowMenu.setText(aResources.getString("COptionFileGen.windowMenu"));
      utilityMenu.setText(aResources.getString("COptionFileGen.utilityMenu"));
      helpMenu.setText(aResources.getString("COptionFileGen.helpMenu"));

      newItem.setText(aResources.getString("COptionFileGen.newItem"));
      closeItem.setText(aResources.getString("COptionFileGen.closeItem"));
      openItem.setText(aResources.getString("COptionFileGen.openItem"));
      saveItem.setText(aResources.getString("COptionFileGen.saveItem"));
      saveAsItem.setText(aResources.getString("COptionFileGen.saveAsItem"));
      sendItem.setText(aResources.getString("COptionFileGen.sendItem"));
      exitItem.setText(aResources.getString("COptionFileGen.exitItem"));
      cascadeItem.setText(aResources.getString("COptionFileGen.cascadeItem"));
      tileItem.setText(aResources.getString("COptionFileGen.tileItem"));
      dockingMenuItem.setText(aResources.getString("COptionFileGen.dockingMenuItem"));

      propertiesItem.setText(aResources.getString("COptionFileGen.propertiesItem"));
      colorItem.setText(aResources.getString("COptionFileGen.colorItem"));
      fontItem.setText(aResources.getString("COptionFileGen.fontItem"));
      editorItem.setText(aResources.getString("COptionFileGen.editorItem"));

      aboutItem.setText(aResources.getString("COptionFileGen.aboutItem"));
      contentItem.setText(aResources.getString("COptionFileGen.contentItem"));
      systemItem.setText(aResources.getString("COptionFileGen.systemItem"));

      //Menu Buttons Tool Tips
      newButton.setToolTipText(aResources.getString("COptionFileGen.newButton"));
      openButton.setToolTipText(aResources.getString("COptionFileGen.openButton"));
      closeButton.setToolTipText(aResources.getString("COptionFileGen.closeButton"));
      saveButton.setToolTipText(aResources.getString("COptionFileGen.saveButton"));
      decreaseButton.setToolTipText(aResources.getString("COptionFileGen.decreaseButton"));
      increaseButton.setToolTipText(aResources.getString("COptionFileGen.increaseButton"));
      cancelButton.setToolTipText(aResources.getString("COptionFileGen.cancelButton"));
      refreshButton.setToolTipText(aResources.getString("COptionFileGen.refreshButton"));

      contentButton.setToolTipText(aResources.getString("COptionFileGen.contentButton"));

      //TreeMenu Buttons Tool Tips
      machineToolTypeButton.setToolTipText(aResources.getString("COptionFileGen.machineToolTypeTT"));
      fileFormatButton.setToolTipText(aResources.getString("COptionFileGen.fileFormatTT"));
      startEndButton.setToolTipText(aResources.getString("COptionFileGen.startEndTT"));
      motionButton.setToolTipText(aResources.getString("COptionFileGen.motionTT"));
      codesButton.setToolTipText(aResources.getString("COptionFileGen.codesTT"));
      operatorMsgButton.setToolTipText(aResources.getString("COptionFileGen.operatorMsgTT"));
      advancedButton.setToolTipText(aResources.getString("COptionFileGen.advanceTT"));

      openFileButton.setText(aResources.getString("COptionFileGen.openFileButton"));
      docspecButton.setToolTipText(aResources.getString("COptionFileGen.docspecButton"));
      propertiesButton.setToolTipText(aResources.getString("COptionFileGen.propertiesButton"));
      whatsThisButton.setToolTipText(aResources.getString("COptionFileGen.whatsThisButton"));

      htmlPackButton.setText(aResources.getString("COptionFileGen.htmlPackButton"));

      sizeItem.setText(aResources.getString("COptionFileGen.sizeItem"));

      // The message fields are assigned last, so a missing widget key earlier in the block leaves
      // every message at its English initializer.
      itsMsg100 = aResources.getString("COptionFileGen.itsMsg100");
      itsMsg101 = aResources.getString("COptionFileGen.itsMsg101");
      itsMsg102 = aResources.getString("COptionFileGen.itsMsg102");
      itsMsg104 = aResources.getString("COptionFileGen.itsMsg104");
      itsMsg105 = aResources.getString("COptionFileGen.itsMsg105");
      itsMsg106 = aResources.getString("COptionFileGen.itsMsg106");
      itsMsg107 = aResources.getString("COptionFileGen.itsMsg107");
      itsMsg108 = aResources.getString("COptionFileGen.itsMsg108");
      itsMsg109 = aResources.getString("COptionFileGen.itsMsg109");
      itsMsg110 = aResources.getString("COptionFileGen.itsMsg110");
      itsMsg111 = aResources.getString("COptionFileGen.itsMsg111");
      itsMsg112 = aResources.getString("COptionFileGen.itsMsg112");
    } catch (Exception e) {
    }
  }

  /**
   * The flag records the toggle state, and every open document is switched to match it. With no
   * documents open, only the flag changes.
   */
  private void setupWhatsThisHelp() {
    if (whatsThisButton.isSelected()) {
      itsWhatsThisHelpOn = true;
      COptFileDocument aDoc;
      for (int i = 0; i < curFileComboModel.getSize(); i++) {
        aDoc = (COptFileDocument) curFileComboModel.getElementAt(i);
        aDoc.turnOnWhatIsThisHelp();
      }
    } else {
      itsWhatsThisHelpOn = false;
      COptFileDocument aDoc;
      for (int i = 0; i < curFileComboModel.getSize(); i++) {
        aDoc = (COptFileDocument) curFileComboModel.getElementAt(i);
        aDoc.turnOffWhatIsThisHelp();
      }
    }
  }

  /**
   * A wait cursor is shown while the panel is built and reset afterwards.
   */
  public void simFileEH() {
    String aTitle = "Simulation File";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleSimFile");
      } catch (Exception e) {
      }
    }
    displayPanel(32, 0, aTitle, "SimFile1G", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void sizeMenuEH() {
    // Restores a fixed 945x605 window at 100,100, whatever the screen size.
    setBounds(100, 100, 945, 605);
  }

  public void specAxesEH() {
    String aTitle = "Axes and Specs";
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleSpecAxes");
      } catch (Exception e) {
      }
    }
    aResources = null;
    displayPanel(999, 0, aTitle, "MachineType1G", true);

    // The panel switch can leave another frame selected, so the current document is reselected. A
    // vetoed selection leaves focus as it is.
    try {
      itsCurOptFileDoc.setSelected(true);
    } catch (PropertyVetoException e2) {

    }
  }

  public void spindleCodesEH() {
    String aTitle = "Spindle Codes";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleSpindle");
      } catch (Exception e) {
      }
    }
    // Machine type 1 gets the variant 1 / Spindle1L panel. Every other value falls through to
    // variant 2 / Spindle1M.
    if (itsMachType == 1) {
      displayPanel(14, 1, aTitle, "Spindle1L", true);
    } else {
      displayPanel(14, 2, aTitle, "Spindle1M", true);
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void startEndEH() {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    String aTitle = "Program Start & End";
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleStartEnd");
      } catch (Exception e) {
      }
    }
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    displayPanel(23, 0, aTitle, "StartEnd1G", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Modal, so setVisible blocks until the dialog closes.
   */
  public void systemMenuEH() {
    CSystemInfoOFG aDialog = new CSystemInfoOFG(this,
      itsOFGVer, itsBuild, itsSystemDir, itsLibraryDir, itsInitDir, itsInitFilepath);
    aDialog.setModal(true);
    aDialog.setVisible(true);
  }

  public void textEditorEH() {
    String aTitle = "Text / VTB Editor";
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleVTB");
      } catch (Exception e) {
      }
    }

    // "default58" selects the built-in editor panel. Any other value is passed to CEditorMgr as an
    // external editor path. itsEditorPath must not be null here.
    if (itsEditorPath.compareTo("default58") == 0) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));

      displayPanel(20, 0, aTitle, "VtbEditor1G", true);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } else {
      new CEditorMgr(this, itsCurOptFileDoc.getOptFile(),
        1, itsEditorPath);
    }
  }

  public void threadFormatEH() {
    String aTitle = "Thread Format";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleThreadFmt");
      } catch (Exception e) {
      }
    }
    // Only the variant 1 / ThreadFormat1L panel is shown, whatever the machine type.
    displayPanel(17, 1, aTitle, "ThreadFormat1L", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Lays the frames out in a grid of about sqrt(count) per side, stepping each frame by half its
   * width and height so they overlap. Sizes come from the first frame.
   */
  public void tileEH() {
    JInternalFrame[] aFrames = itsDesktop.getAllFrames();

    int aCount = aFrames.length;
    int aSqrt = (int) Math.sqrt(aCount);
    int aRows = aSqrt;
    int aCols = aSqrt;

    // Compensate for odd numbers and imperfect squares...
    if (aRows * aCols < aCount) {
      aCols++;
      if (aRows * aCols < aCount) {
        aRows++;
      }
    }

    // Define some initial values for size & location.
    itsDesktop.getSize();

    int aW = aFrames[0].getWidth();
    int aH = aFrames[0].getHeight();
    int aX = cardPanel.getY() + 10;
    int aY = 35;

    // Iterate over the frames, deiconifying any iconified frames and then
    // relocating & resizing each.
    int k = 0;
    for (int i = 0; i < aRows; i++) {
      // The k check stops the last row once every frame is placed. With 5 frames in a 2x3 grid,
      // index 5 is never read.
      for (int j = 0; j < aCols && k != aCount; j++) {
        JInternalFrame aFrm = aFrames[i * aCols + j];
        k++;
        // A frame must be deiconified before resizing, or the desktop manager would resize its
        // icon. A vetoed deiconify is ignored and the frame is still moved.
        if (!aFrm.isClosed() && aFrm.isIcon()) {
          try {
            aFrm.setIcon(false);
          } catch (PropertyVetoException e) {
          }
        }
        itsDesktop.getDesktopManager().resizeFrame(aFrm, aX, aY, aW, aH);
        aX += aW / 2;
      }
      aY += aH / 2;
      // Each new row restarts its x offset from the card panel's width.
      aX = cardPanel.getWidth();
    }
    // After tiling, the current document is brought back to the front.
    itsCurOptFileDoc.moveToFront();
  }

  public void toolChangeEH() {
    String aTitle = "Tool Change Sequence";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleToolChange");
      } catch (Exception e) {
      }
    }

    // Only the variant 2 / ToolChgSeq1M panel is shown, whatever the machine type.
    displayPanel(13, 2, aTitle, "ToolChgSeq1M", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void transOutputEH() {
    String aTitle = "Transforms and Ouput";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleTransforms");
      } catch (Exception e) {
      }
    }
    aResources = null;
    displayPanel(29, 0, aTitle, "MachineType5M", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public void turretIndexEH() {
    String aTitle = "Turret Index";
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null) {
      try {
        aTitle = aResources.getString("COptionFileGen.titleTurret");
      } catch (Exception e) {
      }
    }
    // Only the variant 1 / TurretIndex1L panel is shown, whatever the machine type.
    displayPanel(18, 1, aTitle, "TurretIndex1L", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Hands help ownership back from a dialog to the frame through itsHelp.
   */
  public void unsetDialogAsHelpOwner() {
    itsHelp.unsetDialogAsHelpOwner();
  }

  /**
   * Rebuilds the center tree panel. invalidate followed by validate forces the new children to be
   * laid out before the tree repaints.
   */
  private void updateLayout() {
    setupCenterTreePnl();

    centerTreePanel.invalidate();
    centerTreePanel.validate();
    treePnl.updateUI();
  }

  private void updateOptFileTree() {
    // Refreshing the tree clears the new-file state.
    isNew = false;

    treeModel.updateTreeLeafs(itsCurDir);

    // Library leaves are added only when the library path begins with the current directory,
    // compared case-insensitively. For example, current "C:\Posts" and library "c:\posts\lib"
    // match.
    if (itsLibraryDir.toLowerCase().startsWith(itsCurDir.toLowerCase())) {
      treeModel.updateTreeLeafs_Lib(itsCurDir);
    }
    filesTree.updateUI();
  }

  private void updateResolutionMaxDepart() {
    // Resolution and max departure are computed only while this intcom value is zero. A nonzero
    // stored value is left untouched.
    if (itsCurOptFileDoc.getOptFile().getIntcomValue(2719) == 0) {
      CDetermineResolution aRes = new CDetermineResolution(itsCurOptFileDoc.getOptFile());
      aRes.setResolutionAndMaxDeparture(itsMachType, itsCurOptFileDoc.getAddrRegistry());
    }
  }

  /**
   * True for any existing file or directory. An empty or nonexistent path gives false.
   */
  private boolean verifyDirOrPath(String theStr) {
    File aFile = new File(theStr);
    if (aFile.exists()) {
      return true;
    }
    return false;
  }

  /**
   * Writes the option file to thePath. Companion files are written only when their edited flag is
   * set.
   */
  private void writeDataToFiles(boolean theFILEdited, boolean theVTBEdited, boolean theMergeEdited, String thePath) {
    CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
    // The build is stamped before writing, so the saved file records the running build.
    aOptFile.setBuild(itsBuild);
    aOptFile.writeOptFile(thePath);
    if (theFILEdited) {
      itsCurOptFileDoc.writeFILFile();
    }
    if (theVTBEdited) {
      itsCurOptFileDoc.writeVTBFile();
    }
    // The merge file exists only for itsOFGVer 2. For any other version, theMergeEdited is
    // ignored.
    if (itsOFGVer == 2) {
      if (theMergeEdited) {
        itsCurOptFileDoc.writeMergeFile();
      }
    }
    // Cleared only after every write above returns without throwing.
    isOptfileNew = false;
  }
}
