package com.zalmezo.widgets;

import javax.swing.JFrame;

/**
 * This interface allows a text field widget to link with a popup widget.
 *
 * The owner implements onFormatChange(), which is called when the user
 * modifies the popup.
 */
public interface ITextFieldPopupOwner
{
   /**
    * This is called when the text format has changed in the Popup menu.
    * This event should be used to check the new text and/or change the new text.
    *
    * @param thePopup The popup class that contians the enumerated format settings.
    */
   public void onFormatChange(CTextFieldPopup_Base thePopup);

   /**
    * Called when change the text
    *
    * @param thePopup The popup class that contians the enumerated format settings.
    */
   public void onTextFieldChange(CTextFieldPopup_Base thePopup);

   /**
    * Return pointer the frame class
    *
    * @return
    *    Return the frame class the popup can attach to
    */
   public JFrame getFrame();
}
