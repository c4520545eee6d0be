package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

//--------------------------------------------------------------------------88

/**
 * Note: CPropertiesDialog is a modal dialog
 * Create a dialog which reflects the properties of a particular program using this dialog
 *
 */

public class CPropertiesDialog extends JDialog {
	/**
	 * Working copies of the item's values. They are written back to itsPropItem only when OK is
	 * pressed, so Cancel leaves the item unchanged.
	 */
	private int itsLayout;
	private int itsLafType;

	// Reference to the main frame
	private COptionFileGenFrame itsFrame;

	// Controls of the dialog
	CPanelWidget mainPanel = new CPanelWidget();
	BorderLayout borderLayout1;
	CPanelWidget centerPanel;

	// The South Panel
	CPanelWidget southPanel;
	CLabelWidget southLbl;
	CButtonWidget okButton;
	CButtonWidget cancelButton;
	FlowLayout flowLayout1;
	GridLayout gridLayout1;
	GridLayout gridLayout2;
	CButtonGroupWidget lafGrp;
	CRadioButtonWidget zalmezoRadBut;
	CRadioButtonWidget windowsRadBut;
	CRadioButtonWidget metalRadBut;
	CRadioButtonWidget gtkRadBut;
	Border border1;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	CButtonGroupWidget layoutGrp;
	CRadioButtonWidget reverseRadBut;
	CRadioButtonWidget sbsRadBut;
	CRadioButtonWidget defaultRadBut;
	Border border2;
	CCheckBoxWidget trackingChkBox;

	// A reference to the properties object we are modifying
	private CPropertyItem itsPropItem;

    // The constructor
    public CPropertiesDialog ( JFrame theFrame, CPropertyItem theItem) {
        super (theFrame);
		centerPanel = new CPanelWidget();
		southPanel = new CPanelWidget();
		southLbl = new CLabelWidget();
		okButton = new CButtonWidget();
		cancelButton = new CButtonWidget();
		lafGrp = new CButtonGroupWidget();
		zalmezoRadBut = new CRadioButtonWidget();
		windowsRadBut = new CRadioButtonWidget();
		metalRadBut = new CRadioButtonWidget();
		gtkRadBut = new CRadioButtonWidget();
		layoutGrp = new CButtonGroupWidget();
		reverseRadBut = new CRadioButtonWidget();
		sbsRadBut = new CRadioButtonWidget();
		defaultRadBut = new CRadioButtonWidget();
		// This will point to the property item object we are modifying
		itsPropItem = theItem;

		// Reference to the main frame of the application
		itsFrame = (COptionFileGenFrame) theFrame;

		trackingChkBox = new CCheckBoxWidget();


		borderLayout1 = new BorderLayout();
		gridLayout1 = new GridLayout(2,2);
		flowLayout1 = new FlowLayout(FlowLayout.LEADING,15, 5);
		gridLayout2 = new GridLayout(1,3);
        // itsFrame must already be assigned here, because jbInit calls setupButtonIcons, which
        // reads the icon path from the frame.
        jbInit();


		// Define event handlers
		okButton.addActionListener(new CPropertiesDialog.COkButtonEH());
		cancelButton.addActionListener(new CPropertiesDialog.CCancelButtonEH());
		lafGrp.addActionListener(new CPropertiesDialog.CLafEH());
		layoutGrp.addActionListener(new CPropertiesDialog.CLayoutEH());
		trackingChkBox.addActionListener(new CPropertiesDialog.CTrackingEH());

		// Runs after jbInit because the centering uses the 432x440 size set there, and the item's
		// values must replace the Windows default selected there.
		initializeDialog();

    }


	/**
	* Method which initializes the dialog and populates its widgets initial
	* values from the property item.
	**/
	private void initializeDialog()
	{

		// Move to center of our parent window
		Rectangle parentRect = this.getParent().getBounds();
		// Centers on the parent. For example, a parent at x=100 with width 1000 gives x = 100 +
		// (1000-432)/2 = 384. A parent smaller than the dialog gives a negative offset.
		Dimension ourSize = this.getSize();
		this.setLocation(parentRect.x + (parentRect.width - ourSize.width)/2,
				parentRect.y + (parentRect.height - ourSize.height)/2);

		itsLafType =  itsPropItem.getLafType();
		// 0 selects Northwind, 2 selects Metal, and any other value, including 1, selects Windows.
		// An unknown value stays in itsLafType and is written back unchanged on OK unless the user
		// picks a button.
		switch (itsLafType )
		{
			case 0:
			zalmezoRadBut.setSelected(true);
			break;

			case 2:
			metalRadBut.setSelected(true);
			break;

			default:
			windowsRadBut.setSelected(true);
			break;
		} // end of switch

		itsLayout = itsPropItem.getLayout();
		// 1 selects side-by-side, 2 selects reverse, and anything else selects default. As with
		// the look and feel, an unknown value is kept until the user picks a button.
		switch (itsLayout)
		{
			case 1:
			sbsRadBut.setSelected(true);
			break;

			case 2:
			reverseRadBut.setSelected(true);
			break;

			default:
			defaultRadBut.setSelected(true);
			break;

		} // end of switch

		if (itsPropItem.getTracking() )
			trackingChkBox.setSelected(true);
		else
			trackingChkBox.setSelected(false);
	}

    //Component initialization
    private void jbInit()  {

        // Set titles and sizes
        this.setModal(true);
        this.setSize(432, 440);
        // The GTK button can never be chosen, so CLafEH has no value of its own for it.
        gtkRadBut.setEnabled(false);


        this.getContentPane().add(mainPanel, null);
        mainPanel.setLayout(borderLayout1);
		mainPanel.add(centerPanel, BorderLayout.CENTER);
		mainPanel.add(southPanel, BorderLayout.SOUTH);
		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(148, 145, 140)),"Application Look and Feel");
		border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(7,10,10,10));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Main Screen Layout");
		border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(7,10,10,10));
		this.setTitle("Option File Generator Properties");
		trackingChkBox.setText("Turn on tracking to help in identifying problems");
		trackingChkBox.setBounds(new Rectangle(25, 240, 320, 25));
		// This is only the starting state; initializeDialog selects the button that matches the
		// property item.
		windowsRadBut.setSelected(true);
		southPanel.setLayout(flowLayout1);
		layoutGrp.setBorder(border2);
		layoutGrp.setBounds(new Rectangle(15, 140, 395, 80));
		layoutGrp.setLayout(gridLayout2);
		reverseRadBut.setText("Reverse");
		sbsRadBut.setText("Side-by-side");
		defaultRadBut.setText("Default");
		// With no layout manager, each child appears only where its setBounds places it.
		centerPanel.setLayout(null);
		centerPanel.add(lafGrp, null);
		lafGrp.setBorder(border1);
		lafGrp.setBounds(new Rectangle(15, 25, 395, 100));
		lafGrp.setLayout(gridLayout1);
		zalmezoRadBut.setText("Northwind L&F");
		windowsRadBut.setText("Windows L&F");
		metalRadBut.setText("Java Metal L&F");
		gtkRadBut.setText("GTK+ L&F (Not available yet)");
		lafGrp.add(zalmezoRadBut, null);
		lafGrp.add(windowsRadBut, null);
		lafGrp.add(metalRadBut, null);
		lafGrp.add(gtkRadBut, null);
		centerPanel.add(layoutGrp, null);
		layoutGrp.add(defaultRadBut, null);
		layoutGrp.add(sbsRadBut, null);
		layoutGrp.add(reverseRadBut, null);
		centerPanel.add(trackingChkBox, null);
		okButton.setText("OK");
		cancelButton.setText("Cancel");
		Dimension aButtonDim = new Dimension (95, 25);
		okButton.setPreferredSize(aButtonDim);
		cancelButton.setPreferredSize(aButtonDim);
		southLbl.setPreferredSize(new Dimension(140, 40));
		// Add the buttons to the South Panel
		southPanel.add(southLbl,null);
		southPanel.add(okButton, null);
		southPanel.add(cancelButton, null);

		// Set the button icons
		setupButtonIcons();



		// If the message data exists, use it to override the above
        ResourceBundle aResources = ResourceManager.getResources();
        // getString throws on a missing key, and the empty catch stops at that point. Texts set
        // before the missing key keep the resource text; later ones keep the English text above.
        try {
			defaultRadBut.setText(aResources.getString("COptionFileGen.defaultItem"));
			sbsRadBut.setText(aResources.getString("COptionFileGen.sbsItem"));
			reverseRadBut.setText(aResources.getString("COptionFileGen.revItem") );
			zalmezoRadBut.setText(aResources.getString("CPropertiesDialog.zalmezoRadBut") );
			windowsRadBut.setText(aResources.getString("CPropertiesDialog.windowsRadBut") );
			metalRadBut.setText(aResources.getString("CPropertiesDialog.metalRadBut") );
			gtkRadBut.setText(aResources.getString("CPropertiesDialog.gtkRadBut") );
			trackingChkBox.setText(aResources.getString("CPropertiesDialog.trackingChkBox") );
		}

		catch (Exception e) { }
    }


	/**
	 * Method to setup the buttons in this dialog based on the
	 * directory which contains the icons.
	 */
	private void setupButtonIcons()

	{
		// Setup the OK button
		ImageIcon aIcon = new ImageIcon( MySystem.concatenateFileSpecs( itsFrame.getIconPath(), "OkButtonIcon24.png"));
		okButton.setIcon(aIcon);

		// Now the Cancel Button
		aIcon = new ImageIcon( MySystem.concatenateFileSpecs( itsFrame.getIconPath(), "CancelIcon16.png"));
		cancelButton.setIcon(aIcon);

	}


    // Listener Class for the OK Button
    class COkButtonEH implements java.awt.event.ActionListener {
        public void actionPerformed( java.awt.event.ActionEvent theEvent) {

			// Commits the values recorded by the radio-button listeners. Tracking is read straight
			// from the check box at this point.
			itsPropItem.setLafType(itsLafType);
			itsPropItem.setLayout(itsLayout);
			if (trackingChkBox.isSelected() ) {
				itsPropItem.setTracking(true);
			}
			else
				itsPropItem.setTracking(false);

			try {
				setVisible(false);
				dispose();
			}
			catch (Exception e) { }

        } // end of action performed
    }   // end of class COkButtonEH


    // Listener Class for the Cancel Button
    class CCancelButtonEH implements java.awt.event.ActionListener {
        public void actionPerformed( java.awt.event.ActionEvent theEvent) {

			// Closes without touching itsPropItem, which discards every change made in the dialog.
			try {
				setVisible(false);
				dispose();
			}
			catch (Exception e) { }

        } // end of action performed
    }   // end of class CCancelButtonEH



    // Listener Class for the Layout items
    class CLayoutEH implements java.awt.event.ActionListener {
        public void actionPerformed( java.awt.event.ActionEvent theEvent) {


			// Any selection other than default or side-by-side is stored as 2 (reverse). These
			// values match the switch in initializeDialog.
			if (defaultRadBut.isSelected() ) {
				itsLayout = 0;
			}
			else if (sbsRadBut.isSelected() ) {
				itsLayout = 1;
			}
			else
				itsLayout = 2;

        } // end of action performed
    }   // end of class CLayoutEH



    // Listener Class for the Look & Feel portion
    class CLafEH implements java.awt.event.ActionListener {
        public void actionPerformed( java.awt.event.ActionEvent theEvent) {

			// Uses the same numbers that initializeDialog reads: 0 Northwind, 1 Windows, 2 Metal.
			if (windowsRadBut.isSelected() )
				itsLafType = 1;
			else if (metalRadBut.isSelected() )
				itsLafType = 2;
			else
				itsLafType = 0;

			// Let the user know a restart is needed
			try {
				// The value is already recorded before this, so a failure while showing the
				// message does not lose the choice.
				String aMsg = "You must re-start G-Post Debugger in order for the new Look\nand Feel to take effect";
				CMessageBox.informationalMessageOK(itsFrame, aMsg, "G-Post Debugger");
			} catch (Exception e) {}

		} // End of action performed

    }   // End of Class CLafEH


    // Listener Class for the Tracking feature
    class CTrackingEH implements java.awt.event.ActionListener {
        public void actionPerformed( java.awt.event.ActionEvent theEvent) {

			// Shown on every action of the check box, whether tracking is being turned on or off.
			String aMsg = "In order for the Debugger Tracking system to record your selections, you must\n" +
					"turn on the 'Whats This Help' function via the button in the toolbar";
			CMessageBox.informationalMessageOK(itsFrame, aMsg, "Option File Generator");

		} // End of action performed

    }   // End of Class CTrackingEH


	/**
	 * Adapter which works with Main Window
	 */
	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private final CPropertiesDialog owner;

		SymWindow(CPropertiesDialog owner )
		{
			this.owner = owner;
		}

		public void windowClosing(java.awt.event.WindowEvent e)
		{
			Object object = e.getSource();
			// Only closing of the owner dialog itself disposes it; events from other windows are
			// ignored.
			if (object == owner)
				try
				{
					owner.setVisible(false);
					owner.dispose();
				}
				catch (Exception ignore)
				{
				}
		}

	}   // End of inner class SymWindow

}   // end of CPropertiesDialog class
//------------------------------------------------------------------------88
// -- End of file CPropertiesDialog.java
