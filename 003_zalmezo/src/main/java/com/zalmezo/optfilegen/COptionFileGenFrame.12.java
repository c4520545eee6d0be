package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.postprocessor.CAddrItem;
import com.zalmezo.library.postprocessor.CPostprocessor;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CToggleButtonWidget;
import com.zalmezo.widgets.CTreeWidget;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

@SuppressWarnings("serial")
public class COptionFileGenFrame extends JFrame
		implements
			IMailSender,
			IHelpOwner
{

	//
	//	private data values
	//
	private CManageStatusBar itsStatusBarMgr;
	private Dimension itsSubGrpButtonSize;
	private Dimension itsInvisButtonSize;

	CButtonGroupWidget itsStatusBar;
	CLabelWidget itsStatusBarLabel;
	private int itsMachType;
	private int itsPrvMachType;
	private boolean itsFileFmtStateChanged;
	CToggleButtonWidget operatorMsgButton;





	/*
	 *	Class FileFormat Item Event Handler
	 *
	 *	This is the file format option item state change event handler.
	 *	It is an inner class that enables controlled access to the outer
	 *	class.  The options listed on the File Format menu will
	 *	receive their state event notifications from this object.
	 */
	public class CFileFormatEH
		implements 	ItemListener,
					ActionListener
	{
		public void actionPerformed(ActionEvent theActionEvent)
		{
			// itsFileFmtStateChanged is set by itemStateChanged. When it is still set, this action
			// event only clears it. When it is clear, the first sub-group button is clicked. The
			// item handler also clears the flag when the sub group is showing and fileFormatButton
			// is selected.
			if( itsFileFmtStateChanged == true )
				itsFileFmtStateChanged = false;
			else
				mcdFileFormatButton.doClick();
		}


		public void itemStateChanged(ItemEvent theItemEvent)
		{
			itsFileFmtStateChanged = true;

			// A non-null border on fileFormatPanel marks the sub group as expanded. Collapsing
			// sets it to null and expanding sets emptyBorder1, so any other code that changes this
			// border changes what this test sees.
			if(fileFormatPanel.getBorder() != null)	//	Sub group visible.
			{
				if( fileFormatButton.isSelected() == true )
					itsFileFmtStateChanged = false;
				else
				{
					/*
					 *	Here we will change all the components
					 *	to fit in the invisible button size so that we
					 *	will appear to compress the sub group
					 *	into the main tool bar.
					 */
					mcdFileFormatButton.setPreferredSize(itsInvisButtonSize);
					listFileFormatButton.setPreferredSize(itsInvisButtonSize);
					sequenceNbrButton.setPreferredSize(itsInvisButtonSize);
					simFileButton.setPreferredSize(itsInvisButtonSize);
					htmlPackButton.setPreferredSize(itsInvisButtonSize);
					fileFormatPanel.setBorder(null);
				}//	if - else

			}//	if
			else	//	Sub group not visible
			{
				/*
				 *	Here we will change the components so that the
				 *	sub group will appear in the tool bar underneith
				 *	the button that has just been selected.
				 */
				fileFormatPanel.setBorder(emptyBorder1);
				// A new strut is added on every expansion and is never removed here.
				fileFormatPanel.add(Box.createHorizontalStrut(20));

				mcdFileFormatButton.setMaximumSize(itsSubGrpButtonSize);
				listFileFormatButton.setMaximumSize(itsSubGrpButtonSize);
				sequenceNbrButton.setMaximumSize(itsSubGrpButtonSize);
				simFileButton.setMaximumSize(itsSubGrpButtonSize);
				htmlPackButton.setMaximumSize(itsSubGrpButtonSize);

				mcdFileFormatButton.setPreferredSize(itsSubGrpButtonSize);
				listFileFormatButton.setPreferredSize(itsSubGrpButtonSize);
				sequenceNbrButton.setPreferredSize(itsSubGrpButtonSize);
				simFileButton.setPreferredSize(itsSubGrpButtonSize);
				htmlPackButton.setPreferredSize(itsSubGrpButtonSize);

			}//	if - else

			// Re-lays out the toolbar so the new sizes and border take effect.
			optFileToolbarButtonGrp.updateUI();

		}//	end method itemStateChanged()

	}//	end class CFileFormatEH




	/*
	 *	Class Open Menu Event Handler
	 *
	 *	This event handler collapses the combs if they are
	 *	expanded and gives the focus to the files tree.
	 */
	public class openMenu
		implements 	ActionListener
	{
		public void actionPerformed(ActionEvent theEvent)
		{
			if(expandButton.isSelected() == true)
				expandButton.doClick();

			filesTree.grabFocus();

		}//	end method actionPerformed()

	}//	end class openMenu




	/*
	 *	Class New Menu Event Handler
	 *
	 *	This is the action event handler for New Menu item in the File Menu.
	 *	It is an inner class that enables controlled access to the outer
	 *	class.
	 */
	public class newMenuEH implements ActionListener
	{

		public void actionPerformed( ActionEvent theEvent )
		{
			// The splash is disposed and nulled, so this runs at most once.
			if(itsSplash != null)
			{
				itsSplash.setVisible(false);
				itsSplash.dispose();
				itsSplash = null;
			}//	if

			// An empty document is created before the wizard. If the wizard returns a file, it is
			// placed into itsNewOptFileDoc.
			createOptFileDocument("");
			// The handler is detached while the wizard runs and re-attached afterwards, whether or
			// not the wizard returned a file.
			newButton.removeActionListener(this);	//	turn off handler temporarily.
			//	Pop up wizard.
			CNewWizardController aWizard = new CNewWizardController(COptionFileGenFrame.this,itsOFGVer);

			if(aWizard.getOptFile() != null)
			{
				CBaseOptFile aOptFile = aWizard.getOptFile();
				aOptFile.setIntcomValue(3483,1);

				itsNewOptFileDoc.setOptFile(aOptFile);

				setupOptFileDocument();

				isOptfileNew = true;
				manageOptionFilePanel();
			}//	if

			aWizard.finishWizard();
			// Set even when the wizard returns no file.
			isNew = true;
			newButton.addActionListener(this);

		}//	end method actionPerformed()

	}//	end class newMenuEH




	/*
	 *	Class Last 5 menu Event Handler
	 *
	 *	The main purpose of this event handler is to control access to
	 *	outter class.  This one should be supplied for the last 5 file
	 *	list in the file menu.  The only thing this object does it to
	 *	retrieve the full pathname from the file menu and open the file.
	 */
	public class CLast5EH implements ActionListener
	{
		public void actionPerformed( ActionEvent theActionEvent)
		{
			isFromLast5 = true;
			// The menu item's text is used as the full pathname to open.
			openInitialOptFile(((JMenuItem)theActionEvent.getSource()).getText());

		}//	end method actionPerformed()

	}//	end class CLast5EH

	//
	//	Private data members
	//
	private DefaultComboBoxModel curFileComboModel;
	private int itsOFGVer;

	private boolean isFromLast5;

	private boolean isNew,isOptfileNew;
	private CSplash itsSplash;

	private COptFileDocument itsNewOptFileDoc;
	private COptFileDocument itsCurOptFileDoc;

	CButtonWidget newButton;
	CButtonGroupWidget optFileToolbarButtonGrp;
	CToggleButtonWidget blankButton;
	CToggleButtonWidget expandButton;
	CToggleButtonWidget machineToolTypeButton;
	CToggleButtonWidget startEndButton;
	private CTreeWidget filesTree;
	CToggleButtonWidget fileFormatButton;
	CButtonGroupWidget fileFormatPanel;
	CToggleButtonWidget mcdFileFormatButton;
	CToggleButtonWidget listFileFormatButton;
	CToggleButtonWidget sequenceNbrButton;
	CToggleButtonWidget simFileButton;
	CToggleButtonWidget htmlPackButton;
	CToggleButtonWidget motionButton;
	CButtonGroupWidget motionPanel;
	CToggleButtonWidget codesButton;
	CButtonGroupWidget codesPanel;
	CToggleButtonWidget advancedButton;
	CButtonGroupWidget advancedPanel;
	CToggleButtonWidget attachmentButton;
	CComboBoxWidget currentFileCombo;
	CButtonGroupWidget machineTypePanel;

	EmptyBorder emptyBorder1;

	JMenuItem exitItem;


	public class startDocumentEH
		implements ActionListener
	{
		public void actionPerformed(ActionEvent theActionEvent)
		{
			// Requires a current document. A null itsCurOptFileDoc throws here.
			CBaseRegistry aRegister = itsCurOptFileDoc.getAddrRegistry();
			@SuppressWarnings("unchecked")
            ArrayList aList = aRegister.getAddresses();
			@SuppressWarnings("unchecked")
            ArrayList aAddrList = new ArrayList(aList.size()+10);

			//  Convert each CAddressItem into a CAddrItem.
			for(int i = 0; i < aList.size(); i++)
			{
				CAddressItem aItem = (CAddressItem)aList.get(i);
				String aAddr = aItem.getAddrLetter();
				String aDesc = aItem.getAddrDesc();
				String aAliasA = aItem.getAddrAliasA();
				String aAliasB = aItem.getAddrAliasB();
				int aFmt = aItem.getAddrFormat();
				int aSpec = aItem.getAddrSpec();
				int aID = aItem.getAddrID();

				CAddrItem aAddrItem = new CAddrItem(aAddr,aDesc,aAliasA,aAliasB,aFmt,aSpec,aID);
				aAddrList.add(aAddrItem);

			}//  for

			CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
			CPostprocessor aDialog = new CPostprocessor(COptionFileGenFrame.this, aOptFile, aAddrList);
			aDialog.setModal(true);
			// The dialog is modal, so this call returns only after it closes.
			aDialog.setVisible(true);

		}//	end method actionPerformed()
	}//	end class startDocumentEH


	/*
	 *	Class Combo Box Action Event Handler
	 */
	public class CcurrentFileComboCB implements ActionListener
	{
		public void actionPerformed( ActionEvent theEvent )
		{

			COptFileDocument aDoc = (COptFileDocument)(currentFileCombo.getSelectedItem());

			// An empty combo yields a null item. That exception, like any failure to select,
			// clears the current document.
			try
			{
				aDoc.setSelected(true);
			}//  try
			catch(Exception e)
			{
				itsCurOptFileDoc = null;
			}//  catch

		}//  end method actionPerformed()

	}//  end class CcurrentFileComboCB




	public class CIFrame implements
			InternalFrameListener
	{
		public void internalFrameActivated(InternalFrameEvent theEvent)
		{

			itsCurOptFileDoc = (COptFileDocument)theEvent.getSource();
			CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
			itsMachType = aOptFile.getType_Specific();
			setFunctionButtonIcons();
			if( aOptFile.getIntcomValue(2089) == 6 )
				attachmentButton.setVisible(false);
			else
				attachmentButton.setVisible(true);

			JToggleButton aToolbarButton = (JToggleButton)itsCurOptFileDoc.getCurMenu();

			// Resets the toolbar before the document's saved menu is restored.
			blankButton.doClick();

			if(aToolbarButton != null)
			{
				// For these three buttons the selection is restored without firing their actions.
				// All other saved buttons are clicked so their panels are rebuilt.
				if( ( aToolbarButton.equals(machineToolTypeButton)	== false )
				&&	( aToolbarButton.equals(startEndButton)	== false )
				&&	( aToolbarButton.equals(operatorMsgButton)	== false ))
					aToolbarButton.doClick();
				else
					aToolbarButton.setSelected(true);

				if(itsCurOptFileDoc.getCurSubMenu() != null)
					itsCurOptFileDoc.getCurSubMenu().setSelected(true);

			}// if

			// Keeps the combo in step with the frame that was activated.
			currentFileCombo.setSelectedItem(theEvent.getSource());

			setupWhatsThisHelp();

		}//	end method internalFrameActivated()




		public void internalFrameClosed(InternalFrameEvent theEvent)
		{
			// Removes itsCurOptFileDoc, not the event source. The combo stays correct only when
			// the closed frame is the current document.
			curFileComboModel.removeElement(itsCurOptFileDoc);
			if(itsCurOptFileDoc == null)
				optfileIsNotAvailable();
			else
				optfileIsAvailable();

			enableMenuOptions();

		}//	end method internalFrameClosed()




		public void internalFrameClosing(InternalFrameEvent theEvent)
		{
			closeOptionFile();
		}//	end method internalFrameClosing()

		/**
		 * Saves the toolbar and sub-group selection into the document, so internalFrameActivated
		 * can restore them later.
		 */
		public void internalFrameDeactivated(InternalFrameEvent theEvent)
		{
			itsStatusBarMgr.emptyStatusbar();
			itsStatusBar.removeAll();
			itsStatusBar.add(itsStatusBarLabel);
			itsStatusBar.updateUI();

			COptFileDocument aOldOptFileDoc = (COptFileDocument)theEvent.getSource();
			itsPrvMachType = aOldOptFileDoc.getOptFile().getType();
			AbstractButton aToolbarButton = optFileToolbarButtonGrp.getSelection();
			aOldOptFileDoc.setCurMenu(aToolbarButton);
			if(aToolbarButton != null)
			{
				// For buttons that own a sub-group panel, the saved sub menu is the panel's
				// selection. For any other button it is the button itself.
				if(aToolbarButton.equals(machineToolTypeButton))
					aOldOptFileDoc.setCurSubMenu(machineTypePanel.getSelection());
				else if(aToolbarButton.equals(fileFormatButton))
					aOldOptFileDoc.setCurSubMenu(fileFormatPanel.getSelection());
				else if(aToolbarButton.equals(motionButton))
					aOldOptFileDoc.setCurSubMenu(motionPanel.getSelection());
				else if(aToolbarButton.equals(codesButton))
					aOldOptFileDoc.setCurSubMenu(codesPanel.getSelection());
				else if( aToolbarButton.equals(advancedButton) == true )
					aOldOptFileDoc.setCurSubMenu(advancedPanel.getSelection());
				else
					aOldOptFileDoc.setCurSubMenu(aToolbarButton);
			}//	if

		}//	end method internalFrameDeactivated()




		public void internalFrameDeiconified(InternalFrameEvent theEvent)
		{
		}//	end method internalFrameDeiconified()




		public void internalFrameIconified(InternalFrameEvent theEvent)
		{
		}//	end method internalFrameIconified()



		public void internalFrameOpened(InternalFrameEvent theEvent)
		{
		}//	end method internalFrameOpened()



	}//	end class CIFrame




	/**
	 * Calls a public, no-argument method, looked up by name on the target each time an event
	 * arrives. Any failure is printed and not rethrown.
	 */
	class CEventHandler implements ActionListener, ItemListener
	{
		String inMethodName;
		Object inTarget;

		public CEventHandler(Object theTarget, String theName)
		{
			inTarget = theTarget;
			inMethodName = theName;
	}//	end constructor CEventHandler()

		public void actionPerformed(ActionEvent e)
		{
			try
			{

				Class[] argTypes = new Class[0];

				// getMethod finds only public methods, including inherited ones. A missing or
				// non-public name throws NoSuchMethodException.
				Method method = inTarget.getClass().getMethod(inMethodName, argTypes);

				Object[] args = new Object[0];

				method.invoke(inTarget, args);

			}//	try
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
		}//	end method actionPerformed()

		public void itemStateChanged(ItemEvent e2)
		{
			try
			{

				Class[] argTypes = new Class[0];

				Method method = inTarget.getClass().getMethod(inMethodName, argTypes);

				Object[] args = new Object[0];

				method.invoke(inTarget, args);

			}//	try
			catch(Exception e)
			{
				e.printStackTrace();
			}//	catch
		}//	end method itemStateChanged()

	}//	end class CEventHandler




	class SymAction implements java.awt.event.ActionListener
	{

		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			// Exceptions from exitApplication are discarded.
			if (object == exitItem)
				try {
					exitApplication();
				} catch (Exception e) {
				}
		}
	}




	/**
	 * Static, so it holds the frame explicitly. It reacts only to closing events from that frame.
	 */
	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private final COptionFileGenFrame frame;

	  	SymWindow(COptionFileGenFrame frame)
		{
			this.frame = frame;
		}



		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			if (object == frame)
				try
				{
					frame.exitApplication();
				}
				catch (Exception e)
				{
				}
		}
	}



}//	end class COptionFileGenFrame
