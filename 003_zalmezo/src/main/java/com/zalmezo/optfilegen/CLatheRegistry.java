/*
 * Keeps the lathe's table of address items. initRegisterItems reads positions, formats, specs and
 * letters from the option file's intcom integers into 52 CAddressItem entries, the getters return
 * entries by fixed list index, and saveRegisterData writes one edited entry back. Entries 0 to 25
 * are items 1 to 26, whose positions sit in intcom slots scattered over 1 to 26. Entries 26 to 51
 * are items 27 to 52, which use slots 27 to 52. initRegisterItems must run before the getters or a
 * save, since it stores the option file and fills the list they read.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.util.ResourceBundle;

/**
 * Lathe variant of CBaseRegistry; itsAddresses, the format fields, itsOptFile and the save and
 * determine helpers used below are not declared here and come from the base class.
 */
public class CLatheRegistry extends CBaseRegistry {

	/****************************************************************************************************************/
	/**		Constructor.
	 /**
	 /****************************************************************************************************************/
	public CLatheRegistry(int theGenType) {
		// The generator type is handed straight to the base class; nothing lathe-specific is set
		// up until initRegisterItems is called with an option file.
		super(theGenType);
	}
	
	/****************************************************************************************************************/
	/**		Return element 10, the auxiliary (M-code) address item.
	 /**
	 /****************************************************************************************************************/
	public CAddressItem getAuxCode() {
		// List index 10 is item 11, built with setupAddressItem(13, 11); saveRegisterData writes
		// its position back to intcom slot 13.
		return (CAddressItem)itsAddresses.get(10);
	}
	
	
	/****************************************************************************************************************/
	/**		Determine the default format field for the selected address item.
	 /** Format determines the number of integer and decimal postions for the output.
	 /**
	 /****************************************************************************************************************/
	protected int getDefaultFormat(int theItemIndicator)
	{
		// Indicators outside 1 to 26 match no case and keep this value of 24.
		int aFormat = 24;
		// Items 1 and 10 get 4040, items 3 to 7 get 2433, item 8 gets 3241, and items 2, 9 and 11
		// to 26 get 2020; for example an indicator of 8 returns 3241 and 9 returns 2020.
		switch (theItemIndicator)
		{
			case 1:
				aFormat= 4040;
				break;
			case 2:
				aFormat= 2020;
				break;
			// Items 3 through 7 all share 2433, so changing one case here does not change the
			// others.
			case 3:
				aFormat= 2433;
				break;
			case 4:
				aFormat= 2433;
				break;
			case 5:
				aFormat= 2433;
				break;
			case 6:
				aFormat= 2433;
				break;
			case 7:
				aFormat= 2433;
				break;
			case 8:
				// Item 8 is the only indicator with 3241, although getDefaultSpec groups it with
				// items 3 to 7.
				aFormat= 3241;
				break;
			case 9:
				aFormat= 2020;
				break;
			case 10:
				aFormat= 4040;
				break;
			case 11:
				aFormat= 2020;
				break;
			case 12:
				aFormat= 2020;
				break;
			case 13:
				aFormat= 2020;
				break;
			case 14:
				aFormat= 2020;
				break;
			case 15:
				aFormat= 2020;
				break;
			case 16:
				aFormat= 2020;
				break;
			case 17:
				aFormat= 2020;
				break;
			case 18:
				aFormat= 2020;
				break;
			case 19:
				aFormat= 2020;
				break;
			case 20:
				aFormat= 2020;
				break;
			case 21:
				aFormat= 2020;
				break;
			case 22:
				aFormat= 2020;
				break;
			case 23:
				aFormat= 2020;
				break;
			case 24:
				aFormat= 2020;
				break;
			case 25:
				aFormat= 2020;
				break;
			case 26:
				aFormat= 2020;
				break;
		}
		return aFormat;
	}

	/****************************************************************************************************************/
	/**		Determine the default individual specification for the selected address item.
	 /** Specification can override global format decisions.
	 /**
	 /****************************************************************************************************************/
	protected int getDefaultSpec(int theItemIndicator)
	{
		// Indicators outside 1 to 26 match no case and keep 1100.
		int aSpec= 1100;

		// Items 3 to 8 get 1 and every other item from 1 to 26 gets 100; for example indicator 8
		// returns 1 while 9 returns 100. This run of 1s reaches item 8, one further than the 2433
		// run in getDefaultFormat, which stops at 7.
		switch (theItemIndicator)
		{
			case 1:
				aSpec= 100;// 10
				break;
			case 2:
				aSpec= 100;// 10
				break;
			case 3:
				aSpec= 1; // Ascii 10
				break;
			case 4:
				aSpec= 1; // Ascii 10
				break;
			case 5:
				aSpec= 1; // Ascii 10
				break;
			case 6:
				aSpec= 1; // Ascii 10
				break;
			case 7:
				aSpec= 1;// Ascii 10
				break;
			case 8:
				aSpec= 1;// Ascii 10
				break;
			case 9:
				aSpec= 100;// 10
				break;
			case 10:
				aSpec= 100;// 10
				break;
			case 11:
				aSpec= 100;// 10
				break;
			case 12:
				aSpec= 100;// 10
				break;
			case 13:
				aSpec= 100;// 10
				break;
			case 14:
				aSpec= 100;// 10
				break;
			case 15:
				aSpec= 100;// 10
				break;
			case 16:
				aSpec= 100;// 10
				break;
			case 17:
				aSpec= 100;// 10
				break;
			case 18:
				aSpec= 100;// 10
				break;
			case 19:
				aSpec= 100;// 10
				break;
			case 20:
				aSpec= 100;// 10
				break;
			case 21:
				aSpec= 100;// 10
				break;
			case 22:
				aSpec= 100;// 10
				break;
			case 23:
				aSpec= 100;// 10
				break;
			case 24:
				aSpec= 100;// 10
				break;
			case 25:
				aSpec= 100;// 10
				break;
			case 26:
				aSpec= 100;// 10
				break;
		}
		return aSpec;
	}
	

	
	/****************************************************************************************************************/
	/**		Return element 11, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra1() {
		// List index 11 is item 12, built with setupAddressItem(1, 12) and saved back to intcom
		// slot 1. For every getExtraN the list index is N+10 and the item number N+11.
		return (CAddressItem)itsAddresses.get(11);
	}
	/****************************************************************************************************************/
	/**		Return element 20, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra10() {
		// Index 20 is item 21, built with setupAddressItem(16, 21); its position is saved to
		// intcom slot 16.
		return (CAddressItem)itsAddresses.get(20);
	}
	/****************************************************************************************************************/
	/**		Return element 21, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra11() {
		// Index 21 is item 22; its position is read and saved through intcom slot 17.
		return (CAddressItem)itsAddresses.get(21);
	}
	/****************************************************************************************************************/
	/**		Return element 22, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra12() {
		// Index 22 is item 23; its intcom slot is 21.
		return (CAddressItem)itsAddresses.get(22);
	}
	/****************************************************************************************************************/
	/**		Return element 23, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra13() {
		// Index 23 is item 24; its intcom slot is 22.
		return (CAddressItem)itsAddresses.get(23);
	}
	/****************************************************************************************************************/
	/**		Return element 24, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra14() {
		// Index 24 is item 25; its intcom slot is 23.
		return (CAddressItem)itsAddresses.get(24);
	}
	/****************************************************************************************************************/
	/**		Return element 25, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra15() {
		// Index 25 is item 26 and the last named entry; indices 26 to 51 hold items 27 to 52,
		// which have no named getter here.
		return (CAddressItem)itsAddresses.get(25);
	}

	/****************************************************************************************************************/
	/**		Return element 12, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra2() {
		// Index 12 is item 13; its intcom slot is 2.
		return (CAddressItem)itsAddresses.get(12);
	}

	/****************************************************************************************************************/
	/**		Return element 13, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra3() {
		return (CAddressItem)itsAddresses.get(13);
	}

	/****************************************************************************************************************/
	/**		Return element 14, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra4() {
		// Index 14 is item 15; its intcom slot is 4.
		return (CAddressItem)itsAddresses.get(14);
	}
	/****************************************************************************************************************/
	/**		Return element 15, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra5() {
		return (CAddressItem)itsAddresses.get(15);
	}
	/****************************************************************************************************************/
	/**		Return element 16, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra6() {
		// Index 16 is item 17; its intcom slot is 8, where the earlier Extras used slots 1 to 5.
		return (CAddressItem)itsAddresses.get(16);
	}
	/****************************************************************************************************************/
	/**		Return element 17, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra7() {
		return (CAddressItem)itsAddresses.get(17);
	}
	/****************************************************************************************************************/
	/**		Return element 18, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra8() {
		return (CAddressItem)itsAddresses.get(18);
	}
	/****************************************************************************************************************/
	/**		Return element 19, an extra address item.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getExtra9() {
		// Index 19 is item 20; its intcom slot is 15.
		return (CAddressItem)itsAddresses.get(19);
	}

	/****************************************************************************************************************/
	/**		Return element 7, the feedrate.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getFeedrate() {
		// Index 7 is item 8, read and saved through intcom slot 6.
		return (CAddressItem)itsAddresses.get(7);
	}

	/****************************************************************************************************************/
	/**		Return element 1, the prep function.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getPrepFunc() {
		// Index 1 is item 2, read and saved through intcom slot 7.
		return (CAddressItem)itsAddresses.get(1);
	}

	/****************************************************************************************************************/
	/**		Return element 6, the (delta) radius.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getRadius() {
		// Index 6 is item 7, read and saved through intcom slot 18.
		return (CAddressItem)itsAddresses.get(6);
	}

	/****************************************************************************************************************/
	/**		Return element 0, the sequence number.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getSeqNbr() {
		// Index 0 is item 1, read and saved through intcom slot 14.
		return (CAddressItem)itsAddresses.get(0);
	}

	/****************************************************************************************************************/
	/**		Return element 8, the spindle speed.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getSpindle() {
		// Index 8 is item 9, read and saved through intcom slot 19.
		return (CAddressItem)itsAddresses.get(8);
	}

	/****************************************************************************************************************/
	/**		Return element 9, the turret stops.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getTurret() {
		// Index 9 is item 10, read and saved through intcom slot 20.
		return (CAddressItem)itsAddresses.get(9);
	}

	/****************************************************************************************************************/
	/**		Return element 2, the X-axis.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getXAxis() {
		// Index 2 is item 3, read and saved through intcom slot 25; its format is also copied into
		// itsXFmt during initRegisterItems.
		return (CAddressItem)itsAddresses.get(2);
	}

	/****************************************************************************************************************/
	/**		Return element 4, the G02/G03 X axis.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getXAxisArc() {
		// Index 4 is item 5, read and saved through intcom slot 10.
		return (CAddressItem)itsAddresses.get(4);
	}

	/****************************************************************************************************************/
	/**		Return the global setting for the format of the X-axis.
	 /***/
	/****************************************************************************************************************/
	public int getXFormat() {
		// A copy taken by initRegisterItems from the X-axis item when it was built, not a live
		// read of that item's current format.
		return itsXFmt;
	}

	/****************************************************************************************************************/
	/**		Return the global setting for the format of the Y-axis.
	 /***/
	/****************************************************************************************************************/
	public int getYFormat() {
		// initRegisterItems in this class assigns only the X and Z format fields, so this returns
		// whatever value the base class field holds.
		return itsYFmt;
	}

	/****************************************************************************************************************/
	/**		Return the global setting for the format of the Z-axis.
	 /***/
	/****************************************************************************************************************/
	public int getZFormat() {
		// Like the X format, a copy taken from the Z-axis item when initRegisterItems built it.
		return itsZFmt;
	}

	/****************************************************************************************************************/
	/**		Return element 3, the Z-axis.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getZAxis() {
		// Index 3 is item 4, read and saved through intcom slot 24.
		return (CAddressItem)itsAddresses.get(3);
	}

	/****************************************************************************************************************/
	/**		Return element 5, the G02/G03 Z axis.
	 /***/
	/****************************************************************************************************************/
	public CAddressItem getZAxisArc() {
		// Index 5 is item 6, read and saved through intcom slot 9.
		return (CAddressItem)itsAddresses.get(5);
	}
	
	
	/****************************************************************************************************************/
	/**		Initialize each of these items in the register.
	 /***/
	/****************************************************************************************************************/
	public void initRegisterItems(CBaseOptFile theOptFile)
	{
		// Stored first because the loop below and saveRegisterData both read and write through
		// this option file.
		itsOptFile = theOptFile;
		// With no bundle the English fallback descriptions are used; with a bundle, getString
		// throws MissingResourceException for an absent key instead of falling back.
		ResourceBundle aResources = ResourceManager.getResources();
		
		// Cleared so a second call rebuilds the list rather than growing it past 52 entries.
		itsAddresses.clear();
		int aPos;
		// Sequence number
		CAddressItem aItem = setupAddressItem(14,1);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.SeqNbr"));
		else
			aItem.setDesc("Sequence Number");
		// Each add index equals the count of entries already added, so the order of these blocks
		// fixes which getter sees which item.
		itsAddresses.add(0, aItem);
		// Prep function
		aItem = setupAddressItem(7,2);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.PrepFunc"));
		else
			aItem.setDesc("Prep Functions");
		itsAddresses.add(1, aItem);
		// X-Axis
		aItem = setupAddressItem(25,3);
		// Copied right after setupAddressItem builds the item; getXFormat returns this copy.
		itsXFmt = aItem.getFormat();
		if (aResources != null)
			aItem.setDesc(aResources.getString("General.xAxis"));
		else
			aItem.setDesc("X - Axis");
		itsAddresses.add(2, aItem);
		// Z-Axis
		aItem = setupAddressItem(24,4);
		// Copied the same way for getZFormat.
		itsZFmt = aItem.getFormat();
		if (aResources != null)
			aItem.setDesc(aResources.getString("General.zAxis"));
		else
			aItem.setDesc("Z - Axis");
		itsAddresses.add(3, aItem);
		// X-Axis - arc
		aItem = setupAddressItem(10,5);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.XArc"));
		else
			aItem.setDesc("X - Axis Arc");
		itsAddresses.add(4, aItem);
		// Z-Axis - arc
		aItem = setupAddressItem(9,6);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.ZArc"));
		else
			aItem.setDesc("Z - Axis Arc");
		itsAddresses.add(5, aItem);
		// Radius (delta)
		aItem = setupAddressItem(18,7);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Radius"));
		else
			aItem.setDesc("Radius");
		itsAddresses.add(6, aItem);
		// Feedrate
		aItem = setupAddressItem(6,8);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Feedrate"));
		else
			aItem.setDesc("Feedrate");
		itsAddresses.add(7, aItem);
		// Spindle
		aItem = setupAddressItem(19,9);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Spindle"));
		else
			aItem.setDesc("Spindle");
		itsAddresses.add(8, aItem);
		// Turret stops
		aItem = setupAddressItem(20,10);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Turret"));
		else
			aItem.setDesc("Turret");
		itsAddresses.add(9, aItem);
		// Auxillary
		aItem = setupAddressItem(13,11);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Aux"));
		else
			aItem.setDesc("Aux / M-Codes");
		// Item 11 goes to index 10, where getAuxCode looks for it.
		itsAddresses.add(10, aItem);
		// Extra 1
		aItem = setupAddressItem(1,12);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra1"));
		else
			aItem.setDesc("Extra 1");
		// The Extra block starts here: item 12 at index 11, read through intcom slot 1.
		itsAddresses.add(11, aItem);
		// Extra 2
		aItem = setupAddressItem(2,13);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra2"));
		else
			aItem.setDesc("Extra 2");
		itsAddresses.add(12, aItem);
		// Extra 3
		aItem = setupAddressItem(3,14);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra3"));
		else
			aItem.setDesc("Extra 3");
		itsAddresses.add(13, aItem);
		// Extra 4
		aItem = setupAddressItem(4,15);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra4"));
		else
			aItem.setDesc("Extra 4");
		itsAddresses.add(14, aItem);
		// Extra 5
		aItem = setupAddressItem(5,16);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra5"));
		else
			aItem.setDesc("Extra 5");
		itsAddresses.add(15, aItem);
		// Extra 6
		aItem = setupAddressItem(8,17);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra6"));
		else
			aItem.setDesc("Extra 6");
		itsAddresses.add(16, aItem);
		// Extra 7
		aItem = setupAddressItem(11,18);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra7"));
		else
			aItem.setDesc("Extra 7");
		itsAddresses.add(17, aItem);
		// Extra 8
		aItem = setupAddressItem(12,19);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra8"));
		else
			aItem.setDesc("Extra 8");
		itsAddresses.add(18, aItem);
		// Extra 9
		aItem = setupAddressItem(15,20);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra9"));
		else
			aItem.setDesc("Extra 9");
		itsAddresses.add(19, aItem);
		// Extra 10
		aItem = setupAddressItem(16,21);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra10"));
		else
			aItem.setDesc("Extra 10");
		itsAddresses.add(20, aItem);
		// Extra 11
		aItem = setupAddressItem(17,22);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra11"));
		else
			aItem.setDesc("Extra 11");
		itsAddresses.add(21, aItem);
		// Extra 12
		aItem = setupAddressItem(21,23);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra12"));
		else
			aItem.setDesc("Extra 12");
		itsAddresses.add(22, aItem);
		// Extra 13
		aItem = setupAddressItem(22,24);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra13"));
		else
			aItem.setDesc("Extra 13");
		itsAddresses.add(23, aItem);
		// Extra 14
		aItem = setupAddressItem(23,25);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra14"));
		else
			aItem.setDesc("Extra 14");
		itsAddresses.add(24, aItem);
		// Extra 15
		aItem = setupAddressItem(26,26);
		if (aResources != null)
			aItem.setDesc(aResources.getString("CAddressRegister_Lathe.Extra15"));
		else
			aItem.setDesc("Extra 15");
		// Index 25 closes the named block; the loop below continues at index 26.
		itsAddresses.add(25, aItem);



		// Adds 26 numbered items with no description. For each, the item number and intcom slot
		// are both i+27, and the position read from that slot then indexes format and spec; for
		// i=0 with a stored position of 5, format comes from intcom 110 and spec from intcom 163.
		for (int i=0;i<26;i++)
		{	
			aItem = new CAddressItem();
			aItem.setItemNbr(i+27);
			// The position is a stored value, not the loop counter; the offsets 105 and 158 below
			// are added to it.
			aPos = itsOptFile.getIntcomValue(i+27);
			aItem.setPosition(aPos);
			aItem.setFormat(itsOptFile.getIntcomValue(aPos+105));
			aItem.setSpec(itsOptFile.getIntcomValue(aPos+158));
			// The letter is derived from the same position value.
			aItem.setLetter(defineAddressLtr(aPos));

			// i+26 places item 27 right after the 26 named entries, so indices 26 to 51 hold items
			// 27 to 52.
			itsAddresses.add(i+26,aItem);
		}

		
		// Determine how the system values are being used
		determineFixOffset();
		// Like determineFixOffset above, this and the next two calls run only once all 52 entries
		// are in the list.
		determineCutterComp();
		determineDwell();
		determineCycleMotion();
		// And determine how many of each are actually defined
		getAddressCount();
	}

	/****************************************************************************************************************/
	/**		Save changes from this register & related items back to the option file.
	 /***/
	/****************************************************************************************************************/
	public void saveRegisterData(CAddressItem theItem)
	{
		// The position is both the value stored in the item's intcom slot and the key for the
		// letter, format, spec and alias saves below.
		int aPos = theItem.getPosition();
		int aNbr = theItem.getItemNbr();

		// Cases 1 to 26 must mirror the first setupAddressItem argument in initRegisterItems, or a
		// save lands in another item's slot; for example item 8, the feedrate, was read through
		// slot 6 and is written back to slot 6.
		switch (theItem.getItemNbr()) {
			case 1:// Seq number
				itsOptFile.setIntcomValue(14,aPos);
				break;
			case 2:
				itsOptFile.setIntcomValue(7,aPos);
				break;
			case 3:
				itsOptFile.setIntcomValue(25,aPos);
				break;
			case 4:
				itsOptFile.setIntcomValue(24,aPos);
				break;
			case 5:
				itsOptFile.setIntcomValue(10,aPos);
				break;
			case 6:
				itsOptFile.setIntcomValue(9,aPos);
				break;
			case 7:
				itsOptFile.setIntcomValue(18,aPos);
				break;
			case 8:
				itsOptFile.setIntcomValue(6,aPos);
				break;
			case 9:
				itsOptFile.setIntcomValue(19,aPos);
				break;
			case 10:
				itsOptFile.setIntcomValue(20,aPos);
				break;
			case 11:
				itsOptFile.setIntcomValue(13,aPos);
				break;
			case 12:
				itsOptFile.setIntcomValue(1,aPos);
				break;
			case 13:
				itsOptFile.setIntcomValue(2,aPos);
				break;
			case 14:
				itsOptFile.setIntcomValue(3,aPos);
				break;
			case 15:
				itsOptFile.setIntcomValue(4,aPos);
				break;
			case 16:
				itsOptFile.setIntcomValue(5,aPos);
				break;
			case 17:
				itsOptFile.setIntcomValue(8,aPos);
				break;
			case 18:
				itsOptFile.setIntcomValue(11,aPos);
				break;
			case 19:
				itsOptFile.setIntcomValue(12,aPos);
				break;
			case 20:
				itsOptFile.setIntcomValue(15,aPos);
				break;
			case 21:
				itsOptFile.setIntcomValue(16,aPos);
				break;
			case 22:
				itsOptFile.setIntcomValue(17,aPos);
				break;
			case 23:
				itsOptFile.setIntcomValue(21,aPos);
				break;
			case 24:
				itsOptFile.setIntcomValue(22,aPos);
				break;
			case 25:
				itsOptFile.setIntcomValue(23,aPos);
				break;
			case 26:
				itsOptFile.setIntcomValue(26,aPos);
				break;
			// Items 27 to 52 from the loop in initRegisterItems land here and use their own number
			// as the slot, matching the read of intcom i+27; any other number outside 1 to 26 is
			// written the same way.
			default:
				itsOptFile.setIntcomValue(aNbr,aPos);
				break;
		}

		// Letter, format and spec are saved for every item number, all keyed by position.
		saveAddress(aPos,theItem.getLetter());
		saveFormat(aPos, theItem.getFormat());
		saveSpec(aPos, theItem.getSpec());
		// Account for the user alias and the possible extra alias
		if (theItem.getItemNbr() < 27)
		{
			// Only items below 27, the named entries, carry aliases; the numbered items 27 to 52
			// skip both alias saves. Alias B and alias A go through the same helper with different
			// number pairs.
			saveAlias(aPos, theItem.getAliasB(),2215,-32767);
			saveAlias(aPos, theItem.getAliasA(),4358,0);
		}


		// Related values are saved at most once per raised flag; clearing it afterwards keeps
		// later saves from repeating saveRelatedValues until the flag is set again.
		if (itsRelatedItemChange)
		{
			saveRelatedValues();
			itsRelatedItemChange = false;
		}
	}	
}
