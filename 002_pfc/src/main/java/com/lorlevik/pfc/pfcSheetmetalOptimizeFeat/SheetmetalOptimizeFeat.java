package com.lorlevik.pfc.pfcSheetmetalOptimizeFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Optimize Feature
 */
public interface SheetmetalOptimizeFeat extends Feature
{



}
