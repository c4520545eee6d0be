/*
 * Builds the focal point subsection of a post-processor report as two rows. The first row is the
 * focal point distance from D-register 653; the second is the direction of XY adjustment selected
 * by integer register 2097. processSection writes the subsection header and maps the register to a
 * description. It then allocates the parallel key, value and common-label arrays and fills them
 * before the base class processSection runs. The labels are static defaults that the constructor
 * may replace from the spec resource bundle.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CFocalPoint extends CBaseSection {
  private static String FOCAL_HEADER = "*** FOCAL POINT ***";

  private static String DIST = "FOCAL POINT DIST:      ";
  private static String ADJUST = "DIR OF XY ADJUSTMENT:  ";
  private static String ADJUST1 = "Adjust XY along positive dir    ";
  private static String ADJUST2 = "Adjust X along negative dir     ";
  private static String ADJUST3 = "Adjust Y along negative dir     ";
  private static String ADJUST4 = "Adjust XY along negative dir    ";
  private String itsAdjustment;
  static final int ITEMS = 2;

  public CFocalPoint(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
    itsFormat = theFmt;
    itsOptFile = theOptFile;
    itsType = itsOptFile.getType_Specific();
    itsWriter = theWriter;
    setupResourceFiles();
  }

  @Override
  protected void populateCommonsArray() {
    itsCommons[0] = "(D-0653)";
    itsCommons[1] = "(I-2097)";
  }

  @Override
  protected void populateKeyArray() {
    itsKeys[0] = this.DIST;
    itsKeys[1] = this.ADJUST;
  }

  @Override
  protected void populateValueArray() {
    // The distance always comes from the D-registers, whatever itsType is, so no R-register branch
    // exists here.
    itsValues[0] = getDblcomString(653, true);
    itsValues[1] = itsAdjustment;
  }

  private void processGeneral() {
    // Values 1, 2 and 3 select the X-negative, Y-negative and XY-negative texts. A value of 0 or
    // any other value gives positive XY adjustment; for example, 2 yields ADJUST3.
    switch (itsOptFile.getIntcomValue(2097)) {
      case 1:
        itsAdjustment = ADJUST2;
        break;
      case 2:
        itsAdjustment = ADJUST3;
        break;
      case 3:
        itsAdjustment = ADJUST4;
        break;
      default:
        itsAdjustment = ADJUST1;
        break;
    }
  }

  @Override
  public void processSection() {
    // The subsection header is written at the start of processSection. The UPR section instead
    // writes its header from writeHTMLFile and writeTextFile.
    this.writeSubSectionHeader(this.FOCAL_HEADER);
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

  private void setupResourceFiles() {
    ResourceBundle aResources = ResourceManager.getResources_Spec();
    if (aResources != null) {
      try {
        FOCAL_HEADER = aResources.getString("CFocalPoint.FOCAL_HEADER");
        DIST = aResources.getString("CFocalPoint.DIST");
        ADJUST = aResources.getString("CFocalPoint.ADJUST");
        ADJUST1 = aResources.getString("CFocalPoint.ADJUST1");
        ADJUST2 = aResources.getString("CFocalPoint.ADJUST2");
        ADJUST3 = aResources.getString("CFocalPoint.ADJUST3");
        ADJUST4 = aResources.getString("CFocalPoint.ADJUST4");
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
