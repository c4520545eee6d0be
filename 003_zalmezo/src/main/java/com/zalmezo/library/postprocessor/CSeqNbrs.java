package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * The CSeqNbrs class represents the Sequence Numbers Section of the
 * postprocessor report. This section covers sequence numbers and their 
 * parameters.
 */
 
public class CSeqNbrs extends CBaseSection
{
  
  /** Section header. */
  private static String SEQ_HEADER = "*** SEQUENCE NUMBERS ***";

  // KEY CONSTANTS BELOW
  /** Max sequence number key string. */
  private static String MAXNBR = "MAX SEQUENCE NUMBER:   ";
  /** Start sequence number key string. */
  private static String STARTNBR = "START SEQUENCE NUMBER: ";
  /** Sequence number increment key string. */
  private static String INCREMENT = "SEQUENCE NBR INCREMENT:";
  /** Output every X blocks key string. */
  private static String OUTPUT = "OUTPUT NBR EVERY n BLK:";
  /** Align block code key string. */
  private static String ALIGN_BLK = "ALIGN BLK CODE & ALIAS:";
  /** Opskip key string. */
  private static String OPSKIP = "OPSKIP CHAR & ALIAS:   ";
  /** Sequence numbers on insert key string. */
  private static String INSERT = "OUTPUT SEQNO ON INSERT:";
  /** Sequence number on pprint key string. */
  private static String PPRINT = "OUTPUT SEQNO ON PPRINT:";
  /** Turn off sequence numbers at start key string. */
  private static String NBROFF = "TURN OFF SEQ# AT START:";  

  /** Sequence numbers footnote when relcoms are used. */
  private static String NOTE1 = "## - value is obtained by adding Relcoms 440 & 442";
  /** Sequence numbers footnote when dblcoms are used. */
  private static String NOTE2 = "## - value is obtained by adding Dblcoms 477 & 479";

  /** Start sequence number value. */
  private String itsStart;
  /** Turn sequence numbers off at start value. */
  private String itsOff;
  /** Output sequence number on pprint value. */
  private String itsPprint;
  /** Output sequence number on insert value. */
  private String itsInsert;
  
  /** Number of items in this section. */
  static final int ITEMS = 9;

  /**
   * Constructor for the CSeqNbrs class.
   * @param theFmt Format of the file.
   * @param theOptFile Reference to the Options file.
   * @param theWriter Reference to PrintWriter.
   */
  public CSeqNbrs(int theFmt, CBaseOptFile theOptFile, 
                  PrintWriter theWriter)
  {
    // setupResourceFiles runs at construction, so the localized labels are in place before
    // processSection writes anything.
    itsFormat = theFmt;
    itsOptFile = theOptFile;
    itsType = itsOptFile.getType_Specific();
    itsWriter = theWriter;
    setupResourceFiles();
  }
  
  /**
   * Populates the commons array with the commons ids in the form of 
   * (I-xxxx), (R-xxxx) or (D-xxxx).
   */
  protected void populateCommonsArray()
  {
    // Each index here must line up with the same index in populateKeyArray and populateValueArray.
    // Index 1 carries "(##)" because its value is a sum and is not read from one common.
    if (itsType == 1)
    { 
      itsCommons[0] = "(R-0441)";
      itsCommons[1] = "(##)";
      itsCommons[2] = "(R-0440)";
    }
    else
    {
      itsCommons[0] = "(D-0478)";
      itsCommons[1] = "(##)";
      itsCommons[2] = "(D-0477)";
    }
    itsCommons[3] = "(I-1508)";
    itsCommons[4] = "(I-2007)";
    itsCommons[5] = "(I-1846)";
    itsCommons[6] = "(I-1842)";
    // Rows 7 and 8 share INTCOM 1860 because processInfoBlk decodes both the insert and the pprint
    // flag from it.
    itsCommons[7] = "(I-1860)";
    itsCommons[8] = "(I-1860)";
  }
  
  /**
   * Populates key names in itsKeys array.
   */
  protected void populateKeyArray()
  {
    itsKeys[0] = MAXNBR;
    itsKeys[1] = STARTNBR;       
    itsKeys[2] = INCREMENT;
    itsKeys[3] = NBROFF;
    itsKeys[4] = OUTPUT;
    itsKeys[5] = ALIGN_BLK;
    itsKeys[6] = OPSKIP;
    itsKeys[7] = INSERT;
    itsKeys[8] = PPRINT;
  }
  
  /**
   * Populates the values in itsValues array from the options file.
   */
  protected void populateValueArray()
  {
    if (itsType == 1)
    { 
      itsValues[0] = getRelcomString(441, true);
      itsValues[1] = itsStart;
      itsValues[2] = getRelcomString(440, true);
    }
    else
    {
      itsValues[0] = getDblcomString(478, true);
      itsValues[1] = itsStart;
      itsValues[2] = getDblcomString(477, true);
    }
    itsValues[3] = itsOff;
    itsValues[4] = getIntcomString(2007, true);
    itsValues[5] = setAsciiCodes(1846, 8);
    itsValues[6] = setAsciiCodes(1842, 4);
    itsValues[7] = itsInsert;
    itsValues[8] = itsPprint;
  }
  
  /**
   * Private routine that grabs the values from INTCOM 1860 for the 
   * insert and pprint values, calculates the starting sequence number by 
   * adding the start sequence number and the increment, and determines
   * from INTCOM 1508 whether sequence numbers are turned off at start.
   */
  private void processInfoBlk()
  {
    // Only values 0 to 3 set itsInsert and itsPprint. Any other value leaves both fields as they
    // were, which is null before their first assignment.
    switch (itsOptFile.getIntcomValue(1860))
    {
      case 0:
        itsInsert = YES;
        itsPprint = YES;
      break;
      case 1:
        itsInsert = NO;
        itsPprint = NO;
      break;
      case 2:
        itsInsert = YES;
        itsPprint = NO;
      break;
      case 3:
        itsInsert = NO;
        itsPprint = YES;
      break;
    }   
    double aVal;
    // The start value is a sum of two commons: relcoms 442 and 440 when itsType is 1, otherwise
    // dblcoms 479 and 477. For example, 100 + 10 shows as 110. The "(##)" common id and NOTE1 or
    // NOTE2 mark this derived row.
    if (itsType == 1)
    {  
      aVal = itsOptFile.getRelcomValue(442) + itsOptFile.getRelcomValue(440);  
    } 
    else    
    {
      aVal = itsOptFile.getDblcomValue(479) + itsOptFile.getDblcomValue(477);
    } 
    
    // Format the starting sequence number for the table
    itsStart = setStringLength(new StringBuffer(CNumericUtils.doubleToText(aVal)));
     
    // Convert to string value for table output
    if (itsOptFile.getIntcomValue(1508) == 72) itsOff = YES;
    else itsOff = NO;
  }
  
  /**
   * Main method called from CPostprocessor that will first grab 
   * INTCOMs 1860 and 1508 and compute the actual starting sequence number
   * by adding RELCOMs 442 & 440 or DBLCOMs 479 & 477. After 
   * these calculations have been made, it calls arrays/methods that will 
   * contruct the final table.
   */
  public void processSection()
  {
    // Must run before populateValueArray, which copies itsStart, itsOff, itsInsert and itsPprint
    // into the table.
    processInfoBlk();
    // ITEMS must equal the number of indices the populate methods fill (0 to 8).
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
        // A missing key throws out of getString into the empty catch. Keys read before it are
        // localized and the rest keep their current text. The fields are static, so each
        // construction overwrites them for every instance.
        SEQ_HEADER = aResources.getString("CSeqNbrs.SEQ_HEADER");
        MAXNBR = aResources.getString("CSeqNbrs.MAXNBR");
        STARTNBR = aResources.getString("CSeqNbrs.STARTNBR");
        INCREMENT = aResources.getString("CSeqNbrs.INCREMENT");
        OUTPUT = aResources.getString("CSeqNbrs.OUTPUT");
        ALIGN_BLK = aResources.getString("CSeqNbrs.ALIGN_BLK");
        OPSKIP = aResources.getString("CSeqNbrs.OPSKIP");
        INSERT = aResources.getString("CSeqNbrs.INSERT");
        PPRINT = aResources.getString("CSeqNbrs.PPRINT");
        NOTE1 = aResources.getString("CSeqNbrs.NOTE1");
        NOTE2 = aResources.getString("CSeqNbrs.NOTE2");
        NBROFF = aResources.getString("CSeqNbrs.NBROFF");
      }
      catch (Exception e) {}
    }    
  }
  
  /**
   * Constructs the final Sequence Numbers section in HTML format and writes 
   * it to the output file using the HTM PrintWriter.
   */
  protected void writeHTMLFile()
  {
    writeSubSectionHeader(SEQ_HEADER);
    super.writeHTMLFile();
    itsWriter.println("<br>");
    itsWriter.println("<p>");
    // The footnote must follow the same relcom or dblcom choice as populateCommonsArray, so that
    // it explains the "(##)" marker.
    if (itsType == 1) itsWriter.println(NOTE1);
    else itsWriter.println(NOTE2);
    itsWriter.println("</p>");
  }

  /**
   * PDF output is not produced for this section.
   */
  protected void writePDFFile()
  {
    
  }

  /**
   * Constructs the final Sequence Numbers section in TEXT format and writes 
   * it to the output file using the TXT PrintWriter.
   */
  protected void writeTextFile()
  {
    writeSubSectionHeader(SEQ_HEADER);
    super.writeTextFile();
    itsWriter.println("");
    if (itsType == 1) itsWriter.println(NOTE1);
    else itsWriter.println(NOTE2);    
  }
    
  
}
