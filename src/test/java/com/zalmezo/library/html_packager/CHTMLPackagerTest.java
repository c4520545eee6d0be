/*
 * Runs CHTMLPackager on a list file and checks the HTML pages it writes: a frame page, a title
 * page, a numbered table of contents and one page that holds every listed source file. The list's
 * first line names the output and the second is given as "none"; the remaining lines are the
 * source files. The packager is started through its constructor with the list path as its only
 * argument.
 */
package com.zalmezo.library.html_packager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CHTMLPackagerTest
{
  @TempDir
  Path itsDir;

  @Test
  void aListFileInAnotherFolderGetsItsPackageBesideIt() throws Exception
  {
    // The job and the library sit in separate folders, so the test can tell where each source is
    // looked up and where the output goes.
    Path aJob = Files.createDirectory(itsDir.resolve("job"));
    Path aLib = Files.createDirectory(itsDir.resolve("lib"));
    Files.write(aJob.resolve("mill1.apt"), "PARTNO MILL1\nFINI\n".getBytes());
    Files.write(aLib.resolve("uncx01.p01"), "INTCOM 1 = 0\n".getBytes());
    // a name alone is looked for beside the list file; a path is taken as given
    Path aList = aJob.resolve("mill1.txt");
    Files.write(aList, ("mill1.htm\nnone\nmill1.apt\n" + aLib.resolve("uncx01.p01") + "\n").getBytes());

    // The constructor does all the work; the test keeps no reference.
    new CHTMLPackager(new String[] {aList.toString()});

    // The list file is removed once the package is written.
    assertFalse(Files.exists(aList));
    // Output names come from the first list line, "mill1", with TOC, TITLE and DOCS added, and all
    // of them sit beside the list file rather than in the library folder.
    String aMain = Files.readString(aJob.resolve("mill1.htm"));
    assertTrue(aMain.contains("src=mill1TOC.htm") && aMain.contains("src=mill1DOCS.htm"), aMain);
    assertTrue(Files.readString(aJob.resolve("mill1TITLE.htm")).contains("G-Post Related Documents"));
    String aToc = Files.readString(aJob.resolve("mill1TOC.htm"));
    // Entries are numbered from 1 and show upper-case names, while the anchors count from File0.
    assertTrue(aToc.contains("1) <a href=\"mill1DOCS.htm#File0\"target=\"docs\">MILL1.APT</a>"), aToc);
    assertTrue(aToc.contains("2) <a href=\"mill1DOCS.htm#File1\"target=\"docs\">UNCX01.P01</a>"), aToc);
    String aDocs = Files.readString(aJob.resolve("mill1DOCS.htm"));
    assertTrue(aDocs.contains("*************** MILL1.APT****************"), aDocs);
    assertTrue(aDocs.contains("*************** UNCX01.P01****************"), aDocs);
    // The end-of-file anchor sits before the last line of each source: "FINI" here, and the only
    // line of the library file.
    assertTrue(aDocs.contains("PARTNO MILL1\n<a name=\"File0_EOF\"></a>FINI"), aDocs);
    assertTrue(aDocs.contains("<a name=\"File1_EOF\"></a>INTCOM 1 = 0"), aDocs);
  }

  @Test
  void markupInASourceFileIsShownAsText() throws Exception
  {
    // The line holds all three characters that HTML treats as markup.
    Files.write(itsDir.resolve("m.fil"), "IF (A<B) & (C>D)\nFINI\n".getBytes());
    Path aList = itsDir.resolve("m.txt");
    Files.write(aList, "m.htm\nnone\nm.fil\n".getBytes());

    new CHTMLPackager(new String[] {aList.toString()});

    String aDocs = Files.readString(itsDir.resolve("mDOCS.htm"));
    // They are written as entities, so a browser shows the source text instead of parsing it.
    assertTrue(aDocs.contains("IF (A&lt;B) &amp; (C&gt;D)\n"), aDocs);
  }
}
