/*
 * Holds six string lists of breakpoint keys and records (FIL, SRC, ISN and punch) copied from
 * Swing list models, and reports whether any of them has an entry. The update methods clear a list
 * and refill it from a model. The getters hand out the live lists, so changes made through them
 * appear here and in isBreakPointSet.
 */
package com.zalmezo.gpostdebugger;

import java.util.ArrayList;

import javax.swing.DefaultListModel;

public class CBreakPtData
{

	// ***** Instance Variables *****
	private ArrayList itsKeyFIL;
	private ArrayList itsRecFIL;
	private ArrayList itsKeyPun;
	/**
	 * Created at its declaration rather than in the constructor, with the same effect; the other
	 * five lists are made in the constructor.
	 */
	private ArrayList itsKeySRC = new ArrayList(11);
	private ArrayList itsRecSRC;
	private ArrayList itsRecISN;
	private boolean isBreakSet;

	// ***** Constructors *****
	public CBreakPtData()
	{
		itsKeyFIL = new ArrayList(11);
		itsKeyPun = new ArrayList(11);
		itsRecISN = new ArrayList(11);
		itsRecFIL = new ArrayList(11);
		itsRecSRC = new ArrayList(11);
	}

	// ***** Instance Methods *****
	public ArrayList getFilKeys()
	{
		// Returns the field itself, not a copy.
		return itsKeyFIL;
	}

	public ArrayList getFilRecs()
	{
		return itsRecFIL;
	}

	public ArrayList getIsnRecs()
	{
		return itsRecISN;
	}

	public ArrayList getPunchKeys()
	{
		return itsKeyPun;
	}

	public ArrayList getSrcKeys()
	{
		return itsKeySRC;
	}

	public ArrayList getSrcRecs()
	{
		return itsRecSRC;
	}

	/**
	 * Recomputed on every call: it returns true when any one of the six lists is non-empty and
	 * false when all are empty. The field only keeps the last result. A list set to null through a
	 * setter makes this throw.
	 */
	public boolean isBreakPointSet()
	{
		isBreakSet = false;
		if (itsRecISN.isEmpty() != true)
		{
			isBreakSet = true;
		}
		if (itsRecFIL.isEmpty() != true)
		{
			isBreakSet = true;
		}
		if (itsRecSRC.isEmpty() != true)
		{
			isBreakSet = true;
		}
		if (itsKeySRC.isEmpty() != true)
		{
			isBreakSet = true;
		}
		if (itsKeyFIL.isEmpty() != true)
		{
			isBreakSet = true;
		}
		if (itsKeyPun.isEmpty() != true)
		{
			isBreakSet = true;
		}
		return isBreakSet;
	}

	public void setFilRecs(ArrayList theList)
	{
		// Replaces the list reference, so later updateFilRecordList calls clear and refill the
		// caller's own list.
		itsRecFIL = theList;
	}

	public void setIsnRecs(ArrayList theList)
	{
		itsRecISN = theList;
	}

	public void setSrcRecs(ArrayList theList)
	{
		itsRecSRC = theList;
	}

	// This method to update the FIL Filekey list.
	public void updateFilFileKeyList(DefaultListModel theModel)
	{
		// Each update method clears its list first, so an empty model empties it. Every element is
		// stored as its toString text, so an Integer 42 becomes "42", and a null element throws.
		itsKeyFIL.clear();
		for (int i = 0; i < theModel.size(); i++)
		{
			String aItem = theModel.get(i).toString();
			itsKeyFIL.add(aItem);
		}
	}

	// This method to update the FIL record list.
	public void updateFilRecordList(DefaultListModel theModel)
	{
		itsRecFIL.clear();
		for (int i = 0; i < theModel.size(); i++)
		{
			String aItem = theModel.get(i).toString();
			itsRecFIL.add(aItem);
		}
	}

	// This method to update the ISN record list.
	public void updateIsnRecordList(DefaultListModel theModel)
	{
		itsRecISN.clear();
		for (int i = 0; i < theModel.size(); i++)
		{
			String aItem = theModel.get(i).toString();
			itsRecISN.add(aItem);
		}
	}

	// This method to update the punch file key list.
	public void updatePunchFileList(DefaultListModel theModel)
	{
		itsKeyPun.clear();
		for (int i = 0; i < theModel.size(); i++)
		{
			String aItem = theModel.get(i).toString();
			itsKeyPun.add(aItem);
		}
	}

	// This method to update the SRC Filekey list.
	public void updateSourceFileKeyList(DefaultListModel theModel)
	{
		itsKeySRC.clear();
		for (int i = 0; i < theModel.size(); i++)
		{
			String aItem = theModel.get(i).toString();
			itsKeySRC.add(aItem);
		}
	}

	// This method to update the SRC record list.
	public void updateSourceRecordList(DefaultListModel theModel)
	{
		itsRecSRC.clear();
		for (int i = 0; i < theModel.size(); i++)
		{
			String aItem = theModel.get(i).toString();
			itsRecSRC.add(aItem);
		}
	}

}
