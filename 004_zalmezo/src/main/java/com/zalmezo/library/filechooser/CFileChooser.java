package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This is the File Chooser widget for the C-Library.
 */
public class CFileChooser extends JFileChooser {
    //	+++Common Use Widgets++++
    CPanelWidget northPanel1 = new CPanelWidget();
    CPanelWidget northPanel2 = new CPanelWidget();   
    CPanelWidget centerPanel1 = new CPanelWidget();    
    CPanelWidget centerPanel2 = new CPanelWidget();    
    CTextFieldWidget filterTxtField = new CTextFieldWidget();
    CListWidget lastFilesList = new CListWidget();
    CLabelWidget filterLbl = new CLabelWidget();
    CLabelWidget aExampleLbl = new CLabelWidget();
    CButtonWidget clearButton = new CButtonWidget();
    CButtonWidget defaultButton = new CButtonWidget();
    CButtonWidget addButton = new CButtonWidget();
    CButtonWidget removeButton = new CButtonWidget();
    
    JTabbedPane aTabPane = new JTabbedPane();
    CPanelWidget tabPanel1 = new CPanelWidget();
    CPanelWidget tabPanel2 = new CPanelWidget();
    
    private CFileChooserDataMgr itsDataMgr;
    private JFrame itsFrame;
    private Vector itsLastFiles;
    private String itsDefault;

    /**
     * Constructor that takes the current directory.
     * @param theDir the current directory.
     */
    public CFileChooser(File theDir) {
        // This constructor does not call jbInit and leaves the data manager null, so
        // approveSelection stores nothing.
        super(theDir);
    }

    /**
     * Constructor that takes a pathway.
     * @param theDir pathway to the current directory.
     */
    public CFileChooser(String theDir) {
        super(theDir);
    }

    /**
     * Alternate constructor concluding a filter manager object.
     * @param theCurrentDirectory pathway to the current Directory
     * @param theMgr the filter manager object.
     */
    public CFileChooser(String theCurrentDirectory, CFileChooserDataMgr theMgr){
        // No accessory panel exists until updateDataMgr is called; jbInit only sets the size.
        super(theCurrentDirectory);
        itsDataMgr = theMgr;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Another constructor, item includes a filter manager object.
     * @param theCurrentDirectory current directory.
     * @param theMgr filter manager object.
     */
       public CFileChooser(File theCurrentDirectory, CFileChooserDataMgr theMgr) {
        super(theCurrentDirectory);
        itsDataMgr=theMgr;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This event handler registers events for the "OPEN" button.
     */
       public void approveSelection() {
        // The selection is approved first, then the filter, default and recent files are stored in
        // the manager. A chooser built without a manager skips the storing.
        super.approveSelection();
        if (itsDataMgr != null) {
            try {
                itsDataMgr.setDefaultFilter(itsDefault);
                // This passes the same Vector the manager handed out, so a Clear done in this
                // dialog is already reflected in it.
                itsDataMgr.setLast5Files(itsLastFiles);
                // getFileFilter can return the chooser's built-in accept-all filter, which is not
                // a CMyFileFilter. The cast then throws and the current filter is not stored.
                CMyFileFilter aFilter = (CMyFileFilter)getFileFilter();
                itsDataMgr.setCurrentFilter(aFilter.getFilterString());
            } catch ( ClassCastException e ) {
                //Filters that are not a CMyFileFilter are not stored.
            }
        }
    }

    /**
     * This private method constructs the file fiter object.
     * @param theExt extension
     * @return CMyFileFilter object
     */
    private CMyFileFilter createFileFilter(String theExt) {
        // For example, "dat" gives the extension ".dat" and the description "dat Files ( *.dat )".
        CMyFileFilter aFilter = new CMyFileFilter();
        aFilter.addExtension(theExt);
        aFilter.addDescriptionDetailed(theExt);
        return aFilter;
    }

    /**
     * This get method retrieves the file filter manager object.
     * @return CFileChooserDataMgr object
     */
    public CFileChooserDataMgr getDataMgr() {
        return itsDataMgr;
    }

    /**
     * This private method initalizes the default File Chooser object.
     * @throws Exception if initialization fails
     */
    private void jbInit() throws Exception {
        setPreferredSize(new Dimension(650, 430));
    }

    /**
     * This private method registers event handlers listening for user actions.
     */
    private void registerListeners(){
        clearButton.addActionListener(new CClearEH());
        addButton.addActionListener(new CAddFilterEH());
        removeButton.addActionListener(new CRemoveEH());
        // Two separate handler instances are used: one reacts to mouse clicks and the other to
        // selection changes.
        lastFilesList.addMouseListener(new CLastFilesListEH(this));
        lastFilesList.addListSelectionListener(new CLastFilesListEH(this));
        defaultButton.addActionListener(new CDefaultEH());
        filterTxtField.addCaretListener(new CTextFieldEH());
    }

    /**
     * This set method sets the jframe for the file chooser object.
     * @param theFrame JFrame object
     */
    public void setFrame(JFrame theFrame){
        itsFrame = theFrame;
    }

    /**
     * This private method sets up the accessory panel to be added to the File Chooser object.
     */
    private void setupAccessoryPanel(){
        // itsDataMgr must be non-null here. The panel is built from the manager's stored default
        // and recent files.
        itsDefault = itsDataMgr.getDefaultFilter();
        CPanelWidget aAccessory = new CPanelWidget();
        aAccessory.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        aAccessory.setLayout(new FlowLayout());
        // This keeps a reference to the manager's Vector, not a copy, so clearing it here also
        // clears the manager's list.
        itsLastFiles = itsDataMgr.getLast5Files();

        //setup tabbed pane
        aAccessory.add(aTabPane);
        // setupFirstTab must run before setupSecondTab, because the second tab is inserted at
        // index 1. That index is only valid once tab 0 exists.
        setupFirstTab();
        setupSecondTab();
        registerListeners();
        // This runs after the listeners are registered. If there is no file list, the list keeps
        // whatever model it already had.
        setupLastFilesListBox();

        setAccessory(aAccessory);
    }

    /**
     * This private method setup the first tab - Last 5 Files
     */
    private void setupFirstTab(){
        tabPanel1.setLayout(new BorderLayout(5,5));
        tabPanel1.add(northPanel1, BorderLayout.NORTH);
        tabPanel1.add(centerPanel1, BorderLayout.CENTER);

        northPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5,5));
        northPanel1.setBorder(new EmptyBorder(10,10,10,10));
        clearButton.setPreferredSize(new Dimension(100, 25));
        clearButton.setText("Clear Files");
        clearButton.setMnemonic('C');
        northPanel1.add(clearButton);

        centerPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5,5));
        lastFilesList.setPreferredSize(new Dimension(280, 135));
        lastFilesList.setBorder(new BevelBorder(BevelBorder.LOWERED));
        centerPanel1.add(lastFilesList);

        aTabPane.add(tabPanel1, 0);
        aTabPane.setTitleAt(0, "Last 5 Files");
    }

    /**
     * This private method adds the last opened files to the list.
     */
    private void setupLastFilesListBox(){
        if(itsLastFiles != null){
            // The model is a snapshot of the Vector. Files added to the Vector later do not show
            // until this method runs again.
            DefaultListModel aModel = new DefaultListModel();
            for(int i=0; i < itsLastFiles.size(); i++){
                aModel.addElement(itsLastFiles.get(i));
            }
            lastFilesList.setModel(aModel);
        }
    }

    /**
     * This private method sets up the second Tab - File Types.
     */
    private void setupSecondTab(){
        tabPanel2.setLayout(new BorderLayout(5,5));
        tabPanel2.add(northPanel2, BorderLayout.NORTH);
        tabPanel2.add(centerPanel2, BorderLayout.CENTER);

        northPanel2.setLayout(new FlowLayout());
        northPanel2.setBorder(new EmptyBorder(12,10,5,10));
        filterLbl.setText("Enter a file extension filter:  ");
        filterTxtField.setPreferredSize(new Dimension(50,25));
        aExampleLbl.setText(" (e.g., acl)");
        northPanel2.add(filterLbl);
        northPanel2.add(filterTxtField);
        northPanel2.add(aExampleLbl);

        // The null layout means the buttons and the divider line are placed by the absolute bounds
        // below.
        centerPanel2.setLayout(null);
        // This stays disabled until the caret moves in the filter text field (see CTextFieldEH).
        addButton.setEnabled(false);
        addButton.setText("Add Above Filter");
        addButton.setBounds(new Rectangle(45,10,205,25));
        centerPanel2.add(addButton);
        CShape aLine = new CShape();
        aLine.setBounds(new Rectangle(58,50,175,2));
        centerPanel2.add(aLine);
        removeButton.setText("Remove Current Filter");
        removeButton.setBounds(new Rectangle(45,70,205,25));
        centerPanel2.add(removeButton);
        defaultButton.setText("Set Current Filter Default");
        defaultButton.setBounds(new Rectangle(45,105,205,25));
        centerPanel2.add(defaultButton);

        aTabPane.add(tabPanel2, 1);
        aTabPane.setTitleAt(1, "Change Filters");
    }

    /**
     * This method updates the filter manager object for the File Chooser
     * @param theMgr filter manager object.
     */
    public void updateDataMgr(CFileChooserDataMgr theMgr){
        // theMgr must be non-null, since building the accessory panel reads from it immediately.
        itsDataMgr = theMgr;
        setupAccessoryPanel();
    }

    /**
     * This is the Clear Button Event Handler.
     */
    public class CClearEH implements ActionListener{

        public void actionPerformed(ActionEvent e) {
            ((DefaultListModel)lastFilesList.getModel()).clear();
            clearButton.setEnabled(false);
            if(itsLastFiles != null){
                itsLastFiles.clear();
            }
        }
    }

    /**
     * This is the Add Button event handler - adds value to a combobox.
     */
    public class CAddFilterEH implements ActionListener{

        public void actionPerformed(ActionEvent e) {
            String aStr = filterTxtField.getText();
            StringBuffer aBuffer = new StringBuffer(aStr);
            // Empty input does nothing. Whitespace is not trimmed.
            if (aStr.length() > 0){
                // Normalisation examples: ".txt" and "*.txt" both become "txt", and "abc." becomes
                // "abc.*". A lone "." or "*." becomes "*".
                if (aStr.startsWith(".")) {
                    aBuffer.deleteCharAt(0);
                }
                else if (aStr.startsWith("*.")) {
                    aBuffer.delete(0,2);
                }
                // This tests the original text, not the buffer, so a trailing dot is kept and
                // followed by "*".
                if (aStr.endsWith(".")) {
                    aBuffer.append("*");
                }
                String aExt = aBuffer.toString();
                CMyFileFilter aFilter = new CMyFileFilter();
                // addExtension puts the dot back (".txt"), but the manager receives "txt" without
                // it. removeFilter accounts for that difference.
                aFilter.addExtension(aExt);
                aFilter.addDescriptionDetailed(aExt);
                setFileFilter(aFilter);

                itsDataMgr.addFilterTolist(aExt);
            }
        }
    }

    /**
     * This is the Remove Button event handler. Filter will be removed from the
     * combobox.
     */
    public class CRemoveEH implements ActionListener{

        public void actionPerformed(ActionEvent e) {
            String aMsg = "This will remove the filter shown in the 'Files of Type' combo box \n" +
                    "below (cannot remove the first filter in the list)";

           int aVal = CMessageBox.informationalMessageOK_Cancel(itsFrame, aMsg, "File Chooser Message");
           // Only an OK reply goes ahead with the removal.
           if (aVal == JOptionPane.OK_OPTION && getFileFilter() instanceof CMyFileFilter){
               CMyFileFilter aFilter = (CMyFileFilter)getFileFilter();
               removeChoosableFileFilter(aFilter);
               //Proceed to remove the filter from Data Mgr object.
               itsDataMgr.removeFilter(aFilter.getFilterString());
           }
         }
    }

    /**
     * This event handler is called when a JList item is selected.
     */
    public static class CLastFilesListEH extends MouseAdapter implements ListSelectionListener{

        /**
         * This is a static class, so it reaches the list through an explicit chooser reference.
         */
        private final CFileChooser fileChooser;

        public CLastFilesListEH(CFileChooser theChooser){
            fileChooser = theChooser;
        }

        /**
         * This event handler causes an item from the JList to be set as the
         * selected file.
         *
         * @param e mouse event handler.
         */
        public void mouseClicked(MouseEvent e) {
            // The list elements must be File objects, as stored by the manager's updateLast5Files.
            fileChooser.setSelectedFile((File)fileChooser.lastFilesList.getSelectedValue());
            if((e.getClickCount() == 2)){
                // A double click approves at once, which also stores the filter state in the
                // manager.
                fileChooser.approveSelection();
            }
        }

        /**
         * This event occurs if an item in the JList is changed.
         * @param e List selection event.
         */
        public void valueChanged(ListSelectionEvent e) {
            fileChooser.setSelectedFile((File)fileChooser.lastFilesList.getSelectedValue());
        }
    }

    /**
     * This is the Default Button event handler. This will make the current
     * filter the default filter shown in the combobox.
     */
    public class CDefaultEH implements ActionListener{

        public void actionPerformed(ActionEvent e) {
            // Without setFrame the box is titled as the Remove box is.
            int aReply = CMessageBox.informationalMessageOK_Cancel(itsFrame,
                    "The filter shown below in the 'Files of type' combo box\n " +
                    "will be the new default filter",itsFrame != null ? itsFrame.getTitle() : "File Chooser Message");
            if(aReply == JOptionPane.OK_OPTION && getFileFilter() instanceof CMyFileFilter){
                CMyFileFilter aFilter = (CMyFileFilter)getFileFilter();
                // This only changes the chooser's copy. The manager receives it at the next
                // approveSelection.
                itsDefault = aFilter.getFilterString();
            }
        }
    }

    /**
     * This event handler occurs when a text field has a caret event.
     */
    public class CTextFieldEH implements CaretListener{

        public void caretUpdate(CaretEvent e) {
            // Any caret movement enables the Add button, including clicking into the field.
            // Nothing here disables it again.
            addButton.setEnabled(true);
        }
    }
}
