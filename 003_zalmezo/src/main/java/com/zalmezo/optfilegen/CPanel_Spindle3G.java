/*
 * Edits the spindle speed table of an option file, one range at a time, where each range holds
 * speed and code pairs plus a speed count. initializePanel reads the current range's count and
 * arrays through CSpindleCodesArray and fills the entry list; selecting an entry shows its pair in
 * the two fields. Field callbacks write edits straight into the current range's arrays. Switching
 * ranges first writes the old range back to the option file with savePanelData, so
 * cancelPanelDataUpdates can only reload what the option file holds at that point.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextFloat;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CSpinner;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldPopup_Base;
import com.zalmezo.widgets.CTextFieldPopup_Numeric;
import com.zalmezo.widgets.ITextFieldPopupOwner;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel for one option-file page that owns the range buttons, the speed-count spinner and the
 * entry fields; it handles their callbacks through the two owner interfaces and two inner listener
 * classes.
 */
public class CPanel_Spindle3G extends CPanel_Base implements CDynaTextOwner, ITextFieldPopupOwner
{
    
    /**
     * Returned as the panel key and also used to build the help key in setupPanelHelp.
     */
    private static final String PANEL_KEY = "Spindle3G";
    /**
     * Help IDs handed to widgets in setHelpIDs: 2165 for the range buttons, 2166 for the speed
     * count, 2167 for the entry list, 2168 for speed and 2169 for code.
     */
    private static final int ID2165 = 2165;
    private static final int ID2166 = 2166;
    private static final int ID2167 = 2167;
    private static final int ID2168 = 2168;
    private static final int ID2169 = 2169;

    GridLayout gridLayout1;
    /**
     * List model behind entryList; updateEntryList fills it with one "Entry #n" label per speed.
     */
    DefaultListModel itsEntry;
    Border border1;
    TitledBorder titledBorder1;

    CButtonGroupWidget rangeGrp = new CButtonGroupWidget();
    CRadioButtonWidget range1RadBut = new CRadioButtonWidget();
    CRadioButtonWidget range2RadBut = new CRadioButtonWidget();
    CRadioButtonWidget range3RadBut = new CRadioButtonWidget();
    CRadioButtonWidget range4RadBut = new CRadioButtonWidget();
    CRadioButtonWidget range5RadBut = new CRadioButtonWidget();
    CRadioButtonWidget range6RadBut = new CRadioButtonWidget();
    Border border2;
    TitledBorder titledBorder2;
    CPanelWidget speedsPanel = new CPanelWidget();
    CLabelWidget speedsLbl = new CLabelWidget();
    CSpinner speedsSpin = new CSpinner();
    CShape horizontalLine1 = new CShape();
    CLabelWidget entryListLbl = new CLabelWidget();
    CLabelWidget speed2Lbl = new CLabelWidget();
    CLabelWidget code2Lbl = new CLabelWidget();
    CDynaTextFloat speedTxtField = new CDynaTextFloat();
    CTextFieldPopup_Numeric codeTxtField = new CTextFieldPopup_Numeric();
    JScrollPane entryScollPane = new JScrollPane();
    CListWidget entryList = new CListWidget();
    CTextAreaWidget noteTxtArea = new CTextAreaWidget();

    /**
     * Default tab title, replaced by the resource bundle value in jbInit when that lookup
     * succeeds.
     */
    private String itsTabTitle = "Ranges";
    /**
     * Index of the entry whose values are in the fields; the list listener updates it only after
     * saveCurrentValues has used the old value.
     */
    private int itsIndex;
    private boolean isChanged;
    /**
     * Speed count of the current range, which sets how many list entries are shown and is written
     * to the option file on save.
     */
    private int itsNumSpeed;
    /**
     * Count as last read by getArrayData, restored by cancelPanelDataUpdates so spinner edits are
     * dropped.
     */
    private int itsTmpNumSpeed;
    /**
     * Per-range arrays that refer to the same objects as the matching fields of itsCodesArray;
     * only the current range's pair is refreshed by getArrayData.
     */
    private int[] itsCodes1;
    private int[] itsCodes2;
    private int[] itsCodes3;
    private int[] itsCodes4;
    private int[] itsCodes5;
    private int[] itsCodes6;
    private double[] itsSpeed1;
    private double[] itsSpeed2;
    private double[] itsSpeed3;
    private double[] itsSpeed4;
    private double[] itsSpeed5;
    private double[] itsSpeed6;
    /**
     * Current range, 1 to 6; it starts at 0 and setupRangeSection turns that into 1.
     */
    private int itsRange;
    private CSpindleCodesArray itsCodesArray;
    /**
     * True while the spinner rebuilds the list, so the selection listener skips setSpeedData.
     */
    private boolean itsOff = false;
    /**
     * True while a range switch rebuilds the list, so the selection listener skips
     * saveCurrentValues.
     */
    private boolean itsRangeChange = false;

    public CPanel_Spindle3G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
    {
        // Only widgets are built here; itsOptFile and the arrays come from initializePanel, which
        // has to run before any handler can work.
        super(theOwner, theFrame);
        gridLayout1 = new GridLayout();
        itsEntry = new DefaultListModel();
        jbInit();
        // Listeners are attached after jbInit, so building and labelling the widgets raises no
        // panel events.
        rangeGrp.addActionListener(new CrangesEH());
        entryList.addListSelectionListener(new CentryListEH());
        setHelpIDs();
    }

    /**
     * Drops pending edits: it clears both fields and restores the count read at load time, then
     * reloads everything from the option file. Ranges already left were written by savePanelData,
     * so their edits survive a cancel.
     */
    protected void cancelPanelDataUpdates()
    {
        codeTxtField.setText("");
        speedTxtField.setText("");
        itsNumSpeed = itsTmpNumSpeed;
        // Clearing the selection before reloading leaves no entry selected while the arrays are
        // rebuilt.
        entryList.setSelectedIndex(-1);
        initializePanel(itsOptFile);
    }

    /**
     * Enables range buttons 1 through k, where k is the value of option slot 2006; for example, 3
     * enables ranges 1, 2 and 3. Any value outside 1 to 6 leaves all six disabled.
     */
    private void enableRanges()
    {
        // All buttons are disabled first so that a smaller k after a reload also turns off the
        // higher ranges.
        range1RadBut.setEnabled(false);
        range2RadBut.setEnabled(false);
        range3RadBut.setEnabled(false);
        range4RadBut.setEnabled(false);
        range5RadBut.setEnabled(false);
        range6RadBut.setEnabled(false);

        switch (itsOptFile.getIntcomValue(2006))
        {
            case 1:
                range1RadBut.setEnabled(true);
                break;
            case 2:
                range1RadBut.setEnabled(true);
                range2RadBut.setEnabled(true);
                break;
            case 3:
                range1RadBut.setEnabled(true);
                range2RadBut.setEnabled(true);
                range3RadBut.setEnabled(true);
                break;
            case 4:
                range1RadBut.setEnabled(true);
                range2RadBut.setEnabled(true);
                range3RadBut.setEnabled(true);
                range4RadBut.setEnabled(true);
                break;
            case 5:
                range1RadBut.setEnabled(true);
                range2RadBut.setEnabled(true);
                range3RadBut.setEnabled(true);
                range4RadBut.setEnabled(true);
                range5RadBut.setEnabled(true);
                break;
            case 6:
                range1RadBut.setEnabled(true);
                range2RadBut.setEnabled(true);
                range3RadBut.setEnabled(true);
                range4RadBut.setEnabled(true);
                range5RadBut.setEnabled(true);
                range6RadBut.setEnabled(true);
                break;
        }

    }

    /**
     * Loads the current range: it reads the count from option slot 1994 + itsRange - 1 (range 3
     * reads slot 1996), has itsCodesArray fill that range, and takes its speed and code arrays. If
     * itsRange is outside 1 to 6, itsNumSpeed is left as it was.
     */
    protected void getArrayData()
    {
        switch (itsRange)
        {
            case 1:
                itsNumSpeed = itsOptFile.getIntcomValue(
                        1994 + itsRange - 1);
                itsCodesArray.populateRange1Array();
                itsSpeed1 = itsCodesArray.itsRange1Speeds;
                itsCodes1 = itsCodesArray.itsRange1Codes;
                break;
            case 2:
                itsNumSpeed = itsOptFile.getIntcomValue(
                        1994 + itsRange - 1);
                itsCodesArray.populateRange2Array();
                itsSpeed2 = itsCodesArray.itsRange2Speeds;
                itsCodes2 = itsCodesArray.itsRange2Codes;
                break;
            case 3:
                itsNumSpeed = itsOptFile.getIntcomValue(
                        1994 + itsRange - 1);
                itsCodesArray.populateRange3Array();
                itsSpeed3 = itsCodesArray.itsRange3Speeds;
                itsCodes3 = itsCodesArray.itsRange3Codes;
                break;
            case 4:
                itsNumSpeed = itsOptFile.getIntcomValue(
                        1994 + itsRange - 1);
                itsCodesArray.populateRange4Array();
                itsSpeed4 = itsCodesArray.itsRange4Speeds;
                itsCodes4 = itsCodesArray.itsRange4Codes;
                break;
            case 5:
                itsNumSpeed = itsOptFile.getIntcomValue(
                        1994 + itsRange - 1);
                itsCodesArray.populateRange5Array();
                itsSpeed5 = itsCodesArray.itsRange5Speeds;
                itsCodes5 = itsCodesArray.itsRange5Codes;
                break;
            case 6:
                itsNumSpeed = itsOptFile.getIntcomValue(
                        1994 + itsRange - 1);
                itsCodesArray.populateRange6Array();
                itsSpeed6 = itsCodesArray.itsRange6Speeds;
                itsCodes6 = itsCodesArray.itsRange6Codes;
                break;
            default:
                break;
        }
        // Snapshot of the count taken every time, so cancelPanelDataUpdates can restore it after
        // spinner edits.
        itsTmpNumSpeed = itsNumSpeed;
    }

    public JFrame getFrame()
    {
        return itsFrame;
    }

    public boolean getHasChanged()
    {
        return isChanged;
    }

    protected void getPanelData()
    {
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
     * Every call builds a new CSpindleCodesArray, so arrays are always re-read from theOptFile.
     * setupRangeSection has to come before getArrayData so that itsRange is at least 1, and
     * getArrayData has to come before updateEntryList because the list length comes from
     * itsNumSpeed.
     */
    protected void initializePanel(CBaseOptFile theOptFile)
    {
        itsOptFile = theOptFile;
        itsMachType_Gen = itsOptFile.getType_Specific();

        setupRangeSection();

        // The spinner accepts 2 to 99, while the count read from the file may still be outside
        // that span, including 0.
        speedsSpin.setMin(2);
        speedsSpin.setMax(99);
        speedsSpin.setOwner(this);

        itsCodesArray = new CSpindleCodesArray(itsMachType_Gen, itsOptFile);

        getArrayData();
        codeTxtField.initializeButtons(true);
        codeTxtField.setOwner(this);
        updateEntryList();
        CListCellRenderer aRend = new CListCellRenderer();
        aRend.setBackgndColor(itsFrame.getDataBackColor());
        aRend.setForegndColor(itsFrame.getDataTextColor());
        entryList.setBackground(itsFrame.getDataBackColor());
        entryList.setFixedCellHeight(21);
        entryList.setCellRenderer(aRend);
        entryList.setModel(itsEntry);
        speedsSpin.setText(CNumericUtils.integerToText(itsNumSpeed));
        // When the count is 0 the list is empty, so nothing is selected and the fields stay
        // cleared.
        if (itsNumSpeed != 0)
        {
            entryList.setSelectedIndex(0);
            itsIndex = 0;
        }
        // Fills the fields for entry 0 when it was selected above, and does nothing when nothing
        // is selected.
        setSpeedData();
        speedTxtField.setOwner(this);
        // Reset after the fields are filled, so any callbacks raised while loading values don't
        // leave the panel marked as changed.
        isChanged = false;

        turnOffCalc(itsOwner.getCalcFlag());
    }

    /**
     * Builds the widgets with absolute bounds (null layouts), so each position and size is fixed
     * here. English texts are set first as defaults, and then resource bundle strings replace
     * them.
     */
    private void jbInit()
    {
        setLayout(null);
        titledBorder1 = new TitledBorder(BorderFactory.
                                        createEtchedBorder(Color.white,
                new Color(148, 145, 140)), "Select Range");
        border1 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        titledBorder2 = new TitledBorder(BorderFactory.
                                        createEtchedBorder(Color.white,
                new Color(148, 145, 140)), "Speeds");
        border2 = BorderFactory.createCompoundBorder(titledBorder2,
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        rangeGrp.setBorder(border1);
        rangeGrp.setLayout(gridLayout1);
        noteTxtArea.setOpaque(false);
        noteTxtArea.setEditable(false);
        // Six grid rows, one per range radio button, in the order they are added below.
        gridLayout1.setRows(6);
        gridLayout1.setVgap(5);
        add(rangeGrp);
        rangeGrp.setBounds(new Rectangle(20, 25, 150, 215));
        range1RadBut.setText(" Range #1");
        range1RadBut.setEnabled(false);
        rangeGrp.add(range1RadBut);
        range2RadBut.setText(" Range #2");
        range2RadBut.setEnabled(false);
        rangeGrp.add(range2RadBut);
        range3RadBut.setText(" Range #3");
        range3RadBut.setEnabled(false);
        rangeGrp.add(range3RadBut);
        range4RadBut.setText(" Range #4");
        range4RadBut.setEnabled(false);
        rangeGrp.add(range4RadBut);
        range5RadBut.setText(" Range #5");
        range5RadBut.setEnabled(false);
        rangeGrp.add(range5RadBut);
        range6RadBut.setText(" Range #6");
        range6RadBut.setEnabled(false);
        rangeGrp.add(range6RadBut);
        speedsPanel.setBorder(border2);
        speedsPanel.setLayout(null);
        add(speedsPanel);
        speedsPanel.setBounds(new Rectangle(210, 25, 365, 330));
        speedsLbl.setText("Number of Speeds:");
        speedsPanel.add(speedsLbl);
        speedsLbl.setBounds(new Rectangle(20, 25, 153, 24));
        speedsSpin.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        speedsPanel.add(speedsSpin);
        speedsSpin.setBounds(new Rectangle(20, 50, 110, 28));
        speedsPanel.add(horizontalLine1);
        horizontalLine1.setBounds(new Rectangle(20, 90, 320, 3));
        entryListLbl.setText("Entry Number:");
        speedsPanel.add(entryListLbl);
        entryListLbl.setBounds(new Rectangle(20, 100, 125, 24));
        speed2Lbl.setText("Speed:");
        speedsPanel.add(speed2Lbl);
        speed2Lbl.setBounds(new Rectangle(165, 130, 65, 24));
        code2Lbl.setText("Code:");
        speedsPanel.add(code2Lbl);
        code2Lbl.setBounds(new Rectangle(165, 165, 55, 24));
        speedsPanel.add(speedTxtField);
        speedTxtField.setBounds(new Rectangle(233, 130, 105, 24));
        speedsPanel.add(codeTxtField);
        codeTxtField.setBounds(new Rectangle(233, 165, 60, 24));
        speedsPanel.add(entryScollPane);
        entryScollPane.setBounds(new Rectangle(20, 125, 125, 185));
        entryScollPane.getViewport().add(entryList);
        entryList.setBounds(new Rectangle(0, 0, 122, 182));
        noteTxtArea.setWrapStyleWord(true);
        noteTxtArea.setText(
                "Note:  if you select a new range, the current speed and code data edits will be temporarily saved (e.g., you cannot cancel edits).");
        noteTxtArea.setLineWrap(true);
        add(noteTxtArea);
        noteTxtArea.setBounds(new Rectangle(20, 250, 179, 130));

        //internationalize all strings per the file's resource bundle
        ResourceBundle aResources = ResourceManager.getResources();
        // Lookups run in sequence inside one try, so the first key that fails leaves it and every
        // later widget keeps its default text.
        try
        {
            code2Lbl.setText(aResources.getString("CPanel_Spindle3G.code2Lbl"));
            entryListLbl.setText(aResources.getString(
                    "CPanel_Spindle3G.entryListLbl"));
            noteTxtArea.setText(aResources.getString(
                    "CPanel_Spindle3G.noteTxtArea"));
            range1RadBut.setText(aResources.getString(
                    "CPanel_Spindle3G.range1RadBut"));
            range2RadBut.setText(aResources.getString(
                    "CPanel_Spindle3G.range2RadBut"));
            range3RadBut.setText(aResources.getString(
                    "CPanel_Spindle3G.range3RadBut"));
            range4RadBut.setText(aResources.getString(
                    "CPanel_Spindle3G.range4RadBut"));
            range5RadBut.setText(aResources.getString(
                    "CPanel_Spindle3G.range5RadBut"));
            range6RadBut.setText(aResources.getString(
                    "CPanel_Spindle3G.range6RadBut"));
            speed2Lbl.setText(aResources.getString(
                    "CPanel_Spindle3G.speed2Lbl"));
            speedsLbl.setText(aResources.getString(
                    "CPanel_Spindle3G.speedsLbl"));
            itsTabTitle = aResources.getString("CPanel_Spindle3G.tabTitle");
            titledBorder1.setTitle(aResources.getString(
                    "CPanel_Spindle3G.titledBorder1"));
            titledBorder2.setTitle(aResources.getString(
                    "CPanel_Spindle3G.titledBorder2"));
        }
        catch (Exception e)
        {
        }
    }

    /**
     * An empty new value is ignored. A change whose widget parent is a CDynaTextFloat is the speed
     * field: the parsed speed text is stored at the selected entry of the current range. Any other
     * parent is cast to CSpinner and handled in the catch block.
     */
    public void onDynaTextChange(CDynaText theWidget, String theNewValue)
    {
        if (theNewValue.compareTo("") != 0)
        {
            isChanged = true;
            try
            {
                CDynaTextFloat aTF = (CDynaTextFloat) theWidget.getParent();

                // With no entry selected the index is -1 and nothing is stored, so typing with an
                // empty selection changes only isChanged.
                int aVal = entryList.getSelectedIndex();
                if (aVal >= 0)
                    switch (itsRange)
                    {
                        case 1:
                            itsSpeed1[aVal] = CNumericUtils.textToDouble(
                                    speedTxtField.getText());
                            break;
                        case 2:
                            itsSpeed2[aVal] = CNumericUtils.textToDouble(
                                    speedTxtField.getText());
                            break;
                        case 3:
                            itsSpeed3[aVal] = CNumericUtils.textToDouble(
                                    speedTxtField.getText());
                            break;
                        case 4:
                            itsSpeed4[aVal] = CNumericUtils.textToDouble(
                                    speedTxtField.getText());
                            break;
                        case 5:
                            itsSpeed5[aVal] = CNumericUtils.textToDouble(
                                    speedTxtField.getText());
                            break;
                        case 6:
                            itsSpeed6[aVal] = CNumericUtils.textToDouble(
                                    speedTxtField.getText());
                            break;
                        default:
                            break;
                    }
            }
            catch (ClassCastException e)
            {
                // Spinner path: itsOff is set around the list rebuild so the selection events it
                // raises don't reload the fields. The new count changes only the list and
                // itsNumSpeed; it reaches the option file later through saveCurrentValues or
                // savePanelData.
                CSpinner aTF = (CSpinner) theWidget.getParent();
                itsOff = true;
                String aStr = speedsSpin.getText();
                // An empty spinner text keeps the old count and list.
                if (aStr.compareTo("") != 0)
                {
                    itsNumSpeed = CNumericUtils.textToInteger(aStr);
                    updateEntryList();
                }
                itsOff = false;
            }
        }
    }

    public void onFormatChange(CTextFieldPopup_Base theWidget)
    {
    }

    /**
     * Code field edits: the text is converted with the field's previous value passed in, and
     * stored at the selected entry of the current range; with no selection, only isChanged is set.
     */
    public void onTextFieldChange(CTextFieldPopup_Base theWidget)
    {
        isChanged = true;
        int aVal = entryList.getSelectedIndex();
        if (aVal >= 0)
            switch (itsRange)
            {
                case 1:
                    itsCodes1[aVal] = CNumericUtils.convertNumWidgetVal(
                            codeTxtField.getText(), codeTxtField.getPrvVal());
                    break;
                case 2:
                    itsCodes2[aVal] = CNumericUtils.convertNumWidgetVal(
                            codeTxtField.getText(), codeTxtField.getPrvVal());
                    break;
                case 3:
                    itsCodes3[aVal] = CNumericUtils.convertNumWidgetVal(
                            codeTxtField.getText(), codeTxtField.getPrvVal());
                    break;
                case 4:
                    itsCodes4[aVal] = CNumericUtils.convertNumWidgetVal(
                            codeTxtField.getText(), codeTxtField.getPrvVal());
                    break;
                case 5:
                    itsCodes5[aVal] = CNumericUtils.convertNumWidgetVal(
                            codeTxtField.getText(), codeTxtField.getPrvVal());
                    break;
                case 6:
                    itsCodes6[aVal] = CNumericUtils.convertNumWidgetVal(
                            codeTxtField.getText(), codeTxtField.getPrvVal());
                    break;
                default:
                    break;
            }
    }

    /**
     * Writes the current count to option slot 1994 + itsRange - 1, then stores both fields at
     * itsIndex in the current range's arrays. Because the list listener calls it before updating
     * itsIndex, the values go to the entry that was being edited, not the one just selected.
     */
    private void saveCurrentValues()
    {
        /*This is called from two places: the entryList selection listener and
         *the range button listener. It only saves when both fields hold text
         *and there is a current entry index.
         */
        String aCode = codeTxtField.getText();
        String aSpeed = speedTxtField.getText();
        if ((aCode.compareTo("") != 0) && (aSpeed.compareTo("") != 0) &&
            (itsIndex > -1))
        {
            // The count is written here as well, so a count changed with the spinner reaches the
            // option file as soon as any entry is saved.
            itsOptFile.setIntcomValue(1994 + itsRange - 1,
                                      itsNumSpeed);
            switch (itsRange)
            {
                case 1:
                    itsCodes1[itsIndex] = CNumericUtils.convertNumWidgetVal(
                            aCode, codeTxtField.getPrvVal());
                    itsSpeed1[itsIndex] = CNumericUtils.textToDouble(aSpeed);
                    break;
                case 2:
                    itsCodes2[itsIndex] = CNumericUtils.convertNumWidgetVal(
                            aCode, codeTxtField.getPrvVal());
                    itsSpeed2[itsIndex] = CNumericUtils.textToDouble(aSpeed);
                    break;
                case 3:
                    itsCodes3[itsIndex] = CNumericUtils.convertNumWidgetVal(
                            aCode, codeTxtField.getPrvVal());
                    itsSpeed3[itsIndex] = CNumericUtils.textToDouble(aSpeed);
                    break;
                case 4:
                    itsCodes4[itsIndex] = CNumericUtils.convertNumWidgetVal(
                            aCode, codeTxtField.getPrvVal());
                    itsSpeed4[itsIndex] = CNumericUtils.textToDouble(aSpeed);
                    break;
                case 5:
                    itsCodes5[itsIndex] = CNumericUtils.convertNumWidgetVal(
                            aCode, codeTxtField.getPrvVal());
                    itsSpeed5[itsIndex] = CNumericUtils.textToDouble(aSpeed);
                    break;
                case 6:
                    itsCodes6[itsIndex] = CNumericUtils.convertNumWidgetVal(
                            aCode, codeTxtField.getPrvVal());
                    itsSpeed6[itsIndex] = CNumericUtils.textToDouble(aSpeed);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes the current range's count and all 100 code and speed pairs to the option file,
     * whatever itsNumSpeed is, so the range arrays must hold at least 100 elements. Slots are
     * interleaved six per entry and shifted by the range: code slot = 913 + range + 6i; speed slot
     * = 451 + range + 6i for machine type 1, else 10 + range + 6i.
     */
    protected void savePanelData()
    {
        itsOptFile.setIntcomValue(1994 + itsRange - 1,
                                  itsNumSpeed);
        switch (itsRange)
        {
            case 1:
                // Example: range 1, entry 2 writes its code to 914 + 12 = 926 and its speed to 464
                // for type 1, or 23 for other types.
                for (int i = 0; i < 100; i++)
                {
                    itsOptFile.setIntcomValue(914 + i * 6,
                                              itsCodes1[i]);
                    if (itsMachType_Gen == 1)
                        itsOptFile.setRelcomValue(
                                452 + i * 6, itsSpeed1[i]);
                    else
                        itsOptFile.setRelcomValue(
                                11 + i * 6,
                                itsSpeed1[i]);
                }
                break;
            case 2:
                for (int i = 0; i < 100; i++)
                {
                    itsOptFile.setIntcomValue(915 + i * 6,
                                              itsCodes2[i]);
                    if (itsMachType_Gen == 1)
                        itsOptFile.setRelcomValue(
                                453 + i * 6, itsSpeed2[i]);
                    else
                        itsOptFile.setRelcomValue(
                                12 + i * 6,
                                itsSpeed2[i]);
                }
                break;
            case 3:
                for (int i = 0; i < 100; i++)
                {
                    itsOptFile.setIntcomValue(916 + i * 6,
                                              itsCodes3[i]);
                    if (itsMachType_Gen == 1)
                        itsOptFile.setRelcomValue(
                                454 + i * 6, itsSpeed3[i]);
                    else
                        itsOptFile.setRelcomValue(
                                13 + i * 6,
                                itsSpeed3[i]);
                }
                break;
            case 4:
                for (int i = 0; i < 100; i++)
                {
                    itsOptFile.setIntcomValue(917 + i * 6,
                                              itsCodes4[i]);
                    if (itsMachType_Gen == 1)
                        itsOptFile.setRelcomValue(
                                455 + i * 6, itsSpeed4[i]);
                    else
                        itsOptFile.setRelcomValue(
                                14 + i * 6,
                                itsSpeed4[i]);
                }
                break;
            case 5:
                for (int i = 0; i < 100; i++)
                {
                    itsOptFile.setIntcomValue(918 + i * 6,
                                              itsCodes5[i]);
                    if (itsMachType_Gen == 1)
                        itsOptFile.setRelcomValue(
                                456 + i * 6, itsSpeed5[i]);
                    else
                        itsOptFile.setRelcomValue(
                                15 + i * 6,
                                itsSpeed5[i]);
                }
                break;
            case 6:
                for (int i = 0; i < 100; i++)
                {
                    itsOptFile.setIntcomValue(919 + i * 6,
                                              itsCodes6[i]);
                    if (itsMachType_Gen == 1)
                        itsOptFile.setRelcomValue(
                                457 + i * 6, itsSpeed6[i]);
                    else
                        itsOptFile.setRelcomValue(
                                16 + i * 6,
                                itsSpeed6[i]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gives each widget the help ID for its topic. speedTxtField is assigned twice, and the later
     * call leaves it with ID2168.
     */
    private void setHelpIDs()
    {
        range1RadBut.setHelpID(ID2165);
        range2RadBut.setHelpID(ID2165);
        range3RadBut.setHelpID(ID2165);
        range4RadBut.setHelpID(ID2165);
        range5RadBut.setHelpID(ID2165);
        range6RadBut.setHelpID(ID2165);
        speedsSpin.setHelpID(ID2166);
        entryList.setHelpID(ID2167);
        entryListLbl.setHelpID(ID2167);
        speedTxtField.setHelpID(ID2166);
        codeTxtField.setHelpID(ID2169);
        speedsLbl.setHelpID(ID2166);
        code2Lbl.setHelpID(ID2169);
        speedTxtField.setHelpID(ID2168);
        speed2Lbl.setHelpID(ID2168);
    }

    /**
     * Shows the selected entry's code, as the field's initial value, and its speed, as formatted
     * text. With no selection (-1) both fields keep whatever they hold.
     */
    private void setSpeedData()
    {
        int aIndex = entryList.getSelectedIndex();
        if (aIndex != -1)
            switch (itsRange)
            {
                case 1:
                    codeTxtField.setInitialValue(itsCodes1[aIndex]);
                    speedTxtField.setText(CNumericUtils.doubleToText(
                            itsSpeed1[aIndex]));
                    break;
                case 2:
                    codeTxtField.setInitialValue(itsCodes2[aIndex]);
                    speedTxtField.setText(CNumericUtils.doubleToText(
                            itsSpeed2[aIndex]));
                    break;
                case 3:
                    codeTxtField.setInitialValue(itsCodes3[aIndex]);
                    speedTxtField.setText(CNumericUtils.doubleToText(
                            itsSpeed3[aIndex]));
                    break;
                case 4:
                    codeTxtField.setInitialValue(itsCodes4[aIndex]);
                    speedTxtField.setText(CNumericUtils.doubleToText(
                            itsSpeed4[aIndex]));
                    break;
                case 5:
                    codeTxtField.setInitialValue(itsCodes5[aIndex]);
                    speedTxtField.setText(CNumericUtils.doubleToText(
                            itsSpeed5[aIndex]));
                    break;
                case 6:
                    codeTxtField.setInitialValue(itsCodes6[aIndex]);
                    speedTxtField.setText(CNumericUtils.doubleToText(
                            itsSpeed6[aIndex]));
                    break;
                default:
                    break;
            }
    }

    protected void setVariablesToNull()
    {
    }

    /**
     * Machine type 1 uses the help key "CPanel_Spindle3G"; every other type appends "b".
     */
    protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
        if (itsMachType_Gen == 1)
            itsFrame.addHelpForPanel(this, "CPanel_" + PANEL_KEY);
        else
            itsFrame.addHelpForPanel(this, "CPanel_" + PANEL_KEY + "b");
    }

    /**
     * Keeps the range chosen before a reload, so a cancel stays on the same range; only the first
     * load, with itsRange 0, falls back to range 1.
     */
    private void setupRangeSection()
    {
        if (itsRange < 1)
        {
            itsRange = 1;
            range1RadBut.setSelected(true);
        }
        else
            switch (itsRange)
            {
                case 1:
                    range1RadBut.setSelected(true);
                    break;
                case 2:
                    range2RadBut.setSelected(true);
                    break;
                case 3:
                    range3RadBut.setSelected(true);
                    break;
                case 4:
                    range4RadBut.setSelected(true);
                    break;
                case 5:
                    range5RadBut.setSelected(true);
                    break;
                case 6:
                    range6RadBut.setSelected(true);
                    break;
                default:
                    break;
            }
        // Enabling is done after selection, so the selected button can end up disabled if slot
        // 2006 allows fewer ranges than itsRange.
        enableRanges();
    }

    protected void turnOffCalc(boolean theVal)
    {
        speedTxtField.setIsCalcOn(theVal, itsFrame);
    }

    /**
     * Labels start at 1: a count of 3 gives "Entry #1", "Entry #2" and "Entry #3". A count of 0 or
     * less leaves the list empty.
     */
    private void updateEntryList()
    {
        /*Rebuilds the entry list for the current number of speeds and
         *clears the speed and code fields.
         */
        itsEntry.clear();
        for (int i = 0; i < itsNumSpeed; i++)
        {
            String aStr = new StringBuffer().append("Entry #").append(
                    CNumericUtils.integerToText(i + 1)).toString();
            itsEntry.addElement(aStr);
        }
        speedTxtField.setText("");
        codeTxtField.setText("");
        // Clearing the selection raises a selection event that sets itsIndex to -1 when an entry
        // was selected, so saveCurrentValues stops writing until a new entry is chosen.
        entryList.setSelectedIndex(-1);
    }

    /**
     * Handles entry selection: it saves the fields for the entry being left, moves itsIndex to the
     * new selection and shows that entry's values. The two flags suppress the save or the reload
     * during list rebuilds.
     */
    class CentryListEH implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            if (itsRangeChange == false)
                saveCurrentValues();
            itsIndex = entryList.getSelectedIndex();
            if (itsOff == false)
                setSpeedData();
        }
    }

    /**
     * Range switch: the open entry and the whole old range are written to the option file while
     * itsRange still names the old range, and only then is the new range chosen and loaded.
     */
    class CrangesEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            saveCurrentValues();
            savePanelData();
            // Set after both saves and kept until the rebuild ends, so selection events during the
            // rebuild can't call saveCurrentValues with itsRange already pointing at the new
            // range.
            itsRangeChange = true;
            if (range1RadBut.isSelected())
                itsRange = 1;
            else if (range2RadBut.isSelected())
                itsRange = 2;
            else if (range3RadBut.isSelected())
                itsRange = 3;
            else if (range4RadBut.isSelected())
                itsRange = 4;
            else if (range5RadBut.isSelected())
                itsRange = 5;
            else
                itsRange = 6;
            getArrayData();
            updateEntryList();
            // The spinner is set from the newly loaded count, so it shows the new range's value
            // and not the old one.
            speedsSpin.setText(CNumericUtils.integerToText(itsNumSpeed));
            if (itsNumSpeed != 0)
                entryList.setSelectedIndex(0);
            itsRangeChange = false;
        }
    }
}
