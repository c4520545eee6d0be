package com.lorlevik.pfc.pfcNote;

import com.lorlevik.cipjava.jxobject;

/**
 * Represents a note leader.
Note leader is a polyline (array of points) in 3d or 2d.
 */
public interface NoteLeader extends jxobject
{
}
