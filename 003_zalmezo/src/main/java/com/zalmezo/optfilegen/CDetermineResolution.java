/*
 * Derives resolution and maximum departure from an axis register's format numbers and stores them
 * in the option file. The type argument chooses between two sets of slots. The unit system is read
 * once in the constructor from integer slot 1833; it controls how the format digits are split and
 * which constants apply. setResolutionAndMaxDeparture runs the linear calculation first. For type
 * 1 it also writes the departure to a real slot; for other types it writes the departure and the
 * rotary resolution to double slots. The getters return the values from the last call, or 0 before
 * any call.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

/**
 * This class contains the routines necessary to extract and set the linear
 * resolution and maximum departure values for a CNC.
 */

public class CDetermineResolution
   {
   private static final int INCH       = 1;
   private static final int METRIC     = 2;

   private double   itsMaxDeparture;
   private double   itsLinearRes;
   /**
    * Stays 0 after a type 1 call, because only the other types run setRotaryResolution.
    */
   private double   itsRotaryRes;
   /**
    * Set once by the constructor; later changes to slot 1833 are not seen by this object.
    */
   private int      itsUOM;
   private CBaseOptFile itsOptFile;

   public CDetermineResolution( CBaseOptFile theOptFile )
      {
      itsOptFile = theOptFile;
      determineUOM();
      }

   /**
    * Each axis format is read as a digit string. For inch, the first digit is the departure count
    * and the second the resolution count. For metric, the third digit is the departure count and
    * the rest from the fourth digit on is the resolution count. For example, 2453 gives departure
    * 2 and resolution 4 in inch, or departure 5 and resolution 3 in metric. Formats need at least
    * two digits for inch and four for metric, or substring throws.
    */
   private void calcLinearResAndMaxDep( CBaseRegistry theReg, int theType )
      {
      String   aXFmt, aYFmt, aZFmt;
      String   aXMax, aYMax, aZMax;
      int      aX, aY, aZ, aXMD, aYMD, aZMD;
      int      aLg = 3;

      aX = theReg.getXFormat();
      aY = theReg.getYFormat();
      aZ = theReg.getZFormat();

      aXFmt = String.valueOf( aX );
      aYFmt = String.valueOf( aY );
      aZFmt = String.valueOf( aZ );

      if ( itsUOM == INCH )
         {
         aXMax = aXFmt.substring( 0, 1 );
         aYMax = aYFmt.substring( 0, 1 );
         aZMax = aZFmt.substring( 0, 1 );
         aXFmt = aXFmt.substring( 1, 2 );
         aYFmt = aYFmt.substring( 1, 2 );
         aZFmt = aZFmt.substring( 1, 2 );
         }
      else
         {
         aXMax = aXFmt.substring( 2, 3 );
         aYMax = aYFmt.substring( 2, 3 );
         aZMax = aZFmt.substring( 2, 3 );
         aXFmt = aXFmt.substring( 3 );
         aYFmt = aYFmt.substring( 3 );
         aZFmt = aZFmt.substring( 3 );
         }
      aX = CNumericUtils.textToInteger( aXFmt );
      aZ = CNumericUtils.textToInteger( aZFmt );

      // Type 1 ignores the Y axis by using 0 for it, so only X and Z compete.
      if ( theType == 1 )
         aY = 0;
      else
         aY = CNumericUtils.textToInteger( aYFmt );

      // Picks the largest of the three counts.
      if ( aX >= aY )
         if ( aX >= aZ )
            aLg = aX;
         else
            aLg = aZ;
      else
         if ( aY >= aZ )
            aLg = aY;
         else
            aLg = aZ;

      // The count becomes a step size here, for example 4 gives 0.0001; the per-unit constant
      // below then replaces this value.
      itsLinearRes = determineResolution( aLg );

      aXMD = CNumericUtils.textToInteger( aXMax );
      aZMD = CNumericUtils.textToInteger( aZMax );

      if ( theType == 1 )
         aYMD = 0;
      else
         aYMD = CNumericUtils.textToInteger( aYMax );

      if ( aXMD >= aYMD )
         if ( aXMD >= aZMD )
            aLg = aXMD;
         else
            aLg = aZMD;
      else
         if ( aYMD >= aZMD )
            aLg = aYMD;
         else
            aLg = aZMD;

      determineMaxDeparture( aLg );

      // The resolution written to the option file is 0.0001 for inch and 0.001 for metric,
      // whatever the formats are.
      if ( itsUOM == INCH )
         itsLinearRes = 0.0001d;
      else
         itsLinearRes = 0.001d;

      // Type 1 stores into real slot 409; other types store into double slot 421.
      if ( theType == 1 )
         itsOptFile.setRelcomValue( 409, itsLinearRes );
      else
         itsOptFile.setDblcomValue( 421, itsLinearRes );
      }

   /**
    * A count n from 1 to 6 gives n nines; 7 to 9 give seven nines, and any other count gives 9. A
    * unit-dependent fraction is then added, so a count of 3 gives 999.99998 for inch and 999.9998
    * for metric.
    */
   private void determineMaxDeparture( int theLg )
      {
      switch ( theLg )
         {
         case 1:
            itsMaxDeparture = 9d;
            break;
         case 2:
            itsMaxDeparture = 99d;
            break;
         case 3:
            itsMaxDeparture = 999d;
            break;
         case 4:
            itsMaxDeparture = 9999d;
            break;
         case 5:
            itsMaxDeparture = 99999d;
            break;
         case 6:
            itsMaxDeparture = 999999d;
            break;
         case 7:
         case 8:
         case 9:
            itsMaxDeparture = 9999999d;
            break;
         default:
            itsMaxDeparture = 9d;
            break;
         }
      if ( itsUOM == INCH )
         itsMaxDeparture += 0.99998d;
      else
         itsMaxDeparture += 0.9998d;
      }

   /**
    * A count n from 1 to 6 gives 10 to the power -n, 7 to 9 give 0.0000001, and any other count
    * falls back to 0.1.
    */
   private double determineResolution( int theLg )
      {
      double   aResolution = 0d;

      switch ( theLg )
         {
         case 1:
            aResolution = 0.1d;
            break;
         case 2:
            aResolution = 0.01d;
            break;
         case 3:
            aResolution = 0.001d;
            break;
         case 4:
            aResolution = 0.0001d;
            break;
         case 5:
            aResolution = 0.00001d;
            break;
         case 6:
            aResolution = 0.000001d;
            break;
         case 7:
         case 8:
         case 9:
            aResolution = 0.0000001d;
            break;
         default:
            aResolution = 0.1d;
            break;
         }
      return( aResolution );
      }

   /**
    * Values 1 to 4 in slot 1833 select inch; every other value, including 0, selects metric.
    */
   private void determineUOM()
      {
      switch ( itsOptFile.getIntcomValue( 1833 ))
         {
         case 1:
         case 2:
         case 3:
         case 4:
            itsUOM = INCH;
            break;
         default:
            itsUOM = METRIC;
            break;
         }
      }

   public double getLinearResolution()
      {
      return( itsLinearRes );
      }

   public double getMaxDeparture()
      {
      return( itsMaxDeparture );
      }

   public double getRotaryResolution()
      {
      return( itsRotaryRes );
      }

   public void setResolutionAndMaxDeparture( int theType, CBaseRegistry theRegister )
      {
      calcLinearResAndMaxDep( theRegister, theType );
      if ( theType != 1 )
         {
         itsOptFile.setDblcomValue( 79, itsMaxDeparture );
         setRotaryResolution( theRegister, theType );
         }
      else
         itsOptFile.setRelcomValue( 68, itsMaxDeparture );
      }

   /**
    * If reading the secondary format throws, it is treated as absent (-1) and its digits are not
    * parsed. The primary format is always split by the unit rules. Whatever the formats, the
    * rotary resolution is fixed at 0.001 and written to double slot 446.
    */
   private void setRotaryResolution( CBaseRegistry theReg, int theType )
      {
      String   aPrimFmt, aSecFmt;
      int      aPrim, aSec;
      int      aLg;

      aPrim = theReg.getPrimFormat();
      try
         {
         aSec = theReg.getSecFormat();
         }
      catch (Exception e)
         {
         aSec = -1;
         }

      aPrimFmt = String.valueOf( aPrim );
      aSecFmt = "3443";
      if ( aSec != -1 )
         aSecFmt = String.valueOf( aSec );

      if ( itsUOM == INCH )
         {
         aPrimFmt = aPrimFmt.substring( 1, 2 );
         if ( aSec != -1 )
            aSecFmt = aSecFmt.substring( 1, 2 );
         }
      else
         {
         aPrimFmt = aPrimFmt.substring( 3 );
         if ( aSec != -1 )
            aSecFmt = aSecFmt.substring( 3 );
         }

      aPrim = CNumericUtils.textToInteger( aPrimFmt );
      if ( aSec != -1 )
         aSec = CNumericUtils.textToInteger( aSecFmt );
      else
         aSec = -1;

      if ( aPrim > aSec )
         aLg = aPrim;
      else
         aLg = aSec;

      itsRotaryRes = 0.001d;

      itsOptFile.setDblcomValue( 446, itsRotaryRes );
      }
   }
