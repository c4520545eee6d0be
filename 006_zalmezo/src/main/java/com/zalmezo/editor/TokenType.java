/*
 * Builds Swing attribute sets that style editor text by token type, using font and colour values
 * copied from the shared editor style sheet. The constructor registers each instance with that
 * style sheet and finalize removes it again. updateFromStyleSheet refreshes the cached fields, and
 * createAttribute reads them at the moment it is called. Each token type has an int code for
 * switch labels and a boxed Integer that is stored in the built sets.
 */
package com.zalmezo.editor;

import java.awt.Color;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class TokenType implements IEditorStyleSheetUser {

	// ***** Instance Variables *****
	protected String itsFontFamily;
	/**
	 * Font fields stay at their defaults (no family, size 0, not bold or italic) until
	 * updateFromStyleSheet copies them in; createAttribute applies whatever they hold when it
	 * runs.
	 */
	protected int itsFontSize;
	protected boolean itsBold;
	protected boolean itsItalic;
	protected int itsFontStyle;
	/**
	 * Every colour starts black, so sets built before the first style sheet update draw all
	 * coloured tokens in black.
	 */
	protected Color itsTextColor = Color.black;

	protected Color itsKeywordColor = Color.black;
	protected Color itsCommentColor = Color.black;
	protected Color itsNumberColor = Color.black;
	protected Color itsStringColor = Color.black;

	// ***** Constants *****
	static final int kTokenTypeUnknownX = 0;
	/**
	 * Each type has an int form and an Integer form, and both must hold the same number. The int
	 * form can be a switch case label because it is a compile-time constant. The Integer form is
	 * what createAttribute stores as the attribute value.
	 */
	static final Integer kTokenTypeUnknown = new Integer(kTokenTypeUnknownX);
	static final int kTokenTypeTextX = 1;
	static final Integer kTokenTypeText = new Integer(kTokenTypeTextX);
	static final int kTokenTypeKeywordX = 2;
	static final Integer kTokenTypeKeyword = new Integer(kTokenTypeKeywordX);
	static final int kTokenTypeConstantX = 3;
	static final Integer kTokenTypeConstant = new Integer(kTokenTypeConstantX);
	static final int kTokenTypeCommentX = 4;
	static final Integer kTokenTypeComment = new Integer(kTokenTypeCommentX);
	static final int kTokenTypeNumberX = 5;
	static final Integer kTokenTypeNumber = new Integer(kTokenTypeNumberX);
	static final int kTokenTypeStringX = 6;
	static final Integer kTokenTypeString = new Integer(kTokenTypeStringX);
	static final int kTokenTypeDelimeterX = 7;
	static final Integer kTokenTypeDelimeter = new Integer(kTokenTypeDelimeterX);
	static final int kTokenTypeBegLineX = 8;
	static final Integer kTokenTypeBegLine = new Integer(kTokenTypeBegLineX);
	static final int kTokenTypeEndLineX = 9;
	static final Integer kTokenTypeEndLine = new Integer(kTokenTypeEndLineX);
	static final int kTokenTypeBegDocX = 10;
	static final Integer kTokenTypeBegDoc = new Integer(kTokenTypeBegDocX);
	static final int kTokenTypeEndDocX = 11;
	static final Integer kTokenTypeEndDoc = new Integer(kTokenTypeEndDocX);
	static final int kTokenTypeNewLineX = 12;
	static final Integer kTokenTypeNewLine = new Integer(kTokenTypeNewLineX);
	/**
	 * In createAttribute the tab variants 14 and 15 take the comment and string colours, while
	 * plain tab 13 takes the text colour. The 1000 value marks the last type and gets no colour.
	 */
	static final int kTokenTypeTabX = 13, kTokenTypeTab_CommentX = 14, kTokenTypeTab_StringX = 15,
	    kTokenTypeLastX = 1000;
	static final Integer kTokenTypeTab = new Integer(kTokenTypeTabX);
	static final Integer kTokenTypeTab_Comment = new Integer(kTokenTypeTab_CommentX);
	static final Integer kTokenTypeTab_String = new Integer(kTokenTypeTab_StringX);
	static final Integer kTokenTypeLast = new Integer(kTokenTypeLastX);

    /**
     * createAttribute stores the token's Integer under this key, so code that reads a token type
     * back from an attribute set must look it up with this same key string.
     */
    static String sTokenType = new String( "Editor Token Type" ) ;  // The key to a attribute value is a String!
	
	
	// ***** Constructors *****
	public TokenType() {
		// Registers with the shared style sheet so that its notifications reach this instance;
		// finalize removes the registration.
		EditorStyleSheet.sEditorStyleSheet.addUser(this);
	}

	// ***** Instance Methods *****
	public void IEditorStyleSheetUser_onStyleSheetChange(EditorStyleSheet theStyleSheet) {
		// Change notifications are ignored here; only updateFromStyleSheet alters this object's
		// state.
		;
	}

	public void IEditorStyleSheetUser_postAllStyleSheetChangeNotifications(
	    EditorStyleSheet theStyleSheet) {
		;
	}

	public void IEditorStyleSheetUser_postPostAllStyleSheetChangeNotifications(
	    EditorStyleSheet theStyleSheet) {
		;
	}

	/**
	 * Copies the font and colour settings from the given style sheet. Sets that were already built
	 * keep the old values, and only sets created afterwards get the new ones.
	 */
	public void IEditorStyleSheetUser_updateFromStyleSheet(EditorStyleSheet theStyleSheet) {
		itsFontFamily = theStyleSheet.getFontFamily();
		itsFontSize = theStyleSheet.getFontSize();
		itsBold = theStyleSheet.isFontBold();
		itsItalic = theStyleSheet.isFontItalic();
		itsTextColor = theStyleSheet.getTextColor();
		itsKeywordColor = theStyleSheet.getKeyWordColor();
		itsCommentColor = theStyleSheet.getCommentColor();
		itsNumberColor = theStyleSheet.getNumberColor();
		itsStringColor = theStyleSheet.getStringColor();
	}

	/**
	 * Builds a fresh set for one token type. The switch picks a foreground colour; then bold,
	 * italic, family and size are applied to every type, and the type itself is stored under
	 * sTokenType. For example, kTokenTypeTab_Comment gets itsCommentColor. Types 0, 3, 7, 8, 9,
	 * 10, 11, 1000 and any unlisted number leave the foreground unset. A null theType throws at
	 * intValue.
	 */
	public SimpleAttributeSet createAttribute(Integer theType) {
		// ***** Local Variables *****
		SimpleAttributeSet aSet = new SimpleAttributeSet();

		// See the API docs to get all the StyleConstants!
		switch (theType.intValue()) {
			case kTokenTypeTextX: {
				StyleConstants.setForeground(aSet, itsTextColor);
				break;
			}
			case kTokenTypeTab_StringX:
			case kTokenTypeStringX: {
				StyleConstants.setForeground(aSet, itsStringColor);
				break;
			}
			case kTokenTypeTab_CommentX:
			case kTokenTypeCommentX: {
				StyleConstants.setForeground(aSet, itsCommentColor);
				break;
			}
			case kTokenTypeNumberX: {
				StyleConstants.setForeground(aSet, itsNumberColor);
				break;
			}
			case kTokenTypeKeywordX: {
				StyleConstants.setForeground(aSet, itsKeywordColor);
				break;
			}
			case kTokenTypeConstantX: {
				break;
			}
			case kTokenTypeDelimeterX: {
				break;
			}
			case kTokenTypeBegLineX: {
				break;
			}
			case kTokenTypeNewLineX: {
				StyleConstants.setForeground(aSet, itsTextColor);
				break;
			}
			case kTokenTypeTabX: {
				StyleConstants.setForeground(aSet, itsTextColor);
				break;
			}
			case kTokenTypeEndLineX: {
				break;
			}
			case kTokenTypeBegDocX: {
				break;
			}
			case kTokenTypeEndDocX: {
				break;
			}
			case kTokenTypeLastX: {
				break;
			}
		}
		// These apply to every token type, including the types that got no colour above.
		StyleConstants.setBold(aSet, itsBold);
		StyleConstants.setItalic(aSet, itsItalic);
		StyleConstants.setFontFamily(aSet, itsFontFamily);
		StyleConstants.setFontSize(aSet, itsFontSize);
		aSet.addAttribute(sTokenType, theType);
		return aSet;
	}

	/**
	 * Removal from the style sheet happens only when the garbage collector runs finalize, not at
	 * any defined point in the program.
	 */
	public void finalize() {
		EditorStyleSheet.sEditorStyleSheet.removeUser(this);
	}

}
