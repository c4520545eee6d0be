/*
 * Paints every row of a Swing list with one shared JButton, taking each row's text from a
 * DefaultListModel by index and drawing rows flagged in a boolean array as disabled. The setters
 * only store colors, alignment, border and flags, and getListCellRendererComponent reapplies all
 * of them to the button on every call before returning it.
 */
package com.zalmezo.library.cellrenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class CListCellRendererDnD extends JButton implements ListCellRenderer
{
    private Vector itsIconVector;
    private DefaultListModel itsModel;
    /**
     * Thirteen flags by default, all false; setDisabled can swap in an array of any length.
     */
    private boolean [] itsDisabled =
             {false, false, false,
              false, false, false,
              false, false, false,
              false, false, false,
              false};
    private Color itsColorBack = Color.white;
    private Color itsColorFore = Color.black;
    private Color itsColorBackSel = new Color(150, 150, 200);
    private Color itsColorForeSel = Color.white;
    private int   itsAlignment = JLabel.CENTER;
    private Border itsBorder = new EtchedBorder();

    /**
     * The model is kept and read by index for the row text, so it must hold the same rows as the
     * list being rendered.
     */
    public CListCellRendererDnD(DefaultListModel theModel, Font theFont)
    {
        itsModel = theModel;
        setOpaque(true);
        setEnabled(true);
        setFont(theFont);

    }

    /**
     * The index must be below the length of the current flag array, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public void disableItem(int theIndex)
    {
        itsDisabled[theIndex] = true;
    }

    public void enableItem(int theIndex)
    {
        itsDisabled[theIndex] = false;
    }

    public Component getListCellRendererComponent(JList theList,
                                           Object theValue,
                                           int theIndex,
                                           boolean isSelected,
                                           boolean cellHasFocus)
    {
        // The text comes from the model at theIndex, not from theValue; a null element shows as
        // "null" through string concatenation.
        setText("" + itsModel.elementAt(theIndex));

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

        // The length check makes rows past the array render enabled, e.g. index 13 with the
        // default 13-entry array.
        if (theIndex < itsDisabled.length && itsDisabled[theIndex])
        {
            setEnabled( false );
        }
        else
        {
            setEnabled( true );
        }

        setBorder(itsBorder);
        setHorizontalAlignment(itsAlignment);

        // The same button instance is returned for every row, so each call must reset every
        // property it depends on.
        return this;

    }


    public boolean isDisabled(int theIndex)
    {
        if (itsDisabled [theIndex])
        {
            return true;
        }
        return false;
    }

    public void setAlignment(int theAlignment)
    {
        itsAlignment = theAlignment;
    }

    public void setBackgndColor(Color theColor)
    {
        itsColorBack = theColor;
    }

    public void setBackgndColorSel(Color theColor)
    {
        itsColorBackSel = theColor;
    }


    /**
     * The array is kept by reference, so later writes to it by the caller show on the next render.
     */
    public void setDisabled(boolean [] theArray)
    {
        itsDisabled = theArray;
    }

    public void setForegndColor(Color theColor)
    {
        itsColorFore = theColor;
    }

    public void setForegndColorSel(Color theColor)
    {
        itsColorForeSel = theColor;
    }

    public void setIcons(Vector theIconVector)
    {
        itsIconVector = theIconVector;
    }

    public void setItemBorder(Border theBorder)
    {
        itsBorder = theBorder;
    }
}
