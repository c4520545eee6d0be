package com.lorlevik.pfc.pfcArgument;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.pfc.pfcArgument.Arguments (not in the repo; the host is not rebuilt).
 */
public interface Arguments
{
}
