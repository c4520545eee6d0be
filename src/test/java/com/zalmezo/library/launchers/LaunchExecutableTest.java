/*
 * Checks that the launch calls start a program in the source directory with its arguments in the
 * expected order, that a queue file with a space in its name puts CApplicationLauncher into
 * multi-file mode, and that a missing program reports failure. A shell script named Wxpost.exe
 * records its working directory and arguments. The test polls for the file the script writes
 * instead of reading it right after the launch call.
 */
package com.zalmezo.library.launchers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.lib1.libs.LibManager;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The native launcher (stubs/native) through LaunchExecutable, as CApplicationLauncher calls it. */
class LaunchExecutableTest
{
  @TempDir
  Path itsDir;

  @BeforeAll
  static void loadLibraries()
  {
    LibManager.loadLibraries(LibManager.kSystem);
  }

  /** Writes its working directory and arguments to args.txt there (through a rename, so whole). */
  private Path writeScript() throws Exception
  {
    // The .exe name makes no difference to the shell; the "#!/bin/sh" line and the executable bit
    // are what let the script run.
    Path aScript = itsDir.resolve("Wxpost.exe");
    // pwd -P prints the physical path with links resolved, which is why the expected directories
    // go through toRealPath.
    Files.write(aScript, ("#!/bin/sh\n"
        + "{ pwd -P; for a in \"$@\"; do echo \"$a\"; done; } > args.tmp && mv args.tmp args.txt\n").getBytes());
    aScript.toFile().setExecutable(true);
    return aScript;
  }

  private static List<String> waitForLines(Path theFile) throws Exception
  {
    // Polls up to 100 times at 50 ms, about five seconds, and then reads anyway, so a script that
    // never ran fails with a missing-file error.
    for (int i = 0; i < 100 && !Files.exists(theFile); i++)
      Thread.sleep(50);
    return Files.readAllLines(theFile);
  }

  @Test
  void launchStartsTheProgramInTheSourceDirectory() throws Exception
  {
    writeScript();
    // A separate source folder for each launch gives each one its own args.txt.
    Path aSrc = Files.createDirectory(itsDir.resolve("src")).toRealPath();
    Path aSrcD = Files.createDirectory(itsDir.resolve("srcD")).toRealPath();

    // The part name is passed quoted because it contains a space; the script must get "my part.cl"
    // as a single argument without the quotes.
    assertTrue(LaunchExecutable.launchExecutable(itsDir + "/", "Wxpost.exe", aSrc + "/",
        "\"my part.cl\"", "/lib/", new String[] {"uncx0105", "uncx0106"}, false));
    // The debug call takes a trailing option, "D", which the script sees as its last argument.
    assertTrue(LaunchExecutable.launchExecutableProNC_Debug(itsDir + "/", "Wxpost.exe", aSrcD + "/",
        "part.cl", "/lib/", new String[] {"uncx0105"}, "D"));

    // Expected order: working directory, part, library path, then each machine name.
    assertEquals(Arrays.asList(aSrc.toString(), "my part.cl", "/lib/", "uncx0105", "uncx0106"),
        waitForLines(aSrc.resolve("args.txt")));
    assertEquals(Arrays.asList(aSrcD.toString(), "part.cl", "/lib/", "uncx0105", "D"),
        waitForLines(aSrcD.resolve("args.txt")));
  }

  @Test
  void aQueueFileWithASpaceInItsNameIsLaunchedInMultiFileMode() throws Exception
  {
    // isMF is private, so it is read by reflection.
    Field aMF = CApplicationLauncher.class.getDeclaredField("isMF");
    aMF.setAccessible(true);
    // One launcher gets the queue as a full path and the other as directory plus name; the program
    // "missing" does not exist, so only the mode decision is checked.
    CApplicationLauncher aByPath = new CApplicationLauncher(itsDir + "/missing", itsDir + "/my jobs.que", "/lib/",
        new String[] {"uncx01 05"}, 0, false, false, null);
    CApplicationLauncher aByName = new CApplicationLauncher(itsDir + "/", "missing", itsDir + "/", "my jobs.que", "/lib/",
        new String[] {"uncx01 05"}, 0, false, false, null);
    // Both launchers finish before their flags are read.
    aByPath.join();
    aByName.join();

    assertTrue((Boolean) aMF.get(aByPath));
    assertTrue((Boolean) aMF.get(aByName));
  }

  @Test
  void launchOfAMissingProgramFails()
  {
    // The program is absent from the folder, so the launch returns false.
    assertFalse(LaunchExecutable.launchExecutableProNC(itsDir + "/", "missing.exe", itsDir + "/",
        "part.cl", "/lib/", new String[] {"uncx0105"}, false));
  }
}
