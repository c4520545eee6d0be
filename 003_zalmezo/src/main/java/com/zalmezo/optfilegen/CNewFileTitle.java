/*
 * Shows the last wizard step, where the user types the option file's title, and builds the option
 * file when Finish is pressed. The constructor makes this dialog the frame's help owner, lays out
 * the widgets, fills the title field from the controller's description and then attaches
 * listeners. Finish writes the typed text into the controller's template and builds a lathe, wire,
 * laser, punch or mill option file from the controller's machine type and boilerplate path. It
 * then stores that file on the controller and calls finishWizard. Back calls moveBackward, Cancel
 * calls cancelWizard, and closing the window runs the Cancel path.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CLaserOptFile;
import com.zalmezo.library.optionfiles.CLatheOptFile;
import com.zalmezo.library.optionfiles.CMillOptFile;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.library.optionfiles.CPunchOptFile;
import com.zalmezo.library.optionfiles.CWireOptFile;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.border.Border;

public class CNewFileTitle extends JDialog
{
  /**
   * Stacks the title label and text field in the center panel; it is assigned in the constructor
   * before jbInit applies it.
   */
  VerticalFlowLayout verticalFlowLayout1;     
  private CNewWizardController itsController;
  private COptionFileGenFrame itsFrame;
  /**
   * Folder for the large wizard picture only; the button icons are taken from the frame's own icon
   * path instead.
   */
  private static String sIconPath = MySystem.sZalmezoIconPath;
  CPanelWidget         centerPanel      = new CPanelWidget();
  Border border1;
  Border border2;
  CLabelWidget         titleLbl         = new CLabelWidget();
  CTextFieldWidget     titleTxtField    = new CTextFieldWidget();
  CTextAreaWidget      noteTxtArea      = new CTextAreaWidget();
  CPanelWidget         westPanel        = new CPanelWidget();
  CPanelWidget         southPanel       = new CPanelWidget();
  CButtonWidget        finishButton     = new CButtonWidget();
  CButtonWidget        cancelButton     = new CButtonWidget();
  CButtonWidget        helpButton       = new CButtonWidget();
  CButtonWidget        backButton       = new CButtonWidget();
  CLabelWidget         southLbl         = new CLabelWidget();
  CLabelWidget         iconLbl          = new CLabelWidget();
  public CNewFileTitle(CNewWizardController theController)
  {
    // The controller's frame becomes the dialog's owner, so the controller must already hold a
    // frame when this dialog is built.
    super(theController.getFrame());

    verticalFlowLayout1 = new VerticalFlowLayout();
    itsController = theController;
    itsFrame      = theController.getFrame();

    // Have de frame remember who its help dialog owner is.
    
    itsFrame.setDialogAsHelpOwner(this);
    
    // pack runs while the dialog is still empty; jbInit reads the size it leaves to place the
    // dialog, before the final 585 x 250 size is set.
    this.pack();
    // jbInit reads itsFrame and verticalFlowLayout1, so it must come after both are assigned, and
    // before initializeScreen fills the field it lays out.
    jbInit();
    
    // Load the controller's description into the view
    
    initializeScreen();
    
    // Flavor the window with an icon
    
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "WizardIcon48.png"));
    iconLbl.setIcon(aIcon);

    registerListeners();
  }



  /**
   * Loads the view with the controller's description.
   */
  private void initializeScreen()
  {
    itsController.getOptFileTemplate();
    
    String aDesc = itsController.getDescription();
    // Trims leading and trailing blanks for display; a null description from the controller would
    // throw NullPointerException here.
    titleTxtField.setText(aDesc.trim());
  }

  private void jbInit()
  {
    Point aPoint = itsFrame.getLocation();
    Dimension aDim = itsFrame.getSize();
    Dimension aSize = this.getSize();
    
    border1 = BorderFactory.createEmptyBorder(35,10,0,10);
    border2 = BorderFactory.createEmptyBorder(25,0,0,0);
    // The offset is a third of the free space, not half, so the dialog sits toward the frame's
    // upper left; e.g. a frame at (100, 100) sized 900 x 600 with a dialog reporting 300 x 150
    // gives (100 + 200, 100 + 150) = (300, 250).
    aPoint.translate((aDim.width - aSize.width)/3, (aDim.height - aSize.height)/3 );
    this.setLocation(aPoint);
    this.getContentPane().setLayout(new BorderLayout());
    // Set after the location is computed, so the placement above uses the packed size rather than
    // 585 x 250.
    this.setSize(585, 250);
    this.setTitle("Option File Title");
    centerPanel.setBorder(border1);
    centerPanel.setLayout(verticalFlowLayout1);
    this.getContentPane().add(southPanel,  BorderLayout.SOUTH);
    this.getContentPane().add(centerPanel, BorderLayout.CENTER);
    this.getContentPane().add(westPanel, BorderLayout.WEST);
    
    titleLbl.setText("Option File Title:");
    
    centerPanel.add(titleLbl);
    centerPanel.add(titleTxtField);
    titleTxtField.setPreferredSize(new Dimension(290, 25));
    
    noteTxtArea.setOpaque(false);
    noteTxtArea.setEditable(false);
    noteTxtArea.setText("Specify the desired title for the newly created Option File.");
    noteTxtArea.setLineWrap(true);
    noteTxtArea.setWrapStyleWord(true);
    
    westPanel.setBorder(border2);
    westPanel.setPreferredSize(new Dimension(145, 170));
    westPanel.add(iconLbl,null);
    southLbl.setPreferredSize(new Dimension(125, 44));
    
    // Set all button sizes
    
    Dimension aButtonSize = new Dimension(90,25);
    backButton.setPreferredSize(aButtonSize);
    finishButton.setPreferredSize(aButtonSize);
    helpButton.setPreferredSize(aButtonSize);
    cancelButton.setPreferredSize(aButtonSize);
    
    backButton.setText("Back");
    southPanel.add(southLbl,null);
    southPanel.add(backButton);
    
    finishButton.setText("Finish");
    finishButton.setMnemonic(KeyEvent.VK_F);   
    southPanel.add(finishButton);
    
    cancelButton.setText("Cancel");
    cancelButton.setMnemonic(KeyEvent.VK_C);
    southPanel.add(cancelButton);
    
    helpButton.setText("Help");
    helpButton.setMnemonic(KeyEvent.VK_H);
    southPanel.add(helpButton);
    
    westPanel.add(noteTxtArea,null);
    
    setupButtonIcons();

    ///////////////////////////////////////////////////////////////////////////
    // Load text from the internationalized strings into the widgets
    ///////////////////////////////////////////////////////////////////////////

    ResourceBundle aResources = ResourceManager.getResources();
    // getString throws MissingResourceException for an absent key; the empty catch then skips
    // every later line, so that widget and all after it keep the English text set above.
    try
    {
      titleLbl.setText(aResources.getString("CNewFileTitle.titleLbl"));
      backButton.setText(aResources.getString("General.Back"));
      finishButton.setText(aResources.getString("CNewFileTitle.finishButton"));
      cancelButton.setText(aResources.getString("General.Cancel"));
      helpButton.setText(aResources.getString("General.Help"));
      noteTxtArea.setText(aResources.getString("CNewFileTitle.noteTxtArea"));      
    }
    catch (Exception e) { }
 
  }

  private void registerListeners()
  {
    // Closing the window is routed to the Cancel button, so the same help release and cancelWizard
    // call run.
    SymWindow aSymWindow = new SymWindow(this);  
    this.addWindowListener(aSymWindow);

    // Enter in the title field acts as Finish.
    titleTxtField.addKeyListener(new CEnterKeyEH());
    backButton.addActionListener(new CBackButtonEH());
    finishButton.addActionListener(new CNextButtonEH());
    cancelButton.addActionListener(new CCancelButtonEH());
    helpButton.addActionListener(new CHelpButtonEH());
  }
  private void setupButtonIcons()
  {
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"OkButtonIcon24.png"));
    finishButton.setIcon(aIcon);

    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"CancelIcon16.png"));
    cancelButton.setIcon(aIcon);

    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"HelpButtonQuestion24.png"));
    helpButton.setIcon(aIcon);
    
    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"RemoveArrowIcon24.png"));
    backButton.setIcon(aIcon); 

  }

  class CBackButtonEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      try
      {
        // Any exception from hiding is swallowed so moveBackward and dispose still run; this path
        // leaves the frame's help owner as it is.
        setVisible(false);
      }
      catch (Exception ex)
      {
       // Encountered an exception
      }
      
      itsController.moveBackward();
      dispose();
    }
  }

  class CNextButtonEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // Set the description in the option file template.
      
      COptFileTemplate aTemplate = itsController.getOptFileTemplate();
      // Stored exactly as typed, untrimmed, replacing the description the field was loaded from.
      aTemplate.setDescription(titleTxtField.getText());

      // Generate an option file based on the machine type and choice of
      // base file.  Unknown machine types get a Mill option file.
      
      String aBoilerplate = itsController.getBoilerplatePath();
      
      // Codes are the ones CNewMachineType saves: 1 lathe, 3 wire, 4 laser, 5 punch; 2, which that
      // dialog uses for Mill, reaches the default branch along with any other value.
      switch (itsController.getMachineType())
      {
        case 1: // Lathe
          CLatheOptFile aLathe = new CLatheOptFile(aTemplate);
          // Every branch follows the same order: construct from the template, set the frame's OFG
          // version, load the boilerplate, then hand the file to the controller.
          aLathe.setOFGVersion(itsFrame.getOFGVersion());
          aLathe.initializeLathe(aBoilerplate);
          
          // Applied after initializeLathe, so it is set on the loaded lathe file; no other machine
          // type receives this entry.
          aLathe.setRelcomValue(77, 0.0);
          
          // Save the new optionfile so the wizard controller has access to it.
          
          itsController.setOptFile(aLathe);
          break;

        case 3: // Wire
          CWireOptFile aWire = new CWireOptFile(aTemplate);
          aWire.setOFGVersion(itsFrame.getOFGVersion());
          aWire.initializeWire(aBoilerplate);
          itsController.setOptFile(aWire);
          break;

        case 4: // Laser
          CLaserOptFile aLaser = new CLaserOptFile(aTemplate);
          aLaser.setOFGVersion(itsFrame.getOFGVersion());
          aLaser.initializeLaser(aBoilerplate);
          itsController.setOptFile(aLaser);
          break;

        case 5: // Punch
          CPunchOptFile aPunch = new CPunchOptFile(aTemplate);
          aPunch.setOFGVersion(itsFrame.getOFGVersion());
          aPunch.initializePunch(aBoilerplate);
          itsController.setOptFile(aPunch);
          break;

        default: // Mill
          CMillOptFile aMill;
          aMill = new CMillOptFile(aTemplate);
          aMill.setOFGVersion(itsFrame.getOFGVersion());
          aMill.initializeMill(aBoilerplate);
          itsController.setOptFile(aMill);
          break;
      }
      
      try
      {
        setVisible(false);
      }
      catch (Exception ex)
      {
       // Encountered an exception
      }
      
      // Runs only after setOptFile in every branch, so the controller already holds the new file
      // when it finishes.
      itsController.finishWizard();
      dispose();
    }
  }

  class CCancelButtonEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      try
      {
        // Help is released and context-sensitive help ended before hiding; an exception at any
        // step skips the rest, including cancelWizard and dispose.
        itsFrame.unsetDialogAsHelpOwner();
        itsFrame.endContextSensistiveDialog();
        setVisible(false);
        itsController.cancelWizard();
        dispose();
      }
      catch (Exception ex)
      {
       // Encountered an exception
      }
    }
  }

  
  public class CHelpButtonEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      DoHelp aHelp;
      
      // The topic is registered for this dialog, the dialog is marked as the context-sensitive
      // one, and only then is help set up and started on the frame.
      itsFrame.addHelpForPanel(CNewFileTitle.this, "Creating_a_New_Option_File");
      itsFrame.begContextSensistiveDialog(CNewFileTitle.this);
      itsFrame.setupHelp("Creating_a_New_Option_File");
      aHelp = itsFrame.getHelp();
      aHelp.initiateContextSensitiveHelp(itsFrame);
    }
      
  }

  public class CEnterKeyEH implements KeyListener
  {
    @Override
    public void keyPressed(KeyEvent e)
    {
      if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
        // doClick fires CNextButtonEH just as a mouse press on Finish would.
        finishButton.requestFocus();
        finishButton.doClick();
      }
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
    }
    
  }

  static class SymWindow extends WindowAdapter
  {
    private final CNewFileTitle owner;

    SymWindow(CNewFileTitle owner)
    {
      this.owner = owner;
    }

    public void windowClosing(WindowEvent event)
    {
      Object object = event.getSource();

      // Closing the dialog it was built for acts like Cancel.
      if (object == owner)
      {
        owner.cancelButton.doClick();
      }
    }
  }  
}
