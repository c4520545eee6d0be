/*
 * Holds one setting as group, code and value strings. ApplicationState keys its hashtable by group
 * and code and writes code=value lines from these objects; the constructor's theKey becomes the
 * code.
 */
package com.zalmezo.lib1.system;

public class ApplicationStateObject
{
String itsCode;
String itsGroup;
String itsValue;

public ApplicationStateObject ( String theGroup, String theKey, String theValue )
{
	this.itsGroup = null;
    this.itsCode = null;
	this.itsValue = null;

	this.itsGroup = theGroup;
    this.itsCode = theKey;
	this.itsValue = theValue;
}

public void finalize ()
{
	this.itsGroup = null;
    this.itsCode = null;
	this.itsValue = null;
}


public String getCode ()
{
	return itsCode;
}

public String getGroup ()
{
	return itsGroup;
}

public String getValue ()
{
	return itsValue;
}

}
