/*
 * Pairs a machine name with its directory; both fields stay null until their setters are called.
 */
package com.zalmezo.cimpro;

/**
*	Holds a machine name and its directory.
*/

public class CMachineObj {
	
	private String itsDirectory;
	private String itsName;
	
	public CMachineObj() {
	}
	
	public String getDirectory() {
		return itsDirectory;
	}
	
	public String getMachineName() {
		return itsName;
	}
	
	public void setDirectory( String theDir ) {
		itsDirectory = theDir;
	}
	
	public void setMachineName( String theStr ) {
		itsName = theStr;
	}
}
