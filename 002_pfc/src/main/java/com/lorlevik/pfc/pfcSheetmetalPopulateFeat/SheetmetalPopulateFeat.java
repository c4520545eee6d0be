package com.lorlevik.pfc.pfcSheetmetalPopulateFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Populate Feature
 */
public interface SheetmetalPopulateFeat extends Feature
{

}
