package com.lorlevik.pfc.pfcSolid;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.pfc.pfcSolid.SolidActionListener (not in the repo; the host is not rebuilt).
 */
public interface SolidActionListener
{
}
