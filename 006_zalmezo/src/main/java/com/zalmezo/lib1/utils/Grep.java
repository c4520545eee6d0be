/*
 * Finds the first occurrence of a pattern in a string at or after a start index with the
 * Knuth-Morris-Pratt method: findPatternInText builds the failure table with KMP_setup, then
 * KMP_match scans the text once with it, returning the match start or -1.
 */
package com.zalmezo.lib1.utils;

/**
 * Grep-like functions.
 */

public class Grep
{
/**
 Knuth-Morris-Pratt search for the pattern in the text, starting at theBeg.
 Returns the index of the match or -1.
 */
    protected static int KMP_match(char[] thePatt, char[] theText, int theBeg, int[] theFail)
    {
          int j = 0, k = 0;
          j = theBeg;

          do
          {
            if (j >= theText.length)
            {
              return -1;
            }
            k = 0;
            while ( (k < thePatt.length) && (j < theText.length)) // check the pattern against text
            {
              if (k == -1) // pattern doesn't match at all
              {
                j++;
                k++;
              }
              else   if (theText[j] == thePatt[k]) //position matches
              {
                j++;
                k++;
              }
              else // position in pattern doesn't match
              {
                k = theFail[k];
              }
            }
          }
          while ( (j <= theText.length) && (k < thePatt.length));
          // The pattern length was reached, so the match starts that many characters back;
          // searching AABAB for ABAB from zero ends with j at 5 and returns 1.
          return (j - thePatt.length);
    }

    protected static void KMP_setup(char[] thePatt, int[] theFail)
    {
        int j = 0, k = 0;

          if (thePatt.length > 0) theFail[0] = -1;
          for (j = 1; j < thePatt.length; j++)
          {
            k = theFail[j - 1];
            while (k != -1)
            {
              if (thePatt[k] == thePatt[j - 1])
              {
                break;
              }
              else
              {
                k = theFail[k];
              }
            }
              // Each entry is one more than the border found, so ABAB gives -1, 0, 0, 1; the -1 at
              // entry zero makes KMP_match move on in the text.
              theFail[j] = k + 1;
          }
    }


    public static int findPatternInText(String thePatt, String theText, int theBeg)
    {
        int aIndex;
        int aFail[] = new int[thePatt.length()];
        char aText[] = theText.toCharArray();
        char aPatt[] = thePatt.toCharArray();
        KMP_setup(aPatt, aFail);
        aIndex = KMP_match(aPatt, aText, theBeg, aFail);
        aFail = null;
        aText = null;
        aPatt = null;
        return aIndex;
    }


}
