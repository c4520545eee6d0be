package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CFixtureOffset extends CBaseSection {

  private static String HEADER = "*********************** FIXTURE OFFSET **********************";
  private static String OUTPUT_FO = "OUTPUT CODE W/ FIX OFF:";
  private static String OUTPUT_0 = "OUTPUT WHEN ZERO:      ";
  private static String OUTPUT_TYPE = "OUTPUT TYPE:           ";
  private static String OFFSET = "OFFSET ADDRESS:        ";
  private static String ADDR_MIN = "ADDRESS MINIMUM:       ";
  private static String ADDR_MAX = "ADDRESS MAXIMUM:       ";
  private static String ADDR_DEF = "ADDRESS DEFAULT:       ";
  private static String TYPE1 = "On a block by itself            ";
  private static String TYPE2 = "With next XY block              ";
  private static String TYPE3 = "With next Z block               ";
  private String itsOutputFO, itsOutputZero, itsOutputType;
  /**
   * Fixed row count: this section always has seven rows, even when the limit values print as NA.
   */
  static final int ITEMS = 7;

  public CFixtureOffset(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
    itsFormat = theFmt;
    itsOptFile = theOptFile;
    itsType = itsOptFile.getType_Specific();
    itsWriter = theWriter;
    setupResourceFiles();
  }

  @Override
  protected void populateCommonsArray() {
    itsCommons[0] = "(I-3427)";
    itsCommons[1] = "(I-3432)";
    itsCommons[2] = "(I-3431)";
    // The labels chosen for rows 4 to 6 depend only on itsType, so they appear even when the
    // matching values print as NA.
    itsCommons[3] = "(I-0496)";
    if (itsOptFile.getIntcomValue(3427) == 1) {
      if (itsType == 1) {
        itsCommons[4] = "(R-1609)";
        itsCommons[5] = "(R-1607)";
        itsCommons[6] = "(R-1608)";
      } else {
        itsCommons[4] = "(D-0925)";
        itsCommons[5] = "(D-0923)";
        itsCommons[6] = "(D-0924)";
      }
    } else {
      if (itsType == 1) {
        itsCommons[4] = "(R-1609)";
        itsCommons[5] = "(R-1607)";
        itsCommons[6] = "(R-1608)";
      } else {
        itsCommons[4] = "(D-0925)";
        itsCommons[5] = "(D-0923)";
        itsCommons[6] = "(D-0924)";
      }
    }
  }

  @Override
  protected void populateKeyArray() {
    itsKeys[0] = this.OUTPUT_FO;
    itsKeys[1] = this.OUTPUT_0;
    itsKeys[2] = this.OUTPUT_TYPE;
    itsKeys[3] = this.OFFSET;
    itsKeys[4] = this.ADDR_MIN;
    itsKeys[5] = this.ADDR_MAX;
    itsKeys[6] = this.ADDR_DEF;
  }

  @Override
  protected void populateValueArray() {
    itsValues[0] = itsOutputFO;
    itsValues[1] = itsOutputZero;
    itsValues[2] = itsOutputType;
    // Row 3 is built by the base class address helper for register 496.
    itsValues[3] = this.getAddressStringBuf(496, null);
    if (itsOptFile.getIntcomValue(3427) == 1) {
      if (itsType == 1) {
        // Index order maps minimum to 1609, maximum to 1607 and default to 1608. For D-registers
        // it is minimum 925, maximum 923 and default 924, matching the key order set in
        // populateKeyArray.
        itsValues[4] = getRelcomString(1609, true);
        itsValues[5] = getRelcomString(1607, true);
        itsValues[6] = getRelcomString(1608, true);
      } else {
        itsValues[4] = getDblcomString(925, true);
        itsValues[5] = getDblcomString(923, true);
        itsValues[6] = getDblcomString(924, true);
      }
    } else {
      itsValues[4] = CBaseSection.NA;
      itsValues[5] = CBaseSection.NA;
      itsValues[6] = CBaseSection.NA;
    }
  }

  private void processGeneral() {
    if (itsOptFile.getIntcomValue(3427) == 1) {
      itsOutputFO = this.YES;
    } else {
      itsOutputFO = this.NO;
    }
    // A zero in register 3432 means Yes (output the code when zero); any other value means No.
    if (itsOptFile.getIntcomValue(3432) == 0) {
      itsOutputZero = this.YES;
    } else {
      itsOutputZero = this.NO;
    }
    // Type 1 has only two placements: 0 gives a block by itself and any other value gives the next
    // XY block, so TYPE3 is never chosen for this type.
    if (itsType == 1) {
      if (itsOptFile.getIntcomValue(3431) == 0) {
        itsOutputType = TYPE1;
      } else {
        itsOutputType = TYPE2;
      }
    } else {
      // For other types, 1 gives the next XY block, 2 gives the next Z block, and 0 or any
      // unexpected value falls back to a block by itself. For example, a value of 2 yields TYPE3.
      switch (itsOptFile.getIntcomValue(3431)) {
        case 1:
          itsOutputType = TYPE2;
          break;
        case 2:
          itsOutputType = TYPE3;
          break;
        default:
          itsOutputType = TYPE1;
          break;
      }
    }
  }

  @Override
  public void processSection() {
    // itsHeader is assigned before writeSectionHeader is called, so the header text is in place
    // before any row is computed.
    itsHeader = HEADER;
    this.writeSectionHeader("FixtureOffset");
    this.processGeneral();
    itsArraySize = ITEMS;
    itsKeys = new String[itsArraySize];
    itsValues = new String[itsArraySize];
    itsCommons = new String[itsArraySize];
    this.populateKeyArray();
    this.populateValueArray();
    this.populateCommonsArray();
    super.processSection();
  }

  /**
   * If a key is missing, getString throws and the empty catch stops reading. Labels already read
   * keep the bundle text, and the remaining labels keep their current values.
   */
  private void setupResourceFiles() {
    ResourceBundle aResources = ResourceManager.getResources_Spec();
    if (aResources != null) {
      try {
        HEADER = aResources.getString("CFixtureOffset.HEADER");
        OUTPUT_FO = aResources.getString("CFixtureOffset.OUTPUT_FO");
        OUTPUT_0 = aResources.getString("CFixtureOffset.OUTPUT_0");
        OUTPUT_TYPE = aResources.getString("CFixtureOffset.OUTPUT_TYPE");
        OFFSET = aResources.getString("CFixtureOffset.OFFSET");
        ADDR_MIN = aResources.getString("CFixtureOffset.ADDR_MIN");
        ADDR_MAX = aResources.getString("CFixtureOffset.ADDR_MAX");
        ADDR_DEF = aResources.getString("CFixtureOffset.ADDR_DEF");
        TYPE1 = aResources.getString("CFixtureOffset.TYPE1");
        TYPE2 = aResources.getString("CFixtureOffset.TYPE2");
        TYPE3 = aResources.getString("CFixtureOffset.TYPE3");
      } catch (Exception e) {
      }
    }
  }

  @Override
  protected void writeHTMLFile() {

    super.writeHTMLFile();
  }

  @Override
  protected void writePDFFile() {
  }

  @Override
  protected void writeTextFile() {

    super.writeTextFile();
  }
}
