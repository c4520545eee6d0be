package com.lorlevik.pfc.pfcSuperquiltFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * Represents Superquilt Feature Interface 

 * @see  Feature
 */
public interface SuperquiltFeat   extends Feature
{

}
