package com.lorlevik.pfc.pfcManualMillFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Manual mill features.
  * */
public abstract interface ManualMillFeat
   extends Feature
{
}
