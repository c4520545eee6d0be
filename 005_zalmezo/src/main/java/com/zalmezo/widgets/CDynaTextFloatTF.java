/*
 * Text field for decimal numbers: its onTextChange hook, which CDynaText runs after edits, keeps
 * only digits, one point and a leading sign, and clamps the value into the min and max range when
 * they differ. A bare right-click opens a modal calculator, and its result comes back through
 * onCalculation and setText, so it is filtered like typed text.
 */
package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;

/**
 * Allows setting floating point values in an edit field
 */
public class CDynaTextFloatTF
	extends CDynaText
	implements
	IWidget,
	MouseListener,
	ICalculatorOwner {
	private boolean isCalcOn;
	/**
	 * itsMin and itsMax both start at 0, which keeps the range check off until they are set apart.
	 */
	private int itsMax;
	private int itsMin;

	public CDynaTextFloatTF() {
		itsMin = 0;
		itsMax = 0;
		isCalcOn = true;
		addMouseListener(this);
	}

	public void mouseClicked(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent aE) {
	}
	public void mouseExited(MouseEvent aE) {
	}
	public void mousePressed(MouseEvent aE) {
		//Only allow right click if Calculator is On
		if (isCalcOn) {
			// Only a right press with no modifier keys matches; the throwaway frame just carries
			// the calculator icon and is disposed once the modal dialog returns.
			if (aE.getModifiers() == MouseEvent.BUTTON3_MASK) {
				String aIconPath = MySystem.sZalmezoIconPath;
				String
				sIconPath = aIconPath;
				sIconPath = MySystem.concatenateFileSpecs(sIconPath, "calc.gif");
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
	public void mouseReleased(MouseEvent e) {
	}
	public void onCalculation(String theStr) {
		setText(theStr);
	}
	/**
	 * This will limit the range between Min and Max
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
			// A point is kept only if none is in the text built so far.
			aDigit |= (aArray[i] == '.' && aNewText.indexOf('.') < 0);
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
		// Partial entries such as "-" or "." are left for the user to finish instead of being
		// parsed.
		if (aText.compareTo("") != 0 &&
				aText.compareTo("0") != 0 &&
				aText.compareTo("-") != 0 &&
				aText.compareTo("+") != 0 &&
				aText.compareTo(".") != 0 &&
				aText.compareTo("-.") != 0 &&
				aText.compareTo("+.") != 0) {
			if (performMinMaxCheck()) {
				// One leading zero is dropped and put back before a point, so "0.5" stays "0.5".
				if (aText.startsWith("0")) {
					aText = aText.substring(1);
					if (aText.startsWith(".")) {
						aText = "0" + aText;
					}
				}
				double aDbl = Double.parseDouble(aText);
				if (aDbl < itsMin) {
					aDbl = itsMin;
					aChanged = true;
				}
				if (aDbl > itsMax) {
					aDbl = itsMax;
					aChanged = true;
				}
				aNewText = String.valueOf(aDbl);
			}
		}
		// With nothing dropped or clamped the hook returns null and the typed text stays; with min
		// 0 and max 10, "1a2.3.4" filters to "12.34" and clamps to "10.0".
		if (!aChanged) {
			aNewText = null;
		}
		return aNewText;
	}
	public boolean performMinMaxCheck() {
		return itsMin != itsMax;
	}
	/**
	 * Allow the Calculator button to be turned on/off if desired
	 */
	public void setCalcOn(boolean theVal) {
		isCalcOn = theVal;
	}
	public void setMax(int theValue) {
		itsMax = theValue;
	}
	public void setMin(int theValue) {
		itsMin = theValue;
	}
}
