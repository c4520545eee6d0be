package com.lorlevik.cipjava;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.cipjava.initadapt (not in the repo; the host is not rebuilt).
 * The host registers its adapter classes here; with no host there is nothing to register.
 */
public class initadapt
{
    public static void initadapters()
    {
    }
}
