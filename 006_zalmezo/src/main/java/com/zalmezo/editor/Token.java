package com.zalmezo.editor;

//==================================================================================================
//   Contribution to the tokenization process.
//==================================================================================================

public class Token
   {
   /**
    * Public fields with no checks, so any text and any type code are kept as given.
    */
   public String  itsText      ;      // The text for the token.
   public int     itsTokType   ;      // The type of token.

//==================================================================================================
//   Create a token.
//==================================================================================================

public Token ( String theText ,
               int theTokType )
   {
   itsText = theText ;
   itsTokType = theTokType ;
   }
}
