package com.zalmezo.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The button group's tracking as buttons leave the panel and come back, the tabbed pane's content
 * edge and the numeric field's popup, on the event thread.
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

  /** Gives the pane three tabs, lays it out at 400 x 150 and selects the given tab. */
  private static MyMetalTabbedPane threeTabs(MyMetalTabbedPane thePane, int theSelected)
  {
    for (int i = 0; i < 3; i++)
    {
      thePane.addTab("Tab " + i, new JPanel());
    }
    thePane.setSelectedIndex(theSelected);
    thePane.setSize(400, 150);
    thePane.doLayout();
    return thePane;
  }

  /** Paints the pane with the given clip into a white image. */
  private static BufferedImage paint(MyMetalTabbedPane thePane, Rectangle theClip)
  {
    BufferedImage aImage = new BufferedImage(400, 150, BufferedImage.TYPE_INT_RGB);
    Graphics2D aG = aImage.createGraphics();
    aG.setColor(Color.white);
    aG.fillRect(0, 0, 400, 150);
    aG.setClip(theClip);
    thePane.getUI().paint(aG, thePane);
    aG.dispose();
    return aImage;
  }

  @Test
  void contentEdgeFollowsTheSelectedTab() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      // The third tab selected, a repaint of the first tab alone keeps the edge under the first.
      MyMetalTabbedPane aPane = threeTabs(new MyMetalTabbedPane(), 2);
      Rectangle aTab = aPane.getBoundsAt(0);
      BufferedImage aImage = paint(aPane, new Rectangle(aTab.x + 4, aTab.y, aTab.width - 8, aTab.height));
      assertEquals(Color.black.getRGB(), aImage.getRGB(aTab.x + aTab.width / 2, aTab.y + aTab.height - 1));

      // Tabs on the left keep the Metal content border: its bottom edge is drawn.
      aImage = paint(threeTabs(new MyMetalTabbedPane(JTabbedPane.LEFT), 0), new Rectangle(0, 0, 400, 150));
      assertNotEquals(Color.white.getRGB(), aImage.getRGB(300, 149));
    });
  }

  @Test
  void numericFieldOpensItsPopupWhenEmptyOrHoldingTypedText() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      JFrame aFrame = new JFrame();
      CTextFieldPopup_Numeric aField = new CTextFieldPopup_Numeric();
      aField.initializeButtons(true);
      aFrame.add(aField);
      aFrame.setSize(200, 60);
      aFrame.setVisible(true);
      try
      {
        for (String aText : new String[] {"", "ab"})
        {
          aField.setText(aText);
          aField.dispatchEvent(new MouseEvent(aField, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_MASK, 5, 5, 1, false,
              MouseEvent.BUTTON1));
          assertTrue(aField.itsWidget.isVisible(), aText);
          // read as 0, as the panels read the text when they store it
          assertEquals(0, aField.getPrvVal());
          aField.itsWidget.setVisible(false);
        }
      }
      finally
      {
        aFrame.dispose();
      }
    });
  }
}
