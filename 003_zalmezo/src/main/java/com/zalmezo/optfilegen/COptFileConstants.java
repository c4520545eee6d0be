package com.zalmezo.optfilegen;

/**
 * Predefined constants used throughout Xcession Option File Generator.
 */
public class COptFileConstants
{
  // motion wizard constants
  public static final int	MOTION				        = 0;
	// file format constants
	public static final int FILE_FMT            	  = 0;
	// machine codes wizard constants
	public static final int MACHINE_CODES				  = 0;
	// operator message wizard constants
	public static final int OPER_MSG				      = 0;
	// File Format Advanced Settings Wizard settings
	public static final int ADVANCED				      = 0;
	// machine types
	public static final int MACHINE_TYPE        	  = 0;
	// Record Layout settings
	public static final int LAYOUT_STD					    = 0;
	/**
	 * The constants above all equal 0, but these layout codes are distinct, from 0 to 2.
	 */
	public static final int LAYOUT_SBS				      = 1;
	public static final int LAYOUT_REV				      = 2;
}
