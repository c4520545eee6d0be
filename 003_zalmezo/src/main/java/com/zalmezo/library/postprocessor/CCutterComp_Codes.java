package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Lists the eight directional prep codes from Intcom 2467 to 2474 under their own sub-header.
 */
public class CCutterComp_Codes extends CBaseSection
   {
   private static String CODE_HEADER="*** DIRECTIONAL CODES ***";
   private static String DIRCODES="DIRECTIONAL CODE ";
   /**
    * Must equal the loop bounds in populateKeyArray and populateValueArray, which are written as
    * 8.
    */
   static final int ITEMS=8;
   /**
   * @param theFmt - output file format (HTML or Text)
   * @param theOptFile - Reference of Current Option File
   * @param theWriter - Reference to Output File
   */
   public CCutterComp_Codes(int theFmt,CBaseOptFile theOptFile,PrintWriter theWriter)
      {
      super();
      itsFormat=theFmt;
      itsOptFile=theOptFile;
      itsType=itsOptFile.getType_Specific();
      itsWriter=theWriter;
      setupResourceFiles();
      }//method CCutterComp_Codes
   //************************ populateCommonsArray ************************
   /**
   * Method is used to populate the common array
   */
    protected void populateCommonsArray()
      {
      // Index i pairs with Intcom 2467+i, the same common the key at that index is read from.
      itsCommons[0]="(I-2467)";
      itsCommons[1]="(I-2468)";
      itsCommons[2]="(I-2469)";
      itsCommons[3]="(I-2470)";
      itsCommons[4]="(I-2471)";
      itsCommons[5]="(I-2472)";
      itsCommons[6]="(I-2473)";
      itsCommons[7]="(I-2474)";
      }//method populateCommonsArray
   //************************ populateKeyArray ************************
   /**
   * Method is used to populate the key array
   */
   protected void populateKeyArray()
      {
      String itsCode="";
      for(int i=0;i<8;i++)
        {
        // Keys are the prep codes themselves; the values carry the labels.
        itsCode=getPrepCodeString(2467+i,false,true);
        itsKeys[i]=itsCode;
        }//for i
     }//method populateKeyArray
   //************************ populateValueArray ************************
   /**
   * Method is used to populate the value array
   */
   protected void populateValueArray()
      {
      for(int i=0;i<8;i++)
         itsValues[i]=DIRCODES+i+"                       ";
      }//method populateValueArray
   //************************ processSection ************************
   /**
   * Section to process
   */
   public void processSection()
      {
      // No section header is set here; writeHTMLFile or writeTextFile writes the sub-header
      // instead.
      itsArraySize=ITEMS;
      itsKeys=new String[itsArraySize];
      itsValues=new String[itsArraySize];
      itsCommons=new String[itsArraySize];
      populateKeyArray();
      populateValueArray();
      populateCommonsArray();
      super.processSection();
      }//method processSection
   //************************* setupResourceFiles *************************
   /**
    * This method sets up strings that are used in the resource file.
    */
    private void setupResourceFiles()
      {
      ResourceBundle resources;
      resources = ResourceManager.getResources_Spec();
      if(resources!=null)
         {
         try
            {
            // Keys share the CCutterComp prefix in the resource bundle.
            CODE_HEADER = resources.getString("CCutterComp.CODE_HEADER");
            DIRCODES = resources.getString("CCutterComp.DIRCODES");
            }//try
         catch (Exception e)
            {
            // Do nothing
            }
        }//if resources != null
     }//setupResourceFiles
  //************************** writeHTMLFile **************************
   /**
   * This method writes the directional codes sub-header and the code table.
   */
    protected void writeHTMLFile()
       {
       // These write the sub-header and call writeCodeTable rather than the base output.
       writeSubSectionHeader(CODE_HEADER);
       writeCodeTable();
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
   * This method writes the directional codes sub-header and the code table.
   */
    protected void writeTextFile()
       {
       writeSubSectionHeader(CODE_HEADER);
       writeCodeTable();
       }//method writeTextFile
   }//class CCutterComp_Codes
