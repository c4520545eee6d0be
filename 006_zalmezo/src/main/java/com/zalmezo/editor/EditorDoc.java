/*
 * A Swing tabbed pane that shows each Editor inside its own EditorScrollPane tab, keeping a
 * Hashtable from editor to scroll pane so edit, save and close calls can find the editor's tab.
 * Tab titles are the editor name plus " *" while its document is edited, and they are refreshed
 * whenever a registered editor reports an edit or a save. Selection changes flow through
 * stateChanged, which deactivates the previous active editor and activates the newly selected one,
 * reporting both to the owner. initializeOurself must run before any tab is added, because it
 * creates the map and registers the change listener.
 */
package com.zalmezo.editor;

import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tabbed pane holding one or more editor documents, each shown in its own tab.
 */
public class EditorDoc extends MyMetalTabbedPane implements ChangeListener, IDocumentEditedListener
{
    protected Editor itsActiveEditor = null;
    protected IEditorDocOwner itsOwner = null;
    /**
     * Set true by removeEditor only when a tab was actually removed; closeAllEditors clears it
     * before each owner callback to learn whether the owner already removed the editor.
     */
    protected boolean itsRemovedEditor;
    /**
     * Editor to EditorScrollPane; the reverse lookup goes through EditorScrollPane.getEditor
     * instead of this map.
     */
    protected Hashtable itsScrollEditorMap = null;

    
    /**
     * With theInitialize false, the owner and map stay null, so initializeOurself must be called
     * before addEditor or any lookup.
     */
    public EditorDoc(IEditorDocOwner theOwner, boolean theInitialize)
    {
        super(3);
        itsRemovedEditor = false;
        if (theInitialize)
            initializeOurself(theOwner);
    }
    
    public EditorDoc(IEditorDocOwner theOwner)
    {
        this(theOwner, true);
    }
    
    /**
     * An index of -1 means this pane holds no tab for the editor, and no title is changed.
     */
    public void IDocumentEditedListener_onEdited(Editor theEditor)
    {
        int aIndex = indexOfComponent(fromEditorToScrollPane(theEditor));
        if (aIndex != -1)
            setTitleAt(aIndex, getTabString(theEditor));
    }
    
    public void IDocumentEditedListener_onSetNotEdited(Editor theEditor)
    {
        int aIndex = indexOfComponent(fromEditorToScrollPane(theEditor));
        if (aIndex != -1)
            setTitleAt(aIndex, getTabString(theEditor));
    }
    
    public void addEditor(Editor theEditor)
    {
        theEditor.getName();
        theEditor.getPath();
        EditorScrollPane aScrollPane = new EditorScrollPane(theEditor);
        itsScrollEditorMap.put(theEditor, aScrollPane);
        addTab(getTabString(theEditor), aScrollPane);
        theEditor.setScrollPane(aScrollPane);
        theEditor.addDocumentEditedListener(this);
        // Selecting the new pane changes the selection, which runs stateChanged and so activates
        // the editor and notifies the owner.
        setSelectedComponent(fromEditorToScrollPane(theEditor));
    }
    
    public boolean areAllFilesSaved()
    {
        boolean aAllSaved = true;
        int aNumEditors = getTabCount();
        // The loop stops at the first edited editor: with tabs [saved, edited, saved] it returns
        // false after checking index 1.
        for (int i=0;i<aNumEditors&&aAllSaved;i++)
            aAllSaved &= !fromScrollPaneToEditor((EditorScrollPane)getComponentAt(i))
                                     .isDocumentEdited();
        return aAllSaved;
    }
    
    public void closeAllEditors()
    {
        // Tab 0 is always taken next, so every pass must remove a tab for the loop to end.
        while (getTabCount() > 0)
        {
            itsRemovedEditor = false;
            Editor aEditor = fromScrollPaneToEditor((EditorScrollPane)getComponentAt(0));
            if (aEditor.isDocumentEdited())
            {
                // Makes the edited document the selected tab while the owner callback runs.
                setSelectedIndex(0);
                itsOwner.IEditorDocOwner_onClosingEditedDocument(this, aEditor, true);    // ask for permission to close edited file
                // If the owner did not remove the editor during the callback, it is removed here
                // anyway, so it is closed either way.
                if (!itsRemovedEditor)
                    removeEditor(aEditor);
            }
            else
                removeEditor(aEditor);
        }
        itsRemovedEditor = false;
    }
    
    protected Editor doWeHaveDocumentLoaded(String thePath)
    {
        Editor aEditor = null;
        boolean aFound = false;
        int aNumEditors = getTabCount();
        for (int i=0;i<aNumEditors && !aFound;i++)
        {
            Editor aCandidate = fromScrollPaneToEditor((EditorScrollPane)getComponentAt(i));
            String aPath = aCandidate.getPath(); 
            if (aPath != null)
            {
                // The comparison ignores case, and editors with a null path are skipped; the first
                // match in tab order wins.
                aFound = aPath.compareToIgnoreCase(thePath) == 0;
                if (aFound)
                aEditor = aCandidate;                
            }
        }
        return aEditor;
    }
    
    public void finalize()
    {
        itsOwner = null;
        itsScrollEditorMap = null;
    }
    
    protected EditorScrollPane fromEditorToScrollPane(Editor theEditor)
    {
        return (EditorScrollPane) itsScrollEditorMap.get(theEditor);
    }
    
    protected Editor fromScrollPaneToEditor(EditorScrollPane theScrollPane)
    {
        return theScrollPane.getEditor();
    }
    
    /**
     * Returns the active editor in this group, or null if there is none.
     */
    public Editor getActiveEditor()
    {
        return itsActiveEditor;
    }
    
    public Editor getEditor(int theWhich)
    {
        return fromScrollPaneToEditor((EditorScrollPane)getComponentAt(theWhich));
    }

    public int getEditorCount()
    {
        return getTabCount();
    }
    
    protected String getTabString(Editor theEditor)
    {
        String aString = theEditor.getName();
        if (theEditor.isDocumentEdited())
            aString = aString.concat(new String(" *")); 
        return aString;
    }
    
    protected void initializeOurself(IEditorDocOwner theOwner)
    {
        itsOwner = theOwner;
        itsScrollEditorMap = new Hashtable();
        addChangeListener(this);
    }
    
    public boolean isDocumentLoaded(String thePath)
    {
        // True when any tab's path matches thePath, ignoring case.
        return (doWeHaveDocumentLoaded(thePath)!=null) ? true : false;
    }
    
    protected void onActivateEditor(Editor theEditor)
    {
        itsActiveEditor = theEditor; 
        // Notify Owner of the newly activated editor
        itsOwner.IEditorDocOwner_onActivateEditor(this, theEditor);
    }
    
    protected void onDeactivateEditor(Editor theEditor)
    {
        // Notify Owner the editor is no longer active
        itsOwner.IEditorDocOwner_onDeactivateEditor(this, theEditor);
    }
    
    public void onSaveAsEditor(Editor theEditor)
    {
        int aIndex = indexOfComponent(fromEditorToScrollPane(theEditor));
        if (aIndex != -1)
            setTitleAt(aIndex, getTabString(theEditor));
    }
    
    public void onSaveEditor(Editor theEditor)
    {
        int aIndex = indexOfComponent(fromEditorToScrollPane(theEditor));
        if (aIndex != -1)
            setTitleAt(aIndex, getTabString(theEditor));
    }

    public void removeEditor(Editor theEditor)
    {
        int aIndex = indexOfComponent(fromEditorToScrollPane(theEditor));
        if (aIndex != -1) 
        {
            removeTabAt(aIndex);
            itsRemovedEditor = true;
        }
        // The listener is detached even when the editor had no tab here.
        theEditor.removeDocumentEditedListener(this);
        Component aSelected = getSelectedComponent();
        // Reactivates whichever tab is now selected and notifies the owner again, although
        // removeTabAt may already have fired stateChanged.
        if (aSelected != null)
            onActivateEditor(fromScrollPaneToEditor((EditorScrollPane)aSelected));
        // The map entry is dropped last, since the index lookup above still needs it.
        itsScrollEditorMap.remove(theEditor);
    }
    
    public void setActiveEditor(Editor theEditor)
    {
        // Has no activation effect when this editor's pane is already selected, since no change
        // event fires.
        setSelectedComponent(fromEditorToScrollPane(theEditor));
    }    

    /**
     * Searches this group's editor documents for the one with the given path (ignoring case).
     * If found, it is made the selected one.
     * @param thePath - absolute path of the editor document to activate.
     * @return Editor - the matching editor, or null if no matching document was found.
     */
    public Editor setActiveEditor(String thePath)
    {
        Editor aEditor = doWeHaveDocumentLoaded(thePath);
        if (aEditor != null)
            setSelectedComponent(fromEditorToScrollPane(aEditor));
        return aEditor;
    }

    /**
     * Switching from tab A to tab B gives the owner deactivate(A) then activate(B); with no tabs
     * left, only deactivate is sent and itsActiveEditor stays null.
     */
    public void stateChanged(ChangeEvent e)
    {
        if (itsActiveEditor != null)
        {
            onDeactivateEditor(itsActiveEditor);
            itsActiveEditor = null;
        }
        Component aSelected = getSelectedComponent();
        if (aSelected != null)
            onActivateEditor(fromScrollPaneToEditor((EditorScrollPane)aSelected));
    }

    public void takeFocus()
    {
        // Does nothing when no editor is active.
        if (itsActiveEditor != null)
            itsActiveEditor.takeFocus();
    }

}
