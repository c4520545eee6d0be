/*
 * Shows a modal About dialog with the product title, icon, version string and a fixed licence
 * notice, laid out at absolute positions. The constructor loads the icon, then builds and sizes
 * the widgets in jbInit. It wires both the OK button and the window close to hide and dispose the
 * dialog, then centres the dialog over its parent in initializeDialog. The dialog is left hidden,
 * so the caller must make it visible.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class CAboutDebugger extends JDialog
{

	// ***** Instance Variables *****
	CTextAreaWidget textArea1 = new CTextAreaWidget();
	CLabelWidget title1Lbl = new CLabelWidget();
	CLabelWidget title3Lbl = new CLabelWidget();
	CButtonWidget okButton = new CButtonWidget();
	ImageIcon imageIcon1;
	CLabelWidget versionLbl = new CLabelWidget();
	static final String BUILD;
	static String sIconPath = null;

	// ***** Static Initializer *****
	static
	{
		// Computed once per class load, and CAppState.getVersion returns a fixed string, so every
		// dialog shows the same version.
		BUILD = CAppState.getVersion();
		String aIconPath = MySystem.sZalmezoIconPath;
		sIconPath = aIconPath;
	}
	Border border1;

	// ***** Constructors *****
	public CAboutDebugger(Frame parentFrame)
	{
		super(parentFrame);
		// The icon must exist before jbInit, which attaches it to the title label; if it were
		// built afterwards, the label would get a null icon.
		imageIcon1 = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "DebugIcon24.png"));
		jbInit();
		// Add the window listener for when the "Close" button is pressed
		SymWindow aSymWindow = new SymWindow(this);
		addWindowListener(aSymWindow);
		// Add an action listener for when the ok button is pressed.

		okButton.addActionListener(
			new CokButtonEH()
		);
		// Runs after jbInit because it centres the dialog using the size set there; called
		// earlier, getSize would still report a zero size.
		initializeDialog();

	}

	// ***** Instance Methods *****
	private void initializeDialog()
	{
		// ***** Local Variables *****
		Rectangle parent;
		Dimension me;
		int x, y;

		//Now set the label widgets
		title1Lbl.setText("G-Post Debugger");
		// Replaces the title text set in jbInit, which included BUILD, so the version appears only
		// on versionLbl.
		versionLbl.setText("Version " + BUILD);
		// Show the dialog over the middle of its parent.
		parent = this.getParent().getBounds();
		me = this.getSize();
		// Integer centring: with a parent at (100,100) sized 800x600 and this dialog at 375x300, x
		// = 100 + 425/2 = 312 and y = 100 + 300/2 = 250. A parent smaller than the dialog gives a
		// negative offset, which places the dialog above or left of the parent's corner.
		x = parent.x + (parent.width - me.width) / 2;
		y = parent.y + (parent.height - me.height) / 2;
		setLocation(x, y);
	}

	private void jbInit()
	{
		this.setTitle("G-Post Debugger");
		// Because the dialog is modal, a caller's setVisible(true) blocks until the dialog closes.
		this.setModal(true);
		// With no layout manager, each widget appears only where its own setBounds call puts it.
		this.getContentPane().setLayout(null);
		this.setSize(375, 300);
		this.setVisible(false);
		// Puts a lowered bevel outside an empty inner margin of 5 top, 10 left, 5 bottom and 5
		// right, which keeps the notice text off the bevel.
		border1 =
			BorderFactory.createCompoundBorder(
				BorderFactory.createBevelBorder(
					BevelBorder.LOWERED,
					Color.white,
					Color.white,
					new Color(124, 124, 124),
					new Color(178, 178, 178)
				),
				BorderFactory.createEmptyBorder(5, 10, 5, 5)
			);
		textArea1.setWrapStyleWord(true);
		textArea1.setText(
			"This work is protected by U.S. and International Copyright laws.  Its use is subject to the terms of the license agreement included in the package and agreed to during the installation process."
		);
		textArea1.setEditable(false);
		textArea1.setLineWrap(true);
		textArea1.setBorder(border1);
		this.getContentPane().add(textArea1);
		textArea1.setBounds(new Rectangle(18, 90, 335, 105));
		title1Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		title1Lbl.setText("G-Post Debugger " + BUILD);
		this.getContentPane().add(title1Lbl);
		// Style 1 is Font.BOLD.
		title1Lbl.setFont(new Font("Dialog", 1, 16));
		title1Lbl.setBounds(new Rectangle(10, 5, 320, 27));
		title3Lbl.setHorizontalAlignment(SwingConstants.CENTER);
		title3Lbl.setText("Copyright (c) 1996 - 2007 Example Tools Inc.");
		this.getContentPane().add(title3Lbl);
		title3Lbl.setBounds(new Rectangle(10, 55, 320, 25));
		okButton.setText("OK");
		this.getContentPane().add(okButton);
		okButton.setBounds(new Rectangle(275, 215, 75, 25));
		versionLbl.setHorizontalAlignment(SwingConstants.CENTER);
		this.getContentPane().add(versionLbl);
		this.getContentPane().add(textArea1);
		versionLbl.setFont(new Font("Dialog", 1, 14));
		versionLbl.setBounds(new Rectangle(10, 29, 320, 28));
		title1Lbl.setIcon(imageIcon1);

	}

	/**
	 * A static nested class has no outer instance, so it is given the dialog explicitly and acts
	 * only when the event came from that dialog.
	 */
	static class SymWindow extends WindowAdapter
	{

		// ***** Instance Variables *****
		private final CAboutDebugger dialog;

		// ***** Constructors *****
		SymWindow(CAboutDebugger theDialog)
		{
			dialog = theDialog;
		}

		// ***** Instance Methods *****
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == dialog)
			{
				// Hides the dialog before disposing it; any exception from either call is
				// swallowed.
				try
				{
					dialog.setVisible(false);
					dialog.dispose();
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * An inner class, so it reaches the enclosing dialog through CAboutDebugger.this and needs no
	 * constructor argument.
	 */
	class CokButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				CAboutDebugger.this.setVisible(false);
				CAboutDebugger.this.dispose();
			}
			catch (Exception ex)
			{
			}
		}
	}
}
