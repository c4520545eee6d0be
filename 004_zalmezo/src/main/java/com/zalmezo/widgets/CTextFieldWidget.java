package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextField;

/*******************************************

 This class is an extension of the javax.swing.JTextField
 class so as to handle context sensitive help, use in
 combination with the CWidgetRegistry class.
 Focuses on widget colors and fonts.

 ********************************************/

public class CTextFieldWidget extends JTextField implements IWidget {

    // private class definition
    private int itsHelpID;

    /**
     * Constructor
     *
     * @param theText   text to be displayed
     */
    public CTextFieldWidget(String theText) {
        // -1 marks no help assigned until setHelpID is called.
        itsHelpID = -1;   // default to no help
        setText(theText);
    }

    /**
     * Constructor
     */
    public CTextFieldWidget() {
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

        // Editable fields get the data background and read-only ones the ordinary one. The
        // editable state is read now, so a later setEditable needs another onColorChange.
        Color aBackgrd = CWidgetProperties.getBackColor();
        Color aBackgrdData = CWidgetProperties.getDataBackColor();
        Color aForegrd = CWidgetProperties.getDataForeColor();

        // base the color on whether it is a data field or not
        if (isEditable())
            setBackground(aBackgrdData);
        else
            setBackground(aBackgrd);

        // The foreground is always the data color, whether or not the field is editable.
        setForeground(aForegrd);

    }

    /**
     * Updates the font if the registry has changed.
     */
    public void onFontChange() {

        String aType = CWidgetProperties.getFontType();
        int aStyle = CWidgetProperties.getFontStyle();
        int aSize = CWidgetProperties.getFontSize();

        // Unset shared settings reach Font as a null type and zero size and style.
        setFont(new Font(aType, aStyle, aSize));

    }


    /**
     * Sets a help ID for this widget.
     *
     * @param theID help ID from help.map
     */
    public void setHelpID(int theID) {
        itsHelpID = theID;
    }


}  // end CTextFieldWidget
