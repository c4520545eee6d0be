/*
 * Builds descriptors for the supported CAD/CAM post types. getSpecifiedCadItem maps one type
 * constant to a new CCadItem holding a name, Windows and Unix executables, and a list of file
 * extensions. getCadItems builds one item for each constant from 0 to CAD_TYPES-1 and sorts them
 * with CAlphaCompare. Each call replaces itsList with a fresh list, so lists returned earlier are
 * not changed by later calls.
 */
package com.zalmezo.library.cadcam;

import com.zalmezo.library.sort.CAlphaCompare;

import java.util.ArrayList;
import java.util.Collections;

public class CCadCamTypes {
   /**
    * The constants run from 0 to 14 with no gaps; createList relies on this, since it loops over
    * every value below CAD_TYPES.
    */
   public static final int INTERCIM = 0;
   public static final int SURFCAM = 1;
   public static final int SDRC = 2;
   public static final int ANVIL = 3;
   public static final int INTERGRAPH = 4;
   public static final int COMP_VIS = 5;
   public static final int UNIGRAPHICS = 6;
   public static final int MASTERCAM = 7;
   public static final int PTC_INTERCIM = 8;
   public static final int CADRA = 9;
   public static final int CATIA = 10;
   public static final int COMP_VIS_APT = 11;
   public static final int UNIGRAPHICS_APT = 12;
   public static final int PRO_NC = 13;
   public static final int GIBBS = 14;

   /**
    * Must be one more than the highest constant, GIBBS (14). Adding a type needs a new constant, a
    * new switch case, and a higher count here.
    */
   static final int  CAD_TYPES = 15;

   private ArrayList itsList;

   private void createList() {
      // CAD_TYPES+6 is only the starting capacity; the list holds CAD_TYPES items.
      itsList = new ArrayList(CAD_TYPES+6);

      for(int i=0;i<CAD_TYPES;i++) {
        itsList.add(getSpecifiedCadItem(i));
      }

      // CAlphaCompare decides the order, so an item's position does not match its type constant;
      // use getCadType to identify it.
      Collections.sort(itsList, new CAlphaCompare());
   }

   public ArrayList getCadItems() {
      // Rebuilds and re-sorts the list on every call.
      createList();

      return itsList;
   }

   /**
    * A value outside 0 to 14 matches no case and returns an item with cad type 0 (the int default)
    * and null name, executables and extensions, so its toString is null.
    */
   public CCadItem getSpecifiedCadItem(final int theVal) {
      CCadItem aItem = new CCadItem();
      // Each item gets its own new extension list.
      ArrayList aExts = new ArrayList(3);

      switch (theVal) {
         case INTERCIM:
            aItem.setCadType(INTERCIM);
            aItem.setName("Example Post");
            aItem.setWindowsExe("Wxpost.exe");
            aItem.setUnixExe("xpost");
            aExts.add("acl");
            aItem.setFileExt(aExts);
            break;

         case SURFCAM:
            aItem.setCadType(SURFCAM);
            aItem.setName("Surfcam");
            aItem.setWindowsExe("spostm.exe");
            // Holds the literal string "none" rather than null.
            aItem.setUnixExe("none");
            aExts.add("apt");
            aExts.add("asc");
            aItem.setFileExt(aExts);
            break;

         case SDRC:
            aItem.setCadType(SDRC);
            aItem.setName("SDRC");
            aItem.setWindowsExe("Wxpost2.exe");
            aItem.setUnixExe("xpost2");
            aExts.add("cl");
            aItem.setFileExt(aExts);
            break;

         case ANVIL:
            aItem.setCadType(ANVIL);
            aItem.setName("Anvil");
            aItem.setWindowsExe("Wxpost4.exe");
            aItem.setUnixExe("xpost4");
            aExts.add("clp");
            aItem.setFileExt(aExts);
            break;

         case INTERGRAPH:
            aItem.setCadType(INTERGRAPH);
            aItem.setName("Intergraph");
            aItem.setWindowsExe("Wxpost5.exe");
            aItem.setUnixExe("xpost5");
            aExts.add("clp");
            aItem.setFileExt(aExts);
            break;

         case COMP_VIS:
            aItem.setCadType(COMP_VIS);
            aItem.setName("Computer Vision");
            aItem.setWindowsExe("Wxpost7.exe");
            aItem.setUnixExe("xpost7");
            aExts.add("clp");
            aItem.setFileExt(aExts);
            break;

         // The cases do not follow constant order; each case sets its own constant, so the order
         // has no effect.
         case COMP_VIS_APT:
            aItem.setCadType(COMP_VIS_APT);
            aItem.setName("Computer Vision - apt");
            aItem.setWindowsExe("Wxapt7.exe");
            aItem.setUnixExe("xapt7");
            aExts.add("clp");
            aItem.setFileExt(aExts);
            break;

         case UNIGRAPHICS:
            aItem.setCadType(UNIGRAPHICS);
            aItem.setName("Unigraphics");
            aItem.setWindowsExe("Wxpost8.exe");
            aItem.setUnixExe("xpost8");
            aExts.add("cls");
            aItem.setFileExt(aExts);
            break;

         case UNIGRAPHICS_APT:
            aItem.setCadType(UNIGRAPHICS_APT);
            aItem.setName("Unigraphics - apt");
            aItem.setWindowsExe("Wxapt8.exe");
            aItem.setUnixExe("xapt8");
            aExts.add("cls");
            aItem.setFileExt(aExts);
            break;

         case MASTERCAM:
            aItem.setCadType(MASTERCAM);
            aItem.setName("Mastercam");
            aItem.setWindowsExe("Wxpost1.exe");
            aItem.setUnixExe("xpost1");
            aExts.add("nci");
            aItem.setFileExt(aExts);
            break;

         case PTC_INTERCIM:
            aItem.setCadType(PTC_INTERCIM);
            aItem.setName("_Old PTC w/ CimPro GPost");
            aItem.setWindowsExe("Wxpost11.exe");
            aItem.setUnixExe("xpost11");
            aExts.add("ncl");
            aItem.setFileExt(aExts);
            break;

         // Uses the same Unix executable, xpost11, as PTC_INTERCIM, and the extension "ncl*" is
         // stored with its asterisk.
         case PRO_NC:
         aItem.setCadType(PRO_NC);
         aItem.setName("Pro / NC-GPost");
         aItem.setWindowsExe("Ptcpostm.exe");
         aItem.setUnixExe("xpost11");
         aExts.add("ncl*");
         aItem.setFileExt(aExts);
         break;

         case CADRA:
            aItem.setCadType(CADRA);
            aItem.setName("Cadra");
            aItem.setWindowsExe("Wxpost14.exe");
            aItem.setUnixExe("xpost14");
            aExts.add("cld");
            aItem.setFileExt(aExts);
            break;

         case CATIA:
            aItem.setCadType(CATIA);
            aItem.setName("CATIA");
            aItem.setWindowsExe("Wxapt17.exe");
            aItem.setUnixExe("xapt17");
            aExts.add("aptsource");
            aItem.setFileExt(aExts);
            break;

         // Uses the same executables as INTERGRAPH and the same "cl" extension as SDRC.
         case GIBBS:
            aItem.setCadType(GIBBS);
            aItem.setName("GibbsCAM");
            aItem.setWindowsExe("Wxpost5.exe");
            aItem.setUnixExe("xpost5");
            aExts.add("cl");
            aItem.setFileExt(aExts);
            break;
      }

      return aItem;
   }
}
