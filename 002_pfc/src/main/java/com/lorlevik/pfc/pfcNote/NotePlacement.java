package com.lorlevik.pfc.pfcNote;

import com.lorlevik.cipjava.jxobject;

/**
 * Interface; cannot be instantiated. This is an abstract survogate for either 
 * a FreeNotePlacement or ParametricNotePlacement.
 */
public interface NotePlacement extends jxobject
{


}
