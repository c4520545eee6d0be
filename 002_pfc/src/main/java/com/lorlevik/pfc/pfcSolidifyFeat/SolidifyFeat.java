/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSolidifyFeat;

public interface SolidifyFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
