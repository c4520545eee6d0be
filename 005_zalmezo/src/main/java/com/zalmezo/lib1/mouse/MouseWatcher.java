package com.zalmezo.lib1.mouse;

/**
 * Thread that blocks in the native waitForMouseMessage, which reports the wheel direction through
 * this object's callbacks, and then forwards that direction to MyMouse.
 */
public class MouseWatcher extends Thread implements IMouseMonitoree
{
protected int itsWheelDir;

static protected final int kWheelDn = 1;
static protected final int kWheelUp = 0;

public MouseWatcher ()
{
	this.itsWheelDir = 0;    
}


/**
 * The callback for a negative wheel move.
 * The wheel is scrolling dn.
 */
public void IMouseMonitoree_mouseWheelNeg()
{
    this.itsWheelDir = kWheelDn;
}


/**
 * The callback for a positive wheel move.
 * The wheel is scrolling up.
 */
public void IMouseMonitoree_mouseWheelPos()
{
    this.itsWheelDir = kWheelUp;
}




public void run()
{
    // Loops forever, and there is no way to stop it.
    while ( true )
    {
        MyMouse.waitForMouseMessage ( this );
        // If a wait returns without a callback, the previous direction is repeated; before the
        // first callback the direction is kWheelUp.
        switch ( this.itsWheelDir )
        {
            case kWheelUp:
            
                MyMouse.onMouseWheelUp();
                break;
            
            case kWheelDn:
                
                MyMouse.onMouseWheelDn();
                break;
        }
    }

}



}
