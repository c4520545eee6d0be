/*
 * Drives number fields as a user would on the Swing event thread, checking that refused keystrokes
 * leave the text unchanged and print nothing to stderr, that another thread can still edit the
 * document, and how calculator results are rounded. The helper captures stderr and drains the
 * event queue so that deferred checks finish before results are read.
 */
package com.zalmezo.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A number field's check as typing reaches it: through the document's replace, on the event thread.
 */
class CDynaTextTest
{
  /** Sets the text, types at its end as a user would, lets the check run; returns what went to stderr. */
  private static String typeAtEnd(CDynaText theField, String theText, String theTyped) throws Exception
  {
    PrintStream aErr = System.err;
    ByteArrayOutputStream aOut = new ByteArrayOutputStream();
    // Autoflush makes anything printed land in the buffer before it is read.
    System.setErr(new PrintStream(aOut, true));
    try
    {
      SwingUtilities.invokeAndWait(() -> {
        theField.setText(theText);
        // With the caret at the end, replaceSelection appends, as a keystroke would.
        theField.setCaretPosition(theText.length());
        theField.replaceSelection(theTyped);
      });
      // The empty task runs only after events queued by the check, so those are done on return.
      SwingUtilities.invokeAndWait(() -> {});
    }
    finally
    {
      System.setErr(aErr);
    }
    return aOut.toString();
  }

  @Test
  void letterTypedIntoNumberFieldIsRefused() throws Exception
  {
    CDynaTextInt aField = new CDynaTextInt();
    assertEquals("", typeAtEnd(aField, "7", "x"));
    assertEquals("7", aField.getText());
  }

  @Test
  void anotherThreadCanChangeTheFieldAfterACorrection() throws Exception
  {
    CDynaTextInt aField = new CDynaTextInt();
    typeAtEnd(aField, "7", "x");
    // Inserted from the test thread; a blocking call fails after five seconds instead of stalling
    // the run.
    assertTimeoutPreemptively(Duration.ofSeconds(5), () -> aField.getDocument().insertString(0, "1", null));
    SwingUtilities.invokeAndWait(() -> {});
    // "1" went in at offset 0, ahead of the kept "7".
    assertEquals("17", aField.getText());
  }

  @Test
  void secondPointInLimitedFloatFieldIsRefused() throws Exception
  {
    CDynaTextFloatTF aField = new CDynaTextFloatTF();
    aField.setMin(0);
    aField.setMax(100);
    assertEquals("", typeAtEnd(aField, "1.2", "."));
    assertEquals("1.2", aField.getText());
  }

  @Test
  void negativeCalculatorResultRoundsAwayFromZero() throws Exception
  {
    CDynaTextInt aField = new CDynaTextInt();
    SwingUtilities.invokeAndWait(() -> aField.onCalculation("-12.7000000"));
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals("-13", aField.getText());
  }
}
