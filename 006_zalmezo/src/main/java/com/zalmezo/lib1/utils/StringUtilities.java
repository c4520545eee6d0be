/*
 * Static helpers for text and file paths. They measure and convert leading indentation using the
 * tab width an IExpanderOfTabs supplies, join and normalise paths with File.separatorChar, and
 * test or clean single lines. concatenateFilespecs relies on convertToSystemCorrectSlashes, and
 * the two indentation methods count spaces and tabs the same way.
 */
package com.zalmezo.lib1.utils;

import java.awt.FontMetrics;
import java.io.File;
import java.util.StringTokenizer;

/** General functions that handle String stuff. */

public class StringUtilities
{

    /**
     * Converts theIndent, counted in columns, into the number of leading characters that span it,
     * scanning only spaces and tabs until that many columns are covered.
     */
    public static int adjustIndentationForTabs(int theIndent,
                                               String theLine,
                                               IExpanderOfTabs theTabExpander)
    {
        int aIndent = theIndent;
        boolean aStop = false;
        int aVirtualIndentAmount = 0;
        int aLength = theLine.length();
        int aSpacesPerTab = theTabExpander.IExpanderOfTabs_getSpacesPerTab();

        for (int i = 0; ((i < aLength) && (aVirtualIndentAmount < theIndent) && !aStop); i++)
        {
            char aChar = theLine.charAt(i);
            switch (aChar)
            {
                case ' ':
                   aVirtualIndentAmount++;
                   break;
                case '\t':
                   aVirtualIndentAmount += aSpacesPerTab;
                   // A tab covers aSpacesPerTab columns with one character, so it cuts
                   // aSpacesPerTab - 1 from the count; with 4 per tab, an indent of 8 on a line
                   // starting with two tabs gives 8 - 3 - 3 = 2.
                   aIndent -= (aSpacesPerTab - 1);
                   break;
                default:
                   aStop = true;
                   break;
            }
        }
        return aIndent;
    }

/**
 * Returns the concatenated file paths.  The OS slashes are corrected.
 * Only the last character of the first component string is checked for
 * a slash.
 * @param theA The first component filespec.
 * @param theB The second component.  It is appended directly.
 */
    public static String concatenateFilespecs(String theA,
                                              String theB)
    {
        String        aNewString = theB;
        StringBuffer  aNewStringBuffer;
        String        aStrA;
        String        aStrB;
        int           aLenA = theA.length();

        // An empty first part returns theB exactly as given, with no slash conversion.
        if (aLenA > 0)
        {
           int aLastIndexA = (--aLenA);

           aStrA = convertToSystemCorrectSlashes(theA);
           aStrB = convertToSystemCorrectSlashes(theB);
            aNewStringBuffer = new StringBuffer(aStrA);

            // Conversion keeps the length, so aLastIndexA still points at the last character; a
            // separator is added only when missing, so on a / system docs\ plus a.txt gives
            // docs/a.txt.
            if (aNewStringBuffer.charAt(aLastIndexA) != File.separatorChar)
            {
               aNewStringBuffer.append(File.separatorChar);
            }
            aNewStringBuffer.append(aStrB);
            aNewString = aNewStringBuffer.toString();
        }
        return aNewString;
    }

/**
 * Replaces slashes (\, /) in the string with the correct OS
 * file separator character.
 * @param theString The String to convert.
 */
    public static String convertToSystemCorrectSlashes(String theString)
    {
        int           aLength = theString.length();
        StringBuffer  aNewString = new StringBuffer(theString);

        for (int i=0; i<aLength; i++)
        {
           boolean aSlash = false;

            aSlash |= (aNewString.charAt(i) == '\\');
            aSlash |= (aNewString.charAt(i) == '/');
            if (aSlash)
            {
                aNewString.setCharAt(i, File.separatorChar);
            }
        }
        return aNewString.toString();
    }

/**
 * Returns the filename portion of a supplied path.
 * @param thePath String containing the system path and filename
 *                to the file in question.
 */
    public static String getFilenameFromPath(String thePath)
    {
       String aName = new String();
       String aPath = new String(thePath);
       StringTokenizer aTokenizer = new StringTokenizer(aPath, File.separator);

       // Only the last token is kept, so a/b/c.txt gives c.txt, a trailing separator as in a/b/
       // gives b, and an empty path gives an empty string.
       while (aTokenizer.hasMoreTokens()) {
           aName = aTokenizer.nextToken();
       }
       return aName;
    }


    /**
     * Counts leading columns, one per space and a full aSpacesPerTab per tab whatever the column,
     * so a tab then two spaces with 4 per tab gives 6.
     */
    public static int getIndentationOfLine(String theLine,
                                           IExpanderOfTabs theTabExpander)
    {
        int aIndent = 0;
        boolean aStop = false;
        int aLength = theLine.length();
        int aSpacesPerTab = theTabExpander.IExpanderOfTabs_getSpacesPerTab();

        for (int i = 0; (i < aLength) && (!aStop); i++)
        {
            char aChar = theLine.charAt(i);
            switch (aChar)
            {
                case ' ':
                   aIndent++;
                   break;
                case '\t':
                   aIndent += aSpacesPerTab;
                   break;
                default:
                   aStop = true;
                   break;
            }
        }
        return aIndent;
    }

    public static int getWidthOfFixedCharacters(FontMetrics theMetrics,
                                                int theNumChars)
    {
        int aWidth = 0;
        StringBuffer aString = new StringBuffer();

        for (int i=0; i<theNumChars; i++)
        {
           aString.append("w");
        }
        // Takes the width of that many w characters plus one, so zero characters gives 1.
        aWidth = theMetrics.stringWidth(aString.toString()) + 1;
        return aWidth;
    }

    public static boolean isLineOnlySpaces(String theLine)
    {
        boolean aFoundNonSpace = false;
        int aLength = theLine.length();

        for (int i=0;
             (i<aLength) & (!aFoundNonSpace);
             i++)
        {
            // Character.isWhitespace counts tabs and line breaks too, and an empty line returns
            // true.
            aFoundNonSpace = !Character.isWhitespace(theLine.charAt(i));
        }
        return !aFoundNonSpace;
    }

    public static String stripCarriageReturns(String theText)
    {
       int aLength = theText.length();
       StringBuffer aBuffer = new StringBuffer();

       for (int i=0; i<aLength; i++)
       {
          char aChar = theText.charAt(i);
          // Only the line feed character is dropped; a carriage return '\r' is kept.
          if (aChar != '\n')
          {
             aBuffer.append(aChar);
          }
       }
       return aBuffer.toString();
    }

}
