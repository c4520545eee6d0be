/*
 * Shows a small dialog with a title label above a progress bar that advances on its own Swing
 * timer instead of on caller updates. Every 300 ms the timer adds 25 to the progress, which sets
 * the bar's value. After four ticks the value reaches 100, and the timer stops, hides the dialog
 * and disposes of it. The bar's range is set to 0 to 100 in initProgressBar.
 */
package com.zalmezo.lib1.utils;

import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;

public class CProgressBar 
	extends JDialog
{
	private int itsCurProg;
	private Timer itsTimer;
	CPanelWidget mainPanel = new CPanelWidget();
	JProgressBar progressBar = new JProgressBar();
	CLabelWidget titleLbl = new CLabelWidget();
	Border border1;
	GridLayout gridLayout1;

	public CProgressBar(JFrame theFrame, String theTitle, int theMin, int theMax)
		throws HeadlessException
	{
		super(theFrame); //call the parent consturctor

		gridLayout1 = new GridLayout();

		setTitle(theTitle);
		titleLbl.setText(theTitle);
		setResizable(false);

		// The timer starts here, so the four ticks count from construction, not from when the
		// dialog is shown.
		initProgressBar(theMin, theMax);
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}

	}
	/**
	* Init the progress bar.
	*/
	private void initProgressBar(int theMin, int theMax)
	{
		itsCurProg = 0;
		progressBar.setMinimum(0);
		progressBar.setMaximum(100);

		//build and start the timer
		itsTimer = new Timer(300, new CTimerEH());
		itsTimer.start();
	}
	//Component initialization.
	private void jbInit() throws Exception
	{
		progressBar.setBorder(BorderFactory.createLoweredBevelBorder());
		// Two rows put the title label above the progress bar, with a 3-pixel gap between them.
		gridLayout1.setRows(2);
		gridLayout1.setVgap(3);
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		CGeneralUtilities.posThirdDialog(this);
		this.setSize(200, 115);
		//set border
		border1 =
			BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(148, 145, 140)),
				BorderFactory.createEmptyBorder(5, 15, 15, 15));
		mainPanel.setBorder(border1);
		titleLbl.setHorizontalAlignment(SwingConstants.CENTER);
		titleLbl.setFont(new java.awt.Font("Dialog", 1, 12));
		titleLbl.setForeground(Color.BLUE);
		mainPanel.setLayout(gridLayout1);
		mainPanel.add(titleLbl, null);
		mainPanel.add(progressBar, null);
	}

	class CTimerEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			//advance the progress
			progressBar.setValue(itsCurProg = itsCurProg + 25);
			progressBar.setStringPainted(true);
			//check to see if done
			if (itsCurProg >= 100)
			{
				itsTimer.stop(); //stop the timer and dispose the dialog
				CProgressBar.this.setVisible(false);
				CProgressBar.this.dispose();
			}
		}
	}
}
