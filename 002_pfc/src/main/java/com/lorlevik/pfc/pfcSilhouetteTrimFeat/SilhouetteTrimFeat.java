package com.lorlevik.pfc.pfcSilhouetteTrimFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Represents a silhouette trim feature.
 */
public interface SilhouetteTrimFeat extends Feature
{





}
