package com.lorlevik.pfc.pfcThickenFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * Represents Thicken Feature Interface

 * @see  Feature
 */
public interface ThickenFeat   extends Feature
{

}
