// Stand-in for the host post-processor executables that cimpro and the debugger start (Wxpost.exe,
// Wuncapt.exe, spostm.exe, ptcpostm.exe ... and their multi-file names without .exe): not in the repo
// and not rebuilt. The scripts of the same names in the sample install folder's system directory run
// this class with their own name first, then the launcher's arguments: srcFile, libDir, the posts,
// possibly "D". A batch run writes <name>.lst, the punch file and <name>.acl next to each source and has
// CHTMLPackager write the <name>.htm package of them; a debug run speaks the debugger's mailbox protocol.
// Both delete cimpro's marker file when they end.
package standin.post;

import com.zalmezo.library.html_packager.CHTMLPackager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PostProcessor
{
  public static void main(String[] theArgs) throws Exception
  {
    String aExe = theArgs[0];
    String aSrc = theArgs.length > 1 ? theArgs[1] : "";
    String aLib = theArgs.length > 2 ? theArgs[2] : "";
    List<String> aPosts = new ArrayList<>();
    boolean isDebug = false;
    for (int i = 3; i < theArgs.length; i++)
    {
      String aPost = theArgs[i].trim();
      if (aPost.endsWith("D"))
      {
        isDebug = true;
        aPost = aPost.substring(0, aPost.length() - 1).trim();
      }
      if (aPost.length() > 0)
        aPosts.add(aPost);
    }
    File aDir = new File(System.getProperty("user.dir"));
    File aSource = new File(aSrc).isAbsolute() ? new File(aSrc) : new File(aDir, aSrc);
    boolean isPTC = aExe.toLowerCase().startsWith("ptcpost");
    try
    {
      if (isDebug)
      {
        new DebugSession(new PostRun(aSource, aExe, aPosts.isEmpty() ? "" : aPosts.get(0), aDir, aLib), aDir, aExe).run();
        return;
      }
      List<File> aSources = new ArrayList<>();
      if (aSrc.toLowerCase().endsWith(".que"))
      {
        for (String aLine : Files.readAllLines(aSource.toPath()))
          if (aLine.trim().length() > 0)
            aSources.add(new File(aLine.trim()).isAbsolute() ? new File(aLine.trim()) : new File(aDir, aLine.trim()));
      }
      else
        aSources.add(aSource);
      for (File aFile : aSources)
        runBatch(aExe, aFile, aPosts, aLib, isPTC);
    }
    finally
    {
      // cimpro polls for this marker and takes its disappearance as the end of the run, batch or debug.
      new File(aSource.getParentFile(), baseName(aSource, isPTC) + (isPTC ? ".qbx" : ".mbx")).delete();
    }
  }

  /** The name less its extension; PTC sources (name.ncl.n) lose one more, as cimpro names them. */
  static String baseName(File theFile, boolean isPTC)
  {
    String aName = theFile.getName();
    if (aName.lastIndexOf('.') > 0)
      aName = aName.substring(0, aName.lastIndexOf('.'));
    if (isPTC && aName.lastIndexOf('.') > 0)
      aName = aName.substring(0, aName.lastIndexOf('.'));
    return aName;
  }

  private static void runBatch(String theExe, File theSource, List<String> thePosts, String theLib, boolean isPTC)
      throws IOException
  {
    File aDir = theSource.getAbsoluteFile().getParentFile();
    String aBase = baseName(theSource, isPTC);
    List<String> aListing = new ArrayList<>();
    if (!theSource.isFile())
    {
      aListing.add("STAND-IN POST-PROCESSOR " + theExe + ": source not found: " + theSource.getPath());
      write(new File(aDir, aBase + ".lst"), aListing);
      return;
    }
    List<String> aPosts = thePosts.isEmpty() ? List.of("") : thePosts;
    PostRun aFirst = null;
    // The files CHTMLPackager packages, in its order: source, LST, punch files, option files, FIL files.
    Set<String> aPunches = new LinkedHashSet<>();
    Set<String> aOptFiles = new LinkedHashSet<>();
    Set<String> aFils = new LinkedHashSet<>();
    for (int i = 0; i < aPosts.size(); i++)
    {
      PostRun aRun = new PostRun(theSource, theExe, aPosts.get(i), aDir, theLib);
      aRun.runAll();
      String aExt = aRun.itsPunchExt != null ? aRun.itsPunchExt
                  : (isPTC || aRun.itsPost.length() == 0) ? "tap" : "pu" + (i + 1);
      File aPunch = new File(aDir, aBase + "." + aExt);
      write(aPunch, aRun.itsPunch);
      aPunches.add(aPunch.getPath());
      if (aRun.itsOptFile != null)
        aOptFiles.add(aRun.itsOptFile.getAbsolutePath());
      if (aRun.itsFilFile != null)
        aFils.add(aRun.itsFilFile.getAbsolutePath());
      List<String> aLines = aRun.listing(theExe);
      aLines.add("PUNCH FILE   " + aBase + "." + aExt + " (" + aRun.itsPunch.size() + " blocks)");
      aListing.addAll(aLines);
      if (aFirst == null)
        aFirst = aRun;
    }
    File aLst = new File(aDir, aBase + ".lst");
    write(aLst, aListing);
    // The list file: the htm name, no marker file, then the files by their full paths; CHTMLPackager
    // writes the package beside it and deletes it.
    List<String> aList = new ArrayList<>(List.of(aBase + ".htm", "none", theSource.getAbsolutePath(), aLst.getPath()));
    aList.addAll(aPunches);
    aList.addAll(aOptFiles);
    aList.addAll(aFils);
    File aListFile = new File(aDir, aBase + ".pkg");
    write(aListFile, aList);
    new CHTMLPackager(new String[] { aListFile.getPath() });
    // The ACL file is the ASCII CL: one line per CL record. For type 0 it is the source itself.
    File aAcl = new File(aDir, aBase + ".acl");
    if (!aAcl.getCanonicalFile().equals(theSource.getCanonicalFile()))
    {
      List<String> aCL = new ArrayList<>();
      for (int i = 0; i < aFirst.itsStmts.size(); i++)
        aCL.add(String.format("%5d %5d  %s", i + 1, aFirst.itsStmts.get(i).itsIsn, PostRun.text(aFirst.itsStmts.get(i))));
      write(aAcl, aCL);
    }
  }

  /** Written to a temporary file, then renamed, so that a reader never sees half a file. */
  static void write(File theFile, List<String> theLines) throws IOException
  {
    File aTmp = new File(theFile.getPath() + ".tmp");
    Files.write(aTmp.toPath(), theLines);
    Files.move(aTmp.toPath(), theFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
  }
}
