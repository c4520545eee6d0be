package com.lorlevik.pfc.pfcModel;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.pfc.pfcModel.Model (not in the repo; the host is not rebuilt).
 */
public interface Model
{
}
