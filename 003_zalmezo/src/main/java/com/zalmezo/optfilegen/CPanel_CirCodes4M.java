/*
 * Swing tab page for the circular-move settings of an option file: a prep/G code for each of the
 * XY, ZX and YZ planes, the counterclockwise sense of a circular move in each plane, and what
 * cutter compensation does when the circle plane differs from the compensation plane.
 * initializePanel stores the option file. getPanelData then reads prep codes 24 to 26 and intcoms
 * 2016 to 2018 and 4340 into fields, and the setup methods copy those fields into the widgets.
 * savePanelData goes the other way, writing widget values back and keeping intcoms 618 and 619 in
 * step with the new plane codes. savePanelData uses the objects getPanelData creates, so
 * initializePanel must run before any save.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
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
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPanel_CirCodes4M extends CPanel_Base
implements ITextFieldPopupOwner 
{
    /**
     * Help IDs attached in setHelpIDs; each label shares its text field's ID, and both radio
     * buttons share 1793.
     */
    private static final int ID1790 = 1790;
    private static final int ID1791 = 1791;
    private static final int ID1792 = 1792;
    private static final int ID1793 = 1793;
    private static final int ID1794 = 1794;
    private static final int ID1795 = 1795;
    private static final int ID1796 = 1796;

    /**
     * Constant key returned by getPanelKey, so it stays the same whatever language the tab title
     * is in.
     */
    private static final String PANEL_KEY   = "CirCodes4M";

    Border border1;
    Border border2;
    Border border3;
    CButtonGroupWidget cutcomGrp;
    FlowLayout flowLayout1;
    FlowLayout flowLayout2;
    FlowLayout flowLayout3;
    CRadioButtonWidget g01RadBut;
    CRadioButtonWidget g02RadBut;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayoutCodes;
    /**
     * Created anew on each getPanelData call, so it stays null until the first initializePanel.
     */
    private CPrepCodes       itsCodes;
    /**
     * Raw value of intcom 4340; 0 selects the G01 radio button and any other value selects G02.
     */
    private int              itsCutcom;
    /**
     * Default tab title, replaced in jbInit by the resource text when every lookup before it
     * succeeds.
     */
    private String           itsTabTitle = "Plane Selection";

    /**
     * Prep code objects for prep codes 24 (XY), 25 (ZX) and 26 (YZ); the move fields hold intcoms
     * 2016, 2017 and 2018, where -1 ticks the matching check box.
     */
    private CPrepCodeItem itsXYCode;
    private int           itsXYMove;
    private CPrepCodeItem itsYZCode;
    private int           itsYZMove;
    private CPrepCodeItem itsZXCode;
    private int           itsZXMove;
    JPanel modePanel = new JPanel();
    JPanel otherPanel;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    CCheckBoxWidget xyChkBox;
    CLabelWidget xyLbl = new CLabelWidget();
    CPanelWidget xyPanel;
    CTextFieldPopup_Numeric xyTxtField;
    CCheckBoxWidget xzChkBox;
    CCheckBoxWidget yzChkBox;
    CLabelWidget yzLbl;
    CPanelWidget yzPanel;
    CTextFieldPopup_Numeric yzTxtField;
    CLabelWidget zxLbl = new CLabelWidget();
    CPanelWidget zxPanel;
    CTextFieldPopup_Numeric zxTxtField;

/**
 * CPanel_CirCodes4M constructor.
 * @param theFrame COptionFileGenFrame
 * @param theOwner COptFileDocument
 */
public CPanel_CirCodes4M(COptionFileGenFrame  theFrame,
                         COptFileDocument     theOwner)
{
    super(theOwner, theFrame);

    yzLbl = new CLabelWidget();
    xyTxtField = new CTextFieldPopup_Numeric();
    zxTxtField = new CTextFieldPopup_Numeric();
    yzTxtField = new CTextFieldPopup_Numeric();
    otherPanel = new JPanel();
    xyChkBox = new CCheckBoxWidget();
    xzChkBox = new CCheckBoxWidget();
    yzChkBox = new CCheckBoxWidget();
    cutcomGrp = new CButtonGroupWidget();
    g01RadBut = new CRadioButtonWidget();
    g02RadBut = new CRadioButtonWidget();
    yzPanel = new CPanelWidget();
    zxPanel = new CPanelWidget();
    xyPanel = new CPanelWidget();
    gridLayout1 = new GridLayout(2,1);
    gridLayout2 = new GridLayout(3,1);
    gridLayoutCodes = new GridLayout();
    flowLayout1 = new FlowLayout();
    flowLayout2 = new FlowLayout();
    flowLayout3 = new FlowLayout();
    // jbInit runs after every widget above exists because it adds them to containers; the widgets
    // hold no option-file data until initializePanel runs.
    jbInit();
    setHelpIDs();
}
/**
 * Discards unsaved edits by reloading every field and widget from the option file still held in
 * itsOptFile.
 */
protected void cancelPanelDataUpdates() 
{
    // re-initialize the panel variables from the option file...
    initializePanel(itsOptFile);
}
public JFrame getFrame() 
{
    return itsFrame;
}
protected void getPanelData() 
{
    // Create and get the pre code objects...
    itsCodes = new CPrepCodes(itsOptFile); 
    // Prep code numbers map to planes as 24 XY, 25 ZX, 26 YZ, matching the order the text fields
    // sit in the panel.
    itsXYCode = itsCodes.createPrepCode(24);
    itsZXCode = itsCodes.createPrepCode(25);
    itsYZCode = itsCodes.createPrepCode(26);

    itsXYMove = itsOptFile.getIntcomValue(2016);
    itsZXMove = itsOptFile.getIntcomValue(2017);
    itsYZMove = itsOptFile.getIntcomValue(2018);
    itsCutcom = itsOptFile.getIntcomValue(4340);
}
public String getPanelKey() 
{
    return PANEL_KEY;
}
public String getPanelTitle() 
{
    return itsTabTitle;
}
protected void initializePanel(CBaseOptFile theOptFile) 
{
    itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();

    // Data must be read first because the three setup methods only copy the fields that
    // getPanelData fills.
    getPanelData();
    setupPrepSection();
    setupMovesSection();
    setupCutcomSection();
    turnOffCalc(itsOwner.getCalcFlag()); 
}
private void jbInit() 
{
    // With a null layout each child container is placed only by its setBounds call below; a child
    // added without bounds would have zero size.
    this.setLayout(null);
    this.setAlignmentX((float) 0.0);
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                                     "Circular Moves");
    border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5,10,5,5));
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                                     "Prep / G-Codes");
    border2 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(5,10,5,5));
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                                     "CUTCOM Plane");
    border3 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(5,10,5,5));
    modePanel.setLayout(gridLayoutCodes);
    otherPanel.setBorder(border1);
    modePanel.setBorder(border2);
    cutcomGrp.setBorder(border3);
    // One row of three columns places the XY, ZX and YZ code panels side by side across the
    // 560-pixel-wide mode panel.
    gridLayoutCodes.setColumns(3);
    gridLayoutCodes.setHgap(5);
    gridLayoutCodes.setRows(1);
    xyPanel.setLayout(flowLayout1);
    zxPanel.setLayout(flowLayout2);
    yzPanel.setLayout(flowLayout3);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    this.add(modePanel);
    modePanel.add(xyPanel, null);
    xyPanel.add(xyLbl, null);
    xyPanel.add(xyTxtField, null);
    modePanel.add(zxPanel, null);
    zxPanel.add(zxLbl, null);
    zxPanel.add(zxTxtField, null);
    modePanel.add(yzPanel, null);
    yzPanel.add(yzLbl, null);
    yzPanel.add(yzTxtField, null);
    // Vertical layout: codes from y 20 to 100, the CUTCOM group from 110 to 195, and the direction
    // check boxes from 205 down, so the blocks never overlap.
    modePanel.setBounds(new Rectangle(20, 20, 560, 80));
    xyTxtField.setPreferredSize(new Dimension(50, 25));
    zxTxtField.setPreferredSize(new Dimension(50, 25));
    yzTxtField.setPreferredSize(new Dimension(50, 25));
    xyLbl.setPreferredSize(new Dimension(70, 25));
    zxLbl.setPreferredSize(new Dimension(70, 25));
    yzLbl.setPreferredSize(new Dimension(70, 25));
    xyLbl.setText("XY Code:");
    zxLbl.setText("ZX Code:");
    yzLbl.setText("YZ Code:");
    otherPanel.setLayout(gridLayout2);
    this.add(otherPanel);
    otherPanel.setBounds(new Rectangle(20, 205, 455, 105));
    xyChkBox.setAlignmentX((float) 1.0);
    xyChkBox.setText(" Circular move from +X to +Y is counterclockwise");
    otherPanel.add(xyChkBox);
    xzChkBox.setText(" Circular move from +X to +Z is counterclockwise");
    otherPanel.add(xzChkBox);
    otherPanel.add(xzChkBox);
    yzChkBox.setText(" Circular move from +Y to +Z is counterclockwise");
    otherPanel.add(yzChkBox);
    cutcomGrp.setLayout(gridLayout1);
    this.add(cutcomGrp);
    cutcomGrp.setBounds(new Rectangle(20, 110, 455, 85));
    g01RadBut.setText(" Use G01 if Circle / plane does not match Cutcom / plane");
    cutcomGrp.add(g01RadBut);
    g02RadBut.setText(" Output G02 / G03 and switch to Circle / plane");
    cutcomGrp.add(g02RadBut);

    ResourceBundle aResources = 
        ResourceManager.getResources();
    // The first missing key aborts the rest of the block: if the xzChkBox key is missing, the two
    // radio buttons, xyChkBox and xyLbl are already localized, while the later texts and the tab
    // title keep their defaults.
    try 
    {
        g01RadBut.setText(aResources.getString("CPanel_CirCodes4M.g01RadBut"));
        g02RadBut.setText(aResources.getString("CPanel_CirCodes4M.g02RadBut"));
        xyChkBox.setText(aResources.getString("CPanel_CirCodes4M.xyChkBox"));
        xyLbl.setText(aResources.getString("CPanel_CirCodes4M.xyLbl"));
        xzChkBox.setText(aResources.getString("CPanel_CirCodes4M.xzChkBox"));
        yzChkBox.setText(aResources.getString("CPanel_CirCodes4M.yzChkBox"));
        yzLbl.setText(aResources.getString("CPanel_CirCodes4M.yzLbl"));
        zxLbl.setText(aResources.getString("CPanel_CirCodes4M.zxLbl"));

        itsTabTitle = aResources.getString("CPanel_CirCodes4M.tabTitle");
        titledBorder1.setTitle(aResources.getString("CPanel_CirCodes4M.titledBorder1"));
        titledBorder2.setTitle(aResources.getString("CPanel_CirCodes4M.titledBorder2"));
        titledBorder3.setTitle(aResources.getString("CPanel_CirCodes4M.titledBorder3"));
    }
    catch (Exception anError)
    {
        // Keep the default texts if a resource is missing...
    }
}
/**
 * Both callbacks are empty, so edits are not tracked as they happen; savePanelData reads the
 * fields' text only when saving.
 */
public void onFormatChange(CTextFieldPopup_Base theWidget) 
{
}
public void onTextFieldChange(CTextFieldPopup_Base theWidget) 
{
}
protected void savePanelData() 
{
    itsXYCode.setPrvValue(itsXYCode.getPrvValue());
    // Turns the field text into an int, also passing the field's previous value; the result is
    // stored as the new prep code and saved right away.
    int aVal = CNumericUtils.convertNumWidgetVal(xyTxtField.getText(),
                                                 xyTxtField.getPrvVal());
    itsXYCode.setValue(aVal);
    itsCodes.savePrepCode(itsXYCode);

    itsZXCode.setPrvValue(itsZXCode.getPrvValue());
    aVal = CNumericUtils.convertNumWidgetVal(zxTxtField.getText(),
                                             zxTxtField.getPrvVal());
    itsZXCode.setValue(aVal);
    itsCodes.savePrepCode(itsZXCode);

    itsYZCode.setPrvValue(itsYZCode.getPrvValue());
    aVal = CNumericUtils.convertNumWidgetVal(yzTxtField.getText(),
                                             yzTxtField.getPrvVal());
    itsYZCode.setValue(aVal);
    itsCodes.savePrepCode(itsYZCode);

    // Keep intcom 618 (and 619 if set) in step with the plane codes;
    // -32767 marks an empty value.
    int aVal2 = itsOptFile.getIntcomValue(618);
    int aXYVal = itsXYCode.getValue();
    int aZXVal = itsZXCode.getValue();
    int aYZVal = itsYZCode.getValue();
    // Follows whichever plane code intcom 618 matched before the edit, unless that code is now
    // empty (-32767). Example: 618 is 17, XY's previous value is 17 and the new XY code is 18, so
    // 618 becomes 18.
    if ((aVal2 == itsXYCode.getPrvValue()) &&
        (aXYVal != -32767))
    {
        aVal2 = itsXYCode.getValue();
    }
    else if ((aVal2 == itsZXCode.getPrvValue()) &&
            (aZXVal != -32767))
    {
        aVal2 = itsZXCode.getValue();
    }
    else if ((aVal2 == itsYZCode.getPrvValue()) &&
            (aYZVal != -32767))
    {
        aVal2 = itsYZCode.getValue();
    }
    else if (aXYVal != -32767)
    {
        aVal2 = aXYVal;
    }
    else if (aZXVal != -32767)
    {
        aVal2 = aZXVal;
    }
    else if (aYZVal != -32767)
    {
        aVal2 = aYZVal;
    }
    // If all three codes are empty and no branch applied, 618 is written back with its old value.
    itsOptFile.setIntcomValue(618, aVal2);
    // 619 is updated only when it already holds a value, so an empty 619 stays empty.
    if (itsOptFile.getIntcomValue(619) != -32767)
    {
        itsOptFile.setIntcomValue(619, aVal2);
    }

    // A ticked box stores -1 (counterclockwise) and a clear box stores 1; intcom 1931 is always
    // written with the same value as 2016.
    if (xyChkBox.isSelected())
    {
        itsOptFile.setIntcomValue(2016, -1);
        itsOptFile.setIntcomValue(1931, -1);
    }
    else
    {
        itsOptFile.setIntcomValue(2016, 1);
        itsOptFile.setIntcomValue(1931, 1);
    }
    if (xzChkBox.isSelected())
        itsOptFile.setIntcomValue(2017, -1);
    else
        itsOptFile.setIntcomValue(2017, 1);
    if (yzChkBox.isSelected())
        itsOptFile.setIntcomValue(2018, -1);
    else
        itsOptFile.setIntcomValue(2018, 1);
    
    // Stores 0 for the G01 choice and 1 otherwise, so a loaded value such as 2 is saved back as 1.
    if (g01RadBut.isSelected())
        itsOptFile.setIntcomValue(4340, 0);
    else
        itsOptFile.setIntcomValue(4340, 1);
}
private void setHelpIDs() 
{
    // Labels reuse their text field's ID, so help for a label and its field is the same topic.
    xyTxtField.setHelpID(ID1790);
    zxTxtField.setHelpID(ID1791);
    yzTxtField.setHelpID(ID1792);
    g01RadBut.setHelpID(ID1793);
    g02RadBut.setHelpID(ID1793);
    xyChkBox.setHelpID(ID1794);
    xzChkBox.setHelpID(ID1795);
    yzChkBox.setHelpID(ID1796);
    xyLbl.setHelpID(ID1790);
    zxLbl.setHelpID(ID1791);
    yzLbl.setHelpID(ID1792);
}
protected void setVariablesToNull() 
{
}
private void setupCutcomSection() 
{
    // Any non-zero value selects G02, which savePanelData later writes back as 1.
    if (itsCutcom == 0)
        g01RadBut.setSelected(true);
    else
        g02RadBut.setSelected(true);
}
private void setupMovesSection() 
{
    // Only exactly -1 ticks a box; a stored 0 leaves it clear, and savePanelData then writes it
    // back as 1.
    if (itsXYMove == -1)
        xyChkBox.setSelected(true);
    else
        xyChkBox.setSelected(false);
    if (itsZXMove == -1)
        xzChkBox.setSelected(true);
    else
        xzChkBox.setSelected(false);
    if (itsYZMove == -1)
        yzChkBox.setSelected(true);
    else
        yzChkBox.setSelected(false);
}
/**
 * Sets the help accelerator for this panel.
 * @param theFrame COptionFileGenFrame
 */
protected void setupPanelHelp(COptionFileGenFrame theFrame) 
{
    // Registers this panel with the frame's help under the same name used for the panel's resource
    // keys.
    itsFrame.addHelpForPanel(this, "CPanel_CirCodes4M");
}
private void setupPrepSection() 
{
    // Setup the prep/G code fields.
    xyTxtField.initializeButtons(true);
    // Registers this panel as the field's ITextFieldPopupOwner, which is why the class implements
    // onFormatChange and onTextFieldChange.
    xyTxtField.setOwner(this);
    // Shows the prep code value loaded by getPanelData; each of the three fields is set up the
    // same way.
    xyTxtField.setInitialValue(itsXYCode.getValue());

    zxTxtField.initializeButtons(true);
    zxTxtField.setOwner(this);
    zxTxtField.setInitialValue(itsZXCode.getValue());

    yzTxtField.initializeButtons(true);
    yzTxtField.setOwner(this);
    yzTxtField.setInitialValue(itsYZCode.getValue());
}
protected void turnOffCalc(boolean theVal) 
{
}
}
