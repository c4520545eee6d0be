package com.zalmezo.editor;

import com.zalmezo.lib1.utils.IExpanderOfTabs;
import com.zalmezo.lib1.utils.StringUtilities;

import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * This is the standard indentation helper.
 */
public class EditorIndentor implements IEditorStyleSheetUser, IExpanderOfTabs {
	Hashtable itsBegBlockWords;
	boolean itsCaseSensitive;
	Hashtable itsCompanionWords;
	Hashtable itsEndBlockWords;
	int itsLineIndent;
	Hashtable itsMidBlockWords;
	IIndentorOwner itsOwner;
	boolean itsSimpleMode;
	EditorTokenizer itsTokenizer;
	Hashtable itsWordsThatCauseIndent;
	Hashtable itsWordsThatCauseUndent;

	/**
	 * EditorIndentor constructor
	 */
	public EditorIndentor(
			EditorPersonality thePersonality,
			EditorTokenizer theTokenizer) {
		super();

		//set default parameters
		itsOwner = null;
		itsBegBlockWords = null;
		itsMidBlockWords = null;
		itsEndBlockWords = null;
		itsCompanionWords = null;
		itsWordsThatCauseIndent = null;
		itsWordsThatCauseUndent = null;
		itsTokenizer = null;
		itsCaseSensitive = false;
		itsSimpleMode = false;
		itsLineIndent = 0;

		//use personality's parameters
		itsCaseSensitive = thePersonality.itsCaseSensitive;
		itsSimpleMode = (thePersonality.getIndentationRulesMethod() == 1);
		itsBegBlockWords = thePersonality.itsBegBlockWords;
		itsMidBlockWords = thePersonality.itsMidBlockWords;
		itsEndBlockWords = thePersonality.itsEndBlockWords;

		//create internal indentation-derived arrays
		itsCompanionWords = new Hashtable();
		itsWordsThatCauseIndent = new Hashtable();
		itsWordsThatCauseUndent = new Hashtable();
		// Begin words feed the indent table, end words the undent table, and mid words both,
		// because a mid word closes one part of a block and opens the next.
		for (Enumeration e = itsBegBlockWords.keys();
				e.hasMoreElements();
				) {
			Object aKey = e.nextElement();
			EditorIndentorWordPacket aPacket =
					(EditorIndentorWordPacket) itsBegBlockWords.get(aKey);
			itsWordsThatCauseIndent.put(aKey, aPacket);
			if (aPacket.itsCompanionWord != null) {
				// The companion map goes from companion to owning word; when two words share a
				// companion, the later put replaces the earlier, in unspecified Hashtable order.
				itsCompanionWords.put(aPacket.itsCompanionWord, aKey);
			}
		}
		for (Enumeration e = itsMidBlockWords.keys(); e.hasMoreElements();) {
			Object aKey = e.nextElement();
			EditorIndentorWordPacket aPacket =
					(EditorIndentorWordPacket) itsMidBlockWords.get(aKey);
			itsWordsThatCauseIndent.put(aKey, aPacket);
			itsWordsThatCauseUndent.put(aKey, aPacket);
			if (aPacket.itsCompanionWord != null) {
				itsCompanionWords.put(aPacket.itsCompanionWord, aKey);
			}
		}
		for (Enumeration e = itsEndBlockWords.keys(); e.hasMoreElements();) {
			Object aKey = e.nextElement();
			EditorIndentorWordPacket aPacket =
					(EditorIndentorWordPacket) itsEndBlockWords.get(aKey);
			itsWordsThatCauseUndent.put(aKey, aPacket);
			if (aPacket.itsCompanionWord != null) {
				itsCompanionWords.put(aPacket.itsCompanionWord, aKey);
			}
		}

		itsTokenizer = theTokenizer;
		// itsLineIndent stays 0 until the style sheet calls updateFromStyleSheet, so indent levels
		// add nothing before that.
		EditorStyleSheet.sEditorStyleSheet.addUser(this);
	}

	/**
	 * Didn't care about this.
	 */
	public void IEditorStyleSheetUser_onStyleSheetChange(
			EditorStyleSheet theStyleSheet) {
	}

	/**
	 * Didn't care about this.
	 */
	public void IEditorStyleSheetUser_postAllStyleSheetChangeNotifications(
			EditorStyleSheet theStyleSheet) {
	}

	/**
	 * Didn't care about this.
	 */
	public void IEditorStyleSheetUser_postPostAllStyleSheetChangeNotifications(
			EditorStyleSheet theStyleSheet) {
	}

	/**
	 * Update based on the style sheet.
	 */
	public void IEditorStyleSheetUser_updateFromStyleSheet(
			EditorStyleSheet theStyleSheet) {
		// The same value is also used as the tab width.
		itsLineIndent = theStyleSheet.getLineIndent();
	}

	/**
	 * Return the number of spaces a tab expands to, which is the line indent.
	 */
	public int IExpanderOfTabs_getSpacesPerTab() {
		return itsLineIndent;
	}

	/**
	 * Return the index of the word among the non-delimiter tokens of the line,
	 * or -1 if the line doesn't contain the word.
	 *
	 * @return int
	 * @param theWord java.lang.String
	 * @param theLine java.lang.String
	 */
	protected int doesLineContainWord(String theWord, String theLine) {
		int aWordIndex = -1;

		//do we need to look at this line more closely?
		String aLine = theLine;
		boolean aFoundWord = false;
		// Plain substring search is a cheap prefilter; false hits such as a longer word containing
		// theWord are rejected by the exact token comparison below.
		boolean aDoRigorousSearch = theLine.indexOf(theWord) >= 0;
		if (aDoRigorousSearch) {
			//tokenize the line
			if (!itsCaseSensitive) {
				aLine = aLine.toLowerCase();
			}
			Vector aTokens = itsTokenizer.tokenizeLine(theLine, 0);

			//scan the tokens
			int aNumTokens = aTokens.size();
			for (int i = 0; (i < aNumTokens) && !aFoundWord; i++) {
				Token aToken = (Token) aTokens.elementAt(i);

				//skip over delimiters
				boolean aDelimiter =
						(aToken.itsTokType == 13)
								|| (aToken.itsTokType == 7);
				if (!aDelimiter) {
					// Counting comes before the comparison, so in tokens [delimiter, word,
					// delimiter, word] the second word gets index 1.
					aWordIndex++;
				}

				//is this the beginning block word?
				aFoundWord = (theWord.compareTo(aToken.itsText) == 0);
			}
		}

		//if we didn't find beginning block word, say so
		if (!aFoundWord) {
			// The counter has been advancing even when nothing matched, so it is reset here.
			aWordIndex = -1;
		}

		return aWordIndex;
	}

	/**
	 * Return the packet (or null) for the specified word, if it's one of the
	 * words in the specified list.
	 *
	 * @return com.zalmezo.editor.EditorIndentorWordPacket
	 * @param theList java.util.Hashtable
	 * @param theWord java.lang.String
	 */
	protected EditorIndentorWordPacket doesListContainWord(
			Hashtable theList,
			String theWord) {
		Object aObject = theList.get(theWord);
		EditorIndentorWordPacket aPacket = null;
		if (aObject != null) {
			aPacket = (EditorIndentorWordPacket) aObject;
		}
		return aPacket;
	}

	/**
	 * EditorIndentor destructor
	 */
	public void finalize() {
		itsBegBlockWords = null;
		itsMidBlockWords = null;
		itsEndBlockWords = null;
		itsCompanionWords = null;
		itsWordsThatCauseIndent = null;
		itsWordsThatCauseUndent = null;
		// This undoes the style sheet registration made in the constructor.
		EditorStyleSheet.sEditorStyleSheet.removeUser(this);
	}

	/**
	 * Get indent to match with previous beginning block line, or
	 * 0 if none is found.
	 *
	 * @return int
	 * @param theOffs int
	 * @param theLine java.lang.String
	 * @param theWord java.lang.String
	 * @param theCompanionWord java.lang.String
	 */
	protected int getIndentToMatchWithPreviousBegBlockLine(
			int theOffs,
			String theLine,
			String theWord,
			String theCompanionWord) {
		//assume no indent
		int aIndent = 0;

		///----------------------------
		//I. Perform initialization
		///----------------------------
		int aPrevOffset = theOffs;

		//create the block parsing stack
		Stack aBlockStack = new Stack();

		//we don't have a previous line with the beginning block word
		String aPreviousBegBlockLine = null;

		///----------------------------
		//II. Parse to previous line with matching block word
		///----------------------------

		//get beginning and ending block packets
		EditorIndentorWordPacket aBegWordPacket =
				getMatchingBegBlockWordPacket(theWord);
		// Null unless theWord is an end or mid word, in which case the result stays 0.
		if (aBegWordPacket != null) {
			//get beginning block word info
			String aBegWord = aBegWordPacket.itsMatchingWord.itsWord;
			String aBegWordCompanion =
					aBegWordPacket.itsMatchingWord.itsCompanionWord;
			boolean aBegWordMustBeFirstWord = aBegWordPacket.itsMustBeFirstWord;

			//get ending block packet
			EditorIndentorWordPacket aEndWordPacket =
					getMatchingEndBlockWordPacket(aBegWord);
			if (aEndWordPacket != null) {
				//get ending beginning block word info
				String aEndWord = aEndWordPacket.itsMatchingWord.itsWord;
				String aEndWordCompanion =
						aEndWordPacket.itsMatchingWord.itsCompanionWord;
				try {
					//while not at offset 0, find a line to check, and tokenize it
					while ((aPrevOffset >= 0) && (aPreviousBegBlockLine == null)) {
						//try to get previous line
						aPrevOffset = itsOwner.getOffsetOfPreviousLine(aPrevOffset);
						String aPrevLine = itsOwner.getLineWithOffset(aPrevOffset);
						if (aPrevLine != null) {
							//tokenize the line
							if (!itsCaseSensitive) {
								aPrevLine = aPrevLine.toLowerCase();
							}

							//how we look at the line depends on whether the beginning block word is the first one on the line
							boolean aFoundBegWord;
							int aWordIndex =
									doesLineContainWord(aBegWord, aPrevLine);
							aFoundBegWord = (aWordIndex >= 0);
							if (aFoundBegWord) {
								//is there a companion word which should be on the same line?
								if (aBegWordCompanion != null) {
									//is it on the same line?
									int aCpIndex =
											doesLineContainWord(
													aBegWordCompanion,
													aPrevLine);
									aFoundBegWord = (aCpIndex >= 0);
								}

								if (aFoundBegWord) {
									//is it required to be the first word in the line?
									if (aBegWordMustBeFirstWord) {
										//is the matching word the first item in the line?
										aFoundBegWord = (aWordIndex == 0);
									}

									//should we see if this line matches?
									if (aFoundBegWord) {
										// A begin line counts as the match only when every end
										// word met further down has already been paired off, so
										// inner nested blocks are skipped over.
										if (aBlockStack.empty()) {
											//yes.  so make note of it.
											aPreviousBegBlockLine = aPrevLine;
										}
									}
								}
							}

							//do we need to check for an end block word here?
							if (aPreviousBegBlockLine == null) {
								//no.  so scan for end block word

								boolean aFoundEndWord;
								int aEndWordIndex =
										doesLineContainWord(aEndWord, aPrevLine);
								aFoundEndWord = (aEndWordIndex >= 0);
								if (aFoundEndWord) {
									if (aEndWordCompanion != null) {
										//is the companion word also here?
										aEndWordIndex =
												doesLineContainWord(
														aEndWordCompanion,
														aPrevLine);
										aFoundEndWord = (aEndWordIndex >= 0);
									}

									//if this is an ending block word, make note of it on the stack
									if (aFoundEndWord) {
										// Lines are walked upward, so each end word opens one
										// nesting level that a begin line higher up has to close
										// before the real match can be accepted.
										aBlockStack.push(new Boolean(true));
									}
								}

								//if we didn't find the end word, make sure we haven't found the beginning word.  if we have, pop the end block off the stack
								if (!aFoundEndWord) {
									// A begin word on a line that holds no end word closes one
									// nesting level; a line holding both words counts only its end
									// word.
									if (aFoundBegWord) {
										try {
											aBlockStack.pop();
										}
										catch (EmptyStackException theX) {
										}
									}
								}
							}
						}
					}

					//at this point, we have either a line with the matching beginning block word or not
					if (aPreviousBegBlockLine != null) {
						// The result is relative to the current line, e.g. begin line at 4,
						// current line at 12, line indent 4 and one level from the matching word
						// gives 4 - 12 + 4 = -8.
						aIndent =
								StringUtilities.getIndentationOfLine(
										aPreviousBegBlockLine,
										this)
										- StringUtilities.getIndentationOfLine(
												theLine,
												this);

						//account for the desired additional indentation
						for (int i = 0;
								i < aBegWordPacket.itsIndentFromMatchingWord;
								i++) {
							aIndent += itsLineIndent;
						}
					}
				}
				catch (IndentException theX) {
					//something bad happened.  fall back to keeping the previous indent
				}
			}
		}

		//cleanup
		aBlockStack = null;

		// Returning 0 when no begin line is found, or on IndentException, leaves the current
		// indentation as it is.
		return aIndent;
	}

	/**
	 * Get the beginning block word packet that matches the given word.
	 * Returns null if the specified word is not an end-block-word or a
	 * mid-block-word.
	 *
	 * @return com.zalmezo.editor.EditorIndentorWordPacket
	 * @param theWord java.lang.String
	 */
	protected EditorIndentorWordPacket getMatchingBegBlockWordPacket(
			String theWord) {
		EditorIndentorWordPacket aPacket = null;

		Object aObject = itsEndBlockWords.get(theWord);
		if (aObject == null) {
			aObject = itsMidBlockWords.get(theWord);
		}

		if (aObject != null)
			aPacket = (EditorIndentorWordPacket) aObject;

		return aPacket;
	}

	/**
	 * Get the matching ending block word packet matching the given word.
	 * Returns null if the parse array knows of no such beginning block word.
	 *
	 * @return com.zalmezo.editor.EditorIndentorWordPacket
	 * @param theWord java.lang.String
	 */
	protected EditorIndentorWordPacket getMatchingEndBlockWordPacket(
			String theWord) {
		EditorIndentorWordPacket aPacket = null;

		Object aObject = itsBegBlockWords.get(theWord);
		if (aObject != null)
			aPacket = (EditorIndentorWordPacket) aObject;

		return aPacket;
	}

	/**
	 * EditorIndentor main
	 */
	public int indentLine(
			IIndentorOwner theOwner,
			int theOffs,
			int theLeng,
			char theChar,
			String theLine) {
		int aIndent = 0;

		itsOwner = theOwner;

		if (theLine != null) {
			// Only single-character insertions are considered; pastes and multi-character edits
			// return 0.
			if (theLeng == 1) {
				//what character are we dealing with?
				boolean aInsertedReturn = (theChar == '\n');
				if (aInsertedReturn) {
					aIndent = indentLineOnReturn(theOffs);
				} else {
					//check words if we  know we test for insertion of a word
					if (itsCaseSensitive) {
						aIndent =
								indentLineOnNonReturn(
										theOffs,
										theLeng,
										theChar,
										theLine);
					} else {
						// Lookups use lowercased text here, so in case-insensitive mode the
						// keyword tables only match lowercase keys.
						aIndent =
								indentLineOnNonReturn(
										theOffs,
										theLeng,
										theChar,
										theLine.toLowerCase());
					}
				}
			}
		}

		return aIndent;
	}

	/**
	 * Called when an indent event occurs.
	 *
	 * @return The amount of indentation to apply, relative to the current
	 * 		indenatation.
	 */
	protected int indentLineOnNonReturn(
			int theOffs,
			int theLeng,
			char theChar,
			String theLine) {
		int aIndent = 0;

		//Check the last word to see if it does anything.
		int aBegMark = 0;
		int aEndMark = theLine.length() - 1;

		//find last word on the line
		boolean aDelimeter = false;
		for (int i = aEndMark; (i >= 0) && !aDelimeter; i--) {
			aDelimeter =
					itsTokenizer.isDelimiter(theLine.charAt(i));
			aBegMark = i + 1;
		}
		//no delimiter at all: the word starts at the beginning of the line
		if (!aDelimeter) {
			aBegMark = 0;
		}

		//If we have a word, look for code that matches it.
		if (aBegMark <= aEndMark) {
			// The pre-increment turns the inclusive end index into the exclusive end that
			// substring expects.
			int aLength = ++aEndMark - aBegMark;
			String aWord = theLine.substring(aBegMark, aEndMark);

			String aCompanionWord = null;
			boolean aDoUndent = false;

			EditorIndentorWordPacket aPacket =
					doesListContainWord(itsWordsThatCauseUndent, aWord);
			if (aPacket == null) {
				//if we didn't find a word to undent from, check to see if the word is the companion of an undent worker
				//scan for this word to see if it is a companion word.  if it is, use the companion to search the source
				String aCompanionCompanionWord = isCompanionWord(aWord);
				// Companions can belong to begin words too, but only owners found in the end or
				// mid tables can produce a nonzero indent.
				if (aCompanionCompanionWord != null) {
					//yup.  it's a companion word
					aWord = aCompanionCompanionWord;
					//make a note that we have a companion word!
					aCompanionWord = aWord;

					//tokenize the line to the cursor
					boolean aFound = false;
					// Only the text before the typed companion is searched, so its owning word has
					// to come earlier on the line.
					String aLine = theLine.substring(0, aBegMark);
					Vector aTokens = itsTokenizer.tokenizeLine(aLine, theOffs);

					//scan the tokens to find the word
					int aNumTokens = aTokens.size();
					for (int i = 0; (i < aNumTokens) && !aDoUndent; i++) {
						//get the token
						Token aToken = (Token) aTokens.elementAt(i);

						//is this the word?
						aDoUndent = (aCompanionCompanionWord.compareTo(aToken.itsText) == 0);
					}
				}
			} else {
				//if the word doesn't have undent workers associated with it, do the undent without looking for companion words.
				//otherwise, don't undent - we'll let the companion do this for us!
				aDoUndent = (aPacket.itsCompanionWord == null);
			}

			//Calculate indent if we found a word
			if (aDoUndent) {
				aIndent =
						getIndentToMatchWithPreviousBegBlockLine(
								theOffs,
								theLine,
								aWord,
								aCompanionWord);
			}
		}

		return aIndent;
	}

	/**
	 * Called when a remove event occurs.
	 *
	 * @return The amount of indentation to apply, relative to the current
	 * 		indenatation.
	 */
	public int indentLineOnRemove(
			IIndentorOwner theOwner,
			int theOffs,
			int theLeng,
			String theLine) {
		//assume no indent
		int aIndent = 0;

		// Removals never change indentation.
		return aIndent;
	}

	/**
	 * Called when a return event occurs.
	 *
	 * @return The amount of indentation to apply, relative to the current
	 * 		indenatation.
	 */
	protected int indentLineOnReturn(int theOffs) {
		// theOffs addresses the line that the return has just ended.
		int aIndent = 0;
		try {
			//tokenize the line
			String aPrevLine = itsOwner.getLineWithOffset(theOffs);
			// Simple mode ignores every keyword table and just copies the previous line's
			// indentation.
			if (itsSimpleMode) {
				//simply keep the indentation from the previous line
				aIndent = indentLineOnReturnNotBegBlock(theOffs, aPrevLine);
			} else {
				//process the slightly more complicated rule sets
				if (!itsCaseSensitive)
					aPrevLine = aPrevLine.toLowerCase();

				//search for beginning word
				EditorIndentorWordPacket aPacket = null;
				Vector aTokens = itsTokenizer.tokenizeLine(aPrevLine, theOffs);
				int aNumTokens = aTokens.size();
				int aIndexOfFirstWord = 0;
				// The first token found in the indent table wins wherever it sits on the line;
				// itsMustBeFirstWord is not consulted when a return is typed.
				for (int i = 0; (i < aNumTokens) && (aPacket == null); i++) {
					//get the token
					aIndexOfFirstWord = i;
					Token aToken = (Token) aTokens.elementAt(i);

					//is this the word?
					aPacket =
							doesListContainWord(
									itsWordsThatCauseIndent,
									aToken.itsText);
				}

				//if we didn't find a beginning word, keep the indentation from the previous line
				if (aPacket == null) {
					//keep previous line's indentation
					aIndent = indentLineOnReturnNotBegBlock(theOffs, aPrevLine);
				} else {
					//here, we know we have a line in the file that contains a beginning block word

					//if there is a companion, scan for it
					boolean aDoIndent = true;
					if (aPacket.itsCompanionWord != null) {
						boolean aFound = false;
						// The companion only counts when it follows the word that was found.
						for (int i = (aIndexOfFirstWord + 1);
								(i < aNumTokens) && !aFound;
								i++) {
							//get the token
							Token aToken = (Token) aTokens.elementAt(i);

							//is this the word?
							aFound =
									(aPacket.itsCompanionWord.compareTo(
											aToken.itsText)
											== 0);
						}

						//if we didn't find it, go to not-beg-block mode
						aDoIndent = aFound;
					}

					//use beg block mode?
					if (aDoIndent) {
						//indent as though we have found companion.
						aIndent =
								indentLineOnReturnBegBlock(
										theOffs,
										aPrevLine,
										aPacket.itsIndentOfFirstLineAfter);
					} else {
						//bahh.  Companion not found.  Use not-beg-block indentation
						aIndent = indentLineOnReturnNotBegBlock(theOffs, aPrevLine);
					}
				}
			}
		}
		catch (IndentException theX) {
			//bad line - keep indentation of zero.
			aIndent = 0;
		}

		//give back to caller
		return aIndent;
	}

	/**
	 * Indenter when the line contains a beginning word.
	 *
	 * @return int
	 * @param theOffs int
	 * @param thePrevLine java.lang.String
	 * @param theIndentAmount int
	 */
	protected int indentLineOnReturnBegBlock(
			int theOffs,
			String thePrevLine,
			int theIndentAmount) {
		int aIndent = 0;
		// The count is multiplied by adding in a loop, e.g. previous indent 4, line indent 4,
		// amount 2 gives 12; a negative amount adds nothing.
		for (int i = 0; i < theIndentAmount; i++) {
			aIndent += itsLineIndent;
		}

		//give back to caller
		return StringUtilities.getIndentationOfLine(thePrevLine, this)
				+ aIndent;
	}

	/**
	 * Indenter when the line doesn't contain a beginning word.
	 *
	 * @return int
	 * @param theOffs int
	 * @param thePrevLine java.lang.String
	 */
	protected int indentLineOnReturnNotBegBlock(
			int theOffs,
			String thePrevLine) {
		//give back to caller
		return StringUtilities.getIndentationOfLine(thePrevLine, this);
	}

	/**
	 * Return the matching companion word associated with the word, or null
	 * if it's not a companion word.
	 *
	 * @return java.lang.String
	 * @param theWord java.lang.String
	 */
	protected String isCompanionWord(String theWord) {
		String aCompanionCompanion = null;

		// Returns the owning word, not a packet.
		Object aObject = itsCompanionWords.get(theWord);
		if (aObject != null) {
			aCompanionCompanion = (String) aObject;
		}
		return aCompanionCompanion;
	}
}
