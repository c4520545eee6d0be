/*
 * Builds the cutter-compensation section of the option report as parallel key, value and
 * source-tag arrays, which CBaseSection.processSection outputs once or twice. The first pass reads
 * Intcom 2476 and, through processGeneral and processVector, shows either the general settings or
 * the vector settings. The vector settings appear only for non-type-1 files with 2476 equal to 71.
 * When getType_Specific is not 1, a second pass under a 5-axis sub-header reads Intcom 4356 and
 * shows the 5-axis vector settings via process5Axis. The field itsCt selects which layout the
 * shared populate methods build, and they read the fields the process methods set just before.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class CCutterComp extends CBaseSection
   {
   /**
    * Default labels and choice texts, padded with spaces to a common width per group. They are
    * static, so replacements from setupResourceFiles apply to all instances.
    */
   private static String HEADER = "******************** CUTTER COMP **********************";
   private static String FIVEAXIS="*** 5-AXIS COMPENSATION ***";
   private static String PQVECT="PQ VECTS ON CUTCOM BLK:";
   private static String XYMOTION="OUTPUT W/ XY MOTION BK:";
   private static String SINECOS="OUT SIN/COS LT/RT BLKS:";
   private static String TOOL_NBR="OUTPUT TOOL NBR AS DIA:";
   private static String DIA_ADDR="DIA OFFSET ADDRESS:    ";
   private static String PQOUTPUT="P&Q OUTPUT ON 1ST BLK: ";
   private static String VECT_TYPE="VECTOR TYPE:           ";
   private static String MODAL="VECTOR MODALITY:       ";
   private static String MIN="MINIMUM VECTOR:        ";
   private static String MAX="MAXIMUM VECTOR:        ";
   private static String MODAL1="Modal: output if delta >= 0     ";
   private static String MODAL2="Non-modal: output if delta >= 0 ";
   private static String MODAL3="Modal: output only if delta > 0 ";
   private static String MODAL4="Non-Modal: output if delta > 0  ";
   private static String MODAL5="Modal:  output PQR always       ";
   private static String MODAL6="Non-Modal: output PQR if changed";
   private static String TYPE1="Unit surface                    ";
   private static String TYPE2="Unit vector                     ";
   private static String TYPE3="Eight directional prep codes    ";
   private static String PCOUT1="Output PC with XY for LT-RT-OFF ";
   private static String PCOUT2="Output PC w/ XY for LT-RT & OFF ";
   /**
    * Printed after the first table when it uses the general layout, to explain the (#) tag on the
    * XY-motion row.
    */
   private static String NOTE1="# - value is based on Intcom 2708 and 4358";

   /**
    * Base row count: the vector layout uses all six rows, type 1 files use four, and other general
    * layouts and the 5-axis pass use five.
    */
   static final int ITEMS=6;
   /**
    * Address ID looked for in the postprocessor register to find the diameter offset address for
    * non-type-1 files.
    */
   private static final int CUTCOMP=17;
   /**
    * itsCt is 0 in the first pass and 1 in the 5-axis pass, and nothing resets it. Once a
    * non-type-1 file has run the second pass, a later processSection call on the same instance
    * would build its first table with the 5-axis layout. itsPQVectVal holds Intcom 2476, then
    * Intcom 4356.
    */
   private int itsCt=0,itsPQVectVal;
   private String itsPQVect,itsXYMotion,itsSineCos,itsToolNbr,itsAddress,
                  itsModal,itsVectType,itsPQOutput;
    /**
   * @param theFmt - output file format (HTML or Text)
   * @param theOptFile - Reference of Current Option File
   * @param theWriter - Reference to Output File
   */
   public CCutterComp(int theFmt,CBaseOptFile theOptFile,PrintWriter theWriter)
      {
      super();
      itsFormat=theFmt;
      itsOptFile=theOptFile;
      itsType=itsOptFile.getType_Specific();
      itsWriter=theWriter;
      setupResourceFiles();
      }//method CCutterComp
   //************************ populateCommonsArray ************************
   /**
   * Method is used to populate the common array
   */
    protected void populateCommonsArray()
      {
      // Tags follow the index layout of populateKeyArray. For example, type 1 gives size 4, with
      // I-4314 at index 2 and I-0858 at 3. A non-type-1 file with 2476 not 71 gives size 5, with
      // I-1941 at 2 and the last two tags at 3 and 4.
      if(itsCt<1)
         {
         itsCommons[0]="(I-2476)";
         if(itsType==1 || (itsPQVectVal!=71))
            {
            itsCommons[1]="(#)";
            if(itsType!=1)
               itsCommons[2]="(I-1941)";
            itsCommons[itsArraySize-2]="(I-4314)";
            itsCommons[itsArraySize-1]="(I-0858)";
            }
         else
           {
           itsCommons[1]="(I-2465)";
           itsCommons[2]="(I-2475)";
           itsCommons[3]="(I-2459)";
           itsCommons[4]="(D-0740)";
           itsCommons[5]="(D-0737)";
           }
        }//if ct<1
     else
        {
        // In the 5-axis pass only the first row is tagged, unless 4356 is positive; then rows 1 to
        // 4 name the vector settings.
        itsCommons[0]="(I-4356)";
        if(itsPQVectVal>0)
           {
           itsCommons[1]="(I-2475)";
           itsCommons[2]="(I-2459)";
           itsCommons[3]="(D-0740)";
           itsCommons[4]="(D-0737)";
           }
        }
      }//method populateCommonsArray
   //************************ populateKeyArray ************************
   /**
   * Method is used to populate the key array
   */
   protected void populateKeyArray()
      {
      // This condition matches the sizing in processSection. Type 1, or 2476 not 71, gives the
      // general layout, where the tool-number and address rows sit at the last two indices. They
      // follow the XY-motion row for type 1 and the sine/cosine row otherwise.
      if(itsCt<1)
         {
         itsKeys[0]=PQVECT;
         if(itsType==1 || (itsPQVectVal!=71))
            {
            itsKeys[1]=XYMOTION;
            if(itsType!=1)
               itsKeys[2]=SINECOS;
            itsKeys[itsArraySize-2]=TOOL_NBR;
            itsKeys[itsArraySize-1]=DIA_ADDR;
            }
         else
            {
            itsKeys[1]=PQOUTPUT;
            itsKeys[2]=VECT_TYPE;
            itsKeys[3]=MODAL;
            itsKeys[4]=MIN;
            itsKeys[5]=MAX;
            }
         }//if ct<1
      else
         {
         itsKeys[0]=PQVECT;
         if(itsPQVectVal>0)
            {
            itsKeys[1]=VECT_TYPE;
            itsKeys[2]=MODAL;
            itsKeys[3]=MIN;
            itsKeys[4]=MAX;
            }
         }
     }//method populateKeyArray
   //************************ populateValueArray ************************
   /**
   * Method is used to populate the value array
   */
   protected void populateValueArray()
      {
      if(itsCt<1)
         {
         itsValues[0]=itsPQVect;
         if(itsType==1 || (itsPQVectVal!=71))
            {
            itsValues[1]=itsXYMotion;
            if(itsType!=1)
               itsValues[2]=itsSineCos;
            itsValues[itsArraySize-2]=itsToolNbr;
            itsValues[itsArraySize-1]=itsAddress;
            }
        else
           {
           itsValues[1]=itsPQOutput;
           itsValues[2]=itsVectType;
           itsValues[3]=itsModal;
           // Minimum and maximum vectors are formatted straight from Dblcom 740 and 737; no field
           // caches them.
           itsValues[4]=getDblcomString(740,true);
           itsValues[5]=getDblcomString(737,true);
           }
        }//if ct<1
     else
        {
        itsValues[0]=itsPQVect;
        if(itsPQVectVal>0)
           {
           itsValues[1]=itsVectType;
           itsValues[2]=itsModal;
           itsValues[3]=getDblcomString(740,true);
           itsValues[4]=getDblcomString(737,true);
           }
        }
      }//method populateValueArray
   //************************ process5Axis ************************
   /**
   * Method is used to process the 5-axis compensation
   * section.
   */
   private void process5Axis()
      {
      // 4356 counts as on only when it is exactly 1. A larger value still produces the vector
      // rows, but PQ shows NO and the modality and vector type keep what processVector set.
      if(itsPQVectVal==1)
         itsPQVect=YES;
      else
         itsPQVect=NO;
      if(itsPQVectVal==1)
         {
         // Here entry 2459 equal to 1 gives MODAL6, and any other value gives MODAL5. Entry 2475
         // equal to 2 gives TYPE2, and any other value gives TYPE1, so TYPE3 never appears in this
         // pass.
         switch(itsOptFile.getIntcomValue(2459))
            {
            default:itsModal=MODAL5;
                   break;
            case 1:itsModal=MODAL6;
                   break;
            }//case
         switch(itsOptFile.getIntcomValue(2475))
            {
            case 2:itsVectType=TYPE2;
                   break;
            default:itsVectType=TYPE1;
                   break;
            }//case
         }//if pqvectval==1
      }//method process5Axis
   //************************ processGeneral *****************************
   /**
   * Method is used to process the General information.
   */
   private void processGeneral()
      {
      // In the first pass the PQ row is YES only when 2476 equals 71.
      if(itsPQVectVal==71)
         itsPQVect=YES;
      else
         itsPQVect=NO;
      if(itsType==1)
         {
         if(itsOptFile.getIntcomValue(3441)==1)
            itsXYMotion=YES;
         else
            itsXYMotion=NO;
         }
      else
         {
         // For non-type-1 files: 2708 = 0 with 4358 = 0 gives PCOUT1; 2708 = 0 with any other 4358
         // gives PCOUT2; a nonzero 2708 gives NO.
         if(itsOptFile.getIntcomValue(2708)==0)
            {
            if(itsOptFile.getIntcomValue(4358)==0)
               itsXYMotion=PCOUT1;
            else
               itsXYMotion=PCOUT2;
            }//if 2708==0
         else
            itsXYMotion=NO;
         }
      if(itsType!=1)
         {
         if(itsOptFile.getIntcomValue(1941)==71)
            itsSineCos=YES;
         else
            itsSineCos=NO;
         }
      if(itsOptFile.getIntcomValue(4314)==1)
         itsToolNbr=YES;
      else
         itsToolNbr=NO;
      if(itsType!=1)
         {
         // Scans the shared register for the first non-null item whose address ID is CUTCOMP and
         // stops there. If no item matches, itsAddress keeps its previous value, which is null on
         // first use.
         ArrayList register = CPostprocessor.getRegister();
         CAddrItem item;
         for(int i=0;i<register.size();i++)
            {
            item=(CAddrItem)register.get(i);
            if(item!=null)
               if(item.getAddrID()==CUTCOMP)
                  {
                  StringBuffer buf = new StringBuffer(item.getAddress());
                  itsAddress=setStringLength(buf);
                  break;
                  }
            }//for i
         }
      else
         itsAddress=getAddressStringBuf(858,null);
      }//method processGeneral
   //************************ processSection ************************
   /**
   * Section to process
   */
   public void processSection()
      {
      itsHeader=HEADER;
      writeSectionHeader("CutterComp");
      // Must be read before processGeneral and processVector, because both branch on it.
      itsPQVectVal=itsOptFile.getIntcomValue(2476);
      processGeneral();
      processVector();
      if(itsType!=1 && (itsPQVectVal==71))
         itsArraySize=ITEMS;
      else if(itsType==1)
         itsArraySize=ITEMS-2;
      else
         itsArraySize=ITEMS-1;
      itsKeys=new String[itsArraySize];
      itsValues=new String[itsArraySize];
      itsCommons=new String[itsArraySize];
      populateKeyArray();
      populateValueArray();
      populateCommonsArray();
      super.processSection();
      // Same condition as the general layout in the populate methods, so the note appears only
      // when the (#) tag was printed.
      if((itsType==1) || (itsPQVectVal!=71))
         {
         itsWriter.println("");
         itsWriter.println(NOTE1);
         }
      if(itsType!=1)
         {
         // Setting itsCt and reloading itsPQVectVal from 4356 before process5Axis makes the
         // populate methods build the 5-axis layout. That is five rows when 4356 is positive, or
         // the PQ row alone.
         itsCt=1;
         itsPQVectVal=itsOptFile.getIntcomValue(4356);
         process5Axis();
         if(itsPQVectVal>0)
            itsArraySize=ITEMS-1;
         else
            itsArraySize=1;
         itsKeys=new String[itsArraySize];
         itsValues=new String[itsArraySize];
         itsCommons=new String[itsArraySize];
         populateKeyArray();
         populateValueArray();
         populateCommonsArray();
         // The sub-header is written before the base processing so that the 5-axis table falls
         // under it.
         writeSubSectionHeader(FIVEAXIS);
         super.processSection();
         }
      }//method processSection
   //************************** processVector **************************
   /**
   * This method populates the vector information.
   */
   private void processVector()
      {
      // Entry 2459 picks modality: 1, 2 and 3 give MODAL2, MODAL3 and MODAL4, and 0 or any other
      // value gives MODAL1. Entry 2475 equal to 2 gives TYPE2, 3 gives TYPE3, and any other value
      // gives TYPE1.
      switch(itsOptFile.getIntcomValue(2459))
         {
         default:itsModal=MODAL1;
                break;
         case 1:itsModal=MODAL2;
                break;
         case 2:itsModal=MODAL3;
                break;
         case 3:itsModal=MODAL4;
                break;
         }//case
      switch(itsOptFile.getIntcomValue(2475))
         {
         case 2:itsVectType=TYPE2;
                break;
         case 3:itsVectType=TYPE3;
                break;
         default:itsVectType=TYPE1;
                break;
         }//case
      // PQ output on the first block is YES only when Intcom 2465 equals 71.
      if(itsOptFile.getIntcomValue(2465)==71)
         itsPQOutput=YES;
      else
         itsPQOutput=NO;
    }//method processVector
   //************************* setupResourceFiles *************************
   /**
    * This method sets up strings that are used in the resource file.
    */
    private void setupResourceFiles()
      {
      ResourceBundle resources;
      resources = ResourceManager.getResources_Spec();
      // A missing key throws. The catch keeps the labels already replaced, and the rest keep their
      // defaults.
      if(resources!=null)
         {
         try
            {
            HEADER = resources.getString("CCutterComp.HEADER");
            FIVEAXIS=resources.getString("CCutterComp.FIVEAXIS");
            PQVECT=resources.getString("CCutterComp.PQVECT");
            XYMOTION=resources.getString("CCutterComp.XYMOTION");
            SINECOS=resources.getString("CCutterComp.SINECOS");
            TOOL_NBR=resources.getString("CCutterComp.TOOL_NBR");
            DIA_ADDR=resources.getString("CCutterComp.DIA_ADDR");
            PQOUTPUT=resources.getString("CCutterComp.PQOUTPUT");
            VECT_TYPE=resources.getString("CCutterComp.VECT_TYPE");
            MODAL=resources.getString("CCutterComp.MODAL");
            MIN=resources.getString("CCutterComp.MIN");
            MAX=resources.getString("CCutterComp.MAX");
            MODAL1=resources.getString("CCutterComp.MODAL1");
            MODAL2=resources.getString("CCutterComp.MODAL2");
            MODAL3=resources.getString("CCutterComp.MODAL3");
            MODAL4=resources.getString("CCutterComp.MODAL4");
            MODAL5=resources.getString("CCutterComp.MODAL5");
            MODAL6=resources.getString("CCutterComp.MODAL6");
            TYPE1=resources.getString("CCutterComp.TYPE1");
            TYPE2=resources.getString("CCutterComp.TYPE2");
            TYPE3=resources.getString("CCutterComp.TYPE3");
            PCOUT1=resources.getString("CCutterComp.PCOUT1");
            PCOUT2=resources.getString("CCutterComp.PCOUT2");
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
   }//class CCutterComp
