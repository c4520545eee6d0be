package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.jxobject_u;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.pfc.pfcModel.ModelEventActionListener_u (not in the repo; the host is not rebuilt).
 */
public abstract class ModelEventActionListener_u extends jxobject_u
{
    public ModelEventActionListener_u()
    {
        super(0L);
    }
}
