package com.zalmezo.library.file_utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 *   This utility class provides file manipulation methods. Path comparison, 
 *   extension extractor, extension modifier, etc.
 *
 */
public class CFileUtility_String
{
  /**   Change the extension of a file.
   *
   * @param thePath    Absolute path to the file. The file name must
   *                  contain at least one "." for the utility to work.
   * @param theNewVal New value of the extension.
   * @param thePartExt true - extension is modified vice replaced.
   * @return path Path including the modified name.
   */
  public String changeFileExtension(String thePath,String theNewVal,boolean thePartExt){return editFileExtension(thePath,theNewVal,thePartExt,false);}


  /**   Change the extension of a file.  The extension is totally replaced with the new value.
   *
   * @param thePath    Absolute path to the file. The file name must
   *                  contain at least one "." for the utility to work.
   * @param theNewExt New value of the extension.
   * @return path Path including the modified name.
   */
  public String changeFileExtension(String thePath,String theNewExt){return editFileExtension(thePath,theNewExt,false,false);}

  /**   Change the extension of a file. The extension is totally replaced with the new value. This routine
   *    is used in the case of a Non-CL extension.
   *
   * @param thePath    Absolute path to the file.
   * @param theNewExt New value of the extension.
   * @return path Path including the modified name.
   */
  public String changeFileExtensionNCL(String thePath,String theNewExt){return editFileExtension(thePath,theNewExt,false,true);}

  /**   Compare two file path Strings.
   * 
   * @param thePath1 File 1 path.
   * @param thePath2 File 2 path.
   * @param theCaseSen Case sensitivity (true=case sensitive)
   * @return boolean True - files are the same.  False - different.
   */
  public boolean compareFilePaths(String thePath1, String thePath2, boolean theCaseSen) {return compareFilePathsPrivate(thePath1,thePath2,theCaseSen);}

  /**   Compare two file paths.
   * 
   * @param thePath1  File 1 path.
   * @param thePath2  File 2 path.
   * @param theCaseSen Case sensitivity (true=case sensitive).
   * @return boolean True - paths are the same.  False - different.
   */
  private boolean compareFilePathsPrivate(String thePath1, String thePath2, boolean theCaseSen)
    {
      // toLowerCase uses the default locale. A null argument throws NullPointerException.
      String aPath1;
      String aPath2;

      if (theCaseSen)
        {
          aPath1 = thePath1;
          aPath2 = thePath2;
        }
      else
        {
          aPath1 = thePath1.toLowerCase();
          aPath2 = thePath2.toLowerCase();
        }

      if (aPath1.compareTo(aPath2)==0)
        return true;

      return false;
    }

  /**   Copy a document to a new path.
   *
   * @param theCurPath   Current path of the document.
   * @param theNewPath   Path of the document copy.
   */
  public void copyDocument(String theCurPath,String theNewPath)
  {
    File aFile = new File(theCurPath);

    File aBackup = new File(theNewPath);
    copyFile(aFile,aBackup);
  }

  /**   Copy a document to a new document.
   *
   * @param theCurFile   Current document.
   * @param theBackup   Copy file name.
   */
  private void copyFile(File theCurFile,File theBackup)
  {
    BufferedReader aReader;
    String aLine;
    BufferedWriter aWriter = null;

    try
    {
      // Copies text line by line. readLine drops each terminator and newLine writes the platform
      // one, so the copy always ends with a line separator and mixed line endings become uniform.
      // Characters pass through the default charset, so binary content is not reproduced byte for
      // byte.
      aReader = new BufferedReader(new FileReader(theCurFile));

      try
      {
        aWriter = new BufferedWriter(new FileWriter(theBackup));

        aLine = aReader.readLine();

        while (aLine != null)
        {
          aWriter.write(aLine);
          aWriter.newLine();
          aLine = aReader.readLine();
        }

        aReader.close();
        aWriter.flush();
        aWriter.close();
      }

      catch (IOException e2)
      {
        closeQuietly(aReader);
        closeQuietly(aWriter);
        throw new RuntimeException(e2);
      }
    }

    catch (FileNotFoundException e)
    {
      throw new RuntimeException(e);
    }
  }

  /**   Close a stream, ignoring any error raised by the close.
   *
   * @param theStream   Stream to close, may be null.
   */
  private void closeQuietly(Closeable theStream)
  {
    if (theStream == null)
      return;
    try
    {
      theStream.close();
    }
    catch (IOException e){}
  }

  /**
   * Create a back-up of the file and place the back-up in the same directory as the orignal.
   * 
   * @param theCurFile Orignal file
   * @param theExt Extension of the new back-up file.
   */
  public void createBackup(File theCurFile,String theExt)
  {
    String aStr = theCurFile.getAbsolutePath();
    // The last dot in the file name is used; a name without one gets the extension appended.
    // Example: "/d/report.txt" with "bak" gives "/d/report.bak".
    int aIndex = aStr.lastIndexOf(".");
    if (aIndex <= aStr.lastIndexOf(File.separatorChar))
    {
      aStr = aStr + ".";
      aIndex = aStr.length() - 1;
    }
    aStr = aStr.substring(0,aIndex+1);
    aStr = new StringBuffer().append(aStr).append(theExt).toString();
    File aFile = new File(aStr);
    copyFile(theCurFile,aFile);
  }

  /**   Change the extension of a file. The extension is replaced with the new value,
   *    or only its first character when thePartial is set.
   *
   * @param thePath    Absolute path to the file. The file name must
   *                  contain at least one "." for the utility to work.
   * @param theExtension New value of the extension.
   * @param thePartial  Partial Ext. Replacement (true)
   * @param isNCL  true - use the first "." in the path, otherwise the last.
   * @return path Path including the modified name.
   */
  private String editFileExtension(String thePath,String theExtension,boolean thePartial,boolean isNCL)
  {
    // In NCL mode the first dot in the whole path is taken, so a dot in a directory name is found
    // before the one in the file name.
    int aIndex;

// Find the "." in the file name.

    if (isNCL)
    aIndex = thePath.indexOf(".");
    else
    aIndex = thePath.lastIndexOf(".");

// Take the first part of the name (including ".")

    StringBuffer aPath = new StringBuffer(thePath.substring(0,aIndex+1));

// Concatenate all of the ext information after this position.

    if (thePartial)
      {
        // Partial mode skips the first character after the dot and puts the new value in front of
        // the rest. Example: "/d/a.x12" with "y" gives "/d/a.y12", while a full replacement gives
        // "/d/a.y". For a path ending in ".", aIndex+2 exceeds its length and substring throws
        // StringIndexOutOfBoundsException.
        StringBuffer aExt = new StringBuffer(thePath.substring(aIndex+2));
        aExt = aExt.insert(0,theExtension);
        aPath = aPath.append(aExt);
      }
    else
      aPath = aPath.append(theExtension);
    return aPath.toString();
  }

  /**   Obtain the directory of the file.
   *
   * @param theFile Name of the document file for which the directory must be extracted.
   *
   */
  public String getDirectory(File theFile){return getDirectoryPath(theFile);}

  /**  Private method to obtain the directory of the file.
   *
   * @param theFile       Document for which the directory is desired.
   *
   * @return String   Directory of the document.
   */
  private String getDirectoryPath(File theFile)
  {
    String aStr = theFile.getAbsolutePath();
    // The trailing separator is kept. Example: "/home/u/a.txt" gives "/home/u/".
    int aIndex = aStr.lastIndexOf(theFile.getName());
    StringBuffer aPath = new StringBuffer(aStr);
    return aPath.substring(0,aIndex);
  }

  /**
   * Gets the extension of a file.
   * 
   * @param thePath   Path for the file. The extension is everything following the last "." in the path.
   * @return  Extension, or the whole path if it has no ".".
   */
  private String getExtension(String thePath)
    {
      int aIndex = thePath.lastIndexOf(".");

      if (aIndex < 0)
        return thePath;

      return thePath.substring(aIndex+1);
    }

  /**
   * Gets the extension of a file.
   * 
   * @param thePath   Path for the file. The extension is everything following the last "." in the path.
   * @return  Extension.
   */
  public String getFileExtension(String thePath){return getExtension(thePath);}

  /**
   * Gets the file name, up to the extension.
   * 
   * @param theFile   Path for the file.
   * @return  File name without extension.
   */
  public String getFileName(String theFile){return getFileName2(theFile,0);}

  /**   Get the NON-EXTENSION part of the file name. This method will strip the 
   * extension including the ".", so that detailed comparisons can be made with the file name.
   * I.E. test.c becomes test
   *
   * @param theName Name of the file.
   *
   * @return String   File name without extension.
   */
  public String getFileNameWOExtenion(String theName){return parseFileNameWOExt(theName);}

  /**
   * Obtain the name of the file, minus the post extension plus the specified
   * amount of additional characters. If the name of the field is less than post name.
   * The entire name of the file is returned.
   *
   * @param thePath File Path.
   *
   * @param theExtra Number of additional character to extract.
   *
   * @return  File name part.
   */
  public String getPostName(String thePath, int theExtra){return getFileName2(thePath,theExtra);}

  /**   Obtain the file name from the absolute path name of the file. The file name contains 
   *    all of the characters up to the location of the file extension, ".". The qualifier 
   *    is used to determine any additional character up to that position.
   *
   * @param thePath  File path for which the name is obtained.
   * @param theExtra Number of additional characters to keep.
   *
   * @return String   Name of the file.
   */
  private String getFileName2(String thePath, int theExtra)
  {
    // Only a separator past index 0 splits off the name. A path whose only separator is at index 0
    // is used whole.
    int aIndex = thePath.lastIndexOf(System.getProperty ("file.separator"));
    String aName;

    if(aIndex>0)
      aName = thePath.substring(aIndex+1);
    else
      aName = thePath;

    // Handle those beasts that contain an ext but no parent directories.

    try
    {
      // Example: for "/d/test.c", theExtra 0 gives "test" and 1 gives "test.". If the end index is
      // out of range, the catch returns the whole thePath, not just the name, as with "a.b" and
      // theExtra 3 (4 of 3 characters). A name without a dot is returned whole.
      if(aName.indexOf(".") >= 0)
        aName = aName.substring(0,aName.indexOf(".")+theExtra);
    }

    catch (StringIndexOutOfBoundsException e)
    {
      aName = thePath;
    }

    return aName;
  }

  /**  Private method obtains everything before the first "." of the supplied name. 
    * This method will strip the extension including the ".", so that detailed comparisons 
    * can be made with the file name. I.E. test.doc becomes test.
   *
   * @param theName Name of the file.
   *
   * @return String   File name without extension.
   */
  private String parseFileNameWOExt(String theName)
  {
    int aIndex = theName.indexOf(".");

    // The first dot is used, so "archive.tar.gz" gives "archive". Because of the >0 test, a name
    // starting with a dot such as ".profile" comes back unchanged.
    if (aIndex>0)
      {
      return theName.substring(0,aIndex);
      }

      return theName;
  }
}
