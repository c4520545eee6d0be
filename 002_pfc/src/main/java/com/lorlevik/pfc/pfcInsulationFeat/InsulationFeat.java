package com.lorlevik.pfc.pfcInsulationFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Insulation features.
  * */
public abstract interface InsulationFeat
   extends Feature
{
}
