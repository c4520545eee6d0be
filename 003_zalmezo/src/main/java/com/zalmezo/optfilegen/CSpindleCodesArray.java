/*
 * Holds six ranges of 100 integer codes and 100 speeds each, read on demand from an option file's
 * integer and real value tables. The constructor only allocates zero-filled arrays. Each
 * populateRangeNArray call fills one range and must run before its public arrays mean anything.
 * Within each table the six ranges are interleaved with a stride of 6. The machine type chooses
 * the base index for speeds but not for codes.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.library.optionfiles.CBaseOptFile;

public class CSpindleCodesArray
{
  /**
   * The arrays are public and read directly by callers; each range is filled only by its own
   * populate method.
   */
  public int[]          itsRange1Codes;
  public double[]       itsRange1Speeds;
  public int[]          itsRange2Codes;
  public double[]       itsRange2Speeds;
  public int[]          itsRange3Codes;
  public double[]       itsRange3Speeds;
  public int[]          itsRange4Codes;
  public double[]       itsRange4Speeds;
  public int[]          itsRange5Codes;
  public double[]       itsRange5Speeds;
  public int[]          itsRange6Codes;
  public double[]       itsRange6Speeds;
  private CBaseOptFile     itsOptFile;
  /**
   * Only a value equal to LATHE switches the speed lookups to the 452-based indices; every other
   * type uses the 11-based ones.
   */
  private int              itsMachType_Gen;

  private static final int LATHE = 1;

  /**
   * Stores the type and option file without reading from the file; the populate methods do the
   * reading later.
   */
  public CSpindleCodesArray( int theType, CBaseOptFile theOptFile )
  {
    itsMachType_Gen = theType;
    itsOptFile      = theOptFile;
    itsRange1Speeds = new double[100];
    itsRange2Speeds = new double[100];
    itsRange3Speeds = new double[100];
    itsRange4Speeds = new double[100];
    itsRange5Speeds = new double[100];
    itsRange6Speeds = new double[100];
    itsRange1Codes  = new int[100];
    itsRange2Codes  = new int[100];
    itsRange3Codes  = new int[100];
    itsRange4Codes  = new int[100];
    itsRange5Codes  = new int[100];
    itsRange6Codes  = new int[100];
  }

//
//  Range 1
//
  public void populateRange1Array()
  {
    // Entry i of range 1 reads code index 914 + 6i, giving 914, 920, ... up to 1508 for i = 99.
    // Speeds come from 452 + 6i on a lathe (464 for i = 2) and from 11 + 6i otherwise (23 for i =
    // 2).
    for ( int i = 0; i < 100; i++ )
    {
      itsRange1Codes[i] = itsOptFile.getIntcomValue( 914 + i*6 );

      if ( itsMachType_Gen == LATHE )
        itsRange1Speeds[i] = itsOptFile.getRelcomValue( 452 + i*6 );

      else
        itsRange1Speeds[i] = itsOptFile.getRelcomValue(  11 + i*6 );
    }
  }

//
//  Range 2
//
  public void populateRange2Array()
  {
    // Same scheme as range 1 with each base shifted by one (915, 453, 12), so the ranges never
    // read each other's slots.
    for ( int i = 0; i < 100; i++ )
    {
      itsRange2Codes[i] = itsOptFile.getIntcomValue( 915 + i*6 );

      if ( itsMachType_Gen == LATHE )
        itsRange2Speeds[i] = itsOptFile.getRelcomValue( 453 + i*6 );

      else
        itsRange2Speeds[i] = itsOptFile.getRelcomValue(  12 + i*6 );
    }
  }

//
//  Range 3
//
  public void populateRange3Array()
  {
    // Bases 916, 454 and 13, continuing the one-step shift per range.
    for ( int i = 0; i < 100; i++ )
    {
      itsRange3Codes[i] = itsOptFile.getIntcomValue( 916 + i*6 );

      if ( itsMachType_Gen == LATHE )
        itsRange3Speeds[i] = itsOptFile.getRelcomValue( 454 + i*6 );

      else
        itsRange3Speeds[i] = itsOptFile.getRelcomValue(  13 + i*6 );
    }
  }

//
//  Range 4
//
  public void populateRange4Array()
  {
    // Bases 917, 455 and 14.
    for ( int i = 0; i < 100; i++ )
    {
      itsRange4Codes[i] = itsOptFile.getIntcomValue( 917 + i*6 );

      if ( itsMachType_Gen == LATHE )
        itsRange4Speeds[i] = itsOptFile.getRelcomValue( 455 + i*6 );

      else
        itsRange4Speeds[i] = itsOptFile.getRelcomValue(  14 + i*6 );
    }
  }

//
//  Range 5
//
  public void populateRange5Array()
  {
    // Bases 918, 456 and 15.
    for ( int i = 0; i < 100; i++ )
    {
      itsRange5Codes[i] = itsOptFile.getIntcomValue( 918 + i*6 );

      if ( itsMachType_Gen == LATHE )
        itsRange5Speeds[i] = itsOptFile.getRelcomValue( 456 + i*6 );

      else
        itsRange5Speeds[i] = itsOptFile.getRelcomValue(  15 + i*6 );
    }
  }

//
//  Range 6
//
  public void populateRange6Array()
  {
    // Bases 919, 457 and 16, the last slot of each group of six; for i = 99 the code index is 919
    // + 594 = 1513.
    for ( int i = 0; i < 100; i++ )
    {
      itsRange6Codes[i] = itsOptFile.getIntcomValue( 919 + i*6 );

      if ( itsMachType_Gen == LATHE )
        itsRange6Speeds[i] = itsOptFile.getRelcomValue( 457 + i*6 );

      else
        itsRange6Speeds[i] = itsOptFile.getRelcomValue(  16 + i*6 );
    }
  }
}
