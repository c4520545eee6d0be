package com.lorlevik.pfc.pfcMFGRefineFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Refine features.
  * */
public abstract interface MFGRefineFeat
   extends Feature
{
}
