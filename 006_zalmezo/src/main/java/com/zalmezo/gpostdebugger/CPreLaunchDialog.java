/*
 * Small notice dialog announcing that the debugger is launching. It builds its layout and shows
 * itself from the constructor.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CLabelWidget;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CPreLaunchDialog extends JDialog
{
	JPanel			mainPanel = new JPanel();
	CLabelWidget	noteLbl	  = new CLabelWidget();
	
	public CPreLaunchDialog(JFrame theFrame, String theTitle, boolean modal) 
	{
		super(theFrame, theTitle, modal);
		// Setup errors are ignored, so the dialog is still shown, perhaps empty.
		try 
		{
			jbInit();
		} 
		catch (Exception e) 
		{
		}
		// For a modal dialog this call blocks until the dialog is closed, so toFront runs only
		// afterwards.
		setVisible(true);
		toFront();
	}
	
	
	private void jbInit() throws Exception 
	{
		this.setSize(320,120);
	    CGeneralUtilities.centerDialog(this);
	    
		// Null layout means the label relies on its absolute bounds inside the 320 by 120 window.
		mainPanel.setLayout(null);
	    noteLbl.setHorizontalAlignment(SwingConstants.CENTER);
	    noteLbl.setText("Launching the GPost Debugger Application");
	    noteLbl.setFont(new Font("Dialog", 1, 12));
	    noteLbl.setBounds(new Rectangle(15, 25, 280, 28));
		getContentPane().add(mainPanel);
		mainPanel.add(noteLbl, null);
	}
}
