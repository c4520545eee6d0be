package com.zalmezo.editor;

/**
 * This class is responsible for indenting the code accordingly
 */

public class FIL_EditorIndentor extends EditorIndentor
{
    //---------------------------------------------------------------------------
    /**
     * ctor
     */
    public FIL_EditorIndentor(EditorPersonality thePersonality, EditorTokenizer theTokenizer)
    {
        super(thePersonality, theTokenizer);
    }
    //---------------------------------------------------------------------------
    /**
     * let the base class work out the indentation level.
     */
    public int indentLine(IIndentorOwner theOwner, int theOffs, int theLeng, char theChar, String theLine)
    {
        // Delegates unchanged, so indentation behaves exactly as in EditorIndentor.
        return super.indentLine(theOwner, theOffs, theLeng, theChar, theLine);
    }
}
