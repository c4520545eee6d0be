package com.lorlevik.pfc.pfcSheetmetalCornerRelFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Corner Relief Feature.
 */
public interface SheetmetalCornerRelFeat extends Feature
{





}
