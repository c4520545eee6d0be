/*
 * Callbacks for users of an EditorStyleSheet, each passed that sheet: a change notice, an update
 * request, and two separate post-notification hooks.
 */
package com.zalmezo.editor;

public interface IEditorStyleSheetUser
{

public void		IEditorStyleSheetUser_onStyleSheetChange(EditorStyleSheet theStyleSheet);
public void		IEditorStyleSheetUser_postAllStyleSheetChangeNotifications(EditorStyleSheet theStyleSheet);
public void		IEditorStyleSheetUser_postPostAllStyleSheetChangeNotifications(EditorStyleSheet theStyleSheet);
public void     IEditorStyleSheetUser_updateFromStyleSheet(EditorStyleSheet theStyleSheet);

}
