/*
 * Callbacks an Editor makes to its owner, each passing the Editor first; besides void notices it
 * asks for the application state and the top-level frame, and reports caret moves as line and
 * column and popup clicks as x and y.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;

import java.awt.Frame;

public interface IEditorOwner
{
public void				IEditorOwner_begWait(Editor theEditor);
public void				IEditorOwner_closeGotoDialog(Editor theEditor);
public void				IEditorOwner_endWait(Editor theEditor);
public ApplicationState	IEditorOwner_getApplicationState(Editor theEditor);
public Frame			IEditorOwner_getTopLevelFrame(Editor theEditor);
public void				IEditorOwner_onCaretPositionChanged(Editor theEditor,int theLine,int theColumn);
public void 			IEditorOwner_onPopupMouseButton(Editor theEditor,int theX,int theY);
public void				IEditorOwner_postWrite(Editor theEditor);
public void				IEditorOwner_preWrite(Editor theEditor);
}
