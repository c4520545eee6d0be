/*
 * Callbacks an EditorDoc makes to its owner, passing itself and, except for the state lookup, the
 * Editor view involved, plus a keep-edited flag when closing.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;

public interface IEditorDocOwner
{
public ApplicationState	IEditorDocOwner_getApplicationState(EditorDoc theDoc);
public void				IEditorDocOwner_onActivateEditor(EditorDoc theDoc,Editor theEditorView);
public void				IEditorDocOwner_onClosingEditedDocument(EditorDoc theDoc,Editor theEditorView,boolean theKeepBeingEditedState);
public void				IEditorDocOwner_onDeactivateEditor(EditorDoc theDoc,Editor theEditorView);
}
