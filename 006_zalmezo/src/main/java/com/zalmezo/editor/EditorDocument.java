/*
 * A Swing plain-text document that indents lines automatically as the user types, searches and
 * replaces text line by line, and loads text from a Reader while converting line endings. It
 * registers itself as its own listener, so an edit made through insertString or remove first runs
 * insertUpdate or removeUpdate. Those listener methods ask the indentor for a pending indent and
 * store it in itsIndent and itsIndentOffset. After the edit returns, doIndent applies that indent.
 * While the indent is being applied, itsBlocking stops the listeners from computing again and
 * itsIndenting stops doIndent from running again; itsReading does the same job during read.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.utils.Grep;
import com.zalmezo.lib1.utils.IExpanderOfTabs;
import com.zalmezo.lib1.utils.StringUtilities;

import java.io.IOException;
import java.io.Reader;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;

public class EditorDocument extends PlainDocument implements DocumentListener, IEditorStyleSheetUser, IExpanderOfTabs, IIndentorOwner {
	
	/**
	 * Shared by every instance: findText leaves the end of each match in itsPos, and replaceAll
	 * reuses it to turn the saved caret position back into a line number.
	 */
	public static LineColumnPacket			sLineColPacket = null;

	static {
		sLineColPacket = new LineColumnPacket();
	}

	/**
	 * Set only while indentPositive or indentNegative runs, so the document events they cause do
	 * not start another indent computation.
	 */
	boolean					itsBlocking = false;
	boolean					itsReading = false;
	Editor					itsEditor = null;
	EditorTokenizer			itsTokenizer = null;
	EditorIndentor			itsIndentor = null;
	/**
	 * Pending indent from the last listener call: positive means spaces to insert, negative means
	 * characters to remove, zero means nothing to do.
	 */
	int						itsIndent = 0;
	int						itsIndentSize = 0;
	int						itsIndentOffset = 0;
	/**
	 * itsIndentActive follows whether an indentor is set; itsIndentTurnedOn follows the style
	 * sheet. Auto-indent runs only when both are true.
	 */
	boolean					itsIndentActive = true;
	boolean					itsIndentTurnedOn = true;
	boolean					itsIndenting = false;


	/**
	 * Thrown by findText when a forward search with theSignalOnWrap set runs past the end of the
	 * document and goes back to offset 0.
	 */
	static class WrappedbackToTop extends Exception {
    	private final EditorDocument		document;

		public WrappedbackToTop(EditorDocument theDocument) {
			document = theDocument;
		}
	}

	public EditorDocument(Editor theEditor) {
		this(theEditor, true);
	}

	/**
	 * With theInitialize false there is no editor and no self-listener until initializeOurself is
	 * called.
	 */
	public EditorDocument(Editor theEditor, boolean theInitialize) {
		if (theInitialize) {
			initializeOurself(theEditor);
		}
	}

	@Override
	public void IEditorStyleSheetUser_onStyleSheetChange(EditorStyleSheet theStyleSheet) {
	}

	@Override
	public void IEditorStyleSheetUser_postAllStyleSheetChangeNotifications(EditorStyleSheet theStyleSheet) {
	}

	@Override
	public void IEditorStyleSheetUser_postPostAllStyleSheetChangeNotifications(EditorStyleSheet theStyleSheet) {
	}

	@Override
	public void IEditorStyleSheetUser_updateFromStyleSheet(EditorStyleSheet theStyleSheet) {
		// The same size serves as the indent step and as the tab width reported to the
		// tab-expansion utilities.
		itsIndentSize = theStyleSheet.getLineIndent();
		itsIndentTurnedOn = theStyleSheet.getIndentActive();
	}

	@Override
	public int IExpanderOfTabs_getSpacesPerTab() {
		return itsIndentSize;
	}

	public void begReading() {itsReading = true;}

	@Override
	public void changedUpdate(DocumentEvent theE) {
		//can happen on some attributes changing
		//not interested
	}

	/**
	 * Called after an insert or remove has finished, because the document may not be changed from
	 * inside its own change notification. itsIndent is reset so each pending indent is applied
	 * once.
	 */
	public void doIndent() {
		if (itsIndentActive && itsIndentTurnedOn) {
			if (itsIndent > 0) {
				indentPositive(itsIndentOffset, itsIndent);
			} else if (itsIndent < 0) {
				indentNegative(itsIndentOffset, itsIndent);
			}
	
			itsIndent = 0;
		}
	}

	public void endReading() {itsReading = false;}

	@Override
	public void finalize() {itsEditor = null;}

	/**
	 * Returns the document offset where the match starts, or -1. A match is selected, and with
	 * theScrollTo it is also scrolled into view.
	 */
	public int findText(boolean theFirst, boolean theBackW,
			String thePatt, boolean theCaseS,
			boolean theWhole, boolean theSignalOnWrap, boolean theScrollTo)
		throws WrappedbackToTop {
		try {
			// Backward search starts the pattern's length back from the caret, so a match ending
			// at the caret (such as the current selection) is not found again. With the caret at
			// 20 and a 3-character pattern, the search starts at 17.
			int aBegFind = itsEditor.getCaretPosition();
			if (theBackW) {
				aBegFind -= thePatt.length();
			}
			// A caret at or past the end wraps to 0, and a negative start, such as a backward
			// search from the caret at 1 with a 3-character pattern, goes to the last character.
			if (theFirst) {aBegFind = 0;}
			int aDocLength = getLength();
			int aFoundIndex = -1;
			if (aBegFind >= aDocLength) {
				aBegFind = 0;
			} else if (aBegFind < 0) {
				aBegFind = aDocLength - 1;
			}
	
			/* obtain the pattern in the right case */
			String aPatt = thePatt;
			if (!theCaseS) {
				aPatt = aPatt.toLowerCase();
			}
	
			boolean aError = false;
			
			/* find the pattern */
			boolean aFound = false;
	
			/* tootle through the lines until we get a match or run out of lines to check */
			int aNumLines = getDefaultRootElement().getElementCount();
			// Each pass checks one paragraph, so the count of lines bounds the search at about one
			// full cycle through the document.
			for (int aNumLinesSearched = 0; aNumLinesSearched < aNumLines && !aFound && !aError; aNumLinesSearched++) {
				Element aPara = getParagraphElement(aBegFind);
				int aBegPara = aPara.getStartOffset();
				int aEndPara = aPara.getEndOffset();
	
				/* aBegSpot is the search start relative to the beginning of the line */
				int aBegSpot = aBegFind - aBegPara;
				/* get the text to search */
				String aText = getText(aBegPara, aEndPara - aBegPara);
				if (!theCaseS) {
					aText = aText.toLowerCase();
				}
				FindWordsInLinePacket aFinds = getOccurrencesOfWordInLine(aPatt, aText, theWhole);
				int aNumFinds = aFinds.itsNumFinds;
				if (aNumFinds > 0) {
					// Going backward, the last match on the line that ends at or before the start
					// point wins; going forward, the first match that begins at or after it wins.
					if (theBackW) {
						for (int i = aNumFinds - 1; i >= 0 && !aFound; i--) {
							FindWordPacket aPacket = (FindWordPacket) aFinds.itsFoundWords.elementAt(i);
							aFound = (aPacket.itsEndIndex <= aBegSpot);
							if (aFound) { aFoundIndex = aPacket.itsBegIndex; }
						}
					} else {
						for (int i = 0; i < aNumFinds && !aFound; i++) {
							FindWordPacket aPacket = (FindWordPacket) aFinds.itsFoundWords.elementAt(i);
							aFound = (aPacket.itsBegIndex >= aBegSpot);
							if (aFound) { aFoundIndex = aPacket.itsBegIndex; }
						}
					}
				}
	
				if (aFound) {
					aFoundIndex += aBegPara;
				} else {
					if (theBackW) {
						aBegFind = aBegPara - 1;
						if (aBegFind < 0) {
							aBegFind = aDocLength;
						}
					} else {
						// The end offset of PlainDocument's last paragraph is one past the length,
						// so moving off the last line makes aBegFind exceed aDocLength. For
						// example, with length 10 and a last line ending at 11, the search wraps
						// to 0.
						aBegFind = aEndPara;
						if (aBegFind > aDocLength) {
							aBegFind = 0;
							if (theSignalOnWrap) {
								throw new WrappedbackToTop(this);
							}
						}
					}
				}
			}
	
			if (aFound) {
				int aFoundBeg = aFoundIndex;
				int aFoundEnd = (aFoundBeg + aPatt.length());
				// The match end is recorded so later calls to getLineNumberFromPosition can report
				// where the find landed.
				sLineColPacket.itsPos = aFoundEnd;
				itsEditor.highlightSelection(aFoundBeg, aFoundEnd);
				if (theScrollTo) {
					itsEditor.highlightSelectAndMakeVisible(aFoundBeg, aFoundEnd);
				}
			}
	
			return aFoundIndex;
		} catch (BadLocationException theX) {
		}
		return -1;
	}

	/**
	 * Fills in a 1-based line and a 0-based column. For offset 25 on the third line, which starts
	 * at 20, that gives itsLin 3 and itsCol 5. While blocked, both are 0.
	 */
	public int getLineNumberFromPosition(LineColumnPacket thePacket) {
		if (isBlocked()) {
			thePacket.itsLin = 0;
			thePacket.itsCol = 0;
		} else {

			try {
				thePacket.itsLin = itsEditor.getLineOfOffset(thePacket.itsPos);
				thePacket.itsCol = thePacket.itsPos - itsEditor.getLineStartOffset(thePacket.itsLin);
				thePacket.itsLin += 1;
			} catch (BadLocationException theX) {
			}
		}
		return thePacket.itsLin;
	}

	/**
	 * Returns the whole paragraph that holds the offset, including its line break.
	 */
	public String getLineWithOffset(int theOffset) throws IndentException {
		if (theOffset < 0) {throw new IndentException();}
		String aLine = null;

		Element aParaElement = getParagraphElement(theOffset);
		int aBegOffset = aParaElement.getStartOffset();
		int aEndOffset = aParaElement.getEndOffset();
		try {
			aLine = getText(aBegOffset, aEndOffset - aBegOffset);
		} catch (BadLocationException theX) {
			throw new IndentException();
		}

		return aLine;
	}

	/**
	 * In whole-word mode, a match counts only when the characters next to it are tokenizer
	 * delimiters; the start and end of the line count as delimiters.
	 */
	protected FindWordsInLinePacket getOccurrencesOfWordInLine(String thePatt, String theText, boolean theWhole) {
		int aIndex = 0;
		int aLineLength = theText.length();
		FindWordsInLinePacket aFinds = new FindWordsInLinePacket();
		if (aLineLength > 0) {
			do {
				aIndex = Grep.findPatternInText(thePatt, theText, aIndex);
				if (aIndex != -1) {

					int aBegIndex = aIndex;
					int aEndIndex = aIndex + thePatt.length();
					boolean aGoodFind = true;
					if (theWhole) {
						boolean aLftOK = true;
						boolean aRgtOK = true;
						if (aBegIndex > 0) {
							char aLftChar = theText.charAt(aBegIndex - 1);
							aLftOK = itsTokenizer.isDelimiter(aLftChar);
						}
						if (aEndIndex < aLineLength) {
							char aRgtChar = theText.charAt(aEndIndex);
							aRgtOK = itsTokenizer.isDelimiter(aRgtChar);
						}
						aGoodFind = (aLftOK && aRgtOK);
					}
					if (aGoodFind) {
						FindWordPacket aPacket = new FindWordPacket();
						aPacket.itsBegIndex = aIndex;
						aPacket.itsEndIndex = aPacket.itsBegIndex + thePatt.length();
						aFinds.itsNumFinds += 1;
						aFinds.itsFoundWords.add(aPacket);
					}

					//Enhance: be smarter by pre-skipping over a word
					aIndex = Math.max(aEndIndex, aIndex + 1);
				}
			} while (aIndex != -1 && aIndex < aLineLength);

		}
		return aFinds;
	}

	/**
	 * Returns the offset just before the current line's start, which is the previous line's line
	 * break. On the first line it throws.
	 */
	public int getOffsetOfPreviousLine(int theOffset) throws IndentException {
		if (theOffset < 0) {throw new IndentException();}
		int aOffset = -1;

		Element aParaElement = getParagraphElement(theOffset);
		int aBegOffsetOfPrevLine = aParaElement.getStartOffset() - 1;
		if (aBegOffsetOfPrevLine < 0) {throw new IndentException();}
		aOffset = aBegOffsetOfPrevLine;

		return aOffset;
	}

	public EditorTokenizer getTokenizer() {return itsTokenizer;}

	/**
	 * Removes |theAmount| characters from the start of the line that holds theOffset, whatever
	 * those characters are.
	 */
	protected void indentNegative(int theOffset, int theAmount) {
		itsBlocking = true;
		itsIndenting = true;
		Element aParaElement = getParagraphElement(theOffset);
		int aBegOffset = aParaElement.getStartOffset();
		remove(aBegOffset, Math.abs(theAmount));
		itsBlocking = false;
		itsIndenting = false;
	}

	protected void indentPositive(int theOffset, int theAmount) {
		itsBlocking = true;
		itsIndenting = true;
		StringBuffer aBuffer = new StringBuffer();
		for (int i = 0; i < theAmount; i++) {
			aBuffer.append(' ');
		}
		// Spaces go in at theOffset + 1, so callers pass one less than the target; indentText
		// passes a line start minus 1 to put the spaces at the line's beginning.
		insertString(theOffset + 1, new String(aBuffer), null);
		itsBlocking = false;
		itsIndenting = false;
	}

	/**
	 * Line starts are looked up again on every pass, because each edit shifts the offsets of the
	 * lines after it. The result runs from the first line's start to the last line's end,
	 * excluding its line break, or is null on a bad offset.
	 */
	public EditorLineOffsets indentText(boolean theIndent, int theBeg, int theEnd) {
		try {
			int aBegLine = itsEditor.getLineOfOffset(theBeg);
			int aEndLine = itsEditor.getLineOfOffset(theEnd);
			for (int i = aBegLine; i <= aEndLine; i++) {
				int aBegOffset = itsEditor.getLineStartOffset(i);
				int aEndOffset = itsEditor.getLineEndOffset(i);
				if (theIndent) {
					indentPositive(aBegOffset - 1, itsIndentSize);
				} else {
					String aText = getText(aBegOffset, aEndOffset - aBegOffset);
					//reduce number of spaces by at most itsIndentSize
					int aIndent = itsIndentSize;
					int aCurIndent = StringUtilities.getIndentationOfLine(aText, this);
					if (aIndent > aCurIndent) {
						aIndent = aCurIndent;
					}
					aIndent = StringUtilities.adjustIndentationForTabs(aIndent, aText, this);
					indentNegative(aBegOffset, aIndent);
				}
			}

			return  new EditorLineOffsets(itsEditor.getLineStartOffset(aBegLine),
								itsEditor.getLineEndOffset(aEndLine) - 1);
		} catch (BadLocationException theX) {
			return null;
		}
	}

	protected void initializeOurself(Editor theEditor) {
		itsEditor = theEditor;
		// Registering as a listener on itself is what makes insertUpdate and removeUpdate run for
		// this document's own edits.
		EditorStyleSheet.sEditorStyleSheet.addUser(this);
		addDocumentListener(this);
	}

	@Override
	public void insertString(int thePos, String theText, AttributeSet theAttributes) {
		try {
	        // Any attributes passed in are dropped; plain text keeps an empty attribute set.
	        super.insertString(thePos, theText, new SimpleAttributeSet());
			if (! itsIndenting) {
				doIndent();
			}
		} catch (BadLocationException theE) {
		}
	}

	@Override
	public void insertUpdate(DocumentEvent theE) {
		// Edits made while loading or while applying an indent are not indented again.
		if (! isBlocked()) {
			UpdatePacket aPacket = new UpdatePacket();

			boolean aSuccess = updateLine(theE, aPacket, true);
			if (aSuccess &&
				itsIndentActive &&
				itsIndentTurnedOn) {
				int aOffset = theE.getOffset();
				int aLength = theE.getLength();

				// Only records the indent; doIndent applies it after the insert has finished.
				itsIndent = itsIndentor.indentLine(this, aOffset, aLength, aPacket.itsChar, aPacket.itsLine);
				itsIndentOffset = aOffset;
			}
		}
	}

	protected boolean isBlocked() {
		return (itsReading || itsBlocking);
	}

	public void parseLine(String theString, int thePos) {
		insertString(thePos, theString, null);
	}

	/**
	 * A CRLF is stored as a single line feed, and a lone CR is kept. When a buffer ends in CR, the
	 * CR is held back until the next character shows whether it starts a CRLF pair.
	 */
	public void read(Reader theReader, int thePos) throws IOException, BadLocationException {
		int aInsertPos = thePos;
		int aCounter = 0;
		int aLast = 0;
		boolean aIsCRLF = false;
		boolean aLastWasCR = false;
		char[] aBuffer = new char[4096];
		int read = 0;

		// Sets the reading flag so the loaded text is not auto-indented; the finally block clears
		// it even if an exception occurs.
		begReading();
		try {
		while ((read = theReader.read(aBuffer, 0, aBuffer.length)) != -1) {
			aLast = 0;
			for (aCounter = 0; aCounter < read; aCounter ++) {
				switch(aBuffer[aCounter]) {
				case '\r':
					if (aLastWasCR) {
						if (aCounter == 0) {
							parseLine("\r", thePos);
							thePos += 1;
						} else {
							parseLine(new String(aBuffer, aLast, aCounter - aLast), thePos);
							thePos += aCounter - aLast;
							aLast = aCounter; // next block will be just a \r or \r\n
						}
					} else {
						aLastWasCR = true;
					}
					break;
				case '\n':
					if (aLastWasCR) {
						if (aCounter > aLast+1) {
							// For example, "ab\r\n" with aLast at 0 inserts "ab\n" and advances by
							// 3, the length of the inserted text.
							parseLine(new String(aBuffer, aLast, aCounter - aLast - 1).concat("\n"), thePos);
							thePos += (aCounter - aLast);
						} else {
							parseLine("\n", thePos);
							thePos += 1;
						}
						aLastWasCR = false;
						aIsCRLF = true;
						aLast = aCounter + 1;
					}
					break;
				default:
					// A CR followed by another character was a lone CR; it is inserted with the
					// text before it. At position 0 it is the CR held back from the previous
					// buffer.
					if (aLastWasCR) {
						if (aCounter == 0) {
							parseLine("\r", thePos);
							thePos += 1;
							aLastWasCR = false;
						} else {
							parseLine(new String(aBuffer, aLast, aCounter - aLast), thePos);
							thePos += (aCounter - aLast);
							aLast = aCounter;
							aLastWasCR = false;
						}
					}
					break;
					
				}
			}
			if (aLast < read) {
				if (aLastWasCR) {
					if (aLast < read - 1) {
						parseLine(new String(aBuffer, aLast, read - aLast - 1), thePos);
						thePos += read - aLast - 1;
					}
				} else {
					parseLine(new String(aBuffer, aLast, read - aLast), thePos);
					thePos += read - aLast;
				}
			}
		}
		// A CR at the very end of the input never meets a following character, so it is inserted
		// here.
		if (aLastWasCR) {
			parseLine("\r", thePos);
		}
		
		// If any CRLF was seen, the line-ending property is set to CRLF; otherwise it is cleared.
		if (aIsCRLF) {
			putProperty("__EndOfLine__", "\r\n");
		} else {
			putProperty("__EndOfLine__", null);
		}
		} finally {
			endReading();
		}
	}

	@Override
	public void remove(int theOffset, int theLength) {
		try {
	        // As in insertString, a pending indent is applied only after the removal has finished.
	        super.remove(theOffset, theLength);
			if (! itsIndenting) {
				doIndent();
			}
		} catch (BadLocationException theE) {
		}
	}

	/**
	 * Goes through remove, so the listener still sees the change.
	 */
	public void removeAllContent() {remove(0, getLength()); }

	@Override
	public void removeUpdate(DocumentEvent theE) {
		if (! isBlocked()) {
			UpdatePacket aPacket = new UpdatePacket();

			boolean aSuccess = updateLine(theE, aPacket, false);
			if (aSuccess &&
				itsIndentActive &&
				itsIndentTurnedOn) {
				int aOffset = theE.getOffset();
				int aLength = theE.getLength();

				// After a removal there is no typed character, so only the line text is passed on.
				itsIndent = itsIndentor.indentLineOnRemove(this, aOffset, aLength, aPacket.itsLine);
				itsIndentOffset = aOffset;
			}
		}
	}

	public void replaceAll(String theText, String theNewText, boolean theCaseS, boolean theWhole) {
		itsEditor.begWaiting();
		itsEditor.begCompoundEdit();
		int aCaretPosition = itsEditor.getCaretPosition();
		try {
			// Starts from the top with wrap signalling, so the loop stops once the search would
			// cycle back to the start. Each replacement acts on the selection that findText just
			// made.
			int aFindIndex = findText(true, false, theText, theCaseS, theWhole, true, true);
			while (aFindIndex != -1) {
				itsEditor.replaceSelection(theNewText);
				try {
					aFindIndex = findText(false, false, theText, theCaseS, theWhole, true, true);
				} catch(WrappedbackToTop theX) {
					aFindIndex = -1;
					//this will end the loop
					//it may be the last find caused a wrapback
				}
			}
		} catch(WrappedbackToTop theX) {
			//first find ran past the end of the document without a match
		}
		// The caret position saved before the loop is turned into a line number so that line can
		// be shown again.
		sLineColPacket.itsPos = aCaretPosition;
		itsEditor.makeSureLineIsVisible(getLineNumberFromPosition(sLineColPacket));
		itsEditor.endCompoundEdit();
		itsEditor.endWaiting();
	}

	public void setIndentor(EditorIndentor theIndentor) {
		itsIndentor = theIndentor;
		// A null indentor turns auto-indent off.
		if (itsIndentor == null) {
			itsIndentActive = false;
		} else {
			itsIndentActive = true;
		}
	}
	public void setTokenizer(EditorTokenizer theTokenizer) {itsTokenizer = theTokenizer;}

	/**
	 * Fills in the single inserted character, for one-character inserts only, and the line text
	 * from the paragraph start through the changed offset. For example, with a line starting at
	 * 100 and an event offset of 104, it reads 5 characters. Returns false if the text cannot be
	 * read.
	 */
	public boolean updateLine(DocumentEvent theE, UpdatePacket thePacket, boolean theInserting) {
		boolean aSuccess = true;
		boolean aInsertedSingle = false;
		int aOffset = theE.getOffset();
		int aLength = theE.getLength();
		aInsertedSingle = (aLength == 1);

		Element aParaElement = getParagraphElement(aOffset);
		int aBegOffset = aParaElement.getStartOffset();
		int aEndOffset = aParaElement.getEndOffset();
		int aAffectedSpan = aEndOffset - aBegOffset;

		try {
			if (aInsertedSingle && theInserting) {
				thePacket.itsChar = getText(aOffset, 1).charAt(0);
			}
			if (aOffset >= aBegOffset) {
				thePacket.itsLine = getText(aBegOffset,
										Math.min(aParaElement.getEndOffset(), aOffset + 1) - aBegOffset);
			}
		} catch (BadLocationException theX) {
			aSuccess = false;
		}

		return aSuccess;
	}

}
