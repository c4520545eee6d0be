/*
 * Lets an EditorSts fetch its owner's application state and ask for scrolling to the top or
 * bottom.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;

public interface IEditorStsOwner
{
public ApplicationState IEditorStsOwner_getApplicationState(EditorSts theSts);
public void				IEditorStsOwner_scrollToBottom(EditorSts theSts);
public void				IEditorStsOwner_scrollToTop(EditorSts theSts);
}
