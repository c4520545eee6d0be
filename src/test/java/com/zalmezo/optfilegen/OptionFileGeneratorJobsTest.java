/*
 * Drives the option file generator's main frame the way a user would and checks what each job
 * leaves behind in the frame, its documents and the files on disk. Each test starts a
 * COptionFileGenFrame on the event thread with command-line arguments, usually -db: pointing at a
 * fresh temporary folder and -po: naming an option file copied there, sometimes with extra intcom
 * lines written in first. It then waits for the document the frame opens on a thread of its own.
 * Buttons that open modal dialogs are clicked later on the event thread, so the test thread can
 * find each dialog by its title and press its buttons by their text. Saving goes straight to the
 * frame's private writeDataToFiles, which is reached through reflection.
 */
package com.zalmezo.optfilegen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.zalmezo.editor.Editor;
import com.zalmezo.lib1.utils.CBitwiseUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.optionfiles.CLatheOptFile;
import com.zalmezo.library.optionfiles.COptFileTemplate;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.help.JHelp;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the option file generator, run from its frame as a user starts them: the sample
 * install folder (/unc/camsys) gives the config table, INF files and templates; the option files
 * are copies in a temporary folder opened with -db:. The licence stand-in refuses, so saving and
 * the Advanced group are tried from the point past the licence check.
 */
@Timeout(60)
class OptionFileGeneratorJobsTest
{
  /**
   * JUnit makes a new empty folder for each test; it is passed as -db:, so every test's option
   * files, backups and FIL files land there and nothing carries over between tests.
   */
  @TempDir
  Path itsDir;

  /**
   * Set on the event thread inside start and read from the test thread afterwards; invokeAndWait
   * makes the assignment visible before start returns.
   */
  private COptionFileGenFrame itsFrame;

  @AfterEach
  void closeWindows() throws Exception
  {
    // Disposes every window the test left behind, modal dialogs included, so that dialog lookups
    // by title in the next test cannot match a stale window from this one.
    SwingUtilities.invokeAndWait(() -> {
      for (Window aWindow : Window.getWindows())
        aWindow.dispose();
    });
  }

  // ---------------------------------------------------------------- helpers

  private Path copySample(String theName) throws Exception
  {
    // The copy is always the lathe sample uncl01.p01, whatever the target name, so a name such as
    // uncl01.p04 gives a lathe option file under a different machine number.
    Path aPath = itsDir.resolve(theName);
    // Files.copy throws if the target already exists, so each name can be copied only once per
    // test.
    Files.copy(Path.of("/unc/camsys/library/uncl01.p01"), aPath);
    return aPath;
  }

  private COptionFileGenFrame start(String... theArgs) throws Exception
  {
    // The frame is built and shown on the event thread, as Swing requires; the call returns only
    // after it is visible.
    SwingUtilities.invokeAndWait(() -> {
      itsFrame = new COptionFileGenFrame(theArgs, 0);
      itsFrame.setVisible(true);
    });
    return itsFrame;
  }

  private static void onEdt(Runnable theRun) throws Exception
  {
    // An empty runnable here works as a barrier: it returns once every event queued before it has
    // been handled.
    SwingUtilities.invokeAndWait(theRun);
  }

  /** Clicks a button that opens a modal dialog: the click runs later on the event thread. */
  private static void clickLater(AbstractButton theButton)
  {
    // A click that opens a modal dialog does not return until that dialog closes; running it
    // through invokeAndWait would block the test thread, which has to find and close the dialog
    // itself.
    SwingUtilities.invokeLater(theButton::doClick);
  }

  /** The document that -po: opens: the frame opens it on a thread of its own. */
  private COptFileDocument opened() throws Exception
  {
    // setupOptFileDocument ends by enabling the menus and buttons
    for (int i = 0; i < 200 && !(current() != null && itsFrame.increaseButton.isEnabled()); i++)
      Thread.sleep(50);
    // Flushes whatever the opening thread queued last before the document is read. The loop above
    // polls for up to 200 × 50 ms = 10 s and then goes on, returning null if no document turned
    // up.
    onEdt(() -> {});
    return current();
  }

  private COptFileDocument current()
  {
    // The combo's selected item is the document in front; it is null when no document is open.
    return (COptFileDocument) itsFrame.currentFileCombo.getSelectedItem();
  }

  private JTree tree()
  {
    // The option file tree is not a field of the frame; it is whatever view the file scroll pane
    // shows.
    return (JTree) itsFrame.fileScrollPane.getViewport().getView();
  }

  private static Dialog dialog(String theTitle) throws Exception
  {
    // Polls every 50 ms for up to 10 s. Only showing dialogs count, and the title is matched with
    // contains, so "Close" also matches any longer title holding that word.
    for (int i = 0; i < 200; i++)
    {
      for (Window aWindow : Window.getWindows())
        if (aWindow instanceof Dialog && aWindow.isShowing() && ((Dialog) aWindow).getTitle().contains(theTitle))
          return (Dialog) aWindow;
      Thread.sleep(50);
    }
    // fail throws, so the null return below only satisfies the compiler.
    fail("no dialog " + theTitle);
    return null;
  }

  private static <T extends Component> List<T> find(Container theParent, Class<T> theType)
  {
    // Walks the component tree depth first, parents before their children, so get(0) gives the
    // first match in layout order, including matches inside nested panels.
    List<T> aList = new ArrayList<>();
    for (Component aChild : theParent.getComponents())
    {
      if (theType.isInstance(aChild))
        aList.add(theType.cast(aChild));
      if (aChild instanceof Container)
        aList.addAll(find((Container) aChild, theType));
    }
    return aList;
  }

  /**
   * Presses the button with this text and waits until the event thread is free again, or a modal
   * dialog it opened runs its own event loop.
   */
  private static void press(Container theParent, String theText) throws Exception
  {
    // The button text is trimmed before an exact comparison, so padded labels still match, but a
    // partial text does not.
    for (AbstractButton aButton : find(theParent, AbstractButton.class))
      if (aButton.getText() != null && theText.equals(aButton.getText().trim()))
      {
        clickLater(aButton);
        // Returns once the click has run, or once the click has opened a modal dialog: that
        // dialog's own event loop also runs the empty runnable queued here, so the test thread is
        // released while the dialog stays open.
        onEdt(() -> {});
        return;
      }
    fail("no button " + theText);
  }

  private static void doubleClick(JComponent theComp, java.awt.Rectangle theBounds) throws Exception
  {
    onEdt(() -> {
      // Sends press, release and click with a click count of 2 at 5 px inside the given bounds,
      // dispatched straight to the component, so the component's double-click handling runs
      // without a real mouse.
      for (int aId : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
        theComp.dispatchEvent(new MouseEvent(theComp, aId, 0, 0, theBounds.x + 5, theBounds.y + 5, 2, false, MouseEvent.BUTTON1));
    });
  }

  private int treeRow(String theText)
  {
    JTree aTree = tree();
    // Only visible rows are searched, so children of a collapsed node are found only after it is
    // expanded; the first row whose label contains the text wins.
    for (int i = 0; i < aTree.getRowCount(); i++)
      if (aTree.getPathForRow(i).getLastPathComponent().toString().contains(theText))
        return i;
    // -1 means no visible row matched.
    return -1;
  }

  /** Picks another lathe type on the Machine tab and returns its index. */
  private int pickOtherLatheType() throws Exception
  {
    // The machine type button brings up the machine type panel, whose first combo, in layout
    // order, is read as the lathe type.
    onEdt(itsFrame.machineToolTypeButton::doClick);
    JComboBox aCombo = find(current().getSelectedPanel(), JComboBox.class).get(0);
    // Any choice differs from the current one: 0 or 2 becomes 1, and 1 becomes 2.
    int aIndex = aCombo.getSelectedIndex() == 1 ? 2 : 1;
    // Changing the selection marks the document as edited, which is what the close, exit and
    // cancel tests rely on.
    onEdt(() -> aCombo.setSelectedIndex(aIndex));
    return aIndex;
  }

  private COptFileDocument openMill() throws Exception
  {
    // The mill sample is copied under its own name and then opened with -po:.
    Files.copy(Path.of("/unc/camsys/library/uncx01.p01"), itsDir.resolve("uncx01.p01"));
    start("-db:" + itsDir, "-po:uncx01.p01");
    return opened();
  }

  // ---------------------------------------------------------------- jobs

  @Test
  void startShowsTheOptionFileTreeOfTheLibraryWithAdvancedOff() throws Exception
  {
    // With no arguments, the tree's current directory is the sample library folder.
    start();
    // Row 1 is read as a tree path string, so the assertion below matches text anywhere along that
    // path.
    String aTree = tree().getPathForRow(1).toString();
    assertTrue(aTree.contains("CURRENT DIRECTORY (/unc/camsys/library/)"), aTree);
    assertTrue(treeRow("LIBRARY (/unc/camsys/library/)") > 0);
    onEdt(() -> tree().expandRow(treeRow("Mills")));
    assertTrue(treeRow("01:") > 0);
    // Without a licence the Advanced button stays disabled.
    assertFalse(itsFrame.advancedButton.isEnabled());
  }

  @Test
  void newWizardOpensADocumentForEachMachineType() throws Exception
  {
    // Only -db: is given, so the wizard writes its new files into the temporary folder.
    start("-db:" + itsDir);
    String[] aTypes = {"Lathe", "Mill", "Wire EDM", "Laser / Contouring", "Punch"};
    for (int i = 0; i < aTypes.length; i++)
    {
      // The New item opens the modal wizard, so it is clicked later.
      clickLater(itsFrame.newItem);
      Dialog aType = dialog("Define Machine Type");
      press(aType, aTypes[i]);
      press(aType, "Next");
      CNewFileLocation aLocation = (CNewFileLocation) dialog("Define Option File Location");
      // one machine number per type, as the number field reports it, so no two new files share a name
      int aMachine = 11 + i;
      // Machine numbers 11 to 15, one per type, give the new files the extensions .p11 to .p15.
      // The listener method is called directly with the new text, as typing into the field would
      // call it.
      onEdt(() -> aLocation.onDynaTextChange(aLocation.machNbrTxtField, String.valueOf(aMachine)));
      press(aLocation, "Next");
      press(dialog("Option File Initialization"), "Next");
      Dialog aTitle = dialog("Option File Title");
      onEdt(() -> find(aTitle, JTextComponent.class).get(0).setText("New " + aMachine));
      press(aTitle, "Finish");
      // Lets the document that the Finish step opens be set up before it is read.
      onEdt(() -> {});

      CBaseOptFile aFile = current().getOptFile();
      assertEquals("New " + aMachine, aFile.getOptFileDescription());
      // The machine type number follows the order of the array: Lathe 1, Mill 2, Wire EDM 3, Laser
      // 4, Punch 5.
      assertEquals(i + 1, aFile.getType_Specific(), aTypes[i]);
      assertTrue(aFile.getFileObj().getName().endsWith(".p" + aMachine), aFile.getFileObj().getName());
    }
    // Each pass adds a document to the combo, so five types leave five open documents.
    assertEquals(5, itsFrame.currentFileCombo.getItemCount());
  }

  @Test
  void backFromTheTitleToTheSystemTemplateStepAndNextShowTheTitleAgain() throws Exception
  {
    // The system lathe template is copied into the current directory so that the template step has
    // one entry at index 0 to pick.
    Files.copy(Path.of("/unc/camsys/system/uncl01.d00"), itsDir.resolve("uncl01.d00"));
    start("-db:" + itsDir);
    clickLater(itsFrame.newItem);
    Dialog aType = dialog("Define Machine Type");
    press(aType, "Lathe");
    press(aType, "Next");
    press(dialog("Define Option File Location"), "Next");
    Dialog aInit = dialog("Option File Initialization");
    press(aInit, "System supplied default option file ...");
    press(aInit, "Next");
    // the template step, then Back from the title step to it and Next again
    for (String aTitleButton : new String[] {"Back", "Cancel"})
    {
      // a click on the lathe template of the current directory picks it
      CNewSelectTemplate aTemplate = (CNewSelectTemplate) dialog("Select Option File Template");
      // Index 0 is selected and a single click is dispatched, since the list picks its template on
      // a mouse click rather than on a selection change alone.
      onEdt(() -> {
        aTemplate.filesList.setSelectedIndex(0);
        aTemplate.filesList.dispatchEvent(new MouseEvent(aTemplate.filesList, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
      });
      press(aTemplate, "Next");
      // On the first pass Back must return to the template step for the second pass to find it; on
      // the second pass Cancel closes the wizard.
      press(dialog("Option File Title"), aTitleButton);
    }
  }

  @Test
  void genericAndSpecializedTemplateStepsHandTheirTemplateToTheWizard() throws Exception
  {
    start("-db:" + itsDir);
    clickLater(itsFrame.newItem);
    Dialog aType = dialog("Define Machine Type");
    press(aType, "Lathe");
    press(aType, "Next");
    // The wizard controller is private to the location step, so it is read through reflection; the
    // step must already be showing for dialog to find it.
    java.lang.reflect.Field aField = CNewFileLocation.class.getDeclaredField("itsController");
    aField.setAccessible(true);
    CNewWizardController aWizard = (CNewWizardController) aField.get(dialog("Define Option File Location"));
    // The library directory is the prefix of both expected template paths below.
    String aLib = itsFrame.getLibraryDirectory();
    // each template step, shown over the location step, hands its template to the wizard on Next
    Dialog[] aStep = new Dialog[1];
    // Each template step is built directly on the same controller instead of being reached through
    // the initialization step; the array lets the lambda hand the new dialog back.
    onEdt(() -> aStep[0] = new CNewGenericTemplate(aWizard));
    press(aStep[0], "Next >");
    // String.valueOf turns a null path into "null", so a missing template fails the assertion with
    // its message instead of throwing. The expected paths use backslash separators.
    assertTrue(String.valueOf(aWizard.getBoilerplatePath()).startsWith(aLib + "posts_generic\\lathes\\uncl01."), aWizard.getBoilerplatePath());
    onEdt(() -> aStep[0] = new CNewSpecializedTemplate(aWizard));
    press(aStep[0], "Next >");
    assertTrue(String.valueOf(aWizard.getBoilerplatePath()).startsWith(aLib + "posts_special\\lathes\\"), aWizard.getBoilerplatePath());
  }

  @Test
  void commandLineOpensTheOptionFileAndSaveIsRefusedWithoutLicence() throws Exception
  {
    Path aPath = copySample("uncl01.p01");
    // -sy:1 selects edition 1, which getOFGVersion reports below.
    start("-db:" + itsDir, "-po:uncl01.p01", "-sy:1");
    // Both sides are compared as absolute files, because the document may hold its file under a
    // relative path.
    assertEquals(aPath.toFile(), opened().getOptFile().getFileObj().getAbsoluteFile());
    // Opening with -db: also moves the tree's current directory to the temporary folder.
    assertTrue(tree().getPathForRow(1).toString().contains(itsDir.toString()));
    assertEquals(1, itsFrame.getOFGVersion());
    // a backup copy, "s" for "p", is written on open
    assertTrue(Files.exists(itsDir.resolve("uncl01.s01")));

    // edition 1 without a licence: Save shows the demo message
    clickLater(itsFrame.saveItem);
    // The demo refusal comes up as a JOptionPane inside a dialog that carries the program's title.
    Dialog aMessage = dialog("Option File Generator");
    assertTrue(find(aMessage, javax.swing.JOptionPane.class).get(0).getMessage().toString().contains("demo"));
    press(aMessage, "OK");
  }

  @Test
  void treeDoubleClickOpensTheOptionFile() throws Exception
  {
    copySample("uncl01.p04");
    start("-db:" + itsDir);
    onEdt(() -> tree().expandRow(treeRow("Lathes")));
    // Rows are labelled with the machine number and a colon, so "04:" finds the p04 copy once its
    // Lathes node is expanded.
    int aRow = treeRow("04:");
    assertTrue(aRow > 0);
    doubleClick(tree(), tree().getRowBounds(aRow));
    // A double click on the row opens that file as the current document.
    assertEquals("uncl01.p04", current().getOptFile().getFileObj().getName());
  }

  @Test
  void closeAsksToSaveAndTheRecentFilesMenuReopens() throws Exception
  {
    Path aPath = copySample("uncl01.p01");
    start("-db:" + itsDir, "-po:uncl01.p01");
    // The type is read before the edit, so reopening without saving must give it back.
    int aType = opened().getLatheType();
    pickOtherLatheType();
    clickLater(itsFrame.closeItem);
    // No discards the edit and closes the document, leaving the combo empty.
    press(dialog("Close"), "No");
    assertEquals(0, itsFrame.currentFileCombo.getItemCount());

    // The closed file becomes the first entry of the recent files menu, labelled with its full
    // path.
    assertEquals(aPath.toString(), itsFrame.optfileItem1.getText());
    onEdt(itsFrame.optfileItem1::doClick);
    assertEquals(aPath.toFile(), opened().getOptFile().getFileObj().getAbsoluteFile());
    // Leaving the tab makes the panel store its values into the document, as the test near the end
    // of the class shows; the type read afterwards comes from the file reopened from disk.
    onEdt(() -> current().getTabPanel().setSelectedIndex(1));
    assertEquals(aType, current().getLatheType());
  }

  @Test
  void exitWithTwoEditedDocumentsAsksOnceForEachAndEnds() throws Exception
  {
    copySample("uncl01.p01");
    copySample("uncl01.p02");
    // Only the first file is opened from the command line; the second one is opened from the tree,
    // and both are then edited.
    start("-db:" + itsDir, "-po:uncl01.p01");
    opened();
    pickOtherLatheType();
    onEdt(() -> tree().expandRow(treeRow("Lathes")));
    doubleClick(tree(), tree().getRowBounds(treeRow("02:")));
    pickOtherLatheType();
    assertEquals(2, itsFrame.currentFileCombo.getItemCount());

    // the program's end is refused here and recorded, so the test run goes on
    int[] aExit = {-1};
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(java.security.Permission thePermission) {}
      public void checkExit(int theStatus)
      {
        aExit[0] = theStatus;
        throw new SecurityException("exit");
      }
    });
    try
    {
      clickLater(itsFrame.exitItem);
      // Exit asks once for each edited document: two Close dialogs, each answered No.
      press(dialog("Close"), "No");
      press(dialog("Close"), "No");
      onEdt(() -> {});
    }
    finally
    {
      // Restored in finally, so a failure in the block cannot leave exit blocked for later tests.
      System.setSecurityManager(null);
    }
    // 0 is the recorded status of the frame's exit call; -1 would mean the exit was never reached.
    assertEquals(0, aExit[0]);
    assertEquals(0, itsFrame.currentFileCombo.getItemCount());
    assertFalse(itsFrame.isDisplayable());
  }

  @Test
  void cancelEditsPutsThePanelBackToTheOptionFile() throws Exception
  {
    copySample("uncl01.p01");
    start("-db:" + itsDir, "-po:uncl01.p01");
    opened();
    onEdt(itsFrame.machineToolTypeButton::doClick);
    JComboBox aCombo = find(current().getSelectedPanel(), JComboBox.class).get(0);
    // The index before the edit is what Cancel Edits has to put back.
    int aBefore = aCombo.getSelectedIndex();
    pickOtherLatheType();
    clickLater(itsFrame.cancelButton);
    press(dialog("Cancel Edits"), "Yes");
    // The same combo object is still on the panel after the cancel, so its selection shows the
    // reloaded value.
    assertEquals(aBefore, aCombo.getSelectedIndex());
  }

  @Test
  void cancelEditsClearsACheckBoxTheOptionFileHasOff() throws Exception
  {
    copySample("uncl01.p01");
    start("-db:" + itsDir, "-po:uncl01.p01");
    COptFileDocument aDoc = opened();
    // the HTML packager's source file flag (intcom 4680) and the coolant output-off flag (4662)
    onEdt(itsFrame.htmlPackButton::doClick);
    // Each panel is fetched once while its group is shown; the references stay valid after other
    // groups are shown, because the checks below use the same box objects.
    AbstractButton aSource = ((CPanel_HtmlPack1G) aDoc.getSelectedPanel()).srcFileChkBox;
    onEdt(itsFrame.coolantCodesButton::doClick);
    AbstractButton aOutputOff = ((CPanel_CoolantCodes1G) aDoc.getSelectedPanel()).outputOffChkBox;
    // Each pair is a group button and the check box on its panel. For each one the box starts off,
    // is switched on by a click, and after Cancel Edits must be off again.
    for (Object[] aPanel : new Object[][] {{itsFrame.htmlPackButton, aSource}, {itsFrame.coolantCodesButton, aOutputOff}})
    {
      AbstractButton aBox = (AbstractButton) aPanel[1];
      onEdt(((AbstractButton) aPanel[0])::doClick);
      assertFalse(aBox.isSelected());
      onEdt(aBox::doClick);
      clickLater(itsFrame.cancelButton);
      press(dialog("Cancel Edits"), "Yes");
      assertFalse(aBox.isSelected());
    }
  }

  @Test
  void addressOrderAndMultipleAddressDialogsChangeTheMcdRegister() throws Exception
  {
    COptFileDocument aDoc = openMill();
    onEdt(itsFrame.mcdFileFormatButton::doClick);
    // The MCD file format group shows this register panel, whose ADDR lists are driven below.
    CPanel_MCD1G aPanel = (CPanel_MCD1G) aDoc.getSelectedPanel();

    // the ADDR button of the X - Axis row: give it the letter X
    CAddressDialog aAddress = addressDialog(aPanel, aDoc, "X - Axis");
    // The first text component of the address dialog shows the description of the address.
    assertEquals("X - Axis", find(aAddress, JTextComponent.class).get(0).getText());
    onEdt(() -> aAddress.addressWidget.setText("X"));
    press(aAddress, "OK");
    // The registry's first item with the letter X must now be the X - Axis address.
    CAddressItem aX = aDoc.getAddrRegistry().getAddressByLetter_First("X");
    assertNotNull(aX);
    assertEquals("X - Axis", aX.getAddrDesc());

    // X - Axis Arc gets X too; then the digits of Y - Axis are copied and pasted onto letter X,
    // which two addresses share: the multiple-address dialog picks both
    CAddressDialog aArc = addressDialog(aPanel, aDoc, "X - Axis Arc");
    onEdt(() -> aArc.addressWidget.setText("X"));
    press(aArc, "OK");
    CAddressDialog aY = addressDialog(aPanel, aDoc, "Y - Axis");
    // Six digits before the point are set on the Y address, copied, and then pasted onto the
    // letter X, which two addresses now share; that ambiguity is what opens the multiple-address
    // dialog.
    onEdt(() -> aY.beforeSpin_M.getTextField().setText("6"));
    press(aY, "Copy");
    onEdt(() -> aY.addressWidget.setText("X"));
    press(aY, "Paste");
    CMultipleAddresses aBoth = null;
    // The sleep sits in the loop's update clause, so the loop polls every 50 ms for up to 10 s
    // until the dialog shows.
    for (int i = 0; i < 200 && aBoth == null; i++, Thread.sleep(50))
      for (Window aWindow : Window.getWindows())
        if (aWindow instanceof CMultipleAddresses && aWindow.isShowing())
          aBoth = (CMultipleAddresses) aWindow;
    CMultipleAddresses aMultiple = aBoth;
    // Rows 0 to 1 select both addresses, so the paste goes to each of them.
    onEdt(() -> aMultiple.addressList.setSelectionInterval(0, 1));
    press(aMultiple, "OK");
    // Cancel closes the Y dialog; the pastes made while it was open stay in the register.
    press(aY, "Cancel");
    // inch before/after, metric before/after: the 6 metric digits before the point were pasted
    assertEquals(3463, item(aDoc, "X - Axis").getAddrFormat());
    assertEquals(3463, item(aDoc, "X - Axis Arc").getAddrFormat());

    // the ORDER column: move that address to place 3
    int aRow = aDoc.getAddrRegistry().getAddresses().indexOf(aX);
    SwingUtilities.invokeLater(() -> aPanel.order1List.setSelectedIndex(aRow));
    COrderDialog aOrder = (COrderDialog) dialog("Enter Order of Address");
    onEdt(() -> aOrder.orderSpinner.getTextField().setText("3"));
    press(aOrder, "OK");
    // The order is one-based: entering 3 puts the address at index 2 of the register list.
    assertEquals(2, aDoc.getAddrRegistry().getAddresses().indexOf(aX));
  }

  @Test
  void anUnchangedDwellAddressKeepsItsIntcomWhenAnotherRelatedAddressChanges() throws Exception
  {
    // dwell (487) on the feedrate address (intcom 6) at position 7 with the letter P; the second
    // plane (2482) is X
    List<String> aLines = new ArrayList<>(Files.readAllLines(Path.of("/unc/camsys/library/uncx01.p01")));
    // The new lines go right after the INTCOM heading, in the file's fixed columns of 4 and 7.
    // Intcom 59 holds the character code of P, 487 points at address 6, and 2482 holds 24.
    aLines.addAll(aLines.indexOf(" INTCOM:(LOCATION,VALUE)") + 1, List.of(String.format("%4d%7d", 6, 7),
        String.format("%4d%7d", 59, (int) 'P'), String.format("%4d%7d", 487, 6), String.format("%4d%7d", 2482, 24)));
    Files.write(itsDir.resolve("uncx01.p05"), aLines);
    start("-db:" + itsDir, "-po:uncx01.p05");
    COptFileDocument aDoc = opened();
    onEdt(itsFrame.mcdFileFormatButton::doClick);
    CPanel_MCD1G aPanel = (CPanel_MCD1G) aDoc.getSelectedPanel();
    CAddressDialog aX = addressDialog(aPanel, aDoc, "X - Axis");
    // Only the X - Axis letter changes, to V; the dwell address keeps its letter P.
    onEdt(() -> aX.addressWidget.setText("V"));
    press(aX, "OK");
    // The panel's save writes the register back into the option file's intcoms.
    onEdt(aPanel::savePanelData);
    // The dwell setting must still point at address 6, while the plane setting 2482 is rewritten
    // to 22.
    assertEquals(6, aDoc.getOptFile().getIntcomValue(487));
    assertEquals(22, aDoc.getOptFile().getIntcomValue(2482));
  }

  @Test
  void sequenceNumbersKeepAnEightCharacterAliasAndATypedPlainCode() throws Exception
  {
    copySample("uncl01.p01");
    start("-db:" + itsDir, "-po:uncl01.p01");
    COptFileDocument aDoc = opened();
    onEdt(itsFrame.sequenceNbrButton::doClick);
    CPanel_SeqNbrs1G aPanel = (CPanel_SeqNbrs1G) aDoc.getSelectedPanel();
    onEdt(() -> {
      // An alias of eight characters, which has to come back whole.
      aPanel.aliasTxtField.setText("SEQUENCE");
      // the alignment block code typed as a plain number
      aPanel.alignBlockTxtField.setText("65");
      aPanel.savePanelData();
    });
    // The alias is read back through CDefineAlias from the option file, not from the panel.
    assertEquals("SEQUENCE", new CDefineAlias().getSpecificAlias(aDoc.getOptFile(), CDefineAlias.ALIAS_ALIGNBLK));
    // The typed 65 is stored as the plain code in intcom 1846.
    assertEquals(65, aDoc.getOptFile().getIntcomValue(1846));
  }

  @Test
  void pasteGivesAnAddressTheDigitsAndOutputAndLeavesItsAliasesAndPlace() throws Exception
  {
    COptFileDocument aDoc = openMill();
    onEdt(itsFrame.mcdFileFormatButton::doClick);
    CPanel_MCD1G aPanel = (CPanel_MCD1G) aDoc.getSelectedPanel();
    CAddressItem aY = item(aDoc, "Y - Axis");
    // Alias B is set straight on the register item, and its place is recorded, so the checks below
    // can show that Paste leaves both alone.
    aY.setAddrAliasB("YB");
    int aPlace = aY.getAddrPosition();
    // Sequence Number, an address not in use, copied onto Y
    CAddressDialog aSeq = addressDialog(aPanel, aDoc, "Sequence Number");
    press(aSeq, "Copy");
    onEdt(() -> aSeq.addressWidget.setText("Y"));
    press(aSeq, "Paste");
    press(aSeq, "Cancel");
    // The copy takes the Sequence Number's format, while the alias and place checked next are
    // untouched.
    assertEquals(item(aDoc, "Sequence Number").getAddrFormat(), aY.getAddrFormat());
    assertEquals("YB", aY.getAddrAliasB());
    assertEquals(aPlace, aY.getAddrPosition());
  }

  private static CAddressItem item(COptFileDocument theDoc, String theDesc)
  {
    // A linear scan by exact description; the first match is returned, and null when no address
    // has that description.
    for (Object aItem : theDoc.getAddrRegistry().getAddresses())
      if (((CAddressItem) aItem).getAddrDesc().equals(theDesc))
        return (CAddressItem) aItem;
    return null;
  }

  /** Presses the ADDR button of the address with this description. */
  private static CAddressDialog addressDialog(CPanel_MCD1G thePanel, COptFileDocument theDoc, String theDesc) throws Exception
  {
    // the lists show the register in the order of the address positions
    CAddressItem aItem = item(theDoc, theDesc);
    // Selecting a row opens the modal Register Settings dialog, so the selection runs later on the
    // event thread. Items are compared by identity, and both letter lists are searched because the
    // address may be on either side.
    SwingUtilities.invokeLater(() -> {
      for (JList aList : new JList[] {thePanel.ListLtr_Left, thePanel.ListLtr_Right})
        for (int i = 0; i < aList.getModel().getSize(); i++)
          if (aList.getModel().getElementAt(i) == aItem)
            aList.setSelectedIndex(i);
    });
    return (CAddressDialog) dialog("Register Settings");
  }

  /** A mill with dual rotary tables (2089 = 3): a C primary (2078) and an A secondary (2082). */
  private COptFileDocument openDualRotaryTables() throws Exception
  {
    List<String> aLines = new ArrayList<>(Files.readAllLines(Path.of("/unc/camsys/library/uncx01.p01")));
    // Three lines go right after the INTCOM heading, so the opened mill has the dual rotary tables
    // described above.
    aLines.addAll(aLines.indexOf(" INTCOM:(LOCATION,VALUE)") + 1,
        List.of(String.format("%4d%7d", 2078, 3), String.format("%4d%7d", 2082, 4), String.format("%4d%7d", 2089, 3)));
    Files.write(itsDir.resolve("uncx01.p05"), aLines);
    start("-db:" + itsDir, "-po:uncx01.p05");
    return opened();
  }

  @Test
  void repositioningAndRotaryRestrictionDialogsSetTheAxisRestriction() throws Exception
  {
    COptFileDocument aDoc = openDualRotaryTables();
    // The last tab of the machine type group is the axes panel cast below.
    onEdt(() -> aDoc.getTabPanel().setSelectedIndex(aDoc.getTabPanel().getTabCount() - 1));
    CPanel_MachType11M aAxes = (CPanel_MachType11M) aDoc.getSelectedPanel();
    // The radio button opens the modal REPOS dialog, so it is clicked later.
    clickLater(aAxes.reposRadBut);
    Dialog aRepos = dialog("REPOS Motion Settings");
    press(aRepos, "360 deg range, check sign (min = -270, max = 90)");
    press(aRepos, "Travel Zone Restrictions");
    Dialog aRestrict = dialog("Rotary Axis Restrictions");
    press(aRestrict, "Yes");
    press(aRestrict, "OK");
    press(aRepos, "OK");
    // The restriction chosen through the two dialogs is stored as 1 in intcom 4632.
    assertEquals(1, aDoc.getOptFile().getIntcomValue(4632));
  }

  @Test
  void theSecondaryRotaryTableKeepsItsEditsWhenItsAxisChanges() throws Exception
  {
    COptFileDocument aDoc = openDualRotaryTables();
    // The panel is fetched by its key and then brought to the front before it is edited.
    CPanel_MachType7M aPanel = (CPanel_MachType7M) aDoc.getPanel("MachineType7M");
    onEdt(() -> aDoc.getTabPanel().setSelectedComponent(aPanel));
    // with the A secondary, Z holds the primary's offset and Y the third axis's; then B and A again
    onEdt(() -> {
      aPanel.eiaChkBox.setSelected(true);
      aPanel.toolAxisChkBox.setSelected(true);
      aPanel.zAxisTxtField.setText("5.5");
      aPanel.yAxisTxtField.setText("2.25");
      aPanel.tt5RadBut.setSelected(true);
      // The axis is switched to the second entry and back to the first, so the offsets typed above
      // have to survive a change of axis.
      aPanel.rotatesAboutCombo.setSelectedIndex(1);
      aPanel.rotatesAboutCombo.setSelectedIndex(0);
      // Everything runs in one event-thread task, so the panel saves exactly the state set here.
      aPanel.savePanelData();
    });
    CBaseOptFile aFile = aDoc.getOptFile();
    // The check boxes are stored as 1.0 in dblcom 657 and as 1 in intcom 2097; the typed offsets
    // are stored in dblcoms 635 and 653.
    assertEquals(1.0, aFile.getDblcomValue(657));
    assertEquals(1, aFile.getIntcomValue(2097));
    assertEquals(5.5, aFile.getDblcomValue(635));
    assertEquals(2.25, aFile.getDblcomValue(653));
    assertEquals(13, aFile.getIntcomValue(2094));
  }

  @Test
  void scaleChangesEveryOpenDocument() throws Exception
  {
    copySample("uncl01.p01");
    start("-db:" + itsDir, "-po:uncl01.p01");
    COptFileDocument aDoc = opened();
    int aWidth = aDoc.getWidth();
    onEdt(itsFrame.increaseButton::doClick);
    // Each step of the scale is 5 percent: 100 becomes 105, and Decrease brings it back to 100.
    assertEquals(105, aDoc.getScale());
    // A larger scale also makes the document window wider.
    assertTrue(aDoc.getWidth() > aWidth);
    onEdt(itsFrame.decreaseButton::doClick);
    assertEquals(100, aDoc.getScale());
  }

  @Test
  void cascadeAndTileMoveTheOpenDocuments() throws Exception
  {
    copySample("uncl01.p01");
    copySample("uncl01.p02");
    start("-db:" + itsDir, "-po:uncl01.p01");
    COptFileDocument aFirst = opened();
    onEdt(() -> tree().expandRow(treeRow("Lathes")));
    doubleClick(tree(), tree().getRowBounds(treeRow("02:")));
    // The document opened by the double click becomes the current one, so it differs from the
    // first.
    COptFileDocument aSecond = current();
    assertNotEquals(aFirst, aSecond);

    onEdt(itsFrame.cascadeItem::doClick);
    // Cascade staggers the two documents by 30 px in both x and y.
    assertEquals(30, Math.abs(aFirst.getX() - aSecond.getX()));
    assertEquals(30, Math.abs(aFirst.getY() - aSecond.getY()));
    onEdt(itsFrame.tileItem::doClick);
    // After Tile both documents share one y, and their x positions are half the first document's
    // width apart.
    assertEquals(aFirst.getY(), aSecond.getY());
    assertEquals(aFirst.getWidth() / 2, Math.abs(aFirst.getX() - aSecond.getX()));
  }

  @Test
  void dockingMovesTheTreeToTheOtherSideAndDefaultSizeResetsTheFrame() throws Exception
  {
    start();
    Container aCenter = itsFrame.centerPnl;
    onEdt(itsFrame.dockingMenuItem::doClick);
    // The docking item swaps the order of the tree panel and the card panel in the centre panel; a
    // second click puts them back.
    assertTrue(index(aCenter, itsFrame.treePnl) > index(aCenter, itsFrame.cardPanel));
    onEdt(itsFrame.dockingMenuItem::doClick);
    assertTrue(index(aCenter, itsFrame.treePnl) < index(aCenter, itsFrame.cardPanel));

    onEdt(() -> itsFrame.setBounds(0, 0, 700, 500));
    onEdt(itsFrame.sizeItem::doClick);
    // Default Size sets the frame to fixed bounds, whatever bounds it had before.
    assertEquals(new java.awt.Rectangle(100, 100, 945, 605), itsFrame.getBounds());
  }

  private static int index(Container theParent, Component theChild)
  {
    // -1 when the child is not a direct child of the parent.
    return java.util.Arrays.asList(theParent.getComponents()).indexOf(theChild);
  }

  @Test
  void utilityAndHelpMenusOpenTheirDialogs() throws Exception
  {
    start();
    // Each row holds the menu item, the dialog title to wait for and the button that closes that
    // dialog.
    Object[][] aItems = {{itsFrame.propertiesItem, "Properties", "Cancel"}, {itsFrame.colorItem, "Change Colors", "Cancel"},
        {itsFrame.fontItem, "Change Fonts", "Cancel"}, {itsFrame.editorItem, "Specify Editor", "Cancel"},
        {itsFrame.systemItem, "System Information", "Close"}, {itsFrame.aboutItem, "Option File Generator", "OK"}};
    for (Object[] aItem : aItems)
    {
      clickLater((AbstractButton) aItem[0]);
      Dialog aDialog = dialog((String) aItem[1]);
      press(aDialog, (String) aItem[2]);
      // The row's title is the assertion message, so a failure names the dialog that stayed open.
      assertFalse(aDialog.isShowing(), (String) aItem[1]);
    }
  }

  @Test
  void f1OpensTheHelpOfAPanelWhoseHelpButtonWasNeverPressed() throws Exception
  {
    openMill();
    // Help > Contents loads the help set on a thread of its own and shows the current panel's page
    onEdt(itsFrame.contentItem::doClick);
    JHelp aHelp = null;
    for (int i = 0; i < 200 && aHelp == null; i++, Thread.sleep(50))
      for (Window aWindow : Window.getWindows())
        if (aWindow.isShowing() && !find(aWindow, JHelp.class).isEmpty())
          aHelp = find(aWindow, JHelp.class).get(0);
    // Without a panel ever picked, the help opens at the page of the first machine type panel.
    assertEquals("CPanel_MachType1Gb", aHelp.getModel().getCurrentID().id);

    onEdt(itsFrame.operatorMsgButton::doClick);
    // The F1 action is taken from the root pane's key bindings and run directly, as if the key had
    // been pressed.
    onEdt(() -> itsFrame.getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0)).actionPerformed(null));
    // The help follows the panel now in front, even though that panel's own help button was never
    // pressed.
    assertEquals("CPanel_OperMsg1Gb", aHelp.getModel().getCurrentID().id);
  }

  // ---------------------------------------------------------------- past the licence check

  @Test
  void savingWritesTheOptionFileAndTheFilFileAndReadsBack() throws Exception
  {
    Path aPath = copySample("uncl01.p01");
    start("-db:" + itsDir, "-po:uncl01.p01");
    COptFileDocument aDoc = opened();
    // PLABEL 1 (intcom 1831) on the PLABEL panel of the Advanced group
    onEdt(itsFrame::plabelEH);
    CPanel_Plabel3G aPlabels = (CPanel_Plabel3G) aDoc.getSelectedPanel();
    // A PLABEL value different from the stored one, so the saved file must show the change.
    int aValue = aDoc.getOptFile().getIntcomValue(1831) == 1 ? 2 : 1;
    onEdt(() -> aPlabels.valCombo1.setSelectedIndex(aValue));
    // the FIL editor
    onEdt(itsFrame::filEditorEH);
    Editor aFil = find(aDoc.getSelectedPanel(), Editor.class).get(0);
    onEdt(() -> {
      // The caret is moved to the end, so the test line is appended to the FIL text.
      aFil.setCaretPosition(aFil.getDocument().getLength());
      aFil.replaceSelection("$$ written by the test\n");
    });
    // The machine type group is brought up before saving, so the PLABEL and FIL panels are left
    // first.
    onEdt(itsFrame.machineToolTypeButton::doClick);

    save(aDoc);
    // The FIL edited flag is set by the edit and is what makes save write the FIL file.
    assertTrue(aDoc.getIsFILEdited());

    assertTrue(Files.readString(itsDir.resolve("uncl01.f01")).contains("$$ written by the test"));
    // The option file keeps its fixed-column line format, so the new value can be matched as a
    // whole line.
    assertTrue(Files.readAllLines(aPath).contains(String.format("%4d%7d", 1831, aValue)));
    // The saved file is opened again as a fresh lathe option file, so the value is read from disk
    // and not from the open document.
    CLatheOptFile aBack = new CLatheOptFile(new COptFileTemplate(aPath.toString(), "", null, 0, 2, 1, false));
    assertTrue(aBack.initializeLathe(null));
    assertEquals(aValue, aBack.getIntcomValue(1831));
  }

  /** What saveOptionFile does once the licence is granted. */
  private void save(COptFileDocument theDoc) throws Exception
  {
    // The selected panel stores its fields first, since writing only takes what the document
    // already holds.
    onEdt(() -> theDoc.getSelectedPanel().savePanelData());
    Method aWrite = COptionFileGenFrame.class.getDeclaredMethod("writeDataToFiles", boolean.class, boolean.class, boolean.class, String.class);
    aWrite.setAccessible(true);
    // The three edited flags pass on which of the extra files to write; the private method is made
    // accessible before it is invoked.
    aWrite.invoke(itsFrame, theDoc.getIsFILEdited(), theDoc.getIsVTBEdited(), theDoc.getIsMergeEdited(), "");
  }

  @Test
  void savingKeepsTheSecondTurretFlagOfTheLathe() throws Exception
  {
    // intcom 1889 = 1: the U/W rows are the second turret's X and Z
    Path aPath = itsDir.resolve("uncl01.p01");
    List<String> aLines = new ArrayList<>(Files.readAllLines(Path.of("/unc/camsys/library/uncl01.p01")));
    // The flag line goes right after the INTCOM heading, where the reader takes it in.
    aLines.add(aLines.indexOf(" INTCOM:(LOCATION,VALUE)") + 1, String.format("%4d%7d", 1889, 1));
    Files.write(aPath, aLines);
    start("-db:" + itsDir, "-po:uncl01.p01");
    COptFileDocument aDoc = opened();
    onEdt(itsFrame.machineToolTypeButton::doClick);
    // The second lathe type panel, which shows the U/W rows, is the one saved; the flag must
    // survive that panel's save.
    onEdt(() -> aDoc.getTabPanel().setSelectedComponent(aDoc.getPanel("MachineType2L")));
    save(aDoc);
    assertTrue(Files.readAllLines(aPath).contains(String.format("%4d%7d", 1889, 1)));
  }

  @Test
  void filEditorOpensTheFilFileBesideAnOptionFileInAFolderWithCapitals() throws Exception
  {
    // A folder whose name has capitals holds the option file; the FIL file is looked for beside
    // it.
    Path aDir = Files.createDirectory(itsDir.resolve("Lathes"));
    Files.copy(Path.of("/unc/camsys/library/uncl01.p01"), aDir.resolve("uncl01.p01"));
    start("-db:" + aDir, "-po:uncl01.p01");
    opened();
    // the FIL file is new: the lathe default is copied beside the option file
    onEdt(itsFrame::filEditorEH);
    // Opening the FIL editor copies the lathe default beside the option file, with the same number
    // and f in place of p.
    assertTrue(Files.exists(aDir.resolve("uncl01.f01")));
  }

  /** Edition 2, a lathe with a mill option file beside it, on the Merging post panel of start/end. */
  private COptFileDocument openMergePanel() throws Exception
  {
    copySample("uncl01.p01");
    // The mill sample is copied as p07, so a mill option file exists for the merge row to name.
    Files.copy(Path.of("/unc/camsys/library/uncx01.p01"), itsDir.resolve("uncx01.p07"));
    // -sy:2 selects edition 2, which offers the merging post.
    start("-db:" + itsDir, "-po:uncl01.p01", "-sy:2");
    COptFileDocument aDoc = opened();
    onEdt(itsFrame.startEndButton::doClick);
    // The button text selects the merging post; its merge panel is then brought to the front.
    press(aDoc.getSelectedPanel(), "Merging post");
    onEdt(() -> aDoc.getTabPanel().setSelectedComponent(aDoc.getPanel("StartEnd7G")));
    return aDoc;
  }

  @Test
  void editionTwoSavesTheMergeFileOfTheStartEndGroup() throws Exception
  {
    COptFileDocument aDoc = openMergePanel();
    CPanel_StartEnd7G aMerge = (CPanel_StartEnd7G) aDoc.getPanel("StartEnd7G");
    // the X-axis mill row: the name typed in, as the field reports it
    onEdt(() -> {
      aMerge.xMillFileTxtField.setText("uncx01.p07");
      // The listener is called with the text, as typing would call it, since setText alone is not
      // treated as typed input.
      aMerge.onDynaTextChange(aMerge.xMillFileTxtField, "uncx01.p07");
    });
    save(aDoc);
    // The merge file takes the option file's name with m in place of p and writes the parallel
    // spindle line naming the mill file.
    assertTrue(Files.readAllLines(itsDir.resolve("uncl01.m01")).contains("SPINDL/PARLEL, XAXIS=uncx01.p07"));
  }

  @Test
  void mergeFileLeavesOutANameEditedIntoAMissingFile() throws Exception
  {
    COptFileDocument aDoc = openMergePanel();
    CPanel_StartEnd7G aMerge = (CPanel_StartEnd7G) aDoc.getPanel("StartEnd7G");
    // a valid name, then a character typed at the caret: no file has that name
    onEdt(() -> aMerge.xMillFileTxtField.setText("uncx01.p07"));
    // replaceSelection inserts at the caret, so the name no longer matches an existing file, and
    // no listener call follows it.
    onEdt(() -> aMerge.xMillFileTxtField.replaceSelection("7"));
    save(aDoc);
    // The edited name must not appear anywhere in the written merge file.
    assertFalse(Files.readString(itsDir.resolve("uncl01.m01")).contains(aMerge.xMillFileTxtField.getText()));
  }

  /**
   * A lathe with end blocks on (intcom 3980), one line in use (3981) and "M30" stored in the second
   * block (4015), written last in the intcom list over the blank block the sample holds; its End
   * Prog tab.
   */
  private CPanel_StartEnd5G openEndBlocks() throws Exception
  {
    List<String> aLines = new ArrayList<>(Files.readAllLines(Path.of("/unc/camsys/library/uncl01.p01")));
    // The first 0 0 line ends the INTCOM list, so the new lines are inserted just above it, last
    // in that list.
    int aAt = aLines.indexOf(String.format("%4d%7d", 0, 0));
    aLines.add(aAt++, String.format("%4d%7d", 3980, 1));
    aLines.add(aAt++, String.format("%4d%7d", 3981, 1));
    // A block is stored as 33 ints made from the text by CBitwiseUtils, written from 4015 onwards.
    int[] aBlock = CBitwiseUtils.setBitwiseData("M30", 33);
    for (int i = 0; i < 33; i++)
      aLines.add(aAt++, String.format("%4d%7d", 4015 + i, aBlock[i]));
    // startup lines on, and the second one stored above the count of 0
    aLines.add(aAt++, String.format("%4d%7d", 3483, 1));
    aBlock = CBitwiseUtils.setBitwiseData("G90", 33);
    for (int i = 0; i < 33; i++)
      aLines.add(aAt++, String.format("%4d%7d", 3518 + i, aBlock[i]));
    Files.write(itsDir.resolve("uncl01.p01"), aLines);
    start("-db:" + itsDir, "-po:uncl01.p01");
    COptFileDocument aDoc = opened();
    onEdt(itsFrame.startEndButton::doClick);
    CPanel_StartEnd5G aEnd = (CPanel_StartEnd5G) aDoc.getPanel("StartEnd5G");
    onEdt(() -> aDoc.getTabPanel().setSelectedComponent(aEnd));
    return aEnd;
  }

  @Test
  void raisingAStartOrEndBlockCountShowsTheLineStoredAboveTheCount() throws Exception
  {
    CPanel_StartEnd5G aEnd = openEndBlocks();
    // the spinner's up button: two lines
    onEdt(find(aEnd.linesSpin, AbstractButton.class).get(0)::doClick);
    assertEquals("M30", aEnd.line2TxtField.getText().trim());
    CPanel_StartEnd4G aStart = (CPanel_StartEnd4G) current().getPanel("StartEnd4G");
    onEdt(() -> current().getTabPanel().setSelectedComponent(aStart));
    onEdt(find(aStart.linesSpin, AbstractButton.class).get(0)::doClick);
    onEdt(find(aStart.linesSpin, AbstractButton.class).get(0)::doClick);
    assertEquals("G90", aStart.line2TxtField.getText().trim());
    save(current());
    CLatheOptFile aBack = new CLatheOptFile(new COptFileTemplate(itsDir.resolve("uncl01.p01").toString(), "", null, 0, 2, 1, false));
    assertTrue(aBack.initializeLathe(null));
    // Only the first stored int is compared, which is enough to show the block survived the save
    // and reload.
    assertEquals(CBitwiseUtils.setBitwiseData("M30", 33)[0], aBack.getIntcomValue(4015));
  }

  @Test
  void cancelEditsPutsBackAnEndBlockLine() throws Exception
  {
    CPanel_StartEnd5G aEnd = openEndBlocks();
    // The end block line is typed over, and Cancel Edits must put back the panel's value from the
    // option file.
    onEdt(() -> aEnd.line1TxtField.setText("G99"));
    clickLater(itsFrame.cancelButton);
    press(dialog("Cancel Edits"), "Yes");
    assertEquals("", aEnd.line1TxtField.getText().trim());
  }

  @Test
  void advancedPanelsOpenOnAnOpenDocument() throws Exception
  {
    COptFileDocument aDoc = openMill();
    onEdt(itsFrame::textEditorEH);
    // Each Advanced handler shows its own panel, identified by its key.
    assertEquals("VtbEditor1G", aDoc.getSelectedPanel().getPanelKey());
    onEdt(itsFrame::commonsEH);
    assertEquals("Common1G", aDoc.getSelectedPanel().getPanelKey());
    onEdt(itsFrame::searchEH);
    assertEquals("Common2G", aDoc.getSelectedPanel().getPanelKey());

    // PLABELs: ten tabs, 1-10 ... 91-100; PLABEL 1 is intcom 1831
    onEdt(itsFrame::plabelEH);
    javax.swing.JTabbedPane aTabs = aDoc.getTabPanel();
    // The PLABEL group has ten tabs, each covering ten PLABELs.
    assertEquals(10, aTabs.getTabCount());
    assertEquals("1-10", aTabs.getTitleAt(0));
    assertEquals("91-100", aTabs.getTitleAt(9));
    CPanel_Plabel3G aFirst = (CPanel_Plabel3G) aDoc.getSelectedPanel();
    int aWas = aDoc.getOptFile().getIntcomValue(1831);
    // The value picked on the first tab is stored into intcom 1831 once the tab is left.
    onEdt(() -> aFirst.valCombo1.setSelectedIndex(aWas == 1 ? 2 : 1));
    onEdt(() -> aTabs.setSelectedIndex(9));
    assertEquals(aWas == 1 ? 2 : 1, aDoc.getOptFile().getIntcomValue(1831));
    assertEquals("Plabel12G", aDoc.getSelectedPanel().getPanelKey());
  }

  @Test
  void theStatusBarEntryOfSearchReopensTheSearch() throws Exception
  {
    COptFileDocument aDoc = openMill();
    onEdt(itsFrame::searchEH);
    // Opening Search adds an entry as the last component of the status bar.
    CStatusBarTB aSearch = (CStatusBarTB) itsFrame.itsStatusBar.getComponent(itsFrame.itsStatusBar.getComponentCount() - 1);
    assertEquals("Search", aSearch.getText());
    onEdt(itsFrame::commonsEH);
    // Clicking that entry brings the search panel back after another panel was shown.
    onEdt(aSearch::doClick);
    assertEquals("Common2G", aDoc.getSelectedPanel().getPanelKey());
  }

  @Test
  void plabelPanelsOpenAWarningsCode2AndSaveATypedPlainCode() throws Exception
  {
    // PLABEL 6 (intcom 1836) holds 2, which the panel's own save can write
    List<String> aLines = new ArrayList<>(Files.readAllLines(Path.of("/unc/camsys/library/uncl01.p01")));
    // Intcom 1836 = 2 is inserted right after the INTCOM heading.
    aLines.add(aLines.indexOf(" INTCOM:(LOCATION,VALUE)") + 1, String.format("%4d%7d", 1836, 2));
    Files.write(itsDir.resolve("uncl01.p01"), aLines);
    start("-db:" + itsDir, "-po:uncl01.p01");
    COptFileDocument aDoc = opened();
    onEdt(itsFrame::plabelEH);
    // The stored 2 is shown at index 0 of PLABEL 6's combo.
    assertEquals(0, ((CPanel_Plabel3G) aDoc.getSelectedPanel()).valCombo6.getSelectedIndex());
    // PLABEL 11 (intcom 1841) typed as a plain code is stored when the tab is left
    onEdt(() -> aDoc.getTabPanel().setSelectedIndex(1));
    CPanel_Plabel4G aSecond = (CPanel_Plabel4G) aDoc.getSelectedPanel();
    onEdt(() -> aSecond.valWidget1.setText("65"));
    // Going back to the first tab stores the 65 typed on the second tab into intcom 1841.
    onEdt(() -> aDoc.getTabPanel().setSelectedIndex(0));
    assertEquals(65, aDoc.getOptFile().getIntcomValue(1841));
  }

  @Test
  void directoryListChangesTheTreeAndRefreshFindsNewFiles() throws Exception
  {
    Files.createDirectory(itsDir.resolve("sub"));
    start("-db:" + itsDir);
    JList aList = itsFrame.directoryList;
    // Finds the row of the sub folder by its label; the list also holds other entries.
    int aRow = -1;
    for (int i = 0; i < aList.getModel().getSize(); i++)
      if (aList.getModel().getElementAt(i).toString().equals("sub"))
        aRow = i;
    int aSub = aRow;
    onEdt(() -> aList.setSelectedIndex(aSub));
    // A double click on the folder makes it the tree's current directory, which has no option
    // files yet.
    doubleClick(aList, aList.getCellBounds(aSub, aSub));
    assertTrue(tree().getPathForRow(1).toString().contains(itsDir.resolve("sub").toString()));
    assertEquals(-1, treeRow("07:"));

    Files.copy(Path.of("/unc/camsys/library/uncx01.p01"), itsDir.resolve("sub/uncx01.p07"));
    // Refresh rereads the folder, so the file copied in after the tree was built shows up.
    onEdt(itsFrame.refreshButton::doClick);
    onEdt(() -> tree().expandRow(treeRow("Mills")));
    assertTrue(treeRow("07:") > 0);
  }

  @Test
  void everyPanelGroupOpensAndTheMachineTypeTakesEdits() throws Exception
  {
    copySample("uncl01.p01");
    start("-db:" + itsDir, "-po:uncl01.p01");
    opened();
    // One button for each panel group of a lathe; Advanced groups are not among them.
    AbstractButton[] aButtons = {itsFrame.machineToolTypeButton, itsFrame.mcdFileFormatButton, itsFrame.listFileFormatButton,
        itsFrame.sequenceNbrButton, itsFrame.simFileButton, itsFrame.htmlPackButton, itsFrame.startEndButton,
        itsFrame.generalMotionButton, itsFrame.linearMotionButton, itsFrame.rapidMotionsButton, itsFrame.circularCodesButton,
        itsFrame.motionCyclesButton, itsFrame.curveFitButton, itsFrame.prepGCodesButton, itsFrame.auxMCodesButton,
        itsFrame.cutterCompButton, itsFrame.coolantCodesButton, itsFrame.feedratesButton, itsFrame.fixtureOffsetsButton,
        itsFrame.spindleCodesButton, itsFrame.dwellParamsButton, itsFrame.threadFormatButton, itsFrame.turretIndexButton,
        itsFrame.operatorMsgButton};
    List<String> aKeys = new ArrayList<>();
    for (AbstractButton aButton : aButtons)
    {
      onEdt(aButton::doClick);
      aKeys.add(current().getSelectedPanel().getPanelKey());
    }
    // Every group must bring up a different panel, so the distinct keys number as many as the
    // buttons.
    assertEquals(aButtons.length, aKeys.stream().distinct().count(), aKeys.toString());

    // the machine type: pick another lathe type, leave the tab, and the document holds it
    int aIndex = pickOtherLatheType();
    // Leaving the tab stores the picked type into the document.
    onEdt(() -> current().getTabPanel().setSelectedIndex(1));
    assertEquals(aIndex, current().getLatheType());
  }

  @Test
  void itemHelpFlashesItsNoteOnTheEventThreadAndTurnsOffMidFlash() throws Exception
  {
    COptFileDocument aDoc = openMill();
    int aHeight = aDoc.getHeight();
    // The listener records, for each change to the help text, whether it ran on the event thread;
    // the list allows adding and reading from different threads.
    List<Boolean> aOnEdt = new CopyOnWriteArrayList<>();
    aDoc.helpEditorPane.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { aOnEdt.add(SwingUtilities.isEventDispatchThread()); }
      public void removeUpdate(DocumentEvent e) { aOnEdt.add(SwingUtilities.isEventDispatchThread()); }
      public void changedUpdate(DocumentEvent e) { }
    });
    // Turning item help on shows the south panel that holds the note.
    onEdt(itsFrame.whatsThisButton::doClick);
    assertTrue(aDoc.southPanel.isVisible());
    // turned off while the note still flashes: the area hides and the frame gets its height back
    onEdt(itsFrame.whatsThisButton::doClick);
    // The wait gives any flashing that is still going on time to run out before the checks below.
    Thread.sleep(1500);
    onEdt(() -> {});
    assertFalse(aOnEdt.isEmpty());
    // Every change to the help text must have been made on the event thread.
    assertFalse(aOnEdt.contains(false), aOnEdt.toString());
    assertFalse(aDoc.southPanel.isVisible());
    // With the area hidden, the document is back at its height from before item help.
    assertEquals(aHeight, aDoc.getHeight());
  }
}
