/*
 * Builds the curve-fitting section of a postprocessor option report as three parallel arrays
 * (labels, values and the option-file entries they come from) and hands them to
 * CBaseSection.processSection. The constructor reads six numeric settings from the Relcom table
 * when getType_Specific returns 1, or from the Dblcom table otherwise, and then swaps the default
 * labels for localized ones. processSection runs after construction. It reads the Intcom 4334
 * switch, derives the arc, helical, spline and machine texts, sizes the arrays to six rows or one,
 * and fills them by index so that row i of each array describes the same setting.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CCurveFitting extends CBaseSection
   {
   /**
    * Default labels, each padded with spaces to one width, which setupResourceFiles may replace.
    * Because they are static, a replacement stays in effect for every later instance.
    */
   private static String HEADER = "*********************** CURVE FITTING **********************";
   private static String CURVE_FIT="ENABLE CURVE FITTING:  ";
   private static String ARC_TYPE="ARC FITTING TYPE:      ";
   private static String HELICAL="HELICAL MOTION:        ";
   private static String TOLERANCE="CHORDAL TOLERANCE:     ";
   private static String SPLINE_TYPE="SPLINE FITTING TYPE:   ";
   private static String OUTPUT_MACH="OUTPUT MACHINE TYPE:   ";
   /**
    * Choice texts padded to a common length. processArcFit and processSplineFit pick the ARC,
    * SPLINE and MACH texts through their switches.
    */
   private static String ARC1="None                            ";
   private static String ARC2="Fanuc                           ";
   private static String ARC3="Siemens                         ";
   private static String SPLINE1="Nurb                            ";
   private static String SPLINE2="Polynomial                      ";
   private static String SPLINE3="Bezier                          ";
   private static String MACH1="Fanuc                           ";
   private static String MACH2="Siemens                         ";
   private static String MACH3="Hiedenhein                      ";
   private static String MACH4="Maho                            ";

   /**
    * Row count when curve fitting is on; it matches the six indices each populate method fills.
    */
   static final int ITEMS=6;
   /**
    * Intcom 4334. Only the value 1 produces the full six-row table; any other value gives a single
    * row.
    */
   private int itsCurveFit;
   /**
    * Settings cached by the constructor from whichever table the option-file type selects, named
    * by entry number.
    */
   private double itsVal994,itsVal995,itsVal996,itsVal997,itsVal1002,itsVal1009;
   /**
    * Display texts derived in processArcFit and processSplineFit, or NA when the setting that
    * governs them is off.
    */
   private String itsArcType,itsHelical,itsSplineType,itsMachType;
   /**
   * @param theFmt - output file format (HTML or Text)
   * @param theOptFile - Reference of Current Option File
   * @param theWriter - Reference to Output File
   */
   public CCurveFitting(int theFmt,CBaseOptFile theOptFile,PrintWriter theWriter)
      {
      super();
      itsFormat=theFmt;
      itsOptFile=theOptFile;
      itsType=itsOptFile.getType_Specific();
      itsWriter=theWriter;
      // Values come from the Relcom or Dblcom table depending on the option file type
      if(itsType==1)
         {
         itsVal994 = itsOptFile.getRelcomValue(994);
         itsVal995 = itsOptFile.getRelcomValue(995);
         itsVal996 = itsOptFile.getRelcomValue(996);
         itsVal997 = itsOptFile.getRelcomValue(997);
         itsVal1002 = itsOptFile.getRelcomValue(1002);
         itsVal1009 = itsOptFile.getRelcomValue(1009);
         }
      else
         {
         itsVal994 = itsOptFile.getDblcomValue(994);
         itsVal995 = itsOptFile.getDblcomValue(995);
         itsVal996 = itsOptFile.getDblcomValue(996);
         itsVal997 = itsOptFile.getDblcomValue(997);
         itsVal1002 = itsOptFile.getDblcomValue(1002);
         itsVal1009 = itsOptFile.getDblcomValue(1009);
         }

      // Label lookup runs once per construction, so the labels are in place before processSection
      // reads them.
      setupResourceFiles();
      }//method CCurveFitting
   //************************ populateCommonsArray ************************
   /**
   * Method is used to populate the common array
   */
   protected void populateCommonsArray()
      {
      // Each tag lines up with the key and value at the same index, and its R- or D- prefix
      // follows the table the value was read from. With curve fitting off, the single row gets an
      // empty tag.
      if(itsCurveFit==1)
         {
         if(itsType==1)
            {
            itsCommons[0]="(I-4334)";
            itsCommons[1]="(R-0994)";
            itsCommons[2]="(R-0995)";
            itsCommons[3]="(R-1002)";
            itsCommons[4]="(R-0997)";
            itsCommons[5]="(I-4335)";
            }
         else
            {
            itsCommons[0]="(I-4334)";
            itsCommons[1]="(D-0994)";
            itsCommons[2]="(D-0995)";
            itsCommons[3]="(D-1002)";
            itsCommons[4]="(D-0997)";
            itsCommons[5]="(I-4335)";
            }
         }
     else
        itsCommons[0]="";
      }//method populateCommonsArray
   //************************ populateKeyArray ************************
   /**
   * Method is used to populate the key array
   */
   protected void populateKeyArray()
      {
      // Row order is switch, arc type, helical, tolerance, spline type, output machine;
      // populateValueArray and populateCommonsArray use the same order.
      if(itsCurveFit==1)
         {
         itsKeys[0]=CURVE_FIT;
         itsKeys[1]=ARC_TYPE;
         itsKeys[2]=HELICAL;
         itsKeys[3]=TOLERANCE;
         itsKeys[4]=SPLINE_TYPE;
         itsKeys[5]=OUTPUT_MACH;
         }
      else
         itsKeys[0]=CURVE_FIT;
      }//method populateKeyArray
   //************************ populateValueArray ************************
   /**
   * Method is used to populate the value array
   */
   protected void populateValueArray()
      {
      if(itsCurveFit==1)
         {
         itsValues[0]=YES;
         itsValues[1]=itsArcType;
         itsValues[2]=itsHelical;
         // The tolerance text is formatted from entry 1002 of the same table the constructor read,
         // not from the cached itsVal1002.
         if(itsType==1)
            itsValues[3]=getRelcomString(1002,true);
         else
            itsValues[3]=getDblcomString(1002,true);
         itsValues[4]=itsSplineType;
         itsValues[5]=itsMachType;
         }
      else
         itsValues[0]=NA;
      }//method populateValueArray
   //************************** processArcFit **************************
   /**
   * This method processes the Arcfit information.
   */
   private void processArcFit()
      {
      // Values are truncated to int, so 0.9 counts as off and gives NA. Entry 1009 picks the arc
      // text: 1 gives ARC2, 2 gives ARC3, and 0 or any other value falls to ARC1.
      if((int)itsVal994>0)
         {
         switch((int)itsVal1009)
            {
            default:itsArcType=ARC1;
                   break;
            case 1:itsArcType=ARC2;
                   break;
            case 2:itsArcType=ARC3;
                   break;
            }//case
         }//if (int)itsVal994>0)
      else
         itsArcType=NA;
      // Helical motion is YES only when entry 995 is exactly 1, whether or not arc fitting is on.
      if((int)itsVal995==1)
         itsHelical=YES;
      else
         itsHelical=NO;
      }//method processArcFit
   //************************ processSection ************************
   /**
   * Section to process
   */
   public void processSection()
      {
      itsHeader=HEADER;
      writeSectionHeader("CurveFitting");
      // The switch must be read before the arrays are sized and filled, because every populate
      // method branches on it.
      itsCurveFit=itsOptFile.getIntcomValue(4334);
      processArcFit();
      processSplineFit();
      // Six rows when 4334 equals 1, else one; the arrays are rebuilt on every call.
      if(itsCurveFit==1)
         itsArraySize=ITEMS;
      else
         itsArraySize=1;
      itsKeys=new String[itsArraySize];
      itsValues=new String[itsArraySize];
      itsCommons=new String[itsArraySize];
      // Keys, values and tags are all filled before the base class processes them.
      populateKeyArray();
      populateValueArray();
      populateCommonsArray();
      super.processSection();
      }//method processSection
   //************************ processSplineFit ************************
   /**
   * This method populates the spline fit information.
   */
   private void processSplineFit()
      {
      int xy;
      // Entry 996, truncated to int, gates both the spline text and the machine text. For example,
      // 996 = 1 and 997 = 2 give SPLINE3.
      xy=(int)itsVal996;
      if(xy>0)
         {
         switch((int)itsVal997)
            {
            default:itsSplineType=SPLINE1;
                   break;
            case 1:itsSplineType=SPLINE2;
                   break;
            case 2:itsSplineType=SPLINE3;
                   break;
            }//case
         }//if 996>0
      else
         itsSplineType=NA;
      if(xy>0)
         {
         // Intcom 4335 picks the machine text: 1, 2 and 3 give MACH2, MACH3 and MACH4, while 0 or
         // any other value gives MACH1. Without spline fitting the machine is NA.
         xy=itsOptFile.getIntcomValue(4335);
         switch(xy)
            {
            default:itsMachType=MACH1;
                   break;
            case 1:itsMachType=MACH2;
                   break;
            case 2:itsMachType=MACH3;
                   break;
            case 3:itsMachType=MACH4;
                   break;
            }//case
         }
      else
         itsMachType=NA;
      }//method processSplineFit
   //************************* setupResourceFiles *************************
   /**
    * This method sets up strings that are used in the resource file.
    */
    private void setupResourceFiles()
      {
      ResourceBundle resources;
      resources = ResourceManager.getResources_Spec();
      // With no bundle the padded defaults stay. A missing key makes getString throw, and the
      // catch keeps the labels assigned so far while the rest keep their defaults.
      if(resources!=null)
         {
         try
            {
            HEADER = resources.getString("CCurveFitting.HEADER");
            CURVE_FIT=resources.getString("CCurveFitting.CURVE_FIT");
            ARC_TYPE=resources.getString("CCurveFitting.ARC_TYPE");
            HELICAL=resources.getString("CCurveFitting.HELICAL");
            TOLERANCE=resources.getString("CCurveFitting.TOLERANCE");
            SPLINE_TYPE=resources.getString("CCurveFitting.SPLINE_TYPE");
            OUTPUT_MACH=resources.getString("CCurveFitting.OUTPUT_MACH");
            ARC1=resources.getString("CCurveFitting.ARC1");
            ARC2=resources.getString("CCurveFitting.ARC2");
            ARC3=resources.getString("CCurveFitting.ARC3");
            SPLINE1=resources.getString("CCurveFitting.SPLINE1");
            SPLINE2=resources.getString("CCurveFitting.SPLINE2");
            SPLINE3=resources.getString("CCurveFitting.SPLINE3");
            MACH1=resources.getString("CCurveFitting.MACH1");
            MACH2=resources.getString("CCurveFitting.MACH2");
            MACH3=resources.getString("CCurveFitting.MACH3");
            MACH4=resources.getString("CCurveFitting.MACH4");
            }//try
         catch (Exception e)
            {
            // Do nothing
            }
        }//if resources != null
     }//setupResourceFiles
  //************************** writeHTMLFile **************************
   /**
   * This method writes the section through the base class HTML output.
   */
    protected void writeHTMLFile()
       {
      super.writeHTMLFile();
      }//method writeHTMLFile
  //************************** writePDFFile **************************
   /**
   * No PDF output is produced for this section.
   */
    protected void writePDFFile()
       {
      }//method writePDFFile
  //************************** writeTextFile **************************
   /**
   * This method writes the section through the base class text output.
   */
    protected void writeTextFile()
       {
      super.writeTextFile();
      }//method writeTextFile
   }//class CCurveFitting
