package com.lorlevik.pfc.pfcTorusFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * represents Torus Feature Interface 

 * @see  Feature
 */
public interface TorusFeat   extends Feature
{

}
