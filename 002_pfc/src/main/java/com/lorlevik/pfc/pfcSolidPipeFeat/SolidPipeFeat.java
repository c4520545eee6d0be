/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSolidPipeFeat;

public interface SolidPipeFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
