package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 *
 * Base button widget.
 * 1. Change button colors and fonts to a specific look (provides consistency)
 * 2. Optional Help ID for help system
 */
public class CToggleButtonWidget
   extends JToggleButton implements IWidget
{
   // Popup ID for help system
   private int itsHelpID = -1;

   /**
    * Create toggle button
    *
    * @param theText Text In Button
    * @param theIcon Attached Button Icon
    */
   public CToggleButtonWidget(String theText, Icon theIcon)
   {
      super();
      setText(theText);
      setIcon(theIcon);
   }

   /**
    * Create toggle button
    *
    * @param theText Text In Button
    */
   public CToggleButtonWidget(String theText)
   {
      super();
      setText(theText);
   }

   /**
    * Create toggle button
    *
    * @param theIcon Attached Button Icon
    */
   public CToggleButtonWidget(Icon theIcon)
   {
      super();
      setIcon(theIcon);
   }

   /**
    * Create toggle button
    */
   public CToggleButtonWidget()
   {
      super();
   }


   /**
    * Return ID of help popup for this widget.
    *
    *@return
    *   Help ID to go with this widget help dialog
    *   -1 if there is no help dialog.
    */
   public int getHelpID()
   {
      // -1 means no help dialog; the value stays -1 until setHelpID is called.
      return itsHelpID;
   }

   /**
    * Called when force color change on widget.
    */
   public void onColorChange()
   {
      // Colors come from the shared CWidgetProperties, so calling this on every widget keeps them
      // consistent. Nothing changes until it is called.
      setForeground(CWidgetProperties.getForeColor());
      setBackground(CWidgetProperties.getBackColor());
   }

    /**
    * Called when force font change on widget.
    */
   public void onFontChange()
   {
      // A new Font is built on each call from the current shared properties, so later property
      // changes show only after this is called again.
      setFont(
         new Font(CWidgetProperties.getFontType(),
                  CWidgetProperties.getFontStyle(),
                  CWidgetProperties.getFontSize()));
   }

   /**
    * Set an ID of a help popup for this widget.
    *
    * @param theID ID with help subsystem
    */
   public void setHelpID(int theID)
   {
      // Any int is stored; pass -1 to report no help.
      itsHelpID = theID;
   }
}
