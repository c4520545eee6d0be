/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSpinalBendFeat;

public interface SpinalBendFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
