/*
 * Checks the path helpers. CManageFilepaths splits a path or directory into directory, name,
 * extension and machine number and edits extensions, CFileUtility_String takes a bare file name,
 * and CFileUtility_Copy reports whether a copy happened. Each test works inside a temporary folder
 * or on fixed strings.
 */
package com.zalmezo.library.file_utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CManageFilepathsTest
{
  @TempDir
  Path itsDir;

  @Test
  void pathOfAFileNotWrittenYetIsSplitIntoDirectoryNameAndExtension()
  {
    // The directory is expected with its trailing separator, so the test appends one.
    String aDir = itsDir.toString() + File.separator;
    CManageFilepaths aParser = new CManageFilepaths(aDir + "uncx01.p05");

    assertEquals(aDir, aParser.getDirectory());
    assertEquals(aDir + "uncx01.p05", aParser.getPath());
    assertEquals("uncx01", aParser.getName());
    assertEquals("p05", aParser.getExtension());
    // The machine number is the extension after its first letter: "p05" gives "05".
    assertEquals("05", aParser.getMachineNbr());
    // isValid is false because the file was never written; the split works on the string alone.
    assertFalse(aParser.isValid());

    // The FIL file of an option file has 'f' as the first extension letter.
    aParser.modifyFirstExtChar("f");
    assertEquals(aDir + "uncx01.f05", aParser.getPath());
    assertEquals("uncx01.f05", aParser.getNameExt());
  }

  @Test
  void directoryKeepsItsTrailingSeparatorAndHasNoPath() throws Exception
  {
    Files.createFile(itsDir.resolve("part.cl"));
    // Built from a directory: the directory gets a trailing separator and the path stays null.
    CManageFilepaths aParser = new CManageFilepaths(itsDir.toFile());

    assertEquals(itsDir.toString() + File.separator, aParser.getDirectory());
    assertNull(aParser.getPath());
    // The same parser reports a file that exists as valid.
    assertTrue(new CManageFilepaths(itsDir.resolve("part.cl").toString()).isValid());
  }

  @Test
  void namesWithSeveralDotsAndExtensionEdits()
  {
    // With two dots the name ends at the first dot and the extension runs to the second, so
    // "job.vi0A.bak" gives "job" and "vi0A".
    CManageFilepaths aParser = new CManageFilepaths(itsDir.resolve("job.vi0A.bak").toString());
    assertEquals("job", aParser.getName());
    assertEquals("vi0A", aParser.getExtension());
    assertEquals(2, aParser.getDots());

    // changeFileExtension replaces only the part after the last dot and appends one when the name
    // has none; the NCL variant cuts at the first dot of the file name instead.
    assertEquals("/d/b.c.doc", aParser.changeFileExtension("/d/b.c.txt", "doc"));
    assertEquals("part.acl", aParser.changeFileExtension("part", "acl"));
    assertEquals("/d/b.doc", aParser.changeFileExtensionNCL("/d/b.c.txt", "doc"));
    // The second argument moves where getPostName cuts: 0 keeps "report", while 3 keeps
    // "report.v1".
    assertEquals("report", aParser.getPostName("/d/report.v1.txt", 0));
    assertEquals("report.v1", aParser.getPostName("/d/report.v1.txt", 3));
  }

  @Test
  void fileNameOfAPathWithoutExtensionIsTheWholeName()
  {
    CFileUtility_String aUtility = new CFileUtility_String();
    // getFileName drops both folder and extension; a name without a dot comes back whole.
    assertEquals("test", aUtility.getFileName("/d/test.c"));
    assertEquals("Makefile", aUtility.getFileName("/d/Makefile"));
  }

  @Test
  void copyAndBackupTellTheCallerWhenNothingWasCopied() throws Exception
  {
    CFileUtility_Copy aCopy = new CFileUtility_Copy();
    Path aTable = Files.writeString(itsDir.resolve("config.tbl"), "EDITOR = viewer\n");
    // The table exists, so a backup can be made and true comes back.
    assertTrue(aCopy.createBackup(aTable.toFile(), "bck"));
    // a default FIL file that is not there, and a copy into a folder that is not there
    assertFalse(aCopy.copyDocument(itsDir.resolve("uncx01.f00").toString(), itsDir.resolve("uncx01.f05").toString()));
    assertFalse(aCopy.copyDocument(aTable.toString(), itsDir.resolve("gone").resolve("config.tbl").toString()));
  }
}
