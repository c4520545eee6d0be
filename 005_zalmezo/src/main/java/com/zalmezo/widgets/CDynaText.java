package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Text field that passes every change through "onTextChange()", a user code
 * hook to modify the text that was entered, and notifies its owner.
 * Provides support for Help. (IWidget Methods)
 */

public class CDynaText
	extends CTextFieldWidget
	implements
	DocumentListener,
	IWidget {
	/**
	 * True while checkText calls setText. The resulting document events are then ignored, and the
	 * owner is not told again.
	 */
	private boolean itsBlocking;
	/**
	 * Stays 0 until the first checkText. That first call skips onTextChange and only sets this to
	 * 1.
	 */
	private int itsCount;
	private int itsHelpID;
	protected CDynaTextOwner itsOwner = null;
	private CDynaTextDocument itsDoc;
	public CDynaText() {
		itsBlocking = false;
		itsCount = 0;
		itsHelpID = -1;
		itsDoc = new CDynaTextDocument();
		try {
			// The current text is copied into the new document before that document replaces the
			// default one.
			itsDoc.insertString(0, getText(), null);
		} catch (BadLocationException aEx) {
		}
		setDocument(itsDoc);
		// The listener is added after the initial insert, so that insert triggers no check.
		itsDoc.addDocumentListener(this);
	}
	public void changedUpdate(DocumentEvent e) {
	}
	public void checkText() {
		if (itsCount > 0) {
			try {
				String aNewText = onTextChange(itsDoc.getText(0, itsDoc.getLength()));
				if (aNewText != null) {
					// checkText runs after the notification, so no lock is held here: lock and unlock
					// bracket setText, and another thread can change the document afterwards.
					itsDoc.lock();
					itsBlocking = true;
					setText(aNewText);
					itsBlocking = false;
					itsDoc.unlock();
				}
			} catch (Exception aEx) {
				aEx.printStackTrace();
			}
		}
		itsCount = 1;
	}
	public int getHelpID() {
		return itsHelpID;
	}
	public void insertUpdate(DocumentEvent e) {
		if (itsBlocking) {
			return;
		}
		// The check runs later on the event thread, after the current change completes: inside the
		// notification the document can't be changed.
		SwingUtilities.invokeLater(
			new Runnable()
		{
			public void run() {
				checkText();
			}
		});
		// The owner is told before the deferred check has run.
		tellOwnerOfUpdate();
	}
	public void onColorChange() {
		Color aBackgrd = CWidgetProperties.getBackColor();
		Color aBackgrdData = CWidgetProperties.getDataBackColor();
		Color aForegrd = CWidgetProperties.getDataForeColor();
		// Editable fields get the data background; read-only fields get the general one.
		if (isEditable()) {
			setBackground(aBackgrdData);
		} else {
			setBackground(aBackgrd);
		}
		setForeground(aForegrd);
	}
	public void onFontChange() {
		String aType = CWidgetProperties.getFontType();
		int aStyle = CWidgetProperties.getFontStyle();
		int aSize = CWidgetProperties.getFontSize();
		Font aFont = new Font(aType, aStyle, aSize);
		setFont(aFont);
	}
	/**
	 * Subclass hook. Return null to keep the text as typed; any other value replaces it. This
	 * default returns the text unchanged, so that text is set again.
	 */
	public String onTextChange(String theText) {
		return theText;
	}
	public void removeUpdate(DocumentEvent e) {
		if (itsBlocking) {
			return;
		}
		SwingUtilities.invokeLater(
			new Runnable()
		{
			public void run() {
				checkText();
			}
		});
		tellOwnerOfUpdate();
	}
	public void setHelpID(int theID) {
		itsHelpID = theID;
	}
	/**
	 * Set the Owner to be notified when a charactor is added or removed from the Textfield.
	 */
	public void setOwner(CDynaTextOwner theOwner) {
		itsOwner = theOwner;
	}
	public void setText(String theText) {
		// A null text is ignored and the field keeps its current content.
		if (theText == null) {
			return;
		}
		try {
			// The caret position is saved so it survives replacing the whole text.
			int aCaretPos = getCaretPosition();
			itsDoc.remove(0, itsDoc.getLength());
			itsDoc.insertString(0, theText, null);
			updateUI();
			try {
				setCaretPosition(aCaretPos);
			} catch (IllegalArgumentException theException) {
				// Old caret position is past the new text: move to its end
				setCaretPosition(theText.length());
			}
			// The owner is told only for outside calls; during checkText it is skipped.
			if (!itsBlocking) {
				tellOwnerOfUpdate();
			}
		} catch (BadLocationException theException) {
		}
	}
	public void tellOwnerOfUpdate() {
		try {
			if (itsOwner != null) {
				itsOwner.onDynaTextChange(this, itsDoc.getText(0, itsDoc.getLength()));
			}
		} catch (BadLocationException aEx) {
		}
	}
}
