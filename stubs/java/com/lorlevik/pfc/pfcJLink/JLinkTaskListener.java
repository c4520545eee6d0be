package com.lorlevik.pfc.pfcJLink;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.pfc.pfcJLink.JLinkTaskListener (not in the repo; the host is not rebuilt).
 */
public interface JLinkTaskListener
{
}
