package com.lorlevik.pfc.pfcImportFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Import features.
  * */
public abstract interface ImportFeat
   extends Feature
{
}
