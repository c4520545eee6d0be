/*
 * Provides a letter field whose popup has 28 buttons. A mouse release with only the left button
 * (modifiers equal to 16) builds a fresh popup, applies the enabled flags, greys out a button when
 * the field is empty, marks the current letter and positions the popup. A chosen label is written
 * into the field, and the owner is then notified. "Disable" clears the text, and "Set Format" asks
 * the owner to change the format.
 */
package com.zalmezo.widgets;

import java.awt.event.MouseEvent;

public class CTextFieldPopup_Alpha extends CTextFieldPopup_Base
{

	protected static final int BUTTON_COUNT = 28;
	
	public CTextFieldPopup_Alpha() {
		
		// Set Alpha-specific values
		itsButtonCt = BUTTON_COUNT;
		
		try
		{
			jbInit();
			
				}
			    catch (Exception e)
			      {
			        e.printStackTrace();
			      }
 
	}


	//*************************** Initializer *********************************

	private void jbInit() throws Exception
	{
		setEnabled(true);
	    setEditable(true);
	    
	
	}


	//************************************mouseReleased*********************************

	public void mouseReleased(MouseEvent e)
	{			    
		   
		if(isPopupEditable)
		{		
			if((e.getModifiers()==16))
			{
				// A new popup is built on each opening, so itsButtons must already be set through
				// initializeButtons or setButtons before setupButtons reads it.
				itsWidget = new CPopupWidget(BUTTON_COUNT);	
				itsWidget.setOwner(this);
				setupButtons();
				//check if text field is empty and if yes disable the disable button
				if(this.getText().compareTo("") == 0)
				{
					// With empty text, button 27 is greyed out.
					itsWidget.setInactive(27);
				}	
								
				setCurrentSelection();
						
				setPopupPosition();					 			
			}				    		
		}
	}
	
	//**********************************************************************
	
		public void onSelected(String theText)
		{
				
			if(theText.compareTo("Disable") == 0 )
			{		
				this.setText("");
				itsWidget.setInactive(26);				
				
			}
			else if(theText.compareTo("Set Format") == 0)
			{
				this.itsOwner.onFormatChange(this);
			}
			else
			{
				this.setText(theText);					
					
			}
			// The owner is notified for every label, including "Disable" and "Set Format".
			this.itsOwner.onTextFieldChange(this);
			
		}
		
		
	void setCurrentSelection()
	{
		String aStr = this.getText();
		
		if(aStr.compareTo("") != 0)
		{
			
			char aChar[] = aStr.toCharArray();
						
			// The index is the first character's code minus 65, so "A" selects 0 and "C" selects
			// 2.
			int aInd = (int)aChar[0] - 65;		
			
			this.itsWidget.setCurrent(aInd);					
		}				
		
		
	}
	
	public void setInitialValue(String theStr)
	{				
		if(theStr.compareTo("Disable") == 0 )
		{
			this.setText(""); 
		}
		else
		{
			this.setText(theStr);					
		}
		
	}	
	
	public void setPopupEditable(boolean theEdit)
	{
		isPopupEditable = theEdit;
	}
}
