package com.zalmezo.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A number field's check as typing reaches it: through the document's replace, on the event thread.
 */
class CDynaTextTest
{
  @Test
  void letterTypedIntoNumberFieldIsRefused() throws Exception
  {
    CDynaTextInt aField = new CDynaTextInt();
    PrintStream aErr = System.err;
    ByteArrayOutputStream aOut = new ByteArrayOutputStream();
    System.setErr(new PrintStream(aOut, true));
    try
    {
      SwingUtilities.invokeAndWait(() -> {
        aField.setText("7");
        aField.setCaretPosition(1);
        aField.replaceSelection("x");
      });
      SwingUtilities.invokeAndWait(() -> {});
    }
    finally
    {
      System.setErr(aErr);
    }
    assertEquals("7", aField.getText());
    assertEquals("", aOut.toString());
  }

  @Test
  void secondPointInLimitedFloatFieldIsRefused() throws Exception
  {
    CDynaTextFloatTF aField = new CDynaTextFloatTF();
    aField.setMin(0);
    aField.setMax(100);
    PrintStream aErr = System.err;
    ByteArrayOutputStream aOut = new ByteArrayOutputStream();
    System.setErr(new PrintStream(aOut, true));
    try
    {
      SwingUtilities.invokeAndWait(() -> {
        aField.setText("1.2");
        aField.setCaretPosition(3);
        aField.replaceSelection(".");
      });
      SwingUtilities.invokeAndWait(() -> {});
    }
    finally
    {
      System.setErr(aErr);
    }
    assertEquals("1.2", aField.getText());
    assertEquals("", aOut.toString());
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
