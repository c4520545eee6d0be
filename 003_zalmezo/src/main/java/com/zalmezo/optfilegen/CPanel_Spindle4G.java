/*
 * Shows and edits the spindle aux/M-codes and the spindle range codes of an option file as a Swing
 * tab. The constructor builds the widgets, jbInit lays them out and setHelpIDs attaches help
 * topics, but no data is loaded until initializePanel runs. initializePanel stores the option file
 * and the machine type, getPanelData reads prep codes 75 to 81 and intcoms 1973 to 1978, and the
 * two setup methods copy those values into numeric popup fields. savePanelData converts the field
 * texts back to numbers and writes them to the prep codes and intcoms. cancelPanelDataUpdates
 * simply runs initializePanel again.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Registers itself as owner of every numeric field. Both owner callbacks are empty, so edits stay
 * in the widgets until savePanelData reads them.
 */
public class CPanel_Spindle4G extends CPanel_Base implements ITextFieldPopupOwner 
{

	/**
	 * Returned unchanged by getPanelKey.
	 */
	private static final String PANEL_KEY = "Spindle4G";

	/**
	 * Help topic IDs: 2180 to 2186 each go to one code row, and ID2187 is shared by all six range
	 * rows and their labels.
	 */
	private static final int ID2180 = 2180;
	private static final int ID2181 = 2181;
	private static final int ID2182 = 2182;
	private static final int ID2183 = 2183;
	private static final int ID2184 = 2184;
	private static final int ID2185 = 2185;
	private static final int ID2186 = 2186;
	private static final int ID2187 = 2187;
	/**
	 * Rebuilt from the current option file on every getPanelData call. savePanelData writes each
	 * edited item back through this instance, so it must come from the same load.
	 */
	private CPrepCodes     itsCodes;
	/**
	 * Items for prep codes 75 to 79 are always loaded. itsLock and itsUnlock are only created for
	 * machine type 1 and otherwise keep whatever earlier load set them, possibly null.
	 */
	private CPrepCodeItem  itsCW;
	private CPrepCodeItem  itsCCW;
	private CPrepCodeItem  itsDefault;
	private CPrepCodeItem  itsStop;
	private CPrepCodeItem  itsOrient;
	private CPrepCodeItem  itsLock;
	private CPrepCodeItem  itsUnlock;
	
	
	/**
	 * Range values cached from intcoms 1973 to 1978 and used only as initial field values.
	 * savePanelData writes the ranges from the widgets, not from these fields.
	 */
	private int itsRange1;
	private int itsRange2;
	private int itsRange3;
	private int itsRange4;
	private int itsRange5;
	private int itsRange6;
	
	/**
	 * English fallback. jbInit replaces it with the resource text when the tabTitle key is found.
	 */
	private String itsTabTitle = "Aux Codes";
	
	
	/**
	 * Needs getPanelData to have run first, because it reads the loaded prep code items. Each
	 * field gets its buttons, this panel as owner, and the stored value, in that order.
	 */
	private void setupCodesSection()
	{
		// set up codes section
			cwTxtField.initializeButtons( true );
			cwTxtField.setOwner( this );
			cwTxtField.setInitialValue( itsCW.getValue() );
			ccwTxtField.initializeButtons( true );
			ccwTxtField.setOwner( this );
			ccwTxtField.setInitialValue( itsCCW.getValue() );
			stopTxtField.initializeButtons( true );
			stopTxtField.setOwner( this );
			stopTxtField.setInitialValue( itsStop.getValue() );
			orientTxtField.initializeButtons( true );
			orientTxtField.setOwner( this );
			orientTxtField.setInitialValue( itsOrient.getValue() );
			defCodeTxtField.initializeButtons( true );
			defCodeTxtField.setOwner( this );
			defCodeTxtField.setInitialValue( itsDefault.getValue() );
			// lock/unlock codes only for machine type 1 when not disabled by intcom 2455
			if( ( itsMachType_Gen == 1 )
					&&
					itsOptFile.getIntcomValue( 2455 ) == 0 )
			{
				// Only in this branch are itsLock and itsUnlock read. getPanelData creates them
				// under the same machine type test, so the extra intcom 2455 check only narrows
				// the case further.
				lockLbl.setEnabled( true );
			    unlockLbl.setEnabled(true);
			    lockTxtField.setEnabled( true );
			    unlockTxtField.setEnabled(true);
			    lockTxtField.initializeButtons( true );
			    lockTxtField.setOwner( this );
			    lockTxtField.setInitialValue( itsLock.getValue() );
			    unlockTxtField.initializeButtons( true );
			    unlockTxtField.setOwner( this );
			    unlockTxtField.setInitialValue( itsUnlock.getValue() );
			}
			else
			{
				// The disabled lock and unlock fields are not given initial values here, so they
				// keep whatever text they showed before. savePanelData skips them under the same
				// condition.
				lockLbl.setEnabled( false );
			    unlockLbl.setEnabled(false);
			    lockTxtField.setEnabled( false );
			    unlockTxtField.setEnabled(false);
			}
	}
	

	/**
	 * Every widget must be constructed before jbInit, which adds them to panels and sets their
	 * layouts. setHelpIDs also needs them.
	 */
	public CPanel_Spindle4G( COptionFileGenFrame theFrame, COptFileDocument theOwner )
	{
		super( theOwner, theFrame );
		
		/* initialize the components... */
		codesPanel = new CPanelWidget();
	    cwLbl = new CLabelWidget();
	    ccwLbl = new CLabelWidget();
	    cwTxtField = new CTextFieldPopup_Numeric();
	    ccwTxtField = new CTextFieldPopup_Numeric();
	    defaultCodeLbl = new CLabelWidget();
	    stopLbl = new CLabelWidget();
	    orientLbl = new CLabelWidget();
	    stopTxtField = new CTextFieldPopup_Numeric();
	    orientTxtField = new CTextFieldPopup_Numeric();
	    defCodeTxtField = new CTextFieldPopup_Numeric();
	    
	    lockLbl = new CLabelWidget();
	    unlockLbl = new CLabelWidget();
		lockTxtField = new CTextFieldPopup_Numeric();
		unlockTxtField = new CTextFieldPopup_Numeric();
	    
	    rangePanel = new CPanelWidget();
	    range1Lbl = new CLabelWidget();
	    range2Lbl = new CLabelWidget();
	    range3Lbl = new CLabelWidget();
	    range4Lbl = new CLabelWidget();
	    range5Lbl = new CLabelWidget();
	    range6Lbl = new CLabelWidget();
	    range1TxtField = new CTextFieldPopup_Numeric();
	    range2TxtField = new CTextFieldPopup_Numeric();
	    range3TxtField = new CTextFieldPopup_Numeric();
	    range4TxtField = new CTextFieldPopup_Numeric();
	    range5TxtField = new CTextFieldPopup_Numeric();
	    range6TxtField = new CTextFieldPopup_Numeric();
	    labelPanel = new CPanelWidget();
	    widgetPanel = new CPanelWidget();
	    label2Panel = new CPanelWidget();
	    widget2Panel = new CPanelWidget();
	    flowLayout1 = new FlowLayout();
	    gridLayout1 = new GridLayout();
	    gridLayout2 = new GridLayout();
	    flowLayout2 = new FlowLayout();
	    gridLayout3 = new GridLayout();
	    gridLayout4 = new GridLayout();
		
		
		// Layout comes first, then help IDs. Data is only loaded later, in initializePanel.
		jbInit();
		setHelpIDs();
	}

	/**
	 * Cancels all data updates on the page.
	 */
	protected void cancelPanelDataUpdates() {
		// reset screen
		initializePanel( itsOptFile );
	}

	public JFrame getFrame() {
		return itsFrame;
	}

	/**
	 * Each call discards earlier items and reloads from itsOptFile, so unsaved edits are lost.
	 * Prep codes 75 to 79 hold CW, CCW, default rotation, stop and orient.
	 */
	protected void getPanelData() {

		itsCodes = new CPrepCodes( itsOptFile );
		itsCW = itsCodes.createPrepCode( 75 );
		itsCCW = itsCodes.createPrepCode( 76 );
		itsDefault = itsCodes.createPrepCode( 77 );
		itsStop = itsCodes.createPrepCode( 78 );
		itsOrient = itsCodes.createPrepCode( 79 );
		// Lock (80) and unlock (81) exist only for machine type 1. For other types itsLock and
		// itsUnlock are left as they were.
		if( itsMachType_Gen == 1 )
		{
			itsLock = itsCodes.createPrepCode( 80 );
			itsUnlock = itsCodes.createPrepCode( 81 );
		}
		
		
		// Six range codes from consecutive intcoms 1973 to 1978. savePanelData writes to the same
		// numbers.
		itsRange1 = itsOptFile.getIntcomValue( 1973 );
		itsRange2 = itsOptFile.getIntcomValue( 1974 );
	    itsRange3 = itsOptFile.getIntcomValue( 1975 );
	    itsRange4 = itsOptFile.getIntcomValue( 1976 );
	    itsRange5 = itsOptFile.getIntcomValue( 1977 );
	    itsRange6 = itsOptFile.getIntcomValue( 1978 );
	}

	public String getPanelKey() {
		return PANEL_KEY;
	}

	public String getPanelTitle() {
		return itsTabTitle;
	}

	/**
	 * The order matters. itsMachType_Gen must be set before getPanelData and setupCodesSection
	 * test it, and the data must be loaded before the setup methods copy it into the fields.
	 */
	protected void initializePanel( CBaseOptFile theOptFile ) {
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();

		setupCodesSection();
		setupSpindleSection();
		// turnOffCalc has an empty body in this class, so the owner's calc flag has no effect
		// here.
		turnOffCalc( itsOwner.getCalcFlag() );
	}

	/**
	 * Component initialization for this page...
	 */
	private void jbInit() {
		// A null layout means codesPanel and rangePanel are placed only by the absolute bounds set
		// below.
		setLayout( null );
		// Each titled etched border is wrapped in a compound border, adding inner padding of 5 at
		// top, 10 at left, 5 at bottom and 5 at right.
		titledBorder1 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), "Aux / M-Codes" );
		border1 = BorderFactory.createCompoundBorder( titledBorder1, BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );
		titledBorder2 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), "Spindle Range Aux / M-Codes" );
		border2 = BorderFactory.createCompoundBorder( titledBorder2, BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );
		codesPanel.setLayout( flowLayout1 );
		codesPanel.setBorder( border1 );
		// The codes panel spans x 25 to 295. The range panel starts at 310, leaving a 15 pixel
		// gap.
		codesPanel.setBounds( new Rectangle( 25, 40, 270, 250 ) );
		cwLbl.setText( "Clockwise Code:" );
		ccwLbl.setText( "Counterclockwise:" );
		defaultCodeLbl.setText( "Default Rot. Code:" );
		stopLbl.setText( "Stop Code:" );
		orientLbl.setText( "Orient Code:" );
		lockLbl.setText( "Lock Code:" );
		unlockLbl.setText( "Unlock Code:" );
		rangePanel.setLayout( flowLayout2 );
		rangePanel.setBorder( border2 );
		rangePanel.setBounds( new Rectangle( 310, 40, 220, 225 ) );
		range1Lbl.setText( "Range #1:" );
		range2Lbl.setText( "Range #2:" );
		range3Lbl.setText( "Range #3:" );
		range4Lbl.setText( "Range #4:" );
		range5Lbl.setText( "Range #5:" );
		range6Lbl.setText( "Range #6:" );
		flowLayout1.setAlignment( FlowLayout.LEFT );
		// Label column 160 wide and field column 60 wide, 220 in total, placed side by side by
		// flowLayout1 inside the 270 wide codes panel.
		labelPanel.setPreferredSize( new Dimension( 160, 200 ) );
		labelPanel.setLayout( gridLayout1 );
		widgetPanel.setPreferredSize( new Dimension( 60, 200 ) );
		widgetPanel.setLayout( gridLayout2 );
		// Seven rows, one for each code label/field pair. The two grids must keep equal row counts
		// so each label lines up with its field.
		gridLayout1.setRows( 7 );
		gridLayout1.setVgap( 5 );
		gridLayout2.setRows( 7 );
		gridLayout2.setVgap( 5 );
		flowLayout2.setAlignment( FlowLayout.LEFT );
		label2Panel.setLayout( gridLayout3 );
		// Six rows, matching the six range labels and fields.
		gridLayout3.setRows( 6 );
		gridLayout3.setVgap( 5 );
		widget2Panel.setLayout( gridLayout4 );
		gridLayout4.setRows( 6 );
		gridLayout4.setVgap( 5 );
		add( codesPanel );
		// Grid rows follow the add order, so labels and fields must be added in the same sequence.
		// For example, the third label (default rotation) pairs with the third field,
		// defCodeTxtField.
		codesPanel.add( labelPanel, null );
		labelPanel.add( cwLbl, null );
		labelPanel.add( ccwLbl, null );
		labelPanel.add( defaultCodeLbl, null );
		labelPanel.add( stopLbl, null );
		labelPanel.add( orientLbl, null );
		labelPanel.add( lockLbl, null );
		labelPanel.add( unlockLbl, null );
		codesPanel.add( widgetPanel, null );
		widgetPanel.add( cwTxtField, null );
		widgetPanel.add( ccwTxtField, null );
		widgetPanel.add( defCodeTxtField, null );
		widgetPanel.add( stopTxtField, null );
		widgetPanel.add( orientTxtField, null );
		widgetPanel.add( lockTxtField, null );
		widgetPanel.add( unlockTxtField, null );
		label2Panel.setPreferredSize( new Dimension( 100, 175 ) );
		widget2Panel.setPreferredSize( new Dimension( 60, 175 ) );
		add( rangePanel );
		rangePanel.add( label2Panel, null );
		label2Panel.add( range1Lbl, null );
		label2Panel.add( range2Lbl, null );
		label2Panel.add( range3Lbl, null );
		label2Panel.add( range4Lbl, null );
		label2Panel.add( range5Lbl, null );
		label2Panel.add( range6Lbl, null );
		rangePanel.add( widget2Panel, null );
		widget2Panel.add( range1TxtField, null );
		widget2Panel.add( range2TxtField, null );
		widget2Panel.add( range3TxtField, null );
		widget2Panel.add( range4TxtField, null );
		widget2Panel.add( range5TxtField, null );
		widget2Panel.add( range6TxtField, null );
		// The resource texts override the English defaults set above. Because all lookups share
		// one try block, the first missing key skips every lookup after it, and those widgets keep
		// their defaults.
		ResourceBundle aResources = ResourceManager.getResources();
		try
		{
			ccwLbl.setText(aResources.getString("CPanel_Spindle4G.ccwLbl"));
			cwLbl.setText(aResources.getString("CPanel_Spindle4G.cwLbl"));
			defaultCodeLbl.setText(aResources.getString("CPanel_Spindle4G.defaultCodeLbl"));
			lockLbl.setText(aResources.getString("CPanel_Spindle4G.lockLbl"));
			orientLbl.setText(aResources.getString("CPanel_Spindle4G.orientLbl"));
			range1Lbl.setText(aResources.getString("CPanel_Spindle4G.range1Lbl"));
			range2Lbl.setText(aResources.getString("CPanel_Spindle4G.range2Lbl"));
			range3Lbl.setText(aResources.getString("CPanel_Spindle4G.range3Lbl"));
			range4Lbl.setText(aResources.getString("CPanel_Spindle4G.range4Lbl"));
			range5Lbl.setText(aResources.getString("CPanel_Spindle4G.range5Lbl"));
			range6Lbl.setText(aResources.getString("CPanel_Spindle4G.range6Lbl"));
			stopLbl.setText(aResources.getString("CPanel_Spindle4G.stopLbl"));
			unlockLbl.setText(aResources.getString("CPanel_Spindle4G.unlockLbl"));
			titledBorder1.setTitle(aResources.getString("CPanel_Spindle4G.titledBorder1"));
			titledBorder2.setTitle(aResources.getString("CPanel_Spindle4G.titledBorder2"));
			itsTabTitle = aResources.getString("CPanel_Spindle4G.tabTitle");
		}
		catch(Exception e)
		{
			// just use code defaults
		}
	}

	/**
	 * Left empty, so a format change has no effect on this panel.
	 */
	public void onFormatChange( CTextFieldPopup_Base theWidget ) {
		
	}

	/**
	 * Left empty, so values are only read back in savePanelData.
	 */
	public void onTextFieldChange( CTextFieldPopup_Base theWidget ) {
	}

	/**
	 * Performs data updates for the page.
	 */
	protected void savePanelData() {
		
		// Each value comes from the field text and the field's previous value via
		// convertNumWidgetVal. It is then stored in its prep code item and saved through itsCodes
		// before the next field is handled.
		int aVal = CNumericUtils.convertNumWidgetVal( cwTxtField.getText(),    // Spindle CW
				cwTxtField.getPrvVal() );
		itsCW.setValue( aVal );
		itsCodes.savePrepCode( itsCW );
		aVal = CNumericUtils.convertNumWidgetVal( ccwTxtField.getText(),    // Spindle CCW
				ccwTxtField.getPrvVal() );
		itsCCW.setValue( aVal );
		itsCodes.savePrepCode( itsCCW );
		aVal = CNumericUtils.convertNumWidgetVal( defCodeTxtField.getText(),    // Default rotation
				defCodeTxtField.getPrvVal() );
		itsDefault.setValue( aVal );
		itsCodes.savePrepCode( itsDefault );
		aVal = CNumericUtils.convertNumWidgetVal( stopTxtField.getText(),    // Spindle Stop
				stopTxtField.getPrvVal() );
		itsStop.setValue( aVal );
		itsCodes.savePrepCode( itsStop );
		aVal = CNumericUtils.convertNumWidgetVal( orientTxtField.getText(),    // Spindle Orient
				orientTxtField.getPrvVal() );
		itsOrient.setValue( aVal );
		itsCodes.savePrepCode( itsOrient );
		// The save uses the same condition as setupCodesSection, so the lock/unlock fields are
		// written back only when they were loaded and enabled.
		if( ( itsMachType_Gen == 1 )
				&&
				itsOptFile.getIntcomValue( 2455 ) == 0 )
		{
			aVal = CNumericUtils.convertNumWidgetVal( lockTxtField.getText(),    // Spindle Lock
					lockTxtField.getPrvVal() );
			itsLock.setValue( aVal );
			itsCodes.savePrepCode( itsLock );
			aVal = CNumericUtils.convertNumWidgetVal( unlockTxtField.getText(),    // Spindle Unlock
					unlockTxtField.getPrvVal() );
			itsUnlock.setValue( aVal );
			itsCodes.savePrepCode( itsUnlock );
		}
		// Range values go straight to intcoms 1973 to 1978. All six are written, including those
		// hidden by setRangeFieldsVisible.
		aVal = CNumericUtils.convertNumWidgetVal( range1TxtField.getText(),    // Range #1
				range1TxtField.getPrvVal() );
		itsOptFile.setIntcomValue( 1973, aVal );
		aVal = CNumericUtils.convertNumWidgetVal( range2TxtField.getText(),    // Range #2
				range2TxtField.getPrvVal() );
		itsOptFile.setIntcomValue( 1974, aVal );
		aVal = CNumericUtils.convertNumWidgetVal( range3TxtField.getText(),    // Range #3
				range3TxtField.getPrvVal() );
		itsOptFile.setIntcomValue( 1975, aVal );
		aVal = CNumericUtils.convertNumWidgetVal( range4TxtField.getText(),    // Range #4
				range4TxtField.getPrvVal() );
		itsOptFile.setIntcomValue( 1976, aVal );
		aVal = CNumericUtils.convertNumWidgetVal( range5TxtField.getText(),    // Range #5
				range5TxtField.getPrvVal() );
		itsOptFile.setIntcomValue( 1977, aVal );
		aVal = CNumericUtils.convertNumWidgetVal( range6TxtField.getText(),    // Range #6
				range6TxtField.getPrvVal() );
		itsOptFile.setIntcomValue( 1978, aVal );
	}

	/**
	 * Each label gets the same ID as its field, so either one leads to the same help topic.
	 */
	private void setHelpIDs(  )
	{
		cwTxtField.setHelpID( ID2180 );
		ccwTxtField.setHelpID( ID2181 );
		defCodeTxtField.setHelpID( ID2182 );
		stopTxtField.setHelpID( ID2183 );
		orientTxtField.setHelpID( ID2184 );
		lockTxtField.setHelpID( ID2185 );
		unlockTxtField.setHelpID( ID2186 );
		range1TxtField.setHelpID( ID2187 );
		range2TxtField.setHelpID( ID2187 );
		range3TxtField.setHelpID( ID2187 );
		range4TxtField.setHelpID( ID2187 );
		range5TxtField.setHelpID( ID2187 );
		range6TxtField.setHelpID( ID2187 );
		
		cwLbl.setHelpID( ID2180 );
		ccwLbl.setHelpID( ID2181 );
		defaultCodeLbl.setHelpID( ID2182 );
		stopLbl.setHelpID( ID2183 );
		orientLbl.setHelpID( ID2184 );
		lockLbl.setHelpID( ID2185 );
		unlockLbl.setHelpID( ID2186 );
		range1Lbl.setHelpID( ID2187 );
		range2Lbl.setHelpID( ID2187 );
		range3Lbl.setHelpID( ID2187 );
		range4Lbl.setHelpID( ID2187 );
		range5Lbl.setHelpID( ID2187 );
		range6Lbl.setHelpID( ID2187 );
	}
	
	/**
	 * First hides ranges 2 to 6, then uses a switch that falls through to show from the count down
	 * to range 2. For example, intcom 2006 = 3 enters case 3, shows range 3, falls into case 2 and
	 * shows range 2. A value of 0, 1, any negative number or any value above 6 reaches only
	 * default, so only range 1 stays visible.
	 */
	private void setRangeFieldsVisible()
	{
		// Turn off all the fields
		range6Lbl.setVisible( false );
		range6TxtField.setVisible( false );
		range5Lbl.setVisible( false );
		range5TxtField.setVisible( false );
		range4Lbl.setVisible( false );
		range4TxtField.setVisible( false );
		range3Lbl.setVisible( false );
		range3TxtField.setVisible( false );
		range2Lbl.setVisible( false );
		range2TxtField.setVisible( false );
		
		// intcom 2006 holds the number of spindle ranges; cases fall through
		switch( itsOptFile.getIntcomValue( 2006 ) )
		{
			case 6:
				range6Lbl.setVisible( true );
				range6TxtField.setVisible( true );
			case 5:
				range5Lbl.setVisible( true );
				range5TxtField.setVisible( true );
			case 4:
				range4Lbl.setVisible( true );
				range4TxtField.setVisible( true );
			case 3:
				range3Lbl.setVisible( true );
				range3TxtField.setVisible( true );				
			case 2:
				range2Lbl.setVisible( true );
				range2TxtField.setVisible( true );
			default: // always show range 1
				;
		}
		// Range 1 is shown whatever intcom 2006 holds.
		range1Lbl.setVisible( true );
		range1TxtField.setVisible( true );
		
	}
	/**
	 * Loads the cached itsRange values into the six fields, so getPanelData must run first.
	 * Visibility is set last, after every field has its value.
	 */
	private void setupSpindleSection()
	{
		// Set up edit text boxes
		range1TxtField.initializeButtons( true );
		range1TxtField.setOwner( this );
		range1TxtField.setInitialValue( itsRange1 );
		range2TxtField.initializeButtons( true );
		range2TxtField.setOwner( this );
		range2TxtField.setInitialValue( itsRange2 );
		range3TxtField.initializeButtons( true );
		range3TxtField.setOwner( this );
		range3TxtField.setInitialValue( itsRange3 );
		range4TxtField.initializeButtons( true );
		range4TxtField.setOwner( this );
		range4TxtField.setInitialValue( itsRange4 );
		range5TxtField.initializeButtons( true );
		range5TxtField.setOwner( this );
		range5TxtField.setInitialValue( itsRange5 );
		range6TxtField.initializeButtons( true );
		range6TxtField.setOwner( this );
		range6TxtField.setInitialValue( itsRange6 );
		
		// Now turn on text boxes based on number of range fields
		setRangeFieldsVisible();	
	}

	/**
	 * The help key depends on itsMachType_Gen, so it is only meaningful after initializePanel has
	 * set the type. The help is registered on itsFrame.
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
		if(itsMachType_Gen == 1) {
			itsFrame.addHelpForPanel(this, "CPanel_Spindle4Gl");
		} else {
			itsFrame.addHelpForPanel(this, "CPanel_Spindle4Gm");
		}
	}
	protected void setVariablesToNull() 
	{
	}

	
	/**
	 * Package-visible widget and layout fields. All are created in the constructor and wired up in
	 * jbInit.
	 */
	CPanelWidget codesPanel;
	/**
	 * Kept as fields so jbInit can change the border titles from the resource bundle after the
	 * borders are built.
	 */
	TitledBorder titledBorder1;
	/**
	 *  our border
	 */
	Border border1;
	TitledBorder titledBorder2;
	Border border2;
	FlowLayout flowLayout1;
	GridLayout gridLayout1;
	CLabelWidget cwLbl;
	CLabelWidget ccwLbl;
	CLabelWidget defaultCodeLbl;
	CLabelWidget stopLbl;
	CLabelWidget orientLbl;
	GridLayout gridLayout2;
	CTextFieldPopup_Numeric cwTxtField;
	CTextFieldPopup_Numeric ccwTxtField;
	CTextFieldPopup_Numeric defCodeTxtField;
	CTextFieldPopup_Numeric stopTxtField;
	CTextFieldPopup_Numeric orientTxtField;
	CLabelWidget lockLbl;
	CLabelWidget unlockLbl;
	CTextFieldPopup_Numeric lockTxtField;
	CTextFieldPopup_Numeric unlockTxtField;
	CPanelWidget rangePanel;
	CLabelWidget range1Lbl;
	CLabelWidget range2Lbl;
	CLabelWidget range3Lbl;
	CLabelWidget range4Lbl;
	CLabelWidget range5Lbl;
	CLabelWidget range6Lbl;
	CTextFieldPopup_Numeric range1TxtField;
	CTextFieldPopup_Numeric range2TxtField;
	CTextFieldPopup_Numeric range3TxtField;
	CTextFieldPopup_Numeric range4TxtField;
	CTextFieldPopup_Numeric range5TxtField;
	CTextFieldPopup_Numeric range6TxtField;
	CPanelWidget labelPanel;
	CPanelWidget widgetPanel;
	CPanelWidget label2Panel;
	CPanelWidget widget2Panel;
	FlowLayout flowLayout2;
	GridLayout gridLayout3;
	GridLayout gridLayout4;
	/**
	 * Empty here. initializePanel still calls it with the owner's calc flag.
	 */
	protected void turnOffCalc(boolean theVal) {
	}
}
