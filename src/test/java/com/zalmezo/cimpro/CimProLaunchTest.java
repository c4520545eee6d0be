package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProBench.call;
import static com.zalmezo.cimpro.CimProBench.get;
import static com.zalmezo.cimpro.CimProBench.recorded;
import static com.zalmezo.cimpro.CimProBench.recorder;
import static com.zalmezo.cimpro.CimProBench.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.optionfiles.COptFileTemplate;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.DefaultListModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The programs the frame starts through CJavaAppLauncher, with the values the frame reads from the
 * config table: UNC$SYSTEM (optfile, GPostDebugger), PLOT and the USER_PGM_ buttons.
 */
class CimProLaunchTest
{
  @TempDir
  Path itsDir;

  @AfterEach
  void resetConfig()
  {
    CimProBench.resetConfig();
  }

  @Test
  void theGeneratorDebuggerPlotViewerAndButtonsStartFromTheConfigValues() throws Exception
  {
    String aSys = itsDir + File.separator;
    File aOptfile = recorder(itsDir, "optfile");
    File aDebugger = recorder(itsDir, "GPostDebugger");
    File aPlot = recorder(itsDir, "plot");
    File aRed = recorder(itsDir, "red");
    Path aSrc = Files.writeString(itsDir.resolve("part.acl"), "PARTNO\nFINI\n");

    // CConfigTblFile reads PLOT and USER_PGM_RED from the fixed /unc/camsys/config.tbl
    Path aTbl = Paths.get(CConfigTblFile.UNIX_PATH);
    byte[] aOriginal = Files.readAllBytes(aTbl);
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    try
    {
      String aText = new String(aOriginal).replaceAll("(?m)^PLOT = .*$", "PLOT = " + aPlot)
                                           .replaceAll("(?m)^USER_PGM_RED = .*$", "USER_PGM_RED = " + aRed)
                                           .replaceAll("(?m)^USER_PARAM_RED = .*$", "USER_PARAM_RED = 1");
      Files.writeString(aTbl, aText);
      CimProBench.configCopy(itsDir, "UNC$SYSTEM = " + aSys);
      call(aFrame, "setConfigTblVariables");
      call(aFrame, "setupProgrammableButtons");
    }
    finally
    {
      Files.write(aTbl, aOriginal);
    }
    set(aFrame, "itsPostListModel", new DefaultListModel());
    CFileToProcess aFTP = (CFileToProcess) get(aFrame, "itsFileToProcess");
    aFTP.updateFilePath(aSrc.toFile(), true);

    // the option file generator, for APT work
    aFrame.optionFileButton.doClick();
    assertEquals("-sy:1", recorded(aOptfile).trim());

    // the plot viewer gets the ACL file beside the source
    aFrame.plot3DButtonEH();
    assertEquals(aSrc.toString(), recorded(aPlot).trim());

    // a button that takes parameters gets the source path in its parts; APT has no post
    assertTrue(aFrame.progButton1.isEnabled());
    assertEquals("View source", aFrame.progButton1.getText());
    aFrame.prog1ButtonEH();
    assertEquals(String.join("\n", aSrc.toString(), aSys, "part", "acl", "", "") + "\n", recorded(aRed));

    // debug mode: Start runs the debugger on the first post
    COptFileTemplate aTemplate = new COptFileTemplate(itsDir.resolve("uncx01.p05").toString(), "Mill", null, 5, 2, 2, false);
    CPostItem aPost = new CPostItem(aTemplate, 0, false, false);
    aFTP.addPostToList(aPost);
    aFTP.setMachineType(2);
    ((DefaultListModel) get(aFrame, "itsPostListModel")).addElement(aPost);
    set(aFrame, "isApt", false);
    aFrame.setDebugMode(true);
    aFrame.startProcessEH();
    assertEquals(String.join("\n", " " + aSys, " part.acl", " uncx0105", "0", "2", "T"),
                 recorded(aDebugger).replaceAll("\n$", ""));
    // Reset ends the wait for the run, as the end of a run does
    File aMarker = itsDir.resolve("part.mbx").toFile();
    assertTrue(CimProBench.waitFor(aMarker::exists, 5000));
    aFrame.resetProcessEH();
    assertTrue(CimProBench.waitFor(aFrame.startProcessButton::isEnabled, 5000));
  }
}
