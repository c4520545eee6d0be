package com.lorlevik.pfc.pfcModel;

/** 
  * CATIA import data source.
  * */
public abstract interface IntfCATIA
   extends IntfDataSource
{
}
