/*
 * Loads the Intercim_Utils native library at most once, from the libs directory found on the class
 * path. Reading MySystem.sZalmezoDllPath runs MySystem's static block first, so the path is
 * already set.
 */
package com.zalmezo.lib1.utils;

import com.zalmezo.lib1.system.IDynamicLibrary;
import com.zalmezo.lib1.system.MySystem;

public class MyUtilities implements IDynamicLibrary {

  public static boolean sLibraryLoaded = false;

  public static void libraryLoad() {
    String                  aSysSpecificName = null;
    String                  aPath = null;

    if (!sLibraryLoaded) {
      // Set before the load, so a failed load is not tried again.
      sLibraryLoaded = true;

      try {
        aSysSpecificName = System.mapLibraryName("Intercim_Utils");
        aPath = MySystem.concatenateFileSpecs(MySystem.sZalmezoDllPath, aSysSpecificName);
        System.load(aPath);
      } catch (UnsatisfiedLinkError theX) {
        throw theX;
      }
    }
  }

}
