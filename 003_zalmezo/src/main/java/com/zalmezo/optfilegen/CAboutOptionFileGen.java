/*
 * Modal about dialog with absolute positioning. The constructor stores the version code and build
 * string, then jbInit places every widget at fixed bounds, centers the dialog over its parent and
 * attaches listeners. Last of all, initializeDialog rewrites the title labels for the version
 * code. Closing the window or pressing OK only hides the dialog; it is not disposed.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class CAboutOptionFileGen extends JDialog {
  CTextAreaWidget textArea1 = new CTextAreaWidget();
  CLabelWidget title1Lbl = new CLabelWidget();
  CLabelWidget title3Lbl = new CLabelWidget();
  CButtonWidget okButton = new CButtonWidget();
  CLabelWidget intercimLbl = new CLabelWidget();
  /**
   * Chooses the title layout in initializeDialog: 2 and 3 have their own texts, and any other
   * value uses the default branch.
   */
  private int itsOFGVer;
  private String itsBuild;
  Border border1;
  static String sIconPath = MySystem.sZalmezoIconPath;
  CLabelWidget title2Lbl = new CLabelWidget();

  public CAboutOptionFileGen(Frame parentFrame, int theOFGVer, String theBuild) {
    super(parentFrame);

    itsBuild = theBuild;
    itsOFGVer = theOFGVer;
    try {
      // Any exception from building the widgets is printed, and the dialog is still returned,
      // possibly half built.
      jbInit();
    }
    catch (Exception e) { e.printStackTrace(); }
  }

  //Apply the build number to the title line as configured for the current OFG version.
  private void initializeDialog() {
    switch (itsOFGVer) {
      case 2:
        title1Lbl.setText("Pro / NC-GPOST");
        title2Lbl.setText("Option File Generator, " + itsBuild);
        break;
      case 3:
        title1Lbl.setText("Option File Generator, " + itsBuild);
        title2Lbl.setVisible(false);  //hide the second title line
        title3Lbl.setText("Copyright (c) 1996 - 2007 Redwood Partners");
        intercimLbl.setVisible(false);   //turn off the icon label
        break;
      default:
        title1Lbl.setText("Option File Generator, " + itsBuild);
        title2Lbl.setVisible(false);  //hide the second title line
        break;
    }
  }

  private void jbInit() throws Exception {
    this.setTitle("Option File Generator");
    this.setModal(true);
    // With a null layout nothing arranges the children, so each setBounds call below decides where
    // that widget appears.
    this.getContentPane().setLayout(null);
    this.setSize(430, 290);
    this.setVisible(false);
    border1 = BorderFactory.createCompoundBorder(
        BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178)),
        BorderFactory.createEmptyBorder(5, 5, 5 , 5));
    textArea1.setOpaque(false);
    textArea1.setWrapStyleWord(true);
    textArea1.setText(
        "This work is protected by U.S. and International Copyright laws.  " +
        "Its use is subject to the terms of the license agreement included in " +
        "the package and agreed to during the installation process.");
    textArea1.setEditable(false);
    textArea1.setLineWrap(true);
    textArea1.setBorder(border1);
    this.getContentPane().add(textArea1);
    textArea1.setBounds(new Rectangle(22, 90, 375, 95));
    title1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    title1Lbl.setText("Option File Generator");
    this.getContentPane().add(title1Lbl);
    title1Lbl.setBounds(new Rectangle(10, 10, 390, 27));
    title3Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    title3Lbl.setText("Copyright (c) 1996 - 2007 Northfield Systems");
    this.getContentPane().add(title3Lbl);
    title3Lbl.setBounds(new Rectangle(10, 50, 390, 25));
    okButton.setText("OK");
    this.getContentPane().add(okButton);
    okButton.setBounds(new Rectangle(285, 200, 75, 25));
    intercimLbl.setHorizontalTextPosition(SwingConstants.CENTER);
    intercimLbl.setText("\"\"");
    this.getContentPane().add(intercimLbl);
    intercimLbl.setBounds(new Rectangle(25, 190, 200, 40));
    // The icon file is looked up under the shared icon directory.
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "anc_banner.png"));
    intercimLbl.setIcon(aIcon);
    title2Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    title2Lbl.setText("Option File Generator, version X");
    this.getContentPane().add(title2Lbl, null);
    title2Lbl.setBounds(new Rectangle(10, 30, 390, 20));

    title1Lbl.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OptfileIcon24.png")));

    //center the dialog over its parent
    Rectangle aBounds = this.getParent().getBounds();
    // The size must already be set; for example, a parent at x = 100 that is 830 wide places this
    // 430-wide dialog at x = 100 + (830 - 430) / 2 = 300.
    Dimension aSize = this.getSize();
    this.setLocation(aBounds.x + (aBounds.width - aSize.width) / 2, aBounds.y +
                     (aBounds.height - aSize.height) / 2);

    SymWindow aSymWindow = new SymWindow(this);
    this.addWindowListener(aSymWindow);
    // initializeDialog, called next, must stay after the default label texts above, because it
    // overrides them per version.
    okButton.addActionListener(new CokButtonEH());

    //set the label values for the configured OFG version.
    initializeDialog();
  }

  /**
   * Static, so it reaches the dialog only through the reference passed in.
   */
  static class SymWindow extends WindowAdapter {
    private final CAboutOptionFileGen dialog;

    SymWindow(CAboutOptionFileGen dialog) {
      this.dialog = dialog;
    }

    public void windowClosing(WindowEvent event) {
      Object source = event.getSource();
      // Only closing events from this dialog hide it; any exception while hiding is swallowed.
      if (source == dialog) {
        try {
          dialog.setVisible(false);
        }
        catch (Exception ignored) {}
      }
    }
  }


  /**
   * Inner class, so it hides the enclosing dialog instance directly.
   */
  class CokButtonEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      try {
        CAboutOptionFileGen.this.setVisible(false);
      }
      catch (Exception ignored) {}
    }
  }
}
