/*
 * Drives whole runs and the dialogs that prepare them, using the sample sources copied into a temp
 * folder per test, so all outputs land in itsDir. Each run test builds a CFileToProcess by hand,
 * through CDefineGPost or through CMultiFileDialog, then hands it to run(). run() writes the .mbx
 * marker, starts CApplicationLauncher with the executable under UNC$SYSTEM, and waits until the
 * marker is gone before the .lst and punch outputs are checked. Modal dialogs are opened on a
 * separate thread with CimProBench.click, found with CimProBench.shown and answered on the event
 * thread.
 */
package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProBench.get;
import static com.zalmezo.cimpro.CimProBench.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.library.filechooser.CMyFileFilter;
import com.zalmezo.library.launchers.CApplicationLauncher;
import com.zalmezo.library.optionfiles.COptFileTemplate;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs through the stand-in post-processor in the sample install folder (UNC$SYSTEM), set up the
 * way startProcessEH and processAptOrGPost set them up: a marker file beside the source, then
 * CApplicationLauncher; the run is over when the post-processor has removed the marker.
 */
class CimProRunTest
{
  /**
   * Read-only sample sources; tests copy from here and never run in this folder.
   */
  static final Path SAMPLE = Paths.get("/unc/camsys/source");

  @TempDir
  Path itsDir;

  /**
   * Runs after every test, pass or fail, so a help owner left by one test's dialog is not seen by
   * the next.
   */
  @AfterEach
  void releaseHelpOwner()
  {
    // the G-Post and multi-file dialogs make themselves the help owner and do not give it back
    DoHelp.sActiveParent_Dialog = null;
  }

  /** What CcreateFile writes before the launch and the post-processor deletes at its end. */
  File marker(CFileToProcess theFTP) throws Exception
  {
    // The marker is the source path with its extension swapped, e.g. itsDir/mill2.apt gives
    // itsDir/mill2.mbx.
    File aMarker = new File(new CCimProUtils().replaceExtension(theFTP.getPath(), ".mbx", false));
    // It must exist before the launch, because run() treats its disappearance as the end of the
    // run.
    Files.write(aMarker.toPath(), "CimPro File".getBytes());
    return aMarker;
  }

  /**
   * Needs theFTP's path, executable and cad type set, and UNC$SYSTEM and UNC$LIBRARY in the
   * config; blocks for up to 60 seconds.
   */
  void run(CCimProFrame theFrame, CFileToProcess theFTP, String[] thePosts, boolean isMulti) throws Exception
  {
    File aMarker = marker(theFTP);
    // Plain concatenation, so UNC$SYSTEM has to end with a file separator for the path to be
    // valid.
    String aExec = Environment.getConfigValue("UNC$SYSTEM").concat(theFTP.getExecutable());
    // Multi-file runs drop the last four characters of the executable, so a name such as X.exe
    // becomes X.
    if (isMulti)
      aExec = aExec.substring(0, aExec.length() - 4);
    // Nothing else is called on the launcher, so constructing it is what starts the run.
    new CApplicationLauncher(aExec, theFTP.getPath(), Environment.getConfigValue("UNC$LIBRARY"), thePosts,
                             theFTP.getCadType(), isMulti, false, theFrame);
    // Polls until the post-processor deletes the marker; the outputs checked after this call are
    // only complete once it returns true.
    assertTrue(waitFor(() -> !aMarker.exists(), 60000), "the run did not end");
  }

  @Test
  void anAptFileRunsThroughWuncapt() throws Exception
  {
    // Kept under its own name, so the outputs are mill2.lst and mill2.tap in itsDir.
    Path aSrc = Files.copy(SAMPLE.resolve("mill2.apt"), itsDir.resolve("mill2.apt"));
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    // A separate CFileToProcess, not the frame's own, so the frame's state is not touched.
    CFileToProcess aFTP = new CFileToProcess();
    aFTP.updateFilePath(aSrc.toFile(), true);
    aFTP.setExecutable(CCimProFrame.WIN_APT);
    aFTP.setCadType(0);

    // APT runs pass the placeholder post, blanked
    run(aFrame, aFTP, new String[] { "" }, false);

    // The listing must show motion output and the punch file must not be empty.
    assertTrue(Files.readString(itsDir.resolve("mill2.lst")).contains("GOTO"));
    assertTrue(Files.size(itsDir.resolve("mill2.tap")) > 0);
  }

  @Test
  void aClFileRunsWithPostsPickedInTheOptionFileTreeAndAnAdditionalPost() throws Exception
  {
    // Renamed to part.acl, so every output below is named part.*.
    Path aSrc = Files.copy(SAMPLE.resolve("mill1.acl"), itsDir.resolve("part.acl"));
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    // an option file beside the source whose punch extension (intcom 4600-4606) is "nc",
    // padded with blanks as the option file generator writes it
    String aOpt = Files.readString(Paths.get(Environment.getConfigValue("UNC$LIBRARY"), "uncx01.p01"));
    // The intcoms go before the "   0      0" line; if the library file has no such line, aOpt is
    // written unchanged and the punch extension checks below fail.
    aOpt = aOpt.replace("\n   0      0\n", "\n4600      1\n4601    110\n4602     99\n4603     32\n4604     32\n4605     32\n4606     32\n   0      0\n");
    Files.writeString(itsDir.resolve("uncx01.p05"), aOpt);
    Files.writeString(itsDir.resolve("uncx01.p05.bak"), aOpt); // two dots: not an option file

    CFileToProcess aFTP = new CFileToProcess();
    aFTP.setCadType(0);
    aFTP.updateFilePath(aSrc.toFile(), true);
    aFTP.setLibraryPostFlag(true);
    CFileChooser aChooser = new CFileChooser(itsDir.toFile(), new CFileChooserDataMgr(new CLastSelectedFiles()));
    // The dialog fills aFTP with the posts picked in it when OK is pressed.
    CDefineGPost aDialog = new CDefineGPost(aFrame, aFTP, false, aChooser, new CPropertyItem());

    // the current directory's mill branch holds the one option file found there
    DefaultMutableTreeNode aRoot = (DefaultMutableTreeNode) ((JTree) get(aDialog, "postsTree")).getModel().getRoot();
    // Child 0 of the root is the current directory and its child 1 is the mill branch; if the tree
    // order changes, these indices change with it.
    DefaultMutableTreeNode aMills = (DefaultMutableTreeNode) aRoot.getChildAt(0).getChildAt(1);
    assertEquals(1, aMills.getChildCount());
    DefaultMutableTreeNode aLeaf = (DefaultMutableTreeNode) aMills.getChildAt(0);
    COptFileTemplate aTemplate = (COptFileTemplate) aLeaf.getUserObject();
    assertEquals("uncx01.p05", aTemplate.getOptFileName());
    // The template keeps the six-character padded value; the trimmed "nc" appears only in aFTP
    // after OK, as the later assertion shows.
    assertEquals("nc    ", aTemplate.getPunchExt());
    // a press in the tree enables Add; then the leaf is selected and added
    JTree aTree = (JTree) get(aDialog, "postsTree");
    aTree.dispatchEvent(new MouseEvent(aTree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
    aTree.setSelectionPath(new TreePath(aLeaf.getPath()));
    aDialog.addButton.doClick();

    // The additional posts dialog is modal, so it is opened from another thread and filled on the
    // event thread.
    Thread aClick = CimProBench.click(aDialog.additionalPostsButton::doClick);
    CAdditionalPostsDialog aAdd = CimProBench.shown(CAdditionalPostsDialog.class);
    CimProBench.edt(() -> {
      // Post name UNCX01 with number 05 becomes the second post, UNCX0105.
      aAdd.postsComboBox.setSelectedItem("UNCX01");
      aAdd.postNbrTxtField.setText("05");
      aAdd.okButton.doClick();
    });
    // join only waits up to 5 seconds and does not fail by itself; the OK click below then
    // proceeds either way.
    aClick.join(5000);
    aDialog.okButton.doClick();
    // OK closes and disposes the G-Post dialog.
    assertFalse(aDialog.isDisplayable());

    String[] aPosts = aFTP.getPostList_Array();
    // The post picked in the tree comes first, in the lower case of its file name, then the
    // additional post.
    assertArrayEquals(new String[] { "uncx0105", "UNCX0105" }, aPosts);
    assertEquals(List.of("nc"), aFTP.getPunchFileExt());
    assertEquals("Wxpost.exe", aFTP.getExecutable());
    // The mill branch sets machine type 2, matching the Mill templates used elsewhere in these
    // tests.
    assertEquals(2, aFTP.getMachineType());

    run(aFrame, aFTP, aPosts, false);

    // The listing naming uncx01.p05 shows that the run read the option file in the source folder.
    assertTrue(Files.readString(itsDir.resolve("part.lst")).contains("uncx01.p05"));
    assertTrue(Files.size(itsDir.resolve("part.nc")) > 0);
  }

  @Test
  void theChoosersDefaultButtonWithoutAFrameMakesTheShownFilterTheDefault() throws Exception
  {
    // No frame is given, which is the case the default button has to handle.
    CFileChooserDataMgr aMgr = new CFileChooserDataMgr(new CLastSelectedFiles());
    CFileChooser aChooser = new CFileChooser(itsDir.toFile(), aMgr);
    CMyFileFilter aFilter = new CMyFileFilter();
    aFilter.addExtension("acl");
    aChooser.setFileFilter(aFilter);
    // The default button shows a modal confirmation, so it is clicked from another thread.
    Thread aClick = CimProBench.click(((AbstractButton) get(aChooser, "defaultButton"))::doClick);
    JDialog aBox = CimProBench.shown(JDialog.class, d -> d.getTitle().equals("File Chooser Message"));
    assertNotNull(aBox, "no confirmation box");
    // Setting the pane's value closes the message box as if OK were pressed.
    CimProBench.edt(() -> ((JOptionPane) aBox.getContentPane().getComponent(0)).setValue(JOptionPane.OK_OPTION));
    aClick.join(5000);
    // The default filter is stored only on approval: "acl" was added without a dot and reads back
    // as ".acl".
    aChooser.approveSelection();
    assertEquals(".acl", aMgr.getDefaultFilter());
  }

  @Test
  void aMultiFileRunTakesTheQueFileTheDialogWritesAndItsOutputsArePickedFromTheQue() throws Exception
  {
    Files.copy(SAMPLE.resolve("mill2.apt"), itsDir.resolve("a.apt"));
    Files.copy(SAMPLE.resolve("mill2.apt"), itsDir.resolve("b.apt"));
    // The "apt" dialog does not list the text file, so Add All picks only a.apt and b.apt.
    Files.writeString(itsDir.resolve("notes.txt"), "not listed");
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    CFileToProcess aFTP = (CFileToProcess) get(aFrame, "itsFileToProcess");
    // The directory keeps its trailing separator, as the frame stores directories.
    aFTP.updateDirectory(itsDir.toString() + File.separator);
    aFTP.setExecutable(CCimProFrame.WIN_APT);

    // list mode: the APT files picked are written to a new que file
    CMultiFileDialog aDialog = new CMultiFileDialog(aFrame, aFTP, "apt");
    ((javax.swing.AbstractButton) get(aDialog.fileSelectorWidget, "addAllButton")).doClick();
    // The que name is typed without an extension; OK adds .que and makes the que file the path to
    // process.
    aDialog.queTxtField.setText("jobs");
    aDialog.okButton.doClick();
    assertEquals(itsDir.resolve("jobs.que").toString(), aFTP.getPath());
    // One source path per line, in the order the files were listed.
    assertEquals(List.of(itsDir.resolve("a.apt").toString(), itsDir.resolve("b.apt").toString()),
                 Files.readAllLines(itsDir.resolve("jobs.que")));
    assertEquals(1, ((CPropertyItem) get(aFrame, "itsPropItem")).getDefaultFilter());

    // isMulti is true, so run() trims the executable name and passes the que file as the path.
    run(aFrame, aFTP, new String[] { "" }, true);
    assertTrue(Files.exists(itsDir.resolve("a.lst")) && Files.exists(itsDir.resolve("b.tap")));

    // the LST of a que run is picked in a chooser that offers the listed sources' LST files
    File aViewer = CimProBench.recorder(itsDir, "viewer");
    // With a que file, the LST view opens the frame's modal chooser, so it runs on another thread.
    Thread aView = CimProBench.click(() -> new CLstFile(aFrame, false, aViewer.getPath(), aFTP.getPath()).displayLstFile());
    // Waits for the chooser's window to show before selecting in it.
    CimProBench.waitFor(() -> {
      java.awt.Window aWindow = javax.swing.SwingUtilities.getWindowAncestor(aFrame.getSimpleChooser());
      return aWindow != null && aWindow.isShowing();
    }, 5000);
    CimProBench.edt(() -> {
      aFrame.getSimpleChooser().setSelectedFile(itsDir.resolve("b.lst").toFile());
      aFrame.getSimpleChooser().approveSelection();
    });
    aView.join(5000);
    // The viewer got the picked LST file, not one derived from the que name.
    assertEquals(itsDir.resolve("b.lst").toString(), CimProBench.recorded(aViewer).trim());
  }

  @Test
  void theMultiFileListStopsAtItsThousandFilesWhenMoreAreAddedAtOnce() throws Exception
  {
    // The bound is inclusive, making 1001 files, one more than the 1000 the selected list holds.
    for (int i = 0; i <= 1000; i++)
      Files.createFile(itsDir.resolve("p" + i + ".apt"));
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    CFileToProcess aFTP = (CFileToProcess) get(aFrame, "itsFileToProcess");
    aFTP.updateDirectory(itsDir.toString() + File.separator);
    CMultiFileDialog aDialog = new CMultiFileDialog(aFrame, aFTP, "apt");
    JList aSelected = (JList) get(aDialog.fileSelectorWidget, "selectedList");

    // all 1001 files picked and added, then Add All after Rmv All
    ((JList) get(aDialog.fileSelectorWidget, "filesList")).setSelectionInterval(0, 1000);
    ((AbstractButton) get(aDialog.fileSelectorWidget, "addButton")).doClick();
    // Adding all 1001 at once stops at 1000; Add All after Rmv All stops at the same count.
    assertEquals(1000, aSelected.getModel().getSize());
    ((AbstractButton) get(aDialog.fileSelectorWidget, "removeAllButton")).doClick();
    ((AbstractButton) get(aDialog.fileSelectorWidget, "addAllButton")).doClick();
    assertEquals(1000, aSelected.getModel().getSize());
  }
}
