package com.lorlevik.pfc.pfcShellExpandFeat;

import com.lorlevik.pfc.pfcFeature.Feature;

/**
 * Represents a Shell Expand Feature
 */
public interface ShellExpandFeat extends Feature
{






}
