package com.zalmezo.gpostdebugger;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: a CDebuggerFrame started as CMain starts it, on a source file in a folder of the
 * test's own. Message boxes are answered Yes/OK (and kept); with playPost the test itself answers
 * the mailbox in place of the post-processor.
 */
class DebuggerSession
{
  static final long WAIT = 8000;

  final Path itsDir;
  final List<String> itsMessages = new CopyOnWriteArrayList<>();
  CDebuggerFrame itsFrame;
  private volatile boolean isOpen = true;

  /** Starts the debugger on theSource in theDir with post theGPost, CAD type 0, mill, no library. */
  DebuggerSession(Path theDir, String theSource, String theGPost) throws Exception
  {
    itsDir = theDir;
    Thread aAnswerer = new Thread(this::answerMessageBoxes);
    aAnswerer.setDaemon(true);
    aAnswerer.start();
    String[] aArgs = { theDir.toString() + File.separator, theSource, theGPost, "0", "2", "F" };
    SwingUtilities.invokeAndWait(() -> itsFrame = new CDebuggerFrame("G-Post Debugger", aArgs, 0));
  }

  private void answerMessageBoxes()
  {
    while (isOpen)
    {
      try
      {
        SwingUtilities.invokeAndWait(() -> {
          for (Window aWindow : Window.getWindows())
            if (aWindow.isShowing() && aWindow instanceof JDialog
                && ((JDialog) aWindow).getContentPane().getComponentCount() > 0
                && ((JDialog) aWindow).getContentPane().getComponent(0) instanceof JOptionPane
                && showersWait())
            {
              JOptionPane aPane = (JOptionPane) ((JDialog) aWindow).getContentPane().getComponent(0);
              itsMessages.add(String.valueOf(aPane.getMessage()));
              aPane.setValue(Integer.valueOf(JOptionPane.YES_OPTION));
            }
        });
        Thread.sleep(50);
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Whether every other thread in Dialog.show already waits in its modal loop. A box shown off the
   * event thread (the frame's mailbox monitor shows some) is visible before its thread enters that
   * loop; a box closed in between leaves that thread waiting for ever.
   */
  private static boolean showersWait()
  {
    for (Map.Entry<Thread, StackTraceElement[]> aThread : Thread.getAllStackTraces().entrySet())
    {
      List<String> aCalls = Arrays.stream(aThread.getValue())
          .map(s -> s.getClassName() + "." + s.getMethodName()).collect(Collectors.toList());
      if (aThread.getKey() != Thread.currentThread() && aCalls.contains("java.awt.Dialog.show")
          && !aCalls.contains("java.awt.WaitDispatchSupport.enter"))
        return false;
    }
    return true;
  }

  File mailbox(String theExt)
  {
    return itsDir.resolve("DBG_MBX." + theExt).toFile();
  }

  /** Waits for a command (g03), answers it with theReply (none if null) and returns the g01 text. */
  String answer(String theReply) throws Exception
  {
    until(() -> mailbox("g03").exists());
    // The debugger's monitor takes the reply's old time stamp as it starts.
    Thread.sleep(300);
    String aCommand = Files.readString(mailbox("g01").toPath()).replace("\r", "");
    if (theReply != null)
    {
      File aReply = mailbox("g02");
      long aOld = aReply.lastModified();
      Path aTmp = itsDir.resolve("reply.tmp");
      Files.writeString(aTmp, theReply);
      Files.move(aTmp, aReply.toPath(), StandardCopyOption.REPLACE_EXISTING);
      aReply.setLastModified(Math.max(System.currentTimeMillis(), aOld + 1000));
    }
    Files.delete(mailbox("g03").toPath());
    if (theReply == null)
      settled();
    return aCommand;
  }

  /**
   * Waits until a command that expects no reply has been taken: its monitor sees g03 gone only at
   * its next poll (150 ms), and reads then whether to wait for a reply.
   */
  void settled() throws Exception
  {
    until(() -> !mailbox("g03").exists());
    Thread.sleep(300);
  }

  /** Runs theClick on the event thread without waiting (it may open a modal dialog). */
  static void click(Runnable theClick)
  {
    SwingUtilities.invokeLater(theClick);
  }

  static void onEdt(Runnable theJob) throws Exception
  {
    SwingUtilities.invokeAndWait(theJob);
  }

  /** The showing dialog of the given class, waited for. */
  static <T extends Window> T dialog(Class<T> theClass) throws Exception
  {
    Object[] aFound = new Object[1];
    until(() -> {
      for (Window aWindow : Window.getWindows())
        if (theClass.isInstance(aWindow) && aWindow.isShowing())
          aFound[0] = aWindow;
      return aFound[0] != null;
    });
    return theClass.cast(aFound[0]);
  }

  interface Condition
  {
    boolean holds() throws Exception;
  }

  static void until(Condition theCondition) throws Exception
  {
    long aEnd = System.currentTimeMillis() + WAIT;
    while (!theCondition.holds())
    {
      if (System.currentTimeMillis() > aEnd)
        throw new AssertionError("timed out");
      Thread.sleep(40);
    }
  }

  void close() throws Exception
  {
    // Tells a running post-processor to stop, as the stop handler does, without the exit.
    if (itsFrame != null)
    {
      onEdt(() -> itsFrame.writeTheG01File(new CVariableDataItem(5)));
      onEdt(() -> itsFrame.dispose());
      long aEnd = System.currentTimeMillis() + 2000;
      while (mailbox("g03").exists() && System.currentTimeMillis() < aEnd)
        Thread.sleep(50);
      mailbox("g03").delete();
    }
    isOpen = false;
  }
}
