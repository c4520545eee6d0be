/*
 * Supplies empty bodies for the five descriptor-based model event callbacks it declares: copy,
 * copy-all, rename, erase and delete. Subclasses can override only the events they need.
 */
package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.jxthrowable;

public class DefaultModelEventActionListener extends ModelEventActionListener_u
{
    /**
     * These callbacks receive ModelDescriptor arguments rather than Model objects.
     */
    public void OnAfterModelCopy(ModelDescriptor fromModel, ModelDescriptor toModel) throws jxthrowable
    {

    }

    public void OnAfterModelCopyAll(ModelDescriptor fromModel, ModelDescriptor toModel) throws jxthrowable
    {

    }

    public void OnAfterModelRename(ModelDescriptor fromModel, ModelDescriptor toModel) throws jxthrowable
    {

    }

    public void OnAfterModelErase(ModelDescriptor descriptor) throws jxthrowable
    {

    }

    public void OnAfterModelDelete(ModelDescriptor descriptor) throws jxthrowable
    {

    }
}
