/*
 * Modal warning dialog that shows a message with a warning icon and OK and Cancel buttons. It also
 * offers three radio choices for whether the message should appear again. showMessage beeps, sets
 * the text and shows the dialog modally, so it blocks until a button handler hides the dialog. It
 * then returns a two-element array. Element 0 is ACCEPT or NOACCEPT from the button pressed.
 * Element 1 is ALWAYS, SESSION or NEVER from the selected radio button.
 */
package com.zalmezo.lib1.utils;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.Border;

/**
 * Modal message dialog that also asks whether the message should be shown again.
 */
public class CShowNoShowMsg2
    extends JDialog
{

  /**
   * Values stored in element 0 of the result array.
   */
  public final static int ACCEPT = 1;
  public final static int NOACCEPT = 0;

  /**
   * Values stored in element 1 of the result array.
   */
  public final static int ALWAYS = 0;
  public final static int SESSION = 1;
  public final static int NEVER = 2;


  CRadioButtonWidget alwaysRadBut;
  Border border1;
  CButtonWidget cancelButton = new CButtonWidget();
  GridLayout gridLayout1;
  CTextAreaWidget messageTxtArea;
  CRadioButtonWidget neverRadBut;

  /**
   * Starts at 0, which equals NOACCEPT. It keeps whatever the last button set, so a dialog closed
   * without a button reports the earlier value.
   */
  private int itsAccept;
  /**
   * One array created in jbInit and returned by every showMessage call, so each call overwrites
   * what an earlier caller received.
   */
  private int[] itsValues;

  CButtonWidget okButton = new CButtonWidget();
  CLabelWidget iconLbl;

  /**
   * Set once by the static block to the misc folder under the icon path; the constructor loads the
   * warning icon from it.
   */
  static String sIconPath;
  CRadioButtonWidget sessionRadBut;
  CButtonGroupWidget showButtonGrp;

  /**
   * Icon path is computed once at class load from MySystem.sZalmezoIconPath.
   */
  static
  {
    String aIconPath = MySystem.sZalmezoIconPath;

    sIconPath = MySystem.concatenateFileSpecs(aIconPath, "misc");
  }
  /**
   * Constructor.
   *
   * @param theFrame parent frame.
   * @param theTitle message panel title.
   */
  public CShowNoShowMsg2(JFrame theFrame, String theTitle)
  {
    super(theFrame); //call the parent consturctor

    // The dialog stays hidden until showMessage makes it visible.
    this.setVisible(false);
    this.setTitle(theTitle);

    jbInit();

    //connect ui event handlers
    okButton.addActionListener(new CokEH());
    cancelButton.addActionListener(new CcancelEH());

    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "warn.gif"));
    iconLbl.setIcon(aIcon);
  }
  /**
   * Any exception from the toolkit is swallowed, so a failed beep never stops the message from
   * showing.
   */
  private static void beep()
  {
    try
    {
      Toolkit.getDefaultToolkit().beep();
    }
    catch (Exception e1)
    {
    }
  }
  //Component initialization.
  private void jbInit()
  {
    border1 =
        BorderFactory.createCompoundBorder(
        BorderFactory.createEtchedBorder(
        Color.white,
        new Color(134, 134, 134)),
        BorderFactory.createEmptyBorder(5, 8, 4, 0));

    messageTxtArea = new CTextAreaWidget();
    iconLbl = new CLabelWidget();
    neverRadBut = new CRadioButtonWidget();
    alwaysRadBut = new CRadioButtonWidget();
    sessionRadBut = new CRadioButtonWidget();
    showButtonGrp = new CButtonGroupWidget();
    // Three rows, one per radio button, with 5-pixel gaps.
    gridLayout1 = new GridLayout(3, 1, 5, 5);

    messageTxtArea.setBounds(new Rectangle(30, 20, 350, 90));
    messageTxtArea.setWrapStyleWord(true);
    messageTxtArea.setLineWrap(true);
    messageTxtArea.setBorder(null);
    messageTxtArea.setEditable(false);
    cancelButton.setText("Cancel");
    cancelButton.setBounds(new Rectangle(225, 225, 75, 25));
    okButton.setText("OK");
    okButton.setBounds(new Rectangle(130, 225, 75, 25));
    this.setSize(new Dimension(410, 294));
    // No layout manager, so every component sits at the absolute bounds set above.
    this.getContentPane().setLayout(null);
    this.setLocation(150, 100);
    iconLbl.setBounds(new Rectangle(15, 35, 50, 50));
    showButtonGrp.setBorder(border1);
    showButtonGrp.setBounds(new Rectangle(30, 122, 350, 86));
    showButtonGrp.setLayout(gridLayout1);
    neverRadBut.setText("Don' show this message again.");
    alwaysRadBut.setText("Always show this message.");
    sessionRadBut.setText("Don't show this message again during this session");
    this.getContentPane().add(messageTxtArea, null);
    this.getContentPane().add(iconLbl, null);
    this.getContentPane().add(showButtonGrp, null);
    // Rows fill in this order: always, session, never.
    showButtonGrp.add(alwaysRadBut, null);
    showButtonGrp.add(sessionRadBut, null);
    showButtonGrp.add(neverRadBut, null);
    this.getContentPane().add(cancelButton, null);
    this.getContentPane().add(okButton, null);

    // Session is selected by default, so a user who changes nothing gets SESSION in element 1.
    sessionRadBut.setSelected(true);

    itsValues = new int[2];
  }
  public int[] showMessage(String theMsg)
  {
    //beep
    beep();
    messageTxtArea.setText(theMsg);
    // Being modal makes setVisible(true) block until OK or Cancel hides the dialog, so the lines
    // after it read the user's final choice.
    this.setModal(true);
    this.setVisible(true);
    itsValues[0] = itsAccept;
    // Any state that is neither always nor session, including no selection at all, is reported as
    // NEVER.
    if (alwaysRadBut.isSelected())
        itsValues[1] = ALWAYS;
    else if (sessionRadBut.isSelected())
        itsValues[1] = SESSION;
    else
        itsValues[1] = NEVER;

    return itsValues;
  }
  public class CcancelEH
      implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Set before hiding because hiding releases showMessage, which reads itsAccept straight
      // away.
      itsAccept = NOACCEPT;

      //hide the dialog
      try
      {
        CShowNoShowMsg2.this.setVisible(false);
      }
      catch (Exception e1)
      {
      }
    }
  }
  public class CokEH
      implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Same order as the cancel handler: record ACCEPT first, then hide the dialog, which lets
      // showMessage return.
      itsAccept = ACCEPT;

      //hide the dialog
      try
      {
        CShowNoShowMsg2.this.setVisible(false);
      }
      catch (Exception e1)
      {
      }
    }
  }
}
