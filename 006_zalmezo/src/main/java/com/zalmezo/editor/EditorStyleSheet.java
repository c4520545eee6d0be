/*
 * Holds the editor's display settings (font, category colors, borders, indent, scroll step,
 * vertical guide line and backup flag) and persists them through the owner's ApplicationState
 * under the group "EditorStyleSheet". The constructor sets defaults, registers for the close event
 * when there is an owner, and then overlays the saved values; on close, every setting is written
 * back. Setters only assign fields: they neither rebuild the font nor notify anyone, so a caller
 * changes values, calls createFont() if a font field changed, and then calls updateUsers or
 * tellUsersStyleSheetHasChanged. Registered users are updated one at a time or through a
 * three-phase broadcast.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.IApplicationCloseListener;
import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

/**
 * We need a class to hold the style sheet or font, color, margins, etc.
 * It also gets and saves our settings between sessions.
 */
public class EditorStyleSheet implements IApplicationCloseListener {
  protected Color     itsBackColor;
  protected boolean   itsBackupFile;
  protected boolean   itsBold;
  protected Color     itsCommentColor;
  protected Color     itsConstantColor;
  protected Font      itsFont;
  protected int       itsFontAscent;
  protected int       itsFontDescent;
  protected String    itsFontFamily;
  protected int       itsFontSize;
  protected boolean   itsIndentActive;
  protected boolean   itsItalic;
  protected Color     itsKeywordColor;
  protected int       itsLftBorder;
  protected int       itsLineIndent;
  protected int       itsLinesPerScroll;
  protected Color     itsNumberColor;
  /**
   * Supplies the ApplicationState; when it is null, loading and close registration are skipped and
   * the settings stay at their defaults.
   */
  protected IEditorStyleSheetOwner itsOwner = null;
  protected int       itsRgtBorder;
  protected Color     itsStringColor;
  protected Color     itsTextColor;
  /**
   * Registered users in the order they were added; the send_ and update methods address them by
   * index into this Vector.
   */
  Vector    itsUsers;
  protected Color     itsVertLineColor;
  protected int       itsVertLineColumn;
  protected boolean   itsVertLineVisible;

  /**
   * Each setting is stored in group kGroup under one of these keys; renaming a key means a value
   * saved under the old name is no longer read back.
   */
  static final String kBackColor = "BackColor";
  static final String kBackupFile = "BackupFile";
  static final String kCommentColor = "CommentColor";
  static final String kConstantColor = "ConstantColor";
  static final String kFontBold = "FontBold";
  static final String kFontFamily = "FontFamily";
  static final String kFontItalic = "FontItalic";
  static final String kFontSize = "FontSize";
  static final String kGroup = "EditorStyleSheet";
  static final String kIndentActive = "IndentActive";
  static final String kKeywordColor = "KeywordColor";
  static final String kLftBorder = "LftBorder";
  static final String kLineIndent = "LineIndent";
  static final String kLinesPerScroll = "LinesPerScroll";
  static final String kNumberColor = "NumberColor";
  static final String kRgtBorder = "RgtBorder";
  static final String kStringColor = "StringColor";
  static final String kTextColor = "TextColor";
  static final String kVertLineColor = "VertLineColor";
  static final String kVertLineColumn = "VertLineColumn";
  static final String kVertLineVisible = "VertLineVisible";

  /**
   * The shared instance has no owner, so it keeps the built-in defaults and never saves them.
   */
  public static EditorStyleSheet sEditorStyleSheet = new EditorStyleSheet(null);

  public EditorStyleSheet(IEditorStyleSheetOwner theOwner) {
    itsOwner = theOwner;
    // Defaults are set before loading because each ApplicationState getter uses the current field
    // value as its fallback.
    initializeProperties();
    if (itsOwner != null) {
      ApplicationState aState = itsOwner.IEditorStyleSheetOwner_getApplicationState(this);
      aState.addCloseListener(this);
    }
    getPreviousState();
    // The user list is created only here, so addUser and every update method depend on the
    // constructor having finished.
    itsUsers = new Vector();
  }

  /**
   * Writes the same settings that getPreviousState reads, under the same keys. The font object and
   * its ascent and descent are not stored because they are rebuilt from family, size, bold and
   * italic. It is registered only when there is an owner, so itsOwner is set whenever this runs.
   */
  public void IApplicationCloseListener_onClose() {
    ApplicationState aState = itsOwner.IEditorStyleSheetOwner_getApplicationState(this);

    aState.putInteger(kGroup, kFontSize, itsFontSize);
    aState.putString(kGroup, kFontFamily, itsFontFamily);
    aState.putBoolean(kGroup, kFontBold, itsBold);
    aState.putBoolean(kGroup, kFontItalic, itsItalic);
    aState.putColor(kGroup, kTextColor, itsTextColor);
    aState.putColor(kGroup, kBackColor, itsBackColor);
    aState.putColor(kGroup, kKeywordColor, itsKeywordColor);
    aState.putColor(kGroup, kStringColor, itsStringColor);
    aState.putColor(kGroup, kConstantColor, itsConstantColor);
    aState.putColor(kGroup, kCommentColor, itsCommentColor);
    aState.putColor(kGroup, kNumberColor, itsNumberColor);
    aState.putColor(kGroup, kVertLineColor, itsVertLineColor);
    aState.putBoolean(kGroup, kVertLineVisible, itsVertLineVisible);
    aState.putInteger(kGroup, kVertLineColumn, itsVertLineColumn);
    aState.putInteger(kGroup, kLinesPerScroll, itsLinesPerScroll);
    aState.putInteger(kGroup, kLftBorder, itsLftBorder);
    aState.putInteger(kGroup, kRgtBorder, itsRgtBorder);
    aState.putInteger(kGroup, kLineIndent, itsLineIndent);
    aState.putBoolean(kGroup, kIndentActive, itsIndentActive);
    aState.putBoolean(kGroup, kBackupFile, itsBackupFile);
  }

  /**
   * A user already in the list is ignored; a new one is added and at once gets
   * updateFromStyleSheet, so it starts with the current settings.
   */
  public void addUser(IEditorStyleSheetUser theUser) {
    boolean aAlreadyAdded = itsUsers.contains(theUser);
    if (!aAlreadyAdded) {
      itsUsers.add(theUser);
      updateUser(itsUsers.indexOf(theUser));
    }
  }

  /**
   * Bold adds 1 (Font.BOLD) and italic adds 2 (Font.ITALIC), so bold italic gives style 3, and
   * neither gives 0 (Font.PLAIN).
   */
  public static Font createFont(String theFamily, int theSize,
                                boolean theBold, boolean theItalic) {
    int aStyle = 0;

    if (theBold) {
      aStyle++;
    }
    if (theItalic) {
      aStyle += 2;
    }
    return new Font(theFamily, aStyle, theSize);
  }

  /**
   * Default fontfamily is Monospaced
   */
  public static Font createFont(int theSize, boolean theBold, boolean theItalic) {
    return createFont(new String("Monospaced"), theSize, theBold, theItalic);
  }

  /**
   * Rebuilds itsFont from the four font fields and caches its ascent and descent. After any font
   * setter, this must run before getFont, getFontAscent and getFontDescent reflect the change.
   */
  public void createFont() {
    itsFont = createFont(itsFontFamily, itsFontSize, itsBold, itsItalic);
    FontMetrics aMetrics = MySystem.getFontMetrics(itsFont);

    itsFontAscent = aMetrics.getAscent();
    itsFontDescent = aMetrics.getDescent();
  }

  /**
   * Undoes the constructor's close-listener registration, under the same owner check.
   */
  public void finalize() {
    if (itsOwner != null) {
      ApplicationState aState = itsOwner.IEditorStyleSheetOwner_getApplicationState(this);
      aState.removeCloseListener(this);
    }
  }

  public java.awt.Color getBackColor() {
    return itsBackColor;
  }

  public java.awt.Color getCommentColor() {
    return itsCommentColor;
  }

  public java.awt.Color getConstantColor() {
    return itsConstantColor;
  }

  public java.awt.Font getFont() {
    return itsFont;
  }

  public int getFontAscent() {
    return itsFontAscent;
  }

  public int getFontDescent() {
    return itsFontDescent;
  }

  public String getFontFamily() {
    return itsFontFamily;
  }

  public int getFontSize() {
    return itsFontSize;
  }

  public boolean getIndentActive() {
    return itsIndentActive;
  }

  public java.awt.Color getKeyWordColor() {
    return itsKeywordColor;
  }

  public int getLeftBorder() {
    return itsLftBorder;
  }

  public int getLineIndent() {
    return itsLineIndent;
  }

  public int getLinesPerScroll() {
    return itsLinesPerScroll;
  }

  public java.awt.Color getNumberColor() {
    return itsNumberColor;
  }

  /**
   * Each stored value falls back to the field's current value, so a missing key keeps the default
   * from initializeProperties.
   */
  public void getPreviousState() {
    if (itsOwner != null) {
      ApplicationState aState = itsOwner.IEditorStyleSheetOwner_getApplicationState(this);
      itsFontSize = aState.getInteger(kGroup, kFontSize, itsFontSize);
      itsFontFamily = aState.getString(kGroup, kFontFamily, itsFontFamily);
      itsBold = aState.getBoolean(kGroup, kFontBold, itsBold);
      itsItalic = aState.getBoolean(kGroup, kFontItalic, itsItalic);
      // The font is rebuilt right after its four fields load, so the cached metrics match the
      // restored family, size and style.
      createFont();
      itsTextColor = aState.getColor(kGroup, kTextColor, itsTextColor);
      itsBackColor = aState.getColor(kGroup, kBackColor, itsBackColor);
      itsKeywordColor = aState.getColor(kGroup, kKeywordColor, itsKeywordColor);
      itsStringColor = aState.getColor(kGroup, kStringColor, itsStringColor);
      itsConstantColor = aState.getColor(kGroup, kConstantColor, itsConstantColor);
      itsCommentColor = aState.getColor(kGroup, kCommentColor, itsCommentColor);
      itsNumberColor = aState.getColor(kGroup, kNumberColor, itsNumberColor);
      itsVertLineColor = aState.getColor(kGroup, kVertLineColor, itsVertLineColor);
      itsLinesPerScroll = aState.getInteger(kGroup, kLinesPerScroll, itsLinesPerScroll);
      itsVertLineVisible = aState.getBoolean(kGroup, kVertLineVisible, itsVertLineVisible);
      itsVertLineColumn = aState.getInteger(kGroup, kVertLineColumn, itsVertLineColumn);
      itsLftBorder = aState.getInteger(kGroup, kLftBorder, itsLftBorder);
      itsRgtBorder = aState.getInteger(kGroup, kRgtBorder, itsRgtBorder);
      itsLineIndent = aState.getInteger(kGroup, kLineIndent, itsLineIndent);
      itsIndentActive = aState.getBoolean(kGroup, kIndentActive, itsIndentActive);
      itsBackupFile = aState.getBoolean(kGroup, kBackupFile, itsBackupFile);
    }
  }

  public int getRightBorder() {
    return itsRgtBorder;
  }

  public java.awt.Color getStringColor() {
    return itsStringColor;
  }

  public java.awt.Color getTextColor() {
    return itsTextColor;
  }

  public java.awt.Color getVerticalLineColor() {
    return itsVertLineColor;
  }

  public int getVerticalLineColumn() {
    return itsVertLineColumn;
  }

  /**
   * Defaults are plain 12-point Monospaced, black on white, a guide line at column 70, an indent
   * of 3 and a scroll step of 8 lines. createFont runs last so itsFont matches these values.
   */
  public void initializeProperties() {
    itsTextColor = Color.black;
    itsBackColor = Color.white;
    itsKeywordColor = Color.blue;
    itsStringColor = Color.magenta;
    itsConstantColor = Color.blue;
    itsCommentColor = new Color(0,128, 0);  // dark green
    itsNumberColor = Color.red;
    itsVertLineColor = Color.red;
    itsLinesPerScroll = 8;
    itsLftBorder = 5;
    itsRgtBorder = 0;
    itsLineIndent = 3;
    itsVertLineVisible = true;
    itsVertLineColumn = 70;
    itsIndentActive = true;
    itsBackupFile = false;
    itsBold = false;
    itsItalic = false;
    itsFontSize = 12;
    itsFontFamily = new String("Monospaced");
    createFont();
  }

  public boolean isBackupTurnedOn() {
    return itsBackupFile;
  }

  public boolean isFontBold() {
    return itsBold;
  }

  public boolean isFontItalic() {
    return itsItalic;
  }

  public boolean isVerticalLineVisible() {
    return itsVertLineVisible;
  }

  /**
   * Removing a user that is not registered changes nothing; removing one shifts every later user
   * down one index.
   */
  public void removeUser(IEditorStyleSheetUser theUser) {
    itsUsers.removeElement(theUser);
  }

  /**
   * theWhich must be a valid index into itsUsers; the three send_ methods differ only in which
   * user callback they call.
   */
  protected void send_onStyleSheetChange(int theWhich) {
    IEditorStyleSheetUser aUser = (IEditorStyleSheetUser)itsUsers.elementAt(theWhich);
    aUser.IEditorStyleSheetUser_onStyleSheetChange(this);
  }

  protected void send_postAllStyleSheetChangeNotifications(int theWhich) {
    IEditorStyleSheetUser aUser = (IEditorStyleSheetUser)itsUsers.elementAt(theWhich);
    aUser.IEditorStyleSheetUser_postAllStyleSheetChangeNotifications(this);
  }

  protected void send_postPostAllStyleSheetChangeNotifications(int theWhich) {
    IEditorStyleSheetUser aUser = (IEditorStyleSheetUser)itsUsers.elementAt(theWhich);
    aUser.IEditorStyleSheetUser_postPostAllStyleSheetChangeNotifications(this);
  }

  /**
   * The color setters and the other plain setters store the value only; users see a change only
   * after updateUsers or tellUsersStyleSheetHasChanged.
   */
  public void setBackColor(java.awt.Color theColor) {
    itsBackColor = theColor;
  }

  public void setBackupOfFile(boolean theState) {
    itsBackupFile = theState;
  }

  public void setCommentColor(java.awt.Color theColor) {
    itsCommentColor = theColor;
  }

  public void setConstantColor(Color theColor) {
    itsConstantColor = theColor;
  }

  /**
   * The font setters do not touch itsFont; call createFont() afterwards.
   */
  public void setFontBold(boolean theState) {
    itsBold = theState;
  }

  public void setFontFamily(String theFamily) {
    itsFontFamily = theFamily;
  }

  public void setFontItalic(boolean theState) {
    itsItalic = theState;
  }

  public void setFontSize(int theSize) {
    itsFontSize = theSize;
  }

  public void setIndentActive(boolean theIndentActive) {
    itsIndentActive = theIndentActive;
  }

  public void setKeyWordColor(java.awt.Color theColor) {
    itsKeywordColor = theColor;
  }

  public void setLeftBorder(int theBorder) {
    itsLftBorder = theBorder;
  }

  public void setLineIndent(int theIndent) {
    itsLineIndent = theIndent;
  }

  public void setLinesPerScroll(int theNumLines) {
    itsLinesPerScroll = theNumLines;
  }

  public void setNumberColor(java.awt.Color theColor) {
    itsNumberColor = theColor;
  }

  public void setRightBorder(int theBorder) {
    itsRgtBorder = theBorder;
  }

  public void setStringColor(java.awt.Color theColor) {
    itsStringColor = theColor;
  }

  public void setTextColor(java.awt.Color theColor) {
    itsTextColor = theColor;
  }

  public void setVerticalLineColor(java.awt.Color theColor) {
    itsVertLineColor = theColor;
  }

  public void setVerticalLineColumn(int theColumn) {
    itsVertLineColumn = theColumn;
  }

  public void setVerticalLineVisibility(boolean theState) {
    itsVertLineVisible = theState;
  }

  /**
   * Runs three full passes so that every user finishes one phase before any user starts the next.
   * With users A and B, the order is A and B onStyleSheetChange, then A and B postAll, then A and
   * B postPostAll. The user count is read once, before the passes.
   */
  public void tellUsersStyleSheetHasChanged() {
    int aNumUsers = itsUsers.size();
    int i;

    for (i = 0; i < aNumUsers; i++) {
      send_onStyleSheetChange(i);
    }
    for (i = 0; i < aNumUsers; i++) {
      send_postAllStyleSheetChangeNotifications(i);
    }
    for (i = 0; i < aNumUsers; i++) {
      send_postPostAllStyleSheetChangeNotifications(i);
    }
  }

  /**
   * A user that is not registered gets indexOf -1 and is skipped rather than updated.
   */
  public void updateMe(IEditorStyleSheetUser theUser) {
    int aIndex = itsUsers.indexOf(theUser);
    if (aIndex >= 0) {
      updateUser(aIndex);
    }
  }

  protected void updateUser(int theWhich) {
    IEditorStyleSheetUser aUser = (IEditorStyleSheetUser)itsUsers.elementAt(theWhich);
    aUser.IEditorStyleSheetUser_updateFromStyleSheet(this);
  }

  /**
   * A single pass that calls updateFromStyleSheet on each user, without the three-phase change
   * notifications.
   */
  public void updateUsers() {
    int aNumUsers = itsUsers.size();
    int i;
    for (i = 0; i < aNumUsers; i++) {
      updateUser(i);
    }
  }
}
