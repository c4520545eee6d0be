/*
 * Reads and writes the alias strings for eight alias kinds in an option file's integer table. Each
 * alias takes up to eight slots spaced eight apart, starting at slot 2495 plus the kind number.
 * getSpecificAlias builds the text from those slots and falls back to one character from the slot
 * given by getAliasIntcom when they are all blank. setSpecificAlias rewrites the slots and
 * switches the flag at slot 2495 between 72 and 71. When it switches, it seeds or clears the
 * first-character row, slots 2496 to 2503.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.library.optionfiles.CBaseOptFile;

/**
 * This class contains the routines necessary to extract and set the alias
 * values for the command override feature of a CNC.
 */

public class CDefineAlias
   {
   /**
    * Alias kind numbers 1 to 8, passed as theVal; each one selects both a slot column and a
    * fallback slot.
    */
   public final static int ALIAS_EOB         = 1;
   public final static int ALIAS_LEADER      = 2;
   public final static int ALIAS_REWIND      = 3;
   public final static int ALIAS_OPSKIP      = 4;
   public final static int ALIAS_TAB         = 5;
   public final static int ALIAS_CTRLOUT     = 6;
   public final static int ALIAS_CTRLIN      = 7;
   public final static int ALIAS_ALIGNBLK    = 8;

   /**
    * Copy of the flag at slot 2495, loaded at the start of each setSpecificAlias call and written
    * back at its end.
    */
   private int  itsSwitch;

   /**
    * Maps kinds 1 to 8 onto slots 1839 to 1846, that is 1838 plus the kind; any other value falls
    * back to 1839, the same slot as ALIAS_EOB.
    */
   private int getAliasIntcom( int theVal )
      {
      int aIntCom;

      switch ( theVal )
         {
         case ALIAS_EOB:
            aIntCom = 1839;
            break;
         case ALIAS_LEADER:
            aIntCom = 1840;
            break;
         case ALIAS_REWIND:
            aIntCom = 1841;
            break;
         case ALIAS_OPSKIP:
            aIntCom = 1842;
            break;
         case ALIAS_TAB:
            aIntCom = 1843;
            break;
         case ALIAS_CTRLOUT:
            aIntCom = 1844;
            break;
         case ALIAS_CTRLIN:
            aIntCom = 1845;
            break;
         case ALIAS_ALIGNBLK:
            aIntCom = 1846;
            break;
         default:
            aIntCom = 1839;
            break;
         }
      return ( aIntCom );
      }

   public String getSpecificAlias( CBaseOptFile theOptFile, int theVal )
      {
      String aAlias;
      char[] aBuffer = new char[128];
      int i, aOff;

      for ( i = 0; i < 8; i++ )
         {
         // Character i of kind theVal is at i*8 + theVal + 2495; for ALIAS_EOB (1) that gives
         // 2496, 2504, 2512 and so on.
         aOff = (i*8) + theVal + 2496 - 1;
         // A slot holding -32767 or 0 counts as empty and becomes a space, so the trim below
         // removes it.
         if (( theOptFile.getIntcomValue( aOff )  != -32767 )&&( theOptFile.getIntcomValue( aOff ) != 0 ))
            aBuffer[i] = (char)theOptFile.getIntcomValue( aOff );
         else
            aBuffer[i] = ' ';
         }
      aAlias = String.valueOf( aBuffer );
      // Only the first eight buffer positions were filled; the rest of the 128-char buffer holds
      // zero chars and is cut off here.
      aAlias = aAlias.substring( 0, 8 );
      aAlias = aAlias.trim();
      // If all eight slots were empty, the alias becomes the single character stored in the kind's
      // fallback slot.
      if ( aAlias.length() == 0 )
         {
         aBuffer[0] = (char)theOptFile.getIntcomValue( getAliasIntcom( theVal ));
         aAlias = String.valueOf( aBuffer );
         aAlias = aAlias.substring( 0, 1 );
         }
      return( aAlias );
      }

   public void setSpecificAlias( CBaseOptFile theOptFile, int theVal, String theAlias, boolean theNonTrivial )
      {
      char[] aBuffer = new char[128];
      int i, j, aValue, aCount = 0;
      String aAlias;

      aAlias = theAlias.trim();
      aBuffer = aAlias.toCharArray();
      itsSwitch = theOptFile.getIntcomValue( 2495 );

      if ( theNonTrivial )
         {
         // Every slot of this kind is reset to -32767 first, so no characters from a longer
         // earlier alias remain.
         for ( i = 0; i < 8; i++ )
            theOptFile.setIntcomValue( (i*8) + theVal + 2496 - 1, -32767 );

         // Under flag 72, the first-character row is seeded from slots 1839 to 1846 for every kind
         // except slot 2500, which is kind 5. The flag then becomes 71.
         if ( itsSwitch == 72 )
            {
            for ( i = 0; i < 8; i++ )
               {
               aValue = 2496 + i;
               if ( aValue != 2500 )
                  theOptFile.setIntcomValue( aValue, theOptFile.getIntcomValue( 1839 + i ));
               }
            itsSwitch = 71;
            }

         j = 0;
         // At most eight characters are stored; a space is stored as -32767, which
         // getSpecificAlias reads back as a space.
         while (( j < 8 )&&( j < aAlias.length() ))
            {
            if ( aBuffer[j] == ' ' )
               theOptFile.setIntcomValue( ((j*8) + theVal + 2496 - 1), -32767 );
            else
               theOptFile.setIntcomValue( ((j*8) + theVal + 2496 - 1), aBuffer[j] );
            j++;
            }
         }
      else
         {
         for ( i = 0; i < 8; i++ )
            theOptFile.setIntcomValue( (i*8) + theVal + 2496 - 1, -32767 );

         // Under flag 71, this counts the kinds (skipping kind 5) whose first character differs
         // from their fallback slot or whose second-character slot is set. This kind's slots were
         // just cleared, so it normally adds one.
         if ( itsSwitch == 71 )
            {
            for ( i = 0; i < 8; i++ )
               {
               aValue = 2496 + i;
               if ( aValue != 2500 )
                  if ( theOptFile.getIntcomValue( 1839 + i ) != theOptFile.getIntcomValue( 2496 + i ))
                     aCount++;
                  else
                     if ( theOptFile.getIntcomValue( 2496 + i + 8 )  != -32767 )
                        aCount++;
               }
            // A count of one means no other kind still differs, so the row is cleared and the flag
            // returns to 72. Otherwise the first character of the untrimmed theAlias is stored, so
            // theAlias must not be empty here.
            if ( aCount == 1 )
               {
               for ( i = 0; i < 8; i++ )
                  theOptFile.setIntcomValue( 2496 + i, -32767 );
               itsSwitch = 72;
               }
            else
               theOptFile.setIntcomValue( theVal + 2496 - 1, theAlias.charAt( 0 ));
            }
         }
      // The flag is written back on every path, whether it changed or not.
      theOptFile.setIntcomValue( 2495, itsSwitch );
      }
   }
