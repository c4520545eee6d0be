package com.zalmezo.lib1.utils;

import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**********************************************************************
 * Class CMessageBox
 *********************************************************************/
public class CMessageBox extends JDialog {

	/**
	 * beep()
	 * @param none
	 * @return none
	 */
	private static void beep() {
		// Beep failures are dropped so the dialog is still shown on a system with no sound.
		try {
			Toolkit.getDefaultToolkit().beep();
		} catch(Exception e1){}
	} // beep() 
	
	/**
	 * errorMessage()
	 * @param theFrame The Parent
	 * @param theMsg The message
	 * @param theTitle The title
	 * @return none
	 */
	public static void errorMessage(JFrame theFrame, String theMsg, String theTitle) {
		// The beep comes first because showMessageDialog blocks until the user dismisses it;
		// beeping afterwards would sound only once the message is gone.
		beep();
		try {
			// Any exception from the dialog is dropped, so the caller gets no sign that the
			// message was not shown.
			JOptionPane.showMessageDialog(theFrame, theMsg, theTitle, JOptionPane.ERROR_MESSAGE);
		} catch(Exception e2){}
	} // errorMessage()
	
	/*
     * Error Message Box With Yes/No Options
     */

	/**
	 * errorMessageYesNo() 
	 * @param theFrame The Parent
	 * @param theMsg The message
	 * @param theTitle The title
	 * @return int - For Yes or No
	 */
    public static int errorMessageYesNo(JFrame theFrame, String theMsg, String theTitle) {
    	int aAnswer;
		beep();
		try {
			// Returns JOptionPane.YES_OPTION or NO_OPTION, or CLOSED_OPTION (-1) when the window
			// is closed without a choice.
			aAnswer = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
		} catch(Exception e2){
			// -1 equals JOptionPane.CLOSED_OPTION, so callers cannot tell a failed dialog from one
			// the user closed; treat it as neither answer.
			aAnswer = -1;
		}
		return aAnswer; 
    } //errorMessageYesNo
	
	/**
	 * informationalMessageOK()
	 * @param theFrame The Parent
	 * @param theMsg The Message
	 * @param theTitle The Title
	 * @return none
	 */
	public static void informationalMessageOK(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		try {
			JOptionPane.showMessageDialog(theFrame, theMsg, theTitle, JOptionPane.INFORMATION_MESSAGE);
		} catch(Exception e2){}
	} //informationalMessageOK
	
	/**
	 * informationalMessageOK_Cancel()
	 * @param theFrame The Parent
	 * @param theMsg The message
	 * @param theTitle The title
	 * @return int - For OK or Cancel
	 */
	public static int informationalMessageOK_Cancel(JFrame theFrame, String theMsg, String theTitle) {
		int aAnswer;
		beep();
		try {
			// Returns OK_OPTION, CANCEL_OPTION, or -1 on close or failure.
			aAnswer = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
		} catch(Exception e2){
			aAnswer = -1;
		}
		return aAnswer; 
	} // informationalMessageOK_Cancel()

	/**
	 * questionMessageYes_No()
	 * @param theFrame The Parent
	 * @param theMsg The message
	 * @param theTitle The title
	 * @return int - For Yes or No
	 */
	public static int questionMessageYes_No(JFrame theFrame, String theMsg, String theTitle) {
		int aAnswer;
		beep();
		try {
			aAnswer = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		} catch(Exception e2){
			aAnswer = -1;
		}
		return aAnswer; 
	} // questionMessageYes_No()

	/**
	 * questionMessageYes_No_Cancel()
	 * @param theFrame The Parent
	 * @param theMsg The message
	 * @param theTitle The title
	 * @return int - For Yes, No or Cancel
	 */
	public static int questionMessageYes_No_Cancel(JFrame theFrame, String theMsg, String theTitle) {
		int aAnswer;
		beep();
		try {
			// Three answers are possible here, plus -1 when the window is closed or the dialog
			// fails.
			aAnswer = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		} catch(Exception e2){
			aAnswer = -1;
		}
		return aAnswer; 
	} // questionMessageYes_No_Cancel()

	/**
	 * warningMessageOK()
	 * @param theFrame The Parent
	 * @param theMsg The Message
	 * @param theTitle The Title
	 * @return Nothing
	 */
	public static void warningMessageOK(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		try {
			JOptionPane.showMessageDialog(theFrame, theMsg, theTitle, JOptionPane.WARNING_MESSAGE);
		} catch(Exception e2){}
	} // warningMessageOK

	/**
	 * warningMessageOK_Cancel()
	 * @param theFrame The Parent
	 * @param theMsg The message
	 * @param theTitle The title
	 * @return int - For OK or Cancel
	 */
	public static int warningMessageOK_Cancel(JFrame theFrame, String theMsg, String theTitle) {
		int aAnswer;
		beep();
		try {
			aAnswer = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
		} catch(Exception e2){
			aAnswer = -1;
		}
		return aAnswer; 
	} // warningMessageOK_Cancel()

	/**
	 * warningMessageYesNo()
	 * @param theFrame The Parent
	 * @param theMsg The message
	 * @param theTitle The title
	 * @return int - For Yes or No
	 */
	public static int warningMessageYesNo(JFrame theFrame, String theMsg, String theTitle) {
		int aAnswer;
		beep();
		try {
			aAnswer = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		} catch(Exception e2){
			aAnswer = -1;
		}
		return aAnswer; 
	} // warningMessageYesNo()
} // class CMessageBox
