package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;

/**
 * <p>Description: DynaText text field with verification  and use of a calculator.</p>
 */
public class CDynaTextFloatTF extends com.zalmezo.widgets.CDynaText implements com.zalmezo.widgets.IWidget,
                                                                                MouseListener,
                                                                                ICalculatorOwner
{
  private int itsMax;
  private int itsMin;
  private int itsHelpID;
  private boolean isCalcOn;

  /**
   * Text field that keeps only digits, '.', and a leading sign, clamps parsed values to min and
   * max, and opens the calculator on a right press.
   */
  public CDynaTextFloatTF()
  {
    super();
    // With min and max both 0, performMinMaxCheck is false, so no limits apply.
    itsMin = 0;
    itsMax = 0;
    itsHelpID = -1;
    // Right-press calculator access is on by default.
    isCalcOn = true;
    addMouseListener(this);
  }

  public void mouseClicked(MouseEvent e)
  {

  }

  public void mouseEntered(MouseEvent e)
  {

  }

  public void mouseExited(MouseEvent e)
  {

  }

  public void mousePressed(MouseEvent e)
  {
    if(isCalcOn)
    {
      // The modifiers must equal BUTTON3_MASK exactly, so a right press with shift or ctrl held
      // does not open the calculator.
      if(e.getModifiers() == MouseEvent.BUTTON3_MASK)
      {
        String aIconPath = MySystem.sZalmezoIconPath;
        String sIconPath = MySystem.concatenateFileSpecs(aIconPath, "widgets");
        sIconPath = MySystem.concatenateFileSpecs(sIconPath, "calc.gif");

        // A throwaway frame owns the modal dialog and is disposed once setVisible returns.
        JFrame aFrame = new JFrame();
        aFrame.setIconImage(Toolkit.getDefaultToolkit().getImage(sIconPath));
        CCalculator aCalc = new CCalculator(aFrame, getText());
        aCalc.setCalculatorOwner(this);
        aCalc.setModal(true);
        aCalc.setVisible(true);

        updateUI();
        aFrame.dispose();
        aFrame = null;
      }
    }
  }

  public void mouseReleased(MouseEvent e)
  {

  }

  //=========================================================================
  // Function: onCalculation
  // Description: gets called when the user has done a calculation and pressed
  //              the OK button on the calculator. Just passes on the string.
  // Parameters: theStr - contains the result of the calculation.
  // Returns: None.
  //=========================================================================
  public void onCalculation(String theStr)
  {
    setText(theStr);
  }

  //=========================================================================
  // Function: onTextChange
  // Description: this gets called once someone has updated the textfield
  //              and would like it verified that the user hasn't exceeded any
  //              number limits.
  // Parameters: theText - contains the new text that is to be verified.
  // Returns: the string that the textfield will ultimately get replaced with.
  //=========================================================================
  public String onTextChange(String theText)
  {
    // Returns null when nothing was dropped or clamped, otherwise the replacement text. With
    // limits 0..100, "12a3" beeps and gives "123", "150" gives "100.0", and "5" gives null.
    char[] aArray;
    String aText;
    String aNewText;
    double aDbl;
    int aLength;

    boolean aChanged = false;
    aText = theText;
    aNewText = "";

    aLength = aText.length();
    aArray = aText.toCharArray();
    for(int i = 0; i < aLength; i++)
    {
        boolean aDigit = false;
        // Digits are accepted at any position, and '.' at any position but only once.
        aDigit |= (aArray[i] == '0');
        aDigit |= (aArray[i] == '1');
        aDigit |= (aArray[i] == '2');
        aDigit |= (aArray[i] == '3');
        aDigit |= (aArray[i] == '4');
        aDigit |= (aArray[i] == '5');
        aDigit |= (aArray[i] == '6');
        aDigit |= (aArray[i] == '7');
        aDigit |= (aArray[i] == '8');
        aDigit |= (aArray[i] == '9');
        aDigit |= (aArray[i] == '.' && aNewText.indexOf('.') < 0);

        // A sign is accepted only as the first character, so "-5" passes, while "5-" beeps and
        // loses the '-'.
        if(i == 0)
        {
      	  aDigit |= (aArray[i] == '-');
      	  aDigit |= (aArray[i] == '+');
        }
        if(aDigit)
        {
  		    aNewText = aNewText + aArray[i];
        }
        else // data is invalid
        {
          Toolkit.getDefaultToolkit().beep();
          aChanged = true;
        }
    }
    // Empty text, "0", a lone sign, a lone point or a sign followed by a point are left as typed,
    // with no parsing or clamping.
    if(  (aText.compareTo("") != 0)
      && (aText.compareTo("0") != 0)
      && (aText.compareTo("-") != 0)
      && (aText.compareTo("+") != 0)
      && (aText.compareTo(".") != 0)
      && (aText.compareTo("-.") != 0)
      && (aText.compareTo("+.") != 0))
    {
      // limits are only applied to otherwise valid input
      boolean aBoolean = this.performMinMaxCheck() && !aChanged;

      if(aBoolean)
      {
  	    // One leading zero is dropped and then put back before a point: "07" becomes "7", and
  	    // "0.5" stays "0.5".
  	    if(aText.startsWith("0"))
  	    {
  	      aText = aText.substring(1);
  	      if(aText.startsWith("."))
  	        aText = "0" + aText;
  	    }
        aDbl = Double.parseDouble(aText);

        // The limits are ints, so a clamped value is a whole number such as 100.0.
        if(aDbl < itsMin)
        {
          aDbl = itsMin;
          aChanged = true;
        }
        if(aDbl>itsMax)
        {
          aDbl = itsMax;
          aChanged = true;
        }
        // String.valueOf(double) always adds a decimal part, so 7 becomes "7.0"; this text is
        // returned only if a limit was hit.
        aNewText = String.valueOf(aDbl);
      }
    }
    if(!aChanged)
    {
      aNewText = null;
    }
    return aNewText;
  }

  public boolean performMinMaxCheck()
  {
    // Equal min and max, including the default 0 and 0, turn limit checks off.
    if(itsMin == itsMax)
      return false;
    else
      return true;
  }

  //=========================================================================
  // Function: setCalcOn
  // Description: Turns calculator access through a right click on or off.
  // Parameters: theVal - true to allow calculator access.
  // Returns: None.
  //=========================================================================
  public void setCalcOn(boolean theVal)
  {
    isCalcOn = theVal;
  }

  //=========================================================================
  // Function: setMax
  // Description: Places a limit on the largest number that the user can enter
  //              in this textfield.
  // Parameters: theValue - contains the largest limit that is allowed.
  // Returns: None.
  //=========================================================================
  public void setMax(int theValue)
  {
    itsMax = theValue;
  }

    //=========================================================================
    // Function: setMin
    // Description: Places a limit on the smallest number that the user can enter
    //              in this textfield.
    // Parameters: theValue - contains the smallest limit that is allowed.
    // Returns: None.
    //=========================================================================
  public void setMin(int theValue)
  {
    itsMin = theValue;
  }


}
