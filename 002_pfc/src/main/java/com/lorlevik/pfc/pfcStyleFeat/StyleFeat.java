/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcStyleFeat;

public interface StyleFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
