/*
 * Loads libraries selected by a bit mask, here only bit 1, then opens the application state for
 * this product and keeps it in a static field. Either constructor can be used, with or without a
 * parent frame for any UI that step shows.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.libs.LibManager;
import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.MySystem;

import javax.swing.JFrame;

public class AppState
{
  /**
   * Shared by the whole program, and each AppState construction replaces it.
   */
  public static ApplicationState sAppState;

  public AppState()
  {
    long aLibs = 0;
    aLibs |= 1L;
    LibManager.loadLibraries(aLibs);

    sAppState = MySystem.openApplicationState("Intercim - Austin", getProduct(), "Current", null);
  }

  public AppState(JFrame theFrame)
  {
    long aLibs = 0;
    aLibs |= 1L;
    LibManager.loadLibraries(aLibs);

    sAppState = MySystem.openApplicationState("Intercim - Austin", getProduct(), "Current", theFrame);
  }

  public static String getCompany()
  {
    return "Northfield Systems";
  }

  public static String getProduct()
  {
    return "OptionFileGen";
  }

  public static String getVersion()
  {
    return "6.1 P10";
  }
}
