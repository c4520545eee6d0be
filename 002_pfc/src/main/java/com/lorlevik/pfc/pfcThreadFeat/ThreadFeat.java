package com.lorlevik.pfc.pfcThreadFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * represents Thread Feature Interface

 * @see  Feature
 */
public interface ThreadFeat   extends Feature
{

}
