/*
 * The same quicksort as CGenericSort, run on a Swing DefaultListModel so a list showing it
 * reorders in place when sort is called.
 */
package com.zalmezo.library.sort;

import javax.swing.DefaultListModel;

public class CGenericSort_ListModel
extends DefaultListModel {
	private ICompare itsEvalObject;

	public CGenericSort_ListModel(ICompare theCompareObj) {
		itsEvalObject = theCompareObj;
	};
	private void quickSort(int theLtObj, int theRtObj) {
		if(theRtObj>theLtObj){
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
		// Each setElementAt goes through the model, so its list listeners are told of every swap
		// as it happens.
		Object aTmp = elementAt(theLoc1);
		setElementAt(elementAt(theLoc2), theLoc1);
		setElementAt(aTmp, theLoc2);
	}
}
