/*
 * Provides a character field whose 66-button popup reserves index 64 for space and 65 for "Enter
 * Value". The text shows the character code followed by the character in brackets, while itsStr
 * keeps the chosen character itself. The owner is notified after each choice. The popup opens on
 * the same left-button-only release path as the other popup fields, with a fresh popup each time.
 */
package com.zalmezo.widgets;

import java.awt.event.MouseEvent;

public class CTextFieldPopup_Alphanumeric extends CTextFieldPopup_Base
{

	protected static final int BUTTON_COUNT = 66;
	
	public CTextFieldPopup_Alphanumeric() {
		
		// Set alphanumeric-specific values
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
	

	//***************************Initializer *********************************

	private void jbInit() throws Exception
	{
		setEnabled(true);
	    setEditable(true);
	    
	
	}


	
	//**************************************************************************

	public void mouseReleased(MouseEvent e)
	{			    	
		if(isPopupEditable)
		{
			if((e.getModifiers()==16))
			{
				itsWidget = new CPopupWidget(BUTTON_COUNT);	
				itsWidget.setOwner(this);
				setupButtons();				
				setCurrentSelection();	
				setPopupPosition();
			}
		}
	}
	
	
		public void onSelected(String theText)
		{
					
			if(theText.compareTo("space") == 0)
			{
							// Space is shown as "32(space)", while itsStr still holds the blank
							// character.
							this.setText("32(space)");	
							this.itsOwner.onTextFieldChange(this);
						itsStr = String.valueOf((char)32);
			}					
			else if( theText.compareTo("Enter Value") == 0 )
			{
				// show dialog for Enter New Value
				CEnterValue aDialog = new CEnterValue(itsOwner.getFrame());
				aDialog.setModal(true);
				aDialog.show();
				String aValue = aDialog.getValue();
				
				if(aValue != null)
				{
					if(aValue.compareTo("") != 0)
					{		
						// The dialog value is read as a decimal code; for example, "65" shows "65(
						// A )" and stores "A" in itsStr. Non-numeric input makes parseInt throw
						// NumberFormatException.
						String aStr = String.valueOf((char)Integer.parseInt(aValue));
					    this.setText(aValue + "(" + " " + aStr + " " +")");
					    this.itsOwner.onTextFieldChange(this); 							
					    itsStr = aStr;
					}	
				}	
			}
					else
					{
												
						// Any other label contributes only its first character; for example, "A"
						// becomes "65( A )" with itsStr "A".
						int aAscii = (int)theText.charAt(0);
								
						this.setText(String.valueOf(aAscii).concat("( ").concat(theText).concat(" )"));
						this.itsOwner.onTextFieldChange(this);							
						itsStr = String.valueOf((char)aAscii);				
					}										
		}
		
		
	void setCurrentSelection()
	{
		String aStr = this.getText();
		
		if(aStr.compareTo("space") == 0)
		{
			itsWidget.setCurrent(64); 
		}
		else if(aStr.compareTo("Enter Value") == 0)
		{
			itsWidget.setCurrent(65); 
		}
		else if(aStr.compareTo("") != 0)
		{
			
			/* obtain Ascii Value*/			
			char aChar[] = aStr.toCharArray();
			// A shown "code( char )" text uses the chosen character kept in itsStr; otherwise the
			// first character is used. The index is that code minus 33, so '!' (33) maps to 0; a code
			// with no button of its own was given through "Enter Value".
			if(aStr.indexOf('(') > 0 && itsStr != null && itsStr.length() > 0)
			{
				aChar = itsStr.toCharArray();
			}
			// Space maps to 64, and codes 33 to 96 map to the code minus 33, so "A" (65) selects
			// 32; every other code selects 65, the "Enter Value" button.
			int aInt = (aChar[0] == 32) ? 64 : (aChar[0] > 32 && aChar[0] < 97) ? (int)aChar[0] - 33 : 65;			
			this.itsWidget.setCurrent(aInt);								
		}				
			
	}
	
	public void setInitialValue(int theVal)
	{				
		// Both the label and itsStr are set, so setCurrentSelection can find the character later;
		// 32 yields "32(space)" and 66 yields "66( B )".
		if( theVal == 32)
		{
			this.setText("32(space)"); 
			this.itsStr = String.valueOf((char)theVal);
		}
		else
		{
			itsStr = String.valueOf( (char)theVal );
			this.setText( String.valueOf(theVal) + "( " + itsStr + " )");					 
		}
		
	}


	public void setPopupEditable(boolean theEdit)
	{
		isPopupEditable = theEdit;
	}
	

}
