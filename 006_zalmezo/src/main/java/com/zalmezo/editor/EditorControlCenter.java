package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.IApplicationCloseListener;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.FiniteAutomaton;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;

//===============================================================================
/**
 * Root pane that hosts the editor's menu bar, toolbars, status bar and open
 * documents, and coordinates them. It also keeps the list of file filters
 * that decide which keyword and indentation rules an opened file gets.
 */

public class EditorControlCenter extends JRootPane implements
        IEditorOwner,
        IEditorGuiOwner,
        IEditorDocOwner,
        IEditorStsOwner,
        IGotoDialogOwner,
        IEditorStyleSheetOwner,
        IApplicationCloseListener {

    protected IEditorControlCenterOwner itsOwner = null;
    protected int itsNewDocNumber = 0;
    protected java.awt.Cursor itsCursor = null;
    protected EditorDoc itsEditorDoc = null;
    protected EditorGui itsEditorGui = null;
    protected EditorSts itsEditorSts = null;
    protected java.util.Vector itsFileFilters = null;
    protected javax.swing.JPanel itsPanelN = new JPanel();
    protected javax.swing.JPanel itsPanelS = new JPanel();
    protected javax.swing.JPanel itsPanelE = new JPanel();
    protected javax.swing.JPanel itsPanelW = new JPanel();
    protected ApplicationState itsAppState = null; 

    /*
     * Application State group and value names
     */
    static final String kGroup = "EditorControlCenter";
    static final String kNumFilters = "NumFilters";
    static final String kFilter = "Filter";

    /*
     * Constructor
     */
    public EditorControlCenter(IEditorControlCenterOwner theOwner,
            ApplicationState theAppState,
            boolean theInitialize) {
        super();

        // With theInitialize false nothing is set up. Every field except the four panels stays
        // null until initializeOurself runs, and nearly every method reaches one of them.
        if (theInitialize) {
            initializeOurself(theOwner, theAppState);
        }
    }

    public EditorControlCenter(IEditorControlCenterOwner theOwner,
            ApplicationState theAppState) {
        this(theOwner, theAppState, true);
    }

    //-------------------------------------------------------------------------

    /**
     * This method gets called when the application is shutting down. It is our
     * responsibility to save our state (the file filters, so they show up again
     * when the program runs again).
     */
    public void IApplicationCloseListener_onClose() {
        // save new filters to the app State object

        int aNumFilters = itsFileFilters.size();
        // Filters are stored as a count plus one string per filter, named Filter followed by its
        // index. For example, three filters give NumFilters 3 and Filter0, Filter1 and Filter2,
        // which getPreviousFilters reads back by the same names. Entries above the count left by
        // an earlier, longer list are not read.
        itsAppState.putInteger(kGroup, kNumFilters, aNumFilters);
        for (int i = 0; i < aNumFilters; i++) {
            FileFilterPacket aPacket = (FileFilterPacket) itsFileFilters.
                    elementAt(i);
            StringBuffer aValueName = new StringBuffer(kFilter);
            aValueName.append(Integer.toString(i));
            itsAppState.putString(kGroup, aValueName.toString(), aPacket.
                    getCompactForm());
        }
    }
    //*************************************************************************
    /*
     * Methods of IEditorDocOwner
     */
    //*************************************************************************
    public ApplicationState IEditorDocOwner_getApplicationState(
            EditorDoc theEditorDoc) {
        return getApplicationState();
    }
    //-------------------------------------------------------------------------

    public void IEditorDocOwner_onActivateEditor(EditorDoc theEditorDoc,
            Editor theEditor) {
        itsEditorSts.setPath(theEditor.getPath());
        itsEditorGui.onActivateEditor(theEditor);
    }
    //-------------------------------------------------------------------------

    public void IEditorDocOwner_onClosingEditedDocument(EditorDoc theEditorDoc,
            Editor theEditor,
            boolean theClosingApp) {
        itsEditorGui.onClosingEditedDocument(theEditor, theClosingApp);
    }
    //-------------------------------------------------------------------------

    public void IEditorDocOwner_onDeactivateEditor(EditorDoc theEditorDoc,
            Editor theEditor) {
        itsEditorGui.onDeactivateEditor(theEditor);
    }
    // End of Methods of IEditorDocOwner
    //*************************************************************************
    /*
     * Methods of IEditorGuiOwner
     */
    //*************************************************************************
    public void IEditorGuiOwner_addToolbar(EditorGui theEditorGui,
            EditorToolBar theToolbar,
            int theLocation) {
        theToolbar.setVisible();
        // Locations 0 to 3 are north, south, east and west. Any other value makes the toolbar
        // visible but adds it nowhere.
        switch (theLocation) {

            case 0: // north

                itsPanelN.add(theToolbar);
                break;

            case 1: // south, shared with our status panel

                itsPanelS.add(theToolbar);
                break;

            case 2: // east

                itsPanelE.add(theToolbar);
                break;

            case 3: // west

                itsPanelW.add(theToolbar);
                break;

            default: // unknown location (invalid parameter)
                break;
        }
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_delToolbar(EditorGui theEditorGui,
            EditorToolBar theToolbar) {
        // Removal goes by the toolbar's own getLoc, not by the location it was added with.
        // Container.remove does nothing when the toolbar is not a child of that panel.
        switch (theToolbar.getLoc()) {

            case 0: // north

                itsPanelN.remove(theToolbar);
                break;

            case 1: // south, shared with our status panel

                itsPanelS.remove(theToolbar);
                break;

            case 2: // east

                itsPanelE.remove(theToolbar);
                break;

            case 3: // west

                itsPanelW.remove(theToolbar);
                break;

            default: // unknown location (invalid parameter)
                break;
        }
    }
    //-------------------------------------------------------------------------

    public ApplicationState IEditorGuiOwner_getApplicationState(
            EditorGui theGui) {
        return getApplicationState();
    }
    //-------------------------------------------------------------------------

    public Vector IEditorGuiOwner_getFileFilters(EditorGui theGui) {
        // This is the live list, not a copy. Changes the GUI makes to it apply to files opened
        // later and are saved on close.
        return itsFileFilters;
    }
    //-------------------------------------------------------------------------

    public String IEditorGuiOwner_getHelpAboutText(EditorGui theGui) {
        return itsOwner.IEditorControlCenterOwner_getHelpAboutText(this);
    }
    //-------------------------------------------------------------------------

    public String IEditorGuiOwner_getHelpText(EditorGui theGui) {
        return itsOwner.IEditorControlCenterOwner_getHelpText(this);
    }
    //-------------------------------------------------------------------------

    public java.awt.Frame IEditorGuiOwner_getTopLevelFrame(EditorGui theGui) {
        JFrame aFrame = null;

        try {
            // The cast throws ClassCastException when the top-level ancestor is not a JFrame. The
            // fallback then tries that ancestor's parent, and a failure there is not caught. With
            // no ancestor at all, null is cast and returned.
            aFrame = (JFrame) this.getTopLevelAncestor();
        } catch (Exception e) {
            // user must of placed the EditorControlCenter inside of some other
            // root pane, now it gets a little more difficult

            aFrame = (JFrame) this.getTopLevelAncestor().getParent();
        }
        return aFrame;
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_giveFocusToEditor(EditorGui theGui) {
        takeFocus();
    }
    //-------------------------------------------------------------------------

    public boolean IEditorGuiOwner_isHelpAboutAvailable(EditorGui theGui) {
        // Always false, whatever help text the owner could supply.
        return false;
    }
    //-------------------------------------------------------------------------

    public boolean IEditorGuiOwner_isHelpAvailable(EditorGui theGui) {
        return false;
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onCloseDocument(EditorGui theGui,
            Editor theEditor) {
        // The editor is taken out of the document area and the GUI before the collector is
        // requested, so no references from either remain.
        itsEditorDoc.removeEditor(theEditor);
        itsEditorGui.removeEditor(theEditor);
        MySystem.runGarbageCollector();
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onExit(EditorGui theGui) {
        itsOwner.IEditorControlCenterOwner_onExit(this);
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onGoto(EditorGui theGui) {
        begGotoDialog();
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onHelp(EditorGui theGui) {
        itsOwner.IEditorControlCenterOwner_onHelp(this);
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onHelpAbout(EditorGui theGui) {
        itsOwner.IEditorControlCenterOwner_onHelpAbout(this);
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onIndentText(EditorGui theGui) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aActive.indentSelectedText(true);
        }
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onLowerText(EditorGui theGui) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aActive.changeCaseSelectedText(false);  // to lower case

        }
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onNewDocument(EditorGui theGui) {
        onNewDocument();
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onOpenDocument(EditorGui theGui, File theFile) {
        openDocument(theFile);
    }

    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onOutdentText(EditorGui theGui) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aActive.indentSelectedText(false);
        }
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onSaveAsDocument(EditorGui theGui,
            Editor theEditor) {
        itsEditorDoc.onSaveAsEditor(theEditor);
        // The personality is rebuilt after the save, from the editor's file, because a new name
        // can match a different filter and so bring different keyword and indentation rules.
        theEditor.setEditorPersonality(createPersonalityFromFile(theEditor.getFile()));
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onSaveDocument(EditorGui theGui, Editor theEditor) {
        itsEditorDoc.onSaveEditor(theEditor);
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_onUpperText(EditorGui theGui) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aActive.changeCaseSelectedText(true);  // to upper case

        }
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_refreshViews(EditorGui theGui) {
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_resetFileFiltersToDefaultValues(
            EditorGui theGui, Vector theFilters) {
        // The given list is emptied in place and then holds only the default All Files filter.
        // When it is the list from IEditorGuiOwner_getFileFilters, this replaces the editor's own
        // filters.
        theFilters.removeAllElements();
        getDefaultFileFilters(theFilters);
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_scrollToBottom(EditorGui theGui) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aActive.scrollToBottom();
        }
    }
    //-------------------------------------------------------------------------

    public void IEditorGuiOwner_scrollToTop(EditorGui theGui) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aActive.scrollToTop();
        }
    }
    // End of Methods for IEditorGuiOwner
    //*************************************************************************
    /*
     * Methods of IEditorOwner
     */
    //*************************************************************************
    public void IEditorOwner_begWait(Editor theEditor) {
        begWaiting();
    }
    //-------------------------------------------------------------------------

    public void IEditorOwner_closeGotoDialog(Editor theEditor) {
        endGotoDialog();
    }
    //-------------------------------------------------------------------------

    public void IEditorOwner_endWait(Editor theEditor) {
        endWaiting();
    }
    //-------------------------------------------------------------------------

    public ApplicationState IEditorOwner_getApplicationState(Editor theEditor) {
        return getApplicationState();
    }
    //-------------------------------------------------------------------------

    public Frame IEditorOwner_getTopLevelFrame(Editor theEditor) {
        // Unlike the GUI variant there is no fallback: a top-level ancestor that is not a Frame
        // throws ClassCastException, and with no ancestor null is returned.
        return (Frame) this.getTopLevelAncestor();
    }
    //-------------------------------------------------------------------------

    public void IEditorOwner_onCaretPositionChanged(Editor theEditor, int theBeg, int theEnd) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        // The GUI gets the whole selection, while the status bar shows only the line and column of
        // theEnd, computed by the active editor rather than by theEditor. sLineColPacket is shared
        // at class level, so it is filled and read back with nothing in between.
        itsEditorGui.onCaretPositionChanged(theEditor, theBeg, theEnd);

        if (aActive != null) {
            // we want the end position ONLY (not the whole selection)

            EditorDocument.sLineColPacket.itsPos = theEnd;
            aActive.getLineNumberFromPosition(EditorDocument.sLineColPacket);
            itsEditorSts.setLineAndColumn(EditorDocument.sLineColPacket.itsLin,
                    EditorDocument.sLineColPacket.itsCol);
        }
    }
    //-------------------------------------------------------------------------

    public void IEditorOwner_onPopupMouseButton(Editor theEditor, int theX, int theY) {
        itsEditorGui.onPopupMenu(theEditor, theX, theY);
    }
    //-------------------------------------------------------------------------

    public void IEditorOwner_postWrite(Editor theEditor) {
    }
    //-------------------------------------------------------------------------

    public void IEditorOwner_preWrite(Editor theEditor) {
    }
    // End of Methods of IEditorOwner
    //*************************************************************************
    /*
     * Methods of IEditorStsOwner
     */
    //*************************************************************************
    public ApplicationState IEditorStsOwner_getApplicationState(EditorSts theEditorSts) {
        return getApplicationState();
    }
    //-------------------------------------------------------------------------

    public void IEditorStsOwner_scrollToBottom(EditorSts theEditorSts) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aActive.scrollToBottom();
        }
    }
    //-------------------------------------------------------------------------

    public void IEditorStsOwner_scrollToTop(EditorSts theEditorSts) {
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aActive.scrollToTop();
        }
    }
    // End of Methods of IEditorStsOwner
    //*************************************************************************
    /*
     * Methods of IEditorStyleSheetOwner
     */
    //*************************************************************************
    public ApplicationState IEditorStyleSheetOwner_getApplicationState(EditorStyleSheet theStyleSheet) {
        return getApplicationState();
    }
    // End of Methods of IEditorStyleSheetOwner
    //*************************************************************************
    /*
     * Methods of IGotoDialogOwner
     */
    //*************************************************************************
    public ApplicationState IGotoDialogOwner_getApplicationState() {
        return getApplicationState();
    }
    //-------------------------------------------------------------------------

    public boolean IGotoDialogOwner_gotoLine(int theLine) {
        boolean aFound = false;
        Editor aActive = itsEditorDoc.getActiveEditor();

        if (aActive != null) {
            aFound = aActive.gotoLine(theLine);
        }
        return aFound;
    }
    //-------------------------------------------------------------------------

    public void IGotoDialogOwner_onClose() {
        endGotoDialog();
    }
    // End of Methods of IGotoDialogOwner
    //*************************************************************************
    /*
     * Methods of EditorControlCenter
     */
    //*************************************************************************
    /**
     * This method allows the client to add new file filters to the editor. The
     * file filters specify which keyword and indentation rules a file gets.
     *
     * @param theFilter -- the file filter so we apply its settings to the new
     * file
     * @param theDescription -- the string describing the filter (shows up on
     * menu for example)
     * @param theCaseSensitive -- used by tokenizing parser
     * @param theKeywordMethod -- one of FileFilterPacket.sRulesXXX constants
     * @param theKeywordRulesF -- the name of the file with Rules to use (if
     * applicable)
     * @param theIndentationMethod -- one of FileFilterPacket.sRulesXXX
     * constants
     * @param theIndentationRulesF -- the name of the file with Rules to use (if
     * applicable)
     */
    public void addFileFilter(String theFilter, String theDescription,
            boolean theCaseSensitive,
            String theKeywordMethod, String theKeywordRulesF,
            String theIndentationMethod, String theIndentationRulesF) {
        // New filters are appended, and matching stops at the first matching filter other than All
        // Files. A filter added earlier therefore wins over a later one with an overlapping
        // pattern.
        itsFileFilters.add(FileFilterPacket.createFilter(theFilter, theDescription,
                theCaseSensitive,
                theKeywordMethod,
                theKeywordRulesF,
                theIndentationMethod,
                theIndentationRulesF));

    }
    //-------------------------------------------------------------------------

    public void addFileFilter(String theFilter, String theDescription) {
        // Case insensitive, with neither keyword nor indentation rules and no rules files.
        addFileFilter(theFilter, theDescription,
                false,
                FileFilterPacket.sRulesNone,
                "",
                FileFilterPacket.sRulesNone,
                "");
    }
    //-------------------------------------------------------------------------

    public boolean areAllFilesSaved() {
        return itsEditorDoc.areAllFilesSaved();
    }
    //-------------------------------------------------------------------------

    protected int askUserAboutReloadingExternallyEditedDocument() {
        MySystem.beep();
        // The result is YES_OPTION, NO_OPTION, or CLOSED_OPTION when the dialog is dismissed
        // without an answer.
        int aResponse = JOptionPane.showConfirmDialog(this,
                "The current file has been edited by another editor!  Do you want to reload the file?",
                "File Externally Edited",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE);
        return aResponse;
    }
    //-------------------------------------------------------------------------

    public void begGotoDialog() {
        // The dialog's owner is the top-level ancestor, so an ancestor that is not a Frame throws
        // ClassCastException here.
        GotoDialog aGotoDialog = new GotoDialog((Frame) getTopLevelAncestor(), this);
        aGotoDialog.setVisible(true);
    }
    //-------------------------------------------------------------------------

    public void begWaiting() {
        Container aTop = getTopLevelAncestor();

        if (aTop != null) {
            // Only one cursor is saved, so begWaiting and endWaiting must not nest. A second
            // begWaiting would store the wait cursor, and the matching endWaiting would then
            // restore it.
            itsCursor = aTop.getCursor();  // save existing cursor
            aTop.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));  // display new cursor

        }
    }
    //-------------------------------------------------------------------------

    protected void checkLoadedFilesForExternalEditing() {
        // The count is read once before the loop, so reloading a file must not change the number
        // of editors.
        int aNumEditors = itsEditorDoc.getEditorCount();

        // check each open file's time stamp; if another program changed it
        // since our last modification, offer the user to reload it
        //
        for (int i = 0; i < aNumEditors; i++) {
            Editor aEditor = itsEditorDoc.getEditor(i);
            if (aEditor.haveYouBeenExternallyModified()) {
                // The editor is made active before asking, so the question refers to the document
                // the user sees.
                itsEditorDoc.setActiveEditor(aEditor);
                int aResponse = askUserAboutReloadingExternallyEditedDocument();
                // Any answer but Yes, including closing the dialog, updates the stored time, so
                // the same change is not reported again.
                if (aResponse == JOptionPane.YES_OPTION) {
                    // yes, we want to reload the file

                    aEditor.reloadFile();
                } else {
                    // don't bother us again till the file has been changed yet
                    // again by some other app

                    aEditor.updateLastModified();
                }
            }
        }
    }
    //-------------------------------------------------------------------------

    protected MethodFilePacket chooseGreaterMethod(MethodFilePacket theA,
            MethodFilePacket theB) {
        // Precedence is External, then Simple, then None, decided by theB's method. A theB of None
        // keeps theA, a theB of Simple wins unless theA is External, and a theB of External always
        // wins. On a tie of two Simple or two External packets theB is returned. A theB whose
        // method is none of the three constants keeps theA.
        boolean aChooseA = true;
        MethodFilePacket aMax = null;
         /*
         * Precedence: External, then Simple, then None
         */
        //none loses to everybody

        if (theB.itsMeth.compareTo(FileFilterPacket.sRulesNone) == 0) {
            aChooseA = true; // keep A

        } else if (theB.itsMeth.compareTo(FileFilterPacket.sRulesSimple) == 0) {
            /*
             * simple loses to external
             */
            if (theA.itsMeth.compareTo(FileFilterPacket.sRulesExternal) == 0) {
                aChooseA = true; // external is greater

            } else {
                aChooseA = false;
            }

        } else if (theB.itsMeth.compareTo(FileFilterPacket.sRulesExternal) == 0) {
            // external wins over everybody

            aChooseA = false; // no one can beat this

        }
        if (aChooseA) {
            aMax = theA;
        } else {
            aMax = theB;
        }

        return aMax;
    }
    //-------------------------------------------------------------------------

    protected void closeAllEditors() {

        itsEditorDoc.closeAllEditors();
    }
    //-------------------------------------------------------------------------

    /**
     * Closes the given document through the GUI part of the editor, showing
     * the wait cursor meanwhile.
     */
    public void closeDocument(Editor theEditor) {
        begWaiting();
        itsEditorGui.onClosingEditedDocument(theEditor, false);
        endWaiting();

    }
    //-------------------------------------------------------------------------

    protected com.zalmezo.editor.Editor createEditor(File theFile) {
        com.zalmezo.editor.Editor aEditor = createEditorObject(theFile);
        aEditor.setEditorPersonality(createPersonalityFromFile(theFile));
        return aEditor;
    }
    //-------------------------------------------------------------------------

    protected com.zalmezo.editor.EditorDoc createEditorDoc() {
        return new EditorDoc(this);
    }
    //-------------------------------------------------------------------------

    protected com.zalmezo.editor.EditorGui createEditorGui() {
        return new EditorGui(this);
    }
    //-------------------------------------------------------------------------

    protected com.zalmezo.editor.Editor createEditorObject(File theFile) {
        com.zalmezo.editor.Editor aEditor = new Editor(this, theFile);
        return aEditor;
    }
    //-------------------------------------------------------------------------

    protected EditorSts createEditorSts() {
        return new EditorSts(this);
    }
    //-------------------------------------------------------------------------

    protected EditorStyleSheet createEditorStyleSheet() {
        return new EditorStyleSheet(this);
    }
    //-------------------------------------------------------------------------

    protected EditorPersonality createPersonality(boolean theCaseSensitive,
            String theTokenizingRulesFile,
            String theIndentationRulesFile) {
        return new EditorPersonality(theCaseSensitive,
                theTokenizingRulesFile, theIndentationRulesFile);
    }
    //-------------------------------------------------------------------------

    /**
     * Builds the personality (keyword and indentation rules) for the given
     * file from the file filters. A null file is matched as an empty path.
     */
    protected EditorPersonality createPersonalityFromFile(File theFile) {
        String aPath = "";
        if (theFile != null) {
            aPath = theFile.getPath();
        }

        EditorPersonality aPersonality = null;
        int aNumFilters = itsFileFilters.size();
        Vector aTmpList = new Vector();
        FileFilterPacket aAllFilesPacket = null;

        /*
         * The filters are checked in order and the first one whose pattern
         * matches the path supplies the rules. The "All Files" filter is
         * kept aside and only used as a catch all when no other filter
         * matched.
         */
        // create our list to check in the loop by removing the all files filter
        // to a tmp location and remove it from checking in the main loop

        for (int i = 0; i < aNumFilters; i++) {
            FileFilterPacket aPacket = (FileFilterPacket) itsFileFilters.
                    elementAt(i);
            // If more than one filter reports itself as the All Files filter, the last one is
            // kept, and none of them is ever pattern matched.
            if (aPacket.areYouAllFilesFilter()) {
                // do not add this so we skip it in the main loop below

                aAllFilesPacket = aPacket;
            } else {
                aTmpList.add(aPacket);
            }
        }

        String aTokRulesFile = ""; // no external file for tokenizing
        String aIndRulesFile = ""; // no external file for indentation
        String aTokRulesMethod = FileFilterPacket.sRulesNone;
        String aIndRulesMethod = FileFilterPacket.sRulesNone;

        // The All Files filter is used only when no other filter matched. With neither a match nor
        // an All Files filter, both rules stay None and the file is treated as case insensitive.
        boolean aFoundMatch = false;
        aNumFilters = aTmpList.size();
        MethodFilePacket aTokPacket = new MethodFilePacket(aTokRulesMethod, aTokRulesFile, false);
        MethodFilePacket aIndPacket = new MethodFilePacket(aIndRulesMethod, aIndRulesFile, false);

        // The loop stops at the first filter whose pattern matches, so filter order decides. At
        // that point aTokPacket and aIndPacket still hold their starting None packets, so
        // chooseGreaterMethod takes the matching filter's entry unless that entry's method is
        // None. For example, a match with keyword method Simple and indentation method None gives
        // Simple for tokenizing and keeps the starting None packet, case insensitive, for
        // indentation.
        for (int i = 0; i < aNumFilters && !aFoundMatch; i++) {
            FileFilterPacket aPacket = (FileFilterPacket) aTmpList.elementAt(i);

            String aFilter = aPacket.getFilter();
            aFoundMatch = FiniteAutomaton.doesStringMatchPattern(aFilter, aPath, false);
            if (aFoundMatch) {
                // Tokenizing Part
                MethodFilePacket aTokPacket2 = new MethodFilePacket(aPacket.getKeywordRules(),
                        aPacket.getKeywordRulesExternalFile(),
                        aPacket.getCaseSensitivity());

                // Indentation Part
                MethodFilePacket aIndPacket2 = new MethodFilePacket(aPacket.getIndentationRules(),
                        aPacket.getIndentationRulesExternalFile(),
                        aPacket.getCaseSensitivity());

                /*
                 * Precedence: External, then Simple, then None
                 */
                aTokPacket = chooseGreaterMethod(aTokPacket, aTokPacket2);

                /*
                 * Now do the same thing for indentation
                 */
                aIndPacket = chooseGreaterMethod(aIndPacket, aIndPacket2);

            }
        }

        // should we use the all files filter packet?

        if ((!aFoundMatch) && (aAllFilesPacket != null)) {
            // use default settings

            aTokPacket = new MethodFilePacket(aAllFilesPacket.getKeywordRules(),
                    aAllFilesPacket.getKeywordRulesExternalFile(),
                    aAllFilesPacket.getCaseSensitivity());
            aIndPacket = new MethodFilePacket(aAllFilesPacket.getIndentationRules(),
                    aAllFilesPacket.getIndentationRulesExternalFile(),
                    aAllFilesPacket.getCaseSensitivity());
        }

        // Only the External method is replaced by its rules file name. Any other method is passed
        // on as the method string itself, so a Simple match passes FileFilterPacket.sRulesSimple
        // as the rules argument.
        String aTokParameter = aTokPacket.itsMeth;
        String aIndParameter = aIndPacket.itsMeth;
        if (aTokParameter.compareTo(FileFilterPacket.sRulesExternal) == 0) {
            aTokParameter = aTokPacket.itsFile;
        }
        if (aIndParameter.compareTo(FileFilterPacket.sRulesExternal) == 0) {
            aIndParameter = aIndPacket.itsFile;
        }

        // the tmp list has done its job, it only holds references to the
        // packets located inside itsFileFilters, so release it now
        //
        aTmpList.removeAllElements();
        aTmpList = null;
        aAllFilesPacket = null;

        // Case sensitivity comes from the tokenizing packet alone; the indentation packet's case
        // flag is never used.
        aPersonality = createPersonality(aTokPacket.itsCase,
                aTokParameter,
                aIndParameter);
        return aPersonality;

    }
    //-------------------------------------------------------------------------


    /**
     * Disable the specified actions.
     */
    public void disableActions(long theActions) {
        itsEditorGui.disableActions(theActions);
    }
    //-------------------------------------------------------------------------

    /**
     * Enable the specified actions.
     */
    public void enableActions(long theActions) {
        itsEditorGui.enableActions(theActions);
    }
    //-------------------------------------------------------------------------

    public void endGotoDialog() {
        takeFocus();
    }
    //-------------------------------------------------------------------------

    public void endWaiting() {
        Container aTop = getTopLevelAncestor();

        if (aTop != null) {
            // If begWaiting has not run, itsCursor is null and the window inherits its parent's
            // cursor.
            aTop.setCursor(itsCursor);  // restore original cursor

        }
    }
    //-------------------------------------------------------------------------

    public void finalize() {
        // This also clears the class level style sheet, which every instance shares, not only this
        // object's fields.
        itsEditorGui = null;    // de-allocate the memory

        itsEditorSts = null;    // de-allocate the memory

        itsEditorDoc = null;    // de-allocate the memory
        //reset at class level

        EditorStyleSheet.sEditorStyleSheet = null;// de-allocate the memory

        itsFileFilters.removeAllElements();
        itsFileFilters = null;
        itsAppState = null;
    }
    //-------------------------------------------------------------------------

    public ApplicationState getApplicationState() {
        return itsAppState;
    }
    //-------------------------------------------------------------------------

    /**
     * Add the default "All Files" filter.
     *
     * @param theFilters -- where to add the default filters
     */
    protected void getDefaultFileFilters(Vector theFilters) {
        theFilters.add(FileFilterPacket.createDefaultAllFileFilter());
    }
    //-------------------------------------------------------------------------

    /**
     * This method returns the specified menu. It allows clients of this object
     * quick access to the desired menu so they can use its methods directly.
     *
     * @param theMenu -- a menu name to return
     * @return the menu from the editor's menu bar
     */
    public JMenu getMenu(String theMenu) {
        return itsEditorGui.getMenu(theMenu);
    }
    //-------------------------------------------------------------------------

    protected void getPreviousFilters(Vector theFilters) {
        FileFilterPacket aPacket = null;
        // A missing count reads as 0 and gives only the default All Files filter. A negative
        // stored count skips the loop and leaves the list empty.
        int aNumFilters = itsAppState.getInteger(kGroup, kNumFilters, 0);
        if (aNumFilters == 0) {
            getDefaultFileFilters(theFilters);
            return;
        }


        for (int i = 0; i < aNumFilters; i++) {
            StringBuffer aValueName = new StringBuffer(kFilter);
            aValueName.append(Integer.toString(i));
            String aEntry = itsAppState.getString(kGroup, aValueName.toString(), "");

            // A missing entry is still passed on with the empty default, so the list always gets
            // one packet per counted entry.
            theFilters.add(FileFilterPacket.createFilter(aEntry));
            aValueName = null;
        }

    }
    //-------------------------------------------------------------------------

    protected void initializeOurself(IEditorControlCenterOwner theOwner,
            ApplicationState theAppState) {
        itsOwner = theOwner;

        itsAppState = theAppState;
        itsAppState.addCloseListener(this);


        getPreviousFilters(itsFileFilters = new Vector());
        // shared style sheet, kept at class level

        EditorStyleSheet.sEditorStyleSheet = createEditorStyleSheet();

        // The style sheet assigned above is a class level field, so each control center that
        // initialises replaces the previous one.
        itsEditorGui = createEditorGui();
        itsEditorSts = createEditorSts();
        itsEditorDoc = createEditorDoc();

        // Lay out the toolbar panels around the document area.

        itsPanelN.setLayout(new BoxLayout(itsPanelN, BoxLayout.X_AXIS));
        itsPanelS.setLayout(new BoxLayout(itsPanelS, BoxLayout.X_AXIS));
        itsPanelE.setLayout(new BoxLayout(itsPanelE, BoxLayout.Y_AXIS));
        itsPanelW.setLayout(new BoxLayout(itsPanelW, BoxLayout.Y_AXIS));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(itsPanelN, BorderLayout.NORTH);
        getContentPane().add(itsPanelS, BorderLayout.SOUTH);
        getContentPane().add(itsPanelE, BorderLayout.EAST);
        getContentPane().add(itsPanelW, BorderLayout.WEST);
        // Only the document area goes in CENTER, so it takes whatever space the four toolbar
        // panels leave. North and south panels lay toolbars left to right, east and west top to
        // bottom.
        getContentPane().add(itsEditorDoc, BorderLayout.CENTER);

        // default toolbars

        itsPanelS.add(itsEditorSts);

        setJMenuBar(itsEditorGui);
    }
    //-------------------------------------------------------------------------

    public boolean isDocumentEdited(Editor theEditor) {
        return theEditor.isDocumentEdited();
    }
    //-------------------------------------------------------------------------

    public com.zalmezo.editor.Editor newDocument() {
        return onNewDocument();
    }
    //-------------------------------------------------------------------------

    public void onClose() {
        closeAllEditors();
    }
    //-------------------------------------------------------------------------

    public void onGainedFocus() {
        checkLoadedFilesForExternalEditing();
    }
    //-------------------------------------------------------------------------

    protected com.zalmezo.editor.Editor onNewDocument() {
        begWaiting();
        com.zalmezo.editor.Editor aEditor = createEditor(null);

        // The editor is registered with both the document area and the GUI, in that order,
        // matching the removal order in IEditorGuiOwner_onCloseDocument.
        if (aEditor != null) {
            itsEditorDoc.addEditor(aEditor);
            itsEditorGui.addEditor(aEditor);
        }
        endWaiting();
        return aEditor;
    }
    //-------------------------------------------------------------------------

    public com.zalmezo.editor.Editor openDocument(File theFile) {
        begWaiting();
        com.zalmezo.editor.Editor aEditor = null;

        // The owner brings this control center to the front before the file is looked up or
        // loaded.
        itsOwner.IEditorControlCenterOwner_bringToFront(this);

        // is the file loaded already?

        boolean aIsFileAlreadyLoaded = itsEditorDoc.isDocumentLoaded(theFile.getPath());

        // A file already open under the same path is only brought to the front, and no second
        // editor is created. theFile must not be null, since its path is read above.
        if (aIsFileAlreadyLoaded == true) {
            // yep, bring it to the front

            aEditor = itsEditorDoc.setActiveEditor(theFile.getPath());
        } else {
            // no, create it, and add the file

            aEditor = createEditor(theFile);

            if (aEditor != null) {
                itsEditorDoc.addEditor(aEditor);
                itsEditorGui.addEditor(aEditor);
            }
        }
        endWaiting();
        return aEditor;
    }
    //-------------------------------------------------------------------------

    public com.zalmezo.editor.Editor openDocument(String theFile) {
        return openDocument(new File(theFile));
    }
    //-------------------------------------------------------------------------

    public void saveAsDocument(Editor theEditor, File theNewFile) {
        itsEditorGui.saveAsDocument(theEditor, theNewFile);
    }
    //-------------------------------------------------------------------------

    public void saveAsDocument(Editor theEditor, String theNewPath) {
        itsEditorGui.saveAsDocument(theEditor, theNewPath);
    }
    //-------------------------------------------------------------------------

    public void saveDocument(com.zalmezo.editor.Editor theEditor) {
        itsEditorGui.saveDocument(theEditor);
    }
    //-------------------------------------------------------------------------

    /**
     * Make the described FileFilter be the one selected in the File Open
     * Dialog.
     */
    public void setActiveFileFilter(String theFilter) {
        itsEditorGui.setLLastFileFilter(theFilter);
    }
    //-------------------------------------------------------------------------

    public void takeFocus() {
        itsEditorDoc.takeFocus();
    }
    // End of Methods of EditorControlCenter
    //*************************************************************************
}
