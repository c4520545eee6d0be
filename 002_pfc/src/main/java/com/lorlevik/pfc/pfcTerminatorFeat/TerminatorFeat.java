package com.lorlevik.pfc.pfcTerminatorFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * Represents Terminator Feature Interface

 * @see  Feature
 */
public interface TerminatorFeat   extends Feature
{

}
