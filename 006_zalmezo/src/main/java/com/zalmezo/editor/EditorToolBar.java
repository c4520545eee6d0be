/*
 * A Swing toolbar that keeps a name, one of four dock sides and its own visibility flag. setLoc
 * stores the side and makes the bar horizontal for north or south and vertical for east or west.
 */
package com.zalmezo.editor;

import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JToolBar;
import javax.swing.SwingConstants;

@SuppressWarnings ("serial")
public class EditorToolBar extends JToolBar
{
	protected String			itsName = null;
	protected int				itsLocation = 0;
	protected boolean			itsVisible = false;
	protected int				itsH = 0;

	static final public int		kNorth = 0;
	static final public int		kSouth = 1;
	static final public int		kEast = 2;
	static final public int		kWest = 3;

	public EditorToolBar (String theName, int theLocation)
	{
		itsName = new String (theName);
		itsLocation = theLocation;

		Font				aFont = getFont ();
		FontMetrics			aMetrics = getFontMetrics (aFont);

		// itsH is three times the font ascent and is not read in this class.
		itsH = 3 * aMetrics.getAscent ();
	}

	public int getLoc ()
	{
		return itsLocation;
	}
	
	public String getName ()
	{
		return itsName;
	}
	
	// Overrides Component.isVisible and reports the flag that setVisible() and setHidden() set,
	// which starts false.
	public boolean isVisible ()
	{
		return itsVisible;
	}
	
	public void setHidden ()
	{
		itsVisible = false;
	}

	// Only this method changes the orientation; the constructor stores the location without
	// calling it.
	public void setLoc (int theLocation)
	{
		itsLocation = theLocation;

		boolean			aHorizontal = itsLocation == kNorth || itsLocation == kSouth;

		if (aHorizontal)
		{
			setOrientation (SwingConstants.HORIZONTAL);
		}
		else
		{
			setOrientation (SwingConstants.VERTICAL);
		}
	}
	
	public void setName (String theName)
	{
		itsName = theName;
	}
	
	public void setVisible ()
	{
		itsVisible = true;
	}
}
