/*
 * Shows the wizard step where the user picks how a new option file is seeded: postprocessor
 * defaults, a system supplied option file, or an existing option file. The constructor builds the
 * layout, loads the header icon and registers the handlers. The controller then shows the dialog
 * modally. Back, Next and Cancel each hide the dialog and hand control back to the shared
 * CNewWizardController, which opens whichever dialog comes next. Before that, Next records the
 * choice as a phase increment and, for defaults, a boilerplate path and description picked by
 * machine type. Closing the window goes through the Cancel button, and Enter in the note or the
 * button group goes through the Next button.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CNewSelectTemplateType extends JDialog
{
	static
	{
		// Assigned once when the class loads, so every instance uses whatever icon path MySystem
		// held at that moment.
		sIconPath = MySystem.sZalmezoIconPath;
	}

	// Constructor method
	public CNewSelectTemplateType(CNewWizardController theController)
	{
		super( theController.getFrame() );

		itsController = theController;
		itsFrame      = theController.getFrame();
		// Makes this dialog the help owner; Cancel and the controller's turnOffHelp release it
		// again through unsetDialogAsHelpOwner.
		itsFrame.setDialogAsHelpOwner(this);
		// pack runs before any component exists, and jbInit reads that packed size to position the
		// dialog before setSize(550,330) replaces it, so placement is based on the packed size
		// rather than the final one.
		pack( );
		jbInit( );

		// set icon in gui
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs( sIconPath, "WizardIcon48.png" ));
		iconLbl.setIcon(aIcon);

		registerListeners( );
	}

	private void jbInit( )
	{
		nextButton.setHorizontalTextPosition(SwingConstants.LEADING);
		Point aPoint = itsFrame.getLocation( );
		Dimension aDim  = itsFrame.getSize( );
		Dimension aSize = getSize( );

		border1 = BorderFactory.createEmptyBorder(20,0,0,20);

		titledBorder1 =
		new TitledBorder(BorderFactory.createEtchedBorder(
		Color.white,new Color(148, 145, 140)),"");
		border2 = BorderFactory.createCompoundBorder(BorderFactory.
		createEtchedBorder(Color.white,new Color(148, 145, 140)),
		BorderFactory.createEmptyBorder(8,10,5,55));
		border3 = BorderFactory.createEmptyBorder(20,0,0,0);

		// set the window position
		aPoint.translate( ( (aDim.width - aSize.width) / 3), ( (aDim.height - aSize.height) / 3));
		setLocation(aPoint);

		setTitle("Option File Initialization");
		getContentPane().setLayout(new BorderLayout(0, 0));
		setSize(550,330);
		verticalFlowLayout1.setVgap(10);
		gridLayout1.setRows(3);
		gridLayout1.setVgap(3);
		westPanel.setBorder(border3);
		getContentPane().add("Center", centerPanel);
		getContentPane().add("South", southPanel);
		getContentPane().add("West", westPanel);
		westPanel.setPreferredSize(new Dimension(150, 120));
		noteTxtArea.setOpaque(false);
		noteTxtArea.setText("Specify how you want to initialize the Option File.  "
		+"This can be via default settings or the use of another option file as a template.");
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setEditable(false);
		westPanel.add(iconLbl, null);
		westPanel.add(noteTxtArea);
		centerPanel.setPreferredSize(new Dimension(300, 150));
		centerPanel.setLayout(verticalFlowLayout1);
		centerPanel.setBorder(border1);
		templateTypeButtonGrp.setBorder(border2);
		centerPanel.add(templateTypeButtonGrp);
		templateTypeButtonGrp.setLayout(gridLayout1);
		templateTypeButtonGrp.setPreferredSize(new Dimension(200,110));
		defaultsRadioButton.setText("Postprocessor defaults");
		templateTypeButtonGrp.add(defaultsRadioButton);
		// Defaults starts selected, so pressing Next without touching the options takes the
		// defaults branch.
		defaultsRadioButton.setSelected(true);
		defaultsRadioButton.setMnemonic('L');
		systemOptFileRadioButton.setText("System supplied default option file ...");
		systemOptFileRadioButton.setMnemonic('M');
		templateTypeButtonGrp.add(systemOptFileRadioButton);
		existingOptFileRadioButton.setText("Existing Option File ...");
		existingOptFileRadioButton.setMnemonic('W');
		templateTypeButtonGrp.add(existingOptFileRadioButton);

		Dimension aButtonSize = new Dimension(90,25);
		backButton.setPreferredSize(aButtonSize);
		nextButton.setPreferredSize(aButtonSize);
		helpButton.setPreferredSize(aButtonSize);
		cancelButton.setPreferredSize(aButtonSize);

		backButton.setText("Back");
		nextButton.setText("Next");
		nextButton.setMnemonic('N');
		cancelButton.setText("Cancel");
		cancelButton.setMnemonic('C');
		helpButton.setText("Help");
		helpButton.setMnemonic('H');
		southLbl.setPreferredSize(new Dimension(85, 44));
		southPanel.add(southLbl, null);
		southPanel.add(backButton);
		southPanel.add(nextButton);
		southPanel.add(cancelButton);
		southPanel.add(helpButton);

		// Button icons come from the frame's icon path, while the header icon uses the static
		// sIconPath.
		setupButtonIcons( );

		// Retrieve text from the resource bundle
		ResourceBundle aResources = ResourceManager.getResources( );
		// The texts set above are fallbacks; all lookups share this one try block, so a missing
		// key (getString throws MissingResourceException) keeps that text and every later one at
		// its fallback while earlier replacements stay.
		try
		{
			noteTxtArea.setText(aResources.getString("CNewSelectTemplateType.noteTxtArea") );
			defaultsRadioButton.setText(aResources.getString("CNewSelectTemplateType.defaultsRadioButton") );
			systemOptFileRadioButton.setText(aResources.getString("CNewSelectTemplateType.systemOptFileRadioButton") );
			existingOptFileRadioButton.setText(aResources.getString("CNewSelectTemplateType.existingOptFileRadioButton") );
			backButton.setText(aResources.getString("General.Back") );
			nextButton.setText(aResources.getString("General.Next") );
			cancelButton.setText(aResources.getString("General.Cancel") );
			helpButton.setText(aResources.getString("General.Help") );
			titledBorder1.setTitle(aResources.getString("CNewSelectTemplateType.titledBorder1") );

		}
		catch (Exception e)
		{
		}
	}

	// Set up the reactions to GUI events
	private void registerListeners( )
	{
		SymWindow aSymWindow = new SymWindow(this);
		// Window closing is forwarded to the Cancel button so it shares Cancel's cleanup.
		addWindowListener(aSymWindow);

		// register a listener to detect enter key
		CEnterKeyEH aEH = new CEnterKeyEH( );
		// Enter only reaches Next when one of these two components has keyboard focus; doClick
		// runs the same Next handler as a mouse click.
		noteTxtArea.addKeyListener(aEH);
		templateTypeButtonGrp.addKeyListener(aEH);

		backButton.addActionListener(new CBackButtonEH( ));
		nextButton.addActionListener(new CNextButtonEH( ));
		cancelButton.addActionListener(new CCancelButtonEH( ));
		helpButton.addActionListener(new CHelpButtonEH( ));
	}

	// set the icons for all the buttons
	private void setupButtonIcons( )
	{
		// next button
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath( ), "AddArrowIcon24.png"));
		nextButton.setIcon(aIcon);

		// cancel button
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath( ), "CancelIcon16.png"));
		cancelButton.setIcon(aIcon);

		// help button
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath( ), "HelpButtonQuestion24.png"));
		helpButton.setIcon(aIcon);

		// back button
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath( ), "RemoveArrowIcon24.png"));
		backButton.setIcon(aIcon);
	}

	CPanelWidget centerPanel = new CPanelWidget();
	CTextAreaWidget noteTxtArea = new CTextAreaWidget();
	CButtonGroupWidget templateTypeButtonGrp = new CButtonGroupWidget();
	CRadioButtonWidget defaultsRadioButton = new CRadioButtonWidget();
	CRadioButtonWidget systemOptFileRadioButton = new CRadioButtonWidget();
	CRadioButtonWidget existingOptFileRadioButton = new CRadioButtonWidget();
	CPanelWidget southPanel = new CPanelWidget();
	CButtonWidget backButton = new CButtonWidget();
	CButtonWidget nextButton = new CButtonWidget();
	CButtonWidget cancelButton = new CButtonWidget();
	CButtonWidget helpButton = new CButtonWidget();
	CLabelWidget southLbl = new CLabelWidget();
	CLabelWidget iconLbl = new CLabelWidget();
	CPanelWidget westPanel = new CPanelWidget();
	EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
	Border border1;
	Border border2;
	TitledBorder titledBorder1 = new TitledBorder(etchedBorder1);
	Border border3;
	EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	GridLayout gridLayout1 = new GridLayout(3, 1);
	/**
	 * Wizard state shared by every step dialog; it receives the choice made here and decides which
	 * dialog opens next.
	 */
	private CNewWizardController itsController;
	private COptionFileGenFrame itsFrame;
	private static String sIconPath;

	//////////////////////////////////////////////////////////////////
	class CHelpButtonEH implements ActionListener
	{
		/**
		 * Registers this dialog under the help topic, switches the frame into context-sensitive
		 * mode, then starts help; Cancel or the controller's turnOffHelp end that mode again.
		 */
		public void actionPerformed(ActionEvent e)
		{
			// turn on the help system
			itsFrame.addHelpForPanel(CNewSelectTemplateType.this, "Creating_a_New_Option_File");
			itsFrame.begContextSensistiveDialog(CNewSelectTemplateType.this);
			itsFrame.setupHelp("Creating_a_New_Option_File");
			DoHelp aHelp = itsFrame.getHelp( );
			aHelp.initiateContextSensitiveHelp(itsFrame);
		}
	}

	class CCancelButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// get done with dialog
			try
			{
				// Help ownership is released and context mode ended before the controller is told;
				// cancelWizard then clears the chosen template and ends help a second time.
				itsFrame.unsetDialogAsHelpOwner( );
				itsFrame.endContextSensistiveDialog( );
				setVisible(false);
				itsController.cancelWizard( );
				dispose( );
			}
			catch (Exception ex)
			{
			}
		}
	}
	///////////////////////////////////////////////////////////////////////////
	//	Enter key listener used to respond to the enter key
	///////////////////////////////////////////////////////////////////////////
	class CEnterKeyEH implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
			// Only keyPressed acts, so Next fires once per Enter press and the matching release
			// and typed events do nothing.
			if(e.getKeyCode( )==KeyEvent.VK_ENTER)
			{
				nextButton.doClick( );
			}
		}

		public void keyReleased(KeyEvent e)
		{
		}

		public void keyTyped(KeyEvent e)
		{
		}
	}

	class CNextButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// get done with dialog
			try
			{
				// Hiding ends this dialog's modal display; a failure here is ignored and the
				// selection below is still processed.
				setVisible(false);
			}
			catch (Exception ex)
			{
			}

			// The increment selects the following step: moveForward adds 10 to the current phase
			// 20, giving 30, and moveToNextPhase adds the increment, so 10 leads to 40 (title), 3
			// to 33 (system template) and 2 to 32 (existing option file).
			if (defaultsRadioButton.isSelected( ))
			{
				// use factory defaults
				itsController.setIncrement(10);

				// set boiler plate path and description based on machine code
				String aSystemDir = itsFrame.getSystemDirectory( );
				// Machine codes 1, 3, 4 and 5 each have their own boilerplate file, and any other
				// code, including 0 and 2, falls to the mill file. concat inserts no separator, so
				// the system directory string has to end with one for the path to be right.
				switch (itsController.getMachineType( ))
				{
				case 1:		// lathe
					itsController.setBoilerplatePath(aSystemDir.concat("uncl01.d00"));
					itsController.setDescription("Default Lathe");
					break;

				case 3:		// wire EDM
					itsController.setBoilerplatePath(aSystemDir.concat("uncw01.d00"));
					itsController.setDescription("Default Wire EDM");
					break;

				case 4:		// laser
					itsController.setBoilerplatePath(aSystemDir.concat("uncc01.d00"));
					itsController.setDescription("Default Laser");
					break;

				case 5:		// punch
					itsController.setBoilerplatePath(aSystemDir.concat("uncp01.d00"));
					itsController.setDescription("Default Punch");
					break;

				default:
					itsController.setBoilerplatePath(aSystemDir.concat("uncx01.d00"));
					itsController.setDescription("Default Mill");
					break;
				}
			}
			else if (systemOptFileRadioButton.isSelected( ))
			{
				// use system opt templates
				itsController.setIncrement(3);
			}
			else // existing opt file
			{
				itsController.setIncrement(2);
			}

			// Disposed before moveForward so it is gone when the controller opens the next modal
			// dialog, which keeps moveForward from returning until that dialog closes.
			dispose( );
			itsController.moveForward( );
		}
	}

	class CBackButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// get done with dialog
			try
			{
				setVisible(false);
			}
			catch (Exception ex)
			{
			}
			// Unlike Next, the controller is called before dispose, so this dialog remains
			// allocated until the reopened earlier dialog has closed and moveBackward returns.
			itsController.moveBackward( );
			dispose( );
		}
	}


	//========== windowClosing
	static class SymWindow extends WindowAdapter
	{
		private final CNewSelectTemplateType dialog;

		SymWindow(CNewSelectTemplateType dialog)
		{
			this.dialog = dialog;
		}

		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource( );
			// Closing the window acts like Cancel.
			if (object == dialog)
			{
				// Reusing Cancel means a window close also releases help ownership and cancels the
				// wizard.
				dialog.cancelButton.doClick( );
			}
		}
	}
}
