package com.zalmezo.library.launchers;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.file_utils.CManageFilepaths;

import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * This class assembles a command string for, and launches an application. The
 * command execution is done in a separate thread.
 * 
 */
public class CApplicationLauncher extends Thread
{
private String  itsExecDir;
private String     itsExecFile;
private String  itsSrcDir;
private String		itsSrcFile;

private String		itsLibDir;
private String[]	itsPosts;
private int			itsCadType;
private boolean 	isMF = false;

/**
 * Holds "D" in debug mode. run() compares against "D" to pick the ProNC debug entry, which
 * receives this string in place of the MultiFile flag.
 */
private String      itsDebugFlag			= "";

private JFrame       itsFrame;

/**
 * Constructor: receives the path to the executable, the directory of the file 
 * being executed, the name of the file, the directory of the CAD specific 
 * library and an array containing the post process parms.
 * 
 * @param  theExecPath  [in] Executable path.
 * @param  theSrcDir  [in] Source file directory.
 * @param  theSrcFile  [in] Source file name.
 * @param  theLib  [in] Library directory.
 * @param  thePosts [in] Post process parms.
 * @param  theCadType [in] CAD type.
 * @param  theMF [in] MultiFile.
 * @param  theDebug [in] Debug mode flag.
 * @param  theFrame [in] parent frame for message boxes.
 */
public CApplicationLauncher( String  theExecPath,
					         String  theSrcDir,
					  		 String  theSrcFile,
						     String  theLib,
						     String[]  thePosts,
						     int    theCadType,
						     boolean theMF,
						     boolean theDebug,
						     JFrame  theFrame )
  {
  itsLibDir    = theLib;
  itsSrcDir = theSrcDir;
  itsSrcFile	= theSrcFile;
  itsFrame = theFrame;
  itsCadType = theCadType;
  itsPosts   = thePosts;
  
  isMF = theMF;
  // Must come after itsSrcFile is assigned. A null source file name throws NullPointerException
  // here, before the thread starts.
  checkFilenameForSpaces();
  
  if ( theDebug )
     itsDebugFlag = "D";
     
  parseExecPath( theExecPath );
  
  // Every constructor ends with start(), so all fields must be assigned before it. The launch
  // begins as soon as the object is built, and calling start() a second time on the same object
  // throws IllegalThreadStateException.
  start();
  }

/**
 * Constructor: receives the path to the executable, the path to the source file,
 * the directory of the CAD specific library and an array containing the post
 * process parms.
 * 
 * @param  theExecPath  [in] CAD executable path.
 * @param  theSrcPath  [in] Source file path.
 * @param  theLib  [in] Library directory.
 * @param  thePosts [in] Post process parms.
 * @param  theCadType [in] CAD ID.
 * @param  theMF [in] MultiFile flag.
 * @param  theDebug [in] Debug mode flag.
 * @param  theFrame [in] parent frame for message boxes.
 */
public CApplicationLauncher( String   theExecPath,
                             String   theSrcPath,
                             String   theLib,
                             String[]   thePosts,
                             int     theCadType,
                             boolean theMF,
                             boolean theDebug,
                             JFrame   theFrame )
  {
  itsLibDir = theLib;
  itsFrame = theFrame;
  itsCadType = theCadType;
  itsPosts = thePosts;
  
  isMF = theMF;
  
  if ( theDebug )
     itsDebugFlag = "D";
     
  parseExecPath( theExecPath );
  // Splits the path into directory and name, quotes the name when needed and sets the MultiFile
  // flag for .que files, overriding theMF.
  parseSrcPath( theSrcPath );
  
  start();
  }
  
/**
 * Constructor: receives all items required to launch the specified application.
 * 
 * @param  theExecDir  [in] Executable file directory.
 * @param  theExecName [in] Executable file name.
 * @param  theSrcDir  [in] Source file directory.
 * @param  theSrcName  [in] Source file name.
 * @param  theLib  [in] Library directory.
 * @param  thePosts [in] Post process parms.
 * @param  theCadType [in] CAD type.
 * @param  theMF [in] MultiFile flag.
 * @param  theDebug [in] Debug mode flag.
 * @param  theFrame [in] parent frame for message boxes.
 */
public CApplicationLauncher( String   theExecDir,
                             String   theExecName,
                             String   theSrcDir,
                             String   theSrcName,
                             String   theLib,
                             String[]   thePosts,
                             int     theCadType,
                             boolean   theMF,
                             boolean   theDebug,
                             JFrame   theFrame )
		{
		itsExecDir   = theExecDir;
		itsExecFile  = theExecName;
		itsSrcDir    = theSrcDir;
		itsSrcFile   = theSrcName;
		itsLibDir    = theLib;
		itsPosts     = thePosts;
		itsFrame     = theFrame;
		itsCadType   = theCadType;
		isMF = theMF;
		
		if ( theDebug )
         itsDebugFlag = "D";
         
  if ( itsSrcFile.endsWith( ".que" ) )
    isMF = true;
  
  checkFilenameForSpaces();
		
		start();
		}
		
/**
 * This method encloses the source filename with quotes if it has spaces in
 * the filename.
 */
private void checkFilenameForSpaces()
  {
  // A name containing a space is wrapped in double quotes, e.g. my part.nc becomes "my part.nc",
  // so it stays one item in the assembled command. Run this only once per name, since a quoted
  // name still contains the space and would be wrapped again.
  int aIndex = itsSrcFile.indexOf( " " );
  
  if ( aIndex != -1 )
    {
    StringBuffer aBuffer = new StringBuffer( itsSrcFile );
    aBuffer.insert( 0, "\"" );
    aBuffer.append( "\"" );
    itsSrcFile = aBuffer.toString();
    }
  }

/**
 * This method parses the executable path into two components:  The directory && the
 * executable name;
 * 
 * @param theExecPath [in] The file path to the executable file.
 */
private void parseExecPath( String  theExecPath )
  {
  // Executable directory and name with extension are kept apart because every launch entry point
  // takes them as separate arguments.
  CManageFilepaths aParser = new CManageFilepaths( theExecPath );
  
  itsExecDir  = aParser.getDirectory();
  itsExecFile = aParser.getNameExt();
  }
  
/**
 * This method parses the source file path into directory && filename.
 * 
 * @param  theSrcPath  [in] The filepath to the source data file.
 */
private void parseSrcPath( String  theSrcPath )
  {
  CManageFilepaths aParser = new CManageFilepaths( theSrcPath );
  
  itsSrcDir = aParser.getDirectory();
  itsSrcFile = aParser.getNameExt();
  
  if ( itsSrcFile.endsWith( ".que" ) )
    isMF = true;
  
  checkFilenameForSpaces();
  }
		
/**
 * This method starts the application through the native launcher.  ProNC
 * (CAD type 13) uses its own launch entry points.
 */
public void run()
  {  
  try
    {
    // CAD type 13 goes through the ProNC entry points, with a separate entry for debug mode. Every
    // other type uses the generic launcher.
    if ( itsCadType == CCadCamTypes.PRO_NC ) // ProNC
      {
      if ( itsDebugFlag.compareTo( "D" ) == 0 )
        LaunchExecutable.launchExecutableProNC_Debug( itsExecDir, 
                                                      itsExecFile, 
                                                      itsSrcDir,
                                                      itsSrcFile,
                                                      itsLibDir,
                                                      itsPosts,
                                                      itsDebugFlag );
      else 
        LaunchExecutable.launchExecutableProNC( itsExecDir, 
                                                itsExecFile, 
                                                itsSrcDir,
                                                itsSrcFile,
                                                itsLibDir,
                                                itsPosts,
                                                isMF );
      }
    else 
      {
      LaunchExecutable.launchExecutable( itsExecDir, 
                                         itsExecFile, 
                                         itsSrcDir,
                                         itsSrcFile,
                                         itsLibDir,
                                         itsPosts,
                                         isMF );
      }
    }
  catch( Exception e )
    {
    // Any Exception from the launch calls shows this same not-found message. Errors such as
    // UnsatisfiedLinkError are not Exceptions and pass through. The inner try drops a failure of
    // the message box itself, so the thread ends quietly.
    try
      {
      Toolkit.getDefaultToolkit().beep();
      String aMsg  = "The application could not be found. "
						   +"Correct the 'config.tbl' file setting or add the "
						   +"application to your path.";
			CMessageBox.errorMessage( itsFrame,
						                    aMsg,
						                    "Failed Application Launch" );
      }
    catch( Exception ex )
      { 
      }
    }
  }
}
