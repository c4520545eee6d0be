/*
 * A dialog for choosing one additional post name and a post number for a CPostItem. The editable
 * combo box is preloaded with six preset names and the first one is selected, and the number field
 * starts at "01". On OK, the chosen or typed name is padded with trailing spaces to six
 * characters, and the name and number are passed to the item's formatAdditionalPost before the
 * dialog closes. Cancel and the window close box both close the dialog without calling the item.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextInt;
import com.zalmezo.widgets.CLabelWidget;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class CAdditionalPostsDialog extends JDialog
{
  CButtonWidget okButton=new CButtonWidget();
  CButtonWidget cancelButton=new CButtonWidget();
  CLabelWidget addPostsLbl=new CLabelWidget();
  CLabelWidget postNbrLbl=new CLabelWidget();
  CComboBoxWidget postsComboBox=new CComboBoxWidget();
  CDynaTextInt postNbrTxtField=new CDynaTextInt();
  private CCimProFrame itsFrame;
  private CPostItem itsItem;
  /**
   * Number of preset names; createAddPostsList loops this many times and maps each index to one
   * name through its switch.
   */
  static final int ADD_POSTS = 6;
  
  public CAdditionalPostsDialog(CCimProFrame theFrame, CPostItem theItem)
  {
    super(theFrame);
    setTitle("Select Additional Posts");
    itsFrame = theFrame;
    itsItem = theItem;
    // Opens 150 pixels to the right of and 100 pixels below the frame's top-left corner.
    this.setLocation(itsFrame.getX() + 150, itsFrame.getY() + 100);
    jbInit();
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);
    okButton.addActionListener(new COkEH());
    cancelButton.addActionListener(new CCancelEH());
    initializeDialog();
  }
  /**
   * Load the available additional post types
   */
  private void createAddPostsList()
  {
    String aItem = " ";
    // Each index from 0 to 5 has its own case. An index with no case would leave aItem unchanged
    // and add the previous name again.
    for (int i=0; i<ADD_POSTS; i++)
    {
      switch (i)
      {
        case 0:
        {  
          aItem = "UNCPLT";
          break;
        }
        case 1:
        {  
          aItem = "UNCL01";
          break;
        }
        case 2:
        {  
          aItem = "UNCX01";
          break;
        }
        case 3:
        {  
          aItem = "UNCASC";
          break;
        }
        case 4:
        {  
          aItem = "UNCMRG";
          break;
        }
        case 5:
        {  
          aItem = "UNCM01";
          break;
        }
      };
      postsComboBox.addItem(aItem);
    }
    // Preselects the first preset so OK always has a value, even if the user changes nothing.
    postsComboBox.setSelectedIndex(0);
  }
  /**
   * Perform any custom initialization steps.
   */
  private void initializeDialog()
  {
    createAddPostsList();
    // Default post number shown when the dialog opens.
    postNbrTxtField.setText("01");
  }
  private void jbInit()
  {
    getContentPane().setLayout(null);
    this.setSize(350,200);
    okButton.setSelected(true);
    okButton.setText("OK");
    okButton.setMnemonic('O');
    okButton.setBounds(new Rectangle(125, 125, 92, 28));
    cancelButton.setText("Cancel");
    cancelButton.setMnemonic('C');
    cancelButton.setBounds(new Rectangle(225, 125, 92, 28));
    addPostsLbl.setText("Additional Posts:");
    addPostsLbl.setBounds(new Rectangle(20, 15, 133, 25));
    postNbrLbl.setText("Post Number:");
    postNbrLbl.setBounds(new Rectangle(20, 60, 133, 25));
    // Editable, so the user can type a name that is not in the list; the OK handler pads whatever
    // text results.
    postsComboBox.setEditable(true);
    postsComboBox.setBounds(new Rectangle(155, 15, 150, 26));
    postNbrTxtField.setBounds(new Rectangle(155, 60, 50, 25));
    setupButtonIcons();
    getContentPane().add(okButton, null);
    getContentPane().add(cancelButton, null);
    getContentPane().add(addPostsLbl, null);
    getContentPane().add(postNbrLbl, null);
    getContentPane().add(postsComboBox, null);
    getContentPane().add(postNbrTxtField, null);
  }
  /**
   * Map the icons to the buttons
   */
  private void setupButtonIcons()
  {
    // Both icons are resolved against the frame's icon directory, so the frame must be set before
    // jbInit runs.
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"OkButtonIcon24.png"));
    okButton.setIcon(aIcon);
    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"CancelIcon16.png"));
    cancelButton.setIcon(aIcon);    
  }
  class SymWindow extends java.awt.event.WindowAdapter 
  { 
    /**
     * Closing the window disposes the dialog without calling formatAdditionalPost.
     */
    public void windowClosing(java.awt.event.WindowEvent event) 
    {
      Object object = event.getSource();
      if (object == CAdditionalPostsDialog.this)
        CAdditionalPostsDialog.this.dispose();
    }
  }
  class COkEH implements ActionListener
  {
      public void actionPerformed(ActionEvent e)
      {
        String aPost = CAdditionalPostsDialog.this.postsComboBox.getSelectedItem().toString();
        // Pads the name to six characters by adding 6 minus its length spaces; for example, "ABC"
        // becomes "ABC   ". Names of length 0, or of 6 or more, fall through every case and are
        // left as they are.
        switch (aPost.length())
        {  
          case 1:  
          {
            aPost = aPost.concat("     ");
            break;
          }
          case 2:
          {
            aPost = aPost.concat("    ");
            break;
          }
          case 3:
          {
            aPost = aPost.concat("   ");
            break;
          }
          case 4:
          {
            aPost = aPost.concat("  ");
            break;
          }
          case 5:
          {
            aPost = aPost.concat(" ");
            break;
          }
        };
        // The number is passed as raw text, not parsed, so leading zeros such as "01" are kept.
        String aNbr = postNbrTxtField.getText();
        itsItem.formatAdditionalPost(aPost, aNbr);
        try
        {
          CAdditionalPostsDialog.this.setVisible(false);
          CAdditionalPostsDialog.this.dispose();
        }
        catch(java.lang.Exception ivjExc)
        {}
      } 
  } 
  class CCancelEH implements ActionListener
  {
      public void actionPerformed(ActionEvent e)
      {
        // Cancel drops the reference and never calls formatAdditionalPost, so the item stays
        // unchanged.
        itsItem = null;
        try
        {
        	CAdditionalPostsDialog.this.setVisible(false);
          CAdditionalPostsDialog.this.dispose();
        }
        catch(java.lang.Exception ivjExc)
        {}
      } 
  } 
}
