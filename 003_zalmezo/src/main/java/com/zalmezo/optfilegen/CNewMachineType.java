/*
 * Shows the first wizard step, where the user picks one of five machine types with radio buttons.
 * The constructor makes this dialog the frame's help owner, lays out the widgets, preselects the
 * type the frame remembered from the last run and attaches listeners. Next stores the chosen code
 * on the controller and on the frame, releases help ownership, hides the dialog and calls
 * moveForward. Cancel, and closing the window, release help ownership and call cancelWizard. The
 * codes (1 lathe, 2 mill, 3 wire, 4 laser, 5 punch) match the switch in CNewFileTitle.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CNewMachineType extends JDialog
{
  private CNewWizardController itsController;
  private COptionFileGenFrame  itsFrame;
  Border border1;
  Border border2;
  Border border3;
  /**
   * Folder for the large wizard picture only; button icons come from the frame's icon path.
   */
  private static String sIconPath = MySystem.sZalmezoIconPath; 
  CPanelWidget         centerPanel         = new CPanelWidget();
  CPanelWidget         westPanel           = new CPanelWidget();
  /**
   * Holds the five radio buttons in a bordered grid and also carries the Enter key listener that
   * triggers Next.
   */
  CButtonGroupWidget   machTypeButtonGrp   = new CButtonGroupWidget();
  CRadioButtonWidget   latheRadioButton    = new CRadioButtonWidget();
  CRadioButtonWidget   millRadioButton     = new CRadioButtonWidget();
  CRadioButtonWidget   wireRadioButton     = new CRadioButtonWidget();
  CRadioButtonWidget   laserRadioButton    = new CRadioButtonWidget();
  CRadioButtonWidget   punchRadioButton    = new CRadioButtonWidget();
  CButtonWidget        nextButton          = new CButtonWidget();
  CButtonWidget        cancelButton        = new CButtonWidget();
  CButtonWidget        helpButton          = new CButtonWidget();
  CLabelWidget         southLbl            = new CLabelWidget();
  CPanelWidget         southPanel          = new CPanelWidget();
  CLabelWidget         iconLbl             = new CLabelWidget();
  CTextAreaWidget      noteTxtArea         = new CTextAreaWidget();

  EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
  TitledBorder titledBorder1 = new TitledBorder(etchedBorder1);
  /**
   * One row per radio button, five rows for the five machine types.
   */
  GridLayout   gridLayout1   = new GridLayout(5, 1);
  
  
  public CNewMachineType(CNewWizardController theController) 
  {
    // The controller's frame becomes the owner, so the controller must hold a frame before this
    // dialog is built.
    super(theController.getFrame());
    
    itsController = theController;
    itsFrame      = theController.getFrame();
    
    // Have de frame remember who its help dialog owner is.
    
    itsFrame.setDialogAsHelpOwner(this);
    
    // pack runs while the dialog is empty; jbInit then sets the explicit 550 x 315 size that the
    // centering uses.
    this.pack();
    jbInit();
    // Must follow jbInit, which marks Lathe selected by default; initializeDialog then replaces
    // that with the remembered type.
    initializeDialog();
    // Issued after initializeDialog's request for nextButton, so the button group is the last
    // focus request and its Enter key listener can act.
    machTypeButtonGrp.requestFocus();
    
    // Set flavor items of the dialog
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"WizardIcon48.png"));
    
    iconLbl.setIcon(aIcon);

    registerListeners();
  }
  
  
  /**
   * Set the dialog to the machine type saved from the last wizard invocation.
   */
  private void initializeDialog()
  {
    // Codes 2 to 5 select their own button; 1 and any other value, such as a type never saved,
    // select Lathe.
    switch (itsFrame.getLastMachineType())
    {
      case 2: // Mill
        millRadioButton.setSelected(true);
        break;
      
      case 3: // Wire
        wireRadioButton.setSelected(true);
        break;
      
      case 4: // Laser
        laserRadioButton.setSelected(true);
        break;
      
      case 5: // Punch
        punchRadioButton.setSelected(true);
        break;
      
      default:
        latheRadioButton.setSelected(true);
        break;
    }
    
    nextButton.requestFocus();
    nextButton.updateUI();
  }
  
  
  private void jbInit()
  {
    nextButton.setHorizontalTextPosition(SwingConstants.LEADING);
    border2 = BorderFactory.createEmptyBorder(25,0,0,0);
    border3 = BorderFactory.createEmptyBorder(20,0,0,0);
    this.setTitle("Define Machine Type");
    // Zero gaps, so the south, center and west panels touch; their spacing comes from the empty
    // borders.
    this.getContentPane().setLayout(new BorderLayout(0,0));
    this.setSize(new Dimension(550, 315));
    this.getContentPane().add(southPanel,  BorderLayout.SOUTH);
    this.getContentPane().add(centerPanel, BorderLayout.CENTER);
    this.getContentPane().add(westPanel, BorderLayout.WEST);
      
    Point aPoint = itsFrame.getLocation();
    Dimension aDim = itsFrame.getSize();
    Dimension aSize = this.getSize();
    
    // Replaces the field's initial titled border; the localized title is later set on this
    // instance, and border1 wraps it with inner padding of 5, 10, 5 and 65 pixels.
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
    new Color(148, 145, 140)),"Specifiy Desired Machine Type");
    border1 = BorderFactory.createCompoundBorder(titledBorder1,
    BorderFactory.createEmptyBorder(5,10,5,65));
    // Centers using the 550 x 315 size set above: a 900 x 600 frame at (0, 0) gives (175, 142),
    // since (600 - 315) / 2 truncates to 142.
    aPoint.translate((aDim.width - aSize.width)/2, (aDim.height - aSize.height)/2 );
    this.setLocation(aPoint);
    
    westPanel.setPreferredSize(new Dimension(140, 250));
    
    noteTxtArea.setOpaque(false);
    noteTxtArea.setEditable(false);
    noteTxtArea.setText("Specify the Option File's machine type.");
    noteTxtArea.setLineWrap(true);
    noteTxtArea.setWrapStyleWord(true); 
    
    westPanel.setBorder(border2);
    
    westPanel.add(iconLbl,null);
    centerPanel.setBorder(border3);
    machTypeButtonGrp.setBorder(border1);
    machTypeButtonGrp.setLayout(gridLayout1);
    latheRadioButton.setText("Lathe");
    latheRadioButton.setSelected(true);
    latheRadioButton.setMnemonic(KeyEvent.VK_L);
    millRadioButton.setText("Mill");
    millRadioButton.setMnemonic(KeyEvent.VK_M);
    wireRadioButton.setText("Wire EDM");
    wireRadioButton.setMnemonic(KeyEvent.VK_W);
    laserRadioButton.setText("Laser / Contouring");
    laserRadioButton.setMnemonic(KeyEvent.VK_A);
    punchRadioButton.setText("Punch");
    punchRadioButton.setMnemonic(KeyEvent.VK_P);
    machTypeButtonGrp.setPreferredSize(new Dimension(275, 175));
    
    // Add all the radio buttons to the button group.
    
    machTypeButtonGrp.add(latheRadioButton);
    machTypeButtonGrp.add(millRadioButton);
    machTypeButtonGrp.add(wireRadioButton);
    machTypeButtonGrp.add(laserRadioButton);
    machTypeButtonGrp.add(punchRadioButton);
    centerPanel.add(machTypeButtonGrp);

    southLbl.setPreferredSize(new Dimension(150, 40));
    
    // Set all buttons to the same size
    
    Dimension aButtonSize = new Dimension(90,25);
    nextButton.setPreferredSize(aButtonSize);
    cancelButton.setPreferredSize(aButtonSize);
    helpButton.setPreferredSize(aButtonSize);
    
    nextButton.setText("Next");
    nextButton.setMnemonic(KeyEvent.VK_N);
    southPanel.add(southLbl,null);
    cancelButton.setText("Cancel");
    cancelButton.setMnemonic(KeyEvent.VK_C);
    helpButton.setText("Help");
    helpButton.setMnemonic(KeyEvent.VK_H);
    southPanel.add(nextButton);
    southPanel.add(cancelButton);
    southPanel.add(helpButton);
    
    westPanel.add(noteTxtArea,null);

    setupButtonIcons();

    ///////////////////////////////////////////////////////////////////////////
    // Load text from the internationalized strings into the widgets
    ///////////////////////////////////////////////////////////////////////////

    ResourceBundle aResources = ResourceManager.getResources();
    // getString throws MissingResourceException for an absent key; the empty catch skips every
    // later line, so that text and all after it stay in English.
    try
    {
      latheRadioButton.setText(aResources.getString("General.Lathe"));
      millRadioButton.setText(aResources.getString("General.Mill"));
      wireRadioButton.setText(aResources.getString("General.Wire"));
      laserRadioButton.setText(aResources.getString("General.Laser"));
      punchRadioButton.setText(aResources.getString("General.Punch"));
      nextButton.setText(aResources.getString("General.Next"));
      cancelButton.setText(aResources.getString("General.Cancel"));
      helpButton.setText(aResources.getString("General.Help"));
      titledBorder1.setTitle(aResources.getString("CNewMachineType.titledBorder1"));
      noteTxtArea.setText(aResources.getString("CNewMachineType.noteTxtArea"));      
    }
    catch (Exception e) { }
 
  }

  /**
   * Register all the panel's listeners
   */
  private void registerListeners()
  {
    // Closing via the window frame is routed to the Cancel button so the same cleanup runs.
    SymWindow aSymWindow = new SymWindow(this);  
    this.addWindowListener(aSymWindow);

    nextButton.addActionListener(new CNextButtonEH());
    // The listener sits on the group, not the buttons, so Enter only triggers Next while the group
    // holds focus.
    machTypeButtonGrp.addKeyListener(new CEnterKeyEH());
    cancelButton.addActionListener(new CCancelButtonEH());
    helpButton.addActionListener(new CHelpButtonEH());
    

  }
  
  /**
   * Loads the button icons into the buttons
   */
  private void setupButtonIcons()
  {
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"AddArrowIcon24.png"));
    nextButton.setIcon(aIcon);

    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"CancelIcon16.png"));
    cancelButton.setIcon(aIcon);

    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(),"HelpButtonQuestion24.png"));
    helpButton.setIcon(aIcon);
  }

  public class CHelpButtonEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      DoHelp aHelp;
      
      // Registers the topic for this dialog and marks it as the context-sensitive one before help
      // is set up and started on the frame.
      itsFrame.addHelpForPanel(CNewMachineType.this, "Creating_a_New_Option_File");
      itsFrame.begContextSensistiveDialog(CNewMachineType.this);
      itsFrame.setupHelp("Creating_a_New_Option_File");
      aHelp = itsFrame.getHelp();
      aHelp.initiateContextSensitiveHelp(itsFrame);
    }
      
  }

  public class CCancelButtonEH implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      try
      {
        // Any exception here skips the remaining steps, including cancelWizard and dispose.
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

  public class CEnterKeyEH implements KeyListener
  {
    @Override
    public void keyPressed(KeyEvent e)
    {
      if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
        // Unlike the Enter handler in CNewFileTitle, focus is not moved; doClick runs
        // CNextButtonEH as a mouse press would.
        nextButton.doClick();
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


  public class CNextButtonEH implements ActionListener
  {
    /**
     * A field of the handler, so it starts at 0 and keeps its value between clicks; when no button
     * reports selected, it keeps the old value and setMachineType is not called.
     */
    int aType;
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // Help ownership is released before leaving, the same two calls as Cancel in the reverse
      // order.
      itsFrame.endContextSensistiveDialog();
      itsFrame.unsetDialogAsHelpOwner();

      // The five checks are separate ifs, so if more than one button reported selected, the last
      // match in this order would decide both the controller's type and aType.
      if (latheRadioButton.isSelected())
      {
        itsController.setMachineType(1);
        aType = 1;
      } 
      
      if (millRadioButton.isSelected())
      {
        itsController.setMachineType(2);
        aType = 2;
      } 
      
      if (wireRadioButton.isSelected())
      {
        itsController.setMachineType(3);
        aType = 3;
        
      } 
      
      if (laserRadioButton.isSelected())
      {
        itsController.setMachineType(4);
        aType = 4;
      } 
      
      if (punchRadioButton.isSelected())
      {
        itsController.setMachineType(5);
        aType = 5;
      } 
      
      try
      {
        // A swallowed exception here still lets the type be saved and the wizard move on.
        setVisible(false);
      }
      catch (Exception ex)
      {
       // Encountered an exception
      }
      // Saved on the frame so initializeDialog can preselect this type the next time the wizard
      // opens.
      itsFrame.setLastMachineType(aType);
      // Runs only after the controller has received the machine type, which the next step reads
      // back.
      itsController.moveForward();
      dispose();
    }
    
  }
  
  
  /**
   * Closing via the window frame acts like the Cancel button: help ownership is released, the
   * controller cancels the wizard and the dialog is disposed.
   */
  static class SymWindow extends WindowAdapter
  {
    private final CNewMachineType owner;

    SymWindow(CNewMachineType owner)
    {
      this.owner = owner;
    }

    public void windowClosing(WindowEvent event)
    {
      Object object = event.getSource();

      // Only events from the dialog this listener was built for are acted on.
      if (object == owner)
      {
        owner.cancelButton.doClick();
      }
    }

  }  

  
}
