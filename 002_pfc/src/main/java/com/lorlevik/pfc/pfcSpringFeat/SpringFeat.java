/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSpringFeat;

public interface SpringFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
