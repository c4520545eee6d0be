package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.MailGuy;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.optionfiles.CLatheOptFile;
import com.zalmezo.library.optionfiles.CMillOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CToggleButtonWidget;
import com.zalmezo.widgets.CTreeWidget;
import com.zalmezo.widgets.CUpdateWidgets;
import com.zalmezo.widgets.CWidgetProperties;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.ResourceBundle;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Main window of the option file generator. It also acts as the mail sender and help owner.
 */
public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner
{
   JMenuItem newItem;
   CButtonWidget newButton;
   JMenuItem openItem;
   CButtonWidget openButton;
   JMenuItem closeItem;
   CButtonWidget closeButton;
   JMenuItem saveItem;
   CButtonWidget saveButton;
   JMenuItem saveAsItem;
   JMenuItem sendItem;

   JMenuItem systemItem;
   JMenuItem editorItem;
   JMenuItem tileItem;
   JMenuItem cascadeItem;

   JMenuItem optfileItem1;
   JMenuItem optfileItem2;
   JMenuItem optfileItem3;
   JMenuItem optfileItem4;
   JMenuItem optfileItem5;

   JMenuItem exitItem;

   JMenuItem aboutItem;
   JMenuItem contentItem;
   CButtonWidget contentButton;

   CButtonWidget increaseButton;
   CButtonWidget decreaseButton;
   CToggleButtonWidget whatsThisButton;

   JMenuItem fontItem;
   JMenuItem sizeItem;
   JMenuItem colorItem;
   JMenuItem propertiesItem;
   CButtonWidget propertiesButton;
   JCheckBoxMenuItem dockingMenuItem;

   CButtonWidget cancelButton;
   CButtonWidget refreshButton;

   CToggleButtonWidget expandButton;
   CToggleButtonWidget searchButton;
   CButtonWidget docspecButton;
   CToggleButtonWidget textEditorButton;
   CToggleButtonWidget filEditorButton;
   CToggleButtonWidget curveFitButton;

   CComboBoxWidget currentFileCombo;
   CButtonWidget openFileButton;

   CToggleButtonWidget machineToolTypeButton;
   CToggleButtonWidget commonButton;
   CToggleButtonWidget fileFormatButton;

   CToggleButtonWidget motionButton;
   CToggleButtonWidget specsAndAxesButton;
   CToggleButtonWidget transformsAndOutputButton;
   CToggleButtonWidget attachmentButton;

   CToggleButtonWidget mcdFileFormatButton;
   CToggleButtonWidget listFileFormatButton;
   CToggleButtonWidget sequenceNbrButton;
   CToggleButtonWidget simFileButton;
   CToggleButtonWidget htmlPackButton;

   CToggleButtonWidget generalMotionButton;
   CToggleButtonWidget linearMotionButton;
   CToggleButtonWidget rapidMotionsButton;
   CToggleButtonWidget motionCyclesButton;
   CToggleButtonWidget startEndButton;

   CToggleButtonWidget advancedButton;
   CToggleButtonWidget codesButton;

   CToggleButtonWidget circularCodesButton;
   CToggleButtonWidget prepGCodesButton;
   CToggleButtonWidget auxMCodesButton;
   CToggleButtonWidget coolantCodesButton;
   CToggleButtonWidget cutterCompButton;
   CToggleButtonWidget feedratesButton;
   CToggleButtonWidget dwellParamsButton;
   CToggleButtonWidget fixtureOffsetsButton;
   CToggleButtonWidget turretIndexButton;
   CToggleButtonWidget operatorMsgButton;
   CToggleButtonWidget toolChangeButton;
   CToggleButtonWidget plabelsButton;

   CToggleButtonWidget spindleCodesButton;
   CToggleButtonWidget threadFormatButton;

   CLabelWidget centerDragLbl;

   CListWidget directoryList;

   private CIFrame itsIFrameListener;
   private CcurrentFileComboCB itsComboEH;
   private CTreeWidget filesTree;

   private int itsOFGVer;

   CShape vertLine1;
   CShape vertLine2;
   CPanelWidget eastPnl, centerPnl;

   CButtonGroupWidget itsStatusBar;

   /**
    * Clicking the What's This button hands off to setupWhatsThisHelp.
    */
   class CWhatsThisEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         setupWhatsThisHelp();
      }
   }

   class CPropertyEH implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         // The current look and feel, layout and tracking are copied in, and the results are read
         // back as soon as setVisible returns. This relies on the dialog blocking until it closes;
         // updateLayout then applies whatever came back.
         CPropertyItem aPropItem = new CPropertyItem();
         aPropItem.setLafType(itsLafType);
         aPropItem.setLayout(itsLayout);
         aPropItem.setTracking(itsTrackingOn);
         CPropertiesDialog aDialog = new CPropertiesDialog(
              COptionFileGenFrame.this, aPropItem);
         aDialog.setVisible(true);

         itsLafType = aPropItem.getLafType();
         itsLayout = aPropItem.getLayout();
         itsTrackingOn = aPropItem.getTracking();
         updateLayout();
      }
   }

   /**
    * Any mouse movement over the tree, list, east or centre panel puts the default cursor back.
    */
   public class CTreePanelEH implements MouseMotionListener
   {
      public void mouseDragged(MouseEvent e)
      {
      }

      public void mouseMoved(MouseEvent e)
      {
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   }

   /**
    * Call this only after every widget field is built and after itsOFGVer is set, or a null field
    * throws NullPointerException and the version check below sees the wrong value. Each
    * CEventHandler gets this frame and a handler name as a string, so renaming a method such as
    * saveMenuEH means changing its string here too; the compiler will not catch a mismatch.
    */
   private void registerListeners()
   {
      itsIFrameListener = new CIFrame();
      SymWindow aSymWindow = new SymWindow(this);
      this.addWindowListener(aSymWindow);

      SymAction lSymAction = new SymAction();
      addComponentListener(new CFrameEH());
      exitItem.addActionListener(lSymAction);
      newItem.addActionListener(new newMenuEH());
      newButton.addActionListener(new newMenuEH());

      openItem.addActionListener(new openMenu());
      openButton.addActionListener(new openMenu());

      closeItem.addActionListener(new CEventHandler(this, "closeMenuEH"));
      closeButton.addActionListener(new CEventHandler(this, "closeMenuEH"));

      saveItem.addActionListener(new CEventHandler(this, "saveMenuEH"));
      saveButton.addActionListener(new CEventHandler(this, "saveMenuEH"));

      saveAsItem.addActionListener(new CEventHandler(this, "saveAsMenuEH"));
      sendItem.addActionListener(new CEventHandler(this, "sendMenuEH"));

      increaseButton.addActionListener(new CEventHandler(this, "increaseEH"));
      decreaseButton.addActionListener(new CEventHandler(this, "decreaseEH"));

      aboutItem.addActionListener(new CEventHandler(this, "aboutMenuEH"));
      contentButton.addActionListener(new CEventHandler(this, "contentMenu2EH"));
      contentItem.addActionListener(new CEventHandler(this, "contentMenuEH"));
      systemItem.addActionListener(new CEventHandler(this, "systemMenuEH"));
      whatsThisButton.addActionListener(new CWhatsThisEH());

      fontItem.addActionListener(new CEventHandler(this, "fontMenuEH"));
      colorItem.addActionListener(new CEventHandler(this, "colorMenuEH"));
      editorItem.addActionListener(new CEventHandler(this, "editorMenuEH"));
      propertiesItem.addActionListener(new CEventHandler(this, "propertiesMenuEH"));
      dockingMenuItem.addActionListener(new CEventHandler(this, "dockingMenuEH"));

      cancelButton.addActionListener(new CEventHandler(this, "cancelEH"));
      refreshButton.addActionListener(new CEventHandler(this, "refreshEH"));

      cascadeItem.addActionListener(new CEventHandler(this, "cascadeEH"));
      tileItem.addActionListener(new CEventHandler(this, "tileEH"));

      sizeItem.addActionListener(new CEventHandler(this, "sizeMenuEH"));
      docspecButton.addActionListener(new startDocumentEH());

      CPropertyEH aPropEH = new CPropertyEH();
      propertiesButton.addActionListener(aPropEH);
      propertiesItem.addActionListener(aPropEH);

      CMachineTypeEH aEH1 = new CMachineTypeEH();
      CFileFormatEH aEH2 = new CFileFormatEH();
      CMotionEH aEH3 = new CMotionEH();
      CAdvancedEH aEH4 = new CAdvancedEH();
      CCodesEH aEH5 = new CCodesEH();

      // The same handler object gets both item and action events, so one click can reach it twice.
      machineToolTypeButton.addItemListener(aEH1);
      machineToolTypeButton.addActionListener(aEH1);

      fileFormatButton.addItemListener(aEH2);
      fileFormatButton.addActionListener(aEH2);

      motionButton.addItemListener(aEH3);
      motionButton.addActionListener(aEH3);

      advancedButton.addItemListener(aEH4);
      advancedButton.addActionListener(aEH4);

      codesButton.addItemListener(aEH5);
      codesButton.addActionListener(aEH5);

      specsAndAxesButton.addActionListener(new CEventHandler(this, "specAxesEH"));
      transformsAndOutputButton.addActionListener(new CEventHandler(this, "transOutputEH"));

      attachmentButton.addActionListener(new CEventHandler(this, "attachmentEH"));
      mcdFileFormatButton.addActionListener(new CEventHandler(this, "mcdFileFormatEH"));
      listFileFormatButton.addActionListener(new CEventHandler(this, "listFileFormatEH"));
      sequenceNbrButton.addActionListener(new CEventHandler(this, "seqNbrEH"));

      simFileButton.addActionListener(new CEventHandler(this, "simFileEH"));
      htmlPackButton.addActionListener(new CEventHandler(this, "htmlPackEH"));

      generalMotionButton.addActionListener(new CEventHandler(this, "generalMotionEH"));
      linearMotionButton.addActionListener(new CEventHandler(this, "linearMotionEH"));
      rapidMotionsButton.addActionListener(new CEventHandler(this, "rapidMotionEH"));
      motionCyclesButton.addActionListener(new CEventHandler(this, "motionCyclesEH"));
      startEndButton.addActionListener(new CEventHandler(this, "startEndEH"));

      circularCodesButton.addActionListener(new CEventHandler(this, "circularCodesEH"));
      prepGCodesButton.addActionListener(new CEventHandler(this, "prepCodesEH"));
      auxMCodesButton.addActionListener(new CEventHandler(this, "auxCodesEH"));
      coolantCodesButton.addActionListener(new CEventHandler(this, "coolantCodesEH"));
      cutterCompButton.addActionListener(new CEventHandler(this, "cutterCompEH"));
      feedratesButton.addActionListener(new CEventHandler(this, "feedrateEH"));
      dwellParamsButton.addActionListener(new CEventHandler(this, "dwellParamsEH"));
      fixtureOffsetsButton.addActionListener(new CEventHandler(this, "fixtureOffsetEH"));
      turretIndexButton.addActionListener(new CEventHandler(this, "turretIndexEH"));
      spindleCodesButton.addActionListener(new CEventHandler(this, "spindleCodesEH"));
      threadFormatButton.addActionListener(new CEventHandler(this, "threadFormatEH"));
      operatorMsgButton.addActionListener(new CEventHandler(this, "operatorMsgEH"));
      toolChangeButton.addActionListener(new CEventHandler(this, "toolChangeEH"));
      plabelsButton.addActionListener(new CEventHandler(this, "plabelEH"));

      commonButton.addActionListener(new CEventHandler(this, "commonsEH"));
      searchButton.addActionListener(new CEventHandler(this, "searchEH"));
      filEditorButton.addActionListener(new CEventHandler(this, "filEditorEH"));
      textEditorButton.addActionListener(new CEventHandler(this, "textEditorEH"));
      curveFitButton.addActionListener(new CEventHandler(this, "curveFitEH"));

      itsComboEH = new CcurrentFileComboCB();
      currentFileCombo.addActionListener(itsComboEH);

      CLast5EH a5EH = new CLast5EH();
      optfileItem1.addActionListener(a5EH);
      optfileItem2.addActionListener(a5EH);
      optfileItem3.addActionListener(a5EH);
      optfileItem4.addActionListener(a5EH);
      optfileItem5.addActionListener(a5EH);

      // The list gets separate CDirectoryEH objects for mouse and key input.
      directoryList.addMouseListener(new CDirectoryEH(this));
      directoryList.addKeyListener(new CDirectoryEH(this));

      //
      // Sizing
      //

      expandButton.addActionListener(new CExpandButtonEH());
      // The action and motion listeners are separate CExpandButtonEH objects, so they share no
      // state.
      expandButton.addMouseMotionListener(new CExpandButtonEH());
      vertLine1.addMouseMotionListener(new CVertLineEH());
      vertLine2.addMouseMotionListener(new CVertLineEH());
      eastPnl.addMouseMotionListener(new CTreePanelEH());
      directoryList.addMouseMotionListener(new CTreePanelEH());
      filesTree.addMouseMotionListener(new CTreePanelEH());
      centerPnl.addMouseMotionListener(new CTreePanelEH());
      centerDragLbl.addMouseMotionListener(new CCenterLblEH());

      // Enter in the files tree and the open button both go through CEnterKeyEH.
      filesTree.addKeyListener(new CEnterKeyEH());
      openFileButton.addActionListener(new CEnterKeyEH());

      // Selecting in the files tree is handled only when itsOFGVer is 2.
      if (itsOFGVer == 2)
         filesTree.addTreeSelectionListener(new CTreeSelectEH());

      itsStatusBar.addActionListener(new CStatusBarEH());
   }

//----------------------------------------------------------------------
//   Handle File Menu
//----------------------------------------------------------------------
   public void saveAsMenuEH()
   {
      // Needs an open document, since its file path seeds the chooser. The target path is the
      // chooser's current directory, the separator and the chosen name; for example "/lib", "/"
      // and "mill.opt" give "/lib/mill.opt".
      String aPath;
      aPath = itsCurOptFileDoc.getOptFile().getFileObj().getAbsolutePath();
      File aFile = new File(aPath);
      CFileChooser aChooser = new CFileChooser(itsLibraryDir);
      aChooser.setDialogTitle("Save As");
      aChooser.setSelectedFile(aFile);
      int aOption = aChooser.showSaveDialog(this);
      aFile = null;
      File aFileName = aChooser.getSelectedFile();
      String aName = aFileName.getName();
      aFile = aChooser.getCurrentDirectory();
      aPath = aFile.getAbsolutePath()+ itsFileSeparator + aName;

      // Only an approved dialog saves; any other result leaves the file untouched.
      if (aOption == JFileChooser.APPROVE_OPTION)
         saveOptionFile(aPath);
   }

   /**
    * An empty path is passed unchanged to writeDataToFiles, while Save As passes a full path.
    */
   public void saveMenuEH()
   {
      saveOptionFile("");
   }

   /**
    * Saving needs a license; without one only an error box is shown. With a license but no open
    * document nothing happens. The document's selected panel is saved into it before the edited
    * flags are read and the files are written, so moving savePanelData later would write the
    * panel's older values.
    */
   private void saveOptionFile(String thePath)
   {
      boolean aVTBEdited=false;
      boolean aFILEdited=false;
      boolean aMergeEdited=false;

      if (isLicense)
      {
         if (itsCurOptFileDoc != null)
         {
            createSavingDocMsgbox();

            CBaseOptFile aOptFile = itsCurOptFileDoc.getOptFile();
            itsCurOptFileDoc.getSelectedPanel().savePanelData();
            aFILEdited = itsCurOptFileDoc.getIsFILEdited();
            aVTBEdited = itsCurOptFileDoc.getIsVTBEdited();
            aMergeEdited = itsCurOptFileDoc.getIsMergeEdited();

            // When intcom value 2719 is 0, resolution and maximum departure are set from the
            // machine type and address registry before writing, so the written files include them.
            if (aOptFile.getIntcomValue(2719) == 0)
            {
               CDetermineResolution aRes = new CDetermineResolution(
                    aOptFile);
               aRes.setResolutionAndMaxDeparture(itsMachType,itsCurOptFileDoc.getAddrRegistry());
            }
            writeDataToFiles(aFILEdited, aVTBEdited, aMergeEdited, thePath);
            // The option file is re-initialised after writing, and the cast follows itsMachType: 1
            // must hold a CLatheOptFile and any other value a CMillOptFile, or the cast throws
            // ClassCastException.
            if (itsMachType == 1)
               ((CLatheOptFile)aOptFile).initializeLathe(null);
            else
               ((CMillOptFile)aOptFile).initializeMill(null);
            // Only a new document changes the option file tree after a save.
            if (isNew)
               updateOptFileTree();
         }
      }
      else
         CMessageBox.errorMessage(this, itsMsg109,
                  "Option File Generator");
   }

//----------------------------------------------------------------------
//   Handle Search
//----------------------------------------------------------------------
   public void searchEH()
   {
      String aTitle = "Search";
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null)
      {
         try
         {
            aTitle = aResources.getString("COptionFileGen.titleSearch");
         }
         catch (Exception e1)
         {
         }
      }
      // The wait cursor covers only the panel display and is reset right after it.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      displayPanel(25, 0, aTitle, "Common2G", true);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

//----------------------------------------------------------------------
//   Handle Send Menu
//----------------------------------------------------------------------
   public void sendMenuEH()
   {
      // Sending does nothing when no document is open.
      if (itsCurOptFileDoc != null)
         MailGuy.sendOptionFile(this, itsCurOptFileDoc.getOptFile().getOptFilePath());
   }

//----------------------------------------------------------------------
//   Handle Sequence Numbers
//----------------------------------------------------------------------
   public void seqNbrEH()
   {
      String aTitle = "Sequence Numbers";
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null)
      {
         try
         {
            aTitle = aResources.getString("COptionFileGen.titleSeqNbr");
         }
         catch (Exception e1)
         {
         }
      }
      displayPanel(3, 0, aTitle, "SeqNbr1G", true);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

//----------------------------------------------------------------------
//   Set Screen Colors
//----------------------------------------------------------------------
   private void setColors()
   {
      CWidgetProperties.setForeColor(itsForeColor);
      CWidgetProperties.setBackColor(itsBackColor);
      CWidgetProperties.setDataForeColor(itsDataTextColor);
      CWidgetProperties.setDataBackColor(itsDataBackColor);
      CWidgetProperties.setHighlightColor(itsHighlightColor);
      CWidgetProperties.setHighlightTextColor(itsHighlightTextColor);
      CWidgetProperties.setWorkAreaColor(itsWorkAreaColor);

      // A NullPointerException while refreshing the component tree is ignored, so the colour
      // settings above still stand.
      try
      {
         SwingUtilities.updateComponentTreeUI(this);
      }
      catch (NullPointerException e)
      {
      }
   }

   public void setCurrentDir(String theDir)
   {
      itsCurDir = theDir;
   }

   public void setDialogAsHelpOwner(JDialog theDialog)
   {
      itsHelp.setDialogAsHelpOwner(theDialog);
   }

   public void setEditorPath(String thePath)
   {
      itsEditorPath = thePath;
   }

//----------------------------------------------------------------------
//   Set Fonts
//----------------------------------------------------------------------
   private void setFonts()
   {
      Font aFont;
      try
      {
         aFont = new Font(itsFontName, Font.PLAIN, itsFontSize);
      }
      catch (Exception e)
      {
         aFont = new Font("Dialog", Font.PLAIN, 12);
      }
      // UIManager keys are set before the component tree is refreshed, so the refresh and
      // components built later pick them up.
      UIManager.put("MenuBar.font", aFont);
      UIManager.put("Menu.font", aFont);
      UIManager.put("MenuItem.font", aFont);
      UIManager.put("RadioButtonMenuItem.font", aFont);
      UIManager.put("CheckBoxMenuItem.font", aFont);
      UIManager.put("Label.font", aFont);
      UIManager.put("Button.font", aFont);
      UIManager.put("ToggleButton.font", aFont);
      UIManager.put("RadioButton.font", aFont);
      UIManager.put("ComboBox.font", aFont);
      UIManager.put("TextArea.font", aFont);
      UIManager.put("TextField.font", aFont);
      UIManager.put("TitledBorder.font", aFont);
      UIManager.put("CheckBox.font", aFont);

      CWidgetProperties.setFontSize(itsFontSize);
      CWidgetProperties.setFontType(itsFontName);
      CWidgetProperties.setFontStyle(itsFontStyle);
      CUpdateWidgets aUpdate = new CUpdateWidgets();
      aUpdate.updateFonts(this);

      // A NullPointerException during the refresh is ignored, as in setColors.
      try
      {
         SwingUtilities.updateComponentTreeUI(this);
      }
      catch (NullPointerException e)
      {
      }
   }
}
