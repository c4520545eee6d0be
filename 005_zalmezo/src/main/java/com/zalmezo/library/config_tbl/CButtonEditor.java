/*
 * Edits one programmable button item in a dialog. The constructor lays out the widgets, copies the
 * item's description, label, function and tooltip into text fields, then wires the listeners. The
 * fields are written back to the item only by the OK path (the OK button, or releasing Enter in an
 * editable field), which also flags the item as edited; Cancel closes without touching it. When
 * the one-flag is set, the accept-parameters checkbox and the note button are disabled, and the
 * item's parameter setting is neither shown nor saved. Browse fills the function field from a file
 * chooser, and the remove button resets the fields to defaults derived from the description.
 */
package com.zalmezo.library.config_tbl;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CMyFileFilter;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class CButtonEditor extends JDialog {
	BorderLayout borderLayout1;

	CButtonWidget browseButton;

	CButtonWidget cancelButton;

	CPanelWidget centerPanel;

	CButtonWidget deleteButton;

	CLabelWidget descriptionLbl;

	CTextFieldWidget descriptionTxtField;

	/**
	 * Set from the constructor; when true, the parameter checkbox and note button are disabled and
	 * saveButtonData leaves the item's accept-params value alone.
	 */
	private boolean isOne = false;

	/**
	 * The item being edited; read by initializeDialog and written only by saveButtonData and the
	 * OK handler.
	 */
	private CProgButtonItem itsButton;

	/**
	 * Parent frame, also passed as the owner of the file chooser and of the parameter note box.
	 */
	private JFrame itsFrame;

	CLabelWidget labelLbl;

	CTextFieldWidget labelTxtField;

	CButtonWidget noteButton;

	CButtonWidget okButton;

	CCheckBoxWidget paramsChkBox;

	/**
	 * Icon directory, read once when the class loads; setupButtonIcons joins it with each icon
	 * file name.
	 */
	static String sIconPath = MySystem.sZalmezoIconPath;

	CLabelWidget southBlankLbl;

	CPanelWidget southPanel = new CPanelWidget();

	CLabelWidget tooltipLbl;

	CTextFieldWidget tooltipTxtField;

	CLabelWidget valueLbl;

	CTextFieldWidget valueTxtField;

	public CButtonEditor(JFrame theFrame, CProgButtonItem theButton,
			boolean theOne) {
		super(theFrame);
		okButton = new CButtonWidget();
		cancelButton = new CButtonWidget();
		southBlankLbl = new CLabelWidget();
		centerPanel = new CPanelWidget();
		descriptionLbl = new CLabelWidget();
		descriptionTxtField = new CTextFieldWidget();
		labelTxtField = new CTextFieldWidget();
		valueTxtField = new CTextFieldWidget();
		labelLbl = new CLabelWidget();
		valueLbl = new CLabelWidget();
		browseButton = new CButtonWidget();
		tooltipTxtField = new CTextFieldWidget();
		paramsChkBox = new CCheckBoxWidget();
		tooltipLbl = new CLabelWidget();
		noteButton = new CButtonWidget();
		deleteButton = new CButtonWidget();
		borderLayout1 = new BorderLayout();

		itsFrame = theFrame;
		itsButton = theButton;
		isOne = theOne;

		// Layout errors are printed and construction continues, so the field loading and listener
		// wiring still run.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs after jbInit so the widgets are already placed; it dereferences the item at once,
		// so a null item fails here.
		initializeDialog();

		registerListeners();
	}

	private void initializeDialog() {
		descriptionTxtField.setText(itsButton.getDescription());

		labelTxtField.setText(itsButton.getButtonLabel());

		valueTxtField.setText(itsButton.getButtonFunction());

		tooltipTxtField.setText(itsButton.getButtonTooltip());

		// The parameter state is loaded only when the one-flag is off; otherwise the checkbox
		// keeps its initial state and is disabled.
		if (isOne) {
			paramsChkBox.setEnabled(false);
			noteButton.setEnabled(false);
		} else {
			// Accept-params is stored as an int: 1 selects the box, and any other value clears it.
			if (itsButton.getButtonAcceptParams() == 1) {
				paramsChkBox.setSelected(true);
			} else {
				paramsChkBox.setSelected(false);
			}

		}// end if isOne

		setupButtonIcons();
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(480, 310));
		this.setTitle("Programmable Button Setting");

		CGeneralUtilities.centerDialog(this);

		this.getContentPane().setLayout(borderLayout1);

		okButton.setText("OK");
		cancelButton.setText("Cancel");

		// OK and Cancel share one preferred size; the blank label adds space between the remove
		// button and them in the south panel.
		Dimension aSouthDim = new Dimension(89, 25);
		okButton.setPreferredSize(aSouthDim);
		cancelButton.setPreferredSize(aSouthDim);
		southBlankLbl.setPreferredSize(new Dimension(30, 40));

		deleteButton.setText("Remove Button Function");
		deleteButton.setPreferredSize(new Dimension(182, 25));

		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
		southPanel.add(deleteButton, null);
		southPanel.add(southBlankLbl, null);
		southPanel.add(okButton, null);
		southPanel.add(cancelButton, null);

		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		// Null layout: each center widget is placed by the absolute bounds set below, e.g. labels
		// 115 pixels wide at x=15 with the field column starting at x=131.
		centerPanel.setLayout(null);

		descriptionLbl.setText("Button Desc:");
		descriptionLbl.setBounds(new Rectangle(15, 15, 115, 25));

		// The description is read-only and is never saved; the remove handler derives its defaults
		// from it.
		descriptionTxtField.setEditable(false);
		descriptionTxtField.setBounds(new Rectangle(131, 15, 300, 25));

		labelTxtField.setBounds(new Rectangle(131, 50, 195, 25));

		valueTxtField.setBounds(new Rectangle(131, 85, 195, 25));

		labelLbl.setText("Button Label:");
		labelLbl.setBounds(new Rectangle(15, 50, 115, 25));

		valueLbl.setText("Button Function:");
		valueLbl.setBounds(new Rectangle(15, 85, 115, 25));

		browseButton.setText("Browse...");
		browseButton.setBounds(new Rectangle(335, 85, 97, 25));

		tooltipTxtField.setBounds(new Rectangle(131, 120, 300, 25));

		paramsChkBox.setText("Accept Parameters");
		paramsChkBox.setBounds(new Rectangle(15, 170, 175, 25));

		tooltipLbl.setText("Button Tooltip:");
		tooltipLbl.setBounds(new Rectangle(15, 120, 115, 25));

		noteButton.setText("Note About Parameters");
		noteButton.setBounds(new Rectangle(200, 170, 190, 26));

		centerPanel.add(descriptionLbl, null);
		centerPanel.add(descriptionTxtField, null);
		centerPanel.add(labelTxtField, null);
		centerPanel.add(valueTxtField, null);
		centerPanel.add(labelLbl, null);
		centerPanel.add(valueLbl, null);
		centerPanel.add(browseButton, null);
		centerPanel.add(tooltipTxtField, null);
		centerPanel.add(paramsChkBox, null);
		centerPanel.add(tooltipLbl, null);
		centerPanel.add(noteButton, null);
	}

	/**
	 * Releasing Enter in the label, function or tooltip field, or on the checkbox, acts as OK; the
	 * read-only description field gets no key handler.
	 */
	private void registerListeners() {
		okButton.addActionListener(new COkButtonEH());

		cancelButton.addActionListener(new CCancelButtonEH());

		browseButton.addActionListener(new CBrowseEH());

		noteButton.addActionListener(new CNoteEH());

		labelTxtField.addKeyListener(new CEnterKeyEH());

		valueTxtField.addKeyListener(new CEnterKeyEH());

		tooltipTxtField.addKeyListener(new CEnterKeyEH());

		paramsChkBox.addKeyListener(new CEnterKeyEH());

		deleteButton.addActionListener(new CDeleteEH());
	}

	/**
	 * Copies the three editable fields into the item as typed, with no trimming or checks;
	 * accept-params becomes 1 or 0 only when the one-flag is off.
	 */
	private void saveButtonData() {
		itsButton.setButtonLabel(labelTxtField.getText());
		itsButton.setButtonFunction(valueTxtField.getText());
		itsButton.setButtonTooltip(tooltipTxtField.getText());

		if (!isOne) {
			if (paramsChkBox.isSelected()) {
				itsButton.setButtonAcceptParams(1);
			} else {
				itsButton.setButtonAcceptParams(0);
			}
		}
	}

	private void setupButtonIcons() {
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
				sIconPath, "OkButtonCheck24.png"));
		okButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,
				"CancelIcon16.png"));
		cancelButton.setIcon(aIcon);
	}

	///////////////////////////////////////////////////////////
	// buttonEditor listeners
	///////////////////////////////////////////////////////////
	class CDeleteEH implements ActionListener {
		/**
		 * Resets the fields, not the item; nothing on the item changes until OK. The default label
		 * is the text between the first '(' and the last character of the description, e.g.
		 * 'Button 2 (F2)' gives 'F2'. Without a '(' indexOf returns -1, so the whole description
		 * minus its last character is used.
		 */
		public void actionPerformed(ActionEvent e) {
			// clear out stuff in dialog...

			String aLabel = itsButton.getDescription();
			int aIndex = aLabel.indexOf("(");
			aLabel = aLabel.substring(aIndex + 1, aLabel.length() - 1);
			labelTxtField.setText(aLabel);
			valueTxtField.setText("");
			// The tooltip gets the same default text as the label, and the function field is
			// emptied.
			tooltipTxtField.setText(aLabel);
			paramsChkBox.setSelected(false);
		}// end of actionPerformed
	}// end of CDeleteEH

	class CEnterKeyEH implements KeyListener {

		public void keyPressed(KeyEvent e) {
			// do nothing
		}// end of keyPressed

		/**
		 * On release of Enter it clicks OK programmatically, which runs COkButtonEH: save, mark
		 * edited, close.
		 */
		public void keyReleased(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				okButton.doClick();
			}// end if Enter key was pressed

		}// end of keyReleased

		public void keyTyped(KeyEvent e) {
			// do nothing
		}// end of keytyped
	}// end of CEnterKeyEH

	class CBrowseEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			CFileChooser aChooser;

			// The chooser opens in the JVM's working directory, allows a single selection, and
			// adds a .bat/.exe filter to its choices.
			aChooser = new CFileChooser(System.getProperty("user.dir"));
			aChooser.setMultiSelectionEnabled(false);
			aChooser.setDialogTitle("Select File or Directory");
			CMyFileFilter aFilter = new CMyFileFilter();
			aFilter.addExtension(".bat");
			aFilter.addExtension(".exe");
			aFilter.addDescription("Batch or Executables (*.bat, *.exe)");
			aChooser.addChoosableFileFilter(aFilter);

			int aVal = aChooser.showOpenDialog(itsFrame);
			// Only an approved choice replaces the function field, with the selected file's full
			// path; cancelling keeps the existing text.
			if (aVal == JFileChooser.APPROVE_OPTION) {
				valueTxtField.setText(aChooser.getSelectedFile()
						.toString());
			}
		}// end of actionPerformed
	}// end of CBrowseEH

	class CNoteEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Fixed help text for the parameter checkbox; this handler's button is disabled when
			// the one-flag is set.
			String aNote = "Up to 6 parameters will be applied if this check box is set; thus, \n"
					+ "the '*.bat' file or '*.exe' file they are passed to must be be able to accept them.\n"
					+ "The 6 parameters are:   \n"
					+ "1)  full path and file name\n"
					+ "2)  directory\n"
					+ "3)  file name\n"
					+ "4)  file extension\n" + "5)  post name\n"
					+ "6)  post number";
			CMessageBox.informationalMessageOK(itsFrame, aNote,
					"Programmable Button");
		}// end of actionPerformed
	}// end of CNoteEH

	class CCancelButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Closes without saving, so any field edits are discarded with the dialog; exceptions
			// from hiding or disposing are ignored.
			try {
				setVisible(false);
				dispose();
			} catch (Exception e2) {
				// do nothing
			}
		}// end of actionPerformed
	}// end of CCancelButtonEH

	class COkButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Saving must come before dispose; the item is flagged as edited on every OK, even if
			// no field changed.
			saveButtonData();
			itsButton.setIsEdited(true);

			try {
				setVisible(false);
				dispose();
			} catch (Exception e2) {
				// do nothing
			}
		}// end of actionPerformed
	}// end of COkButtonEH
}
