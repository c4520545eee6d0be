/*
 * Provides a text field that opens a CPopupWidget of buttons and receives the chosen label back
 * through onSelected. Subclasses set itsButtonCt and, on mouse release, replace itsWidget with a
 * sized popup. They then copy the per-button flags from itsButtons onto it with setupButtons, mark
 * the current value and call setPopupPosition. setPopupPosition shows the popup and moves it back
 * on screen when it would overflow the right or bottom edge. Colors and font follow
 * CWidgetProperties, with a different background when the popup can't be opened.
 */
package com.zalmezo.widgets;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextField;

/**
 * The superclass for text fields that pop up widgets.
 */
public abstract class CTextFieldPopup_Base extends JTextField implements IWidget, IPopupWidgetOwner,
		MouseListener
{

	// Constants
	// -----------------
	protected static final int EMPTY = -32767;
	
	
	/**
	 * Receives text-change notices and supplies the dialog frame; it must be set before any
	 * selection is made.
	 */
	protected ITextFieldPopupOwner itsOwner;
	/**
	 * The popup built here is a placeholder; the shown subclasses replace it each time the popup
	 * opens.
	 */
	protected CPopupWidget itsWidget;
	protected int itsHelpID;
	protected int itsLafType;
	/**
	 * The character chosen in the alphanumeric field; null until one is chosen or set.
	 */
	protected String itsStr;
	
	/**
	 * Per-button enabled flags that are copied onto each new popup; null until initializeButtons
	 * or setButtons runs.
	 */
	protected boolean[] itsButtons;
	/**
	 * Array length used by initializeButtons; subclasses set it in their constructors.
	 */
	protected int itsButtonCt;
	protected boolean isPopupEditable;

	public CTextFieldPopup_Base()
	{
		super();

		isPopupEditable = true;
		itsHelpID = -1;
		itsLafType = 0;

		itsWidget = new CPopupWidget();

		itsWidget.setOwner(this);

		this.addMouseListener(this);

		// The field starts non-editable, and the shown subclasses make it editable again in their
		// own setup.
		setEditable(false);
	}
	
	
	public boolean[] getButtons()
	{
		return this.itsButtons;
	}
	
	public int getHelpID()
	{
		return this.itsHelpID;
	}
	
	
	public String getStringSymbol()
	{
		return itsStr;	
	}	
	//**************************************************************************************
	public void initializeButtons(boolean isEnabled)
	{
		// Builds a fresh array that discards earlier flags, sized by itsButtonCt as the subclass
		// set it.
		itsButtons = new boolean[itsButtonCt];
		
		for(int i = 0; i < itsButtonCt; i++)
		{
			itsButtons[i] = isEnabled;
		}
	}
	
	//**************************************************************************************

	/**
	 * Not used.
	 */
	public void mouseClicked(MouseEvent e)
	{
	}

	/**
	 * Can be overridden.
	 */
	public void mouseEntered(MouseEvent e)
	{

	}

	/**
	 * Not used.
	 */
	public void mouseExited(MouseEvent e)
	{
	}

	/**
	 * Not used.
	 */
	public void mousePressed(MouseEvent e)
	{
	}

	/**
	 * Overridden by subclasses to show the popup.
	 */
	public void mouseReleased(MouseEvent e)
	{
	}

	public void onColorChange()
	{
		// A field whose popup can be opened gets the data background; otherwise it gets the plain
		// background.
		if(isPopupEditable)
		{
			setBackground(CWidgetProperties.getDataBackColor());
		}
		else
		{
			setBackground(CWidgetProperties.getBackColor());
		}
		
		setForeground(CWidgetProperties.getDataForeColor());
	}

	public void onFontChange()
	{
		setFont(new Font(CWidgetProperties.getFontType(),
				CWidgetProperties.getFontStyle(),
				CWidgetProperties.getFontSize()));
	}
	
	/**
	 * Called when subclasses should change the widget based on selected value.
	 */
	public void onSelected(String theText)
	{

	}
	
	
public void set100Button(boolean isEnabled)
{
	// Needs an array of at least 101 flags, such as the numeric field's 103.
	this.itsButtons[100] = isEnabled;
}


	public void setButtonActive(int theIndex)
	{
		// Acts on the current popup only; itsButtons is untouched, so the next opening applies the
		// stored flags again.
		itsWidget.setActive(theIndex);
	}

	public void setButtonInactive(int theIndex)
	{
		itsWidget.setInactive(theIndex);
	}

	
	public void setButtons(boolean[] theArray)
	{
		// Stores the caller's array itself, so later changes made through either reference are
		// shared.
		itsButtons = theArray;
	}
	
	
	/**
	 * Set all buttons to disabled
	 */
	public void setButtonsDisabled()
	{
		itsWidget.setDisabledAll();
	}

	/**
	 * Set all buttons to enabled
	 */
	public void setButtonsEnabled()
	{
		itsWidget.setEnabledAll();
	}

	void setCurrentSelection()
	{

	}

	public void setHelpID(int theID)
	{
		itsHelpID = theID;
	}
	
	public void setInitialValue(int theVal)
	{
		
	}
	
	
	public void setInitialValue(String theStr)
	{
		
	}
	
	
	public void setOneButton(int theButton, boolean isEnabled)
	{
		itsButtons[theButton] = isEnabled;
	}
	
	public void setOwner(ITextFieldPopupOwner theOwner)
	{
		itsOwner = theOwner;
	}
	
	
	
	
	
	//***************************************************************************************
	//Call from the mouseReleased() of each class.
	
	public void setPopupPosition()
	{

		// The popup is first shown 35 pixels right of and 10 pixels below the field's corner,
		// because its size is known only after it is shown.
		int aLocX = 35;
		int aLocY = 10;
		int aWidgetX;
		int aWidgetY;

		// Get current screen size
		Dimension aDim = Toolkit.getDefaultToolkit().getScreenSize();
		int aScreenH = (int)aDim.getHeight();
		int aScreenW = (int)aDim.getWidth();

		// Obtain the text field's position on screen
		aWidgetX = (int)this.getLocationOnScreen().getX();
		aWidgetY = (int)this.getLocationOnScreen().getY();

		itsWidget.show(this, aLocX, aLocY);

		// get popup sizes
		int aPopupH = itsWidget.getHeight();
		int aPopupW = itsWidget.getWidth();

		// Overflow is judged from the field's screen position plus the popup size plus 15; for
		// example, on a 1920-wide screen a field at x 1700 with a 250-wide popup gives 1965, so
		// the popup moves to x 1655.
		int aX = aWidgetX + aPopupW + 15;
		int aY = aWidgetY + aPopupH + 15;

		// adjust popup for right and bottom edges

		// check both X and Y, in case popup is cut off in both directions
		if ((aY > aScreenH) && (aX > aScreenW))
		{
			// When both directions overflow, the popup moves to the bottom-right corner, 15 pixels
			// from the right and 20 from the bottom.
			aLocX = aScreenW - aPopupW - 15;
			aLocY = aScreenH - aPopupH - 20;
			itsWidget.setLocation(aLocX, aLocY);
		}
		else if (aX >= aScreenW)
		{
			aLocX = aScreenW - aPopupW - 15;
			itsWidget.setLocation(aLocX, aWidgetY + 10);
		}
		else if (aY >= aScreenH)
		{
			aLocY = aScreenH - aPopupH - 20;
			itsWidget.setLocation(aWidgetX + 35, aLocY);
		}

	}
	
	//****************************** .setupButtons()***********************************************
		
		public void setupButtons()
		{
			// Flags are applied by index, so flag i enables or greys out popup button i.
			for( int i = 0; i < itsButtons.length; i++)
			{
				if(itsButtons[i])
				{
					itsWidget.setActive(i);
				}
				else
				{
					itsWidget.setInactive(i);
				}
			}			
		}
}
