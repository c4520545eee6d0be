package com.lorlevik.pfc.pfcSubHarnessFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * Represents Subharness Feature Interface 

 * @see  Feature
 */
public interface SubHarnessFeat   extends Feature
{

}
