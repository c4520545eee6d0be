/*
 * Owner side of an EditorGui; every method takes the calling EditorGui first, so one owner can
 * serve several GUIs. A few calls return data the GUI needs: the application state, the file
 * filter Vector, help and about text, and the top-level frame. Two boolean queries report whether
 * help and about are available. The rest are void notices of document, edit, scroll and help
 * commands.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;

import java.awt.Frame;
import java.io.File;
import java.util.Vector;

public interface IEditorGuiOwner
{
/**
 * addToolbar also takes a group index, while delToolbar takes only the toolbar.
 */
public void				IEditorGuiOwner_addToolbar(EditorGui theGui,EditorToolBar theToolbar,int theGroupIndex);
public void				IEditorGuiOwner_delToolbar(EditorGui theGui,EditorToolBar theToolbar);
public ApplicationState	IEditorGuiOwner_getApplicationState(EditorGui theGui);
public Vector			IEditorGuiOwner_getFileFilters(EditorGui theGui);
public String           IEditorGuiOwner_getHelpAboutText(EditorGui theGui);
public String           IEditorGuiOwner_getHelpText(EditorGui theGui);
public Frame			IEditorGuiOwner_getTopLevelFrame(EditorGui theGui);
public void				IEditorGuiOwner_giveFocusToEditor(EditorGui theGui);
public boolean			IEditorGuiOwner_isHelpAboutAvailable(EditorGui theGui);
public boolean			IEditorGuiOwner_isHelpAvailable(EditorGui theGui);
public void				IEditorGuiOwner_onCloseDocument(EditorGui theGui,Editor theEditor);
public void				IEditorGuiOwner_onExit(EditorGui theGui);
public void				IEditorGuiOwner_onGoto(EditorGui theGui);
public void				IEditorGuiOwner_onHelp(EditorGui theGui);
public void				IEditorGuiOwner_onHelpAbout(EditorGui theGui);
public void				IEditorGuiOwner_onIndentText(EditorGui theGui);
public void				IEditorGuiOwner_onLowerText(EditorGui theGui);
public void				IEditorGuiOwner_onNewDocument(EditorGui theGui);
public void				IEditorGuiOwner_onOpenDocument(EditorGui theGui,File theFile);
public void				IEditorGuiOwner_onOutdentText(EditorGui theGui);
public void				IEditorGuiOwner_onSaveAsDocument(EditorGui theGui,Editor theEditor);
public void				IEditorGuiOwner_onSaveDocument(EditorGui theGui,Editor theEditor);
public void				IEditorGuiOwner_onUpperText(EditorGui theGui);
public void				IEditorGuiOwner_refreshViews(EditorGui theGui);
/**
 * One of the few callbacks that carry more than the GUI: it gets the filter Vector to reset.
 */
public void				IEditorGuiOwner_resetFileFiltersToDefaultValues(EditorGui theGui,Vector theFilters);
public void				IEditorGuiOwner_scrollToBottom(EditorGui theGui);
public void				IEditorGuiOwner_scrollToTop(EditorGui theGui);
}
