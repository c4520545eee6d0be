package com.lorlevik.pfc.pfcSheetmetalCutFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Cut Feature
 */
public interface SheetmetalCutFeat extends Feature
{





}
