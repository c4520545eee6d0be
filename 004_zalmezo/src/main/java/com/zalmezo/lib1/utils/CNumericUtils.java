package com.zalmezo.lib1.utils;

import java.math.BigDecimal;

/* =======================================================================
 *
 *	Class - CNumericUtils
 *
 * -------------------------------------------------------------------
 */
public class CNumericUtils {
	
	/**
	 * Sentinel returned by convertNumWidgetVal for "NA"; check for it before using the result as a
	 * number.
	 */
	private static final int EMPTY          = -32767;
	/**
	 * 53 lies outside 1-26, so this result of asciiToAlphaCode and textToAlphaCode cannot be
	 * mistaken for a letter code.
	 */
	private static final int DISABLE        = 53;
	
	/**
	 * alphaCodeToText()
	 * @param theVal int - Takes a range of 1 - 27 and converts to the character 64 codes higher (A-Z for 1 - 26)
	 * @return String 
	 */
	public static String alphaCodeToText(int theVal) {
		// Accepts 1-27: 1 gives "A" (65), 26 gives "Z" (90) and 27 gives "[" (91). Anything
		// outside the range returns an empty string.
		if ((theVal<1) || (theVal>27)) return "";
		theVal = theVal + 64;
		return String.valueOf((char)theVal);
	} // alphaCodeToText()
	
	/**
     * alphaValueToLetter()
     * @param theVal The Number To Be Converted 
     * @return String The Letter of the Alphabet 
     */
    static public String alphaValueToLetter(int theVal) {
        String aLtr="";

        // Every value outside 1-25, including 0 and negatives, falls to "Z". alphaCodeToText
        // returns "" for such values instead.
        switch (theVal) {
            case 1:
                aLtr="A";
                break;
            case 2:
                aLtr="B";
                break;
            case 3:
                aLtr="C";
                break;
            case 4:
                aLtr="D";
                break;
            case 5:
                aLtr="E";
                break;
            case 6:
                aLtr="F";
                break;
            case 7:
                aLtr="G";
                break;
            case 8:
                aLtr="H";
                break;
            case 9:
                aLtr="I";
                break;
            case 10:
                aLtr="J";
                break;
            case 11:
                aLtr="K";
                break;
            case 12:
                aLtr="L";
                break;
            case 13:
                aLtr="M";
                break;
            case 14:
                aLtr="N";
                break;
            case 15:
                aLtr="O";
                break;
            case 16:
                aLtr="P";
                break;
            case 17:
                aLtr="Q";
                break;
            case 18:
                aLtr="R";
                break;
            case 19:
                aLtr="S";
                break;
            case 20:
                aLtr="T";
                break;
            case 21:
                aLtr="U";
                break;
            case 22:
                aLtr="V";
                break;
            case 23:
                aLtr="W";
                break;
            case 24:
                aLtr="X";
                break;
            case 25:
                aLtr="Y";
                break;
            default:
                aLtr="Z";
                break;
        }
        return aLtr;

    }  // alphaValueToLetter()

    
	/**
	 * asciiToAlphaCode()
	 * @param theAscii int The ASCII code for our character 
	 * @return int - The alpha code 1-26, or DISABLE if not A-Z
	 */
	public static int asciiToAlphaCode(int theAscii) {
		int aAnswer=DISABLE;
		// Only uppercase A-Z (65-90) map, e.g. 'C' (67) gives 3. Lowercase 'a' (97) returns
		// DISABLE.
		if ((theAscii<65) || (theAscii>90)) return aAnswer;
		aAnswer = theAscii - 64;
		return aAnswer;
	} // asciiToAlphaCode()
	
	/**
	 * asciiToChar()
	 * @param theAscii Ascii Value To Be Converted
	 * @return char The Character
	 */
	public static char asciiToChar(int theAscii) {
		char aAnswer = (char) theAscii;
		return aAnswer;
	} // asciiToChar()

	/**
	 * charToASCII()
	 * @param theChar The Character
	 * @return int ASCII Value
	 */
	public static int charToASCII(char theChar) {
		int aAnswer = (int) theChar;
		return aAnswer;
	} // charToASCII()
	
	/* ===========================================================
	 *
	 * 							Widget Conversion
	 *
	 * -----------------------------------------------------------
	 */
    static public int convertNumWidgetVal(String theStr, int thePrvVal) {
        int aVal;
        
        // theStr must not be null, because compareTo throws on null. "NR" always yields a negative
        // value: 5 becomes -5, 0 becomes -1, and -3 stays -3.
        if (theStr.compareTo("NR")==0) {
            // check for value and change it to the negative
            if (thePrvVal>0) {
                aVal=0-thePrvVal;
            } else if (thePrvVal==0) {
            	aVal=-1;
            } else {
                aVal=thePrvVal;
            }
        } else if (theStr.compareTo("NA")==0) {
            aVal=EMPTY;
        } else {
            // pass value straight through
            aVal=CNumericUtils.textToInteger(theStr);
        } 

        return aVal;

    } // convertNumWidgetVal()
    
	/**
	 * decrementValue()
	 * @param theVal Value to decrement the string by
	 * @param theStr String to be decremented (value) 
	 * @param theMin Min range of String 
	 * @param theMax Max range of String
	 * @return String
	 */
	static public String decrementValue(int theVal, String theStr, int theMin, int theMax) {
	    // Non-numeric text parses as 0 and is then clamped like any other value.
	    int aNbr = CNumericUtils.textToInteger(theStr);
	    String aStr;
	    // A start value outside the range snaps to the nearest bound without applying the step.
	    // With min 1 and max 10, "15" gives "10", and "3" minus 5 gives -2, which becomes "1".
	    if (aNbr<theMin) {
	        aStr=CNumericUtils.integerToText(theMin);
	    } else if (aNbr>theMax) {
	        aStr=CNumericUtils.integerToText(theMax);
	    } else {
	        aNbr=aNbr-theVal;
	        if (aNbr<theMin) aNbr=theMin;
	        aStr=CNumericUtils.integerToText(aNbr);
	    }
	    return aStr;
	}  // decrementValue()

	/**
	 * doubleToString()
	 * @param theNbr Number to be converted
	 * @return StringBuffer
	 */
	static public StringBuffer doubleToString(double theNbr) {
		// new BigDecimal(double) keeps the exact binary value, so 0.1 is rounded from
		// 0.1000000000000000055... to 0.1000000. NaN and the infinities throw
		// NumberFormatException here.
		BigDecimal aNumber = new BigDecimal(theNbr);
		// Set to 7 places
		aNumber = aNumber.setScale(7, BigDecimal.ROUND_HALF_UP);
		StringBuffer aBuffer = new StringBuffer(0);
		// The same format as doubleToText: 0.0 gives "0.0000000".
		aBuffer.append(aNumber.toPlainString());
		return aBuffer;
	} // doubleToString()

	/**
	 * doubleToText()
	 * @param theNbr Number to be converted
	 * @return String
	 */
	static public String doubleToText(double theNbr) {
		BigDecimal aNumber = new BigDecimal(theNbr);
		// Set to 7 places
		aNumber = aNumber.setScale(7, BigDecimal.ROUND_HALF_UP);
		// The result always has 7 decimals (2.5 gives "2.5000000", 0.0 gives "0.0000000").
		return aNumber.toPlainString();
	}  // doubleToText()

	/**
	 * incrementValue()
	 * @param theVal Value to increment the string by
	 * @param theStr String to be incremented (value) 
	 * @param theMin Min range of String 
	 * @param theMax Max range of String
	 * @return String
	 */
	static public String incrementValue(int theVal, String theStr, int theMin, int theMax) {
	    int aNbr = CNumericUtils.textToInteger(theStr);
	    String aStr;
	    
	    if (aNbr<theMin) {
	        aStr=CNumericUtils.integerToText(theMin);
	    } else if (aNbr>theMax) {
	        aStr=CNumericUtils.integerToText(theMax);
	    } else {
	        // With min 1 and max 10, "8" plus 5 gives 13, which is clamped to "10".
	        aNbr=aNbr+theVal;
	        if (aNbr>theMax) aNbr=theMax;
	        aStr=CNumericUtils.integerToText(aNbr);
	    }
	    return aStr;
	}  //incrementValue()  

	/**
	 * integerToString()
	 * @param theNbr Integer to be converted
	 * @return StringBuffer
	 */
	static public StringBuffer integerToString(int theNbr) {
		StringBuffer aBuffer = new StringBuffer(0);
		aBuffer.append(theNbr);
		return aBuffer;
	}  // integerToString()

	/**
	 * integerToText()
	 * @param theNbr Integer to be converted
	 * @return String
	 */
	static public String integerToText(int theNbr) {	
		return String.valueOf(theNbr);
	}  // integerToText()

	/**
	 * textToAlphaCode()
	 * @param theStr String representing an alpha code 1-26 - A-Z
	 * @return int
	 */
	static public int textToAlphaCode(String theStr) {
		int aVal=DISABLE;
		int aAscii;
		
		if (theStr.compareTo("")!=0) {
		    // Only the first character is read, and there is no range check: "a" gives 33 and "5"
		    // gives -11. An empty string gives DISABLE, and null throws.
		    aAscii= (int) theStr.charAt(0);
		    aVal=aAscii-64;
		}
		return aVal;
	}  // textToAlphaCode()

	/**
	 * textToAlphaValue()
	 * @param theVal Letter to be converted to its alphabet position
	 * @return int
	 */
	static public int textToAlphaValue(String theVal) {
	   
		char aChar;
	    int aVal=0;
	    
	    
	    // An empty string throws StringIndexOutOfBoundsException. Every character other than A-Y,
	    // including lowercase letters and 'Z', yields 26.
	    aChar=theVal.charAt(0);
	    switch (aChar) {
	        case 'A':
	            aVal=1;
	            break;
	        case 'B':
	            aVal=2;
	            break;
	        case 'C':
	            aVal=3;
	            break;
	        case 'D':
	            aVal=4;
	            break;
	        case 'E':
	            aVal=5;
	            break;
	        case 'F':
	            aVal=6;
	            break;
	        case 'G':
	            aVal=7;
	            break;
	        case 'H':
	            aVal=8;
	            break;
	        case 'I':
	            aVal=9;
	            break;
	        case 'J':
	            aVal=10;
	            break;
	        case 'K':
	            aVal=11;
	            break;
	        case 'L':
	            aVal=12;
	            break;
	        case 'M':
	            aVal=13;
	            break;
	        case 'N':
	            aVal=14;
	            break;
	        case 'O':
	            aVal=15;
	            break;
	        case 'P':
	            aVal=16;
	            break;
	        case 'Q':
	            aVal=17;
	            break;
	        case 'R':
	            aVal=18;
	            break;
	        case 'S':
	            aVal=19;
	            break;
	        case 'T':
	            aVal=20;
	            break;
	        case 'U':
	            aVal=21;
	            break;
	        case 'V':
	            aVal=22;
	            break;
	        case 'W':
	            aVal=23;
	            break;
	        case 'X':
	            aVal=24;
	            break;
	        case 'Y':
	            aVal=25;
	            break;
	        default:
	            aVal=26;
	            break;
	    }
	    return aVal;
	} // textToAlphaValue()

	/**
	 * textToDouble()
	 * @param theStr String to convert to a double
	 * @return double
	 */
	static public double textToDouble(String theStr) {	
		double aDbl=0;
		try {
			// Double.valueOf trims whitespace and accepts "NaN" and "Infinity". Null throws
			// NullPointerException, which is not caught here.
			Double aDoubleValue = Double.valueOf(theStr);
			aDbl = aDoubleValue.doubleValue();
		} catch(NumberFormatException e) {
			aDbl=0;
		}
		return aDbl;
	} // textToDouble()

	/**
	 * textToInteger()
	 * @param theStr String to convert to an integer
	 * @return int
	 */
	static public int textToInteger(String theStr) {	
		int aInt=0;
		try {
			// Unlike Double.valueOf, parseInt rejects surrounding spaces. " 5", null and
			// out-of-range text such as "2147483648" all return 0.
			aInt = Integer.parseInt(theStr);
		} catch(NumberFormatException e) {
			aInt=0;
		}
		return aInt;
	}  // textToInteger()
} // class CNumericUtils
