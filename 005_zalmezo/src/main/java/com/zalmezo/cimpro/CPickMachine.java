/*
 * Lets the user pick, add or delete entries in a text file named machine_list.txt, where each line
 * after a fixed header is a "name = directory" pair. The constructor finds the file's location
 * from config values and creates the file with its header when it is absent. It then loads and
 * sorts the entries into a list model and wires the event handlers. Add and Delete change only the
 * in-memory model and set isUpdateRequired; the file is rewritten from the model only when OK or
 * Close is pressed. Both closing paths report the chosen entry (or null) and the checkbox state
 * back to the owning frame before disposing.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.sort.CAlphaCompare;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class CPickMachine extends JDialog
{
  /**
   * Owning frame: receives the chosen machine string and the re-read flag, and supplies the icon
   * directory used while the buttons are built.
   */
  private CCimProFrame itsFrame;
  /**
   * Set only when the configured location exists on disk; otherwise it stays null and the list is
   * never loaded.
   */
  private File itsList;
  
  // Config keys for the machine list location
  private static final String LIBRARY = "UNC$LIBRARY";
  /**
   * Checked first; LIBRARY is the fallback when this key gives null or an empty string.
   */
  private static final String MACHINES = "UNC$MACHINES";
  
  /**
   * Backs machineList and is created only on the success path. Rows are the sorted file entries,
   * with new additions appended at the end unsorted.
   */
  private DefaultListModel itsModel;
  
  // Components
  CPanelWidget mainPanel = new CPanelWidget();
  JScrollPane listScrollPane = new JScrollPane();
  CButtonWidget okButton = new CButtonWidget();
  CButtonWidget cancelButton = new CButtonWidget();
  CListWidget machineList = new CListWidget();
  CLabelWidget listLbl = new CLabelWidget();
  CButtonWidget addButton = new CButtonWidget();
  CButtonWidget deleteButton = new CButtonWidget();
  /**
   * Its state is passed to setReadConfigTbl by both OK and Close.
   */
  CCheckBoxWidget configChkBox = new CCheckBoxWidget();

  // Flag to see if machine_list.txt file update is required
  private boolean isUpdateRequired;
  
// Constructors -------------------------------------------------------------------------------------
  public CPickMachine(CCimProFrame theFrame, boolean isReadConfig)
  {
    super(theFrame);
    isUpdateRequired = false;
    // Must be assigned before jbInit, because setupButtonIcons reads the icon path from this
    // frame.
    itsFrame = theFrame;
    
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
    }
    
    // Locate machine_list.txt file
    String aLoc = Environment.getConfigValue(MACHINES);
    
    if ((aLoc == null) || ( aLoc.compareTo("") == 0))
       aLoc = Environment.getConfigValue(LIBRARY);
    
    // Presetting from the caller's flag means closing without touching the box reports the same
    // value back.
    if (isReadConfig)
      configChkBox.setSelected(true);
    else
      configChkBox.setSelected(false);
    
    // False when neither key yields a value or the path does not exist on disk.
    boolean aResult = (aLoc != null) && (new File(aLoc)).exists();
    
    if (aResult)
    {
       // The file name is appended to the configured string as it is, e.g. "/opt/lib/" becomes
       // "/opt/lib/machine_list.txt".
       aLoc = aLoc.concat("machine_list.txt");
       itsList = new File(aLoc);
       itsModel = new DefaultListModel();
       
       // See if machine_list.txt exists
       // If not, create it and write the header line
       if (itsList.exists() == false)
       {
         try
         {
           // A new file holds only the header, so the read below yields an empty list.
           itsList.createNewFile();
           addHeaderToFile();
         }
         catch(IOException e)
         {
           // Execution continues to readListFromFile, which shows its own error if the file cannot
           // then be opened.
           String anErr = "The machine_list.txt file cannot be written.\nCheck directory permissions";
           CMessageBox.informationalMessageOK(itsFrame, anErr, "CimPro");
         }
       }
       
       // Read machine_list.txt file
       readListFromFile();
       
       // Add data to list widget
       machineList.setModel(itsModel);
      
       // Set up event handlers
       registerListeners();
    }
    else
    {
      String aStr = "The machine_list.txt file cannot be written.\n" +
                    "See online help for specifying file location";
      CMessageBox.informationalMessageOK(itsFrame, aStr, "CimPro");
      // On this path no model is set and no listeners are registered, so the buttons do nothing.
      itsFrame.setMachine("cancelm");
    }

  }

  /**
   * Add header to file
   */
  private void addHeaderToFile()
  {
    try
    {
      // FileWriter replaces any existing content. The header is written without a line break,
      // since updateFile puts newLine before each entry instead.
      BufferedWriter aWriter =  new BufferedWriter(new FileWriter(itsList));
      aWriter.write("MACHINE_NAME = MACHINE_PATH");
      aWriter.close();
    }
    catch(Exception e)
    {
    }
  }
  
  private void jbInit() throws Exception
  {
    setSize(415, 398);
    CGeneralUtilities.centerDialog(this);
    
    setTitle("User Specified Directories for Machine Locations");
    mainPanel.setLayout(null);
    mainPanel.setPreferredSize(new Dimension(400,350));
    listScrollPane.setBounds(new Rectangle(20, 50, 270, 275));
    // OK and Delete stay disabled until a list click enables them.
    okButton.setEnabled(false);
    okButton.setText("OK");
    okButton.setBounds(new Rectangle(300, 50, 95, 25));
    cancelButton.setText("Close");
    cancelButton.setBounds(new Rectangle(300, 85, 95, 25));
    machineList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listLbl.setText("Select an ID / Directory Item from the List Below:");
    listLbl.setBounds(new Rectangle(20, 17, 350, 24));
    addButton.setText("Add");
    addButton.setBounds(new Rectangle(300, 120, 95, 25));
    deleteButton.setEnabled(false);
    deleteButton.setText("Delete");
    deleteButton.setBounds(new Rectangle(300, 155, 95, 25));
    configChkBox.setText("Re-read the \"config.tbl\" file");
    configChkBox.setBounds(new Rectangle(20, 335, 210, 24));
    listScrollPane.getViewport().add(machineList, null);

    setupButtonIcons();
    
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    mainPanel.add(listScrollPane, null);
    mainPanel.add(okButton, null);
    mainPanel.add(cancelButton, null);
    mainPanel.add(listLbl, null);
    mainPanel.add(addButton, null);
    mainPanel.add(deleteButton, null);
    mainPanel.add(configChkBox, null);
  }
  
  /**
   * Reads the contents of file into the list model.
   * All entries after the header are read from file, sorted
   * and added to list model.
   */
  private void readListFromFile()
  {
    // Loop flag, set once reading should stop.
    boolean aTerm = false;
    List aList = new ArrayList(11);
    
    try
    {
      BufferedReader aReader = new BufferedReader(new FileReader(itsList));
      
      // Read header
      String aLine = aReader.readLine();
       
      // The header read just above is discarded; each later line is collected until end of file or
      // the stop test below.
      while (aTerm == false)
      {
        aLine = aReader.readLine();
        
        if ((aLine == null) || (aLine == ""))
          aTerm = true;
        else
          aList.add(aLine);
      }
       
      aReader.close();
    }
    catch(Exception e)
    {
      // Lines read before the failure are still sorted and shown.
      CMessageBox.errorMessage(itsFrame, "File containing source files could not be read", "CimPro");
    }
    
    // Sort list alphanumerically & add to list widgets model
    Collections.sort(aList, new CAlphaCompare());
   
    // The entries are sorted with CAlphaCompare, then appended in that order.
    for (int i = 0; i < aList.size(); i++)
      itsModel.addElement(aList.get(i));
  }
  
  /**
   * Registers event handlers
   */
  private void registerListeners()
  {
    okButton.addActionListener(new COKButtonEH());
    machineList.addKeyListener(new CEnterKeyEH());
    cancelButton.addActionListener(new CCancelEH());
    deleteButton.addActionListener(new CDeleteEH());
    addButton.addActionListener(new CAddEH());
    machineList.addMouseListener(new CListEH());
    // Tells the frame the dialog opened successfully, in contrast to "cancelm" on the failure
    // path.
    itsFrame.setMachine("cancelp");
  }
  
  /**
   * Sets button icons
   */
  private void setupButtonIcons()
  {
    // Ok button icon
    ImageIcon anIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"OkButtonIcon24.png"));
    okButton.setIcon(anIcon);
    
    // Delete button image
    anIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"CancelIcon16.png"));
    deleteButton.setIcon(anIcon);
    
    // Add button image
    anIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"AddButtonIcon24.png"));
    addButton.setIcon(anIcon);
    
    // Cancel button image
    anIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"CloseButtonIcon24.png"));
    cancelButton.setIcon(anIcon);
  }
  
  /**
   * Writes header and list contents back to file.
   */
  private void updateFile()
  {
    try
    {
      // Rewrites the whole file from the model, header first and each entry on its own line, e.g.
      // two rows give "MACHINE_NAME = MACHINE_PATH", "A = /x", "B = /y" with no trailing newline.
      BufferedWriter aWriter =  new BufferedWriter(new FileWriter(itsList));
      aWriter.write("MACHINE_NAME = MACHINE_PATH");
      
      for (int i = 0; i < itsModel.size(); i++)
      {
        aWriter.newLine();
        aWriter.write(itsModel.getElementAt(i).toString());
      }
      
      aWriter.close();
    }
    catch (Exception e)
    {
      // On failure the file keeps its old content while the dialog's list keeps the changes.
      CMessageBox.errorMessage(itsFrame, "File containing source files could not be updated", "CimPro");
    }
  }
  
  //
  // Event Handling Classes
  //-----------------------------------------------------------------------

  /**
   * Event handler: list click enables buttons, double click presses 'OK'
   */
   class CListEH implements MouseListener 
   {
    public void mouseClicked(MouseEvent e) 
    {
      // Any click enables both buttons, even one that leaves nothing selected; OK then reports
      // null and Delete does nothing.
      okButton.setEnabled(true);
      deleteButton.setEnabled(true);
      
      // A double click fires COKButtonEH as if OK were pressed.
      if (e.getClickCount() == 2)
        okButton.doClick();
    }

    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}
  }

  /**
   * Event Handler: 'Delete' button - removes selected
   * item from list.  File is not updated until dialog closed.
   */
   class CDeleteEH implements ActionListener 
   {
    public void actionPerformed(ActionEvent e) 
    {
      // Returns -1 when nothing is selected, which makes this a no-op.
      int aIndex = machineList.getSelectedIndex();
      
      if (aIndex > -1)
      {
        itsModel.removeElementAt(aIndex);
        isUpdateRequired = true;
        // Clearing the selection and disabling Delete keeps a second press from removing a
        // neighbouring row.
        machineList.setSelectedIndex(-1);
        deleteButton.setEnabled(false);
      }
    }
  }
  
  /**
   * Event Handler: 'Add' button - adds entered item
   * to list.  File is not updated until dialog closed.
   */
   class CAddEH implements ActionListener 
   {
    public void actionPerformed(ActionEvent e) 
    {
      boolean aResult;
      CMachineObj aMachine = new CMachineObj();
      CAddMachine aDialog = new CAddMachine(itsFrame, aMachine);
      // Being modal, setVisible blocks until CAddMachine closes, so aMachine is filled in before
      // it is read below.
      aDialog.setModal(true);
      aDialog.setVisible(true);
      
      String aItem = aMachine.getMachineName();
      
      // A null name leaves the list unchanged.
      if (aItem != null)
      {
        File aMach = new File(aMachine.getDirectory());
        // The directory must exist, e.g. name "Mill1" with "/m/mill1" is stored as "Mill1 =
        // /m/mill1".
        aResult = aMach.exists();
        
        if (aResult)
        {
          aItem = aItem.concat(" = ");
          aItem = aItem.concat(aMachine.getDirectory());
          itsModel.addElement(aItem);
          isUpdateRequired = true;
          machineList.setSelectedIndex(-1);
          deleteButton.setEnabled(false);
        }
        else
        {
          CMessageBox.errorMessage(itsFrame, "Not a valid directory", "CimPro");
        }
      }
    }
  }

  /**
   * Closes dialog & saves any added/deleted machine ids.
   * Event Handler: 'Cancel' button
   */
   class CCancelEH implements ActionListener 
   {
    public void actionPerformed(ActionEvent e) 
    {
      // Close also saves pending adds and deletes, so the two buttons differ only in the machine
      // they report.
      if (isUpdateRequired)
        updateFile();
      
      if (configChkBox.isSelected())
        itsFrame.setReadConfigTbl(true);
      else
        itsFrame.setReadConfigTbl(false);
      
      // Close always reports no machine chosen.
      itsFrame.setMachine(null);
      
      try
      {
        setVisible(false);
        dispose();
      }
      catch(Exception ex)
      {
      }
    }
  }

  /**
   * Event Handler: handles 'Enter' key press in list
   */
   class CEnterKeyEH implements KeyListener 
   {
    public void keyPressed(KeyEvent e) 
    { 
    }

    public void keyReleased(KeyEvent e) 
    {
      // Process 'Enter' press
      if (e.getKeyCode() == KeyEvent.VK_ENTER)
        okButton.doClick();
    }

    public void keyTyped(KeyEvent e) 
    {
    }
  }

  /**
   * Sets machine to the item selected from list,
   * saves list changes & closes dialog
   */
   class COKButtonEH implements ActionListener 
   {
    public void actionPerformed(ActionEvent e) 
    {
      // No selection sends null, the same result as Close.
      if (machineList.getSelectedIndex() > -1)
        itsFrame.setMachine(machineList.getSelectedValue().toString());
      else
        itsFrame.setMachine(null);
      
      if (configChkBox.isSelected())
        itsFrame.setReadConfigTbl(true);
      else
        itsFrame.setReadConfigTbl(false);
      
      // The frame is told the selection before the file is rewritten.
      if (isUpdateRequired)
        updateFile();
      
      try
      {
        setVisible(false);
        dispose();
      }
      catch(Exception ex)
      {
      }
    }
  }
}
