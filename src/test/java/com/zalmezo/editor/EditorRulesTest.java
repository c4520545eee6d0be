/*
 * Opens files in CEditorDialog on the event thread, finds its Editor and checks find, replace,
 * case, indentation, file-filter keywords and closing behaviour. Every Swing call goes through
 * onEdt, which uses invokeAndWait; waitFor polls a finder on the event thread every 50 ms for up
 * to 8 seconds. That lets a test start a blocking call with invokeLater and then answer its modal
 * dialogs. open() keeps the dialog in itsDialog so the after-each hook can dispose it.
 */
package com.zalmezo.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.gpostdebugger.CAppState;
import com.zalmezo.gpostdebugger.CEditorDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The editor as the debugger opens it (CEditorDialog, FIL_EditorControlCenter): find, replace and
 * indentation rules.
 */
class EditorRulesTest
{
  @TempDir
  Path itsDir;

  /**
   * Each test assigns it, through open() or directly, because close() disposes it without a null
   * check.
   */
  private CEditorDialog itsDialog;

  @BeforeAll
  static void loadLibraries()
  {
    new CAppState();
  }

  @AfterEach
  void close() throws Exception
  {
    // Disposed on the event thread, as all Swing work here is.
    SwingUtilities.invokeAndWait(() -> itsDialog.dispose());
  }

  private Editor open(String theName, String theText) throws Exception
  {
    Path aFile = itsDir.resolve(theName);
    Files.writeString(aFile, theText);
    // A one-element array lets the event-thread lambda hand the editor back.
    Editor[] aEditor = new Editor[1];
    SwingUtilities.invokeAndWait(() -> {
      itsDialog = new CEditorDialog(new JFrame(), aFile.toString());
      aEditor[0] = find(itsDialog.getContentPane(), Editor.class);
    });
    return aEditor[0];
  }

  private static <T extends Component> T find(Container theParent, Class<T> theClass)
  {
    // Depth-first over the component tree; the first match found is returned, or null.
    for (Component aChild : theParent.getComponents())
    {
      if (theClass.isInstance(aChild))
        return theClass.cast(aChild);
      if (aChild instanceof Container && find((Container) aChild, theClass) != null)
        return find((Container) aChild, theClass);
    }
    return null;
  }

  /** Waits until theFinder, run on the event thread, gives something. */
  private static <T> T waitFor(Supplier<T> theFinder) throws Exception
  {
    // Fixed 8-second deadline; past it the wait fails with "timed out".
    long aEnd = System.currentTimeMillis() + 8000;
    Object[] aFound = new Object[1];
    while (aFound[0] == null)
    {
      if (System.currentTimeMillis() > aEnd)
        throw new AssertionError("timed out");
      // Sleeps before each check, so even a finder that succeeds at once costs 50 ms.
      Thread.sleep(50);
      // The finder runs on the event thread because it reads Swing components.
      onEdt(() -> aFound[0] = theFinder.get());
    }
    return (T) aFound[0];
  }

  /** The component of theClass in a showing dialog, waited for. */
  private static <T extends Component> T showing(Class<T> theClass) throws Exception
  {
    // Checks every window, but only showing JDialogs count.
    return waitFor(() -> {
      for (Window aWindow : Window.getWindows())
        if (aWindow.isShowing() && aWindow instanceof JDialog
            && find(((JDialog) aWindow).getContentPane(), theClass) != null)
          return find(((JDialog) aWindow).getContentPane(), theClass);
      return null;
    });
  }

  private static void onEdt(Runnable theJob) throws Exception
  {
    SwingUtilities.invokeAndWait(theJob);
  }

  @Test
  void findHonoursCaseWholeWordAndDirectionAndReplaceAllReplacesWholeWords() throws Exception
  {
    // Offsets in this text: GOTO at 0, the GOTO inside AGOTO at 10 and goto at 17, since the first
    // two lines are 9 and 8 characters long with their newlines.
    Editor aEditor = open("part.cl", "GOTO/1,2\nAGOTO/3\ngoto/4\n");
    int[] aFound = new int[6];
    onEdt(() -> {
      aFound[0] = aEditor.findText(true, false, "goto", false, true);
      aFound[1] = aEditor.findText(false, false, "goto", false, true);
      // Moving the caret to 0 restarts the forward search, giving 0 then 10.
      aEditor.setCaretPosition(0);
      aFound[2] = aEditor.findText(false, false, "goto", false, false);
      aFound[3] = aEditor.findText(false, false, "goto", false, false);
      aFound[4] = aEditor.findText(true, false, "goto", true, true);
      aEditor.setCaretPosition(aEditor.getDocument().getLength());
      aFound[5] = aEditor.findText(false, true, "GOTO", true, true);
    });
    // Whole words skip AGOTO; a part-word search finds it; case sensitive skips GOTO; backwards
    // from the end finds the first line.
    assertEquals(0, aFound[0]);
    assertEquals(17, aFound[1]);
    assertEquals(0, aFound[2]);
    assertEquals(10, aFound[3]);
    assertEquals(17, aFound[4]);
    assertEquals(0, aFound[5]);

    // AGOTO stays and both GOTO and goto change, so this replace matches whole words in any case.
    onEdt(() -> aEditor.replaceAll("goto", "GOFWD", false, true));
    assertEquals("GOFWD/1,2\nAGOTO/3\nGOFWD/4\n", aEditor.getText());

    // Matches that touch are each found, forwards and backwards from the selected one.
    onEdt(() -> {
      aEditor.setText("abab\n");
      // With "ab" at 0 selected, the next match at 2 touches it and must still be found; searching
      // back from there gives 0.
      aEditor.select(0, 2);
      aFound[0] = aEditor.findText(false, false, "ab", false, false);
      aFound[1] = aEditor.findText(false, true, "ab", false, false);
    });
    assertEquals(2, aFound[0]);
    assertEquals(0, aFound[1]);
  }

  @Test
  void aLoneCarriageReturnAtTheEndOfAReadBufferKeepsTheTextAfterIt() throws Exception
  {
    // The \r is the 4096th character, so it ends the first 4096-character block and the x after it
    // must not be dropped.
    String aText = "a".repeat(4095) + "\rx\ny\n";
    assertEquals(aText, open("part.cl", aText).getText());
  }

  @Test
  void fileFiltersGiveFilFilesTheKeywordsOfKeywordsFil() throws Exception
  {
    Editor aFil = open("uncx01.f05", "CIMFIL/ON,GOTO\n");
    assertTrue(aFil.itsDocument.getTokenizer().isKeyword("CIMFIL"));
    assertFalse(aFil.itsDocument.getTokenizer().isKeyword("GOTO"));
    // Disposes the first dialog before open() replaces itsDialog with a new one.
    close();
    Editor aSource = open("part.cl", "CIMFIL/ON,GOTO\n");
    assertFalse(aSource.itsDocument.getTokenizer().isKeyword("CIMFIL"));

    // A filter saved with an empty description reads back with all its settings.
    FileFilterPacket aFilter = FileFilterPacket.createFilter("*.cl", "", true, FileFilterPacket.sRulesSimple, "",
                                                             FileFilterPacket.sRulesExternal, "rules.txt");
    // Round trip through the compact form; the empty description must not shift the fields after
    // it.
    FileFilterPacket aRead = FileFilterPacket.createFilter(aFilter.getCompactForm());
    assertEquals("", aRead.getDescription());
    assertTrue(aRead.getCaseSensitivity());
    assertEquals(FileFilterPacket.sRulesSimple, aRead.getKeywordRules());
    assertEquals("rules.txt", aRead.getIndentationRulesExternalFile());
  }

  @Test
  void blockWordsFromARulesFileIndentAndUndentTypedLines() throws Exception
  {
    Path aRules = itsDir.resolve("rules.txt");
    // Block words go between the _BEG and _END lines of each section, one rule per line, with #
    // lines as comments.
    Files.writeString(aRules, "# block words\nbeg_end_block_words_BEG\nif endif 1 0 true\n"
                            + "beg_end_block_words_END\nmid_end_block_words_BEG\nelse if 1 0 true\n"
                            + "mid_end_block_words_END\n");
    Editor aEditor = open("part.cl", "");
    onEdt(() -> {
      // The rules must be set before the typing, because indentation is applied as each line is
      // typed.
      aEditor.setEditorPersonality(new EditorPersonality(false, FileFilterPacket.sRulesSimple, aRules.toString()));
      // One character at a time, as typing would enter it, so each newline triggers the
      // indentation.
      for (char aChar : "IF/A\nX=1\nelse\nY=2\nendif\nZ".toCharArray())
        aEditor.replaceSelection(String.valueOf(aChar));
    });
    // The style sheet's line indent is 3: the line after IF is indented, else and endif return
    // to the IF column, and the lines after them follow the rule again.
    assertEquals("IF/A\n   X=1\nelse\n   Y=2\nendif\nZ", aEditor.getText());

    onEdt(() -> {
      aEditor.select(0, aEditor.getDocument().getLength());
      // true indents every line of the selection by 3 spaces.
      aEditor.indentSelectedText(true);
    });
    assertEquals("   IF/A\n      X=1\n   else\n      Y=2\n   endif\n   Z", aEditor.getText());
    onEdt(() -> {
      // Offsets 0 to 12 cover "   IF/A\n" and the first 4 spaces of the next line, so both lines
      // lose 3 spaces; then 0 to 4 is "IF/A", which is lowered.
      aEditor.select(0, 12);
      aEditor.indentSelectedText(false);
      aEditor.select(0, 4);
      aEditor.changeCaseSelectedText(false);
    });
    assertEquals("if/a\n   X=1\n   else\n      Y=2\n   endif\n   Z", aEditor.getText());

    // Unindenting spaces followed by a tab takes off the spaces, one indent's worth.
    onEdt(() -> {
      // Five characters: three spaces, a tab and Z, all selected.
      aEditor.setText("   \tZ");
      aEditor.select(0, 5);
      aEditor.indentSelectedText(false);
    });
    assertEquals("\tZ", aEditor.getText());
  }

  @Test
  void answeringYesForANewDocumentThenCancellingSaveAsKeepsItOpen() throws Exception
  {
    Editor[] aEditor = new Editor[1];
    onEdt(() -> {
      // A null path opens a new, unsaved document.
      itsDialog = new CEditorDialog(new JFrame(), null);
      aEditor[0] = find(itsDialog.getContentPane(), Editor.class);
      aEditor[0].replaceSelection("GOTO/1,2\n");
    });
    FIL_EditorControlCenter aCenter = find(itsDialog.getContentPane(), FIL_EditorControlCenter.class);
    boolean[] aDone = new boolean[1];
    // closeDocument blocks on modal dialogs, so it is queued with invokeLater and the test answers
    // them from this thread.
    SwingUtilities.invokeLater(() -> {
      aCenter.closeDocument(aEditor[0]);
      aDone[0] = true;
    });
    JOptionPane aAsk = showing(JOptionPane.class);
    // Yes asks for a Save As; cancelling that chooser must keep the document open.
    onEdt(() -> aAsk.setValue(Integer.valueOf(JOptionPane.YES_OPTION)));
    JFileChooser aChooser = showing(JFileChooser.class);
    onEdt(() -> aChooser.cancelSelection());
    waitFor(() -> aDone[0] ? Boolean.TRUE : null);
    // The editor is still inside the dialog with its text, so nothing was closed.
    assertEquals(itsDialog, aEditor[0].getTopLevelAncestor());
    assertEquals("GOTO/1,2\n", aEditor[0].getText());
  }

  @Test
  void closingTheFindDialogByItsTitleBarTellsTheOwner() throws Exception
  {
    open("part.cl", "GOTO/1,2\n");
    boolean[] aClosed = new boolean[1];
    onEdt(() -> {
      EditorFindDialog aFind = new EditorFindDialog(new JFrame(), new IFindDialogOwner() {
        public void IFindDialogOwner_findText(String theText, boolean theCase, boolean theWhole, boolean theBack)
        {
        }

        public void IFindDialogOwner_onClose()
        {
          aClosed[0] = true;
        }
      });
      // WINDOW_CLOSING is what the title bar's close box sends; the owner must hear of it through
      // onClose.
      aFind.dispatchEvent(new WindowEvent(aFind, WindowEvent.WINDOW_CLOSING));
      aFind.dispose();
    });
    assertTrue(aClosed[0]);
  }

  @Test
  void gotoWithAnEmptyLineFieldBeepsRatherThanThrowing() throws Exception
  {
    open("part.cl", "GOTO/1,2\n");
    FIL_EditorControlCenter aCenter = find(itsDialog.getContentPane(), FIL_EditorControlCenter.class);
    onEdt(() -> {
      GotoDialog aGoto = new GotoDialog(new JFrame(), aCenter);
      // An empty line field; the test passes as long as no exception leaves the event thread.
      aGoto.lineNumValue.setText("");
      aGoto.lineNumGoto.doClick();
      aGoto.dispose();
    });
  }
}
