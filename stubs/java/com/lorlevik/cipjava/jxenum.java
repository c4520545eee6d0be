package com.lorlevik.cipjava;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.cipjava.jxenum (not in the repo; the host is not rebuilt).
 * Marks the enum-style classes.
 */
public interface jxenum
{
}
