/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSpringBackFeat;

public interface SpringBackFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
