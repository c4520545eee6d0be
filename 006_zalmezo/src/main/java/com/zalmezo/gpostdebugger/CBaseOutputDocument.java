/*
 * Base window for read-only output files: an internal frame with a scrolled text area that shows a
 * file's lines, optionally wrapped. readOutputFile loads whatever path itsPath holds, a field this
 * class never sets itself. For listing files it also collects the marked FIL block into
 * itsFILData. Handling of individual records and file objects is left to the abstract methods.
 */
package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public abstract class CBaseOutputDocument extends JInternalFrame
{

	// ***** Class Variables *****
	public static final int LST = 3;
	public static final int PUN = 4;

	// ***** Instance Variables *****
	JScrollPane mainScrollPane = new JScrollPane();
	protected CTextAreaWidget textViewer;
	protected String itsPath;
	Border frameBorder;
	BorderLayout borderLayout1 = new BorderLayout();
	protected ArrayList itsFILData;
	protected boolean isWrap;
	static String sIconPath;

	static
	{
		String aIconPath = MySystem.sZalmezoIconPath;
		sIconPath = MySystem.concatenateFileSpecs(aIconPath, "debugger");
	}

	public CBaseOutputDocument(String theTitle, boolean theWrap)
	{
		// The frame is resizable, not closable, maximizable and iconifiable.
		super(theTitle, true, false, true, true);
		isWrap = theWrap;
		// Must come before jbInit, which places textViewer in the scroll pane and applies
		// wrapping; in the reverse order jbInit would find textViewer null.
		setupDocumentAndViewer();
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Created after jbInit, so the list exists even when jbInit fails, because that failure is
		// only printed.
		itsFILData = new ArrayList(100);
	}

	public void clearOutputFiles()
	{
		textViewer.setText("");
	}

	public ArrayList getFILData()
	{
		return itsFILData;
	}

	public String getPath()
	{
		return itsPath;
	}

	public CTextAreaWidget getTextViewer()
	{
		return textViewer;
	}

	private void jbInit() throws Exception
	{
		frameBorder = BorderFactory.createMatteBorder(5, 5, 5, 5, new Color(0, 125, 130));
		getContentPane().setLayout(borderLayout1);
		this.getContentPane().add(mainScrollPane, BorderLayout.CENTER);
		this.setBorder(frameBorder);
		setFrameIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon16.png")));
		mainScrollPane.getViewport().add(textViewer, null);
		if (isWrap)
		{
			textViewer.setLineWrap(true);
			textViewer.setWrapStyleWord(true);
		}
	}

	abstract public void updateDocumentRecord(
		String theKey,
		String theRecord,
		String theComponent
	);

	abstract protected void updateFileObject(String theFileName);

	/**
	 * Clears the viewer and itsFILData, then appends each line of the file with a newline added.
	 * An empty file leaves the viewer blank.
	 */
	protected void readOutputFile(int theType) // Read the file at itsPath into the viewer.
	{
		// ***** Local Variables *****
		String aLine = "";
		boolean aEOF = false;
		BufferedReader aReader;
		boolean isFilData = false;

		clearOutputFiles();
		itsFILData.clear();
		try
		{
			aReader = new BufferedReader(new FileReader(itsPath));
			aLine = aReader.readLine();
			if (aLine == null)
			{
				aEOF = true;
			}
			while (!aEOF)
			{
				textViewer.append(aLine.concat("\n"));
				// Each line is added before the marker checks run. So for the lines a, <FILBGN>,
				// x, <FILEND>, b the list ends as x, <FILEND>: the start marker is skipped and the
				// end marker kept.
				if (theType == LST)
				{
					if (isFilData)
					{
						itsFILData.add(aLine);
					}
					if (aLine.compareTo("<FILBGN>") == 0)
					{
						isFilData = true;
					}
					if (aLine.compareTo("<FILEND>") == 0)
					{
						isFilData = false;
					}
				}
				aLine = aReader.readLine();
				if (aLine == null)
				{
					aEOF = true;
				}
			}
			aReader.close();
		}
		catch (Exception e)
		{
			// Any failure, including a missing file or a null itsPath, replaces all text appended
			// so far with this message. itsFILData keeps whatever was collected before the
			// failure.
			textViewer.setText("File does not exist");
		}
	}

	private void setupDocumentAndViewer()
	{
		// Create the read-only text viewer.
		textViewer = new CTextAreaWidget();
		textViewer.setEditable(false);
	}

}
