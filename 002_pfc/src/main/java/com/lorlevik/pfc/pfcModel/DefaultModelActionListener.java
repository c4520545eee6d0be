/*
 * Gives a ModelActionListener_u subclass in which every callback body is empty. A subclass can
 * override only the model or parameter events it handles and inherit these no-ops for the rest.
 * Each method returns normally without throwing jxthrowable.
 */
package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.jxthrowable;
import com.lorlevik.pfc.pfcModelItem.ParamValue;
import com.lorlevik.pfc.pfcModelItem.Parameter;

public class DefaultModelActionListener extends ModelActionListener_u
{

    /**
     * The save callbacks and the other *All callbacks receive a ModelDescriptor rather than a
     * Model, and this default ignores it.
     */
    public void OnAfterModelSave(ModelDescriptor descriptor) throws jxthrowable
    {

    }

    public void OnAfterModelSaveAll(ModelDescriptor descriptor) throws jxthrowable
    {

    }

    /**
     * The copy and rename callbacks get both the source and the target model; the default reads
     * neither.
     */
    public void OnAfterModelCopy(Model fromModel, Model toModel) throws jxthrowable
    {

    }

    public void OnAfterModelCopyAll(Model fromModel, Model toModel) throws jxthrowable
    {

    }

    public void OnAfterModelRename(Model fromModel, Model toModel) throws jxthrowable
    {

    }

    public void OnAfterModelErase(Model model) throws jxthrowable
    {

    }

    public void OnAfterModelEraseAll(ModelDescriptor descriptor) throws jxthrowable
    {

    }

    public void OnAfterModelDelete(Model model) throws jxthrowable
    {

    }

    public void OnAfterModelDeleteAll(ModelDescriptor descriptor) throws jxthrowable
    {

    }

    /**
     * The retrieve, display and create hooks take a single Model and do nothing with it.
     */
    public void OnAfterModelRetrieve(Model model) throws jxthrowable
    {

    }

    public void OnAfterModelRetrieveAll(ModelDescriptor descriptor) throws jxthrowable
    {

    }

    public void OnBeforeModelDisplay(Model model) throws jxthrowable
    {

    }

    public void OnAfterModelCreate(Model model) throws jxthrowable
    {

    }

    /**
     * The parameter hooks also return at once and leave the owner, the name, the parameter and the
     * proposed ParamValue untouched.
     */
    public void OnBeforeParameterCreate(Model owner, String name, ParamValue value) throws jxthrowable
    {

    }

    public void OnBeforeParameterModify(Parameter parameter, ParamValue value) throws jxthrowable
    {

    }

    public void OnBeforeParameterDelete(Parameter parameter) throws jxthrowable
    {

    }
}
