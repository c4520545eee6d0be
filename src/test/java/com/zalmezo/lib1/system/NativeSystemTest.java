/*
 * Checks three library calls once their native libraries are loaded: config values read from a
 * table file, licence checkout and file copy. The libraries are loaded once for the class. The
 * config test points Environment at a temporary table and must point it back to the fixed path
 * afterwards, because that location is shared by later tests.
 */
package com.zalmezo.lib1.system;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.zalmezo.lib1.libs.LibManager;
import com.zalmezo.library.config_tbl.CConfigTblFile;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The native stand-in (stubs/native) through the Java classes that declare its methods. */
class NativeSystemTest
{
  @TempDir
  Path itsDir;

  @BeforeAll
  static void loadLibraries()
  {
    // The flags are OR-ed together, so both library groups load in one call.
    LibManager.loadLibraries(LibManager.kSystem | LibManager.kUtilities);
  }

  @Test
  void configValuesComeFromTheNamedTable() throws Exception
  {
    Path aTbl = itsDir.resolve("config.tbl");
    // The table mixes a comment, a blank line, a lower-case key with a trailing space, a value
    // that contains '=' and a later duplicate key.
    Files.write(aTbl, String.join("\n",
        "# UNC$SOURCE = /commented/out/",
        "",
        "unc$system = /camsys/system/ ",
        "APT_EXT=apt=ignored",
        "UNC$SYSTEM = /second/").getBytes());
    Environment.setLocOfConfigTbl(aTbl.toString());
    try
    {
      // This expects a case-insensitive key match with the trailing space trimmed, and the first
      // UNC$SYSTEM line to win over "/second/".
      assertEquals("/camsys/system/", Environment.getConfigValue("UNC$SYSTEM"));
      // Only the first '=' splits key from value, so "apt=ignored" stays whole.
      assertEquals("apt=ignored", Environment.getConfigValuePTC("APT_EXT"));
      // A key that appears only on a "#" line counts as absent and gives "".
      assertEquals("", Environment.getConfigValue("UNC$SOURCE"));
    }
    finally
    {
      // Restored in finally so that a failed assertion still leaves the shared location where
      // other tests expect it.
      Environment.setLocOfConfigTbl(CConfigTblFile.UNIX_PATH);
    }
  }

  @Test
  void licenceIsRefused()
  {
    assertFalse(License.checkOutLicense("CimPRO"));
  }

  @Test
  void copyFileCopies() throws Exception
  {
    Path aSource = itsDir.resolve("part.cl");
    byte[] aBytes = "PARTNO TEST\nFINI\n".getBytes();
    Files.write(aSource, aBytes);
    Path aBackup = itsDir.resolve("part.cl.bak");

    MySystem.copyFile(aSource.toString(), aBackup.toString());

    // The comparison is byte for byte, so the newline bytes must survive the copy unchanged.
    assertArrayEquals(aBytes, Files.readAllBytes(aBackup));
  }
}
