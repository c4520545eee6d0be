package com.lorlevik.pfc.pfcTwistFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 
 Twist Feature
 * Represents Twist Feature Interface
 * @see  Feature
 */
public interface TwistFeat   extends Feature
{

}
