/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSplitFeat;

public interface SplitFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
