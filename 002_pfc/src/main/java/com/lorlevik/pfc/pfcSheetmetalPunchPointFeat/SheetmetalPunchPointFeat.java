package com.lorlevik.pfc.pfcSheetmetalPunchPointFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Punch Point Boundary Feature
 */
public interface SheetmetalPunchPointFeat extends Feature
{
    



}
