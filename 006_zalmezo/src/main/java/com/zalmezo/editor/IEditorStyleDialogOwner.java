/*
 * Single no-argument close callback for the owner of a style dialog.
 */
package com.zalmezo.editor;

public interface IEditorStyleDialogOwner
{
public void		IEditorStyleDialogOwner_onClose();
}
