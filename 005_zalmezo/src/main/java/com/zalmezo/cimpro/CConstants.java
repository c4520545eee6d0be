package com.zalmezo.cimpro;

/**
 * Application-wide static constant values.
 */
public class CConstants 
{
	/**
	 * The default type of system level files to be copied 
	 * to individual posts
	 */
	public static final int GPOST = 1;
    /**
     * The default type of system level files to be copied 
     * to individual posts
     */
    public static final int APT = 0;
    /**
     * Signifies that a file is a machine file
     */
    public static final int MAC = 3;
    /**
     * Signifies the Windows platform
     */
    public static final int WIN = 1;
    /**
     * Signifies that a file is a Windows Fanuc Convers. file
     */
    final static int WINFC = 1;
    /**
     * Signifies that a file is a Unix Fanuc Convers. file
     */
    public final static int UNIX = 2;
    /**
     * Dummy value - not implemented
     */
    public final static int JAVAFC = 0;
	 /**
	  * Shorthand for YES
	  */
	 public static final int YES = 1;
	 /**
	  * Shorthand for No
	  */
	 public static final int NO = 0;
}
