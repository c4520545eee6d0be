package com.zalmezo.library.launchers;

import com.zalmezo.lib1.utils.CMessageBox;

import java.io.IOException;

import javax.swing.JFrame;

/**
 *      This class uses the Java runtime to start the specified
 *  application.
 *
 */
public class CJavaAppLauncher 
{
private JFrame itsFrame;

/**
 * Constructor.
 * 
 * @param theFrame [in] JFrame parent frame.
 */
public CJavaAppLauncher( JFrame theFrame )
  {
  itsFrame = theFrame;
  }
  
/**
 * Launch an application.
 * 
 * @param theParams [in] Parameter list (command string.)
 */
public void launchAppViaJava( String[] theParams )
  {
  launchApplication( theParams );
  }

/**** Private Interface ****/

/**
 * This method uses the Java API to start the application.
 * 
 * @param  theParams   [in]   String array passed to operating system for 
 *                            starting the application.
 */
private void launchApplication(String[] theParams)
  {
  // exec(String[]) runs theParams[0] with the remaining elements as its arguments, without a shell
  // to split or quote them. The process is started and not waited for. Only IOException is
  // reported; a null or empty array throws out of this method.
  Runtime aRt = Runtime.getRuntime();
  try
    {
    // Start the application.
    aRt.exec(theParams);
    }
  catch(IOException e)
    {
    String aMsg = "The specified application could not be launched";
    CMessageBox.errorMessage(itsFrame, aMsg, "Error Message");
    }
  }
}
