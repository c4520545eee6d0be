package com.zalmezo.lib1.system;

public class Environment
{

/**
 * Native code fills the packet, and its itsValue is returned as is. Each call uses a fresh packet,
 * so calls never share a result.
 */
public static String getConfigValue (String theValueName)
{
    ValuePacket aValue = new ValuePacket();
    getConfigValue2(theValueName, aValue);
    return aValue.itsValue;
}
public native static void getConfigValue2(String theValueName, ValuePacket theValue);
public native static void getConfigValue2PTC(String theValueName, ValuePacket theValue);
/**
 * Same pattern as getConfigValue, but through the getConfigValue2PTC native entry point.
 */
public static String getConfigValuePTC (String theValueName)
{
    ValuePacket aValue = new ValuePacket();
    getConfigValue2PTC(theValueName, aValue);
    return aValue.itsValue;
}
/**
 * Get the directory from which this application was started.
 */
public static String getStartupDirectory ()
{
    ValuePacket aValue = new ValuePacket();
    getStartupDirectory2(aValue);
    return aValue.itsValue;
}

/**
 * Ask the native code what the startup directory is.
 */
public native static void getStartupDirectory2(ValuePacket theValue);

/**
 * Sets the location of the config.tbl file.
 */
public static void setLocOfConfigTbl(String theLoc)
{
    setLocOfConfigTbl2(theLoc);
}

public native static void setLocOfConfigTbl2(String theLoc);

}
