/*
 * Lets the user choose which editor the owning frame uses: a default editor, the editor embedded
 * in a dialog, or a program at a path the user supplies. The constructor builds an absolutely
 * positioned layout in jbInit, maps the incoming path string to a radio button, and only then
 * registers listeners. The path label, field and Browse button are enabled only while the
 * user-specified option is selected. OK turns the selection back into a string ("default58",
 * "default" or the typed path) and passes it to the frame's setEditorPath. OK and Cancel both hide
 * and dispose the dialog.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public
class CDefineEditorDialog extends JDialog
   {
   /**
    * Holds the three radio buttons and fires the action event that CEditorEH uses to enable or
    * disable the path controls.
    */
   CButtonGroupWidget  editorGrp = new CButtonGroupWidget();
   CButtonWidget       browseButton;
   CRadioButtonWidget  defaultRadBut;
   CRadioButtonWidget  userRadBut;
   CButtonWidget       okButton;
   CButtonWidget       cancelButton;
   CRadioButtonWidget  dialogEditorRadBut;
   CLabelWidget        pathLbl = new CLabelWidget();
   CTextFieldWidget    pathTxtField = new CTextFieldWidget();
   TitledBorder        titledBorder1;
   Border              border1;
   GridLayout          gridLayout1;
   /**
    * The owning frame; it receives the chosen path on OK and serves as parent of the file chooser.
    */
   private COptionFileGenFrame itsFrame;

   /**
    * theEditorPath must not be null, because compareTo is called on it. The two marker strings
    * match the ones COkEH writes, so reopening the dialog restores the last choice. Any other
    * string, including an empty one, selects the user option and appears in the path field.
    */
   public CDefineEditorDialog( COptionFileGenFrame theFrame, String theEditorPath )
      {
      super( theFrame );

      browseButton        = new CButtonWidget();
      defaultRadBut       = new CRadioButtonWidget();
      userRadBut          = new CRadioButtonWidget();
      okButton            = new CButtonWidget();
      cancelButton        = new CButtonWidget();
      dialogEditorRadBut  = new CRadioButtonWidget();
      gridLayout1         = new GridLayout();
      itsFrame            = theFrame;

      // Exceptions from building the layout are ignored, so the dialog still opens with whatever
      // components were set up before the failure.
      try
         {
         jbInit();
         }
      catch ( Exception ex )
         {
         }
      if ( theEditorPath.compareTo( "default58" ) == 0 )
         {
         defaultRadBut.setSelected(true);
         enableFields( false );
         }
      else if ( theEditorPath.compareTo( "default" ) == 0 )
         {
         dialogEditorRadBut.setSelected( true );
         enableFields( false );
         }
      else
         {
         userRadBut.setSelected( true );
         pathTxtField.setText( theEditorPath );
         enableFields( true );
         }

      // Listeners are attached only after the initial selection, so that selection fires no
      // handler; enableFields was called directly instead.
      registerListeners();
      }

   /**
    * Enables or disables the label, text field and Browse button together.
    */
   private void enableFields( boolean theVal )
      {
      pathLbl.setEnabled( theVal );
      pathTxtField.setEnabled( theVal );
      browseButton.setEnabled( theVal );
      }

   private void jbInit() throws Exception
      {
      this.setTitle( "Specify Editor");
      this.setSize(new Dimension(565, 270));
      // Centering runs after setSize, so it uses the final 565 by 270 size.
      CGeneralUtilities.centerDialog( this );
      titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Specify Editor");
      border1       = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(3, 10, 5, 5));

      // With a null layout, every component is placed by its fixed bounds and does not move when
      // the dialog is resized.
      getContentPane().setLayout(null);
      editorGrp.setBorder(border1);
      editorGrp.setBounds(new Rectangle(20, 15, 516, 65));
      editorGrp.setLayout( gridLayout1 );
      pathLbl.setText("Specify Path to Editor:");
      pathLbl.setBounds(new Rectangle(20, 95, 160, 25));
      pathTxtField.setBounds(new Rectangle(20, 121, 260, 25));
      browseButton.setText("Browse...");
      browseButton.setBounds(new Rectangle(287, 121, 92, 25));
      defaultRadBut.setText("Default editor");
      userRadBut.setText("User specifed editor");
      okButton.setText("OK");
      okButton.setBounds(new Rectangle(195, 175, 75, 25));
      cancelButton.setText("Cancel");
      cancelButton.setBounds(new Rectangle(280, 175, 75, 25));
      // Three columns place the radio buttons side by side inside the titled group.
      gridLayout1.setColumns(3);
      dialogEditorRadBut.setText("OptFile Editor in dialog");
      getContentPane().add(editorGrp, null);
      editorGrp.add(defaultRadBut, null);
      editorGrp.add(dialogEditorRadBut, null);
      editorGrp.add(userRadBut, null);
      getContentPane().add(pathLbl, null);
      getContentPane().add(pathTxtField, null);
      getContentPane().add(browseButton, null);
      getContentPane().add(okButton, null);
      getContentPane().add(cancelButton, null);

      // Localized texts replace the English labels set above. The block stops at the first lookup
      // that throws, so that label and all later ones keep their English text.
      ResourceBundle aResources = ResourceManager.getResources();
      try
         {
         userRadBut.setText(            aResources.getString( "CDefineEditorDialog.userRadBut"            ));
         defaultRadBut.setText(         aResources.getString( "CDefineEditorDialog.defaultRadBut"         ));
         dialogEditorRadBut.setText(    aResources.getString( "CDefineEditorDialog.dialogEditorRadBut"    ));
         pathLbl.setText(               aResources.getString( "CDefineEditorDialog.pathLbl"               ));
         browseButton.setText(          aResources.getString( "General.Browse"                            ));
         cancelButton.setText(          aResources.getString( "General.Cancel"                            ));
         okButton.setText(              aResources.getString( "General.Ok"                                ));
         titledBorder1.setTitle(        aResources.getString( "CDefineEditorDialog.titledBorder1"         ));
         }
      catch ( Exception e )
         {
         }


      }

   private void registerListeners()
      {
      editorGrp.addActionListener( new CEditorEH() );
      browseButton.addActionListener( new CBrowseEH() );
      okButton.addActionListener( new COkEH() );
      cancelButton.addActionListener( new CCancelEH() );
      }

   /**
    * Runs on any selection change in the group; only the user-specified option leaves the path
    * controls usable.
    */
   class CEditorEH implements ActionListener
      {
      public void actionPerformed(ActionEvent e)
         {
         if ( userRadBut.isSelected() )
            enableFields( true );
         else
            enableFields( false );
         }
      }

   class CBrowseEH implements ActionListener
      {
      public void actionPerformed(ActionEvent e)
         {
         // The chooser opens in the process working directory and allows one file. The file's
         // absolute path replaces the field text, and a cancelled chooser leaves the field
         // unchanged.
         CFileChooser aChooser = new CFileChooser( System.getProperty("user.dir"));
         aChooser.setFrame( itsFrame );
         aChooser.setMultiSelectionEnabled( false );
         aChooser.setDialogTitle("Selected Editor Path");
         int aVal = aChooser.showOpenDialog( itsFrame );
         // 0 means the user approved a selection
         if ( aVal == 0 )
            pathTxtField.setText( aChooser.getSelectedFile().getAbsolutePath() );
         }
      }

   class COkEH implements ActionListener
      {
      public void actionPerformed(ActionEvent e)
         {
         // The field text is passed on exactly as typed, so an empty field yields an empty path.
         if ( userRadBut.isSelected() )
            itsFrame.setEditorPath( pathTxtField.getText() );
         else if ( dialogEditorRadBut.isSelected() )
            itsFrame.setEditorPath( "default" );
         else
            itsFrame.setEditorPath( "default58" );

         // Hiding and then disposing releases the dialog's window resources; any exception from
         // either call is ignored.
         try
            {
            setVisible( false );
            dispose();
            }
         catch ( Exception err ) {}

         }
      }

   class CCancelEH implements ActionListener
      {
      public void actionPerformed(ActionEvent e)
         {
         // Cancel leaves the frame's editor path unchanged.
         try
            {
            setVisible( false );
            dispose();
            }
         catch ( Exception err ) {}
         }
      }
   }
