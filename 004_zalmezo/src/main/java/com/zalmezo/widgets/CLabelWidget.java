package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

/*******************************************

 This class is an extension of the javax.swing.JLabel
 class so as to handle context sensitive help, use in
 combination with the CWidgetRegistry class.
 Focuses on widget colors and fonts.

 ********************************************/

public class CLabelWidget extends JLabel implements IWidget {

    // private class definition
    private int itsHelpID;

    /**
     * Constructor
     *
     * @param theIcon   icon to include on the label
     */
    public CLabelWidget(Icon theIcon) {

        // -1 marks no help assigned, and it stays so until setHelpID is called.
        itsHelpID = -1;   // default to no help
        setIcon(theIcon);
    }


    /**
     * Constructor
     *
     * @param theText   text to be displayed
     * @param theIcon   icon to include on the label
     */
    public CLabelWidget(String theText, Icon theIcon) {

        itsHelpID = -1;   // default to no help
        setText(theText);
        setIcon(theIcon);
    }

    /**
     * Constructor
     *
     * @param theText   text to be displayed
     */
    public CLabelWidget(String theText) {

        itsHelpID = -1;   // default to no help
        setText(theText);
    }

    /**
     * Default Constructor.
     */
    public CLabelWidget() {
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

        // Labels always take the ordinary colors, never the data colors, read fresh from the
        // shared settings.
        setForeground(CWidgetProperties.getForeColor());
        setBackground(CWidgetProperties.getBackColor());
    }

    /**
     * Updates the font if the registry has changed.
     */
    public void onFontChange() {

        // Each call builds a fresh Font from whatever the shared settings hold at that moment.
        // Unset values arrive as null and zero.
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


}  // end CLabelWidget
