package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.config_tbl.CButtonEditor;
import com.zalmezo.library.config_tbl.CCommentItem;
import com.zalmezo.library.config_tbl.CCommentLineEditor;
import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.config_tbl.CItemEditor;
import com.zalmezo.library.config_tbl.CProgButtonItem;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * CEditConfigTbl
 * 
 * Modal dialog for editing working values for the config.tbl file.
 */
public class CEditConfigTbl extends JDialog
    {
    //------------------------------------------------------------------------------
    //                                F i e l d s
    //------------------------------------------------------------------------------

    /**
     * Layout for the other settings panel
     */
    BorderLayout borderLayout1;
    CButtonWidget browseButton;
    CLabelWidget browserLbl;
    CTextFieldWidget browserTxtField;
    CButtonWidget cancelButton;
    CPanelWidget centerPanel;
    private CCimProFrame  itsFrame;
    CCheckBoxWidget panelLocationChkBox;
    CButtonWidget okButton;
    CTextAreaWidget noteTxtArea;
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    TitledBorder titledBorder1;
    /**
     * Set by every edit path. OK writes config.tbl only when this is true.
     */
    private boolean        isEdited = false;
    /**
     * The setting chosen in the key combo. It stays null until the first selection, which guards
     * the caret and comment updates.
     */
    private CConfigItem    itsCurrentItem;
    /**
     * A new instance per dialog, made in initializeDialog.
     */
    private CConfigTblFile  itsConfigTbl;
    /**
     * Receives the L&F immediately from CLafEH. All other properties are written only on OK.
     */
    private CPropertyItem  itsPropItem;
    /**
     * The comments list in the secondary tab
     */
    CListWidget commentsList;
    /**
     * Tab pane
     */
    MyMetalTabbedPane tabPane = new MyMetalTabbedPane();
    /**
     * Tab pane for the system settings
     */
    CPanelWidget systemPanel;
    /**
     * Tab pane for the properties
     */
    CPanelWidget propertiesPanel;
    /**
     * System label
     */
    CLabelWidget systemLbl;
    /**
     * System text field
     */
    CTextFieldWidget systemTxtField;
    /**
     * Edit button for the System setting
     */
    CButtonWidget editSystemButton;
    /**
     * Source label
     */
    CLabelWidget sourceLbl;
    /**
     * Source text field
     */
    CTextFieldWidget sourceTxtField;
    /**
     * Edit button for the Source setting
     */
    CButtonWidget editSourceButton;
    /**
     * Library label
     */
    CLabelWidget libraryLbl;
    /**
     * Library text field
     */
    CTextFieldWidget libraryTxtField;
    /**
     * Edit button for the Library setting
     */
    CButtonWidget editLibButton;
    /**
     * Dialog key combo box
     */
    CComboBoxWidget keyCombo;
    /**
     * Editor label
     */
    CLabelWidget editorLbl;
    /**
     * Editor text field
     */
    CTextFieldWidget editorTxtField;
    /**
     * Edit button for the editor setting
     */
    CButtonWidget editEditorButton;
    /**
     * Notes for the comments label
     */
    CLabelWidget commentsLbl;
    /**
     * Red button text field
     */
    CTextFieldWidget redTxtField;
    /**
     * Value text field for the selected setting
     */
    CTextFieldWidget valueTxtField;
    /**
     * Red button label
     */
    CLabelWidget pgmRedLbl;
    /**
     * Edit button for the Red button setting
     */
    CButtonWidget editRedButton;
    /**
     * Green button label
     */
    CLabelWidget pgmGreenLbl;
    /**
     * Green button text field
     */
    CTextFieldWidget greenTxtField;
    /**
     * Edit button for the Green button setting
     */
    CButtonWidget editGreenButton;
    /**
     * Blue button label
     */
    CLabelWidget pgmBlueLbl;
    /**
     * Blue button text field
     */
    CTextFieldWidget blueTxtField;
    /**
     * Edit button for the Blue button setting
     */
    CButtonWidget editBlueButton;
    /**
     * Yellow button label
     */
    CLabelWidget pgmYellowLbl;
    /**
     * Yellow button text field
     */
    CTextFieldWidget yellowTxtField;
    /**
     * Edit button for the Yellow button setting
     */
    CButtonWidget editYellowButton;
    /**
     * Black button label
     */
    CLabelWidget pgmBlackLbl;
    /**
     * Black button text field
     */
    CTextFieldWidget blackTxtField;
    /**
     * Edit button for the Black button setting
     */
    CButtonWidget editBlackButton;
    /**
     * Note label
     */
    CLabelWidget noteLbl;
    /**
     * Plot label
     */
    CLabelWidget plotLbl;
    /**
     * Plot text field
     */
    CTextFieldWidget plotTxtField;
    /**
     * Edit button for the Plot setting
     */
    CButtonWidget editPlotButton;
    /**
     * Scroll Pane for the comments list
     */
    JScrollPane commentsScrollPane;
    /**
     * Line for the System Settings tab
     */
    CShape line3;
    /**
     * Key label
     */
    CLabelWidget keyLbl;
    /**
     * Value label
     */
    CLabelWidget valueLbl;
    /**
     * Delete button for the secondary tab
     */
    CButtonWidget deleteButton;
    /**
     * List model for the key combo box
     */
    DefaultComboBoxModel itsKeyModel;
    /**
     * List model for the comments list
     */
    private DefaultListModel itsCommentsModel;
    /**
     * Edit button for the comments list
     */
    CButtonWidget editLineButton;
    /**
     * Remove button for the comments list
     */
    CButtonWidget deleteLineButton;
    /**
     * Add button for the comments list
     */
    CButtonWidget addLineButton;
    /**
     * Up button for the comments list
     */
    CButtonWidget upButton;
    /**
     * Down button for the comments list
     */
    CButtonWidget downButton;
    /**
     * Add button for the key combo box
     */
    CButtonWidget addButton;
    /**
     * Tab pane for the other settings
     */
    CPanelWidget otherSettingsPanel;
    /**
     * L&F Grouping Button **
     */
    CButtonGroupWidget lookfeelGrp;
    /**
     * Austin N.C L&F radio button **
     */
    CRadioButtonWidget zalmezoRadBut;
    /**
     * Windows L&F radio button **
     */
    CRadioButtonWidget winRadBut;
    /**
     * Java Metal L&F radio button **
     */
    CRadioButtonWidget metalRadBut;
    /**
     * GTK L&F radio button **
     */
    CRadioButtonWidget gtkRadBut;
    /**
     * White button label
     */
    CLabelWidget pgmWhiteLbl;
    /**
     * White button text field
     */
    CTextFieldWidget whiteTxtField;
    /**
     * Edit button for the White button setting
     */
    CButtonWidget editWhiteButton;
    /**
     * Maroon button label
     */
    CLabelWidget pgmMaroonLbl;
    /**
     * Maroon button text field
     */
    CTextFieldWidget maroonTxtField;
    /**
     * Edit button for the Maroon button setting
     */
    CButtonWidget editMaroonButton;
    /**
     * Orange button label
     */
    CLabelWidget pgmOrangeLbl;
    /**
     * Orange button text field
     */
    CTextFieldWidget orangeTxtField;
    /**
     * Edit button for the Orange button setting
     */
    CButtonWidget editOrangeButton;
    /**
     * Checkbox for G-Post directory tree
     */
    CCheckBoxWidget dirTreeChkBox;
    /*** Default Directory radio buttons**/
    /**
     * Config.tbl file radio button
     */
    CRadioButtonWidget configRadBut;
    /**
     * Last used directory radio button
     */
    CRadioButtonWidget lastRadBut;
    /**
     * File chooser type radio buttons
     */
    /**
     * Java imitation filechooser radio button
     */
    CRadioButtonWidget javaRadBut;
    /**
     * Windows filechooser radio button
     */
    CRadioButtonWidget windowsRadBut;
    /**
     * Multi-file selection radio buttons
     */
    /**
     * Que file radio button
     */
    CRadioButtonWidget queRadBut;
    /**
     * Type file radio button
     */
    CRadioButtonWidget normalRadBut;
    /**
     * Miscellaneous options
     */
    /**
     * Special option file generator checkbox
     */
    CCheckBoxWidget ptcOptFileChkBox;
    /*** Button groups ***/
    /**
     * Default directory grouping
     */
    CButtonGroupWidget defaultDirGrp;
    /**
     * File chooser type grouping
     */
    CButtonGroupWidget chooserTypeGrp;
    /**
     * Multiple file selection grouping
     */
    CButtonGroupWidget multipleFileGrp;
    /**
     * Miscellaneous grouping
     */
    CPanelWidget miscPanel;
    /**
     * Three rows for the Miscellaneous check boxes.
     */
    GridLayout gridLayout1;
    /**
     * A 2 x 2 grid for the L&F radio buttons.
     */
    GridLayout gridLayout2;
    /**
     * Left aligned with a 2 px vertical gap, for the multi-file radio buttons.
     */
    FlowLayout flowLayout1;
    
    //------------------------------------------------------------------------------
    //                            C o n s t r u c t o r s
    //------------------------------------------------------------------------------

    /**
     * Create the dialog for the given frame and property item
     *
     * @param     theFrame
     * @param     theItem
     */
    public CEditConfigTbl(JFrame  theFrame, CPropertyItem  theItem)
        {
        super(theFrame);
        editSystemButton = new CButtonWidget();
        editSourceButton = new CButtonWidget();
        libraryTxtField = new CTextFieldWidget();
        redTxtField = new CTextFieldWidget();
        blackTxtField = new CTextFieldWidget();
        pgmBlueLbl = new CLabelWidget();
        pgmBlackLbl = new CLabelWidget();
        editBlackButton = new CButtonWidget();
        greenTxtField = new CTextFieldWidget();
        sourceLbl = new CLabelWidget();
        editLibButton = new CButtonWidget();
        line3 = new CShape();
        pgmGreenLbl = new CLabelWidget();
        editorTxtField = new CTextFieldWidget();
        plotLbl = new CLabelWidget();
        pgmYellowLbl = new CLabelWidget();
        systemTxtField = new CTextFieldWidget();
        editYellowButton = new CButtonWidget();
        editPlotButton = new CButtonWidget();
        editorLbl = new CLabelWidget();
        editRedButton = new CButtonWidget();
        editGreenButton = new CButtonWidget();
        systemPanel = new CPanelWidget();
        plotTxtField = new CTextFieldWidget();
        libraryLbl = new CLabelWidget();
        sourceTxtField = new CTextFieldWidget();
        systemLbl = new CLabelWidget();
        yellowTxtField = new CTextFieldWidget();
        pgmRedLbl = new CLabelWidget();
        editBlueButton = new CButtonWidget();
        editEditorButton = new CButtonWidget();
        blueTxtField = new CTextFieldWidget();
        propertiesPanel = new CPanelWidget();
        defaultDirGrp = new CButtonGroupWidget();
        configRadBut = new CRadioButtonWidget();
        lastRadBut = new CRadioButtonWidget();
        chooserTypeGrp = new CButtonGroupWidget();
        javaRadBut = new CRadioButtonWidget();
        windowsRadBut = new CRadioButtonWidget();
        multipleFileGrp = new CButtonGroupWidget();
        queRadBut = new CRadioButtonWidget();
        normalRadBut = new CRadioButtonWidget();
        miscPanel = new CPanelWidget();
        ptcOptFileChkBox = new CCheckBoxWidget();
        noteLbl = new CLabelWidget();
        okButton = new CButtonWidget();
        cancelButton = new CButtonWidget();
        panelLocationChkBox = new CCheckBoxWidget();
        otherSettingsPanel = new CPanelWidget();
        noteTxtArea = new CTextAreaWidget();
        centerPanel = new CPanelWidget();
        keyLbl = new CLabelWidget();
        valueLbl = new CLabelWidget();
        keyCombo = new CComboBoxWidget();
        valueTxtField = new CTextFieldWidget();
        browseButton = new CButtonWidget();
        commentsLbl = new CLabelWidget();
        commentsScrollPane = new JScrollPane();
        commentsList = new CListWidget();
        addButton = new CButtonWidget();
        deleteButton = new CButtonWidget();
        itsKeyModel = new DefaultComboBoxModel();
        editLineButton = new CButtonWidget();
        addLineButton = new CButtonWidget();
        deleteLineButton = new CButtonWidget();
        upButton = new CButtonWidget();
        downButton = new CButtonWidget();
        editWhiteButton = new CButtonWidget();
        editMaroonButton = new CButtonWidget();
        editOrangeButton = new CButtonWidget();
        whiteTxtField = new CTextFieldWidget();
        maroonTxtField = new CTextFieldWidget();
        orangeTxtField = new CTextFieldWidget();
        pgmWhiteLbl = new CLabelWidget();
        pgmMaroonLbl = new CLabelWidget();
        pgmOrangeLbl = new CLabelWidget();
        lookfeelGrp = new CButtonGroupWidget();
        zalmezoRadBut = new CRadioButtonWidget();
        winRadBut = new CRadioButtonWidget();
        metalRadBut = new CRadioButtonWidget();
        gtkRadBut = new CRadioButtonWidget();
        dirTreeChkBox = new CCheckBoxWidget();
        editBrowserButton = new CButtonWidget();
        browserLbl = new CLabelWidget();
        browserTxtField = new CTextFieldWidget();
        gridLayout1 = new GridLayout();
        flowLayout1 = new FlowLayout();
        borderLayout1 = new BorderLayout();
        gridLayout2 = new GridLayout();
        // theFrame must be a CCimProFrame or this cast throws ClassCastException. itsFrame has to
        // be set before jbInit, because jbInit loads icons through itsFrame.getIconPath().
        itsFrame = (CCimProFrame ) theFrame;
        itsPropItem = theItem;
        // Builds and places the widgets only. The tabs must exist here before initializeDialog
        // calls setupTabs, which colours tabs 0, 1 and 2.
        jbInit();
        // Needs itsPropItem, which is assigned just above, because setupProperties and setupTabs
        // read it.
        initializeDialog();
        // Listeners are attached last so the model filling and setSelectedIndex(-1) in
        // initializeDialog fire no handlers. keyComboEH would otherwise run with no selected item.
        registerListeners();
        }// end of Constructor

    /**
     * Edit button for the Browser setting
     */
    CButtonWidget editBrowserButton;

    //------------------------------------------------------------------------------
    //                              M e t h o d s
    //------------------------------------------------------------------------------

    /**
     * Response to the Add button event on the secondary tab setting
     *
     * @method none
     *
     */
    public void addButtonEH()
        {
        //create a dummy CConfigItem
        CConfigItem  aItem = new CConfigItem ();
        // Placeholder key and empty value for the user to replace in the editor. The final true
        // passed to CItemEditor is used only here.
        aItem.setKey("KEY");
        aItem.setValue("");
        aItem.setBlankLine(true);
        // The editor is modal, so the add below runs only after it closes, with whatever the item
        // holds by then.
        CItemEditor  aDialog = new CItemEditor (itsFrame, aItem, 1, true);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        if (!aItem.getIsEdited())
            return;

        //add the item to the config table
        boolean        isAdded = itsConfigTbl.addItemToConfigTbl(aItem);
        // Only an item the table accepted is shown in the combo and marks the dialog edited.
        if (isAdded)
            {
            isEdited = true;
            itsKeyModel.addElement(aItem);
            keyCombo.updateUI();
            }
        }// end of addButtonEH()

    /**
     * Response to the Add Line button event on the comments events on the secondary tab setting
     *
     * @method none
     *
     */
    public void addLineEH()
        {
        // The new line is appended after the current last line.
        CCommentItem  aLine = new CCommentItem ();
        aLine.setLine("");
        CCommentLineEditor  aEditor = new CCommentLineEditor (itsFrame, aLine);
        aEditor.setModal(true);
        aEditor.setVisible(true);
        // Whatever text the editor leaves in the item is added, including an empty line.
        String        aStr = aLine.getLine();
        itsCommentsModel.addElement(aStr);
        updateComment();
        isEdited = true;
        }// end of addLineEH()

    /**
     * Response to the Black button edit event on the settings tab
     *
     * @method none
     *
     */
    public void blackButtonEH()
        {
        // Same sequence as redButtonEH, for programmable button #5.
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        //get label
        CConfigItem  aLblItem = cfg.getConfigTblItem("USER_LBL_BLACK");
        if (aLblItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            createLabelItem("USER_LBL_BLACK", "Black",
                    "# Black Button (programmable button #5)");
            CConfigTblFile  cfg3 = itsConfigTbl;
            CConfigTblFile  cfg4 = itsConfigTbl;
            aLblItem = cfg3.getConfigTblItem("USER_LBL_BLACK");
            }
        //get program
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        CConfigItem  aFuncItem = cfg2.getConfigTblItem("USER_PGM_BLACK");
        if (aFuncItem == null)
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            createFunctionItem("USER_PGM_BLACK");
            CConfigTblFile  cfg5 = itsConfigTbl;
            CConfigTblFile  cfg6 = itsConfigTbl;
            aFuncItem = cfg5.getConfigTblItem("USER_PGM_BLACK");
            }
        //get tooltip
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        CConfigItem  aTipItem = cfg4.getConfigTblItem("USER_TXT_BLACK");
        if (aTipItem == null)
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            createTooltipItem("USER_TXT_BLACK", "Black button");
            CConfigTblFile  cfg7 = itsConfigTbl;
            CConfigTblFile  cfg8 = itsConfigTbl;
            aTipItem = cfg7.getConfigTblItem("USER_TXT_BLACK");
            }
        //get parameter
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        CConfigItem  aParamItem = cfg6.getConfigTblItem("USER_PARAM_BLACK");
        if (aParamItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            createParamItem("USER_PARAM_BLACK");
            CConfigTblFile  cfg9 = itsConfigTbl;
            CConfigTblFile  cfg10 = itsConfigTbl;
            aParamItem = cfg9.getConfigTblItem("USER_PARAM_BLACK");
            }
        //get button
        CProgButtonItem  aItem = new CProgButtonItem (aLblItem, aFuncItem, aTipItem, aParamItem);
        aItem.setDescription("Programmable button #5 (Black)");
        CButtonEditor  aDialog = new CButtonEditor (itsFrame, aItem, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        if (isEdited)
            {
            itsConfigTbl.editItemInConfigTbl(aLblItem);
            itsConfigTbl.editItemInConfigTbl(aFuncItem);
            itsConfigTbl.editItemInConfigTbl(aTipItem);
            itsConfigTbl.editItemInConfigTbl(aParamItem);
            blackTxtField.setText(aItem.getButtonFunction());
            }
        }// end of blackButtonEH()

    /**
     * Response to the Blue button edit event on the settings tab
     *
     * @method none
     *
     */
    public void blueButtonEH()
        {
        // Same sequence as redButtonEH, for programmable button #2.
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        //get label
        CConfigItem  aLblItem = cfg.getConfigTblItem("USER_LBL_BLUE");
        if (aLblItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            createLabelItem("USER_LBL_BLUE", "Blue",
                    "# Blue Button (programmable button #2)");
            CConfigTblFile  cfg3 = itsConfigTbl;
            CConfigTblFile  cfg4 = itsConfigTbl;
            aLblItem = cfg3.getConfigTblItem("USER_LBL_BLUE");
            }
        //get program
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        CConfigItem  aFuncItem = cfg2.getConfigTblItem("USER_PGM_BLUE");
        if (aFuncItem == null)
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            createFunctionItem("USER_PGM_BLUE");
            CConfigTblFile  cfg5 = itsConfigTbl;
            CConfigTblFile  cfg6 = itsConfigTbl;
            aFuncItem = cfg5.getConfigTblItem("USER_PGM_BLUE");
            }
        //get tooltip
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        CConfigItem  aTipItem = cfg4.getConfigTblItem("USER_TXT_BLUE");
        if (aTipItem == null)
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            createTooltipItem("USER_TXT_BLUE", "Blue button");
            CConfigTblFile  cfg7 = itsConfigTbl;
            CConfigTblFile  cfg8 = itsConfigTbl;
            aTipItem = cfg7.getConfigTblItem("USER_TXT_BLUE");
            }
        //get parameter
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        CConfigItem  aParamItem = cfg6.getConfigTblItem("USER_PARAM_BLUE");
        if (aParamItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            createParamItem("USER_PARAM_BLUE");
            CConfigTblFile  cfg9 = itsConfigTbl;
            CConfigTblFile  cfg10 = itsConfigTbl;
            aParamItem = cfg9.getConfigTblItem("USER_PARAM_BLUE");
            }
        //get button
        CProgButtonItem  aItem = new CProgButtonItem (aLblItem, aFuncItem, aTipItem, aParamItem);
        aItem.setDescription("Programmable button #2 (Blue)");
        CButtonEditor  aDialog = new CButtonEditor (itsFrame, aItem, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        if (isEdited)
            {
            itsConfigTbl.editItemInConfigTbl(aLblItem);
            itsConfigTbl.editItemInConfigTbl(aFuncItem);
            itsConfigTbl.editItemInConfigTbl(aTipItem);
            itsConfigTbl.editItemInConfigTbl(aParamItem);
            blueTxtField.setText(aItem.getButtonFunction());
            }
        }// end of blueButtonEH()

    /**
     * Response to the Browser button event on the settings tab
     *
     * @method none
     *
     */
    public void browserButtonEH()
        {
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        // Relies on setMainSystemSettings having added BROWSER when it was missing.
        CConfigItem  aItem = cfg.getConfigTblItem("BROWSER");
        CItemEditor  aDialog = new CItemEditor (itsFrame, aItem, 1, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        browserTxtField.setText(aItem.getValue());
        }// end of browserButtonEH()

    /**
     * Create a programmable function item for the specified programmable button
     * if none is present.
     *
     * @method none
     *
     */
    private void createFunctionItem(String theButton)
        {
        // Added with an empty value. The caller fetches it back by key.
        CConfigItem  aFuncItem = new CConfigItem ();
        aFuncItem.setKey(theButton);
        aFuncItem.setValue("");
        itsConfigTbl.addItemToConfigTbl(aFuncItem);
        }// end of createFunctionItem(String theButton)

    /**
     * Create a label item for the specified programmable button
     * if none is present.
     *
     * @method none
     *
     */
    private void createLabelItem(String theButton, String theLbl, String theComment)
        {
        CConfigItem  aLblItem = new CConfigItem ();
        aLblItem.setKey(theButton);
        aLblItem.setValue(theLbl);
        // 11 is only the starting capacity. The list holds the single comment line passed in.
        ArrayList aVect = new ArrayList(11);
        aVect.add(theComment);
        aLblItem.setComments(aVect);
        // Marks the new label item with a blank line, matching the new setting made in
        // addButtonEH.
        aLblItem.setBlankLine(true);
        itsConfigTbl.addItemToConfigTbl(aLblItem);
        }// end of createLabelItem(String theButton, String theLbl, String theComment)

    /**
     * Create a programmable parameter item for the specified programmable button
     * if none is present.
     *
     * @method none
     *
     */
    private void createParamItem(String theButton)
        {
        CConfigItem  aParamItem = new CConfigItem ();
        aParamItem.setKey(theButton);
        // The parameter starts as the text "0".
        aParamItem.setValue(String.valueOf(0));
        itsConfigTbl.addItemToConfigTbl(aParamItem);
        }// end of createParamItem(String theButton)

    /**
     * Create a tooltip item for the specified programmable button
     * if none is present.
     *
     * @method none
     *
     */
    private void createTooltipItem(String theButton, String theTip)
        {
        // The tooltip text is stored as the item's value.
        CConfigItem  aTipItem = new CConfigItem ();
        aTipItem.setKey(theButton);
        aTipItem.setValue(theTip);
        itsConfigTbl.addItemToConfigTbl(aTipItem);
        }// end of createTooltipItem(String theButton, String theTip)

    /**
     * Response to the delete button event on the secondary tab setting
     *
     * @method none
     *
     */
    public void deleteButtonEH()
        {
        //get index of currently selected setting
        int aIndex = keyCombo.getSelectedIndex();
        // The key is read before removeElementAt because removing the entry moves the combo's
        // selection to another item.
        if (aIndex >= 0)
            {
            //get the current setting
            String  aKey = ((CConfigItem ) keyCombo.getSelectedItem()).getKey();
            //delete from the list (the combo box will automatically update)
            itsKeyModel.removeElementAt(aIndex);
            // Refreshes the tab so the combo shows the shortened list.
            tabPane.updateUI();
            //remove the item
            itsConfigTbl.deleteItemFromConfigTbl(aKey);
            isEdited = true;
            }
        }// end of deleteButtonEH()

    /**
     * Response to the remove line event on the comments events on the secondary tab setting
     *
     * @method none
     *
     */
    public void deleteLineEH()
        {
        // The Delete Line button is enabled only while a line is selected, so the index is a valid
        // row here.
        int aIndex = commentsList.getSelectedIndex();
        itsCommentsModel.removeElementAt(aIndex);
        updateComment();
        isEdited = true;
        }// end of deleteLineEH()

    /**
     * Display a warning message that this dialog can change the config.tbl file
     *
     * @method none
     *
     */
    private void displayMessage()
        {
        try
            {
            // Any failure to show the warning is ignored so the edit dialog still opens.
            Toolkit.getDefaultToolkit().beep();
            String        aMsg =
                "CAUTION - any changes made on the following dialog will\n" +
                    "result in changes to the config.tbl file";
            JOptionPane.showMessageDialog(itsFrame, aMsg, "CimPro", JOptionPane.WARNING_MESSAGE);
            }
        catch (Exception ex)
            {
            }
        }// end of displayMessage()

    /**
     * Response to the down button event on the secondary tab setting
     *
     * @method none
     *
     */
    public void downButtonEH()
        {
        // Get Index
        int aIndex = commentsList.getSelectedIndex();
        // With 4 lines, indexes 0 to 2 move down by one and index 3 (the last) stays put.
        if (aIndex < itsCommentsModel.size() - 1)
            {
            Object        aObj = itsCommentsModel.remove(aIndex);
            itsCommentsModel.insertElementAt(aObj, aIndex + 1);
            // Reselects the moved line so repeated clicks keep moving the same line.
            commentsList.setSelectedIndex(aIndex + 1);
            updateComment();
            isEdited = true;
            }
        }// end of downButtonEH()

    /**
     * Response to the edit line button event on the comments events on the secondary tab setting
     *
     * @method none
     *
     */
    public void editLineEH()
        {
        CCommentItem  aLine = new CCommentItem ();
        // Seeds a temporary comment item with the selected line's text. The editor changes this
        // item, not the list.
        aLine.setLine(commentsList.getSelectedValue().toString());
        CCommentLineEditor  aEditor = new CCommentLineEditor (itsFrame, aLine);
        aEditor.setModal(true);
        aEditor.setVisible(true);
        // Update
        int        aIndex = commentsList.getSelectedIndex();
        // The selection cannot change while the modal editor is open, so the result replaces the
        // line at the same index.
        String        aStr = aLine.getLine();
        itsCommentsModel.setElementAt(aStr, aIndex);
        updateComment();
        isEdited = true;
        }// end of editLineEH()

    /**
     * Response to the Editor button event on the settings tab
     *
     * @method none
     *
     */
    public void editorButtonEH()
        {
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        // The same EDITOR then EDITOR_EXE lookup as setMainSystemSettings. One of the two always
        // exists after startup.
        CConfigItem  aItem = cfg.getConfigTblItem("EDITOR");
        if (aItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            CConfigTblFile  cfg3 = itsConfigTbl;
            aItem = cfg2.getConfigTblItem("EDITOR_EXE");
            }
        CItemEditor  aDialog = new CItemEditor (itsFrame, aItem, 1, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        editorTxtField.setText(aItem.getValue());
        }// end of editorButtonEH()

    /**
     * Response to the Green button edit event on the settings tab
     *
     * @method none
     *
     */
    public void greenButtonEH()
        {
        // Same sequence as redButtonEH, for programmable button #3.
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        //get label
        CConfigItem  aLblItem = cfg.getConfigTblItem("USER_LBL_GREEN");
        if (aLblItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            createLabelItem("USER_LBL_GREEN", "Green",
                    "# Green Button (programmable button #3)");
            CConfigTblFile  cfg3 = itsConfigTbl;
            CConfigTblFile  cfg4 = itsConfigTbl;
            aLblItem = cfg3.getConfigTblItem("USER_LBL_GREEN");
            }
        //get program
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        CConfigItem  aFuncItem = cfg2.getConfigTblItem("USER_PGM_GREEN");
        if (aFuncItem == null)
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            createFunctionItem("USER_PGM_GREEN");
            CConfigTblFile  cfg5 = itsConfigTbl;
            CConfigTblFile  cfg6 = itsConfigTbl;
            aFuncItem = cfg5.getConfigTblItem("USER_PGM_GREEN");
            }
        //get tooltip
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        CConfigItem  aTipItem = cfg4.getConfigTblItem("USER_TXT_GREEN");
        if (aTipItem == null)
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            createTooltipItem("USER_TXT_GREEN", "Green button");
            CConfigTblFile  cfg7 = itsConfigTbl;
            CConfigTblFile  cfg8 = itsConfigTbl;
            aTipItem = cfg7.getConfigTblItem("USER_TXT_GREEN");
            }
        //get parameter
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        CConfigItem  aParamItem = cfg6.getConfigTblItem("USER_PARAM_GREEN");
        if (aParamItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            createParamItem("USER_PARAM_GREEN");
            CConfigTblFile  cfg9 = itsConfigTbl;
            CConfigTblFile  cfg10 = itsConfigTbl;
            aParamItem = cfg9.getConfigTblItem("USER_PARAM_GREEN");
            }
        //get button
        CProgButtonItem  aItem = new CProgButtonItem (aLblItem, aFuncItem, aTipItem, aParamItem);
        aItem.setDescription("Programmable button #3 (Green)");
        CButtonEditor  aDialog = new CButtonEditor (itsFrame, aItem, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        if (isEdited)
            {
            itsConfigTbl.editItemInConfigTbl(aLblItem);
            itsConfigTbl.editItemInConfigTbl(aFuncItem);
            itsConfigTbl.editItemInConfigTbl(aTipItem);
            itsConfigTbl.editItemInConfigTbl(aParamItem);
            greenTxtField.setText(aItem.getButtonFunction());
            }
        }// end of greenButtonEH()

    /**
     * Set the main settings and secondary key combo box
     *
     * @method none
     *
     */
    private void initializeDialog()
        {
        // A new CConfigTblFile is made for every dialog. Changes stay in this instance and are
        // only written by saveConfigTbl on OK, so Cancel or closing the window drops them.
        itsConfigTbl = new CConfigTblFile (itsFrame);
        // The model is attached before setupSecondarySystemSettings adds items to it.
        keyCombo.setModel(itsKeyModel);
        // Also adds any missing primary items to the table. The System, Source, Library, Editor,
        // Plot and Browser handlers later use their item without a null check, so this call must
        // stay ahead of any of them.
        setMainSystemSettings();
        setupProperties();
        // The comments model must exist before the caret, list and comment handlers can run.
        itsCommentsModel = new DefaultListModel();
        commentsList.setModel(itsCommentsModel);
        setupSecondarySystemSettings();
        // Runs after jbInit has added all three tabs, because it addresses them by index.
        setupTabs();
        }// end of initializeDialog()

    /**
     * Create the layout preferences
     *
     * @method private void jbInit()
     *
     *
     */
    private void jbInit()
        {
        // Layout is absolute throughout. The 650 px height leaves room for OK and Cancel at y 570
        // below the tab pane, which ends at y 550 (15 + 535).
        this.setSize(560, 650);
        this.setLocation(110, 120);
        border1 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(
                        Color.white, new Color(134, 134, 134)), "Default Directory at Startup"),
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(
                        Color.white, new Color(134, 134, 134)), "File Chooser Type"),
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        border3 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(
                        Color.white, new Color(134, 134, 134)), "Multi-File Processing Options"),
                BorderFactory.createEmptyBorder(2, 3, 3, 3));
        border4 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(
                        Color.white, new Color(134, 134, 134)), "Miscellaneous"),
                BorderFactory.createEmptyBorder(3, 10, 3, 35));
        border6 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(
                        Color.white, new Color(134, 134, 134)), "Specify Default Filter Type"),
                BorderFactory.createEmptyBorder(5, 10, 5, 5));
        // Padding of 15, 15, 10, 15 around the note text at the top of the Other Settings tab.
        border5 = BorderFactory.createEmptyBorder(15, 15, 10, 15);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(165, 163, 151)), "Look and Feel (L&F)");
        border7 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(
                        Color.white, new Color(165, 163, 151)), "Look and Feel (L&F)"),
                BorderFactory.createEmptyBorder(0, 10, 8, 10));
        //size the blue button text field
        blueTxtField.setBounds(new Rectangle(147, 289, 284, 24));
        blueTxtField.setOpaque(false);
        blueTxtField.setEditable(false);
        //size the editor edit button
        editEditorButton.setBounds(new Rectangle(440, 148, 80, 25));
        editEditorButton.setText("Edit...");
        //size the blue button edit button
        editBlueButton.setBounds(new Rectangle(440, 289, 80, 25));
        editBlueButton.setText("Edit...");
        pgmRedLbl.setBounds(new Rectangle(18, 260, 130, 24));
        pgmRedLbl.setText("Red Button:");
        //size the yellow button text field
        yellowTxtField.setBounds(new Rectangle(147, 347, 284, 24));
        yellowTxtField.setOpaque(false);
        yellowTxtField.setEditable(false);
        //size the System label
        systemLbl.setBounds(new Rectangle(18, 61, 130, 24));
        systemLbl.setText("System Directory:");
        //size the source text field
        sourceTxtField.setBounds(new Rectangle(147, 90, 284, 24));
        sourceTxtField.setOpaque(false);
        sourceTxtField.setEditable(false);
        //size the library label
        libraryLbl.setBounds(new Rectangle(18, 119, 130, 24));
        libraryLbl.setText("Library Directory:");
        //size the plot text field
        plotTxtField.setBounds(new Rectangle(147, 178, 284, 24));
        plotTxtField.setOpaque(false);
        plotTxtField.setEditable(false);
        systemPanel.setLayout(null);
        systemPanel.setRequestFocusEnabled(false);
        //size the green button edit button
        editGreenButton.setBounds(new Rectangle(440, 318, 80, 25));
        editGreenButton.setText("Edit...");
        //size the red button edit button
        editRedButton.setBounds(new Rectangle(440, 260, 80, 25));
        editRedButton.setText("Edit...");
        editorLbl.setBounds(new Rectangle(18, 148, 130, 24));
        editorLbl.setText("Text Editor:");
        //size the plot edit button
        editPlotButton.setBounds(new Rectangle(440, 178, 80, 25));
        editPlotButton.setText("Edit...");
        //size the yellow button edit button
        editYellowButton.setBounds(new Rectangle(440, 347, 80, 25));
        editYellowButton.setText("Edit...");
        //size the system text field
        systemTxtField.setBounds(new Rectangle(147, 61, 284, 24));
        systemTxtField.setOpaque(false);
        systemTxtField.setEditable(false);
        //size the Yellow button label
        pgmYellowLbl.setBounds(new Rectangle(18, 347, 130, 24));
        pgmYellowLbl.setText("Yellow Button:");
        plotLbl.setBounds(new Rectangle(18, 177, 130, 24));
        plotLbl.setText("Plot Application:");
        //size the editor text field
        editorTxtField.setBounds(new Rectangle(147, 148, 284, 24));
        editorTxtField.setOpaque(false);
        editorTxtField.setEditable(false);
        //size the green button label
        pgmGreenLbl.setBounds(new Rectangle(18, 318, 130, 24));
        pgmGreenLbl.setText("Green Button:");
        // A 2 px divider at y 245, between the Browser row (208 + 24 = 232) and the first button
        // row at 260.
        line3.setBounds(new Rectangle(15, 245, 500, 2));
        //size the library edit button
        editLibButton.setBounds(new Rectangle(440, 119, 80, 25));
        editLibButton.setText("Edit...");
        sourceLbl.setBounds(new Rectangle(18, 90, 130, 24));
        sourceLbl.setText("Source Directory:");
        //size the green button text field
        greenTxtField.setBounds(new Rectangle(147, 318, 284, 24));
        greenTxtField.setOpaque(false);
        greenTxtField.setEditable(false);
        //size the black button edit button
        editBlackButton.setBounds(new Rectangle(440, 376, 80, 25));
        editBlackButton.setText("Edit...");
        //size the black button label
        pgmBlackLbl.setBounds(new Rectangle(18, 376, 130, 24));
        pgmBlackLbl.setText("Black Button:");
        //size the blue button label
        pgmBlueLbl.setBounds(new Rectangle(18, 289, 130, 24));
        pgmBlueLbl.setText("Blue Button:");
        //size the black button text field
        blackTxtField.setBounds(new Rectangle(147, 376, 284, 24));
        blackTxtField.setOpaque(false);
        blackTxtField.setEditable(false);
        //size the red button text field
        redTxtField.setOpaque(false);
        redTxtField.setEditable(false);
        redTxtField.setBounds(new Rectangle(147, 260, 284, 24));
        //size the library text field
        libraryTxtField.setBounds(new Rectangle(147, 119, 284, 24));
        libraryTxtField.setOpaque(false);
        libraryTxtField.setEditable(false);
        //size the source edit button
        editSourceButton.setBounds(new Rectangle(440, 90, 80, 25));
        editSourceButton.setText("Edit...");
        //size the system button edit button
        editSystemButton.setBounds(new Rectangle(440, 61, 80, 25));
        //size the edit line button
        editLineButton.setEnabled(false);
        editLineButton.setText("Edit Line...");
        editLineButton.setBounds(new Rectangle(410, 200, 105, 25));
        //size the add line button
        addLineButton.setText("Add Line...");
        addLineButton.setBounds(new Rectangle(410, 165, 105, 25));
        //size the delete line button
        deleteLineButton.setEnabled(false);
        deleteLineButton.setText("Delete Line");
        deleteLineButton.setBounds(new Rectangle(410, 235, 105, 25));
        //set the up and down arrows
        setupButtonIcons();
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
                    itsFrame.getIconPath(), "upArrow.gif"));
        upButton.setEnabled(false);
        upButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),
                    "downArrow.gif"));
        downButton.setEnabled(false);
        downButton.setIcon(aIcon);
        //size the up and down button
        upButton.setBounds(new Rectangle(410, 275, 45, 25));
        downButton.setBounds(new Rectangle(470, 275, 45, 25));
        //size the white button edit button
        editWhiteButton.setText("Edit...");
        editWhiteButton.setBounds(new Rectangle(440, 405, 80, 25));
        //size the maroon button edit button
        editMaroonButton.setText("Edit...");
        editMaroonButton.setBounds(new Rectangle(440, 434, 80, 25));
        //size the orange button edit button
        editOrangeButton.setText("Edit...");
        editOrangeButton.setBounds(new Rectangle(440, 463, 80, 25));
        //size the white button text field
        whiteTxtField.setBounds(new Rectangle(147, 405, 284, 24));
        //size the maroon button text field
        maroonTxtField.setBounds(new Rectangle(147, 434, 284, 24));
        //size the orange button text field
        orangeTxtField.setBounds(new Rectangle(147, 463, 284, 24));
        //set up the white button text field
        whiteTxtField.setOpaque(false);
        whiteTxtField.setEditable(false);
        //set up the maroon button text field
        maroonTxtField.setOpaque(false);
        maroonTxtField.setEditable(false);
        //set up the orange button text field
        orangeTxtField.setOpaque(false);
        orangeTxtField.setEditable(false);
        //size the white button label
        pgmWhiteLbl.setText("White Button:");
        pgmWhiteLbl.setBounds(new Rectangle(18, 405, 130, 24));
        pgmMaroonLbl.setText("Maroon Button:");
        pgmMaroonLbl.setBounds(new Rectangle(18, 434, 130, 24));
        pgmOrangeLbl.setText("Orange Button:");
        pgmOrangeLbl.setBounds(new Rectangle(18, 463, 130, 24));
        noteTxtArea.setEnabled(true);
        noteTxtArea.setOpaque(false);
        noteTxtArea.setEditable(false);
        // Stays disabled until a key is chosen in keyComboEH.
        valueTxtField.setEnabled(false);
        browseButton.setEnabled(false);
        //size the L&F GROUP BUTTONS
        zalmezoRadBut.setText("Austin N.C L&F (default)");
        winRadBut.setText("Windows L&F");
        lookfeelGrp.setBorder(border7);
        lookfeelGrp.setBounds(new Rectangle(20, 370, 470, 90));
        lookfeelGrp.setLayout(gridLayout2);
        // A 2 x 2 grid for the four L&F radio buttons.
        gridLayout2.setColumns(2);
        gridLayout2.setRows(2);
        metalRadBut.setText("Java's 'Metal' L&F");
        // GTK Not currently implemented
        gtkRadBut.setEnabled(false);
        gtkRadBut.setText("GTK+ L&F (Not available yet)");
        dirTreeChkBox.setText("For G-Post directory tree, make the Library branch open by default");
        editBrowserButton.setText("Edit...");
        editBrowserButton.setBounds(new Rectangle(440, 208, 80, 25));
        browserLbl.setText("Browser:");
        browserLbl.setBounds(new Rectangle(18, 208, 130, 24));
        browserTxtField.setEditable(false);
        browserTxtField.setOpaque(false);
        browserTxtField.setBounds(new Rectangle(147, 208, 284, 24));
        // Tab order sets the indexes that setupTabs relies on: 0 = main settings, 1 = Properties
        // (added below), 2 = Other Settings.
        tabPane.add(systemPanel, "Main System Settings");
        systemPanel.add(systemLbl);
        systemPanel.add(sourceLbl);
        systemPanel.add(libraryLbl);
        systemPanel.add(editorLbl);
        systemPanel.add(pgmGreenLbl);
        systemPanel.add(pgmYellowLbl);
        systemPanel.add(pgmBlackLbl);
        systemPanel.add(systemTxtField);
        systemPanel.add(sourceTxtField);
        systemPanel.add(libraryTxtField);
        systemPanel.add(editorTxtField);
        systemPanel.add(greenTxtField);
        systemPanel.add(yellowTxtField);
        systemPanel.add(blackTxtField);
        systemPanel.add(pgmBlueLbl);
        systemPanel.add(blueTxtField);
        systemPanel.add(pgmRedLbl);
        systemPanel.add(redTxtField);
        systemPanel.add(editSystemButton);
        systemPanel.add(editSourceButton);
        systemPanel.add(editLibButton);
        systemPanel.add(editEditorButton);
        systemPanel.add(editBlueButton);
        systemPanel.add(editRedButton);
        systemPanel.add(editGreenButton);
        systemPanel.add(editYellowButton);
        systemPanel.add(editBlackButton);
        systemPanel.add(noteLbl, null);
        systemPanel.add(line3);
        systemPanel.add(plotTxtField);
        systemPanel.add(plotLbl);
        systemPanel.add(editPlotButton);
        systemPanel.add(editWhiteButton, null);
        systemPanel.add(editMaroonButton, null);
        systemPanel.add(editOrangeButton, null);
        systemPanel.add(whiteTxtField, null);
        systemPanel.add(maroonTxtField, null);
        systemPanel.add(orangeTxtField, null);
        systemPanel.add(pgmWhiteLbl, null);
        systemPanel.add(pgmMaroonLbl, null);
        systemPanel.add(pgmOrangeLbl, null);
        systemPanel.add(editBrowserButton, null);
        systemPanel.add(browserTxtField, null);
        systemPanel.add(browserLbl, null);
        editSystemButton.setText("Edit...");
        setTitle("CimPro - System Settings");
        // The null layout means tabPane and the OK and Cancel buttons rely entirely on their
        // setBounds values.
        this.getContentPane().setLayout(null);
        this.setVisible(false);
        tabPane.setBorder(BorderFactory.createRaisedBevelBorder());
        tabPane.setBounds(new Rectangle(7, 15, 560, 535));
        propertiesPanel.setLayout(null);
        defaultDirGrp.setBorder(border1);
        defaultDirGrp.setBounds(new Rectangle(20, 20, 470, 70));
        // These initial selections are replaced by setupProperties from the stored values.
        configRadBut.setSelected(true);
        configRadBut.setText("Defined in \"config.tbl\" file");
        lastRadBut.setText("Based on last directory visited");
        chooserTypeGrp.setBorder(border2);
        chooserTypeGrp.setBounds(new Rectangle(20, 100, 470, 70));
        javaRadBut.setSelected(true);
        javaRadBut.setText("Java file chooser (default)");
        windowsRadBut.setText("Windows style file dialog");
        multipleFileGrp.setBorder(border3);
        multipleFileGrp.setBounds(new Rectangle(20, 180, 470, 70));
        multipleFileGrp.setLayout(flowLayout1);
        queRadBut.setSelected(true);
        queRadBut.setText("Que file (*.que)");
        normalRadBut.setText("File type (e.g., apt, acl, etc.)     ");
        miscPanel.setBorder(border4);
        miscPanel.setBounds(new Rectangle(20, 260, 470, 100));
        miscPanel.setLayout(gridLayout1);
        ptcOptFileChkBox.setText("Set Option File Generator in PRO/NC mode");
        noteLbl.setText("Main CimPro System Settings (from the \"config.tbl\" file in the Camsys directory):");
        noteLbl.setBounds(new Rectangle(15, 17, 505, 25));
        okButton.setText("OK");
        okButton.setBounds(new Rectangle(295, 570, 100, 26));
        cancelButton.setText("Cancel");
        cancelButton.setBounds(new Rectangle(405, 570, 100, 26));
        // Three rows, one for each Miscellaneous check box.
        gridLayout1.setRows(3);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setVgap(2);
        panelLocationChkBox.setText("Move the Function Buttons to the right side of the CimPro screen");
        defaultDirGrp.add(configRadBut, null);
        defaultDirGrp.add(lastRadBut, null);
        propertiesPanel.add(lookfeelGrp, null);
        propertiesPanel.add(chooserTypeGrp, null);
        chooserTypeGrp.add(javaRadBut, null);
        chooserTypeGrp.add(windowsRadBut, null);
        propertiesPanel.add(multipleFileGrp, null);
        multipleFileGrp.add(normalRadBut, null);
        multipleFileGrp.add(queRadBut, null);
        propertiesPanel.add(miscPanel, null);
        miscPanel.add(ptcOptFileChkBox, null);
        miscPanel.add(panelLocationChkBox, null);
        miscPanel.add(dirTreeChkBox, null);
        lookfeelGrp.add(zalmezoRadBut, null);
        lookfeelGrp.add(winRadBut, null);
        lookfeelGrp.add(metalRadBut, null);
        lookfeelGrp.add(gtkRadBut, null);
        otherSettingsPanel.setLayout(borderLayout1);
        // CTextAreaWidget noteTxtArea
        noteTxtArea.setWrapStyleWord(true);
        noteTxtArea.setLineWrap(true);
        noteTxtArea.setBorder(border5);
        noteTxtArea.setText("This tab contains the remainder of the settings that are specified " +
                "on the current \"config.tbl\" file.  These settings can be edited " +
                "(modified, added, deleted) here or directly in the \"config.tbl\" file.");
        centerPanel.setLayout(null);
        keyLbl.setText("Setting Key:");
        keyLbl.setBounds(new Rectangle(20, 25, 100, 25));
        valueLbl.setText("Setting Value:");
        valueLbl.setBounds(new Rectangle(20, 70, 100, 25));
        keyCombo.setBounds(new Rectangle(121, 25, 250, 26));
        valueTxtField.setBounds(new Rectangle(121, 70, 250, 25));
        browseButton.setText("Browse...");
        browseButton.setBounds(new Rectangle(385, 70, 105, 26));
        commentsLbl.setText("Setting Comment (comments may preceed a setting):");
        commentsLbl.setBounds(new Rectangle(20, 122, 340, 24));
        commentsScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        commentsScrollPane.setBounds(new Rectangle(20, 153, 375, 150));
        addButton.setText("Add Setting...");
        addButton.setBounds(new Rectangle(125, 330, 125, 25));
        deleteButton.setText("Delete Setting");
        deleteButton.setBounds(new Rectangle(260, 330, 125, 25));
        // Index 1 in setupTabs.
        tabPane.add(propertiesPanel, "Properties");
        propertiesPanel.add(defaultDirGrp, null);
        // Index 2 in setupTabs.
        tabPane.add(otherSettingsPanel, "Other Settings");
        otherSettingsPanel.add(noteTxtArea, BorderLayout.NORTH);
        otherSettingsPanel.add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(keyLbl, null);
        centerPanel.add(addButton, null);
        centerPanel.add(deleteButton, null);
        centerPanel.add(commentsScrollPane, null);
        centerPanel.add(keyCombo, null);
        centerPanel.add(valueTxtField, null);
        centerPanel.add(browseButton, null);
        centerPanel.add(valueLbl, null);
        centerPanel.add(commentsLbl, null);
        centerPanel.add(editLineButton, null);
        centerPanel.add(addLineButton, null);
        centerPanel.add(deleteLineButton, null);
        centerPanel.add(upButton, null);
        centerPanel.add(downButton, null);
        // The list goes into the viewport so long comment lists scroll inside the 150 px pane.
        commentsScrollPane.getViewport().add(commentsList, null);
        getContentPane().add(tabPane, null);
        getContentPane().add(cancelButton, null);
        getContentPane().add(okButton, null);
        
        }// end of jbInit()

    /**
     * Response to the key combo box event
     *
     * @method none
     *
     */
    public void keyComboEH()
        {
        //enable controls
        valueTxtField.setEnabled(true);
        // Both controls start disabled in jbInit and are enabled on the first selection.
        browseButton.setEnabled(true);
        updateSecondaryTabSettings();
        }// end of keyComboEH()

    /**
     * Response to the library button event on the settings tab
     *
     * @method none
     *
     */
    public void libraryButtonEH()
        {
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        CConfigItem  aItem = cfg.getConfigTblItem("UNC$LIBRARY");
        // The UNC$ settings pass 0 as the third CItemEditor argument. Editor, Browser, Plot and a
        // new key pass 1.
        CItemEditor  aDialog = new CItemEditor (itsFrame, aItem, 0, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        libraryTxtField.setText(aItem.getValue());
        }// end of libraryButtonEH()


    /**
     * Manage the enabling of the up, down, edit and delete buttons on the comments
     *
     * @method none
     *
     */
    private void manageButtonEnabling(boolean isEnabled)
        {
        // The edit, delete, up and down buttons share one state, on only while a comment line is
        // selected.
        editLineButton.setEnabled(isEnabled);
        deleteLineButton.setEnabled(isEnabled);
        upButton.setEnabled(isEnabled);
        downButton.setEnabled(isEnabled);
        }// end of manageButtonEnabling(boolean isEnabled)

    /**
     * Response to the Maroon button edit event on the settings tab
     *
     * @method none
     *
     */
    public void maroonButtonEH()
        {
        // Same sequence as redButtonEH, for programmable button #7.
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        //get label
        CConfigItem  aLblItem = cfg.getConfigTblItem("USER_LBL_MAROON");
        if (aLblItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            createLabelItem("USER_LBL_MAROON", "Maroon",
                    "# Maroon Button (programmable button #7)");
            CConfigTblFile  cfg3 = itsConfigTbl;
            CConfigTblFile  cfg4 = itsConfigTbl;
            aLblItem = cfg3.getConfigTblItem("USER_LBL_MAROON");
            }
        //get program
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        CConfigItem  aFuncItem = cfg2.getConfigTblItem("USER_PGM_MAROON");
        if (aFuncItem == null)
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            createFunctionItem("USER_PGM_MAROON");
            CConfigTblFile  cfg5 = itsConfigTbl;
            CConfigTblFile  cfg6 = itsConfigTbl;
            aFuncItem = cfg5.getConfigTblItem("USER_PGM_MAROON");
            }
        //get tooltip
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        CConfigItem  aTipItem = cfg4.getConfigTblItem("USER_TXT_MAROON");
        if (aTipItem == null)
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            createTooltipItem("USER_TXT_MAROON", "Maroon button");
            CConfigTblFile  cfg7 = itsConfigTbl;
            CConfigTblFile  cfg8 = itsConfigTbl;
            aTipItem = cfg7.getConfigTblItem("USER_TXT_MAROON");
            }
        //get parameter
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        CConfigItem  aParamItem = cfg6.getConfigTblItem("USER_PARAM_MAROON");
        if (aParamItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            createParamItem("USER_PARAM_MAROON");
            CConfigTblFile  cfg9 = itsConfigTbl;
            CConfigTblFile  cfg10 = itsConfigTbl;
            aParamItem = cfg9.getConfigTblItem("USER_PARAM_MAROON");
            }
        //get button
        CProgButtonItem  aItem = new CProgButtonItem (aLblItem, aFuncItem, aTipItem, aParamItem);
        aItem.setDescription("Programmable button #7 (Maroon)");
        CButtonEditor  aDialog = new CButtonEditor (itsFrame, aItem, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        if (isEdited)
            {
            itsConfigTbl.editItemInConfigTbl(aLblItem);
            itsConfigTbl.editItemInConfigTbl(aFuncItem);
            itsConfigTbl.editItemInConfigTbl(aTipItem);
            itsConfigTbl.editItemInConfigTbl(aParamItem);
            maroonTxtField.setText(aItem.getButtonFunction());
            }
        }// end of maroonButtonEH()

    /**
     * Response to the Orange button edit event on the settings tab
     *
     * @method none
     *
     */
    public void orangeButtonEH()
        {
        // Same sequence as redButtonEH, for programmable button #8.
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        //get label
        CConfigItem  aLblItem = cfg.getConfigTblItem("USER_LBL_ORANGE");
        if (aLblItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            createLabelItem("USER_LBL_ORANGE", "Orange",
                    "# Orange Button (programmable button #8)");
            CConfigTblFile  cfg3 = itsConfigTbl;
            CConfigTblFile  cfg4 = itsConfigTbl;
            aLblItem = cfg3.getConfigTblItem("USER_LBL_ORANGE");
            }
        //get program
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        CConfigItem  aFuncItem = cfg2.getConfigTblItem("USER_PGM_ORANGE");
        if (aFuncItem == null)
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            createFunctionItem("USER_PGM_ORANGE");
            CConfigTblFile  cfg5 = itsConfigTbl;
            CConfigTblFile  cfg6 = itsConfigTbl;
            aFuncItem = cfg5.getConfigTblItem("USER_PGM_ORANGE");
            }
        //get tooltip
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        CConfigItem  aTipItem = cfg4.getConfigTblItem("USER_TXT_ORANGE");
        if (aTipItem == null)
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            createTooltipItem("USER_TXT_ORANGE", "Orange button");
            CConfigTblFile  cfg7 = itsConfigTbl;
            CConfigTblFile  cfg8 = itsConfigTbl;
            aTipItem = cfg7.getConfigTblItem("USER_TXT_ORANGE");
            }
        //get parameter
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        CConfigItem  aParamItem = cfg6.getConfigTblItem("USER_PARAM_ORANGE");
        if (aParamItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            createParamItem("USER_PARAM_ORANGE");
            CConfigTblFile  cfg9 = itsConfigTbl;
            CConfigTblFile  cfg10 = itsConfigTbl;
            aParamItem = cfg9.getConfigTblItem("USER_PARAM_ORANGE");
            }
        //get button
        CProgButtonItem  aItem = new CProgButtonItem (aLblItem, aFuncItem, aTipItem, aParamItem);
        aItem.setDescription("Programmable button #8 (Orange)");
        CButtonEditor  aDialog = new CButtonEditor (itsFrame, aItem, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        if (isEdited)
            {
            itsConfigTbl.editItemInConfigTbl(aLblItem);
            itsConfigTbl.editItemInConfigTbl(aFuncItem);
            itsConfigTbl.editItemInConfigTbl(aTipItem);
            itsConfigTbl.editItemInConfigTbl(aParamItem);
            orangeTxtField.setText(aItem.getButtonFunction());
            }
        }// end of orangeButtonEH()

    /**
     * Response to the plot button event on the settings tab
     *
     * @method none
     *
     */
    public void plotButtonEH()
        {
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        // Relies on setMainSystemSettings having added PLOT when it was missing.
        CConfigItem  aItem = cfg.getConfigTblItem("PLOT");
        CItemEditor  aDialog = new CItemEditor (itsFrame, aItem, 1, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        plotTxtField.setText(aItem.getValue());
        }// end of plotButtonEH()

    /**
     * Response to the Red button edit event on the settings tab
     *
     * @method none
     *
     */
    public void redButtonEH()
        {
        // Warns before every edit dialog. The four items below follow the key pattern
        // USER_<LBL|PGM|TXT|PARAM>_<colour>, and Red is button #1.
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        //get label
        CConfigItem  aLblItem = cfg.getConfigTblItem("USER_LBL_RED");
        if (aLblItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            // Creates the label with the colour name as its value and a "#" comment line above it,
            // then fetches it back so the later edits act on the table's instance.
            createLabelItem("USER_LBL_RED", "Red",
                    "# Red Button (programmable button #1)");
            CConfigTblFile  cfg3 = itsConfigTbl;
            CConfigTblFile  cfg4 = itsConfigTbl;
            aLblItem = cfg3.getConfigTblItem("USER_LBL_RED");
            }
        //get program
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        // A missing function item is created with an empty value.
        CConfigItem  aFuncItem = cfg2.getConfigTblItem("USER_PGM_RED");
        if (aFuncItem == null)
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            createFunctionItem("USER_PGM_RED");
            CConfigTblFile  cfg5 = itsConfigTbl;
            CConfigTblFile  cfg6 = itsConfigTbl;
            aFuncItem = cfg5.getConfigTblItem("USER_PGM_RED");
            }
        //get tooltip
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        // A missing tooltip defaults to "<Colour> button".
        CConfigItem  aTipItem = cfg4.getConfigTblItem("USER_TXT_RED");
        if (aTipItem == null)
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            createTooltipItem("USER_TXT_RED", "Red button");
            CConfigTblFile  cfg7 = itsConfigTbl;
            CConfigTblFile  cfg8 = itsConfigTbl;
            aTipItem = cfg7.getConfigTblItem("USER_TXT_RED");
            }
        //get parameter
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        // A missing parameter defaults to "0".
        CConfigItem  aParamItem = cfg6.getConfigTblItem("USER_PARAM_RED");
        if (aParamItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            createParamItem("USER_PARAM_RED");
            CConfigTblFile  cfg9 = itsConfigTbl;
            CConfigTblFile  cfg10 = itsConfigTbl;
            aParamItem = cfg9.getConfigTblItem("USER_PARAM_RED");
            }
        //get button
        CProgButtonItem  aItem = new CProgButtonItem (aLblItem, aFuncItem, aTipItem, aParamItem);
        // Items created above stay in the table even if the editor is cancelled. They reach the
        // file only when OK saves with isEdited true.
        aItem.setDescription("Programmable button #1 (Red)");
        CButtonEditor  aDialog = new CButtonEditor (itsFrame, aItem, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        if (isEdited)
            {
            // All four items are written back together, so label, program, tooltip and parameter
            // stay consistent for the button.
            itsConfigTbl.editItemInConfigTbl(aLblItem);
            itsConfigTbl.editItemInConfigTbl(aFuncItem);
            itsConfigTbl.editItemInConfigTbl(aTipItem);
            itsConfigTbl.editItemInConfigTbl(aParamItem);
            // The field shows the button's function, the same USER_PGM value shown at startup.
            redTxtField.setText(aItem.getButtonFunction());
            }
        }// end of redButtonEH()


    /**
     * Set up the dialog listeners
     *
     * @method none
     *
     */
    private void registerListeners()
        {
        // The window listener disposes the dialog on close without saving.
        SymWindow  aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);
        okButton.addActionListener(new COkEH());
        cancelButton.addActionListener(new CCancelEH());
        browseButton.addActionListener(new CBrowseEH());
        valueTxtField.addCaretListener(new CValueTxtFieldEH());
        commentsList.addListSelectionListener(new CCommentsListEH());
        //settings tab listeners
        editSystemButton.addActionListener(new CEventHandler (this, "systemButtonEH"));
        editSourceButton.addActionListener(new CEventHandler (this, "sourceButtonEH"));
        editLibButton.addActionListener(new CEventHandler (this, "libraryButtonEH"));
        editEditorButton.addActionListener(new CEventHandler (this, "editorButtonEH"));
        editBrowserButton.addActionListener(new CEventHandler (this, "browserButtonEH"));
        editPlotButton.addActionListener(new CEventHandler (this, "plotButtonEH"));
        editBlueButton.addActionListener(new CEventHandler (this, "blueButtonEH"));
        editRedButton.addActionListener(new CEventHandler (this, "redButtonEH"));
        editGreenButton.addActionListener(new CEventHandler (this, "greenButtonEH"));
        editYellowButton.addActionListener(new CEventHandler (this, "yellowButtonEH"));
        editBlackButton.addActionListener(new CEventHandler (this, "blackButtonEH"));
        editWhiteButton.addActionListener(new CEventHandler (this, "whiteButtonEH"));
        editMaroonButton.addActionListener(new CEventHandler (this, "maroonButtonEH"));
        editOrangeButton.addActionListener(new CEventHandler (this, "orangeButtonEH"));
        //secondary tab listeners
        keyCombo.addActionListener(new CEventHandler (this, "keyComboEH"));
        addLineButton.addActionListener(new CEventHandler (this, "addLineEH"));
        editLineButton.addActionListener(new CEventHandler (this, "editLineEH"));
        deleteLineButton.addActionListener(new CEventHandler (this, "deleteLineEH"));
        upButton.addActionListener(new CEventHandler (this, "upButtonEH"));
        downButton.addActionListener(new CEventHandler (this, "downButtonEH"));
        deleteButton.addActionListener(new CEventHandler (this, "deleteButtonEH"));
        addButton.addActionListener(new CEventHandler (this, "addButtonEH"));
        // Listens on the whole group, so any of the four L&F buttons triggers CLafEH.
        lookfeelGrp.addActionListener(new CLafEH());
        tabPane.addChangeListener(new CTabPaneEH());
        
        }// end of registerListeners()

    /**
     * Set the main system setttings
     *
     * @method none
     *
     */
    private void setMainSystemSettings()
        {
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        CConfigItem  aItem = cfg.getConfigTblItem("UNC$SYSTEM");
        // If UNC$SYSTEM is missing, an empty item with only the key is added, so systemButtonEH
        // always finds one. The field is left blank.
        if (aItem != null)
            systemTxtField.setText(aItem.getValue());
        else
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            aItem = new CConfigItem ("UNC$SYSTEM");
            itsConfigTbl.addItemToConfigTbl(aItem);
            }
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        aItem = cfg2.getConfigTblItem("UNC$SOURCE");
        if (aItem != null)
            sourceTxtField.setText(aItem.getValue());
        else
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            aItem = new CConfigItem ("UNC$SOURCE");
            itsConfigTbl.addItemToConfigTbl(aItem);
            }
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        aItem = cfg4.getConfigTblItem("UNC$LIBRARY");
        if (aItem != null)
            libraryTxtField.setText(aItem.getValue());
        else
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            aItem = new CConfigItem ("UNC$LIBRARY");
            itsConfigTbl.addItemToConfigTbl(aItem);
            }
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        //try editor and editor_exe
        aItem = cfg6.getConfigTblItem("EDITOR");
        // EDITOR is tried first and EDITOR_EXE second, the same lookup editorButtonEH uses.
        if (aItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            CConfigTblFile  cfg9 = itsConfigTbl;
            aItem = cfg8.getConfigTblItem("EDITOR_EXE");
            }
        // When neither editor key exists, an EDITOR item is added. The placeholder text is for
        // display only and is not stored in the item.
        if (aItem != null)
            editorTxtField.setText(aItem.getValue());
        else
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            aItem = new CConfigItem ("EDITOR");
            itsConfigTbl.addItemToConfigTbl(aItem);
            editorTxtField.setText("Not currently defined in the config.tbl");
            }
        CConfigTblFile  cfg8 = itsConfigTbl;
        CConfigTblFile  cfg9 = itsConfigTbl;
        aItem = cfg8.getConfigTblItem("PLOT");
        if (aItem != null)
            plotTxtField.setText(aItem.getValue());
        else
            {
            CConfigTblFile  cfg10 = itsConfigTbl;
            aItem = new CConfigItem ("PLOT");
            itsConfigTbl.addItemToConfigTbl(aItem);
            plotTxtField.setText("Not currently defined in the config.tbl");
            }
        CConfigTblFile  cfg10 = itsConfigTbl;
        CConfigTblFile  cfg11 = itsConfigTbl;
        //browser
        aItem = cfg10.getConfigTblItem("BROWSER");
        if (aItem != null)
            browserTxtField.setText(aItem.getValue());
        else
            {
            CConfigTblFile  cfg12 = itsConfigTbl;
            aItem = new CConfigItem ("BROWSER");
            itsConfigTbl.addItemToConfigTbl(aItem);
            browserTxtField.setText("Not currently defined in the config.tbl");
            }
        CConfigTblFile  cfg12 = itsConfigTbl;
        CConfigTblFile  cfg13 = itsConfigTbl;
        //Red Button
        aItem = cfg12.getConfigTblItem("USER_PGM_RED");
        // Programmable button items are not created here. A missing USER_PGM_* key leaves its
        // field blank, and the item set is created when its Edit button is used.
        if (aItem != null)
            redTxtField.setText(aItem.getValue());
        CConfigTblFile  cfg14 = itsConfigTbl;
        CConfigTblFile  cfg15 = itsConfigTbl;
        //Blue Button
        aItem = cfg14.getConfigTblItem("USER_PGM_BLUE");
        if (aItem != null)
            blueTxtField.setText(aItem.getValue());
        CConfigTblFile  cfg16 = itsConfigTbl;
        CConfigTblFile  cfg17 = itsConfigTbl;
        //Green Button
        aItem = cfg16.getConfigTblItem("USER_PGM_GREEN");
        if (aItem != null)
            greenTxtField.setText(aItem.getValue());
        CConfigTblFile  cfg18 = itsConfigTbl;
        CConfigTblFile  cfg19 = itsConfigTbl;
        //Yellow Button
        aItem = cfg18.getConfigTblItem("USER_PGM_YELLOW");
        if (aItem != null)
            yellowTxtField.setText(aItem.getValue());
        CConfigTblFile  cfg20 = itsConfigTbl;
        CConfigTblFile  cfg21 = itsConfigTbl;
        //Black Button
        aItem = cfg20.getConfigTblItem("USER_PGM_BLACK");
        if (aItem != null)
            blackTxtField.setText(aItem.getValue());
        CConfigTblFile  cfg22 = itsConfigTbl;
        CConfigTblFile  cfg23 = itsConfigTbl;
        //White Button
        aItem = cfg22.getConfigTblItem("USER_PGM_WHITE");
        if (aItem != null)
            whiteTxtField.setText(aItem.getValue());
        CConfigTblFile  cfg24 = itsConfigTbl;
        CConfigTblFile  cfg25 = itsConfigTbl;
        //Maroon Button
        aItem = cfg24.getConfigTblItem("USER_PGM_MAROON");
        if (aItem != null)
            maroonTxtField.setText(aItem.getValue());
        CConfigTblFile  cfg26 = itsConfigTbl;
        CConfigTblFile  cfg27 = itsConfigTbl;
        //Orange Button
        aItem = cfg26.getConfigTblItem("USER_PGM_ORANGE");
        if (aItem != null)
            orangeTxtField.setText(aItem.getValue());
        }// end of setMainSystemSettings()

    /**
     * Set up the ok and cancel buttons
     *
     * @method private void setupButtonIcons()
     *
     *
     */
    private void setupButtonIcons()
        {
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(
                    itsFrame.getIconPath(), "OkButtonIcon24.png"));
        okButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),
                    "CancelIcon16.png"));
        cancelButton.setIcon(aIcon);
        }// end of setupButtonIcons()

    /**
     * Set the properties for this Edit Config Table
     *
     * @method none
     *
     */
    private void setupProperties()
        {

        // Stored values map to controls as in COkEH. Any non-zero default directory selects "last
        // visited", and any non-zero filter selects the file type option.
        if (itsPropItem.getDefaultDirectory() == 0)
            configRadBut.setSelected(true);
        else
            lastRadBut.setSelected(true);
        // Only 1 selects the Windows dialog. Every other value selects the Java chooser.
        if (itsPropItem.getFileDialogType() == 1)
            windowsRadBut.setSelected(true);
        else
            javaRadBut.setSelected(true);
        if (itsPropItem.getDefaultFilter() == 0)
            queRadBut.setSelected(true);
        else
            normalRadBut.setSelected(true);
        if (itsPropItem.getOptFileGenMode() == 0)
            ptcOptFileChkBox.setSelected(false);
        else
            ptcOptFileChkBox.setSelected(true);
        if (itsPropItem.getButtonPanelOnRight())
            {
            panelLocationChkBox.setSelected(true);
            }
        else
            {
            panelLocationChkBox.setSelected(false);
            }
        if (itsPropItem.getDirectoryTree() == 1)
            dirTreeChkBox.setSelected(true);
        else
            dirTreeChkBox.setSelected(false);
        // 1 = Windows, 2 = Metal, 3 = GTK, otherwise the default L&F
        switch (itsPropItem.getLookAndFeel())
            {
             // Case 3 can only come from stored properties, since the GTK radio button is disabled
             // in jbInit. Values outside 1 to 3 select the default L&F button.
             case 1:
                winRadBut.setSelected(true);
                break;
             case 2:
                metalRadBut.setSelected(true);
                break;
             case 3:
                gtkRadBut.setSelected(true);
                break;                   
             default:
                zalmezoRadBut.setSelected(true);
            }
        
        }// end of setupProperties()

    /**
     * Set the text secondary system settings
     *
     * @method none
     *
     */
    private void setupSecondarySystemSettings()
        {
        //get settings and add them to combo box drop down
        ArrayList aList = itsConfigTbl.getConfigTblItems();
        for (int i = 0; i < aList.size(); ++i)
            {
            CConfigItem  aItem = (CConfigItem ) aList.get(i);
            if (!aItem.getIsPrimary())
                {
                itsKeyModel.addElement(aItem);
                }
            }
        // Starts with no key selected, so the value field and Browse button stay disabled until
        // the user picks one.
        keyCombo.setSelectedIndex(-1);
        }// end of setupSecondarySystemSettings()

    /**
     * Set the tab title colors, highlighting the selected tab
     *
     * @method none
     *
     */
    private void setupTabs()
        {
        // Unselected tab titles use this light colour except under L&F 1, where every title is
        // black. The selected tab is always black.
        Color aDefaultColor = new Color(255, 255, 230);
        if (itsPropItem.getLookAndFeel() == 1)
            {
            tabPane.setForegroundAt(0, Color.BLACK);
            tabPane.setForegroundAt(1, Color.BLACK);
            tabPane.setForegroundAt(2, Color.BLACK);
            }
        else
            {
            tabPane.setForegroundAt(0, aDefaultColor);
            tabPane.setForegroundAt(1, aDefaultColor);
            tabPane.setForegroundAt(2, aDefaultColor);
            }
        // Any index other than 0 or 1, including -1 when nothing is selected, is treated as tab 2.
        int aSelectedTab = tabPane.getSelectedIndex();
        if (aSelectedTab == 0)
            tabPane.setForegroundAt(0, Color.BLACK);
        else if (aSelectedTab == 1)
            tabPane.setForegroundAt(1, Color.BLACK);
        else
            tabPane.setForegroundAt(2, Color.BLACK);
        }

    /**
     * Response to the source button event on the settings tab
     *
     * @method none
     *
     */
    public void sourceButtonEH()
        {
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        // Relies on setMainSystemSettings having added UNC$SOURCE when it was missing.
        CConfigItem  aItem = cfg.getConfigTblItem("UNC$SOURCE");
        CItemEditor  aDialog = new CItemEditor (itsFrame, aItem, 0, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        sourceTxtField.setText(aItem.getValue());
        }// end of sourceButtonEH()

    /**
     * Response to the System button event on the settings tab
     *
     * @method none
     *
     */
    public void systemButtonEH()
        {
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        // Relies on setMainSystemSettings having added UNC$SYSTEM when it was missing.
        CConfigItem  aItem = cfg.getConfigTblItem("UNC$SYSTEM");
        CItemEditor  aDialog = new CItemEditor (itsFrame, aItem, 0, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        systemTxtField.setText(aItem.getValue());
        }// end of systemButtonEH()

    /**
     * Response to the up button event on the secondary tab setting
     *
     * @method none
     *
     */
    public void upButtonEH()
        {
        // Get Index
        int index = commentsList.getSelectedIndex();
        // Index 0 is already first and stays put.
        if (index > 0)
            {
            Object        aObj = itsCommentsModel.remove(index);
            itsCommentsModel.insertElementAt(aObj, index - 1);
            // Keeps the moved line selected for repeated clicks.
            commentsList.setSelectedIndex(index - 1);
            updateComment();
            isEdited = true;
            }
        }// end of upButtonEH()

    /**
     * Update the comments of itsCurrentItem
     *
     * @method none
     *
     */
    private void updateComment()
        {
        // Create a new list to hold the comment(s).
        ArrayList   aList = new ArrayList(11);
        // Loop thru's the model object and copies all the items into the List.
        for (int i = 0; i < itsCommentsModel.size(); i++)
            {
            // Rebuilds the whole comment list from the model after every change. If no key is
            // selected yet, the lines stay only in the list model.
            aList.add(itsCommentsModel.get(i));
            }
        // Set the new comments into the currentItem.
        if (itsCurrentItem != null)
            itsCurrentItem.setComments(aList);
        }// end of updateComment()

    /**
     * Update the value text and comments list relevant to the current setting
     *
     * @method none
     *
     */
    private void updateSecondaryTabSettings()
        {
        // Reads the entry's text and looks the item up again in the table, so the value and
        // comments shown are the table's own item.
        Object        aSelected = keyCombo.getSelectedItem();
        if (aSelected == null)
            {
            itsCurrentItem = null;
            valueTxtField.setText("");
            itsCommentsModel.clear();
            return;
            }
        String        aStr = aSelected.toString();
        // itsCurrentItem is set before setText below. Any caret event that setText fires then
        // writes into the newly chosen item, not the previous one.
        itsCurrentItem = itsConfigTbl.getConfigTblItem(aStr);
        valueTxtField.setText(itsCurrentItem.getValue());
        // Clears the previous key's lines before loading this key's comments.
        itsCommentsModel.clear();
        ArrayList   aComments = itsCurrentItem.getComments();
        for (int i = 0; i < aComments.size(); ++i)
            itsCommentsModel.addElement(aComments.get(i));
        }// end of updateSecondaryTabSettings()

    /**
     * Response to the White button edit event on the settings tab
     *
     * @method none
     *
     */
    public void whiteButtonEH()
        {
        // Same sequence as redButtonEH, for programmable button #6.
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        //get label
        CConfigItem  aLblItem = cfg.getConfigTblItem("USER_LBL_WHITE");
        if (aLblItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            createLabelItem("USER_LBL_WHITE", "White",
                    "# White Button (programmable button #6)");
            CConfigTblFile  cfg3 = itsConfigTbl;
            CConfigTblFile  cfg4 = itsConfigTbl;
            aLblItem = cfg3.getConfigTblItem("USER_LBL_WHITE");
            }
        //get program
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        CConfigItem  aFuncItem = cfg2.getConfigTblItem("USER_PGM_WHITE");
        if (aFuncItem == null)
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            createFunctionItem("USER_PGM_WHITE");
            CConfigTblFile  cfg5 = itsConfigTbl;
            CConfigTblFile  cfg6 = itsConfigTbl;
            aFuncItem = cfg5.getConfigTblItem("USER_PGM_WHITE");
            }
        //get tooltip
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        CConfigItem  aTipItem = cfg4.getConfigTblItem("USER_TXT_WHITE");
        if (aTipItem == null)
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            createTooltipItem("USER_TXT_WHITE", "White button");
            CConfigTblFile  cfg7 = itsConfigTbl;
            CConfigTblFile  cfg8 = itsConfigTbl;
            aTipItem = cfg7.getConfigTblItem("USER_TXT_WHITE");
            }
        //get parameter
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        CConfigItem  aParamItem = cfg6.getConfigTblItem("USER_PARAM_WHITE");
        if (aParamItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            createParamItem("USER_PARAM_WHITE");
            CConfigTblFile  cfg9 = itsConfigTbl;
            CConfigTblFile  cfg10 = itsConfigTbl;
            aParamItem = cfg9.getConfigTblItem("USER_PARAM_WHITE");
            }
        //get button
        CProgButtonItem  aItem = new CProgButtonItem (aLblItem, aFuncItem, aTipItem, aParamItem);
        aItem.setDescription("Programmable button #6 (White)");
        CButtonEditor  aDialog = new CButtonEditor (itsFrame, aItem, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        if (isEdited)
            {
            itsConfigTbl.editItemInConfigTbl(aLblItem);
            itsConfigTbl.editItemInConfigTbl(aFuncItem);
            itsConfigTbl.editItemInConfigTbl(aTipItem);
            itsConfigTbl.editItemInConfigTbl(aParamItem);
            whiteTxtField.setText(aItem.getButtonFunction());
            }
        }// end of whiteButtonEH()

    /**
     * Response to the Yellow button edit event on the settings tab
     *
     * @method none
     *
     */
    public void yellowButtonEH()
        {
        // Same sequence as redButtonEH, for programmable button #4.
        displayMessage();
        CConfigTblFile  cfg = itsConfigTbl;
        CConfigTblFile  cfg1 = itsConfigTbl;
        //get label
        CConfigItem  aLblItem = cfg.getConfigTblItem("USER_LBL_YELLOW");
        if (aLblItem == null)
            {
            CConfigTblFile  cfg2 = itsConfigTbl;
            createLabelItem("USER_LBL_YELLOW", "Yellow",
                    "# Yellow Button (programmable button #4)");
            CConfigTblFile  cfg3 = itsConfigTbl;
            CConfigTblFile  cfg4 = itsConfigTbl;
            aLblItem = cfg3.getConfigTblItem("USER_LBL_YELLOW");
            }
        //get program
        CConfigTblFile  cfg2 = itsConfigTbl;
        CConfigTblFile  cfg3 = itsConfigTbl;
        CConfigItem  aFuncItem = cfg2.getConfigTblItem("USER_PGM_YELLOW");
        if (aFuncItem == null)
            {
            CConfigTblFile  cfg4 = itsConfigTbl;
            createFunctionItem("USER_PGM_YELLOW");
            CConfigTblFile  cfg5 = itsConfigTbl;
            CConfigTblFile  cfg6 = itsConfigTbl;
            aFuncItem = cfg5.getConfigTblItem("USER_PGM_YELLOW");
            }
        //get tooltip
        CConfigTblFile  cfg4 = itsConfigTbl;
        CConfigTblFile  cfg5 = itsConfigTbl;
        CConfigItem  aTipItem = cfg4.getConfigTblItem("USER_TXT_YELLOW");
        if (aTipItem == null)
            {
            CConfigTblFile  cfg6 = itsConfigTbl;
            createTooltipItem("USER_TXT_YELLOW", "Yellow button");
            CConfigTblFile  cfg7 = itsConfigTbl;
            CConfigTblFile  cfg8 = itsConfigTbl;
            aTipItem = cfg7.getConfigTblItem("USER_TXT_YELLOW");
            }
        //get parameter
        CConfigTblFile  cfg6 = itsConfigTbl;
        CConfigTblFile  cfg7 = itsConfigTbl;
        CConfigItem  aParamItem = cfg6.getConfigTblItem("USER_PARAM_YELLOW");
        if (aParamItem == null)
            {
            CConfigTblFile  cfg8 = itsConfigTbl;
            createParamItem("USER_PARAM_YELLOW");
            CConfigTblFile  cfg9 = itsConfigTbl;
            CConfigTblFile  cfg10 = itsConfigTbl;
            aParamItem = cfg9.getConfigTblItem("USER_PARAM_YELLOW");
            }
        //get button
        CProgButtonItem  aItem = new CProgButtonItem (aLblItem, aFuncItem, aTipItem, aParamItem);
        aItem.setDescription("Programmable button #4 (Yellow)");
        CButtonEditor  aDialog = new CButtonEditor (itsFrame, aItem, false);
        aDialog.setModal(true);
        aDialog.setVisible(true);
        isEdited |= aItem.getIsEdited();
        if (isEdited)
            {
            itsConfigTbl.editItemInConfigTbl(aLblItem);
            itsConfigTbl.editItemInConfigTbl(aFuncItem);
            itsConfigTbl.editItemInConfigTbl(aTipItem);
            itsConfigTbl.editItemInConfigTbl(aParamItem);
            yellowTxtField.setText(aItem.getButtonFunction());
            }
        }// end of yellowButtonEH()

    //----------------------------------------------------------------------------
    //                            I n n e r   C l a s s e s
    //----------------------------------------------------------------------------
    /**
     * Inner Class used as listener to the dialog window
     */
    class SymWindow extends WindowAdapter
        {

        //------------------------------------------------------------------------
        //                               M e t h o d s
        //------------------------------------------------------------------------

        /**
         * Dispose the dialog when its window is closing
         *
         * @param     event
         */
        public void windowClosing(WindowEvent  event)
            {
            // Closing the window only disposes the dialog. Like Cancel, it never saves the table
            // or the properties.
            Object        object = event.getSource();
            if (object == CEditConfigTbl.this)
                CEditConfigTbl.this.dispose();
            }// end of windowClosing(WindowEvent  event)

        }// end of SymWindow inner class

    /**
     * Inner Class used as listener to the value text field of the secondary tab
     */
    class CValueTxtFieldEH implements CaretListener
        {
        //----------------------------------------------------------------------------
        //                               M e t h o d s
        //----------------------------------------------------------------------------
        /**
         * caretUpdate
         *
         * <pre>
         * public void caretUpdate( CaretEvent e)
         * </pre>
         *
         * @param     e
         *
         * @returns   void
         * @category   CaretListener interface
         */
        public void caretUpdate(CaretEvent  e)
            {
            // A caret event fires on every caret move, including plain clicks, so this copies the
            // text and sets isEdited even when nothing was typed. No key selected means there is
            // nothing to update.
            if (itsCurrentItem != null)
                {
                itsCurrentItem.setValue(valueTxtField.getText());
                isEdited = true;
                }
            }

        }// end of CValueTxtFieldEH inner class

    /**
     * Inner Class used as listener to the comments list of the secondary tab
     */
    class CCommentsListEH implements ListSelectionListener
        {

        //----------------------------------------------------------------------------
        //                               M e t h o d s
        //----------------------------------------------------------------------------



        public void valueChanged(ListSelectionEvent  e)
            {
            // Index -1 means no selection, which happens after a delete or when another key's
            // comments are loaded.
            if (commentsList.getSelectedIndex() == -1)
                manageButtonEnabling(false);
            else
                manageButtonEnabling(true);
            }// end of valueChanged(ListSelectionEvent  e)

        }// end of CCommentsListEH inner class

    /**
     * Inner Class used as listener to the Browse button of the secondary tab
     */
    class CBrowseEH implements ActionListener
        {
        //----------------------------------------------------------------------------
        //                               M e t h o d s
        //----------------------------------------------------------------------------
        /**
         * actionPerformed
         *
         * <pre>
         * public void actionPerformed( ActionEvent e)
         * </pre>
         *
         * @param     e
         *
         * @returns   void
         * @category   ActionListener interface
         */
        public void actionPerformed(ActionEvent  e)
            {
            // Browsing starts in the working directory. Both files and directories can be picked.
            String        aPath = System.getProperty("user.dir");
            CFileChooser  aChooser = new CFileChooser(aPath);
            aChooser.setMultiSelectionEnabled(false);
            aChooser.setDialogTitle("Select File or Directory");
            aChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            int        aVal = aChooser.showOpenDialog(itsFrame);
            if (aVal == JFileChooser.APPROVE_OPTION)
                {
                File  aFile = aChooser.getSelectedFile();
                // For a name that does not exist, the parent directory plus the separator is used.
                // Typing new.txt inside C:\work gives C:\work\.
                if (aFile.exists())
                    valueTxtField.setText(aFile.getAbsolutePath());
                else
                    {
                    String        aStr = aFile.getParent() + System.getProperty("file.separator");
                    valueTxtField.setText(aStr);
                    }// end of else
                }
            }// end of actionPerformed(ActionEvent e)
        }// end of CBrowseEH inner class

    /**
     * Inner Class used as listener to the Cancel button
     */
    class CCancelEH implements ActionListener
        {

        //----------------------------------------------------------------------------
        //                               M e t h o d s
        //----------------------------------------------------------------------------


        /**
         * This cancels the edit config table
         * @param e The action event
         */
        public void actionPerformed(ActionEvent  e)
            {
            try
                {
                // Cancel leaves the table unsaved and itsPropItem unchanged, apart from any L&F
                // already stored by CLafEH.
                setVisible(false);
                dispose();
                }
            catch (Exception ex)
                {}
            }// end of actionPerformed(ActionEvent  e)

        }// end of CCancelEH inner class

    /**
     * Inner Class used as listener to the OK button
     */
    class COkEH implements ActionListener
        {

        //----------------------------------------------------------------------------
        //                               M e t h o d s
        //----------------------------------------------------------------------------


        /**
         * Accept the changes made to the config.tbl file and close this dialog
         * @param e The action event
         */
        public void actionPerformed(ActionEvent  e)
            {
            //Update the config file
            if (isEdited)
                itsConfigTbl.saveConfigTbl();
            // The table was saved above only if isEdited. The properties below are copied back on
            // every OK, whether or not anything was saved. Encodings: default directory 0 =
            // config.tbl, 1 = last visited; dialog type 1 = Windows, 0 = Java; filter 0 = que, 1 =
            // file type; option generator and directory tree 1 = on, 0 = off.
            if (configRadBut.isSelected())
                itsPropItem.setDefaultDirectory(0);
            else
                itsPropItem.setDefaultDirectory(1);
            if (windowsRadBut.isSelected())
                itsPropItem.setFileDialogType(1);
            else
                itsPropItem.setFileDialogType(0);
            if (queRadBut.isSelected())
                itsPropItem.setDefaultFilter(0);
            else
                itsPropItem.setDefaultFilter(1);
            if (ptcOptFileChkBox.isSelected())
                itsPropItem.setOptFileGenMode(1);
            else
                itsPropItem.setOptFileGenMode(0);
            if (panelLocationChkBox.isSelected())
                {
                itsPropItem.setButtonPanelOnRight(true);
                }
            else
                {
                itsPropItem.setButtonPanelOnRight(false);
                }
            if (dirTreeChkBox.isSelected())
                {
                itsPropItem.setDirectoryTree(1);
                }
            else
                {
                itsPropItem.setDirectoryTree(0);
                }
            try
                {
                // Disposal failures are ignored so OK never stays open after the values are
                // stored.
                setVisible(false);
                dispose();
                }
            catch (Exception ex)
                {}
            }// end of actionPerformed(ActionEvent  e)

        }// end of COkEH inner class

    /**
     * Inner class that dispatches an action event to a method of the target by name
     */
    class CEventHandler implements ActionListener
        {
        Object        inTarget;
        String        inMethodName;

        //----------------------------------------------------------------------------
        //                          C o n s t r u c t o r s
        //----------------------------------------------------------------------------

        /**
         * $operation CEventHandler$
         *
         * @param     theTarget
         * @param     theMethodName
         * @category     Constructor
         * @exception none
         */
        public CEventHandler(Object        theTarget, String        theMethodName)
            {
            // The target is the dialog itself in every registration, so the method is looked up on
            // this class.
            inTarget = theTarget;
            inMethodName = theMethodName;
            }// end of CEventHandler(Object theTarget, String theMethodName)

        //----------------------------------------------------------------------------
        //                               M e t h o d s
        //----------------------------------------------------------------------------


        /**
         * $operation actionPerformed(ActionEvent e)$
         *
         * @param     e
         * @returns   void
         * @category     Public Event Handler
         * @exception none
         */
        public void actionPerformed(ActionEvent  e)
            {
            // Any failure to find or run the handler, including an exception thrown inside the
            // handler itself, ends up in the catch below. The click then does nothing visible
            // beyond a printed stack trace.
            try
                {
                Method        method;
                Class[]   argTypes=new Class[0];    // The parameter types for the method.
                // Looks the handler up by name at click time. getMethod finds only public methods
                // with no parameters, so every *EH method named in registerListeners must stay
                // public and take no arguments. A renamed or misspelled handler still compiles and
                // only fails when its button is clicked.
                method = inTarget.getClass().getMethod(inMethodName, argTypes);
                Object[]   args = new Object[0];    // Arguments to pass to the method
                method.invoke(inTarget, args);
                }
            catch (Exception  ex)
                {
                // Exceptions from the invoked handler reach here wrapped by reflection, so the
                // printed trace shows the handler's own exception as the cause.
                ex.printStackTrace();
                }
            }// end of actionPerformed(ActionEvent e)

        }// end of CEventHandler inner class

    /**
     * Inner Class used as listener to the L&F group buttons
     */
    class CLafEH implements ActionListener
        {

        //----------------------------------------------------------------------------
        //                               M e t h o d s
        //----------------------------------------------------------------------------


        /**
         * Store the selected L&F (1 = Windows, 2 = Metal, 3 = GTK, 0 = default)
         *
         * @param     e
         */
        public void actionPerformed(ActionEvent  e)
            {
            try
                {

                // The L&F choice goes to itsPropItem as soon as a radio button is clicked, not on
                // OK, so Cancel does not undo it. Encoding: 1 = Windows, 2 = Metal, 3 = GTK, 0 =
                // default.
                if (winRadBut.isSelected())
                    itsPropItem.setLookAndFeel(1);
                else if (metalRadBut.isSelected())
                    itsPropItem.setLookAndFeel(2);
                else if (gtkRadBut.isSelected())
                    itsPropItem.setLookAndFeel(3);
                else
                    itsPropItem.setLookAndFeel(0);
                // Shown after every click in the group, even when the same button is clicked
                // again.
                String        aMsg =
                    "You must re-start CimPro in order for the new Look and Feel to take effect";
                CMessageBox.informationalMessageOK(itsFrame, aMsg, "CimPro");
                }
            catch (Exception ex)
                {
                // If the message box or a setter throws, the stored L&F falls back to 0, the
                // default.
                itsPropItem.setLookAndFeel(0);
                }
            }// end of actionPerformed(ActionEvent  e)

        }// end of CLafEH inner class

    /**
     * Inner Class used as listener to the tab pane
     */
    class CTabPaneEH implements ChangeListener
        {

        //----------------------------------------------------------------------------
        //                               M e t h o d s
        //----------------------------------------------------------------------------
        public void stateChanged(ChangeEvent  e)
            {
            // Recolours the titles on every tab switch so the newly selected tab turns black.
            setupTabs();
            }

        }// end of CTabPaneEH inner class





    }// end of CEditConfigTbl.java
