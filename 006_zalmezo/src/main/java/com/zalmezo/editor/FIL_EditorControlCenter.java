package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;

import java.awt.Window;
import java.io.File;
import java.util.Vector;

//-----------------------------------------------------------------------------
/**
 * This class is the controller for the FIL editor application.
 * It will host the multiple documents and controlling the master gui
 */
public class FIL_EditorControlCenter extends EditorControlCenter
                                     implements IFIL_GotoDialogOwner, IFIL_AboutDialogOwner
{
    //-----------------------------------------------------------------------------
    public FIL_EditorControlCenter(IEditorControlCenterOwner theOwner, ApplicationState theAppState, boolean theInitialize)
    {
        super(theOwner, theAppState, theInitialize);
    }
    //-----------------------------------------------------------------------------
    public FIL_EditorControlCenter(IEditorControlCenterOwner theOwner, ApplicationState theAppState)
    {
        super(theOwner, theAppState);
    }
    //-----------------------------------------------------------------------------
    /*
        PURPOSE: Called by the gui to decide what to do with our has help about mode

        PARMS:   theGui  The calling gui

        NOTE:    None
    */
    public boolean IEditorGuiOwner_isHelpAboutAvailable(EditorGui theGui)
    {
        // Constant answer: the gui always offers Help About for this editor.
        return true;
    }
    //-----------------------------------------------------------------------------
    /*
        PURPOSE: Called by the gui to decide what to do with our has help file mode

        PARMS:   theGui  The calling gui

        NOTE:    None
    */
    public boolean IEditorGuiOwner_isHelpAvailable(EditorGui theGui)
    {
        // Constant answer: the help file entry is never offered.
        return false;
    }
    //-----------------------------------------------------------------------------
    /*
        PURPOSE: A goto dialog was requested from the menus

        PARMS:   theGui  The calling gui

        NOTE:    None
    */
    public void IEditorGuiOwner_onGoto(EditorGui theGui)
    {
        // Owned by the window that holds the editor, so a modal editor dialog does not block it.
        FIL_GotoDialog aGoto = new FIL_GotoDialog((Window) getTopLevelAncestor(), this);

        aGoto.setVisible(true);
    }
    //---------------------------------------------------------------------------
    /*
        PURPOSE: Called by the owner when the file has been written. By this
                 point the file has already been written.

        PARMS:   theEditor The editor whose file was written

        NOTE:    None
    */
    public void IEditorOwner_postWrite(Editor theEditor)
    {
    }
    //---------------------------------------------------------------------------
    /*
        PURPOSE: Called by the owner before the file is written. The owner
                 may possibly clean up the file or do other stuff.

        NOTE:    None
    */
    public void IEditorOwner_preWrite(Editor theEditor)
    {
        // get our editor and check for FIL issues
        FIL_Editor aFIL_Editor = (FIL_Editor) theEditor;

        // Every editor reaching here must be a FIL_Editor, as createEditorObject supplies. Leading
        // blanks are stripped in the document before it is saved, and failures inside do not stop
        // the write.
        aFIL_Editor.checkFileForFixedFieldWords();
    }
    //-----------------------------------------------------------------------------
    /*
        PURPOSE: Build the text shown in the about dialog

        RETURNS: The product name and version

        NOTE:    None
    */
    public String IFIL_AboutDialogOwner_getAboutText()
    {
        // For example, this builds "EditFIL, version 1.0.23".
        String aText = getProductString();

        aText = aText + ", version ";
        aText = aText + getVersionString();

        return aText;
    }
    //-----------------------------------------------------------------------------
    /*
        PURPOSE: A goto cimfil was requested from the goto dialog

        PARMS:   theCimfil  The requested block

        RETURNS: true if the block was found. Otherwise false
    */
    public boolean IFIL_GotoDialogOwner_gotoCimfil(String theCimfil)
    {
        boolean aFound  = false;
        // With no active editor the result is false and nothing is searched.
        Editor aActive =  itsEditorDoc.getActiveEditor();

        if (aActive != null)
            aFound = aActive.gotoBlock("cimfil", theCimfil);

        return  aFound;
    }
    //-----------------------------------------------------------------------------
    /*
        PURPOSE: A goto macro was requested from the goto dialog

        PARMS:   theMacro  The requested block

        RETURNS: true if the block was found. Otherwise false
    */
    public boolean IFIL_GotoDialogOwner_gotoMacro(String theMacro)
    {
        boolean aFound  = false;
        Editor aActive =  itsEditorDoc.getActiveEditor();

        if (aActive != null)
            aFound = aActive.gotoBlock("macro", theMacro);

        return  aFound;
    }
    //-----------------------------------------------------------------------------
    /**
     * Factory method for creating our FIL editor objects.
     */
    protected Editor createEditorObject(File theFile)
    {
        // Passing this as owner routes the preWrite callbacks back to this class.
        FIL_Editor aEditor = new FIL_Editor(this, theFile);

        return aEditor;
    }
    //-----------------------------------------------------------------------------
    /*
        PURPOSE: Create the personality object for this editor
    */
    protected EditorPersonality createPersonality(boolean theCaseSensitive, String theTokenizingRulesFile, String theIndentationRulesFile)
    {
        return new FIL_EditorPersonality(theCaseSensitive, theTokenizingRulesFile, theIndentationRulesFile);
    }
    //-----------------------------------------------------------------------------
    /**
     * Create our default filters for the filters combo box
     *
     * @param theFilters The vector to be loaded
     */
    protected void getDefaultFileFilters(Vector theFilters)
    {
        // let our base class do first
        super.getDefaultFileFilters(theFilters);

        // now add ours
        theFilters.add(FileFilterPacket.createFilter(  "*.acl",
                                                       "ACL Files (*.acl)",
                                                       false,
                                                       FileFilterPacket.sRulesExternal,
                                                       "Keywords_FIL.txt",
                                                       FileFilterPacket.sRulesNone,
                                                       ""));

        // Unlike *.acl, which uses sRulesNone for indentation, the APT and FIL filters also load
        // an external indentation rules file.
        theFilters.add(FileFilterPacket.createFilter(  "*.apt",
                                                       "APT Files (*.apt)",
                                                       false,
                                                       FileFilterPacket.sRulesExternal,
                                                       "Keywords_FIL.txt",
                                                       FileFilterPacket.sRulesExternal,
                                                       "IndentRules_FIL.txt"));

        // The base class filters are added first, so they come before these three in the list.
        theFilters.add(FileFilterPacket.createFilter(  "*.f????",
                                                       "FIL Files (*.f????)",
                                                       false,
                                                       FileFilterPacket.sRulesExternal,
                                                       "Keywords_FIL.txt",
                                                       FileFilterPacket.sRulesExternal,
                                                       "IndentRules_FIL.txt"));
    }
    //-----------------------------------------------------------------------------
    /**
     * Get the major version of our application
     */
    public static String getMajorVersionString()
    {
        // Kept separately from getVersionString and not derived from it, so both need updating
        // together.
        return "1.0";
    }
    //-----------------------------------------------------------------------------
    /**
     * Get the product name of our application
     */
    public static String getProductString()
    {
        return "EditFIL";
    }
    //-----------------------------------------------------------------------------
    /**
     * Get the current version of our application
     */
    public static String getVersionString()
    {
        return "1.0.23";
    }
    //-----------------------------------------------------------------------------
    /**
     * Handle the help cascade menu click
     */
    public void onHelpAbout()
    {
        // The dialog has no parent frame. Modality is set before setVisible so that the call
        // blocks until the dialog closes.
        AboutDialog aAbout = new AboutDialog(null, this);
        aAbout.setModal(true);
        aAbout.setVisible(true);
    }
}
