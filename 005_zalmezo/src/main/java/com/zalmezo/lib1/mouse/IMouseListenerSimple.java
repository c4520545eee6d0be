/*
 * Reports how many lines one mouse-wheel step should scroll.
 */
package com.zalmezo.lib1.mouse;

public interface IMouseListenerSimple
{
public int IMouseListenerSimple_getNumberLinesPerScroll();
}
