/*
 * Text field for whole numbers: its onTextChange hook keeps only digits and a leading sign and
 * clamps the value into the min and max range when they differ. A bare right-click opens a modal
 * calculator whose decimal result onCalculation rounds to an int before setText, which runs the
 * filter again.
 */
package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;

/**
 * Manages a TextField so that it only takes integer values
 */

public class CDynaTextInt
	extends CDynaText
	implements
	IWidget,
	ICalculatorOwner,
	MouseListener {
	private int itsMax;
	private int itsMin;

	public CDynaTextInt() {
		itsMin = 0;
		itsMax = 0;
		addMouseListener(this);
	}
	public void mouseClicked(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent aE) {
	}
	public void mouseExited(MouseEvent aE) {
	}
	public void mousePressed(MouseEvent aE) {
		String aIconPath = MySystem.sZalmezoIconPath;
		String
		sIconPath = aIconPath;
		sIconPath = MySystem.concatenateFileSpecs(sIconPath, "calc.gif");
		JFrame aFrame = new JFrame();
		aFrame.setIconImage(Toolkit.getDefaultToolkit().getImage(sIconPath));
		// Only a right press with no modifier keys opens the calculator.
		if (aE.getModifiers() == MouseEvent.BUTTON3_MASK) {
			CCalculator aCalc = new CCalculator(aFrame, getText());
			aCalc.setCalculatorOwner(this);
			aCalc.setModal(true);
			aCalc.setVisible(true);
			updateUI();
			aFrame.dispose();
			aFrame = null;
		}
	}
	public void mouseReleased(MouseEvent e) {
	}
	public void onCalculation(String theStr) {
		int aVal = 0;
		int aMain = 0;
		try {
			int aIndex = theStr.indexOf(".");
			// The digit right after the point decides rounding: "12.7" gives 13, "12.5" gives 12,
			// "-3.8" gives -4.
			aVal = Integer.parseInt(theStr.substring(aIndex + 1, aIndex + 2));
			aMain = Integer.parseInt(theStr.substring(0, aIndex));
		} catch (Exception e) {
		}
		if (aVal > 5) {
			aMain += theStr.startsWith("-") ? -1 : 1;
		}
		setText(String.valueOf(aMain));
	}
	/**
	 * This will limit the range to the values set by setMin and setMax
	 */
	public String onTextChange(String theText) {
		String aNewText = "";
		boolean aChanged = false;
		String
		aText = theText;
		int aLength = aText.length();
		char[] aArray = aText.toCharArray();
		for (int i = 0; i < aLength; i++) {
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
			if (i == 0) {
				aDigit |= (aArray[i] == '-');
				aDigit |= (aArray[i] == '+');
			}
			if (aDigit) {
				aNewText = aNewText + aArray[i];
			} else {
				Toolkit.getDefaultToolkit().beep();
				aChanged = true;
			}
		}
		aText = aNewText;
		// A lone sign or empty text is not parsed, so the user can go on typing.
		if (aText.compareTo("") != 0 &&
				aText.compareTo("-") != 0 &&
				aText.compareTo("+") != 0) {
			if (performMinMaxCheck()) {
				// A single leading zero is dropped, so "07" becomes "7" while "0" stays.
				if (aText.startsWith("0") && aText.length() > 1) {
					aText = aText.substring(1);
				}
				int aInt;
				// A number too big for an int falls back to 0 and then meets the range check.
				try {
					aInt = Integer.parseInt(aText);
				} catch (Exception aEx) {
					aInt = 0;
				}
				if (aInt < itsMin) {
					aInt = itsMin;
					aChanged = true;
				}
				if (aInt > itsMax) {
					aInt = itsMax;
					aChanged = true;
				}
				aNewText = String.valueOf(aInt);
			}
		}
		// null tells checkText to leave the text alone; with min 1 and max 100, "2x50" drops the
		// x, gives 250 and comes back as "100".
		if (!aChanged) {
			aNewText = null;
		}
		return aNewText;
	}
	public boolean performMinMaxCheck() {
		return itsMin != itsMax;
	}
	public void setMax(int theValue) {
		itsMax = theValue;
	}
	public void setMin(int theValue) {
		itsMin = theValue;
	}
}
