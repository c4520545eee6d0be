package com.zalmezo.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The button group's tracking as buttons leave the panel and come back, on the event thread.
 */
class WidgetRulesTest
{
  /** Adds the button again, presses it; returns how often the group's listener heard of it. */
  private static int addAndPress(CButtonGroupWidget theGrp, JRadioButton theButton, AtomicInteger theCount)
  {
    theCount.set(0);
    theGrp.add(theButton);
    theButton.doClick();
    return theCount.get();
  }

  @Test
  void buttonTakenOffTheGroupComesBackWhenAddedAgain() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      CButtonGroupWidget aGrp = new CButtonGroupWidget();
      JRadioButton aButton = new JRadioButton("A");
      AtomicInteger aCount = new AtomicInteger();
      aGrp.addActionListener(e -> aCount.incrementAndGet());
      aGrp.add(aButton);

      aGrp.removeAll();
      assertEquals(1, addAndPress(aGrp, aButton, aCount));
      assertSame(aGrp, aButton.getParent());

      aGrp.remove((Component) aButton);
      assertEquals(1, addAndPress(aGrp, aButton, aCount));
      assertSame(aGrp, aButton.getParent());

      aGrp.remove(aButton);
      assertEquals(1, addAndPress(aGrp, aButton, aCount));
    });
  }
}
