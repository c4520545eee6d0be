package com.zalmezo.lib1.mouse;

/**
 * Callbacks to this object are placed in a special thread that waits for messages
 * to be sent from C++.  It essentially wakes up and calls into here whenever the
 * mouse wheel is scrolled.
 *
 */
public interface IMouseMonitoree
{
/**
 * The callback for a negative wheel move.
 * The wheel is scrolling dn.
 */
public void IMouseMonitoree_mouseWheelNeg();

/**
 * The callback for a positive wheel move.
 * The wheel is scrolling up.
 */
public void IMouseMonitoree_mouseWheelPos();
}
