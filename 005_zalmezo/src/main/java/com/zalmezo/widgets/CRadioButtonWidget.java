package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.JRadioButton;

/**
 * RadioButton with a context help ID
 */
public class CRadioButtonWidget
	extends JRadioButton implements IWidget {
	/**
	 * Context help ID; -1 until setHelpID is called.
	 */
	private int itsHelpID;

	public CRadioButtonWidget(String theText, boolean isSelected) {
		itsHelpID = -1;
		setText(theText);
		setSelected(isSelected);
	}
	public CRadioButtonWidget(String theText) {
		itsHelpID = -1;
		setText(theText);
	}
	public CRadioButtonWidget() {
		itsHelpID = -1;
	}
	public int getHelpID() {
		return itsHelpID;
	}
	/**
	 * Uses the general fore and back colors, not the data colors of the input fields.
	 */
	public void onColorChange() {
		setForeground(CWidgetProperties.getForeColor());
		setBackground(CWidgetProperties.getBackColor());
	}
	/**
	 * Called when the font has been changed
	 */
	public void onFontChange() {
		setFont(new Font(CWidgetProperties.getFontType(), CWidgetProperties.getFontStyle(), CWidgetProperties.getFontSize()));
	}
	/**
	 * Used to set or retrieve the ID used to call the ContextHelp File.
	 */
	public void setHelpID(int theID) {
		itsHelpID = theID;
	}
}
