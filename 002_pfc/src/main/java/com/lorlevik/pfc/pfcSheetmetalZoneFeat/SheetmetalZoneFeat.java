package com.lorlevik.pfc.pfcSheetmetalZoneFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Zone Feature.
 */
public interface SheetmetalZoneFeat extends Feature
{





}
