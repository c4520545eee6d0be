/*
 * Loads native-backed libraries chosen by a bit mask of the k constants. Each loader sets a static
 * flag after its libraryLoad call returns, so later requests skip it. Asking for kUtilities also
 * loads System, so loadLibraries(kUtilities | kMouse), value 6, loads System, Utilities and Mouse.
 */
package com.zalmezo.lib1.libs;

import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.MyUtilities;

public class LibManager
{
    public final static long kNone = 0L;
    public final static long kSystem = 1L;
    public final static long kUtilities = 2L;
    public final static long kMouse = 4L;
    
    static boolean sMouseLoaded = false;
    static boolean sSystemLoaded = false;
    static boolean sUtilitiesLoaded = false;


	
public void finalize()
{
}
    
public static void loadLibraries(long theLibs)
{
	if ( (theLibs & kSystem) != 0L )
	{
	    loadSystem();
	}
	if ( (theLibs & kUtilities) != 0L )
	{
		// System is loaded before Utilities even when the kSystem bit is not set.
		loadSystem();
		loadUtilities();
	}
	if ( (theLibs & kMouse) != 0L )
	{
		loadMouse();
	}
}

protected static void loadSystem()
{
	if ( ! sSystemLoaded )
	{
		MySystem.libraryLoad();
		sSystemLoaded = true;
	}
}
 
protected static void loadUtilities()
{
   if ( ! sUtilitiesLoaded )
   {
      MyUtilities.libraryLoad();
      sUtilitiesLoaded = true;
   }
}

protected static void loadMouse()
{
	if ( ! sMouseLoaded )
	{
		MyMouse.libraryLoad();
		sMouseLoaded = true;
	}
}

}
