package com.lorlevik.pfc.pfcMFGTrimFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Manufacturing trim features.
  * */
public abstract interface MFGTrimFeat
   extends Feature
{
}
