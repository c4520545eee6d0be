/*
 * Drives the font dialog on the Swing event thread and checks what it writes back into the shared
 * CColorFontData. open stores a name and size, then builds and shows the dialog inside
 * invokeAndWait. Each test changes the dialog's lists and presses OK, and close disposes the
 * dialog afterwards.
 */
package com.zalmezo.library.color_font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Font;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Change Font dialog as the frames open it: the stored name and size in the data object. */
class CFontDialogTest
{
  /**
   * The dialog takes this object at construction and updates it on OK, so the test reads the
   * result back from it.
   */
  private final CColorFontData itsData = new CColorFontData();

  private CFontDialog itsDialog;

  private void open(String theName, int theSize) throws Exception
  {
    itsData.setLabelFontName(theName);
    itsData.setLabelFontSize(theSize);
    // invokeAndWait runs the Swing work on the event thread and returns only when it is done, so
    // the dialog field is set before the test touches it.
    SwingUtilities.invokeAndWait(() -> {
      itsDialog = new CFontDialog(null, itsData);
      itsDialog.setVisible(true);
    });
  }

  @AfterEach
  void close() throws Exception
  {
    SwingUtilities.invokeAndWait(itsDialog::dispose);
  }

  @Test
  void aStoredSizeOutsideTheSizeListIsKeptWhenOnlyAFontIsPicked() throws Exception
  {
    open("Dialog", 13);
    // Choosing a font alone must keep the stored size 13 in the sample field's font.
    SwingUtilities.invokeAndWait(() -> itsDialog.fontList.setSelectedValue("Monospaced", true));
    assertEquals(new Font("Monospaced", Font.PLAIN, 13), itsDialog.sampleTxtField.getFont());

    // OK closes the dialog and writes the name and size into the data object.
    SwingUtilities.invokeAndWait(itsDialog.okButton::doClick);
    assertFalse(itsDialog.isVisible());
    assertEquals("Monospaced", itsData.getLabelFontName());
    assertEquals(13, itsData.getLabelFontSize());
  }

  @Test
  void aFontUnselectedByTheUserIsKeptWhenOnlyASizeIsPicked() throws Exception
  {
    open("Dialog", 12);
    SwingUtilities.invokeAndWait(() -> {
      itsDialog.fontList.clearSelection(); // what a control-click on the selected font does
      itsDialog.sizeList.setSelectedValue("16", true);
      // All three steps run in one event-thread task, so no other event runs between clearing the
      // font and pressing OK.
      itsDialog.okButton.doClick();
    });
    assertFalse(itsDialog.isVisible());
    // With no font selected the stored "Dialog" is kept, while the picked "16" is stored as the
    // number 16.
    assertEquals("Dialog", itsData.getLabelFontName());
    assertEquals(16, itsData.getLabelFontSize());
  }
}
