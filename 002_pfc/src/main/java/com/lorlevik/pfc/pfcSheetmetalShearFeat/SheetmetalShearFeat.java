package com.lorlevik.pfc.pfcSheetmetalShearFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Sheetmetal Shear Feature
 */
public interface SheetmetalShearFeat extends Feature
{






}
