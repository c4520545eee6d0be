package com.zalmezo.optfilegen;

import com.zalmezo.editor.Editor;
import com.zalmezo.editor.EditorControlCenter;
import com.zalmezo.editor.FIL_EditorControlCenter;
import com.zalmezo.editor.IEditorControlCenterOwner;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CPanel_VtbEditor extends CPanel_Base implements IEditorControlCenterOwner
  {
  /**
   * Neither constant is read anywhere in this class.
   */
  static final String LIBRARY = "UNC$LIBRARY";
  private static final String PANEL_KEY = "VtbEditor1G";
  static final String SYSTEM = "UNC$SYSTEM";
  private int itsCt;
  private FIL_EditorControlCenter itsEditor;
  private String itsTabTitle = "VTB / Text Editor";
  private Editor itsVTB_File;
/**
* Creates a new CPanel_VtbEditor object.
**/
  public CPanel_VtbEditor(COptionFileGenFrame theFrame, COptFileDocument theOwner) {
    super(theOwner, theFrame);
    // itsCt counts opens of the file. It stays 0 until the first initializePanel, so the file is
    // loaded into the editor only once.
    this.itsCt = 0;
    this.itsMainFunctionPanel = true;
    this.itsSinglePanel = true;
    this.jbInit();
  }

  public void IEditorControlCenterOwner_bringToFront(EditorControlCenter theCC)
    {
    }

  public String IEditorControlCenterOwner_getHelpAboutText(EditorControlCenter theCC) {
    return "About VTB Editor...";
  }

  public String IEditorControlCenterOwner_getHelpText(EditorControlCenter theCC)
    {
      return "Help...";
    }
  public void IEditorControlCenterOwner_onExit(EditorControlCenter theCC)
    {
    }
  public void IEditorControlCenterOwner_onHelp(EditorControlCenter theCC)
    {
    }
  public void IEditorControlCenterOwner_onHelpAbout(EditorControlCenter theCC)
    {
    }
/**
* Unused by this panel.
**/
  protected void cancelPanelDataUpdates() {
  }

  public void deleteFile()
    {
    }
/**
* Returns the owning frame.
**/
  public JFrame getFrame()
    {
    return itsFrame;
    }
/**
* Unused by this panel.
**/
  protected void getPanelData()
    {
    }
/**
* Get the panel key.
**/
  public String getPanelKey()
    {
    return PANEL_KEY;
    }
/**
* Return the title to display on the panel tab.
**/
  public String getPanelTitle()
    {
    return itsTabTitle;
    }
/**
* Initialize the panel.  Sets all widgets ans objects.
**/
  protected void initializePanel(CBaseOptFile theOptFile)
    {
    itsOptFile = theOptFile;
    itsMachType_Gen = itsOptFile.getType_Specific();
    getPanelData();
    // Later calls to initializePanel keep whatever is already in the editor instead of reloading
    // the file.
    if (itsCt < 1)
      {
      itsCt = 1;
      openNewDocument();
      }
    // Cancel stays disabled while this panel is shown. savePanelData is what turns it back on.
    itsFrame.cancelButton.setEnabled(false);
    }
  private void jbInit()
    {
    this.setLayout(new BorderLayout(0, 0));
    this.setSize(595, 400);

//    tab title
    ResourceBundle aResources = ResourceManager.getResources();
    if (aResources != null)
      {
        try
        {
        this.itsTabTitle = aResources.getString("CPanel_VtbEditor.tabTitle");
        }
      catch (Exception e )
        {
        }
      }

    // The editor is created here, so openNewDocument and writeFile both depend on jbInit having
    // run in the constructor.
    itsEditor = new FIL_EditorControlCenter(this,AppState.sAppState);
    this.add(itsEditor,BorderLayout.CENTER);
    // The filter is added first and then made the active one, so file dialogs start with *.vtb.
    itsEditor.addFileFilter("*.vtb","Vocabulary Files (*.vtb)");
    itsEditor.setActiveFileFilter("*.vtb");
    }
  private void openNewDocument()
    {
    boolean isOK = true;
    // Only format version 3 opens surfcam.vtb from the system directory. Every other version
    // starts with an empty new document.
    if (itsFrame.getOFGVersion() == 3)
      {
      String aDir = itsFrame.getSystemDirectory();
      String aSlash = System.getProperty("file.separator");
      File aFile = new File(aDir + aSlash + "surfcam.vtb");
      if (!aFile.exists())
        {
        aDir = itsFrame.getLibraryDirectory();
        aFile = new File(aDir + aSlash + "surfcam.vtb");
          if (!aFile.exists())
            {
            itsVTB_File = itsEditor.newDocument();
            isOK = false;
            }
        }
      else
        {
        int i = 0;
        // Warn limit in lines. A configured value below 10 is replaced by 1500.
        int aMax = CNumericUtils.textToInteger(Environment.getConfigValuePTC("FIL_FILE_WARN"));
        if (aMax < 10) aMax = 1500;
        try
          {
          BufferedReader aReader = new BufferedReader(new FileReader(aFile));
          String aLine = aReader.readLine();
          // Counting stops at aMax, so a very long file is never read past the limit just to size
          // it. i ends as the number of lines read, capped at aMax.
          while (i < aMax  && aLine != null)
            {
            i++;
            aLine = aReader.readLine();
            }
          aReader.close();
          }
        catch (Exception e)
          {
          }
        // The warning fires when the count reaches aMax minus 4. With the default of 1500, a file
        // of 1496 or more lines asks before it opens. If reading fails early, i stays low and no
        // warning is shown.
        if (i > (aMax - 5))
          {
//        file is within 5 lines of the limit.  Display a warning asking if they want to continue.
          ResourceBundle aResources = ResourceManager.getResources();
          String aMsg12 = "This file is fairly large and may take a long time to open (depending on your computer).\nDo you wish to continue?   If not, you can edit the file using an outside editor.";
          if (aResources != null)
            {
              try
              {
              aMsg12 = aResources.getString("COptionFileGen.Msg12");
              }
            catch (Exception e )
              {
              }
            }
          int aReply =  CMessageBox.warningMessageYesNo(itsFrame, aMsg12, "FIL " +
                  "File");
          // Answering No leaves itsVTB_File unset, and the file is not opened.
          if (aReply == JOptionPane.YES_OPTION) isOK = true;
            else isOK = false;
          }
        }
      if (isOK) itsVTB_File = itsEditor.openDocument(aFile);
      }
    else itsVTB_File = itsEditor.newDocument();
    // This runs on every path, whether a file was opened, a new document was created or the open
    // was declined.
    itsEditor.disableActions(8388608L);
    }
/**
* This method is invoked whenever the panel data needs to be updated for
* a calculation or when the user tries to save the data.
**/
  protected void savePanelData()
    {
    itsFrame.cancelButton.setEnabled(true);
    }
/**
* Creats the tabs for this panel.  Called from the main document object only.
**/
  protected void setTabs()
    {
    itsOwner.addPanelNoTabs(this);
    }
/**
* Method to set all variables to null to free up memory.
**/
  protected void setVariablesToNull()
    {
    }
/**
* Puts the help ids with their text in the main object's storage.
**/
  protected void setupPanelHelp(COptionFileGenFrame theFrame)
    {
    // itsMachType_Gen is set in initializePanel, so machine type 1 gets one help set and every
    // other type gets the alternate one.
    if (itsMachType_Gen == 1)  itsFrame.addHelpForPanel(this, "CPanel_VtbEditor");
      else itsFrame.addHelpForPanel(this, "CPanel_VtbEditorb");
    }
/**
* Unused by this panel.
**/
  protected void turnOffCalc(boolean theVal)
    {
    }
  public void writeFile()
    {
    // Saves the document opened or created in openNewDocument back through the editor.
    itsEditor.saveDocument(itsVTB_File);
    }
  }
