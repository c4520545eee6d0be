package com.zalmezo.library.cellrenderer;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * One label is reused for every node, so the icon and both colors are set on every call.
 */
public class CTreeCellRenderer extends DefaultTreeCellRenderer
{
	Color itsColorBack = Color.white;
	Color itsColorBackSel;
	DefaultListModel itsModel;

	Color itsColorFore = Color.black;
	Color itsColorForeSel;


//-----------------------------
// MySystem Variables
//-----------------------------

	static String sIconPath;
	/**
	 * Resolved once at class load. The delete icon for "none" nodes is read from this folder.
	 */
	static
	{
		String aIconPath = MySystem.sZalmezoIconPath;
		sIconPath = MySystem.concatenateFileSpecs( aIconPath, "widgets" );
	}


//-----------------------------
// Constructor
//-----------------------------

	public CTreeCellRenderer()
	{
		itsColorBackSel = new Color(150, 150, 200);
		itsColorForeSel = Color.white;
	}

	//----------------------------------
	// Component getTreeCellRendererComponent
	//----------------------------------
	// JTree calls this for each cell in the tree.

	public Component getTreeCellRendererComponent (

		JTree theTree,
		Object theValue,
		boolean isSelected,
		boolean isExpanded,
		boolean isLeaf,
		int theRow,
		boolean hasFocus

	)
	{
		// theValue must not be null, since toString is called on it.
		String aValue = theValue.toString();
		setText(aValue);

		setToolTipText(aValue);

		// Opaque so the background chosen below fills the cell.
		setOpaque(true);

		// Lowercased only for the test below, so "None" and "NONE" also match. The displayed text
		// keeps its original case because it was set above.
		aValue = aValue.toLowerCase();

		// A "none" node gets the delete icon.
		if ( aValue.compareTo("none") == 0 )
		{
			// A new ImageIcon is built each time a "none" node is drawn.
			setIcon
			(
				new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "delete.gif"))
			);
		}
		else
		{
			// Leaf is tested first, so a leaf always gets the leaf icon whether or not it is
			// expanded.
			if ( isLeaf )
			{
				setIcon(getLeafIcon());
			}
			else
			if ( isExpanded )
			{
				setIcon(getOpenIcon());
			}
			else
			{
				setIcon(getClosedIcon());
			}
		}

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

		return this;

	}  // end of getTreeCellRendererComponent()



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


}  // end of CTreeCellRenderer
