package com.zalmezo.lib1.utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

public class WindowUtilities
{

/**
 * Centers a window in the middle of the screen.
 * @param theWindow The window to position.
 */
   public static void centerWindowInScreen(Component theWindow)
   {
      Dimension aSize = theWindow.getSize();
      Dimension aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();

      // Uses the default toolkit's screen size. A 400-wide window on a 1024-wide screen gets x
      // 312. A window larger than the screen gets a negative position.
      int aX = (aScreenSize.width - aSize.width) / 2;
      int aY = (aScreenSize.height - aSize.height) / 2;
      Point aPosition = new Point(aX, aY);
      theWindow.setLocation((int)aPosition.getX(),(int) aPosition.getY());
   }
}
