/*
 * Builds the two-row turret distance part of a report, giving the X and Y distances between
 * reference points, and passes it to the base section for output. processSection writes the
 * subsection header and derives both distances from real commons in processGeneral. It then fills
 * the parallel key, value and tag arrays before handing over to the base class.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Implements turret distance section of an option and/or output file.
 */
public class CTurretDist extends CBaseSection
   {
   static final int ITEMS = 2;                   // Number of items in section

   //
   // Language specific strings
   private static String TURRET_HEADER = "*** TURRET DISTANCE ***";

   private static String XDIST = "X DIST BETWEEN REF PTS:";
   private static String YDIST = "Y DIST BETWEEN REF PTS:";

   // Values
   private String itsXDistance;
   private String itsYDistance;

   /**
    Constructor
    <p>
    @param theFmt output format
    @param theOptFile links to option file
    @param theWriter links to output file
    */
   public CTurretDist(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
      {
      itsFormat = theFmt;
      itsOptFile = theOptFile;
      itsType = itsOptFile.getType_Specific();
      itsWriter = theWriter;

      setupResourceFiles();
      }

   protected void populateCommonsArray()
      {
      // No common tag is shown for these rows; the placeholder keeps the tag column aligned.
      itsCommons[0] = "(******)";
      itsCommons[1] = "(******)";
      }

   protected void populateKeyArray()
      {
      itsKeys[0] = XDIST;
      itsKeys[1] = YDIST;
      }

   protected void populateValueArray()
      {
      itsValues[0] = itsXDistance;
      itsValues[1] = itsYDistance;
      }

   private void processGeneral()
      {
      double aX, aY;

      // When integer common 1882 equals 148, commons 1361 and 1366 are used directly; otherwise
      // 1360 and 1365 are preferred, and a value of exactly zero falls back, so 1360 = 0 with 1361
      // = 12.5 gives X = 12.5.
      if (itsOptFile.getIntcomValue(1882) == 148)
         {
         aX = itsOptFile.getRelcomValue(1361);
         aY = itsOptFile.getRelcomValue(1366);
         }
      else
         {
         aX = itsOptFile.getRelcomValue(1360);

         if (aX == 0)
            aX = itsOptFile.getRelcomValue(1361);

         aY = itsOptFile.getRelcomValue(1365);

         if (aY == 0)
            aY = itsOptFile.getRelcomValue(1366);
         }

      itsXDistance = CNumericUtils.doubleToText(aX);
      itsYDistance = CNumericUtils.doubleToText(aY);

      }

   /**
    Process turret distance section
    */
   public void processSection()
      {
      // The header is written before any value is read or any array is filled.
      writeSubSectionHeader(TURRET_HEADER);

      // Must run before populateValueArray, which copies the two strings set here.
      processGeneral();

      itsArraySize = ITEMS;

      itsKeys = new String[itsArraySize];
      itsValues = new String[itsArraySize];
      itsCommons = new String[itsArraySize];

      populateKeyArray();
      populateValueArray();
      populateCommonsArray();

      super.processSection();
      }

   /**
    * Retrieve language resources
    */
   private void setupResourceFiles()
      {
      ResourceBundle aResources = ResourceManager.getResources_Spec();

      if (aResources != null)
         {
         try
            {
            TURRET_HEADER = aResources.getString("CTurretDist.TURRET_HEADER");

            XDIST = aResources.getString("CTurretDist.XDIST");
            YDIST = aResources.getString("CTurretDist.YDIST");
            }
         catch (Exception e)
            {
            }
         }
      }

   /**
    Write the section in HTML format
    */
   protected void writeHTMLFile()
      {
      super.writeHTMLFile();
      }

   /**
    Write the section in PDF format
    */
   protected void writePDFFile()
      {
      }

   /**
    Write the section in text format
    */
   protected void writeTextFile()
      {
      super.writeTextFile();
      }

   }
