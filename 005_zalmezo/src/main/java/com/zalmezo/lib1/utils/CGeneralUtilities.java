package com.zalmezo.lib1.utils;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Window placement and operating-system helpers shared by the dialogs and frames.
 */
public class CGeneralUtilities
{
  public CGeneralUtilities()
  {
  }

  /** Moves the dialog to the centre of the screen. */
  public static void centerDialog(Window theDialog)
  {
    WindowUtilities.centerWindowInScreen(theDialog);
  }

  /** Moves the frame to the centre of the screen. */
  public static void centerFrame(Window theFrame)
  {
    WindowUtilities.centerWindowInScreen(theFrame);
  }

  /** Moves the dialog to the horizontal centre, a third of the way down the screen. */
  public static void posThirdDialog(Window theDialog)
  {
    Dimension aSize = theDialog.getSize();
    Dimension aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
    theDialog.setLocation((aScreenSize.width - aSize.width) / 2, (aScreenSize.height - aSize.height) / 3);
  }

  /** Returns 1 (WIN) on Windows and 2 (UNIX) elsewhere. */
  public static int determineOperSys()
  {
    return MySystem.getOS() == MySystem.OS_Windows ? 1 : 2;
  }
}
