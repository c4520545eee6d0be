/*
 * Shows a list of values in a modal dialog owned by the debugger frame, with a caption and a Close
 * button. The constructor creates every widget, lays them out in jbInit, sets the caption from the
 * record number and then fills the list from the given items. The dialog is not made visible here,
 * so the caller shows it after construction. The Close handler hides and disposes the dialog.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;

public class CStackDisplay extends JDialog
{
    BorderLayout borderLayout1;
    CPanelWidget centerPanel;
    CButtonWidget closeButton;
    /**
     * Record number shown in the caption; a negative value means the list holds plain stack values
     * rather than one record's values.
     */
    private int itsRec;
    CPanelWidget mainPanel = new CPanelWidget();
    CLabelWidget southLbl;
    CPanelWidget southPanel;
    CListWidget stackList;
    JScrollPane stackScrollPane;
    static String sIconPath = MySystem.sZalmezoIconPath;
    CLabelWidget stackLbl;

    public CStackDisplay( CDebuggerFrame theFrm, String theTitle, ArrayList theList, int theRec )
    {
        // The third argument makes the dialog modal, so once shown it blocks input to its owner
        // until it is closed.
        super(theFrm, theTitle, true);
        centerPanel = new CPanelWidget();
        southPanel = new CPanelWidget();
        closeButton = new CButtonWidget();
        southLbl = new CLabelWidget();
        stackScrollPane = new JScrollPane();
        stackList = new CListWidget();
        stackLbl = new CLabelWidget();
        borderLayout1 = new BorderLayout();
        itsRec = theRec;
        try
        {
            // Layout failures are only printed and construction continues, so the caption and list
            // are still filled.
            jbInit();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        // Zero counts as a record: theRec -1 gives "Stack Values:", while theRec 0 gives "Values
        // for CL Record 0:".
        if ( itsRec < 0 )
            stackLbl.setText( "Stack Values:" );
        else
            stackLbl.setText( "Values for CL Record " + itsRec + ":" );
        displayStack( theList );
    }

    /**
     * Builds a fresh model, replacing anything the list showed before, from each element's
     * toString in list order; an empty list leaves the display empty.
     */
    private void displayStack( ArrayList theList )
    {
        DefaultListModel aModel = new DefaultListModel();
        stackList.setModel( aModel );
        for ( int i=0; i<theList.size(); i++ )
        {
            String aLine = theList.get( i ).toString();
            aModel.addElement( aLine );
        }
    }

    private void jbInit() throws Exception
    {
        setSize( new Dimension( 400, 330 ) );
        CGeneralUtilities.centerDialog( this );
        mainPanel.setLayout( borderLayout1 );
        this.getContentPane().add( mainPanel);
        mainPanel.add( centerPanel, "Center" );
        mainPanel.add( southPanel, "South" );
        stackScrollPane.setBorder( BorderFactory.createLoweredBevelBorder() );
        stackLbl.setPreferredSize( new Dimension( 300, 35) );
        stackScrollPane.setPreferredSize( new Dimension( 300, 200 ) );
        southPanel.add(southLbl, null);
        centerPanel.add( stackLbl, null );
        // The list sits inside the scroll pane's viewport, so entries beyond the 200-pixel pane
        // height scroll.
        stackScrollPane.getViewport().add( stackList, null );
        centerPanel.add( stackScrollPane, null );
        southLbl.setPreferredSize( new Dimension( 130, 35) );
        southPanel.add(closeButton, null);
        closeButton.setPreferredSize( new Dimension( 105, 25 ) );
        closeButton.setText( "Close" );
        setupButtonIcons();
        closeButton.addActionListener( new CCloseEH() );
    }

    private void setupButtonIcons()
    {
        ImageIcon aIcon;
        // Close
        aIcon = new ImageIcon( MySystem.concatenateFileSpecs( sIconPath, "CloseButtonIcon24.png" ) );
        closeButton.setIcon( aIcon );
    }

    /**
     * Inner class so it can call the enclosing dialog's setVisible and dispose; hiding the modal
     * dialog returns control to the code that showed it, and any exception while closing is
     * ignored.
     */
    class CCloseEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            try
            {
                setVisible( false );
                dispose();
            }
            catch ( Exception ex )
            {
                // Nothing to do
            }
        }
    }
}
