/*
 * Callbacks an EditorControlCenter makes to its owner, each passing the control center itself: two
 * return help and about text as strings, and the others carry bring-to-front, exit and help
 * requests.
 */
package com.zalmezo.editor;

public interface IEditorControlCenterOwner
{

public void		IEditorControlCenterOwner_bringToFront(EditorControlCenter theControlCenter);
public String   IEditorControlCenterOwner_getHelpAboutText(EditorControlCenter theControlCenter);
public String   IEditorControlCenterOwner_getHelpText(EditorControlCenter theControlCenter);
public void		IEditorControlCenterOwner_onExit(EditorControlCenter theControlCenter);
public void		IEditorControlCenterOwner_onHelp(EditorControlCenter theControlCenter);
public void   	IEditorControlCenterOwner_onHelpAbout(EditorControlCenter theControlCenter);

}
