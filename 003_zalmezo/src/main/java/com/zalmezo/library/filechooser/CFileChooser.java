package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CFileChooser extends JFileChooser {

    private CButtonWidget addButton;
    private CButtonWidget clearButton;
    private CButtonWidget defaultButton;
    private CTextFieldWidget filterTxtField;
    private CFileChooserDataMgr itsDataMgr;
    private String itsDefault;
    private JFrame itsFrame;
    private Vector itsLastFiles;                // these are the last 5 files from previous filer list on close
    private CListWidget lastFilesList;
    private CButtonWidget removeButton;
    /**
     * Without a data manager no accessory panel is built, so the widget fields stay null and
     * approveSelection saves nothing.
     */
    public CFileChooser(File theDir) {
        super(theDir);
    }
    public CFileChooser(String theDir) {
        super(theDir);
    }
    /**
     * A failure in jbInit is only printed and construction continues.
     */
    public CFileChooser(String theCurrentDirectory, CFileChooserDataMgr theMgr) {
        super(theCurrentDirectory);
        itsDataMgr = theMgr;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupAccessoryPanel();
    }
    public CFileChooser(File theCurrentDirectory, CFileChooserDataMgr theMgr) {
        super(theCurrentDirectory);
        itsDataMgr = theMgr;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupAccessoryPanel();
    }
    /**
     * Super runs first, then the default, the last-files list and the current filter are handed to
     * the data manager. If the current filter is not a CMyFileFilter, the cast throws and only the
     * current filter is not saved.
     */
    public void approveSelection() {
        super.approveSelection();
        if (itsDataMgr != null) {
            try {
                itsDataMgr.setDefaultFilter(itsDefault);
                itsDataMgr.setLast5Files(itsLastFiles);
                CMyFileFilter aFilter = (CMyFileFilter) getFileFilter();
                itsDataMgr.setCurrentFilter(aFilter.getFilterString());
            } catch (ClassCastException e) {
            }
        }
    }
    private CMyFileFilter createFileFilter(String theExt) {
        CMyFileFilter aFilter = new CMyFileFilter();
        aFilter.addExtension(theExt);
        aFilter.addDescriptionDetailed(theExt);
        return aFilter;
    }
    public CFileChooserDataMgr getDataMgr() {
        return itsDataMgr;
    }
    private void jbInit() throws Exception {
        this.setPreferredSize(new Dimension(645, 415));
    }
    /**
     * Mouse clicks and selection changes each get their own CLastFilesListEH, both bound to this
     * chooser.
     */
    private void registerListeners() {
        clearButton.addActionListener(new CClearEH());
        addButton.addActionListener(new CAddFilterEH());
        removeButton.addActionListener(new CRemoveEH());
        lastFilesList.addMouseListener(new CLastFilesListEH(this));
        lastFilesList.addListSelectionListener(new CLastFilesListEH(this));
        defaultButton.addActionListener(new CDefaultEH());
        filterTxtField.addCaretListener(new CTextFieldEH());
    }
    /**
     * Frame used as parent and title source for the message boxes; CDefaultEH reads its title, and
     * without a frame it titles its box as CRemoveEH does.
     */
    public void setFrame(JFrame theFrame) {
        itsFrame = theFrame;
    }
    /**
     * Order matters: the tabs create the widgets that registerListeners and setupLastFilesListBox
     * use. The data manager must be non-null. Each call builds new widgets and replaces the
     * accessory.
     */
    private void setupAccessoryPanel() {
        itsDefault = itsDataMgr.getDefaultFilter();                 // retrieve the default filter from the data file (upon invocation)

        CPanelWidget aAccessory = new CPanelWidget();               // set the FlowLayout for the current panel
        aAccessory.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        aAccessory.setLayout(new FlowLayout());

        // This Vector is the one passed back in approveSelection, so Clear Files empties what gets
        // saved.
        itsLastFiles = itsDataMgr.getLast5Files();                  // retrieve from the data file the last 5 files opened

        MyMetalTabbedPane aTabPane = new MyMetalTabbedPane();
        aAccessory.add(aTabPane);
        setupFirstTab(aTabPane);                                    // now setup and layout the first tab
        setupSecondTab(aTabPane);                                   // the second tab to the right of the first

        registerListeners();                                        // register the display components listeners

        setupLastFilesListBox();                                    // setup the list box

        setAccessory(aAccessory);                                   // set the acessory panel for filechooser
    }
    private void setupFirstTab(MyMetalTabbedPane theTab) {
        Dimension aDim1 = new Dimension(1, 5);

        CPanelWidget aTab1Pnl = new CPanelWidget();
        aTab1Pnl.setLayout(new BorderLayout(10, 10));
        theTab.add(aTab1Pnl, 0);    // start with first tab

        CPanelWidget aNorthPnl = new CPanelWidget();
        aNorthPnl.setBorder(new EmptyBorder(15, 5, 5, 5));
        aTab1Pnl.add(aNorthPnl, BorderLayout.NORTH);
        clearButton = new CButtonWidget();          // setup the clear button parameters
        clearButton.setPreferredSize(new Dimension(100, 25));
        clearButton.setText("Clear Files");
        clearButton.setMnemonic('C');
        aNorthPnl.add(clearButton);
        CLabelWidget aEBlankLbl = new CLabelWidget();
        CLabelWidget aWBlankLbl = new CLabelWidget();
        aEBlankLbl.setPreferredSize(aDim1);  // east side empty label
        aWBlankLbl.setPreferredSize(aDim1);  // west side empty label
        aTab1Pnl.add(aEBlankLbl, BorderLayout.EAST);    // add empty east label
        aTab1Pnl.add(aWBlankLbl, BorderLayout.WEST);    // add the empty west label

        CPanelWidget aCenterPanel = new CPanelWidget(); // the panel that will contain the list box for most recent files
        aCenterPanel.setLayout(new GridLayout(1, 1, 5, 5));
        aTab1Pnl.add(aCenterPanel, BorderLayout.CENTER);// add the panel to the center

        lastFilesList = new CListWidget();       // create the last 5 file list box
        lastFilesList.setPreferredSize(new Dimension(280, 135));
        lastFilesList.setBorder(new BevelBorder(BevelBorder.LOWERED));
        lastFilesList.setFont(new java.awt.Font("Dialog", 0, 12));
        aCenterPanel.add(lastFilesList);

        theTab.setTitleAt(0, "Last 5 Files");
    }
    /**
     * With a null last-files Vector the list keeps its own model. Entries are shown in Vector
     * order and must be File objects, since the list handler casts the selection to File.
     */
    private void setupLastFilesListBox() {
        if (itsLastFiles != null) {
            DefaultListModel aModel = new DefaultListModel();      // to contain the list of last files

            for (int i = 0; i < itsLastFiles.size(); i++) { // add the most recent files in order from newest to oldest
                aModel.addElement(itsLastFiles.get(i));
            }
            lastFilesList.setModel(aModel);
        }
    }
    private void setupSecondTab(MyMetalTabbedPane theTab) {
        CPanelWidget aTab2Pnl = new CPanelWidget();
        aTab2Pnl.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 17));
        aTab2Pnl.setPreferredSize(new Dimension(190, 150));
        theTab.add(aTab2Pnl, 1);

        CLabelWidget aFilterLbl = new CLabelWidget();
        aFilterLbl.setText("Enter a file extension filter:  ");
        aTab2Pnl.add(aFilterLbl);

        filterTxtField = new CTextFieldWidget();
        filterTxtField.setPreferredSize(new Dimension(50, 25));
        aTab2Pnl.add(filterTxtField);        // this is where user enters the new filter to add

        CLabelWidget aExample = new CLabelWidget();
        aExample.setText(" (e.g., acl)");
        aTab2Pnl.add(aExample);

        addButton = new CButtonWidget();
        // Stays disabled until the caret first moves in the filter field.
        addButton.setEnabled(false);
        addButton.setText("Add Above Filter");
        addButton.setPreferredSize(new Dimension(180, 25));
        aTab2Pnl.add(addButton);

        CShape aLine = new CShape();
        aLine.setPreferredSize(new Dimension(200, 3));
        aTab2Pnl.add(aLine);

        removeButton = new CButtonWidget();
        removeButton.setText("Remove Current Filter");
        removeButton.setPreferredSize(new Dimension(180, 25));
        aTab2Pnl.add(removeButton);      // allow user to remove selected filter from the list

        defaultButton = new CButtonWidget();
        defaultButton.setText("Set Current Filter Default");
        defaultButton.setPreferredSize(new Dimension(180, 25));
        aTab2Pnl.add(defaultButton);

        theTab.setTitleAt(1, "Change Filter");
    }
    public void updateDataMgr(CFileChooserDataMgr theMgr) {
        itsDataMgr = theMgr;
        setupAccessoryPanel();
    }
    public class CAddFilterEH implements ActionListener {

       @Override
       public void actionPerformed(ActionEvent e) {
           // Normalizes the typed extension, checking the original text: ".acl" and "*.acl" become
           // "acl", "acl." becomes "acl.*", and "." becomes "*". Empty text does nothing.
           String aStr = filterTxtField.getText();      // get the default filter extension
           StringBuffer aBuffer = new StringBuffer(aStr);
           if (aStr.length() > 0) {
               if (aStr.startsWith(".")) {  // strip off the period if present
                   aBuffer.deleteCharAt(0);
               }
               else if (aStr.startsWith("*.")) { // strip off the "*." if present
                   aBuffer.delete(0, 2);
               }
               if (aStr.endsWith(".")) {        // if period is on back then set filter to all files of that type
                   aBuffer.append("*");
               }

               String aExt = aBuffer.toString();
               CMyFileFilter aFilter = new CMyFileFilter();
               aFilter.addExtension(aExt);
               aFilter.addDescriptionDetailed(aExt);
               setFileFilter(aFilter);                  // set the selected file extension for display

               itsDataMgr.addFilterTolist(aExt);         // add the new filter to the agent's list
           }
       }
    }
    public class CClearEH implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            ((DefaultListModel) lastFilesList.getModel()).clear();  // remove all previous files from the list box
            // Nothing in this class re-enables it; a rebuild through updateDataMgr creates a fresh
            // button.
            clearButton.setEnabled(false);
            if (itsLastFiles != null) {
                itsLastFiles.clear();       // remove all previous files
            }
        }
    }
    public class CDefaultEH implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            int aReply = CMessageBox.informationalMessageOK_Cancel(itsFrame, "The filter shown below in the 'Files of type' combo box\n will be the new default filter", itsFrame != null ? itsFrame.getTitle() : "File Chooser Message");
            // Only reply 0 accepts. The new default lives in itsDefault until approveSelection
            // passes it on.
            if (aReply == 0 && getFileFilter() instanceof CMyFileFilter) {
                CMyFileFilter aFilter = (CMyFileFilter) getFileFilter();  // make the current filter the default
                itsDefault = aFilter.getFilterString();
            }
        }
    }
    /**
     * Static, so it reaches the list only through the chooser passed in.
     */
    public static class CLastFilesListEH extends MouseAdapter implements ListSelectionListener {
        private final CFileChooser fileChooser;

        public CLastFilesListEH(CFileChooser fileChooser) {
            this.fileChooser = fileChooser;
        }
        @Override
        public void mouseClicked(MouseEvent e) {
            fileChooser.setSelectedFile((File) fileChooser.lastFilesList.getSelectedValue());    // display the selection in the text field
            // A double click also approves, which closes the chooser and saves its state.
            if (e.getClickCount() == 2) {
                fileChooser.approveSelection();              // automatically close file chooser on doubleclick
            }
        }
        @Override
        public void valueChanged(ListSelectionEvent e) {
            fileChooser.setSelectedFile((File) fileChooser.lastFilesList.getSelectedValue());    // display the selection in the text field
        }
    }
    public class CTextFieldEH implements CaretListener {

       @Override
       public void caretUpdate(CaretEvent e) {
           // Any caret movement, including one that does not change the text, enables the button.
           addButton.setEnabled(true);             // enable once user begins typing in textfield
       }
    }
    public class CRemoveEH implements ActionListener {

       @Override
       public void actionPerformed(ActionEvent e) {
           String aMsg = "This will remove the filter shown in the 'Files of Type' combo box \nbelow (cannot remove the first filter in the list)";
           int aVal = CMessageBox.informationalMessageOK_Cancel(itsFrame, aMsg, "File Chooser Message");
           // For a CMyFileFilter the removal goes ahead only on reply 0 (OK), and drops the filter
           // from both the chooser and the data manager by its filter string.
           if (aVal == 0 && getFileFilter() instanceof CMyFileFilter) {
               CMyFileFilter aFilter = (CMyFileFilter) getFileFilter();
               removeChoosableFileFilter(aFilter);        // remove the selected filter

               itsDataMgr.removeFilter(aFilter.getFilterString());  // remove the filter from the agent's list
           }
       }
    }
}
