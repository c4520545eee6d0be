/*
 * A small dialog showing a fixed "please wait" message while an application launches. It places
 * itself 5 pixels right of and 100 pixels below the owner frame's location and draws a white
 * centered label on a dark blue panel. Showing and hiding are left to the caller; closing the
 * window disposes it.
 */
package com.zalmezo.cimpro;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CAppLaunchMsgBox extends JDialog
{
    JPanel aPanel = new JPanel();
    JLabel aLabel = new JLabel();
    
    public CAppLaunchMsgBox (Frame theFrame, String theTitle) 
    {
      super(theFrame);
      setTitle(theTitle);
      setLocation(theFrame.getLocation().x + 5, theFrame.getLocation().y + 100);
      jbInit();
      SymWindow aSymWindow = new SymWindow();
      addWindowListener(aSymWindow);
    }
    /**
     * Initialize the GUI elements
     */
	private void jbInit()
	{
		// Absolute positioning: the panel and the label are each given explicit bounds, and the
		// label's bounds are set in panel coordinates after it is added.
		this.getContentPane().setLayout(null);
		this.setSize(450,100);

		aPanel.setLayout(null);
		aPanel.setBackground(new Color(5,20,130));
		aPanel.setBounds(0,0,447,345);
		aLabel.setHorizontalAlignment(SwingConstants.CENTER);
		aLabel.setText("Launching the desired application - please wait");
		aLabel.setBackground(new Color(5,20,130));
		aLabel.setForeground(Color.white);
		aPanel.add(aLabel);
		aLabel.setBounds(40,30,370,40);
		this.getContentPane().add(aPanel);
	}

	class SymWindow extends java.awt.event.WindowAdapter 
	{    
	    public void windowClosing(java.awt.event.WindowEvent event) 
	    {
	      Object object = event.getSource();
	      if (object == CAppLaunchMsgBox.this)
	        CAppLaunchMsgBox.this.dispose();
	    }
	}

}
