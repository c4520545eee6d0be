package com.zalmezo.widgets;

/********************************************
 
 This class defines an interface for use with 
 the class CWidgetRegistry so as to handle
 context sensitive help, change fonts, etc.,
 in a tremendously easier way.
 
 We use it in combination with the class
 CWidgetRegistry.
 
*********************************************/
public interface IWidget {


    /**
     * Sets an ID value in the widget.  Calls the
     * help functionality.
     */
    public void setHelpID(int theID);


    /**
     * Gets an ID value from the widget.  Calls the
     * help functionality.
     */
    public int getHelpID();


    /**
     * Called when the user changes their color preferences.
     * Will allow the user to selectively change the color scheme
     * of the desktop.
     */
    public void onColorChange();


    /**
     * Called when the user changes their font preferences.
     * Will allow the user to selectively change the fonts
     * of the desktop.
     */
    public void onFontChange();

}
