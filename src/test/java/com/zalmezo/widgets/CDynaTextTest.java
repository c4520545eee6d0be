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
}
