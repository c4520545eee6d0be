/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSolidPipeInsulationFeat;

public interface SolidPipeInsulationFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
