package com.lorlevik.pfc.pfcMeasureFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Measure features.
  * */
public abstract interface MeasureFeat
   extends Feature
{
}
