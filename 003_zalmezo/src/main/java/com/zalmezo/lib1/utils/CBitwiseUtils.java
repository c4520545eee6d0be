package com.zalmezo.lib1.utils;

public class CBitwiseUtils
{
 /** 
  * Get data and translate to a string.
  *
  * @param theShort: toTranslate
  * @return: [a string of bitwise data]
 */
  public static String getBitwiseData (short[] theShort)
  {                           
      // A null input returns null.
      String aStr = null;             
             
      if (theShort != null)
      {    
          int aLen = theShort.length;
          char[] aChar = new char[aLen * 2]; //2 chars per short
                                             //worst case size for aStr
          for (int i = 0; i < aLen; i++)
          {  //put charact into char array
            // The low byte goes first and the high byte second. For example, 0x4241 gives 'A' then
            // 'B'.
            byte aByte  = (byte)theShort[i];
            aChar[i+i]  = (char)(aByte & 0xFF);     
            aChar[i+i+1]= (char)((theShort[i]>>8) & 0xFF);
          } //for
          //strip trailing blanks and return
          int aIndex = 0; 
          // Scan back for the last non-blank. If every char is a blank, aIndex stays 0 and the
          // first char is kept.
          for (int i = aChar.length-1; i > -1; i--)
          {  if (aChar[i] != ' ')
             {  aIndex = i;
                break;
             } //if
          } //for
          
          aStr = String.valueOf(aChar);  
          aStr = aStr.substring(0, aIndex+1);//strip trailing blanks
         
          return aStr; 
      } //if
     
      return aStr;
  } //getBitwiseData


  /**
   * Expand a character string to bitwise format
   */
  public static int[] setBitwiseData (String theBlock, int theLen)
  {                
      // Packs two chars per int, with the first in the low byte and the second in the high byte.
      // Missing chars are padded with 32. For example, "ABC" with theLen 2 gives ('B'<<8)|'A' and
      // (32<<8)|'C'. Input longer than theLen*2 is cut off.
      int aLen = theLen * 2; //2chars per short 
      int[] aValues = new int[theLen];
      int aActualLength = theBlock.length();
      
      //check for data size mismatch
      if (aActualLength > aLen)       
         aActualLength = aLen;//sanity check
  
      //break block into short lenght elements
      //take two chars at a time, pad with white space if needed.
      //store these as two elements of the array
      int aIndex = 0;
      
      for (int i = 0; i < theLen; i++)
      { //get first char of this pair
         byte aChar1;
         byte aChar2 = 32;
         
         if (aIndex < aActualLength)
           aChar1 = (byte)theBlock.charAt(aIndex++);
         else
           aChar1 = 32;
         
        //get second char of this pair
        if (aIndex < aActualLength)
          aChar2 = (byte)theBlock.charAt(aIndex);
           
        //overlap the two bytes to make one superchar
        aValues[i] = ((aChar2<<8) | (aChar1 & 0xFF));   
        // The index moves past the second char even when it was padding.
        aIndex++;
    } //for    
        
    return aValues;
  }//setBitwiseData
   

}//class CBitwiseUtilities
