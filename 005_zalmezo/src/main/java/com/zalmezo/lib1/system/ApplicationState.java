/*
 * Stores application settings as string values keyed by group and code, with the integer, boolean
 * and color getters and putters built on getString and putString. The value MySystem.getOS returns
 * at construction chooses the store. For 0, values live in a hashtable that is filled lazily
 * through native calls and written back by saveState. Otherwise getString reads successive lines
 * from the reader set through setReader, and putString appends to a vector that saveStateUnix
 * writes to the file set through setIniFile. saveState notifies close listeners before writing, so
 * they can put their final values first.
 */
package com.zalmezo.lib1.system;

import com.zalmezo.lib1.utils.CMessageBox;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

public class ApplicationState
{
String itsApplication;
Vector itsCloseListeners;
String itsCompany;
JFrame itsFrame;
File itsIniFile;
Vector itsIniVector;
String itsKey;
int itsOS;
BufferedReader itsReader;
Hashtable itsStateObjects;
String itsVersion;

static final int kBufferSize = 1024;
/**
 * Joins the parts of a key and also ends every key, so createKey("View", "Width") gives
 * "View@Width@".
 */
static final String kSeparator = "@";

public ApplicationState ( String theCompany, String theApplication, String theVersion )
{
	this ( theCompany, theApplication, theVersion, null );
}



public ApplicationState ( String theCompany, String theApplication, String theVersion, JFrame theFrame )
{
	this.itsKey = null;
	this.itsCompany = null;
	this.itsApplication = null;
	this.itsVersion = null;
	this.itsStateObjects = null;
	this.itsCloseListeners = null;
	this.itsIniVector = null;
 	this.itsOS = 0;

	this.itsCompany = theCompany;
	this.itsApplication = theApplication;
	this.itsVersion = theVersion;

  	// itsOS is read once here and then chooses the storage path for every later get and put.
  	this.itsOS = MySystem.getOS ();
    if ( this.itsOS == 1 )
	{
    	// The INI vector is created only when getOS returns 1, and putString relies on it
    	// existing.
    	this.itsIniVector =  new Vector();
	}
	
 
 	if ( theFrame != null )
	{
        this.itsFrame = theFrame;
	}
 	
	// itsKey has the form company@application@version@, so the inputs A, B and C give "A@B@C@".
	StringBuffer aKey = new StringBuffer();
	aKey.append ( this.itsCompany );
	aKey.append ( kSeparator );
	aKey.append ( this.itsApplication );
	aKey.append ( kSeparator );
	aKey.append ( this.itsVersion );
	aKey.append ( kSeparator );
	this.itsKey = aKey.toString();
	aKey = null;
	this.itsStateObjects = new Hashtable ();
	this.itsCloseListeners = new Vector ();
	
	// loadState runs last because it passes the company, application and version fields set above
	// to the native loader.
	loadState ();
}


/**
 * Add a user that would like to save him/herself before this
 * application exits, and thereby to save persistent state with
 * the app.
 */
public void addCloseListener ( IApplicationCloseListener theListener )
{
	// contains compares with equals, so registering the same listener twice leaves one entry and
	// it is notified only once.
	boolean aAlreadyAdded = itsCloseListeners.contains ( theListener ); 
	if ( ! aAlreadyAdded )
	{
		itsCloseListeners.add ( theListener );
	}
}




protected Object attemptDynamicLoadOfState ( String theCompany,
		                                   String theApplication,
		                                   String theVersion,
		                                   String theGroup,
		                                   String theCode ,
		                                   String theDefaultValue )
{
	// The native call fills aPacket.itsValue, and putString stores it under the group/code key.
	// The object read back is therefore the one just loaded, and later lookups find it in the
	// hashtable.
	ValuePacket aPacket = new ValuePacket();
    attemptDynamicLoadOfState2 ( theCompany, theApplication, theVersion, theGroup, theCode, theDefaultValue, aPacket );
	putString ( theGroup, theCode, aPacket.itsValue );
	return itsStateObjects.get ( createKey (theGroup , theCode ) );
			
}





public native void attemptDynamicLoadOfState2 ( String theCompany,
	                                            String theApplication,
	                                            String theVersion,
	                                            String theGroup,
	                                            String theCode ,
	                                            String theDefaultValue,
	                                            ValuePacket thePacket );



/**
* Read the next line of the INI file and get the value after the '='
*/                         
public String attemptDynamicLoadOfStateUnix(String theDefaultValue)
{

     String aValue;
     try
     {
          // Each call consumes the next line, so values come back in file order whatever theGroup
          // and theCode are; callers must ask in the order the lines were written.
          String aLine = itsReader.readLine();
          // Only the text between the first and second '=' is kept: "Width=640" gives "640",
          // "a=b=c" gives "b", and "=640" has no second token and so gives the default.
          StringTokenizer aTokenizer = new StringTokenizer( aLine, "=");
          aTokenizer.nextToken();
          aValue = aTokenizer.nextToken();
          if(aValue == null)   // if there is no value for the key, return the default string
               aValue = theDefaultValue;
     }

     catch(Exception theX)
     {
          // A null reader, end of input (readLine returns null) or a line without a second token
          // all end here and give the default.
          aValue = theDefaultValue;
     }
     return aValue;
}



public native void begSaveState2 ( String theCompany, String theApplication, String theVersion );



protected String createKey ( String theGroup, String theCode )
{
	StringBuffer aKey = new StringBuffer();
	aKey.append ( theGroup );
	aKey.append ( kSeparator );
	aKey.append ( theCode );
	aKey.append ( kSeparator );
	return aKey.toString();
}



public native void endSaveState2 ( String theCompany, String theApplication, String theVersion );



public void finalize ()
{
	this.itsKey = null;
	this.itsCompany = null;
	this.itsApplication = null;
	this.itsCloseListeners = null;
	this.itsVersion = null;
}



public boolean getBoolean ( String theGroup, String theCode, boolean theDefaultState )
{
	int aIntegerState = 0;
	boolean aState = theDefaultState;
	
	if ( aState ) aIntegerState = 1;
	
	// The boolean is stored as an integer: true becomes 1, and any non-zero stored value reads
	// back as true, so "2" gives true and "0" gives false.
	aIntegerState = getInteger ( theGroup, theCode, aIntegerState );
	
	if ( aIntegerState == 0 ) aState = false;
	else aState = true;

	return aState;
}



public Color getColor ( String theGroup, String theCode, Color theDefaultColor )
{
	int aR = theDefaultColor.getRed ();
	int aG = theDefaultColor.getGreen ();
	int aB = theDefaultColor.getBlue ();
	int aRTmp = theDefaultColor.getRed ();
	int aGTmp = theDefaultColor.getGreen ();
	int aBTmp = theDefaultColor.getBlue ();
	
	// Each channel is a separate entry with _R, _G or _B added to theCode, so the code "Back" uses
	// "Back_R", "Back_G" and "Back_B".
	StringBuffer aCodeR = new StringBuffer ( theCode );
	StringBuffer aCodeG = new StringBuffer ( theCode );
	StringBuffer aCodeB = new StringBuffer ( theCode );

	aCodeR.append ( "_R" );
	aCodeG.append ( "_G" );
	aCodeB.append ( "_B" );

	aR = getInteger ( theGroup, aCodeR.toString(), aR );
	aG = getInteger ( theGroup, aCodeG.toString(), aG );
	aB = getInteger ( theGroup, aCodeB.toString(), aB );
	
	aCodeR = null;
	aCodeG = null;
	aCodeB = null;
	
	Color aColor;
	
	try
	{
	    // Color rejects components outside 0..255 with an IllegalArgumentException. All three
	    // defaults are then used, so a stored R of 300 also discards the stored G and B.
	    aColor = new Color ( aR, aG, aB );		
	}
	catch ( Exception theX )
	{
		aColor = new Color ( aRTmp, aGTmp, aBTmp );
	}
	
	return aColor;

}




public int getInteger ( String theGroup, String theCode, int theDefaultValue )
{
	int aValue = theDefaultValue;
    // The default is passed as a decimal string so that a missing entry parses back to it; a
    // stored non-number such as "abc" falls back to theDefaultValue below.
    String aStringValue = getString ( theGroup, theCode, String.valueOf ( theDefaultValue ) );
    try
    {
        aValue = Integer.parseInt ( aStringValue );
    }
    catch ( NumberFormatException theX )
    {
        aValue = theDefaultValue;
    }
    
	return aValue;
}



public String getString ( String theGroup, String theCode, String theDefaultValue )
{
	String aValue = theDefaultValue;
	Object aObject = itsStateObjects.get ( createKey (theGroup , theCode ) );

	// Only path 0 uses the hashtable; any other itsOS reads the next INI line and ignores aObject.
	if(this.itsOS == 0 )
	{
		if ( aObject ==  null )
		{
			// On a miss the value is loaded natively and stored, so the next call for the same
			// group and code does not reach native code again.
			aObject = attemptDynamicLoadOfState ( itsCompany, itsApplication, itsVersion, theGroup, theCode, theDefaultValue );
		}

		if ( aObject != null )
		{
			ApplicationStateObject aState = ( ApplicationStateObject ) aObject;
			 aValue = aState.getValue();
		}
	}
	else
	{
		aValue = attemptDynamicLoadOfStateUnix(theDefaultValue);
	}

	return aValue;
}



/**
 * Load the state from disk.
 */
public void loadState ()
{
	loadState2 ( itsCompany, itsApplication, itsVersion );
	
}



public native void loadState2 ( String theCompany, String theApplication, String theVersion );



public void putBoolean ( String theGroup, String theCode, boolean theState )
{
	int aIntegerState = 0;

	if ( theState ) aIntegerState = 1;
	
	putInteger ( theGroup, theCode, aIntegerState );

}



public void putColor ( String theGroup, String theCode, Color theColor )
{
	int aR = theColor.getRed ();
	int aG = theColor.getGreen ();
	int aB = theColor.getBlue ();

	StringBuffer aCodeR = new StringBuffer ( theCode );
	StringBuffer aCodeG = new StringBuffer ( theCode );
	StringBuffer aCodeB = new StringBuffer ( theCode );

	aCodeR.append ( "_R" );
	aCodeG.append ( "_G" );
	aCodeB.append ( "_B" );

	putInteger ( theGroup, aCodeR.toString(), aR );
	putInteger ( theGroup, aCodeG.toString(), aG );
	putInteger ( theGroup, aCodeB.toString(), aB );

	aCodeR = null;
	aCodeG = null;
	aCodeB = null;
}



public void putInteger ( String theGroup, String theCode, int theValue )
{
	String aValue = Integer.toString ( theValue );
	putString ( theGroup, theCode, aValue );	
}



public void putString ( String theGroup, String theCode, String theValue )
{
	ApplicationStateObject aState = new ApplicationStateObject ( theGroup, theCode, theValue );
    
    // On path 0 a later put with the same group and code replaces the earlier entry. Otherwise
    // each put appends, so a repeated put gives repeated lines in the saveStateUnix output.
    if ( itsOS == 0 )
    {
		if ( aState != null )
		{
			itsStateObjects.put ( createKey ( theGroup, theCode ), aState );
		}
    }
	else
	{
		// itsIniVector exists only when getOS returned 1, so for other non-zero values the put is
		// dropped.
		if ( ( aState != null ) && ( this.itsIniVector != null) )
		{
			itsIniVector.addElement(aState);
		}
	}
}



/**
 * Remove a user that no longer would care to save him/herself before this app exits.
 */
public void removeCloseListener ( IApplicationCloseListener theListener )
{
	// Only the first element equal to theListener is removed; an absent listener leaves the list
	// unchanged.
	itsCloseListeners.removeElement ( theListener );
}



/**
 * Notify the close listeners, then save all state objects.
 */
public void saveState ()
{
	//Send out our being closed to anyone who wants to know.
	signalCloseListeners();

	// One saveState2 call per hashtable entry is placed between begSaveState2 and endSaveState2,
	// in the hashtable's enumeration order. The INI vector is not written here.
	begSaveState2 ( itsCompany, itsApplication, itsVersion );

	for ( Enumeration e = itsStateObjects.keys (); e.hasMoreElements (); )
	{
		ApplicationStateObject aState = ( ApplicationStateObject ) itsStateObjects.get ( e.nextElement () );
		saveState2 ( itsCompany, itsApplication, itsVersion, aState.getGroup (), aState.getCode(), aState.getValue() );
	}
	
	endSaveState2 ( itsCompany, itsApplication, itsVersion );
}



public native void saveState2 ( String theCompany, String theApplication, String theVersion, String theGroup, String theCode, String theValue );


public void saveStateUnix(String theApp)
{
	// setIniFile must be called first: a null itsIniFile throws NullPointerException here, outside
	// the try. The file is deleted and then rewritten whole from itsIniVector.
	itsIniFile.delete();
      	try
       	{
			PrintWriter iniFile = new PrintWriter(
				new BufferedWriter(
					new FileWriter(itsIniFile)));

       		// The layout is two header lines, then theApp, one code=value line per entry with no
       		// group, a blank line and "[End]".
       		iniFile.println("DO NOT MODIFY THIS FILE.  IT STORES IMPORTANT INFO CONCERNING THE APPLICATION");
       		iniFile.println("");
       	        iniFile.println(theApp);
		for(int i = 0; itsIniVector != null && i < itsIniVector.size(); i++)
		{
			ApplicationStateObject aState = ( ApplicationStateObject ) itsIniVector.get(i);
			iniFile.print(aState.getCode());
        		iniFile.print("=");
                	iniFile.println(aState.getValue());
				
		}
		iniFile.println();
		iniFile.println("[End]");
       		iniFile.close();
       	}

       	catch(IOException theX)
       	{
       		String aMsg = "Cannot write the *.ini file.\nPlease set INI_FILE setting in your config.tbl file";
		// itsFrame stays null when no frame was given to the constructor, so the title falls back
		// to an empty string.
		CMessageBox.informationalMessageOK( itsFrame, aMsg, itsFrame != null ? itsFrame.getTitle() : "" ); 	
       	}
}




public void setIniFile(File theIniFile)
{
	this.itsIniFile = theIniFile;
}

public void setReader(BufferedReader theReader)
{
	// The same reader is shared by every later getString call on the non-zero path, which reads
	// forward from wherever it stands.
	this.itsReader = theReader;
}

protected void signalCloseListeners ()
{
	// The count is read once, so a listener added during a callback is not called in this pass.
	int aNumUsers = itsCloseListeners.size();
	for ( int i = 0; i < aNumUsers; i += 1 )
	{
		IApplicationCloseListener aListener = ( IApplicationCloseListener ) itsCloseListeners.elementAt ( i );
		aListener.IApplicationCloseListener_onClose();
	}
}

}
