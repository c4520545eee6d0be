/*
 * Swing panel for editing the rapid-motion settings held in an option file: the positioning prep
 * code and its modal flag, the rapid address letter with its format and optional value, the short
 * rapid traverse limits, the positioning velocity, the feedrate prep code and redundant F output.
 * initializePanel calls getPanelData to copy file values into the its* fields, then the
 * set*Section methods load those fields into the widgets. Edits reach itsRapidAdd and itsFmt
 * through the ITextFieldPopupOwner callbacks and the format button. savePanelData writes the
 * widgets and those fields back, and it depends on itsCodes and itsPosCode, which only
 * getPanelData creates.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_RapidMotion1L extends CPanel_Base implements ITextFieldPopupOwner {
    private static final int SEVEN = 7;
    /**
     * Help topic numbers used by setHelpIDs; a field and its label are given the same number.
     */
    private static final int ID1725 = 1725;
    private static final int ID1726 = 1726;
    private static final int ID1727 = 1727;
    private static final int ID1728 = 1728;
    private static final int ID1729 = 1729;
    private static final int ID1730 = 1730;
    private static final int ID1731 = 1731;
    private static final int ID1732 = 1732;
    private static final int ID1733 = 1733;
    private static final int ID1734 = 1734;
    /**
     * Compared with the rapid value read from relcom 412: equal means no rapid value was entered.
     * savePanelData writes the same 999999.0 when no value should be stored, so a reload shows the
     * checkbox cleared.
     */
    private static final double NONE = 999999.0;
    private static final String PANEL_KEY = "RapidMotion1L";

    Border border1; 
    Border border2;  
    Border border3;
    Border border4;
    CCheckBoxWidget enterValueChkBox;
    CLabelWidget feedrateLbl;
    CPanelWidget feedratePanel;
    CDynaTextFloat feedrateTxtField;
    FlowLayout flowLayout1;
    FlowLayout flowLayout2;
    CButtonWidget fmtButton;
    GridLayout gridLayout1;
    /**
     * Rebuilt on each getPanelData call from the current option file; it creates the positioning
     * code item and the codes read in initPrepCodeWidget, and savePanelData saves itsPosCode
     * through it.
     */
    private CPrepCodes itsCodes;
    private double itsFeedrate;
    /**
     * Rapid address format from intcom 860; changed by the format dialog and reset to 0 in
     * initRapidAddressWidget for address codes -64 and -32767; stored only by savePanelData.
     */
    private int itsFmt;
    private double itsMinDist;
    private int itsModal;
    private CPrepCodeItem itsPosCode;
    private double itsPosVelocity;
    private int itsPrepCode;
    /**
     * Alpha code of the rapid address, refreshed from the widget text in onTextFieldChange and set
     * to -64 when that text is empty.
     */
    private int itsRapidAdd;
    private double itsRapidVal;
    private int itsRedundant;
    /**
     * English default, replaced in jbInit when the resource bundle has the tabTitle key.
     */
    private String itsTabTitle = "Rapid Motion";
    CLabelWidget minDistLbl;
    CPanelWidget minDistPanel;
    CDynaTextFloat minDistTxtField;
    CCheckBoxWidget modalChkBox;
    JPanel otherPanel;
    CTextFieldPopup_Numeric posCodeWidget;
    CLabelWidget posVelocityLbl;
    CDynaTextFloat posVelocityTxtField;
    CLabelWidget positionCodeLbl;
    /**
     * Created by its field initializer, which runs after the super call and before the constructor
     * body, so it already exists when jbInit adds and positions it.
     */
    JPanel positionPanel = new JPanel();
    CLabelWidget prepCodeLbl;
    CTextFieldPopup_Numeric prepCodeWidget;
    CLabelWidget rapidAddressLbl;
    JPanel rapidAddressPanel;
    CTextFieldPopup_Alpha rapidAddressWidget;
    JPanel rapidTraversePanel;
    CLabelWidget rapidValueLbl;
    CDynaTextFloat rapidValueTxtField;
    CCheckBoxWidget redundantChkBox;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;

    /**
     *  Constructor
     */
    public CPanel_RapidMotion1L( COptionFileGenFrame theFrame, COptFileDocument theOwner ) {
        super( theOwner, theFrame );
        positionCodeLbl = new CLabelWidget();
        modalChkBox = new CCheckBoxWidget();
        posCodeWidget = new CTextFieldPopup_Numeric();
        rapidAddressPanel = new JPanel();
        rapidAddressLbl = new CLabelWidget();
        enterValueChkBox = new CCheckBoxWidget();
        rapidValueLbl = new CLabelWidget();
        rapidValueTxtField = new CDynaTextFloat();
        rapidAddressWidget = new CTextFieldPopup_Alpha();
        fmtButton = new CButtonWidget();
        rapidTraversePanel = new JPanel();
        minDistLbl = new CLabelWidget();
        feedrateLbl = new CLabelWidget();
        minDistTxtField = new CDynaTextFloat();
        feedrateTxtField = new CDynaTextFloat();
        otherPanel = new JPanel();
        posVelocityLbl = new CLabelWidget();
        posVelocityTxtField = new CDynaTextFloat();
        prepCodeLbl = new CLabelWidget();
        redundantChkBox = new CCheckBoxWidget();
        prepCodeWidget = new CTextFieldPopup_Numeric();
        minDistPanel = new CPanelWidget();
        feedratePanel = new CPanelWidget();
        gridLayout1 = new GridLayout();
        flowLayout1 = new FlowLayout();
        flowLayout2 = new FlowLayout();
        itsMainFunctionPanel = true;
        // Runs only after every widget above exists, because it adds and places each one; the
        // listeners and help IDs are attached to the same instances afterwards.
        jbInit();
        enterValueChkBox.addActionListener( new CenterValueListener() );
        fmtButton.addActionListener( new CformatButtonEH() );
        setHelpIDs(); 
    }                 


    /**
     * Used for cancel to cancel out all changes.
     */
    protected void cancelPanelDataUpdates() {
        // Reloads every widget from the option file, which discards unsaved edits. The
        // empty-address case is then tidied here because setRapidAddressSection's empty branch
        // only disables the controls and leaves the checkbox state and the value text unchanged.
        initializePanel( itsOptFile );
        if( rapidAddressWidget.getText().compareTo( "" ) == 0 ) {
            enterValueChkBox.setSelected( false );
            rapidValueTxtField.setText( "0" );
        }
    }

    /**
     *  Get the Frame for this panel.  Used when this class instantiates other
     *  classes
     *  @return the parent Frame
     */
    public JFrame getFrame() { return itsFrame; }

    /**
     * Int settings come from the intcom table and real settings from relcom. A new CPrepCodes is
     * built each time, so the positioning code item matches the file that was just loaded.
     */
    protected void getPanelData() {
        itsCodes = new CPrepCodes( itsOptFile );
        itsPosCode = itsCodes.createPrepCode( 18 );
        itsModal = itsOptFile.getIntcomValue( 1922 );
        itsRapidAdd = itsOptFile.getIntcomValue( 2073 );
        itsRedundant = itsOptFile.getIntcomValue( 1848 );
        itsPrepCode = itsOptFile.getIntcomValue( 1862 );
        itsFmt = itsOptFile.getIntcomValue( 860 );
        itsMinDist = itsOptFile.getRelcomValue( 413 );
        itsFeedrate = itsOptFile.getRelcomValue( 414 );
        itsPosVelocity = itsOptFile.getRelcomValue( 96 );
        itsRapidVal = itsOptFile.getRelcomValue( 412 );
    }

    /**
     * (PANEL_KEY) value identifies a panel.  For use with the grouping of
     * panels in the structure tree
     * @return String  that identifies the panel
     */
    public String getPanelKey() { return PANEL_KEY; }    

    /**
     *  @return panel title
     */
    public String getPanelTitle() { return itsTabTitle; }    


    /** 
     * initialize the PrepCode widget for editing.
     */
    private void initPrepCodeWidget() {
        // Each of the three code values that is not -32767 is made positive and routed by size.
        // Above 99 it joins a list behind the 100 button, otherwise its own button is enabled. For
        // example, -105 becomes 105 and goes to the list, while 94 enables button 94.
        int aUPM = itsCodes.createPrepCode( 27 ).getValue();
        int aUPR = itsCodes.createPrepCode( 28 ).getValue();
        int aInvTime = itsCodes.createPrepCode( 29 ).getValue();
        // All buttons start disabled, so only the codes found below plus 101 and 102 are offered.
        prepCodeWidget.initializeButtons( false );
        Vector a100Plus = new Vector();

        if( aUPM != -32767 ) {
            if( aUPM < 0 )
                aUPM = Math.abs( aUPM );
            if( aUPM > 99 ) {
                a100Plus.addElement( new Integer( aUPM ) );
                prepCodeWidget.set100Button( true );
            }   
            else
                prepCodeWidget.setOneButton( aUPM,  true );
        }    
        if( aUPR != -32767 ) {
            if( aUPR < 0 )
                aUPR = Math.abs( aUPR );
            if( aUPR > 99 ) {
                a100Plus.addElement( new Integer( aUPR ) );
                prepCodeWidget.set100Button( true );
            }
            else
                prepCodeWidget.setOneButton( aUPR, true );
        }
        if( aInvTime != -32767 ) {
            if( aInvTime < 0 )
                aInvTime = Math.abs( aInvTime );
            if( aInvTime > 99 ) {
                a100Plus.addElement( new Integer( aInvTime ) );
                prepCodeWidget.set100Button( true );
            }
            else
                prepCodeWidget.setOneButton( aInvTime, true );
        }
        // These two buttons are enabled whatever values the three codes hold.
        prepCodeWidget.setOneButton( 101, true );
        prepCodeWidget.setOneButton( 102, true );
        // The 100 button is switched off when none of the codes exceeded 99, even if an earlier
        // branch turned it on.
        if( a100Plus.size() > 0 )
            prepCodeWidget.set100PlusList( a100Plus );
        else
            prepCodeWidget.set100Button( false );
        prepCodeWidget.setOwner( this );
        // A stored 0 is shown with initial value -1; savePanelData does the reverse, storing 0
        // when the widget reads NR or NA.
        if( itsPrepCode == 0 ) {
            prepCodeWidget.setInitialValue( -1 );
        }    
        else
            prepCodeWidget.setInitialValue( itsPrepCode );            
    }

    /**
     * Sets up the Rapid Address widget used to edit the Rapid Address
     */
    private void initRapidAddressWidget() {
        // Offers the owner's enabled address letters, then forces buttons 26 and 27 on and button
        // 6 off.
        rapidAddressWidget.setButtons( itsOwner.getEnabledAddresses() );
        rapidAddressWidget.setOneButton( 26, true );
        rapidAddressWidget.setOneButton( 27, true );
        rapidAddressWidget.setOneButton( 6, false );
        rapidAddressWidget.setOwner( this );
        // A stored 0 is displayed as the text of code 6. Any other code shows its own text, and
        // for -64 or -32767 the format is reset to 0 in memory; that reset reaches the file only
        // on save.
        if( itsRapidAdd == 0 ) {
            rapidAddressWidget.setInitialValue((CNumericUtils.alphaCodeToText( itsRapidAdd + 6 ) ));
        } else {    
            rapidAddressWidget.setInitialValue((CNumericUtils.alphaCodeToText( itsRapidAdd ) ));
            if( itsRapidAdd == -64 || itsRapidAdd == -32767 )
                itsFmt = 0;
        }        
    }

    /**
     * This method is used to tell the panel to fill in it's components with 
     * the data it needs. 
     */
    protected void initializePanel( CBaseOptFile theOptFile ) {
        // The order matters: getPanelData fills the fields that every section method reads, and
        // setRapidAddressSection tests the widget text that initRapidAddressWidget has just set.
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();

        getPanelData();
        setPositionSection();
        setRapidAddressSection();
        setRapidTraverseSection();
        setOtherSection();
        
        // set isCalc on/off
        turnOffCalc( itsOwner.getCalcFlag() );
    }

	/**
	 * Component initialization.
	 */
    private void jbInit() {
        // A null layout means each child is placed by its setBounds rectangle; only the short
        // rapid traverse panel uses a layout manager (a 2-row, 1-column grid with a 5-pixel gap
        // holding two left-aligned flow panels).
        setLayout( null );
        // Each group gets an etched titled border padded by an empty border; the TitledBorder
        // objects are kept in fields so their titles can be replaced with resource text below.
        titledBorder1 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white,
                    new Color( 148, 145, 140 ) ), "Positioning" );
        border1 = BorderFactory.createCompoundBorder( titledBorder1,
            BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );
        titledBorder2 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white,
                    new Color( 148, 145, 140 ) ), "Rapid Address" );
        border2 = BorderFactory.createCompoundBorder( titledBorder2,
            BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );
        titledBorder3 = new TitledBorder( BorderFactory.createEtchedBorder(Color.white,
                    new Color( 148, 145, 140 ) ), "Short Rapid Traverse" );
        border3 = BorderFactory.createCompoundBorder( titledBorder3,
            BorderFactory.createEmptyBorder( 8, 10, 10, 5 ) );
        titledBorder4 = new TitledBorder( BorderFactory.createEtchedBorder(Color.white,
                    new Color( 148, 145, 140 ) ), "Other" );
        border4 = BorderFactory.createCompoundBorder( titledBorder4,
            BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );
        positionPanel.setLayout( null );
        gridLayout1.setColumns( 1 );
        gridLayout1.setHgap( 0 );
        gridLayout1.setRows( 2 );
        gridLayout1.setVgap( 5 );

        positionPanel.setBorder(  border1 );
        rapidAddressPanel.setBorder( border2 );
        rapidTraversePanel.setBorder( border3  );
        otherPanel.setBorder( border4 );

        minDistPanel.setLayout( flowLayout1 );
        flowLayout1.setAlignment( FlowLayout.LEFT );
        flowLayout1.setHgap( 2 );
        feedratePanel.setLayout( flowLayout2 );
        flowLayout2.setAlignment( FlowLayout.LEFT );
        flowLayout2.setHgap( 2 );

        // add in the panels...
        add(  positionPanel );
        positionPanel.setBounds(  new Rectangle( 20, 20, 250, 120 ) );
        positionCodeLbl.setText( "Positioning Code:" );

        positionPanel.add( positionCodeLbl );
        positionCodeLbl.setBounds( new Rectangle( 15, 30, 135, 25 ) );
        modalChkBox.setText( " Prep Code is modal" );       

        positionPanel.add( modalChkBox );
        modalChkBox.setBounds( new Rectangle( 15, 70, 190, 24 ) );
        positionPanel.add( posCodeWidget );
        posCodeWidget.setBounds( new Rectangle( 150, 30, 50, 25 ) );

        rapidAddressPanel.setLayout( null ); 
        add( rapidAddressPanel );   
        rapidAddressPanel.setBounds( new Rectangle(20,165,250,180 ) ); 
        rapidAddressLbl.setText( "Rapid Address:" );

        rapidAddressPanel.add( rapidAddressLbl );  
        rapidAddressLbl.setBounds( new Rectangle( 15, 25, 125,25 ) );   
        enterValueChkBox.setText( " Enter rapid value?" );

        rapidAddressPanel.add( enterValueChkBox );   
        enterValueChkBox.setBounds( new Rectangle( 15, 106, 170, 25 ) );  
        rapidValueLbl.setText( "Rapid Value:" );

        rapidAddressPanel.add( rapidValueLbl );
        rapidValueLbl.setBounds( new Rectangle( 15, 137, 114, 25 ) );
        rapidAddressPanel.add( rapidValueTxtField );
        rapidValueTxtField.setBounds( new Rectangle( 130, 137, 105,25 ) );
        rapidAddressPanel.add( rapidAddressWidget );
        rapidAddressWidget.setBounds( new Rectangle( 140, 25, 50, 25 ) );
        fmtButton.setText( "Set Rapid Format" );

        rapidAddressPanel.add( fmtButton ); 
        fmtButton.setBounds( new Rectangle( 38, 63, 160, 27 ) );
        rapidTraversePanel.setLayout( gridLayout1 );      
        add( rapidTraversePanel );

        rapidTraversePanel.add( minDistPanel, null );
        minDistPanel.add( minDistLbl, null );
        minDistPanel.add( minDistTxtField, null );
        rapidTraversePanel.add( feedratePanel, null );
        feedratePanel.add( feedrateLbl, null );
        feedratePanel.add( feedrateTxtField, null );
        rapidTraversePanel.setBounds( new Rectangle( 280, 20, 310, 120) ); 
        minDistLbl.setPreferredSize( new Dimension(150, 25) );    
        minDistTxtField.setPreferredSize( new Dimension(110, 25) );   
        feedrateLbl.setPreferredSize( new Dimension(150, 25) );   
        feedrateTxtField.setPreferredSize( new Dimension(110, 25) );
        minDistLbl.setText( "Minimum Distance:" );
        feedrateLbl.setText( "Feedrate Below Min:" );
        otherPanel.setLayout(null );    
        add( otherPanel );    
        otherPanel.setBounds( new Rectangle( 280, 165, 310, 180 ) );
        posVelocityLbl.setText( "Positioning Velocity:" );

        otherPanel.add( posVelocityLbl ); 
        posVelocityLbl.setBounds( new Rectangle( 15, 25, 154, 25 ) );
        otherPanel.add( posVelocityTxtField );    
        posVelocityTxtField.setBounds( new Rectangle( 170, 25, 110, 25 ) );
        prepCodeLbl.setText( "Feedrate Prep Code:" );

        otherPanel.add( prepCodeLbl );    
        prepCodeLbl.setBounds( new Rectangle( 15, 65, 154, 25 ) );    
        redundantChkBox.setText( " Output redundant F code after Rapid" ); 

        otherPanel.add(redundantChkBox );
        redundantChkBox.setBounds( new Rectangle( 15, 105, 290, 25  ) );   
        otherPanel.add( prepCodeWidget );
        prepCodeWidget.setBounds( new Rectangle( 170, 65, 50, 25 ) );

        // getString throws when a key is missing, and the catch ends the block there. Texts set
        // before the failing key keep their resource strings, while later ones keep the English
        // defaults set above.
        ResourceBundle aResources = ResourceManager.getResources( );      
        try {
            enterValueChkBox.setText( aResources.getString("CPanel_RapidMotion1L.enterValueChkBox") );
            feedrateLbl.setText( aResources.getString("CPanel_RapidMotion1L.feedrateLbl") );
            minDistLbl.setText( aResources.getString("CPanel_RapidMotion1L.minDistLbl")  );
            modalChkBox.setText( aResources.getString("CPanel_RapidMotion1L.modalChkBox") );
            posVelocityLbl.setText( aResources.getString("CPanel_RapidMotion1L.posVelocityLbl") );
            positionCodeLbl.setText( aResources.getString("CPanel_RapidMotion1L.positionCodeLbl") );  
            prepCodeLbl.setText( aResources.getString("CPanel_RapidMotion1L.prepCodeLbl") );
            rapidAddressLbl.setText( aResources.getString("CPanel_RapidMotion1L.rapidAddressLbl") );
            rapidValueLbl.setText( aResources.getString("CPanel_RapidMotion1L.rapidValueLbl") );
            redundantChkBox.setText( aResources.getString("CPanel_RapidMotion1L.redundantChkBox") );
            fmtButton.setText( aResources.getString( "CPanel_RapidMotion1L.fmtButton" ) );
            itsTabTitle = aResources.getString("CPanel_RapidMotion1L.tabTitle");         
            titledBorder1.setTitle(  aResources.getString("CPanel_RapidMotion1L.titledBorder1") );
            titledBorder2.setTitle(  aResources.getString("CPanel_RapidMotion1L.titledBorder2") );
            titledBorder3.setTitle(  aResources.getString("CPanel_RapidMotion1L.titledBorder3") );
            titledBorder4.setTitle(  aResources.getString("General.Other") );
        }
        catch( Exception exception ) {}    // uses defaults
    }

    /**
     * Callback for ITextFieldPopupOwner
     */
    public void onFormatChange( CTextFieldPopup_Base theWidget ) {
        // Builds an address item from the current address letter and format. Showing the modal
        // dialog blocks until it closes, so reading the format afterwards picks up the user's
        // choice; the file is updated only by savePanelData.
        CAddressItem aItem = new CAddressItem( "Rapid Address" );
        aItem.setAddrLetter( rapidAddressWidget.getText() );
        aItem.setAddrFormat( itsFmt );

        CAddressDialog aDialog = new CAddressDialog( 
              itsFrame, aItem,
              false, false, false, true );

        aDialog.setModal( true );
        aDialog.setVisible( true );
        itsFmt = aItem.getAddrFormat();
    }

    /**
     * Callback for ITextFieldPopupOwner
     * Invoked whenever a popup widget's value has been edited
     */
    public void onTextFieldChange( CTextFieldPopup_Base theWidget ) {
        // Every popup widget that names this panel as owner ends up here, but only the rapid
        // address is examined. Empty text disables the checkbox, format button, value field and
        // label, and it stores -64. Non-empty text enables the checkbox and button, and it enables
        // the value field only while the checkbox is ticked.
        itsRapidAdd = CNumericUtils.textToAlphaCode( rapidAddressWidget.getText() );
        if( rapidAddressWidget.getText().compareTo( "" ) == 0 ) {
            enterValueChkBox.setEnabled( false );
            rapidValueTxtField.setEnabled( false );
            fmtButton.setEnabled( false );
            rapidValueLbl.setEnabled( false );
            itsRapidAdd = -64;
        } else {
            enterValueChkBox.setEnabled( true );
            fmtButton.setEnabled( true );
            if( enterValueChkBox.isSelected() ) {
                rapidValueTxtField.setEnabled( true );
                rapidValueLbl.setEnabled( true );
            }    
        }    
    }

	/**
	 * Save all the widget values into the opt file.
	 */
    protected void savePanelData() {
        // Both the text and the widget's previous value go into the positioning code item before
        // it is saved through itsCodes.
        itsPosCode.setValue( posCodeWidget.getText() );
        itsPosCode.setPrvValue( posCodeWidget.getPrvVal() );
        itsCodes.savePrepCode( itsPosCode );

        // 71 is written when modal and 72 otherwise; setPositionSection ticks the box only for 71.
        if( modalChkBox.isSelected() ) {
            itsOptFile.setIntcomValue( 1922, 71 );  // 'G'
        } else {
            itsOptFile.setIntcomValue( 1922, 72 );  // 'H'
        }    
        // A code of -1 is stored as -64, the same value onTextFieldChange uses for an empty
        // address.
        if( itsRapidAdd == -1 ) {
                itsRapidAdd = -64;
        }    
        itsOptFile.setIntcomValue( 2073, itsRapidAdd );  
        // A value is stored only while the value field is enabled and not blank; otherwise
        // 999999.0, equal to NONE, is written. For example, with address text present and the
        // checkbox cleared, the field is disabled, so 999999.0 is saved and a reload leaves the
        // checkbox cleared.
        if(( rapidValueTxtField.isEnabled() ) && 
           ( rapidValueTxtField.getText().compareTo( "" ) != 0 )) {
            itsOptFile.setRelcomValue( 412, CNumericUtils.textToDouble( rapidValueTxtField.getText() ) );
        } else {
            itsOptFile.setRelcomValue( 412, 999999.0 );  // 999999 means none
        }

        // The format is written as held in memory, including the 0 forced by
        // initRapidAddressWidget or the dialog's result.
        itsOptFile.setIntcomValue( 860, itsFmt );
        // Each numeric text is converted with textToDouble; the result for blank or unparsable
        // text is whatever that utility returns.
        itsOptFile.setRelcomValue( 413, CNumericUtils.textToDouble(minDistTxtField.getText()) );
        itsOptFile.setRelcomValue( 414, CNumericUtils.textToDouble(feedrateTxtField.getText()) );
        itsOptFile.setRelcomValue( 96, CNumericUtils.textToDouble(posVelocityTxtField.getText()) );
        String aVal = prepCodeWidget.getText();
        // NR and NA are both stored as 0; any other text is converted together with the widget's
        // previous value.
        if(( aVal.compareTo( "NR" ) == 0) || ( aVal.compareTo( "NA" ) == 0 )) {
            itsOptFile.setIntcomValue( 1862,  0 );
        } else {
            int aPrv = prepCodeWidget.getPrvVal();
            itsOptFile.setIntcomValue( 1862, CNumericUtils.convertNumWidgetVal( aVal, aPrv ));
        } 
        // The mapping is inverted: a ticked box stores 0 and a cleared one 1, matching
        // setOtherSection, which ticks the box only for 0.
        if( redundantChkBox.isSelected()) {
            itsOptFile.setIntcomValue( 1848, 0 );
        } else {
            itsOptFile.setIntcomValue( 1848, 1 );
        }            
    }

    /**
     * Each label shares its field's topic, so help looks the same whichever of the two has focus.
     */
    private void setHelpIDs() {
        posCodeWidget.setHelpID( ID1725 );
        positionCodeLbl.setHelpID( ID1725 );
        
        modalChkBox.setHelpID( ID1726 );
        
        rapidAddressWidget.setHelpID( ID1727 );
        rapidAddressLbl.setHelpID( ID1727 );
        
        fmtButton.setHelpID( ID1728 );
        
        rapidValueTxtField.setHelpID( ID1729 );
        minDistTxtField.setHelpID( ID1730 );
        feedrateTxtField.setHelpID( ID1731 );
        posVelocityTxtField.setHelpID( ID1732 );
        
        prepCodeWidget.setHelpID( ID1733 );
        redundantChkBox.setHelpID( ID1734 );
         
        // these are set with the TxtFields:
        rapidValueLbl.setHelpID( ID1729 );
        minDistLbl.setHelpID( ID1730 );
        feedrateLbl.setHelpID( ID1731 );
        posVelocityLbl.setHelpID( ID1732 );
        prepCodeLbl.setHelpID( ID1733 ); 
    }

    /**
     * initPrepCodeWidget reads itsCodes and itsPrepCode, so getPanelData must already have run.
     */
    private void setOtherSection() {
        initPrepCodeWidget();
        posVelocityTxtField.setText( CNumericUtils.doubleToText( itsPosVelocity ));
        if( itsRedundant == 0 ) {
            redundantChkBox.setSelected( true );
        } else {
            redundantChkBox.setSelected( false );
        }
    }

    /**
     * Unlike the feedrate prep code widget, this one starts with its buttons enabled; the checkbox
     * is ticked only for the stored value 71.
     */
    private void setPositionSection() {
        posCodeWidget.initializeButtons( true );
        posCodeWidget.setOwner( this );
        posCodeWidget.setInitialValue( itsPosCode.getValue() );
        if( itsModal == 71 ) {
            modalChkBox.setSelected( true );
        } else {
            modalChkBox.setSelected( false );
        }    
    }
    
    /**
     * Reads the text that initRapidAddressWidget just set. With no address the whole group is
     * disabled. Otherwise the stored value is compared with NONE: any other value ticks the
     * checkbox and shows the number, while NONE clears it and puts "0" in the disabled field.
     */
    private void setRapidAddressSection() {
        initRapidAddressWidget();
        if( rapidAddressWidget.getText().compareTo( "" ) == 0 ) {
            rapidValueLbl.setEnabled( false );
            rapidValueTxtField.setEnabled( false );
            fmtButton.setEnabled( false );
            enterValueChkBox.setEnabled( false );
        } else {
            enterValueChkBox.setEnabled( true );
            fmtButton.setEnabled( true );
            // When the value equals NONE, the checkbox is cleared and the value field is disabled.
            if( itsRapidVal != NONE ) {
                enterValueChkBox.setSelected( true );
                rapidValueLbl.setEnabled( true );
                rapidValueTxtField.setEnabled( true );
                rapidValueTxtField.setText((CNumericUtils.doubleToText( itsRapidVal ) )); 
            } else {
                enterValueChkBox.setSelected( false );
                rapidValueLbl.setEnabled( false );
                rapidValueTxtField.setEnabled( false );
                rapidValueTxtField.setText( "0" );
            }    
        }
    }

    /**
     * Fills the minimum distance and the feedrate used below it, both read in getPanelData.
     */
    private void setRapidTraverseSection() {
        minDistTxtField.setText(( CNumericUtils.doubleToText( itsMinDist )));
        feedrateTxtField.setText(( CNumericUtils.doubleToText( itsFeedrate )));
    }
    
    /**
     * Registers this panel with its owner without creating tabs.
     */
    protected void setTabs() {
        itsOwner.addPanelNoTabs( this );
    }

    protected void setVariablesToNull() {    
    }
    
    /**
     * Registers help under this class's name using the frame stored in itsFrame.
     */
    protected void setupPanelHelp( COptionFileGenFrame theFrame ) {
        itsFrame.addHelpForPanel( this, "CPanel_RapidMotion1L" );
    }
    
    /**
     * Called when the turn on/off calc button has been selected
     */
    protected void turnOffCalc( boolean theVal ) {  
        // Only the four numeric text fields receive the flag; the popup code widgets and
        // checkboxes are not changed.
        minDistTxtField.setIsCalcOn( theVal, itsFrame );
        feedrateTxtField.setIsCalcOn( theVal, itsFrame );
        posVelocityTxtField.setIsCalcOn( theVal, itsFrame );
        rapidValueTxtField.setIsCalcOn( theVal, itsFrame );        
    }     
    
//==============================================================================
//  inner classes used for listening to the buttons
//==============================================================================
    class CformatButtonEH implements ActionListener {
        /**
         * Forwards the button press to the same format routine that the ITextFieldPopupOwner
         * callback uses, passing the address widget.
         */
        public void actionPerformed( ActionEvent e ) {
            onFormatChange( rapidAddressWidget );  // calls the other format routine...       
        }
    }
            
    class CenterValueListener implements ActionListener {
        /**
         * Keeps the value field and its label enabled only while the box is ticked; savePanelData
         * uses the field's enabled state to decide whether the value is stored or replaced by
         * 999999.0.
         */
        public void actionPerformed( ActionEvent e ) {
            if( enterValueChkBox.isSelected() ) {
                rapidValueTxtField.setEnabled( true );
                rapidValueLbl.setEnabled( true );
            } else {
                rapidValueTxtField.setEnabled( false );
                rapidValueLbl.setEnabled( false );
            }               
        }
    } 
}
