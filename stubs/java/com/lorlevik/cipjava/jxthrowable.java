package com.lorlevik.cipjava;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.cipjava.jxthrowable (not in the repo; the host is not rebuilt).
 * What the host's calls throw.
 */
public class jxthrowable extends Exception
{
}
