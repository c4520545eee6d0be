/*
 * Implements ICompare on the lowercased toString text, so "Apple" and "apple" are equal: lessThan
 * is false both ways and lessThanOrEqual is true.
 */
package com.zalmezo.library.sort;

public class CSort
implements ICompare {
	public boolean lessThan(Object theLHS, Object theRHS) {
		String aTmpLHS = theLHS.toString();
		String aTmpRHS = theRHS.toString();
		return (aTmpLHS.toLowerCase().compareTo(aTmpRHS.toLowerCase()) < 0);
	}
	public boolean lessThanOrEqual(Object theLHS, Object theRHS) {
		String aTmpLHS = theLHS.toString();
		String aTmpRHS = theRHS.toString();
		return (aTmpLHS.toLowerCase().compareTo(aTmpRHS.toLowerCase()) <= 0);
	}
}
