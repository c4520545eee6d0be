package com.zalmezo.optfilegen;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.lib1.system.License;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.color_font.CColorFontData;
import com.zalmezo.library.color_font.CFontDialog;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.scaling.CscaleComponents;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CToggleButtonWidget;
import java.awt.Color;
import java.awt.Cursor;
import java.util.ResourceBundle;
import java.util.Stack;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class COptionFileGenFrame extends JFrame implements IMailSender, IHelpOwner 
{
	
	CButtonWidget       cancelButton;
  	CButtonWidget       closeButton;
  	CButtonWidget       contentButton;
  	JMenuItem           closeItem;
    
  	private            COptFileDocument    itsCurOptFileDoc;
  	private DefaultComboBoxModel curFileComboModel;
  	JMenuItem           saveAsItem, saveItem, sendItem;
  	CButtonWidget       saveButton;
  	CToggleButtonWidget whatsThisButton;
  	private DoHelp      itsHelp;
  	private Stack       itsActiveContextSensistiveHelpStack; 
  
   
  	JMenu              	windowMenu;
  	private boolean           itsOptFileAvailable;
 
  	private boolean isIcon;
  	private String itsCurDir;
  	private String itsInitDir;
  	private String itsSystemDir;
  	private String itsMsg111  = "Cannot find path to the help files.";
  	private String itsLibraryDir;
  	private int itsLayout;
  	private String itsCurFilepath, itsEditorPath, itsFontName;
    private int itsFontSize, itsFrameHeight, itsFrameWidth;
  	private int itsFrameX, itsFrameY;
  	private int itsLafType, itsMaxMachineDigits;
  	private int itsMachType, itsOFGVer;
  	private int itsScale;
  	private int itsShowPTCMsg;
  	private Color itsBackColor, itsBackColor_Default;
  	private Color itsForeColor, itsForeColor_Default;
  	private Color itsGrpLabelColor, itsGrpLabelColor_Default;
  	private Color itsDataBackColor, itsDataBackColor_Default;
  	private Color itsDataTextColor, itsDataTextColor_Default;
  	private Color itsHighlightColor, itsHighlightColor_Default;
  	private Color itsHighlightTextColor, itsHighlightTextColor_Default;
  	private Color itsWorkAreaColor, itsWorkAreaColor_Default;
  	private boolean itsWhatsThisHelpOn;  
  	private CLastSelectedFiles  itsLast5Files;
 
  // Switch Panel buttons
  CToggleButtonWidget linearMotionButton, circularCodesButton,
      rapidMotionsButton, motionCyclesButton, generalMotionButton,
      motionButton;
  CToggleButtonWidget    turretIndexButton, cutterCompButton,
      machineToolTypeButton,
      sequenceNbrButton, listFileFormatButton, operatorMsgButton;
  CToggleButtonWidget    simFileButton, startEndButton, filEditorButton,
      commonButton, searchButton,
      mcdFileFormatButton, dwellParamsButton;
  CToggleButtonWidget    htmlPackButton, attachmentButton, fileFormatButton,
      transformsAndOutputButton, prepGCodesButton,
      auxMCodesButton, coolantCodesButton,
      spindleCodesButton;
  CToggleButtonWidget    plabelsButton, fixtureOffsetsButton, toolChangeButton,
      feedratesButton, curveFitButton,
      textEditorButton, specsAndAxesButton;
  
  CButtonWidget increaseButton, decreaseButton, docspecButton;
  
  CToggleButtonWidget    threadFormatButton, codesButton, advancedButton;
  
  private static String sIconPath;

  
  public String getMsg111()
  {  return itsMsg111;  }
  
  public String getSystemDirectory()
  {  return itsSystemDir;  }
  
  /**
   * Rescales every open document in 5-point steps of the percentage in itsScale. Each document is
   * first scaled back to 100% and then scaled to the new value. For example, going from 110 to 115
   * applies 100/110 ≈ 0.909 and then 1.15.
   */
  private void editScaling(boolean isInc) 
  {
	  
	  int i;
      // undo the current scale on every open document before applying the new one
      CscaleComponents  aScale = new CscaleComponents(100.0/(double)itsScale);
      
      for (i = 0; i < curFileComboModel.getSize(); i++) 
      {
 		COptFileDocument  aDoc = (COptFileDocument) curFileComboModel.getElementAt(i);
        aScale.scaleComponents(aDoc);
        aScale.scaleFrame(aDoc);
        aDoc.getSelectedPanel().validate();
      }

      
      if (isInc)
         itsScale += 5;
      else
         itsScale -= 5;
      // The factor comes from the updated percentage. For example, a scale of 115 gives 1.15.
      aScale = new CscaleComponents(((double)itsScale/100.0));
      for (i=0; i<curFileComboModel.getSize(); i++)  
      {
 		COptFileDocument  aDoc = (COptFileDocument) curFileComboModel.getElementAt(i);
        aScale.scaleComponents(aDoc);
        aScale.scaleFrame(aDoc);
        // Stores the new percentage on the document and on its selected panel, so they stay in
        // step with the frame's itsScale.
        aDoc.setScale(itsScale);
        aDoc.getSelectedPanel().setScale(itsScale);
        aDoc.getSelectedPanel().validate();
      }
  };

  

  public void editorMenuEH() 
  {
	  // The current editor path is passed in. The call blocks until the modal dialog closes.
	  CDefineEditorDialog  aDialog = new CDefineEditorDialog(this, itsEditorPath);
	  	  aDialog.setModal(true);
	      aDialog.setVisible(true);
  };
  
  /**
   * Every control that works on a document follows itsOptFileAvailable. The send item is hidden
   * whatever that flag says.
   */
  private void enableMenuOptions() 
  {
      windowMenu.setEnabled(itsOptFileAvailable);
      closeItem.setEnabled(itsOptFileAvailable);
      saveItem.setEnabled(itsOptFileAvailable);
      saveAsItem.setEnabled(itsOptFileAvailable);
      sendItem.setEnabled(itsOptFileAvailable);

      saveButton.setEnabled(itsOptFileAvailable);
      closeButton.setEnabled(itsOptFileAvailable);
      
      decreaseButton.setEnabled(itsOptFileAvailable);
      increaseButton.setEnabled(itsOptFileAvailable);
      cancelButton.setEnabled(itsOptFileAvailable);
      contentButton.setEnabled(itsOptFileAvailable);
      whatsThisButton.setEnabled(itsOptFileAvailable);
	  docspecButton.setEnabled(itsOptFileAvailable);

      sendItem.setVisible(false);
  }


  /**
   * endContextSensistiveDialog
   */
  public void endContextSensistiveDialog() 
  {
      // Popping only when the stack is non-empty lets extra end calls pass without an error.
      if (!itsActiveContextSensistiveHelpStack.isEmpty())
          itsActiveContextSensistiveHelpStack.pop();
  } 
  
  /**
   * Closes open documents one at a time and exits only if every close succeeds.
   */
  private void exitApplication() 
  {
      boolean aExit = true;
      
      // The loop stops when there is no current document or when closeOptionFile returns false.
      // Any exception also ends it, and aExit keeps its last value. If no document is open, aExit
      // stays true.
      try 
      {   do 
          {
             
             if (itsCurOptFileDoc != null) 
             {
                aExit = closeOptionFile();
             }
             else
               break;
             
          } while (aExit);
      } 
      catch (Exception _exe) 
      {
      }
      
      // A refused close leaves the application running with its settings unsaved.
      if (aExit) 
      {
    	 // Settings are saved before dispose, while the fields still hold this session's values.
    	 setStartupValues();
         
         // The license is checked in only for version 1.
         if (itsOFGVer == 1) License.checkInLicense("Optfile");
         
         setVisible(false);
         dispose();
         System.exit(0);
      }
     
    }

  /**
   * Each panel handler keeps its built-in English title unless the resource bundle supplies one. A
   * missing key throws, and that exception is swallowed, so the default title stays.
   */
  public void feedrateEH() 
  {
	  String aTitle = "Feedrate";
      // The wait cursor covers the time taken to build the panel.
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) 
      {
        try {
          aTitle = aResources.getString("COptionFileGen.titleFeedrate");
        }
        catch (Exception err1) { }
      }
      displayPanel(11, 0, aTitle, "Feedrate1G", true);
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }
  
  public void filEditorEH() 
  {
      String aTitle = "FIL Editor";
     
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) 
      {
        try {
          aTitle = aResources.getString("COptionFileGen.titleFIL");
        }
        catch (Exception err1) { }
      }
      
      // Only an exact match on "default58" selects the built-in panel. itsEditorPath must be
      // non-null here.
      if (itsEditorPath.compareTo("default58") == 0) 
      {
         setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
         displayPanel(19, 0, aTitle, "FilEditor1G", true);
         setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      }
      else 
      {
    	// The external editor gets the current document's option file, so a document must be open.
    	new CEditorMgr (this, itsCurOptFileDoc.getOptFile(),
                  0,
                  itsEditorPath);
         
      }
  }

  public void fixtureOffsetEH() 
  {
      String aTitle = "Fixture Offsets";
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) 
      {
        try {
          aTitle = aResources.getString("COptionFileGen.titleFixture");
        }
        catch (Exception err1) { }
      }
      
      displayPanel(12, 0, aTitle, "FixtureOffsets1G", true);
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }

  
  /**
   * The dialog is modal, so the values in aDataObj are read only after the user closes it.
   */
  public void fontMenuEH() 
  {
      CColorFontData    aDataObj = new CColorFontData();
      aDataObj.setLabelFontName(itsFontName);
      aDataObj.setLabelFontSize(itsFontSize);
      
      CFontDialog fontDialog = new CFontDialog(this, aDataObj);
       
  	  fontDialog.setModal(true);
      fontDialog.setVisible(true);
      
      fontDialog.invalidate();
      itsFontName  = aDataObj.getLabelFontName();
      itsFontSize  = aDataObj.getLabelFontSize();
      // Applies the chosen font name and size to the frame.
      setFonts();
      
      
  }


  /**
   * generalMotionEH
   */
  public void generalMotionEH() {
      String aTitle = "Motion (general)";
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) {
        try {
          aTitle = aResources.getString("COptionFileGen.titleGeneral");
        }
        catch (Exception err1) { }
      }
      displayPanel(27, 0,
                   aTitle, "GeneralMotion1G", true);
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }

  /**
   * getAdvancedButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getAdvancedButton() {
      return advancedButton;
  }

  /**
   * getAttachmentsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getAttachmentsButton() {
      return attachmentButton;
  }
  /**
   * getAuxCodesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getAuxCodesButton() {
      return auxMCodesButton;
  }
  /**
   * getBackColor
   *
   * @return Color
   */
  public Color getBackColor() {
      // Returns the frame's live background, not the stored itsBackColor.
      return this.getBackground();
  }

  /**
   * getCircularButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCircularButton() {
      return circularCodesButton;
  }
  /**
   * getCodesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCodesButton() {
      return codesButton;
  }
  /**
   * getCommonsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCommonsButton() {
      return commonButton;
  }
  /**
   * getCoolentButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCoolentButton() {
      return coolantCodesButton;
  }
  /**
   * getCurrentDir
   *
   * @return String
   */
  public String getCurrentDir() {
      return itsCurDir;
  }

  /**
   * getCurveFitButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCurveFitButton() {
      return curveFitButton;
  }
  /**
   * getCutterCompButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCutterCompButton() {
      return cutterCompButton;
  }
  /**
   * getCyclesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getCyclesButton() {
      return motionCyclesButton;
  }
  /**
   * getDataTextColor
   *
   * @return Color
   */
  public Color getDataTextColor() {
      return itsDataTextColor;
  }
  /**
   * getDwellParamsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getDwellParamsButton() {
      return dwellParamsButton;
  }
 
  /**
   * getFeedrateButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getFeedrateButton() {
      return feedratesButton;
  }
  /**
   * getFilEditButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getFilEditButton() {
      return filEditorButton;
  }
  /**
   * getFileFormatButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getFileFormatButton() {
      return fileFormatButton;
  }
  /**
   * getFixtureOffButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getFixtureOffButton() {
      return fixtureOffsetsButton;
  }
  /**
   * getFontSize
   *
   * @return int
   */
  public int getFontSize() {
      return itsFontSize;
  }
  /**
   * getFontType
   *
   * @return String
   */
  public String getFontType() {
      return itsFontName;
  }
  /**
   * getForeColor
   *
   * @return Color
   */
  public Color getForeColor() {
      // Returns the frame's live foreground, not the stored itsForeColor.
      return this.getForeground();
  }
 

  /**
   * getGeneralButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getGeneralButton() {
      return generalMotionButton;
  }
  /**
   * getGrpLabelColor
   *
   * @return Color
   */
  public Color getGrpLabelColor() {
      return itsGrpLabelColor;
  }

  /**
   * getHelp
   *
   * @return DoHelp
   */
  public DoHelp getHelp() {
      return itsHelp;
  }
  /**
   * getHighlightColor
   *
   * @return Color
   */
  public Color getHighlightColor() {
      return itsHighlightColor;
  }
  /**
   * getHighlightTextColor
   *
   * @return Color
   */
  public Color getHighlightTextColor() {
      return itsHighlightTextColor;
  }
  /**
   * getHtmlPackButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getHtmlPackButton() {
      return htmlPackButton;
  }
  /**
   * getIconPath
   *
   * @return String
   */
  public String getIconPath() {
	  return sIconPath;
  }
  /**
   * getLastMachineType
   *
   * @return int
   */
  public int getLastMachineType() {
      return itsMachType;
  }
  /**
   * getLastOptFileDir
   *
   * @return String
   */
  public String getLastOptFileDir() {
      return itsCurFilepath;
  }
  /**
   * getLibraryDirectory
   *
   * @return String
   */
  public String getLibraryDirectory() {
      return this.itsLibraryDir;
  }

  /**
   * getLinearButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getLinearButton() {
      return linearMotionButton;
  }
  /**
   * getListFileButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getListFileButton() {
      return listFileFormatButton;
  }

  /**
   * getLookAndFeel
   *
   * @return int
   */
  public int getLookAndFeel() {
      return itsLafType;
  }
  /**
   * getMCDButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getMCDButton() {
      return mcdFileFormatButton;
  }
  

  /**
   * getMachineTypeButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getMachineTypeButton() {
      return machineToolTypeButton;
  }
  
  /**
   * getMaxMachineNbr
   *
   * @return int
   */
  public int getMaxMachineNbr() {
      return itsMaxMachineDigits;
  }
  /**
   * getMotionButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getMotionButton() {
      return motionButton;
  }

  /**
   * getOFGVersion
   *
   * @return int
   */
  public int getOFGVersion() {
      return itsOFGVer;
  }
  /**
   * getOperMsgButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getOperMsgButton() {
      return operatorMsgButton;
  }
  /**
   * getPlabelsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getPlabelsButton() {
      return plabelsButton;
  }
  /**
   * getPrepCodesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getPrepCodesButton() {
      return prepGCodesButton;
  }
  /**
   * getRapidButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getRapidButton() {
      return rapidMotionsButton;
  }
  
  /**
   * getSearchButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSearchButton() {
      return searchButton;
  }
  /**
   * getSeqNbrsButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSeqNbrsButton() {
      return sequenceNbrButton;
  }
  /**
   * getShowPTCMessage
   *
   * @return int
   */
  public int getShowPTCMessage() {
      return itsShowPTCMsg;
  }
  /**
   * getSimFileButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSimFileButton() {
      return simFileButton;
  }
  /**
   * getSpecsAndAxesButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSpecsAndAxesButton() {
      return specsAndAxesButton;
  }
  /**
   * getSpindleButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getSpindleButton() {
      return spindleCodesButton;
  }
  /**
   * getStartEndButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getStartEndButton() {
      return startEndButton;
  }

  /**
   * getStartupValues
   */
  private  void getStartupValues () 
  {
	try 
	{
      itsFrameX = AppState.sAppState.getInteger("COptionFileGen", "X", 100);
      itsFrameY = AppState.sAppState.getInteger("COptionFileGen", "Y", 100);
      itsFrameWidth = AppState.sAppState.getInteger("COptionFileGen", "Width", 935);
      itsFrameHeight = AppState.sAppState.getInteger ("COptionFileGen", "Height", 625);
    
      itsScale= AppState.sAppState.getInteger("COptionFileGen", "Scale", 100);
      itsMachType = AppState.sAppState.getInteger("COptionFileGen", "Machine Type", 2);
      itsFontName = AppState.sAppState.getString("COptionFileGen", "Font", "Dialog");
      itsFontSize = AppState.sAppState.getInteger("COptionFileGen", "Font Size", 12);
      // The color defaults come from the *_Default fields, so those must be set before this runs.
      itsBackColor = AppState.sAppState.getColor("COptionFileGen", "Background Color", itsBackColor_Default);
      
      itsForeColor = AppState.sAppState.getColor("COptionFileGen", "Foreground Color", itsForeColor_Default);
      
      itsGrpLabelColor = AppState.sAppState.getColor("COptionFileGen", "Group Label Color", itsGrpLabelColor_Default);
      
      itsDataBackColor = AppState.sAppState.getColor("COptionFileGen", "Data Background Color", itsDataBackColor_Default);
      
      itsDataTextColor = AppState.sAppState.getColor("COptionFileGen", "Data Text Color", itsDataTextColor_Default);
      
      itsHighlightColor = AppState.sAppState.getColor("COptionFileGen", "Highlight Color", itsHighlightColor_Default);
      itsHighlightTextColor = AppState.sAppState.getColor("COptionFileGen", "Highlight Text Color", itsHighlightTextColor_Default);
      itsWorkAreaColor = AppState.sAppState.getColor("COptionFileGen", "Work Area Color", itsWorkAreaColor_Default);
      
      // A directory that is already set is kept. Otherwise the stored last directory is used,
      // falling back to the library directory.
      if (itsCurDir == null) 
	        itsCurDir = AppState.sAppState.getString("COptionFileGen", "Last Directory", this.itsLibraryDir);
	      
	      // Five recent-file slots are loaded, and a missing entry is added as an empty string.
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #1", ""));
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #2", ""));
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #3", ""));
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #4", ""));
	      itsLast5Files.addElement(AppState.sAppState.getString("COptionFileGen", "Previous File #5", ""));
	      
	      // With no init directory, a stored 1 is reset to 0 and any other value is kept. With an
	      // init directory, the value is always forced to 1.
	      itsShowPTCMsg = AppState.sAppState.getInteger("COptionFileGen", "Show PTC Msg", 0);	
	      if (itsInitDir == null) 
	      {
	        if (itsShowPTCMsg == 1)
	          itsShowPTCMsg = 0;
	      }
	      else
	        itsShowPTCMsg = 1;

	      isIcon = AppState.sAppState.getBoolean("COptionFileGen", "Iconified", false);
	      itsLayout = AppState.sAppState.getInteger("COptionFileGen", "Layout", 0);
	      
	      itsWhatsThisHelpOn = AppState.sAppState.getBoolean("COptionFileGen", "Whats This Help", false);
	      // whatsThisButton must already exist when this is called.
	      if (itsWhatsThisHelpOn)
	        this.whatsThisButton.setSelected(true);
	      else
	    	  this.whatsThisButton.setSelected(false);
	      
	      // "default58" makes filEditorEH show the built-in editor panel instead of starting an
	      // external editor.
	      itsEditorPath = AppState.sAppState.getString("COptionFileGen", "Editor", "default58");
	    } 
	catch (Exception _exe) 
	{
	}
  } 

  
  public CToggleButtonWidget getTextEditButton() {
      return textEditorButton;
  }
  /**
   * getThreadFmtButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getThreadFmtButton() {
      return threadFormatButton;
  }
  /**
   * getToolChgButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getToolChgButton() {
      return toolChangeButton;
  }

  public CToggleButtonWidget getTurretIndexButton() {
      return turretIndexButton;
  }
  
  public Color getWorkAreaColor() {
      return itsWorkAreaColor;
  }

  /**
   * getXformAndOuputButton
   *
   * @return CToggleButtonWidget
   */
  public CToggleButtonWidget getXformAndOuputButton() {
      return transformsAndOutputButton;
  }
  /**
   * htmlPackEH
   */
  public void htmlPackEH() {
      String aTitle = "HTML File Packager";
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      ResourceBundle aResources = ResourceManager.getResources();
      if (aResources != null) 
      {
        try {
          aTitle = aResources.getString("COptionFileGen.titleHtmlPack");
        }
        catch (Exception err1) { }
      }
      displayPanel(31, 0, aTitle, "HtmlPack1G", true);
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }
  
  public void increaseEH() {
    boolean  isIncrement = true;
    editScaling(isIncrement);
    // Assumes a current document is open.
    itsCurOptFileDoc.updateUI();
  }

  /**
   * Scales only the current document's frame, not its components. For example, a scale of 120
   * gives a factor of 1.2.
   */
  private void initDialogScale() 
  {
	   CscaleComponents  aScale = new CscaleComponents(((double)itsScale/100.0));
       aScale.scaleFrame(itsCurOptFileDoc);
       itsCurOptFileDoc.updateUI();
  };

  

}
