/*
 * Holds the rule tables that an editor tokenizer and indentor read: string delimiters, keywords,
 * one-character and longer comment markers, and begin, middle and end block words. The constructor
 * sets up tokenizing and indentation separately. A name equal to FileFilterPacket.sRulesNone or
 * sRulesSimple selects a built-in mode, and any other name is read as a rules file, falling back
 * to Simple when reading throws IOException. createTokenizer and createIndentor then hand out the
 * static None or Simple instances, or new ones bound to this personality for External. The static
 * block builds the shared None and Simple personalities once, at class load.
 */
package com.zalmezo.editor;

import com.zalmezo.library.filechooser.MyFile;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class EditorPersonality  {
	static final public char kCommentChar = '#';
	static final public String kKeywordsBegIdentifier = "keywords_BEG";
		static final public String kKeywordsEndIdentifier = "keywords_END";
		static final public String kStringsBegIdentifier = "strings_BEG";
		static final public String kStringsEndIdentifier = "strings_END";
		static final public String kCommentsBegIdentifier = "comments_BEG";
		static final public String kCommentsEndIdentifier = "comments_END";
	static final public String kParameterToken = " ";
	static final public String kCompanionWordMarker = "/";
	static final public String kBegWordBegIdentifier = "beg_end_block_words_BEG";
		static final public String kBegWordEndIdentifier = "beg_end_block_words_END";
	static final public String kMidWordBegIdentifier = "mid_end_block_words_BEG";
		static final public String kMidWordEndIdentifier = "mid_end_block_words_END";
	static final public int kTokenizingRules_None = 0;
	static final public int kTokenizingRules_Simple = 1;
	static final public int kTokenizingRules_External = 2;
	static final public int kIndentationRules_None = 0;
	static final public int kIndentationRules_Simple = 1;
	static final public int kIndentationRules_External = 2;

	public boolean itsCaseSensitive = false;
	static EditorPersonality sNonePersonality = null;
		static EditorTokenizer sNoneTokenizer = null;
		static EditorIndentor sNoneIndentor = null;
	static EditorPersonality sSimplePersonality = null;
		static EditorTokenizer sSimpleTokenizer = null;
		static EditorIndentor sSimpleIndentor = null;
	public int itsTokenizingRulesMethod = kTokenizingRules_None;
	public int itsIndentationRulesMethod = kTokenizingRules_None;
	public Hashtable itsStrings = null;
	public Hashtable itsKeywords = null;	//Hashtable of String
	public Hashtable itsCommentsSingle = null;	//Hashtable of String
	public Hashtable itsCommentsDouble = null;	//Hashtable of String.
	public Hashtable itsBegBlockWords = null;
	public Hashtable itsMidBlockWords = null;
	public Hashtable itsEndBlockWords = null;


	static {
		// The Simple tokenizer must exist before the Simple indentor is built because it is passed
		// in. sNoneIndentor stays null, so createIndentor returns null in None mode.
		sNonePersonality = new EditorPersonality( false, FileFilterPacket.sRulesNone, FileFilterPacket.sRulesNone );
			sNoneTokenizer = new EditorTokenizer( sNonePersonality );
			sNoneIndentor = null;
		sSimplePersonality = new EditorPersonality( false, FileFilterPacket.sRulesSimple, FileFilterPacket.sRulesSimple );
			sSimpleTokenizer = new EditorTokenizer( sSimplePersonality );
			sSimpleIndentor = new EditorIndentor( sSimplePersonality, sSimpleTokenizer );
			}



	/**
	 * Tables are created first because the create and read methods below fill them. Names are
	 * compared exactly, so a null name throws NullPointerException from compareTo.
	 */
	public EditorPersonality( boolean theCaseSensitive, String theTokenizingRulesFile, String theIndentationRulesFile ) {
		super();
		commonConstruction( theCaseSensitive );
		if ( theTokenizingRulesFile.compareTo( FileFilterPacket.sRulesNone ) == 0 ) {
			createNoneTokenizingRules();
			}
		else
		if ( theTokenizingRulesFile.compareTo( FileFilterPacket.sRulesSimple ) == 0 ) {
			createSimpleTokenizingRules();
			}
		else {
			createExternalFileTokenizingRules( theTokenizingRulesFile );
			}
		if ( theIndentationRulesFile.compareTo( FileFilterPacket.sRulesNone ) == 0 ) {
			createNoneIndentationRules();
			}
		else
		if ( theIndentationRulesFile.compareTo( FileFilterPacket.sRulesSimple ) == 0 ) {
			createSimpleIndentationRules();
			}
		else {
			createExternalFileIndentationRules( theIndentationRulesFile );
			}
		}




	/**
	 * Replaces every table with an empty one, so a second call discards any rules already loaded.
	 */
	public void commonConstruction( boolean theCaseSensitive ) {
		itsCaseSensitive = theCaseSensitive;
		itsStrings = new Hashtable();
		itsKeywords = new Hashtable();	//Hashtable of String
		itsCommentsSingle = new Hashtable();	//Hashtable of String
		itsCommentsDouble = new Hashtable();	//Hashtable of String
		itsBegBlockWords = new Hashtable();
		itsMidBlockWords = new Hashtable();
		itsEndBlockWords = new Hashtable();
		}

	/**
	 * The mode is set to External before reading, and a failed read switches it to Simple. Any
	 * entries read before the failure stay in the tables.
	 */
	public void createExternalFileIndentationRules( String theIndentationRulesFile ) {
		itsIndentationRulesMethod = kIndentationRules_External;
		boolean aSuccess = readIndentationRulesFile( theIndentationRulesFile );
		if ( !aSuccess )
			createSimpleIndentationRules();
		}

	public void createExternalFileTokenizingRules( String theTokenizingRulesFile ) {
		itsTokenizingRulesMethod = kTokenizingRules_External;
		boolean aSuccess = readTokenizingRulesFile( theTokenizingRulesFile );
		if ( !aSuccess )
			createSimpleTokenizingRules();
		}

	/**
	 * None mode returns null. External builds a new indentor over this personality's block words.
	 * Its tokenizer comes from sSimplePersonality, whose mode is Simple, so it is the shared
	 * sSimpleTokenizer. An unrecognised mode value also yields null.
	 */
	public EditorIndentor createIndentor() {
		EditorIndentor aIndentor = null;
		switch ( itsIndentationRulesMethod ) {
			case kIndentationRules_None:
				aIndentor = sNoneIndentor;
				break;
			case kIndentationRules_Simple:
				aIndentor = sSimpleIndentor;
				break;
			case kIndentationRules_External:
				aIndentor = new EditorIndentor( this, sSimplePersonality.createTokenizer() );
				break;
			}
		return aIndentor;
		}

	public void createNoneIndentationRules() {
		itsIndentationRulesMethod = kIndentationRules_None;
		}

	public void createNoneTokenizingRules() {
		itsTokenizingRulesMethod = kTokenizingRules_None;
		}

	public void createSimpleIndentationRules() {
		itsIndentationRulesMethod = kIndentationRules_Simple;
		}

	/**
	 * Registers the single and double quote as string delimiters. Only the keys matter, and
	 * repeating the call re-puts the same two keys without duplicating them.
	 */
	public void createSimpleTokenizingRules() {
		itsTokenizingRulesMethod = kTokenizingRules_Simple;
		itsStrings.put( "'", new Integer( 0 ) );
		itsStrings.put( "\"", new Integer( 0 ) );
		}

	/**
	 * None and Simple personalities all share one static tokenizer each, while External creates a
	 * fresh tokenizer bound to this object on every call.
	 */
	public EditorTokenizer createTokenizer() {
		EditorTokenizer aTokenizer = null;
		switch ( itsTokenizingRulesMethod ) {
			case kTokenizingRules_None:
				aTokenizer = sNoneTokenizer;
				break;
			case kTokenizingRules_Simple:
				aTokenizer = sSimpleTokenizer;
				break;
			case kTokenizingRules_External:
				aTokenizer = new EditorTokenizer( this );
				break;
			}
		return aTokenizer;
		}

	public void finalize() {
		itsBegBlockWords = null;
		itsMidBlockWords = null;
		itsEndBlockWords = null;
		itsStrings = null;
		itsKeywords = null;
		itsCommentsSingle = null;
		itsCommentsDouble = null;
		}

	public int getIndentationRulesMethod() {
		return itsIndentationRulesMethod;
		}

	public int getTokenizingRulesMethod() {
		return itsTokenizingRulesMethod;
		}

	/**
	 * Reads rule lines until EOF or a line containing theEndString, skipping blank lines and lines
	 * starting with '#'. A line holds up to five space-separated fields: begin word, end word,
	 * indent of first line after, indent from matching word, and must-be-first flag. Tokens beyond
	 * five are ignored. For example, "if/then fi 4 0 false" gives begin "if" with companion
	 * "then", end "fi", indents 4 and 0, and flag false.
	 */
	protected void readBlockWords( BufferedReader theReader, Hashtable theWords, String theEndString, Hashtable theMirrorWords ) throws IOException {
		boolean aDone = false;
		String aBuffer = new String();
		Integer aDummy = new Integer( 0 );
		while ( !aDone && ((aBuffer = theReader.readLine()) != null) ) {
			String aLine = aBuffer.trim();
			if ( aLine.length() > 0 ) {
				boolean aComment = (aLine.charAt( 0 ) == kCommentChar);
				if ( !aComment ) {
					// The end marker matches anywhere in the trimmed line, so a rule line
					// containing that text also ends the section.
					aDone = (aLine.indexOf( theEndString ) >= 0);
					if ( !aDone ) {
						StringTokenizer aTokenizer = new StringTokenizer( aLine, kParameterToken );
						int aCount = 0;
						int aIndentOfFirstLineAfter = 0;
						int aIndentFromMatchingWord = 0;
						String aBegWord = null;
						String aEndWord = null;
						String aBegCompanionWord = null;
						String aEndCompanionWord = null;
						boolean aMustBeFirstWord = true;
						while ( aTokenizer.hasMoreTokens() && (aCount < 5) ) {
							String aToken = aTokenizer.nextToken();
								switch ( ++aCount ) {
									case 1:
										aBegWord = aToken;
										break;
									case 2:
										aEndWord = aToken;
										break;
									case 3:
										try {
											// A non-numeric indent such as "x" becomes 0 instead
											// of aborting the file.
											aIndentOfFirstLineAfter = Integer.parseInt( aToken );
											}
										catch ( NumberFormatException theX ) {
											aIndentOfFirstLineAfter = 0;
											}
										break;
									case 4:
										try {
											aIndentFromMatchingWord = Integer.parseInt( aToken );
											}
										catch ( NumberFormatException theX ) {
											aIndentFromMatchingWord = 0;
											}
										break;
									case 5:
										// Boolean(String) is true only for "true" in any case, so
										// "yes" gives false. A missing fifth field keeps the
										// default of true.
										aMustBeFirstWord = (new Boolean( aToken )).booleanValue();
										break;
									}
							}

						// A word is split on '/' only when that yields two or more tokens, and
						// only the first two are kept: "a/b/c" gives "a" and companion "b". "x/"
						// yields a single token and stays unchanged.
						StringTokenizer aTokenizerBeg = new StringTokenizer( aBegWord, kCompanionWordMarker );
						if ( aTokenizerBeg.countTokens() > 1 ) {
							try {
								aBegWord = aTokenizerBeg.nextToken();
								aBegCompanionWord = aTokenizerBeg.nextToken();
								}
							catch ( NoSuchElementException theX ) {
								aBegWord = null;
								aBegCompanionWord = null;
								}
							}

						StringTokenizer aTokenizerEnd = new StringTokenizer( aEndWord == null ? "" : aEndWord , kCompanionWordMarker );
						if ( aTokenizerEnd.countTokens() > 1 ) {
							try {
								aEndWord = aTokenizerEnd.nextToken();
								aEndCompanionWord = aTokenizerEnd.nextToken();
								}
							catch ( NoSuchElementException theX ) {
								aEndWord = null;
								aEndCompanionWord = null;
								}
							}

						// A line with only one field has no end word and is dropped.
						boolean aOk = true;
						aOk &= (aEndWord != null);
						aOk &= (aBegWord != null);
						if ( aOk ) {
							if ( !itsCaseSensitive ) {
								aEndWord = aEndWord.toLowerCase();
								aBegWord = aBegWord.toLowerCase();
								if ( aBegCompanionWord != null )
									aBegCompanionWord = aBegCompanionWord.toLowerCase();
								if ( aEndCompanionWord != null )
									aEndCompanionWord = aEndCompanionWord.toLowerCase();
								}
							// Begin and end packets point at each other and carry identical indent
							// and first-word settings, so either side can find its partner.
							EditorIndentorWordPacket aBegPacket = new EditorIndentorWordPacket( aBegWord );
							EditorIndentorWordPacket aEndPacket = new EditorIndentorWordPacket( aEndWord );
							aBegPacket.setMatchingWord( aEndPacket );
							aEndPacket.setMatchingWord( aBegPacket );
							aBegPacket.setCompanionWord( aBegCompanionWord );
							aEndPacket.setCompanionWord( aEndCompanionWord );
							aBegPacket.setMustBeFirstWord( aMustBeFirstWord );
							aEndPacket.setMustBeFirstWord( aMustBeFirstWord );
							aBegPacket.setIndentOfFirstLineAfter( aIndentOfFirstLineAfter );
							aEndPacket.setIndentOfFirstLineAfter( aIndentOfFirstLineAfter );
							aBegPacket.setIndentFromMatchingWord( aIndentFromMatchingWord );
							aEndPacket.setIndentFromMatchingWord( aIndentFromMatchingWord );
							// A repeated begin word replaces the earlier entry. Mid-word sections
							// pass a null mirror, so only their begin word is stored.
							theWords.put( aBegWord, aBegPacket );
							if ( theMirrorWords != null )
								theMirrorWords.put( aEndWord, aEndPacket );
							}
						}
					}
				}
			}
		}

	/**
	 * Unlike readBlockWords, '#' lines and blank lines are not skipped. Each line up to
	 * comments_END is a marker sorted by length: "#" goes to itsCommentsSingle and "//" goes to
	 * itsCommentsDouble.
	 */
	protected void readComments( BufferedReader theReader ) throws IOException {
		boolean aDone = false;
		String aBuffer = new String();
		Integer aDummy = new Integer( 0 );
		while ( !aDone && ((aBuffer = theReader.readLine()) != null) ) {
			String aWord = aBuffer.trim();
			aDone = (aWord.indexOf( kCommentsEndIdentifier ) >= 0);
			if ( !aDone ) {
				if ( !itsCaseSensitive )
					aWord = aWord.toLowerCase();
				if ( aWord.length() > 1 )
					itsCommentsDouble.put( aWord, aDummy );
				else
					itsCommentsSingle.put( aWord, aDummy );
				}
			}
		}

	/**
	 * The path comes from MyFile.locateDocument, with MyFile.locateFile tried when that returns
	 * null. Each line containing a section start hands the same reader to readBlockWords, which
	 * consumes lines through the section end. Scanning then resumes after it, so sections may
	 * repeat and add to the same tables.
	 */
	protected boolean readIndentationRulesFile( String theIndentationRulesFile ) {
		boolean aSuccess = false;
		String aRulesFile = MyFile.locateDocument( theIndentationRulesFile );
		if ( aRulesFile == null )
			aRulesFile = MyFile.locateFile( theIndentationRulesFile );
		FileReader aFileReader = null;
		try {
			String aBuffer = new String();
			Boolean aCaseSensitive = new Boolean( true );
			aFileReader = new FileReader( aRulesFile );
			BufferedReader aBufferedReader = new BufferedReader( aFileReader );
			while ( (aBuffer = aBufferedReader.readLine()) != null ) {
				aBuffer = aBuffer.trim();
				if ( aBuffer.indexOf( kBegWordBegIdentifier ) >= 0 )
					readBlockWords( aBufferedReader, itsBegBlockWords, kBegWordEndIdentifier, itsEndBlockWords );
				else if ( aBuffer.indexOf( kMidWordBegIdentifier ) >= 0 )
					readBlockWords( aBufferedReader, itsMidBlockWords, kMidWordEndIdentifier, null );
					}
			// Success means EOF was reached without IOException. The reader is closed in finally,
			// and errors from close are ignored.
			aSuccess = true;
			}
		catch ( IOException theException ) {
			}
		finally {
			try {
				if ( aFileReader != null )
					aFileReader.close();
				}
			catch ( IOException theException ) {
				}
			}
		return aSuccess;
		}

	/**
	 * Every trimmed line up to keywords_END becomes a keyword, lowercased when case-insensitive.
	 * Comment lines are not skipped.
	 */
	protected void readKeywords( BufferedReader theReader ) throws IOException {
		boolean aDone = false;
		String aBuffer = new String();
		Integer aDummy = new Integer( 0 );
		while ( !aDone && ((aBuffer = theReader.readLine()) != null) ) {
			String aWord = aBuffer.trim();
			aDone = (aWord.indexOf( kKeywordsEndIdentifier ) >= 0);
			if ( !aDone ) {
				if ( !itsCaseSensitive )
					aWord = aWord.toLowerCase();
				itsKeywords.put( aWord, aDummy );
				}
			}
		}

	/**
	 * Every trimmed line up to strings_END becomes a string delimiter. A rules file does not get
	 * the built-in quote delimiters unless it lists them here.
	 */
	protected void readStrings( BufferedReader theReader ) throws IOException {
		boolean aDone = false;
		String aBuffer = new String();
		Integer aDummy = new Integer( 0 );
		while ( !aDone && ((aBuffer = theReader.readLine()) != null) ) {
			String aWord = aBuffer.trim();
			aDone = (aWord.indexOf( kStringsEndIdentifier ) >= 0);
			if ( !aDone ) {
				if ( !itsCaseSensitive )
					aWord = aWord.toLowerCase();
				itsStrings.put( aWord, aDummy );
				}
			}
		}

	/**
	 * Section starts are tested in the order strings, keywords, comments, so one line opens at
	 * most one section. Lines outside any section are ignored.
	 */
	protected boolean readTokenizingRulesFile( String theTokenizingRulesFile ) {
		boolean aSuccess = false;
		String aRulesFile = MyFile.locateDocument( theTokenizingRulesFile );
		if ( aRulesFile == null )
			aRulesFile = MyFile.locateFile( theTokenizingRulesFile );
		FileReader aFileReader = null;
		try {
			String aBuffer = new String();
			Boolean aCaseSensitive = new Boolean( true );
			aFileReader = new FileReader( aRulesFile );
			BufferedReader aBufferedReader = new BufferedReader( aFileReader );
			while ( (aBuffer = aBufferedReader.readLine()) != null ) {
				aBuffer = aBuffer.trim();
				int aIndex = aBuffer.indexOf( kStringsBegIdentifier );
				if ( aIndex >= 0 )
					readStrings( aBufferedReader );
				else {
					aIndex = aBuffer.indexOf( kKeywordsBegIdentifier );
					if ( aIndex >= 0 )
						readKeywords( aBufferedReader );
					else {
						aIndex = aBuffer.indexOf( kCommentsBegIdentifier );
						if ( aIndex >= 0 )
							readComments( aBufferedReader );
						}
					}
				}
			aSuccess = true;
			}
		catch ( IOException theException ) {
			}
		finally {
			try {
				if ( aFileReader != null )
					aFileReader.close();
				}
			catch ( IOException theException ) {
				}
			}
		return aSuccess;
		}
	}  //EditorPersonality
