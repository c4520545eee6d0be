package com.lorlevik.pfc.pfcTurnFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * Represents Turn Feature Interface

 * @see  Feature
 */
public interface TurnFeat   extends Feature
{

}
