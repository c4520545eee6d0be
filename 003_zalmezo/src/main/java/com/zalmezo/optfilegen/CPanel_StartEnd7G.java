/*
 * Edits a merge file that lists up to seven other option files: one for each mill spindle axis (X,
 * Y and Z), plus wire, laser, punch and lathe. initializePanel derives the merge file path from
 * the current option file. readMFile fills itsMergeFiles from the file's MODE and SPINDL lines,
 * and populateTextFields copies each name and its description into the matching row. Typed names
 * pass through onDynaTextChange, and each Browse button opens a modal selection dialog whose
 * choice comes back through onOptFileSelection. writeMFile rebuilds the file from what the text
 * fields show, and savePanelData only reports whether any name was edited.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.library.optionfiles.CSelectOptionFileDialog;
import com.zalmezo.library.optionfiles.ISelectOptionFileOwner;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Serves as owner for two kinds of callback: edits in its seven CDynaText name fields arrive at
 * onDynaTextChange, and a choice made in the selection dialog arrives at onOptFileSelection.
 */
public class CPanel_StartEnd7G extends CPanel_Base implements CDynaTextOwner, ISelectOptionFileOwner
{
  /**
   * Help IDs, one per group, as assigned in setHelpIDs: 1675 for the mill rows, 1676 for punch,
   * wire and laser, and 1677 for lathe.
   */
  private static final int ID1675   = 1675;
  private static final int ID1676   = 1676;
  private static final int ID1677   = 1677;
  /**
   * These constants are both slot indexes into itsMergeFiles and row codes in CButtonEH: XMILL 0,
   * YMILL 1, ZMILL 2, WIRE 3, LASER 4, PUNCH 5, LATHE 6. Adding a slot means growing both
   * seven-element arrays, in the constructor and in initializePanel, and adding a case to
   * populateTextFields.
   */
  static final int         LASER    = 4;
  static final int         LATHE    = 6;
  /**
   * Returned by getPanelKey as this panel's identifier.
   */
  static final String      PANEL_KEY = "StartEnd7G";
  static final int         PUNCH    = 5;
  static final int         WIRE     = 3;
  static final int         XMILL    = 0;
  static final int         YMILL    = 1;
  static final int         ZMILL    = 2;
  /**
   * Compound borders that add inner padding of 5, 10, 5, 5 inside the titled etched borders.
   * border1 frames the punch, wire and laser group, border2 the mill group and border3 the lathe
   * group.
   */
  Border                   border1;
  Border                   border2;
  Border                   border3;

  /**
   * Starts false. Only onDynaTextChange changes it, setting it to true. savePanelData passes it on
   * to the owner.
   */
  private boolean          isEdited;
  /**
   * Directory of the current option file, joined directly to each typed or stored file name. It is
   * null when CManageFilepaths finds no directory.
   */
  private String           itsDirectory;
  /**
   * The merge file read by readMFile and rewritten by writeMFile. It is assigned only in
   * initializePanel, and only when a directory was found, so writeMFile needs that call to have
   * happened first.
   */
  private File             itsFile;
  /**
   * Seven file names indexed by the slot constants. An empty string means no file is set for that
   * slot.
   */
  private String[]         itsMergeFiles;
  /**
   * Holds the choice reported by the selection dialog. CButtonEH clears it before each dialog
   * opens.
   */
  private COptFileTemplate itsSelectOptFile;
  /**
   * Starts as "Merged Posts". jbInit replaces it with the localized title, and initializePanel
   * sets it to null when no directory is found.
   */
  private String           itsTabTitle;
  CButtonWidget            laserButton;
  CTextFieldWidget         laserDescTxtField;
  CDynaText                laserFileTxtField;
  CLabelWidget             laserLbl;
  CButtonWidget            latheButton;
  CTextFieldWidget         latheDescTxtField;
  CDynaText                latheFileTxtField;
  CLabelWidget             latheLbl;
  JPanel                   lathePanel;
  JPanel                   millPanel;
  CButtonWidget            punchButton;
  CTextFieldWidget         punchDescTxtField;
  CDynaText                punchFileTxtField;
  CLabelWidget             punchLbl;
  JPanel                   punchPanel;
  TitledBorder             titledBorder1;
  TitledBorder             titledBorder2;
  TitledBorder             titledBorder3;
  CButtonWidget            wireButton;
  CTextFieldWidget         wireDescTxtField;
  CDynaText                wireFileTxtField;
  CLabelWidget             wireLbl;
  CLabelWidget             xLbl;
  CButtonWidget            xMillButton;
  CTextFieldWidget         xMillDescTxtField;
  CDynaText                xMillFileTxtField;
  CLabelWidget             yLbl;
  CButtonWidget            yMillButton;
  CTextFieldWidget         yMillDescTxtField;
  CDynaText                yMillFileTxtField;
  CLabelWidget             zLbl;
  CButtonWidget            zMillButton;
  CTextFieldWidget         zMillDescTxtField;
  CDynaText                zMillFileTxtField;


  /**
   * Construct the panel.<br>
   * <b>Preconditions: </b> theOwner is the class that implements this panel.<br>
   * theFrame is the main frame.<br>
   * <b>Postconditions: </b> The panel will be displayed.
   * @param theFrame The main program frame.
   * @param theOwner The implementing class instance.
   */
  public CPanel_StartEnd7G( COptionFileGenFrame theFrame, COptFileDocument theOwner )
  {
    super( theOwner, theFrame ); // Implementing class.
    itsTabTitle = "Merged Posts";
    isEdited = false;
    // Seven empty slots, so populateTextFields and onDynaTextChange can index any slot before a
    // merge file has been read.
    itsMergeFiles = new String[] { "", "", "", "", "", "", "" };

    // Every widget must exist before jbInit, which adds each one to a group panel and places it.
    millPanel = new JPanel();
    xMillFileTxtField = new CDynaText();
    xMillDescTxtField = new CTextFieldWidget();
    xMillButton = new CButtonWidget();
    yMillFileTxtField = new CDynaText();
    zMillFileTxtField = new CDynaText();
    yMillDescTxtField = new CTextFieldWidget();
    zMillDescTxtField = new CTextFieldWidget();
    yMillButton = new CButtonWidget();
    zMillButton = new CButtonWidget();
    xLbl = new CLabelWidget();
    yLbl = new CLabelWidget();
    zLbl = new CLabelWidget();
    punchPanel = new JPanel();
    punchFileTxtField = new CDynaText();
    punchDescTxtField = new CTextFieldWidget();
    punchButton = new CButtonWidget();
    wireFileTxtField = new CDynaText();
    wireDescTxtField = new CTextFieldWidget();
    laserFileTxtField = new CDynaText();
    laserDescTxtField = new CTextFieldWidget();
    wireButton = new CButtonWidget();
    laserButton = new CButtonWidget();
    punchLbl = new CLabelWidget();
    wireLbl = new CLabelWidget();
    laserLbl = new CLabelWidget();
    lathePanel = new JPanel();
    latheFileTxtField = new CDynaText();
    latheDescTxtField = new CTextFieldWidget();
    latheButton = new CButtonWidget();
    latheLbl = new CLabelWidget();
    // Must be set before initializePanel, which builds the merge file path from this object rather
    // than from its own argument.
    itsOptFile = theOwner.getOptFile(); // Access Mem Option File object.
    jbInit();
    // Each Browse button gets its own listener. The listener tells the buttons apart by the event
    // source, not by which instance it is.
    xMillButton.addActionListener( new CButtonEH() );
    yMillButton.addActionListener( new CButtonEH() );
    zMillButton.addActionListener( new CButtonEH() );
    punchButton.addActionListener( new CButtonEH() );
    laserButton.addActionListener( new CButtonEH() );
    wireButton.addActionListener( new CButtonEH() );
    latheButton.addActionListener( new CButtonEH() );
    setHelpIDs(); // Set the help IDs for this panel.
    // Registering the panel as owner sends edits in any name field to onDynaTextChange, which
    // tells the fields apart by identity.
    xMillFileTxtField.setOwner( this ); // Set owner on dynadoc listener.
    yMillFileTxtField.setOwner( this );
    zMillFileTxtField.setOwner( this );
    punchFileTxtField.setOwner( this );
    wireFileTxtField.setOwner( this );
    laserFileTxtField.setOwner( this );
    latheFileTxtField.setOwner( this );
  }


  /**
   * Cancel any new data entered in the panel and repopulate it with old values.<br>
   * <b>Preconditions: </b> Must be implemented in implementing class.<br>
   * <b>Postconditions: </b> None.
   */
  protected void cancelPanelDataUpdates()
  {
    // Rereads the merge file from disk, so any unsaved name edits are replaced by the stored
    // values; isEdited is not reset here.
    initializePanel( itsOwner.getOptFile() );
  }


  /**
   * Returns the second line of the named file in itsDirectory, which serves as the description.
   * The result is "" when the file does not exist or reading throws. It is null when the file has
   * fewer than two lines, because readLine returns null at end of file. Example: a file whose
   * lines are "header" and "Lathe post" gives "Lathe post".
   */
  private String getOptFileDescription( String theName )
  {
    String aDesc = "";
    File aFile = new File( itsDirectory + theName );

    if ( aFile.exists() )
    {
      try
      {
        BufferedReader aReader = new BufferedReader( new FileReader( aFile ) );
        // Discards the first line; only the second line matters here.
        aReader.readLine();
        aDesc = aReader.readLine();
        aReader.close();
      }
      catch ( Exception e )
      {
      }
    }

    return aDesc;
  }


  /**
   * Copy data from the panel to the local structure. Must be implemented in implementing class.
   */
  protected void getPanelData()
  {
  }


  /**
   * Get the panel key.
   * @return A String uniquely identifying the panel.
   */
  public String getPanelKey()
  {
    return PANEL_KEY;
  }


  /**
   * Get the tab title string.<br>
   * <b>Preconditions: </b> None.<br>
   * <b>Postconditions: </b> None.
   * @return The tab title string.
   */
  public String getPanelTitle()
  {
    return itsTabTitle;
  }


  /**
   * Initialize the panel.<br>
   * <b>Pre-conditions: </b> None.<br>
   * <b>Post-conditions: </b> None.
   * @param theOptFile The Option file to initialize the panel from.
   */
  protected void initializePanel( CBaseOptFile theOptFile )
  {
    // The merge file path comes from itsOptFile's file object. The theOptFile argument is not
    // read.
    CManageFilepaths aParser = new CManageFilepaths( itsOptFile.getFileObj() );

    itsDirectory = aParser.getDirectory();

    if ( itsDirectory != null )
    {
      // The option file's own path is rebuilt here; modifyFirstExtChar with "m" then gives the
      // path that itsFile holds.
      String aPath = itsDirectory + aParser.getNameExt();

      aParser.updateParser( new File( aPath ) );
      aParser.modifyFirstExtChar( "m" );
      itsFile = new File( aParser.getPath() );
      // Cleared before reading, so slots missing from this merge file do not keep names left over
      // from a previous option file.
      itsMergeFiles = new String[] { "", "", "", "", "", "", "" };

      // With no merge file yet, every slot stays empty and every row shows blank.
      if ( itsFile.exists() )
      {
        readMFile();
      }

      populateTextFields();
    }
    else
    {
      // With no directory, no merge file path can be formed and getPanelTitle returns null.
      itsTabTitle = null;
    }
  }


  /**
   * Lays out three bordered groups at absolute positions. Each row has a label at x 15, a name
   * field at 148, a read-only description at 248 and a Browse button near 485. The English texts
   * set first act as fallbacks; the resource lookups at the end replace them.
   */
  private void jbInit()
  {
    // With a null layout, every child is placed only by setBounds, so moving or adding a row means
    // editing its Rectangle values by hand.
    setLayout( null );
    titledBorder1 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), "Other Postprocessors" );
    border1 = BorderFactory.createCompoundBorder(titledBorder1
      , BorderFactory.createEmptyBorder(5, 10, 5, 5));
    titledBorder2 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), "Mill Postprocessors" );
    border2 = BorderFactory.createCompoundBorder(titledBorder2
      , BorderFactory.createEmptyBorder(5, 10, 5, 5));
    titledBorder3 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), "Lathe Postprocessors" );
    border3 = BorderFactory.createCompoundBorder(titledBorder3
      , BorderFactory.createEmptyBorder(5, 10, 5, 5));
    millPanel.setBorder( border2 );
    millPanel.setLayout( null );
    add( millPanel );
    // The mill group spans y 20 to 145, the other group starts at 157 and the lathe group at 295.
    // Rows within a group sit 30 pixels apart, at y 25, 55 and 85.
    millPanel.setBounds( new Rectangle( 15, 20, 595, 125 ) );
    millPanel.add( xMillFileTxtField );
    xMillFileTxtField.setBounds( new Rectangle( 148, 25, 95, 24 ) );
    // Descriptions are filled only from the files or from the dialog, so the user cannot type into
    // them.
    xMillDescTxtField.setEditable( false );
    millPanel.add( xMillDescTxtField );
    xMillDescTxtField.setBounds( new Rectangle( 248, 25, 222, 24 ) );
    xMillButton.setText( "Browse" );
    millPanel.add( xMillButton );
    xMillButton.setBounds( new Rectangle( 485, 25, 90, 24 ) );
    millPanel.add( yMillFileTxtField );
    yMillFileTxtField.setBounds( new Rectangle( 148, 55, 95, 24 ) );
    millPanel.add( zMillFileTxtField );
    zMillFileTxtField.setBounds( new Rectangle( 148, 85, 95, 24 ) );
    yMillDescTxtField.setEditable( false );
    millPanel.add( yMillDescTxtField );
    yMillDescTxtField.setBounds( new Rectangle( 248, 55, 222, 24 ) );
    zMillDescTxtField.setEditable( false );
    millPanel.add( zMillDescTxtField );
    zMillDescTxtField.setBounds( new Rectangle( 248, 85, 222, 24 ) );
    yMillButton.setText( "Browse" );
    millPanel.add( yMillButton );
    yMillButton.setBounds( new Rectangle( 484, 55, 90, 24 ) );
    zMillButton.setText( "Browse" );
    millPanel.add( zMillButton );
    zMillButton.setBounds( new Rectangle( 485, 85, 90, 24 ) );
    xLbl.setText( "Parallel to X-Axis:" );
    millPanel.add( xLbl );
    xLbl.setBounds( new Rectangle( 15, 25, 130, 24 ) );
    yLbl.setText( "Parallel to Y-Axis:" );
    millPanel.add( yLbl );
    yLbl.setBounds( new Rectangle( 15, 55, 130, 24 ) );
    zLbl.setText( "Parallel to Z-Axis:" );
    millPanel.add( zLbl );
    zLbl.setBounds( new Rectangle( 15, 85, 130, 24 ) );
    punchPanel.setBorder( border1 );
    punchPanel.setLayout( null );
    add( punchPanel );
    punchPanel.setBounds( new Rectangle( 15, 157, 595, 125 ) );
    punchPanel.add( punchFileTxtField );
    punchFileTxtField.setBounds( new Rectangle( 148, 25, 95, 24 ) );
    punchDescTxtField.setEditable( false );
    punchPanel.add( punchDescTxtField );
    punchDescTxtField.setBounds( new Rectangle( 248, 25, 222, 24 ) );
    punchButton.setText( "Browse" );
    punchPanel.add( punchButton );
    punchButton.setBounds( new Rectangle( 485, 25, 90, 24 ) );
    punchPanel.add( wireFileTxtField );
    wireFileTxtField.setBounds( new Rectangle( 148, 55, 95, 24 ) );
    wireDescTxtField.setEditable( false );
    punchPanel.add( wireDescTxtField );
    wireDescTxtField.setBounds( new Rectangle( 248, 55, 222, 24 ) );
    punchPanel.add( laserFileTxtField );
    laserFileTxtField.setBounds( new Rectangle( 148, 85, 95, 24 ) );
    laserDescTxtField.setEditable( false );
    punchPanel.add( laserDescTxtField );
    laserDescTxtField.setBounds( new Rectangle( 248, 85, 222, 24 ) );
    wireButton.setText( "Browse" );
    punchPanel.add( wireButton );
    wireButton.setBounds( new Rectangle( 485, 55, 90, 24 ) );
    laserButton.setText( "Browse" );
    punchPanel.add( laserButton );
    laserButton.setBounds( new Rectangle( 485, 85, 90, 24 ) );
    punchLbl.setText( "Punch:" );
    punchPanel.add( punchLbl );
    punchLbl.setBounds( new Rectangle( 15, 25, 120, 24 ) );
    wireLbl.setText( "Wire EDM:" );
    punchPanel.add( wireLbl );
    wireLbl.setBounds( new Rectangle( 15, 55, 120, 24 ) );
    laserLbl.setText( "Laser:" );
    punchPanel.add( laserLbl );
    laserLbl.setBounds( new Rectangle( 15, 85, 120, 24 ) );
    lathePanel.setBorder( border3 );
    lathePanel.setLayout( null );
    add( lathePanel );
    lathePanel.setBounds( new Rectangle( 15, 295, 595, 70 ) );
    lathePanel.add( latheFileTxtField );
    latheFileTxtField.setBounds( new Rectangle( 148, 25, 95, 24 ) );
    latheDescTxtField.setEditable( false );
    lathePanel.add( latheDescTxtField );
    latheDescTxtField.setBounds( new Rectangle( 248, 25, 222, 24 ) );
    latheButton.setText( "Browse" );
    lathePanel.add( latheButton );
    latheButton.setBounds( new Rectangle( 485, 25, 90, 24 ) );
    latheLbl.setText( "Lathe:" );
    lathePanel.add( latheLbl );
    latheLbl.setBounds( new Rectangle( 15, 25, 120, 24 ) );
    // getString throws when a key is missing. The catch then skips the rest of this block, and the
    // texts already set, whether localized or English, stay as they are.
    ResourceBundle aResources = ResourceManager.getResources();

    try
    {
      laserButton.setText( aResources.getString( "CPanel_StartEnd7G.laserButton" ) );
      laserLbl.setText( aResources.getString( "General.Laser" ) + ":" );
      latheButton.setText( aResources.getString( "CPanel_StartEnd7G.latheButton" ) );
      latheLbl.setText( aResources.getString( "General.Lathe" ) + ":" );
      punchButton.setText( aResources.getString( "CPanel_StartEnd7G.punchButton" ) );
      punchLbl.setText( aResources.getString( "General.Punch" ) + ":" );
      wireButton.setText( aResources.getString( "CPanel_StartEnd7G.wireButton" ) );
      wireLbl.setText( aResources.getString( "General.Wire" ) + ":" );
      xLbl.setText( aResources.getString( "CPanel_StartEnd7G.xLbl" ) );
      xMillButton.setText( aResources.getString( "CPanel_StartEnd7G.xMillButton" ) );
      yLbl.setText( aResources.getString( "CPanel_StartEnd7G.yLbl" ) );
      yMillButton.setText( aResources.getString( "CPanel_StartEnd7G.yMillButton" ) );
      zLbl.setText( aResources.getString( "CPanel_StartEnd7G.zLbl" ) );
      zMillButton.setText( aResources.getString( "CPanel_StartEnd7G.zMillButton" ) );
      // Replaces "Merged Posts" from the constructor with the localized tab title.
      itsTabTitle = aResources.getString( "CPanel_StartEnd7G.tabTitle" );
      titledBorder1.setTitle( aResources.getString( "CPanel_StartEnd7G.titledBorder1" ) );
      titledBorder2.setTitle( aResources.getString( "CPanel_StartEnd7G.titledBorder2" ) );
      titledBorder3.setTitle( aResources.getString( "CPanel_StartEnd7G.titledBorder3" ) );
    }
    catch ( Exception e )
    {
    }
  } // <-- End jbInit() method. -->


  /**
   * Runs on each change in a name field, and any change marks the panel edited. A value longer
   * than nine characters that names an existing file in itsDirectory is stored in its slot, and
   * that file's description is shown. Otherwise only the description is cleared, and the slot
   * keeps its previous name. Example: typing "short.txt" (nine characters) in the punch field
   * clears punchDescTxtField, so writeMFile then skips the MODE/PUNCH line.
   */
  public void onDynaTextChange( CDynaText theDynaText, String theNewValue )
  {
    isEdited = true;

    if ( theNewValue.length() > 9 && new File( itsDirectory + theNewValue ).exists() )
    {
      File aFile = new File( itsDirectory + theNewValue );

      if ( aFile.exists() )
      {
        // The branches use the slot values directly: punch is 5, wire 3 and laser 4. Any field not
        // matched is treated as the lathe field and goes to slot 6.
        if ( theDynaText.equals( xMillFileTxtField ) )
        {
          itsMergeFiles[0] = theNewValue;
          xMillDescTxtField.setText( getOptFileDescription( theNewValue ) );
          // Moving the caret to position 0 makes a long description show from its start.
          xMillDescTxtField.setCaretPosition( 0 );
        }
        else if ( theDynaText.equals( yMillFileTxtField ) )
        {
          itsMergeFiles[1] = theNewValue;
          yMillDescTxtField.setText( getOptFileDescription( theNewValue ) );
          yMillDescTxtField.setCaretPosition( 0 );
        }
        else if ( theDynaText.equals( zMillFileTxtField ) )
        {
          itsMergeFiles[2] = theNewValue;
          zMillDescTxtField.setText( getOptFileDescription( theNewValue ) );
          zMillDescTxtField.setCaretPosition( 0 );
        }
        else if ( theDynaText.equals( punchFileTxtField ) )
        {
          itsMergeFiles[5] = theNewValue;
          punchDescTxtField.setText( getOptFileDescription( theNewValue ) );
          punchDescTxtField.setCaretPosition( 0 );
        }
        else if ( theDynaText.equals( wireFileTxtField ) )
        {
          itsMergeFiles[3] = theNewValue;
          wireDescTxtField.setText( getOptFileDescription( theNewValue ) );
          wireDescTxtField.setCaretPosition( 0 );
        }
        else if ( theDynaText.equals( laserFileTxtField ) )
        {
          itsMergeFiles[4] = theNewValue;
          laserDescTxtField.setText( getOptFileDescription( theNewValue ) );
          laserDescTxtField.setCaretPosition( 0 );
        }
        else
        {
          itsMergeFiles[6] = theNewValue;
          latheDescTxtField.setText( getOptFileDescription( theNewValue ) );
          latheDescTxtField.setCaretPosition( 0 );
        }
      }
    }
    else
    {
      // An empty description is the signal writeMFile uses to leave this row out.
      if ( theDynaText.equals( xMillFileTxtField ) )
      {
        xMillDescTxtField.setText( "" );
      }
      else if ( theDynaText.equals( yMillFileTxtField ) )
      {
        yMillDescTxtField.setText( "" );
      }
      else if ( theDynaText.equals( zMillFileTxtField ) )
      {
        zMillDescTxtField.setText( "" );
      }
      else if ( theDynaText.equals( punchFileTxtField ) )
      {
        punchDescTxtField.setText( "" );
      }
      else if ( theDynaText.equals( wireFileTxtField ) )
      {
        wireDescTxtField.setText( "" );
      }
      else if ( theDynaText.equals( laserFileTxtField ) )
      {
        laserDescTxtField.setText( "" );
      }
      else
      {
        latheDescTxtField.setText( "" );
      }
    }
  }


  /**
   * Stores the dialog's choice. This is the only code in the class that gives itsSelectOptFile a
   * non-null value, and CButtonEH reads it once the modal dialog closes.
   */
  public void onOptFileSelection( COptFileTemplate theOptFile )
  {
    itsSelectOptFile = theOptFile;
  }


  /**
   * Copies each slot into its name field and rereads each file's description from disk, so a slot
   * naming a missing file shows an empty description. The loop with a switch visits indexes 0 to 6
   * once each; the default case handles ZMILL, which is 2.
   */
  private void populateTextFields()
  {
    for ( int i = 0 ; i < itsMergeFiles.length ; i++ )
    {
      switch ( i )
      {
        case XMILL:
        {
          xMillFileTxtField.setText( itsMergeFiles[0] );
          xMillDescTxtField.setText( getOptFileDescription( itsMergeFiles[0] ) );
          xMillDescTxtField.setCaretPosition( 0 );
          break;
        }

        case YMILL:
        {
          yMillFileTxtField.setText( itsMergeFiles[1] );
          yMillDescTxtField.setText( getOptFileDescription( itsMergeFiles[1] ) );
          yMillDescTxtField.setCaretPosition( 0 );
          break;
        }

        case WIRE:
        {
          wireFileTxtField.setText( itsMergeFiles[3] );
          wireDescTxtField.setText( getOptFileDescription( itsMergeFiles[3] ) );
          wireDescTxtField.setCaretPosition( 0 );
          break;
        }

        case LASER:
        {
          laserFileTxtField.setText( itsMergeFiles[4] );
          laserDescTxtField.setText( getOptFileDescription( itsMergeFiles[4] ) );
          laserDescTxtField.setCaretPosition( 0 );
          break;
        }

        case PUNCH:
        {
          punchFileTxtField.setText( itsMergeFiles[5] );
          punchDescTxtField.setText( getOptFileDescription( itsMergeFiles[5] ) );
          punchDescTxtField.setCaretPosition( 0 );
          break;
        }

        case LATHE:
        {
          latheFileTxtField.setText( itsMergeFiles[6] );
          latheDescTxtField.setText( getOptFileDescription( itsMergeFiles[6] ) );
          latheDescTxtField.setCaretPosition( 0 );
          break;
        }

        default: // ZMILL
        {
          zMillFileTxtField.setText( itsMergeFiles[2] );
          zMillDescTxtField.setText( getOptFileDescription( itsMergeFiles[2] ) );
          zMillDescTxtField.setCaretPosition( 0 );
        }
      }
    }
  }


  /**
   * Reads the merge file line by line, splitting each line on "=". For MODE lines, the suffix of
   * the text before "=" picks the turn, wire, laser or punch slot. For SPINDL lines, it picks the
   * X or Y slot, and anything else goes to Z. Example: "SPINDL/PARLEL, YAXIS=abc.opt" stores
   * "abc.opt" in slot 1. Lines starting with anything else are ignored.
   */
  private void readMFile()
  {
    try
    {
      BufferedReader aReader = new BufferedReader( new FileReader( itsFile ) );
      String aLine = aReader.readLine();

      while ( aLine != null )
      {
        StringTokenizer aTokenizer = new StringTokenizer( aLine, "=" );

        // The "MODE/MILL" line written by writeMFile has no "=" and ends in MILL, so it matches no
        // branch and is skipped.
        if ( aLine.startsWith( "MODE" ) )
        {
          String aMachine = aTokenizer.nextToken();
          String aName = "";

          if ( aMachine.endsWith( "TURN" ) )
          {
            // If nothing follows "=", nextToken throws; the catch below then ends reading, and
            // slots filled so far keep their values. Only the text up to a second "=" is taken as
            // the name.
            aName = aTokenizer.nextToken();
            itsMergeFiles[6] = aName;
          }
          else if ( aMachine.endsWith( "WIRE" ) )
          {
            aName = aTokenizer.nextToken();
            itsMergeFiles[3] = aName;
          }
          else if ( aMachine.endsWith( "LASER" ) )
          {
            aName = aTokenizer.nextToken();
            itsMergeFiles[4] = aName;
          }
          else if ( aMachine.endsWith( "PUNCH" ) )
          {
            aName = aTokenizer.nextToken();
            itsMergeFiles[5] = aName;
          }
        }
        else if ( aLine.startsWith( "SPINDL" ) )
        {
          String aAxis = aTokenizer.nextToken();
          String aName = "";

          if ( aAxis.endsWith( "XAXIS" ) )
          {
            aName = aTokenizer.nextToken();
            itsMergeFiles[0] = aName;
          }
          else if ( aAxis.endsWith( "YAXIS" ) )
          {
            aName = aTokenizer.nextToken();
            itsMergeFiles[1] = aName;
          }
          else
          {
            // Any axis that ends neither in XAXIS nor in YAXIS, ZAXIS included, lands in slot 2.
            aName = aTokenizer.nextToken();
            itsMergeFiles[2] = aName;
          }
        }

        aLine = aReader.readLine();
      }

      aReader.close();
    }
    catch ( Exception e )
    {
    }
  }


  /**
   * Pass the merge edited state of this panel to the owner.<br>
   * <b>Preconditions: </b> None.<br>
   * <b>Postconditions: </b> None.
   */
  protected void savePanelData()
  {
    // Only the edited flag is handed over; the merge file itself is written by writeMFile.
    itsOwner.setMergeEdited( isEdited );
  }


  /**
   * Set the help IDs.
   */
  private void setHelpIDs()
  {
    // Each group's label, name field and description field share that group's help ID.
    xMillFileTxtField.setHelpID( ID1675 );
    xMillDescTxtField.setHelpID( ID1675 );
    yMillFileTxtField.setHelpID( ID1675 );
    yMillDescTxtField.setHelpID( ID1675 );
    zMillFileTxtField.setHelpID( ID1675 );
    zMillDescTxtField.setHelpID( ID1675 );
    punchFileTxtField.setHelpID( ID1676 );
    punchDescTxtField.setHelpID( ID1676 );
    wireFileTxtField.setHelpID( ID1676 );
    wireDescTxtField.setHelpID( ID1676 );
    laserFileTxtField.setHelpID( ID1676 );
    laserDescTxtField.setHelpID( ID1676 );
    latheFileTxtField.setHelpID( ID1677 );
    latheDescTxtField.setHelpID( ID1677 );
    xLbl.setHelpID( ID1675 );
    yLbl.setHelpID( ID1675 );
    zLbl.setHelpID( ID1675 );
    punchLbl.setHelpID( ID1676 );
    wireLbl.setHelpID( ID1676 );
    laserLbl.setHelpID( ID1676 );
    latheLbl.setHelpID( ID1677 );
  }


  /**
   * Set the values for the som private data members to a blank value.<br>
   * <b>Preconditions: </b> Must be implemented in implementing class.<br>
   * <b>Postconditions: </b> None.
   */
  protected void setVariablesToNull()
  {
  }


  /**
   * Setup the panel help for this panel
   * @param theFrame the ancestor frame for this panel.
   */
  protected void setupPanelHelp( COptionFileGenFrame theFrame )
  {
    // itsMachType_Gen is not declared in this class. A value of 1 selects the CPanel_StartEnd7G
    // help key, and any other value selects CPanel_StartEnd7Gb.
    if ( this.itsMachType_Gen == 1 )
    {
      itsFrame.addHelpForPanel( this, "CPanel_StartEnd7G" );
    }
    else
    {
      itsFrame.addHelpForPanel( this, "CPanel_StartEnd7Gb" );
    }
  }


  /**
   * Enable/disable math/calculation when panel is shown or hidden.<br>
   * <b>Preconditions: </b> Must be implemented in implementing class.<br>
   * <b>Postconditions: </b> None.
   * @param theVal Whether to turn off calculations.
   */
  protected void turnOffCalc( boolean theVal )
  {
  }


  /**
   * Rebuilds itsFile from what the fields show now, not from itsMergeFiles. A row is written only
   * when both its name and its description are non-empty, and the description is empty whenever
   * onDynaTextChange rejected the name. Lines come out in this order: mill, punch, wire, laser,
   * lathe, each in a form readMFile parses back. IO errors are dropped without notice.
   */
  public void writeMFile()
  {
    String aXMillFile = xMillFileTxtField.getText();
    String aYMillFile = yMillFileTxtField.getText();
    String aZMillFile = zMillFileTxtField.getText();
    String aPunchFile = punchFileTxtField.getText();
    String aWireFile = wireFileTxtField.getText();
    String aLaserFile = laserFileTxtField.getText();
    String aLatheFile = latheFileTxtField.getText();
    String aXMillDesc = xMillDescTxtField.getText();
    String aYMillDesc = yMillDescTxtField.getText();
    String aZMillDesc = zMillDescTxtField.getText();
    String aPunchDesc = punchDescTxtField.getText();
    String aWireDesc = wireDescTxtField.getText();
    String aLaserDesc = laserDescTxtField.getText();
    String aLatheDesc = latheDescTxtField.getText();
    // The old file is deleted and created again, so the result holds only the lines written below.
    itsFile.delete();

    try
    {
      itsFile.createNewFile();
    }
    catch ( IOException e3 )
    {
    }

    try
    {
      BufferedWriter aWriter = new BufferedWriter( new FileWriter( itsFile ) );

      // && binds tighter than ||, so this test passes when any of the three mill names is
      // non-empty. MODE/MILL is then written even if no SPINDL line follows it.
      if ( ( aXMillFile != null ) && ( aXMillFile.compareTo( "" ) != 0 ) || ( aYMillFile != null ) && ( aYMillFile.compareTo( "" ) != 0 ) || ( aZMillFile != null )
                                                                                                                                         && ( aZMillFile.compareTo( "" ) != 0 ) )
      {
        aWriter.write( "MODE/MILL" );
        aWriter.newLine();

        if ( ( aXMillFile != null ) && ( aXMillFile.compareTo( "" ) != 0 ) && ( aXMillDesc.compareTo( "" ) != 0 ) )
        {
          // Example: an X name "abc.opt" with a description gives "SPINDL/PARLEL, XAXIS=abc.opt".
          // The text before "=" ends in XAXIS, so readMFile puts it back in slot 0.
          aWriter.write( "SPINDL/PARLEL, XAXIS=" );
          aWriter.write( aXMillFile );
          aWriter.newLine();
        }

        if ( ( aYMillFile != null ) && ( aYMillFile.compareTo( "" ) != 0 ) && ( aYMillDesc.compareTo( "" ) != 0 ) )
        {
          aWriter.write( "SPINDL/PARLEL, YAXIS=" );
          aWriter.write( aYMillFile );
          aWriter.newLine();
        }

        if ( ( aZMillFile != null ) && ( aZMillFile.compareTo( "" ) != 0 ) && ( aZMillDesc.compareTo( "" ) != 0 ) )
        {
          aWriter.write( "SPINDL/PARLEL, ZAXIS=" );
          aWriter.write( aZMillFile );
          aWriter.newLine();
        }
      }

      // The punch, wire, laser and lathe lines do not depend on the mill block or on each other,
      // so any subset can appear.
      if ( ( aPunchFile != null ) && ( aPunchFile.compareTo( "" ) != 0 ) && ( aPunchDesc.compareTo( "" ) != 0 ) )
      {
        aWriter.write( "MODE/PUNCH=" );
        aWriter.write( aPunchFile );
        aWriter.newLine();
      }

      if ( ( aWireFile != null ) && ( aWireFile.compareTo( "" ) != 0 ) && ( aWireDesc.compareTo( "" ) != 0 ) )
      {
        aWriter.write( "MODE/WIRE=" );
        aWriter.write( aWireFile );
        aWriter.newLine();
      }

      if ( ( aLaserFile != null ) && ( aLaserFile.compareTo( "" ) != 0 ) && ( aLaserDesc.compareTo( "" ) != 0 ) )
      {
        aWriter.write( "MODE/LASER=" );
        aWriter.write( aLaserFile );
        aWriter.newLine();
      }

      if ( ( aLatheFile != null ) && ( aLatheFile.compareTo( "" ) != 0 ) && ( aLatheDesc.compareTo( "" ) != 0 ) )
      {
        // Lathe is written as TURN, the suffix readMFile maps to slot 6.
        aWriter.write( "MODE/TURN=" );
        aWriter.write( aLatheFile );
        aWriter.newLine();
      }

      aWriter.close();
    }
    catch ( IOException e1 )
    {
    }
  }


  /**
   * Handles every Browse button. It opens the option file dialog for the machine type that matches
   * the clicked row and, if a file was chosen, fills that row's name and description.
   */
  public class CButtonEH implements ActionListener
  {

    public void actionPerformed( ActionEvent e )
    {
      int aMachType;
      int aButton;

      // Each branch sets the machine type code passed to the dialog and the row to fill. All three
      // mill buttons pass 2, and any source not matched above is treated as the lathe button,
      // which passes 1.
      if ( e.getSource().equals( xMillButton ) )
      {
        aMachType = 2;
        aButton = CPanel_StartEnd7G.XMILL;
      }
      else if ( e.getSource().equals( yMillButton ) )
      {
        aMachType = 2;
        aButton = CPanel_StartEnd7G.YMILL;
      }
      else if ( e.getSource().equals( zMillButton ) )
      {
        aMachType = 2;
        aButton = CPanel_StartEnd7G.ZMILL;
      }
      else if ( e.getSource().equals( punchButton ) )
      {
        aMachType = 5;
        aButton = CPanel_StartEnd7G.PUNCH;
      }
      else if ( e.getSource().equals( wireButton ) )
      {
        aMachType = 3;
        aButton = CPanel_StartEnd7G.WIRE;
      }
      else if ( e.getSource().equals( laserButton ) )
      {
        aMachType = 4;
        aButton = CPanel_StartEnd7G.LASER;
      }
      else
      {
        aMachType = 1;
        aButton = CPanel_StartEnd7G.LATHE;
      }

      itsSelectOptFile = null;
      // The panel itself is passed as the ISelectOptionFileOwner, so onOptFileSelection is where a
      // chosen file can come back.
      CSelectOptionFileDialog aDialog = new CSelectOptionFileDialog( itsFrame, itsFrame.getOFGVersion(), itsOptFile.getOptFileDirectory(),
          itsFrame.getLibraryDirectory(), aMachType, false, CPanel_StartEnd7G.this );
      // Being modal, the dialog makes setVisible block until it closes, so the check below sees
      // any selection made in it.
      aDialog.setModal( true );
      aDialog.setVisible( true );

      // itsSelectOptFile is cleared before the dialog opens. It holds only a selection made in
      // this dialog.
      if ( itsSelectOptFile != null )
      {
        if ( aButton == CPanel_StartEnd7G.XMILL )
        {
          // The description shown comes from the chosen template rather than being reread from
          // disk.
          xMillFileTxtField.setText( itsSelectOptFile.getOptFileName() );
          xMillDescTxtField.setText( itsSelectOptFile.getDescription() );
          xMillDescTxtField.setCaretPosition( 0 );
        }
        else if ( aButton == CPanel_StartEnd7G.YMILL )
        {
          yMillFileTxtField.setText( itsSelectOptFile.getOptFileName() );
          yMillDescTxtField.setText( itsSelectOptFile.getDescription() );
          yMillDescTxtField.setCaretPosition( 0 );
        }
        else if ( aButton == CPanel_StartEnd7G.ZMILL )
        {
          zMillFileTxtField.setText( itsSelectOptFile.getOptFileName() );
          zMillDescTxtField.setText( itsSelectOptFile.getDescription() );
          zMillDescTxtField.setCaretPosition( 0 );
        }
        else if ( aButton == CPanel_StartEnd7G.PUNCH )
        {
          punchFileTxtField.setText( itsSelectOptFile.getOptFileName() );
          punchDescTxtField.setText( itsSelectOptFile.getDescription() );
          punchDescTxtField.setCaretPosition( 0 );
        }
        else if ( aButton == CPanel_StartEnd7G.WIRE )
        {
          wireFileTxtField.setText( itsSelectOptFile.getOptFileName() );
          wireDescTxtField.setText( itsSelectOptFile.getDescription() );
          wireDescTxtField.setCaretPosition( 0 );
        }
        else if ( aButton == CPanel_StartEnd7G.LASER )
        {
          laserFileTxtField.setText( itsSelectOptFile.getOptFileName() );
          laserDescTxtField.setText( itsSelectOptFile.getDescription() );
          laserDescTxtField.setCaretPosition( 0 );
        }
        else
        {
          latheFileTxtField.setText( itsSelectOptFile.getOptFileName() );
          latheDescTxtField.setText( itsSelectOptFile.getDescription() );
          latheDescTxtField.setCaretPosition( 0 );
        }
      }

      // The dialog is disposed whether or not a file was chosen.
      aDialog.dispose();
    }
  }
}
