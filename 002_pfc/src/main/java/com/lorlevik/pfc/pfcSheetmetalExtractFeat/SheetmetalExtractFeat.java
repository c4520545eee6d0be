package com.lorlevik.pfc.pfcSheetmetalExtractFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Extract Feature
 */
public interface SheetmetalExtractFeat extends Feature
{





}
