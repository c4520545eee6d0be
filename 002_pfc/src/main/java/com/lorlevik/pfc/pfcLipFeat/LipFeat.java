package com.lorlevik.pfc.pfcLipFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Lip features.
  * */
public abstract interface LipFeat
   extends Feature
{
}
