/*
 * Strict and non-strict less-than tests that the quicksorts in this package call.
 */
package com.zalmezo.library.sort;

public interface ICompare {
	boolean lessThan(Object theLHS, Object theRHS);
	boolean lessThanOrEqual(Object theLHS, Object theRHS);
}
