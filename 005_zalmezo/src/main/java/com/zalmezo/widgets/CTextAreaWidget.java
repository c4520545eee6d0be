package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class CTextAreaWidget
extends JTextArea implements IWidget {
	/**
	 * Context help ID; -1 until setHelpID is called.
	 */
	private int itsHelpID;
	public CTextAreaWidget(Document theDoc) {
		itsHelpID = -1;
		// The given document replaces the default one, and its content becomes the area's text.
		setDocument(theDoc);
	}
	public CTextAreaWidget(String theText) {
		itsHelpID = -1;
		setText(theText);
	}
	public CTextAreaWidget() {
		itsHelpID = -1;
	}
	public int getHelpID() {
		return itsHelpID;
	}
	/**
	 * Uses the general colors, not the data colors used by CDynaText and CComboBoxWidget.
	 */
	public void onColorChange() {
		setForeground(CWidgetProperties.getForeColor());
		setBackground(CWidgetProperties.getBackColor());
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
