package com.lorlevik.pfc.pfcShaftFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Represents Shaft Feature of Pro/ENGINEER
 */
public interface ShaftFeat extends Feature
{





}
