/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSolidBendFeat;

public interface SolidBendFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
