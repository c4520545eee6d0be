package com.lorlevik.pfc.pfcMaterialRemovalFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Material removal features.
  * */
public abstract interface MaterialRemovalFeat
   extends Feature
{
}
