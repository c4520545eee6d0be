package com.lorlevik.pfc.pfcInternalUDFFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Internal UDF Feature
  * */
public abstract interface InternalUDFFeat
   extends Feature
{
}
