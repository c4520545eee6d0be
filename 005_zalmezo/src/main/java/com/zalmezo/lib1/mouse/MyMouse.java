package com.zalmezo.lib1.mouse;

import com.zalmezo.lib1.system.IDynamicLibrary;
import com.zalmezo.lib1.system.MySystem;

import java.util.EmptyStackException;
import java.util.Stack;

import javax.swing.JComponent;

/**
 * The listener stack is static; the current listener is the packet on top, or null when the stack
 * is empty.
 */
public class MyMouse implements IDynamicLibrary
{
protected static MouseListenerPacket sCurMouseListener;
protected static boolean sLibraryLoaded = false;
protected static Stack sMouseListenerStack = null;

static
{
    sMouseListenerStack = new Stack();
    sCurMouseListener = null;
}


/**
 * Adds a new listening component to this mouse-wheel management scheme.
 * The new listening component becomes the current listener, unless it
 * is already at the top of the stack.
 */
public static void addMouseListener ( JComponent theListener )
{
	// When getOS() returns 1, listeners are never pushed, so the wheel scheme has no effect.
	if ( MySystem.getOS() == 1 )
	{
		return;
	}
	
	
    boolean aContinue = true;
    
    try
    {
		MouseListenerPacket aPacket = ( MouseListenerPacket ) sMouseListenerStack.peek();
		// Only the top packet is compared, by identity; a listener that sits deeper in the stack
		// can be pushed a second time.
		aContinue = aPacket.getListener() != theListener;
    }
    catch ( EmptyStackException theX )
    {
        aContinue = true;
    }
    
    if ( aContinue )
    {
        // setCurrentMouseListener returns the new packet here, so the pushed packet and the
        // current listener are the same.
        sMouseListenerStack.push ( setCurrentMouseListener ( new MouseListenerPacket( theListener ) ) );
    }
}




/**
 * Dynamically load the MouseWheel DLL.
 */
public static void libraryLoad ()
{
	if ( MySystem.getOS() == 1 )
	{
		return;
	}

	if ( ! sLibraryLoaded )
    {
        // The flag is set before loading, so a failed load is not retried; the
        // UnsatisfiedLinkError still reaches the caller.
        sLibraryLoaded = true;
        
        try
        {
	        // Maps the base name to the platform file name, e.g. a .dll on Windows or lib*.so on
	        // Linux.
	        String aSysSpecificName = System.mapLibraryName ( "Intercim_Mouse" );
	        String aPath = MySystem.concatenateFileSpecs ( MySystem.sZalmezoDllPath, aSysSpecificName );
	        System.load ( aPath );
                
            //Start the object that waits for messages from the DLL telling us when
            //the mouse wheel has been moved.
            MouseWatcher aWatcher = new MouseWatcher ();
            // Started only after System.load succeeds, because the watcher immediately calls the
            // native waitForMouseMessage.
            aWatcher.start ();                
            
        }
        catch ( UnsatisfiedLinkError theX )
        {
            throw theX;
        }
    }
}


/**
 * The user has manipulated the mouse wheel in the Dn direction.
 * Pass a signal to the current listener requesting it to scroll the text.
 */
public static void onMouseWheelDn()
{
    // Called on the MouseWatcher thread; with no current listener the wheel event is dropped.
    if ( sCurMouseListener != null )
    {
        sCurMouseListener.scrollDown();
    }
}


public static void onMouseWheelUp()
{
    if ( sCurMouseListener != null )
    {
        sCurMouseListener.scrollUp();
    }
}


/**
 * Remove a listening component from this mouse-wheel management scheme.
 * The listening component that is at the top of the stack becomes the current listener.
 */
public static void removeMouseListener()
{
	if ( MySystem.getOS() == 1 )
	{
		return;
	}


    MouseListenerPacket aListener = null;
    try
    {
        // pop on an empty stack throws, so removing from an empty stack also clears the current
        // listener.
        sMouseListenerStack.pop();
        aListener = ( MouseListenerPacket ) sMouseListenerStack.peek();
    }
    catch ( EmptyStackException theX )
    {
        aListener = null;
    }
    
    setCurrentMouseListener ( aListener );
}

/**
 * Change the current listening object to be this packet.  If the packet is null,
 * then there is no longer a current listener.
 */
protected static MouseListenerPacket setCurrentMouseListener ( MouseListenerPacket theListener )
{
	// When getOS() returns 1, the current listener is left unchanged.
	if ( MySystem.getOS() == 1 )
	{
		return sCurMouseListener;
	}


    sCurMouseListener = theListener;
    return sCurMouseListener;
}


public native static void waitForMouseMessage ( IMouseMonitoree theMonitoree );

}
