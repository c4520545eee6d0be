/*
 * A dialog that shows one CConfigItem's key and value in two text fields, lets the user edit them
 * or fill the value with a file chooser, and on OK writes both fields back into that same item
 * object and marks it edited. The constructor order is needed: jbInit creates and lays out the
 * widgets, initializeDialog fills them from the item and sets icons, and registerListeners
 * attaches the handlers, so neither later step can run before jbInit. Cancel only closes the
 * dialog, leaving the item untouched. itsType decides whether Browse may pick files or only
 * directories.
 */
package com.zalmezo.library.config_tbl;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class CItemEditor extends JDialog { 
	BorderLayout borderLayout1;
	CButtonWidget browseButton;
	CButtonWidget cancelButton;
	CPanelWidget centerPanel;
	FlowLayout flowLayout1;
	private JFrame itsFrame;
	private CConfigItem itsItem;
	CLabelWidget keyLbl;
	CTextFieldWidget keyTxtField;
	CButtonWidget okButton;
	/**
	 * Directory the button icon files are loaded from, shared by every instance.
	 */
	static String sIconPath = MySystem.sZalmezoIconPath;
	CLabelWidget southBlankLbl;
	CPanelWidget southPanel = new CPanelWidget();
	CLabelWidget valueLbl;
	CTextFieldWidget valueTxtField;
	/**
	 * 0 limits Browse to directories; any other value allows files and directories.
	 */
	private int itsType;
	
	/**
	 * OK writes into theItem, so it must be non-null by the time OK is pressed; when it is null,
	 * the fields simply start empty.
	 */
	public CItemEditor(JFrame theFrame, CConfigItem theItem, int theType, boolean theKeyEnabled) {
		super(theFrame);
		itsFrame = theFrame;
		itsItem = theItem;
		itsType = theType;
		try {
			// If building the widgets fails, the trace is printed and construction continues into
			// initializeDialog.
			jbInit(theKeyEnabled);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		initializeDialog();
		registerListeners();
	}
	
	private void initializeDialog() {
		if(itsItem != null) {	
			keyTxtField.setText(itsItem.getKey());
			valueTxtField.setText(itsItem.getValue());
		}
		setupButtonIcons();
	}
	
	private void jbInit(boolean theKeyEnabled) throws Exception {
		okButton = new CButtonWidget();
		cancelButton = new CButtonWidget();
		southBlankLbl = new CLabelWidget();
		centerPanel = new CPanelWidget();
		keyTxtField = new CTextFieldWidget();
		valueTxtField = new CTextFieldWidget();
		keyLbl = new CLabelWidget();
		valueLbl = new CLabelWidget();
		browseButton = new CButtonWidget();
		flowLayout1 = new FlowLayout(FlowLayout.RIGHT,10,5);
		borderLayout1 = new BorderLayout();

		this.setSize(420, 180);
		this.setTitle("Config.tbl Setting");
		CGeneralUtilities.centerDialog(this);
		
		this.getContentPane().setLayout(borderLayout1);
		okButton.setText("OK");
		cancelButton.setText("Cancel");
		Dimension aSouthDim = new Dimension(97,25);
		okButton.setPreferredSize(aSouthDim);
		cancelButton.setPreferredSize(aSouthDim);
		// The 40-pixel-high blank label makes the flow row taller than the 25-pixel buttons and
		// adds a small gap after Cancel at the right edge.
		southBlankLbl.setPreferredSize(new Dimension(4,40));
		
		southPanel.setLayout(flowLayout1);
		this.getContentPane().add(southPanel, "South");
		southPanel.add(okButton, null);
		southPanel.add(cancelButton, null);
        southPanel.add(southBlankLbl, null);
		
		this.getContentPane().add(centerPanel, "Center");
		// With no layout manager, each component below is placed only by its setBounds pixel
		// rectangle.
		centerPanel.setLayout(null);
		
		// The key field is always shown; theKeyEnabled decides only whether the user can change
		// it.
		if(theKeyEnabled == true) {
			keyTxtField.setEditable(true);
		}
		else {
			keyTxtField.setEditable(false);
		}
		
		keyTxtField.setBounds(new Rectangle(111, 20, 170, 25));
		valueTxtField.setBounds(new Rectangle(111, 60, 170, 25));
		keyLbl.setText("Setting Name:");
		keyLbl.setBounds(new Rectangle(15, 20, 95, 25));
		valueLbl.setText("Setting Value:");
		valueLbl.setBounds(new Rectangle(15, 60, 95, 25));
		browseButton.setText("Browse...");
		browseButton.setBounds(new Rectangle(290, 60, 97, 25));
		centerPanel.add(keyTxtField, null);
		centerPanel.add(valueTxtField, null);
		centerPanel.add(keyLbl, null);
		centerPanel.add(valueLbl, null);
		centerPanel.add(browseButton, null);
	}
	
	private void registerListeners() {
		okButton.addActionListener(new COkButtonEH());
		cancelButton.addActionListener(new CCancelButtonEH());
		browseButton.addActionListener(new CBrowseEH());
		// Only the value field listens for Enter; pressing Enter in the key field does nothing.
		valueTxtField.addKeyListener(new CEnterKeyEH());
	}
	
	private void setupButtonIcons() {	
 		// OK button image
 		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OkButtonCheck24.png"));
		okButton.setIcon(aIcon);
		
 		// Cancel button image
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"CancelIcon16.png"));
		cancelButton.setIcon(aIcon);
	}
	
	class CBrowseEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Browsing starts in the process working directory, not in the current value's
			// location.
			CFileChooser aChooser = new CFileChooser(System.getProperty("user.dir"));
			aChooser.setMultiSelectionEnabled(false);
			aChooser.setDialogTitle("Select File or Directory");
			aChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			// type 0 is a directory setting
			if(itsType == 0) {
				aChooser.setDialogTitle("Select Directory");
				aChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			}
			int aVal = aChooser.showOpenDialog(itsFrame);
			if(aVal == JFileChooser.APPROVE_OPTION) {
				File aFile = aChooser.getSelectedFile();
				
				// When the chosen name does not exist yet, only its directory is kept: a typed
				// "/tmp/new.txt" fills the field with "/tmp/".
				if(aFile.exists() == true) {
					valueTxtField.setText(aFile.getAbsolutePath());
				}
				else {
					valueTxtField.setText(aFile.getParent()+System.getProperty("file.separator"));
				}
			}
		}
	}
	
	// allow user to press enter for the OK button
	class CEnterKeyEH implements KeyListener {
		public void keyPressed(KeyEvent e) {	
		}
		public void keyReleased(KeyEvent e) {	
			if(e.getKeyCode() == KeyEvent.VK_ENTER) {
				// doClick fires the OK action listeners, so Enter saves exactly as a mouse click
				// would.
				okButton.doClick();
			}		
		}
		public void keyTyped(KeyEvent e) {
			
		}
	}
	
	class CCancelButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				setVisible(false);
				dispose();
			}
			catch(Exception e2) {
				
			}
		}
	}
	
	class COkButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Both fields are copied untrimmed, and the key is not checked against other items;
			// setIsEdited lets the caller tell an OK from a Cancel.
			itsItem.setValue(valueTxtField.getText());
			itsItem.setKey(keyTxtField.getText());
			itsItem.setIsEdited(true);
			try {
				setVisible(false);
				dispose();
			}
			catch(Exception e2) {
				
			}
		}
	}
	
}
