/*
 * Provides the tab panel that edits an option file's cutter compensation settings: prep codes, the
 * diameter offset address, output flags and, when PQ vectors are on, vector type, modality and
 * format. initializePanel calls getPanelData to read option values, the address registry and prep
 * codes into fields, then the setup methods copy those fields into widgets; savePanelData later
 * writes the widget state back into the option file, the prep codes and the registry. A CardLayout
 * shows card1 (output and code fields) when PQ vectors are off and card2 (vector settings) when
 * they are on. The PQ checkbox handler switches cards, creates or removes P/Q registry addresses,
 * and adds or removes a third tab through the owner. initializePanel must run before any save or
 * event handling, because the handlers and savePanelData use the registry and prep code objects it
 * loads.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CPanel_CutterComp1G
    extends CPanel_Base
    implements ITextFieldPopupOwner
{
	/**
	 * Help IDs handed to widgets in setHelpIDs; several widgets share one ID, e.g. all three
	 * vector type radio buttons use 1969 and each label uses the same ID as its field.
	 */
	private static final int HELP_PQ_VECT_CHK = 1960;
	private static final int HELP_OUT_BLOCK_CHK = 1961;
	private static final int HELP_OUTPUT1_CHK = 1962;
	private static final int HELP_OUTPUT2_CHK = 1963;
	private static final int HELP_OUTPUT3_CHK = 1964;
	private static final int HELP_CUTCOM_LEFT = 1965;
	private static final int HELP_CUTCOM_RIGHT = 1966;
	private static final int HELP_CUTCOM_OFF = 1967;
	private static final int HELP_DIA_OFFSET = 1968;
	private static final int HELP_VECT_TYPE = 1969;
	private static final int HELP_VECT_MODAL = 1970;
	private static final int HELP_VECT_FORMAT = 1971;
	private static final int HELP_MIN_VECT = 1972;
	private static final int HELP_MAX_VECT = 1973;
    
    /**
     * Panel keys passed to the owner when building or changing tabs; PANEL1M is the same string as
     * PANEL_KEY, so this panel stays first in the list setTabs builds.
     */
    private static final String PANEL1M = "CutterComp1G";
    private static final String PANEL2M = "CutterComp2M";
    private static final String PANEL3M = "CutterComp3M";
	
    private static final String PANEL_KEY = "CutterComp1G";
	
	/**
	 * Flag values stored in option value 2476 (PQ vectors on/off) and 2465 (output on first
	 * block), and in 1941 while PQ vectors are on; with PQ off, 1941 uses 1/0 instead.
	 */
	private static final int VECT_OUT_NO = 72;
    private static final int VECT_OUT_YES = 71;	
    
    Border border1;
    Border border2;
    Border border3;
    
    CPanelWidget cardPanel;

    CPanelWidget cardPnl1;
	CPanelWidget cardPnl2;
	
	CRadioButtonWidget codeRadBut;
	CPanelWidget codesGrp;
	CLabelWidget cutcomLeftLbl;
    CTextFieldPopup_Numeric cutcomLeftTxtField;
    CLabelWidget cutcomOffLbl;
    CTextFieldPopup_Numeric cutcomOffTxtField;
    CLabelWidget cutcomRtLbl;
    CTextFieldPopup_Numeric cutcomRtTxtField;
	CLabelWidget diaOffsetLbl;
    CTextFieldPopup_Alpha diaOffsetTxtField;
    
    EtchedBorder etchedBorder1;
    
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayout3;
    GridLayout gridLayout4;
    
    /**
     * True only when createPQAddresses had to take a free register slot for P or Q;
     * removePQAddresses reverts only the addresses flagged here and then clears the flag.
     */
    private boolean isPCreated = false;
    private boolean isQCreated = false;
	
	private CPrepCodes itsCodes;
	private CPrepCodeItem itsCutcomLft;
	private CPrepCodeItem itsCutcomOff;
	private CPrepCodeItem itsCutcomRt;
	/**
	 * Register address number 17, whose letter is edited through diaOffsetTxtField and whose
	 * position onTextFieldChange moves.
	 */
	private CAddressItem itsCutterCompAddr;
	private int itsCutterXY;
	private double itsMaxVect;
	private double itsMinVect;
	/**
	 * Position of itsCutterCompAddr as last set by this panel; 53 is the value used while the
	 * letter is empty.
	 */
	private int itsOffsetPos;
	private int itsOutToolNbr;
	private int itsPQOutput;
	/**
	 * Holds VECT_OUT_YES or VECT_OUT_NO; loaded from option 2476, changed by the PQ checkbox
	 * handler, and tested by savePanelData and the setup methods to choose between the two
	 * encodings.
	 */
	private int itsPQVector;
	private CAddressItem itsPVector;
	/**
	 * Loaded from option 4358; 0 selects leftRtRadBut, anything else offRadBut.
	 */
	private int itsPrepCodeOutput;
	private CAddressItem itsQVector;
	private CBaseRegistry itsRegister;
	private int itsSineCos;
	/**
	 * Default title, replaced in jbInit when the resource bundle has the tabTitle key.
	 */
	private String itsTabTitle = "2-3 Axis Compensation";
	private int itsVectModal;
	private int itsVectType;
    
    CRadioButtonWidget leftRtRadBut;
    
    CLabelWidget maxVectLbl;
    CDynaTextFloat maxVectTxtField;
    CLabelWidget minVectLbl;
    CDynaTextFloat minVectTxtField;
    
    CRadioButtonWidget modal1RadBut;
    CRadioButtonWidget modal2RadBut;
    CRadioButtonWidget modal3RadBut;
    CRadioButtonWidget modal4RadBut;
    CRadioButtonWidget offRadBut;
    
    CCheckBoxWidget outBlockChkBox;
    CCheckBoxWidget output1ChkBox;
    CCheckBoxWidget output2ChkBox;
    CCheckBoxWidget output3ChkBox;
    CPanelWidget outputGrp;
    
    CButtonWidget pVectButton;
    CCheckBoxWidget pqVectChkBox;
    CButtonGroupWidget prepCodeGrp;
    CButtonWidget qVectButton;
    
    CRadioButtonWidget surfaceRadBut;
    
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    
    CRadioButtonWidget unitRadBut;
    CPanelWidget vector1Panel;
    CPanelWidget vectorFmtGrp;
    CButtonGroupWidget vectorModalGrp;
    CButtonGroupWidget vectorTypeGrp;


	/**
	 * Builds every widget, lays them out in jbInit and attaches listeners, but loads no data; the
	 * caller must still call initializePanel before the panel shows real values.
	 */
	public CPanel_CutterComp1G( COptionFileGenFrame theFrame, 
								COptFileDocument 	theOwner )
	{
		super( theOwner, theFrame );
		pqVectChkBox = new CCheckBoxWidget();
		outBlockChkBox = new CCheckBoxWidget();
		cardPanel = new CPanelWidget();
		cardPnl1 = new CPanelWidget();
		outputGrp = new CPanelWidget();
		output1ChkBox = new CCheckBoxWidget();
		output2ChkBox = new CCheckBoxWidget();
		output3ChkBox = new CCheckBoxWidget();
		codesGrp = new CPanelWidget();
		cutcomLeftLbl = new CLabelWidget();
		cutcomRtLbl = new CLabelWidget();
		cutcomOffLbl = new CLabelWidget();
		cutcomLeftTxtField = new CTextFieldPopup_Numeric();
		cutcomRtTxtField = new CTextFieldPopup_Numeric();
		cutcomOffTxtField = new CTextFieldPopup_Numeric();
		diaOffsetLbl = new CLabelWidget();
		diaOffsetTxtField = new CTextFieldPopup_Alpha();
		cardPnl2 = new CPanelWidget();
		vectorTypeGrp = new CButtonGroupWidget();
		surfaceRadBut = new CRadioButtonWidget();
		unitRadBut = new CRadioButtonWidget();
		codeRadBut = new CRadioButtonWidget();
		vectorModalGrp = new CButtonGroupWidget();
		modal1RadBut = new CRadioButtonWidget();
		modal2RadBut = new CRadioButtonWidget();
		modal3RadBut = new CRadioButtonWidget();
		modal4RadBut = new CRadioButtonWidget();
		vectorFmtGrp = new CPanelWidget();
		pVectButton = new CButtonWidget();
		qVectButton = new CButtonWidget();
		minVectLbl = new CLabelWidget();
		maxVectLbl = new CLabelWidget();
		minVectTxtField = new CDynaTextFloat();
		maxVectTxtField = new CDynaTextFloat();
		prepCodeGrp = new CButtonGroupWidget();
		leftRtRadBut = new CRadioButtonWidget();
		offRadBut = new CRadioButtonWidget();
		etchedBorder1 = new EtchedBorder( 1 );
		titledBorder2 = new TitledBorder( etchedBorder1 );
		titledBorder1 = new TitledBorder( etchedBorder1 );
		titledBorder3 = new TitledBorder( etchedBorder1 );
		titledBorder4 = new TitledBorder( etchedBorder1 );
		titledBorder5 = new TitledBorder( etchedBorder1 );
		gridLayout3 = new GridLayout( 4, 1 );
		gridLayout1 = new GridLayout();
		gridLayout2 = new GridLayout( 3, 1 );
		vector1Panel = new CPanelWidget();
		gridLayout4 = new GridLayout();
        jbInit();
		
		itsMainFunctionPanel = true;
		
		// Only output1ChkBox uses an item listener; the others react to action events, so
		// programmatic setSelected calls in setup methods fire only the output1 handler.
		pqVectChkBox.addActionListener( new CpqVectChkBoxEH() );
		vectorTypeGrp.addActionListener( new CvectorTypeEH() );
		pVectButton.addActionListener( new CpVectButtonEH() );
		qVectButton.addActionListener( new CqVectButtonEH() );
		output1ChkBox.addItemListener( new COutputEH() );
		
		setHelpIDs();		
	}
    
    /**
     * Discards unsaved edits by dropping the owner's panels, reloading every field from
     * itsOptFile, and rebuilding the tabs; setTabs must follow initializePanel because it reads
     * checkbox states that initializePanel sets.
     */
    protected void cancelPanelDataUpdates()
    {
    	itsOwner.removePanels();
    	initializePanel(itsOptFile);
    	setTabs();
    }
	
	/**
	 * Assigns address items to global pointers and to an alpha address register.
	 */
	private void createPQAddresses()
	{
		// P: the first existing address with letter P is reused; otherwise a free extra slot is
		// claimed and flagged as created, and if none is free, register item 16 is used unchanged.
		ArrayList aList = itsRegister.getAddressByLetter( "P" );
		if ( aList.size() > 0 )
		{
			itsPVector = (CAddressItem)aList.get( 0 );
		}
		else
		{
			itsPVector = itsRegister.getFirstAvailExtra();
			itsOwner.setPVectorTitle( "P-Vector" );
			this.isPCreated = true;
			if ( itsPVector == null )
			{
				itsPVector = itsRegister.getItemByNbr( 16 );
			}
			else
			{
				// Moves the claimed slot to the end and numbers it one past the count, e.g. with
				// 20 addresses it is given position 21, then sets its letter, format and spec.
				itsRegister.moveAddress( itsPVector, itsRegister.getAddressCount() );
				itsPVector.setAddrDesc( "P-Vector" );
				itsPVector.setPosition( itsRegister.getAddressCount() + 1 );
				itsPVector.setLetter( "P" );
				itsPVector.setFormat( 1423 );
				itsPVector.setSpec( 1000 );
			}
		}
		aList.clear();
		// Q follows the same rules as P, falling back to item 17 when no extra slot is free.
		aList = itsRegister.getAddressByLetter( "Q" );
		if ( aList.size() > 0 )
		{
			itsQVector = (CAddressItem)aList.get( 0 );
		}
		else
		{
			itsQVector = itsRegister.getFirstAvailExtra();
			itsOwner.setQVectorTitle( "Q-Vector" );
			this.isQCreated = true;
			if ( itsQVector == null )
			{
				itsQVector = itsRegister.getItemByNbr( 17 );
			}
			else
			{
				itsRegister.moveAddress( itsQVector, itsRegister.getAddressCount() );
				itsQVector.setAddrDesc( "Q-Vector" );
				itsQVector.setPosition( itsRegister.getAddressCount() + 1 );
				itsQVector.setLetter( "Q" );
				itsQVector.setFormat( 1423 );
				itsQVector.setSpec( 1000 );
			}
		}
		// Sorting after both lookups puts any newly positioned P/Q addresses into register order.
		itsRegister.sortAddresses();
	}
	
	
	public JFrame getFrame()
	{
		return itsFrame;
	}
	/**
	 * Reinitializes the owner's registry from the option file on each load, then reads prep codes
	 * 34, 35 and 36 for the left, right and off fields and the option values that setup methods
	 * and savePanelData use.
	 */
	protected void getPanelData()
	{
		itsRegister = itsOwner.getAddrRegistry();
		itsRegister.initRegisterItems(itsOptFile);
		itsCutterCompAddr = itsRegister.getAddressByNbr( 17 );
		itsCodes = new CPrepCodes(itsOptFile);
		itsCutcomLft = itsCodes.createPrepCode(34);
		itsCutcomRt = itsCodes.createPrepCode(35);
		itsCutcomOff = itsCodes.createPrepCode(36);
		itsOutToolNbr = itsOptFile.getIntcomValue( 4314 );
		itsVectType = itsOptFile.getIntcomValue( 2475 );
		itsVectModal = itsOptFile.getIntcomValue( 2459 );
		itsPQVector = itsOptFile.getIntcomValue( 2476 );
		itsPQOutput = itsOptFile.getIntcomValue( 2465 );
		itsSineCos = itsOptFile.getIntcomValue( 1941 );
		itsCutterXY = itsOptFile.getIntcomValue( 2708 );
		itsPrepCodeOutput = itsOptFile.getIntcomValue( 4358 );
		itsMinVect = itsOptFile.getDblcomValue( 740 );
		itsMaxVect = itsOptFile.getDblcomValue( 737 );
	}
	public String getPanelKey()
	{
		return PANEL_KEY;
	}
	public String getPanelTitle()
	{
		return itsTabTitle;
	}
	/**
	 * getPanelData must run first because every setup method reads its fields; setupCheckBoxes
	 * runs before setupOutputSection, which reads itsPQVector to decode itsSineCos.
	 */
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
        setupCheckBoxes();
		setupOutputSection();
		setupCodesSection();
		setupDiaOffset();
		setupVectModalSection();
		setupVectTypeSection();
		setupVectFmtSection();
		turnOffCalc( itsOwner.getCalcFlag() );
	}
    /**
     * Uses absolute positioning (null layouts) with pixel bounds; the two option checkboxes start
     * hidden and only setupCheckBoxes makes them visible.
     */
    private void jbInit()
    {  	
        this.setLayout( null );
		
		border1 = BorderFactory.createEmptyBorder(0,7,0,0);
		// Each compound border pairs a titled border with inner padding; the titled borders are
		// then pointed at the shared etched border and retitled.
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
									  Color.white,
									  new Color(148, 145, 140)),"Vector Type");
		border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
									  Color.white,
									  new Color(148, 145, 140)),"Vector Modality");
		border3 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5,10,5,5));
		titledBorder2.setBorder(etchedBorder1);
		titledBorder2.setTitle("Vector Modality");
		titledBorder1.setBorder(etchedBorder1);
		titledBorder1.setTitle("Vector Type");
		titledBorder3.setBorder(etchedBorder1);
		titledBorder3.setTitle("Vector Formating");
		titledBorder4.setBorder(etchedBorder1);
		titledBorder4.setTitle("Output");
		titledBorder5.setBorder(etchedBorder1);
		titledBorder5.setTitle("Prep / G-Codes");
		pqVectChkBox.setText(" PQ vectors output on each CUTCOM block");
		pqVectChkBox.setVisible( false );
		
		prepCodeGrp.setBorder(border1);
		prepCodeGrp.setBounds( new Rectangle( 34, 45, 416, 48 ) );
		prepCodeGrp.setLayout( gridLayout1 );
		gridLayout1.setRows( 2 );
		leftRtRadBut.setEnabled( false );
		leftRtRadBut.setText("Output prep code with XY for LEFT-RIGHT-OFF");
		offRadBut.setEnabled( false );
		offRadBut.setText("Output prep code with XY for LEFT-RIGHT and OFF by itself");
		vector1Panel.setBounds( new Rectangle( 15, 90, 215, 58 ) );
		vector1Panel.setLayout( gridLayout4 );
		gridLayout4.setColumns( 2 );
		gridLayout4.setHgap( 5 );
		gridLayout4.setRows( 2 );
		gridLayout4.setVgap( 5 );
        this.add( pqVectChkBox );
        pqVectChkBox.setBounds( new Rectangle( 30, 18, 300, 24 ) );
        outBlockChkBox.setText(" P & Q output on first block");
		outBlockChkBox.setVisible( false );
        this.add( outBlockChkBox );
        outBlockChkBox.setBounds( new Rectangle( 360, 18, 205, 24 ) );
		
        // Cards are added under the names card1 and card2, which setupCheckBoxes passes to
        // CardLayout.show.
        cardPanel.setLayout( new CardLayout(0,0) ); 
        this.add( cardPanel );
        cardPanel.setBounds( new Rectangle( 10, 45, 605, 340 ) );
        
        cardPnl1.setLayout( null );
        cardPanel.add( cardPnl1, "card1" );

        outputGrp.setBorder( titledBorder4 );
        outputGrp.setLayout( null );
        cardPnl1.add( outputGrp );
        outputGrp.setBounds( new Rectangle( 10, 7, 585, 163 ) );
        output1ChkBox.setText(" Cutter comp, prep, and offset codes output with XY motion blocks");
        outputGrp.add( output1ChkBox );
        output1ChkBox.setBounds( new Rectangle( 15, 20, 455, 24 ) );
        output2ChkBox.setText(" Output sine and cosine of first compensated move with LEFT/RIGHT blocks");
        outputGrp.add( output2ChkBox );
        output2ChkBox.setBounds( new Rectangle( 15, 105, 485, 24 ) );
        output3ChkBox.setText(" Output tool number as the diameter offset number when not specified");
        outputGrp.add( output3ChkBox );
        outputGrp.add( prepCodeGrp, null );
        prepCodeGrp.add( leftRtRadBut, null );
        prepCodeGrp.add( offRadBut, null );
        output3ChkBox.setBounds( new Rectangle( 15, 130, 470, 24 ) );
        codesGrp.setBorder( titledBorder5 );
        codesGrp.setLayout( null );
        cardPnl1.add( codesGrp );
        codesGrp.setBounds( new Rectangle( 10, 175, 255, 120 ) );
        cutcomLeftLbl.setText("CUTCOM / LEFT:");
        codesGrp.add( cutcomLeftLbl );
        cutcomLeftLbl.setBounds( new Rectangle( 15, 20, 130, 24 ) );
        cutcomRtLbl.setText("CUTCOM / RIGHT:");
        codesGrp.add( cutcomRtLbl );
        cutcomRtLbl.setBounds( new Rectangle (15, 50, 130, 24 ) );
        cutcomOffLbl.setText("CUTCOM / OFF:");
        codesGrp.add( cutcomOffLbl );
        cutcomOffLbl.setBounds( new Rectangle( 15, 80, 130, 24 ) );
        codesGrp.add( cutcomLeftTxtField );
        cutcomLeftTxtField.setBounds( new Rectangle( 160, 20, 55, 24 ) );
        codesGrp.add( cutcomRtTxtField );
        cutcomRtTxtField.setBounds( new Rectangle( 160, 50, 55, 24 ) );
        codesGrp.add( cutcomOffTxtField );
        cutcomOffTxtField.setBounds( new Rectangle( 160, 80, 55, 24 ) );
        diaOffsetLbl.setText("Diameter Offset Address:");
        cardPnl1.add( diaOffsetLbl );
        diaOffsetLbl.setBounds( new Rectangle( 300, 190, 190, 24 ) );
        cardPnl1.add( diaOffsetTxtField );
        diaOffsetTxtField.setBounds( new Rectangle ( 490, 190, 55, 24 ) );
        
        cardPnl2.setLayout( null );
        cardPanel.add( cardPnl2, "card2" );
        // CardLayout shows the first card added, so card1 is visible until setupCheckBoxes picks a
        // card.
        cardPnl2.setVisible( false );
        vectorTypeGrp.setBorder( border2 );
        vectorTypeGrp.setLayout( gridLayout2 );
        cardPnl2.add( vectorTypeGrp );
        vectorTypeGrp.setBounds( new Rectangle( 10, 10, 585, 120 ) );
        surfaceRadBut.setText(" Unit Surface -- vector points to imaginary surface 1 unit in direction of comp.");
        vectorTypeGrp.add( surfaceRadBut );
        unitRadBut.setText(" Unit Vector -- vector represents unit vector which points in direction of comp.");
        vectorTypeGrp.add( unitRadBut );
        codeRadBut.setText(" Eight Directional Prep/G-Codes -- each code represents a direction");
        vectorTypeGrp.add( codeRadBut );
        vectorModalGrp.setBorder( border3 );
        vectorModalGrp.setLayout( gridLayout3 );
        cardPnl2.add( vectorModalGrp );
        vectorModalGrp.setBounds( new Rectangle( 10, 135, 335, 160 ) );
        modal1RadBut.setText(" Modal -- output vector if delta >= 0");
        vectorModalGrp.add( modal1RadBut );
        modal2RadBut.setText(" Non-Modal -- output vector if delta >= 0");
        vectorModalGrp.add( modal2RadBut );
        modal3RadBut.setText(" Modal -- output vector only if delta > 0");
        vectorModalGrp.add( modal3RadBut );
        modal4RadBut.setText(" Non-Modal -- output vector only if delta > 0");
        vectorModalGrp.add( modal4RadBut );
        vectorFmtGrp.setBorder( titledBorder3 );
        vectorFmtGrp.setLayout( null );
        cardPnl2.add( vectorFmtGrp );
        vectorFmtGrp.setBounds( new Rectangle(350, 135, 245, 160 ) );
        pVectButton.setText("P - Vector Reg. Format");
        vectorFmtGrp.add( pVectButton );
        pVectButton.setBounds( new Rectangle( 33, 24, 170, 27 ) );
        qVectButton.setText("Q - Vector Reg. Format");
        vectorFmtGrp.add( qVectButton );
        vectorFmtGrp.add( vector1Panel, null );
        vector1Panel.add( minVectLbl, null );
        vector1Panel.add( minVectTxtField, null );
        vector1Panel.add( maxVectLbl, null );
        vector1Panel.add( maxVectTxtField, null );
        qVectButton.setBounds( new Rectangle( 33, 55, 170, 27 ) );
        minVectLbl.setText("Min Vector:");
        maxVectLbl.setText("Max Vector:");
		
        // Replace Strings From Resource Bundle for Internationalization.
        ResourceBundle aResources = ResourceManager.getResources();
        // A missing key makes getString throw, which ends the block: texts already replaced keep
        // their translations and the rest keep the defaults set above.
        try
        {
	    	codeRadBut.setText(aResources.getString( "CPanel_CutterComp1G.codeRadBut" ) ); 
	    	cutcomLeftLbl.setText(aResources.getString( "CPanel_CutterComp1G.cutcomLeftLbl" ) ); 
	    	cutcomOffLbl.setText(aResources.getString( "CPanel_CutterComp1G.cutcomOffLbl" ) ); 
	    	cutcomRtLbl.setText(aResources.getString( "CPanel_CutterComp1G.cutcomRtLbl" ) ); 
	    	diaOffsetLbl.setText(aResources.getString( "CPanel_CutterComp1G.diaOffsetLbl" ) ); 
	    	maxVectLbl.setText(aResources.getString( "CPanel_CutterComp1G.maxVectLbl" ) ); 
	    	minVectLbl.setText(aResources.getString( "CPanel_CutterComp1G.minVectLbl" ) ); 
	    	modal1RadBut.setText(aResources.getString( "CPanel_CutterComp1G.modal1RadBut" ) ); 
	    	modal2RadBut.setText(aResources.getString( "CPanel_CutterComp1G.modal2RadBut" ) ); 
	    	modal3RadBut.setText(aResources.getString( "CPanel_CutterComp1G.modal3RadBut" ) ); 
	    	modal4RadBut.setText(aResources.getString( "CPanel_CutterComp1G.modal4RadBut" ) ); 
	    	outBlockChkBox.setText(aResources.getString( "CPanel_CutterComp1G.outBlockChkBox" ) ); 
	    	output1ChkBox.setText(aResources.getString( "CPanel_CutterComp1G.output1ChkBox" ) ); 
	    	output2ChkBox.setText(aResources.getString( "CPanel_CutterComp1G.output2ChkBox" ) ); 
	    	output3ChkBox.setText(aResources.getString( "CPanel_CutterComp1G.output3ChkBox" ) ); 
	    	pVectButton.setText(aResources.getString( "CPanel_CutterComp1G.pVectButton" ) ); 
	    	pqVectChkBox.setText(aResources.getString( "CPanel_CutterComp1G.pqVectChkBox" ) ); 
	    	qVectButton.setText(aResources.getString( "CPanel_CutterComp1G.qVectButton" ) ); 
	    	surfaceRadBut.setText(aResources.getString( "CPanel_CutterComp1G.surfaceRadBut" ) ); 
	    	unitRadBut.setText(aResources.getString( "CPanel_CutterComp1G.unitRadBut" ) ); 
	    	itsTabTitle = aResources.getString( "CPanel_CutterComp1G.tabTitle" );
	    	offRadBut.setText(aResources.getString( "CPanel_CutterComp1G.offRadBut" ) ); 
	    	titledBorder1.setTitle( aResources.getString( "CPanel_CutterComp1G.titledBorder1" ) );
	    	titledBorder2.setTitle( aResources.getString( "CPanel_CutterComp1G.titledBorder2" ) );
	    	titledBorder3.setTitle( aResources.getString( "CPanel_CutterComp1G.titledBorder3" ) );
	    	titledBorder4.setTitle( aResources.getString( "CPanel_CutterComp1G.titledBorder4" ) );
	    	titledBorder5.setTitle( aResources.getString( "CPanel_CutterComp1G.titledBorder5" ) );
	    	leftRtRadBut.setText(aResources.getString( "CPanel_CutterComp1G.leftRtRadBut" ) ); 
        }
        catch ( Exception e )
        {
			// Take no action; default Strings will be displayed.
        }
    }
	/**
	 * Adds PANEL2M as tab index 2 only when PQ vectors and eight-directional codes are both
	 * selected; otherwise removes index 2, but only when exactly three tabs exist, so a two-tab
	 * owner is left alone.
	 */
	private void manageTabs()
	{
		if ( pqVectChkBox.isSelected() && codeRadBut.isSelected() )
		{
			itsOwner.insertPanel(PANEL2M,2);
		}
		else if ( itsOwner.getTabCount() == 3 )
		{
			itsOwner.removePanelByIndex(2);
		}
	}

	/**
	* ITextFieldPopupOwner Interface Implementation
	* Unused method.
	*/
	public void onFormatChange(CTextFieldPopup_Base theWidget){}
	/**
	* ITextFieldPopupOwner Interface Implementation
	* Updates the cutter compensation address letter and position from the diameter offset field.
	*/
	public void onTextFieldChange(CTextFieldPopup_Base theWidget)
	{
		if ( itsMachType_Gen != 1 )
		{
			if ( theWidget.equals( diaOffsetTxtField) )
			{
				String aAlpha = diaOffsetTxtField.getText();
				// The letter is stored before either position check, so an empty string is written
				// to the address too.
				itsCutterCompAddr.setAddrLetter( aAlpha );
				if ( aAlpha.compareTo( "" ) == 0 )
				{
					itsCutterCompAddr.setAddrPosition( 53 );
					itsOffsetPos = 53;
				}
				if ( itsOffsetPos == 53 && 
					 aAlpha.compareTo( "" ) != 0 )
				{
					itsCutterCompAddr.setAddrPosition( itsRegister.getAddressCount() + 1 );
					itsOffsetPos = itsCutterCompAddr.getAddrPosition();
				}
			}
		}
	}
	/**
	 * Removes P and/or Q vector addresses if the vector option is unchecked.
	 */
	private void removePQAddresses()
	{
		ArrayList aList = new ArrayList(5);
		String aMsg1 = "You may need to manually remove the ";
		String aMsg2 = "Vector address from \nAddress Register.  Check the MCD File Format screen as necessary.";
		//Replace Strings From Resource Bundle for Internationalization.
		try
		{
			ResourceBundle aResources = ResourceManager.getResources();
			if ( aResources != null )
			{
				aMsg1 = aResources.getString( "CPanel_CutterComp3M.aMsg1" );
				aMsg2 = aResources.getString( "CPanel_CutterComp3M.aMsg2" );
			}
		}
		catch( Exception e )
		{}
		CAddressItem aItem;
		if ( isPCreated )
		{
			isPCreated = false;
			aList = itsRegister.getAddressByLetter( "P" );
			if ( aList != null && aList.size() == 1 )
			{
				aItem = (CAddressItem)aList.get( 0 );
				aItem.setPosition( 53 );
			}
			else
				CMessageBox.informationalMessageOK( itsFrame, aMsg1 + "P-" +
					aMsg2,"Cutter Compensation" );	
		}
		// Sorting after the P step and again after Q keeps the register ordered even if only one
		// of them changed.
		itsRegister.sortAddresses();
		
		if ( isQCreated )
		{
			isQCreated = false;
			aList = itsRegister.getAddressByLetter( "Q" );
			if ( aList != null && aList.size() == 1 )
			{
				aItem = (CAddressItem)aList.get( 0 );
				aItem.setPosition( 53 );
			}
			else
			{
				CMessageBox.informationalMessageOK( itsFrame, aMsg1 + "Q-" +
					aMsg2,"Cutter Compensation" );	
			}
		}
		itsRegister.sortAddresses();
	}
	
	/**
	 * Writes widgets back to the option file; radio selections map to numbers that mirror the
	 * setup methods, e.g. surface 1, unit 2, codes 3 for option 2475, and modal buttons 0 to 3 for
	 * option 2459.
	 */
	protected void savePanelData()
	{
		int aVal = 0;
		
		itsOptFile.setIntcomValue( 2476, itsPQVector );
		if ( outBlockChkBox.isSelected() )
		{
			itsOptFile.setIntcomValue( 2465, VECT_OUT_YES );
		}
		else
			itsOptFile.setIntcomValue( 2465, VECT_OUT_NO );
		if ( surfaceRadBut.isSelected() )
		{
			itsOptFile.setIntcomValue( 2475, 1 );
		}
		else if ( unitRadBut.isSelected() )
		{
			itsOptFile.setIntcomValue( 2475, 2 );
		}
		else
			itsOptFile.setIntcomValue( 2475, 3 );
		if ( modal1RadBut.isSelected() )
		{
			itsOptFile.setIntcomValue( 2459, 0 );
		}
		else if ( modal2RadBut.isSelected() )
		{
			itsOptFile.setIntcomValue( 2459, 1 );
		}
		else if ( modal3RadBut.isSelected() )
		{
			itsOptFile.setIntcomValue( 2459, 2 );
		}
		else
			itsOptFile.setIntcomValue( 2459, 3 );
		// Min and max vector values are each written to two options (740/741 and 737/738), and
		// only when PQ vectors are on; otherwise the stored values stay as they were.
		if ( itsPQVector == VECT_OUT_YES )
		{
			itsMinVect = CNumericUtils.textToDouble( minVectTxtField.getText() );
			itsOptFile.setDblcomValue( 740, itsMinVect );
			itsOptFile.setDblcomValue( 741, itsMinVect );
			itsMaxVect = CNumericUtils.textToDouble( maxVectTxtField.getText() );
			itsOptFile.setDblcomValue( 737, itsMaxVect );
			itsOptFile.setDblcomValue( 738, itsMaxVect );
		}
		
		// Checked output1 writes 0 to 2708 and 1 to 1864; unchecked writes -32767 to 2708 and
		// leaves 1864 untouched.
		if ( output1ChkBox.isSelected() )
		{
			itsOptFile.setIntcomValue( 2708, 0 );
			itsOptFile.setIntcomValue( 1864, 1 );
		}
		else
		{
			itsOptFile.setIntcomValue( 2708, -32767 );
		}
		
		if ( leftRtRadBut.isSelected() )
		{
			itsOptFile.setIntcomValue( 4358, 0 );
		}
		else
			itsOptFile.setIntcomValue( 4358, 1 );
		
		// Option 1941 uses 71/72 while PQ vectors are on and 1/0 while off, matching how
		// setupOutputSection reads it back.
		if ( itsPQVector == VECT_OUT_YES )
		{
			if ( output2ChkBox.isSelected() )
			{
				itsOptFile.setIntcomValue( 1941, VECT_OUT_YES );
			}
			else
				itsOptFile.setIntcomValue( 1941, VECT_OUT_NO );
		}
		else if ( output2ChkBox.isSelected() )
		{
			itsOptFile.setIntcomValue( 1941, 1 );
		}
		else
			itsOptFile.setIntcomValue( 1941, 0 );
		
		if ( output3ChkBox.isSelected() )
		{
			itsOptFile.setIntcomValue( 4314, 1 );
		}
		else
			itsOptFile.setIntcomValue( 4314, 0 );
		
		// Code Section
		if ( itsPQVector == VECT_OUT_YES )
		{
			if ( itsCutcomLft.getValue() > 0 )
			{
				aVal = CNumericUtils.convertNumWidgetVal( cutcomLeftTxtField.getText(), cutcomLeftTxtField.getPrvVal() );
				itsCutcomLft.setValue( 0 - aVal );
			}
			if ( itsCutcomRt.getValue() > 0 )
			{
				aVal = CNumericUtils.convertNumWidgetVal( cutcomRtTxtField.getText(), cutcomRtTxtField.getPrvVal() );
				itsCutcomRt.setValue( 0 - aVal );
			}
			if ( itsCutcomOff.getValue() > 0 )
			{
				aVal = CNumericUtils.convertNumWidgetVal( cutcomOffTxtField.getText(), cutcomOffTxtField.getPrvVal() );
				itsCutcomOff.setValue( 0 - aVal );
			}
			itsOptFile.setIntcomValue( 1938, 0 - aVal );
		}
		else
		{
			aVal = CNumericUtils.convertNumWidgetVal( cutcomLeftTxtField.getText(), cutcomLeftTxtField.getPrvVal() );
			itsCutcomLft.setValue( aVal );
			aVal = CNumericUtils.convertNumWidgetVal( cutcomRtTxtField.getText(), cutcomRtTxtField.getPrvVal() );
			itsCutcomRt.setValue( aVal );
			aVal = CNumericUtils.convertNumWidgetVal( cutcomOffTxtField.getText(), cutcomOffTxtField.getPrvVal() );
			itsCutcomOff.setValue( aVal );
		}
		// Save Prep Codes
		itsCodes.savePrepCode( itsCutcomLft );
		itsCodes.savePrepCode( itsCutcomRt );
		itsCodes.savePrepCode( itsCutcomOff );
		
		try
		{
			// Saves the whole register, including P/Q addresses created here and the diameter
			// offset letter and position.
			itsRegister.saveAllAddresses();
		}
		catch ( NullPointerException npe )
		{}
	}
	private void setHelpIDs()
	{
		pqVectChkBox.setHelpID( HELP_PQ_VECT_CHK );
		outBlockChkBox.setHelpID( HELP_OUT_BLOCK_CHK );
		output1ChkBox.setHelpID( HELP_OUTPUT1_CHK );
		output2ChkBox.setHelpID( HELP_OUTPUT2_CHK );
		output3ChkBox.setHelpID( HELP_OUTPUT3_CHK );
		surfaceRadBut.setHelpID( HELP_VECT_TYPE );
		unitRadBut.setHelpID( HELP_VECT_TYPE );
		codeRadBut.setHelpID( HELP_VECT_TYPE );
		modal1RadBut.setHelpID( HELP_VECT_MODAL );
		modal2RadBut.setHelpID( HELP_VECT_MODAL );
		modal3RadBut.setHelpID( HELP_VECT_MODAL );
		modal4RadBut.setHelpID( HELP_VECT_MODAL );
		pVectButton.setHelpID( HELP_VECT_FORMAT );
		qVectButton.setHelpID( HELP_VECT_FORMAT );
		minVectTxtField.setHelpID( HELP_MIN_VECT );
		maxVectTxtField.setHelpID( HELP_MAX_VECT );
		cutcomLeftTxtField.setHelpID( HELP_CUTCOM_LEFT );
		cutcomRtTxtField.setHelpID( HELP_CUTCOM_RIGHT );
		cutcomOffTxtField.setHelpID( HELP_CUTCOM_OFF );
		diaOffsetTxtField.setHelpID( HELP_DIA_OFFSET );
		minVectLbl.setHelpID( HELP_MIN_VECT );
		maxVectLbl.setHelpID( HELP_MAX_VECT );
		cutcomLeftLbl.setHelpID( HELP_CUTCOM_LEFT );
		cutcomRtLbl.setHelpID( HELP_CUTCOM_RIGHT );
		cutcomOffLbl.setHelpID( HELP_CUTCOM_OFF );
		diaOffsetLbl.setHelpID( HELP_DIA_OFFSET );
	}
	/**
	 * Enables or disables both prep code radio buttons; the selection always comes from the loaded
	 * itsPrepCodeOutput, so toggling output1 restores the loaded choice rather than the last one
	 * clicked.
	 */
	private void setPrepCodeRadButs( boolean isEnabled )
	{
		leftRtRadBut.setEnabled( isEnabled );
		offRadBut.setEnabled( isEnabled );
		if ( itsPrepCodeOutput == 0 )
			leftRtRadBut.setSelected( true );
		else
			offRadBut.setSelected( true );
	}
	/**
	 * Always lists PANEL1M then PANEL3M, and PANEL2M third under the same condition manageTabs
	 * uses, so PANEL2M lands at index 2 in both paths.
	 */
	protected void setTabs()
	{
		itsPanelList = new ArrayList(5);
		itsPanelList.add( PANEL1M );
		itsPanelList.add( PANEL3M );
		if ( pqVectChkBox.isSelected() && codeRadBut.isSelected() )
		{
			itsPanelList.add(PANEL2M);
		}
		itsOwner.addPanels( itsPanelList );
	}
	protected void setVariablesToNull()
	{}

	/**
	 * Runs at load and after each PQ checkbox click; when PQ is on it shows card2 and calls
	 * createPQAddresses each time, which reuses existing P/Q addresses rather than adding
	 * duplicates.
	 */
	private void setupCheckBoxes()
    {
		outBlockChkBox.setVisible( true );
		pqVectChkBox.setVisible( true );
		CardLayout aCardLayout = (CardLayout)cardPanel.getLayout();
		if ( itsPQVector == VECT_OUT_YES )
		{
			pqVectChkBox.setSelected( true );
			aCardLayout.show( cardPanel, "card2" );
			outBlockChkBox.setVisible( true );
			createPQAddresses();
		}
		else
		{
			pqVectChkBox.setSelected( false );
			aCardLayout.show( cardPanel, "card1" );
			outBlockChkBox.setVisible( false );
		}
		
		// The first-block checkbox follows the loaded itsPQOutput, not its current state, so a PQ
		// toggle resets it to the loaded value.
		if ( itsPQOutput == VECT_OUT_YES )
		{
			outBlockChkBox.setSelected( true );
		}
		else
			outBlockChkBox.setSelected( false );
	}
	/**
	 * setOwner(this) routes each field's edits to onTextFieldChange; the initial values come from
	 * the prep codes loaded in getPanelData.
	 */
	private void setupCodesSection()
	{
		cutcomLeftTxtField.initializeButtons(true);
		cutcomLeftTxtField.setOwner( this );
		cutcomLeftTxtField.setInitialValue( itsCutcomLft.getValue() );
		cutcomRtTxtField.initializeButtons( true );
		cutcomRtTxtField.setOwner( this );
		cutcomRtTxtField.setInitialValue( itsCutcomRt.getValue() );
		cutcomOffTxtField.initializeButtons( true );
		cutcomOffTxtField.setOwner( this );
		cutcomOffTxtField.setInitialValue( itsCutcomOff.getValue() );
	}
	/**
	 * The offset position is captured before the owner is set, so onTextFieldChange compares
	 * against the loaded position from the first edit.
	 */
	private void setupDiaOffset()
	{
		diaOffsetTxtField.initializeButtons( true );
		itsOffsetPos = itsCutterCompAddr.getAddrPosition();
		diaOffsetTxtField.setInitialValue( itsCutterCompAddr.getAddrLetter() );
		diaOffsetTxtField.setOwner( this );
	}
    /**
     * itsCutterXY 0 checks output1 and enables the prep code buttons; any other value, e.g. the
     * -32767 that savePanelData writes, unchecks it and disables them.
     */
    private void setupOutputSection()
    {
		if ( itsCutterXY == 0 )
		{
			output1ChkBox.setSelected( true );
			setPrepCodeRadButs( true );
		}
		else
		{
			output1ChkBox.setSelected( false );
			setPrepCodeRadButs( false );
		}
		if ( itsPQVector == VECT_OUT_YES )
		{
			// With PQ on only 71 checks output2; with PQ off only 1 does, so a 1941 value saved in
			// one mode reads as unchecked in the other.
			if ( itsSineCos == 71 )
				output2ChkBox.setSelected( true );
			else
				output2ChkBox.setSelected( false );
		}
		else
		{
			if ( itsSineCos == 1 )
				output2ChkBox.setSelected( true );
			else
			{
				output2ChkBox.setSelected( false );
			}
		}
		if ( itsOutToolNbr == 1 )
			output3ChkBox.setSelected( true );
		else
			output3ChkBox.setSelected( false );	
    }
	/**
	 * Registers help under the panel key; the PQ checkbox handler swaps in the Gc or Gb help
	 * variant when toggled.
	 */
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		itsFrame.addHelpForPanel( this, "CPanel_CutterComp1G" );
	}
	/**
	 * Fills both fields from values read in getPanelData; they are parsed back only when saving
	 * with PQ vectors on.
	 */
	private void setupVectFmtSection()
	{
		minVectTxtField.setText( CNumericUtils.doubleToText( itsMinVect ) );
		maxVectTxtField.setText( CNumericUtils.doubleToText( itsMaxVect ) );
	}
	/**
	 * Values other than 1, 2 and 3 select modal1RadBut, so an unexpected stored value such as 7 is
	 * saved back as 0.
	 */
	private void setupVectModalSection()
	{
		switch ( itsVectModal )
		{
			case 1:
				modal2RadBut.setSelected( true );
				break;
			case 2:
				modal3RadBut.setSelected( true );
				break;
			case 3:
				modal4RadBut.setSelected( true );
				break;
			default:
				modal1RadBut.setSelected( true );
				break;
		}
	}
	/**
	 * Values other than 2 and 3 select the surface button, so savePanelData then writes 1.
	 */
	private void setupVectTypeSection()
	{
		switch ( itsVectType )
		{
			case 2:
				unitRadBut.setSelected( true );
				break;
			case 3:
				codeRadBut.setSelected( true );
				break;
			default:
				surfaceRadBut.setSelected( true );
		}
	}
	/**
	 * Passes the owner's calc flag to both vector fields, together with the frame.
	 */
	protected void turnOffCalc( boolean theVal )
	{
		minVectTxtField.setIsCalcOn( theVal, itsFrame );
		maxVectTxtField.setIsCalcOn( theVal, itsFrame );
	}
	/**
	 * Updates itsPQVector first, because setupCheckBoxes reads it to pick the card and decide
	 * whether to create addresses; removal happens before that call so unchecking reverts
	 * addresses this panel created.
	 */
	class CpqVectChkBoxEH implements ActionListener
    {
        public void actionPerformed( ActionEvent e )
        {
            if ( pqVectChkBox.isSelected() )
			{
				itsPQVector = VECT_OUT_YES;
				itsFrame.addHelpForPanel( CPanel_CutterComp1G.this, "CPanel_CutterComp1Gc" );
			}	
			else
			{
				itsPQVector = VECT_OUT_NO;
				removePQAddresses();
				itsFrame.addHelpForPanel( CPanel_CutterComp1G.this, "CPanel_CutterComp1Gb" );
			}
			setupCheckBoxes();
			manageTabs();
        }
    }
	/**
	 * Keeps the prep code radio buttons enabled only while output1 is checked.
	 */
	class COutputEH implements ItemListener
	{
		public void itemStateChanged( ItemEvent e )
		{
			if ( output1ChkBox.isSelected() )
				setPrepCodeRadButs( true );
			else
				setPrepCodeRadButs( false );
		}
	}
	/**
	 * Opens a modal dialog on itsQVector, so edits apply directly to the register item and are
	 * written by saveAllAddresses on save.
	 */
	class CqVectButtonEH implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			CAddressDialog aDialog = new CAddressDialog( itsFrame, itsQVector, false, 
				false, true, true );
			aDialog.setModal( true );
			aDialog.setVisible( true );
		}
	}
	/**
	 * Same as the Q button, but for itsPVector.
	 */
	class CpVectButtonEH implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			CAddressDialog aDialog = new CAddressDialog( itsFrame, itsPVector, false, 
				false, true, true );
			aDialog.setModal( true );
			aDialog.setVisible( true );
		}
	}
	/**
	 * Attached to the button group, so selecting any vector type rechecks whether the PANEL2M tab
	 * is needed.
	 */
	class CvectorTypeEH implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			manageTabs();
		}
	} 
}
