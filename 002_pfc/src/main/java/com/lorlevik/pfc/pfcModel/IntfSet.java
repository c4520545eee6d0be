package com.lorlevik.pfc.pfcModel;

/** 
  * An interface class for a Set DataSource
  * */
public abstract interface IntfSet
   extends IntfDataSource
{
}
