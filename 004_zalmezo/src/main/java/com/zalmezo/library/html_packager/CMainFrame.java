/*
 * Provides a small Swing window for trying out the HTML packager: five rows each pair a label, a
 * text field and a Browse button, with a Create button below them. Each Browse button opens the
 * one shared file chooser and, when a file is approved, copies its absolute path into that row's
 * field. The Create button gathers the five field texts in row order and passes them to a new
 * CHTMLPackager, whose constructor does all the work. Closing the window ends the process.
 */
package com.zalmezo.library.html_packager;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * This class provides a simple test GUI for selecting the input files and
 * running the HTML packager on them.
 */

//-----------------------------------------------------------------------------------------

public class CMainFrame extends JFrame
{
  /**
   * One chooser is shared by all five Browse handlers. It is assigned at the end of the
   * constructor, and the handlers read it only when clicked.
   */
  private CFileChooser itsFC;

  /**
   * The panel gets a null layout in jbInit, so every widget below keeps exactly the pixel bounds
   * jbInit gives it.
   */
  CPanelWidget        mainPanel      = new CPanelWidget();

  CLabelWidget        srcLbl         = new CLabelWidget();
  CLabelWidget        lstLbl         = new CLabelWidget();
  CLabelWidget        punchLbl       = new CLabelWidget();
  CLabelWidget        optfileLbl     = new CLabelWidget();
  CLabelWidget        filLbl         = new CLabelWidget();

  /**
   * Field order matters: CCreateHTMLFileEH copies these into the argument array in this order, so
   * the source field becomes element 0.
   */
  CTextFieldWidget    srcTxtField    = new CTextFieldWidget();
  CTextFieldWidget    lstTxtField    = new CTextFieldWidget();
  CTextFieldWidget    punchTxtField  = new CTextFieldWidget();
  CTextFieldWidget    optfileTxtField= new CTextFieldWidget();
  CTextFieldWidget    filTxtField    = new CTextFieldWidget();

  CButtonWidget       srcButton      = new CButtonWidget();
  CButtonWidget       lstButton      = new CButtonWidget();
  CButtonWidget       punchButton    = new CButtonWidget();
  CButtonWidget       optfileButton  = new CButtonWidget();
  CButtonWidget       filButton      = new CButtonWidget();
  CButtonWidget       createButton   = new CButtonWidget();

//-----------------------------------------------------------------------------------------

  public CMainFrame()throws HeadlessException
  {
    super();
    jbInit();

    //
    // Register the window listener. This listener traps on Windows specific events (
    // such as the close button or the "alt-F4" events) and converts them into proper
    // application specific class calls.
    //
    SymWindow aSymWindow = new SymWindow( this );
    this.addWindowListener( aSymWindow );

    //
    // Register the remaining Event Handlers for all of the widgets we have installed.
    //
    srcButton.addActionListener( new CsrcEH());
    lstButton.addActionListener( new ClstEH());
    punchButton.addActionListener( new CpunchEH());
    optfileButton.addActionListener( new CoptfileEH());
    filButton.addActionListener( new CfilEH());

    // This is the only handler that starts packaging; the five registered above only fill in text
    // fields.
    createButton.addActionListener( new CCreateHTMLFileEH());

    //
    // Setup the file chooser object with it's default "open-to" directory.
    //
    itsFC = new CFileChooser( "C:\\camapt\\someuser\\" );
  }

//-----------------------------------------------------------------------------------------

  static class SymWindow extends WindowAdapter
  {
    /**
     * The frame whose close request ends the application. windowClosing ignores events whose
     * source is any other object.
     */
    private final CMainFrame frame;

    SymWindow( CMainFrame aFrame )
    {
      frame = aFrame;
    }

    public void windowClosing( WindowEvent event )
    {
      Object object = event.getSource();

      if( object == frame )
      {
        // Any exception thrown while shutting down is swallowed here.
        try
        {
          frame.exitApplication();
        }
        catch( Exception ignored ){}
      }
    }
  }

//-----------------------------------------------------------------------------------------

  private void exitApplication()
	{
		// The window is hidden and its resources released before System.exit(0), which ends the
		// JVM with status 0 whatever else is running.
		setVisible( false );
		dispose();

		System.exit( 0 );
	}

//--------------------------------------------------------------------------------------------------------------------------

	private void jbInit()
	{
		setSize( 600, 375 );

    new CGeneralUtilities();
    CGeneralUtilities.centerFrame( this );
    setTitle( "HTML Packager Tester" );

		// With no layout manager, each setBounds below is the final position. The rows sit 35
		// pixels apart, at y = 50, 85, 120, 155 and 190.
		mainPanel.setLayout( null );

    srcLbl.setText( "Source File:" );
    srcLbl.setBounds( new Rectangle( 30, 50, 100, 25 ));

    lstLbl.setText( "LST File:" );
    lstLbl.setBounds( new Rectangle( 30, 85, 100, 25 ));

    punchLbl.setText( "Punch File:" );
    punchLbl.setBounds( new Rectangle( 30, 120, 100, 25 ));

    optfileLbl.setText( "Optfile:" );
    optfileLbl.setBounds( new Rectangle( 30, 155, 100, 25 ));

    filLbl.setText( "FIL File:" );
    filLbl.setBounds( new Rectangle( 30, 190, 100, 25 ));

		// Fields start at x = 131, one pixel right of the 100-wide labels at x = 30. They end at
		// 416, leaving a 14-pixel gap before the buttons at x = 430.
		srcTxtField.setBounds( new Rectangle( 131, 50, 285, 25 ));
		lstTxtField.setBounds( new Rectangle( 131, 85, 285, 25 ));
		punchTxtField.setBounds( new Rectangle( 131, 120, 285, 25 ));
		optfileTxtField.setBounds( new Rectangle( 131, 155, 285, 25 ));
		filTxtField.setBounds( new Rectangle( 131, 190, 285, 25 ));

    srcButton.setBounds( new Rectangle(430, 50, 100, 25));
    srcButton.setText("Browse...");

    lstButton.setBounds( new Rectangle(430, 85, 100, 25));
    lstButton.setText("Browse...");

    punchButton.setBounds( new Rectangle(430, 120, 100, 25));
    punchButton.setText("Browse...");

    optfileButton.setBounds( new Rectangle(430, 155, 100, 25));
    optfileButton.setText("Browse...");

    filButton.setBounds( new Rectangle(430, 190, 100, 25));
    filButton.setText("Browse...");

    createButton.setBounds( new Rectangle( 159, 250, 261, 28));
    createButton.setText( "Create HTML File" );

	  getContentPane().add( mainPanel, BorderLayout.CENTER );

    mainPanel.add( srcLbl, null );
    mainPanel.add( lstLbl, null );
    mainPanel.add( punchLbl, null );
    mainPanel.add( optfileLbl, null );
    mainPanel.add( filLbl, null );

		mainPanel.add( srcTxtField, null );
		mainPanel.add( lstTxtField, null );
		mainPanel.add( punchTxtField, null );
		mainPanel.add( optfileTxtField, null );
		mainPanel.add( filTxtField, null );

		mainPanel.add( srcButton, null );
    mainPanel.add( lstButton, null );
    mainPanel.add( punchButton, null );
    mainPanel.add( optfileButton, null );
    mainPanel.add( filButton, null );
    mainPanel.add( createButton, null );
	}

//--------------------------------------------------------------------------------------------------------------------------

  class  CCreateHTMLFileEH implements ActionListener
  {
    /**
     * The packager runs synchronously on the event thread, so the window neither repaints nor
     * responds until every output file has been written.
     */
    public void actionPerformed(ActionEvent e)
    {
      //
      // Build the args 'array'
      //
      String[] aPaths = new String[5];
      // The packager's constructor acts only on a non-empty array and reads element 0 as its list
      // file. It splits that path at the last separator into working directory and name, reads the
      // file, then deletes it. If the file cannot be read, or its first line has no '.', an error
      // is printed, no base name is kept and no HTML is written, but the file is still deleted.
      aPaths[0] = srcTxtField.getText();
      aPaths[1] = lstTxtField.getText();
      aPaths[2] = punchTxtField.getText();
      aPaths[3] = optfileTxtField.getText();
      aPaths[4] = filTxtField.getText();

      //
      // Create the class itself.
      //
      new CHTMLPackager( aPaths );
    }
  }

//--------------------------------------------------------------------------------------------------------------------------

   class  CfilEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      int aVal = itsFC.showOpenDialog( CMainFrame.this );
      // Only APPROVE_OPTION copies a path; cancelling or a chooser error leaves the field
      // unchanged.
      if( aVal == JFileChooser.APPROVE_OPTION )
      {
        File aFile = itsFC.getSelectedFile();
        filTxtField.setText( aFile.getAbsolutePath() );
      }
    }
  }

//--------------------------------------------------------------------------------------------------------------------------

  class  CoptfileEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      int aVal = itsFC.showOpenDialog( CMainFrame.this );
      if( aVal == JFileChooser.APPROVE_OPTION )
      {
        File aFile = itsFC.getSelectedFile();
        optfileTxtField.setText( aFile.getAbsolutePath() );
      }
    }
  }

//--------------------------------------------------------------------------------------------------------------------------

  class  CpunchEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      int aVal = itsFC.showOpenDialog( CMainFrame.this );
      if( aVal == JFileChooser.APPROVE_OPTION )
      {
        File aFile = itsFC.getSelectedFile();
        punchTxtField.setText( aFile.getAbsolutePath() );
      }
    }
  }

//--------------------------------------------------------------------------------------------------------------------------

  class  ClstEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      int aVal = itsFC.showOpenDialog( CMainFrame.this );
      if( aVal == JFileChooser.APPROVE_OPTION )
      {
        File aFile = itsFC.getSelectedFile();
        lstTxtField.setText( aFile.getAbsolutePath() );
      }
    }
  }

//--------------------------------------------------------------------------------------------------------------------------

  class  CsrcEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      int aVal = itsFC.showOpenDialog( CMainFrame.this );
      if( aVal == JFileChooser.APPROVE_OPTION )
      {
        File aFile = itsFC.getSelectedFile();
        // The path is absolute, so when it becomes aPaths[0] the packager's split at the last
        // separator makes the file's own directory the working directory. All relative names and
        // output files then resolve against that directory.
        srcTxtField.setText( aFile.getAbsolutePath() );
      }
    }
  }

//--------------------------------------------------------------------------------------------------------------------------

} //[end: class CMainFrame]

//-----------------------------------------------------------------------------------------
