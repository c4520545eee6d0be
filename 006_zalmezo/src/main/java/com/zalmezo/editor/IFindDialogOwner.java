/*
 * Receives the search text with case, whole-word and reverse flags, plus a close notice.
 */
package com.zalmezo.editor;

public interface IFindDialogOwner
{
public void		IFindDialogOwner_findText(String theText,boolean theCaseSensitive,boolean theWholeWord,boolean theReverse);
public void		IFindDialogOwner_onClose();
}
