package com.lorlevik.pfc.pfcModel;

/** 
  * Instructions for CATIA export
  * */
public abstract interface CATIAExportInstructions
   extends GeomExportInstructions
{
}
