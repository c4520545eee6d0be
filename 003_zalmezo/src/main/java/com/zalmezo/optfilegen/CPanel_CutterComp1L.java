/*
 * Edits an option file's cutter compensation settings through a Swing panel with two check boxes,
 * three numeric prep-code fields and one address field. The constructor only builds the widget
 * layout and help IDs. initializePanel binds an option file, reads its values through
 * getPanelData, and pushes them into the widgets. savePanelData writes the widget state back into
 * the same option file and into the prep-code items, so getPanelData must run first or those items
 * are null. cancelPanelDataUpdates drops edits by reloading every input from the stored option
 * file.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldPopup_Alpha;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CPanel_CutterComp1L extends CPanel_Base implements ITextFieldPopupOwner
{
   // Directs which panel to display
   private static final String PANEL_KEY = "CutterComp1L";
   
   // Help IDs
   private static final int ID1980 = 1980;   // Output check box
   private static final int ID1981 = 1981;    // Tool number check box
    private static final int ID1982 = 1982;   // Cutcom Left
    private static final int ID1983 = 1983;   // Cutcom right
    private static final int ID1984 = 1984;   // Cutcom off
    private static final int ID1985 = 1985;   //   Diameter Offset Address

    // Stored values
   private CPrepCodes  itsCodes;

    /**
     * Both flags come from getPanelData (intcom 3441 and 4314); setupOutputSection treats only the
     * value 1 as checked.
     */
    private int itsCutterXY;
    private int itsOutToolNbr;
    /**
     * Alpha code of the diameter offset address from intcom 858, turned into text for the field
     * and back into a code on save.
     */
    private int itsOffset;
    /**
     * The three items are created from itsCodes in getPanelData; savePanelData edits these same
     * instances and hands them back to itsCodes, so they must come from the current itsCodes.
     */
    private CPrepCodeItem itsCutcomLft;
    private CPrepCodeItem itsCutcomRt;
    private CPrepCodeItem itsCutcomOff;

    CCheckBoxWidget output1ChkBox = new CCheckBoxWidget();
    CCheckBoxWidget output3ChkBox = new CCheckBoxWidget();
    CPanelWidget codesGrp = new CPanelWidget();
    CLabelWidget cutcomLeftLbl = new CLabelWidget();
    CLabelWidget cutcomRtLbl = new CLabelWidget();
    CLabelWidget cutcomOffLbl = new CLabelWidget();
    CTextFieldPopup_Numeric cutcomLeftTxtField = new CTextFieldPopup_Numeric();
    CTextFieldPopup_Numeric cutcomRtTxtField = new CTextFieldPopup_Numeric();
    CTextFieldPopup_Numeric cutcomOffTxtField = new CTextFieldPopup_Numeric();
    CLabelWidget diaOffsetLbl = new CLabelWidget();
    CTextFieldPopup_Alpha diaOffsetTxtField = new CTextFieldPopup_Alpha();
    CPanelWidget labelPanel = new CPanelWidget();
    CPanelWidget widgetPanel = new CPanelWidget();
    EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
    /**
     * Both titled borders are replaced by new instances in jbInit before any panel uses them.
     */
    TitledBorder titledBorder4 = new TitledBorder(etchedBorder1);
    TitledBorder titledBorder5 = new TitledBorder(etchedBorder1);
    GridLayout gridLayout2 = new GridLayout(3, 1);
    GridLayout gridLayout3 = new GridLayout(4, 1);
    GridLayout gridLayout1 = new GridLayout(2, 1);
    /**
     * Three rows each, one per cutcom label and field, so each label lines up with its field
     * across the two panels.
     */
    GridLayout gridLayout4 = new GridLayout(3, 1, 3, 5);
    GridLayout gridLayout5 = new GridLayout(3, 1, 3, 5);
    /**
     * With no arguments GridLayout puts all children in one row, so codesGrp shows labelPanel and
     * widgetPanel side by side.
     */
    GridLayout gridLayout6 = new GridLayout();
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    CPanelWidget outputPanel = new CPanelWidget();

    /**
     * Builds the widgets only; no option-file values are shown until initializePanel is called.
     */
    public CPanel_CutterComp1L( COptionFileGenFrame theFrame, 
                                    COptFileDocument theOwner)
   {
      super( theOwner, theFrame);
        
      itsSinglePanel = true;
      itsMainFunctionPanel = true;
      jbInit();
      setHelpIDs();
   }

   protected void cancelPanelDataUpdates()
   {
      // initializePanel resets all six input widgets from itsOptFile, so unsaved edits are lost;
      // setTabs then adds this panel back to the owner.
      itsOwner.removePanels();
      initializePanel( itsOptFile);
      setTabs();
   }

   public JFrame getFrame()
   {
      return itsFrame;
   }

   protected void getPanelData()
   {
      // A new CPrepCodes is made on each read, so the three items below belong to this reading of
      // the option file.
      itsCodes = new CPrepCodes( itsOptFile);
      itsCutcomLft = itsCodes.createPrepCode( 34);
      itsCutcomRt = itsCodes.createPrepCode( 35);
      itsCutcomOff = itsCodes.createPrepCode( 36);
      itsOutToolNbr = itsOptFile.getIntcomValue( 4314);
      itsOffset = itsOptFile.getIntcomValue( 858);
      itsCutterXY = itsOptFile.getIntcomValue( 3441);
   }

   public String getPanelKey()
   {
      return PANEL_KEY;
   }

   public String getPanelTitle()
   {
      // itsTabTitle is set in jbInit from the resource bundle.
      return itsTabTitle;
   }

   protected void initializePanel( CBaseOptFile theOptFile)
   {
      // Must be set before getPanelData, which reads every value through itsOptFile.
      itsOptFile = theOptFile;
      itsMachType_Gen = itsOptFile.getType_Specific();

      // Read option file
      getPanelData();

      itsFrame.addHelpForPanel( this, "CPanel_CutterComp1L");
      setupOutputSection();
      setupCodesSection();
      setupDiaOffset();

        // Turn off data entry according to the owner's calc flag
      turnOffCalc( itsOwner.getCalcFlag());
   }

   private void jbInit()
   {
      // With no layout manager, each direct child needs the setBounds call given to it below.
      setLayout(null);
      titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Output");
      // Puts 5, 10, 5 and 5 pixels of padding inside the titled frame so the check boxes sit clear
      // of its edge.
      border4 = BorderFactory.createCompoundBorder(titledBorder4,BorderFactory.createEmptyBorder(5,10,5,5));
      titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Prep / G-Codes");
      border5 = BorderFactory.createEmptyBorder(0,35,0,35);
      border6 = BorderFactory.createEmptyBorder(0,5,0,5);
      border7 = BorderFactory.createCompoundBorder(titledBorder5,BorderFactory.createEmptyBorder(0,0,3,0));

      // Swaps in the shared lowered etchedBorder1 for the etched borders created above and sets
      // the titles again; the resource lookup below may replace these titles.
      titledBorder4.setBorder(etchedBorder1);
      titledBorder4.setTitle("Output");
      titledBorder5.setBorder(etchedBorder1);
      titledBorder5.setTitle("Prep / G-Codes");
      outputPanel.setBorder(border4);
      outputPanel.setLayout(gridLayout1);
      widgetPanel.setBorder(border5);
      widgetPanel.setLayout(gridLayout4);
      labelPanel.setBorder(border6);
      labelPanel.setLayout(gridLayout5);
      this.add(outputPanel);
      outputPanel.setBounds(new Rectangle(20, 18, 555, 95));
      output1ChkBox.setText(" Cutter comp, prep, and offset codes output with XY motion blocks");
      outputPanel.add(output1ChkBox);
      output3ChkBox.setText(" Output tool number as the diameter offset number when not specified");
      outputPanel.add(output3ChkBox);
      codesGrp.setBorder(border7);
      codesGrp.setLayout(gridLayout6);
      codesGrp.setBounds(new Rectangle(20, 125, 255, 124));
      cutcomLeftLbl.setText("CUTCOM / LEFT:");
      cutcomRtLbl.setText("CUTCOM / RIGHT:");
      cutcomOffLbl.setText("CUTCOM / OFF:");
      diaOffsetLbl.setText("Diameter Offset Address:");
      diaOffsetLbl.setBounds(new Rectangle(295, 140, 185, 25));
      this.add(codesGrp);
      codesGrp.add(labelPanel, null);
      codesGrp.add(widgetPanel, null);
    widgetPanel.add(cutcomLeftTxtField, null);
      widgetPanel.add(cutcomRtTxtField, null);
      widgetPanel.add(cutcomOffTxtField, null);
      labelPanel.add(cutcomLeftLbl, null);
      labelPanel.add(cutcomRtLbl, null);
      labelPanel.add(cutcomOffLbl, null);
      this.add(diaOffsetLbl);
      this.add(diaOffsetTxtField);
      diaOffsetTxtField.setBounds(new Rectangle(480, 140, 50, 25));

      // Localized texts override the hard-coded ones; if a lookup throws, the empty catch skips
      // the remaining lookups and leaves their texts as set above.
      ResourceBundle aResources = ResourceManager.getResources();
      try
      {
         cutcomLeftLbl.setText( aResources.getString("CPanel_CutterComp1G.cutcomLeftLbl") );
         cutcomOffLbl.setText( aResources.getString("CPanel_CutterComp1G.cutcomOffLbl") );
         cutcomRtLbl.setText( aResources.getString("CPanel_CutterComp1G.cutcomRtLbl") );
         diaOffsetLbl.setText( aResources.getString("CPanel_CutterComp1G.diaOffsetLbl") );
         output1ChkBox.setText( aResources.getString("CPanel_CutterComp1G.output1ChkBox") );
         output3ChkBox.setText( aResources.getString("CPanel_CutterComp1G.output3ChkBox") );
         itsTabTitle = aResources.getString("CPanel_CutterComp1G.tabTitle");
         titledBorder4.setTitle( aResources.getString("CPanel_CutterComp1G.titledBorder4") );
         titledBorder5.setTitle( aResources.getString("CPanel_CutterComp1G.titledBorder5") );
      }
      catch(Exception e)
      {
      }
   }

   /**
    * Required by ITextFieldPopupOwner; this panel ignores the notice and reads the fields only
    * when saving.
    */
   public void onFormatChange( CTextFieldPopup_Base theWidget)
   {
   }

   public void onTextFieldChange( CTextFieldPopup_Base theWidget)
   {
   }

   protected void savePanelData()
   {
      int aVal = 0;

      // Check for Output block being set
      if( output1ChkBox.isSelected())
         itsOptFile.setIntcomValue( 3441, 1);
      else
         itsOptFile.setIntcomValue( 3441, 0);

        // Check for Tool Out being set
      if( output3ChkBox.isSelected())
         itsOptFile.setIntcomValue( 4314, 1);
      else
         itsOptFile.setIntcomValue( 4314, 0);


       // Get value values from text fields and then store them
      aVal = CNumericUtils.convertNumWidgetVal( cutcomLeftTxtField.getText(), 
                                                cutcomLeftTxtField.getPrvVal());
      // All three items get their new values before any of them is saved, and each conversion uses
      // both the field's text and its previous value.
      itsCutcomLft.setValue( aVal);

      aVal = CNumericUtils.convertNumWidgetVal( cutcomRtTxtField.getText(), 
                                                cutcomRtTxtField.getPrvVal());
      itsCutcomRt.setValue( aVal);

      aVal = CNumericUtils.convertNumWidgetVal( cutcomOffTxtField.getText(), 
                                                cutcomOffTxtField.getPrvVal());
      itsCutcomOff.setValue( aVal);

      // Save prep codes
      itsCodes.savePrepCode( itsCutcomLft);
      itsCodes.savePrepCode( itsCutcomRt);
      itsCodes.savePrepCode( itsCutcomOff);

      itsOffset = CNumericUtils.textToAlphaCode( diaOffsetTxtField.getText());
      // Code 53 is written as 0, so the next getPanelData reads 0 for intcom 858 rather than 53.
      if( itsOffset == 53)
         itsOffset = 0;

      itsOptFile.setIntcomValue( 858, itsOffset);
   }

   private void setHelpIDs()
   {
      // Each label below shares its field's help ID, so help for a label and for its field is the
      // same.
      output1ChkBox.setHelpID( ID1980);
      output3ChkBox.setHelpID( ID1981);
      cutcomLeftTxtField.setHelpID( ID1982);
      cutcomRtTxtField.setHelpID( ID1983);
      cutcomOffTxtField.setHelpID( ID1984);
      diaOffsetTxtField.setHelpID( ID1985);
      
      cutcomLeftLbl.setHelpID( ID1982);
      cutcomRtLbl.setHelpID( ID1983);
      cutcomOffLbl.setHelpID( ID1984);
      diaOffsetLbl.setHelpID( ID1985);
   }
   
   protected void setTabs()
   {
      // Adds this panel to the owner without tabs, the step cancelPanelDataUpdates relies on after
      // removing the panels.
      itsOwner.addPanelNoTabs( this);
   }

   protected void setVariablesToNull()
   {
   }

   /******************************************************************
    * Sets up the values in the codes section of the cutter comp panel
    */
   private void setupCodesSection()
   {
      // Set up cutcom left
      cutcomLeftTxtField.initializeButtons( true);
      cutcomLeftTxtField.setOwner( this);
      // getValue reads the items made in getPanelData, which initializePanel runs before this
      // method.
      cutcomLeftTxtField.setInitialValue( itsCutcomLft.getValue());

      // Set up cutcom right
      cutcomRtTxtField.initializeButtons( true);
      cutcomRtTxtField.setOwner( this);
      cutcomRtTxtField.setInitialValue( itsCutcomRt.getValue());

      // Set up cutcom off
      cutcomOffTxtField.initializeButtons( true);
      cutcomOffTxtField.setOwner( this);
      cutcomOffTxtField.setInitialValue( itsCutcomOff.getValue());
   }

   /******************************************************************
    * Sets up the values in the Diameter Offset section
    */
   private void setupDiaOffset()
   {
      // The owner's enabled addresses are applied first; button 26 is then forced on and 27 off,
      // whatever that list held.
      diaOffsetTxtField.setButtons( itsOwner.getEnabledAddresses());
      diaOffsetTxtField.setOneButton( 26, true);
      diaOffsetTxtField.setOneButton( 27, false);
      // alphaCodeToText is the reverse of the textToAlphaCode call in savePanelData, so a code
      // read here reaches intcom 858 again when saved unchanged.
      diaOffsetTxtField.setInitialValue( CNumericUtils.alphaCodeToText( itsOffset));
      diaOffsetTxtField.setOwner( this);
   }

   /******************************************************************
    * Sets up the values in the Output section
    */
   private void setupOutputSection()
   {
      // Check for output block being set
      if( itsCutterXY == 1)
         output1ChkBox.setSelected( true);
      else
         output1ChkBox.setSelected( false);

      // Check for tool number output being set
      if( itsOutToolNbr == 1)
         output3ChkBox.setSelected( true);
      else
         output3ChkBox.setSelected( false);
   }

   /**
    * Registers the same help key that initializePanel registers on each load.
    */
   protected void setupPanelHelp( COptionFileGenFrame theFrame)
   {
      itsFrame.addHelpForPanel( this, "CPanel_CutterComp1L");
   }

   protected void turnOffCalc( boolean theVal)
   {
   }
   
}
