/*
 * A Vector that sorts its own elements in place by quicksort, asking the constructor's ICompare
 * which element is smaller.
 */
package com.zalmezo.library.sort;

import java.util.Vector;

public class CGenericSort
extends Vector {
	private ICompare itsEvalObject;

	public CGenericSort(ICompare theCompareObj) {
		itsEvalObject = theCompareObj;
	};
	private void quickSort(int theLtObj, int theRtObj) {
		if(theRtObj>theLtObj){
			// The last element of the range is the pivot; i and j close in from each end and swap
			// out-of-place pairs until they cross.
			Object aObj = elementAt(theRtObj);
			int 	i = theLtObj-1;
			int		j = theRtObj;
			for(;;){
				while(itsEvalObject.lessThan(elementAt(++i),aObj)) ;
				while((j>0)&&(!itsEvalObject.lessThanOrEqual(elementAt(--j),aObj))) ;
				if(i>=j) break;
				else swap(i,j);
			}
			swap(i,theRtObj);
			quickSort(theLtObj,i-1);
			quickSort(i+1, theRtObj);
		}
	}
	public void sort(){
		quickSort(0,size()-1);
	}
	private void swap(int theLoc1, int theLoc2) {
		Object aTmp = elementAt(theLoc1);
		setElementAt(elementAt(theLoc2), theLoc1);
		setElementAt(aTmp, theLoc2);
	}
}
