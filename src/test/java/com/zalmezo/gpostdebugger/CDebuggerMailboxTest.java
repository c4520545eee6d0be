/*
 * Plays the post-processor's part by hand. Each test drives the frame or one of its dialogs;
 * DebuggerSession.answer then waits for the command flag g03, returns the g01 body and, if a reply
 * is given, puts it into g02 before removing g03. The assertions check both sides: the exact body
 * the frame wrote, and the fields, lists or messages it fills from each reply. A null reply is for
 * commands that expect none, and answer then waits for the frame to settle. Setup answers START
 * and writes the listing, so every test begins after a finished setup.
 */
package com.zalmezo.gpostdebugger;

import static com.zalmezo.gpostdebugger.DebuggerSession.click;
import static com.zalmezo.gpostdebugger.DebuggerSession.dialog;
import static com.zalmezo.gpostdebugger.DebuggerSession.onEdt;
import static com.zalmezo.gpostdebugger.DebuggerSession.until;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.lib1.system.Environment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.ListModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mailbox rules: the command bodies the frame and its dialogs write to DBG_MBX.g01, and how
 * the replies in DBG_MBX.g02 are read. The test answers the mailbox itself; its config table
 * points UNC$SYSTEM at a folder with no post-processor, so none is started.
 */
class CDebuggerMailboxTest
{
  /**
   * The START reply carries the post file name and the ISN, FIL and CL record positions.
   */
  static final String START = "MBX=RET_START\nPOST=uncx01.p05\nISNREC=1\nFILREC=0\nCLREC=1\n";
  /**
   * A CL record of two words; valueRequests sends it twice, once for the get dialog and once
   * before the CL record dialog opens.
   */
  static final String CL_REC = "MBX=RET_CLR\nMXCL=2\nWORD(1)=5,0.0\nWORD(2)=0,1.5\nFINI\n";

  /**
   * Static, so a single folder holds the config table for the whole class.
   */
  @TempDir
  static Path sSystem;

  @TempDir
  Path itsDir;

  DebuggerSession itsSession;

  @BeforeAll
  static void pointTheConfigTableAtAnEmptySystemFolder() throws Exception
  {
    new CAppState();
    Path aTable = sSystem.resolve("config.tbl");
    // Both the system and the library entries point at the empty folder, each with a trailing
    // separator.
    Files.writeString(aTable, "UNC$SYSTEM = " + sSystem + "/\nUNC$LIBRARY = " + sSystem + "/\n");
    // Changes where Environment reads its table for all later code in this JVM, hence the reset in
    // restoreTheConfigTable.
    Environment.setLocOfConfigTbl(aTable.toString());
  }

  @AfterAll
  static void restoreTheConfigTable()
  {
    // Later test classes read the table at /unc/camsys/config.tbl again.
    Environment.setLocOfConfigTbl("/unc/camsys/config.tbl");
  }

  @BeforeEach
  void setUp() throws Exception
  {
    // A small CL file that the frame opens as its source.
    Files.writeString(itsDir.resolve("part.cl"), "PARTNO TEST\nGOTO/1,2,3\nGOTO/4,5,6\nFINI\n");
    itsSession = new DebuggerSession(itsDir, "part.cl", "uncx0105");
    // The listing reply file is in place before START is answered, so it is there when the frame
    // reads the START reply.
    Files.writeString(itsDir.resolve("DBG_MBX.G05"), "LISTING\n<FILBGN>\nCIMFIL/ON,GOTO\n-1 DMY=1\n<FILEND>\n");
    // The frame's first command is START, with no fields.
    assertEquals("CMD=START\nFINI", itsSession.answer(START));
    until(() -> itsSession.itsMessages.stream().anyMatch(m -> m.startsWith("Setup is complete")));
  }

  @AfterEach
  void tearDown() throws Exception
  {
    itsSession.close();
  }

  /**
   * Uses a raw ListModel; each element is shown by its toString, in model order.
   */
  private static String[] items(ListModel theModel)
  {
    String[] aItems = new String[theModel.getSize()];
    for (int i = 0; i < aItems.length; i++)
      aItems[i] = theModel.getElementAt(i).toString();
    return aItems;
  }

  @Test
  void stepWatchAndBreakBodiesAndTheRecordLinesOfTheirReplies() throws Exception
  {
    CDebuggerFrame aFrame = itsSession.itsFrame;
    onEdt(() -> {
      // A step count of 3 becomes RECS=3 in the body.
      aFrame.stepTxtField.setText("3");
      aFrame.stepButton.doClick();
    });
    assertEquals("CMD=STEP\nRECS=3\nFINI", itsSession.answer("MBX=RET_STEP\nISNREC=3\nFILREC=0\nCLREC=4\n"));
    // The reply's ISNREC and CLREC fill the frame's ISN and CL record fields.
    until(() -> aFrame.isnRecTxtField.getText().equals("3") && aFrame.clRecTxtField.getText().equals("4"));

    click(() -> aFrame.watchButton.doClick());
    CWatchListDialog aWatch = dialog(CWatchListDialog.class);
    onEdt(() -> {
      // The watch body upper-cases the name (abc becomes KEY=ABC); the vector choice gives
      // TYP=VECTOR with SUB=3, and each commons kind adds a line of its own.
      aWatch.addVarTxtField.setText("abc");
      aWatch.vectorRadBut.setSelected(true);
      aWatch.subscriptSpin.setText("3");
      aWatch.addVarButton.doClick();
      aWatch.addIntcomSpin.setText("42");
      aWatch.addIntcomButton.doClick();
      aWatch.addDblcomSpin.setText("7");
      aWatch.addDblcomButton.doClick();
      aWatch.addRelcomSpin.setText("12");
      aWatch.addRelcomButton.doClick();
      aWatch.setButton.doClick();
    });
    // SET_WATCH gets no reply, so answer is given null.
    assertEquals("CMD=SET_WATCH\nKEY=ABC\nSUB=3\nTYP=VECTOR\nINT=42\nDBL=7\nREL=12\nFINI", itsSession.answer(null));
    // Opened again, each commons tab lists its own watches.
    click(() -> aFrame.watchButton.doClick());
    CWatchListDialog aAgain = dialog(CWatchListDialog.class);
    // Double and real commons appear with D- and R- prefixes, each in its own list.
    assertEquals("[D-7]", Arrays.toString(items(aAgain.dblcomList.getModel())));
    assertEquals("[R-12]", Arrays.toString(items(aAgain.relcomList.getModel())));
    onEdt(() -> aAgain.cancelButton.doClick());

    click(() -> aFrame.breakPointButton.doClick());
    CBreakPtDialog aBreak = dialog(CBreakPtDialog.class);
    onEdt(() -> {
      // Post, FIL and punch commands are upper-cased too, and the punch command is sent as SEQNBR.
      aBreak.postCmdTxtField.setText("goto");
      aBreak.postCmdAddButton.doClick();
      aBreak.filCmdTxtField.setText("cimfil");
      aBreak.filCmdAddButton.doClick();
      aBreak.punchCmdTxtField.setText("n10");
      aBreak.punchCmdAddButton.doClick();
      aBreak.isnRecTxtField.setText("4");
      aBreak.isnRecAddButton.doClick();
      aBreak.filRecTxtField.setText("6");
      aBreak.filRecAddButton.doClick();
      aBreak.clRecTxtField.setText("9");
      aBreak.clRecAddButton.doClick();
      aBreak.setButton.doClick();
    });
    assertEquals("CMD=SET_BREAK\nPOSCMD=GOTO\nFILCMD=CIMFIL\nSEQNBR=N10\nISNREC=4\nFILREC=6\nCLREC=9\nFINI",
                 itsSession.answer(null));

    // Go sends CONT; the break reply moves the FIL record to 6 and enables go again.
    onEdt(() -> aFrame.goButton.doClick());
    assertEquals("CMD=CONT\nFINI", itsSession.answer("MBX=RET_BREAK\nFILCMD=CIMFIL\nISNREC=4\nFILREC=6\nCLREC=9\n"));
    until(() -> aFrame.filRecTxtField.getText().equals("6") && aFrame.goButton.isEnabled());
    assertEquals("4", aFrame.isnRecTxtField.getText());
  }

  @Test
  void aBreakOnAnEmptyFilCommandStillRefreshesTheListing() throws Exception
  {
    CDebuggerFrame aFrame = itsSession.itsFrame;
    click(() -> aFrame.breakPointButton.doClick());
    CBreakPtDialog aBreak = dialog(CBreakPtDialog.class);
    onEdt(() -> {
      // Add with the FIL command field empty still adds an entry, which is sent as FILCMD= with
      // nothing after it.
      aBreak.filCmdAddButton.doClick();
      aBreak.setButton.doClick();
    });
    assertEquals("CMD=SET_BREAK\nFILCMD=\nFINI", itsSession.answer(null));

    // The listing is rewritten before go, so its new first line shows that the view was reread at
    // the break.
    Files.writeString(itsDir.resolve("DBG_MBX.G05"), "LISTING AT THE BREAK\n<FILBGN>\nCIMFIL/ON,GOTO\n-1 DMY=1\n<FILEND>\n");
    onEdt(() -> aFrame.goButton.doClick());
    // The post-processor names the break it met, here with no value.
    itsSession.answer("MBX=RET_BREAK\nFILCMD=\nISNREC=2\nFILREC=1\nCLREC=2\n");
    // Waits for the listing view, found with the other test class's find, to show the new text.
    until(() -> CDebuggerJobsTest.find(aFrame.getContentPane(), CLstFile.class).textViewer.getText().contains("AT THE BREAK"));
    assertEquals("2", aFrame.isnRecTxtField.getText());
  }

  @Test
  void valueRequestsAndTheirReplies() throws Exception
  {
    CDebuggerFrame aFrame = itsSession.itsFrame;
    click(() -> aFrame.getValueButton.doClick());
    CGetValueDialog aGet = dialog(CGetValueDialog.class);
    onEdt(() -> {
      // Unlike the watch body, the get body keeps the name as typed, KEY=abc.
      aGet.variableTxtField.setText("abc");
      aGet.subscriptSpin.setText("2");
      aGet.getButton.doClick();
    });
    assertEquals("CMD=GET_VALUE\nKEY=abc\nSUB=2\nFINI",
                 itsSession.answer("MBX=RET_VALUE\nKEY=ABC\nSUB=2\nTYP=POINT\nVAL=1.5,2,3\n"));
    // A POINT reply splits VAL=1.5,2,3 into the X, Y and Z fields; X and Z are checked.
    until(() -> aGet.pointXTxtField.getText().equals("1.5") && aGet.pointZTxtField.getText().equals("3"));

    onEdt(() -> {
      aGet.intcomSpin.setText("5");
      aGet.getIntcomButton.doClick();
    });
    // An intcom request sends only INT=5; the reply's VAL=12 fills the intcom value field.
    assertEquals("CMD=GET_VALUE\nINT=5\nFINI", itsSession.answer("MBX=RET_VALUE\nINT=5\nVAL=12\n"));
    until(() -> aGet.intcomValTxtField.getText().equals("12"));

    onEdt(() -> aGet.getStackButton.doClick());
    // The lines of a SHOW reply between its header and FINI become the stack list, one entry per
    // line.
    assertEquals("CMD=SHOW\nFINI", itsSession.answer("MBX=RET_SHOW\nMAIN 1\nCIMFIL 2\nFINI\n"));
    CStackDisplay aStack = dialog(CStackDisplay.class);
    assertEquals("[MAIN 1, CIMFIL 2]", Arrays.toString(items(aStack.stackList.getModel())));
    onEdt(() -> aStack.closeButton.doClick());

    onEdt(() -> aGet.getCLButton.doClick());
    // CLR=1 asks for the CL record, the same body that the CL record dialog sends later.
    assertEquals("CMD=GET_VALUE\nCLR=1\nFINI", itsSession.answer(CL_REC));
    CStackDisplay aRecord = dialog(CStackDisplay.class);
    // The display lists MXCL first, then an entry of two spaces, then one entry per WORD line;
    // FINI is left out.
    assertEquals("[MXCL=2,  , WORD(1)=5,0.0, WORD(2)=0,1.5]", Arrays.toString(items(aRecord.stackList.getModel())));
    onEdt(() -> aRecord.closeButton.doClick());
    onEdt(() -> aGet.closeButton.doClick());

    click(() -> aFrame.setValueButton.doClick());
    CSetValueDialog aSet = dialog(CSetValueDialog.class);
    onEdt(() -> {
      // With no subscript given, the body carries SUB=0 and TYP=SCALAR.
      aSet.variableTxtField.setText("X");
      aSet.valueTxtField.setText("2.5");
      aSet.setButton.doClick();
    });
    assertEquals("CMD=SET_VALUE\nKEY=X\nSUB=0\nTYP=SCALAR\nVAL=2.5\nFINI",
                 itsSession.answer("MBX=RET_SVALUE\nVAL=*NO SUCH VARIABLE\n"));
    // The reply VAL=*NO SUCH VARIABLE makes the status label say that the variable does not exist.
    until(() -> aSet.southLbl.getText().contains("does not exist"));

    // The CL record dialog fetches the record first, with the same body as the get dialog.
    onEdt(() -> aSet.setCLRecButton.doClick());
    assertEquals("CMD=GET_VALUE\nCLR=1\nFINI", itsSession.answer(CL_REC));
    CSetCLRecDialog aClRec = dialog(CSetCLRecDialog.class);
    onEdt(() -> {
      // Only WORD(2)'s value changes, from 1.5 to 2.5; the body puts five spaces after each word's
      // comma.
      aClRec.value21TxtField.setText("2.5");
      aClRec.currentRecTxtField.setText("1");
      aClRec.setCLRecButton.doClick();
    });
    // Each word line ends in a newline of its own, so an empty line comes before FINI.
    assertEquals("CMD=SET_VALUE\nCLR=1\nMXCL=2\nWORD(1)=5,     0.0\nWORD(2)=0,     2.5\n\nFINI", itsSession.answer(null));
    until(() -> itsSession.itsMessages.contains("CL Record values have been set"));
    // Once the record is set, the set value dialog is closed as well.
    assertFalse(aSet.isShowing());
  }

  @Test
  void watchRepliesUpdateTheWatchListsAndTheEndOfTheFileStops() throws Exception
  {
    CDebuggerFrame aFrame = itsSession.itsFrame;
    click(() -> aFrame.watchButton.doClick());
    CWatchListDialog aWatch = dialog(CWatchListDialog.class);
    onEdt(() -> {
      // Watches the scalar variable abc and integer common 42.
      aWatch.addVarTxtField.setText("abc");
      aWatch.addVarButton.doClick();
      aWatch.addIntcomSpin.setText("42");
      aWatch.addIntcomButton.doClick();
      aWatch.setButton.doClick();
    });
    // SET_WATCH gets no reply; answer waits until the frame has settled.
    itsSession.answer(null);

    onEdt(() -> aFrame.goButton.doClick());
    // A watch reply with INT=42 and VAL=7 lists the common as "I-42  =  7".
    assertEquals("CMD=CONT\nFINI", itsSession.answer("MBX=RET_WATCH\nINT=42\nVAL=7\nISNREC=2\nFILREC=0\nCLREC=3\n"));
    until(() -> aFrame.commonVarList.getModel().getSize() == 1);
    assertEquals("I-42  =  7", aFrame.commonVarList.getModel().getElementAt(0).toString());

    // Go is enabled again after each watch stop, and the next go waits for that.
    until(() -> aFrame.goButton.isEnabled());
    onEdt(() -> aFrame.goButton.doClick());
    itsSession.answer("MBX=RET_WATCH\nKEY=ABC\nSUB=0\nTYP=SCALAR\nVAL=4.5\nISNREC=3\nFILREC=0\nCLREC=4\n");
    until(() -> aFrame.userVarList.getModel().getSize() == 1);
    // A scalar user watch shows its value in brackets: "ABC  =  [4.5]".
    assertEquals("ABC  =  [4.5]", aFrame.userVarList.getModel().getElementAt(0).toString());

    until(() -> aFrame.goButton.isEnabled());
    onEdt(() -> aFrame.goButton.doClick());
    // RET_FINI ends the run: the end-of-file message, ISN 4, go disabled and reset enabled.
    itsSession.answer("MBX=RET_FINI\nISNREC=4\nFILREC=0\nCLREC=5\n");
    until(() -> itsSession.itsMessages.contains("The end of the CL file has been reached."));
    until(() -> aFrame.isnRecTxtField.getText().equals("4"));
    assertFalse(aFrame.goButton.isEnabled());
    assertTrue(aFrame.resetButton.isEnabled());
  }
}
