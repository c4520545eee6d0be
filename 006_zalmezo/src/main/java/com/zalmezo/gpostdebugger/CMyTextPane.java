package com.zalmezo.gpostdebugger;

import java.awt.Dimension;

import javax.swing.JTextPane;

/**  CMyTextPane
 *  <p>
 *  A text pane for the debugger.  Optionally tracks the viewport width
 *  (line wrapping) and never becomes narrower than its parent.
 * </p>
 */
public class CMyTextPane extends JTextPane
{
	private boolean isScrollTrack;
	
	public CMyTextPane(boolean theScrollTrack)
	{
		super();
		isScrollTrack = theScrollTrack;
	}
	
	/**
	 * True wraps lines to the viewport width; false lets long lines scroll horizontally.
	 */
	public boolean getScrollableTracksViewportWidth()
	{
		return isScrollTrack;
	}
	
	/** 
	 * setSize(Dimension)
	 * 
	 * <p>
	 * Keeps the width at least as wide as the parent's width.
	 * </p>
	 */
	public void setSize(Dimension theD) 
	{
		// A parent is required. The caller's Dimension is widened in place rather than copied.
		if (theD.width < getParent().getSize().width) 
			theD.width = getParent().getSize().width;
		super.setSize(theD);
	}
}
