/*
 * Extends ExportInstructions with paired getters and setters for a coordinate system name, a
 * quality level, a maximum chord height, an angle control and slice export data. Quality, chord
 * height and angle use boxed Integer and Double, so these types allow null. Every accessor
 * declares jxthrowable.
 */
package com.lorlevik.pfc.pfcModel;

import com.lorlevik.cipjava.jxthrowable;

public abstract interface CoordSysExportInstructions extends ExportInstructions
{
  public abstract String GetCsysName()
    throws jxthrowable;

  public abstract void SetCsysName(String csysName)
    throws jxthrowable;

  public abstract Integer GetQuality()
    throws jxthrowable;

  public abstract void SetQuality(Integer quality)
    throws jxthrowable;

  public abstract Double GetMaxChordHeight()
    throws jxthrowable;

  public abstract void SetMaxChordHeight(Double maxChordHeight)
    throws jxthrowable;

  public abstract Double GetAngleControl()
    throws jxthrowable;

  public abstract void SetAngleControl(Double angleControl)
    throws jxthrowable;

  public abstract SliceExportData GetSliceExportData()
    throws jxthrowable;

  public abstract void SetSliceExportData(SliceExportData sliceExportData)
    throws jxthrowable;
}
