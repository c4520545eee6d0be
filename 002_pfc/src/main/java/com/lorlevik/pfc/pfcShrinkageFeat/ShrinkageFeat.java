package com.lorlevik.pfc.pfcShrinkageFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Rprsents shrinkage feature of Pro/ENGINEER
 */
public interface ShrinkageFeat extends Feature
{





}
