/*
 * Checks that CLstFile, CAclFile, CSourceFile, CPunchFile and CHtmlFile, and the frame's view
 * handlers, find the output beside the source path and hand it to the editor or browser. The
 * viewers are recorder files from CimProBench whose arguments are read back from a matching .args
 * file. A missing output instead shows CNoFileDialog and launches nothing.
 */
package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProBench.recorded;
import static com.zalmezo.cimpro.CimProBench.recorder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The view handlers hand the source path and the configured viewer (EDITOR, BROWSER) to these
 * classes, which find the output beside the source and open it.
 */
class CimProViewTest
{
  @TempDir
  Path itsDir;

  /**
   * Deletes the .args file after reading it, so each check sees only the newest launch.
   */
  String opened(File theViewer) throws Exception
  {
    String aArgs = recorded(theViewer).trim();
    Files.delete(Path.of(theViewer.getPath() + ".args"));
    return aArgs;
  }

  @Test
  void outputsBesideTheSourceOpenInTheConfiguredViewers() throws Exception
  {
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    File aViewer = recorder(itsDir, "viewer");
    File aBrowser = recorder(itsDir, "browser");
    CimProBench.set(aFrame, "itsBrowser", aBrowser.getPath());
    // Every file holds its own name, so the viewer only needs the path to prove which file was
    // opened.
    for (String aName : List.of("part.apt", "part.lst", "part.acl", "part.pu1", "part.htm", "job.ptc.ncl", "job.lst", "job.tap"))
      Files.write(itsDir.resolve(aName), aName.getBytes());
    String aSrc = itsDir.resolve("part.apt").toString();
    String aEditor = aViewer.getPath();

    new CLstFile(aFrame, false, aEditor, aSrc).displayLstFile();
    assertEquals(itsDir.resolve("part.lst").toString(), opened(aViewer));
    new CAclFile(aFrame, false, aEditor, aSrc).displayAclFile();
    assertEquals(itsDir.resolve("part.acl").toString(), opened(aViewer));
    new CSourceFile(aFrame, false, aEditor, aSrc).displaySrcFile();
    assertEquals(aSrc, opened(aViewer));
    // APT runs look for .pu0-.pu9 and the APT_PUNCH_EXT file; one match opens directly
    ArrayList aExts = new ArrayList(List.of(".tap"));
    // part.pu1 is the only .pu0-.pu9 or .tap match, so it opens without a chooser.
    new CPunchFile(aFrame, false, aEditor, aSrc).displayPunchFile(aExts);
    assertEquals(itsDir.resolve("part.pu1").toString(), opened(aViewer));
    // the HTML package goes to the configured browser
    new CHtmlFile(aFrame, false, aEditor, aSrc).displayHtmlFile();
    assertEquals(itsDir.resolve("part.htm").toString(), opened(aBrowser));

    // a source with two dots is a PTC one: its outputs drop both extensions
    String aPtc = itsDir.resolve("job.ptc.ncl").toString();
    // With the PTC flag, job.ptc.ncl loses both extensions and gives job.lst.
    new CLstFile(aFrame, true, aEditor, aPtc).displayLstFile();
    assertEquals(itsDir.resolve("job.lst").toString(), opened(aViewer));
    new CPunchFile(aFrame, true, aEditor, aPtc).displayPunchFile(new ArrayList());
    assertEquals(itsDir.resolve("job.tap").toString(), opened(aViewer));
  }

  @Test
  void aMissingOutputShowsTheNoFileDialog() throws Exception
  {
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    File aViewer = recorder(itsDir, "viewer");
    Files.write(itsDir.resolve("part.apt"), "PARTNO\nFINI\n".getBytes());
    String aSrc = itsDir.resolve("part.apt").toString();

    // The no-file dialog is modal, so the view runs on another thread.
    Thread aView = CimProBench.click(() -> new CLstFile(aFrame, false, aViewer.getPath(), aSrc).displayLstFile());
    CNoFileDialog aDialog = CimProBench.shown(CNoFileDialog.class);
    assertEquals("LST File", aDialog.getTitle());
    assertEquals("Sorry, no LST file was created.", aDialog.msgLbl.getText());
    aDialog.okButton.doClick();
    aView.join(5000);
    assertFalse(aView.isAlive());
    // No .args file means the viewer was never started.
    assertFalse(new File(aViewer.getPath() + ".args").exists());
  }

  @Test
  void theViewButtonsFindTheOutputsInAFolderWhoseNameHasADot() throws Exception
  {
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    File aViewer = recorder(itsDir, "viewer");
    File aBrowser = recorder(itsDir, "browser");
    CimProBench.set(aFrame, "itsEditor", aViewer.getPath());
    CimProBench.set(aFrame, "itsBrowser", aBrowser.getPath());
    CimProBench.set(aFrame, "isApt", true);
    // The folder name has a dot, so extensions must come from the file name: pocket.apt gives
    // job.v2/pocket.lst, not a path cut at the folder's dot.
    Path aJob = Files.createDirectory(itsDir.resolve("job.v2"));
    for (String aName : List.of("pocket.apt", "pocket.lst", "pocket.tap", "pocket.acl", "pocket.htm"))
      Files.write(aJob.resolve(aName), aName.getBytes());
    ((CFileToProcess) CimProBench.get(aFrame, "itsFileToProcess")).updateFilePath(aJob.resolve("pocket.apt").toFile(), true);

    // A LinkedHashMap keeps the handlers in order, so each launch is read before the next.
    Map<Runnable, String> aViews = new LinkedHashMap<>();
    aViews.put(aFrame::viewSourceMenuEH, "pocket.apt");
    aViews.put(aFrame::viewLstFileEH, "pocket.lst");
    aViews.put(aFrame::viewPunchMenuEH, "pocket.tap");
    aViews.put(aFrame::viewAclMenuEH, "pocket.acl");
    aViews.put(aFrame::viewHtmMenuEH, "pocket.htm");
    for (Map.Entry<Runnable, String> aView : aViews.entrySet())
    {
      // a missing output would show the modal "Sorry, no ... file was created" instead
      CimProBench.click(aView.getKey());
      // Only the HTML view goes to the browser; every other view uses the editor.
      File aOpener = aView.getValue().endsWith(".htm") ? aBrowser : aViewer;
      assertEquals(aJob.resolve(aView.getValue()).toString(), opened(aOpener));
    }
  }
}
