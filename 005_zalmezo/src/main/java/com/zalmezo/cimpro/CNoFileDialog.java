/*
 * Shows a small fixed-size notice that an expected output file was not produced or, for the source
 * type, that the entered file does not exist. The constructor stores the type before calling
 * jbInit, because jbInit's switch uses it to choose the title and message. The constructor then
 * attaches the two button handlers, and both of them close the dialog. The icon folder path is
 * static and computed once, when the class loads.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CNoFileDialog extends JDialog{
   /**
    * Read only by the switch in jbInit, so it must be assigned before jbInit runs.
    */
   private int itsType;
   CTextAreaWidget msgLbl = new CTextAreaWidget();
   CButtonWidget browseButton = new CButtonWidget();
   CButtonWidget okButton = new CButtonWidget();
   /**
    * Built from MySystem.sZalmezoIconPath plus the "cimpro" folder, and shared by every instance.
    */
   static String sIconPath;
    // Define the path of the "cimpro" icon folder under the Zalmezo icon path
   static{
      String aIconPath = MySystem.sZalmezoIconPath;
      sIconPath = MySystem.concatenateFileSpecs(aIconPath, "cimpro");
   } 
   /**
   * Default constructor creates the canned dialog. The frame and type determines the actual 
   * message to be displayed to the user.
   * 
   * @param          JFrame theFrame : Support for centering the dialog based upon the parent frame.
   * @param          int theType : A value telling use to look up the appopriate Canned internal string.
    */
   public CNoFileDialog(JFrame theFrame, int theType) {
      super(theFrame);
      itsType = theType;
      // A layout failure is printed rather than rethrown, so construction still completes and both
      // listeners are attached.
      try{
         jbInit();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      okButton.addActionListener(new COkEH());
      browseButton.addActionListener(new CBrowseEH());
   }

   private void jbInit()throws Exception{
      String aTitle, aMsg;

      setSize(new Dimension(375,155));
      CGeneralUtilities.centerDialog(this);
      setFont(new Font("Dialog", 0, 14));
      ImageIcon aIcon = new ImageIcon(MySystem
			.concatenateFileSpecs(sIconPath, "HelpIcon.png"));
      // With a null layout, every component is placed by the absolute rectangles set below, all
      // inside the 375x155 size set above.
      getContentPane().setLayout(null);
      
      // Each of the four matched CDataDocFile types gets its own title and text. Any other value,
      // including unknown ones, falls through to the punch-file wording.
      switch (itsType){
         case CDataDocFile.TYPE_LST:{
            aTitle = "LST File";
            aMsg = "Sorry, no LST file was created.";
            break;
         }
         case CDataDocFile.TYPE_ACL:{
            aTitle = "ACL File";
            aMsg = "Sorry, no ACL file was created.";
            break;
         }
         case CDataDocFile.TYPE_SRC:{
            aTitle = "Source File";
            aMsg = "The Source file you have entered does not exist.";
            break;
         }
         case CDataDocFile.TYPE_HTM:{
            aTitle = "HTML File";
            aMsg = "Sorry, no HTML package file has been created.  To create an HTML package file, you must, via the Option File Generator, " +
               "specify the files to be included in the HTML file";
            break;
         }
         default:{
            aTitle = "Punch File";
            aMsg = "Sorry, no punch file was created.";
            break;
         }
      }
      setTitle(aTitle);      
      msgLbl.setEditable(false);      
      msgLbl.setText(aMsg);
      // Word wrapping breaks the long HTML message at word boundaries within the 325-pixel width
      // instead of cutting words apart.
      msgLbl.setLineWrap(true);
      msgLbl.setWrapStyleWord(true);
      // A non-opaque text area lets the dialog background show through, so the message looks like
      // a label.
      msgLbl.setOpaque(false);
      msgLbl.setBounds(new Rectangle(25, 20, 325, 55));
      browseButton.setText("Browse...");
      browseButton.setBounds(new Rectangle(190, 85, 95, 25));
      okButton.setText("OK");
      okButton.setBounds(new Rectangle(85, 85, 95, 25));
      getContentPane().add(msgLbl, null);
      getContentPane().add(browseButton, null);
      getContentPane().add(okButton, null);
   }
   
   /**
    * Hides the dialog and then releases its window resources.
    */
   class COkEH implements ActionListener{
      public void actionPerformed(ActionEvent e){
         try{
            setVisible (false);
            dispose();
         }
         catch (Exception ex){
         }
      }      
   }
   
   /**
    * Like COkEH, but it also moves the dialog to the screen origin before disposing of it.
    */
   class CBrowseEH implements ActionListener{
      public void actionPerformed(ActionEvent e){
         try{
            setVisible (false);
            setLocation(0,0);
            dispose();
         }
         catch (Exception ex){
         }
      }      
   }
}
