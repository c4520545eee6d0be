package com.zalmezo.widgets;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JPanel;

/**
 * This JPanel is used to group button elements.
 * NOTE : -Only allows for one selected at a time.
 *        -Can contain Radiobuttons, CheckBoxes and
 *         other JLabels and whatever else you add, though
 *         it is ment to just be anything that implements AbstractButton.
 *
 * The actionPerformedLogic happens like this:
 *     This widget is added as a listener to every added button.
 *     When something is selected, the ActionEvent that is send to the
 *     listeners has as the event's Action Command the text of button
 *     which has been pressed.
 *
 */
public class CButtonGroupWidget extends JPanel
implements ActionListener,IWidget {
	/**
	 * Buttons in insertion order, kept in step with itsGroup by addImpl, remove(AbstractButton)
	 * and the panel's remove and removeAll.
	 */
	protected Vector		itsButtons = new Vector();
	protected ButtonGroup itsGroup;
	private int					itsHelpID;
	protected Vector		itsListener = new Vector();
	/**
	 * The default constructor
	 */
	public CButtonGroupWidget() {
		itsGroup = new ButtonGroup();
		// The help ID stays -1 until setHelpID is called.
		itsHelpID = -1;
		GridLayout aLayout = new GridLayout();
		aLayout.setHgap(5);
		aLayout.setVgap(5);
		super.setLayout(aLayout);
	}
	/**
	 * Implementation of the ActionEvent Listener interface.
	 * @param theEvent the ActionEvent on which the actionPerformed is called.
	 */
	public void actionPerformed( ActionEvent theEvent ) {
		Vector aVector;
		// Listeners are notified from a copy, so a listener may add or remove listeners while
		// being notified.
		synchronized (itsListener) {
			aVector = (Vector) itsListener.clone();
		}
		// 1001 is ActionEvent.ACTION_PERFORMED. The command is the pressed button's text, so
		// buttons with equal text send identical events. The source is always an AbstractButton
		// because addImpl registers this widget only on buttons.
		ActionEvent aEvent = new ActionEvent(this,
										1001,(((AbstractButton)theEvent.getSource()).getText()));

		Enumeration e = aVector.elements();
		while(e.hasMoreElements()) {
			((ActionListener) e.nextElement()).actionPerformed(aEvent);
		}
	}

	/**
	 * Adds a listener that is notified when a button of the group is pressed.
	 */
	public void addActionListener(ActionListener theListener) {
		// Duplicates are ignored, so each listener is notified once per press.
		if(!itsListener.contains(theListener))
			itsListener.addElement(theListener);
	}


	/**
	 * Buttons are added once to the group and listened to; other components are added as usual.
	 */
	protected void addImpl(Component theComp, Object theConstraints, int theIndex) {
		// A button already in the group is not added again, so it never gets this listener twice.
		// The panel takes it first: that takes it off the container it was on, which may be this one.
		if(theComp instanceof AbstractButton) {
			AbstractButton aButton = (AbstractButton) theComp;
			if(!itsButtons.contains(aButton)) {
				super.addImpl(theComp,theConstraints,theIndex);
				itsButtons.addElement(aButton);
				itsGroup.add(aButton);
				aButton.addActionListener(this);
			}
		} else {
			super.addImpl(theComp,theConstraints,theIndex);
		}
	}

	public Enumeration getElements() {
		return itsGroup.getElements();
	}

	public int getHelpID() {
		return itsHelpID;
	}

	/**
	 * Maps the group's selected model back to its button; returns null when nothing is selected.
	 */
	public AbstractButton getSelection() {
		ButtonModel aModel = itsGroup.getSelection();
		Enumeration e = itsButtons.elements();
		while(e.hasMoreElements()) {
			AbstractButton aButton = (AbstractButton)e.nextElement();

			if(aButton.getModel() == aModel) {
				return aButton;
			}
		}
		return null;
	}
	/**
	 * Compares by button text; returns false when nothing is selected.
	 */
	public boolean isSelected(String theText) {
		AbstractButton aSelection = getSelection();
		return(aSelection != null && theText.equals(aSelection.getText()));
	}

	public boolean isSelected(AbstractButton theButton) {
		return (theButton == getSelection());
	}

	public void onColorChange() {
		setForeground(CWidgetProperties.getForeColor());
		setBackground(CWidgetProperties.getBackColor());
	}
	public void onFontChange() {
		setFont(new Font(CWidgetProperties.getFontType(),
										 CWidgetProperties.getFontStyle(),
										 CWidgetProperties.getFontSize()));
	}
	/**
	 * Only the tracking list, the ButtonGroup and this widget's listener are changed here; the
	 * button stays on the panel.
	 */
	public void remove(AbstractButton theButton) {
		if(itsButtons.contains(theButton)) {
			itsButtons.removeElement(theButton);
			itsGroup.remove(theButton);
			theButton.removeActionListener(this);
		}
	}

	/**
	 * A button taken off the panel leaves the group too, so adding it again brings it back.
	 */
	public void remove(int theIndex) {
		if(getComponent(theIndex) instanceof AbstractButton) {
			remove((AbstractButton) getComponent(theIndex));
		}
		super.remove(theIndex);
	}

	public void removeAll() {
		while(!itsButtons.isEmpty()) {
			remove((AbstractButton) itsButtons.lastElement());
		}
		super.removeAll();
	}

	/**
	 * remove it from the List of Listeners.
	 */
	public void removeActionListener(ActionListener theListener) {
		if(itsListener.contains(theListener))
			itsListener.removeElement(theListener);
	}

	public void setHelpID(int theID) {
		itsHelpID = theID;
	}
	/*
	 * Set the selected state of one of the Buttons in the group
	 */
	public void setSelection(String theText,boolean theSel) {
		// Every button whose text matches is set, not just the first.
		Enumeration e = itsButtons.elements();
		while(e.hasMoreElements()) {
			AbstractButton aButton = (AbstractButton) e.nextElement();

			if(aButton.getText().equals(theText)) {
				setSelection(aButton,theSel);
			}
		}
	}
	/**
	 * Goes through the button's model, so the ButtonGroup keeps at most one button selected.
	 */
	public void setSelection(AbstractButton theButton, boolean theSel) {
		theButton.getModel().setSelected(theSel);
	}
}
