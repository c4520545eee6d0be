/*
 * Swing panel that edits intcom 1510 of an option file through two levels of radio buttons. The
 * constructor builds the widgets in jbInit, then attaches the output-method and tooltip listeners
 * and assigns help IDs. initializePanel reads 1510 into itsProgramming, and setupOutputType turns
 * that number into button selections. setupTooltipGrp sets the second-level buttons whenever Other
 * applies. The listeners rewrite itsProgramming as the user clicks, while savePanelData ignores it
 * and re-encodes 1510 from the selected buttons alone. itsProgramming is the state shared by the
 * loader, the listeners and setupTooltipGrp.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

/**
 * Panel for the tool tip output method (intcom 1510) of an option file.
 */
public class CPanel_MachType14M extends CPanel_Base
{
    /**
     * Help ID given to the three output-method buttons (default, gantry, other) in setHelpIDs.
     */
    private static final int ID1330 = 1330;
    /**
     * Help ID given to the four tooltip buttons and the three adjust buttons in setHelpIDs.
     */
    private static final int ID1331 = 1331;
    /**
     * Key returned by getPanelKey; the panel title is kept separately in itsTabTitle.
     */
    private static final String PANEL_KEY = "MachineType14M";

    //Instance variables
    private int itsMachineTypeIndex;
    /**
     * Working copy of intcom 1510. getPanelData loads it and both listeners overwrite it.
     * setupTooltipGrp reads it to choose selections, but it is never written to the file directly.
     */
    private int itsProgramming;
    /**
     * Falls back to "Output" when the resource bundle lookup in jbInit fails before reaching the
     * title key; setTitle can also replace it.
     */
    private String itsTabTitle = "Output";

    //Panel widgets
    CRadioButtonWidget abcRadBut;
    /**
     * Holds the both / tool length / offset choices; adjustGrpEnabled enables it only for the
     * positive and negative tooltip modes.
     */
    CButtonGroupWidget adjustGrp;
    javax.swing.border.Border border1;
    javax.swing.border.Border border2;
    javax.swing.border.Border border3;
    CRadioButtonWidget bothRadBut;
    CRadioButtonWidget defaultRadBut;
    CTextAreaWidget defaultTxtArea;
    CRadioButtonWidget gantryRadBut;
    CTextAreaWidget gantryTxtArea;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayout4;
    CRadioButtonWidget ijkRadBut;
    CRadioButtonWidget negativeRadBut;
    CTextAreaWidget note2TxtArea;
    CTextAreaWidget noteTxtArea;
    CRadioButtonWidget offsetRadBut;
    CRadioButtonWidget otherRadBut;
    CTextAreaWidget otherTxtArea;
    /**
     * COutputEH listens here; outputMethodGrp also acts as a null-layout container for its radio
     * buttons and their description areas.
     */
    CButtonGroupWidget outputMethodGrp;
    CRadioButtonWidget positiveRadBut;
    javax.swing.border.TitledBorder titledBorder5;
    javax.swing.border.TitledBorder titledBorder6;
    CRadioButtonWidget toolLenRadBut;
    /**
     * CTooltipEH listens here; its four buttons stack in gridLayout2.
     */
    CButtonGroupWidget tooltipGrp;
    /**
     * Left cell holds tooltipGrp and right cell holds adjustGrp, through gridLayout1. It is hidden
     * unless the Other output method is chosen.
     */
    CPanelWidget tooltipPanel;



    //Constructors
    public CPanel_MachType14M(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
     super(theOwner, theFrame);

     //Panel Widgets
     defaultRadBut = new CRadioButtonWidget();
     outputMethodGrp = new CButtonGroupWidget();
     gantryRadBut = new CRadioButtonWidget();
     tooltipPanel = new CPanelWidget();
     tooltipGrp = new CButtonGroupWidget();
     positiveRadBut = new CRadioButtonWidget();
     ijkRadBut = new CRadioButtonWidget();
     abcRadBut = new CRadioButtonWidget();
     negativeRadBut = new CRadioButtonWidget();
     adjustGrp = new CButtonGroupWidget();
     bothRadBut = new CRadioButtonWidget();
     toolLenRadBut = new CRadioButtonWidget();
     offsetRadBut = new CRadioButtonWidget();
     noteTxtArea = new CTextAreaWidget();
     note2TxtArea = new CTextAreaWidget();

     //Text panel widgets
     otherRadBut = new CRadioButtonWidget();
     defaultTxtArea = new CTextAreaWidget();
     gantryTxtArea = new CTextAreaWidget();
     otherTxtArea = new CTextAreaWidget();
     // One row with two columns for tooltipPanel, four rows for the tooltip buttons and three rows
     // for the adjust buttons.
     gridLayout1 = new GridLayout(1,2);
     gridLayout2 = new GridLayout(4,1);
     gridLayout4 = new GridLayout(3,1);

     //Build the widget layout
     jbInit();

     // The listeners are attached only after jbInit has added every button, so that each group
     // already holds its buttons.
     outputMethodGrp.addActionListener(new COutputEH());
     tooltipGrp.addActionListener(new CTooltipEH());

     //Set the help IDs
     setHelpIDs();

    }



    //Enables or disables the adjust buttons
    private void adjustGrpEnabled(boolean isEnabled)
    {
      // Changes only the enabled state; the existing selection stays, so abc/ijk leaves the last
      // adjust choice checked but greyed out.
      bothRadBut.setEnabled(isEnabled);
      toolLenRadBut.setEnabled(isEnabled);
      offsetRadBut.setEnabled(isEnabled);
    }


    //Methods
    protected void cancelPanelDataUpdates() 
    {
      // Discards edits by rereading 1510 from itsOptFile, which rebuilds itsProgramming and all
      // button selections.
      initializePanel(itsOptFile);
    }


    public JFrame getFrame()
    {
        return itsFrame;
    }


    protected void getPanelData() 
    {
      // Only stores the value; no widget changes until setupOutputType runs.
      itsProgramming = itsOptFile.getIntcomValue(1510);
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
     * Must run getPanelData before setupOutputType, because the latter decides selections from
     * itsProgramming.
     */
    protected void initializePanel(CBaseOptFile theOptFile) 
    {

        //Initialize the panel data from the Opt File
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();    //Get the Machine type
        itsMachineTypeIndex = itsOwner.getMillType();

        //This section is done for special cases
        if (itsMachineTypeIndex == 5)
        {
          // Both branches enable the gantry items, so the isEnabled check in setupOutputType
          // passes after this method.
          gantryTxtArea.setEnabled(true);
          gantryRadBut.setEnabled(true);
        }
        else
        {
         //Make sure the gantry item is enabled
          gantryTxtArea.setEnabled(true);
          gantryRadBut.setEnabled(true);
        }

        getPanelData();                          //Gets the incom values from the Opt File
        setupOutputType();                       //Setup widgets for this specific machine type
        // turnOffCalc is empty in this class, so the calc flag has no effect on this panel.
        turnOffCalc((itsOwner.getCalcFlag()));

    }




    /**
     * Sets hard-coded English texts first and then overwrites them from the resource bundle. If a
     * key is missing, the keys before it are already applied and the remaining widgets keep their
     * defaults.
     */
    private void jbInit()
    {
        //Main panel
        this.setLayout(null);

        //titled borders
        border1 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),BorderFactory.createEmptyBorder(3, 7, 3, 5));
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Output Method");
        border2 = BorderFactory.createCompoundBorder(titledBorder5,BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Tooltip Control");
        border3 = BorderFactory.createCompoundBorder(titledBorder6,BorderFactory.createEmptyBorder(5, 10, 8, 8));

        //Widget Panels
        outputMethodGrp.setBounds(new Rectangle(12, 10, 650, 170));
        outputMethodGrp.setLayout(null);
        // Unfilled buttons let the group border and background show through.
        defaultRadBut.setContentAreaFilled(false);
        defaultRadBut.setBounds(new Rectangle(13, 20, 300, 17));
        gantryRadBut.setContentAreaFilled(false);
        gantryRadBut.setBounds(new Rectangle(13, 67, 300, 17));
        otherRadBut.setContentAreaFilled(false);
        otherRadBut.setBounds(new Rectangle(13, 114, 300, 17));
        outputMethodGrp.setBorder(border2);
        tooltipPanel.setBorder(border3);
        // Starts at y 185, just below the output group, and ends at 319; the notes below start at
        // 323 and 369.
        tooltipPanel.setBounds(new Rectangle(12, 185, 650, 134));
        tooltipPanel.setLayout(gridLayout1);
        tooltipGrp.setLayout(gridLayout2);
        positiveRadBut.setText("Adjust as positive distance --->");
        ijkRadBut.setText("Output Input/CL(xyz) and Input/CL(IJK)");
        abcRadBut.setText("Output Input/CL (xyz) and ABC angles");
        negativeRadBut.setText("Adjust as negative distance --->");
        adjustGrp.setBorder(border1);
        adjustGrp.setBounds(new Rectangle(5, 0, 270, 74));
        adjustGrp.setLayout(gridLayout4);
        bothRadBut.setText("Adjust for tool length & offset distance");
        toolLenRadBut.setText("Adjust for tool length only");
        offsetRadBut.setText("Adjust for offset distance only");

        //Text Panels
        defaultTxtArea.setOpaque(false);
        defaultTxtArea.setWrapStyleWord(true);
        defaultTxtArea.setLineWrap(true);
        defaultTxtArea.setText("Default (recommended) - enable spindle ctrl pt XYZ output by adjusting tool length & offset distance.  Used by most machines");
        defaultTxtArea.setEditable(false);
        defaultTxtArea.setBounds(new Rectangle(35, 20, 605, 46));

        gantryTxtArea.setOpaque(false);
        gantryTxtArea.setWrapStyleWord(true);
        gantryTxtArea.setLineWrap(true);
        gantryTxtArea.setText("Gantry - enable XYZ output to support tool tip prog. for 5-axis Gantry machine (H-H) only (e.g., avail on some machines w/ Siemens controllers)");
        gantryTxtArea.setEditable(false);
        gantryTxtArea.setBounds(new Rectangle(35, 67, 605, 46));

        otherTxtArea.setOpaque(false);
        otherTxtArea.setWrapStyleWord(true);
        otherTxtArea.setLineWrap(true);
        otherTxtArea.setText("Other - XYZ output as supported by newer controllers w/ multiple options for all machine types  (e.g., Heidenhein TNC\'s allow XYZ to be input CL coords w/ rotary angles calc by GPost)");
        otherTxtArea.setEditable(false);
        otherTxtArea.setBounds(new Rectangle(35, 114, 605, 46));

        //Text areas
        noteTxtArea.setEditable(false);
        note2TxtArea.setEditable(false);

        //Fill the main panel
        this.add(outputMethodGrp, null);
        outputMethodGrp.add(defaultRadBut, null);
        outputMethodGrp.add(gantryRadBut, null);
        outputMethodGrp.add(otherRadBut, null);
        outputMethodGrp.add(defaultTxtArea, null);
        outputMethodGrp.add(gantryTxtArea, null);
        outputMethodGrp.add(otherTxtArea, null);

        noteTxtArea.setWrapStyleWord(true);
        note2TxtArea.setWrapStyleWord(true);
        noteTxtArea.setLineWrap(true);
        note2TxtArea.setLineWrap(true);
        noteTxtArea.setText("Note #1:  Offset Distance (rotary head) is the pivot distance.  Offset Distance (rotary table) is the directed distance. (see Sec. Rotary tab for both). Tool Length is the length value in a LOADTL/cmd.");
        note2TxtArea.setText("Note #2:  For rotary axis machines, when CL(xyz) is set, it is recommended that \'Motion Analysis\' in the \'Rapid\' panel be turned off.  This is because motion analysis is performed along machine XYZ axes after adjusting for rotary motion and not in the input CL(xyz) part coordinates.");
        noteTxtArea.setBounds(new Rectangle(12, 323, 650, 45));
        note2TxtArea.setBounds(new Rectangle(12, 369, 650, 65));
        this.add(noteTxtArea, null);
        this.add(note2TxtArea, null);


        this.add(tooltipPanel, null);
        tooltipPanel.add(tooltipGrp, null);
        tooltipGrp.add(positiveRadBut, null);
        tooltipGrp.add(negativeRadBut, null);
        tooltipGrp.add(abcRadBut, null);
        tooltipGrp.add(ijkRadBut, null);
        tooltipPanel.add(adjustGrp, null);
        adjustGrp.add(bothRadBut, null);
        adjustGrp.add(toolLenRadBut, null);
        adjustGrp.add(offsetRadBut, null);

        // For machine types 4 and 5 the whole panel is disabled through setPanelEnabled; this uses
        // getMachineType, not the getMillType read in initializePanel.
        int aType = itsOwner.getMachineType();
        if (aType == 4 ||
            aType == 5)
            setPanelEnabled(false);

        //Localized texts from the resource bundle
        ResourceBundle aResources = ResourceManager.getResources();
        // Any lookup failure jumps to the empty catch, which leaves the remaining texts and
        // itsTabTitle at their defaults.
        try
        {
            titledBorder5.setTitle(aResources.getString("CPanel_MachType14M.titledBorder5"));
            titledBorder6.setTitle(aResources.getString("CPanel_MachType14M.titledBorder6"));
            defaultTxtArea.setText(aResources.getString("CPanel_MachType14M.defaultTxtArea"));
            gantryTxtArea.setText(aResources.getString("CPanel_MachType14M.gantryTxtArea"));
            otherTxtArea.setText(aResources.getString("CPanel_MachType14M.otherTxtArea"));
            positiveRadBut.setText(aResources.getString("CPanel_MachType14M.positiveRadBut"));
            negativeRadBut.setText(aResources.getString("CPanel_MachType14M.negativeRadBut"));
            abcRadBut.setText(aResources.getString("CPanel_MachType14M.abcRadBut"));
            ijkRadBut.setText(aResources.getString("CPanel_MachType14M.ijkRadBut"));
            bothRadBut.setText(aResources.getString("CPanel_MachType14M.bothRadBut"));
            toolLenRadBut.setText(aResources.getString("CPanel_MachType14M.toolLenRadBut"));
            offsetRadBut.setText(aResources.getString("CPanel_MachType14M.offsetRadBut"));
            noteTxtArea.setText(aResources.getString("CPanel_MachType14M.noteTxtArea"));
            note2TxtArea.setText(aResources.getString("CPanel_MachType14M.note2TxtArea"));
            itsTabTitle = aResources.getString("CPanel_MachType14M.itsTabTitle");
        }
        catch (Exception e)
        {
            //Do nothing, the default values are inserted
        }


    }


    /**
     * Encodes the selection as a number: 72 default, 1 gantry. Positive gives 211 (both), 210
     * (tool length) or 201, and negative gives 222, 220 or 202. Abc gives 301 and anything else
     * 302. otherRadBut itself is not tested: once default and gantry are unselected, the tooltip
     * buttons decide. Example: negative plus tool length gives 220.
     */
    protected void savePanelData() 
    {
      int aVal;

      // Default wins even if tooltip buttons are still selected from an earlier Other choice.
      if (defaultRadBut.isSelected())
         aVal = 72;
      else
        if(gantryRadBut.isSelected())
          aVal = 1;
        else
         if (positiveRadBut.isSelected())
            if (bothRadBut.isSelected())
              aVal = 211;
            else
              if (toolLenRadBut.isSelected())
                aVal = 210;
              else
                aVal = 201;                   //offsetRadBut selected
         else
          if (negativeRadBut.isSelected())
            if (bothRadBut.isSelected())
              aVal = 222;
            else
              if (toolLenRadBut.isSelected())
                aVal = 220;
              else
                aVal = 202;                   //offsetRadBut selected
          else
            if (abcRadBut.isSelected())
              aVal = 301;
            else
            {
              //Special case - must check for both XYZIJK and 5 axis calc on
              aVal = 302;
              // verifyABC runs only on the 302 path and before the value is written.
              CBaseRegistry aRegister = itsOwner.getAddrRegistry();
              aRegister.verifyABC();
            }

      // Overwrites 1510 with the encoded value; nothing else in the option file is changed here.
      itsOptFile.setIntcomValue(1510, aVal);
    }


    private void setHelpIDs()
    {
      defaultRadBut.setHelpID(ID1330);
      gantryRadBut.setHelpID(ID1330);
      otherRadBut.setHelpID(ID1330);
      positiveRadBut.setHelpID(ID1331);
      negativeRadBut.setHelpID(ID1331);
      abcRadBut.setHelpID(ID1331);
      ijkRadBut.setHelpID(ID1331);
      bothRadBut.setHelpID(ID1331);
      toolLenRadBut.setHelpID(ID1331);
      offsetRadBut.setHelpID(ID1331);
    }


    public void setTitle(String theTitle)
    {
      itsTabTitle = theTitle;
    }


    protected void setVariablesToNull()
    {
    }




    /**
     * Hides the tooltip panel and both notes first, so only the Other path makes them visible.
     * Example: 220 is not 0, 72 or 1, so Other is selected and setupTooltipGrp picks negative with
     * tool length.
     */
    private void setupOutputType()
    {
      tooltipPanel.setVisible(false);
      noteTxtArea.setOpaque(false);
      note2TxtArea.setOpaque(false);
      noteTxtArea.setVisible(false);
      note2TxtArea.setVisible(false);

      // Zero is treated like 72, so a save after loading 0 writes 72.
      if ((itsProgramming == 0) || (itsProgramming == 72))
        defaultRadBut.setSelected(true);
      else
        if (itsProgramming == 1)
          {
            //only select gantry when it is enabled
            if (gantryRadBut.isEnabled())
              gantryRadBut.setSelected(true);
            else                                          //just in case
              defaultRadBut.setSelected(true);
          }
        else                                              //else the other button
          {
            tooltipPanel.setVisible(true);
            noteTxtArea.setVisible(true);
            note2TxtArea.setVisible(true);
            otherRadBut.setSelected(true);
            setupTooltipGrp();
          }
    }


    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
      itsFrame.addHelpForPanel(this, "CPanel_MachType14M");
    }



    /**
     * Maps itsProgramming onto tooltip and adjust selections. Any unlisted value falls to positive
     * with both, like 211. Example: 999 loads as Other with positive and both, and a save then
     * writes 211.
     */
    private void setupTooltipGrp()
    {
      switch (itsProgramming)
      {
        case 201:                     //positive offset
          positiveRadBut.setSelected(true);
          adjustGrpEnabled(true);
          offsetRadBut.setSelected(true);
        break;
        case 202:                     //negative offset
          negativeRadBut.setSelected(true);
          adjustGrpEnabled(true);
          offsetRadBut.setSelected(true);
        break;
        case 210:                     //positive toollen
          positiveRadBut.setSelected(true);
          adjustGrpEnabled(true);
          toolLenRadBut.setSelected(true);
        break;
        case 211:                     //positive both
          positiveRadBut.setSelected(true);
          adjustGrpEnabled(true);
          bothRadBut.setSelected(true);
        break;
        case 220:                     //negative toollen
          negativeRadBut.setSelected(true);
          adjustGrpEnabled(true);
          toolLenRadBut.setSelected(true);
        break;
        case 222:                     //negative both
          negativeRadBut.setSelected(true);
          adjustGrpEnabled(true);
          bothRadBut.setSelected(true);
        break;
        case 301:                     //abc
          abcRadBut.setSelected(true);
          // Abc and ijk use no adjust choice, so the adjust buttons are disabled.
          adjustGrpEnabled(false);
        break;
        case 302:                     //ijk
          ijkRadBut.setSelected(true);
          adjustGrpEnabled(false);
        break;
        default:                      //positive both
          positiveRadBut.setSelected(true);
          adjustGrpEnabled(true);
          bothRadBut.setSelected(true);
        break;
      }
    }


    protected void turnOffCalc(boolean theVal)
    {
    }



    /**
     * Shows the default English message, replaced by the bundle text when the key exists. The
     * catch shows the dialog with whatever aMsg1 holds at that point.
     */
    class CNoteEH implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        //Default message, replaced by the resource bundle text when available
        String aMsg1 = "For 5-axis machines, when CL(xyz) is set, it is recommended that\nMotion Analysis be turned off in the 'Rapid' panel by setting it\nto 'None' to output G0XYZ in one block.  This is desired, as the\nmotion analysis is done along machine XYZ axes after adjusting for\ntrue rotary motion and not in the input CL(xyz) part coordinates.";

        try
        {
          ResourceBundle aResources = ResourceManager.getResources();
          if (aResources != null)
            aMsg1 = aResources.getString("CPanel_MachType14M.aMsg1");

          CMessageBox.informationalMessageOK(itsFrame, aMsg1, "CL Input");
        }
        catch (Exception e2)
        {
          //Incase the resource bundle is not found
          CMessageBox.informationalMessageOK(itsFrame, aMsg1, "CL Input");
        }
      }
    }


    /**
     * Each tooltip click resets itsProgramming to that choice's base value (positive 211, negative
     * 222), so the adjust selection returns to both. Example: going from negative with tool length
     * (220) to positive gives 211 with both.
     */
    class CTooltipEH implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        if (positiveRadBut.isSelected())      //positive defaults to both
          itsProgramming = 211;
        else
          if (negativeRadBut.isSelected())
            itsProgramming = 222;
          else if (abcRadBut.isSelected())
              itsProgramming = 301;
            else
              itsProgramming = 302;

        setupTooltipGrp();
      }
    }



    /**
     * Default and gantry hide the tooltip panel and notes. Every click on Other shows them and
     * resets the tooltip choice to positive with both.
     */
    class COutputEH implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
        if (defaultRadBut.isSelected())
        {
          tooltipPanel.setVisible(false);
          noteTxtArea.setVisible(false);
          note2TxtArea.setVisible(false);
        }
        else
          if (gantryRadBut.isSelected())
          {
            tooltipPanel.setVisible(false);
            noteTxtArea.setVisible(false);
            note2TxtArea.setVisible(false);
          }
          else
          {
            tooltipPanel.setVisible(true);
            noteTxtArea.setVisible(true);
            note2TxtArea.setVisible(true);
            itsProgramming = 211; //set def for positive-both
            setupTooltipGrp();
          }
      }
    }

}
