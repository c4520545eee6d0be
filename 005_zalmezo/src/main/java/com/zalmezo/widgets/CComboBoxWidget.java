package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class CComboBoxWidget
	extends JComboBox implements IWidget {
	/**
	 * Context help ID; -1 until setHelpID is called.
	 */
	private int itsHelpID;
	/**
	 * Constructor
	 */
	public CComboBoxWidget(ComboBoxModel theModel) {
		// this() runs first, so the UI and border are in place before the model is set.
		this();
		setModel(theModel);
	}
	/**
	 * Constructor
	 */
	public CComboBoxWidget() {
		itsHelpID = -1;
		// BasicComboBoxUI is installed whatever the current look and feel is.
		BasicComboBoxUI aUI = new BasicComboBoxUI();
		setUI(aUI);
		BevelBorder aBorder = new javax.swing.border.BevelBorder(BevelBorder.LOWERED);
		setBorder(aBorder);
	}
	/**
	 * Used to set or retrieve the ID used to call the ContextHelp File.
	 */
	public int getHelpID() {
		return itsHelpID;
	}
	/**
	 * Called when the colors have been changed
	 */
	public void onColorChange() {
		// Uses the data color pair, like the other input fields.
		setForeground(CWidgetProperties.getDataForeColor());
		setBackground(CWidgetProperties.getDataBackColor());
		updateUI();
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
