/*
 * Plain holder for the look-and-feel code, editor type and editor path, read and updated by
 * CPropertiesDialog; it makes no checks, and the path stays null until set.
 */
package com.zalmezo.gpostdebugger;

public class CPropertyItem
{
   private int itsLafType;
   private int itsEditorType;
   private String itsEditorPath;

   public CPropertyItem()
   {
   }

   public String getEditorPath()
   {
      return itsEditorPath;
   }

   public int getEditorType()
   {
      return itsEditorType;
   }

   public int getLafType()
   {
      return itsLafType;
   }

   public void setEditorPath(String thePath)
   {
      itsEditorPath = thePath;
   }

   public void setEditorType(int theType)
   {
      itsEditorType = theType;
   }

   public void setLafType(int theType)
   {
      itsLafType = theType;
   }
}
