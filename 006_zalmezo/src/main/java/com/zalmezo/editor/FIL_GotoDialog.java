/*
 * Shows a dialog with three text fields, each with its own Goto button: a line number, a macro
 * name and a name in the "Cimfil/on" group. Clicking a button or pressing Enter in a field passes
 * that field's text to the IFIL_GotoDialogOwner. The constructor lays out the components, centers
 * the window, wires a single SymAction to the buttons and a separate Enter keymap to each field,
 * then loads the last-used values from the owner's ApplicationState. The static fields keep those
 * loaded values across instances, and hiding the dialog writes the current field text back to the
 * state. The Done button hides the dialog and tells the owner through onClose.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.GroupBox;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

public class FIL_GotoDialog extends JDialog 
{
    //============================================================
    //CONSTANTS
    //============================================================
    static final String kGroup       = "FIL_GotoDialog";
    /**
     * Key names under the kGroup section of the ApplicationState; the constructor reads them and
     * setVisible(false) writes them, so both must use the same keys.
     */
    static final String kLineNum    = "LineNum";
    static final String kMacroName  = "MacroName";
    static final String kCimfilName = "CimfilName";
    
    //============================================================
    //STATICS
    //============================================================
    static int           sLineNum = 0;
    /**
     * Static, so every instance shares the last values loaded, and they serve as defaults when the
     * state has no entry; only the constructor updates them.
     */
    static       String  sMacroName = new String( "" );
    static       String  sCimfilName = new String( "" );
    
    //============================================================
    //SUBCLASSES
    //============================================================
    static class MacroGotoAction extends AbstractAction
    {
        /**
         * Holding the dialog lets an Enter binding on a text field call the same handler as that
         * field's Goto button.
         */
        private final FIL_GotoDialog dialog;
        
        public MacroGotoAction( FIL_GotoDialog dialog )
        {
            super();
            this.dialog = dialog;
        }
        public void actionPerformed( ActionEvent theE )
        {
            dialog.macroGoto_actionPerformed(theE );
        }
    }
    
    //-----------------------
    static class CimfilGotoAction extends AbstractAction
    {
        private final FIL_GotoDialog dialog;
        
        public CimfilGotoAction( FIL_GotoDialog dialog )
        {
            super();
            this.dialog = dialog;
        }
        public void actionPerformed( ActionEvent theE )
        {
            dialog.cimfilGoto_actionPerformed(theE );
        }
    }
    //-----------------------
    static class LineGotoAction extends AbstractAction
    {
        private final FIL_GotoDialog dialog;
        public LineGotoAction( FIL_GotoDialog dialog )
        {
            super();
            this.dialog = dialog;
        }
        public void actionPerformed( ActionEvent theE )
        {
            dialog.lineNumGoto_actionPerformed( theE );
        }
    }
    
    
    //============================================================
    // DATA
    //============================================================
    JButton       lineNumGoto = new JButton();
    GroupBox      lineNumGrp = new GroupBox();
    JTextField    lineNumVal = new JTextField();
    JButton       macroGoto = new JButton();
    GroupBox      macroGrp = new GroupBox();
    JTextField    macroVal = new JTextField();
    JButton       closeButt = new JButton();
    GroupBox      cimfilGrp = new GroupBox();
    JTextField    cimfilVal = new JTextField();
    JButton       cimfilGoto = new JButton();
    
    // Misc private data
    boolean itsCreated    = false;
    
    BevelBorder buttonBorder = new BevelBorder( BevelBorder.RAISED );
    BevelBorder editBorder = new BevelBorder( BevelBorder.LOWERED );
    
    /**
     * Set by the first addNotify so the insets are added to the size only once, even if the peer
     * is created again.
     */
    boolean frameSizeAdjusted = false;
    
    /**
     * Receives every goto request and the close notice, and supplies the ApplicationState used for
     * loading and saving.
     */
    IFIL_GotoDialogOwner itsOwner = null;
    
    //============================================================
    //  PROTOCOLS
    //============================================================
    public FIL_GotoDialog(String sTitle)
    {
        // Delegates to the no-argument constructor, so the dialog has no parent and no owner; this
        // title replaces the default one.
        this();
        setTitle( sTitle);
    }
    
    public FIL_GotoDialog()
    {
        this( null,null);
    }
    
    public FIL_GotoDialog( Window parent,
                           IFIL_GotoDialogOwner theOwner)
    {
        // theOwner must not be null for the dialog to work. The constructor reads the application
        // state from it when one is given, and every handler calls it.
        super( parent );
        itsOwner = theOwner;
        setTitle( new String( "Goto Dialog" ) );
        
        try
        {
            // jbInit must run before the size is read for centering, because it sets the 365 by
            // 163 size; it also calls setVisible(false) while itsCreated is still false, so
            // nothing is saved at that point.
            jbInit();
        }
        catch( Exception theX)
        {
            // Layout errors are ignored
        }
        
        //Center the window
        //FIXME Note: the following is not guaranteed to work
        //on multi-monitor systems
        Dimension aSize   = getSize();
        // Centering uses the size before addNotify adds the insets; on a 1920 by 1080 screen aX =
        // (1920-365)/2 = 777 and aY = (1080-163)/2 = 458.
        Dimension aScreenSize   = Toolkit.getDefaultToolkit().getScreenSize();
        int       aX            = ( aScreenSize.width  - aSize.width )/2;
        int       aY            = ( aScreenSize.height - aSize.height )/2;
        Point     aPosition     = new Point( aX, aY );
        setLocation( (int)aPosition.getX() ,
                     (int)aPosition.getY() );
        
        
        //
        // Now register listeners
        //
        SymAction lSymAction = new SymAction();
        // One SymAction serves all four buttons and tells them apart by event source.
        lineNumGoto.addActionListener( lSymAction );
        macroGoto.addActionListener( lSymAction );
        closeButt.addActionListener( lSymAction );
        cimfilGoto.addActionListener( lSymAction );
        
        KeyStroke aStroke = KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0, false);
        
        // Each field gets its own child keymap of macroVal's keymap, so keys other than Enter
        // still resolve through the parent, while Enter in a field runs only that field's goto
        // action.
        Keymap aKeymap0 = macroVal.getKeymap();
        Keymap aKeymap1 = JTextComponent.addKeymap( "FIL_GotoDialog.aKeymap1", aKeymap0);
        Keymap aKeymap2 = JTextComponent.addKeymap( "FIL_GotoDialog.aKeymap2", aKeymap0);
        Keymap aKeymap3 = JTextComponent.addKeymap( "FIL_GotoDialog.aKeymap3", aKeymap0);
        
        aKeymap1.addActionForKeyStroke( aStroke, new MacroGotoAction( this ) );
        aKeymap2.addActionForKeyStroke( aStroke, new CimfilGotoAction( this ) );
        aKeymap3.addActionForKeyStroke( aStroke, new LineGotoAction( this ) );
        
        macroVal.setKeymap( aKeymap1 );
        cimfilVal.setKeymap( aKeymap2 );
        lineNumVal.setKeymap( aKeymap3 );
        //
        //Get the data from the preferences
        //
        
        
        ApplicationState aState = ( itsOwner != null ) ? itsOwner.IGotoDialogOwner_getApplicationState() : null;
        // Values are loaded, and itsCreated is set, only when an owner supplies a state and
        // determineOperSys returns 1; otherwise the fields start empty and hiding saves nothing.
        if ( ( aState != null ) && ( CGeneralUtilities.determineOperSys() == 1 ) )
        {
            // The current statics are passed as defaults, so a missing entry keeps the value from
            // the last load, which is 0 and empty strings at first.
            sLineNum    = aState.getInteger(kGroup, kLineNum, sLineNum);
            sMacroName  = aState.getString( kGroup, kMacroName, sMacroName );
            sCimfilName = aState.getString( kGroup, kCimfilName, sCimfilName );
            lineNumVal.setText( String.valueOf( sLineNum ) );
            macroVal.setText( sMacroName );
            cimfilVal.setText( sCimfilName );
            itsCreated = true;
        }
    }
    
    /** 
     * Override so as "banner" is included in the size of the window
     */
    public void addNotify() 
    {
        // The size must be read before super.addNotify, which creates the native peer and makes
        // the insets valid.
        Dimension size = getSize();
        
        super.addNotify();
        
        if( frameSizeAdjusted )
        {
            return;
        }
        
        frameSizeAdjusted = true;
        
        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        
        // Grows the window so the content keeps its designed area; for example, insets of 4 left,
        // 4 right, 23 top and 4 bottom turn 365 by 163 into 373 by 190.
        setSize( insets.left + insets.right  + size.width,
                 insets.top  + insets.bottom + size.height );
    } // addNotify()
    
    void cimfilGoto_actionPerformed( ActionEvent event)
    {
        String        aCimfil;
        boolean       aClose;
        // The text is passed exactly as typed, including an empty string.
        aCimfil = cimfilVal.getText();
        aClose = itsOwner.
          IFIL_GotoDialogOwner_gotoCimfil( aCimfil );
        aClose = false;
        if ( aClose == true )
        {
            setVisible( false );
            itsOwner.IGotoDialogOwner_onClose();
        }
        // Returning focus to the field lets the user edit it and press Enter again.
        cimfilVal.requestFocus();
    }
    
    void closeButt_actionPerformed( ActionEvent event)
    {
        // Hiding goes through the overridden setVisible, so the field values are saved before the
        // owner is told.
        setVisible( false );
        itsOwner.IGotoDialogOwner_onClose();
    }
    
    private void jbInit() throws Exception
    {
        // With a null layout every component is placed by the absolute bounds below, relative to
        // its group box, so moving or resizing one means adjusting its neighbours by hand.
        getContentPane().setLayout( null );
        // This size is for the content area; addNotify later adds the window insets to it.
        setSize( 365,163 );
        setVisible( false );
        lineNumGrp.setTitle( "Line #" );
        lineNumGrp.setLayout( null );
        getContentPane().add( lineNumGrp );
        lineNumGrp.setBounds( 5,80,175,75 );
        lineNumVal.setBorder( editBorder );
        lineNumGrp.add( lineNumVal );
        lineNumVal.setBounds( 15,30,75,30 );
        lineNumGoto.setBorder( buttonBorder );
        lineNumGoto.setText( "Goto" );
        // The three Goto buttons share the action command "Goto", which is why SymAction compares
        // event sources rather than commands.
        lineNumGoto.setActionCommand( "Goto" );
        lineNumGrp.add( lineNumGoto );
        lineNumGoto.setBounds( 100,30,60,30 );
        macroGrp.setTitle( "Macro" );
        macroGrp.setLayout( null );
        getContentPane().add( macroGrp );
        macroGrp.setBounds( 5,5,175,75 );
        macroVal.setBorder( editBorder );
        macroGrp.add( macroVal );
        macroVal.setBounds( 15,30,75,30 );
        macroGoto.setBorder( buttonBorder );
        macroGoto.setText( "Goto" );
        macroGoto.setActionCommand( "Goto" );
        macroGrp.add( macroGoto );
        macroGoto.setBounds( 100,30,60,30 );
        closeButt.setBorder( buttonBorder );
        closeButt.setText( "Done" );
        closeButt.setActionCommand( "Close" );
        getContentPane().add( closeButt );
        closeButt.setBounds( 280,110,60,30 );
        cimfilGrp.setTitle( "Cimfil/on" );
        cimfilGrp.setLayout( null );
        getContentPane().add( cimfilGrp );
        cimfilGrp.setBounds( 185,5,175,75 );
        cimfilVal.setBorder( editBorder );
        cimfilGrp.add( cimfilVal );
        cimfilVal.setBounds( 10,30,75,30 );
        cimfilGoto.setBorder( buttonBorder );
        cimfilGoto.setText( "Goto" );
        cimfilGoto.setActionCommand( "Goto" );
        cimfilGrp.add( cimfilGoto );
        cimfilGoto.setBounds( 95,30,60,30 );
    }
    
    void lineNumGoto_actionPerformed( ActionEvent event)
    {
        String aLineNum;
        boolean aClose;
        aLineNum = lineNumVal.getText();
        try
        {
            // Integer.parseInt accepts a leading minus sign but no spaces, so "-3" reaches the
            // owner while " 12" or "12a" causes a beep.
            aClose = itsOwner.IGotoDialogOwner_gotoLine(
              Integer.parseInt( aLineNum ) );
        }
        catch( NumberFormatException theX )
        {
            // Not a number: signal the user and keep the dialog open
            Toolkit.getDefaultToolkit().beep();
            // Focus goes back to the field so the user can correct the entry.
            lineNumVal.requestFocus();
            return;
        }
        aClose = false;
        if ( aClose == true )
        {
            setVisible( false );
            itsOwner.IGotoDialogOwner_onClose();
        }
        lineNumVal.requestFocus();
    }
    
    void macroGoto_actionPerformed( ActionEvent event)
    {
        String aMacro;
        boolean aClose;
        aMacro = macroVal.getText();
        aClose = itsOwner.IFIL_GotoDialogOwner_gotoMacro( aMacro );
        aClose = false;
        if ( aClose == true )
        {
            setVisible( false );
            itsOwner.IGotoDialogOwner_onClose();
        }
        macroVal.requestFocus();
    }
    
    public void setVisible( boolean b)
    {
        // Only hiding saves, and only for a dialog whose values were loaded from the state;
        // showing the dialog passes straight to JDialog.
        if ( ( b == false ) && ( itsCreated == true ) )
        {
            ApplicationState aState = itsOwner.IGotoDialogOwner_getApplicationState();
            try
            {
                // If the line field is not a number, the stored integer stays unchanged while the
                // two names are still written.
                aState.putInteger( kGroup, kLineNum,
                                   Integer.parseInt( lineNumVal.getText() ) );
            }
            catch( NumberFormatException theX )
            {
                // Not a number: keep the stored line number
            }
            // Only the state is written here; the statics keep their old values until the next
            // constructor reads the state again.
            aState.putString( kGroup, kMacroName, macroVal.getText() );
            aState.putString( kGroup, kCimfilName, cimfilVal.getText() );
        }
        
        super.setVisible( b );
    }
    
    class SymAction implements ActionListener
    {
        public void actionPerformed( ActionEvent event)
        {
            // Dispatches by identity against the four button fields; an event from any other
            // source is ignored.
            Object object = event.getSource();
            if ( object == lineNumGoto )
                lineNumGoto_actionPerformed(event);
            else if ( object == macroGoto )
                macroGoto_actionPerformed(event);
            else if ( object == closeButt )
                closeButt_actionPerformed(event);
            else if ( object == cimfilGoto )
                cimfilGoto_actionPerformed(event);
        }
    }
    
    
}
