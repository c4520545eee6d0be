/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSpoolFeat;

public interface SpoolFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
