/*
 * A dialog that fills in a given machine object with a name (ID) and a directory. The user types
 * both values, or fills the directory by browsing. The OK button starts disabled, and each key
 * release in the name field enables it only if the name is non-empty and has no spaces. Pressing
 * Enter in the directory field clicks OK for the user. OK writes both text fields into the machine
 * object and closes; Cancel closes without touching the object.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class CAddMachine extends JDialog
{
	CPanelWidget mainPanel = new CPanelWidget();
	CLabelWidget nameLbl = new CLabelWidget();
	CTextFieldWidget nameTxtField = new CTextFieldWidget();
	CLabelWidget pathLbl = new CLabelWidget();
	CTextFieldWidget pathTxtField = new CTextFieldWidget();
	CButtonWidget browseButton = new CButtonWidget();   
	private CCimProFrame itsFrame;
	private String itsSourcePath;
	/**
	 * The caller's object; the dialog changes it only through the OK handler.
	 */
	private CMachineObj itsMachine;
	CButtonWidget okButton = new CButtonWidget();
	CButtonWidget cancelButton = new CButtonWidget();
	CLabelWidget noteLbl = new CLabelWidget();
	
	class CCancelEH implements ActionListener
	{
	    public void actionPerformed(ActionEvent e)
	    {
	      try
	      {
	        CAddMachine.this.setVisible(false);
	        CAddMachine.this.dispose();
	      }
	      catch(java.lang.Exception ivjExc)
	      {}
	    } 
	} 
	   
	   class COKButtonEH implements ActionListener
	   {
	        public void actionPerformed(ActionEvent e)
	        {
        		// Copies the fields exactly as typed, with no trimming, before the dialog closes.
        		itsMachine.setMachineName(nameTxtField.getText());
        		itsMachine.setDirectory(pathTxtField.getText());
	        	try
	        	{
	        		CAddMachine.this.setVisible(false);
	        		CAddMachine.this.dispose();
	        	}
	        	catch(java.lang.Exception ivjExc)
	        	{}
	        } 
	    } 

	   	
	/**
	 * Constructor type method
	 */
	public CAddMachine (CCimProFrame theFrame, CMachineObj theObj) 
	{
		super(theFrame);
		itsFrame = theFrame;
		itsMachine = theObj;
		// The browse chooser opens in the frame's system directory.
		itsSourcePath = itsFrame.getSystemDirectory();
		try
		{
			// A layout failure is printed and construction continues, so the listeners are still
			// attached.
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		browseButton.addActionListener(new CBrowseEH());

		okButton.addActionListener(new COKButtonEH());
		cancelButton.addActionListener(new CCancelEH());
		nameTxtField.addKeyListener(new CNameEH());
		pathTxtField.addKeyListener(new CEnterKeyEH());
	}
	/**
	 * Create the GUI for the machine directory dialog
	 */
	private void jbInit() throws Exception
	{
		this.setSize(500,165);
		// Called after setSize, so the centering works from the 500x165 dimensions.
		CGeneralUtilities.centerDialog(this);
		this.setTitle("Add Machine to List");
		mainPanel.setLayout(null);
		nameLbl.setText("Name (ID):");
		nameLbl.setBounds(new Rectangle(15, 20, 85, 24));
		pathLbl.setText("Directory:");
		pathLbl.setBounds(new Rectangle(15, 50, 85, 24));
		nameTxtField.setBounds(new Rectangle(101, 20, 90, 24));
		pathTxtField.setBounds(new Rectangle(101, 50, 265, 24));
		browseButton.setText("Browse...");
		browseButton.setBounds(new Rectangle(377, 50, 90, 24));
		okButton.setText("OK");
		okButton.setBounds(new Rectangle(280, 95, 90, 25));
		cancelButton.setText("Cancel");
		cancelButton.setBounds(new Rectangle(377, 95, 90, 25));
		noteLbl.setForeground(Color.blue);
		noteLbl.setText("(No \"spaces\" are allowed in the Name (ID) field)");
		noteLbl.setBounds(new Rectangle(198, 20, 310, 24));
		// Stays disabled until CNameEH sees a valid name, so OK cannot store an empty name.
		okButton.setEnabled(false);
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		mainPanel.add(nameLbl, null);
		mainPanel.add(pathLbl, null);
		mainPanel.add(nameTxtField, null);
		mainPanel.add(okButton, null);
		mainPanel.add(cancelButton, null);
		mainPanel.add(noteLbl, null);
		mainPanel.add(browseButton, null);
		mainPanel.add(pathTxtField, null);
	}
	

	class CBrowseEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
		   CFileChooser aChooser = new CFileChooser(itsSourcePath);
		   aChooser.setMultiSelectionEnabled(false);
		   aChooser.setSelectedFile(new File("Select Directory - MAY HAVE TO CLICK OPEN BUTTON TWICE"));
		   aChooser.setDialogTitle("Specify a Directory");
		   aChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		   int aVal = aChooser.showOpenDialog(itsFrame);
		   if (aVal == JFileChooser.APPROVE_OPTION)
	       {
		     aChooser.approveSelection();
		     // The stored path is the chooser's current directory, not the selected file, with the
		     // platform separator appended. For example, a current directory of C:\posts\mill
		     // becomes "C:\posts\mill\" on Windows.
		     pathTxtField.setText(aChooser.getCurrentDirectory().getAbsolutePath() + System.getProperty("file.separator"));
		   }	 
		}
	} 	
	
	class CNameEH implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
		}
		public void keyReleased(KeyEvent e)
		{	  
			String aName = nameTxtField.getText();
		    // Disables OK for an empty name or one that contains any space. For example, "MILL 1"
		    // disables it and "MILL1" enables it.
		    if (aName.compareTo("") == 0 || aName.indexOf(' ') >= 0) 
		    {
		    	okButton.setEnabled(false);
		    }
		    else
		    {	 
		    	okButton.setEnabled(true);
		    }
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	
	class CEnterKeyEH implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
		}
		public void keyReleased(KeyEvent e)
		{	  	
		    if (e.getKeyCode() == KeyEvent.VK_ENTER) 
		    {
		    	// doClick on a disabled button fires no action event, so Enter confirms only after
		    	// the name has passed the CNameEH check.
		    	okButton.doClick();
		    }
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
}
