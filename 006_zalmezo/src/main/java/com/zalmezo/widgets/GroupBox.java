/*
 * Panel drawn with a titled etched border and no layout manager, which follows the shared widget
 * colour and font settings through IWidget. The title is kept in itsTitle and pushed into the
 * border by updateTitle, so setTitle is the way to change what is drawn.
 */
package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Creates an etched border with a title.
 */
public class GroupBox extends JPanel
                      implements IWidget
{
   /**
    * One etched border made in the static block frames the titled border of every GroupBox.
    */
   static protected EtchedBorder sEtchedBorder = null;

   protected TitledBorder itsBorder = null;
   private   int itsHelpID = -1;
   protected String itsTitle = null;

   static
   {
      sEtchedBorder = new EtchedBorder();
   }

   public GroupBox()
   {
      itsTitle = new String("");
      itsBorder = new TitledBorder(itsTitle);
      itsBorder.setBorder(sEtchedBorder);
      updateTitle();
      setBorder(itsBorder);
      // With a null layout, children need explicit bounds.
      setLayout(null);
   }

   public int getHelpID()
   {
      return itsHelpID;
   }

   public String getTitle()
   {
      return itsTitle;
   }

   public void onColorChange()
   {
      this.setForeground(CWidgetProperties.getForeColor());
      this.setBackground(CWidgetProperties.getBackColor());
   }

   public void onFontChange()
   {
      super.setFont(new Font(CWidgetProperties.getFontType(),
                             CWidgetProperties.getFontStyle(),
                             CWidgetProperties.getFontSize()));
   }

   public void setHelpID(int theID)
   {
      itsHelpID = theID;
   }

   public void setTitle(String theTitle)
   {
      itsTitle = theTitle;
      updateTitle();
   }

   public void updateTitle()
   {
      itsBorder.setTitle(itsTitle);
   }

}
