/*
 * Gives an EditorStyleSheet access to its owner's application state.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;

public interface IEditorStyleSheetOwner
{

public ApplicationState IEditorStyleSheetOwner_getApplicationState(EditorStyleSheet theStyleSheet);

}
