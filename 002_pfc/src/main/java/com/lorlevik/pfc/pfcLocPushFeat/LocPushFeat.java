package com.lorlevik.pfc.pfcLocPushFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * LocPushFeat feature.
  * */
public abstract interface LocPushFeat
   extends Feature
{
}
