/*
 * Non-modal dialog that asks for a line number and passes it to an IGotoDialogOwner. The last
 * number is kept in the owner's ApplicationState under group "GotoDialog", key "LineNum": the
 * constructor reads it into the text field, and each hide writes the field back. Both the Goto and
 * the Close path end by hiding the dialog and then calling the owner's onClose. Components use
 * absolute bounds, and addNotify grows the window once by its insets so the 183 by 142 area set in
 * the constructor stays usable.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.widgets.GroupBox;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class GotoDialog extends JDialog 
{

// instance data

        IGotoDialogOwner    			itsOwner;
       	/**
       	 * Stays false until the constructor finishes, so the setVisible(false) call during
       	 * construction does not write to application state.
       	 */
       	boolean							itsCreated;
        GroupBox                        lineNumGrp;

        JButton                         lineNumGoto;
        JTextField                      lineNumValue;
        JButton                         closeButt;

		BevelBorder						buttonBorder;
		BevelBorder						editBorder;

// static data

		static final String 		kGroup = "GotoDialog";
		static final String 		kLineNum = "LineNum";
		/**
		 * Shared by all instances and assigned only from the state read, where it also serves as
		 * the default when no value is stored.
		 */
		static int 					sLineNum = 0;

// constructor

public GotoDialog(String sTitle)
        {
        this();
        setTitle(sTitle);
        }



public GotoDialog()
        {
        // With no owner, nothing is read from state and the field starts at sLineNum.
        this((Frame)null,null);
        }

        /**
         * Guards addNotify so the insets are added only once, even if the peer is created again.
         */
        boolean frameSizeAdjusted = false;



public GotoDialog(Frame parent,IGotoDialogOwner theOwner) 
{
        super(parent);

// ---------- init

        itsOwner      	= null;

		itsCreated		= false;
        lineNumGrp    	= new GroupBox();
        lineNumValue  	= new JTextField();
        lineNumGoto   	= new JButton();
        closeButt     	= new JButton();

		buttonBorder	= new BevelBorder(BevelBorder.RAISED);
		editBorder		= new BevelBorder(BevelBorder.LOWERED);

// ---------- save info

        itsOwner = theOwner;

// ---------- continue creating

        setTitle(new String("Goto Dialog"));
        // Null layout: each component below is placed in pixels with setBounds.
        getContentPane().setLayout(null);
        setSize(183,142);
        // This call goes through the overridden setVisible, but itsCreated is still false, so
        // nothing is saved.
        setVisible(false);

        lineNumGrp.setTitle("Line #");
        lineNumGrp.setLayout(null);
        getContentPane().add(lineNumGrp);
        // Bounds of the field and the Goto button below are relative to this group box, not to the
        // dialog.
        lineNumGrp.setBounds(10,10,165,75);

        lineNumValue.setBorder(editBorder);
        lineNumGrp.add(lineNumValue);
        lineNumValue.setBounds(15,30,60,30);

        lineNumGoto.setBorder(buttonBorder);
                lineNumGoto.setText("Goto");
                lineNumGoto.setActionCommand("Goto");
                lineNumGrp.add(lineNumGoto);
                lineNumGoto.setBounds(90,30,60,30);

        closeButt.setBorder(buttonBorder);
                closeButt.setText("Close");
                closeButt.setActionCommand("Close");
                getContentPane().add(closeButt);
                closeButt.setBounds(54,105,75,30);

// ---------- size and position dialog

        Dimension aSize = getSize();
        Dimension aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers using the size from before addNotify adds the insets; on a 1920 by 1080 screen,
        // x = (1920 - 183) / 2 = 868 and y = (1080 - 142) / 2 = 469 with integer division.
        int       aX = (aScreenSize.width - aSize.width) / 2;
        int       aY = (aScreenSize.height - aSize.height) / 2;
        Point     aPosition = new Point(aX,aY);

        this.setLocation((int) aPosition.getX(),(int) aPosition.getY());

// ---------- wire action listeners

        SymAction lSymAction = new SymAction();
        lineNumGoto.addActionListener(lSymAction);
        closeButt.addActionListener(lSymAction);

// ---------- set included components to current values

        if (itsOwner != null)
                {
                ApplicationState	aState = itsOwner.IGotoDialogOwner_getApplicationState();

                // Reads the stored line number with the static value as default, and keeps the
                // result for later instances.
                sLineNum = aState.getInteger(kGroup,kLineNum,sLineNum);
                }
        lineNumValue.setText(String.valueOf(sLineNum));

// ---------- we can begin saving changes now

		itsCreated = true;

	}






public void addNotify()
        {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();
        // The size is taken before super.addNotify because the insets are known only once the peer
        // exists.
        super.addNotify();

        if (frameSizeAdjusted)
            return;

        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets and menu bar
        Insets insets = getInsets();
        // Example: insets of 4 left, 4 right, 23 top and 4 bottom turn 183 by 142 into 191 by 169.
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
        }






// closeButt_actionPerformed()

void closeButt_actionPerformed(ActionEvent event)
        {
        // Hiding first saves the field's number through setVisible, and only then is the owner
        // told.
        setVisible(false);
        itsOwner.IGotoDialogOwner_onClose();
        }






// lineNumGoto_actionPerformed()

void lineNumGoto_actionPerformed(ActionEvent event)
        {
        // A field that holds no decimal integer beeps and keeps the dialog open.
        // The dialog hides only when the owner returns true.
        boolean aClose;
        try
                {
                aClose = itsOwner.IGotoDialogOwner_gotoLine(Integer.parseInt(lineNumValue.getText()));
                }
        catch (NumberFormatException e)
                {
                Toolkit.getDefaultToolkit().beep();
                lineNumValue.requestFocus();
                return;
                }
        if (aClose)
                {
                setVisible(false);
                itsOwner.IGotoDialogOwner_onClose();
                }
        }





// setVisible

public void setVisible(boolean b)
	{
	if (b == false)
		{
		// Every hide after construction saves the current field text as the line number when it
		// holds a decimal integer. This
		// covers the Close button and a successful goto.
		if (itsCreated)
			{
        	ApplicationState	aState = itsOwner.IGotoDialogOwner_getApplicationState();

			try
				{
				aState.putInteger(kGroup,kLineNum,Integer.parseInt(lineNumValue.getText()));
				}
			catch (NumberFormatException e)
				{
				}
			}
		}

	super.setVisible(b);
	}


// inner classes


class SymAction implements ActionListener
        {
        public void actionPerformed(ActionEvent event)
                {
                Object object = event.getSource();

                if (object == lineNumGoto)
                        lineNumGoto_actionPerformed(event);
                if (object == closeButt)
                        closeButt_actionPerformed(event);
                }
        }

}
