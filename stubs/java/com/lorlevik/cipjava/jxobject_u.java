package com.lorlevik.cipjava;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.cipjava.jxobject_u (not in the repo; the host is not rebuilt).
 * Base of the adapters implemented in Java. There is no host, so no handle to keep.
 */
public abstract class jxobject_u implements jxobject
{
    public jxobject_u(long handle)
    {
    }
}
