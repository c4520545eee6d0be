/*
 * Declares a Feature subtype that adds no members of its own.
 */
package com.lorlevik.pfc.pfcKernelFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

public abstract interface KernelFeat
   extends Feature
{
}
