package com.lorlevik.pfc.pfcModel;

/** 
  * PDGS import data source.
  * */
public abstract interface IntfPDGS
   extends IntfDataSource
{
}
