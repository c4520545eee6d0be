/*
 * Declares a Feature subtype that declares nothing beyond Feature.
 */
package com.lorlevik.pfc.pfcMFGUseVolumeFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

public abstract interface MFGUseVolumeFeat
   extends Feature
{
}
