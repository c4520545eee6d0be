/*
 * Places iconified internal frames as 200 by 25 icons along the bottom of their container. Icons
 * fill a row from left to right, and a new row starts above when the next icon would pass the
 * right edge. The optional panel supplies the starting x when no other icons exist; without it
 * that x is 0.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.widgets.CPanelWidget;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.DefaultDesktopManager;
import javax.swing.JInternalFrame;

public class CDesktopMgr
   extends DefaultDesktopManager
   {
   /**
    * Optional; when null, the starting x is 0.
    */
   private CPanelWidget itsPanel;

   public
   CDesktopMgr(CPanelWidget thePanel)
      {
      itsPanel = thePanel;
      }

   public
   CDesktopMgr()
      {
      }

   /**
    * Determine the bounds of the specified JInternalFrame, only
    * useful for iconized frames.
    */
   protected
   Rectangle getBoundsForIconOf( JInternalFrame theIFrame )
      {
      // Bounds come from the frame's parent, or from its icon's parent once the icon has replaced
      // the frame. With neither, the rectangle is empty and the result's y is -25.
      Container aBoundsCont = theIFrame.getParent();
      if ( aBoundsCont == null )
         aBoundsCont = theIFrame.getDesktopIcon().getParent();
      Rectangle aRect = ( aBoundsCont != null ) ? aBoundsCont.getBounds() : new Rectangle();
      int aW2 = 200;
      int aH2 = 25;
      int aX2, aY2;
      if ( itsPanel != null )
         aX2 = itsPanel.getX();
      else
         aX2 = 0;
      aY2 = aRect.height - aH2;
      // With no container there are no other icons to scan, so the default bottom slot is
      // returned.
      if (( theIFrame.getParent() == null )&&( theIFrame.getDesktopIcon().getParent() == null))
         {
         return( new Rectangle( aX2, aY2, aW2, aH2 ));
         }
      else
         {
         Container aCont;
         aCont = theIFrame.getParent();
         if( aCont == null)
            aCont = theIFrame.getDesktopIcon().getParent();
         int pos,aContSize;
         int aX3, aY3;
         aContSize = aCont.getComponentCount();
         JInternalFrame next;
         aCont.getComponents();
         if ( itsPanel != null )
            aX3 = itsPanel.getX();
         else
            aX3 = 0;
         aY3 = aRect.height;
         // Each other frame that DefaultDesktopManager's wasIcon reports as iconified, found
         // directly or through its desktop icon, moves the search to the highest row seen and to
         // the right edge of that row's rightmost icon.
         for (pos = aContSize-1; (pos >= 0)  ; pos-- )
            {
            next = null;
            if(( aCont.getComponent(pos) instanceof JInternalFrame))
               next = (JInternalFrame)aCont.getComponent(pos);
            else if (( aCont.getComponent(pos) instanceof JInternalFrame.JDesktopIcon ))
               next= ((JInternalFrame.JDesktopIcon)aCont.getComponent(pos)).getInternalFrame();

            if ((next != null)&&(next != theIFrame)&&(wasIcon(next)))
               {
               Rectangle aRect2 = next.getDesktopIcon().getBounds();
               // These are placed from left to right, then bottom to top
               if ( aRect2.y < aY3 )
                  {
                  aY3 = aRect2.y;
                  aX3 = aRect2.x + aRect2.width;
                  }
               else if (( aRect2.y == aY3 )&&(( aRect2.x + aRect2.width ) > aX3) )
                  {
                  aX3 = aRect2.x + aRect2.width;
                  }
               }
            }
         // In an 800 by 600 container with no icons, y stays at 575. With one icon at (0, 575,
         // 200, 25), the result is x 200, y 575. A right edge of 700 would pass 800, so the icon
         // moves to x 0, y 550.
         if ( aY3 != aRect.height )
            aY2 = aY3;
         if ( ( aX3 + aW2) > ( aRect.width ))
            {
            aY2 -= aH2;
            aX2 = 0;
            }
         else
            {
            aX2 = aX3;
            }
        return( new Rectangle( aX2, aY2, aW2, aH2 ));
        }
      }
   }
