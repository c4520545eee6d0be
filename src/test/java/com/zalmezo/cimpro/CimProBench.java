package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/**
 * Test helper. CimPro's jobs start behind its licence check, which always refuses here: the
 * frame's no-argument constructor builds the widgets without the check, and this helper hands
 * the frame the objects its handlers pass on to the dialogs and viewers.
 */
final class CimProBench
{
  static final String CONFIG_TBL = "/unc/camsys/config.tbl";

  private CimProBench()
  {
  }

  static CCimProFrame frame(File theDir) throws Exception
  {
    new AppState_CimPro(); // loads the native stand-in, as CMain does
    resetConfig();
    CCimProFrame aFrame = new CCimProFrame();
    set(aFrame, "itsFileToProcess", new CFileToProcess());
    set(aFrame, "itsPropItem", new CPropertyItem());
    set(aFrame, "itsSimpleChooser", new CFileChooser(theDir));
    set(aFrame, "itsFCDataMgr_Apt", new CFileChooserDataMgr(new CLastSelectedFiles()));
    set(aFrame, "itsFCDataMgr_Post", new CFileChooserDataMgr(new CLastSelectedFiles()));
    set(aFrame, "itsHelp", new DoHelp(aFrame, AppState_CimPro.sAppState));
    return aFrame;
  }

  /**
   * A copy of the sample config table, read by the native side (Environment), with the given lines
   * before it: the first line of a key wins there.
   */
  static Path configCopy(Path theDir, String... theLines) throws Exception
  {
    new AppState_CimPro(); // loads the native stand-in
    StringBuilder aText = new StringBuilder();
    for (String aLine : theLines)
      aText.append(aLine).append('\n');
    aText.append(new String(Files.readAllBytes(Paths.get(CONFIG_TBL))));
    Path aTbl = theDir.resolve("config.tbl");
    Files.write(aTbl, aText.toString().getBytes());
    Environment.setLocOfConfigTbl(aTbl.toString());
    return aTbl;
  }

  static void resetConfig()
  {
    Environment.setLocOfConfigTbl(CONFIG_TBL);
  }

  /** A program that writes its arguments, one a line, to theName.args beside it. */
  static File recorder(Path theDir, String theName) throws Exception
  {
    Path aScript = theDir.resolve(theName);
    Files.write(aScript, ("#!/bin/sh\nprintf '%s\\n' \"$@\" > \"$0.tmp\" && mv \"$0.tmp\" \"$0.args\"\n").getBytes());
    aScript.toFile().setExecutable(true);
    return aScript.toFile();
  }

  static String recorded(File theRecorder) throws Exception
  {
    File aArgs = new File(theRecorder.getPath() + ".args");
    waitFor(aArgs::exists, 10000);
    return new String(Files.readAllBytes(aArgs.toPath()));
  }

  static boolean waitFor(BooleanSupplier theCondition, long theMillis) throws InterruptedException
  {
    long aEnd = System.currentTimeMillis() + theMillis;
    while (!theCondition.getAsBoolean())
    {
      if (System.currentTimeMillis() > aEnd)
        return false;
      Thread.sleep(50);
    }
    return true;
  }

  /** The first showing window of the type, waiting up to five seconds. */
  static <T extends Window> T shown(Class<T> theType) throws InterruptedException
  {
    return shown(theType, aWindow -> true);
  }

  static <T extends Window> T shown(Class<T> theType, Predicate<T> theTest) throws InterruptedException
  {
    Object[] aFound = new Object[1];
    waitFor(() -> {
      for (Window aWindow : Window.getWindows())
        if (theType.isInstance(aWindow) && aWindow.isShowing() && theTest.test(theType.cast(aWindow)))
          aFound[0] = aWindow;
      return aFound[0] != null;
    }, 5000);
    return theType.cast(aFound[0]);
  }

  /** Runs theAction on its own thread, as a click that opens a modal dialog blocks its caller. */
  static Thread click(Runnable theAction)
  {
    Thread aThread = new Thread(theAction);
    aThread.start();
    return aThread;
  }

  static void edt(Runnable theAction) throws Exception
  {
    SwingUtilities.invokeAndWait(theAction);
  }

  static Object get(Object theTarget, String theField) throws Exception
  {
    Field aField = field(theTarget.getClass(), theField);
    return aField.get(theTarget);
  }

  static void set(Object theTarget, String theField, Object theValue) throws Exception
  {
    field(theTarget.getClass(), theField).set(theTarget, theValue);
  }

  static Object call(Object theTarget, String theMethod) throws Exception
  {
    Method aMethod = theTarget.getClass().getDeclaredMethod(theMethod);
    aMethod.setAccessible(true);
    return aMethod.invoke(theTarget);
  }

  private static Field field(Class<?> theClass, String theName) throws Exception
  {
    for (Class<?> aClass = theClass; aClass != null; aClass = aClass.getSuperclass())
    {
      try
      {
        Field aField = aClass.getDeclaredField(theName);
        aField.setAccessible(true);
        return aField;
      }
      catch (NoSuchFieldException e)
      {
      }
    }
    throw new NoSuchFieldException(theName);
  }
}
