package com.lorlevik.cipjava;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.cipjava.jxobject (not in the repo; the host is not rebuilt).
 */
public interface jxobject
{
}
