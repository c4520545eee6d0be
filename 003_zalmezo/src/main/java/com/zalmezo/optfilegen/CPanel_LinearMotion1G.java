/*
 * Edits the linear-motion settings of an option file: the linear interpolation prep code, whether
 * that code is modal, the order in which XY and Z are output, and, for machine types other than 1,
 * the linearization distance and vector angle tolerances. initializePanel stores the file and
 * machine type, calls getPanelData to read the raw values into fields, and then the setup methods
 * push those fields into the widgets. While the user edits, the owner callbacks and the checkbox
 * listener keep the fields in step. savePanelData writes the fields back, and
 * cancelPanelDataUpdates simply reloads from the owner's file.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodeItem;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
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

public class CPanel_LinearMotion1G extends CPanel_Base implements
                                                ITextFieldPopupOwner,
                                                CDynaTextOwner
{
    /**
     * Help topic ids; setHelpIDs gives a label and its field the same id, and all three output
     * radio buttons share ID1715.
     */
    private static final int    ID1710 = 1710;
    private static final int    ID1711 = 1711;
    private static final int    ID1712 = 1712;
    private static final int    ID1713 = 1713;
    private static final int    ID1714 = 1714;
    private static final int    ID1715 = 1715;


    private static final String PANEL_KEY = "LinearMotion1G";

    Border border1;
    Border border2;
    Border border3;
    CLabelWidget distanceLbl;
    CDynaTextFloat distanceTxtField;
    CPanelWidget fieldPanel;
    CPanelWidget fieldPanel1;
    CPanelWidget fieldPanel2;
    FlowLayout flowLayout1;
    FlowLayout flowLayout2;
    FlowLayout flowLayout3;
    FlowLayout flowLayout4;
    CPanelWidget general1Panel;
    CPanelWidget general2Panel;
    CPanelWidget generalPanel;
    GridLayout gridLayout1;
    GridLayout gridLayout2;
    GridLayout gridLayout3;
    private CPrepCodes itsCodes;
    /**
     * Distance tolerance, whose sign also stores the linearization switch: a negative value means
     * linearization is off, so one stored number carries both the tolerance and the on/off state.
     */
    private double itsDistance;
    private CPrepCodeItem itsLinearCode;
    /**
     * Raw intcom 4339 value, where 0 means the prep code is modal and any other value means it is
     * not.
     */
    private int itsModal;
    /**
     * Raw intcom 1873 value: 0 is XYZ in one block, 1 is XY then Z, -1 is Z then XY.
     */
    private int itsOutput;
    private String itsTabTitle = "Linear Motion";
    private double itsVector;
    CCheckBoxWidget linearChkBox;
    CLabelWidget linearLbl;
    CPanelWidget linearPanel;
    CTextFieldPopup_Numeric linearTxtField;
    CCheckBoxWidget modalChkBox;
    CButtonGroupWidget outputGrp = new CButtonGroupWidget();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    CLabelWidget vectorLbl;
    CDynaTextFloat vectorTxtField;
    CRadioButtonWidget xyRadBut;
    /**
     * Created at declaration, unlike the other two radio buttons, which the constructor creates.
     */
    CRadioButtonWidget xyzRadBut = new CRadioButtonWidget();
    CRadioButtonWidget zRadBut;

    /**
     * Builds every widget first, because jbInit lays them out, and only then attaches the checkbox
     * listener and help ids; no file data is loaded until initializePanel is called.
     */
    public CPanel_LinearMotion1G(COptionFileGenFrame theFrame,
        COptFileDocument theOwner)
    {
        super(theOwner, theFrame);
        //{{INIT_CONTROLS
        xyRadBut = new CRadioButtonWidget();
        zRadBut = new CRadioButtonWidget();
        generalPanel = new CPanelWidget();
        linearLbl = new CLabelWidget();
        linearTxtField = new CTextFieldPopup_Numeric();
        modalChkBox = new CCheckBoxWidget();
        linearPanel = new CPanelWidget();
        distanceLbl = new CLabelWidget();
        vectorLbl = new CLabelWidget();
        linearChkBox = new CCheckBoxWidget();
        distanceTxtField = new CDynaTextFloat();
        vectorTxtField = new CDynaTextFloat();
        gridLayout1 = new GridLayout(3, 1);
        fieldPanel = new CPanelWidget();
        gridLayout2 = new GridLayout();
        fieldPanel1 = new CPanelWidget();
        fieldPanel2 = new CPanelWidget();
        flowLayout1 = new FlowLayout();
        flowLayout2 = new FlowLayout();
        gridLayout3 = new GridLayout();
        general1Panel = new CPanelWidget();
        general2Panel = new CPanelWidget();
        flowLayout3 = new FlowLayout();
        flowLayout4 = new FlowLayout();
        //}}

        itsSinglePanel = true;
        itsMainFunctionPanel = true;

        jbInit();

        linearChkBox.addItemListener(new ClinearChkBoxEH());

        //Set the help file id for this panel.
        setHelpIDs();
    }

    /**
     * Discards edits by rereading every value from the owner's current option file and refreshing
     * all three sections.
     */
    protected void cancelPanelDataUpdates()
    {
        initializePanel(itsOwner.getOptFile());
    } //End of method
    
    /**
     * Greys out only the tolerance labels and fields; the "Use linearization" checkbox itself
     * stays enabled so the user can switch the section back on.
     */
    private void enableLinearSection(boolean isEnabled)
    {
        distanceLbl.setEnabled(isEnabled);
        distanceTxtField.setEnabled(isEnabled);
        vectorLbl.setEnabled(isEnabled);
        vectorTxtField.setEnabled(isEnabled);
    } //End of method

    public JFrame getFrame()
    {
        return itsFrame;
    } //End of method
    
    /**
     * Needs itsOptFile and itsMachType_Gen to be set first, which initializePanel does. The
     * tolerances are read only when the machine type is not 1, so for type 1 they keep whatever
     * values they held before. A new CPrepCodes is built on each load, so the code item used for
     * saving always comes from the file loaded most recently.
     */
    protected void getPanelData()
    {
        itsModal = itsOptFile.getIntcomValue(4339);
        itsOutput = itsOptFile.getIntcomValue(1873);

        if (itsMachType_Gen != 1)
        {
            itsDistance = itsOptFile.getDblcomValue(636);
            itsVector = itsOptFile.getDblcomValue(886);
        } //End of if

        itsCodes = new CPrepCodes(itsOptFile);
        itsLinearCode = itsCodes.createPrepCode(17);

    } //End of method.

    public String getPanelKey()
    {
        return PANEL_KEY;
    } //End of method

    public String getPanelTitle()
    {
        return itsTabTitle;    
    } //End of method
    
    /**
     * The order matters: getPanelData must fill the fields before the setup methods read them, and
     * turnOffCalc runs last so it acts on fields whose owner has already been set.
     */
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();
        
        getPanelData();

        setupGeneralSection();
        setupOutputSection();
        setupLinearSection();
        
        turnOffCalc(itsOwner.getCalcFlag());
    } //End of method

    /**
     * Uses absolute positioning (null layout) for the panel and the linearization box, with fixed
     * bounds, while the inner panels use grid and flow layouts. The hard-coded English texts are
     * set first so they remain as defaults.
     */
    private void jbInit()
    {
        //{{INIT_CONTROLS
        setLayout(null);
        //}}
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "Output");
        // Each titled etched border is wrapped with an empty inset of 5 top, 10 left, 5 bottom and
        // 5 right, so the contents sit inside the frame line.
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
            BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "General");
        border2 = BorderFactory.createCompoundBorder(titledBorder2,
            BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), "Multax Motion Linearization");
        border3 = BorderFactory.createCompoundBorder(titledBorder3,
            BorderFactory.createEmptyBorder(5, 10, 5, 5));
        outputGrp.setLayout(gridLayout1);
        outputGrp.setBorder(border1);
        generalPanel.setBorder(border2);
        linearPanel.setBorder(border3);
        fieldPanel.setBounds(new Rectangle(10, 65, 310, 60));
        fieldPanel.setLayout(gridLayout2);
        gridLayout2.setRows(2);
        gridLayout2.setVgap(5);
        fieldPanel2.setLayout(flowLayout1);
        fieldPanel1.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout2.setHgap(3);
        flowLayout2.setVgap(3);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(3);
        flowLayout1.setVgap(3);
        gridLayout3.setRows(2);
        gridLayout3.setVgap(5);
        general2Panel.setLayout(flowLayout3);
        general1Panel.setLayout(flowLayout4);
        flowLayout4.setAlignment(FlowLayout.LEFT);
        flowLayout4.setHgap(3);
        flowLayout4.setVgap(3);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        //{{ADD_CONTROLS
        add(outputGrp);
        outputGrp.setBounds(new Rectangle(315, 30, 245, 115));
        xyzRadBut.setText(" Output XYZ in one block");
        outputGrp.add(xyzRadBut);
        xyRadBut.setText(" Output XY then Z");
        outputGrp.add(xyRadBut);
        zRadBut.setText(" Output Z then XY");
        outputGrp.add(zRadBut);
        generalPanel.setLayout(gridLayout3);
        add(generalPanel);
        generalPanel.add(general1Panel, null);
        general1Panel.add(linearLbl, null);
        general1Panel.add(linearTxtField, null);
        generalPanel.add(general2Panel, null);
        general2Panel.add(modalChkBox, null);
        generalPanel.setBounds(new Rectangle(20, 30, 285, 115));
        linearLbl.setText("Linear Interpolation:");
        modalChkBox.setText(" Prep Code is modal");
        linearPanel.setLayout(null);
        add(linearPanel);
        linearPanel.setBounds(new Rectangle(20, 170, 340, 140));
        // Shared label and field sizes keep the two tolerance rows aligned; the prep code field is
        // narrower, at 55 pixels.
        Dimension labelDim = new Dimension(170,25);
        Dimension fieldDim = new Dimension(110,25);
        distanceLbl.setPreferredSize(labelDim);
        vectorLbl.setPreferredSize(labelDim);
        distanceTxtField.setPreferredSize(fieldDim);
        vectorTxtField.setPreferredSize(fieldDim);
	    linearLbl.setPreferredSize(labelDim);
	    linearTxtField.setPreferredSize(new Dimension(55, 25));
        distanceLbl.setText("Distance Tolerance:");
        vectorLbl.setText("Vector Angle Tolerance:");
        linearChkBox.setText(" Use linearization");
        linearPanel.add(linearChkBox);
        linearPanel.add(fieldPanel, null);
        linearChkBox.setBounds(new Rectangle(15, 30, 208, 25));
        fieldPanel.add(fieldPanel1, null);
        fieldPanel1.add(distanceLbl, null);
        fieldPanel1.add(distanceTxtField, null);
        fieldPanel.add(fieldPanel2, null);
        fieldPanel2.add(vectorLbl, null);
        fieldPanel2.add(vectorTxtField, null);
        //}}

        ResourceBundle resources = ResourceManager.getResources();
        // Replaces the default texts with localized strings. The lookups run in order, so if one
        // throws (for example a missing key), the texts set before it stay localized and the rest
        // keep their English defaults; itsTabTitle keeps "Linear Motion" in that case.
        try {
            linearLbl.setText(resources.getString("CPanel_LinearMotion1G.linearLbl"));
            modalChkBox.setText(resources.getString("CPanel_LinearMotion1G.modalChkBox"));
            xyRadBut.setText(resources.getString("CPanel_LinearMotion1G.xyRadBut"));
            xyzRadBut.setText(resources.getString("CPanel_LinearMotion1G.xyzRadBut"));
            zRadBut.setText(resources.getString("CPanel_LinearMotion1G.zRadBut"));
            distanceLbl.setText(resources.getString("CPanel_LinearMotion1G.distanceLbl"));
            vectorLbl.setText(resources.getString("CPanel_LinearMotion1G.vectorLbl"));
            linearChkBox.setText(resources.getString("CPanel_LinearMotion1G.linearChkBox"));

            itsTabTitle = resources.getString("CPanel_LinearMotion1G.tabTitle");
            titledBorder1.setTitle(resources.getString("CPanel_LinearMotion1G.titledBorder1"));
            titledBorder2.setTitle(resources.getString("CPanel_LinearMotion1G.titledBorder2"));
            titledBorder3.setTitle(resources.getString("CPanel_LinearMotion1G.titledBorder3"));

        }
        catch (Exception e)
        {
        }
    } //End of method
    
    /**
     * Works out which float field changed by casting the notifying widget's parent, so it assumes
     * the notifier sits inside a CDynaTextFloat. Any field that is not the distance field is
     * treated as the vector field. An empty entry is ignored and the previous number is kept; for
     * example, clearing the distance field leaves itsDistance at its last value.
     */
    public void onDynaTextChange(CDynaText theDynaText, String theNewValue)
    {
        CDynaTextFloat textField = (CDynaTextFloat)theDynaText.getParent();
        
        String text;
        
        if (textField.equals(distanceTxtField))
        {
            text = distanceTxtField.getText();
            if (text.compareTo("") != 0)
            {
                itsDistance = CNumericUtils.textToDouble(text);
            } //End of if
        }
        else
        {
            text = vectorTxtField.getText();
            if (text.compareTo("") != 0)
            {
                itsVector = CNumericUtils.textToDouble(text);
            } //End of if
        } //End of if
    } //End of method
        
    public void onFormatChange(CTextFieldPopup_Base theWidget)
    {

    } //End of method
            
    /**
     * Copies the popup's text into the prep code item right away; it reaches the file only when
     * savePanelData calls savePrepCode.
     */
    public void onTextFieldChange(CTextFieldPopup_Base theWidget)
    {
        itsLinearCode.updateValueFromWidget(theWidget.getText());
    } //End of method
        
    /**
     * Turns widget state back into raw values. A checked modal box writes 0 and an unchecked one
     * writes 1, the reverse of what a boolean flag might suggest. The output order falls through
     * to -1 whenever neither XYZ nor XY is selected. The tolerances are written from the fields
     * rather than the text boxes, so an unchecked section saves the negated distance that marks
     * linearization as off.
     */
    protected void savePanelData()
    {
        itsCodes.savePrepCode(itsLinearCode);

        if (modalChkBox.isSelected())
        {
            itsOptFile.setIntcomValue(4339, 0);
        }
        else
        {
            itsOptFile.setIntcomValue(4339, 1);
        } //End of if

        if (xyzRadBut.isSelected())
        {
            itsOptFile.setIntcomValue(1873, 0);
        }
        else if (xyRadBut.isSelected())
        {
            itsOptFile.setIntcomValue(1873, 1);
        }
        else
        {
            itsOptFile.setIntcomValue(1873, -1);
        } //End of if

        if (itsMachType_Gen != 1)
        {
            itsOptFile.setDblcomValue(636, itsDistance);
            itsOptFile.setDblcomValue(886, itsVector);
        } //End of if

    } //End of method save panel data to options file.

    private void setHelpIDs()
    {
        linearTxtField.setHelpID(ID1710);
        linearLbl.setHelpID(ID1710);
        modalChkBox.setHelpID(ID1711);
        linearChkBox.setHelpID(ID1712);
        distanceTxtField.setHelpID(ID1713);
        vectorTxtField.setHelpID(ID1714);
        distanceLbl.setHelpID(ID1713);
        vectorLbl.setHelpID(ID1714);
        xyzRadBut.setHelpID(ID1715);
        xyRadBut.setHelpID(ID1715);
        zRadBut.setHelpID(ID1715);
    } //End of method
    
    /**
     * Registers the panel as a single page that has no sub tabs.
     */
    protected void setTabs()
    {
        //Register with the owner; this panel has no sub tabs.
        itsOwner.addPanelNoTabs(this);
    } //End of method
    
    protected void setVariablesToNull()
    {
    } //End of method

    private void setupGeneralSection()
    {
        // The owner is set before the initial value is supplied, so edits made through the popup
        // reach onTextFieldChange.
        linearTxtField.initializeButtons(true);
        linearTxtField.setOwner(this);
        linearTxtField.setInitialValue(itsLinearCode.getValue());

        // Maps the stored 0 to a checked box, matching the inverted encoding that savePanelData
        // writes back.
        if (itsModal == 0)
        {
            modalChkBox.setSelected(true);
        }
        else
        {
            modalChkBox.setSelected(false);
        } //End of if

    } //End of method

    private void setupLinearSection()
    {
        // For machine type 1 the whole linearization box is hidden, and its fields never get this
        // panel as owner, so they send no change callbacks.
        if (itsMachType_Gen == 1)
        {
            //Linearization is hidden for this machine type
            linearPanel.setVisible(false);
        }
        else
        {
            //A negative distance tolerance means linearization is off
            if (itsDistance >= 0.0)
            {
                linearChkBox.setSelected(true);
                distanceTxtField.setText(CNumericUtils.doubleToText(itsDistance));
                vectorTxtField.setText(CNumericUtils.doubleToText(itsVector));
                enableLinearSection(true);
            }
            else
            {
                linearChkBox.setSelected(false);
                distanceTxtField.setText("");
                vectorTxtField.setText("");
                enableLinearSection(false);
            } //End of if
            
            // The owners are attached after the texts are set, so the setText calls above do not
            // come back through onDynaTextChange.
            distanceTxtField.setOwner(this);
            vectorTxtField.setOwner(this);
        } //End of if

    } //End of method

    /**
     * Any stored value other than -1 or 1, including 0 and unexpected numbers, selects XYZ in one
     * block; saving then writes that choice back as 0.
     */
    private void setupOutputSection()
    {
        switch (itsOutput)
        {
            case -1:
                zRadBut.setSelected(true);
                break;
            case 1:
                xyRadBut.setSelected(true);
                break;
            default:
                xyzRadBut.setSelected(true);
                break;
        }

    }//End of method
    
    /**
     * Chooses between two help keys by machine type, matching whether the linearization box is
     * shown (type 1 hides it).
     */
    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
        if (itsMachType_Gen == 1)
        {
            itsFrame.addHelpForPanel(this, "CPanel_LinearMotion1G");
        }
        else
        {
            itsFrame.addHelpForPanel(this, "CPanel_LinearMotion1Gb");
        } //End of if
    } //End of method
    
    /**
     * Passes the owner's calculator flag to both tolerance fields; the prep code field is not
     * affected.
     */
    protected void turnOffCalc(boolean theVal)
    {
        distanceTxtField.setIsCalcOn(theVal, itsFrame);
        vectorTxtField.setIsCalcOn(theVal, itsFrame);
    } //End of method

    /**
     * Switches linearization by flipping the sign of itsDistance instead of clearing it, so the
     * tolerance survives being turned off and on. For example, 0.005 becomes -0.005 when the box
     * is unchecked, and Math.abs restores 0.005 when it is checked again. itsVector is never
     * changed here, so its old value is shown again when linearization is turned back on.
     */
    class ClinearChkBoxEH implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            if (linearChkBox.isSelected())
            {
                itsDistance = Math.abs(itsDistance);
                distanceTxtField.setText(CNumericUtils
                    .doubleToText(itsDistance));
                vectorTxtField.setText(CNumericUtils
                    .doubleToText(itsVector));
                enableLinearSection(true);
            }
            else
            {
                // The check stops an already negative distance from being flipped back to
                // positive; this matters when the listener fires for a box whose value the loaded
                // file had already stored as off.
                if (itsDistance > 0.0)
                {
                    itsDistance = 0.0 - itsDistance;
                } //End of if
                // The boxes are emptied while the section is off. Because onDynaTextChange ignores
                // empty text, the negated distance in the field is not overwritten.
                distanceTxtField.setText("");
                vectorTxtField.setText("");
                enableLinearSection(false); 
            }
        } //End of method
    } //End of class
} //End of class
