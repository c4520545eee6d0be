package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.jxobject_u;

/**
 * Stand-in for the CAD system's Java API runtime type com.lorlevik.pfc.pfcModel.ModelActionListener_u (not in the repo; the host is not rebuilt).
 */
public abstract class ModelActionListener_u extends jxobject_u
{
    public ModelActionListener_u()
    {
        super(0L);
    }
}
