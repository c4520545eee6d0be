package com.zalmezo.library.cellrenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.SwingConstants;

/**
 * This class is used to setup the cell renderer for the JList class.
 */
public class CListCellRenderer extends DefaultListCellRenderer
{

    /** Alignment for each row */
    private int itsAlignment;

    /** Default background color */
    private Color itsColorBack;

    /** Background color when selected */
    private Color itsColorBackSel;

    /** Default foreground color */
    private Color itsColorFore;

    /** Default color when selected */
    private Color itsColorForeSel;

    /** Disabled row flag */
    private boolean[] itsDisabled;

    /** Icon vector for each row */
    private Vector itsIconVector;

    /******************************************************************************/
    /**
     * This creates a CListCellRenderer and initializes the colors and alignment
     */
    public CListCellRenderer()
    {
        super();
        // Without opacity the label would not paint its own background, so the per-row background
        // colors would not show.
        setOpaque( true );
        itsColorBack = Color.white;
        itsColorFore = Color.black;
        itsColorBackSel = new Color( 150, 150, 200 );
        itsColorForeSel = Color.white;
        itsAlignment = SwingConstants.LEFT;
    }

    /******************************************************************************/
    /**
     * Ths method disables an item
     *
     * @param theIndex is the index of the item to disable
     */
    public void disableItem(int theIndex)
    {
        // Needs setDisabled first. With no array this throws NullPointerException, and an index
        // past the array length throws ArrayIndexOutOfBoundsException.
        itsDisabled[theIndex] = true;
    }

    /******************************************************************************/
    /**
     * Ths method enables an item
     *
     * @param theIndex is the index of the item to enable
     */
    public void enableItem(int theIndex)
    {
        itsDisabled[theIndex] = false;
    }

    /******************************************************************************/
    /**
     * This method returns the component needed for each cell.
     *
     * @param theList is the list that the cell is in
     * @param theValue is the value at the location
     * @param theIndex is the index of the cell
     * @param isSelected flag
     * @param cellHasFocus is a flag to indicate if the cell has the focus
     */
    public Component getListCellRendererComponent(JList theList, Object theValue, int theIndex, boolean isSelected, boolean cellHasFocus)
    {
        String aText;
        // A null value throws NullPointerException. The tooltip repeats the text, so a row cut off
        // by the list width can still be read.
        aText = theValue.toString();
        setText( aText );
        setToolTipText( aText );

        // The vector needs one Icon per row index. A shorter vector throws
        // ArrayIndexOutOfBoundsException, and a non-Icon element throws ClassCastException.
        if ( itsIconVector != null )
            setIcon( (Icon) itsIconVector.elementAt(theIndex) );

        if ( isSelected )
        {
            setBackground( itsColorBackSel );
            setForeground( itsColorForeSel );
        }
        else
        {
            setBackground( itsColorBack );
            setForeground( itsColorFore );
        }

        // One component is reused for every row, so both branches must set the enabled state;
        // setting only false would leave later rows greyed out. With no array set, the enabled
        // state is never touched.
        if ( itsDisabled != null )
        {
            if ( itsDisabled[theIndex] )
                setEnabled(false);
            else
                setEnabled(true);
        }

        // Must be a horizontal SwingConstants value such as LEFT, CENTER or RIGHT; JLabel rejects
        // other values with IllegalArgumentException.
        setHorizontalAlignment( itsAlignment );

        return this;
    }

    /******************************************************************************/
    /**
     * This methos returns if an item is disabled
     *
     * @param theIndex is the index of the item in question
     */
    public boolean isDisabled(int theIndex)
    {
        // Same preconditions as disableItem.
        if ( itsDisabled[theIndex] )
            return true;
        else
            return false;
    }

    /******************************************************************************/
    /**
     * This method sets the alignment of the rows
     *
     * @param theAlignment is the alignment of the rows
     */
    public void setAlignment(int theAlignment)
    {
        itsAlignment = theAlignment;
    }

    /******************************************************************************/
    /**
     * This method sets the background color of the items
     *
     * @param theColor is the color of the items
     */
    public void setBackgndColor(Color theColor)
    {
        itsColorBack = theColor;
    }

    /******************************************************************************/
    /**
     * This method sets the background color of the selected items
     *
     * @param theColor is the color of the selected items
     */
    public void setBackgndColorSel(Color theColor)
    {
        itsColorBackSel = theColor;
    }

    /******************************************************************************/
    /**
     * This method sets the array of disabled items to the one defined in the
     * argument.
     *
     * @param theArray is the new array of disabled items
     */
    public void setDisabled(boolean[] theArray)
    {
        // The array is kept, not copied, so the caller's later changes show at the next repaint.
        // Nothing here repaints the list.
        itsDisabled = theArray;
    }

    /******************************************************************************/
    /**
     * This method sets the font type of the labels in the list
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
     * @param theColor is the color used for the font
     */
    public void setForegndColor(Color theColor)
    {
        itsColorFore = theColor;
    }

    /******************************************************************************/
    /**
     * This method sets the default foreground color of the selected rows
     *
     * @param theColor is the color used when selecting a row
     */
    public void setForegndColorSel(Color theColor)
    {
        itsColorForeSel = theColor;
    }

    /******************************************************************************/
    /**
     * This method sets the icons of the list
     *
     * @param theIconVector is a Vector holding one icon per row
     */
    public void setIcons(Vector theIconVector)
    {
        itsIconVector = theIconVector;
    }
}
