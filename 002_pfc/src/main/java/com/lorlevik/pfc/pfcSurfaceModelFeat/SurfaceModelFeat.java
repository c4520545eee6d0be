package com.lorlevik.pfc.pfcSurfaceModelFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * Represents Surface Model Feature Interface

 * @see  Feature
 */
public interface SurfaceModelFeat   extends Feature
{

}
