/*
 * Builds the rapid-motion section of a post-processor settings report as rows of label, value and
 * source tag, all read from the option file passed to the constructor. The constructor stores the
 * format, file and writer, reads the file's specific type and replaces the default labels with
 * localized text. processSection turns option values into display strings held in private fields,
 * sizes three parallel arrays, fills labels, values and tags at matching indexes, and hands them
 * to the superclass. Type 1 reads real options through the Relcom accessors and drops the
 * motion-analysis row, while any other type reads Dblcom options and lists nine rows.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CRapidMotion
  extends CBaseSection
{
  /**
   * Default texts, replaced key by key when the resource bundle supplies them; because they are
   * static, a replacement made by one instance holds for every later instance.
   */
  private static String ANALYSIS  = "MOTION ANALYSIS:       ";
  private static String ANALYSIS1 = "XY rot then Z ... Z then XY rot ";
  private static String ANALYSIS2 = "None (XYZ rotary ... XYZ rotary)";
  private static String ANALYSIS3 = "XY :: rot :: Z .. Z :: XY :: rot";
  private static String ANALYSIS4 = "XY :: rot :: Z .. Z :: rot :: XY";
  private static String ANALYSIS5 = "Rot :: XY :: Z .. Z :: rot :: XY";
  private static String ANALYSIS6 = "Rot :: XY :: Z .. Z :: XY :: rot";
  private static String CODE      = "FEEDRATE PREP CODE:    ";
  private static String HEADER    = "*********************** RAPID MOTION **********************";
  /**
   * Row count when the analysis row is included; type 1 uses one fewer.
   */
  final static int ITEMS = 9;
  private static String MODAL = "PREP-CODE IS MODAL:    ";
  private static String OUTPUT = "OUTPUT REDUNDANT F-CDE:";
  private static String RAPID_ADDR  = "RAPID ADDRESS:         ";
  private static String RAPID_FEED  = "RAP TRAV FEED BELW MIN:";
  private static String RAPID_VAL   = "RAPID VALUE:           ";
  private static String RAPID_MIN   = "RAP TRAVERSE MIN DIST: ";
  private static String VELOCITY    = "POSITIONING VELOCITY:  ";
  private String itsAddress;
  private String itsAnalysis;
  private String itsCode;
  private String itsModal;
  private String itsOutput;
  private String itsRapidValue;
  private double itsRapidValueVal;

  public CRapidMotion(final int theFmt,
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
   * Each tag names the option its row comes from, and its index must match the same row in the key
   * and value arrays; for example, index 1 shows option 413 tagged (R-0413) for type 1 and option
   * 425 tagged (D-0425) otherwise.
   */
  protected void populateCommonsArray()
  {
    itsCommons[0] = "(I-1922)";

    if(itsType == 1)
    {
      itsCommons[1] = "(R-0413)";
      itsCommons[2] = "(R-0414)";
    }
    else
    {
      itsCommons[1] = "(D-0425)";
      itsCommons[2] = "(D-0426)";
    }

    itsCommons[3] = "(I-2073)";

    if(itsType == 1)
    {
      itsCommons[4] = "(R-0412)";
      itsCommons[5] = "(R-0096)";
    }
    else
    {
      itsCommons[4] = "(D-0424)";
      itsCommons[5] = "(D-0107)";
    }

    itsCommons[6] = "(I-1848)";
    itsCommons[7] = "(I-1862)";

    // Index 8 exists only when processSection allocated nine slots, so this test must match the
    // size test there.
    if(itsType != 1)
      itsCommons[8] = "(I-1870)";
  }

  protected void populateKeyArray()
  {
    itsKeys[0] = MODAL;
    itsKeys[1] = RAPID_MIN;
    itsKeys[2] = RAPID_FEED;
    itsKeys[3] = RAPID_ADDR;
    itsKeys[4] = RAPID_VAL;
    itsKeys[5] = VELOCITY;
    itsKeys[6] = OUTPUT;
    itsKeys[7] = CODE;

    if(itsType != 1)
      itsKeys[8] = ANALYSIS;
  }

  /**
   * Several values come from fields set by processOther, processModal and processAddress, so those
   * must run first.
   */
  protected void populateValueArray()
  {
    itsValues[0] = itsModal;

    if(itsType == 1)
    {
      itsValues[1] = getRelcomString(413, true);
      itsValues[2] = getRelcomString(414, true);
    }
    else
    {
      itsValues[1] = getDblcomString(425, true);
      itsValues[2] = getDblcomString(426, true);
    }

    itsValues[3] = itsAddress;

    if(itsType == 1)
    {
      itsValues[4] = itsRapidValue;
      itsValues[5] = getRelcomString(96, true);
    }
    else
    {
      itsValues[4] = itsRapidValue;
      itsValues[5] = getDblcomString(107, true);
    }

    itsValues[6] = itsOutput;
    itsValues[7] = itsCode;

    if(itsType != 1)
      itsValues[8] = itsAnalysis;
  }

  private void processAddress()
  {
    itsAddress = getAddressStringBuf(2073, null);

    // An empty address string is shown as the not-available marker rather than as a blank value.
    if(itsAddress.compareTo("") == 0)
      itsAddress = NA;

    // Values of 999999 and above are reported as N/A
    if(itsType == 1)
    {
      // Type 1 reads option 412 and other types read option 424, with the same cutoff applied to
      // both.
      itsRapidValueVal = itsOptFile.getRelcomValue(412);
      if(itsRapidValueVal < 999999)
        itsRapidValue = CNumericUtils.doubleToText(itsRapidValueVal);
      else
        itsRapidValue = NA;
    }
    else
    {
      itsRapidValueVal = itsOptFile.getDblcomValue(424);
      if(itsRapidValueVal < 999999)
        itsRapidValue = CNumericUtils.doubleToText(itsRapidValueVal);
      else
        itsRapidValue = NA;
    }
  }

  private void processModal()
  {
    // Only the exact value 71 counts as modal; any other value, including 0, gives NO.
    if(itsOptFile.getIntcomValue(1922) == 71)
      itsModal = YES;
    else
      itsModal = NO;

    if(itsOptFile.getIntcomValue(1862) == 0)
      itsCode = getPrepCodeString(1862, false, false);
    else
      itsCode = getPrepCodeString(1862, false, false);
  }

  private void processOther()
  {
    // Zero reports YES and any nonzero value reports NO, the reverse of the modal test above.
    if(itsOptFile.getIntcomValue(1848) == 0)
      itsOutput = YES;
    else
      itsOutput = NO;

    if(itsType != 1)
    {
      // Values 0 through 4 pick the first five analysis texts, and any other value, such as 5 or
      // -1, falls to the sixth. For type 1 the analysis stays unset, since that row is never
      // allocated.
      switch(itsOptFile.getIntcomValue(1870))
      {
        case 0:
          itsAnalysis = ANALYSIS1;
          break;

        case 1:
          itsAnalysis = ANALYSIS2;
          break;

        case 2:
          itsAnalysis = ANALYSIS3;
          break;

        case 3:
          itsAnalysis = ANALYSIS4;
          break;

        case 4:
          itsAnalysis = ANALYSIS5;
          break;

        default:
          itsAnalysis = ANALYSIS6;
          break;
      }
    }
  }

  public void processSection()
  {
    itsHeader = HEADER;
    writeSectionHeader("RapidMotion");

    {
      processOther();
      processModal();
      processAddress();
      // Other types get nine slots, and type 1 gets eight, which drops the analysis row at index
      // 8.
      if(itsType != 1)
        itsArraySize = ITEMS;
      else
        itsArraySize = ITEMS-1;

      // Fresh arrays on every call mean no rows carry over from an earlier run, and they must
      // exist before the populate methods index into them.
      itsKeys = new String[itsArraySize];
      itsValues = new String[itsArraySize];
      itsCommons = new String[itsArraySize];

      populateKeyArray();
      populateValueArray();
      populateCommonsArray();
      super.processSection();
    }
  }

  private void setupResourceFiles()
  {
    ResourceBundle aResources = null;

    // A null bundle leaves every default in place. getString throws on a missing key, so labels
    // assigned before that key take bundle text and the rest keep their defaults.
    aResources = ResourceManager.getResources_Spec();

    if(aResources != null)
    {
      try
      {
        HEADER    = aResources.getString("CRapidMotion.HEADER");
        MODAL     = aResources.getString("CRapidMotion.MODAL");
        RAPID_MIN = aResources.getString("CRapidMotion.RAPID_MIN");
        RAPID_FEED= aResources.getString("CRapidMotion.RAPID_FEED");
        RAPID_ADDR= aResources.getString("CRapidMotion.RAPID_ADDR");
        RAPID_VAL = aResources.getString("CRapidMotion.RAPID_VAL");
        VELOCITY  = aResources.getString("CRapidMotion.VELOCITY");
        OUTPUT    = aResources.getString("CRapidMotion.OUTPUT");
        ANALYSIS  = aResources.getString("CRapidMotion.ANALYSIS");
        CODE      = aResources.getString("CRapidMotion.CODE");
        ANALYSIS1 = aResources.getString("CRapidMotion.ANALYSIS1");
        ANALYSIS2 = aResources.getString("CRapidMotion.ANALYSIS2");
        ANALYSIS3 = aResources.getString("CRapidMotion.ANALYSIS3");
        ANALYSIS4 = aResources.getString("CRapidMotion.ANALYSIS4");
        ANALYSIS5 = aResources.getString("CRapidMotion.ANALYSIS5");
        ANALYSIS6 = aResources.getString("CRapidMotion.ANALYSIS6");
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
