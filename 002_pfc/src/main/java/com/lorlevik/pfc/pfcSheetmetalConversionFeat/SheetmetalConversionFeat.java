package com.lorlevik.pfc.pfcSheetmetalConversionFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Represents a Sheetmetal Conversion Feature in Pro/ENGINEER
 */
public interface SheetmetalConversionFeat extends Feature
{





}
