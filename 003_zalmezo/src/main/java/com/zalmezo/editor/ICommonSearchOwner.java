/*
 * Adds no members to IEditorOwner; CommonSearch passes it to its Editor.
 */
package com.zalmezo.editor;

public interface ICommonSearchOwner 
	extends IEditorOwner
{

}
