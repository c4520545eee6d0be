package com.zalmezo.editor;

/**
 * This class is used to store information used while indenting text.
 */
public class EditorIndentorWordPacket {
	/** The companion word. */
	public String itsCompanionWord;
	/**
	 * The number of indents to indent from the matching word line when the
	 * beginning block word is found.
	 */
	public int itsIndentFromMatchingWord;
	/**
	 * The amount of indentation to suggest the line be indented from the
	 * previous line where this word is found.
	 */
	public int itsIndentOfFirstLineAfter;
	/** The matching word of this block word. */
	public EditorIndentorWordPacket itsMatchingWord;
	/**
	 * True if word must be first item in line.  False if can be anywhere.
	 */
	public boolean itsMustBeFirstWord;
	/** The string that is the word used for indentation. */
	public String itsWord = null;

	/**
	 * EditorIndentorWordPacket constructor
	 *
	 * @param theWord java.lang.String
	 */
	public EditorIndentorWordPacket(String theWord) {
		super();
				
		//set default parameters
		itsWord = null;
		itsMatchingWord = null;
		itsCompanionWord = null;
		// Defaults to true; it is checked only when matching earlier begin lines, not when
		// indenting after a return.
		itsMustBeFirstWord = true;
		itsIndentOfFirstLineAfter = 0;
		itsIndentFromMatchingWord = 0;
		
		//use the given word
		itsWord = theWord;
	}

	/**
	 * Set the companion word.
	 *
	 * @param theCompanionWord java.lang.String
	 */
	public void setCompanionWord(String theCompanionWord) {
		itsCompanionWord = theCompanionWord;
	}

	/**
	 * Set the indent amount from matching word.
	 *
	 * @param theIndentFromMatchingWord int
	 */
	public void setIndentFromMatchingWord(int theIndentFromMatchingWord) {
		// Counted in line-indent units; zero or negative values add nothing.
		itsIndentFromMatchingWord = theIndentFromMatchingWord;
	}

	/**
	 * Set the indent of first line after word.
	 *
	 * @param theIndentOfFirstLineAfter int
	 */
	public void setIndentOfFirstLineAfter(int theIndentOfFirstLineAfter) {
		// Counted in line-indent units and added to the previous line's indentation after a
		// return.
		itsIndentOfFirstLineAfter = theIndentOfFirstLineAfter;
	}

	/**
	 * Set the matching word.
	 *
	 * @param theMatchingWord com.zalmezo.editor.EditorIndentorWordPacket
	 */
	public void setMatchingWord(EditorIndentorWordPacket theMatchingWord) {
		// The indentor reads this from end and mid packets as their begin word, and from begin
		// packets as their end word.
		itsMatchingWord = theMatchingWord;
	}

	/**
	 * Set the itsMustBeFirstWord flag.
	 *
	 * @param theMustBeFirstWord boolean
	 */
	public void setMustBeFirstWord(boolean theMustBeFirstWord) {
		itsMustBeFirstWord = theMustBeFirstWord;
	}
}
