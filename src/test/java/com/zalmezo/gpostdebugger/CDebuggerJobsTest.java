/*
 * Drives the debugger frame end to end against a post-processor that the frame starts itself.
 * Before each test, the sample source and FIL file are copied into a fresh temporary folder and a
 * DebuggerSession starts the frame on them; after each test the session is closed. Most steps
 * press a button through command, which waits for the reply file DBG_MBX.g02 to change and the
 * command flag g03 to go, then waits for the frame's ISN field to show the reply's ISNREC. The
 * session answers every message box, and this class counts the boxes by their opening words, so a
 * count covers every box shown since the test began.
 */
package com.zalmezo.gpostdebugger;

import static com.zalmezo.gpostdebugger.DebuggerSession.click;
import static com.zalmezo.gpostdebugger.DebuggerSession.dialog;
import static com.zalmezo.gpostdebugger.DebuggerSession.onEdt;
import static com.zalmezo.gpostdebugger.DebuggerSession.until;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.editor.Editor;
import com.zalmezo.editor.FIL_EditorControlCenter;
import com.zalmezo.editor.FIL_GotoDialog;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each debugger job, from the start with six arguments on a copy of the sample source and FIL
 * file: the frame launches the stand-in post-processor from the sample install folder.
 */
class CDebuggerJobsTest
{
  /**
   * A new folder for each test, so deleting or editing the copied files never touches
   * /unc/camsys/source.
   */
  @TempDir
  Path itsDir;

  DebuggerSession itsSession;
  /**
   * Taken from the session so that tests can reach the frame's buttons and fields directly.
   */
  CDebuggerFrame itsFrame;

  @BeforeAll
  static void loadLibraries()
  {
    // Built once before any test and then dropped, so only the work its constructor does matters
    // here.
    new CAppState();
  }

  @BeforeEach
  void start() throws Exception
  {
    // Only these two files are copied; mailbox() looks for the DBG_MBX files in this same folder.
    for (String aFile : new String[] { "mill2.apt", "uncx01.f01" })
      Files.copy(Path.of("/unc/camsys/source", aFile), itsDir.resolve(aFile), StandardCopyOption.REPLACE_EXISTING);
    // The frame has not finished setup when the constructor returns, which is why the wait
    // follows.
    itsSession = new DebuggerSession(itsDir, "mill2.apt", "uncx0101");
    itsFrame = itsSession.itsFrame;
    // Exactly one Setup message must be seen; until fails the test with "timed out" after the
    // session's 8-second limit.
    until(() -> messages("Setup is complete") == 1);
  }

  @AfterEach
  void stop() throws Exception
  {
    itsSession.close();
  }

  private long messages(String theStart)
  {
    // Matches by prefix, so a message with trailing detail still counts; the list is copy-on-write
    // and filled by the session's answering thread, so it can be streamed here while it grows.
    return itsSession.itsMessages.stream().filter(m -> m.startsWith(theStart)).count();
  }

  private <T extends Component> T part(Class<T> theClass)
  {
    // Searches only the frame's content pane, so dialogs are reached through
    // DebuggerSession.dialog instead.
    return find(itsFrame.getContentPane(), theClass);
  }

  /**
   * Depth-first in component order: a matching child is returned before its own children are
   * searched, and the first match found wins. Returns null when nothing matches, so a call such as
   * part(...).fileViewer then throws NullPointerException.
   */
  static <T extends Component> T find(Container theParent, Class<T> theClass)
  {
    for (Component aChild : theParent.getComponents())
    {
      if (theClass.isInstance(aChild))
        return theClass.cast(aChild);
      T aFound = aChild instanceof Container ? find((Container) aChild, theClass) : null;
      if (aFound != null)
        return aFound;
    }
    return null;
  }

  /** Clicks a command button and waits until its reply has been shown. */
  private void command(Runnable theClick) throws Exception
  {
    // The reply's time stamp before the click; a change to it shows that a new reply arrived,
    // since g02 may already hold an earlier one.
    long aOld = itsSession.mailbox("g02").lastModified();
    onEdt(theClick);
    // Both must hold, a newer g02 and g03 removed, before the reply is read.
    until(() -> itsSession.mailbox("g02").lastModified() != aOld && !itsSession.mailbox("g03").exists());
    // Takes what follows the seven characters of "ISNREC=", so ISNREC=5 gives "5"; a reply with no
    // such line makes get() throw NoSuchElementException.
    String aIsn = Files.readAllLines(itsSession.mailbox("g02").toPath()).stream()
                       .filter(l -> l.startsWith("ISNREC=")).findFirst().get().substring(7).trim();
    // The reply is on disk before the frame has shown it, so the field is waited for as well.
    until(() -> isn().equals(aIsn));
  }

  private String isn()
  {
    return itsFrame.isnRecTxtField.getText();
  }

  @Test
  void setUpFillsTheSourceFilLstAndPunchViews() throws Exception
  {
    // The source, FIL and listing views are filled during setup, before any command is sent.
    assertTrue(part(CSourceFile.class).fileViewer.getText().contains("1)   PARTNO SAMPLE APT PART 2"));
    assertTrue(part(CFilFile.class).fileViewer.getText().contains("GOTO/ NMOVES = NMOVES + 1"));
    assertTrue(part(CLstFile.class).textViewer.getText().contains("<FILEND>"));
    // The punch view is checked only after a step has run and been answered.
    command(() -> itsFrame.stepButton.doClick());
    until(() -> part(CPunchFile.class).textViewer.getText().contains("SAMPLE APT PART 2"));
  }

  @Test
  void stepAndSkipMoveByTheirCounts() throws Exception
  {
    // Each command moves on from the last one: the first step shows ISN 3, a step of 2 then shows
    // 5, and a skip of 2 shows 7.
    command(() -> itsFrame.stepButton.doClick());
    assertEquals("3", isn());
    command(() -> {
      itsFrame.stepTxtField.setText("2");
      itsFrame.stepButton.doClick();
    });
    assertEquals("5", isn());
    command(() -> {
      itsFrame.skipTxtField.setText("2");
      itsFrame.skipButton.doClick();
    });
    assertEquals("7", isn());
    // After a skip, the frame puts the skip count back to 0.
    assertEquals("0", itsFrame.skipTxtField.getText());
  }

  @Test
  void goWithoutBreaksRunsToTheEndOfTheFile() throws Exception
  {
    // Go is pressed with no break points set, so the run goes on until the end-of-file message.
    onEdt(() -> itsFrame.goButton.doClick());
    until(() -> messages("The end of the CL file") == 1);
    // The warning about having no break points or watch variables has been shown exactly once by
    // then.
    assertTrue(messages("No break points or watch variables") == 1);
    // At the end of the file only reset can continue, so go stays disabled.
    until(() -> itsFrame.resetButton.isEnabled() && !itsFrame.goButton.isEnabled());
  }

  @Test
  void stopThenResetStartsAgainAndTheToolbarResetStopsAStalledRun() throws Exception
  {
    // A step first, so the post-processor is in mid-run when stop is pressed.
    command(() -> itsFrame.stepButton.doClick());
    onEdt(() -> itsFrame.stopButton.doClick());
    // The exact g01 body is compared: STOP followed by FINI, with no trailing newline.
    assertEquals("CMD=STOP\nFINI", Files.readString(itsSession.mailbox("g01").toPath()));
    assertTrue(itsSession.mailbox("g04").exists());
    // The post-processor takes STOP (and removes g03) before it ends.
    itsSession.settled();
    // Queued with click so that this thread can keep counting messages while the reset runs on the
    // event thread.
    click(() -> itsFrame.resetButton.doClick());
    // A second Setup message marks the restart; the first one came in start().
    until(() -> messages("Setup is complete") == 2);
    // The reset starts over at ISN 1 with go enabled again.
    until(() -> isn().equals("1") && itsFrame.goButton.isEnabled());

    // onEdt returns only after the question this shows has been answered Yes by the session.
    onEdt(() -> itsFrame.resetTBButton.doClick());
    // Two stop questions have been answered by this point in the test.
    assertEquals(2, messages("Do you want to stop"));
    // The Yes answer stopped the run, leaving reset enabled and go disabled, as after stop.
    assertTrue(itsFrame.resetButton.isEnabled() && !itsFrame.goButton.isEnabled());
  }

  @Test
  void resetWithTheSourceFileGoneShowsTheErrorAndLeavesTheFrameStoppedAndFree() throws Exception
  {
    // The run is stopped and the mailbox left to settle before the source is deleted, so the reset
    // is the first step to meet the missing file.
    onEdt(() -> itsFrame.stopButton.doClick());
    itsSession.settled();
    Files.delete(itsDir.resolve("mill2.apt"));
    click(() -> itsFrame.resetButton.doClick());
    until(() -> messages("Either the Source file or G-Post file is invalid") == 1);
    // Set by a job queued behind the reset; the event thread runs queued jobs in order, so the
    // flag turns true only once the reset handler has returned.
    AtomicBoolean aFree = new AtomicBoolean();
    click(() -> aFree.set(true));
    try
    {
      // Fails with "timed out" after 8 s if the reset handler is still running.
      until(aFree::get);
    }
    finally
    {
      // A reset that waits for a start that was never sent is let go, so the session can close.
      if (!aFree.get())
      {
        // Writes a command with CVariableDataItem(5) and removes g03, as DebuggerSession.close
        // does, so the waiting handler can return; the timeout error still fails the test.
        itsFrame.writeTheG01File(new CVariableDataItem(5));
        Files.delete(itsSession.mailbox("g03").toPath());
      }
    }
    // After the error, the frame is stopped: reset is enabled and go is disabled.
    assertTrue(itsFrame.resetButton.isEnabled() && !itsFrame.goButton.isEnabled());
  }

  @Test
  void breakpointsOfEachKindStopGo() throws Exception
  {
    // Each break adds to the ones set before: post command, ISN record, CL record, FIL record.
    String[][] aBreaks = { { "postCmd", "cutter", "5" }, { "isnRec", "8", "8" }, { "clRec", "9", "10" },
                           { "filRec", "5", "11" } };
    // Each round opens the dialog, adds one break, sets the list, waits for the mailbox to settle
    // and presses go. The post command CUTTER stops at ISN 5, ISN record 8 at 8, CL record 9 at
    // ISN 10 and FIL record 5 at ISN 11.
    for (String[] aBreak : aBreaks)
    {
      // Opened with click because the break point dialog is modal, and onEdt would block until it
      // closed.
      click(() -> itsFrame.breakPointButton.doClick());
      CBreakPtDialog aDialog = dialog(CBreakPtDialog.class);
      onEdt(() -> {
        if (aBreak[0].equals("isnRec"))
        {
          aDialog.isnRecTxtField.setText(aBreak[1]);
          aDialog.isnRecAddButton.doClick();
        }
        else if (aBreak[0].equals("postCmd"))
        {
          aDialog.postCmdTxtField.setText(aBreak[1]);
          aDialog.postCmdAddButton.doClick();
        }
        else if (aBreak[0].equals("clRec"))
        {
          aDialog.clRecTxtField.setText(aBreak[1]);
          aDialog.clRecAddButton.doClick();
        }
        else
        {
          aDialog.filRecTxtField.setText(aBreak[1]);
          aDialog.filRecAddButton.doClick();
        }
        // Set sends the break list with no reply expected, hence the settled() call before go.
        aDialog.setButton.doClick();
      });
      itsSession.settled();
      command(() -> itsFrame.goButton.doClick());
      // The kind is used as the failure message, so a wrong stop names the break that missed.
      assertEquals(aBreak[2], isn(), aBreak[0]);
    }
  }

  @Test
  void theWatchListReportsAChange() throws Exception
  {
    click(() -> itsFrame.watchButton.doClick());
    CWatchListDialog aWatch = dialog(CWatchListDialog.class);
    onEdt(() -> {
      aWatch.addVarTxtField.setText("nmoves");
      aWatch.addVarButton.doClick();
      // The watch on NMOVES is set before go, and no reply comes for it.
      aWatch.setButton.doClick();
    });
    itsSession.settled();
    command(() -> itsFrame.goButton.doClick());
    // Go stops when NMOVES changes, at ISN 8; the first user watch then shows its value 1 in
    // brackets.
    assertEquals("NMOVES  =  [1]", itsFrame.userVarList.getModel().getElementAt(0).toString());
    assertEquals("8", isn());
  }

  @Test
  void getValueReadsVariablesCommonsTheClRecordAndTheStack() throws Exception
  {
    // Eight steps are run first so that NMOVES has a value to read.
    command(() -> {
      itsFrame.stepTxtField.setText("8");
      itsFrame.stepButton.doClick();
    });
    click(() -> itsFrame.getValueButton.doClick());
    CGetValueDialog aGet = dialog(CGetValueDialog.class);
    onEdt(() -> {
      aGet.variableTxtField.setText("NMOVES");
      aGet.getButton.doClick();
    });
    // Any value made of digits and dots passes; the exact number is not checked.
    until(() -> aGet.scalarValueTxtField.getText().matches("[0-9.]+"));
    onEdt(() -> {
      aGet.intcomSpin.setText("1");
      aGet.getIntcomButton.doClick();
    });
    // Any non-empty intcom value passes.
    until(() -> aGet.intcomValTxtField.getText().length() > 0);
    onEdt(() -> aGet.getCLButton.doClick());
    // The CL record opens in a stack display whose first entry is the MXCL header.
    CStackDisplay aRecord = dialog(CStackDisplay.class);
    assertTrue(aRecord.stackList.getModel().getElementAt(0).toString().startsWith("MXCL="));
    onEdt(() -> aRecord.closeButton.doClick());
    onEdt(() -> aGet.getStackButton.doClick());
    CStackDisplay aStack = dialog(CStackDisplay.class);
    // The call stack only needs at least one entry.
    assertTrue(aStack.stackList.getModel().getSize() > 0);
    onEdt(() -> aStack.closeButton.doClick());
    onEdt(() -> aGet.closeButton.doClick());
  }

  @Test
  void setValueAndSetClRecordChangeWhatIsReadBack() throws Exception
  {
    // NMOVES exists once the first GOTO has run its FIL line.
    command(() -> {
      itsFrame.stepTxtField.setText("8");
      itsFrame.stepButton.doClick();
    });
    click(() -> itsFrame.setValueButton.doClick());
    CSetValueDialog aSet = dialog(CSetValueDialog.class);
    onEdt(() -> {
      aSet.variableTxtField.setText("NMOVES");
      aSet.valueTxtField.setText("5");
      aSet.setButton.doClick();
    });
    // The dialog's status label confirms the set.
    until(() -> aSet.southLbl.getText().contains("was set"));
    onEdt(() -> aSet.setCLRecButton.doClick());
    CSetCLRecDialog aClRec = dialog(CSetCLRecDialog.class);
    // Pressing the CL record dialog's set button with its fields unchanged writes the record back
    // and shows a confirmation message.
    onEdt(() -> aClRec.setCLRecButton.doClick());
    until(() -> messages("CL Record values have been set") == 1);

    click(() -> itsFrame.getValueButton.doClick());
    CGetValueDialog aGet = dialog(CGetValueDialog.class);
    onEdt(() -> {
      aGet.variableTxtField.setText("NMOVES");
      aGet.getButton.doClick();
    });
    // Reading the variable back gives exactly "5", the value just set.
    until(() -> aGet.scalarValueTxtField.getText().equals("5"));
    onEdt(() -> aGet.closeButton.doClick());
  }

  @Test
  void theInputFileIsEditedAfterStopInTheEditorOrAnExternalOne() throws Exception
  {
    // Before stop, the edit is refused with a message, which the session answers while onEdt
    // waits.
    onEdt(() -> itsFrame.editCLFileTBButton.doClick());
    assertEquals(1, messages("You must stop the Debugger"));
    onEdt(() -> itsFrame.stopButton.doClick());

    // Opened with click because the editor dialog is modal.
    click(() -> itsFrame.editCLFileTBButton.doClick());
    CEditorDialog aDialog = dialog(CEditorDialog.class);
    Editor aEditor = find(aDialog.getContentPane(), Editor.class);
    // Goto opens a dialog that the modal editor dialog owns, so it takes input.
    FIL_EditorControlCenter aCenter = find(aDialog.getContentPane(), FIL_EditorControlCenter.class);
    // Goto is called directly, with null, rather than through a key or menu.
    onEdt(() -> aCenter.IEditorGuiOwner_onGoto(null));
    FIL_GotoDialog aGoto = dialog(FIL_GotoDialog.class);
    assertEquals(aDialog, aGoto.getOwner());
    onEdt(() -> {
      aGoto.dispose();
      aEditor.setCaretPosition(0);
      // The text is inserted at the very start of the source.
      aEditor.replaceSelection("$$ EDITED\n");
      aEditor.saveFile();
      aDialog.dispose();
    });
    // The saved file keeps the original first line right after the inserted one.
    assertTrue(Files.readString(itsDir.resolve("mill2.apt")).startsWith("$$ EDITED\nPARTNO SAMPLE APT PART 2"));

    // A shell script used as the external editor writes its first argument into "<argument>.seen",
    // which shows the file the frame passed to it.
    Path aScript = itsDir.resolve("editor.sh");
    Files.writeString(aScript, "#!/bin/sh\necho \"$1\" > \"$1.seen\"\n");
    aScript.toFile().setExecutable(true);
    click(() -> itsFrame.propertiesTBButton.doClick());
    CPropertiesDialog aProperties = dialog(CPropertiesDialog.class);
    onEdt(() -> {
      // The user editor option, pointed at the script, replaces the built-in editor.
      aProperties.userRadBut.doClick();
      aProperties.userTxtField.setText(aScript.toString());
      aProperties.okButton.doClick();
    });
    onEdt(() -> itsFrame.editFILFileTBButton.doClick());
    // The FIL edit launches the script without a modal dialog, so onEdt returns at once and the
    // .seen file is waited for.
    until(() -> Files.exists(itsDir.resolve("uncx01.f01.seen")));
    // The script's only argument is the FIL file's full path.
    assertEquals(itsDir.resolve("uncx01.f01").toString(), Files.readString(itsDir.resolve("uncx01.f01.seen")).trim());
  }

  @Test
  void tileCascadeWrapAndAbout() throws Exception
  {
    CSourceFile aSource = part(CSourceFile.class);
    CPunchFile aPunch = part(CPunchFile.class);
    onEdt(() -> itsFrame.cascadeItem.doClick());
    // Cascade places the punch window at 60,90 with a size of 450 by 270.
    assertEquals(new java.awt.Rectangle(60, 90, 450, 270), aPunch.getBounds());
    onEdt(() -> itsFrame.tileItem.doClick());
    // Tile sets the punch window's x to the source window's width and its y to the source window's
    // height.
    assertEquals(aSource.getWidth(), aPunch.getX());
    assertEquals(aSource.getHeight(), aPunch.getY());
    onEdt(() -> itsFrame.wrapItem.doClick());
    assertTrue(itsFrame.wrapItem.isSelected());
    // Opened with click because the about dialog is modal.
    click(() -> itsFrame.aboutItem.doClick());
    CAboutDebugger aAbout = dialog(CAboutDebugger.class);
    onEdt(() -> aAbout.dispose());
  }
}
