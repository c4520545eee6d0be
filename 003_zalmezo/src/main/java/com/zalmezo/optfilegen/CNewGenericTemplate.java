/*
 * Runs one wizard step as a dialog where the user picks the criteria for a baseline generic post
 * template, then builds the path to the matching boilerplate file and hands it to the wizard
 * controller. The constructor reads the machine type from the controller and builds the layout
 * with one card each for lathe, mill and wire. It fills only the combo boxes that type uses, shows
 * the matching card and registers the listeners last. Each item listener copies a combo's selected
 * index into a field and asks CMachineTemplateAndPic for the picture that matches all current
 * fields. Next, Back and Cancel each hide and dispose the dialog after calling the controller,
 * while closing the window ends the whole program.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class CNewGenericTemplate extends JDialog
{
   /**
    * Selected index of the arrangement combo, passed to the mill picture lookup.
    */
   private int itsMillArrange = 0;
   /**
    * Selected index of the axes combo: 0 is 3-axis and has no constant, while 1, 2 and 3 match
    * AXIS_4, AXIS_5 and LT below, because the combo lists the entries in that order.
    */
   private int itsMillAxes = 0;

   private static final int AXIS_4= 1;
   private static final int AXIS_5= 2;
   private static final int LT= 3;   // Live Tooling
   /**
    * Primary and secondary rotary axis letters, set by the rotary listener from the X/Y/Z choice,
    * with X giving 'A', Y giving 'B' and Z giving 'C'; the defaults match the first 5-axis entry
    * "X-Y".
    */
   private char itsMillPrim = 'A';
   private char itsMillSec  = 'B';

   /**
    * Selected indices of the four lathe combos, all starting at 0 to match each combo's initial
    * selection.
    */
   private int itsLatheTurret = 0;
   private int itsLatheType   = 0;
   private int itsLatheSlide  = 0;
   private int itsLathePrim   = 0;

   /**
    * Selected index of the wire type combo, where 0 is "Tilt Wire" and 1 is "Non-Tilt Wire".
    */
   private int itsTiltWire = 0;

   CLabelWidget machineTypeLbl;

   /**
    * Kept as fields, unlike the other combo models, because manageMillArrangement and manageAxes
    * rebuild their contents whenever the axis count changes.
    */
   private DefaultComboBoxModel itsArrangeModel;
   private DefaultComboBoxModel itsRotaryModel;

   /**
    * Machine type code from the controller: by the labels in initializeScreen, 1 is lathe, 2 mill,
    * 3 wire EDM, 4 laser, and any other value is treated as punch.
    */
   private   int  itsType;

   /**
    * Created in initializeScreen. It maps the current selections to a picture name and to the file
    * extension used by the Next handler.
    */
   private CMachineTemplateAndPic itsTemplate;

   private COptionFileGenFrame itsFrame;

   private CNewWizardController itsController;

   static String    sIconPath;

   /**
    * Resolves the folder holding the preview pictures once for all instances, as the "optfile"
    * subfolder of the shared icon path.
    */
   static
   {
      String  aIconPath = MySystem.sZalmezoIconPath;
      sIconPath = MySystem.concatenateFileSpecs(aIconPath, "optfile");
   }

   CPanelWidget    centerPanel;

   CTextAreaWidget noteTxtArea;

   CPanelWidget    centerCardPanel;
   FlowLayout      flowLayout1;
   CardLayout      cardLayout1;
   CLabelWidget    westLbl;
   BorderLayout    borderLayout1;
   Border          border1;
   CPanelWidget    buttonPanel;
   Border          border2;
   CPanelWidget    mainPanel;
   CPanelWidget    latheCardPanel;
   CButtonWidget   nextButton;
   CButtonWidget   backButton;
   CButtonWidget   cancelButton;
   CButtonWidget   helpButton;

   CLabelWidget    southLbl;

   CTextFieldWidget machineTypeTxtField;
   CComboBoxWidget  lathePrimaryCombo;
   CComboBoxWidget  latheSlideCombo;
   CComboBoxWidget  latheTurretCombo;
   CComboBoxWidget  latheTypeCombo;
   CLabelWidget     lathePrimaryLbl;
   CLabelWidget     latheSlideLbl;
   CLabelWidget     latheTurretLbl;
   CLabelWidget     latheTypeLbl;
   CLabelWidget     lathePicLbl;
   CPanelWidget     millCardPanel;
   CLabelWidget     millAxisLbl;
   CLabelWidget     millRotaryLbl;
   CLabelWidget     millNoteLbl;
   CLabelWidget     millSecLbl;
   CComboBoxWidget  millAxesCombo;
   CComboBoxWidget  millArrangeCombo;
   CComboBoxWidget  millRotaryCombo;
   CLabelWidget     millPicLbl;
   CLabelWidget     millArrangeLbl;
   CPanelWidget     wireCardPanel;
   CLabelWidget     wireTypeLbl;
   CComboBoxWidget  wireTypeCombo;
   CLabelWidget     wirePicLbl;

   /**
    * Each file prefix ends in a dot so the extension from itsTemplate can be appended directly.
    * Each directory ends in a backslash so the next part can follow without a separator.
    */
   public static final String WIRE_FILE   = "uncw01.";
   public static final String WIRE_DIR    = "wires\\";
   public static final String GENERIC_DIR = "posts_generic\\";

   public static final String LATHE_FILE = "uncl01.";
   public static final String LATHE_DIR  = "lathes\\";

   public static final String MILL_FILE = "uncx01.";
   public static final String MILL_DIR  = "mills\\";

   public static final String PUNCH_FILE = "uncp01.";
   public static final String PUNCH_DIR  = "punches\\";

   public static final String LASER_FILE = "uncc01.";
   public static final String LASER_DIR  = "lasers\\";

   public CNewGenericTemplate(CNewWizardController theController)
   {
      // Makes the wizard frame the owner of this dialog.
      super(theController.getFrame());

      mainPanel       = new CPanelWidget();
      buttonPanel     = new CPanelWidget();
      latheCardPanel  = new CPanelWidget();
      millCardPanel   = new CPanelWidget();
      wireCardPanel   = new CPanelWidget();
      westLbl         = new CLabelWidget();
      noteTxtArea     = new CTextAreaWidget();
      centerPanel     = new CPanelWidget();
      nextButton      = new CButtonWidget();
      backButton      = new CButtonWidget();
      cancelButton    = new CButtonWidget();
      southLbl        = new CLabelWidget();
      machineTypeLbl  = new CLabelWidget();
      centerCardPanel = new CPanelWidget();
      latheTypeLbl    = new CLabelWidget();
      latheTurretLbl  = new CLabelWidget();
      latheSlideLbl   = new CLabelWidget();
      lathePrimaryLbl = new CLabelWidget();
      lathePicLbl     = new CLabelWidget();
      millAxisLbl     = new CLabelWidget();
      millRotaryLbl   = new CLabelWidget();
      millNoteLbl     = new CLabelWidget();
      millSecLbl      = new CLabelWidget();
      latheTypeCombo  = new CComboBoxWidget();
      latheTurretCombo = new CComboBoxWidget();
      latheSlideCombo = new CComboBoxWidget();
      lathePrimaryCombo       = new CComboBoxWidget();
      millAxesCombo    = new CComboBoxWidget();
      millArrangeCombo = new CComboBoxWidget();
      millRotaryCombo  = new CComboBoxWidget();
      millPicLbl      = new CLabelWidget();
      helpButton      = new CButtonWidget();
      machineTypeTxtField = new CTextFieldWidget();
      millArrangeLbl  = new CLabelWidget();
      wireTypeLbl     = new CLabelWidget();
      wireTypeCombo    = new CComboBoxWidget();
      wirePicLbl       = new CLabelWidget();
      borderLayout1   = new BorderLayout();
      flowLayout1     = new FlowLayout(FlowLayout.LEFT,5,10);
      cardLayout1     = new CardLayout();

      itsController = theController;
      itsFrame      = itsController.getFrame();

      // Registers this dialog with the frame for help; Cancel undoes this with
      // unsetDialogAsHelpOwner.
      itsFrame.setDialogAsHelpOwner(this);

      itsType    = itsController.getMachineType();

      // Packs the still empty dialog so jbInit sees a small size when it centres the dialog
      // relative to the frame.
      pack();

      try
      {
         jbInit();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

      // Combos are filled before initializeScreen because the enable methods it calls read their
      // selected indices. Listeners are registered last so the selections made during setup do not
      // trigger picture updates before itsTemplate exists.
      setupComboBox();
      initializeResources();
      initializeScreen();
      registerListeners();
      setTitle("Generic Post Template");

   }

   /**
    * A single turret (index 0) leaves nothing to choose for slide position or primary turret, so
    * both combos are disabled; "Dual" enables them.
    */
   private void enableLatheComboBoxes()
   {
      latheSlideCombo.setEnabled(true);
      lathePrimaryCombo.setEnabled(true);

      if (latheTurretCombo.getSelectedIndex() == 0 )
      {
         latheSlideCombo.setEnabled(false);
         lathePrimaryCombo.setEnabled(false);
      }
   }

   /**
    * Index 0 (3-axis) has no rotary axes, so both the arrangement and rotary combos are disabled.
    * Index 3 (live tooling) keeps the rotary combo, which then lists axis pairs, and relabels it.
    * The label is reset first so leaving live tooling restores "Rotates About:".
    */
   private void enableMillComboBoxes()
   {
      int   aMillAxes = millAxesCombo.getSelectedIndex();

      millArrangeCombo.setEnabled(true);
      millRotaryCombo.setEnabled(true);
      millRotaryLbl.setText("Rotates About:");

      if (aMillAxes == 0)
      {
         millArrangeCombo.setEnabled(false);
         millRotaryCombo.setEnabled(false);
      }
      else if (aMillAxes == 3)
      {
         millArrangeCombo.setEnabled(false);
         millRotaryLbl.setText("Axes (Rotary-Radial):");
      }
   }

   /**
    * Ends the whole JVM, not only this dialog; only the window-closing handler calls it, while
    * Cancel goes through the controller instead.
    */
   private   void   exitApplication()
   {
      setVisible(false);
      dispose();
      System.exit(0);
   }

   private void initializeResources()
   {
   }

   private void initializeScreen()
   {
      CardLayout aLayout = (CardLayout) centerCardPanel.getLayout();

      // Laser (4) and punch (any other code) reuse the mill card and mill combos, matching
      // setupComboBox, which fills the mill combos for every type except 1 and 3.
      switch (itsType)
      {
         case 1:
            machineTypeTxtField.setText("Lathe");
            aLayout.show(centerCardPanel, "lathe");
            enableLatheComboBoxes();
         break;

         case 2:
            machineTypeTxtField.setText("Mill");
            aLayout.show(centerCardPanel, "mill");
            enableMillComboBoxes();
         break;

         case 3:
            machineTypeTxtField.setText("Wire EDM");
            aLayout.show(centerCardPanel, "wire");
         break;

         case 4:
         machineTypeTxtField.setText("LASER");
            aLayout.show(centerCardPanel, "mill");
            enableMillComboBoxes();
         break;

         default:
            machineTypeTxtField.setText("Punch");
            aLayout.show(centerCardPanel, "mill");
            enableMillComboBoxes();
         break;
      }

      // Created only after the combos are set up, and before the listeners exist, so the first
      // picture is drawn here from the default field values.
      itsTemplate = new CMachineTemplateAndPic();

      if (itsType == 1)
         updateLathePicture();
      else if (itsType == 3)
         updateWirePicture();
      else
         updateMillPicture();
   }

   /**
    * Sets up the dialog's position, size and the fixed layout of the three cards and the button
    * row.
    */
   private   void jbInit()
      throws Exception
   {
      Point       aPoint = itsFrame.getLocation();
      Dimension   aDim   = itsFrame.getSize();
      Dimension   aSize  = this.getSize();

      // Offsets the dialog from the frame's top-left by one fifth of the size difference. For
      // example, a 1000x800 frame and a packed 120x40 dialog give an offset of (176, 152). The
      // size is set to 650x505 only afterward, so the offset is based on the packed size.
      aPoint.translate( (aDim.width - aSize.width) / 5,
		        (aDim.height - aSize.height) / 5);

      setLocation(aPoint);
      setSize(650,505);

      border2 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),BorderFactory.createEmptyBorder(3,8,3,8));
      border1 = BorderFactory.createEmptyBorder(10,10,5,10);
      mainPanel.setLayout(borderLayout1);
      noteTxtArea.setWrapStyleWord(true);
      noteTxtArea.setLineWrap(true);
      noteTxtArea.setBorder(border1);
      noteTxtArea.setPreferredSize(new Dimension(200, 45));
      noteTxtArea.setText("This dialog will allow you to define a baseline, generic " +
                                 "post to use as a template.  Specify the desired criteria and then " +
                                    "click the Next button.");
      noteTxtArea.setForeground(new Color(0, 0, 140));
      noteTxtArea.setEditable(false);
      // The three cards use absolute positioning, so every child below needs explicit bounds or it
      // is not shown.
      latheCardPanel.setLayout(null);
      millCardPanel.setLayout(null);
      wireCardPanel.setLayout(null);
      lathePicLbl.setBorder(BorderFactory.createEtchedBorder());
      centerCardPanel.setBorder(border2);
      machineTypeTxtField.setEditable(false);
      machineTypeLbl.setHorizontalAlignment(SwingConstants.CENTER);
      millNoteLbl.setHorizontalAlignment(SwingConstants.CENTER);
      mainPanel.add(noteTxtArea, BorderLayout.NORTH);

      westLbl.setPreferredSize(new Dimension(15, 200));
      mainPanel.add(westLbl, BorderLayout.WEST);
      machineTypeTxtField.setText("");
      centerPanel.setLayout(flowLayout1);
      machineTypeLbl.setText("Machine Type:");
      machineTypeTxtField.setPreferredSize(new Dimension(130, 25));
      machineTypeLbl.setPreferredSize(new Dimension(105, 35));
      centerCardPanel.setLayout(cardLayout1);
      centerCardPanel.setPreferredSize(new Dimension(600, 317));
      this.getContentPane().add(mainPanel, BorderLayout.CENTER);
      mainPanel.add(centerPanel, BorderLayout.CENTER);
      centerPanel.add(machineTypeLbl, null);
      centerPanel.add(machineTypeTxtField, null);
      centerPanel.add(centerCardPanel, null);
      // The names "lathe", "mill" and "wire" given to the cards here are the keys initializeScreen
      // passes to CardLayout.show.
      centerCardPanel.add(latheCardPanel, "lathe");
      latheTypeLbl.setText("Type of Lathe:");
      latheTypeLbl.setBounds(new Rectangle(0, 20, 110, 25));
      latheTurretLbl.setText("Nbr. of Turrets:");
      latheTurretLbl.setBounds(new Rectangle(0, 60, 110, 25));
      latheSlideLbl.setText("Slide Position:");
      latheSlideLbl.setBounds(new Rectangle(0, 100, 110, 25));
      lathePrimaryLbl.setText("Primary Turret:");
      lathePrimaryLbl.setBounds(new Rectangle(0, 140, 110, 25));
      latheTypeCombo.setBounds(new Rectangle(111, 20, 130, 26));
      latheTurretCombo.setBounds(new Rectangle(111, 60, 130, 26));
      latheSlideCombo.setBounds(new Rectangle(111, 100, 130, 26));
      lathePrimaryCombo.setBounds(new Rectangle(111, 140, 130, 26));
      lathePicLbl.setBounds(new Rectangle(270, 20, 295, 270));
      latheCardPanel.add(latheTypeLbl, null);
      latheCardPanel.add(latheTurretLbl, null);
      latheCardPanel.add(latheSlideLbl, null);
      latheCardPanel.add(lathePrimaryLbl, null);
      latheCardPanel.add(latheTypeCombo, null);
      latheCardPanel.add(latheTurretCombo, null);
      latheCardPanel.add(latheSlideCombo, null);
      latheCardPanel.add(lathePrimaryCombo, null);
      latheCardPanel.add(lathePicLbl, null);
      millAxisLbl.setText("Number of Axes:");
      millAxisLbl.setBounds(new Rectangle(0, 20, 120, 25));
      millArrangeLbl.setText("Axis Arrangement:");
      millArrangeLbl.setBounds(new Rectangle(0, 60, 120, 25));
      millRotaryLbl.setText("Rotates About:");
      millNoteLbl.setText( "(prim-sec)" );
      millRotaryLbl.setBounds(new Rectangle(0, 100, 115, 25));
      millNoteLbl.setBounds(new Rectangle(188, 100, 77, 25));
      millSecLbl.setBounds(new Rectangle(0, 140, 115, 25));
      millAxesCombo.setBounds(new Rectangle(121, 20, 130, 26));
      millArrangeCombo.setBounds(new Rectangle(121, 60, 130, 26));
      // Half the width of the other combos, leaving room for millNoteLbl at x=188 on the same row.
      millRotaryCombo.setBounds(new Rectangle(121, 100, 65, 26));
      millPicLbl.setBorder(BorderFactory.createEtchedBorder());
      millPicLbl.setBounds(new Rectangle(270, 20, 295, 270));
      centerCardPanel.add(millCardPanel, "mill");
      millCardPanel.add(millAxisLbl, null);
      millCardPanel.add(millAxesCombo, null);
      millCardPanel.add(millPicLbl, null);
      millCardPanel.add(millSecLbl, null);
      millCardPanel.add(millRotaryLbl, null);
      millCardPanel.add(millRotaryCombo, null);
      millCardPanel.add(millArrangeLbl, null);
      millCardPanel.add(millArrangeCombo, null);
      millCardPanel.add(millNoteLbl, null);
      wireTypeLbl.setText("Wire EDM Type:");
      wireTypeLbl.setBounds(new Rectangle(0, 20, 120, 25));
      wireTypeCombo.setBounds(new Rectangle(121, 20, 130, 26));
      wirePicLbl.setBorder(border2);
      wirePicLbl.setBounds(new Rectangle(267, 24, 253, 239));
      // These last calls decide the label's final border and bounds, the same as the lathe and
      // mill picture labels.
      wirePicLbl.setBorder(BorderFactory.createEtchedBorder());
      wirePicLbl.setBounds(new Rectangle(270, 20, 295, 270));
      centerCardPanel.add(wireCardPanel, "wire");
      wireCardPanel.add(wireTypeLbl, null);
      wireCardPanel.add(wireTypeCombo, null);
      wireCardPanel.add(wirePicLbl, null);
      mainPanel.add(buttonPanel, BorderLayout.SOUTH);
      helpButton.setText("Help");
      nextButton.setText("Next >");
      backButton.setText("< Back");
      cancelButton.setText("Cancel");
      Dimension aButtonDim = new Dimension(90,25);
      southLbl.setPreferredSize(new Dimension(140, 46));
      backButton.setPreferredSize(aButtonDim);
      nextButton.setPreferredSize(aButtonDim);
      cancelButton.setPreferredSize(aButtonDim);
      helpButton.setPreferredSize(aButtonDim);
      buttonPanel.add(southLbl, null);
      buttonPanel.add(backButton, null);
      buttonPanel.add(nextButton, null);
      buttonPanel.add(cancelButton, null);
      buttonPanel.add(helpButton, null);
   }

   /**
    * Rebuilds the rotary choices for the current axis count. With 5 axes it lists ordered pairs of
    * distinct axes without X-Z or Y-Z, with 4 axes single axes, with live tooling all six ordered
    * pairs, and with 3 axes only "N/A". The order of each list must stay in step with the index
    * mapping in CRotaryAxisEH.
    */
   private void manageAxes()
   {
      itsRotaryModel.removeAllElements();

      if (itsMillAxes == AXIS_5)
      {
         itsRotaryModel.addElement("X-Y");
         itsRotaryModel.addElement("Y-X");
         itsRotaryModel.addElement("Z-X");
         itsRotaryModel.addElement("Z-Y");

         millNoteLbl.setText( "(prim-sec)" );
         millNoteLbl.setVisible(true);
      }
      else if (itsMillAxes == AXIS_4)
      {
         itsRotaryModel.addElement("X");
         itsRotaryModel.addElement("Y");
         itsRotaryModel.addElement("Z");
         millNoteLbl.setText( "(primary)" );
         millNoteLbl.setVisible(true);
      }
      else if (itsMillAxes == LT)
      {
         itsRotaryModel.addElement("X-Y");
         itsRotaryModel.addElement("X-Z");
         itsRotaryModel.addElement("Y-X");
         itsRotaryModel.addElement("Y-Z");
         itsRotaryModel.addElement("Z-X");
         itsRotaryModel.addElement("Z-Y");

         millNoteLbl.setVisible(false);
      }
      else
      {
         itsRotaryModel.addElement("N/A");
         millNoteLbl.setVisible(false);
      }
   }

   /**
    * Offers three arrangements for 5 axes and two otherwise. It then resets the selection to the
    * first entry so itsMillArrange, which the arrangement listener reads from the selected index,
    * goes back to 0.
    */
   private void manageMillArrangement()
   {
      itsArrangeModel.removeAllElements();

      if (itsMillAxes == AXIS_5)
      {
         itsArrangeModel.insertElementAt("Table-Table", 0);
         itsArrangeModel.insertElementAt("Table-Head", 1);
         itsArrangeModel.insertElementAt("Head-Head", 2);
      }
      else
      {
         itsArrangeModel.insertElementAt("Table", 0);
         itsArrangeModel.insertElementAt("Head", 1);
      }

      millArrangeCombo.setSelectedIndex (0);
   }

   private void registerListeners()
   {

      // Closing this dialog's window through the title bar ends the application; see
      // CExitApplicationEH.
      CExitApplicationEH   aExitApp      = new CExitApplicationEH(this);

      this.addWindowListener(aExitApp);
      cancelButton.addActionListener(new CCancelEH());
      nextButton.addActionListener(new CNextEH());
      backButton.addActionListener(new CBackEH());
      latheTypeCombo.addItemListener(new CLatheTypeEH());
      latheTurretCombo.addItemListener(new CLatheTurretEH());
      latheSlideCombo.addItemListener(new CLatheSlideEH());
      lathePrimaryCombo.addItemListener(new CLathePrimEH());
      millAxesCombo.addItemListener(new CMillAxesEH());
      millArrangeCombo.addItemListener(new CMillArrangeEH());
      millRotaryCombo.addItemListener(new CRotaryAxisEH());
      wireTypeCombo.addItemListener(new CWireTypeEH());
   }

   /**
    * Only the combos on the card that will be shown are filled. For a lathe, the mill models stay
    * null, which is safe because the mill listeners can only fire from the hidden mill card.
    */
   private void setupComboBox()
   {
      if (itsType == 1)
      {
         setupLatheTypeCombo();
         setupLatheNbrTurretsCombo();
         setupLatheSlideCombo();
         setupLathePrimTurretCombo();
      }
      else if (itsType == 3)
      {
         setupWireTypeCombo();
      }
      else
      {
         setupMillAxesCombo();
         setupMillArrangementCombo();
         setupMillRotaryCombo();
      }
   }

   private void setupLatheNbrTurretsCombo()
   {
      DefaultComboBoxModel aModel = new DefaultComboBoxModel();

      aModel.insertElementAt("Single", 0);
      aModel.insertElementAt("Dual",  1);

      latheTurretCombo.setModel(aModel);
      latheTurretCombo.setSelectedIndex(0);
   }

   private void setupLathePrimTurretCombo()
   {
      DefaultComboBoxModel aModel = new DefaultComboBoxModel();

      aModel.insertElementAt("Front", 0);
      aModel.insertElementAt("Rear",  1);

      lathePrimaryCombo.setModel(aModel);
      lathePrimaryCombo.setSelectedIndex(0);
   }

   private void setupLatheSlideCombo()
   {
      DefaultComboBoxModel aModel = new DefaultComboBoxModel();

      aModel.insertElementAt("Same Slide", 0);
      aModel.insertElementAt("Separate Slide",  1);

      latheSlideCombo.setModel(aModel);
      latheSlideCombo.setSelectedIndex(0);
   }

   private void setupLatheTypeCombo()
   {
      DefaultComboBoxModel aModel = new DefaultComboBoxModel();

      aModel.insertElementAt("Horizontal", 0);
      aModel.insertElementAt("Vertical",  1);

      latheTypeCombo.setModel(aModel);
      latheTypeCombo.setSelectedIndex(0);
   }

   private void setupMillArrangementCombo()
   {
      itsArrangeModel = new DefaultComboBoxModel();

      itsArrangeModel.insertElementAt("Table", 0);
      itsArrangeModel.insertElementAt("Head",  1);

      millArrangeCombo.setModel(itsArrangeModel);
      millArrangeCombo.setSelectedIndex(0);
   }

   private void setupMillAxesCombo()
   {
      DefaultComboBoxModel aModel = new DefaultComboBoxModel();

      aModel.insertElementAt("3 - Axis", 0);
      aModel.insertElementAt("4 - Axis",  1);
      aModel.insertElementAt("5 - Axis",  2);
      aModel.insertElementAt("Live Tooling", 3);

      millAxesCombo.setModel(aModel);
      millAxesCombo.setSelectedIndex(0);
   }

   /**
    * The model is installed before manageAxes fills it, so the combo shows the list built for the
    * current itsMillAxes (0 at startup, giving "N/A").
    */
   private void setupMillRotaryCombo()
   {
      itsRotaryModel = new DefaultComboBoxModel();

      millRotaryCombo.setModel(itsRotaryModel);

      manageAxes();

      millRotaryCombo.setSelectedIndex(0);
   }

   private void setupWireTypeCombo()
   {
      DefaultComboBoxModel aModel = new DefaultComboBoxModel();

      aModel.insertElementAt("Tilt Wire", 0);
      aModel.insertElementAt("Non-Tilt Wire",  1);

      wireTypeCombo.setModel(aModel);
      wireTypeCombo.setSelectedIndex(0);
   }

   /**
    * Looks up a picture name for the four lathe selections, resolves it under sIconPath and shows
    * it. Setting the label as image observer lets the label repaint as the image loads.
    */
   private void updateLathePicture()
   {
      String   aPicStr = itsTemplate.getLathePicture(itsLatheType,
                                                     itsLatheTurret,
                                                     itsLatheSlide,
                                                     itsLathePrim);

      ImageIcon aPic   = new ImageIcon( MySystem.concatenateFileSpecs(sIconPath, aPicStr) );

      aPic.setImageObserver(lathePicLbl);

      lathePicLbl.setIcon(aPic);
   }

   /**
    * Same as updateLathePicture but keyed on axes, arrangement and the two rotary letters; also
    * used for laser and punch.
    */
   private void updateMillPicture()
   {
      String   aPicStr = itsTemplate.getMillPicture(itsMillAxes,
                                                    itsMillArrange,
                                                    itsMillPrim,
                                                    itsMillSec);

      ImageIcon aPic   = new ImageIcon( MySystem.concatenateFileSpecs(sIconPath, aPicStr) );

      aPic.setImageObserver(millPicLbl);
      millPicLbl.setIcon(aPic);
   }

   private void updateWirePicture()
   {
      String   aPicStr = itsTemplate.getWirePicture(itsTiltWire);

      ImageIcon aPic   = new ImageIcon( MySystem.concatenateFileSpecs(sIconPath, aPicStr) );

      aPic.setImageObserver(wirePicLbl);
      wirePicLbl.setIcon(aPic);
   }

   class CNextEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         StringBuffer aDir =
                    new StringBuffer (itsFrame.getLibraryDirectory());

         aDir = aDir.append (GENERIC_DIR);

         switch (itsType)
         {
            case 1:
               aDir = aDir.append(LATHE_DIR);
               aDir = aDir.append(LATHE_FILE);
               aDir = aDir.append(itsTemplate.getLatheExt());
            break;

            case 2:
               aDir = aDir.append(MILL_DIR);
               aDir = aDir.append(MILL_FILE);
               aDir = aDir.append(itsTemplate.getMillExt());
            break;

            case 3:
               aDir = aDir.append(WIRE_DIR);
               aDir = aDir.append(WIRE_FILE);
               aDir = aDir.append(itsTemplate.getWireExt());
            break;

            // Laser and punch choose their own directory and prefix but take the mill extension,
            // since they are set up through the mill combos.
            case 4:
               aDir = aDir.append(LASER_DIR);
               aDir = aDir.append(LASER_FILE);
               aDir = aDir.append(itsTemplate.getMillExt());
            break;

            default:
               aDir = aDir.append(PUNCH_DIR);
               aDir = aDir.append(PUNCH_FILE);
               aDir = aDir.append(itsTemplate.getMillExt());
            break;
         }

         // The path is stored before moveForward so the next step can read it.
         itsController.setBoilerplatePath(aDir.toString());

         // Any failure while hiding is ignored so the wizard still advances and the dialog is
         // still disposed.
         try
         {
            setVisible(false);
         }
         catch (Exception e1)
         {
         }

         itsController.moveForward();
         dispose();
      }
   }

   class CBackEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         try
         {
            setVisible(false);
         }
         catch (Exception e1)
         {
         }

         // Hides first, then lets the controller go to the previous step, then releases this
         // dialog's resources.
         itsController.moveBackward();
         dispose();
      }
   }

   public class CCancelEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         // Releases help ownership and the context-sensitive dialog before cancelling the wizard.
         // Everything shares one try block, so an exception in an early step skips the rest,
         // including dispose, and is silently dropped.
         try
         {
            itsFrame.unsetDialogAsHelpOwner();
            itsFrame.endContextSensistiveDialog();
            setVisible(false);
            itsController.cancelWizard();
            dispose();
         }
         catch (Exception e1)
         {
         }

      }
   }

   class CWireTypeEH implements ItemListener
   {
      public void itemStateChanged(ItemEvent e)
      {
         itsTiltWire = wireTypeCombo.getSelectedIndex();
         updateWirePicture();
      }
   }

   class CRotaryAxisEH implements ItemListener
   {
      public void itemStateChanged(ItemEvent e)
      {
         // Maps the row chosen from the list that manageAxes built for the current axis count to
         // rotary letters. For example, with 5 axes, index 2 is "Z-X", giving primary 'C' and
         // secondary 'A'.
         int  aIndex = millRotaryCombo.getSelectedIndex();

         if (itsMillAxes == AXIS_5)
         {
            if (aIndex == 0)
            {
               itsMillPrim = 'A';
               itsMillSec  = 'B';
            }
            else if (aIndex == 1)
            {
               itsMillPrim = 'B';
               itsMillSec  = 'A';
            }
            else if (aIndex == 2)
            {
               itsMillPrim = 'C';
               itsMillSec  = 'A';
            }
            else
            {
               itsMillPrim = 'C';
               itsMillSec  = 'B';
            }
         }
         else if (itsMillAxes == AXIS_4)
         {
            // With 4 axes there is one rotary axis; the secondary slot is always set to 'Z' for
            // the picture lookup.
            itsMillSec = 'Z';

            if (aIndex == 0)
            {
               itsMillPrim = 'A';
            }
            else if (aIndex == 1)
            {
               itsMillPrim = 'B';
            }
            else
            {
               itsMillPrim = 'C';
            }
         }
         else
         {
            // Covers live tooling and also 3-axis, where the only entry "N/A" at index 0 gives 'A'
            // and 'B'. In the live tooling list, index 3 is "Y-Z", giving 'B' and 'C'.
            if (aIndex == 0)
            {
               itsMillPrim = 'A';
               itsMillSec  = 'B';
            }
            else if (aIndex == 1)
            {
               itsMillPrim = 'A';
               itsMillSec  = 'C';
            }
            else if (aIndex == 2)
            {
               itsMillPrim = 'B';
               itsMillSec  = 'A';
            }
            else if (aIndex == 3)
            {
               itsMillPrim = 'B';
               itsMillSec  = 'C';
            }
            else if (aIndex == 4)
            {
               itsMillPrim = 'C';
               itsMillSec  = 'A';
            }
            else
            {
               itsMillPrim = 'C';
               itsMillSec  = 'B';
            }
         }

         updateMillPicture();
      }
   }

   class CMillArrangeEH implements ItemListener
   {
      public void itemStateChanged(ItemEvent e)
      {
         itsMillArrange = millArrangeCombo.getSelectedIndex();
         updateMillPicture();
         enableMillComboBoxes();
      }
   }

   class CMillAxesEH implements ItemListener
   {
      public void itemStateChanged(ItemEvent e)
      {
         // The order matters: both lists are rebuilt for the new axis count before the picture is
         // redrawn and the combos are re-enabled, so none of them reads entries from the previous
         // axis count.
         itsMillAxes = millAxesCombo.getSelectedIndex();
         manageMillArrangement();
         manageAxes();
         updateMillPicture();
         enableMillComboBoxes();
      }
   }

   class CLathePrimEH implements ItemListener
   {
      public void itemStateChanged(ItemEvent e)
      {
         itsLathePrim = lathePrimaryCombo.getSelectedIndex();
         updateLathePicture();
      }
   }

   class CLatheSlideEH implements ItemListener
   {
      public void itemStateChanged(ItemEvent e)
      {
         itsLatheSlide = latheSlideCombo.getSelectedIndex();
         updateLathePicture();
      }
   }

   class CLatheTurretEH implements ItemListener
   {
      public void itemStateChanged(ItemEvent e)
      {
         itsLatheTurret = latheTurretCombo.getSelectedIndex();
         updateLathePicture();
         // The enable state is refreshed after each turret or type change, so slide and primary
         // turret stay disabled whenever "Single" is selected.
         enableLatheComboBoxes();
      }
   }

   class CLatheTypeEH implements ItemListener
   {
      public void itemStateChanged(ItemEvent e)
      {
         itsLatheType = latheTypeCombo.getSelectedIndex();
         updateLathePicture();
         enableLatheComboBoxes();
      }
   }

   /**
    * Static nested class, so it reaches the dialog only through the owner passed in. It reacts
    * only to close events whose source is that dialog, and ignores any exception from
    * exitApplication.
    */
   static class CExitApplicationEH extends WindowAdapter
   {
      private final CNewGenericTemplate owner;

      CExitApplicationEH (CNewGenericTemplate owner)
      {
	 this.owner = owner;
      }

      public   void  windowClosing(WindowEvent event)
      {
         Object  aObj = event.getSource();

         if (aObj == owner)
         {
            try
            {
               owner.exitApplication();
            }
            catch (Exception e)
            {
            }
         }
      }
   }
}
