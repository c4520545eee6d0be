package com.zalmezo.optfilegen;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.sort.CGenericSort;

import java.util.ArrayList;
import java.util.Vector;

/**
 *  Base class for register operations
 */
public class CBaseRegistry
{
	//Mill type:
	protected int itsType;
	
	//Address list
	protected ArrayList itsAddresses;
	
	//Local option file reference
	protected CBaseOptFile itsOptFile;
	
	//Nbr of tape and verification words (for saving)
	protected int itsTapeCt;
	protected int itsVerificationCt;
	protected int itsTotalWordCt;
	
	//Format for primary axes in the library panel (final options - user might change before saving)
	protected int itsPrimFmt;
	protected int itsSecFmt;
	
	//Intcom values for related changes:
	protected int itsDwellValue;
	protected int itsCycleDeep;
	protected int itsSecondPlane;
	protected int itsCycleDwell;
	protected int itsCycleCam;
	protected int itsFixOffset;
	protected int itsCutterComp;
	protected int itsLiveRotaryAxis;
	protected int itsSecRotaryAxis;
	protected int itsRadialAxis;
	
	//Flag to detect when related items have changed
	protected boolean itsRelatedItemChange;
	
	//Panel owner - needed at certain points to set modified flag (for related item changes)
	protected COptFileDocument itsPanelOwner = null;
	
	protected static final int ADDR_CT = 26;		//Addresses
	protected static final int ADDR_CT2 = 52;		//Addresses + extras
	
	/**
	 * DISABLE lies just past the 52 valid positions, so it never equals a real position.
	 */
	protected static final int DISABLE = 53;			//Value for disabled address (definition and format)
	protected static final int EMPTY = -32767;		//Value for empty alias 
	
	public static final int SEQNBR = 1;			//Item number values for altering an address item
	public static final int PREPFUNC = 2;			//Item number values for altering an address item
	
	public static final int XAXIS = 3;			//Item number values for altering an address item
	public static final int YAXIS = 4;			//Item number values for altering an address item
	public static final int ZAXIS = 5;			//Item number values for altering an address item
	
	public static final int XAXISARC = 6;			//Item number values for altering an address item
	public static final int YAXISARC = 7;			//Item number values for altering an address item
	public static final int ZAXISARC = 8;			//Item number values for altering an address item
	
	public static final int FEEDRATE = 14;		//Item number values for altering an address item
	public static final int TOOL = 16;				//Item number values for altering an address item
	public static final int SPINDLE = 15;			//Item number values for altering an address item
	public static final int CUTCOMP = 17;			//Item number values for altering an address item
	public static final int TOOLCOMP = 18;			//Item number values for altering an address item
	
	public static final int AUXCODE = 19;			//Item number values for altering an address item
	
	public static final int EXTRA1 = 20;			//Item number values for altering an address item
	public static final int EXTRA2 = 21;			//Item number values for altering an address item
	public static final int EXTRA3 = 22;			//Item number values for altering an address item
	public static final int EXTRA4 = 23;			//Item number values for altering an address item
	public static final int EXTRA5 = 24;			//Item number values for altering an address item
	public static final int EXTRA6 = 25;			//Item number values for altering an address item
	public static final int EXTRA7 = 26;			//Item number values for altering an address item
	
	//Lathe-specific values:
	public static final int PRIMROT = 12;
	public static final int SECROT = 13;
	public static final int CYCDWELL = 10;
	public static final int CYCCAM = 11;
	
	/**
	 * Lathe item numbers reuse mill values (EXTRA1_L equals PRIMROT, and FEEDRATE equals
	 * EXTRA3_L), so an item number must be read together with itsType.
	 */
	public static final int EXTRA1_L = 12;		
	public static final int EXTRA2_L = 13;			
	public static final int EXTRA3_L = 14;			
	public static final int EXTRA4_L = 15;			
	public static final int EXTRA5_L = 16;			
	public static final int EXTRA6_L = 17;			
	public static final int EXTRA7_L = 18;			
	
	public static final int EXTRA8_L = 19;
	public static final int EXTRA9_L = 20;
	public static final int EXTRA10_L = 21;
	public static final int EXTRA11_L = 22;
	public static final int EXTRA12_L = 23;
	public static final int EXTRA13_L = 24;
	public static final int EXTRA14_L = 25;
	public static final int EXTRA15_L = 26;

	//Length values:
	public static final int SEQNBR_L = 1;
	public static final int PREPFUNC_L = 2;
	public static final int FEEDRATE_L = 8;	
	public static final int XAXIS_L = 3;			
	public static final int ZAXIS_L = 4;			
	public static final int XAXISARC_L = 5;		
	public static final int ZAXISARC_L = 6;		
	public static final int RADIUS_L = 7;
	public static final int SPINDLE_L = 9;
	public static final int TURRET_L = 10;
	public static final int AUXCODE_L = 11;
	
	//Formats for XYZ axes
	protected int itsXFmt = 3443;					
	protected int itsYFmt = 3443;					
	protected int itsZFmt = 3443;
	
	//Alpha codes for the address letters
	protected static final int A = 1;
	protected static final int B = 2;
	protected static final int C = 3;
	protected static final int D = 4;
	protected static final int E = 5;
	protected static final int F = 6;
	protected static final int G = 7;
	protected static final int H = 8;
	protected static final int I = 9;
	protected static final int J = 10;
	protected static final int K = 11;
	protected static final int L = 12;
	protected static final int M = 13;
	protected static final int N = 14;
	protected static final int O = 15;
	protected static final int P = 16;
	protected static final int Q = 17;
	protected static final int R = 18;
	protected static final int S = 19;
	protected static final int T = 20;
	protected static final int U = 21;
	protected static final int V = 22;
	protected static final int W = 23;
	protected static final int X = 24;
	protected static final int Y = 25;
	protected static final int Z = 26;	
	

	public CBaseRegistry(int theGenType)
	{
		this.itsPrimFmt = 3443;
		this.itsSecFmt = 3443;
		this.itsRelatedItemChange = false;
		this.itsType = theGenType;
		// The capacity of 33 is only an initial size; the list grows to hold all 52 items.
		this.itsAddresses = new ArrayList(ADDR_CT + 7);
	}
	
	public void changeMillType(int theType)
	{
	}	// changeMillType
	
	
	public void changeMillTypeVerification(int theType)
	{
	}	//changeMillTypeVerification
	
	
	private void createAddress(String theLtr)
	{
		// getFirstAvailExtra returns null when items 20 to 26 are all in use, so a free extra is a
		// precondition here. The count is taken while the new item is still DISABLE, so with 18
		// enabled tape words it gets position 19.
		CAddressItem aItem = this.getFirstAvailExtra();
		aItem.setPosition(this.getAddressCount() + 1);
		aItem.setLetter(theLtr);
		// Positions are renumbered before the item is written to the option file.
		this.sortAddresses();
		this.saveRegisterData(aItem);
		return;
	}	//createAddress
	
	
	//Returns uppercase alpha character based on intcom-based address definition
	protected String defineAddressLtr(int thePos)
	{
		//Remember to add 52 to the value to get the correct definition
		char aChar = (char)itsOptFile.getIntcomValue(thePos + 52);
		
		//Test for valid character (uppercase alpha):
		//65-90 represents valid chars
		int aInt = aChar;
		// An empty result marks the address as disabled in setupAddressItem.
		if (aInt < 65 || aInt > 90)
			return "";
		
		//Cast its character value into String:
		return (String.valueOf(aChar));
	}	//defineAddressLtr
	
	
	protected String defineAlias(int thePos, int theIntcom)
	{
		//Local:
		int aVal, aInc;
		boolean isAlias;
		
		//Store each character in char array
		char[] aChar = new char[8];
		
		//I will increment 26 addr items to get to the next alias position:
		aInc = 0;
		
		//Rather than preset the char[] to contain spaces (since there may only be one or two characters in an alias),
		//I check the ascii values and only add those to the array that fall within the valid range
		//I assume the alias is "none" unless a value is found
		isAlias = false;

		// Each alias character sits 26 intcom values after the previous one, so eight characters
		// span thePos + theIntcom to thePos + theIntcom + 182. For example, thePos 3 with
		// theIntcom 2215 reads 2218, 2244 and so on up to 2400.
		for(int i = 0; i < 8; i++)
		{
			//If option file alias value is a valid ascii code:
			aVal = itsOptFile.getIntcomValue(thePos + theIntcom + aInc);
			// Only printable ASCII counts. A stored space (32) also sets isAlias, so eight stored
			// spaces come back as an empty string after trimming, not as "none".
			if (aVal >= 32 && aVal <= 126)
			{
				//Char array contains a character:
				aChar[i] = (char)aVal;
				isAlias = true;
			}
			//Else, char array contains a space char:
			else
				aChar[i] = 32;
				
			//Increment for next
			aInc = aInc + 26;
		}	//For
		
		//Cast to String and return:
		if (!isAlias)
			return "none";
		String aStr = String.valueOf(aChar);
		
		//Trim the string (removes beginning and trailing spaces) and then return
		aStr = aStr.trim();
		return aStr;
	}	//defineAlias
	
	
	public void determineCutterComp()
	{
		itsCutterComp = itsOptFile.getIntcomValue(858);
		return;
	}	//determineCutterComp

	
	public void determineCycleMotion()
	{
		//Mill axes:
		if (itsType == 1)
		{
			itsCycleDwell = itsOptFile.getIntcomValue(3976);
			itsCycleCam = itsOptFile.getIntcomValue(3975);
			itsSecondPlane = itsOptFile.getIntcomValue(3449);
			itsCycleDeep = itsOptFile.getIntcomValue(2015);
		}
		//Lathe axes:
		else
		{
			itsSecondPlane = itsOptFile.getIntcomValue(2482);
			
			//If this axis has not been disabled, translate the letter
			itsCycleDeep = itsOptFile.getIntcomValue(2015);
			if (itsCycleDeep != DISABLE)
			{
				// On the lathe, 2015 holds an intcom index resolved the same way as the dwell.
				// Unlike determineDwell, a 0 here is not treated as disabled.
				int aAddress = itsOptFile.getIntcomValue(itsCycleDeep) + ADDR_CT2;
				itsCycleDeep = CNumericUtils.asciiToAlphaCode(itsOptFile.getIntcomValue(aAddress));
			}
		}
		return;
	}	//determineCycleMotion
	
	
	public void determineDwell()
	{
		//Translate intcom-based location of dwell value
		int aOrder = itsOptFile.getIntcomValue(487);
		if (aOrder == 0 || aOrder == DISABLE)
			itsDwellValue = DISABLE;
		else
		{
			// This is a two-step lookup. Intcom 487 holds the intcom index of an address, and that
			// value plus 52 is the definition slot holding its ASCII letter. Both 0 and DISABLE
			// mean no dwell address.
			int aVal = itsOptFile.getIntcomValue(aOrder) + ADDR_CT2;
			itsDwellValue = CNumericUtils.asciiToAlphaCode(itsOptFile.getIntcomValue(aVal));
		}
		return;
	}	//determineDwell

	
	public void determineFixOffset()
	{
		itsFixOffset = itsOptFile.getIntcomValue(496);				
		
		if (itsType == 1)
		{
			// The mill reads 0 and DISABLE alike as no fixture offset, while setFixOffset writes 0
			// for an empty letter.
			if (itsFixOffset == DISABLE || itsFixOffset == 0)
				itsFixOffset = DISABLE;
		}
		else
		{
			//Then it is the LATHE
			if (itsFixOffset != DISABLE)
			{
				//Verify the referenced address is not disabled, else translate its letter
				if (	itsOptFile.getIntcomValue(itsFixOffset) == DISABLE)
				{
					itsFixOffset = DISABLE;
				}
				else
				{
					// On the lathe, 496 holds the index of an address. Its letter is read from
					// that address's definition slot, 52 further on, and only after checking that
					// the referenced address is not DISABLE.
					int aAddr = itsOptFile.getIntcomValue(itsFixOffset) + ADDR_CT2;
					itsFixOffset = CNumericUtils.asciiToAlphaCode(itsOptFile.getIntcomValue(aAddr));
				}
			}
		}
		return;
	}	//determineFixOffset
	
	
	//Use this to find the DataItem in the vector by DataItem Nbr value:
	private CAddressItem getAddressByIDNbr(int theID)
	{
		CAddressItem aItem = null;
	
		//Repeat finding compatible DataItem until  the total is met 
		for (int i = 0; i < ADDR_CT; i++)
		{
			aItem = (CAddressItem)itsAddresses.get(i);
			int aID = aItem.getAddrID();
			if (aID == theID)
				break;
		}
		// Only the first 26 items are searched. When no ID matches, the loop ends on index 25 and
		// that item is returned, not null.
		return aItem;
	}	//getAddressByIDNbr
	

	/**
	 * Returns arraylist of addresses based on the string letter (A-Z)
	 */
	public ArrayList getAddressByLetter(String theStr)
	{
		ArrayList aItemList = new ArrayList();

		for (int i = 0; i < ADDR_CT; i++)
		{
			CAddressItem aItem = this.getItemByNbr(i+1);
			if (aItem.getLetter().compareTo(theStr) == 0)
				aItemList.add(aItem);
		}
		return aItemList;	
	}	//getAddressByLetter
	
		
	/**
	 * Returns first record of addresses based on the string letter (A-Z)
	 * because certain combinations might appear more than once in the list, we return the first
	 * value after sorting
	 */
	public CAddressItem getAddressByLetter_First(String theStr)
	{
		CAddressItem aItem = null;
				
		//Create new sortable vector
		CGenericSort aItemList = new CGenericSort(new CSortRegister());
		
		//Add address records from series of alpha letters 
		for (int i = 0; i < ADDR_CT; i++)
		{
			aItem = this.getItemByNbr(i+1);
			if (aItem.getLetter().compareTo(theStr) == 0)
				aItemList.addElement(aItem);
		}
		
		//Verify the list isn't empty:
		if (aItemList.size() < 1)
			return null;
		
		//Sort:
		aItemList.sort();
		
		//Select correct address:
		aItem = (CAddressItem)aItemList.get(0);
				
		return aItem;
	}	//getAddressByLetter_First
	
	
	public CAddressItem getAddressByLetter_Single(String theLtr)
	{
		//Find address by letter neglecting to check positions:
		CAddressItem aItem = this.getRegAddressByLetter_Single(theLtr);
		
		//Return either matching item or null
		return aItem;
	}
	
	
	public CAddressItem getAddressByNbr(int theID)
	{
		return this.getAddressByIDNbr(theID);
	}	//getAddressByNbr
	
	
	//Updates the tape and verification word counts and returns the tape count
	public int getAddressCount()
	{
		//Local:
		int aCount = 0;

		//Get enabled addresses:
		for (int i = 0; i < ADDR_CT; i++)
		{
			// Items 1 to 26 are tape words and items 27 to 52 are verification words, and items at
			// DISABLE are not counted. For example, 20 enabled tape items and 5 verification items
			// give itsTapeCt 20 and itsTotalWordCt 25.
			CAddressItem aItem = this.getItemByNbr(i+1);
			if (aItem.getPosition() != DISABLE)
				aCount++;
		}
		
		//Get enabled verification addresses:
		itsVerificationCt = 0;
		for (int i = ADDR_CT; i < ADDR_CT2; i++)
		{
			CAddressItem aItem = this.getItemByNbr(i+1);
			if (aItem.getPosition() != DISABLE)
				itsVerificationCt++;
		}
		
		//Set the instance variables:
		itsTapeCt = aCount;
		itsTotalWordCt = itsTapeCt + itsVerificationCt;
		
		//Return:
		return aCount;
	}	//getAddressCount

	
	public ArrayList getAddresses()
	{
		return this.itsAddresses;
	}

	
	public CAddressItem getAuxCode()
	{
		return null;
	}
	
	
	public CAddressItem getCutComp()
	{
		return null;
	}
	
	
	public CAddressItem getCycleCam()
	{
		return null;
	}
		
	
	public CAddressItem getCycleDwell()
	{
		return null;
	}
		
	
	public CAddressItem getCycleRapid()
	{
		return null;
	}
	
	
	protected int getDefaultFormat(int theItemIndicator)
	{
		return -1;	
	}	//getDefaultFormat
	
	
	protected int getDefaultSpec(int theItemIndicator)
	{
		return -1;
	}	//getDefaultSpec
	
	
	public int getDwellValue()
	{
		return itsDwellValue;
	}	//getDwellValue
	
	
	public boolean[] getEnabledAddresses()
	{
		// Unlike initAlphaPopup_Current, this looks items up by ID through getAddressByNbr and
		// reads getAddrPosition and getAddrLetter.
		boolean[] aAlphaButtons = initAlphaPopup(false);
		
		//Loop through addresses to find those that are still active
		for (int i = 0; i < 26; i++)
		{
			//Get Address:
			CAddressItem aItem = getAddressByNbr(i+1);
			
			//Verify is in use:
			if (aItem.getAddrPosition() == DISABLE)
				continue;
			
			//Else, use the letter to figure out what the button's index is:
			//Find ascii equivalent to uppercase alpha letter:
			int aIndex = CNumericUtils.charToASCII(aItem.getAddrLetter().charAt(0));
			
			//Figure out the index of the match in the alphabet:
			aIndex = CNumericUtils.asciiToAlphaCode(aIndex);
			
			//Set accordingly:
			aAlphaButtons[aIndex-1] = true;
		}
		return aAlphaButtons;
	}	//getEnabledAddresses
	
	
	public CAddressItem getExtra1()
	{
		return null;
	}
		
	
	public CAddressItem getExtra10()
	{
		return null;
	}	
	
	
	public CAddressItem getExtra11()
	{
		return null;
	}	
	
	
	public CAddressItem getExtra12()
	{
		return null;
	}	
	
	
	public CAddressItem getExtra13()
	{
		return null;
	}	
	
	
	public CAddressItem getExtra14()
	{
		return null;
	}	
	
	
	public CAddressItem getExtra15()
	{
		return null;
	}	
	
	
	public CAddressItem getExtra2()
	{
		return null;
	}
	
	
	public CAddressItem getExtra3()
	{
		return null;
	}
	
	
	public CAddressItem getExtra4()
	{
		return null;
	}
	
	
	public CAddressItem getExtra5()
	{
		return null;
	}
	
	
	public CAddressItem getExtra6()
	{
		return null;
	}
	
	
	public CAddressItem getExtra7()
	{
		return null;
	}
	
	
	public CAddressItem getExtra8()
	{
		return null;
	}
	
	
	public CAddressItem getExtra9()
	{
		return null;
	}
	
	
	public CAddressItem getFeedrate()
	{
		return null;
	}
	
	
	public CAddressItem getFirstAvailExtra()
	{
		boolean isAvail = false;
		CAddressItem aItem = null;
		
		// Items 20 to 26 are the mill extras (EXTRA1 to EXTRA7), and the first one still at 53
		// (DISABLE) is free. The loop stops there, leaving aItem on that item.
		for (int aVal = 20; !isAvail && aVal < 27; aVal++)
		{
			//Lookup existing extra address:
			aItem = this.getItemByNbr(aVal);
			if (aItem.getPosition() == DISABLE)
				isAvail = true;
		}
		
		//If all addresses in use:
		if (!isAvail)
			return null;
		
		//Else, return the avaiable address:
		return aItem;
	}	//getFirstAvailExtra
	
	
	/**
	 * Item numbers run from 1 to 52, and anything else throws IndexOutOfBoundsException.
	 */
	public CAddressItem getItemByNbr(int theInt)
	{
		//Address nbr range: 1-52
		//ArrayList ranges from 0 to [arraysize -1]
		return (CAddressItem)itsAddresses.get(theInt-1);
	}	//getItemByNbr
	
	
	public int getLiveRotaryValue()
	{
		return itsLiveRotaryAxis;
	}
	
	
	public CBaseOptFile getOptFile()
	{
		return itsOptFile;
	}
	
	
	public CAddressItem getPrepFunc()
	{
		return null;
	}
	
	
	public int getPrimFormat()
	{
		return 3443;
	}
	
	
	public CAddressItem getPrimRot()
	{
		return null;
	}
	
	
	public int getRadialAxisValue()
	{
		return itsRadialAxis;
	}	//getRadialAxisValue
	
	
	public CAddressItem getRadius()
	{
		return null;
	}
	
	
	private CAddressItem getRegAddressByLetter_Single(String theLtr)
	{
		//Local:
		boolean isFound = false;
		CAddressItem aItem = null;
		
		for (int i = 0; i < ADDR_CT; i++)
		{
			aItem = (CAddressItem)itsAddresses.get(i);
			if (aItem.getAddrLetter().compareTo(theLtr) == 0)
			{
				isFound = true;
				break;
			}
		}	//For	
		
		//Check the flag and return match or null
		if (isFound)
			return aItem;
		return null;
	}	//getRegAddressByLetter_Single
	
	
	public int getSecFormat()
	{
		return 3443;
	}
	
	
	public CAddressItem getSecRot()
	{
		return null;
	}
	
	
	public int getSecondaryAxisValue()
	{
		return itsSecRotaryAxis;
	}	//getSecondaryAxisValue
	
	
	public CAddressItem getSeqNbr()
	{
		return null;
	}
	
	
	public CAddressItem getSpindle()
	{
		return null;
	}
	
	
	public CAddressItem getTool()
	{
		return null;
	}
	
	
	public CAddressItem getToolComp()
	{
		return null;
	}
	
	
	public CAddressItem getTurret()
	{
		return null;
	}
	
	
	public CAddressItem getXAxis()
	{
		return null;
	}
	
	
	public CAddressItem getXAxisArc()
	{
		return null;
	}
	
	
	public int getXFormat()
	{
		return 3443;
	}
	
	
	public CAddressItem getYAxis()
	{
		return null;
	}
	
	
	public CAddressItem getYAxisArc()
	{
		return null;
	}
	
	
	public int getYFormat()
	{
		return 3443;
	}
	
	
	public CAddressItem getZAxis()
	{
		return null;
	}
	
	
	public CAddressItem getZAxisArc()
	{
		return null;
	}
	
	
	public int getZFormat()
	{
		return 3443;
	}
	
	
	public boolean[] initAlphaPopup(boolean isEnabled)
	{
		// There are 28 entries, two more than the letters. Entry n-1 belongs to alpha code n, and
		// the letter loops never set the last two.
		boolean[] aAlphaButtons = new boolean[28];
		for (int i = 0; i < aAlphaButtons.length; i++)
			aAlphaButtons[i] = isEnabled;
		return aAlphaButtons;
	}	//initAlphaPopup
	
	
	public boolean[] initAlphaPopup_Current()
	{
		boolean[] aAlphaButtons = initAlphaPopup(false);
		
		//Loop through addresses to find those that are still active
		for (int i = 0; i < 26; i++)
		{
			//Get Address:
			CAddressItem aItem = getItemByNbr(i+1);
			
			//Verify is in use:
			if (aItem.getPosition() == DISABLE)
				continue;
			
			//Else, use the letter to figure out what the button's index is:
			//Find ascii equivalent to uppercase alpha letter:
			int aIndex = CNumericUtils.charToASCII(aItem.getLetter().charAt(0));
			
			//Figure out the index of the match in the alphabet:
			aIndex = CNumericUtils.asciiToAlphaCode(aIndex);
			
			//Set accordingly:
			aAlphaButtons[aIndex-1] = true;
		}
		return aAlphaButtons;
	}	//initAlphaPopup_Current
	
	
	public void initRegisterItems(CBaseOptFile theOptFile)
	{
		return;
	}	//initRegisterItems
	
	
	/**
	 * theNewPos is a 0-based list index, so 0 makes the item position 1 if it is enabled.
	 * Positions are set on the items themselves, and the order of itsAddresses is not changed.
	 */
	public void moveAddress(CAddressItem theItem, int theNewPos)
	{
		//Retrieve ordered list of addresses to pre-sort
		Vector aList = this.sortAddresses();
		
		//Remove item from old position
		aList.remove(theItem);

		//Renumber
		aList = this.renumberAddressPos(aList);		//new size = item ct - 1
		
		//Put item back in new location
		aList.insertElementAt(theItem,theNewPos);	//new size = item ct
		
		//Renumber:
		aList = this.renumberAddressPos(aList);
		return;
	}	//moveAddress
		
	
	private Vector renumberAddressPos(Vector theList)
	{
		//Loop through values and correct the position
		for (int i = 0; i < theList.size(); i++)
		{
			//Get address:
			CAddressItem aItem = (CAddressItem)theList.get(i);
			// Positions follow the list index, disabled items included. An enabled item listed
			// after a disabled one therefore gets a number that skips the disabled slot. Disabled
			// items keep 53.
			int aPos = aItem.getPosition();
			if (aPos != DISABLE)
			{
				//Set to i + 1 since position starts at 1 and array starts at zero
				aItem.setPosition(i + 1);
			}
		}
		
		//Reset the count for good measure:
		this.getAddressCount();
		return theList;
	}	//renumberAddressPos
	
	
	protected void saveAddress(int thePos, String theLtr)
	{
		try
		{
			//Local:
			char aChar;
			
			//If address is not disabled:
			if (thePos != DISABLE)
			{
				aChar = theLtr.charAt(0);
				// Only an empty letter is caught here, and it leaves the definition slot
				// unchanged. A null letter is not caught.
				itsOptFile.setIntcomValue(thePos + ADDR_CT2, CNumericUtils.charToASCII(aChar));
			}
		}
		catch (StringIndexOutOfBoundsException e)
		{
		}
		return;
	}	//saveAddress
	
	
	protected void saveAlias(int thePos, String theAlias, int theIntcom, int theVal)
	{
		//An alias of "none" fills all nine positions with theVal;
		//otherwise the characters (padded with theVal) are followed by the abort flag, value 1
		int aInc = 0;
		char[] aChar = theAlias.toCharArray();
		
		//If address is not disabled:
		if (thePos != DISABLE)
		{
			//If the alternate spelling is not "none"
			if (theAlias.compareTo("none") != 0)
			{
				//Loop up to 8 times; leaves extra spaces where necessary
				for (int i = 0; i < 8; i++)
				{
					//Save character codes from string or leave blank space
					if (i < theAlias.length())
					{
						// Characters past the eighth are dropped, since the loop stops at eight
						// slots.
						int aAscii = CNumericUtils.charToASCII(aChar[i]);
						// Lowercase a to z (97 to 122) becomes uppercase by subtracting 32, so "g"
						// is stored as 71. Other characters are stored unchanged.
						if (aAscii > 96 && aAscii < 123)
						{
							aAscii = aAscii - 32;
						}
						itsOptFile.setIntcomValue(thePos + theIntcom + aInc, aAscii);
					}
					else
						itsOptFile.setIntcomValue(thePos + theIntcom + aInc, theVal);
					// After the eighth pass aInc is 208, so the flag written below lands in a
					// ninth slot that defineAlias never reads back.
					aInc = aInc + 26;
				}
				
				//Assign the 0x01 flag to the last byte:
				itsOptFile.setIntcomValue(thePos + theIntcom + aInc, 1);
			}
			//Else, the alternate spelling is "none"
			else
			{
				//Loop up to 9 times, filling the array with blank spaces
				for (int i = 0; i < 9; i++)
				{
					// The "none" case also overwrites that ninth flag slot with theVal.
					itsOptFile.setIntcomValue(thePos + theIntcom + aInc, theVal);
					aInc = aInc + 26;
				}
			}
		}
		return;
	}	//saveAlias
	
	
	public void saveAllAddresses()
	{
		//Call the saveRegisterData method for all alpha addresses:
		for (int i = 0; i < ADDR_CT2; i++)
		{
			// The counts written after this loop are whatever the last getAddressCount call left,
			// because the loop itself does not recount.
			saveRegisterData(this.getItemByNbr(i+1));
		}
		
		//Save the current count of address words
		itsOptFile.setIntcomValue(2010, itsTapeCt);
		itsOptFile.setIntcomValue(2011, itsTotalWordCt);
		return;
	}	//saveAllAddresses
	
	
	protected void saveFormat(int thePos, int theFmt)
	{
		//If address is not disabled:
		if (thePos != DISABLE)
			itsOptFile.setIntcomValue(thePos+105, theFmt);
		return;
	}	//saveFormat
	
	
	public void saveRegisterData(CAddressItem theItem)
	{
		return;
	}	//saveRegisterData
	
	
	protected void saveRelatedValues()
	{
		itsOptFile.setIntcomValue(487, this.relatedIntcom(itsDwellValue));
		itsOptFile.setIntcomValue(2015, itsType == 1 ? itsCycleDeep : this.relatedIntcom(itsCycleDeep));			
		
		// Fixture offset and cutter comp are written only for the mill, even though
		// determineFixOffset also reads 496 on the lathe.
		if (itsType == 1)
		{
			itsOptFile.setIntcomValue(3449, itsSecondPlane);
			itsOptFile.setIntcomValue(3976, itsCycleDwell);
			itsOptFile.setIntcomValue(3975, itsCycleCam);
			itsOptFile.setIntcomValue(496, itsFixOffset);
			itsOptFile.setIntcomValue(858, itsCutterComp);
		}
		else
			itsOptFile.setIntcomValue(2482, itsSecondPlane);
		
		return;	
	}	//saveRelatedValues
	
	
	protected void saveSpec(int thePos, int theSpec)
	{
		//If address is not disabled:
		if (thePos != DISABLE)
			itsOptFile.setIntcomValue(thePos+158, theSpec);
		return;
	}	//saveSpec
	
	
	public void  setAddressesNull()
	{
		// After this, every address lookup throws NullPointerException.
		itsAddresses = null;
		itsPanelOwner = null;
	}	//setAddressesNull
	
	
	private void setCutterComp(String theTmpLtr)
	{
		if (theTmpLtr.compareTo("") == 0)
			itsCutterComp = DISABLE;
		else
			itsCutterComp = CNumericUtils.textToAlphaCode(theTmpLtr);
		return;
	}	//setCutterComp

	
	private void setCycleCam(String theTmpLtr)
	{
		if (theTmpLtr.compareTo("") == 0)
			itsCycleCam = DISABLE;
		else
			itsCycleCam = CNumericUtils.textToAlphaCode(theTmpLtr);	
		return;
	}	//setCycleCam


	private void setCycleDeep(String theTmpLtr)
	{
		if (theTmpLtr.compareTo("") == 0)
			itsCycleDeep = DISABLE;
		else if (itsType == 1)
			itsCycleDeep = CNumericUtils.textToAlphaCode(theTmpLtr);
		else
			itsCycleDeep = CNumericUtils.textToAlphaCode(theTmpLtr);
		return;
	}	//setCycleDeep
	
	
	//Translates an alpha code back to the intcom index of its address
	private int relatedIntcom(int theCode)
	{
		if (theCode == DISABLE)
			return DISABLE;
		return this.getAddressByLetter_First(String.valueOf((char)(theCode + 64))).getDefaultLtr();
	}	//relatedIntcom
	
	
	private void setCycleDwell(String theTmpLtr)
	{
		if (theTmpLtr.compareTo("") == 0)
			itsCycleDwell = DISABLE;
		else
			itsCycleDwell = CNumericUtils.textToAlphaCode(theTmpLtr);
		return;
	}	//setCycleDwell
	
	
	private void setDwell(String theTmpLtr)
	{
		if (theTmpLtr.compareTo("") == 0)
			itsDwellValue = DISABLE;
		else
			itsDwellValue = CNumericUtils.textToAlphaCode(theTmpLtr);
		return;
	}	//setDwell
	
	
	private void setFixOffset(String theTmpLtr)
	{
		//Nothing is zero
		if (theTmpLtr.compareTo("") == 0)
			itsFixOffset = 0;
		//Else, use the alpha code of the letter
		else
			itsFixOffset = CNumericUtils.textToAlphaCode(theTmpLtr);
		return;
	}	//setFixOffset
	
	
	public void setPanelOwner(COptFileDocument theOwner)
	{
		itsPanelOwner = theOwner;
		return;
	}	//setPanelOwner
	
	
	public void setRegisterAxes(int thePrim, int theSec)
	{
		return;
	}	//setRegisterAxes

	
	public void setRelatedItemValues(String theLtr, String theAlpha)
	{
		//Local:
		int aLtrVal = CNumericUtils.textToAlphaCode(theLtr);
		
		//Dwell value
		if (aLtrVal == itsDwellValue)
		{
			this.setDwell(theAlpha);
			itsRelatedItemChange = true;
		}
		
		//Cycle depth value:
		if (aLtrVal == itsCycleDeep)
		{
			this.setCycleDeep(theAlpha);
			itsRelatedItemChange = true;
		}
			
		//Second Plane value:
		if (aLtrVal == itsSecondPlane)
		{
			this.setSecondPlane(theAlpha);
			itsRelatedItemChange = true;
		}
			
		//Cycle dwell value (Mill only):
		if (aLtrVal == itsCycleDwell && itsType == 1)
		{
			this.setCycleDwell(theAlpha);
			itsRelatedItemChange = true;
		}
			
		//Cycle Cam value (Mill only):
		if (aLtrVal == itsCycleCam && itsType == 1)
		{
			this.setCycleCam(theAlpha);
			itsRelatedItemChange = true;
		}
			
		//Fixture Offset value (Mill only)
		if (aLtrVal == itsFixOffset && itsType == 1)
		{
			this.setFixOffset(theAlpha);
			itsRelatedItemChange = true;
		}
			
		//Cutter Comp value (Mill only):
		if (aLtrVal == itsCutterComp && itsType == 1)
		{
			this.setCutterComp(theAlpha);
			itsRelatedItemChange = true;
		}
			
		return;
	}	//setRelatedItemValues
	
	
	private void setSecondPlane(String theTmpLtr)
	{
		if (theTmpLtr.compareTo("") == 0)
			itsSecondPlane = DISABLE;
		else
			itsSecondPlane = CNumericUtils.textToAlphaCode(theTmpLtr);
		return;
	}	//setSecondPlane
	
	
	protected CAddressItem setupAddressItem(int theVal, int theType)
	{
		//Local:
		CAddressItem aItem = new CAddressItem();
		aItem.setItemNbr(theType);
		
		//First, set default:
		aItem.setDefaultLtr(theVal);
		
		//Retrieve letter value:
		String aLtr;
		// theVal is an intcom index whose value is the address position. The same index is kept as
		// the default letter, which relatedIntcom gives back for the dwell and cycle depth.
		int aPos = itsOptFile.getIntcomValue(theVal);
		
		//Get address definition value to determine if it has been disabled:
		aLtr = this.defineAddressLtr(aPos);
		// A definition slot without an uppercase letter forces the position to DISABLE, whatever
		// intcom held.
		if (aLtr.compareTo("") == 0)
			aPos = DISABLE;
		aItem.setPosition(aPos);
		
		//If the address definition is not disabled, use the remaining option-file values to initialize
		if (aPos != DISABLE)
		{
			aItem.setLetter(aLtr);
			aItem.setAliasB(this.defineAlias(aPos, 2215));
			aItem.setAliasA(this.defineAlias(aPos, 4358));
			// Format and spec sit 105 and 158 values past the position, the same offsets that
			// saveFormat and saveSpec write.
			aItem.setFormat(itsOptFile.getIntcomValue(aPos+105));
			aItem.setSpec(itsOptFile.getIntcomValue(aPos+158));
		}
		//Else, while the address does not seem to be enabled, I still want to go ahead and preset some values:
		else
		{
			aItem.setLetter("");
			aItem.setAliasB("none");
			aItem.setAliasA("none");
			// Disabled items take defaults from getDefaultFormat and getDefaultSpec, which return
			// -1 here unless overridden.
			aItem.setFormat(getDefaultFormat(theType));
			aItem.setSpec(getDefaultSpec(theType));
		}
		
		//Set the alias letter display
		aItem.setDisplay(1);
		aItem.setDisplay(2);
		return aItem;
	}	//setupAddressItem
	
	
	public Vector sortAddresses()
	{
		//Local:
		CGenericSort aRegList = new CGenericSort(new CSortRegister());
		CAddressItem aItem;
		
		//Populate the vector:
		for (int i = 0; i < ADDR_CT2; i++)
		{
			aItem = this.getItemByNbr(i+1);
			aRegList.addElement(aItem);
		}
		
		//Sort the vector
		aRegList.sort();
		
		//Set correct positions:
		this.renumberAddressPos(aRegList);
		Vector aList = aRegList;
		return aList;
	}	//sortAddresses
	
	
	/**
	 * This works like sortAddresses but leaves positions untouched.
	 */
	public Vector sortAddressesPos()
	{
		//Local:
		CGenericSort aRegList = new CGenericSort(new CSortRegister());
		CAddressItem aItem;
		
		//Populate the vector:
		for (int i = 0; i < ADDR_CT2; i++)
		{
			aItem = this.getItemByNbr(i+1);
			aRegList.addElement(aItem);
		}
		
		//Sort and return the vector
		aRegList.sort();
		return aRegList;
	}	//sortAddressesPos
	
	
	protected void updateVerificationRelationships(boolean theBool)
	{
		return;
	}	//updateVerificationRelationships
	
	
	public void verifyABC()
	{
		// Each letter is checked among the first 26 items only. A missing letter takes the next
		// free extra, so createAddress needs one left.
		if (this.getAddressByLetter("A").size() == 0)
			this.createAddress("A");
		if (this.getAddressByLetter("B").size() == 0)
			this.createAddress("B");
		if (this.getAddressByLetter("C").size() == 0)
			this.createAddress("C");
		return;
	}	//verifyABC
	
}	// CBaseRegistry
