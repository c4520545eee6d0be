/*
 * Splits one line of editor text into a Vector of Token objects, using the string, keyword and
 * comment tables taken from an EditorPersonality. tokenizeLine picks one of two finite state
 * machines: the full one tells strings, numbers, comments, delimiters, keywords, tabs and new
 * lines apart, while the simple one only separates text, tabs and new lines. Each machine walks
 * the line one character at a time, using the is* predicates to choose the next node and calling
 * addToken whenever the node changes, so every character lands in exactly one emitted span.
 * determineLineOffset uses the same predicates to find a break offset in a line.
 */
package com.zalmezo.editor;

import java.util.Hashtable;
import java.util.Vector;

public class EditorTokenizer
{
	/**
	 * Lookup tables shared with the personality; every lookup only tests for a non-null value,
	 * with the key lowercased first when not case sensitive.
	 */
	protected Hashtable itsStrings						= null;
	protected Hashtable itsKeywords						= null;
	protected Hashtable itsCommentsSingle				= null;
	protected Hashtable itsCommentsDouble				= null;
	/**
	 * Built through the overridable createTokenType so a subclass can supply its own TokenType.
	 */
	protected TokenType	itsTokenType					= null;

	boolean				itsCaseSensitive				= false;
	/**
	 * True when the personality's tokenizing rules method is 0; tokenizeLine then uses the
	 * text/tab/new-line machine only.
	 */
	boolean				itsSimpleMode					= false;

	/**
	 * Cached at construction from the table sizes so the per-character checks can skip empty
	 * comment tables.
	 */
	protected boolean	itsSingleCharComments			= false;
	protected boolean	itsDoubleCharComments			= false;

	/**
	 * Token kinds passed to addToken, which turns them into the codes stored on Token.
	 */
	static final int	kTokenText						= 0;
	static final int	kTokenKeyword					= 1;
	static final int	kTokenString					= 2;
	static final int	kTokenNumber					= 3;
	static final int	kTokenComment					= 4;
	static final int	kTokenNewLine					= 5;
	static final int	kTokenTab						= 6;
	static final int	kTokenTab_String				= 7;
	static final int	kTokenTab_Comment				= 8;

	static final int	kTokenDelimeter					= 9;

	// FSM node states
	static final int	kStartNode						= 0;
	static final int	kDelimiterNode					= 1;
	static final int	kTextNode						= 2;
	static final int	kStringNode						= 3;
	static final int	kNumberNode						= 4;
	static final int	kCommentNode					= 5;
	static final int	kNewLineNode					= 6;
	static final int	kTabNode						= 7;
	static final int	kTabNode_Comment				= 8;
	static final int	kTabNode_String					= 9;

	/**
	 * Needs both comment tables to be non-null, since their sizes are read here; the tables are
	 * shared, not copied.
	 */
	public EditorTokenizer (EditorPersonality thePersonality)
	{
		itsCaseSensitive = thePersonality.itsCaseSensitive;
		itsSimpleMode = thePersonality.getTokenizingRulesMethod () == 0;
		itsStrings = thePersonality.itsStrings;
		itsKeywords = thePersonality.itsKeywords;
		itsCommentsSingle = thePersonality.itsCommentsSingle;
		itsCommentsDouble = thePersonality.itsCommentsDouble;
		itsSingleCharComments = itsCommentsSingle.size () > 0;
		itsDoubleCharComments = itsCommentsDouble.size () > 0;

		itsTokenType = createTokenType ();
	}

	// maps the tokenizer's token kinds to the type codes used by Token
	protected void addToken (Vector theTokens, int theType, String theLine, int theBeg, int theEnd)
	{
		// Any kind not listed below falls back to the same code as plain text.
		int			aTokType = 1;

		switch (theType)
		{
			case kTokenText:
				aTokType = 1;
				break;
			case kTokenKeyword:
				aTokType = 2;
				break;
			case kTokenString:
				aTokType = 6;
				break;
			case kTokenNumber:
				aTokType = 5;
				break;
			case kTokenTab:
				aTokType = 13;
				break;
			case kTokenNewLine:
				aTokType = 12;
				break;
			case kTokenComment:
				aTokType = 4;
				break;
			case kTokenTab_Comment:
				aTokType = 14;
				break;
			case kTokenTab_String:
				aTokType = 15;
				break;
			case kTokenDelimeter:
				aTokType = 7;
				break;
		}

		// The span is theLine[theBeg, theEnd), so callers pass the index one past the last
		// character.
		Token aToken = new Token (theLine.substring (theBeg, theEnd), aTokType);
		theTokens.addElement (aToken);
	}

	/**
	 * Factory hook called once by the constructor.
	 */
	protected TokenType createTokenType ()
	{
		return new TokenType ();
	}

	/**
	 * First scans forward from 0 and stops at the first character that starts a comment or a
	 * string, returning its index. Without such a character, scans back from
	 * theLastOffsetToCheck-1 and returns the index of the nearest delimiter, or 0 when none exists
	 * or theLastOffsetToCheck is 0. Example: in "ab cd" with theLastOffsetToCheck 5 and no string
	 * or comment characters, the backward scan stops at the space and returns 2.
	 */
	public int determineLineOffset (String theLine, int theLastOffsetToCheck)
	{
		int				aOffset = 0;
		boolean			aStop = false;

		for (int i = 0; i < theLastOffsetToCheck && !aStop; i++)
		{
			aOffset = i;
			char		aChar = theLine.charAt (i);

			if (itsSingleCharComments)
			{
				aStop |= isSingleComment (aChar);
			}

			if (itsDoubleCharComments && !aStop)
			{
				// The last-character flag stops isDoubleComment from reading past the checked
				// range.
				aStop |= isDoubleComment (aChar, i, i == (theLastOffsetToCheck-1), theLine);
			}
			

			if (!aStop)
			{
				aStop |= isString (aChar);
			}
		}

		if (!aStop)
		{
			int	aStartIndex = (theLastOffsetToCheck-1);
			
			for (int i = aStartIndex; i >= 0 && !aStop; i--)
			{
				aOffset = i;
				char	aChar = theLine.charAt (i);
				aStop |= isDelimiter (aChar);
			}
		}

		return aOffset;
	}

	public void finalize ()
	{
		itsStrings = null;
		itsKeywords = null;

		itsCommentsSingle = null;
		itsCommentsDouble = null;
	}

	/**
	 * Single-character comments are tested before two-character ones.
	 */
	public boolean isComment (char theChar, int theIndex, boolean theLastChar, String theLine)
	{
		boolean			aIsComment = false;

		if (itsSingleCharComments)
		{
			aIsComment = isSingleComment (theChar);
		}

		if (!aIsComment && itsDoubleCharComments)
		{
			aIsComment = isDoubleComment (theChar, theIndex, theLastChar, theLine);
		}

		return aIsComment;
	}

	/**
	 * A carriage return closes a comment without starting a new line token.
	 */
	public boolean isCommentEnd (char theChar)
	{
		return theChar == '\r';
	}

	/**
	 * Any non-letter, non-digit counts, including quotes, tabs and '\n', so callers must test
	 * those cases first.
	 */
	public boolean isDelimiter (char theChar)
	{
		return !Character.isLetterOrDigit (theChar);
	}

	/**
	 * Joins theChar and the next character into a two-character key. Example: with "--" in the
	 * table, "a--b" at index 1 gives true.
	 */
	public boolean isDoubleComment (char theChar, int theIndex, boolean theLastChar, String theLine)
	{
		boolean		aYes = false;

		try
		{
			// On the last character there is no following character to pair with.
			if (itsDoubleCharComments && !theLastChar)
			{
				StringBuffer	aBuffer = new StringBuffer ();
				aBuffer.append (theChar);
				aBuffer.append (theLine.charAt (theIndex+1));
				String		aWord = aBuffer.toString ();

				if (!itsCaseSensitive)
				{
					aWord = aWord.toLowerCase ();
				}
				aYes = itsCommentsDouble.get (aWord) != null;
			}
		}
		catch (Exception theX)
		{
			aYes = false;
		}

		return aYes;
	}

	/**
	 * Returns a token kind, not a boolean, so it can be passed straight to addToken as the type.
	 */
	public int isKeyword (String theLine, int theBeg, int theEnd)
	{
		String		aSpan = theLine.substring (theBeg, theEnd);

		if (isKeyword (aSpan))
		{
			return kTokenKeyword;
		}

		return kTokenText;
	}

	public boolean isKeyword (String theString)
	{
		boolean			aIsKeyword = false;

		String			aWord = theString;

		if (!itsCaseSensitive)
		{
			aWord = aWord.toLowerCase ();
		}

		aIsKeyword = itsKeywords.get (aWord) != null;

		return aIsKeyword;
	}

	public boolean isNewLine (char theChar)
	{
		return theChar == '\n';
	}

	/**
	 * A digit always counts; '.', '-' or '+' counts only when a digit follows. Example: "-5" at
	 * index 0 is true, while a trailing "-" is false.
	 */
	public boolean isNumber (char theChar, int theIndex, boolean theLastChar, String theLine)
	{
		boolean			aIsNumber = false;

		if (Character.isDigit (theChar))
		{
			aIsNumber = true;
		}
		else
		{
			if (theLastChar)
			{
				aIsNumber = false;
			}
			else if (isNumericRelatedCharacter (theChar))
			{
				char	aChar = theLine.charAt (theIndex+1);
				aIsNumber = Character.isDigit (aChar);
			}
			else
			{
				aIsNumber = false;
			}
		}

		return aIsNumber;
	}

	public boolean isNumericRelatedCharacter (char theChar)
	{
		boolean			aYes = false;

		aYes |= theChar == '.';
		aYes |= theChar == '-';
		aYes |= theChar == '+';

		return aYes;
	}

	public boolean isSingleComment (char theChar)
	{
		boolean		aYes = false;

		if (itsSingleCharComments)
		{
			StringBuffer	aBuffer = new StringBuffer ();
			aBuffer.append (theChar);
			String		aWord = aBuffer.toString ();

			if (!itsCaseSensitive)
			{
				aWord = aWord.toLowerCase ();
			}
			aYes = itsCommentsSingle.get (aWord) != null;
		}

		return aYes;
	}

	public boolean isString (char theChar)
	{
		StringBuffer	aBuffer = new StringBuffer ();
		aBuffer.append (theChar);
		String		aWord = aBuffer.toString ();

		if (!itsCaseSensitive)
		{
			aWord = aWord.toLowerCase ();
		}
		return itsStrings.get (aWord) != null;
	}

	public boolean isTab (char theChar)
	{
		return theChar == '\t';
	}

	/**
	 * aBegSpan marks the start of the pending span. On each change of node the span [aBegSpan, i)
	 * is emitted with the old node's kind and aBegSpan moves to i, so the current character opens
	 * the next span. thePos is not read.
	 */
	protected void runLineThruFiniteStateMachine (Vector theTokens, String theLine, int thePos)
	{
		int				aBegSpan = 0;
		int				aNode = kStartNode;
		int				aLength = theLine.length ();
		int				aLastIndex = aLength-1;
		Vector			aTokens = new Vector ();

		// An empty line yields no tokens, not even an empty text token.
		if (aLength == 0)
		{
			return;
		}

		for (int i = 0; i < aLength; i++)
		{
	
			char		aChar = theLine.charAt (i);
			boolean		aLast = i == aLastIndex;
			switch (aNode)
			{
				// Emits nothing; it is only entered when aBegSpan already equals i, at index 0 or
				// right after a string or comment was closed.
				case kStartNode:
					if (isString (aChar))
					{
						aNode = kStringNode;
					}
					else if (isNumber (aChar, i, aLast, theLine))
					{
						aNode = kNumberNode;
					}
					else if (isComment (aChar, i, aLast, theLine))
					{
						aNode = kCommentNode;
					}
					else if (isNewLine (aChar))
					{
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						aNode = kTabNode;
					}
					else if (isDelimiter (aChar))
					{
						aNode = kDelimiterNode;
					}
					else
					{
						aNode = kTextNode;
					}
				break;
				// Consecutive delimiters collect into one span; the emit happens only when another
				// kind begins.
				case kDelimiterNode:
					if (isString (aChar))
					{
						addToken (theTokens, kTokenDelimeter, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kStringNode;
					}
					else if (isNumber (aChar, i, aLast, theLine))
					{
						addToken (theTokens, kTokenDelimeter, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNumberNode;
					}
					else if (isComment (aChar, i, aLast, theLine))
					{
						addToken (theTokens, kTokenDelimeter, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kCommentNode;
					}
					else if (isNewLine (aChar))
					{
						addToken (theTokens, kTokenDelimeter, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, kTokenDelimeter, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTabNode;
					}
					else if (isDelimiter (aChar))
					{
						// same type, so stay
						aNode = kDelimiterNode;
					}
					else
					{
						addToken (theTokens, kTokenDelimeter, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTextNode;
					}
				break;
				// Letters and digits extend the span; when it ends, isKeyword decides whether it
				// is emitted as keyword or text.
				case kTextNode:
					if (isString (aChar))
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, i), theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kStringNode;
					}
					else if (isNumber (aChar, i, aLast, theLine))
					{
						// A sign or dot before a digit is kept with the text and the digit starts
						// a number. Example: "x-5" gives "x-" as text, then "5" as a number,
						// because ++i moves i onto the digit before both the substring end and
						// aBegSpan are taken.
						if (isNumericRelatedCharacter (aChar) && !aLast)
						{
							addToken (theTokens, isKeyword (theLine, aBegSpan, ++i), theLine, aBegSpan, i);
							aBegSpan = i;
							aNode = kNumberNode;
						}
						else
						{
							aNode = kTextNode;
						}
					}
					else if (isComment (aChar, i, aLast, theLine))
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, i), theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kCommentNode;
					}
					else if (isNewLine (aChar))
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, i), theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, i), theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTabNode;
					}
					else if (isDelimiter (aChar))
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, i), theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kDelimiterNode;
					}
					else
					{
						// same type, so stay
						aNode = kTextNode;
					}
				break;
				// Any character in the string table closes the string, not only the one that
				// opened it.
				case kStringNode:
					if (isString (aChar))
					{
						// The closing quote is included, and the next character is read in
						// kStartNode.
						int	aQuote = i+1;
						addToken (theTokens, kTokenString, theLine, aBegSpan, aQuote);
						aBegSpan = aQuote;
						aNode = kStartNode;
					}
					else if (isNewLine (aChar))		// strings can't span lines
					{
						addToken (theTokens, kTokenString, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, kTokenString, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTabNode_String;
					}
					else
					{
						// same type, so stay
						aNode = kStringNode;
					}
				break;
				// Digits and '.' followed by a digit extend the number, and a following letter
				// turns the whole span into text.
				case kNumberNode:
					if (isString (aChar))
					{
						addToken (theTokens, kTokenNumber, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kStringNode;
					}
					else if (isNumber (aChar, i, aLast, theLine))
					{
						// A '-' or '+' before a digit splits the run. Example: "3-4" gives number
						// "3", text "-", then number "4"; ++i skips the sign and aBegSpan then
						// points at the digit.
						if (!isNumericRelatedCharacter (aChar) || aChar == '.')
						{
							aNode = kNumberNode;
						}
						else
						{
							addToken (theTokens, kTokenNumber, theLine, aBegSpan, i);
							aBegSpan = i;
							addToken (theTokens, kTokenText, theLine, aBegSpan, ++i);
							aBegSpan = i;
							aNode = kNumberNode;
						}
					}
					else if (isComment (aChar, i, aLast, theLine))
					{
						addToken (theTokens, kTokenNumber, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kCommentNode;
					}
					else if (isNewLine (aChar))
					{
						addToken (theTokens, kTokenNumber, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, kTokenNumber, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTabNode;
					}
					else if (isDelimiter (aChar))
					{
						addToken (theTokens, kTokenNumber, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kDelimiterNode;
					}
					else
					{
						// letters after digits continue the span as text
						aNode = kTextNode;
					}
				break;
				// A comment runs to '\r' or '\n'; tabs break it into separate tab tokens.
				case kCommentNode:
					if (isCommentEnd (aChar))
					{
						// aBegSpan is set to the '\r', so that character becomes the first one of
						// the following span.
						addToken (theTokens, kTokenComment, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kStartNode;
					}
					else if (isNewLine (aChar))			// comments can't span lines
					{
						addToken (theTokens, kTokenComment, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, kTokenComment, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTabNode_Comment;
					}
					else
					{
						aNode = kCommentNode;
					}
				break;
				// Every character that follows emits the tab span, so each tab becomes its own
				// token.
				case kTabNode:
					if (isString (aChar))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kStringNode;
					}
					else if (isNumber (aChar, i, aLast, theLine))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNumberNode;
					}
					else if (isComment (aChar, i, aLast, theLine))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kCommentNode;
					}
					else if (isNewLine (aChar))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTabNode;
					}
					else if (isDelimiter (aChar))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kDelimiterNode;
					}
					else
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTextNode;
					}
				break;
				// Runs on the character after the tab: emits the single tab, then returns to the
				// comment or moves on according to the current character.
				case kTabNode_Comment:
				{
					addToken (theTokens, kTokenTab_Comment, theLine, aBegSpan, i);
					aBegSpan = i;
					if (isTab (aChar))
					{
						aNode = kTabNode_Comment;
					}
					else if (isCommentEnd (aChar))
					{
						aNode = kStartNode;
					}
					else if (isNewLine (aChar))
					{
						aNode = kNewLineNode;
					}
					else
					{
						aNode = kCommentNode;
					}
				}
				break;
				// Same as the comment case, but a quote here closes the string as its own
				// one-character token.
				case kTabNode_String:
				{
					addToken (theTokens, kTokenTab_String, theLine, aBegSpan, i);
					aBegSpan = i;
					if (isTab (aChar))
					{
						aNode = kTabNode_String;
					}
					else if (isString (aChar))
					{
						addToken (theTokens, kTokenString, theLine, aBegSpan, i+1);
						aBegSpan = i+1;
						aNode = kStartNode;
					}
					else if (isNewLine (aChar))
					{
						aNode = kNewLineNode;
					}
					else
					{
						aNode = kStringNode;
					}
				}
				break;
			}
		}

		// Emits whatever span is still open when the line ends, using the kind of the final node.
		// kNewLineNode has no case in the loop, so once a '\n' is reached everything from it
		// onward is emitted here as one new-line token.
		switch (aNode)
		{
			// Reached only when a string or comment closed on the last character; after a '\r'
			// that character is still left and is classified here on its own.
			case kStartNode:
				int		aLastPos = aLastIndex+1;
				if (aBegSpan < aLastPos)			// something is left after the last token
				{
					char	aChar = theLine.charAt (aBegSpan);
					boolean	aLast = aBegSpan == aLastPos;
					if (isString (aChar))
					{
						addToken (theTokens, kTokenString, theLine, aBegSpan, aLastPos);
					}
					else if (isNumber (aChar, aBegSpan, aLast, theLine))
					{
						addToken (theTokens, kTokenNumber, theLine, aBegSpan, aLastPos);
					}
					else if (isComment (aChar, aBegSpan, aLast, theLine))
					{
						addToken (theTokens, kTokenComment, theLine, aBegSpan, aLastPos);
					}
					else if (isNewLine (aChar))
					{
						addToken (theTokens, kTokenNewLine, theLine, aBegSpan, aLastPos);
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, aLastPos);
					}
					else if (isDelimiter (aChar))
					{
						addToken (theTokens, kTokenDelimeter, theLine, aBegSpan, aLastPos);
					}
					else
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, aLastPos), theLine, aBegSpan, aLastPos);
					}
				}
			break;
			case kTabNode:
				addToken (theTokens, kTokenTab, theLine, aBegSpan, aLastIndex+1);
				break;
			case kNewLineNode:
				addToken (theTokens, kTokenNewLine, theLine, aBegSpan, aLastIndex+1);
				break;
			case kCommentNode:
				addToken (theTokens, kTokenComment, theLine, aBegSpan, aLastIndex+1);
				break;
			case kNumberNode:
				addToken (theTokens, kTokenNumber, theLine, aBegSpan, aLastIndex+1);
				break;
			case kStringNode:
				addToken (theTokens, kTokenString, theLine, aBegSpan, aLastIndex+1);
				break;
			case kTextNode:
				addToken (theTokens, isKeyword (theLine, aBegSpan, aLastIndex+1), theLine, aBegSpan, aLastIndex+1);
				break;
			case kDelimiterNode:
				addToken (theTokens, kTokenDelimeter, theLine, aBegSpan, aLastIndex+1);
				break;
			case kTabNode_Comment:
				addToken (theTokens, kTokenTab_Comment, theLine, aBegSpan, aLastIndex+1);
				break;
			case kTabNode_String:
				addToken (theTokens, kTokenTab_String, theLine, aBegSpan, aLastIndex+1);
				break;
		}
	}

	/**
	 * Same span scheme as the full machine, but with only text, tab and new-line nodes, so quotes,
	 * digits and comment characters stay inside text spans.
	 */
	protected void runLineThruSimpleFiniteStateMachine (Vector theTokens, String theLine, int thePos)
	{
		int				aBegSpan = 0;
		int				aNode = kStartNode;
		int				aLength = theLine.length ();
		int				aLastIndex = aLength-1;
		Vector			aTokens = new Vector ();

		if (aLength == 0)
		{
			return;
		}

		for (int i = 0; i < aLength; i++)
		{
	
			char		aChar = theLine.charAt (i);
			boolean		aLast = i == aLastIndex;
			switch (aNode)
			{
				case kStartNode:
					if (isNewLine (aChar))
					{
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						aNode = kTabNode;
					}
					else
					{
						aNode = kTextNode;
					}
				break;
				case kTextNode:
					if (isNewLine (aChar))
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, i), theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, i), theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTabNode;
					}
					else
					{
						// same type, so stay
						aNode = kTextNode;
					}
				break;
				case kTabNode:
					if (isNewLine (aChar))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kNewLineNode;
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTabNode;
					}
					else
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, i);
						aBegSpan = i;
						aNode = kTextNode;
					}
				break;
			}
		}
		switch (aNode)
		{
			case kStartNode:
				int		aLastPos = aLastIndex+1;
				if (aBegSpan < aLastPos)			// something is left after the last token
				{
					char	aChar = theLine.charAt (aBegSpan);
					boolean	aLast = aBegSpan == aLastPos;
					if (isNewLine (aChar))
					{
						addToken (theTokens, kTokenNewLine, theLine, aBegSpan, aLastPos);
					}
					else if (isTab (aChar))
					{
						addToken (theTokens, kTokenTab, theLine, aBegSpan, aLastPos);
					}
					else
					{
						addToken (theTokens, isKeyword (theLine, aBegSpan, aLastPos), theLine, aBegSpan, aLastPos);
					}
				}
			break;
			case kTabNode:
				addToken (theTokens, kTokenTab, theLine, aBegSpan, aLastIndex+1);
				break;
			case kNewLineNode:
				addToken (theTokens, kTokenNewLine, theLine, aBegSpan, aLastIndex+1);
				break;
			case kTextNode:
				addToken (theTokens, isKeyword (theLine, aBegSpan, aLastIndex+1), theLine, aBegSpan, aLastIndex+1);
				break;
		}
	}

	/**
	 * Always returns a new Vector, which stays empty for an empty line.
	 */
	public Vector tokenizeLine (String theLine, int thePos)
	{
		Vector			aTokens = new Vector ();

		if (itsSimpleMode)
		{
			runLineThruSimpleFiniteStateMachine (aTokens, theLine, thePos);
		}
		else
		{
			runLineThruFiniteStateMachine (aTokens, theLine, thePos);
		}


		return aTokens;
	}
}
