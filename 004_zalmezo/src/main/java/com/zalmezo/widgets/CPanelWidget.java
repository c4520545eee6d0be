package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.JPanel;

/*******************************************

 This class is an extension of the javax.swing.JPanel
 class so as to handle context sensitive help, use in
 combination with the CWidgetRegistry class.
 Focuses on widget colors and fonts.

 ********************************************/

public class CPanelWidget extends JPanel implements IWidget {

    // private class definition
    private int itsHelpID;

    /**
     * Constructor
     */
    public CPanelWidget() {
        // -1 marks no help assigned until setHelpID is called.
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
        // Colors come from the shared settings as they stand when this is called.
        setForeground(CWidgetProperties.getForeColor());
        setBackground(CWidgetProperties.getBackColor());
    }

    /**
     * Updates the font if the registry has changed.
     */
    public void onFontChange() {
        // A new Font is made per call from the shared settings.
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


}  // end CPanelWidget
