package com.zalmezo.optfilegen;

import com.zalmezo.editor.Editor;
import com.zalmezo.editor.EditorControlCenter;
import com.zalmezo.editor.FIL_EditorControlCenter;
import com.zalmezo.editor.IEditorControlCenterOwner;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CFileUtility_Copy;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Panel that edits the FIL file belonging to the current option file in an embedded
 * FIL_EditorControlCenter. If no FIL file exists beside the option file, a default for the machine
 * type is first copied from the system directory.
 */
public class CPanel_FilEditor extends CPanel_Base
	implements IEditorControlCenterOwner {

	private static final String LATHE_FIL = "uncl01.f00";
	private static final String MILL_FIL = "uncx01.f00";
	private static final String WIRE_FIL =  "uncw01.f00";
	private static final String LASER_FIL = "uncc01.f00";
	private static final String PUNCH_FIL = "uncp01.f00";
	
	private static final String PANEL_KEY = "FilEditor1G";

	private FIL_EditorControlCenter itsEditor;

	private int itsCount = 0;
	private int itsCt = 0;
	/**
	 * True only when openFILDocument copied a default file into place. deleteFile acts only in
	 * that case, so a FIL file that already existed is never deleted here.
	 */
	private boolean isNewFIL = false;
	
	private Editor itsFIL_File;
	private String itsPath;
	private String itsTabTitle = "FIL Editor";
	
	/**
	 * Constructor
	 *@param theFrame the frame that contains the panel
	 * @param theOwner the owner of the panel
	 */
	public CPanel_FilEditor(COptionFileGenFrame theFrame,
							COptFileDocument theOwner) {
		super(theOwner, theFrame);
		itsSinglePanel = true;
        itsMainFunctionPanel = true;
		jbInit();
	}

	// callback for IEditorControlCenterOwner
	public void IEditorControlCenterOwner_bringToFront(
		EditorControlCenter theCC) {
	}

	// callback for IEditorControlCenterOwner
	public String IEditorControlCenterOwner_getHelpAboutText(
		EditorControlCenter theCC) {
		return "About FIL Editor...";
	}

	// callback for IEditorControlCenterOwner
	public String IEditorControlCenterOwner_getHelpText(
		EditorControlCenter theCC) {
		return "Help...";
	}

	// callback for IEditorControlCenterOwner
	public void IEditorControlCenterOwner_onExit(
		EditorControlCenter theCC) {
	}

	// callback for IEditorControlCenterOwner
	public void IEditorControlCenterOwner_onHelp(
		EditorControlCenter theCC) {
	}

	// callback for IEditorControlCenterOwner
	public void IEditorControlCenterOwner_onHelpAbout(
		EditorControlCenter theCC) {
	}

	protected void cancelPanelDataUpdates() {
	}

	/**
	 * Delete File
	 */
	protected void deleteFile() {
		File aFile;
		
		if (isNewFIL) {
            aFile = new File(itsPath);
            aFile.delete();
		}
	}	// end of deleteFile

	/**
	 * Obtain a the frame that contains this panel
	 */
	public JFrame getFrame() {
		return itsFrame;
	}			// end of getFrame

	/**
	 * Transfer data from itsOptFile to panel controls
	 */
	protected void getPanelData() {
	}

	/**
	 * Obtain a key to be used when storing the panel to itsPanels
	 * @return the key to be used
	 */
	public String getPanelKey() {
		return PANEL_KEY;
	}			// end of getPanelKey

	/**
	 * Obtain the title to be used for this panel when using JTabs
	 * @return translated title
	 */
	public String getPanelTitle() {
		return itsTabTitle;
	}				// end of getPanelTitle

	/**
	 * Load the option file to this panel and set up everything that is needed to do
	 * @param theOptFile the option file for this panel
	 */
	protected void initializePanel(CBaseOptFile theOptFile) {
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
		getPanelData();
		// open the FIL document only once
		if (itsCt < 1) {
			itsCt = 1;
			openFILDocument();
		}
	    
	    // Cancel stays disabled while this panel is initialized; savePanelData turns it back on.
	    itsFrame.cancelButton.setEnabled(false);
	    itsEditor.takeFocus();
	    turnOffCalc(itsOwner.getCalcFlag());
	}				//end of initializePanel

	/**
	 * Initialize the panel
	 */
	private void jbInit() {
		setLayout(new BorderLayout(0,0));
		setSize(595, 400);
		
        ResourceBundle aResources = ResourceManager.getResources();
        if (aResources != null) {
            try {
                itsTabTitle = aResources.getString("CPanel_FilEditor.tabTitle");
            }
            catch (Exception e) {}
        }

		itsEditor = new FIL_EditorControlCenter(this, AppState.sAppState);
		
		this.add(itsEditor, BorderLayout.CENTER);

	}

	/**
	  * Open FIL Document in Editor
	 */
	private void openFILDocument() {
		boolean isOK = true;
		
        String aPath = itsOptFile.getFileObj().getAbsolutePath();

        CManageFilepaths aFileEdit = new CManageFilepaths(aPath);

        aFileEdit.modifyFirstExtChar("f");

        aPath = aFileEdit.getPath();
        // The path with its file name lowercased is the one used for the existence check, the
        // copy, opening and deleting, so all of them refer to the same file.
        File aPathFile = new File(aPath);
        itsPath = new File(aPathFile.getParentFile(), aPathFile.getName().toLowerCase()).getPath();
        File aFile = new  File(itsPath);
        
		if (!aFile.exists()) {
        	// copy the default FIL file for the machine type
			String aTmpPath = itsFrame.getSystemDirectory();
	        // Types 1 to 4 pick the lathe, mill, wire and laser defaults. Every other value,
	        // including unexpected ones, gets the punch default.
	        switch (itsMachType_Gen) {
	          case 1:	// lathe
	            aTmpPath += LATHE_FIL;
	            break;
	          case 2:	// mill
	            aTmpPath += MILL_FIL;
	            break;
	          case 3:	// wire
	            aTmpPath += WIRE_FIL;
	            break;
	          case 4:	// laser
	            aTmpPath += LASER_FIL;
	            break;
	          default:
	            aTmpPath += PUNCH_FIL;
	          	break;
	        }
			// FIXME: check for error copying file
			CFileUtility_Copy aCopy = new CFileUtility_Copy();
			aCopy.copyDocument(aTmpPath, itsPath);
			isNewFIL = true;
			isOK = true;
		}
		else {		
	        // Check to see if FIL file is very large
	        // NOTE:  FIL_FILE_WARN;  default is 1500 lines
	        // Prompt user if they are sure they want to continue if over warning size.
	        int i = 0;
	        int aMax = CNumericUtils.textToInteger(Environment.getConfigValuePTC("FIL_FILE_WARN"));

	        // A configured limit below 10 is replaced by 1500 lines.
	        if (aMax < 10) {
	            aMax = 1500;
	        }
	
	        try {
	            BufferedReader aReader = new BufferedReader(new FileReader(aFile));
	            String aLine = aReader.readLine();
	
	            // Counting stops at aMax, so i is the line count capped at aMax and a huge file is
	            // not read to its end. For example, with aMax 1500 a 3000 line file gives i =
	            // 1500. If reading fails, i keeps the count reached so far.
	            while ((i < aMax) && (aLine != null)) {
	                i++;
	                aLine = aReader.readLine();
	            }
	            aReader.close();
	        }
	        catch (Exception e) {
	        }
	
	        // With the default 1500, the prompt appears for files of 1496 lines or more.
	        if (i > (aMax - 5)) { // then file is large, but the 5 accounts for tolerance in the user specifying how large it is
	            ResourceBundle aResources = ResourceManager.getResources();
	            String aMsg12 = "This file is fairly large and may take a long time to open (depending on your computer).\nDo you wish to continue?   If not, you can edit the file using an outside editor.";
	
	            if (aResources != null) {
	                try {
	                    aMsg12 = aResources.getString("COptionFileGen.Msg12");
	                }
	                catch (Exception e) {}
	            }
	            int aReply = CMessageBox.warningMessageYesNo(itsFrame, aMsg12, "FIL File");
	
	            if (aReply == JOptionPane.YES_OPTION) {
	                isOK = true;
	            }
	            else {
	                // Declining skips openDocument, so itsFIL_File is not assigned for this path.
	                isOK = false;
	            }
	        }

		}
		
		if (isOK) {
			// The document is opened only when the file was freshly copied, is under the size
			// limit, or the user agreed to continue.
			itsFIL_File = itsEditor.openDocument(itsPath);		
			itsEditor.disableActions(10485775L);
		}
	}		// end of openFILDocument
	
	/**
	 * Transfer data from panel controls to itsOptFile
	 */
	protected void savePanelData() {
		itsFrame.cancelButton.setEnabled(true);
		itsOwner.setFILEditorEdited(
			itsEditor.isDocumentEdited(itsFIL_File));
		
	}					//end of savePanelData

	/**
	 * Set up the tabs (JTabbedPane)
	 */
	protected void setTabs() {
		itsOwner.addPanelNoTabs(this);
	}

	/**
	 * Set value of panel variables to null - helps with garbage collection
	 */
	protected void setVariablesToNull() {
	}

 	/**
  	 * Set up the help for each this panel
 	 */
  	protected void setupPanelHelp(COptionFileGenFrame theFrame) {
	  	// Help is registered only on the first call. Lathe (type 1) uses "CPanel_FilEditor"; all
	  	// other types use "CPanel_FilEditorb".
	  	if (itsCount < 1) {
	  		if (itsMachType_Gen == 1) {
			  itsFrame.addHelpForPanel(this, "CPanel_FilEditor");
	  		}
	  		else {
			  itsFrame.addHelpForPanel(this, "CPanel_FilEditorb");
	  		}	  	
	  		itsCount = 1;
	  	}
  	}				// end of setupPanelHelp

  	/**
  	 * Turn off GenPost only options
  	 * @param theFlag whether or not GenPost flag is turned on
  	 */
  	protected void turnOffCalc(boolean theFlag) {
  	}

	 /**
	  * Saves FIL Document in Editor to disk
	 */
	 protected void writeFile() {
		itsEditor.saveDocument(itsFIL_File);
	 }
   		
}
