package com.zalmezo.optfilegen;

//------------------------------------------------------------------------88

/**
* Class for comparing address item objects
* so they can be sorted.
**
*/

public class CRegAddressCompare implements java.util.Comparator
{
    /**
    * Method for comparing two CAddressItem objects in
    * order to sort them.
    *
    * @param theObj1 An Object reference pointing to a CAddressItem
    * @param theObj2 An Object reference pointing to a CAddressItem
    *
    * @return As follows:
    * <ul>
    *   <li> -1  = The first CAddressItem has a lower address position</li>
    *   <li> 0   = The items are equal</li>
    *   <li> 1   = The first CAddressItem has a higher address position</li>
    * </ul>
    */

    public int compare( Object theObj1, Object theObj2 )
    {
        // A null or a non-CAddressItem argument makes these lines throw.
        CAddressItem aItem1 = (CAddressItem) theObj1;
        CAddressItem aItem2 = (CAddressItem) theObj2;
        int aPos1 = aItem1.getAddrPosition();
        int aPos2 = aItem2.getAddrPosition();
        // Compares instead of subtracting, so extreme positions cannot overflow. Equal positions
        // return 0, which a stable sort keeps in their input order.
        int aVal = 0;

        // First compare the addresses, return low numbers first
        if (aPos1 < aPos2)
            aVal = -1;
        else if ( aPos1 > aPos2)
                aVal = 1;
        else
            aVal = 0;
        return (aVal);
    }


}
//------------------------------------------------------------------------88
// End of file CRegAddressCompare.java
