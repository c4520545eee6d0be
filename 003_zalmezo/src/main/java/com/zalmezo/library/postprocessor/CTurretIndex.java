/*
 * Builds the turret index part of a report from option-file commons and hands it to the base
 * section for text or HTML output. Its nine rows hold yes/no flags, a T-code value and three
 * preparatory codes. processSection sets the section header and turns integer codes into the
 * inherited YES or NO text in processGeneral. It then fills the key, value and tag arrays in one
 * shared row order. The labels are static and are reloaded from resources on each construction.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Implements turret index section of an option and/or output file.
 */
public class CTurretIndex extends CBaseSection
   {
   /**
    * Matches the nine rows filled by each populate method, and processSection uses it to size the
    * arrays.
    */
   static final int ITEMS = 9;                       // Number of items in section

   //
   // Language specific strings

   private static String HEADER = "************************ TURRET INDEX *************************";

   private static String CENTER = "TUR / CTR IS IN EFFECT: ";
   private static String EACH = "OUTPUT BLKS EA TUR CHG: ";
   private static String BEFORE = "OUTPUT BLKS BEF TUR CHG:";
   private static String CALC = "T-CODE VALUE:           ";
   private static String CODE_CW = "CLOCKWISE CODE:         ";
   private static String CODE_CCW = "COUNTER CLOCKWISE CODE: ";
   private static String CODE_DEF = "DEFAULT CODE:           ";
   private static String TIME = "OUTPUT CYC TM TOOL CHG: ";
   private static String TOOLNBR = "OUTPUT TOOL # AS OFFSET:";

   // Values
   private String itsCenter;
   private String itsEach;
   private String itsBefore;
   private String itsTime;
   private String itsToolNbr;

   /**
    Constructor
    <p>
    @param theFmt output format
    @param theOptFile links to option file
    @param theWriter links to output file
    */
   public CTurretIndex(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
      {
      itsFormat = theFmt;
      itsOptFile = theOptFile;
      itsType = itsOptFile.getType_Specific();
      itsWriter = theWriter;

      setupResourceFiles();
      }

   /**
    * Each tag names the common behind its row: 'I-' for integer commons and 'R-' for real common
    * 1523 in row 3, while rows 4 to 6 tag the commons passed to getPrepCodeString.
    */
   protected void populateCommonsArray()
      {
      itsCommons[0] = "(I-1826)";
      itsCommons[1] = "(I-1510)";
      itsCommons[2] = "(I-1884)";
      itsCommons[3] = "(R-1523)";
      itsCommons[4] = "(I-1986)";
      itsCommons[5] = "(I-1985)";
      itsCommons[6] = "(I-1827)";
      itsCommons[7] = "(I-1866)";
      itsCommons[8] = "(I-2820)";
      }

   protected void populateKeyArray()
      {
      itsKeys[0] = CENTER;
      itsKeys[1] = EACH;
      itsKeys[2] = BEFORE;
      itsKeys[3] = CALC;
      itsKeys[4] = CODE_CW;
      itsKeys[5] = CODE_CCW;
      itsKeys[6] = CODE_DEF;
      itsKeys[7] = TIME;
      itsKeys[8] = TOOLNBR;
      }

   /**
    * Rows 0 to 2, 7 and 8 copy the flags from processGeneral, so it must run first; rows 3 to 6
    * are formatted directly from the commons here.
    */
   protected void populateValueArray()
      {
      itsValues[0] = itsCenter;
      itsValues[1] = itsEach;
      itsValues[2] = itsBefore;
      itsValues[3] = getRelcomString(1523, true);

      itsValues[4] = getPrepCodeString(1986, false, false);
      itsValues[5] = getPrepCodeString(1985, false, false);
      itsValues[6] = getPrepCodeString(1827, false, false);

      itsValues[7] = itsTime;
      itsValues[8] = itsToolNbr;
      }

   private void processGeneral()
      {
      // Some flags need one exact code to read YES, such as 71 for 1826 and 88 for 1510, while
      // 1884 and 2820 read YES for any nonzero value, for example 2820 = 3.
      if (itsOptFile.getIntcomValue(1826) == 71)
         itsCenter = YES;
      else
         itsCenter = NO;

      if (itsOptFile.getIntcomValue(1510) == 88)
         itsEach = YES;
      else
         itsEach = NO;

      if (itsOptFile.getIntcomValue(1884) == 0)
         itsBefore = NO;
      else
         itsBefore = YES;

      // Cycle time output is YES only for code 1 or 2; 0, 3 or a negative value gives NO.
      int aVal = itsOptFile.getIntcomValue(1866);
      if (aVal == 1 || aVal == 2)
         itsTime = YES;
      else
         itsTime = NO;

      if (itsOptFile.getIntcomValue(2820) == 0)
         itsToolNbr = NO;
      else
         itsToolNbr = YES;

      }

   /**
    Process turret index section
    */
   public void processSection()
      {
      // itsHeader takes the current localized title before writeSectionHeader is called, and the
      // argument passed to it is a fixed identifier, not that title.
      itsHeader = HEADER;
      writeSectionHeader("TurretIndex");

      processGeneral();

      // The arrays are allocated only after processGeneral, and all three are the same size so the
      // rows stay parallel.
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
            // A missing key stops loading at that point; earlier labels keep the bundle text and
            // later ones keep their current values.
            HEADER = aResources.getString("CTurretIndex.HEADER");

            CENTER = aResources.getString("CTurretIndex.CENTER");
            EACH = aResources.getString("CTurretIndex.EACH");
            BEFORE = aResources.getString("CTurretIndex.BEFORE");
            CALC = aResources.getString("CTurretIndex.CALC");
            CODE_CW = aResources.getString("CTurretIndex.CODE_CW");
            CODE_CCW = aResources.getString("CTurretIndex.CODE_CCW");
            CODE_DEF = aResources.getString("CTurretIndex.CODE_DEF");
            TIME = aResources.getString("CTurretIndex.TIME");
            TOOLNBR = aResources.getString("CTurretIndex.TOOLNBR");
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
