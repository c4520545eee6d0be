/*
 * Builds the right-angle head section of the settings report as rows of label, value and tag, all
 * taken from the option file. The constructor stores the format, file and writer and loads
 * localized labels. processSection reads the on/off option and resolves the start direction and
 * holder address. It then sizes three parallel arrays to nine rows when that option equals 1 and
 * to one row otherwise, fills labels, values and tags at matching indexes, and hands them to the
 * superclass for output.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CRightAngle
  extends CBaseSection
{
  private static String ADDRESS     = "HOLDER NUMBER ADDRESS:          ";
  /**
   * The direction texts have no bundle keys, so they keep these defaults.
   */
  private static String DIRVALUE1   = "NEGZ                   ";
  private static String DIRVALUE2   = "POSX                   ";
  private static String DIRVALUE3   = "NEGX                   ";
  private static String DIRVALUE4   = "POSY                   ";
  private static String DIRVALUE5   = "NEGY                   ";
  private static String HEADER      = "*** RIGHT ANGLE ***";
  final static int ITEMS = 9;
  private static String OFFSET_X    = "HOLDER OFFSET VALUES (X-AXIS):  ";
  private static String OFFSET_Y    = "HOLDER OFFSET VALUES (Y-AXIS):  ";
  private static String OFFSET_Z    = "HOLDER OFFSET VALUES (Z-AXIS):  ";
  private static String RIGHTANGLE  = "RT ANGLE HEAD OR HOLDER REQ'D:  ";
  private static String STARTDIR    = "STARTING TOOL DIRECTION:        ";
  private static String SUPPRESS_A  = "A-AXIS OUTPUT SUPPRESSION:      ";
  private static String SUPPRESS_B  = "B-AXIS OUTPUT SUPPRESSION:      ";
  private static String SUPPRESS_C  = "C-AXIS OUTPUT SUPPRESSION:      ";
  private String itsAddress;
  private int itsRtAngle;
  private String itsStartDir;

  public CRightAngle(final int theFmt,
                     final CBaseOptFile theOptFile,
                     final PrintWriter  theWriter)
  {
    super();
    itsFormat  = theFmt;
    itsOptFile = theOptFile;
    itsType    = itsOptFile.getType_Specific();
    itsWriter  = theWriter;
    setupResourceFiles();
  }

  /**
   * Each branch must fill exactly as many slots as processSection allocated: nine when itsRtAngle
   * is 1, and only index 0 otherwise.
   */
  protected void populateCommonsArray()
  {
    if(itsRtAngle == 1)
    {
      itsCommons[0] = "(I-4664)";
      itsCommons[1] = "(I-4665)";
      itsCommons[2] = "(I-4666)";
      itsCommons[3] = "(D-1072)";
      itsCommons[4] = "(D-1073)";
      itsCommons[5] = "(D-1074)";
      itsCommons[6] = "(I-4670)";
      itsCommons[7] = "(I-4671)";
      itsCommons[8] = "(I-4672)";
    }
    else
      itsCommons[0] = "(I-4664)";
  }

  protected void populateKeyArray()
  {
    if(itsRtAngle == 1)
    {
      itsKeys[0] = RIGHTANGLE;
      itsKeys[1] = STARTDIR;
      itsKeys[2] = ADDRESS;
      itsKeys[3] = OFFSET_X;
      itsKeys[4] = OFFSET_Y;
      itsKeys[5] = OFFSET_Z;
      itsKeys[6] = SUPPRESS_A;
      itsKeys[7] = SUPPRESS_B;
      itsKeys[8] = SUPPRESS_C;
    }
    else
      itsKeys[0] = RIGHTANGLE;
  }

  /**
   * With the head off, for example with an option value of 0 or 2, the single row reads NO, and
   * the computed start direction and address are not shown.
   */
  protected void populateValueArray()
  {
    if(itsRtAngle == 1)
    {
      itsValues[0] = YES;
      itsValues[1] = itsStartDir;
      itsValues[2] = itsAddress;
      // The X, Y and Z offsets come from options 1072 to 1074, matching tags (D-1072) to (D-1074).
      itsValues[3] = getDblcomString(1072, true);
      itsValues[4] = getDblcomString(1073, true);
      itsValues[5] = getDblcomString(1074, true);

      // Each suppression flag shows YES only for the exact value 1.
      if(itsOptFile.getIntcomValue(4670) == 1)
        itsValues[6] = YES;
      else
        itsValues[6] = NO;

      if(itsOptFile.getIntcomValue(4671) == 1)
        itsValues[7] = YES;
      else
        itsValues[7] = NO;

      if(itsOptFile.getIntcomValue(4672) == 1)
        itsValues[8] = YES;
      else
        itsValues[8] = NO;
    }
    else
      itsValues[0] = NO;
  }

  private void processAddress()
  {
    itsAddress = getAddressStringBuf(4666, null);
  }

  public void processSection()
  {
    itsHeader = HEADER;
    writeSectionHeader("RightAngle");

    {
      // This has to be read before the populate methods run, because all of them branch on it.
      itsRtAngle = itsOptFile.getIntcomValue(4664);
      processStartDirection();
      processAddress();

      // Only the on/off entry is listed when no right angle head is used
      if(itsRtAngle == 1)
        itsArraySize = ITEMS;
      else
        itsArraySize = 1;

      // New arrays on each call keep the sizes in step with the current option value.
      itsKeys = new String[itsArraySize];
      itsValues = new String[itsArraySize];
      itsCommons = new String[itsArraySize];

      populateKeyArray();
      populateValueArray();
      populateCommonsArray();
      super.processSection();
    }
  }

  private void processStartDirection()
  {
    int aVal;

    aVal = itsOptFile.getIntcomValue(4665);

    // Values 1 to 4 select the second through fifth direction texts in order, and 0 or any other
    // value falls to the first.
    switch(aVal)
    {
      case 1:
        itsStartDir = DIRVALUE2;
        break;

      case 2:
        itsStartDir = DIRVALUE3;
        break;

      case 3:
        itsStartDir = DIRVALUE4;
        break;

      case 4:
        itsStartDir = DIRVALUE5;
        break;

      default:
        itsStartDir = DIRVALUE1;
        break;
    }
  }

  private void setupResourceFiles()
  {
    ResourceBundle aResources = null;

    // A null bundle keeps every default. A missing key makes getString throw, so labels set before
    // it take bundle text and later ones keep their defaults.
    aResources = ResourceManager.getResources_Spec();

    if(aResources != null)
    {
      try
      {
        HEADER      = aResources.getString("CRightAngle.HEADER");
        RIGHTANGLE  = aResources.getString("CRightAngle.RIGHTANGLE");
        STARTDIR    = aResources.getString("CRightAngle.STARTDIR");
        ADDRESS     = aResources.getString("CRightAngle.ADDRESS");
        OFFSET_X    = aResources.getString("CRightAngle.OFFSET_X");
        OFFSET_Y    = aResources.getString("CRightAngle.OFFSET_Y");
        OFFSET_Z    = aResources.getString("CRightAngle.OFFSET_Z");
        SUPPRESS_A  = aResources.getString("CRightAngle.SUPPRESS_A");
        SUPPRESS_B  = aResources.getString("CRightAngle.SUPPRESS_B");
        SUPPRESS_C  = aResources.getString("CRightAngle.SUPPRESS_C");
      }
      catch (Exception e)
      {
      }
    }
  }

  protected void writeHTMLFile()
  {
    super.writeHTMLFile();
  }

  protected void writePDFFile()
  {
  }

  protected void writeTextFile()
  {
    super.writeTextFile();
  }

}
