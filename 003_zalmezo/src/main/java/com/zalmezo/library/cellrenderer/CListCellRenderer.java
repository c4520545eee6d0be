package com.zalmezo.library.cellrenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.border.Border;

/**
 * One label is reused for every cell, so each call must set every property. A property skipped for
 * one cell keeps the value from the cell drawn before.
 */
public class CListCellRenderer extends DefaultListCellRenderer
{
	Border itsBorder;

	Color itsColorBack = Color.white;
	Color itsColorBackSel;
	DefaultListModel itsModel;

	Color itsColorFore = Color.black;
	Color itsColorForeSel;

	Vector itsIconVector;

	int itsAlignment;

	/**
	 * Null until setDisabled is called. disableItem, enableItem and isDisabled index it directly,
	 * so they need the array set and large enough for the index.
	 */
	boolean[] itsDisabled;

//-----------------------------
// Constructor
//-----------------------------

	public CListCellRenderer()
	{
		itsColorBackSel = new Color(150, 150, 200);
		itsColorForeSel = Color.white;

		itsAlignment = LEFT;

		itsBorder = null;

		// Opaque so the background colors set per cell are actually painted.
		setOpaque(true);
	}

	public void disableItem(int theIndex)
	{
		itsDisabled[theIndex] = true;
	}	

	public void enableItem(int theIndex)
	{
		itsDisabled[theIndex] = false;
	}


	//----------------------------------
	// Component getListCellRendererComponent
	//----------------------------------
	// JList calls this for each cell in the list.

	public Component getListCellRendererComponent ( JList theList
	                                             ,  Object theValue
												 ,  int theIndex
												 ,  boolean isSelected
												 ,  boolean cellHasFocus
												 )
	{
		// theValue must not be null, since toString is called on it.
		String aString = theValue.toString();

		setText(aString);

		setToolTipText(aString);

		// Indexed by list position, so the vector needs an Icon for every row. When it is null,
		// the icon is left as it was.
		if (itsIconVector != null) this.setIcon((Icon)itsIconVector.elementAt(theIndex));


		// Set the color based on whether it is selected or not.
		if (isSelected)
		{
			setBackground(itsColorBackSel);
			setForeground(itsColorForeSel);
		}
		else
		{
			setBackground(itsColorBack);
			setForeground(itsColorFore);
		}

		// When no array is set, the enabled state is not touched and stays as the previous cell
		// left it.
		if (itsDisabled != null)
		{
			if (itsDisabled[theIndex])
			{
				setEnabled(false);	// disable it
			}
			else
			{
				setEnabled(true);	// enable it
			}
		}

		setBorder(itsBorder);

		setHorizontalAlignment(itsAlignment);

		return this;

	}  // end of getListCellRendererComponent()




//----------------------------------
// boolean isDisabled
//----------------------------------
//

	public boolean isDisabled(int theIndex)
	{
		if (itsDisabled[theIndex]) return true;
		
		else return false;			

	} // end of isDisabled()



//----------------------------------
// void setAlignment
//----------------------------------
//

	public void setAlignment(int theAlignment)
	{
		itsAlignment = theAlignment;
	
	} // end of setAlignment()


//----------------------------------
// void setBackgndColor
//----------------------------------

	public void setBackgndColor(Color theColor)
	{
		itsColorBack = theColor;	

	} // end of setBackgndColor()


//----------------------------------
// void setBackgndColorSel
//----------------------------------
//

	public void setBackgndColorSel(Color theColor)
	{
		itsColorBackSel = theColor;	

	} // end of setBackgndColorSel()


//----------------------------------
// void setDisabled
//----------------------------------
//

	public void setDisabled(boolean[] theArray)
	{
		// The array is kept by reference, not copied, so later changes by the caller show on the
		// next repaint.
		itsDisabled = theArray;

	} // end of setDisabled()


//----------------------------------
// void setFontType
//----------------------------------
//

	public void setFontType(Font theFont)
	{
		setFont(theFont);

	} // end of setFontType()


//----------------------------------
// void setForegndColor
//----------------------------------
//

	public void setForegndColor(Color theColor)
	{
		itsColorFore = theColor;	

	} // end of setForegndColor()


//----------------------------------
// void setForegndColorSel
//----------------------------------
//

	public void setForegndColorSel(Color theColor)
	{
		itsColorForeSel = theColor;	

	} // end of setForegndColorSel()


//----------------------------------
// void setIcons
//----------------------------------
//

	public void setIcons(Vector theIconVector)
	{
		itsIconVector = theIconVector;

	} // end of setIcons()

//----------------------------------
// void setItemBorder
//----------------------------------
//

	public void setItemBorder(Border theBorder)
	{
		itsBorder = theBorder;	

	} // end of setItemBorder()

}  // end of CListCellRenderer
