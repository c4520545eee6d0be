/*
 * Gives every solid listener callback an empty body, so a subclass overrides only the
 * regeneration, unit conversion or feature events it cares about. Each method here returns at once
 * and throws nothing. Construction goes through SolidActionListener_u, which passes 0L to its
 * parent.
 */
package com.lorlevik.pfc.pfcSolid;

public class DefaultSolidActionListener extends com.lorlevik.pfc.pfcSolid.SolidActionListener_u
{
public void OnBeforeRegen(com.lorlevik.pfc.pfcSolid.Solid Part, com.lorlevik.pfc.pfcFeature.Feature Feat)
throws com.lorlevik.cipjava.jxthrowable
{ }

public void OnAfterRegen(com.lorlevik.pfc.pfcSolid.Solid Part, com.lorlevik.pfc.pfcFeature.Feature Feat, boolean Success)
throws com.lorlevik.cipjava.jxthrowable
{ }

public void OnBeforeUnitConvert(com.lorlevik.pfc.pfcSolid.Solid Part, boolean IsDrawing)
throws com.lorlevik.cipjava.jxthrowable
{ }

public void OnAfterUnitConvert(com.lorlevik.pfc.pfcSolid.Solid Part, boolean IsDrawing)
throws com.lorlevik.cipjava.jxthrowable
{ }

/**
 * Unlike OnAfterFeatureCreate, which receives the created Feature, this receives only an int type.
 */
public void OnBeforeFeatureCreate(com.lorlevik.pfc.pfcSolid.Solid Part, int IntType)
throws com.lorlevik.cipjava.jxthrowable
{ }

public void OnAfterFeatureCreate(com.lorlevik.pfc.pfcSolid.Solid Part, com.lorlevik.pfc.pfcFeature.Feature Feat)
throws com.lorlevik.cipjava.jxthrowable
{ }

public void OnAfterFeatureDelete(com.lorlevik.pfc.pfcSolid.Solid Part, int IntType)
throws com.lorlevik.cipjava.jxthrowable
{ }

}
