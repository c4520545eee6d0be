package com.lorlevik.pfc.pfcShellFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Represents a shell feature in Pro/E
 */
public interface ShellFeat extends Feature
{







}
