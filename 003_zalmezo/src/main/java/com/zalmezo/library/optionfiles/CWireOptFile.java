/*
 * Wire variant of the mill option file: it tags itself with specific type 3 and reuses mill
 * initialization unchanged.
 */
package com.zalmezo.library.optionfiles;

public class CWireOptFile
	extends CMillOptFile
{
	public static final int WIRE_INTCOM = 2089;
	public static final String WIRE_VALUE = "7";

	public CWireOptFile(COptFileTemplate theTemplate)
	{
		super(theTemplate);
		itsSpecificType = 3;
	}

	public boolean initializeWire(String theBoilerplate)
	{
		return super.initializeMill(theBoilerplate);
	}
}
