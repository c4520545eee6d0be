package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * The CSimFile class represents the Simulation File Section of the
 * postprocessor report.
 */
 

public class CSimFile extends CBaseSection
{
  /** Section header. */
  private static String TIME_HEADER = "*** SIMULATION FILE ***";

  // KEY CONSTANTS BELOW
  /** Time and absolute position key string. */
  private static String TIME = "TIME & ABSOLUTE POSITION:       ";

  /** No time and absolute file value. */
  private static String TIMEPOS1 = "No time and absolute file needed";
  /** Generate time and absolute file value. */
  private static String TIMEPOS2 = "Gen time & abs files for XYZABC ";

  /** Time and absolute position value. */
  private String itsTimePos;
  
  /** Number of items in this section. */
  static final int ITEMS = 1;

  /**
   * Constructor for the CSimFile class.
   * @param theFmt Format of the file.
   * @param theOptFile Reference to the Options file.
   * @param theWriter Reference to PrintWriter.
   */
  public CSimFile(int theFmt, CBaseOptFile theOptFile, 
                  PrintWriter theWriter)
  {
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
    itsCommons[0] = "(I-4682)";
  }
  
  /**
   * Populates key names in itsKeys array.
   */
  protected void populateKeyArray()
  {
    itsKeys[0] = TIME;
  }
  
  /**
   * Populates the values in itsValues array.
   */
  protected void populateValueArray()
  {
    itsValues[0] = itsTimePos;
  }
  
  /**
   * Private routine that grabs the value from the intcom 4682 and determines
   * which string to assign to itsTimePos.
   */
  private void processGeneral()
  {
    int aVal = itsOptFile.getIntcomValue(4682);
    // Only exactly 1 selects TIMEPOS2. Zero, negative and any other value fall back to TIMEPOS1.
    if (aVal == 1) itsTimePos = TIMEPOS2;
    else itsTimePos = TIMEPOS1;
  }
  
  /**
   * Method called from CPostprocessor that will first grab the time & 
   * absolute position intcom value (#4682). After this calculation has been 
   * made, it calls arrays/methods that will construct the final table.
   */
  public void processSection()
  {
    // The sub-section header is written here, before the table is built, and not inside
    // writeHTMLFile or writeTextFile.
    writeSubSectionHeader(TIME_HEADER);
    // Must run before populateValueArray, which copies itsTimePos into the single row.
    processGeneral();
    // ITEMS is 1: one key, one value and one common id, all at index 0.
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
        // A missing key ends the block early through the empty catch, and the strings after it
        // keep their defaults. The fields are static, so the change applies to every instance.
        TIME_HEADER = aResources.getString("CSimFile.TIME_HEADER");
        TIME = aResources.getString("CSimFile.TIME");
        TIMEPOS1 = aResources.getString("CSimFile.TIMEPOS1");
        TIMEPOS2 = aResources.getString("CSimFile.TIMEPOS2");
      }
      catch (Exception e) {}
    }    
  }
  
  /**
   * Constructs the final Simulation File section in HTML format and writes 
   * it to the output file using the HTM PrintWriter.
   */
  protected void writeHTMLFile()
  {
    super.writeHTMLFile();
  }

  /**
   * PDF output is not produced for this section.
   */
  protected void writePDFFile()
  {
    
  }

  /**
   * Constructs the final Simulation File section in TEXT format and writes 
   * it to the output file using the TXT PrintWriter.
   */
  protected void writeTextFile()
  {
    super.writeTextFile();
  }
    
  
}
