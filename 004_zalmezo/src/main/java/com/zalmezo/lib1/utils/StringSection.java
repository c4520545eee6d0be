/*
 * Pairs a string with a mutable read position that callers advance and later restore with
 * setIndex.
 */
package com.zalmezo.lib1.utils;

class StringSection {
	int itsIndex;
	String itsString;
	
	public StringSection(String theString, int theIndex){
		itsString=null; itsIndex=0;
		itsIndex=theIndex;
		itsString=theString;
	}
	
	public char getChar() {
		char ch;
		try {
			ch=itsString.charAt(itsIndex);
		} 
		catch(Exception err) {
			itsString+="?";	// read past the end: pad the string and report '?'
			ch='?';
		}
		return ch;
	}
	
	public int getIndex() {
		return itsIndex;
	}
	
	public StringSection incrementIndex() {
		itsIndex++;
		return this;
	}
	
	/**
	 * True only at the final index of the current length, which grows by one whenever getChar
	 * reads past the end.
	 */
	public boolean isLastChar() {
		return ( itsIndex == itsString.length()-1 );
	}
	
	public void setIndex(int theIndex) {
		itsIndex=theIndex;
	}
}
