/*
 * Filters a text field's contents against a whitelist of ASCII characters and a length cap,
 * beeping through the AWT default toolkit once for every character it drops. Each setter switches
 * one punctuation mark, or a whole class of digits, lowercase or uppercase letters, into the
 * whitelist. Every flag starts false, so a new instance rejects all characters until some setter
 * turns one on. onTextChange rebuilds the text from the kept characters in their original order
 * and returns it. It returns null when no character was dropped, so the caller can tell whether
 * the field needs replacing.
 */
package com.zalmezo.widgets;

import java.awt.Toolkit;

/**
 * This widget will only allow a distinct set of characters to be
 * enetered.
 * This widget will beep and not allow a character to be displayed (and added to the
 * text string) when an invalid character is selected.
 */
public class CTextField_Ascii
   extends CDynaText
   implements IWidget
{
   /**
    * Class switches: each one, when true, admits a whole range (0-9, a-z or A-Z); they are checked
    * independently, so enabling two admits the union of both ranges.
    */
   private boolean isDigits = false;
   private boolean isLowercase = false;
   private boolean isUppercase = false;

   /**
    * Upper bound on the length of the rebuilt text; it is checked only for characters that already
    * passed the whitelist, and the constructor sets it to 1000.
    */
   private int itsMaxLen;
   /**
    * Length below which permitted characters are kept even past itsMaxLen; it never rejects short
    * text or pads it.
    */
   private int itsMinLen;

   // Selectable Ascii characters for this field
   private boolean isAmpersand;
   private boolean isAsterisk;
   private boolean isAt;
   private boolean isBackSlash;
   private boolean isCaret;
   private boolean isColon;
   private boolean isComma;
   private boolean isDollar;
   private boolean isDoubleQuote;
   private boolean isEqual;
   private boolean isExclamation;
   private boolean isGreaterThan;
   private boolean isLeftBracket;
   private boolean isLeftParen;
   private boolean isLessThan;
   private boolean isMinus;
   private boolean isPercent;
   private boolean isPeriod;
   private boolean isPlus;
   private boolean isPound;
   private boolean isQuestion;
   private boolean isRightBracket;
   private boolean isRightParen;
   private boolean isSemiColon;
   private boolean isSingleQuote;
   private boolean isSlash;
   private boolean isSpace;
   private boolean isUnderscore;

   /**
    * Default Constructor:
    */
   public CTextField_Ascii()
   {
      // Initialize all Ascii characters to not allowed
      isSpace = false;
      isExclamation = false;
      isDoubleQuote = false;
      isPound = false;
      isDollar = false;
      isPercent = false;
      isAmpersand = false;
      isSingleQuote = false;
      isLeftParen = false;
      isRightParen = false;
      isAsterisk = false;
      isPlus = false;
      isComma = false;
      isMinus = false;
      isPeriod = false;
      isSlash = false;
      isColon = false;
      isSemiColon = false;
      isLessThan = false;
      isEqual = false;
      isGreaterThan = false;
      isQuestion = false;
      isAt = false;
      isLeftBracket = false;
      isBackSlash = false;
      isRightBracket = false;
      isCaret = false;
      isUnderscore = false;

      // These defaults mean no minimum and a cap of 1000 characters until setMinLength or
      // setMaxLen replaces them.
      itsMinLen = 0;
      itsMaxLen = 1000;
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
      // The result is built by appending each kept character, so dropped characters leave no gap
      // and the survivors keep their order.
      String aNewText = "";
      boolean aChar;
      // Set only when a character is dropped, never when one is kept; it alone decides between
      // returning the rebuilt text and returning null.
      boolean aChanged = false;

      String aText = theText;
      // A null theText throws NullPointerException here; an empty one skips the loop and returns
      // null with no beep.
      int aLength = aText.length();
      char[] aArray = aText.toCharArray();

      // Each character is judged on its own, so dropping one does not affect whether its
      // neighbours are kept, apart from the length they add to the result.
      for (int i=0; i<aLength; i++)
      {
         // Reset for every character so that a match on an earlier character cannot admit a later
         // one.
         aChar = false;

         // Select from Ascii Digits and Letters
         if (isDigits)
         {
            // Each test ORs into aChar, so any enabled class or mark that matches admits the
            // character; characters outside every checked set, including all non-ASCII ones, are
            // never admitted.
            aChar |= (aArray[i] == '0');
            aChar |= (aArray[i] == '1');
            aChar |= (aArray[i] == '2');
            aChar |= (aArray[i] == '3');
            aChar |= (aArray[i] == '4');
            aChar |= (aArray[i] == '5');
            aChar |= (aArray[i] == '6');
            aChar |= (aArray[i] == '7');
            aChar |= (aArray[i] == '8');
            aChar |= (aArray[i] == '9');
         }
         if (isLowercase)
         {
            aChar |= (aArray[i] == 'a');
            aChar |= (aArray[i] == 'b');
            aChar |= (aArray[i] == 'c');
            aChar |= (aArray[i] == 'd');
            aChar |= (aArray[i] == 'e');
            aChar |= (aArray[i] == 'f');
            aChar |= (aArray[i] == 'g');
            aChar |= (aArray[i] == 'h');
            aChar |= (aArray[i] == 'i');
            aChar |= (aArray[i] == 'j');
            aChar |= (aArray[i] == 'k');
            aChar |= (aArray[i] == 'l');
            aChar |= (aArray[i] == 'm');
            aChar |= (aArray[i] == 'n');
            aChar |= (aArray[i] == 'o');
            aChar |= (aArray[i] == 'p');
            aChar |= (aArray[i] == 'q');
            aChar |= (aArray[i] == 'r');
            aChar |= (aArray[i] == 's');
            aChar |= (aArray[i] == 't');
            aChar |= (aArray[i] == 'u');
            aChar |= (aArray[i] == 'v');
            aChar |= (aArray[i] == 'w');
            aChar |= (aArray[i] == 'x');
            aChar |= (aArray[i] == 'y');
            aChar |= (aArray[i] == 'z');
         }
         if (isUppercase)
         {
            aChar |= (aArray[i] == 'A');
            aChar |= (aArray[i] == 'B');
            aChar |= (aArray[i] == 'C');
            aChar |= (aArray[i] == 'D');
            aChar |= (aArray[i] == 'E');
            aChar |= (aArray[i] == 'F');
            aChar |= (aArray[i] == 'G');
            aChar |= (aArray[i] == 'H');
            aChar |= (aArray[i] == 'I');
            aChar |= (aArray[i] == 'J');
            aChar |= (aArray[i] == 'K');
            aChar |= (aArray[i] == 'L');
            aChar |= (aArray[i] == 'M');
            aChar |= (aArray[i] == 'N');
            aChar |= (aArray[i] == 'O');
            aChar |= (aArray[i] == 'P');
            aChar |= (aArray[i] == 'Q');
            aChar |= (aArray[i] == 'R');
            aChar |= (aArray[i] == 'S');
            aChar |= (aArray[i] == 'T');
            aChar |= (aArray[i] == 'U');
            aChar |= (aArray[i] == 'V');
            aChar |= (aArray[i] == 'W');
            aChar |= (aArray[i] == 'X');
            aChar |= (aArray[i] == 'Y');
            aChar |= (aArray[i] == 'Z');
         }

         // Select from Ascii Special Characters
         if (isSpace)
            aChar |= (aArray[i] == ' ');
         if (isExclamation)
            aChar |= (aArray[i] == '!');
         if (isDoubleQuote)
            aChar |= (aArray[i] == '"');
         if (isPound)
            aChar |= (aArray[i] == '#');
         if (isDollar)
            aChar |= (aArray[i] == '$');
         if (isPercent)
            aChar |= (aArray[i] == '%');
         if (isAmpersand)
            aChar |= (aArray[i] == '&');
         if (isSingleQuote)
            aChar |= (aArray[i] == '\'');
         if (isLeftParen)
            aChar |= (aArray[i] == '(');
         if (isRightParen)
            aChar |= (aArray[i] == ')');
         if (isAsterisk)
            aChar |= (aArray[i] == '*');
         if (isPlus)
            aChar |= (aArray[i] == '+');
         if (isComma)
            aChar |= (aArray[i] == ',');
         if (isMinus)
            aChar |= (aArray[i] == '-');
         if (isPeriod)
            aChar |= (aArray[i] == '.');
         if (isSlash)
            aChar |= (aArray[i] == '/');
         if (isColon)
            aChar |= (aArray[i] == ':');
         if (isSemiColon)
            aChar |= (aArray[i] == ';');
         if (isLessThan)
            aChar |= (aArray[i] == '<');
         if (isEqual)
            aChar |= (aArray[i] == '=');
         if (isGreaterThan)
            aChar |= (aArray[i] == '>');
         if (isQuestion)
            aChar |= (aArray[i] == '?');
         if (isAt)
            aChar |= (aArray[i] == '@');
         if (isLeftBracket)
            aChar |= (aArray[i] == '[');
         if (isBackSlash)
            aChar |= (aArray[i] == '\\');
         if (isRightBracket)
            aChar |= (aArray[i] == ']');
         if (isCaret)
            aChar |= (aArray[i] == '^');
         if (isUnderscore)
            aChar |= (aArray[i] == '_');

         // Example with digits enabled and default lengths: "1a2" keeps 1, drops a with one beep,
         // keeps 2, and returns "12".
         if (aChar)
         {
            // The minimum is tested before the maximum, so while the rebuilt text is shorter than
            // itsMinLen a permitted character is kept even if itsMaxLen is smaller. With min 5,
            // max 3 and lowercase on, "abcdef" returns "abcde" and beeps once for f.
            if (aNewText.length() < itsMinLen)
            {
               // Still below the minimum length, so keep the character
               aNewText += aArray[i];
            }
            else if (aNewText.length() >= itsMaxLen)
            {
               // Beep for each invalid character
               Toolkit.getDefaultToolkit().beep();
               // A permitted character over the cap counts as dropped; with max 3 and lowercase
               // on, "abcd" returns "abc" after one beep.
               aChanged = true;
            }
            else
            {
               aNewText += aArray[i];
            }
         }
         else
         {
            // Beep for each invalid character
            Toolkit.getDefaultToolkit().beep();
            // A character outside the whitelist is always dropped, whatever the length settings.
            aChanged = true;
         }
      }

      // Return null if nothing changed
      if (!aChanged)
         aNewText = null;

      // Return altered text;
      return aNewText;
   }

   /**
    *    Set these methods to true to trap the class of characters
    *    listed.
    */
   public void setBackSlash(boolean theVal)
   {
      // These setters only store a flag, which is read on the next onTextChange call; text already
      // in the field is not filtered again by the call itself.
      isBackSlash = theVal;
   }
   public void setCaret(boolean theVal)
   {
      isCaret = theVal;
   }
   public void setIsAmpersand(boolean theVal)
   {
      isAmpersand = theVal;
   }
   public void setIsAsterisk(boolean theVal)
   {
      isAsterisk = theVal;
   }
   public void setIsAt(boolean theVal)
   {
      isAt = theVal;
   }
   public void setIsColon(boolean theVal)
   {
      isColon = theVal;
   }
   public void setIsComma(boolean theVal)
   {
      isComma = theVal;
   }
   public void setIsDigits(boolean theVal)
   {
      isDigits = theVal;
   }
   public void setIsDollar(boolean theVal)
   {
      isDollar = theVal;
   }
   public void setIsDoubleQuote(boolean theVal)
   {
      isDoubleQuote = theVal;
   }
   public void setIsEqual(boolean theVal)
   {
      isEqual = theVal;
   }
   public void setIsExclamation(boolean theVal)
   {
      isExclamation = theVal;
   }
   public void setIsGreaterThan(boolean theVal)
   {
      isGreaterThan = theVal;
   }
   public void setIsLeftBracket(boolean theVal)
   {
      isLeftBracket = theVal;
   }
   public void setIsLeftParen(boolean theVal)
   {
      isLeftParen = theVal;
   }
   public void setIsLessThen(boolean theVal)
   {
      // This setter controls the '<' mark through isLessThan.
      isLessThan = theVal;
   }
   public void setIsLowercase(boolean theVal)
   {
      isLowercase = theVal;
   }
   public void setIsMinus(boolean theVal)
   {
      isMinus = theVal;
   }
   public void setIsPercent(boolean theVal)
   {
      isPercent = theVal;
   }
   public void setIsPeriod(boolean theVal)
   {
      isPeriod = theVal;
   }
   public void setIsPlus(boolean theVal)
   {
      isPlus = theVal;
   }
   public void setIsPound(boolean theVal)
   {
      isPound = theVal;
   }
   public void setIsQuestion(boolean theVal)
   {
      isQuestion = theVal;
   }
   public void setIsRightParen(boolean theVal)
   {
      isRightParen = theVal;
   }
   public void setIsSemiColon(boolean theVal)
   {
      isSemiColon = theVal;
   }
   public void setIsSingleQuote(boolean theVal)
   {
      isSingleQuote = theVal;
   }
   public void setIsSlash(boolean theVal)
   {
      isSlash = theVal;
   }
   public void setIsSpace(boolean theVal)
   {
      isSpace = theVal;
   }
   public void setIsUppercase(boolean theVal)
   {
      isUppercase = theVal;
   }
   /**
    * Set Max text length for text field
    *
    * @param theValue New string length
    */
   public void setMaxLen(int theValue)
   {
      // Zero or a negative value drops every permitted character once the rebuilt text has reached
      // itsMinLen.
      itsMaxLen = theValue;
   }

   /**
    * Set Min text length for text field
    *
    * @param theValue New string length
    */
   public void setMinLength(int theValue)
   {
      // Characters past itsMaxLen are kept until the rebuilt text reaches this length; no check is
      // made that the result is at least this long.
      itsMinLen = theValue;
   }
   public void setRightBracket(boolean theVal)
   {
      isRightBracket = theVal;
   }
   public void setUnderscore(boolean theVal)
   {
      isUnderscore = theVal;
   }
}
