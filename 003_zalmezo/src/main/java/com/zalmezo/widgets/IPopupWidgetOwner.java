package com.zalmezo.widgets;

/**
 * Interface class for CPopupWidget subscribers.
 * This interfaces lets the owner know what button or keypad
 * key was selected from the popup menu.
 */
public interface IPopupWidgetOwner
{
   /**
    * This is called when a popup option is selected.
    * The string will be either the button or key stroke that was
    * selected.
    *
    * @param theText Button or keypad key that was selected
    */
   public void onSelected(String theText);
}
