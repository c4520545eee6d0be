/*
 * Declares no members of its own; it only extends Feature.
 */
package com.lorlevik.pfc.pfcSlotFeat;

public interface SlotFeat extends com.lorlevik.pfc.pfcFeature.Feature {
}
