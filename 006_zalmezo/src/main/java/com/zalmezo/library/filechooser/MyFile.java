package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.StringUtilities;

import java.io.File;

public class MyFile
{

   public MyFile()
   {
   }


   /**
    * Looks only under MySystem.sZalmezoDocPath. Returns null if the file is not there.
    */
   public static String locateDocument(String theFile)
   {
      String aPath = null;
      String aPathToCheck = StringUtilities.concatenateFilespecs(MySystem.sZalmezoDocPath,
                                                             theFile);
      File aFile = new File(aPathToCheck);

      if (aFile.exists())
      {
         aPath = aPathToCheck;
      }
      return aPath;
   }


/**
 * Locates the given file and returns the path to the file if
 * found.  If the file is not located, null is returned.
 *
 * The searching is performed as follows:
 * <ul>
 * <li>First, the given file is checked to see that it exists.</li>
 * <li>Second, the run-time startup directory is searched.
 * <li>Third, the CAMSYS directory is searched.</li>
 * </ul>
 *
 * @param theFile String containing the path to the file
 */
   public static String locateFile(String theFile)
   {
      // The order sets precedence: the path as given, then the startup directory, then CAMSYS. A
      // relative theFile is first tried against the working directory.
      String aPath = null;
      String aPathToCheck = theFile;
      File aFile = new File(aPathToCheck);
      if (aFile.exists())
      {
         aPath = aPathToCheck;
      }
      else
      {
         // Each fallback joins the base directory and theFile with concatenateFilespecs.
         String aStartup = MySystem.getStartupDirectory();
         aPathToCheck = StringUtilities.concatenateFilespecs(aStartup,
                                                             theFile);
         aFile = new File(aPathToCheck);
         if (aFile.exists())
         {
            aPath = aPathToCheck;
         }
         else
         {
            String aCamsys = MySystem.getCAMSYS();
            aPathToCheck = StringUtilities.concatenateFilespecs(aCamsys,
                                                                theFile);
            aFile = new File(aPathToCheck);
            if (aFile.exists())
            {
               aPath = aPathToCheck;
            }
         }
      }
      return aPath;
   }

}
