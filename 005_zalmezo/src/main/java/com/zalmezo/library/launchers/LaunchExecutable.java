/*
 * Declares the native launch entry points and gives each one a plain Java wrapper that returns a
 * boolean. Each wrapper creates a new ValuePacket, passes it to the matching native method along
 * with the caller's arguments, and returns the packet's isSuccess() after the native call ends.
 * The three pairs differ only in their last argument. The general and ProNC launches take the
 * multi-file flag, and the ProNC debug launch takes the debug flag string instead.
 * CApplicationLauncher.run picks one of the three wrappers by CAD type and debug flag.
 */
package com.zalmezo.library.launchers;

import com.zalmezo.lib1.system.ValuePacket;

public class LaunchExecutable 
{

public static boolean launchExecutable( String theExeDir,
											  		       String theExecFile,
																		 String theSrcDir,
																		 String theSrcFile,
											  		       String theLibDir,
																		 String[] theFiles,
                                     boolean  theMF )
	{
	// A new packet for each call means concurrent launches from separate launcher threads never
	// share a result holder.
	ValuePacket aSuccess = new ValuePacket();

	// The arguments are passed through unchanged and in the native method's parameter order, so a
	// change to this list needs a matching change in the native library.
	launchExecutable2( theExeDir, 
									   theExecFile, 
								     theSrcDir,
								     theSrcFile,
									   theLibDir, 
								     theFiles,
                     theMF,
									   aSuccess );

	return aSuccess.isSuccess();
	}

/**
 * Implemented outside Java; the last parameter carries the success result back to the wrapper
 * instead of a return value.
 */
public static native void launchExecutable2( String theExeDir,
											  		          		      String theExecFile,
											  		          		      String theSrcDir,
											  		          		      String theSrcFile,
														     		          String theLibDir,
														     		          String[] theFiles,
                                                boolean  theMF,
                                                ValuePacket theSuccess );
                                                
// ProNC specific:
public static boolean launchExecutableProNC( String theExeDir,
                                             String theExecFile,
                                             String theSrcDir,
                                             String theSrcFile,
                                             String theLibDir,
                                             String[] theFiles,
                                             boolean  theMF )
	{
	// Same pattern as the general launch: a fresh result holder whose success flag is read after
	// the ProNC native call returns.
	ValuePacket aSuccess = new ValuePacket();

	launchExecutableProNC2( theExeDir, 
                           theExecFile, 
                           theSrcDir,
                           theSrcFile,
                           theLibDir, 
                           theFiles,
                           theMF,
                           aSuccess );

	return aSuccess.isSuccess();
	}

/**
 * Same parameter list as launchExecutable2 but bound to a separate native entry point for ProNC.
 */
public static native void launchExecutableProNC2( String theExeDir,
                                                   String theExecFile,
                                                   String theSrcDir,
                                                   String theSrcFile,
                                                   String theLibDir,
                                                   String[] theFiles,
                                                   boolean  theMF,
                                                   ValuePacket theSuccess );
		
// ProNC specific debug:
public static boolean launchExecutableProNC_Debug( String theExeDir,
                                                   String theExecFile,
                                                   String theSrcDir,
                                                   String theSrcFile,
                                                   String theLibDir,
                                                   String[] theFiles,
                                                   String   theDebugFlag )
	{
	ValuePacket aSuccess = new ValuePacket();
  
 	// The debug string replaces the multi-file flag here, so the debug ProNC path never receives
 	// theMF.
 	launchExecutableProNC2D( theExeDir, 
                           theExecFile, 
                           theSrcDir,
                           theSrcFile,
                           theLibDir, 
                           theFiles,
                           theDebugFlag,
                           aSuccess );

	return aSuccess.isSuccess();
	}

/**
 * Native counterpart of the debug wrapper; the signature must stay in step with the native
 * implementation.
 */
public static native void launchExecutableProNC2D( String theExeDir,
                                                    String theExecFile,
                                                    String theSrcDir,
                                                    String theSrcFile,
                                                    String theLibDir,
                                                    String[] theFiles,
                                                    String theDebugFlag,
                                                    ValuePacket theSuccess );
	
}
