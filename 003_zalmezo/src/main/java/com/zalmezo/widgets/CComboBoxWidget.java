/*
 * A Swing combo box with a lowered bevel border and no help ID until one is set, which restyles
 * itself from the shared CWidgetProperties settings when onColorChange or onFontChange is called.
 * The model constructor runs the no-argument constructor first, so the border and help ID are in
 * place before the model is installed.
 */
package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class CComboBoxWidget extends JComboBox implements IWidget
{
	/**
	 * Stays -1 until setHelpID is called.
	 */
	private int itsHelpID;
	private BevelBorder itsBorder;

	public CComboBoxWidget(ComboBoxModel theModel)
	{
	  this();
	  this.setModel(theModel);
	}

	public CComboBoxWidget()
	{
		super();

		itsHelpID = -1;

		itsBorder = new BevelBorder( BevelBorder.LOWERED );
		// The inner empty border has zero insets, so the compound adds no space inside the bevel.
		Border aCompound = BorderFactory.createCompoundBorder(itsBorder, BorderFactory.createEmptyBorder(0,0,0,0) );
		setBorder(aCompound);
	}

	public int getHelpID()
	{
		return itsHelpID;
	}

  //=========================================================================
  // Function: onColorChange
  // Description: handles the event of the app color scheme changing.
  //=========================================================================
	public void onColorChange()
	{
		setForeground(CWidgetProperties.getDataForeColor());
		setBackground(CWidgetProperties.getDataBackColor());
		// Runs after the data colors are set and reinstalls the look-and-feel delegate.
		updateUI();
	}

  //=========================================================================
  // Function: onFontChange
  // Description: handles the event of the font changing,
  //=========================================================================
	public void onFontChange()
	{
		setFont(	new Font(	CWidgetProperties.getFontType(),
								CWidgetProperties.getFontStyle(),
								CWidgetProperties.getFontSize()));
	}

  public void setHelpID(int theID)
  {
    itsHelpID = theID;
  }

}
