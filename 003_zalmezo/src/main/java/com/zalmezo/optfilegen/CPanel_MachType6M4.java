/*
 * Lets the user edit the rotary-axis settings of an option file and writes them back. The
 * constructor builds and lays out the widgets and fills the axis combo box. initializePanel then
 * loads the values through getPanelData and pushes them into the widgets through
 * setGeneralSection, setContouringSection and setIndexingSection. Three inner listeners keep
 * m_mType, m_axisType, m_PP and the address registry items in step with user changes.
 * savePanelData writes the widgets and those fields back into the option file, so it needs an
 * earlier initializePanel, which creates m_code, m_codes and m_baseReg.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextFloat;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
CPanel_MachType6M4 ...
Option file panel for machine type 6 (M4): rotary axis, rotary axis type,
contouring and indexing settings.
*/

public class CPanel_MachType6M4 extends CPanel_Base implements ITextFieldPopupOwner
{
    private static final int AAXIS = 1;
    private static final int BAXIS = 2;
    private static final int CAXIS = 3;
		/**
		 * Help IDs shared by the pivot distance field and its label, and by the indexing check
		 * box, in setHelpIDs.
		 */
		private static final int ID1136 = 1136;
		private static final int ID1139 = 1139;
		/**
		 * Key returned by getPanelKey.
		 */
		private static final String PANEL_KEY = "MachineType6M4";
			/**
			 * Help IDs for the tool axis check box, the prep code widget and its label, and the
			 * output check box.
			 */
			public static final int ID1132 = 1132;
    public static final int ID1141 = 1141;
    public static final int ID1142 = 1142;

    /**
     * Selected radio button index: 0 direction, 1 controller, 2 +/-n, 3 +/-359.99. The option file
     * stores a different code, so getPanelData maps file values 0,1,2,3 to 0,2,3,1 and
     * savePanelData maps them back.
     */
    private int m_axisType;
    /**
     * Address registry taken from the owner in getPanelData. It is null until then; savePanelData
     * checks for null, but the combo handler does not.
     */
    private CBaseRegistry m_baseReg = null;
    /**
     * Prep code item 23 made by m_codes; savePanelData stores the prep code widget's value into it
     * and saves it through m_codes.
     */
    private CPrepCodeItem m_code;
    private CPrepCodes m_codes;
    /**
     * Flag read as a double; setGeneralSection truncates it to int and checks it only against 1,
     * so 1.0 or 1.7 tick the box and anything else clears it.
     */
    private double m_EIA_Normal;
    private double m_FS_CLW;
    /**
     * Read as a truncated double from dblcom 640, then rewritten as 1 or -1 from the faces check
     * box in savePanelData.
     */
    private int m_FS_Faces;
    private double m_FS_FeedRateMax;
    private double m_FS_FeedRateMin;
    /**
     * Replaced by a new instance on every initializePanel and removed first, so filling the combo
     * box in code does not fire the handler.
     */
    private CRotatesAboutComboEH m_listener;
    /**
     * Indexing and axis type listeners are created once, on the first initializePanel, so later
     * reloads do not register them a second time.
     */
    private CIndexingListener m_indexingListener = null;
    private CRotaryAxisButtonGrpEH m_axisTypeListener = null;
    /**
     * Mill type from the owner. Type 1 enables the faces and indexing controls and the contouring
     * writes in savePanelData; type 2 shows and saves the pivot distance.
     */
    private int m_millType;
    /**
     * Rotary type 1, 2 or 3, matching combo index 0, 1 or 2 and the letters A, B and C set by
     * CRotatesAboutComboEH; it also offsets the feed-rate and axis-type slots.
     */
    private int m_mType;
    private double m_NCL_Alternate;
    private int m_NEG360;
    /**
     * Loaded from intcom 4657; it drives the output check box.
     */
    private int m_PDD;
    /**
     * Indexing-only flag. Loaded from intcom 2453 only for mill type 1, changed by
     * CIndexingListener, and written back only for mill type 1.
     */
    private int m_PP;
    /**
     * Stays null until setTitle is called.
     */
    private String m_panelTitle;
    private double m_pivotDistance;
    private double m_RTA_RapidRate;
    /**
     * Loaded from intcom 2097; savePanelData updates it from the tool axis check box.
     */
    private int m_toolAxis;

//************************** CPanel_MachType6M4 Constructor *****************************
/**
Panel Constructor ...
Creates the widgets, lays them out, fills the axis combo box and assigns help IDs.

@param fFrame - the owning option file generator frame.
@param theOwner - the option file document this panel edits.
 */
	public CPanel_MachType6M4(COptionFileGenFrame fFrame, COptFileDocument theOwner)
	{
        // The base constructor takes the document first and the frame second, the reverse of this
        // constructor's parameter order.
        super(theOwner,fFrame);

        // Every widget and layout must exist before jbInit, which positions them and sets their
        // text.
        generalPanel = new CPanelWidget();
        rotatesAboutLbl = new CLabelWidget();
        rotatesAboutCombo = new CComboBoxWidget();
        eiaChkBox = new CCheckBoxWidget();
        facesChkBox = new CCheckBoxWidget();
        clwChkBox = new CCheckBoxWidget();
        defaultChkBox = new CCheckBoxWidget();
        toolAxisChkBox = new CCheckBoxWidget();
        pivotTxtField = new CDynaTextFloat();
        pivotLbl = new CLabelWidget();
        zeroPosChkBox = new CCheckBoxWidget();
        rotaryAxisTypeButtonGrp = new CButtonGroupWidget();
        CLabelWidget1 = new CLabelWidget();
        directionRadBut = new CRadioButtonWidget();
        controllerRadBut = new CRadioButtonWidget();
        nRadBut = new CRadioButtonWidget();
        circleRadBut = new CRadioButtonWidget();
        contouringPanel = new CPanelWidget();
        neg360ChkBox = new CCheckBoxWidget();
        indexingChkBox = new CCheckBoxWidget();
        minFeedrateLbl = new CLabelWidget();
        maxFeedrateLbl = new CLabelWidget();
        minFeedrateTxtField = new CDynaTextFloat();
        maxFeedrateTxtField = new CDynaTextFloat();
        indexingPanel = new CPanelWidget();
        prepCodeLbl = new CLabelWidget();
        rapidRateLbl = new CLabelWidget();
        rapidRateTxtField = new CDynaTextFloat();
        prepCodeWidget = new CTextFieldPopup_Numeric();
        outputChkBox = new CCheckBoxWidget();
        minPanel = new CPanelWidget();
        maxPanel = new CPanelWidget();
        contourCBPanel = new CPanelWidget();
        feedratePanel = new CPanelWidget();
        prep1Panel = new CPanelWidget();
        prep2Panel = new CPanelWidget();
        chkBoxPanel = new CPanelWidget();
        prepPanel = new CPanelWidget();
        // Five rows: the caption label plus the four rotary axis type radio buttons.
        gridLayout1 = new GridLayout(5,1);
        gridLayout2 = new GridLayout();
        gridLayout3 = new GridLayout();
        flowLayout1 = new FlowLayout();
        flowLayout2 = new FlowLayout();
        gridLayout4 = new GridLayout();
        flowLayout3 = new FlowLayout();
        flowLayout4 = new FlowLayout();
        gridLayout5 = new GridLayout();
        // jbInit must come before setupComboBox; the combo model must be set before
        // initializePanel selects index 0 to 2.
        jbInit();
        setupComboBox();

				// Set up help ID numbers for controls.
				setHelpIDs();

	}

//************************** cancelPanelDataUpdates *********************************
/**
Cancel Data Updates ...
The method is called to cause the class to reset itself to the way it was when
it originally loaded its data into the frame.

*/
	protected void cancelPanelDataUpdates()
  {
		// Initialize the panel - clears out data and re-initializes it.
		initializePanel(itsOptFile);

		// Re-initialize the panel.
		initializePanel(itsOptFile);
 }

//******************************* comboModelBackup **********************************
private DefaultComboBoxModel comboModelBackup(DefaultComboBoxModel fComboModel)
{
   // Built-in axis names used when resources are unavailable. Their order must match the
   // index-to-m_mType mapping in CRotatesAboutComboEH.
   fComboModel.addElement("X - Axis");	 	// Item 0
   fComboModel.addElement("Y - Axis");		// Item 1
   fComboModel.addElement("Z - Axis");    	// Item 2

   // Returns the same model it was given, with the three names appended.
   return fComboModel;
}

	public JFrame getFrame()
 {
 	return itsFrame;
 }

//************************** getPanelData ************************************
/**
Get Method ...
Loads this panel's values from the option file and initializes the address
register and the rotation prep code.

 */
	protected void getPanelData()
	{
  // Load data from option file.
  m_baseReg = itsOwner.getAddrRegistry();
  // Loads the registry items for this file; CRotatesAboutComboEH later reads the primary rotary
  // item and items 27 to 29 from it.
  m_baseReg.initRegisterItems(itsOptFile);

  // A fresh CPrepCodes is built on every load, so m_code always refers to the currently loaded
  // file.
  m_codes = new CPrepCodes(itsOptFile);
  m_code = m_codes.createPrepCode(23);

  // Rotary type stored in intcom 2078; the same value is the base offset for the feed-rate,
  // rapid-rate and axis-type slots below.
  m_mType =  itsOptFile.getIntcomValue(2078);
      
  m_toolAxis = itsOptFile.getIntcomValue(2097);
  m_NEG360 = itsOptFile.getIntcomValue(2706);
  m_PDD = itsOptFile.getIntcomValue(4657);
  // m_millType must already be set, as initializePanel does. For other mill types m_PP keeps its
  // previous value.
  if (m_millType == 1)
  {
      m_PP = itsOptFile.getIntcomValue(2453);
  }
  m_EIA_Normal = itsOptFile.getDblcomValue(652);
  // The cast truncates: -1.0 becomes -1 and 0.9 becomes 0.
  m_FS_Faces = (int) itsOptFile.getDblcomValue(640);
  m_FS_CLW = itsOptFile.getDblcomValue(447);
  m_NCL_Alternate = itsOptFile.getDblcomValue(445);

  // Per-axis slots are found by offset. With intcom 2078 = 2, min feed rate comes from dblcom 118,
  // max from 124 and rapid rate from 111; savePanelData writes all three slots of each group.
  m_FS_FeedRateMin = itsOptFile.getDblcomValue(itsOptFile.getIntcomValue(2078) + 116);
  m_FS_FeedRateMax = itsOptFile.getDblcomValue(itsOptFile.getIntcomValue(2078) + 122);
  m_RTA_RapidRate = itsOptFile.getDblcomValue(itsOptFile.getIntcomValue(2078) + 109);

  // The pivot distance is read only for mill type 2. Otherwise m_pivotDistance keeps its last
  // value, which is 0.0 on the first load.
  if (m_millType == 2)
  {
      m_pivotDistance = itsOptFile.getDblcomValue(635);
  }

  // Load rotaxis data from option file.
  // The rotary axis type is stored at the rotary axis number + 2089.
  int aTmpVal;
  // For example, intcom 2078 = 3 selects intcom 2092.
  aTmpVal = itsOptFile.getIntcomValue(2078) + 2089;
  // A stored value outside 0 to 3 leaves m_axisType unchanged from the previous load, or 0 on the
  // first load.
  switch(itsOptFile.getIntcomValue(aTmpVal))
  {
  	case 0:
      m_axisType = 0; // Dir.
      break;
      case 1:
      m_axisType = 2; // +/-n
      break;
      case 2:
      m_axisType = 3; // +/- 359
      break;
      case 3:
      m_axisType = 1; // Controller
      break;
  }
  }

	/**
	 * Fixed key identifying this panel.
	 */
	public String getPanelKey()
  {
  return PANEL_KEY;
  }

	/**
	 * Returns the title given through setTitle, or null.
	 */
	public String getPanelTitle()
  {
  return m_panelTitle;
  }

 	  //************************** initializePanel **********************************
/**
Initialize Panel ...
Resets the data and re-loads it into the panel.  It must be called when a new
option file has been loaded, or the old data will stay in the panel.

 */
	  protected void initializePanel(CBaseOptFile pOptFile)
  {
        // Must be set first, because getPanelData reads everything from itsOptFile.
        itsOptFile = pOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        // Read before getPanelData, which branches on the mill type.
        m_millType = itsOwner.getMillType();

				// Get data from option file.
				getPanelData();

        // Detaches the combo handler before setGeneralSection calls setSelectedIndex. Otherwise
        // loading would run the handler and rewrite the registry axis items.
        rotatesAboutCombo.removeActionListener(m_listener);

				// Place data into appropriate widgets
      	setGeneralSection();

        // Selects the radio button for the loaded m_axisType; the button group handler is not yet
        // registered on the first call.
        switch(m_axisType)
        {
        case 0:
            directionRadBut.setSelected(true);
            break;
        case 1:
            controllerRadBut.setSelected(true);
            break;
        case 2:
            nRadBut.setSelected(true);
            break;
        case 3:
            circleRadBut.setSelected(true);
            break;
        }

        setContouringSection();
	    setIndexingSection();

        // Reattached only after every widget holds the loaded values, so from here on only user
        // changes reach the handler.
        m_listener = new CRotatesAboutComboEH();
        rotatesAboutCombo.addActionListener(m_listener);
        // Both listeners are added only once; they read the shared fields at event time, so they
        // stay valid after a reload.
        if (m_indexingListener == null)
        {
            m_indexingListener = new CIndexingListener();
            indexingChkBox.addActionListener(m_indexingListener);
        }
        if (m_axisTypeListener == null)
        {
            m_axisTypeListener = new CRotaryAxisButtonGrpEH();
            rotaryAxisTypeButtonGrp.addActionListener( m_axisTypeListener );
        }
        // Sets up the calc flag for the panel.  E.g. if calc. allowed, it turns it
				// on in necessary components.  If not, it turns it off.
       	turnOffCalc(itsOwner.getCalcFlag());
  }

	private void jbInit()
  {
      // Uses absolute positioning, so each child panel added below needs explicit setBounds.
      setLayout(null);
      titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
          Color.white, new Color(148, 145, 140)),"General");

      // The inner empty border pads each titled section by 5 top, 10 left, 5 bottom and 5 right
      // pixels.
      border1 = BorderFactory.createCompoundBorder(titledBorder1,
                        BorderFactory.createEmptyBorder(5, 10, 5, 5));

      titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
          Color.white, new Color(148, 145, 140)),"Rotary Axis Type");

      border2 = BorderFactory.createCompoundBorder(titledBorder2,
                        BorderFactory.createEmptyBorder(5, 10, 5, 5));


      titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
          Color.white, new Color(148, 145, 140)),"Contouring");

      border3 = BorderFactory.createCompoundBorder(titledBorder3,
                        BorderFactory.createEmptyBorder(5, 10, 5, 5));

      titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
          Color.white, new Color(148, 145, 140)),"Indexing");

      border4 = BorderFactory.createCompoundBorder(titledBorder4,
                        BorderFactory.createEmptyBorder(5, 10, 5, 5));

      //******************* Initialize properties *****************************
      generalPanel.setLayout(null);

      // Sits in the indexing panel, below prepPanel, at absolute coordinates.
      outputChkBox.setText("Output G0 / G1 with ROTATE");
      outputChkBox.setBounds(new Rectangle(15, 110, 235, 25));

      generalPanel.setBorder(border1);

      rotaryAxisTypeButtonGrp.setBorder(border2);
      contouringPanel.setBorder(border3);
      indexingPanel.setBorder(border4);

      //*********************** Initialize members ***************************
      contourCBPanel.setBounds(new Rectangle(15, 25, 225, 60));
      // Two rows: the negative 360 and indexing-only check boxes.
      contourCBPanel.setLayout(gridLayout2);
      gridLayout2.setRows(2);
      gridLayout2.setVgap(5);
      // Two rows: the min and max feed-rate label/field pairs.
      feedratePanel.setBounds(new Rectangle(15, 100, 252, 65));
      feedratePanel.setLayout(gridLayout3);
      gridLayout3.setRows(2);
      gridLayout3.setVgap(5);
      maxPanel.setLayout(flowLayout1);
      minPanel.setLayout(flowLayout2);
      // An alignment of 0 is FlowLayout.LEFT, so each label and field pair is left aligned.
      flowLayout2.setAlignment(0);
      flowLayout2.setHgap(3);
      flowLayout2.setVgap(3);
      flowLayout1.setAlignment(0);
      flowLayout1.setHgap(3);
      flowLayout1.setVgap(3);
      // Two rows: prep code and rapid rate.
      prepPanel.setBounds(new Rectangle(15, 25, 247, 75));
      prepPanel.setLayout(gridLayout4);
      gridLayout4.setRows(2);
      gridLayout4.setVgap(3);
      prep2Panel.setLayout(flowLayout3);
      prep1Panel.setLayout(flowLayout4);
      flowLayout4.setAlignment(0);
      flowLayout4.setHgap(3);
      flowLayout4.setVgap(3);
      flowLayout3.setAlignment(0);
      flowLayout3.setHgap(3);
      flowLayout3.setVgap(3);

      // A 3 by 2 grid holding the six general check boxes in the order they are added below.
      chkBoxPanel.setBounds(new Rectangle(15, 58, 330, 70));
      chkBoxPanel.setLayout(gridLayout5);
      gridLayout5.setColumns(2);
      gridLayout5.setHgap(5);
      gridLayout5.setRows(3);
      gridLayout5.setVgap(5);

      //******************** Top Level organization **************************
      this.add(generalPanel);
          
      // define the general panel components
      generalPanel.setBounds(new Rectangle(13, 15, 360, 185));

      rotatesAboutLbl.setText("Rotates About:");
      generalPanel.add(rotatesAboutLbl);
      rotatesAboutLbl.setBounds(new Rectangle(15, 23, 129, 25));
      generalPanel.add(rotatesAboutCombo);
      rotatesAboutCombo.setBounds(new Rectangle(145, 22, 125, 27));
      
      eiaChkBox.setText(" EIA standard");
      facesChkBox.setText(" Faces positive dir.");
      clwChkBox.setText(" CLW along normal");
      defaultChkBox.setText(" Default dir. CLW");
      toolAxisChkBox.setText(" Tool Axis/0,0,1=0");
      
      generalPanel.add(pivotTxtField);
      pivotTxtField.setBounds(new Rectangle(136, 143, 115, 25));
      pivotLbl.setText("Pivot Distance:");
      generalPanel.add(pivotLbl);
      pivotLbl.setBounds(new Rectangle(15, 143, 120, 25));
      zeroPosChkBox.setText(" Zero pos. = 6 o'clock");
      generalPanel.add(chkBoxPanel, null);
      chkBoxPanel.add(eiaChkBox, null);
      chkBoxPanel.add(clwChkBox, null);
      chkBoxPanel.add(toolAxisChkBox, null);
      chkBoxPanel.add(defaultChkBox, null);
      chkBoxPanel.add(facesChkBox, null);
      chkBoxPanel.add(zeroPosChkBox,null);
      // Hidden; this class never shows, loads or saves it.
      zeroPosChkBox.setVisible(false);
      //********************************************************************
      rotaryAxisTypeButtonGrp.setLayout(gridLayout1);
      // Uses gridLayout1, five rows stacked vertically.
      this.add(rotaryAxisTypeButtonGrp);
      rotaryAxisTypeButtonGrp.setBounds(new Rectangle(13, 210, 360, 160));
      CLabelWidget1.setText("Angle is between....");
      rotaryAxisTypeButtonGrp.add(CLabelWidget1);
      directionRadBut.setText(" 0 and 359.99 ... +/- indicates direction");
      // Matches m_axisType's default of 0 until initializePanel selects the loaded type.
      directionRadBut.setSelected(true);
      rotaryAxisTypeButtonGrp.add(directionRadBut);
      controllerRadBut.setText(" 0 and 359.99 ... controller takes shortest path");
      rotaryAxisTypeButtonGrp.add(controllerRadBut);
      nRadBut.setText(" -n and +n  (n = max departure of rotary)");
      rotaryAxisTypeButtonGrp.add(nRadBut);
      circleRadBut.setText(" -359.99 and 359.99");
      rotaryAxisTypeButtonGrp.add(circleRadBut);
      //********************************************************************
      contouringPanel.setLayout(null);
      this.add(contouringPanel);
      contouringPanel.setBounds(new Rectangle(378, 15, 280, 185));
      // A shared label size keeps the min and max fields lined up in their left-aligned flow rows.
      Dimension aLblDim = new Dimension(120,25);
      minFeedrateLbl.setPreferredSize(aLblDim);
      maxFeedrateLbl.setPreferredSize(aLblDim);
      
      Dimension aWidgetDim = new Dimension(107,25);
      minFeedrateTxtField.setPreferredSize(aWidgetDim);
      maxFeedrateTxtField.setPreferredSize(aWidgetDim);

      prepCodeLbl.setPreferredSize( new Dimension(155,25) );
      prepCodeWidget.setPreferredSize( new Dimension(60,25) );

      rapidRateLbl.setPreferredSize( new Dimension(105,25) );
      rapidRateTxtField.setPreferredSize(aWidgetDim);

      neg360ChkBox.setText(" Negative 360");
      indexingChkBox.setText(" Only capable of indexing");
      minFeedrateLbl.setText("Min. Feedrate:");
      maxFeedrateLbl.setText("Max. Feedrate:");
      contouringPanel.add(contourCBPanel, null);
      contourCBPanel.add(neg360ChkBox, null);
      contourCBPanel.add(indexingChkBox, null);
      contouringPanel.add(feedratePanel, null);

      //*****************************************************************
      indexingPanel.setLayout(null);
      this.add(indexingPanel);
      indexingPanel.setBounds(new Rectangle(378, 210, 280, 160));
      prepCodeLbl.setText("Rotation Prep Code:");
      rapidRateLbl.setText("Rapid Rate:");
      indexingPanel.add(outputChkBox, null);
      indexingPanel.add(prepPanel, null);
      feedratePanel.add(minPanel, null);
      minPanel.add(minFeedrateLbl, null);
      minPanel.add(minFeedrateTxtField, null);
      feedratePanel.add(maxPanel, null);
      maxPanel.add(maxFeedrateLbl, null);
      maxPanel.add(maxFeedrateTxtField, null);
      prepPanel.add(prep1Panel, null);
      prep1Panel.add(prepCodeLbl, null);
      prep1Panel.add(prepCodeWidget,null);
      prepPanel.add(prep2Panel, null);
      prep2Panel.add(rapidRateLbl, null);
      prep2Panel.add(rapidRateTxtField, null);

      //**********************************************************************
      // Data driven strings.
      // get the locale specific Resource Bundle.
      ResourceBundle aResources = ResourceManager.getResources();

      // Initialize String resources here.
      // If a string resource cannot be loaded, the default texts set above are kept.
      try
      {
          // All lookups share one try, so the first failing key or a null bundle stops the
          // remaining assignments. Texts after that point, including the four border titles, keep
          // the defaults set above.
          CLabelWidget1.setText(aResources.getString("CPanel_MachType6M4.JLabelWidget1"));
          circleRadBut.setText(aResources.getString("CPanel_MachType6M4.circleRadButton"));
          clwChkBox.setText(aResources.getString("CPanel_MachType6M4.clwChkBox"));
          controllerRadBut.setText(aResources.getString("CPanel_MachType6M4.controllerRadButton"));
          defaultChkBox.setText(aResources.getString("CPanel_MachType6M4.defaultChkBox"));
          directionRadBut.setText(aResources.getString("CPanel_MachType6M4.directionRadButton"));
          eiaChkBox.setText(aResources.getString("CPanel_MachType6M4.eiaChkBox"));
          facesChkBox.setText(aResources.getString("CPanel_MachType6M4.facesChkBox"));
          indexingChkBox.setText(aResources.getString("CPanel_MachType6M4.indexingChkBox"));
          maxFeedrateLbl.setText(aResources.getString("CPanel_MachType6M4.maxFeedrateLbl"));
          minFeedrateLbl.setText(aResources.getString("CPanel_MachType6M4.minFeedrateLbl"));
          nRadBut.setText(aResources.getString("CPanel_MachType6M4.nRadButton"));
          neg360ChkBox.setText(aResources.getString("CPanel_MachType6M4.neg360ChkBox"));
          pivotLbl.setText(aResources.getString("CPanel_MachType6M4.pivotLbl"));
          prepCodeLbl.setText(aResources.getString("CPanel_MachType6M4.prepCodeLbl"));
          rapidRateLbl.setText(aResources.getString("CPanel_MachType6M4.rapidRateLbl"));
          rotatesAboutLbl.setText(aResources.getString("CPanel_MachType6M4.rotatesAboutLbl"));
          toolAxisChkBox.setText(aResources.getString("CPanel_MachType6M4.toolAxisChkBox"));
          outputChkBox.setText(aResources.getString("CPanel_MachType6M4.outputChkBox"));
          titledBorder1.setTitle(aResources.getString("CPanel_MachType6M4.titledBorder1"));
          titledBorder2.setTitle(aResources.getString("CPanel_MachType6M4.titledBorder2"));
          titledBorder3.setTitle(aResources.getString("CPanel_MachType6M4.titledBorder3"));
          titledBorder4.setTitle(aResources.getString("CPanel_MachType6M4.titledBorder4"));
      }
      catch(Exception e)
      {
      }
      //**********************************************************************
  }

	/**
	 * Empty ITextFieldPopupOwner callback; the prep code value is read only in savePanelData.
	 */
	public void onFormatChange(CTextFieldPopup_Base fWidget)
  {
  }

  /**
   * Empty ITextFieldPopupOwner callback; edits are not applied until save.
   */
  public void onTextFieldChange(CTextFieldPopup_Base fWidget)
  {
  }

//************************* savePanelData ****************************
/**
Save Data ...
Takes the data currently displayed in the panel and stores it into the option file.

 */
	
        protected void savePanelData()
  {
        // Converts the prep code text to an int, passing the widget's previous value as well.
        int aVal = CNumericUtils.convertNumWidgetVal(prepCodeWidget.getText(),prepCodeWidget.getPrvVal());
        m_code.setValue(aVal);
        m_codes.savePrepCode(m_code);

      // The tool axis flag is written only for rotary type 1 (A), the only type that enables its
      // check box; otherwise intcom 2097 is left untouched.
      if(m_mType == 1)
      {
	      if(toolAxisChkBox.isSelected())
	      {
	         itsOptFile.setIntcomValue(2097, 1);
	      }
	      else
 		     itsOptFile.setIntcomValue(2097, 0);
      }

      // Boolean int slots are written as 1 or 0; the double flags below use 1.0 or -1.0, matching
      // the checks against 1 in setGeneralSection.
      if(neg360ChkBox.isSelected())
      {
         itsOptFile.setIntcomValue(2706, 1);
      }
      else
      {
         itsOptFile.setIntcomValue(2706, 0);
      }

      if(eiaChkBox.isSelected())
      {
         itsOptFile.setDblcomValue(652, 1.0);
      }
      else
      {
         itsOptFile.setDblcomValue(652, -1.0);
      }

      if(clwChkBox.isSelected())
      {
         itsOptFile.setDblcomValue(447, 1.0);
      }
      else
      {
         itsOptFile.setDblcomValue(447, -1.0);
      }

      if(defaultChkBox.isSelected())
      {
         itsOptFile.setDblcomValue(445, 1.0);
      }
      else
      {
         itsOptFile.setDblcomValue(445, -1.0);
      }

      // Only updates the in-memory copy; the file write for this flag happens in the rotary type 1
      // block above.
      if(toolAxisChkBox.isSelected())
      {
         m_toolAxis = 1;
      }
      else
      {
         m_toolAxis = 0;
      }

      if( outputChkBox.isSelected() )
      {
         itsOptFile.setIntcomValue( 4657, 1 );
      }
      else
      {
       	itsOptFile.setIntcomValue( 4657, 0 );
      }

      // The registry is sorted, then saved, and m_mType is stored to intcom 2078, but only when a
      // registry was loaded.
      if ( m_baseReg != null )
      {
          m_baseReg.sortAddresses();
          m_baseReg.saveAllAddresses();

       	  // The axis-type write below reads intcom 2078 again, so it uses this new value.
       	  // Switching to C, for example, sends the type to intcom 2092.
       	  itsOptFile.setIntcomValue(2078, m_mType);
      }

      // One value fills all three per-axis slots: "12.5" writes 12.5 to dblcom 117, 118 and 119,
      // and getPanelData later reads the slot that matches the rotary type.
      double aDbl = CNumericUtils.textToDouble(minFeedrateTxtField.getText());
      itsOptFile.setDblcomValue(117,aDbl);
      itsOptFile.setDblcomValue(118,aDbl);
      itsOptFile.setDblcomValue(119,aDbl);
      aDbl = CNumericUtils.textToDouble(maxFeedrateTxtField.getText());
      itsOptFile.setDblcomValue(123,aDbl);
      itsOptFile.setDblcomValue(124,aDbl);
      itsOptFile.setDblcomValue(125,aDbl);

      // Rapid rate goes to dblcom 110 to 112, read back at the rotary type + 109.
      aDbl = CNumericUtils.textToDouble(rapidRateTxtField.getText());
      itsOptFile.setDblcomValue(110,aDbl);
      itsOptFile.setDblcomValue(111,aDbl);
      itsOptFile.setDblcomValue(112,aDbl);

      // Saved only for mill type 2, the only type that loads it.
      if( m_millType == 2 )
      {
      		itsOptFile.setDblcomValue(635, CNumericUtils.textToDouble(pivotTxtField.getText()) );
      }
      // Writes a fixed set of integers to intcom 2079 to 2081 and 2084 to 2086 for each rotary
      // type; any other m_mType writes nothing.
      switch(m_mType)
      {
          case 1:
            itsOptFile.setIntcomValue(2079, 2);
            itsOptFile.setIntcomValue(2080, 3);
            itsOptFile.setIntcomValue(2081, 4);
            itsOptFile.setIntcomValue(2084, 4);
            itsOptFile.setIntcomValue(2085, 5);
            itsOptFile.setIntcomValue(2086, 6);
            break;
          case 2:
            itsOptFile.setIntcomValue(2079, 1);
            itsOptFile.setIntcomValue(2080, 3);
            itsOptFile.setIntcomValue(2081, 5);
            itsOptFile.setIntcomValue(2084, 5);
            itsOptFile.setIntcomValue(2085, 4);
            itsOptFile.setIntcomValue(2086, 6);
            break;
          case 3:
            itsOptFile.setIntcomValue(2079, 2);
            itsOptFile.setIntcomValue(2080, 1);
            itsOptFile.setIntcomValue(2081, 6);
            itsOptFile.setIntcomValue(2084, 6);
            itsOptFile.setIntcomValue(2085, 5);
            itsOptFile.setIntcomValue(2086, 4);
            break;
      }
      // Maps the radio index back to the file code (0 to 0, 1 to 3, 2 to 1, 3 to 2) at the slot
      // for the current rotary type.
      switch(m_axisType)
      {
        case 0:
          itsOptFile.setIntcomValue (itsOptFile.getIntcomValue(2078) + 2089, 0);
          break;
        case 1:
          itsOptFile.setIntcomValue (itsOptFile.getIntcomValue(2078) + 2089, 3);
          break;
        case 2:
          itsOptFile.setIntcomValue (itsOptFile.getIntcomValue(2078) + 2089, 1);
          break;
        case 3:
          itsOptFile.setIntcomValue (itsOptFile.getIntcomValue(2078) + 2089, 2);
          break;
      }
      // Save contouring information.
      if( m_millType == 1 )
      {
      	// Turns the faces check box into 1 or -1, which chooses one of the three dblcom 640 to 651
      	// tables below.
      	if (facesChkBox.isSelected() == true)
      	{
      		m_FS_Faces = 1;
      	}else
      	{
      		m_FS_Faces = -1;
      	}

      	// Stores the indexing-only flag, as last set by the load or by CIndexingListener.
      	itsOptFile.setIntcomValue(2453, m_PP);

      	// With rotary type 1 and faces not positive, dblcom 640 is -1, 644 is 1, 648 is -1 and
      	// intcom 859 is 71. Type 2 flips 644 and 648, and every other case writes 640, 644 and 648
      	// as 1 with 859 as 72.
      	if (m_mType == 1 && m_FS_Faces != 1 )
      	{
	        itsOptFile.setDblcomValue(640,-1.0);
	       	itsOptFile.setDblcomValue(643, 0.0);
			itsOptFile.setDblcomValue(646, 0.0);
			itsOptFile.setDblcomValue(649, 0.0);
	        itsOptFile.setDblcomValue(641, 0.0);
	        itsOptFile.setDblcomValue(644, 1.0);
	        itsOptFile.setDblcomValue(647, 0.0);
	        itsOptFile.setDblcomValue(650, 0.0);
	       	itsOptFile.setDblcomValue(642, 0.0);
			itsOptFile.setDblcomValue(645, 0.0);
			itsOptFile.setDblcomValue(648, -1.0);
			itsOptFile.setDblcomValue(651, 0.0);
			itsOptFile.setIntcomValue(859, 71);
		}else if (m_mType == 2 && m_FS_Faces !=1)
		{
			itsOptFile.setDblcomValue(640,-1.0);
		    itsOptFile.setDblcomValue(643, 0.0);
			itsOptFile.setDblcomValue(646, 0.0);
			itsOptFile.setDblcomValue(649, 0.0);
		    itsOptFile.setDblcomValue(641, 0.0);
		    itsOptFile.setDblcomValue(644,-1.0);
		    itsOptFile.setDblcomValue(647, 0.0);
		    itsOptFile.setDblcomValue(650, 0.0);
			itsOptFile.setDblcomValue(642, 0.0);
			itsOptFile.setDblcomValue(645, 0.0);
			itsOptFile.setDblcomValue(648, 1.0);
			itsOptFile.setDblcomValue(651, 0.0);
			itsOptFile.setIntcomValue(859, 71);
		}else
		{
	        itsOptFile.setDblcomValue(640,1.0);
	        itsOptFile.setDblcomValue(643, 0.0);
			itsOptFile.setDblcomValue(646, 0.0);
			itsOptFile.setDblcomValue(649, 0.0);
	       	itsOptFile.setDblcomValue(641, 0.0);
	        itsOptFile.setDblcomValue(644, 1.0);
	        itsOptFile.setDblcomValue(647, 0.0);
	        itsOptFile.setDblcomValue(650, 0.0);
			itsOptFile.setDblcomValue(642, 0.0);
			itsOptFile.setDblcomValue(645, 0.0);
			itsOptFile.setDblcomValue(648, 1.0);
			itsOptFile.setDblcomValue(651, 0.0);
			itsOptFile.setIntcomValue(859, 72);
		}

		// Records the rotary type in intcom 1953, inside the mill type 1 branch only.
		itsOptFile.setIntcomValue(1953,m_mType);
      }

  }

	private void setContouringSection()
  {

  	// Only mill type 1 may mark the axis as indexing-only; ticking it disables the feed-rate
  	// fields, which are not used for indexing. For other types the box is disabled and the
  	// feed-rate fields keep their current enabled state.
  	if (m_millType == 1)
  	{
  		indexingChkBox.setEnabled(true);
  		if( m_PP == 1 )
  		{
  			indexingChkBox.setSelected(true);
        	minFeedrateTxtField.setEnabled(false);
        	maxFeedrateTxtField.setEnabled(false);
        	minFeedrateLbl.setEnabled(false);
        	maxFeedrateLbl.setEnabled(false);
  	  	}
  	  	else
  	  	{
  			indexingChkBox.setSelected(false);
  			minFeedrateTxtField.setEnabled(true);
  	    	maxFeedrateTxtField.setEnabled(true);
      	 	minFeedrateLbl.setEnabled(true);
      	 	maxFeedrateLbl.setEnabled(true);
  	  	}
    }else
    {
    	indexingChkBox.setEnabled(false);
    }

  	// Shows the feed rates loaded from the slots for the current rotary type.
  	minFeedrateTxtField.setText(CNumericUtils.doubleToText(m_FS_FeedRateMin));
  	maxFeedrateTxtField.setText(CNumericUtils.doubleToText(m_FS_FeedRateMax));

		if (m_NEG360 == 1)
        {
          neg360ChkBox.setSelected(true);
        }
        else
        {
          neg360ChkBox.setSelected(false);
        }

		// The output check box sits in the indexing panel but is filled here with the contouring
		// values.
		if (m_PDD == 1)
        {
          outputChkBox.setSelected(true);
        }
        else
        {
          outputChkBox.setSelected(false);
        }
  }

	private void setGeneralSection()
  {

        // Maps rotary type 2 or 3 to combo index 1 or 2, with every other value to index 0. Only
        // index 0 (A) allows the tool axis check box.
        if (m_mType == 2)
      	{
          rotatesAboutCombo.setSelectedIndex(1);
          toolAxisChkBox.setEnabled(false);
      	}
      	else if (m_mType == 3)
      	{
          rotatesAboutCombo.setSelectedIndex(2);
          toolAxisChkBox.setEnabled(false);
      	}
      	else    // A axis or any other value
      	{
          rotatesAboutCombo.setSelectedIndex(0);
          toolAxisChkBox.setEnabled(true);
      	}

        // Truncation: 1.0 ticks the box, while -1.0, 0.0 and 0.5 all clear it.
        if ((int)m_EIA_Normal == 1)
        {
         	eiaChkBox.setSelected(true);
        }
        else if ((int)m_EIA_Normal == -1)
        {
          eiaChkBox.setSelected(false);
        }
        else // any other value
        {
          eiaChkBox.setSelected(false);
        }

        // Mill type 1 hides the pivot distance and uses the faces flag. Every other type disables
        // faces and shows the pivot field with m_pivotDistance.
        if (m_millType == 1)
        {
          pivotLbl.setVisible(false);
          pivotTxtField.setVisible(false);

        	  facesChkBox.setEnabled(true);

			if (m_FS_Faces == 1)
        	{
          		facesChkBox.setSelected(true);
        	}
        	else if (m_FS_Faces == -1)
        	{
          		facesChkBox.setSelected(false);
        	}
        	else    // any other value
        	{
          		facesChkBox.setSelected(false);
        	}
        }else
        {
        	facesChkBox.setEnabled(false);
        	pivotLbl.setVisible(true);
         	pivotTxtField.setVisible(true);
         	pivotTxtField.setText(CNumericUtils.doubleToText(m_pivotDistance));
        }

        if ((int)m_FS_CLW == 1)
        {
          clwChkBox.setSelected(true);
        }
        else if ((int)m_FS_CLW == -1)
        {
          clwChkBox.setSelected(false);
        }
        else // any other value
        {
          clwChkBox.setSelected(false);
        }

        if ((int)m_NCL_Alternate == 1)
        {
          defaultChkBox.setSelected(true);
        }
        else if ((int)m_NCL_Alternate == -1)
        {
          defaultChkBox.setSelected(false);
        }
        else // any other value
        {
          defaultChkBox.setSelected(false);
        }

        // Only exactly 1 ticks the tool axis box.
        if (m_toolAxis == 1)
        {
          toolAxisChkBox.setSelected(true);
        }
        else if (m_toolAxis == 0)
        {
          toolAxisChkBox.setSelected(false);
        }
        else    // any other value
        {
          toolAxisChkBox.setSelected(false);
        }
  }

	private void setHelpIDs()
  {
		// General
    rotatesAboutCombo.setHelpID(1100);
    // Each label shares its widget's help ID so both open the same topic; all four radio buttons
    // share 1106.
    rotatesAboutLbl.setHelpID(1100);
	eiaChkBox.setHelpID(1102);
	toolAxisChkBox.setHelpID(ID1132);
	facesChkBox.setHelpID(1103);
	clwChkBox.setHelpID(1104);
	defaultChkBox.setHelpID(1105);
	pivotTxtField.setHelpID(ID1136);
	pivotLbl.setHelpID(ID1136);

		// Rotary axis type
	directionRadBut.setHelpID(1106);
	controllerRadBut.setHelpID(1106);
	nRadBut.setHelpID(1106);
	circleRadBut.setHelpID(1106);

		// Contouring
  neg360ChkBox.setHelpID(1107);
  indexingChkBox.setHelpID(ID1139);
  minFeedrateTxtField.setHelpID(1109);
  maxFeedrateTxtField.setHelpID(1109);

		// Indexing
  prepCodeWidget.setHelpID(ID1141);
  rapidRateTxtField.setHelpID(1111);
  minFeedrateLbl.setHelpID(1109);
  maxFeedrateLbl.setHelpID(1109);

  prepCodeLbl.setHelpID(ID1141);
  rapidRateLbl.setHelpID(1111);
  outputChkBox.setHelpID(ID1142);
	}

	private void setIndexingSection()
  {
  	 // Shows the rapid rate read from the slot for the current rotary type.
  	 rapidRateTxtField.setText(CNumericUtils.doubleToText(m_RTA_RapidRate));
     prepCodeWidget.initializeButtons(true);
     // Starts the widget at the value of prep code 23.
     prepCodeWidget.setInitialValue(m_code.getValue());
     // Registers this panel to receive the empty onFormatChange and onTextFieldChange callbacks.
     prepCodeWidget.setOwner(this);
  }

	public void setTitle(String panelTitle)
  {
   		// Stored for getPanelTitle.
   		m_panelTitle = panelTitle;


  }

	protected void setVariablesToNull()
  {
  }

private void setupComboBox()
{
	// Get the resource so we can retrieve the various names of controls
   ResourceBundle aResources = ResourceManager.getResources();

      // Initialize Combo items here; fall back to built-in names if resources fail.
   DefaultComboBoxModel aModel = new DefaultComboBoxModel();
   // With no bundle the built-in names are used. If a lookup fails, a fresh model replaces any
   // names already added, so the combo never mixes the two sets.
   if(aResources != null)
   {
      try
      {
         // Add combobox items to the ComboModel
         aModel.addElement(aResources.getString("General.xAxis"));	 	// Item 0
         aModel.addElement(aResources.getString("General.yAxis"));		// Item 1
         aModel.addElement(aResources.getString("General.zAxis"));    	// Item 2
      }
      catch(Exception e)
      {
      	// Start from an empty model so that names added before the failure are dropped.
      	aModel = comboModelBackup(new DefaultComboBoxModel());
      }
  	}
  	else
    {
       // aModel is still empty here, so the backup fills it directly.
       aModel = comboModelBackup(aModel);
    }

    // Item order sets the index used by setGeneralSection and CRotatesAboutComboEH: 0 X, 1 Y, 2 Z.
    rotatesAboutCombo.setModel(aModel);
}

public void setupPanelHelp(COptionFileGenFrame theFrame)
{
  // Chooses the help topic from intcom 2089; any value other than 1 or 2 registers no help. It
  // uses itsFrame rather than the theFrame argument.
  switch ( itsOptFile.getIntcomValue(2089) )
  {
    case 1:
    itsFrame.addHelpForPanel(this, "CPanel_MachType6M4");
    break;

    case 2:
    itsFrame.addHelpForPanel(this, "CPanel_MachType6M4b");
    break;
  }

}
//****************************************************************************
// Method: turnOffCalc
//
// Purpose: Sets the calculator flag on every calculation-capable field of
//          this panel.
//****************************************************************************
protected void turnOffCalc( boolean fFlag )
{
    // Applies the calculator flag to the four floating-point fields; the prep code widget is not
    // included.
    minFeedrateTxtField.setIsCalcOn(fFlag,itsFrame);
    maxFeedrateTxtField.setIsCalcOn(fFlag,itsFrame);
    rapidRateTxtField.setIsCalcOn(fFlag,itsFrame);
    pivotTxtField.setIsCalcOn(fFlag,itsFrame);
}


	// Instance fields
	GridLayout gridLayout2;
	FlowLayout flowLayout2;
	GridLayout gridLayout3;
	FlowLayout flowLayout1;
	CPanelWidget feedratePanel;
	GridLayout gridLayout1;
	/**
	 * Read by savePanelData, filled by setGeneralSection.
	 */
	CCheckBoxWidget eiaChkBox;
	CCheckBoxWidget facesChkBox;
	CCheckBoxWidget clwChkBox;
	CCheckBoxWidget defaultChkBox;
	CCheckBoxWidget neg360ChkBox;
	CLabelWidget maxFeedrateLbl;
	CDynaTextFloat minFeedrateTxtField;
	CDynaTextFloat maxFeedrateTxtField;
	CPanelWidget maxPanel;
	FlowLayout flowLayout3;
	CPanelWidget prepPanel;
	GridLayout gridLayout4;
	CPanelWidget prep1Panel;
	CPanelWidget prep2Panel;
	GridLayout gridLayout5;
	CCheckBoxWidget indexingChkBox;
	FlowLayout flowLayout4;
	/**
	 * A button group that takes action listeners; its events reach CRotaryAxisButtonGrpEH.
	 */
	CButtonGroupWidget rotaryAxisTypeButtonGrp;
	CRadioButtonWidget controllerRadBut;
	CRadioButtonWidget nRadBut;
	CRadioButtonWidget circleRadBut;
	CRadioButtonWidget directionRadBut;
	CLabelWidget pivotLbl;
	CLabelWidget minFeedrateLbl;
	CLabelWidget CLabelWidget1;
	CLabelWidget rapidRateLbl;
	CLabelWidget prepCodeLbl;
	CTextFieldPopup_Numeric prepCodeWidget;
	CDynaTextFloat rapidRateTxtField;
	CDynaTextFloat pivotTxtField;
	CComboBoxWidget rotatesAboutCombo;
	CPanelWidget minPanel;
	CCheckBoxWidget outputChkBox;
	CPanelWidget generalPanel;
	CLabelWidget rotatesAboutLbl;
	CCheckBoxWidget toolAxisChkBox;
	CPanelWidget indexingPanel;
	CPanelWidget chkBoxPanel;
	CCheckBoxWidget zeroPosChkBox;
	CPanelWidget contourCBPanel;
	CPanelWidget contouringPanel;
	TitledBorder titledBorder1;
	Border border1;
	TitledBorder titledBorder2;
	Border border2;
	TitledBorder titledBorder3;
	Border border3;
	TitledBorder titledBorder4;
	Border border4;

//**********************************************************************
/**
event handler class for the rotary axis type radio buttons.
 */

class CRotaryAxisButtonGrpEH implements ActionListener
{
	/**
	 * Sets m_axisType from the selected radio button. The final branch also covers the case where
	 * no button is selected. The file is changed only at save.
	 */
	public void actionPerformed(ActionEvent e)
  {

       if( directionRadBut.isSelected() )
       {
         m_axisType = 0;
       }
       else if ( controllerRadBut.isSelected() )
       {
         m_axisType = 1;
       }
       else if ( nRadBut.isSelected() )
       {
         m_axisType = 2;
       }
       else
       {
       	m_axisType = 3;
       }
  }
} // End class CRotaryAxisButtonGrpEH

//**********************************************************************
/**
event handler class for the indexing-only check box.
 */

class CIndexingListener implements ActionListener
{
  /**
   * Keeps m_PP in step with the check box and enables the feed-rate fields only when the axis is
   * not indexing-only, as setContouringSection does on load.
   */
  public void actionPerformed(ActionEvent e)
  {

       if( indexingChkBox.isSelected() )
       {
       		m_PP = 1;
       		minFeedrateTxtField.setEnabled(false);
        	maxFeedrateTxtField.setEnabled(false);
        	minFeedrateLbl.setEnabled(false);
        	maxFeedrateLbl.setEnabled(false);

       }
       else
       {
         	m_PP = 0;
         	minFeedrateTxtField.setEnabled(true);
        	maxFeedrateTxtField.setEnabled(true);
        	minFeedrateLbl.setEnabled(true);
        	maxFeedrateLbl.setEnabled(true);
       }
  }
} // End class CIndexingListener

//**********************************************************************
/**
event handler class for A,B,C axis combo box.
 */
	class CRotatesAboutComboEH implements ActionListener
{
  /**
   * Runs only on user changes, because initializePanel detaches it while loading. It updates
   * m_mType and moves the registry rotary items to match the new axis.
   */
  public void actionPerformed(ActionEvent e)
  {
	// These keep 0 only if the loop finds no item; otherwise they hold the last item the loop
	// examined.
	int aPos = 0;
    int aFmt = 0;
    int aSpec = 0;
    String aLtr;

    // Set the rotary machine type
    if( rotatesAboutCombo.getSelectedIndex() == 0 )
    {
      // Combo index 0, 1 or 2 selects rotary type 1, 2 or 3 and letter A, B or C; only A allows
      // the tool axis flag.
      toolAxisChkBox.setEnabled(true);
      m_mType = 1;
      aLtr = "A";
    }
    else if ( rotatesAboutCombo.getSelectedIndex() == 1 )
    {
      toolAxisChkBox.setEnabled(false);
      m_mType = 2;
      aLtr = "B";
    }
    else
    {
      toolAxisChkBox.setEnabled(false);
      m_mType = 3;
      aLtr = "C";
    }
    
    // Set register items.
    CAddressItem aAxisItem = m_baseReg.getPrimRot(); 
    // The primary rotary address item takes the new axis letter.
    aAxisItem.setLetter(aLtr);
    
    // Set the rotary register axes.
    m_baseReg.setRegisterAxes(m_mType,-1);
    
    // Take over the settings of the first rotary item (27..29) not at position 53
    // and move that item to position 53.
    CAddressItem aItem;
    int i;
    // The first of items 27 to 29 not at position 53 gives up its position, format and spec and is
    // moved to 53. If all three are at 53, item 29's values are kept and nothing moves.
    for( i=27;i<30;i++)
    {
       aItem = m_baseReg.getItemByNbr(i);
       aPos = aItem.getPosition();
       aFmt = aItem.getFormat();
       aSpec = aItem.getSpec();
       if ( aPos != 53 )
       {
       		aItem.setPosition(53);
            break;
       }
    }

	String aLtr2;
	switch(m_mType)
    {
        // The chosen axis item takes over the captured slot. For example, item 28 at position 12
        // with C selected ends with item 28 at 53 and item 29 at 12, format and spec copied.
        case 1:
          aItem = m_baseReg.getItemByNbr(27);
          aItem.setPosition(aPos);
          aItem.setFormat(aFmt);
          aItem.setSpec(aSpec);
          aItem.setLetter("A");
          // If the primary rotary item's letter no longer equals aLtr, this item takes the primary
          // letter instead of the fixed one.
          aLtr2 = aAxisItem.getLetter();
          if (aLtr.compareTo(aLtr2) != 0)
          {
          	aItem.setLetter(aAxisItem.getLetter());
          }
          break;
        case 2:
          aItem = m_baseReg.getItemByNbr(28);
          aItem.setPosition(aPos);
          aItem.setFormat(aFmt);
          aItem.setSpec(aSpec);
          aItem.setLetter("B");
          aLtr2 = aAxisItem.getLetter();
          if (aLtr.compareTo(aLtr2) != 0)
          {
          	aItem.setLetter(aAxisItem.getLetter());
          }
          break;
        // Combo index 2, rotary type 3 (C).
        default:
          aItem = m_baseReg.getItemByNbr(29);
          aItem.setPosition(aPos);
          aItem.setFormat(aFmt);
          aItem.setSpec(aSpec);
          aItem.setLetter("C");
          aLtr2 = aAxisItem.getLetter();
          if (aLtr.compareTo(aLtr2) != 0)
          {
          	aItem.setLetter(aAxisItem.getLetter());
          }
          break;
    }

	// Moves focus off the combo box and refreshes the general panel so the enabled state of the
	// tool axis check box shows at once.
	generalPanel.grabFocus();
	generalPanel.updateUI();
  }
} // End class CRotatesAboutComboEH
}
