/*
 * An AWT file dialog owned by a Swing frame: each of the three constructors passes its arguments
 * to FileDialog and then makes the dialog modal.
 */
package com.zalmezo.library.filechooser;

import java.awt.FileDialog;

import javax.swing.JFrame;

public class CMyFileDialog extends FileDialog
{
	public CMyFileDialog(JFrame theFrame, String theTitle, int theMode)
	{
		super(theFrame, theTitle, theMode);
		
		setModal(true);
	}
	
	public CMyFileDialog(JFrame theFrame, String theTitle)
	{
		super(theFrame, theTitle);
		
		setModal(true);
	}
	
	public CMyFileDialog(JFrame theFrame)
	{
		super(theFrame);
		
		setModal(true);
	}
}
