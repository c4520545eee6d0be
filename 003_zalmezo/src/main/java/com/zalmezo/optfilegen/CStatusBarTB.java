/*
 * Provides a status-bar toggle button with a preferred size of 135 by 22 pixels and a raised bevel
 * border. It also stores a number and references to two other toggle buttons. These are set and
 * read only through plain accessors, which do no checks, and nothing in the class links them
 * together.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.widgets.CToggleButtonWidget;

import java.awt.Dimension;

import javax.swing.border.BevelBorder;

public class CStatusBarTB extends CToggleButtonWidget
{
  /**
   * Stays 0 until setButtonNbr is called.
   */
  private int     itsButtonNbr;
  /**
   * Both references stay null until their setters run, so callers of the getters must handle null.
   */
  private CToggleButtonWidget itsToggleButton = null;
  private CToggleButtonWidget itsToggleButtonMain = null;

  /**
   * Constructor.
   */
  public CStatusBarTB()
  {
    // set size
    setPreferredSize( new Dimension ( 135, 22 ));

    // set border
    setBorder( new BevelBorder( BevelBorder.RAISED ) );
  }

  public CToggleButtonWidget getButton()
  {
    return itsToggleButton;
  }

  public int               getButtonNbr()
  {
    return itsButtonNbr;
  }

  public CToggleButtonWidget getMainButton()
  {
    return itsToggleButtonMain;
  }

  public void              setButton( CToggleButtonWidget theVal )
  {
    itsToggleButton = theVal;
  }

  public void              setButtonNbr( int theVal )
  {
    itsButtonNbr = theVal;
  }

  public void              setMainButton( CToggleButtonWidget theVal )
  {
    itsToggleButtonMain = theVal;
  }
}
