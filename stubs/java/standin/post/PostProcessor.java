// Stand-in for the host post-processor executables that cimpro and the debugger start (Wxpost.exe,
// Wuncapt.exe, spostm.exe, ptcpostm.exe ... and their multi-file names without .exe): not in the repo
// and not rebuilt. The scripts of the same names in the sample install folder's system directory run
// this class with their own name first, then the launcher's arguments: srcFile, libDir, the posts,
// possibly "D". A batch run writes <name>.lst, the punch file, <name>.acl and <name>.htm next to each
// source and deletes cimpro's marker file; a debug run speaks the debugger's mailbox protocol.
package standin.post;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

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
    if (isDebug)
    {
      new DebugSession(new PostRun(aSource, aExe, aPosts.isEmpty() ? "" : aPosts.get(0), aDir, aLib), aDir, aExe).run();
      return;
    }
    try
    {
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
      // cimpro polls for this marker and takes its disappearance as the end of the run.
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
    StringBuilder aHtml = new StringBuilder("<html><head><title>" + aBase + "</title></head><body>\n");
    if (!theSource.isFile())
    {
      aListing.add("STAND-IN POST-PROCESSOR " + theExe + ": source not found: " + theSource.getPath());
      write(new File(aDir, aBase + ".lst"), aListing);
      return;
    }
    List<String> aPosts = thePosts.isEmpty() ? List.of("") : thePosts;
    PostRun aFirst = null;
    for (int i = 0; i < aPosts.size(); i++)
    {
      PostRun aRun = new PostRun(theSource, theExe, aPosts.get(i), aDir, theLib);
      aRun.runAll();
      String aExt = aRun.itsPunchExt != null ? aRun.itsPunchExt
                  : (isPTC || aRun.itsPost.length() == 0) ? "tap" : "pu" + (i + 1);
      write(new File(aDir, aBase + "." + aExt), aRun.itsPunch);
      List<String> aLines = aRun.listing(theExe);
      aLines.add("PUNCH FILE   " + aBase + "." + aExt + " (" + aRun.itsPunch.size() + " blocks)");
      aListing.addAll(aLines);
      aHtml.append("<h3>Listing, post ").append(escape(aRun.itsPost)).append("</h3>\n<pre>\n");
      aHtml.append(escape(String.join("\n", aLines))).append("\n</pre>\n<h3>Punch file ").append(aBase + "." + aExt);
      aHtml.append("</h3>\n<pre>\n").append(escape(String.join("\n", aRun.itsPunch))).append("\n</pre>\n");
      if (aFirst == null)
        aFirst = aRun;
    }
    write(new File(aDir, aBase + ".lst"), aListing);
    write(new File(aDir, aBase + ".htm"), List.of(aHtml.append("</body></html>").toString()));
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

  private static String escape(String theText)
  {
    return theText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /** Written to a temporary file, then renamed, so that a reader never sees half a file. */
  static void write(File theFile, List<String> theLines) throws IOException
  {
    File aTmp = new File(theFile.getPath() + ".tmp");
    Files.write(aTmp.toPath(), theLines);
    Files.move(aTmp.toPath(), theFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
  }
}
