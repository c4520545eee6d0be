package com.lorlevik.pfc.pfcLineStockFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
  * Linestock feature .
  * */
public abstract interface LineStockFeat
   extends Feature
{
}
