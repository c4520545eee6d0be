package com.zalmezo.cimpro;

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

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class CAboutCimPro extends JDialog 
{
  CTextAreaWidget textArea1 = new CTextAreaWidget();
  CLabelWidget title1Lbl = new CLabelWidget();
  CLabelWidget title3Lbl = new CLabelWidget();
  Border border1;
  CButtonWidget okButton = new CButtonWidget();
  ImageIcon imageIcon1;
  CLabelWidget intercimLbl;
  CLabelWidget versionLbl = new CLabelWidget();
  /**
   * Build text supplied by the caller; it is appended after "Version " once the dialog is laid
   * out.
   */
  private String itsBuild;
  
  /**
   * Class field specifying the full file path of the directory
   * where icons/pictures are stored.
   */  
  static String sIconPath = null;
  /* static initializer to get the path name of the icon directory */
  static {
      // Runs once when the class loads, so every instance resolves its icon files against the same
      // directory.
      String aIconPath = MySystem.sZalmezoIconPath;
      sIconPath = aIconPath;
  }


  public CAboutCimPro(Frame parentFrame, String theBuild) 
  {
    super(parentFrame);
    itsBuild = theBuild;
    imageIcon1 = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"CimProIcon24.png"));
    intercimLbl = new CLabelWidget();
    // jbInit must run before initializeDialog, because the centering there reads the 375x300 size
    // set in jbInit; a dialog that has not been sized yet would report 0x0.
    jbInit();
    initializeDialog();
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);
    okButton.addActionListener(new COkButtonEH());
  }
  /**
   * Set the label texts and the banner, then center over the parent.
   */
  private void initializeDialog()
  {
    // jbInit runs first, so the texts set here replace the ones jbInit gave these labels.
    title1Lbl.setText("CimPRO");
    versionLbl.setText("Version " + itsBuild);
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"anc_banner.png"));
    intercimLbl.setIcon(aIcon);
    // try to center
    Rectangle aParentBounds = getParent().getBounds();
    Dimension aSize = this.getSize();
    // Places the dialog's top-left corner so its center lines up with the parent's center, using
    // integer division. For example, a parent at x=100 that is 800 wide gives 100 + (800-375)/2 =
    // 312, and a parent at y=50 that is 600 high gives 50 + (600-300)/2 = 200.
    this.setLocation(aParentBounds.x + (aParentBounds.width - aSize.width)/2, 
       aParentBounds.y + (aParentBounds.height - aSize.height)/2);
  }
  private void jbInit() 
  {
    this.setTitle("CimPro");
    this.setModal(true);
    // With no layout manager, nothing is positioned automatically, so every widget added below
    // needs an explicit setBounds or it will not show.
    getContentPane().setLayout(null);
    this.setSize(375,300);
    // An etched outline with 5 pixels of inner padding on every side, so the wrapped notice text
    // does not touch the frame.
    border1 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178)),BorderFactory.createEmptyBorder(5,5,5,5));
    textArea1.setWrapStyleWord(true);
    textArea1.setText("This work is protected by U.S. and International Copyright laws.  Its use is subject to the terms of the license agreement included in the package and agreed to during the installation process.");
    textArea1.setEditable(false);
    // Line wrap together with word-wrap style breaks the long notice at word boundaries inside the
    // 335-pixel-wide area.
    textArea1.setLineWrap(true);
    textArea1.setBorder(border1);
    textArea1.setBounds(new Rectangle(18, 85, 335, 105));
    title1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    title1Lbl.setText("CimPro " + itsBuild);
    // Style 1 is Font.BOLD, at 16 points.
    title1Lbl.setFont(new java.awt.Font("Dialog", 1, 16));
    title1Lbl.setBounds(new Rectangle(10, 0, 320, 27));
    title3Lbl.setHorizontalAlignment(SwingConstants.CENTER);
    title3Lbl.setText("Copyright (c) 1996 - 2007 Example Systems Co.");
    title3Lbl.setBounds(new Rectangle(10, 50, 320, 25));
    okButton.setText("OK");
    okButton.setBounds(new Rectangle(275, 210, 75, 25));
    intercimLbl.setHorizontalTextPosition(SwingConstants.CENTER);
    intercimLbl.setText("\"\"");
    intercimLbl.setBounds(new Rectangle(20, 205, 200, 40));
    versionLbl.setHorizontalAlignment(SwingConstants.CENTER);
    versionLbl.setText("Version");
    versionLbl.setFont(new java.awt.Font("Dialog", 1, 14));
    versionLbl.setBounds(new Rectangle(10, 24, 320, 28));
    // Puts the icon loaded in the constructor beside the title text.
    title1Lbl.setIcon(imageIcon1);
    this.getContentPane().add(title3Lbl, null);
    this.getContentPane().add(okButton, null);
    this.getContentPane().add(title1Lbl, null);
    this.getContentPane().add(intercimLbl, null);
    this.getContentPane().add(textArea1, null);
    this.getContentPane().add(versionLbl, null);
    this.getContentPane().add(textArea1, null);
  }

  class SymWindow extends java.awt.event.WindowAdapter 
  {
    
    public void windowClosing(java.awt.event.WindowEvent event) 
    {
      Object object = event.getSource();
      // Acts only when the event comes from this dialog itself.
      if (object == CAboutCimPro.this)
        CAboutCimPro_dialog1(event);
    }
  }

  class COkButtonEH implements ActionListener
  {
	    public void actionPerformed(ActionEvent e)
	    {
	      try
	      {
	        // Hides the dialog first, then dispose releases its window resources; any exception
	        // from either call is silently ignored.
	        CAboutCimPro.this.setVisible(false);
	        CAboutCimPro.this.dispose();
	      }
	      catch(java.lang.Exception ivjExc)
	      {}
	    } 
  } 
  
  /**
   * Close the dialog
   */
  void CAboutCimPro_dialog1(java.awt.event.WindowEvent event) 
  {
    // Same hide-then-dispose sequence as the OK button, so closing the window and pressing OK end
    // the same way.
    try
    {
      this.setVisible(false);
      this.dispose();
    }
    catch(java.lang.Exception ivjExc)
    {}
  }

}
