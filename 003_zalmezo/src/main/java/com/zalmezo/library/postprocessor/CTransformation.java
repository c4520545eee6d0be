/*
 * Builds the transformation part of a report from option-file commons and hands it to the base
 * section for text or HTML output. processSection reads the transformation type and rotation
 * codes, then picks one of three row layouts. It sizes the parallel key, value and tag arrays to
 * that layout and fills them row by row, so index i in each array describes the same line. When
 * the type code is nonzero and the rotation code is zero, the leading type, rotation and
 * translation rows are dropped, and the writers print a 3 by 4 matrix table ahead of the remaining
 * rows. The labels are static, so loading resources in one constructor changes them for every
 * instance.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Implements transformation section of an option and/or output file.
 */
public class CTransformation extends CBaseSection
   {
   /**
    * This count does not size the arrays here; processSection picks 15, 19 or 20 rows from the
    * codes instead.
    */
   static final int ITEMS = 20;                       // Number of items in section

   //
   // Language specific strings
   private static String TRANSFORM = "*** TRANSFORMATION ***";

   /**
    * The defaults below are padded to fixed widths so text output lines up, and setupResourceFiles
    * may replace any of them.
    */
   private static String TRANS_TYPE = "TRANSFORMATION TYPE:   ";
   private static String ROTATION = "ROTATION MATRIX:       ";
   private static String XTRANS = "X - AXIS TRANSLATION:  ";
   private static String YTRANS = "Y - AXIS TRANSLATION:  ";
   private static String ZTRANS = "Z - AXIS TRANSLATION:  ";

   /**
    * TRANS1 to TRANS4 name the transformation type that determineTransType chooses from integer
    * common 2093.
    */
   private static String TRANS1 = "Simple XYZ Translation          ";
   private static String TRANS2 = "Point & Tool-Axis Transformation";
   private static String TRANS3 = "Point Transformation            ";
   private static String TRANS4 = "Tool-Axis Transformation        ";

   /**
    * The rotation phrases are chosen from integer common 3979, and the three ending in '=' get the
    * value of double common 984 appended.
    */
   private static String ROTGEN = "General Transformation          ";
   private static String ROTXY = "XY Rotation =                   ";
   private static String ROTYZ = "YZ Rotation =                   ";
   private static String ROTXZ = "XZ Rotation =                   ";

   private static String OUTPUTX = "OUTPUT (X-AXIS):       ";
   private static String OUTPUTY = "OUTPUT (Y-AXIS):       ";
   private static String OUTPUTZ = "OUTPUT (Z-AXIS):       ";

   private static String OUTPUTA = "OUTPUT (A-AXIS):       ";
   private static String OUTPUTB = "OUTPUT (B-AXIS):       ";
   private static String OUTPUTC = "OUTPUT (C-AXIS):       ";

   private static String SCALEX = "OUTPUT SCALE (X-AXIS): ";
   private static String SCALEY = "OUTPUT SCALE (Y-AXIS): ";
   private static String SCALEZ = "OUTPUT SCALE (Z-AXIS): ";

   private static String SCALEA = "OUTPUT SCALE (A-AXIS): ";
   private static String SCALEB = "OUTPUT SCALE (B-AXIS): ";
   private static String SCALEC = "OUTPUT SCALE (C-AXIS): ";

   private static String DISTANCE = "DIST. ALONG TOOL AXIS: ";

   // Values
   private String itsTransType;
   /**
    * Text shown in the type and rotation rows, set by determineTransType before any array is
    * filled.
    */
   private String itsRotation;

   /**
    * Raw codes read from integer commons 2093 and 3979; they decide the row layout, the array size
    * and whether the matrix table is printed.
    */
   private int itsTransTypeVal;
   private int itsRotationVal;

   /**
    * Set only by populateKeyArray, for the layout with a nonzero type and a zero rotation; the
    * writers print the matrix table when it is true.
    */
   private boolean itsSpecial = false;

   /**
    Constructor
    <p>
    @param theFmt output format
    @param theOptFile links to option file
    @param theWriter links to output file
    */
   public CTransformation(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
      {
      itsFormat = theFmt;
      itsOptFile = theOptFile;
      itsType = itsOptFile.getType_Specific();

      itsWriter = theWriter;

      // Runs on every construction and overwrites the shared static labels, so whatever this loads
      // is what processSection and the writers use.
      setupResourceFiles();

      }

   private void determineTransType()
      {
      // Both codes must be read before anything else, because processSection and all three
      // populate methods branch on these two fields.
      itsTransTypeVal = itsOptFile.getIntcomValue(2093);
      itsRotationVal = itsOptFile.getIntcomValue(3979);

      // Type mapping: 0 gives a plain XYZ translation, 11 gives point and tool-axis, 10 gives
      // point only, and any other value, such as 5, falls to tool-axis.
      if (itsTransTypeVal == 0)
         itsTransType = TRANS1;
      else
         if (itsTransTypeVal == 11)
            itsTransType = TRANS2;
         else
            if (itsTransTypeVal == 10)
               itsTransType = TRANS3;
            else
               itsTransType = TRANS4;

      if (itsRotationVal == 0)
         itsRotation = ROTGEN;
      else
         if (itsRotationVal == 1)
            itsRotation = ROTXY;
         else
            if (itsRotationVal == 2)
               itsRotation = ROTYZ;
            else
               if (itsRotationVal == 3)
                  itsRotation = ROTXZ;

      // For rotation codes 1 to 3 the label ending in '=' is followed by the formatted double
      // common 984; code 1, for example, gives the XY phrase followed by that number.
      if (itsRotationVal > 0)
         itsRotation = itsRotation + getDblcomString(984, true);

      }

   /**
    * Fills the source tags shown beside each row, index for index with the keys and values; 'D-'
    * tags match rows read with getDblcomString, and the 'I-' tags match the integer codes.
    */
   protected void populateCommonsArray()
      {
      int aVal;

      // aVal is the index of the first blank spacer: 0 when the leading rows are dropped, 4 after
      // the type row plus three translations, and 5 when a rotation row is added.
      if (itsTransTypeVal > 0 && itsRotationVal == 0)
         aVal = 0;
      else
         {
         itsCommons[0] = "(I-2093)";

         if (itsTransTypeVal == 0)
            {
            itsCommons[1] = "(D-0286)";
            itsCommons[2] = "(D-0287)";
            itsCommons[3] = "(D-0288)";

            aVal = 4;
            }
         else
            {
            itsCommons[1] = "(I-3979)";

            itsCommons[2] = "(D-0760)";
            itsCommons[3] = "(D-0761)";
            itsCommons[4] = "(D-0762)";

            aVal = 5;
            }
         }

      itsCommons[aVal] = " ";

      int aNbr;

      // Rows aVal+1 to aVal+6 tag double commons 775 to 780; with aVal 4 they land at indices 5 to
      // 10.
      for (int i = 0; i < 6; i++)
         {
         aNbr = 775 + i;

         itsCommons[aVal + i + 1] = "(D-0" + CNumericUtils.integerToText(aNbr) + ")";
         }

      // After the tool-axis distance tag and a second spacer, indices aVal+9 to aVal+14 tag
      // commons 486 to 491, which is the highest index the array must hold.
      itsCommons[aVal + 7] = "(D-0918)";
      itsCommons[aVal + 8] = " ";

      for (int i = 0; i < 6; i++)
         {
         aNbr = 486 + i;

         itsCommons[aVal + i + 9] = "(D-0" + CNumericUtils.integerToText(aNbr) + ")";
         }

      }

   /**
    * Besides the labels, this method decides itsSpecial, so it must run before either writer.
    */
   protected void populateKeyArray()
      {
      int aVal;

      // The same test appears in the other two populate methods; changing it in one place without
      // the others misaligns keys, values and tags.
      if (itsTransTypeVal > 0 && itsRotationVal == 0)
         {
         aVal = 0;
         itsSpecial = true;
         }
      else
         {
         itsKeys[0] = TRANS_TYPE;

         if (itsTransTypeVal == 0)
            {
            itsKeys[1] = XTRANS;
            itsKeys[2] = YTRANS;
            itsKeys[3] = ZTRANS;

            aVal = 4;
            }
         else
            {
            itsKeys[1] = ROTATION;
            itsKeys[2] = XTRANS;
            itsKeys[3] = YTRANS;
            itsKeys[4] = ZTRANS;

            aVal = 5;
            }
         }

      // The shared tail is 15 entries starting at aVal: a spacer, six axis outputs, the distance,
      // a spacer and six scales.
      itsKeys[aVal] = " ";
      itsKeys[aVal + 1] = OUTPUTX;
      itsKeys[aVal + 2] = OUTPUTY;
      itsKeys[aVal + 3] = OUTPUTZ;
      itsKeys[aVal + 4] = OUTPUTA;
      itsKeys[aVal + 5] = OUTPUTB;
      itsKeys[aVal + 6] = OUTPUTC;
      itsKeys[aVal + 7] = DISTANCE;
      itsKeys[aVal + 8] = " ";
      itsKeys[aVal + 9] = SCALEX;
      itsKeys[aVal + 10] = SCALEY;
      itsKeys[aVal + 11] = SCALEZ;
      itsKeys[aVal + 12] = SCALEA;
      itsKeys[aVal + 13] = SCALEB;
      itsKeys[aVal + 14] = SCALEC;

      }

   /**
    * Fills the displayed values in the same row order as the labels; the numbers come from
    * getDblcomString, and the type and rotation rows use the text from determineTransType.
    */
   protected void populateValueArray()
      {
      int aVal;

      if (itsTransTypeVal > 0 && itsRotationVal == 0)
         aVal = 0;
      else
         {
         itsValues[0] = itsTransType;

         if (itsTransTypeVal == 0)
            {
            itsValues[1] = getDblcomString(286, true);
            itsValues[2] = getDblcomString(287, true);
            itsValues[3] = getDblcomString(288, true);

            aVal = 4;
            }
         else
            {
            // This row shows the rotation phrase with any angle from determineTransType, and here
            // the translations come from commons 760 to 762 instead of 286 to 288.
            itsValues[1] = itsRotation;

            itsValues[2] = getDblcomString(760, true);
            itsValues[3] = getDblcomString(761, true);
            itsValues[4] = getDblcomString(762, true);

            aVal = 5;
            }
         }

      itsValues[aVal] = " ";

      // Outputs come from double commons 775 to 780 and scales from 486 to 491, matching the tags.
      for (int i = 0; i < 6; i++)
         itsValues[aVal + i + 1] = getDblcomString(775 + i, true);

      itsValues[aVal + 7] = getDblcomString(918, true);
      itsValues[aVal + 8] = " ";

      for (int i = 0; i < 6; i++)
         itsValues[aVal + i + 9] = getDblcomString(486 + i, true);

      }

   /**
    Process transformation section
    */
   public void processSection()
      {
      // Must come first, because the size choice below and all three populate methods read the
      // codes it sets.
      determineTransType();

      // Each size is the highest index written plus one: type 0 gives aVal 4 and 4+14=18, so 19; a
      // nonzero type with rotation 0 gives 0+14, so 15; every other case gives 5+14, so 20.
      if (itsTransTypeVal == 0)
         itsArraySize = 19;
      else
         if (itsRotationVal == 0)
            itsArraySize = 15;
         else
            itsArraySize = 20;

      itsKeys = new String[itsArraySize];
      itsValues = new String[itsArraySize];
      itsCommons = new String[itsArraySize];

      // The populate methods fill freshly allocated arrays, so each call to processSection
      // rebuilds every row from the current commons.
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
      // A null bundle leaves the built-in defaults in place.
      ResourceBundle aResources = ResourceManager.getResources_Spec();

      if (aResources != null)
         {
         // getString throws when a key is missing, and the empty catch stops loading at that key;
         // labels before it take the bundle text and the rest keep their current values.
         try
            {
            TRANSFORM = aResources.getString("CTransformation.TRANSFORM");

            TRANS_TYPE = aResources.getString("CTransformation.TRANS_TYPE");

            ROTATION = aResources.getString("CTransformation.ROTATION");

            XTRANS = aResources.getString("CTransformation.XTRANS");
            YTRANS = aResources.getString("CTransformation.YTRANS");
            ZTRANS = aResources.getString("CTransformation.ZTRANS");

            TRANS1 = aResources.getString("CTransformation.TRANS1");
            TRANS2 = aResources.getString("CTransformation.TRANS2");
            TRANS3 = aResources.getString("CTransformation.TRANS3");
            TRANS4 = aResources.getString("CTransformation.TRANS4");

            ROTGEN = aResources.getString("CTransformation.ROTGEN");
            ROTXY = aResources.getString("CTransformation.ROTXY");
            ROTYZ = aResources.getString("CTransformation.ROTYZ");
            ROTXZ = aResources.getString("CTransformation.ROTXZ");

            OUTPUTX = aResources.getString("CTransformation.OUTPUTX");
            OUTPUTY = aResources.getString("CTransformation.OUTPUTY");
            OUTPUTZ = aResources.getString("CTransformation.OUTPUTZ");

            OUTPUTA = aResources.getString("CTransformation.OUTPUTA");
            OUTPUTB = aResources.getString("CTransformation.OUTPUTB");
            OUTPUTC = aResources.getString("CTransformation.OUTPUTC");

            SCALEX = aResources.getString("CTransformation.SCALEX");
            SCALEY = aResources.getString("CTransformation.SCALEY");
            SCALEZ = aResources.getString("CTransformation.SCALEZ");

            SCALEA = aResources.getString("CTransformation.SCALEA");
            SCALEB = aResources.getString("CTransformation.SCALEB");
            SCALEC = aResources.getString("CTransformation.SCALEC");

            DISTANCE = aResources.getString("CTransformation.DISTANCE");
            }
         catch (Exception e)
            {
            }
         }
      }

   /**
    * Writes the type in a one-cell table, then a 3 by 4 grid of double commons 751 to 762 with
    * three consecutive numbers per column: A holds 751 to 753 down rows X, Y and Z, B holds 754 to
    * 756, C holds 757 to 759 and D holds 760 to 762, so row Y, column C shows 758.
    */
   private void specializedHTMLTable()
      {
      itsWriter.println("<table cellspacing=7 cellpadding=1>");

      itsWriter.print("<th>");
      itsWriter.print(TRANS_TYPE);
      itsWriter.println("</th>");

      itsWriter.print("<td>");
      itsWriter.print(itsTransType);
      itsWriter.println("</td>");
      itsWriter.println("</table>");
      itsWriter.println("<br>");

      itsWriter.println("<table cellspacing=7 cellpadding=1>");

      itsWriter.println("<tr align=center>");
      itsWriter.print("<th>");
      itsWriter.print(" ");
      itsWriter.print("</th>");

      itsWriter.print("<th>");
      itsWriter.print("-- A --");
      itsWriter.println("</th>");
      itsWriter.print("<th>");
      itsWriter.print("-- B --");
      itsWriter.println("</th>");
      itsWriter.print("<th>");
      itsWriter.print("-- C --");
      itsWriter.println("</th>");
      itsWriter.print("<th>");
      itsWriter.print("-- D --");
      itsWriter.println("</th>");
      itsWriter.println("</tr>");

      itsWriter.println("<tr align=center>");
      itsWriter.print("<th>");
      itsWriter.print("- X -");
      itsWriter.println("</th>");

      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(751, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(754, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(757, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(760, true));
      itsWriter.println("</td>");
      itsWriter.println("</tr>");

      itsWriter.println("<tr align=center>");
      itsWriter.print("<th>");
      itsWriter.print("- Y -");
      itsWriter.println("</th>");

      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(752, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(755, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(758, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(761, true));
      itsWriter.println("</td>");
      itsWriter.println("</tr>");

      itsWriter.println("<tr align=center>");
      itsWriter.print("<th>");
      itsWriter.print("- Z -");
      itsWriter.println("</th>");

      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(753, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(756, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(759, true));
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(getDblcomString(762, true));
      itsWriter.println("</td>");
      itsWriter.println("</tr>");

      itsWriter.println("</table>");

      }

   /**
    * Plain-text form of the same grid with fixed spaces between columns; unlike the HTML form, it
    * prints only the type phrase and not its label.
    */
   private void specializedTextTable()
      {
      itsWriter.println(itsTransType);
      itsWriter.println("");

      itsWriter.print("            ");
      itsWriter.print("-- A --     ");
      itsWriter.print("-- B --     ");
      itsWriter.print("-- C --      ");
      itsWriter.println("-- D --");

      itsWriter.print("     X     ");
      itsWriter.print(getDblcomString(751, true));
      itsWriter.print("   ");
      itsWriter.print(getDblcomString(754, true));
      itsWriter.print("   ");
      itsWriter.print(getDblcomString(757, true));
      itsWriter.print("   ");
      itsWriter.println(getDblcomString(760, true));

      itsWriter.print("     Y     ");
      itsWriter.print(getDblcomString(752, true));
      itsWriter.print("   ");
      itsWriter.print(getDblcomString(755, true));
      itsWriter.print("   ");
      itsWriter.print(getDblcomString(758, true));
      itsWriter.print("   ");
      itsWriter.println(getDblcomString(761, true));

      itsWriter.print("     Z     ");
      itsWriter.print(getDblcomString(753, true));
      itsWriter.print("   ");
      itsWriter.print(getDblcomString(756, true));
      itsWriter.print("   ");
      itsWriter.print(getDblcomString(759, true));
      itsWriter.print("   ");
      itsWriter.println(getDblcomString(762, true));

      }

   /**
    Write the section in HTML format
    */
   protected void writeHTMLFile()
      {
      // The matrix goes between the header and the base rows; in this layout the base rows begin
      // at the spacer, because the type row is left out.
      writeSubSectionHeader(TRANSFORM);

      if (itsSpecial)
         specializedHTMLTable();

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
      itsWriter.println("");
      writeSubSectionHeader(TRANSFORM);

      if (itsSpecial)
         {
         // The blank line separates the header from the matrix text.
         itsWriter.println("");
         specializedTextTable();
         }

      super.writeTextFile();
      }

   }
