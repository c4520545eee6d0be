/*
 * GotoDialog hides only when gotoLine returns true, then calls onClose; the state keeps the line
 * number.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.ApplicationState;

public interface IGotoDialogOwner
{

public ApplicationState	IGotoDialogOwner_getApplicationState();
public boolean			IGotoDialogOwner_gotoLine(int theLineNumber);
public void				IGotoDialogOwner_onClose();

}
