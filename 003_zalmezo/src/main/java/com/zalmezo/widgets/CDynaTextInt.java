/*
 * An integer text field that filters typed text to digits with an optional leading sign and clamps
 * the value to a min/max range. A right click opens a calculator dialog, and its result is rounded
 * to a whole number. onTextChange returns replacement text, or null for no change. Range checks
 * only run once setMin and setMax have given different bounds.
 */
package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;

/**
 * <p>Description: DynaText text field with verification  and use of a calculator.</p>
 */
public class CDynaTextInt extends com.zalmezo.widgets.CDynaText implements com.zalmezo.widgets.IWidget,
                                                                             com.zalmezo.widgets.ICalculatorOwner,
                                                                             MouseListener
{
  private int itsMax;
  private int itsMin;
  private int itsHelpID;

  public CDynaTextInt()
  {
    super();
    itsMin = 0;
    itsMax = 0;
    itsHelpID = -1;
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
    // Equality with BUTTON3_MASK means only a right press with no other modifier opens the
    // calculator.
    if(e.getModifiers() == MouseEvent.BUTTON3_MASK)
    {
      String aIconPath = MySystem.sZalmezoIconPath;
      String sIconPath = MySystem.concatenateFileSpecs(aIconPath, "widgets");
      sIconPath = MySystem.concatenateFileSpecs(sIconPath, "calc.gif");

      // A throwaway frame owns the modal dialog; setVisible blocks until the dialog closes, and
      // then the frame is disposed.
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

  public void mouseReleased(MouseEvent e)
  {

  }

  public void onCalculation(String theStr)
  {
    int aVal = 0;
    int aMain = 0;
    // Rounds by the first digit after the point: "12.7" gives aVal 7 and aMain 12, so the text
    // becomes 13, and "-3.8" becomes -4; a first decimal of 5 or less keeps the whole part. Any
    // exception leaves aMain at 0, so the field shows 0.
    try
    {
      int aIndex = theStr.indexOf(".");
      aVal = Integer.parseInt(theStr.substring(aIndex+1, aIndex+2));
      aMain = Integer.parseInt(theStr.substring(0, aIndex));
    }
    catch(Exception e)
    {

    }
    if(aVal > 5)
    {
      if(theStr.startsWith("-"))
        aMain--;
      else
        aMain++;
    }
    setText(String.valueOf(aMain));
  }

  public String onTextChange(String theText)
  {
    char[] aArray;
    String aText;
    String aNewText;
    int aInt;
    int aLength;

    boolean aChanged = false;
    aText = theText;
    aNewText = "";

    aLength = aText.length();
    aArray = aText.toCharArray();
    for(int i = 0; i < aLength; i++)
    {
        // Digits are accepted anywhere and a sign only as the first character; any other character
        // beeps, is dropped from aNewText and marks the text as changed.
        boolean aDigit = false;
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

        if(i == 0)
        {
      	  aDigit |= (aArray[i] == '-');
      	  aDigit |= (aArray[i] == '+');
        }
        if(aDigit)
        {
  		    aNewText = aNewText + String.valueOf(aArray[i]);
        }
        else // data is invalid
        {
          Toolkit.getDefaultToolkit().beep();
          aChanged = true;
        }
      }
    if(  (aText.compareTo("") != 0)
      && (aText.compareTo("-") != 0)
      && (aText.compareTo("+") != 0))
    {
      // limits are only applied to otherwise valid input
      boolean aBoolean = this.performMinMaxCheck() && !aChanged;

      if(aBoolean)
      {
  	    // Only one leading zero is stripped before parsing, and the stripped text is returned only
  	    // if a bound is applied.
  	    if(  aText.startsWith("0")
  	      && (aText.length() > 1))
  	        aText = aText.substring(1);

        try
        {
          aInt = Integer.parseInt(aText);
        }
        catch(Exception e)
        {
          aInt = 0;
        }


        // Example with min 1 and max 10: "15" becomes 10 and "0" becomes 1, and both return the
        // clamped text.
        if(aInt < itsMin)
        {
            aInt = itsMin;
            aChanged = true;
        }

        if(aInt > itsMax)
        {
            aInt = itsMax;
        	aChanged = true;
        }

        aNewText = String.valueOf(aInt);
      }
    }
    // Null signals that no character was dropped and no bound was applied.
    if(!aChanged)
    {
      aNewText = null;
    }
    return aNewText;
  }

  public boolean performMinMaxCheck()
  {
    // Equal bounds, including the default 0 and 0, turn range checking off.
    if(itsMin == itsMax)
      return false;
    else
      return true;
  }

  public void setMax(int theValue)
  {
    itsMax = theValue;
  }

  public void setMin(int theValue)
  {
    itsMin = theValue;
  }
}
