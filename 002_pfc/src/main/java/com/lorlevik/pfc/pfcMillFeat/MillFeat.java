package com.lorlevik.pfc.pfcMillFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Mill features.
  * */
public abstract interface MillFeat
   extends Feature
{
}
