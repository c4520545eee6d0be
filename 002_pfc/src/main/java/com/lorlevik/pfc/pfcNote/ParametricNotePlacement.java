package com.lorlevik.pfc.pfcNote;

/**
 * Represents parametric placement information of a note.
 * Such a note is placed into one of the anchor points as
 *     defined in ParameterNoteAnchorType enum.
 */
public interface ParametricNotePlacement extends NotePlacement
{


}
