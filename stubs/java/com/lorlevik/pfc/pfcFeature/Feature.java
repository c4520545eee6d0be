package com.lorlevik.pfc.pfcFeature;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.pfc.pfcFeature.Feature (not in the repo; the host is not rebuilt).
 */
public interface Feature
{
}
