package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JButton;

/*******************************************

 This class is an extension of the javax.swing.JButton
 class so as to handle context sensitive help, use in
 combination with the CWidgetRegistry class.
 Focuses on widget colors and fonts.

 ********************************************/

public class CButtonWidget extends JButton implements IWidget {

    // private class definition
    private int itsHelpID;

    /**
     * Constructor
     *
     * @param theText   text to be displayed
     * @param theIcon   icon to include in the button
     */
    public CButtonWidget(String theText, Icon theIcon) {
        // -1 marks no help assigned, and getHelpID returns it until setHelpID is called.
        itsHelpID = -1;   // default to no help
        setText(theText);
        setIcon(theIcon);
    }

    /**
     * Constructor
     *
     * @param theText   text to be displayed
     */
    public CButtonWidget(String theText) {
        itsHelpID = -1;   // default to no help
        setText(theText);
    }

    /**
     * Constructor
     *
     * @param theIcon   icon to include in the button
     */
    public CButtonWidget(Icon theIcon) {
        itsHelpID = -1;   // default to no help
        setIcon(theIcon);
    }

    /**
     * Default Constructor.
     */
    public CButtonWidget() {
        itsHelpID = -1;   // default to no help
    }


    /**
     * Returns the help ID.
     *
     * @return help ID from map.h
     */
    public int getHelpID() {
        return (itsHelpID);
    }


    /**
     * Updates the colors if the registry has changed.
     */
    public void onColorChange() {
        // Colors are read from the shared static settings at call time, so setter changes show
        // only after the next call.
        setForeground(CWidgetProperties.getForeColor());
        setBackground(CWidgetProperties.getBackColor());
    }

    /**
     * Updates the font if the registry has changed.
     */
    public void onFontChange() {
        // A new Font is built on every call from the shared type, style and size. Until these are
        // set they are null and zero.
        setFont(new Font(CWidgetProperties.getFontType(),
                CWidgetProperties.getFontStyle(),
                CWidgetProperties.getFontSize()));
    }


    /**
     * Sets a help ID for this widget.
     *
     * @param theID help ID from help.map
     */
    public void setHelpID(int theID) {
        itsHelpID = theID;
    }


}  // end CButtonWidget
