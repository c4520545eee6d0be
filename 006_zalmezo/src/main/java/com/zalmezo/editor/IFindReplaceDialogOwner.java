/*
 * replace takes only the replacement, while replaceAll also gets the search text and the case and
 * whole-word flags, but no reverse flag.
 */
package com.zalmezo.editor;

public interface IFindReplaceDialogOwner extends IFindDialogOwner
{
public void	IFindReplaceDialogOwner_replace(String theReplacement);
public void	IFindReplaceDialogOwner_replaceAll(String theText,String theReplacement,boolean theCaseSensitive,boolean theWholeWord);
}
