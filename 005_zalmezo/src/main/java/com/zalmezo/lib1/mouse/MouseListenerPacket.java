package com.zalmezo.lib1.mouse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/*
 * This class is used for any object that is "listening" to the mouse wheel.
 * The object can either be one that implements the regular interface
 * (IMouseListener) or the simple one (IMouseListenerSimple).
 * 
 * @see IMouseListener
 * @see IMouseListenerSimple
 */
public class MouseListenerPacket
{
/**
 * Holds kRegular, kSimple or kNone; anything other than kRegular takes the scrollbar path when
 * scrolling.
 */
protected int itsInterface;
protected int itsLineHeight;
protected int itsLinesPerScroll;
protected JComponent itsListener;
protected IMouseListener itsRegularInterface;
protected JScrollBar itsScrollBar;
protected IMouseListenerSimple itsSimpleInterface;

static final int kNone = 2;
static final int kRegular = 0;

static final int kSimple = 1;

public MouseListenerPacket ( JComponent theListener )
{
	super();
	this.itsSimpleInterface = null;
    this.itsRegularInterface = null;
    this.itsListener = null;
    this.itsScrollBar = null;
    this.itsLineHeight = 0;
    // Default of 3 lines per notch; only a simple listener replaces it with its own count.
    this.itsLinesPerScroll = 3;
    
    this.itsListener = theListener;
    
    // A component that implements both interfaces is treated as regular, and its simple interface
    // is never consulted.
    boolean aRegular = theListener instanceof IMouseListener;
    boolean aSimple = theListener instanceof IMouseListenerSimple;
    
    if ( aRegular )
    {
        this.itsInterface = kRegular;
        this.itsRegularInterface = ( IMouseListener ) theListener;    
    }
    
    else if ( aSimple )
    {
        this.itsInterface = kSimple;
        this.itsSimpleInterface = ( IMouseListenerSimple ) theListener;
        this.itsLinesPerScroll = itsSimpleInterface.IMouseListenerSimple_getNumberLinesPerScroll();    
    }
    
    
    else
    {
    	this.itsInterface = kNone; 
    }
    
    
}



public JComponent getListener ()
{
	return this.itsListener;
}



/**
 * Looks inside the listener first, then up its ancestors for a JScrollPane. The line height is
 * taken from the listener's font only when a scrollbar is found, and is not refreshed if the font
 * changes later.
 */
protected JScrollBar getVerticalScrollBar ()
{
	JScrollBar aScrollBar = getVerticalScrollBarPart2 ( this.itsListener );
	if ( aScrollBar == null )
	{
		aScrollBar = getVerticalScrollBarPart3 ( this.itsListener );
	}
	if ( aScrollBar != null )
	{
		Font aFont = this.itsListener.getFont();
		FontMetrics aMetrics = this.itsListener.getFontMetrics ( aFont );
		this.itsLineHeight = aMetrics.getHeight ();
	}
	return aScrollBar;
}



/**
 * Depth-first search that stops at the first hit. A scrollbar wider than it is tall counts as
 * horizontal and yields null, and the search never descends into a scrollbar's own children.
 */
protected JScrollBar getVerticalScrollBarPart2 ( Container theContainer )
{
	JScrollBar aScrollBar = null;

	boolean aFound = theContainer instanceof JScrollBar;
	if ( aFound )
	{
		aScrollBar = ( JScrollBar ) theContainer;
		
		//For mouse wheel operation, we need a *vertical* scrollbar.
		Rectangle aBounds = aScrollBar.getBounds ();
		int aW = aBounds.width;
		int aH = aBounds.height;
		if ( aW > aH )
		{
			aScrollBar = null;
		}
	}
	else
	{
		int aNumComponents = theContainer.getComponentCount ();
		for ( int i = 0; i < aNumComponents && aScrollBar == null; i += 1 )
		{
			Component aComponent = theContainer.getComponent ( i );
			if ( aComponent instanceof Container )
			{
				aScrollBar = getVerticalScrollBarPart2 ( ( Container ) aComponent );		
			}
		}
	}

	return aScrollBar;
}



/**
 * If the listening component was not itself the scrollbar, search its ancestors for a JScrollPane.
 */
protected JScrollBar getVerticalScrollBarPart3 ( Container theContainer )
{
	boolean aDone = false;
	JScrollBar aScrollBar = null;

	Container aParent = theContainer.getParent ();
	// Stops at the nearest enclosing JScrollPane; if no vertical scrollbar is found inside it,
	// further ancestors are not tried.
	while ( aParent != null && ! aDone )
	{
		aDone = aParent instanceof JScrollPane;
		if ( aDone )
		{
			aScrollBar = getVerticalScrollBarPart2 ( aParent );
		}
		else
		{
			aParent = aParent.getParent ();
		}
	}
	
	return aScrollBar;
}



/**
 * The user is doing a mouse wheel scroll down so emulate that across all of the possible
 * kinds of objects that one can be scrolling.
 */
public void scrollDown ()
{
	// kSimple and kNone listeners both move a found vertical scrollbar directly.
	if ( this.itsInterface == kRegular )
	{
    		this.itsRegularInterface.IMouseListener_onMouseWheelDown();
	}
	else
	{
		// Once found, the scrollbar is cached; while none is found, the search is repeated on
		// every notch.
		if ( this.itsScrollBar == null )
		{
			this.itsScrollBar = getVerticalScrollBar();
		}
		
		if ( this.itsScrollBar != null )
		{
			int aValue = this.itsScrollBar.getValue();
		    // With 3 lines and a 16-pixel line height, each notch adds 48 to the value; the
		    // scrollbar's model keeps the result within its range.
		    this.itsScrollBar.setValue ( aValue + ( this.itsLinesPerScroll * this.itsLineHeight ) );
		}
	}
}




public void scrollUp ()
{
	if ( this.itsInterface == kRegular )
	{
    		this.itsRegularInterface.IMouseListener_onMouseWheelUp();
	}
	else
	{
		if ( this.itsScrollBar == null )
		{
			this.itsScrollBar = getVerticalScrollBar();
		}
		
		if ( this.itsScrollBar != null )
		{
			int aValue = this.itsScrollBar.getValue();
		    this.itsScrollBar.setValue ( aValue - ( this.itsLinesPerScroll * this.itsLineHeight ) );
		}
	}
}



}
