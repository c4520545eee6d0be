/*
 * Writes and reads option files through the option file classes and checks the rules the generator
 * depends on. Values equal to the INF defaults are left out of a written file, and each type
 * writes its own sections. CFilterOptionFiles sorts files by type and by how the machine number in
 * the extension fits the maximum, and the tree model drops stale selections when the directory
 * changes. Templates from UNC$SYSTEM seed a new file through the initialize call, while passing
 * null reads back the file at the template's path.
 */
package com.zalmezo.library.optionfiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.lib1.libs.LibManager;
import com.zalmezo.lib1.system.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Option files as the option file generator reads and writes them: the INF defaults they are
 * written against, the type markers and the machine-number naming. The INF files and .d00
 * templates come from UNC$SYSTEM of the sample install folder.
 */
class OptionFileRulesTest
{
  @TempDir
  Path itsDir;

  @BeforeAll
  static void loadLibraries()
  {
    LibManager.loadLibraries(LibManager.kSystem);
  }

  private static String systemFile(String theName)
  {
    // The name is appended directly, so the UNC$SYSTEM value must end with a separator.
    return Environment.getConfigValue("UNC$SYSTEM") + theName;
  }

  private static COptFileTemplate template(Path thePath, int theMaxNbr)
  {
    // The template carries the file's path, the description written as the file's second line and
    // theMaxNbr, the width the machine number is padded to; the other arguments are the same in
    // every test.
    return new COptFileTemplate(thePath.toString(), "Round trip", null, 0, theMaxNbr, 2, false);
  }

  /** As the generator's tree is refreshed on a directory change: update, then updateUI. */
  @Test
  void aDirectoryChangeDropsTheSelectedLeavesOfTheOldDirectory() throws Exception
  {
    Path aOld = Files.createDirectory(itsDir.resolve("old"));
    // One option file from UNC$LIBRARY gives the old directory a leaf to select.
    Files.copy(Path.of(Environment.getConfigValue("UNC$LIBRARY"), "uncx01.p01"), aOld.resolve("uncx01.p01"));
    Path aNew = Files.createDirectory(itsDir.resolve("new"));
    // Both directory arguments point at the old folder, so both branches of the tree show the
    // copied file.
    COptFileTreeModel aModel = new COptFileTreeModel(new DefaultMutableTreeNode("root"), 1, aOld + "/", aOld + "/", 2, true, false);
    aModel.setMaxMachineNbr(2);
    aModel.createTreeStructure(true, true);
    JTree aTree = new JTree(aModel);
    TreePath aMills = aModel.getLastOptionFileTypePath(true);
    // The library branch's second child, with its first leaf below, gives a second selection
    // outside the working branch.
    TreePath aLibMills = aModel.getLibraryPath().pathByAddingChild(aModel.getChild(aModel.getLibraryPath().getLastPathComponent(), 1));
    aTree.expandPath(aMills);
    aTree.setSelectionPaths(new TreePath[] {aMills.pathByAddingChild(aModel.getChild(aMills.getLastPathComponent(), 0)),
                                            aLibMills.pathByAddingChild(aModel.getChild(aLibMills.getLastPathComponent(), 0))});

    // The new folder is empty, so both branches lose their leaves.
    aModel.updateTreeLeafs(aNew + "/");
    aModel.updateTreeLeafs_Lib(aNew + "/");
    aTree.updateUI();

    // the old directory's uncx01.p01 is no longer in the tree, so Open must not find it selected
    assertTrue(aTree.isSelectionEmpty());
    // The type node itself stays in the tree, so its expansion survives the refresh.
    assertTrue(aTree.isExpanded(aMills));
  }

  @Test
  void millFileKeepsOnlyValuesThatDifferFromTheInfFileAndReadsBack() throws Exception
  {
    // The machine number 07 in the extension fits the maximum of two digits.
    Path aPath = itsDir.resolve("uncx01.p07");
    CMillOptFile aMill = new CMillOptFile(template(aPath, 2));
    assertTrue(aMill.initializeMill(systemFile("uncx01.d00")));
    aMill.setIntcomValue(15, 3);
    // The test expects no line for location 16 once it is set to 0.
    aMill.setIntcomValue(16, 0);
    aMill.setRelcomValue(12, -0.5);
    aMill.setDblcomValue(5, 2.25);
    // checkDataForSave is true after edits; further down it is false for a file just read back.
    assertTrue(aMill.checkDataForSave());
    aMill.writeOptFile(aPath.toString());

    List<String> aLines = Files.readAllLines(aPath);
    // The header names the file in upper case.
    assertTrue(aLines.get(0).startsWith("POSTPROCESSOR OPTION FILE: UNCX01.P07  "));
    assertEquals("Round trip", aLines.get(1));
    assertEquals(" INTCOM:(LOCATION,VALUE)", aLines.get(2));
    // Integer lines hold the location in four columns and the value in seven: "  15" plus "
    // 3".
    assertTrue(aLines.contains("  15      3"));
    assertFalse(aLines.stream().anyMatch(l -> l.startsWith("  16 ")));
    // Real values take fifteen columns with seven decimals: "  12" plus "     -0.5000000".
    assertTrue(aLines.contains("  12     -0.5000000"));
    assertTrue(aLines.contains(" DBLCOM:(LOCATION,VALUE)"));
    assertTrue(aLines.contains("   5      2.2500000"));
    // A zero location with a zero value ends the file.
    assertEquals("   0      0.0000000", aLines.get(aLines.size() - 1));

    CMillOptFile aBack = new CMillOptFile(template(aPath, 2));
    // null reads the file at the template's path instead of a .d00 template.
    assertTrue(aBack.initializeMill(null));
    assertEquals(3, aBack.getIntcomValue(15));
    assertEquals(-0.5, aBack.getRelcomValue(12));
    assertEquals(2.25, aBack.getDblcomValue(5));
    assertFalse(aBack.checkDataForSave());
  }

  @Test
  void latheFileHasNoDblcomSection() throws Exception
  {
    Path aPath = itsDir.resolve("uncl01.p01");
    CLatheOptFile aLathe = new CLatheOptFile(template(aPath, 2));
    // Lathe files are seeded from uncl01.d00 and mill files from uncx01.d00.
    assertTrue(aLathe.initializeLathe(systemFile("uncl01.d00")));
    aLathe.setRelcomValue(1500, 7.5);
    aLathe.writeOptFile(aPath.toString());

    List<String> aLines = Files.readAllLines(aPath);
    assertFalse(aLines.contains(" DBLCOM:(LOCATION,VALUE)"));
    // Even without a DBLCOM section the file ends on the zero line.
    assertEquals("   0      0.0000000", aLines.get(aLines.size() - 1));
    CLatheOptFile aBack = new CLatheOptFile(template(aPath, 2));
    assertTrue(aBack.initializeLathe(null));
    assertEquals(7.5, aBack.getRelcomValue(1500));
    assertEquals(1, aBack.getType_Specific());
  }

  /** The INF file is found first in the working directory's part up to "ncjlibs". */
  @Test
  void infDefaultsAreLeftOutAndRunInNegativeValuesSplit() throws Exception
  {
    // The INF holds 15 = 3, 11 = 1.0 and "  12-0.5", where location and negative value run
    // together with no space; each section ends with a zero line.
    Files.writeString(itsDir.resolve("uncx01.inf"),
        "INTCOM\n  15      3\n   0      0\nRELCOM\n  11      1.0\n  12-0.5\n   0      0.0\nDBLCOM\n   0      0.0\n");
    Path aPath = itsDir.resolve("uncx01.p02");
    String aUserDir = System.getProperty("user.dir");
    // user.dir points at a folder named ncjlibs inside the temporary folder, so the part before
    // "ncjlibs" is where uncx01.inf was written; the folder itself never has to exist.
    System.setProperty("user.dir", itsDir.resolve("ncjlibs").toString());
    try
    {
      CMillOptFile aMill = new CMillOptFile(template(aPath, 2));
      assertTrue(aMill.initializeMill(systemFile("uncx01.d00")));
      // The INF values are in effect after initialization: 15 reads 3, and the run-together line
      // gives -0.5 for 12.
      assertEquals(3, aMill.getIntcomValue(15));
      assertEquals(-0.5, aMill.getRelcomValue(12));
      aMill.setIntcomValue(17, 4);
      aMill.writeOptFile(aPath.toString());
    }
    finally
    {
      // user.dir is shared by the whole JVM, so it is restored even when an assertion fails.
      System.setProperty("user.dir", aUserDir);
    }
    List<String> aLines = Files.readAllLines(aPath);
    // 15, 12 and 11 equal the INF defaults and are left out; only the edited 17 = 4 is written.
    assertFalse(aLines.stream().anyMatch(l -> l.startsWith("  15 ") || l.startsWith("  12 ") || l.startsWith("  11 ")));
    assertTrue(aLines.contains("  17      4"));
  }

  @Test
  void typeMarkersSortFilesIntoWireLaserAndPunch() throws Exception
  {
    // Each file is written from its own .d00 template, and before writing the test checks the
    // INTCOM values that template sets: 7 at 2089 here, then 1 and 2 at 4312 for the next two.
    CWireOptFile aWire = new CWireOptFile(template(itsDir.resolve("uncx01.p03"), 2));
    aWire.initializeWire(systemFile("uncw01.d00"));
    assertEquals(7, aWire.getIntcomValue(2089));
    aWire.writeOptFile(itsDir.resolve("uncx01.p03").toString());
    CLaserOptFile aLaser = new CLaserOptFile(template(itsDir.resolve("uncx01.p04"), 2));
    aLaser.initializeLaser(systemFile("uncc01.d00"));
    assertEquals(1, aLaser.getIntcomValue(4312));
    aLaser.writeOptFile(itsDir.resolve("uncx01.p04").toString());
    CPunchOptFile aPunch = new CPunchOptFile(template(itsDir.resolve("uncx01.p05"), 2));
    aPunch.initializePunch(systemFile("uncp01.d00"));
    assertEquals(2, aPunch.getIntcomValue(4312));
    aPunch.writeOptFile(itsDir.resolve("uncx01.p05").toString());
    CMillOptFile aMill = new CMillOptFile(template(itsDir.resolve("uncx01.p06"), 2));
    aMill.initializeMill(systemFile("uncx01.d00"));
    aMill.writeOptFile(itsDir.resolve("uncx01.p06").toString());

    // The filter reads back the four files just written and must put each into its own type list.
    CFilterOptionFiles aFilter = new CFilterOptionFiles(itsDir.toFile(), 2, false);
    aFilter.filterOptionFiles(null, false);
    assertEquals(List.of("uncx01.p03"), names(aFilter.getWires()));
    assertEquals(List.of("uncx01.p04"), names(aFilter.getLasers()));
    assertEquals(List.of("uncx01.p05"), names(aFilter.getPunches()));
    assertEquals(List.of("uncx01.p06"), names(aFilter.getMills()));
  }

  @Test
  void sevenCharacterValuesAndEditsSurviveASave() throws Exception
  {
    Path aPath = itsDir.resolve("uncx01.p08");
    CMillOptFile aMill = new CMillOptFile(template(aPath, 2));
    assertTrue(aMill.initializeMill(systemFile("uncx01.d00")));
    aMill.setIntcomValue(15, -123456);
    aMill.writeOptFile(aPath.toString());
    // the edit is still there after the save, so a second save writes it again
    assertEquals(-123456, aMill.getIntcomValue(15));
    aMill.writeOptFile(aPath.toString());
    // Seven characters fill the value column: "  15" followed by "-123456" with no space between.
    assertTrue(Files.readAllLines(aPath).contains("  15 -123456"));

    CMillOptFile aBack = new CMillOptFile(template(aPath, 2));
    assertTrue(aBack.initializeMill(null));
    assertEquals(-123456, aBack.getIntcomValue(15));
  }

  @Test
  void machineNumberComesFromTheExtensionAndIsPaddedToTheMaximum() throws Exception
  {
    // "p7" has one digit and is padded with zeros to the maximum: "07" for 2, "0007" for 4.
    assertEquals("07", new CMillOptFile(template(itsDir.resolve("uncx01.p7"), 2)).getMachNbr());
    assertEquals("0007", new CMillOptFile(template(itsDir.resolve("uncx01.p7"), 4)).getMachNbr());
    CBaseOptFile aLathe = new CLatheOptFile(template(itsDir.resolve("uncl01.p12"), 2));
    assertEquals("12", aLathe.getMachNbr());
    assertEquals(1, aLathe.getType());

    // A header line, a name line and an INTCOM section ending on its zero line are all these files
    // hold.
    String aHeader = "POSTPROCESSOR OPTION FILE\nNamed\n INTCOM:(LOCATION,VALUE)\n   0      0\n";
    // The names vary the machine-number length, the letter after the dot, the prefix, and a
    // trailing ".bak".
    for (String aName : new String[] {"uncx01.p123", "uncx01.p1234", "uncl01.p9", "uncx01.d01", "uncx02.p01", "uncx01.p01.bak"})
      Files.writeString(itsDir.resolve(aName), aHeader);
    CFilterOptionFiles aTwo = new CFilterOptionFiles(itsDir.toFile(), 2, true);
    aTwo.filterOptionFiles(null, false);
    // With a maximum of 2 the test expects uncx01.p123 as the only mill and uncl01.p9 as the only
    // lathe; p1234, d01, uncx02.p01 and the .bak file are not listed as mills.
    assertEquals(List.of("uncx01.p123"), names(aTwo.getMills()));
    assertEquals(List.of("uncl01.p9"), names(aTwo.getLathes()));
    CFilterOptionFiles aFour = new CFilterOptionFiles(itsDir.toFile(), 4, true);
    aFour.filterOptionFiles(null, false);
    // With a maximum of 4, p1234 is the only mill and p123 is left out.
    assertEquals(List.of("uncx01.p1234"), names(aFour.getMills()));
    CFilterOptionFiles aTemplates = new CFilterOptionFiles(itsDir.toFile(), 2, true);
    // true as the second argument lists templates instead, so only uncx01.d01 appears.
    aTemplates.filterOptionFiles(null, true);
    assertEquals(List.of("uncx01.d01"), names(aTemplates.getMills()));
  }

  /**
   * Reduces templates to bare file names, so the lists compare without the temporary folder's
   * path; the raw List is cast element by element.
   */
  private static List<String> names(List theTemplates)
  {
    List<String> aNames = new ArrayList<>();
    for (Object aTemplate : theTemplates)
      aNames.add(new File(((COptFileTemplate) aTemplate).getOptFilePath()).getName());
    return aNames;
  }

  @Test
  void overwriteSaveThatCannotWriteTheFileFails() throws Exception
  {
    // the option file's folder is gone (a removed drive) when the user saves over the file
    Path aPath = itsDir.resolve("gone").resolve("uncx01.p09");
    CMillOptFile aMill = new CMillOptFile(template(aPath, 2));
    assertTrue(aMill.initializeMill(systemFile("uncx01.d00")));
    aMill.setIntcomValue(15, 3);
    // The test expects a RuntimeException rather than a silent return, so a failed overwrite
    // cannot pass for a save.
    assertThrows(RuntimeException.class, () -> aMill.writeOptFile(""));
  }
}
