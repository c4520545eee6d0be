/*
 * Swing text area that edits one file or an untitled document, wiring an EditorDocument, an
 * EditorTextUI and a personality's tokenizer and indentor together. It applies style sheet changes
 * itself and forwards caret and popup mouse events to its IEditorOwner. Edits reported by the
 * document land on a private undo stack, optionally grouped into a compound edit, and a non-empty
 * stack is what counts as edited. Loading and saving go through readFile and writeFile, which
 * clear that stack and record the file timestamp. Navigation methods compute a selection and hand
 * it to a one-shot 100 ms Swing timer, whose action packet then focuses, selects and scrolls.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.mouse.IMouseListenerSimple;
import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.Grep;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

public class Editor
   extends JTextArea
   implements   UndoableEditListener,
         CaretListener,
         MouseListener,
         FocusListener,
         IMouseListenerSimple, IEditorStyleSheetUser,
         Serializable
{
   /**
    * Shared by every editor, so untitled names keep counting across all instances;
    * getNewDocumentNumber wraps it.
    */
   static int sNewDocNumber = 0;
   public Font itsFont;
   public FontMetrics itsFontMetrics;
   boolean itsBackupFile;
   EditorDocument itsDocument;
   Hashtable itsEditedListeners;
   File itsFile;
   EditorScrollPane itsScrollPane;
   EditorTextUI itsTextUI;
   IEditorOwner itsOwner = null;
   String itsNewDocName;
   int itsLinesPerScroll;
   /**
    * Upper bound for untitled numbering: once the counter exceeds it, numbering restarts at 0.
    */
   protected static final int kLargestNewDoc = 1000;
   /**
    * Codes carried by the deferred action packets to choose what their actionPerformed does.
    */
   protected static final int kActionCode_None = 0;
   protected static final int kActionCode_GotoLine = 1;
   protected static final int kActionCode_GotoBlock = 2;
   protected static final int kActionCode_GotoFailed = 3;
   protected static final int kActionCode_ScrollToTop = 4;
   protected static final int kActionCode_TakeFocus = 5;
   /**
    * File timestamp recorded at the last load or save; zero until then, and compared against the
    * file in haveYouBeenExternallyModified.
    */
   long itsLastModified = 0;
   /**
    * Holds the undoable edits since the last load or save; being non-empty is what
    * isDocumentEdited and canUndo report.
    */
   Stack itsUndoStack;
   boolean itsUndoBlocking;
   /**
    * Single redo slot: set by undoEdit and cleared by any new edit, so only the most recently
    * undone edit can be redone.
    */
   UndoableEdit itsLastUndoneEdit;
   /**
    * Non-null only between begCompoundEdit and endCompoundEdit; while set, edits are collected
    * into it instead of pushed on the stack.
    */
   CompoundEdit itsCurCompoundEdit;

   /**
    * Passing false for theInitialize leaves the undo stack, listener table and document unset;
    * initializeOurself must then run before any edit, undo or listener call.
    */
   public Editor(IEditorOwner theOwner, File theFile, boolean theInitialize)
   {
      super();
      itsUndoStack = null;
      itsUndoBlocking = false;
      itsLastUndoneEdit = null;
      itsCurCompoundEdit = null;
      itsDocument = null;
      itsTextUI = null;
      itsFile = null;
      itsScrollPane = null;
      itsEditedListeners = null;
      itsNewDocName = null;
      itsLastModified = 0;
      itsBackupFile = false;
      // Line scroll option
      itsLinesPerScroll = 3;

      if (theInitialize)
         initializeOurself(theOwner, theFile);
   }

   public Editor(IEditorOwner theOwner, File theFile)
   {
      this(theOwner, theFile, true);
   }

   public Editor(IEditorOwner theOwner)
   {
      this(theOwner, null, true);
   }

   public void IEditorStyleSheetUser_onStyleSheetChange(EditorStyleSheet
      theStyleSheet)
   {
   }

   public void IEditorStyleSheetUser_postAllStyleSheetChangeNotifications(
      EditorStyleSheet theStyleSheet)
   {
   }

   public void IEditorStyleSheetUser_postPostAllStyleSheetChangeNotifications(
      EditorStyleSheet theStyleSheet)
   {
   }

   /**
    * Applies the shared style sheet's color, font, scroll step and backup flag. This is the only
    * place itsFontMetrics is set, so it must run before getLineHeight or any scrolling.
    */
   public void IEditorStyleSheetUser_updateFromStyleSheet(EditorStyleSheet
      theStyleSheet)
   {
      // update color
      setBackground(theStyleSheet.getBackColor());
      // update font info
      itsFont = theStyleSheet.getFont();
      itsFontMetrics = MySystem.getFontMetrics(itsFont);
      setFont(itsFont);
      itsLinesPerScroll = theStyleSheet.getLinesPerScroll();
      itsBackupFile = theStyleSheet.isBackupTurnedOn();
   }

   public int IMouseListenerSimple_getNumberLinesPerScroll()
   {
      return itsLinesPerScroll;
   }

   /**
    * Listeners are keyed by themselves in a Hashtable, so adding one twice keeps a single entry,
    * and a null listener throws.
    */
   public void addDocumentEditedListener(IDocumentEditedListener theListener)
   {
      itsEditedListeners.put(theListener, theListener);
   }

   /**
    * Any new edit empties the redo slot. Edits go straight onto the stack unless a compound edit
    * is open.
    */
   protected void addUndoableEdit(UndoableEdit theUndo)
   {
      itsLastUndoneEdit = null;
      if (itsCurCompoundEdit == null)
         itsUndoStack.push(theUndo);
      else
         itsCurCompoundEdit.addEdit(theUndo);
   }

   /**
    * Opens a fresh compound edit; one already open is replaced without being recorded. Must be
    * paired with endCompoundEdit.
    */
   public void begCompoundEdit()
   {
      itsCurCompoundEdit = new CompoundEdit();
   }

   public void begWaiting()
   {
      itsOwner.IEditorOwner_begWait(this);
   }

   public boolean canRedo()
   {
      return (itsLastUndoneEdit != null);
   }

   public boolean canUndo()
   {
      return ! itsUndoStack.empty();
   }

   public void caretUpdate(CaretEvent theE)
   {
      int aBeg = theE.getDot();
      int aEnd = theE.getMark();
      itsOwner.IEditorOwner_onCaretPositionChanged(this, aBeg, aEnd);
   }

   /**
    * Replaces the selection with its upper- or lower-cased text; an empty selection changes
    * nothing, and errors such as an invalid range are swallowed.
    */
   public void changeCaseSelectedText(boolean theUpper)
   {
      int aBeg = this.getSelectionStart();
      int aEnd = this.getSelectionEnd();
      int aOffset = aBeg;
      int aLength = (aEnd - aBeg);
      try
      {
         String aText = itsDocument.getText(aOffset, aLength);
         String aNewText = null;
         if (theUpper)
            aNewText = aText.toUpperCase();
         else
            aNewText = aText.toLowerCase();
         this.replaceRange(aNewText, aBeg, aEnd);
      }
      catch (Exception theX)
      {
      }
   }

   protected void clearUndoStack()
   {
      itsUndoStack.removeAllElements();
   }

   /**
    * Detaches from the file and empties the undo stack; the text itself stays in place.
    */
   public void closeFile()
   {
      itsFile = null;
      setDocumentNotEdited();
   }

   protected Document createDocument()
   {
      return (Document) (new EditorDocument(this));
   }

   /**
    * Example: with the shared counter at 3 this returns Untitled-3 and leaves the counter at 4.
    */
   protected String createNewDocTitle()
   {
      String aTitle = new String("Untitled-");
      Integer aNumber = new Integer(getNewDocumentNumber());
      String aName = aTitle.concat(aNumber.toString());

      return aName;
   }

   protected boolean doWeWrapLines()
   {
      return false;
   }

   /**
    * Requires an open compound edit from begCompoundEdit. The field is cleared first so the push
    * below goes to the stack rather than back into the same edit; an edit with nothing significant
    * in it is dropped.
    */
   public void endCompoundEdit()
   {
      CompoundEdit aCompoundEdit = itsCurCompoundEdit;
      itsCurCompoundEdit = null;
      if (aCompoundEdit.isSignificant())
         {
         aCompoundEdit.end();
         this.addUndoableEdit(aCompoundEdit);
      }

      aCompoundEdit = null;
   }

   public void endWaiting()
   {
      itsOwner.IEditorOwner_endWait(this);
   }

   /**
    * Drops references and unregisters from the shared style sheet's user list.
    */
   public void finalize()
   {
      itsOwner = null;
      itsUndoStack = null;
      itsEditedListeners = null;
      EditorStyleSheet.sEditorStyleSheet.removeUser(this);
   }

   /**
    * Delegates with the last two flags fixed to false and true; the wrap-back-to-top signal counts
    * as not found and returns -1.
    */
   public int findText(boolean theFirst, boolean theBackW, String thePatt,
         boolean theCaseS, boolean theWhole)
   {
      try
      {
         return itsDocument.findText(theFirst, theBackW, thePatt, theCaseS,
            theWhole, false, true);
      }
      catch (EditorDocument.WrappedbackToTop theX)
      {
         return -1;
      }
   }

   /**
    * Defers the packet: a non-repeating Swing timer calls its actionPerformed once, about 100 ms
    * later, on the event dispatch thread.
    */
   protected void fireAction(EditorActionPacket theAction)
   {
      javax.swing.Timer aTimer = new javax.swing.Timer(100, theAction);
      aTimer.setRepeats(false);
      aTimer.start();
   }

   /**
    * The editor is registered with MyMouse only while it holds focus; losing focus removes the
    * registration.
    */
   public void focusGained(FocusEvent e)
   {
      MyMouse.addMouseListener(this);
   }

   public void focusLost(FocusEvent e)
   {
      MyMouse.removeMouseListener();
   }

   public File getFile()
   {
      return itsFile;
   }

   protected int getLineHeight()
   {
      return itsFontMetrics.getHeight();
   }

   public int getLineNumberFromPosition(LineColumnPacket thePacket)
   {
      return itsDocument.getLineNumberFromPosition(thePacket);
   }

   /**
    * Untitled documents report the generated Untitled-n name; file-backed ones report only the
    * file's name, without directories.
    */
   public String getName()
   {
      String aName = new String();
      if (itsFile == null)
         aName = itsNewDocName;
      else
         aName = itsFile.getName();

      return aName;
   }

   /**
    * Returns then increments; after 1000 has been handed out the counter reaches 1001 and the next
    * call resets it, returning 0 again.
    */
   protected int getNewDocumentNumber()
   {
      if (sNewDocNumber > kLargestNewDoc)
         sNewDocNumber = 0;

      return sNewDocNumber++;
   }

   public String getPath()
   {
      String aPath = new String();
      if (itsFile == null)
         aPath = itsNewDocName;
      else
         aPath = itsFile.getPath();

      return aPath;
   }

   /**
    * Looks for a line containing both theBlockType and theBlockName, compared in lowercase. The
    * selection and view are first moved to the document start, then each hit of the type is
    * widened to its whole line and searched for the name. Example: type class and name foo match
    * the line public class Foo {. The result is applied later through fireAction; on failure the
    * caret returns to its original start.
    */
   public boolean gotoBlock(String theBlockType, String theBlockName)
   {
      int aBeg = 0;
      int aEnd = 0;
      int aCode = kActionCode_None;
      int aInitialBeg = this.getSelectionStart();
      this.getSelectionEnd();
      this.highlightSelection(0, 1);
      this.makeSureLineIsVisible(0);

      // Logic:
      // Look from top of file to bottom. Search first only for theBlockType.
      // Then, once we have theBlockType found, search for theName.
      // If both are on one line, we've found a matching block.
      // This assumes that the beginning of a block will be designated by
      // a line with the block name and block type on one line.
      // private class someClassName
      boolean aFirst = true;
      boolean aFound = false;
      boolean aDoneLooking = false;
      itsDocument.getTokenizer();

      int aFoundBeg = 0;
      int aFoundEnd = 0;

      String aBlockType = theBlockType.toLowerCase();
      String aBlockName = theBlockName.toLowerCase();
      try
      {
         // Have we found the block, or looked for it the whole document ?
         while (!aFound && !aDoneLooking)
         {
            // Look for the block type
            int aPos = itsDocument.findText(aFirst, false, aBlockType, false,
               true, true, false);
            // A -1 means no further type match; the wrap-back-to-top exception caught below also
            // ends the loop.
            aDoneLooking = (aPos == -1);
            if (!aDoneLooking)
            {
               try
               {
                  // Get offset of beginning and end of line with the type
                  // on it.
                  int aLine = this.getLineOfOffset(aPos);
                  int aBegOffset = this.getLineStartOffset(aLine);
                  int aEndOffset = this.getLineEndOffset(aLine);
                  // get string from line with proposed block type.
                  String aText = itsDocument.getText(aBegOffset,
                        (aEndOffset - aBegOffset)).toLowerCase();
                  // Look for block name, again.
                  int aIndex = Grep.findPatternInText(aBlockName, aText, 0);
                  aFound = (aIndex != -1);
                  // If found, set our return values.
                  if (aFound)
                  {
                     aFoundBeg = aBegOffset;
                     aFoundEnd = aEndOffset;
                  }
               }
               catch (BadLocationException theX)
               {
               }
            }

            // We looked the first time, not any more.
            aFirst = false;
         }
      }
      catch (EditorDocument.WrappedbackToTop theX)
      {
      }

      // Set return values, if we found the block.
      if (aFound)
      {
         aCode = kActionCode_GotoBlock;
         aBeg = aFoundBeg;
         aEnd = aFoundEnd;
      }
      else
      {
         aCode = kActionCode_GotoFailed;
         aBeg = aInitialBeg;
         aEnd = aInitialBeg;
      }

      fireAction(new EditorActionPacket_Selection(aCode, aBeg, aEnd));

      return aFound;
   }

   public boolean gotoLine(int theLine)
   {
      int aBeg = 0;
      int aEnd = 0;
      int aCode = kActionCode_None;
      boolean aFound = true;
      int aInitialBeg = this.getSelectionStart();
      this.getSelectionEnd();
      this.highlightSelection(0, 1);
      this.makeSureLineIsVisible(0);

      int aNumLines = this.getLineCount();
      // Convert the 1-based line number to a 0-based line index.
      int aLineNum = theLine - 1;
      if (aLineNum > aNumLines - 1)
         aLineNum = aNumLines - 1;
      if (aLineNum < 0)
         aLineNum = 0;

      try
      {
         aCode = kActionCode_GotoLine;
         aBeg = this.getLineStartOffset(aLineNum);
         aEnd = this.getLineEndOffset(aLineNum);
      }
      catch (BadLocationException theX)
      {
         aCode = kActionCode_GotoFailed;
         aBeg = aInitialBeg;
         aEnd = aInitialBeg;
      }

      fireAction(new EditorActionPacket_Selection(aCode, aBeg, aEnd));

      return aFound;
   }

   /**
    * True when the file's timestamp is newer than the one recorded at the last load or save;
    * untitled documents always return false.
    */
   public boolean haveYouBeenExternallyModified()
   {
      boolean aYes = false;
      if (isDocumentAssociatedWithStorage())
      {
         long aLastModified = itsFile.lastModified();
         aYes = (aLastModified > itsLastModified);
      }

      return aYes;
   }

   /**
    * Uses the GotoBlock code so the deferred packet focuses the editor, then selects theBeg to
    * theEnd.
    */
   public void highlightSelectAndMakeVisible(int theBeg, int theEnd)
   {
      fireAction(new EditorActionPacket_Selection(kActionCode_GotoBlock, theBeg,
            theEnd));
   }

   public void highlightSelection(int theBeg, int theEnd)
   {
      this.setSelectionStart(theBeg);
      this.setSelectionEnd(theEnd);
   }

   /**
    * After indenting, the selection is reset to the offsets the document returns; a null result
    * leaves the selection as it was.
    */
   public void indentSelectedText(boolean theIndent)
   {
      int aBeg = this.getSelectionStart();
      int aEnd = this.getSelectionEnd();
      EditorLineOffsets aOffsets = itsDocument.indentText(theIndent, aBeg, aEnd);
      if (aOffsets != null)
         {
         // reset selection for this ?
         this.setSelectionStart(aOffsets.itsBegOffset);
         this.setSelectionEnd(aOffsets.itsEndOffset);
      }
   }

   protected void informDocumentEditedListenersDocWasEdited()
   {
      Enumeration e = itsEditedListeners.keys();
      while (e.hasMoreElements())
         {
         // Get the listener.
         IDocumentEditedListener aListener = (IDocumentEditedListener)
         itsEditedListeners.get(
         (IDocumentEditedListener) (e.nextElement()));
         // Inform them of the goodness.
         aListener.IDocumentEditedListener_onEdited(this);
      }
   }

   protected void informDocumentEditedListenersDocWasSetNotEdited()
   {
      Enumeration e = itsEditedListeners.keys();
      while (e.hasMoreElements())
         {
         // Get the listener.
         IDocumentEditedListener aListener = (IDocumentEditedListener)
         itsEditedListeners.get(
         (IDocumentEditedListener) (e.nextElement()));
         // Inform them of the goodness.
         aListener.IDocumentEditedListener_onEdited(this);
      }
   }

   /**
    * Order matters: the document and text UI must exist before setEditorPersonality hands both the
    * same indentor and tokenizer, and the undo listener is attached before a file is read, so the
    * load passes through the undo stack and is then cleared by readFile. The caret listener is
    * added last.
    */
   protected void initializeOurself(IEditorOwner theOwner, File theFile)
   {
      itsFile = theFile;
      itsOwner = theOwner;
      itsUndoStack = new Stack();
      itsEditedListeners = new Hashtable();

      this.addMouseListener(this);
      this.addFocusListener(this);
      EditorStyleSheet.sEditorStyleSheet.addUser(this);

      itsDocument = (EditorDocument) this.createDocument();
      itsTextUI = new EditorTextUI();
      setEditorPersonality(EditorPersonality.sSimplePersonality);
      this.setUI(itsTextUI);

      this.setBorder(new BevelBorder(BevelBorder.LOWERED));
      if (this.doWeWrapLines())
         this.setLineWrap(true);

      this.setDocument(itsDocument);
      itsDocument.addUndoableEditListener(this);

      // if we are new, set docname to our new name,
      // else load our file.
      if (itsFile == null)
         itsNewDocName = this.createNewDocTitle();
      else
         this.readFile(itsFile);

      this.addCaretListener(this);
   }

   /**
    * Inserts the file's text at the caret as one compound undo entry; unlike readFile(File) it
    * keeps the current file and existing text.
    */
   public boolean insertDocument(File theDoc)
   {
      boolean aSuccess = this.readFile(theDoc, this.getCaretPosition());

      return aSuccess;
   }

   public boolean isDocumentAssociatedWithStorage()
   {
      return (itsFile != null);
   }

   /**
    * Edited means the undo stack is non-empty, so undoing every edit makes the document count as
    * unedited.
    */
   public boolean isDocumentEdited()
   {
      return ! itsUndoStack.empty();
   }

   /**
    * Only runs when the style sheet enabled backups. Example: a.txt is copied to a.txt.bak.
    */
   protected void makeBackupOfFile(File theFile)
   {
      if (itsBackupFile)
      {
         String aBackup = theFile.getPath();
         aBackup = new StringBuffer().append(aBackup).append(".bak").toString();
         MySystem.copyFile(theFile.getPath(), aBackup);
      }
   }

   public void makeSureLineIsVisible(int theLine)
   {
      int aLineH = getLineHeight();

      if (itsScrollPane != null)
         {
         Rectangle aRect = new Rectangle(0, (theLine * aLineH), 10,
               (5 * aLineH));

         itsScrollPane.scrollRectToVisible(aRect);
      }
   }

   public void mouseClicked(MouseEvent e)
   {
   }

   public void mouseEntered(MouseEvent e)
   {
   }

   public void mouseExited(MouseEvent e)
   {
   }

   /**
    * Both press and release check isPopupTrigger, since platforms differ in which of the two
    * carries the popup trigger.
    */
   public void mousePressed(MouseEvent e)
   {
      int aX = e.getX();
      int aY = e.getY();
      boolean aPopup = e.isPopupTrigger();

      if (aPopup)
         {
         itsOwner.IEditorOwner_onPopupMouseButton(this, aX, aY);
      }
   }

   public void mouseReleased(MouseEvent e)
   {
      int aX = e.getX();
      int aY = e.getY();
      boolean aPopup = e.isPopupTrigger();

      if (aPopup)
         {
         itsOwner.IEditorOwner_onPopupMouseButton(this, aX, aY);
      }
   }

   /**
    * Reads the file into the document at thePos inside one compound edit, so the whole insertion
    * forms one undo entry. On success it writes a backup if enabled and queues a scroll to the
    * top; any exception yields false.
    */
   protected boolean readFile(File theFile, int thePos)
   {
      boolean aSuccess = false;
      try
      {
         FileReader aFileReader = new FileReader(theFile.getPath());
         BufferedReader aBufferedReader = new BufferedReader(aFileReader);
         try
         {
            begCompoundEdit();
            itsDocument.read(aBufferedReader, thePos);
            aSuccess = true;

            aBufferedReader.close();
            aFileReader.close();
         }
         catch (BadLocationException theX)
         {
         }
         finally
         {
            // Runs even when reading fails, so the compound edit opened above is always closed.
            endCompoundEdit();
            aBufferedReader.close();
         }
      }
      catch (Exception theX)
      {
         aSuccess = false;
      }
      if (aSuccess)
         {
         this.makeBackupOfFile(theFile);
         fireAction(new EditorActionPacket(kActionCode_ScrollToTop));
      }

      return aSuccess;
   }

   /**
    * Clears the document even if the read then fails. On success the file is adopted, the undo
    * stack holding the load is emptied, and the timestamp recorded.
    */
   public boolean readFile(File theFile)
   {
      itsDocument.removeAllContent();

      boolean aSuccess = this.readFile(theFile, 0);
      if (aSuccess)
         {
         itsFile = theFile;
         setDocumentNotEdited();
      }

      return aSuccess;
   }

   void readObject(ObjectInputStream ois)
         throws ClassNotFoundException, IOException
   {
      ois.defaultReadObject();
   }

   /**
    * Re-pushes the redone edit onto the undo stack through addUndoableEdit, which also empties the
    * redo slot.
    */
   public void redoEdit()
   {
      if (itsLastUndoneEdit == null)
         MySystem.beep();
      else
      {
         itsLastUndoneEdit.redo();
         this.addUndoableEdit(itsLastUndoneEdit);
      }
   }

   public void reloadFile()
   {
      if (isDocumentAssociatedWithStorage())
         this.readFile(itsFile);
   }

   /**
    * Points the editor at theFile and rereads it, discarding the current text.
    */
   public void reloadFile(File theFile)
   {
      itsFile = theFile;
      this.reloadFile();
   }

   public void removeDocumentEditedListener(IDocumentEditedListener
         theListener)
   {
      itsEditedListeners.remove(theListener);
   }

   public void replaceAll(String theText, String theNewText,
         boolean theCaseS, boolean theWhole)
   {
      itsDocument.replaceAll(theText, theNewText, theCaseS, theWhole);
   }

   public void replaceSelectedText(String theText)
   {
      this.replaceSelection(theText);
   }

   public void saveFile()
   {
      if (itsFile != null)
         this.writeFile(itsFile);
   }

   public void saveFileAs(String thePath)
   {
      if (itsFile != null)
         {
         this.saveFileAs(new File(thePath));
      }
   }

   /**
    * Adopts a fresh File for theFile's path and writes the text there through saveFile.
    */
   public void saveFileAs(File theFile)
   {
      if (itsFile == null)
         {
         itsFile = new File(theFile.getPath());
      }
      else
      {
         itsFile = null;
         itsFile = new File(theFile.getPath());
      }

      saveFile();
   }

   /**
    * Selects the last line, scrolls to it, then collapses the caret to that line's end; a
    * single-line document is left alone. Focus is requested either way.
    */
   public void scrollToBottom()
   {
      try
      {
         int aNumLines = getLineCount();
         if (aNumLines > 1)
         {
            int aLastLine = aNumLines - 1;
            int aBeg = getLineStartOffset(aLastLine);
            int aEnd = getLineEndOffset(aLastLine);
            highlightSelection(aBeg, aEnd);
            makeSureLineIsVisible(aLastLine);
            highlightSelection(aEnd, aEnd);
         }
      }
      catch (BadLocationException theX)
      {
      }

      takeFocus();
   }

   /**
    * Selects the first line, scrolls, then puts the caret at offset 0 and requests focus.
    */
   public void scrollToTop()
   {
      try
      {
         highlightSelection(getLineStartOffset(0), getLineEndOffset(0));
         makeSureLineIsVisible(1);
         highlightSelection(0, 0);
      }
      catch (BadLocationException theX)
      {
      }

      takeFocus();
   }

   /**
    * Fires a caret event with the current selection to the caret listeners, including this
    * editor's caretUpdate, which passes it on to the owner.
    */
   public void sendOutCurrentState()
   {
      fireCaretUpdate(new EditorCaretEvent(this, this.getSelectionStart(),
            this.getSelectionEnd()));
   }

   protected void setDocumentEdited()
   {
      // Inform whoever cares.
      informDocumentEditedListenersDocWasEdited();
   }

   /**
    * Called after a load or save: empties the undo stack, records the file timestamp, then
    * notifies listeners.
    */
   protected void setDocumentNotEdited()
   {
      clearUndoStack();

      // Record the time of this event.
      this.updateLastModified();

      // Inform whoever cares.
      informDocumentEditedListenersDocWasSetNotEdited();
   }

   /**
    * Document and text UI receive the same indentor and tokenizer instances.
    */
   public void setEditorPersonality(EditorPersonality thePersonality)
   {
      EditorIndentor aIndentor = thePersonality.createIndentor();
      EditorTokenizer aTokenizer = thePersonality.createTokenizer();
      itsDocument.setIndentor(aIndentor);
      itsDocument.setTokenizer(aTokenizer);
      itsTextUI.setIndentor(aIndentor);
      itsTextUI.setTokenizer(aTokenizer);
   }

   public void setScrollPane(EditorScrollPane theScrollPane)
   {
      itsScrollPane = theScrollPane;
   }

   public void showModifiedNumber()
   {
      if (this.isDocumentAssociatedWithStorage())
         {
         Long aLong = new Long(itsFile.lastModified());

         MySystem.popupMessage(aLong.toString());
      }
   }

   public void takeFocus()
   {
      fireAction(new EditorActionPacket(kActionCode_TakeFocus));
   }

   /**
    * The popped edit becomes the redo slot; an empty stack just beeps.
    */
   public void undoEdit()
   {
      if (itsUndoStack.empty())
         MySystem.beep();
      else
      {
         itsLastUndoneEdit = (UndoableEdit) itsUndoStack.pop();
         itsLastUndoneEdit.undo();
      }
   }

   /**
    * While itsUndoBlocking is set nothing is recorded. The edited state is read before the push,
    * so listeners hear only of the change from an empty to a non-empty undo stack.
    */
   public void undoableEditHappened(UndoableEditEvent theEvent)
   {
      if (! itsUndoBlocking)
         {
         boolean aEdited = this.isDocumentEdited();
         addUndoableEdit(theEvent.getEdit());

         if (! aEdited)
            this.setDocumentEdited();
      }
   }

   public void updateLastModified()
   {
      // Update the timestamp of our document ?
      if (this.isDocumentAssociatedWithStorage())
         itsLastModified = itsFile.lastModified();
   }

   /**
    * The owner's pre- and post-write hooks bracket the write. After success the undo stack is
    * emptied and the new timestamp recorded; an IOException returns false, and the finally block
    * closes the writer in every case.
    */
   public boolean writeFile(File theFile)
   {
      boolean aSuccess = false;

      String aFilename = theFile.getPath();
      if (aFilename != null)
         {
         aSuccess = true;

         FileWriter aWriter = null;
         try
         {
            aWriter = new FileWriter(aFilename);
            itsOwner.IEditorOwner_preWrite(this);
            this.write(aWriter);
            itsOwner.IEditorOwner_postWrite(this);
            aSuccess = true;

            aWriter.close();
            setDocumentNotEdited();
         }
         catch (IOException theX)
         {
            aSuccess = false;
         }
         finally
         {
            if (aWriter != null)
            {
               try
               {
                  aWriter.close();
               }
               catch (IOException theX)
               {
               }
            }
         }
      }

      return aSuccess;
   }

   void writeObject(ObjectOutputStream oos)
         throws IOException
   {
      oos.defaultWriteObject();
   }

   /**
    * Deferred action run by fireAction's timer. ScrollToTop focuses and scrolls to the top only
    * when the caret is past offset 100; TakeFocus just requests focus; other codes do nothing.
    */
   class EditorActionPacket
         implements ActionListener
   {
      int itsCode = 0;

      public EditorActionPacket(int theCode)
      {
         itsCode = theCode;
      }

      public void actionPerformed(ActionEvent e)
      {
         switch (itsCode)
         {
            case kActionCode_ScrollToTop:
               {
               Editor.this.requestFocus();
               Editor.this.getCaretPosition();
               if (Editor.this.getCaretPosition() > 100)
               {
                  Editor.this.scrollToTop();
               }
               break;
            }
            case kActionCode_TakeFocus:
            {
               Editor.this.requestFocus();
               break;
            }
         }
      }
   }

   /**
    * Adds a selection range. Every code first requests focus; GotoLine and GotoBlock then select
    * the range, and GotoFailed also shows a modal DidNotFindBlock dialog, which blocks until
    * dismissed.
    */
   class EditorActionPacket_Selection
         extends EditorActionPacket
   {
      int itsBeg = 0;
      int itsEnd = 0;

      public EditorActionPacket_Selection(int theCode, int theBeg, int theEnd)
      {
         super(theCode);
         itsBeg = theBeg;
         itsEnd = theEnd;
      }

      public void actionPerformed(ActionEvent e)
      {
         Editor.this.requestFocus();
         switch (itsCode)
         {
            case kActionCode_GotoLine:
            case kActionCode_GotoBlock:
               {
               Editor.this.highlightSelection(itsBeg, itsEnd);
               Editor.this.makeSureLineIsVisible(0);
               break;
            }
            case kActionCode_GotoFailed:
            {
               Editor.this.highlightSelection(itsBeg, itsEnd);
               Editor.this.makeSureLineIsVisible(0);
               DidNotFindBlock aMessage = new DidNotFindBlock();
               aMessage.setModal(true);
               aMessage.setVisible(true);
               break;
            }
         }
      }
   }
}
