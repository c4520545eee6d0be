package com.lorlevik.pfc.pfcSheetmetalClampFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Clamp Feature
 */
public interface SheetmetalClampFeat extends Feature
{





}
