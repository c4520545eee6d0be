package com.zalmezo.editor;

import java.io.File;

/**
 * This class is the FIL Editor.
 */

public class FIL_Editor extends Editor
{
    //---------------------------------------------------------------------------
    public FIL_Editor(IEditorOwner theOwner, File theFile)
    {
        super(theOwner, theFile);
    }
    //---------------------------------------------------------------------------
    /*
        PURPOSE: ctor
    */
    public FIL_Editor(IEditorOwner theOwner)
    {
        super (theOwner);
    }
    //---------------------------------------------------------------------------
    /**
     * Check for fixed field input
     */
    public void checkFileForFixedFieldWords()
    {
        // Any exception ends the scan silently. Lines already rewritten stay rewritten.
        try
        {
            int aNumLines = getLineCount();

            for (int i=1; i<=aNumLines; i++)
            {
                int aBegOffset = getLineStartOffset(i);
                int aEndOffset = getLineEndOffset(i);
                String aText = getText(aBegOffset, aEndOffset - aBegOffset);
                int aLength  = aText.length();

                // if the line is long enough to matter?
                if (aLength > 5)
                {
                    boolean aStop = false;
                    // On an all-blank line this stays 0, and the six characters taken are blanks,
                    // which never match a word.
                    int     aFirstNonWhiteSpace = 0;

                    // find the position of the first non-whitespace
                    // character in this string
                    for (int k=0; k<aLength && !aStop; k++)
                    {
                        char aChar = aText.charAt(k);

                        switch (aChar)
                        {
                             case ' ' :
                             case '\t':
                                    break;

                             default  :
                                    aStop               = true;
                                    aFirstNonWhiteSpace = k;
                                    break;
                        }
                    }

                    // if the rest of the string is long enough to consider
                    int aNonWhiteSpaceLLength = aLength - aFirstNonWhiteSpace;

                    // At least six characters must follow the indentation, or substring(aSubBeg,
                    // aSubEnd) would run past the end. For example, "  remark" has length 8 and
                    // starts at 2, leaving exactly 6.
                    if (aNonWhiteSpaceLLength > 5)
                    {
                        // get the lft most six chars
                        int aSubBeg = aFirstNonWhiteSpace;
                        int aSubEnd = aFirstNonWhiteSpace + 6;
                        String aLeftSix = aText.substring(aSubBeg, aSubEnd);

                        if (isFixedFieldWord(aLeftSix) == true)
                        {
                            // see if the rest of this string starts with a slash
                            aStop                   = false;
                            // A word followed only by blanks, or by nothing, counts as fixed
                            // field.
                            boolean aIsFixedField   = true;

                            // find the position of the first non-whitespace
                            // character in this string
                            for (int q=aSubEnd; q<aLength && !aStop; q++)
                            {
                                char aChar = aText.charAt(q);

                                switch (aChar)
                                {
                                     case ' ' :
                                     case '\t':
                                            break;

                                     default  :
                                            aStop               = true;
                                            // If the first non-blank character after the word is
                                            // '/', the line is left indented. The six characters
                                            // need not end at a word boundary, so "remarks" also
                                            // matches.
                                            aIsFixedField       = aChar != '/';
                                            break;
                                }
                            }

                            if (aIsFixedField == true)
                            {
                                // we need to remove the lft whitespace
                                String aNewText = aText.substring(aFirstNonWhiteSpace, aLength);
                                // Only leading blanks are removed and the line end is kept. The
                                // line count stays the same, and later lines are re-located by
                                // index on each pass.
                                replaceRange(aNewText, aBegOffset, aEndOffset);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception theX)
        {
        }
    }
    //---------------------------------------------------------------------------
    /**
     * Tell whether the word is one of the fixed field words
     */
    protected boolean isFixedFieldWord(String theWord)
    {
        boolean aYes = false;

        // Case is ignored, so "REMARK" and "Remark" both match.
        if (theWord.equalsIgnoreCase("partno") ==true)
            aYes = true;
        else
        if (theWord.equalsIgnoreCase("pprint") ==true)
            aYes = true;
        else
        if (theWord.equalsIgnoreCase("insert") ==true)
            aYes = true;
        else
        if (theWord.equalsIgnoreCase("remark") ==true)
            aYes = true;

        return aYes;
    }
}
