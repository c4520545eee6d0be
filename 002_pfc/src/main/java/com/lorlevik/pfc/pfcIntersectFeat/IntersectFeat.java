package com.lorlevik.pfc.pfcIntersectFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Intersect features.
  * */
public abstract interface IntersectFeat
   extends Feature
{
}
