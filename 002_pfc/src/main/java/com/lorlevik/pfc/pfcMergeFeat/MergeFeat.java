package com.lorlevik.pfc.pfcMergeFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Merge features.
  * */
public abstract interface MergeFeat
   extends Feature
{
}
