/*
 * Checks how CConfigTblFile parses, looks up, edits and saves the config table: comments attach to
 * the key below them, keys are upper-cased and a save leaves a backup. The test appends its lines
 * to the real file, builds a CConfigTblFile that reads it, edits through an item and the table,
 * saves, and reads the file back. The finally block restores the original table and backup,
 * because both are shared with everything else on the machine.
 */
package com.zalmezo.library.config_tbl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * CConfigTblFile reads and writes the fixed /unc/camsys/config.tbl on Linux, so the test appends
 * its own lines to that file and puts the file (and any config.bck) back afterwards.
 */
class CConfigTblFileTest
{
  static final Path TBL = Paths.get(CConfigTblFile.UNIX_PATH);
  static final Path BCK = Paths.get("/unc/camsys/config.bck");

  @Test
  void commentsStayWithTheirKeyKeysAreUpperCasedAndSaveKeepsABackup() throws Exception
  {
    byte[] aOriginal = Files.readAllBytes(TBL);
    // null records that no backup existed, so finally deletes the backup that the save creates
    // instead of writing old bytes back.
    byte[] aOldBck = Files.exists(BCK) ? Files.readAllBytes(BCK) : null;
    // TEST_ANCHOR and the blank line give TEST_KEY a preceding key and an empty line above its
    // comment block; the trailing comment follows the last key.
    String aAdded = "\nTEST_ANCHOR = 1\n\n# first comment\n# second comment\ntest_key = a value = tail\nEMPTY_KEY =\n# trailing comment\n";
    try
    {
      Files.write(TBL, (new String(aOriginal) + aAdded).getBytes());
      CConfigTblFile aTbl = new CConfigTblFile(null);

      CConfigItem aItem = aTbl.getConfigTblItem("TEST_KEY");
      assertEquals("TEST_KEY", aItem.getKey());
      assertEquals(List.of("# first comment", "# second comment"), aItem.getComments());
      // The blank line above the comment block is flagged on the item.
      assertTrue(aItem.getBlankLine());
      // Appended keys are not primary, while UNC$SYSTEM from the original table is.
      assertFalse(aItem.getIsPrimary());
      // everything after the first '=' is the value
      assertEquals("a value = tail", aTbl.getConfigItemValue("TEST_KEY", "none"));
      assertEquals("", aTbl.getConfigItemValue("EMPTY_KEY", "none"));
      // look-ups ignore the case of the key
      assertEquals(aItem, aTbl.getConfigTblItem("test_key"));
      assertEquals("none", aTbl.getConfigItemValue("NO_SUCH_KEY", "none"));
      assertTrue(aTbl.getConfigTblItem("UNC$SYSTEM").getIsPrimary());

      // The item returned by the lookup is the one that the table saves, so setValue on it changes
      // the saved file.
      aItem.setValue("changed");
      aTbl.deleteItemFromConfigTbl("EMPTY_KEY");
      aTbl.saveConfigTbl();

      // The backup holds the file as it was before this save, appended lines included.
      assertEquals(new String(aOriginal) + aAdded, new String(Files.readAllBytes(BCK)));
      String aSaved = new String(Files.readAllBytes(TBL));
      // The key is written upper-cased with " = " around the value, and the trailing comment
      // survives the deletion of EMPTY_KEY.
      assertTrue(aSaved.endsWith("\n# first comment\n# second comment\nTEST_KEY = changed\n# trailing comment\n"), aSaved);
      assertFalse(aSaved.contains("EMPTY_KEY"));
      // A fresh instance rereads the file, which shows that the change reached disk.
      assertEquals("changed", new CConfigTblFile(null).getConfigItemValue("TEST_KEY", "none"));
    }
    finally
    {
      // Restored in finally so that a failed assertion does not leave test keys in the shared
      // table.
      Files.write(TBL, aOriginal);
      if (aOldBck == null)
        Files.deleteIfExists(BCK);
      else
        Files.write(BCK, aOldBck);
    }
  }
}
