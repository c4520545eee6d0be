/*
 * Output document view for a punch file whose path is redirected on update. updateFileObject
 * stores the path, then modifyPath swaps the file name for a fixed one in the same directory when
 * the given file exists.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.library.file_utils.CManageFilepaths;

import java.io.File;

import javax.swing.text.PlainDocument;

public class CPunchFile extends CBaseOutputDocument
{
   private String itsExt;

   public CPunchFile(String theTitle, boolean theWrap)
   {
      super(theTitle, theWrap);
   }

   public void displayPunchFile()
   {
      readOutputFile(4);
      PlainDocument aDoc = (PlainDocument)textViewer.getDocument();
      int aIndex = aDoc.getLength();

      // Moving the caret to the start and then to the document length scrolls the view to the end
      // of the text.
      textViewer.setCaretPosition(0);
      textViewer.setCaretPosition(aIndex);
   }

   public File getPunchFileObj()
   {
      return new File(itsPath);
   }

   protected void initializeFileObject()
   {
   }

   private void modifyPath()
   {
   	File aPun = new File(itsPath);

   	if (aPun.exists()) {
   		CManageFilepaths aParser = new CManageFilepaths(itsPath);
   		String aDir = aParser.getDirectory();

   		itsPath = aDir.concat("DBG_MBX." + "G06");
   	}
   }

   public void setExtension(String theExt)
   {
      itsExt = theExt;
   }

   public void updateDocumentRecord(String theVal, String theVar,
                                    String theRec)
   {
   	//Does not apply to this type of file
   }

   public void updateFileObject(String thePath)
   {
   	itsPath = thePath;
   	modifyPath();
   }
}
