/*
 * Shows a fixed "Unable to locate item." notice with a warning icon and an OK button that hides
 * it. Showing it beeps first. Each constructor ends in the Frame one, which builds and centres the
 * layout. addNotify adds the window insets to the size once.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Dimension;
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

public class DidNotFindBlock extends JDialog {
	BevelBorder bevelBorder;
	boolean frameSizeAdjusted = false;

	JLabel iconLabel = new JLabel();
	JLabel messageText = new JLabel();
	JButton closeButt;
 

	/**
	 * The default title "Find Item Message" is set first and then replaced with sTitle.
	 */
	public DidNotFindBlock( String sTitle ) {
		this();
		this.setTitle( sTitle );
	}


	public DidNotFindBlock() {
		// The cast picks the Frame constructor, because a bare null would match the String
		// constructor as well.
		this(( Frame )null);
	}

	
	public DidNotFindBlock(Frame parent) {
		super(parent);
		closeButt = new JButton();
		bevelBorder = new BevelBorder(0);
		String iconPath = MySystem.concatenateFileSpecs(MySystem.sZalmezoIconPath, "editor");
		this.setTitle("Find Item Message");
		getContentPane().setLayout(null);
		// After addNotify adds insets, this 199x110 becomes the content area.
		setSize(199,110);
		setVisible(false);
		getContentPane().add(iconLabel);
		iconLabel.setBounds(10,10,45,40);
		messageText.setText("Unable to locate item.");
		getContentPane().add(messageText);
		messageText.setBounds(55,15,125,30);
		closeButt.setBorder(bevelBorder);
		closeButt.setText("OK");
		closeButt.setActionCommand("OK");
		getContentPane().add(closeButt);
		closeButt.setBounds(64,65,70,35);
		SymAction lSymAction = new SymAction();
		closeButt.addActionListener(lSymAction);
		ImageIcon closeIcon =
			new ImageIcon(MySystem.concatenateFileSpecs(iconPath, "exclamate.gif"));
		iconLabel.setIcon(closeIcon);

		//--- Center on screen: ---
		Dimension thisSize = this.getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Integer division centres the window, e.g. on a 1920x1080 screen x=(1920-199)/2=860 and
		// y=(1080-110)/2=485.
		int x = (screenSize.width - thisSize.width) / 2;
		int y = (screenSize.height - thisSize.height) / 2;
		Point thisPos = new Point(x, y);
		this.setLocation((int) thisPos.getX(), (int) thisPos.getY());
	}

	/**
	 * The guard flag keeps repeated addNotify calls from adding the insets more than once.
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

	void closeButt_actionPerformed(ActionEvent event) {
		setVisible(false);
	}

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == closeButt)
                closeButt_actionPerformed(event);
        }

    }

    // used for beep when showing message
	public void setVisible(boolean b) {
		// The beep sounds only when showing, so hiding through the OK button is silent.
		if( b )
			MySystem.beep();
		super.setVisible(b);
	}

}
