/*
 * Provides a toggle button for a popup palette. It sizes itself from the font to fit one wide
 * character with padding, and while enabled it shows a yellow outline when the pointer is over it.
 * On a mouse press it reports its own text to the owner given by setOwner. Colors and font are
 * refreshed from CWidgetProperties through onColorChange and onFontChange. Without an owner, a
 * press is not reported.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/*****************************************************************
*
* CPopupWidgetButton provides a common button object (graphic or text)
*		
*
*****************************************************************/


public class CPopupWidgetButton extends JToggleButton implements MouseListener, IWidget
{
  /**
   * Help identifier; it stays -1 until setHelpID is called.
   */
  private int itsHelpID = -1;


  /**
   * Receives the button text on each press; while null, presses are not reported.
   */
  private IPopupWidgetButtonOwner itsOwner = null;

//************************************** Constructor*********************************

  public CPopupWidgetButton(String theText)
  {
  	// The shared setup runs first, so the size is already fixed from a single "W" and longer text
  	// keeps that one-character preferred size.
  	this();
    setText(theText);

  }
//************************************* Constructor *********************************

  public CPopupWidgetButton()
  {
    try
    {
      // An exception from setup is caught and ignored, so construction always returns a button.
      jbInit();
    }
    catch(Exception e)
    {
    }
  }
//************************************** GetEnabled ********************************
public boolean GetEnabled() {
    return isEnabled();
}
//************************************** getHelpID *********************************

  public int getHelpID()
  {

    return itsHelpID;
  }

//************************************** jbInit *********************************

  private void jbInit()
  {
  	setBorder(null);
  	  setVerticalAlignment(SwingConstants.CENTER);
  	  setHorizontalAlignment(SwingConstants.CENTER);

  	  // Any look-and-feel value other than 1 gets white text on a navy background; with 1 the
  	  // default colors stay.
  	  if ( CWidgetProperties.getLookAndFeel() != 1 )
  	  {
  	  	Color navy = new Color( 40, 40, 135 );
  	  	setBackground( navy );
  	  	setForeground( Color.white );
  	  }
      Font aFont = getFont();
      FontMetrics aMetrics = this.getFontMetrics( aFont );
      // Size comes from the width of "W" and the maximum ascent, each padded by 10 pixels; for
      // example, a 9-pixel "W" with ascent 12 gives a 19 by 22 button.
      int aW = aMetrics.stringWidth( "W" );
      int aH = aMetrics.getMaxAscent();

      aW = aW+10;
      aH = aH+10;


      setSize( aW, aH );
      setPreferredSize( new Dimension( aW, aH ) );
      // The button listens to its own mouse events for hover and press handling.
      addMouseListener(this);
  }

//***************************************************************************************

  public void mouseClicked(MouseEvent e)
  {

  }
 //***************************************************************************************
  public void mouseEntered(MouseEvent e)
  {
  	if(this.isEnabled())
  	{
      // The outline appears only on enabled buttons, and mouseExited removes it again under the
      // same condition.
      setBorder(BorderFactory.createLineBorder(Color.yellow));
  	}
  }
 //***************************************************************************************
  public void mouseExited(MouseEvent e)
  {
  	if(this.isEnabled())
  	{
      setBorder(null);
  	}
  }
 //***************************************************************************************
  public void mousePressed(MouseEvent e)
  {
  	if(itsOwner != null)
  	{
  	if(this.isEnabled())
  		{
  	   // The owner learns of the choice on press, not release, and the event is then marked
  	   // consumed.
  	   itsOwner.onSelected(this.getText());
       e.consume();
  	}
	}
  }
//***************************************************************************************

  public void mouseReleased(MouseEvent e)
  {

  }
//***************************************************************************************

  public void onColorChange()
  {
    // These shared colors replace the navy defaults applied during setup.
    setForeground(CWidgetProperties.getForeColor());
    setBackground(CWidgetProperties.getBackColor());
  }
//***************************************************************************************

  public void onFontChange()
  {
    // A new font is built from the shared type, style and size; the size fixed during setup is not
    // recomputed.
    setFont(new Font(CWidgetProperties.getFontType(),CWidgetProperties.getFontStyle(),CWidgetProperties.getFontSize()));
  }
//***************************************************************************************

  public void setHelpID(int theID)
  {
    itsHelpID = theID;
  }
//***************************************************************************************
  public void setOwner(IPopupWidgetButtonOwner theOwner)
  {
  	itsOwner = theOwner;
  }


}
