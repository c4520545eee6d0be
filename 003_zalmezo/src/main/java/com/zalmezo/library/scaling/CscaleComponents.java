/*
 * Rescales Swing components by one factor given at construction. scaleComponents walks a
 * container's children depth-first. It multiplies each child's x, y, width and height by the
 * factor, then recurses into any child that is itself a non-empty container. A JList also has its
 * fixed cell height scaled. scaleFrame changes only the size and leaves the location alone. The
 * static scalingFactor is a separate percent helper.
 */
package com.zalmezo.library.scaling;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JList;

public class CscaleComponents { 
   double itsScale;
   
   public CscaleComponents(double theScale) {
      itsScale = theScale;
   }
   
   public void scaleComponents(Container theComp) {
      Component[] childComp = theComp.getComponents();
      Container aItem = null;
      for (int i = 0; i < childComp.length; i++) {
         boolean aHasChildren = false;
         Component aComponent = childComp[i];
         try {
            // A Component that is not a Container makes the cast fail, and that child is treated
            // as a leaf; aItem may still hold an earlier sibling, but it is only used when
            // aHasChildren is true.
            aItem = (Container)childComp[i];
            aHasChildren = aItem.getComponentCount() > 0;
         }
         catch (ClassCastException e) {
            aHasChildren = false;
         }
         // The child is rescaled before its own children are visited, so the whole subtree ends up
         // scaled once by the same factor.
         updateValues(aComponent);
         if (aHasChildren) {
            scaleComponents(aItem);
         }
      }
   }
   
   public void scaleFrame(Component theFrame) {
      Rectangle aRect = theFrame.getBounds();
      int aW = aRect.width;
      int aH = aRect.height;
      
      aW = (int)(aW * itsScale);
      aH = (int)(aH * itsScale);
      
      theFrame.setSize(aW, aH);
   }
   
   public static int scalingFactor(int theValue, int theScale) {
      // theScale is a percent, so scalingFactor(200, 150) gives 200 * 1.5 = 300, and the cast
      // truncates toward zero.
      int aInt = (int)(theValue * (theScale / 100.0));
      return aInt;
   }
   
   private void updateValues(Component theComponent) {
      Rectangle aRect = theComponent.getBounds();
      int aX = aRect.x;
      int aY = aRect.y;
      int aW = aRect.width;
      int aH = aRect.height;
      
      // Each cast truncates: with a factor of 1.5, x = 15 becomes 22.
      aX = (int)(aX * itsScale);
      aY = (int)(aY * itsScale);
      aW = (int)(aW * itsScale);
      aH = (int)(aH * itsScale);
      
      try {
         JList aList = (JList)theComponent;
         aList.setFixedCellHeight((int)(aList.getFixedCellHeight() * itsScale));
         aList.setBounds(aX, aY, aW, aH);
      }
      catch (ClassCastException e) {
         theComponent.setBounds(aX, aY, aW, aH);
      }
   }
}
