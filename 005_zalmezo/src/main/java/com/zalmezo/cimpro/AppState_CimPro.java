package com.zalmezo.cimpro;

import com.zalmezo.lib1.libs.LibManager;
import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.MySystem;

import javax.swing.JFrame;

public class AppState_CimPro {
	static public String getCompany() {
		return "Example Systems Co.";
	}

	static public String getProduct() {
		return "CimPro";
	}

	static public String getVersion() {
		return "6.1 P10";
	}

	/**
	 * Default constructor
	 */
	public AppState_CimPro() {
		// Determine which libs to load
		long aLibs = 0;
		aLibs = aLibs | 1L;
		aLibs = aLibs | 2L;
		// Load the required libraries
		LibManager.loadLibraries(aLibs);
		// Open the state
		sAppState = MySystem.openApplicationState(	"Intercim - Austin",
													getProduct(),
													"Current",
													null);
	}
	/**
	 * Constructor that parents the state to the main frame
	 */
	public AppState_CimPro(JFrame theFrame) {
		// Determine which libs to load
		long aLibs = 0;
		aLibs = aLibs | 1L;
		aLibs = aLibs | 2L;
		// Load the required libraries
		LibManager.loadLibraries(aLibs);
		// Open the state
		sAppState = MySystem.openApplicationState(	"Intercim - Austin",
													getProduct(),
													"Current",
													theFrame);
	}
	
	public static ApplicationState sAppState;
}
