package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * The CSpecLathe class represents the Specifications section  
 * of the postprocessor report.
 */
 
public class CSpecLathe extends CBaseSection
{
    
  /** Section header. */
  private static String HEADER = "********************** MACHINE CONFIGURATION *********************";

  /** Specifications axis table header. */
  private static String AXES_HEADER = "*** SPECIFICATION ***";
  /** Axes header. */
  private static String AXES = "-- AXES --   ";
  /** Home header. */
  private static String HOME = "-- HOME --   ";
  /** Minimum header. */
  private static String MIN = "-- MINIMUM --    ";
  /** Maximum header. */
  private static String MAX = "-- MAXIMUM --";
  /** U-AXIS key string. */
  private static String UAXIS = "U-AXIS   ";
  /** W-AXIS key string. */
  private static String WAXIS = "W-AXIS   ";
  /** 2nd turret X-axis key string. */
  private static String XTURRET = "2ND TUR X:";
  /** 2nd turret Z-axis key string. */
  private static String ZTURRET = "2ND TUR Z:";
  /** Resolution key string. */
  private static String RESOLUTION = "RESOLUTION:            ";
  /** Maximum departure key string. */
  private static String DEPARTURE = "MAXIMUM DEPARTURE:     ";
  /** Check Axis Limits key string. */
  private static String LIMITS = "CHECK AXIS LIMITS:     ";
  /** X-axis multiplier key string. */
  private static String MULTIPLIER = "X-AXIS MULTIPLIER:     ";
  /** Primary turret key string. */
  private static String TURRET = "PRIMARY TURRET:        ";
  /** 1st parameter of multiplier. */
  private static String MULT1 = "Sign of X is same as CL value   ";
  /** 2nd parameter of multiplier. */
  private static String MULT2 = "X values are diamtric           ";
  /** 3rd parameter of multiplier. */
  private static String MULT3 = "Sign of X is opposite of CL val ";
  /** 4th parameter of multiplier. */
  private static String MULT4 = "X value are diametric & opposite";
  /** Rear turret parameter. */
  private static String REAR = "Rear                            ";
  /** Front turret parameter. */
  private static String FRONT = "Front                           ";

  /** X-axis multiplier value. */
  private String itsMultiplier;
  /** X-axis home value. */
  private String itsXHome;
  /** Z-axis home value. */
  private String itsZHome;
  /** U-axis home value. */
  private String itsUHome;
  /** W-axis home value. */
  private String itsWHome;
  /** X-axis minimum value. */
  private String itsXMin;
  /** Z-axis minimum value. */
  private String itsZMin;
  /** U-axis minimum value. */
  private String itsUMin;
  /** W-axis minimum value. */
  private String itsWMin;
  /** X-axis maximum value. */
  private String itsXMax;
  /** Z-axis maximum value. */
  private String itsZMax;
  /** U-axis maximum value. */
  private String itsUMax;
  /** W-axis maximum value. */
  private String itsWMax;
  /** Primary turret value. */
  private String itsTurret;
  /** Axis limit check result. */
  private String itsLimitChk;
  /** Used to determine how many axes will be in the XYZ table. */
  private int itsLatheType;
  /** Axis limit check value. */
  private int itsLimitChkVal;
  
  /** Number of items in this section. */
  static final int ITEMS = 5;

  /**
   * Constructor for the CSpecLathe class.
   * @param theFmt Format of the file.
   * @param theOptFile Reference to the Options file.
   * @param theWriter Reference to PrintWriter.
   */
  public CSpecLathe(int theFmt, CBaseOptFile theOptFile, 
                  PrintWriter theWriter)
  {
    itsFormat = theFmt;
    itsOptFile = theOptFile;
    itsType = itsOptFile.getType_Specific();
    itsWriter = theWriter;
    setupResourceFiles();
  }
  
  /**
   * Private helper method that has one responsibility: determining the
   * axis home, min and max values for the axis table. It 
   * grabs all the relcom values for axis home, min and max and 
   * stores them in the following variables. This method is called
   * by the processSection() method.
   *    itsXHome - X-axis home value.
   *    itsZHome - Z-axis home value.
   *    itsUHome - U-axis home value.
   *    itsWHome - W-axis home value.
   *    itsXMin - X-axis minimum value.
   *    itsZMin - Z-axis minimum value.
   *    itsUMin - U-axis minimum value.
   *    itsWMin - W-axis minimum value.
   *    itsXMax - X-axis maximum value.
   *    itsZMax - Z-axis maximum value.
   *    itsUMax - U-axis maximum value.
   *    itsWMax - W-axis maximum value.    
   */  
  private void determineAxisValues()
  {
    // The reads pair X with 120, Z with 119, U with 122 and W with 121. Min (1428/1427/1430/1429)
    // and max (1434/1433/1437/1436) follow the same order. Keep each suffix below in step with its
    // read.
    itsXHome = getRelcomString(120, true);
    itsZHome = getRelcomString(119, true);
    itsUHome = getRelcomString(122, true);
    itsWHome = getRelcomString(121, true);
    itsXMin = getRelcomString(1428, true);
    itsZMin = getRelcomString(1427, true);
    itsUMin = getRelcomString(1430, true);
    itsWMin = getRelcomString(1429, true);
    itsXMax = getRelcomString(1434, true);
    itsZMax = getRelcomString(1433, true);
    itsUMax = getRelcomString(1437, true);
    itsWMax = getRelcomString(1436, true);
    // Each value is cut to its first 8 characters and tagged with its common id. getRelcomString
    // must return at least 8 characters here, or substring throws StringIndexOutOfBoundsException.
    itsXHome = itsXHome.substring(0,8) + " (I-0120)";
    itsZHome = itsZHome.substring(0,8) + " (I-0119)";
    itsUHome = itsUHome.substring(0,8) + " (I-0122)";
    itsWHome = itsWHome.substring(0,8) + " (I-0121)";
    itsXMin = itsXMin.substring(0,8) + " (I-1428)";
    itsZMin = itsZMin.substring(0,8) + " (I-1427)";
    itsUMin = itsUMin.substring(0,8) + " (I-1430)";
    itsWMin = itsWMin.substring(0,8) + " (I-1429)";
    itsXMax = itsXMax.substring(0,8) + " (I-1434)";
    itsZMax = itsZMax.substring(0,8) + " (I-1433)";
    itsUMax = itsUMax.substring(0,8) + " (I-1437)";
    itsWMax = itsWMax.substring(0,8) + " (I-1436)";
  }
  
  /**
   * Populates the commons array with the commons ids in the form of 
   * (I-xxxx), (R-xxxx) or (D-xxxx).
   */
  protected void populateCommonsArray()
  {
    itsCommons[0] = "(I-1882)";
    itsCommons[1] = "(R-0409)";
    itsCommons[2] = "(R-0068)";
    itsCommons[3] = "(I-1849)";
    itsCommons[4] = "(R-1350)";
  }
  
  /**
   * Populates key names in itsKeys array.
   */
  protected void populateKeyArray()
  {
    itsKeys[0] = TURRET;
    itsKeys[1] = RESOLUTION;
    itsKeys[2] = DEPARTURE;
    itsKeys[3] = LIMITS;
    itsKeys[4] = MULTIPLIER;
  }
  
  /**
   * Populates the values in itsValues array from the options file.
   */
  protected void populateValueArray()
  {
    itsValues[0] = itsTurret;
    itsValues[1] = getRelcomString(409, true);
    itsValues[2] = getRelcomString(68, true);
    itsValues[3] = itsLimitChk;
    itsValues[4] = itsMultiplier;
  }
  
  /**
   * Private routine that obtains general values such as axis limit check value,
   * primary turret and x axis multiplier.
   */
  private void processGeneral()
  {
    // Only 1 reports YES in the summary row, while the axis tables show the min and max columns
    // for any positive value.
    itsLimitChkVal = itsOptFile.getIntcomValue(1849);
    if (itsLimitChkVal == 1) itsLimitChk = YES;
    else itsLimitChk = NO;
    itsOptFile.getIntcomValue(1882);
    // 148 selects FRONT and 149 selects REAR. Any other value reports NA.
    if (itsOptFile.getIntcomValue(1882) == 148) itsTurret = FRONT;
    else if (itsOptFile.getIntcomValue(1882) == 149) itsTurret = REAR;
    else itsTurret = NA;
    // The relcom is cast to int, which truncates toward zero: -2.5 gives -2 (MULT4), -1.9 gives -1
    // (MULT3) and 2.7 gives 2 (MULT2). Values 0, 1, 3 and all others fall to MULT1.
    switch ((int)itsOptFile.getRelcomValue(1350)){
      case -2: itsMultiplier = MULT4; break;
      case -1: itsMultiplier = MULT3; break;
      case  2: itsMultiplier = MULT2; break;
      default: itsMultiplier = MULT1;
    }
  }
  
  /**
   * Method called from CPostprocessor that first determines some general
   * values such as axis limits and primary turret, then axis home, min
   * and max values, then calls arrays/methods that will contruct the
   * final table.
   */
  public void processSection()
  {
    // itsHeader is set before writeSectionHeader is called. The "MachineConfig" argument is a
    // fixed string and is not read from the bundle.
    itsHeader = HEADER;
    writeSectionHeader("MachineConfig");
    writeSubSectionHeader(AXES_HEADER);
    // Must run before populateValueArray, which copies itsTurret, itsLimitChk and itsMultiplier.
    // It must also run before the axis tables, which test itsLimitChkVal.
    processGeneral();
    // Read here so that the axis tables can add the U and W rows, which appear only for lathe
    // types 4 and 6.
    itsLatheType = CPostprocessor.getLatheType();
    // Builds the home, min and max strings the axis tables print. Without it they stay null.
    determineAxisValues();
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
   * Load values from resource bundle into memory.
   */  
  private void setupResourceFiles()
  {
    ResourceBundle aResources = ResourceManager.getResources_Spec();
    if (aResources != null)
    {
      try
      {
        AXES_HEADER = aResources.getString("CAxisTable.AXISTAB_HEADER");
        AXES = aResources.getString("CAxisTable.AXES");
        HOME = aResources.getString("CAxisTable.HOME");
        MIN = aResources.getString("CAxisTable.MIN");
        MAX = aResources.getString("CAxisTable.MAX");
        // XAXIS and ZAXIS are not declared in this class, so these lines overwrite the inherited
        // labels. The axis headers are read from the CAxisTable keys, not from CSpecLathe ones.
        XAXIS = aResources.getString("CBaseSection.XAXIS");
        ZAXIS = aResources.getString("CBaseSection.ZAXIS");
        UAXIS = aResources.getString("CSpecLathe.UAXIS");
        WAXIS = aResources.getString("CSpecLathe.WAXIS");
        XTURRET = aResources.getString("CSpecLathe.XTURRET");
        ZTURRET = aResources.getString("CSpecLathe.ZTURRET");        
        RESOLUTION = aResources.getString("CSpecLathe.RESOLUTION");
        DEPARTURE = aResources.getString("CSpecLathe.DEPARTURE");
        LIMITS = aResources.getString("CSpecLathe.LIMITS");
        MULTIPLIER = aResources.getString("CSpecLathe.MULTIPLIER");
        ZTURRET = aResources.getString("CSpecLathe.ZTURRET");
      }
      catch (Exception e) {}
    }    
  }
      
  /**
   * Constructs the final primary axis table in HTML format and writes it 
   * to the output file using the HTM PrintWriter.
   */
  private void writeAxisTableHTML()
  {
    determineAxesToDisplay();
    itsWriter.println("<table cellspacing=7 cellpadding=3>");
    itsWriter.println("<tr align=center>");
    itsWriter.print("<th> </th>");
    itsWriter.print("<th>");
    itsWriter.print(AXES);
    itsWriter.println("</th>");
    itsWriter.print("<th>");
    itsWriter.print(HOME);
    itsWriter.println("</th>");
    itsWriter.print("<th>");
    itsWriter.print(MIN);
    itsWriter.println("</th>");
    itsWriter.print("<th>");
    itsWriter.print(MAX);
    itsWriter.println("</th>");
    itsWriter.println("</tr>");
    itsWriter.println("<tr align=center>");
    itsWriter.print("<th> </th>");
    itsWriter.print("<th>");
    itsWriter.print(XAXIS);
    itsWriter.println("</th>");
    itsWriter.print("<td>");
    itsWriter.print(itsXHome);
    itsWriter.println("</td>");
    // Min and max cells are written only when the limit-check value is positive. The column
    // headers above are written either way.
    if (itsLimitChkVal > 0)
    {
      itsWriter.print("<td>");
      itsWriter.print(itsXMin);
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(itsXMax);
      itsWriter.println("</td>");
      itsWriter.println("</tr>");
    }
    itsWriter.println("<tr align=center>");
    itsWriter.print("<th> </th>");
    itsWriter.print("<th>");
    itsWriter.print(ZAXIS);
    itsWriter.println("</th>");
    itsWriter.print("<td>");
    itsWriter.print(itsZHome);
    itsWriter.println("</td>");
    if (itsLimitChkVal > 0)
    {
      itsWriter.print("<td>");
      itsWriter.print(itsZMin);
      itsWriter.println("</td>");
      itsWriter.print("<td>");
      itsWriter.print(itsZMax);
      itsWriter.println("</td>");
      itsWriter.println("</tr>");
    }
    if (itsLatheType == 4 
      || itsLatheType == 6)
    {
      itsWriter.println("<tr align=center>");
      itsWriter.print("<th> </th>");
      itsWriter.print("<th>");
      // When 1889 is 0 the row is labelled as the U axis, otherwise as the second turret X. Either
      // way it shows the U-axis home, min and max.
      if (itsOptFile.getIntcomValue(1889) == 0)
        itsWriter.print(UAXIS);
      else
        itsWriter.print(XTURRET);
      itsWriter.println("</th>");
      itsWriter.print("<td>");
      itsWriter.print(itsUHome);
      itsWriter.println("</td>");
      if (itsLimitChkVal > 0)
      {
        itsWriter.print("<td>");
        itsWriter.print(itsUMin);
        itsWriter.println("</td>");
        itsWriter.print("<td>");
        itsWriter.print(itsUMax);
        itsWriter.println("</td>");
        itsWriter.println("</tr>");
      }
      itsWriter.println("<tr align=center>");
      itsWriter.print("<th> </th>");
      itsWriter.print("<th>");
      if (itsOptFile.getIntcomValue(1889) == 0)
        itsWriter.print(WAXIS);
      else
        itsWriter.print(ZTURRET);
      itsWriter.println("</th>");
      itsWriter.print("<td>");
      itsWriter.print(itsWHome);
      itsWriter.println("</td>");
      if (itsLimitChkVal > 0)
      {
        itsWriter.print("<td>");
        itsWriter.print(itsWMin);
        itsWriter.println("</td>");
        itsWriter.print("<td>");
        itsWriter.print(itsWMax);
        itsWriter.println("</td>");
        itsWriter.println("</tr>");
      }
    }
    itsWriter.println("</table>");
  }
  
  /**
   * Constructs the final primary axis table in TEXT format and writes it 
   * to the output file using the TXT PrintWriter.
   */
  private void writeAxisTableText()
  {
     determineAxesToDisplay();
     itsWriter.println("");
     itsWriter.print("  ");
     itsWriter.print(AXES);
     itsWriter.print("  ");
     itsWriter.print(HOME);
     itsWriter.print("   ");
     itsWriter.print(MIN);
     itsWriter.print("   ");
     itsWriter.println(MAX);
     itsWriter.println("");
     itsWriter.print("  ");
     itsWriter.print(XAXIS);
     itsWriter.print("   ");
     itsWriter.print(itsXHome);
     // Every row ends with a line break, whether or not the min and max columns are printed.
     if (itsLimitChkVal > 0)
     {
       itsWriter.print("  ");
       itsWriter.print(itsXMin);
       itsWriter.print("  ");
       itsWriter.println(itsXMax);    
     }
     else
       itsWriter.println("");
     itsWriter.print("  ");
     itsWriter.print(ZAXIS);
     itsWriter.print("   ");
     itsWriter.print(itsZHome);
     if (itsLimitChkVal > 0)
     {
       itsWriter.print("  ");
       itsWriter.print(itsZMin);
       itsWriter.print("  ");
       itsWriter.println(itsZMax);
     }
     else
       itsWriter.println("");
     if (itsLatheType == 4 
       || itsLatheType == 6)
     {
       itsWriter.print("  ");
       // Same label choice as in the HTML table: 0 gives UAXIS, any other value gives XTURRET.
       if (itsOptFile.getIntcomValue(1889) == 0)
         itsWriter.print(UAXIS);
       else
         itsWriter.print(XTURRET);
       itsWriter.print("   ");
       itsWriter.print(itsUHome);
       if (itsLimitChkVal > 0)
       {
         itsWriter.print("  ");
         itsWriter.print(itsUMin);
         itsWriter.print("  ");
         itsWriter.println(itsUMax);
       }
       else
         itsWriter.println("");
       itsWriter.print("  ");
       if (itsOptFile.getIntcomValue(1889) == 0)
         itsWriter.print(WAXIS);
       else
         itsWriter.print(ZTURRET);
       itsWriter.print("   ");
       itsWriter.print(itsWHome);
       if (itsLimitChkVal > 0)
       {
         itsWriter.print("  ");
         itsWriter.print(itsWMin);
         itsWriter.print("  ");
         itsWriter.println(itsWMax);
       }      
       else
         itsWriter.println("");
     }
  }
  
  /**
   * Constructs the final Specifications section in HTML format and writes 
   * it to the output file using the HTM PrintWriter.
   */
  protected void writeHTMLFile()
  {
    super.writeHTMLFile();
    // The break separates the base-class summary table from the axis table that follows.
    itsWriter.println("<br>");
    writeAxisTableHTML();
  }

  /**
   * PDF output is not produced for this section.
   */
  protected void writePDFFile()
  {

  }

  /**
   * Constructs the final Specifications output section in TEXT format and
   * writes it to the output file using the TXT PrintWriter.
   */
  protected void writeTextFile()
  {
    super.writeTextFile();
    writeAxisTableText();
  }
    
  
}
