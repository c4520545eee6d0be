/*
 * Modal dialog that lets the user pick the application look and feel and the text editor. Choices
 * are staged in the dialog's own fields and written to a shared CPropertyItem only when OK is
 * pressed. The constructor builds the widgets and lays them out in jbInit. It then attaches the
 * button and group listeners, and initializeDialog centers the dialog on its parent and preselects
 * the controls from the item. The look-and-feel handler keeps the pending choice in itsLafType as
 * a code from 0 to 3, while the editor choice is read from the radio buttons at OK time; Cancel
 * closes and leaves the item as it was.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

//
//Wrapped up in logic for the properties dialog used to set the following
//behaviors of the debugger:
//
//   1. Text editor program to use when/if a text editor is launched
//      (by default the Austin NC editor; the user may specify
//       some other editor if they like).
//   2. Application look and feel (L&F).  Allow users to specify one of
//      four potential looks.
//
//CPropertiesDialog - handle common properties dialog stuff
//
public class CPropertiesDialog extends JDialog
{
   /**
    * Shared property record; it is read when the dialog opens and written only by the OK handler.
    */
   private CPropertyItem itsPropItem;
   /**
    * Owner frame, used as the parent of the restart notice and the file chooser.
    */
   private CDebuggerFrame itsFrame;
   /**
    * Pending look-and-feel code (0 to 3) matching the radio buttons; it reaches the property item
    * only on OK, so Cancel discards it.
    */
   private int itsLafType;
   /**
    * Editor type loaded from the item at open time; the OK handler derives the stored type from
    * the radio buttons instead of this field.
    */
   private int itsEditorType;
   CPanelWidget centerPanel;
   CPanelWidget southPanel;
   CLabelWidget southLbl;
   CButtonWidget okButton;
   CButtonWidget cancelButton;
   CButtonGroupWidget lafGrp;
   CRadioButtonWidget zalmezoRadBut;
   CRadioButtonWidget windowsRadBut;
   CRadioButtonWidget metalRadBut;
   CRadioButtonWidget gtkRadBut;
   CPanelWidget editorPanel;
   CButtonGroupWidget typesGrp;
   CPanelWidget selectionPanel;
   CRadioButtonWidget defaultRadBut;
   CRadioButtonWidget userRadBut;
   CButtonWidget browseButton;
   CTextFieldWidget userTxtField;
   CPanelWidget   mainPanel = new CPanelWidget();
   BorderLayout   borderLayout1;
   GridLayout     gridLayout1;
   GridLayout     gridLayout2;
   GridLayout     gridLayout3;
   GridLayout     gridLayout4;

   Border border1;
   TitledBorder titledBorder1;
   Border border2;
   TitledBorder titledBorder2;
   Border border4;
   FlowLayout flowLayout1;

   public CPropertiesDialog(JFrame theFrame, CPropertyItem theItem)
   {
      super(theFrame);

      centerPanel = new CPanelWidget();
      southPanel = new CPanelWidget();
      southLbl = new CLabelWidget();
      okButton = new CButtonWidget();
      cancelButton = new CButtonWidget();
      lafGrp = new CButtonGroupWidget();
      zalmezoRadBut = new CRadioButtonWidget();
      windowsRadBut = new CRadioButtonWidget();
      metalRadBut = new CRadioButtonWidget();
      gtkRadBut = new CRadioButtonWidget();
      editorPanel = new CPanelWidget();
      typesGrp = new CButtonGroupWidget();
      selectionPanel = new CPanelWidget();
      defaultRadBut = new CRadioButtonWidget();
      userRadBut = new CRadioButtonWidget();
      browseButton = new CButtonWidget();
      userTxtField = new CTextFieldWidget();

      borderLayout1 = new BorderLayout();
      gridLayout1 = new GridLayout(2, 2);
      flowLayout1 = new FlowLayout(FlowLayout.LEADING, 15, 5);
      gridLayout2 = new GridLayout();
      gridLayout3 = new GridLayout();
      gridLayout4 = new GridLayout();

      itsPropItem = theItem;
      // The owner must be a CDebuggerFrame; any other JFrame makes this cast throw
      // ClassCastException.
      itsFrame = (CDebuggerFrame)theFrame;
      // jbInit must run before initializeDialog, because the centering there reads the 450 by 400
      // size that jbInit sets.
      jbInit();

      okButton.addActionListener(new COkButtonEH());
      cancelButton.addActionListener(new CCancelButtonEH());
      lafGrp.addActionListener(new CLafEH());
      typesGrp.addActionListener(new CEditorTypeEH());
      browseButton.addActionListener(new CBrowseEH());

      // Runs last so the stored property values override the Windows selection made during layout.
      initializeDialog();
   }

   private void initializeDialog()
   {
   	// Centers on the parent: for a parent at x 100 with width 1050, the 450-wide dialog goes to x
   	// 100 + (1050 - 450) / 2 = 400; the same is done vertically.
   	Rectangle bounds = getParent().getBounds();
   	Dimension size = getSize();

   	setLocation(bounds.x + (bounds.width - size.width) / 2,
               bounds.y + (bounds.height - size.height) / 2);
   	itsLafType = itsPropItem.getLafType();
   	// Codes 0, 2 and 3 select their own buttons; 1 and any unexpected value fall to the default
   	// branch and select Windows.
   	switch (itsLafType) {
         default: //WINDOWS_LAF
            windowsRadBut.setSelected(true);
            break;
         case 0: //ANC_LAF
            zalmezoRadBut.setSelected(true);
            break;
         case 2: //METAL_LAF
            metalRadBut.setSelected(true);
            break;
         case 3: //GTK_LAF
            gtkRadBut.setSelected(true);
            break;
      }
      itsEditorType = itsPropItem.getEditorType();
      // Only EDITOR_OTHER shows the saved path; for any other type the browse button and path
      // field are disabled until the user switches to a user-specified editor.
      if (itsEditorType == CDebuggerFrame.EDITOR_OTHER) {
         userRadBut.setSelected(true);
         userTxtField.setText(itsPropItem.getEditorPath());
      }
      else {
         defaultRadBut.setSelected(true);
         browseButton.setEnabled(false);
         userTxtField.setEnabled(false);
     }
   }

   private void jbInit()
   {
   	// Being modal, showing the dialog blocks the caller until OK or Cancel closes it.
   	setTitle("G-Post Debugger Properties");
   	setModal(true);
   	setSize(450, 400);
      // The GTK+ button is disabled so it cannot be chosen from the dialog.
      gtkRadBut.setEnabled(false); //GTK+ L&F not available
   	getContentPane().add(mainPanel, null);
   	mainPanel.setLayout(borderLayout1);

      mainPanel.add(centerPanel, BorderLayout.CENTER);
   	mainPanel.add(southPanel, BorderLayout.SOUTH);
      titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.white, new Color(148, 145, 140)),"Application Look and Feel (L&F)");
      border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(10,10,10,10));
      titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Text Editor");
      border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,10));
      border4 = BorderFactory.createEmptyBorder(5,5,5,5);
      // With a null layout the two group panels are placed by the absolute bounds given below,
      // both 405 pixels wide inside the 450-pixel dialog.
      centerPanel.setLayout(null);
      centerPanel.add(lafGrp, null);
      lafGrp.setBorder(border1);
      lafGrp.setBounds(new Rectangle(20, 20, 405, 110));
      // Two rows by two columns hold the four look-and-feel buttons.
      lafGrp.setLayout(gridLayout1);
   	zalmezoRadBut.setText("Austin NC L&F");
      windowsRadBut.setText("Windows L&F");
      metalRadBut.setText("Java Metal L&F");
      gtkRadBut.setText("GTK+ L&F (not available)");

      lafGrp.add(zalmezoRadBut, null);
      lafGrp.add(windowsRadBut, null);
      lafGrp.add(metalRadBut, null);
      lafGrp.add(gtkRadBut, null);

      // Preliminary selection only; initializeDialog replaces it with the stored value.
      windowsRadBut.setSelected(true);

   	southPanel.setLayout(flowLayout1);

      editorPanel.setBorder(border2);
      editorPanel.setBounds(new Rectangle(20, 145, 405, 110));
      editorPanel.setLayout(gridLayout2);
      // Two columns put the editor radio buttons on the left and the browse button and path field
      // on the right.
      gridLayout2.setColumns(2);
      typesGrp.setLayout(gridLayout3);
      gridLayout3.setRows(2);
      defaultRadBut.setText("Austin NC editor");
      userRadBut.setText("User specified editor");
      selectionPanel.setLayout(gridLayout4);
      gridLayout4.setHgap(5);
      gridLayout4.setRows(2);
      gridLayout4.setVgap(10);
      browseButton.setText("Browse...");
      selectionPanel.setBorder(border4);
      okButton.setText("OK");
      cancelButton.setText("Cancel");
      Dimension aButtonDim = new Dimension(80, 25);
      okButton.setPreferredSize(aButtonDim);
      cancelButton.setPreferredSize(aButtonDim);

      // The empty label takes 175 pixels at the leading edge of the south row, pushing the OK and
      // Cancel buttons toward the right.
      southLbl.setPreferredSize(new Dimension(175, 40));
      southPanel.add(southLbl, null);
   	southPanel.add(okButton, null);
      southPanel.add(cancelButton, null);

      centerPanel.add(editorPanel, null);
      editorPanel.add(typesGrp, null);
      typesGrp.add(defaultRadBut, null);
      typesGrp.add(userRadBut, null);
      editorPanel.add(selectionPanel, null);
      selectionPanel.add(browseButton, null);
      selectionPanel.add(userTxtField, null);
   }

   /**
    * Runs on each action from the look-and-feel group and maps the selected button to a code
    * (Windows 1, Metal 2, GTK+ 3, otherwise 0), storing it only in itsLafType.
    */
   class CLafEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         try {
            if (windowsRadBut.isSelected())
               itsLafType = 1;
            else if (metalRadBut.isSelected())
               itsLafType = 2;
            else if (gtkRadBut.isSelected())
               itsLafType = 3;
            else
               itsLafType = 0;

            // The new look applies only after a restart, so the user is told; any exception from
            // the notice is ignored, and by then the chosen code is already stored.
            String aMsg = "You must re-start G-Post Debugger in order for the new Look\n" +
                         "and Feel to take effect";
            CMessageBox.informationalMessageOK(itsFrame, aMsg, "G-Post Debugger");
         }
         catch (Exception e1) {
         }
      }
   }

   /**
    * Keeps the browse button and path field enabled only while the user-specified editor is
    * selected, matching the rule used when the dialog opens.
    */
   class CEditorTypeEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         if (defaultRadBut.isSelected()) {
            browseButton.setEnabled(false);
            userTxtField.setEnabled(false);
         }
         else {
             browseButton.setEnabled(true);
             userTxtField.setEnabled(true);
         }
      }
   }

   class CBrowseEH implements ActionListener {
      public void actionPerformed(ActionEvent e)
      {
         // The chooser starts in the process's working directory; if nothing is selected, the path
         // field keeps its current text.
         CFileChooser aChooser = new CFileChooser(System.getProperty("user.dir"));

         aChooser.showOpenDialog(itsFrame);
         if (aChooser.getSelectedFile() != null)
            userTxtField.setText(aChooser.getSelectedFile().getAbsolutePath());
      }
   }

   /**
    * Window listener that hides and disposes the dialog when that dialog itself is closing;
    * closing events from other windows are ignored.
    */
   static class SymWindow extends WindowAdapter {
		private final CPropertiesDialog dialog;

		SymWindow(CPropertiesDialog dialog) {
			this.dialog = dialog;
		}

		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == dialog) {
				try {
					dialog.setVisible(false);
					dialog.dispose();
				} catch (Exception exception) {
				}
			}
		}
	}

   //
   //COkButtonEH - action event handler for clicks on the OK button
   //
   class COkButtonEH implements ActionListener
   {
      //
      //actionPerformed behavior - store the selections and close the dialog
      //
      public void actionPerformed(ActionEvent e)
      {
         // Stores the staged look-and-feel code, then derives the editor type from the radio
         // buttons.
         itsPropItem.setLafType(itsLafType);
         if (defaultRadBut.isSelected())
            itsPropItem.setEditorType(CDebuggerFrame.EDITOR_DEF);
         else
         	itsPropItem.setEditorType(CDebuggerFrame.EDITOR_OTHER);
         // The path field text is stored whichever editor type is chosen, so a default selection
         // still records whatever the field holds, possibly an empty string.
         itsPropItem.setEditorPath(userTxtField.getText());

         try {
            setVisible(false);
            dispose();
         }
         catch (Exception e2) {
         }
      }
   }

   //
   //CCancelButtonEH - class to handle action events for clicks on Cancel button
   //
   class CCancelButtonEH implements ActionListener
   {
      /**
       * Closes without touching the property item, so any staged look-and-feel choice is lost.
       */
      public void actionPerformed(ActionEvent e)
      {
         try {
            setVisible(false);
            dispose();
         }
         catch (Exception e2) {
         }
      }
   }
}
