package com.zalmezo.editor;

/**
 * This class is responsible for defining the personality of the FIL editor
 */

public class FIL_EditorPersonality extends EditorPersonality
{
    /**
     * Pass the settings on to the base class
     */
    public FIL_EditorPersonality(boolean theCaseSensitive, String theTokenizingRulesFile, String theIndentationRulesFile)
    {
        super(theCaseSensitive, theTokenizingRulesFile, theIndentationRulesFile);
    }
    //---------------------------------------------------------------------------
    /**
     * Create the indentor
     */
    public EditorIndentor createIndentor()
    {
        EditorIndentor aIndentor = null;

        // Methods 0 and 1 use the base indentor. Method 2 uses the FIL subclass. Any other value
        // returns null.
        switch (itsIndentationRulesMethod)
        {
            case 0: // use base class
            case 1: // use base class
                    aIndentor = super.createIndentor();
                    break;

            case 2: // derived class
                    // The tokenizer comes from sSimplePersonality, not from this personality.
                    aIndentor = new FIL_EditorIndentor(this, sSimplePersonality.createTokenizer());
                    break;
        }

        return aIndentor;
    }
}
