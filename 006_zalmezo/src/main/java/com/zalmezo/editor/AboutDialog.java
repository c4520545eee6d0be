package com.zalmezo.editor;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

public class AboutDialog extends JDialog {
	BevelBorder buttonBorder;
	boolean frameSizeAdjusted;
	String itsIconPath;
	IFIL_AboutDialogOwner itsOwner;

	JLabel programIcon = new JLabel();
	JLabel programInfo_01 = new JLabel();
	JButton okButton;
 
	JLabel programInfo_02;

	public AboutDialog(Frame parent, IFIL_AboutDialogOwner theOwner) {
		super(parent);
		buttonBorder = new BevelBorder(0);
		programInfo_02 = new JLabel();
		frameSizeAdjusted = false;
		okButton = new JButton();
		// The owner must be set before jbInit runs, because jbInit takes the first label's text
		// from it.
		itsOwner = theOwner;
		this.itsIconPath =
			MySystem.concatenateFileSpecs(
				MySystem.sZalmezoIconPath,
				"editor");

		// ## Component initialization.
		jbInit();
		//## Connect UI components to event handlers.
		SymAction symAction = new SymAction();
		okButton.addActionListener(symAction);
	}

	/**
	 * The size set in jbInit is read before the native peer exists; after super.addNotify the real
	 * insets are known and are added once, so 236x136 with insets of 30 top and 4 elsewhere
	 * becomes 244x170; frameSizeAdjusted stops a later addNotify from growing it again.
	 */
	public void addNotify() {
		Dimension d = getSize();
		super.addNotify();

		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		Insets insets = getInsets();
		setSize(
			insets.left + insets.right + d.width,
			insets.top + insets.bottom + d.height);
	}

	/**
	 * Component initialization.
	 */
	private void jbInit() {
		//--- Initial Window settings --
		this.getContentPane().setLayout(null);
		setSize(236, 136);
		setVisible(false);

		//--- Program Icon
		this.getContentPane().add(programIcon);
		programIcon.setBounds(15, 15, 40, 45);

		//--- Program Info info
		{
			programInfo_01.setText(
				itsOwner.IFIL_AboutDialogOwner_getAboutText());
			this.getContentPane().add(programInfo_01);
			// Style 1 is Font.BOLD.
			programInfo_01.setFont(new Font("Dialog", 1, 14));
			programInfo_01.setBounds(65, 15, 160, 25);
		}

		okButton.setBorder(buttonBorder);
		okButton.setText("Close");

		this.getContentPane().add(okButton);
		okButton.setBounds(78, 90, 80, 35);

		//--- Copyright Info
		programInfo_02.setText("Copyright (c) 2003 Sample Software Co.");
		this.getContentPane().add(programInfo_02);
		programInfo_02.setBounds(65, 30, 160, 30);

		// The icon file is looked up in the editor subfolder of the shared icon path built in the
		// constructor.
		ImageIcon progIcon =
			new ImageIcon(
				(MySystem.concatenateFileSpecs(itsIconPath, "editFIL.gif")));
		programIcon.setIcon(progIcon);

		//--- Center on screen: ---
		Dimension thisSize = this.getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (screenSize.width - thisSize.width) / 2;
		int y = (screenSize.height - thisSize.height) / 2;
		Point thisPos = new Point(x, y);
		this.setLocation((int) thisPos.getX(), (int) thisPos.getY());
	}

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            // Only events from okButton are handled; any other source is ignored.
            if (object == okButton)
                okButton_actionPerformed(event);
        }

    }

    void okButton_actionPerformed(ActionEvent event) {
		setVisible(false);
    }

	public void setVisible(boolean b) {
		super.setVisible(b);
	}

}
