/*
 * Edits the text of one comment line in a dialog. The constructor lays out a text field and a
 * read-only note, loads the item's current line, and wires OK, Cancel and the Enter key. On OK the
 * field's text is written back to the item, prefixed with '# ' when it does not already start with
 * '#'. Cancel closes without changing the item.
 */
package com.zalmezo.library.config_tbl;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.Border;

public class CCommentLineEditor extends JDialog {
	Border border1;

	BorderLayout borderLayout1;

	CButtonWidget cancelButton;

	CPanelWidget centerPanel;

	FlowLayout flowLayout1;

	/**
	 * The comment item edited in place; only COkButtonEH writes to it.
	 */
	private CCommentItem itsLine;

	CLabelWidget lineLbl;

	CTextFieldWidget lineTxtField;

	CTextAreaWidget noteTxtArea;

	CButtonWidget okButton;

	CLabelWidget southBlankLbl;

	CPanelWidget southPanel = new CPanelWidget();

	public CCommentLineEditor(JFrame theFrame, CCommentItem theItem) {
		super(theFrame);
		okButton = new CButtonWidget();
		cancelButton = new CButtonWidget();
		southBlankLbl = new CLabelWidget();
		centerPanel = new CPanelWidget();
		lineTxtField = new CTextFieldWidget();
		lineLbl = new CLabelWidget();
		noteTxtArea = new CTextAreaWidget();
		// Right-aligned flow with 10-pixel horizontal and 5-pixel vertical gaps, so OK, Cancel and
		// the narrow blank label sit at the right edge of the south panel.
		flowLayout1 = new FlowLayout(FlowLayout.RIGHT, 10, 5);
		borderLayout1 = new BorderLayout();

		itsLine = theItem;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		initializeDialog();

		registerListeners();
	}

	private void initializeDialog() {
		lineTxtField.setText(itsLine.getLine());
	}

	private void jbInit() throws Exception {
		// Etched outline plus a small inner margin, used only around the note area.
		border1 = BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(178, 178, 178)),
				BorderFactory.createEmptyBorder(3, 5, 3, 2));
		this.setSize(500, 215);
		this.setTitle("Config.tbl Setting");

		CGeneralUtilities.centerDialog(this);

		this.getContentPane().setLayout(borderLayout1);

		okButton.setText("OK");
		cancelButton.setText("Cancel");

		Dimension aSouthDim = new Dimension(97, 25);
		okButton.setPreferredSize(aSouthDim);
		cancelButton.setPreferredSize(aSouthDim);
		southBlankLbl.setPreferredSize(new Dimension(4, 35));

		southPanel.setLayout(flowLayout1);

		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setBorder(border1);
		// The note area is transparent, read-only and wraps at word boundaries, so it reads as a
		// label against the center panel's background.
		noteTxtArea.setOpaque(false);
		noteTxtArea.setEditable(false);
		noteTxtArea
				.setText("Note:  a \" # \" sign will be inserted at the beginning of the above line if it does not start with a \" # \" sign.");
		noteTxtArea.setBounds(new Rectangle(15, 61, 395, 65));

		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
		southPanel.add(okButton, null);
		southPanel.add(cancelButton, null);
		southPanel.add(southBlankLbl, null);

		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		// Null layout: the field, its label and the note are each placed by absolute bounds.
		centerPanel.setLayout(null);

		lineTxtField.setBounds(new Rectangle(126, 20, 355, 25));

		lineLbl.setText("Comment Line:");
		lineLbl.setBounds(new Rectangle(15, 20, 110, 25));

		centerPanel.add(lineTxtField, null);
		centerPanel.add(lineLbl, null);
		centerPanel.add(noteTxtArea, null);
	}

	private void registerListeners() {
		okButton.addActionListener(new COkButtonEH());

		cancelButton.addActionListener(new CCancelButtonEH());

		// Only the text field gets an Enter handler; releasing Enter there clicks OK.
		lineTxtField.addKeyListener(new CEnterKeyEH());
	}
	
	///////////////////////////////////////////////////////////
	// CommentLineEditor listeners
	///////////////////////////////////////////////////////////
	class COkButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String aStr = lineTxtField.getText();
			// The prefix check is on '#' alone, so '#note' stays as is, 'note' becomes '# note',
			// and an empty field yields '# '. The text is not trimmed, so ' # x' with a leading
			// space gets a second prefix.
			if (!aStr.startsWith("#"))
				aStr = "# " + aStr;

			itsLine.setLine(aStr);
			try {
				setVisible(false);
				dispose();
			} catch (Exception e2) {
				// do nothing
			}
		} // end of actionPerformed
	}// end of COkButtonEH

	class CCancelButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Closes without touching the item; exceptions from hiding or disposing are
				// ignored.
				setVisible(false);
				dispose();
			} catch (Exception e2) {
				// do nothing
			}
		} // end of actionPerformed
	}// end of CCancelButtonEH

	class CEnterKeyEH implements KeyListener {

		public void keyPressed(KeyEvent e) {
			// do nothing
		}// end of keyPressed

		public void keyReleased(KeyEvent e) {
			// On release, Enter runs the same path as pressing OK.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				okButton.doClick();
			}// end if Enter key was pressed
		}// end of keyReleased

		public void keyTyped(KeyEvent e) {
			// do nothing
		}// end of keytyped
	}// end of CEnterKeyEH
}
