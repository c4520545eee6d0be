/*
 * Edits axis un-clamping M-codes and a G93 inverse-feed clamping choice stored as integer values
 * in an option file. initializePanel stores the file, copies values 4327–4333 and 4647 into int
 * fields through getPanelData, then pushes those fields into the widgets through setClampingCodes
 * and setupG93Grp. savePanelData reads the widgets and writes back to the same indices. A checkbox
 * switches between one shared code (4327) and six per-axis codes (4328–4333), and its listener
 * keeps visibility and enablement in step. initializePanel must run before savePanelData, because
 * itsOptFile is only set there.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_AuxMCodes2M extends CPanel_Base implements ITextFieldPopupOwner {
	/**
	 * Help IDs assigned in setHelpIDs: 1945 goes to the single-code checkbox, label and field,
	 * 1946 to every per-axis label and field, and 1947 to the three G93 radio buttons.
	 */
	private static final int ID1945 = 1945;
	private static final int ID1946 = 1946;
	private static final int ID1947 = 1947;
	
	/**
	 * Every widget and layout is created before jbInit because jbInit configures and adds them.
	 * The listener is attached afterwards, so building the layout fires no clamping events. No
	 * file data is shown until initializePanel runs.
	 */
	public CPanel_AuxMCodes2M( COptionFileGenFrame theFrame, COptFileDocument theOwner ) {
		super( theOwner, theFrame );
		
		clampingPanel = new CPanelWidget();
		individualChkBox = new CCheckBoxWidget();
		mCodeLbl = new CLabelWidget();
		mCodeTxtField = new CTextFieldPopup_Numeric();
		xAxisLbl = new CLabelWidget();
		yAxisLbl = new CLabelWidget();
		zAxisLbl = new CLabelWidget();
		aAxisLbl =  new CLabelWidget();
		bAxisLbl =  new CLabelWidget();
		cAxisLbl =  new CLabelWidget();
		xAxisTxtField = new CTextFieldPopup_Numeric();
		yAxisTxtField = new CTextFieldPopup_Numeric();
		zAxisTxtField = new CTextFieldPopup_Numeric();
		aAxisTxtField = new CTextFieldPopup_Numeric();
		bAxisTxtField = new CTextFieldPopup_Numeric();
		cAxisTxtField = new CTextFieldPopup_Numeric();
		g93Grp = new CButtonGroupWidget();
		noRadBut = new CRadioButtonWidget();
		bothRadBut = new CRadioButtonWidget();
		feedRadBut = new CRadioButtonWidget();
		txtFieldPanel = new CPanelWidget();
		labelPanel = new CPanelWidget();
		mCodePanel = new CPanelWidget();

		gridLayout1 = new GridLayout(3, 1);
		flowLayout1 = new FlowLayout();
		gridLayoutLabelPanel = new GridLayout();
		gridLayoutTxtField = new GridLayout();
		jbInit();
		individualChkBox.addItemListener( new CIndClampingEH());
		setHelpIDs();
	}

	/**
	 *   Discards unsaved edits by re-displaying the data from the owner's option file.
	 */
	protected void cancelPanelDataUpdates() {
		initializePanel( itsOwner.getOptFile());
	}

	/**
	 * Switches the six per-axis labels and fields together, and sets popup editability to match
	 * each field's enabled state. The refresh on clampingPanel makes the change visible at once.
	 */
	private void enableCodes( boolean isEnabled) {
		xAxisLbl.setEnabled( isEnabled );
		yAxisLbl.setEnabled( isEnabled );
		zAxisLbl.setEnabled( isEnabled );
		aAxisLbl.setEnabled( isEnabled );
		bAxisLbl.setEnabled( isEnabled );
		cAxisLbl.setEnabled( isEnabled );
		xAxisTxtField.setEnabled( isEnabled );
		xAxisTxtField.setPopupEditable( isEnabled );
		yAxisTxtField.setEnabled( isEnabled );
		yAxisTxtField.setPopupEditable( isEnabled );
		zAxisTxtField.setEnabled( isEnabled );
		zAxisTxtField.setPopupEditable( isEnabled );
		aAxisTxtField.setEnabled( isEnabled );
		aAxisTxtField.setPopupEditable( isEnabled );
		bAxisTxtField.setEnabled( isEnabled );
		bAxisTxtField.setPopupEditable( isEnabled );
		cAxisTxtField.setEnabled( isEnabled );
		cAxisTxtField.setPopupEditable( isEnabled );
		clampingPanel.updateUI();
	}
	
	public JFrame getFrame() {
		return itsFrame;
	}

	/**
	 * Index mapping: 4327 is the shared un-clamp code, where a value above 0 means single-code
	 * mode. 4328–4333 are the X, Y, Z, A, B and C codes, and 4647 is the G93 choice (0, 1 or 2).
	 */
	protected void getPanelData() {
		itsIndClamp = itsOptFile.getIntcomValue(4327);
		itsClampX = itsOptFile.getIntcomValue(4328);
		itsClampY = itsOptFile.getIntcomValue(4329);
		itsClampZ = itsOptFile.getIntcomValue(4330);
		itsClampA = itsOptFile.getIntcomValue(4331);
		itsClampB = itsOptFile.getIntcomValue(4332);
		itsClampC = itsOptFile.getIntcomValue(4333);
		itsG93 = itsOptFile.getIntcomValue(4647);
	}

	public String getPanelKey() {
		return (PANEL_KEY);
	}

	public String getPanelTitle() {
		return( itsTabTitle);
	}

	/**
	 * Order matters: the file must be stored before getPanelData reads it, and getPanelData must
	 * fill the fields before setClampingCodes and setupG93Grp read them. turnOffCalc does nothing
	 * in this class.
	 */
	protected void initializePanel( CBaseOptFile theOptFile) {
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		setClampingCodes();
		setupG93Grp();
		turnOffCalc( itsOwner.getCalcFlag());
	}

	/**
	 * Uses absolute positioning, so every child gets explicit bounds. English defaults are set
	 * first and then replaced from the resource bundle. All lookups share one try block, so if one
	 * throws, that text and every later one keep their defaults.
	 */
	private void jbInit() {
		this.setLayout( null );
		titledBorder2 = new TitledBorder( BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), "Un-Clamping");
		border1 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder3 = new TitledBorder( BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), "Avoid Unclamp-Clamp for Motion in G93 Inv Feed Mode");
		border2 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(5,10,5,5));
		clampingPanel.setLayout(null);
		g93Grp.setBorder(border2);
		g93Grp.setBounds(new Rectangle(25, 265, 470, 107));
		g93Grp.setLayout(gridLayout1);
		noRadBut.setText("No");
		bothRadBut.setText("Yes, for both feed and rapid motion");
		feedRadBut.setText("Yes, for feed motion only");
		clampingPanel .setBorder( border1 );
		mCodePanel.setBounds(new Rectangle(12, 25, 440, 30));
		mCodePanel.setLayout(flowLayout1);
		// 0 is FlowLayout.LEFT, so the checkbox, label and code field pack from the left.
		flowLayout1.setAlignment(0);
		flowLayout1.setHgap(8);
		// The label column (x 25) and field column (x 145) share y 63, height 162 and six rows
		// with a 2-pixel gap, so each label lines up with its field.
		labelPanel.setBounds(new Rectangle(25, 63, 115, 162));
		labelPanel.setLayout(gridLayoutLabelPanel);
		gridLayoutLabelPanel.setColumns(1);
		gridLayoutLabelPanel.setRows(6);
		gridLayoutLabelPanel.setVgap(2);
		txtFieldPanel.setBounds(new Rectangle(145, 63, 55, 162));
		txtFieldPanel.setLayout(gridLayoutTxtField);
		gridLayoutTxtField.setRows(6);
		gridLayoutTxtField.setVgap(2);
		


		// The clamping box spans y 15 to 257, and the G93 group starts just below it at y 265.
		this.add(clampingPanel , null );
		clampingPanel.setBounds(new Rectangle(25, 15, 470, 242));
		individualChkBox.setPreferredSize( new Dimension( 270,25));
		individualChkBox.setText(" All axes un-clamped with single code");
		mCodeLbl.setPreferredSize( new Dimension( 55,25));
		mCodeTxtField.setPreferredSize( new Dimension( 45,25));
		mCodeLbl.setText("M-Code:");
		xAxisLbl.setText( "X-Axis M-Code:");
		yAxisLbl.setText( "Y-Axis M-Code:");
		zAxisLbl.setText( "Z-Axis M-Code:");
		aAxisLbl.setText( "A-Axis M-Code:");
		bAxisLbl.setText( "B-Axis M-Code:");
		cAxisLbl.setText( "C-Axis M-Code:");
		clampingPanel .add( mCodePanel, null );
		mCodePanel.add(individualChkBox, null );
		mCodePanel.add(mCodeLbl, null );
		mCodePanel.add(mCodeTxtField, null );
		clampingPanel .add( labelPanel, null);
		labelPanel.add( xAxisLbl, null);
		labelPanel.add( yAxisLbl, null);
		labelPanel.add( zAxisLbl, null);
		labelPanel.add( aAxisLbl, null);
		labelPanel.add( bAxisLbl, null);
		labelPanel.add( cAxisLbl, null);
		clampingPanel .add( txtFieldPanel, null);
		txtFieldPanel.add( xAxisTxtField, null);
		txtFieldPanel.add( yAxisTxtField, null);
		txtFieldPanel.add( zAxisTxtField, null);
		txtFieldPanel.add( aAxisTxtField, null);
		txtFieldPanel.add( bAxisTxtField, null);
		txtFieldPanel.add( cAxisTxtField, null);
		this.add( g93Grp, null );
		g93Grp.add(noRadBut, null );
		g93Grp.add(bothRadBut, null );
		g93Grp.add( feedRadBut, null );
		ResourceBundle resources = ResourceManager.getResources();
		try {
			aAxisLbl.setText( resources.getString( "CPanel_AuxMCodes2M.aAxisLbl"));
			bAxisLbl.setText( resources.getString( "CPanel_AuxMCodes2M.bAxisLbl"));
			cAxisLbl.setText( resources.getString( "CPanel_AuxMCodes2M.cAxisLbl"));
		    individualChkBox.setText( resources.getString( "CPanel_AuxMCodes3M.individualChkBox"));
			mCodeLbl.setText( resources.getString( "CPanel_AuxMCodes2M.mCodeLbl"));
			xAxisLbl.setText( resources.getString( "CPanel_AuxMCodes2M.xAxisLbl"));
			yAxisLbl.setText( resources.getString( "CPanel_AuxMCodes2M.yAxisLbl"));
			zAxisLbl.setText( resources.getString( "CPanel_AuxMCodes2M.zAxisLbl"));
			itsTabTitle = resources.getString( "CPanel_AuxMCodes3M.tabTitle");
			titledBorder2.setTitle( resources.getString(  "CPanel_AuxMCodes3M.titledBorder2"));
			titledBorder3.setTitle( resources.getString( "CPanel_AuxMCodes2M.titledBorder3"));
			noRadBut.setText( resources.getString( "General.No"));
			bothRadBut.setText( resources.getString( "CPanel_AuxMCodes2M.bothRadBut"));
		    feedRadBut.setText( resources.getString( "CPanel_AuxMCodes2M.feedRadBut"));
		} catch( Exception e) {
		}
	}

	/**
	 * Both owner callbacks are empty; field values are only read when savePanelData runs.
	 */
	public void onFormatChange( CTextFieldPopup_Base theWidget) {		
	}

	public void onTextFieldChange( CTextFieldPopup_Base theWidget) {
	}

	/**
	 * In single-code mode only 4327 is written, and the stored per-axis values stay as they were.
	 * In per-axis mode 4327 is written as 0, which setClampingCodes reads as per-axis mode on the
	 * next load. For example, with the box checked and 0 entered, 4327 becomes 0, so the panel
	 * reopens in per-axis mode.
	 */
	protected void savePanelData() {
		String data;
		int prv;
		if( individualChkBox.isSelected()) {
			data = mCodeTxtField.getText();
			prv = mCodeTxtField.getPrvVal();
			itsOptFile.setIntcomValue( 4327, CNumericUtils.convertNumWidgetVal( data, prv ));
		} else {
			itsOptFile.setIntcomValue( 4327, 0 );
			data = xAxisTxtField.getText();
			prv = xAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue( 4328, CNumericUtils.convertNumWidgetVal( data, prv ));
			data = yAxisTxtField.getText();
			prv = yAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue( 4329, CNumericUtils.convertNumWidgetVal( data, prv ));
			data = zAxisTxtField.getText();
			prv = zAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue( 4330, CNumericUtils.convertNumWidgetVal( data, prv ));
			data = aAxisTxtField.getText();
			prv = aAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue( 4331, CNumericUtils.convertNumWidgetVal( data, prv ));
			data = bAxisTxtField.getText();
			prv = bAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue( 4332, CNumericUtils.convertNumWidgetVal( data, prv ));
			data = cAxisTxtField.getText();
			prv = cAxisTxtField.getPrvVal();
			itsOptFile.setIntcomValue( 4333, CNumericUtils.convertNumWidgetVal( data, prv ));
		}
		// Mapping: No gives 0, both feed and rapid gives 1, and feed only gives 2. The final
		// branch writes 2 whenever neither of the first two buttons is selected.
		if( noRadBut.isSelected() ) {
			itsOptFile.setIntcomValue( 4647, 0);
		} else if( bothRadBut.isSelected()) {
			itsOptFile.setIntcomValue( 4647, 1);
		} else {
			itsOptFile.setIntcomValue( 4647, 2);
		}
	}

	/**
	 * Mode comes from itsIndClamp: for example, 3 hides nothing and disables the axis fields,
	 * while 0 hides the shared field and enables them. All seven fields get their stored values
	 * whatever the mode, so toggling the checkbox later shows what the file holds. These values
	 * are set after the checkbox state, so they replace anything the listener may have put in the
	 * shared field.
	 */
	private void setClampingCodes() {
		if( itsIndClamp > 0 ) {
			enableCodes( false );
			mCodeLbl.setVisible( true );
			mCodeTxtField.setVisible( true );
			individualChkBox.setSelected( true );
		} else {
			mCodeTxtField.setVisible( false );
			mCodeLbl.setVisible( false );
			enableCodes( true );
			individualChkBox.setSelected( false );
		}
		mCodeTxtField.initializeButtons( true );
		mCodeTxtField.setInitialValue( itsIndClamp);
		mCodeTxtField.setOwner( this );
		xAxisTxtField.initializeButtons( true );
		xAxisTxtField.setInitialValue( itsClampX);
		xAxisTxtField.setOwner( this );
		yAxisTxtField.initializeButtons( true );
		yAxisTxtField.setInitialValue( itsClampY);
		yAxisTxtField.setOwner( this );
		zAxisTxtField.initializeButtons( true );
		zAxisTxtField.setInitialValue( itsClampZ);
		zAxisTxtField.setOwner( this );
		aAxisTxtField.initializeButtons( true );
		aAxisTxtField.setInitialValue( itsClampA);
		aAxisTxtField.setOwner( this );
		bAxisTxtField.initializeButtons( true );
		bAxisTxtField.setInitialValue( itsClampB);
		bAxisTxtField.setOwner( this );
		cAxisTxtField.initializeButtons( true );
		cAxisTxtField.setInitialValue( itsClampC);
		cAxisTxtField.setOwner( this );
	}

	/**
	 * The shared-code label and field share the checkbox's help; axis labels and fields share
	 * another; the radio buttons share a third.
	 */
	private void setHelpIDs() {
		individualChkBox.setHelpID( ID1945 );
		mCodeTxtField.setHelpID( ID1945 );
		xAxisTxtField.setHelpID( ID1946 );
		yAxisTxtField.setHelpID( ID1946 );
		zAxisTxtField.setHelpID( ID1946 );
		aAxisTxtField.setHelpID( ID1946 );
		bAxisTxtField.setHelpID( ID1946 );
		cAxisTxtField.setHelpID( ID1946 );
		bothRadBut.setHelpID( ID1947 );
		feedRadBut.setHelpID( ID1947 );
		noRadBut.setHelpID( ID1947 );
		mCodeLbl.setHelpID( ID1945 );
		xAxisLbl.setHelpID( ID1946);
		yAxisLbl.setHelpID( ID1946);
		zAxisLbl.setHelpID( ID1946);
		aAxisLbl.setHelpID( ID1946 );
		bAxisLbl.setHelpID( ID1946 );
		cAxisLbl.setHelpID( ID1946 );
	}

    /**
     * Nothing to release here.
     */
    protected void setVariablesToNull() {
    }

	/**
	 * Any stored value other than 1 or 2 selects No. For example, 5 shows No and is saved back as
	 * 0.
	 */
	private void setupG93Grp() {
		switch( itsG93) {
		case 1:
			bothRadBut.setSelected( true );
			break;
		case 2:
			feedRadBut.setSelected( true);
			break;
		case 0:
		default:
			noRadBut.setSelected( true );
		}
	}

	/**
	 * Registers help for this panel through the frame held in itsFrame.
	 */
	public void setupPanelHelp( COptionFileGenFrame theFrame ) {
		itsFrame.addHelpForPanel( this, "CPanel_AuxMCodes3M" );
	}

	/**
	 * Empty here; initializePanel calls it with the owner's calc flag.
	 */
	protected void turnOffCalc( boolean theVal) {
	}
	
	/**
	 * Package-private so the inner listener and the layout code reach them directly.
	 */
	CCheckBoxWidget individualChkBox;
	CPanelWidget clampingPanel;
	CLabelWidget mCodeLbl;
	CTextFieldPopup_Numeric mCodeTxtField;
	CLabelWidget xAxisLbl;
	CLabelWidget yAxisLbl;
	CLabelWidget zAxisLbl;
	CLabelWidget aAxisLbl;
	CLabelWidget bAxisLbl;
	CLabelWidget cAxisLbl;
	CTextFieldPopup_Numeric xAxisTxtField;
	CTextFieldPopup_Numeric yAxisTxtField;
	CTextFieldPopup_Numeric zAxisTxtField;
	CTextFieldPopup_Numeric aAxisTxtField;
	CTextFieldPopup_Numeric bAxisTxtField;
	CTextFieldPopup_Numeric cAxisTxtField;
	Border border1;
	Border border2;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	CButtonGroupWidget g93Grp;
	CRadioButtonWidget noRadBut;
	CRadioButtonWidget bothRadBut;
	FlowLayout flowLayout1;
	CRadioButtonWidget feedRadBut;
	GridLayout gridLayout1;
	CPanelWidget txtFieldPanel;
	CPanelWidget labelPanel;
	CPanelWidget mCodePanel;
	GridLayout gridLayoutLabelPanel;
	GridLayout gridLayoutTxtField;

	/**
	 * Returned by getPanelKey.
	 */
	private static final String PANEL_KEY = "AuxMCodes2M";
	
	/**
	 * Replaced in jbInit when the tabTitle resource is found.
	 */
	private String itsTabTitle = "Un-Clamping";
	
	/**
	 * Filled by getPanelData and read by setClampingCodes, setupG93Grp and the checkbox listener;
	 * nothing writes them back after the widgets change.
	 */
	private int itsIndClamp;
	private int itsClampX;
	private int itsClampY;
	private int itsClampZ;
	private int itsClampA;
	private int itsClampB;
	private int itsClampC;
	private int itsG93;

	/**
	 * Reacts to the checkbox: checked shows the shared code field and disables the axis fields,
	 * and unchecked does the reverse.
	 */
	class CIndClampingEH implements ItemListener {

		public void itemStateChanged( ItemEvent e ) {
			if( individualChkBox.isSelected() ) {
				mCodeTxtField.setVisible( true );
				mCodeLbl.setVisible( true );
				enableCodes( false );
				// If the file held 0 for the shared code, checking the box preloads 1. A save then
				// writes a value above 0, so the panel reopens in single-code mode.
				if( itsIndClamp == 0 ) {
					mCodeTxtField.setInitialValue( 1 );
				}
			} else {
				mCodeTxtField.setVisible( false );
				mCodeLbl.setVisible( false );
				enableCodes( true );
			}
		}

	}

}
