/*
 * Owner callback that receives a filter Vector to reset to default values.
 */
package com.zalmezo.editor;

import java.util.Vector;

public interface IFileFilterDialogOwner
{
public void     	IFileFilterDialogOwner_resetToDefaultValues(Vector theFilters);
}
