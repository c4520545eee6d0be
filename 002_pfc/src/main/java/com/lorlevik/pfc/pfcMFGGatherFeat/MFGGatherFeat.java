/*
 * Declares a Feature subtype with no members beyond those Feature declares.
 */
package com.lorlevik.pfc.pfcMFGGatherFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

public abstract interface MFGGatherFeat
   extends Feature
{
}
