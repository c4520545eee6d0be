/*
 * Wraps native license checkout and check-in by product name. checkOutLicense lets the native call
 * fill a ValuePacket and returns that packet's isSuccess result.
 */
package com.zalmezo.lib1.system;

/**
 * Functions for checking-out/in licenses
 */
public class License
{
	public static void checkInLicense( String theProduct )
	{
		checkInLicense2( theProduct );
	}

	public native static void checkInLicense2( String theProduct );


	public static boolean checkOutLicense( String theProduct )
	{
		ValuePacket aSuccess = new ValuePacket();
		checkOutLicense2( theProduct, aSuccess );
		return aSuccess.isSuccess();
	}

	public native static void checkOutLicense2( String theProduct, ValuePacket theSuccess );

}
