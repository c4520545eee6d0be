/*
 * Abstract base supplying a fixed type name and a constructor passing 0L upward.
 */
package com.lorlevik.pfc.pfcSolid;

abstract public class SolidActionListener_u extends com.lorlevik.cipjava.jxobject_u implements SolidActionListener {

public String getCipTypeName() { return "pfcSolid::SolidActionListener"; }

public SolidActionListener_u() { super(0L); }
}
