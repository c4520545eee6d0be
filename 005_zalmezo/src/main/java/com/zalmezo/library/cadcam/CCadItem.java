/*
 * Holds the values for one CAD/CAM type entry, filled in through setters. toString returns the
 * name, so lists of items display by name.
 */
package com.zalmezo.library.cadcam;

import java.util.ArrayList;

public class CCadItem {
   /**
    * Stays 0 until setCadType is called.
    */
   private int itsCadType;
   private String itsName;
   private String itsWindowsExe;
   private String itsUnixExe;
   private ArrayList itsFileExt;

   public int getCadType() {
      return itsCadType;
   }

   public ArrayList getFileExt() {
      return itsFileExt;
   }

   public String getName() {
      return itsName;
   }

   public String getUnixExe() {
      return itsUnixExe;
   }

   public String getWindowsExe() {
      return itsWindowsExe;
   }

   public void setCadType(final int theType) {
      itsCadType = theType;
   }

   public void setFileExt(final ArrayList theExt) {
      // Stores the caller's list reference, so later changes to that list show through getFileExt.
      itsFileExt = theExt;
   }

   public void setName(final String theName) {
      itsName = theName;
   }

   public void setUnixExe(final String theExe) {
      itsUnixExe = theExe;
   }

   public void setWindowsExe(final String theExe) {
      itsWindowsExe = theExe;
   }

   public String toString() {
      return itsName;
   }
}
