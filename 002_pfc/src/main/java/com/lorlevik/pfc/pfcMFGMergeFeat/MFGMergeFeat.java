package com.lorlevik.pfc.pfcMFGMergeFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Manufacturing merge features.
  * */
public abstract interface MFGMergeFeat
   extends Feature
{
}
