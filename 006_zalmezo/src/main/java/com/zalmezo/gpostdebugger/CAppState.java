/*
 * Loads libraries, opens the shared ApplicationState, and supplies fixed product and version
 * strings.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.libs.LibManager;
import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.MySystem;

import javax.swing.JFrame;

public class CAppState
{

	// ***** Class Variables *****
	public static ApplicationState sAppState;

	// ***** Constructors *****
	public CAppState()
	{
		// Both constructors build the same mask, 1 | 2 = 3, and load the libraries before opening
		// the state. Each construction replaces sAppState.
		long aLibs = 0;
		aLibs |= 1L;
		aLibs |= 2L;
		LibManager.loadLibraries(aLibs);
		sAppState =
			MySystem.openApplicationState("Intercim - Austin", CAppState.getProduct(), "Current", null);
	}

	/**
	 * Same as the no-argument form, except that it passes theFrame to openApplicationState instead
	 * of null.
	 */
	public CAppState(JFrame theFrame)
	{
		long aLibs = 0;
		aLibs |= 1L;
		aLibs |= 2L;
		LibManager.loadLibraries(aLibs);
		sAppState =
			MySystem.openApplicationState(
				"Intercim - Austin",
				CAppState.getProduct(),
				"Current",
				theFrame
			);
	}

	// ***** Class Methods *****
	public static String getCompany()
	{
		return "Example Tools Inc.";
	}

	public static String getProduct()
	{
		return "G-Post Debugger";
	}

	public static String getVersion()
	{
		// Read by CAboutDebugger's static initializer for its version label.
		return "6.1 P10";
	}
}
