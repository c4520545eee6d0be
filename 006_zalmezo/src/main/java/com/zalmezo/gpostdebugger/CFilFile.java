/*
 * Shows a text file read-only in a styled pane inside a resizable, maximizable, iconifiable
 * internal frame that cannot be closed. updateFileObject clears the document, rewrites the path,
 * appends each file line with normal attributes, resets the line-number list and moves the caret
 * to the top. updateDocumentRecord then highlights one record or watch variable at a time:
 * itsPrvIndex and itsPrvLength carry the last highlighted range between calls, so it can be set
 * back to normal before the next one is marked. updateFilDataFromLst appends lines from a list
 * instead of a file.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.library.file_utils.CManageFilepaths;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

public class CFilFile extends JInternalFrame
{
	BorderLayout	borderLayout1 = new BorderLayout();
	protected CMyTextPane			fileViewer;
	protected boolean				isWrap;
	/**
	 * Start and length of the range highlighted by the previous markRecordNbr call; both are zero
	 * until the first call.
	 */
	protected int					itsPrvLength, itsPrvIndex;
	protected IDocumentOwner		itsOwner;
	protected CMyDocument			itsDoc;
	JScrollPane						mainScrollPane;
	Border							frameBorder;

	// Debugger Data Elements
	protected ArrayList				itsLineNbrBreak;
	protected String				itsPath;
	protected String				itsFilename;
	protected String				itsDirectory;
	protected Color					itsBGColor;

	/**
	 * Icon directory, built once in the static block from MySystem.sZalmezoIconPath plus the
	 * "debugger" subdirectory.
	 */
	static String sIconPath;

	
	static {
		String aIconPath = MySystem.sZalmezoIconPath;
		sIconPath = MySystem.concatenateFileSpecs(aIconPath, "debugger");
	}

	
	public CFilFile(String theTitle, boolean theWrap, IDocumentOwner theOwner)
	{
		super(theTitle, true, false, true, true);
		mainScrollPane = new JScrollPane();
		isWrap = theWrap;
		itsOwner = theOwner;
		// Must run before jbInit, which adds fileViewer to the scroll pane's viewport.
		setupDocumentAndViewer();
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	protected void clearDisplay()
	{
		try
		{
			itsDoc.remove(0, itsDoc.getLength());
		}
		catch(BadLocationException e)
		{
			e.printStackTrace();
		}
	}


	private void initializeFileObject()
	{
		try
		{
			itsDoc.remove(0, itsDoc.getLength());
		}
		catch(BadLocationException ble)
		{
		}

		// With a null path, parsing is skipped and readFILFile fails, so the pane shows "File does
		// not exist".
		if(itsPath != null)
			parseFilePath();
		readFILFile();
		// The list is replaced after reading, so marks from a previously loaded file are dropped.
		itsLineNbrBreak = new ArrayList();
	}


	private void jbInit() throws Exception
	{
		// Tint given to the viewer while a record is highlighted; markRecordNbr sets it back to
		// white when the value is "" or "0".
		itsBGColor		= new Color(255, 255, 225);
		frameBorder		= BorderFactory.createMatteBorder(5, 5, 5, 5, new Color(0, 125, 130));

		this.getContentPane().setLayout(borderLayout1);
		this.getContentPane().add(mainScrollPane, BorderLayout.CENTER);
		this.setBorder(frameBorder);
		this.setFrameIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon.png16")));
		mainScrollPane.getViewport().add(fileViewer, null);
	}


	private void markRecordNbr(String theVal, String theWatchVar, String theRec)
	{
		boolean isNum	   = true;
		boolean isWatchVar = false;
		String	aVal	   = theVal;
		String	aDoc	   = readDocIntoString(0);

		if(theWatchVar != null)
			isWatchVar = true;

		// Records are found by a leading dash: for theRec "12" the search text is "-12". With a
		// null theVal the range is 3 + 1 = 4 characters.
		String	aRecStr = new StringBuffer("-").append(theRec).toString();
		int		aIndex	= aDoc.indexOf(aRecStr);
		int		aLen	= 0;

		if(aVal == null)
			aLen = aRecStr.length() + 1;
		else
		{
			// A watch variable overrides the record search: both the index and the length come
			// from the variable's name.
			if(theWatchVar != null)
			{
				aIndex	= aDoc.indexOf(theWatchVar);
				aLen	= theWatchVar.length();
			}
			else
			{
				try
				{
					// A numeric value such as "7" makes the length 2. A non-numeric value leaves
					// aLen at 0, so nothing new is styled.
					Integer.parseInt(aVal);
					aLen = aVal.length() + 1;
				}
				catch(Exception e)
				{
				}
			}
		}

		// The old highlight is removed in both branches. Only a non-empty, non-zero value marks a
		// new range and scrolls the caret into it.
		if ((theVal != null) && ((theVal.compareTo("") == 0) || (theVal.compareTo("0") == 0)))
		{
			itsDoc.setCharacterAttributes(itsPrvIndex, itsPrvLength, itsDoc.getNormalAttributeSet(), false);
			fileViewer.setBackground(Color.white);
		}
        else
        {
        	itsDoc.setCharacterAttributes(itsPrvIndex, itsPrvLength, itsDoc.getNormalAttributeSet(), false);
			// isNum stays true, so without a watch variable the FIL record style is applied.
			if (isNum && !isWatchVar) 
				itsDoc.setCharacterAttributes(aIndex, aLen, itsDoc.getFILRecAttributeSet(), false);
			else if (isWatchVar)
				itsDoc.setCharacterAttributes(aIndex, aLen, itsDoc.getWatchVarAttributeSet(), false);
			else
		 		itsDoc.setCharacterAttributes(aIndex, aLen, itsDoc.getKeywordAttributeSet(), false);
			fileViewer.setCaretPosition(aIndex +1);
			fileViewer.setBackground(itsBGColor);
		}
		// The range is saved even when nothing was marked, so the next call resets exactly this
		// range.
		itsPrvLength		= aLen;
		itsPrvIndex			= aIndex;

	}


	private void parseFilePath()
	{
		// An empty path means the working directory with no file name. itsPath stays "", so the
		// read that follows fails.
		if((itsPath.compareTo("")) == 0)
		{
			itsDirectory = System.getProperty("user.dir");
			itsFilename	 = "";
		}
		else
		{
			CManageFilepaths aParser = new CManageFilepaths(itsPath);
			aParser.modifyFirstExtChar("f");
			itsDirectory = aParser.getDirectory();
			itsFilename	 = aParser.getNameExt();
			// itsPath is replaced by the parser's path, so readFILFile opens the rewritten name,
			// not the one the caller passed in.
			itsPath		 = aParser.getPath();
		}
	}


	protected String readDocIntoString(int theStart)
	{
		String aDoc = "";

		try
		{
			// Returns the text from theStart to the end. An out-of-range start yields "".
			aDoc = itsDoc.getText(theStart, itsDoc.getLength() - theStart);
		}
		catch(BadLocationException e)
		{
		}

		return aDoc;
	}


	private void readFILFile()
	{
		int aNbr = 1;

		// Read information from the File
		try                                                            
		{                                                              
			BufferedReader    aReader;                                 
			                                                           
			aReader = new BufferedReader(new FileReader(itsPath));     
			                                                           
			for(String aLine = aReader.readLine(); (aLine != null);    
																   aLine = aReader.readLine())
			{                                                          
				// Each line gets "\n" appended, so the document always ends with a newline when
				// the file is not empty.
				itsDoc.insertString(itsDoc.getLength(),                
									aLine.concat("\n"),                
									itsDoc.getNormalAttributeSet());	
			}
			aReader.close();
		}                                                              
		catch(Exception e)                                             
		{                                                              
			// Any failure, including an empty or missing path, replaces the whole pane text with
			// this message.
			fileViewer.setText("File does not exist");
		}                                                              
	}                                                                  


	private void setupDocumentAndViewer()
	{
		fileViewer = new CMyTextPane(isWrap);
		fileViewer.setEditable(false);
		itsDoc = new CMyDocument();
		fileViewer.setStyledDocument(itsDoc);
	}


	public void updateDocumentRecord(String theVal, String theWatchVar, String theRec)
	{
		markRecordNbr(theVal, theWatchVar, theRec);
	}


	public void updateFilDataFromLst(ArrayList theData)
	{
		updateFilDataFromLstFile(theData);
	}


	private void updateFilDataFromLstFile(ArrayList theData)
	{
		// Loop stops one short of the end, so the last element of theData is not appended. Lines
		// are trimmed and failed inserts are ignored.
		for(int i = 0; i < theData.size() - 1; i++)
		{
			String aLine = (theData.get(i)).toString();
			aLine = aLine.trim();
			StringBuffer aBuffer = new StringBuffer(aLine);
			aBuffer.append("\n");
			try
			{
				int lg = itsDoc.getLength();
				itsDoc.insertString(itsDoc.getLength(), aBuffer.toString(), itsDoc.getNormalAttributeSet());
			}
			catch(Exception badLocEx)
			{
			}
		}
	}


	public void updateFileObject(String thePath)
	{
		itsPath = thePath;
		initializeFileObject();
		fileViewer.setCaretPosition(0);
	}

	class CBreakPtEH extends MouseAdapter
	{
		public void mouseReleased(MouseEvent e)
		{
			boolean isDup	  = false;
			int     i;
			Integer aInt;

			// Only releases within 25 pixels of the left edge toggle a mark.
			if(e.getX() < 25)
			{
				int     aCaretPos = fileViewer.getCaretPosition();
				Element aElem	  = itsDoc.getParagraphElement(aCaretPos);
				int     aCt		  = aElem.getParentElement().getElementIndex(aCaretPos)
									+ 1;

				for(i = 0; i < itsLineNbrBreak.size(); ++i)
				{
					aInt = (Integer) itsLineNbrBreak.get(i);

					if(aCt == aInt.intValue())
						isDup = true;
				}

				if(isDup)
				{
					// Unmarking replaces the first 8 characters' attributes with the plain bold
					// line-number style. Marking merges in the red selected style.
					itsDoc.setCharacterAttributes(aElem.getStartOffset(), 8, itsDoc.getLineNbrAttributeSet(), true);
					itsLineNbrBreak.remove(new Integer(aCt));
				}
				else
				{
					itsDoc.setCharacterAttributes(aElem.getStartOffset(), 8, itsDoc.getSelectedLineNbrAttributeSet(), false);
					itsLineNbrBreak.add(new Integer(aCt));
				}
				return;
			}
		}
	}
}
