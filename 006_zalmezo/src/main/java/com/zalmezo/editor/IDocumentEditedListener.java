/*
 * Callback pair telling a listener that an Editor's document was edited or set back to not edited.
 */
package com.zalmezo.editor;

public interface IDocumentEditedListener
{

public void IDocumentEditedListener_onEdited(Editor theEditor);
public void IDocumentEditedListener_onSetNotEdited(Editor theEditor);

}
