/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSplitSurfaceFeat;

public interface SplitSurfaceFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
