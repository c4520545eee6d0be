package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CFileUtility_Copy;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JFrame;

// Class to manage the launch of the file editor
// FIL type - Manage the options file - copy, launch..........
// EDITOR type - Manage the remaining text file (surfcam.vtb)

// Editor path is default when we are to use a modal Dialog to open/save the files
// Editor path is user defined when we are to hand off to that specfic editor for file access

public class CEditorMgr {
    /**
     * Any type other than FIL is handled as EDITOR by the constructor.
     */
    public static final int FIL = 0;
    public static final int EDITOR = 1;
    private COptionFileGenFrame itsFrame;
    private CBaseOptFile itsOptFile;
    // FIL or EDITOR type
    private int itsType;
    // User prefered editor
    private String itsEditorPath;
    // File to open for viewing / editing.
    private String itsFilePath;

    // Default UNC options files based on machine type
    private static final String MILL_FIL = "uncx01.f00";
    private static final String LATHE_FIL = "uncl01.f00";
    private static final String WIRE_FIL = "uncw01.f00";
    private static final String PUNCH_FIL = "uncp01.f00";
    private static final String LASER_FIL = "uncc01.f00";


    /****************************************************************************************************************/
    /**		Constructor.
     /**
     /****************************************************************************************************************/
    public CEditorMgr(COptionFileGenFrame theFrame, CBaseOptFile theOptFile, int theType, String theEditorPath) {
        // All work happens in the constructor: locate or create the file, then open it. With the
        // default editor the modal dialog blocks, so construction does not return until the dialog
        // closes.
        itsFrame = theFrame;
        itsOptFile = theOptFile;
        itsType = theType;
        // itsEditorPath must be non-null; it is compared with "default" before anything is opened.
        itsEditorPath = theEditorPath;

        boolean isOpen = false;

        if (itsType == FIL)
            isOpen = setupForFILEditor();
        else
            isOpen = setupForTextEditor();

        // Nothing is opened when setup returns false, for example when the user declines the
        // large-file prompt.
        if (isOpen)
            launchFileInEditor();
    }

    /****************************************************************************************************************/
    /**		Open the file in the default dialog or launch a new process of another editor to handle the file.
     /**
     /****************************************************************************************************************/
    private void launchFileInEditor() {
        // User chose to use the default dialog with editor capabilities.
        if (itsEditorPath.compareTo("default") == 0) {
            // A new owner frame carries the application icon, so the dialog shows it.
            JFrame aFrame = new JFrame();
            aFrame.setIconImage(itsFrame.getIconImage());
            CEditorDialog aDialog = new CEditorDialog(aFrame, itsType, itsFilePath);
            // Modality is set before setVisible so that setVisible blocks until the dialog is
            // closed.
            aDialog.setModal(true);
            aDialog.setVisible(true);
        }
        // Have to spawn new process using the provided path, along with the file path
        else {
            // The command and the file are separate array elements, so spaces in either path do
            // not split the command. The new process is not waited on.
            String aParams[] = new String[2];
            aParams[0] = itsEditorPath;
            aParams[1] = itsFilePath;
            Runtime aRT = Runtime.getRuntime();
            try {
                aRT.exec(itsFilePath == null ? new String[] {itsEditorPath} : aParams);
            } catch (IOException e) {
                CMessageBox.errorMessage(itsFrame, "Unable to start the editor:\n" + itsEditorPath, "Editor");
            }
        }
    }

    /****************************************************************************************************************/
    /**		Setup work for the FIL (options file).
     /**
     /****************************************************************************************************************/
    private boolean setupForFILEditor() {
        boolean isFileToBeOpened = false;

        // Figure out the path & file name for this fil file
        itsFilePath = itsOptFile.getFileObj().getAbsolutePath();
        CManageFilepaths aFileEdit = new CManageFilepaths(itsFilePath);
        aFileEdit.modifyFirstExtChar("f");
        itsFilePath = aFileEdit.getPath();
        // The file name is lowercased, its directories kept. The existence check and the copy
        // target both use this form.
        File aPathFile = new File(itsFilePath);
        itsFilePath = new File(aPathFile.getParentFile(), aPathFile.getName().toLowerCase()).getPath();


        File aFILFile = new File(itsFilePath);
        // Yes, there is a FIL file - put it in the editor
        if (aFILFile.exists()) {
            // Default editor option selected.
            if (itsEditorPath.compareTo("default") == 0)
                isFileToBeOpened = shouldFileBeOpened(aFILFile);
                // Not default; so opens outside editor so safe to assume that the file should be opened.
            else
                isFileToBeOpened = true;
        }
        // No, there is no FIL file; we need to copy one of the SYS defaults
        else {
            String aTmpPath = itsFrame.getSystemDirectory();
            // Specific type 1 selects LATHE_FIL, 2 MILL_FIL, 3 WIRE_FIL and 4 LASER_FIL. Every
            // other value falls back to PUNCH_FIL.
            switch (itsOptFile.getType_Specific()) {
                case 2:
                    aTmpPath = aTmpPath + MILL_FIL;
                    break;
                case 1:
                    aTmpPath = aTmpPath + LATHE_FIL;
                    break;
                case 3:
                    aTmpPath = aTmpPath + WIRE_FIL;
                    break;
                case 4:
                    aTmpPath = aTmpPath + LASER_FIL;
                    break;
                default:
                    aTmpPath = aTmpPath + PUNCH_FIL;
                    break;
            }
            // Copy the sys FIL to the proper location
            CFileUtility_Copy aCopy = new CFileUtility_Copy();
            aCopy.copyDocument(aTmpPath, itsFilePath);
            isFileToBeOpened = true;
        }

        return isFileToBeOpened;
    }


    /****************************************************************************************************************/
    /**		Setup work for the other file in the location (surfcam.vtb).
     /**
     /****************************************************************************************************************/
    private boolean setupForTextEditor() {
        boolean isFileToBeOpened = false;

        // Only VTB files, so account for location too
        if (itsFrame.getOFGVersion() == 3) {
            // Default location first
            String aFilePath = itsFrame.getSystemDirectory();
            aFilePath = aFilePath + System.getProperty("file.separator") + "surfcam.vtb";
            File aTextFile = new File(aFilePath);
            if (!aTextFile.exists()) {
                // Fall back to the library directory
                aFilePath = itsFrame.getLibraryDirectory();
                aFilePath = aFilePath + System.getProperty("file.separator") + "surfcam.vtb";
                aTextFile = new File(aFilePath);
                if (aTextFile.exists())
                    isFileToBeOpened = true;
            }
            // Absent from both directories, the editor starts on a new document.
            if (aTextFile.exists())
                itsFilePath = aFilePath;
            // Default editor option selected.
            if (itsEditorPath.compareTo("default") == 0)
                isFileToBeOpened = shouldFileBeOpened(aTextFile);
                // Not default; so opens outside editor so safe to assume that the file should be opened.
            else
                isFileToBeOpened = true;
        } else
            isFileToBeOpened = true;
        return isFileToBeOpened;
    }

    /****************************************************************************************************************/
    /**		Add a prompt to the launch of the file editor.  If the file is big enough, it may take a while
     /**             to open the file.
     /**
     /****************************************************************************************************************/
    private boolean shouldFileBeOpened(File theFile) {
        boolean isFileToBeOpened = false;

        int aCt = 0;
        // FIL_FILE_WARN sets the line threshold. Any value below 10 is replaced by 1500.
        int aMax = CNumericUtils.textToInteger(Environment.getConfigValuePTC("FIL_FILE_WARN"));
        if (aMax < 10)
            aMax = 1500;
        try {
            BufferedReader aReader = new BufferedReader(new FileReader(theFile));
            String aLine = aReader.readLine();
            // Lines are counted only up to aMax, so a very large file is not read to its end.
            for (; aCt < aMax; aCt++, aLine = aReader.readLine()) {
                if (aLine == null) {
                    break;
                }
            }
            aReader.close();
        } catch (Exception e) {
        }

        // With the default of 1500, the prompt appears once the file has at least 1496 lines (1496
        // > 1495). If a read fails partway, only the lines counted before the failure are judged.
        if (aCt > aMax - 5) {
            ResourceBundle aResources = ResourceManager.getResources();
            String aMsg12 = "This file is fairly large and may take a long time to open (depending on your computer).\nDo you wish to continue?   If not, you can edit the file using an outside editor.";
            if (aResources != null) {
                try {
                    // A missing key keeps the English fallback text.
                    aMsg12 = aResources.getString("COptionFileGenFrame.Msg12");
                } catch (Exception e) {
                }
            }
            int aReply = CMessageBox.warningMessageYesNo(itsFrame, aMsg12, "FIL File");
            // Only reply 0 opens the file. Any other reply leaves it closed.
            if (aReply == 0) {
                isFileToBeOpened = true;
            }
        } else
            isFileToBeOpened = true;
        return isFileToBeOpened;
    }
}
