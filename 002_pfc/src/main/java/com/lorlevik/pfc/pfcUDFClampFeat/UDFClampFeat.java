package com.lorlevik.pfc.pfcUDFClampFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/** 

 * Represents User-Defined Clamp Feature Interface 

 * @see  Feature 
 */
public interface UDFClampFeat   extends Feature
{

}
