/*
 * Builds the UPR feed-rate subsection of a post-processor report as parallel key, value and
 * common-label arrays, which the base class processSection then handles. processSection formats
 * integer register 721 into inch and metric text, uses register 509 to decide whether the whole
 * block is not applicable, sizes the three arrays to 1 or 5 rows and fills them. Machine type 1
 * reads minimum and maximum from R-registers and has no multiplier; other types read all three
 * values from D-registers. The labels are static defaults that the constructor may replace from
 * the spec resource bundle.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CFeedrateUPR extends CBaseSection {

  /**
   * These labels are static, so a resource-bundle override applied by any constructor changes them
   * for every instance.
   */
  private static String UPR_HEADER = "*** UPR ***";
  private static String UPR_MIN = "UPR MINIMUM:           ";
  private static String UPR_MAX = "UPR MAXIMUM:           ";
  private static String UPR_MULT = "UPR MULITPLIER:        ";
  private static String INCHFMT = "INCH FORMAT:           ";
  private static String METRICFMT = "METRIC FORMAT:         ";
  private boolean isNA;
  private String itsInchFmt, itsMetricFmt;
  /**
   * Row count when the section applies: minimum, maximum, multiplier, inch format and metric
   * format, in that index order.
   */
  static final int ITEMS = 5;

  public CFeedrateUPR(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
    itsFormat = theFmt;
    itsOptFile = theOptFile;
    itsType = itsOptFile.getType_Specific();
    itsWriter = theWriter;
    setupResourceFiles();
  }

  /**
   * Must run after processSection has set isNA and allocated itsCommons. In the not-applicable
   * case only index 0 exists, so writing index 1 or higher would throw.
   */
  protected void populateCommonsArray() {
    if (isNA) {
      itsCommons[0] = "";
    } else {
      if (itsType == 1) {
        itsCommons[0] = "(R-0116)";
        itsCommons[1] = "(R-0117)";
        // Type 1 has no multiplier register, so its label is left empty while its value shows NA.
        itsCommons[2] = "";
      } else {
        itsCommons[0] = "(D-0127)";
        itsCommons[1] = "(D-0128)";
        itsCommons[2] = "(D-0744)";
      }
      itsCommons[3] = "(I-0721)";
      itsCommons[4] = "(I-0721)";
    }
  }

  protected void populateKeyArray() {
    if (isNA) {
      itsKeys[0] = CBaseSection.NA;
    } else {
      itsKeys[0] = this.UPR_MIN;
      itsKeys[1] = this.UPR_MAX;
      itsKeys[2] = this.UPR_MULT;
      itsKeys[3] = this.INCHFMT;
      itsKeys[4] = this.METRICFMT;
    }

  }

  protected void populateValueArray() {
    if (isNA) {
      itsValues[0] = "";
    } else {
      if (itsType == 1) {
        itsValues[0] = getRelcomString(116, true);
        itsValues[1] = getRelcomString(117, true);
        itsValues[2] = CBaseSection.NA;
      } else {
        itsValues[0] = getDblcomString(127, true);
        itsValues[1] = getDblcomString(128, true);
        itsValues[2] = getDblcomString(744, true);
      }
      itsValues[3] = itsInchFmt;
      itsValues[4] = itsMetricFmt;
    }
  }

  /**
   * Both format strings come from the single integer register 721. It is first converted to text,
   * then rendered in inch and in metric form by the base class helpers.
   */
  private void processRegister() {
    String aFmt = CNumericUtils.integerToText(itsOptFile.getIntcomValue(721));
    itsInchFmt = this.formatAddrFormat_Inch(aFmt);
    itsMetricFmt = this.formatAddrFormat_Metric(aFmt);
  }

  @Override
  public void processSection() {
    this.processRegister();
    // -32767 marks the UPR register as unused
    if (itsOptFile.getIntcomValue(509) == -32767) {
      isNA = true;
    } else {
      isNA = false;
    }
    if (isNA) {
      itsArraySize = 1;
    } else {
      itsArraySize = ITEMS;
    }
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
        UPR_HEADER = aResources.getString("CFeedrate.UPR_HEADER");
        UPR_MIN = aResources.getString("CFeedrate.UPR_MIN");
        UPR_MAX = aResources.getString("CFeedrate.UPR_MAX");
        UPR_MULT = aResources.getString("CFeedrate.UPR_MULT");
        INCHFMT = aResources.getString("CFeedrate.INCHFMT");
        METRICFMT = aResources.getString("CFeedrate.METRICFMT");
      } catch (Exception e) {
      }
    }
  }

  @Override
  protected void writeHTMLFile() {
    this.writeSubSectionHeader(UPR_HEADER);
    super.writeHTMLFile();
  }

  @Override
  protected void writePDFFile() {
  }

  @Override
  protected void writeTextFile() {
    this.writeSubSectionHeader(UPR_HEADER);
    super.writeTextFile();
  }
}
