package com.lorlevik.pfc.pfcNote;

/**
 * Represents free placement information of a note.
 * Such a note has an arbitrary location defined by a port
 *    and an orientation w.r.t. the view.
 */
public interface FreeNotePlacement extends NotePlacement
{
    

}
