package com.zalmezo.widgets;

import com.zalmezo.lib1.utils.CNumericUtils;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/*********************************************************************************
 * CTextFieldPopup_Numeric provides a widget that combines a text box with a popup
 * number pallet.
 * 
 * When a value is selected from the pallet, it is loaded into the text box.
 * Selecting "100+" opens a dialog for entering a larger value.
 * 
 * The last value is available by calling getPrvVal, which returns an int
 * representing the value held when the popup was last opened.
 * 
 * Note that the text field shows NA for -32767 and NR for any other
 * negative value.
 * 
 *
 **********************************************************************************/

public class CTextFieldPopup_Numeric extends CTextFieldPopup_Base
{
	private DefaultComboBoxModel itsListModel;
	private boolean isEnter;
	/**
	 * -1 until a value is seen. NA is held as -32767.
	 */
	private int itsPrv;
	
	private static final int BUTTON_COUNT     = 103;

	
	public CTextFieldPopup_Numeric()
  {
		itsPrv = -1;
    isEnter = true;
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
	
	/**
	 * Returns an integer that represents 
	 * the previous value of the
	 * current text field.
	 * 
	 * @return An int for the previous value
	 */
	
	public int getPrvVal()
	{
		return itsPrv;
	}
	
//*************************** Initializer *********************************

  private void jbInit() throws Exception
  {
    setEnabled(true);
    setEditable(true);
  
  }
  
//***************************mouseReleased ********************************

	public void mouseReleased(MouseEvent e)
	{			    
  	
  	String aStr = this.getText();
  	
		if(isPopupEditable)
		{
			// 16 is InputEvent.BUTTON1_MASK, so only an unmodified left-button release opens the
			// popup.
			if((e.getModifiers()==16))
			{
				// The previous value is captured before the popup can change the text. NR keeps
				// the stored value negative (5 becomes -5), and NA stores -32767. Any other text is read as
				// the panels read it: empty or non-numeric text counts as 0.
				if(aStr.compareTo("NR") == 0)
				{
					itsPrv = 0 - Math.abs(itsPrv);
				}	
				else if(aStr.compareTo("NA") == 0)
				{
					itsPrv = -32767;
				}
				else 
				{
					itsPrv = CNumericUtils.textToInteger(aStr);	
				}
			
				// Indexes 0-99 are numbers, 100 is "100+", 101 is NR and 102 is NA, matching
				// setCurrentSelection.
				itsWidget = new CPopupWidget(BUTTON_COUNT);	
				itsWidget.setOwner(this);
				setupButtons();
			
				if(aStr.compareTo("NR") == 0)
				{
					// The current choice is greyed, and NA also greys NR.
					itsWidget.setInactive(101);
				}	
				
				if(aStr.compareTo("NA") == 0)	
				{
					itsWidget.setInactive(102);	
					itsWidget.setInactive(101);
				}
			
				setCurrentSelection();
						
				setPopupPosition();	
			}							    		
		}
	}	
	
//******************************** .onSelected() ***************************
		
	public void onSelected(String theText)
	{
					
		if(theText.compareTo("Not Required") == 0)
	  {		
	    setText("NR");
	  }
	  else if(theText.compareTo("Not Available") == 0)
	  {
	    setText("NA");
	  }
	  else if(theText.compareTo("100+") == 0)
		{
  	  CEnterValue aDialog;
      // Free entry is used unless set100PlusList has supplied a list. After that, the list dialog
      // is always used.
      if(this.isEnter)
      {
  	    aDialog = new CEnterValue(itsOwner.getFrame()); 	        
      }
      else
      {
  	    aDialog = new CEnterValue(itsOwner.getFrame(), itsListModel);
      }
        
	    aDialog.setModal(true);
	    aDialog.setVisible(true);
	    String aValue = aDialog.getValue();
	    
	    // A cancelled or empty entry keeps the old text, but the owner is still notified below.
	    if(aValue != null)
	    {
	    	if(aValue.compareTo("") != 0)
	    	{		
	    	    setText(aValue);
	    	    
	    	}
	    }	
		}
		else
		{						
		  setText(theText);					
		}
    this.itsOwner.onTextFieldChange(this);
	}
	
//************************************************************************************

  public void set100PlusList(Vector theList)
  {
    
    this.isEnter = false;
    this.itsListModel = new DefaultComboBoxModel(theList);
  }
	
//************************************************************************************
	
	void setCurrentSelection()
	{
		String aStr = this.getText();
		
		if(aStr.compareTo("NA") == 0)
		{
			this.itsWidget.setCurrent(102); 
		}		
		else if(aStr.compareTo("NR") == 0)
		{
			this.itsWidget.setCurrent(101); 
		}		
		else if(aStr.compareTo("100+") == 0)
		{
			this.itsWidget.setCurrent(100); 
		}		
		else				
		{					
			// Empty or non-numeric text counts as 0, as the panels read it.
			int aInteger = CNumericUtils.textToInteger(aStr);		
						
			// Values above 99 highlight "100+", so "250" selects index 100 and "42" selects 42.
			if(aInteger > 99)
			{
				this.itsWidget.setCurrent(100); 
			}
			else
			{
				this.itsWidget.setCurrent(aInteger); 
			}		
		}
	}
	
//***************************************setInitialValue******************************************

	/**
	 * Set the previous value and displays it. 
	 * 
	 */
  public void setInitialValue(int theVal)
  {
  	// -32767 shows NA, and any other negative value, such as -5, shows NR. itsPrv keeps the raw
  	// number.
  	if(theVal < 0)
  	{
  		if(theVal == -32767)
  		{
  			this.setText("NA");	
  		}
  		else
  		{
  			this.setText("NR");	
  		}			
  		
  	}
  	else
  	{
  		this.setText(String.valueOf(theVal));
  	}  	
  	
  	itsPrv = theVal;
  } 
  
//***************************************************************************************


  public void setPopupEditable(boolean theEdit)
	{
		isPopupEditable = theEdit;
	}

}
