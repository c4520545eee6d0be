/*
 * Supplies the about text as a string, taking no arguments.
 */
package com.zalmezo.editor;

public interface IFIL_AboutDialogOwner
{

public String IFIL_AboutDialogOwner_getAboutText();

}
