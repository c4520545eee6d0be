package com.zalmezo.lib1.mouse;

/**
 * This is the interface that you need to implement to register your components
 * for "listening" to the mouse wheel.  When the user scrolls, you'll get a
 * callback either to IMouseListener_onMouseWheelUp() or 
 * IMouseListener_onMouseWheelDown().  If you need the features of Swing's
 * JScrollPane and JScrollBar, then you need to register your component instead
 * by implementing the IMouseListenerSimple interface.
 *
 */
public interface IMouseListener  
{
/**
 * The user has scrolled down.
 */
public void IMouseListener_onMouseWheelDown();

/**
 * The user has scrolled up.
 */
public void IMouseListener_onMouseWheelUp();

}
