package com.zalmezo.optfilegen;

import com.zalmezo.library.sort.ICompare;

/**
 * Orders CAddressItem objects by address position, then by ID. Any other object type throws
 * ClassCastException on the cast.
 */
public class CSortRegister implements ICompare
{

  public CSortRegister()
  {
  }

  /**
   * the less-than test for ICompare
   *
   * @param theLHS is an Object for Left Hand Side of test.
   * @param theRHS is an Object for Right Hand Side of test.
   *
   * @return true if LHS < RHS else false.
   */
  public boolean lessThan( Object theLHS, Object theRHS )
  {
    CAddressItem aItemLHS = ( CAddressItem )theLHS;
    CAddressItem aItemRHS = ( CAddressItem )theRHS;

    int aPosL = aItemLHS.getAddrPosition();
    int aPosR = aItemRHS.getAddrPosition();

    // first sort on position and then by ID within the same position
    if ( aPosL == aPosR )
    {
      return aItemLHS.getAddrID() < aItemRHS.getAddrID();
    }
   
    else
    {
      return aPosL < aPosR;
    }
  }

  /**
   * The less-than-or-equal test for ICompare
   *
   * @param theLHS is an Object for Left Hand Side of test.
   * @param theRHS is an Object for Right Hand Side of test.
   *
   * @return true if LHS <= RHS else false.
   */
  public boolean lessThanOrEqual( Object theLHS, Object theRHS )
  {
    // the same order as lessThan: position, then ID within the same position
    return !lessThan( theRHS, theLHS );
  }

}
