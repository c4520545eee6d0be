/*
 * Adds two string-keyed goto calls to IGotoDialogOwner, each returning a boolean like gotoLine.
 */
package com.zalmezo.editor;

public interface IFIL_GotoDialogOwner extends IGotoDialogOwner
{

public boolean IFIL_GotoDialogOwner_gotoCimfil(String theCimfil);
public boolean IFIL_GotoDialogOwner_gotoMacro(String theMacro);

}
