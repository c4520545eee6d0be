package com.zalmezo.library.cellrenderer;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * This class is used to setup the cell renderer for the JTree class.
 */
public class CTreeCellRenderer extends DefaultTreeCellRenderer
{

    private Color itsColorBack;
    private Color itsColorBackSel;
    private Color itsColorFore;
    private Color itsColorForeSel;

    static String sIconPath;

    /**
     * Runs once when the class loads, so the icon directory is fixed from
     * MySystem.sZalmezoIconPath at that moment. Later changes to that path are not seen.
     */
    static
    {
        String aIconPath = MySystem.sZalmezoIconPath;
        sIconPath = MySystem.concatenateFileSpecs( aIconPath, "widgets" );
    }

    /******************************************************************************/
    /**
     * Standard constructor
     */
    public CTreeCellRenderer()
    {
        super();

        itsColorBack = Color.white;
        itsColorFore = Color.black;
        itsColorBackSel = new Color( 150, 150, 200 );
        itsColorForeSel = Color.white;
    }

    /******************************************************************************/
    /**
     * This method returns the component needed for each cell.
     *
     * @param theTree is the tree that the cell is in
     * @param theValue is the value
     * @param theRow is the row to display in
     * @param isSelected is a flag to indicate if the cell is selected
     * @param isExpanded is an expanded node flag
     * @param isLeaf is a flag for leaf nodes
     * @param hasFocus is the focus flag
     */
    public Component getTreeCellRendererComponent(JTree theTree,
      Object theValue, boolean isSelected, boolean isExpanded,
      boolean isLeaf, int theRow, boolean hasFocus)
    {
        // The superclass method is never called, so text, icon and colors are all set here on each
        // call. A null value throws NullPointerException.
        String aValue = theValue.toString();
        setText( aValue );
        setToolTipText( aValue );
        // Opaque so the component itself paints the background colors set below.
        setOpaque( true );

        //get the simple closed, open, and leaf icons and place them
        aValue = aValue.toLowerCase();
        // Matching uses the lower-cased text, so "None" and "NONE" also get the delete icon. A new
        // ImageIcon is built from the file on every render of such a node.
        if ( aValue.compareTo("none")==0 )
        {
          String aFName = MySystem.concatenateFileSpecs( sIconPath, "delete.gif" );
          setIcon( new ImageIcon(aFName) );
        }
        else
        {
          if ( isLeaf )
            setIcon( getLeafIcon() );
          else
          {
            if ( isExpanded )
              setIcon( getOpenIcon() );
            else
              setIcon( getClosedIcon() );
          }
        }

        if ( isSelected )
        {                          // selected cells
            setBackground( itsColorBackSel );
            setForeground( itsColorForeSel );
        }
        else
        {                                        // unselected cells
            setBackground( itsColorBack );
            setForeground( itsColorFore );
        }

        // The same component is returned for every node, so every property that varies by node
        // must be set on each call.
        return this;
    }

    /******************************************************************************/
    /**
     * This method sets the background color of the items
     *
     * @param theColor is the background color to use
     */
    public void setBackgndColor(Color theColor)
    {
        itsColorBack = theColor;
    }

    /******************************************************************************/
    /**
     * This method sets the background color of the selected items
     *
     * @param theColor is the color of the items when selected
     */
    public void setBackgndColorSel(Color theColor)
    {
        itsColorBackSel = theColor;
    }

    /******************************************************************************/
    /**
     * This method sets the font type of the labels in the tree
     *
     * @param theFont is the font type for the labels
     */
    public void setFontType(Font theFont)
    {
        setFont(theFont);
    }

    /******************************************************************************/
    /**
     * This method sets the foreground color of the normal rows
     *
     * @param theColor is the color of the unselected items
     */
    public void setForegndColor(Color theColor)
    {
        itsColorFore = theColor;
    }

    /******************************************************************************/
    /**
     * This method sets the foreground color of the selected rows
     *
     * @param theColor is the color of the items when selected
     */
    public void setForegndColorSel(Color theColor)
    {
        itsColorForeSel = theColor;
    }
}
