/*
 * Shows a dialog that lists the descriptions of the CAddressItem objects in a caller's list so the
 * user can pick which ones a copy command applies to. The dialog edits that same list in place: OK
 * removes every item whose row is not selected, Cancel empties it, and closing the window leaves
 * it untouched. Only the frame-and-list constructor loads the items and lays out the widgets,
 * after which the caller shows the dialog and reads the list once it is hidden.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CMultipleAddresses extends JDialog {
  CButtonWidget okButton = new CButtonWidget();
  CButtonWidget cancelButton;
  CLabelWidget addressLbl;
  CLabelWidget registerTxtField;
  CTextAreaWidget instructTxtArea;
  JScrollPane scrollPane;
  CListWidget addressList;
  
  EtchedBorder etchedBorder1;
  /**
   * The caller's list, shared rather than copied; row i of addressList stands for element i here,
   * which the OK handler depends on.
   */
  private ArrayList itsItems;
  private DefaultListModel itsListModel;
  
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;


  /**
   * Creates the widgets only; nothing is placed on the content pane and itsItems stays null.
   */
  public CMultipleAddresses() {
  	cancelButton = new CButtonWidget();
  	addressLbl = new CLabelWidget();
  	registerTxtField = new CLabelWidget();
  	instructTxtArea = new CTextAreaWidget();
  	scrollPane = new JScrollPane();
  	addressList = new CListWidget();

  	etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
  	titledBorder1 = new TitledBorder(etchedBorder1);
  	titledBorder2 = new TitledBorder(etchedBorder1);
  }

  public CMultipleAddresses(String title) {
    this();
    setTitle(title);
  }
  
  /**
   * Widgets are built before jbInit because jbInit places them; exceptions from jbInit are
   * swallowed, and initializeScreen runs last so the list model fills the laid-out list.
   */
  public CMultipleAddresses(JFrame theFrame, ArrayList theItems) {
  	super(theFrame);
  	cancelButton = new CButtonWidget();
  	addressLbl = new CLabelWidget();
  	registerTxtField = new CLabelWidget();
  	instructTxtArea = new CTextAreaWidget();
  	scrollPane = new JScrollPane();
  	addressList = new CListWidget();

  	etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
  	titledBorder1 = new TitledBorder(etchedBorder1);
  	titledBorder2 = new TitledBorder(etchedBorder1);
  	
	itsItems = theItems;
	
	this.setTitle("Multiple Addresses");
    try {
       	this.jbInit();
    } catch(Exception e) {}
    this.initializeScreen();
  }

  /**
   * Adds descriptions in list order so row indices equal item indices; an element that is not a
   * CAddressItem causes a ClassCastException.
   */
  private void initializeScreen() {
  	itsListModel = new DefaultListModel();
  	for(int i=0;i<itsItems.size();i++)
  		itsListModel.addElement(((CAddressItem)itsItems.get(i)).getAddrDesc());
  	addressList.setModel(itsListModel);

  }
  
  private void jbInit(){
    // A null layout means each widget is placed by the fixed bounds set below.
    getContentPane().setLayout(null);
    this.setSize(395, 230);
    this.setVisible(false);
    titledBorder1.setBorder(etchedBorder1);
    titledBorder1.setTitle("Number of Digits");
    titledBorder2.setBorder(etchedBorder1);
    titledBorder2.setTitle("Output");
    okButton.setText("OK");
    getContentPane().add(okButton);
    okButton.setBounds(new Rectangle(185, 150, 90, 30));
    cancelButton.setText("Cancel");
    getContentPane().add(cancelButton);
    cancelButton.setBounds(new Rectangle(285, 150, 90, 30));
    addressLbl.setText("Addresses:");
    getContentPane().add(addressLbl);
    addressLbl.setBounds(new Rectangle(15, 70, 90, 24));
    getContentPane().add(registerTxtField);
    registerTxtField.setBounds(new Rectangle(105, 0, 190, 25));
    instructTxtArea.setOpaque(false);
    instructTxtArea.setWrapStyleWord(true);
    instructTxtArea.setText(
  		"More then one address matches the Address Letter you chose.  " +
  		"Select the address or addresses for which you wish this " +
  		"\"copy\" command to apply.");
    instructTxtArea.setLineWrap(true);
    getContentPane().add(instructTxtArea);
    instructTxtArea.setBounds(new Rectangle(15, 0, 365, 60));
    scrollPane.setOpaque(true);
    getContentPane().add(scrollPane);
    scrollPane.setBounds(new Rectangle(105, 70, 275, 59));
    // The list sits in the scroll pane's viewport, so more rows than fit in the 59-pixel height
    // can be scrolled.
    scrollPane.getViewport().add(addressList);
    addressList.setBounds(new Rectangle(0, 0, 272, 56));
    
    registerListeners();
  }
  
  private void registerListeners() {
    SymWindow aSymWindow = new SymWindow(this);
    this.addWindowListener(aSymWindow);
    this.cancelButton.addActionListener(new CCancelEH());
    this.okButton.addActionListener(new COkEH());
  }

    
  class CCancelEH implements ActionListener {
  	/**
  	 * Clearing the shared list tells the caller that no address was chosen.
  	 */
  	public void actionPerformed(ActionEvent e) {
   		itsItems.clear();
   		try {
        	setVisible(false);
   		} catch (Exception e1) {}
   	}
   }
    
  class COkEH implements ActionListener {
  	/**
  	 * Kept between rows of the loop and reset after each one, so one row's match never carries
  	 * into the next.
  	 */
  	boolean isSelected = false;
  	
  	public void actionPerformed(ActionEvent e) {
  		//	Get Index(s) selected and remove not selected items from array.
  		//	Walk backwards so removals don't shift the indices still to be checked.
   		int[] aIndex = addressList.getSelectedIndices();
   		
   		// Example: items A, B, C, D with rows 1 and 3 selected; i=3 kept, 2 removed, 1 kept, 0
   		// removed, leaving B, D.
   		for(int i=itsItems.size()-1;i>=0;i--) {
   			for(int j=0;j<aIndex.length;j++) {
   				if (aIndex[j] == i) {
  					isSelected = true;
   	   			}
    		}
   			if (!isSelected) {
   				itsItems.remove(i);
   			}
   			isSelected = false;
		}
            
   		try {
        	setVisible(false);
   		} catch (Exception e1) {}
  	}
  }

  /**
   * Handles the title-bar close by disposing the dialog without touching itsItems, so the caller
   * sees the list unchanged.
   */
  static class SymWindow extends WindowAdapter {
    private final CMultipleAddresses owner;
  
    SymWindow(CMultipleAddresses owner) {
      this.owner = owner;
    }
    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      // Acts only on events from the owning dialog, so the listener ignores any other window it
      // may be attached to.
      if (object == owner) 
        owner.dispose();
    }
  }

}
