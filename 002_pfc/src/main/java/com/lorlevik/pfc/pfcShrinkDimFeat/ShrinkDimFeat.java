package com.lorlevik.pfc.pfcShrinkDimFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Represents a Shrinkage Feature
 */
public interface ShrinkDimFeat extends Feature
{
   
    



}
