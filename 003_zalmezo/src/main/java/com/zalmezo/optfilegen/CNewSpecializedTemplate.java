package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CTreeWidget;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.tree.DefaultMutableTreeNode;

//=======================================================================================
//=======================================================================================
//=======================================================================================

public class CNewSpecializedTemplate extends JDialog
{
   // Static Class Data Members

   private static final String FRONT = "Front";
   private static final String HEAD = "Head";
   private static final String HORZ1 = "Single, Horizontal";
   private static final String HORZ2 = "Dual, Horizontal";
   private static final String NOTILTWIRE = "Non-Tilt Wire EDM";
   private static final String REAR = "Rear";
   private static final String SAME = "Same";
   private static final String SEP = "Separate";
   private static final String SPECIAL_DIR = "posts_special\\";
   private static final String TABLE = "Table";
   private static final String TILTWIRE = "Tilt Wire EDM";
   private static final String VERT1 = "Single, Vertical";
   private static final String VERT2 = "Dual, Vertical";

   /** path to the option file generator icons */
   static String sIconPath;

   static
   {
      // The icon path is computed once, when the class loads, so later changes to
      // MySystem.sZalmezoIconPath are not seen.
      String aIconPath = MySystem.sZalmezoIconPath;
      sIconPath = MySystem.concatenateFileSpecs(aIconPath,
                                                "optfile");
   }

   // Layout Manager Managed Member Data

   Border border1;
   Border border2;
   Border border3;
   BorderLayout mainPanelLayout = new BorderLayout();
   CPanelWidget mainPanel = new CPanelWidget();
   CPanelWidget westPanel = new CPanelWidget();
   CPanelWidget centerPanel = new CPanelWidget();
   CPanelWidget southPanel = new CPanelWidget();
   CPanelWidget northPanel = new CPanelWidget();
   CPanelWidget eastPanel = new CPanelWidget();
   CLabelWidget southSpacerLbl = new CLabelWidget();
   CButtonWidget backButton = new CButtonWidget();
   CButtonWidget cancelButton = new CButtonWidget();
   CButtonWidget helpButton = new CButtonWidget();
   CardLayout cardLayout1 = new CardLayout();
   CPanelWidget centerCardPanel = new CPanelWidget();
   GridLayout gridLayout1 = new GridLayout(1, 1);
   CPanelWidget latheData = new CPanelWidget();
   CPanelWidget millData = new CPanelWidget();
   CPanelWidget wireData = new CPanelWidget();
   FlowLayout flowLayout1 = new FlowLayout();
   CLabelWidget titleLbl = new CLabelWidget();
   CLabelWidget cadTypeLbl = new CLabelWidget();
   CLabelWidget secAxisLbl = new CLabelWidget();
   CLabelWidget primAxisLbl = new CLabelWidget();
   CTextFieldWidget titleTxtField = new CTextFieldWidget();
   CTextFieldWidget cadTypeTxtField = new CTextFieldWidget();
   CTextFieldWidget secAxisTxtField = new CTextFieldWidget();
   CTextFieldWidget primAxisTxtField = new CTextFieldWidget();
   CLabelWidget pictureLbl = new CLabelWidget();
   CPanelWidget typePanel = new CPanelWidget();
   CLabelWidget type2Lbl = new CLabelWidget();
   CLabelWidget typeLbl = new CLabelWidget();
   CLabelWidget slideLatheLbl = new CLabelWidget();
   CTextFieldWidget slideLatheTxtField = new CTextFieldWidget();
   CLabelWidget typeLatheLbl = new CLabelWidget();
   CTextFieldWidget typeLatheTxtField = new CTextFieldWidget();
   CTextFieldWidget primAxisTypeTxtField = new CTextFieldWidget();
   CTextFieldWidget secAxisTypeTxtField = new CTextFieldWidget();
   CButtonWidget nextButton = new CButtonWidget();
   FlowLayout flowLayout2 = new FlowLayout();
   CLabelWidget primTurretLbl = new CLabelWidget();
   CTextFieldWidget primTurretTxtField = new CTextFieldWidget();
   CLabelWidget wireTypeLbl = new CLabelWidget();
   CTextFieldWidget wireTypeTxtField = new CTextFieldWidget();
   CPanelWidget templatePanel = new CPanelWidget();
   CLabelWidget postsLbl = new CLabelWidget();
   JScrollPane postsScrollPane = new JScrollPane();
   CLabelWidget fileLbl = new CLabelWidget();
   CTextFieldWidget fileTxtField = new CTextFieldWidget();
   CShape line1 = new CShape();
   FlowLayout westLayout = new FlowLayout();

   // Attributes and Associations

   /** our Template */
   private CMachineTemplateAndPic itsTemplate;

   /** our Tree */
   private CTreeWidget postsTree;

   /** a path to the library directory */
   private String itsLibPath;

   /** the frame we belong to */
   private COptionFileGenFrame itsFrame;

   /** the machine type we belong to */
   private int itsType;

   /** the lathe directory */
   private String itsLatheDir;

   /** the mill directory */
   private String itsMillDir;

   /** the wire directory */
   private String itsWireDir;

   /** the prim axis */
   private int itsPrimAxis = -1;

   /** the secondary axis */
   private int itsSecAxis = -1;

   /** the live axis */
   private int itsLiveAxis = -1;

   /** the radial axis */
   private int itsRadialAxis = -1;

   /** our controller */
   private CNewWizardController itsController;

   // Operations

   /**
    * Constructor.
    */
   public CNewSpecializedTemplate(CNewWizardController
                                     theController)
   {
      // Call parent constructor.

      super(theController.getFrame());

      // Remember the controller and the frame

      itsController = theController;
      // The same frame is the dialog's owner, the source of the library directory and the help
      // owner released on Cancel.
      itsFrame = itsController.getFrame();

      // Get the library dir

      itsLibPath = itsFrame.getLibraryDirectory();

      // Get the machine type

      itsType = itsController.getMachineType();

      // Call private startup methods.

      jbInit();
      // jbInit must run first, because it installs the card layout that initializeScreen casts and
      // switches. initializeScreen must run before registerListeners, because it creates
      // postsTree, which gets the selection listener, and itsTemplate, which every read method
      // uses.
      initializeResources();
      initializeScreen();
      registerListeners();

      setTitle("Specialized Post Templates");

   } // End Constructor.

   /**
    *  This method closes the dialog and exits the application.
    */
   private void exitApplication()
   {
      // Make dialog invisible and close
      setVisible(false);
      // System.exit below ends the whole JVM, not only this dialog.
      dispose();

      // Goodbye
      System.exit(0);

   } // End exitApplication().

   /**
    * This method gets all resources required by the dialog.
    */
   private void initializeResources()
   {
   } // End initializeResources().

   /**
    * This method initilizes various screen fields.
    */
   private void initializeScreen()
   {
      // check our machine type

      CardLayout aLayout = (CardLayout) centerCardPanel.getLayout();
      String aMachine;
      String aLbl;
      // itsType values 1 to 5 select lathe, mill, wire EDM, laser and punch, and any other value
      // is treated as a punch. Lasers and punches show the mill card, and the tree listener reads
      // their files as mill files. The card names must match those registered in jbInit.
      switch ( itsType )
      {
         case 1:aMachine = "Lathes";
                aLbl = "Lathe";
                aLayout.show(centerCardPanel, "lathe");
                break;
         case 2:aMachine = "Mills";
                aLbl = "Mill";
                aLayout.show(centerCardPanel, "mill");
                break;
         case 3:aMachine = "Wire EDMs";
                aLbl = "Wire EDM";
                aLayout.show(centerCardPanel, "wire");
                break;
         case 4:aMachine = "Lasers";
                aLbl = "Laser";
                aLayout.show(centerCardPanel, "mill");
                break;
         case 5:
         default:
                aMachine = "Punches";
                aLbl = "Punch";
                aLayout.show(centerCardPanel, "mill");
                break;
      };

      // set the mach type

         type2Lbl.setText(aLbl);

      // create our tree model

      CNewPostsTreeModel aModel = new CNewPostsTreeModel(new DefaultMutableTreeNode(aMachine),
                                      itsLibPath, itsLibPath, itsType);

      // configure the tool tip manager

      ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();
      // The shared ToolTipManager is global to the application, so this one-second initial delay
      // applies to every registered component, not just the tree.
      aTreeTTM.setInitialDelay(1000);

      // build the tree

      postsTree = new CTreeWidget(aModel);

      // create our renderer
      CTreeCellRenderer aTreeRend =
                           new CTreeCellRenderer();

      // set it to be the tree's cell renderer

      aTreeRend.setBackgndColorSel(new Color(153,153,255));
      aTreeRend.setForegndColorSel(Color.white);
      aTreeRend.setLeafIcon(MetalIconFactory.getTreeLeafIcon());
      aTreeRend.setOpenIcon(MetalIconFactory.getFileChooserNewFolderIcon());
      aTreeRend.setClosedIcon(MetalIconFactory.getFileChooserNewFolderIcon());
      postsTree.setCellRenderer(aTreeRend);

      // add it to the tooltip mgr

      aTreeTTM.registerComponent(postsTree);

      // add the tree to its scroller

      postsScrollPane.getViewport().add(postsTree);

      // create our template

       itsTemplate = new CMachineTemplateAndPic();

   } // End initializeScreen().

   /**
    * This method initializes the SwingBean.
    */
   private void jbInit()
   {
      // our layouts

      mainPanel.setLayout(mainPanelLayout);

      // Size and Centering

      setSize(new Dimension(750, 710));
      CGeneralUtilities aUtilities = new CGeneralUtilities();
      aUtilities.centerDialog(this);

      // our borders

      border1 = BorderFactory.createEmptyBorder(0,15,0,10);
      border2 = BorderFactory.createEmptyBorder(7,10,10,10);
      border3 = BorderFactory.createCompoundBorder(
                            BorderFactory.createEtchedBorder(Color.white,
                            new Color(134, 134, 134)), BorderFactory.createEmptyBorder(2,2,2,2));

      // Other

      primAxisTypeTxtField.setEditable(false);
      secAxisTypeTxtField.setEditable(false);
      typeLatheTxtField.setEditable(false);
      // centerPanel has no layout manager, so every child needs explicit bounds. line1 at y 125
      // separates the fields above from the card panel starting at y 130.
      centerPanel.setLayout(null);
      centerCardPanel.setBounds(new Rectangle(15, 130, 355, 130));
      slideLatheTxtField.setEditable(false);
      northPanel.setBorder(border2);
      // Alignment 0 is FlowLayout.LEFT.
      flowLayout1.setAlignment(0);
      type2Lbl.setBorder(BorderFactory.createLoweredBevelBorder());
      primTurretTxtField.setEditable(false);
      pictureLbl.setBorder(BorderFactory.createEtchedBorder());
      flowLayout2.setAlignment(0);
      fileTxtField.setEditable(false);
      postsScrollPane.setBorder(border3);
      line1.setBounds(new Rectangle(15, 125, 355, 2));
      wireTypeTxtField.setEditable(false);

      // layout the dialog

      getContentPane().add(mainPanel, BorderLayout.CENTER);
      mainPanel.add(westPanel, BorderLayout.WEST);
      mainPanel.add(centerPanel, BorderLayout.CENTER);
      mainPanel.add(southPanel, BorderLayout.SOUTH);
      mainPanel.add(northPanel, BorderLayout.NORTH);
      mainPanel.add(eastPanel, BorderLayout.EAST);
      eastPanel.setPreferredSize(new Dimension(10,100));
      nextButton.setText("Next >");
      backButton.setText("< Back");
      cancelButton.setText("Cancel");
      helpButton.setText("Help");
      southSpacerLbl.setPreferredSize(new Dimension(300,46));
      Dimension aButtonDim = new Dimension(90,30);
      backButton.setPreferredSize(aButtonDim);
      cancelButton.setPreferredSize(aButtonDim);
      helpButton.setPreferredSize(aButtonDim);
      nextButton.setPreferredSize(aButtonDim);
      centerPanel.setBorder(BorderFactory.createLoweredBevelBorder());
      southPanel.add(southSpacerLbl, null);
      southPanel.add(backButton, null);
      southPanel.add(nextButton, null);
      southPanel.add(cancelButton, null);
      southPanel.add(helpButton, null);
      fileLbl.setText("Template Filename:");
      fileLbl.setBounds(new Rectangle(15, 50, 124, 25));
      fileTxtField.setBounds(new Rectangle(141, 50, 130, 25));
      titleLbl.setText("Template Title:");
      titleLbl.setBounds(new Rectangle(15, 15, 124, 25));
      titleTxtField.setBounds(new Rectangle(141, 15, 570, 25));
      cadTypeLbl.setText("CAD/CAM Type:");
      cadTypeLbl.setBounds(new Rectangle(15, 85, 124, 25));
      cadTypeTxtField.setBounds(new Rectangle(141, 85, 130, 25));
      centerPanel.add(titleLbl, null);
      centerPanel.add(titleTxtField, null);
      centerPanel.add(centerCardPanel, null);
      centerPanel.add(pictureLbl, null);
      centerPanel.add(cadTypeLbl, null);
      centerPanel.add(cadTypeTxtField, null);
      centerPanel.add(fileLbl, null);
      centerPanel.add(fileTxtField, null);
      centerPanel.add(line1, null);
      northPanel.setLayout(null);
      northPanel.setPreferredSize(new Dimension(500,330));
      postsLbl.setText("Available Templates:");
      postsLbl.setPreferredSize(new Dimension(200,25));
      postsScrollPane.setPreferredSize(new Dimension(565,265));
      templatePanel.setLayout(flowLayout2);
      templatePanel.setBounds(new Rectangle(162, 15, 571, 300));
      northPanel.add(typePanel, null);
      typePanel.add(typeLbl, null);
      typePanel.add(type2Lbl, null);
      northPanel.add(templatePanel, null);
      templatePanel.add(postsLbl, null);
      templatePanel.add(postsScrollPane, null);
      type2Lbl.setPreferredSize(new Dimension(120,25));
      typePanel.setLayout(flowLayout1);
      typePanel.setBounds(new Rectangle(15, 15, 145, 70));
      typeLbl.setPreferredSize(new Dimension(120,25));
      typeLbl.setText("Machine Type:");
      // The first card added, "mill", is shown until initializeScreen picks one by machine type.
      centerCardPanel.setLayout(cardLayout1);
      centerCardPanel.add(millData, "mill");
      centerCardPanel.add(latheData, "lathe");
      centerCardPanel.add(wireData, "wire");
      titleTxtField.setEditable(false);
      cadTypeTxtField.setEditable(false);
      primAxisTxtField.setEditable(false);
      secAxisTxtField.setEditable(false);
      millData.setLayout(null);
      latheData.setLayout(null);
      wireData.setLayout(null);
      millData.add(primAxisLbl, null);
      millData.add(primAxisTxtField, null);
      millData.add(secAxisLbl, null);
      millData.add(secAxisTxtField, null);
      millData.add(primAxisTypeTxtField, null);
      millData.add(secAxisTypeTxtField, null);
      secAxisLbl.setText("Secondary Rotary Axis:");
      primAxisLbl.setText("Primary Rotary Axis:");
      primAxisLbl.setBounds(new Rectangle(0, 15, 145, 25));
      primAxisTxtField.setBounds(new Rectangle(146, 15, 50, 25));
      primAxisTypeTxtField.setBounds(new Rectangle(201, 15, 110, 25));
      secAxisLbl.setBounds(new Rectangle(0, 47, 145, 25));
      secAxisTxtField.setBounds(new Rectangle(146, 47, 50, 25));
      secAxisTypeTxtField.setBounds(new Rectangle(201, 47, 110, 25));
      pictureLbl.setBounds(new Rectangle(390, 50, 305, 232));
      latheData.add(slideLatheLbl, null);
      latheData.add(slideLatheTxtField, null);
      latheData.add(typeLatheLbl, null);
      latheData.add(typeLatheTxtField, null);
      latheData.add(primTurretLbl, null);
      latheData.add(primTurretTxtField, null);
      primTurretLbl.setText("Primary Turret:");
      primTurretLbl.setBounds(new Rectangle(0,80,105,25));
      primTurretTxtField.setBounds(new Rectangle(106,80,90,25));
      typeLatheLbl.setText("General Type:");
      typeLatheLbl.setBounds(new Rectangle(0, 15, 105, 25));
      typeLatheTxtField.setBounds(new Rectangle(106, 15, 130, 25));
      slideLatheLbl.setText("Slide Position:");
      slideLatheLbl.setBounds(new Rectangle(0, 47, 105, 25));
      slideLatheTxtField.setBounds(new Rectangle(106, 47, 90, 25));
      wireTypeLbl.setText("Wire EDM Type:");
      wireTypeLbl.setBounds(new Rectangle(0, 20,105, 25));
      wireTypeTxtField.setBounds(new Rectangle(106, 20,170, 25));
      wireData.add(wireTypeLbl, null);
      wireData.add(wireTypeTxtField, null);
   }

   /**
    *  This method reads a lathe option file and gets the necessary info
    *
    *  @param thePath the path to the file
    *  @param theFile the file name
    */
   private void readLatheOptionFile(String thePath, String theFile)
   {
      // declare our local variables

      String aTitle = "none";
      String aLine = "none";
      String aValue = "none";
      int aKey = 0;
      int aType = 1;
      int aNbr = 0;
      int aSlide = 0;
      int aPrim = 0;
      BufferedReader optFile = null;

      // open and parse our option file

      try
      {
         // If the file cannot be opened, the outer catch keeps every default, so the title shows
         // "none".
         optFile = new BufferedReader(new FileReader(new File(thePath)));

         // skip line 1

         aLine = optFile.readLine();

         // get the line containing our title (line 2)

         aTitle = optFile.readLine();

         // skip line 3; line 4 is the first key/value line

         aLine = optFile.readLine();
         aLine = optFile.readLine();

         // declare our local variables

         boolean aSuccess = false;
         // Line 4 is the first key/value line. With fewer than four lines aLine is null, the
         // tokenizer constructor throws, and the outer catch keeps the defaults.
         StringTokenizer aToken = new StringTokenizer(aLine);

         // parse till we are done

         while (aSuccess == false)
         // separate out first part of the line (the key)
         {
            // protect ourselves from out of range problems

            try
            {
               aKey = Integer.parseInt(aToken.nextToken());
               aValue = aToken.nextToken();
            }
            catch (Exception ex)
            {
               // A missing key or value token, or a non-numeric key, ends the scan quietly. This
               // covers blank lines and one-token lines. It also covers end of file: when readLine
               // returns null the old tokenizer is kept, so the loop runs on through its remaining
               // tokens until nextToken throws.
               break;
            }

            // if we found a key we care about, do something

            if(aKey == 1882)
            // chuck type
            {
               // A non-numeric value for a wanted key throws out of the loop to the outer catch,
               // which keeps whatever was read before it.
               aNbr = Integer.parseInt(aValue);
            }
            else if(aKey == 1883)
            // lathe type
            {
               aType = Integer.parseInt(aValue);
            }
            else if(aKey == 1885)
            // slide posn
            {
               aSlide = Integer.parseInt(aValue);
            }

            // should we bail?

            if (aKey > 1885)
            {
               aSuccess = true;
            }

            // read another line and parse it

            aLine = optFile.readLine();
            if (aLine != null)
            {
               aToken = new StringTokenizer(aLine);
            }
         }

         // close the file

         optFile.close();
      }

      // eat the exception and carry on with what we have

      catch (Exception ex) {}
      finally
      {
         try { if (optFile != null) optFile.close(); } catch (Exception ex) {}
      }
      if (aTitle == null)
         aTitle = "none";

      // determine the template

      if (aNbr == 148)
      {
         aNbr = 1;
         aPrim = 0;
      }
      else if (aNbr == 149)
      {
         aNbr = 1;
         aPrim = 1;
      }

      // display the appropriate graphic in our pic area

      updateLathePicture(aType-1, aNbr, aSlide, aPrim);

      // update the screen

         titleTxtField.setText(aTitle.trim());
         // Caret position 0 shows the start of a long title rather than its end.
         titleTxtField.setCaretPosition(0);
         cadTypeTxtField.setText("TBD");
         fileTxtField.setText(theFile);
         // A count of 0 means a single lathe, so slide and turret are disabled. The turret field
         // text is still set below. itsLatheDir becomes one of six names, chosen from type and
         // slide, that the Next handler appends to the template path.
         if (aNbr == 0)
         {
            slideLatheLbl.setEnabled(false);
            primTurretLbl.setEnabled(false);
            slideLatheTxtField.setEnabled(false);
            primTurretTxtField.setEnabled(false);
            if (aType == 1)
            {
               typeLatheTxtField.setText(HORZ1);
               itsLatheDir = "horz_single";
            }
            else
            {
               typeLatheTxtField.setText(VERT1);
               itsLatheDir = "vert_single";
            }
         }
         else
         {
            slideLatheLbl.setEnabled(true);
            primTurretLbl.setEnabled(true);
            slideLatheTxtField.setEnabled(true);
            primTurretTxtField.setEnabled(true);
            if (aType == 1)
            {
               if (aSlide == 0)
               {
                  typeLatheTxtField.setText(HORZ2);
                  slideLatheTxtField.setText(SAME);
                  itsLatheDir = "horz_dual_same";
               }
               else
               {
                  typeLatheTxtField.setText(HORZ2);
                  slideLatheTxtField.setText(SEP);
                  itsLatheDir = "horz_dual_sep";
               }
            }
            else
            {
               if (aSlide == 0)
               {
                  typeLatheTxtField.setText(VERT2);
                  slideLatheTxtField.setText(SAME);
                  itsLatheDir = "vert_dual_same";
               }
               else
               {
                  typeLatheTxtField.setText(VERT2);
                  slideLatheTxtField.setText(SEP);
                  itsLatheDir = "vert_dual_sep";
               }
            }
         }
         if (aPrim == 0)
            primTurretTxtField.setText(FRONT);
         else
            primTurretTxtField.setText(REAR);

   }  // end readLatheOptionFile()

   /**
    *  This method reads a mill option file and gets the necessary info
    *
    *  @param thePath the path to the file
    *  @param theFile the file name
    */
   private void readMillOptionFile(String thePath, String theFile)
   {
      // declare our local variables

      String aTitle = "none";
      String aLine = "none";
      String aValue = "none";
      String aPrimType = "N/A";
      String aSecType = "N/A";
      int aKey = 0;
      int aArrange = 0;
      int aMill = 1;
      char aPrim = 'A';
      char aSec = 'B';
      BufferedReader optFile = null;
      itsPrimAxis = -1;
      itsSecAxis = -1;
      itsLiveAxis = -1;
      itsRadialAxis = -1;

      // open and parse our option file

      try
      {
         optFile = new BufferedReader(new FileReader(new File(thePath)));

         // skip line 1

         aLine = optFile.readLine();

         // get the line containing our title (line 2)

         aTitle = optFile.readLine();

         // skip line 3; line 4 is the first key/value line

         aLine = optFile.readLine();
         aLine = optFile.readLine();

         // declare our local variables

         boolean aSuccess = false;
         StringTokenizer aToken = new StringTokenizer(aLine);

         // parse till we are done

         while (aSuccess == false)
         // separate out first part of the line (the key)
         {
            // protect ourselves from out of range problems

            try
            {
               aKey = Integer.parseInt(aToken.nextToken());
               aValue = aToken.nextToken();
            }
            catch (Exception ex)
            {
               break;
            }

            // if we found a key we care about, do something

            if(aKey == 2078)
            // primary axis
            {
               itsPrimAxis = Integer.parseInt(aValue);
            }
            else if(aKey == 2082)
            // secondary axis
            {
               itsSecAxis = Integer.parseInt(aValue);
            }
            else if (aKey == 2452)
            // radial axis
            {
               itsRadialAxis = Integer.parseInt(aValue);
            }
            else if (aKey == 2453)
            // live axis
            {
               itsLiveAxis = Integer.parseInt(aValue);
            }
            else if(aKey == 2089)
            // mach type
            {
               aMill = Integer.parseInt(aValue);
            }

            // should we bail?

            if (aKey > 2453)
            {
               aSuccess = true;
            }

            // read another line and parse it

            aLine = optFile.readLine();
            if (aLine != null)
            {
               aToken = new StringTokenizer(aLine);
            }
         }

         // close the file

         optFile.close();
      }

      // eat the exception and carry on with what we have

      catch (Exception ex) {}
      finally
      {
         try { if (optFile != null) optFile.close(); } catch (Exception ex) {}
      }
      if (aTitle == null)
         aTitle = "none";

      // determine the template

      if (itsPrimAxis < 0)
         itsPrimAxis = 2;

      // The axis fields are set to -1 for each file and are assigned only when their key is read.
      // A negative value gets a default here: primary 2, the others 0.
      if (itsSecAxis < 0)
         itsSecAxis = 0;

      if (itsLiveAxis < 0)
         itsLiveAxis = 0;

      if (itsRadialAxis < 0)
         itsRadialAxis = 0;

      // Primary axis 1 maps to 'A', 2 to 'B' and anything else to 'C'. With the default of 2 the
      // primary letter is 'B'.
      if (itsPrimAxis  == 1)
         aPrim = 'A';
      else if (itsPrimAxis  == 2)
         aPrim = 'B';
      else aPrim = 'C';

      // The secondary axis uses 4 and 5 for 'A' and 'B', not 1 and 2. The default of 0 gives 'C'.
      if (itsSecAxis  == 4)
         aSec = 'A';
      else if (itsSecAxis  == 5)
         aSec = 'B';
      else aSec = 'C';

      // The machine-type value (0 to 6) is remapped to the axis count updateMillPicture expects. 0
      // is 3-axis, 1 covers both 4-axis cases, 2 covers the three 5-axis cases and 3 is live
      // tooling, which also catches any unknown value. aArrange and the type strings record table
      // or head placement. For example, value 4 gives count 2, arrangement 1, Table primary, Head
      // secondary and directory "5_axis_th".
      primAxisLbl.setText("Primary Rotary Axis:");
      secAxisLbl.setText("Secondary Rotary Axis:");
      switch ( aMill )
      {
         case 0:aMill = 0;
                itsMillDir = "3_axis";
                break;
         case 1:aMill = 1;
                aArrange = 0;
                aPrimType = TABLE;
                itsMillDir = "4_axis_t";
                break;
         case 2:aMill = 1;
                aArrange = 1;
                aPrimType = HEAD;
                itsMillDir = "4_axis_h";
                break;
         case 3:aMill = 2;
                aArrange = 0;
                aPrimType = TABLE;
                aSecType = TABLE;
                itsMillDir = "5_axis_tt";
                break;
         case 4:aMill = 2;
                aArrange = 1;
                aPrimType = TABLE;
                aSecType = HEAD;
                itsMillDir = "5_axis_th";
                break;
         case 5:aMill = 2;
                aArrange = 2;
                aPrimType = HEAD;
                aSecType = HEAD;
                itsMillDir = "5_axis_hh";
                break;
         case 6:
         default:
                // These label texts replace the ones set before the switch.
                secAxisLbl.setText("Radial Axis:");
                primAxisLbl.setText("Rotary Axis:");
                aMill = 3;
                itsMillDir = "live_tooling";
                break;
      }

      // display the appropriate graphic in our pic area

      updateMillPicture(aMill, aArrange, aPrim, aSec);

      // update the screen

         titleTxtField.setText(aTitle.trim());
         titleTxtField.setCaretPosition(0);
         fileTxtField.setText(theFile);
         cadTypeTxtField.setText("TBD");
         primAxisTxtField.setText(String.valueOf(aPrim));
         secAxisTxtField.setText(String.valueOf(aSec));
         primAxisTypeTxtField.setText(aPrimType);
         secAxisTypeTxtField.setText(aSecType);
         // Everything is re-enabled first so that a previous 3- or 4-axis file does not leave
         // widgets disabled for the current one.
         primAxisLbl.setEnabled(true);
         primAxisTxtField.setEnabled(true);
         secAxisLbl.setEnabled(true);
         secAxisTxtField.setEnabled(true);
         primAxisTypeTxtField.setEnabled(true);
         secAxisTypeTxtField.setEnabled(true);
         if (aMill == 0)
         {
            primAxisLbl.setEnabled(false);
            secAxisLbl.setEnabled(false);
            primAxisTxtField.setEnabled(false);
            secAxisTxtField.setEnabled(false);
            primAxisTypeTxtField.setEnabled(false);
            secAxisTypeTxtField.setEnabled(false);
         }

         else if (aMill == 1)
         {
            secAxisLbl.setEnabled(false);
            secAxisTxtField.setEnabled(false);
            secAxisTypeTxtField.setEnabled(false);
         }

         else if (aMill == 3)
         {
            // For live tooling, the picture above was already chosen from the primary and
            // secondary letters. Only the displayed letters are replaced here: the live axis uses
            // the 4/5 mapping and the radial axis the 1/2 mapping.
            if (itsLiveAxis  == 4)
               aPrim = 'A';
            else if (itsLiveAxis  == 5)
               aPrim = 'B';
            else aPrim = 'C';

            if (itsRadialAxis  == 1)
               aSec = 'A';
            else if (itsRadialAxis  == 2)
               aSec = 'B';
            else aSec = 'C';

            primAxisTxtField.setText(String.valueOf(aPrim));
            secAxisTxtField.setText(String.valueOf(aSec));
         }

   }  // end readMillOptionFile()

   /**
    *  This method reads a wire option file and gets the necessary info
    *
    *  @param thePath the path to the file
    *  @param theFile the file name
    */
   private void readWireOptionFile(String thePath, String theFile)
   {
      // declare our local variables

      String aTitle = "none";
      String aLine = "none";
      String aValue = "none";
      int aKey = 0;
      int aTiltWire = 0;
      BufferedReader optFile = null;

      // open and parse our option file

      try
      {
         optFile = new BufferedReader(new FileReader(new File(thePath)));

         // skip line 1

         aLine = optFile.readLine();

         // get the line containing our title (line 2)

         aTitle = optFile.readLine();

         // skip line 3; line 4 is the first key/value line

         aLine = optFile.readLine();
         aLine = optFile.readLine();

         // declare our local variables

         boolean aSuccess = false;
         StringTokenizer aToken = new StringTokenizer(aLine);

         // parse till we are done

         while (aSuccess == false)
         // separate out first part of the line (the key)
         {
            // protect ourselves from out of range problems

            try
            {
               aKey = Integer.parseInt(aToken.nextToken());
               aValue = aToken.nextToken();
            }
            catch (Exception ex)
            {
               break;
            }

            // if we found a key we care about, do something

            if(aKey == 2710)
            // tilt wire
            {
               aTiltWire = Integer.parseInt(aValue);
            }

            // should we bail?

            if (aKey > 2710)
            {
               aSuccess = true;
            }

            // read another line and parse it

            aLine = optFile.readLine();
            if (aLine != null)
            {
               aToken = new StringTokenizer(aLine);
            }
         }

         // close the file

         optFile.close();
      }

      // eat the exception and carry on with what we have

      catch (Exception ex) {}
      finally
      {
         try { if (optFile != null) optFile.close(); } catch (Exception ex) {}
      }
      if (aTitle == null)
         aTitle = "none";

      // determine the tilt wire

      if (aTiltWire == 1)
       {
          wireTypeTxtField.setText(TILTWIRE);
          itsWireDir = "tiltwire";
      }
      else
       {
          wireTypeTxtField.setText(NOTILTWIRE);
          itsWireDir = "basic";
      }

    // display the appropriate graphic in our pic area

      updateWirePicture(aTiltWire);

      // update the screen

         titleTxtField.setText(aTitle.trim());
         titleTxtField.setCaretPosition(0);
         cadTypeTxtField.setText("TBD");
         fileTxtField.setText(theFile);

   }  // end readWireOptionFile()

   /**
    *  This method installs listeners for various widgets
    */
   private void registerListeners()
   {
      // register an exit handler and our specialized listeners

      CExitApplicationEH aExitApp = new CExitApplicationEH(this);
      addWindowListener(aExitApp);
      cancelButton.addActionListener(new CCancelEH());
      backButton.addActionListener(new CBackEH());
      nextButton.addActionListener(new CNextEH());
      postsTree.addTreeSelectionListener(new CTreeEH());

   } // End registerListeners().

   /**
    * This method updates the picture in our graphic label
    *
    *  @param theType (0 = horizontal, 1 = vertical)
    *  @param theNbr the number of chucks/spindles we have
    *  @param theSlide the slide position (same or separate)
    *  @param thePrim (0 = turret is Front, 1 = Rear)
    */
   private void updateLathePicture(int theType, int theNbr, int theSlide, int thePrim)
   {
      // get the path to the desired picture

      String aPicStr = itsTemplate.getLathePicture(theType, theNbr, theSlide, thePrim);

      // update the picture

         ImageIcon aPic = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, aPicStr));
         pictureLbl.setIcon(aPic);

   }  // end updateLathePicture()

   /**
    * This method updates the picture in our graphic label
    * @param theAxes number of rotary axes (0,1,2; 3 = live tooling)
    * @param theArrange arrangement of the rotary axes (table/head)
    * @param thePrim the primary axis letter
    * @param theSec the secondary axis letter
    */
   private void updateMillPicture(int theAxes, int theArrange, char thePrim, char theSec)
   {
      // get the path to the desired picture

      String aPicStr = itsTemplate.getMillPicture(theAxes, theArrange, thePrim, theSec);

      // update the picture

         ImageIcon aPic = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, aPicStr));
         // Making the label the image observer lets animated images repaint inside it.
         aPic.setImageObserver(pictureLbl);
         pictureLbl.setIcon(aPic);

   }  // end updateMillPicture()

   /**
    * This method updates the picture in our graphic label.
    * @param theTiltWire (0 = no tiltwire, 1 = tiltwire)
    */
   private void updateWirePicture(int theTiltWire)
   {
      // get the path to the desired picture

      String aPicStr = itsTemplate.getWirePicture(theTiltWire);

      // update the picture

         ImageIcon aPic = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, aPicStr));
         aPic.setImageObserver(pictureLbl);
         pictureLbl.setIcon(aPic);

   }  // end updateWirePicture()

   //=======================================================================================
   //=======================================================================================

   /**
    *  This class implements an action listener for the Next Button.
    */
   class CNextEH implements ActionListener
   {
      public CNextEH()
      {
      }
      public void actionPerformed(ActionEvent e)
      {
         // build the path of the selected template
         StringBuffer aDir = new StringBuffer(itsFrame.getLibraryDirectory());
         aDir = aDir.append(SPECIAL_DIR);
         switch ( itsType )
         {
            case 1:aDir = aDir.append("lathes\\");
                   aDir = aDir.append(itsLatheDir);
                   aDir = aDir.append("\\");
                   aDir = aDir.append("uncl01.");
                   aDir = aDir.append(itsTemplate.getLatheExt());
                   break;
            case 2:aDir = aDir.append("mills\\");
                   aDir = aDir.append(itsMillDir);
                   aDir = aDir.append("\\");
                   aDir = aDir.append("uncx01.");
                   aDir = aDir.append(itsTemplate.getMillExt());
                   break;
            case 3:aDir = aDir.append("wires\\");
                   aDir = aDir.append(itsWireDir);
                   aDir = aDir.append("\\");
                   aDir = aDir.append("uncw01.");
                   aDir = aDir.append(itsTemplate.getWireExt());
                   break;
            case 4:aDir = aDir.append("lasers\\");
                   aDir = aDir.append(itsMillDir);
                   aDir = aDir.append("\\");
                   aDir = aDir.append("uncc01.");
                   aDir = aDir.append(itsTemplate.getMillExt());
                   break;
            case 5:
            default:
                   aDir = aDir.append("punches\\");
                   aDir = aDir.append(itsMillDir);
                   aDir = aDir.append("\\");
                   aDir = aDir.append("uncp01.");
                   aDir = aDir.append(itsTemplate.getMillExt());
                   break;
         };

         itsController.setBoilerplatePath(aDir.toString());

         // dismiss the dialog

         try
         {
            // The dialog is hidden before the controller shows the next step. A failure while
            // hiding is ignored so that moveForward still runs.
            setVisible(false);
            dispose();
         }
         catch (Exception ex) {}

         // display the next dialog

            itsController.moveForward();
            dispose();

      }  // End actionPerformed().

   }   // end inner class CNextEH

   //=======================================================================================
   //=======================================================================================

   /**
    *  This class implements an action listener for the Back Button.
    */
   class CBackEH implements ActionListener
   {
      public CBackEH()
      {
      }
      public void actionPerformed(ActionEvent e)
      {
         // dismiss the dialog

         try
         {
            // The dialog is hidden before the controller shows the previous step. A failure while
            // hiding is ignored so that moveBackward still runs.
            setVisible(false);
         }
         catch (Exception ex) {}

         // display the previous dialog

            itsController.moveBackward();
            dispose();

      }  // End actionPerformed().

   }   // end inner class CBackEH

   //=======================================================================================
   //=======================================================================================

   /**
    *  This class implements an action listener for the Cancel Button.
    */
   public class CCancelEH implements ActionListener
   {
      public CCancelEH()
      {
      }
      public void actionPerformed(ActionEvent e)
      {
         // dismiss the dialog

         try
         {
            // Help ownership and the context-sensitive state are released on the frame before the
            // controller cancels. If any call throws, the remaining steps, including dispose, are
            // skipped silently.
            itsFrame.unsetDialogAsHelpOwner();
            itsFrame.endContextSensistiveDialog();
            setVisible(false);
            itsController.cancelWizard();
            dispose();
         }
         catch (Exception ex) {}

      }  // End actionPerformed().

   }   // end inner class CCancelEH



   //=======================================================================================
   //=======================================================================================

   /**
    *  This class implements an tree selection listener for our tree.
    */
   class CTreeEH implements TreeSelectionListener
   {
      public CTreeEH()
      {
      }

      public void valueChanged(TreeSelectionEvent e)
      {
         CItem aItem = null;

         // get the path of our selected tree node

         DefaultMutableTreeNode aNode = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();

         // get the user object (an instance fo CItem) from the node

            try
            {
            // Nodes whose user object is not a CItem, such as the root, throw ClassCastException
            // here and the selection is ignored. A null user object also leaves aItem null.
            aItem = (CItem) aNode.getUserObject();
            }
         catch ( ClassCastException ex )
         {
         }

         // if we got an item, read its option file

         if ( aItem != null )
            {
               // build the option file's name

               String aPath = new StringBuffer().append(aItem.getPath())
                                          .append(aItem.getFile()).toString();
               // read it

               if (itsType == 1)
                  readLatheOptionFile(aPath, aItem.getFile());
               else if (itsType == 3)
                  readWireOptionFile(aPath, aItem.getFile());
               else readMillOptionFile(aPath, aItem.getFile());
            }
      }

   }   // end inner class CTreeEH



   //=======================================================================================
   //=======================================================================================

   /**
    *  This class is used to exit the application when we receive a closing window
    *  event.
    */
   static class CExitApplicationEH extends WindowAdapter
   {
      private final CNewSpecializedTemplate dialog;

      /**
       * The dialog is kept so that windowClosing can react only to events whose source is this
       * dialog.
       */
      CExitApplicationEH(CNewSpecializedTemplate dialog)
      {
         this.dialog = dialog;
      } // End default Constructor.

      public void windowClosing(WindowEvent event)
      {
         Object aObj = event.getSource();
         // Only a close of this dialog reaches exitApplication, which calls System.exit and so
         // ends the whole JVM, not just the wizard. Cancel instead hands control back to the
         // controller.
         if (aObj == dialog)
         {
            try
            {
               dialog.exitApplication();
            }
            catch (Exception e){};
         }
      } // End windowClosing().

   } // End inner class CExitApplicationEH.

}  // end CNewSpecializedTemplate class.

//=======================================================================================
//=======================================================================================
/* end CNewSpecializedTemplate.java */
