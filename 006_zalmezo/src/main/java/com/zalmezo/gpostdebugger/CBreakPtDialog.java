/*
 * Builds a modal six-tab dialog for editing the break point lists held in a CBreakPtData, then
 * hands the edited data back to the CDebuggerFrame. The constructor lays out the widgets in
 * jbInit, copies each of six lists from the data object into its own DefaultListModel as strings,
 * and then attaches the inner-class listeners. The Add, Rmv and Rmv All buttons change only those
 * models. Nothing reaches the data object until Set Break Points writes all six models back and
 * passes the data to the frame, while Cancel just disposes the dialog. Tab colors are recomputed
 * on every tab switch, and Enter in a command text field either adds its text or, when the field
 * is empty, triggers Set.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CComponentFocus;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaTextInt;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Every list tab repeats one pattern: an input field, Add/Rmv/Rmv All buttons and a scrolled list,
 * each placed at fixed pixel bounds. The fields below are package-private widgets, except the
 * models and collaborators, which are private.
 */
public class CBreakPtDialog extends JDialog {

    CButtonWidget cancelButton;
    CButtonWidget clRecAddButton;
    CLabelWidget clRecLbl;
    CListWidget clRecList;
    CLabelWidget clRecListLbl;
    CPanelWidget clRecPanel;
    CButtonWidget clRecRmvAllButton;
    CButtonWidget clRecRmvButton;
    JScrollPane clRecScrollPane;
    CDynaTextInt clRecTxtField;
    CButtonWidget filCmdAddButton;
    CLabelWidget filCmdLbl;
    CListWidget filCmdList;
    CPanelWidget filCmdPanel;
    CButtonWidget filCmdRmvAllButton;
    CButtonWidget filCmdRmvButton;
    CLabelWidget filCmdSPLbl;
    JScrollPane filCmdScrollPane;
    CTextFieldWidget filCmdTxtField;
    CButtonWidget filRecAddButton;
    CLabelWidget filRecLbl;
    CListWidget filRecList;
    CLabelWidget filRecListLbl;
    CPanelWidget filRecPanel;
    CButtonWidget filRecRmvAllButton;
    CButtonWidget filRecRmvButton;
    JScrollPane filRecScrollPane;
    CDynaTextInt filRecTxtField;
    FlowLayout flowLayout1;
    CButtonWidget isnRecAddButton;
    CLabelWidget isnRecLbl;
    CListWidget isnRecList;
    CLabelWidget isnRecListLbl;
    CPanelWidget isnRecPanel;
    CButtonWidget isnRecRmvAllButton;
    CButtonWidget isnRecRmvButton;
    JScrollPane isnRecScrollPane;
    CDynaTextInt isnRecTxtField;
    /**
     * Each of these six models backs one tab's list and holds strings only. They are the dialog's
     * working copy, so edits stay here until CSetBreakPtEH copies them into itsData.
     */
    private DefaultListModel itsCLRecModel;
    /**
     * Helper that gives the post command field the keyboard focus when the dialog first appears.
     */
    private CComponentFocus itsCompFocuser;
    /**
     * Data object passed in by the caller. It is read once at construction and written back only
     * when Set Break Points is pressed, so Cancel leaves it as it was.
     */
    private CBreakPtData itsData;
    private DefaultListModel itsFILRecModel;
    private DefaultListModel itsFilModel;
    /**
     * Owning frame. It supplies the icon directory and the look-and-feel code used for tab colors,
     * and it receives the data on Set. It must be assigned before jbInit runs, because jbInit
     * reads it.
     */
    private CDebuggerFrame itsFrame;
    private DefaultListModel itsISNRecModel;
    private DefaultListModel itsPunchModel;
    private DefaultListModel itsSrcModel;
    CButtonWidget postCmdAddButton;
    CLabelWidget postCmdLbl;
    CListWidget postCmdList;
    CPanelWidget postCmdPanel;
    CButtonWidget postCmdRmvAllButton;
    CButtonWidget postCmdRmvButton;
    JScrollPane postCmdScrollPane;
    CTextFieldWidget postCmdTxtField;
    CButtonWidget punchCmdAddButton;
    CLabelWidget punchCmdLbl;
    CListWidget punchCmdList;
    CPanelWidget punchCmdPanel;
    CButtonWidget punchCmdRmvAllButton;
    CButtonWidget punchCmdRmvButton;
    CLabelWidget punchCmdSPLbl;
    JScrollPane punchCmdScrollPane;
    CTextFieldWidget punchCmdTxtField;
    CButtonWidget setButton;
    CButtonWidget setCmdsButton;
    CButtonWidget setRecButton;
    CLabelWidget southLbl;
    CPanelWidget southPanel;
    CLabelWidget srcFilesLbl;
	/**
	 * Holds the six panels at fixed indices 0 to 5, which setupTabs relies on when coloring the
	 * tabs.
	 */
	MyMetalTabbedPane tabPane = new MyMetalTabbedPane();
    /**
     * The widgets are created first so that jbInit, initializeDialog and registerListeners all
     * find them non-null. itsFrame and itsData are stored before jbInit because setupTabs and
     * setupButtonIcons call the frame. A layout exception is printed and swallowed, so the dialog
     * is still populated and wired even if layout fails part way through.
     */
    public CBreakPtDialog(CDebuggerFrame theFrame, CBreakPtData theData) {
        // The third argument makes the dialog modal over theFrame, so showing it blocks input to
        // the frame until it is disposed.
        super(theFrame, "Define Break Points", true);
        southPanel = new CPanelWidget();
        setButton = new CButtonWidget();
        cancelButton = new CButtonWidget();
        postCmdPanel = new CPanelWidget();
        filCmdPanel = new CPanelWidget();
        punchCmdPanel = new CPanelWidget();
        isnRecPanel = new CPanelWidget();
        filRecPanel = new CPanelWidget();
        clRecPanel = new CPanelWidget();
        postCmdLbl = new CLabelWidget();
        filCmdLbl = new CLabelWidget();
        punchCmdSPLbl = new CLabelWidget();
        srcFilesLbl = new CLabelWidget();
        filCmdSPLbl = new CLabelWidget();
        punchCmdLbl = new CLabelWidget();
        postCmdTxtField = new CTextFieldWidget();
        filCmdTxtField = new CTextFieldWidget();
        punchCmdTxtField = new CTextFieldWidget();
        postCmdAddButton = new CButtonWidget();
        postCmdRmvButton = new CButtonWidget();
        postCmdRmvAllButton = new CButtonWidget();
        filCmdAddButton = new CButtonWidget();
        filCmdRmvButton = new CButtonWidget();
        filCmdRmvAllButton = new CButtonWidget();
        punchCmdAddButton = new CButtonWidget();
        punchCmdRmvButton = new CButtonWidget();
        punchCmdRmvAllButton = new CButtonWidget();
        postCmdScrollPane = new JScrollPane();
        filCmdScrollPane = new JScrollPane();
        punchCmdScrollPane = new JScrollPane();
        postCmdList = new CListWidget();
        filCmdList = new CListWidget();
        punchCmdList = new CListWidget();
        isnRecLbl = new CLabelWidget();
        filRecLbl = new CLabelWidget();
        clRecLbl = new CLabelWidget();
        isnRecListLbl = new CLabelWidget();
        filRecListLbl = new CLabelWidget();
        clRecListLbl = new CLabelWidget();
        isnRecAddButton = new CButtonWidget();
        isnRecRmvButton = new CButtonWidget();
        isnRecRmvAllButton = new CButtonWidget();
        filRecAddButton = new CButtonWidget();
        filRecRmvButton = new CButtonWidget();
        filRecRmvAllButton = new CButtonWidget();
        clRecAddButton = new CButtonWidget();
        clRecRmvButton = new CButtonWidget();
        clRecRmvAllButton = new CButtonWidget();
        isnRecScrollPane = new JScrollPane();
        filRecScrollPane = new JScrollPane();
        clRecScrollPane = new JScrollPane();
        isnRecList = new CListWidget();
        filRecList = new CListWidget();
        clRecList = new CListWidget();
        setCmdsButton = new CButtonWidget();
        setRecButton = new CButtonWidget();
        southLbl = new CLabelWidget();
        isnRecTxtField = new CDynaTextInt();
        filRecTxtField = new CDynaTextInt();
        clRecTxtField = new CDynaTextInt();
        flowLayout1 = new FlowLayout();
        itsFrame = theFrame;
        itsData = theData;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeDialog();
        registerListeners();
        itsCompFocuser = new CComponentFocus();
        itsCompFocuser.setInitialFocus(this, postCmdTxtField);
    }

    /**
     * Creates the six models, attaches each to its list, and fills them from itsData. The pairing
     * is fixed: post commands come from getSrcKeys, FIL commands from getFilKeys, punch numbers
     * from getPunchKeys, ISN records from getIsnRecs, FIL records from getFilRecs, and CL records
     * from getSrcRecs. CSetBreakPtEH later writes each model back through the matching update
     * method. Each model must be attached to its list before the setup call fills it.
     */
    private void initializeDialog() {
        itsSrcModel = new DefaultListModel<>();
        itsFilModel = new DefaultListModel<>();
        itsPunchModel = new DefaultListModel<>();
        postCmdList.setModel(itsSrcModel);
        filCmdList.setModel(itsFilModel);
        punchCmdList.setModel(itsPunchModel);
        setupSourceFileList();
        setupFilFileList();
        setupPunchFileList();
        itsISNRecModel = new DefaultListModel<>();
        itsFILRecModel = new DefaultListModel<>();
        itsCLRecModel = new DefaultListModel<>();
        isnRecList.setModel(itsISNRecModel);
        filRecList.setModel(itsFILRecModel);
        clRecList.setModel(itsCLRecModel);
        // Starts the three record fields at "1" so an Add click without typing still adds a value.
        setupRecTxtFields();
        setupIsnList();
        setupFilList();
        setupClList();
    }

    /**
     * Uses absolute positioning: every tab panel has a null layout, so each child appears only
     * where its setBounds rectangle puts it. The six tabs are inserted before setupTabs runs,
     * because setupTabs addresses tab indices 0 to 5 directly.
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(515, 280));
        // Centering comes after setSize because the centered position depends on the dialog's
        // size.
        CGeneralUtilities.centerDialog(this);
        postCmdLbl.setLabelFor(postCmdTxtField);
        this.getContentPane().add(tabPane, BorderLayout.CENTER);
        this.getContentPane().add(southPanel, BorderLayout.SOUTH);
        tabPane.insertTab("Post Cmds", null, postCmdPanel, "postCmds", 0);
        tabPane.insertTab("FIL Cmds", null, filCmdPanel, "filCmds", 1);
        tabPane.insertTab("Pun Seq Nbrs", null, punchCmdPanel, "seqNbrs", 2);
        tabPane.insertTab("ISN Recs", null, isnRecPanel, "isnRecs", 3);
        tabPane.insertTab("FIL Recs", null, filRecPanel, "filRecs", 4);
        tabPane.insertTab("CL Recs", null, clRecPanel, "clRecs", 5);
        postCmdPanel.setPreferredSize(new Dimension(425, 300));
        postCmdPanel.setLayout(null);
        filCmdPanel.setPreferredSize(new Dimension(425, 300));
        filCmdPanel.setLayout(null);
        punchCmdPanel.setPreferredSize(new Dimension(425, 300));
        punchCmdPanel.setLayout(null);
        isnRecPanel.setPreferredSize(new Dimension(425, 300));
        isnRecPanel.setLayout(null);
        filRecPanel.setPreferredSize(new Dimension(425, 300));
        filRecPanel.setLayout(null);
        clRecPanel.setPreferredSize(new Dimension(425, 300));
        clRecPanel.setLayout(null);
        // LEADING puts each Add button's text before its arrow icon.
        punchCmdAddButton.setHorizontalTextPosition(SwingConstants.LEADING);
        filCmdAddButton.setHorizontalTextPosition(SwingConstants.LEADING);
        postCmdAddButton.setHorizontalTextPosition(SwingConstants.LEADING);
        isnRecAddButton.setHorizontalTextPosition(SwingConstants.LEADING);
        filRecAddButton.setHorizontalTextPosition(SwingConstants.LEADING);
        clRecAddButton.setHorizontalTextPosition(SwingConstants.LEADING);
        setupTabs();
        postCmdLbl.setText("Post Command:");
        postCmdLbl.setBounds(new Rectangle(20, 15, 130, 24));
        filCmdLbl.setText("FIL Command:");
        filCmdLbl.setBounds(new Rectangle(20, 15, 130, 24));
        punchCmdSPLbl.setText("Punch File Seq Nbrs:");
        punchCmdSPLbl.setBounds(new Rectangle(260, 15, 130, 24));
        srcFilesLbl.setText("Source File Break Points:");
        srcFilesLbl.setBounds(new Rectangle(260, 15, 140, 24));
        filCmdSPLbl.setText("FIL File Break Points:");
        filCmdSPLbl.setBounds(new Rectangle(260, 15, 130, 24));
        punchCmdLbl.setText("Punch File Seq Nbs:");
        punchCmdLbl.setBounds(new Rectangle(20, 15, 130, 24));
        postCmdTxtField.setBorder(BorderFactory.createLoweredBevelBorder());
        postCmdTxtField.setBounds(new Rectangle(20, 40, 120, 25));
        filCmdTxtField.setBorder(BorderFactory.createLoweredBevelBorder());
        filCmdTxtField.setBounds(new Rectangle(20, 40, 120, 25));
        punchCmdTxtField.setBorder(BorderFactory.createLoweredBevelBorder());
        punchCmdTxtField.setBounds(new Rectangle(20, 40, 120, 25));
        postCmdAddButton.setBounds(new Rectangle(150, 40, 90, 24));
        postCmdAddButton.setText("Add");
        postCmdRmvButton.setBounds(new Rectangle(150, 70, 90, 24));
        postCmdRmvButton.setText("Rmv");
        postCmdRmvAllButton.setBounds(new Rectangle(150, 100, 90, 24));
        postCmdRmvAllButton.setText("Rmv All");
        filCmdAddButton.setBounds(new Rectangle(150, 40, 90, 24));
        filCmdAddButton.setText("Add");
        filCmdRmvButton.setBounds(new Rectangle(150, 70, 90, 24));
        filCmdRmvButton.setText("Rmv");
        filCmdRmvAllButton.setBounds(new Rectangle(150, 100, 90, 24));
        filCmdRmvAllButton.setText("Rmv All");
        punchCmdAddButton.setBounds(new Rectangle(150, 40, 90, 24));
        punchCmdAddButton.setText("Add");
        punchCmdRmvButton.setBounds(new Rectangle(150, 70, 90, 24));
        punchCmdRmvButton.setText("Rmv");
        punchCmdRmvAllButton.setBounds(new Rectangle(150, 100, 90, 24));
        punchCmdRmvAllButton.setText("Rmv All");
        postCmdScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        postCmdScrollPane.setBounds(new Rectangle(260, 40, 145, 85));
        filCmdScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        filCmdScrollPane.setBounds(new Rectangle(260, 40, 145, 85));
        punchCmdScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        punchCmdScrollPane.setBounds(new Rectangle(260, 40, 145, 85));
        isnRecLbl.setText("ISN Record:");
        isnRecLbl.setBounds(new Rectangle(25, 15, 90, 24));
        filRecLbl.setText("FIL Record:");
        filRecLbl.setBounds(new Rectangle(25, 15, 90, 24));
        clRecLbl.setText("CL Record:");
        clRecLbl.setBounds(new Rectangle(25, 15, 90, 24));
        isnRecListLbl.setText("ISN Record Break Points:");
        isnRecListLbl.setBounds(new Rectangle(265, 15, 155, 24));
        filRecListLbl.setText("FIL Record Break Points:");
        filRecListLbl.setBounds(new Rectangle(265, 15, 155, 24));
        clRecListLbl.setText("CL Record Break Points:");
        clRecListLbl.setBounds(new Rectangle(265, 15, 155, 24));
        isnRecAddButton.setBounds(new Rectangle(135, 45, 90, 24));
        isnRecAddButton.setText("Add");
        isnRecRmvButton.setBounds(new Rectangle(135, 75, 90, 24));
        isnRecRmvButton.setText("Rmv");
        isnRecRmvAllButton.setBounds(new Rectangle(135, 105, 90, 24));
        isnRecRmvAllButton.setText("Rmv All");
        filRecAddButton.setBounds(new Rectangle(135, 45, 90, 24));
        filRecAddButton.setText("Add");
        filRecRmvButton.setBounds(new Rectangle(135, 75, 90, 24));
        filRecRmvButton.setText("Rmv");
        filRecRmvAllButton.setBounds(new Rectangle(135, 105, 90, 24));
        filRecRmvAllButton.setText("Rmv All");
        clRecAddButton.setBounds(new Rectangle(135, 45, 90, 24));
        clRecAddButton.setText("Add");
        clRecRmvButton.setBounds(new Rectangle(135, 75, 90, 24));
        clRecRmvButton.setText("Rmv");
        clRecRmvAllButton.setBounds(new Rectangle(135, 105, 90, 24));
        clRecRmvAllButton.setText("Rmv All");
        isnRecScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        isnRecScrollPane.setBounds(new Rectangle(265, 45, 120, 85));
        filRecScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        filRecScrollPane.setBounds(new Rectangle(265, 45, 120, 85));
        clRecScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        clRecScrollPane.setBounds(new Rectangle(265, 45, 120, 85));
        isnRecTxtField.setBounds(new Rectangle(25, 40, 80, 25));
        filRecTxtField.setBounds(new Rectangle(25, 40, 80, 25));
        clRecTxtField.setBounds(new Rectangle(25, 40, 80, 25));
        // Passing null as the constraint has no effect under a null layout; the bounds set above
        // decide placement.
        postCmdPanel.add(srcFilesLbl, null);
        filCmdPanel.add(filCmdSPLbl, null);
        punchCmdPanel.add(punchCmdLbl, null);
        postCmdPanel.add(postCmdAddButton, null);
        postCmdPanel.add(postCmdRmvButton, null);
        postCmdPanel.add(postCmdRmvAllButton, null);
        filCmdPanel.add(filCmdAddButton, null);
        filCmdPanel.add(filCmdRmvButton, null);
        filCmdPanel.add(filCmdRmvAllButton, null);
        punchCmdPanel.add(punchCmdAddButton, null);
        punchCmdPanel.add(punchCmdRmvButton, null);
        punchCmdPanel.add(punchCmdRmvAllButton, null);
        postCmdPanel.add(postCmdScrollPane, null);
        // Each list goes into its scroll pane's viewport, so long break point lists scroll inside
        // the 85-pixel-high box.
        postCmdScrollPane.getViewport().add(postCmdList, null);
        filCmdPanel.add(filCmdScrollPane, null);
        filCmdScrollPane.getViewport().add(filCmdList, null);
        punchCmdPanel.add(punchCmdScrollPane, null);
        postCmdPanel.add(postCmdLbl, null);
        postCmdPanel.add(postCmdTxtField, null);
        filCmdPanel.add(filCmdLbl, null);
        filCmdPanel.add(filCmdTxtField, null);
        punchCmdPanel.add(punchCmdSPLbl, null);
        punchCmdPanel.add(punchCmdTxtField, null);
        punchCmdScrollPane.getViewport().add(punchCmdList, null);
        isnRecPanel.add(isnRecLbl, null);
        filRecPanel.add(filRecLbl, null);
        clRecPanel.add(clRecLbl, null);
        isnRecPanel.add(isnRecListLbl, null);
        filRecPanel.add(filRecListLbl, null);
        clRecPanel.add(clRecListLbl, null);
        isnRecPanel.add(isnRecAddButton, null);
        isnRecPanel.add(isnRecRmvButton, null);
        isnRecPanel.add(isnRecRmvAllButton, null);
        filRecPanel.add(filRecAddButton, null);
        filRecPanel.add(filRecRmvButton, null);
        filRecPanel.add(filRecRmvAllButton, null);
        clRecPanel.add(clRecAddButton, null);
        clRecPanel.add(clRecRmvButton, null);
        clRecPanel.add(clRecRmvAllButton, null);
        isnRecPanel.add(isnRecScrollPane, null);
        isnRecPanel.add(isnRecTxtField, null);
        isnRecScrollPane.getViewport().add(isnRecList, null);
        filRecPanel.add(filRecScrollPane, null);
        filRecScrollPane.getViewport().add(filRecList, null);
        clRecPanel.add(clRecScrollPane, null);
        clRecScrollPane.getViewport().add(clRecList, null);
        // The south strip uses a FlowLayout with a 30-pixel horizontal gap between Set, the spacer
        // label and Cancel.
        southPanel.setLayout(flowLayout1);
        flowLayout1.setHgap(30);
        southPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        setButton.setText("Set Break Points");
        cancelButton.setText("Cancel");
        setCmdsButton.setBounds(new Rectangle(105, 405, 200, 27));
        setCmdsButton.setText("Set Command Break Points");
        setRecButton.setText("Set Record Break Points");
        setRecButton.setBounds(new Rectangle(105, 405, 200, 27));
        setButton.setPreferredSize(new Dimension(175, 27));
        cancelButton.setPreferredSize(new Dimension(100, 25));
        // The spacer label is 1 pixel wide and 45 pixels tall, so it sets the height of the row
        // and keeps a gap between Set and Cancel.
        southLbl.setPreferredSize(new Dimension(1, 45));
        southPanel.add(setButton, null);
        southPanel.add(southLbl, null);
        southPanel.add(cancelButton);
        filRecPanel.add(filRecTxtField, null);
        clRecPanel.add(clRecTxtField, null);
        // Icons are loaded last because they depend on itsFrame's icon path and on the buttons
        // already existing.
        setupButtonIcons();
    }

    /**
     * Every button gets its own handler instance. One CTextFieldEH is shared by the three command
     * fields and tells them apart by the event source. The record fields get no Enter handler, so
     * their values are added only through the Add buttons.
     */
    private void registerListeners() {
        setButton.addActionListener(new CSetBreakPtEH());
        cancelButton.addActionListener(new CCloseEH());
        tabPane.addChangeListener(new CTabPanelEH());
        postCmdAddButton.addActionListener(new CAddPostCmdEH());
        postCmdRmvButton.addActionListener(new CRmvPostCmdEH());
        postCmdRmvAllButton.addActionListener(new CRmvAllPostCmdEH());
        filCmdAddButton.addActionListener(new CAddFilCmdEH());
        filCmdRmvButton.addActionListener(new CRmvFilCmdEH());
        filCmdRmvAllButton.addActionListener(new CRmvAllFilCmdEH());
        punchCmdAddButton.addActionListener(new CAddPunchCmdEH());
        punchCmdRmvButton.addActionListener(new CRmvPunchCmdEH());
        punchCmdRmvAllButton.addActionListener(new CRmvAllPunchCmdEH());
        isnRecAddButton.addActionListener(new CAddIsnRecEH());
        isnRecRmvButton.addActionListener(new CRmvIsnRecEH());
        isnRecRmvAllButton.addActionListener(new CRmvAllIsnRecEH());
        filRecAddButton.addActionListener(new CAddFilRecEH());
        filRecRmvButton.addActionListener(new CRmvFilRecEH());
        filRecRmvAllButton.addActionListener(new CRmvAllFilRecEH());
        clRecAddButton.addActionListener(new CAddClRecEH());
        clRecRmvButton.addActionListener(new CRmvClRecEH());
        clRecRmvAllButton.addActionListener(new CRmvAllClRecEH());
        CTextFieldEH aCmdEH = new CTextFieldEH();
        postCmdTxtField.addActionListener(aCmdEH);
        filCmdTxtField.addActionListener(aCmdEH);
        punchCmdTxtField.addActionListener(aCmdEH);
    }

    /**
     * Loads four icon files from the frame's icon directory. Each ImageIcon instance is shared
     * across the matching button of every tab, so one Add icon serves all six Add buttons, and the
     * same holds for Rmv and Rmv All.
     */
    private void setupButtonIcons() {
        String aPath = itsFrame.getIconPath();
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(aPath, "OkButtonIcon24.png"));
        setButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(aPath, "CancelIcon16.png"));
        cancelButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(aPath, "AddArrowIcon24.png"));
        postCmdAddButton.setIcon(aIcon);
        filCmdAddButton.setIcon(aIcon);
        punchCmdAddButton.setIcon(aIcon);
        isnRecAddButton.setIcon(aIcon);
        filRecAddButton.setIcon(aIcon);
        clRecAddButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(aPath, "RemoveAllArrowIcon24.png"));
        postCmdRmvAllButton.setIcon(aIcon);
        filCmdRmvAllButton.setIcon(aIcon);
        punchCmdRmvAllButton.setIcon(aIcon);
        isnRecRmvAllButton.setIcon(aIcon);
        filRecRmvAllButton.setIcon(aIcon);
        clRecRmvAllButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(aPath, "RemoveArrowIcon24.png"));
        postCmdRmvButton.setIcon(aIcon);
        filCmdRmvButton.setIcon(aIcon);
        punchCmdRmvButton.setIcon(aIcon);
        isnRecRmvButton.setIcon(aIcon);
        filRecRmvButton.setIcon(aIcon);
        clRecRmvButton.setIcon(aIcon);
    }

    /**
     * Copies the CL record entries into the CL model as strings. An empty list leaves the model
     * empty, and every element must be non-null because each one is converted with toString.
     */
    private void setupClList() {
        ArrayList aClList = itsData.getSrcRecs();
        for (int i = 0; i < aClList.size(); i++) {
            itsCLRecModel.addElement(aClList.get(i).toString());
        }
    }

    /**
     * Fills the FIL command model from the data's FIL keys, converting each element with toString.
     */
    private void setupFilFileList() {
        ArrayList aFileList = itsData.getFilKeys();
        for (int i = 0; i < aFileList.size(); i++) {
            itsFilModel.addElement(aFileList.get(i).toString());
        }
    }

    /**
     * Fills the FIL record model from the data's FIL record list, converting each element with
     * toString.
     */
    private void setupFilList() {
        ArrayList aFilList = itsData.getFilRecs();
        for (int i = 0; i < aFilList.size(); i++) {
            itsFILRecModel.addElement(aFilList.get(i).toString());
        }
    }

    /**
     * Fills the ISN record model from the data's ISN record list, converting each element with
     * toString.
     */
    private void setupIsnList() {
        ArrayList aIsnList = itsData.getIsnRecs();
        for (int i = 0; i < aIsnList.size(); i++) {
            itsISNRecModel.addElement(aIsnList.get(i).toString());
        }
    }

    /**
     * Fills the punch sequence model from the data's punch keys, converting each element with
     * toString.
     */
    private void setupPunchFileList() {
        ArrayList aPunchList = itsData.getPunchKeys();
        for (int i = 0; i < aPunchList.size(); i++) {
            itsPunchModel.addElement(aPunchList.get(i).toString());
        }
    }

    /**
     * Each record field starts at "1" each time the dialog is built; values typed in an earlier
     * session are not kept.
     */
    private void setupRecTxtFields() {
        isnRecTxtField.setText("1");
        filRecTxtField.setText("1");
        clRecTxtField.setText("1");
    }

    /**
     * Fills the post command model from the data's source keys, converting each element with
     * toString.
     */
    private void setupSourceFileList() {
        ArrayList aSrcList = itsData.getSrcKeys();
        for (int i = 0; i < aSrcList.size(); i++) {
            itsSrcModel.addElement(aSrcList.get(i).toString());
        }
    }

    /**
     * Recolors every tab label, then marks the selected one. Tabs first get black when the frame's
     * look-and-feel code is 1, and the pale color (255, 255, 230) otherwise, and then the selected
     * tab is forced to black. For example, with a code other than 1 and tab 3 selected, tabs 0, 1,
     * 2, 4 and 5 are pale and tab 3 is black. This runs once in jbInit and again on every tab
     * change.
     */
    private void setupTabs() {
        Color aDefaultColor = new Color(255, 255, 230);
        if (itsFrame.getLookandFeel() == 1) {
            tabPane.setForegroundAt(0, Color.BLACK);
            tabPane.setForegroundAt(1, Color.BLACK);
            tabPane.setForegroundAt(2, Color.BLACK);
            tabPane.setForegroundAt(3, Color.BLACK);
            tabPane.setForegroundAt(4, Color.BLACK);
            tabPane.setForegroundAt(5, Color.BLACK);
        } else {
            tabPane.setForegroundAt(0, aDefaultColor);
            tabPane.setForegroundAt(1, aDefaultColor);
            tabPane.setForegroundAt(2, aDefaultColor);
            tabPane.setForegroundAt(3, aDefaultColor);
            tabPane.setForegroundAt(4, aDefaultColor);
            tabPane.setForegroundAt(5, aDefaultColor);
        }
        // The final else catches every index other than 0 to 4. That covers tab 5, and also -1,
        // which getSelectedIndex returns when nothing is selected.
        int aSelectedTab = tabPane.getSelectedIndex();
        if (aSelectedTab == 0) {
            tabPane.setForegroundAt(0, Color.BLACK);
        } else if (aSelectedTab == 1) {
            tabPane.setForegroundAt(1, Color.BLACK);
        } else if (aSelectedTab == 2) {
            tabPane.setForegroundAt(2, Color.BLACK);
        } else if (aSelectedTab == 3) {
            tabPane.setForegroundAt(3, Color.BLACK);
        } else if (aSelectedTab == 4) {
            tabPane.setForegroundAt(4, Color.BLACK);
        } else {
            tabPane.setForegroundAt(5, Color.BLACK);
        }
    }

    /**
     * Cancel handler: it hides and disposes the dialog without touching itsData, so all model
     * edits are dropped. Any exception from closing is swallowed.
     */
    class CCloseEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            try {
                CBreakPtDialog.this.setVisible(false);
                CBreakPtDialog.this.dispose();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Commit handler: it copies all six models into itsData, hands the data to the frame, and only
     * then closes. Because the write-back happens before dispose, the frame sees the updated lists
     * even though the models die with the dialog.
     */
    class CSetBreakPtEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsData.updateSourceFileKeyList(CBreakPtDialog.this.itsSrcModel);
            CBreakPtDialog.this.itsData.updateFilFileKeyList(CBreakPtDialog.this.itsFilModel);
            CBreakPtDialog.this.itsData.updatePunchFileList(CBreakPtDialog.this.itsPunchModel);
            CBreakPtDialog.this.itsData.updateSourceRecordList(CBreakPtDialog.this.itsCLRecModel);
            CBreakPtDialog.this.itsData.updateFilRecordList(CBreakPtDialog.this.itsFILRecModel);
            CBreakPtDialog.this.itsData.updateIsnRecordList(CBreakPtDialog.this.itsISNRecModel);
            // The frame receives the same CBreakPtData instance it passed in, now updated, along
            // with a new CVariableDataItem built from 1.
            CBreakPtDialog.this.itsFrame.setBreakPtData(CBreakPtDialog.this.itsData, new CVariableDataItem(1));
            try {
                CBreakPtDialog.this.setVisible(false);
                CBreakPtDialog.this.dispose();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Empties the CL record list in the working model only; itsData changes only if Set is pressed
     * afterward.
     */
    class CRmvAllClRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsCLRecModel.clear();
        }
    }

    /**
     * Removes the entry at the index the list reports as selected. -1 means nothing is selected,
     * and the guard skips the removal in that case.
     */
    class CRmvClRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            int aVal = CBreakPtDialog.this.clRecList.getSelectedIndex();
            if (aVal > -1) {
                CBreakPtDialog.this.itsCLRecModel.removeElementAt(aVal);
            }
        }
    }

    /**
     * Appends the record field's text exactly as typed, with no case change and no duplicate
     * check. The field is not cleared, so repeated clicks add the same value again.
     */
    class CAddClRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsCLRecModel.addElement(CBreakPtDialog.this.clRecTxtField.getText());
        }
    }

    /**
     * Clears the FIL record model; the change reaches itsData only through Set.
     */
    class CRmvAllFilRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsFILRecModel.clear();
        }
    }

    /**
     * Removes the selected FIL record entry; the -1 guard makes the click a no-op when nothing is
     * selected.
     */
    class CRmvFilRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            int aVal = CBreakPtDialog.this.filRecList.getSelectedIndex();
            if (aVal > -1) {
                CBreakPtDialog.this.itsFILRecModel.removeElementAt(aVal);
            }
        }
    }

    /**
     * Appends the FIL record field's text unchanged and leaves the field as is, so duplicates are
     * possible.
     */
    class CAddFilRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsFILRecModel.addElement(CBreakPtDialog.this.filRecTxtField.getText());
        }
    }

    /**
     * Clears the ISN record model; the change reaches itsData only through Set.
     */
    class CRmvAllIsnRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsISNRecModel.clear();
        }
    }

    /**
     * Removes the selected ISN record entry, or does nothing when the selected index is -1.
     */
    class CRmvIsnRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            int aVal = CBreakPtDialog.this.isnRecList.getSelectedIndex();
            if (aVal > -1) {
                CBreakPtDialog.this.itsISNRecModel.removeElementAt(aVal);
            }
        }
    }

    /**
     * Appends the ISN record field's text unchanged, with no duplicate check, and leaves the field
     * filled.
     */
    class CAddIsnRecEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsISNRecModel.addElement(CBreakPtDialog.this.isnRecTxtField.getText());
        }
    }

    /**
     * Clears the punch sequence model; itsData keeps its old list unless Set is pressed.
     */
    class CRmvAllPunchCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsPunchModel.clear();
        }
    }

    /**
     * Removes the selected punch entry, skipping the removal when getSelectedIndex returns -1.
     */
    class CRmvPunchCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            int aVal = CBreakPtDialog.this.punchCmdList.getSelectedIndex();
            if (aVal > -1) {
                CBreakPtDialog.this.itsPunchModel.removeElementAt(aVal);
            }
        }
    }

    /**
     * Upper-cases the punch field's text before adding it and then clears the field, so "ab12" is
     * stored as "AB12". A direct click on an empty field adds an empty entry; Enter on an empty
     * field is routed to Set instead.
     */
    class CAddPunchCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            String aKeyWord = CBreakPtDialog.this.punchCmdTxtField.getText();
            aKeyWord = aKeyWord.toUpperCase();
            CBreakPtDialog.this.itsPunchModel.addElement(aKeyWord);
            CBreakPtDialog.this.punchCmdTxtField.setText("");
        }
    }

    /**
     * Clears the FIL command model; the data object changes only when Set is pressed.
     */
    class CRmvAllFilCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsFilModel.clear();
        }
    }

    /**
     * Removes the selected FIL command, or does nothing when nothing is selected.
     */
    class CRmvFilCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            int aVal = CBreakPtDialog.this.filCmdList.getSelectedIndex();
            if (aVal > -1) {
                CBreakPtDialog.this.itsFilModel.removeElementAt(aVal);
            }
        }
    }

    /**
     * Stores the FIL command in upper case and clears the field for the next entry. Duplicates are
     * not checked, so adding "open" twice gives two "OPEN" rows.
     */
    class CAddFilCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            String aKeyWord = CBreakPtDialog.this.filCmdTxtField.getText();
            aKeyWord = aKeyWord.toUpperCase();
            CBreakPtDialog.this.itsFilModel.addElement(aKeyWord);
            CBreakPtDialog.this.filCmdTxtField.setText("");
        }
    }

    /**
     * Clears the post command model, which is written back through updateSourceFileKeyList on Set.
     */
    class CRmvAllPostCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            CBreakPtDialog.this.itsSrcModel.clear();
        }
    }

    /**
     * Removes the selected post command, guarded against the -1 no-selection index.
     */
    class CRmvPostCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            int aVal = CBreakPtDialog.this.postCmdList.getSelectedIndex();
            if (aVal > -1) {
                CBreakPtDialog.this.itsSrcModel.removeElementAt(aVal);
            }
        }
    }

    /**
     * Upper-cases the post command and appends it, so "list" becomes "LIST". The field is then
     * cleared, which lets the next Enter on an empty field fall through to Set in CTextFieldEH.
     */
    class CAddPostCmdEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            String aKeyWord = CBreakPtDialog.this.postCmdTxtField.getText();
            aKeyWord = aKeyWord.toUpperCase();
            CBreakPtDialog.this.itsSrcModel.addElement(aKeyWord);
            CBreakPtDialog.this.postCmdTxtField.setText("");
        }
    }

    /**
     * Re-runs setupTabs on every selection change, so the newly selected tab's label turns black
     * and the others revert to the base color.
     */
    class CTabPanelEH implements ChangeListener {

        public void stateChanged(ChangeEvent e) {
            CBreakPtDialog.this.setupTabs();
        }
    }

    /**
     * Handles Enter in the three command fields. Non-empty text is sent to that tab's Add button
     * through doClick, and empty text fires Set Break Points, which commits and closes. For
     * example, typing "run" in the post field and pressing Enter adds "RUN" and clears the field;
     * pressing Enter again then commits all lists.
     */
    class CTextFieldEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            String aText = "";
            if (e.getSource().equals(CBreakPtDialog.this.postCmdTxtField)) {
                aText = CBreakPtDialog.this.postCmdTxtField.getText();
                if (aText.length() == 0) {
                    CBreakPtDialog.this.setButton.doClick();
                } else {
                    CBreakPtDialog.this.postCmdAddButton.doClick();
                }
            } else if (e.getSource().equals(CBreakPtDialog.this.filCmdTxtField)) {
                aText = CBreakPtDialog.this.filCmdTxtField.getText();
                if (aText.length() == 0) {
                    CBreakPtDialog.this.setButton.doClick();
                } else {
                    CBreakPtDialog.this.filCmdAddButton.doClick();
                }
            } else {
                aText = CBreakPtDialog.this.punchCmdTxtField.getText();
                if (aText.length() == 0) {
                    CBreakPtDialog.this.setButton.doClick();
                } else {
                    CBreakPtDialog.this.punchCmdAddButton.doClick();
                }
            }
        }
    }
}
