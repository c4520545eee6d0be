/*
 * Builds the general spindle-code section of a post-processor report from integer option values
 * held in an option file. processSection reads the range count from intcom 2006 and lets
 * processGeneral turn raw option values into display strings. It then sizes three parallel arrays
 * of labels, values and source tags, and fills them so that one index describes one report row,
 * before calling the base processSection. The row set grows with the range count, and type-1
 * option files get six more rows. Label text starts as built-in defaults and may be replaced from
 * a resource bundle when an instance is made.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

//***************************************************************************************
// This class writes out the section containing Spindle Code information.
//***************************************************************************************
public class CSpindleCodes extends CBaseSection
{
  /**
   * Rows that do not depend on the range count: the four general rows plus the six rows added only
   * for type 1. processSection subtracts the six for any other type.
   */
  static final int ITEMS = 10;
  /**
   * Range count read from intcom 2006 in processSection. Every populate method uses it to put the
   * range rows at indices 4 to 3+n and the type-1 rows right after them, so it must be set before
   * those methods run.
   */
  private int itsNbrSpindles;
  
  /**
   * YES when intcom 483 holds the character code of 'G', otherwise NO; set in processGeneral.
   */
  private String itsDirect;
  private String itsGCode;

  /**
   * These five strings are assigned only when the type is 1, and only then copied into the value
   * array.
   */
  private String itsCSFM;
  private String itsSegment;
  private String itsRPM;
  private String itsSFM;
  private String itsROut;
  private String itsOutput;

  /**
   * Labels are static, and the constructor may overwrite them from the resource bundle, so a
   * replaced label applies to every instance created afterwards.
   */
  private static String HEADER        = "********************** SPINDLE CODES **********************";  

  private static String GEN_HEADER    = "*** GENERAL ***";
  private static String DIRECT        = "DIRECT RPM:            ";
  private static String NBR_RANGES    = "NBR OF SPINDLE RANGES: ";
  private static String NBR_DEFAULT   = "NBR OF DEFAULT RANGES: ";
  private static String CSFM          = "CSFM IS AVAILABLE:     ";

  /**
   * MOVES is never reloaded from the resource bundle, so this built-in text is always what gets
   * shown.
   */
  private static String MOVES         = "POST SEGMENT CIR MOVES:";
  private static String RPM           = "RPM CODE:              ";
  private static String SFM           = "SFM CODE:              ";
  private static String RANGE1        = "RANGE #1:              ";
  private static String RANGE2        = "RANGE #2:              ";
  private static String RANGE3        = "RANGE #3:              ";
  private static String RANGE4        = "RANGE #4:              ";
  private static String RANGE5        = "RANGE #5:              ";
  private static String RANGE6        = "RANGE #6:              ";
  private static String ROUTPUT       = "SFM R-OUTPUT:          ";
  private static String OUTPUT        = "OUTPUT TYPE:           ";


  /**
   * Display choices for intcom 4641 (OUTPUT1 to OUTPUT3) and intcom 2819 (ROUTPUT0 to ROUTPUT2),
   * chosen in processGeneral.
   */
  private static String OUTPUT1       = "On a block by iteself  ";
  private static String OUTPUT2       = "With next XY block     ";
  private static String OUTPUT3       = "With next Z block      ";
  private static String ROUTPUT0      = "Output current X-value ";
  private static String ROUTPUT1      = "Output next X-value    ";
  private static String ROUTPUT2      = "Do not output          ";
  /**
   * Like MOVES, GCODE is not read from the resource bundle.
   */
  private static String GCODE         = "COMB. G96/97 W/ S-CODE ";


//***************************************************************************************
//***************************************************************************************
public  CSpindleCodes (int      theFmt, 
                       CBaseOptFile theOptFile, 
                       PrintWriter           theWriter  )
{
  // Only stores its inputs and loads labels. No option values are read until processSection, so
  // the range count and display strings are still unset here.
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
  // Each entry tags the option value shown in the same row of the key and value arrays, so every
  // index here must match the one used in populateKeyArray and populateValueArray.
  itsCommons[0] = "(I-0483)";  // itsDirect
  itsCommons[1] = "(I-2006)";  // itsNbrSpindles
  itsCommons[2] = "(I-1523)";  // nbr of default ranges
  itsCommons[3] = "(I-4641)";  // intcom 4641
  if(itsNbrSpindles > 0)
    itsCommons[4] = "(I-1973)";  // p-code #1

  // Range #1 sits at index 4 when there is a range at all, so ranges 2 to n take indices 5 to 3+n.
  // With a count of 0 or 1 no case applies.
  switch(itsNbrSpindles)
  {
    case 2:
      itsCommons[5] = "(I-1974)";
      break;
    case 3:
      itsCommons[5] = "(I-1974)";
      itsCommons[6] = "(I-1975)";
      break;
    case 4:
      itsCommons[5] = "(I-1974)";
      itsCommons[6] = "(I-1975)";
      itsCommons[7] = "(I-1976)";
      break;
    case 5:
      itsCommons[5] = "(I-1974)";
      itsCommons[6] = "(I-1975)";
      itsCommons[7] = "(I-1976)";
      itsCommons[8] = "(I-1977)";
      break;
    case 6:
      itsCommons[5] = "(I-1974)";
      itsCommons[6] = "(I-1975)";
      itsCommons[7] = "(I-1976)";
      itsCommons[8] = "(I-1977)";
      itsCommons[9] = "(I-1978)";
      break;
  }

  if(itsType == 1)
  {
    // The six type-1 tags follow the last range row. With 2 ranges they take indices 6 to 11,
    // which ends at the last slot of the 12-entry array.
    itsCommons[4 + itsNbrSpindles] = "(I-2455)";  // itsCSFM
    itsCommons[5 + itsNbrSpindles] = "(I-1955)";  // itsSegment
    itsCommons[6 + itsNbrSpindles] = "(I-0516)";  // RPM code
    itsCommons[7 + itsNbrSpindles] = "(I-0519)";  // SFM code
    itsCommons[8 + itsNbrSpindles] = "(I-2819)";  // itsROut
    itsCommons[9 + itsNbrSpindles] = "(I-1979)";  // itsGCode
  } 
}

//***************************************************************************************
// KEY ARRAY MUST BE OVERRIDDEN
//***************************************************************************************
protected void populateKeyArray()
{
  // Index 3 holds the output-type label, so it lines up with the intcom 4641 tag in the commons
  // array and with itsOutput in the value array.
  itsKeys[0] = DIRECT;
  itsKeys[1] = NBR_RANGES;
  itsKeys[2] = NBR_DEFAULT;
  itsKeys[3] = OUTPUT;
  if(itsNbrSpindles > 0)
    itsKeys[4] = RANGE1;

  switch(itsNbrSpindles)
  {
    case 2:
      itsKeys[5] = RANGE2;
      break;
    case 3:
      itsKeys[5] = RANGE2;
      itsKeys[6] = RANGE3;
      break;
    case 4:
      itsKeys[5] = RANGE2;
      itsKeys[6] = RANGE3;
      itsKeys[7] = RANGE4;
      break;
    case 5:
      itsKeys[5] = RANGE2;
      itsKeys[6] = RANGE3;
      itsKeys[7] = RANGE4;
      itsKeys[8] = RANGE5;
      break;
    case 6:
      itsKeys[5] = RANGE2;
      itsKeys[6] = RANGE3;
      itsKeys[7] = RANGE4;
      itsKeys[8] = RANGE5;
      itsKeys[9] = RANGE6;
      break;
  }

  if(itsType == 1)
  {
    // Same order as in the commons and value arrays: CSFM, segmenting, RPM code, SFM code,
    // R-output, then combined G-code.
    itsKeys[4 + itsNbrSpindles] = CSFM;
    itsKeys[5 + itsNbrSpindles] = MOVES;
    itsKeys[6 + itsNbrSpindles] = RPM;
    itsKeys[7 + itsNbrSpindles] = SFM;
    itsKeys[8 + itsNbrSpindles] = ROUTPUT;
    itsKeys[9 + itsNbrSpindles] = GCODE;
  }
}

//***************************************************************************************
// VALUE ARRAY MUST BE OVERRIDDEN
//***************************************************************************************
protected void populateValueArray()
{
  itsValues[0] = itsDirect;
  // Both range counts are shown straight from intcoms 2006 and 1523 through the base helper
  // getIntcomString.
  itsValues[1] = getIntcomString(2006, true);
  itsValues[2] = getIntcomString(1523, true);
  itsValues[3] = itsOutput;
  // Range 1 shows prep code 1973 and range k shows prep code 1972+k. Of the six ranges, only range
  // 6 passes true as the third argument.
  if(itsNbrSpindles > 0)
    itsValues[4] = getPrepCodeString(1973, false, false);

  // each case falls through to fill in all lower ranges
  switch(itsNbrSpindles)
  {
    // Entry at the case matching the count runs down to case 2. With 4 ranges, it fills indices 7,
    // 6 and 5, then breaks.
    case 6:
      itsValues[9] = getPrepCodeString(1978, false, true);
    case 5:
      itsValues[8] = getPrepCodeString(1977, false, false);
    case 4:
      itsValues[7] = getPrepCodeString(1976, false, false);
    case 3:
      itsValues[6] = getPrepCodeString(1975, false, false);
    case 2:
      itsValues[5] = getPrepCodeString(1974, false, false);
      break;
    default:
      break;
  }

  if(itsType == 1)
  {
    // These strings come from processGeneral, so it must already have run; processSection keeps
    // that order.
    itsValues[4 + itsNbrSpindles] = itsCSFM;
    itsValues[5 + itsNbrSpindles] = itsSegment;
    itsValues[6 + itsNbrSpindles] = itsRPM;
    itsValues[7 + itsNbrSpindles] = itsSFM;
    itsValues[8 + itsNbrSpindles] = itsROut;
    itsValues[9 + itsNbrSpindles] = itsGCode;
  }   
}

//***************************************************************************************
//***************************************************************************************
  private void processGeneral()
  {
    // The option holds a letter stored as an int, so it is compared with the character code of
    // 'G'.
    if( ( itsOptFile.getIntcomValue(483) ) == (int) 'G' )
    {
      itsDirect = CBaseSection.YES;
    }
    else
    {
      itsDirect = CBaseSection.NO;
    }

    // Any value other than 1 or 2, including 0 and unexpected codes, gives the "on a block by
    // itself" text.
    switch( itsOptFile.getIntcomValue(4641) )
    {
      case 1:
        itsOutput = OUTPUT2;
        break;
      case 2:
        itsOutput = OUTPUT3;
        break;
      case 0:
      default:
        itsOutput = OUTPUT1;
    }      

    if(itsType == 1)
    {
      // A single read of intcom 2455 decides the CSFM answer and which rows get real values. With
      // 0, CSFM is YES, RPM and SFM show prep codes 516 and 519, and segmenting is NA. With any
      // other value, CSFM is NO, segmenting comes from intcom 1955, and RPM and SFM are NA.
      int aVal = itsOptFile.getIntcomValue(2455);

      if(aVal == 0)
        itsCSFM = CBaseSection.YES;
      else
        itsCSFM = CBaseSection.NO;

      if(aVal == 0)
      {
        itsSegment  = CBaseSection.NA;
        itsRPM      = getPrepCodeString(516, false, false);
        itsSFM      = getPrepCodeString(519, false, false);
      } 
      else
      {
        if( ( itsOptFile.getIntcomValue(1955) ) == (int) 'G' )
          itsSegment = CBaseSection.YES;
        else
          itsSegment = CBaseSection.NO;
        
        itsRPM   = CBaseSection.NA;
        itsSFM   = CBaseSection.NA;
      }
      
      // Unknown values fall back to the current-X text, the same as 0.
      switch( itsOptFile.getIntcomValue(2819) )
      {
        case 1:
          itsROut         = ROUTPUT1;
          break;
        case 2:
          itsROut         = ROUTPUT2;
          break;
        case 0:
        default:
          itsROut         = ROUTPUT0;
      }        

      // Only the exact value 1 counts as YES.
      if( ( itsOptFile.getIntcomValue(1979) ) == 1 ) 
        itsGCode = CBaseSection.YES;
      else
        itsGCode = CBaseSection.NO;
    }
  }
  
//***************************************************************************************
// PROCESSES THE SECTION.  OVERRIDDEN
//***************************************************************************************
public void processSection()
{
  itsHeader = HEADER;
  writeSectionHeader("SpindleCodes");

  // The count must be read before the arrays are sized and populated. processGeneral does not use
  // it, but all three populate methods do.
  itsNbrSpindles = itsOptFile.getIntcomValue(2006);
  processGeneral();

  // Example: 3 ranges gives 13 rows for type 1 (4 general, 3 ranges, 6 extra) and 7 rows for any
  // other type.
  if(itsType == 1)
    itsArraySize = ITEMS + itsNbrSpindles;
  else
    itsArraySize = ITEMS + itsNbrSpindles - 6;
  
  itsKeys     = new String[itsArraySize]; 
  itsValues   = new String[itsArraySize]; 
  itsCommons  = new String[itsArraySize]; 

  // The order of the three populate calls does not matter. All of them need the arrays just
  // allocated, and the value array also needs the strings set by processGeneral.
  populateKeyArray();
  populateValueArray();
  populateCommonsArray();

  super.processSection();
}

//***************************************************************************************
//***************************************************************************************
private void setupResourceFiles()
{
  // Any exception, such as a missing key, silently stops the remaining lookups. Labels read before
  // it stay replaced, and later ones keep their defaults.
  ResourceBundle aResources = ResourceManager.getResources_Spec();

  if(aResources != null)
  {
    try
    {
      HEADER        = aResources.getString("CSpindleCodes.HEADER");  
  
      GEN_HEADER    = aResources.getString("CSpindleCodes.GEN_HEADER");
      DIRECT        = aResources.getString("CSpindleCodes.DIRECT");
      NBR_RANGES    = aResources.getString("CSpindleCodes.NBR_RANGES");
      NBR_DEFAULT   = aResources.getString("CSpindleCodes.NBR_DEFAULT");
      CSFM          = aResources.getString("CSpindleCodes.CSFM");
  
      RPM           = aResources.getString("CSpindleCodes.RPM");
      SFM           = aResources.getString("CSpindleCodes.SFM");
      RANGE1        = aResources.getString("CSpindleCodes.RANGE1");
      RANGE2        = aResources.getString("CSpindleCodes.RANGE2");
      RANGE3        = aResources.getString("CSpindleCodes.RANGE3");
      RANGE4        = aResources.getString("CSpindleCodes.RANGE4");
      RANGE5        = aResources.getString("CSpindleCodes.RANGE5");
      RANGE6        = aResources.getString("CSpindleCodes.RANGE6");
      ROUTPUT       = aResources.getString("CSpindleCodes.ROUTPUT");
      ROUTPUT0      = aResources.getString("CSpindleCodes.ROUTPUT0");
      ROUTPUT1      = aResources.getString("CSpindleCodes.ROUTPUT1");
      ROUTPUT2      = aResources.getString("CSpindleCodes.ROUTPUT2");
      OUTPUT        = aResources.getString("CSpindleCodes.OUTPUT");
      
      OUTPUT1       = aResources.getString("CSpindleCodes.OUTPUT1");
      OUTPUT2       = aResources.getString("CSpindleCodes.OUTPUT2");
      OUTPUT3       = aResources.getString("CSpindleCodes.OUTPUT3");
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
  // The general sub-heading is written before the base class writes its output; the text writer
  // below does the same.
  writeSubSectionHeader(GEN_HEADER);
  super.writeHTMLFile();
}

//***************************************************************************************
// WRITES THE SECTION TO THE PDF FILE.  OVERRIDDEN
//***************************************************************************************
protected void writePDFFile()
{
}

//***************************************************************************************
// WRITES THE SECTION TO THE TEXT FILE.  OVERRIDDEN
//***************************************************************************************
protected void writeTextFile()
{
  writeSubSectionHeader(GEN_HEADER);
  super.writeTextFile();
}
}
