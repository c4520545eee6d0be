/*
 * Edits one CRestrictionsData object in place through a dialog with five radio buttons, one for
 * each restriction mode, and a minimum/maximum travel pair. The constructor creates the widgets.
 * jbInit then lays them out at fixed pixel positions and swaps in localized text and an
 * axis-specific title. initializeDialog then copies the current data into the controls. While the
 * dialog is open, the radio group listener enables the travel fields only when a mode other than
 * None is chosen. OK writes the mode code, and the travel values when a mode is chosen, back into
 * the shared object. Cancel and the window's close box dispose the dialog without writing
 * anything.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CRotaryAxisRestrictionsDialog extends JDialog
{
  CLabelWidget           axisTravelLbl;
  Border                 border1;
  CRadioButtonWidget     bothRadBut;
  CButtonWidget          cancelButton;
  CRadioButtonWidget     feedRadBut;
  GridLayout             gridLayout1;
  /**
   * Shared with the caller and changed directly, so the caller sees the new values after OK;
   * Cancel and window close leave it as it was.
   */
  private CRestrictionsData itsRestrictions;
  /**
   * Kept as the title when a resource lookup throws before the axis switch in jbInit assigns the
   * localized one.
   */
  private String             itsTitle = "Rotary Axis Restrictions";
  CLabelWidget           maxLbl;
  CDynaTextFloat         maxTxtField;
  CLabelWidget           minLbl;
  CDynaTextFloat         minTxtField;
  CRadioButtonWidget     noRadBut;
  CButtonWidget          okButton;
  CRadioButtonWidget     rapidRadBut;
  /**
   * Serves both as the bordered five-row panel that holds the radio buttons and as the source of
   * the action events that toggle the travel fields.
   */
  CButtonGroupWidget     restrictionsGrp = new CButtonGroupWidget();
  TitledBorder           titledBorder1;
  CRadioButtonWidget     yesRadBut;

  public CRotaryAxisRestrictionsDialog( COptionFileGenFrame theFrame,
                                        CRestrictionsData   theRestrict )
  {
    super( theFrame );

    // Every widget must exist before jbInit, because jbInit sets its text and bounds and adds it
    // to the content pane.
    noRadBut       = new  CRadioButtonWidget();
    yesRadBut      = new  CRadioButtonWidget();
    rapidRadBut    = new  CRadioButtonWidget();
    feedRadBut     = new  CRadioButtonWidget();
    bothRadBut     = new  CRadioButtonWidget();
    axisTravelLbl  = new  CLabelWidget();
    minLbl         = new  CLabelWidget();
    maxLbl         = new  CLabelWidget();
    minTxtField    = new  CDynaTextFloat();
    maxTxtField    = new  CDynaTextFloat();
    okButton       = new  CButtonWidget();
    cancelButton   = new  CButtonWidget();
    // Five rows and one column, giving one row per radio button in the order they are added.
    gridLayout1    = new  GridLayout( 5, 1 );

    // save off the restrictions data
    itsRestrictions = theRestrict;

    // jbInit selects None by default; initializeDialog, called last, replaces that with the stored
    // mode.
    jbInit();

    SymWindow aSymWindow = new SymWindow( this );
  	this.addWindowListener( aSymWindow );

    cancelButton.addActionListener( new CCancelEH() );
    okButton.addActionListener    ( new COkEH() );
    restrictionsGrp.addActionListener( new CRestrictionsEH() );

    // Runs after the listeners are attached; it sets the enabled state itself rather than relying
    // on the group listener.
    initializeDialog();
  }

  /**
   * Treats closing the window like Cancel: it disposes the dialog without touching the
   * restrictions data. The source check limits this to events from this dialog.
   */
  static class SymWindow extends java.awt.event.WindowAdapter
  {
  	private final CRotaryAxisRestrictionsDialog dialog;

  	SymWindow( CRotaryAxisRestrictionsDialog dialog )
    {
  		this.dialog = dialog;
  	}

  	public void windowClosing( WindowEvent event )
    {
  		Object object = event.getSource();

      if ( object == dialog )
      {
        dialog.dispose();
      }
  	}
  }


  /**
   * Converts the stored minimum and maximum with doubleToText. Modes 1 to 4 leave the travel
   * widgets enabled, as created, while any other value, such as 0 or 7, selects None and disables
   * them.
   */
  private void initializeDialog()
  {
    minTxtField.setText( CNumericUtils.doubleToText( itsRestrictions.getMinimum() ) );
    maxTxtField.setText( CNumericUtils.doubleToText( itsRestrictions.getMaximum() ) );

    // 1 = yes, 2 = rapid, 3 = feed, 4 = both, anything else = none
    switch ( itsRestrictions.getRestrictions() )
    {
      case 1:
        yesRadBut.setSelected( true );
        break;

      case 2:
        rapidRadBut.setSelected( true );
        break;

      case 3:
        feedRadBut.setSelected( true );
        break;

      case 4:
        bothRadBut.setSelected( true );
        break;

      default:
        noRadBut.setSelected( true );

        axisTravelLbl.setEnabled( false );
        minLbl.setEnabled       ( false );
        maxLbl.setEnabled       ( false );
        minTxtField.setEnabled  ( false );
        maxTxtField.setEnabled  ( false );
        break;
     }
  }

  /**
   * Recomputes the enabled state on every group action from whether None is selected; the text in
   * the travel fields is kept either way.
   */
  class CRestrictionsEH implements ActionListener
  {
    public void actionPerformed( ActionEvent e )
    {
      if ( noRadBut.isSelected() )
      {
        axisTravelLbl.setEnabled( false );
        minLbl.setEnabled       ( false );
        maxLbl.setEnabled       ( false );
        minTxtField.setEnabled  ( false );
        maxTxtField.setEnabled  ( false );
      }
      else
      {
        axisTravelLbl.setEnabled( true );
        minLbl.setEnabled       ( true );
        maxLbl.setEnabled       ( true );
        minTxtField.setEnabled  ( true );
        maxTxtField.setEnabled  ( true );
      }
    }
  }

  /**
   * Only hides and disposes the dialog, so nothing is written to itsRestrictions; any exception
   * raised while closing is discarded.
   */
  class CCancelEH implements ActionListener
  {
    public void actionPerformed( ActionEvent e )
    {
      try
      {
        setVisible( false );
        dispose();
      }

      catch ( Exception err )
      {
      }
    }
  }

  /**
   * Writes back the inverse of the mapping in initializeDialog; for example, choosing the Rapid
   * button stores 2 and choosing None stores 0.
   */
  class COkEH implements ActionListener
  {
    public void actionPerformed( ActionEvent e )
    {
      // extract the desired settings
      if ( yesRadBut.isSelected() )
        itsRestrictions.setRestrictions( 1 );

      else if ( rapidRadBut.isSelected() )
        itsRestrictions.setRestrictions( 2 );

      else if ( feedRadBut.isSelected() )
        itsRestrictions.setRestrictions( 3 );

      else if ( bothRadBut.isSelected() )
        itsRestrictions.setRestrictions( 4 );

      else
        itsRestrictions.setRestrictions( 0 );

      // With None chosen, the stored minimum and maximum keep their earlier values, even if the
      // disabled fields hold other text.
      if ( !noRadBut.isSelected() )
      {
        itsRestrictions.setMinimum( CNumericUtils.textToDouble( minTxtField.getText() ) );
        itsRestrictions.setMaximum( CNumericUtils.textToDouble( maxTxtField.getText() ));
      }

      // dismiss the form
      try
      {
        // Closes the dialog only after the data has been written.
        setVisible( false );
        dispose();
      }

      catch ( Exception err )
      {
      }
    }
  }

  /**
   * Fixes the size at 495 by 360 and centers the dialog on the screen; with a null layout, every
   * widget is placed by its own bounds. For example, a 1920x1080 screen gives (1920-495)/2 = 712
   * (712.5 truncated by integer division) and (1080-360)/2 = 360.
   */
  private void jbInit()
  {
    setSize( 495, 360 );
    // Leaves the dialog hidden, so the caller must show it.
    setVisible( false );
    getContentPane().setLayout( null );

    Dimension aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();

    int aNewWidth  = getSize().width;
    int aNewHeight = getSize().height;

    int aLocX = ( aScreenSize.width  - aNewWidth  ) / 2;
    int aLocY = ( aScreenSize.height - aNewHeight ) / 2;

    setLocation( aLocX, aLocY );

    titledBorder1 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color(134, 134, 134)), "Specify Axis Restrictions" );
    // Adds a 5-pixel left inset inside the etched titled border, so the radio buttons sit clear of
    // the frame line.
    border1       = BorderFactory.createCompoundBorder
                    ( titledBorder1, BorderFactory.createEmptyBorder( 0, 5, 0, 0) );

    restrictionsGrp.setBorder( border1 );
    restrictionsGrp.setBounds( new Rectangle( 15, 20, 455, 150 ));
    restrictionsGrp.setLayout( gridLayout1 );

    noRadBut.setSelected( true );
    // This English text remains only if the resource lookup below fails before it replaces the
    // text.
    noRadBut.setText( "None" );
    yesRadBut.setText( "Yes" );
    rapidRadBut.setText( "Yes - also output mid-pt when angle >= 180 for Rapid" );
    feedRadBut.setText( "Yes - also output mid-pt when angle >= 180 for Feed" );
    bothRadBut.setText( "Yes - also output mid-pt when angle >= 180 for both Rapid & Feed" );
    axisTravelLbl.setBounds( new Rectangle( 20, 220, 146, 25 ));
    minLbl.setHorizontalAlignment( SwingConstants.CENTER );
    minLbl.setText( "Minimum" );
    minLbl.setBounds( new Rectangle( 185, 190, 94, 25 ));
    maxLbl.setHorizontalAlignment( SwingConstants.CENTER );
    maxLbl.setText( "Maximum" );
    maxLbl.setBounds( new Rectangle( 315, 190, 94, 25 ));
    minTxtField.setBounds( new Rectangle( 180, 220, 110, 25 ));
    maxTxtField.setBounds( new Rectangle( 310, 220, 110, 25 ));
    okButton.setText( "OK" );
    okButton.setBounds( new Rectangle( 275, 285, 90, 25 ));
    cancelButton.setText( "Cancel" );
    cancelButton.setBounds( new Rectangle( 375, 285, 90, 25 ));
    getContentPane().add( restrictionsGrp, null );
    restrictionsGrp.add( noRadBut, null );
    restrictionsGrp.add( yesRadBut, null );
    restrictionsGrp.add( rapidRadBut, null );
    restrictionsGrp.add( feedRadBut, null );
    restrictionsGrp.add( bothRadBut, null );
    getContentPane().add( axisTravelLbl, null );
    getContentPane().add( maxLbl, null );
    getContentPane().add( minTxtField, null );
    getContentPane().add( maxTxtField, null );
    getContentPane().add( okButton, null );
    getContentPane().add( cancelButton, null );
    getContentPane().add( minLbl, null );


    ResourceBundle aResources;

    aResources = ResourceManager.getResources();

    // A missing key throws and skips every later assignment in this block, but earlier ones stay.
    // axisTravelLbl has no hard-coded text, so it is blank unless its key resolves.
    try
    {
      noRadBut.setText( aResources.getString( "General.None" ));
      yesRadBut.setText( aResources.getString( "General.Yes" ));
      rapidRadBut.setText( aResources.getString( "CRotaryAxisRestrictionsDialog.rapidRadBut" ));
      feedRadBut.setText( aResources.getString( "CRotaryAxisRestrictionsDialog.feedRadBut" ));
      bothRadBut.setText( aResources.getString( "CRotaryAxisRestrictionsDialog.bothRadBut" ));
      minLbl.setText( aResources.getString( "General.Min" ));
      maxLbl.setText( aResources.getString( "General.Max" ));
      okButton.setText( aResources.getString( "General.Ok" ));
      cancelButton.setText( aResources.getString( "General.Cancel" ));
      axisTravelLbl.setText( aResources.getString( "CRotaryAxisRestrictionsDialog.axisTravelLbl" ));
      rapidRadBut.setText( aResources.getString( "CRotaryAxisRestrictionsDialog.rapidRadBut" ));
      feedRadBut.setText( aResources.getString( "CRotaryAxisRestrictionsDialog.feedRadBut" ));
      bothRadBut.setText( aResources.getString( "CRotaryAxisRestrictionsDialog.bothRadBut" ));
      // 1 = A axis, 2 = B axis, anything else = C axis
      switch ( itsRestrictions.getAxis() )
      {
        case 1:
          itsTitle = aResources.getString( "CRotaryAxisRestrictionsDialog.titleA" );
          axisTravelLbl.setText( "A - " + axisTravelLbl.getText() );
          break;

        case 2:
          itsTitle = aResources.getString( "CRotaryAxisRestrictionsDialog.titleB" );
          axisTravelLbl.setText( "B - " + axisTravelLbl.getText() );
          break;

        default:
          itsTitle = aResources.getString( "CRotaryAxisRestrictionsDialog.titleC" );
          axisTravelLbl.setText( "C - " + axisTravelLbl.getText() );
          break;
      }

      titledBorder1.setTitle( aResources.getString( "CRotaryAxisRestrictionsDialog.titledBorder1" ));
    }

    catch ( Exception err )
    {
    }

    // Placed outside the try, so a title is set even when the lookups fail: either the localized
    // one or the English default.
    setTitle( itsTitle );
  }
}
