/*
 * Normalizes a text field's letters to one case and caps the text's length, beeping through the
 * AWT default toolkit for each character it cuts off. When setUpperCase is on, ASCII a-z become
 * A-Z; otherwise, when setLowercase is on, A-Z become a-z, so upper case wins if both are set.
 * onTextChange returns the converted, truncated text whenever a letter was converted or a
 * character was cut, and null otherwise. Text shorter than the minimum length draws one extra beep
 * but is returned as is, and the result is still null if nothing else changed.
 */
package com.zalmezo.widgets;

import java.awt.Toolkit;

public class CTextField_Limit
   extends CDynaText implements IWidget
{
   /**
    * Read only for the single beep after the loop; it never removes or adds characters.
    */
   private int itsMinLen=0;
   /**
    * Set to 1000 in the constructor; each character past it is dropped with one beep.
    */
   private int itsMaxLen;

   // Character control
   private boolean isUpperCase;
   /**
    * Read only when isUpperCase is false, because the two case branches are chained with else if.
    */
   private boolean isLowerCase;

   public CTextField_Limit()
   {
      // Set default length limits
      itsMaxLen = 1000;
      isUpperCase = false;
      isLowerCase = false;
   }

   /**
    * On Text Change
    *
    * @param theText - Current text in Field
    *
    * @return New Text string to replace old string
    *         null if no text was modified
    */
   public String onTextChange(String theText)
   {
      // Convert UPPER/lower case characters
      String aNewText = "";
      // Becomes true when a letter is converted or a character is cut, but not for the short-text
      // beep.
      boolean aChanged = false;

      String aText = theText;
      int aLength = aText.length();
      // Letters are converted in this array copy, and the kept characters are appended from it to
      // aNewText.
      char[] aArray = aText.toCharArray();

      for (int i=0; i<aLength; i++)
      {
         // To upper case?
         if (isUpperCase)
         {
            // Only the 26 ASCII letters match; digits, punctuation and other characters pass
            // through unchanged, so with upper case on "ab1" becomes "AB1".
            switch (aArray[i])
            {
               case 'a': aArray[i] = 'A'; aChanged = true; break;
               case 'b': aArray[i] = 'B'; aChanged = true; break;
               case 'c': aArray[i] = 'C'; aChanged = true; break;
               case 'd': aArray[i] = 'D'; aChanged = true; break;
               case 'e': aArray[i] = 'E'; aChanged = true; break;
               case 'f': aArray[i] = 'F'; aChanged = true; break;
               case 'g': aArray[i] = 'G'; aChanged = true; break;
               case 'h': aArray[i] = 'H'; aChanged = true; break;
               case 'i': aArray[i] = 'I'; aChanged = true; break;
               case 'j': aArray[i] = 'J'; aChanged = true; break;
               case 'k': aArray[i] = 'K'; aChanged = true; break;
               case 'l': aArray[i] = 'L'; aChanged = true; break;
               case 'm': aArray[i] = 'M'; aChanged = true; break;
               case 'n': aArray[i] = 'N'; aChanged = true; break;
               case 'o': aArray[i] = 'O'; aChanged = true; break;
               case 'p': aArray[i] = 'P'; aChanged = true; break;
               case 'q': aArray[i] = 'Q'; aChanged = true; break;
               case 'r': aArray[i] = 'R'; aChanged = true; break;
               case 's': aArray[i] = 'S'; aChanged = true; break;
               case 't': aArray[i] = 'T'; aChanged = true; break;
               case 'u': aArray[i] = 'U'; aChanged = true; break;
               case 'v': aArray[i] = 'V'; aChanged = true; break;
               case 'w': aArray[i] = 'W'; aChanged = true; break;
               case 'x': aArray[i] = 'X'; aChanged = true; break;
               case 'y': aArray[i] = 'Y'; aChanged = true; break;
               case 'z': aArray[i] = 'Z'; aChanged = true; break;
            }
         }

         // To lower case?
         else if (isLowerCase)
         {
            switch (aArray[i])
            {
               case 'A': aArray[i] = 'a'; aChanged = true; break;
               case 'B': aArray[i] = 'b'; aChanged = true; break;
               case 'C': aArray[i] = 'c'; aChanged = true; break;
               case 'D': aArray[i] = 'd'; aChanged = true; break;
               case 'E': aArray[i] = 'e'; aChanged = true; break;
               case 'F': aArray[i] = 'f'; aChanged = true; break;
               case 'G': aArray[i] = 'g'; aChanged = true; break;
               case 'H': aArray[i] = 'h'; aChanged = true; break;
               case 'I': aArray[i] = 'i'; aChanged = true; break;
               case 'J': aArray[i] = 'j'; aChanged = true; break;
               case 'K': aArray[i] = 'k'; aChanged = true; break;
               case 'L': aArray[i] = 'l'; aChanged = true; break;
               case 'M': aArray[i] = 'm'; aChanged = true; break;
               case 'N': aArray[i] = 'n'; aChanged = true; break;
               case 'O': aArray[i] = 'o'; aChanged = true; break;
               case 'P': aArray[i] = 'p'; aChanged = true; break;
               case 'Q': aArray[i] = 'q'; aChanged = true; break;
               case 'R': aArray[i] = 'r'; aChanged = true; break;
               case 'S': aArray[i] = 's'; aChanged = true; break;
               case 'T': aArray[i] = 't'; aChanged = true; break;
               case 'U': aArray[i] = 'u'; aChanged = true; break;
               case 'V': aArray[i] = 'v'; aChanged = true; break;
               case 'W': aArray[i] = 'w'; aChanged = true; break;
               case 'X': aArray[i] = 'x'; aChanged = true; break;
               case 'Y': aArray[i] = 'y'; aChanged = true; break;
               case 'Z': aArray[i] = 'z'; aChanged = true; break;
            }
         }

         // Hit max text length?
         if (aNewText.length() >= itsMaxLen)
         {
            // Beep for each invalid character
            Toolkit.getDefaultToolkit().beep();
            // Conversion happens before this cap check, and a cut character counts as a change;
            // with upper case on and max 3, "abcd" returns "ABC" after one beep.
            aChanged = true;
         }

         else
            aNewText += aArray[i];
      }

      // Hit min text length?
      if (aNewText.length() < itsMinLen)
         Toolkit.getDefaultToolkit().beep();

      // Return null if nothing changed
      if (!aChanged)
         aNewText = null;

      // Return altered text;
      return aNewText;
   }

   /**
    * Has no effect while upper case is also on.
    */
   public void setLowercase(boolean theVal)
   {
      isLowerCase = theVal;
   }

   /**
    * Set Max text length for text field
    *
    * @param theValue New string length
    */
   public void setMaxLen(int theValue)
   {
      // Zero or a negative value cuts every character, so the call returns an empty string after
      // one beep per character, plus one more if itsMinLen is above zero.
      itsMaxLen = theValue;
   }

   /**
    * Set Min text length for text field
    *
    * @param theValue New string length
    */
   public void setMinLength(int theValue)
   {
      // A positive value makes empty or short text beep once on every call without being changed.
      itsMinLen = theValue;
   }

   /**
    * Takes precedence over setLowercase.
    */
   public void setUpperCase(boolean theVal)
   {
      isUpperCase = theVal;
   }
}
