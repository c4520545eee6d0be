/*
 * Listing view built on CBaseOutputDocument. updateFileObject redirects the path to a companion
 * file next to an existing listing, and displayLstFile loads the output and scrolls to its end.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.library.file_utils.CManageFilepaths;

import java.io.File;
import java.util.ArrayList;

import javax.swing.text.PlainDocument;

public class CLstFile extends CBaseOutputDocument
{
	public CLstFile(String theTitle, boolean theWrap)
	{
		super(theTitle, theWrap);
	}

	public void displayLstFile()
	{
		readOutputFile(3);
		// The caret is moved to the document length so the view ends on the last line read.
		PlainDocument aDoc		 = (PlainDocument) textViewer.getDocument();
		int			  aIndex	 = aDoc.getLength();
		textViewer.setCaretPosition(0);
		textViewer.setCaretPosition(aIndex);
	}
	public ArrayList getFILData()
	{
		return itsFILData;
	}


	public File getLstFileObj()
	{
		// A new File is built from the current itsPath on each call, so it follows any redirection
		// made by modifyPath.
		return new File(itsPath);
	}
	
	
	protected void initializeFileObject()
	{
		;
	}


	private void modifyPath()
	{
		File aLst = new File(itsPath);

		// The path is rewritten only when the listing exists; otherwise itsPath keeps the caller's
		// value.
		if(aLst.exists())
		{
			CManageFilepaths aParser = new CManageFilepaths(itsPath);
			String           aDir	 = aParser.getDirectory();
			itsPath = aDir.concat("DBG_MBX.G05");
		}
	}


	public void updateDocumentRecord(String theVal, String theVar, String theRec)
	{
		;
	}


	public void updateFileObject(String thePath)
	{
		itsPath = thePath;
		modifyPath();
	}
}
