/*
 * Writes the direct-RPM table of a post-processor report, with one row per spindle range showing
 * its minimum and maximum speed. processSection reads the range count from intcom 2006, then
 * populateKeyArray fills a fixed 18-slot row array for all six ranges from real-valued option
 * values, and control then passes to the base processSection. The HTML and text writers print a
 * heading row followed by the first count ranges from that array. populateValueArray and
 * populateCommonsArray are left empty, so the row array is the only data this section fills.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

//***************************************************************************************
// This class writes out the section containing Spindle Code information.
//***************************************************************************************
public class CSpindleCodesDirect extends CBaseSection
{
  // setup an array of Strings for normal lines

  private String[]  itsRowArray;

  /**
   * Number of ranges printed. It is set in processSection, and both table writers use it as the
   * loop bound, taking three slots per range.
   */
  private int itsNbrSpindles;
  
  /**
   * Labels are static and may be replaced from the resource bundle in the constructor, so a
   * replacement holds for every instance created afterwards.
   */
  private static String RPM_HEADER = "*** DIRECT RPM ***";  

  private static String MIN = "-- MIN SPEED --";
  private static String MAX = "-- MAX SPEED --";
  
  private static String RANGE = "RANGE";
  private static String RANGE_HD = "-- RANGE --";

//***************************************************************************************
//***************************************************************************************
public  CSpindleCodesDirect (int    theFmt, 
                             CBaseOptFile theOptFile, 
                             PrintWriter       theWriter  )
{
  // Only stores its inputs and loads labels; the range count is read later, in processSection.
  itsFormat   = theFmt;
  itsOptFile  = theOptFile;
  itsType     = itsOptFile.getType_Specific();
  itsWriter   = theWriter;

  setupResourceFiles();
}

//***************************************************************************************
// COMMON VALUE ARRAY MUST BE OVERRIDDEN
//***************************************************************************************
protected void populateCommonsArray()
{
}

//***************************************************************************************
// KEY ARRAY MUST BE OVERRIDDEN
//***************************************************************************************
protected void populateKeyArray()
{
  // All six ranges are filled whatever the range count; the writers decide how many of them to
  // print.
  itsRowArray = new String[18];
    
  // each range uses three slots: range number, min speed, max speed
  itsRowArray[0] = "   1";
  itsRowArray[3] = "   2";
  itsRowArray[6] = "   3";
  itsRowArray[9] = "   4";
  itsRowArray[12] = "   5";
  itsRowArray[15] = "   6";

  // Type 1 reads minimum speeds from real commons 452 to 457 and maximum speeds from 458 to 463,
  // while other types use 11 to 16 and 17 to 22. Each value carries its source tag, so range 2
  // shows relcom 453 followed by " (R-453)" as its minimum.
  if(itsType == 1)
  {
    itsRowArray[1]  = getRelcomString( 452, false ) + " (R-452)";
    itsRowArray[2]  = getRelcomString( 458, false ) + " (R-458)";
    itsRowArray[4]  = getRelcomString( 453, false ) + " (R-453)";
    itsRowArray[5]  = getRelcomString( 459, false ) + " (R-459)";
    itsRowArray[7]  = getRelcomString( 454, false ) + " (R-454)";
    itsRowArray[8]  = getRelcomString( 460, false ) + " (R-460)";
    itsRowArray[10] = getRelcomString( 455, false ) + " (R-455)";
    itsRowArray[11] = getRelcomString( 461, false ) + " (R-461)";
    itsRowArray[13] = getRelcomString( 456, false ) + " (R-456)";
    itsRowArray[14] = getRelcomString( 462, false ) + " (R-462)";
    itsRowArray[16] = getRelcomString( 457, false ) + " (R-457)";
    itsRowArray[17] = getRelcomString( 463, false ) + " (R-463)";
  }
  else
  {
    itsRowArray[1]  = getRelcomString( 11, false ) + " (R-11)";
    itsRowArray[2]  = getRelcomString( 17, false ) + " (R-17)";
    itsRowArray[4]  = getRelcomString( 12, false ) + " (R-12)";
    itsRowArray[5]  = getRelcomString( 18, false ) + " (R-18)";
    itsRowArray[7]  = getRelcomString( 13, false ) + " (R-13)";
    itsRowArray[8]  = getRelcomString( 19, false ) + " (R-19)";
    itsRowArray[10] = getRelcomString( 14, false ) + " (R-14)";
    itsRowArray[11] = getRelcomString( 20, false ) + " (R-20)";
    itsRowArray[13] = getRelcomString( 15, false ) + " (R-15)";
    itsRowArray[14] = getRelcomString( 21, false ) + " (R-21)";
    itsRowArray[16] = getRelcomString( 16, false ) + " (R-16)";
    itsRowArray[17] = getRelcomString( 22, false ) + " (R-22)";
  }
}

//***************************************************************************************
// VALUE ARRAY MUST BE OVERRIDDEN
//***************************************************************************************
protected void populateValueArray()
{
}

//***************************************************************************************
// PROCESSES THE SECTION.  OVERRIDDEN
//***************************************************************************************
public void processSection()
{
  // The count must be set here because both table writers loop over it.
  itsNbrSpindles = itsOptFile.getIntcomValue(2006);
  
  populateKeyArray();
  populateValueArray();
  super.processSection();
}

//***************************************************************************************
//***************************************************************************************
private void setupResourceFiles()
{
  ResourceBundle aResources = ResourceManager.getResources_Spec();

  if(aResources != null)
  {
    try
    {
      // A missing key or any other exception ends the lookups quietly, leaving the remaining
      // labels at their defaults.
      RPM_HEADER    = aResources.getString("CSpindleCodes.RPM_HEADER");

      MIN           = aResources.getString("CSpindleCodes.MIN");
      MAX           = aResources.getString("CSpindleCodes.MAX");
  
      RANGE         = aResources.getString("CSpindleCodes.RANGE");
      RANGE_HD      = aResources.getString("CSpindleCodes.RANGE_HD");
  }
  catch(Exception ex)
  {
  }  
  }
}

//***************************************************************************************
// WRITES THE SECTION TO THE HTML FILE.  OVERRIDDEN
//***************************************************************************************
protected void writeHTMLFile()
{
  writeSubSectionHeader(RPM_HEADER);
  writeTableHTML();
}

//***************************************************************************************
// WRITES THE SECTION TO THE PDF FILE.  OVERRIDDEN
//***************************************************************************************
protected void writePDFFile()
{
}


//***************************************************************************************
// WRITES THE Table TO THE HTML FILE.
//***************************************************************************************
private void writeTableHTML()
{
  // Every row begins with an empty header cell, so the range number sits in the second column,
  // under RANGE_HD.
  itsWriter.println("<table cellspacing=7 cellpadding=1>");

  itsWriter.println("<tr align=center>");
  itsWriter.print("<th> </th>");
  itsWriter.print("<th>");
  itsWriter.print(RANGE_HD);
  itsWriter.println("</th>");

  itsWriter.print("<th>");
  itsWriter.print(MIN);
  itsWriter.println("</th>");

  itsWriter.print("<th>");
  itsWriter.print(MAX);
  itsWriter.println("</th>");
  itsWriter.println("</tr>");

  // i steps through the row array three slots at a time. With 2 ranges it takes the values 0 and
  // 3, printing slots 0 to 2 and then 3 to 5. A count of 0 prints only the heading row.
  for(int i = 0; i < itsNbrSpindles * 3; i+=3)
  {
    itsWriter.println("<tr align=center>");
    itsWriter.print("<th> </th>");
    itsWriter.print("<th>");
    itsWriter.print(itsRowArray[i]);
    itsWriter.println("</th>");
    
    itsWriter.print("<td>");
    itsWriter.print(itsRowArray[i+1]);
    itsWriter.println("</td>");
  
    itsWriter.print("<td>");
    itsWriter.print(itsRowArray[i+2]);
    itsWriter.println("</td>");
    itsWriter.println("</tr>");
  }
  
  itsWriter.println("</table>");
}

//***************************************************************************************
// WRITES THE Table TO THE TEXT FILE.
//***************************************************************************************
private void writeTableText()
{
  // Column alignment relies on fixed runs of spaces rather than measured widths, so longer labels
  // or values shift the columns.
  itsWriter.print("  ");
  itsWriter.print(RANGE_HD);
  itsWriter.print("  ");
  itsWriter.print(MIN);
  itsWriter.print("        ");
  itsWriter.println(MAX);
  itsWriter.println(" ");

  // Same stepping as the HTML table: one line per range, holding its number, minimum and maximum.
  for(int i = 0; i < itsNbrSpindles * 3; i+=3)
  {
    itsWriter.print("   ");
    itsWriter.print(itsRowArray[i]);
    
    itsWriter.print("        ");
    itsWriter.print(itsRowArray[i+1]);
  
    itsWriter.print("       ");
    itsWriter.println(itsRowArray[i+2]);
  }
}

//***************************************************************************************
// WRITES THE SECTION TO THE TEXT FILE.  OVERRIDDEN
//***************************************************************************************
protected void writeTextFile()
{
  // The empty println puts a blank line between the sub-heading and the table.
  writeSubSectionHeader(RPM_HEADER);
  itsWriter.println("");

  writeTableText();
}
}
