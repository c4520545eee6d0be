/*
 * Lets the user change the position of one address item with a spinner. The three-argument
 * constructor builds a fixed layout, then sets the spinner's range and current value from the
 * item. OK writes the spinner value back to the item, while Cancel or closing the window leave the
 * item unchanged.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CSpinner;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.BevelBorder;

/**
 * The purpose of this object is to allow the user to
 * reorder an address word.
 */
public class COrderDialog extends JDialog implements CDynaTextOwner
{
	CButtonWidget okButton           = new CButtonWidget();
	CButtonWidget cancelButton       = new CButtonWidget();
	CLabelWidget orderLbl            = new CLabelWidget();
	CSpinner orderSpinner            = new CSpinner();
	BevelBorder bevelBorder1         = new BevelBorder(BevelBorder.RAISED);
	BevelBorder bevelBorder2         = new BevelBorder(BevelBorder.LOWERED);

	/**
	 * Constructs a new instance.
	 */
	public COrderDialog()
	{
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param title java.lang.String
	 */
	public COrderDialog( String title )
	{
		// Delegates to the empty constructor, so this dialog is also left without components,
		// handlers or an item.
		this();
		setTitle( title );
	}

	/**
	 * Constructs a new instance for reordering the given address item.
	 *
	 * @param theParent javax.swing.JFrame
	 * @param theItem CAddressItem
	 * @param theMax int highest allowed order
	 */
	public COrderDialog(JFrame theParent, CAddressItem theItem, int theMax)
	{
		super(theParent);
		itsItem = theItem;
		itsMax  = theMax;
		// jbInit must run first so the spinner exists before initializeDialog sets its range and
		// value, and itsItem must already be set because initializeDialog reads it.
		jbInit();
		initializeDialog( );
	}

	private void initializeDialog( )
	{
		orderSpinner.setOwner(this);
		// position 53 is fixed and cannot be reordered
		if (itsItem.getAddrPosition( ) == 53 )
		{
			// Pinning min and max to 53 keeps that item at 53; any other item may take 1 to
			// itsMax, e.g. itsMax 12 and position 5 give a 1..12 range showing 5.
			orderSpinner.setMin(53);
			orderSpinner.setMax(53);
		}
		else
		{
			orderSpinner.setMin(1);
			orderSpinner.setMax(itsMax);
		}
		orderSpinner.setText(CNumericUtils.integerToText(itsItem.getAddrPosition( )));
	}

	private void jbInit()
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// With a null layout every widget is placed by the absolute setBounds calls below.
		getContentPane().setLayout(null);
		setSize(240,150);
		setTitle("Enter Order of Address");
		setVisible(false);
		okButton.setText("OK");
		okButton.setBorder(bevelBorder1);
		getContentPane().add(okButton);
		okButton.setBounds(40,75,75,25);
		cancelButton.setText("Cancel");
		cancelButton.setBorder(bevelBorder1);
		getContentPane().add(cancelButton);
		cancelButton.setBounds(125,75,75,25);
		orderLbl.setText("Order:");
		getContentPane().add(orderLbl);
		orderLbl.setBounds(30,20,60,24);
		// FlowLayout alignment 0 is FlowLayout.LEFT, with 2-pixel horizontal and vertical gaps.
		orderSpinner.setLayout(new FlowLayout(0, 2, 2));
		getContentPane().add(orderSpinner);
		orderSpinner.setBounds(91,20,106,28);
		// Places the dialog at a fifth of the free screen space; on a 1920x1080 screen with the
		// 240x150 size set above it lands at (336, 186).
		int xLoc = (screen.width - getSize().width) / 5;
		int yLoc = (screen.height - getSize().height) / 5;
		setLocation(xLoc, yLoc);
		SymWindow aSymWindow = new SymWindow( this );
		addWindowListener( aSymWindow );
		okButton.addActionListener( new COkEH() );
		cancelButton.addActionListener( new CCancelEH() );
	}
	/**
	 * Required by CDynaTextOwner; spinner edits are not tracked here, because the value is read
	 * only when OK is pressed.
	 */
	public void onDynaTextChange(CDynaText theDynaText, String theNewVal)
	{
	}

	//========== windowClosing
	static class SymWindow extends WindowAdapter
	{
		private final COrderDialog dialog;
		SymWindow (COrderDialog dialog)
		{
			this.dialog = dialog;
		}
		public void windowClosing (WindowEvent event)
		{
			Object object = event.getSource();
			// Closing the window disposes without writing the order, the same outcome as Cancel.
			if (object == dialog)
				dialog.dispose();
		}
	}

	class CCancelEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// get done with dialog
			try
			{
				setVisible(false);
				dispose( );
			}
			catch (Exception ex)
			{
			}
		}
	}

	class COkEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// store the new order, then get done with dialog
			itsItem.setAddrPosition(CNumericUtils.textToInteger(orderSpinner.getText( )));
			try
			{
				setVisible(false);
				dispose( );
			}
			catch (Exception ex)
			{
			}
		}
	}

	private CAddressItem itsItem;
	/**
	 * Upper bound for the spinner, not used for the item at position 53.
	 */
	private int          itsMax;
}
