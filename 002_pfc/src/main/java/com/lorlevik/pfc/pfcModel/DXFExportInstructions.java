package com.lorlevik.pfc.pfcModel;

/** 
  * Instructions for DXF export
  * */
public abstract interface DXFExportInstructions
   extends ExportInstructions
{
}
