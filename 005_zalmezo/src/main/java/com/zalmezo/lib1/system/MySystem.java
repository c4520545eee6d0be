/*
 * Provides static helpers for file paths, OS detection, loading native libraries, and small AWT
 * tasks. When the class loads, the static block copies the class path and separator system
 * properties into static fields. It then uses concatenateFileSpecs and findSubdirectoryInClassPath
 * to locate the icons, help, libs and documents directories under com/zalmezo on the class path.
 * Those fields are shared: both this class's libraryLoad and MyUtilities.libraryLoad build the
 * native library path from sZalmezoDllPath. libraryLoad must succeed before getStartupDirectory
 * returns anything but null.
 */
package com.zalmezo.lib1.system;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.io.File;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JFrame;

/**
 * Static platform helpers. The static block reads system properties and finds the com/zalmezo
 * subdirectories on the class path when the class loads.
 */
public class MySystem implements IDynamicLibrary {

  /**
   * Set from java.class.path by the static block; findSubdirectoryInClassPath splits it on
   * File.pathSeparator.
   */
  public static   String  sClassPath               = "";
  public static   String  sDirectorySeparator      = "";
  /**
   * Like the other sZalmezo path fields below, holds the full directory found on the class path,
   * or an empty string when no entry contains it.
   */
  public static   String  sZalmezoDllPath     = "";
  public static   String  sZalmezoIconPath    = "";
  public static   String  sZalmezoHelpPath    = "";
  public static   String  sZalmezoHelpPath_Relative    = "";
  public static   String  sZalmezoDocPath     = "";
  public  static   String  sJavaLibraryPath    = "";
  public  static   String  sStartupDir;

  /**
   * Stays a space until the static block sets it from file.separator, which happens before the
   * block's first concatenateFileSpecs call.
   */
  public static   char    sDirectorySeparatorChar  = ' ';


  public static final int   OS_Windows        = 0;
  public static final int   OS_UNIX           = 1;


  /**
   * For example, "a/b" and "txt" give "a/b.txt". There is no check for an existing dot, so "x.txt"
   * gives "x.txt.txt", and an empty extension leaves a trailing dot.
   */
  public static String addExtensionToPath(String thePath, String theExtn) {
    StringBuffer aResult = new StringBuffer(thePath);

    aResult = aResult.append(".");
    aResult = aResult.append(theExtn);

    return aResult.toString();
  }

  public static void beep() {
    Toolkit aToolkit = null;

    aToolkit = Toolkit.getDefaultToolkit();
    aToolkit.beep();
  }

  /**
   * An empty side returns the other unchanged. A null argument throws NullPointerException. On
   * UNIX, "com" and "zalmezo" give "com/zalmezo".
   */
  public static String concatenateFileSpecs(String thePre, String thePst) {
    boolean      aSeparatorExists = false;
    String       aResult = null;


    if (thePre.length() == 0) {
      aResult = thePst;
    } else {
      if (thePst.length() == 0) {
        aResult = thePre;
      } else {
        aSeparatorExists = false;

        // A separator on either side stops a new one being added; when both sides have one, both
        // are kept, so "a/" and "/b" give "a//b".
        aSeparatorExists |= (thePre.charAt(thePre.length() - 1) == sDirectorySeparatorChar);
        aSeparatorExists |= (thePst.charAt(0) == sDirectorySeparatorChar);

        aResult = thePre;
        if (!aSeparatorExists) {
          aResult += sDirectorySeparatorChar;
        }

        aResult += thePst;
      }
    }

    return aResult;
  }

  /**
   * Calling a native method before its implementation has been loaded throws UnsatisfiedLinkError.
   */
  public static native void copyFile(String theSource, String theDestination);

  public static native void deleteFile(String thePath);

  // Returns the first class path entry joined with the subdirectory that exists, or an empty string.
  public static String findSubdirectoryInClassPath(String theSubDirectory) {
    boolean                 aFound = false;
    String                  aSubDirectory = new String();
    String                  aToken = null;
    String                  aTestDirectory = null;
    StringTokenizer         aTokenizer = null;

    // Relative entries such as "." resolve against the working directory; a jar entry yields a
    // path inside a file, which File.exists reports as false, so only directory entries can match.
    aTokenizer = new StringTokenizer(sClassPath, File.pathSeparator);

    // The loop stops at the first match, so class path order decides which directory wins.
    while (aTokenizer.hasMoreTokens() && !aFound) {
      aToken = aTokenizer.nextToken();
      aTestDirectory = concatenateFileSpecs(aToken, theSubDirectory);

      File aFile = new File(aTestDirectory);
      aFound = aFile.exists();
      if (aFound) {
        aSubDirectory = aTestDirectory;
      }
    }

    return aSubDirectory;
  }

  public static String getCAMLIB() {
    String aResult= Environment.getConfigValue("UNC$LIBRARY");
    return aResult;
  }

  public static String getCAMSYS() {
    String aResult= Environment.getConfigValue("UNC$SYSTEM");
    return aResult;
  }

  public static FontMetrics getFontMetrics(Font theFont) {
    Toolkit aToolkit = null;

    aToolkit = Toolkit.getDefaultToolkit();

    FontMetrics aResult = aToolkit.getFontMetrics(theFont);
    return aResult;
  }

  public static int getOS() {
    String                  aString = null;
    int                     aOS = OS_Windows;

    aString = System.getProperty("os.name");
    // The check is a case-insensitive prefix match: "Windows 11" gives OS_Windows, while "Linux"
    // or "Mac OS X" gives OS_UNIX.
    if (aString.toLowerCase().startsWith("window")) {
      aOS = OS_Windows;
    } else {
      aOS = OS_UNIX;
    }
    return aOS;
  }

  public static String getStartupDirectory() {
    // Stays null until libraryLoad has loaded the native library, because sStartupDir has no
    // initializer.
    return sStartupDir;
  }

  
  public static boolean sLibraryLoaded = false;

  public static void libraryLoad() {
    String                  aSysSpecificName = null;
    String                  aPath = null;

    if (!sLibraryLoaded) {
      // The flag is set before the load, so if the load throws, later calls return without trying
      // again.
      sLibraryLoaded = true;

      try {
        // Gives the platform file name, e.g. "Intercim_System.dll" on Windows or
        // "libIntercim_System.so" on Linux.
        aSysSpecificName = System.mapLibraryName("Intercim_System");
        // If the libs directory was not found, sZalmezoDllPath is empty and only the bare library
        // name is passed. System.load needs an absolute path, so this fails with
        // UnsatisfiedLinkError.
        aPath = concatenateFileSpecs(sZalmezoDllPath, aSysSpecificName);
        System.load(aPath);

        // Runs only after System.load has succeeded.
        sStartupDir = Environment.getStartupDirectory();
      } catch (UnsatisfiedLinkError theX) {
        throw theX;
      }
    }
  }

  public static ApplicationState openApplicationState(String theComp, String theApp, String theVersion) {
    return new ApplicationState(theComp, theApp, theVersion);
  }

  public static ApplicationState openApplicationState(String theComp, String theApp, String theVersion, JFrame theFrame) {
    return new ApplicationState(theComp, theApp, theVersion, theFrame);
  }

  public static native void popupMessage(String theMessage);

  public static void runGarbageCollector() {
    Runtime aRuntime = Runtime.getRuntime();
    if (aRuntime != null) {
      aRuntime.gc();
    }
  }



  static {

	    Properties aProps = System.getProperties();
	    sClassPath =  (String) aProps.get("java.class.path");
	    sDirectorySeparator =  (String) aProps.get("file.separator");
	    sJavaLibraryPath =  (String) aProps.get("java.library.path");
	    // Must come before the concatenateFileSpecs calls below, because that method reads this
	    // char.
	    sDirectorySeparatorChar = sDirectorySeparator.charAt(0);

		String  aPath = null;

	    aPath = concatenateFileSpecs("com", "zalmezo");
	    aPath = concatenateFileSpecs(aPath, "icons");
	    // For a class path entry "/opt/app" that holds the directory, this gives
	    // "/opt/app/com/zalmezo/icons".
	    sZalmezoIconPath = findSubdirectoryInClassPath(aPath);

		aPath = null;
	    aPath = concatenateFileSpecs("com", "zalmezo");
		aPath = concatenateFileSpecs(aPath, "help");
		sZalmezoHelpPath = findSubdirectoryInClassPath(aPath);

		// Built without checking that it exists, e.g. "./com/zalmezo/help" on UNIX.
		sZalmezoHelpPath_Relative = concatenateFileSpecs(".", "com");
		sZalmezoHelpPath_Relative = concatenateFileSpecs(sZalmezoHelpPath_Relative, "zalmezo");
		sZalmezoHelpPath_Relative = concatenateFileSpecs(sZalmezoHelpPath_Relative, "help");

		aPath = null;
		aPath = concatenateFileSpecs("com", "zalmezo");
		aPath = concatenateFileSpecs(aPath, "libs");
		// Read by libraryLoad here and in MyUtilities to build the full native library path.
		sZalmezoDllPath = findSubdirectoryInClassPath(aPath);

		aPath = null;
		aPath = concatenateFileSpecs("com", "zalmezo");
		aPath = concatenateFileSpecs(aPath, "documents");
		sZalmezoDocPath = findSubdirectoryInClassPath(aPath);
	}

}
