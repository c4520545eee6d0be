/*
 * Orders any two objects by the case-insensitive order of their toString text.
 */
package com.zalmezo.library.sort;

import java.util.Comparator;

public class CAlphaCompare implements Comparator {
	public int compare(Object theObj1, Object theObj2) {
		String aStr1 = theObj1.toString().toLowerCase();
		String aStr2 = theObj2.toString().toLowerCase();
		return aStr1.compareTo(aStr2);
	}
}
