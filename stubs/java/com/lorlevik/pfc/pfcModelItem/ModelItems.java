package com.lorlevik.pfc.pfcModelItem;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.pfc.pfcModelItem.ModelItems (not in the repo; the host is not rebuilt).
 */
public interface ModelItems
{
}
