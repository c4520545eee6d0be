package com.zalmezo.gpostdebugger;

import com.zalmezo.widgets.CPanelWidget;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.DefaultDesktopManager;
import javax.swing.JInternalFrame;

/**<code>CDesktopMgr</code>
 * <p>
 * Desktop manager that places iconified internal frames in rows starting to
 * the right of the debugger console.
 * </p>
 */
public class CDesktopMgr extends DefaultDesktopManager
{
	// A reference to the debugger console (used to detect its position)
	private CPanelWidget		itsPanel;
	/**
	 * Constructor
	 * 
	 * <p>
	 * Preserves the desktop's panel reference
	 * </p>
	 * 
	 * @param	thePanel		the debugger console panel
	 */
	public CDesktopMgr(CPanelWidget thePanel)
	{
		// Without a console panel, as with the no-argument constructor, icons start at the left
		// edge (x = 0).
		itsPanel = thePanel;
	}
	/**
	 * Empty Constructor
	 */
	public CDesktopMgr()
	{		
	}
	/**
	 * Returns the rectangle the specified internal frame will be assigned when
	 * iconified.
	 * 
	 * <p>
	 * Looks at the components on the desktop. Each one that is an internal frame
	 * that had been an icon (and isn't theIFrame) is looked at to see if it moves
	 * the next x value over or lies above the running y value.
	 * </p>
	 * 
	 * @param	theIFrame 	the internal frame being iconified
	 * @return				Rectangle
	 */
	protected Rectangle getBoundsForIconOf(JInternalFrame theIFrame) 
	{
    	// Desktop's Rectangle
		Rectangle aRect = theIFrame.getParent().getBounds();
		// Icon's Dimensions
    	int		aWidth = 200, aHeight = 25;
    	// Icon's Coordinates
    	int		aX = 0, aY = aRect.height - aHeight;

    	
    	// 		   COMPUTE X-Y COORDINATES FOR ICON	    		
    	//		  ------------------------------------
		// Position to the right of the console
		if(itsPanel != null)
			aX = itsPanel.getX();

		// Check on iFrame's parent	(nothing new)
    	if ((theIFrame.getParent() == null) && (theIFrame.getDesktopIcon().getParent() == null))
    		return new Rectangle(aX,aY,aWidth,aHeight);

    	// Get number of components
    	Container aCont = theIFrame.getParent();
    	// Once a frame is iconified it may be off the desktop while its icon is on it, so the
    	// icon's parent then serves as the container to scan.
    	if (aCont == null) 
    		aCont = theIFrame.getDesktopIcon().getParent();
    	int pos = aCont.getComponentCount();
    	aCont.getComponents();
    	// 		Default position
    	int aNextX = 0;
    	// Starting at the desktop height means "no icon found yet", because any icon's y is
    	// smaller.
    	int aNextY = aRect.height;
    
		// Position to the right of the console
		if(itsPanel != null)
			aNextX = itsPanel.getX() + itsPanel.getWidth();

		// Find the highest, right-most icon already on the desktop
    	for (int i = pos - 1; i >= 0; i--) 
    	{ 
    	// Get next component
    		JInternalFrame next = null;
			// The desktop holds both frames and desktop icons; an icon is resolved to its frame so
			// wasIcon can be checked on either.
			if (aCont.getComponent(i) instanceof JInternalFrame)
				next = (JInternalFrame)aCont.getComponent(i);
			else if (aCont.getComponent(i) instanceof JInternalFrame.JDesktopIcon)
				next = ((JInternalFrame.JDesktopIcon)aCont.getComponent(i)).getInternalFrame();
			
			// Either component is null or not an iFrame or is this icon (ignore)
			if ((next == null) || (next == theIFrame) || !wasIcon(next))
				continue;
			
			// Otherwise get next iFrame icon's coordinates and dimensions
			Rectangle aIconRect = next.getDesktopIcon().getBounds();
			// -- If it's above the current row, save its coordinates
			if (aIconRect.y < aNextY)
			{
				// A higher row wins: its y becomes the row, and x restarts just past this icon's
				// right edge.
				aNextY = aIconRect.y;
				aNextX = aIconRect.x + aIconRect.width;
			}
			// -- If on the current row (however far to the right), save its coordinates
			else if (aIconRect.y == aNextY)
			{
				// On the same row, keep the right-most right edge so the new icon goes after all
				// of them.
				if ((aIconRect.x + aIconRect.width) > aNextX)
					aNextX = aIconRect.x + aIconRect.width;
			}
		}
		
		// Use the row of the highest icon found
	   	if (aNextY != aRect.height)	aY = aNextY;
			// Wrap to the left
		if ((aNextX + aWidth) > aRect.width)
		{
			// Assume each row is 25 pixels high
			aY -= aHeight;
			// Wraps one 25-pixel row up at x = 0. Example: desktop width 600 and aNextX 450 give
			// 450 + 200 = 650 > 600.
			aX = 0;
		}
		else			// Default position
			aX = aNextX;
		
		return new Rectangle(aX, aY, aWidth, aHeight);
    }
}
